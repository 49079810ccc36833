/*
 * Inbound interface-flow repository adding nothing to RepositoryAdaptor's behaviour.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.InterfaceFlowEvent;

public class InterfaceFlowEventRepository extends RepositoryAdaptor<InterfaceFlowEvent> {

}
