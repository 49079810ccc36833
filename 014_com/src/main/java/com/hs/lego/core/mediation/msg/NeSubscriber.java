/*
 * Subscribes to the DATA topic for message codes 103, 105 and 107. Each message's payload, a map
 * keyed by long mo id, goes to a new add, delete or update handler chosen by the code.
 * Registration happens in afterPropertiesSet, so the message center must be injected first; Spring
 * sets properties before that call.
 */
package com.hs.lego.core.mediation.msg;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.mediation.nepoll.NeAddSubscriber;
import com.hs.lego.core.mediation.nepoll.NeDeleteSubscriber;
import com.hs.lego.core.mediation.nepoll.NeUpdateSubscriber;

import java.util.Map;

import org.springframework.beans.factory.InitializingBean;

public class NeSubscriber extends MessageTaskManager implements InitializingBean
{
    private IMessageCenter messageCenter = null;
    
    @Override
    public MessageRegister[] getTypes()
    {
        // One register carries the topic and all three codes.
        MessageRegister mrs[] = MessageRegister.getMessageRegisters(1);

        mrs[0].setMessageTopic(MessageTopic.DATA);

        // resource add, delete and update messages
        mrs[0].addMessageCode(103L);
        mrs[0].addMessageCode(105L);
        mrs[0].addMessageCode(107L);
        
        return mrs;
    }

    @Override
    public void onMessage(MessageUnit mu)
    {
        // Codes other than the three registered ones reach default and are ignored.
        switch ((int)mu.getCmdcode())
        {
            case 103:
                // A fresh handler is built for each message; the handlers keep no state between
                // calls.
                NeAddSubscriber nass = new NeAddSubscriber();
                // If the payload is not a Map, the cast throws here. A Map with other value types
                // passes, fails later inside the handler's loop, and is logged by that handler's
                // catch.
                @SuppressWarnings("unchecked")
                Map<Long,ManagedObject> addedMoMap = (Map<Long,ManagedObject>) mu.getObj();
                nass.onMessage(addedMoMap);
                break;
            case 105:
                NeDeleteSubscriber ndss = new NeDeleteSubscriber();
                @SuppressWarnings("unchecked")
                Map<Long,ManagedObject> deletedMoMap = (Map<Long,ManagedObject>) mu.getObj();
                ndss.onMessage(deletedMoMap);
                break;
            case 107:
                NeUpdateSubscriber nuss = new NeUpdateSubscriber();
                @SuppressWarnings("unchecked")
                Map<Long,ManagedObject> updatedMoMap = (Map<Long,ManagedObject>) mu.getObj();
                nuss.onMessage(updatedMoMap);
                
                break;
            default:
                break;
        }
    }

    @Override
    public void afterPropertiesSet()
    {
        messageCenter.addSubscriberTo(this);
    }

    public IMessageCenter getMessageCenter()
    {
        return messageCenter;
    }

    public void setMessageCenter(IMessageCenter messageCenter)
    {
        this.messageCenter = messageCenter;
    }
    
}
