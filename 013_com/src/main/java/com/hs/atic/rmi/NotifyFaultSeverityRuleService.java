/*
 * Remote interface for pushing fault severity rules and blackhole NP threshold records to the
 * implementing side. It covers single and batch rule notification, rule deletion, blackhole
 * deletion and batch save or update, a threshold proximity check, removal of collector-failed
 * entries and a full-config save. Every method declares RemoteException because the interface
 * extends Remote, and most methods report their outcome as a boolean.
 */
package com.hs.atic.rmi;

import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface NotifyFaultSeverityRuleService extends Remote
{
    /**
     * 通知规则改变
     * @param severityRuleForm
     * @return
     */
    public abstract boolean notifySeverityRule(FaultSeverityRuleForm severityRuleForm) throws RemoteException;

    /**
     * 批量
     * @param severityRuleForms
     * @return
     */
    public abstract boolean batchNotifySeverityRule(List<FaultSeverityRuleForm> severityRuleForms) throws RemoteException;

    /**
     * Deletion counterpart of the two notify methods. Rules are addressed by a list of gids rather
     * than by form objects.
     */
    public abstract boolean deleteSeverityRules(List<Long> gids) throws RemoteException;
    
    /** 获取黑洞等级提供前台使用 */
    public int getSlotBlackholeAlarmSeverity(String deviceIp, String slotIp) throws RemoteException;

    /**
     * 黑洞删除
     * @param rId
     * @return
     */
    public abstract boolean deleteBlackholeNP(String rId) throws RemoteException;

    /**
     * 批量保存或者更新黑洞阀值信息
     * @param blackholeNpForms
     * @return
     */
    public abstract boolean bathSaveOrUpate(List<BlackholeNpForm> blackholeNpForms) throws RemoteException;

    /**
     * 判断黑洞流量是否离采集器阀值是否相差1M之内
     * @param deviceIp
     * @param ip
     * @param rid
     * @return
     */
    public abstract boolean isBlackholeThresholdTransfinite(String deviceIp, String ip, Integer rid) throws RemoteException;

    /**
     * 主要用于将采集器发送失败叼的记录删除，以便收到配置之后的刷新黑洞列表的数据
     * @param blackholeKey
     * @return
     */
    public abstract boolean deleteCollectorFailedBlackholeNP(List<String> blackholeKey) throws RemoteException;
    
    /**
     * 全部配置保存后需要发送一个同步命令
     * @param blackholeForms
     * @return
     */
    public boolean saveAllConfigBlackholeNpData(List<BlackholeNpForm> blackholeForms) throws RemoteException;
}
