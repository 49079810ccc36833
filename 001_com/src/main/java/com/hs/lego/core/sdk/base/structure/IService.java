package com.hs.lego.core.sdk.base.structure;

import com.hs.lego.core.sdk.base.model.ServiceInfo;

/**
 * 服务抽象 .
 * 
 */
public interface IService {

	/**
	 * 设置Service的父Application实例
	 * 
	 * @param container
	 */
	public void setContainer(IApplication container);

	/**
	 * 返回父服务容器实例
	 * 
	 * @return 返回父服务容器实例。如果<code>container<code>实例没有设置则会返回null
	 */
	public IApplication getContainer();

	/**
	 * 设置服务的基本信息
	 * 
	 * @param serviceInfo
	 *            服务信息
	 */
	public void setServiceInfor(ServiceInfo<?> serviceInfo);

	/**
	 * 获取服务信息。
	 * 
	 * @return 服务信息。
	 */
	public ServiceInfo<?> getInfor();

}
