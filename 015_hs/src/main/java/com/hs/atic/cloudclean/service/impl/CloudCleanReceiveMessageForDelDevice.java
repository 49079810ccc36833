/*
 * Subscribes to the message center for data-topic messages with code 116 and deletes the
 * cloud-clean data of the devices each message carries. Spring calls afterPropertiesSet after the
 * setters have run, and that call registers this object, so messageCenter must be injected by
 * then. onMessage collects the devices' mo ids, asks the config service to delete their policies
 * and flow rows, and then deletes each id's protected-IP link through the cloud-clean service.
 */
package com.hs.atic.cloudclean.service.impl;

import com.hs.atic.sdk.cloudclean.service.ICloudCleanConfigService;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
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
 * 接收删除设备时的消息通知
 */
public class CloudCleanReceiveMessageForDelDevice extends MessageTaskManager implements InitializingBean {
    /**
     * 用于记录log日志
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 云清洗配置服务
     */
    private ICloudCleanConfigService cloudCleanConfigService;

    /**
     * Used only to delete each device's protected-IP link after its policies are gone.
     */
    private ICloudCleanService cloudCleanService;

    /**
     * 消息中心对象
     */
    private IMessageCenter messageCenter = null;

    /**
     * 消息中心注册 当删除设备时，获取设备信息.
     * @return MessageRegister[] 消息中心注册
     */
    public MessageRegister[] getTypes() {
        // Registers a single topic and code pair, the data topic with code 116, which is the same
        // code onMessage filters on.
        MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
        mrs[0].setMessageTopic(MessageTopic.DATA);
        mrs[0].addMessageCode(116L);
        return mrs;
    }

    /**
     * 接收消息
     * @param message 消息基类
     */
    public void onMessage(MessageUnit message) {
        if (null == message) {
            return;
        }

        int messageCode = (int) message.getCmdcode();
        // 只处理注册的删除设备消息
        if (116L == messageCode) {
            // All ids are collected before any deletion, so a failure while reading the payload
            // stops the message before anything is deleted.
            List<AticDeviceForm> deviceList = (ArrayList<AticDeviceForm>) message.getObj();
            List<Long> moidList = new ArrayList<>();
            for (AticDeviceForm aticDeviceForm : deviceList) {
                moidList.add(Long.valueOf(aticDeviceForm.getMoId()));
            }

            // Any exception is logged and swallowed. A failure in deletePolicyByDeviceId skips the
            // link cleanup for every id, and a failure on one link stops the ids after it.
            try {
                // 删除设备相关的清洗策略
                cloudCleanConfigService.deletePolicyByDeviceId(moidList);
                //删除中间表
                for(Long moid : moidList){
                    cloudCleanService.deleteCloudCleanProtectIpDevice(moid);
                }
            } catch (Exception ex) {
                logger.error("delete device relation mo is error." + ex.getMessage());
            }
        }

    }

    public ICloudCleanConfigService getCloudCleanConfigService() {
        return cloudCleanConfigService;
    }

    public void setCloudCleanConfigService(ICloudCleanConfigService cloudCleanConfigService) {
        this.cloudCleanConfigService = cloudCleanConfigService;
    }

    public ICloudCleanService getCloudCleanService() {
        return cloudCleanService;
    }

    public void setCloudCleanService(ICloudCleanService cloudCleanService) {
        this.cloudCleanService = cloudCleanService;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Subscribes only after Spring has applied the setters, so onMessage can use the injected
        // services.
        messageCenter.addSubscriberTo(this);
    }

    public IMessageCenter getMessageCenter() {
        return messageCenter;
    }

    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }
    
}
