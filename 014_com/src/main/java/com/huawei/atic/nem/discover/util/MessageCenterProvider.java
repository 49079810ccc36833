/*
 * Keeps one IMessageCenter in a static field shared by all instances and static callers;
 * getMessageCenter returns null until one of the two setters has run, and the last write wins.
 */
package com.huawei.atic.nem.discover.util;

import com.hs.lego.comm.internal.jms.IMessageCenter;

public class MessageCenterProvider {
    private static IMessageCenter messageCenter;

    /**
     *
     * 获取属性messageCenter
     * @return IMessageCenter
     */
    public static IMessageCenter getMessageCenter() {
        return messageCenter;
    }
    
    /**
     *
     * 设置属性messageCenter
     * @param messageCenter IMessageCenter
     */
    public void setMessageCenter(final IMessageCenter messageCenter) {
        // Delegates so that this instance setter writes the same shared static field.
        setMessageCenterCp(messageCenter);
    }

    /**
     *
     * 设置属性messageCenter
     * @param messageCenter IMessageCenter
     */
    public static void setMessageCenterCp(IMessageCenter messageCenter) {
        MessageCenterProvider.messageCenter = messageCenter;
    }
}
