/*
 * Contract through which a host attaches an application: it sets the container and AppInfo, and
 * the application returns itself from getSelf.
 */
package com.hs.lego.core.sdk.base.structure;

import com.hs.lego.core.sdk.base.model.AppInfo;

public interface IApplication {

	public void registerService(IService service);

	public void setContainer(ISystem container);

	public void setAppInfor(AppInfo appInfor);

	public AppInfo getInfor();

	public IApplication getSelf();
}
