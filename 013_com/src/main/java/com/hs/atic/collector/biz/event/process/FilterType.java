package com.hs.atic.collector.biz.event.process;

/**
 * 过滤类型 抽象类
 *
 */
public abstract class FilterType implements Type {

	/**
	 * 类型
	 */
	protected Type type;
	
	/**
	 * 构造函数
	 * @param type 类型
	 */
	public FilterType(Type type) {
		// The wrapped type is kept as given; a null is not rejected.
		this.type = type;
	}
	
	public Type getType() {
		return type;
	}
	
}
