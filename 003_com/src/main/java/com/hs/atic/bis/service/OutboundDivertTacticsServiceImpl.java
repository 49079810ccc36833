/*
 * Manages outbound divert tactics. Each tactic is a stored rule that is pushed to or removed from
 * a FlowSpec service, and each operation is recorded as a log row. The start, stop, delete and
 * deploy paths load or copy a tactic and call the flow-spec service. They classify the returned
 * Result by its FlowSpecUtil.parseResult code, then set divertStatus (1 started, 0 stopped) and
 * persist it. Batch methods set per-item error codes on each BatchOperation and count failures
 * into a BatchOperationResult. Outcomes are logged through getTacticsLog and fillDivertLog, and
 * some outcomes raise alarms.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.OutboundDivertTacticsDao;
import com.hs.atic.bis.dao.OutboundDivertTacticsLogDao;
import com.hs.atic.bis.model.FlowSpecBGP;
import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.bis.model.OutboundDivertTacticsLog;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsForm;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsLogForm;
import com.hs.atic.sdk.bis.service.IFlowSpecBGPService;
import com.hs.atic.sdk.bis.service.IFlowSpecService;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.DivertAlarmHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.huawei.atic.flowspec.bgp.FlowSpecUtil;
import com.huawei.atic.flowspec.bgp.model.FlowSpecDivert;
import com.huawei.atic.secne.sdk.common.StringUtils;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.nfa.restful.model.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no per-call state: besides the logger, every field is an injected collaborator, so
 * concurrent calls share only those services and the DAOs' storage.
 */
public class OutboundDivertTacticsServiceImpl implements IOutboundDivertTacticsService
{
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);
    /**
     * All tactic reads, status changes, inserts and removals in this class go through this DAO; it
     * is assigned only by its setter.
     */
    private OutboundDivertTacticsDao outboundDivertTacticsDao;

    /**
     * Written to only by fillDivertLog, which saves one row per recorded outcome.
     */
    private OutboundDivertTacticsLogDao outboundDivertTacticsLogDao;

    private IAticDeviceService aticDeviceService;

    /**
     * Used only by createDivertTactics, to turn a source address and prefix length into a zone id
     * and zone description.
     */
    private IZoneService zoneService;
    
    /**
     * Receives alarm calls from three places. startDivertTactics sends start-failed.
     * deployAndSaveOutboundDivertTactics sends start or start-failed when createAlarm is true.
     * stopSigleDivertTactics sends resume or resume-failed when isThread is true.
     */
    private DivertAlarmHandler divertAlarmHandler;
    
    /**
     * Consulted only in createDivertTactics, where a null FlowSpec BGP configuration blocks
     * creation.
     */
    private IFlowSpecBGPService flowSpecBGPService;
    
    /**
     * Adds and removes diverts remotely; every Result it returns is classified by the check
     * helpers at the end of the class.
     */
    private IFlowSpecService flowSpecService;
    
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start,
        int pageSize)
    {
        // The DAO returns entities in the page data, which are replaced with form copies. The
        // returned Paging is the same object the DAO built, now holding the converted list.
        Paging page = outboundDivertTacticsDao.queryByPage(queryMap, start, pageSize);
        List<OutboundDivertTactics> divertTacticsList = page.getData();
        List<OutboundDivertTacticsForm> divertTacticFormList = new ArrayList<>();
        for (OutboundDivertTactics divertTactics : divertTacticsList)
        {
            divertTacticFormList.add(AticUtil.copyProperties(divertTactics,
                new OutboundDivertTacticsForm()));
        }
        page.setData(divertTacticFormList);
        logger.info("query outbound divert tactics list. size = "
            + divertTacticsList.size());
        return page;
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public List<OutboundDivertTacticsForm> queryBySourceIp(String sourceIp)
    {
        // A null list from the DAO is returned as null rather than as an empty list, so callers
        // must handle both.
        List<OutboundDivertTactics> divertTacticsList = outboundDivertTacticsDao.getBySourceIp(sourceIp);
        if (null == divertTacticsList)
        {
            return null;
        }
        List<OutboundDivertTacticsForm> divertTacticFormList = new ArrayList<>();
        for (OutboundDivertTactics divertTactics : divertTacticsList)
        {
            divertTacticFormList.add(AticUtil.copyProperties(divertTactics,
                new OutboundDivertTacticsForm()));
        }
        logger.info("query outbound divert tactics list. size = "
            + divertTacticsList.size());
        return divertTacticFormList;
    }

    @Override
    public BatchOperationResult stopDivertTactics(List<BatchOperation> boList, String operator, String clientIp)
    {
        // fail counts items that ended with an error code, and the succeeded count is total minus
        // fail. So a path that continues without incrementing fail counts as a success.
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        // A null or empty list skips the loop and yields totals of zero, with the list, possibly
        // null, stored as the result.
        if (null != boList && !boList.isEmpty())
        {
            for (BatchOperation bo : boList)
            {
                OutboundDivertTactics divertTactics = null;
                OutboundDivertTacticsLogForm divertTacticsLogForm = null;

                try
                {
                    // Each item is wrapped in its own try, so an exception fails only that item
                    // and the rest of the batch still runs.
                    divertTactics = outboundDivertTacticsDao.get(bo.getTargetId());
                    if (null == divertTactics)
                    {
                        logger.error("stop outbound divert tactics : "
                            + getcleanedMessage(bo.getTargetName()) + " failed, this divert tactics not exists!");
                        bo.setErrorCode(571201L);
                        fail++;
                        continue;
                    }
                    // Operator and client IP are set on the entity before getTacticsLog copies
                    // them, so every log row for this item records who asked; they also stay on
                    // the entity when it is saved below.
                    divertTactics.setOperator(operator);
                    divertTactics.setClientIp(clientIp);
                    divertTacticsLogForm = getTacticsLog(divertTactics);
                    // Status 0 is taken as already stopped: the item fails with 571207 and an
                    // already.stop log is written without contacting the flow-spec service. A null
                    // status unboxes with a NullPointerException, which the generic catch turns
                    // into 570507.
                    if (0 == divertTactics.getDivertStatus())
                    {
                        logger.error("stop outbound divert tactics : "
                            + getcleanedMessage(bo.getTargetName()) + " failed, stopped already!");
                        fillDivertLog(divertTacticsLogForm,
                            AticConstants.DIVERT_LOG_OPER_TYPE_STOP,
                            3,
                            0,
                            "already.stop");
                        bo.setErrorCode(571207L);
                        fail++;
                        continue;
                    }
                    
                    // Removal needs only the rule id, which is the tactic's database id, the same
                    // key fillNfaDivertObject uses when the rule is added.
                    FlowSpecDivert diverterObject = new FlowSpecDivert();
                    diverterObject.setRuleId(divertTactics.getId());
                    Result nfaResult = flowSpecService.removeFlowSpecDivert(diverterObject);
                    logger.info("stopDivertTactics, result=" + nfaResult.toString());
                    // There are three outcomes. Code 0 stops the tactic and logs success with the
                    // raw JSON. Code 4 also saves status 0 but logs a failure with remark
                    // already.stop; fail is not incremented, so it counts as a success. Any other
                    // code keeps the status and fails the item with 571219.
                    if (checkJson(nfaResult))
                    {
                        bo.setOptDetail("atic.bis.divert.tactics.outbound.stop.success");
                        // Detail parameters come from a fresh form copy, in the fixed order
                        // defined by getParaDetailsByOutboundDivert.
                        String[] detailParam = getParaDetailsByOutboundDivert(AticUtil.copyProperties(divertTactics, new OutboundDivertTacticsForm()));
                        bo.setDetailParam(detailParam);
                        fillDivertLog(divertTacticsLogForm,
                        		AticConstants.DIVERT_LOG_OPER_TYPE_STOP,
                            4,
                            1,
                            nfaResult.getJson());
                        // The stored status changes only after the remote removal is accepted, so
                        // the row keeps matching the flow-spec side.
                        divertTactics.setDivertStatus(0);
                        outboundDivertTacticsDao.saveOrUpdate(divertTactics);
                    }
                    else if (checkJsonWithNoExists(nfaResult))
                    {
                        logger.error("stop outbound divert tactics failed.");
                        fillDivertLog(divertTacticsLogForm,
                        		AticConstants.DIVERT_LOG_OPER_TYPE_STOP,
                            3,
                            0,
                            "already.stop");
                        divertTactics.setDivertStatus(0);
                        outboundDivertTacticsDao.saveOrUpdate(divertTactics);
                    }
                    else
                    {
                        logger.error("stop outbound divert tactics : "
                            + getcleanedMessage(bo.getTargetName()) + " failed.");
                        fillDivertLog(divertTacticsLogForm,
                        		AticConstants.DIVERT_LOG_OPER_TYPE_STOP,
                            3,
                            0,
                            nfaResult.getJson());
                        bo.setErrorCode(571219L);
                        fail++;
                    }
                    
                }
                catch (LegoCheckedException e)
                {
                    // If the exception came before getTacticsLog, divertTacticsLogForm is still
                    // null and fillDivertLog writes nothing. Otherwise the log remark is the
                    // exception's own error code as text.
                    fail++;
                    bo.setErrorCode(571219L);
                    logger.error("stop outbound divert tactics failed."
                        + e.getMessage());
                    fillDivertLog(divertTacticsLogForm,
                    		AticConstants.DIVERT_LOG_OPER_TYPE_STOP,
                        3,
                        0,
                        String.valueOf(e.getErrorCode()));
                }
                catch (Exception e)
                {
                    // Any other exception, such as a runtime error from the DAO or the remote
                    // call, fails the item with the general code 570507 and a firewall.exception
                    // log.
                    fail++;
                    bo.setErrorCode(570507L);
                    logger.error("stop outbound divert tactics failed."
                        + e.getMessage());
                    fillDivertLog(divertTacticsLogForm,
                    		AticConstants.DIVERT_LOG_OPER_TYPE_STOP,
                        3,
                        0,
                        "firewall.exception");

                }
            }
        }

        result.setResult(boList);
        result.setFailCount(fail);
        // With boList null, total and succeeded are both 0, and fail is 0 because the loop never
        // ran.
        result.setTotalCount((boList == null) ? 0 : boList.size());
        result.setSucceedCount((boList == null) ? 0 : boList.size() - fail);

        logger.info("stop outbound divert result : success : "
            + result.getSucceedCount() + ", failed : " + result.getFailCount()
            + ", total : " + result.getTotalCount());
        return result;
    }

    @Override
    public BatchOperationResult startDivertTactics(List<BatchOperation> boList, String operator, String clientIp)
    {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        // This loop has no null guard, so callers must pass a list; an empty list gives zero
        // totals.
        for (BatchOperation bo : boList)
        {
            OutboundDivertTactics divertTactics = null;
            OutboundDivertTacticsLogForm divertTacticsLogForm = null;

            try
            {
                divertTactics = outboundDivertTacticsDao.get(bo.getTargetId());
                if (null == divertTactics)
                {
                    bo.setErrorCode(571201L);
                    fail++;
                    logger.error("start outbound divert tactics : "
                        + getcleanedMessage(bo.getTargetName()) + " failed, this divert tactics not exists!");
                    continue;
                }
                // Here operator and client IP go onto the log form only, not onto the entity, so
                // the tactic row saved below keeps the operator it was loaded with.
                divertTacticsLogForm = getTacticsLog(divertTactics);
                divertTacticsLogForm.setOperator(operator);
                divertTacticsLogForm.setClientIp(clientIp);
                // Status 1 is taken as already started: the item fails with 571206 and an
                // already.start log is written without contacting the flow-spec service.
                if (1 == divertTactics.getDivertStatus())
                {
                    bo.setErrorCode(571206L);
                    fail++;
                    logger.error("start outbound divert tactics : "
                        + getcleanedMessage(bo.getTargetName()) + " failed, started already!");
                    fillDivertLog(divertTacticsLogForm,
                    		AticConstants.DIVERT_LOG_OPER_TYPE_START,
                        3,
                        0,
                        "already.start");
                    continue;
                }
                
                // The full rule, with ports, threshold and next hop, is converted before the add;
                // see fillNfaDivertObject for how the threshold is scaled.
                FlowSpecDivert flowSpecDivert = fillNfaDivertObject(divertTactics);
                
                Result nfaResult = flowSpecService.addFlowSpecDivert(flowSpecDivert);
                logger.info("startDivertTactics, result=" + nfaResult.toString());
                // Only a parse code of 0 stores status 1; on any other code the row is left as
                // loaded.
                if (checkJson(nfaResult))
                {
                    bo.setOptDetail("atic.bis.divert.tactics.outbound.start.success");
                    String[] detailParam = getParaDetailsByOutboundDivert(AticUtil.copyProperties(divertTactics, new OutboundDivertTacticsForm()));
                    bo.setDetailParam(detailParam);
                    fillDivertLog(divertTacticsLogForm,
                    		AticConstants.DIVERT_LOG_OPER_TYPE_START,
                        4,
                        1,
                        nfaResult.getJson());
                    divertTactics.setDivertStatus(1);
                    outboundDivertTacticsDao.saveOrUpdate(divertTactics);
                }
                else
                {
                    logger.error("start outbound divert tactics : "
                        + getcleanedMessage(bo.getTargetName()) + " failed.");
                    // Parse code 3 selects 571228 and every other non-zero code selects 571220;
                    // both raise a start-failed alarm.
                    if (checkJsonWithOverLimit(nfaResult))
                    {
                        bo.setErrorCode(571228L);
                    }
                    else
                    {
                    	bo.setErrorCode(571220L);
                    }
                    fillDivertLog(divertTacticsLogForm,
                    		AticConstants.DIVERT_LOG_OPER_TYPE_START,
                        3,
                        0,
                        nfaResult.getJson());
                    fail++;
                    // 产生告警
                    logger.info("divertOutboundAlarmStartFailed fail alarm " + getcleanedMessage(divertTactics.toString()));
                    // The alarm gets a partial form holding only zone, source IP, protocol, action
                    // and device fields, not a full copy of the tactic.
                    OutboundDivertTacticsForm divertTacticsForm = new OutboundDivertTacticsForm();
                    divertTacticsForm.setZoneDesc(divertTactics.getZoneDesc());
                    divertTacticsForm.setSourceIp(divertTactics.getSourceIp());
                    divertTacticsForm.setProtocol(divertTactics.getProtocol());
                    divertTacticsForm.setAction(divertTactics.getAction());
                    divertTacticsForm.setZoneId(divertTactics.getZoneId());
                    divertTacticsForm.setDeviceId(divertTactics.getDeviceId());
                    divertTacticsForm.setSourceIp(divertTactics.getSourceIp());
                    divertTacticsForm.setZoneDesc(divertTactics.getZoneDesc());
                    divertAlarmHandler.divertOutboundAlarmStartFailed(divertTacticsForm);
                }
            }
            catch (LegoCheckedException e)
            {
                // A checked failure from the DAO, the remote call or a log write fails the item
                // with 571220. The log remark is the exception's own error code.
                logger.error("start outbound divert tactics : "
                    + getcleanedMessage(bo.getTargetName())
                    + " failed."
                    + e.getMessage());
                fillDivertLog(divertTacticsLogForm,
                    AticConstants.DIVERT_LOG_OPER_TYPE_START,
                    3,
                    0,
                    String.valueOf(e.getErrorCode()));
                fail++;
                bo.setErrorCode(571220L);
            }
            catch (Exception e)
            {
                // Unchecked failures fail the item with 570507, and the log is written only if the
                // form was built before the failure.
                logger.error("start outbound divert tactics : "
                    + getcleanedMessage(bo.getTargetName())
                    + " failed."
                    + e.getMessage());
                fillDivertLog(divertTacticsLogForm,
                		AticConstants.DIVERT_LOG_OPER_TYPE_START,
                    3,
                    0,
                    "firewall.exception");
                fail++;
                bo.setErrorCode(570507L);
            }

        }
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount((boList.size()) - fail);
        logger.info("start outbound divert result : success : "
            + result.getSucceedCount() + ", failed : " + result.getFailCount()
            + ", total : " + result.getTotalCount());
        return result;
    }

    /**
     * Builds the remote rule from a stored tactic, keyed by the tactic id so that a later removal
     * with the same id matches it.
     */
    private FlowSpecDivert fillNfaDivertObject(OutboundDivertTactics outboundDivertTactics)
    {
    	FlowSpecDivert diverterObject = new FlowSpecDivert();
    	diverterObject.setRuleId(outboundDivertTactics.getId());
    	
    	diverterObject.setSourceIp(outboundDivertTactics.getSourceIp());
    	diverterObject.setDestinationIp(outboundDivertTactics.getDesIp());
    	diverterObject.setAction(outboundDivertTactics.getAction());
    	
    	if (null != outboundDivertTactics.getThreshold())
    	{
    		// Integer division by 1000000 is zero for any threshold whose magnitude is below
    		// 1000000, and such a value is multiplied by 1000000. A threshold of 50 is sent as
    		// 50000000, while 2500000 is sent unchanged. A null threshold leaves the limit rate
    		// unset.
    		if(outboundDivertTactics.getThreshold()/1000000L==0L){
    			diverterObject.setLimitRate(outboundDivertTactics.getThreshold()*1000000L);
    		} else {
    			diverterObject.setLimitRate(outboundDivertTactics.getThreshold());
    		}
    	}
    	diverterObject.setProtocol(outboundDivertTactics.getProtocol());
    	// A null next hop is not passed on, so the field stays unset on the FlowSpecDivert.
    	if (null!=outboundDivertTactics.getNextHop()) {
    		diverterObject.setNextHop(outboundDivertTactics.getNextHop());
    	}
    	
    	String sourcePorts = outboundDivertTactics.getSourcePort();
    	// Ports are stored as comma-separated text and sent as arrays: 80,443 becomes two entries,
    	// and null or empty text leaves the array unset. String.split does not trim, so "80, 443"
    	// yields the entry " 443".
    	if(null != sourcePorts && !"".equals(sourcePorts))
    	{
    		String[] sourceList = sourcePorts.split(",");
    		diverterObject.setSourcePort(sourceList);
    	}    	
    	String desPorts = outboundDivertTactics.getDesPort();
    	if(null != desPorts && !"".equals(desPorts))
    	{
    		String[] desList = desPorts.split(",");
    		diverterObject.setDestinationPort(desList);
    	}
    	
    	return diverterObject;
    }

    @SuppressWarnings("unchecked")
    @Override
    public BatchOperationResult deleteDivertTactics(List<BatchOperation> boList, boolean isRestful, String operator, String clientIp)
    {
        BatchOperationResult result = new BatchOperationResult();
        // 批量删除时记录的失败的数量
        int fail = 0;
        // For each item: look it up, stop it remotely if it is running, then remove the row, which
        // writes its own delete log.
        for (BatchOperation bo : boList)
        {
            OutboundDivertTactics divertTactics = null;
            OutboundDivertTacticsLogForm divertTacticsLogForm = null;
            try
            {
                // 1.需要判断操作ID是否存在数据库中
                divertTactics = outboundDivertTacticsDao.get(bo.getTargetId());
                if (null == divertTactics)
                {
                    logger.error("delete outbound divert tactics :"
                        + getcleanedMessage(bo.getTargetName()) + " failed,  this divert has not been existed.");
                    bo.setErrorCode(571201L);
                    fail++;
                    continue;
                }
                divertTactics.setOperator(operator);
                divertTactics.setClientIp(clientIp);
                // The log form is built here so the outer catch can record del.exception for this
                // tactic.
                divertTacticsLogForm = getTacticsLog(divertTactics);
                // 2.如果存在，那么需要判断任务的状态，如果是开启状态需要先停止
                Long errorCode = null;
                // A running tactic must be stopped before its row is removed. If stopping fails,
                // the item skips the removal and the row stays in place.
                if (1 == divertTactics.getDivertStatus())
                {
                    try
                    {
                        // Passing isThread as false means a stop done as part of deletion raises
                        // no resume alarms. The stop checks the status of the copied form, which
                        // is 1 on this path.
                        stopSigleDivertTactics(
                            AticUtil.copyProperties(divertTactics, new OutboundDivertTacticsForm()),
                            false);
                    }
                    catch (LegoCheckedException e)
                    {
                        errorCode = e.getErrorCode();
                        // 571212 is thrown by stopSigleDivertTactics when the row is missing.
                        // Checked failures inside its try come back as 571219 and unchecked ones
                        // as 570507. Both branches here only log, and the item fails with the
                        // caught code either way.
                        if (571212 == errorCode)
                        {
                            logger.info("isStopDivert = true");
                        }
                        else
                        {
                            logger.info("isStopDivert = false");
                        }
                        fail++;
                        bo.setErrorCode(errorCode);
                        continue;
                    }
                    catch (Exception e)
                    {
                        logger.error("stop outbound divert : "
                            + divertTactics.getDeviceName() + " : "
                            + divertTactics.getSourceIp()
                            + " error when deleting outbound divert whose status is on.");
                        fail++;
                        continue;
                    }
                }
                // 3.开始执行数据库删除操作
                OutboundDivertTacticsForm divertTacticsForm = AticUtil.copyProperties(divertTactics,
                    new OutboundDivertTacticsForm());
                // removeDivertTactics deletes by id and writes the success delete log; the detail
                // parameters are built from the same form.
                removeDivertTactics(divertTacticsForm);
                bo.setOptDetail("atic.bis.divert.tactics.outbound.delete.success");
                String[] detailParam = getParaDetailsByOutboundDivert(divertTacticsForm);
                bo.setDetailParam(detailParam);
                logger.info("delete outbound divert tactics :"
                    + getcleanedMessage(bo.getTargetName()) + " sucessfully.");
            }
            catch (Exception e)
            {
                logger.error("delete outbound divert tactics :"
                    + getcleanedMessage(bo.getTargetName()) + " failed."
                    + e.getMessage());
                // Reached when the lookup, copy or removal throws. If the lookup itself threw, the
                // log form is still null and no log row is written.
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_DELETE,
                    3, 0, "del.exception");
                fail++;
                bo.setErrorCode(570507L);
            }
        }
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        logger.info("delete outbound divert result, success : "
            + result.getSucceedCount() + ", failed : " + result.getFailCount()
            + ", total : " + result.getTotalCount());
        return result;
    }
    
    @Override
    public boolean deleteAllDivertTactics(String operator, String clientIp)
    {
    	// Returns true only when the flow-spec side confirms removal of all diverts. Only then are
    	// all rows deleted locally, so a failed or throwing remote call leaves the database
    	// unchanged.
    	boolean result = false;
    	
    	// No single tactic applies here, so the log row carries only operator, client IP and a
    	// time in epoch seconds, plus the outcome fields.
    	OutboundDivertTacticsLogForm divertTacticsLogForm = new OutboundDivertTacticsLogForm();
    	divertTacticsLogForm.setClientIp(clientIp);
    	divertTacticsLogForm.setOperator(operator);
    	divertTacticsLogForm.setLogTime(System.currentTimeMillis() / 1000L);
        try
        {
            Result nfaResult = flowSpecService.removeAllFlowSpecDivert();
            logger.info("deleteAllDivertTactics, result=" + nfaResult.toString());

            if (checkJson(nfaResult))
            {
            	logger.info("stop outbound divert result : success");
                fillDivertLog(divertTacticsLogForm,
                		AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL,
                    4,
                    1,
                    nfaResult.getJson());
                outboundDivertTacticsDao.deleteAll();
                result = true;
            }
            else
            {
            	logger.error("stop outbound divert tactics failed.");
                fillDivertLog(divertTacticsLogForm,
                		AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL,
                    3,
                    0,
                    nfaResult.getJson());
            }
        }
        catch (LegoCheckedException e)
        {
        	// Checked failures log the exception's error code as the remark and leave the result
        	// false.
        	logger.error("stop outbound divert tactics failed."
                    + e.getMessage());
                fillDivertLog(divertTacticsLogForm,
                		AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL,
                    3,
                    0,
                    String.valueOf(e.getErrorCode())); 
        }
        catch (Exception e)
        {
        	logger.error("stop outbound divert tactics failed."
                    + e.getMessage());
                fillDivertLog(divertTacticsLogForm,
                		AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL,
                    3,
                    0,
                    "firewall.exception");
        }
        
        return result;
    }

    @Override
    public void saveOutboundDivertTactics(OutboundDivertTacticsForm outboundDivertTacticsForm)
    {
        if (null == outboundDivertTacticsForm)
        {
            logger.error("can't save null divertTactics");
            return;
        }
        OutboundDivertTactics divertTactics = AticUtil.copyProperties(outboundDivertTacticsForm,
            new OutboundDivertTactics());
        // Creation time is stored in epoch seconds, the same unit used for every log time in this
        // class.
        divertTactics.setCreateTime(System.currentTimeMillis() / 1000L);
        outboundDivertTacticsDao.saveOrUpdate(divertTactics);
        logger.info("save divertTactics, deviceName="
            + outboundDivertTacticsForm.getDeviceName() + ", zoneIp="
            + outboundDivertTacticsForm.getSourceIp());
    }

    /**
     * Summarises a zone's tactics. It returns 2 when some are started (status 1) and some stopped
     * (status 0), 1 when only started ones are counted, and 0 otherwise, including an empty list.
     * Null and other status values are skipped. Example: statuses 1, 1, 0 give 2; statuses 1, null
     * give 1; a single 0 gives 0.
     */
    public int getZoneDivertState(long zoneId)
    {
        int startDivertFlag = 0;
        int stopDivertFlag = 0;
        List<OutboundDivertTactics> tasks = outboundDivertTacticsDao.getDivertListByZoneId(zoneId);
        if (!tasks.isEmpty())
        {
            for (OutboundDivertTactics each : tasks)
            {
                if ((null != each.getDivertStatus())
                    && (1 == each.getDivertStatus()))
                {
                    startDivertFlag++;
                }
                if((null != each.getDivertStatus())
                        && (0 == each.getDivertStatus()))
                {
                    stopDivertFlag++;
                }
            }
            if ((startDivertFlag > 0)&&(stopDivertFlag>0))
            {
                return 2;
            }
            else if((startDivertFlag > 0) && (stopDivertFlag ==0))
            {
                return 1;  
            }
            else if((startDivertFlag ==0 ) && (stopDivertFlag> 0))
            {
                return 0;  
            }else if((startDivertFlag ==0 ) && (stopDivertFlag == 0))
            {
                return 0;  
            }
        }

        return 0;
    }

    /**
     * 填充出站日志
     * 
     * @param outboundDivertTacticsLogForm
     */
    @Override
    public void fillDivertLog(
        OutboundDivertTacticsLogForm outboundDivertTacticsLogForm,
        int operType, int logLevel, int result, String remark)
    {
        // Sets the outcome fields on the caller's form, then saves a copy as a log row. A null
        // form is ignored, which the catch blocks rely on when a failure happens before the form
        // exists. Callers pass level 4 with result 1 for success and level 3 with result 0 for
        // failure.
        if (null == outboundDivertTacticsLogForm)
        {
            return;
        }
        outboundDivertTacticsLogForm.setOperType(operType);
        outboundDivertTacticsLogForm.setLevel(logLevel);
        outboundDivertTacticsLogForm.setRemark(remark);
        outboundDivertTacticsLogForm.setResult(result);
        OutboundDivertTacticsLog divertTacticsLog = AticUtil.copyProperties(outboundDivertTacticsLogForm,
            new OutboundDivertTacticsLog());
        outboundDivertTacticsLogDao.saveOrUpdate(divertTacticsLog);
    }

    @Override
    public void removeDivertTactics(OutboundDivertTacticsForm outboundDivertTacticsForm)
    {
        // A null form only logs an error. Otherwise the form's id must be set, since the row is
        // removed by that id.
        if (null == outboundDivertTacticsForm)
        {
            logger.error("can't delete DivertTactics by null id");
            return;
        }

        // The row is removed before the log is written. The log snapshot is built from the
        // caller's form, so it shows the tactic as the caller holds it, not as it was stored.
        outboundDivertTacticsDao.remove(outboundDivertTacticsForm.getId());
        OutboundDivertTactics divertTactics = AticUtil.copyProperties(outboundDivertTacticsForm,
            new OutboundDivertTactics());
        OutboundDivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);
        fillDivertLog(divertTacticsLogForm,
        		AticConstants.DIVERT_LOG_OPER_TYPE_DELETE,
            4,
            1,
            "");
    }

    @Override
    public void createDivertTactics(OutboundDivertTacticsForm outboundDivertTacticsForm)
    {
        // 填充缺省的出站策略信息
        OutboundDivertTactics outboundDivertTactics = AticUtil.copyProperties(
            outboundDivertTacticsForm, new OutboundDivertTactics());

        // The source IP decides the zone. A value with a slash is split into address and prefix
        // length, a bare IPv4 address gets 32, and anything else gets 128. For x/24 the lookup
        // uses x and 24. With no match, zone description becomes "--" and zoneId keeps the value
        // copied from the form.
        if (null != outboundDivertTactics.getSourceIp()
            && !"".equals(outboundDivertTactics.getSourceIp()))
        {
            String[] ip = new String[2];
            if (outboundDivertTactics.getSourceIp().contains("/"))
            {
                ip = outboundDivertTactics.getSourceIp().split("/");
            }
            else if (IPUtil.isIpv4(outboundDivertTactics.getSourceIp()))
            {
                ip[0] = outboundDivertTactics.getSourceIp();
                ip[1] = "32";
            }
            else
            {
                ip[0] = outboundDivertTactics.getSourceIp();
                ip[1] = "128";
            }

            // Integer.parseInt throws NumberFormatException when the text after the slash is not a
            // number, and that exception leaves this method before anything is saved.
            Long zoneId = zoneService.getZoneIdByIpAndMask(ip[0],
                Integer.parseInt(ip[1]));
            if (null != zoneId)
            {
                ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
                outboundDivertTactics.setZoneId(zoneId);
                outboundDivertTactics.setZoneDesc(zoneInfoForm.getZoneDesc());
            }
            else
            {
                outboundDivertTactics.setZoneDesc("--");
            }
        }
        OutboundDivertTacticsLogForm divertTacticsLogForm = getTacticsLog(outboundDivertTactics);
        
        // Without a FlowSpec BGP configuration nothing is saved: a failure log with remark no.bgp
        // is written and 571218 is thrown.
        FlowSpecBGP bgp = flowSpecBGPService.getFlowSpecBGP();
        if (null==bgp)
        {
        	logger.error("start divert tactics : "
                    + outboundDivertTactics.getProtocol() + ", "
                    + outboundDivertTactics.getSourceIp()
                    + " failed, FlowSpec BGP not configure!");
        	divertTacticsLogForm.setOperator(outboundDivertTactics.getOperator());
        	divertTacticsLogForm.setClientIp(outboundDivertTactics.getClientIp());
            fillDivertLog(divertTacticsLogForm,
            		AticConstants.DIVERT_LOG_OPER_TYPE_START,
                3,
                0, "no.bgp");
            outboundDivertTactics.setDivertStatus(0);
            throw new LegoCheckedException(571218L);
        }
        
        // A new tactic is saved with status 0; this method never calls the flow-spec service, so
        // the rule is not deployed here.
        outboundDivertTactics.setDivertStatus(0);
        OutboundDivertTacticsForm dTForm = AticUtil.copyProperties(
            outboundDivertTactics, new OutboundDivertTacticsForm());
        // If isExist reports a duplicate, 571204 is thrown and nothing is saved or logged as
        // created.
        if (!isExist(dTForm))
        {
            saveOutboundDivertTactics(dTForm);
            // The create log is written only after the row is saved. Its operator and client IP
            // are taken from the caller's original form.
            OutboundDivertTacticsLogForm divertTacticsLogForms = getTacticsLog(outboundDivertTactics);
            divertTacticsLogForms.setOperator(outboundDivertTacticsForm.getOperator());
            divertTacticsLogForms.setClientIp(outboundDivertTacticsForm.getClientIp());
            fillDivertLog(divertTacticsLogForms,
            		AticConstants.DIVERT_LOG_OPER_TYPE_CREATE,
                4,
                1, "");
            logger.info("save divertTactics : "
                + outboundDivertTactics.getDeviceName() + ", "
                + outboundDivertTactics.getSourceIp());
        }
        else
        {
        	logger.error("the divert tactics has been existed!");
            throw new LegoCheckedException(571204L);
        }
    }

    @Override
    public List<OutboundDivertTactics> queryAll()
    {
        return outboundDivertTacticsDao.queryAll();
    }

    @SuppressWarnings("unchecked")
	@Override
    public OutboundDivertTacticsForm getDivertPolicy(Long divertId)
    {

        // Copies the stored row for the given id into a new form.
        OutboundDivertTactics divertTactics = outboundDivertTacticsDao.get(divertId);
        OutboundDivertTacticsForm dtDivertTacticsForm = new OutboundDivertTacticsForm();
        AticUtil.copyProperties(divertTactics, dtDivertTacticsForm);
        return dtDivertTacticsForm;
    }

    @Override
    public List<OutboundDivertTactics> getDivertListWithEnable()
    {
        return outboundDivertTacticsDao.getDivertListWithEnable();
    }

    /**
     * 判断策略是否已经存在，目前始终返回false
     * 
     * @param outboundDivertTacticsForm
     * @return false
     */
    public boolean isExist(
        OutboundDivertTacticsForm outboundDivertTacticsForm)
    {

        return false;
    }

    /**
     * Takes a snapshot of a tactic for a log row, timestamped in epoch seconds at call time.
     * zoneId and threshold are copied only when non-null. Operator and client IP come from the
     * tactic, which is why stop and delete set them on the entity before calling this.
     */
    private OutboundDivertTacticsLogForm getTacticsLog(OutboundDivertTactics outboundDivertTactics)
    {
        OutboundDivertTacticsLogForm outboundDivertTacticsLogForm = new OutboundDivertTacticsLogForm();
        if(null!=outboundDivertTactics.getZoneId())
        {
            outboundDivertTacticsLogForm.setZoneId(outboundDivertTactics.getZoneId());
        }
        outboundDivertTacticsLogForm.setDeviceId(outboundDivertTactics.getDeviceId());
        outboundDivertTacticsLogForm.setZoneDesc(outboundDivertTactics.getZoneDesc());
        outboundDivertTacticsLogForm.setDeviceName(outboundDivertTactics.getDeviceName());
        outboundDivertTacticsLogForm.setAction(outboundDivertTactics.getAction());
        outboundDivertTacticsLogForm.setSourceIp(outboundDivertTactics.getSourceIp());
        outboundDivertTacticsLogForm.setSourcePort(outboundDivertTactics.getSourcePort());
        outboundDivertTacticsLogForm.setDesIp(outboundDivertTactics.getDesIp());
        outboundDivertTacticsLogForm.setDesPort(outboundDivertTactics.getDesPort());
        outboundDivertTacticsLogForm.setNextHop(outboundDivertTactics.getNextHop());
        outboundDivertTacticsLogForm.setProtocol(outboundDivertTactics.getProtocol());
        if (null!=outboundDivertTactics.getThreshold()) {
        	outboundDivertTacticsLogForm.setThreshold(outboundDivertTactics.getThreshold());
        }
        outboundDivertTacticsLogForm.setOperator(outboundDivertTactics.getOperator());
        outboundDivertTacticsLogForm.setClientIp(outboundDivertTactics.getClientIp());
        outboundDivertTacticsLogForm.setLogTime(System.currentTimeMillis() / 1000L);
        outboundDivertTacticsLogForm.setDivertMode(outboundDivertTactics.getDivertMode());
        return outboundDivertTacticsLogForm;
    }

    /**
     * 消除潜在的日志注入风险
     *
     * @param message
     *            原始消息
     * @return 清洗后的消息
     */
    private String getcleanedMessage(String message)
    {
        // A null message yields an empty string. A name containing a line break, such as "a",
        // newline, "b", is logged as "a_b", so it stays on one log line.
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

	/**
	 * These accessors are the only way the collaborator fields are assigned, so each setter must
	 * run before any method that uses its service.
	 */
	public OutboundDivertTacticsDao getOutboundDivertTacticsDao() {
		return outboundDivertTacticsDao;
	}

	public void setOutboundDivertTacticsDao(
			OutboundDivertTacticsDao outboundDivertTacticsDao) {
		this.outboundDivertTacticsDao = outboundDivertTacticsDao;
	}

	public OutboundDivertTacticsLogDao getOutboundDivertTacticsLogDao() {
		return outboundDivertTacticsLogDao;
	}

	public void setOutboundDivertTacticsLogDao(OutboundDivertTacticsLogDao outboundDivertTacticsLogDao) {
		this.outboundDivertTacticsLogDao = outboundDivertTacticsLogDao;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public IZoneService getZoneService() {
		return zoneService;
	}

	public void setZoneService(IZoneService zoneService) {
		this.zoneService = zoneService;
	}

	public DivertAlarmHandler getDivertAlarmHandler() {
		return divertAlarmHandler;
	}

	public void setDivertAlarmHandler(DivertAlarmHandler divertAlarmHandler) {
		this.divertAlarmHandler = divertAlarmHandler;
	}

	/**
	 * Saves the tactic as stopped and writes a create log first, then deploys it. If deployment
	 * fails, the saved row stays with status 0, a start-failure log is written, and an exception
	 * reaches the caller.
	 */
	@Override
	public void deployAndSaveOutboundDivertTactics(
			OutboundDivertTacticsForm divertTacticsForm, boolean createAlarm) 
	{
		 if (null == divertTacticsForm) {
            logger.error("can't save null divertTactics");
            return;
        }
		 OutboundDivertTactics divertTactics = AticUtil.copyProperties(divertTacticsForm,
	                new OutboundDivertTactics());
        divertTactics.setCreateTime(System.currentTimeMillis() / 1000L);
        
        divertTactics.setDivertStatus(0);
        // save returns the generated key as a Serializable. It is parsed through its string form
        // into a Long so the rule id sent to the flow-spec service matches the new row.
        Serializable divertId = outboundDivertTacticsDao.save(divertTactics);
        divertTactics.setId(Long.valueOf(divertId.toString()));
        logger.info("save divertTactics, zoneIp="
            + divertTacticsForm.getSourceIp());
        OutboundDivertTacticsLogForm saveLogForm = getTacticsLog(divertTactics);
        saveLogForm.setOperator(divertTacticsForm.getOperator());
        saveLogForm.setClientIp(divertTacticsForm.getClientIp());
        fillDivertLog(saveLogForm,
        		AticConstants.DIVERT_LOG_OPER_TYPE_CREATE,
            4,
            1, "");
        
        try
        {
        	// saveLogForm is reused for the start log, and fillDivertLog overwrites its outcome
        	// fields. So the create and start log rows share every tactic field.
        	FlowSpecDivert diverterObjects = fillNfaDivertObject(divertTactics);
            Result nfaResult = flowSpecService.addFlowSpecDivert(diverterObjects);
            logger.info("deployAndSaveOutboundDivertTactics, result=" + nfaResult.toString());

            // A non-zero parse code throws inside the try: code 3 as 571228, any other as 571220.
            // The LegoCheckedException catch below then logs it, raises the failed alarm if asked,
            // and rethrows the same exception.
            if(!checkJson(nfaResult))
            {
        	    logger.error("start outbound divert tactics failed.");
        	    if(checkJsonWithOverLimit(nfaResult))
        	    {
        			throw new LegoCheckedException(571228L);
        		}
        		else {
        			throw new LegoCheckedException(571220L);
        		}
            }
            
            fillDivertLog(saveLogForm,
            		AticConstants.DIVERT_LOG_OPER_TYPE_START,
                4,
                1, nfaResult.getJson());
            // Status 1 is stored only after the add succeeds, through a second write to the row
            // saved above.
            divertTactics.setDivertStatus(1);
            outboundDivertTacticsDao.saveOrUpdate(divertTactics);
            // 产生告警
            if (createAlarm)
            {
            	logger.info("deployAndSaveDivertTactics is successful alarm " + getcleanedMessage(divertTactics.toString()));
                // The alarm receives the caller's form, not the saved entity, so it lacks the
                // generated id unless the caller set one.
                divertAlarmHandler.divertOutboundAlarmStart(divertTacticsForm);
            }
        }
        catch (LegoCheckedException e)
        {
        	logger.error("start outbound divert tactics failed."
                    + e.getMessage());
        	fillDivertLog(saveLogForm,
        			AticConstants.DIVERT_LOG_OPER_TYPE_START,
                3,
                0,
                String.valueOf(e.getErrorCode()));
            // 产生告警
            if (createAlarm)
            {
            	logger.info("deployAndSaveDivertTactics fail alarm " + getcleanedMessage(divertTactics.toString()));
                divertAlarmHandler.divertOutboundAlarmStartFailed(divertTacticsForm);
            }
        	throw e;
        }
        catch (Exception e)
        {
        	logger.error("start divert tactics failed."
                    + e.getMessage());
        	fillDivertLog(saveLogForm,
        			AticConstants.DIVERT_LOG_OPER_TYPE_START,
                3,
                0,
                "firewall.exception");
            // 产生告警
            if (createAlarm)
            {
            	logger.info("deployAndSaveDivertTactics fail alarm " + getcleanedMessage(divertTactics.toString()));
                divertAlarmHandler.divertOutboundAlarmStartFailed(divertTacticsForm);
            }
        	// Unchecked failures are logged as firewall.exception and reach the caller as 570507.
        	throw new LegoCheckedException(570507L);
        }
	}

	@Override
	public OutboundDivertTacticsForm stopSigleDivertTactics(
			OutboundDivertTacticsForm divertTacticsForm, boolean isThread) 
	{
		 // The status check below uses the caller's form; the DAO is read only to confirm the row
		 // exists.
		 OutboundDivertTactics divertTactics = AticUtil.copyProperties(divertTacticsForm,
	                new OutboundDivertTactics());
		 // A missing row throws 571212 before the try, so it reaches the caller unchanged, with no
		 // log row and no alarm.
		 if (null == outboundDivertTacticsDao.get(divertTactics.getId()))
	        {
	            logger.error("stop divert tactics :" + divertTactics.getSourceIp() + " failed,  this divert does't exist.");
	            throw new LegoCheckedException(571212L);
	        }
	        OutboundDivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);

	        try
	        {
	            // Status 0 throws 571207 inside the try. The catch below writes a second failure
	            // log with remark 571207 and rethrows as 571219. The 571219 thrown for an
	            // unexpected parse code goes the same way, so callers see 571219 for both.
	            if (0 == divertTactics.getDivertStatus())
	            {
	                logger.error("stop divert tactics failed, stopped already!");
	                fillDivertLog(divertTacticsLogForm,
	                		AticConstants.DIVERT_LOG_OPER_TYPE_STOP,
	                    3,
	                    0,
	                    "already.stop");
	                throw new LegoCheckedException(571207L);
	            }
	            
	            FlowSpecDivert diverterObject = new FlowSpecDivert();
	            diverterObject.setRuleId(divertTactics.getId());
	            Result nfaResult = flowSpecService.removeFlowSpecDivert(diverterObject);
	            logger.info("stopSigleDivertTactics, result=" + nfaResult.toString());
	            // Codes 0 and 4 both save status 0 on the row and set it on the caller's form, so
	            // the returned form reflects the stop. Code 0 logs success, and code 4 logs a
	            // failure with remark already.stop.
	            if (checkJson(nfaResult))
	            {
	            	logger.info("stop outbound divert tactics success.");
	                fillDivertLog(divertTacticsLogForm,
	                		AticConstants.DIVERT_LOG_OPER_TYPE_STOP,
	                    4,
	                    1,
	                    nfaResult.getJson());
	                divertTactics.setDivertStatus(0);
	                divertTacticsForm.setDivertStatus(0);
	                outboundDivertTacticsDao.saveOrUpdate(divertTactics);
	                // 产生告警
	                if (isThread)
	                {
	                	// Every alarm in this method depends on isThread; deleteDivertTactics
	                	// passes false, so stops made during deletion raise none.
	                	divertAlarmHandler.divertOutboundAlarmResume(divertTacticsForm);
	                }
	            }
	            else if (checkJsonWithNoExists(nfaResult))
	            {
	                logger.error("stop outbound divert tactics failed.");
	                fillDivertLog(divertTacticsLogForm,
	                		AticConstants.DIVERT_LOG_OPER_TYPE_STOP,
	                    3,
	                    0,
	                    "already.stop");
	                divertTactics.setDivertStatus(0);
	                divertTacticsForm.setDivertStatus(0);
	                outboundDivertTacticsDao.saveOrUpdate(divertTactics);
	                // 产生告警
	                if (isThread)
	                {
	                	divertAlarmHandler.divertOutboundAlarmResume(divertTacticsForm);
	                }
	            }
	            else
	            {
	                logger.error("stop outbound divert tactics failed.");
	                fillDivertLog(divertTacticsLogForm,
	                		AticConstants.DIVERT_LOG_OPER_TYPE_STOP,
	                    3,
	                    0,
	                    nfaResult.getJson());
	                // 产生告警
	                if (isThread)
	                {
	                	divertAlarmHandler.divertOutboundAlarmResumeFailed(divertTacticsForm);
	                }
	                throw new LegoCheckedException(571219L);
	            }
	            
	        }
	        catch (LegoCheckedException e)
	        {
	            logger.error("stop outbound divert tactics failed."
	                + e.getMessage());
	            fillDivertLog(divertTacticsLogForm,
	            		AticConstants.DIVERT_LOG_OPER_TYPE_STOP,
	                3,
	                0,
	                String.valueOf(e.getErrorCode()));
	            // 产生告警
	            if (isThread)
	            {
	            	divertAlarmHandler.divertOutboundAlarmResumeFailed(divertTacticsForm);
	            }
	            throw new LegoCheckedException(571219L);
	        }
	        catch (Exception e)
	        {
	            logger.error("stop outbound divert tactics failed."
	                + e.getMessage());
	            fillDivertLog(divertTacticsLogForm,
	            		AticConstants.DIVERT_LOG_OPER_TYPE_STOP,
	                3,
	                0,
	                "firewall.exception");
	            // 产生告警
	            if (isThread)
	            {
	            	divertAlarmHandler.divertOutboundAlarmResumeFailed(divertTacticsForm);
	            }
	            throw new LegoCheckedException(570507L);
	        }
	        // Reached only after a code of 0 or 4. The form returned is the one the caller passed
	        // in, now holding divertStatus 0.
	        logger.info("save divertTactics, deviceName="
	            + divertTactics.getDeviceName() + ", zoneIp="
	            + divertTactics.getSourceIp());
	        return divertTacticsForm;
	}

	@Override
	public Set<Long> getDevIdsByDivertIds(Long[] divertIds) {
		Set<Long> result = new HashSet<Long>();
        // A null array yields an empty set without querying the DAO.
        if (divertIds == null)
            return result;
        // The set is filled from the DAO's list of distinct device ids.
        List<Long> devIds = outboundDivertTacticsDao.getDistinctDevIds();
        for (Long devId : devIds)
            result.add(devId);
        return result;
	}

	public OutboundDivertTacticsForm queryAutoDivertByZoneId(Long zoneId) {
		// Returns null when the DAO finds no tactic for the zone, otherwise a form copy of it.
		OutboundDivertTactics divertTactics = outboundDivertTacticsDao.getDivertTacticsByZoneId(zoneId);
		OutboundDivertTacticsForm outboundDivertTacticsForm = null;
		if(null!=divertTactics)
		{
			outboundDivertTacticsForm = AticUtil.copyProperties(divertTactics,
			        new OutboundDivertTacticsForm());
		}
		return outboundDivertTacticsForm;
	}

	@Override
	public String[] getParaDetailsByOutboundDivert(OutboundDivertTacticsForm outboundDivertTacticsForm) {
		// Eight display values in a fixed order: protocol description, source IP, source port,
		// destination IP, destination port, action key, threshold and next hop. Empty optional
		// values show as "--", while protocol description and source IP are passed as they are.
		String[] detailPara = new String[8];
		detailPara[0] = outboundDivertTacticsForm.getProtocolDesc();
        detailPara[1] = outboundDivertTacticsForm.getSourceIp();
        String sourcePort = outboundDivertTacticsForm.getSourcePort();
        detailPara[2] = StringUtils.isEmpty(sourcePort) ? "--" : sourcePort;
        String desIp = outboundDivertTacticsForm.getDesIp();
        detailPara[3] = StringUtils.isEmpty(desIp) ? "--" : desIp;
        String desPort = outboundDivertTacticsForm.getDesPort();
        detailPara[4] = StringUtils.isEmpty(desPort) ? "--" : desPort;
        Integer action = outboundDivertTacticsForm.getAction();
        String actionValue = "--";
        // Actions 1, 2 and 3 map to the block, limit and redirect message keys, and any other
        // value keeps "--". Switching on the Integer unboxes it, so a null action throws
        // NullPointerException.
        switch (action)
        {
            case 1:
                actionValue = "atic.bis.divert.outbound.action.block";
                break;
            case 2:
                actionValue = "atic.bis.divert.outbound.action.limit";
                break;
            case 3:
                actionValue = "atic.bis.divert.outbound.action.redirect";
                break;
        }
        detailPara[5] = actionValue;
        Long threshold = outboundDivertTacticsForm.getThreshold();
        // The stored threshold is shown as text, for example 50 becomes "50". It is not the scaled
        // rate that fillNfaDivertObject sends.
        detailPara[6] = null == threshold ? "--" : threshold+"";
        String nextHop = outboundDivertTacticsForm.getNextHop();
        detailPara[7] = StringUtils.isEmpty(nextHop) ? "--" : nextHop;
        
        return detailPara;
	}

	/**
	 * Each check helper parses the Result on its own and tests one code. Every caller treats 0 as
	 * success, the stop paths treat 4 as already removed, and the start paths use 3 to choose
	 * 571228.
	 */
	private boolean checkJson(Result result) {
    	int code = FlowSpecUtil.parseResult(result);
    	if (0 == code) {
    		return true;
    	}
    	return false;
    }
    
    private boolean checkJsonWithNoExists(Result result) {
    	int code = FlowSpecUtil.parseResult(result);
    	if (4 == code) {
    		return true;
    	}
    	return false;
    }
    
    private boolean checkJsonWithOverLimit(Result result)
    {
    	int code = FlowSpecUtil.parseResult(result);
    	if (3 == code)
    	{
    		return true;
    	}
    	return false;
    }

	/**
	 * The flow-spec collaborators must be set before any start, stop, create, deploy or delete
	 * call, since each of those reaches one of them.
	 */
	public IFlowSpecBGPService getFlowSpecBGPService() {
		return flowSpecBGPService;
	}

	public void setFlowSpecBGPService(IFlowSpecBGPService flowSpecBGPService) {
		this.flowSpecBGPService = flowSpecBGPService;
	}

	public IFlowSpecService getFlowSpecService() {
		return flowSpecService;
	}

	public void setFlowSpecService(IFlowSpecService flowSpecService) {
		this.flowSpecService = flowSpecService;
	}
}
