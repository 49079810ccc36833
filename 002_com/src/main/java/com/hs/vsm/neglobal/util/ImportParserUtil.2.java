package com.hs.vsm.neglobal.util;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import org.dom4j.Element;

public final class ImportParserUtil {

	/**
	 * 导入解析处理（TCP）
	 */
	private static TcpDefendPolicyForm tcpParse(Element elementPolicy) {
		// Builds a TcpDefendPolicyForm from one policy element. Each value is read as text by
		// child element name, so an element name that is mistyped reads as absent rather than
		// failing.
		TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();

		// The direction is always 1 for forms built here, whatever the element holds.
		tcpDefendPolicyForm.setDirection(1);

		// dom4j elementText returns null when the child element is absent. Every switch below is
		// tested with "1".equals(...), so a missing element, an empty one or any value other than
		// "1", such as "true", counts as disabled.
		String blockEnable = elementPolicy.elementText("block-enable");
		String trafficLimitingEnable = elementPolicy
				.elementText("traffic-limiting-enable");
		String tcpTrafficLimitingEnable = elementPolicy
				.elementText("tcp-traffic-limiting-enable");
		String tcpTrafficLimitingThreshold = elementPolicy
				.elementText("tcp-traffic-limiting-threshold");
		String tcpFragmentTrafficLimitingEnable = elementPolicy
				.elementText("tcp-fragment-traffic-limiting-enable");
		String trafficLimitingThreshold = elementPolicy
				.elementText("tcp-fragment-traffic-limiting-threshold");

		String tcpNewDestSessionLimitingEnable = elementPolicy
				.elementText("tcp-new-dest-session-limiting-enable");
		String tcpNewDestSessionLimitingThreshold = elementPolicy
				.elementText("tcp-new-dest-session-limiting-threshold");

		String defenseEnable = elementPolicy.elementText("defense-enable");

		String tcpDefenseEnable = elementPolicy
				.elementText("tcp-abnormal-defense-enable");
		String tcpDefenseThreshold = elementPolicy
				.elementText("tcp-abnormal-defense-threshold");
		String tcpBasicDefenseEnable = elementPolicy
				.elementText("tcp-basic-defense-enable");

		// TCP基础防范参数
		String synFloodAttackDefenseEnable = elementPolicy
				.elementText("syn-flood-attack-defense-enable");
		String synFloodAttackDefenseFirstPacketCheckEnable = elementPolicy
				.elementText("syn-flood-attack-defense-first-packet-check-enable");
		String synFloodAttackDefenseFirstPacketCheckInterval = elementPolicy
				.elementText("syn-flood-attack-defense-first-packet-check-interval");
		String synFloodAttackDefenseThreshold = elementPolicy
				.elementText("syn-flood-attack-defense-threshold");
		String synflooddefendmodeEnable = elementPolicy
				.elementText("syn-flood-attack-defense-auth-enable");
		String synfloodMode = elementPolicy
				.elementText("syn-flood-attack-defense-auth-mode");
		String synRationLimiteEnable = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-enable");
		String synRationLimiteThreshold = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-threshold");
		String synRationLimitecycle = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-cycle");
		String synRationLimitePacketsThreshold = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-packets-threshold");
		String synRationLimitePacketscycle = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-packets-cycle");
		String synAckFloodEnable = elementPolicy
				.elementText("synack-flood-attack-defense-enable");
		String synAckFloodAlertRate = elementPolicy
				.elementText("synack-flood-attack-defense-threshold");
		String synAckSourceEnable = elementPolicy
				.elementText("synack-flood-attack-defense-source-enable");
		String synAckFirstPacketCheckEnable = elementPolicy
				.elementText("synack-flood-attack-defense-first-packet-check-enable");
		String synAckLimit = elementPolicy
				.elementText("synack-flood-attack-defense-first-packet-check-interval");
		String synAckIllegalSessionEnable = elementPolicy
				.elementText("synack-flood-abnormal-session-check-enable");
		String synAckIllegalConnCount = elementPolicy
				.elementText("synack-flood-abnormal-session-check-threshold");
		String synAckIllegalConnCountInterval = elementPolicy
				.elementText("synack-flood-abnormal-session-check-interval");
		String synAckIllegalConnNum = elementPolicy
				.elementText("synack-flood-minimum-packets-per-connection-num");
		String synAckIllegalConnNumInterval = elementPolicy
				.elementText("synack-flood--minimum-packets-per-connection-interval");
		String ackDefenseEnable = elementPolicy
				.elementText("ack-flood-attack-defense-enable");
		String ackDefenseMode = elementPolicy
				.elementText("ack-flood-attack-defense-mode");
		String ackDefenseThreshold = elementPolicy
				.elementText("ack-flood-attack-defense-threshold");
		String tcpFragmentAttackDefenseEnable = elementPolicy
				.elementText("tcp-fragment-attack-defense-enable");
		String tcpFragmentAattackDefenseTthreshold = elementPolicy
				.elementText("tcp-fragment-attack-defense-threshold");

		String finDefenseEnable = elementPolicy
				.elementText("fin-flood-attack-defense-enable");
		String finDefenseThreshold = elementPolicy
				.elementText("fin-flood-attack-defense-threshold");
		String tcpFirestPacketCheck = elementPolicy
				.elementText("tcp-first-packet-check-enable");
		String tcpFirestPacketCheckInterval = elementPolicy
				.elementText("tcp-first-packet-check-interval");
		String sourceIpLimitingEnable = elementPolicy
				.elementText("source-ip-tcp-ratio-anomaly-limiting-enable");
		String sourceIpLimitingThreshold = elementPolicy
				.elementText("source-ip-tcp-ratio-anomaly-limiting-threshold");
		// 连接类防范参数
		String tcpConnectionDefenseEnable = elementPolicy
				.elementText("tcp-connection-flood-attack-defense-enable");
		String destinationIpAddressThreshold = elementPolicy
				.elementText("concurrent-connection-check-by-destination-ip-address-threshold");
		String newDestinationIpAddressThreshold = elementPolicy
				.elementText("new-connection-rate-check-by-destination-ip-address-threshold");
		String newSourceIpAddressEnable = elementPolicy
				.elementText("new-connection-rate-check-by-source-ip-address-enable");
		String newSourceIpAddressThreshold = elementPolicy
				.elementText("new-connection-rate-check-by-source-ip-address-threshold");
		String newSourceIpAddressCheckCycle = elementPolicy
				.elementText("new-connection-rate-check-by-source-ip-address-check-cycle");
		String sourceIpAddressEnable = elementPolicy
				.elementText("connection-number-check-for-source-ip-address-enable");
		String sourceIpAddressThreshold = elementPolicy
				.elementText("connection-number-check-for-source-ip-address-threshold");
		String abnormalSessionCheckEnable = elementPolicy
				.elementText("abnormal-session-check-enable");
		String abnormalSessionCheckThreshold = elementPolicy
				.elementText("abnormal-session-check-threshold");
		String abnormalSessionCheckCheckCycle = elementPolicy
				.elementText("abnormal-session-check-check-cycle");
		String connectionCheckEnable = elementPolicy
				.elementText("null-connection-check-enable");
		String connectionCheckMinimumPacketsPerConnection = elementPolicy
				.elementText("null-connection-check-minimum-packets-per-connection");
		String connectionCheckCheckCycle = elementPolicy
				.elementText("null-connection-check-check-cycle");
		String retransmissionSessionCheckEnable = elementPolicy
				.elementText("retransmission-session-check-enable");
		String packetNumberThreshold = elementPolicy
				.elementText("retransmission-session-check-retransmission-packet-number-threshold");
		String sockstressEnable = elementPolicy
				.elementText("sockstress-enable");
		String windowSizeThreshold = elementPolicy
				.elementText("sockstress-tcp-window-size-threshold");
		String sessionCheckEnable = elementPolicy
				.elementText("session-check-enable");
		String sessionConnRate = elementPolicy
				.elementText("session-conn-rate");
		String sessionCheckDuration = elementPolicy
				.elementText("session-check-duration");
		String ackCheckEnable = elementPolicy.elementText("ack-check-enable");
		String ackMinPacketsNum = elementPolicy
				.elementText("ack-min-packets-num");
		String bigPacketLength = elementPolicy
				.elementText("big-packet-length");
		String bigPacketRatio = elementPolicy.elementText("big-packet-ratio");
		String synCheckEnable = elementPolicy.elementText("syn-check-enable");
		String synPacketsNum = elementPolicy.elementText("syn-packets-num");
		String synratioLimitPackets = elementPolicy
				.elementText("syn-ratio-Limit-packets");
		String synBlackListEnable = elementPolicy
				.elementText("syn-blackList-enable");
		String synExceptionTimes = elementPolicy
				.elementText("syn-exception-times");
		String synTotalCheckTimes = elementPolicy
				.elementText("syn-total-check-times");

		// Blocking takes priority over every other setting: when block-enable is "1", only the
		// block, limit and defend flags are written and all other elements read above are ignored.
		// Every other field keeps whatever value a new TcpDefendPolicyForm starts with.
		if ("1".equals(blockEnable)) {
			tcpDefendPolicyForm.setTcpBlock(true);
			tcpDefendPolicyForm.setTcpLimitEnable(false);
			tcpDefendPolicyForm.setTcpDefendEnable(false);
		} else {
			tcpDefendPolicyForm.setTcpBlock(false);
			
			//流量限速
			tcpDefendPolicyTrafficLimitingEnable(tcpDefendPolicyForm,trafficLimitingEnable);
			
			//TCP连接限速设置
			tcpDefendPolicyTcpLimitSubEnable(tcpDefendPolicyForm,tcpTrafficLimitingEnable);
			// Integer.valueOf throws NumberFormatException for text that is not a plain decimal
			// int, such as "10.5", " 10" or "3000000000". The exception is not caught here, so it
			// aborts parsing of the whole policy.
			if (!isEmptyString(tcpTrafficLimitingThreshold))
				tcpDefendPolicyForm.setMaxSpeed(Integer
						.valueOf(tcpTrafficLimitingThreshold));
			// tcp碎片流量限速设置
			tcpDefendPolicyTcpFragLimitEnable(tcpDefendPolicyForm,tcpFragmentTrafficLimitingEnable,trafficLimitingThreshold);

			// tcp新建会话限制
			tcpDefendPolicyTcpNewDestSessionLimitEnable(tcpDefendPolicyForm,tcpNewDestSessionLimitingEnable,tcpNewDestSessionLimitingThreshold);

			// 防范子条件开关设置
			tcpDefendPolicyTcpDefendEnable(tcpDefendPolicyForm,defenseEnable);

			// 异常防范子条件开关设置
			if ("1".equals(tcpDefenseEnable)) {
				tcpDefendPolicyForm.setTcpAbnormalEnable(true);
				if (!isEmptyString(tcpDefenseThreshold))
					tcpDefendPolicyForm.setTcpAbnormalAlertRate(Integer
							.valueOf(tcpDefenseThreshold));
			} else {
				tcpDefendPolicyForm.setTcpAbnormalEnable(false);
			}

			// TCP基础防范开关设置
			boolean tcpBasic = false;
			if ("1".equals(tcpBasicDefenseEnable)) {
				tcpBasic = true;
				tcpDefendPolicyForm.setTcpBasicEnable(true);
			} else {
				tcpBasic = false;
				tcpDefendPolicyForm.setTcpBasicEnable(false);
			}
			//SYN Flood攻击防御
			tcpDefendPolicySynFloodAttackDefenseEnable(tcpDefendPolicyForm,synFloodAttackDefenseEnable,
					synFloodAttackDefenseFirstPacketCheckEnable,synFloodAttackDefenseFirstPacketCheckInterval
					,synFloodAttackDefenseThreshold,synflooddefendmodeEnable,synfloodMode,tcpBasic);
		

			//SYN比例异常限制
			tcpDefendPolicySynRationLimiteEnable(tcpDefendPolicyForm,synRationLimiteEnable,synRationLimiteThreshold,synRationLimitecycle,
					synRationLimitePacketsThreshold,synRationLimitePacketscycle,synratioLimitPackets,tcpBasic);

			// SynAck Flood攻击防御开关设置
			if (tcpBasic && "1".equals(synAckFloodEnable)) {
				tcpDefendPolicySynAckFloodEnable(tcpDefendPolicyForm,synAckFloodAlertRate,synAckSourceEnable
					,synAckFirstPacketCheckEnable,synAckLimit);

				//SYN Flood非法会话攻击防御
				tcpDefendPolicySynFloodIllegalSession(tcpDefendPolicyForm,synAckIllegalSessionEnable,
						synAckIllegalConnCount,synAckIllegalConnCountInterval,synAckIllegalConnNum,synAckIllegalConnNumInterval);
			}

			//Ack Flood攻击防御
			tcpDefendPolicyAckDefenseEnable(tcpDefendPolicyForm,ackDefenseEnable,ackDefenseMode,ackDefenseThreshold,tcpBasic);

			// TCP碎片流量攻击防御开关设置
			tcpDefendPolicyTcpFragmentAttackDefenseEnable(tcpDefendPolicyForm,tcpFragmentAttackDefenseEnable,
					tcpFragmentAattackDefenseTthreshold,tcpBasic);

			//FIN Flood攻击防御
			tcpDefendPolicyFinDefenseEnable(tcpDefendPolicyForm,finDefenseEnable,finDefenseThreshold,tcpBasic);

			//TCP首包有效性检测
			tcpDefendPolicyTcpFirestPacketCheck(tcpDefendPolicyForm,tcpFirestPacketCheck,tcpFirestPacketCheckInterval,tcpBasic);

			// 源IP异常比例限制开关设置
			tcpDefendPolicySourceIpLimitingEnable(tcpDefendPolicyForm,sourceIpLimitingEnable,sourceIpLimitingThreshold,tcpBasic);

			// TCP连接Flood攻击防御
			tcpDefendPolicyTcpConnectionDefenseEnable(tcpDefendPolicyForm,tcpConnectionDefenseEnable,destinationIpAddressThreshold,
					newDestinationIpAddressThreshold);

			// 新连接建立速率检查(根据源IP地址)
			tcpDefendPolicyNewSourceIpAddressEnable(tcpDefendPolicyForm,newSourceIpAddressEnable,newSourceIpAddressThreshold,
					newSourceIpAddressCheckCycle);
			
			// 单个源IP地址并发连接数检查开关及门限
			tcpDefendPolicySourceIpAddressEnable(tcpDefendPolicyForm,sourceIpAddressEnable,sourceIpAddressThreshold);

			// 非法会话检查开关,门限,检查周期设置
			tcpDefendPolicyAbnormalSessionCheckEnable(tcpDefendPolicyForm,abnormalSessionCheckEnable,
					abnormalSessionCheckThreshold,abnormalSessionCheckCheckCycle);

			// 空连接检查开关,最小包数,检查周期设置
			tcpDefendPolicyConnectionCheckEnable(tcpDefendPolicyForm,connectionCheckEnable,
					connectionCheckMinimumPacketsPerConnection,connectionCheckCheckCycle);

			// 检查重传会话,重传包个数设置
			tcpDefendPolicyRetransmissionSessionCheckEnable(tcpDefendPolicyForm,retransmissionSessionCheckEnable,
					packetNumberThreshold);

			// 检查窗口大小,窗口大小设置
			tcpDefendPolicySockstressEnable(tcpDefendPolicyForm,
					sockstressEnable, windowSizeThreshold);

			// 检查单个会话,会话连接速率,会话检查时间间隔
			tcpDefendPolicySessionCheckEnable(tcpDefendPolicyForm,sessionCheckEnable, sessionConnRate,
					sessionCheckDuration);

			// 检查Ack攻击,最小数据包,大数据包判定门限,大数据包占比门限
			tcpDefendPolicyAckCheckEnable(tcpDefendPolicyForm,sessionConnRate, ackCheckEnable,
					ackMinPacketsNum, bigPacketLength, bigPacketRatio);

			// 检查syn攻击,检查周期内SYN数据包数目门限
			tcpDefendPolicySynCheckEnable(tcpDefendPolicyForm,synCheckEnable,synPacketsNum);

			// SYN黑名单开关,异常次数,总检查次数
			tcpDefendPolicySynBlackListEnable(tcpDefendPolicyForm,synBlackListEnable,synExceptionTimes,
					synTotalCheckTimes);
		}
		// The same form is returned on every path. Fields that no branch writes are left at their
		// initial values.
		return tcpDefendPolicyForm;
	}

	/**
	 * SYN黑名单开关设置
	 */
	private static void tcpDefendPolicySynBlackListEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm, String synBlackListEnable,
			String synExceptionTimes, String synTotalCheckTimes) {
		if ("1".equals(synBlackListEnable)) {
			tcpDefendPolicyForm.setSynBlackListEnable(true);
			// An empty count is skipped rather than written as 0, so the form keeps its earlier
			// value for that field.
			if (!isEmptyString(synExceptionTimes))
				tcpDefendPolicyForm.setSynExceptionTimes(Integer
						.valueOf(synExceptionTimes));
			if (!isEmptyString(synTotalCheckTimes))
				tcpDefendPolicyForm.setSynTotalCheckTimes(Integer
						.valueOf(synTotalCheckTimes));
		} else
			tcpDefendPolicyForm.setSynBlackListEnable(false);

	}

	/**
	 * 检查syn攻击
	 */
	private static void tcpDefendPolicySynCheckEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm, String synCheckEnable,
			String synPacketsNum) {
		if ("1".equals(synCheckEnable)) {
			tcpDefendPolicyForm.setSynCheckEnable(true);
			if (!isEmptyString(synPacketsNum))
				tcpDefendPolicyForm.setSynPacketsNum(Integer
						.valueOf(synPacketsNum));
		} else
			tcpDefendPolicyForm.setSynCheckEnable(false);
	}

	/**
	 * 检查Ack攻击
	 */
	private static void tcpDefendPolicyAckCheckEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm, String sessionConnRate,
			String ackCheckEnable, String ackMinPacketsNum,
			String bigPacketLength, String bigPacketRatio) {
		if ("1".equals(ackCheckEnable)) {
			tcpDefendPolicyForm.setAckCheckEnable(true);
			if (!isEmptyString(ackMinPacketsNum))
				tcpDefendPolicyForm.setAckMinPacketsNum(Integer
						.valueOf(ackMinPacketsNum));
			if (!isEmptyString(bigPacketLength))
				tcpDefendPolicyForm.setBigPacketLength(Integer
						.valueOf(bigPacketLength));
			if (!isEmptyString(bigPacketRatio))
				tcpDefendPolicyForm.setBigPacketRatio(Integer
						.valueOf(bigPacketRatio));
		} else
			tcpDefendPolicyForm.setAckCheckEnable(false);

	}

	/**
	 * 检查单个会话
	 */
	private static void tcpDefendPolicySessionCheckEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm,
			String sessionCheckEnable, String sessionConnRate,
			String sessionCheckDuration) {
		if ("1".equals(sessionCheckEnable)) {
			tcpDefendPolicyForm.setSessionCheckEnable(true);
			if (!isEmptyString(sessionConnRate))
				tcpDefendPolicyForm.setSessionConnRate(Integer
						.valueOf(sessionConnRate));
			if (!isEmptyString(sessionCheckDuration))
				tcpDefendPolicyForm.setSessionCheckDuration(Integer
						.valueOf(sessionCheckDuration));
		} else {
			tcpDefendPolicyForm.setSessionCheckEnable(false);
		}
	}

	/**
	 * 检查窗口大小
	 */
	private static void tcpDefendPolicySockstressEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm, String sockstressEnable,
			String windowSizeThreshold) {
		if ("1".equals(sockstressEnable)) {
			tcpDefendPolicyForm.setWindowSizeCheckEnable(true);
			if (!isEmptyString(windowSizeThreshold))
				tcpDefendPolicyForm.setWindowSize(Integer
						.valueOf(windowSizeThreshold));
		} else {
			tcpDefendPolicyForm.setWindowSizeCheckEnable(false);
		}
	}

	/**
	 * 检查重传会话
	 */
	private static void tcpDefendPolicyRetransmissionSessionCheckEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm,
			String retransmissionSessionCheckEnable, String packetNumberThreshold) {
		if ("1".equals(retransmissionSessionCheckEnable)) {
			tcpDefendPolicyForm.setSackCheckEnable(true);
			if (!isEmptyString(packetNumberThreshold))
				tcpDefendPolicyForm.setSackCheckMaxNumber(Integer
						.valueOf(packetNumberThreshold));
		} else {
			tcpDefendPolicyForm.setSackCheckEnable(false);
		}

	}

	/**
	 * 空连接检查
	 */
	private static void tcpDefendPolicyConnectionCheckEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm,
			String connectionCheckEnable,
			String connectionCheckMinimumPacketsPerConnection,
			String connectionCheckCheckCycle) {
		if ("1".equals(connectionCheckEnable)) {
			tcpDefendPolicyForm.setIllegalMinConnNumEnable(true);
			if (!isEmptyString(connectionCheckMinimumPacketsPerConnection))
				tcpDefendPolicyForm.setIllegalConnNum(Integer
						.valueOf(connectionCheckMinimumPacketsPerConnection));
			// The cycle is parsed separately from the packet minimum, so a non-numeric cycle fails
			// even after the minimum has already been set.
			if (!isEmptyString(connectionCheckCheckCycle))
				tcpDefendPolicyForm.setIllegalConnNumInterval(Integer
						.valueOf(connectionCheckCheckCycle));
		} else {
			tcpDefendPolicyForm.setIllegalMinConnNumEnable(false);
		}

	}

	/**
	 * 非法会话检查开关
	 */
	private static void tcpDefendPolicyAbnormalSessionCheckEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm,
			String abnormalSessionCheckEnable,
			String abnormalSessionCheckThreshold,
			String abnormalSessionCheckCheckCycle) {
		if ("1".equals(abnormalSessionCheckEnable)) {
			tcpDefendPolicyForm.setIllegalSessionEnable(true);
			if (!isEmptyString(abnormalSessionCheckThreshold))
				tcpDefendPolicyForm.setIllegalConnCount(Integer
						.valueOf(abnormalSessionCheckThreshold));
			if (!isEmptyString(abnormalSessionCheckCheckCycle))
				tcpDefendPolicyForm.setIllegalConnCountInterval(Integer
						.valueOf(abnormalSessionCheckCheckCycle));
		} else {
			tcpDefendPolicyForm.setIllegalSessionEnable(false);
		}
	}

	/**
	 * 单个源IP地址并发连接数检查开关
	 */
	private static void tcpDefendPolicySourceIpAddressEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm,
			String sourceIpAddressEnable, String sourceIpAddressThreshold) {
		if ("1".equals(sourceIpAddressEnable)) {
			tcpDefendPolicyForm.setTcpSrctipEnable(true);
			if (!isEmptyString(sourceIpAddressThreshold))
				tcpDefendPolicyForm.setTcpSrctipNum(Integer
						.valueOf(sourceIpAddressThreshold));
		} else {
			tcpDefendPolicyForm.setTcpSrctipEnable(false);
		}
	}

}
