/*
 * Singleton that sends a batch of hourly dynamic baseline records to the remote
 * "zoneBaseLineService", looking the service up again on every call. Success and failure go to the
 * hour task log, and no exception reaches the caller.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.log.DynamicBaseLineData;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.NotifyDynamicBaseLineService;

import java.util.List;

import org.apache.log4j.Logger;

public final class NotifyDynamicBaseLineHanlder {

	 private static final Logger LOGGER = LogManager.getInstance().getHourTaskLog();
		
		private static NotifyDynamicBaseLineHanlder instance = new NotifyDynamicBaseLineHanlder();

		private NotifyDynamicBaseLineHanlder() {

		}
		public static NotifyDynamicBaseLineHanlder getInstance() {
			return instance;
		}
		public void notifyDynamicBaseLineData(List<DynamicBaseLineData> hourData) {
			    // An empty list sends nothing. A null list throws here, because this check sits
			    // outside the try.
			    if(!hourData.isEmpty()){
			    	NotifyDynamicBaseLineService listener = null;
			    	try {
						listener = (NotifyDynamicBaseLineService) CommonUtil.retreiveAticRmiService("zoneBaseLineService");
						listener.notifyBaseLineData(hourData);
						LOGGER.info("send dynamicbaseline ok .data are "+hourData+" listener is "+listener);
					} catch (Exception e) {
						// The listener is cleared before logging, so the failure message always
						// reports it as null.
						listener=null;
						LOGGER.error("send dynamicbaseline fail .data are "+hourData+" listener is "+listener+". "+e.getMessage());
					}
			    }
		}
}
