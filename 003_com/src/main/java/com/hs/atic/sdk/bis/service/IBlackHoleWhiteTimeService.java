package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.BlackholeWhiteTimeForm;

import java.util.List;

/**
 * Service for the time configurations attached to the blackhole whitelist; save returns the id of
 * the stored configuration, and batch delete takes whole forms rather than ids.
 */
public interface IBlackHoleWhiteTimeService {
    /**
     * 查询全部的时间配置
     * @return 全部时间配置
     */
    List<BlackholeWhiteTimeForm> getAllBWhiteTimeList();

    /**
     * 新增、编辑白名单中UEBA的时间配置
     * @param blackholeWhiteTimeForm 黑洞白名单时间
     * @return 时间配置Id
     */
    long saveBWhiteTime(BlackholeWhiteTimeForm blackholeWhiteTimeForm);

    /**
     * 批量删除时间配置数据
     * @param blackholeWhiteTimeFormList 需要删除的时间配置数据
     */
    void batchDeleteBWhiteTime(List<BlackholeWhiteTimeForm> blackholeWhiteTimeFormList);
}
