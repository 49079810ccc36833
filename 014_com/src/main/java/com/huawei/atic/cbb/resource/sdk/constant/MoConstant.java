/*
 * Shared constants: property names used as managed-object query keys, plus two integer status
 * codes.
 */
package com.huawei.atic.cbb.resource.sdk.constant;

/**
 * mo对象相关的常量
 * 
 */
public class MoConstant
{
	public static final String MANAGED = "managed";
	public static final String DISCRIMINATOR = "DISCRIMINATOR";
	public static final String MO_ID = "moId";
	/**
	 * A dotted path that reaches the moId of the parentMo property.
	 */
	public static final String PARENT_MO_ID = "parentMo.moId";	
	public static final String UUID = "uuid";
	public static final String IP_ADDRESS = "ipAddress";
	
	public static final Integer ON_LINE_MO = 0;
	
	// 表示对应设备的废弃状态
	public static final Integer OFF_LINE_MO = 1;
}
