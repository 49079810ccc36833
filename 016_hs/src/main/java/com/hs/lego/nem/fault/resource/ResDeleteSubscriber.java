/*
 * Handles a resource-deletion message, which is a map from moId to managed object. For each
 * TopoObject value it removes the resource from the notify rules, refreshes the rule cache and
 * collects the moId. Afterwards it asks the fault service once to delete the alarms for all
 * collected ids. Values of other types are skipped entirely.
 */
package com.hs.lego.nem.fault.resource;

import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyRuleService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 
 * <删除的消息队列接收类>.
 */
public class ResDeleteSubscriber {
    
    /**
     * logger
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    /**
     * 通知规则服务
     */
    private IRemoteNotifyRuleService remoteNotifyRuleService = null;
    
    @SuppressWarnings("rawtypes")
    
    public void onMessage(Map<Long, ManagedObject> msgObj) {
        //如果接收到消息为空,直接返回
        if (null == msgObj) {
            logger.error("recv a null message object, message type: COMMAND_RES_DEL");
            return;
        }

        logger.info("receive COMMAND_RES_DEL message, moIds: " + msgObj.keySet());
        Collection<ManagedObject> moList = msgObj.values();
        //存储删除资源的MOID
        List<Long> tempList = new ArrayList<Long>();
        
        for(ManagedObject mo : moList)
        {
            if (mo instanceof TopoObject) {
                TopoObject topoMo = (TopoObject) mo;
                deleteAlarmNority(topoMo);
                // The moId is collected even when deleteAlarmNority skipped it for being 0.
                tempList.add(topoMo.getMoId());
            }
        }
        // Runs even when no TopoObject was found, in which case it passes an empty list.
        deleteAlarmByMoID(tempList);
    }

    public void deleteAlarmByMoID(List<Long> moIdList)
    {
        logger.info("product call deleteAlarmAndEventByMoID,moId is " + moIdList.toString());
        // The fault service is looked up on every call. If it is not registered, alarm deletion is
        // skipped without logging.
        FaultService resourceMethod = ServiceContext.getInstance().getService("faultService", FaultService.class);
        if (null != resourceMethod)
        {
        	resourceMethod.deleteAllAlarmsByMoIds(moIdList);
        }
    }
    
    
    /**
     * 从通知规则中删除资源
     * 
     * @param topoMo
     *            TopoObject
     */
    private void deleteAlarmNority(TopoObject topoMo) {
        long moId = topoMo.getMoId();
        
        if (moId == 0) {
            logger.error("moId is 0, can not delete resource in notify or shield.");
        } else {
            // The rule service identifies the resource by the moId as a string.
            // refreshNotifyRuleMap follows each deletion so the cache reflects it, which means one
            // refresh per deleted resource.
            boolean result2 = this.getRemoteNotifyRuleService().deleteResourceItem(String.valueOf(moId));
            // 更新Cache
            this.getRemoteNotifyRuleService().refreshNotifyRuleMap();
            logger.info("delete a resource " + result2 + " in notify rule, moId: " + moId);
        }

    }
    
    /**
     * 
     * <获取服务类>.
     * @return remoteNotifyRuleService
     */
    private IRemoteNotifyRuleService getRemoteNotifyRuleService() {
        // Looked up once per instance and then reused. ResSubscriber creates a new instance per
        // message, so in practice the lookup runs once per message.
        if (null == remoteNotifyRuleService) {
        	remoteNotifyRuleService = ServiceContext.getInstance().getService("remoteNotifyRuleService", IRemoteNotifyRuleService.class);
        }
        return remoteNotifyRuleService;
    }
    
    
}
