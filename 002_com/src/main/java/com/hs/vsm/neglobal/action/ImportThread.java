/*
 * Runs one import on a background thread. The import is either a set of zone policies, or the
 * whole global configuration of one device followed by its zones, and it reads its parsed input
 * from an ImportData given before start. run() takes a class-wide lock, checks the requested type
 * against the form, then runs the device path or the zone-only path. Every rejected item adds a
 * BatchOperation to frontOperationList while a ProgressState advances per item. At the end
 * parserImportOperationResult turns those failures and the running totalRow into a result, stores
 * it in the session, writes an operation log and raises isEnd.
 */
package com.hs.vsm.neglobal.action;

import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.service.IFoundDefaultIdService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.util.CheckImportXml;
import com.hs.atic.zone.util.ImportZoneConstant;
import com.hs.atic.zone.util.ImportZoneUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.neglobal.util.CheckImportXml4NE;
import com.hs.vsm.neglobal.util.ImportUtil;
import com.hs.vsm.secservice.ddos.policy.beans.ZonePolicyParamsBean;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.neglobal.model.GloCdnIpListInfo;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportData;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 导入线程类
 */
public class ImportThread extends Thread {
    /**
     * Static and shared by every instance, so only one import runs at a time within this class
     * loader. run() takes it before reading any input and releases it in its outermost finally, so
     * a second thread started meanwhile blocks until the first finishes.
     */
    private static ReentrantLock lock = new ReentrantLock();
    /**
     * Compared against the literals "device" and "zone". "device" selects the per-device global
     * import in run(); any other value takes the zone-only path. parserImportOperationResult
     * writes an operation log only for those two exact values.
     */
    private String importType;
    /**
     * Set true by run() at the end of the normal path and of the RuntimeException path, and read
     * by pollers through isIsEnd. It is a plain field without volatile or locking.
     */
    private boolean isEnd;
    /**
     * Denominator of the final result. The progress-bar setup methods seed it, and one is added
     * for each location policy, service, zone device and filter name processed later. The succeed
     * count is this value minus the number of failure entries.
     */
    private int totalRow = 0;// 总行数
    /**
     * Created by initProgressBarByZone, initProgressBarByGlobal or endProgressBar. Nearly every
     * import step calls next() on it, so one of those three must have run first.
     */
    private ProgressState progressState = null;
    private BatchOperationResult operationResult;
    /**
     * One BatchOperation per failure. The validation helpers in ImportUtil, CheckImportXml and
     * CheckImportXml4NE append to this same list, and its size becomes the fail count. importZone
     * compares its size before and after each zone to tell which zones failed.
     */
    private List<BatchOperation> frontOperationList = new ArrayList<BatchOperation>();
    /**
     * Descriptions of the zones that added at least one failure entry while they were imported.
     * parserImportOperationResult uses them as the operation-log target.
     */
    private List<String> importFailedZoneNameList = new ArrayList<String>();
    /**
     * Starts true and is cleared by device-path checks that reject an item or fail a save. When it
     * is false, a device import is logged as failed against the device IP, whatever else
     * succeeded.
     */
    private boolean importZoneByDeviceIsSucess = true;
    /**
     * This and the other service fields below are beans looked up by name from ServiceContext in
     * the constructors. Other services are looked up inside the methods that need them.
     */
    private IZonePolicyApplyService zonePolicyApplyService;
    private IZoneService zoneService;
    private IZoneServiceService zoneServiceService;
    private IAticDeviceService aticDeviceService;
    /**
     * Must be assigned through setImportData before the thread starts. run() reads the form, the
     * session, the progress-bar id and the localized label strings used in error targets from it.
     */
    private ImportData importData;
    /**
     * Taken from importData at the start of run(). Its need* flags (policy, mode, filter,
     * location, IP) decide which parts of each zone are imported.
     */
    private ImportForm importForm;
    /**
     * Handed to ZoneUtil.saveZoneService for every service saved. It stays null when the
     * one-argument constructor is used.
     */
    private User currentUser;
    private IBlackWhiteListService blackWhiteListService;

    /**
     * Log
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    /**
     * 构造器
     * @param importType 导入类型
     */
    public ImportThread(String importType) {
        // Both constructors resolve the same five service beans by name. This one leaves
        // currentUser null.
        this.importType = importType;

        aticDeviceService = ServiceContext.getInstance()
                        .getService("aticDeviceService", IAticDeviceService.class);

        zoneService = ServiceContext.getInstance().getService("zoneService", IZoneService.class);

        zonePolicyApplyService = ServiceContext.getInstance()
                        .getService("zonePolicyApplyService", IZonePolicyApplyService.class);

        zoneServiceService = ServiceContext.getInstance()
                        .getService("zoneServiceService", IZoneServiceService.class);

        blackWhiteListService = ServiceContext.getInstance()
                .getService("blackWhiteListService", IBlackWhiteListService.class);

    }

    /**
     * 构造器
     * @param importType 导入类型
     * @param currentUser User
     */
    public ImportThread(String importType, User currentUser) {
        // Same lookups as the one-argument constructor, but keeps the user for the service saves.
        this.importType = importType;
        this.currentUser = currentUser;

        aticDeviceService = ServiceContext.getInstance()
                        .getService("aticDeviceService", IAticDeviceService.class);

        zoneService = ServiceContext.getInstance().getService("zoneService", IZoneService.class);

        zonePolicyApplyService = ServiceContext.getInstance()
                        .getService("zonePolicyApplyService", IZonePolicyApplyService.class);

        zoneServiceService = ServiceContext.getInstance()
                        .getService("zoneServiceService", IZoneServiceService.class);

        blackWhiteListService = ServiceContext.getInstance()
                .getService("blackWhiteListService", IBlackWhiteListService.class);

    }

    /**
     * 导入filter 进filter表 检验入参合法性
     * @param httpFilterFormList List<HttpFilterForm>
     * @param filterForm : FilterForm
     * @return List<HttpFilterForm>
     */
    private List<HttpFilterForm> checkFilterKey(List<HttpFilterForm> httpFilterFormList, FilterForm filterForm) {

        // Null or empty input gives null rather than an empty list. importFilter stores that
        // result back as the filter's HTTP key list, so such a filter is saved with a null list.
        if (null == httpFilterFormList || httpFilterFormList.isEmpty()) {
            return null;
        }

        // Invalid entries are gathered in a separate pass and removed afterwards with removeAll,
        // so the list being iterated is not changed during the iteration.
        List<HttpFilterForm> illegalList = this.iLLegalHttpFilterFormList(httpFilterFormList, filterForm);

        if (!illegalList.isEmpty()) {
            importZoneByDeviceIsSucess = false;
            // Any rejected key marks the device import as failed, but the valid keys stay in the
            // list and are still saved with the filter.
            httpFilterFormList.removeAll(illegalList);

        }

        return httpFilterFormList;

    }

    /**
     * 检查httpFilter 合法性
     * @param httpFilterFormList : List<HttpFilterForm>
     * @param filterForm : FilterForm
     * @return List<HttpFilterForm>
     */
    private List<HttpFilterForm> iLLegalHttpFilterFormList(List<HttpFilterForm> httpFilterFormList,
                    FilterForm filterForm) {

        List<HttpFilterForm> illegalList = new ArrayList<HttpFilterForm>();

        // An entry whose key and content are both blank is left in the list and not checked. Any
        // other entry must pass CheckImportXml.filterValidate, which records its own error, and
        // then isTooMuchForFilter. Failing the second check records an error here.
        for (HttpFilterForm httpFilterForm : httpFilterFormList) {

            // 两个合为null认作为空
            if (AticUtil.isNull(httpFilterForm.getFilterContent()) && AticUtil.isNull(httpFilterForm.getFilterKey())) {
                continue;
            }

            if (!CheckImportXml.filterValidate(filterForm, httpFilterForm, frontOperationList, httpFilterFormList,
                            importData.getFilterString())) {
                illegalList.add(httpFilterForm);
            } else if (!CheckImportXml.isTooMuchForFilter(httpFilterFormList, httpFilterForm.getFilterKey())) {
                // The error target joins the filter label, the key and the content. For example,
                // key "Host" with content "a" gives the label followed by "Host:a".
                ImportUtil.recordErrorMessg(importData.getFilterString() + httpFilterForm.getFilterKey() + ":"
                                + httpFilterForm.getFilterContent(), 631036L,
                                frontOperationList);
                illegalList.add(httpFilterForm);
            }
        }

        return illegalList;
    }

    /**
     * 判断导入时候的类型和页面携带的类型是否一致
     * @return boolean
     */
    private boolean checkImportType() {
        // The dimension stored in the imported form must equal the type this thread was started
        // with. On a mismatch the progress bar is ended early with one error naming the form's
        // dimension, and false makes run() skip all import work.
        if (!importType.equals(importForm.getDimension())) {

            if ("device".equals(importType)) {
                importZoneByDeviceIsSucess = false;
            }

            BatchOperation batchOperation = new BatchOperation();
            batchOperation.setTargetName(importForm.getDimension());
            batchOperation.setErrorCode(571981L);

            this.endProgressBar(batchOperation);

            return false;

        }
        return true;

    }

    @Override
    public void run() {
        // The lock is taken before the try, so the unlock in the matching finally runs only when
        // the lock is really held.
        lock.lock();
        try {

            logger.info("ImportZonePolicyThread int the run(),importType=" + importType);
            Long importZonePolicyStartTime = System.currentTimeMillis();
            // importForm must be set before checkImportType, which reads its dimension.
            importForm = importData.getImportForm();
            try {

                if (checkImportType()) {
                    // 按NE导入
                    if ("device".equals(importType)) {
                        // checkDeviceIp passes when no device IP is given. On a malformed IP it
                        // has already ended the progress bar, so nothing is imported and control
                        // falls through to building the result.
                        if (checkDeviceIp()) {
                            // 按NE导入
                            AticDevice aDevice = aticDeviceService.getDeviceByIp(importForm.getDeviceIp());

                            // The device must exist and have device type 1. Otherwise the failure
                            // list is cleared so this single entry is the only failure reported,
                            // the bar is ended, and the result is built and stored right away.
                            if (null == aDevice || 1 != aDevice.getDeviceType()) {
                                importZoneByDeviceIsSucess = false;

                                logger.error("Imported device does not exist");
                                BatchOperation batchOperation = new BatchOperation();
                                batchOperation
                                                .setTargetName(importForm.getDeviceName() + "(IP:"
                                                                + importForm.getDeviceIp() + ")");
                                batchOperation.setErrorCode(572063L);

                                frontOperationList.clear();
                                this.endProgressBar(batchOperation);
                                operationResult = this.parserImportOperationResult();
                                importData.getSession().setAttribute("operationResult", operationResult);

                                isEnd = true;

                            } else {

                                // 初始化进度条
                                this.initProgressBarByGlobal(aDevice);
                                // 导入基本攻击防范
                                this.importAbnormalDefence(aDevice);
                                // 导入全球基本配置proxy
                                this.importGloProxyIpList(aDevice);
                                // 导入全球黑白名单
                                this.importGloBlackAndWhiteList(aDevice);
                                // 导入域名白名单
                                this.importDomainWhiteList(aDevice);
                                // 导入IP自定义地址
                                this.importIpLocation();
                                // filter 创建 更新
                                this.importFilter();
                                // 导入zone 内容
                                this.importZone();

                            }

                        }

                    } else {

                        // In zone mode more than 1000 zones ends the import with one error, before
                        // any progress bar is sized for the zones.
                        if (this.checkImportZoneLength()) {

                            // 初始化进度条
                            this.initProgressBarByZone();
                            // 导入zone 内容
                            this.importZone();

                        }

                    }

                    // Runs whenever the type check passed, even if individual items failed or the
                    // device was not found.
                    IFoundDefaultIdService defaultIdService =
                                    ServiceContext.getInstance().getService(
                                                    "foundDefaultIdService", IFoundDefaultIdService.class);
                    defaultIdService.refreshUserDefBizData();

                }

                // Reached on every path that did not throw, including the early ends from
                // checkDeviceIp and the device lookup. The final next() completes the bar:
                // endProgressBar creates two steps and takes one, and this call takes the second.
                operationResult = this.parserImportOperationResult();

                if (null != importData.getSession()) {
                    importData.getSession().setAttribute("operationResult", operationResult);
                    this.progressState.next();
                }

                isEnd = true;

            } catch (RuntimeException e) {

                // A RuntimeException from any step throws away the partial failure list and
                // reports one error against the device name. The bar is then ended and the result
                // stored, as in the other early exits.
                if ("device".equals(importType)) {
                    importZoneByDeviceIsSucess = false;
                }

                logger.error("import zone error : " + e.getMessage());
                BatchOperation batchOperation = new BatchOperation();
                batchOperation.setTargetName(importForm.getDeviceName());
                batchOperation.setErrorCode(570698L);

                frontOperationList.clear();
                this.endProgressBar(batchOperation);
                operationResult = this.parserImportOperationResult();
                importData.getSession().setAttribute("operationResult", operationResult);

                isEnd = true;

            } finally {
                // 打标
                Locker.getInstance().setImportFlag(false);
                logger.info("The ImportZonePolicyThread run() end times is  "
                                + (System.currentTimeMillis() - importZonePolicyStartTime) + "ms");
            }
        } finally {
            // The inner finally has already cleared the import flag on Locker and logged the
            // elapsed time, whether the import succeeded or threw. The class-wide lock is released
            // last.
            lock.unlock();
        }
    }

    /**
     * 按NE导入时，导入NE的cdnIp地址
     * @param aDevice 被导入的设备
     */
    private void importGloProxyIpList(AticDevice aDevice) {
        // Replaces the device's proxy IP list. Stored entries not flagged deleted are
        // batch-deleted, then the imported entries are validated, de-duplicated and saved. After
        // the loop the device's attack-defence record is saved with its deploy state updated.
        logger.info("Import the gloProxyIpList");
        IFWDefenceAbnormalService iFWDefenceAbnormalService =
                        ServiceContext.getInstance().getService(
                                        "iFWDefenceAbnormalService", IFWDefenceAbnormalService.class);

        // The defence record is read before the cancel check and saved only after the import loop
        // completes without a LegoCheckedException.
        FWDefenceAbnormalForm abnormalForm = iFWDefenceAbnormalService.queryByDeviceId(aDevice.getMoId());

        if (ImportUtil.checkIsTaskCancled(importData)) {
            return;
        }

        IGloCdnIpListService gloCdnIpListService =
                        ServiceContext.getInstance().getService("gloCdnIpListService",
                                        IGloCdnIpListService.class);

        // 删除原有的集合
        List<GloCdnIpListInfo> proxyIpList = gloCdnIpListService.queryByDeviceId(aDevice.getMoId());

        // Each delete operation carries the stored row's pkid as target and its IP address as
        // detail. The batch delete is issued even when the list is empty.
        List<BatchOperation> boList = new ArrayList<BatchOperation>();

        if (null != proxyIpList && !proxyIpList.isEmpty()) {
            for (GloCdnIpListInfo proxyIp : proxyIpList) {
                if (proxyIp.getDeleteFlag()) {
                    continue;
                }
                BatchOperation bo = new BatchOperation();

                bo.setTargetId(proxyIp.getPkid());
                bo.setOptDetail(proxyIp.getIpAddress());
                boList.add(bo);
            }
        }

        gloCdnIpListService.batchDelGloCdnIpList(boList);

        long startTime = System.currentTimeMillis();

        // Returning here after the delete means that an import without proxy IPs leaves the device
        // with none.
        if (null == importForm.getProxyIpFormList() || importForm.getProxyIpFormList().isEmpty()) {
            return;
        }

        try {
            int proxyIpNum = 0;
            int totalProxyIpNum = importForm.getProxyIpFormList().size();

            List<GloCdnIpListForm> gForms = new ArrayList<GloCdnIpListForm>();
            for (GloCdnIpListForm proxyIpForm : importForm.getProxyIpFormList()) {

                // Rejected or blank entries still advance the bar by one and shrink the expected
                // total, so the step count used on an early exit stays correct.
                if (!this.isSaveProxyIpList(aDevice, proxyIpForm)) {
                    progressState.next();
                    totalProxyIpNum--;
                    continue;
                }

                // 判断添加的记录是否重复
                boolean flag = false;
                for (GloCdnIpListForm proxyIp : gForms) {
                    String[] ipRange = {proxyIp.getStartIp(), proxyIp.getEndIp()};
                    if (IPUtil.isInIpRange(ipRange, proxyIpForm.getStartIp())
                                    || IPUtil.isInIpRange(ipRange, proxyIpForm.getEndIp())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    proxyIpForm.setDeviceId(aDevice.getMoId());
                    // 检查一个设备下proxyIp的数量上限
                    if (!CheckImportXml.checkProxyIpNum(gForms.size(), frontOperationList, importData.getProxyIpString())) {
                        this.progressState.next(totalProxyIpNum - proxyIpNum);
                        break;
                    }

                    gloCdnIpListService.saveGloCdnIpList(proxyIpForm);
                    gForms.add(proxyIpForm);
                    ImportUtil.setProxyIpListDeployState(abnormalForm);
                } else {
                    logger.error("To add the list already exists in the proxyIp list.The proxyIp = "
                                    + proxyIpForm.getIpAddress() + "/" + proxyIpForm.getMask());
                    ImportUtil.recordErrorMessg(proxyIpForm.getIpAddress() + "/" + proxyIpForm.getMask(),
                                    570813L, frontOperationList);
                }
                // Every processed entry, saved or duplicate, takes one step and counts toward
                // proxyIpNum.
                this.progressState.next();
                proxyIpNum++;
            }

            iFWDefenceAbnormalService.save(abnormalForm);

        } catch (LegoCheckedException e) {
            logger.error("Save the saveGloCdnIpList error.LegoCheckedException=" + e.getMessage());
            // A save failure stops the remaining entries and skips the save of the defence record.
            // One error is recorded for the whole list.
            ImportUtil.recordErrorMessg(importData.getWhiteLiString(), e.getErrorCode(), frontOperationList);

        }

        logger.info("Import proxyIp list to spend time is "
                        + (System.currentTimeMillis() / 1000 - startTime / 1000) + "s");

    }

    /**
     * 是否需要导入proxyIp List
     * @param aDevice 设备
     * @param proxyIpForm GloCdnIpListForm proxyIp Form
     * @return boolean
     */
    private boolean isSaveProxyIpList(AticDevice aDevice, GloCdnIpListForm proxyIpForm) {
        // Cancellation and blank entries are skipped without an error. Only a form rejected by
        // ImportUtil.isOkProxyIpForm, which records its own error, marks the device import as
        // failed.
        if (ImportUtil.checkIsTaskCancled(importData)) {
            return false;
        }

        if (ImportUtil.isNullProxyIp(proxyIpForm)) {
            return false;
        }
        if (!ImportUtil.isOkProxyIpForm(importData, frontOperationList, aDevice, proxyIpForm)) {
            importZoneByDeviceIsSucess = false;
            return false;
        }
        return true;
    }

    /**
     * 检查导入的设备IP信息
     * @return boolean
     */
    private boolean checkDeviceIp() {
        // A missing device IP is let through. A present IP that is not IPv4 ends the import with
        // an error naming that IP.
        if (null == importForm.getDeviceIp()) {
            return true;
        }

        if (!IPUtil.isIpv4(importForm.getDeviceIp())) {
            BatchOperation batchOperation = new BatchOperation();
            batchOperation.setTargetName(importForm.getDeviceIp());
            batchOperation.setErrorCode(572010L);

            this.endProgressBar(batchOperation);

            return false;

        }

        return true;

    }

    /**
     * 遇到异常提前结束进度条。
     * @param batchOperation 批量操作
     */
    private void endProgressBar(BatchOperation batchOperation) {
        // Shared early-exit path. The error entry is appended, the bar is recreated with two steps
        // and advanced once, and totalRow becomes 1. With that entry as the only failure, the
        // result shows one item, one failure and zero successes.
        frontOperationList.add(batchOperation);
        int totalStep = 2;
        this.totalRow = 1;
        logger.info("importZone totalStep:=" + totalStep);
        progressState = ProgressManage.getInstance().createProgress(totalStep, importData.getProgressBarId());
        logger.info("Progress bar for import policy creation.The Progress is " + progressState);
        progressState.next();

    }

    /**
     * 检查是否超过了1000个object上线值
     * @return boolean
     */
    private boolean checkImportZoneLength() {

        // Up to 1000 zones are accepted; 1001 ends the import with an error naming the import
        // label.
        if (importForm.getZoneFormList().size() > 1000) {
            logger.info("Zone object over 1000,Zone'size = " + importForm.getZoneFormList().size());
            this.operationError(importData.getImportString(), 572002L);
            return false;
        }
        return true;
    }

    /**
     * 记录一次操作不通过导入操作对象
     * @param targetName targetName
     * @param errorCode errorCode
     */
    private void operationError(String targetName, long errorCode) {
        // Wraps one error entry for endProgressBar, which ends the progress bar early.
        BatchOperation batchOperation = new BatchOperation();
        batchOperation.setTargetName(targetName);
        batchOperation.setErrorCode(errorCode);

        this.endProgressBar(batchOperation);

    }

    /**
     * 判断是否需要保存zone信息
     * @param appForm 导入的zone form
     * @param zoneInfoForm  被导入的zone info form
     * @param isCreate  是否为创建模式
     * @return 是否需要搽入或者更新zone
     */
    private boolean needImportZone(ZonePolicyApplyForm appForm, ZoneInfoForm zoneInfoForm, boolean isCreate) {

        // Applies only when creating a zone of type 1 with policies requested. Each listed device
        // is checked, and if any is already tied to a default zone, the whole zone is refused with
        // one error; the log text states each device may have only one default zone.
        if (zoneInfoForm.getZoneType().intValue() == 1 && importForm.isNeedPolicy()
                        && isCreate) {

            for (ZoneDeviceForm zoneDeviceForm : appForm.getZoneDeviceForms()) {
                if (zonePolicyApplyService.isDeviceRelDefaultZone(zoneDeviceForm.getDeviceId())) {

                    logger.info("Save the default zone object error,zone's name = "
                                    + appForm.getZoneInfoForm().getZoneName()
                                    + ". The associated device list cannot contain devices associated with the default Zone, because each device can be associated with only one default Zone.");
                    ImportUtil.recordErrorMessg(importData.getZoneString() + appForm.getZoneInfoForm().getZoneDesc(),
                                    572014L, frontOperationList);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 导入zone object
     */
    private void importZone() {

        // Cancellation returns before any work. A device import without policies skips zones
        // entirely, leaving their progress steps to the final next() in run().
        if (ImportUtil.checkIsTaskCancled(importData)) {
            return;
        }

        long startTime = System.currentTimeMillis();
        logger.info("importZone() start time is " + startTime);
        if ("device".equals(importType) && !importForm.isNeedPolicy()) {
            return;
        }

        // This step is taken before the empty-list check and matches the extra one added to the
        // zone count in initProgressBarByZone.
        this.progressState.next();

        if (null == importForm.getZoneFormList() || importForm.getZoneFormList().isEmpty()) {
            return;
        }

        int frontSize = frontOperationList.size();

        for (ZonePolicyApplyForm xmlPolicyForm : importForm.getZoneFormList()) {

            if (ImportUtil.checkIsTaskCancled(importData)) {
                return;
            }

            startTime = System.currentTimeMillis();
            logger.info("importZone start time is " + startTime + "ms");
            ZoneInfoForm zoneInfoForm = xmlPolicyForm.getZoneInfoForm();

            // A zone entry without an info block is skipped with no error and takes no progress
            // step.
            if (null == zoneInfoForm) {
                logger.info("zoneInfoForm is null");
                continue;
            }

            // An existing zone with the same name lends its id to the imported form. The null or
            // non-null stored form then chooses between create and update.
            ZoneInfoForm dbInfoForm = zoneService.getZoneByName(zoneInfoForm.getZoneName());
            if (null != dbInfoForm) {
                zoneInfoForm.setZoneId(dbInfoForm.getZoneId());
            }

            // The basic-info check records its own errors. A zone that fails it is not saved but
            // still takes its per-zone step and can enter the failed list.
            if (ImportUtil.checkZoneInfoBasicInformation(zoneInfoForm, xmlPolicyForm, frontOperationList, importData)) {
                try {

                    List<ZoneDeviceForm> temDevList = new ArrayList<ZoneDeviceForm>();
                    // 去掉相同的设备
                    Set<String> temDevIpSet = new HashSet<String>();
                    // Unknown devices are dropped, and checkDeviceExist records why. A zone import
                    // keeps the first entry for each device IP. A device import keeps only the
                    // entry whose IP equals the imported device's and stops at the first match.
                    for (ZoneDeviceForm zDeviceForm : xmlPolicyForm.getZoneDeviceForms()) {

                        // 将不存在的设备删除掉
                        if (!this.checkDeviceExist(zDeviceForm, xmlPolicyForm.getZoneInfoForm().getZoneDesc())) {
                            continue;
                        }

                        if (!"device".equals(importType)) {
                            if (!temDevIpSet.contains(zDeviceForm.getDeviceIp())) {
                                temDevIpSet.add(zDeviceForm.getDeviceIp());
                                temDevList.add(zDeviceForm);
                            }
                        } else {
                            if (zDeviceForm.getDeviceIp().equals(importForm.getDeviceIp())) {
                                temDevList.add(zDeviceForm);
                                break;
                            }

                        }
                    }
                    xmlPolicyForm.setZoneDeviceForms(temDevList);

                    // A null stored form means create mode, the only mode in which needImportZone
                    // applies its default-zone rule.
                    if (needImportZone(xmlPolicyForm, zoneInfoForm, null == dbInfoForm)) {
                        // Create and update failures are recorded by the callee before it
                        // rethrows. The catch then gives the failed zone one extra progress step
                        // on top of the per-zone one.
                        this.importZonePolicy(zoneInfoForm, xmlPolicyForm, dbInfoForm);
                    }

                } catch (LegoCheckedException e) { // import zone
                                                   // failed next
                    this.progressState.next();
                }
            }
            // The zone failed if the failure list grew. For example, size 4 before and 6 after
            // adds the zone's description and moves the snapshot to 6, so the next zone is judged
            // only on its own entries.
            if (frontSize < frontOperationList.size()) {
                importFailedZoneNameList.add(xmlPolicyForm.getZoneInfoForm().getZoneDesc());
                frontSize = frontOperationList.size();
            }
            this.progressState.next();
            logger.info("The importzone end times is  " + (System.currentTimeMillis() - startTime) + "ms");
        }
    }

    /**
     * 检查VPN是否存在
     * @param zDeviceForm ZoneDeviceForm
     * @param zoneName zoneName
     * @return boolean
     */
    private boolean checkVpnExist(ZoneDeviceForm zDeviceForm, String zoneName) {
        // Returns true when the VPN exists on the device. Otherwise it records an error naming
        // zone, device IP and VPN. The caller then blanks the VPN name instead of dropping the
        // device.
        IVpnService service =
                        ServiceContext.getInstance().getService("vpnServiceImpl", IVpnService.class);

        if (service.isVpnExist(zDeviceForm.getDeviceId(), zDeviceForm.getVpnName())) {
            return true;

        } else {
            logger.info("There is no association with the device VPN target ATIC. ");
            ImportUtil.recordErrorMessg(importData.getZoneString() + zoneName + "/" + zDeviceForm.getDeviceIp() + "/"
                            + zDeviceForm.getVpnName(), 572020L, frontOperationList);
            return false;
        }

    }

    /**
     * 解析zone中的location
     * @param xmlPolicyForm 导入的zone form
     * @param dbPolicyForm 被导入的zone form
     * @param zoneInfoId 被导入的zone form id
     */
    private void parserZonePolicyLocation(ZonePolicyApplyForm xmlPolicyForm, ZonePolicyApplyForm dbPolicyForm,
                    long zoneInfoId) {

        // Location policies are imported only with the location flag. The map from ImportUtil
        // gives the Chinese name, short name and id of each location known here, keyed by English
        // name.
        if (!importForm.isNeedLocation()) {
            return;
        }

        Map<String, IpLocation> locationMap = ImportUtil.ipLocationMap(importForm.isNeedLocation());

        if (null != xmlPolicyForm.getZoneIpLocationList() && !xmlPolicyForm.getZoneIpLocationList().isEmpty()) {

            // Entries without an English name are dropped before counting, so three entries with
            // one blank name count as two.
            List<ZoneIpLocationForm> tempList = new ArrayList<ZoneIpLocationForm>();

            for (ZoneIpLocationForm zoneIpLocationForm : xmlPolicyForm.getZoneIpLocationList()) {
                if (!AticUtil.isNull(zoneIpLocationForm.getLocationNameEn())) {
                    tempList.add(zoneIpLocationForm);
                }
            }

            xmlPolicyForm.setZoneIpLocationList(tempList);

            // Two or more named entries are validated one by one below. A single entry is rejected
            // in the later else branch, and an empty list passes through unchanged.
            if (xmlPolicyForm.getZoneIpLocationList().size() >= 2) {

                int defalutNum = 0;
                ZoneIpLocationForm defaultForm = null;
                tempList = new ArrayList<ZoneIpLocationForm>();
                Map<String, ZoneIpLocationForm> ipLocationMap = new HashMap<String, ZoneIpLocationForm>();
                // Names may hold CJK characters, the listed full-width and ASCII punctuation, word
                // characters, spaces and line breaks. The leading lookahead rejects the literal
                // "null" in any letter case.
                String regex4Location =
                                "^(?!(?i)null$)[\\u4E00-\\u9FA5|\\。|\\，|\\：|\\；|\\！|\\？|\\、|\\《|\\》|\\“|\\”|\\-|\\‘|\\’|\\￥|\\（|\\）|\\【|\\】|\\…|\\ |\\w|\\w/\\w|\\!|\\:|\\;|\\?|\\.|\\(|\\)|\\,|\\'|\\r|\\n]*$";

                // If no name from ImportUtil.ipLocationNameList equals lowercase "otherlocation",
                // the zone gets one error and loses all its location policies.
                List<String> ipLocationNameList = ImportUtil.ipLocationNameList(xmlPolicyForm.getZoneIpLocationList());
                if (!ipLocationNameList.isEmpty()
                                && !ipLocationNameList.contains("OtherLocation".toLowerCase(Locale
                                                .getDefault()))) {
                    logger.info("When the position strategy is not empty, the number of the location policies must be greater than or equal to 2, which must be a default name for the ‘OtherLocation’ position strategy"
                                    + importForm.getZoneFormList().size());
                    ImportUtil.recordErrorMessg(importData.getZoneString()
                                    + xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 572032L,
                                    frontOperationList);
                    xmlPolicyForm.setZoneIpLocationList(new ArrayList<ZoneIpLocationForm>());
                    return;
                }

                // Every entry counts toward totalRow, even when rejected. Name, action and limit
                // are checked in turn. Each failure records an error naming zone and location and
                // skips the entry.
                for (ZoneIpLocationForm zoneIpLocationForm : xmlPolicyForm.getZoneIpLocationList()) {
                    if (ImportUtil.checkIsTaskCancled(importData)) {
                        return;
                    }
                    this.totalRow++;
                    if (AticUtil.isNull(zoneIpLocationForm.getLocationNameEn())) {
                        continue;
                    }

                    if (!zoneIpLocationForm.getLocationNameEn().matches(regex4Location)) {
                        logger.info("The zoneIpLocation name is error. ");
                        ImportUtil.recordErrorMessg(importData.getZoneString()
                                        + xmlPolicyForm.getZoneInfoForm().getZoneDesc() + "/"
                                        + zoneIpLocationForm.getLocationNameEn(),
                                        572044L, frontOperationList);
                        continue;

                    }

                    // Only actions 1, 2 and 3 are accepted. The limit value is checked only for
                    // action 3, using CheckImportXml.isRange10240 on its string form.
                    if (zoneIpLocationForm.getLocationAction().intValue() != 1
                                    && zoneIpLocationForm.getLocationAction().intValue() != 2
                                    && zoneIpLocationForm.getLocationAction().intValue() != 3) {
                        logger.info("The zoneIpLocation action is error. The action is "
                                        + zoneIpLocationForm.getLocationAction());
                        ImportUtil.recordErrorMessg(importData.getZoneString()
                                        + xmlPolicyForm.getZoneInfoForm().getZoneDesc() + "/"
                                        + zoneIpLocationForm.getLocationNameEn(),
                                        572033L, frontOperationList);
                        continue;
                    }

                    if (zoneIpLocationForm.getLocationAction().intValue() == 3
                                    && !CheckImportXml.isRange10240(String.valueOf(zoneIpLocationForm.getLocationLimit()))) {
                        logger.info("The zoneIpLocation limit is error. Location policy limit flow beyond the range.");
                        ImportUtil.recordErrorMessg(importData.getZoneString()
                                        + xmlPolicyForm.getZoneInfoForm().getZoneDesc() + "/"
                                        + zoneIpLocationForm.getLocationNameEn(),
                                        572034L, frontOperationList);
                        continue;
                    }

                    // An OtherLocation entry, in any letter case, is rebuilt as a fresh form with
                    // the fixed name and OTHER_LOCATION_ID, keeping its action and limit.
                    // defalutNum counts how many such entries were seen.
                    if ("OtherLocation".equalsIgnoreCase(zoneIpLocationForm.getLocationNameEn())) {
                        defalutNum++;
                        defaultForm = new ZoneIpLocationForm();
                        defaultForm.setLocationNameEn("OtherLocation");
                        defaultForm.setLocationAction(zoneIpLocationForm.getLocationAction());
                        defaultForm.setLocationLimit(zoneIpLocationForm.getLocationLimit());
                        defaultForm.setLocationId(ImportZoneConstant.OTHER_LOCATION_ID);

                    }

                    // Known names take that location's Chinese name, short name and id. The map is
                    // keyed by name, so a repeated name keeps only its last entry. Unknown names
                    // other than OtherLocation record an error and are left out.
                    if (null != locationMap.get(zoneIpLocationForm.getLocationNameEn())) {
                        zoneIpLocationForm.setLocationNameZh(locationMap.get(zoneIpLocationForm.getLocationNameEn())
                                        .getLocationNameZh());
                        zoneIpLocationForm.setShortName(locationMap.get(zoneIpLocationForm.getLocationNameEn())
                                        .getShortName());
                        zoneIpLocationForm.setLocationId(locationMap.get(zoneIpLocationForm.getLocationNameEn())
                                        .getLocationId());
                        ipLocationMap.put(zoneIpLocationForm.getLocationNameEn(), zoneIpLocationForm);
                    } else {

                        if (!"OtherLocation".equalsIgnoreCase(zoneIpLocationForm.getLocationNameEn())) {

                            logger.info("The location of the object associated with the object is not present on the target ATIC.");
                            ImportUtil.recordErrorMessg(importData.getZoneString()
                                            + xmlPolicyForm.getZoneInfoForm().getZoneDesc() + "/"
                                            + zoneIpLocationForm.getLocationNameEn(), 572019L,
                                            frontOperationList);

                        }

                    }

                }

                // Exactly one OtherLocation entry is required. Zero or two record the error and
                // reset the list at this point.
                if (defalutNum != 1) {

                    logger.info("When the position strategy is not empty, the number of the  location policies must be greater than or equal to 2, which must be a default name for the OtherLocation’ position strategy"
                                    + importForm.getZoneFormList().size());
                    ImportUtil.recordErrorMessg(importData.getZoneString()
                                    + xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 572032L,
                                    frontOperationList);
                    xmlPolicyForm.setZoneIpLocationList(new ArrayList<ZoneIpLocationForm>());
                }

                // 用来表是所有的导入位置策略都不在目标ATIC存在。
                if (ipLocationMap.isEmpty()) {
                    xmlPolicyForm.setZoneIpLocationList(new ArrayList<ZoneIpLocationForm>());
                } else {
                    if (null != defaultForm) {
                        defaultForm.setLocationNameZh("OtherLocation");
                        defaultForm.setShortName("Other");
                        defaultForm.setLocationId(ImportZoneConstant.OTHER_LOCATION_ID);
                        tempList.add(defaultForm);

                    } else {
                        logger.error("defaultForm is null");
                    }

                    if (!ipLocationMap.isEmpty()) {
                        Iterator<Entry<String, ZoneIpLocationForm>> it = ipLocationMap.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, ZoneIpLocationForm> entry = it.next();
                            tempList.add(entry.getValue());
                        }
                    }

                    xmlPolicyForm.setZoneIpLocationList(tempList);
                }

            } else if (!xmlPolicyForm.getZoneIpLocationList().isEmpty()
                            && xmlPolicyForm.getZoneIpLocationList().size() < 2) {

                // A single named entry is rejected: the log text asks for at least two, one of
                // them OtherLocation. The list is then cleared.
                logger.info("When the position strategy is not empty, the number of the location policies must be greater than or equal to 2, which must be a default name for the ‘OtherLocation’ position strategy"
                                + importForm.getZoneFormList().size());
                ImportUtil.recordErrorMessg(importData.getZoneString()
                                + xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 572032L,
                                frontOperationList);
                xmlPolicyForm.setZoneIpLocationList(new ArrayList<ZoneIpLocationForm>());

            }
        }

        // Surviving entries are bound to the zone id. On update, the stored policy takes the same
        // list object.
        if (null != xmlPolicyForm.getZoneIpLocationList() && !xmlPolicyForm.getZoneIpLocationList().isEmpty()) {
            for (ZoneIpLocationForm ipLocationForm : xmlPolicyForm.getZoneIpLocationList()) {
                ipLocationForm.setZoneId(zoneInfoId);
            }
        }

        if (null != dbPolicyForm) {
            dbPolicyForm.setZoneIpLocationList(xmlPolicyForm.getZoneIpLocationList());
        }

    }

    /**
     * 导入zone object
     * @param xmlInfoForm zoneinfoForm
     * @param xmlPolicyForm zonePolicyApplyForm
     * @param dbInfoForm dbZoneInfoForm
     */
    private void importZonePolicy(ZoneInfoForm xmlInfoForm, ZonePolicyApplyForm xmlPolicyForm, ZoneInfoForm dbInfoForm) {

        long startTime = System.currentTimeMillis();
        logger.info("The importZonePolicy() start time is  " + startTime + "ms");

        String servicePort = "";

        // An existing zone is updated only when its zone type matches. A type mismatch records an
        // error and leaves the stored zone untouched. A new zone is created.
        if (null != dbInfoForm) {
            if (dbInfoForm.getZoneType().equals(xmlInfoForm.getZoneType())) {
                this.undateZoneBasicInfo(dbInfoForm, xmlInfoForm);
                this.updateZonePolicy(dbInfoForm, xmlPolicyForm, servicePort);
            } else {
                logger.info("The same name already exists, but the protocol is different.");
                ImportUtil.recordErrorMessg(importData.getZoneString() + xmlPolicyForm.getZoneInfoForm().getZoneDesc(),
                                572035L, frontOperationList);
            }

        } else {

            this.createZone(xmlPolicyForm, servicePort);
        }
        logger.info("The importZonePolicy() used times is " + (System.currentTimeMillis() - startTime) + "ms");
    }

    /**
     * Replaces line feeds and carriage returns with underscores so a multi-line exception message
     * stays on one log line. Null becomes the empty string.
     */
    private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        } else {
            message = message.replace('\n', '_').replace('\r', '_');
        }

        return message;
    }

    /**
     * 更新zone策略
     * @param dbInfoForm 系统中存在的zoneinfoform
     * @param xmlPolicyForm 导入数据的zonePolicyApplyForm
     * @param servicePort String
     */
    private void updateZonePolicy(ZoneInfoForm dbInfoForm, ZonePolicyApplyForm xmlPolicyForm, String servicePort) {

        // A zone without a stored policy record is not updated at all. With mode import on, the
        // imported modes must pass checkDefenseMode, which records its own error.
        Long zoneInfoId = dbInfoForm.getZoneId();
        logger.info("importType zoneInfoId=" + zoneInfoId);
        ZonePolicyApplyForm policyApplyForm = zonePolicyApplyService.queryByZoneId(zoneInfoId);

        if (null != policyApplyForm) {
            if (importForm.isNeedMode()) {
                if (CheckImportXml.checkDefenseMode(xmlPolicyForm, frontOperationList, importData.getZoneString())) {

                    this.saveZonePolicyUpdate(policyApplyForm, xmlPolicyForm, dbInfoForm, zoneInfoId, servicePort);
                }
            } else {
                this.saveZonePolicyUpdate(policyApplyForm, xmlPolicyForm, dbInfoForm, zoneInfoId, servicePort);
            }

        }

    }

    /**
     * 更新zone基本信息
     * @param infoForm 系统中存在的zone object
     * @param zoneInfoForm 导入的zoneInfoForm
     */
    private void undateZoneBasicInfo(ZoneInfoForm infoForm, ZoneInfoForm zoneInfoForm) {
        long startTime = System.currentTimeMillis();
        logger.info("The undateZone() start time is  " + startTime + "ms");
        // Only edits the stored form in memory. saveZonePolicyUpdate later persists it through
        // ZoneUtil.saveZoneInfoAndIp.
        if (ImportUtil.checkIsTaskCancled(importData)) {
            return;
        }

        // 判断是否更新ip 如果为true 用要导入的覆盖旧的
        if (importForm.isNeedIp()) {
            // With IP import on, the imported IPs and port maps replace the stored ones in memory;
            // saveZonePolicyUpdate deletes the stored rows just before saving the replacements.
            infoForm.setZoneListIpFormList(zoneInfoForm.getZoneListIpFormList());
            infoForm.setZonePortMapFormList(zoneInfoForm.getZonePortMapFormList());
        }

        // Contact fields are overwritten even when the imported value is empty. Only industry
        // falls back to "Gaming" when blank.
        infoForm.setZoneDesc(zoneInfoForm.getZoneDesc());
        infoForm.setContact(zoneInfoForm.getContact());
        infoForm.setTelephone(zoneInfoForm.getTelephone());
        infoForm.setMobile(zoneInfoForm.getMobile());

        if (!AticUtil.isNull(zoneInfoForm.getIndustry())) {
            infoForm.setIndustry(zoneInfoForm.getIndustry());
        } else {
            infoForm.setIndustry("Gaming");
        }

        infoForm.setAddress(zoneInfoForm.getAddress());
        infoForm.setPost(zoneInfoForm.getPost());
        infoForm.setEmail(zoneInfoForm.getEmail());
        infoForm.setRemark(zoneInfoForm.getRemark());
        logger.info("The undateZone() used times is " + (System.currentTimeMillis() - startTime) + "ms");

    }

    /**
     * 创建导入的zone object
     * @param xmlPolicyForm 导入的策略数据
     * @param servicePort 服务的端口
     */
    private void createZone(ZonePolicyApplyForm xmlPolicyForm, String servicePort) {
        long startTime = System.currentTimeMillis();
        logger.info("The createZone() start time is " + startTime);
        // On a save failure the import flag is cleared, an error is recorded for the zone, and the
        // exception is rethrown wrapped, to be caught by importZone.
        if (ImportUtil.checkIsTaskCancled(importData)) {
            return;
        }
        try {

            ZoneInfoForm nZoneInfoForm = xmlPolicyForm.getZoneInfoForm();

            // Any id carried in the imported form is cleared before the first save of this new
            // zone.
            nZoneInfoForm.setZoneId(null);
            if (importForm.isNeedMode()) {

                if (CheckImportXml.checkDefenseMode(xmlPolicyForm, frontOperationList, importData.getZoneString())) {
                    this.saveZonePolicyCreate(xmlPolicyForm, nZoneInfoForm, servicePort);
                }
            } else {
                // 模式默认为关闭
                xmlPolicyForm.setDivertMode(0);
                xmlPolicyForm.setDefendMode(0);
                xmlPolicyForm.setDynamicBlackMode(0);
                this.saveZonePolicyCreate(xmlPolicyForm, nZoneInfoForm, servicePort);
            }

        } catch (LegoCheckedException e) {
            // 打标
            Locker.getInstance().setImportFlag(false);
            logger.error("Save zone error,zoneInfo.name = " + xmlPolicyForm.getZoneInfoForm().getZoneName()
                            + ", LegoCheckedException,e=" + e.getMessage());
            ImportUtil.recordErrorMessg(importData.getZoneString() + xmlPolicyForm.getZoneInfoForm().getZoneDesc(),
                            e.getErrorCode(), frontOperationList);
            throw new LegoCheckedException(e.getErrorCode(), e);

        }
        logger.info("The createZone() used times is " + (System.currentTimeMillis() - startTime) + "ms");

    }

    /**
     * 保存创建的zonePolicy
     * @param xmlPolicyForm 导入的策略数据
     * @param nZoneInfoForm 新创建的zone info form
     * @param servicePort 服务的端口类型
     */
    private void saveZonePolicyCreate(ZonePolicyApplyForm xmlPolicyForm, ZoneInfoForm nZoneInfoForm, String servicePort) {

        long startTime = System.currentTimeMillis();
        if (ImportUtil.checkIsTaskCancled(importData)) {
            return;
        }

        IFilterService filterService =
                        ServiceContext.getInstance().getService("filterService", IFilterService.class);

        // The first slot holds the zone id: null here, the existing id in saveZonePolicyUpdate.
        // The returned id is used for every later record of this zone.
        Object[] params =
                        {null, logger, xmlPolicyForm.getZoneInfoForm().getZoneListIpFormList(), nZoneInfoForm,
                                        importData.getUserId(), logger,
                                        xmlPolicyForm.getZoneInfoForm().getZonePortMapFormList()};
        Long zoneInfoId = ZoneUtil.saveZoneInfoAndIp(params);
        // 处理部件以及阈值
        ZoneUtil.saveFaultSeverityRule(zoneInfoId, xmlPolicyForm.getFaultSeverityRuleForm());
        ZoneUtil.saveFaultSeverityRule(zoneInfoId, xmlPolicyForm.getOutboundFaultSeverityRuleForm());

        String deviceIds = "";

        Map<String, ZoneDeviceForm> zoneDevMap = new HashMap<String, ZoneDeviceForm>();
        // With policies on, VPN names are checked and the devices indexed by IP for the service
        // step. Otherwise the zone is saved with no devices.
        if (importForm.isNeedPolicy()) {
            this.parserZoneDeviceVPN(xmlPolicyForm, zoneInfoId);
            zoneDevMap = ImportUtil.getZoneDeviceMap(xmlPolicyForm.getZoneDeviceForms());
        } else {
            xmlPolicyForm.setZoneDeviceForms(new ArrayList<ZoneDeviceForm>());
        }

        logger.info("zoneInfoForm.deviceId : " + deviceIds);

        // 创建blackList或者LocationList
        this.parserZonePolicyLocation(xmlPolicyForm, null, zoneInfoId);
        this.parserZonePolicyBlackList(xmlPolicyForm, null, zoneInfoId);
        this.parserZonePolicyWhiteList(xmlPolicyForm, null, zoneInfoId);
        // filter
        if (importForm.isNeedFilter() && importForm.isNeedPolicy() && null != xmlPolicyForm.getFilterNameList()
                        && !xmlPolicyForm.getFilterNameList().isEmpty() && !xmlPolicyForm.getZoneDeviceForms().isEmpty()) {
            // Inbound filter names are resolved to ids and preferences only when the zone kept at
            // least one device. With filters requested but no devices, an error is recorded and
            // the inbound lists are cleared.
            if (null != xmlPolicyForm.getFilterNameList() && !xmlPolicyForm.getFilterNameList().isEmpty()) {
                this.parserZoneFilter(xmlPolicyForm, filterService, true);
            }
        } else if (importForm.isNeedFilter() && importForm.isNeedPolicy()
                        && xmlPolicyForm.getZoneDeviceForms().isEmpty()) {
            logger.info("The protection object is not associated with the device, and the associated filter is not imported.");
            ImportUtil.recordErrorMessg(importData.getZoneString() + xmlPolicyForm.getZoneInfoForm().getZoneDesc(),
                            572031L, frontOperationList);
            xmlPolicyForm.setFilterNameList(new ArrayList<String>());
            xmlPolicyForm.setFilterIdList(new ArrayList<Long>());

        }

        if (importForm.isNeedFilter() && importForm.isNeedPolicy() && null != xmlPolicyForm.getOutboundFilterNameList()
                        && !xmlPolicyForm.getOutboundFilterNameList().isEmpty()
                        && !xmlPolicyForm.getZoneDeviceForms().isEmpty()) {
            // Outbound filters follow the same rule, using the outbound lists and the outbound
            // preference sequence.
            if (null != xmlPolicyForm.getOutboundFilterNameList() && !xmlPolicyForm.getOutboundFilterNameList().isEmpty()) {
                this.parserZoneFilter(xmlPolicyForm, filterService, false);
            }
        } else if (importForm.isNeedFilter() && importForm.isNeedPolicy()
                        && xmlPolicyForm.getZoneDeviceForms().isEmpty()) {
            logger.info("The protection object is not associated with the device, and the associated filter is not imported.");
            ImportUtil.recordErrorMessg(importData.getZoneString() + xmlPolicyForm.getZoneInfoForm().getZoneDesc(),
                            572031L, frontOperationList);
            xmlPolicyForm.setOutboundFilterNameList(new ArrayList<String>());
            xmlPolicyForm.setOutboundFilterIdList(new ArrayList<Long>());

        }

        // Id, freshly read zone info, and the initial states NORMAL and UNDEPLOY are set before
        // the policy save.
        xmlPolicyForm.setZoneId(zoneInfoId);
        xmlPolicyForm.setZoneInfoForm(zoneService.getById(zoneInfoId));
        xmlPolicyForm.setAbnormalState("NORMAL");
        xmlPolicyForm.setDeployState("UNDEPLOY");

        ZoneUtil.saveZonePolicy(xmlPolicyForm);
        logger.info("The saveZonePolicy() used times is " + (System.currentTimeMillis() - startTime) + "ms");

        // Services are saved only when policies are on and the first kept device has an IP. A
        // policy import whose zone has no devices records an error instead.
        if (null != xmlPolicyForm.getZoneServices() && importForm.isNeedPolicy()
                        && null != xmlPolicyForm.getZoneDeviceForms() && !xmlPolicyForm.getZoneDeviceForms().isEmpty()
                        && !AticUtil.isNull(xmlPolicyForm.getZoneDeviceForms().get(0).getDeviceIp())) {
            // 保存protection Object

            List<ZoneServiceForm> zoneServiceFormList = xmlPolicyForm.getZoneServices();
            // Same-name services are removed, each with an error, before the loop. If none remain,
            // the method returns early and skips its final timing log.
            ImportUtil.removeAllSameNameService(zoneServiceFormList, importData.getZoneString()
                            + xmlPolicyForm.getZoneInfoForm().getZoneDesc(), frontOperationList);
            if (null == zoneServiceFormList || zoneServiceFormList.isEmpty()) {
                return;
            }

            for (ZoneServiceForm serviceForm : zoneServiceFormList) {
                if (ImportUtil.checkIsTaskCancled(importData)) {
                    return;
                }
                this.totalRow++;
                Integer portListLimit = 0;

                List<String> servicePort1 = new ArrayList<String>();
                List<Integer> portListLimit1 = new ArrayList<Integer>();
                servicePort1.add(servicePort);
                portListLimit1.add(portListLimit);
                servicePort = servicePort1.get(0);
                portListLimit = portListLimit1.get(0);

                serviceForm.setZoneId(zoneInfoId);
                try {

                    // A service naming a device IP must match a kept zone device, whose id it
                    // takes, and must pass checkPolicyItem. The protocol and port check is skipped
                    // for protocol DEFAULT.
                    if (!AticUtil.isNull(serviceForm.getDeviceIp())) {
                        if (null != zoneDevMap.get(serviceForm.getDeviceIp())) {
                            serviceForm.setDeviceId(zoneDevMap.get(serviceForm.getDeviceIp()).getDeviceId());
                        } else {
                            ImportUtil
                                            .recordErrorMessg(
                                                            importData.getZoneString()
                                                                            + xmlPolicyForm.getZoneInfoForm()
                                                                                            .getZoneDesc() + "/"
                                                                            + serviceForm.getServiceName(),
                                                            572017L, frontOperationList);
                            continue;
                        }

                        String[] parmas =
                                        {xmlPolicyForm.getZoneInfoForm().getZoneDesc(), importData.getPolicyString(),
                                                        importData.getZoneString()};

                        if (!CheckImportXml.checkPolicyItem(serviceForm, xmlPolicyForm.getZoneServices(),
                                        frontOperationList, parmas)) {
                            continue;
                        }

                        if ("DEFAULT".equals(serviceForm.getProtocol())
                                        || CheckImportXml.checkServiceProtocalAndPort(serviceForm, xmlPolicyForm,
                                                        frontOperationList, importData.getZoneString(),
                                                        importData.getPolicyString())) {
                            serviceForm.setZoneId(zoneInfoId);
                            // 设置下发状态为false
                            serviceForm.setDeployState(false);
                            // The array holds, in order, logger, form, port limit, port list split
                            // on ';', service port and IP list split on ';'. For example, "80;443"
                            // becomes {"80","443"}, and null becomes an empty array.
                            Object[] parameters =
                                            {
                                                            logger,
                                                            serviceForm,
                                                            portListLimit,
                                                            null != serviceForm.getPortList() ? serviceForm.getPortList()
                                                                            .split(";") : new String[] {},
                                                            servicePort,
                                                            null != serviceForm.getIpList() ? serviceForm.getIpList()
                                                                            .split(";") : new String[] {}};
                            ZoneUtil.saveZoneService(parameters, this.currentUser);
                        }
                        continue;
                    }

                    // A service without a device IP is saved directly, without the item and
                    // protocol checks applied above.
                    serviceForm.setDeployState(false);
                    Object[] parameters =
                                    {logger, serviceForm, portListLimit,
                                                    null != serviceForm.getPortList() ? serviceForm.getPortList()
                                                                    .split(";") : new String[] {},
                                                    servicePort,
                                                    null != serviceForm.getIpList() ? serviceForm.getIpList()
                                                                    .split(";") : new String[] {}};
                    ZoneUtil.saveZoneService(parameters, this.currentUser);
                } catch (LegoCheckedException e) {
                    // Save failures are logged on one line and recorded against zone and service
                    // name. The loop then continues with the next service.
                    logger.error("saveZoneService error. LegoCheckedException="
                                    + ImportThread.getcleanedMessage(e.getMessage()));
                    ImportUtil
                                    .recordErrorMessg(
                                                    importData.getZoneString()
                                                                    + xmlPolicyForm.getZoneInfoForm().getZoneDesc()
                                                                    + "/" + serviceForm.getServiceName(),
                                                    e.getErrorCode(), frontOperationList);

                }
            }

        } else if (importForm.isNeedPolicy() && xmlPolicyForm.getZoneDeviceForms().isEmpty()) {

            ImportUtil.recordErrorMessg(importData.getZoneString() + xmlPolicyForm.getZoneInfoForm().getZoneDesc(),
                            572028L, frontOperationList);

        }

        logger.info("The saveZonePolicyCreate() used times is " + (System.currentTimeMillis() - startTime) + "ms");

    }

    /**
     * 解析zoneDevice 的vpnName
     * @param xmlPolicyForm 导入的zonePolicyApplyForm
     * @param zoneInfoId  被导入的zonePolicyApplyForm id
     */
    private void parserZoneDeviceVPN(ZonePolicyApplyForm xmlPolicyForm, long zoneInfoId) {

        // Each device counts toward totalRow. A blank VPN name, or one not found on the device,
        // becomes "". Every device gets the zone id.
        if (!importForm.isNeedPolicy()) {
            return;
        }

        if (null != xmlPolicyForm.getZoneDeviceForms() && !xmlPolicyForm.getZoneDeviceForms().isEmpty()) {
            for (ZoneDeviceForm zDeviceForm : xmlPolicyForm.getZoneDeviceForms()) {
                this.totalRow++;
                if (!AticUtil.isNull(zDeviceForm.getVpnName())) {
                    if (!this.checkVpnExist(zDeviceForm, xmlPolicyForm.getZoneInfoForm().getZoneDesc())) {
                        zDeviceForm.setVpnName("");
                    }
                } else {
                    zDeviceForm.setVpnName("");
                }

                zDeviceForm.setZoneId(zoneInfoId);

            }

        }

    }

    /**
     * 返回 设备List
     * @param policyApplyForm ZonePolicyApplyForm
     * @return List
     */
    private List<Long> getDeviceIdList(ZonePolicyApplyForm policyApplyForm) {
        // Device ids of the stored policy in list order. The list is empty when there is no form
        // or no device.
        List<Long> deviceIdList = new ArrayList<Long>();

        if (null != policyApplyForm && null != policyApplyForm.getZoneDeviceForms()
                        && !policyApplyForm.getZoneDeviceForms().isEmpty()) {
            for (ZoneDeviceForm zdForm : policyApplyForm.getZoneDeviceForms()) {
                deviceIdList.add(zdForm.getDeviceId());
            }
        }
        return deviceIdList;

    }

    /**
     * 解析zone防护模式并且转换
     * @param policyApplyForm 被导入的zonePolicyApplyForm
     * @param appForm 导入的zonePolicyApplyForm
     */
    private void parserZoneMode(ZonePolicyApplyForm policyApplyForm, ZonePolicyApplyForm appForm) {
        // With mode import on, this copies the divert, defend and dynamic-black modes onto the
        // stored policy. It also copies the rate and session limits, feature switches, IP
        // reputation, blackhole and outbound filter settings from the imported policy.
        if (!importForm.isNeedMode()) {
            return;
        }

        policyApplyForm.setDivertMode(appForm.getDivertMode());
        policyApplyForm.setDefendMode(appForm.getDefendMode());
        policyApplyForm.setDynamicBlackMode(appForm.getDynamicBlackMode());
        policyApplyForm.setZoneLimitEnable(appForm.getZoneLimitEnable());
        policyApplyForm.setZoneLimitRate(appForm.getZoneLimitRate());
        policyApplyForm.setIpLimitEnable(appForm.getIpLimitEnable());
        policyApplyForm.setIpLimit(appForm.getIpLimit());
        policyApplyForm.setBtwEnable(appForm.getBtwEnable());
        policyApplyForm.setCncEnable(appForm.getCncEnable());
        policyApplyForm.setWebEnable(appForm.getWebEnable());
        policyApplyForm.setDosEnable(appForm.getDosEnable());
        policyApplyForm.setAuditEnable(appForm.getAuditEnable());
        policyApplyForm.setIpReputationEnable(appForm.getIpReputationEnable());
        policyApplyForm.setIpReputationServiceType(appForm.getIpReputationServiceType());
        policyApplyForm.setNewDestSessionLimitEnable(appForm.getNewDestSessionLimitEnable());
        policyApplyForm.setDestSessionLimit(appForm.getDestSessionLimit());
        policyApplyForm.setFilterDropThreshold(appForm.getFilterDropThreshold());
        policyApplyForm.setBlackholeEnable(appForm.getBlackholeEnable());
        policyApplyForm.setBlackholeType(appForm.getBlackholeType());
        policyApplyForm.setBlackholeThreshold(appForm.getBlackholeThreshold());
        policyApplyForm.setOutBoundFilterDropThreshold(appForm.getOutBoundFilterDropThreshold());
        policyApplyForm.setOutBoundFilterAction(appForm.getOutBoundFilterAction());
        policyApplyForm.setOutBoundFilterLimit(appForm.getOutBoundFilterLimit());
        policyApplyForm.setOutBoundNextHop(appForm.getOutBoundNextHop());

    }

    /**
     * 解析zone中的Filter并过滤
     * @param policyApplyForm 被导入的zonePolicyApplyForm
     * @param appForm 导入的zonePolicyApplyForm
     */
    private void parserZoneFilter(ZonePolicyApplyForm policyApplyForm, ZonePolicyApplyForm appForm) {
        // Resolves the imported inbound filter names into ids and preferences and copies the three
        // lists to the stored policy. This needs devices on the stored policy, which
        // parserZoneDevice has already merged with the imported devices. Outbound filters are
        // handled the same way, and an empty device list then records an error.
        IFilterService filterService =
                        ServiceContext.getInstance().getService("filterService", IFilterService.class);
        if (importForm.isNeedFilter() && importForm.isNeedPolicy() && null != appForm.getFilterNameList()
                        && !appForm.getFilterNameList().isEmpty() && !policyApplyForm.getZoneDeviceForms().isEmpty()) {

            if (null != appForm.getFilterNameList() && !appForm.getFilterNameList().isEmpty()) {
                this.parserZoneFilter(appForm, filterService, true);
            }
            policyApplyForm.setFilterPreferenceList(appForm.getFilterPreferenceList());
            policyApplyForm.setFilterIdList(appForm.getFilterIdList());
            policyApplyForm.setFilterNameList(appForm.getFilterNameList());

        }

        if (importForm.isNeedFilter() && importForm.isNeedPolicy() && null != appForm.getOutboundFilterNameList()
                        && !appForm.getOutboundFilterNameList().isEmpty()
                        && !policyApplyForm.getZoneDeviceForms().isEmpty()) {
            if (null != appForm.getOutboundFilterNameList() && !appForm.getOutboundFilterNameList().isEmpty()) {
                this.parserZoneFilter(appForm, filterService, false);
            }
            policyApplyForm.setOutboundFilterPreferenceList(appForm.getOutboundFilterPreferenceList());
            policyApplyForm.setOutboundFilterIdList(appForm.getOutboundFilterIdList());
            policyApplyForm.setOutboundFilterNameList(appForm.getOutboundFilterNameList());

        } else if (importForm.isNeedFilter() && importForm.isNeedPolicy()
                        && policyApplyForm.getZoneDeviceForms().isEmpty()) {

            ImportUtil.recordErrorMessg(importData.getZoneString() + appForm.getZoneInfoForm().getZoneDesc(),
                            572031L, frontOperationList);
        }

    }

    /**
     * 保存zone中的Service
     * @param dbPolicyForm 被导入的zonePolicyApplyForm
     * @param xmlPolicyForm 导入的zonePolicyApplyForm
     * @param zoneInfoId zone的id
     * @param servicePort 服务的port
     */
    private void saveZoneService(ZonePolicyApplyForm dbPolicyForm, ZonePolicyApplyForm xmlPolicyForm, long zoneInfoId,
                    String servicePort) {

        // Device ids and the IP-keyed device map come from the stored policy after the device
        // merge, so imported devices are included.
        List<Long> deviceIdList = this.getDeviceIdList(dbPolicyForm);
        Map<String, AticDevice> dbZoneDeviceMap = this.getZoneDeviceMap(dbPolicyForm);

        if (importForm.isNeedPolicy() && null != dbPolicyForm.getZoneDeviceForms()
                        && !dbPolicyForm.getZoneDeviceForms().isEmpty()) {
            List<ZoneServiceForm> dbZoneServiceList =
                            zoneServiceService.queryZoneServicesByZoneId(dbPolicyForm.getZoneId(), deviceIdList);

            // Stored services are keyed by name and device id; service "web" on device 12 becomes
            // "web/12". The same name on two devices gives two separate entries.
            Map<String, ZoneServiceForm> dbZoneServiceMap = new HashMap<String, ZoneServiceForm>();

            // 数据库中存在的service列表
            if (null != dbZoneServiceList && !dbZoneServiceList.isEmpty()) {
                for (ZoneServiceForm serviceForm : dbZoneServiceList) {
                    dbZoneServiceMap.put(serviceForm.getServiceName() + "/" + serviceForm.getDeviceId(), serviceForm);

                }
            }

            if (null != xmlPolicyForm.getZoneServices() && !xmlPolicyForm.getZoneServices().isEmpty()) {

                List<ZoneServiceForm> xmlZoneServiceFormList = xmlPolicyForm.getZoneServices();

                ImportUtil.removeAllSameNameService(xmlZoneServiceFormList, importData.getZoneString()
                                + xmlPolicyForm.getZoneInfoForm().getZoneDesc(), frontOperationList);
                if (null == xmlZoneServiceFormList || xmlZoneServiceFormList.isEmpty()) {
                    return;
                }

                for (ZoneServiceForm xmlServiceForm : xmlZoneServiceFormList) {
                    if (ImportUtil.checkIsTaskCancled(importData)) {
                        return;
                    }

                    // Services failing the basic checks are recorded by validatePolicyBasicInfo
                    // and skipped before totalRow is increased.
                    if (!this.validatePolicyBasicInfo(xmlServiceForm, xmlPolicyForm, ImportZoneConstant.getProtocoList())) {
                        continue;
                    }

                    this.totalRow++;

                    try {
                        xmlServiceForm.setZoneId(zoneInfoId);

                        // A DEFAULT-protocol service needs its device on the stored policy;
                        // otherwise an error is recorded.
                        if ("DEFAULT".equals(xmlServiceForm.getProtocol())
                                        && null == dbZoneDeviceMap.get(xmlServiceForm.getDeviceIp())) {
                            ImportUtil.recordErrorMessg(importData.getZoneString()
                                            + xmlPolicyForm.getZoneInfoForm().getZoneDesc() + "/"
                                            + xmlServiceForm.getServiceName(), 572017L,
                                            frontOperationList);
                            continue;
                        }

                        if (!CheckImportXml.checkServiceProtocalAndPort(xmlServiceForm, xmlPolicyForm,
                                        frontOperationList, importData.getZoneString(), importData.getPolicyString())) {
                            continue;
                        }
                        // Bundles the maps and forms, because updateZonePolicySaveService takes
                        // all its inputs through one bean.
                        ZonePolicyParamsBean zonePolicyParamsBean = new ZonePolicyParamsBean();
                        zonePolicyParamsBean.setDbZoneServiceMap(dbZoneServiceMap);
                        zonePolicyParamsBean.setXmlServiceForm(xmlServiceForm);
                        zonePolicyParamsBean.setXmlPolicyForm(xmlPolicyForm);
                        zonePolicyParamsBean.setServicePort(servicePort);
                        zonePolicyParamsBean.setZoneInfoId(zoneInfoId);
                        zonePolicyParamsBean.setDbZoneDeviceMap(dbZoneDeviceMap);
                        this.updateZonePolicySaveService(zonePolicyParamsBean);

                    } catch (LegoCheckedException e) {
                        // updateZonePolicySaveService has already recorded the error and cleared
                        // the import flag before rethrowing, so the loop just moves on.
                        continue;
                    }

                }

            }
        } else if (importForm.isNeedPolicy() && null != dbPolicyForm.getZoneDeviceForms()
                        && dbPolicyForm.getZoneDeviceForms().isEmpty()) {

            // A policy import onto a zone whose stored device list is empty records an error
            // instead of saving services.
            ImportUtil.recordErrorMessg(importData.getZoneString() + xmlPolicyForm.getZoneInfoForm().getZoneDesc(),
                            572028L, frontOperationList);
        }

    }

    /**
     * 解析zone下的设备信息
     * @param dbPolicyForm 被导入的zonePolicyApplyForm
     * @param xmlPolicyForm 导入的zonePolicyApplyForm
     */
    private void parserZoneDevice(ZonePolicyApplyForm dbPolicyForm, ZonePolicyApplyForm xmlPolicyForm) {
        // Merges devices by IP. Imported devices whose IP is not yet stored are appended, and
        // stored entries are kept as they are. Stored {A,B} plus imported {B,C} gives {A,B,C},
        // with B keeping its stored form. A missing stored list is created and attached first.
        List<ZoneDeviceForm> dbZoneDeviceList = dbPolicyForm.getZoneDeviceForms();
        if (dbZoneDeviceList == null) {
            dbZoneDeviceList = new ArrayList<ZoneDeviceForm>();
            dbPolicyForm.setZoneDeviceForms(dbZoneDeviceList);
        }

        List<ZoneDeviceForm> xmlZoneDeviceList = xmlPolicyForm.getZoneDeviceForms();

        if (null != xmlZoneDeviceList) {
            for (ZoneDeviceForm xmlForm : xmlZoneDeviceList) {
                boolean isExisted = false;
                for (ZoneDeviceForm dbForm : dbZoneDeviceList) {
                    if (dbForm.getDeviceIp().equals(xmlForm.getDeviceIp())) {
                        isExisted = true;
                        break;
                    }
                }
                if (!isExisted) {
                    dbZoneDeviceList.add(xmlForm);
                }
            }
        }

    }

    /**
     * 更新zone信息
     * @param dbPolicyForm 被导入的zonePolicyApplyForm
     * @param xmlPolicyForm 导入的zonePolicyApplyForm
     * @param dbInfoForm dbZoneInfoForm
     * @param zoneInfoId zone的id
     * @param servicePort 服务的端口
     */
    private void saveZonePolicyUpdate(ZonePolicyApplyForm dbPolicyForm, ZonePolicyApplyForm xmlPolicyForm,
                    ZoneInfoForm dbInfoForm, long zoneInfoId, String servicePort) {

        long startTime = System.currentTimeMillis();
        logger.info("The saveZonePolicyUpdate() start time is " + startTime);
        if (ImportUtil.checkIsTaskCancled(importData)) {
            return;
        }

        // Devices are merged before the VPN check, the mode copy and the filter resolution,
        // because parserZoneFilter tests the merged device list. The three list parsers then copy
        // their results onto the stored policy.
        this.parserZoneDevice(dbPolicyForm, xmlPolicyForm);
        this.parserZoneDeviceVPN(xmlPolicyForm, zoneInfoId);
        this.parserZoneMode(dbPolicyForm, xmlPolicyForm);
        this.parserZoneFilter(dbPolicyForm, xmlPolicyForm);
        // 解析 policy 相关
        this.parserZonePolicyLocation(xmlPolicyForm, dbPolicyForm, zoneInfoId);
        this.parserZonePolicyBlackList(xmlPolicyForm, dbPolicyForm, zoneInfoId);
        this.parserZonePolicyWhiteList(xmlPolicyForm, dbPolicyForm, zoneInfoId);

        try {
            // The fresh read returns the IP and port-map rows still stored, because dbInfoForm's
            // lists were already replaced in memory with the imported ones.
            if (importForm.isNeedIp()) {
                ZoneInfoForm zInfoForm = zoneService.getById(dbInfoForm.getZoneId());
                List<ZoneListIpForm> zoneListIpForms = zInfoForm.getZoneListIpFormList();
                List<ZonePortMapForm> zonePortMapForms = zInfoForm.getZonePortMapFormList();
                if (null != zoneListIpForms) {
                    zoneService.deleteListIpAndIpState(zoneListIpForms);
                }
                if (null != zonePortMapForms) {
                    zoneService.deletePortMapAndMapState(zonePortMapForms);
                }
            }
            // 更新zone下的信息
            Object[] params =
                            {dbInfoForm.getZoneId(), logger, dbInfoForm.getZoneListIpFormList(), dbInfoForm,
                                            importData.getUserId(), logger, dbInfoForm.getZonePortMapFormList()};
            ZoneUtil.saveZoneInfoAndIp(params);

            // 处理部件以及阈值
            ZoneUtil.saveFaultSeverityRule(zoneInfoId, xmlPolicyForm.getFaultSeverityRuleForm());
            ZoneUtil.saveFaultSeverityRule(zoneInfoId, xmlPolicyForm.getOutboundFaultSeverityRuleForm());

            // The policy record is saved only when filter, location, mode or policy import is on.
            // An IP-only import just updates the zone info.
            if (importForm.isNeedFilter() || importForm.isNeedLocation() || importForm.isNeedMode()
                            || importForm.isNeedPolicy()) {
                ZoneUtil.saveZonePolicy(dbPolicyForm);
                logger.info("The saveZonePolicy() used times is " + (System.currentTimeMillis() - startTime) + "ms");

            }

        } catch (LegoCheckedException e) {

            // 打标
            Locker.getInstance().setImportFlag(false);

            // A failure clears the import flag, records an error for the zone and rethrows, so the
            // services below are not saved.
            ImportUtil.recordErrorMessg(importData.getZoneString() + xmlPolicyForm.getZoneInfoForm().getZoneDesc(),
                            e.getErrorCode(), frontOperationList);
            throw new LegoCheckedException(e.getErrorCode(), e);
        }

        // Services are saved last, after the zone info and policy records.
        this.saveZoneService(dbPolicyForm, xmlPolicyForm, zoneInfoId, servicePort);

        logger.info("The saveZonePolicyUpdate() used times is " + (System.currentTimeMillis() - startTime) + "ms");

    }

    /**
     * 解析zone中的策略whiteList
     * @param xmlPolicyForm 导入的zonePolicyApplyForm
     * @param dbPolicyForm 被导入的zonePolicyApplyForm
     * @param zoneInfoId zone的id
     */
    private void parserZonePolicyWhiteList(ZonePolicyApplyForm xmlPolicyForm, ZonePolicyApplyForm dbPolicyForm,
                    long zoneInfoId) {

        // Does nothing without policy import. More than 1000 white entries, such as 1001, rejects
        // the zone's whole white list with a single error.
        if (!importForm.isNeedPolicy()) {
            return;
        }

        if (importForm.isNeedPolicy() && null != xmlPolicyForm.getZoneWhiteFormList()
                        && !xmlPolicyForm.getZoneWhiteFormList().isEmpty()) {

            List<ZoneWhiteForm> zoneWhiteFormList = xmlPolicyForm.getZoneWhiteFormList();
            int importSize = zoneWhiteFormList.size();
            if (importSize > 1000) {
                ImportZoneUtil.recordErrorMessg(importData.getZoneString()
                                + xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 631080L,
                                frontOperationList);
                return;
            }

            String zoneStringAndZoneDesc =
                            importData.getZoneString() + xmlPolicyForm.getZoneInfoForm().getZoneDesc();

            // Each white entry is copied property by property into the black/white form type,
            // because the same service method saves both lists. That method reports its errors
            // into the shared failure list under the zone label.
            List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = new ArrayList<ZoneBlackWhiteForm>();
            for (ZoneWhiteForm zoneWhiteForm : zoneWhiteFormList) {
                ZoneBlackWhiteForm zoneBlackWhiteForm = new ZoneBlackWhiteForm();
                VsmUtil.getInstance().copyProperties(zoneWhiteForm, zoneBlackWhiteForm);
                zoneBlackWhiteFormList.add(zoneBlackWhiteForm);
            }

            this.blackWhiteListService.importSaveBlackWhiteList(zoneBlackWhiteFormList, this.frontOperationList,
                            zoneStringAndZoneDesc, zoneInfoId);

            // On update, the stored policy takes the imported white list.
            if (null != dbPolicyForm) {
                dbPolicyForm.setZoneWhiteFormList(xmlPolicyForm.getZoneWhiteFormList());
            }

        }

    }

    /**
     * 解析zone中的策略blackList
     * @param xmlPolicyForm 导入的zonePolicyApplyForm
     * @param dbPolicyForm 被导入的zonePolicyApplyForm
     * @param zoneInfoId zone的id
     */
    private void parserZonePolicyBlackList(ZonePolicyApplyForm xmlPolicyForm, ZonePolicyApplyForm dbPolicyForm,
                    long zoneInfoId) {

        // Uses the same 1000-entry limit and the same save method as the white list, but passes
        // the entries without conversion.
        if (!importForm.isNeedPolicy()) {
            return;
        }

        if (importForm.isNeedPolicy() && null != xmlPolicyForm.getZoneBlackWhiteFormList()
                        && !xmlPolicyForm.getZoneBlackWhiteFormList().isEmpty()) {

            List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = xmlPolicyForm.getZoneBlackWhiteFormList();
            int importSize = zoneBlackWhiteFormList.size();
            if (importSize > 1000) {
                ImportZoneUtil.recordErrorMessg(importData.getZoneString()
                                + xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 631080L,
                                frontOperationList);
                return;
            }

            String zoneStringAndZoneDesc =
                            importData.getZoneString() + xmlPolicyForm.getZoneInfoForm().getZoneDesc();

            this.blackWhiteListService.importSaveBlackWhiteList(zoneBlackWhiteFormList, this.frontOperationList,
                            zoneStringAndZoneDesc, zoneInfoId);

            if (null != dbPolicyForm) {
                dbPolicyForm.setZoneBlackWhiteFormList(xmlPolicyForm.getZoneBlackWhiteFormList());
            }

        }

    }

    /**
     * 解析 zone下的过滤器
     * @param xmlPolicyForm 导入的zonePolicyApplyForm
     * @param filterService : IFilterService
     * @param isInbound 入栈与否
     */
    private void parserZoneFilter(ZonePolicyApplyForm xmlPolicyForm, IFilterService filterService, boolean isInbound) {
        // Each list has its own running preference. If the inbound default is D, three found
        // inbound filters get D, 2D and 3D. Outbound starts at its own default and adds
        // OUTBOUND_FILTER_PREFERENCE each time.
        Long inboundPreferrenceDefault = ImportZoneConstant.FILTER_PREFERENCE_DEFAULT;
        Long outboundPreferrenceDefault = ImportZoneConstant.OUTBOUND_FILTER_PREFERENCE_DEFAULT;

        List<Long> filterIdList = new ArrayList<Long>();
        List<Long> filterPreferenceList = new ArrayList<Long>();
        List<String> temNameList = new ArrayList<String>();

        List<String> filterNameList = null;
        if (isInbound) {
            filterNameList = xmlPolicyForm.getFilterNameList();
        } else {
            filterNameList = xmlPolicyForm.getOutboundFilterNameList();
        }

        // Every name counts toward totalRow. Blank names are skipped. Found filters add their
        // name, pkid and the next preference. Missing filters record an error and use no
        // preference, so the three replacement lists stay index-aligned.
        for (String filterName : filterNameList) {

            this.totalRow++;
            if (AticUtil.isNull(filterName)) {
                continue;
            }

            FilterForm filterForm = filterService.queryByName(filterName);
            if (null != filterForm) {
                filterForm.setFilterId(filterForm.getFilterId());
                if (isInbound) {
                    filterPreferenceList.add(inboundPreferrenceDefault);
                    inboundPreferrenceDefault += ImportZoneConstant.FILTER_PREFERENCE_DEFAULT;

                } else {
                    filterPreferenceList.add(outboundPreferrenceDefault);
                    outboundPreferrenceDefault += ImportZoneConstant.OUTBOUND_FILTER_PREFERENCE;
                }

                temNameList.add(filterForm.getFilterName());
                filterIdList.add(filterForm.getPkid());
            } else {
                logger.info("The filter object associated with the protection object is not present on the ATIC.The filter doesn't exist.");
                // record to the batch operation
                ImportUtil.recordErrorMessg(importData.getZoneString() + xmlPolicyForm.getZoneInfoForm().getZoneName()
                                + "/" + filterName, 572018L, frontOperationList);

            }

        }
        if (isInbound) {
            xmlPolicyForm.setFilterPreferenceList(filterPreferenceList);
            xmlPolicyForm.setFilterIdList(filterIdList);
            xmlPolicyForm.setFilterNameList(temNameList);
        } else {
            xmlPolicyForm.setOutboundFilterPreferenceList(filterPreferenceList);
            xmlPolicyForm.setOutboundFilterIdList(filterIdList);
            xmlPolicyForm.setOutboundFilterNameList(temNameList);
        }

    }

    /**
     * 更新zone下的service
     * @param zonePolicyParamsBean service参数
     */
    private void updateZonePolicySaveService(ZonePolicyParamsBean zonePolicyParamsBean) {
        // Unpacks the bean filled by saveZoneService. The service map key format "name/deviceId"
        // must match the one used there.
        Map<String, ZoneServiceForm> dbZoneServiceMap = zonePolicyParamsBean.getDbZoneServiceMap();
        ZoneServiceForm xmlServiceForm = zonePolicyParamsBean.getXmlServiceForm();
        ZonePolicyApplyForm xmlPolicyForm = zonePolicyParamsBean.getXmlPolicyForm();
        String servicePort = zonePolicyParamsBean.getServicePort();
        Long zoneInfoId = zonePolicyParamsBean.getZoneInfoId();
        Map<String, AticDevice> dbZoneDeviceMap = zonePolicyParamsBean.getDbZoneDeviceMap();

        long startTime = System.currentTimeMillis();
        Integer portListLimit = 0;
        logger.info("The updateZonePolicySaveService() start time is " + startTime);
        // A service without a device IP is neither saved nor reported here. A device IP missing
        // from the device map records an error.
        if (!AticUtil.isNull(xmlServiceForm.getDeviceIp())) {
            AticDevice aticDevice = dbZoneDeviceMap.get(xmlServiceForm.getDeviceIp());
            if (null != aticDevice) {
                xmlServiceForm.setDeviceId(aticDevice.getMoId());
                xmlServiceForm.setDeviceName(aticDevice.getName());

                ZoneServiceForm dbZoneServiceForm =
                                dbZoneServiceMap.get(xmlServiceForm.getServiceName() + "/"
                                                + xmlServiceForm.getDeviceId());
                try {
                    if (null != dbZoneServiceForm) {
                        String[] params =
                                        {xmlPolicyForm.getZoneInfoForm().getZoneDesc(),
                                                        importData.getPolicyString(), importData.getZoneString()};

                        // An existing service takes the imported device, protocol, IP and port
                        // lists and description, after checkPolicyItem passes. Each defence
                        // sub-form present in the import gets the stored sub-form's id and
                        // serviceId, so the save targets the existing rows. A sub-form absent from
                        // the import is left as stored.
                        if (CheckImportXml.checkPolicyItem(xmlServiceForm, xmlPolicyForm.getZoneServices(),
                                        frontOperationList, params)) {

                            dbZoneServiceForm.setDeviceId(xmlServiceForm.getDeviceId());
                            dbZoneServiceForm.setDeviceName(xmlServiceForm.getDeviceName());
                            dbZoneServiceForm.setProtocol(xmlServiceForm.getProtocol());
                            dbZoneServiceForm.setProtocolNum(xmlServiceForm.getProtocolNum());
                            dbZoneServiceForm.setIpList(xmlServiceForm.getIpList());
                            dbZoneServiceForm.setPortList(xmlServiceForm.getPortList());
                            dbZoneServiceForm.setDescription(xmlServiceForm.getDescription());
                            TcpDefendPolicyForm tcpTemPolicyForm = xmlServiceForm.getTcpDefendPolicyForm();
                            if (null != tcpTemPolicyForm) {
                                if (null != dbZoneServiceForm.getTcpDefendPolicyForm()) {
                                    tcpTemPolicyForm.setId(dbZoneServiceForm.getTcpDefendPolicyForm().getId());
                                    tcpTemPolicyForm.setServiceId(dbZoneServiceForm.getTcpDefendPolicyForm().getServiceId());
                                }
                                dbZoneServiceForm.setTcpDefendPolicyForm(tcpTemPolicyForm);
                            }
                            UdpDefendPolicyForm udpTempForm = xmlServiceForm.getUdpDefendPolicyForm();
                            if (null != udpTempForm) {
                                if (null != dbZoneServiceForm.getUdpDefendPolicyForm()) {
                                    udpTempForm.setId(dbZoneServiceForm.getUdpDefendPolicyForm().getId());
                                    udpTempForm.setServiceId(dbZoneServiceForm.getUdpDefendPolicyForm().getServiceId());
                                }
                                dbZoneServiceForm.setUdpDefendPolicyForm(udpTempForm);
                            }
                            IcmpDefendPolicyForm icmTempForm = xmlServiceForm.getIcmpDefendPolicyForm();
                            if (null != icmTempForm) {
                                if (null != dbZoneServiceForm.getIcmpDefendPolicyForm()) {
                                    icmTempForm.setId(dbZoneServiceForm.getIcmpDefendPolicyForm().getId());
                                    icmTempForm.setServiceId(dbZoneServiceForm.getIcmpDefendPolicyForm().getServiceId());
                                }
                                dbZoneServiceForm.setIcmpDefendPolicyForm(icmTempForm);
                            }
                            HttpDefendPolicyForm httpTempForm = xmlServiceForm.getHttpDefendPolicyForm();
                            if (null != httpTempForm) {
                                if (null != dbZoneServiceForm.getHttpDefendPolicyForm()) {
                                    httpTempForm.setId(dbZoneServiceForm.getHttpDefendPolicyForm().getId());
                                    httpTempForm.setServiceId(dbZoneServiceForm.getHttpDefendPolicyForm().getServiceId());
                                }
                                dbZoneServiceForm.setHttpDefendPolicyForm(httpTempForm);
                            }
                            DnsDefendPolicyForm dnsTemPolicyForm = xmlServiceForm.getDnsDefendPolicyForm();
                            if (null != dnsTemPolicyForm) {
                                if (null != dbZoneServiceForm.getDnsDefendPolicyForm()) {
                                    dnsTemPolicyForm.setId(dbZoneServiceForm.getDnsDefendPolicyForm().getId());
                                    dnsTemPolicyForm.setServiceId(dbZoneServiceForm.getDnsDefendPolicyForm().getServiceId());
                                }
                                dbZoneServiceForm.setDnsDefendPolicyForm(dnsTemPolicyForm);
                            }
                            HttpsDefendPolicyForm httpsTemPolicyForm = xmlServiceForm.getHttpsDefendPolicyForm();
                            if (null != httpsTemPolicyForm) {
                                if (null != dbZoneServiceForm.getHttpsDefendPolicyForm()) {
                                    httpsTemPolicyForm.setId(dbZoneServiceForm.getHttpsDefendPolicyForm().getId());
                                    httpsTemPolicyForm.setServiceId(dbZoneServiceForm.getHttpsDefendPolicyForm()
                                                    .getServiceId());
                                }
                                dbZoneServiceForm.setHttpsDefendPolicyForm(httpsTemPolicyForm);
                            }
                            SipDefendPolicyForm sipTemPolicyForm = xmlServiceForm.getSipDefendPolicyForm();
                            if (null != sipTemPolicyForm) {
                                if (null != dbZoneServiceForm.getSipDefendPolicyForm()) {
                                    sipTemPolicyForm.setId(dbZoneServiceForm.getSipDefendPolicyForm().getId());
                                    sipTemPolicyForm.setServiceId(dbZoneServiceForm.getSipDefendPolicyForm().getServiceId());
                                }
                                dbZoneServiceForm.setSipDefendPolicyForm(sipTemPolicyForm);
                            }
                            OtherDefendPolicyForm otPolicyForm = xmlServiceForm.getOtherDefendPolicyForm();
                            if (null != otPolicyForm) {
                                if (null != dbZoneServiceForm.getOtherDefendPolicyForm()) {
                                    otPolicyForm.setId(dbZoneServiceForm.getOtherDefendPolicyForm().getId());
                                    otPolicyForm.setServiceId(dbZoneServiceForm.getOtherDefendPolicyForm().getServiceId());
                                }
                                dbZoneServiceForm.setOtherDefendPolicyForm(otPolicyForm);
                            }

                            TopNStudyForm topNStudyForm = xmlServiceForm.getTopNStudyForm();
                            if (null != topNStudyForm) {
                                if (null != dbZoneServiceForm.getTopNStudyForm()) {
                                    topNStudyForm.setId(dbZoneServiceForm.getTopNStudyForm().getId());
                                    topNStudyForm.setServiceId(dbZoneServiceForm.getTopNStudyForm().getServiceId());

                                }

                                dbZoneServiceForm.setTopNStudyForm(topNStudyForm);

                            }
                            List<String> servicePort1 = new ArrayList<String>();
                            List<Integer> portListLimit1 = new ArrayList<Integer>();
                            servicePort1.add(servicePort);
                            portListLimit1.add(portListLimit);
                            servicePort = servicePort1.get(0);
                            portListLimit = portListLimit1.get(0);

                            // 设置下发状态为false
                            dbZoneServiceForm.setDeployState(false);
                            Object[] parameters =
                                            {logger, dbZoneServiceForm, portListLimit,
                                                            null != dbZoneServiceForm.getPortList() ? dbZoneServiceForm
                                                                            .getPortList().split(";") : new String[] {},
                                                            servicePort,
                                                            null != dbZoneServiceForm.getIpList() ? dbZoneServiceForm
                                                                            .getIpList().split(";") : new String[] {}};
                            ZoneUtil.saveZoneService(parameters, this.currentUser);
                        }

                    } else {
                        // A new service must pass checkPolicyItem and, unless its protocol is
                        // DEFAULT, the protocol and port check. It is then saved with deploy state
                        // false.
                        xmlServiceForm.setZoneId(zoneInfoId);
                        List<String> servicePort1 = new ArrayList<String>();
                        List<Integer> portListLimit1 = new ArrayList<Integer>();
                        servicePort1.add(servicePort);
                        portListLimit1.add(portListLimit);
                        xmlServiceForm.setDeployState(false);
                        String[] params =
                                        {xmlPolicyForm.getZoneInfoForm().getZoneDesc(), importData.getPolicyString(),
                                                        importData.getZoneString()};
                        if (CheckImportXml.checkPolicyItem(xmlServiceForm, xmlPolicyForm.getZoneServices(),
                                        frontOperationList, params)) {

                            boolean checkProtocalAndPort = true;

                            if (!"DEFAULT".equals(xmlServiceForm.getProtocol())) {
                                if (!CheckImportXml.checkServiceProtocalAndPort(xmlServiceForm, xmlPolicyForm,
                                                frontOperationList, importData.getZoneString(), importData.getPolicyString())) {
                                    checkProtocalAndPort = false;
                                }

                            }

                            if (checkProtocalAndPort) {
                                Object[] parameters =
                                                {logger, xmlServiceForm, portListLimit1.get(0),
                                                                null != xmlServiceForm.getPortList() ? xmlServiceForm
                                                                                .getPortList().split(";") : new String[] {},
                                                                servicePort1.get(0),
                                                                null != xmlServiceForm.getIpList() ? xmlServiceForm
                                                                                .getIpList().split(";") : new String[] {}};

                                ZoneUtil.saveZoneService(parameters, this.currentUser);
                            }
                        }

                    }

                } catch (LegoCheckedException e) {
                    // 打标
                    Locker.getInstance().setImportFlag(false);
                    // The error names the stored service when one exists, otherwise the imported
                    // one. The exception is rethrown to the loop in saveZoneService.
                    String serviceName = "";
                    if (null == dbZoneServiceForm) {
                        serviceName = xmlServiceForm.getServiceName();
                    } else {
                        serviceName = dbZoneServiceForm.getServiceName();
                    }
                    ImportUtil.recordErrorMessg(xmlPolicyForm.getZoneInfoForm().getZoneDesc() + "/" + serviceName,
                                    e.getErrorCode(), frontOperationList);
                    throw new LegoCheckedException(e.getErrorCode(), e);
                }
            } else {
                ImportUtil.recordErrorMessg(xmlPolicyForm.getZoneInfoForm().getZoneDesc() + "/"
                                + xmlServiceForm.getServiceName(), 572017L, frontOperationList);
            }
        }
        logger.info("The updateZonePolicySaveService() used times is "
                        + (System.currentTimeMillis() - startTime) + "ms");

    }

    /**
     * 解析导入结果
     * @return operationResult
     */
    private BatchOperationResult parserImportOperationResult() {

        // REST imports get an empty result and write no operation log.
        if (importData.isRestful()) {
            return new BatchOperationResult();
        }

        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        if (null != frontOperationList && !frontOperationList.isEmpty()) {
            for (BatchOperation batchOperation : frontOperationList) {
                batchOpList.add(batchOperation);

            }
        }

        BatchOperationResult batchOperationResult = new BatchOperationResult();
        batchOperationResult.setResult(batchOpList);
        batchOperationResult.setFailCount(batchOpList.size());
        // Counts come from totalRow and the failure list. For example, totalRow 12 with 3 failure
        // entries gives fail 3 and succeed 9.
        batchOperationResult.setTotalCount(this.totalRow);
        batchOperationResult.setSucceedCount(this.totalRow - batchOpList.size());
        StringBuffer sb = new StringBuffer();
        // For zone imports, failed zone names joined by commas are logged as one failure. Failures
        // without a failed zone are logged with an empty target, which processOpeLog replaces.
        // With no failures at all, every zone description is logged as a success.
        if ("zone".equals(importType)) {
            if (null != importFailedZoneNameList && !importFailedZoneNameList.isEmpty()) {
                for (String zoneName : importFailedZoneNameList) {
                    sb = sb.append(zoneName + ",");
                }
                String zoneNames = sb.toString();
                if (zoneNames.endsWith(",")) {
                    zoneNames = zoneNames.substring(0, zoneNames.length() - 1);
                }
                this.processOpeLog(zoneNames, false);

            } else if (null != frontOperationList && !frontOperationList.isEmpty()) {
                this.processOpeLog(sb.toString(), false);
            } else {
                for (ZonePolicyApplyForm zApplyForm : importForm.getZoneFormList()) {
                    sb = sb.append(zApplyForm.getZoneInfoForm().getZoneDesc() + ",");
                }
                String zoneNames = sb.toString();
                if (zoneNames.endsWith(",")) {
                    zoneNames = zoneNames.substring(0, zoneNames.length() - 1);
                }
                this.processOpeLog(zoneNames, true);
            }

        }

        // For device imports, the device IP is logged as a failure when any device-path step
        // failed. Failed zones, or failures not tied to a zone, also log a failure. Otherwise the
        // device IP is logged as a success.
        if ("device".equals(importType)) {
            if (!importZoneByDeviceIsSucess) {
                this.processOpeLog(importForm.getDeviceIp(), false);

            } else if (null != importFailedZoneNameList && !importFailedZoneNameList.isEmpty()) {

                for (String zoneName : importFailedZoneNameList) {
                    sb = sb.append(zoneName + ",");
                }
                this.processOpeLog(sb.toString(), false);
            } else if (null != frontOperationList && !frontOperationList.isEmpty()) {
                this.processOpeLog(sb.toString(), false);
            } else {
                this.processOpeLog(importForm.getDeviceIp(), true);
            }
        }

        return batchOperationResult;
    }

    /**
     * 获取设备集合
     * @param policyApplyForm ZonePolicyApplyForm
     * @return Map<String, AticDevice>
     */
    private Map<String, AticDevice> getZoneDeviceMap(ZonePolicyApplyForm policyApplyForm) {

        // Keyed by each device's stored IP address. Devices the lookup cannot find are left out,
        // so services on them fail the later map lookup.
        Map<String, AticDevice> zoneDevMap = new HashMap<String, AticDevice>();
        if (null != policyApplyForm && null != policyApplyForm.getZoneDeviceForms()) {
            for (ZoneDeviceForm zoneDeviceForm : policyApplyForm.getZoneDeviceForms()) {
                AticDevice aticDevice = aticDeviceService.getDeviceByIp(zoneDeviceForm.getDeviceIp());
                if (null != aticDevice) {
                    zoneDevMap.put(aticDevice.getIpAddress(), aticDevice);

                }
            }
        }

        return zoneDevMap;

    }

    /**
     * 检查设备是否存在
     * @param zDeviceForm ZoneDeviceForm
     * @param zoneName zoneName
     * @return boolean
     */
    private boolean checkDeviceExist(ZoneDeviceForm zDeviceForm, String zoneName) {

        // Without policy import every device is rejected, with no error recorded, so the zone
        // keeps no devices.
        if (!importForm.isNeedPolicy()) {
            return false;
        }

        // A blank IP, a non-IPv4 IP, or an IP with no matching device each records its own error
        // and returns false. A match also stores the device id on the form.
        if (AticUtil.isNull(zDeviceForm.getDeviceIp())) {
            logger.info("Devices associated with the object are not present on the target ATIC.The deviceIp id empty.");
            ImportUtil.recordErrorMessg(importData.getZoneString() + zoneName, 572040L,
                            frontOperationList);
            return false;
        }
        if (IPUtil.isIpv4(zDeviceForm.getDeviceIp())) {
            AticDevice aticDevice = aticDeviceService.getDeviceByIp(zDeviceForm.getDeviceIp());
            if (null != aticDevice) {
                zDeviceForm.setDeviceId(aticDevice.getMoId());

            }

            if (null == aticDevice) {
                logger.info("Devices associated with the object are not present on the target ATIC.The deviceIp doesn't match.");
                // import failed try next
                ImportUtil.recordErrorMessg(importData.getZoneString() + zoneName + "/" + zDeviceForm.getDeviceIp(),
                                572006L, frontOperationList);
            } else {
                return true;
            }

        } else {
            logger.info("Device IP format error......");
            // import failed try next
            ImportUtil.recordErrorMessg(importData.getZoneString() + zoneName + "/" + zDeviceForm.getDeviceIp(),
                            572041L, frontOperationList);
        }

        return false;

    }

    /**
     * 检查service name 是否合法
     * @param serviceForm ZoneServiceForm
     * @return boolean
     */
    private boolean validateServiceName(ZoneServiceForm serviceForm) {
        // A valid name starts with a letter followed by word characters, and is not exactly
        // "default", "null" or "admin" and does not start with "sig". For protocol DEFAULT, dots
        // are removed first: "a.b" passes as "ab", but fails for other protocols.
        if (null == serviceForm.getServiceName() || serviceForm.getServiceName().isEmpty()) {
            return false;
        }
        if (!serviceForm.getServiceName().matches("^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$")
                        && !"DEFAULT".equals(serviceForm.getProtocol())) {
            return false;
        }
        if ("DEFAULT".equals(serviceForm.getProtocol())) {
            String serviceName = serviceForm.getServiceName().replace(".", "");

            if (!serviceName.matches("^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$")) {
                return false;
            }
        }

        return true;
    }

    /**
     * 检查导入的 policy数据是否合法
     * @param serviceForm ZoneServiceForm
     * @param appForm 收到的ZonePolicyApplyForm
     * @param protocoList 协议列表
     * @return boolean
     */
    private boolean validatePolicyBasicInfo(ZoneServiceForm serviceForm, ZonePolicyApplyForm appForm,
                    List<String> protocoList) {
        String zoneName = appForm.getZoneInfoForm().getZoneDesc();

        if (!this.validateServiceName(serviceForm)) {
            logger.info("import filter  failed, the error  is : name is wrong");
            // import failed try next
            ImportUtil
                            .recordErrorMessg(importData.getZoneString() + zoneName + "/"
                                            + serviceForm.getServiceName(), 572037L,
                                            frontOperationList);
            return false;
        }

        // DEFAULT services must carry no description, port list or IP list. These are then set to
        // empty strings.
        if ("DEFAULT".equals(serviceForm.getProtocol())) {
            if (!AticUtil.isNull(serviceForm.getDescription()) || !AticUtil.isNull(serviceForm.getPortList())
                            || !AticUtil.isNull(serviceForm.getIpList())) {
                ImportUtil.recordErrorMessg(
                                importData.getZoneString() + zoneName + "/" + serviceForm.getServiceName() + "/"
                                                + serviceForm.getDescription() + " ;portList: "
                                                + serviceForm.getPortList() + " ;ipList: " + serviceForm.getIpList(),
                                572043L, frontOperationList);
                return false;
            }

            serviceForm.setDescription("");
            serviceForm.setPortList("");
            serviceForm.setIpList("");

        } else {
            // Other protocols need port type 0, 1 or 2. A non-blank port list returns true at
            // once, which skips the description, protocol, device IP and IP list checks below.
            if (!new Integer("0").equals(serviceForm.getPortType())
                            && !new Integer("1").equals(serviceForm.getPortType())
                            && !new Integer("2").equals(serviceForm.getPortType())) {
                ImportUtil.recordErrorMessg(importData.getZoneString() + zoneName + "/"
                                + serviceForm.getServiceName() + "/" + serviceForm.getPortType(),
                                733034L, frontOperationList);
                return false;
            }
            // 携带端口列表时不再做后续检查
            if (!AticUtil.isNull(serviceForm.getPortList())) {
                return true;
            }

        }

        // A description may be absent, or hold up to 64 word characters, spaces and the listed
        // symbols.
        if (null != serviceForm.getDescription()
                        && !serviceForm.getDescription()
                                        .matches("^[\\w|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\ |\\{]{0,64}$")) {
            logger.info("import filter  failed, the error  is : Description is wrong");
            // import failed try next
            ImportUtil.recordErrorMessg(importData.getZoneString() + zoneName + "/"
                            + serviceForm.getServiceName() + "/" + serviceForm.getDescription(),
                            572038L, frontOperationList);
            return false;
        }

        if (!protocoList.contains(serviceForm.getProtocol())) {
            logger.info("import filter  failed, the error  is : Protocol is wrong");
            // import failed try next
            ImportUtil.recordErrorMessg(importData.getZoneString() + zoneName + "/" + serviceForm.getServiceName()
                            + "/" + serviceForm.getProtocol(), 572039L, frontOperationList);
            return false;
        }

        if (!AticUtil.isNull(serviceForm.getDeviceIp())) {
            if (!IPUtil.isIpv4(serviceForm.getDeviceIp())) {
                logger.info("import filter  failed, the error  is : deviceIp is wrong");
                ImportUtil.recordErrorMessg(importData.getZoneString() + zoneName + "/"
                                + serviceForm.getServiceName() + "/" + serviceForm.getDeviceIp(),
                                572041L, frontOperationList);
                return false;
            }
            if (!AticUtil.isNull(serviceForm.getIpList())) {
                String[] ipAddrs = serviceForm.getIpList().split(";");

                for (String ipAddr : ipAddrs) {
                    if (!IPUtil.isIpv4(ipAddr) && !IPUtil.isIpv6(ipAddr)) {
                        logger.info("import filter  failed, the error  is : ipList is wrong");
                        ImportUtil.recordErrorMessg(importData.getZoneString() + zoneName + "/"
                                        + serviceForm.getServiceName() + "/" + ipAddr,
                                        572010L, frontOperationList);
                        return false;
                    }
                }
            }

        } else {
            logger.info("import filter  failed, the error  is : deviceIp is null");
            ImportUtil.recordErrorMessg(importData.getZoneString() + zoneName + "/" + serviceForm.getServiceName(),
                            572040L, frontOperationList);
            return false;
        }

        return true;
    }

    /**
     * 记录导入的操作日志。
     * @param target 目标对象
     * @param isSuccess 是否成功
     */
    private void processOpeLog(String target, boolean isSuccess) {
        // Writes one operation-log entry at normal level. Module, operation, operator, detail text
        // and terminal IP come from importData, and the result is 1 for success and 0 otherwise.
        ISysOptLog sysOptLogMgr =
                        ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
        SysOptLog sysOptLogLego = new SysOptLog();
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule(importData.getSysTargetString());
        sysOptLogLego.setOperation(importData.getImportTargetString());
        sysOptLogLego.setOperator(importData.getOperator());
        // Targets longer than 255 characters are cut with ZoneUtil.substring to 252 under UTF-8
        // and suffixed with "...". If the encoding is unsupported the error is logged and the full
        // target kept.
        if (!ZoneUtil.isNull(target) && target.length() > 255) {
            try {
                target = ZoneUtil.substring(target, 252, "UTF-8") + "...";
            } catch (UnsupportedEncodingException e1) {
                logger.error(e1.getMessage());
            }
        }
        // A blank target is replaced by a fixed key with targetLocal set, so the log shows that
        // key's local form.
        if (!ZoneUtil.isNull(target)) {
            sysOptLogLego.setTarget(target);
        } else {
            sysOptLogLego.setTarget("com.hs.vsm.secservice.ddos.policy.zone");
            sysOptLogLego.setTargetLocal(true);
        }

        sysOptLogLego.setResult(isSuccess ? 1 : 0);
        sysOptLogLego.setDetail(isSuccess ? importData.getImportResultSucess() : importData.getImportResultFailed());
        sysOptLogLego.setTerminalIp(importData.getRemoteAddr());

        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }

    /**
     * 检验导入的filterAction
     * @param filterForm : FilterForm
     * @return boolean
     */
    private boolean validatelFilterAction(FilterForm filterForm) {

        // A null filter action, or one rejected by ImportUtil.checkFilterAction, records an error
        // naming the filter.
        if (null == filterForm.getFilterAction()) {
            logger.info("import filterbaseinfo  failed, the error filter action is : "
                            + filterForm.getFilterAction());
            ImportUtil.recordErrorMessg(importData.getZoneString() + importData.getFilterString()
                            + filterForm.getFilterName(), 572047L, frontOperationList);
            return false;
        }
        if (!ImportUtil.checkFilterAction(filterForm)) {
            ImportUtil.recordErrorMessg(importData.getFilterString() + filterForm.getFilterName(),
                            572003L, frontOperationList);
            return false;
        }

        return true;
    }

    /**
     * 按Zone导入时初始化进度条。
     */
    private void initProgressBarByZone() {
        // With 3 zones: 3+1 = 4, then the increment gives 5. Steps are importZone's opening step,
        // one per zone, and run()'s final step: 1+3+1. totalRow also starts at 5.
        int totalStep = 0;

        if (null != importForm.getZoneFormList() && !importForm.getZoneFormList().isEmpty()) {
            totalStep += importForm.getZoneFormList().size() + 1;
        }

        logger.info("importZone totalStep:=" + totalStep);
        totalStep++;
        // 用来记录导入总条数
        this.totalRow = totalStep;
        this.progressState = ProgressManage.getInstance().createProgress(totalStep, importData.getProgressBarId());

        logger.info("Progress bar for import policy creation.The Progress is " + progressState);

    }

    /**
     * 按Device导入时初始化进度条。
     * @param aDevice AticDevice
     */
    private void initProgressBarByGlobal(AticDevice aDevice) {
        // The step count is ImportUtil's global total plus one, plus the domain white-list size.
        // When the device model lacks the checked prefix, the domain list is cut to 2000. For
        // example, a total of 10 with 2500 domains gives 11+2000 = 2011.
        int totalStep = ImportUtil.calTotalSetp(importForm) + 1;// 全球基本配置 增加进度条
        List<GloDomainWhiteListForm> listDomain = importForm.getDomainWhiteListFormList();

        if (null != listDomain && !listDomain.isEmpty()) {
            // 非AntiDDoS8型号的设备域名白名单最多导入2000条
            if (!aDevice.getDeviceModel().startsWith("AntiDDoS8")) {
                if (listDomain.size() > 2000) { // 2K
                    listDomain = listDomain.subList(0, 2000);
                    importForm.setDomainWhiteListFormList(listDomain);
                }
            }
            totalStep += listDomain.size();
        }

        this.totalRow = totalStep;
        this.progressState = ProgressManage.getInstance().createProgress(totalStep, importData.getProgressBarId());

        logger.info("Progress bar for import policy creation.The Progress is " + progressState);

    }

    /**
     * 按Global导入时入基本攻击防范。
     * @param aDevice AticDevice
     */
    private void importAbnormalDefence(AticDevice aDevice) {
        // Attaches the device's id and name to the imported defence form. It saves the form only
        // after CheckImportXml4NE.checkGlobalPolicy passes. A validation or save failure marks the
        // device import as failed.
        logger.info("In the importAbnormalDefence");
        IFWDefenceAbnormalService iFWDefenceAbnormalService =
                        ServiceContext.getInstance().getService(
                                        "iFWDefenceAbnormalService", IFWDefenceAbnormalService.class);

        if (ImportUtil.checkIsTaskCancled(importData)) {
            return;
        }

        if (null != importForm.getAbnormalForm()) {
            importForm.getAbnormalForm().setDeviceId(aDevice.getMoId());
            importForm.getAbnormalForm().setDeviceName(importForm.getDeviceName());
            if (CheckImportXml4NE.checkGlobalPolicy(importForm.getAbnormalForm(), frontOperationList,
                            importData.getAbnormalString())) {
                try {

                    FWDefenceAbnormalForm abnormalForm = ImportUtil.prepareAbnormal(importForm, aDevice);

                    iFWDefenceAbnormalService.save(abnormalForm);
                } catch (LegoCheckedException e) {
                    importZoneByDeviceIsSucess = false;
                    logger.error("Save basic attack defense error.LegoCheckedException=" + e.getMessage());
                    ImportUtil.recordErrorMessg(importData.getAbnormalString(), e.getErrorCode(), frontOperationList);
                }

            } else {
                importZoneByDeviceIsSucess = false;
            }
        }

        // One step is taken even when the import carries no defence form; a cancellation returns
        // before it.
        this.progressState.next();
    }

    /**
     * 按Global导入导入域名黑白名单。
     * @param aDevice 被导入的设备
     */
    private void importDomainWhiteList(AticDevice aDevice) {
        logger.info("In the importDomainWhiteList");
        // Stored domain entries are deleted only when the import has domain entries. An empty
        // import leaves the stored list unchanged.
        List<GloDomainWhiteListForm> domainWhiteList = importForm.getDomainWhiteListFormList();

        if (null != domainWhiteList && !domainWhiteList.isEmpty()) {
            ImportUtil.deletedomainWhiteList(String.valueOf(aDevice.getMoId()));
            this.importDomainWhiteBlackList(aDevice);
        } else {
            logger.info(" import domain whiteList,but domainWhiteList isEmpty");
            return;
        }

    }

    /**
     * 按Global导入导入黑白名单。
     * @param aDevice 被导入的设备
     */
    private void importGloBlackAndWhiteList(AticDevice aDevice) {
        logger.info("In the importGloBlackAndWhiteList");
        IFWDefenceAbnormalService iFWDefenceAbnormalService =
                        ServiceContext.getInstance().getService(
                                        "iFWDefenceAbnormalService", IFWDefenceAbnormalService.class);

        FWDefenceAbnormalForm abnormalForm = iFWDefenceAbnormalService.queryByDeviceId(aDevice.getMoId());
        boolean onlySupportIp = false;
        // Devices whose version contains either marker only accept plain IP black and white
        // entries. This flag picks those save paths.
        if (aDevice.getVersion().contains("V500R001C00") || aDevice.getVersion().contains("V100R001")) {
            onlySupportIp = true;
        }

        if (ImportUtil.checkIsTaskCancled(importData)) {
            return;
        }

        // Stored white and black lists are deleted before import. Black entries are then imported
        // before white ones.
        List<BatchOperation> boWhiteList = ImportUtil.prepareDeleWhite(aDevice, onlySupportIp);
        ImportUtil.deleteWhiteList(onlySupportIp, boWhiteList);

        List<BatchOperation> boBlackList = ImportUtil.prepareDeleBlackList(aDevice, onlySupportIp);
        ImportUtil.deleteBlackList(onlySupportIp, boBlackList);

        this.importBlackListIpForm(aDevice, onlySupportIp, abnormalForm);

        this.importWhiteBlackList(onlySupportIp, aDevice, abnormalForm);

    }

    /**
     * 按Global导入导入域名白名单。
     * @param aDevice 被导入的设备
     */
    private void importDomainWhiteBlackList(AticDevice aDevice) {
        logger.info("In the importWhiteBlackList");
        long startTime = System.currentTimeMillis();
        IGloDomainWhiteListService gervice =
                        ServiceContext.getInstance().getService(
                                        "gloDomainWhiteListService", IGloDomainWhiteListService.class);
        IFWDefenceAbnormalService iFWDefenceAbnormalService =
                        ServiceContext.getInstance().getService(
                                        "iFWDefenceAbnormalService", IFWDefenceAbnormalService.class);

        List<GloDomainWhiteListForm> gwf = importForm.getDomainWhiteListFormList();

        // The stored domain white list may hold 2000 entries, or 10000 on models with the checked
        // prefix.
        int limitValue = 2000;

        if (aDevice.getDeviceModel().startsWith("AntiDDoS8")) {
            limitValue = 10000;
        }

        Long deviceId = aDevice.getMoId();
        if (null == gwf || gwf.isEmpty()) {
            return;
        }

        try {
            FWDefenceAbnormalForm abnormalForm = iFWDefenceAbnormalService.queryByDeviceId(deviceId);

            int num = gwf.size();
            GloDomainWhiteListForm wm = null;
            int remainder = 0;
            boolean mark = false;
            for (int i = 0; i < num; i++) {

                // The stored count is queried before each save. With limit 2000, 1995 stored and
                // 10 imported, 5 are saved and the remaining 5 are stepped through below.
                if (gervice.queryAllWhiteCount(deviceId) >= limitValue) {
                    remainder = num - i;
                    break;
                }

                wm = gwf.get(i);
                wm.setDeviceId(String.valueOf(deviceId));
                gervice.saveGloDomainWhiteByWhite(wm);
                mark = true;

                this.progressState.next();

            }

            // The deploy state changes only when at least one entry was saved. The defence record
            // is saved whenever the loop finishes without a LegoCheckedException.
            if (mark) {
                ImportUtil.setDomainWhiteListDeployState(abnormalForm);
            }

            // 剩下的走进度条
            for (int i = 0; i < remainder; i++) {
                this.progressState.next();
            }

            iFWDefenceAbnormalService.save(abnormalForm);
        } catch (LegoCheckedException e) {
            logger.error("Save the domain white error.LegoCheckedException=" + e.getMessage());
            ImportUtil.recordErrorMessg(importData.getDomainWhiteLiString(), e.getErrorCode(), frontOperationList);

        }

        logger.info("Import domain white list to spend time is "
                        + (System.currentTimeMillis() / 1000 - startTime / 1000) + "s");

    }

    /**
     * 按Global导入导入白名单。
     * @param aDevice 被导入的设备
     * @param onlySupportIp 是否只支持Ip形式
     * @param abnormalForm 基础防范Form
     */
    private void importWhiteBlackList(boolean onlySupportIp, AticDevice aDevice,
                    FWDefenceAbnormalForm abnormalForm) {
        logger.info("In the importWhiteBlackList");
        long startTime = System.currentTimeMillis();
        IGloWhiteListService gloWhiteListService =
                        ServiceContext.getInstance().getService("gloWhiteListService",
                                        IGloWhiteListService.class);
        IFWDefenceAbnormalService iFWDefenceAbnormalService =
                        ServiceContext.getInstance().getService(
                                        "iFWDefenceAbnormalService", IFWDefenceAbnormalService.class);

        if (null == importForm.getWhiteListIpFormList() || importForm.getWhiteListIpFormList().isEmpty()) {
            return;
        }

        try {
            // Skipped entries take a step. Accepted ones get the device id and delete flag 0
            // before the per-device count check.
            for (GloWhiteListIpForm whiteListIpForm : importForm.getWhiteListIpFormList()) {
                if (!this.isSaveWhiteList(aDevice, onlySupportIp, whiteListIpForm)) {
                    this.progressState.next();
                    continue;
                }

                whiteListIpForm.setDeviceId(aDevice.getMoId());
                whiteListIpForm.setDeleteFlag(0);

                // When the count check fails, the loop stops and the remaining entries take no
                // progress steps.
                if (!CheckImportXml4NE.checkBlackAndWhiteListIpNum(String.valueOf(Long.valueOf(aDevice.getMoId())),
                                frontOperationList, importData.getWhiteLiString())) {
                    break;
                }

                // IP-only devices store a plain white-list form. Others store the full IP form.
                if (onlySupportIp) {
                    GloWhiteListForm gloWhiteListForm = this.getGloWhiteListForm(whiteListIpForm);
                    gloWhiteListService.saveGloWhiteList(gloWhiteListForm);

                } else {
                    gloWhiteListService.saveWhiteListIp(whiteListIpForm);
                }
                ImportUtil.setWhiteListDeployState(abnormalForm);

                this.progressState.next();

            }

            iFWDefenceAbnormalService.save(abnormalForm);

        } catch (LegoCheckedException e) {
            logger.error("Save the whiteList error.LegoCheckedException=" + e.getMessage());
            ImportUtil.recordErrorMessg(importData.getWhiteLiString(), e.getErrorCode(), frontOperationList);

        }

        logger.info("Import white list to spend time is "
                        + (System.currentTimeMillis() / 1000 - startTime / 1000) + "s");

    }

    /**
     * 按Global导入白名单。
     * @param aDevice 被导入的设备
     * @param onlySupportIp 是否只支持Ip形式
     * @param whiteListIpForm 白名单ip Form
     * @return boolean
     */
    private boolean isSaveWhiteList(AticDevice aDevice, boolean onlySupportIp,
                    GloWhiteListIpForm whiteListIpForm) {
        // Cancellation and blank entries are skipped without error. A validation failure marks the
        // device import as failed; the checker records the error.
        if (ImportUtil.checkIsTaskCancled(importData)) {
            return false;
        }

        if (ImportUtil.isNullWhiteListIp(whiteListIpForm)) {
            return false;
        }

        if (onlySupportIp) {
            if (!CheckImportXml.isWhiteAndBlackList(whiteListIpForm.getWhitelistIp(),
                            String.valueOf(Long.valueOf(aDevice.getMoId())), frontOperationList,
                            importData.getBlackLiString(), importData.getWhiteLiString())) {
                importZoneByDeviceIsSucess = false;
                return false;
            }
        } else {
            if (!ImportUtil.isOkWhiteListIpForm(importData, frontOperationList, aDevice, whiteListIpForm)) {
                importZoneByDeviceIsSucess = false;
                return false;

            }
        }

        return true;

    }

    /**
     * 获取白名单Form。
     * @param whiteListIpForm 白名单ip Form
     * @return GloWhiteListForm
     */
    private GloWhiteListForm getGloWhiteListForm(GloWhiteListIpForm whiteListIpForm) {
        // Builds the IP-only form with deploy state UNDEPLOY and the device id as a string.
        GloWhiteListForm gloWhiteListForm = new GloWhiteListForm();
        gloWhiteListForm.setWhitelistIp(whiteListIpForm.getWhitelistIp());
        gloWhiteListForm.setDeployState("UNDEPLOY");
        gloWhiteListForm.setDeviceId(String.valueOf(whiteListIpForm.getDeviceId()));
        return gloWhiteListForm;
    }

    /**
     * 按Global导入黑名单。
     * @param aDevice 被导入的设备
     * @param onlySupportIp 是否只支持Ip形式
     * @param abnormalForm 基础防范Form
     * @throws LegoCheckedException LegoCheckedException
     */
    private void importBlackListIpForm(AticDevice aDevice, boolean onlySupportIp,
                    FWDefenceAbnormalForm abnormalForm) throws LegoCheckedException {
        logger.info("In the importBlackListIpForm");
        long start = System.currentTimeMillis();
        IFWDefenceAbnormalService iFWDefenceAbnormalService =
                        ServiceContext.getInstance().getService(
                                        "iFWDefenceAbnormalService", IFWDefenceAbnormalService.class);

        if (null == importForm.getBlackListIpFormList() || importForm.getBlackListIpFormList().isEmpty()) {
            return;
        }

        try {
            // Each entry gets the device id and delete flag 0 before validation. A cancellation
            // returns without saving the defence record.
            for (GloBlackListIpForm blackListIpForm : importForm.getBlackListIpFormList()) {

                if (ImportUtil.checkIsTaskCancled(importData)) {
                    return;
                }
                blackListIpForm.setDeviceId(aDevice.getMoId());
                blackListIpForm.setDeleteFlag(0);

                if (!this.isOkSaveBlackList(blackListIpForm, onlySupportIp, aDevice)) {
                    this.progressState.next();
                    continue;
                }
                // When the per-device count check fails, the remaining entries are dropped without
                // progress steps.
                if (!CheckImportXml4NE.checkBlackAndWhiteListIpNum(
                                String.valueOf(Long.valueOf(aDevice.getMoId())), frontOperationList,
                                importData.getBlackLiString())) {
                    break;
                }
                this.saveBlackList(onlySupportIp, blackListIpForm);
                ImportUtil.setBlackListDeployState(abnormalForm);
                this.progressState.next();

            }
            iFWDefenceAbnormalService.save(abnormalForm);
        } catch (LegoCheckedException e) {
            logger.error("Save the blackList error.LegoCheckedException=" + e.getMessage());
            ImportUtil.recordErrorMessg(importData.getBlackLiString() + importData.getBlackLiString(),
                            e.getErrorCode(), frontOperationList);

        }

        logger.info("Import black list to spend time is "
                        + (System.currentTimeMillis() / 1000 - start / 1000) + "s");

    }

    /**
     * 检查并保持黑名单。
     * @param onlySupportIp 是否只支持Ip形式
     * @param blackListIpForm 黑名单Form
     */
    private void saveBlackList(boolean onlySupportIp, GloBlackListIpForm blackListIpForm) {
        // IP-only devices store a plain black-list form. Others store the full IP form.
        IGloBlackListService gloBlackListService =
                        ServiceContext.getInstance().getService("gloBlackListService",
                                        IGloBlackListService.class);
        if (onlySupportIp) {
            GloBlackListForm gloBlackListForm = this.getGloBlackListForm(blackListIpForm);
            gloBlackListService.saveGloBlackList(gloBlackListForm);

        } else {
            gloBlackListService.saveBlackListIp(blackListIpForm);
        }
    }

    /**
     * 检查保持黑名单是否合法。
     * @param blackListIpForm 黑名单Form
     * @param onlySupportIp 是否只支持Ip形式
     * @param aDevice 被导入的设备
     * @return boolean
     */
    private boolean isOkSaveBlackList(GloBlackListIpForm blackListIpForm, boolean onlySupportIp,
                    AticDevice aDevice) {
        logger.info("In the isOkSaveBlackList");
        // Blank entries are skipped without error. Validation failures mark the device import as
        // failed; the checker records the error.
        if (ImportUtil.isNullBlackListIp(blackListIpForm)) {
            return false;
        }

        if (onlySupportIp) {
            if (!CheckImportXml.isWhiteAndBlackList(blackListIpForm.getBlacklistIp(),
                            String.valueOf(Long.valueOf(aDevice.getMoId())), frontOperationList,
                            importData.getBlackLiString(), importData.getBlackLiString())) {
                importZoneByDeviceIsSucess = false;
                return false;
            }
        } else if (!ImportUtil.isOkBlackListIpForm(blackListIpForm, importData, frontOperationList, aDevice)) {
            importZoneByDeviceIsSucess = false;
            return false;
        }

        return true;
    }

    /**
     * 获取黑名单Form。
     * @param blackListIpForm 黑名单Form
     * @return GloBlackListForm
     */
    private GloBlackListForm getGloBlackListForm(GloBlackListIpForm blackListIpForm) {
        // Builds the IP-only form with the device id as a string and deploy state UNDEPLOY.
        GloBlackListForm gloBlackListForm = null;
        gloBlackListForm = new GloBlackListForm();
        gloBlackListForm.setBlacklistIp(blackListIpForm.getBlacklistIp());
        gloBlackListForm.setDeviceId(String.valueOf(blackListIpForm.getDeviceId()));
        gloBlackListForm.setDeployState("UNDEPLOY");
        return gloBlackListForm;
    }

    /**
     * 是否进行IpLocation的导入。
     * @return boolean
     */
    private boolean isImportIpLocation() {
        logger.info("In the isImportIpLocation");
        // Needs the location flag and a non-empty list. When the count check fails, totalRow and
        // the bar skip the whole list; for example, total step 50 with 8 locations gives totalRow
        // 43 and moves the current step forward by 8.
        if (!importForm.isNeedLocation()) {
            return false;
        }

        // 检查是否携带数据
        if (null != importForm.getLocationFormList() && !importForm.getLocationFormList().isEmpty()) {
            if (!ImportUtil.checkIpLocationNum(importForm, importData)) {
                importZoneByDeviceIsSucess = false;
                ImportUtil.recordErrorMessg(importData.getImportString(),
                                572016L, frontOperationList);
                this.totalRow = progressState.getTotalStep() - importForm.getLocationFormList().size() + 1;
                progressState.setCurrentStep(progressState.getCurrentStep() + importForm.getLocationFormList().size());
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * 按Global导入导入ipLocation
     */
    private void importIpLocation() {
        logger.info("In the importIpLocation");
        long startTime = System.currentTimeMillis();

        if (ImportUtil.checkIsTaskCancled(importData)) {
            return;
        }

        ILocationCustomService locationCustomService =
                        ServiceContext.getInstance().getService("locationCustomService",
                                        ILocationCustomService.class);
        // Same-name locations are removed, with errors, and their steps taken at once. Each
        // remaining named location is prepared, checked and saved, and every entry takes one step.
        if (this.isImportIpLocation()) {
            List<LocationCustomForm> xmlLocationCusFormList = importForm.getLocationFormList();
            List<LocationCustomForm> sameNameLocationCusFormList =
                            ImportUtil.getSameNameIpLocation(xmlLocationCusFormList, importData.getIplocationString(),
                                            frontOperationList);
            xmlLocationCusFormList.removeAll(sameNameLocationCusFormList);
            progressState.next(sameNameLocationCusFormList.size());

            for (LocationCustomForm locationForm : xmlLocationCusFormList) {
                if (null != locationForm.getLocationName() && !locationForm.getLocationName().isEmpty()) {
                    if (ImportUtil.checkIsTaskCancled(importData)) {
                        return;
                    }

                    // The location's IP list is prepared before the checks, so they see its
                    // prepared form.
                    ImportUtil.prepareLocationIpList(locationForm.getLocationIpList(), importData,
                                    frontOperationList);

                    if (!this.chechkIpLocation(locationForm)) {
                        this.progressState.next();
                        continue;
                    }

                    LocationCustomForm cusForm =
                                    ImportUtil.prepareLocationCusForm(locationForm, locationForm.getLocationIpList(),
                                                    importData, frontOperationList);
                    try {

                        locationCustomService.saveLocationCustom(cusForm);

                    } catch (LegoCheckedException e) {
                        logger.error("saveLoctionCustom error,locationCustom'name=" + locationForm.getLocationName()
                                        + ". LegoCheckedException=" + e.getMessage());
                        ImportUtil.recordErrorMessg(locationForm.getLocationName(), e.getErrorCode(),
                                        frontOperationList);
                    }

                    this.progressState.next();

                } else {
                    this.progressState.next();
                }

            }
            logger.info("Import ipLocation to spend time is"
                            + (System.currentTimeMillis() / 1000 - startTime / 1000) + "s");
        }
    }

    /**
     * 检查导入的ip location合法性。
     * @param locationForm LocationCustomForm
     * @return boolean
     */
    private boolean chechkIpLocation(LocationCustomForm locationForm) {
        logger.info("In the chechkIpLocation");
        // Name/address and IP-list failures mark the device import as failed. An IP conflict only
        // rejects the location.
        if (!ImportUtil.checkIpLocationNameAndIpAddr(locationForm, importData, frontOperationList)) {
            importZoneByDeviceIsSucess = false;
            return false;
        }

        if (!ImportUtil.checkLocationIpList(locationForm, importData, frontOperationList)) {
            importZoneByDeviceIsSucess = false;
            return false;
        }

        if (!CheckImportXml.checkIpConflict(locationForm, frontOperationList, importData.getIplocationString())) {
            return false;
        }

        return true;
    }

    /**
     * 检查导入的filter合法性。
     * @param filterForm FilterForm
     * @return boolean
     */
    private boolean checkFilterNameAndType(FilterForm filterForm) {
        logger.info("In the checkFilterNameAndType");
        // The name follows the same pattern as service names. The type is trimmed and must appear
        // in CheckImportXml's filter type list; a null or unknown type records an error.
        if (!filterForm.getFilterName().matches("^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$")) {
            importZoneByDeviceIsSucess = false;

            logger.info("import filter  failed, the error  is : name is null");
            ImportUtil.recordErrorMessg(importData.getFilterString() + filterForm.getFilterName(),
                            572037L, frontOperationList);
            return false;
        }
        String filterType = filterForm.getFilterType();
        if (filterType != null && CheckImportXml.getFilterTypelist().contains(filterType.trim())) {
            return true;
        }
        // 过滤类型为空，或者是过滤类型不在列表中
        importZoneByDeviceIsSucess = false;

        logger.info("import filter  failed, the error  is : filterType is wrong");
        ImportUtil.recordErrorMessg(importData.getFilterString() + filterForm.getFilterName() + " /" + filterType,
                        670728L, frontOperationList);
        return false;
    }

    /**
     * 按Global导入导入Filter。
     */
    private void importFilter() {

        if (!this.isImportFilter()) {
            return;
        }
        // Stored filters are indexed by name. Same-name filters in the import are removed, with
        // errors, and their steps taken at once.
        Map<String, FilterForm> filterFormMap = ImportUtil.getFilterFormMap();
        FilterForm dbForm = null;
        List<FilterForm> xmlFilterFormList = importForm.getFilterFormList();
        List<FilterForm> sameNameFilterFormList =
                        ImportUtil.getSameNameFilter(xmlFilterFormList, importData.getFilterString(),
                                        frontOperationList);
        xmlFilterFormList.removeAll(sameNameFilterFormList);
        progressState.next(sameNameFilterFormList.size());
        for (FilterForm filterForm : xmlFilterFormList) {
            if (ImportUtil.checkIsTaskCancled(importData)) {
                return;
            }

            // Invalid filters mark the device import as failed and take a step.
            if (null != filterForm && !this.checkFilterForm(filterForm)) {
                importZoneByDeviceIsSucess = false;
                this.progressState.next();
                continue;
            }

            if (null != filterForm) {
                dbForm = filterFormMap.get(filterForm.getFilterName());

                // An imported filter whose name is already stored takes its id. Unchanged or
                // type-changed filters are skipped.
                if (null != dbForm) {
                    filterForm.setFilterId(dbForm.getFilterId());
                    if (!this.checkUpdateFilterForm(dbForm, filterForm)) {
                        this.progressState.next();
                        continue;
                    }
                }
            }

            if (null != filterForm) {
                // HTTP keys are validated and trimmed before the save.
                List<HttpFilterForm> saveList = this.checkFilterKey(filterForm.getHttpFilterFormList(), filterForm);
                filterForm.setHttpFilterFormList(saveList);
                this.saveFilterForm(filterForm);

            }

            this.progressState.next();
        }
    }

    /**
     * 返回是否导入Filter。
     * @return boolean
     */
    private boolean isImportFilter() {
        // Needs no cancellation, the filter flag, and a non-empty filter list.
        if (ImportUtil.checkIsTaskCancled(importData)) {
            return false;
        }

        if (!importForm.isNeedFilter()) {
            return false;
        }

        if (null == importForm.getFilterFormList() || importForm.getFilterFormList().isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * 保存并创建Filter。
     * @param filterForm FilterForm
     */
    private void saveFilterForm(FilterForm filterForm) {
        IFilterService filterService =
                        ServiceContext.getInstance().getService("filterService", IFilterService.class);

        try {
            // An id set from a stored filter updates that filter, read fresh by name. Otherwise a
            // new id comes from calculationFilterId and the filter is created.
            if (null != filterForm.getFilterId()) {

                Map<String, FilterForm> filterFormMap = ImportUtil.getFilterFormMap();
                FilterForm dbForm = filterFormMap.get(filterForm.getFilterName());
                ImportUtil.updateFilterForm(dbForm, filterForm);

            } else {

                Integer filterIdValue = filterService.calculationFilterId();
                filterForm.setFilterId(filterIdValue);
                filterService.create(filterForm);
            }

        } catch (LegoCheckedException e) {
            importZoneByDeviceIsSucess = false;

            logger.error("save filter error, filter.name = " + filterForm.getFilterName()
                            + ". LegoCheckedException=" + e.getMessage());
            // 批量操作记录
            ImportUtil.recordErrorMessg(importData.getFilterString() + filterForm.getFilterName(), e.getErrorCode(),
                            frontOperationList);
        }
    }

    /**
     * 检查导入的Filter合法性。
     * @param filterForm FilterForm
     * @return boolean
     */
    private boolean checkFilterForm(FilterForm filterForm) {
        // 检查name和type是否合法
        if (!this.checkFilterNameAndType(filterForm)) {

            return false;
        }

        // 检查动作
        if (!this.validatelFilterAction(filterForm)) {

            return false;
        }

        // 检查过滤其它所有属性是否合法
        if (!CheckImportXml4NE.checkFilterAlter(filterForm, importData, frontOperationList)) {

            return false;
        }

        return true;
    }

    /**
     * 检查Filter是否有更新。
     * @param dbForm FilterForm
     * @param filterForm FilterForm
     * @return boolean
     */
    private boolean checkUpdateFilterForm(FilterForm dbForm, FilterForm filterForm) {
        // Equal CRCs mean no change, and the filter is skipped without error. Different CRCs with
        // a different filter type record an error. Only a changed CRC with the same type is
        // updated.
        if (!dbForm.getCrc().equals(filterForm.getCrc())) {

            if (!dbForm.getFilterType().equals(filterForm.getFilterType())) {
                importZoneByDeviceIsSucess = false;
                logger.info("Filters with the same name,but the protocol is different.");
                ImportUtil.recordErrorMessg(importData.getFilterString() + dbForm.getFilterName(),
                                572004L, frontOperationList);
                return false;
            }

            return true;

        } else {
            logger.info("Did not do any changes, not import. ");
            return false;
        }

    }

    /**
     * Get isEnd.
     * @return Returns the isEnd.
     */
    public boolean isIsEnd() {
        // Read by pollers to learn that run() has finished.
        return isEnd;
    }

    /**
     * Set isEnd.
     * @param isEndStr isEndStr.
     */
    public void setEnd(boolean isEndStr) {
        // Lets a caller set the end flag directly.
        this.isEnd = isEndStr;
    }

    /**
     * Get importData.
     * @return Returns the importData.
     */
    public ImportData getImportData() {
        return importData;
    }

    /**
     * Set importData.
     * @param importData importData.
     */
    public void setImportData(ImportData importData) {
        // Must be called before start(); run() reads everything from this object.
        this.importData = importData;
    }

}
