/*
 * Parses attack-source log records (logType 2) from a binary stream into OriginalExceptionEvent
 * objects, each holding attacker addresses and per-address packet and kbit rates. parseData calls
 * parseAttackSrcData once per record. That method reads a short header and then TLVs that carry
 * IPv4 or IPv6 address lists. After each address list, processAttackSrcFlowDataMap reads two more
 * TLVs through readAttackSrcIpFlow, pps first and kbps second, and pairs them with the addresses
 * by index. Every read advances the same stream in sequence, so the order of reads must match the
 * wire layout exactly.
 */
package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class NfaParserAttackSrcEventV2 implements NfaEventDataParser{
	/**
	 * Expected TLV type of the pps list after an address list; KBPS_TYPE is the kbps list that
	 * follows it; readAttackSrcIpFlow compares the type byte it reads against these.
	 */
	public static final int PPS_TYPE = 43;
	public static final int KBPS_TYPE = 44;
	private static final Logger LOGGER = LogManager.getInstance()
			.getReceiveLog();
	
	@Override
	public void parseData(IpSuitEvent suitEvent, UnsignedDataInputStream stream, int logType, int logNum) 
			throws IOException {
		// Any other logType reads nothing from the stream and returns without effect.
		if(2==logType){
			for (int i = 0; i < logNum; i++) {
				parseAttackSrcData(suitEvent, stream);
			}
		}
	}
	
	/**
	 * 解析攻击源ip数据
	 */
	private void parseAttackSrcData(IpSuitEvent suitEvent, UnsignedDataInputStream stream)
			throws IOException {
		// One event per record, flagged as attack source with state 1; it is added to suitEvent at
		// the end even when none of its TLVs was usable.
		OriginalExceptionEvent event = new OriginalExceptionEvent(suitEvent.getIdentifier());
		event.setAttackSrcEvent(true);
		event.setCurrentState(1);
		//读字段1 攻击类型
		int iAtckType = stream.readUnsignedByte();
		AttackType attackType = AttackTypeFactory.getInstance()
				.getAttackType(iAtckType, 0, 0);
		event.setAttackType(attackType);
		//读字段2
		int tlvNum = stream.readUnsignedByte();
		// 读字段3 reserve
		stream.readUnsignedShort();
		
		//读payload
		for (int i = 0; i < tlvNum; i++) {
			//fill 1 byte
			int ipType = stream.readUnsignedByte();
			// Pad byte, read only to advance the stream.
			stream.readUnsignedByte();
			// Byte length of the address list in this TLV.
			int length = stream.readUnsignedShort();
			int ipNum = 0;
			//解析ipv4数据
			if (NfaPayloadConstants.TYPE_ATTACK_SRC_IP == ipType) {
				List<String> srcList = new ArrayList<String>();
				// Four bytes per IPv4 address, e.g. length 12 gives 3 addresses; with length 14
				// only 12 bytes are read and the remaining 2 become the start of the next read.
				ipNum = length / 4;
				for (int j = 0; j < ipNum; j++) {
					//转化ip字符串
					String srcIp = IpTransformer.long2StringFormat(stream
							.readUnsignedInt());
					event.addAttacker(srcIp);
					//收集源ip列表
					srcList.add(srcIp);
				}
				//读取流量数据
				List<NfaAttackSrcFlow> attackSrcFlowData = processAttackSrcFlowDataMap(srcList,stream,ipType,event.getDeviceIp());
				// Each address TLV triggers its own flow read and its own setAttackerFlowData
				// call.
				event.setAttackerFlowData(attackSrcFlowData);
			}
			//解析ipv6数据
			else if (NfaPayloadConstants.TYPE_ATTACK_SRC_IP_IPV6 == ipType) {
				List<String> srcList = new ArrayList<String>();
				// Sixteen bytes per IPv6 address, e.g. length 32 gives 2 addresses.
				ipNum = length / 16;
				for (int j = 0; j < ipNum; j++) {
					//读一个ip数据
					byte[] b = new byte[16];
					// A short read is only logged; the partly filled array is still converted.
					if(stream.read(b)!=16){
						LOGGER.debug("stream read error");						
					}
					//转化ip字符串
					String srcIp = IpTransformer.byte2String(b, 6);
					event.addAttacker(srcIp);
					//收集源ip列表
					srcList.add(srcIp);
				}
				//读取流量数据
				List<NfaAttackSrcFlow> attackSrcFlowData = processAttackSrcFlowDataMap(srcList,stream,ipType,event.getDeviceIp());
				event.setAttackerFlowData(attackSrcFlowData);
			} else {
				// An unknown type's value bytes are not read here, so the next iteration reads its
				// header starting where this TLV's value begins.
				LOGGER.error("error ipType="+ipType+" from device "+event.getDeviceIp());
			}
		}
		suitEvent.addOriginalExceptionEvent(event);
	}


	/**
	 * 创建流量数据列表对象
	 */
	private List<NfaAttackSrcFlow> processAttackSrcFlowDataMap(List<String> srcList,
			UnsignedDataInputStream stream, int ipType,String deviceIp) throws IOException {
		// Any mismatch returns this list empty, so the event gets no flow data.
		List<NfaAttackSrcFlow> attackerData = new ArrayList<NfaAttackSrcFlow>();
		
		// Order matters: the pps TLV comes before the kbps TLV on the wire.
		List<Long> ppsList = readAttackSrcIpFlow(stream,PPS_TYPE,srcList.size(),deviceIp);
		List<Long> kbpsList = readAttackSrcIpFlow(stream,KBPS_TYPE,srcList.size(),deviceIp);
		// readAttackSrcIpFlow returns an empty list whenever its count differs from the address
		// count, so an empty list means the flow data was rejected. With zero addresses both lists
		// are empty and this branch also returns.
		if(0 == ppsList.size() || 0 == kbpsList.size()){
			LOGGER.error("error ppsList == null or kbpsList == nul"+ipType+" from device "+deviceIp);
			return attackerData;
		}else if(ppsList.size()!=kbpsList.size()){
			LOGGER.error("error ppsList!=kbpsList"+ipType+" from device "+deviceIp);
			return attackerData;
		}
		NfaAttackSrcFlow nfaAttackSrcFlow = null;
		// Index i lines up address, pps and kbps, e.g. the second address gets ppsList[1] and
		// kbpsList[1].
		for (int i = 0; i < ppsList.size(); i++) {
			nfaAttackSrcFlow = new NfaAttackSrcFlow();
			nfaAttackSrcFlow.setAttackSrcIp(srcList.get(i));
			nfaAttackSrcFlow.setPps(ppsList.get(i));
			nfaAttackSrcFlow.setKbps(kbpsList.get(i));
			attackerData.add(nfaAttackSrcFlow);
			LOGGER.debug("nfa attack srcIp:"+nfaAttackSrcFlow.getAttackSrcIp()+", pps: "+nfaAttackSrcFlow.getPps()+", kbps: "+nfaAttackSrcFlow.getKbps());
		}
		return attackerData;
	}


	/**
	 * 读取攻击源ip流量数据
	 */
	private List<Long> readAttackSrcIpFlow(UnsignedDataInputStream stream,int ipDataType,int scrIpNum,String deviceIp) 
			throws IOException{
		List<Long> flowList = new ArrayList<Long>();
		// TLV header: type byte, pad byte, then a 2-byte length.
		int ipDataTypeFlow = stream.readUnsignedByte();
		stream.readUnsignedByte();
		int length = stream.readUnsignedShort();
		int ipFlowNum = 0;
		// On a type mismatch the value bytes are left unread.
		if (ipDataType == ipDataTypeFlow) {
			// Eight bytes per value, e.g. length 24 gives 3 values.
			ipFlowNum = length/ 8;
			for (int j = 0; j < ipFlowNum; j++) {
				//解析流量值
				long flowValue = stream.readUnsignedLong();
				LOGGER.debug("ipDataTypeFlow:"+ipDataTypeFlow+", flowValue: "+flowValue);
				//流量值除以64, 最小为1
				flowValue = flowValue/64L > 0 ? flowValue/64L : 1;
				flowList.add(flowValue);
			}
		}else{
			LOGGER.error("error ipTypeFlow="+ipDataTypeFlow+" from device "+deviceIp);
		}
		//确保流量数据和ip数量相等
		if(scrIpNum!=flowList.size()){
			LOGGER.error("error ipFlow num,"+flowList.size()+" from device "+deviceIp);
			flowList = new ArrayList<Long>();
		}
		return flowList;
	}
}
