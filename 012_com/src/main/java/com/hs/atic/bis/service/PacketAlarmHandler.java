/*
 * Turns disk-cleanup records for pcap files into alarm objects and hands them to the alarm service
 * as one batch. cleanPcapFileAlarm builds the parameters for each record through
 * assemblePcapAlarmInfo. It looks up the collector by IP to fill the managed-object fields and
 * skips records whose collector is unknown. Both collaborators are set through setters and must be
 * in place before the first call.
 */
package com.hs.atic.bis.service;

import com.hs.atic.collector.entity.alarm.CleanPcapAlarmEntity;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.Collector;

import java.util.ArrayList;
import java.util.List;

/**
 * 报文告警处理
 */
public class PacketAlarmHandler {
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_PACKETCAPTURE);
	private IAlarmService alarmService = null;
	private CollectorDao collectorDao = null;

	/**
	 * Parameters are positional: collector IP, disk name, use ratio, and deleted-file count as
	 * text, so 12 deleted files becomes "12".
	 */
	private String[] assemblePcapAlarmInfo(CleanPcapAlarmEntity alarmEntity) {
		try {
			if (alarmEntity != null) {
				String[] param = new String[4];
				param[0] = alarmEntity.getCollectorIp();
				param[1] = alarmEntity.getDiskName(); // 磁盘
				param[2] = alarmEntity.getUseRatio(); // 使用比例
				param[3] = String.valueOf(alarmEntity.getDelNumbers()); // 删除文件数量
				return param;
			}
		} catch (Exception e) {
			logger.error("assemble alarm info error. " + e.getMessage());
		}
		// Reached for a null record or when a getter throws; every entry in the returned array is
		// null.
		return new String[3];
	}

	/**
	 * 清理pcap文件告警
	 * 
	 * @param pcapAlarms
	 */
	public void cleanPcapFileAlarm(List<CleanPcapAlarmEntity> pcapAlarms) {
		if (!pcapAlarms.isEmpty()) {
			List<AticAlarmObject> aticAlarms = new ArrayList<AticAlarmObject>();
			for (CleanPcapAlarmEntity pcapAlarm : pcapAlarms) {
				String[] alarmPara = assemblePcapAlarmInfo(pcapAlarm);
				AticAlarmObject at = new AticAlarmObject();
				// Every alarm in a batch uses the same fixed alarm ID.
				at.setAlarmId("0x0000000803240805");
				at.setAlarmParam(alarmPara);
				at.setIsAlarm(true);
				Collector collector = collectorDao.getCollectorEntryByIp(pcapAlarm.getCollectorIp());
                // Records whose IP matches no known collector are dropped, so the batch can be
                // smaller than the input.
                if (null == collector) {
                	continue;
                }
				at.setMoId(collector.getMoId());
				at.setExtendMoId(0L);
				at.setMoName(collector.getCollectorName());
				at.setMoIp(pcapAlarm.getCollectorIp());
				at.setAlertTime(pcapAlarm.getAlertTime());
				aticAlarms.add(at);
			}
			
            // The whole batch goes in one call. A failure is only logged, so the caller never sees
            // it and the batch is not resent.
            try {
            	alarmService.callAlarmQueue(aticAlarms);
            } catch (Exception e) {
            	logger.error("cleanPcapFileAlarm error:" + e.getMessage());
            }
		}
	}

    /**静态接口服务IAlarmService
     * @param alarmService the alarmService to set
     */
    public void setAlarmService(IAlarmService alarmService) {
        this.alarmService = alarmService;
    }

    /**
     * @param collectorDao the collectorDao to set
     */
    public void setCollectorDao(CollectorDao collectorDao) {
        this.collectorDao = collectorDao;
    }
}
