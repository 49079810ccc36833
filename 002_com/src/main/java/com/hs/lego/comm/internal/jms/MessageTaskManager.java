package com.hs.lego.comm.internal.jms;

/**
 * A subscriber of the message center: it names the topics and codes it takes and handles each
 * message that matches them.
 */
public abstract class MessageTaskManager
{
    /**
     * The topics and command codes this subscriber takes.
     */
    public abstract MessageRegister[] getTypes();

    /**
     * Handles one message that matches this subscriber's registers.
     */
    public abstract void onMessage(MessageUnit message);
}
