/*
 * Finds the device bound to a cluster by asking the cluster service for the cluster's bound NFA
 * entries and loading the first entry's device id through the firewall service. Both services are
 * fetched from ZoneReferUtil on every call.
 */
package com.hs.vsm.secservice.nfa.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.util.List;

public final class NfaClusterUtil {

	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private NfaClusterUtil() {
	}

	/**
	 * 获取cluster对应的NFA设备信息
	 * 
	 * @param clusterId
	 *            集群id
	 * @return 第一个绑定的NFA设备信息
	 */
	public static AticDevice getNfaDeviceInfo(Long clusterId) {
		IClusterService service = ZoneReferUtil.getClusterService();
		IAticDeviceService deviceservice = ZoneReferUtil.getFirewallService();

		// This empty AticDevice is what callers get back when the bound list is null or empty, or
		// when either service call throws a RuntimeException.
		AticDevice aticDevice = new AticDevice();
		try {
			List<AticDeviceNfaCluster> nfaClusterList = service.getBindNfaDevice(clusterId);
			if (null != nfaClusterList && !nfaClusterList.isEmpty()) {
				for (AticDeviceNfaCluster nfaCluster : nfaClusterList) {
					aticDevice = deviceservice.getDeviceByMoid(nfaCluster
							.getDeviceId());
					// Only the first bound entry is looked up; any later ones are ignored.
					break;
				}
			}
		} catch (RuntimeException e) {
			logger.error("getNfaDeviceInfo error , current clusterId is "
					+ clusterId);
		}
		return aticDevice;
	}

}
