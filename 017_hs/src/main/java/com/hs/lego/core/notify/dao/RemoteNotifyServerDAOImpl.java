/*
 * Persists and reads the single email notification server row, always stored under id 1, through
 * Hibernate. Writing copies the caller's fields onto the stored row and encrypts the sender and
 * test addresses with LegoDataProtectorWrapper. Reading decrypts those two fields on a fresh copy,
 * so the persistent entity keeps its encrypted values.
 */
package com.hs.lego.core.notify.dao;

import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtectorWrapper;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;

import org.springframework.beans.BeanUtils;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 
 * RemoteNotifyServerDao
 * 
 *
 */
public class RemoteNotifyServerDAOImpl extends HibernateDaoSupport implements IRemoteNotifyServerDAO{
    
	/**
	 * modifyEmailServer. <Br>
	 * @param remoteNotifyServer
	 * @return
	 */
	@Override
	public boolean modifyEmailServer(final RemoteNotifyServer remoteNotifyServer) {
        if (null == remoteNotifyServer) {
            return false;
        }
        
        // 获取当前的email服务
        RemoteNotifyServer server = super.getHibernateTemplate().get(RemoteNotifyServer.class,1L);
        // With no stored row yet, a new entity with id 1 is created, so saveOrUpdate inserts it
        // instead of updating.
        if (server == null) {
            server = new RemoteNotifyServer();
            server.setId(1L);
        }
        server.setServer(remoteNotifyServer.getServer());
        server.setPort(remoteNotifyServer.getPort());
        //加密
        String emailForm = LegoDataProtectorWrapper.sdpEncryptLocal(remoteNotifyServer.getEmailFrom());
        server.setEmailFrom(emailForm);
        server.setIsValidateEnable(remoteNotifyServer.isIsValidateEnable());
        server.setIsProxyEnable(remoteNotifyServer.isIsProxyEnable());
        String testEmail = LegoDataProtectorWrapper.sdpEncryptLocal(remoteNotifyServer.getTestEmail());
        server.setTestEmail(testEmail);
        server.setEmailSignature(remoteNotifyServer.getEmailSignature());
        server.setProxyServer(remoteNotifyServer.getProxyServer());
        server.setProxyPort(remoteNotifyServer.getProxyPort());
        server.setUserName(remoteNotifyServer.getUserName());
        server.setPassword(remoteNotifyServer.getPassword());
        server.setTransMode(remoteNotifyServer.getTransMode());
        super.getHibernateTemplate().saveOrUpdate(server);
        return true;
    }

	/**
	 * getRemoteNotifyServer. <Br>
	 * @return
	 */
	@Override
	public RemoteNotifyServer getRemoteNotifyServer() {
        // When no row exists, this returns an unsaved default with empty strings, port 465, proxy
        // port 1080 and transMode 1. These values were never encrypted, so they skip decryption.
        RemoteNotifyServer remoteNotifyServer = super.getHibernateTemplate().get(RemoteNotifyServer.class,1L);
        if (remoteNotifyServer == null) {
            remoteNotifyServer = new RemoteNotifyServer();
            remoteNotifyServer.setId(1L);
            remoteNotifyServer.setServer("");
            remoteNotifyServer.setPort("465");
            remoteNotifyServer.setEmailFrom("");
            remoteNotifyServer.setIsValidateEnable(false);
            remoteNotifyServer.setUserName("");
            remoteNotifyServer.setPassword("");
            remoteNotifyServer.setIsProxyEnable(false);
            remoteNotifyServer.setProxyServer("");
            remoteNotifyServer.setProxyPort("1080");
            remoteNotifyServer.setTestEmail("");
            remoteNotifyServer.setTransMode(1);
            return remoteNotifyServer;
        }
        
      //解密后再返回
        RemoteNotifyServer rnf = new RemoteNotifyServer();
		// Decryption is applied to a copy rather than to the loaded entity, so the
		// Hibernate-managed object still holds the encrypted values.
		BeanUtils.copyProperties(remoteNotifyServer, rnf);
		String emailFrom = LegoDataProtectorWrapper.sdpDecryptLocal(rnf.getEmailFrom());
		rnf.setEmailFrom(emailFrom);
		String testEmail = LegoDataProtectorWrapper.sdpDecryptLocal(rnf.getTestEmail());
		rnf.setTestEmail(testEmail);
		
		return rnf;
    }

}
