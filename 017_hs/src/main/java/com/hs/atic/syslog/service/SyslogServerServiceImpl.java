/*
 * Manages syslog server settings across the central database, every collector reached over RMI,
 * and the in-process syslog send service. Create, update and delete first resolve both RMI
 * services for every listed collector and push the change to each one. Each collector is then sent
 * the third_truststore file bytes, and only after all of that succeeds is the database touched;
 * the first null stub, exception or false result stops the operation with false. After the
 * database write, the send service's map keyed by "ip,port" is updated, and on delete the matching
 * client thread is stopped and an operation log is written. Read methods pass straight through to
 * the DAO.
 */
package com.hs.atic.syslog.service;

import com.hs.atic.cbb.collector.parent.service.ICollectorParentService;
import com.hs.atic.rmi.CollectorSendSyslogService;
import com.hs.atic.rmi.FileTransService;
import com.hs.atic.rmi.ServerCollectorRMIProxy;
import com.hs.atic.sdk.syslog.service.ISyslogServerServiceInterface;
import com.hs.atic.syslog.dao.SyslogServerDao;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.send.SyslogSendThread;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.vsm.secservice.sdk.common.util.ServerVsmUtil;
import com.huawei.secsyslog.SysLogClient;
import com.huawei.secsyslog.SyslogClientAbstrat;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cxf.common.util.StringUtils;

/**
 * syslog sever impl
 */
public class SyslogServerServiceImpl implements ISyslogServerServiceInterface {

    /**
     * logger.
     */
	protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_SERVER);  //NOSONAR;
  
    /**
     * Injected DAO; all reads and the final database write go through it.
     */
    private SyslogServerDao syslogServerDaoServer;
    
    private ISyslogSendService syslogSendService;
    
    /**
     * Injected proxy used to reach each collector's RMI services; a null from it aborts create,
     * update and delete.
     */
    private ServerCollectorRMIProxy serverCollectorRMIProxy;
    
    public ISyslogSendService getSyslogSendService() {
        return syslogSendService;
    }

    public void setSyslogSendService(ISyslogSendService syslogSendService) {
        this.syslogSendService = syslogSendService;
    }

	public ServerCollectorRMIProxy getServerCollectorRMIProxy() {
		return serverCollectorRMIProxy;
	}

	public void setServerCollectorRMIProxy(ServerCollectorRMIProxy serverCollectorRMIProxy) {
		this.serverCollectorRMIProxy = serverCollectorRMIProxy;
	}

    /**
     * 新建Syslog服务器 id =0 ，编辑修改证书 id不为0
     * @param syslogServer syslogServer
     * @return boolean
     */
    public boolean modifySyslogServer(SyslogServerEntity syslogServer) {
        
        /* 判断集群中是否有离线的collector */
        boolean collectorResult = false;
        // The online check comes first, so no collector is changed while another one cannot
        // receive the same change.
        ICollectorParentService collectorService = ServiceContext.getInstance().getService("collectorService",
                ICollectorParentService.class);
        if (!collectorService.isAllCollectorOnline()) {
            logger.info("Failed to modify Syslog Server : there are some offline collector(s)");
            return collectorResult;
        }
        
        /* 集群中同步Syslog信息 */
        List<String> collectors = collectorService.listCollector();
        // Both stubs are resolved for every collector before any remote call, so an unreachable
        // collector stops the update before anything has been changed.
        List<CollectorSendSyslogService> collectorSendSyslogServices = new ArrayList<CollectorSendSyslogService>();
        List<FileTransService> fileTransServices = new ArrayList<FileTransService>();
        // With no collectors listed, this loop and the next two do nothing, and the update goes
        // straight to the database.
        for (String collector: collectors) {
            CollectorSendSyslogService collectorSendSyslogService = serverCollectorRMIProxy.getCollectorSendSyslogService(collector);
            FileTransService fileTransService = serverCollectorRMIProxy.getFileTransService(collector);
            if (null != collectorSendSyslogService) {
                collectorSendSyslogServices.add(collectorSendSyslogService);
            } else {
                return false;
            }
            if (null != fileTransService) {
                fileTransServices.add(fileTransService);
            } else {
                return false;
            }
        }
        /* 同步Syslog信息 */
        for (CollectorSendSyslogService collectorSendSyslogService: collectorSendSyslogServices) {
            try {
                // Collectors are updated one at a time. If one fails, the collectors before it
                // keep the new configuration and the database is left unchanged.
                collectorResult = collectorSendSyslogService.modifySyslogConfigs(syslogServer);
            } catch (Exception e) { // NOSONAR
                logger.error("Collector synchronize syslog information error!" + e.getMessage());
                return false;
            }
            if (!collectorResult) {
                logger.error("Collector synchronize syslog information error ");
                return false;
            }
        }
        /* 保存third_truststore文件 */
        for (FileTransService fileTransService: fileTransServices) {
            try {
                // The third_truststore bytes are read again for each collector and sent whole; a
                // false return counts as a failure, the same as an exception.
                collectorResult = fileTransService.saveFile(ServerVsmUtil.getInstance().getFileBytes("third_truststore"));
            } catch (Exception e) { // NOSONAR
                logger.error("Collector save  third_truststore error!" + e.getMessage());
                return false;
            }
            if (!collectorResult) {
                logger.error("Collector save  third_truststore error ");
                return false;
            }
        }
        // The stored record is copied into a separate entity before the save, so its old ip and
        // port are still known afterwards and the old map entry can be removed.
        SyslogServerEntity oldSyslogServer = new SyslogServerEntity();
        SyslogServerEntity oldSyslogServerDb = syslogServerDaoServer.getSyslogServerById(syslogServer.getId());
        AticUtil.copyProperties(oldSyslogServerDb, oldSyslogServer);

        boolean modifyResult = syslogServerDaoServer.modifySyslogServer(syslogServer);
        if (modifyResult) {
            //新增与更新时，先更新设置，随后重启客户端连接线程
            if (0 != oldSyslogServer.getId()) {
                String ipPort = oldSyslogServer.getServerIp() + "," + oldSyslogServer.getServerPort();
                syslogSendService.removeSyslogServerMap(ipPort);
            }
            // Called only after a successful database write, so the send service is never given a
            // target that failed to save.
            setSendSyslogDate(syslogServer);
        }
        logger.error("collectorSendSyslogService modifyResult="+modifyResult);
        return modifyResult;
    }
    /**
     * @return the syslogServerDaoServer
     */
    public SyslogServerDao getSyslogServerDaoServer() {
        return syslogServerDaoServer;
    }

    /**
     * @param syslogServerDaoServer the syslogServerDaoServer to set
     */
    public void setSyslogServerDaoServer(SyslogServerDao syslogServerDaoServer) {
        this.syslogServerDaoServer = syslogServerDaoServer;
    }

    /**
     * 设置syslog发送需要的相关信息
     * @param syslogServer SyslogServerEntity
     */
    private void setSendSyslogDate(SyslogServerEntity syslogServer) {
        // A server without an ip is saved but not registered for sending.
        if (null != syslogServer.getServerIp()) {

                String ipPort = syslogServer.getServerIp() + "," + syslogServer.getServerPort();
                // setSyslogServer runs after the entry is put, so the new target is already in the
                // map.
                syslogSendService.putSyslogServerMap(ipPort, syslogServer);
                syslogSendService.setSyslogServer();
            
        }
    }
    
    /**
     * 查询Syslog服务器信息
     * @return List
     */
    public List<SyslogServerEntity> getSyslogServer() {
        return syslogServerDaoServer.getSyslogServer();
    }
    

    /**
     * 查询Syslog服务器信息
     * @param id id
     * @return SyslogServerEntity
     */
public SyslogServerEntity getSyslogServerById(int id) {
        return syslogServerDaoServer.getSyslogServerById(id);
    }
    
    /**
     * queryPage for syslog server
     * @param conditionMap conditionMap
     * @param start start
     * @param pageSize pageSize
     * @return Paging
     */
public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        return syslogServerDaoServer.queryByPage(conditionMap, start, pageSize);
    }
    
    /**
     * get syslog server
     * @param conditionMap conditionMap
     * @return SyslogServerEntity
     */
public SyslogServerEntity getSyslogServer(Map<String, String> conditionMap) {
        return syslogServerDaoServer.getSyslogServer(conditionMap);
    }
    
    /**
     * delete syslog server
     * @param conditionMap conditionMap
     * @return boolean
     */
public boolean deleteSyslogServer(Map<String, String> conditionMap) {
        boolean deleteFlag = false;
        // idInCondition must be present; a null value throws at the split.
        String idInCondition = conditionMap.get("idInCondition");
        // Example: "3,7" splits into ["3","7"]. Only a string made solely of commas, such as ",",
        // yields an empty array; that skips the whole delete and returns false.
        String[] ids = idInCondition.split(",");
        if (0 < ids.length) {
            boolean collectorResult = false;
            // No online check is made here, unlike the update; a collector that cannot be reached
            // shows up when its stubs come back null.
            ICollectorParentService collectorService = ServiceContext.getInstance().getService("collectorService",
                    ICollectorParentService.class);
            
            /* 集群中同步Syslog信息 */
            List<String> collectors = collectorService.listCollector();
            List<CollectorSendSyslogService> collectorSendSyslogServices = new ArrayList<CollectorSendSyslogService>();
            List<FileTransService> fileTransServices = new ArrayList<FileTransService>();
            for (String collector: collectors) {
                CollectorSendSyslogService collectorSendSyslogService = serverCollectorRMIProxy.getCollectorSendSyslogService(collector);
                FileTransService fileTransService = serverCollectorRMIProxy.getFileTransService(collector);
                if (null != collectorSendSyslogService) {
                    collectorSendSyslogServices.add(collectorSendSyslogService);
                } else {
                    return false;
                }
                if (null != fileTransService) {
                    fileTransServices.add(fileTransService);
                } else {
                    return false;
                }
            }
            
            // 删除Syslog信息
            for (CollectorSendSyslogService collectorSendSyslogService: collectorSendSyslogServices) {
                try {
                    // Each collector receives the same raw id list string that the database delete
                    // uses.
                    collectorResult = collectorSendSyslogService.deleteSyslogConfigs(idInCondition);
                } catch (Exception e) { // NOSONAR
                    logger.error("Collector synchronize syslog information error! " + e.getMessage());
                    return false;
                }
                if (!collectorResult) {
                    logger.error("Collector synchronize syslog information error ");
                    return false;
                }
            }
            
            /* 保存third_truststore文件 */
            for (FileTransService fileTransService: fileTransServices) {
                try {
                    // The truststore is pushed again after the delete, in the same way as on
                    // update.
                    collectorResult = fileTransService.saveFile(ServerVsmUtil.getInstance().getFileBytes("third_truststore"));
                } catch (Exception e) { // NOSONAR
                    logger.error("Collector save  third_truststore error! " + e.getMessage());
                    return false;
                }
                if (!collectorResult) {
                    logger.error("Collector save  third_truststore error ");
                    return false;
                }
            }
            
            // One log record is built once and reused; only the date and detail change for each
            // deleted server, and one entry is written per server.
            SysOptLog oOptLog = new SysOptLog();
            //记录日志方法 开始
            oOptLog.setLevel(3);
            // the log target
            oOptLog.setTarget("lego.lab.com.syslogserver");
            // the know language
            oOptLog.setTargetLocal(true);
            // the module id
            oOptLog.setModule("lego.dic.module.system");
            
            oOptLog.setOperation("lego.lab.com.syslog.server.delete.title");
            String usrName = conditionMap.get("userName");
            String userIp = conditionMap.get("userIp");
            oOptLog.setOperator(usrName);
            oOptLog.setTerminalIp(userIp);
            oOptLog.setResult(1);
            ISysOptLog sysOpLog = ServiceContext.getInstance().getService("sysLogService",
                    ISysOptLog.class);
            List<SyslogServerEntity> serverList = new ArrayList<SyslogServerEntity>();
            // Entities are read before the delete so their ip and port are still available for
            // stopping threads and for the log detail; each piece of the list is parsed with
            // Integer.parseInt.
            for (int i = 0; i < ids.length; i++) {
                SyslogServerEntity server = syslogServerDaoServer.getSyslogServerById(Integer.parseInt(ids[i]));
                serverList.add(server);
            }
            // The DAO rejects anything other than digits, commas and whitespace and returns false,
            // and then the loop below does not run.
            deleteFlag = syslogServerDaoServer.deleteSyslogServer(conditionMap);
            //删除时，关闭线程
            for (int i = 0; deleteFlag && i < serverList.size(); i++) {
                SyslogServerEntity server = serverList.get(i);
                // Builds the same "ip,port" key used when the server was registered, so both the
                // send map entry and the client thread can be found by it.
                String ipPort = server.getServerIp() + "," + server.getServerPort();
                syslogSendService.removeSyslogServerMap(ipPort);
                //找到对应线程
                SysLogClient client = SyslogSendThread.getInstance().getSysLogClient();
                if (null != client) {
                // The client reports its threads as two parallel lists, keys and values, matched
                // by index. They are zipped into a map so the thread for this key can be fetched
                // directly.
                Map<String, Object> keysAndValues = client.getThreadListKeysAndValues();
                List<String> keys = (List<String>)keysAndValues.get("keys");
                List<SyslogClientAbstrat> values = (List<SyslogClientAbstrat>)keysAndValues.get("values");
                Map<String, SyslogClientAbstrat> serverMap = new HashMap<String, SyslogClientAbstrat>();
                if (null != keys && keys.size() != 0) {
                    for (int j = 0; j < keys.size(); j++) {
                        serverMap.put(keys.get(j), values.get(j));
                    }
                }
                //关闭相应线程
                SyslogClientAbstrat serverThread = serverMap.get(ipPort);
                // With no thread for this key, or no client at all, the stop is skipped, but the
                // log entry is still written.
                if (null != serverThread) {
                    serverThread.stopClient();
                    }
                  }
                
                Date date = new Date();
                oOptLog.setDate(date);
                // The detail records the deleted server as "ip,port".
                oOptLog.setDetail(server.getServerIp() + "," + server.getServerPort());
                sysOpLog.writeOptLog(oOptLog);
            } 
        }

        logger.error("InterruptedException deleteFlag="+deleteFlag);
        return deleteFlag;
    }
    /**
     * 根据证书名查看是否有此证书存在
     * @param id id
     * @param certificateName certificateName
     * @return boolean
     */
    public boolean isExist(String id, String certificateName) {
        // A name that StringUtils.isEmpty reports as empty never matches, so false is returned
        // without a query.
        if (!StringUtils.isEmpty(certificateName)) {
            return syslogServerDaoServer.isExist(id, certificateName);
        }
        return false;
    }
}
