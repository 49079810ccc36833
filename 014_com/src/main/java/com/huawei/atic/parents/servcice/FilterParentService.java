/*
 * Declares one method that supplies a filter map from integer keys to string values.
 */
package com.huawei.atic.parents.servcice;

import java.util.Map;

public interface FilterParentService {
    Map<Integer, String> getFilterMap();
}
