package com.security.ireport.task.adapter;

import com.security.ireport.model.vo.JsonValueObj;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * 生成分发主题的规则适配器
 */
public interface ITimerNameAdapter {
    
    /**
     * 生成任务名称
     * 
     * @param locale 语言环境
     * @param timeType 周期类型
     * @param startTime 开始时间
     * @param currentParameterMap 模板参数
     * @return 任务名称
     */
    String productTimeName(Locale locale, int timeType, java.util.Calendar startTime, Map<String, JsonValueObj> currentParameterMap);
    
    /**
     * @return 是否使用模板设置的任务名称
     */
    boolean useTimeTaskTemplateName();
}
