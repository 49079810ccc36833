/*
 * Declares a check named isUnicomOpen and a lookup of a configuration-map value by a service name.
 */
package com.huawei.atic.parents.servcice;

public interface CleanTaskBufferParentService {
    boolean isUnicomOpen();

    String getConfigMapValue(String msName);
}
