/*
 * Serializable result of a deploy step: whether the feature deployed, an error message key with
 * its parameter, and flags for zone id and service id conflicts.
 */
package com.hs.vsm.secservice.sdk.common.util;

import java.io.Serializable;

public class DeployResultPair implements Serializable
{
    /**
     * Fixed serialization id. Changing it stops instances serialized under the current value from
     * being read back.
     */
    private static final long serialVersionUID = -1088422219446623256L;

    /**
     * isFeatureDeployOk and errorMsgKey start null, so unboxing isFeatureDeployOk unguarded throws
     * NullPointerException. errorParam starts as an empty string, and both conflict flags start as
     * false.
     */
    private Boolean isFeatureDeployOk;

    private String errorMsgKey;

    private String errorParam = "";

    private Boolean zoneIdConflictFlag = false;

    private Boolean serviceIdConflictFlag = false;

    public Boolean getZoneIdConflictFlag()
    {
        return zoneIdConflictFlag;
    }

    public void setZoneIdConflictFlag(Boolean zoneIdConflictFlag)
    {
        this.zoneIdConflictFlag = zoneIdConflictFlag;
    }

    public Boolean getServiceIdConflictFlag()
    {
        return serviceIdConflictFlag;
    }

    public void setServiceIdConflictFlag(Boolean serviceIdConflictFlag)
    {
        this.serviceIdConflictFlag = serviceIdConflictFlag;
    }

    public String getErrorParam()
    {
        return errorParam;
    }

    public void setErrorParam(String errorParam)
    {
        this.errorParam = errorParam;
    }

    public Boolean getIsFeatureDeployOk()
    {
        return isFeatureDeployOk;
    }

    public void setIsFeatureDeployOk(Boolean isFeatureDeployOk)
    {
        this.isFeatureDeployOk = isFeatureDeployOk;
    }

    public String getErrorMsgKey()
    {
        return errorMsgKey;
    }

    public void setErrorMsgKey(String errorMsgKey)
    {
        this.errorMsgKey = errorMsgKey;
    }
}
