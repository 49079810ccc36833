/*
 * Serves device-sent syslog records by delegating storage work to DevSysLogDao and converting
 * results into DevSendSysLogForm objects. The DAO must be injected through setDevSysLogDao before
 * any other method is called, since the field starts as null.
 */
package com.hs.atic.syslog.service;

import com.hs.atic.sdk.syslog.form.DevSendSysLogForm;
import com.hs.atic.sdk.syslog.service.IDevSyslogService;
import com.hs.atic.syslog.dao.DevSysLogDao;
import com.hs.atic.syslog.entity.DevSendSysLogEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DevSyslogService implements IDevSyslogService {

	private DevSysLogDao devSysLogDao = null;

	public DevSysLogDao getDevSysLogDao() {
		return devSysLogDao;
	}

	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
		// The page's entity list is replaced by form copies made with AticUtil.copyProperties,
		// while the count and row order stay unchanged.
		Paging page = devSysLogDao.queryByPage(queryMap, start, pageSize);
		List<DevSendSysLogEntity> devSyslogList = (List<DevSendSysLogEntity>)page.getData();
		List<DevSendSysLogForm> devSyslogFormList = new ArrayList<DevSendSysLogForm>();
		for(DevSendSysLogEntity devSendSysLogEntity : devSyslogList) {
			devSyslogFormList.add(AticUtil.copyProperties(devSendSysLogEntity, new DevSendSysLogForm()));
		}
		page.setData(devSyslogFormList);
		return page;
	}

	public void setDevSysLogDao(DevSysLogDao devSysLogDao) {
		this.devSysLogDao = devSysLogDao;
	}

	@Override
	public int delectLog(Long endTime) {
		// Returns how many rows the bulk delete removed, covering every record with aticTime up to
		// and including endTime.
		return this.devSysLogDao.batchDel(endTime);
	}

	@Override
	public List<DevSendSysLogForm> getLogsByIdS(String logIds) {
		// A null or empty id string returns null instead of an empty list. Any other string yields
		// a list, which is empty when no rows match.
		if (null != logIds && !logIds.equals("")) {
			List<DevSendSysLogForm> devSyslogFormList = new ArrayList<DevSendSysLogForm>();
			List<DevSendSysLogEntity> logList = devSysLogDao.getByIds(logIds);
			if(!logList.isEmpty()) {
				for(DevSendSysLogEntity each : logList) {
					devSyslogFormList.add(AticUtil.copyProperties(each, new DevSendSysLogForm()));
				}
			}
			return devSyslogFormList;
		} else {
			return null;
		}
	}

}
