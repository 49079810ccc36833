/*
 * Reads a zone's IP-to-region location records as forms, and saves or deletes them, through
 * ZoneIpLocationDao. The read methods return an empty list instead of failing when the DAO has not
 * been injected. The write methods skip null or empty input but do call the DAO directly.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.vsm.secservice.ddos.dao.ZoneIpLocationDao;
import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;

import java.util.ArrayList;
import java.util.List;

public class ZoneIpLocationServiceImpl implements IZoneIpLocationService {
    /**
     * Stays null until setZoneIpLocationDao runs; only the two read methods guard against that.
     */
    private ZoneIpLocationDao zoneIpLocationDao = null;
	@Override
	public List<ZoneIpLocationForm> getByZoneId(long zoneId) {
		List<ZoneIpLocationForm> formList = new ArrayList<ZoneIpLocationForm>();
		// Without a DAO, the caller gets an empty list rather than a NullPointerException.
		if(null != zoneIpLocationDao)
		{
		    List<ZoneIpLocationInfo> infoList = zoneIpLocationDao.getByZoneId(zoneId);
		    for(ZoneIpLocationInfo info : infoList)
		    {
		        ZoneIpLocationForm form = new ZoneIpLocationForm();
		        VsmUtil.getInstance().copyProperties(info, form);
		        formList.add(form);
		    }
		}
		return formList;
	}

	 @Override
	 public void deleteByZoneId(Long zoneId) {
	     // A null zone id is ignored, so nothing is deleted.
	     if(null != zoneId) {
	         zoneIpLocationDao.deleteByZoneId(zoneId);
	     }
	 }
	  
	/**
     * @param infoList
     *            待保存的 ZoneIpLocationInfo 列表
     */
	@Override
	public void saveIpLocation(List<ZoneIpLocationInfo> infoList) {
		// Null or empty lists are skipped, so the DAO is never asked to save nothing.
		if(null != infoList && !infoList.isEmpty()) {
			zoneIpLocationDao.save(infoList);
		}
	}
	public ZoneIpLocationDao getZoneIpLocationDao() {
		return zoneIpLocationDao;
	}
	public void setZoneIpLocationDao(ZoneIpLocationDao zoneIpLocationDao) {
		this.zoneIpLocationDao = zoneIpLocationDao;
	}
	@Override
	public List<ZoneIpLocationForm> getAll() {
		// Converts every stored location row into a form, one copy per row, keeping the DAO's
		// order.
		List<ZoneIpLocationForm> formList = new ArrayList<ZoneIpLocationForm>();
		if(null != zoneIpLocationDao)
        {
		    List<ZoneIpLocationInfo> infoList = zoneIpLocationDao.getAll();
		    for(ZoneIpLocationInfo info : infoList)
		    {
		        ZoneIpLocationForm form = new ZoneIpLocationForm();
		        VsmUtil.getInstance().copyProperties(info, form);
		        formList.add(form);
		    }
        }
		return formList;
	}
	
}
