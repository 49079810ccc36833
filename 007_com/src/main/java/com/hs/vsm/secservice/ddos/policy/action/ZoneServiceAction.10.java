package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Page-backing action for the zone service settings. It holds the option lists the page renders
 * and the mode values chosen on it, each behind a getter and setter. The Integer and Boolean
 * fields start as null until set, while the int fields start at 0, so a 0 read from an int field
 * cannot be told apart from "never set".
 */
public class ZoneServiceAction extends BaseAction {

    private ZoneServiceForm zoneTemplateForm;
    private ZoneInfoForm zoneInfoForm;
    private String portInfo;
    private String servicePort;
    private String ipInfo;
    private String[] selDevIps;
    private Long devId;
    /**
     * Marked transient, so Java serialization skips this list and a deserialized instance holds
     * null here until the setter is called again.
     */
    private transient List<DeviceAndGroup> devicesAndGroups;

    private String zoneIp;

    private List<LangPair> serviceGroupList;
    private List<LangPair> tcpTypeServiceList;
    private List<LangPair> tcpTypeList;
    private List<RadioGroupVO> tcpratioLimitModeList;
    private Integer tcpratioLimitMode;

    /**
     * dns地址服务攻击防护模式
     */
    private List<RadioGroupVO> dnsFloodServerDefendModeList;

    /**
     * 未知请求源IP模式
     */
    private List<RadioGroupVO> dnsFloodSrcipOtherReqModeList;

    /**
     * 未知响应源IP模式
     */
    private List<RadioGroupVO> dnsFloodSrcipOtherRespModeList;

    private List<RadioGroupVO> otherLearnModeList;

    /**
     * 主机名匹配源IP模式
     */
    private List<RadioGroupVO> httpHostMatchTypeList;

    /**
     * 主机名未知源IP模式
     */
    private List<RadioGroupVO> httpHostTypeList;

    /**
     * synack后主机发ack配置
     */
    private List<RadioGroupVO> afterAuthSynActionList;

    /**
     * synack后主机不发ack配置
     */
    private List<RadioGroupVO> afterAuthAckActionList;

    /**
     * 分组
     */
    private List<RadioGroupVO> httpHostNameTypeList;

    /**
     * 主机名匹配源IP模式
     */
    private Integer httpHostMatchType;

    /**
     * 主机名未知源IP模式
     */
    private Integer httpHostType;

    /**
     * DNS请求TTL模式
     */
    private Integer dnsRequsetTtlCheckModeValue;

    /**
     * DNS应答TTL模式
     */
    private Integer dnsReplyTtlCheckModeValue;

    private Integer synfloodMode;

    private Integer ackfloodMode;

    private Integer destAckFloodMode;

    private Integer tcpFragfloodMode;

    /**
     * 主动认证防护  SYN 确认后-不发ACK 包动作
     */
    private Integer afterAuthSynAction;

    /**
     * 主动认证防护  SYN确认后-不发ACK 包动作
     */
    private Integer afterAuthAckAction;

    private Integer udpPacketLengthLearn;

    private Integer udpLearnMode;

    /**
     * 目的未知协议模式
     */
    private Integer otherLearnMode;

    private Integer dnsDefendMode;

    private Integer httpDefendMode;

    /**
     * Like the other String[] fields below, this array is copied on the way in and on the way out.
     * A caller that changes the array it passed in, or the one it got back, does not change this
     * field.
     */
    private String[] dnsStatisticArray;
    private Integer slowDefendMode;

    private boolean carDefenceDisplay;

    private Map<String, Boolean> tabDisplay;

    /**
     * 请求报文范围
     */
    private String[] requestMessageRangeTTLArray;

    /**
     * 应答报文范围
     */
    private String[] replyMessageRangeTTLArray;

    private Integer fingetconut;

    private List<RadioGroupVO> dnsRequestTTLModeList;

    /**
     * 请求告警比率
     */
    private String dnsRequestTtlAlertRate;

    /**
     * 响应告警比率
     */
    private String dnsReplyTtlAlertRate;

    private String serviceGroupId;

    private String selectServiceGroup;

    /**
     * 采样模式
     */
    private List<LangPair> sampleRateList;

    private String httpHostSample;

    private List<LangPair> hostSampleRateList;

    /**
     * 定向和非定向域名模式
     */
    private List<RadioGroupVO> apointRequestDomainModeList;

    private int apointRequestDomainMode;

    /**
     * 定向和非定向域名模式
     */
    private List<RadioGroupVO> appointResponseDomainModeList;

    private int appointResponseDomainMode;

    /**
     * 请求TTL模式
     */
    private List<RadioGroupVO> requestMessageTTLModeList;

    /**
     * TTL值
     */
    private int requestMessageTTLvalue;

    /**
     * 请求TTL值长度
     */
    private List<TtlRangeNumber> requestMessageRangeTTLList;

    /**
     * 应答TTL模式
     */
    private List<RadioGroupVO> replyMessageTTLModeList;

    /**
     * 应答TTL值
     */
    private int replyMessageTTLvalue;

    /**
     * 应答TTL值长度
     */
    private List<TtlRangeNumber> replyMessageRangeTTLList;

    /**
     * 请求TTL比率
     */
    private int requestTtlAlertRateValue;

    /**
     * 响应TTL比率
     */
    private int replyTtlAlertRateValue;

    private Boolean isScrollTab;

    private Boolean isE8000E;

    /**
     * This is the only Boolean field given a starting value, so its getter returns false rather
     * than null before any setter runs.
     */
    private Boolean isEditUserFinger = false;

    private Boolean isNip;

    /**
     * 是否显示 DNSFLOOD 模板防护模式
     */
    private Boolean isSupportService;

    /**
     * dns 地址服务攻击防护模式
     */
    private int dnsFloodServerDefendMode;

    /**
     * @param synfloodMode the synfloodMode to set
     */
    public void setSynfloodMode(Integer synfloodMode) {
        this.synfloodMode = synfloodMode;
    }

    /**
     * @return the udpPacketLengthLearn
     */
    public Integer getUdpPacketLengthLearn() {
        return udpPacketLengthLearn;
    }

    /**
     * @param udpPacketLengthLearn the udpPacketLengthLearn to set
     */
    public void setUdpPacketLengthLearn(Integer udpPacketLengthLearn) {
        this.udpPacketLengthLearn = udpPacketLengthLearn;
    }

    /**
     * @return the udpLearnMode
     */
    public Integer getUdpLearnMode() {
        return udpLearnMode;
    }

    /**
     * @param udpLearnMode the udpLearnMode to set
     */
    public void setUdpLearnMode(Integer udpLearnMode) {
        this.udpLearnMode = udpLearnMode;
    }

    /**
     * @return the dnsDefendMode
     */
    public Integer getDnsDefendMode() {
        return dnsDefendMode;
    }

    /**
     * @param dnsDefendMode the dnsDefendMode to set
     */
    public void setDnsDefendMode(Integer dnsDefendMode) {
        this.dnsDefendMode = dnsDefendMode;
    }

    /**
     * @return the tabDisplay
     */
    public Map<String, Boolean> getTabDisplay() {
        return tabDisplay;
    }

    /**
     * @param tabDisplay the tabDisplay to set
     */
    public void setTabDisplay(Map<String, Boolean> tabDisplay) {
        this.tabDisplay = tabDisplay;
    }

    /**
     * @return the httpDefendMode
     */
    public Integer getHttpDefendMode() {
        return httpDefendMode;
    }

    /**
     * @param httpDefendMode the httpDefendMode to set
     */
    public void setHttpDefendMode(Integer httpDefendMode) {
        this.httpDefendMode = httpDefendMode;
    }

    /**
     * @return the dnsStatisticArray
     */
    public String[] getDnsStatisticArray() {
        if (null != dnsStatisticArray) {
            return dnsStatisticArray.clone();
        } else {
            return new String[0];
        }
    }

    /**
     * @param dnsStatisticArray the dnsStatisticArray to set
     */
    public void setDnsStatisticArray(String[] dnsStatisticArray) {
        if (null != dnsStatisticArray) {
            this.dnsStatisticArray = dnsStatisticArray.clone();
        } else {
            this.dnsStatisticArray = null;
        }
    }

    /**
     * @return the slowDefendMode
     */
    public Integer getSlowDefendMode() {
        return slowDefendMode;
    }

    /**
     * @param slowDefendMode the slowDefendMode to set
     */
    public void setSlowDefendMode(Integer slowDefendMode) {
        this.slowDefendMode = slowDefendMode;
    }

    public boolean isCarDefenceDisplay() {
        return carDefenceDisplay;
    }

    public void setCarDefenceDisplay(boolean carDefenceDisplay) {
        this.carDefenceDisplay = carDefenceDisplay;
    }

    /**
     * @return the ackfloodMode
     */
    public Integer getAckfloodMode() {
        return ackfloodMode;
    }

    /**
     * @param ackfloodMode the ackfloodMode to set
     */
    public void setAckfloodMode(Integer ackfloodMode) {
        this.ackfloodMode = ackfloodMode;
    }

    /**
     * @return the tcpFragfloodMode
     */
    public Integer getTcpFragfloodMode() {
        return tcpFragfloodMode;
    }

    /**
     * @param tcpFragfloodMode the tcpFragfloodMode to set
     */
    public void setTcpFragfloodMode(Integer tcpFragfloodMode) {
        this.tcpFragfloodMode = tcpFragfloodMode;
    }

    public Integer getFingetconut() {
        return fingetconut;
    }

    public void setFingetconut(Integer fingetconut) {
        this.fingetconut = fingetconut;
    }

    /**
     * @return the httpHostMatchTypeList
     */
    public List<RadioGroupVO> getHttpHostMatchTypeList() {
        return httpHostMatchTypeList;
    }

    /**
     * @param httpHostMatchTypeList the httpHostMatchTypeList to set
     */
    public void setHttpHostMatchTypeList(List<RadioGroupVO> httpHostMatchTypeList) {
        this.httpHostMatchTypeList = httpHostMatchTypeList;
    }

    /**
     * @return the httpHostTypeList
     */
    public List<RadioGroupVO> getHttpHostTypeList() {
        return httpHostTypeList;
    }

    /**
     * @param httpHostTypeList the httpHostTypeList to set
     */
    public void setHttpHostTypeList(List<RadioGroupVO> httpHostTypeList) {
        this.httpHostTypeList = httpHostTypeList;
    }

    /**
     * @return the httpHostMatchType
     */
    public Integer getHttpHostMatchType() {
        return httpHostMatchType;
    }

    /**
     * @param httpHostMatchType the httpHostMatchType to set
     */
    public void setHttpHostMatchType(Integer httpHostMatchType) {
        this.httpHostMatchType = httpHostMatchType;
    }

    /**
     * @return the httpHostType
     */
    public Integer getHttpHostType() {
        return httpHostType;
    }

    /**
     * @param httpHostType the httpHostType to set
     */
    public void setHttpHostType(Integer httpHostType) {
        this.httpHostType = httpHostType;
    }

    /**
     * @return the tcpTypeServiceList
     */
    public List<LangPair> getTcpTypeServiceList() {
        return tcpTypeServiceList;
    }

    /**
     * @param tcpTypeServiceList the tcpTypeServiceList to set
     */
    public void setTcpTypeServiceList(List<LangPair> tcpTypeServiceList) {
        this.tcpTypeServiceList = tcpTypeServiceList;
    }

    /**
     * @return the tcpTypeList
     */
    public List<LangPair> getTcpTypeList() {
        return tcpTypeList;
    }

    /**
     * @param tcpTypeList the tcpTypeList to set
     */
    public void setTcpTypeList(List<LangPair> tcpTypeList) {
        this.tcpTypeList = tcpTypeList;
    }

    /**
     * @return the zoneIp
     */
    public String getZoneIp() {
        return zoneIp;
    }

    /**
     * @param zoneIp the zoneIp to set
     */
    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    /**
     * @return the dnsRequestTTLModeList
     */
    public List<RadioGroupVO> getDnsRequestTTLModeList() {
        return dnsRequestTTLModeList;
    }

    /**
     * @param dnsRequestTTLModeList the dnsRequestTTLModeList to set
     */
    public void setDnsRequestTTLModeList(List<RadioGroupVO> dnsRequestTTLModeList) {
        this.dnsRequestTTLModeList = dnsRequestTTLModeList;
    }

    /**
     * @return the dnsRequestTtlAlertRate
     */
    public String getDnsRequestTtlAlertRate() {
        return dnsRequestTtlAlertRate;
    }

    /**
     * @param dnsRequestTtlAlertRate the dnsRequestTtlAlertRate to set
     */
    public void setDnsRequestTtlAlertRate(String dnsRequestTtlAlertRate) {
        this.dnsRequestTtlAlertRate = dnsRequestTtlAlertRate;
    }

    /**
     * @return the dnsReplyTtlAlertRate
     */
    public String getDnsReplyTtlAlertRate() {
        return dnsReplyTtlAlertRate;
    }

    /**
     * @param dnsReplyTtlAlertRate the dnsReplyTtlAlertRate to set
     */
    public void setDnsReplyTtlAlertRate(String dnsReplyTtlAlertRate) {
        this.dnsReplyTtlAlertRate = dnsReplyTtlAlertRate;
    }

    /**
     * @return the dnsRequsetTtlCheckModeValue
     */
    public Integer getDnsRequsetTtlCheckModeValue() {
        return dnsRequsetTtlCheckModeValue;
    }

    /**
     * @param dnsRequsetTtlCheckModeValue the dnsRequsetTtlCheckModeValue to set
     */
    public void setDnsRequsetTtlCheckModeValue(Integer dnsRequsetTtlCheckModeValue) {
        this.dnsRequsetTtlCheckModeValue = dnsRequsetTtlCheckModeValue;
    }

    /**
     * @return the dnsReplyTtlCheckModeValue
     */
    public Integer getDnsReplyTtlCheckModeValue() {
        return dnsReplyTtlCheckModeValue;
    }

    /**
     * @param dnsReplyTtlCheckModeValue the dnsReplyTtlCheckModeValue to set
     */
    public void setDnsReplyTtlCheckModeValue(Integer dnsReplyTtlCheckModeValue) {
        this.dnsReplyTtlCheckModeValue = dnsReplyTtlCheckModeValue;
    }

    /**
     * @return the servicePort
     */
    public String getServicePort() {
        return servicePort;
    }

    /**
     * @param servicePort the servicePort to set
     */
    public void setServicePort(String servicePort) {
        this.servicePort = servicePort;
    }

    /**
     * @return the httpHostNameTypeList
     */
    public List<RadioGroupVO> getHttpHostNameTypeList() {
        return httpHostNameTypeList;
    }

    /**
     * @param httpHostNameTypeList the httpHostNameTypeList to set
     */
    public void setHttpHostNameTypeList(List<RadioGroupVO> httpHostNameTypeList) {
        this.httpHostNameTypeList = httpHostNameTypeList;
    }

    /**
     * @return the serviceGroupList
     */
    public List<LangPair> getServiceGroupList() {
        return serviceGroupList;
    }

    /**
     * @param serviceGroupList the serviceGroupList to set
     */
    public void setServiceGroupList(List<LangPair> serviceGroupList) {
        this.serviceGroupList = serviceGroupList;
    }

    /**
     * @return the selectServiceGroup
     */
    public String getSelectServiceGroup() {
        return selectServiceGroup;
    }

    /**
     * @param selectServiceGroup the selectServiceGroup to set
     */
    public void setSelectServiceGroup(String selectServiceGroup) {
        this.selectServiceGroup = selectServiceGroup;
    }

    /**
     * @return the serviceGroupId
     */
    public String getServiceGroupId() {
        return serviceGroupId;
    }

    /**
     * @param serviceGroupId the serviceGroupId to set
     */
    public void setServiceGroupId(String serviceGroupId) {
        this.serviceGroupId = serviceGroupId;
    }

    /**
     * @return the sampleRateList
     */
    public List<LangPair> getSampleRateList() {
        return sampleRateList;
    }

    /**
     * @param sampleRateList the sampleRateList to set
     */
    public void setSampleRateList(List<LangPair> sampleRateList) {
        this.sampleRateList = sampleRateList;
    }

    /**
     * @return the portInfo
     */
    public String getPortInfo() {
        return portInfo;
    }

    /**
     * @param portInfo the portInfo to set
     */
    public void setPortInfo(String portInfo) {
        this.portInfo = portInfo;
    }

    /**
     * @return the ipInfo
     */
    public String getIpInfo() {
        return ipInfo;
    }

    /**
     * @param ipInfo the ipInfo to set
     */
    public void setIpInfo(String ipInfo) {
        this.ipInfo = ipInfo;
    }

    /**
     * @return the apointRequestDomainModeList
     */
    public List<RadioGroupVO> getApointRequestDomainModeList() {
        return apointRequestDomainModeList;
    }

    /**
     * @param apointRequestDomainModeList 定向和非定向域名模式
     */
    public void setApointRequestDomainModeList(List<RadioGroupVO> apointRequestDomainModeList) {
        this.apointRequestDomainModeList = apointRequestDomainModeList;
    }

    /**
     * @return the apointRequestDomainMode
     */
    public int getApointRequestDomainMode() {
        return apointRequestDomainMode;
    }

    /**
     * @param apointRequestDomainMode the apointRequestDomainMode to set
     */
    public void setApointRequestDomainMode(int apointRequestDomainMode) {
        this.apointRequestDomainMode = apointRequestDomainMode;
    }

    /**
     * @return the appointResponseDomainModeList
     */
    public List<RadioGroupVO> getAppointResponseDomainModeList() {
        return appointResponseDomainModeList;
    }

    /**
     * @param appointResponseDomainModeList the appointResponseDomainModeList to set
     */
    public void setAppointResponseDomainModeList(List<RadioGroupVO> appointResponseDomainModeList) {
        this.appointResponseDomainModeList = appointResponseDomainModeList;
    }

    /**
     * @return the appointResponseDomainMode
     */
    public int getAppointResponseDomainMode() {
        return appointResponseDomainMode;
    }

    /**
     * @param appointResponseDomainMode the appointResponseDomainMode to set
     */
    public void setAppointResponseDomainMode(int appointResponseDomainMode) {
        this.appointResponseDomainMode = appointResponseDomainMode;
    }

    /**
     * @return the requestMessageTTLModeList
     */
    public List<RadioGroupVO> getRequestMessageTTLModeList() {
        return requestMessageTTLModeList;
    }

    /**
     * @param requestMessageTTLModeList 请求TTL模式
     */
    public void setRequestMessageTTLModeList(List<RadioGroupVO> requestMessageTTLModeList) {
        this.requestMessageTTLModeList = requestMessageTTLModeList;
    }

    /**
     * @return the requestMessageTTLvalue
     */
    public int getRequestMessageTTLvalue() {
        return requestMessageTTLvalue;
    }

    /**
     * @param requestMessageTTLvalue the requestMessageTTLvalue to set
     */
    public void setRequestMessageTTLvalue(int requestMessageTTLvalue) {
        this.requestMessageTTLvalue = requestMessageTTLvalue;
    }

    /**
     * @return the requestMessageRangeTTLArray
     */
    public String[] getRequestMessageRangeTTLArray() {
        if (null != requestMessageRangeTTLArray) {
            return requestMessageRangeTTLArray.clone();
        } else {
            return new String[0];
        }
    }

    /**
     * @param requestMessageRangeTTLArray the requestMessageRangeTTLArray to set
     */
    public void setRequestMessageRangeTTLArray(String[] requestMessageRangeTTLArray) {
        if (null != requestMessageRangeTTLArray) {
            this.requestMessageRangeTTLArray = requestMessageRangeTTLArray.clone();
        } else {
            this.requestMessageRangeTTLArray = null;
        }
    }

    /**
     * @return the requestMessageRangeTTLList
     */
    public List<TtlRangeNumber> getRequestMessageRangeTTLList() {
        return requestMessageRangeTTLList;
    }

    /**
     * @param requestMessageRangeTTLList 请求TTL值长度
     */
    public void setRequestMessageRangeTTLList(List<TtlRangeNumber> requestMessageRangeTTLList) {
        this.requestMessageRangeTTLList = requestMessageRangeTTLList;
    }

    /**
     * @return the replyMessageTTLModeList
     */
    public List<RadioGroupVO> getReplyMessageTTLModeList() {
        return replyMessageTTLModeList;
    }

    /**
     * @param replyMessageTTLModeList the replyMessageTTLModeList to set
     */
    public void setReplyMessageTTLModeList(List<RadioGroupVO> replyMessageTTLModeList) {
        this.replyMessageTTLModeList = replyMessageTTLModeList;
    }

    /**
     * @return the replyMessageTTLvalue
     */
    public int getReplyMessageTTLvalue() {
        return replyMessageTTLvalue;
    }

    /**
     * @param replyMessageTTLvalue the replyMessageTTLvalue to set
     */
    public void setReplyMessageTTLvalue(int replyMessageTTLvalue) {
        this.replyMessageTTLvalue = replyMessageTTLvalue;
    }

    /**
     * @return the replyMessageRangeTTLList
     */
    public List<TtlRangeNumber> getReplyMessageRangeTTLList() {
        return replyMessageRangeTTLList;
    }

    /**
     * @param replyMessageRangeTTLList 应答TTL值长度
     */
    public void setReplyMessageRangeTTLList(List<TtlRangeNumber> replyMessageRangeTTLList) {
        this.replyMessageRangeTTLList = replyMessageRangeTTLList;
    }

    /**
     * @return the replyMessageRangeTTLArray
     */
    public String[] getReplyMessageRangeTTLArray() {
        if (null != replyMessageRangeTTLArray) {
            return replyMessageRangeTTLArray.clone();
        } else {
            return new String[0];
        }
    }

    /**
     * @param replyMessageRangeTTLArray the replyMessageRangeTTLArray to set
     */
    public void setReplyMessageRangeTTLArray(String[] replyMessageRangeTTLArray) {
        if (null != replyMessageRangeTTLArray) {
            this.replyMessageRangeTTLArray = replyMessageRangeTTLArray.clone();
        } else {
            this.replyMessageRangeTTLArray = null;
        }
    }

    /**
     * @return the requestTtlAlertRateValue
     */
    public int getRequestTtlAlertRateValue() {
        return requestTtlAlertRateValue;
    }

    /**
     * @param requestTtlAlertRateValue the requestTtlAlertRateValue to set
     */
    public void setRequestTtlAlertRateValue(int requestTtlAlertRateValue) {
        this.requestTtlAlertRateValue = requestTtlAlertRateValue;
    }

    /**
     * @return the replyTtlAlertRateValue
     */
    public int getReplyTtlAlertRateValue() {
        return replyTtlAlertRateValue;
    }

    /**
     * @param replyTtlAlertRateValue the replyTtlAlertRateValue to set
     */
    public void setReplyTtlAlertRateValue(int replyTtlAlertRateValue) {
        this.replyTtlAlertRateValue = replyTtlAlertRateValue;
    }

    /**
     * @return the zoneInfoForm
     */
    public ZoneInfoForm getZoneInfoForm() {
        return zoneInfoForm;
    }

    /**
     * @param zoneInfoForm the zoneInfoForm to set
     */
    public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
        this.zoneInfoForm = zoneInfoForm;
    }

    /**
     * @return the isScrollTab
     */
    public Boolean getIsScrollTab() {
        return isScrollTab;
    }

    /**
     * @param isScrollTab the isScrollTab to set
     */
    public void setIsScrollTab(Boolean isScrollTab) {
        this.isScrollTab = isScrollTab;
    }

    /**
     * @return the isE8000E
     */
    public Boolean getIsE8000E() {
        return isE8000E;
    }

    /**
     * @param isE8000E the isE8000E to set
     */
    public void setIsE8000E(Boolean isE8000E) {
        this.isE8000E = isE8000E;
    }

    public Boolean getIsNip() {
        return isNip;
    }

    public void setIsNip(Boolean isNip) {
        this.isNip = isNip;
    }

    /**
     * @return the isEditUserFinger
     */
    public Boolean getIsEditUserFinger() {
        return isEditUserFinger;
    }

    /**
     * @param isEditUserFinger the isEditUserFinger to set
     */
    public void setIsEditUserFinger(Boolean isEditUserFinger) {
        this.isEditUserFinger = isEditUserFinger;
    }

    /**
     * @return the dnsFloodServerDefendModeList
     */
    public List<RadioGroupVO> getDnsFloodServerDefendModeList() {
        return dnsFloodServerDefendModeList;
    }

    /**
     * @param dnsFloodServerDefendModeList dns地址服务攻击防护模式
     */
    public void setDnsFloodServerDefendModeList(List<RadioGroupVO> dnsFloodServerDefendModeList) {
        this.dnsFloodServerDefendModeList = dnsFloodServerDefendModeList;
    }

    /**
     * @return the isSupportService
     */
    public Boolean getIsSupportService() {
        return isSupportService;
    }

    /**
     * @param isSupportService the isSupportService to set
     */
    public void setIsSupportService(Boolean isSupportService) {
        this.isSupportService = isSupportService;
    }

    /**
     * @return the dnsFloodServerDefendMode
     */
    public int getDnsFloodServerDefendMode() {
        return dnsFloodServerDefendMode;
    }

    /**
     * @param dnsFloodServerDefendMode the dnsFloodServerDefendMode to set
     */
    public void setDnsFloodServerDefendMode(int dnsFloodServerDefendMode) {
        this.dnsFloodServerDefendMode = dnsFloodServerDefendMode;
    }

    /**
     * @return the dnsFloodSrcipOtherReqModeList
     */
    public List<RadioGroupVO> getDnsFloodSrcipOtherReqModeList() {
        return dnsFloodSrcipOtherReqModeList;
    }

    /**
     * @param dnsFloodSrcipOtherReqModeList 未知请求源IP
     */
    public void setDnsFloodSrcipOtherReqModeList(List<RadioGroupVO> dnsFloodSrcipOtherReqModeList) {
        this.dnsFloodSrcipOtherReqModeList = dnsFloodSrcipOtherReqModeList;
    }

    /**
     * @return the dnsFloodSrcipOtherRespModeList
     */
    public List<RadioGroupVO> getDnsFloodSrcipOtherRespModeList() {
        return dnsFloodSrcipOtherRespModeList;
    }

    /**
     * @param dnsFloodSrcipOtherRespModeList 未知响应源IP
     */
    public void setDnsFloodSrcipOtherRespModeList(List<RadioGroupVO> dnsFloodSrcipOtherRespModeList) {
        this.dnsFloodSrcipOtherRespModeList = dnsFloodSrcipOtherRespModeList;
    }

    /**
     * @return the otherLearnModeList
     */
    public List<RadioGroupVO> getOtherLearnModeList() {
        return otherLearnModeList;
    }

    /**
     * @param otherLearnModeList the otherLearnModeList to set
     */
    public void setOtherLearnModeList(List<RadioGroupVO> otherLearnModeList) {
        this.otherLearnModeList = otherLearnModeList;
    }

    /**
     * @return the otherLearnMode
     */
    public Integer getOtherLearnMode() {
        return otherLearnMode;
    }

    /**
     * @param otherLearnMode the otherLearnMode to set
     */
    public void setOtherLearnMode(Integer otherLearnMode) {
        this.otherLearnMode = otherLearnMode;
    }

    /**
     * @return the tcpratioLimitModeList
     */
    public List<RadioGroupVO> getTcpratioLimitModeList() {
        return tcpratioLimitModeList;
    }

    /**
     * @param tcpratioLimitModeList the tcpratioLimitModeList to set
     */
    public void setTcpratioLimitModeList(List<RadioGroupVO> tcpratioLimitModeList) {
        this.tcpratioLimitModeList = tcpratioLimitModeList;
    }

    /**
     * @return the tcpratioLimitMode
     */
    public Integer getTcpratioLimitMode() {
        return tcpratioLimitMode;
    }

    /**
     * @param tcpratioLimitMode the tcpratioLimitMode to set
     */
    public void setTcpratioLimitMode(Integer tcpratioLimitMode) {
        this.tcpratioLimitMode = tcpratioLimitMode;
    }

    /**
     * @return the afterAuthSynActionList
     */
    public List<RadioGroupVO> getAfterAuthSynActionList() {
        return afterAuthSynActionList;
    }

    /**
     * @param afterAuthSynActionList the afterAuthSynActionList to set
     */
    public void setAfterAuthSynActionList(List<RadioGroupVO> afterAuthSynActionList) {
        this.afterAuthSynActionList = afterAuthSynActionList;
    }

    /**
     * @return the afterAuthAckActionList
     */
    public List<RadioGroupVO> getAfterAuthAckActionList() {
        return afterAuthAckActionList;
    }

    /**
     * @param afterAuthAckActionList the afterAuthAckActionList to set
     */
    public void setAfterAuthAckActionList(List<RadioGroupVO> afterAuthAckActionList) {
        this.afterAuthAckActionList = afterAuthAckActionList;
    }

    /**
     * @return the afterAuthSynAction
     */
    public Integer getAfterAuthSynAction() {
        return afterAuthSynAction;
    }

    /**
     * @param afterAuthSynAction the afterAuthSynAction to set
     */
    public void setAfterAuthSynAction(Integer afterAuthSynAction) {
        this.afterAuthSynAction = afterAuthSynAction;
    }

    /**
     * @return the afterAuthAckAction
     */
    public Integer getAfterAuthAckAction() {
        return afterAuthAckAction;
    }

    /**
     * @param afterAuthAckAction the afterAuthAckAction to set
     */
    public void setAfterAuthAckAction(Integer afterAuthAckAction) {
        this.afterAuthAckAction = afterAuthAckAction;
    }

    /**
     * @return the destAckFloodMode
     */
    public Integer getDestAckFloodMode() {
        return destAckFloodMode;
    }

    /**
     * @param destAckFloodMode the destAckFloodMode to set
     */
    public void setDestAckFloodMode(Integer destAckFloodMode) {
        this.destAckFloodMode = destAckFloodMode;
    }

    /**
     * @return  the devicesAndGroups
     */
    public List<DeviceAndGroup> getDevicesAndGroups() {
        return devicesAndGroups;
    }

    /**
     * @param devicesAndGroups the devicesAndGroups to set
     */
    public void setDevicesAndGroups(List<DeviceAndGroup> devicesAndGroups) {
        this.devicesAndGroups = devicesAndGroups;
    }

    /**
     * @return  the devId
     */
    public Long getDevId() {
        return devId;
    }

    /**
     * @param devId the devId to set
     */
    public void setDevId(Long devId) {
        this.devId = devId;
    }

    /**
     * @return  the selDevIps
     */
    public String[] getSelDevIps() {
        if (null != selDevIps) {
            return selDevIps.clone();
        } else {
            return new String[0];
        }
    }

    /**
     * @param selDevIps the selDevIps to set
     */
    public void setSelDevIps(String[] selDevIps) {
        if (null != selDevIps) {
            this.selDevIps = selDevIps.clone();
        } else {
            this.selDevIps = null;
        }
    }

    /**
     * 初始化HTTP主机名采样比率列表（2^i:1，i 为 0 到 15），并按模板取当前采样比率，未配置时取第 7 项
     */
    private void initHttpHostSample() {
        // Builds a fresh list on every call, so calling this method again replaces any earlier
        // list rather than adding to it. The result always has exactly 16 entries, at indexes 0 to
        // 15.
        hostSampleRateList = new ArrayList<LangPair>();
        // Entry i gets the ratio text 2^i followed by ":1", and String.valueOf(i) as its second
        // argument. For example, i = 0 gives "1:1" and "0", i = 7 gives "128:1" and "7", and i =
        // 15 gives "32768:1" and "15". Math.pow returns exact doubles for these powers of two, so
        // the int cast loses nothing.
        for (int i = 0; i <= 15; i++) {
            hostSampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        // Each level of the chain is checked for null before the next is read. A missing template,
        // a missing study form or an unset value all fall through to the default branch instead of
        // throwing.
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
                && zoneTemplateForm.getTopNStudyForm().getHttpHostSimple() != null) {
            // The stored template value is used directly as a list index, not looked up by its
            // text. It must lie between 0 and 15, or get throws IndexOutOfBoundsException. Because
            // entry i was built with String.valueOf(i), index and stored value stay in step only
            // while the list is built in order from 0.
            this.httpHostSample = hostSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpHostSimple()).getLabel();
        } else {
            // With no template value set, index 7 is used, the entry built from 2^7 = 128 ("128:1"
            // in the loop above). Changing the loop's range or order would change which entry this
            // fixed index selects.
            this.httpHostSample = hostSampleRateList.get(7).getLabel();
        }

    }
}
