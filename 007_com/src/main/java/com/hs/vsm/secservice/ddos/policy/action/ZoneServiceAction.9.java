package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import java.util.List;
import java.util.Map;

public class ZoneServiceAction extends BaseAction {
    private static final Log logger = LogFactory
            .getInstance(Module.ATIC_CBB_POLICY);

    List<RadioGroupVO> arrirmTypes;

    private List<LangPair> status;
    
    private ZoneServiceForm zoneTemplateForm;

    private Long serviceId;

    private boolean defaultZone;

    /**
     * Exposed only through copying accessors; the getter returns an empty array, not null, when
     * unset.
     */
    private String[] portList;
    private boolean newPage;

    private String[] ipList;

    private String protocolValue;

    private List<LangPair> deviceInfoList;

    private String selectDeviceId;

    private String selectDeviceName;

    private List<RadioGroupVO> synFloodDefendModeList;

    private List<RadioGroupVO> ackFloodDefendModeList;

    private List<RadioGroupVO> tcpFragFloodDefendModeList;

    private List<RadioGroupVO> dnsFloodDefendModeList;

    private List<RadioGroupVO> httpFloodDefendModeList;

    /**
     * Upper bound on entries in the port list, supplied to the page.
     */
    private Integer portListLimit;

    /**
     * Upper bound on entries in the IP list, supplied to the page.
     */
    private Integer ipListLimit;
    
    private Long zoneId;
    
    private Integer synfloodMode;

    private String[] httpUrlArray;

    private Integer[] httpUrlMatchModeArray;

    private String[] dnsDomainArray;

    private String[] dnsDomainCacheArray;

    private String[] dnsUserFingerArray;

    private List<RadioGroupVO> slowConnectionDetectDefendModeList;
    /**
     * TCP 防御策略是否显示
     */
    private boolean tcpCutDisplay;

    private boolean tcpDefendDisplay;

    private boolean tcpLimitDisplay;
    
    /**
     * UDP 防御策略是否显示
     */
    private boolean udpCutDisplay;

    private boolean udpDefendDisplay;

    private boolean udpLimitDisplay;

    /**
     * ICMP 防御策略是否显示
     */
    private boolean icmpCutDisplay;

    private boolean icmpDefendDisplay;

    private boolean icmpLimitDisplay;

    /**
     * HTTP 防御策略是否显示
     */
    private boolean httpCutDisplay;

    private boolean httpDefendDisplay;

    private boolean httpLimitDisplay;

    /**
     * HTTPS 防御策略是否显示
     */
    private boolean httpsCutDisplay;

    private boolean httpsDefendDisplay;

    private boolean httpsLimitDisplay;

    /**
     * DNS 防御策略是否显示
     */
    private boolean dnsCutDisplay;

    private boolean dnsDefendDisplay;

    private boolean dnsLimitDisplay;

    /**
     * SIP 防御策略是否显示
     */
    private boolean sipCutDisplay;

    private boolean sipDefendDisplay;

    private boolean sipLimitDisplay;

    /**
     * Other 防御策略是否显示
     */
    private boolean otherCutDisplay;

    private boolean otherDefendDisplay;

    private boolean otherLimitDisplay;

    /**
     * 每个tab页签的显示
     */
    private Map<String, Boolean> tabDisplay;
    
    /**
     * 要删除的serviceId。
     */

    private Long[] deleteServiceIds;

    /**
     * 要删除的服务名称。
     */

    private String[] deleteServiceNames;


    /**
     * Copies the stored id and service id of the Other policy onto its form, only when the Other
     * tab is shown and the map has an "Other" entry; a null policy form is skipped silently.
     */
    private void dealOtherServiceId(Map<String, String> serviceIdMap) {
        // tabDisplay must be set before this runs, or containsKey throws NullPointerException;
        // only the key's presence is checked, not its Boolean value.
        if (tabDisplay.containsKey("otherTab")
                && serviceIdMap.get("Other") != null) {
            String serviceId = serviceIdMap.get("Other");
            // The stored value must have the form "id-serviceId", both parts parseable as Long;
            // with no "-" the [1] access throws ArrayIndexOutOfBoundsException, and a non-numeric
            // part throws NumberFormatException.
            String[] pkidServiceId = serviceId.split("-");
            if (zoneTemplateForm.getOtherDefendPolicyForm() != null) {
                zoneTemplateForm.getOtherDefendPolicyForm().setId(
                        Long.valueOf(pkidServiceId[0]));
                zoneTemplateForm.getOtherDefendPolicyForm().setServiceId(
                        Long.valueOf(pkidServiceId[1]));
            }
        }
        
    }

    /**
     * Same as the Other case for the DNS tab: needs "dnsTab" in tabDisplay and a "DNS" entry of
     * the form "id-serviceId".
     */
    private void dealDnsServiceId(Map<String, String> serviceIdMap) {
        if (tabDisplay.containsKey("dnsTab")
                && serviceIdMap.get("DNS") != null) {
            String serviceId = serviceIdMap.get("DNS");
            String[] pkidServiceId = serviceId.split("-");
            if (zoneTemplateForm.getDnsDefendPolicyForm() != null) {
                zoneTemplateForm.getDnsDefendPolicyForm().setId(
                        Long.valueOf(pkidServiceId[0]));
                zoneTemplateForm.getDnsDefendPolicyForm().setServiceId(
                        Long.valueOf(pkidServiceId[1]));
            }
        }

    }

    /**
     * Same as the Other case for the HTTP tab, keyed by "httpTab" and "HTTP".
     */
    private void dealHttpServiceId(Map<String, String> serviceIdMap) {
        if (tabDisplay.containsKey("httpTab")
                && serviceIdMap.get("HTTP") != null) {
            String serviceId = serviceIdMap.get("HTTP");
            String[] pkidServiceId = serviceId.split("-");
            if (zoneTemplateForm.getHttpDefendPolicyForm() != null) {
                zoneTemplateForm.getHttpDefendPolicyForm().setId(
                        Long.valueOf(pkidServiceId[0]));
                zoneTemplateForm.getHttpDefendPolicyForm().setServiceId(
                        Long.valueOf(pkidServiceId[1]));
            }
        }

    }

    /**
     * Same as the Other case for the HTTPS tab, keyed by "httpsTab" and "HTTPS".
     */
    private void dealHttpsServiceId(Map<String, String> serviceIdMap) {
        if (tabDisplay.containsKey("httpsTab")
                && serviceIdMap.get("HTTPS") != null) {
            String serviceId = serviceIdMap.get("HTTPS");
            String[] pkidServiceId = serviceId.split("-");
            if (zoneTemplateForm.getHttpsDefendPolicyForm() != null) {
                zoneTemplateForm.getHttpsDefendPolicyForm().setId(
                        Long.valueOf(pkidServiceId[0]));
                zoneTemplateForm.getHttpsDefendPolicyForm().setServiceId(
                        Long.valueOf(pkidServiceId[1]));
            }
        }
        
    }

    /**
     * Same as the Other case for the SIP tab, keyed by "sipTab" and "SIP".
     */
    private void dealSipServiceId(Map<String, String> serviceIdMap) {
        if (tabDisplay.containsKey("sipTab")
                && serviceIdMap.get("SIP") != null) {
            String serviceId = serviceIdMap.get("SIP");
            String[] pkidServiceId = serviceId.split("-");
            if (zoneTemplateForm.getSipDefendPolicyForm() != null) {
                zoneTemplateForm.getSipDefendPolicyForm().setId(
                        Long.valueOf(pkidServiceId[0]));
                zoneTemplateForm.getSipDefendPolicyForm().setServiceId(
                        Long.valueOf(pkidServiceId[1]));
            }
        }

    }

    /**
     * Same as the Other case for the TopN study form, keyed by "studyTopnTab" and "TOPNSTUDY".
     */
    private void dealTopnServiceId(Map<String, String> serviceIdMap) {
        if (tabDisplay.containsKey("studyTopnTab")
                && serviceIdMap.get("TOPNSTUDY") != null) {
            String serviceId = serviceIdMap.get("TOPNSTUDY");
            String[] pkidServiceId = serviceId.split("-");
            if (zoneTemplateForm.getTopNStudyForm() != null) {
                zoneTemplateForm.getTopNStudyForm().setId(
                        Long.valueOf(pkidServiceId[0]));
                zoneTemplateForm.getTopNStudyForm().setServiceId(
                        Long.valueOf(pkidServiceId[1]));
            }
        }

    } 

    /**
     * Restores the existing id pair on every protocol form so a save updates the stored records;
     * each step is independent, so the order only matters if the helpers share state.
     */
    private void setOldServiceId(Map<String, String> serviceIdMap) {
        dealTcpServiceId(serviceIdMap);
        dealUdpServiceId(serviceIdMap);
        dealIcmpServiceId(serviceIdMap);
        dealOtherServiceId(serviceIdMap);
        dealDnsServiceId(serviceIdMap);
        dealHttpServiceId(serviceIdMap);
        dealHttpsServiceId(serviceIdMap);
        dealSipServiceId(serviceIdMap);
        dealTopnServiceId(serviceIdMap);

        dealNfaServiceId(serviceIdMap);

    }

    /**
     * Returns the decimal digit count of num for 1..99999999, e.g. 4321 gives 4 since 4321/1000 >
     * 0 but 4321/10000 == 0. Zero and negatives fail every test and keep the default 20, and
     * values of 100000000 or more stay capped at 8.
     */
    public int getLength(int num) {
        int maxLength = 20;
        if (num / 1 > 0) {
            maxLength = 1;
        }
        if (num / 10 > 0) {
            maxLength = 2;
        }
        if (num / 100 > 0) {
            maxLength = 3;
        }
        if (num / 1000 > 0) {
            maxLength = 4;
        }
        if (num / 10000 > 0) {
            maxLength = 5;
        }
        if (num / 100000 > 0) {
            maxLength = 6;
        }
        if (num / 1000000 > 0) {
            maxLength = 7;
        }
        if (num / 10000000 > 0) {
            maxLength = 8;
        }
        return maxLength;
    }

    public ZoneServiceForm getZoneServiceForm() {
        return zoneTemplateForm;
    }

    public void setZoneServiceForm(ZoneServiceForm zoneTemplateForm) {
        this.zoneTemplateForm = zoneTemplateForm;
    }

    /**
     * Returns a copy so callers cannot change the stored array; a null field yields an empty array
     * instead of null.
     */
    public Long[] getDeleteServiceIds() {
        if (null != this.deleteServiceIds) {
            return this.deleteServiceIds.clone();
        }
        return new Long[0];
    }

    /**
     * Stores a copy so later changes to the caller's array do not reach this action; null is kept
     * as null.
     */
    public void setDeleteServiceIds(Long[] deleteServiceIds) {
        if (null != deleteServiceIds) {
            this.deleteServiceIds = deleteServiceIds.clone();
        } else {
            this.deleteServiceIds = null;
        }

    }

    public String[] getDeleteServiceNames() {
        if (null != this.deleteServiceNames) {
            return this.deleteServiceNames.clone();
        }
        return new String[0];
   
    }

    public void setDeleteServiceNames(String[] deleteServiceNames) {
        if (null != deleteServiceNames) {
            this.deleteServiceNames = deleteServiceNames.clone();
        } else {
            this.deleteServiceNames = null;
        }

    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public String[] getPortList() {
        if (null != this.portList) {
            return this.portList.clone();
        }
        return new String[0];
    }

    public void setPortList(String[] portList) {
        if (null != portList) {
            this.portList = portList.clone();
        } else {
            this.portList = null;
        }

    }

    public String[] getIpList() {
        if (null != this.ipList) {
            return this.ipList.clone();
        }
        return new String[0];
    }

    public void setIpList(String[] ipList) {
        if (null != ipList) {
            this.ipList = ipList.clone();
        } else {
            this.ipList = null;
        }

    }

    public String[] getHttpUrlArray() {
        if (null != this.httpUrlArray) {
            return this.httpUrlArray.clone();
        }
        return new String[0];
    }

    public void setHttpUrlArray(String[] httpUrlArray) {
        if (null != httpUrlArray) {
            this.httpUrlArray = httpUrlArray.clone();
        } else {
            this.httpUrlArray = null;
        }

    }

    public Integer[] getHttpUrlMatchModeArray() {
        if (null != this.httpUrlMatchModeArray) {
            return this.httpUrlMatchModeArray.clone();
        }
        return new Integer[0];
    }

    public void setHttpUrlMatchModeArray(Integer[] httpUrlMatchModeArray) {
        if (null != httpUrlMatchModeArray) {
            this.httpUrlMatchModeArray = httpUrlMatchModeArray.clone();
        } else {
            this.httpUrlMatchModeArray = null;
        }

    }

    public String[] getDnsDomainArray() {
        if (null != this.dnsDomainArray) {
            return this.dnsDomainArray.clone();
        }
        return new String[0];
    }

    public void setDnsDomainArray(String[] dnsDomainArray) {
        if (null != dnsDomainArray) {
            this.dnsDomainArray = dnsDomainArray.clone();
        } else {
            this.dnsDomainArray = null;
        }

    }

    public String[] getDnsDomainCacheArray() {
        if (null != this.dnsDomainCacheArray) {
            return this.dnsDomainCacheArray.clone();
        }
        return new String[0];
    }

    public void setDnsDomainCacheArray(String[] dnsDomainCacheArray) {
        if (null != dnsDomainCacheArray) {
            this.dnsDomainCacheArray = dnsDomainCacheArray.clone();
        } else {
            this.dnsDomainCacheArray = null;
        }
    }

    public String[] getDnsUserFingerArray() {
        if (null != this.dnsUserFingerArray) {
            return this.dnsUserFingerArray.clone();
        }
        return new String[0];
    }

    public void setDnsUserFingerArray(String[] dnsUserFingerArray) {
        if (null != dnsUserFingerArray) {
            this.dnsUserFingerArray = dnsUserFingerArray.clone();
        } else {
            this.dnsUserFingerArray = null;
        }

    }

    public List<RadioGroupVO> getSynFloodDefendModeList() {
        return synFloodDefendModeList;
    }

    public void setSynFloodDefendModeList(
            List<RadioGroupVO> synFloodDefendModeList) {
        this.synFloodDefendModeList = synFloodDefendModeList;
    }

    public List<RadioGroupVO> getAckFloodDefendModeList() {
        return ackFloodDefendModeList;
    }

    public void setAckFloodDefendModeList(
            List<RadioGroupVO> ackFloodDefendModeList) {
        this.ackFloodDefendModeList = ackFloodDefendModeList;
    }

    public List<RadioGroupVO> getTcpFragFloodDefendModeList() {
        return tcpFragFloodDefendModeList;
    }

    public void setTcpFragFloodDefendModeList(
            List<RadioGroupVO> tcpFragFloodDefendModeList) {
        this.tcpFragFloodDefendModeList = tcpFragFloodDefendModeList;
    }

    public List<RadioGroupVO> getDnsFloodDefendModeList() {
        return dnsFloodDefendModeList;
    }

    public void setDnsFloodDefendModeList(
            List<RadioGroupVO> dnsFloodDefendModeList) {
        this.dnsFloodDefendModeList = dnsFloodDefendModeList;
    }

    public boolean isNewPage() {
        return newPage;
    }

    public void setNewPage(boolean newPage) {
        this.newPage = newPage;
    }

    /**
     * Uses the form's device id when present, else parses selectDeviceId; if both are null,
     * Long.valueOf throws NumberFormatException. zoneTemplateForm must be set beforehand.
     */
    public boolean isEnable(String id){
        DevCapUtil devCapUtil = DevCapUtil.getInstance();

        logger.info("serviceType in isEnable : " + zoneTemplateForm.getProtocol() );

        // The form's device id takes priority over the page selection.
        Long moId = zoneTemplateForm.getDeviceId() != null ? zoneTemplateForm.getDeviceId()
                : Long.valueOf(getSelectDeviceId());

        return devCapUtil.isEnable(id, moId, zoneTemplateForm.getProtocol());
    }

    /**
     * Resolves the device the same way as isEnable and never returns null: a null result from
     * DevCapUtil is replaced by an empty ParaBean, so page code can read it without a null check.
     */
    public ParaBean hasParasDiff(String id){

        logger.info("serviceType in hasParasDiff : " + zoneTemplateForm.getProtocol() );
        Long moId = zoneTemplateForm.getDeviceId() != null ? zoneTemplateForm.getDeviceId()
                : Long.valueOf(getSelectDeviceId());
        ParaBean ret =  DevCapUtil.getInstance().hasParasDiff(id, moId, zoneTemplateForm.getProtocol());

        if(null == ret){
            ret = new ParaBean();
        }

        return ret;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public boolean isDefaultZone() {
        return defaultZone;
    }

    public void setDefaultZone(boolean defaultZone) {
        this.defaultZone = defaultZone;
    }

    public List<RadioGroupVO> getSlowConnectionDetectDefendModeList() {
        return slowConnectionDetectDefendModeList;
    }

    public void setSlowConnectionDetectDefendModeList(
            List<RadioGroupVO> slowConnectionDetectDefendModeList) {
        this.slowConnectionDetectDefendModeList = slowConnectionDetectDefendModeList;
    }

    public List<RadioGroupVO> getHttpFloodDefendModeList() {
        return httpFloodDefendModeList;
    }

    public void setHttpFloodDefendModeList(
            List<RadioGroupVO> httpFloodDefendModeList) {
        this.httpFloodDefendModeList = httpFloodDefendModeList;
    }

    public List<RadioGroupVO> getArrirmTypes() {
        return arrirmTypes;
    }

	public void setArrirmTypes(List<RadioGroupVO> arrirmTypes) {
		this.arrirmTypes = arrirmTypes;
	}

    public List<LangPair> getStatus() {
        return status;
    }

    public void setStatus(List<LangPair> status) {
        this.status = status;
    }

    public List<LangPair> getDeviceInfoList() {
        return deviceInfoList;
    }

    public void setDeviceInfoList(List<LangPair> deviceInfoList) {
        this.deviceInfoList = deviceInfoList;
    }

    public String getSelectDeviceId() {
        return selectDeviceId;
    }

    public void setSelectDeviceId(String selectDeviceId) {
        this.selectDeviceId = selectDeviceId;
    }

    public String getSelectDeviceName() {
        return selectDeviceName;
    }

    public void setSelectDeviceName(String selectDeviceName) {
        this.selectDeviceName = selectDeviceName;
    }

    public boolean isTcpCutDisplay() {
        return tcpCutDisplay;
    }

    public void setTcpCutDisplay(boolean tcpCutDisplay) {
        this.tcpCutDisplay = tcpCutDisplay;
    }

    public boolean isTcpDefendDisplay() {
        return tcpDefendDisplay;
    }

    public void setTcpDefendDisplay(boolean tcpDefendDisplay) {
        this.tcpDefendDisplay = tcpDefendDisplay;
    }

    public boolean isTcpLimitDisplay() {
        return tcpLimitDisplay;
    }

    public void setTcpLimitDisplay(boolean tcpLimitDisplay) {
        this.tcpLimitDisplay = tcpLimitDisplay;
    }

    public boolean isUdpCutDisplay() {
        return udpCutDisplay;
    }

    public void setUdpCutDisplay(boolean udpCutDisplay) {
        this.udpCutDisplay = udpCutDisplay;
    }

    public boolean isUdpDefendDisplay() {
        return udpDefendDisplay;
    }

    public void setUdpDefendDisplay(boolean udpDefendDisplay) {
        this.udpDefendDisplay = udpDefendDisplay;
    }

    public boolean isUdpLimitDisplay() {
        return udpLimitDisplay;
    }

    public void setUdpLimitDisplay(boolean udpLimitDisplay) {
        this.udpLimitDisplay = udpLimitDisplay;
    }

    public boolean isIcmpCutDisplay() {
        return icmpCutDisplay;
    }

    public void setIcmpCutDisplay(boolean icmpCutDisplay) {
        this.icmpCutDisplay = icmpCutDisplay;
    }

    public boolean isIcmpDefendDisplay() {
        return icmpDefendDisplay;
    }

    public void setIcmpDefendDisplay(boolean icmpDefendDisplay) {
        this.icmpDefendDisplay = icmpDefendDisplay;
    }

    public boolean isIcmpLimitDisplay() {
        return icmpLimitDisplay;
    }

    public void setIcmpLimitDisplay(boolean icmpLimitDisplay) {
        this.icmpLimitDisplay = icmpLimitDisplay;
    }

    public boolean isHttpCutDisplay() {
        return httpCutDisplay;
    }

    public void setHttpCutDisplay(boolean httpCutDisplay) {
        this.httpCutDisplay = httpCutDisplay;
    }

    public boolean isHttpDefendDisplay() {
        return httpDefendDisplay;
    }

    public void setHttpDefendDisplay(boolean httpDefendDisplay) {
        this.httpDefendDisplay = httpDefendDisplay;
    }

    public boolean isHttpLimitDisplay() {
        return httpLimitDisplay;
    }

    public void setHttpLimitDisplay(boolean httpLimitDisplay) {
        this.httpLimitDisplay = httpLimitDisplay;
    }

    public boolean isHttpsCutDisplay() {
        return httpsCutDisplay;
    }

    public void setHttpsCutDisplay(boolean httpsCutDisplay) {
        this.httpsCutDisplay = httpsCutDisplay;
    }

    public boolean isHttpsDefendDisplay() {
        return httpsDefendDisplay;
    }

    public void setHttpsDefendDisplay(boolean httpsDefendDisplay) {
        this.httpsDefendDisplay = httpsDefendDisplay;
    }

    public boolean isHttpsLimitDisplay() {
        return httpsLimitDisplay;
    }

    public void setHttpsLimitDisplay(boolean httpsLimitDisplay) {
        this.httpsLimitDisplay = httpsLimitDisplay;
    }

    public boolean isDnsCutDisplay() {
        return dnsCutDisplay;
    }

    public void setDnsCutDisplay(boolean dnsCutDisplay) {
        this.dnsCutDisplay = dnsCutDisplay;
    }

    public void setDnsDefendDisplay(boolean dnsDefendDisplay) {
        this.dnsDefendDisplay = dnsDefendDisplay;
    }

    public boolean isDnsLimitDisplay() {
        return dnsLimitDisplay;
    }

    public void setDnsLimitDisplay(boolean dnsLimitDisplay) {
        this.dnsLimitDisplay = dnsLimitDisplay;
    }

    public boolean isSipCutDisplay() {
        return sipCutDisplay;
    }

    public void setSipCutDisplay(boolean sipCutDisplay) {
        this.sipCutDisplay = sipCutDisplay;
    }

    public boolean isSipDefendDisplay() {
        return sipDefendDisplay;
    }

    public void setSipDefendDisplay(boolean sipDefendDisplay) {
        this.sipDefendDisplay = sipDefendDisplay;
    }

    public boolean isSipLimitDisplay() {
        return sipLimitDisplay;
    }

    public void setSipLimitDisplay(boolean sipLimitDisplay) {
        this.sipLimitDisplay = sipLimitDisplay;
    }

    public boolean isOtherCutDisplay() {
        return otherCutDisplay;
    }

    public void setOtherCutDisplay(boolean otherCutDisplay) {
        this.otherCutDisplay = otherCutDisplay;
    }

    public boolean isOtherDefendDisplay() {
        return otherDefendDisplay;
    }

    public void setOtherDefendDisplay(boolean otherDefendDisplay) {
        this.otherDefendDisplay = otherDefendDisplay;
    }

    public boolean isOtherLimitDisplay() {
        return otherLimitDisplay;
    }

    public void setOtherLimitDisplay(boolean otherLimitDisplay) {
        this.otherLimitDisplay = otherLimitDisplay;
    }

    public String getProtocolValue() {
        return protocolValue;
    }

    public void setProtocolValue(String protocolValue) {
        this.protocolValue = protocolValue;
    }


    public Integer getPortListLimit() {
        return portListLimit;
    }

    public void setPortListLimit(Integer portListLimit) {
        this.portListLimit = portListLimit;
    }

    public Integer getIpListLimit() {
        return ipListLimit;
    }

    public void setIpListLimit(Integer ipListLimit) {
        this.ipListLimit = ipListLimit;
    }

	public Integer getSynfloodMode() {
		return synfloodMode;
	}

}
