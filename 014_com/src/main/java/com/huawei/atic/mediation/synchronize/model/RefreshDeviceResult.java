package com.huawei.atic.mediation.synchronize.model;

import java.io.Serializable;

/**
 * <p>描述: RefreshDeviceResult <br/> </p>
 */
public class RefreshDeviceResult implements Serializable {
    /**
     * Changing this value breaks deserialization of instances written with the current one.
     */
    private static final long serialVersionUID = 5311090126083902304L;

    /**
     * Boxed, so null means no id was set; errorCode is primitive and defaults to 0 when unset.
     */
    private Long moId;
    private String moUuid;
    private String moName;
    private String refreshOperationUuid;
    private long errorCode;

    /**
     * 功能描述：获取moId
     *
     * @return {@link Long} Long
     */
    public Long getMoId() {
        return moId;
    }

    /**
     * 功能描述：设置moId
     *
     * @param moId {@link Long} Long
     */
    public void setMoId(Long moId) {
        this.moId = moId;
    }

    /**
     * 功能描述：获取moUuid
     *
     * @return {@link String} String
     */
    public String getMoUuid() {
        return moUuid;
    }

    /**
     * 功能描述：设置moUuid
     *
     * @param moUuid {@link String} String
     */
    public void setMoUuid(String moUuid) {
        this.moUuid = moUuid;
    }

    /**
     * 功能描述：获取moName
     *
     * @return {@link String} String
     */
    public String getMoName() {
        return moName;
    }

    /**
     * 功能描述：设置moName
     *
     * @param moName {@link String} String
     */
    public void setMoName(String moName) {
        this.moName = moName;
    }

    /**
     * 功能描述：获取refreshOperationUuid
     *
     * @return {@link String} String
     */
    public String getRefreshOperationUuid() {
        return refreshOperationUuid;
    }

    /**
     * 功能描述：设置refreshOperationUuid
     *
     * @param refreshOperationUuid {@link String} String
     */
    public void setRefreshOperationUuid(String refreshOperationUuid) {
        this.refreshOperationUuid = refreshOperationUuid;
    }

    /**
     * 功能描述：获取errorCode
     *
     * @return long
     */
    public long getErrorCode() {
        return errorCode;
    }

    /**
     * 功能描述：设置errorCode
     *
     * @param errorCode long
     */
    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // Lists every field in alphabetical order rather than declaration order.
        return "RefreshDeviceResult [errorCode=" + errorCode + ", moId=" + moId + ", moName=" + moName + ", moUuid="
                + moUuid + ", refreshOperationUuid=" + refreshOperationUuid + "]";
    }
}
