package com.hs.vsm.secservice.unicom.restful.service;

import com.hs.atic.sdk.bis.unicom.entity.CleanAlarmObject;
import com.hs.atic.sdk.bis.unicom.entity.CleanLogCommandObject;
import com.huawei.atic.secservice.nfa.restful.model.Result;

/**
 * 向联通上传清洗日志和告警信息接口
 */
public interface RestfulUnicomService {

    /**
     * 上传清洗日志
     * @param request 清洗日志参数
     * @return 响应结果
     */
    Result upLoadCleanLog(CleanLogCommandObject request);

    /**
     * 上传清洗告警
     * @param request 清洗告警参数
     * @return 响应结果
     */
    Result upLoadAlarm(CleanAlarmObject request);
}
