package com.hs.atic.util;

/**
 * 并发锁接口.
 */
public abstract class AbstractLocker<T> {
	/**
	 * @param obj
	 *            待分析数据
	 * @return boolean
	 */
	public abstract boolean lock(T obj);

	/**
	 * @param obj
	 *            待分析数据
	 * @return boolean
	 */
	public abstract boolean releaseLock(T obj);

	/**
	 * @param obj
	 *            待分析数据
	 * @return boolean
	 */
	public abstract boolean isLock(T obj);
}
