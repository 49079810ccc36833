/*
 * Eager singleton that points the base capability manager at a command template directory and maps
 * a device's package name to its config XML path.
 */
package com.hs.vsm.secservice.neglobal.common;

import com.huawei.atic.secne.adapter.capability.service.BaseDevCapaManager;
import com.huawei.atic.secne.adapter.frame.service.DevPkgManager;

public final class CmdDevCapManager extends BaseDevCapaManager {

	private CmdDevCapManager() {
	}

	private static final CmdDevCapManager INSTANCE = new CmdDevCapManager();

	public static CmdDevCapManager getInstance() {
		return INSTANCE;
	}

	@Override
	public ClassLoader getConfClassLoader() {
		return CmdDevCapManager.class.getClassLoader();
	}

	@Override
	public void setDevPkgPath() {
		devCapaPath = "conf/cmdtpl/ddos/";
	}

	public String getCmdDevCapaFileDir(Long moId) {
		DevPkgManager devPkgManager = DevPkgManager.getInstance();
		String path = getDevCapaPath() + devPkgManager.getDevPkgNameByDevId(moId);
		String tmp = "";
		// C00SPC is tested first, and everything from the first matching marker on is cut. For
		// example, a path ending "XR003C00SPC1" becomes "...XR003_neconfig.xml".
		if (path.contains("C00SPC")) {
			tmp = path.split("C00SPC")[0];
		} else if (path.contains("R003C00")) {
			tmp = path.split("C00")[0];
		} else if (path.contains("R007C00")) {
			tmp = path.split("C00")[0];
		} else {
			tmp = path.split("SPC")[0];
		}
		return tmp + "_neconfig" + ".xml";
	}
}
