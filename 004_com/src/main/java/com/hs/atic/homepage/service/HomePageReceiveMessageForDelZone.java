/*
 * Listens for data-topic messages with code 7001 and passes their zone id list to the home-page
 * service for deletion. Spring calls afterPropertiesSet after injecting both collaborators, which
 * subscribes this listener; getTypes declares the topic and code, and onMessage logs deletion
 * failures instead of rethrowing them.
 */
package com.hs.atic.homepage.service;

import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public class HomePageReceiveMessageForDelZone  extends MessageTaskManager implements InitializingBean {
	 
	 
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);
	
	private IHomePageService homePageService;
	
	public MessageRegister[] getTypes() {
		// Relies on getMessageRegisters(1) returning an array with at least one element, which is
		// then bound to the DATA topic and code 7001.
		MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);

		mrs[0].setMessageTopic(MessageTopic.DATA);
		mrs[0].addMessageCode(7001L);
		return mrs;
	}
	
	public void onMessage(MessageUnit message) {
		if(null == message) { return; }
		int messageCode = (int) message.getCmdcode();
		if(7001 == messageCode){
			// The cast sits outside the try, so a payload that is not an ArrayList throws to the
			// caller instead of being logged.
			List<Long> moidList = (ArrayList<Long>) message.getObj();
			try{
				homePageService.delByZoneId(moidList);
				logger.info("delete zone relation mo : homePage is success! ,zoneId is "+ moidList.toString());
			}catch(Exception ex){
				logger.error("delete zone relation mo : homePage is error. "+ex.getMessage());
			}
		}
	}
	
	private IMessageCenter messageCenter = null;
	
	public void afterPropertiesSet() throws Exception {
		// messageCenter must be injected before this runs, or subscription fails with a
		// NullPointerException.
		messageCenter.addSubscriberTo(this);
	}

	public IHomePageService getHomePageService() {
		return homePageService;
	}

	public void setHomePageService(IHomePageService homePageService) {
		this.homePageService = homePageService;
	}

	public IMessageCenter getMessageCenter() {
		return messageCenter;
	}

	public void setMessageCenter(IMessageCenter messageCenter) {
		this.messageCenter = messageCenter;
	}

	
	
}
