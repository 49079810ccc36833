/*
 * Carries one notification rule in flat bean form: its id, name, status codes, validity window as
 * strings, description, alarm and resource names, language and a set of boolean attribute flags.
 * It holds no logic; every accessor reads or writes its field unchanged. The boolean flags use
 * getIsX/setIsX accessors, so bean tooling exposes them as properties named isX.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

public class NotifyRuleVO {
	private long ruleId;
	private String ruleName;
	/**
	 * Kept as raw ints; this class gives their values no meaning.
	 */
	private int useStatus;
	private int availabilityStatus;
	/**
	 * The start and end of the validity window are kept as formatted strings, not parsed dates.
	 */
	private String startTimeStr;
	private String endTimeStr;
	
	/**
	 * Bean tooling binds this through getDecription and setDecription, so the property name is
	 * decription.
	 */
	private String decription;
	private String alarmName;
	private String alarmOrMo;
	private String resName;
	private int language;
	
	/**
	 * One flag per alarm attribute. All flags default to false until they are set.
	 */
	private boolean isEntity;
	private boolean isId;
	private boolean isLevel;
	private boolean isName;
    private boolean isWaningType;
    private boolean isSource;
    
    /**
     * @return the isCreateTime
     */
    public boolean getIsCreateTime() {
        return isCreateTime;
    }

    /**
     * @param isCreateTime the isCreateTime to set
     */
    public void setIsCreateTime(boolean isCreateTime) {
        this.isCreateTime = isCreateTime;
    }

    /**
     * @return the isClrStatus
     */
    public boolean getIsClrStatus() {
        return isClrStatus;
    }

    /**
     * @param isClrStatus the isClrStatus to set
     */
    public void setIsClrStatus(boolean isClrStatus) {
        this.isClrStatus = isClrStatus;
    }

    /**
     * @return the isDescription
     */
    public boolean getIsDescription() {
        return isDescription;
    }

    /**
     * @param isDescription the isDescription to set
     */
    public void setIsDescription(boolean isDescription) {
        this.isDescription = isDescription;
    }

    /**
     * These four flags are declared after some of their accessors; field order has no effect on
     * behavior in Java.
     */
    private boolean isCreateTime;
    private boolean isClrStatus;
    private boolean isDescription;
    private boolean isLocation;

    /**
     * @return the location
     */
    public boolean getIsLocation() {
        return isLocation;
    }

    /**
     * @param location the location to set
     */
    public void setIsLocation(boolean location) {
        // The parameter is named location, but it sets isLocation, which getIsLocation returns.
        this.isLocation = location;
    }

    /**
	 * @return the language
	 */
	public int getLanguage() {
		return language;
	}
	/**
	 * @param language the language to set
	 */
	public void setLanguage(int language) {
		this.language = language;
	}
	public long getRuleId() {
		return ruleId;
	}
	public void setRuleId(long ruleId) {
		this.ruleId = ruleId;
	}
	public String getRuleName() {
		return ruleName;
	}
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}
	public int getUseStatus() {
		return useStatus;
	}
	public void setUseStatus(int useStatus) {
		this.useStatus = useStatus;
	}
	public int getAvailabilityStatus() {
		return availabilityStatus;
	}
	public void setAvailabilityStatus(int availabilityStatus) {
		this.availabilityStatus = availabilityStatus;
	}
	public String getStartTimeStr() {
		return startTimeStr;
	}
	public void setStartTimeStr(String startTimeStr) {
		this.startTimeStr = startTimeStr;
	}
	public String getEndTimeStr() {
		return endTimeStr;
	}
	public void setEndTimeStr(String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}
	/**
	 * @return the decription
	 */
	public String getDecription() {
		return decription;
	}
	/**
	 * @param decription the decription to set
	 */
	public void setDecription(String decription) {
		this.decription = decription;
	}
	/**
	 * @return the alarmName
	 */
	public String getAlarmName() {
		return alarmName;
	}
	/**
	 * @param alarmName the alarmName to set
	 */
	public void setAlarmName(String alarmName) {
		this.alarmName = alarmName;
	}
	/**
	 * @return the alarmOrMo
	 */
	public String getAlarmOrMo() {
		return alarmOrMo;
	}
	/**
	 * @param alarmOrMo the alarmOrMo to set
	 */
	public void setAlarmOrMo(String alarmOrMo) {
		this.alarmOrMo = alarmOrMo;
	}

	public boolean getIsEntity() {
		return isEntity;
	}

	public void setIsEntity(boolean isEntity) {
		this.isEntity = isEntity;
	}

	public boolean getIsId() {
		return isId;
	}

	public void setIsId(boolean isId) {
		this.isId = isId;
	}

	public boolean getIsLevel() {
		return isLevel;
	}

	public void setIsLevel(boolean isLevel) {
		this.isLevel = isLevel;
	}

	public boolean getIsName() {
		return isName;
	}

	public void setIsName(boolean isName) {
		this.isName = isName;
	}

	public boolean getIsWaningType() {
		return isWaningType;
	}

	public void setIsWaningType(boolean isWaningType) {
		this.isWaningType = isWaningType;
	}

	public boolean getIsSource() {
		return isSource;
	}

	public void setIsSource(boolean isSource) {
		this.isSource = isSource;
	}

	/**
	 * @return the resName
	 */
	public String getResName() {
		return resName;
	}

	/**
	 * @param resName the resName to set
	 */
	public void setResName(String resName) {
		this.resName = resName;
	}
}
