package com.huawei.atic.secne.adapter.frame.model;

/**
 * <诊断适配 xml的javabean>
 * 说明：用于解析诊断设备适配xml中包名和设备版本
 */
public class DevVer2PkgNameBean {
    /**
     * 设备版本
     */
    private String versions = "";

    /**
     * 包名
     */
    private String pkgName = "";

    /**
     * 获取当前设备对应版本号
     * 
     * @return the versions
     */
    public String getVersions() {
        // Both fields start as empty strings, not null, so an unparsed bean still prints and
        // compares.
        return versions;
    }

    /**
     * 设置当前设备对应版本号
     * 
     * @param ver
     *            the versions to set
     */
    public void setVersions(String ver) {
        this.versions = ver;
    }

    /**
     * 获取包名
     * 
     * @return the pkgName
     */
    public String getPkgName() {
        return pkgName;
    }

    /**
     * 设置包名
     * 
     * @param packageName
     *            the pkgName to set
     */
    public void setPkgName(String packageName) {
        this.pkgName = packageName;
    }

    /**
     * toString
     * 
     * @return 字符串描述
     */
    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        // Each line is tab-indented and newline-ended so it nests under the owning device type's
        // text.
        sbuf.append("\tversion :" + versions + "\n");
        sbuf.append("\tpackage :" + pkgName + "\n");
        return sbuf.toString();
    }
}
