/*
 * Holds a filter id, a device id, a deploy state and an error code as free strings, a deploy CRC
 * value and a deploy time. The Date field is copied on the way in and out, while the other fields
 * are stored as given.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;

import java.io.Serializable;
import java.util.Date;

public class NPFilterDeviceStatusForm implements Serializable {

    private static final long serialVersionUID = -5869958468607711404L;

    private Long id;

    private Long filterId;

    private Long deviceId;

    private String deployState;

    private String errorCode;

    /**
     * Starts from CrcUtil.getCrcValue(0L) instead of the null default that the other wrapper
     * fields get; setDeployCrc overwrites it with any value, null included.
     */
    private Long deployCrc = CrcUtil.getCrcValue(0L);

    private Date deployTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeployState() {
        return deployState;
    }

    /**
     * @return the deployCrc
     */
    public Long getDeployCrc() {
        return deployCrc;
    }

    /**
     * @param deployCrc
     *            the deployCrc to set
     */
    public void setDeployCrc(Long deployCrc) {
        this.deployCrc = deployCrc;
    }

    /**
     * @return a copy of the deployTime
     */
    public Date getDeployTime() {
        // Date is mutable, so handing out the stored object would let a caller change this form's
        // time; a null time is returned as null rather than cloned.
        if (null != this.deployTime)
            return (Date) this.deployTime.clone();
        return null;
    }

    /**
     * @param deployTime
     *            the deployTime to set, stored as a copy
     */
    public void setDeployTime(Date deployTime) {
        // Copying here keeps later changes to the caller's Date from reaching this form; passing
        // null clears the time.
        if (null != deployTime)
            this.deployTime = (Date) deployTime.clone();
        else
            this.deployTime = null;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

}
