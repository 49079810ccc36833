/*
 * Serves NFA anomaly logs by passing lookups to NfaAnomalyDao, which must be set through
 * setNfaAnomalyDao first. Unlike the device syslog service, pages and id lookups hand back
 * NfaAnomalyEntity objects directly, without conversion to forms.
 */
package com.hs.atic.syslog.service;

import com.hs.atic.sdk.syslog.service.INfaAnomalyService;
import com.hs.atic.syslog.dao.NfaAnomalyDao;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

public class NfaAnomalyService implements INfaAnomalyService {	
	
	NfaAnomalyDao nfaAnomalyDao;
	
	public NfaAnomalyDao getNfaAnomalyDao() {
		return nfaAnomalyDao;
	}
	
	/**
     * 根据id查询NFA日志详情
     * @param id
     * @return
     */
	@Override
	public String queryNfaDetailById(long id) {
		NfaAnomalyEntity entity = nfaAnomalyDao.getById(id);
		// A missing row yields an empty string rather than null.
		if(null != entity) { 
			return entity.getDetail(); 
		}else {
			return "";
		}
	}

	/**
     * 日志中是否包含该字符串
     * @param id
     * @param detail
     * @return
     */
	@Override
	public boolean isContainDetail(long id, String detail) {
		// True only when a row with this id exists and its detail contains the given text, matched
		// by the DAO's like pattern.
		NfaAnomalyEntity entity = nfaAnomalyDao.getByIdAndDetail(id, detail);
		if(null != entity) { 
			return true; 
		}else {
			return false;
		}
	}
	
	public void setNfaAnomalyDao(NfaAnomalyDao nfaAnomalyDao) {
		this.nfaAnomalyDao = nfaAnomalyDao;
	}

	/**
     * 分页查询日志对象
     * @param queryMap key-condition value-value 包括：时间区间为startTime，endTime，设备IP为devIp，详细信息为detail
     * @param start
     * @param pageSize
     */
	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
       return nfaAnomalyDao.queryByPage(queryMap, start, pageSize); 
	}

	@Override
	public List<NfaAnomalyEntity> getLogsByIdS(String logIds) {
		// Null or empty input returns null; otherwise the DAO's list is returned as is, which is
		// empty rather than null when nothing matches.
		if (null != logIds && !logIds.equals("")) {
			List<NfaAnomalyEntity> nfaAnomalyList = null;
			nfaAnomalyList = nfaAnomalyDao.getByIds(logIds); 
			return nfaAnomalyList;
		} else {
			return null;
		}
	}

}
