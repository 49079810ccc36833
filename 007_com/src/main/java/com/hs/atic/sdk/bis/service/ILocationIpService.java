package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.LocationIpForm;

import java.util.List;

/**
 * 描述： 定位IP<br/>
 */
public interface ILocationIpService {

    /**
     * 获取所有定位IP<br/>
     * @return List<LocationIpForm>
     */
    List<LocationIpForm> getAllLocationIp();

    /**
     * 获取对应定位值的定位IP<br/>
     * 
     * @param locId
     * @return List<LocationIpForm>
     */
    List<LocationIpForm> getLocationIpByLocId(Long locId);

}
