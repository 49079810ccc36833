/*
 * Struts action that moves one device's global IP blacklist, IP whitelist, proxy IP list and
 * domain whitelist between uploaded CSV files and the list services, and that writes per-device
 * policy XML exports. Imports check the file name and size, read rows through CSVReader, check row
 * and device capacity limits, then pass BatchOperation lists to a service and write an audit
 * entry. CSV exports copy a template's lines and then the queried records into a timestamped file
 * under the webapp export folder. Each import or export first tests and raises a flag in the
 * shared Locker singleton and clears it in a finally block, so an import and an export of the same
 * list family turn each other away while one runs. Exports register the produced file name in a
 * session list, and downloadNameFile only serves names found there, removing the name and deleting
 * the file afterwards.
 */
package com.hs.vsm.neglobal.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.atic.util.SystemToolFactory;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.BaseCommonUtil;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.user.util.LoginMgrUtil;
import com.hs.vsm.neglobal.util.UpdateDeployState;
import com.hs.vsm.secservice.ddos.policy.util.CSVReader;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.ddos.service.ZoneServiceServiceImpl;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.atic.util.CommonUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * 文件导入和导出
 */
public class ImportAndExportAction extends BaseAction {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2212426292223304616L;
    /**
     * Audit operation key used by dealExport for its success entry and for each of its failure
     * entries.
     */
    public static final String EXPORT = "atic.bis.policy.exportZone";
    //会话中存放导出文件名列表的key
    private static final String EXPORT_SESSION_KEY_NEGLOBALCONF = "ExportNeGlobalConf";

    /**
     * Transient, like the service fields below, so none of them is written when the action is
     * serialized.
     */
    private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    //ip黑名单接口
    private transient IGloBlackListService gloBlackListService;
    //ip白名单接口
    private transient IGloWhiteListService gloWhiteListService;
    /** gloDomainWhiteListService*/
    private transient IGloDomainWhiteListService gloDomainWhiteListService;
    //prixy ip列表接口
    private transient IGloCdnIpListService gloCdnIpListService;
    //设备接口
    private transient IAticDeviceService aticDeviceService;

    //设备信息
    private String deviceId;
    //批量导入-文件
    private File domainFileName;
    //批量导入-文件名称
    private String domainListFileName;
    //批量导入-文件
    private File fileName;
    //批量导入-文件名称
    private String iplistFileName;
    //批量导出-文件名称
    private String downFileName;
    //导出选择数据
    private String idStr;
    //导出选择的域名数据
    private String domainIds;
    //导出记录数
    private int zoneCount;
    //设备IP
    private String deviceIp;

    /**
     * Inclusive, 1-based record range for the device export; passed unchanged to the export thread
     * and checked by validateStartAndEndNum4Back and validateStartNumAndEndNum. Boxed so that a
     * range not sent in the request stays null.
     */
    private Integer startNum;
    /**
     * Upper end of the same range; the validators require it not to be below startNum and to be at
     * most 999 above it.
     */
    private Integer endNum;
    //导出策略维度
    private String dimension;

    /**
     * Content selection handed to the export condition form; validateExportContentStr limits it to
     * ASCII letters, digits and commas, up to 128 characters.
     */
    private String exportContentStr;
    /** 进度条id */
    private Long progressBarId;

    /**
     * Label and value pairs for the export content choices, filled by
     * initSelectExportContentByDeviceList before the selection page is shown.
     */
    private List<LangPair> selectExportContentByDeviceList;
    /**
     * Bound from the request, but validateSuperSize checks the raw parameter text, accepting only
     * the exact words true or false.
     */
    private boolean superSize;
    /**
     * 按钮跳转 批量导入-黑名单
     *
     * @return 返回结果
     */
    public String showImportBlackList() {
        // Only the first id of a comma-separated deviceId is kept, and the field itself is
        // overwritten so later code sees a single id; for example "7,9" becomes "7".
        // BisUtil.checkUserSecurity then checks the user's access to that device before the import
        // page result is returned.
        logger.info("prepare to import blacklist info.");
        // 按钮出发进来的页面,权限校验
        if(this.deviceId.contains(",")) {
            String[] deviceIdTemp = this.deviceId.split(",");
            this.deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(this.deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);
        return "newImport";
    }

    /**
     * 按钮跳转 批量导入-proxy ip列表
     *
     * @return 返回结果
     */
    public String showImportCdnIpList() {
        // Same first-id reduction and access check as the blacklist page, but returns the success
        // result that leads to the proxy list import page.
        logger.info("prepare to import cdnIpList info.");
        //按钮出发进来的页面,权限校验
        if(this.deviceId.contains(",")) {
            String[] deviceIdTemp = this.deviceId.split(",");
            this.deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(this.deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);

        return "success";
    }

    /**
     * Accepts the uploaded IP list only when the text after the last dot of its name equals csv in
     * any letter case and the file is not above either size limit. A name without a dot gives
     * index -1, so the whole name is compared. On refusal the reason text has already been sent to
     * the client, so callers only write their audit entry and return.
     */
    private boolean checkFileNameAndSize() {
        String ipDomainFileNameTemp = iplistFileName.trim();
        int iLast = ipDomainFileNameTemp.lastIndexOf(".");
        String logoType = ipDomainFileNameTemp.substring(iLast + 1, ipDomainFileNameTemp.length());
        if (!"csv".equalsIgnoreCase(logoType)) {
            responseResult(this.getText("com.hs.vsm.secservice.neglobal.import.fileType.tip.csv"));
            return false;
        }
        //是否允许导入大文件过滤
        long min = SystemToolFactory.getMinsize();
        File csvFile = this.fileName;
        // Rejects anything above 1 MiB (1048576 bytes) or above SystemToolFactory.getMinsize(), so
        // the smaller of the two is the real limit: with a minimum of 512000, a 600000-byte file
        // is refused. A file that does not exist skips the size test and passes.
        if (csvFile.exists() && (csvFile.length()>1*1024*1024 || csvFile.length()> min)) {
            responseResult(this.getText("atic.ip.domain.title.import.fileTooBig"));
            return false;
        }

        return true;
    }

    /**
     * Same extension and size rules as checkFileNameAndSize, applied to the domain list upload
     * fields instead of the IP list ones.
     */
    private boolean checkDomainFileNameAndSize() {
        String ipDomainFileNameTemp = domainListFileName.trim();
        int iLast = ipDomainFileNameTemp.lastIndexOf(".");
        String logoType = ipDomainFileNameTemp.substring(iLast + 1, ipDomainFileNameTemp.length());
        if (!"csv".equalsIgnoreCase(logoType)) {
            responseResult(this.getText("com.hs.vsm.secservice.neglobal.import.fileType.tip.csv"));
            return false;
        }
        //是否允许导入大文件过滤
        long min = SystemToolFactory.getMinsize();
        File csvFile = this.domainFileName;
        if (csvFile.exists() && (csvFile.length()>1*1024*1024 || csvFile.length()> min)) {
            responseResult(this.getText("atic.ip.domain.title.import.fileTooBig"));
            return false;
        }

        return true;
    }
    /**
     * 批量导入-proxy ip列表
     */
    public void importCdnIpList() {
        // Declared outside both try blocks so the catch handlers can name the device in the audit
        // entry once it has been looked up; until then they fall back to the module key.
        String deviceName = null;
        try {
            // The access check runs on the raw deviceId; a value that is not one number makes
            // Long.valueOf throw NumberFormatException, which the RuntimeException handler turns
            // into unchecked error 102.
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(Long.valueOf(deviceId));
            BisUtil.checkUserSecurity(moIdList);
            /*
             * 批量导入时, 判断是否有其他批量操作
             */
            if (Locker.getInstance().isImportProxyIpFlag()) {
                responseResult("731046");
                systemOpeLog(
                        "com.hs.vsm.secservice.neglobal.proxyIpList.title.import", "lego.dic.module.neGlobalApp",
                        true, null, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.import.oplog.failed",
                                "com.hs.vsm.secservice.neglobal.proxyIpList", SysoplogLevel.normal.getValue(), false, null);
                // 管理操作审计日志管理
                return;
            }
            // From here on every exit of the inner try, the early validation returns included,
            // runs the finally block that updates the proxy list deploy state and clears the flag.
            Locker.getInstance().setImportProxyIpFlag(true);
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();

            try{
                if(!checkFileNameAndSize()){
                    systemOpeLog("com.hs.vsm.secservice.neglobal.proxyIpList.title.import", "lego.dic.module.neGlobalApp",
                            true, null, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.import.oplog.failed",
                                    "com.hs.vsm.secservice.neglobal.proxyIpList",SysoplogLevel.normal.getValue(),false,null);
                    return;
                }
                CSVReader reader = new CSVReader(this.fileName.getPath());
                // Lines come back as whole strings; the first line is treated as a header and
                // never stored.
                List<String> cdnIplist = reader.getList();
                //判断导入文件是否过大
                if (cdnIplist.size()-1 > 256) {
                    responseResult("importToMuch");
                    systemOpeLog("com.hs.vsm.secservice.neglobal.proxyIpList.title.import", "lego.dic.module.neGlobalApp",
                            true, null, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.import.oplog.failed",
                                    "com.hs.vsm.secservice.neglobal.proxyIpList",SysoplogLevel.normal.getValue(),false,null);
                    // 管理操作审计日志管理
                    return;
                }
                // i only records whether the header has been passed; it goes from 0 to 1 once and
                // stays there.
                int i = 0;
                for (String line : cdnIplist) {
                    // 跳过第一行头文字
                    if (i == 0) {
                        i++;
                        continue;
                    }
                    // Lines that AticUtil.isNull judges empty are dropped and the rest are
                    // trimmed, so only real rows count toward the device limit below.
                    if (!AticUtil.isNull(line)) {
                        BatchOperation bo = new BatchOperation();
                        bo.setOptDetail(line.trim());
                        batchOpList.add(bo);
                    }
                }
                reader.csvClose();

                if(this.deviceId.contains(",")) {
                    String[] deviceIdTemp = this.deviceId.split(",");
                    this.deviceId = deviceIdTemp[0];
                }

                //判断是否超过设备允许规格
                if (gloCdnIpListService.queryCountCdnIpByDeviceId(Long.valueOf(deviceId))+ batchOpList.size() > 256) {
                    responseResult("exceedMaxValue");
                    systemOpeLog("com.hs.vsm.secservice.neglobal.proxyIpList.title.import", "lego.dic.module.neGlobalApp",
                            true, null, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.import.oplog.failed",
                                    "com.hs.vsm.secservice.neglobal.proxyIpList",SysoplogLevel.normal.getValue(),false,null);
                    // 管理操作审计日志管理
                    return;
                }

                // Saves every row in one batch; the result goes to batchOperationResult, which
                // both the audit entry and bathResult read.
                batchOperationResult = gloCdnIpListService.importSaveCdnIpList(batchOpList, this.deviceId);
                // The flag is released right after the save, before the audit logging; the finally
                // block sets it false again with no further effect.
                Locker.getInstance().setImportProxyIpFlag(false);

                String moduleName = "com.hs.vsm.secservice.neglobal.proxyIpList.title.import";
                AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
                deviceName = aticDevice.getName();
                String detail = "com.hs.vsm.secservice.neglobal.proxyIpList.ip.import.oplog.success";
                // The detail switches to the failed text only when the result list has entries and
                // its first one carries a non-zero error code; the size test keeps index 0 from
                // being read on an empty list.
                if ( 0 != batchOperationResult.getResult().size() && 0L != batchOperationResult.getResult().get(0).getErrorCode()) {
                    detail = "com.hs.vsm.secservice.neglobal.proxyIpList.ip.import.oplog.failed";
                }
                // Success and failure counts fill the placeholders of the detail text, while
                // optImportStaticBWlist decides the entry's success flag.
                String[] detailPara = {String.valueOf(batchOperationResult.getSucceedCount()),String.valueOf(batchOperationResult.getFailCount())};
                optImportStaticBWlist(batchOperationResult, moduleName,
                        deviceName, detail,detailPara);
                bathResult(batchOperationResult);
            } catch (IOException e) {
                // I/O failure while reading the file: the flag is cleared, the exception message
                // becomes the response and a failed import is logged; the finally block still runs
                // before the return takes effect.
                Locker.getInstance().setImportProxyIpFlag(false);
                logger.error("import proxyIpList is error");
                responseResult(e.getMessage());
                this.systemOpeLog("com.hs.vsm.secservice.neglobal.proxyIpList.title.import","lego.dic.module.neGlobalApp",true,null,
                        "com.hs.vsm.secservice.neglobal.proxyIpList.ip.import.oplog.failed","com.hs.vsm.secservice.neglobal.proxyIpList",
                        SysoplogLevel.normal.getValue(), false, null);
                return;
            } finally{
                //更新proxy ip列表的部署状态
                UpdateDeployState.setDeployCdnIplistState(deviceId);
                Locker.getInstance().setImportProxyIpFlag(false);
            }
        } catch (LegoCheckedException e1) {
            // LegoCheckedException must be unchecked, since the method throws it below without a
            // throws clause; it is caught ahead of RuntimeException so its error code and
            // parameters can be turned into audit text.
            logger.error("LegoCheckedException importCdnIpList " + e1.getMessage());
            // The error code picks the resource key, e.g. code 5 gives lego.err.5, and any
            // parameters are filled in through MessageFormat. The cast to String[] needs the
            // parameters to have been built as a String array.
            String errorInfo = getText("lego.err." + e1.getErrorCode());
            String[] detailPara = new String[0];
            Object[] para = e1.getParameters();
            if(null != para && para.length > 0) {
                detailPara = (String[])para;
                errorInfo = MessageFormat.format(errorInfo, para);
            }
            if (null == deviceName) {
                deviceName = "com.hs.vsm.secservice.neglobal.proxyIpList";
            }
            this.systemOpeLog("com.hs.vsm.secservice.neglobal.proxyIpList.title.import", "lego.dic.module.neGlobalApp",
                    false, detailPara, "lego.err.102", deviceName,
                    SysoplogLevel.normal.getValue(), false, e1);
            // Whatever code the original exception carried, the caller always sees error 102.
            throw new LegoCheckedException(102L);
        } catch (RuntimeException e) {
            // Other runtime failures, such as a non-numeric deviceId, are logged with no detail
            // parameters and rethrown as unchecked error 102.
            logger.error("LegoCheckedException importCdnIpList " + e.getMessage());
            if (null == deviceName) {
                deviceName = "com.hs.vsm.secservice.neglobal.proxyIpList";
            }
            this.systemOpeLog("com.hs.vsm.secservice.neglobal.proxyIpList.title.import", "lego.dic.module.neGlobalApp",
                    false, null, "lego.err.102", deviceName,
                    SysoplogLevel.normal.getValue(), false, e);
            throw new LegoUncheckedException(102L);
        } catch (Exception e1) {
            // Remaining exceptions end the same way, with an empty parameter array in the audit
            // entry.
            logger.error("LegoCheckedException importCdnIpList " + e1.getMessage());
            if (null == deviceName) {
                deviceName = "com.hs.vsm.secservice.neglobal.proxyIpList";
            }
            this.systemOpeLog("com.hs.vsm.secservice.neglobal.proxyIpList.title.import",
                    "lego.dic.module.neGlobalApp", false, new String[0], "lego.err.102", deviceName,
                    SysoplogLevel.normal.getValue(), false, e1);
            throw new LegoUncheckedException(102L);

        }
    }
    /**
     * 批量导入-黑名单
     */
    public void importBlackList() {
        // Unlike importCdnIpList, the device name is looked up before the access check and outside
        // any try block, so a bad id or missing device propagates straight to the caller. The
        // detail key starts as the failure text and is replaced by the success text only after the
        // save.
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(Long.valueOf(this.deviceId.trim()));
        String operation = "com.hs.vsm.secservice.neglobal.blacklist.title.import";
        String module = "lego.dic.module.neGlobalApp";
        String target = this.aticDeviceService.getDeviceByMoid(Long.parseLong(this.deviceId)).getName();
        String detail = "com.hs.vsm.secservice.neglobal.blacklist.ip.export.oplog.failed";
        BisUtil.checkUserSecurity(moIdList);
        /*
         * 批量导入时, 判断是否有其他批量操作
         */
        if (Locker.getInstance().isImportBlackAndWhiteFlag()) {
            responseResult("731046");
            systemOpeLog(operation, module,
                    false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        Locker.getInstance().setImportBlackAndWhiteFlag(true);

        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();

        try{
            // Validation and count failures return inside the try, so the finally block still
            // updates the blacklist deploy state and clears the flag.
            if(!checkFileNameAndSize()){
                systemOpeLog(operation, module,
                        false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(), false, null);
                return;
            }
            CSVReader reader = new CSVReader(this.fileName.getPath());
            List<String> ipBlacklistIps = reader.getList();
            //判断导入文件是否过大
            if (ipBlacklistIps.size()-1 > 1000) {
                responseResult("importToMuch");
                systemOpeLog(operation, module,
                        false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(),false,null);
                return;
            }
            int i = 0;
            for (String line : ipBlacklistIps) {
                // 跳过第一行头文字
                if (0 == i) {
                    i++;
                    continue;
                }
                // Rows are stored as read, untrimmed; only null and exactly empty lines are
                // skipped.
                BatchOperation bo = new BatchOperation();
                if(line!= null && !"".equals(line)){
                    bo.setOptDetail(line);
                    batchOpList.add(bo);
                }
            }
            reader.csvClose();

            if(this.deviceId.contains(",")) {
                String[] deviceIdTemp = this.deviceId.split(",");
                this.deviceId = deviceIdTemp[0];
            }

            //判断是否超过设备允许规格
            if (getAllBlackAndWhiteNum() + batchOpList.size() > 40960) {
                responseResult("exceedMaxValue");
                systemOpeLog(operation, module,
                        false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(), false, null);
                // 管理操作审计日志管理
                return;
            }

            // Flag cleared right after the save so the audit logging below runs without holding
            // it.
            batchOperationResult = gloBlackListService.importSaveNewBlackList(batchOpList, this.deviceId);
            Locker.getInstance().setImportBlackAndWhiteFlag(false);

            String moduleName = "com.hs.vsm.secservice.neglobal.blacklist.title.import";
            AticDevice aticDevice = this.aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
            String deviceName = aticDevice.getName();
            detail = "com.hs.vsm.secservice.neglobal.blacklist.ip.import.oplog.success";

            String[] detailPara = {String.valueOf(batchOperationResult.getSucceedCount()),String.valueOf(batchOperationResult.getFailCount())};
            optImportStaticBWlist(batchOperationResult, moduleName,
                    deviceName, detail,detailPara);
            bathResult(batchOperationResult);
        } catch (IOException e) {
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
            logger.error("import blacklist is error");
            responseResult(e.getMessage());
            this.systemOpeLog(operation,module,false,new String[]{target},detail,target,
                    SysoplogLevel.normal.getValue(),false,new LegoUncheckedException(e));
            return ;
        }finally{
            //更新黑名单的部署状态
            UpdateDeployState.setDeployBlistState(deviceId);
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
        }
    }

    /**
     *
     * 功能描述:获取白域名列表个数
     *
     *
     */
    private int getDomainWhiteNum() {
        // Current size of the device's domain whitelist, the base of the capacity test in
        // importDomainWhiteList.
        int blistNums = gloDomainWhiteListService.queryAllWhiteCount(Long.valueOf(deviceId));
        return blistNums;
    }
    /**
     * 计算黑白名单数目总和
     *
     *
     */
    private int getAllBlackAndWhiteNum() {
        // Stored blacklist and whitelist entries of the device, counted by their two services and
        // added, since both imports share one capacity.
        int blistNums = gloBlackListService.queryAllBlackCount(Long.valueOf(deviceId));
        int wlistNums =  gloWhiteListService.queryAllWhiteCount(Long.valueOf(deviceId));
        return blistNums+wlistNums;
    }

    /**
     * 操作审计日志记录
     * @param batchOperationResult BatchOperationResult
     * @param moduleName String
     * @param deviceName String
     * @param detail String
     * @param detailPara String[]
     */
    private void optImportStaticBWlist(BatchOperationResult batchOperationResult, String moduleName,
                                       String deviceName, String detail, String[] detailPara) {
        // The entry counts as a success only when the batch reports zero failures; one failed row
        // marks the whole import as failed, while detailPara still carries both counts.
        boolean isSuccess = false;
        if (0 == batchOperationResult.getFailCount()) {
            isSuccess = true;
        }
        this.systemOpeLog(moduleName, "lego.dic.module.neGlobalApp",
                false, detailPara,detail, deviceName, SysoplogLevel.normal.getValue(),
                isSuccess, null);
    }

    /**
     *  prixy ip列表导出
     * @Title: exportCdnIpList
     *
     */
    public void exportCdnIpList() {

        // 操作审计日志
        String operation = "com.hs.vsm.secservice.neglobal.proxyIpList.title.export";
        // The device name is fetched from deviceId before the comma reduction below, so this
        // lookup needs deviceId to be a single number.
        String module = "lego.dic.module.neGlobalApp";
        String target = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId)).getName();
        String detail = "com.hs.vsm.secservice.neglobal.proxyIpList.ip.export.oplog.failed";

        // Shares the proxy list flag with importCdnIpList but answers with its own busy code, so
        // an export does not start while an import holds the flag.
        if (Locker.getInstance().isImportProxyIpFlag()) {
            responseResult("571990");
            this.systemOpeLog(operation, module, false, new String[]{target}, detail, target,
                    SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        Locker.getInstance().setImportProxyIpFlag(true);
        try {
            if(this.deviceId.contains(",")) {
                String[] deviceIdTemp = this.deviceId.split(",");
                this.deviceId = deviceIdTemp[0];
            }
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.valueOf(this.deviceId.trim()));
            BisUtil.checkUserSecurity(deviceList);
            // Template and export paths come from the same source word; the template supplies the
            // header lines and the export name carries a millisecond timestamp.
            String templateFilePath = initExportFile("proxyIpList");
            String exportFilePath = getExportFilePath("proxyIpList");


            List<GloCdnIpListForm> newList = getCdnIpList();
            writeCdnIpListToExportFile(newList, exportFilePath, templateFilePath);

            // Splitting on the installer's OS separator leaves the bare file name as the last
            // element: /srv/app/export/proxyIpList_1700000000000.csv gives
            // proxyIpList_1700000000000.csv. An OS value of 1 selects forward slashes, any other
            // value backslashes.
            String[] args = null;
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            if (1 == version) {
                args = exportFilePath.split("/");
            } else {
                args = exportFilePath.split("\\\\");
            }
            // The bare name is registered in the session before it is sent to the client;
            // downloadNameFile later serves only names found in that list.
            addListElementInSession(EXPORT_SESSION_KEY_NEGLOBALCONF, args[args.length - 1]);
            this.responseResult(args[args.length - 1]);
        } catch (IOException e) {
            Locker.getInstance().setImportProxyIpFlag(false);
            logger.error("export proxyIpList IOException error ");
            this.systemOpeLog(operation, module, false, new String[]{target}, detail, target,
                    SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(e));
            throw new LegoCheckedException(570697L, e);
        } finally {
            Locker.getInstance().setImportProxyIpFlag(false);
        }
    }

    /**
     * IP黑名单列表导出到本地
     * @Title: exportIpBlackList
     *
     */
    public void exportIpBlackList() {

        // 操作审计日志
        String operation = "com.hs.vsm.secservice.neglobal.blacklist.title.export";
        String module = "lego.dic.module.neGlobalApp";
        String target = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId)).getName();
        String detail = "com.hs.vsm.secservice.neglobal.blacklist.ip.export.oplog.failed";

        // Busy test on the black and white list flag, answered with the same code the imports use.
        if (Locker.getInstance().isImportBlackAndWhiteFlag()) {
            responseResult("731046");
            this.systemOpeLog(operation, module, false, new String[]{target}, detail, target,
                    SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        Locker.getInstance().setImportBlackAndWhiteFlag(true);
        try {
            String templateFilePath = "";
            String exportFilePath = "";
            if(this.deviceId.contains(",")) {
                String[] deviceIdTemp = this.deviceId.split(",");
                this.deviceId = deviceIdTemp[0];
            }
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.valueOf(this.deviceId.trim()));
            BisUtil.checkUserSecurity(deviceList);
            // Devices that pass CommonUtil's version check get the newIpblacklist template and
            // records that carry a mask type; other devices get the older template with one plain
            // address per record.
            if (CommonUtil.isV5R1C20OrAfterVersion(Long.valueOf(this.deviceId.trim()))) {//兼容5.1c20
                templateFilePath = initExportFile("newIpblacklist");
                exportFilePath = getExportFilePath("newIpblacklist");
                List<GloBlackListIpForm> newList = getNewExportBlackList();
                writeNewIpBlacklistToExportFile(newList, exportFilePath, templateFilePath);
            } else {
                templateFilePath = initExportFile("ipblacklist");
                exportFilePath = getExportFilePath("ipblacklist");
                List<GloBlackListForm> gloList = getExportBlackList();
                writeIpBlacklistToExportFile(gloList, exportFilePath, templateFilePath);
            }
            String[] args = null;
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            if (1 == version) {
                args = exportFilePath.split("/");
            } else {
                args = exportFilePath.split("\\\\");
            }
            addListElementInSession(EXPORT_SESSION_KEY_NEGLOBALCONF, args[args.length - 1]);
            this.responseResult(args[args.length - 1]);
        } catch (IOException e) {
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
            logger.error("export IpBlacklist IOException error ");
            this.systemOpeLog(operation, module, false, new String[]{target}, detail, target,
                    SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(e));
            throw new LegoCheckedException(570697L, e);
        } finally {
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
        }
    }

    /**
     * @Title: getExportBlackList
     * @return List<GloBlackListForm>
     */
    private List<GloBlackListForm> getExportBlackList() {
        // Chooses which blacklist rows to export. A null idStr exports all rows as one page from 0
        // to Integer.MAX_VALUE; a non-empty idStr loses its last character, a trailing separator,
        // so "3,8," is sent to getByIds as "3,8". An empty idStr leaves the list null and the
        // writer then emits only the template lines. The field is shortened in place, so a second
        // call in the same request would cut one more character.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        String deviceName = aticDevice.getName();
        List<GloBlackListForm> blacklistForms = null;
        if (null != idStr) {
            if (!"".equals(idStr)) {
                idStr = idStr.substring(0, idStr.length() - 1);
                blacklistForms = gloBlackListService.getByIds(idStr);
            }
            // The selection log entry is written both when ids were given and when idStr was
            // empty.
            this.getOperateLog().info("com.hs.vsm.secservice.neglobal.blacklist.export.select",
                    "lego.dic.module.neGlobalApp", deviceName, false, "com.hs.vsm.secservice.neglobal.blacklist.export.select.success", null);
            logger.info("export IpBlacklist to memory, the export-IpBlacklist : " + this.getcleanedMessage(idStr));
        } else {
            blacklistForms = gloBlackListService.queryByPage(
                    createBlackQueryAllMap(), 0, Integer.MAX_VALUE).getData();
            this.getOperateLog().info("com.hs.vsm.secservice.neglobal.blacklist.export.all",
                    "lego.dic.module.neGlobalApp", deviceName, false, "com.hs.vsm.secservice.neglobal.blacklist.export.all.success", null);
            logger.info("export IpBlacklist to memory, the export-IpBlacklist : all");
        }
        return blacklistForms;
    }

    /**
     * 获取要导出的prixy ip列表
     * @Title: getCdnIpList
     *
     */
    private List<GloCdnIpListForm> getCdnIpList() {
        // Same selection rules as getExportBlackList, applied to the proxy list service; selected
        // rows come from getByIdList.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        String deviceName = aticDevice.getName();
        List<GloCdnIpListForm> gCdnIpListForms = null;
        if (null != idStr) {
            if (!"".equals(idStr)) {
                idStr = idStr.substring(0, idStr.length() - 1);
                gCdnIpListForms = gloCdnIpListService.getByIdList(idStr);
            }
            this.getOperateLog().info("com.hs.vsm.secservice.neglobal.proxyIpList.title.export",
                    "lego.dic.module.neGlobalApp", deviceName, false, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.export.oplog.success", null);
            // getcleanedMessage replaces line breaks in the id text so the request value stays on
            // one log line.
            logger.info("export IpProxylist to memory, the export-IpProxylist : " + this.getcleanedMessage(idStr));
        } else {
            gCdnIpListForms = gloCdnIpListService.queryByPage(
                    createCdnIpQueryAllMap(), 0, Integer.MAX_VALUE).getData();
            this.getOperateLog().info("com.hs.vsm.secservice.neglobal.proxyIpList.title.export",
                    "lego.dic.module.neGlobalApp", deviceName, false, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.export.all.oplog.success", null);
            logger.info("export IpProxylist to memory, the export-IpProxylist : all");
        }
        return gCdnIpListForms;
    }
    /**
     * 获取全局黑名单列表
     *
     * @return 全局黑名单列表
     */
    private List<GloBlackListIpForm> getNewExportBlackList() {
        // Same selection rules, but through getByIdList and queryByPageNew, which return the
        // mask-aware form that the newer template needs.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        String deviceName = aticDevice.getName();
        List<GloBlackListIpForm> blacklistForms = null;
        if (null != idStr) {
            if (!"".equals(idStr)) {
                idStr = idStr.substring(0, idStr.length() - 1);
                blacklistForms = gloBlackListService.getByIdList(idStr);
            }
            this.getOperateLog().info("com.hs.vsm.secservice.neglobal.blacklist.export.select",
                    "lego.dic.module.neGlobalApp", deviceName, false, "com.hs.vsm.secservice.neglobal.blacklist.export.select.success", null);
            logger.info("export IpBlacklist to memory, the export-IpBlacklist : " + this.getcleanedMessage(idStr));
        } else {
            blacklistForms = gloBlackListService.queryByPageNew(
                    createBlackQueryAllMap(), 0, Integer.MAX_VALUE).getData();
            this.getOperateLog().info("com.hs.vsm.secservice.neglobal.blacklist.export.all",
                    "lego.dic.module.neGlobalApp", deviceName, false, "com.hs.vsm.secservice.neglobal.blacklist.export.all.success", null);
            logger.info("export IpBlacklist to memory, the export-IpBlacklist : all");
        }
        return blacklistForms;
    }
    /** 获取prixy ip列表所有记录参数Map
     *
     * @return 所有记录参数Map
     */
    private Map<String, String> createCdnIpQueryAllMap() {
        // Parameters for an unfiltered, unsorted read of the device's proxy list: the filter and
        // sort keys are present with null values. The current user's id and admin flag are added
        // only when the session holds a currentUser.
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("deviceId", deviceId);
        queryMap.put("ipAddress", null);
        queryMap.put("sortName", null);
        queryMap.put("sortType", null);

        User currentUser = (User)getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }

        return queryMap;
    }

    /**
     * 获取IP黑名单所有记录参数Map
     *
     * @return 所有记录参数Map
     */
    private Map<String, String> createBlackQueryAllMap() {
        // Same shape as the proxy list map, with blacklistIp as the empty filter key.
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("deviceId", deviceId);
        queryMap.put("blacklistIp", null);
        queryMap.put("sortName", null);
        queryMap.put("sortType", null);
        User currentUser = (User)getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }

        return queryMap;
    }
    /**
     *为了close inputStream
     */
    private void closeInStream(CSVReader inStream){
        // A failure while closing the template reader is logged and swallowed, so it cannot
        // replace an exception already leaving the writer's try block.
        if(null != inStream){
            try{
                inStream.csvClose();
            }catch(IOException e){
                logger.error("close inputStream error");
            }finally{
                inStream = null;
            }
        }
    }
    private void closeOutStream(BufferedWriter outStream){
        // Closing the BufferedWriter flushes any text still buffered into the export file; a
        // failure here is logged and swallowed for the same reason as above.
        if(null != outStream){
            try{
                outStream.close();
            }catch(IOException e){
                logger.error("close outStream error");
            }finally{
                outStream = null;
            }
        }
    }
    /**
     * 写文件IP黑名单到导出文件
     * @param gloList 全局黑名单列表
     *
     *
     */
    private void writeIpBlacklistToExportFile(List<GloBlackListForm> gloList, String exportFilePath,
        String templateFilePath) throws IOException {
        // Copies every template line first, so the export starts with the header that the imports
        // skip, then writes the records. Line ends come from the line.separator system property,
        // with a fixed fallback when it is unset.
        CSVReader reader = new CSVReader(templateFilePath, "UTF-8");
        BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath, "UTF-8"));
        try {
            List<String> ipBlacklists = reader.getList();
            for (String line : ipBlacklists) {
                fw.write(line + System.getProperty("line.separator", "/n"));
            }
            if (null != gloList && !gloList.isEmpty()) {
                GloBlackListForm ipBlacklistForm;
                for (int i = 0, j = gloList.size(); i < j; i++) {
                    ipBlacklistForm = gloList.get(i);
                    fw.write(ipBlacklistForm.getBlacklistIp() + "," + System.getProperty("line.separator", "/n"));
                }
            }
        } finally {
            this.closeOutStream(fw);
            this.closeInStream(reader);
        }

    }
    /**
     * 写文件prixy ip列表到导出文件
     * @param gloList prixy ip列表
     *
     *
     */
    private void writeCdnIpListToExportFile(List<GloCdnIpListForm> gloList,
                                            String exportFilePath, String templateFilePath) throws IOException {
        // Proxy list records are written by mask type, each line starting with a space; a type
        // other than 0 or 1 writes nothing for that record.
        CSVReader reader = new CSVReader(templateFilePath, "UTF-8");
        BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath, "UTF-8"));
        try {
            List<String> cdnIplist = reader.getList();
            for (String line : cdnIplist) {
                fw.write(line + System.getProperty("line.separator", "/n"));
            }
            if (null != gloList && !gloList.isEmpty()) {
                GloCdnIpListForm gCdnIpListForm;
                for (int i = 0, j = gloList.size(); i < j; i++) {
                    gCdnIpListForm = gloList.get(i);
                    if (gCdnIpListForm.getMaskType() == 0) {
                        fw.write(" " + gCdnIpListForm.getIpAddress() + "/" + gCdnIpListForm.getMask()
                                + System.getProperty("line.separator", "/n"));
                    } else if (gCdnIpListForm.getMaskType() == 1) {
                        fw.write(" " + gCdnIpListForm.getStartIp() + "-" + gCdnIpListForm.getEndIp()
                                + System.getProperty("line.separator", "/n"));
                    }

                }
                logger.info("write ipBlacklist to export-file");
            }
        } finally {
            this.closeOutStream(fw);
            this.closeInStream(reader);
        }

    }
    /**
     * 新的写文件IP黑名单到导出文件
     * @param gloList 全局黑名单列表
     *
     *
     */
    private void writeNewIpBlacklistToExportFile(List<GloBlackListIpForm> gloList, String exportFilePath,
                                                 String templateFilePath) throws IOException {
        CSVReader reader = new CSVReader(templateFilePath, "UTF-8");
        BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath, "UTF-8"));
        try {
            List<String> ipBlacklists = reader.getList();
            for (String line : ipBlacklists) {
                fw.write(line + System.getProperty("line.separator", "/n"));
            }
            if (null != gloList && !gloList.isEmpty()) {
                GloBlackListIpForm ipBlacklistForm;
                for (int i = 0, j = gloList.size(); i < j; i++) {
                    ipBlacklistForm = gloList.get(i);
                    if (0 == ipBlacklistForm.getMaskType()) {
                        fw.write(ipBlacklistForm.getBlacklistIp() + "/" + ipBlacklistForm.getIntMask() + System.getProperty("line.separator", "/n"));
                    } else if (1 == ipBlacklistForm.getMaskType()) {
                        fw.write(ipBlacklistForm.getStartIp() + "-" + ipBlacklistForm.getEndIp()
                            + System.getProperty("line.separator", "/n"));
                    }
                }
                logger.info("write ipBlacklist to export-file");
            }
        } finally {
            this.closeOutStream(fw);
            this.closeInStream(reader);
        }

    }

    /**
     * 初始化导出文件模板文件
     *
     * @return 初始化的文件路径
     *
     */
    private String initExportFile(String source) {
        // Maps a source word, compared without regard to case, to a template in the template
        // folder under the webapp root; the file name itself comes from a resource key. An unknown
        // word yields an empty path.
        String templateFilePath = "";
        // IP黑名单模板文件
        if (source.equalsIgnoreCase("ipblacklist")) {
            templateFilePath = this.getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + getText("com.hs.vsm.secservice.neglobal.blacklist.file.template.name");
        } else if (source.equalsIgnoreCase("ipwhitelist")) {
            // IP白名单模板文件
            templateFilePath = this.getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + getText("com.hs.vsm.secservice.neglobal.whitelist.file.template.name");
        } else if (source.equalsIgnoreCase("newIpblacklist")) {
            // IP黑名单模板文件
            templateFilePath = this.getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + getText("com.hs.vsm.secservice.neglobal.blacklist.file.template.name.new");
        } else if (source.equalsIgnoreCase("newIpwhitelist")) {
            // IP白名单模板文件
            templateFilePath = this.getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + getText("com.hs.vsm.secservice.neglobal.whitelist.file.template.name.new");
        } else if (source.equalsIgnoreCase("proxyIpList")) {
            // prixy ip列表模板文件
            templateFilePath = this.getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + getText("com.hs.vsm.secservice.neglobal.cdniplist.file.template.name");
        } else if (source.equalsIgnoreCase("domainWhiteList")) {
            templateFilePath = this.getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + getText("com.hs.vsm.secservice.neglobal.domainwhitelist.file.template.name");
        }
        return templateFilePath;
    }
    /**
     * 生成导出文件
     *
     * @return exportFilePath 导出文件路径
     *
     */
    private String getExportFilePath(String source) {

        // Makes sure the export folder exists under the webapp root and throws error 0 when it
        // cannot be created.
        String exportFolderPath = this.getSession().getServletContext().getRealPath("")
                + File.separator + "export";
        boolean isCreateExportFolderSuccess = ZoneUtil.isCreateFolderSuccess(exportFolderPath);
        if (!isCreateExportFolderSuccess) {
            throw new LegoCheckedException(0L);
        }
        Long dateTime = System.currentTimeMillis();
        String exportFolderName = "";
        // The contains tests are case-sensitive, so newIpblacklist does not match the ipblacklist
        // branch and reaches its own. Example: source proxyIpList at 1700000000000 ms gives
        // proxyIpList_1700000000000.csv; an unmatched source leaves an empty name.
        if (source.contains("ipblacklist")) {
            exportFolderName = "ipblacklist" + "_" + dateTime + ".csv";
        } else if (source.contains("ipwhitelist")) {
            exportFolderName = "ipwhitelist" + "_" + dateTime + ".csv";
        } else if (source.contains("newIpblacklist")) {
            exportFolderName = "newIpblacklist" + "_" + dateTime + ".csv";
        } else if (source.contains("newIpwhitelist")) {
            exportFolderName = "newIpwhitelist" + "_" + dateTime + ".csv";
        } else if (source.contains("proxyIpList")) {
            exportFolderName = "proxyIpList" + "_" + dateTime + ".csv";
        } else if (source.contains("domainWhiteList")) {
            exportFolderName = "domainWhiteList" + "_" + dateTime + ".csv";
        }
        String exportFilePath = exportFolderPath + File.separator + exportFolderName;
        return exportFilePath;
    }

    /**
     * 导出文件下载
     *
     *
     */
    public void downloadNameFile() {
        // Serves a file already handed to this session. Checks run in this order: session list
        // membership, file name pattern, confinement to the export folder, then content signature
        // for xml names. oFileName keeps the bare name from the request, while downFileName
        // becomes the full path that downloadFile reads.
        String exportFolderPath = this.getSession().getServletContext().getRealPath("")
                + File.separator + "export";
        String oFileName=this.downFileName;
        this.downFileName = exportFolderPath + File.separator + downFileName;
        boolean isChecked = false;
        try{
            //责任链模式过滤，通过根目录和安全字符来校验
            if(!this.existListElementInSession(EXPORT_SESSION_KEY_NEGLOBALCONF, oFileName)){
                this.logger.error("aggressive download request!");
                return;
            }
            // The bare name must pass AticUtil.checkFileName for csv or for an empty type;
            // otherwise the user is sent to the login page.
            if((!AticUtil.checkFileName(oFileName, "csv")) && (!AticUtil.checkFileName(oFileName, ""))){
                LoginMgrUtil.redirectLogin(this.fetchRequest(), this.getResponse());
                return;
            }
            // The joined path must pass AticUtil.checkFilePath against the export folder, which
            // keeps the request name from pointing elsewhere.
            if(!AticUtil.checkFilePath(exportFolderPath, this.downFileName)) {
                LoginMgrUtil.redirectLogin(this.fetchRequest(), this.getResponse());
                return;
            }
            // Set only after the path test passes, so the finally block deletes files only at
            // checked paths.
            isChecked = true;

            File file = FileUtils.getFile(this.downFileName);
            // An xml file, as written by the device export, must also pass AticUtil.checkFileType
            // with the given signature before it is sent.
            if((file.exists()) && (AticUtil.checkFileName(this.downFileName, "xml"))) {
                if(!AticUtil.checkFileType(file, "3C3F786D")){
                    LoginMgrUtil.redirectLogin(this.fetchRequest(), this.getResponse());
                    return;
                }
            }

            // Any exception from here, downloadFile's included, is answered by a redirect to the
            // login page.
            this.downloadFile(getResponse());
        }catch(Exception e){
            //欺骗hack，重定向到统一认证页面
            LoginMgrUtil.redirectLogin(this.fetchRequest(), this.getResponse());
            return;
        }finally{
            //清除掉导出的文件
            if (isChecked) {
                AticUtil.deleteTempFile(this.downFileName);
            }
            // The name leaves the session list on every exit, refused attempts included, so it
            // must be registered again before another download.
            this.removeListElementInSession(EXPORT_SESSION_KEY_NEGLOBALCONF, oFileName);
        }
        return;
    }

    /**
     * 模板文件下载
     *
     */
    public void downLoadTemplate() {
        // The template download runs only when OperateLocker admits it, otherwise error 570516;
        // the finally block returns the slot on every path.
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.downLoadTemplate)) {
            throw new LegoCheckedException(570516L);
        }
        try {
            String operation = "lego.lab.discovery.downloadTemp";
            String module = "lego.dic.module.neGlobalApp";
            String target = null;
            String detail = null;

            logger.info("prepare to downLoad template.");
            HttpServletRequest request = this.fetchRequest();
            User currentUser = (User)request.getSession().getAttribute("currentUser");
            String fileNameTmp = "";
            // Only the listed request names map to a template, each with a fixed target name for
            // the audit entry.
            if ("ipBlacklist.xls".equals(this.downFileName)) {
                fileNameTmp = this.getText("com.hs.vsm.secservice.neglobal.blacklist.file.template.name");
                target = "ipBlacklist.xls";
            } else if ("ipWhitelist.xls".equals(this.downFileName)) {
                fileNameTmp = this.getText("com.hs.vsm.secservice.neglobal.whitelist.file.template.name");
                target = "ipWhitelist.xls";
            } else if ("newIpBlacklist.xls".equals(this.downFileName)) {
                fileNameTmp = this.getText("com.hs.vsm.secservice.neglobal.blacklist.file.template.name.new");
                target = "newIpBlacklist.csv";
            } else if ("newIpWhitelist.xls".equals(this.downFileName)) {
                fileNameTmp = this.getText("com.hs.vsm.secservice.neglobal.whitelist.file.template.name.new");
                target = "newIpWhitelist.csv";
            } else if ("proxyIpList.xls".equals(this.downFileName)) {
                fileNameTmp = this.getText("com.hs.vsm.secservice.neglobal.cdniplist.file.template.name");
                target = "proxyIplist.csv";
            } else if("domainWhite.xls".equals(this.downFileName)) {
                fileNameTmp = this.getText("com.hs.vsm.secservice.neglobal.domainwhitelist.file.template.name");
                target = "domainWhitelist.csv";
            } else {
                // Any other requested name is logged as a failed download and then as a logout of
                // the current user, and the session is invalidated. currentUser was read from the
                // session at the start, so it must be present for this branch.
                detail = "com.hs.vsm.secservice.ui.module.appips.neglob.state.false";
                target = this.downFileName;
                this.systemOpeLog(
                        operation, module, false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(), false,
                        null);
                module = "lego.dic.module.user";
                operation = "lego.lab.com.loginout";
                target = currentUser.getUserName();
                detail = "atic.system.check.filepath.error";
                this.systemOpeLog(
                        operation, module, false, new String[]{target}, detail, target, SysoplogLevel.info.getValue(), false,
                        null);

                this.fetchRequest().getSession().invalidate();
                return;
            }
            // The resolved template must stay inside the template folder according to
            // AticUtil.checkFilePath; a path outside it gets the same logout handling as an
            // unknown name.
            String templatePath = this.getSession().getServletContext().getRealPath("")
                    + File.separator + "template";
            this.downFileName = templatePath + File.separator + fileNameTmp;
            logger.info("downLoadTemplate downFileName: " + fileNameTmp);

            if(!AticUtil.checkFilePath(templatePath, this.downFileName)) {
                detail = "com.hs.vsm.secservice.ui.module.appips.neglob.state.false";
                this.systemOpeLog(
                        operation, module, false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(), false,
                        null);
                module = "lego.dic.module.user";
                operation = "lego.lab.com.loginout";
                target = currentUser.getUserName();
                detail = "atic.system.check.filepath.error";
                this.systemOpeLog(
                        operation, module, false, new String[]{target}, detail, target, SysoplogLevel.info.getValue(), false,
                        null);

                this.fetchRequest().getSession().invalidate();
                return;
            }

            File file = FileUtils.getFile(this.downFileName);
            // xml templates also need the content signature; a mismatch logs the failure and
            // redirects to login without ending the session.
            if((file.exists()) && (AticUtil.checkFileName(this.downFileName, "xml"))) {
                if(!AticUtil.checkFileType(file, "3C3F786D")){
                    detail = "com.hs.vsm.secservice.ui.module.appips.neglob.state.false";
                    this.systemOpeLog(
                            operation, module, false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(), false,
                            null);
                    LoginMgrUtil.redirectLogin(this.fetchRequest(), this.getResponse());
                    return;
                }
            }

            try {
                // Success is logged only after downloadFile returns; any failure is logged with
                // the exception and rethrown unchecked.
                this.downloadFile(getResponse());
                detail = "com.hs.vsm.secservice.ui.module.appips.neglob.state.true";
                this.systemOpeLog(
                        operation, module, false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(), true,
                        null);
            } catch (Exception e) {
                this.systemOpeLog(
                        operation, module, false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(), false,
                        e);
                throw new LegoUncheckedException(e);
            }
        } finally {
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.downLoadTemplate);
        }
    }

    /**
     *
     * 下载文件
     *
     *
     */
    private void downloadFile(HttpServletResponse response) {
        String downloadFileName = "";
        try {
            // Takes the name's ISO-8859-1 bytes and decodes them as UTF-8; each char below 256
            // maps to one byte, so a UTF-8 name held as Latin-1 characters gets its intended
            // characters back.
            downloadFileName = new String(this.getDownFileName().getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("downloadFile: " + e.getMessage());
            return;
        }
        response.setContentType("application/x-download");
        // The attachment name is chosen by substring of the full path, which replaces the
        // timestamped name with a fixed one: .../newIpblacklist_1700000000000.csv is offered as
        // newIpBlacklist.csv. Paths matching none of the list words go to exportNeGlobal, which
        // throws for anything but a device export.
        if (downloadFileName.contains("ipBlacklist") || downloadFileName.contains("ipblacklist")) {
            response.addHeader("Content-Disposition", "attachment;filename=ipBlacklist.csv");
        } else if (downloadFileName.contains("ipWhitelist") || downloadFileName.contains("ipwhitelist")) {
            response.addHeader("Content-Disposition", "attachment;filename=ipWhitelist.csv");
        } else if (downloadFileName.toLowerCase(Locale.ENGLISH).contains("domainwhitelist")) {
            response.addHeader("Content-Disposition", "attachment;filename=domainWhitelist.csv");
        } else if (downloadFileName.contains("newIpBlacklist") || downloadFileName.contains("newIpblacklist")) {
            response.addHeader("Content-Disposition", "attachment;filename=newIpBlacklist.csv");
        } else if (downloadFileName.contains("newIpWhitelist") || downloadFileName.contains("newIpwhitelist")) {
            response.addHeader("Content-Disposition", "attachment;filename=newIpWhitelist.csv");
        } else if (downloadFileName.contains("proxyIpList") || downloadFileName.contains("proxyIplist")) {
            response.addHeader("Content-Disposition", "attachment;filename=proxyIplist.csv");
        } else {

            // 导出文件下载
            this.exportNeGlobal(downloadFileName, response);
        }

        // Bytes are copied through a 1 MiB buffer until read returns -1; an I/O failure becomes
        // LegoSecurityException 206 after the finally block has closed all three streams.
        response.setCharacterEncoding("UTF-8");
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        try {
            fileInput = new FileInputStream(downloadFileName);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(response.getOutputStream());
            byte[] buff = new byte[1024 * 1024];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } catch (IOException e) {
            logger.error("downloadFile IOException error");
            throw new LegoSecurityException(206L);
        } finally {
            // 关闭文件流
            closeInputStream(fileInput);
            closeInputStream(bis);
            closeOutputStream(bos);
        }
    }

    /**
     * Accepts only names containing policy-device, as built by getExportFilePathForExportZone, and
     * offers the last path element, e.g. policy-device-192.0.2.10.xml. Anything else raises
     * LegoSecurityException 206 before any file is opened.
     */
    private void exportNeGlobal(String downloadFileName, HttpServletResponse response) {
        if (downloadFileName.contains("policy-device")) {
            String[] args = null;
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            if (1 == version) {
                args = downloadFileName.split("/");
            } else {
                args = downloadFileName.split("\\\\");
            }
            String device = args[args.length - 1];
            String deviceXml = "attachment;filename=" + device;
            response.addHeader("Content-Disposition", deviceXml);
        } else {
            throw new LegoSecurityException(206L);
        }

    }
    /**
     * Answers error when the range fails the strict check; when it passes nothing is written to
     * the response.
     */
    public void validateStartAndEndNum() {
        if(!this.validateStartAndEndNum4Back()){
            this.responseResult("error");
            return;
        }
    }
    /**
     * 起始序号和结束序号必填，最少导出一条，最多不能超过zoneCount
     * @return 校验结果
     *
     */
    public boolean validateStartAndEndNum4Back(){
        // Both ends are required and must lie in 1..zoneCount, start may not follow end, and end
        // minus start may be at most 999, i.e. at most 1000 records: 1..1000 passes, 1..1001
        // fails. With zoneCount 0 every value fails.
        if(null == this.startNum || null == this.endNum){
            return false;
        }
        if(this.startNum < 1 || this.startNum > zoneCount){
            return false;
        }
        if(this.endNum < 1 || this.endNum > zoneCount){
            return false;
        }
        if(this.startNum > this.endNum){
            return false;
        }
        if(this.endNum - this.startNum > 999){
            return false;
        }
        return true;
    }
    public boolean validateStartNumAndEndNum(){
        // Looser variant without the zoneCount bound: a missing start or end passes, meaning no
        // range was sent; otherwise both must be at least 1 and span at most 1000 records.
        if(null == this.startNum || null == this.endNum){
            return true;
        }
        if(this.startNum < 1 || this.endNum < 1){
            return false;
        }
        if(this.startNum > this.endNum){
            return false;
        }
        if(this.endNum - this.startNum > 999){
            return false;
        }
        return true;
    }
    /**
     * 关闭文件流
     *
     * @param input 报文输入流
     *
     */
    private void closeInputStream(InputStream input) {
        // 关闭文件流
        if (input != null) {
            // Close failures are ignored so downloadFile's finally block goes on to close its
            // remaining streams.
            try {
                input.close();
            } catch (IOException e) {
                input=null;
            } finally {
                input = null;
            }
        }
    }

    /**
     * 关闭文件流
     *
     * @param output 报文输出流
     *
     */
    private void closeOutputStream(OutputStream output) {
        // 关闭文件流
        if (output != null) {
            // Closing the buffered output stream also flushes its last bytes into the response; a
            // failure there is ignored.
            try {
                output.close();
            } catch (IOException e) {
                output=null;
            } finally {
                output = null;
            }
        }
    }

    /**
     * 域名白名单导入跳转
     * @return 返回结果
     *
     */
    public String showImportWhiteDomainList() {
        // Entry page for the domain whitelist import: keeps the first id of a comma list and
        // checks access before returning success.
        logger.info("prepare to import WhiteDomain info.");
        // 按钮出发进来的页面,权限校验
        if(this.deviceId.contains(",")) {
            String[] deviceIdTemp = this.deviceId.split(",");
            this.deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(this.deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);
        return "success";
    }
    /**
     * 按钮跳转 批量导入-白名单
     *
     * @return 返回结果
     */
    public String showImportWhiteList() {
        // The whitelist import page uses the same newImport result as the blacklist page.
        logger.info("prepare to import blacklist info.");
        // 按钮出发进来的页面,权限校验
        if(this.deviceId.contains(",")) {
            String[] deviceIdTemp = this.deviceId.split(",");
            this.deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(this.deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);
        return "newImport";
    }
    /**
     * 批量导入-域名白名单
     */
    public void importDomainWhiteList() {
        // Without the injected services the client gets a generic error and no audit entry is
        // written.
        if (null == this.aticDeviceService || null == this.gloDomainWhiteListService) {
            logger.error("aticDeviceService or gloDomainWhiteListService or aticDevice is null");

            responseResult(getText("common.atic.operate.error"));

            return;
        }
        List<Long> deviceList = new ArrayList<Long>();
        // Long.parseLong needs a single number here, so a comma list throws before the reduction
        // further down.
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);

        AticDevice aticDevice = this.aticDeviceService.getDeviceByMoid(Long.parseLong(this.deviceId));
        // Domain capacity is 2000 by default and 10000 for models with the longer prefix tested
        // below; a missing device, an empty model or a model outside the tested prefix family is
        // refused before the flag is touched.
        int limitValue = 2000;
        if (null != aticDevice && !BaseCommonUtil.isNullOrEmpty(aticDevice.getDeviceModel())
                && aticDevice.getDeviceModel().startsWith("AntiDDoS")) {
            if (aticDevice.getDeviceModel().startsWith("AntiDDoS8")) {
                limitValue = 10000;
            }
        } else {
            logger.error("import domain whitelist,but device version is error");

            responseResult(getText("atic.user.domain.device.version.error"));

            return;
        }
        // The domain whitelist has its own flag, shared only with exportWhiteDomainList.
        if (Locker.getInstance().isImportDomainWhiteFlag()) {
            responseResult("731046");
            this.systemOpeLog(
                    "com.hs.vsm.secservice.neglobal.domainwhitelist.title.import", "lego.dic.module.neGlobalApp",
                    false, null, "com.hs.vsm.secservice.neglobal.domainwhitelist.ip.import.oplog.failed",
                    aticDevice.getName(), SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        Locker.getInstance().setImportDomainWhiteFlag(true);

        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        try {
            if(!checkDomainFileNameAndSize()){
                this.systemOpeLog(
                        "com.hs.vsm.secservice.neglobal.domainwhitelist.title.import", "lego.dic.module.neGlobalApp",
                        false, null, "com.hs.vsm.secservice.neglobal.domainwhitelist.ip.import.oplog.failed",
                        aticDevice.getName(), SysoplogLevel.normal.getValue(), false, null);
                return;
            }
            // Read with an explicit UTF-8 charset, unlike the IP list imports, which pass only the
            // path.
            CSVReader reader = new CSVReader(domainFileName.getPath(), "UTF-8");
            List<String> whites = reader.getList();
            LinkedHashMap<String, String> link = new LinkedHashMap<String, String>();
            // Each line loses its commas, is trimmed and lower-cased with English rules, then
            // serves as both key and value, so duplicates collapse while first-seen order is kept:
            // "Example.ORG," and "example.org" give one entry. No line is treated as a header
            // here.
            for (String line : whites) {
                if(line != null){
                    line = line.replaceAll(",","").trim().toLowerCase(Locale.ENGLISH);
                }
                if(line == null || line.isEmpty()) {
                    continue;
                }
                link.put(line, line);
            }
            // A file with no usable line ends with a message but no audit entry; the finally block
            // still clears the flag.
            if(link.isEmpty()){
                logger.error("domain file is empty");
                responseResult(getText("com.hs.vsm.secservice.neglobal.domainwhitelist.importfile.empty"));
                return;
            }
            //判断导入文件是否过大
            if (link.size() > 1000) {
                responseResult(getText("com.hs.vsm.secservice.neglobal.domainwhitelist.import.too.much"));
                this.systemOpeLog(
                        "com.hs.vsm.secservice.neglobal.domainwhitelist.title.import", "lego.dic.module.neGlobalApp",
                        false, null, "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed",
                        aticDevice.getName(), SysoplogLevel.normal.getValue(), false, null);
                return;
            }

            //判断是否超过设备允许规格
            Collection<String> cl = link.values();
            // Stored entries plus new distinct entries must stay within limitValue: with 1990
            // stored on a default device, 11 new entries are refused. The limit is passed into the
            // message text as its parameter.
            if (getDomainWhiteNum() + cl.size() > limitValue) {
                String[] detailPara = {String.valueOf(limitValue)};
                responseResult(getText("com.hs.vsm.secservice.neglobal.domainwhitelist.import.over.weight",detailPara));
                this.systemOpeLog(
                        "com.hs.vsm.secservice.neglobal.domainwhitelist.title.import", "lego.dic.module.neGlobalApp",
                        false, null, "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed",
                        aticDevice.getName(), SysoplogLevel.normal.getValue(), false, null);
                return;
            }

            for(String str: cl) {
                BatchOperation bo = new BatchOperation();
                bo.setOptDetail(str);
                batchOpList.add(bo);
            }
            reader.csvClose();

            if (this.deviceId.contains(",")) {
                String[] deviceIdTemp = this.deviceId.split(",");
                this.deviceId = deviceIdTemp[0];
            }

            // Here the deploy state is updated only after a completed save, not in the finally
            // block as the IP list imports do.
            batchOperationResult = gloDomainWhiteListService.saveWhiteList(batchOpList, deviceId);

            String moduleName = "com.hs.vsm.secservice.neglobal.domainwhitelist.title.import";
            String deviceName = aticDevice.getName();
            String detail = "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.success";
            String[] detailPara = { String.valueOf(batchOperationResult.getSucceedCount()),
                    String.valueOf(batchOperationResult.getFailCount()) };
            optImportStaticBWlist(batchOperationResult, moduleName, deviceName, detail, detailPara);
            // 更新域名白名单的部署状态
            UpdateDeployState.setDomainDeployState(deviceId);
            bathResult(batchOperationResult);

        } catch (IOException e) {
            this.systemOpeLog(
                    "com.hs.vsm.secservice.neglobal.domainwhitelist.title.import", "lego.dic.module.neGlobalApp",
                    false, null, "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed",
                    aticDevice.getName(), SysoplogLevel.normal.getValue(), false, null);
            logger.error("import domain whitelist error");

            responseResult(getText("common.atic.operate.error"));

            return;
        } finally {
            Locker.getInstance().setImportDomainWhiteFlag(false);
        }
    }

    /**
     * 批量导入-白名单
     */
    public void importWhiteList() {
        // Counterpart of importBlackList for whitelist rows: same shared flag and the same
        // 1000-row and 40960 combined limits, but the access check runs before the device lookup
        // and the finally block updates the bypass deploy state.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(this.deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);
        String operation = "com.hs.vsm.secservice.neglobal.whitelist.title.import";
        String module = "lego.dic.module.neGlobalApp";
        String target = this.aticDeviceService.getDeviceByMoid(Long.parseLong(this.deviceId)).getName();
        String detail = "com.hs.vsm.secservice.neglobal.whitelist.ip.import.oplog.failed";
        /*
         * 批量导入时, 判断是否有其他批量操作
         */
        if (Locker.getInstance().isImportBlackAndWhiteFlag()) {
            responseResult("731046");
            systemOpeLog(operation, module,
                    false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        Locker.getInstance().setImportBlackAndWhiteFlag(true);

        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();

        try{
            if(!checkFileNameAndSize()){
                systemOpeLog(operation, module,
                        false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(), false, null);
                return;
            }
            CSVReader reader = new CSVReader(this.fileName.getPath());
            List<String> ipWhitelistIps = reader.getList();
            //判断导入文件是否过大
            if (ipWhitelistIps.size()-1 > 1000) {
                responseResult("importToMuch");
                systemOpeLog(operation, module,
                        false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(),false,null);
                return;
            }
            int i = 0;
            for (String line : ipWhitelistIps) {
                // 跳过第一行头文字
                if (0 == i) {
                    i++;
                    continue;
                }
                BatchOperation bo = new BatchOperation();
                if(line!= null && !"".equals(line)){
                    bo.setOptDetail(line);
                    batchOpList.add(bo);
                }
            }
            reader.csvClose();

            if(this.deviceId.contains(",")) {
                String[] deviceIdTemp = this.deviceId.split(",");
                this.deviceId = deviceIdTemp[0];
            }
            // Device fetched again after the comma reduction to name it in the success entry.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));

            if (getAllBlackAndWhiteNum() + batchOpList.size() > 40960) {
                responseResult("exceedMaxValue");
                systemOpeLog(operation, module,
                        false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(), false, null);
                // 管理操作审计日志管理
                return;
            }

            batchOperationResult = gloWhiteListService.importSaveNewWhiteList(batchOpList, this.deviceId);
            String moduleName = "com.hs.vsm.secservice.neglobal.whitelist.title.import";
            String deviceName = aticDevice.getName();
            detail = "com.hs.vsm.secservice.neglobal.whitelist.ip.import.oplog.success";

            String[] detailPara = {String.valueOf(batchOperationResult.getSucceedCount()),String.valueOf(batchOperationResult.getFailCount())};
            optImportStaticBWlist(batchOperationResult, moduleName,
                    deviceName, detail,detailPara);
            bathResult(batchOperationResult);

        } catch (IOException e){
            systemOpeLog(operation,module,false,new String[]{target},detail,target,
                    SysoplogLevel.normal.getValue(),false,new LegoUncheckedException(e));
            logger.error("import whitelist is error");
            // The response carries the exception's toString, class name included, whereas
            // importBlackList sends only the message.
            responseResult(e.toString());
            return;
        }finally{
            //更新白名单的部署状态
            UpdateDeployState.setDeployBypassState(deviceId);
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
        }
    }

    /**
     * 全局域名白名单导出到本地
     */
    public void exportWhiteDomainList() {
        // Uses the domain flag; the busy answer and the I/O failure are recorded through
        // getOperateLog().normal instead of systemOpeLog.
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        /*
         * 批量导出时, 判断是否有其他批量操作
         */
        String deviceName = aticDevice.getName();
        if (Locker.getInstance().isImportDomainWhiteFlag()) {
            responseResult("731046");
            this.getOperateLog().normal( "com.hs.vsm.secservice.neglobal.domainwhitelist.title.export", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.domainwhitelist.export.oplog.failed",
                    null);
            return;
        }
        Locker.getInstance().setImportDomainWhiteFlag(true);

        try {
            if (this.deviceId.contains(",")) {
                String[] deviceIdTemp = this.deviceId.split(",");
                this.deviceId = deviceIdTemp[0];
            }
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.valueOf(this.deviceId.trim()));
            BisUtil.checkUserSecurity(deviceList);
            String templateFilePath = initExportFile("domainWhiteList");
            String exportFilePath = getExportFilePath("domainWhiteList");
            List<GloDomainWhiteListForm> gloList = getExportWhiteDomainList();
            writeDomainWhitelistToExportFile(gloList, exportFilePath, templateFilePath);

            // Bare name taken after the last File.separator rather than through the OS switch the
            // other exports use: .../export/domainWhiteList_1700000000000.csv gives
            // domainWhiteList_1700000000000.csv.
            String fName = exportFilePath.substring(exportFilePath.lastIndexOf(File.separator)+1, exportFilePath.length());
            addListElementInSession(EXPORT_SESSION_KEY_NEGLOBALCONF, fName);
            this.responseResult(fName);
        } catch (IOException e) {
            this.getOperateLog().normal("com.hs.vsm.secservice.neglobal.domainwhitelist.title.export",
                    "lego.dic.module.neGlobalApp", deviceName, false,
                    "com.hs.vsm.secservice.neglobal.domainwhitelist.export.oplog.failed", null);
            Locker.getInstance().setImportDomainWhiteFlag(false);
            logger.error("export domainwhitelist error");
            throw new LegoCheckedException(570697L, e);
        } finally {
            Locker.getInstance().setImportDomainWhiteFlag(false);
        }
    }
    /**
     * 白名单列表导出到本地
     *
     */
    public void exportWhiteList() {
        // Whitelist export with the same version switch and shared flag as the blacklist export.
        String operation = "com.hs.vsm.secservice.neglobal.whitelist.title.export";
        String module = "lego.dic.module.neGlobalApp";
        String target = this.aticDeviceService.getDeviceByMoid(Long.parseLong(this.deviceId)).getName();
        String detail = "com.hs.vsm.secservice.neglobal.whitelist.ip.export.oplog.failed";

        /*
         * 批量导出时, 判断是否有其他批量操作
         */
        if (Locker.getInstance().isImportBlackAndWhiteFlag()) {
            responseResult("731046");
            systemOpeLog(operation, module,
                    false, new String[]{target}, detail, target, SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        Locker.getInstance().setImportBlackAndWhiteFlag(true);
        try {
            String templateFilePath = "";
            String exportFilePath = "";
            if(this.deviceId.contains(",")) {
                String[] deviceIdTemp = this.deviceId.split(",");
                this.deviceId = deviceIdTemp[0];
            }
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.valueOf(this.deviceId.trim()));
            BisUtil.checkUserSecurity(deviceList);
            if (CommonUtil.isV5R1C20OrAfterVersion(Long.valueOf(this.deviceId.trim()))) {//兼容5.1c20
                templateFilePath = initExportFile("newIpwhitelist");
                exportFilePath = getExportFilePath("newIpwhitelist");
                List<GloWhiteListIpForm> gloList = getExportNewWhiteList();
                writeNewIpWhitelistToExportFile(gloList, exportFilePath, templateFilePath);
            } else {
                templateFilePath = initExportFile("ipwhitelist");
                exportFilePath = getExportFilePath("ipwhitelist");
                List<GloWhiteListForm> gloList = getExportWhiteList();
                writeIpWhitelistToExportFile(gloList, exportFilePath, templateFilePath);
            }
            String[] args = null;
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            if ( 1 == version) {
                args = exportFilePath.split("/");
            } else {
                args = exportFilePath.split("\\\\");
            }
            addListElementInSession(EXPORT_SESSION_KEY_NEGLOBALCONF, args[args.length - 1]);
            this.responseResult(args[args.length - 1]);
        } catch (IOException e) {
            this.systemOpeLog(operation, module, false, new String[]{target}, detail, target,
                    SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(e));
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
            logger.error("export IpWhitelist error");
            throw new LegoCheckedException(570697L, e);
        } catch (LegoCheckedException e){
            this.systemOpeLog(operation, module, false, new String[]{target}, detail, target,
                    SysoplogLevel.normal.getValue(), false, e);
            return ;
        }  catch (Exception e){
            this.systemOpeLog(operation, module, false, new String[]{target}, detail, target,
                    SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(e));
            return ;
        } finally {
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
        }
    }

    /**
     * @Title: getExportWhiteList
     * @return List<GloWhiteListForm>
     */
    private List<GloWhiteListForm> getExportWhiteList() {
        // Same idStr rules as the blacklist selection: null exports every row, a non-empty value
        // loses its trailing separator and selects by id, an empty value yields null.
        List<GloWhiteListForm> whitelistForms = null;
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        String deviceName = aticDevice.getName();
        if (null != idStr) {
            if (!"".equals(idStr)) {
                idStr = idStr.substring(0, idStr.length() - 1);
                whitelistForms = gloWhiteListService.getByIds(idStr);
            }
            this.getOperateLog().info("com.hs.vsm.secservice.neglobal.whitelist.export.select",
                    "lego.dic.module.neGlobalApp", deviceName, false, "com.hs.vsm.secservice.neglobal.whitelist.export.select.success", null);
            logger.info("export IpWhitelist to memory, the export-IpWhitelist : " + this.getcleanedMessage(idStr));
        } else {
            whitelistForms = gloWhiteListService.queryByPage(
                    createWhiteQueryAllMap(), 0, Integer.MAX_VALUE).getData();
            this.getOperateLog().info("com.hs.vsm.secservice.neglobal.whitelist.export.all",
                    "lego.dic.module.neGlobalApp", deviceName, false, "com.hs.vsm.secservice.neglobal.whitelist.export.all.success", null);
            logger.info("export IpWhitelist to memory, the export-IpWhitelist : all");
        }
        return whitelistForms;
    }
    /**
     * @Title: getExportWhiteDomainList
     * @return List
     */
    private List<GloDomainWhiteListForm> getExportWhiteDomainList() {
        // Selects by domainIds instead of idStr, with the same trailing separator removal, and
        // records the choice through systemOpeLog at info level as a success.
        List<GloDomainWhiteListForm> forms = null;
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        String deviceName = aticDevice.getName();
        if (null != domainIds) {
            if (!"".equals(domainIds)) {
                domainIds = domainIds.substring(0, domainIds.length() - 1);
                forms = gloDomainWhiteListService.getByIds(domainIds);
            }
            this.systemOpeLog("com.hs.vsm.secservice.neglobal.domainwhitelist.export.select", "lego.dic.module.neGlobalApp",
                    false, new String[]{deviceName}, "com.hs.vsm.secservice.neglobal.domainwhitelist.export.select.success", deviceName,
                    SysoplogLevel.info.getValue(), true, null);
            logger.info("export domainWhitelist to memory, the export-domainWhitelist : " + this.getcleanedMessage(domainIds));
        } else {
            forms = gloDomainWhiteListService.queryByPage(
                    createDomainWhiteQueryAllMap(), 0, Integer.MAX_VALUE).getData();
            this.systemOpeLog("com.hs.vsm.secservice.neglobal.domainwhitelist.export.all", "lego.dic.module.neGlobalApp",
                    false, new String[]{deviceName}, "com.hs.vsm.secservice.neglobal.whitelist.export.all.success",
                    deviceName, SysoplogLevel.info.getValue(), true, null);
            logger.info("export domainWhitelist to memory, the export-domainWhitelist : all");
        }
        return forms;
    }

    /**
     * @Title: createDomainWhiteQueryAllMap
     * @return Map
     */
    private Map<String, String> createDomainWhiteQueryAllMap() {
        // Unfiltered query for the device's domain whitelist, with domainWhite as the empty filter
        // key.
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("deviceId", deviceId);
        queryMap.put("domainWhite", null);
        queryMap.put("sortName", null);
        queryMap.put("sortType", null);

        User currentUser = (User)getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }

        return queryMap;
    }
    /**
     * @Title: getExportNewWhiteList
     * @return List<GloWhiteListIpForm>
     */
    private List<GloWhiteListIpForm> getExportNewWhiteList() {
        // Mask-aware whitelist rows from getByIdList or queryByPageNew, for the newer template.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        String deviceName = aticDevice.getName();
        List<GloWhiteListIpForm> whiteIplistForms = null;
        if (null != idStr) {
            if (!"".equals(idStr)) {
                idStr = idStr.substring(0, idStr.length() - 1);
                whiteIplistForms = gloWhiteListService.getByIdList(idStr);
            }
            this.getOperateLog().info("com.hs.vsm.secservice.neglobal.whitelist.export.select",
                    "lego.dic.module.neGlobalApp", deviceName, false, "com.hs.vsm.secservice.neglobal.whitelist.export.select.success", null);
            logger.info("export IpWhitelist to memory, the export-IpWhitelist : " + this.getcleanedMessage(idStr));
        } else {
            whiteIplistForms = gloWhiteListService.queryByPageNew(
                    createWhiteQueryAllMap(), 0, Integer.MAX_VALUE).getData();
            this.getOperateLog().info("com.hs.vsm.secservice.neglobal.whitelist.export.all",
                    "lego.dic.module.neGlobalApp", deviceName, false, "com.hs.vsm.secservice.neglobal.whitelist.export.all.success", null);
            logger.info("export IpWhitelist to memory, the export-IpWhitelist : all");
        }
        return whiteIplistForms;
    }
    /**
     * Carriage returns and line feeds become underscores, so an id text with a line break between
     * 2 and 3 logs as 1,2_3; null logs as an empty string.
     */
    private String getcleanedMessage (String message) {
        if (message == null) {
            return "";
        }

        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    /**
     * 获取IP白名单所有记录参数Map
     *
     * @return 所有记录参数Map
     */
    private Map<String, String> createWhiteQueryAllMap() {
        // Shared by both whitelist selections; the old and new queries take the same map.
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("deviceId", deviceId);
        queryMap.put("whitelistIp", null);
        queryMap.put("sortName", null);
        queryMap.put("sortType", null);

        User currentUser = (User)getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }

        return queryMap;
    }

    /**
     * Template lines and record lines all start with a space, and each domain is followed by a
     * comma, e.g. " example.org,".
     */
    private void writeDomainWhitelistToExportFile(List<GloDomainWhiteListForm> gloList, String exportFilePath,
                    String templateFilePath) throws IOException{
        CSVReader reader = new CSVReader(templateFilePath, "UTF-8");
        BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath, "UTF-8"));
        try {
            List<String> domainWhitelists = reader.getList();
            for (String line : domainWhitelists) {
                fw.write(" " + line + System.getProperty("line.separator", "/n"));
            }

            if (null != gloList && !gloList.isEmpty()) {
                GloDomainWhiteListForm form;
                for (int i = 0, j = gloList.size(); i < j; i++) {
                    form = gloList.get(i);
                    fw.write(" " + form.getDomainWhite() + "," + System.getProperty("line.separator", "/n"));
                }
                logger.info("write domainWhitelist to export-file");
            }
        } finally {
            this.closeOutStream(fw);
            this.closeInStream(reader);
        }
    }

    /**
     * 写文件IP白名单到导出文件
     * @param gloList 全局白名单列表
     *
     *
     */
    private void writeIpWhitelistToExportFile(List<GloWhiteListForm> gloList, String exportFilePath,
                                              String templateFilePath) throws IOException {
        // Older whitelist format: space, address and comma per record, with the template lines
        // also space-prefixed.
        CSVReader reader = new CSVReader(templateFilePath, "UTF-8");
        BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath,"UTF-8"));
        try {
            List<String> ipWhitelists = reader.getList();
            for (String line : ipWhitelists) {
                fw.write(" " + line + System.getProperty("line.separator", "/n"));
            }
            if (null != gloList && !gloList.isEmpty()) {
                GloWhiteListForm ipWhitelistForm;
                for (int i = 0, j = gloList.size(); i < j; i++) {
                    ipWhitelistForm = gloList.get(i);
                    fw.write(" " + ipWhitelistForm.getWhitelistIp() + "," + System.getProperty("line.separator", "/n"));
                }
                logger.info("write ipWhitelist to export-file");
            }
        } finally {
            this.closeOutStream(fw);
            this.closeInStream(reader);
        }

    }
    /**
     * 写文件IP白名单到导出文件
     * @param gloList 全局白名单列表
     *
     *
     */
    private void writeNewIpWhitelistToExportFile(List<GloWhiteListIpForm> gloList, String exportFilePath,
                                                 String templateFilePath) throws IOException {
        // Template lines are copied as they are while each record line starts with a space; type 0
        // gives address/intMask, type 1 gives start-end, other types are skipped.
        CSVReader reader = new CSVReader(templateFilePath,"UTF-8");
        BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath, "UTF-8"));
        try {
            List<String> ipWhitelists = reader.getList();
            for (String line : ipWhitelists) {
                fw.write(line + System.getProperty("line.separator", "/n"));
            }
            if (null != gloList && !gloList.isEmpty()) {
                GloWhiteListIpForm whitelistIp;
                for (int i = 0, j = gloList.size(); i < j; i++) {
                    whitelistIp = gloList.get(i);
                    if (0 == whitelistIp.getMaskType()) {
                        fw.write(" " + whitelistIp.getWhitelistIp() + "/" + whitelistIp.getIntMask() + System.getProperty("line.separator", "/n"));
                    } else if (1 == whitelistIp.getMaskType()) {
                        fw.write(" " + whitelistIp.getStartIp() + "-" + whitelistIp.getEndIp() + System.getProperty("line.separator", "/n"));
                    }
                }
                logger.info("write ipWhitelist to export-file");
            }
        } finally {
            closeOutStream(fw);
            closeInStream(reader);
        }

    }

    public File getFileName() {
        return fileName;
    }
    public void setFileName(File fileName) {
        this.fileName = fileName;
    }
    public String getDownFileName() {
        return downFileName;
    }
    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }
    public IGloBlackListService getGloBlackListService() {
        return gloBlackListService;
    }
    public void setGloBlackListService(IGloBlackListService gloBlackListService) {
        this.gloBlackListService = gloBlackListService;
    }
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
    public String getDeviceId() {
        return deviceId;
    }
    /**
     * Bound from the request and may hold several comma-separated ids; several actions overwrite
     * it with the first one.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public String getIplistFileName() {
        return iplistFileName;
    }
    public void setIplistFileName(String iplistFileName) {
        this.iplistFileName = iplistFileName;
    }
    public String getIdStr() {
        return idStr;
    }
    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }
    /**
     * 根据“设备”导出，对导出记录数进行校验
     *
     */
    public void selectExportByDeviceValateCount() {
        // Looks the zone service up from ServiceContext by name, reads the device's zone records
        // and counts distinct zone ids. Above 1000 distinct ids it stores and answers the number
        // of records, otherwise it answers success: 1200 records over 1001 zones answer 1200.
        IZoneServiceService zoneServiceService = (IZoneServiceService) ServiceContext
                .getInstance().getService("zoneServiceService", ZoneServiceServiceImpl.class);
        List<ZoneServiceForm> list = zoneServiceService.queryByDeviceId(Long.parseLong(deviceId));
        //去重
        Set<Long> idSet = new HashSet<Long>();
        for(ZoneServiceForm form : list){
            idSet.add(form.getZoneId());
        }
        // 若记录数不超过1000条，则直接导出；否则弹框给予提示
        if (idSet.size() > 1000) {
            zoneCount = list.size();
            responseResult(zoneCount + "");
        } else {
            responseResult("success");
        }
    }
    public String selectExportContentByDevice() {
        List<Long> deviceList = new ArrayList<Long>();
        // Here idStr carries a single device id, not a list; a comma list makes Long.valueOf
        // throw.
        deviceList.add(Long.valueOf(this.idStr));
        BisUtil.checkUserSecurity(deviceList);
        //初始化选择导出的内容
        initSelectExportContentByDeviceList();
        return "success";
    }

    public String showProgressExportPolicy() {
        return "success";
    }

    /**
     * 功能描述: 初始化选择导出的内容.
     *
     *
     */
    public void initSelectExportContentByDeviceList() {
        // Each pair joins a resource text with a fixed value word, added in display order.
        this.selectExportContentByDeviceList = new ArrayList<LangPair>();
        //全局策略
        LangPair pair1 = new LangPair(getText("atic.zone.export.by.zone.global.policy"), "globalPolicy");
        //IP封禁策略
        LangPair pair2 = new LangPair(getText("atic.zone.export.by.zone.ip.location"), "ipLocation");
        //状态过滤
        LangPair pair3 = new LangPair(getText("atic.zone.export.by.zone.filter"), "filter");
        //DDoS防护策略
        LangPair pair4 = new LangPair(getText("atic.zone.export.by.zone.defense.policy"), "defensePolicy");
        this.selectExportContentByDeviceList.add(pair1);
        this.selectExportContentByDeviceList.add(pair2);
        this.selectExportContentByDeviceList.add(pair3);
        this.selectExportContentByDeviceList.add(pair4);
    }
    /**
     * 根据“设备”导出
     * @Title: exportByDevice
     * @return void
     */
    public void exportByDevice() {
        // OperateLocker admits one device export at a time; the slot is released in finally even
        // when dealExport throws. dealExport builds its own device list from deviceId, so both
        // lists start empty.
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.EXPORT_NEGLOBAL_CONF)) {
            logger.error("device global conf export operate is executing!");
            throw new LegoCheckedException(570516L);
        }
        try {
            List<Long> zoneIds = new ArrayList<Long>();
            List<Long> deviceIds = new ArrayList<Long>();

            this.dealExport(zoneIds, deviceIds, "policy-device");
        } finally {
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.EXPORT_NEGLOBAL_CONF);
        }
    }

    /**
     * @Title: dealExport
     * @return void
     */
    private void dealExport(List<Long> zoneIds, List<Long> deviceIds, String tempFileName) {
        String logType = "";
        String[] str = null;

        logType = "lego.dic.module.neGlobalApp";
        // Device looked up by deviceIp only to name it in the audit entries; if none is found they
        // get no parameters.
        AticDevice device = aticDeviceService.getDeviceByIp(this.deviceIp);
        if(null != device) {
            str = new String[]{device.getName(), this.deviceIp};
        } else {
            str = new String[0];
        }

        try {
            // Same path rule as exportByDeviceGetFileName, so the file written here matches the
            // name that method put in the session.
            String exportFilePath = getExportFilePathForExportZone(tempFileName);
            ImportForm form = new ImportForm();
            // 设置系统版本
            String fmt = "yyyy-MM-dd H:m:s";

            SimpleDateFormat sdf = new SimpleDateFormat(fmt);
            Date date = new Date();
            String time = sdf.format(date);
            String paraKey = "lego.lab.com.about.red.versionval";
            String systemVersion = this.getText(paraKey);
            // getText returns the key itself when no text exists, so comparing with paraKey
            // detects a missing entry. When present, the part after the colon resource is trimmed
            // and used, which needs that separator in the text; otherwise a fixed default string
            // is set.
            if(!AticUtil.isNull(systemVersion) && !systemVersion.equals(paraKey)){
                form.setSystemVersion(systemVersion.split(this.getText("atic.public.punctuation.colon2"))[1].trim());
            }else {
                form.setSystemVersion("ATIC");
            }
            form.setDimension(dimension);
            form.setTime(time);
            ExportZoneConditionForm conditionForm = new ExportZoneConditionForm();
            conditionForm.setZoneIds(zoneIds);
            List<Long> idList = new ArrayList<Long>();
            idList.add(Long.parseLong(deviceId));
            // Access to the device is checked after the file path is built and before the task
            // starts.
            BisUtil.checkUserSecurity(idList);
            conditionForm.setDeviceIds(idList);
            conditionForm.setExportFilePath(exportFilePath);
            conditionForm.setExportSelectedContent(exportContentStr);
            conditionForm.setDeviceId(Long.parseLong(deviceId));
            conditionForm.setDimension(dimension);
            // 实例化导出任务
            ExportThread task = new ExportThread(form, conditionForm, progressBarId);
            task.setStartNum(startNum);
            task.setEndNum(endNum);
            task.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            // 开始执行导出策略操作

            task.start();
            // The request thread polls every two seconds until isEnd reports done; an interrupt is
            // logged and the wait continues, so the action returns only after the export has
            // ended.
            while(!task.isEnd()) {
                try {
                    Thread.sleep(2000L);
                    logger.info("wait all task run over");
                } catch (InterruptedException e) {
                    logger.error(e.getMessage());
                }
            }
            // Success is logged with the device IP as the target.
            this.systemOpeLog(ImportAndExportAction.EXPORT,
                    logType, false, str, "atic.zone.export.device.success.log",
                    this.deviceIp, SysoplogLevel.normal.getValue(),
                    true, null);
        } catch (NumberFormatException e) {
            this.systemOpeLog(ImportAndExportAction.EXPORT,
                    logType, false, str, "atic.zone.export.device.failed.log",
                    this.deviceIp, SysoplogLevel.normal.getValue(),
                    false, e);
            throw new LegoCheckedException(e.getMessage(), e);
        } catch (LegoCheckedException e) {
            this.systemOpeLog(ImportAndExportAction.EXPORT,
                    logType, false, str, "atic.zone.export.device.failed.log",
                    this.deviceIp, SysoplogLevel.normal.getValue(),
                    false, e);
            throw new LegoCheckedException(e.getErrorCode(), e);
        } catch (RuntimeException e) {
            this.systemOpeLog(ImportAndExportAction.EXPORT,
                    logType, false, str, "atic.zone.export.device.failed.log",
                    this.deviceIp, SysoplogLevel.normal.getValue(),
                    false, new LegoUncheckedException(e));
            throw new LegoCheckedException(e.getMessage(), e);
        } catch (Exception e) {
            this.systemOpeLog(ImportAndExportAction.EXPORT,
                    logType, false, str, "atic.zone.export.device.failed.log",
                    this.deviceIp, SysoplogLevel.normal.getValue(),
                    false, new LegoUncheckedException(e));
            throw new LegoCheckedException(e.getMessage(), e);
        }
    }

    /**
     * @Title: exportByDeviceGetFileName
     * @return void
     */
    public void exportByDeviceGetFileName() {
        String exportFilePath = getExportFilePathForExportZone("policy-device");
        String[] args = null;
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version) {
            args = exportFilePath.split("/");
        } else {
            args = exportFilePath.split("\\\\");
        }
        addListElementInSession(EXPORT_SESSION_KEY_NEGLOBALCONF, args[args.length - 1]);
        this.responseResult(args[args.length - 1]);
    }
    /**
     * 为导出全量策略生成一个文件存放位置
     *
     * @return -由数据生成的xml文件(包括全路径)
     */
    private String getExportFilePathForExportZone(String source) {
        // A source containing zone maps to one fixed name, anything else to a per-device name
        // built from deviceIp, so repeated exports of one device use the same file.
        String exportFolderPath = this.getSession().getServletContext().getRealPath("")
                + File.separator + "export";
        boolean isCreateExportFolderSuccess = ZoneUtil.isCreateFolderSuccess(exportFolderPath);
        if (!isCreateExportFolderSuccess) {
            throw new LegoCheckedException(0L);
        }
        String exportFolderName = "";
        if (source.contains("zone")) {
            exportFolderName = "policy-zone.xml";
        } else {
            exportFolderName = "policy-device-" + this.deviceIp + ".xml";
        }
        String exportFilePath = exportFolderPath + File.separator + exportFolderName;
        return exportFilePath;
    }

    /**
     * @Title: validateDomainIds
     */
    public boolean validateDomainIds() {
        // Null passes; otherwise at most 100 comma-separated numbers, each zero or more. split
        // drops trailing empty items, so "4,5," is two ids and passes, while an empty string
        // splits into one empty item, fails parsing and is refused.
        if(null == this.domainIds){
            return true;
        }
        String[] ids = this.domainIds.split(",");
        if(ids.length > 100){
            return false;
        }
        for(int i = 0; i< ids.length; i++){
            long id = 0;
            try{
                id = Long.parseLong(ids[i]);
            }catch(NumberFormatException e){
                logger.error("Integer format is error");
                return false;
            }
            if(id < 0){
                return false;
            }
        }
        return true;
    }

    /**
     * DeviceIp校验
     */
    public boolean validateDeviceIp() {
        // Null passes, an empty string fails, and anything else must be an IPv4 or IPv6 address
        // according to IPUtil.
        String ip=this.deviceIp;
        if(null == ip){
            return true;
        }
        if("".equals(ip)){
            return false;
        }
        return (IPUtil.isIpv4(ip)) || (IPUtil.isIpv6(ip));
    }

    /**
     * idStr校验
     */
    public boolean validateIdString() {
        // Same rules as validateDomainIds except that each id must be strictly positive, so "0,"
        // fails.
        if(null == this.idStr){
            return true;
        }
        String[] ids = this.idStr.split(",");
        if(ids.length > 100){
            return false;
        }
        for(int i = 0; i< ids.length; i++){
            long id = 0;
            try{
                id = Long.parseLong(ids[i]);
            }catch(NumberFormatException e){
                logger.error("Integer format is error");
                return false;
            }
            if(id <= 0){
                return false;
            }
        }
        return true;
    }

    /**
     *
     * @Title: validateDeviceId
     * @return boolean
     */
    public boolean validateDeviceId() {
        // A value AticUtil.isNull judges empty fails; a comma list is judged by its first item
        // only, so "12,x" passes. Negative values fail, zero passes.
        if(AticUtil.isNull(this.deviceId)) {
            return false;
        }

        long parseDeviceId = 0;

        try {
            if(this.deviceId.contains(",")) {
                String[] deviceIdTemp = this.deviceId.split(",");
                parseDeviceId = Long.parseLong(deviceIdTemp[0]);
            }else if(StringUtils.isNotBlank(this.deviceId)) {
                parseDeviceId = Long.parseLong(this.deviceId);
            }
        } catch (NumberFormatException e) {
            logger.error("Integer format is error");

            return false;
        }

        if (parseDeviceId < 0) {
            return false;
        }
        return true;
    }
    public boolean validateSuperSize() {
        // Reads the raw parameter from the servlet request: absent passes, and otherwise only the
        // exact lower-case words true or false pass.
        HttpServletRequest request = ServletActionContext.getRequest();
        String size = request.getParameter("superSize");
        if(null == size){
            return true;
        }
        if(!"true".equals(size) && !"false".equals(size)){
            return false;
        }
        return true;
    }
    /**
     *
     * @Title: validateExportContentStr
     * @return boolean
     */
    public boolean validateExportContentStr() {
        // Refuses null, blank and the literal word null, then anything over 128 characters or
        // holding characters other than ASCII letters, digits and commas: "globalPolicy,filter"
        // passes, "filter;x" fails.
        if(null == this.exportContentStr || "".equals(this.exportContentStr.trim()) || "null".equals(this.exportContentStr)) {
            return false;
        }
        String regex = "^[0-9A-Za-z,]{0,}$";
        //exportContentStr长度校验
        if(this.exportContentStr.length() > 128) {
            return false;
        }
        //特殊字符校验
        if (!this.exportContentStr.matches(regex)) {
            return false;
        }

        return true;
    }
    /**
     * 批量导入-黑白名单
     * @Title: validateIpListFileName
     * @return boolean
     */
    public boolean validateIpListFileName() {
        // The name must be present, at most 128 characters, and end in csv in any letter case;
        // only the extension failure also writes a code to the response.
        if(StringUtils.isEmpty(this.iplistFileName)){
            return false;
        }
        if(this.iplistFileName.length() > 128){
            return false;
        }
        String fileNameTemp = iplistFileName.trim();
        int iLast = fileNameTemp.lastIndexOf(".");
        String fileType = fileNameTemp.substring(iLast + 1, fileNameTemp.length());
        if (!"csv".equalsIgnoreCase(fileType)) {
            responseResult("572055");
            return false;
        }

        return true;
    }

    public boolean validateFileName() {
        // Only checks that an upload was bound; extension and size are checked later by
        // checkFileNameAndSize.
        if(this.fileName == null) {
            return false;
        }

        return true;
    }
    public IGloCdnIpListService getGloCdnIpListService() {
        return gloCdnIpListService;
    }
    public void setGloCdnIpListService(IGloCdnIpListService gloCdnIpListService) {
        this.gloCdnIpListService = gloCdnIpListService;
    }
    public IGloWhiteListService getGloWhiteListService() {
        return gloWhiteListService;
    }
    public void setGloWhiteListService(IGloWhiteListService gloWhiteListService) {
        this.gloWhiteListService = gloWhiteListService;
    }
    public int getZoneCount() {
        return zoneCount;
    }
    /**
     * Upper bound used by validateStartAndEndNum4Back; selectExportByDeviceValateCount also sets
     * it.
     */
    public void setZoneCount(int zoneCount) {
        this.zoneCount = zoneCount;
    }
    public String getDeviceIp() {
        return deviceIp;
    }
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }
    public Integer getStartNum() {
        return startNum;
    }
    public void setStartNum(Integer startNum) {
        this.startNum = startNum;
    }
    public Integer getEndNum() {
        return endNum;
    }
    public void setEndNum(Integer endNum) {
        this.endNum = endNum;
    }
    public String getDimension() {
        return dimension;
    }
    public void setDimension(String dimension) {
        this.dimension = dimension;
    }
    public String getExportContentStr() {
        return exportContentStr;
    }
    public void setExportContentStr(String exportContentStr) {
        this.exportContentStr = exportContentStr;
    }
    public Long getProgressBarId() {
        return progressBarId;
    }
    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }
    public List<LangPair> getSelectExportContentByDeviceList() {
        return selectExportContentByDeviceList;
    }
    public void setSelectExportContentByDeviceList(List<LangPair> selectExportContentByDeviceList) {
        this.selectExportContentByDeviceList = selectExportContentByDeviceList;
    }
    public boolean isSuperSize() {
        return superSize;
    }
    public void setSuperSize(boolean superSize) {
        this.superSize = superSize;
    }
    public IGloDomainWhiteListService getGloDomainWhiteListService() {
        return gloDomainWhiteListService;
    }
    public void setGloDomainWhiteListService(IGloDomainWhiteListService gloDomainWhiteListService) {
        this.gloDomainWhiteListService = gloDomainWhiteListService;
    }
    public File getDomainFileName() {
        return domainFileName;
    }
    public void setDomainFileName(File domainFileName) {
        this.domainFileName = domainFileName;
    }
    public String getDomainIds() {
        return domainIds;
    }
    public void setDomainIds(String domainIds) {
        this.domainIds = domainIds;
    }
    public String getDomainListFileName() {
        return domainListFileName;
    }
    public void setDomainListFileName(String domainListFileName) {
        this.domainListFileName = domainListFileName;
    }

}
