/*
 * Singleton capability manager for command-line templates. It points the base class at
 * conf/cmdtpl/ddos/ and builds a capability file name from the package name that DevPkgManager
 * resolves for a device.
 */
package com.huawei.atic.secne.adapter.frame.service;

import com.huawei.atic.secne.adapter.capability.service.BaseDevCapaManager;

/**
 * 获取设备对应的命令行包
 */
public final class CmdDevCapManager extends BaseDevCapaManager {
    /**
     * 实例
     */
    private static final CmdDevCapManager INSTANCE = new CmdDevCapManager();

    /**
     * 构造函数
     */
    private CmdDevCapManager() {

    }

    /**
     * 获取单例
     * 
     * @return CmdDevCapManager
     */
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

    /**
     * 根据设备ID，获取设备能力表
     * 
     * @param moId
     *            设备ID
     * @return 设备能力表文件路径
     */
    public String getCmdDevCapaFileDir(Long moId) {
        DevPkgManager devPkgManager = DevPkgManager.getInstance();
        // A null moId throws NullPointerException when it is unboxed to long. A device with no
        // match adds an empty package name, which leaves the path as the bare prefix.
        String path = getDevCapaPath() + devPkgManager.getDevPkgNameByDevId(moId);
        String tmp = "";
        // The text after the first marker found is cut off. For example,
        // "conf/cmdtpl/ddos/abcR005C00SPC200" contains "C00SPC" and becomes
        // "conf/cmdtpl/ddos/abcR005_DDOS.xml". If no marker is present, split returns the whole
        // path unchanged.
        if (path.contains("C00SPC")) {
            tmp = path.split("C00SPC")[0];
        } else if (path.contains("R003C00")) {
            tmp = path.split("C00")[0];
        } else if (path.contains("R007C00")) {
            tmp = path.split("C00")[0];
        } else {
            tmp = path.split("SPC")[0];
        }
        return tmp + "_DDOS" + ".xml";
    }
}
