/*
 * Handles the web requests for managing log collectors: adding one, renaming one, deleting one or
 * a batch, listing them sorted and paged in memory, testing a collector's login and showing its
 * traffic and memory counters. Request input arrives in fields such as collInfo, colId, colName,
 * collectorIp and params. Action methods pass that input to collectorService, or to
 * collectorCounterService for counters. Most paths that act on an existing collector first pass
 * its id to BisUtil.checkUserSecurity. Changes are recorded as operation logs through the base
 * class helpers systemOpeLog, systemOpeLogBatch and fillLegoSyslog. Each method returns either
 * "jsonResult" or one of the view names query, set and show.
 */
package com.huawei.atic.collector.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.collector.util.BeanComparator;
import com.huawei.atic.collector.util.CollectorComparator4Ip;
import com.huawei.atic.collector.util.JsonUtils;
import com.huawei.atic.collector.util.Pair;
import com.huawei.atic.collector.util.SysLogCollectorUtil;
import com.huawei.atic.collector.util.UIDevice;
import com.huawei.atic.collector.vo.CollectorVo;
import com.huawei.atic.device.model.Collector;
import com.huawei.atic.secne.sdk.service.ICollectorCounterService;
import com.huawei.atic.util.CommonUtil;
import com.opensymphony.xwork2.ActionContext;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * Action methods read their input from fields filled through the setters, and leave output in
 * fields such as pageList, collectorVo, helpLanguage and batchOperationResult, or in request
 * attributes.
 */
public class SysLogCollectorAction extends ElogBaseAction {
    /** 序列化id */
    private static final long serialVersionUID = -6227652334830619730L;

    /** 采集器列表 */
    private static final String COLLECTOR_QUERY = "query";

    /** 增加采集器时调出的 */
    private static final String COLLECTOR_SET = "set";

    /** 查看采集器统计数据信息 */
    private static final String COLLECTOR_SHOW_COUNTER = "show";

    /** 产品中采集器 PRODUCT_LOG_COLLECTOR **/
    public static final String DEVICE_COMMON_TYPEID_PROBE = "601";

    public static final String DEVICE_VERSION_PROBE = "60101";// 采集器版本

    private static final Log LOG4J = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /** 日志采集器管理记录操作日志 */
    private static final String LOG_COLLECOTER_MRG = "lego.dic.module.collectorApp";

    private static final String LOG_COLLECOTER_MOD = "common.collector.mod";

    private static final String LOG_COLLECOTER_DEL = "common.collector.del";

    private static final String COLUMN_IP = "ipAddress";

    private static final String COLUMN_NAME = "name";

    private static final String ORDER_ASC = "asc";

    /** 允许添加的最大探测器数量. */
    private static final int COLLECTOR_MAX_NUM = 100;

    /** 日志采集器管理信息 */
    private CollectorInfo collInfo = new CollectorInfo();

    /**
     * Set to zh_cn for a Chinese-language user locale and to en otherwise by the two show methods;
     * empty until one of them runs.
     */
    private String helpLanguage = "";

    /** 返回查信息 */
    private transient CollectorVo collectorVo;

    /**
     * Collector IP from the request; showCollectorCounter looks the collector up by it, and
     * validateCollectorIp accepts only IPv4 here. The add and delete methods use it only in the
     * log detail they start with.
     */
    private String collectorIp = null;

    /** 日志采集器 ip 列表 */
    private String[] logServerIps;

    /**
     * JSON array of objects with id, name and ipAddress keys, checked by validateParams and
     * consumed by batchDeleteCollector.
     */
    private String params = null;

    private String parameter;

    /** 返回分页查询结果信息 */
    private List<CollectorInfo> pageList;

    /**
     * Column to sort the list by: ipAddress in any letter case selects the IP comparator, and any
     * other value is handed to BeanComparator as a property name.
     */
    private String sortField;

    /**
     * Sort direction, upper-cased with the default locale and resolved through
     * SortTypeEnum.valueOf.
     */
    private String sortType;

    private String probleParam;

    /** 探测器列表 */
    private transient List<UIDevice> probeList;

    /**
     * Mode flag: addOrSetCollector and showAddLogCollector require exactly "true",
     * showSetLogCollector requires exactly "false"; anything else raises 570505.
     */
    private String isAdd;

    /**
     * Passed to the add/edit page as a request attribute; checkIsQuickAdd tells whether its value
     * is acceptable.
     */
    private String isQuickAdd;

    private String timeout;

    /**
     * May be null; queryLogCollector, batchDeleteCollector and checkLogin test for that, while the
     * other methods call it directly.
     */
    private ICollectorService collectorService;

    /**
     * Looked up from ServiceContext by showCollectorCounter when nothing has been set here.
     */
    private ICollectorCounterService collectorCounterService;

    /**
     * New name applied by setCollector, and the first log target and detail used by
     * addOrSetCollector and deleteLogCollector.
     */
    private String colName;

    /**
     * Id of the collector that setCollector renames; null is treated the same as an unknown id.
     */
    private Long colId;

    /**
     * 增加日志采集器
     *
     * @return 操作结果
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public String addOrSetCollector() throws LegoCheckedException, NoSuchAlgorithmException, InvalidKeySpecException {
        // Log fields start from the request's colName and collectorIp so that even a failure
        // before collInfo is read still logs something. Once the name and IP have been checked
        // they are replaced by collInfo's values.
        String operation = "common.collector.add";
        String module = LOG_COLLECOTER_MRG;
        String target = this.colName;
        String[] detailPara = new String[] { this.colName, collectorIp };
        // Collectors added here always get type 3, whatever type the request carried.
        collInfo.setType(3);
        getOperateResult().setSuccess(Boolean.TRUE);
        try {
            String colName = "-";
            String colIpAddress = "-";
            // A null or empty name or IP is logged as "-"; for example, name c1 with an empty IP
            // gives the detail {c1, -}.
            if (collInfo.getName() != null && !"".equals(collInfo.getName())) {
                colName = collInfo.getName();
            }
            if (collInfo.getIpAddress() != null && !"".equals(collInfo.getIpAddress())) {
                colIpAddress = collInfo.getIpAddress();
            }
            target = colName;
            detailPara = new String[] { colName, colIpAddress };
            // Only isAdd equal to "true" adds. Any other value throws 570505, which the
            // LegoCheckedException catch below logs as a failed add and rethrows.
            if ("true".equals(isAdd)) {
                LOG4J.info("add collector enter back service.");

                // At the collector limit the method returns early with error 601003 in the result
                // and writes no operation log.
                if (!isAddCollector()) {
                    buildErrorMsg(new LegoCheckedException(601003L), new String[] {}, "collectorError");
                    LOG4J.error("add collector,but COLLECTOR_MAX_NUM  only 100!");
                    return "jsonResult";
                }
                // 获取当前用户信息
                ActionContext ctx = ActionContext.getContext();
                // The current user comes from the servlet session reached through the XWork action
                // context. If the session has no currentUser, getUserID throws
                // NullPointerException, which the generic catch logs and rethrows wrapped.
                HttpServletRequest request = (HttpServletRequest) ctx
                        .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
                User currentUser = (User) request.getSession()
                        .getAttribute("currentUser");
                collectorService.addCollector(collInfo, Long.valueOf(currentUser.getUserID()));
                // Return code 1 tells the JSON client the add succeeded.
                getOperateResult().setReturnCode(1);
                systemOpeLog(operation, module, false, detailPara,
                        "common.collector.add.success", target,
                        SysoplogLevel.normal.getValue(), true, null);
                LOG4J.info("add collector complate!");
            } else {
                LOG4J.error("param:isAdd is error!");
                throw new LegoCheckedException(570505L);
            }
        } catch (LegoCheckedException e) {
            // Checked failures, including the 570505 thrown above, are logged with their
            // exception, mark the result unsuccessful and propagate unchanged.
            systemOpeLog(operation, module, false, detailPara, "common.collector.add.fail",
                    target, SysoplogLevel.normal.getValue(), false, e);
            getOperateResult().setSuccess(Boolean.FALSE);
            throw e;
        } catch (Exception ex) {
            // Any other exception is wrapped in LegoUncheckedException for the log entry and again
            // for the rethrow.
            systemOpeLog(operation, module, false, detailPara, "common.collector.add.fail",
                    target, SysoplogLevel.normal.getValue(), false,
                    new LegoUncheckedException(ex));
            getOperateResult().setSuccess(Boolean.FALSE);
            throw new LegoUncheckedException(ex);
        }
        return "jsonResult";
    }

    /**
     * 编辑日志采集器信息
     *
     * @return 操作结果
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public String setCollector() throws LegoCheckedException, NoSuchAlgorithmException, InvalidKeySpecException {
        // Without a colId, or when no collector has that id, the method reports 570011 and returns
        // before any operation log is built.
        CollectorInfo coll = null;
        if (null != colId) {
            coll = collectorService.getCollectorInfo(colId.longValue());
        }
        if (coll == null) {
            buildErrorMsg(new LegoCheckedException(570011L), new String[] {}, "collectorError");
            LOG4J.error("modify collector , but  collectorInfo is null.");
            return "jsonResult";
        }
        // Only the name changes: the type is reset to 3 and every other property keeps the value
        // loaded from the service when modifyCollector receives it.
        coll.setType(3);
        getOperateResult().setSuccess(Boolean.TRUE);
        String resModuleKey = LOG_COLLECOTER_MRG;
        coll.setName(colName);
        SysOptLog sysLog = new SysOptLog();
        String colIpAddress = "-";
        // An IP that is null or only whitespace is logged as "-".
        if (coll.getIpAddress() != null && !"".equals(coll.getIpAddress().trim())) {
            colIpAddress = coll.getIpAddress();
        }
        sysLog.setDetailPara(new String[] { colName, colIpAddress });
        try {
            sysLog.setOperation(LOG_COLLECOTER_MOD);
            LOG4J.info("modify collector enter back service.");
            // 联动安全域
            List<Long> moIDList = new ArrayList<Long>();
            moIDList.add(Long.valueOf(coll.getId()));
            BisUtil.checkUserSecurity(moIDList);

            collectorService.modifyCollector(coll);
            sysLog.setDetail("common.collector.mod.success");
            sysLog.setResult(1);
        } catch (LegoCheckedException e) {
            // Returning from a catch still runs the finally block, so failed renames are logged as
            // well.
            checkedException(sysLog, e, coll);
            sysLog.setResult(0);
            return "jsonResult";
        } catch (Exception ex) {
            LegoUncheckedException uncheckedException = new LegoUncheckedException(ex);
            buildErrorMsg(uncheckedException, new String[] {coll.getTypeStr()},
                    "collectorError");
            sysLog.setDetail("lego.err." + uncheckedException.getMessage());
            return "jsonResult";
        } finally {
            sysLog.setModule(resModuleKey);
            sysLog.setTarget(coll.getName());
            sysLog.setLevel(SysoplogLevel.normal.getValue());
            fillLegoSyslog(sysLog);
        }
        return "jsonResult";
    }

    /**
     * Writes the log detail as lego.err followed by the error code, then chooses the error message
     * argument. For 570003, 570004 and 570005 it uses the collector's type text, looked up from
     * its type (3 here) for the current locale and also stored on coll. For any other code it uses
     * the collector's name.
     */
    private void checkedException(SysOptLog sysLog, LegoCheckedException e, CollectorInfo coll) {
        LegoCheckedException legoExcp = e;
        long errCode = legoExcp.getErrorCode();
        sysLog.setDetail("lego.err." + errCode);
        boolean isCollectorError = errCode == 570004L || errCode == 570003L
                || errCode == 570005L;
        if (isCollectorError) {
            coll.setTypeStr(SysLogCollectorUtil.getInstance().getPairValueByPairKey(
                    String.valueOf(coll.getType()), getLocale()));
            buildErrorMsg(legoExcp, new String[] { coll.getTypeStr() }, "collectorError");
        } else {
            buildErrorMsg(e, new String[] { coll.getName() }, "collectorError");
        }
        return;
    }

    /** 参数校验 **/
    public boolean processPara(String name) {
        // Fails on a name that CommonUtil treats as null or that is longer than 32 characters
        // after trimming. The regex below sees the untrimmed name, so leading or trailing spaces
        // also fail.
        if (CommonUtil.isNull(name) || name.trim().length() > 32) {
            return false;
        }

        // The first character must be an ASCII letter, an underscore or a CJK character in the
        // range shown; the rest may add digits and hyphens. The lookahead rejects the word null in
        // any letter case. Examples: col_1 and 采集-2 pass, while 1col, -a and NULL fail.
        final String nameRegex = "^(?!(?i)null$)[a-zA-Z_\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5]*$";
        if (!name.matches(nameRegex)) {
            return false;
        }

        return true;
    }

    /**
     * Reports whether the value is acceptable, not whether it is true: absent or blank, and true
     * or false in any case, are accepted. For example, TRUE gives true and yes gives false.
     */
    public boolean checkIsQuickAdd(String isQuickAdd) {
        if (null == isQuickAdd || isQuickAdd.trim().isEmpty()) {
            return true;
        } else {
            if (isQuickAdd.equalsIgnoreCase("true")) {
                return true;
            } else if (isQuickAdd.equalsIgnoreCase("false")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Prepares the empty add form: it chooses the help language and forwards isQuickAdd to the
     * page.
     */
    public String showAddLogCollector() {
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            this.setHelpLanguage("zh_cn");
        } else {
            this.setHelpLanguage("en");
        }
        if ("true".equals(isAdd)) {
            setIsAdd(String.valueOf(Boolean.TRUE));
            getRequest().setAttribute("isQuickAdd", isQuickAdd);
            return COLLECTOR_SET;
        } else {
            LOG4J.error("param:isAdd is error!");
            // Any isAdd other than "true" throws 570505 instead of showing the form.
            throw new LegoCheckedException(570505L);
        }
    }

    /**
     * 展示采集器信息.
     */
    public String showSetLogCollector() {
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            this.setHelpLanguage("zh_cn");
        } else {
            this.setHelpLanguage("en");
        }
        // Edit mode requires isAdd "false". At this point collInfo holds only the id from the
        // request and is replaced by the stored record.
        if ("false".equals(isAdd)) {
            collInfo =
                    collectorService.getCollectorInfo(collInfo.getId());
            // An unknown id throws 570011 before the security check or any view data is built.
            if (collInfo == null) {
                throw new LegoCheckedException(570011L);
            }
            List<Long> moIDList = new ArrayList<Long>();
            moIDList.add(Long.valueOf(collInfo.getId()));
            BisUtil.checkUserSecurity(moIDList);
            // The view object carries the id, IP, name, type and encryption key into the edit
            // form, and the page gets isAdd false as a request attribute.
            collectorVo = new CollectorVo();
            collectorVo.setCollectorId(collInfo.getId());
            collectorVo.setCollectorIp(collInfo.getIpAddress());
            collectorVo.setCollectorName(collInfo.getName());
            collectorVo.setCollectorType(collInfo.getType());
            collectorVo.setEncrypKey(collInfo.getEncrypKey());
            setIsAdd(String.valueOf(Boolean.FALSE));
            getRequest().setAttribute("isAdd", false);
            getRequest().setAttribute("isQuickAdd", isQuickAdd);
            return COLLECTOR_SET;
        } else {
            LOG4J.error("param:isAdd is error!");
            throw new LegoCheckedException(570505L);
        }
    }

    /**
     * 删除日志采集器
     *
     * @return 返回页面参数
     */
    public String deleteLogCollector() {
        String module = LOG_COLLECOTER_MRG;
        String operation = LOG_COLLECOTER_DEL;
        // Before deletion the log target is the request's IP and the detail uses colName and
        // collectorIp. After a successful delete both switch to the name and IP of the record the
        // service returns.
        String target = collInfo.getIpAddress();
        String[] detailParam = new String[] { colName, collectorIp };
        if (collInfo.getType() == 3) {
            module = LOG_COLLECOTER_MRG;
        }
        try {
            LOG4J.info("delete collector enter back service :" + collInfo);
            // 联动安全域
            List<Long> moIDList = new ArrayList<Long>();
            moIDList.add(Long.valueOf(collInfo.getId()));
            // The security check runs on the id before deleteCollector is called; if it throws,
            // nothing is deleted and the failure is logged below.
            BisUtil.checkUserSecurity(moIDList);

            CollectorInfo collectorInfo =
                    collectorService.deleteCollector(collInfo.getId());
            detailParam = new String[] { collectorInfo.getName(), collectorInfo.getIpAddress() };
            target = collectorInfo.getName();
            LOG4J.info("delete collector complate!");
            systemOpeLog(operation, module, false, detailParam,
                    "common.collector.delete.success", target,
                    SysoplogLevel.normal.getValue(), true, null);

        } catch (LegoCheckedException ex) {
            // Failures are logged but not rethrown, so the caller gets jsonResult whether or not
            // the delete worked.
            systemOpeLog(operation, module, false, detailParam, null, target,
                    SysoplogLevel.normal.getValue(), false, ex);
        } catch (Exception ex) {
            systemOpeLog(operation, module, false, detailParam, null, target,
                    SysoplogLevel.normal.getValue(), false,
                    new LegoUncheckedException(ex));
        }
        return "jsonResult";
    }

    public boolean validateParams() {
        // A blank params passes, since there are no rows to check.
        if (StringUtils.isBlank(params)) {
            return true;
        } else {
            try {
                // Every element must have an id that parses as a non-negative long, a name
                // accepted by processPara, and an ipAddress that is IPv4 or IPv6. The first
                // element that fails any of these makes the method return false.
                List<LinkedHashMap<String, String>> list =
                        JsonUtils.getInstance().jsonStringToObject(params, List.class);
                if (null == list) {
                    return false;
                }
                for (LinkedHashMap<String, String> map : list) {
                    if (Long.parseLong(map.get("id")) < 0) {
                        return false;
                    }
                    if (!processPara(map.get("name"))) {
                        return false;
                    }
                    if (AticUtil.isNull(map.get(COLUMN_IP))) {
                        return false;
                    } else {
                        if (!(IPUtil.isIpv4(map.get(COLUMN_IP))
                                || IPUtil.isIpv6(map.get(COLUMN_IP)))) {
                            return false;
                        }
                    }
                }
            } catch (IllegalArgumentException e) {
                // A missing or non-numeric id makes parseLong throw NumberFormatException, a
                // subclass of IllegalArgumentException, so for example an id of abc ends here with
                // false.
                return false;
            }
        }
        return true;
    }

    public void batchDeleteCollector() {
        String module = LOG_COLLECOTER_MRG;
        String operation = LOG_COLLECOTER_DEL;
        String target = "common.collector.manager";
        // allList gathers one outcome per deleted row, and the final counts are computed from it.
        List<BatchOperation> allList = new ArrayList<BatchOperation>();
        int failCount = 0;
        int recordCount = 0;
        // 获取要删除的集合

        batchOperationResult = new BatchOperationResult();
        // The result starts with zero counts so that it exists even when params is empty or
        // parsing fails.
        batchOperationResult.setFailCount(failCount);
        batchOperationResult.setTotalCount(recordCount);
        batchOperationResult.setSucceedCount(recordCount - failCount);
        batchOperationResult.setResult(allList);

        try {
            // Null or empty params deletes nothing and falls through to the generic log entry.
            if (null != params && !params.isEmpty()) {
                List<LinkedHashMap<String, String>> list =
                        JsonUtils.getInstance().jsonStringToObject(params, List.class);
                if (null == list) {
                    LOG4J.error("list is null");
                    return;
                }
                // Rows are deleted one at a time, each sent as a one-element batch, so the row's
                // outcome is entry 0 of the returned result.
                for (LinkedHashMap<String, String> map : list) {
                    List<BatchOperation> boList = new ArrayList<BatchOperation>();
                    BatchOperation bo = new BatchOperation();
                    bo.setTargetId(Long.parseLong(map.get("id")));
                    LOG4J.info("del collector id = " + bo.getTargetId());
                    // 联动安全域
                    List<Long> moIDList = new ArrayList<Long>();
                    moIDList.add(Long.valueOf(bo.getTargetId()));
                    // If the security check throws, the loop stops, the catch logs one generic
                    // failure, and only the rows handled before it are counted.
                    BisUtil.checkUserSecurity(moIDList);
                    bo.setTargetName(target);
                    bo.setDetailParam(new String[] { map.get(COLUMN_NAME), map.get(COLUMN_IP) });
                    boList.add(bo);

                    // When there is no service, rows are neither deleted nor counted.
                    if (null != collectorService) {
                        BatchOperationResult boResult =
                                collectorService.batchDeleteCollector(boList);
                        BatchOperation tempbo = boResult.getResult().get(0);
                        if (tempbo.getErrorCode() != 0) {
                            failCount++;
                        }
                        allList.add(tempbo);
                    }
                }
            }
            // An empty result list is logged as one generic entry; otherwise systemOpeLogBatch
            // logs the collected rows.
            if (batchOperationResult == null || batchOperationResult.getResult() == null
                    || batchOperationResult.getResult().isEmpty()) {
                systemOpeLog(operation, module, true, new String[] { "" }, "", target,
                        SysoplogLevel.normal.getValue(), true, null);
            } else {
                systemOpeLogBatch(operation, module, true,
                        SysoplogLevel.normal.getValue(), batchOperationResult.getResult());
            }
        } catch (LegoCheckedException ex) {
            systemOpeLog(operation, module, true, new String[] { "" }, "", target,
                    SysoplogLevel.normal.getValue(), false, ex);
        } catch (Exception ex) {
            systemOpeLog(operation, module, true, new String[] { "" }, "", target,
                    SysoplogLevel.normal.getValue(), false,
                    new LegoUncheckedException(ex));
        }
        // Counts come from the rows actually collected. For example, three rows of which one has a
        // non-zero error code give total 3, failed 1 and succeeded 2.
        recordCount = allList.size();
        batchOperationResult.setFailCount(failCount);
        batchOperationResult.setTotalCount(recordCount);
        batchOperationResult.setSucceedCount(recordCount - failCount);
        bathResult(batchOperationResult);
    }

    /**
     * 查询采集器
     *
     * @return 返回页面参数
     */
    public String queryLogCollector() {
        Map<String, String> queryMap = new HashMap<String, String>();

        // The current user's id and admin flag go into the query map only when the session holds a
        // user; otherwise the map stays empty.
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }

        // 全部collector
        List<CollectorInfo> allCollList = new ArrayList<CollectorInfo>();
        List<CollectorInfo> aticList = null;

        LOG4J.info("queryLogCollector method ICollectorService : " + collectorService);
        // A null service or a null result leaves the list empty, which yields an empty page.
        if (null != collectorService) {
            aticList = collectorService.listCollector(queryMap);
        }

        if (null != aticList) {
            allCollList.addAll(aticList);
        }

        // 全部排序
        if (sortField != null && !sortField.isEmpty()) {
            // The IP column uses CollectorComparator4Ip with sortType passed exactly as received.
            if (sortField.equalsIgnoreCase(COLUMN_IP)) {
                Collections.sort(allCollList, new CollectorComparator4Ip(sortType));
            } else if (null != sortType) {
                BeanComparator<CollectorInfo> comparator =
                        new BeanComparator<CollectorInfo>(
                                BeanComparator.SortTypeEnum.valueOf(sortType.toUpperCase(Locale
                                        .getDefault())), sortField);
                Collections.sort(allCollList, comparator);
            }
        } else {
            // With no sort column, rows are sorted ascending by name.
            BeanComparator<CollectorInfo> comparator =
                    new BeanComparator<CollectorInfo>(
                            BeanComparator.SortTypeEnum.valueOf(ORDER_ASC.toUpperCase(Locale
                                    .getDefault())), COLUMN_NAME);
            Collections.sort(allCollList, comparator);
        }
        // 分页
        List<CollectorInfo> list = page(allCollList);

        // Type text is filled only for the rows on the returned page.
        conv(list);
        setPageList(list);
        return COLLECTOR_QUERY;
    }

    /**
     * 柱状图展示采集器统计信息
     *
     * @return 页面SHOW
     */
    public String showCollectorCounter() {
        // 校验采集器IP是否正确
        CollectorInfo collectorInfo =
                collectorService.getCollectorInfo(collectorIp);
        // An IP with no collector throws 630114 before the security check or any counter is read.
        if (null == collectorInfo) {
            LOG4J.error("collector ip is not exits");
            throw new LegoCheckedException(630114L);
        }

        // 联动安全域
        List<Long> moIDList = new ArrayList<Long>();
        moIDList.add(Long.valueOf(collectorInfo.getId()));
        BisUtil.checkUserSecurity(moIDList);

        HttpServletRequest request = getRequest();
        // An injected counter service takes precedence; otherwise it is fetched once and kept in
        // the field.
        if (null == collectorCounterService) {
            collectorCounterService =
                    ServiceContext.getInstance().
                        getService("collectorCounterService", ICollectorCounterService.class);
        }

        // 获取收包率
        String packetReceviceRate = collectorCounterService.getPacketReceiveRate(collectorIp);
        // Created per call and used for both timestamps, which are formatted as epoch milliseconds
        // in the JVM's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 最后一次收到数据包时间
        long lastTime = collectorCounterService.getPacketReceviedLastTime(collectorIp);
        String packetReceviedLastTime = "";
        // A last-receive time of 0 is shown as --; any other value is formatted as a date.
        if (0 == lastTime) {
            packetReceviedLastTime = String.valueOf(lastTime);
            packetReceviedLastTime = "--";
        } else {
            packetReceviedLastTime = format.format(Long.valueOf(lastTime));
        }

        // 获取未解析的资产数据包个数
        int unResoledFlowPacketCount = collectorCounterService.getUnresoledFlowPacketCount(collectorIp);

        // 未解析的数据包个数
        int unResolvedCapturePacketCount = collectorCounterService.getUnresolvedCapturePacketCount(collectorIp);

        // 资产个数
        int allIpsNum = collectorCounterService.getAllIpsNum(collectorIp);

        // 最大内存值
        String maxJVMMemory = collectorCounterService.getMaxJVMMemory(collectorIp);

        // 使用的内存值
        String usedJVMMemory = collectorCounterService.getUsedJVMMemory(collectorIp);

        // 空闲的内存值
        String freeJVMMemory = collectorCounterService.getFreeJVMMemory(collectorIp);
        int receiveCount = collectorCounterService.getReceiveCount(collectorIp);

        long beginTime = collectorCounterService.getBeginCountTime(collectorIp);
        String beginCountTime = "";
        // The count start time follows the same rule: 0 is shown as -- and anything else as a
        // formatted date.
        if (0 == beginTime) {
            beginCountTime = String.valueOf(beginTime);
            beginCountTime = "--";
        } else {
            beginCountTime = format.format(Long.valueOf(beginTime));
        }

        // Every counter reaches the show page as a request attribute with the same name, together
        // with the IP that was queried.
        request.setAttribute("packetReceviceRate", packetReceviceRate);
        request.setAttribute("beginCountTime", beginCountTime);
        request.setAttribute("packetReceviedLastTime", packetReceviedLastTime);
        request.setAttribute("unResoledFlowPacketCount", unResoledFlowPacketCount);
        request.setAttribute("unResolvedCapturePacketCount", unResolvedCapturePacketCount);
        request.setAttribute("allIpsNum", allIpsNum);
        request.setAttribute("maxJVMMemory", maxJVMMemory);
        request.setAttribute("usedJVMMemory", usedJVMMemory);
        request.setAttribute("freeJVMMemory", freeJVMMemory);
        request.setAttribute("receiveCount", receiveCount);
        request.setAttribute("collectorIp", collectorIp);

        return COLLECTOR_SHOW_COUNTER;
    }

    /**
     * A null list is ignored. Each row's typeStr is set from its type for the current locale, and
     * its memory, CPU and disk figures are logged.
     */
    private void conv(List<CollectorInfo> colls) {
        if (colls == null) {
            return;
        }
        Locale locale = getLocale();
        for (CollectorInfo coll : colls) {
            coll.setTypeStr(SysLogCollectorUtil.getInstance().getPairValueByPairKey(
                    String.valueOf(coll.getType()), locale));
            LOG4J.info("call conv method,memoryUsed: " + coll.getMemoryUsed() + " ,cpuUsed: "
                    + coll.getCpuUsed() + " ,diskInfo: " + coll.getDiskInfo());
        }
    }

    // 内存中分页
    private List<CollectorInfo> page(List<CollectorInfo> allCollList) {
        // total is set to the size of the whole list, not the page, and start and pageSize select
        // the slice.
        total = allCollList.size();
        int end = start + pageSize;
        if (end > total) {
            end = total;
        }
        // subList is a view backed by the sorted list, so the page shares its elements; a start
        // greater than total gives an empty page. Example: total 45, start 40,
        // pageSize 20 gives end 60, clamped to 45, so five rows are returned.
        return allCollList.subList(Math.min(start, end), end);
    }

    /**
     * Returns the collector type key/value pairs that SysLogCollectorUtil gives for the current
     * locale, logging the list on the way.
     */
    public List<Pair<String, String>> getCollectorType() {
        // 系统采集器根据类型来区分
        LOG4J.info("getCollectorType method collectorTypeList enter");
        List<Pair<String, String>> collectorTypeList =
                SysLogCollectorUtil.getInstance().getCollectorType(getLocale());
        LOG4J.info("getCollectorType method collectorTypeList :" + collectorTypeList);

        return collectorTypeList;
    }

    public String checkLogin() {

        // Without a service nothing is tested or logged, no return code is set, and the caller
        // still gets jsonResult.
        if (null != collectorService) {

            // For an existing collector (id above 0), both the id of the record found by the
            // submitted IP and the submitted id go through one security check.
            if (collInfo.getId() > 0) {
                // 联动安全域
                CollectorInfo info = collectorService.getCollectorInfo(collInfo.getIpAddress());
                List<Long> moIdList = new ArrayList<Long>();
                moIdList.add(Long.valueOf(info.getId()));
                moIdList.add(Long.valueOf(collInfo.getId()));

                BisUtil.checkUserSecurity(moIdList);
            }
            // The code from validateLogin goes into both the JSON result and the log: 1 is logged
            // at info level as a successful test, and any other value at normal level as a
            // failure.
            int returnCode = collectorService.validateLogin(collInfo);

            getOperateResult().setReturnCode(returnCode);

            SysOptLog sysLog = new SysOptLog();
            sysLog.setOperation("vsm.secne.ddos.ip.address.test");
            sysLog.setModule("elog.menu.common.collector.manage");
            sysLog.setResult(returnCode);

            sysLog.setTarget(collInfo.getName());
            sysLog.setDetailPara(new String[] { collInfo.getName(), collInfo.getIpAddress() });

            if (returnCode == 1) {
                sysLog.setLevel(SysoplogLevel.info.getValue());
                sysLog.setDetail("common.collector.test.success");
            } else {
                sysLog.setLevel(SysoplogLevel.normal.getValue());
                sysLog.setDetail("common.collector.test.fail");
            }

            fillLegoSyslog(sysLog);
        }

        return "jsonResult";
    }

    /**
     * Accepts only IPv4 in collInfo's address, whereas validateParams also accepts IPv6.
     */
    public boolean validateCollInfoIp() {
        String ip = collInfo.getIpAddress();
        if (CommonUtil.isNull(ip)) {
            return false;
        }

        if (!IPUtil.isIpv4(ip)) {
            return false;
        }
        return true;
    }

    /**
     * Applies the same IPv4-only rule to collectorIp.
     */
    public boolean validateCollectorIp() {
        if (CommonUtil.isNull(collectorIp)) {
            return false;
        }

        if (!IPUtil.isIpv4(collectorIp)) {
            return false;
        }
        return true;
    }

    public CollectorInfo getCollInfo() {
        return collInfo;
    }

    public void setCollInfo(CollectorInfo collInfo) {
        this.collInfo = collInfo;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public List<CollectorInfo> getPageList() {
        return pageList;
    }

    public void setPageList(List<CollectorInfo> pageList) {
        this.pageList = pageList;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getProbleParam() {
        return probleParam;
    }

    public void setProbleParam(String probleParam) {
        this.probleParam = probleParam;
    }

    public List<UIDevice> getProbeList() {
        return probeList;
    }

    public void setProbeList(List<UIDevice> probeList) {
        this.probeList = probeList;
    }

    public String getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getIsQuickAdd() {
        return isQuickAdd;
    }

    public void setIsQuickAdd(String isQuickAdd) {
        this.isQuickAdd = isQuickAdd;
    }

    public CollectorVo getCollectorVo() {
        return collectorVo;
    }

    public void setCollectorVo(CollectorVo collectorVo) {
        this.collectorVo = collectorVo;
    }

    /**
     * The getter returns a clone, so callers cannot change the stored array; a null array is
     * returned as an empty one.
     */
    public String[] getLogServerIps() {
        if (null != logServerIps)
            return logServerIps.clone();
        else
            return new String[0];
    }

    public void setLogServerIps(String[] logServerIps) {
        // A clone is stored so later changes to the caller's array do not reach this action; null
        // stays null.
        if (null != logServerIps) {
            this.logServerIps = logServerIps.clone();
        } else {
            this.logServerIps = null;
        }
    }

    /**
     * Refuses a new collector once the number of existing collectors reaches COLLECTOR_MAX_NUM:
     * with 99 another one is allowed, making 100, while with 100 the add is refused.
     */
    private boolean isAddCollector() {
        List<Collector> listCollectot =
                collectorService.getAllCollector();
        if (!listCollectot.isEmpty() && listCollectot.size() >= COLLECTOR_MAX_NUM) {
            LOG4J.warn("Collector has hit the maximum total " + COLLECTOR_MAX_NUM
                    + ", cannot be created.");
            return false;
        } else {
            return true;
        }
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getHelpLanguage() {
        return helpLanguage;
    }

    public void setHelpLanguage(String helpLanguage) {
        this.helpLanguage = helpLanguage;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    public ICollectorService getCollectorService() {
        return collectorService;
    }

    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    public ICollectorCounterService getCollectorCounterService() {
        return collectorCounterService;
    }

    public void setCollectorCounterService(ICollectorCounterService collectorCounterService) {
        this.collectorCounterService = collectorCounterService;
    }

    public Long getColId() {
        return colId;
    }

    public void setColId(Long colId) {
        this.colId = colId;
    }

    public String getColName() {
        return colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }
}
