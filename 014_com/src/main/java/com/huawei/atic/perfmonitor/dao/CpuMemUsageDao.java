/*
 * Persists and queries CPU and memory usage samples through Hibernate, using HQL with positional
 * placeholders ?0, ?1 and so on against the CpuMemUsage entity. Samples are written one at a time
 * with saveOrUpdate, pruned by a monitorTime cutoff, and read back within an inclusive
 * start-to-end window, sorted ascending. Each query collects its parameters into a map keyed by
 * placeholder position, turning every value into a string before findByHql runs.
 */
package com.huawei.atic.perfmonitor.dao;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.sdk.perfmonitor.model.CpuMemUsage;
import com.huawei.atic.sdk.perfmonitor.model.PerfMonitorForm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CpuMemUsageDao  extends CommonDaoImpl {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * 添加cpu,内存数据
     * @param cpuMemUsageList
     */
    public void saveCpuMemUsage(List<CpuMemUsage> cpuMemUsageList) {

        // A null list is a no-op; an empty list simply skips the loop.
        if (null == cpuMemUsageList) {
            return;
        }

        for (CpuMemUsage cpuMemUsage : cpuMemUsageList) {

            // saveOrUpdate inserts entities without an identifier and updates those that carry
            // one.
            this.getHibernateTemplate().saveOrUpdate(cpuMemUsage);
        }
    }

    /**
     * 删除指定时间之前的数据
     * @param time 时间点
     */
    public void deleteDataByTime(Long time) {
        // Strict less-than: a cutoff of 1000 removes a sample at 999 but keeps one at exactly
        // 1000.
        String hql ="delete from CpuMemUsage where monitorTime < ?0";
        this.updateByHql(hql,new Object[]{time});
    }

    /**
     * 获取查询设备CpuIndex
     * @param moId
     * @param startTime
     * @param endTime
     * @return
     */
    public List<Integer> getCpuIndexById(long moId, long startTime, long endTime) {
        // distinct gives each CPU index once, ascending; samples with indexes 1, 0, 1 in the
        // window yield [0, 1]. Both time bounds are inclusive.
        String hql = "select distinct(cpuIndex) from CpuMemUsage where deviceId = ?0 and monitorTime >= ?1"
                + " and monitorTime <= ?2 order by cpuIndex asc";
        Map<Integer, String> param = new HashMap<Integer, String>();
        List<?> result = null;

        // Map keys match placeholder positions 0 to 2; the long values are bound as their decimal
        // strings.
        param.put(0, moId + "");
        param.put(1, startTime + "");
        param.put(2, endTime + "");

        logger.info("hql param : " + param + " in the getCpuIndexById");


        result = this.findByHql(hql, param);

        // Callers get null, not an empty list, when no sample falls in the window.
        if (null == result || result.isEmpty()) {
            return null;
        }

        // The cast is unchecked; elements are whatever type the query yields for cpuIndex.
        return (List<Integer>) result;
    }

    /**
     * 获取查询设备CPU,内存信息
     * @param form
     * @return
     */
    public List<CpuMemUsage> getCpuMemUsage(PerfMonitorForm form) {
        // Returns one CPU index's series for one device, oldest first; unlike getCpuIndexById, an
        // empty result is passed on as findByHql returns it.
        String hql = "from CpuMemUsage where deviceId = ?0 and cpuIndex = ?1 "
                + "and monitorTime >= ?2 and monitorTime <= ?3 order by monitorTime asc";

        Map<Integer, String> param = new HashMap<Integer, String>();
        List<?> result = null;

        param.put(0, form.getDeviceId() + "");
        param.put(1, form.getCpuIndex() + "");
        param.put(2, form.getStartTime() + "");
        param.put(3, form.getEndTime() + "");

        result = this.findByHql(hql, param);

        logger.info("hql param:" + param);

        return (List<CpuMemUsage>) result;
    }

    /**
     * 获取查询设备所有时间
     * @param moId
     * @return
     */
    public List<CpuMemUsage> getTimeByIndex(long moId, long startTime, long endTime) {
        // The CPU index is fixed at 0, so only index-0 rows of the device come back, one per
        // stored sample of that index.
        String hql = "from CpuMemUsage where deviceId = ?0 and cpuIndex = 0 "
                + "and monitorTime >= ?1 and monitorTime <= ?2 order by monitorTime asc";
        Map<Integer, String> param = new HashMap<Integer, String>();
        List<?> result = null;

        param.put(0, moId + "");
        param.put(1, String.valueOf(startTime));
        param.put(2, String.valueOf(endTime));

        result = this.findByHql(hql, param);

        logger.info("hql param:" + param);
        return (List<CpuMemUsage>) result;
    }

    /**
     * 根据全局查询条件获取数据信息
     * @param startTime
     * @param endTime
     * @return
     */
    public List<CpuMemUsage> getCpuMemUsageByTime(long startTime, long endTime) {
        // No deviceId filter: the result spans every device, index-0 rows only, inside the
        // inclusive window.
        String hql = "from CpuMemUsage where cpuIndex = 0 and monitorTime >= ?0 "
                + "and monitorTime <= ?1 order by monitorTime asc";
        Map<Integer, String> param = new HashMap<Integer, String>();
        List<?> result = null;

        param.put(0, startTime + "");
        param.put(1, endTime + "");

        result = this.findByHql(hql, param);

        logger.info("hql param:" + param);

        return (List<CpuMemUsage>) result;
    }

}
