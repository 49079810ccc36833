/*
 * Pushes changed resource details into the notify rules when resources are updated. For each
 * TopoObject in the message map it sends the moId as a string, together with the name, IP, main
 * type and sub type, to the remote notify rule service. Values of other types are skipped.
 */
package com.hs.lego.nem.fault.resource;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyRuleService;

import java.util.Collection;
import java.util.Map;

/**
 * 
 * <资源更新的消息队列接收类>.
 */
public class ResUpdateSubscriber {

	/**
	 * logger
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

	/**
	 * 通知规则服务
	 */
	private IRemoteNotifyRuleService remoteNotifyRuleService = null;

	@SuppressWarnings("rawtypes")
	public void onMessage(Map<Long, ManagedObject> msgObj) {
		// 如果接收到消息为空,直接返回
		if (null == msgObj) {
			logger.error("recv a null message object, message type: COMMAND_RES_UPDATE");
			return;
		}

		logger.info("receive COMMAND_RES_UPDATE message, moIds: " + msgObj.keySet());
		Collection<ManagedObject> moList = msgObj.values();

		for (ManagedObject mo : moList) {
			if (mo instanceof TopoObject) {
				TopoObject topoMo = (TopoObject) mo;
				updateAlarmNority(topoMo);
			}
		}
	}

	public void updateAlarmNority(TopoObject topoMo) {
		long moId = topoMo.getMoId();
		String moIP = topoMo.getIpAddress();

		// An moId of 0 is logged and skipped, and no update is sent.
		if (moId == 0) {
			logger.error("moId is 0, can not update resource in notify.");
		} else {
			// The service is fetched lazily and cached on this instance, which ResSubscriber
			// creates anew for each message.
			if (null == remoteNotifyRuleService) {
				remoteNotifyRuleService = ServiceContext.getInstance().getService("remoteNotifyRuleService", IRemoteNotifyRuleService.class);
			}
			remoteNotifyRuleService.updateResourceItem(String.valueOf(moId), topoMo.getName(), moIP, topoMo.getMainType(), topoMo.getSubType());
		}

	}
}
