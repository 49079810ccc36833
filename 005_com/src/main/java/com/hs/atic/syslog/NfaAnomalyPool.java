/*
 * Turns anomaly alarms received from traffic analysis into IpStateData entries and queues them on
 * DelDivertScheduler. add converts each anomaly into one entry per non-empty destination IP. It
 * merges the entries in a HashSet and forwards them as a list only when at least one remains. Each
 * entry's policy depends on whether the attack has ended, the zone found for its IP and the
 * fault-severity rule for that zone. The zone service, scheduler and rule DAO are injected through
 * setters and must all be set before add is called.
 */
package com.hs.atic.syslog;

import com.hs.atic.bis.dao.FaultSeverityRuleDao;
import com.hs.atic.bis.scheduler.DelDivertScheduler;
import com.hs.atic.rmi.IpStateData;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** .
 * 本类是为了接受流量分析发过来的告警日志，并上报到syslog探测使用的.
 *
 */
public class NfaAnomalyPool {

    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /** 按ip查询zone的service.*/
    private IZoneService zoneService;
    /**
     * 延迟分流定时任务,分流到缓存中.
     */
    private DelDivertScheduler delDivertScheduler;
    /**
     * Source of the per-zone fault-severity rules whose major rule gives the diversion action.
     */
    private FaultSeverityRuleDao faultSeverityRuleDao;

    /**
     *流量分析传来的 NfaAnomaly list 添加到资源探测的队伍中.
     */
    public void add(List<NfaAnomalyEntity> nfaList) {
        logger.info("add NfaAnomaly List to pool " + nfaList);
        // Equal entries produced by different anomalies collapse here, according to IpStateData's
        // own equality.
        Set<IpStateData> result = new HashSet<IpStateData>();
        try {
            // A null list throws inside the try, so it is only logged and nothing is queued.
            for (NfaAnomalyEntity each : nfaList) {
                Set<IpStateData> datas = transNfaEntity(each);
                result.addAll(datas);
            }
            logger.info("after trans reslut is: " + result);
            // An empty result skips the scheduler call entirely.
            if (!result.isEmpty()) {
                List<IpStateData> dataList = new ArrayList<IpStateData>(result);
                logger.info("put to IpStateDataBuffer data is: " + dataList);
                delDivertScheduler.addIpStateData(dataList);
            }
        } catch (Exception e) {
            // The scheduler call comes after the loop, so a failure while converting any anomaly
            // drops the whole batch.
            logger.error("add error. " + e.getMessage());
        }
    }

    private  Set<IpStateData> transNfaEntity(NfaAnomalyEntity anomaly) {
        String ip1 = anomaly.getDstIp1();
        String ip2 = anomaly.getDstIp2();
        String ip3 = anomaly.getDstIp3();
        List<String> ipList = new ArrayList<String>();
        if (null !=  ip1 && !ip1.equals("")) {
            ipList.add(ip1);
        }
        if (null != ip2 &&  !ip2.equals("")) {
            ipList.add(ip2);
        }
        if (null != ip3 &&  !ip3.equals("")) {
            ipList.add(ip3);
        }
        Set<IpStateData> stateSet = new HashSet<IpStateData>();
        for (String eachIp: ipList) {
            long zoneId = findZoneIdByIp(eachIp);
            IpStateData data = new IpStateData(eachIp, zoneId, anomaly.getDevIp());
            data.setFromCleanDevice(false);
            data.setNfaId(anomaly.getId());
            // An ended attack always gets alarm false and policy 9, whatever its zone.
            if (AticUtil.isAttackEnd(anomaly.getStatus())) {
                data.setAlarm(false);
                data.setPolicy(9);
            } else {
                data.setAlarm(true);
                // Only zone ids above 1 consult the rule table. Zone 1, which findZoneIdByIp also
                // returns for an empty string, and any lower id get policy 1.
                if (zoneId > 1L) {
                    FaultSeverityRuleForm ruleFrom = faultSeverityRuleDao.listRuleByZoneId(zoneId, data.getDirection());
                    if (ruleFrom == null) {
                        // Falls back to the rule for zone 0, direction 1. If that is also missing,
                        // getMajorRule throws and add drops the batch.
                        ruleFrom = faultSeverityRuleDao.listRuleByZoneId(0L, 1);
                    }
                    int policy = ruleFrom.getMajorRule().getDiversionAction();
                    data.setPolicy(policy);
                } else {
                    logger.info("zoneId equals 1");
                    data.setPolicy(1);
                }
            }
            stateSet.add(data);
        }
        return stateSet;

    }

    /**
     * 流量分析中的ip可能是个字符串，切换成ip去查询对应的zone为多个的id.
     * @param zoneIpStr
     * @return
     */
    private long findZoneIdByIp(String zoneIpStr) {
        // transNfaEntity already removes empty strings, so from there the zone service is always
        // consulted. A null argument would throw here.
        if (!zoneIpStr.equals("")) {
            return zoneService.getZoneIdByIp(zoneIpStr);
        } else {
            return 1L;
        }
    }

    public IZoneService getZoneService() {
        return zoneService;
    }

    /**
     * Injected dependency. It must be set before add runs, or the zone lookup throws and the batch
     * is dropped.
     */
    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public DelDivertScheduler getDelDivertScheduler() {
        return delDivertScheduler;
    }

    public void setDelDivertScheduler(DelDivertScheduler delDivertScheduler) {
        this.delDivertScheduler = delDivertScheduler;
    }

    public FaultSeverityRuleDao getFaultSeverityRuleDao() {
        return faultSeverityRuleDao;
    }

    public void setFaultSeverityRuleDao(FaultSeverityRuleDao faultSeverityRuleDao) {
        this.faultSeverityRuleDao = faultSeverityRuleDao;
    }
    

}
