package com.hs.atic.rmi.impl;

import static org.junit.Assert.assertEquals;

import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;

import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

/** The collector's counters that the web application's collector page reads over RMI. */
public class ShowCollectorCounterServiceImplTest {

    /** An incoming default-business flow of the 70-second window counts as one incoming IP. */
    @Test
    public void incomingDefaultBusinessIpsAreCounted() throws Exception {
        EventIdentifier id = new EventIdentifier();
        id.setDeviceIp("10.3.3.3");
        MBeanResourceFactory.FLOW_MESSAGE_70SEC.addIpNum(new InFlowEvent(id));
        ShowCollectorCounterServiceImpl service = new ShowCollectorCounterServiceImpl();
        try {
            assertEquals(1, service.getDefaultBizInIpsNum());
        } finally {
            UnicastRemoteObject.unexportObject(service, true);
            MBeanResourceFactory.FLOW_MESSAGE_70SEC.clearCounter("10.3.3.3");
        }
    }
}
