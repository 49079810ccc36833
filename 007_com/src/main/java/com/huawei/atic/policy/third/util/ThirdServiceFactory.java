/*
 * Keeps a name-to-object registry of service implementations behind one shared instance built in
 * the static initializer. Callers register with onBind, remove with unBind and look up by name. A
 * name never bound, or since unbound, yields null, and a repeat onBind under the same name
 * replaces the earlier object.
 */
package com.huawei.atic.policy.third.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ThirdServiceFactory {

	private static ThirdServiceFactory sInstance;
	private Map<String, Object> serviceMap;
	
	static{
		sInstance = new ThirdServiceFactory();
	}
	
	public ThirdServiceFactory() {
		serviceMap = new HashMap<String, Object>();
	}

	public static ThirdServiceFactory getInstance() {
		return sInstance;
	}
	
	
	public void onBind(String name, Object o) {
		serviceMap.put(name, o);
	}

	public void unBind(String name) {
		serviceMap.remove(name);
	}
	
	public Object getThirdServiceByName(String name) {
		Object thirdServcie = null;
		if (null != serviceMap) {
			thirdServcie = serviceMap.get(name);
		}
        return thirdServcie;
    }
	/**
	 * Returns a fresh copy of the keys, so later binds or unbinds leave it unchanged.
	 */
	public Set<String> getServiceName(){
		Set<String> set=new HashSet<String>();
		if (null != serviceMap) {
        	set.addAll(serviceMap.keySet());
		}
		return set;
	}
}
