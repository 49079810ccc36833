/*
 * Drains a static, size-capped queue that receivers fill through addSyslog, about every 500 ms,
 * and persists each entry through one of two DAOs. Table limits come once from a properties
 * resource when the thread starts. Device logs are time-converted, filtered by user, pruned when
 * the table is over limit, and saved. Anomaly records are converted, pruned, saved, and passed
 * through a start/end dedup that decides which ones alarm. The alarms are then raised in one call,
 * and the batch's anomalies are handed to the pool.
 */
package com.hs.atic.syslog;

import com.hs.atic.bis.service.LogAlarmHandler;
import com.hs.atic.syslog.dao.DevSysLogDao;
import com.hs.atic.syslog.dao.NfaAnomalyDao;
import com.hs.atic.syslog.entity.DevSendSysLogEntity;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Syslog入库队列
 * 
 */
public class SyslogRepository extends Thread {

	/**
	 * Once the queue holds this many entries, addSyslog discards new ones until process drains it.
	 */
	public static final int MAX_SIZE_CACHE = 10000;
	public static final double RATE = 0.8;

	/**
	 * Shared by all producers and this consumer, and guarded by synchronizing on the list itself.
	 */
	private static List<Object> syslogList = new ArrayList<Object>();

	/**
	 * LOG
	 */
	protected final transient Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_LOG);

	/**
	 * NfaCache
	 */
	private List<String> nfaListBuffer = new ArrayList<String>();

	/**
	 * 缓存
	 */
	private NfaAnomalyPool nfaAnomalyPool;

	/**
	 * 设备日志
	 */
	private DevSysLogDao devSysLogDao;

	/**
	 * 攻击日志
	 */
	private NfaAnomalyDao nfaAnomalyDao;

	/**
	 * 日志告警
	 */
	private LogAlarmHandler alarmHandler;

	/**
	 * 最大记录数
	 */
	private long maxNum = 0;

	/**
	 * 删除日志条数
	 */
	private int limitNum = 0;
	
	/**
	 * 系统用户视图配置项
	 */
	private int systemUserView = 0;

	@Override
	public void run() {
		// All three properties must be present and non-empty, or the defaults of 30000000, 10000
		// and 0 apply. A missing resource or a parse failure also falls back to all three
		// defaults.
		try {
			Map<String, String> map = getConfigData();
			String max = map.get("maxNum");
			String limit = map.get("limitNum");
			String systemView = map.get("sysUser");
			if (max != null && limit != null && !"".equals(max) && !"".equals(limit) && !"".equals(systemView) &&  systemView != null) {
				maxNum = Long.parseLong(max);
				limitNum = Integer.parseInt(limit);
				systemUserView = Integer.parseInt(systemView);
			}else{
				maxNum = 30000000;
				limitNum = 10000;
				systemUserView = 0;
			}
		} catch (Exception e) {
			logger.error("SyslogRepository thread run error. " + e.getMessage());
			maxNum = 30000000;
			limitNum = 10000;
			systemUserView = 0;
		}
		// A failed pass is logged and the next one starts 500 ms later, so the thread never ends.
		while (true) {
			try {
				process();
			} catch (Exception e) {
				logger.error("SyslogRepository thread run error. "
						+ e.getMessage());
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				logger.error("SyslogRepository thread run error. "
						+ e.getMessage());
			}
		}
	}

	private void process() {
		List<Object> list = null;

		// The entries are copied and cleared under the lock, so producers wait only for the copy.
		// Entries taken out are not put back if a later step throws.
		synchronized (syslogList) {
			if (syslogList.isEmpty()) {
				return;
			}
			list = new ArrayList<Object>();
			list.addAll(syslogList);
			syslogList.clear();
		}

		List<NfaAnomalyEntity> nfaList = new ArrayList<NfaAnomalyEntity>();
		List<NfaAnomalyEntity> nfaAlarmList = new ArrayList<NfaAnomalyEntity>();
		for (Object each : list) {
			if (each instanceof DevSendSysLogEntity) {
				DevSendSysLogEntity entity = (DevSendSysLogEntity) each;
				entity.setLogTime(AticUtil.convertDevSyslogTime(entity
						.getLogTime()));
				// With systemUserView 0, "_system_" entries are dropped after time conversion and
				// never reach the table.
				if(systemUserView == 0 &&  entity.getUser().equals("_system_")){
					continue;
				}
				// The table is counted once per entity and pruned only when the count is strictly
				// above maxNum. With the defaults, 30,000,001 rows trigger deleteByTime(10000) and
				// an op-log entry before the save.
				long totalNum = devSysLogDao.getTotalCount();
				if (totalNum > maxNum) {
					devSysLogDao.deleteByTime(limitNum);
					writeSyslogForTcp();
				}
				devSysLogDao.saveOrUpdate(entity);
			} else if (each instanceof NfaAnomalyEntity) {
				NfaAnomalyEntity entity = (NfaAnomalyEntity) each;
				entity.setCreationTime(AticUtil.convertNfaTime(entity
						.getCreationTime()));
				entity.setUpdateTime(AticUtil.convertNfaTime(entity
						.getUpdateTime()));
				long totalNum = nfaAnomalyDao.getTotalCount();
				// Anomalies warn above 80% of maxNum (24,000,000 by default) and prune at maxNum
				// or above, not strictly above as device logs do.
				if (totalNum > maxNum * 0.8) {
					logger.error("The total number of data is about to exceed. total is"
							+ totalNum);
				}
				if (totalNum >= maxNum) {
					nfaAnomalyDao.deleteByTime(limitNum);
					writeSyslogForUdp();
				}
				nfaAnomalyDao.saveOrUpdate(entity);
				nfaList.add(entity);
				checkNfaAlarm(entity, nfaAlarmList);
			}

		}
		// Alarm errors are caught here so the pool still receives this batch.
		try {
			if (!nfaAlarmList.isEmpty()) {
				alarmHandler.syslogAbnormalAlarm(nfaAlarmList);
			}
		} catch (Exception e) {
			logger.error("transform alarm data error. " + e.getMessage());
		}

		// Called for every non-empty batch, even when it held no anomaly records and nfaList is
		// empty.
		nfaAnomalyPool.add(nfaList);
	}

	/**
	 * UDP写日志
	 */
	private void writeSyslogForUdp() {
		ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
		SysOptLog sysLog=new SysOptLog();
		sysLog.setLevel(SysoplogLevel.normal.getValue());
		sysLog.setOperation("atic.bis.divert.tactics.log.auto.syslog.delete");
		sysLog.setModule("lego.dic.module.AticBis");
		sysLog.setDate(new Date());
		sysLog.setTerminalIp("127.0.0.1");
		sysLog.setTarget("atic.bis.divert.tactics.log.auto.syslog.data");
		sysLog.setTargetLocal(true);
		sysLog.setOperator("system");
		String[] para=new String[1];
		para[0]=String.valueOf(limitNum);
		sysLog.setDetail("atic.bis.divert.tactics.log.auto.syslog.delete.success");
		sysLog.setDetailPara(para);
		sysLog.setResult(1);
		sysOptLog.writeOptLog(sysLog);
	}

	/**
	 * TCP写日志
	 */
	private void writeSyslogForTcp() {
		ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
		SysOptLog sysLog=new SysOptLog();
		sysLog.setLevel(SysoplogLevel.normal.getValue());
		sysLog.setOperation("atic.bis.divert.tactics.log.auto.device.syslog.delete");
		sysLog.setModule("lego.dic.module.AticBis");
		sysLog.setDate(new Date());
		sysLog.setTerminalIp("127.0.0.1");
		sysLog.setTarget("atic.bis.divert.tactics.log.auto.device.syslog.data");
		sysLog.setTargetLocal(true);
		sysLog.setOperator("system");
		String[] para=new String[1];
		para[0]=String.valueOf(limitNum);
		sysLog.setDetail("atic.bis.divert.tactics.log.auto.device.syslog.delete.success");
		sysLog.setDetailPara(para);
		sysLog.setResult(1);
		sysOptLog.writeOptLog(sysLog);
	}

	private Map<String, String> getConfigData() {
		Map<String, String> map = new HashMap<String, String>();
		InputStream iStream = null;
		try {
			iStream = SyslogRepository.class
					.getResourceAsStream("/confUser.properties");
			Properties properties = new Properties();
			// A missing resource leaves iStream null, and Properties.load then throws
			// NullPointerException. Run catches it and falls back to the defaults. Keys absent
			// from the file come back as null values.
			properties.load(iStream);
			String sysMaxNum = properties.getProperty("sysLogMaxNumber");
			String sysLimitNum = properties
					.getProperty("sysLogLimitNuber");
			String sysAverageNum = properties
					.getProperty("sysLogAverageNumber");
			String sysUserView = properties
					.getProperty("systemUserView");
			map.put("maxNum", sysMaxNum);
			map.put("limitNum", sysLimitNum);
			map.put("averageNum", sysAverageNum);
			map.put("sysUser", sysUserView);
		} catch (FileNotFoundException e) {
			logger.error("FileInputStream is error.");
		} catch (IOException e) {
			logger.error("properties load data is error.");
		} finally {
			try {
				if (null != iStream) {
					iStream.close();
				}
			} catch (IOException e) {
				logger.error("InputStream close is error.");
			}
		}
		return map;
	}

	/**
	 * 检查攻击日志是否需要告警，并记录未结束的攻击
	 */
	private void checkNfaAlarm(NfaAnomalyEntity entity,
			List<NfaAnomalyEntity> nfaAlarmList) {
		// The three parts are joined without a separator to form the dedup key.
		String nfa = entity.getDevIp() + entity.getDstIp1()
				+ entity.getSubType();
		Boolean isContain = nfaListBuffer.contains(nfa);
		Boolean isAttackEnd = AticUtil.isAttackEnd(entity.getStatus());

		// A new ongoing attack alarms and is remembered. Repeats while it is ongoing stay silent.
		// Its end alarms and is forgotten, and an end never seen starting still alarms once. For
		// example, start, start, end for one key yields two alarms.
		if (isContain && isAttackEnd) {
			nfaAlarmList.add(entity);
			nfaListBuffer.remove(nfa);
		} else if (isContain && !isAttackEnd) {
			// 攻击仍在持续且已告警，不重复告警
		} else if (!isContain && !isAttackEnd) {
			nfaAlarmList.add(entity);
			nfaListBuffer.add(nfa);
		} else if (!isContain && isAttackEnd) {
			nfaAlarmList.add(entity);
		}
	}

	public static void addSyslog(Object obj) {
		// A full queue discards obj without telling the caller.
		synchronized (syslogList) {
			if (syslogList.size() < MAX_SIZE_CACHE) {
				syslogList.add(obj);
			}
		}
	}

	public DevSysLogDao getDevSysLogDao() {
		return devSysLogDao;
	}

	public NfaAnomalyDao getNfaAnomalyDao() {
		return nfaAnomalyDao;
	}

	public NfaAnomalyPool getNfaAnomalyPool() {
		return nfaAnomalyPool;
	}

	public void setDevSysLogDao(DevSysLogDao devSysLogDao) {
		this.devSysLogDao = devSysLogDao;
	}

	public void setNfaAnomalyDao(NfaAnomalyDao nfaAnomalyDao) {
		this.nfaAnomalyDao = nfaAnomalyDao;
	}

	public void setNfaAnomalyPool(NfaAnomalyPool nfaAnomalyPool) {
		this.nfaAnomalyPool = nfaAnomalyPool;
	}

	public LogAlarmHandler getAlarmHandler() {
		return alarmHandler;
	}

	public void setAlarmHandler(LogAlarmHandler alarmHandler) {
		this.alarmHandler = alarmHandler;
	}

}
