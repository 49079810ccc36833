package com.hs.lego.com.south.sdk.ping;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.webnms.sdk.service.IPingService;

import java.util.List;

public class PingServiceImpl implements IPingService {
	/**
	 * 写入actic日志
	 */
	private static final Log LOGGER = LogFactory
			.getInstance(Module.ATIC_CORE_BASE);
	/**
	 * 超时10秒
	 */
	private int timeout = 10;
	/**
	 * ping 尝试次数
	 */
	private int retries = 1;
	/**
	 * ping工具类
	 */
	private LegoPing legoPing = new LegoPing();

	/**
	 * 
	 * 直接进行ping测试(根据默认次数ping)
	 * 
	 * @param host
	 * @return
	 */
	@Override
	public boolean ping(String host) {
		// The defaults are 1 try and a 10-second timeout.
		return ping(host,retries,timeout);
	}

	/**
	 * 执行PING包(根据指定次数进行ping)
	 * 
	 * @param host
	 *            ip
	 * @param retriesTemp
	 *            次数
	 * @param timeoutTemp
	 *            超时时间
	 * @return
	 */
	@Override
	public boolean ping(String host, int retriesTemp, int timeoutTemp) {
		try {
			int i = 0;
			// The loop body returns on its first pass, so there is exactly one ping call. A
			// retriesTemp of 0 or less returns false without running ping.
			while (i < retriesTemp) {
				return legoPing.ping(host, retriesTemp, timeoutTemp);

			}
			return false;
		} catch (Exception e) {
			LOGGER.error("ping IOException");
			return false;
		}
	}

	/**
	 * 
	 * 根据指定的IP段进行ping操作,返回ping后的结果列表
	 * 
	 * @param ipList
	 *            指定的ip段
	 * @param retriesTemp
	 *            ping的次数
	 * @param timeoutTemp
	 *            超时时间
	 * @return
	 */
	@Override
	public Boolean[] batchPing(List<String> ipList, int retriesTemp,
			int timeoutTemp) {
		// Results keep the order of ipList. The hosts are pinged one after another, so the total
		// time grows with the list size.
		Boolean[] result = new Boolean[ipList.size()];
		for (int i = 0; i < ipList.size(); i++) {
			boolean res = ping(ipList.get(i), retriesTemp, timeoutTemp);
			result[i] = res;
		}
		
		return result;
	}

	/**
	 * 
	 * 获取ping超时时间
	 * 
	 * @return
	 */
	@Override
	public int getPingTimeout() {
		return timeout;
	}

	/**
	 * 
	 * 设置ping超时时间
	 * 
	 * @param timeoutTemp
	 */
	@Override
	public void setPingTimeout(int timeoutTemp) {
		this.timeout = timeoutTemp;
	}

}
