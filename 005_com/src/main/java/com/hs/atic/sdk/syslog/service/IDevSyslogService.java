package com.hs.atic.sdk.syslog.service;

import com.hs.atic.sdk.syslog.form.DevSendSysLogForm;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * 日志同步service.
 *
 */

public interface IDevSyslogService {

    /**
     * 通过参数来获得log.@param params 参数
     *
     * @param pageNo 页码
     * @param pageSize 每页大小
     * @return Paging
     */
    Paging queryByPage(Map<String, String> params, int pageNo, int pageSize);

    /**
     * 定时删除日志.@param endTime 截止时间
     *
     * @return 参数
     */
    int delectLog(Long endTime);

    /**
     * 用于导出.@param ids 多个id用,分隔
     *
     * @return 参数
     */
    List<DevSendSysLogForm> getLogsByIdS(String ids);



}
