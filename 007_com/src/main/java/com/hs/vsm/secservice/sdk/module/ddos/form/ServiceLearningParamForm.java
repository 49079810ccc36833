/*
 * Carries learning-task parameters for one zone as a serializable bean of nullable fields, set and
 * read only through plain accessors with no checks, defaults or text form of its own.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

public class ServiceLearningParamForm implements Serializable
{

    /**
     * Changing this constant makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -6581976784657562449L;

    private Long              id;

    private String            zoneId;
    
    private String            zoneName;
    
    /**
     * Start and stop times are kept as raw strings; nothing here parses them or checks that
     * stopTime comes after startupTime.
     */
    private String            startupTime;

    private String            stopTime;

    /**
     * alertRate is a Long while flowAlertRate is an Integer, so callers cannot treat the two rate
     * fields as one numeric type.
     */
    private Long              alertRate;

    private Integer           topObj;

    private String            confirmType;
    
    /**
     * Boxed Boolean: unset means null, not false, so unboxing it in a condition throws
     * NullPointerException.
     */
    private Boolean           taskStatus;
    /**
     *流量阈值 预测接口流量的下限阈值百分比
     */
    private Integer           flowAlertRate;
    


    public Boolean getTaskStatus()
    {
        return taskStatus;
    }

    public void setTaskStatus(Boolean taskStatus)
    {
        this.taskStatus = taskStatus;
    }

    public Integer getFlowAlertRate() {
		return flowAlertRate;
	}

	public void setFlowAlertRate(Integer flowAlertRate) {
		this.flowAlertRate = flowAlertRate;
	}

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(String zoneId)
    {
        this.zoneId = zoneId;
    }

    public String getStartupTime()
    {
        return startupTime;
    }

    public void setStartupTime(String startupTime)
    {
        this.startupTime = startupTime;
    }

    public String getStopTime()
    {
        return stopTime;
    }

    public void setStopTime(String stopTime)
    {
        this.stopTime = stopTime;
    }

    public Long getAlertRate()
    {
        return alertRate;
    }

    public void setAlertRate(Long alertRate)
    {
        this.alertRate = alertRate;
    }

    public Integer getTopObj()
    {
        return topObj;
    }

    public void setTopObj(Integer topObj)
    {
        this.topObj = topObj;
    }

    public String getConfirmType()
    {
        return confirmType;
    }

    public void setConfirmType(String confirmType)
    {
        this.confirmType = confirmType;
    }

    public String getZoneName()
    {
        return zoneName;
    }

    public void setZoneName(String zoneName)
    {
        this.zoneName = zoneName;
    }
    
}
