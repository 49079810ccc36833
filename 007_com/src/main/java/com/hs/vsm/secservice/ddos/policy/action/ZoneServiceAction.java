package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.zone.util.CheckImportXml;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.NfaCheckUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class ZoneServiceAction extends BaseAction {

    // 按默认分组名称排序
    static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>() {
        @Override
        public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
            return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
        }
    };

    private static final long serialVersionUID = 5423829017541255674L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    private static final int DEFAULT_ZONE_TYPE = 1;
    
    private static final String UNICOM_CONFIG_PATH = File.separator + "vsm_conf"  + File.separator + "policy" +  File.separator + "policy.xml";
    
    private static final String DIRECTION_OUTBOUN_DDOS = "0"; 
    
    private static final String DIRECTION_OUTBOUN_NFA = "1"; 

    Long oldDeviceId = null;
    
    List<RadioGroupVO> arrirmTypes;
    
    private List<LangPair> status; // 策略模板 ------ 启用状态
    
    private String webTitle; // 当前页面的标题
     
    private ZoneServiceForm zoneTemplateForm;

    private ZoneInfoForm zoneInfoForm;
    
    private Long serviceId; // 业务ID
    
    private boolean defaultZone;
    
    private String[] portList; // 端口列表
    
    private String portInfo; // 输入框端口信息
    
    private String servicePort;
    
    private boolean newPage; // 是否创建界面
    
    private String[] ipList; // IP列表
    
    private String ipInfo; // 输入框IP信息
    
    private List<LangPair> protocolTypeList; // 服务类型列表

    private List<LangPair> portTypeList; // 端口类型列表
    
    private String portTypeLable;
    
    private String portTypeValue;
    
    private String basicInfoPortType; // 基本页初始值
    
    private String protocolValue;
    
    private List<LangPair> deviceInfoList;
    
    private String[] selDevIps;
    
    private Long devId;
    
    private transient List<DeviceAndGroup> devicesAndGroups;
    
    private String selectDeviceId;
    
    private String selectDeviceName; // 选中设备的设备名称
    
    private String zoneIp;
    
    private List<LangPair> tcpTypeServiceList;
    
    private List<LangPair> tcpTypeList;
    
    // TCP防护 ---- syn_flood防护模式 RadioGroup
    private List<RadioGroupVO> synFloodDefendModeList;
    // TCP防护 ---- syn-ack-flood防护模式 RadioGroup
    private List<RadioGroupVO> ackFloodDefendModeList;
    // TCP防护 ---- tcp分片防护模式
    private List<RadioGroupVO> tcpFragFloodDefendModeList;
    // TCP防护 ---- tcp包比例检测模式
    private List<RadioGroupVO> tcpratioLimitModeList;
    
    private Integer tcpratioLimitMode;
    
    // DNS防护 ---- DNS Flood防护模式RadioGroup
    private List<RadioGroupVO> dnsFloodDefendModeList;
    
    private List<RadioGroupVO> dnsFloodServerDefendModeList;

    private List<RadioGroupVO> dnsFloodSrcipOtherReqModeList;
    
    private List<RadioGroupVO> dnsFloodSrcipOtherRespModeList;
    
    private List<RadioGroupVO> sipSrcOtherLimitModeList;
    
    //HTTP URI匹配模式
    private List<RadioGroupVO> httpURIMatchModeList;
    
    // HTTP防护 ---- http防护模式
    private List<RadioGroupVO> httpFloodDefendModeList;
    
    // HTTP防护 ---- 防护模式
    private List<RadioGroupVO> httpSrcModeList;
    
    // HTTPS防护 ---- 防护模式
    private List<RadioGroupVO> httpsSrcModeList;
    
    // Other 防护 ---- 学习模式
    private List<RadioGroupVO> otherLearnModeList;
    
    private List<RadioGroupVO> httpHostMatchTypeList;
    private List<RadioGroupVO> httpHostTypeList;
    private List<RadioGroupVO> afterAuthSynActionList;
    private List<RadioGroupVO> afterAuthAckActionList;
    
    private List<RadioGroupVO> httpHostNameTypeList;
    
    private Map<Integer, String> dnsStatisticItem;
    
    private Integer httpHostMatchType;
    
    private Integer httpHostType;
    
    //DNS防护---TTL检测
    private Integer dnsRequsetTtlCheckModeValue;
    
    private Integer dnsReplyTtlCheckModeValue;
    
    //端口数限制
    private Integer portListLimit;
    
    //IP数限制
    private Integer ipListLimit;
    
    private Long zoneId;
    
    private Integer synfloodMode;
    
    private Integer ackfloodMode;
    
    private Integer destAckFloodMode;
    
    //tcp分片防护模式
    private Integer tcpFragfloodMode;
    
    private Integer sipSrcOtherLimitMode;

    private Integer afterAuthSynAction;
    
    private Integer afterAuthAckAction;
    
    private Integer udpPacketLengthLearn;
    
    private Integer udpLearnMode;
    
    private Integer otherLearnMode;
    
    
    private Integer dnsDefendMode;
    
    private Integer httpDefendMode;
    
    private Integer httpURIMatchMode;
    
    private Integer fixHttpURIMatchMode;
    
    private Integer httpSrcMode;
    
    private Integer httpsSrcMode;
    
    private String[] httpUrlArray;
    
    private Integer[] httpUrlMatchModeArray;
    
    private String[] dnsDomainArray;
    
    private String[] dnsDomainCacheArray;
    
    private String[] dnsUserFingerArray;
    
    private String[] dnsStatisticArray;
    
    private List<RadioGroupVO> slowConnectionDetectDefendModeList;//慢速应用防护模式 
    
    private Integer slowDefendMode;
    
    //tcp协议悬挂子分页
    private boolean tcpCutDisplay;
    //tcp子业务分页
    private boolean tcpDefendDisplay;
    
    private boolean tcpLimitDisplay;
    //udp协议是否显示
    private boolean udpCutDisplay;
    //udp子业务是否显示
    private boolean udpDefendDisplay;
    //udp频率限制是否显示
    private boolean udpLimitDisplay;
    //icmp协议是否显示
    private boolean icmpCutDisplay;
    //icmp子业务是否显示
    private boolean icmpDefendDisplay;
    //icmp频率限制是否显示
    private boolean icmpLimitDisplay;
    //http协议是否显示
    private boolean httpCutDisplay;
    //http子业务是否显示
    private boolean httpDefendDisplay;
    //http频率限制是否显示
    private boolean httpLimitDisplay;
    
    private boolean httpsCutDisplay;
    
    private boolean httpsDefendDisplay;
    
    private boolean httpsLimitDisplay;
    //dns是否显示
    private boolean dnsCutDisplay;
    //dns子业务是否显示
    private boolean dnsDefendDisplay;
    //dns频率限制是否显示
    private boolean dnsLimitDisplay;
    
    private boolean sipCutDisplay;
    
    private boolean sipDefendDisplay;
    //sip频率限制是否显示
    private boolean sipLimitDisplay;
    
    private boolean otherCutDisplay;
    
    private boolean otherDefendDisplay;
    //other频率限制是否显示
    private boolean otherLimitDisplay;
    
    private boolean carDefenceDisplay;
    
    //控制各标签页是否显示
    private Map<String, Boolean> tabDisplay;
    
    private String[] sipSrcIpLimitArray;
    
    private String[] dnsAppointRespDomainArray;
    
    private String[] dnsDomainRequestArray;
    
    
    private String[] sourceIpResponseArray;
    
    private String[] sourceIpRequestArray;
    
    
    private String[] dnsRequestStaticFingerArray;
    
    private String[] dnsResponseStaticFingerArray;
    
    private String[] requestMessageRangeTTLArray;
    
    private String[] replyMessageRangeTTLArray;
    
    //是否有重复的应用分类
    private Boolean appTypeEnable;
    
    //是否有重复的应用子类型
    private Boolean appSubTypeEnable;
    //是否有重复的域名
    private Boolean dnsStatisticEnable;

    private Integer fingetconut;
    
    private List<RadioGroupVO> dnsRequestTTLModeList;
    private Long templateId;
    
    private String dnsRequestTtlAlertRate;
    
    private String dnsReplyTtlAlertRate;
    
    private List<LangPair> serviceGroupList;
    
    private String serviceGroupId;
    //选择服务标签
    private String selectServiceGroup;
    
    //流量的学习采样比
    private String sampleRate;

    private List<LangPair> sampleRateList;

    //HTTP学习采样比
    private String httpHostSample;

    private List<LangPair> hostSampleRateList;

    private String httpUriSample;

    private List<LangPair> uriSampleRateList;

    private String srcIpSampleRate;

    private List<LangPair> srcIpSampleRateList;

    private String dnsQueryDomainSample;

    private List<LangPair> dnsQueryDomainSampleRateList;

    private String dnsQuerySrcIpSample;

    private List<LangPair> dnsQuerySrcIpSimpleRateList;

    private String dnsReqSrcIpSample;

    private List<LangPair> dnsReqSrcIpRateList;

    private String httpsSample;

    private List<LangPair> httpsSimpleRateList;

    private String sipSrcIpSample;

    private List<LangPair> sipSrcIpSimpleRateList;

    private String sipCallerSample;

    private List<LangPair> sipCallerSimpleRateList;

    private String sipCalleeSample;

    private List<LangPair> sipCalleeSimpleRateList;

    private String tcpNewConnSample;

    private List<LangPair> tcpNewConnSimpleRateList;
    
    //请求报文(DNS查询请求)指定域名
    private List<RadioGroupVO> apointRequestDomainModeList;
    private int apointRequestDomainMode;
    //回应报文指定返回域名
    private List<RadioGroupVO> appointResponseDomainModeList;
    private int appointResponseDomainMode;
    
    //请求报文TTL值
    private List<RadioGroupVO> requestMessageTTLModeList;
    private int requestMessageTTLvalue;
    private List<TtlRangeNumber> requestMessageRangeTTLList;
    
    //回应报文TTL值
    private List<RadioGroupVO> replyMessageTTLModeList;
    private int replyMessageTTLvalue;
    private List<TtlRangeNumber> replyMessageRangeTTLList;
    // 请求报文TTL异常值比例
    private int requestTtlAlertRateValue;
    // 回应报文TTL异常值比例
    private int replyTtlAlertRateValue;
    
    private Boolean isScrollTab;//是否显示search标签
    
    private String matchType;//选择的筛选条件
    
    private String serviceZoneId;//筛选页面传递的zoneId
    
    private String serviceDeviceId;//筛选页面传递的deviceId
    
    //是否E8000E设备
    private Boolean isE8000E;
    
    // is already edited userfing manually or not.
    private Boolean isEditUserFinger = false;
    
    // is NIP
    private Boolean isNip;
    
    
    // is NFA series devices.
    private Boolean isNfa;
    
    private Boolean isSupportService;
    
    private Boolean isNewHttpVersion = false;
    
    private int dnsFloodServerDefendMode;
    
    private Long[] deleteServiceIds;
    private String[] deleteServiceNames;
    
    private Integer portType;
    /**
     * 查看/创建/编辑 页面切换标识
     */
    private String strViewPage;
    
    /**
     * 用";"拼接数组中的非空项
     * @param array
     * @return
     */
    private String getComposeStr(String[] array){
        StringBuffer buffer = new StringBuffer();
        for(int i =0; i<array.length; i++){
            if(!StringUtils.isEmpty(array[i])){
                if(buffer.length() == 0){
                    buffer.append(array[i]);
                }else{
                    buffer.append(";"+array[i]);
                }
            }
        }
        return buffer.toString();
    }
    
    /**
     * 保存业务
     */
    public void saveZoneService(){
        logger.info("saveZoneService is execute");
        IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
        
        if( null == zoneTemplateForm){
            logger.error("zoneTemplateForm is null!");
            this.responseResult("error");
            return;
        }
        
        //校验业务名称空值和超长
        if(!checkServiceNameLength())
        {
            this.responseResult("error");
            this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, null, "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),false,null);
            return;
        }
        //校验用户对分区的权限
        if(null != zoneTemplateForm.getZoneId())
        {
            List<Long> zoneIds2Check = new ArrayList<Long>();
            zoneIds2Check.add(zoneTemplateForm.getZoneId());
            ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
        }
        
        // 编辑业务时业务须存在
        if(null != zoneTemplateForm.getPkid() && zoneTemplateForm.getPkid() != 0L){
            ZoneServiceForm existSerForm = rmiService.query(zoneTemplateForm.getPkid());
            if( null == existSerForm){
                this.responseResult("error");
                this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, null, "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),false,null);
                return;
            }
        }
        dealDefaultServiceNameAndType();
        
        String params[] = {"","",""};
        
        zoneTemplateForm.setPortList(getComposeStr(portList));
        //业务协议类型为默认业务时不检查端口
        if(zoneTemplateForm.getProtocol().equals("DEFAULT") || CheckImportXml.checkPort(zoneTemplateForm)){
            
            zoneTemplateForm.setServiceGroupId(null);
            if(null != httpUrlArray && httpUrlArray.length!=0){
                if(!checkZoneUri()){
                    this.responseResult("httpUriError");
                    return;
                }
            }
            this.initTabDisplay();
            fingetconut = 0;
            fillServiceInfo();
            
           
            boolean policyItemCheck = CheckImportXml.checkPolicyItem(zoneTemplateForm
                    , new ArrayList<>(), new ArrayList<>()
                    , params);
            if (!policyItemCheck) {
                this.responseResult("validateError");
                this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, null, "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),false,null);
                return;
            }
            
            //校验用户分区是否有权限
            if(null == ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId())){
                this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, null, "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),false,null);
                throw new LegoCheckedException(630111L);
            }
            
            setOptLog();
            rmiService.create(zoneTemplateForm);
            this.responseResult("success");
        }else{
            this.responseResult("validateError");
            this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, null, "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),false,null);
        }
    }
    
    //校验URI是否只含允许的字符
    private boolean checkZoneUri(){
        String regex = "^[\\w|\\-|\\.|~|!|\\$|&|\'|\\(|\\)|\\*|\\+|,|;|=|:|@|#|\\?|/|%]*$";   
        Pattern p = Pattern.compile(regex);
        
        for(String uri :httpUrlArray){
            if(!p.matcher(uri).matches()){
                return false;
            }
        }
        return true;
    }
    
    /**
     * 校验业务名称
     */
    private boolean checkServiceNameLength() {
        if (null == zoneTemplateForm.getServiceName() || zoneTemplateForm.getServiceName().trim().length() == 0) {
            return false;
        }
        int nameLength = zoneTemplateForm.getServiceName().trim().length();
        if (!"DEFAULT".equals(zoneTemplateForm.getProtocol())) {
            if (nameLength > 32  || nameLength < 4) {
                return false;
            }
        } else {
            //默认业务
            if (nameLength > 255) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * 保存nfa策略项
     */
    public void saveNfaPolicy() {
        // 检查NFA策略阈值合法性
        NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm.getNfaPolicyEditForm();
        NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
        // 校验用户对分区的权限
        List<Long> zoneIds2Check = new ArrayList<Long>();
        if (null != zoneTemplateForm.getZoneId()) {
            zoneIds2Check.add(zoneTemplateForm.getZoneId());
        }
        if (null != zoneTemplateForm.getPkid() && zoneTemplateForm.getPkid() != 0L) {
            ZoneServiceForm existSerForm = ZoneReferUtil.getZoneServiceService().query(zoneTemplateForm.getPkid());
            if (null != existSerForm && null != existSerForm.getZoneId()) {
                zoneIds2Check.add(existSerForm.getZoneId());
            }
        }
        if (!zoneIds2Check.isEmpty()) {
            ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
        }
        // 下发策略
        try {
            IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
            rmiService.create(zoneTemplateForm);
            responseResult("success");
        } catch (LegoCheckedException e) {
            logger.error("save nfa policy failed, " + e.getMessage());
            this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, null, null, zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(), false, e);
            throw e;
        }  catch (Exception e) {
            logger.error("save nfa policy failed, " + e.getMessage());
            this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, null, null, zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(), false, e);
           throw new LegoUncheckedException(e);
        }
        logger.info("save nfa policy succeed.");
        setOptLog();
    }
    
    /**
     * 保存出向策略
     */
    public void saveOutBoundPolicy(){
        try{
            IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
            ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
            if( null == zoneTemplateForm){
                this.responseResult("error");
                return;
            }
            
            //查询原有的ZONESERVICE对象
            ZoneServiceForm serviceForm = rmiService.queryByZoneServiceID(zoneTemplateForm.getPkid());
            if(licenseOutboundService.isSupportOutbound()){
                zoneTemplateForm.setDirection(2);
            }
            if(null == serviceForm){
                logger.error("can't find ZoneServiceForm by Pkid : " + zoneTemplateForm.getPkid());
                throw new LegoCheckedException(630110L);
            }
            
            //校验用户分区是否有权限
            List<Long> zoneIds2Check = new ArrayList<Long>();
            zoneIds2Check.add(serviceForm.getZoneId());
            ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
            
            zoneTemplateForm.setServiceGroupId(null);
            
            zoneTemplateForm.setZoneId(serviceForm.getZoneId());
            zoneTemplateForm.setServiceType(serviceForm.getServiceType());
            zoneTemplateForm.setProtocol(serviceForm.getProtocol());
            zoneTemplateForm.setServiceName(serviceForm.getServiceName());
            rmiService.create(zoneTemplateForm);
            setOptLog();
            this.responseResult("success");
        }catch(Exception e){
            logger.error("save outbound policy failed: "+e.getMessage());
            if (zoneTemplateForm.getPkid() == null){
               this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.createbussness", "lego.dic.module.ddosApp", false, null, null, zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),false,e);
            }else{
                this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, null, null, zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),true,e);
            }
            throw e;
        }
        
    }
    
    /**
     * 校验首包检测上下限：上限须在合法范围内且大于下限
     * @return
     */
    public boolean validateFirstPacketCheckLimit(){
        if(null == zoneTemplateForm){
            return false;
        }
        
        if(null == zoneTemplateForm.getTcpDefendPolicyForm()){
            return true;
        }
        
        String upperLimit = String.valueOf(zoneTemplateForm.getTcpDefendPolicyForm().getFirstPacketCheckUpperLimit());
        if(!CheckImportXml.isRange20(upperLimit)){
       	    return false;
        }
        
        if(zoneTemplateForm.getTcpDefendPolicyForm().getFirstPacketCheckUpperLimit() <= zoneTemplateForm.getTcpDefendPolicyForm().getFirstPacketCheckLowerLimit()){
            return false;
        }
        return true;
    }
    
    /**
     * 记录操作日志
     */
    private void setOptLog(){
        String zoneName = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId()).getZoneDesc();
        AticDevice fw = ZoneReferUtil.getFirewallService().getDeviceByMoid(zoneTemplateForm.getDeviceId());
        String deviceName = "";
        if(null == fw){
            logger.error("can't find device of deviceId : " + zoneTemplateForm.getDeviceId());
            deviceName = "error";
        }else{
            deviceName = fw.getName();
        }
        String destPort = "-";
        if(null != zoneTemplateForm.getPortList() && !"".equals(zoneTemplateForm.getPortList())){
            destPort = zoneTemplateForm.getPortList();
        }
        if(zoneTemplateForm.getPkid() == null){
            if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
                 this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.createbussness", "lego.dic.module.ddosApp", false, new String[]{zoneName, deviceName, zoneTemplateForm.getServiceName(), destPort}, "com.hs.vsm.secservice.ddos.policy.operation.detail.createbussness.default", zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),true,null);
            }else{
                 this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.createbussness", "lego.dic.module.ddosApp", false, new String[]{zoneName, deviceName, zoneTemplateForm.getProtocol(), zoneTemplateForm.getServiceName(), destPort}, "com.hs.vsm.secservice.ddos.policy.operation.detail.createbussness", zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),true,null);
            }
        }else{
            if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
                 this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, new String[]{zoneName, deviceName, zoneTemplateForm.getServiceName(), destPort}, "com.hs.vsm.secservice.ddos.policy.operation.detail.modifybussness.default", zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),true,null);
            }else{
                this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, new String[]{zoneName, deviceName, zoneTemplateForm.getProtocol(), zoneTemplateForm.getServiceName(), destPort}, "com.hs.vsm.secservice.ddos.policy.operation.detail.modifybussness", zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),true,null);
            }
        }
    }
}
