package com.hs.lego.comm.internal.jms;

import java.util.ArrayList;
import java.util.List;

/**
 * What a subscriber listens to: one topic and the command codes wanted on it.
 */
public class MessageRegister
{
    private MessageTopic messageTopic;

    private List<Long> messageCodes = new ArrayList<Long>();

    /**
     * Gives count new, empty registers.
     */
    public static MessageRegister[] getMessageRegisters(int count)
    {
        // count 0 gives an empty array and a negative count throws NegativeArraySizeException.
        // Each register starts with no topic and no codes.
        MessageRegister[] registers = new MessageRegister[count];
        for (int i = 0; i < count; i++)
        {
            registers[i] = new MessageRegister();
        }
        return registers;
    }

    public MessageTopic getMessageTopic()
    {
        return messageTopic;
    }

    public void setMessageTopic(MessageTopic messageTopic)
    {
        this.messageTopic = messageTopic;
    }

    public void addMessageCode(long messageCode)
    {
        messageCodes.add(messageCode);
    }

    /**
     * This is the live list, not a copy: changing it changes what the register matches.
     */
    public List<Long> getMessageCodes()
    {
        return messageCodes;
    }
}
