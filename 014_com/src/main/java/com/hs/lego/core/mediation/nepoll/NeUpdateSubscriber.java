/*
 * Handles resource update messages. For each TopoObject with a non-null IP that supports ping, it
 * passes a new PingPoll built from the current id, IP and name to PollPlugin.updatePingPoll. Other
 * types are ignored, and a null map is logged and dropped. One try covers the whole loop, so an
 * exception stops the remaining objects.
 */
package com.hs.lego.core.mediation.nepoll;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Collection;
import java.util.Map;

public class NeUpdateSubscriber
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    public NeUpdateSubscriber()
    {
        
    }

    /**
     * update the poll task of each changed mo  
     */
    public void onMessage(Map<Long,ManagedObject> msgObj)
    {
        if (null == msgObj)
        {
            LOGGER.error("recv a null message object, message type: COMMAND_RES_UPDATE");
            return;
        }
        
        try
        {
            Collection<ManagedObject> moList = msgObj.values();
            LOGGER.info("recv a COMMAND_RES_UPDATE message, moIds: " + msgObj.keySet());
            for (ManagedObject mo : moList)
            {            
                if (mo instanceof TopoObject)
                {
                    TopoObject topoMo = (TopoObject)mo;
                    String moIP = topoMo.getIpAddress();
    
                    // With no IP nothing is sent to PollPlugin for this object, so any task it
                    // already has is left as it was.
                    if (null == moIP)
                    {
                        LOGGER.error("moIP is null, can not add a poll task.");
                        continue;
                    }
                    else
                    {
                        LOGGER.info("TopoObject contained in COMMAND_RES_UPDATE message which moId: " + topoMo.getMoId() + ", moIP: " + moIP);
                        updatePollTask(moIP, topoMo);
                    }
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage());
        }
        
    }

    private void updatePollTask(String moIP, TopoObject topoMo)
    {
        long moId = topoMo.getMoId();
        String moName = topoMo.getName();
        
        // This returns without asking PollPlugin to change or remove any existing task.
        if (!topoMo.getSupportPing())
        {
            LOGGER.error("no support ping,ip:"+moIP+",moId:"+moId+",moName:" + moName);
            return;
        }

        // No main type prefix is checked here, unlike the add and startup paths.
        PollPlugin.getInstance().updatePingPoll(new PingPoll(moId, moIP, moName));
    }

}
