package com.hs.lego.core.system.syslog.sdk.model;

import java.io.Serializable;
import java.sql.Blob;

/**
 * 功	能	描	述: 操作日志的描述
 */
public class OptLogDetailMo implements Serializable {

	/**
	 * 功                                能: 序列化ID
	 */
	private static final long serialVersionUID = 5130416663509610441L;
	
	/**
	 * 功                              能: 临时变量。操作详细
	 */
	transient Blob opLogDetail;
	
	/** hash码值 */
	private int hashCod = Integer.MIN_VALUE;
	
	/**
	 * 操作日志ID
	 */
    private Long id;
    
    /**
     * 功                              能: 日志ID。即主表中的主键ID
     */
    private Long logId;

	

	/**
	 *功                                能: 获取操作描述
	 * .
	 * @return      Blob 详情描述 
	 */
	public Blob getOpLogDetail() {
		return opLogDetail;
	}
	
	/**
	 *功                                能: 设置操作描述
	 * .
	 * @param       opLogDetail 详情描述
	 */
	public void setOpLogDetail(Blob opLogDetail) {
		this.opLogDetail = opLogDetail;
	}
	
    /**
     *功                                能: 设置hash码值
	 * .
     * @param       hashCod hash码值
     */
    public void setHashCod(int hashCod) {
        this.hashCod = hashCod;
    }

    /**
     *功                                能: 获取hash码
	 * .
     * @return      int hash码
     */
    public int getHashCod() {
        return this.hashCod;
    }
    
    /**
     *功                                能: 判断两个日志详情是否相等
	 * .
     * @param       obj 要比较的对象
     * @return      boolean 两对象是否相等
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        if (!(obj instanceof OptLogDetailMo)) {
            return false;
        } else {
            OptLogDetailMo optLogDetailMo = (OptLogDetailMo) obj;
            // Objects without an id are never equal, not even to themselves, so unsaved detail
            // records never match in collections.
            if (null == this.getId() || null == optLogDetailMo.getId()) {
                return false;
            } else {
                return (this.getId().equals(optLogDetailMo.getId()));
            }
        }
    }
    
    /**
     *功                                能: 取得对象的hash码
	 * .
     * @return      hashCode值 
     */
    @Override
    public int hashCode() {
        // A cached value, including one supplied through setHashCod, is returned as is even if id
        // changes afterwards.
        if (Integer.MIN_VALUE != this.hashCod) {
            return this.hashCod;
        }
        // With no id, the identity hash is returned and nothing is cached, so the value can change
        // once an id is assigned. Such an object, if already stored in a hash set, is then filed
        // under the wrong hash.
        if (null == this.getId()) {
            return super.hashCode();
        } else {
            // The hash mixes the class name with the id's hash, so ids of equal value in different
            // entity classes get different hash codes.
            String hashStr = this.getClass().getName() + ":"
                    + this.getId().hashCode();
            this.hashCod = hashStr.hashCode();
            return this.hashCod;
        }
    }
    
    /**
     *功                                能: 设置日志ID。即主表中的主键ID
	 * .
     * @param       logId 日志ID。即主表中的主键ID
     */
    public void setLogId(Long logId) {
    	this.logId = logId;
    }
    
    /**
     *功                                能: 获取日志ID。即主表中的主键ID
	 * .
     * @return      Long
     */
    public Long getLogId() {
    	return logId;
    }
    
	/**
	 *功                                能: 设置操作日志ID
	 * .
	 * @param       id 操作日志ID
	 */
    public void setId(Long id) {
    	this.id = id;
    }
    
    /**
     *功                                能: 返回操作日志ID
	 * .
     * @return      Long 操作日志ID
     */
    public Long getId() {
    	return id;
    }
}
