/*
 * Passes task and record counts through from the BaselineFlowSumHandler singleton, and estimates
 * memory from the record count alone at 656 bytes each.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.biz.event.process.BaselineFlowSumHandler;

public class BaselineInfo implements BaselineInfoMBean {

	@Override
	public int getBaseLineTaskNum() {
		return BaselineFlowSumHandler.getInstance().getBaseLineTaskNum();
	}

	@Override
	public int getBaseLineResultRecord() {
		return BaselineFlowSumHandler.getInstance().getBaseLineRecodeNum();
	}

	@Override
	public String getMemorySpace() {
		return getMemorySpaceMillis() + "KB";
	}

	/**
	 * 按基线统计记录数估算占用内存，单位KB
	 * 
	 * @return
	 */
	public int getMemorySpaceMillis() {
		// 每条基线统计记录按656字节估算
		int total = 656 * getBaseLineResultRecord();
		// Truncating division; for example 5 records give 3280 bytes, reported as 3 KB.
		return total / 1024;
	}

}
