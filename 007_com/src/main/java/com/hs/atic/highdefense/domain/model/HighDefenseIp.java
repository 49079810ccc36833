package com.hs.atic.highdefense.domain.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable pairing of a group id with its IP nodes. ipNodes is null until it is set.
 */
public class HighDefenseIp implements Serializable {

    private static final long serialVersionUID = 723307398602773380L;

    private String groupId;

    private List<HighDefenseIpNode> ipNodes;

    /**
     * @return the groupId
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * @param groupId the groupId to set
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * @return the ipNodes
     */
    public List<HighDefenseIpNode> getIpNodes() {
        return ipNodes;
    }

    /**
     * @param ipNodes the ipNodes to set
     */
    public void setIpNodes(List<HighDefenseIpNode> ipNodes) {
        this.ipNodes = ipNodes;
    }

}
