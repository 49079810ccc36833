/*
 * Carries one UDP defence policy as a Serializable bean: record and service keys, source traffic
 * blocking, alert and rate-limit switches with their values, a link to a TCP traffic defence,
 * content check and fingerprint learning flags, a fragment packet upper limit and a direction.
 * Most settings come as a Boolean switch paired with a numeric value, and the class stores each
 * half independently without validating either. String constants name bean properties for code
 * that refers to fields by name. Apart from toString, every method only reads or writes one field.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * UDP 防护策略的信息表类
 **/
public class UdpDefendPolicyInfo implements Serializable{
	/**
	 * Name string for the type; the PROP_ constants below hold property names as strings, e.g.
	 * PROP_UDP_MAX_SPEED is "udpMaxSpeed", which matches getUdpMaxSpeed/setUdpMaxSpeed, so
	 * renaming a field without its constant leaves the string pointing at the old name.
	 */
	public static final String REF = "UdpDefendPolicyInfo";
	public static final String PROP_UDP_MAX_SPEED = "udpMaxSpeed";
	public static final String PROP_OFFSET = "offset";
	public static final String PROP_FRAG_ALERT_SPEED_ENABLE = "fragAlertSpeedEnable";
	public static final String PROP_LEARN_MODE = "learnMode";
	public static final String PROP_UDP_BLOCK = "udpBlock";
	public static final String PROP_UDP_FRAG_MAX_SPEED = "udpFragMaxSpeed";
	public static final String PROP_FRAG_ALERT_SPEED = "fragAlertSpeed";
	public static final String PROP_SERVICE_ID = "serviceId";
	public static final String PROP_ID = "id";
	public static final String PROP_ALERT_SPEED = "alertSpeed";
	public static final String PROP_ALERT_SPEED_ENABLE = "alertSpeedEnable";
	public static final String PROP_UDP_MAX_SPEED_ENABLE = "udpMaxSpeedEnable";
	public static final String PROP_UDP_FRAG_MAX_SPEED_ENABLE = "udpFragMaxSpeedEnable";
	public static final String PROP_UDP_USERFINGER_ENABLE = "udpUserFingerEnable";

	/**
	 * Fixed serialization id; changing it stops earlier serialized copies from deserializing.
	 */
	private static final long serialVersionUID = 3601872532803927617L;

	//主键ID
	private Long id;
	//业务ID
	private Long serviceId;
	//单个源流量阻断
	private Boolean udpBlock;
	/**UDP/TCP防护信息**/
	//udp 源流量
	private Boolean udpDefendEnable;
	/**
	 * Switch and alert rate for abnormal UDP traffic; the rate is kept even while the switch is
	 * false or null.
	 */
	private Boolean udpAbnormalEnable;
	private Integer udpAbnormalAlertRate;
	//源流量告警
	private Boolean alertSpeedEnable;
	/**
	 * Paired with alertSpeedEnable; both are wrapper types, so an unset rate reads as null rather
	 * than 0.
	 */
	private Integer alertSpeed;
	//分片流量基线告警
	private Boolean fragAlertSpeedEnable;
	/**
	 * Fragment traffic baseline alert value, paired with fragAlertSpeedEnable.
	 */
	private Integer fragAlertSpeed;
	// 流量限制
	private Boolean udpLimitEnable;
	//udp最大流量限制
	private Boolean udpMaxSpeedEnable;
	/**
	 * Maximum UDP rate, used alongside udpMaxSpeedEnable; the setter accepts any Integer,
	 * negatives included.
	 */
	private Integer udpMaxSpeed;
	//udp分片流量限制
	private Boolean udpFragMaxSpeedEnable;
	/**
	 * Fragment rate limit, paired with udpFragMaxSpeedEnable.
	 */
	private Integer udpFragMaxSpeed;
	/**
	 * Named in PROP_UDP_USERFINGER_ENABLE as "udpUserFingerEnable", which matches this field's
	 * bean name.
	 */
	private Boolean udpUserFingerEnable;
	// 关联TCP流量防护名称
	private String udpRelTcpDefendName;
	// 关联TCP流量防护攻击类型
	private String udpRelTcpDefendType;
	// 关联TCP流量防护告警速率 
	private Integer udpRelTcpDefendAlertRate;
	/**
	 * Switch for the linked TCP defence described by the name, type and alert rate fields above
	 * it.
	 */
	private Boolean udpRelTcpDefendEnable;

	/**
	 * Switch for the per-destination new-session limit that follows.
	 */
	private Boolean udpNewDestSessionLimitEnable;
	/**
	 * Held as Long, unlike the Integer rate limits, so callers must pass a Long to
	 * setUdpNewDestSessionLimit.
	 */
	private Long udpNewDestSessionLimit;
	/**
	 * Content check and fingerprint learning flags, with separate switches for whole and
	 * fragmented packets.
	 */
	private Boolean udpContentCheckEnable;
    	private Boolean udpFingerLearnEnable;
    	private Boolean udpFragContentCheckEnable;
	private Boolean udpFragFingerLearnEnable;
	/**
	 * First-packet check switch; toString includes it.
	 */
	private Boolean udpFirstPacketCheckEnable;
	// UDP分片包上限
	private Integer udpUpperLimit;
        // 防护方向
        private int direction;
	/**
	 * No-argument constructor; every wrapper field starts null and the primitive direction starts
	 * at 0.
	 */
	public UdpDefendPolicyInfo(){

	}


	/**
	 * Lists alert, fragment, block, rate-limit, new-session, abnormal, first-packet and
	 * upper-limit values for logging; id, serviceId, the linked-TCP fields, the content and
	 * learning flags and direction are not printed.
	 */
	@Override
	public String toString() {
		return
			"UdpDefendPolicyInfo [" 
			+ "alertSpeed=" + alertSpeed 
			+ ", alertSpeedEnable=" + alertSpeedEnable 
			+ ", fragAlertSpeed=" + fragAlertSpeed 
			+ ", fragAlertSpeedEnable=" + fragAlertSpeedEnable 
			+ ", udpBlock=" + udpBlock 
			+ ", udpFragMaxSpeed=" + udpFragMaxSpeed 
			+ ", udpFragMaxSpeedEnable=" + udpFragMaxSpeedEnable 
			+ ", udpMaxSpeed=" + udpMaxSpeed 
			+ ", udpMaxSpeedEnable=" + udpMaxSpeedEnable 
			+ ", udpNewDestSessionLimitEnable=" + udpNewDestSessionLimitEnable 
			+ ", udpNewDestSessionLimit=" + udpNewDestSessionLimit 
			+ ",udpAbnormalEnable" + udpAbnormalEnable 
			+ ",udpAbnormalAlertRate" + udpAbnormalAlertRate
			+ udpMaxSpeedEnable 
			+ ", udpNewDestSessionLimitEnable=" + udpNewDestSessionLimitEnable 
			+ ", udpNewDestSessionLimit=" + udpNewDestSessionLimit 
			+ ", udpFirstPacketCheckEnable=" + udpFirstPacketCheckEnable 
			+ ", udpUpperLimit=" + udpUpperLimit 
			+ "]";
	}


    /**
     * Getters return the stored boxed value, which may be null for any setting not yet set.
     */
    public Integer getAlertSpeed() {
        return this.alertSpeed;
    }


    public Boolean getAlertSpeedEnable() {
        return this.alertSpeedEnable;
    }


    public Integer getFragAlertSpeed() {
        return this.fragAlertSpeed;
    }


    public Boolean getFragAlertSpeedEnable() {
        return this.fragAlertSpeedEnable;
    }


    public Long getId() {
        return this.id;
    }


    public Long getServiceId() {
        return this.serviceId;
    }


    public Boolean getUdpBlock() {
        return this.udpBlock;
    }


    public Boolean getUdpDefendEnable() {
        return this.udpDefendEnable;
    }


    public Boolean getUdpAbnormalEnable() {
        return this.udpAbnormalEnable;
    }


    public Integer getUdpAbnormalAlertRate() {
        return this.udpAbnormalAlertRate;
    }


    public Integer getUdpFragMaxSpeed() {
        return this.udpFragMaxSpeed;
    }


    public Boolean getUdpFragMaxSpeedEnable() {
        return this.udpFragMaxSpeedEnable;
    }


    public Boolean getUdpLimitEnable() {
        return this.udpLimitEnable;
    }


    public Integer getUdpMaxSpeed() {
        return this.udpMaxSpeed;
    }


    public Boolean getUdpMaxSpeedEnable() {
        return this.udpMaxSpeedEnable;
    }


    public Integer getUdpRelTcpDefendAlertRate() {
        return this.udpRelTcpDefendAlertRate;
    }


    public Boolean getUdpRelTcpDefendEnable() {
        return this.udpRelTcpDefendEnable;
    }


    public String getUdpRelTcpDefendName() {
        return this.udpRelTcpDefendName;
    }


    public String getUdpRelTcpDefendType() {
        return this.udpRelTcpDefendType;
    }


    public Boolean getUdpUserFingerEnable() {
        return this.udpUserFingerEnable;
    }


    /**
     * Setters store the argument directly; null is accepted and clears the setting.
     */
    public void setAlertSpeed(Integer alertSpeed) {
        this.alertSpeed = alertSpeed;
    }


    public void setAlertSpeedEnable(Boolean alertSpeedEnable) {
        this.alertSpeedEnable = alertSpeedEnable;
    }


    public void setFragAlertSpeed(Integer fragAlertSpeed) {
        this.fragAlertSpeed = fragAlertSpeed;
    }


    public void setFragAlertSpeedEnable(Boolean fragAlertSpeedEnable) {
        this.fragAlertSpeedEnable = fragAlertSpeedEnable;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }


    public void setUdpBlock(Boolean udpBlock) {
        this.udpBlock = udpBlock;
    }

    /**
     * Accessors for the content check and fingerprint learning flags, with the same null behavior
     * as the others.
     */
    public Boolean getUdpContentCheckEnable() {
		return udpContentCheckEnable;
	}

	public void setUdpContentCheckEnable(Boolean udpContentCheckEnable) {
		this.udpContentCheckEnable = udpContentCheckEnable;
	}
	public Boolean getUdpFingerLearnEnable() {
		return udpFingerLearnEnable;
	}

	public void setUdpFingerLearnEnable(Boolean udpFingerLearnEnable) {
		this.udpFingerLearnEnable = udpFingerLearnEnable;
	}

	public Boolean getUdpFragContentCheckEnable() {
		return udpFragContentCheckEnable;
	}

	public void setUdpFragContentCheckEnable(Boolean udpFragContentCheckEnable) {
		this.udpFragContentCheckEnable = udpFragContentCheckEnable;
	}

	public Boolean getUdpFragFingerLearnEnable() {
		return udpFragFingerLearnEnable;
	}

	public void setUdpFragFingerLearnEnable(Boolean udpFragFingerLearnEnable) {
		this.udpFragFingerLearnEnable = udpFragFingerLearnEnable;
	}

    public void setUdpDefendEnable(Boolean udpDefendEnable) {
        this.udpDefendEnable = udpDefendEnable;
    }


    public void setUdpAbnormalEnable(Boolean udpAbnormalEnable) {
        this.udpAbnormalEnable = udpAbnormalEnable;
    }


    public void setUdpAbnormalAlertRate(Integer udpAbnormalAlertRate) {
        this.udpAbnormalAlertRate = udpAbnormalAlertRate;
    }


    public void setUdpFragMaxSpeed(Integer udpFragMaxSpeed) {
        this.udpFragMaxSpeed = udpFragMaxSpeed;
    }


    public void setUdpFragMaxSpeedEnable(Boolean udpFragMaxSpeedEnable) {
        this.udpFragMaxSpeedEnable = udpFragMaxSpeedEnable;
    }


    public void setUdpLimitEnable(Boolean udpLimitEnable) {
        this.udpLimitEnable = udpLimitEnable;
    }


    public void setUdpMaxSpeed(Integer udpMaxSpeed) {
        this.udpMaxSpeed = udpMaxSpeed;
    }


    public void setUdpMaxSpeedEnable(Boolean udpMaxSpeedEnable) {
        this.udpMaxSpeedEnable = udpMaxSpeedEnable;
    }


    public void setUdpRelTcpDefendAlertRate(Integer udpRelTcpDefendAlertRate) {
        this.udpRelTcpDefendAlertRate = udpRelTcpDefendAlertRate;
    }


    public void setUdpRelTcpDefendEnable(Boolean udpRelTcpDefendEnable) {
        this.udpRelTcpDefendEnable = udpRelTcpDefendEnable;
    }


    public void setUdpRelTcpDefendName(String udpRelTcpDefendName) {
        this.udpRelTcpDefendName = udpRelTcpDefendName;
    }


    public void setUdpRelTcpDefendType(String udpRelTcpDefendType) {
        this.udpRelTcpDefendType = udpRelTcpDefendType;
    }


    public void setUdpUserFingerEnable(Boolean udpUserFingerEnable) {
        this.udpUserFingerEnable = udpUserFingerEnable;
    }


	public Boolean getUdpNewDestSessionLimitEnable() {
		return udpNewDestSessionLimitEnable;
	}


	public void setUdpNewDestSessionLimitEnable(Boolean udpNewDestSessionLimitEnable) {
		this.udpNewDestSessionLimitEnable = udpNewDestSessionLimitEnable;
	}


	/**
	 * Returns the Long limit; unboxing an unset limit to long throws NullPointerException.
	 */
	public Long getUdpNewDestSessionLimit() {
		return udpNewDestSessionLimit;
	}


	public void setUdpNewDestSessionLimit(Long udpNewDestSessionLimit) {
		this.udpNewDestSessionLimit = udpNewDestSessionLimit;
	}


	public Boolean getUdpFirstPacketCheckEnable() {
		return udpFirstPacketCheckEnable;
	}


	public void setUdpFirstPacketCheckEnable(Boolean udpFirstPacketCheckEnable) {
		this.udpFirstPacketCheckEnable = udpFirstPacketCheckEnable;
	}


	/**
	 * Fragment packet upper limit, null until set.
	 */
	public Integer getUdpUpperLimit() {
		return udpUpperLimit;
	}


	public void setUdpUpperLimit(Integer udpUpperLimit) {
		this.udpUpperLimit = udpUpperLimit;
	}

        /**
         * Primitive int, so this never returns null and reads 0 until set, unlike the Integer
         * direction in TopNStudyInfo.
         */
        public int getDirection() {
            return direction;
        }

        /**
         * Takes a primitive int, so a caller passing a null Integer gets a NullPointerException
         * while unboxing, before this runs.
         */
        public void setDirection(int direction) {
            this.direction = direction;
        }
}
