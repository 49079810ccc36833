/*
 * Listens on the DATA message topic for the device-deletion code and hands the deleted device list
 * to DeleteDevicePolicyService. It subscribes itself to the injected message center only after
 * Spring has set its properties.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDeviceForm;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

/**
 * 删除设备的消息接收
 */
public class PolicyReceiveMessageForDelDevice extends MessageTaskManager implements InitializingBean {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    private DeleteDevicePolicyService deleteDevicePolicyService;
    /** 消息通道对象*/
    private IMessageCenter messageCenter = null;

    public MessageRegister[] getTypes()
    {
        // A single registration is created, for the DATA topic and message code 116 only.
        MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
        mrs[0].setMessageTopic((MessageTopic.DATA));
        mrs[0].addMessageCode(116L);//删除设备 消息码
        return mrs;
    }

    @SuppressWarnings("unchecked")
	public void onMessage(MessageUnit message) {
        if (null == message)
        {
            return;
        }
        // The command code is narrowed to int before being compared with 116, so any other code is
        // ignored.
        int messageCode = (int) message.getCmdcode();
        if (116L == messageCode)
        {
           // The payload is cast directly to a list of AticDeviceForm; this code performs no type
           // check on it.
           List<AticDeviceForm> deviceList = (ArrayList<AticDeviceForm>)message.getObj();
            try {
            	// Exceptions are logged and not rethrown, so a failed deletion does not propagate
            	// out of the message callback.
            	deleteDevicePolicyService.deleteDevice(deviceList);
            } catch (Exception ex) {
                logger.error("delete device relation mo is error. " + ex.getMessage());
            }
        }
    }

    public DeleteDevicePolicyService getDeleteDevicePolicyService() {
		return deleteDevicePolicyService;
	}

	public void setDeleteDevicePolicyService(
			DeleteDevicePolicyService deleteDevicePolicyService) {
		this.deleteDevicePolicyService = deleteDevicePolicyService;
	}

	/**
	 * messageCenter must be injected before this runs, since the subscription uses it directly.
	 */
	public void afterPropertiesSet() throws Exception {		
		   //spring加载完成后才添加消息订阅者
		messageCenter.addSubscriberTo(this);
	}

	public IMessageCenter getMessageCenter() {
		return messageCenter;
	}

	public void setMessageCenter(IMessageCenter messageCenter) {
		this.messageCenter = messageCenter;
	}

}
