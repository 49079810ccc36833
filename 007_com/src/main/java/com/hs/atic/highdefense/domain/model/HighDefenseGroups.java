package com.hs.atic.highdefense.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * The high defence groups of an account, as the cloud service lists them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HighDefenseGroups implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null when the response has no groups property; it is not replaced by an empty list.
     */
    private List<HighDefenseGroupInfo> groups;

    public List<HighDefenseGroupInfo> getGroups() {
        return groups;
    }

    public void setGroups(List<HighDefenseGroupInfo> groups) {
        this.groups = groups;
    }
}
