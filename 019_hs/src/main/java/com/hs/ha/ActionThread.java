/*
 * Runs a polling loop that, about once a second, takes the action at the head of Manager's queue
 * and carries it out according to the monitor's action type: restarting the monitor, a reboot
 * step, an HA role switch, a remote VSM update, or settling a conflict where both nodes hold the
 * same role. The loop runs until setStop clears isRun, and errors in an iteration are logged
 * rather than ending the thread. Shared state lives in the Manager singleton: the switch flag set
 * during haSwitch makes arrangeHaPrimary skip its work, and role, token and run-date values drive
 * the decisions.
 */
package com.hs.ha;

import com.hs.atic.rmi.DualHostSwitchService;
import com.hs.ha.monitor.BasicMonitor;

import org.apache.log4j.Logger;

/**
 * Class ActionThread
 * ActionThread线程处理类
 */
public class ActionThread extends Thread
{
    private static Logger logger = LogManager.getInstance().getHaLog();
    /**
     * Pause between polls, in milliseconds.
     */
    private static int cycle = 1000;
    private boolean isRun = true;

    /**
     * 停线程标识
     */
    public void setStop()
    {
        // The loop checks the flag only at the top of each iteration, so the thread ends after
        // finishing its current action and sleep.
        this.isRun = false;

    }

    /**
     * 启动线程标识
     */
    public void setStart()
    {
        this.isRun = true;

    }

    public void run()
    {
        while (this.isRun)
        {
            // Reads the head without removing it; each case decides when to remove it.
            BasicMonitor monitor = Manager.getInstance().getFirstAction();
            try
            {
                if (null != monitor)
                {
                    logger.debug("^^^^^^^^^^^^^^^^^^ActionThread.monitor.getActionType()="+monitor.getActionType());
                    switch (monitor.getActionType())
                    {
                        case 1:
                            // For types 1 and 2 the entry is removed only after the work returns,
                            // so if the work throws, the entry stays at the head and is tried
                            // again on the next poll.
                            monitor.restart();
                            Manager.getInstance().removeFirstAction();
                            monitor.clearFailedTimes();
                            break;
                        case 2:
                            haReboot();
                            Manager.getInstance().removeFirstAction();
                            monitor.clearFailedTimes();
                            break;
                        case 3:
                            // For types 3 to 5 the entry is removed and the failure count cleared
                            // before the work runs, so a failure during the work does not make it
                            // repeat.
                            logger.info(Configer.getInstance().getLogMessage(14));
                            Manager.getInstance().removeFirstAction();
                            monitor.clearFailedTimes();
                            haSwitch();
                            break;
                        case 4:
                            logger.info(Configer.getInstance().getLogMessage(15));
                            Manager.getInstance().removeFirstAction();
                            monitor.clearFailedTimes();
                            modifyVsmServer();
                            break;
                        case 5:
                            logger.info(Configer.getInstance().getLogMessage(36));
                            Manager.getInstance().removeFirstAction();
                            monitor.clearFailedTimes();
                            arrangeHaPrimary();
                            break;
                        default:
                            // Type 0 entries are dropped; any other unlisted type is left at the
                            // head of the queue.
                            if (monitor.getActionType() == 0)
                            {
                                Manager.getInstance().removeFirstAction();
                            }

                            break;
                    }

                }
            }
            catch (Exception e)
            {
                // Only a fixed message is logged, not the exception itself.
                logger.error("ActionThread-run error");
            }
            try
            {
                Thread.sleep(cycle);
            }
            catch (InterruptedException e)
            {
                logger.error("error:"+e.getMessage());
            }
        }
        logger.debug(Configer.getInstance().getLogMessage(23));
    }

    private void haReboot()
    {
    }

    private void haSwitch()
    {

        // 1：本机备机
        // 2：备机failover到主机
        // 3： 主机通知备机failover到主机
        Manager.getInstance().setSwitch(true);
        // The switch flag is set for the whole call so arrangeHaPrimary returns early while roles
        // change. On the primary the checks short-circuit left to right: the peer is notified only
        // when a pair exists and its status is good, and switchHa runs locally only when that
        // notification returns true.
        if (Manager.getInstance().isCurrHaPrimary())
        {
            // 主机节点（当前主机）通知(HA对，网络状态良好）备机failover到主机
            if (Manager.getInstance().isHaPair() && RmiServiceUtil.isHaStatusOk()
                && RmiServiceUtil.notifyHaSwitch())
            {
                // 备机failover成功，本机备切换到主机
                Manager.getInstance().switchHa();
            }
        }
        else
        {
            // 备机节点(当前备机)failover到主机
            Manager.getInstance().switchHa();
        }
        
        Manager.getInstance().setSwitch(false);
    }

    private void modifyVsmServer()
    {
        if (Manager.getInstance().isCurrHaPrimary())
        {
            logger.debug("get local and remote IP");
            // The peer's management IP is passed as the old master and this node's as the new one,
            // since this node is primary when the call is made.
            String preActiveIp = Configer.getInstance().getManageRemoteIp();
            String currentActiveIp = Configer.getInstance().getManageLocalIp();
            try
            {
                logger.info("start to get vsmDualHostSwitchService service");
                DualHostSwitchService vsmDualHostSwitchService = RmiServiceUtil.getVSMDualHostSwitchService();
                if (null != vsmDualHostSwitchService)
                {
                    logger.info("get vsmDualHostSwitchService service");
                    vsmDualHostSwitchService.modifyOnPassive(preActiveIp, currentActiveIp);
                }
                else
                {
                    logger.error("vsmDualHostSwitchService is null");
                }

                // The modifying flag is cleared here also when no remote service was obtained, and
                // that case is still logged as success.
                Manager.getInstance().setModifyingVsmServer(false);
                logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(45), "success"));
            }
            catch (Exception e)
            {
                logger.error("modifyVsmServer with error!"+e.getMessage());
                logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(45), "failure"));
                Manager.getInstance().modifyVsmServer(false);
            }
        }
        else
        {
            logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(45), "ignore"));
            Manager.getInstance().setModifyingVsmServer(false);
        }
    }
    
    private void arrangeHaPrimary()
    {
        
        // Nothing is settled while a switch is running, or when the two nodes hold different
        // roles.
        if(Manager.getInstance().isSwitch())
        {
            return;
        }
        
        if(!Manager.getInstance().isSameRole()){
            return;
        }

        // With both nodes primary, the higher token stays; on equal tokens the earlier or equal
        // run date stays and the other calls switchHa. Example: tokens 2 and 2, local run date
        // 1000, remote 2000: local returns, while the peer, seeing 2000 <= 1000 false, switches.
        if (Manager.getInstance().isCurrHaPrimary()){
            //本机主机，对端也是主机
            //当本机主机标识大于对端，返回
            if(Manager.getInstance().getLocalHaPrimaryToken() >Manager.getInstance().getRemoteHaPrimaryToken()){
                return;
            }
            //当对端主机标识等于本机，比较运行时间
            if(Manager.getInstance().getLocalHaPrimaryToken() == Manager.getInstance().getRemoteHaPrimaryToken()){
                if(Manager.getInstance().getLocalHaRunDate() <= Manager.getInstance().getRemoteHaRunDate()){
                    return;
                }

                Manager.getInstance().switchHa();
            }else{

                Manager.getInstance().switchHa();
            }
        }else{
            //本机备机，对端也是备机
            if(Manager.getInstance().getLocalHaPrimaryToken() < Manager.getInstance().getRemoteHaPrimaryToken()){
                Manager.getInstance().switchHa();
            }else{
                if(Manager.getInstance().getLocalHaPrimaryToken() ==Manager.getInstance().getRemoteHaPrimaryToken()){
                    if(Manager.getInstance().getLocalHaRunDate() > Manager.getInstance().getRemoteHaRunDate()){
                        return;
                    }

                    Manager.getInstance().switchHa();
                }else{

                    return;
                }
            }
        }

    }

}
