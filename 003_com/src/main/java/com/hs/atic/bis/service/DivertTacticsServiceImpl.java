/*
 * Manages the lifecycle of traffic-diversion tactics: records are created, started, stopped,
 * deleted and queried through DivertTacticsDao, and most steps write an audit record through
 * fillDivertLog, built by getTacticsLog. Start and stop reach the firewall in two ways. CLI
 * commands go through a DeviceProxy, or through the shared sconn/tconn connection in
 * batchAddDivertTactics, and a deploy is confirmed by a display command whose output must contain
 * "Summary Count : 1". REST calls carry the XML body from translateDivert, and an IP named in the
 * error path splits the batch into done, failed and not-yet-run tactics. Status 1 marks a started
 * tactic and 0 a stopped one, and DivertAlarmHandler is told to start, resume or mark failed as
 * the status changes. The mutable shared state is the sconn/tconn pair used under the synchronized
 * batchAddDivertTactics and the static lock that serialises inserts in saveDivertTacticsOnConc.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.DivertTacticsDao;
import com.hs.atic.bis.dao.DivertTacticsLogDao;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.bis.model.DivertTacticsLog;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.DivertTacticsLogForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.bis.service.ISysQueryDetail;
import com.hs.atic.sdk.util.StringUtils;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticDiversionUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.DeviceProxy;
import com.hs.atic.util.DeviceProxyFactory;
import com.hs.atic.util.DivertAlarmHandler;
import com.hs.atic.util.DivertData;
import com.hs.atic.util.DivertDeployResult;
import com.hs.atic.util.DivertRetryDataMangement;
import com.hs.atic.util.SysQueryFactory;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IVpnDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.comm.south.ssh.Ssh2Connector;
import com.huawei.atic.comm.south.telnet.TelnetConnector;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.device.model.StartEndIp;
import com.huawei.atic.diversion.third.util.DivertTacticsCmdMessageManager;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.ddos.restful.model.RequestURLForm;
import com.huawei.atic.secservice.ddos.restful.model.RestErrorInfo;
import com.huawei.atic.secservice.ddos.restful.service.IRestfulDdosService;
import com.huawei.atic.secservice.ddos.restful.util.RestDdosUtil;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.south.model.TelnetPara;
import com.huawei.atic.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class DivertTacticsServiceImpl implements IDivertTacticsService
{
    /**
     * Error code that cascadeDivertByZoneDel reads as a successful zone deletion; only zones
     * carrying this code have their tactics stopped and removed.
     */
    private static final int BATCH_OPERATION_SUCCESS = 0;

    /**
     * Response timeout handed to both the SSH and the Telnet connect calls; the login timeout
     * comes from the device's TelnetPara instead.
     */
    private static final long RESPONSE_TIME_OUT = 15;

    /**
     * Device status that getStatusByMoid reports for an offline device;
     * deleteDivertTacticsByStatus then skips the device command, while deleteAllDivertTactics
     * compares against the literal -1 instead of this constant.
     */
    private static final int NE_OFF_LINE = -1;

    // 锁对象
    private static Lock lock = new ReentrantLock();

    /**
     * Receives start, start-failed, stop-failed and resume alarms; it must be injected before any
     * start, stop or delete path runs, since none of the calls checks it for null.
     */
    private DivertAlarmHandler divertAlarmHandler;

    /**
     * Module-scoped logger; many logged values pass through getcleanedMessage first so that line
     * breaks from device output or names stay on one log line.
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

    /**
     * Store of the tactics themselves; lookups by id, zone, device and IP, duplicate checks and
     * every write to a tactic go through it.
     */
    private DivertTacticsDao divertTacticsDao;

    /**
     * Store of the audit records; it is written only by fillDivertLog and
     * saveOrUpdateDivertTacticsLog.
     */
    private DivertTacticsLogDao divertTacticsLogDao;

    /**
     * Source of device records, online status, CLI login parameters and proxy creation; every
     * deploy and stop path looks the device up here first.
     */
    private IAticDeviceService aticDeviceService;

    /**
     * Consulted only by createDivertTactics, to decide which VPN a tactic in a VPN-type zone
     * belongs to.
     */
    private IVpnDeviceService vpnDeviceService;

    /**
     * Used only by createDivertTactics to read the zone type.
     */
    private IZoneService zoneService;

    /**
     * Optional link between zones and devices that supplies the VPN name; every use checks it for
     * null first, so without it the VPN name a caller passes in is kept.
     */
    private IZoneDeviceService zoneDeviceService;

    /**
     * Used only by getZoneDivertState to read a zone's diversion mode.
     */
    private IZonePolicyApplyService zonePolicyApplyService;

    /**
     * Sends the REST add and delete requests used by the two restful batch methods.
     */
    private IRestfulDdosService restfulDdosService;

    /**
     * The shared CLI connections are instance fields and are reset to null after each batch.
     * Batches on one instance share them, so batchAddDivertTactics runs one call at a time.
     */
    private Ssh2Connector sconn;

    /**
     * Telnet counterpart of sconn; getConnector sets at most one of the two, depending on the
     * device's protocol type.
     */
    private TelnetConnector tconn;

    /**
     * Code that deleteAllDivertTactics reports in place of 660010 when the undo commands fail.
     */
    private long errCodeStelnet = 660096L;

    /**
     * Code that deleteAllDivertTactics reports in place of 514 when the undo commands fail.
     */
    private long errCodetelnet = 604L;

    /**
     * Converts each batch entry into a tactic, stamps operator and client IP on it, checks that
     * the first tactic's device exists and then deploys the whole list through exeDivertListCmd.
     * An empty batch fails with 570503 and a missing first device with 571205, both before any
     * connection opens. Failures inside deployment come back as LegoCheckedException, carrying
     * their own code when they had one and 660019 otherwise. The finally block runs on both
     * outcomes, so a connection left open by a failed batch is not carried into the next call.
     */
    @Override
    public synchronized BatchOperationResult batchAddDivertTactics(List<BatchOperation> boList, String operator,
        String clientIp)
    {
        // Built in boList order, because exeDivertListCmd pairs tactics, commands and batch
        // entries by index.
        List<DivertTactics> divertTacticsList = new ArrayList<DivertTactics>();

        // 将boList中的DivertTacticsForm转换成DivertTactics
        for (BatchOperation bo : boList)
        {
            // The batch entry must carry a DivertTacticsForm: another type throws
            // ClassCastException and null throws NullPointerException on the next line, both
            // before any device is touched.
            DivertTacticsForm divertTacticsForm = (DivertTacticsForm) bo.getExtTargetId();
            // Stamped on the form before the copy so the operator and client IP travel into the
            // tactic and from there into every log record getTacticsLog builds for it.
            divertTacticsForm.setOperator(operator);
            divertTacticsForm.setClientIp(clientIp);

            DivertTactics divertTactics =
                AticUtil.copyProperties(divertTacticsForm, new DivertTactics());
            divertTacticsList.add(divertTactics);
        }
        // Empty only when boList itself is empty, since every entry adds exactly one tactic.
        if (divertTacticsList.isEmpty())
        {
            logger.error("divertTacticsList is null");
            throw new LegoCheckedException(570503);
        }

        // 判断防火墙是否存在
        DivertTactics divert = divertTacticsList.get(0);
        // Only the first tactic's device is looked up here; the other tactics reach
        // exeDivertListCmd without this check.
        if (null == aticDeviceService.getDeviceByMoid(divert.getDeviceId()))
        {
            logger.error("start divert tactics : " + divert.getDeviceName() + ", "
                + divert.getDivertIp() + " failed, no device exists!");
            throw new LegoCheckedException(571205);
        }

        BatchOperationResult result = null;

        try
        {
            // 启动清洗策略
            result = exeDivertListCmd(boList, divertTacticsList);

        }
        catch (LegoCheckedException e)
        {
            logger.error("@execTelnet,EXE CLI ERROR,LegoCheckedException:" + e.getMessage());
            // Rethrown with the same error code so callers see it unchanged, with the caught
            // exception kept as cause.
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (Exception e)
        {
            logger.error("@execTelnet,EXE CLI ERROR:" + e.getMessage());
            // Any failure that is not a LegoCheckedException, such as a runtime exception from a
            // connector, is reported as 660019.
            throw new LegoCheckedException(660019L, e);
        }
        finally
        {
            if (null != sconn)
            {
                logger.info("@execTelnet,EXE CLI close Telnet connected");
                sconn.close();
                sconn = null;
            }
            if (null != tconn)
            {
                logger.info("@execTelnet,EXE CLI close Telnet connected");
                tconn.close();
                tconn = null;
            }
        }

        // Counts come from exeDivertListCmd; an empty command list or a null CLI reply there
        // yields a result whose counts were never set.
        logger.info("start divert result : success : " + result.getSucceedCount() + ", failed : "
            + result.getFailCount() + ", total : " + result.getTotalCount());
        return result;
    }

    /**
     * Saves each tactic as a stopped record without touching the device. An entry whose form is
     * null is skipped without counting as a failure, so it ends up in the success count; for
     * example three entries with one null form and one duplicate give fail 1 and succeed 2.
     * Duplicates fail with 571204 and tactics on missing devices with 571205, each writing a
     * failure record.
     */
    @Override
    public BatchOperationResult batchCreateDivertTactics(List<BatchOperation> boList, String operator,
        String clientIp)
    {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;

        for (BatchOperation bo : boList)
        {
            DivertTacticsForm divertTacticsForm = (DivertTacticsForm) bo.getExtTargetId();
            if (null == divertTacticsForm)
            {
                logger.error("divertTacticsForm is null");
                continue;
            }
            divertTacticsForm.setOperator(operator);
            divertTacticsForm.setClientIp(clientIp);

            DivertTactics divertTactics =
                AticUtil.copyProperties(divertTacticsForm, new DivertTactics());

            // Built before the checks so that failure records carry the zone, device and IP;
            // getTacticsLog also strips any "/prefix" from the tactic's divertIp, so the tactic
            // saved below already holds the bare address.
            DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);

            // 判断待创建策略是否已存在
            if (isExist(divertTacticsForm))
            {
                logger.error("the divert tactics has been existed!");
                // Failure records use level 3 with result 0 and success records level 4 with
                // result 1; here the remark holds the error code as text.
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_CREATE, 3, 0,
                    Integer.toString(571204));
                divertTactics.setDivertStatus(0);
                bo.setErrorCode(571204);
                ++fail;
                continue;
            }

            // 判断防火墙是否存在
            if (null == aticDeviceService.getDeviceByMoid(divertTactics.getDeviceId()))
            {
                logger.error("start divert tactics : " + divertTactics.getDeviceName() + ", "
                    + divertTactics.getDivertIp() + " failed, no device exists!");
                // This failure is recorded with the START operation type, not CREATE, and the
                // remark key "no.device".
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                    "no.device");
                divertTactics.setDivertStatus(0);
                bo.setErrorCode(571205);
                ++fail;
                continue;
            }

            // 保存清洗策略
            divertTactics.setDivertStatus(0);
            // saveDivertTactics fills an empty VPN name from the zone-device link and normalises
            // start and end IP before writing.
            saveDivertTactics(AticUtil.copyProperties(divertTactics,
                new DivertTacticsForm()));

            // A fresh log form is built so its log time is taken after the save.
            DivertTacticsLogForm divertTacticsLogForms = getTacticsLog(divertTactics);
            fillDivertLog(divertTacticsLogForms, AticConstants.DIVERT_LOG_OPER_TYPE_CREATE, 4, 1,
                "");
            logger.info("save divertTactics : " + divertTactics.getDeviceName() + ", "
                + divertTactics.getDivertIp());
        }
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        // Success is derived, not counted: every entry not counted as a failure, including skipped
        // null forms, is reported as succeeded.
        result.setSucceedCount(boList.size() - fail);
        logger.info("start divert result : success : " + result.getSucceedCount() + ", failed : "
            + result.getFailCount() + ", total : " + result.getTotalCount());
        return result;
    }

    /**
     * Removes the tactics of zones that were deleted successfully: for each entry whose error code
     * is 0 the zone's tactics are stopped on the device when started and then deleted. Entries
     * with any other code are left alone, and a zone without tactics only produces a log line.
     */
    @Override
    public void cascadeDivertByZoneDel(List<BatchOperation> zoneDelResult)
    {

        for (BatchOperation bo : zoneDelResult)
        {
            if (bo.getErrorCode() == BATCH_OPERATION_SUCCESS)
            {
                // 取出删除成功的安全域Id
                List<DivertTactics> divertTacticList =
                    divertTacticsDao.getDivertListByZoneId(bo.getTargetId());
                if (divertTacticList.isEmpty())
                {
                    logger.info("no divert tactics existed while deleting zone : "
                        + getcleanedMessage(bo.getTargetName()));
                    continue;
                }
                stopAndDelDivertList(divertTacticList);

            }
        }
    }

    /**
     * Parses a CLI reply or REST error message through DivertTacticsCmdMessageManager; every
     * caller treats 1 as success and any other value as the error code to record or throw.
     */
    private Integer cmdResult(String cmdResult)
    {
        return DivertTacticsCmdMessageManager.getErrorCode(cmdResult);
    }

    /**
     * 将HTTP状态码转换为错误码
     *
     * @param errorCode HTTP状态码
     * @param errorMsg 错误信息
     * @return 错误码
     */
    private int cmdStatusCode(int errorCode, String errorMsg)
    {
        // 400，请求参数错误
        if (400 == errorCode)
        {
            return 571221;
        }
        // 403，无权限
        else if (403 == errorCode)
        {
            return 571223;
        }
        // 401，用户名密码验证不通过
        else if (401 == errorCode)
        {
            return 571222;
        }
        // 414，url超长
        else if (414 == errorCode)
        {
            return 571224;
        }
        // 408，超时
        else if (408 == errorCode)
        {
            // The test asks whether the fixed phrase contains the trimmed message, not the other
            // way round: "timed out" or "out" map to 571226, "Read" maps to 571227, and a message
            // matching neither phrase falls through to 571226 as well.
            if (!StringUtils.isEmpty(errorMsg))
            {
                if ("Connection timed out".contains(errorMsg.trim()))
                {
                    return 571226;
                }
                else if ("Read timed out".contains(errorMsg.trim()))
                {
                    return 571227;
                }
            }

            return 571226;
        }
        // 其他失败
        else
        {
            // Any status not listed, such as 500, maps to 571225; callers use this mapping only
            // when the REST error path does not name an ip-address.
            return 571225;
        }
    }

    /**
     * Confirms a diversion from display output by a plain substring test for "Summary Count : 1",
     * returning 1 on a match and 571992 otherwise; output without that text, including an empty
     * string, yields 571992, and null throws NullPointerException. deployAndSaveDivertTactics
     * recognises 571992 and records the display output instead of the code.
     */
    private Integer cmdResultOfDispaly(String cmdResultOfDispaly)
    {
        if (cmdResultOfDispaly.contains("Summary Count : 1"))
        {
            return 1;
        }
        return 571992;
    }

    /**
     * Saves a single tactic as stopped, without deploying it. The device must exist (571205
     * otherwise), its name replaces the one the caller sent, and for a VPN-type zone the VPN name
     * is chosen through vpnDeviceService. A duplicate fails with 571204 and nothing is saved; on
     * success a CREATE record is written with the caller's operator, client IP and the chosen VPN.
     */
    @Override
    public void createDivertTactics(DivertTacticsForm divertTacticsForm)
    {
        DivertTactics divertTactics =
            AticUtil.copyProperties(divertTacticsForm, new DivertTactics());

        DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);

        // 判断防火墙是否存在
        AticDevice firewall = aticDeviceService.getDeviceByMoid(divertTactics.getDeviceId());
        if (null == firewall)
        {
            logger.error("start divert tactics : " + divertTactics.getDeviceName() + ", "
                + divertTactics.getDivertIp() + " failed, no device exists!");
            divertTacticsLogForm.setOperator(divertTacticsForm.getOperator());
            divertTacticsLogForm.setClientIp(divertTacticsForm.getClientIp());
            divertTactics.setDivertStatus(0);
            throw new LegoCheckedException(571205);
        }

        // 获取防火墙名称
        divertTactics.setDeviceName(firewall.getName());
        logger.info("save divert tactics device name : " + divertTactics.getDeviceName());

        // 如果是vpn域，需要获取可用VPN
        if (zoneService.getById(divertTactics.getZoneId()).getZoneType().intValue() == 1)
        {
            // The prefix length passed is a host mask for the divert IP, 32 for IPv4 and 128
            // otherwise, not the tactic's own mask. An excluded IP or a device without an included
            // VPN leaves the VPN name as the caller sent it; only the last branch assigns one.
            if (vpnDeviceService.isVpnExcluded(divertTactics.getDeviceId(), divertTactics.getZoneId(),
                divertTactics.getDivertIp(), IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128))
            {
                logger.info("IP is in exclude list. zoneIp=" + divertTactics.getDivertIp());
            }
            else if (!vpnDeviceService.isVpnIncluded(divertTactics.getDeviceId(),
                divertTactics.getZoneId()))
            {
                logger.info("IP is not in include list. zoneIp=" + divertTactics.getDivertIp());
            }
            else
            {
                String vpnName = vpnDeviceService.getIncludedVpn(divertTactics.getDeviceId(),
                    divertTactics.getZoneId(), divertTactics.getDivertIp(),
                    IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128);
                divertTactics.setVpnName(vpnName);
            }
        }

        // 保存清洗策略
        divertTactics.setDivertStatus(0);
        DivertTacticsForm dTForm =
            AticUtil.copyProperties(divertTactics, new DivertTacticsForm());
        // The duplicate check runs on the copy that already holds the device name and VPN chosen
        // above.
        if (!isExist(dTForm))
        {
            saveDivertTactics(dTForm);
        }
        else
        {
            logger.error("the divert tactics has been existed!");
            throw new LegoCheckedException(571204);
        }

        // Rebuilt after the save; the VPN name from dTForm replaces the "--" default that
        // getTacticsLog sets, and can be null or empty when no VPN was chosen.
        DivertTacticsLogForm divertTacticsLogForms = getTacticsLog(divertTactics);
        divertTacticsLogForms.setOperator(divertTacticsForm.getOperator());
        divertTacticsLogForms.setClientIp(divertTacticsForm.getClientIp());
        divertTacticsLogForms.setVpnName(dTForm.getVpnName());
        fillDivertLog(divertTacticsLogForms, AticConstants.DIVERT_LOG_OPER_TYPE_CREATE, 4, 1, "");
        logger.info("save divertTactics : " + divertTactics.getDeviceName() + ", "
            + divertTactics.getDivertIp());
    }

    /**
     * Deletes tactics entry by entry, routing each through deleteDivertTacticsByStatus according
     * to the device's online status. A missing tactic fails with 571201 and any unexpected
     * exception with 570507. When isRestful is true and the device is offline the tactic is
     * counted as failed and its record is kept.
     */
    @Override
    public BatchOperationResult deleteDivertTactics(List<BatchOperation> boList, boolean isRestful,
        String operator, String clientIp)
    {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        for (BatchOperation bo : boList)
        {
            DivertTactics divertTactics = null;
            DivertTacticsLogForm divertTacticsLogForm = null;
            try
            {
                divertTactics = divertTacticsDao.get(bo.getTargetId());
                if (null == divertTactics)
                {
                    logger.error("delete divert tactics :" + getcleanedMessage(bo.getTargetName())
                        + " failed,  this divert has not been existed.");
                    bo.setErrorCode(571201);
                    ++fail;
                    continue;
                }
                divertTactics.setOperator(operator);
                divertTactics.setClientIp(clientIp);
                divertTacticsLogForm = getTacticsLog(divertTactics);
                // getStatusByMoid returns -1 for an offline device, the value NE_OFF_LINE names.
                int statuts = aticDeviceService.getStatusByMoid(divertTactics.getDeviceId());

                // 设备离线时直接删除数据，否则先停止分流再删除
                fail = deleteDivertTacticsByStatus(statuts, isRestful, fail, divertTactics, bo);
            }
            catch (Exception e)
            {
                logger.error("delete divert tactics :" + getcleanedMessage(bo.getTargetName())
                    + " failed." + e.getMessage());
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_DELETE, 3, 0,
                    "del.exception");
                ++fail;
                bo.setErrorCode(570507);
            }
        }

        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        logger.info("delete divert result, success : " + result.getSucceedCount() + ", failed : "
            + result.getFailCount() + ", total : " + result.getTotalCount());
        return result;
    }

    /**
     * Chooses how to delete by device status. Offline with isRestful returns fail + 1 and keeps
     * the record, so fail 2 becomes 3; offline otherwise removes the database record only, sending
     * no command and touching no alarm; online hands over to deleteDivertTacticsByStatusOn.
     */
    private int deleteDivertTacticsByStatus(int statuts, boolean isRestful, int fail,
        DivertTactics divertTactics, BatchOperation bo)
    {
        int failTimes = fail;
        if (statuts == NE_OFF_LINE)
        {
            if (isRestful)
            {
                failTimes++;
                return failTimes;
            }

            DivertTacticsForm divertTacticsForm =
                AticUtil.copyProperties(divertTactics, new DivertTacticsForm());
            removeDivertTactics(divertTacticsForm);
        }
        else
        {
            failTimes = deleteDivertTacticsByStatusOn(divertTactics, failTimes, bo);
        }
        return failTimes;
    }

    /**
     * Deletes a tactic on an online device. A started tactic (status 1) is stopped first through
     * stopSigleDivertTactics with isThread false and replayNum 0, so a failed device command
     * raises the stop-failed alarm, queues no retry and still saves the tactic as stopped in its
     * finally block. A failed stop counts as a failure and skips removal; otherwise the alarm is
     * resumed and the record removed, which also writes a DELETE record.
     */
    private Integer deleteDivertTacticsByStatusOn(DivertTactics divertTactics, Integer fail,
        BatchOperation bo)
    {
        Integer failTimes = fail;
        if (divertTactics.getDivertStatus() != null && divertTactics.getDivertStatus() == 1)
        {
            try
            {
                stopSigleDivertTactics(AticUtil.copyProperties(divertTactics,
                    new DivertTacticsForm()), false, 0);
            }
            catch (LegoCheckedException e)
            {
                // A LegoCheckedException becomes error 670823 on the entry, with the caught code
                // kept in its detail parameter.
                return deleteDivertTacticsLegoException(fail, e, bo);
            }
            catch (Exception e)
            {
                // Other failures increase the failure count and log the device and IP; the tactic
                // is not removed.
                logger.error("stop divert : " + divertTactics.getDeviceName() + " : "
                    + divertTactics.getDivertIp() + " error when deleting divert whose status is on.");
                failTimes++;
                return failTimes;
            }
        }
        DivertTacticsForm divertTacticsForm =
            AticUtil.copyProperties(divertTactics, new DivertTacticsForm());
        // tellToStopAlarm looks the device up again and resumes the alarm only when the device
        // still exists.
        tellToStopAlarm(divertTacticsForm);
        removeDivertTactics(divertTacticsForm);
        logger.info("delete divert tactics :" + getcleanedMessage(bo.getTargetName())
            + " sucessfully.");
        return failTimes;
    }

    /**
     * Turns a failed stop during deletion into a batch failure: the entry always gets error 670823
     * and one detail parameter "lego.err." followed by the caught code, so 571212 gives
     * "lego.err.571212". Whether the code was 571212 only changes which log line is written.
     */
    private Integer deleteDivertTacticsLegoException(Integer fail, LegoCheckedException e,
        BatchOperation bo)
    {
        Integer failTimes = fail;
        Long errorCode = e.getErrorCode();
        boolean isStopDivert = false;
        if (571212 == errorCode)
        {
            isStopDivert = true;
        }
        if (isStopDivert)
        {
            logger.info("isStopDivert = true");
        }
        else
        {
            logger.info("isStopDivert = false");
        }
        failTimes++;
        bo.setErrorCode(670823);
        StringBuilder errorCodeStrBuilder = new StringBuilder("lego.err.");
        errorCodeStrBuilder.append(errorCode);
        bo.setDetailParam(new String[] {errorCodeStrBuilder.toString()});
        return failTimes;
    }

    /**
     * Clears every diversion on each listed device with CLI undo commands and then deletes all
     * stored tactics. Each entry's target id is a device id; a missing device or an offline one
     * (status -1) fails with 570503, and a command failure records a remapped or passed-through
     * code. The finally block calls deleteAll once after the loop, so every stored tactic is
     * removed whatever the per-device outcome, also when an exception leaves the loop early.
     */
    @Override
    public BatchOperationResult deleteAllDivertTactics(List<BatchOperation> boList, String operator,
        String clientIp)
    {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        try
        {
            for (BatchOperation bo : boList)
            {
                // One record per device: there is no single tactic, so the divert IP is "--" and
                // the zone id 0.
                DivertTacticsLogForm divertTacticsLogForm = new DivertTacticsLogForm();
                divertTacticsLogForm.setDeviceId(bo.getTargetId());
                // Log time is kept in whole seconds since the epoch.
                divertTacticsLogForm.setLogTime(System.currentTimeMillis() / 1000);
                divertTacticsLogForm.setDivertIp("--");
                divertTacticsLogForm.setZoneId(0L);
                divertTacticsLogForm.setOperator(operator);
                divertTacticsLogForm.setClientIp(clientIp);

                AticDevice device = aticDeviceService.getDeviceByMoid(bo.getTargetId());
                if (null == device)
                {
                    // A missing device writes no record; the log form has no device name yet at
                    // this point.
                    fail++;
                    bo.setErrorCode(570503);
                    logger.error("device not exist while delete all divert tasks. device id: "
                        + bo.getTargetId());
                    continue;
                }
                bo.setTargetName(device.getName());
                divertTacticsLogForm.setDeviceName(device.getName());

                // 判断防火墙是否在线
                int statuts = aticDeviceService.getStatusByMoid(bo.getTargetId());
                if (statuts == -1)
                {
                    fail++;
                    bo.setErrorCode(570503);
                    logger.error("device offline while delete all divert tasks. device name: "
                        + device.getName());
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL,
                        3, 0, String.valueOf(570503));
                    continue;
                }

                // The sequence starts in system view, and each undo line is followed by "y" as the
                // next input line. With one stored VPN name the list holds nine commands:
                // system-view, two for IPv4, two for IPv6 and four for the VPN.
                List<String> cmds = new ArrayList<String>();
                cmds.add("system-view");

                // 移除ipv4分流
                cmds.add("undo firewall ddos traffic-diversion ip all");
                cmds.add("y");

                // 移除ipv6分流
                cmds.add("undo firewall ddos traffic-diversion ipv6 all");
                cmds.add("y");

                // 设备上的VPN
                List<String> vpnNames = divertTacticsDao.getVpnNameByDevId(bo.getTargetId());
                if (!(vpnNames.isEmpty()))
                {
                    for (String vpnName : vpnNames)
                    {

                        // 移除VPN
                        cmds.add("undo firewall ddos traffic-diversion vpn-instance " + vpnName
                            + " ip all");
                        cmds.add("y");

                        // 移除ipv6的VPN
                        cmds.add("undo firewall ddos traffic-diversion vpn6-instance " + vpnName
                            + " ipv6 all");
                        cmds.add("y");
                    }
                }

                try
                {
                    // No reply is parsed; the device counts as cleared when the call returns
                    // without an exception, and then a level 3 record with result 1 is written.
                    aticDeviceService.execNoResultCmd(cmds, bo.getTargetId());
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL,
                        3, 1, "");
                }
                catch (LegoCheckedException e)
                {
                    // 660010 and 514 are replaced by the codes held in errCodeStelnet and
                    // errCodetelnet; any other code is passed through unchanged.
                    if (e.getErrorCode() == 660010L)
                    {
                        bo.setErrorCode(errCodeStelnet);
                        fail++;
                        fillDivertLog(divertTacticsLogForm,
                            AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL, 3, 0,
                            String.valueOf(errCodeStelnet));
                        logger.error("deploy undo all divert task command failed." + e.getMessage());
                    }
                    else if (e.getErrorCode() == 514L)
                    {
                        bo.setErrorCode(errCodetelnet);
                        fail++;
                        fillDivertLog(divertTacticsLogForm,
                            AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL, 3, 0,
                            String.valueOf(errCodetelnet));
                        logger.error("deploy undo all divert task command failed." + e.getMessage());
                    }
                    else
                    {
                        bo.setErrorCode(e.getErrorCode());
                        fail++;
                        fillDivertLog(divertTacticsLogForm,
                            AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL, 3, 0,
                            String.valueOf(e.getErrorCode()));
                        logger.error("deploy undo all divert task command failed." + e.getMessage());
                    }
                }
            }
        }
        finally
        {
            divertTacticsDao.deleteAll();
        }

        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        logger.info("delete divert result, success : " + result.getSucceedCount() + ", failed : "
            + result.getFailCount() + ", total : " + result.getTotalCount());
        return result;
    }

    /**
     * Deletes the database records of the tactics the DAO returns for this zone and firewall,
     * writing a DELETE record for each; no device command is sent and no alarm is touched. Both
     * ids must be non-null, otherwise only an error is logged.
     */
    @Override
    public void deleteStaticDivertByPolicy(Long zoneId, Long firewallId)
    {
        if (null != zoneId && null != firewallId)
        {
            List<DivertTactics> divertList =
                divertTacticsDao.getStaticDivertByZoneIdAndFirewallId(zoneId, firewallId);
            for (DivertTactics divert : divertList)
            {
                DivertTacticsForm divertTacticsForm =
                    AticUtil.copyProperties(divert, new DivertTacticsForm());
                removeDivertTactics(divertTacticsForm);
            }
        }
        else
        {
            logger.error("delete static divert tactics error, zoneId or firewallId is null");
        }
    }

    /**
     * Deploys one tactic over CLI, confirms it where needed, saves it and drives the alarms. A
     * missing device fails with 571205 before anything is saved. After the deploy reply reports
     * success, devices whose version contains one of the two listed markers are confirmed with
     * DISPLAY only for host routes, other devices with DISPLAYOFC20. On failure the status is 0,
     * the start-failed alarm is raised only when replayNum is 0, a retry is queued through
     * replayDivert and the exception propagates. The finally block saves the tactic when no
     * matching record exists yet, whatever the outcome.
     */
    @Override
    public void deployAndSaveDivertTactics(DivertTacticsForm divertTacticsForm, int replayNum,
        boolean createAlarm)
    {
        DivertTactics divertTactics =
            AticUtil.copyProperties(divertTacticsForm, new DivertTactics());

        AticDevice device = aticDeviceService.getDeviceByMoid(divertTactics.getDeviceId());
        // 防火墙不存在
        if (null == device)
        {
            logger.error("start divert tactics failed, no device exists, deviceId="
                + divertTactics.getDeviceId() + ", deviceName=" + divertTactics.getDeviceName()
                + ", zoneIp=" + divertTactics.getDivertIp());
            fillDivertLog(getTacticsLog(divertTactics), AticConstants.DIVERT_LOG_OPER_TYPE_START, 3,
                0, "no.device");
            divertTactics.setDivertStatus(0);
            throw new LegoCheckedException(571205);
        }

        // 获取防火墙名称
        divertTactics.setDeviceName(device.getName());

        // Without a zone-device service the VPN name from the caller's form is kept.
        if (null != zoneDeviceService)
        {
            // 从安全域设备关联表获取VPN
            Long zoneId = divertTactics.getZoneId();
            Long deviceId = divertTactics.getDeviceId();
            // When both ids are set, the stored link overwrites the caller's VPN name: no link, or
            // a link whose VPN isNullForVpn rejects, gives an empty name.
            String vpnName = "";
            if (null != zoneId && null != deviceId)
            {
                ZoneDeviceForm zoneDeviceForm =
                    zoneDeviceService.findZoneDeviceFormByZoneIdAndDeviceId(zoneId, deviceId);
                if (null != zoneDeviceForm
                    && !AticUtil.isNullForVpn(zoneDeviceForm.getVpnName()))
                {
                    vpnName = zoneDeviceForm.getVpnName();
                }
                divertTactics.setVpnName(vpnName);
            }
        }

        // 获取命令
        DeviceProxy proxy = null;
        // Built after the VPN name is settled, so getDivertCommand sees the final value.
        String command = AticDiversionUtil.getDivertCommand(divertTactics, "DEPLOY");
        // Captured before the deploy for the CREATE record the finally block may write;
        // getTacticsLog also strips any "/prefix" from the tactic's divertIp at this point.
        DivertTacticsLogForm saveLogForm = getTacticsLog(divertTactics);
        String cmdResult = "";
        String cmdResultOfDisplay = "";
        try
        {
            // 执行命令
            proxy = DeviceProxyFactory.createDeviceProxy(divertTactics.getDeviceId(),
                aticDeviceService);
            logger.info("deploy command is " + getcleanedMessage(command));
            // An empty command sends nothing; the tactic is only created, with status 0, by the
            // finally block.
            if (command != null && !("".equals(command)))
            {
                cmdResult = proxy.executeCommand(command);
                logger.info("deploy cmdResult is " + cmdResult);
                Integer errorCode = cmdResult(cmdResult);
                logger.info("deploy command result errorCode is " + errorCode);
                // 1 is the success value of cmdResult; any other value is thrown as the error code
                // further down.
                if (errorCode.intValue() == 1)
                {
                    // The device version must be non-null. Both markers take the DISPLAY path;
                    // every other version takes the DISPLAYOFC20 path.
                    if (device.getVersion().contains("V100R001")
                        || device.getVersion().contains("V500R001C00"))
                    {
                        String commandOfDisplay = AticDiversionUtil.getDivertCommand(divertTactics,
                            "DISPLAY");
                        if (IPUtil.isIpv4(divertTactics.getDivertIp())
                            && 32 == divertTactics.getMask()
                            || IPUtil.isIpv6(divertTactics.getDivertIp())
                                && 128 == divertTactics.getMask())
                        {

                            // The display runs before the isNull test below, which only writes a
                            // log line.
                            cmdResultOfDisplay = proxy.executeCommand(commandOfDisplay);
                            if (CommonUtil.isNull(commandOfDisplay))
                            {
                                logger.info("the divert commandOfDisplay is null or empty, this task no need be display. zoneIp="
                                    + divertTactics.getDivertIp() + ", deviceName="
                                    + divertTactics.getDeviceName());
                            }
                            // Replaces the echoed first line of the output with the command text:
                            // output "X\nSummary Count : 1" becomes the command followed directly
                            // by "Summary Count : 1". Output without a newline is kept as it is.
                            int firstLineBeginIndex = 0;
                            firstLineBeginIndex = cmdResultOfDisplay.indexOf("\n");

                            if (-1 != firstLineBeginIndex)
                            {
                                cmdResultOfDisplay =
                                    commandOfDisplay
                                        + cmdResultOfDisplay.substring(firstLineBeginIndex + 1,
                                            cmdResultOfDisplay.length());
                            }
                            logger.info("deploy cmdResultOfDisplay is "
                                + getcleanedMessage(cmdResultOfDisplay));

                            // Checked on the rewritten text, which still holds every line after
                            // the first.
                            Integer errorCodeOfDispaly = cmdResultOfDispaly(cmdResultOfDisplay);
                            if (1 == errorCodeOfDispaly.intValue())
                            {
                                logger.info("start divert tactics success, deviceName="
                                    + divertTactics.getDeviceName() + ", zoneIp="
                                    + divertTactics.getDivertIp() + ", divertTactics=" + divertTactics);

                                // The confirmed display output becomes the success record's
                                // remark.
                                fillDivertLog(getTacticsLog(divertTactics),
                                    AticConstants.DIVERT_LOG_OPER_TYPE_START, 4, 1,
                                    cmdResultOfDisplay);
                                divertTactics.setDivertStatus(1);

                                if (createAlarm)
                                {
                                    // 产生告警
                                    logger.info("deployAndSaveDivertTactics alarm "
                                        + getcleanedMessage(divertTactics.toString()));
                                    divertAlarmHandler.divertAlarmStart(divertTactics, device
                                        .getIpAddress());
                                }

                                // When a record for this device and start IP already exists, its
                                // stored status is set to 1 here, because the finally block only
                                // saves when no record exists.
                                DivertTacticsForm dTForm =
                                    AticUtil.copyProperties(divertTactics,
                                        new DivertTacticsForm());
                                if (isExist(dTForm))
                                {
                                    DivertTactics divertTactics2 =
                                        divertTacticsDao.getDivertTacticsByZoneIp(
                                            dTForm.getDeviceId(), dTForm.getStartIp());
                                    if (null != divertTactics2)
                                    {
                                        divertTactics2.setDivertStatus(1);
                                        divertTacticsDao.update(divertTactics2);
                                    }
                                }
                            }
                            else
                            {
                                // Thrown with 571992, so the catch below records the display
                                // output as the remark.
                                divertTactics.setDivertStatus(0);
                                logger.error("start divert tactics failed, deviceName="
                                    + divertTactics.getDeviceName() + ", zoneIp="
                                    + divertTactics.getDivertIp());
                                throw new LegoCheckedException(errorCodeOfDispaly.intValue());
                            }
                        }
                        else
                        {
                            logger.info("start divert tactics success, deviceName="
                                + divertTactics.getDeviceName() + ", zoneIp="
                                + divertTactics.getDivertIp() + ", divertTactics=" + divertTactics);

                            fillDivertLog(getTacticsLog(divertTactics),
                                AticConstants.DIVERT_LOG_OPER_TYPE_START, 4, 1, "");
                            divertTactics.setDivertStatus(1);

                            if (createAlarm)
                            {
                                // 产生告警
                                logger.info("deployAndSaveDivertTactics alarm "
                                    + getcleanedMessage(divertTactics.toString()));
                                divertAlarmHandler.divertAlarmStart(divertTactics, device
                                    .getIpAddress());
                            }

                            DivertTacticsForm dTForm =
                                AticUtil.copyProperties(divertTactics,
                                    new DivertTacticsForm());
                            if (isExist(dTForm))
                            {
                                DivertTactics divertTactics2 =
                                    divertTacticsDao.getDivertTacticsByZoneIp(dTForm.getDeviceId(),
                                        dTForm.getStartIp());
                                if (null != divertTactics2)
                                {
                                    divertTactics2.setDivertStatus(1);
                                    divertTacticsDao.update(divertTactics2);
                                }
                            }
                        }
                    }
                    else
                    {
                        // 获取命令
                        String commandOfC20 = AticDiversionUtil.getDivertCommand(divertTactics,
                            "DISPLAYOFC20");
                        if (commandOfC20 != null && !("".equals(commandOfC20)))
                        {
                            cmdResultOfDisplay = proxy.executeCommand(commandOfC20);
                            // Unlike the DISPLAY path, the check runs on the raw output, before
                            // the first line is rewritten for the log.
                            Integer errorCodeOfDisplayOfC20 =
                                cmdResultOfDispaly(cmdResultOfDisplay);

                            int firstLineBeginIndex = 0;
                            firstLineBeginIndex = cmdResultOfDisplay.indexOf("\n");

                            if (-1 != firstLineBeginIndex)
                            {
                                cmdResultOfDisplay =
                                    commandOfC20
                                        + cmdResultOfDisplay.substring(firstLineBeginIndex + 1,
                                            cmdResultOfDisplay.length());
                            }

                            if (1 == errorCodeOfDisplayOfC20.intValue())
                            {
                                logger.info("start divert tactics success, deviceName="
                                    + divertTactics.getDeviceName() + ", zoneIp="
                                    + divertTactics.getDivertIp() + ", divertTactics=" + divertTactics);

                                fillDivertLog(getTacticsLog(divertTactics),
                                    AticConstants.DIVERT_LOG_OPER_TYPE_START, 4, 1,
                                    cmdResultOfDisplay);
                                divertTactics.setDivertStatus(1);

                                if (createAlarm)
                                {
                                    // 产生告警
                                    logger.info("deployAndSaveDivertTactics alarm "
                                        + getcleanedMessage(divertTactics.toString()));
                                    divertAlarmHandler.divertAlarmStart(divertTactics, device
                                        .getIpAddress());
                                }

                                DivertTacticsForm dTForm =
                                    AticUtil.copyProperties(divertTactics,
                                        new DivertTacticsForm());
                                if (isExist(dTForm))
                                {
                                    DivertTactics divertTactics2 =
                                        divertTacticsDao.getDivertTacticsByZoneIp(
                                            dTForm.getDeviceId(), dTForm.getStartIp());
                                    if (null != divertTactics2)
                                    {
                                        divertTactics2.setDivertStatus(1);
                                        divertTacticsDao.update(divertTactics2);
                                    }
                                }
                            }
                            else
                            {
                                divertTactics.setDivertStatus(0);
                                logger.error("start divert tactics failed， deviceName="
                                    + divertTactics.getDeviceName() + ", zoneIp="
                                    + divertTactics.getDivertIp());
                                throw new LegoCheckedException(errorCodeOfDisplayOfC20.intValue());
                            }
                        }
                        else
                        {
                            // With no DISPLAYOFC20 command nothing is confirmed: no success
                            // record, no alarm, and the status stays as the caller's form gave it.
                            logger.info("the divert commandOfC20 is null or empty, this task no need be display. deviceName="
                                + divertTactics.getDeviceName() + ", zoneIp="
                                + divertTactics.getDivertIp());
                        }
                    }
                }
                else
                {
                    // A failing deploy reply is thrown with the code cmdResult returned, which the
                    // catch below records.
                    divertTactics.setDivertStatus(0);
                    logger.error("start divert tactics failed， deviceName="
                        + divertTactics.getDeviceName() + ", zoneIp=" + divertTactics.getDivertIp());
                    throw new LegoCheckedException(errorCode.intValue());
                }
            }

            else
            {
                logger.info("the divert command is null or empty, this task no need be deployed. deviceName="
                    + divertTactics.getDeviceName() + ", zoneIp=" + divertTactics.getDivertIp());
                // 只是创建策略，需要设置为离线
                divertTactics.setDivertStatus(0);
            }
        }
        catch (LegoCheckedException e)
        {
            // Every LegoCheckedException path ends with status 0, which the finally block saves
            // when no record exists.
            divertTactics.setDivertStatus(0);
            logger.error("start divert tactics failed， deviceName="
                + divertTactics.getDeviceName() + ", zoneIp=" + divertTactics.getDivertIp()
                + e.getMessage());

            Long erCode = e.getErrorCode();
            // The remark depends on the code: 571992 keeps the display output, 570503 keeps the
            // raw deploy reply, and any other code is stored as its number.
            if (571992 == erCode)
            {
                fillDivertLog(getTacticsLog(divertTactics), AticConstants.DIVERT_LOG_OPER_TYPE_START,
                    3, 0, cmdResultOfDisplay);
            }
            else if (570503 == erCode)
            {
                fillDivertLog(getTacticsLog(divertTactics), AticConstants.DIVERT_LOG_OPER_TYPE_START,
                    3, 0, cmdResult);
            }
            else
            {
                fillDivertLog(getTacticsLog(divertTactics), AticConstants.DIVERT_LOG_OPER_TYPE_START,
                    3, 0, String.valueOf(e.getErrorCode()));
            }
            // The start-failed alarm is raised only on the final attempt, when no retries remain.
            if (0 == replayNum)
            {
                if (createAlarm)
                {
                    logger.error("enter the divertAlarmStartFailed alarm handle:"
                        + getcleanedMessage(device.getIpAddress()));
                    divertAlarmHandler.divertAlarmStartFailed(divertTactics, device.getIpAddress());
                }
            }

            // For 571217 the thread sleeps for the configured retry time before queueing the
            // retry; an interrupt is logged and the retry is still queued.
            if (571217 == e.getErrorCode())
            {
                try
                {
                    int sleepTime = AticDiversionUtil.getRetryDivertSleepTime();
                    logger.info("telnet auto dirver system busying, need sleep and sleepTime is "
                        + sleepTime);
                    Thread.sleep(sleepTime);
                }
                catch (InterruptedException e1)
                {
                    logger.error("telnet auto dirver system busying error");
                }
            }

            // Queues a retry with policy 1 when replayNum is above 0; the same exception is
            // rethrown either way.
            replayDivert(divertTactics, device, 1, replayNum);
            throw e;
        }
        catch (Exception e)
        {
            // Any other failure is wrapped as 570507 with the remark "firewall.exception", after
            // the same alarm and retry handling.
            divertTactics.setDivertStatus(0);
            logger.error("start divert tactics failed, deviceName="
                + divertTactics.getDeviceName() + ", zoneIp=" + divertTactics.getDivertIp() + " "
                + e.getMessage());

            fillDivertLog(getTacticsLog(divertTactics), AticConstants.DIVERT_LOG_OPER_TYPE_START,
                3, 0, "firewall.exception");

            if (0 == replayNum)
            {
                if (createAlarm)
                {
                    logger.error("enter the divertAlarmStartFailed alarm handle:"
                        + getcleanedMessage(device.getIpAddress()));
                    divertAlarmHandler.divertAlarmStartFailed(divertTactics, device.getIpAddress());
                }
            }

            replayDivert(divertTactics, device, 1, replayNum);

            throw new LegoCheckedException(570507, e);
        }
        finally
        {
            // Runs after success and failure alike, so a failed first deploy still leaves a
            // stopped record, while an existing record is left to the status update above.
            DivertTacticsForm dTForm =
                AticUtil.copyProperties(divertTactics, new DivertTacticsForm());

            // 保存清洗策略
            if (!isExist(dTForm))
            {
                saveDivertTactics(dTForm);
                fillDivertLog(saveLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_CREATE, 4, 1, "");
                logger.info("save divertTactics, deviceName=" + divertTactics.getDeviceName()
                    + ", zoneIp=" + divertTactics.getDivertIp());
            }

            // The proxy is closed last, after the save.
            if (proxy != null)
                proxy.close();
        }

    }

    /**
     * Deploys tactics over REST, grouped by device. The first pass looks each device up once and
     * saves tactics on missing devices, or those for which calcDivertVPN returns null, straight
     * away with status 0. The second pass sends one add request per device and then confirms every
     * accepted tactic with DISPLAYOFC20 over a proxy opened on first use. Failures narrow the list
     * and loop again while replayNum allows; replayNum is the parameter itself, so retries used
     * for one device are no longer available for the devices after it. Whatever is left in the
     * list afterwards is saved at the end.
     */
    @Override
    public void deployAndSaveDivertTacticsByRestful(List<DivertTacticsForm> divertTacticsFormList,
        int replayNum, boolean createAlarm)
    {
        // Tactics per device in input order; the order matters because getFailDivertTacticsList
        // splits the list by position.
        Map<Long, List<DivertTactics>> divertTacticsMap = new HashMap<Long, List<DivertTactics>>();
        Map<Long, AticDevice> deviceMap = new HashMap<Long, AticDevice>();
        // Caches whether each device exists, so a device is looked up once per call however many
        // tactics it has; a missing entry means not yet looked up.
        Map<Long, Boolean> deviceExistMap = new HashMap<Long, Boolean>();

        long startTime = System.currentTimeMillis();
        // 分组
        for (DivertTacticsForm divertTacticsForm : divertTacticsFormList)
        {
            DivertTactics divertTactics =
                AticUtil.copyProperties(divertTacticsForm, new DivertTactics());
            Long deviceId = divertTactics.getDeviceId();

            // 获取设备信息
            if (null == deviceExistMap.get(deviceId))
            {
                // 获取设备信息
                AticDevice device = aticDeviceService.getDeviceByMoid(divertTactics.getDeviceId());
                if (null == device)
                {
                    deviceExistMap.put(deviceId, false);
                    logger.error("start divert tactics failed, no device exists, deviceId="
                        + divertTactics.getDeviceId() + ", deviceName="
                        + divertTactics.getDeviceName() + ", zoneIp=" + divertTactics.getDivertIp());
                    fillDivertLog(getTacticsLog(divertTactics),
                        AticConstants.DIVERT_LOG_OPER_TYPE_START_REST, 3, 0, "no.device");
                    divertTactics.setDivertStatus(0);
                    // A tactic on a missing device is saved as stopped, with a START_REST failure
                    // record and no alarm.
                    createDivertTacticsAndLog(divertTactics);
                    continue;
                }
                else
                {
                    deviceExistMap.put(deviceId, true);
                    deviceMap.put(deviceId, device);
                    divertTactics.setDeviceName(device.getName());
                }
            }
            else
            {
                // Seen before: the cached answer decides, and the name comes from the cached
                // device record.
                if (!deviceExistMap.get(deviceId))
                {
                    logger.error("start divert tactics failed, no device exists, deviceId="
                        + divertTactics.getDeviceId() + ", deviceName="
                        + divertTactics.getDeviceName() + ", zoneIp=" + divertTactics.getDivertIp());
                    fillDivertLog(getTacticsLog(divertTactics),
                        AticConstants.DIVERT_LOG_OPER_TYPE_START_REST, 3, 0, "no.device");
                    divertTactics.setDivertStatus(0);
                    createDivertTacticsAndLog(divertTactics);
                    continue;
                }
                else
                {
                    divertTactics.setDeviceName(deviceMap.get(deviceId).getName());
                }
            }

            // 重新获取VPN
            if (null != zoneDeviceService)
            {
                // 从安全域设备关联表获取VPN
                Long zoneId = divertTactics.getZoneId();
                // Same VPN refresh as in deployAndSaveDivertTactics: when both ids are set, the
                // stored link's VPN, or an empty name, replaces the caller's.
                String vpnName = "";
                if (null != zoneId && null != deviceId)
                {
                    ZoneDeviceForm zoneDeviceForm =
                        zoneDeviceService.findZoneDeviceFormByZoneIdAndDeviceId(zoneId, deviceId);
                    if (null != zoneDeviceForm
                        && !AticUtil.isNullForVpn(zoneDeviceForm.getVpnName()))
                    {
                        vpnName = zoneDeviceForm.getVpnName();
                    }
                    divertTactics.setVpnName(vpnName);
                }
            }

            // 判断是待下发配置还是存数据库
            String vpnName = AticDiversionUtil.calcDivertVPN(divertTactics);

            // Only whether calcDivertVPN returns null is used here; a null result means nothing is
            // deployed and the tactic is saved as stopped.
            if (null == vpnName)
            {
                logger.info("the divert command is null or empty, this task no need be deployed. deviceName="
                    + divertTactics.getDeviceName() + ", zoneIp=" + divertTactics.getDivertIp());
                // 只是创建策略，需要设置为离线
                divertTactics.setDivertStatus(0);
                createDivertTacticsAndLog(divertTactics);
                continue;
            }

            if (null == divertTacticsMap.get(deviceId))
            {
                divertTacticsMap.put(deviceId, new ArrayList<DivertTactics>());
            }

            divertTacticsMap.get(deviceId).add(divertTactics);
        }
        long endTime = System.currentTimeMillis();
        logger.info("deployAndSaveDivertTacticsByRestful, init data use time=" + (endTime - startTime));

        long deployStartTime = endTime;
        // 分设备下发
        for (Map.Entry<Long, List<DivertTactics>> entry : divertTacticsMap.entrySet())
        {
            Long deviceId = entry.getKey();
            List<DivertTactics> divertTacticsList = entry.getValue();
            AticDevice device = deviceMap.get(deviceId);
            // The REST endpoint is built once per device and reused across retries.
            RequestURLForm requestURLForm = RestDdosUtil.getRequestURLForm(device);
            boolean canDeploy = true;
            int deployTimes = 0;
            // Each pass sends the current list; a failed pass may shrink the list to the tactics
            // still pending and set canDeploy to go again.
            while (canDeploy)
            {
                startTime = System.currentTimeMillis();
                DeviceProxy proxy = null;
                // Collects tactics whose confirmation fails in this pass; it becomes the next
                // pass's list.
                List<DivertTactics> needRetryDivertTacticsList = new ArrayList<DivertTactics>();
                canDeploy = false;
                deployTimes++;
                logger.info("start DeployTimes = " + deployTimes + ", deviceId is " + deviceId
                    + ", the diverts size is " + divertTacticsList.size());

                // 获取命令
                String body = translateDivert(divertTacticsList, true);

                try
                {
                    // 下发命令
                    Result result =
                        restfulDdosService.restDdosAddDivertTactics(body, requestURLForm);
                    logger.info("deployAndSaveDivertTacticsByRestful, restDdosAddDivertTactics() use time="
                        + (System.currentTimeMillis() - startTime));
                    startTime = System.currentTimeMillis();

                    // 201 is the only status treated as accepted.
                    int errorCode = result.getStatusCode();
                    logger.info("deploy result is " + result.toString());

                    // 下发失败，有错误代码，需要根据错误信息判断回退那些清洗策略
                    if (errorCode != 201)
                    {
                        // 整理出错误现在下发清洗策略之后的那些清洗策略
                        RestErrorInfo errorInfo = RestDdosUtil.translateResult(result);
                        logger.error("start divert tactics failed, errorCode=" + errorCode
                            + ", errorMessage=" + errorInfo.getErrorMessage() + ", errorPath="
                            + errorInfo.getErrorPath());

                        // An error path naming an ip-address points at one tactic; any other error
                        // fails the whole list with the code cmdStatusCode maps from the HTTP
                        // status.
                        if (!StringUtils.isEmpty(errorInfo.getErrorPath())
                            && errorInfo.getErrorPath().contains("ip-address"))
                        {
                            // 创建告警回滚策略
                            if (AticDiversionUtil.isNumberLimitMax(errorCode, errorInfo))
                            {
                                // 整理暂时需要回滚的策略，和不需要回滚的策略
                                DivertDeployResult divertDeployResult =
                                    getFailDivertTacticsList(errorInfo, divertTacticsList);
                                List<DivertTactics> divertTacticsOKList =
                                    divertDeployResult.getDivertTacticsOKList();

                                // 都已经保存成功，把失败的D策略重新假如等待执行的清单中
                                createDivertTacticsAndLog(divertTacticsOKList, device, createAlarm);
                                divertDeployResult
                                    .addDivertTactics2UnExecListOnFirst(divertDeployResult
                                        .getDivertTacticsFail());

                                divertTacticsList = divertDeployResult.getDivertTacticsUnExecList();

                                // 走重试机制，决定是否继续下发
                                throw new LegoCheckedException(571209);
                            }
                            else if (AticDiversionUtil.isDeviceBusying(errorCode, errorInfo))
                            {
                                // 整理暂时需要回滚的策略，和不需要回滚的策略
                                DivertDeployResult divertDeployResult =
                                    getFailDivertTacticsList(errorInfo, divertTacticsList);
                                List<DivertTactics> divertTacticsOKList =
                                    divertDeployResult.getDivertTacticsOKList();

                                // 都已经保存成功，把失败的D策略重新假如等待执行的清单中
                                createDivertTacticsAndLog(divertTacticsOKList, device, createAlarm);
                                divertDeployResult
                                    .addDivertTactics2UnExecListOnFirst(divertDeployResult
                                        .getDivertTacticsFail());
                                divertTacticsList = divertDeployResult.getDivertTacticsUnExecList();

                                // 走重试机制，决定是否继续下发
                                throw new LegoCheckedException(571217);
                            }
                            else
                            {
                                // 整理暂时需要回滚的策略，和不需要回滚的策略
                                DivertDeployResult divertDeployResult =
                                    getFailDivertTacticsList(errorInfo, divertTacticsList);
                                List<DivertTactics> divertTacticsOKList =
                                    divertDeployResult.getDivertTacticsOKList();

                                // 都已经保存成功，把失败的D策略重新假如等待执行的清单中
                                createDivertTacticsAndLog(divertTacticsOKList, device, createAlarm);

                                // 创建告警回滚失败策略
                                DivertTactics divertTacticsFail =
                                    divertDeployResult.getDivertTacticsFail();
                                divertTacticsFail.setDivertStatus(0);
                                String msg =
                                    "deviceName=" + divertTacticsFail.getDeviceName()
                                        + ", zoneIp=" + divertTacticsFail.getDivertIp();
                                logger.error("start divert tactics failed, " + msg);
                                fillDivertLog(getTacticsLog(divertTacticsFail),
                                    AticConstants.DIVERT_LOG_OPER_TYPE_START_REST, 3, 0,
                                    String.valueOf(cmdResult(errorInfo.getErrorMessage())));

                                if (createAlarm)
                                {
                                    logger.info("deployAndSaveDivertTacticsByRestful create alarm : "
                                        + getcleanedMessage(msg));
                                    divertAlarmHandler.divertAlarmStartFailed(divertTacticsFail,
                                        device.getIpAddress());
                                }

                                saveDivertTacticsOnConc(divertTacticsFail);

                                divertTacticsList = divertDeployResult.getDivertTacticsUnExecList();

                                // 不回滚任何策略，后面的都不执行
                                throw new LegoCheckedException(cmdResult(errorInfo
                                    .getErrorMessage()).intValue());
                            }
                        }
                        else
                        {
                            throw new LegoCheckedException(cmdStatusCode(errorCode, errorInfo
                                .getErrorMessage()));
                        }
                    }

                    // 批量执行C20的展示命令
                    long errorCode4Proxy = 571225L;
                    // Every tactic the device accepted is confirmed one by one on the CLI.
                    for (DivertTactics divertTactics : divertTacticsList)
                    {
                        long startTelnetTime = System.currentTimeMillis();
                        DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);

                        String commandOfC20 = AticDiversionUtil.getDivertCommand(divertTactics,
                            "DISPLAYOFC20");
                        if (commandOfC20 != null && !("".equals(commandOfC20)))
                        {
                            try
                            {
                                // Opened at the first tactic that has a display command and reused
                                // for the rest of this pass; the finally block closes it.
                                if (null == proxy)
                                {
                                    // 初始化代理，执行展示命令
                                    proxy =
                                        DeviceProxyFactory.createDeviceProxy(deviceId,
                                            aticDeviceService);
                                }

                                String cmdResultDisplayOfC20 =
                                    proxy.executeCommand(commandOfC20);
                                Integer errorCodeOfDisplayOfC20 =
                                    cmdResultOfDispaly(cmdResultDisplayOfC20);

                                // Same first-line rewrite as in deployAndSaveDivertTactics, done
                                // after the check so only the recorded remark changes.
                                int firstLineBeginIndex = 0;
                                firstLineBeginIndex = cmdResultDisplayOfC20.indexOf("\n");

                                if (-1 != firstLineBeginIndex)
                                {
                                    cmdResultDisplayOfC20 =
                                        commandOfC20
                                            + cmdResultDisplayOfC20.substring(
                                                firstLineBeginIndex + 1, cmdResultDisplayOfC20
                                                    .length());
                                }

                                logger.info("deployAndSaveDivertTacticsByRestful, proxy.executeCommand() use time="
                                    + (System.currentTimeMillis() - startTelnetTime));

                                String msg =
                                    "deviceName=" + divertTactics.getDeviceName() + ", zoneIp="
                                        + divertTactics.getDivertIp();
                                // 展示成功
                                if (1 == errorCodeOfDisplayOfC20.intValue())
                                {
                                    logger.info("start divert tactics : " + msg + " successfully.");
                                    fillDivertLog(divertTacticsLogForm,
                                        AticConstants.DIVERT_LOG_OPER_TYPE_START_REST, 4, 1,
                                        cmdResultDisplayOfC20);
                                    // A confirmed tactic is saved at once through
                                    // saveDivertTacticsOnConc, so a later failure in the same pass
                                    // does not undo it.
                                    divertTactics.setDivertStatus(1);

                                    // 产生告警
                                    if (createAlarm)
                                    {
                                        logger.info("deployAndSaveDivertTacticsByRestful create alarm "
                                            + msg);
                                        divertAlarmHandler.divertAlarmStart(divertTactics, device
                                            .getIpAddress());
                                    }

                                    // 保存策略
                                    saveDivertTacticsOnConc(divertTactics);

                                }
                                else
                                {
                                    // A failed confirmation keeps the tactic for the next pass;
                                    // its failure record here holds the display output.
                                    divertTactics.setDivertStatus(0);
                                    logger.error("start divert tactics : " + msg + " failed.");
                                    fillDivertLog(divertTacticsLogForm,
                                        AticConstants.DIVERT_LOG_OPER_TYPE_START_REST, 3, 0,
                                        cmdResultDisplayOfC20);

                                    // 将策略加入到需要重新下发的列表中
                                    needRetryDivertTacticsList.add(divertTactics);
                                    errorCode4Proxy = errorCodeOfDisplayOfC20.intValue();
                                }
                            }
                            catch (LegoCheckedException e)
                            {
                                // No record is written here; the catch around the pass records
                                // each tactic in the retry list with the thrown code.
                                divertTactics.setDivertStatus(0);
                                logger.error("start divert tactics failed, deviceName="
                                    + divertTactics.getDeviceName() + ", zoneIp="
                                    + divertTactics.getDivertIp() + ", LegoCheckedException="
                                    + e.getMessage());
                                needRetryDivertTacticsList.add(divertTactics);
                                errorCode4Proxy = e.getErrorCode();
                            }
                            catch (Exception e)
                            {
                                // A plain exception writes a "firewall.exception" record here, and
                                // the catch around the pass writes a second record with the thrown
                                // code.
                                divertTactics.setDivertStatus(0);
                                logger.error("start divert tactics failed, deviceName="
                                    + divertTactics.getDeviceName() + ", zoneIp="
                                    + divertTactics.getDivertIp() + ", Exception=" + e.getMessage());
                                fillDivertLog(getTacticsLog(divertTactics),
                                    AticConstants.DIVERT_LOG_OPER_TYPE_START_REST, 3, 0,
                                    "firewall.exception");
                                needRetryDivertTacticsList.add(divertTactics);
                            }
                        }
                        else
                        {
                            logger.error("the divert commandOfC20 is null or empty, this task no need be display. zoneIp="
                                + divertTactics.getDivertIp()
                                + " device:"
                                + divertTactics.getDeviceId());
                        }
                    }

                    logger.info("deployAndSaveDivertTacticsByRestful, proxy.executeCommand() and save total use time="
                        + (System.currentTimeMillis() - startTime));
                    startTime = System.currentTimeMillis();

                    // If any confirmation failed, the list shrinks to those tactics and the pass
                    // ends through the catch below with errorCode4Proxy.
                    if (!needRetryDivertTacticsList.isEmpty())
                    {
                        divertTacticsList = needRetryDivertTacticsList;

                        // 不回滚任何策略，后面的都不执行
                        throw new LegoCheckedException(errorCode4Proxy);
                    }

                }
                catch (LegoCheckedException e)
                {
                    // Every tactic still in the list is marked stopped and recorded with the
                    // thrown code, and the start-failed alarm waits for the last attempt: with
                    // replayNum 2 there are three passes, and only the third raises the alarm.
                    logger.error("start divert tactics happened exception."
                        + e.getMessage());

                    // 生产告警并输出日志
                    for (DivertTactics divertTactics : divertTacticsList)
                    {
                        divertTactics.setDivertStatus(0);
                        String msg =
                            "deviceName=" + divertTactics.getDeviceName() + ", zoneIp="
                                + divertTactics.getDivertIp();
                        logger.error("start divert tactics failed, " + msg);
                        fillDivertLog(getTacticsLog(divertTactics),
                            AticConstants.DIVERT_LOG_OPER_TYPE_START_REST, 3, 0, String
                                .valueOf(e.getErrorCode()));
                        if (0 == replayNum)
                        {
                            if (createAlarm)
                            {
                                logger.error("enter the divertAlarmStartFailed create alarm :"
                                    + msg);
                                divertAlarmHandler.divertAlarmStartFailed(divertTactics, device
                                    .getIpAddress());
                            }
                        }
                    }

                    // 571209 ends the loop even with retries left; every other code spends one
                    // retry.
                    if (replayNum > 0)
                    {
                        // 超过数量上限时不再重试
                        if (571209 != e.getErrorCode())
                        {
                            canDeploy = true;
                            replayNum--;
                        }
                    }

                    if (canDeploy)
                    {
                        // 设备繁忙需要休眠后重试
                        if (571217 == e.getErrorCode())
                        {
                            // Only 571217 sleeps before the next pass; an interrupt is logged and
                            // the retry goes ahead.
                            int sleepTime = AticDiversionUtil.getRetryDivertSleepTime();
                            logger.error("because device system busying, need sleep and sleepTime is "
                                + sleepTime);

                            try
                            {
                                Thread.sleep(sleepTime);
                            }
                            catch (InterruptedException e1)
                            {
                                logger.error("sleep happened error." + e1.getMessage());
                            }
                        }
                    }
                }
                catch (DocumentException e)
                {
                    // An XML failure is recorded as "firewall.exception" and retried whenever
                    // replayNum is above 0, with no code exempt and no sleep.
                    logger.error("start divert tactics happened exception."
                        + e.getMessage());

                    // 生产告警并输出日志
                    for (DivertTactics divertTactics : divertTacticsList)
                    {
                        divertTactics.setDivertStatus(0);
                        String msg =
                            "deviceName=" + divertTactics.getDeviceName() + ", zoneIp="
                                + divertTactics.getDivertIp();
                        logger.error("start divert tactics failed, " + msg);
                        fillDivertLog(getTacticsLog(divertTactics),
                            AticConstants.DIVERT_LOG_OPER_TYPE_START_REST, 3, 0,
                            "firewall.exception");
                        if (0 == replayNum)
                        {
                            if (createAlarm)
                            {
                                logger.error("enter the divertAlarmStartFailed create alarm :"
                                    + msg);
                                divertAlarmHandler.divertAlarmStartFailed(divertTactics, device
                                    .getIpAddress());
                            }
                        }
                    }

                    if (replayNum > 0)
                    {
                        canDeploy = true;
                        replayNum--;
                    }
                }
                finally
                {
                    // One proxy per pass: closed here even when the pass failed, so the next pass
                    // opens a new one.
                    if (null != proxy)
                    {
                        proxy.close();
                    }
                }
            }

            // Runs after the loop ends. On a clean pass the list still holds the confirmed
            // tactics, which are already saved, so saveDivertTacticsOnConc finds each row and only
            // rewrites its status; after failures the leftovers carry status 0 set by the catch.
            for (DivertTactics divertTactics : divertTacticsList)
            {
                // 如果出现异常，会在这里统一创建策略以及创建日志输出
                createDivertTacticsAndLog(divertTactics);
            }
        }

        logger.info("deployAndSaveDivertTacticsByRestful, deploy total use time="
            + (System.currentTimeMillis() - deployStartTime));
    }

    /**
     * Saves a REST-path tactic without creating duplicates. The start and end IP are normalised
     * first, then an existing record with the same policy only gets its status updated. When none
     * exists the static lock is taken and the lookup repeated, so two threads, even in different
     * instances, cannot both insert the same policy; only an insert writes a CREATE_REST record.
     * Null is logged and ignored.
     */
    private void saveDivertTacticsOnConc(DivertTactics divertTactics)
    {
        boolean isCreate = false;
        if (null == divertTactics)
        {
            logger.error("can't save null divertTactics");
            return;
        }

        divertTactics.setStartIp(IPUtil4Atic.convert2CompleteIp(divertTactics.getStartIp()));
        divertTactics.setEndIp(IPUtil4Atic.convert2CompleteIp(divertTactics.getEndIp()));
        // The unlocked lookup serves the common update case without taking the lock.
        DivertTactics divertDB = divertTacticsDao.getDivertWithSamePolicy(divertTactics);

        if (null == divertDB)
        {
            try
            {
                lock.lock();
                // Repeated under the lock because another thread may have inserted the same policy
                // since the first lookup.
                divertDB = divertTacticsDao.getDivertWithSamePolicy(divertTactics);

                if (null == divertDB)
                {
                    divertTacticsDao.saveOrUpdate(divertTactics);
                    isCreate = true;
                }
                else
                {
                    // Only the status is copied onto the stored row; its other fields stay as
                    // stored.
                    divertDB.setDivertStatus(divertTactics.getDivertStatus());
                    divertTacticsDao.update(divertDB);
                }
            }
            finally
            {
                lock.unlock();
            }
        }
        else
        {
            divertDB.setDivertStatus(divertTactics.getDivertStatus());
            divertTacticsDao.update(divertDB);
        }

        if (isCreate)
        {
            DivertTacticsLogForm saveLogForm = getTacticsLog(divertTactics);
            fillDivertLog(saveLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_CREATE_REST, 4, 1, "");
            logger.info("save divertTactics, deviceName=" + divertTactics.getDeviceName()
                + ", zoneIp=" + divertTactics.getDivertIp());
        }
    }

    /**
     * Only saves; the CREATE_REST record is written by saveDivertTacticsOnConc and only when the
     * save inserts a new row.
     */
    private void createDivertTacticsAndLog(DivertTactics divertTactics)
    {
        // 保存数据
        saveDivertTacticsOnConc(divertTactics);
    }

    /**
     * Handles tactics the device accepted in a partly failed REST request: each gets a START_REST
     * success record, status 1, a start alarm when createAlarm is set and a save. A null list does
     * nothing; device must be non-null whenever createAlarm is true and the list holds a tactic.
     */
    private void createDivertTacticsAndLog(List<DivertTactics> divertTacticsList,
        AticDevice device, boolean createAlarm)
    {
        if (null != divertTacticsList)
        {
            for (DivertTactics divertTactics : divertTacticsList)
            {
                DivertTacticsLogForm saveLogForm = getTacticsLog(divertTactics);
                fillDivertLog(saveLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START_REST, 4, 1, "");
                divertTactics.setDivertStatus(1);

                String msg =
                    "deviceName=" + divertTactics.getDeviceName() + ", zoneIp="
                        + divertTactics.getDivertIp();
                // 产生告警
                if (createAlarm)
                {
                    logger.info("create alarm " + msg);
                    divertAlarmHandler.divertAlarmStart(divertTactics, device.getIpAddress());
                }

                // 保存数据
                saveDivertTacticsOnConc(divertTactics);
            }
        }
    }

    /**
     * Handles tactics the device already stopped in a partly failed REST delete: each gets a
     * STOP_REST success record, status 0 and an alarm resume, then its record is removed, which
     * writes a DELETE_REST record as well. The alarm is resumed for every tactic, so device must
     * be non-null whenever the list holds one.
     */
    private void stopDivertTacticsAndLog(List<DivertTactics> divertTacticsList, AticDevice device)
    {
        if (null != divertTacticsList)
        {
            for (DivertTactics divertTactics : divertTacticsList)
            {
                logger.info("stop divert tactics : " + divertTactics.getDeviceName() + ", "
                    + divertTactics.getDivertIp() + " successfully.");
                DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP_REST, 4,
                    1, "");
                divertTactics.setDivertStatus(0);
                divertAlarmHandler.divertAlarmResume(divertTactics, device.getIpAddress());
                DivertTacticsForm divertTacticsForm =
                    AticUtil.copyProperties(divertTactics,
                        new DivertTacticsForm());
                removeDivertTacticsByRestful(divertTacticsForm);
                logger.info("remove the divert,  deviceId=" + divertTactics.getDeviceId()
                    + ", divertIp=" + divertTactics.getDivertIp() + ", mask="
                    + divertTactics.getMask());
            }
        }
    }

    /**
     * 按错误路径中的IP拆分出成功、失败及未执行的策略
     */
    private DivertDeployResult getFailDivertTacticsList(RestErrorInfo errorInfo,
        List<DivertTactics> divertTacticsList)
    {

        // 整理暂时需要回滚的策略，和不需要回滚的策略
        String ip = AticDiversionUtil.parseIpFromErrorPath(errorInfo.getErrorPath());
        logger.info("the divert fail, divertIp = " + ip);
        DivertDeployResult divertDeployResult = new DivertDeployResult();

        int i = 0;
        int size = divertTacticsList.size();
        for (; i < size; ++i)
        {

            DivertTactics divertTactics = divertTacticsList.get(i);
            // Tactics before the first match are the ones the device handled; when nothing
            // matches, every tactic lands in the OK list and no failed tactic is set.
            if (!(ip.equals(divertTactics.getDivertIp())))
            {
                divertDeployResult.addDivertTactics2OKList(divertTactics);

            }
            else
            {
                divertDeployResult.setDivertTacticsFail(divertTactics);
                // subList is a view of the caller's list covering everything after the match; it
                // is skipped when the match is the last tactic.
                List<DivertTactics> list = divertTacticsList.subList(i + 1, size);
                if (!list.isEmpty())
                {
                    divertDeployResult.addDivertTactics2UnExecList(list);
                }
                // Only the first match counts; a later tactic with the same IP goes to the
                // unexecuted list.
                break;
            }
        }

        return divertDeployResult;
    }

    private String translateDivert(List<DivertTactics> divertTacticsList, boolean isDeploy)
    {
        String xmlDivert = "";
        Document document = DocumentHelper.createDocument();

        if (null == divertTacticsList || divertTacticsList.isEmpty())
        {
            return xmlDivert;
        }

        Element root = document.addElement("traffic-diversion");
        for (DivertTactics divertTactics : divertTacticsList)
        {
            Element ipType = null;
            // Anything IPUtil.isIpv4 rejects goes under ipv6.
            if (IPUtil.isIpv4(divertTactics.getDivertIp()))
            {
                ipType = root.addElement("ipv4");
            }
            else
            {
                ipType = root.addElement("ipv6");
            }

            // 只在解除配置时添加delete节点
            if (!isDeploy)
            {
                Element deleteEle = ipType.addElement("delete");
                deleteEle.setText("true");
            }

            // The vpn-instance element is always written; it stays empty when the tactic has no
            // VPN name.
            Element vpnName = ipType.addElement("vpn-instance");
            if (!StringUtils.isEmpty(divertTactics.getVpnName()))
            {
                vpnName.setText(divertTactics.getVpnName());
            }

            Element divertIp = ipType.addElement("ip-address");
            // dealNull writes an empty string for a null IP or mask instead of failing.
            divertIp.setText(dealNull(divertTactics.getDivertIp()));

            Element mask = ipType.addElement("ip-mask");
            mask.setText(dealNull(divertTactics.getMask()));
        }

        xmlDivert = document.asXML();
        return xmlDivert;
    }

    /**
     * Returns toString of the value, or an empty string for null; mask 24 gives "24".
     */
    private static String dealNull(Object str)
    {
        return null != str ? str.toString() : "";
    }

    /**
     * Deploys a batch over one shared Telnet or SSH connection, which is held in the sconn and
     * tconn fields and opened again whenever the device changes. The display checks use a separate proxy per
     * device. Commands, tactics and batch operations are matched by index, so the three lists must
     * be the same length and in the same order. An empty command list returns a result with no
     * counts set.
     */
    private BatchOperationResult exeDivertListCmd(List<BatchOperation> boList,
        List<DivertTactics> divertTacticsList)
    {
        BatchOperationResult result = new BatchOperationResult();
        Map<Long, DeviceProxy> proxyMap = new HashMap<Long, DeviceProxy>();
        DeviceProxy proxy = null;
        int fail = 0;
        // One command per tactic, built for the DEPLOY action; the index i below addresses the
        // command, the tactic and the batch entry together.
        List<String> cmdList =
            AticDiversionUtil.getDivertCommandAsList(divertTacticsList, "DEPLOY");
        String strRetVal = null;
        // Device the shared connection currently belongs to; null before the first connection,
        // which forces one to open.
        Long connDevId = null;
        if (!cmdList.isEmpty())
        {
            logger.info("cmd List size:" + cmdList.size() + "; diveretTactics List size:"
                + divertTacticsList.size() + "; boList size:" + boList.size());
            for (int i = 0; i < cmdList.size(); i++)
            {
                DivertTactics divertTactics = divertTacticsList.get(i);
                DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);

                BatchOperation bo = boList.get(i);
                // Duplicates fail with 571204 and are neither deployed nor saved.
                if (divertTacticsDao.isExist(divertTactics))
                {
                    logger.error("the divert tactics has been existed!");
                    fillDivertLog(divertTacticsLogForm,
                        AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, Integer
                            .toString(571204));
                    divertTactics.setDivertStatus(0);
                    bo.setErrorCode(571204);
                    ++fail;
                    continue;
                }

                // The proxy is only used for the display confirmation; the deploy command itself
                // goes over sconn or tconn.
                proxy = proxyMap.get(divertTactics.getDeviceId());
                if (proxy == null)
                {
                    proxy =
                        DeviceProxyFactory.createDeviceProxy(divertTactics.getDeviceId(),
                            aticDeviceService);
                    proxyMap.put(divertTactics.getDeviceId(), proxy);
                }
                try
                {
                    // The connection is opened for the first tactic's device and reopened whenever
                    // the device changes. batchAddDivertTactics closes it in finally and resets the
                    // fields.
                    if ((null == tconn && null == sconn)
                        || !divertTactics.getDeviceId().equals(connDevId))
                    {
                        if (null != sconn)
                        {
                            sconn.close();
                            sconn = null;
                        }
                        if (null != tconn)
                        {
                            tconn.close();
                            tconn = null;
                        }
                        getConnector(divertTactics.getDeviceId());
                        connDevId = divertTactics.getDeviceId();
                    }
                    // Telnet is used when set, otherwise SSH; getConnector sets only one of them.
                    if (null != tconn)
                        strRetVal = tconn.executeCommand(cmdList.get(i));
                    else if (null != sconn)
                        strRetVal = sconn.executeCommand(cmdList.get(i));
                    logger.info("@execTelnet,Command[" + getcleanedMessage(cmdList.get(i))
                        + "],Result:" + getcleanedMessage(strRetVal));
                    // A null reply ends the whole batch at once with a result whose counts were
                    // never set.
                    if (strRetVal != null)
                    {
                        Integer errorCode = cmdResult(strRetVal);
                        logger.info("deploy command result errorCode is " + errorCode);

                        if (errorCode.intValue() == 1)
                        {

                            // The device is read again for each tactic to get its version; it must
                            // exist and have a version.
                            AticDevice device =
                                aticDeviceService.getDeviceByMoid(divertTactics.getDeviceId());
                            if (device.getVersion().contains("V100R001")
                                || device.getVersion().contains("V500R001C00"))
                            {
                                // Same rule as deployAndSaveDivertTactics: only host routes (IPv4
                                // /32, IPv6 /128) are confirmed on these versions.
                                if (IPUtil.isIpv4(divertTactics.getDivertIp())
                                    && 32 == divertTactics.getMask()
                                    || IPUtil.isIpv6(divertTactics.getDivertIp())
                                        && 128 == divertTactics.getMask())
                                {
                                    // 获取命令
                                    String commandOfDisplay =
                                        AticDiversionUtil.getDivertCommand(divertTactics,
                                            "DISPLAY");

                                    if (commandOfDisplay != null
                                        && !("".equals(commandOfDisplay)))
                                    {
                                        String cmdResultOfDisplay =
                                            proxy.executeCommand(commandOfDisplay);

                                        int firstLineBeginIndex = 0;
                                        firstLineBeginIndex = cmdResultOfDisplay.indexOf("\n");

                                        if (-1 != firstLineBeginIndex)
                                        {
                                            cmdResultOfDisplay =
                                                commandOfDisplay
                                                    + cmdResultOfDisplay.substring(
                                                        firstLineBeginIndex + 1,
                                                        cmdResultOfDisplay.length());
                                        }

                                        Integer errorCodeOfDispaly =
                                            cmdResultOfDispaly(cmdResultOfDisplay);

                                        if (1 == errorCodeOfDispaly.intValue())
                                        {
                                            logger.info("start divert tactics : "
                                                + getcleanedMessage(bo.getTargetName())
                                                + " successfully.");
                                            fillDivertLog(divertTacticsLogForm,
                                                AticConstants.DIVERT_LOG_OPER_TYPE_START, 4, 1,
                                                cmdResultOfDisplay);
                                            // A tactic is saved only once the device has confirmed
                                            // it; failed tactics in this batch are never written
                                            // to the database.
                                            divertTactics.setDivertStatus(1);
                                            divertTacticsDao.saveOrUpdate(divertTactics);
                                        }
                                        else
                                        {
                                            logger.error("start divert tactics : "
                                                + getcleanedMessage(bo.getTargetName())
                                                + " failed.");
                                            fillDivertLog(divertTacticsLogForm,
                                                AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                                                cmdResultOfDisplay);
                                            bo.setErrorCode(errorCodeOfDispaly.intValue());
                                            ++fail;
                                            continue;
                                        }
                                    }
                                    else
                                    {
                                        logger.error("the divert commandOfDisplay is null or empty, this task no need be display. zoneIp="
                                            + divertTactics.getDivertIp()
                                            + " device:"
                                            + divertTactics.getDeviceId());
                                    }
                                    // 如果是ipv4，小于32，ipv6,小于128，直接启动成功
                                }
                                else
                                {
                                    logger.info("start divert tactics : "
                                        + getcleanedMessage(bo.getTargetName())
                                        + " successfully.");
                                    fillDivertLog(divertTacticsLogForm,
                                        AticConstants.DIVERT_LOG_OPER_TYPE_START, 4, 1, "");
                                    divertTactics.setDivertStatus(1);
                                    divertTacticsDao.saveOrUpdate(divertTactics);
                                }
                                // 其他型号的设备直接下发命令，然后做解析
                            }
                            else
                            {
                                // 获取命令
                                String commandOfC20 =
                                    AticDiversionUtil
                                        .getDivertCommand(divertTactics, "DISPLAYOFC20");
                                if (commandOfC20 != null && !("".equals(commandOfC20)))
                                {
                                    String cmdResultDisplayOfC20 =
                                        proxy.executeCommand(commandOfC20);
                                    Integer errorCodeOfDisplayOfC20 =
                                        cmdResultOfDispaly(cmdResultDisplayOfC20);

                                    int firstLineBeginIndex = 0;
                                    firstLineBeginIndex = cmdResultDisplayOfC20.indexOf("\n");

                                    if (-1 != firstLineBeginIndex)
                                    {
                                        cmdResultDisplayOfC20 =
                                            commandOfC20
                                                + cmdResultDisplayOfC20
                                                    .substring(firstLineBeginIndex + 1,
                                                        cmdResultDisplayOfC20.length());
                                    }

                                    if (1 == errorCodeOfDisplayOfC20.intValue())
                                    {
                                        logger.info("start divert tactics : "
                                            + getcleanedMessage(bo.getTargetName())
                                            + " successfully.");
                                        fillDivertLog(divertTacticsLogForm,
                                            AticConstants.DIVERT_LOG_OPER_TYPE_START, 4, 1,
                                            cmdResultDisplayOfC20);
                                        divertTactics.setDivertStatus(1);
                                        divertTactics.setStartIp(IPUtil4Atic
                                            .convert2CompleteIp(divertTactics.getStartIp()));
                                        divertTactics.setEndIp(IPUtil4Atic
                                            .convert2CompleteIp(divertTactics.getEndIp()));
                                        divertTacticsDao.saveOrUpdate(divertTactics);
                                    }
                                    else
                                    {
                                        logger.error("start divert tactics : "
                                            + getcleanedMessage(bo.getTargetName())
                                            + " failed.");
                                        fillDivertLog(divertTacticsLogForm,
                                            AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                                            cmdResultDisplayOfC20);
                                        bo.setErrorCode(errorCodeOfDisplayOfC20.intValue());
                                        ++fail;
                                        continue;
                                    }
                                }
                                else
                                {
                                    logger.error("the divert commandOfC20 is null or empty, this task no need be display. zoneIp="
                                        + divertTactics.getDivertIp()
                                        + " device:"
                                        + divertTactics.getDeviceId());
                                }
                            }

                        }
                        else
                        {
                            divertTactics.setDivertStatus(0);
                            logger.error("start divert tactics : "
                                + getcleanedMessage(bo.getTargetName()) + " failed.");
                            // 570503 keeps the raw reply as the remark; any other code is stored
                            // as its number.
                            if (570503 == errorCode)
                            {
                                fillDivertLog(divertTacticsLogForm,
                                    AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, strRetVal);
                            }
                            else
                            {
                                fillDivertLog(divertTacticsLogForm,
                                    AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, String
                                        .valueOf(errorCode));
                            }
                            bo.setErrorCode(errorCode.intValue());
                            ++fail;
                            continue;
                        }
                    }
                    else
                    {
                        logger.error("strRetVal is null");
                        return new BatchOperationResult();
                    }
                }
                catch (LegoCheckedException e)
                {
                    // Connection failures from getConnector land here too, with their own code or
                    // 660019, and only this tactic is marked failed; the next tactic finds both
                    // fields null and tries to connect again.
                    divertTactics.setDivertStatus(0);
                    logger.error("start divert tactics failed, deviceName="
                        + divertTactics.getDeviceName() + ", zoneIp="
                        + divertTactics.getDivertIp() + " " + e.getMessage());
                    fillDivertLog(divertTacticsLogForm,
                        AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, String.valueOf(e
                            .getErrorCode()));
                    ++fail;
                    bo.setErrorCode(e.getErrorCode());
                }
                catch (Exception e)
                {
                    // Any other exception fails this tactic with 570507 and "firewall.exception",
                    // and the loop goes on.
                    divertTactics.setDivertStatus(0);
                    logger.error("start divert tactics failed, deviceName="
                        + divertTactics.getDeviceName() + ", zoneIp="
                        + divertTactics.getDivertIp() + " " + e.getMessage());
                    fillDivertLog(divertTacticsLogForm,
                        AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, "firewall.exception");
                    ++fail;
                    bo.setErrorCode(570507);
                }
            }

            // All display proxies are closed after the loop; the CLI connection is left for
            // batchAddDivertTactics to close.
            Collection<DeviceProxy> proxies = proxyMap.values();
            for (DeviceProxy deviceProxy : proxies)
            {
                deviceProxy.close();
            }

            result.setResult(boList);
            result.setFailCount(fail);
            result.setTotalCount(boList.size());
            result.setSucceedCount(boList.size() - fail);
        }

        return result;
    }

    /**
     * Finishes and stores one audit record: the operation type, level, remark and result are
     * written onto the caller's form, which is then copied to an entity with normalised start and
     * end IP and saved. A null form is ignored, which is how calls made before a log form exists
     * write nothing. Most callers pass level 3 with result 0 for failures and level 4 with result
     * 1 for successes.
     */
    @Override
    public void fillDivertLog(DivertTacticsLogForm divertTacticsLogForm, int operType, int logLevel,
        int result, String remark)
    {
        if (null == divertTacticsLogForm)
        {
            return;
        }

        divertTacticsLogForm.setOperType(operType);
        divertTacticsLogForm.setLevel(logLevel);
        divertTacticsLogForm.setRemark(remark);
        divertTacticsLogForm.setResult(result);

        DivertTacticsLog divertTacticsLog =
            AticUtil.copyProperties(divertTacticsLogForm,
                new DivertTacticsLog());
        divertTacticsLog.setStartIp(IPUtil4Atic.convert2CompleteIp(divertTacticsLog.getStartIp()));
        divertTacticsLog.setEndIp(IPUtil4Atic.convert2CompleteIp(divertTacticsLog.getEndIp()));
        divertTacticsLogDao.saveOrUpdate(divertTacticsLog);
    }

    /**
     * Passes the record straight to the DAO, without the IP normalisation fillDivertLog applies.
     */
    @Override
    public void saveOrUpdateDivertTacticsLog(DivertTacticsLog divertTacticsLog)
    {
        divertTacticsLogDao.saveOrUpdate(divertTacticsLog);
    }

    /**
     * 建立到设备的TELNET或SSH连接并进入系统视图
     *
     * @param devid 设备ID
     */
    private void getConnector(long devid)
    {
        try
        {
            boolean isSsh = false;
            // Login parameters for the device; null means no CLI access is configured and fails
            // with 660010.
            TelnetPara telPoto = aticDeviceService.getDeviceTelnetPara(devid);

            if (null == telPoto)
            {
                logger.info("@execCmd,Telnet paras not config");
                throw new LegoCheckedException(660010L);
            }

            // Protocol type 0 selects Telnet; any other value selects SSH.
            if (0 == telPoto.getProtocolType())
            {
                logger.info("@execCmd,prepare use TELNET exec");
                isSsh = false;
            }
            else
            {
                logger.info("@execCmd,prepare use SSH exec");
                isSsh = true;
            }
            if (isSsh)
            {
                // The new connection is stored in the shared field, where exeDivertListCmd uses it
                // and batchAddDivertTactics closes it.
                sconn = getSshConn(telPoto);
                // Entering system view right after login puts every deploy command of the batch in
                // that view.
                sconn.executeCommand("system-view");
            }
            else
            {
                tconn = getTelnetConn(telPoto);
                tconn.executeCommand("system-view");
            }

        }
        catch (LegoCheckedException e)
        {
            logger.error("@execTelnet,EXE CLI ERROR,LegoCheckedException:" + e.getMessage());
            // Codes from the connect helpers are kept; other failures become 660019.
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (Exception e)
        {
            logger.error("@execTelnet,EXE CLI ERROR:" + e.getMessage());
            throw new LegoCheckedException(660019L, e);
        }
    }

    /**
     * Collects the device ids behind the given tactic ids. null gives an empty set; a first
     * element of 0 means all tactics and returns every distinct device id, ignoring the other
     * elements; otherwise each id is looked up and missing tactics are skipped. The array must
     * hold at least one non-null element, since divertIds[0] is read and unboxed. For {5, 7} the
     * result holds the devices of tactics 5 and 7, each device once.
     */
    @Override
    public Set<Long> getDevIdsByDivertIds(Long[] divertIds)
    {
        Set<Long> result = new HashSet<Long>();
        if (divertIds == null)
        {
            return result;
        }

        if (0 == divertIds[0])
        {
            // 查询所有分流策略涉及的设备
            List<Long> devIds = divertTacticsDao.getDistinctDevIds();
            for (Long devId : devIds)
            {
                result.add(devId);
            }
        }
        else
        {
            for (Long each : divertIds)
            {
                // 跳过已不存在的分流策略
                DivertTactics divertTactics = divertTacticsDao.get(each);
                if (null != divertTactics)
                {
                    result.add(divertTactics.getDeviceId());
                }
            }
        }
        return result;
    }

    /**
     * Converts the DAO's tactics for the given IP range into forms, one fresh form per tactic; an
     * empty query gives an empty list.
     */
    @Override
    public List<DivertTacticsForm> getDivertTacticsByIp(String startIp, String endIp)
    {
        List<DivertTacticsForm> divertTacticsForms = new ArrayList<DivertTacticsForm>();
        List<DivertTactics> divertTactics = divertTacticsDao.getDivertByIp(startIp, endIp);
        for (DivertTactics divertTactic : divertTactics)
        {
            DivertTacticsForm dtDivertTacticsForm = new DivertTacticsForm();
            AticUtil.copyProperties(divertTactic, dtDivertTacticsForm);
            divertTacticsForms.add(dtDivertTacticsForm);
        }
        return divertTacticsForms;
    }
    
    /**
     * Same conversion as getDivertTacticsByIp, over the DAO's status query for the range.
     */
    @Override
	public List<DivertTacticsForm> getDivertTacticsStatusByIp(
			String startIp, String endIp) {
		List<DivertTacticsForm> divertTacticsForms = new ArrayList<DivertTacticsForm>();
        List<DivertTactics> divertTactics = divertTacticsDao.getDivertStatusByIp(startIp, endIp);
        for (DivertTactics divertTactic : divertTactics)
        {
            DivertTacticsForm dtDivertTacticsForm = new DivertTacticsForm();
            AticUtil.copyProperties(divertTactic, dtDivertTacticsForm);
            divertTacticsForms.add(dtDivertTacticsForm);
        }
        return divertTacticsForms;
	}

    /**
     * Forms for every tactic stored under the zone.
     */
    @Override
    public List<DivertTacticsForm> getDivertTacticsByZoneId(Long zoneId)
    {
        List<DivertTacticsForm> divertTacticsForms = new ArrayList<DivertTacticsForm>();
        List<DivertTactics> divertTactics = divertTacticsDao.getDivertListByZoneId(zoneId);

        for (DivertTactics divertTactic : divertTactics)
        {
            DivertTacticsForm dtDivertTacticsForm = new DivertTacticsForm();
            AticUtil.copyProperties(divertTactic, dtDivertTacticsForm);
            divertTacticsForms.add(dtDivertTacticsForm);
        }
        return divertTacticsForms;
    }

    /**
     * Opens an SSH connection from the device's login parameters: the stored password is decrypted
     * into a StringBuffer, the stored host key is set before connecting, and the login timeout and
     * RESPONSE_TIME_OUT bound the session. A LegoCheckedException keeps its code; anything else
     * becomes 660010.
     */
    private Ssh2Connector getSshConn(TelnetPara telPoto)
    {
        Ssh2Connector conn = new Ssh2Connector();
        String host = telPoto.getNode().getIpAddress();
        String username = telPoto.getLoginUser();
        StringBuffer password = DataProtectServiceConst.sdpDecryptLocalBuffer(telPoto.getLoginPwd());
        long loginTimeOut = telPoto.getLoginTimeout();
        int port = telPoto.getPort();
        long timeOut = RESPONSE_TIME_OUT;

        logger.info("@execCmd,SSH port : " + telPoto.getPort());
        try
        {
            conn.setHostKey(telPoto.getHostKey());
            conn.connect(host, port, username, password, loginTimeOut, timeOut);
            logger.info("@execCmd,SSH connect sueccess");
            return conn;
        }
        catch (LegoCheckedException e)
        {
            logger.error("@execCmd,Can not connect device by SSH! \n LegoCheckedException:"
                + e.getMessage());
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (Exception e)
        {
            logger.error("@execCmd,Can not connect device by SSH! \n" + e.getMessage());
            throw new LegoCheckedException(660010L, e);
        }

    }

    private DivertTacticsLogForm getTacticsLog(DivertTactics divertTactics)
    {
        DivertTacticsLogForm divertTacticsLogForm = new DivertTacticsLogForm();
        divertTacticsLogForm.setZoneId(divertTactics.getZoneId());
        divertTacticsLogForm.setDeviceId(divertTactics.getDeviceId());
        divertTacticsLogForm.setOperator(divertTactics.getOperator());
        divertTacticsLogForm.setClientIp(divertTactics.getClientIp());
        
        String ipAddress = divertTactics.getDivertIp();
        if(ipAddress.contains("/"))
        {
        	ipAddress = ipAddress.substring(0, ipAddress.indexOf("/"));
        }
        divertTacticsLogForm.setDivertIp(ipAddress);
        divertTactics.setDivertIp(ipAddress);

        String[] ipRange = IPUtil.getSubnetRange(ipAddress, divertTactics.getMask());
        if (ipRange != null && ipRange.length == 2)
        {
            divertTacticsLogForm.setStartIp(ipRange[0]);
            divertTacticsLogForm.setEndIp(ipRange[1]);
        }

        if (!(AticUtil.isNull(divertTactics.getVpnName())))
        {
            divertTacticsLogForm.setVpnName(divertTactics.getVpnName());
        }
        else
        {
            divertTacticsLogForm.setVpnName("--");
        }

        divertTacticsLogForm.setMask(divertTactics.getMask());
        divertTacticsLogForm.setLogTime(System.currentTimeMillis() / 1000);
        divertTacticsLogForm.setDivertMode(divertTactics.getDivertMode());
        return divertTacticsLogForm;

    }

    /**
     * Opens a Telnet connection like getSshConn, but with the device's authentication mode and
     * without a host key.
     */
    private TelnetConnector getTelnetConn(TelnetPara telPoto)
    {
        TelnetConnector conn = new TelnetConnector();
        String host = telPoto.getNode().getIpAddress();
        String username = telPoto.getLoginUser();
        StringBuffer password = DataProtectServiceConst.sdpDecryptLocalBuffer(telPoto.getLoginPwd());
        int authMode = telPoto.getAuthMode();
        long loginTimeOut = telPoto.getLoginTimeout();
        int port = telPoto.getPort();
        long timeOut = RESPONSE_TIME_OUT;

        logger.info("@execCmd,Telnet port : " + telPoto.getPort());
        try
        {
            conn.connect(host, port, authMode, username, password, loginTimeOut, timeOut);
            logger.info("@execCmd,Telnet connect success");
            return conn;
        }
        catch (LegoCheckedException e)
        {
            logger.error("@execCmd,Can not connected by Telnet!\n" + e.getMessage());
            throw new LegoCheckedException(e.getErrorCode(), e);

        }
        catch (Exception e)
        {
            logger.error("@execCmd,Can not connect device by Telnet!" + e.getMessage());
            throw new LegoCheckedException(660010L, e);
        }
    }

    /**
     * Sums up a zone's diversion state: 3 as soon as a tactic with a non-zero nfa id is found
     * while the zone's mode is 1, 2 when both started and stopped tactics exist, 1 when all
     * counted tactics are started, and 0 otherwise, including an empty zone and tactics with null
     * status. For statuses [1, 0] the result is 2, for [1, 1] it is 1. The zone mode is queried
     * again for every tactic with a non-zero nfa id.
     */
    public int getZoneDivertState(long zoneId)
    {
        int startDivertFlag = 0;
        int stopDivertFlag = 0;
        List<DivertTactics> tasks = divertTacticsDao.getDivertListByZoneId(zoneId);
        if (!(tasks.isEmpty()))
        {
            for (DivertTactics each : tasks)
            {
                // 引擎分流
                if (each.getNfaId() != 0L)
                {
                    int mode = zonePolicyApplyService.queryZoneDivertMode(zoneId);
                    if (mode == 1)
                        return 3;
                }

                // 手工分流
                if (null != each.getDivertStatus() && 1 == each.getDivertStatus())
                    startDivertFlag++;
                if (null != each.getDivertStatus() && 0 == each.getDivertStatus())
                    stopDivertFlag++;
            }

            if (startDivertFlag > 0 && stopDivertFlag > 0)
                return 2;
            else if (startDivertFlag > 0 && stopDivertFlag == 0)
                return 1;
            else
            {
                if (startDivertFlag == 0 && stopDivertFlag > 0)
                    return 0;
                else if (startDivertFlag == 0 && stopDivertFlag == 0)
                    return 0;
            }
        }
        return 0;
    }

    /**
     * The DAO decides what counts as the same tactic; the form is only copied to an entity for it.
     */
    @Override
    public boolean isExist(DivertTacticsForm divertTacticsForm)
    {
        return divertTacticsDao.isExist(AticUtil.copyProperties(divertTacticsForm,
            new DivertTactics()));
    }

    /**
     * True when the zone has any tactic, started or not.
     */
    public Boolean isHaveDivertTask(Long zoneId)
    {
        List<DivertTactics> divertTactics = divertTacticsDao.getDivertListByZoneId(zoneId);
        if (!(divertTactics.isEmpty()))
        {
            return true;
        }
        return false;
    }

    public Boolean isHaveDivertTask(Long zoneId, Long deviceId)
    {
        List<DivertTactics> divertTactics = divertTacticsDao.getDivertByZoneIdAndNeId(zoneId, deviceId);
        if (!(divertTactics.isEmpty()))
        {
            return true;
        }
        return false;
    }

    /**
     * True as soon as one tactic in the zone has status 1; an empty zone gives false.
     */
    public Boolean isHaveStartDivertTask(Long zoneId)
    {
        List<DivertTactics> divertTactics = divertTacticsDao.getDivertListByZoneId(zoneId);
        if (!(divertTactics.isEmpty()))
        {
            for (DivertTactics divertTactic : divertTactics)
            {
                if (1 == divertTactic.getDivertStatus())
                {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Same as the zone-only version, limited to one device in the zone.
     */
    public Boolean isHaveStartDivertTask(Long zoneId, Long deviceId)
    {
        List<DivertTactics> divertTactics = divertTacticsDao.getDivertByZoneIdAndNeId(zoneId, deviceId);
        if (!(divertTactics.isEmpty()))
        {
            for (DivertTactics divertTactic : divertTactics)
            {
                if (1 == divertTactic.getDivertStatus())
                {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Writes the new VPN name onto each qualifying tactic of one device in the zone, logging the
     * old and new names; a tactic without a device id is left alone.
     */
    public void modifyDivertVPN(Long zoneId, Long deviceId, String vpnName)
    {
        List<DivertTactics> divertTactics = divertTacticsDao.getDivertByZoneIdAndNeId(zoneId, deviceId);
        if (!(divertTactics.isEmpty()))
        {
            for (DivertTactics divertTactic : divertTactics)
            {
                // 仅修改未启动的分流策略
                if (null != divertTactic.getDeviceId() && 0 == divertTactic.getDivertStatus())
                {
                    logger.info("modify divert task deviceId=" + divertTactic.getDeviceId()
                        + ", vpnName=" + divertTactic.getVpnName() + ", change after vpnName="
                        + vpnName);
                    divertTactic.setVpnName(vpnName);
                    divertTacticsDao.update(divertTactic);
                }

            }

        }
    }

    /**
     * Returns one page of tactics as forms. When the query map has a non-empty "detail" entry,
     * each row is checked through the ISysQueryDetail service by its nfa id and dropped when it
     * lacks that detail; the service is looked up again for every row, and if it cannot be found
     * every row is kept and an error is logged per row. The filter runs on the rows of this page
     * only.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize)
    {
        Paging page = divertTacticsDao.queryByPage(queryMap, start, pageSize);

        List<DivertTactics> divertTacticsList = (List<DivertTactics>) page.getData();

        // 二次处理查询条件
        String detail = queryMap.get("detail");
        if (!AticUtil.isNull(detail))
        {
            // Rows are dropped through the iterator, since removing from the list inside a
            // for-each loop would throw ConcurrentModificationException.
            Iterator<DivertTactics> itor = divertTacticsList.iterator();
            while (itor.hasNext())
            {
                DivertTactics each = itor.next();
                long nfaId = each.getNfaId();

                // 通过第三方服务 判断分布是否包含此详细信息
                ISysQueryDetail sysQuery =
                    (ISysQueryDetail) SysQueryFactory.getInstance().getThirdServiceByName(
                        "ISysQueryDetail");

                if (sysQuery != null)
                {
                    if (!sysQuery.isContainDetail(nfaId, detail))
                        itor.remove();
                }
                else
                {
                    logger.error("service SysQueryDetail is null");
                }
            }
        }

        // 将DivertTactics转化为DivertTacticsForm
        List<DivertTacticsForm> divertTacticFormList = new ArrayList<DivertTacticsForm>();
        for (DivertTactics divertTactics : divertTacticsList)
        {
            divertTacticFormList.add(AticUtil.copyProperties(divertTactics,
                new DivertTacticsForm()));
        }
        page.setData(divertTacticFormList);

        logger.info("query divert tactics list. size = " + divertTacticsList.size());
        return page;
    }

    /**
     * Deletes the database records of one device's tactics in a zone and writes a DELETE record
     * for each; nothing is sent to the device and no alarm changes. Tactics without a device id
     * are kept.
     */
    public void removeDivertForBackoutNe(Long zoneId, Long deviceId)
    {
        List<DivertTactics> divertTactics = divertTacticsDao.getDivertByZoneIdAndNeId(zoneId, deviceId);
        if (!(divertTactics.isEmpty()))
        {
            for (DivertTactics divertTactic : divertTactics)
            {
                if (null != divertTactic.getDeviceId())
                {
                    divertTacticsDao.remove(divertTactic.getId());
                    DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactic);
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_DELETE,
                        4, 1, "");
                }

            }
        }
    }

    /**
     * Deletes the record by the form's id and writes a DELETE_REST record built from the form; the
     * device is not contacted. A null form is logged and ignored.
     */
    @Override
    public void removeDivertTacticsByRestful(DivertTacticsForm divertTacticsForm)
    {
        if (null == divertTacticsForm)
        {
            logger.error("can't delete DivertTactics by null id");
            return;
        }
        divertTacticsDao.remove(divertTacticsForm.getId());
        DivertTactics divertTactics =
            AticUtil.copyProperties(divertTacticsForm, new DivertTactics());
        DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);
        fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_REST, 4, 1, "");
    }

    /**
     * Same as removeDivertTacticsByRestful, but the record uses the DELETE operation type; the CLI
     * paths call this one.
     */
    @Override
    public void removeDivertTactics(DivertTacticsForm divertTacticsForm)
    {
        if (null == divertTacticsForm)
        {
            logger.error("can't delete DivertTactics by null id");
            return;
        }
        divertTacticsDao.remove(divertTacticsForm.getId());
        DivertTactics divertTactics =
            AticUtil.copyProperties(divertTacticsForm, new DivertTactics());
        DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);
        fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_DELETE, 4, 1, "");
    }

    /**
     * 剩余重试次数大于0时加入重试队列
     */
    private void replayDivert(DivertTactics divertTactics, AticDevice device, int policy,
        int replayNum)
    {
        // The queued entry carries one retry fewer: replayNum 3 queues a DivertData holding 2, and
        // replayNum 0 queues nothing. Entries are filed under the device's IP address, so device
        // must be non-null.
        if (replayNum > 0)
        {
            DivertData divertData = new DivertData(divertTactics, policy, replayNum - 1);
            DivertRetryDataMangement.addRetryDivertData(device.getIpAddress(), divertData);
        }
    }

    /**
     * Moves a device's tactics out of the placeholder zone ADD_DIVERT_ZONE_ID into zoneId; tactics
     * in other zones are left alone.
     */
    @Override
    public void resetZoneNameForAddDefault(Long zoneId, Long devId)
    {
        List<DivertTactics> divertTacticsList = divertTacticsDao.getDivertListByDeviceId(devId);
        if (!(divertTacticsList.isEmpty()))
        {
            for (DivertTactics divertTactics : divertTacticsList)
            {
                if (AticConstants.ADD_DIVERT_ZONE_ID.equals(divertTactics.getZoneId()))
                {
                    divertTactics.setZoneId(zoneId);
                    divertTacticsDao.update(divertTactics);
                }
            }
        }
    }

    /**
     * Moves every tactic of the zone into the placeholder zone ADD_DIVERT_ZONE_ID, one update per
     * tactic.
     */
    public void resetZoneNameForDivert(long zoneId)
    {
        List<DivertTactics> divertTacticsList = divertTacticsDao.getDivertListByZoneId(zoneId);
        if (!divertTacticsList.isEmpty())
        {
            for (DivertTactics divertTactics : divertTacticsList)
            {
                logger.info("resetZoneName for " + divertTactics.getDeviceName());
                // 将该安全域分流策略移到无域的分流策略中
                divertTactics.setZoneId(AticConstants.ADD_DIVERT_ZONE_ID);
                divertTacticsDao.update(divertTactics);
            }
        }
    }

    /**
     * Same move, limited to tactics whose device id is in deviceIds.
     */
    public void resetZoneNameForDivert(long zoneId, Set<Long> deviceIds)
    {
        List<DivertTactics> divertTacticsList = divertTacticsDao.getDivertListByZoneId(zoneId);
        if (!divertTacticsList.isEmpty())
        {
            for (DivertTactics divertTactics : divertTacticsList)
            {
                if (deviceIds.contains(divertTactics.getDeviceId()))
                {
                    // 将该安全域分流策略移到无域的分流策略中
                    divertTactics.setZoneId(AticConstants.ADD_DIVERT_ZONE_ID);
                    divertTacticsDao.update(divertTactics);
                }
            }
        }
    }

    /**
     * 删除设备时删除其分流策略并恢复告警
     *
     * @param deviceList 被删除的设备
     */
    @Override
    public void respondMsgDelDevice(List<AticDeviceForm> deviceList)
    {
        for (AticDeviceForm device : deviceList)
        {
            try
            {
                // Each device is handled in its own try, so a failure on one device is logged and
                // the rest are still processed.
                if (null != device)
                {
                    logger.info("device id: " + device.getMoId());
                    // Only devices of type 1 have their tactics cleared; other types are skipped.
                    if (device.getDeviceType() == 1)
                    {
                        List<DivertTactics> divertTacticList =
                            divertTacticsDao.getDivertListByDeviceId(device.getMoId());
                        if (divertTacticList.isEmpty())
                        {
                            logger.info("no divert tactics existed while deleting firewall id = "
                                + device.getMoId());
                            continue;
                        }
                        for (DivertTactics divertTactics : divertTacticList)
                        {
                            DivertTacticsForm divertTacticsForm =
                                AticUtil.copyProperties(divertTactics,
                                    new DivertTacticsForm());
                            if (null == divertTacticsForm)
                            {
                                logger.error("can't delete DivertTactics by null id");
                                continue;
                            }
                            logger.info("delete divert tactics while deleting firewall id = "
                                + device.getMoId());
                            // Only the record is removed: the device is not contacted and no
                            // DELETE record is written; the alarm is then resumed with the deleted
                            // device's IP.
                            divertTacticsDao.remove(divertTacticsForm.getId());
                            logger.info("device ip is " + getcleanedMessage(device.getIpAddress()));
                            // 删除防火墙时恢复告警
                            divertAlarmHandler.divertAlarmResume(divertTactics, device
                                .getIpAddress());

                        }
                    }
                }
            }
            catch (Exception e)
            {
                logger.error(e.getMessage());
            }
        }
    }

    /**
     * Saves a tactic from a form. An empty VPN name is filled from the zone-device link when both
     * ids are set, using an empty name when the link has none; a set VPN name is kept. Start and
     * end IP are normalised before the save, and a null form is logged and ignored.
     */
    @Override
    public void saveDivertTactics(DivertTacticsForm divertTacticsForm)
    {
        if (null == divertTacticsForm)
        {
            logger.error("can't save null divertTactics");
            return;
        }

        DivertTactics divertTactics =
            AticUtil.copyProperties(divertTacticsForm, new DivertTactics());

        if (null != zoneDeviceService)
        {
            Long zoneId = divertTactics.getZoneId();
            Long deviceId = divertTactics.getDeviceId();
            if (null != zoneId && null != deviceId
                && (divertTactics.getVpnName() == null || "".equals(divertTactics.getVpnName())))
            {
                String vpnName = "";
                ZoneDeviceForm zoneDeviceForm =
                    zoneDeviceService.findZoneDeviceFormByZoneIdAndDeviceId(zoneId, deviceId);
                if (null != zoneDeviceForm
                    && !AticUtil.isNullForVpn(zoneDeviceForm.getVpnName()))
                {
                    vpnName = zoneDeviceForm.getVpnName();
                }
                divertTactics.setVpnName(vpnName);
            }
        }

        divertTactics.setStartIp(IPUtil4Atic.convert2CompleteIp(divertTactics.getStartIp()));
        divertTactics.setEndIp(IPUtil4Atic.convert2CompleteIp(divertTactics.getEndIp()));
        divertTacticsDao.saveOrUpdate(divertTactics);
        logger.info("save divertTactics, deviceName=" + divertTacticsForm.getDeviceName()
            + ", zoneIp=" + divertTacticsForm.getDivertIp());
    }

    /**
     * Replaces every CR and LF with "_" so a logged value stays on one log line; "a\r\nb" becomes
     * "a__b" and null becomes an empty string.
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }

        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Starts stored tactics over CLI, reusing one proxy per device for the whole batch. A tactic
     * already started fails with 571206 and a missing device with 571205. When a tactic on a
     * device fails with an exception, that device's proxy is dropped from the map. The next tactic
     * on that device then opens a new proxy, and the dropped proxy is closed as it is dropped.
     */
    @Override
    public BatchOperationResult startDivertTactics(List<BatchOperation> boList, String operator,
        String clientIp)
    {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        Map<Long, DeviceProxy> proxyMap = new HashMap<Long, DeviceProxy>();
        DeviceProxy proxy = null;

        for (BatchOperation bo : boList)
        {
            DivertTactics divertTactics = null;
            DivertTacticsLogForm divertTacticsLogForm = null;
            try
            {
                divertTactics = divertTacticsDao.get(bo.getTargetId());
                if (null == divertTactics)
                {
                    bo.setErrorCode(571201);
                    ++fail;
                    logger.error("start divert tactics : " + getcleanedMessage(bo.getTargetName())
                        + " failed, this divert tactics not exists!");
                    // The log form is still null here, so fillDivertLog writes no record for a
                    // missing tactic.
                    fillDivertLog(divertTacticsLogForm,
                        AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, "no.tactics");
                    continue;
                }

                divertTacticsLogForm = getTacticsLog(divertTactics);
                divertTacticsLogForm.setOperator(operator);
                divertTacticsLogForm.setClientIp(clientIp);

                // A tactic already at status 1 fails with 571206 without a device call.
                if (1 == divertTactics.getDivertStatus())
                {
                    bo.setErrorCode(571206);
                    ++fail;
                    logger.error("start divert tactics : " + getcleanedMessage(bo.getTargetName())
                        + " failed, started already!");
                    fillDivertLog(divertTacticsLogForm,
                        AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, "already.start");
                    continue;
                }

                // check if the dev is exist
                Long devId = divertTactics.getDeviceId();
                if (null == aticDeviceService.getDeviceByMoid(devId))
                {
                    bo.setErrorCode(571205);
                    ++fail;
                    logger.error("start divert tactics : " + getcleanedMessage(bo.getTargetName())
                        + " failed, no device exists!");
                    fillDivertLog(divertTacticsLogForm,
                        AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, "no.device");
                    continue;
                }

                proxy = proxyMap.get(devId);
                if (proxy == null)
                {
                    proxy = DeviceProxyFactory.createDeviceProxy(devId, aticDeviceService);
                    proxyMap.put(devId, proxy);
                }

                // 获取命令
                String command = AticDiversionUtil.getDivertCommand(divertTactics, "DEPLOY");

                logger.info("deploy command is " + getcleanedMessage(command));
                // An empty command sends nothing, and the entry counts as a success with the
                // status unchanged.
                if (command != null && !("".equals(command)))
                {
                    String cmdResult = proxy.executeCommand(command);
                    logger.info("deploy cmdResult is " + cmdResult);

                    Integer errorCode = cmdResult(cmdResult);
                    logger.info("deploy command result errorCode is " + errorCode);
                    if (errorCode.intValue() == 1)
                    {
                        // The device is read again for its version, which must be non-null.
                        AticDevice device = aticDeviceService.getDeviceByMoid(devId);
                        if (device.getVersion().contains("V100R001")
                            || device.getVersion().contains("V500R001C00"))
                        {
                            // Host routes on these versions are confirmed with DISPLAY; other
                            // masks count as started straight away.
                            if (IPUtil.isIpv4(divertTactics.getDivertIp())
                                && 32 == divertTactics.getMask()
                                || IPUtil.isIpv6(divertTactics.getDivertIp())
                                    && 128 == divertTactics.getMask())
                            {
                                String commandOfDisplay =
                                    AticDiversionUtil.getDivertCommand(divertTactics, "DISPLAY");

                                if (commandOfDisplay != null && !("".equals(commandOfDisplay)))
                                {
                                    String cmdResultOfDisplay =
                                        proxy.executeCommand(commandOfDisplay);

                                    int firstLineBeginIndex = 0;
                                    firstLineBeginIndex = cmdResultOfDisplay.indexOf("\n");

                                    if (-1 != firstLineBeginIndex)
                                    {
                                        cmdResultOfDisplay =
                                            commandOfDisplay
                                                + cmdResultOfDisplay.substring(
                                                    firstLineBeginIndex + 1, cmdResultOfDisplay
                                                        .length());
                                    }

                                    Integer errorCodeOfDispaly =
                                        cmdResultOfDispaly(cmdResultOfDisplay);

                                    if (1 == errorCodeOfDispaly.intValue())
                                    {
                                        logger.info("start divert tactics : "
                                            + getcleanedMessage(bo.getTargetName())
                                            + " successfully.");
                                        fillDivertLog(divertTacticsLogForm,
                                            AticConstants.DIVERT_LOG_OPER_TYPE_START, 4, 1,
                                            cmdResultOfDisplay);
                                        divertTactics.setDivertStatus(1);
                                        // Saving status 1 here is what marks the tactic started;
                                        // failed starts leave the stored status untouched.
                                        divertTacticsDao.saveOrUpdate(divertTactics);
                                    }
                                    else
                                    {
                                        logger.error("start divert tactics : "
                                            + getcleanedMessage(bo.getTargetName()) + " failed.");
                                        fillDivertLog(divertTacticsLogForm,
                                            AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                                            cmdResultOfDisplay);
                                        bo.setErrorCode(errorCodeOfDispaly.intValue());
                                        ++fail;
                                        continue;
                                    }

                                }
                                else
                                {
                                    logger.info("the divert commandOfDisplay is null or empty, this task no need be display. zoneIp="
                                        + divertTactics.getDivertIp()
                                        + ", deviceId="
                                        + divertTactics.getDeviceId());
                                }
                            }
                            else
                            {
                                // 如果是ipv4，小于32，ipv6,小于128，直接启动成功
                                logger.info("start divert tactics : "
                                    + getcleanedMessage(bo.getTargetName()) + " successfully.");
                                fillDivertLog(divertTacticsLogForm,
                                    AticConstants.DIVERT_LOG_OPER_TYPE_START, 4, 1, "");
                                divertTactics.setDivertStatus(1);
                                divertTacticsDao.saveOrUpdate(divertTactics);
                            }
                        }
                        else
                        {
                            // 获取命令
                            String commandOfC20 =
                                AticDiversionUtil.getDivertCommand(divertTactics, "DISPLAYOFC20");
                            if (commandOfC20 != null && !("".equals(commandOfC20)))
                            {
                                String cmdResultDisplayOfC20 =
                                    proxy.executeCommand(commandOfC20);
                                Integer errorCodeOfDisplayOfC20 =
                                    cmdResultOfDispaly(cmdResultDisplayOfC20);

                                int firstLineBeginIndex = 0;
                                firstLineBeginIndex = cmdResultDisplayOfC20.indexOf("\n");

                                if (-1 != firstLineBeginIndex)
                                {
                                    cmdResultDisplayOfC20 =
                                        commandOfC20
                                            + cmdResultDisplayOfC20.substring(
                                                firstLineBeginIndex + 1, cmdResultDisplayOfC20
                                                    .length());
                                }

                                if (1 == errorCodeOfDisplayOfC20.intValue())
                                {
                                    logger.info("start divert tactics : "
                                        + getcleanedMessage(bo.getTargetName())
                                        + " successfully.");
                                    fillDivertLog(divertTacticsLogForm,
                                        AticConstants.DIVERT_LOG_OPER_TYPE_START, 4, 1,
                                        cmdResultDisplayOfC20);
                                    divertTactics.setDivertStatus(1);
                                    divertTacticsDao.saveOrUpdate(divertTactics);
                                }
                                else
                                {
                                    logger.error("start divert tactics : "
                                        + getcleanedMessage(bo.getTargetName()) + " failed.");
                                    fillDivertLog(divertTacticsLogForm,
                                        AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                                        cmdResultDisplayOfC20);
                                    bo.setErrorCode(errorCodeOfDisplayOfC20.intValue());
                                    ++fail;
                                    continue;
                                }

                            }
                            else
                            {
                                logger.info("the divert commandOfC20 is null or empty, this task no need be display. zoneIp="
                                    + divertTactics.getDivertIp()
                                    + ", deviceId="
                                    + divertTactics.getDeviceId());
                            }
                        }
                    }
                    else
                    {
                        logger.error("start divert tactics : "
                            + getcleanedMessage(bo.getTargetName()) + " failed.");
                        // 570503 keeps the raw reply as the remark; any other code is stored as
                        // its number.
                        if (570503 == errorCode)
                        {
                            fillDivertLog(divertTacticsLogForm,
                                AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, cmdResult);
                        }
                        else
                        {
                            fillDivertLog(divertTacticsLogForm,
                                AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, String
                                    .valueOf(errorCode));
                        }

                        bo.setErrorCode(errorCode.intValue());
                        ++fail;
                        continue;
                    }
                }
                else
                {
                    logger.info("the divert command is null or empty, this task no need be deployed. zoneIp="
                        + divertTactics.getDivertIp()
                        + ", deviceId="
                        + divertTactics.getDeviceId());
                }

            }
            catch (LegoCheckedException e)
            {
                logger.error("start divert tactics : " + getcleanedMessage(bo.getTargetName())
                    + " failed." + e.getMessage());
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                    String.valueOf(e.getErrorCode()));
                ++fail;
                bo.setErrorCode(e.getErrorCode());

                if (null != divertTactics && !(proxyMap.isEmpty()))
                {
                    if (proxyMap.containsKey(divertTactics.getDeviceId()))
                    {
                        DeviceProxy failedProxy = proxyMap.remove(divertTactics.getDeviceId());
                        if (null != failedProxy)
                        {
                            failedProxy.close();
                        }
                    }
                }

            }
            catch (Exception e)
            {
                logger.error("start divert tactics : " + getcleanedMessage(bo.getTargetName())
                    + " failed." + e.getMessage());
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                    "firewall.exception");
                ++fail;
                bo.setErrorCode(570507);

                if (null != divertTactics && !(proxyMap.isEmpty())
                    && proxyMap.containsKey(divertTactics.getDeviceId()))
                {
                    DeviceProxy failedProxy = proxyMap.remove(divertTactics.getDeviceId());
                    if (null != failedProxy)
                    {
                        failedProxy.close();
                    }
                }
            }

        }

        // Proxies still in the map are closed once after the loop; those dropped after a failure
        // were closed already.
        Collection<DeviceProxy> proxies = proxyMap.values();
        Iterator<DeviceProxy> iterator = proxies.iterator();

        if (iterator != null)
        {
            while (iterator.hasNext())
            {
                proxy = iterator.next();
                if (proxy != null)
                {
                    proxy.close();
                }
            }
        }

        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        logger.info("start divert result : success : " + result.getSucceedCount() + ", failed : "
            + result.getFailCount() + ", total : " + result.getTotalCount());
        return result;

    }

    /**
     * Stops a tactic if it is started and then deletes its record. The stop runs with isThread
     * false and replayNum 0, so it queues no retry and, once past the device check, raises the
     * stop-failed alarm on failure. 571212, which stopSigleDivertTactics throws when no record
     * with this id exists, still removes the record and resumes the alarm; any other failure
     * returns with the record kept. A tactic not started is removed without touching the alarm.
     */
    @Override
    public void stopAndDelDivert(DivertTacticsForm divertTacticsForm)
    {
        logger.info("remove the divert : "
            + getcleanedMessage(divertTacticsForm.toString()) + " by thread.");
        if (1 == divertTacticsForm.getDivertStatus())
        {
            try
            {
                stopSigleDivertTactics(divertTacticsForm, false, 0);
            }
            catch (LegoCheckedException e)
            {
                Long errorCode = e.getErrorCode();
                if (571212 == errorCode)
                {
                    removeDivertTactics(divertTacticsForm);
                    tellToStopAlarm(divertTacticsForm);
                }
                return;
            }
            catch (Exception e)
            {
                logger.error("stop divert tactics occurs error when deleting firewall info."
                    + e.getMessage());
                return;
            }
        }
        removeDivertTactics(divertTacticsForm);
    }

    /**
     * Stops and deletes each tactic in turn like stopAndDelDivert, but with isThread true: a
     * failed stop does not force the status to 0, and with replayNum 0 no retry is queued while
     * the stop-failed alarm is raised. After any failed stop, resetZoneNameForDivert moves every
     * tactic of that zone into the placeholder zone, and the loop goes on with the next tactic.
     */
    private void stopAndDelDivertList(List<DivertTactics> divertTacticList)
    {
        for (DivertTactics divertTactics : divertTacticList)
        {
            DivertTacticsForm divertTacticsForm =
                AticUtil.copyProperties(divertTactics, new DivertTacticsForm());

            if (1 == divertTacticsForm.getDivertStatus())
            {
                try
                {
                    stopSigleDivertTactics(divertTacticsForm, true, 0);
                }
                catch (LegoCheckedException e)
                {
                    Long errorCode = e.getErrorCode();
                    if (571212 == errorCode)
                    {
                        removeDivertTactics(divertTacticsForm);
                        tellToStopAlarm(divertTacticsForm);
                    }

                    resetZoneNameForDivert((divertTacticsForm.getZoneId()));

                    continue;
                }
                catch (Exception e)
                {
                    resetZoneNameForDivert((divertTacticsForm.getZoneId()));
                    logger.error("stop divert tactics occurs error when deleting firewall info."
                        + e.getMessage());
                    continue;
                }
            }
            removeDivertTactics(divertTacticsForm);
        }
    }

    /**
     * Stops and deletes all tactics of a zone; a zone without tactics does nothing.
     */
    public void stopAndDelDivertTacticsByZoneId(long zoneId)
    {
        // 根据安全域id找出下发分流策略的网元
        List<DivertTactics> divertTacticList = divertTacticsDao.getDivertListByZoneId(zoneId);
        if (!(divertTacticList.isEmpty()))
        {

            stopAndDelDivertList(divertTacticList);
        }
    }

    /**
     * Stops tactics over CLI, reusing one proxy per device. A missing tactic fails with 571201, a
     * stopped one (status 0) with 571207 and a missing device with 571205. A successful UNDEPLOY
     * reply saves status 0 and resumes the alarm; unlike starting, no display confirmation
     * follows. A device whose proxy failed has it dropped from the map and closed, so its next
     * tactic opens a new one.
     */
    @Override
    public BatchOperationResult stopDivertTactics(List<BatchOperation> boList, String operator,
        String clientIp)
    {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        Map<Long, DeviceProxy> proxyMap = new HashMap<Long, DeviceProxy>();
        DeviceProxy proxy = null;
        // A null or empty batch skips the loop and reports zero counts.
        if (null != boList && !(boList.isEmpty()))
        {
            for (BatchOperation bo : boList)
            {
                DivertTactics divertTactics = null;
                DivertTacticsLogForm divertTacticsLogForm = null;
                try
                {
                    divertTactics = divertTacticsDao.get(bo.getTargetId());
                    if (null == divertTactics)
                    {
                        logger.error("stop divert tactics : "
                            + getcleanedMessage(bo.getTargetName())
                            + " failed, this divert tactics not exists!");
                        bo.setErrorCode(571201);
                        ++fail;
                        // The log form is still null here, so this call writes nothing.
                        fillDivertLog(divertTacticsLogForm,
                            AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0, "already.stop");
                        continue;
                    }

                    divertTactics.setOperator(operator);
                    divertTactics.setClientIp(clientIp);
                    divertTacticsLogForm = getTacticsLog(divertTactics);

                    if (0 == divertTactics.getDivertStatus())
                    {
                        logger.error("stop divert tactics : "
                            + getcleanedMessage(bo.getTargetName()) + " failed, stopped already!");
                        fillDivertLog(divertTacticsLogForm,
                            AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0, "already.stop");
                        bo.setErrorCode(571207);
                        ++fail;
                        continue;
                    }

                    // 判断防火墙是否存在
                    Long devId = divertTactics.getDeviceId();
                    AticDevice device = aticDeviceService.getDeviceByMoid(devId);
                    if (null == device)
                    {
                        logger.error("stop divert tactics : "
                            + getcleanedMessage(bo.getTargetName())
                            + " failed, no device exists!");
                        fillDivertLog(divertTacticsLogForm,
                            AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0, "no.device");
                        bo.setErrorCode(571205);
                        ++fail;
                        continue;
                    }
                    // 获取防火墙名称
                    divertTactics.setDeviceName(device.getName());
                    logger.info("save divert tactics device name : "
                        + divertTactics.getDeviceName());

                    proxy = proxyMap.get(devId);
                    if (proxy == null)
                    {
                        proxy = DeviceProxyFactory.createDeviceProxy(devId, aticDeviceService);
                        proxyMap.put(devId, proxy);
                    }

                    // 获取命令
                    String command = AticDiversionUtil.getDivertCommand(divertTactics, "UNDEPLOY");

                    logger.info("deploy command is " + getcleanedMessage(command));
                    // An empty command counts as success without a device call; the stored status
                    // is unchanged.
                    if (command != null && !("".equals(command)))
                    {
                        String cmdResult = proxy.executeCommand(command);
                        logger.info("deploy cmdResult is " + cmdResult);

                        Integer errorCode = cmdResult(cmdResult);
                        logger.info("deploy command result errorCode is " + errorCode);
                        if (errorCode.intValue() == 1)
                        {
                            logger.info("stop divert tactics : "
                                + getcleanedMessage(bo.getTargetName()) + " successfully.");
                            fillDivertLog(divertTacticsLogForm,
                                AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 4, 1, "");
                            divertTactics.setDivertStatus(0);
                            divertTacticsDao.saveOrUpdate(divertTactics);
                            // 停止分流后恢复告警
                            divertAlarmHandler.divertAlarmResume(divertTactics, device
                                .getIpAddress());
                        }
                        else
                        {
                            logger.error("stop divert tactics : "
                                + getcleanedMessage(bo.getTargetName()) + " failed.");
                            if (570503 == errorCode)
                            {
                                fillDivertLog(divertTacticsLogForm,
                                    AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0, cmdResult);
                            }
                            else
                            {
                                fillDivertLog(divertTacticsLogForm,
                                    AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0, String
                                        .valueOf(errorCode));
                            }
                            bo.setErrorCode(errorCode.intValue());
                            ++fail;
                            continue;
                        }
                    }
                    else
                    {
                        logger.info("the divert command is null or empty, this task no need be deployed. zoneIp="
                            + divertTactics.getDivertIp()
                            + ", deviceId="
                            + divertTactics.getDeviceId());
                    }
                }
                catch (LegoCheckedException e)
                {
                    ++fail;
                    bo.setErrorCode(e.getErrorCode());
                    logger.error("stop divert tactics failed." + e.getMessage());
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3,
                        0, String.valueOf(e.getErrorCode()));
                    if (null != divertTactics)
                    {
                        if (null != divertTactics.getDeviceId())
                        {
                            if (!(proxyMap.isEmpty()))
                            {
                                if (proxyMap.containsKey(divertTactics.getDeviceId()))
                                {
                                    DeviceProxy failedProxy =
                                        proxyMap.remove(divertTactics.getDeviceId());
                                    if (null != failedProxy)
                                    {
                                        failedProxy.close();
                                    }
                                }
                            }
                        }
                        else
                        {
                            logger.error("stop divert tactics failed. deviceId is null.");
                        }
                    }
                    else
                    {
                        logger.error("stop divert tactics failed. divertTactics is null.");
                    }

                }
                catch (Exception e)
                {
                    ++fail;
                    bo.setErrorCode(570507);
                    logger.error("stop divert tactics failed." + e.getMessage());
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3,
                        0, "firewall.exception");

                    if (null != divertTactics && !(proxyMap.isEmpty()))
                    {
                        if (proxyMap.containsKey(divertTactics.getDeviceId()))
                        {
                            DeviceProxy failedProxy = proxyMap.remove(divertTactics.getDeviceId());
                            if (null != failedProxy)
                            {
                                failedProxy.close();
                            }
                        }
                    }
                }
            }
        }

        Collection<DeviceProxy> proxies = proxyMap.values();

        if (proxies != null)
        {
            Iterator<DeviceProxy> iterator = proxies.iterator();

            while (iterator.hasNext())
            {
                proxy = iterator.next();
                if (proxy != null)
                {
                    proxy.close();
                }
            }
        }
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(null == boList ? 0 : boList.size());
        result.setSucceedCount(null == boList ? 0 : boList.size() - fail);
        logger.info("stop divert result : success : " + result.getSucceedCount() + ", failed : "
            + result.getFailCount() + ", total : " + result.getTotalCount());
        return result;

    }

    /**
     * Stops one tactic over CLI with a new proxy and returns it as saved. The tactic must be
     * stored (571212 otherwise, with no record) and its device must exist (571205, with a record).
     * Success sets status 0, records it and resumes the alarm. On failure the status is forced to
     * 0 unless isThread is set, the stop-failed alarm is raised only when replayNum is 0, and with
     * isThread a retry is queued. The finally block closes the proxy and saves the tactic on every
     * path past the device check.
     */
    @Override
    public DivertTacticsForm stopSigleDivertTactics(DivertTacticsForm divertTacticsForm,
        boolean isThread, int replayNum)
    {
        DivertTactics divertTactics =
            AticUtil.copyProperties(divertTacticsForm, new DivertTactics());
        if (null == divertTacticsDao.get(divertTactics.getId()))
        {
            logger.error("stop divert tactics :" + divertTactics.getDivertIp()
                + " failed,  this divert does't exist.");
            throw new LegoCheckedException(571212);
        }
        // Built before the VPN refresh, so the VPN name on the record is updated separately below.
        DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);

        // 判断防火墙是否存在
        AticDevice device = aticDeviceService.getDeviceByMoid(divertTactics.getDeviceId());
        if (null == device)
        {
            logger.error("stop divert tactics : " + divertTactics.getDeviceName() + ", "
                + divertTactics.getDivertIp() + " failed, no device exists!");
            fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0,
                "no.device");
            throw new LegoCheckedException(571205);
        }
        // 获取防火墙名称
        divertTactics.setDeviceName(device.getName());
        logger.info("save divert tactics device name : " + divertTactics.getDeviceName());

        if (null != zoneDeviceService)
        {
            // 从安全域设备关联表获取VPN
            Long zoneId = divertTactics.getZoneId();
            Long deviceId = divertTactics.getDeviceId();

            if (null != zoneId && null != deviceId)
            {
                String vpnName = "";
                ZoneDeviceForm zoneDeviceForm =
                    zoneDeviceService.findZoneDeviceFormByZoneIdAndDeviceId(zoneId, deviceId);
                if (null != zoneDeviceForm
                    && !AticUtil.isNullForVpn(zoneDeviceForm.getVpnName()))
                {
                    vpnName = zoneDeviceForm.getVpnName();
                }
                divertTactics.setVpnName(vpnName);
            }
        }

        // 获取命令
        DeviceProxy proxy = null;
        String cmdResult = "";
        DivertTacticsForm divertTacticsForm1;
        try
        {

            // 执行命令
            proxy = DeviceProxyFactory.createDeviceProxy(divertTactics.getDeviceId(),
                aticDeviceService);
            String command = AticDiversionUtil.getDivertCommand(divertTactics, "UNDEPLOY");
            // Only a non-empty refreshed VPN replaces the log form's value; otherwise the one from
            // getTacticsLog stays.
            if (null != divertTactics.getVpnName() && !("".equals(divertTactics.getVpnName())))
            {
                divertTacticsLogForm.setVpnName(divertTactics.getVpnName());
            }

            logger.info("deploy command is " + getcleanedMessage(command));
            if (command != null && !("".equals(command)))
            {
                // 执行命令
                cmdResult = proxy.executeCommand(command);
                logger.info("deploy cmdResult is " + cmdResult);

                // 命令解析
                Integer errorCode = cmdResult(cmdResult);
                if (errorCode.intValue() == 1)
                {
                    logger.info("stop divert tactics : " + divertTactics.getDeviceName() + ", "
                        + divertTactics.getDivertIp() + " successfully.");
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 4,
                        1, "");
                    divertTactics.setDivertStatus(0);
                    // 停止分流后恢复告警
                    divertAlarmHandler.divertAlarmResume(divertTactics, device.getIpAddress());
                }
                else
                {
                    // With isThread the status keeps the value from the caller's form.
                    if (!isThread)
                    {
                        divertTactics.setDivertStatus(0);
                    }

                    logger.error("stop divert tactics : " + divertTactics.getDeviceName() + ", "
                        + divertTactics.getDivertIp() + " failed.");
                    throw new LegoCheckedException(errorCode.intValue());
                }
            }
            else
            {
                if (!isThread)
                {
                    divertTactics.setDivertStatus(0);
                }

                logger.info("the divert command is null or empty, this task no need be deployed. zoneIp="
                    + divertTactics.getDivertIp() + ", deviceId=" + divertTactics.getDeviceId());
                // The return runs the finally block first, which still saves the tactic, and then
                // hands back the caller's own form rather than the saved copy.
                return divertTacticsForm;
            }
        }
        catch (LegoCheckedException e)
        {
            if (!isThread)
            {
                divertTactics.setDivertStatus(0);
            }

            logger.error("stop divert tactics : " + divertTactics.getDeviceName() + ", "
                + divertTactics.getDivertIp() + " failed." + e.getMessage());
            // cmdResult is still empty when the failure happened before the command ran, so the
            // remark may be empty.
            if (570503 == e.getErrorCode())
            {
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0,
                    cmdResult);
            }
            else
            {
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0,
                    String.valueOf(e.getErrorCode()));
            }

            if (0 == replayNum)
            {
                logger.error("enter the divertAlarmStartFailed alarm handle:"
                    + getcleanedMessage(device.getIpAddress()));
                divertAlarmHandler.divertAlarmStopFailed(divertTactics, device.getIpAddress());
            }

            // 571217 sleeps for the configured retry time before the retry is queued; an interrupt
            // is logged and ignored.
            if (571217 == e.getErrorCode())
            {
                try
                {
                    int sleepTime = AticDiversionUtil.getRetryDivertSleepTime();
                    logger.info("telnet auto dirver system busying, need sleep and sleepTime is "
                        + sleepTime);
                    Thread.sleep(sleepTime);
                }
                catch (InterruptedException e1)
                {
                    logger.error("telnet auto dirver system busying error");
                }
            }

            // Only threaded callers queue a retry; policy 9 is passed here and 2 for other
            // exceptions.
            if (isThread)
            {
                replayDivert(divertTactics, device, 9, replayNum);
            }
            throw e;

        }
        catch (Exception e)
        {
            if (!isThread)
            {
                divertTactics.setDivertStatus(0);
            }

            logger.error("stop divert tactics : " + divertTactics.getDeviceName() + ", "
                + divertTactics.getDivertIp() + " failed." + e.getMessage());

            fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0,
                "firewall.exception");

            if (0 == replayNum)
            {
                logger.error("enter the divertAlarmStartFailed alarm handle:"
                    + getcleanedMessage(device.getIpAddress()));
                divertAlarmHandler.divertAlarmStopFailed(divertTactics, device.getIpAddress());
            }

            if (isThread)
            {
                replayDivert(divertTactics, device, 2, replayNum);
            }
            throw new LegoCheckedException(570507, e);
        }
        finally
        {
            // Close failures are caught here so that the save below still runs.
            if (proxy != null)
                try
                {
                    proxy.close();
                }
                catch (Exception e)
                {
                    logger.error("proxy.close() is error. " + e.getMessage());
                }

            // 保存清洗策略
            divertTacticsForm1 =
                AticUtil.copyProperties(divertTactics, new DivertTacticsForm());
            // Saved on success and on failure alike once past the device check; the status written
            // is whatever the steps above left.
            saveDivertTactics(divertTacticsForm1);
            logger.info("save divertTactics, deviceName=" + divertTactics.getDeviceName()
                + ", zoneIp=" + divertTactics.getDivertIp());
        }

        // Reached only after a successful stop; it returns the copy that was just saved.
        return divertTacticsForm1;
    }

    /**
     * Stops tactics over REST per device and deletes the stopped ones. The first pass removes
     * tactics no longer stored, and those on missing devices, resuming the alarm for divert mode
     * 0. It drops tactics for which calcDivertVPN returns null, removing the record only when the
     * caller's status is 0. The second pass sends one delete request per device: on 201 every
     * tactic is recorded, has its alarm resumed and is removed; on error the list is split by the
     * failing IP as in deployAndSaveDivertTacticsByRestful. Retries happen only with isThread set,
     * and tactics that still fail keep their records.
     */
    @Override
    public void stopAndDelDivertTacticsByRestful(List<DivertTacticsForm> divertTacticsFormList,
        boolean isThread, int replayNum)
    {
        Map<Long, List<DivertTactics>> divertTacticsMap = new HashMap<Long, List<DivertTactics>>();
        Map<Long, AticDevice> deviceMap = new HashMap<Long, AticDevice>();
        Map<Long, Boolean> deviceExistMap = new HashMap<Long, Boolean>();

        long startTime = System.currentTimeMillis();
        // 按设备整理出需要停止分流的列表放入divertTacticsMap
        for (DivertTacticsForm divertTacticsForm : divertTacticsFormList)
        {
            DivertTactics divertTactics =
                AticUtil.copyProperties(divertTacticsForm, new DivertTactics());
            // 检查是否还存在
            if (null == divertTacticsDao.get(divertTactics.getId()))
            {
                logger.error("stop divert tactics :" + divertTactics.getDivertIp()
                    + " failed,  this divert does't exist.");
                // A tactic already gone from the database still gets a DELETE_REST record through
                // this call.
                removeDivertTacticsByRestful(divertTacticsForm);

                // 静态的分流策略不需要停止告警
                if (0 == divertTacticsForm.getDivertMode())
                {
                    tellToStopAlarm(divertTacticsForm);
                }

                continue;
            }

            Long deviceId = divertTactics.getDeviceId();
            // 判断防火墙是否存在
            if (null == deviceExistMap.get(deviceId))
            {
                // 取得设备信息
                AticDevice device = aticDeviceService.getDeviceByMoid(divertTactics.getDeviceId());
                if (null == device)
                {
                    deviceExistMap.put(deviceId, false);

                    DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);
                    logger.error("stop divert tactics : " + divertTactics.getDeviceName() + ", "
                        + divertTactics.getDivertIp() + " failed, no device exists!");
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP_REST,
                        3, 0, "no.device");

                    // 设备不存在直接删数据
                    removeDivertTacticsByRestful(divertTacticsForm);
                    logger.info("remove the divert,  deviceId=" + divertTactics.getDeviceId()
                        + ", divertIp=" + divertTactics.getDivertIp() + ", mask="
                        + divertTactics.getMask());

                    if (0 == divertTacticsForm.getDivertMode())
                    {
                        tellToStopAlarm(divertTacticsForm);
                    }

                    continue;
                }
                else
                {
                    deviceExistMap.put(deviceId, true);
                    deviceMap.put(deviceId, device);
                    divertTactics.setDeviceName(device.getName());
                }
            }
            else
            {
                if (!(deviceExistMap.get(deviceId)))
                {
                    DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);
                    logger.error("stop divert tactics : " + divertTactics.getDeviceName() + ", "
                        + divertTactics.getDivertIp() + " failed, no device exists!");
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP_REST,
                        3, 0, "no.device");

                    // 设备不存在直接删数据
                    removeDivertTacticsByRestful(divertTacticsForm);
                    logger.info("remove the divert,  deviceId=" + divertTactics.getDeviceId()
                        + ", divertIp=" + divertTactics.getDivertIp() + ", mask="
                        + divertTactics.getMask());

                    if (0 == divertTacticsForm.getDivertMode())
                    {
                        tellToStopAlarm(divertTacticsForm);
                    }

                    continue;
                }
                else
                {
                    divertTactics.setDeviceName(deviceMap.get(deviceId).getName());
                }
            }

            // 重新获取VPN
            if (null != zoneDeviceService)
            {
                // 从安全域设备关联表获取VPN
                Long zoneId = divertTactics.getZoneId();
                String vpnName = "";
                if (null != zoneId && null != deviceId)
                {
                    ZoneDeviceForm zoneDeviceForm =
                        zoneDeviceService.findZoneDeviceFormByZoneIdAndDeviceId(zoneId, deviceId);
                    if (null != zoneDeviceForm
                        && !AticUtil.isNullForVpn(zoneDeviceForm.getVpnName()))
                    {
                        vpnName = zoneDeviceForm.getVpnName();
                    }
                    divertTactics.setVpnName(vpnName);
                }
            }

            String vpnName = AticDiversionUtil.calcDivertVPN(divertTactics);
            // Nothing is sent; a tactic the caller reports as started keeps its record.
            if (null == vpnName)
            {
                if (!isThread)
                {
                    divertTactics.setDivertStatus(0);
                }

                logger.info("the divert command is null or empty, this task no need be deployed. deviceName="
                    + divertTactics.getDeviceName() + ", zoneIp=" + divertTactics.getDivertIp());
                // 未启动的策略直接删除数据
                if (0 == divertTacticsForm.getDivertStatus())
                {
                    removeDivertTacticsByRestful(divertTacticsForm);
                    logger.info("remove the divert,  deviceId=" + divertTactics.getDeviceId()
                        + ", divertIp=" + divertTactics.getDivertIp() + ", mask="
                        + divertTactics.getMask());
                }
                continue;
            }

            if (null == divertTacticsMap.get(deviceId))
            {
                divertTacticsMap.put(deviceId, new ArrayList<DivertTactics>());
            }

            // Order within a device follows the input, which the position-based split relies on.
            divertTacticsMap.get(deviceId).add(divertTactics);
        }

        long endTime = System.currentTimeMillis();
        logger.info("stopAndDelDivertTacticsByRestful, init data use time="
            + (endTime - startTime));
        // 分设备依次停止
        long deployStartTime = endTime;
        for (Map.Entry<Long, List<DivertTactics>> entry : divertTacticsMap.entrySet())
        {
            Long deviceId = entry.getKey();
            List<DivertTactics> divertTacticsList = entry.getValue();
            logger.info("deviceId is " + deviceId + ", the diverts size is "
                + divertTacticsList.size());

            AticDevice device = deviceMap.get(deviceId);
            RequestURLForm requestURLForm = RestDdosUtil.getRequestURLForm(device);
            boolean canDeploy = true;
            int deployTimes = 0;
            while (canDeploy)
            {
                // Each pass sends the list as it stands; a failed pass may narrow it and set
                // canDeploy for another pass.
                canDeploy = false;
                deployTimes++;
                logger.info("stop DeployTimes = " + deployTimes + ", deviceId is " + deviceId
                    + ", the diverts size is " + divertTacticsList.size());

                startTime = System.currentTimeMillis();
                // 获取命令
                String body = translateDivert(divertTacticsList, false);

                try
                {
                    // 执行命令
                    Result result =
                        restfulDdosService.restDdosDeleteDivertTactics(body, requestURLForm);
                    logger.info("stopAndDelDivertTacticsByRestful, restDdosDeleteDivertTactics() use time="
                        + (System.currentTimeMillis() - startTime));

                    int errorCode = result.getStatusCode();
                    logger.info("deploy result is " + result.toString());
                    // 停止成功
                    if (errorCode == 201)
                    {
                        // Every tactic in the request is treated as stopped: recorded, alarm
                        // resumed and record removed, which writes a DELETE_REST record too.
                        for (DivertTactics divertTactics : divertTacticsList)
                        {
                            logger.info("stop divert tactics : " + divertTactics.getDeviceName()
                                + ", " + divertTactics.getDivertIp() + " successfully.");
                            DivertTacticsLogForm divertTacticsLogForm =
                                getTacticsLog(divertTactics);
                            fillDivertLog(divertTacticsLogForm,
                                AticConstants.DIVERT_LOG_OPER_TYPE_STOP_REST, 4, 1, "");
                            // 设置分流状态离线
                            divertTactics.setDivertStatus(0);
                            // 恢复告警
                            divertAlarmHandler.divertAlarmResume(divertTactics, device
                                .getIpAddress());
                            // 删除分流策略数据
                            DivertTacticsForm divertTacticsForm =
                                AticUtil.copyProperties(divertTactics,
                                    new DivertTacticsForm());
                            removeDivertTacticsByRestful(divertTacticsForm);
                            logger.info("remove the divert,  deviceId=" + divertTactics.getDeviceId()
                                + ", divertIp=" + divertTactics.getDivertIp() + ", mask="
                                + divertTactics.getMask());
                        }
                    }
                    // 停止失败，有错误代码，需要根据错误信息判断回退那些清洗策略
                    else
                    {
                        // 整理出错误现在下发清洗策略之后的那些清洗策略
                        RestErrorInfo errorInfo = RestDdosUtil.translateResult(result);
                        logger.error("stop divert tactics failed, , errorCode" + errorCode
                            + ", errorMessage=" + errorInfo.getErrorMessage() + ", errorPath="
                            + errorInfo.getErrorPath());

                        if (!StringUtils.isEmpty(errorInfo.getErrorPath())
                            && errorInfo.getErrorPath().contains("ip-address"))
                        {
                            // Busy device: tactics before the failing IP are stopped and removed,
                            // and the failing one goes back to the front of the list, so [A, B, C,
                            // D] failing at C retries [C, D] with 571217.
                            if (AticDiversionUtil.isDeviceBusying(errorCode, errorInfo))
                            {
                                // 整理暂时需要回滚的策略，和不需要回滚的策略
                                DivertDeployResult divertDeployResult =
                                    getFailDivertTacticsList(errorInfo, divertTacticsList);
                                List<DivertTactics> divertTacticsOKList =
                                    divertDeployResult.getDivertTacticsOKList();

                                // 都已经停止成功，把失败的D策略重新假如等待执行的清单中
                                stopDivertTacticsAndLog(divertTacticsOKList, device);

                                divertDeployResult.addDivertTactics2UnExecListOnFirst(divertDeployResult.getDivertTacticsFail());
                                divertTacticsList = divertDeployResult.getDivertTacticsUnExecList();

                                // 走重试机制，决定是否继续下发
                                throw new LegoCheckedException(571217);
                            }
                            else
                            {
                                // 整理暂时需要回滚的策略，和不需要回滚的策略
                                DivertDeployResult divertDeployResult =
                                    getFailDivertTacticsList(errorInfo, divertTacticsList);
                                // Any other per-IP error stops and removes the tactics before it,
                                // raises the stop-failed alarm for the failing one straight away
                                // and keeps only the later ones for a retry, [D] in the example
                                // above.
                                List<DivertTactics> divertTacticsOKList =
                                    divertDeployResult.getDivertTacticsOKList();

                                // 处理已停止成功的策略
                                stopDivertTacticsAndLog(divertTacticsOKList, device);

                                // 失败策略产生停止失败告警
                                DivertTactics divertTacticsFail =
                                    divertDeployResult.getDivertTacticsFail();
                                logger.error("stop divert tactics failed, deviceName="
                                    + divertTacticsFail.getDeviceName() + ", zoneIp="
                                    + divertTacticsFail.getDivertIp());
                                fillDivertLog(getTacticsLog(divertTacticsFail),
                                    AticConstants.DIVERT_LOG_OPER_TYPE_STOP_REST, 3, 0, String
                                        .valueOf(cmdResult(errorInfo.getErrorMessage())));
                                logger.error("enter the divertAlarmStartFailed alarm handle:"
                                    + getcleanedMessage(device.getIpAddress()));

                                divertAlarmHandler.divertAlarmStopFailed(divertTacticsFail, device
                                    .getIpAddress());

                                divertTacticsList = divertDeployResult.getDivertTacticsUnExecList();

                                // 不回滚任何策略，后面的都不执行
                                throw new LegoCheckedException(cmdResult(errorInfo
                                    .getErrorMessage()).intValue());
                            }
                        }
                        else
                        {
                            // An error path without ip-address fails every tactic in the list,
                            // with the code cmdStatusCode maps from the HTTP status.
                            throw new LegoCheckedException(cmdStatusCode(errorCode, errorInfo
                                .getErrorMessage()));
                        }
                    }
                }
                catch (LegoCheckedException e)
                {
                    logger.error("stop divert tactics happened exception." + e.getMessage());

                    // 生产告警并输出日志
                    for (DivertTactics divertTactics : divertTacticsList)
                    {

                        DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);
                        String msg =
                            "deviceName=" + divertTactics.getDeviceName() + ", zoneIp="
                                + divertTactics.getDivertIp();
                        // The status change is not saved on this path, so failed tactics keep
                        // their stored records and status.
                        if (!isThread)
                        {
                            divertTactics.setDivertStatus(0);
                        }

                        logger.error("stop divert tactics : " + msg + " failed.");
                        fillDivertLog(divertTacticsLogForm,
                            AticConstants.DIVERT_LOG_OPER_TYPE_STOP_REST, 3, 0, String
                                .valueOf(e.getErrorCode()));
                        // The stop-failed alarm is raised only when no retries remain.
                        if (0 == replayNum)
                        {
                            logger.error("enter the divertAlarmStartFailed alarm handle:" + msg);
                            divertAlarmHandler.divertAlarmStopFailed(divertTactics, device
                                .getIpAddress());
                        }
                    }

                    // Without isThread there is no retry, whatever replayNum says; with it each
                    // failed pass spends one.
                    if (isThread)
                    {
                        if (replayNum > 0)
                        {
                            canDeploy = true;
                            replayNum--;
                        }
                    }

                    if (canDeploy)
                    {
                        // 设备繁忙需要休眠后重试
                        if (571217 == e.getErrorCode())
                        {
                            int sleepTime = AticDiversionUtil.getRetryDivertSleepTime();
                            logger.error("because device system is busying, need sleep and sleepTime is "
                                + sleepTime);

                            try
                            {
                                Thread.sleep(sleepTime);
                            }
                            catch (InterruptedException e1)
                            {
                                logger.error("sleep happened error." + e.getMessage());
                            }
                        }
                    }
                }
                catch (DocumentException e)
                {
                    // XML failures are recorded as "firewall.exception" and retried under the same
                    // isThread and replayNum rule, without a sleep.
                    logger.error("stop divert tactics happened exception." + e.getMessage());

                    // 生产告警并输出日志
                    for (DivertTactics divertTactics : divertTacticsList)
                    {

                        DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);
                        String msg =
                            "deviceName=" + divertTactics.getDeviceName() + ", zoneIp="
                                + divertTactics.getDivertIp();
                        if (!isThread)
                        {
                            divertTactics.setDivertStatus(0);
                        }

                        logger.error("stop divert tactics : " + msg + " failed.");
                        fillDivertLog(divertTacticsLogForm,
                            AticConstants.DIVERT_LOG_OPER_TYPE_STOP_REST, 3, 0,
                            "firewall.exception");
                        if (0 == replayNum)
                        {
                            logger.error("enter the divertAlarmStartFailed alarm handle:" + msg);
                            divertAlarmHandler.divertAlarmStopFailed(divertTactics, device
                                .getIpAddress());
                        }
                    }

                    if (isThread)
                    {
                        if (replayNum > 0)
                        {
                            canDeploy = true;
                            replayNum--;
                        }
                    }

                }
            }

        }

        logger.info("stopAndDelDivertTacticsByRestful, deploy total use time="
            + (System.currentTimeMillis() - deployStartTime));

    }

    /**
     * Raises the start alarm for a tactic, using the stored device's current name and IP; a null
     * form or a missing device does nothing.
     */
    @Override
    public void tellToStartAlarm(DivertTacticsForm divertTacticsForm)
    {
        if (null != divertTacticsForm)
        {
            DivertTactics divertTactics =
                AticUtil.copyProperties(divertTacticsForm, new DivertTactics());

            AticDevice device = aticDeviceService.getDeviceByMoid(divertTactics.getDeviceId());
            if (null != device)
            {
                divertTactics.setDeviceName(device.getName());
                divertAlarmHandler.divertAlarmStart(divertTactics, device.getIpAddress());
            }
        }
    }

    /**
     * Calls divertAlarmResume for a tactic, using the stored device's current name and IP; a null
     * form or a missing device does nothing.
     */
    @Override
    public void tellToStopAlarm(DivertTacticsForm divertTacticsForm)
    {
        if (null != divertTacticsForm)
        {
            DivertTactics divertTactics =
                AticUtil.copyProperties(divertTacticsForm, new DivertTactics());

            AticDevice device = aticDeviceService.getDeviceByMoid(divertTactics.getDeviceId());
            if (null != device)
            {
                divertTactics.setDeviceName(device.getName());
                // 停止分流后恢复告警
                divertAlarmHandler.divertAlarmResume(divertTactics, device.getIpAddress());
            }
        }
    }

    /**
     * Moves a stored tactic into zoneId; only the id from the form is used, and an unknown id does
     * nothing.
     */
    @Override
    public void updateZoneNameForDivert(DivertTacticsForm divertTacticsForm, long zoneId)
    {
        DivertTactics divertTactics = divertTacticsDao.get(divertTacticsForm.getId());
        if (null != divertTactics)
        {
            divertTactics.setZoneId(zoneId);
            divertTacticsDao.update(divertTactics);
        }
    }

    /**
     * Looks a tactic up by device, zone and zone IP; null when none is stored.
     */
    @Override
    public DivertTacticsForm getDivertTacticsByZoneIp(Long deviceId, Long zoneId, String zoneIp)
    {
        DivertTactics divertTactic = divertTacticsDao.getDivertTacticsByZoneIp(deviceId, zoneId, zoneIp);
        if (null == divertTactic)
        {
            return null;
        }
        else
        {
            DivertTacticsForm divertTacticsForm = new DivertTacticsForm();
            AticUtil.copyProperties(divertTactic, divertTacticsForm);
            return divertTacticsForm;
        }
    }

    /**
     * Returns as forms the stored tactics the DAO reports as conflicting with the given one.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<DivertTacticsForm> getConflictDivert(DivertTacticsForm divertTacticsForm)
    {
        List<DivertTactics> divertTacticsList =
            divertTacticsDao.getConflictDivert(AticUtil.copyProperties(
                divertTacticsForm, new DivertTactics()));

        List<DivertTacticsForm> divertTacticFormList = new ArrayList<DivertTacticsForm>();
        for (DivertTactics divertTactics : divertTacticsList)
        {
            divertTacticFormList.add(AticUtil.copyProperties(divertTactics,
                new DivertTacticsForm()));
        }
        return divertTacticFormList;
    }

    /**
     * Forms for all tactics the DAO finds between the two zone IPs.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<DivertTacticsForm> getAllDivertTacticsByZoneIp(String startZoneIp, String endZoneIp)
    {
        List<DivertTactics> divertTacticsList =
            divertTacticsDao.getAllDivertTacticsByZoneIp(startZoneIp, endZoneIp);

        List<DivertTacticsForm> divertTacticFormList = new ArrayList<DivertTacticsForm>();
        for (DivertTactics divertTactics : divertTacticsList)
        {
            divertTacticFormList.add(AticUtil.copyProperties(divertTactics,
                new DivertTacticsForm()));
        }
        return divertTacticFormList;
    }

    /**
     * Forms for the tactics matching any of the given start and end IP pairs.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<DivertTacticsForm> getDivertTacticsByIpList(List<StartEndIp> ipStrList)
    {
        List<DivertTacticsForm> divertTacticsForms = new ArrayList<DivertTacticsForm>();
        List<DivertTactics> divertTactics =
            divertTacticsDao.getAllDivertTacticsByZoneIpList(ipStrList);
        for (DivertTactics divertTactic : divertTactics)
        {
            DivertTacticsForm dtDivertTacticsForm = new DivertTacticsForm();
            AticUtil.copyProperties(divertTactic, dtDivertTacticsForm);
            divertTacticsForms.add(dtDivertTacticsForm);
        }
        return divertTacticsForms;
    }

    /**
     * Fills a new form from the tactic stored under divertId.
     */
    @Override
    public DivertTacticsForm getDivertPolicy(Long divertId)
    {
        DivertTactics divertTactics = divertTacticsDao.get(divertId);
        DivertTacticsForm dtDivertTacticsForm = new DivertTacticsForm();
        AticUtil.copyProperties(divertTactics, dtDivertTacticsForm);
        return dtDivertTacticsForm;
    }

    /**
     * Fills a new form from the tactic stored under the nfa id.
     */
    @Override
    public DivertTacticsForm getDivertPolicyByNfaId(Long nfaId)
    {
        DivertTactics divertTactics = divertTacticsDao.getByNfaId(nfaId);
        DivertTacticsForm dtDivertTacticsForm = new DivertTacticsForm();
        AticUtil.copyProperties(divertTactics, dtDivertTacticsForm);
        return dtDivertTacticsForm;
    }

    /**
     * 设置aticDeviceService.
     *
     * @param aticDeviceService aticDeviceService.
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * 获取aticDeviceService.
     *
     * @return aticDeviceService.
     */
    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    /**
     * 设置divertTacticsDao.
     *
     * @param divertTacticsDao divertTacticsDao.
     */
    public void setDivertTacticsDao(DivertTacticsDao divertTacticsDao)
    {
        this.divertTacticsDao = divertTacticsDao;
    }

    /**
     * 设置divertTacticsLogDao.
     *
     * @param divertTacticsLogDao divertTacticsLogDao.
     */
    public void setDivertTacticsLogDao(DivertTacticsLogDao divertTacticsLogDao)
    {
        this.divertTacticsLogDao = divertTacticsLogDao;
    }

    /**
     * 设置sconn.
     *
     * @param sconn sconn.
     */
    public void setSconn(Ssh2Connector sconn)
    {
        // A connection set here is closed and cleared by the next batchAddDivertTactics call that
        // reaches deployment.
        this.sconn = sconn;
    }

    /**
     * 设置tconn.
     *
     * @param tconn tconn.
     */
    public void setTconn(TelnetConnector tconn)
    {
        // A connection set here is closed and cleared by the next batchAddDivertTactics call that
        // reaches deployment.
        this.tconn = tconn;
    }

    /**
     * 设置zoneDeviceService.
     *
     * @param zoneDeviceService zoneDeviceService.
     */
    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService)
    {
        this.zoneDeviceService = zoneDeviceService;
    }

    /**
     * 设置zonePolicyApplyService.
     *
     * @param zonePolicyApplyService zonePolicyApplyService.
     */
    public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService)
    {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }

    /**
     * 设置zoneService.
     *
     * @param zoneService zoneService.
     */
    public void setZoneService(IZoneService zoneService)
    {
        this.zoneService = zoneService;
    }

    /**
     * 获取zonePolicyApplyService.
     *
     * @return zonePolicyApplyService.
     */
    public IZonePolicyApplyService getZonePolicyApplyService()
    {
        return zonePolicyApplyService;
    }

    /**
     * 获取zoneService.
     *
     * @return zoneService.
     */
    public IZoneService getZoneService()
    {
        return zoneService;
    }

    /**
     * 获取zoneDeviceService.
     *
     * @return zoneDeviceService.
     */
    public IZoneDeviceService getZoneDeviceService()
    {
        return zoneDeviceService;
    }

    /**
     * 获取tconn.
     *
     * @return tconn.
     */
    public TelnetConnector getTconn()
    {
        return tconn;
    }

    /**
     * 获取sconn.
     *
     * @return sconn.
     */
    public Ssh2Connector getSconn()
    {
        return sconn;
    }

    /**
     * 获取divertTacticsDao.
     *
     * @return divertTacticsDao.
     */
    public DivertTacticsDao getDivertTacticsDao()
    {
        return divertTacticsDao;
    }

    /**
     * 获取divertTacticsLogDao.
     *
     * @return divertTacticsLogDao.
     */

    public DivertTacticsLogDao getDivertTacticsLogDao()
    {
        return divertTacticsLogDao;
    }

    /**
     * 设置divertAlarmHandler.
     *
     * @param divertAlarmHandler divertAlarmHandler.
     */
    public void setDivertAlarmHandler(DivertAlarmHandler divertAlarmHandler)
    {
        this.divertAlarmHandler = divertAlarmHandler;
    }

    /**
     * 设置vpnDeviceService.
     *
     * @param vpnDeviceService vpnDeviceService.
     */
    public void setVpnDeviceService(IVpnDeviceService vpnDeviceService)
    {
        this.vpnDeviceService = vpnDeviceService;
    }

    /**
     * 获取restfulDdosService.
     *
     * @return restfulDdosService.
     */
    public IRestfulDdosService getRestfulDdosService()
    {
        return restfulDdosService;
    }

    /**
     * 设置restfulDdosService.
     *
     * @param restfulDdosService restfulDdosService.
     */
    public void setRestfulDdosService(IRestfulDdosService restfulDdosService)
    {
        this.restfulDdosService = restfulDdosService;
    }
}
