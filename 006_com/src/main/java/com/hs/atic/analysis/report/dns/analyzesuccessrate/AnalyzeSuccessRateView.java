/*
 * Holds one row of a DNS success-rate result: a time, the request and reply packet rates, and the
 * success rate both as a number and as display text.
 */
package com.hs.atic.analysis.report.dns.analyzesuccessrate;

public class AnalyzeSuccessRateView {
	
	private Long logTime;			//统计时间
	
	private Long requestPps;		//请求PPS
	
	private Long replyPps;			//响应PPS
	
	private Double successRate;		//成功率
	
	private String successRatePercent;		//成功率的百分比

	public Long getLogTime() {
		return logTime;
	}

	public void setLogTime(Long logTime) {
		this.logTime = logTime;
	}

	public Long getRequestPps() {
		return requestPps;
	}

	public void setRequestPps(Long requestPps) {
		this.requestPps = requestPps;
	}

	public Long getReplyPps() {
		return replyPps;
	}

	public void setReplyPps(Long replyPps) {
		this.replyPps = replyPps;
	}

	public Double getSuccessRate() {
		return successRate;
	}

	public void setSuccessRate(Double successRate) {
		this.successRate = successRate;
	}

	public String getSuccessRatePercent() {
		return successRatePercent;
	}

	/**
	 * The percent text is not derived from successRate, so callers must set both to keep them in
	 * step.
	 */
	public void setSuccessRatePercent(String successRatePercent) {
		this.successRatePercent = successRatePercent;
	}
	
}
