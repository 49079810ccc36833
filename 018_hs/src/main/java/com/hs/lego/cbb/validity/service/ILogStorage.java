/*
 * Backs up logs; StorageFactory calls transferLog with the file type, the cutoff in milliseconds
 * and the language.
 */
package com.hs.lego.cbb.validity.service;

public interface ILogStorage {
	
	String transferLog(String parameter1,long parameter2, String lang);
        
        String transferDivertTacticsLog(String logLevel,long logStartTime, String endTime, long lang);
        
}
