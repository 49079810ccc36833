/*
 * Backs the pages that build and store stream-monitor rules, each rule holding conditions of two
 * kinds, mode 0 ("miss") and mode 1 ("fault"). Conditions being edited live in two HTTP session
 * attributes, one per mode, until the rule is saved. Create or edit pages must run first, because
 * they reset or fill both session lists. Item saves then parse the client's encoded condition
 * strings into the current mode's list, and generateRelationResult turns a list into a readable
 * expression and an encoded string that can be parsed again. The final save merges both lists into
 * one rule detail, adds or updates it through the rule manager, then clears the session lists and
 * writes an operation log.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.intelligentdefense.entity.LogicOperator;
import com.hs.atic.intelligentdefense.entity.Operator;
import com.hs.atic.intelligentdefense.entity.StreamMonitorMeasureName;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRule;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleConditionRelationship;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleDetail;
import com.hs.atic.intelligentdefense.impl.StreamMonitorRuleManager;
import com.hs.atic.sdk.util.StringUtils;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.opensymphony.xwork2.ActionContext;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class MissFaultDefenseAction extends BaseAction {

    /**
     * Used only to log RemoteException messages from the rule manager's add, update and remove
     * calls.
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private static final long serialVersionUID = 2608554002049862812L;
    /**
     * Session attribute name prefixes. Every read and write appends the current session id, so the
     * real key is, for example, the miss prefix followed by the id.
     */
    private static final String SESSION_MISS_DEFENSE_KEY = "missDefenseKeyList";
    private static final String SESSION_FAULT_DEFENSE_KEY = "faultDefenseKeyList";

    /**
     * Mode values are passed to getMeasuresByType, stored as each condition's type and used to
     * pick the session list and the resource prefix.
     */
    private static final int MODE_MISS = 0;
    private static final int MODE_FAULT = 1;
    
    /**
     * Plain-text codes written to the response body so the client can tell a failed save apart
     * from a name clash.
     */
    private static final String FAILED_NOTIFY_COLLECTOR = "failNotify";
    private static final String FAILED_WITH_RULE_EXISTED = "isExist";

    /**
     * Operation codes that choose the operation and detail templates in processOperateLog.
     */
    private static final String OPERATION_ADD = "add";
    private static final String OPERATION_EDIT = "edit";
    private static final String OPERATION_DELETE = "delete";

    /**
     * Set through its setter; every rule query, add, update and remove and every measure lookup in
     * this action goes through it.
     */
    private transient StreamMonitorRuleManager streamMonitorRuleManager = null; // 流监控规则管理

    /** 区域策略服务. */
    private transient IZonePolicyApplyService zonePolicyApplyService;

    /**
     * Only processOperateLog writes to it; it must be set before any save or delete reaches
     * logging.
     */
    private transient ISysOptLog sysLogService; // 日志服务

    public ISysOptLog getSysLogService() {
        return sysLogService;
    }

    public void setSysLogService(ISysOptLog sysLogService) {
        this.sysLogService = sysLogService;
    }

    // 规则名称
    private String ruleName;

    // 条件规则1 漏报防御列表对象
    private List<StreamMonitorRule> missFaultDefenseList = new ArrayList<StreamMonitorRule>();
    /**
     * Result of listMissFaultDefenseForZone: the candidate rules a zone page can still add.
     */
    private List<StreamMonitorRule> missFaultRuleForZoneList = new ArrayList<StreamMonitorRule>();
    /**
     * Comma-separated ids of rules already picked; validateRuleIds limits it to digits and commas.
     */
    private String ruleIds;

    // 条件规则2 存漏报防御List对象
    private List<StreamMonitorRuleConditionRelationship> streamMonitorRuleConditionForms = new ArrayList<StreamMonitorRuleConditionRelationship>();

    // 漏报防御 对象
    private StreamMonitorRule streamMonitorRule = null;

    /**
     * Exposed to the page only through its getter and setter.
     */
    private List<LangPair> modeList;

    // 当前模式是漏报、误报模式
    private Integer mode = MODE_MISS;

    // 攻击-测量名称 list
    private List<LangPair> measureNameList;

    private String measureNameListString; // 展示时用的是String串

    private String attackIdArray; // 攻击id列表，以逗号分隔，用于jsp显示

    // 操作符 list
    private List<LangPair> operatorList;

    // 关系 List
    private List<LangPair> ralationList;

    // 组ID List
    private List<LangPair> groupIndexList;

    // 被选中的操作符index
    private int operator = 0;
    // 被选中的与或关系
    private String relation = "AND";

    // 编辑的规则ID
    private int id = 0;

    // 生成的组-关系条件List
    private String itemLogicRelationResult;

    // 保存的解析后字符
    private String itemLogicRelationResultSave;

    // 存放生成的组-关系条件List
    private String itemData;

    // 存放生成的组Id和组内逻辑关系List
    private String itemGgroupData;

    // 存放区域list
    private List<ZonePolicyApplyForm> zonePolicyFormList;

    // 已经被选中的区域id以,分隔
    private String zoneIds;

    // checkbox value
    private Integer[] ids;

    // checkbox name
    private String[] names;

    /**
     * 执行漏报防御查询.
     * 
     * @return 返回命令比配结果
     */
    public String listMissFaultDefense() {
        // The query map holds only ruleName, which may be null; start and page size come from
        // BaseAction's paging fields.
        Paging page = streamMonitorRuleManager.queryByPage(createQueryMap(), this.getStart(), this.getPageSize());
        List<StreamMonitorRule> rules = page.getData();

        this.missFaultDefenseList = rules;
        // total is the full match count from the pager, not the size of the current page.
        total = page.getCount();

        return SUCCESS;
    }

    /**
     * Returns every rule whose id is not in ruleIds, unpaged, with total set to the list size;
     * with no ruleIds the manager's full list is used as is.
     */
    public String listMissFaultDefenseForZone() {
        List<StreamMonitorRule> rules = streamMonitorRuleManager.getAllRules();

        if (null != this.ruleIds && !this.ruleIds.isEmpty()) {
            // For example, ruleIds "3,7" removes the rules with ids 3 and 7. Ids are compared as
            // exact strings with Integer.toString, so "03" would not match 3.
            String[] currentIds = this.ruleIds.split(",");
            this.missFaultRuleForZoneList = new ArrayList<StreamMonitorRule>();
            // With no rules at all the fresh empty list stays empty, and total becomes 0.
            if (0 < rules.size()) {
                for (StreamMonitorRule ruleForm : rules) {
                    boolean isExist = false;
                    for (String currentId : currentIds) {
                        if (ruleForm.getId().toString().equals(currentId)) {
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        this.missFaultRuleForZoneList.add(ruleForm);
                    }

                }
            }

        }
        else {
            // The manager's list is stored directly, with no copy.
            this.missFaultRuleForZoneList = rules;
        }

        this.total = this.missFaultRuleForZoneList.size();

        return SUCCESS;
    }

    /**
     * Create query map.
     * 
     * @return the map
     */
    private Map<String, String> createQueryMap() {
        // HashMap takes a null value, so a missing ruleName still puts the key "ruleName" with a
        // null value.
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("ruleName", this.ruleName);

        return queryMap;
    }

    /**
     * 执行漏报防御KEY查询.
     * 
     * @return 返回命令比配结果
     */
    public String pagingDefenseKey() {
        // Reads only the list for the current mode. It is null if that list was never set or was
        // cleared.
        List<StreamMonitorRuleConditionRelationship> temp = getSessionDefenseKey(mode);

        // 存放结果
        if (temp != null) {
            total = temp.size();
            this.streamMonitorRuleConditionForms = temp;

            // Index 0 is the display expression and index 1 is the encoded string kept for saving.
            String[] arr = generateRelationResult(mode, temp);
            this.itemLogicRelationResult = arr[0];
            this.itemLogicRelationResultSave = arr[1];
        } else {
            // 如果没有查询到结果，返回没有结果
            total = 0;
        }
        return SUCCESS;
    }

    /**
     * Builds a new list with the miss conditions first and the fault conditions after. It never
     * returns null; with both session lists absent or empty it returns an empty list.
     */
    private List<StreamMonitorRuleConditionRelationship> getSessionDefense() {
        String sessionId = this.getSession().getId();

        List<StreamMonitorRuleConditionRelationship> ships = new ArrayList<StreamMonitorRuleConditionRelationship>();

        @SuppressWarnings("checkstyle:linelength")
        List<StreamMonitorRuleConditionRelationship> missList = (List<StreamMonitorRuleConditionRelationship>) this
                .getSession().getAttribute(SESSION_MISS_DEFENSE_KEY + sessionId);
        @SuppressWarnings("checkstyle:linelength")
        List<StreamMonitorRuleConditionRelationship> faultList = (List<StreamMonitorRuleConditionRelationship>) this
                .getSession().getAttribute(SESSION_FAULT_DEFENSE_KEY + sessionId);

        // A missing attribute and an empty list are treated alike, so either one adds nothing.
        if (null != missList && missList.size() > 0) {
            ships.addAll(missList);
        }
        if (null != faultList && faultList.size() > 0) {
            ships.addAll(faultList);
        }
        return ships;
    }

    /**
     * Returns the raw session attribute through an unchecked cast, so callers must handle null.
     */
    private List<StreamMonitorRuleConditionRelationship> getSessionDefenseKey(int modeType) {
        String sessionId = this.getSession().getId();
        if (MODE_MISS == modeType) {
            return (List<StreamMonitorRuleConditionRelationship>) this.getSession()
                    .getAttribute(SESSION_MISS_DEFENSE_KEY + sessionId);
        }
        return (List<StreamMonitorRuleConditionRelationship>) this.getSession()
                .getAttribute(SESSION_FAULT_DEFENSE_KEY + sessionId);
    }

    /**
     * 检查另一种防御模式在Session中是否已缓存条件规则条目.
     */
    public void checkDefenseKeyHasData() {
        List<StreamMonitorRuleConditionRelationship> ships = null;
        if (MODE_MISS == mode) {
            ships = getSessionDefenseKey(MODE_FAULT);
        } else {
            ships = getSessionDefenseKey(MODE_MISS);
        }
        // Same test as getSessionDefense: the list must be non-null and non-empty to count as
        // having data.
        if (null != ships && ships.size() > 0) {
            // 有数据
            responseResult("true");
        } else {
            // 无数据
            responseResult("false");
        }

    }

    /**
     * 漏报防御 创建规则配置页面.
     * 
     * @return 返回命令比配结果
     */
    public String createMissFaultDefenseConfig() {
        // streamMonitorRuleConditionForms is still its initial empty list here, so this call
        // clears both session lists and a new rule starts with no conditions left over from an
        // earlier edit.
        this.initSessionDefenseKey();
        // 初始化要创建的漏报防御Bean对象
        streamMonitorRule = new StreamMonitorRule();
        return SUCCESS;
    }

    /**
     * Sorts the detail's own list in place, by group id and then by position inside the group. For
     * example, (g2,c1),(g1,c2),(g1,c1) becomes (g1,c1),(g1,c2),(g2,c1). generateRelationResult
     * needs each group's conditions to sit next to each other.
     */
    private void sortRuleRelationshipByGroup(StreamMonitorRuleDetail detail) {

        Comparator<StreamMonitorRuleConditionRelationship> comparator = (r1, r2) -> r1.getGroupId().intValue()
                - r2.getGroupId().intValue();

        comparator = comparator
                .thenComparing((r1, r2) -> r1.getConditionInGroupId().intValue() - r2.getConditionInGroupId()
                        .intValue());
        Collections.sort(detail.getConditionRelationships(), comparator);
    }

    /**
     * 漏报防御 编辑规则配置页面.
     * 
     * @return 返回命令比配结果
     */
    public String editMissFaultDefenseConfig() {

        // id comes from the request; the detail and its condition list are used without a null
        // check on the detail.
        StreamMonitorRuleDetail detail = streamMonitorRuleManager.getRuleDetail(this.id);
        // Sorting runs before the conditions are copied, so the form list and both session lists
        // keep group order.
        sortRuleRelationshipByGroup(detail);
        // 初始化要编辑的漏报防御Bean对象
        streamMonitorRule = new StreamMonitorRule();
        streamMonitorRule.setId(detail.getRuleId());
        streamMonitorRule.setRuleName(detail.getRuleName());
        streamMonitorRule.setDescription(detail.getDescription());

        List<StreamMonitorRuleConditionRelationship> relationshipList = detail.getConditionRelationships();
        if (null != relationshipList && relationshipList.size() > 0) {
            // Appends to the action's form list so that initSessionDefenseKey, called at the end,
            // sees the stored conditions.
            streamMonitorRuleConditionForms.addAll(relationshipList);
        }

        // Fetched from the ServiceContext registry on each edit rather than taken from a field
        // setter.
        zonePolicyApplyService = ServiceContext.getInstance()
                .getService("zonePolicyApplyService", IZonePolicyApplyService.class);

        // zonePolicyFormList stays null when the rule has no zones, so the page must handle a null
        // list.
        List<Long> zoneIdList = detail.getZoneIds();
        if (null != zoneIdList && zoneIdList.size() > 0) {
            zonePolicyFormList = new ArrayList<ZonePolicyApplyForm>();
            for (int i = 0; i < zoneIdList.size(); i++) {
                ZonePolicyApplyForm f = zonePolicyApplyService.queryOnlyZonePolicy(zoneIdList.get(i));
                zonePolicyFormList.add(f);
            }
        }
        // total counts the conditions of both modes together.
        total = streamMonitorRuleConditionForms.size();

        // Must come after the form list is filled, or the session lists would be cleared instead
        // of loaded.
        this.initSessionDefenseKey();

        return SUCCESS;
    }

    /**
     * 初始化用户Session缓存的防御KEY集合.
     */
    private void initSessionDefenseKey() {
        // Splits the form list by type into the two session lists. The display symbol is rebuilt
        // from the operator enum as it goes.
        if (streamMonitorRuleConditionForms.size() > 0) {
            List<StreamMonitorRuleConditionRelationship> missList = new ArrayList<StreamMonitorRuleConditionRelationship>();
            List<StreamMonitorRuleConditionRelationship> faultList = new ArrayList<StreamMonitorRuleConditionRelationship>();
            for (int i = 0; i < streamMonitorRuleConditionForms.size(); i++) {
                StreamMonitorRuleConditionRelationship ship = streamMonitorRuleConditionForms.get(i);
                // Any operator other than LessEqualThan is shown as ">=".
                ship.setOperatorString(Operator.LessEqualThan == ship.getOperator() ? "<=" : ">=");

                // A null type or any value other than 0 goes to the fault list.
                if ((null != ship.getType()) && (MODE_MISS == ship.getType())) {
                    missList.add(ship);
                } else {
                    faultList.add(ship);
                }
            }
            // Both lists are written even if one is empty, so that mode holds an empty list rather
            // than null.
            setSessionMissKey(missList);
            setSessionFaultKey(faultList);
        } else {
            // 在编辑页面初始化页面时，如果原来是漏报防御没有配置规则条件，则清空session里的缓存之前配置的条件
            clearSessionDefenseKey();
        }
    }

    /**
     * 校验名称合法性.
     *
     * @return true when is valid names, otherwise false.
     */
    public boolean validateNames() {
        // A null array fails and more than 100 names fail. Null entries are skipped, so an array
        // of nulls passes.
        if (null != this.names) {
            if (this.names.length > 100) {
                return false;
            }

            for (int i = 0; i < names.length; i++) {
                // Each name must start with a letter and go on with letters, digits, underscore,
                // whitespace or '|'. Exact "default", "null" and "admin" are rejected, and so is
                // anything starting with "sig".
                final String nameRegex = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}[\\s|\\w]*$";
                if (null != this.names[i]) {
                    if (!names[i].matches(nameRegex)) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 校验名称合法性.
     *
     * @param strRuleName
     *            rule name
     * @return true when is valid rule names, otherwise false.
     */
    public boolean validateRuleName(String strRuleName) {
        if (null != strRuleName) {
            // Same pattern as validateNames, with a 64-character limit; null fails.
            if (strRuleName.length() > 64) {
                return false;
            }

            final String nameRegex = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}[\\s|\\w]*$";
            if (!strRuleName.matches(nameRegex)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 校验ID合法性.
     *
     * @return true when is valid names, otherwise false.
     */
    public boolean validateRuleIds() {

        // A blank value passes, which listMissFaultDefenseForZone treats as "exclude nothing".
        if (StringUtils.isBlank(ruleIds)) {
            return true;
        }

        // Only digits and commas pass, so empty segments such as "1,,2" are accepted.
        final String Regex = "^[0-9,]*$";
        if (!ruleIds.matches(Regex)) {
            return false;
        }

        // String.split drops trailing empty strings, so "1,2,," counts as 2 entries against the
        // 10000 limit.
        if (ruleIds.split(",").length > 10000) {
            return false;
        }

        return true;
    }

    /**
     * 清空底层缓存的条件规则条目.
     */
    private void clearSessionDefenseKey() {
        // Passing null removes each attribute, so later reads of either list return null.
        this.setSessionMissKey(null);
        this.setSessionFaultKey(null);
    }

    /**
     * 缓存用户漏报条件规则项数据存储至底层Session.
     *
     * @param list
     *            存放命令比配相关数据的List对象.
     */
    private void setSessionMissKey(List<StreamMonitorRuleConditionRelationship> list) {
        // The miss list is stored by reference. Later changes to the same list object show through
        // in the session.
        String sessionId = this.getSession().getId();
        this.getSession().setAttribute(SESSION_MISS_DEFENSE_KEY + sessionId, list);
    }

    /**
     * 缓存用户误报条件规则项数据存储至底层Session.
     *
     * @param list
     *            存放命令比配相关数据的List对象.
     */
    private void setSessionFaultKey(List<StreamMonitorRuleConditionRelationship> list) {
        String sessionId = this.getSession().getId();
        this.getSession().setAttribute(SESSION_FAULT_DEFENSE_KEY + sessionId, list);
    }

    /**
     * 漏报防御误报防御配置条目展示.
     * 
     * @return 返回命令比配结果
     */
    public String configMissFaultDefenseItem() {
        // Loads the measures for the current mode only. initMeasure turns them into the dropdown
        // pairs and the array string the page uses.
        List<StreamMonitorMeasureName> ship = streamMonitorRuleManager.getMeasuresByType(mode);
        // 初始化测量名称列表
        initMeasure(ship);
        return SUCCESS;
    }

    /**
     * Parses itemData and itemGgroupData from the client into condition objects for the current
     * mode, orders them by group, caches them in that mode's session list and writes "success".
     * Both strings use the format generateRelationResult writes at index 1. For example, itemData
     * "7,0,10,1;OR;8,1,5,0!9,0,3,2" with itemGgroupData "@,1;OR,2" gives group 1 = (7 >= 10 OR 8
     * <= 5) and group 2 = (9 >= 3), with group 2 joined by OR.
     */
    public void saveMissFaultDefenseItem() {

        List<StreamMonitorRuleConditionRelationship> temp = null;
        List<String> groupIds = new ArrayList<String>();
        String[] itemGgroupDataArr = null;

        // 取出组id加入groupIds数组
        if (null != itemGgroupData) {
            // Splitting "@,1;OR,2" on '!', ',' or ';' gives ["@","1","OR","2"]. Even indexes hold
            // each group's leading relation and odd indexes hold group ids, so groupIds becomes
            // ["1","2"].
            itemGgroupDataArr = itemGgroupData.split("!|,|;");

            for (int i = 0; i < itemGgroupDataArr.length; i++) {
                if ("".equals(itemGgroupDataArr[i]) || (i % 2 == 0)) {
                    continue;
                }
                groupIds.add(itemGgroupDataArr[i]);
            }
        }

        String[] itemsDataArr = null;
        String[] itemDataArr = null;
        String logicChar = null;

        if (null != itemData && !"".equals(itemData)) {

            // 取id、name对应数组
            Map<String, String> idNameMap = new HashMap<String, String>();

            // Measure ids in itemData are mapped back to names. An unknown id gives a null measure
            // name.
            List<StreamMonitorMeasureName> ship = streamMonitorRuleManager.getMeasuresByType(mode);
            for (StreamMonitorMeasureName mesure : ship) {
                idNameMap.put(mesure.getId() + "", mesure.getName());
            }

            temp = new ArrayList<StreamMonitorRuleConditionRelationship>();
            StreamMonitorRuleConditionRelationship smrc = null;

            // Each '!'-separated segment is one group. Inside a segment, ';' alternates between
            // condition text (even j) and the logic word joining it to the next condition (odd j).
            itemsDataArr = itemData.split("!");

            for (int i = 0; i < itemsDataArr.length; i++) {
                logicChar = null;
                // itemData中的组内逻辑关系部分标识：第一个item前没有标识，后面的以;之后的字符标识
                boolean isNeedGroupChar = true;

                // 标识当前groupId
                int lastGroupId = 0;

                itemDataArr = itemsDataArr[i].split(";");

                Integer conditionIndex = 1;
                for (int j = 0; j < itemDataArr.length; j++) {
                    if (j % 2 == 0) {

                        smrc = new StreamMonitorRuleConditionRelationship();

                        // 逗号分割内容
                        String[] itemElement = itemDataArr[j].split(",");
                        if (isNeedGroupChar) {
                            // The first condition of segment i takes its relation from
                            // itemGgroupDataArr[i * 2]. Anything other than "OR"
                            // (case-insensitive), including "@", becomes AND.
                            String string = null == itemGgroupDataArr ? "" : itemGgroupDataArr[i * 2];

                            LogicOperator logicOperator = "OR".equalsIgnoreCase(string)
                                    ? LogicOperator.OR
                                    : LogicOperator.AND;
                            smrc.setLogicOperator(logicOperator);
                            isNeedGroupChar = false;
                        } else {
                            smrc.setLogicOperator(
                                    "OR".equalsIgnoreCase(logicChar) ? LogicOperator.OR : LogicOperator.AND);
                        }

                        // 测量名称
                        smrc.setMeasureName(idNameMap.get(itemElement[0]));
                        // 操作符：>=:0; <=:1
                        smrc.setOperator("0".equals(itemElement[1]) ? Operator.GreaterEqualThan : Operator.LessEqualThan);
                        // 运算符号
                        smrc.setOperatorString("0".equals(itemElement[1]) ? ">=" : "<=");

                        // 目标值
                        smrc.setTargetValue(itemElement[2]);
                        // 所属组ID：为0时沿用上一组ID，否则开始新组并重置组内序号
                        int curGroupId = Integer.parseInt(itemElement[3]);
                        // In the example, "8,1,5,0" has group 0, so it inherits group 1 and gets
                        // in-group position 2, while "9,0,3,2" starts group 2 at position 1.
                        if (0 == curGroupId) {
                            curGroupId = lastGroupId;
                            smrc.setConditionInGroupId(conditionIndex++);
                        } else {
                            lastGroupId = curGroupId;
                            conditionIndex = 1;
                            smrc.setConditionInGroupId(conditionIndex++);
                        }

                        smrc.setGroupId(curGroupId);
                        // 防御标识 0漏报防御 1误报防御
                        smrc.setType(mode);

                        temp.add(smrc);

                    } else {
                        logicChar = itemDataArr[j];
                    }
                }
            }

        }

        // Rebuilds the list in the order of groupIds. The first condition of each listed group is
        // set to that group's relation. Conditions whose group id is not listed are left out of
        // the cached list.
        if (temp != null) {
            List<StreamMonitorRuleConditionRelationship> newlist = new ArrayList<StreamMonitorRuleConditionRelationship>();
            for (int i = 0; i < groupIds.size(); i++) {
                int curId = Integer.parseInt(groupIds.get(i));
                boolean isFirstElement = true;
                for (int j = 0; j < temp.size(); j++) {
                    StreamMonitorRuleConditionRelationship ship = temp.get(j);
                    if (curId == ship.getGroupId()) {
                        if (isFirstElement) {
                            // The relation is looked up by the group's index in groupIds, so the
                            // group order in itemGgroupData must match the '!' segment order.
                            ship.setLogicOperator(
                                    "OR".equalsIgnoreCase(itemGgroupDataArr[i * 2]) ? LogicOperator.OR : LogicOperator.AND);
                            isFirstElement = false;
                        }
                        newlist.add(ship);
                    }
                }
            }
            // Only the current mode's session list is replaced. The other mode's list is kept for
            // the final save.
            if (MODE_MISS == mode) {
                setSessionMissKey(newlist);
            } else {
                setSessionFaultKey(newlist);
            }

            // total and both result strings come from the parsed list in parse order, not from the
            // regrouped list.
            total = temp.size();

            itemLogicRelationResult = generateRelationResult(mode, temp)[0];

            // Index 1 is the encoded string the page sends back on the next item save.
            String[] arr = generateRelationResult(mode, temp);
            this.itemLogicRelationResult = arr[0];
            this.itemLogicRelationResultSave = arr[1];
        } else {
            // 如果没有查询到结果，返回没有结果
            if (MODE_MISS == mode) {
                setSessionMissKey(null);
            } else {
                setSessionFaultKey(null);
            }
            itemLogicRelationResult = null;
            itemLogicRelationResultSave = null;

            total = 0;
        }
        // Written on both branches. An empty itemData clears only the current mode's cache.
        responseResult("success");

    }

    /**
     * 根据条目Form List创建并显示条目成组展示树.
     * 
     * @param type
     *            防御标识 0漏报防御 1误报防御
     * @param ships
     *            条目Form List
     * @return String[] 数组第一个为显示用字符串， 数组第二个为存储用字符串
     */
    private String[] generateRelationResult(int type, List<StreamMonitorRuleConditionRelationship> ships) {

        // A null or empty list gives two empty strings, not null.
        if ((null != ships) && (ships.size() > 0)) {
            // Reverse of the lookup in saveMissFaultDefenseItem: names map to ids, so the encoded
            // string carries measure ids.
            Map<String, String> nameIdMap = new HashMap<String, String>();
            List<StreamMonitorMeasureName> measureNames = streamMonitorRuleManager.getMeasuresByType(type);
            for (StreamMonitorMeasureName mesure : measureNames) {
                nameIdMap.put(mesure.getName(), mesure.getId() + "");
            }

            // 数据库存储字符串
            StringBuffer saveGroupInfo = new StringBuffer();
            StringBuffer saveRelation = new StringBuffer();

            StringBuffer sBuffer = new StringBuffer();
            // lastGroupId is only updated in the display part further down, so the encoding part
            // always compares against the previous condition's group.
            int lastGroupId = 0;

            sBuffer.append("(");
            for (int i = 0; i < ships.size(); i++) {
                StreamMonitorRuleConditionRelationship ship = ships.get(i);
                if (0 == i) {

                    // First condition: "measureId,opFlag,target,groupId;", where opFlag is 0 for
                    // GreaterEqualThan and 1 otherwise.
                    saveGroupInfo.append(nameIdMap.get(ship.getMeasureName()) + ",");
                    saveGroupInfo.append((Operator.GreaterEqualThan == ship.getOperator()) ? "0," : "1,");
                    saveGroupInfo.append(ship.getTargetValue() + ",");
                    saveGroupInfo.append(ship.getGroupId() + ";");

                    // "@" stands in for the first group, which has no relation before it.
                    saveRelation.append("@," + ship.getGroupId() + ";");

                } else {

                    // A new group swaps the trailing ';' for '!' and records "relation,groupId;"
                    // for the group in saveRelation.
                    if (lastGroupId != ship.getGroupId().intValue()) {
                        String info = saveGroupInfo.toString().substring(0, saveGroupInfo.toString().length() - 1) + "!";
                        saveGroupInfo.delete(0, saveGroupInfo.length());
                        saveGroupInfo.append(info);
                        saveRelation.append(ship.getLogicOperator() + "," + ship.getGroupId() + ";");
                    }

                    // The logic word between two conditions is written only inside a group. Right
                    // after '!' it is skipped, because the group's relation is kept in
                    // saveRelation instead.
                    if (!"!".equals(saveGroupInfo.toString().subSequence(saveGroupInfo.toString().length() - 1,
                            saveGroupInfo.toString().length()))) {
                        saveGroupInfo.append(ship.getLogicOperator() + ";");
                    }

                    saveGroupInfo.append(nameIdMap.get(ship.getMeasureName()) + ",");
                    saveGroupInfo.append((Operator.GreaterEqualThan == ship.getOperator()) ? "0," : "1,");
                    saveGroupInfo.append(ship.getTargetValue() + ",");

                    // The group id is written only on a group's first condition. Later ones get 0,
                    // which the parser reads as "same group as before".
                    if (lastGroupId != ship.getGroupId().intValue()) {
                        saveGroupInfo.append(ship.getGroupId() + ";");
                    } else {
                        saveGroupInfo.append("0;");
                    }
                }
                // 展示字符串
                if (0 == i) {
                    // Display text is the resource text for prefix plus measure name. For
                    // conditions A(g1), B(g1, OR) and C(g2, OR) the result is "(A OR B ) OR ( C)".
                    sBuffer.append(getText(getMesureResourcePrefix(type) + ship.getMeasureName()));
                    lastGroupId = ship.getGroupId();
                } else if (lastGroupId == ship.getGroupId().intValue()) { // 是同一组

                    sBuffer.append(" " + ship.getLogicOperator());
                    sBuffer.append(" " + getText(getMesureResourcePrefix(type) + ship.getMeasureName()));

                } else {// 不是同一组

                    sBuffer.append(" )");
                    sBuffer.append(" " + ship.getLogicOperator());
                    sBuffer.append(" (");
                    sBuffer.append(" " + getText(getMesureResourcePrefix(type) + ship.getMeasureName()));
                    lastGroupId = ship.getGroupId();
                }

            }
            sBuffer.append(")");

            String[] arr = new String[2];
            arr[0] = sBuffer.toString();
            // Both buffers lose their last ';' and are joined with no separator, e.g.
            // "7,0,10,1;OR;8,1,5,0!9,0,3,2" followed by "@,1;OR,2".
            String info = saveGroupInfo.toString().substring(0, saveGroupInfo.toString().length() - 1);
            String currRelation = saveRelation.toString().substring(0, saveRelation.toString().length() - 1);
            arr[1] = info + currRelation;
            return arr;
        }
        return new String[] { "", "" };
    }

    /**
     * 页面保存漏报防御.
     */
    public void saveMissFaultDefense() {
        // 用户数据校验
        List<Long> zoneIdList = string2LongList(zoneIds, ",");
        // Every selected zone id is mapped to its managed-object id, and the whole list goes to
        // BisUtil.checkUserSecurity before the rule is built.
        if (!zoneIdList.isEmpty()) {
            ArrayList<Long> moIdList = new ArrayList<Long>();
            for (int i = 0; i < zoneIdList.size(); i++) {
                Long moId = ZoneBisUtil.getMoidByZoneid(zoneIdList.get(i));
                moIdList.add(moId);
            }
            BisUtil.checkUserSecurity(moIdList);
        }

        boolean actionEdit = false;
        String operation = OPERATION_ADD;
        // An id greater than 0 means the rule is updated; a null or non-positive id means a new
        // rule is added.
        if (null != streamMonitorRule.getId() && 0 < streamMonitorRule.getId().intValue()) {
            actionEdit = true;
            operation = OPERATION_EDIT;
        }

        try {
            StreamMonitorRuleDetail ruleDetail = new StreamMonitorRuleDetail();
            if (actionEdit) {
                ruleDetail.setRuleId(streamMonitorRule.getId());
            }

            ruleDetail.setRuleName(streamMonitorRule.getRuleName());
            ruleDetail.setDescription(streamMonitorRule.getDescription());

            // 获取缓存用户请求
            List<StreamMonitorRuleConditionRelationship> conditionForm = getSessionDefense();

            // With no conditions cached, the detail's condition list is left unset rather than set
            // to an empty list.
            if (conditionForm.size() > 0) {
                ruleDetail.setConditionRelationships(conditionForm);
            }

            // 存放已选中的区域id
            if (StringUtils.isNotEmpty(zoneIds)) {
                ruleDetail.setZoneIds(string2LongList(zoneIds, ","));

            }

            boolean isSavedSucess = false;
            if (actionEdit) {
                // 编辑漏报防御规则
                try {
                    // Only a RemoteException counts as a failed update here; any other exception
                    // goes to the outer handlers.
                    streamMonitorRuleManager.updateRule(ruleDetail);
                    isSavedSucess = true;
                } catch (RemoteException e) {
                    LOGGER.error("filed to update rule. " + e.getMessage());
                }
            } else {
                // 保存漏报防御规则
                try {
                    // Result 0 means added. A positive result answers "isExist" and returns with
                    // no log and with the session lists kept. A negative result leaves
                    // isSavedSucess false and is reported as a failure.
                    int resultId = streamMonitorRuleManager.addRule(ruleDetail);

                    if (0 == resultId) {
                        isSavedSucess = true;
                    }
                    else if (0 < resultId) {
                        responseResult(FAILED_WITH_RULE_EXISTED);
                        return;
                    }
                } catch (RemoteException e) {
                    LOGGER.error("filed to add rule." + e.getMessage());
                }

            }

            // The session lists are cleared only on success, so after a failure the user can retry
            // with the same conditions.
            if (isSavedSucess) {
                // 清空底层缓存条件规则条目
                clearSessionDefenseKey();
                processOperateLog(operation, new String[] { ruleDetail.getRuleName() }, true);
                responseResult("success");
            } else {
                processOperateLog(operation, new String[] { ruleDetail.getRuleName() }, false);
                responseResult(FAILED_NOTIFY_COLLECTOR);
            }
        } catch (LegoCheckedException ex) {
            String operationValue;

            if (OPERATION_ADD.equals(operation)) {
                operationValue = "atic.bis.missFaultDefense.create.tip";
            } else if (OPERATION_EDIT.equals(operation)) {
                operationValue = "atic.bis.missFaultDefense.edit.tip";
            } else {
                operationValue = "atic.bis.missFaultDefense.delete.tip";
            }
            systemOpeLog(operationValue, "lego.dic.module.AticBis", true, null, null,
                "atic.bis.missFaultDefense.panle.title", SysoplogLevel.normal.getValue(), false, ex);
            throw ex;

        } catch (Exception ex) {
            String operationValue;

            if (OPERATION_ADD.equals(operation)) {
                operationValue = "atic.bis.missFaultDefense.create.tip";
            } else if (OPERATION_EDIT.equals(operation)) {
                operationValue = "atic.bis.missFaultDefense.edit.tip";
            } else {
                operationValue = "atic.bis.missFaultDefense.delete.tip";
            }
            systemOpeLog(operationValue, "lego.dic.module.AticBis", true, null, null,
                "atic.bis.missFaultDefense.panle.title", SysoplogLevel.normal.getValue(), false, ex);
            throw new LegoUncheckedException(ex);
        }
    }

    /**
     * 记录操作日志
     * 
     * @param operation
     *            操作类型
     * @param params
     *            日志详情参数，第一个为规则名称
     * @param isSuccess
     *            操作是否成功
     */
    private void processOperateLog(String operation, String[] params, boolean isSuccess) {
        // Builds and writes one operation log entry. The operation template comes from the add,
        // edit or delete code, and the detail template from delete versus save and success versus
        // failure.
        SysOptLog sysOptLogLego = new SysOptLog();
        // 获取IP
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        // Without a servlet request in the action context, the entry uses the loopback address and
        // an empty operator name.
        String terminalIp = "127.0.0.1";
        String sysOperator = "";
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            // The user is read from the session attribute "currentUser" and used without a null
            // check.
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            sysOperator = currentUser.getUserName();
        }

        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticBis");
        // 规则名称 规则名称为空时用空格表示
        String currentRuleName = null;
        // Only the first parameter is logged. A null or empty array logs a single space as the
        // rule name.
        if (null != params && params.length > 0) {
            currentRuleName = params[0];
        } else {
            currentRuleName = " ";
        }

        if (OPERATION_ADD.equals(operation)) {
            sysOptLogLego.setOperation("atic.bis.missFaultDefense.create.tip");
        } else if (OPERATION_EDIT.equals(operation)) {
            sysOptLogLego.setOperation("atic.bis.missFaultDefense.edit.tip");
        } else {
            sysOptLogLego.setOperation("atic.bis.missFaultDefense.delete.tip");
        }

        sysOptLogLego.setOperator(sysOperator);
        sysOptLogLego.setTarget("atic.bis.missFaultDefense.panle.title");
        sysOptLogLego.setTargetLocal(true);

        if (isSuccess) {
            // Result is stored as 1 for success and 0 for failure.
            sysOptLogLego.setResult(1);
        } else {
            sysOptLogLego.setResult(0);
        }

        String[] para = { currentRuleName };
        sysOptLogLego.setDetailPara(para);

        if (isSuccess) {
            // 操作成功
            if (OPERATION_DELETE.equals(operation)) {
                sysOptLogLego.setDetail("atic.bis.missFaultDefense.system.operate.delete.success");
            } else {
                sysOptLogLego.setDetail("atic.bis.missFaultDefense.system.operate.save.success");
            }
        } else {
            // 操作失败
            if (OPERATION_DELETE.equals(operation)) {
                sysOptLogLego.setDetail("atic.bis.missFaultDefense.system.operate.delete.failed");
            } else {
                sysOptLogLego.setDetail("atic.bis.missFaultDefense.system.operate.save.failed");
            }
        }

        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogLego.setDetailPara(para);
        sysLogService.writeOptLog(sysOptLogLego);
    }

    /**
     * 使用指定的分隔符将字符串转分割并置换成长整型数组.
     *
     * @param str
     *            需要转换的字符串
     * @param splitChar
     *            分隔符
     * @return 长整型数组;当str或splitChar为空时返回空列表
     */
    private static List<Long> string2LongList(String str, String splitChar) {

        // splitChar is a regex for String.split. Empty segments are skipped, so "5,,6" gives [5,
        // 6]. A non-numeric segment throws NumberFormatException, and an empty or null input gives
        // an empty list.
        if (StringUtils.isNotEmpty(str) && StringUtils.isNotEmpty(splitChar)) {
            String[] strArray = str.split(splitChar);
            List<Long> arr = new ArrayList<Long>();
            for (int i = 0; i < strArray.length; i++) {
                if (StringUtils.isNotEmpty(strArray[i])) {
                    arr.add(Long.valueOf(Long.parseLong(strArray[i])));
                }
            }
            return arr;
        }
        return new ArrayList<Long>();

    }

    /**
     * Builds the measure dropdown pairs and a matching string such as
     * [["1","text1"],["2","text2"]] from the same resource texts.
     */
    private void initMeasure(List<StreamMonitorMeasureName> measure) {
        measureNameList = new ArrayList<LangPair>();
        StringBuffer sbBufferName = new StringBuffer();

        if ((null != measure) && !measure.isEmpty()) {
            // This fixed id list is set only when measures were found; with none, attackIdArray
            // keeps its earlier value.
            this.attackIdArray = ",13,14,15,17,18,19,27,28,29,30";

            for (int i = 0; i < measure.size(); i++) {
                StreamMonitorMeasureName currMeasure = measure.get(i);
                int curId = currMeasure.getId();
                String name = currMeasure.getName();
                // The resource prefix comes from each measure's own type, not from the action's
                // mode.
                name = getMesureResourcePrefix(currMeasure.getType()) + name;
                LangPair miss = new LangPair("" + curId, getText(name));

                measureNameList.add(miss);
                sbBufferName.append("[\"" + curId + "\",\"" + getText(name) + "\"],");
            }
        }

        String name = sbBufferName.toString();
        // The trailing comma is removed. With no measures, the string is empty rather than "[]".
        if (!name.isEmpty()) {
            measureNameListString = "[" + name.substring(0, name.length() - 1) + "]";
        } else {
            measureNameListString = "";
        }

    }

    /**
     * 获取值指标标题前缀,直接获取值.
     *
     * @param type
     *            漏误报防御标志.
     * @return 值指标前缀
     */
    private String getMesureResourcePrefix(int type) {
        // Any type other than 0 gets the fault prefix.
        if (MODE_MISS == type) {
            return "atic.bis.missFaultDefense.miss.";
        } else {
            return "atic.bis.missFaultDefense.fault.";
        }
    }

    /**
     * 删除漏报防御规则.
     */
    public void deleteMissFaultDefense() {
        // With no ids nothing is removed or logged, and the response is still "success".
        if (null != ids && ids.length > 0) {
            String ruleNames = null;
            StringBuffer namesBuffer = new StringBuffer();
            // The names are used only in the log text, joined by commas; with no names, a single
            // space is logged.
            if (null != names && names.length > 0) {
                for (int i = 0; i < names.length; i++) {
                    namesBuffer.append(names[i] + ",");
                }

                ruleNames = namesBuffer.toString();
                // 去掉拼接的最后的逗号
                ruleNames = ruleNames.substring(0, ruleNames.length() - 1);

            } else {
                // 为空时用空格表示
                ruleNames = " ";
            }
            // 日志操作成功的使用成功模版，失败的使用失败模版
            // 规则名称 规则名称间用逗号拼接
            for (int i = 0; i < ids.length; i++) {
                // Rules are removed one at a time. The first RemoteException stops the loop, so
                // later ids are not tried, and a single failure entry is logged with every name.
                try {
                    streamMonitorRuleManager.removeRule(ids[i]);
                } catch (RemoteException e) {
                    LOGGER.error("delete rule failed." + e.getMessage());
                    responseResult(FAILED_NOTIFY_COLLECTOR);
                    processOperateLog(OPERATION_DELETE, new String[] { ruleNames }, false);
                    return;
                }

            }

            // 否则记录删除成功的日志
            processOperateLog(OPERATION_DELETE, new String[] { ruleNames }, true);
        }

        responseResult("success");

    }

    /**
     * Validate id.
     *
     * @return ture if valid
     */
    public boolean validateIds() {
        // A null array, more than 100 ids, or any negative id fails; 0 passes.
        if (null == this.ids) {
            return false;
        } else if (this.ids.length > 100) {
            return false;
        } else {
            for (int testId : ids) {
                if (testId < 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * validate zoneIds.
     * 
     * @return validate zonedIds
     */
    public boolean validateZoneIds() {
        String zoneIdsTemp = zoneIds;
        // Null or empty passes. Otherwise every comma-separated part must parse as a long of at
        // least 1, so "1, 2" fails because of the space, and more than 10000 parts fail.
        if (!"".equals(zoneIdsTemp) && null != zoneIdsTemp) {
            String[] arrayId = zoneIdsTemp.split(",");
            if (arrayId.length > 10000) {
                return false;
            }
            for (int i = 0; i < arrayId.length; i++) {
                long singleId = 0;
                try {
                    singleId = Long.parseLong(arrayId[i]);
                } catch (NumberFormatException e) {
                    return false;
                }

                if (singleId < 1) {
                    return false;
                }
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * getter method of missFaultDefenseList.
     * 
     * @return missFaultDefenseList
     */
    public List<StreamMonitorRule> getMissFaultDefenseList() {
        return missFaultDefenseList;
    }

    /**
     * setter method of MissFaultDefenseList.
     * 
     * @param missFaultDefenseList
     *            MissFaultDefenseList
     */
    public void setMissFaultDefenseList(List<StreamMonitorRule> missFaultDefenseList) {
        this.missFaultDefenseList = missFaultDefenseList;
    }

    /**
     * getter method of StreamMonitorRule object.
     * 
     * @return StreamMonitorRule
     */
    public StreamMonitorRule getStreamMonitorRule() {
        return streamMonitorRule;
    }

    /**
     * setter method of streamMonitorRule.
     * 
     * @param streamMonitorRule
     *            streamMonitorRule object.
     */
    public void setStreamMonitorRule(StreamMonitorRule streamMonitorRule) {
        this.streamMonitorRule = streamMonitorRule;
    }

    /**
     * getter method of id.
     * 
     * @return id
     */
    public int getId() {
        return id;
    }

    /**
     * setter method of id.
     * 
     * @param id
     *            漏报防御规则ID
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * getter method of modeList.
     * 
     * @return list of mode
     */
    public List<LangPair> getModeList() {
        return modeList;
    }

    /**
     * setter method of modeList.
     * 
     * @param modeList
     *            list of mode
     */
    public void setModeList(List<LangPair> modeList) {
        this.modeList = modeList;
    }

    /**
     * getter method of streamMonitorRuleConditionForms.
     * 
     * @return streamMonitorRuleConditionForms
     */
    public List<StreamMonitorRuleConditionRelationship> getStreamMonitorRuleConditionForms() {
        return streamMonitorRuleConditionForms;
    }

    /**
     * setter method of StreamMonitorRuleConditionForms.
     * 
     * @param streamMonitorRuleConditionForms
     *            streamMonitorRuleConditionForms
     */
    public void setStreamMonitorRuleConditionForms(
            List<StreamMonitorRuleConditionRelationship> streamMonitorRuleConditionForms) {
        this.streamMonitorRuleConditionForms = streamMonitorRuleConditionForms;
    }

    /**
     * getter method of measureNameList.
     * 
     * @return measureNameList
     */
    public List<LangPair> getMeasureNameList() {
        return measureNameList;
    }

    /**
     * setter method of measureNameList.
     * 
     * @param measureNameList
     *            measureNameList.
     */
    public void setMeasureNameList(List<LangPair> measureNameList) {
        this.measureNameList = measureNameList;
    }

    /**
     * getter method of operatorList.
     * 
     * @return operatorList
     */
    public List<LangPair> getOperatorList() {
        return operatorList;
    }

    /**
     * setter method of operatorList.
     * 
     * @param operatorList
     *            operatorList.
     */
    public void setOperatorList(List<LangPair> operatorList) {
        this.operatorList = operatorList;
    }

    /**
     * getter method of operator.
     * 
     * @return operator
     */
    public int getOperator() {
        return operator;
    }

    /**
     * setter method of operator.
     * 
     * @param operator
     *            operator.
     */
    public void setOperator(int operator) {
        this.operator = operator;
    }

    /**
     * getter method of ralationList.
     * 
     * @return ralationList
     */
    public List<LangPair> getRalationList() {
        return ralationList;
    }

    /**
     * setter method of ralationList.
     * 
     * @param ralationList
     *            ralationList.
     */
    public void setRalationList(List<LangPair> ralationList) {
        this.ralationList = ralationList;
    }

    /**
     * getter method of relation.
     * 
     * @return relation
     */
    public String getRelation() {
        return relation;
    }

    /**
     * setter method of relation.
     * 
     * @param relation
     *            relation
     */
    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * getter method of mode.
     * 
     * @return mode.
     */
    public Integer getMode() {
        return mode;
    }

    /**
     * setter method of mode.
     * 
     * @param mode
     *            mode.
     */
    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public List<LangPair> getGroupIndexList() {
        return groupIndexList;
    }

    public void setGroupIndexList(List<LangPair> groupIndexList) {
        this.groupIndexList = groupIndexList;
    }

    public String getItemLogicRelationResult() {
        return itemLogicRelationResult;
    }

    public void setItemLogicRelationResult(String itemLogicRelationResult) {
        this.itemLogicRelationResult = itemLogicRelationResult;
    }

    public String getMeasureNameListString() {
        return measureNameListString;
    }

    public void setMeasureNameListString(String measureNameListString) {
        this.measureNameListString = measureNameListString;
    }

    public String getAttackIdArray() {
        return attackIdArray;
    }

    public void setAttackIdArray(String attackIdArray) {
        this.attackIdArray = attackIdArray;
    }

    public String getItemLogicRelationResultSave() {
        return itemLogicRelationResultSave;
    }

    public void setItemLogicRelationResultSave(String itemLogicRelationResultSave) {
        this.itemLogicRelationResultSave = itemLogicRelationResultSave;
    }

    public String getItemData() {
        return itemData;
    }

    public void setItemData(String itemData) {
        this.itemData = itemData;
    }

    public String getItemGgroupData() {
        return itemGgroupData;
    }

    public void setItemGgroupData(String itemGgroupData) {
        this.itemGgroupData = itemGgroupData;
    }

    public List<ZonePolicyApplyForm> getZonePolicyFormList() {
        return zonePolicyFormList;
    }

    public void setZonePolicyFormList(List<ZonePolicyApplyForm> zonePolicyFormList) {
        this.zonePolicyFormList = zonePolicyFormList;
    }

    public String getZoneIds() {
        return zoneIds;
    }

    public void setZoneIds(String zoneIds) {
        this.zoneIds = zoneIds;
    }

    public StreamMonitorRuleManager getStreamMonitorRuleManager() {
        return streamMonitorRuleManager;
    }

    public void setStreamMonitorRuleManager(StreamMonitorRuleManager streamMonitorRuleManager) {
        this.streamMonitorRuleManager = streamMonitorRuleManager;
    }

    /**
     * Returns a copy, or an empty array when unset. The field itself stays null, which is what
     * validateIds and deleteMissFaultDefense test.
     */
    public Integer[] getIds() {
        if (null != ids) {
            return ids.clone();
        } else {
            return new Integer[0];
        }
    }

    /**
     * Stores a copy, so later changes to the caller's array do not reach the action.
     */
    public void setIds(Integer[] ids) {
        if (null != ids) {
            this.ids = ids.clone();
        } else {
            this.ids = null;
        }
    }

    /**
     * Same copy-on-read as getIds. An unset field gives an empty array while staying null
     * internally.
     */
    public String[] getNames() {
        if (null != names) {
            return names.clone();
        } else {
            return new String[0];
        }
    }

    /**
     * Stores a copy; null is kept as null so validateNames can reject it.
     */
    public void setNames(String[] names) {
        if (null != names) {
            this.names = names.clone();
        } else {
            this.names = null;
        }
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public List<StreamMonitorRule> getMissFaultRuleForZoneList() {
        return missFaultRuleForZoneList;
    }

    public void setMissFaultRuleForZoneList(List<StreamMonitorRule> missFaultRuleForZoneList) {
        this.missFaultRuleForZoneList = missFaultRuleForZoneList;
    }

    public String getRuleIds() {
        return ruleIds;
    }

    public void setRuleIds(String ruleIds) {
        this.ruleIds = ruleIds;
    }

}
