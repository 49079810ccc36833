/*
 * Singleton helper for DDoS zone commands. addView turns each command view into a CmdParam named
 * after the view, replacing the zone name of default-type zones with a "default" marker. The
 * processNext overloads advance the progress bar of a deploy or undeploy run under one shared
 * lock.
 */
package com.hs.vsm.secservice.ddos.service.function;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.service.function.deploy.ZoneDeployData;
import com.hs.vsm.secservice.ddos.service.function.undeploy.ZoneUndeployData;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.util.List;
import java.util.Map;

public final class Util {

    private static final Util INSTANCE = new Util();

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private Util() {

    }

    /**
     * 
     * 获取单例实例
     *
     * @return Util
     */
    public static Util getInstance() {
       return INSTANCE;
    }
    
    /**
     * 
     * 组装视图集
     *
     * @param viewBeanList 视图集
     * @param cmdParams 命令参数集
     */
    public void addView(List<CmdViewBean> viewBeanList, List<CmdParam> cmdParams) {
        logger.info("enter addView");
        
        // Each view yields exactly one CmdParam, and that CmdParam reuses the view's own params
        // map, so the edits below also change the view.
        for (int i = 0; i < viewBeanList.size(); i++) {
            CmdParam cmdParam = new CmdParam();
            CmdViewBean viewBean = viewBeanList.get(i);
            Map<String, String> params = viewBean.getViewParams();
            // Whenever zoneName is present, zoneType must also be present and numeric; otherwise
            // Integer.valueOf throws NumberFormatException.
            if (params.containsKey("zoneName")) {
                String zoneName = params.get("zoneName");
                Integer type = Integer.valueOf(params.get("zoneType"));
                // For a default-type zone with a name, the map {zoneName, zoneType} becomes
                // {zoneType, default="default"}, so the command uses the default keyword instead
                // of a name.
                if ((zoneName != null) && (Constant.ZONE_TYPE_OF_DEFAULT.equals(type))) {
                    params.put("default", "default");
                    params.remove("zoneName");
                }
            }
            cmdParam.setCmdID(viewBean.getViewName());
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        }
        
        logger.info("leave addView");
    }
    
    /**
     * Both overloads synchronize on the singleton, so concurrent deploy and undeploy threads
     * advance bars one step at a time. The call does nothing when no bar is set.
     */
    synchronized public void processNext(ZoneDeployData zoneDeployData){
        if(null != zoneDeployData.getProgressBar()){
            zoneDeployData.getProgressBar().next();
        }
    }
    
    synchronized public void processNext(ZoneUndeployData zoneUnDeployData){
        if(null != zoneUnDeployData.getProgressBar()){
            zoneUnDeployData.getProgressBar().next();
        }
    }
    
}
