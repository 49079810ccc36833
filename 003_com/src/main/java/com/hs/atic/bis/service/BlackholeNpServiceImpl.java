/*
 * Manages blackhole records that are kept in the local database and copied to every collector
 * reached through collectorRMIProxy, and starts blackholes on devices for an ip/mask. Saves go to
 * the collectors first and then to the local table. Deletes go to the local table first; each
 * collector that fails is stored in a failure table, which deleteCollectorFailedBlackholeNP later
 * retries or clears. startDivertBlackholeNp finds the zone and device for an ip/mask and either
 * starts a blackhole on that device or deploys diversion tactics to clean devices and starts
 * blackholes there. A timer made in the constructor pushes the whole table to the collectors once
 * a day at 01:00, but only after the setters have supplied the DAOs and the proxy.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.BlackholeNpFailDao;
import com.hs.atic.bis.dao.DivertTacticsDao;
import com.hs.atic.bis.dao.FaultSeverityRuleDao;
import com.hs.atic.bis.model.ConfigBlackholeNPFail;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.rmi.NotifyFaultSeverityRuleService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.sdk.bis.service.IBlackholeNpService;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.BlackholeAlarmHandler;
import com.hs.atic.zone.dao.ZoneListIpDao;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.collector.service.dao.BlackholeNpDao;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.ConfigBlackholeNp;
import com.huawei.atic.sdk.bis.model.DefendGroup;
import com.huawei.atic.sdk.bis.service.dao.DefendGroupDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.springframework.dao.DataAccessException;

/**
 * Methods that catch errors log the message first. They map DataAccessException to code 571804 and
 * other exceptions to code 571805.
 */
public class BlackholeNpServiceImpl implements IBlackholeNpService {

    /**
     * GAP_TIME_ONE_MINUTE_IN_MILLISECOND_LOONG:毫秒数(60000=1*60*1000).
     */
    public static final long GAP_TIME_ONE_MINUTE_IN_MILLISECOND_LOONG = 1 * 60 * 1000;

    /**
     * 日志对象.
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    private Set<ConfigBlackholeNPFail> configBlackholeNpFails = new HashSet<ConfigBlackholeNPFail>();

    /**
     * Source of blackhole entries. startBlackholeNp uses it to query by page with a condition map,
     * to start, create and deploy entries, and to remove an entry after a failed deploy. It also
     * supplies the list of enabled diversions.
     */
    private IDivertBlackholeService divertBlackholeService;

    /**
     * Returns the client for one collector IP. Every caller treats a null client as an unreachable
     * collector and moves on to the next one.
     */
    private ZoneCollectorRMIProxy collectorRMIProxy;
    /**
     * zoneDeviceDao
     */
    private ZoneDeviceDao zoneDeviceDao;

    /**
     * collectorDao
     */
    private CollectorDao collectorDao;

    /**
     * blackholeNpDao
     */
    private BlackholeNpDao blackholeNpDao;

    /**
     * 防御组dao.
     */
    private DefendGroupDao defendGroupDao;

    /**
     * Finds devices by IP or moId and lists clean devices, for checkNEByDeviceIp and
     * getCleanDevices.
     */
    private IAticDeviceService aticDeviceService;

    /**
     * Gives the zone id for an ip and mask and the default deploy zone of a device. deployDivesion
     * uses both to choose the zone for diversion tactics.
     */
    private IZoneService zoneService;

    /**
     * Deploys and saves the tactics that deployDivesion builds.
     */
    private IDivertTacticsService divertTacticsService;

    /**
     * Tells whether a zone is deployed on a device. deployDivesion drops a zone that has no status
     * record here.
     */
    private IZoneDeviceDeployStatusService zoneDeviceDeployStatusService;

    /**
     * Finds existing tactics by device id and start IP, so deployDivesion can skip the deploy when
     * they already have divertStatus 1.
     */
    private DivertTacticsDao divertTacticsDao;

    /**
     * Supplies the zone's critical fault rule read by isBlackholeThresholdTransfinite.
     */
    private FaultSeverityRuleDao faultSeverityRuleDao;

    /**
     * Maps an ip and mask to its zone, for startDivertBlackholeNp and
     * isBlackholeThresholdTransfinite.
     */
    private ZoneListIpDao zoneListIpDao;

    /**
     * Stores one row for each NP IP and collector IP that a delete could not reach.
     * deleteBlackholeNpByIp writes the rows; deleteCollectorFailedBlackholeNP reads and clears
     * them.
     */
    private BlackholeNpFailDao blackholeNpFailDao;
    /**
     * Receives the report after each start or create of a blackhole in startBlackholeNp.
     */
    private BlackholeAlarmHandler blackholeAlarmHandler;
    /**
     * 部署流清洗使用的超级管理员账号名称.
     */
    private static final String DEPLOY_DIVESION_USERNAME = "system";
    /**
     * 部署流清洗使用的客户端IP.
     */
    private static final String DEPLOY_DIVESION_TERMINAL_IP = "127.0.0.1";

    // 一天的毫秒数
    private static final int GAP_TIME_ONE_DAY_MILLISECOND = 24 * 60 * 60 * 1000;
    /**
     * Schedules a Timer task that first runs today at 01:00:00 and then every 24 hours at a fixed
     * rate. If the object is built after that time, the first run is already due and fires at
     * once. Setters can only be called after the constructor returns, so that early run finds the
     * fields unset and is skipped by the guard inside run.
     */
    public BlackholeNpServiceImpl() {

        Calendar calendar = Calendar.getInstance();
        /*** 定制每日1:00执行方法 ***/
        calendar.set(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Milliseconds are not reset, so the start time keeps the current millisecond within that
        // second.
        Date timeStamp = calendar.getTime();
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Reads the three fields on the timer thread. A run that happens before all three
                // are set does nothing instead of throwing.
                if (collectorDao != null && blackholeNpDao != null && collectorRMIProxy != null) {
                    synchronizationBalckholeNP();
                }
            }
        }, timeStamp, GAP_TIME_ONE_DAY_MILLISECOND);
    }
    /**
     * batch blackhole save or update BlackholeNpForm object<br/>
     * 批量黑洞保存<br/>
     *
     * @see com.hs.atic.sdk.bis.service.IBlackholeNpService#batchSaveNP(java.util.List)
     */
    @Override
    public void batchSaveNP(List<BlackholeNpForm> blackholeNpForms) {
        logger.info("batch save or update blackhole NP blackholeNpForms =" + blackholeNpForms.toString());
        // An empty list is rejected before any collector is contacted, so nothing changes
        // anywhere.
        if (blackholeNpForms.isEmpty()) {
            throw new LegoCheckedException(571212L);
        }
        try {
            logger.info("Restful:BlackholeNpForms saves begin.");

            // 给Collector插入或更新黑洞目标
            String[] arrIps = collectorDao.getAllCollectorIP();
            NotifyFaultSeverityRuleService client = null;
            // Becomes true as soon as one collector accepts the batch. Unreachable or failing
            // collectors are only logged; for example, with three collectors of which one returns
            // true, the method carries on to the local save.
            boolean isAddSucces = false;
            for (int i = 0; i < arrIps.length; i++) {
                client = collectorRMIProxy.getNotifyFaultSeverityRuleService(arrIps[i]);
                if (null == client) {
                    logger.warn("Get NotifyFaultSeverityRuleService interface failed, collector ip is " + arrIps[i]);
                    continue;
                }
                logger.info("BlackholeNpForms collect " + i + " saves begin.");
                try {
                    // A RemoteException from one collector is logged and the loop continues, so a
                    // later collector can still succeed.
                    if (client.bathSaveOrUpate(blackholeNpForms)) {
                        isAddSucces = true;
                    }
                } catch (RemoteException e) {
                    logger.error(e.getMessage());
                }
            }
            logger.info("BlackholeNpForms atic saves begin.");
            // When no collector saved the batch, nothing is written locally. The generic Exception
            // handler at the bottom also catches this exception and rethrows it wrapped with code
            // 571805.
            if (!isAddSucces) {
                throw new LegoCheckedException(570002L);
            }

            // 保存到ATIC侧数据库
            ConfigBlackholeNp configBlackholeNp = null;
            // The collectors are updated before the local table, so a database error in this loop
            // leaves the collectors already holding the new values.
            for (BlackholeNpForm blackholeNpForm : blackholeNpForms) {
                // Upsert keyed by npIp. An existing record is reloaded and keeps its id; a new
                // record gets only the IP. In both cases only the threshold and timeLong are
                // copied from the form.
                if (blackholeNpDao.isExist(blackholeNpForm.getNpIp())) {
                    configBlackholeNp = blackholeNpDao.getBlackholeNpByIp(blackholeNpForm.getNpIp());
                } else {
                    configBlackholeNp = new ConfigBlackholeNp();
                    configBlackholeNp.setNpIp(blackholeNpForm.getNpIp());
                }
                configBlackholeNp.setBlackholeThreshold(blackholeNpForm.getBlackholeThreshold());
                configBlackholeNp.setTimeLong(blackholeNpForm.getTimeLong());
                blackholeNpDao.saveOrUpdate(configBlackholeNp);

            }
        } catch (DataAccessException e) {
            logger.error(e.getMessage());
            throw new LegoCheckedException(571804L, e);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new LegoCheckedException(571805L, e);
        }
    }

    /**
     * getBlackholeNPFormByIp:query BlackholeNpForm object by ip<br/>
     * 根据IP查询黑洞信息<br/>
     *
     * @param ip
     * @return
     */
    @Override
    public BlackholeNpForm getBlackholeNPFormByIp(String ip) {
        try {
            // Never returns null. For an unknown IP the caller gets a new form with no fields set
            // here.
            BlackholeNpForm blackholeNpForm = new BlackholeNpForm();
            if (blackholeNpDao.isExist(ip)) {
                ConfigBlackholeNp configBlackholeNp = blackholeNpDao.getBlackholeNpByIp(ip);
                blackholeNpForm.setId(configBlackholeNp.getId());
                blackholeNpForm.setNpIp(configBlackholeNp.getNpIp());
                blackholeNpForm.setBlackholeThreshold(configBlackholeNp.getBlackholeThreshold());
                blackholeNpForm.setTimeLong(configBlackholeNp.getTimeLong());
            }
            return blackholeNpForm;
        } catch (DataAccessException e) {
            logger.error(e.getMessage());
            throw new LegoCheckedException(571804L, e);
        }
    }

    /**
     * queryBlackholeNPFormByIps:query more BlackholeNpForm object<br/>
     * 根据IP批量查询黑洞信息<br/>
     *
     * @param ips
     * @return
     */
    @Override
    public List<BlackholeNpForm> queryBlackholeNPFormByIps(List<String> ips) {
        // Produces one form per input IP, in input order. Unknown IPs come back as empty forms,
        // duplicates are looked up again, and each IP costs its own database calls.
        List<BlackholeNpForm> blackholeNpForms = new ArrayList<BlackholeNpForm>();
        for (String ip : ips) {
            BlackholeNpForm blackholeNpForm = getBlackholeNPFormByIp(ip);
            blackholeNpForms.add(blackholeNpForm);
        }
        return blackholeNpForms;
    }

    /**
     * deleteBlackholeNpByIp:delete BlackholeNP object by ip<br/>
     * 根据IP删除黑洞信息<br/>
     *
     * @param ip
     */
    @Override
    public void deleteBlackholeNpByIp(String ip) {
        logger.info("delete blackhole NP by ip =" + ip);
        try {
            // The local record is removed first, so it is gone even if every collector fails
            // afterwards. Those failures are what the loop below records for a retry.
            if (blackholeNpDao.isExist(ip)) {
                blackholeNpDao.remove(ip);
            }
            String[] arrIps = collectorDao.getAllCollectorIP();
            NotifyFaultSeverityRuleService client = null;
            Set<ConfigBlackholeNPFail> npFails = new HashSet<ConfigBlackholeNPFail>();
            // For each collector, a null client, a false result or any exception counts as a
            // failure. collectorIp is cleared only when the delete succeeds.
            for (int i = 0; i < arrIps.length; i++) {
                ConfigBlackholeNPFail configBlackholeNpFail = new ConfigBlackholeNPFail();
                configBlackholeNpFail.setNpIp(ip);
                String collectorIp = arrIps[i];
                try {
                    client = collectorRMIProxy.getNotifyFaultSeverityRuleService(arrIps[i]);
                    if (null != client && client.deleteBlackholeNP(ip)) {
                        collectorIp = null;
                    }
                } catch (Exception e) {
                    logger.error(e.getMessage());
                }

                // Each failed collector adds a (NP IP, collector IP) record to the local set for
                // this call. This is the set that gets saved, so it holds only this call's
                // failures.
                if (null != collectorIp) {
                    configBlackholeNpFail.setCollectorIp(collectorIp);
                    npFails.add(configBlackholeNpFail);
                }

            }

            // Nothing is written when every collector succeeded.
            if (npFails.size() > 0) {
                blackholeNpFailDao.saveAll(npFails);
            }
        } catch (DataAccessException e) {
            logger.error(e.getMessage());
            throw new LegoCheckedException(571804L, e);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new LegoCheckedException(571805L, e);
        }
    }

    /**
     * deleteCollectorFailedBlackholeNP:delete collector failed BlackholeNP object<br/>
     * 删除未成功删除的黑洞数据<br/>
     *
     * @see com.hs.atic.sdk.bis.service.IBlackholeNpService#deleteCollectorFailedBlackholeNP()
     */
    @Override
    public void deleteCollectorFailedBlackholeNP() {
        try {
            // Failures are grouped by collector, so each collector gets a single delete call
            // covering all of its NP IPs.
            Map<String, List<ConfigBlackholeNPFail>> blackholeNpFailMap = queryAllCollectorBlackholeNpFail();
            NotifyFaultSeverityRuleService client = null;
            for (Map.Entry<String, List<ConfigBlackholeNPFail>> entry : blackholeNpFailMap.entrySet()) {
                String collectorIp = entry.getKey();
                List<ConfigBlackholeNPFail> configBlackholeNPFails = entry.getValue();
                List<String> npIps = queryZoneIps(configBlackholeNPFails);

                // A collector that is still registered is retried. Its records are deleted only
                // when the call returns true; a null client or a RemoteException keeps them for
                // the next call.
                if (collectorDao.isIpExists(null, collectorIp)) {

                    client = collectorRMIProxy.getNotifyFaultSeverityRuleService(collectorIp);
                    if (null == client) {
                        logger.warn("Get NotifyFaultSeverityRuleService interface failed, collector ip is "
                                + collectorIp);
                        continue;
                    }
                    try {
                        if (client.deleteCollectorFailedBlackholeNP(npIps)) {
                            blackholeNpFailDao.deleteAll(configBlackholeNPFails);
                        }
                    } catch (RemoteException e) {
                        logger.error(e.getMessage());
                    }

                } else {
                    // The collector is no longer registered, so its failure records are dropped
                    // without any remote call.
                    blackholeNpFailDao.deleteAll(configBlackholeNPFails);
                }

            }
        } catch (DataAccessException e) {
            logger.error(e.getMessage());
            throw new LegoCheckedException(571804L, e);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new LegoCheckedException(571805L, e);
        }

    }

    /**
     * Returns the npIp of each record in list order, duplicates included, as the argument for the
     * collector's delete call.
     */
    private List<String> queryZoneIps(List<ConfigBlackholeNPFail> configBlackholeNPFails) {
        List<String> zoneIps = new ArrayList<String>();
        for (ConfigBlackholeNPFail configBlackholeNPFail : configBlackholeNPFails) {
            zoneIps.add(configBlackholeNPFail.getNpIp());
        }

        return zoneIps;
    }

    /**
     * Groups every stored failure record by collectorIp, keeping the DAO's order inside each
     * group. For records (A, c1), (B, c1), (C, c2) the result is c1 -> [A, B] and c2 -> [C]. A
     * null collectorIp becomes its own key, which HashMap allows.
     */
    private Map<String, List<ConfigBlackholeNPFail>> queryAllCollectorBlackholeNpFail() {
        Map<String, List<ConfigBlackholeNPFail>> map = new HashMap<String, List<ConfigBlackholeNPFail>>();

        List<ConfigBlackholeNPFail> configBlackholeNpFailList = blackholeNpFailDao.queryAllFailBlackholeNp();
        List<ConfigBlackholeNPFail> blackholeNpFails = null;
        for (ConfigBlackholeNPFail temp : configBlackholeNpFailList) {
            String collectorIp = temp.getCollectorIp();
            if (map.containsKey(collectorIp)) {
                map.get(collectorIp).add(temp);
            } else {
                blackholeNpFails = new ArrayList<ConfigBlackholeNPFail>();
                blackholeNpFails.add(temp);
                map.put(collectorIp, blackholeNpFails);
            }
        }
        return map;
    }

    /**
     * Returns the enabled diversions whose ip/mask has a blackhole record and that have stayed
     * enabled longer than that record's timeLong. The record's threshold and time are copied into
     * each returned form.
     */
    @Override
    public List<DivertBlackholeForm> blackholeNpByEnableStatus() {

        Map<String, ConfigBlackholeNp> divertBlackholeNpMap = blackholeNpDao.blackholeNpByEnableStatus();
        List<DivertBlackholeForm> divertBlackholeNPFormList = new ArrayList<DivertBlackholeForm>();
        // With no records the diversion list is not fetched at all.
        if (divertBlackholeNpMap.isEmpty()) {
            return divertBlackholeNPFormList;
        }
        List<DivertBlackholeForm> divertBlackholeNpFormList = divertBlackholeService.getEnableDiversionList();
        for (DivertBlackholeForm divertBlackholeForm : divertBlackholeNpFormList) {
            // The map is looked up with getBlackIPAndMask, so its keys must be written in the same
            // text form. Diversions without a matching record are skipped.
            ConfigBlackholeNp configBlackholeNp = divertBlackholeNpMap.get(divertBlackholeForm.getBlackIPAndMask());
            if (null == configBlackholeNp) {
                continue;
            }

            // Cut-off time. With timeLong 30 it is now minus 1,800,000 ms, so a diversion enabled
            // more than 30 minutes ago is returned. The strict comparison leaves out a diversion
            // enabled exactly at the cut-off.
            Long time = System.currentTimeMillis()
                    - configBlackholeNp.getTimeLong().intValue() * GAP_TIME_ONE_MINUTE_IN_MILLISECOND_LOONG;
            if (time > divertBlackholeForm.getEnableTime()) {
                divertBlackholeForm.setBlackholeThreshold(configBlackholeNp.getBlackholeThreshold());
                divertBlackholeForm.setBlackholeTime(configBlackholeNp.getTimeLong());
                divertBlackholeNPFormList.add(divertBlackholeForm);
                logger.info("blackholeNpByEnableStatus query DivertBlackholeNPForm, divertBlackholeForm deviceIp="
                        + divertBlackholeForm.getDeviceIP() + ", NpIp=" + divertBlackholeForm.getBlackIPAndMask());
            }

        }

        return divertBlackholeNPFormList;
    }

    /**
     * startDivertBlackholeNp:start divert blackhole NP href creaet and deploy defend zone blackhole<br/>
     * <p>
     * startDivertBlackholeNp（）方法直接创建并下发黑洞。<br/>
     *
     * @see com.hs.atic.sdk.bis.service.IBlackholeNpService#startDivertBlackholeNp(BlackholeNpForm)
     */
    @Override
    public void startDivertBlackholeNp(BlackholeNpForm blackholeNpForm) {

        logger.info("startDivertBlackholeNp BlackholeNpForm deviceIp=" + blackholeNpForm.getDeviceIp() + ", npIp="
                + blackholeNpForm.getNpIp());
        // npIp must be in ip/mask form. Without a slash, reading ipAndMark[1] throws inside the
        // try, and the last catch rethrows it with code 571805.
        String[] ipAndMark = blackholeNpForm.getNpIp().split("/");
        String npIp = ipAndMark[0];
        try {
            ZoneListIpInfo zoneListIpInfo = zoneListIpDao.getByIpAndMask(npIp, ipAndMark[1]);
            // A missing zone is only logged. The method returns normally and nothing is deployed.
            if (zoneListIpInfo == null) {
                logger.error("NP black hole corresponds to zone protection object does not exist");
            } else {
                Long zoneId = zoneListIpInfo.getZoneId();
                // Device ids attached to the zone. The device from deviceIp must be in this list
                // for either branch to run.
                List<Long> deviceIdList = zoneDeviceDao.getDeviceIdsByZoneId(zoneId);

                String deviceIp = blackholeNpForm.getDeviceIp();
                // checkNEByDeviceIp never returns null. A null or unknown IP gives an empty device
                // here instead of a NullPointerException.
                AticDevice device = checkNEByDeviceIp(deviceIp);
                blackholeNpForm.setZoneId(zoneId);
                logger.info("ddos type equal 0 deploy NP black hole device zoneIp=" + blackholeNpForm.getNpIp()
                        + "; deviceId:" + device.getMoId());
                // With ddosType 0 the blackhole is started on this device itself. With ddosType 1
                // it is started on each device from getCleanDevices, but only after diversion
                // tactics for the zone have been deployed on that device.
                if (deviceIdList.contains(device.getMoId()) && device.getDdosType() == 0) {
                    startBlackholeNp(blackholeNpForm, device);

                } else if (deviceIdList.contains(device.getMoId()) && device.getDdosType() == 1) {
                    List<AticDevice> deviceList = getCleanDevices(blackholeNpForm.getDeviceIp());
                    for (AticDevice aticDevice : deviceList) {
                        logger.info("deploy divesion zoneIp=" + blackholeNpForm.getNpIp() + "; aticDevice Device IP:"
                                + aticDevice.getIpAddress());
                        // Runs as the fixed system account from 127.0.0.1. A false result skips
                        // that device and the loop goes on to the next one.
                        boolean isDeployDivesion = deployDivesion(blackholeNpForm.getNpIp(), aticDevice,
                                DEPLOY_DIVESION_USERNAME, DEPLOY_DIVESION_TERMINAL_IP);
                        if (isDeployDivesion) {
                            startBlackholeNp(blackholeNpForm, aticDevice);
                        }
                    }

                }
            }

        } catch (DataAccessException e) {
            logger.error(e.getMessage());
            throw new LegoCheckedException(571804L, e);
        } catch (LegoCheckedException e) {
            logger.error(e.getMessage());
            throw e;
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new LegoCheckedException(571805L, e);
        }

    }

    /**
     * Starts or creates a blackhole for the form's ip/mask on the given device. It looks for an
     * existing entry with the same IP, mask, device and blackholeMode. If the first match has
     * enableStatus 0 it is started; if the first match has any other status nothing is done; if
     * there is no match, a new entry is created and deployed.
     */
    public void startBlackholeNp(BlackholeNpForm blackholeNpForm, AticDevice device) {

        logger.info("startDivertBlackholeNp BlackholeNpForm deviceIp=" + blackholeNpForm.getDeviceIp() + ", npIp="
                + blackholeNpForm.getNpIp());
        // This split runs before the try, so a malformed npIp fails before any query is made.
        String[] ipAndMark = blackholeNpForm.getNpIp().split("/");
        String npIp = ipAndMark[0];
        String mark = ipAndMark[1];

        DivertBlackholeForm divertBlackholeForm = new DivertBlackholeForm();
        // blackIP, blackMask, deviceId and blackholeMode set here also form the search key in
        // conditionMap. Changing any of them changes which existing entry is reused.
        divertBlackholeForm.setBlackholeMode(2);
        divertBlackholeForm.setBlackIP(npIp);
        divertBlackholeForm.setBlackMask(mark);
        divertBlackholeForm.setEnableStatus(0);
        divertBlackholeForm.setDetail("1");
        divertBlackholeForm.setMode(1);
        divertBlackholeForm.setEnableTime(System.currentTimeMillis());

        divertBlackholeForm.setDeviceId(device.getMoId());
        divertBlackholeForm.setDeviceName(device.getName());
        divertBlackholeForm.setDeviceIP(device.getIpAddress());
        divertBlackholeForm.setNexthopIP("NULL 0");
        divertBlackholeForm.setServiceProvider("--");
        divertBlackholeForm.setVpn("--");
        divertBlackholeForm.setBlackholeType(1);
        Map<String, String> conditionMap = new HashMap<String, String>();
        conditionMap.put("blackIP", divertBlackholeForm.getBlackIP());
        conditionMap.put("deviceId", String.valueOf(divertBlackholeForm.getDeviceId()));
        conditionMap.put("blackMask", String.valueOf(divertBlackholeForm.getBlackMask()));
        conditionMap.put("blackholeMode", String.valueOf(divertBlackholeForm.getBlackholeMode()));
        // Fetches every match in one page of up to Integer.MAX_VALUE rows; only the first match is
        // used.
        Paging page = divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
        List<DivertBlackholeForm> divertBlackholes = page.getData();

        // The record enabled for this ip/mask, passed to the alarm report. It is null when no such
        // record exists and is passed on as it is.
        Map<String, ConfigBlackholeNp> divertBlackholeNpMap = blackholeNpDao.blackholeNpByEnableStatus();
        ConfigBlackholeNp configBlackholeNp = divertBlackholeNpMap.get(blackholeNpForm.getNpIp());
        logger.info("startDivertBlackholeNp divertBlackholeForm BlackIP=" + divertBlackholeForm.getBlackIP()
                + ", deviceId=" + divertBlackholeForm.getDeviceId() + ", blackMask="
                + divertBlackholeForm.getBlackMask() + ", blackholeMode=" + divertBlackholeForm.getBlackholeMode()
                + ", DeviceIP=" + divertBlackholeForm.getDeviceIP());
        try {

            if (null != divertBlackholes && !divertBlackholes.isEmpty()) {
                // Only an existing entry with enableStatus 0 is started and reported. An existing
                // entry with any other status gets no start call and no report.
                if (null != divertBlackholes.get(0).getEnableStatus()
                        && 0 == divertBlackholes.get(0).getEnableStatus().intValue()) {
                    DivertBlackholeForm divertBlackhole = divertBlackholes.get(0);
                    divertBlackhole.setZoneId(blackholeNpForm.getZoneId());
                    divertBlackhole.setFlowTrigger(true);
                    divertBlackhole.setBlackholeTime(blackholeNpForm.getTimeLong());
                    divertBlackholeService.startDivertBlackhole(divertBlackhole);

                    // 对接告警板 reported in NP black hole start successful
                    blackholeAlarmHandler.blackholeNpAlarmBoardReport(divertBlackholeForm, configBlackholeNp);
                }
            } else {
                divertBlackholeForm.setZoneId(blackholeNpForm.getZoneId());
                divertBlackholeForm.setFlowTrigger(true);
                divertBlackholeForm.setBlackholeTime(blackholeNpForm.getTimeLong());
                divertBlackholeService.createAndDeployDivertBlackhole(divertBlackholeForm);
                // 对接告警板 reported in NP black hole start successful
                blackholeAlarmHandler.blackholeNpAlarmBoardReport(divertBlackholeForm, configBlackholeNp);

            }

        } catch (DataAccessException e) {
            logger.error(e.getMessage());
            throw new LegoCheckedException(571804L, e);
        } catch (LegoCheckedException e) {
            logger.error("create and start DivertBlackhole NP error, BlackholeMode="
                    + divertBlackholeForm.getBlackholeMode() + ", blackIp=" + divertBlackholeForm.getBlackIP()
                    + ", deviceName=" + divertBlackholeForm.getDeviceName() + ", deviceIP="
                    + divertBlackholeForm.getDeviceIP());
            throw e;
        } catch (RuntimeException e) {
            logger.error(e.getMessage());
            throw new LegoCheckedException(571805L, e);
        } finally {
            // Runs after success and after failure. The search is narrowed by blackholeType, and
            // if the first match still has enableStatus 0 after the start attempt, the deploy
            // counts as failed and that entry is removed. An exception thrown in this block
            // replaces any exception from the try.
            conditionMap.put("blackholeType", String.valueOf(divertBlackholeForm.getBlackholeType()));
            Paging startDivertBlackholeFormPage = divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
            List<DivertBlackholeForm> divertBlackholeList = startDivertBlackholeFormPage.getData();
            if (null != divertBlackholeList && !divertBlackholeList.isEmpty()
                    && 0 == divertBlackholeList.get(0).getEnableStatus().intValue()) {
                divertBlackholeService.removeBlackholeNpOfDeployFail(divertBlackholeList.get(0));

            }
        }

    }

    /**
     * deployDivesion:deploy defend zone deploy divesion method deploy divesion set divert tacitcs from href<br/>
     * <p>
     * 1.设置流清洗策略 deviceId, zoneId cleanIp mask cleanIpAndMask...<br/>
     * 2.部署防御<br/>
     *
     * @param zoneIp
     * @see com.hs.atic.sdk.bis.service.IDivertTacticsService#deployAndSaveDivertTactics(DivertTacticsForm, int, boolean)
     */
    private boolean deployDivesion(String zoneIp, AticDevice device, String userName, String terminalIp) {
        String[] zoneIpDetails = zoneIp.split("/");
        // 1.设置流清洗策略
        DivertTacticsForm divertTacticsForm = new DivertTacticsForm();

        divertTacticsForm.setDivertIp(zoneIpDetails[0]);
        divertTacticsForm.setMask(Integer.parseInt(zoneIpDetails[1]));
        divertTacticsForm.setDivertIpAndMask(zoneIp);
        // Creation time is stored in seconds, unlike the millisecond enableTime used for
        // blackholes.
        divertTacticsForm.setCreateTime(System.currentTimeMillis() / 1000L);
        // 起始IP和结束IP
        String[] rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
        divertTacticsForm.setStartIp(rangeIps[0]);
        divertTacticsForm.setEndIp(rangeIps[1]);

        divertTacticsForm.setDivertMode(0);
        long zoneId = 0L;
        // The zone found for this ip/mask is copied into the form only when it is not 1. If the
        // lookup returns null, zoneId stays 0; since 0 is not 1, it is still copied, so the
        // deploy-status check below runs for zone 0.
        Long id = zoneService.getZoneIdByIpAndMask(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
        if (null != id) {
            zoneId = id;

        } else {
            divertTacticsForm.setZoneId(null);

            logger.error("getZoneIdByIpAndMask(),zoneId is null!");

        }
        if (1L != zoneId) {

            divertTacticsForm.setZoneId(zoneId);
        }

        divertTacticsForm.setDeviceId(device.getMoId());
        divertTacticsForm.setDeviceName(device.getName());

        // A zone with no deploy-status record for this device is dropped, which sends the code to
        // the device's default zone below.
        if (null != divertTacticsForm.getZoneId()) {

            ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm = zoneDeviceDeployStatusService
                    .getByZoneIdAndDeviceId(zoneId, device.getMoId());
            if (null == zoneDeviceDeployStatusForm) {
                divertTacticsForm.setZoneId(null);
            }
        }

        if (null == divertTacticsForm.getZoneId()) {

            zoneId = zoneService.getDeployDefaultZoneByDeviceId(device.getMoId());
            // A default zone of 0 means no zone can be used, so the method returns false before
            // any deploy.
            if (0L == zoneId) {
                return false;
            }
            divertTacticsForm.setZoneId(zoneId);

        }
        logger.info("deploy divesion divertTacticsForm  startIp:" + divertTacticsForm.getDeviceId() + " startIp:"
                + divertTacticsForm.getStartIp() + " zoneId:" + divertTacticsForm.getZoneId());
        divertTacticsForm.setOperator(userName);
        divertTacticsForm.setClientIp(terminalIp + "(auth)");
        // Existing tactics for this device and start IP with divertStatus 1 count as already
        // deployed, so the deploy is skipped and true is returned.
        DivertTactics divertTactics2 = divertTacticsDao.getDivertTacticsByZoneIp(divertTacticsForm.getDeviceId(),
                divertTacticsForm.getStartIp());

        if (divertTactics2 != null
                && divertTactics2.getDivertStatus().intValue() == 1) {

            return true;
        } else {
            // Deploy errors are turned into false instead of exceptions. One failing clean device
            // therefore does not stop startDivertBlackholeNp from trying the rest.
            try {
                // 2.部署防御
                divertTacticsService.deployAndSaveDivertTactics(divertTacticsForm, 1, true);
                return true;
            } catch (DataAccessException e) {
                logger.error(e.getMessage());
                return false;
            } catch (LegoCheckedException e) {
                logger.error(e.getMessage());
                return false;
            } catch (RuntimeException e) {
                logger.error(e.getMessage());
                return false;
            }
        }
    }

    /**
     * getCleanDevices:get clean device by device ip<br/>
     * <p>
     * 1.根据设备Ip获取防御设备信息<br/>
     * 2.isInclude = [true]遍历防御组如果，防御设备在某防御组下面，那么，找到该防御组下所有的防御设备<br/>
     * [false]在默认防御组里按照对应的设备<br/>
     *
     * @param deviceIp
     * @return
     */
    private List<AticDevice> getCleanDevices(String deviceIp) {
        List<AticDevice> deviceList = new ArrayList<AticDevice>();
        // 1.根据Ip获取防御设备信息
        AticDevice deviceSrc = aticDeviceService.getDeviceByIp(deviceIp);
        // An unknown device IP gives an empty list, so the caller deploys nothing.
        if (null == deviceSrc) {
            logger.info("can not find this detect device. deivceIp=" + deviceIp);
            return deviceList;
        }
        boolean isInclude = false;
        // 2.遍历防御组如果防御设备在某防御组下面，那么，找到该防御组下所有的防御设备;否则在默认防御组中按照对应的设备
        List<DefendGroup> defendGroupList = defendGroupDao.getAll();
        // Every defend group that lists the device adds its members with ddosType 0. A member of
        // several matching groups is added once per group.
        for (DefendGroup defendGroup : defendGroupList) {
            if (defendGroup.getFirewallIds().contains(deviceSrc.getMoId())) {
                isInclude = true;
                for (Long deviceId : defendGroup.getFirewallIds()) {
                    AticDevice deviceTemp = aticDeviceService.getDeviceByMoid(deviceId);
                    if (0 == deviceTemp.getDdosType()) {
                        deviceList.add(deviceTemp);
                    }
                }
            }
        }
        // The device is in no group, so the clean devices that belong to no defend group are used
        // instead.
        if (!isInclude) {
            logger.info("device " + deviceIp + " belong to default defend group.");
            List<AticDevice> cleanDevices = aticDeviceService.getCleanDevice();
            // Walking from the end lets remove(i) delete by index without moving entries not yet
            // visited. For [d0, d1, d2] where d1 is in a group, i runs 2, 1, 0 and the result is
            // [d0, d2].
            for (int i = cleanDevices.size() - 1; i >= 0; i--) {
                AticDevice cleanDevice = cleanDevices.get(i);
                for (DefendGroup defendGroup : defendGroupList) {
                    if (defendGroup.getFirewallIds().contains(cleanDevice.getMoId())) {
                        cleanDevices.remove(i);
                        break;
                    }
                }
            }
            deviceList = cleanDevices;
        }

        for (AticDevice device : deviceList) {
            logger.info("the last clean firewallList is model=" + device.getDeviceModel() + ",ddosType="
                    + device.getDdosType() + ",Ip=" + device.getIpAddress() + ",version=" + device.getVersion());
        }

        return deviceList;
    }

    /**
     * Returns the device for deviceIp, or a new empty AticDevice when the IP is null or unknown,
     * so callers never get null.
     */
    private AticDevice checkNEByDeviceIp(String deviceIp) {
        if (null == deviceIp) {
            return new AticDevice();
        }
        AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);
        if (null == device) {
            return new AticDevice();

        } else {
            return device;
        }
    }

    /**
     * isBlackholeThresholdTransfinite: judge whether the blackhole threshold is transfinite<br/>
     * <p>
     * 黑洞对应的流量是否超过黑洞阀值<br/>
     *
     * @see com.hs.atic.sdk.bis.service.IBlackholeNpService#isBlackholeThresholdTransfinite(com.hs.atic.sdk.bis.form.DivertBlackholeForm)
     */
    @Override
    public boolean isBlackholeThresholdTransfinite(DivertBlackholeForm divertBlackholeForm) {
        logger.info("Restful:blackholeNPDivert delete begin.");
        String zoneIp = divertBlackholeForm.getBlackIP();
        String deviceIp = divertBlackholeForm.getDeviceIP();

        // Set after scaling by 1024; 0 means no positive limit has been found yet.
        int plugThreshold = 0;
        try {

            String zoneIpAndMask = zoneIp + "/" + divertBlackholeForm.getBlackMask();

            // 查看黑洞表中配置的阀值
            if (blackholeNpDao.isExist(zoneIpAndMask)) {
                ConfigBlackholeNp configBlackholeNp = blackholeNpDao.getBlackholeNpByIp(zoneIpAndMask);
                if (configBlackholeNp.getBlackholeThreshold().intValue() > 0) {
                    // A table threshold of 100 becomes 102400. A zero or negative value leaves
                    // plugThreshold at 0.
                    plugThreshold = configBlackholeNp.getBlackholeThreshold().intValue() * 1024;
                }
            }

            // 查看区域告警严重级别规则中配置的阀值

            ZoneListIpInfo zoneIpInfoList = zoneListIpDao.getByIpAndMask(zoneIp, divertBlackholeForm.getBlackMask());
            // Without a zone for this ip and mask, only the table limit can apply.
            if (null != zoneIpInfoList && null != zoneIpInfoList.getZoneId()) {
                FaultSeverityRuleForm faultSeverityRuleForm = faultSeverityRuleDao
                        .listRuleByZoneId(zoneIpInfoList.getZoneId(), 1);
                if (null != faultSeverityRuleForm && null != faultSeverityRuleForm.getCriticalRule()) {
                    FaultSeverityRule faultSeverityRule = faultSeverityRuleForm.getCriticalRule();
                    // The critical in-traffic value from the zone rule, in Mbps, is multiplied by
                    // 1024 like the table limit. It replaces plugThreshold when no table limit was
                    // set, or when it is less than or equal to that limit. When both are positive,
                    // the smaller one wins.
                    if (null != faultSeverityRule && faultSeverityRule.getInTrafficMbps() > 0
                            && (plugThreshold == 0 || plugThreshold >= faultSeverityRule.getInTrafficMbps() * 1024)) {
                        plugThreshold = faultSeverityRule.getInTrafficMbps() * 1024;
                    }
                }
            }

            // Neither source gave a positive limit, so false is returned without asking any
            // collector.
            if (plugThreshold == 0) {
                logger.warn("query blackholeThreshold by zoneip is null");
                return false;
            }
            // 给Collector查看黑洞
            String[] arrIps = collectorDao.getAllCollectorIP();
            NotifyFaultSeverityRuleService client = null;
            // Collectors are asked in order, and the first true answer ends the method. Null
            // clients and RemoteExceptions are passed over; false means no collector answered
            // true.
            for (int i = 0; i < arrIps.length; i++) {
                client = collectorRMIProxy.getNotifyFaultSeverityRuleService(arrIps[i]);
                if (null == client) {
                    logger.warn("Get NotifyFaultSeverityRuleService interface failed, collector ip is " + arrIps[i]);
                    continue;

                }

                try {
                    if (client.isBlackholeThresholdTransfinite(deviceIp, zoneIp, plugThreshold)) {
                        return true;
                    }
                } catch (RemoteException e) {
                    logger.error(e.getMessage());
                }

            }

            return false;
        } catch (DataAccessException e) {
            logger.error(e.getMessage());
            throw new LegoCheckedException(571804L, e);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new LegoCheckedException(571805L, e);
        }
    }

    /**
     * synchronizationBalckholeNP:synchronization blackholeNp from database to collector<br/>
     * <p>
     * 同步黑洞表数据到Collector，保证一致性<br/>
     *
     * @see com.hs.atic.sdk.bis.service.IBlackholeNpService#synchronizationBalckholeNP()
     */
    @Override
    public void synchronizationBalckholeNP() {
        // Reads the full table once and pushes it to every collector whose client is available. An
        // unavailable collector is skipped without a log line and a RemoteException is logged, so
        // one failing collector does not stop the rest.
        List<BlackholeNpForm> blackholeForms = blackholeNpDao.queryAllBlackholeNP();
        String[] arrIps = collectorDao.getAllCollectorIP();
        NotifyFaultSeverityRuleService client = null;
        for (int i = 0; i < arrIps.length; i++) {
            client = collectorRMIProxy.getNotifyFaultSeverityRuleService(arrIps[i]);
            if (client != null) {
                try {
                    client.saveAllConfigBlackholeNpData(blackholeForms);
                } catch (RemoteException e) {
                    logger.error(e.getMessage());
                }
            }
        }

    }

    /**
     * 获取 属性blackholeNpDao.
     *
     * @return the blackholeNpDao.
     */
    public BlackholeNpDao getBlackholeNpDao() {
        return blackholeNpDao;
    }

    /**
     * 设置 属性blackholeNpDao.
     *
     * @param blackholeNpDao the blackholeNpDao to set.
     */
    public void setBlackholeNpDao(BlackholeNpDao blackholeNpDao) {
        // The daily timer does nothing until this DAO, collectorDao and collectorRMIProxy are all
        // set.
        this.blackholeNpDao = blackholeNpDao;
    }

    /**
     * 获取 属性divertBlackholeService.
     *
     * @return the divertBlackholeService.
     */
    public IDivertBlackholeService getDivertBlackholeService() {
        return divertBlackholeService;
    }

    /**
     * 设置 属性divertBlackholeService.
     *
     * @param divertBlackholeService the divertBlackholeService to set.
     */
    public void setDivertBlackholeService(IDivertBlackholeService divertBlackholeService) {
        this.divertBlackholeService = divertBlackholeService;
    }

    /**
     * 获取 属性zoneDeviceDao.
     *
     * @return the zoneDeviceDao.
     */
    public ZoneDeviceDao getZoneDeviceDao() {
        return zoneDeviceDao;
    }

    /**
     * 设置 属性zoneDeviceDao.
     *
     * @param zoneDeviceDao the zoneDeviceDao to set.
     */
    public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
        this.zoneDeviceDao = zoneDeviceDao;
    }

    /**
     * 获取 属性collectorDao.
     *
     * @return the collectorDao.
     */
    public CollectorDao getCollectorDao() {
        return collectorDao;
    }

    /**
     * 设置 属性collectorDao.
     *
     * @param collectorDao the collectorDao to set.
     */
    public void setCollectorDao(CollectorDao collectorDao) {
        // One of the three fields the daily timer checks before it runs.
        this.collectorDao = collectorDao;
    }

    /**
     * 获取 属性aticDeviceService.
     *
     * @return the aticDeviceService.
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * 设置 属性aticDeviceService.
     *
     * @param aticDeviceService the aticDeviceService to set.
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * 获取 属性defendGroupDao.
     *
     * @return the defendGroupDao.
     */
    public DefendGroupDao getDefendGroupDao() {
        return defendGroupDao;
    }

    /**
     * 设置 属性defendGroupDao.
     *
     * @param defendGroupDao the defendGroupDao to set.
     */
    public void setDefendGroupDao(DefendGroupDao defendGroupDao) {
        this.defendGroupDao = defendGroupDao;
    }

    /**
     * 获取 属性zoneService.
     *
     * @return the zoneService.
     */
    public IZoneService getZoneService() {
        return zoneService;
    }

    /**
     * 设置 属性zoneService.
     *
     * @param zoneService the zoneService to set.
     */
    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    /**
     * 获取 属性divertTacticsService.
     *
     * @return the divertTacticsService.
     */
    public IDivertTacticsService getDivertTacticsService() {
        return divertTacticsService;
    }

    /**
     * 设置 属性divertTacticsService.
     *
     * @param divertTacticsService the divertTacticsService to set.
     */
    public void setDivertTacticsService(IDivertTacticsService divertTacticsService) {
        this.divertTacticsService = divertTacticsService;
    }

    /**
     * 获取 属性zoneDeviceDeployStatusService.
     *
     * @return the zoneDeviceDeployStatusService.
     */
    public IZoneDeviceDeployStatusService getZoneDeviceDeployStatusService() {
        return zoneDeviceDeployStatusService;
    }

    /**
     * 设置 属性zoneDeviceDeployStatusService.
     *
     * @param zoneDeviceDeployStatusService the zoneDeviceDeployStatusService to set.
     */
    public void setZoneDeviceDeployStatusService(IZoneDeviceDeployStatusService zoneDeviceDeployStatusService) {
        this.zoneDeviceDeployStatusService = zoneDeviceDeployStatusService;
    }

    /**
     * 获取 属性divertTacticsDao.
     *
     * @return the divertTacticsDao.
     */
    public DivertTacticsDao getDivertTacticsDao() {
        return divertTacticsDao;
    }

    /**
     * 设置 属性divertTacticsDao.
     *
     * @param divertTacticsDao the divertTacticsDao to set.
     */
    public void setDivertTacticsDao(DivertTacticsDao divertTacticsDao) {
        this.divertTacticsDao = divertTacticsDao;
    }

    /**
     * 获取 属性faultSeverityRuleDao.
     *
     * @return the faultSeverityRuleDao.
     */
    public FaultSeverityRuleDao getFaultSeverityRuleDao() {
        return faultSeverityRuleDao;
    }

    /**
     * 设置 属性faultSeverityRuleDao.
     *
     * @param faultSeverityRuleDao the faultSeverityRuleDao to set.
     */
    public void setFaultSeverityRuleDao(FaultSeverityRuleDao faultSeverityRuleDao) {
        this.faultSeverityRuleDao = faultSeverityRuleDao;
    }

    /**
     * 获取 属性zoneListIpDao.
     *
     * @return the zoneListIpDao.
     */
    public ZoneListIpDao getZoneListIpDao() {
        return zoneListIpDao;
    }

    /**
     * 设置 属性zoneListIpDao.
     *
     * @param zoneListIpDao the zoneListIpDao to set.
     */
    public void setZoneListIpDao(ZoneListIpDao zoneListIpDao) {
        this.zoneListIpDao = zoneListIpDao;
    }

    /**
     * 获取 属性blackholeNpFailDao.
     *
     * @return the blackholeNpFailDao.
     */
    public BlackholeNpFailDao getBlackholeNpFailDao() {
        return blackholeNpFailDao;
    }

    /**
     * 设置 属性blackholeNpFailDao.
     *
     * @param blackholeNpFailDao the blackholeNpFailDao to set.
     */
    public void setBlackholeNpFailDao(BlackholeNpFailDao blackholeNpFailDao) {
        this.blackholeNpFailDao = blackholeNpFailDao;
    }

    /**
     * 获取 属性configBlackholeNpFails.
     *
     * @return the configBlackholeNpFails.
     */
    public Set<ConfigBlackholeNPFail> getConfigBlackholeNpFails() {
        return configBlackholeNpFails;
    }

    /**
     * 设置 属性configBlackholeNpFails.
     *
     * @param configBlackholeNpFails the configBlackholeNpFails to set.
     */
    public void setConfigBlackholeNpFails(Set<ConfigBlackholeNPFail> configBlackholeNpFails) {
        // Replaces the set returned by getConfigBlackholeNpFails. The delete methods build their
        // own local sets and do not read this one.
        this.configBlackholeNpFails = configBlackholeNpFails;
    }

    /**
     * 获取 属性collectorRMIProxy.
     *
     * @return the collectorRMIProxy.
     */
    public ZoneCollectorRMIProxy getCollectorRMIProxy() {
        return collectorRMIProxy;
    }

    /**
     * 设置 属性collectorRMIProxy.
     *
     * @param collectorRMIProxy the collectorRMIProxy to set.
     */
    public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
        // The last of the three fields the daily synchronization needs; without it each timer run
        // is skipped.
        this.collectorRMIProxy = collectorRMIProxy;
    }

    /**
     * 获取 属性blackholeAlarmHandler.
     *
     * @return the blackholeAlarmHandler.
     */
    public BlackholeAlarmHandler getBlackholeAlarmHandler() {
        return blackholeAlarmHandler;
    }

    /**
     * 设置 属性blackholeAlarmHandler.
     *
     * @param blackholeAlarmHandler the blackholeAlarmHandler to set.
     */
    public void setBlackholeAlarmHandler(BlackholeAlarmHandler blackholeAlarmHandler) {
        this.blackholeAlarmHandler = blackholeAlarmHandler;
    }

}
