/*
 * Receives zone state reports from collectors over RMI and passes a combined state to the zone
 * policy service. notifyZoneStateChanged checks the device IP, the status and the collector IP. It
 * then asks ZoneStateBuffer for a total state for the report and collector and hands that value to
 * updateZonePolicyApplyOfAbnormalState. The policy service comes from the setter or, when unset,
 * is fetched once through the collector RMI proxy and kept. notifyZoneStateInList checks the
 * collector IP and a size cap, then sends each entry through the single-state path.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.bis.service.ZoneStateBuffer;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ZoneConfService;
import com.hs.atic.rmi.ZoneState;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyCustomService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class ZoneConfServiceRmiImpl extends UnicastRemoteObject implements
		ZoneConfService {

	private static final long serialVersionUID = -2866639626475369029L;
	private transient IZonePolicyCustomService zonePolicyCustomService;

	private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	public ZoneConfServiceRmiImpl() throws RemoteException {
		super();
	}

	/**
	 * Exports on the given port using the supplied socket factories.
	 */
	public ZoneConfServiceRmiImpl(int port, ClientSocketFactory csf,
			ServerSocketFactory ssf) throws RemoteException {
		super(port, csf, ssf);
	}

	public IZonePolicyCustomService getZonePolicyCustomService() {
		return zonePolicyCustomService;
	}

	public void setZonePolicyCustomService(
			IZonePolicyCustomService zonePolicyCustomService) {
		this.zonePolicyCustomService = zonePolicyCustomService;
	}

	@Override
	public void notifyZoneStateChanged(ZoneState state, String collectorIp)
			throws RemoteException {
		if (null != state && null != collectorIp) {
			String deviceIp = state.getDeviceIp();
			int status = state.getState();
			if (!IPUtil.isIpv4(deviceIp)) {
				logger.error("notifyZoneStateChanged deviceIp is error");
				return;
			}
			// Accepts only the single values 1, 2 or 3; e.g. 0, 4 or 12 are rejected and nothing
			// is updated.
			if (!String.valueOf(status).matches("^(1|2|3)$")) {
				logger.error("notifyZoneStateChanged status is error");
				return;
			}
			if (!IPUtil.isIpv4(collectorIp)) {
				logger.error("notifyZoneStateChanged collectorIp is error");
				return;
			}
			// Exceptions from the buffer, the proxy lookup or the policy update are caught below
			// and only logged, so the RMI caller never sees them.
			try {
				int totalState = ZoneStateBuffer.getInstance().getZoneState(
						state, collectorIp);
				logger.info("change zone state: zoneId:"
						+ state.getZoneId() + ";collectorIp:"
						+ collectorIp + ";changestate:" + totalState);
				// Lazily resolved on first use and reused by later calls.
				if (null == zonePolicyCustomService) {
					IZoneCollectorRmiProxyService proxyService = ZoneReferUtil
							.getZoneCollectorRmiProxyService();
					zonePolicyCustomService = proxyService
							.getZonePolicyCustomService();
				}
				zonePolicyCustomService.updateZonePolicyApplyOfAbnormalState(
						state.getZoneId(), totalState);
			} catch (Exception e) {
				logger.error("notifyZoneStateChanged error. " + e.getMessage());
			}
		} else {
			logger.error("notifyZoneStateChanged state is null");
		}
	}

	@Override
	public void notifyZoneStateInList(List<ZoneState> list, String collectorIp)
			throws RemoteException {
		// A null or empty list returns silently. The collector IP is checked once here and again
		// inside each per-entry call.
		if (null != list && !list.isEmpty()) {
			if (!IPUtil.isIpv4(collectorIp)) {
				logger.error("notifyZoneStateChanged collectorIp is error");
				return;
			}
			// A list over 10000 entries is rejected whole, with no entry processed.
			if (list.size() > 10000) {
				logger.error("notifyZoneStateChanged list size too long");
				return;
			}
			for (ZoneState state : list) {
				// Entries are handled independently: an invalid entry is logged and skipped, and
				// later entries are still processed.
				notifyZoneStateChanged(state, collectorIp);
			}
		}
		
	}

}
