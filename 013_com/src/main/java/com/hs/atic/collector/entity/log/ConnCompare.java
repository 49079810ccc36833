/*
 * Holds one connection comparison point at a log time: a baseline, a current value and an
 * increase, all nullable Longs set by the caller.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class ConnCompare implements Serializable {

	private static final long serialVersionUID = -427921172946442557L;
	private Long logTime; // 时间
	private Long connection; // 基线值
	/**
	 * A Long, so it holds only whole numbers; nothing here derives it from connection and
	 * currentConn.
	 */
	private Long increaseConn; // 增长率
	private Long currentConn; // 实际值
	
	public Long getLogTime() {
		return logTime;
	}

	public void setLogTime(Long logTime) {
		this.logTime = logTime;
	}

	public Long getConnection() {
		return connection;
	}

	public void setConnection(Long connection) {
		this.connection = connection;
	}

	public Long getIncreaseConn() {
		return increaseConn;
	}

	public void setIncreaseConn(Long increaseConn) {
		this.increaseConn = increaseConn;
	}

	public Long getCurrentConn() {
		return currentConn;
	}

	public void setCurrentConn(Long currentConn) {
		this.currentConn = currentConn;
	}
	
}
