/*
 * Saves SMS gateway settings into the single SmsServer row with id 1 and creates that row with
 * empty modem and country fields if it is absent. Null input returns false without touching
 * storage.
 */
package com.hs.lego.core.notify.dao;

import com.hs.lego.nem.fault.sdk.model.SmsServer;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class SmsServerDAOImpl extends HibernateDaoSupport implements ISmsServerDAO{

	/**
	 * modifyQXTSpServer. <Br>
	 * @param smsServer
	 * @return
	 */
	@Override
	public boolean modifyQXTSpServer(SmsServer smsServer) {
        if (null == smsServer) {
            return false;
        }
        
        // 获取当前的短信服务
        SmsServer server = super.getHibernateTemplate().get(SmsServer.class,1L);
        // The modem, country and baud-rate fields are set only here, on first creation; later
        // updates leave them as stored.
        if (null == server) {
            server = new SmsServer();
            server.setId(1L);
            server.setTestModemPhone("");
            server.setIsCountryEnable(false);
            server.setCountryCode("");
            server.setPortName("");
            server.setBaudRate("");
        }
        
        server.setCorporID(smsServer.getCorporID());
        server.setIp(smsServer.getIp());
        server.setPort(smsServer.getPort());
        server.setUserName(smsServer.getUserName());
        server.setPassword(smsServer.getPassword());
        server.setIsProxyEnable(smsServer.isIsProxyEnable());
        server.setTestSpPhone(smsServer.getTestSpPhone());
        
        //只有在开启了代理后，才保存相关信息
        if(smsServer.isIsProxyEnable()){
        	// Reached only with proxy enabled; with it off, the stored proxy fields keep their
        	// earlier values rather than being cleared.
        	server.setProxyIp(smsServer.getProxyIp());
            server.setProxyPort(smsServer.getProxyPort());
            server.setProxyUserName(smsServer.getProxyUserName());
            server.setProxyPassword(smsServer.getProxyPassword());
        }
        
        super.getHibernateTemplate().saveOrUpdate(server);
        return true;
    }


}
