/*
 * Capability manager for DDoS policy adapters that points the base class at
 * conf/adapter/policy/ddos/ and loads through this class's loader.
 */
package com.huawei.atic.secne.adapter.frame.service;

import com.huawei.atic.secne.adapter.capability.service.BaseDevCapaManager;

public class DdosDevCapManager extends BaseDevCapaManager {
    @Override
    public ClassLoader getConfClassLoader() {
        return DdosDevCapManager.class.getClassLoader();
    }

    @Override
    public void setDevPkgPath() {
        devCapaPath = "conf/adapter/policy/ddos/";
    }
}
