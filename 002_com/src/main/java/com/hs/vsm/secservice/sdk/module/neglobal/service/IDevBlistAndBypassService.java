/*
 * Two deploy overloads target one device, by blistName and bypassName or by an id; the two queries
 * each return one String.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.service;

import java.util.Map;

public interface IDevBlistAndBypassService {
    public Map<Long, String> deploy(Long deviceId, String blistName, String bypassName) ;

    public Map<Long, String> deploy(Long deviceId, Long id) ;
    
    String queryAllBlist(long deviceId);

    String queryAllWlist(long deviceId);

}
