/*
 * Holds the id, name and CNAME of one high defence group as Strings. Jackson fills it through the
 * setters, and because unknown properties are ignored, extra fields in the response are dropped
 * instead of failing the whole read.
 */
package com.hs.atic.highdefense.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One high defence group in the cloud service's group list: its id, name and CNAME.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HighDefenseGroupInfo implements Serializable {
    /**
     * Fixed serialization id, so streams written by older builds still match as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String groupId;

    private String groupName;

    private String cname;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
