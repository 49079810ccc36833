package com.hs.lego.comm.internal.jms;

/**
 * The message center: subscribers register with it and senders post messages to it, which it
 * hands to each subscriber whose registers match the message's topic and code.
 */
public interface IMessageCenter
{
    /**
     * There is no way to unsubscribe through this interface.
     */
    void addSubscriberTo(MessageTaskManager subscriber);

    void sendMessage(MessageUnit message);
}
