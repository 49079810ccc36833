/*
 * Holds a list of HighDefenseInstance entries as one serializable object.
 */
package com.hs.atic.highdefense.domain.model;

import java.io.Serializable;
import java.util.List;

public class HighDefenseInstanceInfoList implements Serializable {

    private static final long serialVersionUID = -3750040007099129049L;

    private List<HighDefenseInstance> instanceInfoList;

    /**
     * @return the instanceInfoList
     */
    public List<HighDefenseInstance> getInstanceInfoList() {
        // Returns the stored list itself, not a copy; it is null until set.
        return instanceInfoList;
    }

    /**
     * @param instanceInfoList the instanceInfoList to set
     */
    public void setInstanceInfoList(List<HighDefenseInstance> instanceInfoList) {
        this.instanceInfoList = instanceInfoList;
    }
    
}
