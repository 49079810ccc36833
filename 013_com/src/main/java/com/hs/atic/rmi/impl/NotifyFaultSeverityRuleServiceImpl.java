/*
 * Delegates fault-severity rule and blackhole NP operations received over RMI to the
 * FaultSeverityRuleUtil and BlackHoleNpCommandUtil singletons. Some methods reject bad input by
 * returning false before delegating, and others pass their arguments straight through.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.util.BlackHoleNpCommandUtil;
import com.hs.atic.collector.util.FaultSeverityRuleUtil;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.NotifyFaultSeverityRuleService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.ConfigBlackholeNpForm;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

/**
 * ATIC服务RMI实现类
 */
public class NotifyFaultSeverityRuleServiceImpl extends UnicastRemoteObject implements NotifyFaultSeverityRuleService {
    private static final long serialVersionUID = -208503769149878718L;

    public NotifyFaultSeverityRuleServiceImpl() throws RemoteException {
        super();
    }

    public NotifyFaultSeverityRuleServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * A null form returns false without calling the utility.
     */
    @Override
    public boolean notifySeverityRule(FaultSeverityRuleForm form) throws RemoteException {
        if (null == form) {
            return false;
        }
        return FaultSeverityRuleUtil.getInstance().saveFaultSeverityRule(form);
    }

    /**
     * Returns false for a null list, an empty list or one larger than 10000 entries, so none of
     * them is saved.
     */
    @Override
    public boolean batchNotifySeverityRule(List<FaultSeverityRuleForm> formList) throws RemoteException {
        if (null == formList || formList.isEmpty() || formList.size() > 10000) {
            return false;
        }
        return FaultSeverityRuleUtil.getInstance().saveAllFaultSeverityRules(formList);
    }

    /**
     * The zone id list is passed on unchecked, so null and empty handling rests with the utility.
     */
    @Override
    public boolean deleteSeverityRules(List<Long> zoneIdList) throws RemoteException {
        return FaultSeverityRuleUtil.getInstance().deleteSeverityRules(zoneIdList);
    }

    @Override
    public int getSlotBlackholeAlarmSeverity(String deviceIp, String zoneIp) {
        return FaultSeverityRuleUtil.getInstance().getSlotBlackholeAlarmSeverity(deviceIp, zoneIp);
    }

    /**
     * A null NP IP returns false; any other value, including an empty string, is passed on.
     */
    @Override
    public boolean deleteBlackholeNP(String npIp) throws RemoteException {
        if (null == npIp) {
            return false;
        }
        return BlackHoleNpCommandUtil.getInstance().deleteBlackHoleNpByNpIp(npIp);
    }

    /**
     * Returns false for a null or empty list without delegating.
     */
    @Override
    public boolean bathSaveOrUpate(List<BlackholeNpForm> blackholeNpForms) throws RemoteException {
        if (null == blackholeNpForms || blackholeNpForms.isEmpty()) {
            return false;
        }
        return BlackHoleNpCommandUtil.getInstance().bathSaveOrUpate(blackholeNpForms);
    }

    @Override
    public boolean isBlackholeThresholdTransfinite(String deviceIp, String zoneIp, Integer threshold)
            throws RemoteException {
        return FaultSeverityRuleUtil.getInstance().isBlackholeThresholdTransfinite(deviceIp, zoneIp, threshold);
    }

    /**
     * No guard here: the list goes to the utility as is.
     */
    @Override
    public boolean deleteCollectorFailedBlackholeNP(List<String> npIps) throws RemoteException {
        return BlackHoleNpCommandUtil.getInstance().deleteBlackHoleNpByNpIps(npIps);
    }

    /**
     * Builds one ConfigBlackholeNpForm per input, in order, copying only the NP IP, time length
     * and blackhole threshold. A null list throws NullPointerException in the loop, and an empty
     * list passes an empty list on.
     */
    @Override
    public boolean saveAllConfigBlackholeNpData(List<BlackholeNpForm> blackholeNpForms) throws RemoteException {

        List<ConfigBlackholeNpForm> configBlackholeNpFormList = new ArrayList<>();
        for (BlackholeNpForm blackholeNpForm : blackholeNpForms) {
            ConfigBlackholeNpForm configBlackholeNpForm = new ConfigBlackholeNpForm();
            configBlackholeNpForm.setNpIp(blackholeNpForm.getNpIp());
            configBlackholeNpForm.setTimeLong(blackholeNpForm.getTimeLong());
            configBlackholeNpForm.setBlackholeThreshold(blackholeNpForm.getBlackholeThreshold());
            configBlackholeNpFormList.add(configBlackholeNpForm);
        }
        return BlackHoleNpCommandUtil.getInstance().saveAllConfigBlackholeNpData(configBlackholeNpFormList);
    }

}
