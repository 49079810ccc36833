package com.hs.lego.cbb.fault.dao;

import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;

import java.util.List;

/**
 * 根据修改的值修改对应pageSize
 *
 */
public interface PageSizeDao {
    
	/**
	 * 查询分页参数
	 * @param sysVar	系统变量
	 * @return		
	 */
	List<PageSizeConfig> findSysValue(String sysVar);
    
	 /**
     * 修改分页参数
     * @param sysVar	系统变量
     * @param sysValue	系统值
     * @return
     */
    int updateSysValue (String sysVar, String sysValue) ;
}
