package com.hs.lego.core.sdk.base;

import com.hs.lego.core.sdk.base.structure.IService;

/**
 * 服务提供接口
 *
 */
public interface IServiceExporter<T>
{
	/**
	 * 提供服务
	 * @param service	服务对象
	 * @return	服务是否提供成功，成功返回true
	 */
	public boolean export(IService service);
	
	/**
	 * 停止提供服务
	 * @param service	服务对象
	 * @return	服务是否停止提供成功，成功返回true
	 */
	public boolean unExport(IService service);
}
