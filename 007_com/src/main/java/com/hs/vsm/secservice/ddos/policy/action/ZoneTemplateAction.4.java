package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.ddos.policy.util.NfaCheckUtil;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.regex.Pattern;

public class ZoneTemplateAction extends BaseAction {

	private String deviceType;

	private ZoneTemplateForm zoneTemplateForm;

	private String[] httpUrlArray;

	/**
	 * Returns false after writing an error code to the response. The caller must stop on false.
	 */
	private Boolean fillTemplate(IZoneTemplateService rmiService) {
		// A name clash blocks both add and edit. The pkid is passed so the service can tell an
		// edit of the same record from a clash. On an edit, the record must also still exist.
		if (rmiService.templateNameExsit(zoneTemplateForm.getPkid(),
				zoneTemplateForm.getTemplateName().trim())) {
			responseResult("isexsit");
			return false;
		}

		if (zoneTemplateForm.getPkid() != null) {
			if (rmiService.query(zoneTemplateForm.getPkid()) == null) {
				responseResult("error");
				return false;
			}
		}

		// Fills in the OS version from the device type only when the form has none, so that the
		// capability context below is built from a complete triple.
		if (zoneTemplateForm.getDevOSVersion() == null) {
			zoneTemplateForm.setDevOSVersion(getDevOsString(zoneTemplateForm
					.getDeviceType()));
		}
		// URI checks run only for a non-empty array. A null or empty array skips them.
		if (null != httpUrlArray && httpUrlArray.length != 0) {
			if (!checkZoneUri()) {
				responseResult("httpUriError");
				return false;
			}
		}

		DevCapUtil devCapUtil = DevCapUtil.getInstance();

		devCapUtil.initContext(zoneTemplateForm.getProtocol(),
				zoneTemplateForm.getDeviceType(),
				zoneTemplateForm.getDevOSVersion());
		// Service info is handled only for device types other than these two. The field deviceType
		// is tested here, not the form's device type.
		if (!"NFA".equals(deviceType)
				&& !"AntiDDoS1820-N".equals(deviceType)) {
			dealServiceInfo();
		}
		return true;
	}

	private boolean checkZoneUri() {
		// A whitelist of characters allowed in a URI. Any other character fails the whole array.
		// An empty string matches.
		String regex = "^[\\w|\\-|\\.|~|!|\\$|&|'|\\(|\\)|\\*|\\+|,|;|=|:|@|#|\\?|/|%]*$";
		Pattern pattern = Pattern.compile(regex);

		for (String uri : httpUrlArray) {
			if (!pattern.matcher(uri).matches()) {
				return false;
			}
		}
		return true;
	}

	public boolean checkBeforeAdd() {
		String templateNameForm = zoneTemplateForm.getTemplateName().trim();
		String desc = zoneTemplateForm.getTemplateDesc().trim();

		String protocolStr = zoneTemplateForm.getProtocol();
		// For this device type, or for direction 2, the protocol is forced to DEFAULT before the
		// null check, so a missing protocol passes in those cases. The form is changed in place,
		// so the caller sees DEFAULT afterwards.
		if ("AntiDDoS1820-N".equals(zoneTemplateForm
				.getDeviceType())
				|| zoneTemplateForm.getDirection() == 2) {
			protocolStr = "DEFAULT";
			zoneTemplateForm.setProtocol("DEFAULT");
		}

		if (PolicyUtil.isNull(templateNameForm) || PolicyUtil.isNull(protocolStr)) {
			return false;
		}
		// The name is at most 125 characters and the description at most 255, both measured after
		// trimming.
		if (templateNameForm.length() > 125
				|| desc.length() > 255) {
			return false;
		}

		// The name must start with a letter, an underscore or a CJK character. After that it may
		// also contain digits and hyphens.
		String locationNameRegex = "^[a-zA-Z_\\u4e00-\\u9fa5]{1}[\\w-\\u4e00-\\u9fa5]*$";
		if (!templateNameForm.matches(locationNameRegex)) {
			return false;
		}

		// The lookaheads reject a description that is the word null on its own, or that has null
		// as a separate word, case-insensitively. Every other character must come from the listed
		// set. An empty description never reaches this check.
		String descRegex = "^(?!(?i)\\s*null$)(?!(?i)[\\s\\S]*[\\s]+null$)(?!(?i)\\s*null\\s{1}[\\s\\S]*$)(?!(?i)[\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5。，：；！？、《》“”‘’￥（）【】…|\\w|\\s!@#$%^*_+\\-=\\[\\]{};\\\\\\:\\|,.\\/?\\r\\n]*$";
		if (!PolicyUtil.isNull(desc) && !desc.matches(descRegex)) {
			return false;
		}

		if (!defendPolicyFormValidate1()) {
			return false;
		}

		if (!defendPolicyFormValidate2()) {
			return false;
		}

		NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm
				.getNfaPolicyEditForm();
		// Copies direction 2 onto the NFA sub-form so the two forms agree. This runs after
		// validation, so it also happens on paths that later fail the NFA threshold check.
		if (null != nfaPolicyEditForm
				&& zoneTemplateForm.getDirection() == 2) {
			nfaPolicyEditForm.setDirection(2);
			zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
		}

		if (null != nfaPolicyEditForm
				&& "AntiDDoS1820-N".equals(zoneTemplateForm
						.getDeviceType())) {
			// A failed NFA threshold check is reported only as false. The exception detail is
			// dropped.
			try {
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			} catch (LegoCheckedException e) {
				return false;
			}
		}
		return true;

	}

	/**
	 * Each sub-form is optional. A null one is skipped, and the first failure stops the run.
	 */
	public boolean defendPolicyFormValidate2() {
		SipDefendPolicyForm sipDefendPolicyForm = zoneTemplateForm
				.getSipDefendPolicyForm();
		if (null != sipDefendPolicyForm) {
			if (!checkSipDefendPolicyThreashold(sipDefendPolicyForm)) {
				return false;
			}
		}

		OtherDefendPolicyForm otherDefendPolicyForm = zoneTemplateForm
				.getOtherDefendPolicyForm();
		if (null != otherDefendPolicyForm) {
			if (!checkOtherDefendPolicyThreashold(otherDefendPolicyForm)) {
				return false;
			}
		}

		IcmpDefendPolicyForm icmpDefendPolicyForm = zoneTemplateForm
				.getIcmpDefendPolicyForm();
		if (null != icmpDefendPolicyForm) {
			if (!checkIcmpDefendPolicyThreashold(icmpDefendPolicyForm)) {
				return false;
			}
		}

		TopNStudyForm topNStudyForm = zoneTemplateForm.getTopNStudyForm();
		// When a TopN study form has no HTTP URI sample it passes without any threshold check.
		// Because this is the last check, returning early skips nothing else.
		if (null != topNStudyForm && null == topNStudyForm.getHttpUriSimple()) {
			return true;
		} else if (null != topNStudyForm) {
			if (!checkTopNStudyThreashold(topNStudyForm)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Same pattern as defendPolicyFormValidate2, applied to the TCP, UDP, HTTP, HTTPS and DNS
	 * forms.
	 */
	public boolean defendPolicyFormValidate1() {
		TcpDefendPolicyForm tcpDefendPolicyForm = zoneTemplateForm.getTcpDefendPolicyForm();
		if (null != tcpDefendPolicyForm) {
			if (!checkTcpDefendPolicyThreashold(tcpDefendPolicyForm)) {
				return false;
			}
		}

		UdpDefendPolicyForm udpDefendPolicyForm = zoneTemplateForm.getUdpDefendPolicyForm();
		if (null != udpDefendPolicyForm) {
			if (!checkUdpDefendPolicyThreashold(udpDefendPolicyForm)) {
				return false;
			}
		}

		HttpDefendPolicyForm httpDefendPolicyForm = zoneTemplateForm.getHttpDefendPolicyForm();
		if (null != httpDefendPolicyForm) {
			if (!checkHttpDefendPolicyThreashold(httpDefendPolicyForm)) {
				return false;
			}
		}

		HttpsDefendPolicyForm httpsDefendPolicyForm = zoneTemplateForm.getHttpsDefendPolicyForm();
		if (null != httpsDefendPolicyForm) {
			if (!checkHttpsDefendPolicyThreashold(httpsDefendPolicyForm)) {
				return false;
			}
		}

		DnsDefendPolicyForm dnsDefendPolicyForm = zoneTemplateForm.getDnsDefendPolicyForm();
		if (null != dnsDefendPolicyForm) {
			if (!checkUDPDNSDefendPolicyThreashold(dnsDefendPolicyForm)) {
				return false;
			}
		}
		return true;
	}

	private boolean checkTcpDefendPolicyThreashold(TcpDefendPolicyForm tcpDefendPolicyForm) {
		// The rate limit is checked on its own, before and apart from the defend switch.
		if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitEnable())
				&& !tcpLimitValidate(tcpDefendPolicyForm)) {
			return false;
		}
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getTcpDefendEnable())) {
			// An enabled abnormal-packet check needs a rate from 1 to 80000000.
			if (Boolean
					.TRUE
					.equals(tcpDefendPolicyForm
							.getTcpAbnormalEnable())
					&& (null == tcpDefendPolicyForm
							.getTcpAbnormalAlertRate()
							|| tcpDefendPolicyForm
									.getTcpAbnormalAlertRate()
									.intValue() < 1 || tcpDefendPolicyForm
							.getTcpAbnormalAlertRate()
							.intValue() > 80000000)) {
				return false;
			}

			if (!tcpBasicValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (!tcpConnValidate(tcpDefendPolicyForm)) {
				return false;
			}
		}
		return true;
	}

	private AticDevice getDevice() {
		IAticDeviceService mgr = null;
		AticDevice securityNE = null;
		// The device id is read from the plain request parameter first, then from the
		// form-prefixed one. With neither present this returns null. A non-numeric id throws
		// NumberFormatException from parseLong.
		String deviceIdTemp = fetchRequest().getParameter("deviceId");
		if (null == deviceIdTemp) {
			deviceIdTemp = fetchRequest().getParameter(
					"zoneTemplateForm.deviceId");
		}
		if (null != deviceIdTemp) {
			mgr = ZoneReferUtil.getFirewallService();
			securityNE = mgr.getDeviceByMoid(Long.parseLong(deviceIdTemp));
		}
		return securityNE;
	}

	private boolean tcpConnValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		AticDevice securityNE = getDevice();
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getTcpConnEnable())) {
			// The destination-IP limits are required when any one of these four sub-features is
			// enabled, not only the destination feature itself.
			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getIllegalSessionEnable())
					|| Boolean.TRUE.equals(tcpDefendPolicyForm
							.getTcpSrctipEnable())
					|| Boolean.TRUE.equals(tcpDefendPolicyForm
							.getTcpNewSrctipEnable())
					|| Boolean.TRUE.equals(tcpDefendPolicyForm
							.getSessionCheckEnable())) {
				// The device model picks the limit range. This model allows 1 to 1200000 for both
				// values, while any other device, or no device at all, allows 1 to 80000000 and 1
				// to 10000000.
				if (null != securityNE
						&& "AntiDDoS1550".equals(securityNE
								.getDeviceModel())) {
					if (null == tcpDefendPolicyForm
							.getTcpDesttipNum()
							|| tcpDefendPolicyForm
									.getTcpDesttipNum()
									.intValue() < 1
							|| tcpDefendPolicyForm
									.getTcpDesttipNum()
									.intValue() > 1200000) {
						return false;
					}

					if (null == tcpDefendPolicyForm
							.getTcpNewDestipRate()
							|| tcpDefendPolicyForm
									.getTcpNewDestipRate()
									.intValue() < 1
							|| tcpDefendPolicyForm
									.getTcpNewDestipRate()
									.intValue() > 1200000) {
						return false;
					}
				} else {
					// 针对TCP新建会话上限：目的主机会话上限是80M 参数一致性 1~80000000
					if (null == tcpDefendPolicyForm
							.getTcpDesttipNum()
							|| tcpDefendPolicyForm
									.getTcpDesttipNum()
									.intValue() < 1
							|| tcpDefendPolicyForm
									.getTcpDesttipNum()
									.intValue() > 80000000) {
						return false;
					}

					if (null == tcpDefendPolicyForm
							.getTcpNewDestipRate()
							|| tcpDefendPolicyForm
									.getTcpNewDestipRate()
									.intValue() < 1
							|| tcpDefendPolicyForm
									.getTcpNewDestipRate()
									.intValue() > 10000000) {
						return false;
					}
				}
			}

			if (!tcpNewSrctipValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getTcpSrctipEnable())) {
				if (null == tcpDefendPolicyForm
						.getTcpSrctipNum()
						|| tcpDefendPolicyForm
								.getTcpSrctipNum().intValue() < 1
						|| tcpDefendPolicyForm
								.getTcpSrctipNum().intValue() > 80000000) {
					return false;
				}
			}

			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getIllegalSessionEnable())) {
				if (!illegalSessionValidate(tcpDefendPolicyForm)) {
					return false;
				}
			}
		}
		return true;
	}

	private boolean tcpNewSrctipValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getTcpNewSrctipEnable())) {
			if (null == tcpDefendPolicyForm
					.getTcpNewSrctipRate()
					|| tcpDefendPolicyForm
							.getTcpNewSrctipRate().intValue() < 1
					|| tcpDefendPolicyForm
							.getTcpNewSrctipRate().intValue() > 80000000) {
				return false;
			}

			// The interval must be 1 to 60.
			if (null == tcpDefendPolicyForm
					.getTcpNewSrctipInterval()
					|| tcpDefendPolicyForm
							.getTcpNewSrctipInterval()
							.intValue() < 1
					|| tcpDefendPolicyForm
							.getTcpNewSrctipInterval()
							.intValue() > 60) {
				return false;
			}
		}
		return true;
	}

	private boolean illegalSessionValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		// A null count or interval is allowed, and only a present value is range-checked. This
		// differs from the enabled sub-checks, where null fails.
		if (null != tcpDefendPolicyForm.getIllegalConnCount()
				&& (tcpDefendPolicyForm.getIllegalConnCount().intValue() < 1 || tcpDefendPolicyForm
						.getIllegalConnCount().intValue() > 255)) {
			return false;
		}

		if (null != tcpDefendPolicyForm
				.getIllegalConnCountInterval()
				&& (tcpDefendPolicyForm
						.getIllegalConnCountInterval()
						.intValue() < 1 || tcpDefendPolicyForm
										.getIllegalConnCountInterval()
										.intValue() > 240)) {
			return false;
		}

		if (!illegalMinConnNumValidate(tcpDefendPolicyForm)) {
			return false;
		}

		// The SACK count must be 1 to 1023 and the window size 1 to 65535, each only when its
		// check is enabled.
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getSackCheckEnable())
				&& (null == tcpDefendPolicyForm
						.getSackCheckMaxNumber()
						|| tcpDefendPolicyForm
								.getSackCheckMaxNumber().intValue() < 1 || tcpDefendPolicyForm
						.getSackCheckMaxNumber().intValue() > 1023)) {
			return false;
		}

		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getWindowSizeCheckEnable())
				&& (null == tcpDefendPolicyForm
						.getWindowSize()
						|| tcpDefendPolicyForm
								.getWindowSize()
								.intValue() < 1 || tcpDefendPolicyForm
						.getWindowSize().intValue() > 65535)) {
			return false;
		}
		return true;
	}

	private boolean illegalMinConnNumValidate(
			TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean
				.TRUE
				.equals(tcpDefendPolicyForm
						.getIllegalMinConnNumEnable())) {

			if (null == tcpDefendPolicyForm
					.getIllegalConnNum()
					|| tcpDefendPolicyForm
							.getIllegalConnNum()
							.intValue() < 1
					|| tcpDefendPolicyForm
							.getIllegalConnNum()
							.intValue() > 255) {
				return false;
			}

			if (null == tcpDefendPolicyForm
					.getIllegalConnNumInterval()
					|| tcpDefendPolicyForm
							.getIllegalConnNumInterval()
							.intValue() < 1
					|| tcpDefendPolicyForm
							.getIllegalConnNumInterval()
							.intValue() > 240) {
				return false;
			}
		}
		return true;
	}

	private boolean tcpBasicValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getTcpBasicEnable())) {
			if (!synFloodValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (!synratioValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (!synAckFloodValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getAckFloodEnable())
					&& (null == tcpDefendPolicyForm
							.getAckFloodAlertRate()
							|| tcpDefendPolicyForm
									.getAckFloodAlertRate()
									.intValue() < 1 || tcpDefendPolicyForm
							.getAckFloodAlertRate().intValue() > 80000000)) {
				return false;
			}

			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getTcpFragEnable())
					&& (null == tcpDefendPolicyForm
							.getTcpFragAlertRate()
							|| tcpDefendPolicyForm
									.getTcpFragAlertRate()
									.intValue() < 1 || tcpDefendPolicyForm
							.getTcpFragAlertRate().intValue() > 80000000)) {
				return false;
			}

			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getFinRstFloodEnable())
					&& (null == tcpDefendPolicyForm
							.getFinRstFloodAlertRate()
							|| tcpDefendPolicyForm
									.getFinRstFloodAlertRate()
									.intValue() < 1 || tcpDefendPolicyForm
							.getFinRstFloodAlertRate().intValue() > 80000000)) {
				return false;
			}
		}
		return true;
	}

	private boolean synratioValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getSynratioEnable())) {
			// The ratio is a percentage from 0 to 100 and the packet cap starts at 0, while both
			// durations must be 1 to 600.
			if (null == tcpDefendPolicyForm
					.getSynratioLimitRate()
					|| tcpDefendPolicyForm
							.getSynratioLimitRate()
							.intValue() < 0 || tcpDefendPolicyForm
					.getSynratioLimitRate().intValue() > 100) {
				return false;
			}

			if (null == tcpDefendPolicyForm
					.getSynratioDuration()
					|| tcpDefendPolicyForm
							.getSynratioDuration().intValue() < 1
					|| tcpDefendPolicyForm
							.getSynratioDuration().intValue() > 600) {
				return false;
			}
			if (null == tcpDefendPolicyForm
					.getSynMaxPackets()
					|| tcpDefendPolicyForm
							.getSynMaxPackets()
							.intValue() < 0 || tcpDefendPolicyForm
					.getSynMaxPackets().intValue() > 80000000) {
				return false;
			}
			if (null == tcpDefendPolicyForm
					.getSynMaxPacketsDuration()
					|| tcpDefendPolicyForm
							.getSynMaxPacketsDuration().intValue() < 1
					|| tcpDefendPolicyForm
							.getSynMaxPacketsDuration().intValue() > 600) {
				return false;
			}
		}
		return true;
	}

	private boolean synFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getSynfloodEnable())) {
			// Turning the defend mode on requires a mode value. Any mode that is given must be 0
			// or 1, even when the defend mode is off.
			if (null != tcpDefendPolicyForm.getSynFloodDefendModeEnable()
					&& tcpDefendPolicyForm.getSynFloodDefendModeEnable()
					&& null == tcpDefendPolicyForm.getSynfloodMode()) {
				return false;
			}

			if (null != tcpDefendPolicyForm.getSynfloodMode()
					&& (tcpDefendPolicyForm.getSynfloodMode().intValue() < 0 || tcpDefendPolicyForm
							.getSynfloodMode().intValue() > 1)) {
				return false;
			}
			if (null != tcpDefendPolicyForm.getSynFirstPacketCheckEnable()
					&& tcpDefendPolicyForm.getSynFirstPacketCheckEnable()) {
				if (null == tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
						|| tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
								.intValue() < 0
						|| tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
								.intValue() > 20) {
					return false;
				}
				if (null == tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()
						|| tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()
								.intValue() < 1
						|| tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()
								.intValue() > 20) {
					return false;
				}
				// The lower limit must be strictly below the upper limit. For example, 5 and 5
				// fail and 4 and 5 pass. Both values are known to be non-null here because of the
				// two checks above.
				if (tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
						.intValue() >= tcpDefendPolicyForm
						.getFirstPacketCheckUpperLimit().intValue()) {
					return false;
				}
			}
			if (null == tcpDefendPolicyForm.getSynfloodAlertRate()
					|| tcpDefendPolicyForm.getSynfloodAlertRate().intValue() < 1
					|| tcpDefendPolicyForm.getSynfloodAlertRate().intValue() > 80000000) {
				return false;
			}
			// Rejects an enabled SYN flood check unless at least one defence is on, either the
			// defend mode or the first-packet check. A null flag counts as off.
			if ((null == tcpDefendPolicyForm.getSynFloodDefendModeEnable() || !tcpDefendPolicyForm
					.getSynFloodDefendModeEnable())
					&& (null == tcpDefendPolicyForm.getSynFirstPacketCheckEnable() || !tcpDefendPolicyForm
							.getSynFirstPacketCheckEnable())) {
				return false;
			}
		}
		return true;
	}

}
