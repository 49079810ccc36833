/*
 * Serializable bean that carries one zone's scalar details together with several lists of IP-range
 * and port-mapping forms and two lists of ids. Setters keep the reference they are passed and
 * getters return that same reference. A list read from the form is therefore the object held
 * inside it, and changes made to it show up in the form. Every list field starts as null, not
 * empty, so callers must check for null before iterating.
 */
package com.hs.atic.sdk.zone.form;

import java.io.Serializable;
import java.util.List;

/**
 * A protected zone with its contact details, IP ranges and port mappings, as edited on the pages.
 */
public class ZoneInfoForm implements Serializable {
    /**
     * Kept at 1 so serialized forms stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Both ids are boxed and stay null until set, so unboxing one that was never set throws a
     * NullPointerException.
     */
    private Long zoneId;
    private Long moId;
    private String zoneName;
    private String zoneDesc;
    /**
     * Boxed Integer, so compare it with equals. Using == on two separately boxed values is only
     * reliable within the Integer cache range of -128 to 127.
     */
    private Integer zoneType;
    private String contact;
    private String telephone;
    private String mobile;
    private String email;
    private String post;
    private String address;
    private String remark;
    private String password;
    private String industry;
    /**
     * The three IP lists use three element types. ZoneIpForm and ZoneUndoIpForm hold the same
     * fields but are distinct classes, so a list of one cannot be assigned to a field typed for
     * the other.
     */
    private List<ZoneIpForm> zoneIpFormList;
    private List<ZoneListIpForm> zoneListIpFormList;
    private List<ZoneUndoIpForm> zoneUndoIpFromList;
    /**
     * Three lists share the ZonePortMapForm element type, so the compiler cannot catch a mapping
     * put in the wrong list. Only the field a mapping is stored in decides how it is treated.
     */
    private List<ZonePortMapForm> zonePortMapFormList;
    private List<ZonePortMapForm> zoneDoPortMapFormLis;
    private List<ZonePortMapForm> zoneUndoPortMapFormList;
    /**
     * Holds only boxed Long ids, not forms, and an element may itself be null if a caller adds
     * one.
     */
    private List<Long> deleteIpList;
    private List<Long> deletePortMapFromDBList;
    /**
     * Primitive, so it defaults to false when it is never set.
     */
    private boolean undoAll;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getMoId() {
        return moId;
    }

    public void setMoId(Long moId) {
        this.moId = moId;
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

    public List<ZoneIpForm> getZoneIpFormList() {
        // Returns the stored reference rather than a copy, and it may be null.
        return zoneIpFormList;
    }

    public void setZoneIpFormList(List<ZoneIpForm> zoneIpFormList) {
        this.zoneIpFormList = zoneIpFormList;
    }

    public List<ZoneListIpForm> getZoneListIpFormList() {
        return zoneListIpFormList;
    }

    public void setZoneListIpFormList(List<ZoneListIpForm> zoneListIpFormList) {
        this.zoneListIpFormList = zoneListIpFormList;
    }

    public List<ZoneUndoIpForm> getZoneUndoIpFromList() {
        return zoneUndoIpFromList;
    }

    public void setZoneUndoIpFromList(List<ZoneUndoIpForm> zoneUndoIpFromList) {
        this.zoneUndoIpFromList = zoneUndoIpFromList;
    }

    public List<ZonePortMapForm> getZonePortMapFormList() {
        return zonePortMapFormList;
    }

    public void setZonePortMapFormList(List<ZonePortMapForm> zonePortMapFormList) {
        this.zonePortMapFormList = zonePortMapFormList;
    }

    public List<ZonePortMapForm> getZoneDoPortMapFormLis() {
        return zoneDoPortMapFormLis;
    }

    public void setZoneDoPortMapFormLis(List<ZonePortMapForm> zoneDoPortMapFormLis) {
        this.zoneDoPortMapFormLis = zoneDoPortMapFormLis;
    }

    public List<ZonePortMapForm> getZoneUndoPortMapFormList() {
        return zoneUndoPortMapFormList;
    }

    public void setZoneUndoPortMapFormList(List<ZonePortMapForm> zoneUndoPortMapFormList) {
        this.zoneUndoPortMapFormList = zoneUndoPortMapFormList;
    }

    public List<Long> getDeleteIpList() {
        return deleteIpList;
    }

    public void setDeleteIpList(List<Long> deleteIpList) {
        this.deleteIpList = deleteIpList;
    }

    public List<Long> getDeletePortMapFromDBList() {
        return deletePortMapFromDBList;
    }

    public void setDeletePortMapFromDBList(List<Long> deletePortMapFromDBList) {
        this.deletePortMapFromDBList = deletePortMapFromDBList;
    }

    public boolean isUndoAll() {
        return undoAll;
    }

    public void setUndoAll(boolean undoAll) {
        this.undoAll = undoAll;
    }
}
