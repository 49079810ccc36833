/*
 * Persists and queries per-interface traffic samples (DeviceIfTraffic) and reads interface records
 * (Interface) through Hibernate HQL. Traffic is saved one entity at a time, pruned before a time
 * cutoff, and read per device and interface index within an inclusive window, oldest first.
 * Interface rows supply the index-to-description map and the single record whose status the
 * service layer turns into text.
 */
package com.huawei.atic.perfmonitor.dao;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.sdk.perfmonitor.model.DeviceIfTraffic;
import com.huawei.atic.sdk.perfmonitor.model.PerfMonitorForm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IfTrafficDao  extends CommonDaoImpl {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * 添加接口流量
     * @param trafficList
     */
    public void saveIfTraffic(List<DeviceIfTraffic> trafficList) {

        // A null list is a no-op; an empty list skips the loop.
        if (null == trafficList) {
            return;
        }

        for (DeviceIfTraffic deviceIfTraffic : trafficList) {
            this.getHibernateTemplate().saveOrUpdate(deviceIfTraffic);
        }

    }


    /**
     * 删除指定时间之前的数据
     * @param time 时间点
     */
    public void deleteDataByTime(Long time) {
        // Strict less-than, so a sample whose monitorTime equals the cutoff survives.
        String hql ="delete from DeviceIfTraffic where monitorTime < ?0";
        this.updateByHql(hql,new Object[]{time});
    }

    /**
     * 获取设备接口索引及描述
     * @param moId
     * @return
     */
    public Map<Integer, String> getIfIndexById(long moId) {
        // Reads Interface rows rather than traffic, so every interface recorded for the device is
        // listed even if it has no samples.
        String hql = "from Interface where deviceId = ?0 order by ifIndex asc";
        Map<Integer, String> param = new HashMap<Integer, String>();
        Map<Integer, String> resultMap = new HashMap<Integer, String>();
        List<?> result = null;

        param.put(0, moId + "");
        result = this.findByHql(hql, param);

        // null, not an empty map, signals that the device has no interfaces.
        if (null == result || result.isEmpty()) {
            return null;
        }

        List<Interface> integerList = (List<Interface>) result;

        // HashMap iteration order is not tied to the query's ordering; if two rows share an
        // ifIndex, the later row's description wins.
        for (Interface inter : integerList) {
            resultMap.put(inter.getIfIndex(), inter.getIfDescr());
        }

        return resultMap;
    }

    /**
     * 获取查询端口流量
     * @param form
     * @return
     */
    public List<DeviceIfTraffic> getIfTraffic(PerfMonitorForm form) {
        // Both window bounds are inclusive; e.g. start 100 and end 200 include samples at 100 and
        // 200.
        String hql = "from DeviceIfTraffic where deviceId = ?0 and ifIndex = ?1 "
                + "and monitorTime >= ?2 and monitorTime <= ?3 order by monitorTime asc";

        Map<Integer, String> param = new HashMap<Integer, String>();
        List<?> result = null;

        param.put(0, form.getDeviceId() + "");
        param.put(1, form.getIfIndex() + "");
        param.put(2, form.getStartTime() + "");
        param.put(3, form.getEndTime() + "");

        logger.info("hql param: " + param + " in the getIfTraffic");
        result = this.findByHql(hql, param);

        return (List<DeviceIfTraffic>) result;
    }

    /**
     * Returns the first matching Interface row, or null when none match; ifIndex arrives as a
     * string.
     */
    public Interface getOperStatus(long moId, String ifIndex) {

        String hql = "from Interface where deviceId = ?0 and ifIndex = ?1";
        Map<Integer, String> param = new HashMap<Integer, String>();
        List<?> result = null;

        param.put(0, moId + "");
        param.put(1, ifIndex + "");

        result = this.findByHql(hql, param);

        if (null == result || result.isEmpty()) {
            return null;
        }

        return (Interface) result.get(0);
    }
}
