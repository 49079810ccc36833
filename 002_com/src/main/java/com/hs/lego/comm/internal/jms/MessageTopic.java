package com.hs.lego.comm.internal.jms;

/**
 * Topics a message travels on: data change notices and commands.
 */
public enum MessageTopic
{
    /**
     * MessageCenter matches topics with ==, so subscribers need the exact constant.
     */
    DATA,
    COMMAND
}
