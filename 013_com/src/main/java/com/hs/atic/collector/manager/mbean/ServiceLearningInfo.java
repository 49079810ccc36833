/*
 * Reports service-learning task and result counts taken from the ServiceLearningEvnetHanlder
 * singleton. It estimates their memory as 1636 bytes per result record and shows the total in KB.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.biz.event.process.ServiceLearningEvnetHanlder;

public class ServiceLearningInfo implements ServiceLearningInfoMBean {
    @Override
    public int getServiceLearningTaskNum() {
        return ServiceLearningEvnetHanlder.getInstance().getAllTaskNum();
    }

    @Override
    public int getServiceLearningResultRecord() {
        return ServiceLearningEvnetHanlder.getInstance().getAllResultSize();
    }

    @Override
    public String getMemorySpace() {
        return getMemorySpaceMillis() + "KB";
    }

    // 按每条分析结果1636字节估算ServiceLearning所需内存，单位KB
    public int getMemorySpaceMillis() {
        // Example: 100 records give 163600 bytes, and integer division by 1024 yields 159 KB.
        int totalSpace = getServiceLearningResultRecord() * 1636;
        return totalSpace / 1024;
    }

	@Override
	public String toString() {
		// Each getter queries the singleton again while the string is built.
		return "ServiceLearningInfo [getMemorySpace()=" + getMemorySpace() + ", getMemorySpaceMillis()="
				+ getMemorySpaceMillis() + ", getServiceLearningResultRecord()=" + getServiceLearningResultRecord()
				+ ", getServiceLearningTaskNum()=" + getServiceLearningTaskNum() + "]";
	}
    
    
}
