/*
 * Relays statistics queries from the analysis layer to remote collector services and converts the
 * answers back into SDK form objects. Most methods follow one path: copy the request form into a
 * collector-side entity with AticUtil.copyProperties, get the RMI client for the given collector
 * IP from reportCollectorRMIProxy, make one remote call, then copy each returned entity into a
 * form, keeping any map keys unchanged. A missing client usually raises LegoCheckedException
 * 570504, while errors from the remote call are mostly logged and turned into an empty or default
 * result. The two dashboard-data methods instead group their inputs by collector IP, make one call
 * per collector and skip collectors that have no client. Report settings are read, saved and
 * deleted through reportConfigDAO, and both collaborators are injected through setters, which must
 * run before any method that uses them.
 */
package com.hs.atic.analysis.service;

import com.hs.atic.analysis.dao.ReportConfigDAO;
import com.hs.atic.collector.entity.homepage.DashboardQueryBean;
import com.hs.atic.collector.entity.homepage.FlowTopNObj;
import com.hs.atic.collector.entity.log.AnalyzeSuccessRate;
import com.hs.atic.collector.entity.log.AnalyzeSuccessRateCondition;
import com.hs.atic.collector.entity.log.AppFlow;
import com.hs.atic.collector.entity.log.AttackCountCompare;
import com.hs.atic.collector.entity.log.AttackCountTrend;
import com.hs.atic.collector.entity.log.AttackExactFlow;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.AttackFlowPeakTopN;
import com.hs.atic.collector.entity.log.AttackIpCountTrend;
import com.hs.atic.collector.entity.log.AttackLog;
import com.hs.atic.collector.entity.log.AttackTopn;
import com.hs.atic.collector.entity.log.AttackTrend;
import com.hs.atic.collector.entity.log.AttackTypeDistributing;
import com.hs.atic.collector.entity.log.BisAttackCountTopN;
import com.hs.atic.collector.entity.log.BisAttackTimeTopN;
import com.hs.atic.collector.entity.log.BisTopN;
import com.hs.atic.collector.entity.log.BizTypePoJo;
import com.hs.atic.collector.entity.log.ConnCompare;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.DeviceAttackData;
import com.hs.atic.collector.entity.log.DeviceStopTime;
import com.hs.atic.collector.entity.log.DeviceStopTimeQueryForm;
import com.hs.atic.collector.entity.log.DnsCache;
import com.hs.atic.collector.entity.log.DnsDefendLog;
import com.hs.atic.collector.entity.log.DnsDefendTopN;
import com.hs.atic.collector.entity.log.DnsGraph;
import com.hs.atic.collector.entity.log.DnsTopN;
import com.hs.atic.collector.entity.log.DropTrend;
import com.hs.atic.collector.entity.log.FlowCompare;
import com.hs.atic.collector.entity.log.FlowCompareCondition;
import com.hs.atic.collector.entity.log.FlowDistributing;
import com.hs.atic.collector.entity.log.IpAttackCountTopN;
import com.hs.atic.collector.entity.log.IpAttackTimeTopN;
import com.hs.atic.collector.entity.log.IpLocationTopN;
import com.hs.atic.collector.entity.log.IpTopN;
import com.hs.atic.collector.entity.log.NormalAbnormalCondition;
import com.hs.atic.collector.entity.log.NormalAndExceptObject;
import com.hs.atic.collector.entity.log.RequestTrend;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.log.SlotFlow;
import com.hs.atic.collector.entity.log.ZoneAttackCountTopN;
import com.hs.atic.collector.entity.log.ZoneAttackTimeTopN;
import com.hs.atic.collector.entity.log.ZoneTopN;
import com.hs.atic.rmi.AnalyzeSuccessRateService;
import com.hs.atic.rmi.DataStatService;
import com.hs.atic.rmi.FlowCompareService;
import com.hs.atic.rmi.NormalAndExceptService;
import com.hs.atic.rmi.ReportCollectorRMIProxy;
import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateConditionForm;
import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateForm;
import com.hs.atic.sdk.analysis.form.AppFlowForm;
import com.hs.atic.sdk.analysis.form.AttackCountCompareForm;
import com.hs.atic.sdk.analysis.form.AttackCountTrendForm;
import com.hs.atic.sdk.analysis.form.AttackExactFlowForm;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.AttackFlowPeakTopNForm;
import com.hs.atic.sdk.analysis.form.AttackIpCountTrendForm;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.form.AttackTopnForm;
import com.hs.atic.sdk.analysis.form.AttackTrendForm;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
import com.hs.atic.sdk.analysis.form.BisAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.BisAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.BisTopNForm;
import com.hs.atic.sdk.analysis.form.ConnCompareForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceAttackDataForm;
import com.hs.atic.sdk.analysis.form.DeviceStopTimeForm;
import com.hs.atic.sdk.analysis.form.DnsCacheForm;
import com.hs.atic.sdk.analysis.form.DnsDefendLogForm;
import com.hs.atic.sdk.analysis.form.DnsDefendTopNForm;
import com.hs.atic.sdk.analysis.form.DnsGraphForm;
import com.hs.atic.sdk.analysis.form.DnsTopNForm;
import com.hs.atic.sdk.analysis.form.DropTrendForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.sdk.analysis.form.FlowDistributeForm;
import com.hs.atic.sdk.analysis.form.IpAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.IpAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;
import com.hs.atic.sdk.analysis.form.IpTopNForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalConditionForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalForm;
import com.hs.atic.sdk.analysis.form.RequestTrendForm;
import com.hs.atic.sdk.analysis.form.SlotFlowForm;
import com.hs.atic.sdk.analysis.form.StopTimeQueryForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.ZoneTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.homepage.model.FlowTopNForm;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.model.ZoneCompareObj;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.IpLocationUtil;
import com.hs.lego.cbb.fault.service.NotifyScheduler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 統計信息service层类
 */
public class DataStatServiceImpl implements IDataStatService {    
    /**
     * logger
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);   
    /**
     * 报表rmi代理服务
     */
    private ReportCollectorRMIProxy reportCollectorRMIProxy;
    
    /**
     * Data access object for report settings; only getReportConfig, saveReportConfig and
     * deleteReportConfig touch it, and it arrives through setReportConfigDAO rather than a
     * constructor.
     */
    private ReportConfigDAO reportConfigDAO;
    
    /**
     * get ip流量信息
     * @param dataStatConditonForm 统计条件form
     * @param collectorIp collector ip
     * @return ip流量信息
     * @see com.hs.atic.sdk.analysis.service.IDataStatService#getIPFlux(com.hs.atic.sdk.analysis.form.DataStatConditionForm, java.lang.String)
     */
    @Override
    public Map<String, List<IpTopNForm>> getIPFlux(DataStatConditionForm dataStatConditonForm, String collectorIp) {
        // Here the form-conversion loop sits inside the same try as the remote call. An exception
        // thrown while copying a row is caught too, and the keys already put into returnMap come
        // back as a partial result. Example: a reply {"a":[r1], "b":[r2]} where copying r2 fails
        // returns either {"a":[f1]} or {}, depending on which key HashMap iteration visits first.
        logger.info("begin getIPFlux()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        // The remote service takes the collector-side DataStatCondition type, so every field of
        // the SDK form is copied onto a fresh instance before the call.
        AticUtil.copyProperties(dataStatConditonForm, dsc);
        // The client is looked up again on every call for the collector IP passed in; this class
        // keeps no client of its own between calls.
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        // A missing client is the one failure that reaches the caller as an exception here; remote
        // errors further down only produce an empty map.
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            // The same checked exception code 570504 is raised by most client checks in this
            // class.
            throw new LegoCheckedException(570504L);
        }
        Map<String, List<IpTopN>> ipTopNList = null;
        Map<String, List<IpTopNForm>> returnMap = new HashMap<String, List<IpTopNForm>>();
        try {
            // call collector rpc service to query ip flux
            ipTopNList = client.getIPFlux(dsc);
            // A null reply and a thrown call both leave returnMap empty, so the caller sees {} in
            // both cases.
            if (null != ipTopNList) {
                // 参数类型转变
                for (Entry<String, List<IpTopN>> entry : ipTopNList.entrySet()) {
                    List<IpTopNForm> formList = new ArrayList<IpTopNForm>();
                    for (IpTopN iptopn : entry.getValue()) {
                        IpTopNForm form = new IpTopNForm();
                        AticUtil.copyProperties(iptopn, form);
                        formList.add(form);
                    }
                    // Keys from the collector are reused as they are, and each list is converted
                    // in the order received, so a key that maps to an empty list stays present
                    // with an empty list.
                    returnMap.put(entry.getKey(), formList);
                }
            }
        }
        catch (Exception e) {
            // Only the exception message is logged, without the stack trace, and the method
            // carries on to return whatever returnMap holds.
            logger.error("query ipFlux failed! exception:" + e.getMessage());
        }
        logger.info("end getIPFlux()...");
        return returnMap;
    }

    /**
     * get zone信息
     * @param dataStatConditonForm 统计条件form
     * @param collectorIp collector ip
     * @return zone流量信息
     * @see com.hs.atic.sdk.analysis.service.IDataStatService#getZoneFlux(com.hs.atic.sdk.analysis.form.DataStatConditionForm, java.lang.String)
     */
    @Override
    public Map<String, List<ZoneTopNForm>> getZoneFlux(DataStatConditionForm dataStatConditonForm, String collectorIp) {
        // Zone traffic Top-N from one collector. Unlike getIPFlux, the try covers only the remote
        // call, so an error while copying rows into forms reaches the caller instead of being
        // logged.
        logger.info("begin getZoneFlux()...");
        // The collector address is logged both as given and as converted by
        // AticUtil.convertIpFromStr2Long. This runs before the client check, so it receives the
        // raw argument.
        logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditonForm, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Left null so that a thrown call and a null reply both fall through the null check below
        // to an empty result.
        Map<String, List<ZoneTopN>> zoneTopNList = null;
        try {
            zoneTopNList = client.getZoneFlux(dsc);
        }
        catch (Exception e) {
            logger.error("query zoneFlux failed : " + e.getMessage());
        }
        // Built after the call in every case, so an empty map is returned rather than null when
        // nothing came back.
        Map<String, List<ZoneTopNForm>> returnMap = new HashMap<String, List<ZoneTopNForm>>();
        if (null != zoneTopNList) {
            // 参数类型转变
            for (Entry<String, List<ZoneTopN>> entry : zoneTopNList.entrySet()) {
                List<ZoneTopNForm> formList = new ArrayList<ZoneTopNForm>();
                for (ZoneTopN zoneTopn : entry.getValue()) {
                    ZoneTopNForm form = new ZoneTopNForm();
                    // Each ZoneTopN is copied into a new ZoneTopNForm. No field is adjusted
                    // afterwards, so the form carries exactly what the copy produced.
                    AticUtil.copyProperties(zoneTopn, form);
                    formList.add(form);
                }
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getZoneFlux()...");
        return returnMap;
    }
    /**
     * get zone信息
     */
    @Override
    public Map<String, List<ZoneTopNForm>> getZoneFlux(DataStatConditionForm cds, String collectorIp,
            List<ZoneTopNForm> zoneTopNFormList) {
        // Overload that sends the caller's current zone rows to the collector with the condition.
        // The rows are rebuilt as ZoneTopN entities first, because the remote method takes entity
        // types. zoneTopNFormList must be non-null because it is iterated directly; an empty list
        // sends an empty list.
        logger.info("begin getZoneFlux() Max");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            // The client check comes after the condition copy but before the zone rows are
            // converted, so a missing client does no conversion work.
            throw new LegoCheckedException(570504L);
        }
        List<ZoneTopN> zoneTopNList = new ArrayList<ZoneTopN>();
        for (ZoneTopNForm form : zoneTopNFormList) {
            ZoneTopN zoneTopn = new ZoneTopN();
            // Copies each form into a new ZoneTopN in input order, so the list the collector
            // receives has the same order and length as the caller's list.
            AticUtil.copyProperties(form, zoneTopn);
            zoneTopNList.add(zoneTopn);
        }
        // Starts as an empty HashMap, not null. If the remote call throws, the loop below walks an
        // empty map and the method returns {}. There is no separate null check on the reply.
        Map<String, List<ZoneTopN>> zoneTopNMap = new HashMap<String, List<ZoneTopN>>();
        try {
            zoneTopNMap = client.getZoneFlux(dsc, zoneTopNList);
        }
        catch (Exception e) {
            logger.error("query zoneFlux Max failed : " + e.getMessage());
        }
        Map<String, List<ZoneTopNForm>> returnMap = new HashMap<String, List<ZoneTopNForm>>();
        // Converts the reply per key. A key whose list is empty stays in the result with an empty
        // list.
        for (Map.Entry<String, List<ZoneTopN>> entry : zoneTopNMap.entrySet()) {
            List<ZoneTopNForm> formList = new ArrayList<ZoneTopNForm>();
            for (ZoneTopN zoneTopn : entry.getValue()) {
                ZoneTopNForm form = new ZoneTopNForm();
                AticUtil.copyProperties(zoneTopn, form);
                formList.add(form);
            }
            returnMap.put(entry.getKey(), formList);
        }
        // The "Max" suffix in both log lines tells this overload apart from the two-argument
        // getZoneFlux.
        logger.info("end getZoneFlux() Max");
        return returnMap;
    }

    /**
     * get bis流量信息
     * @param cds 统计条件form
     * @param collectorIp collector ip
     * @return bis流量信息
     * @see com.hs.atic.sdk.analysis.service.IDataStatService#getBisFlux(com.hs.atic.sdk.analysis.form.DataStatConditionForm, java.lang.String)
     */
    @Override
    public Map<String, List<BisTopNForm>> getBisFlux(DataStatConditionForm cds, String collectorIp) {
        // Business Top-N traffic from one collector. It follows the same path as getZoneFlux: copy
        // the condition, check the client, make one remote call, then convert per key. Remote
        // errors give an empty map.
        logger.info("begin getBisFlux()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Stays null if the call throws, and the null check below then gives an empty map.
        Map<String, List<BisTopN>> bisTopNList = null;
        try {
            bisTopNList = client.getBisFlux(dsc);
        }
        catch (Exception e) {
            logger.error("query bisFlux failed! exception:" + e.getMessage());
        }
        Map<String, List<BisTopNForm>> returnMap = new HashMap<String, List<BisTopNForm>>();
        if (null != bisTopNList) {
            // 参数类型转变
            for (Entry<String, List<BisTopN>> entry : bisTopNList.entrySet()) {
                List<BisTopNForm> formList = new ArrayList<BisTopNForm>();
                for (BisTopN bistopn : entry.getValue()) {
                    BisTopNForm form = new BisTopNForm();
                    // Copies the entity into a new BisTopNForm row by row, with no later changes
                    // to the copied fields.
                    AticUtil.copyProperties(bistopn, form);
                    formList.add(form);
                }
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getBisFlux()...");
        return returnMap;
    }

    /**
     * get 流量分布
     * @param dataStatConditon 统计条件form
     * @param collectorIp collector ip
     * @return 流量分布
     * @see com.hs.atic.sdk.analysis.service.IDataStatService#getFlowDis(com.hs.atic.sdk.analysis.form.DataStatConditionForm, java.lang.String)
     */
    @Override
    public List<FlowDistributeForm> getFlowDis(DataStatConditionForm dataStatConditon, String collectorIp) {
        // Flow distribution for one collector, returned as a flat list instead of a keyed map.
        logger.info("begin getFlowDis()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Pre-filled with an empty list so that a thrown call still leaves something to test. The
        // combined null-and-empty check below covers a null reply as well.
        List<FlowDistributing> flowDisList = new ArrayList<FlowDistributing>();
        try {
            flowDisList = client.getFlowDis(dsc);
        }
        catch (Exception e) {
            logger.error("query flowdsitributing failed : " + e.getMessage());
        }
        List<FlowDistributeForm> formList = new ArrayList<FlowDistributeForm>();
        // Checks both null and empty. Either way the empty formList is returned, so the caller
        // never gets null from this method.
        if (null != flowDisList && !flowDisList.isEmpty()) {
            // 参数类型转变
            for (FlowDistributing flowDistribute : flowDisList) {
                FlowDistributeForm flowForm = new FlowDistributeForm();
                AticUtil.copyProperties(flowDistribute, flowForm);
                formList.add(flowForm);
            }
        }
        logger.info("end getFlowDis()...");
        return formList;
    }

    /**
     * 获取所有探测器流量比信息
     * @param dataStatConditon 查询form
     * @param collectorIp collector ip
     * @return 查询结果
     * @see com.hs.atic.sdk.analysis.service.IDataStatService#getAllDetectFlowDis(com.hs.atic.sdk.analysis.form.DataStatConditionForm, java.lang.String)
     */
    @Override
    public Map<String, List<FlowDistributeForm>> getAllDetectFlowDis(DataStatConditionForm dataStatConditon, String collectorIp) {
        // Flow distribution for all detectors behind one collector, keyed as the collector returns
        // it. The result map has the same keys, with lists converted to FlowDistributeForm.
        logger.info("begin getAllDetectFlowDis()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Starts as an empty map so that a thrown call leaves an empty map to iterate. The loop
        // below has no null check of its own.
        Map<String, List<FlowDistributing>> flowDisMap = new HashMap<String, List<FlowDistributing>>();
        try {
            flowDisMap = client.getAllDetectFlowDis(dsc);
        }
        catch (Exception e) {
            logger.error("query all detect flowdsitributing failed : " + e.getMessage());
        }
        Map<String, List<FlowDistributeForm>> formMap = new HashMap<String, List<FlowDistributeForm>>();
        // 参数类型转变
        for (Entry<String, List<FlowDistributing>> entry : flowDisMap.entrySet()) {
            List<FlowDistributeForm> flowFormList = new ArrayList<FlowDistributeForm>();
            for (FlowDistributing flowDis : entry.getValue()) {
                FlowDistributeForm flowForm = new FlowDistributeForm();
                AticUtil.copyProperties(flowDis, flowForm);
                flowFormList.add(flowForm);
            }
            // Keys are copied across one for one, so a detector that the collector lists with no
            // rows appears with an empty list.
            formMap.put(entry.getKey(), flowFormList);
        }
        logger.info("end getAllDetectFlowDis()...");
        return formMap;
    }

    /**
     * 获取dns topN
     * @param dataStatConditon 查询form
     * @param collectorIp collector ip
     * @return 查询结果
     * @see com.hs.atic.sdk.analysis.service.IDataStatService#getDnsTopN(com.hs.atic.sdk.analysis.form.DataStatConditionForm, java.lang.String)
     */
    @Override
    public Map<String, List<DnsTopNForm>> getDnsTopN(DataStatConditionForm dataStatConditon, String collectorIp) {
        // DNS Top-N per key from one collector. Null replies and remote errors both produce an
        // empty map, and a missing client raises 570504.
        logger.info("begin getDnsTopN()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Left null on purpose, so the null test below is what turns a failed or empty answer into
        // {}.
        Map<String, List<DnsTopN>> dnsTopNMap = null;
        try {
            dnsTopNMap = client.getDnsTopN(dsc);
        }
        catch (Exception e) {
            logger.error("query dnsTopN failed! exception: " + e.getMessage());
        }
        Map<String, List<DnsTopNForm>> returnMap = new HashMap<String, List<DnsTopNForm>>();
        if (null != dnsTopNMap) {
            // 参数类型转变
            for (Entry<String, List<DnsTopN>> entry : dnsTopNMap.entrySet()) {
                List<DnsTopNForm> formList = new ArrayList<DnsTopNForm>();
                for (DnsTopN dnstopn : entry.getValue()) {
                    DnsTopNForm form = new DnsTopNForm();
                    AticUtil.copyProperties(dnstopn, form);
                    formList.add(form);
                }
                // Each converted list is stored under the collector's original key, keeping the
                // reply's grouping.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getDnsTopN()...");
        return returnMap;
    }

    /**
     * Zone Top-N ranked by attack count. The flow matches getZoneFlux: the collector address is
     * logged in two forms, a missing client raises 570504, and a remote error is logged and gives
     * an empty map.
     */
    @Override
    public Map<String, List<ZoneAttackCountTopNForm>> getZoneAttackCountTopN(DataStatConditionForm cds, String collectorIp) {
        logger.info("begin getZoneAttackCountTopN()...");
        logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Null until the call succeeds, so both a thrown call and a null reply end in the empty
        // returnMap.
        Map<String, List<ZoneAttackCountTopN>> zoneAttackCountTopNMap = null;
        try {
            zoneAttackCountTopNMap = client.getZoneAttackCountTopN(dsc);
        }
        catch (Exception e) {
            logger.error("query ZoneAttackCountTopN failed : " + e.getMessage());
        }
        Map<String, List<ZoneAttackCountTopNForm>> returnMap = new HashMap<String, List<ZoneAttackCountTopNForm>>();
        if (null != zoneAttackCountTopNMap) {
            // 参数类型转变
            for (Entry<String, List<ZoneAttackCountTopN>> entry : zoneAttackCountTopNMap.entrySet()) {
                List<ZoneAttackCountTopNForm> formList = new ArrayList<ZoneAttackCountTopNForm>();
                for (ZoneAttackCountTopN zoneAttackCountTopN : entry.getValue()) {
                    ZoneAttackCountTopNForm form = new ZoneAttackCountTopNForm();
                    AticUtil.copyProperties(zoneAttackCountTopN, form);
                    formList.add(form);
                }
                // The conversion keeps keys and list order exactly as the collector sent them.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getZoneAttackCountTopN()...");
        return returnMap;
    }

    /**
     * Zone Top-N ranked by attack duration. Same structure as getZoneAttackCountTopN, but the
     * remote call is getZoneAttackTimeTopN and the forms are ZoneAttackTimeTopNForm.
     */
    @Override
    public Map<String, List<ZoneAttackTimeTopNForm>> getZoneAttackTimeTopN(DataStatConditionForm cds, String collectorIp) {
        logger.info("begin getZoneAttackTimeTopN()...");
        logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Holds entity objects despite "Form" in its name; it starts null so a failed call gives
        // an empty result.
        Map<String, List<ZoneAttackTimeTopN>> zoneAttackTimeTopNFormMap = null;
        try {
            zoneAttackTimeTopNFormMap = client.getZoneAttackTimeTopN(dsc);
        }
        catch (Exception e) {
            logger.error("query ZoneAttackTimeTopN failed : " + e.getMessage());
        }
        Map<String, List<ZoneAttackTimeTopNForm>> returnMap = new HashMap<String, List<ZoneAttackTimeTopNForm>>();
        if (null != zoneAttackTimeTopNFormMap) {
            // 参数类型转变
            for (Entry<String, List<ZoneAttackTimeTopN>> entry : zoneAttackTimeTopNFormMap.entrySet()) {
                List<ZoneAttackTimeTopNForm> formList = new ArrayList<ZoneAttackTimeTopNForm>();
                for (ZoneAttackTimeTopN zoneAttackTimeTopN : entry.getValue()) {
                    ZoneAttackTimeTopNForm form = new ZoneAttackTimeTopNForm();
                    // A plain property copy; no per-row field is changed after copying.
                    AticUtil.copyProperties(zoneAttackTimeTopN, form);
                    formList.add(form);
                }
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getZoneAttackTimeTopN()...");
        return returnMap;
    }

    /**
     * Business Top-N ranked by attack count. A missing client raises 570504, and remote errors
     * give an empty map after logging the message.
     */
    @Override
    public Map<String, List<BisAttackCountTopNForm>> getBisAttackCountTopN(DataStatConditionForm cds, String collectorIp) {
        logger.info("begin getBisAttackCountTopN()...");
        logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // A null start lets a failed call and a null reply share the same empty-map outcome below.
        Map<String, List<BisAttackCountTopN>> bisAttackCountTopNMap = null;
        try {
            bisAttackCountTopNMap = client.getBisAttackCountTopN(dsc);
        }
        catch (Exception e) {
            logger.error("query BisAttackCountTopN failed : " + e.getMessage());
        }
        Map<String, List<BisAttackCountTopNForm>> returnMap = new HashMap<String, List<BisAttackCountTopNForm>>();
        if (null != bisAttackCountTopNMap) {
            // 参数类型转变
            for (Entry<String, List<BisAttackCountTopN>> entry : bisAttackCountTopNMap.entrySet()) {
                List<BisAttackCountTopNForm> formList = new ArrayList<BisAttackCountTopNForm>();
                for (BisAttackCountTopN bisAttackCountTopN : entry.getValue()) {
                    BisAttackCountTopNForm form = new BisAttackCountTopNForm();
                    AticUtil.copyProperties(bisAttackCountTopN, form);
                    formList.add(form);
                }
                // Every key the collector returned is kept, even when its list is empty.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getBisAttackCountTopN()...");
        return returnMap;
    }

    /**
     * Business Top-N ranked by attack duration, mirroring getBisAttackCountTopN with the
     * time-based remote call and BisAttackTimeTopNForm results.
     */
    @Override
    public Map<String, List<BisAttackTimeTopNForm>> getBisAttackTimeTopN(DataStatConditionForm cds, String collectorIp) {
        logger.info("begin getBisAttackTimeTopN()...");
        logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Holds entity objects despite the "Form" suffix; the null start lets failures end in an
        // empty map.
        Map<String, List<BisAttackTimeTopN>> bisAttackTimeTopNFormMap = null;
        try {
            bisAttackTimeTopNFormMap = client.getBisAttackTimeTopN(dsc);
        }
        catch (Exception e) {
            logger.error("query BisAttackTimeTopN failed : " + e.getMessage());
        }
        Map<String, List<BisAttackTimeTopNForm>> returnMap = new HashMap<String, List<BisAttackTimeTopNForm>>();
        if (null != bisAttackTimeTopNFormMap) {
            // 参数类型转变
            for (Entry<String, List<BisAttackTimeTopN>> entry : bisAttackTimeTopNFormMap.entrySet()) {
                List<BisAttackTimeTopNForm> formList = new ArrayList<BisAttackTimeTopNForm>();
                for (BisAttackTimeTopN bisAttackTimeTopN : entry.getValue()) {
                    BisAttackTimeTopNForm form = new BisAttackTimeTopNForm();
                    AticUtil.copyProperties(bisAttackTimeTopN, form);
                    formList.add(form);
                }
                // Converted lists keep the collector's keys and row order.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getBisAttackTimeTopN()...");
        return returnMap;
    }

    /**
     * IP Top-N ranked by attack count. The condition copy, client check and per-key conversion
     * match the other Top-N queries, and remote errors are logged and give an empty map.
     */
    @Override
    public Map<String, List<IpAttackCountTopNForm>> getIpAttackCountTopN(DataStatConditionForm cds, String collectorIp) {
        logger.info("begin getIpAttackCountTopN()...");
        logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Null until the remote call returns, so a failure skips the conversion block entirely.
        Map<String, List<IpAttackCountTopN>> ipAttackCountTopNMap = null;
        try {
            ipAttackCountTopNMap = client.getIpAttackCountTopN(dsc);
        }
        catch (Exception e) {
            logger.error("query IpAttackCountTopN failed : " + e.getMessage());
        }
        Map<String, List<IpAttackCountTopNForm>> returnMap = new HashMap<String, List<IpAttackCountTopNForm>>();
        if (null != ipAttackCountTopNMap) {
            // 参数类型转变
            for (Entry<String, List<IpAttackCountTopN>> entry : ipAttackCountTopNMap.entrySet()) {
                List<IpAttackCountTopNForm> formList = new ArrayList<IpAttackCountTopNForm>();
                for (IpAttackCountTopN ipAttackCountTopN : entry.getValue()) {
                    IpAttackCountTopNForm form = new IpAttackCountTopNForm();
                    AticUtil.copyProperties(ipAttackCountTopN, form);
                    formList.add(form);
                }
                // Keys and row order are kept exactly as received from the collector.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getIpAttackCountTopN()...");
        return returnMap;
    }

    /**
     * IP Top-N ranked by attack duration; the counterpart of getIpAttackCountTopN with the
     * time-based remote call.
     */
    @Override
    public Map<String, List<IpAttackTimeTopNForm>> getIpAttackTimeTopN(DataStatConditionForm cds, String collectorIp) {
        logger.info("begin getIpAttackTimeTopN()...");
        logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Null start: a thrown call or null reply leaves returnMap empty.
        Map<String, List<IpAttackTimeTopN>> ipAttackTimeTopNFormMap = null;
        try {
            ipAttackTimeTopNFormMap = client.getIpAttackTimeTopN(dsc);
        }
        catch (Exception e) {
            logger.error("query IpAttackTimeTopN failed : " + e.getMessage());
        }
        Map<String, List<IpAttackTimeTopNForm>> returnMap = new HashMap<String, List<IpAttackTimeTopNForm>>();
        if (null != ipAttackTimeTopNFormMap) {
            // 参数类型转变
            for (Entry<String, List<IpAttackTimeTopN>> entry : ipAttackTimeTopNFormMap.entrySet()) {
                List<IpAttackTimeTopNForm> formList = new ArrayList<IpAttackTimeTopNForm>();
                for (IpAttackTimeTopN ipAttackTimeTopN : entry.getValue()) {
                    IpAttackTimeTopNForm form = new IpAttackTimeTopNForm();
                    AticUtil.copyProperties(ipAttackTimeTopN, form);
                    formList.add(form);
                }
                // Each key keeps its position in the output map, and empty lists survive as empty
                // lists.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getIpAttackTimeTopN()...");
        return returnMap;
    }

    /**
     * 查询流量比对信息
     * @param flowCompareConditionForm 查询条件
     * @param collectorIp collector ip
     * @return 查询结果
     * @see com.hs.atic.sdk.analysis.service.IDataStatService#queryFlowCompare(com.hs.atic.sdk.analysis.form.FlowCompareConditionForm, java.lang.String)
     */
    @Override
    public List<FlowCompareForm> queryFlowCompare(FlowCompareConditionForm flowCompareConditionForm, String collectorIp) {
        // Uses the separate FlowCompareService instead of DataStatService, and unlike most methods
        // it throws 570504 for a missing client without logging anything first.
        logger.info("begin queryFlowCompare()...");
        // 参数转换
        FlowCompareCondition flowCompareCondition = AticUtil.copyProperties(flowCompareConditionForm, new FlowCompareCondition());
        // The request/reply flag is copied by hand after the bulk copy, because the form exposes
        // it as isIsQueryRequestOrReply while the condition's setter is setQueryRequestOrReply,
        // and the two accessor names differ.
        flowCompareCondition.setQueryRequestOrReply(flowCompareConditionForm.isIsQueryRequestOrReply());
        FlowCompareService client = this.reportCollectorRMIProxy.getFlowCompareService(collectorIp);
        if (null == client) {
            throw new LegoCheckedException(570504L);
        }
        // An empty starting list, so a thrown call still leaves a list for the null-and-empty
        // check below.
        List<FlowCompare> flowCompareList = new ArrayList<FlowCompare>();
        try {
           flowCompareList = client.queryFlowCompare(flowCompareCondition);
        }
        catch (Exception e) {
            logger.error("query flowcompare failed : " + e.getMessage());
        }
        List<FlowCompareForm> flowCompareFormList = new ArrayList<FlowCompareForm>();
        if (null != flowCompareList && !flowCompareList.isEmpty()) {
            // 参数类型转变
            for (FlowCompare flowCompare : flowCompareList) {
                // Converts each FlowCompare and adds the returned form in one step, keeping the
                // collector's order.
                flowCompareFormList.add(AticUtil.copyProperties(flowCompare, new FlowCompareForm()));
            }
        }
        logger.info("end queryFlowCompare()...");
        return flowCompareFormList;
    }

    /**
     * DNS graph data for one DNS Top-N entry. The chosen entry is sent with the condition, and the
     * result comes back keyed the same way as the other per-key queries.
     */
    @Override
    public Map<String, List<DnsGraphForm>> getDnsGraph(DataStatConditionForm dataStatConditon, DnsTopNForm dnsTopNform, String collectorIp) {
        logger.info("begin getDnsGraph()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        Map<String, List<DnsGraph>> dnsGraphMap = null;
        try {
            // The DnsTopNForm is converted to DnsTopN inside the try, so a failure in that copy is
            // caught and logged like a remote error and ends in an empty map.
            dnsGraphMap = client.getDnsGraph(dsc, AticUtil.copyProperties(dnsTopNform, new DnsTopN()));
        }
        catch (Exception e) {
            logger.error("query dns graph failed! Exception:" + e.getMessage());
        }
        Map<String, List<DnsGraphForm>> returnMap = new HashMap<String, List<DnsGraphForm>>();
        // Null from either a failed call or an empty reply gives the caller an empty map.
        if (null != dnsGraphMap) {
            // 参数类型转变
            for (Entry<String, List<DnsGraph>> entry : dnsGraphMap.entrySet()) {
                List<DnsGraphForm> formList = new ArrayList<DnsGraphForm>();
                for (DnsGraph dnsgraph : entry.getValue()) {
                    DnsGraphForm form = new DnsGraphForm();
                    AticUtil.copyProperties(dnsgraph, form);
                    formList.add(form);
                }
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getDnsGraph()...");
        return returnMap;
    }

    /**
     * DNS cache statistics per key from one collector. It follows the standard null-start flow, so
     * a remote error gives an empty map.
     */
    @Override
    public Map<String, List<DnsCacheForm>> getDnsCache(DataStatConditionForm cds, String collectorIp) {
        logger.info("begin getDnsCache()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Null until the call returns; the check below depends on that.
        Map<String, List<DnsCache>> dnsCacheMap = null;
        try {
            dnsCacheMap = client.getDnsCache(dsc);
        }
        catch (Exception e) {
            logger.error("query dnsCache failed! Exception:" + e.getMessage());
        }
        Map<String, List<DnsCacheForm>> returnMap = new HashMap<String, List<DnsCacheForm>>();
        if (null != dnsCacheMap) {
            // 参数类型转变
            for (Entry<String, List<DnsCache>> entry : dnsCacheMap.entrySet()) {
                List<DnsCacheForm> formList = new ArrayList<DnsCacheForm>();
                for (DnsCache dnsCache : entry.getValue()) {
                    DnsCacheForm form = new DnsCacheForm();
                    AticUtil.copyProperties(dnsCache, form);
                    formList.add(form);
                }
                // Lists are stored under the collector's keys unchanged.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getDnsCache()...");
        return returnMap;
    }

    /**
     * 查询攻击日志
     */
    @Override
    public List<AttackLogForm> getAttackLog(DataStatConditionForm cds, String collectorIp, String sortField, String sortType) {
        // Attack log page for one collector. sortField and sortType go to the collector as given;
        // this method does not check them.
        logger.info("begin getAttackLog()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // The collector replies with a pair of rows and an Integer. Only the rows, read through
        // getObjs(), are used, so the Integer from the reply is dropped here.
        RmiTuple<List<AttackLog>, Integer> attackLogList = null;
        try {
            attackLogList = client.getAttackLog(dsc, sortField, sortType);
        }
        catch (Exception e) {
            logger.error("query attack log failed : " + e.getMessage());
        }
        List<AttackLogForm> formList = new ArrayList<AttackLogForm>();
        // A null tuple from a failed call gives an empty list; getObjs() is read only when the
        // tuple exists.
        if (null != attackLogList) {
            // 参数类型转变
            for (AttackLog attackLog : attackLogList.getObjs()) {
                AttackLogForm form = new AttackLogForm();
                AticUtil.copyProperties(attackLog, form);
                formList.add(form);
            }
        }
        logger.info("end getAttackLog()...");
        return formList;
    }

    /**
     * Top-N variant of the attack log query. It calls getAttackLogTopN on the collector but logs
     * with the same begin and end text as getAttackLog.
     */
    @Override
    public List<AttackLogForm> getAttackLogTopN(DataStatConditionForm cds, String collectorIp, String sortField, String sortType) {
        logger.info("begin getAttackLog()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Same tuple shape as getAttackLog: only the row part is converted, and the Integer part
        // is not returned.
        RmiTuple<List<AttackLog>, Integer> attackLogList = null;
        try {
            attackLogList = client.getAttackLogTopN(dsc, sortField, sortType);
        }
        catch (Exception e) {
            logger.error("query attack log failed : " + e.getMessage());
        }
        List<AttackLogForm> formList = new ArrayList<AttackLogForm>();
        // A failed call leaves the tuple null, so an empty list is returned.
        if (null != attackLogList) {
            // 参数类型转变
            for (AttackLog attackLog : attackLogList.getObjs()) {
                AttackLogForm form = new AttackLogForm();
                AticUtil.copyProperties(attackLog, form);
                formList.add(form);
            }
        }
        logger.info("end getAttackLog()...");
        return formList;
    }

    /**
     * The "Total" attack log variant. Its parameters and handling match getAttackLog; only the
     * remote method, getAttackLogTotal, differs.
     */
    @Override
    public List<AttackLogForm> getAttackLogTotal(DataStatConditionForm cds, String collectorIp, String sortField, String sortType) {
        logger.info("begin getAttackLog()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Only getObjs() is read from the tuple below.
        RmiTuple<List<AttackLog>, Integer> attackLogList = null;
        try {
            attackLogList = client.getAttackLogTotal(dsc, sortField, sortType);
        }
        catch (Exception e) {
            logger.error("query attack log failed : " + e.getMessage());
        }
        List<AttackLogForm> formList = new ArrayList<AttackLogForm>();
        // A null tuple gives an empty list, not an exception.
        if (null != attackLogList) {
            // 参数类型转变
            for (AttackLog attackLog : attackLogList.getObjs()) {
                AttackLogForm form = new AttackLogForm();
                AticUtil.copyProperties(attackLog, form);
                formList.add(form);
            }
        }
        logger.info("end getAttackLog()...");
        return formList;
    }

    @Override
    public Map<String, List<AttackTypeDistributeForm>> getAttackPacketsDis(DataStatConditionForm dataStatConditon, String collectorIp) {
        // Attack distribution by packets, keyed per collector group.
        logger.info("begin getAttackPacketsDis()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Starts as an empty map, so a thrown call leaves nothing to convert. The loop below has
        // no null check of its own.
        Map<String, List<AttackTypeDistributing>> attackPacketDisMap = new HashMap<String, List<AttackTypeDistributing>>();
        try {
            attackPacketDisMap = client.getAttackPacketsDis(dsc);
        }
        catch (Exception e) {
            logger.error("query getAttackPacketsDistribute failed : " + e.getMessage());
        }
        Map<String, List<AttackTypeDistributeForm>> attackPacketFormMap = new HashMap<String, List<AttackTypeDistributeForm>>();
        // 参数转换
        for (Entry<String, List<AttackTypeDistributing>> attackType : attackPacketDisMap.entrySet()) {
            List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();
            for (AttackTypeDistributing attackTypeDis : attackType.getValue()) {
                AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm();
                AticUtil.copyProperties(attackTypeDis, attackTypeDisForm);
                formList.add(attackTypeDisForm);
            }
            attackPacketFormMap.put(attackType.getKey(), formList);
        }
        logger.info("end getAttackPacketsDis()...");
        return attackPacketFormMap;
    }

    @Override
    public Map<String, List<AttackTypeDistributeForm>> getAttackCountsDis(DataStatConditionForm dataStatConditon, String collectorIp) {
        // Attack distribution by counts. It has the same structure as getAttackPacketsDis but
        // calls getAttackCountsDis on the collector.
        logger.info("begin getAttackCountsDis()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // An empty starting map makes a failed call return {}.
        Map<String, List<AttackTypeDistributing>> attackCountDisMap = new HashMap<String, List<AttackTypeDistributing>>();
        try {
            attackCountDisMap = client.getAttackCountsDis(dsc);
        }
        catch (Exception e) {
            logger.error("query getAttackCountsDistribute failed : " + e.getMessage());
        }
        Map<String, List<AttackTypeDistributeForm>> attackCountFormMap = new HashMap<String, List<AttackTypeDistributeForm>>();
        // 参数类型转变
        for (Entry<String, List<AttackTypeDistributing>> attackType : attackCountDisMap.entrySet()) {
            List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();
            for (AttackTypeDistributing attackTypeDis : attackType.getValue()) {
                AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm();
                AticUtil.copyProperties(attackTypeDis, attackTypeDisForm);
                formList.add(attackTypeDisForm);
            }
            // Every key is kept, including keys whose converted list is empty.
            attackCountFormMap.put(attackType.getKey(), formList);
        }
        logger.info("end getAttackCountsDis()...");
        return attackCountFormMap;
    }

    @Override
    public List<AnalyzeSuccessRateForm> queryAnalyzeSuccessRate(AnalyzeSuccessRateConditionForm analyzeSuccessRateConditionForm, String collectorIp) {
        // Uses AnalyzeSuccessRateService rather than DataStatService, and a missing client raises
        // 570504 without a log line.
        logger.info("begin queryAnalyzeSuccessRate()...");
        // 参数转换
        AnalyzeSuccessRateCondition analyzeSuccessRateCondition = AticUtil.copyProperties(analyzeSuccessRateConditionForm,
                new AnalyzeSuccessRateCondition());
        AnalyzeSuccessRateService client = this.reportCollectorRMIProxy.getAnalyzeSuccessRateService(collectorIp);
        if (null == client) {
            throw new LegoCheckedException(570504L);
        }
        // Starts as an empty list, so a thrown call leaves a list to iterate. The loop below has
        // no null check.
        List<AnalyzeSuccessRate> analyzeSuccessRateList = new ArrayList<AnalyzeSuccessRate>();
        try {
           analyzeSuccessRateList = client.queryAnalyzeSuccessRate(analyzeSuccessRateCondition);
        }
        catch (Exception e) {
            logger.error("query analyzeSuccessRate failed : " + e.getMessage());
        }
        List<AnalyzeSuccessRateForm> analyzeSuccessRateFormList = new ArrayList<AnalyzeSuccessRateForm>();
        // 参数类型转变
        for (AnalyzeSuccessRate analyzeSuccessRate : analyzeSuccessRateList) {
            // Each entity is converted and appended in the order the collector returned it.
            analyzeSuccessRateFormList.add(AticUtil.copyProperties(analyzeSuccessRate, new AnalyzeSuccessRateForm()));
        }
        logger.info("end queryAnalyzeSuccessRate()...");
        return analyzeSuccessRateFormList;
    }

    @Override
    public Map<String, List<RequestTrendForm>> getRequestTrend(DataStatConditionForm cds, String collectorIp) {
        // Request trend per key for one collector. The collector address is logged three times:
        // raw with its converted form, then raw again just before the lookup.
        logger.info("begin getRequestTrend().....");
        logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        logger.info("collector ip is :" + collectorIp);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Null until the call returns, so a thrown call or null reply both lead to an empty map.
        Map<String, List<RequestTrend>> requestTrendFormMap = null;
        try {
           requestTrendFormMap = client.getRequestTrend(dsc);
        }
        catch (Exception e) {
            logger.error("query RequestTrend failed : " + e.getMessage());
        }
        Map<String, List<RequestTrendForm>> returnMap = new HashMap<String, List<RequestTrendForm>>();
        if (null != requestTrendFormMap) {
            // 参数类型转变
            for (Entry<String, List<RequestTrend>> entry : requestTrendFormMap.entrySet()) {
                List<RequestTrendForm> formList = new ArrayList<RequestTrendForm>();
                for (RequestTrend requestTrend : entry.getValue()) {
                    RequestTrendForm form = new RequestTrendForm();
                    AticUtil.copyProperties(requestTrend, form);
                    formList.add(form);
                }
                // Keys and row order come straight from the reply.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getRequestTrend().....");
        return returnMap;
    }

    @Override
    public Map<String, List<DropTrendForm>> getDropTrend(DataStatConditionForm cds, String collectorIp) {
        // Drop trend per key. Same flow and logging as getRequestTrend, with the getDropTrend
        // remote call.
        logger.info("begin getDropTrend().....");
        logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        logger.info("collector ip is :" + collectorIp);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Null start so that failures end in the empty returnMap below.
        Map<String, List<DropTrend>> dropTrendFormMap = null;
        try {
           dropTrendFormMap = client.getDropTrend(dsc);
        }
        catch (Exception e) {
            logger.error("query DropTrend failed : " + e.getMessage());
        }
        Map<String, List<DropTrendForm>> returnMap = new HashMap<String, List<DropTrendForm>>();
        if (null != dropTrendFormMap) {
            // 参数类型转变
            for (Entry<String, List<DropTrend>> entry : dropTrendFormMap.entrySet()) {
                List<DropTrendForm> formList = new ArrayList<DropTrendForm>();
                for (DropTrend dropTrend : entry.getValue()) {
                    DropTrendForm form = new DropTrendForm();
                    AticUtil.copyProperties(dropTrend, form);
                    formList.add(form);
                }
                // Converted lists are stored under the original keys.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getDropTrend().....");
        return returnMap;
    }

    @Override
    public Map<String, List<AttackTrendForm>> getAttackTrend(DataStatConditionForm cds, String collectorIp) {
        // Attack trend per key. Same flow and logging as getRequestTrend, with the getAttackTrend
        // remote call.
        logger.info("begin getAttackTrend().....");
        logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        logger.info("collector ip is :" + collectorIp);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Holds a map despite its name; null until the remote call succeeds.
        Map<String, List<AttackTrend>> attackTrendFormList = null;
        try {
           attackTrendFormList = client.getAttackTrend(dsc);
        }
        catch (Exception e) {
            logger.error("query AttackTrend failed : " + e.getMessage());
        }
        Map<String, List<AttackTrendForm>> returnMap = new HashMap<String, List<AttackTrendForm>>();
        if (null != attackTrendFormList) {
            // 参数类型转变
            for (Entry<String, List<AttackTrend>> entry : attackTrendFormList.entrySet()) {
                List<AttackTrendForm> formList = new ArrayList<AttackTrendForm>();
                for (AttackTrend attackTrend : entry.getValue()) {
                    AttackTrendForm form = new AttackTrendForm();
                    AticUtil.copyProperties(attackTrend, form);
                    formList.add(form);
                }
                // Keys and ordering are kept as the collector sent them.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getAttackTrend().....");
        return returnMap;
    }

    /**
     * Detail rows for one attack log, addressed by its primary key and a direction value rather
     * than a condition form. language is used only to pick country names for location-based
     * attacks.
     */
    @Override
    public List<AttackExactLogForm> getAttackExactLog(Long attackLogPkid, String collectorIp, String language, int direction) {
        logger.info("begin getAttackExactLog()...");
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        RmiTuple<List<AttackExactLog>, Integer> attackExactLogList = null;
        try {
           // pkid and direction are passed to the collector as given; language is not sent and is
           // applied locally below.
           attackExactLogList = client.getAttackExactLog(attackLogPkid, direction);
        }
        catch (Exception e) {
            logger.error("query attack log failed! exception:" + e.getMessage());
        }
        List<AttackExactLogForm> formList = new ArrayList<AttackExactLogForm>();
        // A null tuple, from a failed call or a null reply, gives an empty list.
        if (null != attackExactLogList) {
            // 参数类型转变
            for (AttackExactLog attackExactLog : attackExactLogList.getObjs()) {
                AttackExactLogForm form = new AttackExactLogForm();
                AticUtil.copyProperties(attackExactLog, form);
                // The source IP is logged through AticUtil.getcleanedMessage before any
                // substitution, so the log shows the value the collector sent.
                logger.info("srcip :" + AticUtil.getcleanedMessage(form.getSrcIp()));
                // A row counts as location-based if its attackType string equals
                // LOCATION_ATTACK_ID as text, or its attackTypeValue compares equal to that
                // constant. Either test is enough.
                if (AticConstants.LOCATION_ATTACK_ID.toString().equals(form.getAttackType())
                        || AticConstants.LOCATION_ATTACK_ID.compareTo(form.getAttackTypeValue()) == 0) {
                    // The country name is looked up from the source IP, the language and the
                    // device IP, and it replaces srcIp. For these rows srcIp therefore holds a
                    // name, not an address.
                    String names = IpLocationUtil.getCountryName(form.getSrcIp(), language,form.getDeviceIp());
                    form.setSrcIp(names);
                }
                formList.add(form);
            }
        }
        logger.info("end getAttackExactLog()...");
        return formList;
    }

    @Override
    public List<AttackExactLogForm> getAttackExactLog4AttackEvent(
            DataStatConditionForm dataStatConditon, String collectorIp,
            String language) {
        // Attack detail rows selected by a condition form instead of a single pkid. The
        // location-name substitution is the same as in getAttackExactLog.
        logger.info("begin getAttackExactLog4AttackEvent()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Only the row list inside the tuple is used; the Integer part is not returned.
        RmiTuple<List<AttackExactLog>, Integer> attackExactLogList = null;
        try {
            attackExactLogList = client.getAttackExactLog4AttackEvent(dsc);
        }
        catch (Exception e) {
            logger.error("query getAttackExactLog4AttackEvent failed! exception:" + e.getMessage());
        }
        List<AttackExactLogForm> formList = new ArrayList<AttackExactLogForm>();
        if (null != attackExactLogList) {
            // 参数类型转变
            for (AttackExactLog attackExactLog : attackExactLogList.getObjs()) {
                AttackExactLogForm form = new AttackExactLogForm();
                AticUtil.copyProperties(attackExactLog, form);
                // Logged before substitution, so the log keeps the original source address.
                logger.info("srcip :" + AticUtil.getcleanedMessage(form.getSrcIp()));
                // Location-based rows are recognised by either the attackType text or the numeric
                // attackTypeValue matching LOCATION_ATTACK_ID, and then get a country name in
                // srcIp.
                if (AticConstants.LOCATION_ATTACK_ID.toString().equals(form.getAttackType()) || AticConstants.LOCATION_ATTACK_ID.compareTo(form.getAttackTypeValue()) == 0) {
                    String names = IpLocationUtil.getCountryName(form.getSrcIp(), language, form.getDeviceIp());
                    form.setSrcIp(names);
                }
                formList.add(form);
            }
        }
        logger.info("end getAttackExactLog4AttackEvent()...");
        return formList;
    }

    @Override
    public Map<String, List<ConnCompareForm>> getConnCompare(DataStatConditionForm dataStatConditon, String collectorIp) {
        // Connection comparison data, keyed per group from one collector.
        logger.info("begin getConnCompare()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Starts as an empty map; a thrown call leaves it empty, and the loop below has no null
        // check.
        Map<String, List<ConnCompare>> connCompareMap = new HashMap<String, List<ConnCompare>>();
        try {
            connCompareMap = client.getConnCompare(dsc);
        }
        catch (Exception e) {
            logger.error("query connCompare failed : " + e.getMessage());
        }
        Map<String, List<ConnCompareForm>> connCompareFormMap = new HashMap<String, List<ConnCompareForm>>();
        // 参数类型转变
        for (Entry<String, List<ConnCompare>> entry : connCompareMap.entrySet()) {
            List<ConnCompareForm> connCompareList = new ArrayList<ConnCompareForm>();
            for (ConnCompare connCompare : entry.getValue()) {
                ConnCompareForm connCompareForm = new ConnCompareForm();
                AticUtil.copyProperties(connCompare, connCompareForm);
                connCompareList.add(connCompareForm);
            }
            // Each key keeps its converted list, including empty ones.
            connCompareFormMap.put(entry.getKey(), connCompareList);
        }
        logger.info("end getConnCompare()...");
        return connCompareFormMap;
    }

    @Override
    public List<NormalAbnormalForm> queryNormalAndException(NormalAbnormalConditionForm normalAndExceptionConditionForm, String collectorIp) {
        
        // Uses NormalAndExceptService. The client check throws 570504 without logging, and a
        // remote error gives an empty list.
        logger.info("begin queryNormalAndException()...");
        // 参数转换
        NormalAbnormalCondition normalAndExceptionCondition = AticUtil.copyProperties(normalAndExceptionConditionForm,
            new NormalAbnormalCondition());
        NormalAndExceptService client = this.reportCollectorRMIProxy.getNormalAndExceptionService(collectorIp);
        if (null == client) {
            throw new LegoCheckedException(570504L);
        }
        // Null until the call returns; the null check below turns failures into an empty list.
        List<NormalAndExceptObject> normalAndExceptionList = null;
        try {
            normalAndExceptionList = client.queryNormalAndException(normalAndExceptionCondition);
        }
        catch (Exception e) {
            logger.error("query normalAndException failed : " + e.getMessage());
        }
        List<NormalAbnormalForm> normalAndExceptionFormList = new ArrayList<NormalAbnormalForm>();
        if (null != normalAndExceptionList) {
            // 参数类型转变
            for (NormalAndExceptObject normalAndException : normalAndExceptionList) {
                // Each NormalAndExceptObject is converted into a NormalAbnormalForm in reply
                // order.
                normalAndExceptionFormList.add(AticUtil.copyProperties(normalAndException, new NormalAbnormalForm()));
            }
        }
        logger.info("end queryNormalAndException()...");
        return normalAndExceptionFormList;
    }

    @Override
    public Map<String, List<IpTopNForm>> getIPFlux(DataStatConditionForm cds, String collectorIp, List<IpTopNForm> ipTopNFormList) {
        // Overload of getIPFlux that sends the caller's current IP Top-N rows to the collector
        // with the condition. ipTopNFormList must be non-null because it is iterated directly. A
        // missing client raises 570504 without a log line.
        logger.info("begin getIPFlux() Max");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            throw new LegoCheckedException(570504L);
        }
        // The forms are rebuilt as IpTopN entities in input order before the call, because the
        // remote method takes entity types.
        List<IpTopN> ipTopNList = new ArrayList<IpTopN>();
        for (IpTopNForm form : ipTopNFormList) {
            IpTopN iptopn = new IpTopN();
            AticUtil.copyProperties(form, iptopn);
            ipTopNList.add(iptopn);
        }
        // Null start: a failed call or null reply gives an empty map below. Unlike the
        // two-argument getIPFlux, the conversion runs outside the try.
        Map<String, List<IpTopN>> ipTopNMap = null;
        try {
           ipTopNMap = client.getIPFlux(dsc, ipTopNList);
        }
        catch (Exception e) {
            logger.error("query ipFlux Max failed : " + e.getMessage());
        }
        Map<String, List<IpTopNForm>> returnMap = new HashMap<String, List<IpTopNForm>>();
        if (null != ipTopNMap) {
            // 参数类型转变
            for (Entry<String, List<IpTopN>> entry : ipTopNMap.entrySet()) {
                List<IpTopNForm> formList = new ArrayList<IpTopNForm>();
                for (IpTopN iptopn : entry.getValue()) {
                    IpTopNForm form = new IpTopNForm();
                    AticUtil.copyProperties(iptopn, form);
                    formList.add(form);
                }
                // Keys from the reply are reused as they are.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getIPFlux() Max");
        return returnMap;
    }

    /**
     * Injection point for the proxy. Query methods read the field on every call, so replacing it
     * affects only later calls.
     */
    public void setReportCollectorRMIProxy(ReportCollectorRMIProxy reportCollectorRMIProxy) {
        this.reportCollectorRMIProxy = reportCollectorRMIProxy;
    }

    @Override
    public Map<String, List<BisTopNForm>> getBisFlux(DataStatConditionForm cds, String collectorIp, List<BisTopNForm> bisTopNFormList) {
        // Overload of getBisFlux that sends the caller's current business rows with the condition.
        // bisTopNFormList must be non-null, and a missing client raises 570504 without logging.
        logger.info("begin getBisFlux() Max");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            throw new LegoCheckedException(570504L);
        }
        // The forms are converted to BisTopN entities in input order, because the remote method
        // takes entity types.
        List<BisTopN> bisTopNList = new ArrayList<BisTopN>();
        for (BisTopNForm form : bisTopNFormList) {
            BisTopN bistopn = new BisTopN();
            AticUtil.copyProperties(form, bistopn);
            bisTopNList.add(bistopn);
        }
        // Null start so that a failed call ends in an empty map.
        Map<String, List<BisTopN>> bisTopNMap = null;
        try {
           bisTopNMap = client.getBisFlux(dsc, bisTopNList);
        }
        catch (Exception e) {
            logger.error("query BisFlux Max failed : " + e.getMessage());
        }
        Map<String, List<BisTopNForm>> returnMap = new HashMap<String, List<BisTopNForm>>();
        if (null != bisTopNMap) {
            // 参数类型转变
            for (Entry<String, List<BisTopN>> entry : bisTopNMap.entrySet()) {
                List<BisTopNForm> formList = new ArrayList<BisTopNForm>();
                for (BisTopN bistopn : entry.getValue()) {
                    BisTopNForm form = new BisTopNForm();
                    AticUtil.copyProperties(bistopn, form);
                    formList.add(form);
                }
                // The converted lists are stored under the collector's keys.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getBisFlux() Max");
        return returnMap;
    }

    @Override
    public Map<String, List<DeviceStopTimeForm>> getDeviceStopTimeList(StopTimeQueryForm queryForm, String collectorIp) {
        // Device stop-time records. The start and end log lines read getDeviceWorkTimeList, which
        // does not match this method's name.
        logger.info("begin getDeviceWorkTimeList()");
        // 参数转换
        DeviceStopTimeQueryForm tempQueryForm = new DeviceStopTimeQueryForm();
        AticUtil.copyProperties(queryForm, tempQueryForm);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Starts as an empty map, so a thrown call leaves nothing to iterate; the loop has no null
        // check.
        Map<String, List<DeviceStopTime>> stopTimeMap = new HashMap<String, List<DeviceStopTime>>();
        try {
            stopTimeMap = client.getDeviceStopTimeList(tempQueryForm);
        }
        catch (Exception e) {
            logger.error("get deviceWorkTime failed : " + e.getMessage());
        }
        Map<String, List<DeviceStopTimeForm>> stopMap = new HashMap<String, List<DeviceStopTimeForm>>();
        // 参数类型转变
        for (Entry<String, List<DeviceStopTime>> stopTime : stopTimeMap.entrySet()) {
            List<DeviceStopTimeForm> stopTimeList = new ArrayList<DeviceStopTimeForm>();
            for (DeviceStopTime stop : stopTime.getValue()) {
                DeviceStopTimeForm stopForm = new DeviceStopTimeForm();
                AticUtil.copyProperties(stop, stopForm);
                // Each row gets the collector address this query used, replacing whatever the copy
                // set, so every returned row records which collector it came from.
                stopForm.setCollectorIp(collectorIp);
                stopTimeList.add(stopForm);
            }
            stopMap.put(stopTime.getKey(), stopTimeList);
        }
        logger.info("end getDeviceWorkTimeList()");
        return stopMap;
    }

    @Override
    public Integer getAttackLogNum(DataStatConditionForm cds, String collectorIp) {
        // Attack log count for a condition, the companion to getAttackLog for paging totals.
        logger.info("begin getAttackLogNum()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Defaults to 0, so a thrown remote call returns 0 rather than null. A null returned by
        // the collector would pass through unchanged.
        Integer total = 0;
        try {
            total = client.getAttackLogNum(dsc);
        }
        catch (Exception e) {
            logger.error("query attack log failed : " + e.getMessage());
        }
        logger.info("end getAttackLogNum()...");
        return total;
    }

    @Override
    public List<AttackTopnForm> getAttackTopn(DataStatConditionForm dataStatConditon, String collectorIp) {
        // Attack event Top-N as a flat list. The remote method called is getAttackEventTopn, not
        // getAttackTopn.
        logger.info("begin getAttackTopn()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Null until the call returns; the check below gives an empty list on failure.
        List<AttackTopn> attackTopnList = null;
        try {
            attackTopnList = client.getAttackEventTopn(dsc);
        }
        catch (Exception e) {
            logger.error("query getAttackTopn failed! exception:" + e.getMessage());
        }
        List<AttackTopnForm> attackTopnFormList = new ArrayList<AttackTopnForm>();
        // 参数类型转变
        if (null != attackTopnList) {
            for (AttackTopn attackTopn : attackTopnList) {
                AttackTopnForm form = new AttackTopnForm();
                AticUtil.copyProperties(attackTopn, form);
                // Rows are appended in reply order with no further changes.
                attackTopnFormList.add(form);
            }
        }
        logger.info("end getAttackTopn()...");
        return attackTopnFormList;
    }

    @Override
    public List<AttackExactFlowForm> getSingleAttackExactFlow(String exactLogId, String collectorIp) {
        // Detail flow rows for one exact attack log, addressed by its id string. The id is passed
        // to the collector unchanged.
        logger.info("begin getSingleAttackExactFlow()...");
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Null start, so a remote error gives an empty list.
        List<AttackExactFlow> attackExactFlowList = null;
        try {
            attackExactFlowList = client.getSingleAttackExactFlow(exactLogId);
        }
        catch (Exception e) {
            logger.error("query single attack exact flow failed! exception:" + e.getMessage());
        }
        List<AttackExactFlowForm> formList = new ArrayList<AttackExactFlowForm>();
        // 参数类型转变
        if (null != attackExactFlowList) {
            // Each AttackExactFlow is copied into a new form in reply order.
            for (AttackExactFlow attackExactFlow : attackExactFlowList) {
                AttackExactFlowForm form = new AttackExactFlowForm();
                AticUtil.copyProperties(attackExactFlow, form);
                formList.add(form);
            }
        }
        logger.info("end getSingleAttackExactFlow()...");
        return formList;
    }

    @Override
    public List<AttackExactFlowForm> getSingleAttackExactFlow(DataStatConditionForm dataStatConditon, String collectorIp) {
        // Overload that selects exact flow rows by condition form instead of by a single id.
        // Failures give an empty list.
        logger.info("begin getSingleAttackExactFlow()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Null until the condition query returns.
        List<AttackExactFlow> attackExactFlowList = null;
        try {
            attackExactFlowList = client.getSingleAttackExactFlow(dsc);
        }
        catch (Exception e) {
            logger.error("query single attack exact flow failed! exception:" + e.getMessage());
        }
        List<AttackExactFlowForm> formList = new ArrayList<AttackExactFlowForm>();
        // 参数类型转变
        if (null != attackExactFlowList) {
            // Conversion is identical to the id-based overload.
            for (AttackExactFlow attackExactFlow : attackExactFlowList) {
                AttackExactFlowForm form = new AttackExactFlowForm();
                AticUtil.copyProperties(attackExactFlow, form);
                formList.add(form);
            }
        }
        logger.info("end getSingleAttackExactFlow()...");
        return formList;
    }

    /**
     * 查询所有流量波峰信息
     */
    @Override
    public List<SlotFlowForm> getSlotFlow(DataStatConditionForm dataStatConditon, String collectorIp) {
        // Returns the collector's slot flow rows as forms, in reply order.
        logger.info("begin getSlotFlow()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Null start, so a failed call or null reply gives an empty list.
        List<SlotFlow> slotFlowList = null;
        try {
            slotFlowList = client.getSlotFlow(dsc);
        }
        catch (Exception e) {
            logger.error("query slotFlow failed! exception:" + e.getMessage());
        }
        List<SlotFlowForm> slotFlowFormList = new ArrayList<SlotFlowForm>();
        if (null != slotFlowList) {
            // 参数类型转变
            for (SlotFlow slotFlow : slotFlowList) {
                SlotFlowForm slotForm = new SlotFlowForm();
                AticUtil.copyProperties(slotFlow, slotForm);
                // A straight property copy with no post-processing.
                slotFlowFormList.add(slotForm);
            }
        }
        logger.info("end getSlotFlow()...");
        return slotFlowFormList;
    }

    @Override
    public List<DnsDefendLogForm> getDnsDefendLog(DataStatConditionForm cds, String collectorIp, String sortField, String sortType) {
        // DNS defence log page. The sort field and type are passed through unchanged, and only the
        // rows from the returned tuple are used.
        logger.info("begin getDnsDefendLog()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // The tuple's Integer part is not read; only getObjs() supplies rows.
        RmiTuple<List<DnsDefendLog>, Integer> botLogList = null;
        try {
            botLogList = client.getDnsDefendLog(dsc, sortField, sortType);
        }
        catch (Exception e) {
            logger.error("query getDnsDefendLog log failed : " + e.getMessage());
        }
        List<DnsDefendLogForm> formList = new ArrayList<DnsDefendLogForm>();
        // A null tuple gives an empty list.
        if (null != botLogList) {
            // 参数类型转变
            for (DnsDefendLog botLog : botLogList.getObjs()) {
                DnsDefendLogForm form = new DnsDefendLogForm();
                AticUtil.copyProperties(botLog, form);
                formList.add(form);
            }
        }
        logger.info("end getDnsDefendLog()...");
        return formList;
    }

    @Override
    public Integer getDnsDefendLogNum(DataStatConditionForm cds, String collectorIp) {
        // DNS defence log count for a condition.
        logger.info("begin getDnsDefendLogNum()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Defaults to 0, so a remote error returns 0; a null count from the collector would be
        // returned as null.
        Integer total = 0;
        try {
            total = client.getDnsDefendLogNum(dsc);
        }
        catch (Exception e) {
            logger.error("query getDnsDefendLogNum log failed : " + e.getMessage());
        }
        logger.info("end getDnsDefendLogNum()...");
        return total;
    }

    @Override
    public Map<String, List<DnsDefendTopNForm>> getDnsDefendTopN(DataStatConditionForm cds, String collectorIp) {
        // DNS defence Top-N per key. The info log lines pass the address through
        // AticUtil.getcleanedMessage, while the error line on a missing client logs it raw.
        logger.info("begin getDnsDefendTopN().....");
        logger.info("CollectorIP : " + AticUtil.getcleanedMessage(collectorIp) + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        logger.info("collector ip is :" + AticUtil.getcleanedMessage(collectorIp));
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Holds DnsDefendTopN rows despite its name; null until the remote call succeeds.
        Map<String, List<DnsDefendTopN>> requestTrendFormMap = null;
        try {
            requestTrendFormMap = client.getDnsDefendTopN(dsc);
        }
        catch (Exception e) {
            logger.error("query getDnsDefendTopN failed : " + e.getMessage());
        }
        Map<String, List<DnsDefendTopNForm>> returnMap = new HashMap<String, List<DnsDefendTopNForm>>();
        if (null != requestTrendFormMap) {
            // 参数类型转变
            for (Entry<String, List<DnsDefendTopN>> entry : requestTrendFormMap.entrySet()) {
                List<DnsDefendTopNForm> formList = new ArrayList<DnsDefendTopNForm>();
                for (DnsDefendTopN requestTrend : entry.getValue()) {
                    DnsDefendTopNForm form = new DnsDefendTopNForm();
                    AticUtil.copyProperties(requestTrend, form);
                    formList.add(form);
                }
                // Keys and row order are kept from the reply.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getDnsDefendTopN().....");
        return returnMap;
    }

    @Override
    public Map<String, List<AttackCountTrendForm>> getAttackCountTrend(DataStatConditionForm cds, String collectorIp) {
        // Attack count trend per key. Logging and flow match getDnsDefendTopN, with the
        // getAttackCountTrend remote call.
        logger.info("begin getAttackCountTrend().....");
        logger.info("CollectorIP : " + AticUtil.getcleanedMessage(collectorIp) + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        logger.info("collector ip is :" + AticUtil.getcleanedMessage(collectorIp));
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Null start, so failures end in the empty returnMap.
        Map<String, List<AttackCountTrend>> attackTrendFormList = null;
        try {
            attackTrendFormList = client.getAttackCountTrend(dsc);
        }
        catch (Exception e) {
            logger.error("query getAttackCountTrend failed : " + e.getMessage());
        }
        Map<String, List<AttackCountTrendForm>> returnMap = new HashMap<String, List<AttackCountTrendForm>>();
        if (null != attackTrendFormList) {
            // 参数类型转变
            for (Entry<String, List<AttackCountTrend>> entry : attackTrendFormList.entrySet()) {
                List<AttackCountTrendForm> formList = new ArrayList<AttackCountTrendForm>();
                for (AttackCountTrend attackTrend : entry.getValue()) {
                    AttackCountTrendForm form = new AttackCountTrendForm();
                    AticUtil.copyProperties(attackTrend, form);
                    formList.add(form);
                }
                // Each key keeps its converted list, including empty ones.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getAttackCountTrend().....");
        return returnMap;
    }

    @Override
    public Map<String, List<AttackIpCountTrendForm>> getAttackIpCountTrend(DataStatConditionForm cds, String collectorIp) {
        // Attack IP count trend per key. Unlike its siblings, it catches only RemoteException
        // around the remote call.
        logger.info("begin getAttackIpCountTrend().....");
        logger.info("CollectorIP : " + AticUtil.getcleanedMessage(collectorIp) + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        logger.info("collector ip is :" + AticUtil.getcleanedMessage(collectorIp));
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        Map<String, List<AttackIpCountTrend>> attackTrendFormList = null;
        try {
            attackTrendFormList = client.getAttackIpCountTrend(dsc);
        }
        catch (RemoteException e) {
            logger.error("query getAttackIpCountTrend failed : " + e.getMessage());
        }
        Map<String, List<AttackIpCountTrendForm>> returnMap = new HashMap<String, List<AttackIpCountTrendForm>>();
        if (null != attackTrendFormList) {
            // 参数类型转变
            for (Entry<String, List<AttackIpCountTrend>> entry : attackTrendFormList.entrySet()) {
                List<AttackIpCountTrendForm> formList = new ArrayList<AttackIpCountTrendForm>();
                for (AttackIpCountTrend attackTrend : entry.getValue()) {
                    AttackIpCountTrendForm form = new AttackIpCountTrendForm();
                    AticUtil.copyProperties(attackTrend, form);
                    formList.add(form);
                }
                // Converted lists are stored under the reply's keys.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getAttackIpCountTrend().....");
        return returnMap;
    }

    @Override
    public Map<String, List<AttackCountCompareForm>> getAttackCountCompare(DataStatConditionForm cds, String collectorIp) {
        // Attack count comparison per key. Flow and logging match getAttackCountTrend, with a
        // broad Exception catch.
        logger.info("begin getAttackCountCompare().....");
        logger.info("CollectorIP : " + AticUtil.getcleanedMessage(collectorIp) + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        logger.info("collector ip is :" + AticUtil.getcleanedMessage(collectorIp));
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Null until the remote call returns.
        Map<String, List<AttackCountCompare>> attackTrendFormList = null;
        try {
            attackTrendFormList = client.getAttackCountCompare(dsc);
        }
        catch (Exception e) {
            logger.error("query getAttackCountCompare failed : " + e.getMessage());
        }
        Map<String, List<AttackCountCompareForm>> returnMap = new HashMap<String, List<AttackCountCompareForm>>();
        if (null != attackTrendFormList) {
            // 参数类型转变
            for (Entry<String, List<AttackCountCompare>> entry : attackTrendFormList.entrySet()) {
                List<AttackCountCompareForm> formList = new ArrayList<AttackCountCompareForm>();
                for (AttackCountCompare attackTrend : entry.getValue()) {
                    AttackCountCompareForm form = new AttackCountCompareForm();
                    AticUtil.copyProperties(attackTrend, form);
                    formList.add(form);
                }
                // The reply's keys are reused as they are.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getAttackCountCompare().....");
        return returnMap;
    }

    @Override
    public Map<String, Map<String, Integer>> getTotalCount(DataStatConditionForm cds, String collectorIp) {
        // Returns the collector's nested counts map as it is, with no conversion.
        logger.info("begin getTotalCount().....");
        logger.info("CollectorIP : " + AticUtil.getcleanedMessage(collectorIp) + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        logger.info("collector ip is :" + AticUtil.getcleanedMessage(collectorIp));
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Starts null and is returned directly, so a remote error gives the caller null, not an
        // empty map, unlike the per-key queries above.
        Map<String, Map<String, Integer>> attackData = null;
        try {
            attackData = client.getTotalCount(dsc);
        }
        catch (Exception e) {
            logger.error("query getTotalCount failed : " + e.getMessage());
        }
        logger.info("end getTotalCount().....");
        return attackData;
    }

    @Override
    public Map<String, List<AppFlowForm>> getAppFlowDis(DataStatConditionForm cds, String collectorIp) {
        // Application flow distribution per key. Unlike the other queries, it builds part of the
        // condition by hand before looking up the client.
        logger.info("begin getAppFlowDis().....");
        logger.info("CollectorIP : " + AticUtil.getcleanedMessage(collectorIp) + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        // The form and the condition use two different BizTypePoJo classes, so each element is
        // rebuilt field by field: bizId, bizName and bizType. The list is set after the bulk copy,
        // replacing whatever that copy left in this property. cds.getBizTypeList4App() must be
        // non-null because it is iterated directly.
        List<BizTypePoJo> bizTypeList4App = new ArrayList<BizTypePoJo>();
        for (com.hs.atic.sdk.analysis.form.BizTypePoJo temp : cds.getBizTypeList4App()) {
            BizTypePoJo item = new BizTypePoJo();
            item.setBizId(temp.getBizId());
            item.setBizName(temp.getBizName());
            item.setBizType(temp.getBizType());
            bizTypeList4App.add(item);
        }
        dsc.setBizTypeList4App(bizTypeList4App);
        
        // The per-device map is rebuilt only when the form has a non-empty one; otherwise the
        // condition keeps whatever the bulk copy put there.
        if (null != cds.getBizTypeMap4AppDevice() && !cds.getBizTypeMap4AppDevice().isEmpty()) {
            Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice = new HashMap<String, List<BizTypePoJo>>(); 
            for (Entry<String, List<com.hs.atic.sdk.analysis.form.BizTypePoJo>> entry :  cds.getBizTypeMap4AppDevice().entrySet()) {
                List<BizTypePoJo> bizTypeList4AppTemp = new ArrayList<BizTypePoJo>();
                for (com.hs.atic.sdk.analysis.form.BizTypePoJo temp : entry.getValue()) {
                    BizTypePoJo item = new BizTypePoJo();
                    item.setBizId(temp.getBizId());
                    item.setBizName(temp.getBizName());
                    item.setBizType(temp.getBizType());
                    bizTypeList4AppTemp.add(item);
                }
                // Each device key keeps its own rebuilt list, in the same element order as the
                // form.
                bizTypeMap4AppDevice.put(entry.getKey(), bizTypeList4AppTemp);
            }
            
            dsc.setBizTypeMap4AppDevice(bizTypeMap4AppDevice);
        }
        logger.info("collector ip is :" + AticUtil.getcleanedMessage(collectorIp));
        // The client is looked up only after the condition is built, so a missing client still
        // costs the conversion work before 570504 is raised.
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Holds AppFlow rows despite its name; null until the remote call succeeds.
        Map<String, List<AppFlow>> attackTrendFormList = null;
        try {
            attackTrendFormList = client.getAppFlowDis(dsc);
        }
        catch (Exception e) {
            logger.error("query getAppFlowDis failed : " + e.getMessage());
        }
        Map<String, List<AppFlowForm>> returnMap = new HashMap<String, List<AppFlowForm>>();
        if (null != attackTrendFormList) {
            // 参数类型转变
            for (Entry<String, List<AppFlow>> entry : attackTrendFormList.entrySet()) {
                List<AppFlowForm> formList = new ArrayList<AppFlowForm>();
                for (AppFlow attackTrend : entry.getValue()) {
                    AppFlowForm form = new AppFlowForm();
                    AticUtil.copyProperties(attackTrend, form);
                    formList.add(form);
                }
                // Keys from the reply are reused, and each list keeps the collector's order.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getAppFlowDis().....");
        return returnMap;
    }

    @Override
    public Map<String, String> getReportConfig() {
        // Reads the stored settings straight from the DAO, with no logging or exception handling
        // of its own.
        return reportConfigDAO.getReportConfig();
    }

    public ReportConfigDAO getReportConfigDAO() {
        // Plain accessor for the injected DAO.
        return reportConfigDAO;
    }

    public void setReportConfigDAO(ReportConfigDAO reportConfigDAO) {
        // Injection point for the DAO used by the three report-config methods.
        this.reportConfigDAO = reportConfigDAO;
    }

    /**
     * Stores the report configuration. The company name is pushed to NotifyScheduler only after
     * the save, so a failed save leaves the scheduler's name as it was.
     */
    @Override
    public void saveReportConfig(Map<String, String> parameter) {
        // If the map has no companyName entry, get returns null, and that null is what
        // NotifyScheduler receives after a successful save.
        String companyName = parameter.get("companyName");
        // A failed save is logged and passed on to the caller.
        try {
            // The whole parameter map goes to the DAO as it is; nothing is filtered or validated
            // here.
            reportConfigDAO.saveReportConf(parameter);
        }
        catch (Exception e) {
            logger.error("saveReportConfig error: " + e.getMessage());
            // Rethrows the same exception object after logging, so the caller sees the original
            // failure rather than a wrapped one.
            throw e;
        }
        // Reached only when saveReportConf returned normally.
        NotifyScheduler.setCompanyName(companyName);
    }

    /**
     * Removes all stored report settings; a failure is logged and passed on to the caller.
     */
    @Override
    public void deleteReportConfig() {
        try {
            // Delegates the removal entirely to the DAO.
            this.reportConfigDAO.deleteAll();
        }
        catch (Exception e) {
            logger.error("deleteReportConfig error: " + e.getMessage());
            // The original exception is rethrown after its message is logged.
            throw e;
        }
    }


    @Override
    public List<ZoneCompareTrafficObj> queryDashboardData(List<ZoneCompareObj> zoneCompareObjList) {
        // Live traffic for dashboard zones that may sit on several collectors. Inputs are grouped
        // by collector IP, one queryDashboardData call goes to each collector, and each reply row
        // becomes a ZoneCompareTrafficObj. An empty input returns an empty list before any
        // grouping.
        List<ZoneCompareTrafficObj> returnList = new ArrayList<ZoneCompareTrafficObj>();
        logger.info("begin queryDashboardData()...");
        if (zoneCompareObjList.isEmpty()) {
            return returnList;
        }
        // 构建按探测器分类的Zone map
        Map<String, List<ZoneCompareObj>> collectZoneObjMap = new HashMap<String, List<ZoneCompareObj>>();
        // Groups the inputs by collector IP, keeping input order within each group. Example:
        // objects o1(A), o2(B), o3(A) give {A:[o1,o3], B:[o2]}, so two remote calls are made
        // instead of three.
        for (ZoneCompareObj zoneCompareObj : zoneCompareObjList) {
            if (collectZoneObjMap.containsKey(zoneCompareObj.getCollectorIp())) {
                collectZoneObjMap.get(zoneCompareObj.getCollectorIp()).add(zoneCompareObj);
            } else {
                List<ZoneCompareObj> temp = new ArrayList<ZoneCompareObj>();
                temp.add(zoneCompareObj);
                collectZoneObjMap.put(zoneCompareObj.getCollectorIp(), temp);
            }
        }
        try {
           // Whole seconds since the epoch, with the remainder dropped. Example: 12,345,678 ms
           // becomes 12,345. Every row from every collector in this call gets this same logTime,
           // although collectors are queried later.
           Long currentLogTime = System.currentTimeMillis() / (long) 1000;
           // The timestamp is written to the log before any collector is queried.
           logger.error(currentLogTime);
           for (Entry<String, List<ZoneCompareObj>> entry : collectZoneObjMap.entrySet()) {
               // Collectors are visited in HashMap iteration order, not in input order.
               DataStatService client = this.reportCollectorRMIProxy.getDataStatService(entry.getKey());
               if (null == client) {
                   logger.error("get collector service failed! collector ip:" + entry.getKey());
                   // A collector without a client is skipped, so its zones are missing from the
                   // result and no exception is raised.
                   continue;
               }
               // 构建查询bean
               List<DashboardQueryBean> queryBeans = new ArrayList<DashboardQueryBean>();
               for (ZoneCompareObj zoneCompareObj : entry.getValue()) {
                   DashboardQueryBean dashboardQueryBean = new DashboardQueryBean();
                   dashboardQueryBean.setDevIp(zoneCompareObj.getDeviceIp());
                   dashboardQueryBean.setDevType(zoneCompareObj.getDevType());
                   dashboardQueryBean.setZoneId(zoneCompareObj.getZoneId());
                   dashboardQueryBean.setMax(zoneCompareObj.isMax());
                   dashboardQueryBean.setDirection(zoneCompareObj.getDirection());
                   // zoneIp is set on the query bean only when AticUtil.isNull reports it as
                   // present, so beans for zones without an address leave the bean's zoneIp
                   // untouched.
                   if (!AticUtil.isNull(zoneCompareObj.getZoneIp())) {
                       dashboardQueryBean.setZoneIp(zoneCompareObj.getZoneIp());
                   }
                   queryBeans.add(dashboardQueryBean);
               }
               // A RemoteException or RuntimeException here leaves the loop. Rows already added
               // for earlier collectors stay in returnList, and collectors not yet visited are not
               // queried.
               List<DashboardQueryBean> dataList = client.queryDashboardData(queryBeans);
               if (null != dataList && !dataList.isEmpty()) {
                   for (DashboardQueryBean dashboardQueryBean : dataList) {
                       ZoneCompareTrafficObj zoneCompareTrafficObj = new ZoneCompareTrafficObj();
                       zoneCompareTrafficObj.setDeviceIp(dashboardQueryBean.getDevIp());
                       zoneCompareTrafficObj.setDeviceType(dashboardQueryBean.getDevType());
                       zoneCompareTrafficObj.setZoneId(dashboardQueryBean.getZoneId());
                       zoneCompareTrafficObj.setMax(dashboardQueryBean.isMax());
                       zoneCompareTrafficObj.setDirection(dashboardQueryBean.getDirection());
                       // Applies the same presence test to the reply's zoneIp as was applied to
                       // the request.
                       if (!AticUtil.isNull(dashboardQueryBean.getZoneIp())) {
                           zoneCompareTrafficObj.setZoneIp(dashboardQueryBean.getZoneIp());
                       }
                       zoneCompareTrafficObj.setLogTime(currentLogTime);
                       // From here on, each traffic metric is copied one by one from the reply
                       // bean, covering totals and per-protocol in, out and forward rates. Adding
                       // a metric means adding a line here.
                       zoneCompareTrafficObj.setInKbps(dashboardQueryBean.getInFlowKbps());
                       zoneCompareTrafficObj.setOutKbps(dashboardQueryBean.getOutFlowKbps());
                       zoneCompareTrafficObj.setInPps(dashboardQueryBean.getInFlowPps());
                       zoneCompareTrafficObj.setOutPps(dashboardQueryBean.getOutFlowPps());
                       zoneCompareTrafficObj.setForwardKbps(dashboardQueryBean.getForwardFlowKbps());
                       zoneCompareTrafficObj.setForwardPps(dashboardQueryBean.getForwardFlowPps());
                       zoneCompareTrafficObj.setTcpInFlowPps(dashboardQueryBean.getTcpInFlowPps());
                       zoneCompareTrafficObj.setTcpInFlowKbps(dashboardQueryBean.getTcpInFlowKbps());
                       zoneCompareTrafficObj.setTcpOutFlowPps(dashboardQueryBean.getTcpOutFlowPps());
                       zoneCompareTrafficObj.setTcpOutFlowKbps(dashboardQueryBean.getTcpOutFlowKbps());
                       zoneCompareTrafficObj.setTcpForwardFlowKbps(dashboardQueryBean.getTcpForwardFlowKbps());
                       zoneCompareTrafficObj.setTcpForwardFlowPps(dashboardQueryBean.getTcpForwardFlowPps());
                       zoneCompareTrafficObj.setUdpInFlowPps(dashboardQueryBean.getUdpInFlowPps());
                       zoneCompareTrafficObj.setUdpInFlowKbps(dashboardQueryBean.getUdpInFlowKbps());
                       zoneCompareTrafficObj.setUdpOutFlowPps(dashboardQueryBean.getUdpOutFlowPps());
                       zoneCompareTrafficObj.setUdpOutFlowKbps(dashboardQueryBean.getUdpOutFlowKbps());
                       zoneCompareTrafficObj.setUdpForwardFlowKbps(dashboardQueryBean.getUdpForwardFlowKbps());
                       zoneCompareTrafficObj.setUdpForwardFlowPps(dashboardQueryBean.getUdpForwardFlowPps());
                       zoneCompareTrafficObj.setIcmpInFlowPps(dashboardQueryBean.getIcmpInFlowPps());
                       zoneCompareTrafficObj.setIcmpInFlowKbps(dashboardQueryBean.getIcmpInFlowKbps());
                       zoneCompareTrafficObj.setIcmpOutFlowPps(dashboardQueryBean.getIcmpOutFlowPps());
                       zoneCompareTrafficObj.setIcmpOutFlowKbps(dashboardQueryBean.getIcmpOutFlowKbps());
                       zoneCompareTrafficObj.setIcmpForwardFlowKbps(dashboardQueryBean.getIcmpForwardFlowKbps());
                       zoneCompareTrafficObj.setIcmpForwardFlowPps(dashboardQueryBean.getIcmpForwardFlowPps());
                       zoneCompareTrafficObj.setOtherInFlowPps(dashboardQueryBean.getOtherInFlowPps());
                       zoneCompareTrafficObj.setOtherInFlowKbps(dashboardQueryBean.getOtherInFlowKbps());
                       zoneCompareTrafficObj.setOtherOutFlowPps(dashboardQueryBean.getOtherOutFlowPps());
                       zoneCompareTrafficObj.setOtherOutFlowKbps(dashboardQueryBean.getOtherOutFlowKbps());
                       zoneCompareTrafficObj.setOtherForwardFlowKbps(dashboardQueryBean.getOtherForwardFlowKbps());
                       zoneCompareTrafficObj.setOtherForwardFlowPps(dashboardQueryBean.getOtherForwardFlowPps());
                       zoneCompareTrafficObj.setTcpFragInFlowKbps(dashboardQueryBean.getTcpFragInFlowKbps());
                       zoneCompareTrafficObj.setTcpFragInFlowPps(dashboardQueryBean.getTcpFragInFlowPps());
                       zoneCompareTrafficObj.setTcpFragOutFlowKbps(dashboardQueryBean.getTcpFragOutFlowKbps());
                       zoneCompareTrafficObj.setTcpFragOutFlowPps(dashboardQueryBean.getTcpFragOutFlowPps());
                       zoneCompareTrafficObj.setTcpFragForwardFlowKbps(dashboardQueryBean.getTcpFragForwardFlowKbps());
                       zoneCompareTrafficObj.setTcpFragForwardFlowPps(dashboardQueryBean.getTcpFragForwardFlowPps());
                       zoneCompareTrafficObj.setUdpFragInFlowKbps(dashboardQueryBean.getUdpFragInFlowKbps());
                       zoneCompareTrafficObj.setUdpFragInFlowPps(dashboardQueryBean.getUdpFragInFlowPps());
                       zoneCompareTrafficObj.setUdpFragOutFlowKbps(dashboardQueryBean.getUdpFragOutFlowKbps());
                       zoneCompareTrafficObj.setUdpFragOutFlowPps(dashboardQueryBean.getUdpFragOutFlowPps());
                       zoneCompareTrafficObj.setUdpFragForwardFlowKbps(dashboardQueryBean.getUdpFragForwardFlowKbps());
                       zoneCompareTrafficObj.setSynInFlowPps(dashboardQueryBean.getSynInFlowPps());
                       zoneCompareTrafficObj.setSynOutFlowPps(dashboardQueryBean.getSynOutFlowPps());
                       zoneCompareTrafficObj.setSynForwardFlowPps(dashboardQueryBean.getSynForwardFlowPps());
                       zoneCompareTrafficObj.setSynAckInFlowPps(dashboardQueryBean.getSynAckInFlowPps());
                       zoneCompareTrafficObj.setSynAckOutFlowPps(dashboardQueryBean.getSynAckOutFlowPps());
                       zoneCompareTrafficObj.setSynAckForwardFlowPps(dashboardQueryBean.getSynAckForwardFlowPps());
                       zoneCompareTrafficObj.setAckInFlowPps(dashboardQueryBean.getAckInFlowPps());
                       zoneCompareTrafficObj.setAckOutFlowPps(dashboardQueryBean.getAckOutFlowPps());
                       zoneCompareTrafficObj.setAckForwardFlowPps(dashboardQueryBean.getAckForwardFlowPps());
                       zoneCompareTrafficObj.setFinRstInFlowPps(dashboardQueryBean.getFinRstInFlowPps());
                       zoneCompareTrafficObj.setFinRstOutFlowPps(dashboardQueryBean.getFinRstOutFlowPps());
                       zoneCompareTrafficObj.setFinRstForwardFlowPps(dashboardQueryBean.getFinRstForwardFlowPps());
                       returnList.add(zoneCompareTrafficObj);
                   }
               }
           }
       }
        catch (RemoteException e) {
           // Logs only the message; the method still returns the rows gathered before the failure.
           logger.error("query queryDashboardData failed! exception:" + e.getMessage());
      } catch (RuntimeException e) {
    	  // Runtime failures are handled the same way as remote ones: logged, with the partial
    	  // list returned.
    	  logger.error("query queryDashboardData failed! exception:" + e.getMessage());
      }
        logger.info("end queryDashboardData()...");
        return returnList;
    }

    @Override
    public Map<String, List<IpLocationTopNForm>> getIpLocationGraph(DataStatConditionForm dataStatConditon, IpLocationTopNForm form,
        String collectorIp) {
        // Location graph data for one selected location. The request's location name is stamped
        // onto every returned row.
        logger.info("begin getIpLocationGraph()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Holds IpLocationTopN rows despite its name; null until the call succeeds.
        Map<String, List<IpLocationTopN>> dnsGraphMap = null;
        try {
            // The request form is converted to IpLocationTopN inside the try, so a copy failure is
            // logged and gives an empty map.
            dnsGraphMap = client.getIpLocationGraph(dsc, AticUtil.copyProperties(form, new IpLocationTopN()));
        }
        catch (Exception e) {
            logger.error("query getIpLocationGraph failed! Exception:" + e.getMessage());
        }
        Map<String, List<IpLocationTopNForm>> returnMap = new HashMap<String, List<IpLocationTopNForm>>();
        if (null != dnsGraphMap) {
            // 参数类型转变
            for (Entry<String, List<IpLocationTopN>> entry : dnsGraphMap.entrySet()) {
                List<IpLocationTopNForm> formList = new ArrayList<IpLocationTopNForm>();
                for (IpLocationTopN dnsgraph : entry.getValue()) {
                    IpLocationTopNForm ipLocationTopNForm = new IpLocationTopNForm();
                    AticUtil.copyProperties(dnsgraph, ipLocationTopNForm);
                    // Overwrites ipLocationName on each row with the request's name, whatever the
                    // copy set. Example: with a request name "X", every row in every key reads
                    // "X".
                    ipLocationTopNForm.setIpLocationName(form.getIpLocationName());
                    formList.add(ipLocationTopNForm);
                }
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getIpLocationGraph()...");
        return returnMap;
    }

    @Override
    public Map<String, List<IpLocationTopNForm>> getIpLocationTopNGraph(DataStatConditionForm dataStatConditon, IpLocationTopNForm form,
        String collectorIp) {
        // Top-N graph variant of getIpLocationGraph. It has the same conversion and the same
        // stamping of the request's location name onto each row.
        logger.info("begin getIpLocationTopNGraph()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Null until the remote call returns; failures give an empty map.
        Map<String, List<IpLocationTopN>> dnsGraphMap = null;
        try {
            dnsGraphMap = client.getIpLocationTopNGraph(dsc, AticUtil.copyProperties(form, new IpLocationTopN()));
        }
        catch (Exception e) {
            logger.error("query getIpLocationTopNGraph failed! Exception:" + e.getMessage());
        }
        Map<String, List<IpLocationTopNForm>> returnMap = new HashMap<String, List<IpLocationTopNForm>>();
        if (null != dnsGraphMap) {
            // 参数类型转变
            for (Entry<String, List<IpLocationTopN>> entry : dnsGraphMap.entrySet()) {
                List<IpLocationTopNForm> formList = new ArrayList<IpLocationTopNForm>();
                for (IpLocationTopN dnsgraph : entry.getValue()) {
                    IpLocationTopNForm ipLocationTopNForm = new IpLocationTopNForm();
                    AticUtil.copyProperties(dnsgraph, ipLocationTopNForm);
                    // Each row gets the location name from the request form, overriding the copied
                    // value.
                    ipLocationTopNForm.setIpLocationName(form.getIpLocationName());
                    formList.add(ipLocationTopNForm);
                }
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getIpLocationTopNGraph()...");
        return returnMap;
    }

    @Override
    public Map<String, List<IpLocationTopNForm>> getIpLocationTopNTable(DataStatConditionForm dataStatConditon, String collectorIp) {
        // Location Top-N table per key. Unlike the two graph methods, it takes no selected
        // location and leaves names as the collector sent them.
        logger.info("begin getIpLocationTopNTable()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Null start, so failures and null replies give an empty map.
        Map<String, List<IpLocationTopN>> dnsTopNMap = null;
        try {
            dnsTopNMap = client.getIpLocationTopNTable(dsc);
        }
        catch (Exception e) {
            logger.error("query getIpLocationTopNTable failed! exception: " + e.getMessage());
        }
        Map<String, List<IpLocationTopNForm>> returnMap = new HashMap<String, List<IpLocationTopNForm>>();
        if (null != dnsTopNMap) {
            // 参数类型转变
            for (Entry<String, List<IpLocationTopN>> entry : dnsTopNMap.entrySet()) {
                List<IpLocationTopNForm> formList = new ArrayList<IpLocationTopNForm>();
                for (IpLocationTopN dnstopn : entry.getValue()) {
                    IpLocationTopNForm form = new IpLocationTopNForm();
                    AticUtil.copyProperties(dnstopn, form);
                    formList.add(form);
                }
                // Keys and row order are kept from the reply.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getIpLocationTopNTable()...");
        return returnMap;
    }

    @Override
    public List<FlowTopNForm> queryDashboardTopNData(FlowTopNForm flowTopNForm, boolean isAdmin, List<Long> zoneIds) {
        // Dashboard Top-N rows for the collector named inside the form itself. Unlike most
        // methods, a missing client is only logged and an empty list is returned, without an
        // exception.
        List<FlowTopNForm> returnList = new ArrayList<FlowTopNForm>();
        List<FlowTopNObj> dataListFromRmi = null;
        logger.info("begin queryDashboardTopNData()...");
        FlowTopNObj flowTopNObj = new FlowTopNObj();
        // The collector address is read from the copied FlowTopNObj, so the form must carry it.
        AticUtil.copyProperties(flowTopNForm, flowTopNObj);
        try {
            // The lookup sits inside the try, so an exception from the proxy is also logged and
            // gives an empty list.
            DataStatService client = this.reportCollectorRMIProxy.getDataStatService(flowTopNObj.getCollectorIp());
            if(null == client) {
                logger.error("get collector service failed! collector ip:" + flowTopNObj.getCollectorIp());
            }
            else {
                // isAdmin and zoneIds are passed to the collector unchanged; this method does not
                // filter anything itself.
                dataListFromRmi = client.queryDashBoardTopnData(flowTopNObj, isAdmin, zoneIds);
                if (null != dataListFromRmi && !dataListFromRmi.isEmpty()) {
                    for (FlowTopNObj item : dataListFromRmi) {
                        FlowTopNForm form = new FlowTopNForm();
                        AticUtil.copyProperties(item, form);
                        returnList.add(form);
                    }
                }
            }
        }
        catch (Exception e) {
            logger.error("query queryDashboardTopNData failed! exception:" + e.getMessage());
        }
        logger.info("end queryDashboardTopNData()...");
        return returnList;
    }

    @Override
    public List<AttackLogForm> getCur10AttackIpLog(List<String> deviceIpList, List<Long> zoneIdList, String collectorIp, int topn) {
        // Latest attack log rows for given devices and zones, limited by topn. All three values go
        // to the collector unchanged.
        logger.info("begin getCur10AttackIpLog()...");
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Null until the call returns, so failures give an empty list.
        List<AttackLog> attackLogList = null;
        try {
            attackLogList = client.getCur10AttackIpLog(deviceIpList, zoneIdList, topn);
        }
        catch (Exception e) {
            logger.error("query getCur10AttackIpLog failed : " + e.getMessage());
        }
        List<AttackLogForm> formList = new ArrayList<AttackLogForm>();
        if (null != attackLogList) {
            for (AttackLog attackLog : attackLogList) {
                AttackLogForm form = new AttackLogForm();
                AticUtil.copyProperties(attackLog, form);
                // Rows are converted and appended in reply order.
                formList.add(form);
            }
        }
        logger.info("end getCur10AttackIpLog()...");
        return formList;
    }

    @Override
    public AttackExactLogForm getAttackSrcFlow(Long attackExactLogPkid, String collectorIp) {
        // Source flow detail for one exact attack log entry, addressed by its primary key.
        logger.info("begin getAttackSrcFlow()...");
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        AttackExactLog attackExactLog = null;
        try {
           attackExactLog = client.getAttackSrcFlow(attackExactLogPkid);
        }
        catch (Exception e) {
            logger.error("query getAttackSrcFlow failed! exception:" + e.getMessage());
        }
        // A new form is returned even when nothing was found or the call failed. The caller gets
        // an object with unset fields, not null.
        AttackExactLogForm attackExactLogForm = new AttackExactLogForm();
        if (null != attackExactLog) {
            AticUtil.copyProperties(attackExactLog, attackExactLogForm);
        }
        logger.info("end getAttackSrcFlow()...");
        return attackExactLogForm;
    }

    @Override
    public List<SecReportTrafficObject> queryDashboardData4SecReport(List<ZoneCompareObj> secReportList) {
        // Per-second traffic for a security report across collectors. Grouping, the shared
        // timestamp and skipping collectors without a client work as in queryDashboardData, but
        // the remote call is querySecondFlowEvents and only device, direction, zoneIp and four
        // rates are sent or kept.
        List<SecReportTrafficObject> returnList = new ArrayList<SecReportTrafficObject>();
        logger.info("begin queryDashboardData4SecReport()...");
        if (secReportList.isEmpty()) {
            return returnList;
        }
        // 构建按探测器分类的Zone map
        Map<String, List<ZoneCompareObj>> secReportObjMap = new HashMap<String, List<ZoneCompareObj>>();
        // Groups inputs by collector IP. Example: A, A, B yields {A:[x,y], B:[z]} and two remote
        // calls.
        for (ZoneCompareObj secReportObj : secReportList) {
            if (secReportObjMap.containsKey(secReportObj.getCollectorIp())) {
                secReportObjMap.get(secReportObj.getCollectorIp()).add(secReportObj);
            } else {
                List<ZoneCompareObj> temp = new ArrayList<ZoneCompareObj>();
                temp.add(secReportObj);
                secReportObjMap.put(secReportObj.getCollectorIp(), temp);
            }
        }
        try {
           // The epoch seconds are computed once, so all rows share one logTime. Example:
           // 12,345,678 ms gives 12,345.
           Long currentLogTime = System.currentTimeMillis() / (long) 1000;
           logger.error(currentLogTime);
           for (Entry<String, List<ZoneCompareObj>> entry : secReportObjMap.entrySet()) {
               DataStatService client = this.reportCollectorRMIProxy.getDataStatService(entry.getKey());
               if (null == client) {
            	   logger.error("get collector service failed! collector ip:" + entry.getKey());
            	   // A collector with no client is skipped, and its entries are simply absent from
            	   // the report.
            	   continue;
               }
               // 构建查询bean
               List<DashboardQueryBean> queryBeans = new ArrayList<DashboardQueryBean>();
               // Unlike queryDashboardData, zoneId and the max flag are not put on the query bean;
               // only device, type, direction and an optional zoneIp are sent.
               for (ZoneCompareObj secReportObj : entry.getValue()) {
                   DashboardQueryBean dashboardQueryBean = new DashboardQueryBean();
                   dashboardQueryBean.setDevIp(secReportObj.getDeviceIp());
                   dashboardQueryBean.setDevType(secReportObj.getDevType());
                   dashboardQueryBean.setDirection(secReportObj.getDirection());
                   if (!AticUtil.isNull(secReportObj.getZoneIp())) {
                       dashboardQueryBean.setZoneIp(secReportObj.getZoneIp());
                   }
                   queryBeans.add(dashboardQueryBean);
               }
               // An exception from one collector ends the loop; rows already collected are still
               // returned.
               List<DashboardQueryBean> dataList = client.querySecondFlowEvents(queryBeans);
               if (null != dataList && !dataList.isEmpty()) {
                   for (DashboardQueryBean dashboardQueryBean : dataList) {
                       SecReportTrafficObject secReportTrafficObject = new SecReportTrafficObject();
                       secReportTrafficObject.setDeviceIp(dashboardQueryBean.getDevIp());
                       secReportTrafficObject.setDeviceType(dashboardQueryBean.getDevType());
                       secReportTrafficObject.setDirection(dashboardQueryBean.getDirection());
                       if (!AticUtil.isNull(dashboardQueryBean.getZoneIp())) {
                           secReportTrafficObject.setZoneIp(dashboardQueryBean.getZoneIp());
                       }
                       secReportTrafficObject.setLogTime(currentLogTime);
                       // Only in and out kbps and pps are carried over; the per-protocol metrics
                       // on the bean are not copied.
                       secReportTrafficObject.setInKbps(dashboardQueryBean.getInFlowKbps());
                       secReportTrafficObject.setOutKbps(dashboardQueryBean.getOutFlowKbps());
                       secReportTrafficObject.setInPps(dashboardQueryBean.getInFlowPps());
                       secReportTrafficObject.setOutPps(dashboardQueryBean.getOutFlowPps());
                       returnList.add(secReportTrafficObject);
                   }
               }
           }
       }
        catch (RemoteException | RuntimeException e) {
           // Both failure kinds are logged with the same text as queryDashboardData, so the log
           // does not say which method failed.
           logger.error("query queryDashboardData failed! exception:" + e.getMessage());
       }
        logger.info("end queryDashboardData()...");
        return returnList;
      
    }

    @Override
    public Map<String, List<AttackFlowPeakTopNForm>> getIpAttackFlowPeakTopN(DataStatConditionForm cds, String collectorIp) {
        // IP Top-N by attack flow peak, per key. Flow matches the other Top-N queries: cleaned
        // address in the info log, 570504 for a missing client, and an empty map on remote error.
        logger.info("begin getIpAttackFlowPeakTopN()...");
        logger.info("CollectorIP : " + AticUtil.getcleanedMessage(collectorIp) + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Null until the call returns.
        Map<String, List<AttackFlowPeakTopN>> ipAttackFlowPeakTopNMap = null;
        try {
           ipAttackFlowPeakTopNMap = client.getIpAttackFlowPeakTopN(dsc);
        }
        catch (Exception e) {
            logger.error("query IpAttackFlowPeakTopN failed : " + e.getMessage());
        }
        Map<String, List<AttackFlowPeakTopNForm>> returnMap = new HashMap<String, List<AttackFlowPeakTopNForm>>();
        if (null != ipAttackFlowPeakTopNMap) {
            // 参数类型转变
            for (Entry<String, List<AttackFlowPeakTopN>> entry : ipAttackFlowPeakTopNMap.entrySet()) {
                List<AttackFlowPeakTopNForm> formList = new ArrayList<AttackFlowPeakTopNForm>();
                for (AttackFlowPeakTopN attackFlowPeakTopN : entry.getValue()) {
                    AttackFlowPeakTopNForm form = new AttackFlowPeakTopNForm();
                    AticUtil.copyProperties(attackFlowPeakTopN, form);
                    formList.add(form);
                }
                // Keys and list order come from the reply.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getIpAttackFlowPeakTopN()...");
        return returnMap;
    }

    @Override
    public Map<String, List<AttackFlowPeakTopNForm>> getZoneAttackFlowPeakTopN(DataStatConditionForm cds, String collectorIp) {
        // Zone Top-N by attack flow peak; the zone counterpart of getIpAttackFlowPeakTopN, with
        // the same form type.
        logger.info("begin getZoneAttackFlowPeakTopN()...");
        logger.info("CollectorIP : " + AticUtil.getcleanedMessage(collectorIp) + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Null start, so failures give an empty map.
        Map<String, List<AttackFlowPeakTopN>> zoneAttackFlowPeakTopNMap = null;
        try {
           zoneAttackFlowPeakTopNMap = client.getZoneAttackFlowPeakTopN(dsc);
        }
        catch (Exception e) {
            logger.error("query ZoneAttackFlowPeakTopN failed : " + e.getMessage());
        }
        Map<String, List<AttackFlowPeakTopNForm>> returnMap = new HashMap<String, List<AttackFlowPeakTopNForm>>();
        if (null != zoneAttackFlowPeakTopNMap) {
            // 参数类型转变
            for (Entry<String, List<AttackFlowPeakTopN>> entry : zoneAttackFlowPeakTopNMap.entrySet()) {
                List<AttackFlowPeakTopNForm> formList = new ArrayList<AttackFlowPeakTopNForm>();
                for (AttackFlowPeakTopN attackFlowPeakTopN : entry.getValue()) {
                    AttackFlowPeakTopNForm form = new AttackFlowPeakTopNForm();
                    AticUtil.copyProperties(attackFlowPeakTopN, form);
                    formList.add(form);
                }
                // The reply's keys are reused unchanged.
                returnMap.put(entry.getKey(), formList);
            }
        }
        logger.info("end getZoneAttackFlowPeakTopN()...");
        return returnMap;
    }

    @Override
    public List<AttackTypeDistributeForm> getAttackDurationAndTrafficPeakCountsDis(DataStatConditionForm dataStatConditon, String collectorIp) {
        // Attack counts by duration and traffic peak, returned as a flat list.
        logger.info("begin getAttackDurationAndTrafficPeakCountsDis()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Starts as an empty list, so a thrown call leaves an empty list to iterate. The loop
        // below has no null check.
        List<AttackTypeDistributing> attackCountDisList = new ArrayList<AttackTypeDistributing>();
        try {
            attackCountDisList = client.getAttackDurationAndTrafficPeakCountsDis(dsc);
        }
        catch (Exception e) {
            logger.error("query getAttackDurationAndTrafficPeakCountsDis failed : " + e.getMessage());
        }
        List<AttackTypeDistributeForm> attackCountFormList = new ArrayList<AttackTypeDistributeForm>();
        // 参数类型转变
        for (AttackTypeDistributing attackType : attackCountDisList) {
            AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm();
            AticUtil.copyProperties(attackType, attackTypeDisForm);
            // Rows are converted in reply order.
            attackCountFormList.add(attackTypeDisForm);
        }
        logger.info("end getAttackDurationAndTrafficPeakCountsDis()...");
        return attackCountFormList;
    }

    @Override
    public List<AttackTypeDistributeForm> getAttackDurationAndTrafficPeakCountsDisTrafficPeak(DataStatConditionForm dataStatConditon,
            String collectorIp) {
        // Traffic-peak view of the same distribution. It reuses the log text of
        // getAttackDurationAndTrafficPeakCountsDis, so the two cannot be told apart in the log.
        logger.info("begin getAttackDurationAndTrafficPeakCountsDis()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // An empty starting list makes a failed call return an empty list.
        List<AttackTypeDistributing> attackCountDisList = new ArrayList<AttackTypeDistributing>();
        try {
            attackCountDisList = client.getAttackDurationAndTrafficPeakCountsDisTrafficPeak(dsc);
        }
        catch (Exception e) {
            logger.error("query getAttackDurationAndTrafficPeakCountsDis failed : " + e.getMessage());
        }
        List<AttackTypeDistributeForm> attackCountFormList = new ArrayList<AttackTypeDistributeForm>();
        // 参数类型转变
        for (AttackTypeDistributing attackType : attackCountDisList) {
            AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm();
            AticUtil.copyProperties(attackType, attackTypeDisForm);
            // A plain copy of each row into AttackTypeDistributeForm.
            attackCountFormList.add(attackTypeDisForm);
        }
        logger.info("end getAttackDurationAndTrafficPeakCountsDis()...");
        return attackCountFormList;
    }

    @Override
    public List<AttackTypeDistributeForm> getAttackDurationAndTrafficPeakCountsDisTimeDestribution(DataStatConditionForm dataStatConditon,
            String collectorIp) {
        // Time-distribution view of the duration and traffic-peak statistics, with the same
        // empty-list fallback and shared log text.
        logger.info("begin getAttackDurationAndTrafficPeakCountsDis()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Empty start list; the loop has no null check of its own.
        List<AttackTypeDistributing> attackCountDisList = new ArrayList<AttackTypeDistributing>();
        try {
           attackCountDisList = client.getAttackDurationAndTrafficPeakCountsDisTimeDestribution(dsc);
        }
        catch (Exception e) {
            logger.error("query getAttackDurationAndTrafficPeakCountsDis failed : " + e.getMessage());
        }
        List<AttackTypeDistributeForm> attackCountFormList = new ArrayList<AttackTypeDistributeForm>();
        // 参数类型转变
        for (AttackTypeDistributing attackType : attackCountDisList) {
            AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm();
            AticUtil.copyProperties(attackType, attackTypeDisForm);
            // Rows are kept in the order the collector returned them.
            attackCountFormList.add(attackTypeDisForm);
        }
        logger.info("end getAttackDurationAndTrafficPeakCountsDis()...");
        return attackCountFormList;
    }

    @Override
    public List<AttackTypeDistributeForm> getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent(DataStatConditionForm dataStatConditon,
            String collectorIp) {
        // Count-percentage view of the duration and traffic-peak statistics. It logs under its own
        // name, unlike the three methods above.
        logger.info("begin getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Empty start list, so failures return an empty list.
        List<AttackTypeDistributing> attackCountDisList = new ArrayList<AttackTypeDistributing>();
        try {
           attackCountDisList = client.getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent(dsc);
        }
        catch (Exception e) {
            logger.error("query getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent failed : " + e.getMessage());
        }
        List<AttackTypeDistributeForm> attackCountFormList = new ArrayList<AttackTypeDistributeForm>();
        // 参数类型转变
        for (AttackTypeDistributing attackType : attackCountDisList) {
            AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm();
            AticUtil.copyProperties(attackType, attackTypeDisForm);
            // Straight conversion, in reply order.
            attackCountFormList.add(attackTypeDisForm);
        }
        logger.info("end getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent()...");
        return attackCountFormList;
    }

    @Override
    public List<AttackTypeDistributeForm> getAttackVectorCountsDis(DataStatConditionForm dataStatConditon, String collectorIp) {
        // Attack vector count distribution as a flat list. It logs with the getAttackCountsDis
        // text, although the remote call is getAttackVectorCountsDis.
        logger.info("begin getAttackCountsDis()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Empty start list, so a thrown call gives an empty result.
        List<AttackTypeDistributing> attackCountDisList = new ArrayList<AttackTypeDistributing>();
        try {
           attackCountDisList = client.getAttackVectorCountsDis(dsc);
        }
        catch (Exception e) {
            logger.error("query getAttackCountsDistribute failed : " + e.getMessage());
        }
        List<AttackTypeDistributeForm> attackCountFormList = new ArrayList<AttackTypeDistributeForm>();
        // 参数类型转变
        for (AttackTypeDistributing attackType : attackCountDisList) {
            AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm();
            AticUtil.copyProperties(attackType, attackTypeDisForm);
            // Rows are converted one by one in reply order.
            attackCountFormList.add(attackTypeDisForm);
        }
        logger.info("end getAttackCountsDis()...");
        return attackCountFormList;
    }

    @Override
    public List<AttackTrendForm> getAttackTypeAnalysis(DataStatConditionForm cds, String collectorIp) {
        // Attack type analysis as a flat list of AttackTrendForm, reusing the trend form type for
        // the result rows.
        logger.info("begin getAttackTypeAnalysis().....");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        logger.info("collector ip is :" + AticUtil.getcleanedMessage(collectorIp));
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
            throw new LegoCheckedException(570504L);
        }
        // Null until the call returns; the check below turns failures into an empty list.
        List<AttackTrend> attackTrendFormList = null;
        try {
           attackTrendFormList = client.getAttackTypeAnalysis(dsc);
        }
        catch (Exception e) {
            logger.error("query Attack Type Analysis failed : " + e.getMessage());
        }
        List<AttackTrendForm> formList = new ArrayList<AttackTrendForm>();
        if (null != attackTrendFormList) {
            // 参数类型转变
            for (AttackTrend attackTrend : attackTrendFormList) {
                AttackTrendForm form = new AttackTrendForm();
                AticUtil.copyProperties(attackTrend, form);
                // Rows keep the collector's order.
                formList.add(form);
            }
        }
        logger.info("end getAttackTypeAnalysis().....");
        return formList;
    }

    /**
     * Accessor for the injected proxy.
     */
    public ReportCollectorRMIProxy getReportCollectorRMIProxy() {
        return this.reportCollectorRMIProxy;
    }

    /**
     * Abnormal or attack counts as detail-log rows; null gives an empty list, a failed query 570504.
     */
    @Override
    public List<AttackExactLogForm> getAbnormalOrAttackCount(DataStatConditionForm cds, String collectorIp) {
        // A missing client and a remote failure both end in code 570504, but only the second keeps
        // the original exception as the cause.
        logger.info("begin getAbnormalOrAttackCount()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        List<AttackExactLog> attackLogList = null;
        try {
            attackLogList = client.getAbnormalOrAttackCount(dsc);
        }
        catch (Exception e) {
            logger.error("query attack count failed : " + e.getMessage());
            // Wraps the caught exception as the cause, so the remote error's stack trace travels
            // with the 570504 failure.
            throw new LegoCheckedException(570504L, e);
        }
        List<AttackExactLogForm> formList = new ArrayList<AttackExactLogForm>();
        // A null reply, which throws nothing, still yields an empty list.
        if (null != attackLogList) {
            // 参数类型转变
            for (AttackExactLog attackLog : attackLogList) {
                AttackExactLogForm form = new AttackExactLogForm();
                AticUtil.copyProperties(attackLog, form);
                formList.add(form);
            }
        }
        logger.info("end getAbnormalOrAttackCount()...");
        return formList;
    }

    @Override
    public List<AttackExactLogForm> getAttackTypeLog(DataStatConditionForm cds, String collectorIp, String sortField, String sortType) {
        // Attack-type log rows. Sort field and type go to the collector unchanged, and the reply
        // is a plain list here rather than a tuple.
        logger.info("begin getAttackTypeLog()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Null until the call returns; failures give an empty list.
        List<AttackExactLog> attackLogList = null;
        try {
            attackLogList = client.getAttackTypeLog(dsc, sortField, sortType);
        }
        catch (Exception e) {
            logger.error("query attack type log failed : " + e.getMessage());
        }
        List<AttackExactLogForm> formList = new ArrayList<AttackExactLogForm>();
        if (null != attackLogList) {
            // 参数类型转变
            for (AttackExactLog attackLog : attackLogList) {
                AttackExactLogForm form = new AttackExactLogForm();
                AticUtil.copyProperties(attackLog, form);
                // Each AttackExactLog is copied into a form in reply order.
                formList.add(form);
            }
        }
        logger.info("end getAttackTypeLog()...");
        return formList;
    }

    @Override
    public Integer getAttackTypeLogNum(DataStatConditionForm cds, String collectorIp) {
        // Count companion to getAttackTypeLog.
        logger.info("begin getAttackTypeLogNum()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Defaults to 0, so a remote error returns 0; a null count from the collector is returned
        // unchanged.
        Integer total = 0;
        try {
            total = client.getAttackTypeLogNum(dsc);
        }
        catch (Exception e) {
            logger.error("query attack type log failed : " + e.getMessage());
        }
        logger.info("end getAttackTypeLogNum()...");
        return total;
    }

    @Override
    public Map<String, List<AttackTypeDistributeForm>> restfulGetAttackDurationCountsDis(DataStatConditionForm dataStatConditon,
            String collectorIp) {
        // Attack counts by duration, per key, for the REST layer. Keys whose converted list is
        // empty are left out of the result.
        logger.info("begin restfulGetAttackDurationCountsDis()...");
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get restfulGetAttackDurationCountsDis collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Starts as an empty map, so a thrown call returns {}. The loop has no null check of its
        // own.
        Map<String, List<AttackTypeDistributing>> attackCountDisList = new HashMap<String, List<AttackTypeDistributing>>();
        try {
           attackCountDisList = client.restfulGetAttackDurationCountsDis(dsc);
        }
        catch (Exception e) {
            logger.error("query restfulGetAttackDurationCountsDis failed : " + e.getMessage());
        }
        Map<String,List<AttackTypeDistributeForm>> attackCountFormListMap = new HashMap<String,List<AttackTypeDistributeForm>>();
        for(Entry<String, List<AttackTypeDistributing>> map : attackCountDisList.entrySet()) {
        	List<AttackTypeDistributeForm> attackCountFormList = new ArrayList<AttackTypeDistributeForm>();
        	for (AttackTypeDistributing attackTypeDistributing : map.getValue()) { 
                AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm(); 
                AticUtil.copyProperties(attackTypeDistributing, attackTypeDisForm); 
                attackCountFormList.add(attackTypeDisForm); 
            }
        	// Drops keys with no rows. Example: {"d1":[x,y], "d2":[]} becomes {"d1":[fx,fy]} with
        	// "d2" absent. getAttackCountsDis would keep "d2" with an empty list.
        	if (attackCountFormList.isEmpty()) {
        		continue;
        	}
        	attackCountFormListMap.put(map.getKey(), attackCountFormList);
        }
        logger.info("end restfulGetAttackDurationCountsDis()...");
        return attackCountFormListMap;
    }

	@Override
	public Map<String, List<AttackTypeDistributeForm>> restfulGetAttackBandwidthCountsDis(
			DataStatConditionForm dataStatConditon, String collectorIp) {
        // Attack counts by bandwidth, per key, for the REST layer. It drops empty keys like
        // restfulGetAttackDurationCountsDis, but starts from null and checks it.
        logger.info("begin restfulGetAttackBandwidthCountsDis()...");
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get restfulGetAttackBandwidthCountsDis collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Null start, so a failure or null reply both give an empty map through the check below.
        Map<String, List<AttackTypeDistributing>> attackCountDisList = null;
        try {
           attackCountDisList = client.restfulGetAttackBandwidthCountsDis(dsc);
        }
        catch (Exception e) {
            logger.error("query restfulGetAttackBandwidthCountsDis failed : " + e.getMessage());
        }
        Map<String,List<AttackTypeDistributeForm>> attackCountFormListMap = new HashMap<String,List<AttackTypeDistributeForm>>();  
        if (null != attackCountDisList) {
            for(Entry<String, List<AttackTypeDistributing>> map : attackCountDisList.entrySet()) {
                List<AttackTypeDistributeForm> attackCountFormList = new ArrayList<AttackTypeDistributeForm>();    
                for (AttackTypeDistributing attackTypeDistributing : map.getValue()) { 
                    AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm(); 
                    AticUtil.copyProperties(attackTypeDistributing, attackTypeDisForm); 
                    attackCountFormList.add(attackTypeDisForm); 
                }
                // Keys whose converted list is empty are skipped, so the result holds only keys
                // with at least one row.
                if (attackCountFormList.isEmpty()) {
                    continue;
                }
                attackCountFormListMap.put(map.getKey(), attackCountFormList);
            }
        }
        logger.info("end restfulGetAttackBandwidthCountsDis()...");
        return attackCountFormListMap;
	}
    
    @Override
    public List<AttackLogForm> ipAattackEvent(String collectorIp, DataStatConditionForm datastatConditionForm) {
        // Attack events for an IP selected by the condition form. The collector address comes
        // first in the parameter list here, unlike the other methods.
        logger.info("begin getipAattackEvent...");
        // 参数转换
        DataStatCondition cds = new DataStatCondition();
        AticUtil.copyProperties(datastatConditionForm,cds);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Null until the call returns; the error log reuses the getCur10AttackIpLog text.
        List<AttackLog> attackLogList = null;
        try {
            attackLogList = client.ipAattackEvent(cds);
        }
        catch (Exception e) {
            logger.error("query getCur10AttackIpLog failed : " + e.getMessage());
        }
        List<AttackLogForm> formList = new ArrayList<AttackLogForm>();
        if (null != attackLogList) {
            for (AttackLog attackLog : attackLogList) {
                AttackLogForm form = new AttackLogForm();
                AticUtil.copyProperties(attackLog, form);
                // Rows are converted in reply order.
                formList.add(form);
            }
        }
        logger.info("end getipAattackEvent...");
        return formList;
    }

	@Override
	public List<DeviceAttackDataForm> getDeviceAttackData(
			DataStatConditionForm cds, String collectorIp) {
		// Per-device attack data. It logs the device IP, time range and span type from the
		// converted condition before the client lookup.
		logger.info("begin getDeviceAttackData()...");
		// 参数转换
        DataStatCondition dataStatCondition = AticUtil.copyProperties(cds, new DataStatCondition());
        // Values are read from the copied condition, so the log shows what is sent to the
        // collector.
        logger.info("query paras are: deviceIP: "+dataStatCondition.getDeviceIp()+", startTime is: "+dataStatCondition.getStartTime()+
                ", endTime is: "+dataStatCondition.getEndTime()+", timeSpan is "+dataStatCondition.getTimeSpanType());
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            // A missing client raises 570504 without a log line in this method.
            throw new LegoCheckedException(570504L);
        }
        // Empty start list; the check below also guards against a null reply.
        List<DeviceAttackData> deviceAttackDataList = new ArrayList<DeviceAttackData>();
        try {
        	deviceAttackDataList = client.getDeviceAttackData(dataStatCondition);
        }
        catch (Exception e) {
            logger.error("getDeviceAttackData failed : " + e.getMessage());
        }
        List<DeviceAttackDataForm> deviceAttackDataFormList = new ArrayList<DeviceAttackDataForm>();
        if (null != deviceAttackDataList && !deviceAttackDataList.isEmpty()) {
            // 参数类型转变
            for (DeviceAttackData deviceAttackData : deviceAttackDataList) {
                deviceAttackDataFormList.add(AticUtil.copyProperties(deviceAttackData,
                    new DeviceAttackDataForm()));
            }
        }
        // Logs the final size, which is 0 after a failed call.
        logger.info("list size is " + deviceAttackDataFormList.size());
        logger.info("end getDeviceAttackData()...");
        return deviceAttackDataFormList;
	}

    @Override
    public Map<String, List<AttackTypeDistributeForm>> restfulGetAttackCountsDis(
            DataStatConditionForm dataStatConditon, String collectorIp) {
        // Attack counts per key for the REST layer. Unlike the bandwidth and duration REST
        // variants, keys with empty lists are kept.
        logger.info("begin restfulGetAttackCountsDis()...");
        // 参数转换
        DataStatCondition dsc = new DataStatCondition();
        AticUtil.copyProperties(dataStatConditon, dsc);
        DataStatService client = this.reportCollectorRMIProxy.getDataStatService(collectorIp);
        if (null == client) {
            logger.error("get collector service failed! collector ip:" + collectorIp);
            throw new LegoCheckedException(570504L);
        }
        // Starts as an empty map, so a thrown call returns {}. The loop has no null check.
        Map<String, List<AttackTypeDistributing>> attackCountDisMap = new HashMap<String, List<AttackTypeDistributing>>();
        try {
            attackCountDisMap = client.restfulGetAttackCountsDis(dsc);
        }
        catch (Exception e) {
            logger.error("query restfulGetAttackCountsDis failed : " + e.getMessage());
        }
        Map<String, List<AttackTypeDistributeForm>> attackCountFormMap = new HashMap<String, List<AttackTypeDistributeForm>>();
        // 参数类型转变
        for (Entry<String, List<AttackTypeDistributing>> attackType : attackCountDisMap.entrySet()) {
            List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();
            for (AttackTypeDistributing attackTypeDis : attackType.getValue()) {
                AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm();
                AticUtil.copyProperties(attackTypeDis, attackTypeDisForm);
                formList.add(attackTypeDisForm);
            }
            // Every key is stored, even with an empty list, which is where this differs from
            // restfulGetAttackDurationCountsDis.
            attackCountFormMap.put(attackType.getKey(), formList);
        }
        logger.info("end restfulGetAttackCountsDis()...");
        return attackCountFormMap;
    }
}
