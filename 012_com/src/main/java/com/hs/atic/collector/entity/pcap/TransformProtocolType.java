/*
 * Identifies a transport sub-protocol by its source and target port pair, fixed at construction.
 * Equality requires both ports to match.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

/**
 * 传输层协议的类型识别码
 */
public class TransformProtocolType implements SubProtocolType,Serializable{

	private static final long serialVersionUID = 8973016476092399947L;
	//源端口号
	private int source;
	//目标端口号
	private int target;
	
	/**
	 * 实例化传输层协议类型的标识对象
	 * @param source 源端口号
	 * @param target 目标端口号
	 */
	public TransformProtocolType(int source,int target){
		this.source = source;
		this.target = target;
	}
	
	
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof TransformProtocolType){
			TransformProtocolType instance = (TransformProtocolType)obj;
			return instance.getSource() == this.source && instance.getTarget() == this.target;
		}else{
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Order matters: (80, 1234) hashes to 80+19*1234 = 23526 and (1234, 80) hashes to 2754,
		// and the two are unequal.
		return source+19*target;
	}

	public int getSource() {
		return source;
	}


	public int getTarget() {
		return target;
	}	
	
}
