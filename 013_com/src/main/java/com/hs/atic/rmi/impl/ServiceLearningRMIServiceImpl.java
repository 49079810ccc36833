/*
 * Serves service-learning data and tasks to remote callers as an RMI object. getServiceLearingData
 * builds a filtered, grouped SQL query over atic_biz_info, binds the optional filters by position
 * and passes the rows to beanWrapp, which turns each row into a ServiceLearningData and labels it
 * with getServiceTypeByProtocolAndPort. freeDbResource always runs afterwards to close the result
 * set, statement and connection. Adding and removing learning tasks skips the database and hands
 * the task to the ServiceLearningEvnetHanlder singleton.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.event.process.ServiceLearningEvnetHanlder;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.ServiceLearningTask;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ServiceLearningData;
import com.hs.atic.rmi.ServiceLearningRmiService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 *      class for get serviceLearning data and add serviceLearning configuration
 */
public class ServiceLearningRMIServiceImpl extends UnicastRemoteObject  implements ServiceLearningRmiService 
{

    protected static final Logger LOGGER = LogManager.getInstance().getDBLog();
    
    private static final long serialVersionUID = -2335115344283050355L;

    /**
     * TCP协议类型
     */
    private static final int TCP_PROTOCOL = 6;

    /**
     * UDP协议类型
     */
    private static final int UDP_PROTOCOL = 17;

    /**
     * HTTP服务端口
     */
    private static final int HTTP_PORT = 80;

    /**
     * HTTPS服务端口
     */
    private static final int HTTPS_PORT = 443;

    /**
     * DNS服务端口
     */
    private static final int DNS_PORT = 53;

    /**
     * SIP服务端口
     */
    private static final int SIP_PORT = 5060;

    /**
     * 
     *  Constructor
     */
    public ServiceLearningRMIServiceImpl() throws RemoteException 
    {
        // Exports this object on an anonymous port with the default RMI socket factories.
        super();
    }

    /**
     * 
     *  Constructor
     */
    public ServiceLearningRMIServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        
        // Exports this object on the given port, using the supplied client and server socket
        // factories for its RMI connections.
        super(port, csf, ssf);
    }
    
    /**
     *      get service type by protocol and port
     */
    private String getServiceTypeByProtocolAndPort(int protocolId,int port)
    {
        // The values 6 and 17 are the IP protocol numbers for TCP and UDP. Every branch of both
        // switches returns, so no case falls through into the next.
        switch(protocolId)
        {
            case TCP_PROTOCOL: //tcp
                // For example, protocol 6 with port 443 gives "HTTPS", and any other TCP port,
                // such as 8080, gives "TCP".
                switch(port)
                {
                    case HTTP_PORT:  
                        return "HTTP";
                    case HTTPS_PORT:
                        return "HTTPS";
                    case DNS_PORT:
                        return "TCP_DNS";   
                    default:
                        return "TCP";  
                }
            // Port 53 maps to a different label under UDP than under TCP: 17 with 53 gives
            // "UDP_DNS", while 6 with 53 gives "TCP_DNS".
            case UDP_PROTOCOL: //udp
                switch(port)
                {
                    case DNS_PORT:
                        return "UDP_DNS";
                    case SIP_PORT:
                        return "SIP";
                    default:
                        return "UDP";
                }
            // Any protocol other than TCP or UDP, such as 1, is labelled "Other" whatever its
            // port.
            default:
                return "Other";
        }
    }

    @Override
    public List<ServiceLearningData> getServiceLearingData(
            Map<String, Object> queryMap) throws RemoteException {
        
        // A missing map, or one with more than 10000 entries, returns an empty list before a
        // connection is taken.
        if (null == queryMap || queryMap.size() > 10000) {
            LOGGER.error("input param is not valid.");
            return new ArrayList<ServiceLearningData>();
        }
        
        Connection con = DBConnPool.getConnection();
        
        PreparedStatement query =null;
        
        ResultSet result = null;
        
        List<ServiceLearningData> list = null;
        
        // The deviceIP value is normalised by IpTransformer before it is checked with isNull and
        // used as a filter.
        String deviceIPPara = (String) queryMap.get("deviceIP");
        
        deviceIPPara = IpTransformer.formatIpAddress(deviceIPPara);
        
        StringBuffer tmp = new StringBuffer();
        
        String zoneId = (String) queryMap.get("zoneId");
        
        String alertRate2Query = (String) queryMap.get("alertRate2Query");
        
        String sql = null;
        try {
           //获取业务数据  
            tmp.append(" select device_ip ,zone_id , zone_ip,protocol,")
                                .append("dst_port,AVG(biz_pps) biz_pps,AVG(biz_kbps) biz_kbps,service_name ");
            // The "1 = 1" clause lets each optional filter below be added as " and ..." without
            // tracking whether it is the first.
            tmp.append(" from atic_biz_info where 1 = 1");
            
            Map<Integer,Object> valueMap =  new HashMap<Integer,Object>();
            
            // The index grows only when a filter is added, so the numbers always match the order
            // of the ? placeholders. With zoneId and alertRate2Query set and deviceIP absent,
            // zoneId binds to 1 and the rate binds to 2.
            int index = 1;
            if(!isNull(zoneId))
            {
                tmp.append(" and zone_id = ? ");
                valueMap.put(index++, zoneId);
            }
            
            if(!isNull(deviceIPPara))
            {
                tmp.append(" and device_ip = ? ");
                valueMap.put(index++, deviceIPPara);
            }
            // The rate filter sits in the WHERE clause, so it drops individual rows before they
            // are grouped and averaged.
            if(!isNull(alertRate2Query))
            {
                tmp.append(" and biz_pps >= ? ");
                valueMap.put(index++, alertRate2Query);
            }
            tmp.append("  group by device_ip,zone_id,zone_ip,protocol,dst_port order by biz_pps desc");
            
            sql = tmp.toString();
            
            
            query = con.prepareStatement(sql);
            
            LOGGER.info("service learning excute"+valueMap.toString());
            
            // The order of HashMap iteration does not matter here, because each value is bound
            // with its own placeholder index.
            Iterator<Map.Entry<Integer, Object>> it = valueMap.entrySet().iterator();
            
            while(it.hasNext())
            {
                    Map.Entry<Integer, Object> entry = it.next();
                    query.setObject(entry.getKey(), entry.getValue());
            }
            
            LOGGER.info("servce learning query is "+query);
            
            result = query.executeQuery();
            
            // The rows are mapped before the finally block closes the result set.
            list = beanWrapp(result);
            
        } 
        catch (SQLException e) 
        {
            
            // If the query fails, list is still null at this point, so the method returns null
            // rather than an empty list.
            LOGGER.error("query service learning  error");
        }
        finally
        {
            // This runs on both success and failure, so the connection is released even when the
            // query throws.
            freeDbResource(con, query, result);
        }
        
        return list;
    }
    
    private boolean isNull(String str)
    {
       // Treats null, blank or whitespace-only text, and the literal string "null" as an absent
       // filter.
       if ((str == null) || ("".equals(str.trim())) || ("null".equals(str))) 
       {
         return true;
       }
       return false;
    }
    
    private List<ServiceLearningData> beanWrapp(ResultSet result) throws SQLException
    {
        List<ServiceLearningData> list = new ArrayList<ServiceLearningData>();
        try
        {
            // A RuntimeException thrown while reading a row is rethrown below as a SQLException.
            // The caller therefore handles it in the same catch block as database errors.
            while(result.next())
            {
                ServiceLearningData serviceLearnData =new  ServiceLearningData();
                int protocol = result.getInt("protocol");
                
                String zoneIp = result.getString("zone_ip");
                
                int port = result.getInt("dst_port");
                
                String deviceIp = result.getString("device_ip");
                
                Long zoneId = result.getLong("zone_id");
                
                Long flow = result.getLong("biz_kbps");
                
                Long bizPps = result.getLong("biz_pps");
                
                String serviceName = result.getString("service_name");
                
                serviceLearnData.setDeviceIp(deviceIp);
                
                serviceLearnData.setZoneId(zoneId);
                
                serviceLearnData.setZoneIp(zoneIp);
                
                serviceLearnData.setProtocol((long)protocol);
                
                // For TCP and UDP the real port is kept and protocolNum is 0. For other protocols
                // the port is 0 and protocolNum holds the protocol number.
                if(protocol == TCP_PROTOCOL || protocol == UDP_PROTOCOL)
                {
                    // A TCP or UDP row with port 0 is skipped entirely and is never added to the
                    // list.
                    if(port == 0){    
                    continue;
                    }
                    serviceLearnData.setPort((long)port);
                    
                    serviceLearnData.setProtocolNum(0);
                }
                else
                {  
                  serviceLearnData.setPort(Long.parseLong("0"));
                  
                  serviceLearnData.setProtocolNum(protocol);
                }  
                serviceLearnData.setFlow(flow);
                
                serviceLearnData.setBizPps(bizPps);
                
                serviceLearnData.setServiceName(serviceName);
                
                // The service type is derived from the port read from the row, not from the port
                // value set on the bean.
                serviceLearnData.setServiceType(getServiceTypeByProtocolAndPort(protocol, port));        
                
                list.add(serviceLearnData);
                // The row summary is written at info level, but only when debug logging is
                // enabled.
                if(LOGGER.isDebugEnabled())
                {
                    LOGGER.info("[get servicelearnning data] "
                                           + serviceLearnData.getProtocol() + ","
                                           + serviceLearnData.getPort() + ","
                                           + serviceLearnData.getZoneIp() + ","
                                           + serviceLearnData.getState());
                    
                    
                } 
             
            }
        }
        catch(RuntimeException e)
        {
            throw new SQLException(e);
        }
       
        return list;
    }
    
    protected static void freeDbResource(Connection con,
            PreparedStatement query, ResultSet result) {
            // The resources are closed in the reverse order of opening. Each close has its own try
            // block, so a failure on one does not stop the others.
            try {
                if (null != result) {
                    result.close();
                }
            } catch (SQLException e) {
                LOGGER.error("when close resultSet error");
            }


            try {
                if (null != query) {
                    query.close();
                }
            } catch (SQLException e) {
                LOGGER.error("when close statement error");
            }

            try {
                if (null != con) {
                    // Auto-commit is set back to true before the connection is closed.
                    con.setAutoCommit(true);
                    con.close();
                }
            } catch (SQLException e) {
                LOGGER.error("when close connection error");
            }
        }

    @Override
    public void addServiceLearningTask(ServiceLearningTask task)
            throws RemoteException {
        
        if(null==task){
            LOGGER.error("input param is null.");
            return;
        }
        
        // A null task is logged and ignored above; any other task is queued with the event
        // handler.
        ServiceLearningEvnetHanlder.getInstance().addServicelearningEvnetTask(task);
        
    }

    @Override
    public void removeServiceLearningTask(ServiceLearningTask task)
            throws RemoteException {
        
         if(null==task){
            LOGGER.error("input param is null.");
            return;
        }
        
        // Mirrors addServiceLearningTask: a null task is rejected, otherwise removal is delegated
        // to the same handler.
        ServiceLearningEvnetHanlder.getInstance().removeServicelearningEvnetTask(task);
    }
}
