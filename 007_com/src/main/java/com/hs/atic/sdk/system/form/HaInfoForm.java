/*
 * Serializable form holding two cluster flags: whether building a cluster was selected in the
 * backend and whether that cluster is running. Both start as false until a setter changes them.
 */
package com.hs.atic.sdk.system.form;

import java.io.Serializable;

public class HaInfoForm implements Serializable {
    private static final long serialVersionUID = 491653336208875044L;

    // 后台是否勾选搭建集群
    private boolean install = false;

    // 后台集群是否启动
    private boolean isStart = false;

    public boolean isInstall() {
        return this.install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public boolean isIsStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }
}
