package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.report.TopNUtil;
import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.BisAttackCountTopN;
import com.hs.atic.collector.entity.log.BisAttackTimeTopN;
import com.hs.atic.collector.entity.log.BisTopN;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.DnsCache;
import com.hs.atic.collector.entity.log.DnsGraph;
import com.hs.atic.collector.entity.log.DnsTopN;
import com.hs.atic.collector.entity.log.IpAttackCountTopN;
import com.hs.atic.collector.entity.log.IpAttackTimeTopN;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.DataStatService;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * RMI service for report statistics. Each call checks cds, fills a temporary zone table for the
 * session when zones are given, and builds SQL with bind values collected into a condition map. It
 * then runs the query through the shared DBStat and removes the zone rows. Invalid or null input
 * returns null. The methods change the cds passed in.
 */
public class DataStatServiceImpl extends UnicastRemoteObject implements DataStatService {

	protected final static Logger LOG = LogManager.getInstance().getReportLogger();

	protected final DBStat dao = new DBStat();

	@Override
	public Map<String, List<BisAttackCountTopN>> getBisAttackCountTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getBisAttackCountTopN");
		Map<String, List<BisAttackCountTopN>> bisAttackCountMap = new HashMap<String, List<BisAttackCountTopN>>();
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		// The zone rows are keyed by session id. They are inserted before any query and removed at
		// the end under the same condition. If a DAO call throws, the delete is skipped and the
		// rows stay behind.
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		// A positive deviceId queries the single device already set in cds. Otherwise every IP in
		// deviceIpList is queried in turn, writing each one into cds, so cds is left holding the
		// last IP.
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getBisAttackCountTopNSql(cds, condition);
			LOG.info("BisAttackCountTopN sql " + cds.toString());
			List<BisAttackCountTopN> bisAttacks = dao.findBisAttackCountTopN(sql, condition);
			if (!bisAttacks.isEmpty()) {
				bisAttackCountMap.put(cds.getDeviceIp(), bisAttacks);
			}
		} else {
			// Each IP gets a fresh condition map because the SQL builder fills it with bind values
			// for that IP. Only IPs with rows become map keys.
			for (String deviceIp : cds.getDeviceIpList()) {
				cds.setDeviceIp(deviceIp);
				CommonUtil.setIpToFormate(cds);
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				String sql = util.getBisAttackCountTopNSql(cds, condition);
				LOG.info("BisAttackCountTopN sql " + cds.toString());
				List<BisAttackCountTopN> bisAttacks = dao.findBisAttackCountTopN(sql, condition);
				if (!bisAttacks.isEmpty()) {
					bisAttackCountMap.put(cds.getDeviceIp(), bisAttacks);
				}
			}
		}
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getBisAttackCountTopN");
		return bisAttackCountMap;
	}

	@Override
	public Map<String, List<BisAttackTimeTopN>> getBisAttackTimeTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getBisAttackTimeTopN");
		Map<String, List<BisAttackTimeTopN>> bisAttackMap = new HashMap<String, List<BisAttackTimeTopN>>();
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getBisAttackTimeTopNSql(cds, condition);
			LOG.info("BisAttackTimeTopN sql " + cds.toString());
			List<BisAttackTimeTopN> bisAttackTimes = dao.findBisAttackTimeTopN(sql, condition);
			if (!bisAttackTimes.isEmpty()) {
				bisAttackMap.put(cds.getDeviceIp(), bisAttackTimes);
			}
		} else {
			for (String deviceIp : cds.getDeviceIpList()) {
				cds.setDeviceIp(deviceIp);
				CommonUtil.setIpToFormate(cds);
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				// The multi-device path uses the 4MultiNE SQL variant, while the single-device
				// path uses the plain one.
				String sql = util.getBisAttackTimeTopNSql4MultiNE(cds, condition);
				LOG.info("BisAttackTimeTopN sql " + cds.toString());
				List<BisAttackTimeTopN> bisAttackTimes = dao.findBisAttackTimeTopN(sql, condition);
				if (!bisAttackTimes.isEmpty()) {
					bisAttackMap.put(cds.getDeviceIp(), bisAttackTimes);
				}
			}
		}
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getBisAttackTimeTopN");
		return bisAttackMap;
	}

	/**
	 * Returns how many time buckets fall in [start, end]. Times are epoch seconds. An end in the
	 * future is clamped to now first. The bucket size follows the query span: five minutes under a
	 * day, an hour under a week, a day under a year. Any other span, including zero or negative,
	 * leaves the result at 1.
	 */
	private int getGra(Long start, Long end) {
		Date date = new Date();
		Long now = date.getTime() / 1000;
		if (end > now) {
			end = now;
		}

		long querySpan = end - start;
		long span = getSpan(start, end);
		Calendar endCal = Calendar.getInstance();
		endCal.setTimeInMillis(end * 1000);
		int gra = 1;
		if ((querySpan < CollectorConstants.ONE_DAY) && (querySpan > 0)) {
			// Floors end to a five-minute boundary. The floored end only affects the "now - end"
			// test below, not span, which was already computed from the unfloored end.
			if (0 != end % CollectorConstants.FIVE_MIN) {
				end = (end / CollectorConstants.FIVE_MIN) * CollectorConstants.FIVE_MIN;
			}
			// One bucket is added when the floored end is more than one bucket behind now.
			// Example: span 3600 with now - end = 900 gives 3600/300 + 1 = 13.
			if (now - end > CollectorConstants.FIVE_MIN) {
				gra = (int) (span / CollectorConstants.FIVE_MIN) + 1;
			} else {
				gra = (int) (span / CollectorConstants.FIVE_MIN);
			}
		} else if ((querySpan < CollectorConstants.ONE_WEEK) && (querySpan >= CollectorConstants.ONE_DAY)) {
			if (0 != end % CollectorConstants.ONE_HOUR) {
				end = (end / CollectorConstants.ONE_HOUR) * CollectorConstants.ONE_HOUR;
			}
			if (now - end > CollectorConstants.ONE_HOUR) {
				gra = (int) (span / CollectorConstants.ONE_HOUR) + 1;
			} else {
				gra = (int) (span / CollectorConstants.ONE_HOUR);
			}
		} else if ((querySpan < CollectorConstants.ONE_YEAR) && (querySpan >= CollectorConstants.ONE_WEEK)) {
			if (0 != end % CollectorConstants.ONE_DAY) {
				end = (end / CollectorConstants.ONE_DAY) * CollectorConstants.ONE_DAY;
			}
			if (now - end > CollectorConstants.ONE_DAY) {
				gra = (int) (span / CollectorConstants.ONE_DAY) + 1;
			} else {
				gra = (int) (span / CollectorConstants.ONE_DAY);
			}
		} else {
			LOG.debug("getGra: span is invalid, span=" + span);
		}
		// A span shorter than one bucket divides to 0. The result is forced to at least 1 so
		// callers never get zero buckets.
		if (0 == gra) {
			gra = 1;
		}
		LOG.debug("gra=" + gra);
		return gra;
	}

	/**
	 * Returns end - start after rounding start up to the next boundary of the span's bucket size.
	 * Example: start 1000 with a sub-day span rounds up to 1200, so a span of 3000 becomes 2800. A
	 * span of zero or less, or one year or more, is returned unrounded.
	 */
	private static long getSpan(Long start, Long end) {
		long span = end - start;
		Calendar startCal = Calendar.getInstance();
		startCal.setTimeInMillis(start * 1000);
		if ((span < CollectorConstants.ONE_DAY) && (span > 0)) {
			if (0 != start % CollectorConstants.FIVE_MIN) {
				start = (start / CollectorConstants.FIVE_MIN + 1) * CollectorConstants.FIVE_MIN;
			}
		} else if ((span < CollectorConstants.ONE_WEEK) && (span >= CollectorConstants.ONE_DAY)) {
			if (0 != start % CollectorConstants.ONE_HOUR) {
				start = (start / CollectorConstants.ONE_HOUR + 1) * CollectorConstants.ONE_HOUR;
			}
		} else if ((span < CollectorConstants.ONE_YEAR) && (span >= CollectorConstants.ONE_WEEK)) {
			if (0 != start % CollectorConstants.ONE_DAY) {
				start = (start / CollectorConstants.ONE_DAY + 1) * CollectorConstants.ONE_DAY;
			}
		}
		span = end - start;
		return span;
	}

	/**
	 * Same bucketing as getGra, but with only two sizes: an hour under a week, a day under a year.
	 * Here querySpan 0 or less falls into the day branch, because that branch checks only the
	 * upper bound.
	 */
	private int getGra4FluxTopN(Long start, Long end) {
		Date date = new Date();
		Long now = date.getTime() / 1000;
		if (end > now) {
			end = now;
		}

		long querySpan = end - start;
		long span = getGra4FluxSpan(start, end);
		Calendar endCal = Calendar.getInstance();
		endCal.setTimeInMillis(end * 1000);
		int gra = 1;
		// A zero span fails "> 0" and takes the day branch. getGra4FluxSpan still treats zero as
		// the hour case, so the two rules differ at exactly zero.
		if ((querySpan < CollectorConstants.ONE_WEEK) && (querySpan > 0)) {
			if (0 != end % CollectorConstants.ONE_HOUR) {
				end = (end / CollectorConstants.ONE_HOUR) * CollectorConstants.ONE_HOUR;
			}
			if (now - end > CollectorConstants.ONE_HOUR) {
				gra = (int) (span / CollectorConstants.ONE_HOUR) + 1;
			} else {
				gra = (int) (span / CollectorConstants.ONE_HOUR);
			}
		} else if (querySpan < CollectorConstants.ONE_YEAR) {
			if (0 != end % CollectorConstants.ONE_DAY) {
				end = (end / CollectorConstants.ONE_DAY) * CollectorConstants.ONE_DAY;
			}
			if (now - end > CollectorConstants.ONE_DAY) {
				gra = (int) (span / CollectorConstants.ONE_DAY) + 1;
			} else {
				gra = (int) (span / CollectorConstants.ONE_DAY);
			}
		} else {
			LOG.debug("getGra4FluxTopN: span is invalid, span=" + span);
		}
		// Keeps at least one bucket when the span is shorter than the bucket size.
		if (0 == gra) {
			gra = 1;
		}
		LOG.debug("gra=" + gra);
		return gra;
	}

	/**
	 * Rounds start up to the next hour, or for spans of a week or more, the next day, and returns
	 * the remaining span. A negative span also takes the day branch, since only "< ONE_YEAR" is
	 * checked.
	 */
	private long getGra4FluxSpan(Long start, Long end) {
		long span = end - start;
		Calendar startCal = Calendar.getInstance();
		startCal.setTimeInMillis(start * 1000);
		if ((span < CollectorConstants.ONE_WEEK) && (span >= 0)) {
			if (0 != start % CollectorConstants.ONE_HOUR) {
				start = (start / CollectorConstants.ONE_HOUR + 1) * CollectorConstants.ONE_HOUR;
			}
		} else if (span < CollectorConstants.ONE_YEAR) {
			if (0 != start % CollectorConstants.ONE_DAY) {
				start = (start / CollectorConstants.ONE_DAY + 1) * CollectorConstants.ONE_DAY;
			}
		}
		span = end - start;
		return span;
	}

	@Override
	public Map<String, List<BisTopN>> getBisFlux(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getBisFlux");
		Map<String, List<BisTopN>> map = new HashMap<String, List<BisTopN>>();
		// Start time is replaced before "start" is read below, so the gra calculation uses the
		// adjusted value.
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		Long start = cds.getStartTime();
		Long end = cds.getEndTime();
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		List<BisTopN> bises = null;
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getBisFluxSql(cds, condition);
			LOG.info("bis flux sql " + cds.toString());
			int gra = 1;
			// Only appType 2 is bucketed over time. Other types query with gra 1, and appType 1
			// also sets the DAO flag.
			if (cds.getAppType() == 2) {
				gra = getGra4FluxTopN(start, end);
			}
			bises = dao.findBisTopN(sql, gra, cds.getAppType() == 1, condition);
			// For a single device the result is stored even when empty. In the per-IP loop, empty
			// results are dropped.
			map.put(cds.getDeviceIp(), bises);
		} else {
			for (String ip : cds.getDeviceIpList()) {
				cds.setDeviceIp(ip);
				CommonUtil.setIpToFormate(cds);
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				String sql = util.getBisFluxSql(cds, condition);
				LOG.info("bis flux sql " + cds.toString());
				int gra = 1;
				if (cds.getAppType() == 2) {
					gra = getGra4FluxTopN(start, end);
				}
				List<BisTopN> tmp = dao.findBisTopN(sql, gra, cds.getAppType() == 1, condition);
				if (!tmp.isEmpty()) {
					map.put(cds.getDeviceIp(), tmp);
				}
			}
		}
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getBisFlux");
		return map;
	}

	@Override
	public Map<String, List<DnsTopN>> getDnsTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getDnsTopN");
		// Stays null when input is rejected. Otherwise it holds whatever findDnsTopN returns for
		// the attack type taken as reqType.
		Map<String, List<DnsTopN>> map = null;
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		int reqType = cds.getAttackType();
		TopNUtil util = new TopNUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getDnsTopNSql(cds, condition);
		LOG.info("dns topn sql " + cds.toString());
		map = dao.findDnsTopN(sql, reqType, condition);
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getDnsTopN");
		return map;
	}

	@Override
	public Map<String, List<DnsGraph>> getDnsGraph(DataStatCondition cds, DnsTopN dnsTopN) throws RemoteException {
		if (null == cds || !cds.isValid() || null == dnsTopN) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getDnsGraph");
		Map<String, List<DnsGraph>> map = null;
		int reqType = cds.getAttackType();
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		// The start time is adjusted after the zone rows are inserted, but before the SQL is built
		// from cds.
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getDnsGraphSql(cds, dnsTopN, condition);
		LOG.info("dns graph sql " + cds.toString());
		map = dao.findDnsGraph(sql, reqType, condition);
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getDnsGraph");
		return map;
	}

	@Override
	public Map<String, List<DnsCache>> getDnsCache(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getDnsCache");
		Map<String, List<DnsCache>> map = new HashMap<String, List<DnsCache>>();
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		List<DnsCache> dnsCacheList = null;
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getDnsCacheSql(cds, condition);
			LOG.info("dns cache sql " + cds.toString());
			dnsCacheList = dao.findDnsCache(sql, condition);
			// For a single device, an empty result returns null instead of an empty map. The zone
			// rows are removed first because this early return skips the cleanup at the end.
			if (dnsCacheList.isEmpty()) {
				if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
					zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
				}
				return null;
			}
			map.put(cds.getDeviceIp(), dnsCacheList);
		} else {
			// An empty multi-device result returns an empty map, not null, unlike the
			// single-device case.
			for (String ip : cds.getDeviceIpList()) {
				cds.setDeviceIp(ip);
				CommonUtil.setIpToFormate(cds);
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				String sql = util.getDnsCacheSql(cds, condition);
				LOG.info("dns cache sql " + cds.toString());
				List<DnsCache> tmp = dao.findDnsCache(sql, condition);
				if (!tmp.isEmpty()) {
					map.put(cds.getDeviceIp(), tmp);
				}
			}
		}
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getDnsCache");
		return map;
	}

	@Override
	public Map<String, List<IpAttackTimeTopN>> getIpAttackTimeTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getIpAttackTimeTopN");
		Map<String, List<IpAttackTimeTopN>> ipAttackMap = null;
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getIpAttackTimeTopNSql(cds, condition);
			LOG.info("IpAttackTimeTopN sql ===" + cds.toString());
			ipAttackMap = dao.findIpAttackTimeTopN(sql, condition);
		} else {
			// The multi-device case runs one query with the 4MultiNE variant and does not loop
			// over deviceIpList or reformat the IP.
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getIpAttackTimeTopNSql4MultiNE(cds, condition);
			LOG.info("IpAttackTimeTopN sql " + cds.toString());
			ipAttackMap = dao.findIpAttackTimeTopN(sql, condition);
		}
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getIpAttackTimeTopN");
		return ipAttackMap;
	}

	@Override
	public Map<String, List<IpAttackCountTopN>> getIpAttackCountTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getIpAttackCountTopN");
		Map<String, List<IpAttackCountTopN>> ipAttackMap = null;
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		// One query serves both single and multiple devices. deviceId is not checked here.
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getIpAttackCountTopNSql(cds, condition);
		LOG.info("IpAttackCountTopN sql === " + cds.toString());
		ipAttackMap = dao.findIpAttackCountTopN(sql, condition);
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getIpAttackCountTopN");
		return ipAttackMap;
	}

}
