/*
 * Builds and runs the top-N study commands for one device from a TopNStudyForm. doDeploy calls
 * doTranslate, which first turns the command view list into CmdParam entries. Only if the device's
 * capability set holds both "withServiceViewCustomService" and "isSupportTopnStudy" does it append
 * undo entries for every study item, then enable and sample entries for each item the form marks
 * "true". CommandAPI renders the list into command strings under "topn_study", using the device's
 * capability file directory. doDeploy records those commands with setCmds and runs them through
 * CmdUtil; every other lifecycle and lookup method returns null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The config data must be a TopNStudyForm, because doTranslate casts it without a check; any other
 * type fails there with a ClassCastException.
 */
public class TopnStudyDefendData extends AbstractFeature implements Serializable
{
    private static final long serialVersionUID = -8298490910383385432L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    public TopnStudyDefendData()
    {
    }

    /**
     * Stores the form, type and ID through the inherited setters. The object passed here is what
     * doTranslate later casts to TopNStudyForm.
     */
    public TopnStudyDefendData(Object obj, String featureType, Long featureId)
    {
        this.setConfigData(obj);
        this.setFeatureType(featureType);
        this.setFeatureId(featureId);
    }

    @Override
    public Object doAudit(LogicDev logicDev, Object originList)
    {
        return null;
    }

    /**
     * Translates first, then records the command list on the feature with setCmds, then executes
     * it on the device. It returns the per-command result list from CmdUtil.execCmds unchanged.
     */
    @Override
    public Object doDeploy(LogicDev logicDev, Object originList)
    {
        List<String> cmds = doTranslate(logicDev.getDeviceId());

        // Both log calls pass the list text through getcleanedMessage, so a command or result
        // holding line breaks still logs as a single line.
        logger.info("device : " + logicDev.getDeviceId() + "to deploy cmds:"
                + this.getcleanedMessage(cmds.toString()));

        this.setCmds(cmds);

        List<String> result = CmdUtil.execCmds(logicDev.getDeviceId(), cmds);

        logger.info("deploy result:" + this.getcleanedMessage(result.toString()));

        return result;
    }

    /**
     * Null gives the empty string, and every CR and LF becomes '_'. For example, "a\r\nb" becomes
     * "a__b".
     */
    private String getcleanedMessage(String message)
    {
        if (null == message)
        {
            return "";
        }
        else
        {
            message = message.replace('\n', '_').replace('\r', '_');
            return message;
        }
    }

    /**
     * Entries are ordered as view entries, then undo entries, then enable and sample entries. On a
     * device lacking either capability attribute, only the view entries reach the translator.
     */
    private List<String> doTranslate(Long deviceId)
    {
        List<String> result = null;

        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        List<CmdViewBean> viewList = this.getCmdViewList();
        Util.getInstance().addView(viewList, cmdParams);
        TopNStudyForm topnForm = (TopNStudyForm) this.getConfigData();
        // Form fields become a name-to-string map, and the checks in translateTopnStudy compare
        // values to "true". An absent field, null or any other text therefore counts as off.
        Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(topnForm);
        IDdosDevCapabilityService ddosCapService = DdosDevCapabilityServiceImpl.getInstance();
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
        Set<String> supportAttrs = ddosCapService.getAllSupportedAttr(devTypeInfo);
        Boolean withServiceViewCustomService = supportAttrs
                .contains("withServiceViewCustomService");
        Boolean isSupportTopnStudy = supportAttrs.contains("isSupportTopnStudy");
        // Undo runs before translate so that every item starts cleared. Items the form enables are
        // re-added after their undo, and items it leaves off stay removed on the device.
        if (withServiceViewCustomService && isSupportTopnStudy)
        {
            undoTopnStudy(cmdParams);
            translateTopnStudy(cmdParams, params);
        }

        CommandAPI tool = new CommandAPI();
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deviceId);
        // The "topn_study" name selects the template set within the device's capability directory,
        // and the returned strings are the device commands.
        result = tool.doTranslate(cmdFileDir, "topn_study", cmdParams);
        return result;
    }

    /**
     * Appends one undo entry for every command ID that translateTopnStudy can emit, covering both
     * the enable IDs and the sample IDs (including topnCacheNum). Each entry carries only the key
     * "undo".
     */
    private void undoTopnStudy(List<CmdParam> cmdParams)
    {
        // One undo map is shared by all twenty-four undo entries, so a change to it reaches every one
        // of them.
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");

        // The first group holds the twelve enable IDs, and the group further down holds their
        // matching sample or count IDs.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("httpHostEnable");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("httpUriEnable");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("httpSrcIpEnable");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("topnCacheEnable");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("dnsQueDomainEnable");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("dnsQueSrcIpEnable");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("dnsReqSrcIpEnable");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("httpsEnable");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("tcpConnEnable");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("sipSrcIpEnable");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("sipCallerEnable");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("sipCalleeEnable");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);

        // The sample group includes topnCacheNum, so the cache size is undone together with
        // topnCacheEnable.
        cmdParam = new CmdParam();
        cmdParam.setCmdID("httpHostSample");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("httpUriSample");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("httpSrcIpSample");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("dnsQueDomainSample");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("topnCacheNum");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("dnsQueSrcIpSample");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("dnsReqSrcIpSample");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("httpsSample");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("tcpConnSample");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("sipSrcIpSample");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("sipCallerSample");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
        cmdParam = new CmdParam();
        cmdParam.setCmdID("sipCalleeSample");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
    }

    /**
     * For each form flag equal to "true", appends an enable entry and its sample entry as a pair.
     * For example, httpHostEnable="true", dnsQueryDomainEnable="true" and topnCacheEnable="false"
     * yield four entries: httpHostEnable, httpHostSample, dnsQueDomainEnable and
     * dnsQueDomainSample. Some form keys differ from the command IDs they drive:
     * dnsQueryDomainEnable drives dnsQueDomain*, dnsQuerySrcIpEnable drives dnsQueSrcIp*, and
     * tcpNewConnEnable drives tcpConn*.
     */
    private void translateTopnStudy(List<CmdParam> cmdParams, Map<String, String> params)
    {
        CmdParam cmdParam = null;
        if ("true".equals(params.get("httpHostEnable")))
        {
            cmdParam = new CmdParam();
            cmdParam.setCmdID("httpHostEnable");
            // Every entry gets the whole form map, not a subset, so any form field is available to
            // the template for this command ID.
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
            cmdParam = new CmdParam();
            cmdParam.setCmdID("httpHostSample");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        }

        if ("true".equals(params.get("httpUriEnable")))
        {
            cmdParam = new CmdParam();
            cmdParam.setCmdID("httpUriEnable");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
            cmdParam = new CmdParam();
            cmdParam.setCmdID("httpUriSample");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        }

        if ("true".equals(params.get("httpSrcIpEnable")))
        {
            cmdParam = new CmdParam();
            cmdParam.setCmdID("httpSrcIpEnable");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
            cmdParam = new CmdParam();
            cmdParam.setCmdID("httpSrcIpSample");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        }

        if ("true".equals(params.get("dnsQueryDomainEnable")))
        {
            cmdParam = new CmdParam();
            cmdParam.setCmdID("dnsQueDomainEnable");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
            cmdParam = new CmdParam();
            cmdParam.setCmdID("dnsQueDomainSample");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
            // The cache flag is read only inside the DNS query-domain branch.
            // topnCacheEnable="true" with dnsQueryDomainEnable off emits nothing, so the cache
            // stays undone.
            if ("true".equals(params.get("topnCacheEnable")))
            {
                cmdParam = new CmdParam();
                cmdParam.setCmdID("topnCacheEnable");
                cmdParam.setParams(params);
                cmdParams.add(cmdParam);
                cmdParam = new CmdParam();
                cmdParam.setCmdID("topnCacheNum");
                cmdParam.setParams(params);
                cmdParams.add(cmdParam);
            }
        }

        if ("true".equals(params.get("dnsQuerySrcIpEnable")))
        {
            cmdParam = new CmdParam();
            cmdParam.setCmdID("dnsQueSrcIpEnable");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
            cmdParam = new CmdParam();
            cmdParam.setCmdID("dnsQueSrcIpSample");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        }

        if ("true".equals(params.get("dnsReqSrcIpEnable")))
        {
            cmdParam = new CmdParam();
            cmdParam.setCmdID("dnsReqSrcIpEnable");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
            cmdParam = new CmdParam();
            cmdParam.setCmdID("dnsReqSrcIpSample");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        }

        if ("true".equals(params.get("httpsEnable")))
        {
            cmdParam = new CmdParam();
            cmdParam.setCmdID("httpsEnable");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
            cmdParam = new CmdParam();
            cmdParam.setCmdID("httpsSample");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        }

        // The three SIP items, like the others, are first cleared by undo entries in
        // undoTopnStudy, so turning one off in the form leaves it cleared.
        if ("true".equals(params.get("sipSrcIpEnable")))
        {
            cmdParam = new CmdParam();
            cmdParam.setCmdID("sipSrcIpEnable");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
            cmdParam = new CmdParam();
            cmdParam.setCmdID("sipSrcIpSample");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        }

        if ("true".equals(params.get("sipCallerEnable")))
        {
            cmdParam = new CmdParam();
            cmdParam.setCmdID("sipCallerEnable");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
            cmdParam = new CmdParam();
            cmdParam.setCmdID("sipCallerSample");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        }

        if ("true".equals(params.get("sipCalleeEnable")))
        {
            cmdParam = new CmdParam();
            cmdParam.setCmdID("sipCalleeEnable");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
            cmdParam = new CmdParam();
            cmdParam.setCmdID("sipCalleeSample");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        }

        // TCP entries are appended last, after the SIP entries, although undoTopnStudy places
        // tcpConn ahead of the SIP IDs.
        if ("true".equals(params.get("tcpNewConnEnable")))
        {
            cmdParam = new CmdParam();
            cmdParam.setCmdID("tcpConnEnable");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
            cmdParam = new CmdParam();
            cmdParam.setCmdID("tcpConnSample");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        }
    }

    /**
     * Discovery, undeploy, verify, audit and the feature lookups do no work and return null; only
     * doDeploy produces commands.
     */
    @Override
    public Object doDiscover(LogicDev logicDev, Object originList)
    {
        return null;
    }

    @Override
    public Object doUndeploy(LogicDev logicDev, Object originList)
    {
        return null;
    }

    @Override
    public Object doVerify(LogicDev logicDev, Object originList)
    {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList)
    {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(Long featureID)
    {
        return null;
    }

    @Override
    public IFeature getFeature(Long featureID)
    {
        return null;
    }

    @Override
    public List<IFeature> getFeature(List<Long> featureIDList)
    {
        return null;
    }

    @Override
    public IFeature getTopFeatureData()
    {
        return null;
    }

}
