/*
 * Keeps an in-memory registry of devices keyed by log IP, filled from the device repository on the
 * first getInstance call. Each device that is loaded, added or modified is also passed to HmacUtil
 * and AESDecryptorFactory, keeping their per-device state in step; removal only drops the map
 * entry. Callers must go through getInstance, since the map is null until then and the instance
 * methods would throw NullPointerException.
 */
package com.hs.atic.collector.entity;

import com.hs.atic.collector.biz.pcap.AESDecryptorFactory;
import com.hs.atic.collector.db.DeviceCondition;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.HmacUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * 设备管理类，按日志ip维护设备数据。
 */
public final class Collector {
	/**
	 * 日志对象。
	 */
	private static final Logger LOGGER = LogManager.getInstance().getSystemLog();
	/**
	 * 本类的实例。
	 */
	private static Collector instance = new Collector();
	
	/**
	 * Once created it is a ConcurrentHashMap, which rejects null keys and values.
	 */
	private Map<String, DeviceObj> devices = null;

	/**
	 * 获取本类的实例。
	 * 
	 * @return 本类的实例。
	 */
	public static synchronized Collector getInstance() {
		// The map is created before loadDevices runs because loadDevices writes into it; the
		// synchronized method makes the check and load happen once even when first calls race.
		if (null == instance.devices) {
			instance.devices = new ConcurrentHashMap<String, DeviceObj>();
			loadDevices();
		}
		return instance;
	}

	/**
	 * 从仓库加载设备数据，日志ip为空时使用设备ip。
	 */
	private static void loadDevices() {
		Repository repository = RepositoryFactory.getInstance().getRepository(DeviceObj.class.getName());
		// With no repository the registry stays empty but created, and it is not loaded again
		// later.
		if(null != repository) {
			List<DeviceObj> devices = repository.queryObject(new DeviceCondition());
			for(DeviceObj device : devices) {
				// When the log IP is missing the device IP becomes the key, so every loaded device
				// gets a key.
				if (CommonUtil.isNull(device.getLogIp())){
					device.setLogIp(device.getDeviceIp());
				}
				instance.devices.put(device.getLogIp(), device);
				HmacUtil.getInstance().modifyDeviceMac(device);
				AESDecryptorFactory.getInstance().modifyDevDecryptor(device);
			}
		}
	}

	/**
	 * 添加设备。
	 * 
	 * @param device
	 *            设备对象。
	 * @return 总是返回true。
	 */
	public boolean addDevice(DeviceObj device) {
		// Same key as the load path, so a device already stored under this log IP is replaced and
		// add behaves like modify; there is no device-IP fallback here, so a null log IP makes put
		// throw.
		devices.put(device.getLogIp(), device);
		HmacUtil.getInstance().modifyDeviceMac(device);
		AESDecryptorFactory.getInstance().modifyDevDecryptor(device);
		return true;
	}

	/**
	 * 获取设备。
	 * 
	 * @param logip
	 *            设备的日志ip。
	 * @return 设备对象。
	 */
	public DeviceObj getDeviceByIp(String logip) {
		return devices.get(logip);
	}

	/**
	 * 获取设备列表。
	 * 
	 * @return 设备列表。
	 */
	public List<DeviceObj> getDevices() {
		// Returns a new list, so callers can change it without touching the registry, though the
		// device objects are shared.
		List<DeviceObj> values = new ArrayList<DeviceObj>();
		values.addAll(devices.values());
		return values;
	}

	/**
	 * 修改设备。
	 * 
	 * @param device
	 *            设备对象。
	 * @return true 成功。
	 */
	public boolean modifyDevice(DeviceObj device) {
		devices.put(device.getLogIp(), device);
		HmacUtil.getInstance().modifyDeviceMac(device);
		AESDecryptorFactory.getInstance().modifyDevDecryptor(device);
		return true;
	}

	/**
	 * 删除所有设备。
	 */
	public void removeAllDevices() {
		// Only the map is cleared; HmacUtil and AESDecryptorFactory are not called.
		devices.clear();
	}

	/**
	 * 删除设备。
	 * 
	 * @param device
	 *            设备对象。
	 * @return 总是返回true。
	 */
	public boolean removeDevice(DeviceObj device) {
		String ddosLogIp = device.getLogIp();
		return removeDevice(ddosLogIp);
	}

	/**
	 * 删除设备。
	 * 
	 * @param ddosLogIp
	 *            日志ip。
	 * @return 总是返回true。
	 */
	public boolean removeDevice(String ddosLogIp) {
		devices.remove(ddosLogIp);
		return true;
	}
}
