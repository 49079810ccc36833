/*
 * Contract for raising alarms and events: four pairs of raise and restore methods, each pair for
 * its own kind of alarm, plus one for events, each returning a boolean.
 */
package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.LegoAlarm;
import com.hs.lego.nem.fault.sdk.model.LegoEvent;

public interface IFaultGenerateService {
	boolean generateLegoAlarm(LegoAlarm ca);
    
	boolean generateLegoRestoreAlarm(LegoAlarm ca);
	
    boolean generateAlarm(LegoAlarm ca);
    
    boolean generateRestoreAlarm(LegoAlarm ca);
    
    boolean generateNorthAlarm(LegoAlarm ca);
    
    boolean generateNorthRestoreAlarm(LegoAlarm ca);
    
    boolean generateEvent(LegoEvent event);
    
    boolean businessAlarm(LegoAlarm alarm);
    
    boolean restoreBusinessAlarm(LegoAlarm alarm);
}
