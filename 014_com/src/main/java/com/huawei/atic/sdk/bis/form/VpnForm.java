package com.huawei.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * Form for one VPN entry with its top managed-object id, name and a selection flag. The flag is a
 * Boolean, so it may be null as well as true or false.
 */
public class VpnForm implements Serializable {
    /**
     * serial version id
     */
    private static final long serialVersionUID = -7224715984335825290L;
    private Long id;
    private Long topMoid;
    private String vname;
    private Boolean isSelect;

    /**
     * getId
     * 
     * @return Long
     */
    public Long getId() {
        return id;
    }

    /**
     * setId
     * 
     * @param id
     *            id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * getIsSelect
     * 
     * @return Boolean
     */
    public Boolean getIsSelect() {
        return isSelect;
    }

    /**
     * setIsSelect
     * 
     * @param isSelect
     *            isSelect
     */
    public void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * 
     * getTopMoid
     * 
     * @return Long topMoid
     */
    public Long getTopMoid() {
        return topMoid;
    }

    /**
     * 
     * setTopMoid
     * 
     * @param topMoid
     *            topMoid
     */
    public void setTopMoid(Long topMoid) {
        this.topMoid = topMoid;
    }

    /**
     * 
     * getVname
     * 
     * @return String
     */
    public String getVname() {
        return vname;
    }

    /**
     * 
     * setVname
     * 
     * @param vname
     *            vname
     */
    public void setVname(String vname) {
        this.vname = vname;
    }

}
