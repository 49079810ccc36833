package com.hs.atic.analysis.util;

import java.util.Map;

/** 报表中查询准备Topn数据部分入参数
 * Function: TopNPara4ReportPrepareObj. <br/>
 *
 */
public class TopNPara4ReportPrepareObj  {

	/**
	 * topn类型
	 */
	private int topnType;

	/**
	 * 报表ID
	 */
	private String reportId;

	/**
	 * 数据源ID
	 */
	private String dataSourceId;

	/**
	 * 查询条件
	 */
	private Map<?, ?> queryCond;

	/**
	 * session id
	 */
	private long sessionId;

	/**
	 * 是否是查询源IP
	 */
	private boolean srcIp;

	/**
	 * @return the topnType
	 */
	public int getTopnType() {
		return topnType;
	}

	/**
	 * @param topnType the topnType to set
	 */
	public void setTopnType(final int topnType) {
		this.topnType = topnType;
	}

	/**
	 * @return the reportId
	 */
	public String getReportId() {
		return reportId;
	}

	/**
	 * @param reportId the reportId to set
	 */
	public void setReportId(final String reportId) {
		this.reportId = reportId;
	}


	/**
	 * @return the dataSourceId
	 */
	public String getDataSourceId() {
		return dataSourceId;
	}

	/**
	 * @param dataSourceId the dataSourceId to set
	 */
	public void setDataSourceId(final String dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	/**
	 * @return the queryCond
	 */
	public Map<?, ?> getQueryCond() {
		return queryCond;
	}

	/**
	 * @param queryCond the queryCond to set
	 */
	public void setQueryCond(final Map<?, ?> queryCond) {
		this.queryCond = queryCond;
	}


	/**
	 * @return the sessionId
	 */
	public long getSessionId() {
		return sessionId;
	}

	/**
	 * @param sessionId the sessionId to set
	 */
	public void setSessionId(final long sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * @return the srcIp
	 */
	public boolean isSrcIp() {
		return srcIp;
	}

	/**
	 * @param srcIp the srcIp to set
	 */
	public void setSrcIp(final boolean srcIp) {
		this.srcIp = srcIp;
	}

}
