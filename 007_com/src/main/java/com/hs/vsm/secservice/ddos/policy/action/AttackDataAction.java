/*
 * Serves the DDoS attack-data page of one protection zone: it fills the page's filter drop-downs,
 * queries one page of attack events and adds display text to each event, and submits manual
 * defence for the rows a user picked. showAttackDatas is the read path: it checks zone access,
 * builds the lists, narrows the devices by collector status, passes the map from getConditions to
 * ZoneReferUtil.getAttackDataList, then runs setAttackTypeStr and deviceDefendStatusSet over the
 * rows. doDefence is the write path: parseTransferString turns attackDataList into records, and
 * deployManualDefendInBatch sends each record through the north interface and groups the record
 * ids per collector for modifyAttackDatas. Request values arrive through the setters, and several
 * methods read and rewrite the combo fields, so those fields must be set before an action method
 * runs.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.AttackDataForm;
import com.hs.atic.sdk.bis.service.IAticCommonUtilService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.beans.ManualDefendInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.ddos.policy.util.XmlParserUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ManualDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFeatureStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * 防御数据管理
 *
 */
@SuppressWarnings("rawtypes")
public class AttackDataAction extends BaseAction
{

    /**
     * Orders drop-down entries by their value, the displayed text, ignoring case under English
     * rules, so "fw-B" sorts before "FW-c"; initDeviceNameList applies it before it adds the "all"
     * entry, which keeps that entry first.
     */
    static Comparator<LangPair> comparator = new Comparator<LangPair>()
    {
        @Override
        public int compare(LangPair o1, LangPair o2)
        {
            return o1.getValue().toLowerCase(Locale.ENGLISH)
                    .compareTo(o2.getValue().toLowerCase(Locale.ENGLISH));
        }
    };

    private static final long serialVersionUID = 1L;
    /**
     * Keys of the traffic-direction drop-down; showAttackDatas turns them into query direction 1
     * and 2, and only when the license supports outbound protection.
     */
    private static final String DIRECTION_CMB_INBOUND = "0";

    private static final String DIRECTION_CMB_OUTBOUND = "1";

    /**
     * String codes shared by the drop-downs and by the filter branches in getConditions; "-1" is
     * the key of the "all" entry in the direction and interaction lists.
     */
    private static final String NEGATIVE_ONE = "-1";
    private static final String ZERO = "0";
    private static final String ONE = "1";
    private static final String TWO = "2";
    private static final String THREE = "3";
    private static final String FOUR = "4";


    private static final Log logger = LogFactory
            .getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Zone id from the request. showAttackDatas may receive a comma-separated list and keeps only
     * the first id through parseZoneId; the other methods parse it with Long.parseLong or
     * Long.valueOf, so a non-numeric value throws NumberFormatException.
     */
    private String zoneId;

    /**
     * Set from the license service in showAttackDatas; while it is false, the direction filter
     * never goes into the query map.
     */
    private boolean supportOutbound = false;

    //下拉框列表
    private List<LangPair> directionList;

    // 页面显示的攻击数据
    private List<AttackDataForm> attackDatas = null;

    // 下拉框--攻击防护类型
    private List<LangPair> deviceTypeList;

    // 下拉框--交互方式
    private List<LangPair> interactiveList;

    //攻击数据方向下拉框的值
    private String directionCmbValue;

    //攻击数据方向下拉框选择区的内容
    private String directionCmb;

    // 选中的交互方式值
    private String interactiveCmbValue;

    // 用于显示"交互方式"下拉框中已选择的内容
    private String interactiveCmb;

    // 防护动作参数字符串（记录以逗号分隔，字段以分号分隔）
    private String attackDataList;

    // 下拉框--攻击防护类型
    private String deviceTypeCmbValue;

    // 下拉框--攻击防护类型
    private String deviceTypeCmb;

    //用来判断当前区域的手动防护模式
    private Integer zoneDefendMode;
    /**
     * Starts true. deviceDefendStatusSet sets it to false once a row from a non-detection device
     * in a non-auto mode is processed while a specific device, not "all", is selected.
     */
    private Boolean defendStateDisable = true;
    // 下拉框--设备名称
    private List<LangPair> deviceNameList;

    // 下拉框--设备名称
    private String deviceNameCmbValue;

    // 下拉框--设备名称
    private String deviceNameCmb;
    /**
     * Full device key, including its "_" service suffix, kept while deviceNameCmb is cut down to
     * the bare IP. getConditions reads it to split the type from the IP, and at the end of the
     * query path showAttackDatas copies it back into deviceNameCmb.
     */
    private String deviceNameCmbCopy;
    /**
     * For a specific device, the result of its collector check; in "all" mode it is set to true
     * before the devices are checked one by one.
     */
    private Boolean collectorOnline = false;
    /**
     * Set to true when a specific device is chosen, or in "all" mode when at least one listed
     * device's collector answers; while it is false in "all" mode, showAttackDatas returns before
     * any query.
     */
    private Boolean collectorConnected = false;
    /**
     * IPs whose collector answered in "all" mode; getConditions puts this list into the query map
     * under "goodDeviceIp". It starts empty and showAttackDatas only appends to it.
     */
    private List<String> goodDeviceIp = new ArrayList<String>();
    private Boolean viewPage;
    private Boolean isNip;

    private int type;
    /**
     * Set to true in showAttackDatas when CommonUtil.includesV1R1 reports it for the devices of
     * the listed rows; nothing in this class sets it back to false.
     */
    private boolean includesV1R1;

    /**
     * Cache of the confirm-type pairs from /conf/attack/confirmAttack.xml; confirmTypes loads it
     * on first use and reuses it after that.
     */
    private List<LangPair> confAttackTypes = null;

    public Boolean getDefendStateDisable() {
        return defendStateDisable;
    }

    public void setDefendStateDisable(Boolean defendStateDisable) {
        this.defendStateDisable = defendStateDisable;
    }

    public String getDeviceNameCmbCopy()
    {
        return deviceNameCmbCopy;
    }

    public void setDeviceNameCmbCopy(String deviceNameCmbCopy)
    {
        this.deviceNameCmbCopy = deviceNameCmbCopy;
    }

    public Boolean getCollectorConnected()
    {
        return collectorConnected;
    }

    public void setCollectorConnected(Boolean collectorConnected)
    {
        this.collectorConnected = collectorConnected;
    }

    public Boolean getViewPage() {
        return viewPage;
    }

    public void setViewPage(Boolean viewPage) {
        this.viewPage = viewPage;
    }

    public List<LangPair> getDeviceNameList() {
        return deviceNameList;
    }

    public void setDeviceNameList(List<LangPair> deviceNameList) {
        this.deviceNameList = deviceNameList;
    }

    public String getDeviceNameCmbValue() {
        return deviceNameCmbValue;
    }

    public void setDeviceNameCmbValue(String deviceNameCmbValue) {
        this.deviceNameCmbValue = deviceNameCmbValue;
    }

    public String getDeviceNameCmb() {
        return deviceNameCmb;
    }

    public void setDeviceNameCmb(String deviceNameCmb) {
        this.deviceNameCmb = deviceNameCmb;
    }

    public String getAttackDataList() {
        return attackDataList;
    }

    public void setAttackDataList(String attackDataList) {
        this.attackDataList = attackDataList;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getDeviceTypeCmbValue() {
        return deviceTypeCmbValue;
    }

    public void setDeviceTypeCmbValue(String deviceTypeCmbValue) {
        this.deviceTypeCmbValue = deviceTypeCmbValue;
    }

    public String getDeviceTypeCmb() {
        return deviceTypeCmb;
    }

    public void setDeviceTypeCmb(String deviceTypeCmb) {
        this.deviceTypeCmb = deviceTypeCmb;
    }

    public String getInteractiveCmbValue() {
        return interactiveCmbValue;
    }

    public void setInteractiveCmbValue(String interactiveCmbValue) {
        this.interactiveCmbValue = interactiveCmbValue;
    }

    public String getInteractiveCmb() {
        return interactiveCmb;
    }

    public void setInteractiveCmb(String interactiveCmb) {
        this.interactiveCmb = interactiveCmb;
    }

    public List<LangPair> getDirectionList()
    {
        return directionList;
    }
    
    public void setDirectionList(List<LangPair> directionList)
    {
        this.directionList = directionList;
    }
  

    public List<AttackDataForm> getAttackDatas() {
        return attackDatas;
    }

    public void setAttackDatas(List<AttackDataForm> attackDatas) {
        this.attackDatas = attackDatas;
    }

    public List<LangPair> getDeviceTypeList() {
        return deviceTypeList;
    }

    public void setDeviceTypeList(List<LangPair> deviceTypeList) {
        this.deviceTypeList = deviceTypeList;
    }

    public List<LangPair> getInteractiveList() {
        return interactiveList;
    }

    public void setInteractiveList(List<LangPair> interactiveList) {
        this.interactiveList = interactiveList;
    }

    public String getDirectionCmbValue()
    {
        return directionCmbValue;
    }

    public void setDirectionCmbValue(String directionCmbValue)
    {
        this.directionCmbValue = directionCmbValue;
    }

    public String getDirectionCmb()
    {
        return directionCmb;
    }

    public void setDirectionCmb(String directionCmb)
    {
        this.directionCmb = directionCmb;
    }

    public boolean getSupportOutbound()
    {
        return supportOutbound;
    }

    public void setSupportOutbound(boolean supportOutbound)
    {
        this.supportOutbound = supportOutbound;
    }

    /**
     * 初始化流量方向（入方向/出方向）下拉框
     */
    private void initDirectionList()
    {
        // Builds three entries in a fixed order: "all" (-1), inbound (0) and outbound (1). The Cmb
        // field holds the selected key and the CmbValue field holds the shown text.
        LangPair com0 = new LangPair(
                NEGATIVE_ONE,
                getText("com.hs.vsm.secservice.ddos.attack.all"));

        directionList = new ArrayList<LangPair>();
        LangPair com1 = new LangPair(DIRECTION_CMB_INBOUND,
                getText("atic.bis.inbound.direction"));
        LangPair com2 = new LangPair(DIRECTION_CMB_OUTBOUND,
                getText("atic.bis.outbound.direction"));

        directionList.add(com0);
        directionList.add(com1);
        directionList.add(com2);
        // Defaults apply only when no direction came with the request; a submitted key is kept as
        // it is.
        if (null == directionCmb)
        {
            setDirectionCmb(NEGATIVE_ONE);
            setDirectionCmbValue(
                    getText("com.hs.vsm.secservice.ddos.attack.all"));
        }
    }

    /**
     * 初始化下拉框(防御状态更改为攻击防护类型)
     */
    private void initDeviceTypeList() {
        // Two protection-type entries with keys "0" and "1"; key "0" becomes the selection when
        // none was submitted.
        deviceTypeList = new ArrayList<LangPair>();
        LangPair com0 = new LangPair(
                ZERO,
                getText("com.hs.vsm.secservice.ddos.attack.deviceType.1"));
        LangPair com1 = new LangPair(
                ONE,
                getText("com.hs.vsm.secservice.ddos.attack.deviceType.2"));

        deviceTypeList.add(com0);
        deviceTypeList.add(com1);
        if (null == deviceTypeCmb) {

            setDeviceTypeCmb(ZERO);
            setDeviceTypeCmbValue(getText("com.hs.vsm.secservice.ddos.attack.deviceType.1"));
        }

    }

    /**
     * 初始化交互方式下拉框
     */
    private void initInteractiveList() {
        // Five interaction entries with keys "-1" (all) through "3"; getConditions also has a
        // branch for "4", which this list does not offer.
        interactiveList = new ArrayList<LangPair>();
        LangPair com0 = new LangPair(
                NEGATIVE_ONE,
                getText("com.hs.vsm.secservice.ddos.attack.all"));
        LangPair com1 = new LangPair(
                ZERO,
                getText("com.hs.vsm.secservice.ddos.attack.undefense"));
        LangPair com2 = new LangPair(
                ONE,
                getText("com.hs.vsm.secservice.ddos.attack.defenseSubmit"));
        LangPair com3 = new LangPair(
                TWO,
                getText("com.hs.vsm.secservice.ddos.attack.defenseSuccess"));
        LangPair com4 = new LangPair(THREE, getText("com.hs.vsm.secservice.ddos.attack.defend.auto"));

        interactiveList.add(com0);
        interactiveList.add(com1);
        interactiveList.add(com2);
        interactiveList.add(com3);
        interactiveList.add(com4);
        // The default is chosen by looking at interactiveCmbValue, the shown text, so the key
        // field interactiveCmb is reset to "-1" whenever the request omits the text, even if it
        // sent a key.
        if (null == interactiveCmbValue) {
            setInteractiveCmb(NEGATIVE_ONE);
            setInteractiveCmbValue(getText("com.hs.vsm.secservice.ddos.attack.all"));
        }

    }

    /**
     * 初始化清洗设备下拉框
     */
    private void initDeviceNameList(List<ZoneDeviceForm> zoneDeviceForms) {
        // Builds the device drop-down from the zone's devices. Each LangPair takes the device key
        // first, which later code reads back as the label, and the shown name second, which the
        // comparator sorts on.
        deviceNameList = new ArrayList<LangPair>();
        // 找到包含当前防护区的设备
        AticDevice securityNE = null;
        String deviceName = null;
        // With an empty device list the loop is skipped and the drop-down holds only the "all"
        // entry.
        if (0 < zoneDeviceForms.size()) {
            for (int i = 0, j = zoneDeviceForms.size(); i < j; i++) {
                ZoneDeviceForm zoneDeviceForm = zoneDeviceForms.get(i);
                securityNE = ZoneReferUtil.getDevice(zoneDeviceForm
                        .getDeviceId());
                // Devices that ZoneReferUtil.getDevice cannot find are left out of the drop-down.
                if (null == securityNE) {
                    // 设备不存在时，跳过本次循环
                    continue;
                }
                // 设备为检测+清洗的设备时，deviceName中添加后缀“检测”和“清洗”
                if (Constant.DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT == getDeviceDdos(securityNE)) {
                    // 检测:
                    String name = getText("com.hs.vsm.secservice.ddos.policy.device.detect");
                    deviceName = securityNE.getName() + name;
                    String ipAddress = securityNE.getIpAddress() + "_"
                            + Constant.DEVICE_SERVICE_TYPE_DETECT;
                    LangPair com1 = new LangPair(
                            ipAddress, deviceName);
                    this.deviceNameList.add(com1);

                    // 清洗:
                    name = getText("com.hs.vsm.secservice.ddos.policy.device.clean");
                    deviceName = securityNE.getName() + name;
                    ipAddress = securityNE.getIpAddress() + "_"
                            + Constant.DEVICE_SERVICE_TYPE_CLEAN;
                    LangPair com2 = new LangPair(
                            ipAddress, deviceName);
                    this.deviceNameList.add(com2);
                }else {
                    deviceName = securityNE.getName();
                    String detect = getText("com.hs.vsm.secservice.ddos.policy.device.detect");
                    String clean = getText("com.hs.vsm.secservice.ddos.policy.device.clean");
                    // 设置deviceName中的检测清洗属性
                    deviceName = Constant.DEVICE_SERVICE_TYPE_DETECT
                            .equals(getDeviceDdos(securityNE)) ? deviceName+detect
                            : deviceName + clean;
                    String ipAddress = securityNE.getIpAddress();
                    LangPair com1 = new LangPair(
                            ipAddress, deviceName);
                    this.deviceNameList.add(com1);
                }
            }
        }
        //按设备名称排序
        Collections.sort(this.deviceNameList, comparator);

        // The "all" entry goes into a fresh list ahead of the sorted devices, so it is always at
        // index 0.
        List<LangPair> allDeviceItems = new ArrayList<LangPair>();
        LangPair com0 = new LangPair(
                "all", getText("com.hs.vsm.secservice.ddos.attack.all"));
        allDeviceItems.add(com0);

        List<LangPair> tempDevices = new ArrayList<LangPair>();
        tempDevices.addAll(allDeviceItems);
        tempDevices.addAll(this.deviceNameList);
        this.deviceNameList = tempDevices;

        // The list holds at least the "all" entry, so a request without a device selection ends
        // with deviceNameCmb "all" and the localized "all" text in deviceNameCmbValue.
        if (null == deviceNameCmb && !this.deviceNameList.isEmpty()) {
            setDeviceNameCmb(deviceNameList.get(0).getLabel());
            setDeviceNameCmbValue(deviceNameList.get(0).getValue());
        }
    }

    /**
     * 获取设备的DDoS业务类型，设备类型不为1时按检测设备处理
     * @param firewall 设备
     * @return DDoS业务类型
     */
    public static int getDeviceDdos(AticDevice firewall) {
        // Only devices whose type is 1 report their own DDoS service type; every other device type
        // is treated as detection-only.
        int ddosType = Constant.DEVICE_SERVICE_TYPE_DETECT;
        if (firewall.getDeviceType() == 1) {
            ddosType = firewall.getDdosType();
        }
        return ddosType;
    }

    private String parseZoneId()
    {
        // Keeps the part before the first comma, so "12,15" gives "12"; a value without a comma
        // comes back unchanged, and a null zoneId throws NullPointerException.
        if (zoneId.contains(",")) {
            String[] zoneids = zoneId.split(",");
            return zoneids[0];
        }else {
            return zoneId;
        }
    }

    /**
     * 生成Map条件对象
     *
     * @param zoneDeviceForms 防护区设备列表
     * @return Map对象
     */
    private Map<String, Object> getConditions(List<ZoneDeviceForm> zoneDeviceForms) {

        // Builds the query map for ZoneReferUtil.getAttackDataList; it reads deviceNameCmb,
        // deviceNameCmbCopy and interactiveCmb, plus goodDeviceIp as filled by showAttackDatas.
        ZoneFeatureStatusForm featureStatusForm = null;
        Map<String, Object> queryMap = new HashMap<String, Object>();


        if (null!=getDeviceNameCmbCopy()&&getDeviceNameCmbCopy().contains("_")) {
            //设备同时具备检测和清洗时，设备树包含2个节点
            //区分检测和清洗分别获取所有攻击事件
            queryMap.put("deviceType", getDeviceNameCmbCopy().split("_")[1]);
            queryMap.put("deviceIp","(" + getDeviceNameCmbCopy().split("_")[0] + ")");

        }else {

        // Collects the IPs that pass the filters below; when none pass it stays empty, and the
        // query's deviceIp becomes an empty string.
        String deviceIp = "";


        // IZoneFeatureStatusService的实体类
        IZoneFeatureStatusService zoneFeatureStatusService = ZoneReferUtil
                .getZoneFeatureStatusService();


        //界面显示的具体的设备名称
        if (null != deviceNameCmb && !"all".equals(deviceNameCmb)
        ) {
            // For a single device, the "ZoneDefendModeFeature" record is looked up for this zone
            // and for the bare IP held in deviceNameCmb.
            featureStatusForm = zoneFeatureStatusService
                    .getZoneFeatureByZoneIdAndDeviceId(Long.parseLong(zoneId),
                            deviceNameCmb, "ZoneDefendModeFeature",
                            Long.parseLong(zoneId));
            IAticCommonUtilService aticCommonUtilService = ZoneReferUtil.getAticCommonUtilService();
            // A device whose collector does not answer adds nothing to deviceIp.
            if (aticCommonUtilService.checkCollectorStatus(deviceNameCmb)) {
                // 存在防护模式配置时按防护模式过滤
                if (null != featureStatusForm) {
                    // Matches the interaction filter against the device's configured mode: "3"
                    // keeps auto-mode devices, "4" undefended ones, "0"/"1"/"2" manual ones, and
                    // "-1" any mode. For example, filter "1" with a device in auto mode leaves
                    // deviceIp empty.
                    if (interactiveCmb.equals(THREE) && Constant.DEFENDMODE_DEFEND_AUTO.equals(featureStatusForm.getDefendMode())) {
                        deviceIp = deviceIp
                                + deviceNameCmb;
                    }
                    if (interactiveCmb.equals(FOUR) && Constant.DEFENDMODE_DEFEND_UNDEFEND.equals(featureStatusForm.getDefendMode())) {
                        deviceIp = deviceIp + deviceNameCmb;
                    }
                    if ((interactiveCmb.equals(ZERO) || interactiveCmb.equals(ONE) || interactiveCmb.equals(TWO))
                            && Constant.DEFENDMODE_DEFEND_MANUAL.equals(featureStatusForm.getDefendMode())) {
                        deviceIp = deviceIp + deviceNameCmb;
                    }
                    if (interactiveCmb.equals(NEGATIVE_ONE)) {
                        deviceIp = deviceIp + deviceNameCmb;
                    }
                }
                // 没有防护模式配置时按自动模式处理
                else {
                    // Without a defend-mode record the device counts as being in auto mode, so
                    // only the filters "-1" and "3" keep it.
                    if (interactiveCmb.equals(NEGATIVE_ONE) || interactiveCmb.equals(THREE)) {
                        deviceIp = deviceIp + deviceNameCmb;
                    }
                }
            }
        }

        // 重新查询界面中的设备的信息状态
        else {
            // "all" branch: every zone device is checked in turn, and unlike the single-device
            // branch, each accepted IP is followed by a comma.
            queryMap.put("goodDeviceIp", getGoodDeviceIp());
            IAticCommonUtilService aticCommonUtilService = ZoneReferUtil.getAticCommonUtilService();
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms) {


                AticDevice ne = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());


                // Devices that are not found or whose collector does not answer are skipped before
                // any mode lookup.
                if (null != ne && aticCommonUtilService.checkCollectorStatus(ne.getIpAddress())) {
                    featureStatusForm = zoneFeatureStatusService
                            .getZoneFeatureByZoneIdAndDeviceId(
                                    Long.parseLong(zoneId), ne.getIpAddress(),
                                    "ZoneDefendModeFeature",
                                    Long.parseLong(zoneId));
                
                    if (null != featureStatusForm) {
                        if (interactiveCmb.equals(THREE) && Constant.DEFENDMODE_DEFEND_AUTO
                                .equals(featureStatusForm.getDefendMode())) {
                            deviceIp = deviceIp
                                    + ne.getIpAddress() + ",";
                        }
                        if (interactiveCmb.equals(FOUR) && Constant.DEFENDMODE_DEFEND_UNDEFEND
                                .equals(featureStatusForm.getDefendMode())) {
                            deviceIp = deviceIp
                                    + ne.getIpAddress() + ",";
                        }
                        if ((interactiveCmb.equals(ZERO) || interactiveCmb.equals(ONE)
                                || interactiveCmb.equals(TWO)) && Constant.DEFENDMODE_DEFEND_MANUAL
                                .equals(featureStatusForm.getDefendMode())) {
                           deviceIp = deviceIp + ne.getIpAddress() + ",";
                        }
                    
                        if (interactiveCmb.equals(NEGATIVE_ONE)) {
                            deviceIp = deviceIp + ne.getIpAddress() + ",";
                        }
                    }

                    else {
                        if (interactiveCmb.equals(NEGATIVE_ONE) || interactiveCmb.equals(THREE)) {
                            deviceIp = deviceIp + ne.getIpAddress() + ",";
                        }

                    }
                }
            }
        }

        StringBuffer attackDeviceIds = new StringBuffer();
        if (!deviceIp.isEmpty()) {
            String[] deviceIps = deviceIp.split(",");

            attackDeviceIds.append('(');

            for (int i = 0; i < deviceIps.length; i++) {
                attackDeviceIds.append(deviceIps[i] + ",");
            }
            attackDeviceIds.deleteCharAt(attackDeviceIds.length() - 1);
            attackDeviceIds.append(')');
        }
        queryMap.put("deviceIp", attackDeviceIds.toString());
    }
        
        
        // The interaction filter falls back to "-1" when unset; the paging offset and size go in
        // as strings, so 20 becomes "20".
        if (null == interactiveCmb) {
            queryMap.put("interActive", NEGATIVE_ONE);
        } else {
            queryMap.put("interActive", interactiveCmb);
        }
        queryMap.put("start", start + "");
        queryMap.put("pageSize", pageSize + "");
        queryMap.put("zoneId", zoneId);
        return queryMap;
    }

    /**
     * 显示攻击策略信息页面
     *
     * @return BaseAction.SUCCESS
     */
    public String showAttackPoliceInfos() {

        // Only logs and returns SUCCESS; no lists or data are loaded for this page.
        logger.info("showAttackPoliceInfos is execute");

        return SUCCESS;
    }

    /**
     * 显示攻击数据管理界面
     *
     * @return BaseAction.SUCCESS
     */
    public String showAttackDatas() {

        // Read path of the page; the order matters because later steps read the combo fields that
        // earlier steps default or rewrite.
        logger.info("showAttackDatas is execute");

        // 查询License是否支持出方向防护
        ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
        // Decides whether the direction drop-down choice is passed to the query later on.
        supportOutbound = licenseOutboundService.isSupportOutbound();

        // 初始化攻击防护类型名单
        initDeviceTypeList();

        // 检测当前用户是否有权限查看此Zone
        Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId));
        // The zone's managed-object id is checked against the current user's rights before
        // anything about the zone is loaded.
        List<Long> moIdList = new ArrayList<>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        // 检测当前防护区是否存在
        IZonePolicyApplyService policyService = ZoneReferUtil
                .getZonePolicyService();
        ZonePolicyApplyForm policyApplyForm = policyService
                .queryByZoneId(Long.valueOf(zoneId));

        // A zone without a policy record stops the request with a LegoCheckedException.
        if (policyApplyForm == null) {
            throw new LegoCheckedException(630010L);
        }

        // 初始化下拉框
        initInteractiveList();

        //流量方向下拉框
        initDirectionList();

        IZoneDeviceService service = ZoneReferUtil.getZoneDeviceService();
        // From here on zoneId holds a single id.
        zoneId = parseZoneId();
        //获取用户权限
        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        // The session's "currentUser" supplies the user id and an admin flag ("true" ignoring
        // case), so the device list can depend on the user.
        List<ZoneDeviceForm> zoneDeviceForms = service.queryZoneDeviceFormsByZoneID(Long.valueOf(zoneId),currentUser.getUserID(),"true".equalsIgnoreCase(currentUser.getIsAdmin()));
        initDeviceNameList(zoneDeviceForms);

        // 获取当前区域的防护模式，当前的防护模式的默认值，防护模式为自动防御
        Integer defendMode = Constant.DEFENDMODE_DEFEND_AUTO;
        ZoneFeatureStatusForm featureStatusForm = null;
        // IZoneFeatureStatusService的实体类
        IZoneFeatureStatusService zoneFeatureStatusService = ZoneReferUtil
                .getZoneFeatureStatusService();
        int index = -1;
        if (deviceNameCmb != null) {
            index = deviceNameCmb.indexOf("_");
            if (!"all".equals(deviceNameCmb) ) {
                if (index != -1) {
                    deviceNameCmbCopy = deviceNameCmb; //deviceNameCmb存储的值为ip
                    deviceNameCmb = deviceNameCmb.substring(0, index);
                    index = -1;
                }
                featureStatusForm = zoneFeatureStatusService
                        .getZoneFeatureByZoneIdAndDeviceId(Long.parseLong(zoneId),
                                deviceNameCmb, "ZoneDefendModeFeature",
                                Long.parseLong(zoneId));
                if (featureStatusForm != null) {
                    defendMode = featureStatusForm.getDefendMode();
                }
            }
        }
        setZoneDefendMode(defendMode);

        logger.info("defendMode:" + defendMode);
        // 如果第一次进页面且设备列表中的设备存在,根据部分选中的设备名称查找可以显示在界面中的攻击事件
        if (null == deviceNameCmb || "".equals(deviceNameCmb)) {
            // With no device selected, the page gets its drop-downs but no rows.
            return SUCCESS;
        }
        else {
            // index was reset to -1 after the first cut, and for "all" there is no underscore, so
            // this second cut does not change deviceNameCmb.
            IAticCommonUtilService aticCommonUtilService = ZoneReferUtil.getAticCommonUtilService();
            if (index != -1) {
                deviceNameCmbCopy = deviceNameCmb; //deviceNameCmb存储的值为ip
                deviceNameCmb = deviceNameCmb.substring(0, index);
            }
            logger.info("deviceNameCmb : " + getcleanedMessage(deviceNameCmb));
            // Specific device: if its collector is offline the page returns with an empty table
            // and collectorOnline false.
            if (null != deviceNameCmb && !"all".equals(deviceNameCmb)) {
                collectorConnected = true;
                collectorOnline = aticCommonUtilService.checkCollectorStatus(deviceNameCmb);
                if (!collectorOnline) {
                    return SUCCESS;
                }
            }
            else {
                // "all": each entry's label is a device key, cut at "_" so a combined device is
                // checked by its IP; because such a device has two entries, its IP is checked and
                // added to goodDeviceIp twice.
                collectorOnline = true;
                for (LangPair langPair : deviceNameList) {
                    if (!"all".equals(langPair.getLabel())) {
                        String label = langPair.getLabel();
                        String deviceIp = "";
                        int underLineIndex = label.indexOf("_");
                        if (underLineIndex != -1) {
                            deviceIp = label.substring(0, underLineIndex);
                        }
                        else {
                            deviceIp = label;
                        }
                        if (aticCommonUtilService.checkCollectorStatus(deviceIp)) {
                            collectorConnected = true;
                            goodDeviceIp.add(deviceIp);
                        }
                    }
                }
                // If no listed device has a live collector, no query is made.
                if (!collectorConnected) {
                    return SUCCESS;
                }
            }

            // 重新查询界面中的设备的信息状态
            Map<String, Object> map = getConditions(zoneDeviceForms);
            
            // Direction key "0" becomes query direction 1 and "1" becomes 2; "-1", or a license
            // without outbound support, adds no direction entry.
            if (supportOutbound && DIRECTION_CMB_INBOUND.equals(directionCmb)) {
                map.put("direction", 1);
            }
            else if (supportOutbound
                    && DIRECTION_CMB_OUTBOUND.equals(directionCmb)) {
                map.put("direction", 2);
            }
            // The paging result supplies both the rows shown and the total count read after the
            // loop.
            Paging page = ZoneReferUtil.getAttackDataList(map);
            List<AttackDataForm> attackForms = page.getData();

            List<AttackDataForm> temp = new ArrayList<AttackDataForm>();
            String deviceName = "";
            String deviceIdStr = "";

            AticDevice secNE = null;

            List<AticDevice> deviceList = new ArrayList<AticDevice>();
            List<AticDevice> deviceList2 = null;

            for (AttackDataForm attackDataForm : attackForms) {
                logger.info("deviceIpStr"+attackDataForm.getDeviceIp());
                attackDataForm.setZoneIp(IPUtil4Atic.compressIP(attackDataForm.getZoneIp()));

                // Each row gets the defend mode configured for its own device IP, or auto when
                // there is no record.
                featureStatusForm = zoneFeatureStatusService
                        .getZoneFeatureByZoneIdAndDeviceId(
                                Long.parseLong(zoneId),
                                attackDataForm.getDeviceIp(),
                                "ZoneDefendModeFeature",
                                Long.parseLong(zoneId));
                if (featureStatusForm != null) {
                    defendMode = featureStatusForm.getDefendMode();
                }else {
                    defendMode = Constant.DEFENDMODE_DEFEND_AUTO;
                }
                // For a device found by IP, the name and the report device id are refreshed; the
                // id is moId + "_" + deviceType, with type 2 reported as 1, so moId 42 and type 2
                // give "42_1".
                secNE = ZoneReferUtil.getDeviceByIp(attackDataForm
                        .getDeviceIp());
                // deviceList2 holds only this row's device so the V1R1 check below applies per
                // row, while deviceList collects the devices of the whole page.
                deviceList2 = new ArrayList<AticDevice>();
                if (secNE != null) {
                    deviceName = secNE.getName();
                    deviceIdStr = secNE.getMoId() + "_"
                            + (attackDataForm.getDeviceType() == 2 ? 1 : attackDataForm.getDeviceType());
                    deviceList.add(secNE);
                    deviceList2.add(secNE);
                }
                attackDataForm.setDefendMode(defendMode);
                attackDataForm.setDeviceNameValue(deviceName);

                // Divides the byte count by 8 with integer division before formatting it with the
                // unit "KB", so 8192 becomes 1024 and 15 becomes 1.
                Long attackBytes = attackDataForm.getAttackBytes() / 8;
                String attackBytesDisplay = CommonUtil.transformNumber(attackBytes.toString(), "KB");
                attackDataForm.setAttackBytesDisplay(attackBytesDisplay);

                String reportUrl = "";
                try {
                    // Type 1 rows use the detect option and other rows the clean option; the
                    // "less1day" choice becomes "less2day" when this row's device counts as V1R1.
                    String switchOption = "clean_less1day_pps";
                    if (attackDataForm.getDeviceType() == 1) {
                        switchOption = "detect_less1day_pps";
                    }
                    if (CommonUtil.includesV1R1(deviceList2)) {
                        if (attackDataForm.getDeviceType() == 1) {
                            switchOption = "detect_less2day_pps";
                        }
                        else {
                            switchOption = "clean_less2day_pps";
                        }
                    }
                    // Drill-down link for the report page; its end time is the current epoch in
                    // seconds. If building it fails, the error is only logged and the row keeps an
                    // empty link.
                    reportUrl = "/atic/ireport/dataDrillWithNoSession.do?reportId=attackLogDetailAnalysis4AttackEvent&direction_combobox="
                        + attackDataForm.getDirection()
                        + "&switchOption="
                        + switchOption
                        + "&netDevice_combobox="
                        + deviceIdStr
                        + "&zone_ip="
                        + attackDataForm.getZoneIp()
                        + "&zone_combobox="
                        + attackDataForm.getZoneId()
                        + "&startTime="
                        + attackDataForm.getEarlyAlertTime()
                        + "&endTime="
                        + System.currentTimeMillis()/1000
                        + "&dataDrillTitle=&IREPORT_WOS_CODE=";
                    logger.info("init reportUrl success");
                } catch (Exception e) {
                    logger.error("reportUrl error:" + e.getMessage());
                }
                attackDataForm.setReportUrl(reportUrl);
                // IPs are set to their compressed display form after the link is built.
                attackDataForm.setZoneIp(IPUtil4Atic.compressIP(attackDataForm.getZoneIp()));
                attackDataForm.setDeviceIp(IPUtil4Atic.compressIP(attackDataForm.getDeviceIp()));
                temp.add(attackDataForm);
            }
            if(CommonUtil.includesV1R1(deviceList)) {
                includesV1R1 = true;
            }
            attackDatas = temp;
            // total is the count from the paging result, not the number of rows in temp.
            total = page.getCount();
            // setAttackTypeStr and deviceDefendStatusSet run on the finished rows;
            // deviceDefendStatusSet reads the defendMode set above.
            setAttackTypeStr();
            deviceDefendStatusSet();

            // Runs after the status text was chosen, so each non-manual row gets interActive 2 but
            // keeps the text set by deviceDefendStatusSet.
            for (AttackDataForm form : attackDatas) {
                if (!Constant.DEFENDMODE_DEFEND_MANUAL.equals(form.getDefendMode())) {
                    form.setInterActive(2);
                }
            }
            // Puts the full suffixed key back so the page selects the same drop-down entry again.
            if (null != deviceNameCmbCopy && !"".equals(deviceNameCmbCopy)) {
                deviceNameCmb = deviceNameCmbCopy;
            }
            return SUCCESS;
        }
    }


    /**
     * 根据选中的攻击数据进行防护
     */
    public void doDefence() {

        // 用于当前防护策略提交新攻击数据中攻击数据的防护
        manualDefend();
    }

    /**
     * Sends a comma-separated string of record ids to one collector IP through
     * ZoneReferUtil.modifyAttackDatas; an empty string sends nothing.
     */
    private void doMandualDefendRmi(String inputStr, String collectorIP) {

        // 对当前防护策略中的已防护攻击数据进行防护
        if (!"".equals(inputStr)) {
            ZoneReferUtil.modifyAttackDatas(inputStr, collectorIP);
        }

    }

    /**
     * 对选中的内容，根据选择的状态对防护状态进行操作
     */
    private void manualDefend() {
        // 对新来的攻击数据进行防护处理
        List<ManualDefendInfo> manualDefendInfos = parseTransferString();
        // A null or absent attackDataList gives an empty list here, and then nothing is deployed
        // or logged.
        if (!manualDefendInfos.isEmpty()) {
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
            // One BatchOperation per record, whose targetId is its position;
            // deployManualDefendInBatch pairs boList[i] with manualDefendInfos[i] by that
            // position.
            for (int i = 0; i < manualDefendInfos.size(); i++) {
                BatchOperation operation = new BatchOperation();
                operation.setTargetId(i);
                ManualDefendInfo manualDefendInfo = manualDefendInfos.get(i);
                operation.setTargetName(manualDefendInfo.getZoneIp());
                batchOpList.add(operation);
            }

            try {
                // Failures of single records are reported in the result, not thrown; bathResult
                // runs only when a result came back.
                batchOperationResult = deployManualDefendInBatch(batchOpList,manualDefendInfos);
                
                if(batchOperationResult !=null)
                {
                    bathResult(batchOperationResult);
                }

                // The batch operation log is written only when deployment returned normally.
                systemOpeLogBatch(
                        "com.hs.vsm.secservice.ddos.policy.operation.name.affirmdefence",
                        "lego.dic.module.ddosApp", false, SysoplogLevel.info.getValue(),
                        batchOpList);
            } catch (LegoCheckedException e) {
                // Errors that stop the whole batch, such as a missing zone, are logged and
                // recorded in the operation log; checked Lego exceptions are rethrown as they are,
                // and all others are wrapped in LegoUncheckedException.
                logger.error("batch defence error, " + e.getMessage());
                systemOpeLog(
                        "com.hs.vsm.secservice.ddos.policy.operation.name.affirmdefence",
                        "lego.dic.module.ddosApp", false, null, null,
                        "atic.public.button.confirm.Defense", SysoplogLevel.info.getValue(), false, e);
                throw e;
            } catch (Exception e) {
                logger.error("batch defence error, " + e.getMessage());
                systemOpeLog(
                        "com.hs.vsm.secservice.ddos.policy.operation.name.affirmdefence",
                        "lego.dic.module.ddosApp", false, null, null,
                        "atic.public.button.confirm.Defense", SysoplogLevel.info.getValue(), false, e);
                throw new LegoUncheckedException(e);
            }

        }
    }

    /**
     * 批量手动防护指定告警
     */
    private BatchOperationResult deployManualDefendInBatch(List<BatchOperation> boList,
            List<ManualDefendInfo> manualDefendInfos) {

        // The zone is fetched before the permission check, but its null check comes after that
        // check, so the rights check always runs first.
        ZoneInfoForm zoneInfoForm = ZoneReferUtil
                .getZoneInfoFrom(Long.valueOf(zoneId));

        //根据zoneId获取zone的moid校验是否有权限
        Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId));
        List<Long> moIdList = new ArrayList<>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);


        if (null == zoneInfoForm) {
            // 未找到防护区对象，无法进行防护操作。
            throw new LegoCheckedException(201L);
        }
        String zoneName = zoneInfoForm.getZoneDesc();
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        ManualDefendForm manualDefendForm = null;
        
        
        // Maps each collector IP to the records sent to it; deviceIpList and collectorIpList share
        // indexes and act as a cache, so the collector lookup runs once per device IP.
        Map<String, List<ManualDefendInfo>> map = new HashMap<String, List<ManualDefendInfo>>();
        
        // deviceIpList与collectorIpList下标一一对应
        List<String> deviceIpList = new ArrayList<String>();
        List<String> collectorIpList = new ArrayList<String>();
        for (int i = 0; i < boList.size(); i++) {

            
            ManualDefendInfo manualDefendInfo = manualDefendInfos.get(i);
            
            manualDefendForm = transferObject(manualDefendInfo);
            BatchOperation bo = boList.get(i);
            // Target name and detail parameters (zone IP and attack type text) are set before the
            // try block, so failed records still carry them.
            bo.setTargetId(i);
            bo.setTargetName(zoneName);
            bo.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.affirmdefence");
            bo.setDetailParam(new String[] { manualDefendInfo.getZoneIp(),
                    manualDefendInfo.getAttackTypeStr() });
            try {
                // First record for a device IP: the device moId, its collector id and the
                // collector info are resolved in turn; a missing collector raises
                // LegoCheckedException, which the catch below counts as a failure, and the device
                // is not cached, so its next record tries the lookup again.
                int index = isExistInArray(manualDefendInfo.getDeviceIp(), deviceIpList);
                if (index == -1)
                {
                    Long devId =ZoneReferUtil.getFirewallService().getMoidByIP(manualDefendInfo.getDeviceIp());
                    
                    Long collectorId = ZoneReferUtil.getICollectorDeviceService().getCollectorIdByDevId(devId);
                    if(null==collectorId){
                        logger.error("no collector exist,devId = " + devId);
                        throw new LegoCheckedException(
                                570501L);
                    }
                    CollectorInfo collectorInfo = ZoneReferUtil.getICollectorService().getCollectorInfo(collectorId);
                    if(null==collectorInfo){
                        logger.error("no collector exist,collectorId = " + collectorId);
                        throw new LegoCheckedException(
                                570501L);
                    }
                    
                    deviceIpList.add(manualDefendInfo.getDeviceIp());
                    collectorIpList.add(collectorInfo.getIpAddress());
                    
                    List<ManualDefendInfo> temp = map.get(collectorInfo.getIpAddress());
                    
                    if (null == temp)
                    {
                        temp = new ArrayList<ManualDefendInfo>();
                        map.put(collectorInfo.getIpAddress(), temp);
                    }
                    // 新来的攻击时间进行防护处理
                    manualDefendService(manualDefendForm);
                    temp.add(manualDefendInfo);
                
                    map.put(collectorInfo.getIpAddress(), temp);
                }
                // 新来的攻击时间进行防护处理
                else
                {
                    // Known device: the collector at the same index in collectorIpList receives
                    // the record.
                    manualDefendService(manualDefendForm);
                    map.get(collectorIpList.get(index)).add(manualDefendInfo);
                }
            } catch (LegoCheckedException e) {
                // A failed record increments fail, is renamed zoneName_zoneIp, and gets the
                // exception's error code, or 200 for non-Lego exceptions; the loop then continues
                // with the next record.
                fail++;
                bo.setTargetName(zoneName + "_" + manualDefendInfo.getZoneIp());
                bo.setErrorCode(e.getErrorCode());
                logger.error("errorMessage=" + e.getMessage() + "\r\nObject="
                        + manualDefendForm.toString());
            } catch (Exception e) {
                fail++;
                bo.setTargetName(zoneName + "_" + manualDefendInfo.getZoneIp());
                bo.setErrorCode(200L);
                logger.error("errorMessage=" + e.getMessage() + "\r\nObject="
                        + manualDefendForm.toString());
            }
        }
        
        // After all records, one modifyAttackDatas call per collector carries its joined ids;
        // records 12 and 15 on one collector are sent as "12,15".
        for (Map.Entry<String,List<ManualDefendInfo>> entry:map.entrySet())
        {
            doMandualDefendRmi(assembTransferInputStr(entry.getValue()),entry.getKey());
        }

        // Counts come from the list size and fail, so 5 records with 2 failures give total 5,
        // failed 2, succeeded 3.
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        return result;
    }

    /**
     * 查看字符串是否在数组中
     *
     * @return 所在下标，不存在时返回-1
     */
    private int isExistInArray(String str, List<String> strs) {
        // Returns the index of the first equal string, or -1 for a null or empty list; str must
        // not be null when the list has entries.
        if (null == strs || strs.isEmpty())
        {
            return -1;
        }
        for (int i = 0; i < strs.size(); i++)
        {
            if (str.equals(strs.get(i)))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取清洗后的字符串，替换换行符避免日志注入
     *
     * @param message
     *            原始字符串
     * @return 清洗后字符串
     */
    private String getcleanedMessage(String message)
    {
        // Null becomes ""; each CR and LF becomes "_", so "a\r\nb" is logged as "a__b".
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }
    
    
    
    /**
     * 组装转发对象
     *
     * @param manualDefendInfo
     * @return 手动防护对象
     */
    private ManualDefendForm transferObject(ManualDefendInfo manualDefendInfo) {

        // Builds the north-interface request for one record; it uses the action's zoneId, not the
        // zone id carried inside the record.
        if (null == manualDefendInfo)
        {
            return null;
        }

        ManualDefendForm manualDefendForm = new ManualDefendForm();

        // The zone name is fetched again for every record and is null when the zone is missing;
        // deviceId is null when the IP is not among the current user's devices.
        String zoneName = getZoneName(zoneId);
        Long deviceId = getDeviceId(manualDefendInfo.getDeviceIp());
        manualDefendForm.setIp(manualDefendInfo.getZoneIp());
        manualDefendForm.setZoneName(zoneName);
        manualDefendForm.setZoneId(Long.valueOf(zoneId));
        // bizId must be numeric, otherwise NumberFormatException is thrown and the caller counts
        // the record as failed.
        ZoneServiceForm service = getZoneService(manualDefendInfo.getBizId());

        if (null != service) {
            logger.info("service in manual defend transferObject : " + getcleanedMessage(service.toString()));
            manualDefendForm.setServiceName(service.getServiceName());
            manualDefendForm.setServiceId(service.getPkid());
            // isCustom is true unless the service protocol is exactly "DEFAULT"; the comparison is
            // case-sensitive and a null protocol counts as custom.
            manualDefendForm.setIsCustom(
                    !"DEFAULT".equals(service.getProtocol()) ? true : false);
        }

        manualDefendForm.setDeviceId(deviceId);
        manualDefendForm.setAttackType(manualDefendInfo.getAttackType());
        manualDefendForm.setPort(manualDefendInfo.getPort());

        return manualDefendForm;
    }

    /**
     * 根据zoneServiceId查询防护区防护服务信息
     *
     */
    private ZoneServiceForm getZoneService(String bizId) {
        // Looks up the zone service by the record's bizId parsed as a long.
        return ZoneReferUtil.getZoneServiceService().queryByZoneServiceID(
                Long.parseLong(bizId));
    }

    /***
     * 调用北向接口进行手动防护
     *
     * @param manualDefendForm
     *            手动防护对象
     */
    private void manualDefendService(ManualDefendForm manualDefendForm) {
        // Hands the request to the north service; any exception goes to the per-record catch in
        // deployManualDefendInBatch.
        IZoneMgrNorthSerice service = ZoneReferUtil.getZoneMgrNorthSerice();
        service.manualDefend(manualDefendForm);
    }

    /**
     * 解析前台传入的数及其对象
     *
     * @return List<ManualDefendInfo>
     */
    private List<ManualDefendInfo> parseTransferString() {
        List<ManualDefendInfo> manualDefendInfos = new ArrayList<ManualDefendInfo>();

        ManualDefendInfo manualDefendInfo = null;


        String firstFlag = ",";
        String secondFlag = ";";
        String prefix = "com.hs.vsm.secservice.ddos.attack.attackType.";
        // A null attackDataList gives an empty list.
        if (null != attackDataList) {
            String[] attackDatass = attackDataList.split(firstFlag);
            if (attackDatass.length > 0) {
                for (int i = 0, j = attackDatass.length; i < j; i++) {
                    manualDefendInfo = new ManualDefendInfo();
                    String attackData = attackDatass[i].trim();
                    // The limit -1 keeps trailing empty fields, so a record with an empty port
                    // still has seven fields; a record with fewer fields, or an empty
                    // attackDataList, throws ArrayIndexOutOfBoundsException.
                    String[] attackDataAtts = attackData.split(secondFlag, -1);
                    String pkId = attackDataAtts[0].trim();
                    String zoneIp = attackDataAtts[1].trim();
                    String deviceIp = attackDataAtts[2].trim();
                    String zoneID = attackDataAtts[3].trim();
                    String attackType = attackDataAtts[4].trim();
                    String bizId = attackDataAtts[5].trim();
                    String port = attackDataAtts[6].trim();
                    // The attack type text is the localized entry for the prefix plus the raw type
                    // string.
                    String attackTypeStr = getText(prefix + attackType);

                    manualDefendInfo.setPkId(pkId);
                    manualDefendInfo.setZoneId(zoneID);
                    manualDefendInfo.setZoneIp(zoneIp);

                    // A non-numeric attack type throws NumberFormatException here, before any
                    // record is deployed.
                    manualDefendInfo.setAttackType(Integer.valueOf(attackType));
                    manualDefendInfo.setDeviceIp(deviceIp);
                    manualDefendInfo.setAttackTypeStr(attackTypeStr);
                    manualDefendInfo.setBizId(bizId);
                    // An empty port leaves the record's port unset.
                    if (!StringUtils.isEmpty(port)){
                        manualDefendInfo.setPort(Integer.valueOf(port));
                    }
                    manualDefendInfos.add(manualDefendInfo);
                }
            }
        }
        return manualDefendInfos;
    }

    /**
     * 组装转发信息，返回一个String，逗号分隔的ID串
     *
     *
     * @param list
     *            数据
     * @return String
     */
    private String assembTransferInputStr(List<ManualDefendInfo> list) {
        // Joins the pkIds of the records in order, so pkIds 12 and 15 give "12,15"; a null or
        // empty list gives "".
        StringBuilder tmp = new StringBuilder();

        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                ManualDefendInfo manualDefndInfo = list.get(i);
                tmp.append(manualDefndInfo.getPkId());

                // 避免在字符串尾部加上逗号
                if (i != list.size() - 1) {
                    tmp.append(',');
                }
            }
        }
        return tmp.toString();
    }

    /**
     * 获取名称
     *
     * @param zoneID
     *            防护区ID
     */
    private String getZoneName(String zoneID) {
        ZoneInfoForm zoneInfoForm = ZoneReferUtil
                .getZoneInfoFrom(Long.valueOf(zoneID));
        // Returns null when the zone no longer exists.
        if (null == zoneInfoForm) {
            return null;
        }
        return zoneInfoForm.getZoneName();
    }

    /**
     * 获取设备ID
     */
    private Long getDeviceId(String deviceIp) {
        // Searches the devices visible to the session's "currentUser" for the first one whose
        // trimmed IP equals deviceIp exactly and returns its moId; it returns null when the list
        // is null or no device matches.
        List<AticDevice> fireWalls = ZoneReferUtil.getAllDevice((User) getSession().getAttribute("currentUser"));
        if (null == fireWalls) {
            return null;
        }
        AticDevice fireWall = null;

        for (int i = 0, j = fireWalls.size(); i < j; i++) {
            fireWall = fireWalls.get(i);
            if (fireWall.getIpAddress().trim().equals(deviceIp)) {
                return fireWall.getMoId();
            }
        }
        return null;
    }

    /**
     * 设置攻击类型含义字符串，多语言支持
     */
    private void setAttackTypeStr() {
        String prefix = "com.hs.vsm.secservice.ddos.attack.attackType.";
        if (null != attackDatas) {
            // Each row first gets the localized text for its raw type, and the ranges below then
            // replace or extend that text; types from 10 to 1999 keep it as it is.
            for (AttackDataForm form : attackDatas) {
                form.setAttackTypeStr(getText(prefix
                        + form.getAttackType()));
                // Types below 10 get the service name in parentheses, such as "<type text>(web)".
                // The service is first looked up by bizId, then by the row's protocol and port
                // through the north service.
                if (form.getAttackType() < 10) {
                    ZoneServiceForm zoneServiceForm = (ZoneServiceForm)ZoneReferUtil.getZoneServiceService().query(form.getBizId());
                    if (null != zoneServiceForm) {
                        form.setAttackTypeStr(form.getAttackTypeStr() + "("
                                + zoneServiceForm.getServiceName() + ')');
                    }else {
                        ZoneServiceForm zoneService = null;
                        zoneService = ZoneReferUtil
                                .getZoneMgrNorthSerice()
                                .getZoneServiceFormByProtocolAndPort(form.getZoneId(), form.getDeviceIp(),
                                        form.getProtocol(), form.getPort());
                        if (null != zoneService) {
                            form.setAttackTypeStr(getText("atic.attack.type.0")
                                    + '(' + zoneService.getServiceName() + ')');
                        }else {
                            // With no matching service, the text names the protocol and port, such
                            // as "<text>(protocol:<name>,port:8080)"; a null protocol throws
                            // NullPointerException.
                            form.setAttackTypeStr(getText("atic.attack.type.0")+
                                    "(protocol:"+ZoneReferUtil.getProtocolString(form.getProtocol().intValue())+",port:"+form.getPort()+")");
                        }
                    }
                } else if (form.getAttackType()>=2000 
                        && form.getAttackType()<80000) {
                    // Types from 2000 up to 79999 name a filter: 2000 itself has its own fixed
                    // text, and 2005 shows the name of filter 5, or the unknown-filter text
                    // followed by "5" when that filter is missing or unnamed.
                    String attackTypeName = "";
                    // 攻击类型为2000以上时，超出2000的部分为过滤器ID
                    if (2000 == form.getAttackType()) {
                    	attackTypeName = getText("com.hs.vsm.secservice.ddos.attack.attackType.62");
                    } else {
                    	long filterId = form.getAttackType() - 2000;
                    	IFilterService filterService = ZoneReferUtil.getFilterService();
                    	FilterForm filterTemp = filterService.queryFilterName(filterId);
                    	if(null == filterTemp || PolicyUtil.isNull(filterTemp.getFilterName())){
                    		attackTypeName = getText("atic.analysis.common.unknownFilter") + filterId;
                    	} else {
                    		attackTypeName = filterTemp.getFilterName();
                    	}
                    }
                    form.setAttackTypeStr(attackTypeName);
                }else if (form.getAttackType()>=80000){
                    String attackTypeName = "";
                    // 攻击类型为80000以上时，超出80000的部分为NP过滤器ID
                    if (80000 == form.getAttackType()) {
                    	attackTypeName = getText("com.hs.vsm.secservice.ddos.attack.attackType.80000");
                    } else {
                    	long filterId = form.getAttackType() - 80000;
                    	INpFilterService npfilterService = ZoneReferUtil.getNPFilterService();
                    	NPFilterForm npfilterTemp = npfilterService.queryNPFilterFormByfilterId(filterId);
                    	
                    	if(null == npfilterTemp || PolicyUtil.isNull(npfilterTemp.getFilterName())){
                    		attackTypeName = getText("com.hs.vsm.secservice.ddos.attack.attackType.80000");
                    	} else {
                    		attackTypeName = npfilterTemp.getFilterName();
                    	}
                    }
                    form.setAttackTypeStr(attackTypeName);
                }
            }
        }
    }

    /**
     * 获取协议名的字符串
     */
    public static String getProtocolString(int protocol,int port){
        // Protocol 1 with port 80 gives "HTTP", protocol 2 or 17 gives "UDP", and anything else
        // gives "TCP", so protocol 1 on port 443 is "TCP".
        String protocolString = "";
        if (1 == protocol && 80 == port) {
            protocolString = "HTTP";
        } else if (2 == protocol||17 == protocol) {
            protocolString = "UDP";
        } else {
            protocolString = "TCP";
        }
        return protocolString;
    }

    /**
     * 设置攻击数据的交互状态字符串，多语言支持
     */
    private void deviceDefendStatusSet() {
        if (null != attackDatas) {
            for (AttackDataForm form : attackDatas) {
                // The checks below run in order and the first one that applies sets the row's
                // status; rows handled early never reach the later checks.
                destinationZoneIpStrAdapter(form);
                // Rows from detection-only devices show "--" with interActive 100.
                if (Constant.DEVICE_SERVICE_TYPE_DETECT.equals(form.getDeviceType())) {
                    form.setInterActive(100);
                    form.setInterActiveStr("--");
                    continue;
                }
                // Rows in auto mode show the auto text with interActive 100.
                if (Constant.DEFENDMODE_DEFEND_AUTO.equals(form.getDefendMode())) {
                    form.setInterActive(100);
                    form.setInterActiveStr(getText("com.hs.vsm.secservice.ddos.attack.defend.auto"));
                    continue;
                }
                // Only rows that reach this point, manual or undefended rows from cleaning
                // devices, enable the state controls, and only when a specific device is selected.
                if (!"all".equals(deviceNameCmb)) {
                    setDefendStateDisable(false);
                }
                // A row with zone IP "0" and bizId "0" is treated as a destination-zone event and
                // skips the type checks.
                if ("0".equals(String.valueOf(form.getZoneIp()))&& "0".equals(String.valueOf(form.getBizId()))){
                    setDestinationZoneDefendState(form);
                    continue;
                }
                // Confirm-type rows and the rows accepted by interactive keep their interActive
                // value and get the matching defendStatus text.
                if (confirmTypes(form.getAttackType())) {
                    form.setInterActiveStr(getText("com.hs.vsm.secservice.ddos.attack.defendStatus."
                            + form.getInterActive()));
                    continue;
                }
                if (interactive(form)) {
                    form.setInterActiveStr(getText("com.hs.vsm.secservice.ddos.attack.defendStatus."
                            + form.getInterActive()));
                    continue;
                }

                // All remaining rows get the fixed destination-zone state.
                setDestinationZoneDefendState(form);
            }
        }
    }

    /**
     * For rows whose bizId is "0" and whose zone IP is null or empty, the zone IP is shown as
     * "--".
     */
    private void destinationZoneIpStrAdapter(AttackDataForm form) {
        //告警来源为空时，则将其设置为--，以免引发误导
        if((null == form.getZoneIp()||"".equals(form.getZoneIp()))&& "0".equals(String.valueOf(form.getBizId()))) {
            form.setZoneIp("--");
        }
    }

    /**
     * Always sets interActive to 100; an original value of 0 shows "--" and any other value shows
     * the text for defendStatus 2.
     */
    private void setDestinationZoneDefendState(AttackDataForm form) {
        if (form.getInterActive() == 0){
            form.setInterActive(100);
            form.setInterActiveStr("--");
        }else{
            form.setInterActive(100);
            form.setInterActiveStr(getText("com.hs.vsm.secservice.ddos.attack.defendStatus.2"));
        }
    }
    
    /**
     * True only when the attack status is 1, the device's DDoS version string is "1", and the
     * attack type is 35, 37, 38 or 39.
     */
    private boolean interactive(AttackDataForm form){
        String ddosVersion = ZoneReferUtil.getDdosVersion(form.getDeviceIp());
        if (Integer.valueOf(1).equals(form.getAttackStatus()) && String.valueOf(1).equals(ddosVersion)){
            if (Integer.valueOf(35).equals(form.getAttackType()) 
                    || Integer.valueOf(37).equals(form.getAttackType()) || Integer.valueOf(38).equals(form.getAttackType()) 
                    || Integer.valueOf(39).equals(form.getAttackType())){
                return true;
            }
        }
        return false;
    }

    //判断攻击类型是否在需确认的攻击类型配置中
    private Boolean confirmTypes(Integer conType){
        // The pair list is loaded once per action object and then reused; a type matches when a
        // pair's label equals its decimal string, so type 35 needs the label "35".
        if(confAttackTypes == null){
            confAttackTypes = XmlParserUtil.createLangPairs("/conf/attack/confirmAttack.xml");
        }
        for(LangPair pair : confAttackTypes){
            if(pair.getLabel().equals(conType.toString())){
                return true;
            }
        }
        return false;
    }

    public Boolean getCollectorOnline()
    {
        return collectorOnline;
    }

    public void setCollectorOnline(Boolean collectorOnline)
    {
        this.collectorOnline = collectorOnline;
    }

    public Integer getZoneDefendMode()
    {
        return zoneDefendMode;
    }

    public void setZoneDefendMode(Integer zoneDefendMode)
    {
        this.zoneDefendMode = zoneDefendMode;
    }

    public Boolean getIsNip()
    {
        return isNip;
    }

    public void setIsNip(Boolean isNip)
    {
        this.isNip = isNip;
    }

    public List<String> getGoodDeviceIp()
    {
        return goodDeviceIp;
    }

    public void setGoodDeviceIp(List<String> goodDeviceIp)
    {
        this.goodDeviceIp = goodDeviceIp;
    }

    public boolean isIncludesV1R1()
    {
        return includesV1R1;
    }
    
    public void setIncludesV1R1(boolean includesV1R1)
    {
        this.includesV1R1 = includesV1R1;
    }

    public int getType()
    {
        return type;
    }
    
    public void setType(int type)
    {
        this.type = type;
    }
    
    /**
     * Accepts only a zoneId that parses as a long of at least 1, so "5" passes while "0", "abc"
     * and "3,4" fail.
     */
    public boolean validateZoneId() {
    	long id = 0;
    	try {
    		id = Long.parseLong(zoneId);
    	}catch(NumberFormatException e) {
    		return false;
    	}
    	if (id >= 1) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * Null passes; otherwise only 0 and 1 are accepted.
     */
    public boolean validateZoneDefendMode() {
    	if(null == zoneDefendMode) {
    		return true;
    	}
    	if (zoneDefendMode != 0 && zoneDefendMode != 1) {
    		return false;
    	}
    	return true;
    }

    /**
     * 流量方向校验
     * @return 是否合法
     */
    public boolean validateDirectionCmb() {
    	// Null passes, the empty string fails, and otherwise the value must be exactly "-1", "0"
    	// or "1".
    	String direction = directionCmb;
    	if (null == direction) {
    		return true;
    	}
        if ("".equals(direction))
        {
            return false;
        }
        String regex = "^(-1|0|1)$";
        return direction.matches(regex);

    }
    
    /**
     * Null passes, the empty string fails, and otherwise the value must be one of "-1" to "3".
     */
    public boolean validateInteractiveCmb() {
    	String interactive = interactiveCmb;
    	if (null == interactive) {
    		return true;
    	}
        if ("".equals(interactive))
        {
            return false;
        }
        String regex = "^(-1|0|1|2|3)$";
        return interactive.matches(regex);

    }
    
    /**
     * Null passes; empty values, the literal "null" and values longer than 32 characters fail.
     */
    public boolean validateDeviceNameCmb() {
    	String nameCmb = deviceNameCmb;
    	if (null == nameCmb) {
    		return true;
    	}
    	if ("".equals(nameCmb) || "null".equals(nameCmb) || nameCmb.length() > 32) {
            return false;
        }
        String regex = "^[a-zA-Z_0-9\\u4e00-\\u9fa5]{1}[\\w\\-\\u4e00-\\u9fa5\\.]*$";
        return nameCmb.matches(regex);
    }
}
