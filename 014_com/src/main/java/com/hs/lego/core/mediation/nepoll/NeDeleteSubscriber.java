/*
 * Handles resource delete messages by removing the ping task of each TopoObject in the map, keyed
 * by its moId. Other types are ignored, and a null map is logged and dropped.
 */
package com.hs.lego.core.mediation.nepoll;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Collection;
import java.util.Map;

public class NeDeleteSubscriber
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    public NeDeleteSubscriber()
    {

    }

    /**
     * remove task by moId
     */
    public void onMessage(Map<Long,ManagedObject> msgObj)
    {
        if (null == msgObj)
        {
            LOGGER.error("recv a null message object, message type: COMMAND_RES_DEL");
            return;
        }
        
        // An exception on one object skips the rest of the map.
        try
        {
            LOGGER.info("recv a COMMAND_RES_DEL message, moIds: " + msgObj.keySet());
            Collection<ManagedObject> moList = msgObj.values();
            for (ManagedObject mo : moList)
            {            
                if (mo instanceof TopoObject)
                {
                    // Removal needs only the id, so no IP or ping support check is made.
                    long moId = mo.getMoId();
    
                    PollPlugin.getInstance().removePingPoll(moId);
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage());
        }
        
    }

}
