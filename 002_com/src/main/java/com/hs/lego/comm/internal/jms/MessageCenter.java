/*
 * Delivers messages asynchronously. sendMessage only queues a task on one daemon thread, and that
 * task calls onMessage on each subscriber whose registers match. With a single thread, deliveries
 * run one at a time in the order sent, so a slow subscriber delays every later message.
 */
package com.hs.lego.comm.internal.jms;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.DisposableBean;

/**
 * The internal message bus of the web application: a message sent is delivered, in the order sent
 * and on the bus's own thread, to each subscriber that registered its topic and command code.
 */
public class MessageCenter implements IMessageCenter, DisposableBean
{
    private final Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * The subscriber list is iterated when a task runs, not when the message is queued, so a
     * subscriber added before then also receives the message.
     */
    private final List<MessageTaskManager> subscribers = new CopyOnWriteArrayList<MessageTaskManager>();

    /**
     * The daemon flag keeps this thread from holding the JVM open at exit.
     */
    private final ExecutorService dispatcher = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "message center");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void addSubscriberTo(MessageTaskManager subscriber)
    {
        subscribers.add(subscriber);
    }

    @Override
    public void sendMessage(MessageUnit message)
    {
        // The message object is captured without copying, so changes the sender makes after this
        // call may be seen by subscribers.
        dispatcher.execute(() -> {
            for (MessageTaskManager subscriber : subscribers)
            {
                if (subscribes(subscriber, message))
                {
                    // A RuntimeException from one subscriber is logged and delivery goes on to the
                    // next one; an Error is not caught and ends delivery of this message.
                    try
                    {
                        subscriber.onMessage(message);
                    }
                    catch (RuntimeException e)
                    {
                        log.error("message " + message.getCmdcode() + " to " + subscriber.getClass().getName()
                            + " failed: " + e.getMessage());
                    }
                }
            }
        });
    }

    private static boolean subscribes(MessageTaskManager subscriber, MessageUnit message)
    {
        MessageRegister[] registers = subscriber.getTypes();
        // A null register array means the subscriber takes no messages.
        if (null != registers)
        {
            for (MessageRegister register : registers)
            {
                // Topics are compared by identity, as enum constants. The code is boxed to a Long
                // for contains, so code 5 matches a list holding 5L.
                if (register.getMessageTopic() == message.getMt()
                    && register.getMessageCodes().contains(message.getCmdcode()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void destroy()
    {
        // shutdown lets queued deliveries finish but accepts no new ones; a sendMessage after this
        // call is rejected by the executor with RejectedExecutionException.
        dispatcher.shutdown();
    }
}
