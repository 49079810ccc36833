/*
 * Listens on the message center for device-deletion messages and passes the deleted devices to the
 * packet task service. getTypes declares the DATA topic and code 116 that this listener registers
 * for. onMessage handles each delivered message. Spring calls afterPropertiesSet after injection,
 * which subscribes this object, so messageCenter must be set first. packetTaskService must be set
 * before the first message arrives.
 */
package com.hs.atic.bis.service;

import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.policy.third.service.IPacketTaskService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

/**
 * Needed for the unchecked cast of the message payload to a device list.
 */
@SuppressWarnings("unchecked")
public class PacketReceiveMessageForDelDevice extends MessageTaskManager implements InitializingBean {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);
    
    private IPacketTaskService packetTaskService;
    
    /**消息中心服务*/
    private IMessageCenter messageCenter = null;
    
    /*
    
    * (non-Javadoc)
    
    * @see com.hs.lego.comm.internal.jms.MessageTaskManager#getTypes()
    
    */
    
    public MessageRegister[] getTypes() {
        
        // A single register entry is enough, because it holds the one topic and the one code this
        // listener needs.
        MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
        
        mrs[0].setMessageTopic(MessageTopic.DATA);
        
        mrs[0].addMessageCode(116L); //设备删除消息
        
        return mrs;
        
    }
    
    /*
    
    * (non-Javadoc)
    
    * @see com.hs.lego.comm.internal.jms.MessageService#onMessage(com.hs.lego.comm.internal.jms.MessageUnit)
    
    */
    
    public void onMessage(MessageUnit message) {
        
        // Null messages are ignored instead of reaching the code check.
        if (null == message) {
            
            return;
            
        }
        
        // The command code is narrowed to int here; the 116L comparison below widens it back to
        // long.
        int messageCode = (int)message.getCmdcode();
        
        //设备删除消息
        
        if (116L == messageCode) {
        	// The cast is unchecked, so the element types are only checked when the list's items
        	// are read.
        	List<AticDeviceForm> deviceList = (ArrayList<AticDeviceForm>) message.getObj();
        		
            // Errors from the task service are logged with their message and swallowed, so one
            // failure does not stop later messages from being handled.
            try {
            	logger.info("call packetTaskService.respondMsgDelDevice()");
                packetTaskService.respondMsgDelDevice(deviceList);
            } catch (Exception ex) {
            	logger.error("delete device relation mo is error." + ex.getMessage());
            }                    
        }
    }
    
    public IPacketTaskService getPacketTaskService() {
        return packetTaskService;
    }

    public void setPacketTaskService(IPacketTaskService packetTaskService) {
        this.packetTaskService = packetTaskService;
    }
    
    /**
     * Subscribes this listener to the message center; it needs messageCenter to be injected
     * already.
     */
    public void afterPropertiesSet() throws LegoUncheckedException {
        messageCenter.addSubscriberTo(this);
    }
    
    /**
     * @param messageCenter the messageCenter to set
     */
    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }

    /**
     * @return the messageCenter
     */
    public IMessageCenter getMessageCenter() {
        return messageCenter;
    }
}
