package com.hs.lego.core.sdk.base.service;

/**
 * 数据库保留字转换服务
 *
 */
public interface ITransDBReservedWordService {
	// 去除数据字典保留字.//supper,float,object,divide,all,cursor,group等
	public String transfer(String s);
}
