package com.hs.lego.core.system.syslog.sdk.model;

/**
 * 功	能	描	述: 操作日志实体定义
 */
public class OptLogMo {
	
	/**
	 * 功                                能: 序列化ID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 功                              能: hash码
	 */
	private int hashCodeValue = Integer.MIN_VALUE;
	
	/**
	 * 功                                能: 记录ID
	 */
	private Long id;
	
    /**
     * 功                                能: 操作名称
     */
    private  String opName;             //操作名称

    /**
     * 功                                能: 风险级别
     */
    private  int riskLevel;             //风险级别

    /**
     * 功                                能: 操作员
     */
    private  String opUser;             //操作员
    
    /**
     * 功                                能: 操作时间
     */
    private long opTime;             //操作时间
    
    /**
     * 功                                能: 操作模块名称描述
     */
    private String optModuleName;
    
    /**
     * 功                                能: 操作IP
     */
    private  String opIpAddress;
    
    /**
     * 功                                能: 操作目标
     */
    private  String opTarget;

    /**
     * 功                                能: 操作目标参数
     */
    private  String opTargetPama;
    
    /**
     * 功                                能: 操作目标本地字符串化
     */
    private  int targetLocal;
    
    /**
     * 功                                能: 操作结果
     */
    private  int opResult;           //操作结果
    
    /**
     * 功                                能: 详情描述
     */
    private  String opDetail;            //详情描述
    
    /**
     * 功                                能: 参数描述。对详细描述的参数的补充
     */
    private  String opDetailPama;        //参数描述

    /**
     * 功                                 能: 序列化ID
     * 
     * @return       long 返回序列化ID
     */
    public static long getSerialversionuid() {
		return serialVersionUID;
	}
    
    /**
     * 功能描述：获取操作目标参数
     * 
     * @return            String  操作目标参数
     */
	public String getOpTargetPama() {
		return opTargetPama;
	}
	
	/**
	 * 功能描述：设置操作目标参数
	 * 
	 * @param            opTargetPama 操作目标参数
	 */
	public void setOpTargetPama(String opTargetPama) {
		this.opTargetPama = opTargetPama;
	}

	/**
	 * 功能描述：获取日志hash码值
	 * 
	 * @return            int 日志hash码值
	 */
    public int getHashCode() {
        return this.hashCodeValue;
    }

    /**
     * 功能描述：设置日志hash码值
     * 
     * @param            hashCode 日志hash码值 int
     */
    public void setHashCode(int hashCode) {
        this.hashCodeValue = hashCode;
    }
    
    /**
     * 功能描述：获取操作日志ID
     * 
     * @return           Long 操作日志ID
     */
    public Long getId() {
		return this.id;
	}
    
	/**
	 * 功能描述：设置操作日志ID
	 * 
	 * @param            id 操作日志ID
	 */
    public void setId(Long id) {
		this.id = id;
	}
    
    /**
     * 功能描述：获取操作名称
     * 
     * @return            String 操作名称
     */
    public String getOpName() {
		return this.opName;
	}

    /**
     * 功能描述：设置操作名称
     * 
     * @param            opName 操作名称
     */
    public void setOpName(String opName) {
		this.opName = opName;
	}
	
    /**
     * 功能描述：获取风险级别
     * 
     * @return            int 风险级别
     */
    public int getRiskLevel() {
		return riskLevel;
	}
    
    /**
     * 功能描述：设置风险级别
     * 
     * @param            riskLevel 风险级别
     */
	public void setRiskLevel(int riskLevel) {
		this.riskLevel = riskLevel;
	}
	
    /**
     * 功能描述：获取操作员
     * 
     * @return            String 操作员
     */
    public String getOpUser() {
		return opUser;
	}
    
	/**
	 * 功能描述：设置操作员
	 * 
	 * @param            opUser 操作员
	 */
	public void setOpUser(String opUser) {
		this.opUser = opUser;
	}
	
	/**
	 * 功能描述：获取操作时间
	 * 
	 * @return            long 操作时间
	 */
	public long getOpTime() {
		return opTime;
	}
	
	/**
	 * 功能描述：设置操作时间
	 * 
	 * @param            opTime 操作时间 long
	 */
	public void setOpTime(long opTime) {
		this.opTime = opTime;
	}
	
	/**
	 * 功能描述：获取操作模块名称描述
	 * 
	 * @return            String 操作模块名称描述
	 */
	public String getOptModuleName() {
		return optModuleName;
	}
	
	/**
	 * 功能描述：设置操作模块名称描述
	 * 
	 * @param            optModuleName 操作模块名称
	 */
	public void setOptModuleName(String optModuleName) {
		this.optModuleName = optModuleName;
	}
	
	 /**
     * 功能描述：获取操作IP
     * 
     * @return            String 操作IP
     */
    public String getOpIpAddress() {
		return opIpAddress;
	}
    
    /**
     * 功能描述：设置操作IP
     * 
     * @param            opIpAddress 操作IP
     */
	public void setOpIpAddress(String opIpAddress) {
		this.opIpAddress = opIpAddress;
	}
	
	/**
     * 功能描述：获取操作目标
     * 
     * @return            String  操作目标
     */
    public String getOpTarget() {
		return opTarget;
	}
    
    /**
     * 功能描述：设置操作目标
     * 
     * @param            opTarget 操作目标
     */
	public void setOpTarget(String opTarget) {
		this.opTarget = opTarget;
	}
	
	 /**
     * 功能描述：获取操作目标本地字符串化
     * 
     * @return            int 操作目标本地字符串化
     */
    public int getTargetLocal() {
		return targetLocal;
	}
    
    /**
     * 功能描述：设置操作目标本地字符串化
     * 
     * @param            targetLocal 操作目标本地字符串化
     */
	public void setTargetLocal(int targetLocal) {
		this.targetLocal = targetLocal;
	}
	
	/**
     * 功能描述：获取操作结果
     * 
     * @return            int 操作结果
     */
    public int getOpResult() {
		return opResult;
	}
    
    /**
     * 功能描述：设置操作结果
     * 
     * @param            opResult 操作结果
     */
	public void setOpResult(int opResult) {
		this.opResult = opResult;
	}
	
	/**
     * 功能描述：获取操作详细描述
     * 
     * @return            String 操作详细描述
     */
    public String getOpDetail() {
		return opDetail;
	}
    
    /**
     * 功能描述：设置操作详细描述
     * 
     * @param            opDetail 操作详细描述
     */
	public void setOpDetail(String opDetail) {
		this.opDetail = opDetail;
	}
	
	 /**
     * 功能描述：获取参数描述。对详细描述的参数的补充
     * 
     * @return            String 参数描述。对详细描述的参数的补充
     */
    public String getOpDetailPama() {
		return opDetailPama;
	}
    
    /**
     * 功能描述：设置参数描述。对详细描述的参数的补充
     * 
     * @param            opDetailPama 参数描述
     */
	public void setOpDetailPama(String opDetailPama) {
		this.opDetailPama = opDetailPama;
	}
	
	/*
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		if (!(obj instanceof OptLogMo)) {
			return false;
		} else {
			OptLogMo optLogMo = (OptLogMo) obj;
			// A missing id on either side means not equal, even for the same instance, so equality
			// holds only between saved records with the same id.
			if (null == this.getId() || null == optLogMo.getId()) {
				return false;
			} else {
				return (this.getId().equals(optLogMo.getId()));
			}
		}
	}
	
	/*
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Integer.MIN_VALUE is the "not yet computed" marker, so a string hash that happens to
		// equal it is recomputed on every call instead of being cached.
		if (Integer.MIN_VALUE != this.hashCodeValue) {
			return this.hashCodeValue;
		}
		// Before an id is assigned the identity hash is used and not cached, so the hash changes
		// once an id is assigned and a stored entity must not sit in a hash set across a save.
		if (null == this.getId()) {
			return super.hashCode();
		} else {
			String hashStr = this.getClass().getName() + ":"
					+ this.getId().hashCode();
			this.hashCodeValue = hashStr.hashCode();
			return this.hashCodeValue;
		}
	}
	
	private int hasDetail;
	
	/**
     *功                                能: 设置日志描述的参数
	 * .
     * @param       hasDetail 日志描述的参数
     */
	public void setHasDetail(int hasDetail) {
		this.hasDetail = hasDetail;
	}
	
	 /**
     *功                                能: 获得日志描述的参数
	 * .
     * @return      int     日志描述的参数
     */
	public int getHasDetail() {
		return hasDetail;
	}
}
