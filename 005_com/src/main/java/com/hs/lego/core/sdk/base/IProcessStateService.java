package com.hs.lego.core.sdk.base;

/**
 * 流程状态管理接口，查询当前是否处于流程状态中
 *
 */
public interface IProcessStateService
{
	
	/**
	 * 查询当前是否处于流程状态中
	 * @return	状态
	 */
	public boolean isProcessStatus();
}
