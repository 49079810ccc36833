/*
 * Plain bean for one row of the connection comparison report: a log time, two connection counts
 * and their display strings. The table data set keeps a row only when either count is above zero,
 * and it sorts rows by property name through these getters.
 */
package com.hs.atic.analysis.report.flux.conncompare;

public class ConnCompare {
	
	private long logTime;

	private long increaseConn;

	private long currentConn;
	
	private String increaseConnStr;
	
	private String currentConnStr;

	public long getLogTime() {
		return logTime;
	}

	public void setLogTime(long logTime) {
		this.logTime = logTime;
	}

	public long getIncreaseConn() {
		return increaseConn;
	}

	public void setIncreaseConn(long increaseConn) {
		this.increaseConn = increaseConn;
	}

	public long getCurrentConn() {
		return currentConn;
	}

	public void setCurrentConn(long currentConn) {
		this.currentConn = currentConn;
	}

	public String getIncreaseConnStr() {
		return increaseConnStr;
	}

	public void setIncreaseConnStr(String increaseConnStr) {
		this.increaseConnStr = increaseConnStr;
	}

	public String getCurrentConnStr() {
		return currentConnStr;
	}

	public void setCurrentConnStr(String currentConnStr) {
		this.currentConnStr = currentConnStr;
	}

}
