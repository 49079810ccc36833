package com.hs.lego.core.sp.sdk.model;

/**
 * 发送短信所用的配置类
 * 
 */
public abstract class SmsConfig {

};
