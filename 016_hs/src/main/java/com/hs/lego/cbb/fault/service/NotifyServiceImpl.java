/*
 * Manages notification rules: reads, creates, updates, deletes and switches them on or off through
 * a NotifyDao, and mirrors adds, updates and deletes into the NotifyListener singleton. The batch
 * methods walk the given ids in array order and build a BatchOperationResult whose entries carry
 * the name each DAO call returns. Fault definitions are not stored here; they come from the
 * FaultDefineUtil singleton, which loads them on first use. The DAO must be injected through
 * setNotifyDao before any rule method is called.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.dao.NotifyDao;
import com.hs.lego.cbb.fault.sdk.model.FaultDefine;
import com.hs.lego.cbb.fault.sdk.model.NotifyRule;
import com.hs.lego.cbb.fault.sdk.model.NotifyRule.NotifyRuleStatus;
import com.hs.lego.cbb.fault.sdk.model.NotifyRuleQueryCondition;
import com.hs.lego.cbb.fault.sdk.service.NotifyService;
import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotifyServiceImpl implements NotifyService {

    private NotifyDao notifyDao;

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.lego.cbb.fault.sdk.service.NotifyService#listNotifyRule(com.hs.lego.cbb.fault.sdk.model.NotifyRuleQueryCondition)
     */
    @Override
    public Paging listNotifyRule(NotifyRuleQueryCondition condition) {
        return notifyDao.listNotifyRule(condition);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.lego.cbb.fault.sdk.service.NotifyService#getNotifyRule(java.lang.Long)
     */
    @Override
    public NotifyRule getNotifyRule(Long id) {
        return notifyDao.getNotifyRule(id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.lego.cbb.fault.sdk.service.NotifyService#getFaultDefine()
     */
    @Override
    public List<FaultDefine> getFaultDefine() {
        // Returns the list object held by FaultDefineUtil itself, sorted by descending severity,
        // so changes a caller makes to it change the shared definitions.
        return FaultDefineUtil.getInstance().getFaultDefine();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.lego.cbb.fault.sdk.service.NotifyService#getFaultDefine(java.lang.Byte)
     */
    @Override
    public List<FaultDefine> getFaultDefine(Byte sourceType) {
        // Builds a new list on each call by comparing source types with Byte.equals, so a null
        // sourceType matches nothing.
        return FaultDefineUtil.getInstance().getFaultDefine(sourceType);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.lego.cbb.fault.sdk.service.NotifyService#addNotifyRule(com.hs.lego.cbb.fault.sdk.model.NotifyRule)
     */
    @Override
    public void addNotifyRule(NotifyRule rule) {
        // A rule without a status is stored as enabled; an explicit status, including disabled, is
        // kept.
        if (rule.getStatus() == null) {
            rule.setStatus(NotifyRuleStatus.ENABLED.getValue());
        }
        // Persisted first, then registered with the listener; if the DAO throws, the listener is
        // not touched.
        notifyDao.addNotifyRule(rule);
        NotifyListener.getInstance().add(rule);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.lego.cbb.fault.sdk.service.NotifyService#updateNotifyRule(com.hs.lego.cbb.fault.sdk.model.NotifyRule)
     */
    @Override
    public void updateNotifyRule(NotifyRule rule){
        Date now = new Date();
        // When the new end time is in the future and the stored rule is EXPIRED, its status is set
        // to ENABLED before the full update. For example, a rule that expired yesterday and is
        // edited to end next week comes back enabled. getEndTime must not return null, because
        // Date.before dereferences its argument.
        if (now.before(rule.getEndTime()) && null != notifyDao.getNotifyRule(rule.getId())
            && NotifyRuleStatus.EXPIRED.getValue().equals(notifyDao.getNotifyRule(rule.getId()).getStatus())) {
            notifyDao.updateStatus(rule.getId(), NotifyRuleStatus.ENABLED.getValue());
        }
        // The full update runs after any status reset, and only then is the listener told about
        // the rule.
        notifyDao.updateNotifyRule(rule);
        NotifyListener.getInstance().update(rule);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.lego.cbb.fault.sdk.service.NotifyService#deleteNotifyRule(java.lang.Long[])
     */
    @Override
    public BatchOperationResult deleteNotifyRule(Long[] ids){
        // Each id is deleted and then removed from the listener; the DAO's return value becomes
        // the entry's target name.
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        for (Long id : ids) {
            BatchOperation batchOperation = new BatchOperation();
            batchOperation.setTargetName(notifyDao.deleteNotifyRule(id));
            resultList.add(batchOperation);
            NotifyListener.getInstance().delete(id);
        }
        // Every processed id counts as succeeded and the fail count is fixed at 0, because a DAO
        // exception leaves the loop instead of recording a failed entry. An empty array gives an
        // empty result with all counts at 0.
        result.setResult(resultList);
        result.setTotalCount(resultList.size());
        result.setSucceedCount(resultList.size());
        result.setFailCount(0);
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.lego.cbb.fault.sdk.service.NotifyService#enableNotifyRule(java.lang.Long[])
     */
    @Override
    public BatchOperationResult enableNotifyRule(Long[] ids){
        // Same shape as the delete batch, but only the stored status changes to ENABLED;
        // NotifyListener is not called from this method.
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        for (Long id : ids) {
            BatchOperation batchOperation = new BatchOperation();
            batchOperation.setTargetName(notifyDao.updateStatus(id, NotifyRuleStatus.ENABLED.getValue()));
            resultList.add(batchOperation);
        }
        result.setResult(resultList);
        result.setTotalCount(resultList.size());
        result.setSucceedCount(resultList.size());
        result.setFailCount(0);
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.lego.cbb.fault.sdk.service.NotifyService#disableNotifyRule(java.lang.Long[])
     */
    @Override
    public BatchOperationResult disableNotifyRule(Long[] ids){
        // Mirror of the enable batch with DISABLED; here too the listener is not called.
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        for (Long id : ids) {
            BatchOperation batchOperation = new BatchOperation();
            batchOperation.setTargetName(notifyDao.updateStatus(id, NotifyRuleStatus.DISABLED.getValue()));
            resultList.add(batchOperation);
        }
        result.setResult(resultList);
        result.setTotalCount(resultList.size());
        result.setSucceedCount(resultList.size());
        result.setFailCount(0);
        return result;
    }

    public void setNotifyDao(NotifyDao notifyDao) {
        this.notifyDao = notifyDao;
    }

}
