/*
 * Serializable bean for one connection-count sample at logTime, holding total concurrent, new and
 * current connection counts as nullable Long values with plain accessors.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class ConnCompareForm implements Serializable
{
	private static final long serialVersionUID = -6913021090600543611L;
	/**
	 * logTime is a Long, so an unset sample returns null rather than 0.
	 */
	private Long logTime;
	private Long connection; // 总并发连接数
	private Long increaseConn; // 新建连接数
	private Long currentConn; // 当前连接数
	
	public Long getLogTime()
	{
		return logTime;
	}
	
	public void setLogTime(Long logTime)
	{
		this.logTime = logTime;
	}
	
	public Long getConnection()
	{
		return connection;
	}
	
	public void setConnection(Long connection)
	{
		this.connection = connection;
	}
	
	public Long getIncreaseConn()
	{
		return increaseConn;
	}
	
	public void setIncreaseConn(Long increaseConn)
	{
		this.increaseConn = increaseConn;
	}
	
	public Long getCurrentConn()
	{
		return currentConn;
	}
	
	public void setCurrentConn(Long currentConn)
	{
		this.currentConn = currentConn;
	}
}
