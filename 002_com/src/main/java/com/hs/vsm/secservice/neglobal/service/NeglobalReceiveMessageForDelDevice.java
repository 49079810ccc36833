/*
 * Listens for device-deletion messages and removes data tied to the deleted devices. Once Spring
 * has injected its properties, afterPropertiesSet subscribes it to the message center, and
 * getTypes limits delivery to DATA-topic messages with code 116. For each such message, onMessage
 * gathers the MoIds of the listed devices and passes that one list, in turn, to the
 * abnormal-defence, black list, white list and domain white list services.
 */
package com.hs.vsm.secservice.neglobal.service;

import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDeviceForm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public class NeglobalReceiveMessageForDelDevice extends MessageTaskManager
		implements InitializingBean {

	private Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_NEGLOBAL);

	private IGloBlackListService gloBlackListService;

	private IGloWhiteListService gloWhiteListService;

	private GloDomainWhiteListServiceImpl gloDomainWhiteListService;
	
	private IFWDefenceAbnormalService abnormalDfnService;

	private IMessageCenter messageCenter = null;

	@SuppressWarnings("deprecation")
	@Override
	public MessageRegister[] getTypes() {
		// One register is requested because this listener handles a single topic and message code.
		MessageRegister[] mrs = MessageRegister
				.getMessageRegisters(1);
		mrs[0].setMessageTopic(MessageTopic.DATA);
		// 116: device deletion message
		mrs[0].addMessageCode(116L);
		return mrs;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onMessage(MessageUnit message) {
		if (null == message) {
			return;
		}
		// The command code is cast to int before comparing with 116.
		int messageCode = (int) message.getCmdcode();

		// 设备逻辑删除
		if (116L == messageCode) {
			List<AticDeviceForm> deviceList = (ArrayList<AticDeviceForm>) message
					.getObj();
			AticDeviceForm aticDeviceForm;
			List<Long> moidList = new ArrayList<Long>();
			for (Iterator<AticDeviceForm> iterator = deviceList.iterator(); iterator
					.hasNext();) {
				aticDeviceForm = iterator.next();
				// Each device's MoId goes through Long.valueOf, so the services all get one list
				// of Long ids in message order.
				moidList.add(Long.valueOf(aticDeviceForm.getMoId()));
			}

			// All four deletions share one try block, so an exception from one service skips the
			// services after it; the error is logged with its message only and not rethrown, so
			// the message handling ends normally.
			try {
				logger.info("call abnormalDfnService.deleteByDeviceId");
				abnormalDfnService.deleteByDeviceId(moidList);
				gloBlackListService.respondMsgDelDevice(moidList);
				gloWhiteListService.respondMsgDelDevice(moidList);
				gloDomainWhiteListService.deleteAllDomainWhite(moidList);
				
			} catch (Exception ex) {
				logger.error("delete device relation mo is error. "
						+ ex.getMessage());
			}
		}
	}

	public IGloBlackListService getGloBlackListService() {
		return gloBlackListService;
	}

	public void setGloBlackListService(
			IGloBlackListService gloBlackListService) {
		this.gloBlackListService = gloBlackListService;
	}

	public IGloWhiteListService getGloWhiteListService() {
		return gloWhiteListService;
	}

	public void setGloWhiteListService(IGloWhiteListService gloWhiteListService) {
		this.gloWhiteListService = gloWhiteListService;
	}

	public IFWDefenceAbnormalService getAbnormalDfnService() {
		return abnormalDfnService;
	}

	public void setAbnormalDfnService(
			IFWDefenceAbnormalService abnormalDfnService) {
		this.abnormalDfnService = abnormalDfnService;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// messageCenter must be injected before this runs, since the subscription happens here
		// once, when the bean is set up.
		messageCenter.addSubscriberTo(this);
	}

	public IMessageCenter getMessageCenter() {
		return messageCenter;
	}

	public void setMessageCenter(IMessageCenter messageCenter) {
		this.messageCenter = messageCenter;
	}

	public GloDomainWhiteListServiceImpl getGloDomainWhiteListService() {
		return gloDomainWhiteListService;
	}

	public void setGloDomainWhiteListService(
			GloDomainWhiteListServiceImpl gloDomainWhiteListService) {
		this.gloDomainWhiteListService = gloDomainWhiteListService;
	}

	
}
