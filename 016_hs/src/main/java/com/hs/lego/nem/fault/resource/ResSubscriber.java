/*
 * Subscribes to resource messages on the message center and dispatches each one to a per-event
 * handler. afterPropertiesSet registers this object, so the message center must be injected
 * through setMc before Spring initializes the bean. getTypes declares which topics and codes to
 * receive, and onMessage routes each message by its command code to a new handler instance.
 */
package com.hs.lego.nem.fault.resource;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.InitializingBean;

public class ResSubscriber extends MessageTaskManager implements InitializingBean {

	
	private IMessageCenter mc=null;


	@Override
	public void afterPropertiesSet() throws Exception {
		mc.addSubscriberTo(this);
	}

	@Override
	public MessageRegister[] getTypes() {
		// The array holds exactly two registrations, one per topic. onMessage handles 105, 107,
		// 110 and 109; any other code lands in the default branch and is ignored.
		MessageRegister[] mrs=MessageRegister.getMessageRegisters(2);
		
		//数据消息
		mrs[0].setMessageTopic(MessageTopic.DATA);
		mrs[0].addMessageCode(103L);
		mrs[0].addMessageCode(105L);
		mrs[0].addMessageCode(107L);
		
		//命令消息
		mrs[1].setMessageTopic(MessageTopic.COMMAND);
		mrs[1].addMessageCode(110L);
		mrs[1].addMessageCode(109L);
		
		
		return mrs;
	}

	@Override
	public void onMessage(MessageUnit mu) {
		// Payloads for 105 and 107 are cast to HashMap, so any other Map type there throws
		// ClassCastException. Payloads for 110 and 109 can be any Map from moId to Integer. A
		// fresh handler is created per message, so nothing is cached between messages.
		switch((int)mu.getCmdcode()){
    		case 105: // 资源删除
    			ResDeleteSubscriber rds=new ResDeleteSubscriber();
    			@SuppressWarnings("unchecked")
    				Map<Long, ManagedObject> msgObj = (HashMap<Long, ManagedObject>)mu.getObj();
    			rds.onMessage(msgObj);
    			break;
    		case 107: // 资源更新
    			ResUpdateSubscriber rus=new ResUpdateSubscriber();
    			@SuppressWarnings("unchecked")
    				Map<Long, ManagedObject> msgObj_1 = (HashMap<Long, ManagedObject>)mu.getObj();
    			rus.onMessage(msgObj_1);
    			break;
                case 110: // 资源上线
			    	ResOnlineSubscriber ras=new ResOnlineSubscriber();
			    	@SuppressWarnings("unchecked")
						Map<Long, Integer> msgObj2 = ( Map<Long, Integer>)mu.getObj();
			    	ras.onMessage(msgObj2);	    	
			    	break;
                case 109: // 资源下线
			    	ResOfflineSubscriber ras_1=new ResOfflineSubscriber();
			    	@SuppressWarnings("unchecked")
						Map<Long, Integer> msgObj3 = ( Map<Long, Integer>)mu.getObj();
			    	ras_1.onMessage(msgObj3);	    	
			    	break;
			    default:
	    			break;
    		}
	}

	public IMessageCenter getMc() {
		return mc;
	}

	public void setMc(IMessageCenter mc) {
		this.mc = mc;
	}
	
}
