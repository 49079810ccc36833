/*
 * Extends TopoObject with a zone's id, name, description, type and contact fields, where each
 * setter stores its value unchanged and each getter returns it.
 */
package com.hs.atic.zone.model;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;

/**
 * A protected zone, kept as a managed object: its name, description, type and contact details.
 */
public class ZoneInfo extends TopoObject {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long that reads null until setZoneId is called, and nothing in this class ties it to
     * the other fields.
     */
    private Long zoneId;
    private String zoneName;
    private String zoneDesc;
    /**
     * Boxed Integer that is null until set, so compare it with equals rather than ==.
     */
    private Integer zoneType;
    /**
     * The contact fields, from contact through address, are free strings with no format check on
     * telephone, mobile, email or post.
     */
    private String contact;
    private String telephone;
    private String mobile;
    private String email;
    private String post;
    private String address;
    private String remark;
    /**
     * getPassword returns exactly what was given to setPassword, because no encoding or masking
     * happens in this class.
     */
    private String password;
    private String industry;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public Integer getZoneType() {
        return zoneType;
    }

    public void setZoneType(Integer zoneType) {
        this.zoneType = zoneType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }
}
