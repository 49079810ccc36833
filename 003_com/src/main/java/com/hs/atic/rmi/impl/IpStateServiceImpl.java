/*
 * Exposes an RMI endpoint through which a remote peer pushes three kinds of batches: IP state
 * changes, dynamic blackhole divert entries and blackhole NP configuration. Each method applies
 * the same gate (non-null, non-empty, at most 10000 entries) and logs the batch. It then hands the
 * batch to a process-wide singleton buffer: IpStateDataBuffer for state changes and NP
 * configuration, BlackholeDataBuffer for divert entries. Rejected batches are logged and dropped
 * without an exception, so the caller cannot tell from the call that nothing was stored.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.blackhole.ConfigBlackholeNpEntity;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.IpStateData;
import com.hs.atic.rmi.IpStateService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.util.BlackholeDataBuffer;
import com.hs.atic.util.IpStateDataBuffer;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

public class IpStateServiceImpl extends UnicastRemoteObject implements IpStateService {

	private static final long serialVersionUID = -5369351118431799665L;
	
	/**
	 * Transient, so the logger is kept out of the serialized form of this remote object.
	 */
	private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);
	
	/**
	 * Exports the object on an anonymous port with the default RMI socket factories, as
	 * UnicastRemoteObject's no-argument constructor does.
	 */
	public IpStateServiceImpl()throws RemoteException{
		super();
	}
	
	/**
	 * Exports on the given port using the supplied client and server socket factories.
	 */
	public IpStateServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException{
		super(port, csf, ssf);
	}

	@Override
	public void notifyIpState(List<IpStateData> datas) throws RemoteException {
		
		if(null == datas || datas.isEmpty()) {
			logger.error("notifyIpState datas is null");
			return ;
		}
		
		logger.info("IP state is changed. Receive:"+datas.size()+"divert trafffic content is :" + datas);
		
		// A list of exactly 10000 entries is accepted; one of 10001 is discarded whole rather than
		// truncated.
		if (datas.size() > 10000){
			logger.error("notifyIpState list size too long");
			return;
		} 		
		
		IpStateDataBuffer ipStateDataBuffer = IpStateDataBuffer.getInstance();
		ipStateDataBuffer.addIpStateData(datas);
	}

	@Override
	public void notifyBlackHoleDivert(List<IpStateData> datas) throws RemoteException {
		
		if(null == datas || datas.isEmpty()) {
			logger.error("notifyBlackHoleDivert datas is null");
			return ;
		}
		
		logger.info("dynamic blackhole divert incoming. Receive:"+datas.size()+", blackhole divert content is :" + datas);
		
		if (datas.size() > 10000){
			logger.error("notifyIpState list size too long");
			return;
		} 		
		
		BlackholeDataBuffer blackholeDataBuffer = BlackholeDataBuffer.getInstance();
		blackholeDataBuffer.addIpStateData(datas);
	}

	@Override
	public void notifyBlackHoleNpCommend(List<ConfigBlackholeNpEntity> blackholeNpFormList) throws RemoteException {
		if(null == blackholeNpFormList || blackholeNpFormList.isEmpty()) {
			logger.info("ConfigBlackholeNpEntity blackholeNpFormList is null");
			return ;
		}
		logger.info("blackholeNpFormList data size : " + blackholeNpFormList.size());
		
		if (blackholeNpFormList.size() > 10000){
			logger.info("notifyDiskSpaceAlert data size to long");
			return;
		} 		
		// Each entity is copied into a new BlackholeNpForm carrying its id, NP IP, time length,
		// threshold and device IP. A fresh form per iteration keeps the list entries independent.
		// The list reaches the buffer only after every entity has been converted.
		List<BlackholeNpForm> blackholeNpList = new ArrayList<BlackholeNpForm>();
		BlackholeNpForm blackholeNpForm = null;
		for (ConfigBlackholeNpEntity blackholeNpEntity : blackholeNpFormList) {
			blackholeNpForm = new BlackholeNpForm();
			blackholeNpForm.setId(blackholeNpEntity.getId());
			blackholeNpForm.setNpIp(blackholeNpEntity.getNpIp());
			blackholeNpForm.setTimeLong(blackholeNpEntity.getTimeLong());
			blackholeNpForm.setBlackholeThreshold(blackholeNpEntity.getBlackholeThreshold());
			blackholeNpForm.setDeviceIp(blackholeNpEntity.getDeviceIp());
			
			logger.info("IpStateServiceImpl notifyBlackHoleNpCommend "
					+ " BlackholeNpForm [npIp=" + blackholeNpForm.getNpIp() + ", timeLong="
					+ blackholeNpForm.getTimeLong() + ", blackholeThreshold="
					+ blackholeNpForm.getBlackholeThreshold() + ", deviceIp=" + blackholeNpForm.getDeviceIp()+"]");
			
			blackholeNpList.add(blackholeNpForm);
		}
		
		IpStateDataBuffer ipStateDataBuffer = IpStateDataBuffer.getInstance();
		ipStateDataBuffer.addBlackholeNpFormList(blackholeNpList);
	}
}
