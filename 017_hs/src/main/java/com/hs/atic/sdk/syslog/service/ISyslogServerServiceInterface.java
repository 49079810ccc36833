package com.hs.atic.sdk.syslog.service;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Syslog server service.
 */
public interface ISyslogServerServiceInterface {
    /**
     * 新建Syslog服务器 id =0 ，编辑修改证书 id不为0
     * @param syslogServer syslogServer
     * @return boolean
     */
    boolean modifySyslogServer(SyslogServerEntity syslogServer);
    
    /**
     * 查询Syslog服务器信息.
     * @return List
     */
    public List<SyslogServerEntity> getSyslogServer();
    
    /**
     * 查询Syslog服务器信息.
     * @param id id
     * @return SyslogServerEntity
     */
public SyslogServerEntity getSyslogServerById(int id);
    
    /**
     * queryPage for syslog server
     * @param conditionMap conditionMap
     * @param start start
     * @param pageSize pageSize
     * @return Paging
     */
    Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize);
    
    /**
     * get syslog server
     * @param conditionMap conditionMap
     * @return SyslogServerEntity
     */
    public SyslogServerEntity getSyslogServer(Map<String, String> conditionMap);
    
    /**
     * delete syslog server
     * @param conditionMap conditionMap
     * @return boolean
     */
    public boolean deleteSyslogServer(Map<String, String> conditionMap);

    /**
     * 根据证书名查看是否有此证书存在
     * @param id id
     * @param certificateName certificateName
     * @return boolean
     */
boolean isExist(String id, String certificateName);
}
