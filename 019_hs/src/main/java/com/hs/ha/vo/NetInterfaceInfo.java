/*
 * Holds the local and remote network interface lists as a serializable pair.
 */
package com.hs.ha.vo;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class NetInterfaceInfo implements Serializable {
    private static final long serialVersionUID = -1874622579809855891L;
    /**
     * Both lists start as empty Vectors, whose methods are synchronized; a setter swaps in the
     * caller's list, which need not be synchronized and may be null.
     */
    private List<String> localNetInterfaceList = new Vector<String>();
    private List<String> remoteNetInterfaceList = new Vector<String>();

    public void setLocalNetInterfaceList(List<String> localNetInterfaceList) {
        this.localNetInterfaceList = localNetInterfaceList;
    }

    /**
     * Returns the held list itself, so changes through it alter this object.
     */
    public List<String> getLocalNetInterfaceList() {
        return localNetInterfaceList;
    }

    public void setRemoteNetInterfaceList(List<String> remoteNetInterfaceList) {
        this.remoteNetInterfaceList = remoteNetInterfaceList;
    }

    public List<String> getRemoteNetInterfaceList() {
        return remoteNetInterfaceList;
    }

}
