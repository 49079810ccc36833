/*
 * Identifies a sub-protocol by a single int value. Two instances are equal when their values
 * match, and the hash code is the value itself, so equal instances hash alike.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

/**
 * 一般的协议的类型标识符
 */
public class SingleValueProtocolType implements SubProtocolType,Serializable{

	private static final long serialVersionUID = 4334626608331232315L;
	//协议值
	private int value;
	
	/**
	 * 构造方法，创建协议的类型标识
	 * @param value 协议值
	 */
	public SingleValueProtocolType(int value){
		this.value = value;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof SingleValueProtocolType){
			SingleValueProtocolType instance = (SingleValueProtocolType)obj;
			return this.getValue() == instance.getValue();
		}else{
			return false;
		}
		
	}

	@Override
	public int hashCode() {
		return this.value;
	}
	
	public int getValue() {
		return value;
	}

	/**
	 * Changing the value also changes equality and the hash code.
	 */
	public void setValue(int value) {
		this.value = value;
	}
}
