package com.hs.atic.system.service;

import com.hs.atic.rmi.SecneCollectorRMIProxy;
import com.hs.atic.rmi.SysManagerService;
import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.atic.system.dao.LogHoldTimeDAO;
import com.hs.atic.system.model.LogHoldTime;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.Collector;
import com.huawei.atic.parents.servcice.ILogHoldTimeService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe	日志保留规则设置服务接口方法实现类
 */
public class LogHoldTimeServiceImpl implements ILogHoldTimeService {
    /**
     * Every service in this module logs under the shared system-common module logger.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);
    
    /**日志信息表数据操作类*/
    private LogHoldTimeDAO logHoldTimeDAO;
    
    /**采集器信息表数据操作类*/
    private CollectorDao collectorDao;
    
    /**采集器注册类*/
    private SecneCollectorRMIProxy collectorRMIProxy;    
    
    public CollectorDao getCollectorDao() {
        return collectorDao;
    }    
    
    public void setCollectorDao(CollectorDao collectorDao) {
        this.collectorDao = collectorDao;
    }

    public LogHoldTimeDAO getLogHoldTimeDAO() {
        return logHoldTimeDAO;
    }

    public void setLogHoldTimeDAO(LogHoldTimeDAO logHoldTimeDAO) {
        this.logHoldTimeDAO = logHoldTimeDAO;
    }

    public SecneCollectorRMIProxy getCollectorRMIProxy() {
        return collectorRMIProxy;
    }

    public void setCollectorRMIProxy(SecneCollectorRMIProxy collectorRMIProxy) {
        this.collectorRMIProxy = collectorRMIProxy;
    }


    /**
     * Returns at most one form, built from the first stored row only; later rows are ignored. A
     * null or empty DAO result gives an empty list, not null.
     */
    @Override
    public List<LogHoldTimeForm> findLogHoldTime(){
        List<LogHoldTime> list = logHoldTimeDAO.findLogHoldTime();
        List<LogHoldTimeForm> listForm = new ArrayList<LogHoldTimeForm>();
        if(list != null && !list.isEmpty()){
            listForm.add(AticUtil.copyProperties(list.get(0), new LogHoldTimeForm()));
        }
        return listForm;
    }
    
    /**
     * Pushes the rule to each collector, then stores it locally. It returns false if a
     * collector's remote call failed, otherwise true, even if no collector was reached.
     */
    @Override
    public boolean saveLogHoldTime(LogHoldTimeForm logHoldTime){
        List<Collector> aticList = collectorDao.getAll();
        boolean allPushed = true;
        
        // With no collectors, the remote push is skipped but the rule is still saved locally
        // below.
        if(null != logHoldTime && !aticList.isEmpty()){
            SysManagerService sysManagerService = null;
            for(Collector collectorinfo : aticList){
                try {
                    // Only collectors whose DDoS status is 1 get the settings; all others are
                    // passed over.
                    if(collectorinfo.getDdosCollectorStatus() == 1){
                        sysManagerService = collectorRMIProxy.getSysManagerService(collectorinfo.getIpAddress());
                        // A collector with no service handle is skipped without logging.
                        if(sysManagerService != null){
                            //分区保留参数设置接口
                            sysManagerService.setPartitionParameter(logHoldTime.getHoldOriginal(), logHoldTime.getHoldHour(), logHoldTime.getHoldDay());
                            //系统监控数据保留时间
                            sysManagerService.setMonitorHoldTime(logHoldTime.getHoldTime());
                            //联动策略下发延迟时间
                            sysManagerService.updateSysVal("divert_delay_time",String.valueOf(logHoldTime.getDivertDelayTime()));
                        }
                    }
                } catch (LegoCheckedException e) {
                    // Rethrown, so the local save below is skipped and the caller sees the failure.
                    logger.error("Get SysManagerService interface failed!");
                    throw e;
                } catch (RemoteException e) {
                    // Logged and remembered; the remaining collectors are still updated and the
                    // local save below still runs, but false is returned.
                    logger.error("Save logHoldTime data failed!" + e.getMessage());
                    allPushed = false;
                }
            }
        }
        
        // Runs after the remote push, so the stored rule can differ from what some collectors
        // hold.
        // The form carries no id: the stored row that findLogHoldTime shows is updated, or a first one
        // is added.
        if(logHoldTime != null){
            List<LogHoldTime> stored = logHoldTimeDAO.findLogHoldTime();
            logHoldTimeDAO.saveLogHoldTime(AticUtil.copyProperties(logHoldTime, null == stored ? new LogHoldTime() : stored.get(0)));
        }
        
        return allPushed;
    }
    
}
