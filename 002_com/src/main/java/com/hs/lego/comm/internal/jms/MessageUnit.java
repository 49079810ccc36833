package com.hs.lego.comm.internal.jms;

import java.io.Serializable;

/**
 * One message sent through the message center: its topic, its command code, the name of the
 * sending application and the object it carries.
 */
public class MessageUnit implements Serializable
{
    private static final long serialVersionUID = 1L;

    private MessageTopic mt;

    /**
     * 0 until set; it is matched against each register's codes along with the topic.
     */
    private long cmdcode;

    private String sourceAppName;

    /**
     * Serializing a unit needs obj to be serializable too, or it fails with
     * NotSerializableException.
     */
    private Object obj;

    public MessageTopic getMt()
    {
        return mt;
    }

    public void setMt(MessageTopic mt)
    {
        this.mt = mt;
    }

    public long getCmdcode()
    {
        return cmdcode;
    }

    public void setCmdcode(long cmdcode)
    {
        this.cmdcode = cmdcode;
    }

    public String getSourceAppName()
    {
        return sourceAppName;
    }

    public void setSourceAppName(String sourceAppName)
    {
        this.sourceAppName = sourceAppName;
    }

    public Object getObj()
    {
        return obj;
    }

    public void setObj(Object obj)
    {
        this.obj = obj;
    }
}
