package com.security.ireport.util;

/**
 * Implemented by objects that report their field position, so a caller can order fields by this
 * number.
 */
public interface IOrder {
	/**
	 * 取字段顺序
	 * @return 字段顺序
	 */
	public Integer getFieldOrder();
}
