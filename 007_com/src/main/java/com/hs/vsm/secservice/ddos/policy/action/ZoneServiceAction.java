/*
 * Builds and saves the protection services of one zone in a DDoS policy, for the create, edit,
 * import, copy and delete pages, and keeps all page state in the fields of one action object. The
 * page actions (createZoneService, editZoneService, selectServiceType and their port-service and
 * outbound variants) load the service and its zone, check the user's rights and set the device
 * capability context through DevCapUtil. They then fill the option lists, default modes and panel
 * flags that the page reads back through getters. The save actions turn the flat request arrays
 * into nested sub-forms, run the checks and hand the ZoneServiceForm to the remote zone service,
 * while the validate* and check* methods range-check each protocol's thresholds. The protocol,
 * device id and tab set fixed early in an action feed every later capability lookup, so the order
 * of calls inside each action matters.
 */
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
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainCacheForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsRequestStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsResponseStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsStatisticItem;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipSrcIpLimitForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpRequestMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpResponseMessageForm;
import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.opensymphony.xwork2.ActionContext;
import java.util.HashMap;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.nfa.util.NfaPolicyUtil;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.hs.lego.core.sdk.util.IPUtil;
import com.huawei.atic.util.AticInstallUtil;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import javax.servlet.http.HttpServletRequest;
import org.apache.struts2.ServletActionContext;

/**
 * As in any Struts 2 action, request parameters reach this class through its public setters and
 * the page reads it through its getters. The array setters and getters copy their arrays, and the
 * array getters return an empty array instead of null, so a page never sees a shared or missing
 * array.
 */
public class ZoneServiceAction extends BaseAction {

    // 按默认分组名称排序
    static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>() {
        @Override
        public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
            // Orders devices by default group name in String natural order, which is
            // case-sensitive; initDevicesAndGroups applies this only to devices that have a defend
            // group and appends the ungrouped ones afterward.
            return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
        }
    };

    private static final long serialVersionUID = 5423829017541255674L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    private static final int DEFAULT_ZONE_TYPE = 1;
    
    /**
     * A path relative to the install directory; initIsNewVersion prefixes it with the install path
     * and a separator to find the XML properties file that holds the HTTP version flag.
     */
    private static final String UNICOM_CONFIG_PATH = File.separator + "vsm_conf"  + File.separator + "policy" +  File.separator + "policy.xml";
    
    private static final String DIRECTION_OUTBOUN_DDOS = "0"; 
    
    private static final String DIRECTION_OUTBOUN_NFA = "1"; 

    /**
     * Device id saved by importZoneTemplate before it rebuilds the form; while it is set,
     * initSelectedDevice picks this device instead of the first eligible one, so an import keeps
     * the device the user had chosen.
     */
    Long oldDeviceId = null;
    
    List<RadioGroupVO> arrirmTypes;
    
    private List<LangPair> status; // 策略模板 ------ 启用状态
    
    private String webTitle; // 当前页面的标题
     
    /**
     * The service being created or edited and the main shared state of the action; most init, fill
     * and check methods read or rewrite it, and many dereference it without a null check, so every
     * page action sets it first.
     */
    private ZoneServiceForm zoneTemplateForm;

    /**
     * Zone of the service, loaded by the page actions; importZoneTemplate and checkNfaParams read
     * its description and need it filled in beforehand.
     */
    private ZoneInfoForm zoneInfoForm;
    
    /**
     * Id of the stored service that the edit actions load; dealNfaServiceId also copies it into
     * the NFA edit form, and editZoneService, when called from importZoneTemplate, loads by this
     * field rather than by the form's pkid.
     */
    private Long serviceId; // 业务ID
    
    /**
     * True when the zone's type value equals 1; each page action recomputes it after looking up
     * the zone.
     */
    private boolean defaultZone;
    
    /**
     * Holds "a~b" range entries when initPortList splits the stored list on ';', or raw entries
     * when dealPortListAndIpList splits portInfo on ','; saveZoneService joins the non-empty
     * entries back with ';'.
     */
    private String[] portList; // 端口列表
    
    /**
     * Comma-separated port text from the input box; dealPortListAndIpList checks it against its
     * character pattern and splits it into portList, except for the Other protocol, which has no
     * ports.
     */
    private String portInfo; // 输入框端口信息
    
    private String servicePort;
    
    /**
     * When true, initServiceProtocol takes the protocol from protocolValue, the user's choice on a
     * new page, instead of the protocol already stored in the form.
     */
    private boolean newPage; // 是否创建界面
    
    /**
     * Filled by dealPortListAndIpList by splitting ipInfo on commas; validateIpList accepts an
     * empty array or a single blank entry.
     */
    private String[] ipList; // IP列表
    
    /**
     * Comma-separated IP text from the input box; validateIpInfo requires each part to be an IPv4
     * or IPv6 address.
     */
    private String ipInfo; // 输入框IP信息
    
    private List<LangPair> protocolTypeList; // 服务类型列表

    private List<LangPair> portTypeList; // 端口类型列表
    
    private String portTypeLable;
    
    private String portTypeValue;
    
    private String basicInfoPortType; // 基本页初始值
    
    private String protocolValue;
    
    /**
     * Device id and device name pairs offered on the page, rebuilt from scratch by
     * initDeviceInfoList or by its port-service variant on every page action.
     */
    private List<LangPair> deviceInfoList;
    
    /**
     * Target device IPs for copyDefaultService; validateSelDevIps requires at least one entry and
     * each entry to be an IPv4 or IPv6 address.
     */
    private String[] selDevIps;
    
    /**
     * Passed with zoneId to queryByZoneIdExpDevId when initDevicesAndGroups lists candidate
     * devices, and together with selDevIps to copyZoneSerivce.
     */
    private Long devId;
    
    /**
     * Transient, so the device list is not written if the action object is serialized;
     * initDevicesAndGroups rebuilds it for each copy dialog.
     */
    private transient List<DeviceAndGroup> devicesAndGroups;
    
    /**
     * Device id as text. isEnable and hasParasDiff fall back to it when the form carries no device
     * id, and Long.valueOf then throws NumberFormatException unless it holds a number.
     */
    private String selectDeviceId;
    
    /**
     * Display name of the chosen device; page actions reset it from the device lookup, and
     * createZoneService clears it when the device is not among the current user's devices.
     */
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
    
    /**
     * Maps a DNS record type code to its localized description for the six types built in
     * initDnsStatisticItem; codes not in the map yield a null description.
     */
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
    
    /**
     * Zone used by the create and copy actions; createZoneService copies it into the form, and
     * dealNfaServiceId writes it into the NFA edit form.
     */
    private Long zoneId;
    
    private Integer synfloodMode;
    
    private Integer ackfloodMode;
    
    private Integer destAckFloodMode;
    
    //tcp分片防护模式
    private Integer tcpFragfloodMode;
    
    /**
     * Limit mode for unknown SIP sources: the stored value, or SOURCE_OTHER_LIMIT_MODE_AUTO when
     * none is stored.
     */
    private Integer sipSrcOtherLimitMode;

    private Integer afterAuthSynAction;
    
    private Integer afterAuthAckAction;
    
    private Integer udpPacketLengthLearn;
    
    private Integer udpLearnMode;
    
    private Integer otherLearnMode;
    
    
    /**
     * Selected DNS flood defend mode: the stored value, or DNS_FLOOD_DEFENDMODE_PASSIVE when none
     * is stored.
     */
    private Integer dnsDefendMode;
    
    private Integer httpDefendMode;
    
    private Integer httpURIMatchMode;
    
    private Integer fixHttpURIMatchMode;
    
    private Integer httpSrcMode;
    
    private Integer httpsSrcMode;
    
    /**
     * URIs from the page; fillHttpUrlInfo reads httpUrlMatchModeArray at the same index, so the
     * mode array needs at least as many entries as the URIs used before the first empty one.
     */
    private String[] httpUrlArray;
    
    /**
     * Match mode for each URI in httpUrlArray by position; the choices built in
     * initHttpURIModeList are 0 and 1.
     */
    private Integer[] httpUrlMatchModeArray;
    
    /**
     * Entries of the form "domain:alertRate", parsed by initDnsDomainDefendForms up to the first
     * null or empty-domain entry.
     */
    private String[] dnsDomainArray;
    
    /**
     * Entries of the form "domain;ip;ttl", parsed by initDnsDomainCacheForms; the ttl part must
     * parse as a long.
     */
    private String[] dnsDomainCacheArray;
    
    private String[] dnsUserFingerArray;
    
    /**
     * Entries of the form "typeCode:name"; validateDnsStatisticArray restricts them to letters,
     * digits, '_' and ':', and initDnsStatisticItems parses the code as an int.
     */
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
    
    /**
     * Entries of the form "ip;alertRate" for the SIP source limit list; the ';' separator leaves
     * the colons of IPv6 addresses intact.
     */
    private String[] sipSrcIpLimitArray;
    
    /**
     * Bound from the page and copied by its accessors.
     */
    private String[] dnsAppointRespDomainArray;
    
    /**
     * Bound from the page and copied by its accessors.
     */
    private String[] dnsDomainRequestArray;
    
    
    /**
     * Entries "ip;alertRate" for the DNS response source list, read by initSourceIpResponseForms.
     */
    private String[] sourceIpResponseArray;
    
    /**
     * Entries "ip;alertRate" for the DNS request source list, read by initSourceIpRequestForms.
     */
    private String[] sourceIpRequestArray;
    
    
    /**
     * Entries "content:offset"; the content is the text before the first colon and the offset the
     * text after it, parsed as an int.
     */
    private String[] dnsRequestStaticFingerArray;
    
    /**
     * Same "content:offset" layout as the request fingers, read by
     * initDnsResponseStaticFingerForms.
     */
    private String[] dnsResponseStaticFingerArray;
    
    /**
     * Entries "low-high", joined with commas by initRequestMessageRangeTTLArray into the
     * alert-rate string saved when the TTL check mode is 2.
     */
    private String[] requestMessageRangeTTLArray;
    
    /**
     * Reply counterpart of requestMessageRangeTTLArray, joined by initReplyMessageRangeTTLArray.
     */
    private String[] replyMessageRangeTTLArray;
    
    //是否有重复的应用分类
    private Boolean appTypeEnable;
    
    //是否有重复的应用子类型
    private Boolean appSubTypeEnable;
    //是否有重复的域名
    private Boolean dnsStatisticEnable;

    /**
     * Reset to 0 by saveZoneService before the service info is filled.
     */
    private Integer fingetconut;
    
    private List<RadioGroupVO> dnsRequestTTLModeList;
    /**
     * Template to import; both import actions throw LegoCheckedException 630113 when it does not
     * resolve.
     */
    private Long templateId;
    
    private String dnsRequestTtlAlertRate;
    
    private String dnsReplyTtlAlertRate;
    
    private List<LangPair> serviceGroupList;
    
    /**
     * Bound from the page; saveZoneService and saveOutBoundPolicy clear the form's own service
     * group id before saving.
     */
    private String serviceGroupId;
    //选择服务标签
    private String selectServiceGroup;
    
    //流量的学习采样比
    private String sampleRate;

    /**
     * Sixteen entries, index i holding the text "2^i:1" and the value i; sampleRate holds the
     * label of the selected entry.
     */
    private List<LangPair> sampleRateList;

    //HTTP学习采样比
    private String httpHostSample;

    /**
     * Same sixteen-entry layout as sampleRateList, for the HTTP host sampling choice.
     */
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
    /**
     * initModeListValue always sets this and appointResponseDomainMode to 1, whatever the stored
     * form holds.
     */
    private int apointRequestDomainMode;
    //回应报文指定返回域名
    private List<RadioGroupVO> appointResponseDomainModeList;
    /**
     * Reset to 1 by initModeListValue together with apointRequestDomainMode.
     */
    private int appointResponseDomainMode;
    
    //请求报文TTL值
    private List<RadioGroupVO> requestMessageTTLModeList;
    /**
     * Copy of the stored DNS request TTL check mode, 1 when none is stored; mode 2 is the one
     * under which the save path stores a range list instead of a single rate.
     */
    private int requestMessageTTLvalue;
    /**
     * Built by initRequestMessageRangeTTLList or by the template variant from a string such as
     * "1-64,128-224"; it stays at its previous value, possibly null, when the mode is not 2.
     */
    private List<TtlRangeNumber> requestMessageRangeTTLList;
    
    //回应报文TTL值
    private List<RadioGroupVO> replyMessageTTLModeList;
    /**
     * Copy of the stored DNS reply TTL check mode, 1 when none is stored.
     */
    private int replyMessageTTLvalue;
    /**
     * Reply counterpart of requestMessageRangeTTLList, rebuilt only when the reply check mode is
     * 2.
     */
    private List<TtlRangeNumber> replyMessageRangeTTLList;
    // 请求报文TTL异常值比例
    private int requestTtlAlertRateValue;
    // 回应报文TTL异常值比例
    private int replyTtlAlertRateValue;
    
    /**
     * Whether the search tab is shown; the edit actions set it to true, importZoneOutboundTemplate
     * sets it to false, and the create and select actions compute it from language, capability,
     * zone type and protocol.
     */
    private Boolean isScrollTab;//是否显示search标签
    
    /**
     * Filter condition chosen on the filter page; only bound here.
     */
    private String matchType;//选择的筛选条件
    
    /**
     * Zone id text from the filter page; validateIdServiceZoneId reads the request parameter of
     * the same name instead of this field.
     */
    private String serviceZoneId;//筛选页面传递的zoneId
    
    /**
     * Device id text from the filter page; validateIdServiceDeviceId requires it to be empty or a
     * number of at least 1.
     */
    private String serviceDeviceId;//筛选页面传递的deviceId
    
    //是否E8000E设备
    private Boolean isE8000E;
    
    // is already edited userfing manually or not.
    private Boolean isEditUserFinger = false;
    
    // is NIP
    private Boolean isNip;
    
    
    // is NFA series devices.
    private Boolean isNfa;
    
    /**
     * Set from the withServiceViewCustomService capability on the create, edit and select pages.
     */
    private Boolean isSupportService;
    
    /**
     * Flag read from the XML properties file by initIsNewVersion; it stays false when the file
     * cannot be read.
     */
    private Boolean isNewHttpVersion = false;
    
    /**
     * Chosen defend mode for DNS authoritative-server protection. fillDnsInfo copies it into the
     * DNS form when the auth server is enabled, and dnsAuthServerValidate accepts only 2 or 3.
     */
    private int dnsFloodServerDefendMode;
    
    /**
     * Ids to delete, paired by index with deleteServiceNames in deleteZoneServices, so the names
     * array needs at least as many entries as the ids array.
     */
    private Long[] deleteServiceIds;
    /**
     * Names used as the batch operation target names, taken by the same index as deleteServiceIds.
     */
    private String[] deleteServiceNames;
    
    /**
     * Bound from the page; the port-service logic reads the form's own portType, not this field.
     */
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
        // Skips null and empty entries and adds the separator only between kept entries, e.g.
        // {"80~90", "", "100~200"} gives "80~90;100~200" and an all-empty array gives "". The
        // array itself must not be null.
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
        // Saves a new or edited service. The order is: form check, name check, zone rights,
        // existence of an edited service, default-name mapping, port check, URI check, filling the
        // sub-forms from the request arrays, the policy item check, the zone lookup, the operation
        // log and finally the remote create. Each failure answers with a result string, except the
        // zone lookup, which throws.
        logger.info("saveZoneService is execute");
        IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
        
        // A missing form is answered with "error" before anything else dereferences it.
        if( null == zoneTemplateForm){
            logger.error("zoneTemplateForm is null!");
            this.responseResult("error");
            return;
        }
        
        //校验业务名称空值和超长
        if(!checkServiceNameLength())
        {
            // A blank name, or a length outside the allowed range, fails here and is logged as a
            // failed modification.
            this.responseResult("error");
            this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, null, "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),false,null);
            return;
        }
        //校验用户对分区的权限
        if(null != zoneTemplateForm.getZoneId())
        {
            // Checks the user's rights on the submitted zone before any write; the check runs only
            // when the form carries a zone id.
            List<Long> zoneIds2Check = new ArrayList<Long>();
            zoneIds2Check.add(zoneTemplateForm.getZoneId());
            ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
        }
        
        // 编辑业务时业务须存在
        if(null != zoneTemplateForm.getPkid() && zoneTemplateForm.getPkid() != 0L){
            // An edit, marked by a non-null and non-zero pkid, needs the stored service to still
            // exist; a zero pkid is treated like a new service and skips this lookup.
            ZoneServiceForm existSerForm = rmiService.query(zoneTemplateForm.getPkid());
            if( null == existSerForm){
                this.responseResult("error");
                this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, null, "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),false,null);
                return;
            }
        }
        // Must come before the DEFAULT tests below: it maps the localized default-service label to
        // "DEFAULT" and sets the service type to 0 for DEFAULT and to 1 otherwise.
        dealDefaultServiceNameAndType();
        
        // Scratch array passed to CheckImportXml.checkPolicyItem together with two empty lists.
        String params[] = {"","",""};
        
        // Writes the joined port ranges into the form before CheckImportXml.checkPort reads them.
        zoneTemplateForm.setPortList(getComposeStr(portList));
        //业务协议类型为默认业务时不检查端口
        if(zoneTemplateForm.getProtocol().equals("DEFAULT") || CheckImportXml.checkPort(zoneTemplateForm)){
            
            // Reached for the DEFAULT protocol, whose ports are not checked, or when checkPort
            // accepts the ports; the service group id is dropped before saving.
            zoneTemplateForm.setServiceGroupId(null);
            // The URI character check runs only when URIs were sent and answers "httpUriError" on
            // the first URI with a character outside the allowed set.
            if(null != httpUrlArray && httpUrlArray.length!=0){
                if(!checkZoneUri()){
                    this.responseResult("httpUriError");
                    return;
                }
            }
            // initTabDisplay must run before fillServiceInfo, because fillServiceInfo chooses
            // which request arrays to parse from the tab keys it sets.
            this.initTabDisplay();
            fingetconut = 0;
            fillServiceInfo();
            
           
            // Whole-policy check from CheckImportXml; a failure answers "validateError" and is
            // logged as a failed modification.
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
                // A null zone lookup is treated as no access: the failure is logged and
                // LegoCheckedException 630111 is thrown, unlike the earlier failures, which answer
                // with a result string.
                this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, null, "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),false,null);
                throw new LegoCheckedException(630111L);
            }
            
            // The operation log is written before create, and setOptLog treats only a null pkid as
            // a creation.
            setOptLog();
            rmiService.create(zoneTemplateForm);
            this.responseResult("success");
        }else{
            // Reached when the protocol is not DEFAULT and the ports fail
            // CheckImportXml.checkPort.
            this.responseResult("validateError");
            this.systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", "lego.dic.module.ddosApp", false, null, "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", zoneTemplateForm.getServiceName(), SysoplogLevel.info.getValue(),false,null);
        }
    }
    
    //校验URI是否只含允许的字符
    private boolean checkZoneUri(){
        // The class allows word characters and the listed URI punctuation; a space or a quote mark
        // fails, and an empty entry passes because of the '*'. httpUrlArray must be non-null,
        // which the only caller ensures.
        String regex = "^[\\w|\\-|\\.|~|!|\\$|&|\'|\\(|\\)|\\*|\\+|,|;|=|:|@|#|\\?|/|%]*$";   
        Pattern p = Pattern.compile(regex);
        
        // Returns false on the first URI that does not match; later entries are not checked.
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
        // Blank or null names fail. Names are measured after trimming: a non-DEFAULT service needs
        // 4 to 32 characters, e.g. "web" fails and "web1" passes, while the DEFAULT service allows
        // up to 255.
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
        // NFA thresholds are checked first, and NfaCheckUtil signals a failure by throwing, so
        // nothing below runs on bad values.
        NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
        // 校验用户对分区的权限
        List<Long> zoneIds2Check = new ArrayList<Long>();
        // Rights are checked both on the submitted zone and on the zone of the stored service, so
        // moving a service needs rights on both zones.
        if (null != zoneTemplateForm.getZoneId()) {
            zoneIds2Check.add(zoneTemplateForm.getZoneId());
        }
        if (null != zoneTemplateForm.getPkid() && zoneTemplateForm.getPkid() != 0L) {
            ZoneServiceForm existSerForm = ZoneReferUtil.getZoneServiceService().query(zoneTemplateForm.getPkid());
            if (null != existSerForm && null != existSerForm.getZoneId()) {
                zoneIds2Check.add(existSerForm.getZoneId());
            }
        }
        // With no zone id in the form and no stored service, no rights check is made.
        if (!zoneIds2Check.isEmpty()) {
            ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
        }
        // 下发策略
        try {
            // The remote create is the only step inside the try; checked Lego exceptions are
            // rethrown as they are, and any other exception is wrapped in LegoUncheckedException,
            // with a failed-modification log in both cases.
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
        // Reached only after a successful create, so the success operation log is written after
        // the save, unlike in saveZoneService.
        logger.info("save nfa policy succeed.");
        setOptLog();
    }
    
    /**
     * 保存出向策略
     */
    public void saveOutBoundPolicy(){
        // Saves the outbound part of an existing service. Identity fields come from the stored
        // service, and the submitted form supplies only the policy values.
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
            // An unknown pkid throws LegoCheckedException 630110, which the catch below logs and
            // rethrows.
            if(null == serviceForm){
                logger.error("can't find ZoneServiceForm by Pkid : " + zoneTemplateForm.getPkid());
                throw new LegoCheckedException(630110L);
            }
            
            //校验用户分区是否有权限
            List<Long> zoneIds2Check = new ArrayList<Long>();
            // Rights are checked on the zone of the stored service, not on any zone id sent by the
            // client.
            zoneIds2Check.add(serviceForm.getZoneId());
            ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
            
            zoneTemplateForm.setServiceGroupId(null);
            
            // Overwrites the submitted zone, service type, protocol and name with the stored
            // values before create.
            zoneTemplateForm.setZoneId(serviceForm.getZoneId());
            zoneTemplateForm.setServiceType(serviceForm.getServiceType());
            zoneTemplateForm.setProtocol(serviceForm.getProtocol());
            zoneTemplateForm.setServiceName(serviceForm.getServiceName());
            rmiService.create(zoneTemplateForm);
            setOptLog();
            this.responseResult("success");
        }catch(Exception e){
            // Every failure is logged, as a create when pkid is null and otherwise as a
            // modification, and then rethrown unchanged.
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
        // A missing form fails; a missing TCP form or a missing upper limit passes. Otherwise the
        // upper limit must pass CheckImportXml.isRange20 and be strictly greater than the lower
        // limit, e.g. 5 over 5 fails.
        if(null == zoneTemplateForm){
            return false;
        }
        
        if(null == zoneTemplateForm.getTcpDefendPolicyForm()
                || null == zoneTemplateForm.getTcpDefendPolicyForm().getFirstPacketCheckUpperLimit()){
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
        // Expects the zone lookup to succeed. An unknown device is logged and written as the name
        // "error", and an empty port list as "-".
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
        // Four log variants: create or modify, chosen by whether pkid is null, and DEFAULT or not.
        // The DEFAULT variants leave the protocol out of the detail parameters.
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
	
	/**
	 * After setting up the business, need to deal with the display of the default service
	 */
	private void dealDefaultServiceNameAndType(){
		// With no protocol the method returns early and leaves the service type unchanged.
		if(zoneTemplateForm.getProtocol() == null)
			return;
		
		//The localized default service name maps to the internal DEFAULT protocol
		if(zoneTemplateForm.getProtocol().equals(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service"))){
			// A protocol equal to the localized default-service label is stored as "DEFAULT", and
			// the service type then becomes 0 below.
			zoneTemplateForm.setProtocol("DEFAULT");
		}
		
		if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
			zoneTemplateForm.setServiceType(0);
		}else{
			zoneTemplateForm.setServiceType(1);
		}
	}

	
	private void fillServiceInfo(){
		// Parses only the arrays whose tab is shown for the protocol; fillHttpUrlInfo and
		// fillDnsInfo further require HTTP or DNS, or DEFAULT, as the protocol.
		if(tabDisplay.containsKey("httpTab"))
			fillHttpUrlInfo();
		
		// The DNS arrays are parsed only when dnsTab is among the tab keys.
		if(tabDisplay.containsKey("dnsTab"))
			fillDnsInfo();
		
		// The SIP limit list is parsed only when sipTab is listed, and it then needs the SIP
		// sub-form to be present.
		if(tabDisplay.containsKey("sipTab"))
			fillSipInfo();
	}

	
	private void fillSipInfo(){
		// Replaces the SIP limit list with the parsed entries; the SIP sub-form must exist.
		List<SipSrcIpLimitForm> sourceIpRequestForms=initSipSrcIpLimitArray();
		zoneTemplateForm.getSipDefendPolicyForm().setSipSrcLimitForms(sourceIpRequestForms);
	}

	
	/**
	 * Deal ports after setting the business
	 */
	private void dealPort(){
		// HTTPS always uses port 443 and overwrites whatever list the form held; other protocols
		// keep their list.
		if("HTTPS".equals(zoneTemplateForm.getProtocol()))
			zoneTemplateForm.setPortList("443");
	}

	
	private List<DnsDomainCacheForm> initDnsDomainCacheForms(){
		List<DnsDomainCacheForm> dnsDomainCacheForms=new ArrayList<DnsDomainCacheForm>();
		if(null!=dnsDomainCacheArray){
			for(int i=0;i<dnsDomainCacheArray.length;i++){
				DnsDomainCacheForm recForm=new DnsDomainCacheForm();
				// An entry with fewer than three parts throws ArrayIndexOutOfBoundsException, and
				// a non-numeric TTL throws NumberFormatException.
				if(null!=dnsDomainCacheArray[i]&&!"".equals(dnsDomainCacheArray[i].split(";")[0])){
					recForm.setDomain(dnsDomainCacheArray[i].split(";")[0]);
					recForm.setIpAddress(dnsDomainCacheArray[i].split(";")[1]);
					recForm.setDnsCacheTtl(Long.valueOf(dnsDomainCacheArray[i].split(";")[2]));
				}else{
					break;
				}
				dnsDomainCacheForms.add(recForm);
			}
		}
		return dnsDomainCacheForms;
	}

	
	private List<DnsDomainDefendForm> initDnsDomainDefendForms(){
		// Parses "domain:alertRate" entries, e.g. "x.com:500" gives domain x.com with rate 500,
		// stopping at the first null or empty-domain entry.
		List<DnsDomainDefendForm> dnsDomainDefendForms=new ArrayList<DnsDomainDefendForm>();
		if(null!=dnsDomainArray){
			for(int i=0;i<dnsDomainArray.length;i++){
				if(null!=dnsDomainArray[i]&&!"".equals(dnsDomainArray[i].split(":")[0])){
					DnsDomainDefendForm recForm=new DnsDomainDefendForm();
					recForm.setDomain(dnsDomainArray[i].split(":")[0]);
					recForm.setAlertRate(Integer.parseInt(dnsDomainArray[i].split(":")[1]));
					dnsDomainDefendForms.add(recForm);
				}else{
					break;
				}
			}
		}
		return dnsDomainDefendForms;
	}

	
	private List<DnsStatisticItem> initDnsStatisticItems(){
		// Parses "typeCode:name" entries, e.g. "24:SIG" gives code 24 and name SIG; each item is
		// linked to the DNS form id, so the DNS sub-form must exist.
		List<DnsStatisticItem> dnsStatisticItems = new ArrayList<DnsStatisticItem>();
		if(null!=dnsStatisticArray){
			for(int i=0;i<dnsStatisticArray.length;i++){
				if(null!=dnsStatisticArray[i]&&!"".equals(dnsStatisticArray[i].split(":")[0])){
					DnsStatisticItem item = new DnsStatisticItem();
					item.setStasticTypeCode(Integer.parseInt(dnsStatisticArray[i].split(":")[0]));
					item.setDnsItemName(dnsStatisticArray[i].split(":")[1]);
					// The DNS form id may be null for a new service, in which case the items carry
					// a null DNS flood id.
					item.setDnsFloodId(zoneTemplateForm.getDnsDefendPolicyForm().getId());
					dnsStatisticItems.add(item);
				}else{
					break;
				}
			}
		}
		return dnsStatisticItems;
	}

	
	private List<SourceIpResponseMessageForm> initSourceIpResponseForms(){
		// Parses "ip;alertRate" entries up to the first null or empty-IP entry; a missing rate
		// part throws ArrayIndexOutOfBoundsException.
		List<SourceIpResponseMessageForm> sourceIpResponseForms=new ArrayList<SourceIpResponseMessageForm>();
		SourceIpResponseMessageForm sourceIpResposneForm=null;
		if(null!=sourceIpResponseArray){
			for(int i=0;i<sourceIpResponseArray.length;i++){
				if(null!=sourceIpResponseArray[i] && !"".equals(sourceIpResponseArray[i].split(";")[0])){
					sourceIpResposneForm=new SourceIpResponseMessageForm();
					sourceIpResposneForm.setSourceIp(sourceIpResponseArray[i].split(";")[0]);
					sourceIpResposneForm.setAlertRate(Integer.parseInt(sourceIpResponseArray[i].split(";")[1]));
					sourceIpResponseForms.add(sourceIpResposneForm);
				}else{
					break;
				}
				
			}
		}
		return sourceIpResponseForms;
	}

	
	private List<SourceIpRequestMessageForm> initSourceIpRequestForms(){
		// Same "ip;alertRate" parsing as the response list, for the request direction.
		List<SourceIpRequestMessageForm> sourceIpRequestForms=new ArrayList<SourceIpRequestMessageForm>();
		SourceIpRequestMessageForm sourceIpRequestForm=null;
		if(null!=sourceIpRequestArray){
			for(int i=0;i<sourceIpRequestArray.length;i++){
				if(null!=sourceIpRequestArray[i]&&!"".equals(sourceIpRequestArray[i].split(";")[0])){
					sourceIpRequestForm=new SourceIpRequestMessageForm();
					sourceIpRequestForm.setSourceIp(sourceIpRequestArray[i].split(";")[0]);
					sourceIpRequestForm.setAlertRate(Integer.parseInt(sourceIpRequestArray[i].split(";")[1]));
					sourceIpRequestForms.add(sourceIpRequestForm);
				}else{
					break;
				}
			}
		}
		return sourceIpRequestForms;
	}

	
	private List<SipSrcIpLimitForm> initSipSrcIpLimitArray(){
		// Same "ip;alertRate" parsing, producing the SIP source limit entries.
		List<SipSrcIpLimitForm> sipSrcIpLimitForms=new ArrayList<SipSrcIpLimitForm>();
		SipSrcIpLimitForm sipSrcIpLimitForm=null;
		if(null!=sipSrcIpLimitArray){
			for(int i=0;i<sipSrcIpLimitArray.length;i++){
				if(null!=sipSrcIpLimitArray[i]&&!"".equals(sipSrcIpLimitArray[i].split(";")[0])){
					sipSrcIpLimitForm=new SipSrcIpLimitForm();
					sipSrcIpLimitForm.setSourceIp(sipSrcIpLimitArray[i].split(";")[0]);
					sipSrcIpLimitForm.setAlertRate(Integer.parseInt(sipSrcIpLimitArray[i].split(";")[1]));
					sipSrcIpLimitForms.add(sipSrcIpLimitForm);
				}else{
					break;
				}
			}
		}
		return sipSrcIpLimitForms;
	}

	
	private List<DnsRequestStaticFingerForm> initDnsRequestStaticFingerForms(){
		// Parses "content:offset" entries, e.g. "abc:12" gives content abc at offset 12, up to the
		// first null or empty-content entry.
		List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms=new ArrayList<DnsRequestStaticFingerForm>();
		DnsRequestStaticFingerForm dnsRequestStaticFingerForm =null;
		if(null!=dnsRequestStaticFingerArray){
			for(int i=0;i<dnsRequestStaticFingerArray.length;i++){
				if(null!=dnsRequestStaticFingerArray[i] && !"".equals(dnsRequestStaticFingerArray[i].split(":")[0])){
					dnsRequestStaticFingerForm=new DnsRequestStaticFingerForm();
					dnsRequestStaticFingerForm.setContent(dnsRequestStaticFingerArray[i].split(":")[0]);
					dnsRequestStaticFingerForm.setOffset(Integer.parseInt(dnsRequestStaticFingerArray[i].split(":")[1]));
					dnsRequestStaticFingerForms.add(dnsRequestStaticFingerForm);
				}else{
					break;
				}
			}
		}
		return dnsRequestStaticFingerForms;
	}

	
	private List<DnsResponseStaticFingerForm> initDnsResponseStaticFingerForms(){
		// Response counterpart of the request finger parsing, with the same "content:offset"
		// layout.
		List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms=new ArrayList<DnsResponseStaticFingerForm>();
		DnsResponseStaticFingerForm dnsResponseStaticFingerForm =null;
		if(null!=dnsResponseStaticFingerArray){
			for(int i=0;i<dnsResponseStaticFingerArray.length;i++){
				if(null!=dnsResponseStaticFingerArray[i] && !"".equals(dnsResponseStaticFingerArray[i].split(":")[0])){
					dnsResponseStaticFingerForm=new DnsResponseStaticFingerForm();
					dnsResponseStaticFingerForm.setContent(dnsResponseStaticFingerArray[i].split(":")[0]);
					dnsResponseStaticFingerForm.setOffset(Integer.parseInt(dnsResponseStaticFingerArray[i].split(":")[1]));
					dnsResponseStaticFingerForms.add(dnsResponseStaticFingerForm);
				}else{
					break;
				}
			}
		}
		return dnsResponseStaticFingerForms;
	}

	
	private String initRequestMessageRangeTTLArray(){
		// Joins the range entries with commas, e.g. {"1-64", "128-224"} gives "1-64,128-224"; the
		// loop stops at the first empty entry, so the kept entries are contiguous and each comma
		// falls between two of them.
		StringBuffer ttlRange=new StringBuffer();
		if(null!=requestMessageRangeTTLArray){
			for(int i=0;i<requestMessageRangeTTLArray.length;i++){
				if(null!=requestMessageRangeTTLArray[i] && !"".equals(requestMessageRangeTTLArray[i].split(":")[0])){
					// A comma is added before every kept entry except the first, which is why the
					// index and not the buffer length decides.
					if(i!=0){
						ttlRange.append(',');
					}
					// Only the text before ':' is tested for emptiness, but the whole entry is
					// appended.
					ttlRange.append(requestMessageRangeTTLArray[i]);
				}else{
					break;
				}
			}
		}
		return ttlRange.toString();
	}

	
	private String initReplyMessageRangeTTLArray(){
		// Reply counterpart of initRequestMessageRangeTTLArray with the same joining rule.
		StringBuffer ttlRange=new StringBuffer();
		if(null!=replyMessageRangeTTLArray){
			for(int i=0;i<replyMessageRangeTTLArray.length;i++){
				if(null!=replyMessageRangeTTLArray[i] && !"".equals(replyMessageRangeTTLArray[i].split(":")[0])){
					if(i!=0){
						ttlRange.append(',');
					}
					ttlRange.append(replyMessageRangeTTLArray[i]);
				}else{
					break;
				}
			}
		}
		return ttlRange.toString();
	}

	
	private void fillDnsInfo(){
		// Applies only to DNS and DEFAULT services and needs the DNS sub-form; every parsed list
		// replaces the form's list, including with an empty list when nothing was sent.
		if("DNS".equals(zoneTemplateForm.getProtocol()) || "DEFAULT".equals(zoneTemplateForm.getProtocol())){
			List<DnsDomainCacheForm> dnsDomainCacheForms =initDnsDomainCacheForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsDomainCacheForms(dnsDomainCacheForms);
			
			List<DnsDomainDefendForm> dnsDomainDefendForms =initDnsDomainDefendForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsDomainDefendForms(dnsDomainDefendForms);
			
			List<DnsStatisticItem> dnsStatisticItems =initDnsStatisticItems();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsStatisticItems(dnsStatisticItems);
			
			List<SourceIpResponseMessageForm> sourceIpResponseForms=initSourceIpResponseForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setAppointSourceIpResponseMessageForms(sourceIpResponseForms);
			
			List<SourceIpRequestMessageForm> sourceIpRequestForms=initSourceIpRequestForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setAppointSourceIpRequestMessageFroms(sourceIpRequestForms);
			
			List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms=initDnsRequestStaticFingerForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsRequestStaticFingerForms(dnsRequestStaticFingerForms);
			
			List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms=initDnsResponseStaticFingerForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsResponseStaticFingerForms(dnsResponseStaticFingerForms);
			
			//dnsRequestTTL alert rate
			if(null!=zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() && zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode()==2){
				// The range string replaces the alert rate only when the request TTL check mode is
				// 2, the range mode; in mode 1 the single rate value sent by the page is kept.
				zoneTemplateForm.getDnsDefendPolicyForm().setRequestTtlAlertRate(initRequestMessageRangeTTLArray());
			}
			//dnsReplyTTL alert rate
			if(null!=zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() && zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode()==2){
				// Same rule for the reply TTL alert rate.
				zoneTemplateForm.getDnsDefendPolicyForm().setReplyTtlAlertRate(initReplyMessageRangeTTLArray());
			}
			//If the authentication server open then need to set to the correct mode
			if(null != zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable() && zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable()){
				// With the authoritative server enabled, the defend mode chosen in the server
				// radio group replaces the one in the DNS form.
				zoneTemplateForm.getDnsDefendPolicyForm().setDefendMode(dnsFloodServerDefendMode);
			}
		}
	}

	
	
	private static String stringToUnicode(String string) {  
		  
        StringBuffer unicode = new StringBuffer();  
  
        for (int i = 0; i < string.length(); i++) {  
  
            // Take out char by char.  
            char c = string.charAt(i);  
  
            // Convert it to unicode.  
            unicode.append("\\u" + Integer.toHexString(c));  
        }  
  
        return unicode.toString();  
    }

  
	
	private void fillHttpUrlInfo(){
		if("HTTP".equals(zoneTemplateForm.getProtocol()) || "DEFAULT".equals(zoneTemplateForm.getProtocol())){
			List<HttpKeyDetectUriForm> httpKeyDetectUriForms = new ArrayList<HttpKeyDetectUriForm>();
			if(null!=httpUrlArray){
				for(int i=0;i<httpUrlArray.length;i++){
					// Parsing stops at the first null or empty URI, so an empty row cuts off all
					// later rows.
					if(null!=httpUrlArray[i]&&!"".equals(httpUrlArray[i])){
						HttpKeyDetectUriForm httpKeyDetectUriForm=new HttpKeyDetectUriForm();
						httpKeyDetectUriForm.setHttpDefendId(zoneTemplateForm.getHttpDefendPolicyForm().getId());
						httpKeyDetectUriForm.setHttpUri(stringToUnicode(httpUrlArray[i]));
						// Uses the match mode at the same index as the URI.
						httpKeyDetectUriForm.setMatchMode(httpUrlMatchModeArray[i]);
						httpKeyDetectUriForms.add(httpKeyDetectUriForm);
					}else{
						break;
					}
				}
			}
			// Replaces the key URI list even when no URIs were sent, which leaves it empty.
			zoneTemplateForm.getHttpDefendPolicyForm().setKeyDetectUriForms(httpKeyDetectUriForms);
		}
	}


	public void setProtocolTypeList(List<LangPair> protocolTypeList) {
		this.protocolTypeList = protocolTypeList;
	}


	private void initProtocolTypsList(){
		// The allowed protocols come from the comma-separated range of the customServiceProtocol
		// capability, and each value serves as both key and label.
		protocolTypeList = new ArrayList<LangPair>();
		String[] strCustomServiceProtocol = hasParasDiff("customServiceProtocol").getParaRange().split(",");
		for (int i = 0; i < strCustomServiceProtocol.length; i++) {
			protocolTypeList.add(new LangPair(strCustomServiceProtocol[i], strCustomServiceProtocol[i]));
		}
	}

	
	private void initPortTypsList(){
		// Builds the three port-type options and fixes the selected label and value from the
		// form's portType.
		portTypeList = new ArrayList<LangPair>();
		
		// Port type: 0=none, 1=authorization, 2=service
		portTypeList.add(new LangPair("0",this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.none")));
		portTypeList.add(new LangPair("1",this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.auth")));
		portTypeList.add(new LangPair("2",this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.service")));
		// A null or 0 portType is reset to 0 and shown as the first option; a value other than 0,
		// 1 or 2 leaves the label and value untouched.
		if(null!=zoneTemplateForm.getPortType()&&!Integer.valueOf("0").equals(zoneTemplateForm.getPortType())){
			if(Integer.valueOf("1").equals(zoneTemplateForm.getPortType())){
				this.setPortTypeLable(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.auth"));
				this.setPortTypeValue("1");
			}else if(Integer.valueOf("2").equals(zoneTemplateForm.getPortType())){
				this.setPortTypeLable(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.service"));
				this.setPortTypeValue("2");
			}
		}else{
			zoneTemplateForm.setPortType(Integer.valueOf("0"));
			this.setPortTypeLable(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.none"));
			this.setPortTypeValue("0");
		}
	}

	
	private void initTcpTypeServiceList(){
		// Lists the other services of the same device and zone as "name [protocol]" keyed by pkid;
		// a DEFAULT service gets a blank first entry.
		tcpTypeServiceList = new ArrayList<LangPair>();
		
		IZoneServiceService rmiService=ZoneReferUtil.getZoneServiceService();
		List<ZoneServiceForm> zoneTemplateForms = new ArrayList<ZoneServiceForm>();
		if(null!=zoneTemplateForm){
			zoneTemplateForms=rmiService.queryServiceName(zoneTemplateForm.getDeviceId(), zoneTemplateForm.getZoneId());
		}
		// With no form there is no lookup and no blank entry, so the list stays empty.
		if(null!=zoneTemplateForm&&"DEFAULT".equals(zoneTemplateForm.getProtocol())){
			tcpTypeServiceList.add(new LangPair("",""));
		}
		if(!zoneTemplateForms.isEmpty()){
			for(ZoneServiceForm zoneTemplateFormss:zoneTemplateForms){
				tcpTypeServiceList.add(new LangPair(String.valueOf(zoneTemplateFormss.getPkid()), zoneTemplateFormss.getServiceName()+" ["+zoneTemplateFormss.getProtocol()+"]"));
			}
		}
	}

	
	private void initTcpTypeList(){
		// Fixed list of the three TCP-based protocols offered on the page.
		tcpTypeList = new ArrayList<LangPair>();
		
		tcpTypeList.add(new LangPair("TCP","TCP"));
		tcpTypeList.add(new LangPair("HTTP","HTTP"));
		tcpTypeList.add(new LangPair("HTTPS","HTTPS"));
	}

	
	private void initTcpRatioLimitModeList(){
		// Two options, key 1 and key 2, matching the default of 1 set by initTcpRatioLimitMode.
		tcpratioLimitModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.auto"));
		vo.setKey(1);
		tcpratioLimitModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.on"));
		vo.setKey(2);
		tcpratioLimitModeList.add(vo);
	}


	private void initDeviceInfoList(ZonePolicyApplyForm zonePolicyApplyForm) {
		// Lists the zone's devices that the page may offer; a null apply form leaves the previous
		// list untouched.
		if (null == zonePolicyApplyForm) {
			return;
		}
		deviceInfoList = new ArrayList<LangPair>();
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			for (ZoneDeviceForm zoneDevice : zonePolicyApplyForm.getZoneDeviceForms()) {
				// The zone is looked up again for every device with the same zone id; without a
				// zone id an empty ZoneInfoForm is used.
				ZoneInfoForm zoneInfo = new ZoneInfoForm();
				if (null != zonePolicyApplyForm.getZoneId()) 
				{
					zoneInfo = ZoneReferUtil.getZoneInfoFrom(zonePolicyApplyForm.getZoneId());
				}
				IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
				AticDevice securityNE = mgr.getDeviceByMoid(zoneDevice.getDeviceId());
				//跳过类型为8或9的设备以及不属于当前用户的设备
				if (null != securityNE && (securityNE.getDeviceType() == 8 || securityNE.getDeviceType() == 9)|| !blongsToCuurentuser(zoneDevice.getDeviceId())) {
					continue;
				}
				// Adds the device only when the lookup found it and the zone type is not
				// ZONE_TYPE_OF_DEFAULT.
				if (null != securityNE && !Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfo.getZoneType())) {
					deviceInfoList.add(new LangPair(String.valueOf(zoneDevice.getDeviceId()), securityNE.getName()));
				}				
			}
		}
	}

	/**
	 * 端口服务的设备列表
	 * @param zonePolicyApplyForm
	 */
	private void initDeviceInfoList4PortService(
			ZonePolicyApplyForm zonePolicyApplyForm) {
		// Offers only devices of type 1 that belong to the current user, for the port-service
		// pages.
		if (null == zonePolicyApplyForm) {
			return;
		}
		deviceInfoList = new ArrayList<LangPair>();
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			for (ZoneDeviceForm zoneDevice : zonePolicyApplyForm
					.getZoneDeviceForms()) {
				IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
				AticDevice securityNE = mgr.getDeviceByMoid(zoneDevice
						.getDeviceId());
				// A device that the lookup does not find is skipped instead of failing.
				if(null != securityNE && securityNE.getDeviceType() == 1 && blongsToCuurentuser(zoneDevice.getDeviceId())){//仅类型为1的设备
					deviceInfoList
					.add(new LangPair(String.valueOf(zoneDevice
							.getDeviceId()), securityNE.getName()));
				}
			}
		}
	}

	private Boolean blongsToCuurentuser(Long moid){
		// Expects a User object in the session under "currentUser". It fetches all devices visible
		// to that user, using the admin flag, and tests the id against their managed-object ids.
		User user=(User)getSession().getAttribute("currentUser");
		Boolean isAdmin = Boolean.valueOf(user.getIsAdmin());
		IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
		// Every call repeats the device query, so the device-list loops query once per device.
		List<AticDevice> deviceList = aticDeviceService.getAllDevice(user.getUserID(), isAdmin);
		Set<Long> deviceSet=new HashSet<Long>();
		for(AticDevice item:deviceList){
			deviceSet.add(item.getMoId());
		}
		// A null id, as when no device is chosen, is not found among the device ids and yields
		// false.
		return deviceSet.contains(moid);
	}

	public void copyDefaultService(){
		// Does nothing and answers nothing when no target IPs were sent; exceptions from the copy
		// are handed to responseResult instead of being thrown.
		if(null!=selDevIps){
           try{
    	       IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
	           rmiService.copyZoneSerivce(zoneId,devId,selDevIps);
	           responseResult("success");
           }catch(Exception e){
        	   responseResult(e);
           }
		}
	}

	/**
	 * 查看复制默认策略框
	 */
	public String viewCopyDefaultService() {
		// Fills devicesAndGroups for the copy dialog and always returns "success".
		this.initDevicesAndGroups();
		return "success";
	}

	private void initDevicesAndGroups() {
		// Checks rights on the zone, then lists its devices through queryByZoneIdExpDevId, split
		// into grouped and ungrouped ones.
		IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();
		List<DeviceAndGroup> devicesInGroup = new ArrayList<DeviceAndGroup>();
		List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
		DeviceAndGroup device = null;
		IAticDeviceService mgr = ZoneReferUtil.getFirewallService();		
		IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
		
		List<Long> zoneIds2Check = new ArrayList<Long>();
		zoneIds2Check.add(zoneId);
		ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
		List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceService.queryByZoneIdExpDevId(zoneId,devId);
		if (!zoneDeviceFormsList.isEmpty()) {
			for (ZoneDeviceForm zoneDeviceForm : zoneDeviceFormsList) {
				
				// Devices that the lookup cannot resolve are left out.
				AticDevice ne = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
				if (null != ne) {
					List<DefendGroupForm> defendGroupFormList  = defendGroupService.getDefendGroupFormListByDevId(zoneDeviceForm.getDeviceId());
					device = new DeviceAndGroup();
					device.setId(ne.getMoId());
					device.setDeviceName(ne.getName());
					device.setIpAddress(ne.getIpAddress());
					// The online state is queried twice, once for the raw value and once for its
					// text.
					device.setDeviceState(String.valueOf(mgr.getStatusByMoid(ne.getMoId())));
					device.setDeviceVpn(zoneDeviceForm.getVpnName());
					device.setDeviceStateVal(this.getDeviceStateVal(mgr.getStatusByMoid(ne.getMoId())));
					// Devices of type 8 or 9 are left out of both lists.
					if(ne.getDeviceType() != 8 && ne.getDeviceType() != 9)//排除类型为8或9的设备
					{					
						device.setDevType(ne.getDdosType());
						if(defendGroupFormList.isEmpty()){
							device.setDefGroupName("");
							devicesSimple.add(device);						
							continue;
						}
						// Only the first defend group of a device is shown, and it is the key the
						// comparator sorts on.
						device.setDefGroupName(defendGroupFormList.get(0).getGroupName());
						devicesInGroup.add(device);
					}
				}
			}
			Collections.sort(devicesInGroup,comparator);
		}
		// Grouped devices come first, sorted by group name, followed by ungrouped ones in query
		// order.
		devicesAndGroups = new ArrayList<DeviceAndGroup>();
		devicesAndGroups.addAll(devicesInGroup);
		devicesAndGroups.addAll(devicesSimple);
	}

	
	/**
	 * 根据不同的设备状态返回不同的设备状态值
	 * 
	 * @param deviceState
	 *            在线状态:0,1;离线状态:-1;unSupportdVersion:-2
	 */
	private String getDeviceStateVal(int deviceState) {
		// States 0 and 1 both read as online, -1 as offline, -2 as unsupported version, and any
		// other value as unknown.
		if (deviceState == 0) {
			return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
		} else if (deviceState == -1) {
			return getText("com.hs.vsm.secservice.ddos.policy.deviceState.offline");
		} else if (deviceState == 1) {
			return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
		} else if (deviceState == -2) {
			return getText("com.hs.vsm.secservice.ddos.policy.device.unsupported");
		}
		return getText("com.hs.vsm.secservice.ddos.policy.device.unknown");
	}

	public String editZoneService() {
		// Builds the edit page for the stored service named by serviceId.
		logger.info("editZoneService is execute");
		IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
		// The NFA policy is attached only when the name contains either of the two marker strings;
		// a null service skips this and fails at the check below.
		zoneTemplateForm = (ZoneServiceForm) rmi.query(serviceId);
		
		if (null != zoneTemplateForm
				&& (zoneTemplateForm.getServiceName().contains("NFA") || zoneTemplateForm
						.getServiceName().contains("AntiDDoS1820-N"))) {
			INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
			NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByServiceId(serviceId);
			zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
		}
		if (null == zoneTemplateForm) {
			throw new LegoCheckedException(630110L);
		}
		//初始化服务的协议
		this.initServiceProtocol();
		// The protocol must be fixed before any capability lookup, since isEnable and hasParasDiff
		// key their lookups on the form's protocol.
		zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
		if (null == zoneInfoForm) {
			throw new LegoCheckedException(630010L);
		}

		// Rights are checked on the managed object behind the zone, not on the zone id itself.
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneTemplateForm.getZoneId());
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());
		// The apply form must not be null; the device list and the first capability context are
		// set only when the zone has devices.
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			initDeviceInfoList(zonePolicyApplyForm);
			setSelectDeviceName(zoneTemplateForm.getDeviceName());
			DevCapUtil devCapUtil =DevCapUtil.getInstance();
		    // isNfa becomes true only for a marker-named service whose protocol is DEFAULT; every
		    // other case uses the TCP context and sets isNfa to false.
		    if (zoneTemplateForm.getServiceName().contains("NFA") || zoneTemplateForm.getServiceName().contains("AntiDDoS1820-N")) {
		    	if(zoneTemplateForm.getProtocol().equals("DEFAULT")){
		            devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"DEFAULT");
		            isNfa = true;
		        }else{
		            devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"TCP");	
		            isNfa = false;
		        }
			} else {
				devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"TCP");
				isNfa = false;
			}
		}
		// The context is set again with the service's own protocol, and this second call is what
		// the later option-list and tab lookups run under.
		DevCapUtil devCapUtil = DevCapUtil.getInstance();
		devCapUtil.initContext(zoneTemplateForm.getDeviceId(),zoneTemplateForm.getProtocol());
		this.initSynFloodDefendModeList();
		this.initApointRequestDomainModeList();
		this.initAppointResponseDomainModeList();
		this.initRequestMessageTTLModeList();
		this.initReplyMessageTTLModeList();
		this.initAckFloodDefendModeList();
		this.initTcpFragFloodDefendModeList();
		this.initProtocolTypsList();
		this.initTcpTypeServiceList();
		this.initTcpTypeList();
		this.initTcpRatioLimitModeList();
		this.initslowConnectionDetectDefendModeList();
		this.initOtherLearnModeList();
		this.initPortList();
		this.initDnsRequestFloodDefendModeList();
		this.initDnsRequestServerFloodDefendModeList();
		this.initDnsFloodSrcipOtherReqModeList();
		this.initDnsFloodSrcipOtherRespModeList();
		this.initSipSrcOtherLimitModeList();
		this.initHttpRequestFloodDefendModeList();
        this.initHttpURIModeList();
        this.initHttpSrcModeList();
        this.initHttpAfterAuthSynActionList();
		this.initHttpAfterAuthAckActionList();
		this.initSampleRateList();
		this.initHttpHostSample();
		this.initHttpUriSample();
		this.initHttphostSample();
		this.initDnsQueDomainSample();
		this.initDnsQueIpSample();
		this.initDnsReqIpSample();
		this.initHttpsSample();
		this.initHttpsSrcModeList();
		this.initSipIpSample();
		this.initSipCallerSample();
		this.initSipCalleeSample();
		this.initTcpNewConnSample();
		this.initIsNewVersion();
		// The device name is taken from a fresh lookup, replacing the name copied from the form
		// above.
		if (null != zoneTemplateForm.getDeviceId()) {
			setSelectDeviceId(zoneTemplateForm.getDeviceId().toString());
			setSelectDeviceName(ZoneReferUtil.getDevice(
					zoneTemplateForm.getDeviceId()).getName());
		}
		ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm
				.getZoneId());
		if (Integer.valueOf(1).equals(zoneInfo.getZoneType())) {
			defaultZone = true;
		} else {
			defaultZone = false;
		}
		
		// Turns the stored modes into the selected values of the radio groups; it must follow the
		// list builders so the same keys appear in both.
		this.initModeListValue();
		// Integer.valueOf throws NumberFormatException when the capability default is not a
		// number.
		portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
		ipListLimit = Integer.valueOf(hasParasDiff("ipListLimit").getParaDefault());
		// Tab keys must be set before the panels and TTL lists that depend on the protocol.
		this.initTabDisplay();
		this.initDefencePanel();
		this.initHttpHostTypeList();
		this.initRequestMessageRangeTTLList();
		this.initReplyMessageRangeTTLList();
		this.initDnsStatisticItem();
		this.isSupportService= this.isEnable("withServiceViewCustomService");
		setIsScrollTab(true);
		//将HTTP URI字段解码
		if(zoneTemplateForm.getHttpDefendPolicyForm() != null && zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms() != null)
		{
			List<HttpKeyDetectUriForm> tempList = zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms();
			int j=tempList.size();
			for(int i=0;i<j;i++)
			{
				tempList.get(i).setListNo(i);//设置编号
				tempList.get(i).setHttpUri(unicodeToString(tempList.get(i).getHttpUri()));
			}
		}
		return "success";
	}

	
/**
 * Builds the edit page of a port service; unlike editZoneService it neither resets the protocol
 * nor builds the protocol option lists.
 */
public String editZonePortService() {
	logger.info("editZonePortService is execute");
	IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
	zoneTemplateForm = (ZoneServiceForm) rmi.query(serviceId);
	if (null == zoneTemplateForm) {
		throw new LegoCheckedException(630110L);
	}
	
	zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
	if (null == zoneInfoForm) {
		throw new LegoCheckedException(630010L);
	}
	ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());
	// With devices present, only type-1 devices owned by the user are offered, under the TCP
	// capability context.
	if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
		this.initDeviceInfoList4PortService(zonePolicyApplyForm);
		setSelectDeviceName(zoneTemplateForm.getDeviceName());
		DevCapUtil devCapUtil =DevCapUtil.getInstance();
	   devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"TCP");
	}
	// initPortList throws LegoCheckedException 570505 when the stored port list does not match the
	// range pattern.
	this.initPortList();
	this.initPortTypsList();
	if (null != zoneTemplateForm.getDeviceId()) {
		setSelectDeviceId(zoneTemplateForm.getDeviceId().toString());
		setSelectDeviceName(ZoneReferUtil.getDevice(
				zoneTemplateForm.getDeviceId()).getName());
	}
	ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm
			.getZoneId());
	// Port services always use service type 1.
	zoneTemplateForm.setServiceType(1);
	if (Integer.valueOf(1).equals(zoneInfo.getZoneType())) {
		defaultZone = true;
	} else {
		defaultZone = false;
	}
	portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
	return "success";
}

		
	/** 
	 * unicode 转换成 String
	 *
	 * @param unicode 以\\u分隔的16进制值字符串
	 * @return string 转换后的字符串
	 */
	private String unicodeToString(String unicode) {
		StringBuffer string = new StringBuffer();
		String[] hex =unicode.split("\\\\u");
		try{
			for (int i = 1; i < hex.length; i++) 
			{
				// 转换出每一个代码点
				int data = Integer.parseInt(hex[i], 16);
				// 追加成string
				string.append((char) data);
			}
		    if(0==string.length())
		    {
		    	return unicode;
		    }else{
		    	return string.toString();
		    }
		}catch (NumberFormatException e) {
			// A group that is not valid hex is logged and the original text is returned whole.
			logger.error("NumberFormat error." + e.getMessage());
			return unicode;
		}
	}

		
		/**
		 * Builds the outbound edit page and sets request attributes that tell the page which
		 * outbound panel to show: "0" for marker-named services and "1" otherwise.
		 */
		public String editOutboundZoneService() {
			logger.info("editOutboundZoneService is execute");
			IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
			// A failed query is only logged; the form then stays as it was and the null check
			// below throws 630110 when it is null.
			try {
				zoneTemplateForm = (ZoneServiceForm) rmi.query(serviceId);
			} catch (Exception e) {
				logger.error("get editOutboundZoneService error." + e.getMessage());
			}
			if (null != zoneTemplateForm
					&& (zoneTemplateForm.getServiceName().contains("NFA") || zoneTemplateForm
							.getServiceName().contains("AntiDDoS1820-N"))) {
				INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
				NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryOutboundNfaPolicy(serviceId,2);
                zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
                fetchRequest().setAttribute("nfaOutbound", "0");
                fetchRequest().setAttribute("ddosOutbound", "0");
			}else if (null != zoneTemplateForm && zoneTemplateForm.getServiceName().contains("AntiDDoS1820-N")) {
				INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
				NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryOutboundNfaPolicy(serviceId,2);
                zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
                fetchRequest().setAttribute("nfaOutbound", "0");
                fetchRequest().setAttribute("ddosOutbound", "0");
			}else{
				fetchRequest().setAttribute("ddosOutbound", "1");
				fetchRequest().setAttribute("nfaOutbound", "1");
			}
			if (null == zoneTemplateForm) {
				throw new LegoCheckedException(630110L);
			}
			// Rights are checked on the zone's managed object before the zone itself is loaded.
			List<Long> moIDList = new ArrayList<Long>();
			moIDList.add(ZoneBisUtil.getMoidByZoneid(zoneTemplateForm.getZoneId()));
			BisUtil.checkUserSecurity(moIDList);

			zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
			if (null == zoneInfoForm) {
				throw new LegoCheckedException(630010L);
			}

			// Same device and capability set-up as editZoneService, but without the option lists,
			// modes or tabs.
			ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService()
					.queryByZoneId(zoneTemplateForm.getZoneId());
			if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
				initDeviceInfoList(zonePolicyApplyForm);
				setSelectDeviceName(zoneTemplateForm.getDeviceName());				
				DevCapUtil devCapUtil =DevCapUtil.getInstance();
				if (zoneTemplateForm.getServiceName().contains("NFA") || zoneTemplateForm.getServiceName().contains("AntiDDoS1820-N")) {
					if(zoneTemplateForm.getProtocol().equals("DEFAULT")){
						devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"DEFAULT");
						isNfa = true;
					}else{
						devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"TCP");	
						isNfa = false;
					}
				} else {
					devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"TCP");
					isNfa = false;
				}
			}
			DevCapUtil devCapUtil = DevCapUtil.getInstance();
			devCapUtil.initContext(zoneTemplateForm.getDeviceId(),zoneTemplateForm.getProtocol());
			if (null != zoneTemplateForm.getDeviceId()) {
				setSelectDeviceId(zoneTemplateForm.getDeviceId().toString());
				setSelectDeviceName(ZoneReferUtil.getDevice(
						zoneTemplateForm.getDeviceId()).getName());
			}
		
			setIsScrollTab(true);
			return "success";
		}


	private void initDnsStatisticItem() {
		// Pairs each DNS record type name with its code, e.g. SIG with 24 and DNSKEY with 48, and
		// maps the code to a localized description.
		dnsStatisticItem = new HashMap<Integer, String>();
		DnsStatisticItem item = new DnsStatisticItem();
		item.setDnsItemName("SIG");
		item.setStasticTypeCode(24);
		item.setDnsItemDesc(
				getText("com.hs.vsm.secservice.dns.dnsStatistic.sig"));
		dnsStatisticItem.put(item.getStasticTypeCode(), item.getDnsItemDesc());

		item = new DnsStatisticItem();
		item.setDnsItemName("KEY");
		item.setStasticTypeCode(25);
		item.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.key"));
		dnsStatisticItem.put(item.getStasticTypeCode(), item.getDnsItemDesc());

		item = new DnsStatisticItem();
		item.setDnsItemName("SRV");
		item.setStasticTypeCode(33);
		item.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.srv"));
		dnsStatisticItem.put(item.getStasticTypeCode(), item.getDnsItemDesc());

		item = new DnsStatisticItem();
		item.setDnsItemName("DS");
		item.setStasticTypeCode(43);
		item.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.ds"));
		dnsStatisticItem.put(item.getStasticTypeCode(), item.getDnsItemDesc());

		item = new DnsStatisticItem();
		item.setDnsItemName("RRSIG");
		item.setStasticTypeCode(46);
		item.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.rrsig"));
		dnsStatisticItem.put(item.getStasticTypeCode(), item.getDnsItemDesc());

		item = new DnsStatisticItem();
		item.setDnsItemName("DNSKEY");
		item.setStasticTypeCode(48);
		item.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.dnskey"));
		dnsStatisticItem.put(item.getStasticTypeCode(), item.getDnsItemDesc());
		// Stored statistic items get their descriptions filled by type code; an item whose code is
		// missing from the map gets a null description.
		if (null != zoneTemplateForm && null != zoneTemplateForm.getDnsDefendPolicyForm()
				&& null != zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems()
				&& !zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().isEmpty()) {
			int length = zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().size();
			for (int i = 0; i < length; i++) {
				int typeCode = zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().get(i)
						.getStasticTypeCode();
				zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().get(i)
						.setDnsItemDesc(dnsStatisticItem.get(typeCode));

			}

		}

	}


	/**
	 * Runs only when the request TTL check mode is 2 and the stored rate is non-empty, e.g.
	 * "1-64,128-224" gives the ranges (1, 64) and (128, 224).
	 */
	private void initRequestMessageRangeTTLList() {

		if (zoneTemplateForm.getDnsDefendPolicyForm() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null
				&& !"".equals(zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate())
				&& zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() == 2) {
			String ttlRange = zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate();

			if (null != ttlRange && !ttlRange.isEmpty()) {
				requestMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
				// Each entry must contain '-'; an entry without one throws
				// ArrayIndexOutOfBoundsException.
				String[] requestMessageRangettl = ttlRange.split(",");

				for (String ttl : requestMessageRangettl) {
					TtlRangeNumber vo = new TtlRangeNumber();
					vo.setNumber1(ttl.split("-")[0]);
					vo.setNumber2(ttl.split("-")[1]);
					requestMessageRangeTTLList.add(vo);
				}

			}
		}
	}


	/**
	 * Reply counterpart of initRequestMessageRangeTTLList with the same "low-high" format and
	 * mode-2 condition.
	 */
	private void initReplyMessageRangeTTLList() {

		if (zoneTemplateForm.getDnsDefendPolicyForm() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null
				&& !"".equals(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate())
				&& zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() == 2) {
			String ttlRange = zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate();
			if (null != ttlRange && !ttlRange.isEmpty()) {
				replyMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
				String[] replyMessageRangettl = ttlRange.split(",");

				for (String ttl : replyMessageRangettl) {
					TtlRangeNumber vo = new TtlRangeNumber();
					vo.setNumber1(ttl.split("-")[0]);
					vo.setNumber2(ttl.split("-")[1]);
					replyMessageRangeTTLList.add(vo);
				}

			}
		}
	}


	/**
	 * 校验端口列表格式并按分号拆分
	 */
	private void initPortList() {
		// Reads the stored ';'-separated range list into portList; an empty list leaves portList
		// as it was.
		String port = zoneTemplateForm.getPortList();
		// Every entry must be a range of up to five-digit numbers without leading zeros, e.g.
		// "1~100;200~300" passes, while "80" or "1~100;" throw LegoCheckedException 570505. The
		// numeric bounds are checked later by validatePortList.
		String detailRegex = "^([1-9]{1}[0-9]{0,4}\\~[1-9]{1}[0-9]{0,4};)*([1-9]{1}[0-9]{0,4}\\~[1-9]{1}[0-9]{0,4})$";
		if (!StringUtils.isEmpty(port)) {
			if (!String.valueOf(port).matches(detailRegex)) {
				throw new LegoCheckedException(570505L);
			}
			portList = port.split(";");
		}
	}


	/**
	 * 处理端口列表,IP列表
	 */
	private void dealPortListAndIpList() {
		// Both inputs must consist of word characters, CJK ideographs and the listed punctuation,
		// which includes the comma used for splitting; otherwise LegoCheckedException 570505 is
		// thrown.
		String detailRegex = "^[\\w|\u4e00-\u9fa5|=|\\-|_|!|@|%|#|$|\\*|\\^|\\|||:|\\,|\\.|\\+|\\}|\\{|;]"
				+ "+$";
		if (!StringUtils.isEmpty(this.ipInfo)) {
			if (!String.valueOf(ipInfo).matches(detailRegex)) {
				throw new LegoCheckedException(570505L);
			}
			// Splitting on commas keeps empty parts in the middle, e.g. "a,,b" gives three
			// entries.
			this.ipList = ipInfo.split(",");
		}

		// Services with the Other protocol carry no ports, so portInfo is ignored for them.
		if (!"Other".equals(this.zoneTemplateForm.getProtocol())) {
			if (!StringUtils.isEmpty(this.portInfo)) {
				if (!String.valueOf(portInfo).matches(detailRegex)) {
					throw new LegoCheckedException(570505L);
				}
				this.portList = portInfo.split(",");
			}
		}
	}


	/**
	 * 选择协议第一步先选择服务类型
	 */
	public String selectServiceType() {
		// Rebuilds the create or edit page after the user picks a protocol.
		logger.info("selectServiceType is execute");
		DevCapUtil devCapUtil = DevCapUtil.getInstance();
		// The capability context uses the protocol picked on the page even before
		// initServiceProtocol copies it into the form.
		devCapUtil.initContext(zoneTemplateForm.getDeviceId(), getProtocolValue());
		this.initServiceProtocol();
		// Rights are checked on the zone before it is loaded.
		checkZoneSecurity(this.zoneTemplateForm.getZoneId());
		zoneInfoForm = ZoneReferUtil.getById(this.zoneTemplateForm.getZoneId());
		if (null == zoneInfoForm) {
			throw new LegoCheckedException(630010L);
		}
		ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService()
				.queryByZoneId(this.zoneTemplateForm.getZoneId());
		// The device list is rebuilt only when the zone has devices; otherwise the previous list
		// stays.
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			this.initDeviceInfoList(zonePolicyApplyForm);
		}
		this.initOtherLearnModeList();
		this.initslowConnectionDetectDefendModeList();
		this.initSynFloodDefendModeList();
		this.initApointRequestDomainModeList();
		this.initAppointResponseDomainModeList();
		this.initRequestMessageTTLModeList();
		this.initReplyMessageTTLModeList();
		this.initAckFloodDefendModeList();
		this.initTcpFragFloodDefendModeList();
		this.initTcpRatioLimitModeList();

		this.initDnsRequestFloodDefendModeList();
		this.initDnsRequestServerFloodDefendModeList();
		this.initDnsFloodSrcipOtherReqModeList();
		this.initDnsFloodSrcipOtherRespModeList();
		this.initSipSrcOtherLimitModeList();
		this.initHttpRequestFloodDefendModeList();
		this.initHttpSrcModeList();
		this.initHttpAfterAuthSynActionList();
		this.initHttpAfterAuthAckActionList();
		this.initSampleRateList();
		initHttpHostSample();
		initHttpUriSample();
		initHttphostSample();
		initDnsQueDomainSample();
		initDnsQueIpSample();
		initDnsReqIpSample();
		initHttpsSample();
		initHttpsSrcModeList();
		initSipIpSample();
		initSipCallerSample();
		initSipCalleeSample();
		initTcpNewConnSample();
		// dealPort must run before dealPortListAndIpList so the fixed HTTPS port sits in the form
		// while the page's port text fills portList.
		dealPort();
		portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
		ipListLimit = Integer.valueOf(hasParasDiff("ipListLimit").getParaDefault());
		this.initProtocolTypsList();
		this.initTcpTypeServiceList();
		this.initTcpTypeList();
		this.initDefencePanel();
		this.initModeListValue();
		isSupportService = this.isEnable("withServiceViewCustomService");
		// Throws LegoCheckedException 570505 when the page's IP or port text contains characters
		// outside the allowed set.
		dealPortListAndIpList();
		if (null != zoneTemplateForm.getDeviceId()) {
			this.setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
		}
		ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
		if (zoneInfo.getZoneType().intValue() == 1) {
			defaultZone = true;
		} else {
			defaultZone = false;
		}
		this.initTabDisplay();
		this.initHttpHostTypeList();

		// The locale comes from the Struts ActionContext of the current request.
		String language = ActionContext.getContext().getLocale().getLanguage();
		// Works out to: the search tab is shown only for DEFAULT services, and in Chinese only
		// when the wildTab capability is on and the zone type equals ZONE_TYPE_OF_DEFAULT.
		if ("zh".equals(language) && !("zh".equals(language) && this.isEnable("wildTab")
				&& Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType()))
				|| !"DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			this.setIsScrollTab(false);
		} else {
			this.setIsScrollTab(true);
		}
		return "success";
	}


	/**
	 * Rebuilds the port-service page after a device is picked, always under the TCP capability
	 * context.
	 */
	public String selectDevice() {
		logger.info("selectDevice is execute");
		DevCapUtil devCapUtil = DevCapUtil.getInstance();
		devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");

		this.initServiceProtocol();

		checkZoneSecurity(this.zoneTemplateForm.getZoneId());
		zoneInfoForm = ZoneReferUtil.getById(this.zoneTemplateForm.getZoneId());
		if (null == zoneInfoForm) {
			throw new LegoCheckedException(630010L);
		}
		ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService()
				.queryByZoneId(this.zoneTemplateForm.getZoneId());
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			this.initDeviceInfoList4PortService(zonePolicyApplyForm);
		}
		// A port service is always TCP and starts from an empty TCP defend form.
		zoneTemplateForm.setProtocol("TCP");
		TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
		zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
		portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
		// Throws LegoCheckedException 570505 when the form's port list is not in range format.
		initPortList();
		this.initPortTypsList();

		if (null != zoneTemplateForm.getDeviceId()) {
			this.setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
		}
		// 区域信息
		ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
		zoneTemplateForm.setServiceType(1);
		if (zoneInfo.getZoneType().intValue() == 1) {
			this.defaultZone = true;
		} else {
			this.defaultZone = false;
		}
		return "success";
	}


	private IZonePolicyApplyService getZonePolicyService() {
		return ZoneReferUtil.getZonePolicyService();
	}


	/**
	 * Checks the user's rights on the managed object that ZoneBisUtil maps the zone to.
	 */
	private void checkZoneSecurity(Long id) {
		Long moId = ZoneBisUtil.getMoidByZoneid(id);
		ArrayList<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
	}


	public String createZoneService() {
		logger.info("createZoneservice is execute");
		// Starts from an empty form, so every value the page shows comes from defaults, the zone
		// and the capability lookups below.
		zoneTemplateForm = new ZoneServiceForm();
		
		
		// Rights are checked on the zone's managed object before anything is loaded.
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		ArrayList<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		
		zoneInfoForm = ZoneReferUtil.getById(zoneId);
		if (null == zoneInfoForm) {
			throw new LegoCheckedException(630010L);
		}
		// With a new empty form the protocol becomes protocolValue on a new page and "TCP"
		// otherwise.
		this.initServiceProtocol();
		ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(this.zoneId);
		if (zonePolicyApplyForm == null) {
			throw new LegoCheckedException(630010L);
		}
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			this.initDeviceInfoList(zonePolicyApplyForm);
			// Picks the device, and throws when the zone's only device has type 8 or 9 or when no
			// device is eligible.
			this.initSelectedDevice(zonePolicyApplyForm);
			DevCapUtil devCapUtil = DevCapUtil.getInstance();
			devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
		}

		this.initOtherLearnModeList();
		this.initslowConnectionDetectDefendModeList();
		this.initSynFloodDefendModeList();
		this.initApointRequestDomainModeList();
		this.initAppointResponseDomainModeList();
		this.initRequestMessageTTLModeList();
		this.initReplyMessageTTLModeList();
		this.initAckFloodDefendModeList();
		this.initTcpFragFloodDefendModeList();
		this.initTcpRatioLimitModeList();
		this.initDnsRequestFloodDefendModeList();
		this.initDnsRequestServerFloodDefendModeList();
		this.initDnsFloodSrcipOtherReqModeList();
		this.initDnsFloodSrcipOtherRespModeList();
		this.initSipSrcOtherLimitModeList();
		this.initHttpRequestFloodDefendModeList();
		this.initHttpSrcModeList();
		this.initHttpAfterAuthSynActionList();
		this.initHttpAfterAuthAckActionList();
		this.initSampleRateList();
		initHttpHostSample();
		initHttpUriSample();
		initHttphostSample();
		initDnsQueDomainSample();
		initDnsQueIpSample();
		initDnsReqIpSample();
		initHttpsSample();
		initHttpsSrcModeList();
		initSipIpSample();
		initSipCallerSample();
		initSipCalleeSample();
		initTcpNewConnSample();
		dealPort();
		// The protocol is then set to TCP with an empty TCP form, so the tab, panel and capability
		// lookups that follow run for TCP.
		zoneTemplateForm.setProtocol("TCP");
		TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
		zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);

		// Rights are checked a second time before the zone id is written into the form.
		Long moID = ZoneBisUtil.getMoidByZoneid(zoneId);
		ArrayList<Long> moIDList = new ArrayList<Long>();
		moIDList.add(moID);
		BisUtil.checkUserSecurity(moIDList);
		
		zoneTemplateForm.setZoneId(zoneId);
		ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneId);
		zoneTemplateForm.setServiceType(1);
		if (zoneInfo.getZoneType().intValue() == 1) {
			this.defaultZone = true;
		} else {
			this.defaultZone = false;
		}
		// Tab keys come from the tabDisplay_ capability of the form's protocol, which is TCP at
		// this point.
		this.initTabDisplay();
		portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
		ipListLimit = Integer.valueOf(hasParasDiff("ipListLimit").getParaDefault());
		this.initModeListValue();
		this.initPortList();
		this.initProtocolTypsList();
		this.initTcpTypeServiceList();
		this.initTcpTypeList();
		this.initDefencePanel();
		this.initHttpHostTypeList();
		isSupportService = this.isEnable("withServiceViewCustomService");

		// Same search-tab rule as in selectServiceType.
		String language = ActionContext.getContext().getLocale().getLanguage();
		if ("zh".equals(language) && !("zh".equals(language) && this.isEnable("wildTab")
				&& Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType()))
				|| !"DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			this.setIsScrollTab(false);
		} else {
			this.setIsScrollTab(true);
		}

		// 设备从安全组中移除后，把设备给置为null,且把name置位空
		if (!this.blongsToCuurentuser(this.zoneTemplateForm.getDeviceId())) {
			// A device that is not among the user's devices is dropped from the form and its name
			// cleared, leaving the user to pick another.
			this.zoneTemplateForm.setDeviceId(null);
			this.setSelectDeviceName(null);
		}
		return "success";
	}


	/**
	 * Port-service variant of createZoneService: only type-1 devices, the TCP protocol and the
	 * port type list.
	 */
	public String createZonePortService() {
		logger.info("createZonePortService is execute");
		// Starts from an empty form, so the port type later starts at 0.
		zoneTemplateForm = new ZoneServiceForm();
		
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		ArrayList<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		
		zoneInfoForm = ZoneReferUtil.getById(zoneId);
		if (null == zoneInfoForm) {
			throw new LegoCheckedException(630010L);
		}
		ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(this.zoneId);
		if (zonePolicyApplyForm == null) {
			throw new LegoCheckedException(630010L);
		}
		// With devices present, only type-1 devices are offered and one is preselected.
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			this.initDeviceInfoList4PortService(zonePolicyApplyForm);
			this.initSelectedDevice(zonePolicyApplyForm);
			DevCapUtil devCapUtil = DevCapUtil.getInstance();
			devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
		}

		// Port services are always TCP with an empty TCP defend form.
		zoneTemplateForm.setProtocol("TCP");
		TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
		zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);

		Long moID = ZoneBisUtil.getMoidByZoneid(zoneId);
		ArrayList<Long> moIDList = new ArrayList<Long>();
		moIDList.add(moID);
		BisUtil.checkUserSecurity(moIDList);
		
		zoneTemplateForm.setZoneId(zoneId);
		ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneId);
		zoneTemplateForm.setServiceType(1);
		if (zoneInfo.getZoneType().intValue() == 1) {
			this.defaultZone = true;
		} else {
			this.defaultZone = false;
		}
		portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
		this.initPortList();
		this.initPortTypsList();

		// 设备从安全组中移除后，把设备给置为null,且把name置位空
		if (!this.blongsToCuurentuser(this.zoneTemplateForm.getDeviceId())) {
			this.zoneTemplateForm.setDeviceId(null);
			this.setSelectDeviceName(null);
		}
		return "success";
	}



    /**
     * Picks the device the template is edited on; device types 8 and 9 are skipped
     * (and rejected when they are the only device).
     */
    private void initSelectedDevice(ZonePolicyApplyForm zonePolicyApplyForm) {
        // Preselects the device that the template is edited on.
        AticDevice secNe = null;
        List<ZoneDeviceForm> devices = zonePolicyApplyForm.getZoneDeviceForms();
        // The single-device check throws LegoCheckedException 630167 for type 8 and 630171 for
        // type 9; each device lookup must return a device.
        if (null != devices && devices.size() == 1) {
            for (ZoneDeviceForm zForm : devices) {
                secNe = ZoneReferUtil.getDevice(zForm.getDeviceId());
                if (secNe.getDeviceType() == 8) {
                    throw new LegoCheckedException(630167L);
                } else if (secNe.getDeviceType() == 9) {
                    throw new LegoCheckedException(630171L);
                }
            }
        }

        AticDevice securityNE = null;
        // A device remembered by importZoneTemplate takes precedence over the zone's device list.
        if (oldDeviceId != null) {
            securityNE = ZoneReferUtil.getDevice(oldDeviceId);
        } else if (null != devices) {
            // Otherwise the first device in list order that is not of type 8 or 9 is chosen.
            for (ZoneDeviceForm deviceForm : devices) {
                secNe = ZoneReferUtil.getDevice(deviceForm.getDeviceId());
                if (secNe.getDeviceType() == 8 || secNe.getDeviceType() == 9) {
                    continue;
                }
                securityNE = secNe;
                break;
            }
        } else {
            logger.error("devices is null");
        }

        // No eligible device throws LegoCheckedException 630100.
        if (null == securityNE) {
            throw new LegoCheckedException(630100L);
        }

        // The chosen device's managed-object id becomes the form's device id, which later
        // capability lookups use.
        zoneTemplateForm.setDeviceId(securityNE.getMoId());

        setSelectDeviceName(securityNE.getName());

    }


    private void initTabDisplay() {
        // The tab names come from the comma-separated range of the tabDisplay_ capability for the
        // protocol, e.g. "tcpTab,udpTab" gives both keys mapped to true.
        String[] tabNames = hasParasDiff("tabDisplay_" + zoneTemplateForm.getProtocol()).getParaRange().split(",");

        // Only the presence of a key is ever tested, so a tab is shown exactly when the capability
        // lists it.
        tabDisplay = new HashMap<String, Boolean>();
        for (String tabName : tabNames) {
            tabDisplay.put(tabName, true);
        }
    }


    public boolean isDnsDefendDisplay() {
        return dnsDefendDisplay;
    }


    /**
     * 初始化服务协议下的防护面板显隐
     */
    public void initDefencePanel() {
        // Sets the panel flags only for the current protocol; flags of other protocols keep
        // whatever value they had.
        String[] serviceSupport = hasParasDiff("customServiceProtocol_" + zoneTemplateForm.getProtocol()).getParaRange()
                .split(",");

        // Each flag is true when its name appears in the customServiceProtocol_ capability range
        // for the protocol, ignoring case.
        if ("TCP".equals(zoneTemplateForm.getProtocol())) {

            tcpCutDisplay = isSupport(serviceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(serviceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(serviceSupport, "tcpLimitDisplay");
        }
        if ("UDP".equals(zoneTemplateForm.getProtocol())) {
            udpCutDisplay = isSupport(serviceSupport, "udpCutDisplay");
            udpDefendDisplay = isSupport(serviceSupport, "udpDefendDisplay");
            udpLimitDisplay = isSupport(serviceSupport, "udpLimitDisplay");
        }
        if ("ICMP".equals(zoneTemplateForm.getProtocol())) {
            icmpCutDisplay = isSupport(serviceSupport, "icmpCutDisplay");
            icmpLimitDisplay = isSupport(serviceSupport, "icmpLimitDisplay");
        }
        if ("Other".equals(zoneTemplateForm.getProtocol())) {
            otherCutDisplay = isSupport(serviceSupport, "otherCutDisplay");
            otherDefendDisplay = isSupport(serviceSupport, "otherDefendDisplay");
            otherLimitDisplay = isSupport(serviceSupport, "otherLimitDisplay");
            carDefenceDisplay = isSupport(serviceSupport, "carDefenceDisplay");
        }
        if ("DNS".equals(zoneTemplateForm.getProtocol())) {
            tcpCutDisplay = isSupport(serviceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(serviceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(serviceSupport, "tcpLimitDisplay");
            udpCutDisplay = isSupport(serviceSupport, "udpCutDisplay");
            udpDefendDisplay = isSupport(serviceSupport, "udpDefendDisplay");
            udpLimitDisplay = isSupport(serviceSupport, "udpLimitDisplay");
            dnsCutDisplay = isSupport(serviceSupport, "dnsCutDisplay");
            dnsDefendDisplay = isSupport(serviceSupport, "dnsDefendDisplay");
            dnsLimitDisplay = isSupport(serviceSupport, "dnsLimitDisplay");
        }

        if ("SIP".equals(zoneTemplateForm.getProtocol())) {
            udpCutDisplay = isSupport(serviceSupport, "udpCutDisplay");
            udpDefendDisplay = isSupport(serviceSupport, "udpDefendDisplay");
            udpLimitDisplay = isSupport(serviceSupport, "udpLimitDisplay");

            sipCutDisplay = isSupport(serviceSupport, "sipCutDisplay");
            sipDefendDisplay = isSupport(serviceSupport, "sipDefendDisplay");
            sipLimitDisplay = isSupport(serviceSupport, "sipLimitDisplay");
        }

        if ("HTTP".equals(zoneTemplateForm.getProtocol())) {
            tcpCutDisplay = isSupport(serviceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(serviceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(serviceSupport, "tcpLimitDisplay");
            httpCutDisplay = isSupport(serviceSupport, "httpCutDisplay");
            httpDefendDisplay = isSupport(serviceSupport, "httpDefendDisplay");
            httpLimitDisplay = isSupport(serviceSupport, "httpLimitDisplay");
        }

        if ("HTTPS".equals(zoneTemplateForm.getProtocol())) {
            tcpCutDisplay = isSupport(serviceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(serviceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(serviceSupport, "tcpLimitDisplay");
            httpsCutDisplay = isSupport(serviceSupport, "httpsCutDisplay");
            httpsDefendDisplay = isSupport(serviceSupport, "httpsDefendDisplay");
            httpsLimitDisplay = isSupport(serviceSupport, "httpsLimitDisplay");
        }
        // 自定义服务协议默认设置默认服务 添加dns面板
        if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
            tcpCutDisplay = isSupport(serviceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(serviceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(serviceSupport, "tcpLimitDisplay");
            udpCutDisplay = isSupport(serviceSupport, "udpCutDisplay");
            udpDefendDisplay = isSupport(serviceSupport, "udpDefendDisplay");
            udpLimitDisplay = isSupport(serviceSupport, "udpLimitDisplay");
            icmpCutDisplay = isSupport(serviceSupport, "icmpCutDisplay");
            icmpLimitDisplay = isSupport(serviceSupport, "icmpLimitDisplay");
            otherCutDisplay = isSupport(serviceSupport, "otherCutDisplay");
            otherDefendDisplay = isSupport(serviceSupport, "otherDefendDisplay");
            otherLimitDisplay = isSupport(serviceSupport, "otherLimitDisplay");
            carDefenceDisplay = isSupport(serviceSupport, "carDefenceDisplay");
            dnsCutDisplay = isSupport(serviceSupport, "dnsCutDisplay");
            dnsDefendDisplay = isSupport(serviceSupport, "dnsDefendDisplay");
            dnsLimitDisplay = isSupport(serviceSupport, "dnsLimitDisplay");
            sipCutDisplay = isSupport(serviceSupport, "sipCutDisplay");
            sipDefendDisplay = isSupport(serviceSupport, "sipDefendDisplay");
            sipLimitDisplay = isSupport(serviceSupport, "sipLimitDisplay");
            httpCutDisplay = isSupport(serviceSupport, "httpCutDisplay");
            httpDefendDisplay = isSupport(serviceSupport, "httpDefendDisplay");
            httpLimitDisplay = isSupport(serviceSupport, "httpLimitDisplay");
            httpsCutDisplay = isSupport(serviceSupport, "httpsCutDisplay");
            httpsDefendDisplay = isSupport(serviceSupport, "httpsDefendDisplay");
            httpsLimitDisplay = isSupport(serviceSupport, "httpsLimitDisplay");
        }
        if ("Other".equals(zoneTemplateForm.getProtocol())) {
            otherCutDisplay = isSupport(serviceSupport, "otherCutDisplay");
            otherDefendDisplay = isSupport(serviceSupport, "otherDefendDisplay");
            otherLimitDisplay = isSupport(serviceSupport, "otherLimitDisplay");
            carDefenceDisplay = isSupport(serviceSupport, "carDefenceDisplay");
        }
    }


    private void initServiceProtocol() {
        String protocol = null;
        // A new page takes the protocol picked on the page, an existing one the stored protocol;
        // an empty result falls back to TCP.
        if (newPage) {
            protocol = getProtocolValue();
        } else {
            protocol = zoneTemplateForm.getProtocol();
        }
        if (StringUtils.isEmpty(protocol)) {
            protocol = "TCP";
        }
        zoneTemplateForm.setProtocol(protocol);
    }


    /**
     * Checks, ignoring case, whether the name is among the supported entries.
     */
    private boolean isSupport(String[] serviceSupport, String name) {
        // Entries are compared untrimmed, so a range written as "a, b" gives " b" with a leading
        // space, which does not match "b".
        for (int i = 0; i < serviceSupport.length; i++) {
            if (serviceSupport[i].equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Deletes the selected services of the zone in one batch.
     */
    public void deleteZoneServices() {
        // Deletes the selected services in one batch and reports each result through bathResult.
        logger.info("deleteZoneServices is execute");
        getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.deletebussness", "lego.dic.module.ddosApp");

        IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        // The zone comes from the action's zoneId, while the device name and port for the log come
        // from the submitted form, not from each deleted service.
        ZoneInfoForm zoneForm = ZoneReferUtil.getZoneInfoFrom(zoneId);
        AticDevice fw = ZoneReferUtil.getFirewallService().getDeviceByMoid(zoneTemplateForm.getDeviceId());
        String deviceName = "";
        if (null == fw) {
            logger.error("can't find device of deviceId : " + zoneTemplateForm.getDeviceId());
            deviceName = "error";
        } else {
            deviceName = fw.getName();
        }
        String destPort = "-";
        if (null != zoneTemplateForm.getPortList() && !"".equals(zoneTemplateForm.getPortList())) {
            destPort = zoneTemplateForm.getPortList();
        }
        // No ids leaves the batch empty, which is still sent to deleteInBatch.
        if (null != deleteServiceIds) {
            for (int i = 0; i < deleteServiceIds.length; i++) {
                // Each service is loaded to pick the log detail; DEFAULT services leave the
                // protocol out of the detail parameters.
                ZoneServiceForm zoneTemplateForms = (ZoneServiceForm) rmiService.query(deleteServiceIds[i]);
                BatchOperation operation = new BatchOperation();

                operation.setTargetId(deleteServiceIds[i]);
                // Names are taken by the same index as the ids.
                operation.setTargetName(deleteServiceNames[i]);
                String[] detail = null;

                if ("DEFAULT".equals(zoneTemplateForms.getProtocol())) {
                    detail = new String[4];
                    detail[0] = zoneForm.getZoneDesc();
                    detail[1] = deviceName;
                    detail[2] = zoneTemplateForms.getServiceName();
                    detail[3] = destPort;
                    operation.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness.default");

                } else {
                    detail = new String[5];
                    detail[0] = zoneForm.getZoneDesc();
                    detail[1] = deviceName;
                    detail[2] = zoneTemplateForms.getProtocol();
                    detail[3] = zoneTemplateForms.getServiceName();
                    detail[4] = destPort;

                    operation.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness");

                }

                operation.setDetailParam(detail);
                batchOpList.add(operation);
            }
        }

        // The batch result is stored in the inherited field and then turned into the response.
        batchOperationResult = rmiService.deleteInBatch(batchOpList);

        bathResult(batchOperationResult);

    }


    /**
     * 初始化 synflood 认证方式 列表值
     */
    private void initSynFloodDefendModeList() {
        
        // Two options keyed by the basic and strengthen constants; initSynfloodMode selects
        // strengthen when nothing is stored.
        synFloodDefendModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO basic = new RadioGroupVO();
        basic.setKey(Constant.SYN_FLOODMODE_BASIC);
        basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.authentication.mode.error"));

        RadioGroupVO strengthen = new RadioGroupVO();
        strengthen.setKey(Constant.SYN_FLOODMODE_STRENGTHEN);
        strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.authentication.mode.right"));
        synFloodDefendModeList.add(basic);
        synFloodDefendModeList.add(strengthen);
    }


    /**
     * Basic and strengthen options for ACK flood; initAckfloodMode defaults to basic.
     */
    private void initAckFloodDefendModeList() {
        ackFloodDefendModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO basic = new RadioGroupVO();
        basic.setKey(Constant.ACK_FLOODMODE_BASIC);
        basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.basic"));

        RadioGroupVO strengthen = new RadioGroupVO();
        strengthen.setKey(Constant.ACK_FLOODMODE_STRENGTHEN);
        strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.strengthen"));
        ackFloodDefendModeList.add(basic);
        ackFloodDefendModeList.add(strengthen);
    }


    /**
     * Basic and strengthen options for TCP fragment flood; initTcpFragfloodMode defaults to basic.
     */
    private void initTcpFragFloodDefendModeList() {
        tcpFragFloodDefendModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO basic = new RadioGroupVO();
        basic.setKey(Constant.TCPFRAG_FLOODMODE_BASIC);
        basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.tcpfragflood.defendmode.basic"));

        RadioGroupVO strengthen = new RadioGroupVO();
        strengthen.setKey(Constant.TCPFRAG_FLOODMODE_STRENGTHEN);
        strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.tcpfragflood.defendmode.strengthen"));
        tcpFragFloodDefendModeList.add(basic);
        tcpFragFloodDefendModeList.add(strengthen);
    }


    /**
     * Exact is key 1 and non-exact key 2; initModeListValue always selects 1.
     */
    private void initApointRequestDomainModeList() {
        apointRequestDomainModeList = new ArrayList<RadioGroupVO>();

        RadioGroupVO exact = new RadioGroupVO();
        exact.setKey(1);
        exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));

        RadioGroupVO noexact = new RadioGroupVO();
        noexact.setKey(2);
        noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));

        apointRequestDomainModeList.add(exact);
        apointRequestDomainModeList.add(noexact);

    }


    /**
     * Same two keys as the request domain list, reusing the request labels.
     */
    private void initAppointResponseDomainModeList() {
        appointResponseDomainModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO exact = new RadioGroupVO();
        exact.setKey(1);
        exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));

        RadioGroupVO noexact = new RadioGroupVO();
        noexact.setKey(2);
        noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));

        appointResponseDomainModeList.add(exact);
        appointResponseDomainModeList.add(noexact);
    }


    /**
     * Key 1 is a single TTL value and key 2 the range mode that the save path turns into a range
     * string.
     */
    private void initRequestMessageTTLModeList() {
        requestMessageTTLModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO ttl = new RadioGroupVO();
        ttl.setKey(1);
        ttl.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodel"));

        RadioGroupVO ttlRange = new RadioGroupVO();
        ttlRange.setKey(2);
        ttlRange.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodelall"));

        requestMessageTTLModeList.add(ttl);
        requestMessageTTLModeList.add(ttlRange);
    }


    /**
     * Same two keys for the reply direction.
     */
    private void initReplyMessageTTLModeList() {
        replyMessageTTLModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO ttl = new RadioGroupVO();
        ttl.setKey(1);
        ttl.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodel"));

        RadioGroupVO ttlRange = new RadioGroupVO();
        ttlRange.setKey(2);
        ttlRange.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodelall"));

        replyMessageTTLModeList.add(ttl);
        replyMessageTTLModeList.add(ttlRange);
    }


    /**
     * Copies stored modes into the selected values of the radio groups, each falling back to a
     * default when the sub-form or value is missing.
     */
    private void initModeListValue() {
        initSynfloodMode();
        initAckfloodMode();
        initDestAckfloodMode();
        initTcpFragfloodMode();
        initTcpRatioLimitMode();
        initSlowDefendMode();
        initOtherLearnMode();
        initDnsDefendMode();
        initHttpDefendMode();
        initHttpURIMatchMode();
        initFixHttpURIMatchMode();
        initHttpSrcMode();
        initHttpsSrcMode();
        initAfterAuthSynAction();
        initAfterAuthAckAction();

        // Both domain modes are always reset to 1, whatever is stored.
        apointRequestDomainMode = 1;
        appointResponseDomainMode = 1;

        initRequestMessageTTLvalue();
        initReplyMessageTTLvalue();
        initSipSrcLimitMode();
        // In single-value mode 1 the stored alert rate is parsed as an int, e.g. "10" gives 10,
        // and a non-numeric string throws NumberFormatException; any other mode falls back to 5.
        if (zoneTemplateForm.getDnsDefendPolicyForm() != null
                && zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null
                && zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode().intValue() == 1
                && (null != zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate())) {
            setRequestTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate()));
        } else {
            // In range mode, or with nothing stored, the single-rate field shows 5.
            requestTtlAlertRateValue = 5;
        }

        if (zoneTemplateForm.getDnsDefendPolicyForm() != null
                && zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null
                && zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode().intValue() == 1
                && (null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate())) {
            setReplyTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate()));
        } else {
            replyTtlAlertRateValue = 5;
        }
    }



	
	private void initReplyMessageTTLvalue() {
		
		// Falls back to mode 1 when the DNS form or its reply check mode is missing.
		if(null!=zoneTemplateForm.getDnsDefendPolicyForm()&& null!=zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() ){ 
		   this.setReplyMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode());
		}else{
			this.setReplyMessageTTLvalue(1);
		}
		
		
	}

	
	
	/**
	 * Request counterpart, also falling back to mode 1.
	 */
	private void initRequestMessageTTLvalue() {
		
		if(null!=zoneTemplateForm.getDnsDefendPolicyForm()&& null!=zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode()){ 
		   this.setRequestMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode());
		}else{
			this.setRequestMessageTTLvalue(1);
		}
	}

	
	/**
	 * Stored SYN flood mode, or the strengthen constant when none is stored.
	 */
	private void initSynfloodMode(){
		if(null!=zoneTemplateForm.getTcpDefendPolicyForm()&&null!=zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode()){
			this.setSynfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode());
		}else{
			this.setSynfloodMode(Constant.SYN_FLOODMODE_STRENGTHEN);
		}
	}

	/**
	 * Stored after-auth SYN action, or the limit action when none is stored.
	 */
	private void initAfterAuthSynAction(){
		if(null != zoneTemplateForm.getHttpDefendPolicyForm() && null != zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction()){
			this.setAfterAuthSynAction(zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction());
		}else{
			this.setAfterAuthSynAction(Constant.HTTP_AUTH_ACTION_LIMIT);
		}
	}

	
	private void initAfterAuthAckAction(){
		if(null != zoneTemplateForm.getHttpDefendPolicyForm() && null != zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction()){
			this.setAfterAuthAckAction(zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction());
		}else{
			this.setAfterAuthAckAction(Constant.HTTP_AUTH_ACTION_LIMIT);
		}
	}

	
	/**
	 * Always basic; any stored destination ACK mode is not read.
	 */
	private void initDestAckfloodMode(){
		this.setDestAckFloodMode(Constant.ACK_FLOODMODE_BASIC);
	}

	
	/**
	 * Stored ACK flood mode, or basic when none is stored.
	 */
	private void initAckfloodMode(){
		if(null!=zoneTemplateForm.getTcpDefendPolicyForm()&&null!=zoneTemplateForm.getTcpDefendPolicyForm().getAckFloodMode()){
			this.setAckfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getAckFloodMode());
		}else{
			this.setAckfloodMode(Constant.ACK_FLOODMODE_BASIC);
		}
	}

	
	/**
	 * Stored SIP unknown-source limit mode, or the auto constant when none is stored.
	 */
	private void initSipSrcLimitMode(){
		if(null!=zoneTemplateForm.getSipDefendPolicyForm() && null != zoneTemplateForm.getSipDefendPolicyForm().getSipSrcOtherLimitMode()){
			this.setSipSrcOtherLimitMode(zoneTemplateForm.getSipDefendPolicyForm().getSipSrcOtherLimitMode());
		}else{
			this.setSipSrcOtherLimitMode(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		}
	}

	
	/**
	 * Stored TCP fragment mode, or basic when none is stored.
	 */
	private void initTcpFragfloodMode(){
		if(null!=zoneTemplateForm.getTcpDefendPolicyForm()&&null!=zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragMode()){
			this.setTcpFragfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragMode());
		}else{
			this.setTcpFragfloodMode(Constant.TCPFRAG_FLOODMODE_BASIC);
		}
	}

	
	/**
	 * Stored TCP ratio limit mode, or key 1 of the ratio list.
	 */
	private void initTcpRatioLimitMode(){
		if(null!=zoneTemplateForm.getTcpDefendPolicyForm()&&null!=zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode()){
			this.setTcpratioLimitMode(zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode());
		}else{
			this.setTcpratioLimitMode(1);
		}
	}

	
	/**
	 * Reads the TCP form's defend mode as the slow-connection mode, falling back to 0.
	 */
	private void initSlowDefendMode() {
		if (null != zoneTemplateForm.getTcpDefendPolicyForm() && null != zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode()) {
	
			setSlowDefendMode(zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode());
		} else {
			setSlowDefendMode(0);
		}
	}

	
	/**
	 * Stored learn mode for Other, or the default constant; checkOtherDefendPolicyThreashold
	 * accepts only 0 and 1.
	 */
	private void initOtherLearnMode() {
		if(null!=zoneTemplateForm.getOtherDefendPolicyForm()&&null!=zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode()){
			this.setOtherLearnMode(zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode());
		}else{
			this.setOtherLearnMode(Constant.OTHER_LEARNMODE_LIST_DEFAULT);
		}
	}

	
	/**
	 * Stored DNS defend mode, or passive.
	 */
	private void initDnsDefendMode() {
		if (null != zoneTemplateForm.getDnsDefendPolicyForm() && null != zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode()) {
	
			setDnsDefendMode(zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode());
		} else {
			setDnsDefendMode(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
		}
	}

	
	/**
	 * Stored HTTP defend mode, or redirect; importZoneTemplate may then switch redirect to basic.
	 */
	private void initHttpDefendMode() {
		if (null != zoneTemplateForm.getHttpDefendPolicyForm() && null != zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode()) {
	
			setHttpDefendMode(zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode());
			
		} else {
			setHttpDefendMode(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT);
		}
		
	}

	
	/**
	 * Always 1, whatever is stored.
	 */
	private void initHttpURIMatchMode() {
	
			setHttpURIMatchMode(1);
		
	}

	
	private void initFixHttpURIMatchMode() {
		
		setFixHttpURIMatchMode(1);
		
	}

	
	/**
	 * Stored HTTP source mode, or the strengthen constant.
	 */
	private void initHttpSrcMode(){
		if(null!=zoneTemplateForm.getHttpDefendPolicyForm()&&null!=zoneTemplateForm.getHttpDefendPolicyForm().getHttpSrcMode()){
			this.setHttpSrcMode(zoneTemplateForm.getHttpDefendPolicyForm().getHttpSrcMode());
		}else{
			this.setHttpSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		}
	}

	
	/**
	 * Stored HTTPS source mode, or the HTTP strengthen constant, which is also the key of the
	 * HTTPS list's second option.
	 */
	private void initHttpsSrcMode(){
		if(null!=zoneTemplateForm.getHttpsDefendPolicyForm()&&null!=zoneTemplateForm.getHttpsDefendPolicyForm().getHttpsSrcMode()){
			this.setHttpsSrcMode(zoneTemplateForm.getHttpsDefendPolicyForm().getHttpsSrcMode());
		}else{
			this.setHttpsSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		}
	}

	
	/**
	 * The passive option is offered only when the isSupportService capability is off; basic is
	 * always offered.
	 */
	private void initDnsRequestFloodDefendModeList() {
		dnsFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		
		if (!isEnable("isSupportService")) {
			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.passive"));
			vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
			dnsFloodDefendModeList.add(vo);
		}
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.basic"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_BASIC);
		dnsFloodDefendModeList.add(vo);
		
	}

	
	/**
	 * Server mode first, then passive; dnsAuthServerValidate accepts only the modes 2 and 3.
	 */
	private void initDnsRequestServerFloodDefendModeList() {
		
		dnsFloodServerDefendModeList=new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.server"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_SERVER);
		dnsFloodServerDefendModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.passive"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
		dnsFloodServerDefendModeList.add(vo);
		
	}

	
	/**
	 * Auto and always-on options for unknown DNS request sources.
	 */
	private void initDnsFloodSrcipOtherReqModeList() {
		
		dnsFloodSrcipOtherReqModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		dnsFloodSrcipOtherReqModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
		dnsFloodSrcipOtherReqModeList.add(vo);
		
	}

	/**
	 * Same auto and always-on options for SIP unknown sources.
	 */
	private void initSipSrcOtherLimitModeList() {
		
		sipSrcOtherLimitModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		sipSrcOtherLimitModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
		sipSrcOtherLimitModeList.add(vo);
		
	}

	/**
	 * Same auto and always-on options for unknown DNS response sources.
	 */
	private void initDnsFloodSrcipOtherRespModeList() {
		
		dnsFloodSrcipOtherRespModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		dnsFloodSrcipOtherRespModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
		dnsFloodSrcipOtherRespModeList.add(vo);
		
	}

	/**
	 * Redirect is offered only while httpModeRedirectEnable is off and cookie and JavaScript only
	 * while httpDefendModeJSAndCookieEnable is off; strengthen is always offered.
	 */
	private void initHttpRequestFloodDefendModeList() {
			   
		httpFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		if (!isEnable("httpModeRedirectEnable")) {
			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.redirect"));
			vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT);
			httpFloodDefendModeList.add(vo);
		}
		vo = new RadioGroupVO();
	       vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.advanced"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		httpFloodDefendModeList.add(vo);
		if (!isEnable("httpDefendModeJSAndCookieEnable")) {
			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.cookie"));
			vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_COOKIE);
			httpFloodDefendModeList.add(vo);
			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.javascript"));
			vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_JAVASCRIPT);
			httpFloodDefendModeList.add(vo);
		}
		
	}

	
/**
 * Key 0 is full match and key 1 fuzzy match for key URIs.
 */
private void initHttpURIModeList() {
		
		
		httpURIMatchModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.httpUri.matchMode.full"));		
		vo.setKey(0);
		httpURIMatchModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.httpUri.matchMode.fuzzy"));		
		vo.setKey(1);
		httpURIMatchModeList.add(vo);
		
	}


	/**
	 * Basic and strengthen options for HTTP source authentication.
	 */
	private void initHttpSrcModeList(){
		httpSrcModeList = new ArrayList<RadioGroupVO>();      
		RadioGroupVO vo = null;
	        vo = new RadioGroupVO();
	        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));		
	        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
	        httpSrcModeList.add(vo);
	        vo = new RadioGroupVO();
	        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));		
	        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
	        httpSrcModeList.add(vo);
	}

	
	/**
	 * Same two options for HTTPS, reusing the HTTP constants.
	 */
	private void initHttpsSrcModeList(){
		httpsSrcModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
	        vo = new RadioGroupVO();
	        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));		
	        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
	        httpsSrcModeList.add(vo);
	        vo = new RadioGroupVO();
	        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));		
	        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
	        httpsSrcModeList.add(vo);
	}

	
	/**
	 * Limit and blacklist actions after SYN authentication; checkHttpDefendPolicyThreashold
	 * accepts only 0 and 1.
	 */
	private void initHttpAfterAuthSynActionList(){
		afterAuthSynActionList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		
		        vo = new RadioGroupVO();
		        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionLimit"));		
		        vo.setKey(Constant.HTTP_AUTH_ACTION_LIMIT);
		        afterAuthSynActionList.add(vo);
		        
		        vo = new RadioGroupVO();
		        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionBlist"));		
		        vo.setKey(Constant.HTTP_AUTH_ACTION_BLIST);
		        afterAuthSynActionList.add(vo);
		        
	}

	/**
	 * Same two actions after ACK authentication.
	 */
	private void initHttpAfterAuthAckActionList(){
		afterAuthAckActionList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionLimit"));		
		vo.setKey(Constant.HTTP_AUTH_ACTION_LIMIT);
		afterAuthAckActionList.add(vo);
		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionBlist"));		
		vo.setKey(Constant.HTTP_AUTH_ACTION_BLIST);
		afterAuthAckActionList.add(vo);
		
	}

	
	/**
	 * Default and user-defined learn modes for Other.
	 */
	private void initOtherLearnModeList(){
		otherLearnModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO def = new RadioGroupVO();
		def.setKey(Constant.OTHER_LEARNMODE_LIST_DEFAULT);
		def.setLabel( getText("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.default"));
		RadioGroupVO defined = new RadioGroupVO();
		defined.setKey(Constant.OTHER_LEARNMODE_LIST_DEFINED);
		defined.setLabel( getText("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.defined"));
		otherLearnModeList.add(def);
		otherLearnModeList.add(defined);

	}

	/**
	 * Blacklist and bypass options for HTTP host handling.
	 */
	private void initHttpHostTypeList(){
		httpHostTypeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO black = new RadioGroupVO();
		black.setKey(Constant.HTTP_HOST_TYPE_BLACKLIST);
		black.setLabel( getText("com.hs.vsm.secservice.ddos.policy.http.type.blacklist"));
		RadioGroupVO bypass = new RadioGroupVO();
		bypass.setKey(Constant.HTTP_HOST_TYPE_BYPASS);
		bypass.setLabel( getText("com.hs.vsm.secservice.ddos.policy.http.type.bypass"));
		httpHostTypeList.add(black);
		httpHostTypeList.add(bypass);
		
	}

	
	/**
	 * Auto and always-on options for slow connection detection.
	 */
	private void initslowConnectionDetectDefendModeList(){
		slowConnectionDetectDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO auto = new RadioGroupVO();
		auto.setKey(Constant.SLOW_FLOODMODE_BASIC);
		auto.setLabel( getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		RadioGroupVO open = new RadioGroupVO();
		open.setKey(Constant.SLOW_FLOODMODE_STRENGTHEN);
		open.setLabel( getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		slowConnectionDetectDefendModeList.add(auto);
		slowConnectionDetectDefendModeList.add(open);
	}

	
	private void initSampleRateList() {
		// Index i holds the text "2^i:1" and the value i for i from 0 to 15, e.g. index 3 holds
		// "8:1".
		sampleRateList = new ArrayList<LangPair>();
		// Sample rates 2^i:1 for exponents 0..15
		for (int i = 0; i <= 15; i++) {
			sampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", i + ""));
		}
		// A stored index picks its entry; an index outside 0 to 15 throws
		// IndexOutOfBoundsException, which checkTopNStudyThreashold's 0-to-15 checks guard against
		// for the TopN values.
		if (zoneTemplateForm != null && zoneTemplateForm.getDnsDefendPolicyForm() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate() != null) {
			sampleRate = sampleRateList.get(zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate()).getLabel();
		} else {
			// With nothing stored, entry 7, whose text is "128:1", is selected.
			sampleRate = sampleRateList.get(7).getLabel();
		}
	}


	/**
	 * Imports a template's policy into the service being created or edited, keeping that service's
	 * identity. Failures after the template lookup are logged and answered with "error" instead of
	 * being thrown.
	 */
	public String importZoneTemplate() {
		IZoneTemplateService rmiService = ZoneReferUtil.getZoneTemplateService();
		// An unknown template id throws LegoCheckedException 630113 before the try, so the caller
		// sees that exception.
		ZoneTemplateForm template = (ZoneTemplateForm) rmiService.query(templateId);

		if (template == null) {			
			throw new LegoCheckedException(630113L);
		} else if ("NFA".equals(template.getDeviceType())) {
			INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
			NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(templateId,"NFA");
			if (null != nfaPolicyEditForm) {
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			}
			template.setNfaPolicyEditForm(nfaPolicyEditForm);
		} else if ("AntiDDoS1820-N".equals(template.getDeviceType())) {
			INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
			NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(templateId,"AntiDDoS1820-N");
			if (null != nfaPolicyEditForm) {
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			}
			template.setNfaPolicyEditForm(nfaPolicyEditForm);
		}

		try {
			Long tempServiceId = 0L;
			String oldProtocol = "";
			Map<String, String> tempChildIds = null;
			String oldServiceName = "", oldPortList = "";		
			// zoneInfoForm must have been filled in by the request, since its description is read
			// here.
			String zoneDesc = this.zoneInfoForm.getZoneDesc();//获取zone的备注信息		
			validateZoneDescParam(zoneDesc);
			// Identity values of the submitted form are saved before the edit or create path
			// replaces the form.
			oldProtocol = this.zoneTemplateForm.getProtocol();
			oldDeviceId = this.zoneTemplateForm.getDeviceId();
			oldServiceName = this.zoneTemplateForm.getServiceName();
			oldPortList = this.zoneTemplateForm.getPortList();
		
			Integer protoclNum = null;
			// The protocol number is kept only for the Other protocol.
			if (null != oldProtocol && oldProtocol.equalsIgnoreCase("Other")) {
				protoclNum = this.zoneTemplateForm.getProtocolNum();
			}			
			// A non-zero pkid means an existing service: its stored copy is reloaded and the ids
			// of its sub-forms are recorded.
			if (null != zoneTemplateForm.getPkid() && zoneTemplateForm.getPkid() != 0l) {
				tempServiceId = zoneTemplateForm.getPkid();
				// editZoneService loads by the serviceId field, not by the pkid tested above, so
				// the request must carry both.
				this.editZoneService();			
				initTempleteRequestMessageRangeTTLList(template);
				initTempleteReplyMessageRangeTTLList(template);
				// tabDisplay has been set by editZoneService at this point, and getOldServiceId
				// records ids only for the shown tabs.
				tempChildIds = getOldServiceId(zoneTemplateForm);
			} else {
				// For a new service the create page is built and the saved device, protocol, name,
				// ports and protocol number are put back.
				this.createZoneService();
				zoneTemplateForm.setDeviceId(oldDeviceId);
				DevCapUtil devCapUtil = DevCapUtil.getInstance();
				devCapUtil.initContext(oldDeviceId,oldProtocol);
				zoneTemplateForm.setProtocol(oldProtocol);
				zoneTemplateForm.setServiceName(oldServiceName);		
				zoneTemplateForm.setPortList(oldPortList);
				zoneTemplateForm.setProtocolNum(protoclNum);
				// Tabs, protocol list and panels are rebuilt because createZoneService built them
				// for TCP.
				initTabDisplay();
				initProtocolTypsList();
				this.initDefencePanel();	
				initTempleteRequestMessageRangeTTLList(template);
				initTempleteReplyMessageRangeTTLList(template);
				dealPort();
			}
			// Throws LegoCheckedException 570505 when the IP or port text fails its character
			// check, which the catch below turns into "error".
			dealPortListAndIpList();			
			// Copies the template's policy values between the template and the form through
			// VsmUtil.
			VsmUtil.getInstance().copyProperties(template, zoneTemplateForm);			
			// The sampling choices are recomputed from the values now in the form.
			initSampleRateList();

			/** 初始化采样调试多选项显示 */
			this.initHttpHostSample();
			this.initHttpUriSample();
			this.initHttphostSample();
			this.initDnsQueDomainSample();
			this.initDnsQueIpSample();
			this.initDnsReqIpSample();
			this.initHttpsSample();
			this.initSipIpSample();
			this.initSipCallerSample();
			this.initSipCalleeSample();
			this.initTcpNewConnSample();
			

			// The pkid is reset to the edited service's id, or to 0 for a new one.
			zoneTemplateForm.setPkid(tempServiceId);			

			// Restores the recorded sub-form and NFA ids so that the save updates the existing
			// records.
			if (tempChildIds != null) {
				setOldServiceId(tempChildIds);
			}
			/** 初始化mitigation模式下拉框 */
			initModeListValue();
			
			/** httpModeRedirectEnable 开启时，将 HTTP 的 redirect 防御模式切换为 basic */
			if(isEnable("httpModeRedirectEnable")){
            	// While httpModeRedirectEnable is on, the redirect mode is shown as basic; only
            	// the selected value changes, not the form's stored mode.
            	if(null!=this.zoneTemplateForm.getHttpDefendPolicyForm()
            			&& null!=this.zoneTemplateForm.getHttpDefendPolicyForm()
            			.getDefendMode()&&this.zoneTemplateForm.getHttpDefendPolicyForm()
            			.getDefendMode().equals(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT)){
            		setHttpDefendMode(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
            	}
            }			
			/** mssCheckEnable 开启时，将已开启的 TCP MSS 检查复位 */
			if(isEnable("mssCheckEnable")){
            	// While mssCheckEnable is on, an enabled MSS check in the TCP form is switched
            	// off.
            	if(null!=this.zoneTemplateForm.getTcpDefendPolicyForm()
            			&& null!=this.zoneTemplateForm.getTcpDefendPolicyForm().getMssCheckEnable()&&this.zoneTemplateForm.getTcpDefendPolicyForm()
            				.getMssCheckEnable()){
            		this.zoneTemplateForm.getTcpDefendPolicyForm().setMssCheckEnable(false);
            	}
           
            }
			//Key URI 字符解码
            if(this.zoneTemplateForm.getHttpDefendPolicyForm() != null 
            		&& this.zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms() != null){
            	List<HttpKeyDetectUriForm> tempList = this.zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms();
            	int j = tempList.size();
            	for (int i = 0; i < j; i++) {									
					tempList.get(i).setHttpUri(unicodeToString(tempList.get(i).getHttpUri()));			
				}
            }
			return "success";
		} catch (LegoCheckedException e) {
            // Checked Lego exceptions and any other exceptions are handled alike: logged with the
            // template name and answered with "error".
            logger.error("importZoneTemplate Error");	
            systemOpeLog(
            		"com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate",
            		               "lego.dic.module.ddosApp", false,        
            		               null, "com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate", 
                                   template.getTemplateName(),
                                   SysoplogLevel.normal.getValue(), false, e);
            return "error";
		} catch (Exception e){
            logger.error("importZoneTemplate Error");	
            systemOpeLog(
            		"com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate",
            		               "lego.dic.module.ddosApp", false,        
            		               null, "com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate", 
                                   template.getTemplateName(),
                                   SysoplogLevel.normal.getValue(), false, e);
            return "error";
		}
	}

	
	private boolean validateZoneDescParam(String zoneDesc) {
		// Null or empty descriptions pass.
		if(("".equals(zoneDesc)) || (null == zoneDesc)){
			return true;
		}
		if(!StringUtils.isEmpty(zoneDesc)) {
			// A description must be 1 to 64 characters, and the pattern rejects the word null in
			// any case; e.g. "Zone-A.1" passes, while "NULL" and "a b" fail.
			if(zoneDesc.length() < 1
					|| zoneDesc.length() > 64) {
				return false;
			}
			String detailRegex="^(?!(?i)null$)[\\w|\\u4e00-\\u9fa5|\\-|!|@|#|$|^|.|+|}|{]*$";
			if(!zoneDesc.matches(detailRegex)) {
			
				return false;
			}
		}
		return true;
	}

	//将模板中的输出规则导入到zone
	public String importZoneOutboundTemplate() {
		// Imports only the outbound parts of a template: the NFA flood thresholds for marker-named
		// services, and otherwise the TCP, UDP and ICMP forms.
		IZoneTemplateService rmiService = ZoneReferUtil.getZoneTemplateService();
		ZoneTemplateForm template = (ZoneTemplateForm) rmiService.query(templateId);
		
		
		// An unknown template throws LegoCheckedException 630113.
		if (template == null) {
			throw new LegoCheckedException(630113L);
		} else if ("NFA".equals(template.getDeviceType())) {
			INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
			NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(templateId,
					"NFA");
			if (null != nfaPolicyEditForm) {
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			}
			template.setNfaPolicyEditForm(nfaPolicyEditForm);
		} else if ("AntiDDoS1820-N".equals(template.getDeviceType())) {
			INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
			NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(templateId,
					"AntiDDoS1820-N");
			if (null != nfaPolicyEditForm) {
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			}
			template.setNfaPolicyEditForm(nfaPolicyEditForm);
		}
		Long tempServiceId = 0l;
		String oldProtocol = "";
		// A missing form is replaced by an empty one, but the service name is read further down,
		// so a real service is still required.
		if (null == zoneTemplateForm) {
			zoneTemplateForm = new ZoneServiceForm();
		}
		oldProtocol = this.zoneTemplateForm.getProtocol();
		oldDeviceId = this.zoneTemplateForm.getDeviceId();
		
		/** 用户权限校验 */
		List<Long> moIDList = new ArrayList<Long>();
		moIDList.add(oldDeviceId);
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneTemplateForm.getZoneId());
		moIDList.add(moId);
		BisUtil.checkUserSecurity(moIDList);
		// For an existing service the capability context is set for its device and protocol.
		if (null != zoneTemplateForm.getPkid() && zoneTemplateForm.getPkid() != 0l) {
			tempServiceId = zoneTemplateForm.getPkid();
			DevCapUtil devCapUtil = DevCapUtil.getInstance();
			devCapUtil.initContext(oldDeviceId,oldProtocol);
		}
		
		// The template's NFA edit form and the form's own NFA edit form must both be present here.
		if (null != zoneTemplateForm
				&& (zoneTemplateForm.getServiceName().contains("NFA") || zoneTemplateForm.getServiceName()
						.contains("AntiDDoS1820-N"))) {
	            // Only thresholds are merged, so the zone's NFA records keep their own ids.
	            NfaPolicyEditForm nfaPolicyEditForm = template.getNfaPolicyEditForm();
	            nfaPolicyEditForm.setServiceId(tempServiceId);
	            fillNfaOutboundPolicy(nfaPolicyEditForm);
	            fetchRequest().setAttribute("nfaOutbound", "0");
	            fetchRequest().setAttribute("ddosOutbound", "0");
		} else {
			/** TCP防护*/
			TcpDefendPolicyForm tcpDefendPolicyForm = template.getTcpDefendPolicyForm();
			/** UDP防护 */
			UdpDefendPolicyForm udpDefendPolicyForm = template.getUdpDefendPolicyForm();
			/** ICMP防护 */
			IcmpDefendPolicyForm icmpDefendPolicyForm = template.getIcmpDefendPolicyForm();

			// Each template sub-form takes the service's pkid and the existing sub-form's id, so
			// the save updates the current rows; the form must carry these sub-forms.
			tcpDefendPolicyForm.setServiceId(tempServiceId);
			tcpDefendPolicyForm.setId(zoneTemplateForm.getTcpDefendPolicyForm().getId());
			
			udpDefendPolicyForm.setServiceId(tempServiceId);
			udpDefendPolicyForm.setId(zoneTemplateForm.getUdpDefendPolicyForm().getId());
			
			icmpDefendPolicyForm.setServiceId(tempServiceId);
			icmpDefendPolicyForm.setId(zoneTemplateForm.getIcmpDefendPolicyForm().getId());
			
			this.zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
			this.zoneTemplateForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
			this.zoneTemplateForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
			// Both attributes at "1" tell the page to show the non-NFA outbound panels.
			fetchRequest().setAttribute("ddosOutbound", "1");
			fetchRequest().setAttribute("nfaOutbound", "1");
		}
			
		// The search tab is hidden after an outbound import.
		setIsScrollTab(false);
		return "success";
	}

	
	/**
	 * 将zone中nfa的输出规则与模板中的nfa相应的输出规则进行合并
	 * @param nfaPolicyEditForm
	 */
	private void fillNfaOutboundPolicy(NfaPolicyEditForm nfaPolicyEditForm) {
		// Merges the outbound thresholds of five flood types from the template into the zone's NFA
		// edit form; flood types not listed here keep the zone's values.
		NfaPolicyEditForm zoneNfaPolicyEditForm = this.zoneTemplateForm.getNfaPolicyEditForm();
		NfaPolicyForm tcpSynFlood = zoneNfaPolicyEditForm.getTcpSynFlood();
		NfaPolicyForm tempTcpSyn = nfaPolicyEditForm.getTcpSynFlood();
		fillNfaPolicyValue(tcpSynFlood, tempTcpSyn);// 将模板中的值通过setter赋给nfa报文
		NfaPolicyForm tcpFlagFlood = zoneNfaPolicyEditForm.getTcpFragmentFlood();
		NfaPolicyForm tempTcpFlag = nfaPolicyEditForm.getTcpFragmentFlood();
		fillNfaPolicyValue(tcpFlagFlood, tempTcpFlag);
		NfaPolicyForm udpFlood = zoneNfaPolicyEditForm.getUdpFlood();
		NfaPolicyForm tempUdp = nfaPolicyEditForm.getUdpFlood();
		fillNfaPolicyValue(udpFlood, tempUdp);
		NfaPolicyForm udpFlagFlood = zoneNfaPolicyEditForm.getUdpFragmentFlood();
		NfaPolicyForm tempUdpFlag = nfaPolicyEditForm.getUdpFragmentFlood();
		fillNfaPolicyValue(udpFlagFlood, tempUdpFlag);
		NfaPolicyForm icmpFlood = zoneNfaPolicyEditForm.getIcmpFlood();
		NfaPolicyForm tempIcmp = nfaPolicyEditForm.getIcmpFlood();
		fillNfaPolicyValue(icmpFlood, tempIcmp);
		// The zone's form objects are changed in place, and setting them back keeps the edit form
		// consistent.
		zoneNfaPolicyEditForm.setTcpSynFlood(tcpSynFlood);
		zoneNfaPolicyEditForm.setTcpFragmentFlood(tcpFlagFlood);
		zoneNfaPolicyEditForm.setUdpFlood(udpFlood);
		zoneNfaPolicyEditForm.setUdpFragmentFlood(udpFlagFlood);
		zoneNfaPolicyEditForm.setIcmpFlood(icmpFlood);
		this.zoneTemplateForm.setNfaPolicyEditForm(zoneNfaPolicyEditForm);
	}

	
	/**
	 * 将模板中值通过getter,setter赋给newNfaPolicy
	 * @param newNfaPolicy
	 * @param oldNfaPolicy
	 */
	private void fillNfaPolicyValue(NfaPolicyForm newNfaPolicy, NfaPolicyForm oldNfaPolicy) {
		// Copies only the enable flags, thresholds and units; id, name and service id stay those
		// of the zone's record.
		newNfaPolicy.setBpsEnable(oldNfaPolicy.getBpsEnable());
		newNfaPolicy.setBpsThreshold(oldNfaPolicy.getBpsThreshold());
		newNfaPolicy.setBpsUnit(oldNfaPolicy.getBpsUnit());
		newNfaPolicy.setEnable(oldNfaPolicy.getEnable());
		newNfaPolicy.setPpsEnable(oldNfaPolicy.getPpsEnable());
		newNfaPolicy.setPpsThreshold(oldNfaPolicy.getPpsThreshold());
		newNfaPolicy.setPpsUnit(oldNfaPolicy.getPpsUnit());
	}

	
	/** 检查防御第二页参数合法性 */
	public boolean defendPolicyFormValidateTwo() {
		/**  SIP防护策略 */
		SipDefendPolicyForm sipDefendPolicyForm = zoneTemplateForm.getSipDefendPolicyForm();
		// Checks SIP, Other, ICMP and TopN values; missing sub-forms pass.
		if (null != sipDefendPolicyForm && !checkSipDefendPolicyThreashold(sipDefendPolicyForm)) {
			return false;
		}
		/** 其它协议防护 */		
		OtherDefendPolicyForm otherDefendPolicyForm = zoneTemplateForm.getOtherDefendPolicyForm();
		if (null != otherDefendPolicyForm && !checkOtherDefendPolicyThreashold(otherDefendPolicyForm)) {
			return false;
		}
		/** ICMP防护 */
		IcmpDefendPolicyForm icmpDefendPolicyForm = zoneTemplateForm.getIcmpDefendPolicyForm();
		if (null != icmpDefendPolicyForm && !checkIcmpDefendPolicyThreashold(icmpDefendPolicyForm)) {
			return false;
		}

		// TopN is not checked at all while its HTTP URI sampling value is unset.
		TopNStudyForm topNStudyForm = zoneTemplateForm.getTopNStudyForm();
		if(null != topNStudyForm && null == topNStudyForm.getHttpUriSimple()){
		    //未设置HttpUriSimple时不做TopN检查
		}else{
			if (null != topNStudyForm && !checkTopNStudyThreashold(topNStudyForm)) {
				return false;
			}
		}
		return true;
	}


	/** 检查防护第一页参数合法性 */
	public boolean defendPolicyFormValidateOne() {

		// A missing form fails.
		if (null == zoneTemplateForm) {
			return false;
		}


		// A port service, marked by a non-null port type, checks only its TCP limits and skips
		// every other protocol.
		if(null!=zoneTemplateForm.getPortType()){
		    /** TCP防护   */
	        TcpDefendPolicyForm tcpDefendPolicyForm = zoneTemplateForm.getTcpDefendPolicyForm();
	        if (null != tcpDefendPolicyForm && !checkTcpDefendPolicyThreashold4PortService(tcpDefendPolicyForm)) {
	            return false;
	        }
		    return true;
		}


		/** TCP防护 */
		TcpDefendPolicyForm tcpDefendPolicyForm = zoneTemplateForm.getTcpDefendPolicyForm();
		// Protocol checks run in order and stop at the first failing one; missing sub-forms pass.
		if (null != tcpDefendPolicyForm && !checkTcpDefendPolicyThreashold(tcpDefendPolicyForm)) {
			return false;
		}
		/** UDP防护  */
		UdpDefendPolicyForm udpDefendPolicyForm = zoneTemplateForm.getUdpDefendPolicyForm();
		if (null != udpDefendPolicyForm && !checkUdpDefendPolicyThreashold(udpDefendPolicyForm)) {
			return false;
		}
		
        /** HTTP防护  */
        HttpDefendPolicyForm httpDefendPolicyForm = zoneTemplateForm.getHttpDefendPolicyForm();
        if (null != httpDefendPolicyForm  && !checkHttpDefendPolicyThreashold(httpDefendPolicyForm)) {
                return false;
        }
        /** HTTPS防御 */
        HttpsDefendPolicyForm httpsDefendPolicyForm = zoneTemplateForm.getHttpsDefendPolicyForm();
        if (null != httpsDefendPolicyForm && !checkHttpsDefendPolicyThreashold(httpsDefendPolicyForm)) {
                return false;
        }
		/** UDP DNS防护 */
		DnsDefendPolicyForm dnsDefendPolicyForm = zoneTemplateForm.getDnsDefendPolicyForm();
		if (null != dnsDefendPolicyForm && !checkUDPDNSDefendPolicyThreashold(dnsDefendPolicyForm)) {
			return false;
		}		
		return true;
		

	}

	
	public boolean checkNfaParams() {
		// Each string must be empty or pass the service-name character check, and the protocol
		// number must not be negative; zoneInfoForm must be loaded.
		String zoneDesc = this.zoneInfoForm.getZoneDesc();
		String serviceName = this.zoneTemplateForm.getServiceName();
		String protocol = this.zoneTemplateForm.getProtocol();
		String appType = this.zoneTemplateForm.getAppType();
		String appSubType = this.zoneTemplateForm.getAppSubType();
		String description = this.zoneTemplateForm.getDescription();
		String[] checkParams = { serviceName, protocol, appType, appSubType, description,zoneDesc};
		for (String param : checkParams) {
			if (!validateStringParam(param)) {
				return false;
			}
		}
		return validateIntegerParamProtocolNum();
	}

	
	private boolean checkparams(ZoneServiceForm zoneTemplateForms) {
		// Combines the string checks, id checks and port check; the results for description and
		// port list are not combined into the result, but checkPortList still throws on a bad
		// port.
		String serviceName = zoneTemplateForms.getServiceName();
		String protocol = zoneTemplateForms.getProtocol();
		String appType = zoneTemplateForms.getAppType();
		String appSubType = zoneTemplateForms.getAppSubType();
		String portListss = zoneTemplateForms.getPortList();
		String description = zoneTemplateForms.getDescription();
		validateStringParam(description);
		validateStringParam(portListss);
		// Throws LegoCheckedException 570505 instead of returning false.
		checkPortList(portListss);
		boolean flag1 = (validateIntegerParamProtocolNum()) && validateStringParam(serviceName);
		boolean flag2 = validateStringParam(appSubType) && validateStringParam(appType);
		boolean flag3 = validateStringParam(protocol) && validateIdZoneId();
		boolean flag4 = validateZoneservicePkId() && validateIdDeviceId();

		if (flag1 && flag2 && flag3 && flag4) {
			return true;
		}
		return false;
	}


	private void checkPortList(String portListss){
		// Ports are ';'-separated numbers from 1 to 65535, e.g. "80;443" passes, while "0",
		// "70000" or "80a" throw LegoCheckedException 570505.
		if(!StringUtils.isEmpty(portListss)){
			String[] ports = portListss.split(";");
			for(String port:ports){
				if(!AticUtil.isNum(port)){
					throw new LegoCheckedException(570505L);	//请输入1-65535的有效端口号(可用分号间隔)
				}
				if(Long.parseLong(port)<1||Long.parseLong(port)>65535){
					throw new LegoCheckedException(570505L);	//请输入1-65535的有效端口号(可用分号间隔)
				}

			}
		}
	}


	private boolean validateStringParam(String serviceName) {
		// Null or empty passes; otherwise every character must be a word character, a CJK
		// ideograph or one of the listed punctuation marks.
		if ("".equals(serviceName) || null == serviceName){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)) {
			final String detailRegex = "^[\\w|\u4E00-\u9FA8|=|\\-|_|!|@|%|#|$|\\*|\\^|\\|||:|\\,|\\.|\\+|\\}|\\{|;]+$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}


	public boolean validateSelectDeviceName() {
		// Null or empty passes; otherwise only CJK ideographs, the listed Unicode punctuation
		// escapes, spaces, word characters and ! : ; ? . , - / are allowed. The next four
		// validators use the same character class.
		String serviceName = selectDeviceName;
		if (null == serviceName || "".equals(serviceName)){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)){
			String detailRegex = "^[\\u4E00-\\u9FA5|\u3002|\uFF0C|\uFF1A|\uFF1B|\uFF01|\uFF1F|\u3001|\u300A|" +
					"\u300B|\\/|\u201C|\u201D|\u2018|\u2019|\uFFE5|\uFF08|\uFF09|\u3010|\u3011|\u2026|" +
					"\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}


	/**
	 * Same character class, applied to the filter page's device id text.
	 */
	public boolean validateServiceDeviceId() {
		String serviceName = serviceDeviceId;
		if (null == serviceName || "".equals(serviceName)){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)){
			String detailRegex = "^[\\u4E00-\\u9FA5|\u3002|\uFF0C|\uFF1A|\uFF1B|\uFF01|\uFF1F|\u3001|\u300A|" +
					"\u300B|\\/|\u201C|\u201D|\u2018|\u2019|\uFFE5|\uFF08|\uFF09|\u3010|\u3011|\u2026|\\ |\\w|" +
					"\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}


	/**
	 * Same character class, applied to servicePort.
	 */
	public boolean validateServicePort() {
		String serviceName = servicePort;
		if (null == serviceName || "".equals(serviceName)){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)){
			String detailRegex = "^[\\u4E00-\\u9FA5|\u3002|\uFF0C|\uFF1A|\uFF1B|\uFF01|\uFF1F|\u3001|\u300A|" +
					"\u300B|\\/|\u201C|\u201D|\u2018|\u2019|\uFFE5|\uFF08|\uFF09|\u3010|\u3011|\u2026|\\ |\\w|" +
					"\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}


	/**
	 * Same character class, applied to the filter page's zone id text.
	 */
	public boolean validateServiceZoneId() {
		String serviceName = serviceZoneId;
		if (null == serviceName || "".equals(serviceName)){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)){
			String detailRegex = "^[\\u4E00-\\u9FA5|\u3002|\uFF0C|\uFF1A|\uFF1B|\uFF01|\uFF1F|\u3001|\u300A|" +
					"\u300B|\\/|\u201C|\u201D|\u2018|\u2019|\uFFE5|\uFF08|\uFF09|\u3010|\u3011|\u2026|\\ |\\w|" +
					"\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}


	/**
	 * Same character class, applied to the form's application type; a missing form passes.
	 */
	public boolean validateAppType() {
		if(null == zoneTemplateForm){
			return true;
		}
		String serviceName = zoneTemplateForm.getAppType();
		if (null == serviceName || "".equals(serviceName)){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)){
			String detailRegex = "^[\\u4E00-\\u9FA5|\u3002|\uFF0C|\uFF1A|\uFF1B|\uFF01|\uFF1F|\u3001|\u300A|" +
					"\u300B|\\/|\u201C|\u201D|\u2018|\u2019|\uFFE5|\uFF08|\uFF09|\u3010|\u3011|\u2026|\\ |\\w|" +
					"\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}


	/**
	 * Same character class, applied to the form's port list; a missing form passes.
	 */
	public boolean validateZoneFormPortList() {
		if(null == zoneTemplateForm){
			return true;
		}
		String serviceName = zoneTemplateForm.getPortList();
		if (null == serviceName || "".equals(serviceName)){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)){
			String detailRegex = "^[\\u4E00-\\u9FA5|\u3002|\uFF0C|\uFF1A|\uFF1B|\uFF01|\uFF1F|\u3001|\u300A|" +
					"\u300B|\\/|\u201C|\u201D|\u2018|\u2019|\uFFE5|\uFF08|\uFF09|\u3010|\u3011|\u2026|\\ |\\w|" +
					"\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}

	private void initTempleteRequestMessageRangeTTLList(ZoneTemplateForm template){
		//请求报文TTL范围解析，格式如：1-64,128-224
		if(template.getDnsDefendPolicyForm() != null && template.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null && !"".equals(template.getDnsDefendPolicyForm().getRequestTtlAlertRate()) && template.getDnsDefendPolicyForm()
				.getRequsetTtlCheckMode().intValue() == 2) {
			// Parses the template's request TTL ranges in mode 2, e.g. "1-64,128-224" gives two
			// ranges; entries without '-' throw ArrayIndexOutOfBoundsException.
			String ttlRange = template.getDnsDefendPolicyForm().getRequestTtlAlertRate();
			if(null != ttlRange && !ttlRange.isEmpty()) {
				requestMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
				String[] requestMessageRangettl = ttlRange.split(",");
				for (String ttl : requestMessageRangettl) {
					TtlRangeNumber vo = new TtlRangeNumber();
					vo.setNumber1(ttl.split("-")[0]);
					vo.setNumber2(ttl.split("-")[1]);
					requestMessageRangeTTLList.add(vo);
				}
			}
		}
		//清空【UDP首包阈值检测】开关和【UDP流量异常阈值】，页面不显示
		initTempleteUdpUpperLimit(template);
	}


	/**
	 * While udpFirstPacketCheckEnable is on, the template's UDP first-packet switch and upper
	 * limit are cleared before the template is copied into the form.
	 */
	private void initTempleteUdpUpperLimit(ZoneTemplateForm template) {

		if(isEnable("udpFirstPacketCheckEnable") && null != template.getUdpDefendPolicyForm()){

			template.getUdpDefendPolicyForm().setUdpFirstPacketCheckEnable(null);
			template.getUdpDefendPolicyForm().setUdpUpperLimit(null);
		}
	}


	/**
	 * Reply counterpart of the template request TTL parsing, without the UDP clearing.
	 */
	private void initTempleteReplyMessageRangeTTLList(ZoneTemplateForm template){
		//回复报文TTL范围解析，格式如：1-64,128-224
		if(template.getDnsDefendPolicyForm() != null && template.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null && !"".equals(template.getDnsDefendPolicyForm().getReplyTtlAlertRate()) &&
				template.getDnsDefendPolicyForm().getReplyTtlCheckMode().intValue() == 2) {
			String ttlRange = template.getDnsDefendPolicyForm().getReplyTtlAlertRate();
			if(null != ttlRange && !ttlRange.isEmpty()) {
				replyMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
				String[] replyMessageRangettl = ttlRange.split(",");
				for (String ttl : replyMessageRangettl) {
					TtlRangeNumber vo = new TtlRangeNumber();
					vo.setNumber1(ttl.split("-")[0]);
					vo.setNumber2(ttl.split("-")[1]);
					replyMessageRangeTTLList.add(vo);
				}
			}
		}
	}


	/**
	 * 获取老的各服务pkid-serviceId（NFA策略为pkid-serviceId-zoneId）
	 * @param objService 原有的服务
	 * @return 服务名到id串的映射
	 */
	private Map<String,String> getOldServiceId(ZoneServiceForm objService){
		// Records "id-serviceId" for each shown tab, e.g. a TCP form with id 12 and serviceId 5
		// gives "TCP" mapped to "12-5"; the sub-form behind each shown tab must be present.
		Map<String,String> result = new HashMap<String,String>();
		//pkid-serviceid
		String pkidServiceId = null;
		//按显示的tab页存储id
		if(tabDisplay.containsKey("tcpTab")){
			pkidServiceId = objService.getTcpDefendPolicyForm().getId()+"-"+objService.getTcpDefendPolicyForm().getServiceId();
			result.put("TCP", pkidServiceId);
		}

		if(tabDisplay.containsKey("udpTab")){
			pkidServiceId = objService.getUdpDefendPolicyForm().getId()+"-"+objService.getUdpDefendPolicyForm().getServiceId();
			result.put("UDP", pkidServiceId);
		}

		if(tabDisplay.containsKey("httpTab")){
			pkidServiceId = objService.getHttpDefendPolicyForm().getId()+"-"+objService.getHttpDefendPolicyForm().getServiceId();
			result.put("HTTP", pkidServiceId);
		}

		if(tabDisplay.containsKey("icmpTab")){
			pkidServiceId = objService.getIcmpDefendPolicyForm().getId()+"-"+objService.getIcmpDefendPolicyForm().getServiceId();
			result.put("ICMP", pkidServiceId);
		}
		if(tabDisplay.containsKey("dnsTab")){
			pkidServiceId = objService.getDnsDefendPolicyForm().getId()+"-"+objService.getDnsDefendPolicyForm().getServiceId();
			result.put("DNS", pkidServiceId);
		}
		if(tabDisplay.containsKey("httpsTab")){
			pkidServiceId = objService.getHttpsDefendPolicyForm().getId()+"-"+objService.getHttpsDefendPolicyForm().getServiceId();
			result.put("HTTPS", pkidServiceId);
		}
		if(tabDisplay.containsKey("otherTab")){
			pkidServiceId = objService.getOtherDefendPolicyForm().getId()+"-"+objService.getOtherDefendPolicyForm().getServiceId();
			result.put("Other", pkidServiceId);
		}
		if(tabDisplay.containsKey("sipTab")){
			pkidServiceId = objService.getSipDefendPolicyForm().getId()+"-"+objService.getSipDefendPolicyForm().getServiceId();
			result.put("SIP", pkidServiceId);
		}
		if(tabDisplay.containsKey("studyTopnTab")) {
			pkidServiceId = objService.getTopNStudyForm().getId()+"-"+objService.getTopNStudyForm().getServiceId();
			result.put("TOPNSTUDY", pkidServiceId);
		}

		// NFA entries are recorded as "pkid-serviceId-zoneId" under their policy names, e.g.
		// "7-3-2".
		if(objService.getServiceName().contains("NFA")||objService.getServiceName().contains("AntiDDoS1820-N")){
			NfaPolicyEditForm nfaPolicyEditForm = objService.getNfaPolicyEditForm();
			// The flat NFA list comes from NfaPolicyUtil, and each entry is set back onto the edit
			// form by name as a side effect.
			List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil.nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
			for(NfaPolicyForm nfaForm:nfaPolicyForms){
				if("Host_Traffic_Overflow".equals(nfaForm.getName())){
					nfaPolicyEditForm.setHostTotal(nfaForm);
					String pkidServiceId1 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Host_Traffic_Overflow", pkidServiceId1);
				}else if("Tcp_Syn_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpSynFlood(nfaForm);
					String pkidServiceId2 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Tcp_Syn_Flood", pkidServiceId2);
				}else if("Tcp_Fragment_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpFragmentFlood(nfaForm);
					String pkidServiceId3 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Tcp_Fragment_Flood", pkidServiceId3);
				}else if("Tcp_Ack_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpAckFlood(nfaForm);
					String pkidServiceId4 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Tcp_Ack_Flood", pkidServiceId4);
				}else if("Tcp_Malformed_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpAbnormalFlood(nfaForm);
					String pkidServiceId5 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Tcp_Malformed_Flood", pkidServiceId5);
				}else if("Tcp_RstFin_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpRstFinFlood(nfaForm);
					String pkidServiceId6 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Tcp_RstFin_Flood", pkidServiceId6);
				}else if("Udp_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setUdpFlood(nfaForm);
					String pkidServiceId7 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Udp_Flood", pkidServiceId7);
				}else if("Udp_Fragment_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setUdpFragmentFlood(nfaForm);
					String pkidServiceId8 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Udp_Fragment_Flood", pkidServiceId8);
				}else if("Dns_Query_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setDnsQueryFlood(nfaForm);
					String pkidServiceId9 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Dns_Query_Flood", pkidServiceId9);
				}else if("Dns_Reply_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setDnsReplyFlood(nfaForm);
					String pkidServiceId10 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Dns_Reply_Flood", pkidServiceId10);
				}else if("Http_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setHttpFlood(nfaForm);
					String pkidServiceId11 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Http_Flood", pkidServiceId11);
				}else if("Https_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setHttpsFlood(nfaForm);
					String pkidServiceId12 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Https_Flood", pkidServiceId12);
				}else if("Sip_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setSipFlood(nfaForm);
					String pkidServiceId13 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Sip_Flood", pkidServiceId13);
				}else if("Icmp_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setIcmpFlood(nfaForm);
					String pkidServiceId14 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Icmp_Flood", pkidServiceId14);
				}else if("Other_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setOtherFlood(nfaForm);
					String pkidServiceId15 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Other_Flood", pkidServiceId15);
				}else if("Dark_Ip".equals(nfaForm.getName())){
					nfaPolicyEditForm.setDarkIp(nfaForm);
					String pkidServiceId16 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Dark_Ip",pkidServiceId16);
				}
			}
		}

		return result;
	}


	/**
	 * 设置nfa策略的pkid、serviceId和zoneId
	 * @param ids 策略名到pkid-serviceId-zoneId的映射
	 */
	private void dealNfaServiceId(Map<String,String> ids){
		// Restores NFA ids from "pkid-serviceId-zoneId" strings, e.g. "7-3-2" gives pkid 7,
		// serviceId 3 and zoneId 2, on the first form whose name equals the map key.
		NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm.getNfaPolicyEditForm();
		if(nfaPolicyEditForm!=null){
			List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil.nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
			for(Map.Entry<String,String> entry:ids.entrySet()){
				String name = entry.getKey();
				String value = entry.getValue();
				for(NfaPolicyForm nfaForm:nfaPolicyForms){
					if(name.equals(nfaForm.getName())){
						// Keys without a matching NFA name, such as the protocol keys, are passed
						// over.
						String[] pkidServiceId = value.split("-");
						nfaForm.setPkid(Long.valueOf(pkidServiceId[0]));
						nfaForm.setServiceId(Long.valueOf(pkidServiceId[1]));
						nfaForm.setZoneId(Long.valueOf(pkidServiceId[2]));
						break;
					}
				}
			}
			// The edit form's zone and service ids come from the action's zoneId and serviceId
			// fields.
			nfaPolicyEditForm.setZoneId(zoneId);
			nfaPolicyEditForm.setServiceId(serviceId);
		}
	}


	/**
	 * 设置tcp服务的id和serviceId
	 * @param ids 服务名到pkid-serviceId的映射
	 */
	private void dealTcpServiceId(Map<String,String> ids){
		//展示tab页
		if(tabDisplay.containsKey("tcpTab") && ids.get("TCP")!=null){
			// Splits "id-serviceId", e.g. "12-5", back into id 12 and serviceId 5; skipped when
			// the tab is hidden, no entry exists or the sub-form is missing.
			String[] pkidServiceId = ids.get("TCP").split("-");
			if(zoneTemplateForm.getTcpDefendPolicyForm()!=null){
				zoneTemplateForm.getTcpDefendPolicyForm().setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getTcpDefendPolicyForm().setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}

	/**
	 * 设置udp服务的id和serviceId
	 * @param ids 服务名到pkid-serviceId的映射
	 */
	private void dealUdpServiceId(Map<String,String> ids){
		//展示tab页
		if(tabDisplay.containsKey("udpTab") && ids.get("UDP")!=null){
			// Same restore as TCP, for the UDP tab and the "UDP" key.
			String[] pkidServiceId = ids.get("UDP").split("-");
			if(zoneTemplateForm.getUdpDefendPolicyForm()!=null){
				zoneTemplateForm.getUdpDefendPolicyForm().setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getUdpDefendPolicyForm().setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}

	/**
	 * 设置icmp服务的id和serviceId
	 * @param ids 服务名到pkid-serviceId的映射
	 */
	private void dealIcmpServiceId(Map<String,String> ids){
		//展示tab页
		if(tabDisplay.containsKey("icmpTab") && ids.get("ICMP")!=null){
			// Same restore, for the ICMP tab and the "ICMP" key.
			String[] pkidServiceId = ids.get("ICMP").split("-");
			if(zoneTemplateForm.getIcmpDefendPolicyForm()!=null){
				zoneTemplateForm.getIcmpDefendPolicyForm().setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getIcmpDefendPolicyForm().setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}



    /**
     * Same restore, for the Other tab and the "Other" key.
     */
    private void dealOtherServiceId(Map<String, String> serviceIdMap) {
        if (tabDisplay.containsKey("otherTab")
                && serviceIdMap.get("Other") != null) {
            String serviceId = serviceIdMap.get("Other");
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
     * Same restore, for the DNS tab and the "DNS" key.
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
     * Same restore, for the HTTP tab and the "HTTP" key.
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
     * Same restore, for the HTTPS tab and the "HTTPS" key.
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
     * Same restore, for the SIP tab and the "SIP" key.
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
     * Same restore, for the studyTopnTab tab and the "TOPNSTUDY" key.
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

 

    private void setOldServiceId(Map<String, String> serviceIdMap) {
        // Each protocol restore checks its own tab key and map entry, so the order of these calls
        // does not change the result.
        dealTcpServiceId(serviceIdMap);
        dealUdpServiceId(serviceIdMap);
        dealIcmpServiceId(serviceIdMap);
        dealOtherServiceId(serviceIdMap);
        dealDnsServiceId(serviceIdMap);
        dealHttpServiceId(serviceIdMap);
        dealHttpsServiceId(serviceIdMap);
        dealSipServiceId(serviceIdMap);
        dealTopnServiceId(serviceIdMap);

        // NFA ids are restored last, from the same map.
        dealNfaServiceId(serviceIdMap);

    }


    /**
     * Counts decimal digits of a positive number by raising the result at each power of ten, e.g.
     * 12345 passes the tests at 1, 10, 100, 1000 and 10000 and returns 5. Zero or a negative
     * number returns 20, and anything from 10^8 up returns 8.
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


    /**
     * Second binding name for the same zoneTemplateForm field, next to getZoneTemplateForm.
     */
    public ZoneServiceForm getZoneServiceForm() {
        return zoneTemplateForm;
    }


    public void setZoneServiceForm(ZoneServiceForm zoneTemplateForm) {
        this.zoneTemplateForm = zoneTemplateForm;
    }


    /**
     * Returns a copy, or an empty array instead of null; the array accessors below follow the same
     * pattern.
     */
    public Long[] getDeleteServiceIds() {
        if (null != this.deleteServiceIds) {
            return this.deleteServiceIds.clone();
        }
        return new Long[0];
    }


    /**
     * Stores a copy, so later changes to the caller's array do not reach the action; null stays
     * null.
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
     * Capability lookup keyed by capability id, device and the form's current protocol, so the
     * protocol must be set first.
     */
    public boolean isEnable(String id){
        DevCapUtil devCapUtil = DevCapUtil.getInstance();

        logger.info("serviceType in isEnable : " + zoneTemplateForm.getProtocol() );

        // Falls back to selectDeviceId when the form has no device; Long.valueOf then throws
        // NumberFormatException if that is null or not a number.
        Long moId = zoneTemplateForm.getDeviceId() != null ? zoneTemplateForm.getDeviceId()
                : Long.valueOf(getSelectDeviceId());

        return devCapUtil.isEnable(id, moId, zoneTemplateForm.getProtocol());
    }


    /**
     * Parameter lookup with the same key and device fallback as isEnable.
     */
    public ParaBean hasParasDiff(String id){

        logger.info("serviceType in hasParasDiff : " + zoneTemplateForm.getProtocol() );
        Long moId = zoneTemplateForm.getDeviceId() != null ? zoneTemplateForm.getDeviceId()
                : Long.valueOf(getSelectDeviceId());
        ParaBean ret =  DevCapUtil.getInstance().hasParasDiff(id, moId, zoneTemplateForm.getProtocol());

        // A missing parameter gives an empty ParaBean, so callers can call its getters without a
        // null check.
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
        // Same sixteen-entry layout as sampleRateList; a stored TopN HTTP host index selects the
        // entry, and entry 7 is the default.
        hostSampleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
            hostSampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
                && zoneTemplateForm.getTopNStudyForm().getHttpHostSimple() != null) {
            this.httpHostSample = hostSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpHostSimple()).getLabel();
        } else {
            this.httpHostSample = hostSampleRateList.get(7).getLabel();
        }

    }


    /**
     * 初始化HTTP URI采样率.
     */
    private void initHttpUriSample() {
        // Sixteen entries for HTTP URI sampling; the stored TopN index selects one, with 7 as the
        // default.
        uriSampleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
            uriSampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }

        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getHttpUriSimple() != null) {
            httpUriSample = uriSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpUriSimple()).getLabel();
        } else {
            httpUriSample = uriSampleRateList.get(7).getLabel();
        }
    }


    /**
     * 初始化HTTP源IP采样率.
     */
    private void initHttphostSample() {
        // Sixteen entries for HTTP source IP sampling; the stored index or entry 7.
        srcIpSampleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
            srcIpSampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getHttpSrcIpSimple() != null) {
            srcIpSampleRate =
                srcIpSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpSrcIpSimple()).getLabel();
        } else {
            srcIpSampleRate = srcIpSampleRateList.get(7).getLabel();
        }
    }


    /**
     * 初始化DNS查询域名采样率.
     */
    private void initDnsQueDomainSample() {
        // Sixteen entries for DNS query domain sampling; the stored index or entry 7.
        dnsQueryDomainSampleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
            dnsQueryDomainSampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getDnsQueryDomainSimple() != null) {
            dnsQueryDomainSample =
                dnsQueryDomainSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsQueryDomainSimple())
                    .getLabel();
        } else {
            dnsQueryDomainSample = dnsQueryDomainSampleRateList.get(7).getLabel();
        }
    }


    /**
     * DNS FLOOD查询源IP采样率初始化.
     */
    private void initDnsQueIpSample() {
        // Sixteen entries for DNS query source IP sampling; the stored index or entry 7.
        dnsQuerySrcIpSimpleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
            dnsQuerySrcIpSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getDnsQuerySrcIpSimple() != null) {
            dnsQuerySrcIpSample =
                dnsQuerySrcIpSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsQuerySrcIpSimple())
                    .getLabel();
        } else {
            dnsQuerySrcIpSample = dnsQuerySrcIpSimpleRateList.get(7).getLabel();
        }
    }


    /**
     * DNS FLOOD请求源IP采样率初始化.
     */
    private void initDnsReqIpSample() {
        // Sixteen entries for DNS request source IP sampling; the stored index or entry 7.
        dnsReqSrcIpRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
            dnsReqSrcIpRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getDnsReqSrcIpSimple() != null) {
            dnsReqSrcIpSample =
                dnsReqSrcIpRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsReqSrcIpSimple()).getLabel();
        } else {
            dnsReqSrcIpSample = dnsReqSrcIpRateList.get(7).getLabel();
        }
    }


    /**
     * 初始化HTTPS主机侧指纹会话采样率.
     */
    private void initHttpsSample() {
        // Sixteen entries for HTTPS sampling; the stored index or entry 7.
        httpsSimpleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
            httpsSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getHttpsSimple() != null) {
            httpsSample = httpsSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpsSimple()).getLabel();
        } else {
            httpsSample = httpsSimpleRateList.get(7).getLabel();
        }
    }

    
    /**
     * 初始化SIP flood 源IP 采样率.
     */
    private void initSipIpSample() {
    	// Sixteen entries for SIP source IP sampling; the stored index or entry 7.
    	sipSrcIpSimpleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
        	sipSrcIpSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple() != null) {
        	sipSrcIpSample = sipSrcIpSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple()).getLabel();
        } else {
        	sipSrcIpSample = sipSrcIpSimpleRateList.get(7).getLabel();
        }
    }

    
    /**
     * 初始化SIP flood 主叫号码 采样率.
     */
    private void initSipCallerSample() {
    	// Sixteen entries for SIP caller sampling; the stored index or entry 7.
    	sipCallerSimpleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
        	sipCallerSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getSipCallerSimple() != null) {
        	sipCallerSample = sipCallerSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipCallerSimple()).getLabel();
        } else {
        	sipCallerSample = sipCallerSimpleRateList.get(7).getLabel();
        }
    }

    
    /**
     * 初始化SIP flood 被叫号码 采样率.
     */
    private void initSipCalleeSample() {
    	// Sixteen entries for SIP callee sampling; the stored index or entry 7.
    	sipCalleeSimpleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
        	sipCalleeSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple() != null) {
        	sipCalleeSample = sipCalleeSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple()).getLabel();
        } else {
        	sipCalleeSample = sipCalleeSimpleRateList.get(7).getLabel();
        }
    }

    
    /**
     * 初始化TCP新建连接 采样率.
     */
    private void initTcpNewConnSample() {
    	// Sixteen entries for TCP new-connection sampling; the stored index or entry 7.
    	tcpNewConnSimpleRateList = new ArrayList<LangPair>();
        for (int i = 0; i <= 15; i++) {
        	tcpNewConnSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
        }
        if (zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null
            && zoneTemplateForm.getTopNStudyForm().getTcpNewConnSimple() != null) {
        	tcpNewConnSample = tcpNewConnSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getTcpNewConnSimple()).getLabel();
        } else {
        	tcpNewConnSample = tcpNewConnSimpleRateList.get(7).getLabel();
        }
    }

    
    
    /**
     * [http功能新旧版本判断]<BR>
     */
    private void initIsNewVersion() {
        // The file is an XML properties file under the install directory.
        String unicomConfigPath =
            AticInstallUtil.getInstance().getAticInstallPath() + File.separator + UNICOM_CONFIG_PATH;
        Properties properties = new Properties();
        // try-with-resources closes the stream even when loading fails.
        try (InputStream iStream = new FileInputStream(unicomConfigPath)) {
            properties.loadFromXML(iStream);
            //获得新版本标志,true表示新版本
            isNewHttpVersion = Boolean.parseBoolean(properties.getProperty("atic.http.isNewVersion"));
        } catch (FileNotFoundException e) {
            // Any read failure is only logged, and isNewHttpVersion keeps its earlier value, false
            // by default; a missing key also parses as false.
            log.error("file not found FileNotFoundException");
        } catch (InvalidPropertiesFormatException e) {
            log.error("configuratorUnicomMenu InvalidPropertiesFormatException error");
        } catch (IOException e) {
            log.error("configuratorUnicomMenu IOException error");
        }
    }


    /**
     * 判断http功能Web标题是否超长.
     * 
     */
    public void validteWebTitle() {
        // 判断是否超长

        if (is2LongAfterUnicode(webTitle)) {
            // Answers "TOO LONG" when the encoded title exceeds 240 characters and "success"
            // otherwise.
            responseResult("TOO LONG");
        } else {
            responseResult("success");
        }
    }


    /**
     * 判断http功能Web标题是否超长.
     * 
     * @param webTitleStr
     *            web标题字符串
     * @return 判断结果
     */
    private boolean is2LongAfterUnicode(String webTitleStr) {

        try {
            // URL-encodes as UTF-8, so every non-ASCII byte becomes a %XX triple before the length
            // is measured.
            String value = URLEncoder.encode(webTitleStr, "UTF-8");

            // Each "%" becomes "\x", and each "\x" then becomes "\\x", so an encoded byte grows to
            // five characters, e.g. a three-byte character counts as 15.
            String temp = value.replaceAll("%", "\\\\x");
            String afterTrans = temp.replaceAll("\\\\x", "\\\\\\\\x");
            StringBuffer buffer = new StringBuffer();
            // Any space or question mark becomes "\x" followed by its hex code, e.g. a space
            // becomes "\x20".
            for (char each : afterTrans.toCharArray()) {
                // 空格和问号转为\x加十六进制码
                if (each == 32 || each == 63) {
                    int charCode = (int) each;
                    String hexString = Integer.toHexString(charCode);
                    buffer.append("\\x");
                    buffer.append(hexString);
                } else {
                    buffer.append(each);
                }
            }
            // The trimmed result counts as too long above 240 characters.
            String result = buffer.toString().trim();
            if (result.length() > 240) {
                return true;
            }

            return false;
        } catch (UnsupportedEncodingException e) {
            // An unsupported encoding is logged and treated as not too long.
            logger.error("handle http web title Unicode error." + e.getMessage());
            return false;
        }
    }


    public List<LangPair> getHostSampleRateList() {
        return hostSampleRateList;
    }


    public void setHostSampleRateList(List<LangPair> hostSampleRateList) {
        this.hostSampleRateList = hostSampleRateList;
    }


    public List<LangPair> getUriSampleRateList() {
        return uriSampleRateList;
    }


    public void setUriSampleRateList(List<LangPair> uriSampleRateList) {
        this.uriSampleRateList = uriSampleRateList;
    }


    public List<LangPair> getSrcIpSampleRateList() {
        return srcIpSampleRateList;
    }


    public void setSrcIpSampleRateList(List<LangPair> srcIpSampleRateList) {
        this.srcIpSampleRateList = srcIpSampleRateList;
    }


    public List<LangPair> getDnsQueryDomainSampleRateList() {
        return dnsQueryDomainSampleRateList;
    }


    public void setDnsQueryDomainSampleRateList(List<LangPair> dnsQueryDomainSampleRateList) {
        this.dnsQueryDomainSampleRateList = dnsQueryDomainSampleRateList;
    }


    public List<LangPair> getDnsQuerySrcIpSimpleRateList() {
        return dnsQuerySrcIpSimpleRateList;
    }


    public void setDnsQuerySrcIpSimpleRateList(List<LangPair> dnsQuerySrcIpSimpleRateList) {
        this.dnsQuerySrcIpSimpleRateList = dnsQuerySrcIpSimpleRateList;
    }


    public List<LangPair> getDnsReqSrcIpRateList() {
        return dnsReqSrcIpRateList;
    }


    public void setDnsReqSrcIpRateList(List<LangPair> dnsReqSrcIpRateList) {
        this.dnsReqSrcIpRateList = dnsReqSrcIpRateList;
    }


    public List<LangPair> getHttpsSimpleRateList() {
        return httpsSimpleRateList;
    }


    public void setHttpsSimpleRateList(List<LangPair> httpsSimpleRateList) {
        this.httpsSimpleRateList = httpsSimpleRateList;
    }


    public List<LangPair> getSipSrcIpSimpleRateList() {
		return sipSrcIpSimpleRateList;
	}


	public void setSipSrcIpSimpleRateList(List<LangPair> sipSrcIpSimpleRateList) {
		this.sipSrcIpSimpleRateList = sipSrcIpSimpleRateList;
	}


	public List<LangPair> getSipCallerSimpleRateList() {
		return sipCallerSimpleRateList;
	}


	public void setSipCallerSimpleRateList(List<LangPair> sipCallerSimpleRateList) {
		this.sipCallerSimpleRateList = sipCallerSimpleRateList;
	}


	public List<LangPair> getSipCalleeSimpleRateList() {
		return sipCalleeSimpleRateList;
	}


	public void setSipCalleeSimpleRateList(List<LangPair> sipCalleeSimpleRateList) {
		this.sipCalleeSimpleRateList = sipCalleeSimpleRateList;
	}


	public List<LangPair> getTcpNewConnSimpleRateList() {
		return tcpNewConnSimpleRateList;
	}


	public void setTcpNewConnSimpleRateList(List<LangPair> tcpNewConnSimpleRateList) {
		this.tcpNewConnSimpleRateList = tcpNewConnSimpleRateList;
	}


	public String getHttpHostSample() {
        return httpHostSample;
    }


    public void setHttpHostSample(String httpHostSample) {
        this.httpHostSample = httpHostSample;
    }


    public String getHttpUriSample() {
        return httpUriSample;
    }


    public void setHttpUriSample(String httpUriSample) {
        this.httpUriSample = httpUriSample;
    }


    public String getSrcIpSampleRate() {
        return srcIpSampleRate;
    }


    public void setSrcIpSampleRate(String srcIpSampleRate) {
        this.srcIpSampleRate = srcIpSampleRate;
    }


    public String getDnsQueryDomainSample() {
        return dnsQueryDomainSample;
    }


    public void setDnsQueryDomainSample(String dnsQueryDomainSample) {
        this.dnsQueryDomainSample = dnsQueryDomainSample;
    }


    public String getDnsQuerySrcIpSample() {
        return dnsQuerySrcIpSample;
    }


    public void setDnsQuerySrcIpSample(String dnsQuerySrcIpSample) {
        this.dnsQuerySrcIpSample = dnsQuerySrcIpSample;
    }


    public String getDnsReqSrcIpSample() {
        return dnsReqSrcIpSample;
    }


    public void setDnsReqSrcIpSample(String dnsReqSrcIpSample) {
        this.dnsReqSrcIpSample = dnsReqSrcIpSample;
    }


    public String getHttpsSample() {
        return httpsSample;
    }


    public void setHttpsSample(String httpsSample) {
        this.httpsSample = httpsSample;
    }


    public String getSipSrcIpSample() {
		return sipSrcIpSample;
	}


	public void setSipSrcIpSample(String sipSrcIpSample) {
		this.sipSrcIpSample = sipSrcIpSample;
	}


	public String getSipCallerSample() {
		return sipCallerSample;
	}


	public void setSipCallerSample(String sipCallerSample) {
		this.sipCallerSample = sipCallerSample;
	}


	public String getSipCalleeSample() {
		return sipCalleeSample;
	}


	public void setSipCalleeSample(String sipCalleeSample) {
		this.sipCalleeSample = sipCalleeSample;
	}


	public String getTcpNewConnSample() {
		return tcpNewConnSample;
	}


	public void setTcpNewConnSample(String tcpNewConnSample) {
		this.tcpNewConnSample = tcpNewConnSample;
	}


	public List<RadioGroupVO> getSipSrcOtherLimitModeList() {
		return sipSrcOtherLimitModeList;
	}


	public void setSipSrcOtherLimitModeList(List<RadioGroupVO> sipSrcOtherLimitModeList) {
		this.sipSrcOtherLimitModeList = sipSrcOtherLimitModeList;
	}


	public String[] getSipSrcIpLimitArray() {
        if (null != sipSrcIpLimitArray) {
            return sipSrcIpLimitArray.clone();
        }

        return new String[0];
    }


    public void setSipSrcIpLimitArray(String[] sipSrcIpLimitArray) {
        if (null != sipSrcIpLimitArray) {
            this.sipSrcIpLimitArray = sipSrcIpLimitArray.clone();
        } else {
            this.sipSrcIpLimitArray = null;
        }
    }


    public String getWebTitle() {
        return webTitle;
    }


    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }


    public Integer getSipSrcOtherLimitMode() {
        return sipSrcOtherLimitMode;
    }


    public void setSipSrcOtherLimitMode(Integer sipSrcOtherLimitMode) {
        this.sipSrcOtherLimitMode = sipSrcOtherLimitMode;
    }


    public List<RadioGroupVO> getHttpSrcModeList() {
        return httpSrcModeList;
    }


    public void setHttpSrcModeList(List<RadioGroupVO> httpSrcModeList) {
        this.httpSrcModeList = httpSrcModeList;
    }


    public Integer getHttpSrcMode() {
        return httpSrcMode;
    }


    public void setHttpSrcMode(Integer httpSrcMode) {
        this.httpSrcMode = httpSrcMode;
    }


    public List<RadioGroupVO> getHttpsSrcModeList() {
        return httpsSrcModeList;
    }


    public void setHttpsSrcModeList(List<RadioGroupVO> httpsSrcModeList) {
        this.httpsSrcModeList = httpsSrcModeList;
    }


    public Integer getHttpsSrcMode() {
        return httpsSrcMode;
    }


    public void setHttpsSrcMode(Integer httpsSrcMode) {
        this.httpsSrcMode = httpsSrcMode;
    }


    public Boolean getIsNfa() {
        return isNfa;
    }


    public void setIsNfa(Boolean isNfa) {
        this.isNfa = isNfa;
    }


    public Long getOldDeviceId() {
        return oldDeviceId;
    }


    public void setOldDeviceId(Long oldDeviceId) {
        this.oldDeviceId = oldDeviceId;
    }


    /**
     * 判断选中策略的设备IP, 是否合法.
     */
    public boolean validateSelDevIps() {
        // An empty array fails, and selDevIps must not be null; every entry must be IPv4 or IPv6
        // as IPUtil decides.
        if (selDevIps.length == 0) {
            return false;
        } else {
            for (int i = 0; i < selDevIps.length; i++) {
                boolean flag = IPUtil.isIpv4(selDevIps[i]) || IPUtil.isIpv6(selDevIps[i]);
                if (!flag) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 判断页面显示样式, 是否合法.
     */
    public boolean validateStrViewPage() {
        // Null or empty passes; otherwise only the exact strings "display:none" and
        // "display:block" are accepted.
        if (null == strViewPage || "".equals(strViewPage)) {
            return true;
        } else {
            final String regex = "^(display:none|display:block)$";
            return strViewPage.matches(regex);
        }
    }


    /**
     * 判断选中zoneIp, 是否合法.
     */
    public boolean validateZoneIp() {
        // zoneIp must not be null; the trimmed value must be IPv4 or IPv6.
        return IPUtil.isIpv4(zoneIp.trim()) || IPUtil.isIpv6(zoneIp.trim());
    }



    /**
     * 判断选中的设备ID是否合法.
     */
    public boolean validateSelectDeviceId() {
        // Null or non-numeric text fails through the NumberFormatException, and so does any id
        // below 1.
        long id = 0;
        try {
            id = Long.parseLong(selectDeviceId);
        } catch (NumberFormatException e) {
            return false;
        }

        if (id < 1) {
            return false;
        }
        return true;
    }


    /**
     * Validate zoneId.
     */
    public boolean validateIdZoneId() {
        // A missing form or zone id passes; a zone id must be at least 1.
        if (null == zoneTemplateForm || zoneTemplateForm.getZoneId() == null) {
            return true;
        }

        long idValue = zoneTemplateForm.getZoneId();
        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdDeviceId() {
        // A missing form or device id passes; otherwise the device id must be at least 1.
        if ((null == zoneTemplateForm) || (zoneTemplateForm.getDeviceId() == null)) {
            return true;
        }
        long idValue = zoneTemplateForm.getDeviceId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdServiceId() {

        // A missing service id passes; otherwise it must be at least 1.
        if (serviceId == null) {
            return true;
        }
        long idValue = serviceId;

        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdServiceZoneId() {
        String idTemp = serviceZoneId;
        long idValue = 0;
        // The field value is replaced by the raw request parameter, so this checks what the
        // request sent under serviceZoneId.
        HttpServletRequest request = ServletActionContext.getRequest();
        idTemp = request.getParameter("serviceZoneId");

        if (("".equals(idTemp)) || (null == idTemp)) {
            return true;
        }
        try {
            idValue = Long.parseLong(idTemp);

        } catch (NumberFormatException e) {
            return false;
        }
        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdIcmpDefendPolicyFormId() {
        // The ICMP, SIP, HTTP, HTTPS and TopN id checks below all pass when a form or value is
        // missing and fail below 1.
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getIcmpDefendPolicyForm())
                || (null == zoneTemplateForm.getIcmpDefendPolicyForm().getId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getIcmpDefendPolicyForm().getId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdIcmpDefendPolicyFormServiceId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getIcmpDefendPolicyForm())
                || (null == zoneTemplateForm.getIcmpDefendPolicyForm().getServiceId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getIcmpDefendPolicyForm().getServiceId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdServiceDeviceId() {
        // Empty or null passes; otherwise the text must parse as a long of at least 1.
        String idTemp = serviceDeviceId;
        long idValue = 0;

        if (("".equals(idTemp)) || (null == idTemp)) {
            return true;
        }
        try {
            idValue = Long.parseLong(idTemp);

        } catch (NumberFormatException e) {
            return false;
        }
        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdSipDefendPolicyFormId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getSipDefendPolicyForm())
                || (null == zoneTemplateForm.getSipDefendPolicyForm().getId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getSipDefendPolicyForm().getId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdSipDefendPolicyFormServiceId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getSipDefendPolicyForm())
                || (null == zoneTemplateForm.getSipDefendPolicyForm().getServiceId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getSipDefendPolicyForm().getServiceId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdHttpDefendPolicyFormId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getHttpDefendPolicyForm())
                || (null == zoneTemplateForm.getHttpDefendPolicyForm().getId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getHttpDefendPolicyForm().getId();
        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdHttpDefendPolicyFormServiceId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getHttpDefendPolicyForm())
                || (null == zoneTemplateForm.getHttpDefendPolicyForm().getServiceId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getHttpDefendPolicyForm().getServiceId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdHttpsDefendPolicyFormId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getHttpsDefendPolicyForm())
                || (null == zoneTemplateForm.getHttpsDefendPolicyForm().getId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getHttpsDefendPolicyForm().getId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdHttpsDefendPolicyFormServiceId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getHttpsDefendPolicyForm())
                || (null == zoneTemplateForm.getHttpsDefendPolicyForm().getServiceId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getHttpsDefendPolicyForm().getServiceId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdTopNStudyFormId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getTopNStudyForm())
                || (null == zoneTemplateForm.getTopNStudyForm().getId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getTopNStudyForm().getId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateIdTopNStudyFormServiceId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getTopNStudyForm())
                || (null == zoneTemplateForm.getTopNStudyForm().getServiceId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getTopNStudyForm().getServiceId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }


    public boolean validateZoneservicePkId() {
        // Unlike the other id checks this allows 0, which the save paths treat as a new service.
        if ((null == zoneTemplateForm) || (zoneTemplateForm.getPkid() == null)) {
            return true;
        }
        long idValue = zoneTemplateForm.getPkid();

        if (idValue < 0) {
            return false;
        }
        return true;
    }


    public boolean validateIntegerParamProtocolNum() {
        // A missing protocol number passes; only negative numbers fail.
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getProtocolNum())) {
            return true;
        }
        int idValue = zoneTemplateForm.getProtocolNum();

        if (idValue < 0) {
            return false;
        }
        return true;
    }


    public boolean validateIntegerParamPortListLimit() {
        // A missing limit passes; negative limits fail.
        if (portListLimit == null) {
            return true;
        }
        int idValue = portListLimit;

        if (idValue < 0) {
            return false;
        }
        return true;
    }


    public boolean validateIntegerParamIpListLimit() {
        // Same rule as the port list limit.
        if (null == ipListLimit) {
            return true;
        }
        int idValue = ipListLimit;

        if (idValue < 0) {
            return false;
        }
        return true;
    }


    private boolean checkHttpDefendPolicyThreashold(HttpDefendPolicyForm httpDefendPolicyForm) {
        // With the rate limit on, the rate must be 1 to 10240.
        if (Boolean.TRUE.equals(httpDefendPolicyForm.getLimitEnable())
                && ((null == httpDefendPolicyForm.getLimitRate()) 
                        || (httpDefendPolicyForm.getLimitRate() < 1) 
                        || (httpDefendPolicyForm.getLimitRate() > 10240))) {
            return false;
        }

        // The remaining checks apply only while HTTP defence is enabled.
        if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpDefendEnable())) {
            if (!httpSourceAuthValidate(httpDefendPolicyForm)) {
                return false;
            }
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpFirstPacketEnable())) {
                // First-packet limits: lower 0 to 20, upper 1 to 20, and lower strictly below
                // upper, e.g. 3 and 3 fail.
                if ((null == httpDefendPolicyForm.getHttpLowerLimit())
                        || (httpDefendPolicyForm.getHttpLowerLimit() < 0)
                        || (httpDefendPolicyForm.getHttpLowerLimit() > 20)) {
                    return false;
                }
                if ((null == httpDefendPolicyForm.getHttpUpperLimit())
                        || (httpDefendPolicyForm.getHttpUpperLimit() < 1)
                        || (httpDefendPolicyForm.getHttpUpperLimit() > 20)) {
                    return false;
                }

                if (httpDefendPolicyForm.getHttpLowerLimit() >= httpDefendPolicyForm.getHttpUpperLimit()) {
                    return false;
                }
            }

            // Fingerprint learning needs a period of 1 to 60 and a match count of 1 to 100.
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getFingerLearnEnable())) {
                if ((null == httpDefendPolicyForm.getLearnPeriod()) 
                        || (httpDefendPolicyForm.getLearnPeriod() < 1) 
                        || (httpDefendPolicyForm.getLearnPeriod() > 60)) {
                    return false;
                }
                if ((null == httpDefendPolicyForm.getMatchTimes())
                        || (httpDefendPolicyForm.getMatchTimes() < 1)
                        || (httpDefendPolicyForm.getMatchTimes() > 100)) {
                    return false;
                }
            }
            // HTTP慢攻击检测
            if (!httpSlowAttackValidate(httpDefendPolicyForm)) {
                return false;
            }
            // 基本防护-URI检测
            if (!httpUriValidate(httpDefendPolicyForm)) {
                return false;
            }
            // After-auth actions are optional, but when set they must be 0 or 1, the two keys of
            // the action radio groups.
            if ((null != httpDefendPolicyForm.getAfterAuthAckAction())
                    && ((httpDefendPolicyForm.getAfterAuthAckAction() < 0) || (httpDefendPolicyForm.getAfterAuthAckAction() > 1))) {
                return false;
            }
            if ((null != httpDefendPolicyForm.getAfterAuthSynAction())
                    && ((httpDefendPolicyForm.getAfterAuthSynAction() < 0) || (httpDefendPolicyForm.getAfterAuthSynAction() > 1))) {
                return false;
            }
        }
        return true;
    }


    private boolean checkUdpDefendPolicyThreashold(UdpDefendPolicyForm udpDefendPolicyForm) {

        // With the UDP limit on, the maximum speed rules of udpMaxSpeedValidate apply.
        if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpLimitEnable())
                && !udpMaxSpeedValidate(udpDefendPolicyForm)) {
            return false;

        }

        if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpDefendEnable())) {
            // DEFAULT services check the abnormal rate, alert speed and fragment alert speed each
            // behind its own switch; other services check only the alert speed.
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
                // UDP异常检测
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpAbnormalEnable())
                        && ((null == udpDefendPolicyForm.getUdpAbnormalAlertRate())
                                || (udpDefendPolicyForm.getUdpAbnormalAlertRate() < 1)  
                                || (udpDefendPolicyForm.getUdpAbnormalAlertRate() > 80000000))) {
                    return false;

                }
                // UDP报文报警流量阈值
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable())
                        && ((null == udpDefendPolicyForm.getAlertSpeed()) 
                                || (udpDefendPolicyForm.getAlertSpeed() < 1) 
                                || (udpDefendPolicyForm.getAlertSpeed() > 2000000))) {
                    return false;
                }
                // UDP分片报文报警流量
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getFragAlertSpeedEnable())
                        && !fragAlertSpeedValidate(udpDefendPolicyForm)) {
                    return false;
                }
            } else {

                // Non-DEFAULT services check only the alert speed, and only when it is switched
                // on.
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable()) && !alertSpeedValidate(udpDefendPolicyForm)) {
                    return false;
                }
            }

        }
        return true;
    }


    private boolean checkHttpsDefendPolicyThreashold(HttpsDefendPolicyForm httpsDefendPolicyForm) {
        // Same 1 to 10240 rate limit rule as HTTP.
        if (Boolean.TRUE.equals(httpsDefendPolicyForm.getLimitEnable())
                && ((null == httpsDefendPolicyForm.getLimitRate()) || (httpsDefendPolicyForm.getLimitRate() < 1) || (httpsDefendPolicyForm
                        .getLimitRate() > 10240))) {
            return false;
        }
        // Alert rate and SSL checks apply only when both HTTPS defence and source checking are
        // enabled.
        if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsDefendEnable())
                && (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcEnable()))) {
            if (!httpsAlertRateValidate(httpsDefendPolicyForm)) {
                return false;
            }
            if (!httpsSslValidate(httpsDefendPolicyForm)) {
                return false;
            }
        }
        return true;
    }


    private boolean checkTcpDefendPolicyThreashold(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // Runs the TCP limit, abnormal rate, basic, first-packet and connection checks and stops
        // at the first failure.
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitEnable())
                && !tcpLimitValidate(tcpDefendPolicyForm)) {
            return false;
        }
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpDefendEnable())) {
            // TCP 异常检测
            if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpAbnormalEnable())
                    && ((null == tcpDefendPolicyForm.getTcpAbnormalAlertRate())
                            || (tcpDefendPolicyForm.getTcpAbnormalAlertRate() < 1) 
                            || (tcpDefendPolicyForm.getTcpAbnormalAlertRate() > 80000000))) {
                return false;
            }

            // SYN, SYN ratio, SYN-ACK, ACK, fragment and FIN/RST checks are grouped in
            // tcpBasicValidate.
            if (!tcpBasicValidate(tcpDefendPolicyForm)) {
                return false;
            }

            // 首包验证
            if (!tapFirstPacketCheckValidate(tcpDefendPolicyForm)) {
                return false;
            }

            if (!tcpConnValidate(tcpDefendPolicyForm)) {
                return false;
            }
        }
        return true;
    }


    private boolean checkTcpDefendPolicyThreashold4PortService(TcpDefendPolicyForm tcpDefendPolicyForm) {

        // Port services check only source limits, SYN ratio and the connection limits.
        if (!sourceLimitValidate4PortService(tcpDefendPolicyForm)) {
            return false;
        }

        if (!synratioValidate4PortService(tcpDefendPolicyForm)) {
            return false;
        }

        if (!tcpConnValidate4PortService(tcpDefendPolicyForm)) {
            return false;
        }

        return true;
    }


    /**
     * Source limits are checked even when DNS defence is off; the other DNS checks need it on.
     */
    private boolean checkUDPDNSDefendPolicyThreashold(DnsDefendPolicyForm dnsDefendPolicyForm) {
        // 源限流
        if (!srcLimitValidate(dnsDefendPolicyForm)) {
            return false;
        }
        // Cache server, auth server, reply flood, no-such-name, format and message length checks
        // run in that order.
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsDefendEnable())) {
            // 缓存服务器验证
            if (!dnsCacheServerValidate(dnsDefendPolicyForm)) {
                return false;
            }
            // 授权服务器验证
            if (!dnsAuthServerValidate(dnsDefendPolicyForm)) {
                return false;
            }

            // 响应Flood
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getReplyFloodEnable())
                    && ((null == dnsDefendPolicyForm.getReplyFloodAlertRate())
                            || (dnsDefendPolicyForm.getReplyFloodAlertRate() < 1)
                            || (dnsDefendPolicyForm.getReplyFloodAlertRate() > 80000000))) {
                return false;
            }

            // NoSuch域名检测
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getNoSuchNameCheckEnable())
                    && ((null == dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()) 
                            || (dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio() < 1) 
                            || (dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio() > 100))) {
                return false;
            }

            // 请求报文格式检测
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getFormatCheckEnable())
                    && ((null == dnsDefendPolicyForm.getFormatCheckRatio())
                            || (dnsDefendPolicyForm.getFormatCheckRatio() < 1) 
                            || (dnsDefendPolicyForm.getFormatCheckRatio() > 80000000))) {
                return false;
            }

            // DNS请求与应答关系验证
            if (!dnsReqAndRepValidate(dnsDefendPolicyForm)) {
                return false;
            }

        }
        return true;

    }


    private boolean httpsAlertRateValidate(HttpsDefendPolicyForm httpsDefendPolicyForm) {
        // The alert rate is always required, from 1 to 80000000; DEFAULT services also bound the
        // static source rate from 0 to 80000000 when it is enabled.
        if ((null == httpsDefendPolicyForm.getHttpsAlertRate()) 
                || (httpsDefendPolicyForm.getHttpsAlertRate() < 1)
                || (httpsDefendPolicyForm.getHttpsAlertRate() > 80000000)) {
            return false;
        }
        if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
            if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcStaticEnable())
                    && ((null == httpsDefendPolicyForm.getHttpsSrcStaticRate()) 
                            || (httpsDefendPolicyForm.getHttpsSrcStaticRate() < 0) 
                            || (httpsDefendPolicyForm.getHttpsSrcStaticRate() > 80000000) )) {
                return false;
            }
        }
        return true;
    }


    private boolean httpsSslValidate(HttpsDefendPolicyForm httpsDefendPolicyForm) {
        // Negotiation checks need a count of 1 to 10 and an interval of 1 to 240, and the
        // illegal-session limits apply when either negotiation or session checking is on.
        if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSslEnable())) {
            if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable())
                    && (((null == httpsDefendPolicyForm.getHttpsNegonum())
                            || (httpsDefendPolicyForm.getHttpsNegonum() < 1) 
                            || (httpsDefendPolicyForm.getHttpsNegonum() > 10)) 
                            || (null == httpsDefendPolicyForm.getHttpsNegointerval())
                            || (httpsDefendPolicyForm.getHttpsNegointerval() < 1)
                            || (httpsDefendPolicyForm.getHttpsNegointerval() > 240))) {
                return false;
            }
            if ((Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable()) || (Boolean.TRUE
                    .equals(httpsDefendPolicyForm.getHttpsSessionCheckEnable())))
                    && (((null == httpsDefendPolicyForm.getHttpsIllegalnum())
                            || (httpsDefendPolicyForm.getHttpsIllegalnum()) < 1) 
                            || (httpsDefendPolicyForm.getHttpsIllegalnum() > 10) 
                            || (null == httpsDefendPolicyForm.getHttpsIllegalinterval())
                            || (httpsDefendPolicyForm.getHttpsIllegalinterval() < 1)
                            || (httpsDefendPolicyForm.getHttpsIllegalinterval() > 240))) {
                return false;
            }
        }
        return true;
    }


    private boolean httpSourceAuthValidate(HttpDefendPolicyForm httpDefendPolicyForm) {
        // Checks run only with source authentication on: both alert rates 1 to 80000000 and a
        // defend mode of 1 to 4.
        if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSourceAuthEnable())) {

            if ((null == httpDefendPolicyForm.getHttpAlertRate())
                    || (httpDefendPolicyForm.getHttpAlertRate() < 1)
                    || (httpDefendPolicyForm.getHttpAlertRate() > 80000000)) {
                return false;
            }
            if ((null == httpDefendPolicyForm.getHttpDestQpsAlertRate())
                    || (httpDefendPolicyForm.getHttpDestQpsAlertRate() < 1)
                    || (httpDefendPolicyForm.getHttpDestQpsAlertRate() > 80000000)) {
                return false;
            }

            if ((null == httpDefendPolicyForm.getDefendMode())
                    || (httpDefendPolicyForm.getDefendMode() < 1)
                    || (httpDefendPolicyForm.getDefendMode() > 4)) {
                return false;
            }
            // With the proxy header switch on, a header name is required and must pass
            // checkHttpProxyHeader.
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyEnable())) {
                if ((Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable())) 
                        && (null == httpDefendPolicyForm.getHttpProxyHeader())) {
                    return false;
                }
                if ((Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable()))
                        && (null != httpDefendPolicyForm.getHttpProxyHeader())
                        && (!checkHttpProxyHeader(httpDefendPolicyForm.getHttpProxyHeader()))) {
                    return false;
                }
            }
            // URI检测与SYN速率校验
            if (!detectUriAndSynRateValidate(httpDefendPolicyForm)) {
                // URI detection and the after-auth SYN rate are checked together.
                return false;
            }
            // 源认证后Ack限速
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthAckEnable())
                    && ((null == httpDefendPolicyForm.getAfterAuthAckRate()) 
                     || (httpDefendPolicyForm.getAfterAuthAckRate() < 1) 
                     || (httpDefendPolicyForm.getAfterAuthAckRate() > 80000000))) {
                return false;
            }

        }

        return true;
    }


    /**
     * 校验 httpProxyHeader 名字
     */
    private boolean checkHttpProxyHeader(String httpProxyHeader) {
        // One to 64 letters, digits, '-' or '_', e.g. "X-Forwarded-For" passes and "X Forwarded"
        // fails.
        String regexStr = "^[a-zA-Z0-9\\-_]{1,64}+$";
        if (FilterUtil.isNull(httpProxyHeader) || !httpProxyHeader.matches(regexStr)) {
            return false;
        }
        return true;
    }



    private boolean httpSlowAttackValidate(HttpDefendPolicyForm httpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSlowAttackEnable()))
        {
            // The slow-connection count is checked only while the destination connection limit is
            // off.
            if(!Boolean.TRUE.equals(httpDefendPolicyForm.getDestIpConnNumEnable()))
            {
                //if destIpConnNumEnable is not enabled, check the slow connection number
                if(null == httpDefendPolicyForm.getHttpSlowConnNum() 
                        || httpDefendPolicyForm.getHttpSlowConnNum() < 1 
                        || httpDefendPolicyForm.getHttpSlowConnNum() > 80000000)
                {
                    return false;
                }
            }
            
            // Content length must be 100 to 100000000, and packet count and payload length 1 to
            // 1000 each.
            if(null == httpDefendPolicyForm.getHttpSlowContentLength() 
                    || httpDefendPolicyForm.getHttpSlowContentLength() < 100
                    || httpDefendPolicyForm.getHttpSlowContentLength() > 100000000)
            {
                return false;
            }
            
            if(null == httpDefendPolicyForm.getHttpSlowCheckPacketNum() 
                    || httpDefendPolicyForm.getHttpSlowCheckPacketNum() < 1 
                    || httpDefendPolicyForm.getHttpSlowCheckPacketNum() > 1000)
            {
                return false;
            }
            
            if(null == httpDefendPolicyForm.getHttpSlowPayloadLength() 
                    || httpDefendPolicyForm.getHttpSlowPayloadLength() < 1
                    || httpDefendPolicyForm.getHttpSlowPayloadLength() > 1000)
            {
                return false;
            }
        }
        return true;
    }



    private boolean httpUriValidate(HttpDefendPolicyForm httpDefendPolicyForm)
    {
        // With URI checking on, both counts must be 1 to 1000 and each URI at most 255 characters.
        if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpUriEnable()))
        {
            if(null == httpDefendPolicyForm.getHttpDetectNumber() 
                    || httpDefendPolicyForm.getHttpDetectNumber() < 1
                    || httpDefendPolicyForm.getHttpDetectNumber() > 1000)
            {
                return false;
            }
            if(null == httpDefendPolicyForm.getIllegalRatioNumber() 
                    || httpDefendPolicyForm.getIllegalRatioNumber() < 1
                    || httpDefendPolicyForm.getIllegalRatioNumber() > 1000)
            {
                return false;
            }
            if(!checkZoneTemplateUri())
            {
                return false;
            }
        }
        return true;
    }


    private boolean udpMaxSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm)
    {
        // DEFAULT services check each maximum speed behind its own switch; other services always
        // need a speed of 1 to 2000000.
        if("DEFAULT".equals(zoneTemplateForm.getProtocol()))
        {
            //check max speed enable
            if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpMaxSpeedEnable()))
            {
                if(null == udpDefendPolicyForm.getUdpMaxSpeed() 
                        || udpDefendPolicyForm.getUdpMaxSpeed() < 1
                        || udpDefendPolicyForm.getUdpMaxSpeed() > 2000000)
                {
                    return false;
                }
            }
                
            if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpFragMaxSpeedEnable()))
            {
                if(null == udpDefendPolicyForm.getUdpFragMaxSpeed() || udpDefendPolicyForm.getUdpFragMaxSpeed() < 1 
                        || udpDefendPolicyForm.getUdpFragMaxSpeed() > 2000000)
                {
                    return false;
                }
            }
        } 
        else
        {
            if(null == udpDefendPolicyForm.getUdpMaxSpeed() || udpDefendPolicyForm.getUdpMaxSpeed() < 1 
                    || udpDefendPolicyForm.getUdpMaxSpeed() > 2000000)
            {
                return false;
            }           
        }       
        return true;
    }


    private boolean alertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm)
    {
        // Passes only for a speed of 1 to 2000000; null fails.
        if(null != udpDefendPolicyForm.getAlertSpeed() 
                && udpDefendPolicyForm.getAlertSpeed() >= 1 
                && udpDefendPolicyForm.getAlertSpeed() <= 2000000)
        {
            return true;
        }
        
        return false;
    }


    private boolean fragAlertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm)
    {
        // Same 1 to 2000000 range for the fragment alert speed.
        if(null != udpDefendPolicyForm.getFragAlertSpeed() 
                && udpDefendPolicyForm.getFragAlertSpeed() >= 1 
                && udpDefendPolicyForm.getFragAlertSpeed() <= 2000000)
        {
            return true;
        }
        
        return false;
    }


    private boolean tapFirstPacketCheckValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        // First-packet limits: lower 0 to 20, upper 1 to 20, and lower strictly below upper.
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpEnable()))
        {
            if(null == tcpDefendPolicyForm.getTcpLowerLimit() 
                    || tcpDefendPolicyForm.getTcpLowerLimit() < 0
                    || tcpDefendPolicyForm.getTcpLowerLimit() > 20)
            {
                return false;
            }
            
            if(null == tcpDefendPolicyForm.getTcpUpperLimit() 
                    || tcpDefendPolicyForm.getTcpUpperLimit() < 1
                    || tcpDefendPolicyForm.getTcpUpperLimit() > 20)
            {
                return false;
            }
            
            if(tcpDefendPolicyForm.getTcpLowerLimit() >= tcpDefendPolicyForm.getTcpUpperLimit())
            {
                return false;
            }
        }
        return true;
    }

    
    private boolean tcpBasicValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        // Sub-checks run only with the basic TCP switch on; ACK, fragment and FIN/RST rates must
        // be 1 to 80000000 when enabled.
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpBasicEnable()))
        {
            //check syn flood
            if(!synFloodValidate(tcpDefendPolicyForm))
            {
                return false;
            }
            
            if(!synratioValidate(tcpDefendPolicyForm))
            {
                return false;
            }
            
            if(!synAckFloodValidate(tcpDefendPolicyForm))
            {
                return false;
            }
            
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getAckFloodEnable()))
            {
                if(null == tcpDefendPolicyForm.getAckFloodAlertRate() 
                        || tcpDefendPolicyForm.getAckFloodAlertRate() < 1
                        || tcpDefendPolicyForm.getAckFloodAlertRate() > 80000000)
                {
                    return false;
                }
            }
            
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragEnable()))
            {
                if(null == tcpDefendPolicyForm.getTcpFragAlertRate() 
                        || tcpDefendPolicyForm.getTcpFragAlertRate() < 1
                        || tcpDefendPolicyForm.getTcpFragAlertRate() > 80000000)
                {
                    return false;
                }
            }
                
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getFinRstFloodEnable()))
            {
                if(null == tcpDefendPolicyForm.getFinRstFloodAlertRate() 
                        || tcpDefendPolicyForm.getFinRstFloodAlertRate() < 1
                        || tcpDefendPolicyForm.getFinRstFloodAlertRate() > 80000000)
                {
                    return false;
                }
            }
            
        }
        return true;
    }


    private boolean tcpLimitValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        // DEFAULT services check the maximum speed only behind its sub-switch, others always, both
        // 1 to 10240; the fragment limit is 1 to 120.
        if("DEFAULT".equals(zoneTemplateForm.getProtocol()))
        {
            //check max speed limit enable
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitSubEnable()))
            {
                if(null == tcpDefendPolicyForm.getMaxSpeed() 
                        || tcpDefendPolicyForm.getMaxSpeed() < 1
                        || tcpDefendPolicyForm.getMaxSpeed() > 10240)
                {
                    return false;
                }
            }
        }
        else {
            if(null == tcpDefendPolicyForm.getMaxSpeed() 
                    || tcpDefendPolicyForm.getMaxSpeed() < 1
                    || tcpDefendPolicyForm.getMaxSpeed() > 10240)
            {
                return false;
            }
        }
        
        //check tcp fragment limit enable
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragLimitEnable()))
        {
            if(null == tcpDefendPolicyForm.getFragMaxSpeed() 
                    || tcpDefendPolicyForm.getFragMaxSpeed() < 1
                    || tcpDefendPolicyForm.getFragMaxSpeed() > 120)
            {
                return false;
            }
        }
                
        return true;
    }


    private boolean srcLimitValidate(DnsDefendPolicyForm dnsDefendPolicyForm)
    {
        // With the source limit on, each enabled request or response rate must be 1 to 20000000.
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getLimitEnable()))
        {
            //check srcip request rate limit enable
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipReqLimitEnable()))
            {
                if(null == dnsDefendPolicyForm.getSrcipReqAlertRate() 
                        || dnsDefendPolicyForm.getSrcipReqAlertRate() < 1
                        || dnsDefendPolicyForm.getSrcipReqAlertRate() > 20000000)
                {
                    return false;
                }
            }
            //check srcip response rate limit enable
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipRespLimitEnable()))
            {
                if(null == dnsDefendPolicyForm.getSrcipRespAlertRate() 
                        || dnsDefendPolicyForm.getSrcipRespAlertRate() < 1
                        || dnsDefendPolicyForm.getSrcipRespAlertRate() > 20000000)
                {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean tcpConnValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
    	IAticDeviceService mgr = null;
    	AticDevice securityNE = null;
    	// The device comes from the deviceId request parameter, or else from zoneService.deviceId;
    	// a non-numeric value throws NumberFormatException.
    	String deviceIdTemp = fetchRequest().getParameter("deviceId");
    	if(null == deviceIdTemp) {
    		deviceIdTemp = fetchRequest().getParameter("zoneService.deviceId");
    	}

    	if(null != deviceIdTemp) {
    		mgr = ZoneReferUtil.getFirewallService();
	        securityNE = mgr.getDeviceByMoid(Long.parseLong(deviceIdTemp));
    	}

        // One device model named in the code gets lower upper bounds: 40000000 destination
        // connections and 1200000 new connections per second, against 80000000 and 10000000
        // otherwise.
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpConnEnable()))
        {
            //check destiniation ip connection number
        	if(null != securityNE && "AntiDDoS1550".equals(securityNE.getDeviceModel())) {
            	if(null == tcpDefendPolicyForm.getTcpDesttipNum() 
                        || tcpDefendPolicyForm.getTcpDesttipNum() < 1
                        || tcpDefendPolicyForm.getTcpDesttipNum() > 40000000)
                {
                    return false;
                }
            } else {
	            if(null == tcpDefendPolicyForm.getTcpDesttipNum() 
	                    || tcpDefendPolicyForm.getTcpDesttipNum() < 1
	                    || tcpDefendPolicyForm.getTcpDesttipNum() > 80000000)
	            {
	                return false;
	            }
            }
            
            //check new destination ip connection rate
        	if(null != securityNE && "AntiDDoS1550".equals(securityNE.getDeviceModel())) {
        		if(null == tcpDefendPolicyForm.getTcpNewDestipRate() 
                        || tcpDefendPolicyForm.getTcpNewDestipRate() < 1
                        || tcpDefendPolicyForm.getTcpNewDestipRate() > 1200000)
                {
                    return false;
                }
            } else {
	            if(null == tcpDefendPolicyForm.getTcpNewDestipRate() 
	                    || tcpDefendPolicyForm.getTcpNewDestipRate() < 1
	                    || tcpDefendPolicyForm.getTcpNewDestipRate() > 10000000)
	            {
	                return false;
	            }
            }
            //check new source ip connection rate
            if(!tcpNewSrctipValidate(tcpDefendPolicyForm))
            {
                return false;
            }

            //check source ip connection number
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpSrctipEnable()))
            {
                if(null == tcpDefendPolicyForm.getTcpSrctipNum() 
                        || tcpDefendPolicyForm.getTcpSrctipNum() < 1
                        || tcpDefendPolicyForm.getTcpSrctipNum() > 80000000)
                {
                    return false;
                }
            }
        
            // check illegal session
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getIllegalSessionEnable()))
            {
                if(!illegalSessionValidate(tcpDefendPolicyForm))
                {
                    return false;
                }
            }
            
            // check session
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSessionCheckEnable()))
            {
                if(!sessionCheckValidate(tcpDefendPolicyForm))
                {
                    return false;
                }
            }
        }

        return true;
    }


    private boolean sourceLimitValidate4PortService(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
    	// With the source limit on, the bandwidth rate is 1 to 2000000 and the packet rate 1 to
    	// 65535, each behind its switch, and both counts and the interval are 1 to 60.
    	if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSourceLimitEnable()))
        {
    		// check  limit directive
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSourceLimitBandwidthEnable()))
            {
                if(null == tcpDefendPolicyForm.getSourceLimitBandwidthRate()
                        || tcpDefendPolicyForm.getSourceLimitBandwidthRate() < 1
                        || tcpDefendPolicyForm.getSourceLimitBandwidthRate() > 2000000)
                {
                    return false;
                }
            }

            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSourceLimitPacketsEnable()))
            {
                if(null == tcpDefendPolicyForm.getSourceLimitPacketsRate()
                        || tcpDefendPolicyForm.getSourceLimitPacketsRate() < 1
                        || tcpDefendPolicyForm.getSourceLimitPacketsRate() > 65535)
                {
                    return false;
                }
            }
            
            if(null == tcpDefendPolicyForm.getSourceLimitIllegalTimes() 
                    || tcpDefendPolicyForm.getSourceLimitIllegalTimes() < 1
                    || tcpDefendPolicyForm.getSourceLimitIllegalTimes() > 60)
            {
                return false;
            }
            if(null == tcpDefendPolicyForm.getSourceLimitTotalTimes() 
                    || tcpDefendPolicyForm.getSourceLimitTotalTimes() < 1
                    || tcpDefendPolicyForm.getSourceLimitTotalTimes() > 60)
            {
                return false;
            }
            // The illegal count may not exceed the total count, e.g. 10 illegal out of 5 total
            // fails.
            if(null != tcpDefendPolicyForm.getSourceLimitTotalTimes() 
                    && null != tcpDefendPolicyForm.getSourceLimitIllegalTimes() 
                    && tcpDefendPolicyForm.getSourceLimitIllegalTimes() > tcpDefendPolicyForm.getSourceLimitTotalTimes())
            {
                return false;
            }
            
            if(null == tcpDefendPolicyForm.getSourceLimitInterval() 
                    || tcpDefendPolicyForm.getSourceLimitInterval() < 1
                    || tcpDefendPolicyForm.getSourceLimitInterval() > 60)
            {
                return false;
            }
        }
        return true;
    }

    
    private boolean tcpConnValidate4PortService(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        // Port services check only the new-source rate and the source connection count.
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpConnEnable()))
        {

        	//check new source ip connection rate
            if(!tcpNewSrctipValidate(tcpDefendPolicyForm))
            {
                return false;
            }

            //check source ip connection number
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpSrctipEnable()))
            {
                if(null == tcpDefendPolicyForm.getTcpSrctipNum() 
                        || tcpDefendPolicyForm.getTcpSrctipNum() < 1
                        || tcpDefendPolicyForm.getTcpSrctipNum() > 80000000)
                {
                    return false;
                }
            }
        }

        return true;
    }


    private boolean dnsCacheServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm)
    {
        // With cache server and DNS flood both on, the defend mode must be 0 or 3 and the alert
        // rate 1 to 80000000.
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsCacheServerEnable()) 
                && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable()))
        {
            //check pattern detect defend mode
            if(null == dnsDefendPolicyForm.getDefendMode() 
                    || (dnsDefendPolicyForm.getDefendMode() != 0
                    && dnsDefendPolicyForm.getDefendMode() != 3))
            {
                return false;
            }
                            
            //check alert rate
            if(null == dnsDefendPolicyForm.getAlertRate() 
                    || dnsDefendPolicyForm.getAlertRate() < 1
                    || dnsDefendPolicyForm.getAlertRate() > 80000000)
            {
                return false;
            }
                    
            // Mode 0 with the DNS first-packet switch needs lower 0 to 20, upper 1 to 20 and lower
            // below upper.
            if(dnsDefendPolicyForm.getDefendMode() == 0 
                    && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsEnable()))
            {                           
                if(null == dnsDefendPolicyForm.getDnsLowerLimit() 
                        || dnsDefendPolicyForm.getDnsLowerLimit() < 0
                        || dnsDefendPolicyForm.getDnsLowerLimit() > 20)
                {
                    return false;
                }
                        
                if(null == dnsDefendPolicyForm.getDnsUpperLimit() 
                        || dnsDefendPolicyForm.getDnsUpperLimit() < 1
                        || dnsDefendPolicyForm.getDnsUpperLimit() > 20)
                {
                    return false;
                }
                        
                if(dnsDefendPolicyForm.getDnsLowerLimit() >= dnsDefendPolicyForm.getDnsUpperLimit())
                {
                    return false;
                }
           }
        }
        return true;
    }


    private boolean dnsAuthServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm)
    {
        // Uses the action's dnsFloodServerDefendMode, not the form's mode, which must be 2 or 3.
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsAuthServerEnable()) 
                && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable()))
        {
            //check pattern detect defend mode
            if(dnsFloodServerDefendMode != 2 
                    && dnsFloodServerDefendMode != 3)
            {
                return false;
            }
            
            //check alert rate
            if(null == dnsDefendPolicyForm.getAlertRate() 
                    || dnsDefendPolicyForm.getAlertRate() < 1
                    || dnsDefendPolicyForm.getAlertRate() > 80000000)
            {
                return false;
            }
            
            // Mode 2 applies the same first-packet limits as the cache server check.
            if(dnsFloodServerDefendMode == 2 
                    && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsEnable()))
            {                
                if(null == dnsDefendPolicyForm.getDnsLowerLimit() 
                        || dnsDefendPolicyForm.getDnsLowerLimit() < 0
                        || dnsDefendPolicyForm.getDnsLowerLimit() > 20)
                {
                    return false;
                }
                
                if(null == dnsDefendPolicyForm.getDnsUpperLimit() 
                        || dnsDefendPolicyForm.getDnsUpperLimit() < 1
                        || dnsDefendPolicyForm.getDnsUpperLimit() > 20)
                {
                    return false;
                }
                
                if(dnsDefendPolicyForm.getDnsLowerLimit() >= dnsDefendPolicyForm.getDnsUpperLimit())
                {
                    return false;
                }
            }
        }
        return true;
    }


    private boolean dnsReqAndRepValidate(DnsDefendPolicyForm dnsDefendPolicyForm)
    {
        // Enabled request and response length limits must each be 40 to 65515.
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsRequestMessageLenLimitEnable()))
        {
            if(null == dnsDefendPolicyForm.getDnsRequestMessageLen() 
                    || dnsDefendPolicyForm.getDnsRequestMessageLen() < 40
                    || dnsDefendPolicyForm.getDnsRequestMessageLen() > 65515)
            {
                return false;
            }
        }
            
        //check response message length limit enable
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsReponseMessageLenLimitEnable()))
        {
            if(null == dnsDefendPolicyForm.getDnsResponseMessageLen() 
                    || dnsDefendPolicyForm.getDnsResponseMessageLen() < 40
                    || dnsDefendPolicyForm.getDnsResponseMessageLen() > 65515)
            {
                return false;
            }
        }
        return true;
    }


    private boolean detectUriAndSynRateValidate(HttpDefendPolicyForm httpDefendPolicyForm)
    {

        // URI detection needs a maximum count of 3 to 1000 and a timeout of 1 to 300.
        if(Boolean.TRUE.equals(httpDefendPolicyForm.getDetectUriEnable()))
        {
            if(null == httpDefendPolicyForm.getMaxTimes() 
                    || httpDefendPolicyForm.getMaxTimes() < 3
                    || httpDefendPolicyForm.getMaxTimes() > 1000)
            {
                return false;
            }
            
            if(null == httpDefendPolicyForm.getTimeout() 
                    || httpDefendPolicyForm.getTimeout() < 1
                    || httpDefendPolicyForm.getTimeout() > 300)
            {
                return false;
            }
        }

        // The after-auth SYN rate must be 1 to 80000000 when enabled.
        if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthSynEnable())
                    && (null == httpDefendPolicyForm.getAfterAuthSynRate() 
                    || httpDefendPolicyForm.getAfterAuthSynRate() < 1
                    || httpDefendPolicyForm.getAfterAuthSynRate() > 80000000))
        {
            return false;
        }
    
        return true;
    }

    
    
	
	private boolean checkZoneTemplateUri() {
		// No URIs passes; otherwise each URI before the first empty one may have at most 255
		// characters.
		if (null == httpUrlArray || httpUrlArray.length == 0)
        {
            return true;
        }
        else
        {
            // an empty entry ends the check; each URI before it may have at most 255 characters
            for (String uri : httpUrlArray)
            {
                if (null == uri || uri.isEmpty())
                {
                    return true;
                }
                if (uri.length() > 255)
                {
                    return false;
                }
            }
        }
        return true;
	}


    // SYN Flood
    private boolean synFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // Runs only with SYN flood protection on; an enabled defend mode needs a mode value, and
        // any set mode must be 0 or 1.
        boolean flag = true;
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynfloodEnable())) {
            if (null != tcpDefendPolicyForm.getSynFloodDefendModeEnable()
                    && tcpDefendPolicyForm.getSynFloodDefendModeEnable()
                    && null == tcpDefendPolicyForm.getSynfloodMode()) {
                flag = false;
                return flag;
            }

            // A mode outside 0 and 1 fails even when the defend-mode switch is off.
            if (null != tcpDefendPolicyForm.getSynfloodMode()) {
                if (tcpDefendPolicyForm.getSynfloodMode().intValue() < 0
                        || tcpDefendPolicyForm.getSynfloodMode().intValue() > 1) {
                    flag = false;
                    return flag;
                }
            }

            // 首包检查
            if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynFirstPacketCheckEnable())) {
                if (null == tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
                        || tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
                                .intValue() < 0
                        || tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
                                .intValue() > 20) {
                    flag = false;
                    return flag;
                }
                if (null == tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()
                        || tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()
                                .intValue() < 1
                        || tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()
                                .intValue() > 20) {
                    flag = false;
                    return flag;
                }
                if (tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
                        .intValue() >= tcpDefendPolicyForm
                                .getFirstPacketCheckUpperLimit().intValue()) {
                    flag = false;
                    return flag;
                }
            }
            // SYN Flood预防告警
            if (null == tcpDefendPolicyForm.getSynfloodAlertRate()
                    || tcpDefendPolicyForm.getSynfloodAlertRate().intValue() < 1
                    || tcpDefendPolicyForm.getSynfloodAlertRate()
                            .intValue() > 80000000) {
                // The alert rate is always required, from 1 to 80000000, e.g. 0 fails.
                flag = false;
                return flag;
            }

            // 防御模式与首包检查至少启用一项
            if (null == tcpDefendPolicyForm.getSynFloodDefendModeEnable()
                    || !tcpDefendPolicyForm.getSynFloodDefendModeEnable()) {
                // At least one of the defend mode and the first-packet check must be enabled.
                if (null == tcpDefendPolicyForm.getSynFirstPacketCheckEnable()
                        || !tcpDefendPolicyForm
                                .getSynFirstPacketCheckEnable()) {
                    flag = false;
                    return flag;
                }
            }

        }
        return flag;
    }


    // SYN ACK Flood
    private boolean synAckFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // With SYN-ACK protection on, first-packet limits apply as for SYN and the alert rate is 1
        // to 80000000.
        boolean flag = true;
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynAckFloodEnable())) {
            // 针对首包检查限速
            if (null != tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()
                    && tcpDefendPolicyForm
                            .getSynAckFirstPacketCheckEnable()) {
                if (null == tcpDefendPolicyForm.getSynAckLowerLimit()
                        || tcpDefendPolicyForm.getSynAckLowerLimit()
                                .intValue() < 0
                        || tcpDefendPolicyForm.getSynAckLowerLimit()
                                .intValue() > 20) {
                    flag = false;
                    return flag;
                }

                if (null == tcpDefendPolicyForm.getSynAckUpperLimit()
                        || tcpDefendPolicyForm.getSynAckUpperLimit()
                                .intValue() < 1
                        || tcpDefendPolicyForm.getSynAckUpperLimit()
                                .intValue() > 20) {
                    flag = false;
                    return flag;
                }

                if (tcpDefendPolicyForm.getSynAckLowerLimit().intValue() >= tcpDefendPolicyForm
                        .getSynAckUpperLimit().intValue()) {
                    flag = false;
                    return flag;
                }
            }

            if (null == tcpDefendPolicyForm.getSynAckFloodAlertRate()
                    || tcpDefendPolicyForm.getSynAckFloodAlertRate()
                            .intValue() < 1
                    || tcpDefendPolicyForm.getSynAckFloodAlertRate()
                            .intValue() > 80000000) {
                flag = false;
                return flag;
            }

            // The first-packet check or source checking must be enabled.
            if (null == tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()
                    || !tcpDefendPolicyForm
                            .getSynAckFirstPacketCheckEnable()) {
                if (null == tcpDefendPolicyForm.getSynAckSourceEnable()
                        || !tcpDefendPolicyForm.getSynAckSourceEnable()) {
                    flag = false;
                    return flag;
                }
            }
        }
        return flag;
    }


    // 动态SYN配额限速
    private boolean synratioValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // With SYN ratio on, rate 0 to 100, packets 0 to 80000000, durations 1 to 600 and
        // blacklist counts 1 to 255.
        boolean flag = true;
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynratioEnable())) {
            // 限制总流量比例
            if (null == tcpDefendPolicyForm.getSynratioLimitRate()
                    || tcpDefendPolicyForm.getSynratioLimitRate().intValue() < 0
                    || tcpDefendPolicyForm.getSynratioLimitRate().intValue() > 100) {
                flag = false;
                return flag;
            }
            // 限制总流量数量
            if (null == tcpDefendPolicyForm.getSynratioLimitPackets()
                    || tcpDefendPolicyForm.getSynratioLimitPackets().intValue() < 0
                    || tcpDefendPolicyForm.getSynratioLimitPackets().intValue() > 80000000) {
                flag = false;
                return flag;
            }
            // 统计时长
            if (null == tcpDefendPolicyForm.getSynratioDuration()
                    || tcpDefendPolicyForm.getSynratioDuration().intValue() < 1
                    || tcpDefendPolicyForm.getSynratioDuration().intValue() > 600) {
                flag = false;
                return flag;
            }
            // 被限速对象单位时间最大并发SYN数
            if (null == tcpDefendPolicyForm.getSynMaxPackets()
                    || tcpDefendPolicyForm.getSynMaxPackets().intValue() < 0
                    || tcpDefendPolicyForm.getSynMaxPackets().intValue() > 80000000) {
                flag = false;
                return flag;
            }
            // 统计时长
            if (null == tcpDefendPolicyForm.getSynMaxPacketsDuration()
                    || tcpDefendPolicyForm.getSynMaxPacketsDuration()
                            .intValue() < 1
                    || tcpDefendPolicyForm.getSynMaxPacketsDuration()
                            .intValue() > 600) {
                flag = false;
                return flag;
            }
            // 源IP被封禁
            if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynBlackListEnable())) {
                if (null == tcpDefendPolicyForm.getSynExceptionTimes()
                        || tcpDefendPolicyForm.getSynExceptionTimes()
                                .intValue() < 1
                        || tcpDefendPolicyForm.getSynExceptionTimes()
                                .intValue() > 255) {
                    flag = false;
                    return flag;
                }

                if (null == tcpDefendPolicyForm.getSynTotalCheckTimes()
                        || tcpDefendPolicyForm.getSynTotalCheckTimes()
                                .intValue() < 1
                        || tcpDefendPolicyForm.getSynTotalCheckTimes()
                                .intValue() > 255) {
                    flag = false;
                    return flag;
                }
            }
        }
        return flag;
    }


    private boolean synratioValidate4PortService(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // Same fields as synratioValidate, but the rate, packet and SYN maximum values must start
        // at 1 instead of 0.
        boolean flag = true;
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynratioEnable())) {
            // 限制总流量比例
            if (null == tcpDefendPolicyForm.getSynratioLimitRate()
                    || tcpDefendPolicyForm.getSynratioLimitRate().intValue() < 1
                    || tcpDefendPolicyForm.getSynratioLimitRate().intValue() > 100) {
                flag = false;
                return flag;
            }
            // 限制总流量数量
            if (null == tcpDefendPolicyForm.getSynratioLimitPackets()
                    || tcpDefendPolicyForm.getSynratioLimitPackets().intValue() < 1
                    || tcpDefendPolicyForm.getSynratioLimitPackets().intValue() > 80000000) {
                flag = false;
                return flag;
            }
            // 统计时长
            if (null == tcpDefendPolicyForm.getSynratioDuration()
                    || tcpDefendPolicyForm.getSynratioDuration().intValue() < 1
                    || tcpDefendPolicyForm.getSynratioDuration().intValue() > 600) {
                flag = false;
                return flag;
            }
            // 被限速对象单位时间最大并发SYN数
            if (null == tcpDefendPolicyForm.getSynMaxPackets()
                    || tcpDefendPolicyForm.getSynMaxPackets().intValue() < 1
                    || tcpDefendPolicyForm.getSynMaxPackets().intValue() > 80000000) {
                flag = false;
                return flag;
            }
            // 统计时长
            if (null == tcpDefendPolicyForm.getSynMaxPacketsDuration()
                    || tcpDefendPolicyForm.getSynMaxPacketsDuration()
                            .intValue() < 1
                    || tcpDefendPolicyForm.getSynMaxPacketsDuration()
                            .intValue() > 600) {
                flag = false;
                return flag;
            }
            // 源IP被封禁
            if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynBlackListEnable())) {
                if (null == tcpDefendPolicyForm.getSynExceptionTimes()
                        || tcpDefendPolicyForm.getSynExceptionTimes()
                                .intValue() < 1
                        || tcpDefendPolicyForm.getSynExceptionTimes()
                                .intValue() > 255) {
                    flag = false;
                    return flag;
                }

                if (null == tcpDefendPolicyForm.getSynTotalCheckTimes()
                        || tcpDefendPolicyForm.getSynTotalCheckTimes()
                                .intValue() < 1
                        || tcpDefendPolicyForm.getSynTotalCheckTimes()
                                .intValue() > 255) {
                    flag = false;
                    return flag;
                }
            }
        }
        return flag;
    }


    // TCP会话限制字段验证合法性
    // 限制从同一IP的新建连接速率
    private boolean tcpNewSrctipValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // With the new-source limit on, the rate is 1 to 80000000 and the interval 1 to 60.
        boolean flag = true;
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpNewSrctipEnable())) {
            if (null == tcpDefendPolicyForm.getTcpNewSrctipRate()
                    || tcpDefendPolicyForm.getTcpNewSrctipRate().intValue() < 1
                    || tcpDefendPolicyForm.getTcpNewSrctipRate()
                            .intValue() > 80000000) {
                flag = false;
                return flag;
            }

            if (null == tcpDefendPolicyForm.getTcpNewSrctipInterval()
                    || tcpDefendPolicyForm.getTcpNewSrctipInterval()
                            .intValue() < 1
                    || tcpDefendPolicyForm.getTcpNewSrctipInterval()
                            .intValue() > 60) {
                flag = false;
                return flag;
            }
        }
        return flag;
    }


    // 非法会话检查
    // 同一非法端口主机扫描 ，新建非法连接数
    private boolean illegalSessionValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // Connection count and interval are optional: null passes, and set values must be 1 to 255
        // and 1 to 240.
        boolean flag = true;
        // 同一非法端口主机扫描, 连接数
        if (null != tcpDefendPolicyForm.getIllegalConnCount()
                && (tcpDefendPolicyForm.getIllegalConnCount().intValue() < 1
                || tcpDefendPolicyForm.getIllegalConnCount()
                        .intValue() > 255)) {
            flag = false;
            return flag;
        }

        // SACK options 1 to 1023 and window size 1 to 65535 apply when their switches are on.
        if (null != tcpDefendPolicyForm.getIllegalConnCountInterval()
                && (tcpDefendPolicyForm.getIllegalConnCountInterval()
                        .intValue() < 1
                || tcpDefendPolicyForm.getIllegalConnCountInterval()
                        .intValue() > 240)) {
            flag = false;
            return flag;
        }
        // 同一IP连续发送不同源端口非法连接数(恶意扫描)
        if (!illegalMinConnNumValidate(tcpDefendPolicyForm)) {
            flag = false;
            return flag;
        }
        // 非法的SACK选项数量检查
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSackCheckEnable())) {
            if (null == tcpDefendPolicyForm.getSackCheckMaxNumber()
                    || tcpDefendPolicyForm.getSackCheckMaxNumber()
                            .intValue() < 1
                    || tcpDefendPolicyForm.getSackCheckMaxNumber()
                            .intValue() > 1023) {
                flag = false;
                return flag;
            }
        }
        // TCP窗口检查
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getWindowSizeCheckEnable())) {
            if (null == tcpDefendPolicyForm.getWindowSize()
                    || tcpDefendPolicyForm.getWindowSize().intValue() < 1
                    || tcpDefendPolicyForm.getWindowSize()
                            .intValue() > 65535) {
                flag = false;
                return flag;
            }
        }
        return flag;
    }


    // 会话检查
    private boolean sessionCheckValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // Rate and duration are optional, 1 to 255 when set; the ACK and SYN checks follow.
        boolean flag = true;
        // 不同源端口的新建连接数
        if (null != tcpDefendPolicyForm.getSessionConnRate()
                && (tcpDefendPolicyForm.getSessionConnRate().intValue() < 1
                || tcpDefendPolicyForm.getSessionConnRate()
                        .intValue() > 255)) {
            flag = false;
            return flag;
        }
        // 持续时间
        if (null != tcpDefendPolicyForm.getSessionCheckDuration()
                && (tcpDefendPolicyForm.getSessionCheckDuration()
                        .intValue() < 1
                || tcpDefendPolicyForm.getSessionCheckDuration()
                        .intValue() > 255)) {
            flag = false;
            return flag;
        }
        // ACK Check
        if (!ackCheckValidate(tcpDefendPolicyForm)) {
            flag = false;
            return flag;
        }
        // SYN包数量
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynCheckEnable())) {
            if (null == tcpDefendPolicyForm.getSynPacketsNum()
                    || tcpDefendPolicyForm.getSynPacketsNum().intValue() < 1
                    || tcpDefendPolicyForm.getSynPacketsNum()
                            .intValue() > 100) {
                flag = false;
                return flag;
            }
        }
        return flag;
    }


    // 同一IP连续发送不同源端口非法连接数(恶意扫描)
    private boolean illegalMinConnNumValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // With the switch on, the count must be 1 to 255 and the interval 1 to 240.
        boolean flag = true;
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getIllegalMinConnNumEnable())) {
            if (null == tcpDefendPolicyForm.getIllegalConnNum()
                    || tcpDefendPolicyForm.getIllegalConnNum().intValue() < 1
                    || tcpDefendPolicyForm.getIllegalConnNum()
                            .intValue() > 255) {
                flag = false;
                return flag;
            }

            if (null == tcpDefendPolicyForm.getIllegalConnNumInterval()
                    || tcpDefendPolicyForm.getIllegalConnNumInterval()
                            .intValue() < 1
                    || tcpDefendPolicyForm.getIllegalConnNumInterval()
                            .intValue() > 240) {
                flag = false;
                return flag;
            }
        }
        return flag;
    }


    // ACK Check
    private boolean ackCheckValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // With ACK checking on: minimum packets 1 to 65535, big packet length 1 to 1500 and ratio
        // 1 to 100.
        boolean flag = true;
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getAckCheckEnable())) {

            if (null == tcpDefendPolicyForm.getAckMinPacketsNum()
                    || tcpDefendPolicyForm.getAckMinPacketsNum().intValue() < 1
                    || tcpDefendPolicyForm.getAckMinPacketsNum().intValue() > 65535) {
                flag = false;
                return flag;
            }

            if (null == tcpDefendPolicyForm.getBigPacketLength()
                    || tcpDefendPolicyForm.getBigPacketLength().intValue() < 1
                    || tcpDefendPolicyForm.getBigPacketLength()
                            .intValue() > 1500) {
                flag = false;
                return flag;
            }

            if (null == tcpDefendPolicyForm.getBigPacketRatio()
                    || tcpDefendPolicyForm.getBigPacketRatio().intValue() < 1
                    || tcpDefendPolicyForm.getBigPacketRatio()
                            .intValue() > 100) {
                flag = false;
                return flag;
            }
        }
        return flag;
    }


    /**
     * The rate limit is 1 to 10240; with SIP defence on, the source alert rate is 1 to 80000000.
     */
    private boolean checkSipDefendPolicyThreashold(SipDefendPolicyForm sipDefendPolicyForm) {
        if (Boolean.TRUE.equals(sipDefendPolicyForm.getLimitEnable())
                && (null == sipDefendPolicyForm.getLimitRate()
                        || sipDefendPolicyForm.getLimitRate().intValue() < 1
                        || sipDefendPolicyForm.getLimitRate().intValue() > 10240)) {
            return false;
        }

        if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipDefendEnable())) {
            if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipSrcDetectEnable())) {
                if (null == sipDefendPolicyForm.getSipAlertRate()
                        || sipDefendPolicyForm.getSipAlertRate()
                                .intValue() < 1
                        || sipDefendPolicyForm.getSipAlertRate()
                                .intValue() > 80000000) {
                    return false;
                }
            }

            // Only DEFAULT services check the unknown-source alert rate.
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
                if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipSrcOtherLimitEnable())) {
                    if (null == sipDefendPolicyForm.getSipSrcOtherAlertRate()
                            || sipDefendPolicyForm.getSipSrcOtherAlertRate()
                                    .intValue() < 1
                            || sipDefendPolicyForm.getSipSrcOtherAlertRate()
                                    .intValue() > 80000000) {
                        return false;
                    }
                }

            }

        }
        return true;
    }


    /**
     * With Other defence on, the alert rate is 1 to 2000000 and the new destination session limit
     * 1 to 400000.
     */
    private boolean checkOtherDefendPolicyThreashold(OtherDefendPolicyForm otherDefendPolicyForm) {
        if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherDefendEnable())) {

            if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherLimitSubEnable())) {
                if (null == otherDefendPolicyForm.getOtherAlertRate()
                        || otherDefendPolicyForm.getOtherAlertRate()
                                .intValue() < 1
                        || otherDefendPolicyForm.getOtherAlertRate()
                                .intValue() > 2000000) {
                    return false;
                }
            }

            if (Boolean.TRUE.equals(otherDefendPolicyForm
                    .getOtherNewDestSessionLimitEnable())) {
                if (null == otherDefendPolicyForm
                        .getOtherNewDestSessionLimit()
                        || otherDefendPolicyForm.getOtherNewDestSessionLimit() < 1L
                        || otherDefendPolicyForm.getOtherNewDestSessionLimit() > 400000L) {
                    return false;
                }
            }

        }

        // The fingerprint alert depends on a separate switch and must be 1 to 2000000.
        if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherDefenseEnable())) {

            if (null == otherDefendPolicyForm.getFingerAlert()
                    || otherDefendPolicyForm.getFingerAlert().intValue() < 1
                    || otherDefendPolicyForm.getFingerAlert().intValue() > 2000000) {
                return false;
            }

        }

        // A learn mode, when set, must be 0 or 1.
        if (null != otherDefendPolicyForm.getOtherLearnMode() && (otherDefendPolicyForm.getOtherLearnMode().intValue() < 0
                || otherDefendPolicyForm.getOtherLearnMode().intValue() > 1)) {
            return false;
        }

        return true;

    }


    /**
     * A missing value passes even with its switch on; set values are 1 to 2000000 for speed and 1
     * to 400000 for sessions.
     */
    private boolean checkIcmpDefendPolicyThreashold(IcmpDefendPolicyForm icmpDefendPolicyForm) {
        if (Boolean.TRUE.equals(icmpDefendPolicyForm.getIcmpMaxSpeedEnable())
                && null != icmpDefendPolicyForm.getIcmpMaxSpeed()
                && (icmpDefendPolicyForm.getIcmpMaxSpeed().intValue() < 1
                        || icmpDefendPolicyForm.getIcmpMaxSpeed().intValue() > 2000000)) {
            return false;
        }

        if (Boolean.TRUE.equals(icmpDefendPolicyForm.getIcmpNewDestSessionLimitEnable())
                && null != icmpDefendPolicyForm.getIcmpNewDestSessionLimit()
                && (icmpDefendPolicyForm.getIcmpNewDestSessionLimit() < 1L
                        || icmpDefendPolicyForm.getIcmpNewDestSessionLimit() > 400000L)) {
            return false;
        }
        return true;
    }


    /**
     * Every enabled sampling index must be 0 to 15, matching the 16 entries of the sampling lists.
     */
    private boolean checkTopNStudyThreashold(TopNStudyForm topNStudyForm) {

        if (!httpHostUriAndScrIpValidate(topNStudyForm)) {
            return false;
        }

        if (!dnsQueryDomainValidate(topNStudyForm)) {
            return false;
        }

        if (Boolean.TRUE.equals(topNStudyForm.getDnsQuerySrcIpEnable())
                && (null == topNStudyForm.getDnsQuerySrcIpSimple()
                        || topNStudyForm.getDnsQuerySrcIpSimple().intValue() < 0
                        || topNStudyForm.getDnsQuerySrcIpSimple().intValue() > 15)) {
            return false;
        }

        if (Boolean.TRUE.equals(topNStudyForm.getDnsReqSrcIpEnable())
                && (null == topNStudyForm.getDnsReqSrcIpSimple()
                        || topNStudyForm.getDnsReqSrcIpSimple().intValue() < 0
                        || topNStudyForm.getDnsReqSrcIpSimple().intValue() > 15)) {
            return false;
        }

        if (Boolean.TRUE.equals(topNStudyForm.getHttpsEnable()) && (null == topNStudyForm.getHttpsSimple()
                || topNStudyForm.getHttpsSimple().intValue() < 0 || topNStudyForm.getHttpsSimple().intValue() > 15)) {
            return false;
        }

        if (Boolean.TRUE.equals(topNStudyForm.getTcpNewConnEnable())
                && (null == topNStudyForm.getTcpNewConnSimple()
                        || topNStudyForm.getTcpNewConnSimple().intValue() < 0
                        || topNStudyForm.getTcpNewConnSimple().intValue() > 15)) {
            return false;
        }

        return true;

    }


    /**
     * HTTP host, URI and source IP indexes must each be 0 to 15 when enabled.
     */
    private boolean httpHostUriAndScrIpValidate(TopNStudyForm topNStudyForm) {

        if (Boolean.TRUE.equals(topNStudyForm.getHttpHostEnable())
                && (null == topNStudyForm.getHttpHostSimple()
                        || topNStudyForm.getHttpHostSimple().intValue() < 0
                        || topNStudyForm.getHttpHostSimple().intValue() > 15)) {
            return false;
        }

        if (Boolean.TRUE.equals(topNStudyForm.getHttpUriEnable())
                && (null == topNStudyForm.getHttpUriSimple()
                        || topNStudyForm.getHttpUriSimple().intValue() < 0
                        || topNStudyForm.getHttpUriSimple().intValue() > 15)) {
            return false;
        }

        if (Boolean.TRUE.equals(topNStudyForm.getHttpSrcIpEnable())
                && (null == topNStudyForm.getHttpSrcIpSimple()
                        || topNStudyForm.getHttpSrcIpSimple().intValue() < 0
                        || topNStudyForm.getHttpSrcIpSimple().intValue() > 15)) {
            return false;
        }

        return true;
    }




	/**
	 * 功能描述: <br>
	 * 验证 DNS查询域名统计
	 *
	 * @param topNStudyForm
	 * @return
	 */
	private boolean dnsQueryDomainValidate(TopNStudyForm topNStudyForm) {
		// With domain statistics on, an enabled cache needs a count of 1 to 32 and the domain
		// sampling index must be 0 to 15.
		if (Boolean.TRUE.equals(topNStudyForm.getDnsQueryDomainEnable()))
		{
			// 1)是否开启Cache
			if (Boolean.TRUE.equals(topNStudyForm.getTopnCacheEnable()))
			{
				// 开启cache 则返回条数 必填 范围1~32
				if (null == topNStudyForm.getTopnCacheNum()
						|| topNStudyForm.getTopnCacheNum() < 1
						|| topNStudyForm.getTopnCacheNum() > 32)
				{
					return false;
				}
			}

			// 2)最大统计域名长度 必填 范围0~15
			if (null == topNStudyForm.getDnsQueryDomainSimple()
					|| topNStudyForm.getDnsQueryDomainSimple() < 0
					|| topNStudyForm.getDnsQueryDomainSimple() > 15)
			{
				return false;
			}
		}

		return true;
	}


	public boolean validateWebTitle() {
		// An empty title passes, and webTitle must not be null.
		if ("".equals(webTitle)) {
			return true;
		}

		// matches() tests the whole title against a one-character pattern; a title that does not
		// match only has to stay within 240 characters, and for one that matches
		// is2LongAfterUnicode decides the result.
		String regex = "[\u4e00-\u9fa5]";
		if (!webTitle.matches(regex)) {
			// 长度判断
			if (webTitle.length() > 240) {
				return false;
			}
			return true;
		}

		// 中文按编码后长度判断
		return is2LongAfterUnicode(webTitle);
	}


	/**
	 * Same rules as validateWebTitle, but for a given title, with FilterUtil deciding what counts
	 * as null.
	 */
	public boolean validateWebTitle(String title) {
		if(FilterUtil.isNull(title)) {
			return true;
		}

		String regex = "[\u4e00-\u9fa5]";
		if (!title.matches(regex)) {
			// 长度判断
			if (title.length() > 240) {
				return false;
			}
			return true;
		}

		// 中文按编码后长度判断
		return is2LongAfterUnicode(title);
	}




	/**
	 * A missing form fails and missing ports pass; at most 8 entries are allowed.
	 */
	public boolean validatePortList() {
		if (null == zoneTemplateForm) {
			return false;
		}
		if (null == portList) {
			return true;
		}

		if (portList.length > 8) {
			return false;
		}
		String[] portRange = null;
		String portStart = null;
		String portEnd = null;

		for (String port : portList) {
			if (!StringUtils.isEmpty(port)) {
				// Each non-empty entry needs '~' after at least one character, and both numbers
				// must be 1 to 65535, e.g. "1~65535" passes and "~80" fails.
				if (port.indexOf("~") < 1) {
					return false;
				}
				portRange = port.split("~");
				if (portRange.length < 2) {
					return false;
				}
				portStart = portRange[0];
				portEnd = portRange[1];
				if (!AticUtil.isNum(portStart) || !AticUtil.isNum(portEnd)) {
					return false;
				}
				if (Long.parseLong(portStart) < 1
						|| Long.parseLong(portStart) > 65535
						|| Long.parseLong(portEnd) < 1
						|| Long.parseLong(portEnd) > 65535) {
					return false;
				}
			}
		}
		return true;
	}


	// 端口类型校验
	public boolean validatePortType() {
		// A port type must be 0, 1 or 2 when set; a missing form fails.
		if (null == zoneTemplateForm) {
			return false;
		}

		Integer portTypeV = zoneTemplateForm.getPortType();

		if (null != portTypeV) {
			if (portTypeV != 0 && portTypeV != 1 && portTypeV != 2) {
				return false;
			}
			return true;
		}

		return true;
	}


	/**
	 * A missing form passes; otherwise checkparams decides and may throw on a bad port.
	 */
	public boolean validateZoneServiceForms() {
		if (null == zoneTemplateForm) {
			return true;
		}

		return checkparams(zoneTemplateForm);
	}


	public boolean validateParam() {

		// NfaCheckUtil signals bad thresholds by throwing, and the exception is turned into false.
		try {
			NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm
					.getNfaPolicyEditForm();
			NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);

		} catch (LegoCheckedException re) {
			return false;
		}

		return true;
	}


	public boolean validateServiceName() {

		// For non-DEFAULT services a name matching this pattern is rejected;
		// checkServiceNameLength then applies.
		String regex = "^(!default$)(!null$)(!sig.*$)(!admin$)[a-zA-Z]{1}\\w*$";

		if ((!"DEFAULT".equals(zoneTemplateForm.getProtocol()))
				&& zoneTemplateForm.getServiceName().matches(regex)) {
			return false;
		}

		return checkServiceNameLength();
	}



	public boolean validateImportServiceName() {

		// Non-DEFAULT services may not be named after these reserved words, e.g. "tcp" fails.
		String regex = "^(default|total|tcp|udp|icmp|tcp-fragment|udp-fragment|http|https|other)$";

		// An empty name passes before the length check.
		if ("".equals(zoneTemplateForm.getServiceName())) {
			return true;
		}

		if ((!"DEFAULT".equals(zoneTemplateForm.getProtocol()))
				&& zoneTemplateForm.getServiceName().matches(regex)) {
			return false;
		}

		return checkServiceNameLength();
	}


	/**
	 * 验证该ZoneServiceForm.portList属性是否合法, 返回true合法
	 * @return
	 */
	public boolean validateBatchZoneServicePortList(){
		if(zoneTemplateForm == null || null == zoneTemplateForm.getPortList()){
			return true;
		}

		// Comma-separated; empty parts and "[]" are skipped and the others, trimmed, must be 1 to
		// 65535, e.g. "80, 443" passes.
		String[] ports = zoneTemplateForm.getPortList().split(",");

		try {
			for(String port : ports){
				if(null != port && !port.equals("[]") && port.length() > 0){
					if((Integer.parseInt(port.trim()) > 65535) || (Integer.parseInt(port.trim()) < 1)){
						return false;
					}
				}
			}
		} catch (RuntimeException e) {
			// Any parse failure, such as "80;443" as a single part, fails.
			return false;
		}

		return true;
	}


	/**
	 * 功能描述: 验证HTTP flood 服务与异常关联表ID <br>
	 *
	 * @return
	 */
	public boolean validateHttpFloodServiceId() {
		// Missing objects pass; only a negative service id fails, and the six flood checks below
		// use the same rule.
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getHttpFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getHttpFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getHttpFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}


	/**
	 * 功能描述: 验证DNS Reply Flood服务与异常关联表ID <br>
	 */
	public boolean validateDnsReplyFloodServiceId() {
		// Same rule for DNS reply flood.
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getDnsReplyFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getDnsReplyFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getDnsReplyFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}


	/**
	 * 功能描述: 验证HTTPS flood 服务与异常关联表ID <br>
	 *
	 * @return
	 */
	public boolean validateHttpsFloodServiceId() {
		// Same rule for HTTPS flood.
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getHttpsFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getHttpsFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getHttpsFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}


	/**
	 * 功能描述: 验证DNS Query Flood服务与异常关联表ID <br>
	 */
	public boolean validateDnsQueryFloodServiceId() {
		// Same rule for DNS query flood.
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getDnsQueryFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getDnsQueryFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getDnsQueryFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}


	/**
	 * 功能描述: 验证TCP RST/FIN Flood服务与异常关联表ID <br>
	 */
	public boolean validateTcpRstFinFloodServiceId() {
		// Same rule for TCP RST/FIN flood.
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getTcpRstFinFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getTcpRstFinFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getTcpRstFinFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}


	/**
	 * 功能描述: 验证Dark IP服务与异常关联表ID <br>
	 */
	public boolean validateDarkIpServiceId() {
		// Same rule for dark IP.
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getDarkIp() == null|| zoneTemplateForm.getNfaPolicyEditForm().getDarkIp().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getDarkIp().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}


	/**
	 * 功能描述: 验证Other flood服务与异常关联表ID <br>
	 */
	public boolean validateOtherFloodServiceId() {
		// Same rule for Other flood.
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getOtherFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getOtherFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getOtherFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}


	/**
	 * 功能描述: 验证ICMP Flood服务与异常关联表ID <br>
	 */
	public boolean validateIcmpFloodServiceId() {
		// Same rule for ICMP flood.
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getIcmpFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getIcmpFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getIcmpFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}




	/**
	 * 功能描述: <br>
	 * 验证Long类型数字
	 */
	public boolean validateIdLong(Long numberLong) {
		// Null passes; negative values fail and zero passes.
		if (numberLong == null) {
			return true;
		}

		if (numberLong < 0) {
			return false;
		}

		return true;
	}



	/**
	 * 功能描述: <br>
	 * 验证Integer类型数字
	 */
	public boolean validateIdInteger(Integer numberInteger) {
		// Null passes; negative values fail and zero passes.
		if (numberInteger == null) {
			return true;
		}

		if (numberInteger < 0) {
			return false;
		}

		return true;
	}


	public boolean validateDeviceIp() {
		// An empty device IP passes; otherwise it must be IPv4 or IPv6.
		if (zoneTemplateForm == null || AticUtil.isNull(zoneTemplateForm.getDeviceIp())) {
			return true;
		}
		String ipTemp = zoneTemplateForm.getDeviceIp();
		if (!IPUtil.isIpv4(ipTemp) && !IPUtil.isIpv6(ipTemp)) {
			return false;
		}

		return true;
	}


	public boolean validateIpInfo() {
		// Null or empty passes; each comma-separated part must be IPv4 or IPv6.
		if ("".equals(ipInfo) || null == ipInfo) {
			return true;
		}
		String[] ipTemp = ipInfo.split(",");
		for(String ip:ipTemp){
			if (!IPUtil.isIpv4(ip)&& !IPUtil.isIpv6(ip)) {
				return false;
			}
		}
		return true;
	}


	/**
	 * 验证IP列表, 仅含一个空串时视为合法
	 */
	public boolean validateIpList() {
		// Empty passes, as does a single blank entry, which is what splitting an empty input
		// leaves.
		if (null == ipList || ipList.length == 0) {
			return true;
		}
		if("".equals(ipList[0].trim())&&ipList.length==1){
			return true;
		}
		
		for(String ip:ipList){
			if (!IPUtil.isIpv4(ip)&& !IPUtil.isIpv6(ip)) {
				return false;
			}
		}
		return true;
	}



	public boolean validateDnsStatisticArray() {
		// Each entry needs a non-empty code before ':' and may hold only letters, digits, '_' and
		// ':', e.g. "24:SIG" passes and "24:S-G" fails.
		if (null != dnsStatisticArray) {
			for (int i=0;i<dnsStatisticArray.length;i++) {
				if (null == dnsStatisticArray[i] ||"".equals(dnsStatisticArray[i].split(":")[0])) {
					return false;
				} else {
					String regexStr = "^([a-zA-Z_0-9:]*)$";
					if (!dnsStatisticArray[i].matches(regexStr)) {
						return false;
					}
				}
			}
		}
		return true;
	}





	public boolean validatePortInfo() {
		// Each comma-separated part must parse as 1 to 65535; a non-number fails.
		if ("".equals(portInfo) || null == portInfo) {
			return true;
		}

		String[] portTemp = portInfo.split(",");
		try {
			for (String port : portTemp) {
				if (Integer.parseInt(port) < 1 || Integer.parseInt(port) > 65535) {
					return false;
				}
			}
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}






	public String getMatchType() {
		return matchType;
	}


	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}


	public String getServiceZoneId() {
		return serviceZoneId;
	}


	public void setServiceZoneId(String serviceZoneId) {
		this.serviceZoneId = serviceZoneId;
	}


	public String getServiceDeviceId() {
		return serviceDeviceId;
	}


	public void setServiceDeviceId(String serviceDeviceId) {
		this.serviceDeviceId = serviceDeviceId;
	}



	public String getSampleRate() {
		return sampleRate;
	}


	public void setSampleRate(String sampleRate) {
		this.sampleRate = sampleRate;
	}




	public Long getTemplateId() {
		return templateId;
	}


	public void setTemplateId(Long templateId) {
		this.templateId = templateId;
	}




	public Boolean getDnsStatisticEnable() {
		return dnsStatisticEnable;
	}


	public void setDnsStatisticEnable(Boolean dnsStatisticEnable) {
		this.dnsStatisticEnable = dnsStatisticEnable;
	}


	public Boolean getAppTypeEnable() {
		return appTypeEnable;
	}


	public void setAppTypeEnable(Boolean appTypeEnable) {
		this.appTypeEnable = appTypeEnable;
	}


	public Boolean getAppSubTypeEnable() {
		return appSubTypeEnable;
	}


	public void setAppSubTypeEnable(Boolean appSubTypeEnable) {
		this.appSubTypeEnable = appSubTypeEnable;
	}


	public String[] getDnsRequestStaticFingerArray() {
		if (null != dnsRequestStaticFingerArray) {
			return this.dnsRequestStaticFingerArray.clone();
		}
		return new String[0];
	}


	public void setDnsRequestStaticFingerArray(
			String[] dnsRequestStaticFingerArray) {
		if (null != dnsRequestStaticFingerArray) {
			this.dnsRequestStaticFingerArray = dnsRequestStaticFingerArray
					.clone();
		} else {
			this.dnsRequestStaticFingerArray = null;
		}
	}


	public String[] getDnsResponseStaticFingerArray() {
		if (null != dnsResponseStaticFingerArray) {
			return this.dnsResponseStaticFingerArray.clone();
		}
		return new String[0];
	}


	public void setDnsResponseStaticFingerArray(
			String[] dnsResponseStaticFingerArray) {
		if (null != dnsResponseStaticFingerArray) {
			this.dnsResponseStaticFingerArray = dnsResponseStaticFingerArray
					.clone();
		} else {
			this.dnsResponseStaticFingerArray = null;
		}
	}


	public String[] getSourceIpResponseArray() {
		if (null != sourceIpResponseArray) {
			return this.sourceIpResponseArray.clone();
		}
		return new String[0];
	}


	public void setSourceIpResponseArray(String[] sourceIpResponseArray) {
		if (null != sourceIpResponseArray) {
			this.sourceIpResponseArray = sourceIpResponseArray.clone();
		} else {
			this.sourceIpResponseArray = null;
		}
	}


	public String[] getSourceIpRequestArray() {
		if (null != sourceIpRequestArray) {
			return this.sourceIpRequestArray.clone();
		}
		return new String[0];
	}


	public void setSourceIpRequestArray(String[] sourceIpRequestArray) {
		if (null != sourceIpRequestArray) {
			this.sourceIpRequestArray = sourceIpRequestArray.clone();
		} else {
			this.sourceIpRequestArray = null;
		}

	}


	public String[] getDnsDomainRequestArray() {
		if (null != dnsDomainRequestArray) {
			return this.dnsDomainRequestArray.clone();
		}
		return new String[0];
	}


	public void setDnsDomainRequestArray(String[] dnsDomainRequestArray) {

		if (null != dnsDomainRequestArray) {
			this.dnsDomainRequestArray = dnsDomainRequestArray.clone();
		} else {
			this.dnsDomainRequestArray = null;
		}
	}


	public String[] getDnsAppointRespDomainArray() {
		if (null != dnsAppointRespDomainArray) {
			return this.dnsAppointRespDomainArray.clone();
		}
		return new String[0];
	}


	public void setDnsAppointRespDomainArray(String[] dnsAppointRespDomainArray) {
		if (null != dnsAppointRespDomainArray) {
			this.dnsAppointRespDomainArray = dnsAppointRespDomainArray.clone();
		} else {
			this.dnsAppointRespDomainArray = null;
		}
	}


	public List<LangPair> getProtocolTypeList() {
		return protocolTypeList;
	}


	/**
	 * Same field as getZoneServiceForm, under the other binding name.
	 */
	public ZoneServiceForm getZoneTemplateForm() {
		return zoneTemplateForm;
	}


	public void setZoneTemplateForm(ZoneServiceForm zoneTemplateForm) {
		this.zoneTemplateForm = zoneTemplateForm;
	}




	public Integer getPortType() {
		return portType;
	}


	public void setPortType(Integer portType) {
		this.portType = portType;
	}


	public List<LangPair> getPortTypeList() {
		return portTypeList;
	}


	public void setPortTypeList(List<LangPair> portTypeList) {
		this.portTypeList = portTypeList;
	}


	public String getPortTypeLable() {
		return portTypeLable;
	}


	public void setPortTypeLable(String portTypeLable) {
		this.portTypeLable = portTypeLable;
	}


	public String getPortTypeValue() {
		return portTypeValue;
	}


	public void setPortTypeValue(String portTypeValue) {
		this.portTypeValue = portTypeValue;
	}


	public String getBasicInfoPortType() {
		return basicInfoPortType;
	}


	public void setBasicInfoPortType(String basicInfoPortType) {
		this.basicInfoPortType = basicInfoPortType;
	}




	public List<RadioGroupVO> getHttpURIMatchModeList() {
		return httpURIMatchModeList;
	}


	public void setHttpURIMatchModeList(List<RadioGroupVO> httpURIMatchModeList) {
		this.httpURIMatchModeList = httpURIMatchModeList;
	}


	public Integer getHttpURIMatchMode() {
		return httpURIMatchMode;
	}


	public void setHttpURIMatchMode(Integer httpURIMatchMode) {
		this.httpURIMatchMode = httpURIMatchMode;
	}


	public String getStrViewPage() {
		return strViewPage;
	}


	public void setStrViewPage(String strViewPage) {
		this.strViewPage = strViewPage;
	}


	public Integer getFixHttpURIMatchMode() {
		return fixHttpURIMatchMode;
	}


	public void setFixHttpURIMatchMode(Integer fixHttpURIMatchMode) {
		this.fixHttpURIMatchMode = fixHttpURIMatchMode;
	}


	public Boolean getIsNewHttpVersion() {
		return isNewHttpVersion;
	}


	/**
	 * Setter for the flag that getIsNewHttpVersion returns; initIsNewVersion assigns the field
	 * directly.
	 */
	public void setNewHttpVersion(Boolean isNewHttpVersion) {
		this.isNewHttpVersion = isNewHttpVersion;
	}
}
