/*
 * Keeps remote notification rules in the store reached through the injected DAO, and mirrors them
 * in an in-memory map keyed by rule id. Writes go to the DAO first and then put the resulting rule
 * object into the map. Reads by id, by name or by paging go straight to the DAO. Only getAllRules
 * serves from the map, which it fills lazily on its first call. Email and phone lists are joined
 * with "===" and passed through sdpEncryptLocal before they are persisted, while the map copy
 * holds the joined plain strings. Batch methods handle each BatchOperation on its own and collect
 * per-item error codes and counts into a BatchOperationResult.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.dao.IRemoteNotifyRuleDao;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtectorWrapper;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.NotifyAlarmItem;
import com.hs.lego.nem.fault.sdk.model.NotifyResItem;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyRuleService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * "远程按规则通知"
 *
 */

public class RemoteNotifyRuleServiceImpl implements IRemoteNotifyRuleService {
    /**
     * Monitor for notifyRuleMap and initTag. Single-item batch steps, addRule, addAlarm,
     * addResource, getAllRules and refreshNotifyRuleMap run wholly inside it. modifyNotifyBaseInfo
     * and modifyNotifyObj hold it only for their final map put.
     */
    private final Object lock = new Object();

    /**
     * "远程按规则通知"的数据层对象
     */
    private IRemoteNotifyRuleDao remoteNotifyRuleDao;

    /**
     * 按规则提醒id和对象的映射map,key为规则id,value是规则对象
     */
    private Map<Long, RemoteNotifyRule> notifyRuleMap = new HashMap<Long, RemoteNotifyRule>();

    /**
     * 初始化map的标志。
     */
    private boolean initTag = false;

    /**
     * Shared logger for null-argument errors and for duplicate-item details.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    /**
     * Enables or disables each listed rule. Each item goes through setSingleStatus under the lock,
     * so a failure on one item does not stop the rest. A null list yields total 0, fail 0, succeed
     * 0. For example, three operations where one rule is already enabled give total 3, fail 1,
     * succeed 2.
     */
    @Override
    public BatchOperationResult setSwitchStatus(boolean useStatus, List<BatchOperation> ruleIds) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        // 起用或者停用远程按规则通知
        if (ruleIds != null) {
            operCount = ruleIds.size();
            for (BatchOperation batchOperation : ruleIds) {
                // The running failure count is passed in and the updated value is handed back,
                // since the helper cannot change this local.
                fail = setSingleStatus(useStatus, fail, batchOperation);
                // Every operation is added to the result, failed or not. A failed one carries the
                // error code written by the helper.
                resultList.add(batchOperation);
            }
        }
        result.setResult(resultList);
        result.setFailCount(fail);
        result.setTotalCount(operCount);
        result.setSucceedCount(operCount - fail);
        return result;
    }

    /**
     * A null operation adds to the failure count but gets no error code, because there is no
     * object to hold one.
     */
    private int setSingleStatus(boolean useStatus, int fail, BatchOperation batchOperation) {
        synchronized (lock) {
            if (null == batchOperation) {
                fail++;
                return fail;
            }

            try {
                // The target id is turned into its string form because the DAO looks rules up by
                // string id.
                RemoteNotifyRule remoteNotifyRule = remoteNotifyRuleDao.getRuleByID(String
                        .valueOf(batchOperation.getTargetId()));
                // setRuleStatus throws before modifyBaseRule is reached, so a rejected change
                // writes nothing and leaves the map as it was.
                setRuleStatus(useStatus, remoteNotifyRule);
                remoteNotifyRuleDao.modifyBaseRule(remoteNotifyRule);

                // 更新map
                notifyRuleMap.put(remoteNotifyRule.getId(), remoteNotifyRule);
            } catch (LegoCheckedException e) {
                // Checked and unchecked Lego exceptions are handled alike. Any other exception
                // leaves this method and ends the caller's loop.
                fail++;
                batchOperation.setErrorCode(e.getErrorCode());
            } catch (LegoUncheckedException e) {
                fail++;
                batchOperation.setErrorCode(e.getErrorCode());
            }
            return fail;
        }
    }

    /**
     * The expiry check comes first, so a rule whose end time has been reached can be neither
     * enabled nor disabled. Because the test is >=, an end time exactly equal to the current
     * millisecond counts as reached. A request that matches the current state is rejected instead
     * of being ignored.
     */
    private void setRuleStatus(boolean useStatus, RemoteNotifyRule remoteNotifyRule) {
        long currentTime = System.currentTimeMillis();
        if (currentTime >= remoteNotifyRule.getEndTime()) {
            throw new LegoCheckedException(1553L);
        }
        if (useStatus) {
            if (remoteNotifyRule.isIsUseEnable()) {
                // 通知规则已启用，请勿重复启用！
                throw new LegoCheckedException(1537L);
            }
            remoteNotifyRule.setIsUseEnable(useStatus);
        } else {
            if (!remoteNotifyRule.isIsUseEnable()) {
                // 通知规则已停用，请勿重复停用！
                throw new LegoCheckedException(1546L);
            }
            remoteNotifyRule.setIsUseEnable(useStatus);
        }
    }

    /**
     * Fills the rule from the raw arrays in a fixed order before persisting it: encrypted emails,
     * encrypted phones, comma-joined content, parsed times, then resource and alarm items. The DAO
     * returns the new id as a string, which must parse as a long. After that, the email and phone
     * fields are decrypted in place, so the cached object holds plain text while the stored copy
     * keeps the encrypted form.
     */
    @Override
    public String addRule(RemoteNotifyRule remoteNotifyRule, String[] emailToList, String[] smsPhoneList,
            String[] fields, String[] resources, String[] alarmInfos) {
        synchronized (lock) {
            setEmailAddress(emailToList, remoteNotifyRule);
            setPhone(smsPhoneList, remoteNotifyRule);
            setContent(fields, remoteNotifyRule);
            // 设置规则时间
            setTime(remoteNotifyRule, false);
            setRuleItem(remoteNotifyRule, resources, alarmInfos);
            String ruleId = remoteNotifyRuleDao.addRule(remoteNotifyRule);
            // The id is set on the object so the map key below matches the stored rule.
            remoteNotifyRule.setId(Long.parseLong(ruleId));
            // This runs only after the DAO add, so the persisted values stay encrypted and only
            // the in-memory object is changed.
            String decryptedEmails = LegoDataProtectorWrapper.sdpDecryptLocal(remoteNotifyRule.getEmailTo());
            remoteNotifyRule.setEmailTo(decryptedEmails);
            String decryptedPhones = LegoDataProtectorWrapper.sdpDecryptLocal(remoteNotifyRule.getSmsPhone());
            remoteNotifyRule.setSmsPhone(decryptedPhones);
            // 更新map
            notifyRuleMap.put(remoteNotifyRule.getId(), remoteNotifyRule);
            return ruleId;
        }
    }

    /**
     * Parses the rule's time strings and writes the start and end millis onto the passed rule as a
     * side effect. It throws 1538 on a bad format and 1565 when the end time is not after now.
     * Otherwise it returns true, and it never returns false.
     */
    @Override
    public boolean checkRuleEndTime(RemoteNotifyRule remoteNotifyRule) {
        setTime(remoteNotifyRule, true);
        return true;
    }

    /**
     * Same batch shape as setSwitchStatus. Each rule is deleted on its own under the lock, and
     * per-item errors are recorded on the operations.
     */
    @Override
    public BatchOperationResult deleteRules(List<BatchOperation> ruleIds) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if (ruleIds != null) {
            operCount = ruleIds.size();
            for (BatchOperation batchOperation : ruleIds) {
                fail = deleteSingleRule(fail, batchOperation);
                resultList.add(batchOperation);
            }
        }
        result.setResult(resultList);
        result.setFailCount(fail);
        result.setTotalCount(operCount);
        result.setSucceedCount(operCount - fail);
        return result;
    }

    private int deleteSingleRule(int fail, BatchOperation batchOperation) {
        synchronized (lock) {
            if (null == batchOperation) {
                fail++;
                return fail;
            }
            try {
                RemoteNotifyRule remoteNotifyRule = remoteNotifyRuleDao.getRuleByID(String
                        .valueOf(batchOperation.getTargetId()));
                // The DAO delete runs before the map removal, so if the delete throws, the map
                // still holds the rule.
                remoteNotifyRuleDao.deleteRule(remoteNotifyRule);
                // 更新map
                notifyRuleMap.remove(Long.valueOf(remoteNotifyRule.getId()));
            } catch (LegoCheckedException e) {
                fail++;
                batchOperation.setErrorCode(e.getErrorCode());
            } catch (LegoUncheckedException e) {
                fail++;
                batchOperation.setErrorCode(e.getErrorCode());
            }
            return fail;
        }
    }

    /**
     * Reads the DAO directly and does not consult or update the map.
     */
    @Override
    public RemoteNotifyRule getRuleByID(String ruleId) {
        return remoteNotifyRuleDao.getRuleByID(ruleId);
    }

    @Override
    public RemoteNotifyRule getRuleByName(String ruleName) {
        return remoteNotifyRuleDao.getRuleByRuleName(ruleName);
    }

    /**
     * Identical to getRuleAndCountByResName. Only the contents of the condition map decide the
     * filtering.
     */
    @Override
    public Paging getRuleAndCountByName(Map<String, Object> condition, int firstRowIndex, int totalRow,
            String orderByField, boolean orderByAscend) {
        return getRulesAndAllCountByCondition(condition, firstRowIndex, totalRow, orderByField, orderByAscend);
    }

    @Override
    public Paging getRuleAndCountByResName(Map<String, Object> condition, int firstRowIndex, int totalRow,
            String orderByField, boolean orderByAscend) {
        return getRulesAndAllCountByCondition(condition, firstRowIndex, totalRow, orderByField, orderByAscend);
    }

    /**
     * A null condition is passed on to the DAO query unfiltered.
     */
    @Override
    public Paging getRulesAndAllCount(int firstRowIndex, int totalRow, String orderByField, boolean orderByAscend) {
        return getRulesAndAllCountByCondition(null, firstRowIndex, totalRow, orderByField, orderByAscend);
    }

    /**
     * Loads the map from the DAO on the first call only. Later calls return the map contents,
     * including any puts and removes made by other methods since then.
     */
    @Override
    public List<RemoteNotifyRule> getAllRules() {
        synchronized (lock) {
            // Only this method sets initTag. The init calls in addAlarm and addResource and the
            // reload in refreshNotifyRuleMap leave it false, so the first getAllRules still
            // reloads once.
            if (!initTag) {
                init();
                initTag = true;
            }
            // The returned list is a new list, so callers can change it without touching the map.
            // The rule objects inside it are the same instances the map holds.
            List<RemoteNotifyRule> ruleList = new ArrayList<RemoteNotifyRule>();
            Set<Map.Entry<Long, RemoteNotifyRule>> entrys = notifyRuleMap.entrySet();
            for (Map.Entry<Long, RemoteNotifyRule> entry : entrys) {
                ruleList.add(entry.getValue());
            }
            return ruleList;
        }
    }

    /**
     * 初始化规则
     */
    private void init() {
        // Callers hold the lock. Clearing first drops rules that no longer exist in the DAO.
        notifyRuleMap.clear();
        // Uses the same query arguments as refreshNotifyRuleMap, sorted by ruleName ascending.
        // Rules sharing an id collapse to one map entry.
        Paging paging = getRulesAndAllCountByCondition(null, -1, -1, "ruleName", true);
        List<RemoteNotifyRule> ruleList = paging.getData();
        for (RemoteNotifyRule remoteNotifyRule : ruleList) {
            notifyRuleMap.put(remoteNotifyRule.getId(), remoteNotifyRule);
        }
    }

    /**
     * Every paging query in this class ends here, and it passes all arguments unchanged to the
     * DAO.
     */
    @Override
    public Paging getRulesAndAllCountByCondition(Map<String, Object> condition, int firstRowIndex, int totalRow,
            String orderByField, boolean orderByAscend) {
        return remoteNotifyRuleDao.getRuleAndCountByCondition(condition, firstRowIndex, totalRow, orderByField,
                orderByAscend);
    }

    /**
     * Rewrites the base fields of an existing rule. A null id is logged and returns false. Both
     * time strings must match yyyy-MM-dd HH:mm:ss. A null or malformed string surfaces as error
     * 1538, and an end time at or before now as 1565. The start time is not compared with the end
     * time or with now.
     */
    @Override
    public boolean modifyNotifyBaseInfo(String ruleId, boolean useStatus, String startTime, String endTime,
            String description, int language, String sendContent) {
        // 按规则通知 ID
        if (null == ruleId) {
            logger.error("modifyNotifyBaseInfo error,ruleId is null.");
            return false;
        }
        // 将日期字符串转换成long型日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both start from zero and are overwritten only when both parses succeed, because either
        // failure throws.
        long start = 0;
        long end = 0;
        try {
            start = sdf.parse(startTime).getTime();
            end = sdf.parse(endTime).getTime();
        } catch (Exception e) {
            // 时间格式不正确。
            throw new LegoCheckedException(1538L, e);
        }

        // 失效时间不能小于或等于当前的系统时间
        long currentTime = System.currentTimeMillis();
        // End must be strictly later than the current millisecond. These checks run before the DAO
        // read, so a rejected call does not touch the store.
        if (currentTime >= end) {
            throw new LegoCheckedException(1565L);
        }
        // The DAO read and write happen outside the lock. Only the map put below is guarded.
        RemoteNotifyRule remoteNotifyRule = remoteNotifyRuleDao.getRuleByID(ruleId);
        remoteNotifyRule.setIsUseEnable(useStatus);
        remoteNotifyRule.setDescription(description);
        remoteNotifyRule.setStartTime(start);
        remoteNotifyRule.setEndTime(end);
        remoteNotifyRule.setLanguage(language);
        remoteNotifyRule.setSendContent(sendContent);
        // 修改规则
        boolean result = remoteNotifyRuleDao.modifyBaseRule(remoteNotifyRule);

        // 更新map
        synchronized (lock) {
            notifyRuleMap.put(remoteNotifyRule.getId(), remoteNotifyRule);
        }

        return result;
    }

    /**
     * Replaces the send mode and recipient lists of a rule. Each list is joined with "===" and
     * stored through sdpEncryptLocal, while the plain joined strings are put back on the object
     * for the map. A null array throws NullPointerException in its loop.
     */
    @Override
    public boolean modifyNotifyObj(String ruleId, int sendMode, String[] phones, String[] emails) {
        RemoteNotifyRule remoteNotifyRule = remoteNotifyRuleDao.getRuleByID(ruleId);
        remoteNotifyRule.setSmsMode(sendMode);
        StringBuilder phoneBuffer = new StringBuilder();
        for (String phone : phones) {
            phoneBuffer.append(phone);
            phoneBuffer.append("===");
        }
        String smsPhone = phoneBuffer.toString();
        // A single empty element yields "===", which becomes "". An empty array yields "", which
        // is kept as is.
        if ("===".equals(smsPhone)) {
            smsPhone = "";
        } else if (!"".equals(smsPhone)) {
            // For example, phones {"a","b"} build "a===b===", and cutting the last three
            // characters gives "a===b".
            if (smsPhone.endsWith("===")) {
                smsPhone = smsPhone.substring(0, smsPhone.length() - 3);
            }
        }
        // 加密
        String encryptedPhones = LegoDataProtectorWrapper.sdpEncryptLocal(smsPhone);
        remoteNotifyRule.setSmsPhone(encryptedPhones);

        StringBuilder emailBuffer = new StringBuilder();
        for (String email : emails) {
            emailBuffer.append(email);
            emailBuffer.append("===");
        }
        String emailTo = emailBuffer.toString();
        // Same rule as for phones. For example, emails {"x"} give "x===" and then "x".
        if ("===".equals(emailTo)) {
            emailTo = "";
        } else if (!"".equals(emailTo) && emailTo.endsWith("===")) {
            emailTo = emailTo.substring(0, emailTo.length() - 3);
        }
        // 加密
        String encryptedEmails = LegoDataProtectorWrapper.sdpEncryptLocal(emailTo);
        remoteNotifyRule.setEmailTo(encryptedEmails);
        // The rule is persisted while its recipient fields hold the encrypted strings.
        boolean result = remoteNotifyRuleDao.modifyBaseRule(remoteNotifyRule);
        // 缓存中保存明文
        remoteNotifyRule.setSmsPhone(smsPhone);
        remoteNotifyRule.setEmailTo(emailTo);
        // 更新map
        synchronized (lock) {
            notifyRuleMap.put(remoteNotifyRule.getId(), remoteNotifyRule);
        }
        return result;
    }

    /**
     * Adds alarm items to a rule. A null array is logged and returns false, unlike addResource,
     * which throws. Each entry becomes an item and a key of id_level. If any existing item on the
     * cached copy of this rule has one of those keys, error 1560 is thrown before anything is
     * stored.
     */
    @Override
    public boolean addAlarm(String ruleId, String[] alarmInfos) {
        synchronized (lock) {
            if (null == alarmInfos) {
                logger.error("addAlarm error,alarmInfos is null.");
                return false;
            }
            RemoteNotifyRule remoteNotifyRule = remoteNotifyRuleDao.getRuleByID(ruleId);
            Set<NotifyAlarmItem> alarmSet = new HashSet<NotifyAlarmItem>();
            List<String> alarmList = new ArrayList<String>();
            for (String alarm : alarmInfos) {
                // alarmInfos的格式：级别###告警ID###告警名称
                String[] alarmInfo = alarm.split("###");
                NotifyAlarmItem notifyAlarmItem = new NotifyAlarmItem();
                notifyAlarmItem.setAlarmLevel(Integer.parseInt(alarmInfo[0]));
                notifyAlarmItem.setAlarmId(alarmInfo[1]);
                notifyAlarmItem.setAlarmName(alarmInfo[2]);
                notifyAlarmItem.setRemoteNotifyRule(remoteNotifyRule);
                alarmSet.add(notifyAlarmItem);
                // The duplicate key joins id and level, so "A1" at level 2 gives "A1_2". The same
                // id at another level is therefore not a duplicate.
                alarmList.add(notifyAlarmItem.getAlarmId() + "_"
                        + notifyAlarmItem.getAlarmLevel());
            }

            // 校验告警Id和级别是否重复
            if (notifyRuleMap.isEmpty()) {
                // Loads the map when it is empty, so the duplicate check has cached rules to
                // compare against.
                init();
            }
            Set<Map.Entry<Long, RemoteNotifyRule>> ruleSet = notifyRuleMap.entrySet();
            for (Map.Entry<Long, RemoteNotifyRule> entry : ruleSet) {
                RemoteNotifyRule rule = entry.getValue();
                // Only the cached entry for the rule being changed is checked. Items on other
                // rules are never compared.
                if (remoteNotifyRule.getId() != rule.getId()) {
                    continue;
                }
                boolean isExist = checkAlarm(rule, alarmList);
                if (isExist) {
                    // Thrown inside the loop, before the DAO add, so a duplicate leaves the store
                    // and the map unchanged.
                    throw new LegoCheckedException(1560L);
                }
            }
            // After storing, the new items are appended to the freshly read rule, and that object
            // replaces the cached entry.
            boolean result = remoteNotifyRuleDao.addAlarm(alarmSet);
            remoteNotifyRule.getNotifyAlarmItems().addAll(alarmSet);
            // 更新map
            notifyRuleMap.put(remoteNotifyRule.getId(), remoteNotifyRule);
            return result;
        }
    }

    /**
     * Adds resource items to a rule. A null array is logged and throws 1797. Each entry is split
     * on "###" into alarm source, name, sub type, main type and an optional IP. An alarm source
     * that already appears on the cached copy of this rule throws 1561 before anything is stored.
     */
    @Override
    public boolean addResource(String ruleId, String[] resources) {
        synchronized (lock) {
            if (null == resources) {
                logger.error("addResource error,resources is null.");
                throw new LegoCheckedException(1797L);
            }
            RemoteNotifyRule remoteNotifyRule = remoteNotifyRuleDao.getRuleByID(ruleId);
            Set<NotifyResItem> resSet = new HashSet<NotifyResItem>();
            List<String> resList = new ArrayList<String>();
            for (String res : resources) {
                // resource格式：告警源###名称###子类型###主类型[###IP]
                String[] source = res.split("###");
                NotifyResItem notifyResItem = new NotifyResItem();
                notifyResItem.setAlarmSource(source[0]);
                notifyResItem.setMoName(source[1]);
                notifyResItem.setMoSubType(source[2]);
                notifyResItem.setMoMainType(source[3]);
                if (source.length >= 5) {
                    notifyResItem.setMoIp(source[4]);
                } else {
                    // 没有IP时置为空串
                    notifyResItem.setMoIp("");
                }
                notifyResItem.setRemoteNotifyRule(remoteNotifyRule);
                resSet.add(notifyResItem);
                // Duplicates are judged by alarm source alone. Name, types and IP play no part.
                resList.add(notifyResItem.getAlarmSource());
            }

            // 校验告警源是否重复
            if (notifyRuleMap.isEmpty()) {
                // Same lazy load as in addAlarm. It does not set initTag.
                init();
            }
            Set<Map.Entry<Long, RemoteNotifyRule>> ruleSet = notifyRuleMap.entrySet();
            for (Map.Entry<Long, RemoteNotifyRule> entry : ruleSet) {
                RemoteNotifyRule rule = entry.getValue();
                if (remoteNotifyRule.getId() != rule.getId()) {
                    continue;
                }
                boolean isExist = checkResource(rule, resList);
                if (isExist) {
                    throw new LegoCheckedException(1561L);
                }
            }
            // The DAO add and the in-memory append happen only after every cached item has passed
            // the check.
            boolean result = remoteNotifyRuleDao.addResource(resSet);
            remoteNotifyRule.getNotifyResItems().addAll(resSet);
            // 更新map
            notifyRuleMap.put(remoteNotifyRule.getId(), remoteNotifyRule);
            return result;
        }
    }

    /**
     * 判断规则的资源的告警源与list里的是否重复
     * @param remoteNotifyRule
     * @param resList
     * @return 重复为true,不重复为false
     */
    private boolean checkResource(RemoteNotifyRule remoteNotifyRule, List<String> resList) {
        // Stops at the first existing item whose alarm source is in the list and logs that source
        // with the whole candidate list. An empty list or a rule with no resources returns false.
        Iterator<NotifyResItem> it = remoteNotifyRule.getNotifyResItems().iterator();
        while (it.hasNext()) {
            NotifyResItem notifyResItem = it.next();
            if (resList.contains(notifyResItem.getAlarmSource())) {
                writeNotifyAlarmLog(resList, notifyResItem.getAlarmSource());
                return true;
            }
        }
        return false;
    }

    /**
     * 判断规则的告警id和级别与list里的是否重复
     * @param remoteNotifyRule
     * @param alarmList
     * @return 重复为true,不重复为false
     */
    private boolean checkAlarm(RemoteNotifyRule remoteNotifyRule, List<String> alarmList) {
        // Rebuilds each existing item's id_level key and tests it against the candidate keys. The
        // log records only the matching alarm id, not its level.
        Iterator<NotifyAlarmItem> iterator = remoteNotifyRule.getNotifyAlarmItems().iterator();
        while (iterator.hasNext()) {
            NotifyAlarmItem notifyAlarmItem = iterator.next();
            if (alarmList.contains(notifyAlarmItem.getAlarmId() + "_"
                    + notifyAlarmItem.getAlarmLevel())) {
                writeNotifyAlarmLog(alarmList, notifyAlarmItem.getAlarmId());
                return true;
            }
        }
        return false;
    }

    /**
     * 记录重复项详情日志
     * @param list 待添加的列表
     * @param repeatMoOrAlarm 重复的告警源或alarmid
     */
    private void writeNotifyAlarmLog(List<String> list, String repeatMoOrAlarm) {
        // Writes one info line: the repeated value, then each candidate followed by a comma, so
        // the line ends with a comma.
        StringBuilder builder = new StringBuilder();
        builder.append("add shield rule fail,repeatMoOrAlarm:");
        builder.append(repeatMoOrAlarm);
        builder.append(",list:");
        for (String moIdOrAlarmId : list) {
            builder.append(moIdOrAlarmId);
            builder.append(",");
        }
        logger.info(builder.toString());
    }

    /**
     * Batch delete of alarm items by target id, with the same counting as the other batch methods.
     * The map is not touched, so a cached rule keeps the item until refreshNotifyRuleMap or a
     * later put replaces that rule.
     */
    @Override
    public BatchOperationResult deleteAlarmItem(List<BatchOperation> ids) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if (ids != null) {
            operCount = ids.size();
            for (BatchOperation batchOperation : ids) {
                fail = deleteSingleAlarm(fail, batchOperation);
                resultList.add(batchOperation);
            }
        }
        result.setResult(resultList);
        result.setFailCount(fail);
        result.setTotalCount(operCount);
        result.setSucceedCount(operCount - fail);
        return result;
    }

    private int deleteSingleAlarm(int fail, BatchOperation batchOperation) {
        synchronized (lock) {
            try {
                // An item missing from the store is turned into error 1554 here, so it is counted
                // as a failure like any other Lego error.
                NotifyAlarmItem notifyAlarmItem = remoteNotifyRuleDao.getAlarmItem(batchOperation.getTargetId());
                if (notifyAlarmItem == null) {
                    // 对象已不存在或已被删除，请刷新页面后重试！
                    throw new LegoCheckedException(1554L);
                }
                remoteNotifyRuleDao.deleteAlarmItem(notifyAlarmItem);
            } catch (LegoCheckedException e) {
                fail++;
                batchOperation.setErrorCode(e.getErrorCode());
            } catch (LegoUncheckedException e) {
                fail++;
                batchOperation.setErrorCode(e.getErrorCode());
            }
            return fail;
        }
    }

    /**
     * Batch delete of resource items by target id. Like deleteAlarmItem, it leaves the map
     * unchanged.
     */
    @Override
    public BatchOperationResult deleteResourceItem(List<BatchOperation> ids) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if (ids != null) {
            operCount = ids.size();
            for (BatchOperation batchOperation : ids) {
                fail = deleteSingleRes(fail, batchOperation);
                resultList.add(batchOperation);
            }
        }
        result.setResult(resultList);
        result.setFailCount(fail);
        result.setTotalCount(operCount);
        result.setSucceedCount(operCount - fail);
        return result;
    }

    private int deleteSingleRes(int fail, BatchOperation batchOperation) {
        synchronized (lock) {
            try {
                // A missing item becomes error 1555 and is counted as a failure. A found item is
                // passed to the DAO delete.
                NotifyResItem notifyResItem = remoteNotifyRuleDao.getResourceItem(batchOperation.getTargetId());
                if (notifyResItem == null) {
                    // 对象已不存在或已被删除，请刷新页面后重试！
                    throw new LegoCheckedException(1555L);
                }
                remoteNotifyRuleDao.deleteResourceItem(notifyResItem);
            } catch (LegoCheckedException e) {
                fail++;
                batchOperation.setErrorCode(e.getErrorCode());
            } catch (LegoUncheckedException e) {
                fail++;
                batchOperation.setErrorCode(e.getErrorCode());
            }
            return fail;
        }
    }

    /**
     * Removes, in one DAO call, every resource item the DAO returns for this alarm source. No lock
     * is taken, and no cached rule is updated.
     */
    @Override
    public boolean deleteResourceItem(String alarmSource) {
        List<NotifyResItem> resList = remoteNotifyRuleDao.getResourceItem(alarmSource);
        boolean result = remoteNotifyRuleDao.deleteResourceItems(resList);
        return result;
    }

    /**
     * Passes straight to the DAO. The level filter is handed over as a string.
     */
    @Override
    public Paging queryAlarmItem(String ruleId, String alarmLevel, int firstRowIndex, int totalRow,
            String orderByField, boolean orderByAscend) {
        return remoteNotifyRuleDao.queryAlarmItem(ruleId, alarmLevel, firstRowIndex, totalRow, orderByField,
                orderByAscend);
    }

    /**
     * Overwrites name, IP and both types on every resource item the DAO returns for this alarm
     * source. The changed items are then written back through the DAO's addResource call, and that
     * call's result is returned.
     */
    @Override
    public boolean updateResourceItem(String alarmSource, String moName, String moIp, String moMainType,
            String moSubType) {
        List<NotifyResItem> resList = remoteNotifyRuleDao.getResourceItem(alarmSource);
        Set<NotifyResItem> resSet = new HashSet<NotifyResItem>();
        for (NotifyResItem notifyResItem : resList) {
            notifyResItem.setMoIp(moIp);
            notifyResItem.setMoMainType(moMainType);
            notifyResItem.setMoName(moName);
            notifyResItem.setMoSubType(moSubType);
            resSet.add(notifyResItem);
        }
        return remoteNotifyRuleDao.addResource(resSet);
    }

    /**
     * Ignores its argument and always returns true.
     */
    @Override
    public boolean updateNotifyRuleSystemIp(String ip) {
        return true;
    }

    /**
     * A negative userId is passed on as null, and zero or above is passed as is.
     */
    @Override
    public Paging queryResourceItem(String ruleId, String name, int firstRowIndex, int totalRow, String orderByField,
            boolean orderByAscend, long userId) {
        if (userId >= 0) {
            return remoteNotifyRuleDao.queryResourceItem(ruleId, name, firstRowIndex, totalRow, orderByField,
                    orderByAscend, userId);
        }
        return remoteNotifyRuleDao.queryResourceItem(ruleId, name, firstRowIndex, totalRow, orderByField,
                orderByAscend, null);
    }

    /**
     * Asks the DAO directly. The cached rules are not consulted.
     */
    @Override
    public boolean isExistRuleName(String ruleName) {
        return remoteNotifyRuleDao.isExistRuleName(ruleName);
    }

    /**
     * Reloads unconditionally, using the same query as init. It does not set initTag, so the first
     * getAllRules afterwards still runs init.
     */
    @Override
    public void refreshNotifyRuleMap() {
        // The map is cleared first and reloaded while the lock is held, so other callers that
        // take the lock never see it part-way.
        synchronized (lock) {
            notifyRuleMap.clear();
            Paging paging = getRulesAndAllCountByCondition(null, -1, -1, "ruleName", true);
            List<RemoteNotifyRule> ruleList = paging.getData();
            for (RemoteNotifyRule remoteNotifyRule : ruleList) {
                notifyRuleMap.put(remoteNotifyRule.getId(), remoteNotifyRule);
            }
        }
    }

    /**
     * A null or empty array leaves the rule's email field untouched. Otherwise, for example,
     * {"x","y"} becomes "x===y" before encryption, and a single "" becomes "===" and then "".
     */
    private void setEmailAddress(String[] emailToList, RemoteNotifyRule remoteNotifyRule) {
        if (emailToList != null && emailToList.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (String email : emailToList) {
                sb.append(email);
                sb.append("===");
            }
            String emailTo = sb.toString();
            if (emailTo.endsWith("===")) {
                emailTo = emailTo.substring(0, emailTo.length() - 3);
            }
            String encryptedEmails = LegoDataProtectorWrapper.sdpEncryptLocal(emailTo);
            remoteNotifyRule.setEmailTo(encryptedEmails);
        }
    }

    /**
     * Same joining and encryption as setEmailAddress, applied to the SMS phone field.
     */
    private void setPhone(String[] smsPhoneList, RemoteNotifyRule remoteNotifyRule) {
        if (smsPhoneList != null && smsPhoneList.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (String phone : smsPhoneList) {
                sb.append(phone);
                sb.append("===");
            }
            String smsPhone = sb.toString();
            if (smsPhone.endsWith("===")) {
                smsPhone = smsPhone.substring(0, smsPhone.length() - 3);
            }
            String encryptedPhones = LegoDataProtectorWrapper.sdpEncryptLocal(smsPhone);
            remoteNotifyRule.setSmsPhone(encryptedPhones);
        }
    }

    /**
     * Joins the fields with commas and cuts the trailing one, so {"a","b"} gives "a,b". The length
     * check ensures the string is never empty when it is cut.
     */
    private void setContent(String[] fields, RemoteNotifyRule remoteNotifyRule) {
        if (fields != null && fields.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (String field : fields) {
                sb.append(field);
                sb.append(",");
            }
            String content = sb.toString();
            remoteNotifyRule.setSendContent(content.substring(0, content.length() - 1));
        }
    }

    /**
     * 设置规则时间
     * @param remoteNotifyRule
     * @param checkEndTime 是否需要校验失效时间
     */
    private void setTime(RemoteNotifyRule remoteNotifyRule, boolean checkEndTime) {
        // Parses the rule's start and end strings into epoch millis on the rule. Any failure,
        // including a null string, becomes 1538. The start time is parsed first, so a bad start
        // reports 1538 even when the end is valid.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            remoteNotifyRule.setStartTime(sdf.parse(remoteNotifyRule.getStartTimeStr()).getTime());
            remoteNotifyRule.setEndTime(sdf.parse(remoteNotifyRule.getEndTimeStr()).getTime());
        } catch (Exception e) {
            // 时间格式不正确。
            throw new LegoCheckedException(1538L, e);
        }

        // When enabled, the end time must be strictly after now, otherwise 1565 is thrown. The
        // parsed times are already set on the rule by then.
        if (checkEndTime) {
            // 失效时间不能小于或等于当前的系统时间
            long currentTime = System.currentTimeMillis();
            if (currentTime >= remoteNotifyRule.getEndTime()) {
                throw new LegoCheckedException(1565L);
            }
        }
    }

    /**
     * Builds the initial resource and alarm items for a new rule from the same "###" formats as
     * addResource and addAlarm, but with no duplicate check. Both arrays must be non-null. If
     * either is null, the error is logged and neither set is filled.
     */
    private void setRuleItem(RemoteNotifyRule remoteNotifyRule, String[] resources, String[] alarmInfos) {
        if (null != resources && null != alarmInfos) {
            for (String res : resources) {
                // resource格式：告警源###名称###子类型###主类型[###IP]
                String[] source = res.split("###");
                NotifyResItem notifyResItem = new NotifyResItem();
                notifyResItem.setAlarmSource(source[0]);
                notifyResItem.setMoName(source[1]);
                notifyResItem.setMoSubType(source[2]);
                notifyResItem.setMoMainType(source[3]);
                if (source.length >= 5) {
                    notifyResItem.setMoIp(source[4]);
                } else {
                    // 没有IP时置为空串
                    notifyResItem.setMoIp("");
                }
                remoteNotifyRule.getNotifyResItems().add(notifyResItem);
                // Rewritten for every resource, so the rule ends up with the types of the last
                // resource in the array.
                remoteNotifyRule.setMoMainType(source[3]);
                remoteNotifyRule.setMoSubType(source[2]);
            }
            for (String alarm : alarmInfos) {
                // alarmInfos的格式：级别###告警ID###告警名称
                String[] alarmInfo = alarm.split("###");
                NotifyAlarmItem notifyAlarmItem = new NotifyAlarmItem();
                notifyAlarmItem.setAlarmLevel(Integer.parseInt(alarmInfo[0]));
                notifyAlarmItem.setAlarmId(alarmInfo[1]);
                notifyAlarmItem.setAlarmName(alarmInfo[2]);
                // Items are added to the rule's own set without a back-reference to the rule,
                // unlike in addAlarm.
                remoteNotifyRule.getNotifyAlarmItems().add(notifyAlarmItem);
            }
        } else {
            // 校验空指针
            logger.error("setRuleItem error,resources is null,or alarmInfos is null.");
        }
    }

    public IRemoteNotifyRuleDao getRemoteNotifyRuleDao() {
        return remoteNotifyRuleDao;
    }

    /**
     * The DAO is injected through this setter and must be set before any service method is called.
     */
    public void setRemoteNotifyRuleDao(IRemoteNotifyRuleDao remoteNotifyRuleDao) {
        this.remoteNotifyRuleDao = remoteNotifyRuleDao;
    }

}
