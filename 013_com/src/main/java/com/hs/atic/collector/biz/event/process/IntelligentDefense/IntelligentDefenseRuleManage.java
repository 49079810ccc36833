/*
 * Holds the stream-monitor rules fetched over RMI and decides, for one batch of events, which
 * rules raise an alarm. evaluate first calls refreshConditionResults, which gathers each measure's
 * values across the batch and scores every condition of every stored rule into
 * currentConditionResults. evaluateRule then only reads those stored scores and folds them group
 * by group with AND/OR, so the refresh must run before it. Rules, condition scores and measure
 * thresholds live in static maps shared by every caller. The per-instance zone set is rebuilt from
 * the rules whenever a rule is removed or updated.
 */
package com.hs.atic.collector.biz.event.process.IntelligentDefense;

import com.hs.atic.collector.entity.event.IntelligentDefenseEvent;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.intelligentdefense.entity.LogicOperator;
import com.hs.atic.intelligentdefense.entity.Operator;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleConditionRelationship;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleDetail;
import com.hs.atic.rmi.ConditionEvaluationResult;
import com.hs.atic.rmi.StreamMonitorAlarmInfo;
import com.hs.atic.rmi.StreamMonitorRuleManagementService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class IntelligentDefenseRuleManage {

    /**
     * Single shared instance; the private constructor keeps other code from making more.
     */
    private static final IntelligentDefenseRuleManage INSTANCE = new IntelligentDefenseRuleManage();

    private static final Logger LOGGER = LogManager.getInstance().getAttackLog();

    private static final String STREAM_MONITOR_RULEMANAGEMENT_SERVICE = "StreamMonitorRuleManagementService";
    private static final String EVENT_ATTACK_TYPE = "attackTypeSet";
    private static final String EVENT_BLACK_TYPE = "blackTypeSet";
    private static final String TARGET_VALUE_NOT_EXIST = "notExist";

    /**
     * Read once when the class loads; when the property is absent, DEFAULT_CHECK_EVENT_NUM (3) is
     * used. The text is parsed on every evaluateCondition call, so a non-numeric setting throws
     * NumberFormatException at evaluation time, not at startup.
     */
    private static final String CHECK_EVENT_NUM = EventUtil.getEventConfigProperty("checkEventNum");
    private static final int DEFAULT_CHECK_EVENT_NUM = 3;
    /**
     * Turns an integer percentage into a fraction: a target of 20 becomes 0.2.
     */
    private static final float PCENTAGE = 0.01f;

    //传统的Udp误判 规则名称
    private static final String UDP_FALSE_NEGATIVE_RULE_NAME = "UDP False Negative Check";

    //传统的Udp误判 拦截类型为Udp限速
    private static final String ATCKTYPE_UDPLIMIT = "22";

    //initialized rules
    private static Map<Integer, StreamMonitorRuleDetail> initializedRules = new ConcurrentHashMap<>();

    //current condition result
    private static Map<Integer, ConditionEvaluationResult> currentConditionResults = new ConcurrentHashMap<>();

    //the threshold of specific measure type
    private static Map<String, String> measureThresholds = new HashMap<>();

    // all the zone ids in imported rules
    private Set<Long> zoneIdSet = new HashSet<>();

    /**
     * Stays null until loadRules runs, and is replaced with a fresh lookup on each call.
     */
    private StreamMonitorRuleManagementService ruleManagementService = null;

    private IntelligentDefenseRuleManage() {

    }

    public static IntelligentDefenseRuleManage getInstance() {
        return INSTANCE;
    }

    /**
     * load rules from rule management service
     *
     * @throws RemoteException
     */
    public List<StreamMonitorRuleDetail> loadRules() throws RemoteException {

        ruleManagementService = (StreamMonitorRuleManagementService)
                CommonUtil.retreiveAticRmiService(STREAM_MONITOR_RULEMANAGEMENT_SERVICE);
        return ruleManagementService.loadRules();
    }

    /**
     * initialize rules from rule management service
     *
     * @throws RemoteException
     */
    public boolean initialzieRules() throws RemoteException {

        // Entries are put by rule id without clearing the map, so stored rules whose ids are
        // missing from the reply stay in place. The method returns true whenever loadRules does
        // not throw.
        List<StreamMonitorRuleDetail> ruleDetails = loadRules();
        for (StreamMonitorRuleDetail ruleDetail : ruleDetails) {
            initializedRules.put(ruleDetail.getRuleId(), ruleDetail);
        }

        if (!initializedRules.isEmpty()) {
            LOGGER.info("get all rules sucess, rules.size=" + initializedRules.size());
            // The detection thread is started only when at least one rule is held, after the zone
            // set has been rebuilt.
            resetZoneIdSet();
            //开启检测线程
            IntelligentDefenseThread.getInstance().start();
            IntelligentDefenseThread.getInstance().setStart(true);
        } else {
            LOGGER.info("get all rules return empty.");
        }

        return true;
    }

    /**
     * evaluate rule list based on list of event
     *
     * @param currentEvents list of events
     * @return alarm info of the matched rules
     * @throws NoSuchElementException
     */
    public static List<StreamMonitorAlarmInfo> evaluate(List<IntelligentDefenseEvent> currentEvents)
            throws NoSuchElementException {

        List<StreamMonitorAlarmInfo> results = new ArrayList<>();

        //refresh all the condition results
        refreshConditionResults(currentEvents);

        // Every stored rule is checked against the condition scores that refreshConditionResults
        // has just written.
        for (StreamMonitorRuleDetail rule : initializedRules.values()) {
            //evaluate rule from current events
            boolean ruleResult = evaluateRule(rule, currentEvents);

            //对于有告警的规则，拼装对应的告警信息
            if (ruleResult) {
                StreamMonitorAlarmInfo alarmInfo = new StreamMonitorAlarmInfo();
                // evaluateRule returns false for an empty list, so get(0) is reached only when
                // there is at least one event; alarm identity comes from that first event.
                alarmInfo.setZoneId(currentEvents.get(0).getZoneId());
                alarmInfo.setDeviceIp(currentEvents.get(0).getDeviceIp());
                alarmInfo.setDefendIp(currentEvents.get(0).getZoneIp());
                alarmInfo.setDeviceName(currentEvents.get(0).getDeviceTypeName());
                alarmInfo.setRuleName(rule.getRuleName());
                // The alarm type is the type of the rule's first condition relationship.
                Integer alarmType = rule.getConditionRelationships().get(0).getType();
                alarmInfo.setAlarmType(alarmType);

                List<ConditionEvaluationResult> conditionResults = new ArrayList<>();
                // After the refresh, every condition of a stored rule has an entry, so each lookup
                // here finds a score; only the matched ones are attached to the alarm.
                rule.getConditionRelationships().stream().map(r -> r.getConditionId())
                        .forEach(c -> conditionResults.add(currentConditionResults.get(c)));

                List<ConditionEvaluationResult> trueConditionResults = conditionResults.stream()
                        .filter(c -> c.isMatched()).collect(Collectors.toList());
                alarmInfo.setConEvaluationResult(trueConditionResults);
                results.add(alarmInfo);
            }
        }

        return results;
    }

    /**
     * evaluate single rule based on list of events
     *
     * @param ruleDetail    rule detail
     * @param currentEvents list of events
     * @return true or false
     */
    public static boolean evaluateRule(StreamMonitorRuleDetail ruleDetail, List<IntelligentDefenseEvent> currentEvents) {
        // The result stays false when the rule is null, when there are no events, or when the
        // first event's zone is not in the rule's zone ids.
        boolean result = false;
        if (ruleDetail == null || (currentEvents == null || currentEvents.isEmpty())) {
            return result;
        }

        // Holds the last group id handled, so a run of adjacent relationships that share a group
        // id is folded once and its later members are skipped.
        int tempGroupId = -1;
        // Counts the groups handled so far; zero means the current group seeds the result instead
        // of being joined to it.
        int firstGroupId = 0;
        // Operator of the current group's first item, or of its only item, used to join that
        // group's outcome onto the result built so far.
        LogicOperator firstItemLogicOperator = null;

        //遍历规则里的每个条件项
        List<StreamMonitorRuleConditionRelationship> relationships = ruleDetail.getConditionRelationships();
        //过滤出在配置的区域id
        if (ruleDetail.getZoneIds() != null && ruleDetail.getZoneIds().contains(currentEvents.get(0).getZoneId())) {
            for (StreamMonitorRuleConditionRelationship relationship : relationships) {
                if (tempGroupId == relationship.getGroupId()) {
                    continue;
                }
                tempGroupId = relationship.getGroupId();

                //集合相同组id的具体条件项
                List<StreamMonitorRuleConditionRelationship> tempGroupItems = relationships.stream()
                        .filter(g -> g.getGroupId().equals(relationship.getGroupId())).collect(Collectors.toList());

                boolean tempGroupResult = false;
                // Several items: the first item's score seeds the group, and each later item is
                // joined with its own operator, left to right without precedence. Example: A true,
                // B false with AND, C true with OR gives (true AND false) OR true = true.
                if (tempGroupItems != null && tempGroupItems.size() > 1) {

                    StreamMonitorRuleConditionRelationship firstItem = tempGroupItems.get(0);
                    int firstItemIndex = firstItem.getConditionId();
                    firstItemLogicOperator = firstItem.getLogicOperator();

                    // A condition with no stored score counts as false.
                    if (currentConditionResults.get(firstItemIndex) != null) {
                        tempGroupResult = currentConditionResults.get(firstItemIndex).isMatched();
                    } else {
                        tempGroupResult = false;
                    }

                    //遍历组内的所有条件项，根据逻辑操作符合并为一个判断项
                    for (int i = 1; i < tempGroupItems.size(); i++) {
                        StreamMonitorRuleConditionRelationship tempItem = tempGroupItems.get(i);
                        int index = tempItem.getConditionId();
                        boolean tempItemResult = false;
                        if (currentConditionResults.get(index) != null) {
                            tempItemResult = currentConditionResults.get(index).isMatched();
                        }
                        LogicOperator tempOperator = tempItem.getLogicOperator();
                        tempGroupResult = join(tempGroupResult, tempItemResult, tempOperator);
                    }

                } else if (tempGroupItems != null && tempGroupItems.size() == 1) {

                    int index = relationship.getConditionId();
                    if (currentConditionResults.get(index) != null) {
                        tempGroupResult = currentConditionResults.get(index).isMatched();
                    } else {
                        tempGroupResult = false;
                    }
                    firstItemLogicOperator = relationship.getLogicOperator();
                }

                // Example: group 1 folds to true and group 2, whose first item has AND, folds to
                // false; the rule result is true AND false = false.
                if (firstGroupId == 0) {
                    result = tempGroupResult;
                } else {
                    result = join(result, tempGroupResult, firstItemLogicOperator);
                }

                firstGroupId++;
            }
        }

        //对于误判规则中拦截类型是Udp限速的事件，需要单独进行判断
        if (ruleDetail.getRuleName().equals(UDP_FALSE_NEGATIVE_RULE_NAME)) {
            result = result && isNotUdpSpeedLimitAttackConfig(ruleDetail, currentEvents);
        }

        return result;
    }

    /**
     * 当前事件是否不是Udp限速类型
     *
     * @param ruleDetail    规则信息
     * @param currentEvents 事件列表
     * @return 不包含Udp限速类型时为true
     */
    private static boolean isNotUdpSpeedLimitAttackConfig(StreamMonitorRuleDetail ruleDetail, List<IntelligentDefenseEvent> currentEvents) {
        // Stays false when no event carries attackTypeSet, so the rule then fails. get(1) needs at
        // least two events carrying that measure. Example: a second value of "5,22" contains "22"
        // and yields false, while "5,7" yields true.
        boolean isNotSpeedLimitAttack = false;

        //Measure值 attackTypeSet 的第2次值
        Map<String, List<String>> currentValues = initializeCurrentEvents(currentEvents);
        List<String> currentMeasureValues = currentValues.get(EVENT_ATTACK_TYPE);

        if (currentMeasureValues != null) {

            //得到第2次值的拦截Udp限速类型
            String secondValueString = currentMeasureValues.get(1);
            String[] curAtakBlackType = secondValueString.split(",");
            List<String> curAtakBlackTypeList = Arrays.asList(curAtakBlackType);

            //不包含Udp限速类型则返回true
            if (!curAtakBlackTypeList.contains(ATCKTYPE_UDPLIMIT)) {
                isNotSpeedLimitAttack = true;
            }
        }

        return isNotSpeedLimitAttack;
    }

    /**
     * join left boolean value with right using logic operator
     *
     * @param leftItem
     * @param rightItem
     * @param logicOperator
     * @return
     */
    private static boolean join(boolean leftItem, boolean rightItem, LogicOperator logicOperator) {
        // Any operator other than AND or OR gives false. A null operator makes the switch throw
        // NullPointerException.
        boolean result = false;
        switch (logicOperator) {
        case AND:
            result = leftItem && rightItem;
            break;
        case OR:
            result = leftItem || rightItem;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * apply all the imported rules based on list of events
     *
     * @param currentEvents
     */
    public static List<StreamMonitorAlarmInfo> applyRules(List<IntelligentDefenseEvent> currentEvents) {
        // Thin entry point; same result as evaluate.
        return evaluate(currentEvents);
    }

    /**
     * initialize all the current events from list of event
     *
     * @param currentEvents
     * @return
     */
    public static Map<String, List<String>> initializeCurrentEvents(List<IntelligentDefenseEvent> currentEvents) {
        // Values are grouped per measure key in list order, so index 0 comes from the first event.
        // Example: events {pps:5}, {pps:7}, {pps:9} give pps -> [5, 7, 9]. A measure missing from
        // some events gets a shorter list.
        Map<String, List<String>> currentValues = new HashMap<>();
        for (IntelligentDefenseEvent event : currentEvents) {
            Map<String, String> item = event.eventsToCheck();
            for (Map.Entry<String, String> entry : item.entrySet()) {
                if (currentValues.keySet().contains(entry.getKey())) {
                    currentValues.get(entry.getKey()).add(entry.getValue());
                } else {
                    List<String> values = new ArrayList<>();
                    values.add(entry.getValue());
                    currentValues.put(entry.getKey(), values);
                }
            }
        }
        return currentValues;
    }

    /**
     * refresh condition results
     */
    public static void refreshConditionResults(List<IntelligentDefenseEvent> currentEvents) {
        // Scores are stored by condition id, so each id keeps only the last score written. Entries
        // for conditions of removed rules are not cleared here.
        Map<String, List<String>> currentValues = initializeCurrentEvents(currentEvents);
        //计算每个条件项的判断结果
        initializedRules.values().stream().flatMap(d -> d.getConditionRelationships().stream()).forEach(r -> {
            ConditionEvaluationResult result = evaluateCondition(r, currentValues);
            currentConditionResults.put(r.getConditionId(), result);
        });
    }

    /**
     * evaluate condition result based on the historical and current values
     *
     * @param relationship  relationship
     * @param currentValues current values
     * @return condition evaluation result
     */
    public static ConditionEvaluationResult evaluateCondition(StreamMonitorRuleConditionRelationship relationship,
            Map<String, List<String>> currentValues) {
        // When the relationship or the value map is null, the result carries only matched=false,
        // with no condition id or measure set.
        ConditionEvaluationResult result = new ConditionEvaluationResult();
        boolean matched = false;
        if (currentValues != null && relationship != null) {

            String measureName = relationship.getMeasureName();

            Operator operator = relationship.getOperator();
            String targetValue = relationship.getTargetValue();

            //检测的规则条件项为 黑名单更新时 或 攻击更新时
            if (measureName.contains(EVENT_ATTACK_TYPE) || measureName.contains(EVENT_BLACK_TYPE)) {

                //分离得到 (attackTypeSet or blackTypeSet) + (攻击类型列表)
                String[] measureNameList = measureName.split("_");
                // A name with no underscore part has no target types; the condition is reported as
                // unmatched with target "notExist".
                if (measureNameList.length <= 1) {
                    LOGGER.error(String.format("measure name %s is not in correct format", measureName));
                    targetValue = TARGET_VALUE_NOT_EXIST;
                    result.setConditionId(relationship.getConditionId());
                    result.setMeasure(relationship.getMeasureName());
                    result.setTargetValue(targetValue);
                    result.setMatched(matched);
                    return result;
                }
                // 得到的第一个准备字符串作为Measure名称
                measureName = measureNameList[0];
                // 剩余字符串合并作为攻击类型列表参数
                List<String> attackValues = Arrays
                        .asList(Arrays.copyOfRange(measureNameList, 1, measureNameList.length));
                targetValue = String.join(",", attackValues);
            }

            List<String> currentMeasureValues = currentValues.get(measureName);

            //需要检查的事件值个数
            int countElementsToCheck = -1;
            // The list must hold exactly this many values, 3 by default. With 2 or 4 values the
            // comparison is skipped, an error is logged and the condition stays unmatched.
            if (CHECK_EVENT_NUM != null) {
                countElementsToCheck = Integer.parseInt(CHECK_EVENT_NUM);
            } else {
                countElementsToCheck = DEFAULT_CHECK_EVENT_NUM;
            }

            //判断条件项的第二比值与第一比值的比较
            if (currentMeasureValues != null && currentMeasureValues.size() == countElementsToCheck) {
                //第二个比值
                String secondValueString = currentMeasureValues.get(1);

                //针对 攻击更新 或 黑名单更新 规则条件项
                if (measureName.contains(EVENT_ATTACK_TYPE) || measureName.contains(EVENT_BLACK_TYPE)) {

                    //第二比值满足当前规则条件项时，它是用相同分隔符分割的多个攻击类型列表
                    String[] curAtakBlackType = secondValueString.split(",");  //当前的拦截类型
                    // A mutable copy is needed because retainAll removes elements, which the
                    // fixed-size Arrays.asList view would reject. Example: second value "1,3,7"
                    // with target "3,5" keeps [3], so the condition matches.
                    List<String> curAtakBlackTypeList = new ArrayList<>(Arrays.asList(curAtakBlackType));

                    //需要判断的值时多个，是相同的分隔符隔开的攻击类型字符串，找出所有的是规则条件项的配置
                    if (targetValue.contains(",")) {
                        curAtakBlackTypeList.retainAll(Arrays.asList(targetValue.split(",")));
                    } else {
                        curAtakBlackTypeList.retainAll(Collections.singletonList(targetValue));
                    }
                    matched = curAtakBlackTypeList.size() > 0;

                    //设置回传的条件项结果參數
                    result.setMeasure(relationship.getMeasureName());
                    result.setTargetValue(targetValue);
                    result.setCurrentValue(secondValueString);
                    result.setConditionId(relationship.getConditionId());
                    result.setMatched(matched);
                    return result;
                }
                //第二比值满足的是其它 攻击类型 规则条件项比较 时
                {
                    //利用检测维度类型和Measure名称作为组合Key
                    String measureThresholdKey = relationship.getType() + "." + relationship.getMeasureName();
                    String measureThresholdValue = measureThresholds.get(measureThresholdKey);
                    Long threasholdValue = 0L;
                    if (!StringUtils.isEmpty(measureThresholdValue)) {
                        threasholdValue = Long.parseLong(measureThresholdValue);
                    }

                    // Each value that parses to 0 is replaced with 1, so a zero base still gives a
                    // positive bound. A non-numeric value throws NumberFormatException out of the
                    // refresh.
                    Long thirdValue = Long.parseLong(currentMeasureValues.get(2));
                    thirdValue = thirdValue == 0 ? 1L : Long.parseLong(currentMeasureValues.get(2));

                    Long secondValue = Long.parseLong(currentMeasureValues.get(1));
                    secondValue = secondValue == 0 ? 1L : Long.parseLong(currentMeasureValues.get(1));

                    Long firstValue = Long.parseLong(currentMeasureValues.get(0));
                    firstValue = firstValue == 0 ? 1L : Long.parseLong(currentMeasureValues.get(0));

                    // 对允许比值的合理性及用法进行检测
                    Long trgtValue = 0L;
                    // The target must be a non-negative integer percentage made of digits only;
                    // anything else is logged and reported as unmatched.
                    if (!targetValue.matches("^[0-9]+$")) {//比较是从第一比值有一定百分比的大于下一比值界限。目标比值为非负数
                        LOGGER.error(String.format("target value %s doesn't in correct format", targetValue));
                        result.setConditionId(relationship.getConditionId());
                        result.setMeasure(relationship.getMeasureName());
                        result.setTargetValue(targetValue);
                        result.setCurrentValue(secondValueString);
                        result.setMatched(matched);
                        return result;
                    } else { // allow further computation
                        int percentile = Integer.parseInt(targetValue);

                        // the reflect value
                        float tempTrgtValue = 0;

                        //首先判断所有比值是否都要超过阈值才能认为是待定的规则攻击对象，若没有超过阈值，则不是待定攻击规则
                        if(relationship.getType() == 0) {
                            matched = secondValue > threasholdValue;
                        }
                        if(relationship.getType() == 1) {
                            matched = firstValue > threasholdValue;
                        }

                        // Example with first 200 and target 50: GreaterEqualThan gives bound
                        // 200*1.5 = 300, so second and third must both be at least 300;
                        // LessEqualThan gives 200*0.5 = 100, so both must be at most 100. The
                        // float result is truncated toward zero by the cast to long. Any other
                        // operator keeps only the threshold check, and the reported target is 0.
                        switch (operator) {
                        case GreaterEqualThan:
                            //第二比值满足的是其它 攻击类型 规则条件项比较 时 配置值超过第一比值的百分比。
                            tempTrgtValue = firstValue * (1 + percentile * PCENTAGE);
                            trgtValue = (long) tempTrgtValue;
                            matched = matched && secondValue >= trgtValue && thirdValue >= trgtValue;
                            break;
                        case LessEqualThan:
                            //第二比值满足的是其它 攻击类型 规则条件项比较 时 配置值未超过第一比值的百分比。
                            tempTrgtValue = firstValue * (1 - percentile * PCENTAGE);
                            trgtValue = (long) tempTrgtValue;
                            matched = matched && secondValue <= trgtValue && thirdValue <= trgtValue;
                            break;
                        default:
                            break;
                        }

                        //设置回传的条件项结果參數
                        result.setTargetValue(String.valueOf(trgtValue));
                        // The reported current value is the second value after the zero-to-one
                        // replacement.
                        result.setCurrentValue(String.valueOf(secondValue));
                    }
                }
            } else {
                // This message is also logged when the measure exists but holds a number of values
                // other than the expected count.
                LOGGER.error(String.format("cannot find the measure %s defined in relationship from current events",
                        measureName));
            }

            //设置一部分回传的条件项结果參數
            result.setConditionId(relationship.getConditionId());
            result.setMeasure(relationship.getMeasureName());
        }
        result.setMatched(matched);
        return result;
    }

    /**
     * add rule
     *
     * @param rule
     */
    public synchronized void addRule(StreamMonitorRuleDetail rule) {
        // Zone ids are added to the set rather than rebuilt. The thread is started only if it is
        // not already flagged as started.
        if (null == rule) {
            return;
        }
        initializedRules.put(rule.getRuleId(), rule);
        zoneIdSet.addAll(rule.getZoneIds());
        if (!IntelligentDefenseThread.getInstance().isStart()) {
            IntelligentDefenseThread.getInstance().start();
            IntelligentDefenseThread.getInstance().setStart(true);
        }
        LOGGER.info("addRule:" + rule.toString());
    }

    /**
     * remove rules based on rule ids
     *
     * @param ruleIds
     */
    public synchronized void removeRule(List<Integer> ruleIds) {
        if (null == ruleIds || ruleIds.isEmpty()) {
            LOGGER.error("input ruleIds is empty");
            return;
        }
        for (Integer ruleId : ruleIds) {
            initializedRules.remove(ruleId);
        }
        // The set is rebuilt so that zones used only by removed rules stop being checked.
        resetZoneIdSet();

        LOGGER.info("removeRule:" + ruleIds.toString());

    }

    /**
     * update rules
     *
     * @param rule
     */
    public synchronized void updateRule(StreamMonitorRuleDetail rule) {
        if (null == rule) {
            return;
        }
        // Replacing by id and then rebuilding the set drops zones the old version had and the new
        // one lacks. Unlike addRule, this does not start the detection thread.
        initializedRules.put(rule.getRuleId(), rule);
        resetZoneIdSet();

        LOGGER.info("updateRule:" + rule.toString());
    }

    /**
     * HashSet is not thread-safe, so every access to zoneIdSet goes through synchronized methods
     * on this instance.
     */
    private synchronized void resetZoneIdSet() {
        zoneIdSet.clear();
        for (Map.Entry<Integer, StreamMonitorRuleDetail> entry : initializedRules.entrySet()) {
            StreamMonitorRuleDetail rule = entry.getValue();
            zoneIdSet.addAll(rule.getZoneIds());
        }
    }

    /**
     * check if there is rules
     *
     * @return boolean
     */
    public boolean isHaveRules() {
        return !initializedRules.isEmpty();
    }

    /**
     * check if the target zoneId is in the rules
     *
     * @param zoneId
     * @return
     */
    public synchronized boolean isCheckZoneId(Long zoneId) {
        return zoneIdSet.contains(zoneId);
    }

    /**
     * Returns the live static map, not a copy. Nothing in this class writes to it, so entries put
     * through this reference are the thresholds that evaluateCondition reads.
     */
    public static Map<String, String> getMeasureThreshold() {
        return measureThresholds;
    }
}
