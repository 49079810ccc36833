package com.hs.lego.core.system.menu.sdk.model;

import com.hs.lego.cbb.user.sdk.model.OptAuth;

import java.util.Set;

/**
 * 功	能	描	述:  菜单Item对象
 */
public class MenuItemBean extends MenuBean{

	/** 序列化ID */
	private static final long serialVersionUID = 1L;
	/**
	 * 操作码对应的操作对象
	 */
	private Set<OptAuth> operationSet=null;
    
	/** 
	 * 构造函数
	 */
	public MenuItemBean(String sireNumber){
		// The serial number given here is what compareTo splits and parses, so it should consist
		// of numeric segments joined by the separator.
		super(sireNumber);
	}
	/**
	 * 构造函数
	 */
	public MenuItemBean(){
	}
	
	/**
	 * Getter method
	 *
	 * @return the operationSet
	 */
	public Set<OptAuth> getOperationSet() {
		return operationSet;
	}
	/**
	 * Setter method
	 *
	 * @param operationSet the operationSet to set
	 */
	public void setOperationSet(Set<OptAuth> operationSet) {
		this.operationSet = operationSet;
	}
	/*
	 * @see MenuBean#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality and hashing stay those of MenuBean; operationSet is ignored, so two items with
		// the same actionUrl and serialNumber are equal even when their operation sets differ.
		return super.equals(obj);
	}
	/*
	 * @see MenuBean#hashCode()
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
