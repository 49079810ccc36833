/*
 * Raises a critical alarm for each resource reported as gone offline. The message is a map keyed
 * by moId whose values are never read. For each key other than -1 it loads the TopoObject, fills
 * an alarm with its IP, name, current time and uuid, and passes the alarm to the fault-generation
 * service.
 */
package com.hs.lego.nem.fault.resource;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.hs.lego.nem.fault.sdk.model.LegoAlarm;

import java.util.Map;
import java.util.Set;

/**
 * 
 * <资源下线的消息队列接收类>.
 */
public class ResOfflineSubscriber
{
    
    /**
     * 不处理的特殊MOID
     */
    private static final long SPECIAL_MOID = -1;
    
    /**
     * logger
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    @SuppressWarnings("rawtypes")
    public void onMessage(Map<Long, Integer> msgObj)
    {
        //如果接收到消息为空,直接返回
        if (null == msgObj)
        {
            logger.error("recv a null message object, message type: COMMAND_RES_LEAVE");
            return;
        }
        
        Set<Long> moIds = msgObj.keySet();
        logger.info("recv a COMMAND_RES_LEAVE message, moIds: " + moIds);
       
        for (Long moId : moIds)
        {
            try
            {
                // The -1 id is skipped. The Long key is unboxed for this comparison, so a null key
                // throws here and the catch below logs it.
                if (SPECIAL_MOID == moId)
                {
                    continue;
                }
                TopoObject mo = SubscriberUtil.getTopoObjectById(moId);
                LegoAlarm alarm = new LegoAlarm();
                // ResOnlineSubscriber uses the same alarm id and sends the restore counterpart
                // through generateRestoreAlarm.
                alarm.setAlarmId("0x000803220005");
                
                //设置IP
                alarm.setMoIp(mo.getIpAddress());
                
                //设置ID
                alarm.setMoId(moId);
                
                //设置名称
                alarm.setMoName(mo.getName());
                
                //设置告警发生时间
                long alarmTime = System.currentTimeMillis();
                alarm.setAlarmTime(alarmTime);
                
                //设置告警参数
                String[] param = new String[2];
                // The parameters are the object's name and then its IP, in that order.
                param[0] = mo.getName();
                param[1] = mo.getIpAddress();
                alarm.setAlarmParam(param);
                
                // 设置告警级别
                alarm.setAlarmLevel(FaultEnum.AlarmSeverity.CRITICAL);
                // Both moUuid and portUuid are set to the object's own uuid.
                alarm.setMoUuid(mo.getUuid());
                alarm.setPortUuid(mo.getUuid());
                SubscriberUtil.getFaultGenerateService().generateAlarm(alarm);
            }
            catch (Exception e)
            {
                // Each id has its own try, so a failed lookup or alarm for one id is logged and
                // the remaining ids are still processed.
                logger.error("generateAlarm failed in ResOfflineSubscriber of Fault Module, moId:" + moId + ". "
                    + e.getMessage());
            }
        }
    }
}
