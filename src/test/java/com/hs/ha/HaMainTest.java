package com.hs.ha;

import static org.junit.Assert.assertTrue;

import com.hs.ha.rmi.ManageService;
import com.hs.ha.vo.MonitorInfo;

import java.rmi.registry.LocateRegistry;
import java.util.List;

import org.junit.Test;

/**
 * Starts the HA service on its shipped configuration (019_hs/config, the working folder of this test)
 * and asks its management RMI service for the monitor list, as the web application does.
 */
public class HaMainTest {

	@Test
	public void startedServiceAnswersMonitorInfoOverRmi() throws Exception {
		// The test continues only if main returns. The registry on 11088 must then answer the
		// lookup below.
		HaMain.main(new String[0]);
		try {
			ManageService manage = (ManageService) LocateRegistry.getRegistry("127.0.0.1", 11088).lookup("manageService");
			List<MonitorInfo> infos = manage.getMonitorInfoList();
			assertTrue(infos.stream().anyMatch(info -> "haRole".equals(info.getName())));
			assertTrue(manage.checkHaRunning());
		} finally {
			// Stopped in finally, so a failed assertion does not leave the service running in this
			// JVM.
			Manager.getInstance().stop();
		}
	}
}
