package com.hs.vsm.secservice.sdk.module.neglobal.form;

import java.io.Serializable;

/**
 * One fingerprint defence entry of a device; a device can own several (see DdosFingerDeployForm).
 */
public class DdosFingerDefendForm implements Serializable {
    /**
     * Kept at 1L, since changing it makes forms serialized with the current value unreadable.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    /**
     * Owning device; several entries may carry the same deviceId.
     */
    private Long deviceId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
}
