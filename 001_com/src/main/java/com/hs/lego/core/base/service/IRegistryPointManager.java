package com.hs.lego.core.base.service;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IRegistryChangeEvent;
import org.eclipse.core.runtime.IRegistryChangeListener;

/**
 * A manager to control the registry points.
 *
 */
public interface IRegistryPointManager {
	/**
	 * create all registry point,and save them.
	 * 
	 * @param registryListener
	 *            the registry listener associated with the registry points.
	 * @param registry
	 *            the extension registry the create associated with the registry
	 *            points.
	 * @param prop
	 *            the properties used to locate the registry points.
	 * @return all the registry points and the info of extensions under it .
	 */
	Map<String, List<IExtension>> createRegistryPoints(
			IRegistryChangeListener registryListener,
			IExtensionRegistry registry, Properties prop);

	/**
	 * update all the registry point information,but not save in this
	 * function.
	 * 
	 * @param prop
	 *            the properties used to locate the registry points.
	 * @param regEvent
	 *            the IExtensionRegistry change event.
	 * @param pointMap
	 *            A all registry point map(Points,and extensions under each
	 *            point) should be upated.
	 */
	void updateRegistryPoints(Properties prop, IRegistryChangeEvent regEvent,
			Map<String, List<IExtension>> pointMap);

}
