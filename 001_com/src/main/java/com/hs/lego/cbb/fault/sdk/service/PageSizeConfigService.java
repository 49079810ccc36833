/*
 * Declares lookup of page-size configuration entries by name, and saving of a named system value.
 */
package com.hs.lego.cbb.fault.sdk.service;

import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;

import java.util.List;

/**
 * 告警增量页面分页接口
 */
public interface PageSizeConfigService {

	List<PageSizeConfig> findPageSizeNum(String name);

	String saveSysValue(String name, String value);
}
