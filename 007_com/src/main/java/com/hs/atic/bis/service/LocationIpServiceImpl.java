/*
 * Reads location IP rows through an injected DAO and returns them as forms, either every row or
 * the rows of one location. Both methods return an empty list rather than failing when the DAO has
 * not been set.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.LocationIpDao;
import com.hs.atic.bis.model.LocationIp;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.util.AticUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义位置IP服务实现
 *
 */
public class LocationIpServiceImpl implements ILocationIpService {

    /**
     * May be null; both reads check it before use.
     */
    private LocationIpDao locationIpDao;

    @Override
    public List<LocationIpForm> getAllLocationIp() {
        List<LocationIpForm> locationIpFormList = new ArrayList<LocationIpForm>();
        if (null != locationIpDao) {
            List<LocationIp> allData = locationIpDao.getAll();
            for (LocationIp locationIp : allData) {
                LocationIpForm locationIpForm = new LocationIpForm();
                AticUtil.copyProperties(locationIp, locationIpForm);
                locationIpFormList.add(locationIpForm);
            }
        }
        return locationIpFormList;
    }

    @Override
    public List<LocationIpForm> getLocationIpByLocId(Long locationId) {
        Map<String, String> queryMap = new HashMap<String, String>();
        List<LocationIpForm> locationIpFormList = new ArrayList<LocationIpForm>();
        // The location id is passed as a string filter, so a null id becomes the text "null".
        queryMap.put("locationId", String.valueOf(locationId));
        if (null != locationIpDao) {
            // A single page from offset 0 with Integer.MAX_VALUE as its size fetches every
            // matching row in one call.
            List<LocationIp> allData = (List<LocationIp>) locationIpDao.queryByPage(queryMap, 0, Integer.MAX_VALUE).getData();
            for (LocationIp locationIp : allData) {
                LocationIpForm locationIpForm = new LocationIpForm();
                AticUtil.copyProperties(locationIp, locationIpForm);
                locationIpFormList.add(locationIpForm);
            }
        }
        return locationIpFormList;
    }

    public LocationIpDao getLocationIpDao() {
        return locationIpDao;
    }

    public void setLocationIpDao(LocationIpDao locationIpDao) {
        this.locationIpDao = locationIpDao;
    }
}
