/*
 * Listens on the message center for DATA-topic messages with code 116 and hands the list of
 * AticDeviceForm objects each one carries to the divert tactics, tactics-log and blackhole
 * services, so each can clear its records tied to those devices. afterPropertiesSet registers this
 * object as a subscriber, so the message center must be injected before the container calls it.
 * The three services run in a fixed order inside one try block, and an exception from any of them
 * skips the calls after it.
 */
package com.hs.atic.bis.service;

import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.sdk.bis.service.IDivertTacticsLogService;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public class DivertReceiveMessageForDelDevice extends MessageTaskManager implements InitializingBean
{
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);
    
    private IDivertTacticsService divertTaticsService;
    
    private IDivertTacticsLogService divertTacticsLogService;
    
    private IDivertBlackholeService divertBlackholeService;
    
    private IAticDeviceService aticDeviceService;
    /**
     * Stays null until setMessageCenter runs, and afterPropertiesSet dereferences it.
     */
    private IMessageCenter messageCenter = null;

    @Override
    public MessageRegister[] getTypes() {
        // One register is built: topic DATA with code 116, which is the only code onMessage acts
        // on.
        MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
        mrs[0].setMessageTopic(MessageTopic.DATA);
        mrs[0].addMessageCode(116);
        return mrs;
    }

    @Override
    public void onMessage(MessageUnit message) {
        if(null == message){
            return;
        }

        // The code is checked again here, so a message with any other code is ignored.
        int messageCode =(int) message.getCmdcode();
        if(116 == messageCode) {
            @SuppressWarnings("unchecked")
            List<AticDeviceForm> deviceList = (ArrayList<AticDeviceForm>)message.getObj();
            try {
                logger.info("call divertTaticsService.respondMsgDelDevice()");
                // Called in order: tactics, then tactics log, then blackhole. If one throws, the
                // later ones are not called for this message.
                divertTaticsService.respondMsgDelDevice(deviceList);
                logger.info("call divertTacticsLogService.respondMsgDelDevice()");
                divertTacticsLogService.respondMsgDelDevice(deviceList);
                divertBlackholeService.respondMsgDelDevice(deviceList) ;
            } catch (Exception e) {
                // Only the exception message is logged and nothing is rethrown, so the message
                // counts as handled even when a cleanup failed.
                logger.error("delete device relation mo is error. " + e.getMessage());
            }
            
        }
        
    }

    public IDivertTacticsService getDivertTaticsService()
    {
        return divertTaticsService;
    }

    public void setDivertTaticsService(IDivertTacticsService divertTaticsService)
    {
        this.divertTaticsService = divertTaticsService;
    }

    public IDivertTacticsLogService getDivertTacticsLogService()
    {
        return divertTacticsLogService;
    }

    public void setDivertTacticsLogService(IDivertTacticsLogService divertTacticsLogService)
    {
        this.divertTacticsLogService = divertTacticsLogService;
    }

    public IDivertBlackholeService getDivertBlackholeService()
    {
        return divertBlackholeService;
    }

    public void setDivertBlackholeService(
            IDivertBlackholeService divertBlackholeService)
    {
        this.divertBlackholeService = divertBlackholeService;
    }

    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }
    
    
    @Override
    public void afterPropertiesSet() throws Exception {
        // Throws NullPointerException during bean setup if no message center was injected.
        messageCenter.addSubscriberTo(this);
    }

    public IMessageCenter getMessageCenter() {
        return messageCenter;
    }

    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }

}
