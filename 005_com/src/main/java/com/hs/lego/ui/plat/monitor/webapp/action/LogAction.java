/*
 * Serves the system operation log pages. It builds the filter option lists for the query screen,
 * turns filter fields bound from the request into an OptLogQCondition for paged queries, localizes
 * each returned SysOptLog, loads the detail of one log, and exports matching or selected logs as a
 * download. Request values reach the private fields through the setters and are read by getPage,
 * genQuery and subGenQuery, and isComp chooses between the simple and the advanced filter shape.
 * Export holds an OperateLocker slot while it runs, writes a table file and optional per-log
 * detail text files under an export folder of the web root, zips them when any detail exists, and
 * records the outcome through systemOpeLog when logFlag is set. A static status string is set to
 * "finished" by export and is read and cleared by ajaxSystemLogsStatus; because it is static,
 * every instance shares it.
 */
package com.hs.lego.ui.plat.monitor.webapp.action;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.comm.SortUnit;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.OptLogQCondition;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.monitor.util.FileFactory;
import com.hs.lego.ui.plat.monitor.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * 系统日志Action.
 * 
 */
public class LogAction extends BaseAction {

    /**
     * <code>serialVersionUID</code>:
     * 
     */
    private static final long serialVersionUID = -3163801736876756864L;

    /**
     * 常量2
     */
    private static final int TWO = 2;

    /**
     * 常量3
     */
    private static final int NUM_3 = 3;

    /**
     * 常量为24小时转换成毫秒
     */
    private static final int DAY_MS = 86400000;

    /**
     * 系统日志状态
     */
    private static String systemLogsStatus = "";

    /**
     * protected final transient Log log.
     */
    protected final transient Log log =
            LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * List<SysOptLog> listOptLog.
     */
    private List<SysOptLog> listOptLog;

    /**
     * selUsers.
     */
    private String selUsers = "";

    /**
     * selModules.
     */
    private String selModules = "";

    /**
     * shselModules.
     */
    private String shselModules;

    /**
     * cmbResult.
     */
    private String cmbResult = "";
    // 高级查询结果表单
    /**
     * cmbResult1.
     */
    private String cmbResult1 = "";
    // 高级查询结果combo
    /**
     * cmbResultCombo.
     */
    private String cmbResultCombo;
    // 简易查询结果combo
    /**
     * cmbSimpleResult.
     */
    private String cmbSimpleResult;
    // 日期
    /**
     * dataFrom.
     */
    private String dataFrom = "";

    /**
     * dataTo.
     */
    private String dataTo = "";

    // 详情
    /**
     * oprDetail.
     */
    private String oprDetail = "";

    // 高级查询等级histioy.
    /**
     * oprLevel.
     */
    private String oprLevel = "";

    // 高级查询等级 combo.
    /**
     * cmbSimpleLevel.
     */
    private String cmbSimpleLevel;

    // 简易查询危险等级
    /**
     * dangerlevel.
     */
    private Integer[] dangerlevel;

    /**
     * dangerlevels.
     */
    private String dangerlevels;

    // 高级查询危险等级exp
    /**
     * dangerlevelExp.
     */
    private String dangerlevelExp;

    // 操作结果
    /**
     * List<LangPair> oprResultTypeList.
     */
    private List<LangPair> oprResultTypeList;

    // 危险等级
    /**
     * List<LangPair> oprLevelList.
     */
    private List<LangPair> oprLevelList;

    /**
     * oprLevelListComb.
     */
    private List<LangPair> oprLevelListComb;

    // 排序字段

    /**
     * sortField.
     */
    private String sortField;

    /**
     * sortType.
     */
    private String sortType;

    /**
     * isComplex.
     */
    private String isComplex = "false";

    // 是否为高级查询
    /**
     * isComp.
     */
    private String isComp = "false";

    // 是否可以查看全部操作日志
    /**
     * viewAllOptLog.
     */
    private String viewAllOptLog = "false";

    /**
     * logId.
     */
    private long logId;

    /**
     * logDetail.
     */
    private String logDetail;

    /**
     * idStr.
     */
    private String idStr = null;

    /**
     * logFlag.
     */
    private String logFlag = null;

    /**
     * type.
     */
    private String type = null;

    /**
     * id.
     */
    private String id = null;

    /**
     * userMgr.
     */
    private IUserMgr userMgr;

    /**
     * sysLogService.
     */
    private ISysOptLog sysLogService;

    /**
     * 获取相应资源国际化文件内容
     * 
     * @param strText 资源标识
     * @return 国际化后的内容
     */
    private String getIntelizeText(String strText) {
        // Resolves a resource key to display text. A null input yields an empty string. Text that
        // contains a square bracket is returned as is, without any lookup. A lookup that throws is
        // logged and falls back to the raw key. For example, "[abc]" comes back unchanged, while a
        // plain key comes back as getText's result.
        String temp = "";
        if (null == strText) {
            return "";
        }
        // Any text with "[" or "]" skips getText and is treated as already final.
        if ((-1 != strText.indexOf("["))
                || (-1 != strText.indexOf("]"))) {
            return strText;
        }
        // When the lookup fails, the caller still gets a displayable string (the key itself) and
        // no exception.
        try {
            temp = getText(strText);
        }
        catch (Exception ex) {
            log.error("log getText error: 653110170615808 " + ex.getMessage());
            return strText;
        }
        return temp;
    }

    /**
     * 通过资源文件获取国际化后的sysLog.
     * 
     * @param sysLog 核心日志
     * @return SysOptLog 核心日志
     */
    private SysOptLog plogLocale(SysOptLog sysLog) {
        // Localizes a log in place and returns the same object it was given. Operation and module
        // are passed through getIntelizeText. The target and the detail are formatted from their
        // keys plus parameter arrays. Entries of the arrays returned by getTargetPara and
        // getDetailPara are overwritten with their localized values before formatting.
        sysLog.setOperation(getIntelizeText(sysLog.getOperation()));
        // 操作类型国际化
        sysLog.setModule(getIntelizeText(sysLog.getModule()));
        // 操作对象国际化
        if (Boolean.TRUE.equals(sysLog.getTargetLocal())) {
            String[] param = sysLog.getTargetPara();
            if (param == null || param.length == 0) {
                sysLog.setTarget(getIntelizeText(sysLog.getTarget()));
            }
            else {
                int paramLength = param.length;
                if (paramLength > 0) {
                    for (int i = 0; i < paramLength; i++) {
                        param[i] = getIntelizeText(param[i]);
                    }
                }
                // This getText call has no try block here, so an exception it throws goes to the
                // caller of plogLocale.
                sysLog.setTarget(getText(sysLog.getTarget(), param));
            }
        }
        else {
            // When the target is not marked local, it is still formatted if parameters exist. Each
            // parameter is localized first. If formatting fails, the error is logged and the
            // target keeps its earlier value.
            String[] param = sysLog.getTargetPara();
            if (param != null && param.length > 0) {
                for (int i = 0; i < param.length; i++) {
                    param[i] = getIntelizeText(param[i]);
                }
                try {
                    sysLog.setTarget(getText(sysLog.getTarget(), param));
                }
                catch (Exception ex) {
                    log.error("log getText error:653110170615808 "
                            + ex.getMessage());
                }
            }
            else {
                sysLog.setTarget(sysLog.getTarget());
            }
        }
        // 操作描述国际化
        if (sysLog.getDetail() != null && !sysLog.getDetail().isEmpty()) {
            String[] param = sysLog.getDetailPara();
            if (null == param || param.length == 0) {
                sysLog.setDetail(getIntelizeText(sysLog.getDetail()));
            }
            else {
                int paramLength = param.length;
                if (paramLength > 0) {
                    for (int i = 0; i < paramLength; i++) {
                        if (param[i] != null) {
                            param[i] = Normalizer.normalize(param[i],
                                    Normalizer.Form.NFKC);
                        }
                        // The dot test decides which parameters are looked up as keys. A value
                        // without a dot is never passed to getText.
                        if (param[i] != null && param[i].contains(".")) {
                            param[i] = getIntelizeText(param[i]);
                        }
                    }
                }
                // A formatting failure is logged, and the detail then stays as the unformatted
                // key.
                try {
                    String detail = getText(sysLog.getDetail(), param);
                    sysLog.setDetail(detail);
                }
                catch (Exception ex) {
                    log.error("log getText error:653110170615808 "
                            + ex.getMessage());
                }
            }
            // Every "<br>" marker is replaced by nothing, so the markers are removed and not
            // turned into line breaks. This runs whether or not the formatting above succeeded.
            if (sysLog.getDetail().contains("<br>")) {
                sysLog.setDetail(sysLog.getDetail().replace("<br>", ""));
            }
            return sysLog;
        }
        return sysLog;
    }

    /**
     * 核心日志主画面迁移.
     * 
     * @return 主页面
     */
    public String sysLogQuery() {
        // Builds the localized choice lists for the query page. Result types are "-1" for all, "0"
        // for failure and "1" for success, in that order. These match the -1..1 range that
        // validateCommon accepts for cmbResult and cmbResult1.
        oprResultTypeList = new ArrayList<LangPair>();
        LangPair typeAll = new LangPair("-1", getText("lego.dic.resulttype.all"));
        LangPair typeFail =
                new LangPair("0", getText("lego.dic.resulttype.failure"));
        LangPair typeSuc =
                new LangPair("1", getText("lego.dic.resulttype.success"));
        oprResultTypeList.add(typeAll);
        oprResultTypeList.add(typeFail);
        oprResultTypeList.add(typeSuc);

        // Resetting dangerlevel to an empty array means the page starts with no level selected.
        // viewAllOptLog is computed once per page load from the session user.
        oprLevelList = new ArrayList<LangPair>();
        dangerlevel = new Integer[0];
        viewAllOptLog = viewAllOperLog();
        // 已存在的危险
        LangPair levelRisk =
                new LangPair(SysoplogLevel.risk.getValue() + "",
                        getText("lego.dic.syslog.dangerlevel.risk"));
        // Level values are the SysoplogLevel numbers turned into strings. They are listed from
        // risk down to info, and both lists below use that order.
        LangPair levelWarn =
                new LangPair(SysoplogLevel.warning.getValue() + "",
                        getText("lego.dic.syslog.dangerlevel.warn"));
        LangPair levelNormal =
                new LangPair(SysoplogLevel.normal.getValue() + "",
                        getText("lego.dic.syslog.dangerlevel.normal"));
        LangPair levelInfo =
                new LangPair(SysoplogLevel.info.getValue() + "",
                        getText("lego.dic.syslog.dangerlevel.info"));

        oprLevelList.add(levelRisk);
        oprLevelList.add(levelWarn);
        oprLevelList.add(levelNormal);
        oprLevelList.add(levelInfo);

        // The combo list reuses typeAll, so its first option carries "-1". genQuery treats "-1" as
        // no level filter in simple mode.
        oprLevelListComb = new ArrayList<LangPair>();
        oprLevelListComb.add(typeAll);
        oprLevelListComb.add(levelRisk);
        oprLevelListComb.add(levelWarn);
        oprLevelListComb.add(levelNormal);
        oprLevelListComb.add(levelInfo);

        return SUCCESS;
    }

    /**
     * 核心日志查询列表.
     * 
     * @return 核心日志列表
     */
    public String sysLogQueryList() {
        // Runs the filtered, paged query and localizes every row for the grid. total is taken from
        // the paging count and not from the size of the page, so the grid can show the full number
        // of matches while listOptLog holds one page. The rows added are the same objects that
        // plogLocale changed.
        Paging page = getPage();
        this.total = page.getCount();
        List<SysOptLog> list = page.getData();
        this.listOptLog = new ArrayList<SysOptLog>(list.size());
        for (SysOptLog logT : list) {
            this.listOptLog.add(plogLocale(logT));
        }
        return SUCCESS;
    }

    /**
     * ajax加载操作日志详情.
     * 
     * @return 日志详情
     */
    public String sysLogDetail() {
        // Long.parseLong throws NumberFormatException out of this method when id is null or not
        // numeric. An id of 0 skips the lookup, leaves logDetail as it was, and still returns
        // SUCCESS.
        this.logId = Long.parseLong(this.getId());
        byte[] detailByte;
        if (this.logId != 0) {
            detailByte = sysLogService.queryLogDetail(this.logId);
            // When the service returns null or an empty array, logDetail is not set, and the
            // result is still SUCCESS.
            if (null != detailByte && detailByte.length > 0) {
                // 详情长度限制5MB
                if (detailByte.length <= 5 * 1024 * 1024) {
                    // The size limit is 5 × 1024 × 1024 = 5,242,880 bytes, inclusive. Bytes within
                    // the limit are decoded as UTF-8, and a decoding failure is only logged.
                    try {
                        logDetail = new String(detailByte, "utf-8");
                    }
                    catch (Exception e) {
                        log.error("show system log detail:653110169305088 "
                                + e.getMessage());
                    }
                }
                else {
                    // When the detail is over the limit, the response body is "exceed" and
                    // logDetail stays unset.
                    this.responseResult("exceed");
                }
            }
        }
        return SUCCESS;
    }

    // 后台查询
    /**
     * Gets the page.
     * 
     * @return 分页信息
     */
    private Paging getPage() {
        // The result filter starts at -1 (all results) unless genQuery sets one. The date range is
        // applied only in advanced mode (isComp "true"); in simple mode dataFrom and dataTo are
        // ignored here.
        OptLogQCondition optLogq = new OptLogQCondition();
        optLogq.setiOptResult(-1);
        // This format is lenient, unlike the one in validateCommon. An out-of-range field
        // therefore rolls over; for example, a 32nd day becomes the first day of the next month.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A parse error is logged and the query continues without the bound that failed. If
        // dataFrom fails, dataTo is not parsed either, because the exception leaves the whole
        // block.
        try {
            if (isComp.equals("true")) {
                if (!dataFrom.equalsIgnoreCase("")) {
                    optLogq.setDataBeginTime(df.parse(dataFrom));
                }
                if (!dataTo.equalsIgnoreCase("")) {
                    optLogq.setDataEndTime(df.parse(dataTo));
                }
            }
        }
        catch (ParseException e) {
            log.error("backup license:653110169305088 " + e.getMessage());
        }

        // genQuery adds the result, level, user, module and sort criteria. start and pageSize come
        // from the base class; logExport sets pageSize to 20001 before it calls this method.
        genQuery(optLogq);
        // 查询获得资源集合

        return sysLogService.querySysOptLog(optLogq, this.start, this.pageSize);
    }

    /**
     * 公共高级查询验证.
     * 
     * @return boolean
     */
    public boolean validateCommon() {
        // Parsing here is strict (setLenient(false)), so values that do not exist are rejected and
        // not rolled over. An unparsable bound, or a start date after the end date, fails
        // validation. Equal start and end dates pass, because after() is false for them.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setLenient(false);
        try {
            Date dF = null;
            Date dT = null;
            if (null != dataFrom && !"".equals(dataFrom)) {
                dF = df.parse(dataFrom);
            }
            if (null != dataTo && !"".equals(dataTo)) {
                dT = df.parse(dataTo);
            }
            if (null != dF && null != dT) {
                if (dF.after(dT)) {
                    return false;
                }
            }
        }
        catch (ParseException e) {
            return false;
        }
        // Advanced mode has four checks. Every comma-separated level must be in -1..4, the result
        // must be in -1..1, every module key must resolve, and every user must exist. For example,
        // oprLevel "0,3" passes and "5" fails. A non-numeric entry makes Integer.parseInt throw
        // NumberFormatException instead of returning false.
        if (isComp.equals("true")) {
            if (!"".equals(oprLevel)) {
                String[] lArray = oprLevel.split(",");
                for (int i = 0; i < lArray.length; i++) {
                    if (null == lArray[i] || -1 > Integer.parseInt(lArray[i])
                            || 4 < Integer.parseInt(lArray[i])) {
                        return false;
                    }
                }
            }
            if (null == cmbResult || -1 > Integer.parseInt(cmbResult)
                    || 1 < Integer.parseInt(cmbResult)) {
                return false;
            }
            if (!checkModules()) {
                return false;
            }
            if (!checkUserExist()) {
                return false;
            }
        }
        else if (isComp.equals("false")) {
            // Simple mode: if both the result and the level are empty, no filter is applied and
            // the input is valid. Otherwise oprLevel is read as a single number in -1..4, and
            // cmbResult1 as a single number in -1..1.
            if ("".equals(cmbResult1) && "".equals(oprLevel)) {

                return true;
            }
            if (null == oprLevel || -1 > Integer.parseInt(oprLevel)
                    || 4 < Integer.parseInt(oprLevel)) {
                return false;
            }
            if (null == cmbResult1 || -1 > Integer.parseInt(cmbResult1)
                    || 1 < Integer.parseInt(cmbResult1)) {
                return false;
            }
        }
        else {
            // Any isComp value other than exactly "true" or "false" is rejected.
            return false;
        }
        return true;
    }

    /**
     * 模块资源合法性验证
     */
    private boolean checkModules() {
        // Each ";"-separated module key must resolve through getText to text that is neither null
        // nor empty. An empty or null selModules passes. getText is called twice for each key.
        if (null != selModules && !"".equals(selModules)) {
            String[] mArray = selModules.split(";");
            for (int i = 0; i < mArray.length; i++) {
                if (null == getText(mArray[i]) || "".equals(getText(mArray[i]))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 用户数据合法性验证.
     * 
     * @return boolean,所选用户均存在时为真
     */
    private boolean checkUserExist() {
        // Each ";"-separated name must match the user name of some entry from getAllUser, or be
        // the literal "system" or "--". The literal names are tested inside the loop over users,
        // so they are accepted only when the user list has at least one entry.
        if (null != selUsers && !"".equals(selUsers)) {

            // 查询用户是否存在
            String[] uArray = selUsers.split(";");
            // All users are fetched once and reused for every name. The inner loop keeps scanning
            // after a match; isFind only records whether any match happened.
            List<User> userList = userMgr.getAllUser();
            for (int i = 0; i < uArray.length; i++) {
                boolean isFind = false;
                for (User u : userList) {
                    if (u.getUserName().equals(uArray[i])
                            || "system".equals(uArray[i])
                            || "--".equals(uArray[i])) {
                        isFind = true;
                    }
                }
                if (!isFind) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 生成查询条件.
     * 
     * @param optLogq 日志
     */
    private void genQuery(OptLogQCondition optLogq) {
        // Simple mode: cmbResult1, when set, becomes the result filter. oprLevel is split on ";"
        // unless it is empty or "-1" (all); for example, "0;2" becomes [0, 2]. Checked dangerlevel
        // values are joined into dangerlevels with the trailing comma removed; for example, [1, 3]
        // becomes "1,3," and then "1,3".
        if (isComp.equals("false")) {
            if (!cmbResult1.equalsIgnoreCase("")) {
                optLogq.setiOptResult(Integer.parseInt(cmbResult1));
            }

            if (!oprLevel.equalsIgnoreCase("") && !oprLevel.equals("-1")) {
                String[] levArray = oprLevel.split(";");
                List<Integer> levList = new ArrayList<Integer>();
                for (String levelStr : levArray) {
                    levList.add(Integer.parseInt(levelStr));
                }
                optLogq.setLstSecLevel(levList);
            }
            if (null != dangerlevel && dangerlevel.length > 0) {
                StringBuilder sb = new StringBuilder();

                for (Integer lev : dangerlevel) {
                    sb.append(lev).append(',');
                }
                dangerlevels =
                        sb.substring(0, sb.length() - 1);
            }
        }
        else {
            // Advanced mode builds its criteria in subGenQuery, which reads cmbResult, oprLevel,
            // dangerlevelExp, selUsers and selModules.
            subGenQuery(optLogq);
        }
        // Sorting is applied in both modes whenever sortField is non-null. sortType is passed on
        // as is, even when it is null.
        if (sortField != null) {
            SortUnit su = new SortUnit();
            su.setFieldName(sortField);
            su.setSortType(sortType);
            optLogq.setSortunit(su);
        }
    }

    /**
     * 子生成查询条件.
     * 
     * @param optLogq 日志
     */
    private void subGenQuery(OptLogQCondition optLogq) {
        // Advanced mode splits oprLevel on commas. A trailing comma is accepted because
        // String.split drops trailing empty strings: "0,2," gives [0, 2], and dangerlevels becomes
        // "0,2". The capacity passed to the ArrayList is only a size hint.
        if (!cmbResult.equalsIgnoreCase("")) {
            optLogq.setiOptResult(Integer.parseInt(cmbResult));
        }

        if (null != oprLevel && oprLevel.length() > 0) {
            List<Integer> levList = new ArrayList<Integer>(oprLevel.length());
            String[] strArray = oprLevel.split(",");
            for (int i = 0; i < strArray.length; i++) {
                levList.add(Integer.parseInt(strArray[i]));
            }
            String trimmedLevels = oprLevel.endsWith(",")
                    ? oprLevel.substring(0, oprLevel.length() - 1) : oprLevel;

            dangerlevels = trimmedLevels;
            optLogq.setLstSecLevel(levList);
        }

        // dangerlevelExp, when present, is split on commas and passed in a second setLstSecLevel
        // call, made after the one built from oprLevel.
        if (null != dangerlevelExp && !dangerlevelExp.equals("")) {
            String[] strTemp = dangerlevelExp.split(",");
            List<Integer> levList = new ArrayList<Integer>();
            for (String strTT : strTemp) {
                levList.add(Integer.parseInt(strTT));
            }
            optLogq.setLstSecLevel(levList);
        }
        // Selected user names are ";"-separated and passed on unchanged as the user-name filter.
        if (!selUsers.equalsIgnoreCase("")) {
            String[] usrArray = selUsers.split(";");
            List<String> usrList = new ArrayList<String>();
            for (String userName : usrArray) {
                usrList.add(userName);
            }
            optLogq.setLstUserName(usrList);
        }
        // Module keys are ";"-separated. The CloudClean key is replaced by a different stored key
        // before the query, and all other keys are passed through unchanged.
        if (!selModules.equalsIgnoreCase("")) {
            String[] moduleArray = selModules.split(";");
            List<String> moduleList = new ArrayList<String>();
            for (String moduleName : moduleArray) {
                if ("lego.dic.module.CloudClean".equals(moduleName)) {
                    moduleList.add("lego.fault.severity.rule.diversion.cloud");
                }
                else {
                    moduleList.add(moduleName);
                }
            }
            optLogq.setLstOptFunctionType(moduleList);
        }
    }

    /**
     * 判断用户是否具有查看所有用户设备管理操作日志的权限.
     */
    private String viewAllOperLog() {
        // Returns the string "true" or "false", not a boolean, because the value is bound to the
        // page as text. If the session has no currentUser, the result stays "false".
        HttpSession session = getSession();
        User currentUser = (User) session.getAttribute("currentUser");
        String hasRightViewAllOperLog = "false";
        if (null != currentUser) {
            if (userMgr.checkUserIsViewAllOperLog(currentUser.getUserID())) {
                hasRightViewAllOperLog = "true";
            }
        }
        return hasRightViewAllOperLog;
    }

    /**
     * 路径是否已存在不存在创建.
     * 
     * @param path the path
     * @return true, if is path valid
     */
    private boolean isPathValid(String path) {
        // Creates the directory, including missing parents, when it does not exist. The result is
        // false only when the path is missing and mkdirs fails. A path that already exists returns
        // true, even when it is a regular file.
        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 日志转String.
     * 
     * @param lstLog 日志
     * @return 日志列表
     */
    private List<List<String>> logToStr(List<SysOptLog> lstLog) {
        // Turns each log into one export row. The first nine cells follow the header order built
        // in logExport: operation, level text, operator, time, module, result text, terminal IP,
        // target and detail. A tenth cell, which has no header, holds the log id when hasDetail is
        // 1 and "-1" otherwise.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<List<String>> lstStr = new ArrayList<List<String>>();
        for (SysOptLog sOptLog : lstLog) {
            List<String> tempLst = new ArrayList<String>();
            tempLst.add(sOptLog.getOperation());
            // 危险等级
            procOptLogLevel(sOptLog, tempLst);
            tempLst.add(sOptLog.getOperator());
            // The time is written as yyyy-MM-dd HH:mm:ss, the same pattern that the query date
            // filters use.
            tempLst.add(dateFormat.format(sOptLog.getDate()));
            tempLst.add(sOptLog.getModule());
            // 结果
            procOptLogResult(sOptLog, tempLst);
            tempLst.add(sOptLog.getTerminalIp());
            tempLst.add(sOptLog.getTarget());
            if (sOptLog.getDetail() == null) {
                tempLst.add("");
            }
            else {
                // replaceAll takes a regular expression, but "<br>" contains no metacharacters, so
                // it behaves as a literal replacement.
                tempLst.add(sOptLog.getDetail().replaceAll("<br>", ""));
            }
            // 是否有详情
            if (sOptLog.getHasDetail() == 1) {
                tempLst.add(String.valueOf(sOptLog.getId()));
            }
            else {
                tempLst.add("-1");
            }
            lstStr.add(tempLst);
        }
        return lstStr;
    }

    /**
     * 添加危险等级文本.
     * 
     * @param sOptLog 日志
     * @param tempLst 导出行
     */
    private void procOptLogLevel(SysOptLog sOptLog, List<String> tempLst) {
        // Maps the numeric level to localized text. Any value that is not risk, normal or warning,
        // including unknown values, is labeled as info.
        if (sOptLog.getLevel() == SysoplogLevel.risk.getValue()) {
            tempLst.add(getText("lego.dic.syslog.dangerlevel.risk"));
        }
        else if (sOptLog.getLevel() == SysoplogLevel.normal.getValue()) {
            tempLst.add(getText("lego.dic.syslog.dangerlevel.normal"));
        }
        else if (sOptLog.getLevel() == SysoplogLevel.warning.getValue()) {
            tempLst.add(getText("lego.dic.syslog.dangerlevel.warn"));
        }
        else {
            tempLst.add(getText("lego.dic.syslog.dangerlevel.info"));
        }
    }

    /**
     * 添加操作结果文本.
     * 
     * @param sOptLog 日志
     * @param tempLst 导出行
     */
    private void procOptLogResult(SysOptLog sOptLog, List<String> tempLst) {
        // Result 0 is written as failure and 2 as half success. Every other value, including 1, is
        // written as success.
        if (sOptLog.getResult() == 0) {
            tempLst.add(getText("lego.dic.resulttype.failure"));
        }
        else if (sOptLog.getResult() == 2) {
            tempLst.add(getText("lego.dic.resulttype.halfsuccess"));
        }
        else {
            tempLst.add(getText("lego.dic.resulttype.success"));
        }
    }

    /**
     * 删除过期的导出文件.
     * 
     * @param day 保留天数
     */
    private void deleteOutdatedLog(int day) {
        // Scans the top level of the export folder under the web root. A file's age is read from
        // the epoch milliseconds before the first dot of its name, as in "<millis>.zip". A
        // directory's age is read from its whole name. Age is counted in whole days by integer
        // division by DAY_MS (86,400,000 ms). For example, with day 3, an age of 2.9 days becomes
        // 2 and the item is kept; an age of exactly 3 days is deleted.
        String downloadPath =
                getSession().getServletContext().getRealPath("") + File.separator
                        + "export";
        File file = new File(downloadPath);
        if (file.exists()) {
            FileUtil fileUtil = FileFactory.getFileUtil("excel");
            File[] delFiles = file.listFiles();
            // If the folder cannot be listed, or no excel FileUtil is available, the method logs
            // and deletes nothing.
            if (delFiles == null || null == fileUtil) {
                log.error("delFiles is null653110169305088");
                return;
            }
            for (File delFile : delFiles) {
                try {
                    if (delFile.isFile()) {
                        // A name with no dot makes indexOf return -1, so substring throws. A
                        // non-numeric name throws NumberFormatException. Both are
                        // RuntimeExceptions caught for each entry, so the scan goes on to the next
                        // entry.
                        String delFileName =
                                delFile.getName().substring(0,
                                        delFile.getName().indexOf("."));
                        Date fileDate = new Date(Long.parseLong(delFileName));
                        Date now = new Date();
                        // An item dated in the future has a negative age and is kept.
                        if ((now.getTime() - fileDate.getTime()) / DAY_MS >= day) {
                            fileUtil.deleteFile(delFile);
                        }
                    }
                    else if (delFile.isDirectory()) {
                        String delFileName = delFile.getName();
                        Date fileDate = new Date(Long.parseLong(delFileName));
                        Date now = new Date();
                        if ((now.getTime() - fileDate.getTime()) / DAY_MS >= day) {
                            fileUtil.deleteFile(delFile);
                        }
                    }
                }
                catch (RuntimeException e) {
                    log.error("del file error653110170615808");
                }
            }
        }
    }

    /**
     * 导出系统操作日志.
     * 
     */
    public void logExport() {
        // Only one export runs at a time. The lock is taken before the try block, so a rejected
        // caller throws without reaching the finally block and cannot release the slot that
        // another export holds.
        if (!OperateLocker.getInstance().addOneExecutingOperate(
                OperateLockEnum.EXPORT_SYSTEM_OPERATE_LOG)) {
            log.error("system opt log export operate is executing!");
            throw new LegoCheckedException(570516L);
        }
        try {
            // Without the export right nothing is written. If logFlag is set, the refusal is
            // recorded, using the "selected" operation key when idStr is set and the "all" key
            // otherwise. The finally block still releases the lock after the return.
            if (!isAuthority("lego.sys.sysLog.operLog.exportExl")) {
                if (this.getLogFlag() != null) {
                    if (this.getIdStr() != null) {
                        this.systemOpeLog("lego.lab.log.func.logexpsel",
                                "lego.dic.module.system", true, null,
                                "lego.lab.msg.usr.overpurview.detail",
                                "lego.lab.log.list",
                                SysoplogLevel.normal.getValue(), false, null);
                        return;
                    }
                    this.systemOpeLog("lego.lab.log.func.logexp",
                            "lego.dic.module.system", true, null,
                            "lego.lab.msg.usr.overpurview.detail", "lego.lab.log.list",
                            SysoplogLevel.normal.getValue(), false, null);
                }
                return;
            }
            // 默认导出excel
            String typeTemp = "excel";
            // The export type defaults to excel.
            if (this.getType() != null) {
                typeTemp = this.getType();
            }
            // A non-excel type is refused only when logFlag is set: the outcome is recorded and
            // the method returns. When logFlag is null, a non-excel type goes on to FileFactory,
            // which must supply a FileUtil or the export fails with 206.
            if (null != typeTemp && !typeTemp.equals("excel")
                    && this.getLogFlag() != null) {
                if (this.getIdStr() != null) {
                    this.systemOpeLog("lego.lab.log.func.logexpsel",
                            "lego.dic.module.system", true, null,
                            "lego.ver.discovery.dynamicformat",
                            "lego.lab.log.list", SysoplogLevel.info.getValue(),
                            false, null);
                    return;
                }
                this.systemOpeLog("lego.lab.log.func.logexp",
                        "lego.dic.module.system", true, null,
                        "lego.ver.discovery.dynamicformat",
                        "lego.lab.log.list", SysoplogLevel.info.getValue(),
                        false, null);
                return;
            }
            // One millisecond timestamp names the working folder export/<millis>, the data file
            // exportLogs_<millis> and, when details exist, export/<millis>.zip. deleteOutdatedLog
            // later parses these names back into ages.
            Long dateTime = System.currentTimeMillis();
            String fileNameTmp = "exportLogs_" + dateTime;
            String dactionaryPath =
                    getSession().getServletContext().getRealPath("") + File.separator
                            + "export";
            // The export root is created first. Failing to create it ends the export with error
            // 206, before any data is queried.
            if (!isPathValid(dactionaryPath)) {
                throw new LegoCheckedException(206L);
            }
            String zipPath =
                    getSession().getServletContext().getRealPath("")
                            + File.separator + "export" + File.separator
                            + dateTime;
            String downloadFile = zipPath + File.separator + fileNameTmp;
            String detailPath = zipPath + File.separator + "detail";
            List<SysOptLog> tempLst = null;
            boolean isDetailExist = false;
            FileUtil fileUtil = FileFactory.getFileUtil(typeTemp);
            if (fileUtil == null) {
                throw new LegoCheckedException(206L);
            }
            List<SysOptLog> optLogList = new ArrayList<SysOptLog>();
            // Selected export: the last character of idStr is dropped, for example a trailing
            // delimiter, and the rest is passed to exportSelectedOpLog. An empty idStr makes
            // substring throw, which ends in the RuntimeException handler.
            if (this.getIdStr() != null) {
                if (!isPathValid(detailPath)) {
                    throw new LegoCheckedException(206L);
                }
                String tempStr = this.getIdStr();
                tempStr = tempStr.substring(0, tempStr.length() - 1);
                tempLst = sysLogService.exportSelectedOpLog(tempStr);
                for (SysOptLog sysOpt : tempLst) {
                    SysOptLog sysOptLog = plogLocale(sysOpt);
                    optLogList.add(sysOptLog);
                    // 是否有详情
                    if (sysOptLog.getHasDetail() == 1) {
                        byte[] sysLogDetail = sysLogService.queryLogDetail(sysOptLog.getId());
                        if (null != sysLogDetail && sysLogDetail.length > 0) {
                            isDetailExist = true;
                            fileUtil
                                    .writeDetailFile(detailPath + File.separator
                                            + sysOptLog.getId() + ".txt",
                                            sysLogDetail);
                        }
                    }
                }
            }
            else {
                // Full export uses the current filters with a page size of 20001. One query then
                // returns all rows when there are at most 20000, and the count shows any overflow.
                // A count above 20000 sets the maxCount response header and fails with 1578 before
                // any file is written.
                this.pageSize = 20001;
                Paging pageOne = getPage();
                this.total = pageOne.getCount(); // 总条数
                if (this.total > 20000) {
                    this.getResponse().setHeader("maxCount", "20000");
                    throw new LegoCheckedException(1578L);
                }
                // 实际任务为一次导出（最大导出数量为20000）
                if (!isPathValid(detailPath)) {
                    throw new LegoCheckedException(206L);
                }
                // The same localize-and-write-detail loop as the selected branch runs over the
                // page data.
                tempLst = pageOne.getData();
                for (SysOptLog sysOpt : tempLst) {
                    // 国际化处理，为了导出时与画面上相对应
                    SysOptLog sysOptLog = plogLocale(sysOpt);
                    optLogList.add(sysOptLog);
                    if (sysOptLog.getHasDetail() == 1) {
                        byte[] sysLogDetail = sysLogService.queryLogDetail(sysOptLog.getId());
                        if (null != sysLogDetail && sysLogDetail.length > 0) {
                            isDetailExist = true;
                            fileUtil
                                    .writeDetailFile(detailPath + File.separator
                                            + sysOptLog.getId() + ".txt",
                                            sysLogDetail);
                        }
                    }
                }
            }
            // 列名
            List<String> column = new ArrayList<String>();
            // The nine header cells, in the same order as the first nine cells that logToStr
            // writes for each row.
            column.add(getText("lego.lab.log.oprationname"));
            column.add(getText("lego.lab.log.dangerlevel"));
            column.add(getText("lego.lab.log.oprationuser"));
            column.add(getText("lego.lab.log.oprationtime"));
            column.add(getText("lego.lab.log.oprationtype"));
            column.add(getText("lego.lab.log.oprationresult"));
            column.add(getText("lego.lab.log.oprationip"));
            column.add(getText("lego.lab.log.oprationobj"));
            column.add(getText("lego.lab.log.oprationdetail"));
            // 标题
            fileUtil.fileSet("", column, downloadFile);
            // 设置字符集
            if (Locale.SIMPLIFIED_CHINESE.equals(fetchRequest().getSession()
                    .getAttribute("WW_TRANS_I18N_LOCALE"))) {
                // GBK is used when the session locale is simplified Chinese. Otherwise the writer
                // keeps whatever charset it had.
                fileUtil.setStrChar("GBK");
            }
            // 写入导出日志用户名
            User currentUser = (User) fetchRequest().getSession()
                    .getAttribute("currentUser");
            // The user name comes from the session. A missing currentUser throws
            // NullPointerException, which the RuntimeException handler turns into error 102.
            fileUtil.setStrUsrName(currentUser.getUserName());
            // The rows are written, and "detail" plus a separator is passed as the relative folder
            // of the detail files.
            fileUtil.writeFile(logToStr(optLogList), "detail" + File.separator);
            // A failure to close the data file becomes error 102, which the LegoCheckedException
            // handler records and rethrows.
            try {
                fileUtil.closeFile();
            }
            catch (IOException e) {
                log.error(653110170615808L);
                throw new LegoCheckedException(102L);
            }
            // The download name uses the current time as yyyyMMddHHmmss. This is separate from the
            // millisecond name used on disk.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
            String data = df.format(new Date());
            // With details, the whole working folder is zipped to export/<millis>.zip, the folder
            // is deleted, and the writer is switched to that zip file before the download. The zip
            // itself stays on disk until deleteOutdatedLog removes it.
            if (isDetailExist) {
                String zipFile =
                        getSession().getServletContext().getRealPath("")
                                + File.separator + "export" + File.separator
                                + dateTime + ".zip";
                fileUtil.zipFile(zipPath, zipFile);
                fileUtil.deleteFile(new File(zipPath));
                fileUtil.setStrExtend("zip");
                fileUtil.setWriteFileName(zipFile);
                // The static status is set before the download is sent, so a polling request can
                // receive "finished" while the response is still going out.
                setSystemLogsStatus("finished");
                fileUtil.downloadNameFile(this.getResponse(), "SystemLogs_" + data);
            }
            else {
                // Without details, the data file is downloaded directly and the working folder is
                // removed afterwards.
                setSystemLogsStatus("finished");
                fileUtil.downloadNameFile(this.getResponse(), "SystemLogs_" + data);
                fileUtil.deleteFile(new File(zipPath));
            }
            // Each export also removes export items that are 3 or more days old.
            deleteOutdatedLog(NUM_3);
            // The success entry is recorded only when logFlag is set, with the key for a selected
            // or a full export.
            if (this.getLogFlag() != null) {
                if (this.getIdStr() != null) {
                    this.systemOpeLog("lego.lab.log.func.logexpsel",
                            "lego.dic.module.system", true, null,
                            "lego.dic.operationstatus.success",
                            "lego.lab.log.list", SysoplogLevel.info.getValue(),
                            true, null);
                }
                else {
                    this.systemOpeLog("lego.lab.log.func.logexp",
                            "lego.dic.module.system", true, null,
                            "lego.dic.operationstatus.success",
                            "lego.lab.log.list", SysoplogLevel.info.getValue(),
                            true, null);
                }
            }
        }
        catch (LegoCheckedException e) {
            // For a domain failure, the failure is recorded when logFlag is set, and the error is
            // always rethrown with the same error code, wrapping the original exception.
            if (this.getLogFlag() != null) {
                if (this.getIdStr() != null) {
                    this.systemOpeLog("lego.lab.log.func.logexpsel",
                            "lego.dic.module.system", true, null,
                            "lego.dic.operationstatus.failure",
                            "lego.lab.log.list", SysoplogLevel.info.getValue(),
                            false, e);
                }
                else {
                    this.systemOpeLog("lego.lab.log.func.logexp",
                            "lego.dic.module.system", true, null,
                            "lego.dic.operationstatus.failure",
                            "lego.lab.log.list", SysoplogLevel.info.getValue(),
                            false, e);
                }
            }
            throw new LegoCheckedException(e.getErrorCode(), e);

        }
        catch (RuntimeException e) {
            // For an unexpected runtime failure, the failure is recorded when logFlag is set;
            // otherwise it goes to the application log. Every path here ends in error 102.
            if (this.getLogFlag() != null) {
                if (this.getIdStr() != null) {
                    this.systemOpeLog("lego.lab.log.func.logexpsel",
                            "lego.dic.module.system", true, null,
                            "lego.err.102",
                            "lego.lab.log.list", SysoplogLevel.info.getValue(),
                            false, e);
                    throw new LegoCheckedException(102L);
                }
                else {
                    this.systemOpeLog("lego.lab.log.func.logexp",
                            "lego.dic.module.system", true, null,
                            "lego.err.102",
                            "lego.lab.log.list", SysoplogLevel.info.getValue(),
                            false, e);
                    throw new LegoCheckedException(102L);
                }
            }
            log.error("system opt log export failed: " + e.getMessage());
            throw new LegoCheckedException(102L);
        }
        catch (Exception e) {
            // For other checked exceptions, error 102 is thrown only when logFlag is set. When
            // logFlag is null, nothing is recorded or thrown, and the method returns normally.
            if (this.getLogFlag() != null) {
                if (this.getIdStr() != null) {
                    this.systemOpeLog("lego.lab.log.func.logexpsel",
                            "lego.dic.module.system", true, null,
                            "lego.err.102",
                            "lego.lab.log.list", SysoplogLevel.info.getValue(),
                            false, e);
                    throw new LegoCheckedException(102L);
                }
                else {
                    this.systemOpeLog("lego.lab.log.func.logexp",
                            "lego.dic.module.system", true, null,
                            "lego.err.102",
                            "lego.lab.log.list", SysoplogLevel.info.getValue(),
                            false, e);
                    throw new LegoCheckedException(102L);
                }
            }
        }
        finally {
            // Runs for every path that entered the try block, including the early returns, so the
            // export slot is always freed.
            OperateLocker.getInstance().removeOneExecutingOperate(
                    OperateLockEnum.EXPORT_SYSTEM_OPERATE_LOG);
        }
    }

    /**
     * ajaxSystemLogsStatus.
     */
    public void ajaxSystemLogsStatus() {
        // Reports the status once and then clears it, so only one poll receives "finished". The
        // field is static, so a poll from any instance reads and clears the same value.
        if (!"".equals(getSystemLogsStatus())) {
            responseResult(getSystemLogsStatus());
            setSystemLogsStatus("");
        }
    }

    /**
     * @return the selUsers
     */
    public String getSelUsers() {
        return selUsers;
    }

    /**
     * @param selUsers the selUsers to set
     */
    public void setSelUsers(String selUsers) {
        this.selUsers = selUsers;
    }

    /**
     * @return the selModules
     */
    public String getSelModules() {
        return selModules;
    }

    /**
     * @param selModules the selModules to set
     */
    public void setSelModules(String selModules) {
        this.selModules = selModules;
    }

    /**
     * @return the shselModules
     */
    public String getShselModules() {
        return shselModules;
    }

    /**
     * @param shselModules the shselModules to set
     */
    public void setShselModules(String shselModules) {
        this.shselModules = shselModules;
    }

    /**
     * @return the cmbResult
     */
    public String getCmbResult() {
        return cmbResult;
    }

    /**
     * @param cmbResult the cmbResult to set
     */
    public void setCmbResult(String cmbResult) {
        this.cmbResult = cmbResult;
    }

    /**
     * @return the cmbResultCombo
     */
    public String getCmbResultCombo() {
        return cmbResultCombo;
    }

    /**
     * @param cmbResultCombo the cmbResultCombo to set
     */
    public void setCmbResultCombo(String cmbResultCombo) {
        this.cmbResultCombo = cmbResultCombo;
    }

    /**
     * @return the cmbSimpleResult
     */
    public String getCmbSimpleResult() {
        return cmbSimpleResult;
    }

    /**
     * @param cmbSimpleResult the cmbSimpleResult to set
     */
    public void setCmbSimpleResult(String cmbSimpleResult) {
        this.cmbSimpleResult = cmbSimpleResult;
    }

    /**
     * @return the dataFrom
     */
    public String getDataFrom() {
        return dataFrom;
    }

    /**
     * @param dataFrom the dataFrom to set
     */
    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    /**
     * @return the dataTo
     */
    public String getDataTo() {
        return dataTo;
    }

    /**
     * @param dataTo the dataTo to set
     */
    public void setDataTo(String dataTo) {
        this.dataTo = dataTo;
    }

    /**
     * @return the oprDetail
     */
    public String getOprDetail() {
        return oprDetail;
    }

    /**
     * @param oprDetail the oprDetail to set
     */
    public void setOprDetail(String oprDetail) {
        this.oprDetail = oprDetail;
    }

    /**
     * @return the oprLevel
     */
    public String getOprLevel() {
        return oprLevel;
    }

    /**
     * @param oprLevel the oprLevel to set
     */
    public void setOprLevel(String oprLevel) {
        this.oprLevel = oprLevel;
    }

    /**
     * @return the cmbSimpleLevel
     */
    public String getCmbSimpleLevel() {
        return cmbSimpleLevel;
    }

    /**
     * @param cmbSimpleLevel the cmbSimpleLevel to set
     */
    public void setCmbSimpleLevel(String cmbSimpleLevel) {
        this.cmbSimpleLevel = cmbSimpleLevel;
    }

    /**
     * @return the dangerlevel
     */
    public Integer[] getDangerlevel() {
        // Both the getter and the setter pass through ArrayDeepClone.deepClone instead of sharing
        // the caller's array reference.
        return (Integer[]) ArrayDeepClone.deepClone(dangerlevel);
    }

    /**
     * @param dangerlevel the dangerlevel to set
     */
    public void setDangerlevel(Integer[] dangerlevel) {
        this.dangerlevel = (Integer[]) ArrayDeepClone.deepClone(dangerlevel);
    }

    /**
     * @return the dangerlevels
     */
    public String getDangerlevels() {
        return dangerlevels;
    }

    /**
     * @return the oprResultTypeList
     */
    public List<LangPair> getOprResultTypeList() {
        return oprResultTypeList;
    }

    /**
     * @param oprResultTypeList the oprResultTypeList to set
     */
    public void setOprResultTypeList(List<LangPair> oprResultTypeList) {
        this.oprResultTypeList = oprResultTypeList;
    }

    /**
     * @return the oprLevelList
     */
    public List<LangPair> getOprLevelList() {
        return oprLevelList;
    }

    /**
     * @param oprLevelList the oprLevelList to set
     */
    public void setOprLevelList(List<LangPair> oprLevelList) {
        this.oprLevelList = oprLevelList;
    }

    /**
     * @return the oprLevelListComb
     */
    public List<LangPair> getOprLevelListComb() {
        return oprLevelListComb;
    }

    /**
     * @param oprLevelListComb the oprLevelListComb to set
     */
    public void setOprLevelListComb(List<LangPair> oprLevelListComb) {
        this.oprLevelListComb = oprLevelListComb;
    }

    /**
     * @return the listOptLog
     */
    public List<SysOptLog> getListOptLog() {
        return listOptLog;
    }

    /**
     * @param listOptLog the listOptLog to set
     */
    public void setListOptLog(List<SysOptLog> listOptLog) {
        this.listOptLog = listOptLog;
    }

    /**
     * @return the sortField
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * @param sortField the sortField to set
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    /**
     * @return the sortType
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * @param sortType the sortType to set
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * @return the isComplex
     */
    public String getIsComplex() {
        return isComplex;
    }

    /**
     * @param isComplex the isComplex to set
     */
    public void setIsComplex(String isComplex) {
        this.isComplex = isComplex;
    }

    /**
     * @return the isComp
     */
    public String getIsComp() {
        return isComp;
    }

    /**
     * @param isComp the isComp to set
     */
    public void setIsComp(String isComp) {
        this.isComp = isComp;
    }

    /**
     * @return the cmbResult1
     */
    public String getCmbResult1() {
        return cmbResult1;
    }

    /**
     * @param cmbResult1 the cmbResult1 to set
     */
    public void setCmbResult1(String cmbResult1) {
        this.cmbResult1 = cmbResult1;
    }

    /**
     * @return the dangerlevelExp
     */
    public String getDangerlevelExp() {
        return dangerlevelExp;
    }

    /**
     * @param dangerlevelExp the dangerlevelExp to set
     */
    public void setDangerlevelExp(String dangerlevelExp) {
        this.dangerlevelExp = dangerlevelExp;
    }

    /**
     * @return the viewAllOptLog
     */
    public String getViewAllOptLog() {
        return viewAllOptLog;
    }

    /**
     * @param viewAllOptLog the viewAllOptLog to set
     */
    public void setViewAllOptLog(String viewAllOptLog) {
        this.viewAllOptLog = viewAllOptLog;
    }

    /**
     * @return the logId
     */
    public long getLogId() {
        return logId;
    }

    /**
     * @param logId the logId to set
     */
    public void setLogId(long logId) {
        this.logId = logId;
    }

    /**
     * @return the logDetail
     */
    public String getLogDetail() {
        return logDetail;
    }

    /**
     * @param logDetail the logDetail to set
     */
    public void setLogDetail(String logDetail) {
        this.logDetail = logDetail;
    }

    /**
     * @return the systemLogsStatus
     */
    public static String getSystemLogsStatus() {
        // The status is static, so it is one value for the whole class and not one per request.
        return systemLogsStatus;
    }

    /**
     * @param systemLogsStatus the systemLogsStatus to set
     */
    public static void setSystemLogsStatus(String systemLogsStatus) {
        LogAction.systemLogsStatus = systemLogsStatus;
    }

    // 获取前台传递的值
    /**
     * @return the idStr
     */
    public String getIdStr() {
        return idStr;
    }

    /**
     * @param idStr the idStr to set
     */
    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    /**
     * @return the logFlag
     */
    public String getLogFlag() {
        return logFlag;
    }

    /**
     * @param logFlag the logFlag to set
     */
    public void setLogFlag(String logFlag) {
        this.logFlag = logFlag;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the userMgr
     */
    public IUserMgr getUserMgr() {
        return userMgr;
    }

    /**
     * @param userMgr the userMgr to set
     */
    public void setUserMgr(IUserMgr userMgr) {
        this.userMgr = userMgr;
    }

    /**
     * @return sysLogService
     */
    public ISysOptLog getSysLogService() {
        return sysLogService;
    }

    /**
     * @param sysLogService the sysLogService to set
     */
    public void setSysLogService(ISysOptLog sysLogService) {
        this.sysLogService = sysLogService;
    }
}
