/*
 * Serves a database status check over RMI. The port-and-factories constructor exports the object
 * through UnicastRemoteObject. On the first call, checkDatabaseStatus looks up the defend group
 * service from the service context by name and keeps it for later calls. The value it returns is
 * that service's count.
 */
package com.huawei.atic.system.service;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.sdk.system.service.DatabaseStatusService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class DatabaseStatusServiceImpl extends UnicastRemoteObject implements
                DatabaseStatusService {
    
    /**
     * 无参构造函数
     * @throws RemoteException RemoteException
     */
    public DatabaseStatusServiceImpl() throws RemoteException {
        // 无参构造函数
    }

	/**
	 * @param port port
	 * @param csf csf
	 * @param ssf ssf
	 * @throws RemoteException RemoteException
	 */
	public DatabaseStatusServiceImpl(int port, ClientSocketFactory csf,
			ServerSocketFactory ssf) throws RemoteException {
		// Exports this object on the given port, using the given client and server socket
		// factories.
		super(port, csf, ssf);
	}


	private static final long serialVersionUID = 7459438968363322158L;
	/**
	 * Transient, and filled only when first needed, so it stays null until the first status check.
	 */
	private transient IDefendGroupService defendGroupService;
	private transient Log log = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
	
		@Override
		public int checkDatabaseStatus() throws RemoteException {
			log.info("Call DatabaseStatusServiceImpl Service!");
			// The lookup runs only while the field is still null; afterwards the cached service is
			// reused.
			if (null==defendGroupService) {
				defendGroupService = ServiceContext.getInstance().getService("defendGroupService", IDefendGroupService.class);
			}
			return defendGroupService.getCounts();
		}
}
