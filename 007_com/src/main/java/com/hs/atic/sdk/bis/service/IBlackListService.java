package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.BlackListForm;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * 黑白名单服务
 */
public interface IBlackListService {

    /**
     * 获取黑名单数据
     * 
     * @param queryMap 查询条件
     * @return Paging
     */
    Paging getBlackListData(Map<String, String> queryMap);

    /**
     * 启动黑白名单服务<br/>
     * 
     * @param deviceIp
     * @param serviceStatus
     */
    void startupService(String deviceIp, String serviceStatus);

    /**
     * 停止黑白名单服务<br/>
     * 
     * @param blackList
     * @param state void
     */
    void stopService(List<BlackListForm> blackList, String state);

    /**
     * 获取黑白名单信息列表<br/>
     * 
     * @param queryMap
     * @return List<BlackListForm>
     */
    List<BlackListForm> getAllBlackList(Map<String, String> queryMap);

    /**
     * 停止所有黑名单服务<br/>
     * 
     * @param blackIds
     * @param returnState
     * @return Map<String, Exception>
     */
    Map<String, Exception> stopAllService(String blackIds, String returnState);

    /**
     * 根据设备IP和防护区域查找黑名单<br/>
     * 
     * @param deviceIp
     * @param zoneId
     * @return List<BlackListForm>
     */
    List<BlackListForm> getBlackListByDeviceIp(String deviceIp, long zoneId);
}
