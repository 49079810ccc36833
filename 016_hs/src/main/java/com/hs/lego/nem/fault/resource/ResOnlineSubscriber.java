/*
 * Clears the offline alarm for each resource reported as back online. For every moId key except -1
 * it loads the TopoObject and builds an alarm with the same id, fields and critical severity as
 * ResOfflineSubscriber. It then marks the alarm cleared and hands it to generateRestoreAlarm.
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
 * <资源上线的消息队列接收类>.
 */
public class ResOnlineSubscriber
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
        // 如果接收到消息为空,直接返回
        if (null == msgObj)
        {
            logger.error("recv a null message object, message type: COMMAND_RES_ONLINE");
            return;
        }

        Set<Long> moIds = msgObj.keySet();
        logger.info("recv a COMMAND_RES_ONLINE message, moIds: " + moIds);

        for (Long moId : moIds)
        {
            try
            {
                // The -1 id is skipped. Unboxing the Long here means a null key throws, and the
                // catch below logs it.
                if (SPECIAL_MOID == moId)
                {
                    continue;
                }
                TopoObject mo = SubscriberUtil.getTopoObjectById(moId);
                LegoAlarm alarm = new LegoAlarm();
                // This alarm id and the parameters below match ResOfflineSubscriber; only the
                // clear fields and the restore call differ.
                alarm.setAlarmId("0x000803220005");

                // 设置IP
                alarm.setMoIp(mo.getIpAddress());

                // 设置ID
                alarm.setMoId(moId);

                // 设置名称
                alarm.setMoName(mo.getName());

                // 设置告警发生时间
                long alarmTime = System.currentTimeMillis();
                // The same timestamp is used for both the alarm time and the clear time, so the
                // two are always equal.
                alarm.setAlarmTime(alarmTime);

                // 设置告警参数
                String[] param = new String[2];
                param[0] = mo.getName();
                param[1] = mo.getIpAddress();
                alarm.setAlarmParam(param);

                // 设置告警级别
                alarm.setAlarmLevel(FaultEnum.AlarmSeverity.CRITICAL);

                // 设置告警的清除状态
                alarm.setClearStatus(FaultEnum.ClearState.CLEARED);

                // 设置告警的清除时间
                alarm.setClearTime(alarmTime);

                // 设置清除用户
                alarm.setClearUser("--");

                alarm.setMoUuid(mo.getUuid());
                alarm.setPortUuid(mo.getUuid());
                // The alarm is sent already cleared, with "--" as the clear user rather than a
                // named user.
                SubscriberUtil.getFaultGenerateService().generateRestoreAlarm(alarm);
            }
            catch (Exception e)
            {
                // Failures are logged per id, and the loop continues with the next id.
                logger.error("generateAlarm failed in ResOnlineSubscriber of Fault Module, moId:" + moId + ". "
                    + e.getMessage());
            }
        }
    }
}
