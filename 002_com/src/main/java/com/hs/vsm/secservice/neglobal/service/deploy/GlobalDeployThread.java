/*
 * Deploys one device's global anti-DDoS settings on a background thread: the abnormal-defence
 * form, IP blacklist and bypass (white) entries, CDN proxy IPs, domain host-filter whitelist
 * entries and custom filters. It sends CLI commands to the device and records each item's deploy
 * state through the injected services. run() takes a per-device lock, sizes the progress bar, then
 * runs the stages in a fixed order, with CDN removals before CDN additions and domain deletions
 * before domain additions. Errors are gathered into per-category lists and joined onto the form,
 * and updateDeployState() then derives an overall state per category from the records stored after
 * deployment. The result map, the error lists, currentStep and progressBar are shared by every
 * stage, including the pooled worker tasks of the domain stage. gloDomainWhiteChangStep() must
 * load the domain work map before deploydomainWhiteList() reads it.
 */
package com.hs.vsm.secservice.neglobal.service.deploy;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.neglobal.common.CommonUtil;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloCdnIpListInfo;
import com.hs.vsm.secservice.neglobal.model.GloDomainWhiteListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Everything run() needs arrives through the CreateGlobalDeployParam in the constructor; the
 * outcome is readable afterwards through getResult(), getErrorDetail() and getCdnIpErrorDetail(),
 * and the setters only swap the references run() will use.
 */
public class GlobalDeployThread extends Thread {
    
    /**
     * Static flag shared by every instance; only its accessor pair reads or writes it, and run()
     * does not consult it.
     */
    private static boolean bThreadrun = true;
    
    /**
     * Error text attached to each domain entry of a part that is skipped because the shared store
     * reported the host-filter limit, see DomainWhiteCallable.call().
     */
    private static final String ZONE_HOST_REACHES_FIXED_LIMIT = "The number of this zone host reaches fixed limit already. No more hosts could be added";
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);
    
    private Long deviceId;
    
    private ProgressBar progressBar;
    
    private Long progressBarId;
    
    /**
     * Starts true and changes only through setIsDeviceConnectedOK(); while it is false,
     * checkDeploy() fails every stage check with key lego.err.630005.
     */
    private Boolean isDeviceConnectedOK = true;
    
    /**
     * Per-device outcome keyed by deviceId; stages overwrite the single entry, so the last stage
     * that writes SUCCESS, FAIL or UNDEPLOY decides what callers see.
     */
    private Map<Long, String> result = new HashMap<Long, String>();
    
    /**
     * Error message keys keyed by deviceId; run() replaces this reference with the map returned by
     * abnormalService.deploy(form), so getErrorDetail() called after that returns the service's
     * map.
     */
    private Map<Long, String> errorDetail = new HashMap<Long, String>();
    
    /**
     * This list and the three below collect one text per failed item of their category; run()
     * joins each list with '/' into the form's error key, so [a, b] becomes a/b/.
     */
    private List<String> blackErrorDetail = new ArrayList<String>();
    
    private List<String> whiteErrorDetail = new ArrayList<String>();
    
    private List<String> domainWhiteErrorDetail = new ArrayList<String>();
    
    private List<String> cdnIpErrorDetail = new ArrayList<String>();
    
    private FWDefenceAbnormalForm form;
    
    private List<GloBlackListForm> listBlackForms;
    
    private List<GloWhiteListForm> listWhiteForms;
    
    private List<GloCdnIpListForm> cdnIpListForms;
    
    /**
     * CDN proxy entries to remove from the device; they are processed before cdnIpListForms are
     * added.
     */
    private List<GloCdnIpListForm> undoCdnIpListForms;
    
    private IFWDefenceAbnormalService abnormalService;
    
    private IGloBlackListService blackListService;
    
    private IGloWhiteListService gloWhiteListService;
    
    private IGloDomainWhiteListService gloDomainWhiteListService;
    
    private IGloCdnIpListService gloCdnIpListService;
    
    private IAticDeviceService aticDeviceService;
    
    /**
     * Steps this thread has accounted for; stages add to it alongside progressBar.next(), and the
     * finally block in run() pads the bar by totalStep minus this value.
     */
    private int currentStep = 0;
    
    /**
     * Set in run() from calcTotalStep() plus one, then raised by gloDomainWhiteChangStep() for the
     * domain work.
     */
    private int totalStep;
    
    /**
     * Domain whitelist work for this device: key AllDel means remove everything, delList holds
     * entries to undo and formList entries to add; partList() empties these lists while chunking
     * them.
     */
    private Map<String, List<GloDomainWhiteListForm>> map;
    
    private List<FilterForm> listFilterForms;
    
    private IFilterService filterService;
    
    private IFilterDeviceZoneInfoService filterDeviceZoneInfoService;
    
    /**
     * Takes every collaborator and work list from the parameter object; gloDomainWhiteListService
     * has no setter, so it can be supplied only here, and aticDeviceService may be left null for
     * run() to look up.
     */
    public GlobalDeployThread(CreateGlobalDeployParam createGlobalDeployParam) {
        super();
        this.deviceId = createGlobalDeployParam.getDeviceId();
        this.progressBar = createGlobalDeployParam.getProgressBar();
        this.result = createGlobalDeployParam.getResult();
        this.errorDetail = createGlobalDeployParam.getErrorDetail();
        this.form = createGlobalDeployParam.getForm();
        this.listBlackForms = createGlobalDeployParam.getListBlackForms();
        this.listWhiteForms = createGlobalDeployParam.getListWhiteForms();
        this.cdnIpListForms = createGlobalDeployParam.getCdnIpListForms();
        this.undoCdnIpListForms = createGlobalDeployParam.getUndoCdnIpListForms();
        this.abnormalService = createGlobalDeployParam.getAbnormalService();
        this.gloCdnIpListService = createGlobalDeployParam.getGloCdnIpListService();
        this.blackListService = createGlobalDeployParam.getBlackListService();
        this.gloWhiteListService = createGlobalDeployParam.getGloWhiteListService();
        this.aticDeviceService = createGlobalDeployParam.getAticDeviceService();
        this.progressBarId = createGlobalDeployParam.getProgressBarId();
        this.gloDomainWhiteListService = createGlobalDeployParam.getGloDomainWhiteListService();
        this.listFilterForms = createGlobalDeployParam.getListFilterForms();
        this.filterService = createGlobalDeployParam.getFilterService();
        this.filterDeviceZoneInfoService = createGlobalDeployParam.getFilterDeviceZoneInfoService();
    }
    
    public Long getProgressBarId() {
        return progressBarId;
    }
    
    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }
    
    public int getCurrentStep() {
        return currentStep;
    }
    
    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }
    
    public int getTotalStep() {
        return totalStep;
    }
    
    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }
    
    public FWDefenceAbnormalForm getForm() {
        return form;
    }
    
    public void setForm(FWDefenceAbnormalForm form) {
        this.form = form;
    }
    
    public List<GloBlackListForm> getListBlackForms() {
        return listBlackForms;
    }
    
    public void setListBlackForms(List<GloBlackListForm> listBlackForms) {
        this.listBlackForms = listBlackForms;
    }
    
    public List<GloWhiteListForm> getListWhiteForms() {
        return listWhiteForms;
    }
    
    public void setListWhiteForms(List<GloWhiteListForm> listWhiteForms) {
        this.listWhiteForms = listWhiteForms;
    }
    
    public Map<Long, String> getErrorDetail() {
        return errorDetail;
    }
    
    public void setErrorDetail(Map<Long, String> errorDetail) {
        this.errorDetail = errorDetail;
    }
    
    public Long getDeviceId() {
        return deviceId;
    }
    
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
    
    public ProgressBar getProgressBar() {
        return progressBar;
    }
    
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
    
    public Boolean getIsDeviceConnectedOK() {
        return isDeviceConnectedOK;
    }
    
    public void setIsDeviceConnectedOK(Boolean isDeviceConnectedOK) {
        this.isDeviceConnectedOK = isDeviceConnectedOK;
    }
    
    public Map<Long, String> getResult() {
        return result;
    }
    
    public void setResult(Map<Long, String> result) {
        this.result = result;
    }
    
    /**
     * Static accessors for bThreadrun; nothing else in the class reads the flag.
     */
    public static boolean isbThreadrun() {
        return bThreadrun;
    }
    
    public static void setbThreadrun(boolean bThreadruns) {
        bThreadrun = bThreadruns;
    }
    
    public IFWDefenceAbnormalService getAbnormalService() {
        return abnormalService;
    }
    
    public void setAbnormalService(IFWDefenceAbnormalService abnormalService) {
        this.abnormalService = abnormalService;
    }
    
    public IGloBlackListService getBlackListService() {
        return blackListService;
    }
    
    public void setBlackListService(IGloBlackListService blackListService) {
        this.blackListService = blackListService;
    }
    
    public IGloWhiteListService getGloWhiteListService() {
        return gloWhiteListService;
    }
    
    public void setGloWhiteListService(IGloWhiteListService gloWhiteListService) {
        this.gloWhiteListService = gloWhiteListService;
    }
    
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }
    
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
    
    public List<FilterForm> getListFilterForms() {
        return listFilterForms;
    }
    
    public void setListFilterForms(List<FilterForm> listFilterForms) {
        this.listFilterForms = listFilterForms;
    }
    
    public IFilterService getFilterService() {
        return filterService;
    }
    
    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }
    
    /**
     * Counts one step for a non-null form plus one per blacklist, bypass, CDN-undo, CDN-add and
     * filter entry; null and empty lists add nothing. Example: form set, 2 black, 3 white, no CDN,
     * 1 filter gives 1 + 2 + 3 + 1 = 7.
     */
    private int calcTotalStep() {
        int totalSteps = 0;
        if (null != form) {
            totalSteps++;
        }
        if (null != listBlackForms && !listBlackForms.isEmpty()) {
            totalSteps += listBlackForms.size();
        }
        if (null != listWhiteForms && !listWhiteForms.isEmpty()) {
            totalSteps += listWhiteForms.size();
        }
        if (null != undoCdnIpListForms && !undoCdnIpListForms.isEmpty()) {
            totalSteps += undoCdnIpListForms.size();
        }
        if (null != cdnIpListForms && !cdnIpListForms.isEmpty()) {
            totalSteps += cdnIpListForms.size();
        }
        if (null != listFilterForms && !listFilterForms.isEmpty()) {
            totalSteps += listFilterForms.size();
        }
        return totalSteps;
    }
    
    @Override
    public void run() {
        logger.info("begin a thread deploy for progressbar:" + progressBar.toString());
        // The extra step is not tied to any stage here; whatever currentStep has not reached by
        // the end, this step included, is added to the bar in the finally block.
        totalStep = calcTotalStep() + 1;
        boolean isLockOK = false;
        // Falls back to the registered device service when the parameter supplied none; it is
        // needed later for telnet parameters.
        if (null == aticDeviceService) {
            aticDeviceService = (IAticDeviceService) ServiceContext.getInstance().getService("aticDeviceService",
                    AticDeviceServiceImpl.class);
        }
        ExcmdConnectUtil excmdConnectUtil = null;
        try {
            // Try to acquire the lock
            logger.info("before lock device,device id:" + deviceId);
            // Takes the per-device lock; the matching release is Locker.unlock in the finally
            // block, done only when this call returned true.
            isLockOK = CommonUtil.lock(deviceId);
            logger.info("after lock device,device id:" + deviceId + "lock result:" + isLockOK);
            // Runs whether or not the lock succeeded: it loads the domain map and grows totalStep,
            // so the final padding also covers domain steps that never run.
            gloDomainWhiteChangStep();//判断是否全删，改变进度条步数
            if (isLockOK) {// Get lock succeed
                logger.info("lock device succeed,device id:" + deviceId);
                
                // Check the connection and the status of the progress
                if (checkDeploy()) {
                    // The abnormal-defence form goes first, and the returned map replaces
                    // errorDetail. When checkDeploy() fails this is skipped, but the later stages
                    // still run their own checkDeploy() and stop at their first item.
                    errorDetail = abnormalService.deploy(form);
                    
                    // Stops the whole run when the service reported anything other than SUCCESS
                    // for this device; the finally block still releases the lock and pads
                    // progress, but updateDeployState() is not called on this path.
                    if (!errorDetail.isEmpty() && !"SUCCESS".equals(errorDetail.get(deviceId))) {
                        return;
                    }
                    currentStep++;
                    progressBar.next();
                }
                // Clears the form's general and filter error keys to -- before the list stages,
                // which report their own failures through the detail lists.
                form.setErrorMsgKey("--");
                form.setFilterErrorMsgKey("--");
                // The device version decides the command shape: the newer variants send the IP
                // with its mask and treat an already existing item as a failure, while the older
                // ones send the bare IP and accept an existing item as success.
                if (!listBlackForms.isEmpty()) {
                    //判断当前设备版本是否为V5R1C20及以后版本
                    if (com.huawei.atic.util.CommonUtil.isV5R1C20OrAfterVersion(deviceId)) {
                        deployNewBlackList(listBlackForms);
                    } else {
                        deployBlackList(listBlackForms);
                    }
                }
                if (!listWhiteForms.isEmpty()) {
                    //判断当前设备版本是否为V5R1C20及以后版本
                    if (com.huawei.atic.util.CommonUtil.isV5R1C20OrAfterVersion(deviceId)) {
                        deployNewWhiteList(listWhiteForms);
                    } else {
                        deployWhiteList(listWhiteForms);
                    }
                }
                // Removals of CDN proxy IPs run before additions.
                if (!undoCdnIpListForms.isEmpty()) {
                    //撤销CDN代理IP
                    undoDeployCdnIpList(undoCdnIpListForms);
                }
                if (!cdnIpListForms.isEmpty()) {
                    deployCdnIpList(cdnIpListForms);
                }
                // This pooled command connection is used only by the domain stage; the finally
                // block in run() returns it to the pool.
                TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceId);
                excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                // Runs without a checkDeploy() gate and returns at once when the domain map is
                // null or empty.
                deploydomainWhiteList(excmdConnectUtil);
                if (!listFilterForms.isEmpty()) {
                    //下发过滤器
                    Map<Long, List<String>> deployResultMap = filterService.doDeployFilter(progressBar, deviceId,
                            listFilterForms);
                    // Each returned message has the form PREFIX::value. SUCCESS:: stops scanning
                    // that device's list, FAIL:: sets the state to its value, ERRORCODE:: appends
                    // its value, and any other prefix appends a comma and its value. Example:
                    // [ERRORCODE::E1, X::p1, FAIL::FAIL] yields state FAIL and key E1,p1###.
                    String filterDeployState = "SUCCESS";
                    StringBuffer filterErrorMsgKey = new StringBuffer();
                    for (Map.Entry<Long, List<String>> entry : deployResultMap.entrySet()) {
                        List<String> deployResult = entry.getValue();
                        if (null != deployResult && !deployResult.isEmpty()) {
                            for (String msg : deployResult) {
                                if (msg.startsWith("SUCCESS" + "::")) {
                                    break;
                                } else if (msg.startsWith("FAIL" + "::")) {
                                    filterDeployState = msg.split("::")[1];
                                } else if (msg.startsWith("ERRORCODE" + "::")) {
                                    filterErrorMsgKey.append(msg.split("::")[1]);
                                } else {
                                    filterErrorMsgKey.append(",");
                                    filterErrorMsgKey.append(msg.split("::")[1]);
                                }
                            }
                        }
                        // ### closes a device's segment, but the builder is not reset between map
                        // entries, so ### is appended after every later entry once any text
                        // exists.
                        if (0 != filterErrorMsgKey.length()) {
                            filterErrorMsgKey.append("###");
                        }
                    }
                    
                    form.setFilterDeployState(filterDeployState);
                    form.setFilterErrorParam(filterErrorMsgKey.toString());
                    // progressBar is passed into doDeployFilter, and this class only adds these
                    // entries to currentStep.
                    currentStep += listFilterForms.size();
                }
                // Keys are reset again before the detail lists are written, so the blacklist,
                // bypass and proxy-IP keys keep -- when their list is empty.
                form.setErrorMsgKey("--");
                form.setBlistErrorMsgKey("--");
                form.setBypassErrorMsgKey("--");
                form.setProxyIpErrorMsgKey("--");
                // Any blacklist failure text marks the category FAIL and stores all collected
                // texts joined with '/'; updateDeployState() later recomputes the deploy state
                // itself from the stored records.
                if (!blackErrorDetail.isEmpty()) {
                    form.setBlistDeployState("FAIL");
                    StringBuffer blackError = new StringBuffer();
                    for (String error : blackErrorDetail) {
                        blackError.append(error);
                        blackError.append('/');
                    }
                    form.setBlistErrorMsgKey(blackError.toString());
                }
                if (!whiteErrorDetail.isEmpty()) {
                    form.setBypassDeployState("FAIL");
                    StringBuffer whiteError = new StringBuffer();
                    for (String error : whiteErrorDetail) {
                        whiteError.append(error);
                        whiteError.append('/');
                    }
                    form.setBypassErrorMsgKey(whiteError.toString());
                }
                if (!domainWhiteErrorDetail.isEmpty()) {
                    form.setDomainDeployState("FAIL");
                    StringBuffer domainWhiteError = new StringBuffer();
                    for (String error : domainWhiteErrorDetail) {
                        domainWhiteError.append(error);
                        domainWhiteError.append('/');
                    }
                    form.setDomainErrorMsgKey(domainWhiteError.toString());
                }
                if (!cdnIpErrorDetail.isEmpty()) {
                    form.setProxyIpDeployState("FAIL");
                    StringBuffer cdnIpError = new StringBuffer();
                    for (String error : cdnIpErrorDetail) {
                        cdnIpError.append(error);
                        cdnIpError.append('/');
                    }
                    form.setProxyIpErrorMsgKey(cdnIpError.toString());
                }
                // Stores the form with its states and error keys; updateDeployState() then saves
                // the recomputed per-category states through saveDeployState().
                abnormalService.update(form);
            } else {
                logger.error("lock device failed,deviceId:" + deviceId);
                // Lock not obtained: nothing is sent, the device is marked UNDEPLOY with key
                // lego.err.630007, and updateDeployState() returns at once because it recognises
                // this key.
                result.put(deviceId, "UNDEPLOY");
                String errorMsgKey = "lego.err.630007";
                errorDetail.put(deviceId, errorMsgKey);
                form.setErrorMsgKey(errorDetail.get(deviceId));
                abnormalService.update(form);
            }
            updateDeployState();
        } catch (RuntimeException e) {
            // Any runtime failure in a stage, including a rethrown LegoCheckedException, ends the
            // remaining stages; the states are still recomputed from what was stored so far before
            // the error is logged.
            updateDeployState();
            logger.error("deploy error: " + e.getMessage());
        } finally {
            // Returns the pooled connection from run(), then releases the lock only if this thread
            // took it.
            ExcmdConnectionPool.getInstance().excmdConnectionRelease(deviceId, excmdConnectUtil);
            // Release the lock
            if (isLockOK) {
                Locker.getInstance().unlock(deviceId, 1);
            }
            
            // Pads the bar by the steps not accounted for. Example: totalStep 8 and currentStep 5
            // after an early stop gives next(3).
            if (totalStep > currentStep) {
                progressBar.next(totalStep - currentStep);
            }
            
        }
        logger.info("end a thread deploy for progressbar:" + progressBar.toString());
    }
    
    /**
     * DOMAIN白名单判断是否全删，改变进度条步数
     */
    private void gloDomainWhiteChangStep() {
        // Fills the field map that deploydomainWhiteList() reads later; a null or empty map leaves
        // totalStep and the bar unchanged.
        map = gloDomainWhiteListService.getdomainWhiteMap(deviceId);
        if (null == map || map.isEmpty()) {
            return;
        }
        // Adds one step for AllDel plus one per entry in delList and formList. Example: totalStep
        // 7 with 5 deletions and 10 additions becomes 22.
        if (null != map.get("AllDel")) {
            totalStep += 1;
        }
        
        if (null != map.get("delList")) {
            totalStep += map.get("delList").size();
        }
        
        if (null != map.get("formList")) {
            totalStep += map.get("formList").size();
        }
        // The bar's total is set only here, so when the map is empty the bar keeps the total it
        // already had.
        progressBar.setTotalStep(totalStep);
    }
    
    private void deploydomainWhiteList(ExcmdConnectUtil excmdConnectUtil) {
        // Needs gloDomainWhiteChangStep() to have filled map; otherwise it logs and returns.
        if (null == map || map.isEmpty()) {
            logger.error("domainwhitelist deploy,but domain is Empty! ");
            return;
        }
        // Removing everything replaces the per-entry work and returns before any commit, so the
        // second connection in finally is not used on this path.
        if (null != map.get("AllDel")) {
            undoAllDomainWhiteList();
            return;
        }
        List<GloDomainWhiteListForm> delList = map.get("delList");
        List<GloDomainWhiteListForm> formList = map.get("formList");
        try {
            // Deletions are applied before additions; both use the passed connection, which each
            // batch method first moves into system view through exeSysCmd().
            if (null != delList && !delList.isEmpty()) {
                undoDomainWhiteList(delList, excmdConnectUtil);
            }
            
            if (null != formList && !formList.isEmpty()) {
                doDomainWhiteList(formList, excmdConnectUtil);
            }
            
            // Commits the host-filter changes on the same connection after both batches have
            // finished.
            commitCmd(excmdConnectUtil);
        } catch (LegoCheckedException e) {
            // LegoCheckedException is rethrown without a throws clause, so it is unchecked and
            // ends in the RuntimeException handler of run() after the device is marked FAIL.
            result.put(deviceId, "FAIL");
            logger.error("domainWhite  ExcmdConnectUtil :" + e.getMessage());
            throw e;
        } finally {
            // In the finally block, a fresh pooled connection is used to commit again, even after a
            // successful commit in the try block, and is released afterwards. The connection passed
            // in is left to run(), which releases its own reference afterwards.
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceId);
            excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
            commitCmd(excmdConnectUtil);
            ExcmdConnectionPool.getInstance().excmdConnectionRelease(deviceId, excmdConnectUtil);
        }
    }
    
    /**
     * 提交host-filter配置
     */
    private boolean commitCmd(ExcmdConnectUtil excmdConnectUtil) {
        // Sends the single host-filter commit command, allowing up to three attempts through
        // doCommitCmd().
        logger.info("commitCmd begin!");
        List<String> cmds = new ArrayList<String>();
        cmds.add("anti-ddos http-flood host-filter commit");
        return doCommitCmd(excmdConnectUtil, cmds, 1);
    }
    
    /**
     * @param excmdConnectUtil
     */
    private boolean doCommitCmd(ExcmdConnectUtil excmdConnectUtil, List<String> cmds, int num) {
        // num counts attempts from 1 and is incremented before each try. Trace: a call with 1
        // makes attempt one, the retry with 2 attempt two, with 3 attempt three, and a fourth call
        // with 4 returns false. An echo containing Error, a judgmentEcho match or a
        // LegoCheckedException triggers the next attempt.
        if (3 < num) {
            return false;
        }
        boolean mark = false;
        try {
            num++;
            List<String> listCommit = CmdUtil.execCmds(excmdConnectUtil, cmds, false);
            logger.info("Commit: " + listCommit);
            if (null != listCommit) {
                if (listCommit.toString().contains("Error") || AticUtil.judgmentEcho(listCommit.toString())) {
                    mark = true;
                }
            }
        } catch (LegoCheckedException e) {
            mark = true;
            logger.error("anti-ddos http-flood host-filter commit:" + e.getMessage());
            logger.error("Number of attempts: " + num);
        }
        if (mark) {
            doCommitCmd(excmdConnectUtil, cmds, num);
        }
        // The result of the recursive attempt is not used; any call with num at most 3 returns
        // true.
        return true;
    }
    
    private void undoAllDomainWhiteList() {
        // Enters system view and removes every host-filter entry with one command.
        List<String> cmds = new ArrayList<String>();
        cmds.add("system");
        cmds.add("undo anti-ddos http-flood host-filter all");
        try {
            // Uses the device-id channel of CmdUtil rather than the pooled connection.
            List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
            logger.info("domainwhitelist deploy all cmdResult : " + cmdResult);
            // A null echo counts as neither failure nor success, so the stored records are left as
            // they are.
            if (null != cmdResult) {
                if (cmdResult.toString().contains("Error")
                        || AticUtil.judgmentEcho(cmdResult.toString())) {
                    domainWhiteErrorDetail.add("undo anti-ddos http-flood host-filter all");
                    logger.info("domainwhitelist deploy failure , failure whitelist domain : all");
                } else {
                    // Stored domain records are removed only when the device accepted the command.
                    gloDomainWhiteListService.removeAllDomainWhite(deviceId);
                }
            }
        } catch (LegoCheckedException legoExcp) {
            logger.error("undo anti-ddos http-flood host-filter all error!");
            result.put(deviceId, "FAIL");
            // One progress step is taken either way: before rethrowing here, or after the normal
            // path below.
            currentStep++;
            progressBar.next();
            throw legoExcp;
        }
        currentStep++;
        progressBar.next();
    }
    
    private void undoDomainWhiteList(List<GloDomainWhiteListForm> delList, final ExcmdConnectUtil excmdConnectUtil) {
        // Splits deletions into parts of 66, so 150 entries become 66, 66 and 18, and runs each
        // part as a task on a new pool of ten threads.
        List<List<GloDomainWhiteListForm>> partDelList = partList(delList, 66);
        
        // startCount holds every task until all parts are submitted; endCount reaches zero once
        // each task's finally block has run, so the wait below covers every part.
        final CountDownLatch startCount = new CountDownLatch(1);
        final CountDownLatch endCount = new CountDownLatch(partDelList.size());
        // Create a thread pool with 10 threads
        ThreadPoolExecutor executor = new ThreadPoolExecutor(10, 10, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        List<Future<String>> futures = new ArrayList<Future<String>>();
        
        // Enters system view once on the shared connection before any task sends commands on it.
        exeSysCmd(excmdConnectUtil);
        
        int partIndex = 0;
        for (final List<GloDomainWhiteListForm> eachPart : partDelList) {
            
            final int finalPartIndex = partIndex + 1;
            // Create a callable, adds it to the thread pool, collects the future from the thread pool and calls the get method on that future to retrieve the result from the thread
            Callable<String> callable = new Callable<String>() {
                
                @Override
                public String call() throws Exception {
                    try {
                        // Blocks until the loop has submitted every part and released the start
                        // latch.
                        startCount.await();
                        List<String> cmds = new ArrayList<String>();
                        for (GloDomainWhiteListForm eachForm : eachPart) {
                            cmds.add("undo anti-ddos http-flood host-filter name  " + eachForm.getDomainWhite().trim());
                        }
                        List<String> resultCmds = CmdUtil.execCmds(excmdConnectUtil, cmds, false);
                        
                        // Echo lines are matched to forms by position, so the i-th result belongs
                        // to the i-th undo command.
                        int index = 0;
                        List<GloDomainWhiteListForm> successDelList = new ArrayList<GloDomainWhiteListForm>();
                        for (GloDomainWhiteListForm form : eachPart) {
                            String cmdResult = resultCmds.get(index);
                            index++;
                            // A null result is skipped: the entry is neither deleted from storage
                            // nor reported.
                            if (null == cmdResult) {
                                continue;
                            }
                            if (!cmdResult.contains("Error")) {
                                successDelList.add(form);
                                continue;
                            }
                            // Keeps the text after Error: and strips a bracketed span, so Error:
                            // Name not found [abc] gives Name not found with its surrounding
                            // spaces. If Error appears without a colon, indexOf returns -1 and the
                            // cut starts at index 5.
                            String str = cmdResult.substring(
                                    cmdResult.indexOf("Error:") + "Error:".length(),
                                    cmdResult.length()).replaceAll("\\[[^\\[\\]\\?\\s].*[^\\[\\]\\?\\s]\\]", "");
                            domainWhiteErrorDetail.add("undo " + form.getDomainWhite() + " failure : " + str);
                        }
                        // Only entries the device accepted are removed from storage, in one batch
                        // per part.
                        gloDomainWhiteListService.deleteBatchUndoDeployData(successDelList);
                        successDelList.clear();
                        
                    } catch (LegoCheckedException e) {
                        // Marks the device FAIL but still returns success, so checkResult() counts
                        // this part as successful.
                        result.put(deviceId, "FAIL");
                        logger.error(e.getMessage());
                        return "success";
                    } finally {
                        // Advances progress by the part size and counts down endCount for every
                        // outcome of the try.
                        currentStep += eachPart.size();
                        progressBar.next(eachPart.size());
                        logger.error("undo PART : [" + finalPartIndex + "] execute over!");
                        endCount.countDown(); // 各分块都执行完成后, 计数减1
                    }
                    return "success";
                }
            };
            
            Future<String> futrue = executor.submit(callable);
            futures.add(futrue);
            partIndex++;
        }
        // 各分块都准备好了，各线程同时开始
        try {
            // 放开各线程
            startCount.countDown();
            // 等待各分块执行完成
            endCount.await();
            // 关闭线程池
            executor.shutdown();
        } catch (InterruptedException e) {
            result.put(deviceId, "FAIL");
            logger.error(e.getMessage());
        }
        // Check the result each future
        int count = 0;
        // The count only feeds the log lines below; failures are recorded through
        // domainWhiteErrorDetail and result.
        count = checkResult(futures, count);
        
        logger.info("undo GloDomainWhiteListForm the all success part count :" + count);
        logger.info("undo GloDomainWhiteListForm the all part count :" + futures.size());
        
        logger.info("undo over!");
    }
    
    /**
     * 防火墙分域名批量下发白名单
     * 
     * @param formList
     * @param excmdConnectUtil void
     */
    private void doDomainWhiteList(List<GloDomainWhiteListForm> formList, final ExcmdConnectUtil excmdConnectUtil) {
        // Additions follow the same pattern as undoDomainWhiteList(): parts of 66, a ten-thread
        // pool, a start latch releasing all tasks together and an end latch awaited before results
        // are read, with the work done by DomainWhiteCallable.
        List<List<GloDomainWhiteListForm>> partLists = partList(formList, 66);
        
        final CountDownLatch startCount = new CountDownLatch(1);
        final CountDownLatch endCount = new CountDownLatch(partLists.size());
        // Create a thread pool with 10 threads
        ThreadPoolExecutor executor = new ThreadPoolExecutor(10, 10, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        List<Future<String>> futures = new ArrayList<Future<String>>();
        
        // One key per call, shared by all parts, under which each part stores its echo lines so
        // that later parts can check the host-filter limit.
        final long uniqueKey = System.currentTimeMillis();
        
        //执行system命令
        exeSysCmd(excmdConnectUtil);
        
        int partIndex = 0;
        for (final List<GloDomainWhiteListForm> eachPart : partLists) {
            
            final int finalPartIndex = partIndex + 1;
            // Create a callable, adds it to the thread pool, collects the future from the thread pool and calls the get method on that future to retrieve the result from the thread
            Callable<String> callable = new DomainWhiteCallable(eachPart, uniqueKey, finalPartIndex, endCount,
                    startCount, excmdConnectUtil);
            
            // Submission order gives finalPartIndex values 1, 2, 3 and so on, used only in log
            // lines.
            Future<String> futrue = executor.submit(callable);
            futures.add(futrue);
            partIndex++;
        }
        // 各分块都准备好了，各线程同时开始
        try {
            // 放开各线程
            startCount.countDown();
            // 等待各分块执行完成
            endCount.await();
            // 关闭线程池
            executor.shutdown();
        } catch (InterruptedException e) {
            // An interruption here is only logged; result is not written, unlike the undo path.
            logger.error(e.getMessage());
        }
        // Check the result each future
        int count = 0;
        count = checkResult(futures, count);
        
        logger.info("GloDomainWhiteListForm the all success part count :" + count);
        logger.info("GloDomainWhiteListForm the all part count :" + futures.size());
        logger.info("over!");
    }
    
    /**
     * @param futures
     * @param count
     * @return int
     */
    private int checkResult(List<Future<String>> futures, int count) {
        // Blocks on each future in order and counts those returning success; interrupted or failed
        // tasks are logged and not counted.
        for (Future<String> future : futures) {
            try {
                String resultx = future.get();
                if (resultx.equals("success")) {
                    count++;
                }
            } catch (InterruptedException e) {
                logger.error(e.getMessage());
            } catch (ExecutionException e) {
                logger.error(e.getMessage());
            }
        }
        return count;
    }
    
    /**
     * 执行system命令
     * 
     * @param excmdConnectUtil void
     */
    private void exeSysCmd(ExcmdConnectUtil excmdConnectUtil) {
        // Sends system on the given connection; any exception gets exactly one more attempt, whose
        // failure is only logged.
        try {
            List<String> sysResult = CmdUtil.execCmds(excmdConnectUtil, Collections.singletonList("system"), true);
            logger.info(sysResult);
        } catch (Exception e) {
            try {
                List<String> sysResult = CmdUtil.execCmds(excmdConnectUtil,
                        Collections.singletonList("system"),
                        true);
                logger.error("exception : " + sysResult);
            } catch (Exception ex) {
                logger.error(ex.getMessage());
            }
        }
        
    }
    
    /**
     * Chunks the list in order into sublists of at most separation items: 5 items with separation
     * 2 give [a, b], [c, d], [e]. An empty list gives an empty result, and separation must be
     * non-zero or the modulo throws.
     */
    private static <T> List<List<T>> partList(List<T> list, int separation) {
        List<List<T>> result = new ArrayList<List<T>>();
        int index = 0;
        List<T> each = null;
        for (T t : list) {
            if (index % separation == 0) {
                each = new ArrayList<T>();
                result.add(each);
            }
            each.add(t);
            index++;
        }
        // The source list is emptied, so callers holding a reference, such as the delList and
        // formList inside map, see it empty afterwards.
        list.clear();
        return result;
    }
    
    private void updateDeployState() {
        // Skips recomputing when the form has no error key or holds the lock-failure key; the
        // normal path has set -- by now, so it proceeds.
        if (null == form.getErrorMsgKey() || "lego.err.630007".equals(form.getErrorMsgKey())) {
            return;
        }
        List<GloBlackListInfo> gloList = blackListService.queryByDeviceId(deviceId);
        if (gloList == null) {
            gloList = new ArrayList<GloBlackListInfo>();
        }
        String bdeployState = "";
        int count = 0;
        // Aggregates one category: SUCCESS or UNDEPLOY on an earlier record continues, FAIL on any
        // record gives PART_SUCCESS and stops, other values are skipped, and otherwise the last
        // record's state stands. Examples: [SUCCESS, SUCCESS] gives SUCCESS, [SUCCESS, FAIL,
        // SUCCESS] gives PART_SUCCESS, [UNDEPLOY, SUCCESS] gives SUCCESS.
        for (GloBlackListInfo blackListInfo : gloList) {
            bdeployState = blackListInfo.getDeployState();
            logger.info("blackList state: " + bdeployState + " blackListInfo: " + blackListInfo.getBlacklistIp());
            count++;
            if (null != bdeployState && !"".equals(bdeployState) && bdeployState.equals("SUCCESS")) {
                if (count == gloList.size()) {
                    bdeployState = "SUCCESS";
                } else {
                    continue;
                }
            } else if (null != bdeployState && !"".equals(bdeployState) && bdeployState.equals("UNDEPLOY")) {
                if (count == gloList.size()) {
                    bdeployState = "UNDEPLOY";
                } else {
                    continue;
                }
            } else if (null != bdeployState && !"".equals(bdeployState) && bdeployState.equals("FAIL")) {
                bdeployState = "PART_SUCCESS";
            } else {
                continue;
            }
            break;
        }
        // Same aggregation for bypass records; an empty list leaves the empty string, which is
        // written as SUCCESS below.
        List<GloWhiteListInfo> gloList2 = gloWhiteListService.queryByDeviceId(deviceId);
        if (gloList2 == null) {
            gloList2 = new ArrayList<GloWhiteListInfo>();
        }
        String wdeployState = "";
        int count2 = 0;
        for (GloWhiteListInfo whiteListInfo : gloList2) {
            wdeployState = whiteListInfo.getDeployState();
            logger.info("whiteList state: " + wdeployState + " whiteListInfo: " + whiteListInfo.getWhitelistIp());
            count2++;
            if (null != wdeployState && !"".equals(wdeployState) && wdeployState.equals("SUCCESS")) {
                if (count2 == gloList2.size()) {
                    wdeployState = "SUCCESS";
                } else {
                    continue;
                }
            } else if (null != wdeployState && !"".equals(wdeployState) && wdeployState.equals("UNDEPLOY")) {
                if (count2 == gloList2.size()) {
                    wdeployState = "UNDEPLOY";
                } else {
                    continue;
                }
            } else if (null != wdeployState && !"".equals(wdeployState) && wdeployState.equals("FAIL")) {
                wdeployState = "PART_SUCCESS";
            } else {
                continue;
            }
            break;
        }
        
        //判断domain_whitelist状态
        List<GloDomainWhiteListInfo> gloDomainList = gloDomainWhiteListService.queryByDeviceId(deviceId);
        if (gloDomainList == null) {
            gloDomainList = new ArrayList<GloDomainWhiteListInfo>();
        }
        // Same aggregation for domain whitelist records.
        String dwdeployState = "";
        int count3 = 0;
        for (GloDomainWhiteListInfo info : gloDomainList) {
            dwdeployState = info.getDeployState();
            count3++;
            if (null != dwdeployState && !"".equals(dwdeployState) && dwdeployState.equals("SUCCESS")) {
                if (count3 == gloDomainList.size()) {
                    dwdeployState = "SUCCESS";
                } else {
                    continue;
                }
            } else if (null != dwdeployState && !"".equals(dwdeployState) && dwdeployState.equals("UNDEPLOY")) {
                if (count3 == gloDomainList.size()) {
                    dwdeployState = "UNDEPLOY";
                } else {
                    continue;
                }
            } else if (null != dwdeployState && !"".equals(dwdeployState) && dwdeployState.equals("FAIL")) {
                dwdeployState = "PART_SUCCESS";
            } else {
                continue;
            }
            break;
        }
        
        //判断cdnIpList状态
        List<GloCdnIpListInfo> gloCdnIpListInfos = gloCdnIpListService.queryByDeviceId(deviceId);
        if (gloCdnIpListInfos == null) {
            gloCdnIpListInfos = new ArrayList<GloCdnIpListInfo>();
        }
        // Same aggregation for CDN proxy records.
        String cdnDeployState = "";
        int cdnCount = 0;
        for (GloCdnIpListInfo ipListInfo : gloCdnIpListInfos) {
            cdnDeployState = ipListInfo.getDeployState();
            logger.info("GloCdnIpList state: " + cdnDeployState + " GloCdnIpList: " + ipListInfo.getStartIp());
            cdnCount++;
            if (null != cdnDeployState && !"".equals(cdnDeployState) && cdnDeployState.equals("SUCCESS")) {
                if (cdnCount == gloCdnIpListInfos.size()) {
                    cdnDeployState = "SUCCESS";
                } else {
                    continue;
                }
            } else if (null != cdnDeployState && !"".equals(cdnDeployState) && cdnDeployState.equals("UNDEPLOY")) {
                if (cdnCount == gloCdnIpListInfos.size()) {
                    cdnDeployState = "UNDEPLOY";
                } else {
                    continue;
                }
            } else if (null != cdnDeployState && !"".equals(cdnDeployState) && cdnDeployState.equals("FAIL")) {
                cdnDeployState = "PART_SUCCESS";
            } else {
                continue;
            }
            break;
        }
        //获取自定义过滤器状态
        List<FilterDeviceZoneInfo> filterDeviceZoneInfos = filterDeviceZoneInfoService.queryGloFilter(0L,
                deviceId, 1);
        if (filterDeviceZoneInfos == null) {
            filterDeviceZoneInfos = new ArrayList<FilterDeviceZoneInfo>();
        }
        String filterDeployState = "";
        boolean filterDefineDeployState = false;
        int filterCount = 0;
        // Filter records follow the same rule, except that any record whose filter definition
        // state is false yields PART_SUCCESS at once, before its deploy state is looked at.
        for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfos) {
            filterDeployState = filterDeviceZoneInfo.getDeployState();
            filterDefineDeployState = filterDeviceZoneInfo.getFilterDefineState();
            logger.info("filterDeviceZoneInfo state: " + filterDeployState + "filterId is: "
                    + filterDeviceZoneInfo.getFilterId());
            filterCount++;
            if (!filterDefineDeployState) {
                filterDeployState = "PART_SUCCESS";
                break;
            }
            if (null != filterDeployState && !"".equals(filterDeployState)
                    && filterDeployState.equals("SUCCESS")) {
                if (filterCount == filterDeviceZoneInfos.size()) {
                    filterDeployState = "SUCCESS";
                } else {
                    continue;
                }
            } else if (null != filterDeployState && !"".equals(filterDeployState)
                    && filterDeployState.equals("UNDEPLOY")) {
                if (filterCount == filterDeviceZoneInfos.size()) {
                    filterDeployState = "UNDEPLOY";
                } else {
                    continue;
                }
            } else if (null != filterDeployState && !"".equals(filterDeployState)
                    && filterDeployState.equals("FAIL")) {
                filterDeployState = "PART_SUCCESS";
            } else {
                continue;
            }
            break;
        }
        
        // An empty result means no records were found, which is written as SUCCESS.
        if (!"".equals(dwdeployState)) {
            form.setDomainDeployState(dwdeployState);
        } else {
            form.setDomainDeployState("SUCCESS");
        }
        // The blacklist, proxy-IP and filter checks also treat a null state, left when the last
        // record has none, as SUCCESS; the domain and bypass checks write that null through.
        if (null != bdeployState && !bdeployState.equals("")) {
            form.setBlistDeployState(bdeployState);
        } else {
            form.setBlistDeployState("SUCCESS");
        }
        if (!"".equals(wdeployState)) {
            form.setBypassDeployState(wdeployState);
        } else {
            form.setBypassDeployState("SUCCESS");
        }
        
        if (null != cdnDeployState && !cdnDeployState.equals("")) {
            form.setProxyIpDeployState(cdnDeployState);
        } else {
            form.setProxyIpDeployState("SUCCESS");
        }
        if (null != filterDeployState && !filterDeployState.equals("")) {
            form.setFilterDeployState(filterDeployState);
        } else {
            form.setFilterDeployState("SUCCESS");
        }
        // Saves the recomputed states in a call separate from the update() made earlier in run().
        abnormalService.saveDeployState(form);
    }
    
    /**
     * @return true: deploy check success; false: deploy check failed; boolean
     */
    private boolean checkDeploy() {
        // Gate called before the form stage and before every list item. A cancelled task advances
        // the bar one step here without touching currentStep.
        Boolean isTaskCancled = false;
        if (ProgressMgr.getInstance().getProgressBar(progressBarId).isCancled()) {
            isTaskCancled = true;
            progressBar.next();
            logger.info("progress id in canceled branch:" + progressBar.getProgressBarID() + ":info:"
                    + progressBar.toString());
        }
        
        // A lost connection takes precedence over cancellation: the error key is lego.err.630005
        // and result is not written. If both hold, the bar advances twice in one call.
        if (!getIsDeviceConnectedOK()) {// deploy failed because of device occur some exception
            logger.info("isDeviceConnectedOK is false");
            progressBar.next();
            String errorMsgKey = "lego.err.630005";
            errorDetail.put(deviceId, errorMsgKey);
            return false;
        }
        
        // Cancellation still records SUCCESS for the device, with key lego.err.630008.
        if (isTaskCancled) {// deploy had been cancled
            result.put(deviceId, "SUCCESS");
            String errorMsgKey = "lego.err.630008";
            errorDetail.put(deviceId, errorMsgKey);
            return false;
        }
        
        return true;
    }
    
    /**
     * Replaces CR and LF with underscores so an echo stays on one log line; null becomes the empty
     * string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * 撤销CDN代理IP
     * @param gloCdnIpListForms
     */
    private void undoDeployCdnIpList(List<GloCdnIpListForm> gloCdnIpListForms) {
        // Sends one undo command per CDN entry through the device-id channel; the loop stops at
        // the first failed checkDeploy(), leaving its remaining steps to the padding in run().
        for (GloCdnIpListForm forms : gloCdnIpListForms) {
            List<String> cmds = new ArrayList<String>();
            try {
                // Check the connection and the status of the progress
                if (!checkDeploy()) {
                    break;
                }
                cmds.add("system");
                // Mask type 0 addresses a network as IP plus mask; any other value addresses a
                // start-to-end range.
                if (0 == forms.getMaskType().intValue()) {
                    cmds.add("undo anti-ddos http-flood proxy-ip " + forms.getIpAddress() + " " + forms.getMask());
                } else {
                    cmds.add("undo anti-ddos http-flood proxy-ip " + forms.getStartIp() + " " + forms.getEndIp());
                }
                logger.info("cmds result :" + cmds);
                List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                // 1 marks an error echo and 2 an invalid address, which stops the scan; only a
                // clean echo, flag 0, deletes the stored entry and marks the device SUCCESS, so on
                // failure the record is kept.
                int flag = 0;
                for (String cmd : cmdResult) {
                    if (isResultError(cmd)) {
                        flag = 1;
                    }
                    if (cmd.contains("Error: Invalid IP address.")) {
                        flag = 2;
                        break;
                    }
                }
                if (flag == 0) {
                    result.put(deviceId, "SUCCESS");
                    gloCdnIpListService.deleteUndoDeployData(forms);
                }
            } catch (LegoCheckedException legoExcp) {
                throw legoExcp;
            }
            // Progress advances once per processed entry, whatever the command outcome.
            currentStep++;
            progressBar.next();
        }
        logger.info("leave undo deploy cdnIPlist ");
    }
    
    /**
     * 下发CDN代理IP
     *
     * @param gloCdnIpListForms
     */
    private void deployCdnIpList(final List<GloCdnIpListForm> gloCdnIpListForms) {
        // Adds each CDN entry with the same command shapes as the undo path and records SUCCESS or
        // FAIL on the entry itself.
        for (GloCdnIpListForm forms : gloCdnIpListForms) {
            List<String> cmds = new ArrayList<String>();
            try {
                // Check the connection and the status of the progress
                if (!checkDeploy()) {
                    break;
                }
                cmds.add("system");
                
                if (0 == forms.getMaskType().intValue()) {
                    cmds.add("anti-ddos http-flood proxy-ip " + forms.getIpAddress() + " " + forms.getMask());
                } else {
                    cmds.add("anti-ddos http-flood proxy-ip " + forms.getStartIp() + " " + forms.getEndIp());
                }
                logger.info("cmds result :" + cmds);
                List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                int flag = 0;
                for (String cmd : cmdResult) {
                    if (isResultError(cmd)) {
                        flag = 1;
                    }
                    if (cmd.contains("Error: The number of proxy IP reaches fixed limit already. ")) {
                        flag = 2;
                        break;
                    }
                    if (cmd.contains("Error: IP address conflict .")) {
                        flag = 3;
                        break;
                    }
                }
                // Any error marks the device and entry FAIL; only the limit and conflict cases add
                // a text to cdnIpErrorDetail.
                if (flag != 0) {
                    result.put(deviceId, "FAIL");
                    forms.setDeployState("FAIL");
                    gloCdnIpListService.updateDeployStatus(forms);
                    if (flag == 2) {
                        StringBuffer error = new StringBuffer();
                        // Starts at index 1 to skip system, so the text is the proxy-ip command
                        // followed directly by proxy IP reaches fixed limit.
                        for (int i = 1; i < cmds.size(); i++) {
                            error.append(cmds.get(i)
                                    + "proxy IP reaches fixed limit");
                        }
                        cdnIpErrorDetail.add(error.toString());
                    }
                    if (flag == 3) {
                        StringBuffer error = new StringBuffer();
                        for (int i = 1; i < cmds.size(); i++) {
                            error.append(cmds.get(i));
                        }
                        cdnIpErrorDetail.add(error.toString());
                    }
                    logger.info("cdnip deploy failure , failure cdn ip :" + forms.getStartIp() + ","
                            + forms.getEndIp());
                    // continue skips the progress step for this entry, leaving it to the padding
                    // in run().
                    continue;
                }
                result.put(deviceId, "SUCCESS");
                forms.setDeployState("SUCCESS");
                gloCdnIpListService.updateDeployStatus(forms);
            } catch (LegoCheckedException legoExcp) {
                result.put(deviceId, "FAIL");
                forms.setDeployState("FAIL");
                gloCdnIpListService.updateDeployStatus(forms);
                throw legoExcp;
            }
            currentStep++;
            progressBar.next();
        }
        logger.info("leave cndIpList deploy ");
    }
    
    /**
     * 下发防火墙1P黑名单
     * 
     * @param listForms void
     */
    private void deployBlackList(List<GloBlackListForm> listForms) {
        // Deploys blacklist entries for older devices. An undeployed entry with deleteFlag 0 sends
        // the add command; an undeployed entry with deleteFlag 1 only deletes the stored record; a
        // deployed entry with deleteFlag 1 sends the undo and deletes the record if that
        // succeeded; a deployed entry with deleteFlag 0 only takes a progress step.
        for (GloBlackListForm forms : listForms) {
            List<String> cmds = new ArrayList<String>();
            try {
                // Check the connection and the status of the progress
                if (!checkDeploy()) {
                    break;
                }
                if (!"SUCCESS".equals(forms.getDeployState())) {
                    cmds.add("system");
                    if ("0".equals(forms.getDeleteFlag())) {
                        // IPv4 and IPv6 are tested separately; an address matching neither leaves
                        // only system in the command list.
                        if (IPUtil.isIpv4(forms.getBlacklistIp())) {
                            cmds.add("anti-ddos blacklist-item ip " + forms.getBlacklistIp());
                        }
                        if (IPUtil.isIpv6(forms.getBlacklistIp())) {
                            cmds.add("anti-ddos blacklist-item ipv6 " + forms.getBlacklistIp());
                        }
                        
                        logger.info("cmds result :" + cmds);
                        List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                        // Scans every echo line: an error sets 1 and scanning continues, a
                        // conflict sets 2 and stops, and already existed resets to 0 and stops.
                        // Example: [system, Error: The specified item has already existed.] ends
                        // at 0, so the entry counts as deployed.
                        int flag = 0;// 1 occur other error, 2 blacklist conflict
                        for (String cmd : cmdResult) {
                            if (isResultError(cmd)) {
                                flag = 1;
                            }
                            if (cmd.contains("Error: The type of specified item has already conflicted.")) {
                                flag = 2;
                                break;
                            }
                            if (cmd.contains("Error: The specified item has already existed.")) {// 已存在视为成功
                                flag = 0;
                                break;
                            }
                        }
                        if (flag != 0) {
                            result.put(deviceId, "FAIL");
                            forms.setDeployState("FAIL");
                            blackListService.updateDeployStatus(forms);
                            // Only conflicts are reported in blackErrorDetail, as the add command
                            // text without system.
                            if (flag == 2) {
                                StringBuffer error = new StringBuffer();
                                for (int i = 1; i < cmds.size(); i++) {
                                    error.append(cmds.get(i));
                                }
                                blackErrorDetail.add(error.toString());
                            }
                            logger.info("blacklistip deploy failure , failure blacklist ip :"
                                    + forms.getBlacklistIp());
                            continue;
                        }
                        result.put(deviceId, "SUCCESS");
                        forms.setDeployState("SUCCESS");
                        blackListService.updateDeployStatus(forms);
                    }
                    // An entry never deployed needs no device command, so marking it for deletion
                    // only removes the stored record.
                    if ("1".equals(forms.getDeleteFlag())) {
                        blackListService.deleteUndoDeployData(forms);
                    }
                } else {
                    if ("1".equals(forms.getDeleteFlag())) {
                        cmds.add("system");
                        if (IPUtil.isIpv4(forms.getBlacklistIp())) {
                            cmds.add("undo anti-ddos blacklist-item ip " + forms.getBlacklistIp());
                        }
                        if (IPUtil.isIpv6(forms.getBlacklistIp())) {
                            cmds.add("undo anti-ddos blacklist-item ipv6 " + forms.getBlacklistIp());
                        }
                        
                        List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                        // isCmdSucess decides the undo outcome; on failure the record is kept
                        // unchanged.
                        boolean blackStatus = AticUtil.isCmdSucess(cmdResult);
                        if (blackStatus) {//成功
                            blackListService.deleteUndoDeployData(forms);
                        }
                    }
                }
            } catch (LegoCheckedException legoExcp) {
                result.put(deviceId, "FAIL");
                forms.setDeployState("FAIL");
                blackListService.updateDeployStatus(forms);
                throw legoExcp;
            }
            currentStep++;
            progressBar.next();
        }
        logger.info("leave blacklist deploy ");
    }
    
    /**
     * 下发白名单
     * 
     * @param listForms void
     */
    private void deployWhiteList(List<GloWhiteListForm> listForms) {
        // Mirrors deployBlackList() for bypass entries, using the bypass-item commands,
        // gloWhiteListService and whiteErrorDetail.
        for (GloWhiteListForm forms : listForms) {
            List<String> cmds = new ArrayList<String>();
            try {
                if (!checkDeploy()) {
                    break;
                }
                if (!"SUCCESS".equals(forms.getDeployState())) {
                    cmds.add("system");
                    if ("0".equals(forms.getDeleteFlag())) {
                        if (IPUtil.isIpv4(forms.getWhitelistIp())) {
                            cmds.add("anti-ddos bypass-item ip " + forms.getWhitelistIp());
                        }
                        if (IPUtil.isIpv6(forms.getWhitelistIp())) {
                            cmds.add("anti-ddos bypass-item ipv6 " + forms.getWhitelistIp());
                        }
                        List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                        int flag = 0;// 1 occur other error, 2 whitelist conflict
                        for (String cmd : cmdResult) {
                            if (isResultError(cmd)) {
                                flag = 1;
                            }
                            if (cmd.contains("Error: The type of specified item has already conflicted.")) {
                                flag = 2;
                                break;
                            }
                            if (cmd.contains("Error: The specified item has already existed.")) {// 已存在视为成功
                                flag = 0;
                                break;
                            }
                        }
                        if (flag != 0) {
                            result.put(deviceId, "FAIL");
                            forms.setDeployState("FAIL");
                            gloWhiteListService.updateDeployStatus(forms);
                            if (flag == 2) {
                                StringBuffer error = new StringBuffer();
                                for (int i = 1; i < cmds.size(); i++) {
                                    error.append(cmds.get(i));
                                }
                                whiteErrorDetail.add(error.toString());
                            }
                            logger.info("whitelistip deploy failure , failure whitelist ip :"
                                    + forms.getWhitelistIp());
                            continue;
                        }
                        result.put(deviceId, "SUCCESS");
                        forms.setDeployState("SUCCESS");
                        gloWhiteListService.updateDeployStatus(forms);
                    }
                    // As in the blacklist case, an undeployed entry marked for deletion only loses
                    // its stored record.
                    if ("1".equals(forms.getDeleteFlag())) {
                        gloWhiteListService.deleteUndoDeployData(forms);
                    }
                } else {
                    if ("1".equals(forms.getDeleteFlag())) {
                        cmds.add("system");
                        if (IPUtil.isIpv4(forms.getWhitelistIp())) {
                            cmds.add("undo anti-ddos bypass-item ip " + forms.getWhitelistIp());
                        }
                        if (IPUtil.isIpv6(forms.getWhitelistIp())) {
                            cmds.add("undo anti-ddos bypass-item ipv6 " + forms.getWhitelistIp());
                        }
                        List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                        boolean whiteStatus = AticUtil.isCmdSucess(cmdResult);
                        if (whiteStatus) {
                            gloWhiteListService.deleteUndoDeployData(forms);
                        }
                    }
                }
            } catch (LegoCheckedException legoExcp) {
                result.put(deviceId, "FAIL");
                forms.setDeployState("FAIL");
                gloWhiteListService.updateDeployStatus(forms);
                throw legoExcp;
            }
            currentStep++;
            progressBar.next();
        }
        logger.info("leave whitelist deploy ");
    }
    
    /**
     * 下发防火墙2P黑名单
     * 
     * @param listForms void
     */
    private void deployNewBlackList(List<GloBlackListForm> listForms) {
        // Blacklist deployment for newer devices: commands carry the mask, and an undeployed entry
        // marked for deletion is also undone on the device, with its record deleted on success or
        // set to FAIL otherwise.
        for (GloBlackListForm forms : listForms) {
            List<String> cmds = new ArrayList<String>();
            try {
                // Check the connection and the status of the progress
                if (!checkDeploy()) {
                    break;
                }
                if (!"SUCCESS".equals(forms.getDeployState())) {
                    cmds.add("system");
                    if ("0".equals(forms.getDeleteFlag())) {
                        if (IPUtil.isIpv4(forms.getBlacklistIp())) {
                            cmds.add("anti-ddos blacklist-item ip " + forms.getBlacklistIp() + " " + forms.getMask());
                        }
                        if (IPUtil.isIpv6(forms.getBlacklistIp())) {
                            cmds.add("anti-ddos blacklist-item ipv6 " + forms.getBlacklistIp() + " " + forms.getMask());
                        }
                        
                        logger.info("cmds result :" + cmds);
                        List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                        int flag = 0;// 1 occur other error, 2 blacklist conflict ,3 blacklist exist
                        for (String cmd : cmdResult) {
                            // Lines containing system are skipped, and the first remaining line
                            // alone decides the flag, because the loop always breaks after it.
                            // Example: [system, Error: The specified item has already existed.]
                            // gives 3.
                            if (cmd.contains("system")) {
                                continue;
                            }
                            if (isResultError(cmd)) {
                                flag = 1;
                            }
                            if (cmd.contains("Error: The type of specified item has already conflicted.")) {
                                flag = 2;
                            } else if (cmd.contains("Error: The specified item has already existed.")) {
                                flag = 3;
                            } else if (!isResultError(cmd)) {
                                flag = 0;
                            }
                            break;
                        }
                        
                        // Both conflict, 2, and already existed, 3, count as failures here; case 3
                        // adds the command text followed by self.
                        if (flag != 0) {
                            result.put(deviceId, "FAIL");
                            forms.setDeployState("FAIL");
                            blackListService.updateDeployStatus(forms);
                            StringBuffer error = new StringBuffer();
                            if (flag == 2) {
                                for (int i = 1; i < cmds.size(); i++) {
                                    error.append(cmds.get(i));
                                }
                                blackErrorDetail.add(error.toString());
                            }
                            if (flag == 3) {
                                for (int i = 1; i < cmds.size(); i++) {
                                    error.append(cmds.get(i) + "self");
                                }
                                blackErrorDetail.add(error.toString());
                            }
                            logger.info("blacklistip deploy failure , failure blacklist ip :"
                                    + forms.getBlacklistIp());
                            continue;
                        }
                        result.put(deviceId, "SUCCESS");
                        forms.setDeployState("SUCCESS");
                        blackListService.updateDeployStatus(forms);
                    }
                    // cmds already starts with system from above, so this sends system plus the
                    // undo command.
                    if ("1".equals(forms.getDeleteFlag())) {
                        if (IPUtil.isIpv4(forms.getBlacklistIp())) {
                            cmds.add("undo anti-ddos blacklist-item ip " + forms.getBlacklistIp() + " "
                                    + forms.getMask());
                        }
                        if (IPUtil.isIpv6(forms.getBlacklistIp())) {
                            cmds.add("undo anti-ddos blacklist-item ipv6 " + forms.getBlacklistIp() + " "
                                    + forms.getMask());
                        }
                        logger.info("cmds result :" + cmds);
                        List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                        boolean blackStatus = AticUtil.isCmdSucess(cmdResult);
                        if (blackStatus) {
                            blackListService.deleteUndoData(forms);
                        } else {
                            // A failed undo keeps the record and marks it FAIL.
                            forms.setDeployState("FAIL");
                            blackListService.updateDeployStatus(forms);
                        }
                    }
                } else {
                    if ("1".equals(forms.getDeleteFlag())) {
                        cmds.add("system");
                        if (IPUtil.isIpv4(forms.getBlacklistIp())) {
                            cmds.add("undo anti-ddos blacklist-item ip " + forms.getBlacklistIp() + " "
                                    + forms.getMask());
                        }
                        if (IPUtil.isIpv6(forms.getBlacklistIp())) {
                            cmds.add("undo anti-ddos blacklist-item ipv6 " + forms.getBlacklistIp() + " "
                                    + forms.getMask());
                        }
                        List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                        boolean blackStatus = AticUtil.isCmdSucess(cmdResult);
                        if (blackStatus) {//成功
                            blackListService.deleteUndoData(forms);
                        }
                    }
                }
            } catch (LegoCheckedException legoExcp) {
                result.put(deviceId, "FAIL");
                forms.setDeployState("FAIL");
                blackListService.updateDeployStatus(forms);
                throw legoExcp;
            }
            currentStep++;
            progressBar.next();
        }
        logger.info("leave blacklist deploy ");
    }
    
    /**
     * 下发防火墙2P白名单
     * 
     * @param listForms void
     */
    private void deployNewWhiteList(List<GloWhiteListForm> listForms) {
        // Bypass counterpart of deployNewBlackList(), except that a failed undo on an undeployed
        // entry leaves the record untouched.
        for (GloWhiteListForm forms : listForms) {
            List<String> cmds = new ArrayList<String>();
            try {
                // Check the connection and the status of the progress
                if (!checkDeploy()) {
                    break;
                }
                if (!"SUCCESS".equals(forms.getDeployState())) {
                    cmds.add("system");
                    if ("0".equals(forms.getDeleteFlag())) {
                        if (IPUtil.isIpv4(forms.getWhitelistIp())) {
                            cmds.add("anti-ddos bypass-item ip " + forms.getWhitelistIp() + " " + forms.getMask());
                        }
                        if (IPUtil.isIpv6(forms.getWhitelistIp())) {
                            cmds.add("anti-ddos bypass-item ipv6 " + forms.getWhitelistIp() + " " + forms.getMask());
                        }
                        List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                        int flag = 0;// 1 occur other error, 2 whitelist conflict ,3 whitelist exist
                        for (String cmd : cmdResult) {
                            if (cmd.contains("system")) {
                                continue;
                            }
                            if (isResultError(cmd)) {
                                flag = 1;
                            }
                            if (cmd.contains("Error: The type of specified item has already conflicted.")) {
                                flag = 2;
                            } else if (cmd.contains("Error: The specified item has already existed.")) {
                                flag = 3;
                            } else if (!isResultError(cmd)) {
                                flag = 0;
                            }
                            break;
                        }
                        if (flag != 0) {
                            result.put(deviceId, "FAIL");
                            forms.setDeployState("FAIL");
                            gloWhiteListService.updateDeployStatus(forms);
                            StringBuffer error = new StringBuffer();
                            if (flag == 2) {
                                for (int i = 1; i < cmds.size(); i++) {
                                    error.append(cmds.get(i));
                                }
                                whiteErrorDetail.add(error.toString());
                            }
                            if (flag == 3) {
                                for (int i = 1; i < cmds.size(); i++) {
                                    error.append(cmds.get(i) + "self");
                                }
                                whiteErrorDetail.add(error.toString());
                            }
                            logger.info("whitelistip deploy failure , failure whitelist ip :"
                                    + forms.getWhitelistIp());
                            continue;
                        }
                        result.put(deviceId, "SUCCESS");
                        forms.setDeployState("SUCCESS");
                        gloWhiteListService.updateDeployStatus(forms);
                    }
                    // Here cmds also starts with system; the record is deleted only when
                    // isCmdSucess accepts the echo.
                    if ("1".equals(forms.getDeleteFlag())) {
                        if (IPUtil.isIpv4(forms.getWhitelistIp())) {
                            cmds.add("undo anti-ddos bypass-item ip " + forms.getWhitelistIp() + " " + forms.getMask());
                        }
                        if (IPUtil.isIpv6(forms.getWhitelistIp())) {
                            cmds.add("undo anti-ddos bypass-item ipv6 " + forms.getWhitelistIp() + " " + forms.getMask());
                        }
                        List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                        boolean whiteStatus = AticUtil.isCmdSucess(cmdResult);
                        if (whiteStatus) {
                            gloWhiteListService.deleteUndoData(forms);
                        }
                    }
                } else {
                    if ("1".equals(forms.getDeleteFlag())) {
                        cmds.add("system");
                        if (IPUtil.isIpv4(forms.getWhitelistIp())) {
                            cmds.add("undo anti-ddos bypass-item ip " + forms.getWhitelistIp() + " " + forms.getMask());
                        }
                        if (IPUtil.isIpv6(forms.getWhitelistIp())) {
                            cmds.add("undo anti-ddos bypass-item ipv6 " + forms.getWhitelistIp() + " " + forms.getMask());
                        }
                        List<String> cmdResult = CmdUtil.execCmds(deviceId.longValue(), cmds);
                        logger.info("cmdResult result :" + getcleanedMessage(cmdResult.toString()));
                        // For an already deployed entry the record is deleted whatever the echo
                        // says; the echo is only logged after cleaning.
                        gloWhiteListService.deleteUndoData(forms);
                    }
                }
            } catch (LegoCheckedException legoExcp) {
                result.put(deviceId, "FAIL");
                forms.setDeployState("FAIL");
                gloWhiteListService.updateDeployStatus(forms);
                throw legoExcp;
            }
            currentStep++;
            progressBar.next();
        }
        logger.info("leave whitelist deploy ");
    }
    
    /**
     * @description 创建域名白名单的任务
     * 
     * @ClassName DomainWhiteCallable
     */
    class DomainWhiteCallable implements Callable<String> {
        
        /**
         * Task for one part of domain additions. call() checks the shared limit flag, waits for
         * the start latch, sends the part's host-filter commands and stores per-entry states,
         * retrying on selected errors; the limit path counts endCount down itself and the main
         * path does so in finally.
         */
        private List<GloDomainWhiteListForm> eachPart;
        
        /**
         * Key shared by all parts of one doDomainWhiteList() call; read before sending and written
         * after each batch.
         */
        private long uniqueKey;
        
        private int finalPartIndex;
        
        private CountDownLatch endCount;
        
        private CountDownLatch startCount;
        
        /**
         * Starts as the shared connection of the call; tryThreeTimes() replaces it with a new
         * pooled connection for this task only.
         */
        private ExcmdConnectUtil excmdConnectUtil;
        
        /**
         * @param eachPart
         * @param uniqueKey
         * @param finalPartIndex
         * @param endCount
         * @param startCount
         * @param excmdConnectUtil
         */
        public DomainWhiteCallable(List<GloDomainWhiteListForm> eachPart, long uniqueKey, int finalPartIndex,
                CountDownLatch endCount, CountDownLatch startCount, ExcmdConnectUtil excmdConnectUtil) {
            super();
            this.eachPart = eachPart;
            this.uniqueKey = uniqueKey;
            this.finalPartIndex = finalPartIndex;
            this.endCount = endCount;
            this.startCount = startCount;
            this.excmdConnectUtil = excmdConnectUtil;
        }
        
        /**
         * @return
         * @throws Exception
         */
        @Override
        public String call() throws Exception {
            int eachPartSize = eachPart.size();
            // Reads the shared store under this call's key, where a value of 1 is handled as the
            // device's host-filter limit being reached. With more than ten parts, later ones start
            // only after an earlier part finishes, so they can see results an earlier part stored.
            int fixedNum = DomainHostFilterCmdResult.getInstance().get(uniqueKey, 1);
            if (fixedNum == 1) {// 设备上主机过滤器已达上限
                currentStep += eachPartSize;
                progressBar.next(eachPartSize);
                logger.info("PART : [" + finalPartIndex + "] execute over cause of the device host-filter reach fixed number!");
                for (GloDomainWhiteListForm domainForm : eachPart) {
                    // Every entry of the part is reported with the fixed-limit text and stored as
                    // FAIL without any command being sent.
                    domainWhiteErrorDetail.add(domainForm.getDomainWhite() + " deploy failure : " + ZONE_HOST_REACHES_FIXED_LIMIT);
                    logger.error("domainwhitelist deploy failure , failure whitelist domain :" + domainForm.getDomainWhite()
                            + " ," + ZONE_HOST_REACHES_FIXED_LIMIT);
                    domainForm.setDeployState("FAIL");
                }
                gloDomainWhiteListService.updateBatchDeployStatus(eachPart, "FAIL");
                // Counts down here because this path returns before the try block and its finally.
                endCount.countDown(); // 各分块都执行完成后, 计数减1
                return "success";
            }
            List<String> eachPartCmds = new ArrayList<String>();
            try {
                // Waits until doDomainWhiteList() releases all parts together.
                startCount.await();
                executeCmd4LimitCount(eachPart, eachPartCmds);
            } catch (LegoCheckedException e) {
                // Retries only when the error code allows it; a false result marks every entry of
                // the part FAIL with the error code and returns error, the one outcome
                // checkResult() does not count.
                boolean tryResult = tryThreeTimes(eachPart, e, 1, eachPartCmds);
                if (!tryResult) {
                    logger.error("try again eachPartCmds error !");
                    logger.error("tryThreeTimes: " + e.getMessage());
                    for (GloDomainWhiteListForm domainForm : eachPart) {
                        domainWhiteErrorDetail.add(domainForm.getDomainWhite() + " deploy failure : ERROR CODE = "
                                + e.getErrorCode());
                        logger.error(
                                "domainwhitelist deploy failure , failure whitelist domain :" + domainForm.getDomainWhite()
                                        + ". " + e.getMessage());
                        domainForm.setDeployState("FAIL");
                    }
                    gloDomainWhiteListService.updateBatchDeployStatus(eachPart, "FAIL");
                    return "error";
                }
                logger.info("try again eachPartCmds success !");
                return "success";
            } catch (InterruptedException e) {
                logger.error(e.getMessage());
                // An interrupted wait sends nothing for this part but still reports success.
                return "success";
            } finally {
                // Runs for every outcome of the try, including the returns above, so progress
                // advances by the part size and endCount drops once.
                currentStep += eachPartSize;
                progressBar.next(eachPartSize);
                logger.info("PART : [" + finalPartIndex + "] execute over!");
                endCount.countDown(); // 各分块都执行完成后, 计数减1
            }
            return "success";
        }
        
        /**
         * 返回false，连重试三次都执行失败； 返回true，重试执行成功；
         * @param eachPartx
         * @param e
         * @param times
         * @param eachPartCmds
         * @return boolean
         */
        private boolean tryThreeTimes(List<GloDomainWhiteListForm> eachPartx, LegoCheckedException e, int times,
                List<String> eachPartCmds) {
            // times starts at 1 and is incremented before each retry: calls with 1, 2 and 3 each
            // run one retry, and the call with 4 returns false, so at most three retries follow
            // the first attempt.
            if (times > 3) {
                return false;
            }
            times++;
            // Only error codes 660050 and 630005 are retried; any other code, or a null exception,
            // fails at once.
            if (null == e || (e.getErrorCode() != 660050 && e.getErrorCode() != 630005)) {
                return false;
            }
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceId);
            // Releases this task's connection to the pool and takes a new one for the same device
            // before retrying.
            ExcmdConnectionPool.getInstance().excmdConnectionRelease(deviceId, excmdConnectUtil);
            excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
            try {
                executeCmd4LimitCount(eachPartx, eachPartCmds);
                logger.info("tryThreeTimes times : [" + times + "] success!");
                return true;
            } catch (LegoCheckedException esub) {
                logger.error("tryThreeTimes times : [" + times + "] error!" + esub.getMessage());
                return tryThreeTimes(eachPartx, esub, times, eachPartCmds);
            }
        }
        
        /**
         * 批量执行host-filter命令
         * @param eachPartx
         * @param eachPartCmds void
         */
        private void executeCmd4LimitCount(List<GloDomainWhiteListForm> eachPartx, List<String> eachPartCmds) {
            // Clears the list first so a retry rebuilds the same commands instead of appending
            // them a second time.
            eachPartCmds.clear();
            
            for (GloDomainWhiteListForm domainForm : eachPartx) {
                eachPartCmds.add("anti-ddos http-flood host-filter name  " + domainForm.getDomainWhite().trim());
            }
            // Sends the whole part as one batch on this task's connection; the size logs below
            // show whether one echo came back per command.
            List<String> cmdResult = CmdUtil.execCmds(excmdConnectUtil, eachPartCmds, false);
            logger.info("----------- eachPartCmds size : " + eachPartCmds.size() + " -----------------");
            logger.info("----------- cmdResult size : " + cmdResult.size() + " -----------------");
            logger.info("----------- cmdResult size is same with eachPartCmds : "
                    + (cmdResult.size() == eachPartCmds.size()) + " -----------------");
            
            // Publishes this part's echo lines under the call's key, where later parts read the
            // limit flag.
            DomainHostFilterCmdResult.getInstance().putData(uniqueKey, cmdResult);
            
            List<GloDomainWhiteListForm> successedList = new ArrayList<GloDomainWhiteListForm>();
            List<GloDomainWhiteListForm> failedList = new ArrayList<GloDomainWhiteListForm>();
            
            int index = 0;
            for (GloDomainWhiteListForm domainForm : eachPartx) {
                // Echoes are matched to forms by position; a null echo leaves the entry out of
                // both lists, so its stored state is not updated.
                String singleCmdResultStr = cmdResult.get(index);
                index++;
                if (null == singleCmdResultStr) {
                    continue;
                }
                // Failure text is cut as in undoDomainWhiteList(): the part after Error: with a
                // bracketed span removed.
                if (singleCmdResultStr.contains("Error") || AticUtil.judgmentEcho(singleCmdResultStr)) {
                    String str = singleCmdResultStr.substring(
                            singleCmdResultStr.indexOf("Error:") + "Error:".length(),
                            singleCmdResultStr.length()).replaceAll("\\[[^\\[\\]\\?\\s].*[^\\[\\]\\?\\s]\\]", "");
                    domainWhiteErrorDetail.add(domainForm.getDomainWhite() + " deploy failure : " + str);
                    logger.info("domainwhitelist deploy failure , failure whitelist domain :" + domainForm.getDomainWhite()
                            + " \n " + singleCmdResultStr);
                    domainForm.setDeployState("FAIL");
                    failedList.add(domainForm);
                } else {
                    domainForm.setDeployState("SUCCESS");
                    successedList.add(domainForm);
                }
            }
            // Stores states in two batches, successes first, then failures.
            gloDomainWhiteListService.updateBatchDeployStatus(successedList, "SUCCESS");
            gloDomainWhiteListService.updateBatchDeployStatus(failedList, "FAIL");
        }
    }
    
    private boolean isResultError(String cmd) {
        // An echo counts as an error when it contains Error or when AticUtil.judgmentEcho accepts
        // it.
        return (cmd.contains("Error") ? true : AticUtil.judgmentEcho(cmd));
    }
    
    /**
     * The same texts are joined into the form's proxy-IP error key in run(); this getter exposes
     * the list itself.
     */
    public List<String> getCdnIpErrorDetail() {
        return cdnIpErrorDetail;
    }
    
    public void setCdnIpErrorDetail(List<String> cdnIpErrorDetail) {
        this.cdnIpErrorDetail = cdnIpErrorDetail;
    }
    
    public List<GloCdnIpListForm> getCdnIpListForms() {
        return cdnIpListForms;
    }
    
    public void setCdnIpListForms(List<GloCdnIpListForm> cdnIpListForms) {
        this.cdnIpListForms = cdnIpListForms;
    }
    
    public List<GloCdnIpListForm> getUndoCdnIpListForms() {
        return undoCdnIpListForms;
    }
    
    public void setUndoCdnIpListForms(List<GloCdnIpListForm> undoCdnIpListForms) {
        this.undoCdnIpListForms = undoCdnIpListForms;
    }
    
    public IGloCdnIpListService getGloCdnIpListService() {
        return gloCdnIpListService;
    }
    
    public void setGloCdnIpListService(IGloCdnIpListService gloCdnIpListService) {
        this.gloCdnIpListService = gloCdnIpListService;
    }
    
    public IFilterDeviceZoneInfoService getFilterDeviceZoneInfoService() {
        return filterDeviceZoneInfoService;
    }
    
    public void setFilterDeviceZoneInfoService(IFilterDeviceZoneInfoService filterDeviceZoneInfoService) {
        this.filterDeviceZoneInfoService = filterDeviceZoneInfoService;
    }
}
