/*
 * Runs one command step against a device over the inherited excmdConnectUtil connection and stores
 * the outcome on the step. execStep first honours a skip result from the previous step, then looks
 * up the step's CollectParam by paramKey. It builds the command text with
 * ConstantUtil.translateCmd, sends return first when the step asks for it, executes the command
 * and records the output lines. Execution failures do not propagate; they become a single-line
 * result, either lego.err plus the error code or error, for the step's analyzer to read.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.Model.CollectParam;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IssuedCommandExec<T>  extends IssuedCommandStep<IIssuedCommandResultAnalyze> {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    public IssuedCommandExec(IssuedCommandStep<IIssuedCommandResultAnalyze> step, IIssuedCommandResultAnalyze analyse, long progressId, IEnumCommand command, long deviceId, int commandLenth, String paramKey) {
        super(step, analyse, progressId, command, deviceId, commandLenth, paramKey);
    }

    /**
     * 执行return 会在命令行中 跳到大视图， 为以后的步骤清场
     */
    private void execReturn(ExcmdConnectUtil excmdConnectUtil) {
        // A RuntimeException on the first try triggers one retry. The error is logged either way,
        // with -- when no output was obtained.
        List<String> ret = null;
        try {
            ret = CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, Arrays.asList("return"), true, 0, false);
            logger.info(ret);
        } catch (RuntimeException e) {
            // 最多尝试一次
            try {
                ret = CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, Arrays.asList("return"), true, 0, false);
            } catch (Exception ex) {
                logger.error("exec return error : " + ex.getMessage());
            }
            logger.error("exec return error : " + (null == ret ? "--" : ret));
        }
    }

    @Override
    protected void execStep(IssuedCommandStep<IIssuedCommandResultAnalyze> cur) throws Exception {
        // A previous result of exactly skip ends the step with one empty line, so the analyzer
        // still receives a non-empty list.
        if (null != cur.getLastResult()  && cur.getLastResult().equals("skip")) {
            cur.setResults(Collections.singletonList(""));
            return;
        }
        List<String> ret = null;
        // A missing model, a missing parameter map or a missing entry for this paramKey all
        // produce the same single error line instead of a NullPointerException.
        if (cur.getCollectModel() == null ||cur.getCollectModel().getCollectParam()==null|| cur.getCollectModel().getCollectParam().get(cur.getParamKey()) == null) {
            ret = Collections.singletonList("error");
            cur.setResults(ret);
            return;
        }
        CollectParam collectParam = cur.getCollectModel().getCollectParam().get(cur.getParamKey());
        String cmd = ConstantUtil.translateCmd(collectParam, cur.getCommand());
        logger.info(cmd + " exec on device : " + getDeviceId());
        // Only commands flagged retun, such as sys, get the extra return call, so they start from
        // the top-level view.
        if (cur.getCommand().isRetun()) {
            execReturn(excmdConnectUtil);
        }
        try {
            List<String> list = new ArrayList<>();
            list.add(cmd);
            ret = CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, list, 0, cur.getCommand().isRetun(), false);
        } catch (LegoCheckedException e) {
            logger.error(cmd + " exec error! device : " + getDeviceId());
            // Example: a LegoCheckedException with code 42 becomes the one-line result
            // lego.err.42.
            ret = Collections.singletonList("lego.err." + e.getErrorCode());
        } catch (Exception e) {
            logger.error(cmd + " exec error! device : " + getDeviceId());
            ret = Collections.singletonList("error");
        }
        cur.setResults(ret);
    }


}
