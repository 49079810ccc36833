package com.hs.lego.cbb.nms.sdk.service;

import com.hs.lego.cbb.nms.sdk.model.LocalConfig;
import com.hs.lego.cbb.nms.sdk.model.NmsConfig;
import com.hs.lego.cbb.nms.sdk.model.NmsResponse;

import java.util.List;

/**
 * Callbacks and queries for linking this server to other network management servers, both upper
 * and lower.
 */
public interface ISlaveService {
	
	/**
	 * add allUpperNmsServer
	 * @param nmsServerInfo
	 * @return
	 */
    NmsResponse onAddUpperNmsServer(NmsConfig nmsServerInfo);

    /**
     * delete allUpperNmsServer
     * @param nmsServerInfo
     */
    void onDelUpperNmsServer(NmsConfig nmsServerInfo);

    /**
     * update allUpperNmsServer info
     * @param nmsServerInfo
     */
    void onUpdateUpperNmsServerInfo(NmsConfig nmsServerInfo);

    
    /**
     * get the registered nms server list
     * @return  List<NmsConfig>
     */
    List<NmsConfig> getAllNmsServer();
    
    /**
    * get the registered upper nms server list
    * @return  List<NmsConfig>
    */
    List<NmsConfig> getAllUpperNmsServer();
    

    /**
     * get the registered lower nms server list
     * @return  List<NmsConfig>
     */
    List<NmsConfig> getAllLowerNmsServer();
    
    /**
     * get upper nmsServer
     * @return List<NmsConfig>
     */
    List<NmsConfig> getAllUpperNmServer(boolean isRefresh);
    
    /**
     * test add upper nms server. <Br>
     * 
     * @param nmsServerInfo
     * @param password
     * @return
     */
    Long onTestAddUpperServer(NmsConfig nmsServerInfo,String password);

  

	/**
	 * test nms server status.
	 * @param server
	 * @return
	 */
	Long onTestServerState(NmsConfig server);
	
    /**
     * get LocalConfig
     * @return LocalConfig
     */
    LocalConfig getLocalConfig();
    
    /**
     * get all Master nms
     * @return List<NmsConfig>
     */
    List<NmsConfig> getAllMasterNms();
   
    
    
}
