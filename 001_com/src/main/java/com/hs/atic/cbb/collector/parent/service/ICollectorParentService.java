/*
 * Contract to list collectors and check whether all are online.
 */
package com.hs.atic.cbb.collector.parent.service;

import java.util.List;

public interface ICollectorParentService {

    List<String> listCollector();

    boolean isAllCollectorOnline();
}
