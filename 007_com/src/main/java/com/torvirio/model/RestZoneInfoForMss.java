/*
 * Jackson-mapped bean for one zone as the REST zone query reports it: an id, a name and
 * description, contact details, an industry and a remark, all as strings, plus the zone's ip list.
 * Each field carries a @JsonProperty, so the JSON keys are fixed by the annotations rather than by
 * the Java field names. Getters and setters pass values through unchanged, with no checks, and any
 * field absent from the JSON stays null.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.List;

/**
 * Zone as returned by the REST zone query.
 */
public class RestZoneInfoForMss implements Serializable {
    /**
     * The id travels as a string in JSON even when it is numeric, so callers holding a Long id
     * must convert it.
     */
    @JsonProperty("zone_id")
    private String zoneId;
    @JsonProperty("zone_name")
    private String zoneName;
    @JsonProperty("zone_desc")
    private String zoneDesc;
    /**
     * The keys from contact to remark equal the field names, but the annotations still pin them,
     * so renaming one of these fields keeps the JSON the same.
     */
    @JsonProperty("contact")
    private String contact;
    @JsonProperty("telephone")
    private String telephone;
    @JsonProperty("mobile")
    private String mobile;
    @JsonProperty("email")
    private String email;
    @JsonProperty("post")
    private String post;
    @JsonProperty("address")
    private String address;
    @JsonProperty("industry")
    private String industry;
    @JsonProperty("remark")
    private String remark;
    /**
     * Null when the key is missing, which differs from an empty list; each entry is an unparsed ip
     * string.
     */
    @JsonProperty("zone_ip")
    private List<String> zoneIp;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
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

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(List<String> zoneIp) {
        this.zoneIp = zoneIp;
    }

    private static final long serialVersionUID = 1L;
}
