/*
 * Runs one command step of a chain that collects data from a device over a pooled command
 * connection, reporting progress and recording each device's outcome in IssuedCommandResults.
 * execute() looks up the device and a connection if they are not already set, lets the subclass's
 * execStep fill results, and passes them to the analyzer. It then sorts the analyzed string into
 * failure kinds, each of which finishes the progress bar, records failure and releases the
 * connection. Otherwise it counts the step and either records success on the last one or hands its
 * device, connection, locale, model, count and result to nextStep and calls that step's execute
 * recursively.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.Model.CollectModel;
import com.hs.atic.collect.Model.CollectParam;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.atic.util.LocalizedTextUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;

import java.util.List;
import java.util.Locale;

/**
 * Subclasses supply execStep; T turns the raw output lines into one result string that execute
 * classifies.
 */
public abstract class IssuedCommandStep<T extends IIssuedCommandResultAnalyze> {
    
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * The following step in the chain; when it is null, this step is the last one.
     */
    private IssuedCommandStep<T> nextStep;
    
    private IEnumCommand command;
    
    private T analyse;
    
    /**
     * Raw command output, stored by execStep through setResults; it stays null until then and is
     * passed to the analyzer as is.
     */
    private List<String> results = null;
    
    private long progressId;
    
    private long deviceId;
    
    private CollectModel collectModel;
    
    /**
     * Holds the analyzed result of this step; it is stored before classification, so it is set on
     * failing results too.
     */
    private String execRet;
    
    /**
     * Connection borrowed from ExcmdConnectionPool and passed down the chain, so every step uses
     * the same one; disconnect returns it.
     */
    protected ExcmdConnectUtil excmdConnectUtil;
    
    private AticDevice aticDevice;
    
    private AticDeviceServiceImpl aticDeviceService;
    
    private Locale locale;
    
    /**
     * Count of steps done across the chain, copied forward so that end() can compute how many
     * progress ticks remain.
     */
    private int step = 0;
    
    private String lastResult;
    
    /**
     * Expected total number of steps; success is recorded only when the last step brings step up
     * to this value.
     */
    private int commandLenth;
    
    /**
     * Key into collectModel.getCollectParam() that selects the parameters used to render the
     * command text in messages and results.
     */
    private String paramKey;
    
    public IssuedCommandStep(IssuedCommandStep<T> nextStep,
            T analyse,
            long progressId,
            IEnumCommand command,
            long deviceId,
            int commandLenth,
            String paramKey) {
        this.nextStep = nextStep;
        this.analyse = analyse;
        this.progressId = progressId;
        this.command = command;
        this.deviceId = deviceId;
        this.commandLenth = commandLenth;
        this.paramKey = paramKey;
    }
    
    public void execute() {
        String result = "";
        // 初始化保存服务
        instanceDeviceInfo();
        
        // Any exception from execStep or the analyzer takes the generic error path below and stops
        // the chain.
        try {
            
            execStep(this);
            result = analyse.analyze(getResults());
            setExecRet(result);
        }
        catch (Exception e) {
            // 异常时进度条直接走完剩余步数
            // 输出错误信息
            progressInfo(getInfo("atic.cbb.policy.collect.error") + "$$");
            // Fills the rest of the bar, e.g. commandLenth 5 and step 2 give 3 ticks; step is not
            // yet incremented here, so the current step counts as remaining.
            end();
            
            IssuedCommandResults.getInstance().putStatus(progressId, deviceId, false);
            // generateCmd builds a fresh array on each call; element 0 is the device name and
            // element 1 is the translated command text.
            IssuedCommandResults.getInstance().putLocalKey(progressId, deviceId, "error", generateCmd()[0],
                generateCmd()[1]);
            disconnect();
            return;
        }
        // A result containing a "lego.err." key is shown as its localized text and stored as the
        // key itself, not as the generic "error" marker.
        if (result.contains("lego.err.")) {
            logger.info(
                command.getCommand() + " command execute failed reason : "
                        + LocalizedTextUtil.findDefaultText(result, locale));
            // 输出错误信息
            progressInfo("[" + aticDevice.getName() + "]"
                    + LocalizedTextUtil.findDefaultText(result, locale) + "$$");
            end();
            
            IssuedCommandResults.getInstance().putStatus(progressId, deviceId, false);
            IssuedCommandResults.getInstance().putLocalKey(progressId, deviceId,
                result, generateCmd()[0], generateCmd()[1]);
            disconnect();
            return;
        }
        if (result.equals("unsupport")) {
            logger.info(command.getCommand() + " command execute failed reason : "
                    + (null != results ? results.toString() : ""));
            // 输出错误信息
            progressInfo(getInfo("atic.cbb.policy.collect.unsupport") + "$$");
            end();
            
            IssuedCommandResults.getInstance().putStatus(progressId, deviceId, false);
            IssuedCommandResults.getInstance().putLocalKey(progressId, deviceId, "unsupport",
                generateCmd()[0], generateCmd()[1]);
            disconnect();
            return;
        }
        // Any result containing "error" in any case, such as "Error: timeout", fails; exact
        // "unsupport" and "wrong" results are matched by their own checks.
        if (result.toLowerCase(Locale.getDefault()).contains("error")) {
            logger.error(command.getCommand() + " command execute failed reason : "
                    + (null != results ? results.toString() : ""));
            // 输出错误信息
            progressInfo(getInfo("atic.cbb.policy.collect.error") + "$$");
            end();
            
            IssuedCommandResults.getInstance().putStatus(progressId, deviceId, false);
            IssuedCommandResults.getInstance().putLocalKey(progressId, deviceId, "error",
                generateCmd()[0], generateCmd()[1]);
            disconnect();
            return;
        }
        if (result.equals("wrong")) {
            logger.error(command.getCommand() + " command execute failed reason : "
                    + (null != results ? results.toString() : ""));
            // 输出错误信息
            progressInfo(getInfo("atic.cbb.policy.collect.wrong") + "$$");
            end();
            IssuedCommandResults.getInstance().putStatus(progressId, deviceId, false);
            IssuedCommandResults.getInstance().putLocalKey(progressId, deviceId, "wrong",
                generateCmd()[0], generateCmd()[1]);
            disconnect();
            return;
        }
        
        // Example: commandLenth 3 and the first step starts at 0; the steps reach 1, 2 and 3, and
        // the third, with no nextStep, records success.
        step += 1;
        // Both conditions must hold; a last step whose count differs from commandLenth only logs
        // below and records no status.
        if (null == nextStep && step == commandLenth) {
            IssuedCommandResults.getInstance().putStatus(progressId, deviceId, true);
            IssuedCommandResults.getInstance().putLocalKey(progressId, deviceId,
                result, generateCmd()[0], generateCmd()[1]);
            disconnect();
            next();
            return;
        }
        logger.info("step : [" + step + "] device : [" + aticDevice.getName() + "]" + " command : ["
                + command + "]");
        // The next step inherits device, connection and locale, so its instanceDeviceInfo borrows
        // no second connection; the recursion adds one stack frame per step.
        if (null != nextStep) {
            // 数据
            nextStep.setCollectModel(this.getCollectModel());
            nextStep.aticDevice = aticDevice;
            nextStep.excmdConnectUtil = this.excmdConnectUtil;
            nextStep.setLocale(locale);
            // 处理多步重复
            nextStep.setStep(step);
            nextStep.setLastResult(result);
            // 进度条 
            next();
            // 方法回调
            nextStep.execute();
        }
    }
    
    /**
     * Returns the shared connection to the pool under this device id; any step that ends the chain
     * calls it for all steps.
     */
    private void disconnect() {
        ExcmdConnectionPool.getInstance().excmdConnectionRelease(deviceId, excmdConnectUtil);
    }
    
    /**
     * Each lookup runs only while its field is null; for later steps in a chain the previous step
     * has already set the device and the connection.
     */
    private void instanceDeviceInfo() {
        // 获取必要的设备对象
        if (null == aticDeviceService) {
            aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService",
                AticDeviceServiceImpl.class);
        }
        if (null == aticDevice) {
            aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
        }
        
        if (null == excmdConnectUtil) {
            TelnetPara telPara = aticDeviceService.getDeviceTelnetPara(deviceId);
            ExcmdConnectionPool cp = ExcmdConnectionPool.getInstance();
            excmdConnectUtil = cp.getExcmdConnectUtil(telPara);
        }
    }
    
    /**
     * 替换成配置的内容
     */
    private String getInfo(String key) {
        // The localized pattern gets two arguments: the device name (empty if unknown) and the
        // command text, rendered through ConstantUtil.translateCmd when a parameter is configured
        // for paramKey.
        if (null != collectModel && null != collectModel.getCollectParam()
                && null != collectModel.getCollectParam().get(this.paramKey)) {
            return String.format(LocalizedTextUtil.findDefaultText(key, locale),
                (null == aticDevice || null == aticDevice.getName()) ? "" : aticDevice.getName(),
                ConstantUtil.translateCmd(collectModel.getCollectParam().get(paramKey),
                    getCommand()));
        }
        // Without a configured parameter the IEnumCommand itself is passed to the pattern, so its
        // string form appears in the message.
        logger.error(((null == aticDevice || null == aticDevice.getName()) ? "" : aticDevice.getName())
                + " command exec error cause of collectModel is null");
        return String.format(LocalizedTextUtil.findDefaultText(key, locale),
            (null == aticDevice || null == aticDevice.getName()) ? "" : aticDevice.getName(),
            getCommand());
    }
    
    /**
     * Returns the device name and the rendered command; when no parameter is configured, a
     * CollectParam whose destination, source, zone and IP type are empty strings is used for
     * rendering.
     */
    private String[] generateCmd() {
        CollectParam collectParam = new CollectParam();
        collectParam.setDestIp("");
        collectParam.setSourceIp("");
        collectParam.setZoneName("");
        collectParam.setIpTypeStr("");
        // Despite its name, this holds the device name, not an address.
        String srcIp = (null == aticDevice || null == aticDevice.getName()) ? "" : aticDevice.getName();
        return new String[] {srcIp,
                ConstantUtil.translateCmd(
                    (null == collectModel || null == collectModel.getCollectParam()
                            || null == collectModel.getCollectParam().get(paramKey))
                                    ? collectParam
                                    : collectModel.getCollectParam().get(paramKey),
                    getCommand())};
    }
    
    /*
     * 进度条直接走完剩余步数
     */
    private void end() {
        // Advances by commandLenth minus step; on the failure paths this finishes the bar for the
        // rest of the chain.
        ProgressMgr.getInstance().getProgressBar(progressId).next(commandLenth - step);
    }
    
    /*
     * 下一步
     */
    private void next() {
        // One tick per completed step; it is called before handing control to the next step and
        // after the final success.
        ProgressMgr.getInstance().getProgressBar(progressId).next();
    }
    
    /*
     * 进度条输出
     */
    private void progressInfo(String info) {
        // Read, append and write of the task text run under the IssuedCommandExec class lock.
        // Results are keyed by progress id and device id, so one bar can serve several devices
        // whose messages would otherwise overwrite each other.
        synchronized (IssuedCommandExec.class) {
            String currentTask = ProgressMgr.getInstance().getProgressBar(progressId).getCurrentTask();
            currentTask = (null == currentTask ? "" : currentTask) + info;
            ProgressMgr.getInstance().getProgressBar(progressId).setCurrentTask(currentTask);
        }
    }
    
    /**
     * Implementations run the command on excmdConnectUtil and store its output with setResults; a
     * thrown exception leads execute to record an error.
     */
    protected abstract void execStep(IssuedCommandStep<T> currentStep) throws Exception;
    
    /**
     * @return 返回 analyse
     */
    public T getAnalyse() {
        return analyse;
    }
    
    /**
     * @param analyse 对analyse进行赋值
     */
    public void setAnalyse(T analyse) {
        this.analyse = analyse;
    }
    
    /**
     * @return 返回 nextStep
     */
    public IssuedCommandStep<T> getNextStep() {
        return nextStep;
    }
    
    /**
     * @param nextStep 对nextStep进行赋值
     */
    public void setNextStep(IssuedCommandStep<T> nextStep) {
        this.nextStep = nextStep;
    }
    
    /**
     * @return 返回 command
     */
    public IEnumCommand getCommand() {
        return command;
    }
    
    /**
     * @param command 对command进行赋值
     */
    public void setCommand(IEnumCommand command) {
        this.command = command;
    }
    
    /**
     * @return 返回 results
     */
    public List<String> getResults() {
        return results;
    }
    
    /**
     * @param results 对results进行赋值
     */
    public void setResults(List<String> results) {
        this.results = results;
    }
    
    /**
     * @return 返回 progressId
     */
    public long getProgressId() {
        return progressId;
    }
    
    /**
     * @param progressId 对progressId进行赋值
     */
    public void setProgressId(long progressId) {
        this.progressId = progressId;
    }
    
    /**
     * @return 返回 deviceId
     */
    public long getDeviceId() {
        return deviceId;
    }
    
    /**
     * @param deviceId 对deviceId进行赋值
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
    
    /**
     * @return 返回 collectModel
     */
    public CollectModel getCollectModel() {
        return collectModel;
    }
    
    /**
     * @param collectModel 对collectModel进行赋值
     */
    public void setCollectModel(CollectModel collectModel) {
        this.collectModel = collectModel;
    }
    
    /**
     * @return 返回 execRet
     */
    public String getExecRet() {
        return execRet;
    }
    
    /**
     * @param execRet 对execRet进行赋值
     */
    public void setExecRet(String execRet) {
        this.execRet = execRet;
    }
    
    public Locale getLocale() {
        return locale;
    }
    
    public void setLocale(Locale locale) {
        this.locale = locale;
    }
    
    public int getStep() {
        return step;
    }
    
    /**
     * Set by the previous step so that counting continues across the chain instead of restarting
     * at zero.
     */
    public void setStep(int step) {
        this.step = step;
    }
    
    /**
     * @return 返回 lastResult
     */
    public String getLastResult() {
        return lastResult;
    }
    
    /**
     * @param lastResult 对lastResult进行赋值
     */
    public void setLastResult(String lastResult) {
        // Holds the analyzed result of the previous step, which the subclass can read while
        // running its own command.
        this.lastResult = lastResult;
    }

    /**
     * @return 返回 commandLenth
     */
    public int getCommandLenth() {
        return commandLenth;
    }

    /**
     * @param commandLenth 对commandLenth进行赋值
     */
    public void setCommandLenth(int commandLenth) {
        // Must equal the number of steps that will run, or the final success check and the end()
        // tick count will not match.
        this.commandLenth = commandLenth;
    }

    /**
     * @return 返回 paramKey
     */
    public String getParamKey() {
        return paramKey;
    }

    /**
     * @param paramKey 对paramKey进行赋值
     */
    public void setParamKey(String paramKey) {
        // Changing this key changes which collect parameter renders the command in messages and
        // stored results.
        this.paramKey = paramKey;
    }
}
