/*
 * Detaches stream monitor rules from one zone when the feature is undeployed. The zone comes from
 * the ZoneInfoForm passed to the constructor or set later. doDeploy sends nothing and returns an
 * empty list, while the other lifecycle and lookup methods return null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.intelligentdefense.impl.StreamMonitorRuleManager;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UndeployMissFaultData extends AbstractFeature implements Serializable
{
    private static final long serialVersionUID = 6902038552149604753L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Must be non-null before doUndeploy, which reads its zone ID without a check.
     */
    private ZoneInfoForm zoneInfoForm;

    public UndeployMissFaultData(ZoneInfoForm zoneInfoForm)
    {
        this.zoneInfoForm = zoneInfoForm;
    }

    @Override
    public Object doAudit(LogicDev logicDev, Object object)
    {
        return null;
    }

    @Override
    public Object doDeploy(LogicDev logicDev, Object object)
    {
        // Returns an empty list rather than null, so the deploy step reports no commands.
        return new ArrayList<String>();
    }

    @Override
    public Object doDiscover(LogicDev logicDev, Object object)
    {
        return null;
    }

    /**
     * Fetches the rule manager by the bean name "streamMonitorRuleManager" from ServiceContext and
     * passes it a one-element list holding this zone's ID. A RemoteException is logged and
     * swallowed, so success and failure both return an empty list.
     */
    @Override
    public Object doUndeploy(LogicDev logicDev, Object object)
    {
        logger.info("doUndeploy for missfault start");
        long zoneId = zoneInfoForm.getZoneId();
        logger.info("doUndeploy for missfault start with zoneId : " + zoneId);
        StreamMonitorRuleManager streamMonitorRuleManager = ServiceContext
                .getInstance().getService("streamMonitorRuleManager", StreamMonitorRuleManager.class);
        try
        {
            streamMonitorRuleManager.disassociateRuleZone(Collections.singletonList(zoneId));
        }
        catch (RemoteException e)
        {
            logger.error("doUndeploy for missfault error." + e.getMessage());
        }
        logger.info("doUndeploy for missfault end");
        return new ArrayList<String>();
    }

    @Override
    public Object doVerify(LogicDev logicDev, Object object)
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

    public ZoneInfoForm getZoneInfoForm()
    {
        return zoneInfoForm;
    }

    public void setZoneInfoForm(ZoneInfoForm zoneInfoForm)
    {
        this.zoneInfoForm = zoneInfoForm;
    }
}
