package com.hs.atic.collector.biz;

import java.util.List;

/**
 * the interface for the process of the Events.
 * 
 * 
 * @param <T>
 */
public interface Processor<T> {
    public void processMetaData(List<T> metaDataList);
}
