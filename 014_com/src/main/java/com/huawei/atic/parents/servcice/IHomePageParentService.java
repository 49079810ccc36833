/*
 * Declares bulk deletions keyed by a list of device IPs or by a list of zone ids.
 */
package com.huawei.atic.parents.servcice;

import java.util.List;

public interface IHomePageParentService {

    void delByDevIp(List<String> ipList);

    void delByZoneId(List<Long> ids);
}
