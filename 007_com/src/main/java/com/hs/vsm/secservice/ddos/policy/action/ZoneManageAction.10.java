package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.sdk.bis.form.BaseLineStudyFormBatch;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IImportAndExportService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.VpnForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneManageAction extends BaseAction {

    /**
     *生效模式List
     */
   List<RadioGroupVO> effectModeList;
   /**
     * 帮助语言.
     */
    private String helpLanguage = "";

    private String importFilePath;

    /**
     * newEndTime
     */
    private String newEndTime;

    private Long zoneId;

    private Long deviceId;

    /**
     * neVpnName
     */
    private String neVpnName;
    /**
     * vpnForms
     */
    private List<VpnForm> vpnForms;

    private String deviceVpn;

    /**
     * Kept as a buffer internally, but exposed only as a String through the accessors.
     */
    private StringBuffer submitToken = new StringBuffer();

    private String combTypeDisplay;

    /**
     * 行业（显示）
     */
    private String industryDisplay;

    /**
     * 安全域详细信息表单
     */
    private ZoneInfoForm zoneInfoForm;
    /**
     * 安全域IP列表表单
     */
    private ZoneListIpForm zoneListIpForm;
    /**
     * IP和端口映射Form<BR>
     */
    private ZonePortMapForm zonePortMapForm;
    /**
     * IP类型
     */
    private String ipType;

    private List<RadioGroupVO> ipTypeList;

    /**
     * 掩码
     */
    private String maskType;

    private List<RadioGroupVO> maskTypeList;

    /**
     * 绑定设备Id列表
     */
    private String deviceIdList;

    private List<DeviceAndGroup> devicesAndGroups;

    /**
     * devOrGroupTypeList.
     */
    private List<LangPair> devOrGroupTypeList;

    /**
     * devOrGroupType.
     */
    private String devOrGroupType;

    /**
     * 设备name.
     */
    private String neName;

    private String groupName;

    /**
     * 通用服务.
     */
    private transient ICommonUtilService commonUtilService;

    /**
     * 是否是NIP设备
     */
    private Boolean isNip;

    /**
     * 安全域模板Form
     */
    private ZoneTemplateForm zoneTemplateForm;
    /**
     * 安全域模板基本信息列表
     */
    private List<ZoneTemplateForm> zoneTemplateFormList;
    /**
     * 攻击抓包开关
     */
    private Boolean zoneAttackPcapEnable;
    /**
     * 全部流量引流开关
     */
    private Boolean zoneDivertAllEnable;
    /**
     * 安全域IP列表
     */
    private String[] zoneIpList;
    /**
     * 端口映射列表
     */
    private String[] zonePortMappingList;
    /**
     * 分流Id列表
     */
    private String[] divertList;
    /**
     * 更改模板的安全域Id列表.
     */
    private String[] zoneIdList;
    /**
     * delete device id.
     */
    private String[] deleteDeviceIdList;
    /**
     * ZoneDesc.
     */
    private String[] zoneDescList;
    /**
     * IP
     */
    private String ip;
    /**
     * 掩码
     */
    private String mask;
    /**
     * 掩码位.
     */
    private Integer maskBit;

    private Integer gridId;

    /**
     * 安全域Service
     */
    private transient IZoneService zoneService;
    /**
     * 叠加安全域列表.
     */
    private List<ZoneIpForm> zifList;
    /**
     * zoneFormIpList
     */
    private List<ZoneListIpForm> zoneListIpFormList;

    /**
     * 模板ID
     */
    private long templateId;
    /**
     * 设备ID
     */
    private String deviceIds;
    /**
     * deviceVpn
     */
    private String argDeviceVpn;
    /**
     * bandWidth.
     */
    private int bandWidth;
    /**
     * zoneLimitEnable.
     */
    private boolean zoneLimitEnable;

    /**
     * 安全域的类型
     */
    private String zoneType;
    /**
     * downFileName.
     */
    private String downFileName;
    /**
     * fileName
     */
    private File fileName;
    /**
     * 导入导出Service
     */
    private transient IImportAndExportService importAndExportService;
    /**
     * 上传下载进度监听ID.
     */
    private String progressId;
    /**
     * excel文件路径
     */
    private String filePath;

    private boolean deployFlag;

    /**
     * 安全域基线学习.
     */
    private ZoneBaseLineStudyForm baseLineStudyForm;

    /**
     * 安全域基线学习批量操作对象.
     */
    private BaseLineStudyFormBatch baseLineStudyFormBatch;

    /**
     * 安全域基线开启 true,未开启false.
     */
    private Boolean hasStart = false;
    /**
     * 选中的安全域ID列表.
     */
    private String zoneIds;

    //行业
    private String industry;

    //被选中的zoneId
    private String zoneIdselected;

    private List<LangPair> industryList;

    /**
     * 固定返回false.<BR>
     * 
     * @return false
     */
    public boolean validateIsBoolan() {
        return false;
    }

    /**
     * 校验WEB端输入deviceIdList格式，以逗号分隔，最多500个正整数ID.<BR>
     * 空字符串表示未选中任何设备，返回true<BR>
     * 
     * @return 校验结果
     */
    public boolean validateDeviceIdList() {
        // Only the exact empty string means "no device selected". A value made only of commas,
        // such as ",", splits to an empty array and also returns true, while " " fails to parse.
        if ("".equals(deviceIdList)) {
            return true;
        }
        // String.split drops trailing empty strings, so "1,2," gives two ids and passes. "1,,2"
        // keeps the empty middle entry, which fails parsing.
        String[] id = deviceIdList.split(",");
        // The cap is on the number of pieces after splitting: 500 ids pass, 501 fail.
        if (id.length > 500) {
            return false;
        }
        for (int i = 0; i < id.length; i++) {
            long deviceIdTemp = 0;
            try {
                // Long.parseLong does not trim, so "1, 2" fails on " 2". Ids must also be
                // positive; a parsed value below 1 rejects the list.
                deviceIdTemp = Long.parseLong(id[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (deviceIdTemp < 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 校验更改设备Id列表的安全域Id列表
     * @return 校验结果
     */
    public boolean validateZoneIdList() {
        // Between 1 and 100 zone ids are allowed in one request. This reads zoneIdList directly
        // rather than through the getter, so it sees the stored array and not a cloned copy.
        if ((0 == zoneIdList.length) || (100 < zoneIdList.length)) {
            return false;
        }

        for (int i = 0; i < zoneIdList.length; i++) {
            long id = 0;
            try {
                // Every entry must parse as a long and be at least 1. Examples: "12" passes, "0",
                // "-3" and "abc" fail, and any one bad entry fails the whole list.
                id = Long.parseLong(zoneIdList[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (id < 1) {
                return false;
            }

        }
        return true;
    }

    /**
     * 校验更改安全域描述信息列表.
     * @return 校验结果
     */
    public boolean validateZoneDescList() {
        // The lookahead rejects a description that is exactly "null" in any letter case. Inside
        // the character class, '|' is a literal, so the pipe character itself is allowed alongside
        // word characters, CJK ideographs and the listed symbols. Example: "Zone_A.1" passes,
        // "NULL" fails, "a b" fails because a space is not in the class.
        String regex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|\\.|\\+|\\}|\\{]*$";
        // Each description pairs by index with the zone id at the same position, so the two arrays
        // must be the same length. An empty array or one with more than 500 entries is rejected
        // before any element is checked.
        if ((0 == zoneDescList.length) || (zoneDescList.length != zoneIdList.length)
                || (500 < zoneDescList.length)) {
            return false;
        }

        for (int i = 0; i < zoneDescList.length; i++) {
            // Length is counted in UTF-16 chars, so each CJK ideograph counts as one toward the 64
            // limit. An empty string fails here, even though the regex alone would accept it
            // because of its trailing '*'.
            if (zoneDescList[i].length() < 1 || zoneDescList[i].length() > 64
                    || !zoneDescList[i].matches(regex)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查所选设备的类型与模板的设备类型是否匹配.<BR>
     * @return  校验是否匹配
     */
    private boolean isDevTypeEqualsTemplate() {
        // isIncludeNfaDdos为真时直接通过，不校验
        if (isIncludeNfaDdos()) {
            // This short-circuit runs before any template or device lookup, so no service is
            // called on this path.
            return true;
        }
        String tempDevType = "";
        IZoneTemplateService zoneTemplateService = ZoneReferUtil.getZoneTemplateService();
        boolean isNoTemplate = false;
        // templateId 0 is the "no template" marker. Any other value is looked up, and its device
        // type decides the match.
        if (templateId == 0) {
            //未选择模板
            isNoTemplate = true;
        } else {
            ZoneTemplateForm zoneTemplateForm01 = zoneTemplateService.queryTemplateById(templateId);
            tempDevType = zoneTemplateForm01.getDeviceType();
        }

        // Devices are resolved one by one from the ids in this list, so each id should refer to an
        // existing device.
        List<Long> deviceIds01 = splitDeviceIds();

        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        AticDevice device = null;
        List<Integer> deviceTypes = new ArrayList<Integer>();
        if (!deviceIds01.isEmpty()) {
            for (int i = 0; i < deviceIds01.size(); i++) {
                device = aticDeviceService.getDeviceByMoid(deviceIds01.get(i));
                // Devices whose type is 6 are left out of deviceTypes, so they never affect the
                // "all of one kind" checks below.
                if (device.getDeviceType() != 6) { //类型为6的设备跳过不判断
                    deviceTypes.add(device.getDeviceType());
                }
            }
        }

        //是否全部为类型1的设备
        boolean isAllddos = true;
        for (Integer deviceType : deviceTypes) {
            if (deviceType != 1) {
                isAllddos = false;
                break;
            }
        }

        //是否全部为类型8或9的设备
        boolean isAllNFA = true;
        for (Integer deviceType : deviceTypes) {
            if ((deviceType != 8) && (deviceType != 9)) {
                isAllNFA = false;
                break;
            }
        }

        boolean isTempAntiDDoS = false;
        boolean isTempNFA = false;
        // The template type must equal one of the two literal strings exactly, including case. Any
        // other value leaves both flags false, so the check fails unless no template was chosen.
        if (!"".equals(tempDevType)) {
            if (tempDevType.equals("AntiDDoS")) {
                isTempAntiDDoS = true;
            }

            if (tempDevType.equals("AntiDDoS1820-N")) {
                isTempNFA = true;
            }

        }

        // Both the devices and the template have to agree. Example: devices [1,1] with template
        // "AntiDDoS" give true, while devices [1,8] with the same template give false.
        boolean isDdos = isAllddos && isTempAntiDDoS;
        boolean isNfa = isAllNFA && isTempNFA;

        // The no-template case passes regardless of which device types were selected.
        if (isDdos || isNfa || isNoTemplate) {
            return true;
        }

        return false;
    }

    /**
     * 获得查询的Map.<BR>
     * 
     * @return 查询Map
     */
    public Map<String, String> createQueryMap() {
        Map<String, String> queryMap = new HashMap<String, String>();

        queryMap.put("sortName", "createTime");
        queryMap.put("sortType", "desc");

        User currentUser = (User) getSession().getAttribute("currentUser");

        // With no logged-in user the map has only the two sort keys, so the query is not
        // restricted by user.
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }

    /**
     * 添加操作日志
     */
    public void writeDivertSysLog() {
        // This method needs a "currentUser" in the session, because the terminal IP and operator
        // name are taken from it without a null check.
        User currentUser = (User) getSession().getAttribute("currentUser");
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("atic.bis.divert.tactics.title.add");
        sysLog.setModule("lego.dic.module.AticBis");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(currentUser.getIpAdr());
        sysLog.setOperator(currentUser.getUserName());
        sysLog.setResult(0);
        sysLog.setTarget("com.hs.vsm.secservice.ddos.policy.action.trafficDivert.title");
        sysLog.setTargetLocal(true);
        sysLog.setDetail("com.hs.vsm.secservice.ddos.policy.divert.max.num");
        sysOptLog.writeOptLog(sysLog);
    }

    /**
     * 获取submitToken.
     * 
     * @return The submitToken.
     */
    public String getSubmitToken() {
        return submitToken.toString();
    }

    /**
     * 设置submitToken.
     * 
     * @param submitToken
     *            The submitToken to set.
     */
    public void setSubmitToken(String submitToken) {
        this.submitToken = new StringBuffer(submitToken);
    }

    /**
     * 获取combTypeDisplay.
     * 
     * @return The combTypeDisplay.
     */
    public String getCombTypeDisplay() {
        return combTypeDisplay;
    }

    /**
     * 设置combTypeDisplay.
     * 
     * @param combTypeDisplay
     *            The combTypeDisplay to set.
     */
    public void setCombTypeDisplay(String combTypeDisplay) {
        this.combTypeDisplay = combTypeDisplay;
    }

    /**
     * 获取 zoneInfoForm.
     * 
     * @return The zoneInfoForm.
     */
    public ZoneInfoForm getZoneInfoForm() {
        return zoneInfoForm;
    }

    /**
     * 设置zoneInfoForm.
     * 
     * @param zoneInfoForm
     *            The zoneInfoForm to set.
     */
    public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
        this.zoneInfoForm = zoneInfoForm;
    }

    /**
     * 获取ipTypeList.
     * 
     * @return The ipTypeList.
     */
    public List<RadioGroupVO> getIpTypeList() {
        return ipTypeList;
    }

    /**
     * 设置 ipTypeList.
     * 
     * @param ipTypeList
     *            The ipTypeList to set
     */
    public void setIpTypeList(List<RadioGroupVO> ipTypeList) {
        this.ipTypeList = ipTypeList;
    }

    /**
     * 获取maskTypeList.
     * 
     * @return The maskTypeList.
     */
    public List<RadioGroupVO> getMaskTypeList() {
        return maskTypeList;
    }

    /**
     * 设置maskTypeList.
     * 
     * @param maskTypeList
     *            The maskTypeList to set
     */
    public void setMaskTypeList(List<RadioGroupVO> maskTypeList) {
        this.maskTypeList = maskTypeList;
    }

    /**
     * 获取ipCreateType.
     * 
     * @return The ipCreateType.
     */
    public String getIpCreateType() {
        return ipType;
    }

    /**
     * 设置ipCreateType.
     * 
     * @param ipCreateType
     *            The ipCreateType to set.
     */
    public void setIpCreateType(String ipCreateType) {
        this.ipType = ipCreateType;
    }

    /**
     * 获取maskType.
     * 
     * @return The maskType.
     */
    public String getMaskType() {
        return maskType;
    }

    /**
     * 设置maskType.
     * 
     * @param maskType
     *            The maskType to set.
     */
    public void setMaskType(String maskType) {
        this.maskType = maskType;
    }

    /**
     * 获取 devicesAndGroup.
     * 
     * @return The devicesAndGroup.
     */
    public List<DeviceAndGroup> getDevicesAndGroups() {
        return devicesAndGroups;
    }

    /**
     * 设置 devicesAndGroup.
     * 
     * @param devicesAndGroups
     *            The devicesAndGroup to set.
     */
    public void setDevicesAndGroups(List<DeviceAndGroup> devicesAndGroups) {
        this.devicesAndGroups = devicesAndGroups;
    }

    /**
     * 获取 devOrGroupTypeList.
     * 
     * @return The devOrGroupTypeList.
     */
    public List<LangPair> getDevOrGroupTypeList() {
        return devOrGroupTypeList;
    }

    /**
     * 设置 devOrGroupTypeList.
     * 
     * @param devOrGroupTypeList
     *            The devOrGroupTypeList to set
     */
    public void setDevOrGroupTypeList(List<LangPair> devOrGroupTypeList) {
        this.devOrGroupTypeList = devOrGroupTypeList;
    }

    /**
     * 获取 devOrGroupType.
     * 
     * @return The devOrGroupType.
     */
    public String getDevOrGroupType() {
        return devOrGroupType;
    }

    /**
     * 设置 devOrGroupType.
     * 
     * @param devOrGroupType
     *            The devOrGroupType to set
     */
    public void setDevOrGroupType(String devOrGroupType) {
        this.devOrGroupType = devOrGroupType;
    }

    /**
     * 获取 neName.
     * 
     * @return The neName.
     */
    public String getNeName() {
        return neName;
    }

    /**
     * 设置 neName.
     * 
     * @param neName
     *            The neName to set
     */
    public void setNeName(String neName) {
        this.neName = neName;
    }

    /**
     * 获取 commonUtilService.
     * 
     * @return The commonUtilService.
     */
    public ICommonUtilService getCommonUtilService() {
        return commonUtilService;
    }

    /**
     * 设置 commonUtilService.
     * 
     * @param commonUtilService
     *            The commonUtilService to set
     */
    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }

    /**
     * 获取isNip.
     * 
     * @return The isNip.
     */
    public Boolean getIsNip() {
        return isNip;
    }

    /**
     * 设置isNip.
     * 
     * @param isNip
     *            The isNip to set.
     */
    public void setIsNip(Boolean isNip) {
        this.isNip = isNip;
    }

    /**
     * 获取deviceIdList.
     * 
     * @return The deviceIdList.
     */
    public String getDeviceIdList() {
        return deviceIdList;
    }

    /**
     * 设置deviceIdList.
     * 
     * @param deviceIdList
     *            The deviceIdList to set.
     */
    public void setDeviceIdList(String deviceIdList) {
        this.deviceIdList = deviceIdList;
    }

    /**
     * 获取zoneTemplateForm.
     * 
     * @return The zoneTemplateForm.
     */
    public ZoneTemplateForm getZoneTemplateForm() {
        return zoneTemplateForm;
    }

    /**
     * 设置zoneTemplateForm.
     * 
     * @param zoneTemplateForm
     *            The zoneTemplateForm to set.
     */
    public void setZoneTemplateForm(ZoneTemplateForm zoneTemplateForm) {
        this.zoneTemplateForm = zoneTemplateForm;
    }

    /**
     * 获取zoneTemplateFormList.
     * 
     * @return The zoneTemplateFormList.
     */
    public List<ZoneTemplateForm> getZoneTemplateFormList() {
        return zoneTemplateFormList;
    }

    /**
     * 设置zoneTemplateFormList.
     * 
     * @param zoneTemplateFormList
     *            The zoneTemplateFormList to set.
     */
    public void setZoneTemplateFormList(List<ZoneTemplateForm> zoneTemplateFormList) {
        this.zoneTemplateFormList = zoneTemplateFormList;
    }

    /**
     * 获取zoneAttackPcapEnable.
     * 
     * @return The zoneAttackPcapEnable.
     */
    public Boolean getZoneAttackPcapEnable() {
        return zoneAttackPcapEnable;
    }

    /**
     * 设置zoneAttackPcapEnable.
     * 
     * @param zoneAttackPcapEnable
     *            The zoneAttackPcapEnable to set.
     */
    public void setZoneAttackPcapEnable(Boolean zoneAttackPcapEnable) {
        this.zoneAttackPcapEnable = zoneAttackPcapEnable;
    }

    /**
     * 获取zoneDivertAllEnable.
     * 
     * @return The zoneDivertAllEnable.
     */
    public Boolean getZoneDivertAllEnable() {
        return zoneDivertAllEnable;
    }

    /**
     * 设置zoneDivertAllEnable.
     * 
     * @param zoneDivertAllEnable
     *            The zoneDivertAllEnable to set.
     */
    public void setZoneDivertAllEnable(Boolean zoneDivertAllEnable) {
        this.zoneDivertAllEnable = zoneDivertAllEnable;
    }

    /**
     * 获取ipType.
     * 
     * @return The ipType.
     */
    public String getIpType() {
        return ipType;
    }
    /**
     * 设置ipType.
     * 
     * @param ipType
     *            The ipType to set.
     */
    public void setIpType(String ipType) {
        this.ipType = ipType;
    }
    /**
     * 获取zoneListIpForm.
     * 
     * @return The zoneListIpForm.
     */
    public ZoneListIpForm getZoneListIpForm() {
        return zoneListIpForm;
    }

    /**
     * 设置 zoneListIpForm.
     * 
     * @param zoneListIpForm
     *            The zoneListIpForm to set
     */
    public void setZoneListIpForm(ZoneListIpForm zoneListIpForm) {
        this.zoneListIpForm = zoneListIpForm;
    }

    /**
     * zoneIpList.
     * .
     * @return the zoneIpList
     */
    public String[] getZoneIpList() {
        if (null != zoneIpList) {
            return zoneIpList.clone();

        } else {
            return new String[0];
        }
    }

    /**
     * send zoneIpList.
     * .
     * @param zoneIpList the zoneIpList to set
     */
    public void setZoneIpList(String[] zoneIpList) {
        if (null != zoneIpList) {
            this.zoneIpList = zoneIpList.clone();
        } else {
            this.zoneIpList = null;
        }
    }

    /**
     * zonePortMappingList.
     * .
     * @return the zonePortMappingList
     */
    public String[] getZonePortMappingList() {
        if (null != zonePortMappingList) {
            return zonePortMappingList.clone();

        } else {
            return new String[0];
        }
    }

    /**
     * send zonePortMappingList.
     * .
     * @param zonePortMappingList the zonePortMappingList to set
     */
    public void setZonePortMappingList(String[] zonePortMappingList) {
        if (null != zonePortMappingList) {
            this.zonePortMappingList = zonePortMappingList.clone();
        } else {
            this.zonePortMappingList = null;
        }
    }

    /**
     * @return the ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * @param ip the ip to set
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * @return the mask
     */
    public String getMask() {
        return mask;
    }

    /**
     * @param mask the mask to set
     */
    public void setMask(String mask) {
        this.mask = mask;
    }

    /**
     * @return the maskBit
     */
    public Integer getMaskBit() {
        return maskBit;
    }

    /**
     * @param maskBit the maskBit to set
     */
    public void setMaskBit(Integer maskBit) {
        this.maskBit = maskBit;
    }

    /**
     * @return the gridId
     */
    public Integer getGridId() {
        return gridId;
    }

    /**
     * @param gridId the gridId to set
     */
    public void setGridId(Integer gridId) {
        this.gridId = gridId;
    }

    /**
     * @return the deviceIds
     */
    public String getDeviceIds() {
        return deviceIds;
    }

    /**
     * @param deviceIds the deviceIds to set
     */
    public void setDeviceIds(String deviceIds) {
        this.deviceIds = deviceIds;
    }

    /**
     * Divert List.
     * .
     * @return the divertList
     */
    public String[] getDivertList() {
        if (null != divertList) {
            return divertList.clone();

        } else {
            return new String[0];
        }
    }

    /**
     * Divert List.
     * .
     * @param divertList the divertList to set
     */
    public void setDivertList(String[] divertList) {
        if (null != divertList) {
            this.divertList = divertList.clone();
        } else {
            this.divertList = null;
        }
    }

    /**
     * zifList.
     * .
     * @return the zifList
     */
    public List<ZoneIpForm> getZifList() {
        return zifList;
    }

    /**
     * zifList.
     * .
     * @param zifList the zifList to set
     */
    public void setZifList(List<ZoneIpForm> zifList) {
        this.zifList = zifList;
    }

    /**
     * zoneListIpFormList.
     * 
     * @return the zoneListIpFormList
     */
    public List<ZoneListIpForm> getZoneListIpFormList() {
        return zoneListIpFormList;
    }

    /**
     * zoneListIpFormList.
     * 
     * @param zoneListIpFormList
     *            the zoneListIpFormList to set
     */
    public void setZoneListIpFormList(List<ZoneListIpForm> zoneListIpFormList) {
        this.zoneListIpFormList = zoneListIpFormList;
    }

    /**
     * 获取zonePortMapForm.
     * 
     * @return The zonePortMapForm.
     */
    public ZonePortMapForm getZonePortMapForm() {
        return zonePortMapForm;
    }

    /**
     * 设置zonePortMapForm.
     * 
     * @param zonePortMapForm
     *            The zonePortMapForm to set
     */
    public void setZonePortMapForm(ZonePortMapForm zonePortMapForm) {
        this.zonePortMapForm = zonePortMapForm;
    }

    /**
     * get templateId.
     * .
     * @return templateId
     */
    public long getTemplateId() {
        return templateId;
    }

    /**
     * set templateId.
     * .
     * @param templateId 模板Id
     */
    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    /**
     * get argDeviceVpn.
     * .
     * @return String argDeviceVpn
     */
    public String getArgDeviceVpn() {
        return argDeviceVpn;
    }

    /**
     * set argDeviceVpn.
     * .
     * @param argDeviceVpn DeviceVpn
     */
    public void setArgDeviceVpn(String argDeviceVpn) {
        this.argDeviceVpn = argDeviceVpn;
    }
    /**
     * get zoneIdList.
     * @return the zoneIdList
     */
    public String[] getZoneIdList() {
        if (null != zoneIdList) {
            return zoneIdList.clone();
        } else {
            return new String[0];
        }
    }

    /**
     * set zoneIdList.
     * @param zoneIdList the zoneIdList to set
     */
    public void setZoneIdList(String[] zoneIdList) {
        if (null != zoneIdList) {
            this.zoneIdList = zoneIdList.clone();
        } else {
            this.zoneIdList = null;
        }
    }
    /**
     * get zoneDescList.
     * @return the zoneDescList
     */
    public String[] getZoneDescList() {
        if (null != zoneDescList) {
            return zoneDescList.clone();
        } else {
            return new String[0];
        }
    }

    /**
     * set zoneDescList.
     * @param zoneDescList the zoneDescList to set
     */
    public void setZoneDescList(String[] zoneDescList) {
        if (null != zoneDescList) {
            this.zoneDescList = zoneDescList.clone();
        } else {
            this.zoneDescList = null;
        }
    }

    /**
     * 获取zoneType.
     * 
     * @return The zoneType.
     */
    public String getZoneType() {
        return zoneType;
    }

    /**
     * 设置zoneType.
     * 
     * @param zoneType
     *            The zoneType to set.
     */
    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    /**
     * 获取 downFileName.
     * 
     * @return The downFileName.
     */
    public String getDownFileName() {
        return downFileName;
    }
    /**
     * 设置 downFileName.
     * 
     * @param downFileName
     *            The downFileName to set
     */
    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }
    /**
     * 获取 fileName.
     * 
     * @return The fileName.
     */
    public File getFileName() {
        return fileName;
    }
    /**
     * 设置 fileName.
     * 
     * @param fileName
     *            The fileName to set
     */
    public void setFileName(File fileName) {
        this.fileName = fileName;
    }

    /**
     * 获取 importAndExportService.
     * 
     * @return The importAndExportService.
     */
    public IImportAndExportService getImportAndExportService() {
        return importAndExportService;
    }

    /**
     * 设置 importAndExportService.
     * 
     * @param importAndExportService
     *            The importAndExportService to set
     */
    public void setImportAndExportService(IImportAndExportService importAndExportService) {
        this.importAndExportService = importAndExportService;
    }

    /**
     * 获取 progressId.
     * 
     * @return The progressId.
     */
    public String getProgressId() {
        return progressId;
    }

    /**
     * 设置 progressId.
     * 
     * @param progressId
     *            The progressId to set
     */
    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    /**
     * @return the deviceVpn
     */
    public String getDeviceVpn() {
        return deviceVpn;
    }

    /**
     * @param deviceVpn the deviceVpn to set
     */
    public void setDeviceVpn(String deviceVpn) {
        this.deviceVpn = deviceVpn;
    }

    /**
     * 获取 zoneService.
     * 
     * @return The zoneService.
     */
    public  IZoneService getZoneService() {
        return zoneService;
    }

    /**
     * 设置 zoneService.
     * 
     * @param zoneService
     *            The zoneService to set
     */
    public  void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    /**
     * 获取 filePath.
     * 
     * @return The filePath.
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 设置 filePath.
     * 
     * @param filePath
     *            The filePath to set
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 获取 zoneId.
     * 
     * @return The zoneId.
     */
    public Long getZoneId() {
        return zoneId;
    }

    /**
     * 设置 zoneId.
     * 
     * @param zoneId
     *            The zoneId to set
     */
    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * @return the deviceId
     */
    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId the deviceId to set
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 获取 neVpnName.
     * 
     * @return The neVpnName.
     */
    public String getNeVpnName() {
        return this.neVpnName;
    }

    /**
     * 设置 neVpnName.
     * 
     * @param neVpnName
     *            The neVpnName to set
     */
    public void setNeVpnName(String neVpnName) {
        this.neVpnName = neVpnName;
    }

    /**
     * 获取 vpnForms.
     * 
     * @return The vpnForms.
     */
    public List<VpnForm> getVpnForms() {
        return vpnForms;
    }

    /**
     * 设置 vpnForms.
     * 
     * @param vpnForms
     *            The vpnForms to set
     */
    public void setVpnForms(List<VpnForm> vpnForms) {
        this.vpnForms = vpnForms;
    }

    /**
     * 获取 groupName.
     * 
     * @return The groupName.
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * 设置 groupName.
     * 
     * @param groupName
     *            The groupName to set
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * 获取 deleteDeviceIdList.
     * 
     * @return The deleteDeviceIdList.
     */
    public String[] getDeleteDeviceIdList() {
        if (null != deleteDeviceIdList) {
            return deleteDeviceIdList.clone();
        } else {
            return new String[0];
        }
    }

    /**
     * 设置 deleteDeviceIdList.
     * 
     * @param deleteDeviceIdList
     *            The deleteDeviceIdList to set.
     */
    public void setDeleteDeviceIdList(String[] deleteDeviceIdList) {
        if (null != deleteDeviceIdList) {
            this.deleteDeviceIdList = deleteDeviceIdList.clone();
        } else {
            this.deleteDeviceIdList = null;
        }
    }

    /**
     * 设置deployFlag.
     * @param deployFlag
     *            The deployFlag to set.
     */
    public void setDeployFlag(boolean deployFlag) {
        this.deployFlag = deployFlag;
    }

    /**
     * @return the baseLineStudyForm
     */
    public ZoneBaseLineStudyForm getBaseLineStudyForm() {
        return baseLineStudyForm;
    }

    /**
     * @param baseLineStudyForm the baseLineStudyForm to set
     */
    public void setBaseLineStudyForm(ZoneBaseLineStudyForm baseLineStudyForm) {
        this.baseLineStudyForm = baseLineStudyForm;
    }

    /**
     * @return the hasStart
     */
    public Boolean getHasStart() {
        return hasStart;
    }

    /**
     * @param hasStart the hasStart to set
     */
    public void setHasStart(Boolean hasStart) {
        this.hasStart = hasStart;
    }

    /**
     * @return the effectModeList
     */
    public List<RadioGroupVO> getEffectModeList() {
        return effectModeList;
    }

    /**
     * @param effectModeList the effectModeList to set
     */
    public void setEffectModeList(List<RadioGroupVO> effectModeList) {
        this.effectModeList = effectModeList;
    }

    /**
     * 获取 zoneIds.
     * 
     * @return The zoneIds.
     */
    public String getZoneIds() {
        return zoneIds;
    }

    /**
     * 设置 zoneIds.
     * 
     * @param zoneIds
     *            The zoneIds to set.
     */
    public void setZoneIds(String zoneIds) {
        this.zoneIds = zoneIds;
    }

    /**
     * 获取 baseLineStudyFormBatch.
     * 
     * @return The baseLineStudyFormBatch.
     */
    public BaseLineStudyFormBatch getBaseLineStudyFormBatch() {
        return baseLineStudyFormBatch;
    }

    /**
     * 设置 baseLineStudyFormBatch.
     * 
     * @param baseLineStudyFormBatch
     *            The baseLineStudyFormBatch to set.
     */
    public void setBaseLineStudyFormBatch(BaseLineStudyFormBatch baseLineStudyFormBatch) {
        this.baseLineStudyFormBatch = baseLineStudyFormBatch;
    }

    /**
     * @return the importFilePath
     */
    public String getImportFilePath() {
        return importFilePath;
    }

    /**
     * @param importFilePath the importFilePath to set
     */
    public void setImportFilePath(String importFilePath) {
        this.importFilePath = importFilePath;
    }

    /**
     * @return the newEndTime
     */
    public String getNewEndTime() {
        return newEndTime;
    }

    /**
     * @param newEndTime the newEndTime to set
     */
    public void setNewEndTime(String newEndTime) {
        this.newEndTime = newEndTime;
    }

    /**
     * @return the helpLanguage
     */
    public String getHelpLanguage() {
        return helpLanguage;
    }

    /**
     * @param helpLanguage the helpLanguage to set
     */
    public void setHelpLanguage(String helpLanguage) {
        this.helpLanguage = helpLanguage;
    }

    /**
     * get bandWidth.
     * 
     * @return bandWidth
     */
    public int getBandWidth() {
        return bandWidth;
    }

    /**
     * set bandWidth.
     * .
     * @param bandWidth 带宽
     */
    public void setBandWidth(int bandWidth) {
        this.bandWidth = bandWidth;
    }

    /**
     * isZoneLimitEnable.
     * .
     * @return boolean
     */
    public boolean isZoneLimitEnable() {
        return zoneLimitEnable;
    }

    /**
     * set ZoneLimitEnable.
     * .
     * @param zoneLimitEnable 是否启用限速
     */
    public void setZoneLimitEnable(boolean zoneLimitEnable) {
        this.zoneLimitEnable = zoneLimitEnable;
    }

    /**
     * 获取 industryList.
     * 
     * @return The industryList.
     */
    public List<LangPair> getIndustryList() {
        return industryList;
    }

    /**
     * 设置 industryList.
     * 
     * @param industryList
     *            The industryList to set.
     */
    public void setIndustryList(List<LangPair> industryList) {
        this.industryList = industryList;
    }

    /**
     * 获取 industry.
     * 
     * @return The industry.
     */
    public String getIndustry() {
        return industry;
    }

    /**
     * 设置 industry.
     * 
     * @param industry
     *            The industry to set.
     */
    public void setIndustry(String industry) {
        this.industry = industry;
    }

    /**
     * 获取 industryDisplay.
     * 
     * @return The industryDisplay.
     */
    public String getIndustryDisplay() {
        return industryDisplay;
    }

    /**
     * 设置 industryDisplay.
     * 
     * @param industryDisplay
     *            The industryDisplay to set.
     */
    public void setIndustryDisplay(String industryDisplay) {
        this.industryDisplay = industryDisplay;
    }

    /**
     * 获取 zoneIdselected.
     * 
     * @return The zoneIdselected.
     */
    public String getZoneIdselected() {
        return zoneIdselected;
    }

    /**
     * 设置 zoneIdselected.
     * 
     * @param zoneIdselected
     *            The zoneIdselected to set.
     */
    public void setZoneIdselected(String zoneIdselected) {
        this.zoneIdselected = zoneIdselected;
    }

}
