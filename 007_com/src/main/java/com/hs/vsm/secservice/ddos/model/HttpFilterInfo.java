/*
 * Mutable serializable bean holding one key and content pair, tied to its filter through filterId;
 * it has no equals or hashCode, so instances with the same values still compare by identity.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * Stored http item of a filter: key and content.
 */
public class HttpFilterInfo implements Serializable {
    /**
     * Own row key, named pkid here where the sibling beans use id; null until set.
     */
    private Long pkid;
    private Long filterId;
    private String filterKey;
    private String filterContent;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public String getFilterContent() {
        return filterContent;
    }

    public void setFilterContent(String filterContent) {
        this.filterContent = filterContent;
    }

    private static final long serialVersionUID = 1L;
}
