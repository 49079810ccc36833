package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpAttackEvent;

import java.util.List;

/**
 *  分流策略
 *
 */
public interface DivertPolicy {
    /**
     * 通知ip状态
     *
     * @param eventList
     */
    void notifyIpState(List<IpAttackEvent> eventList);
}
