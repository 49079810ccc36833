package com.hs.lego.core.sp.sdk.service;

/**
 * 点对点短信业务接口: one SMS channel of a service provider type (see SpTypeConfig).
 */
public interface IAticSmsService {

    /**
     * Service provider type that this channel serves.
     */
    int getSpType();

    /**
     * Sends one short message to the phones.
     */
    void send(String[] phones, String content);

    /**
     * Sends a test message; randomId names the test so that its report can be matched.
     */
    void sendTestSms(String[] phones, String content, long randomId);
}
