package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.user.util.LoginMgrUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * <p>Title:包含保护区管理的相关功能</p>
 * <p>Description:包含保护区管理的相关功能</p>
 */
@SuppressWarnings("serial")
public class ZoneManageAction extends BaseAction {
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    // 保护区类型展示
    private String combTypeDisplay;
    // 行业类型展示
    private String industryDisplay;
    private ZoneInfoForm zoneInfoForm;
    // IP类型
    private String ipType;
    private List<RadioGroupVO> ipTypeList;
    // mask类型
    private String maskType;
    private List<RadioGroupVO> maskTypeList;
    // 选择的设备ID，用,分割
    private String deviceIdList;
    private List<LangPair> devOrGroupTypeList;
    private String devOrGroupType;
    // 抗D设备名或者IP,从前台传入
    private String neName;
    // 快捷模板ZoneTemplateForm
    private ZoneTemplateForm zoneTemplateForm;
    private List<ZoneTemplateForm> zoneTemplateFormList;
    // 保护区抓包
    private Boolean zoneAttackPcapEnable;
    // 引流所有IP
    private Boolean zoneDivertAllEnable;
    // 保护区要引流的网段
    private String[] divertList;
    private String mask;
    /*** file upload ***/
    private String downFileName;
    // 上传文件对象
    private File fileName;
    // 行业类型
    private List<LangPair> industryList;

    /** --------------js start 引流 -------------- **/

    public void getZoneSplitedIp() {
        List<DivertTacticsForm> sessionZoneDivertIp = getSessionZoneDivertIp();
        // Builds a JavaScript-style object literal with unquoted keys. Every element is followed
        // by a comma, including the last one, so the client must accept a trailing comma. Values
        // are not escaped.
        StringBuffer json = new StringBuffer("{data : [");
        // This loop requires the session list to be non-null, whereas saveZoneSplitedIp treats a
        // null list as empty.
        for (DivertTacticsForm divertForm : sessionZoneDivertIp) {
            json.append('{').append("ip : \"").append(divertForm.getDivertIp()).append('"').append(',')
                    .append("mask : \"").append(divertForm.getMask()).append('"').append("},");
        }
        json.append("]}");
        responseResult(json.toString());
    }

    public void saveZoneSplitedIp() {
        // A null divertList writes "stay" and leaves the session untouched. The save and delete
        // handlers reply this way for the same case.
        if (divertList == null) {
            responseResult("stay");
            return;
        }
        List<DivertTacticsForm> sessionList = null;
        sessionList = getSessionZoneDivertIp();
        if (sessionList == null) {
            sessionList = new ArrayList<DivertTacticsForm>();
        }
        String[] divert = null;
        for (int i = 0; i < divertList.length; i++) {
            // Each entry is expected as "ip,mask". An entry without a comma throws
            // ArrayIndexOutOfBoundsException, and a mask that is not a number throws
            // NumberFormatException. Either one aborts the loop after earlier entries were already
            // added to the session list.
            divert = divertList[i].split(",");
            DivertTacticsForm form = new DivertTacticsForm();
            form.setDivertIp(divert[0]);
            form.setMask(Integer.valueOf(divert[1]));
            // Duplicates are skipped using DivertTacticsForm equality, so the session list keeps
            // each ip/mask pair once.
            if (!sessionList.contains(form)) {
                sessionList.add(form);
            }
        }
        setSessionZoneDivertIp(sessionList);
        responseResult("success");
    }

    public void deleteZoneSplitedIp() {
        if (divertList == null) {
            responseResult("stay");
            return;
        }
        String[] divert = null;
        List<DivertTacticsForm> sessionList = null;
        sessionList = getSessionZoneDivertIp();
        // With no list in the session there is nothing to remove, and success is still reported.
        if (sessionList == null) {
            responseResult("success");
            return;
        }
        for (int i = 0; i < divertList.length; i++) {
            divert = divertList[i].split(",");
            DivertTacticsForm form = new DivertTacticsForm();
            form.setDivertIp(divert[0]);
            form.setMask(Integer.valueOf(divert[1]));
            // Removes by equality with a newly built form, so the ip text and mask must match the
            // stored entry exactly.
            sessionList.remove(form);
        }
        setSessionZoneDivertIp(sessionList);
        responseResult("success");
    }

    /**
     * 根据点分格式的掩码返回掩码位数
     *
     */
    public void getBitByMask() {
        if (null == mask) {
            return;
        }
        String[] maskSplit = mask.split("\\.");
        for (int i = 0; i < maskSplit.length; i++) {
            // Stops at the first empty part, such as "255..255.0", so that getMaskBit never parses
            // an empty string. No reply is written in that case.
            if (null == maskSplit[i] || "".equals(maskSplit[i])) {
                return;
            }
        }
        Integer maskLength = getMaskBit(mask);
        responseResult(maskLength.toString());
    }

    /**
     * 计算点分格式掩码的位数
     *
     * @param mask 点分格式掩码
     * @return 掩码位数，掩码为空时返回0
     */
    public static Integer getMaskBit(String mask) {
        Integer maskBit = 0;
        if (null == mask || "".equals(mask)) {
            return maskBit;
        }
        String[] maskSplit = mask.split("\\.");
        String bmask = "";
        for (int i = 0; i < maskSplit.length; i++) {
            // A part that is not a number throws NumberFormatException out of this method. An
            // empty part between dots also throws, which is why getBitByMask checks every part
            // first.
            int maskNum = Integer.parseInt(maskSplit[i]);
            bmask = bmask.concat(Integer.toBinaryString(maskNum));
        }
        maskBit = bmask.lastIndexOf('1') + 1;

        return maskBit;
    }

    public void getZoneDivertIpList() {
        List<ZoneListIpForm> list = getSessionZoneIp();
        fillZoneListIpFormList(list);
        List<ZoneIpForm> zifList01 = ZoneUtil.getZoneIpFormList(list);
        StringBuffer json = new StringBuffer("{data : [");
        for (ZoneIpForm zoneIpForm : zifList01) {
            json.append('{').append("ip : \"").append(zoneIpForm.getZoneIp()).append('"').append(',')
                    .append("mask : \"").append(zoneIpForm.getMask()).append('"').append("},");
        }
        json.append("]}");
        responseResult(json.toString());
    }

    private void fillZoneListIpFormList(List<ZoneListIpForm> list) {
        if (list != null) {
            Iterator<ZoneListIpForm> it = list.iterator();
            while (it.hasNext()) {
                ZoneListIpForm form = it.next();
                fillZoneListIpForm(form);
            }
        }
    }

    private void fillZoneListIpForm(ZoneListIpForm form) {
        if (form != null) {
            // Only mask type 0, an IP with a mask, gets a start and end address derived from the
            // mask. Range entries keep their own start and end values.
            if (form.getMaskType() == 0) {
                int mask01 = form.getIntMask();
                String startIp = ZoneReferUtil.getMaskStartIp(form.getZoneIp(), mask01);
                String endIp = ZoneReferUtil.getMaskEndIp(form.getZoneIp(), mask01);
                form.setStartIp(startIp);
                form.setEndIp(endIp);
            }
            // Every entry is reset to not deployed with delete flag 0 before it is sent back to
            // the page.
            form.setDeployState(false);
            form.setDeleteFlag(0);
        }
    }

    /** ---------------js end------------------- **/

    /**
     * 初始化时，创建会话中的IP列表
     *
     */
    private void initSessionZoneIp() {
        // A null form clears the session IP list instead of keeping the previous one.
        setSessionZoneIp(zoneInfoForm == null ? null : zoneInfoForm.getZoneListIpFormList());
    }

    /**
     * 初始化时，创建会话中的端口映射列表
     *
     */
    private void initSessionZonePortMap() {
        setSessionZonePortMap(zoneInfoForm == null ? null : zoneInfoForm.getZonePortMapFormList());
    }

    /**
     * 初始化时，创建会话中的引流信息
     *
     */
    private void initSessionZoneSplitedIp() {
        // 清空session中的引流信息
        setSessionZoneDivertIp(null);
    }

    /**
     * 关联设备或者设备组类型
     *
     */
    private void initDevOrGroupTypeList() {

        devOrGroupTypeList = new ArrayList<LangPair>();
        LangPair lp0 = new LangPair("0", getText("com.hs.vsm.secservice.ddos.policy.relateNeType.default"));
        LangPair lp1 = new LangPair("1", getText("com.hs.vsm.secservice.ddos.policy.relateNeType.Ne"));
        LangPair lp2 = new LangPair("2", getText("com.hs.vsm.secservice.ddos.policy.relateNeType.defendGroup"));
        devOrGroupTypeList.add(lp0);
        devOrGroupTypeList.add(lp1);
        devOrGroupTypeList.add(lp2);
        devOrGroupType = getText("com.hs.vsm.secservice.ddos.policy.relateNeType.default");
    }

    /**
     * 将选择的设备ID加入设备集合，并校验用户对这些设备的权限
     *
     */
    private void dealRelNe(Set<Long> deviceSet) {
        if (!StringUtils.isEmpty(deviceIdList)) {
            String[] deviceArray = deviceIdList.split(",");
            for (String deviceId01 : deviceArray) {
                if (!StringUtils.isEmpty(deviceId01)) {
                    try {
                        // A device ID that does not parse is logged and skipped, and the remaining
                        // IDs are still added.
                        deviceSet.add(Long.parseLong(deviceId01));
                    } catch (Exception e) {
                        logger.error("deviceId is not in deviceSet");
                    }
                }
            }
        }
        List<Long> moIdList = new ArrayList<Long>(deviceSet);
        // The permission check covers the whole set, including any IDs the caller put in before
        // this call, not just the ones parsed here.
        BisUtil.checkUserSecurity(moIdList);
    }

    private Map<String, String> getConditions() {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (!StringUtils.isEmpty(neName)) {
            queryMap.put("nameOrIp", neName.trim());
        }

        // Requires a logged-in user in the session. Without one, currentUser is null and the next
        // lines throw NullPointerException.
        User currentUser = (User) getSession().getAttribute("currentUser");
        queryMap.put("isDdosType", Boolean.toString(true));
        queryMap.put("userId", String.valueOf(currentUser.getUserID()));
        queryMap.put("isAdmin", currentUser.getIsAdmin());
        return queryMap;
    }

    /**
     * 设备状态转换为展示文字
     * 设备状态:0和1显示为在线，-1-离线，-2-暂不支持，其他为未知
     * @param deviceState 设备状态
     * @return String 设备状态字符串
     */
    private String getDeviceStateVal(int deviceState) {
        // The states 0 and 1 both show as online. Any value not handled here shows as unknown.
        if (deviceState == 0) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
        } else if (deviceState == -1) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.offline");
        } else if (deviceState == 1) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
        } else if (deviceState == -2) {
            return getText("com.hs.vsm.secservice.ddos.policy.device.unsupported");
        } else {
            return getText("com.hs.vsm.secservice.ddos.policy.device.unknown");
        }
    }

    /**
     * 保护区类型
     * @param isAdd 是否添加
     *
     */
    private void initZoneTypeComb(boolean isAdd) {
        combTypeDisplay =
                getText(ZoneConstants.getMapZoneTypeIdI18n().get(isAdd ? ZoneConstants.ZONE_TYPE_CUSTOME : zoneInfoForm.getZoneType()));
    }

    /**
     * 行业类型
     * @param isAdd 是否添加
     *
     */
    private void initIndustryList(boolean isAdd) {
        industryList = new ArrayList<LangPair>();
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Gaming"), "Gaming"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Gambling"), "Gambling"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Finance"), "Finance"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.ISP-Hosting"), "ISP-Hosting"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.E-Commerce"), "E-Commerce"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.IT-SaaS"), "IT-SaaS"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Media"), "Media"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Government"), "Government"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Public-Sector"), "Public-Sector"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Manufacturing"), "Manufacturing"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Hotel-Travel"), "Hotel-Travel"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Education"), "Education"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Healthcare"), "Healthcare"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Medical"), "Medical"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Energy"), "Energy"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Law"), "Law"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Other"), "Other"));
        if (isAdd) {
            industryDisplay = getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Gaming");
        } else {
            // The stored industry value is appended to the message key. A null value falls back to
            // Gaming, and a value that is not in the list above produces a key that may have no
            // text.
            industryDisplay = getText("com.hs.vsm.secservice.ddos.policy.industry.mode."
                    + (null == zoneInfoForm.getIndustry() ? "Gaming" : zoneInfoForm.getIndustry()));
        }
    }

    /**
     * 初始化ip类型:常规,排除
     *
     */
    private void initIpCreateType() {
        ipTypeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO ipTypeRadio1 = new RadioGroupVO();
        ipTypeRadio1.setKey(0);
        ipTypeRadio1.setLabel(getText("atic.user.ip.ipTypeRegular"));
        ipTypeList.add(ipTypeRadio1);
        RadioGroupVO ipTypeRadio2 = new RadioGroupVO();
        ipTypeRadio2.setKey(1);
        ipTypeRadio2.setLabel(getText("atic.user.ip.ipTypeExclude"));
        ipTypeList.add(ipTypeRadio2);
        ipType = String.valueOf(0);

        maskTypeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO maskTyperadio1 = new RadioGroupVO();
        maskTyperadio1.setKey(0);
        maskTyperadio1.setLabel(getText("atic.user.ip.ipOrMask"));
        maskTypeList.add(maskTyperadio1);
        RadioGroupVO maskTypeRadio2 = new RadioGroupVO();
        maskTypeRadio2.setKey(1);
        maskTypeRadio2.setLabel(getText("atic.user.ip.ipScope"));
        maskTypeList.add(maskTypeRadio2);
        maskType = String.valueOf(0);
    }

    /**
     * 保护区配置快捷模板
     *
     */
    private void initZoneTemplate() {
        IZoneTemplateService zoneTemplateService = ZoneReferUtil.getZoneTemplateService();
        zoneTemplateFormList = zoneTemplateService.queryAllDefaultTemplate();
        // Places a "none" entry with pkid 0 at the front and selects it as the default. The list
        // returned by the service must be modifiable.
        if (zoneTemplateFormList != null) {
            ZoneTemplateForm form = new ZoneTemplateForm();
            form.setTemplateName(getText("com.hs.vsm.secservice.ddos.quickaddzone.none"));
            form.setPkid(0L);
            zoneTemplateFormList.add(0, form);
            zoneTemplateForm = zoneTemplateFormList.get(0);
        }
    }

    /**
     * 保护区抓包
     *
     */
    private void initZonePcap() {
        zoneAttackPcapEnable = false;
    }

    /**
     * 保护区引流
     *
     */
    private void initZoneDivert() {
        zoneDivertAllEnable = false;
    }

    /**
     * 抽取文件下载方法
     * 
     */
    private void downLoadTemplate() {
        logger.info("prepare to downLoad template.");

        String fileNameTmp = "";
        String target = "";
        String operation = "";
        String module = "";
        String detail = "";

        // Only one template export may run at a time, under the exportKWTemplate key. A second
        // concurrent request fails here with error 570516 before the try block is entered, so the
        // finally block does not release a lock this request never took.
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.exportKWTemplate)) {

            throw new LegoCheckedException(570516L);
        }

        try {

            // zoneInfo.xls leaves target empty, so no operation log is written for it on success
            // or on failure. Any other name ends the request with a redirect to the login page.
            if ("zoneInfo.xls".equals(downFileName)) {
                fileNameTmp = LocaleUtil.getInstance().getText("atic.user.file.template.name");
            } else if ("filterInfo.xls".equals(downFileName)) {
                fileNameTmp = LocaleUtil.getInstance().getText("com.hs.vsm.secservice.ddos.filters.template.name");
                target = "filterInfo";
                operation = "com.hs.vsm.secservice.ddos.policy.operation.params.exportFilterTemplate";
                module = "lego.dic.module.ddosApp";
                detail = "com.hs.vsm.secservice.ddos.policy.operation.params.exportFilterTemplate";
            } else if ("ipDomain.xls".equals(downFileName)) {
                fileNameTmp = LocaleUtil.getInstance().getText("atic.ipdomain.file.template.name");
                target = "ipDomain";
                operation = "com.hs.vsm.secservice.ddos.policy.operation.params.exportIpDomainTemplate";
                module = "lego.dic.module.AticBis";
                detail = "com.hs.vsm.secservice.ddos.policy.operation.params.exportIpDomainTemplate";
            } else {
                LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            }

            String templatePath = getSession().getServletContext().getRealPath("") + File.separator + "template";
            // downFileName is replaced by the full server path, so the field no longer holds the
            // short name after this call.
            downFileName = templatePath + File.separator + fileNameTmp;
            // Checks the resolved path against the template directory before the file is opened.
            // On failure the request is redirected instead of sending an error.
            if (!AticUtil.checkFilePath(templatePath, downFileName)) {
                // This is a reference comparison with the literal. It only holds because target is
                // either the "" literal it was set to or one of the literals assigned above.
                if (target != "") {
                    systemOpeLog(operation, module, false, null, detail + ".failed", target,
                            SysoplogLevel.normal.getValue(), false, null);
                }
                LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            } else {
                File file = FileUtils.getFile(new String[] { downFileName });
                // An existing .xls file whose content does not start with the signature D0CF11E0
                // is refused. A file that does not exist passes this check and is left to
                // downloadFile.
                if (file.exists()
                        && AticUtil.checkFileName(downFileName, "xls")
                        && !AticUtil.checkFileType(file,
                                "D0CF11E0")) {
                    if (target != "") {
                        systemOpeLog(operation, module, false, null, detail + ".failed", target,
                                SysoplogLevel.normal.getValue(), false, null);
                    }
                    LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
                    return;

                }
            }
            downloadFile(getResponse());
            if (target != "") {
                systemOpeLog(operation, module, false, null, detail + ".success", target,
                        SysoplogLevel.normal.getValue(), true, null);
            }
        } catch (RuntimeException e) {
            if (target != "") {
                systemOpeLog(operation, module, false, null, detail + ".failed", target,
                        SysoplogLevel.normal.getValue(), false, e);
            }
            LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
            return;
        } catch (Exception e) {
            if (target != "") {
                systemOpeLog(operation, module, false, null, detail + ".failed", target,
                        SysoplogLevel.normal.getValue(), false, e);
            }
            LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
            return;
        } finally {
            // Runs on every exit from the try block, including the early redirect returns, so the
            // export lock is always released once it has been taken.
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.exportKWTemplate);
        }

    }

    /**
     * 下载IP/域名模板
     * 
     */
    public void downLoadTemplateIpDomain() {
        downFileName = "ipDomain.xls";
        downLoadTemplate();
    }

    /**
     * 下载Filter模板
     * 
     */
    public void downLoadTemplateFilter() {
        downFileName = "filterInfo.xls";
        downLoadTemplate();
    }

    public String showImportZone() {
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        // Any Chinese locale uses zh_cn help. Every other language falls back to English.
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            setHelpLanguage("zh_cn");
        } else {
            setHelpLanguage("en");
        }
        logger.info("prepare to import zone info.");
        return "success";
    }

    /**
     * 上传保护区导入文件，保存到import目录并返回保存的文件名
     * 
     */
    public void uploadFile() {
        getResponse().setContentType("text/html");
        String importPath = getSession().getServletContext().getRealPath("") + File.separator + "import";
        if (!createFile(importPath)) {
            return;
        }
        // The saved name is "zoneInfo_<millis>.xls". Two uploads in the same millisecond would get
        // the same name.
        Long dateTime = System.currentTimeMillis();
        String fileNameTmp = "zoneInfo_" + dateTime + ".xls";
        importPath = importPath + File.separator + fileNameTmp;
        saveFile(fileName, importPath);
        responseResult(fileNameTmp);
    }

    /**
     * 生成一个ID用于判断进度条
     * 
     */
    public void generateProgressBarId() {
        getResponse().setContentType("text/html");
        // The ID is the current time in milliseconds, so it is unique only as long as requests do
        // not fall in the same millisecond.
        Long progressBarId = (new Date()).getTime();
        responseResult(String.valueOf(progressBarId));
    }

    public String showProgress() {
        return "success";
    }
}
