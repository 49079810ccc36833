package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Http item of a filter: key and content.
 */
public class HttpFilterForm implements Serializable {
    /**
     * pkid and filterId are left out of both CRC strings and appear only in toString.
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

    /**
     * Text of the configuration, without ids, for the CRC of the filter.
     */
    public String getCrcString() {
        // A null key or content is written as the text "null", so a null field and the string
        // "null" give the same CRC text.
        return "HttpFilterForm [filterKey=" + filterKey + ", filterContent=" + filterContent + "]";
    }

    /**
     * Text of the configuration, without ids, for the CRC the filter is compared by.
     */
    public String getCalcCrcString() {
        return "HttpFilterForm [filterKey=" + filterKey + ", filterContent=" + filterContent + "]";
    }

    @Override
    public String toString() {
        // Unlike the CRC strings, this includes pkid and filterId, so two filters with equal key
        // and content can still print differently.
        return "HttpFilterForm [pkid=" + pkid + ", filterId=" + filterId + ", filterKey=" + filterKey
            + ", filterContent=" + filterContent + "]";
    }
}
