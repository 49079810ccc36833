/*
 * Base timer-name adapter whose default is to use the task name set in the template; subclasses
 * supply productTimeName.
 */
package com.security.ireport.task.adapter;

/**
 * 生成分发主题的规则适配器
 */
public abstract class AbstractTimerNameAdapter implements ITimerNameAdapter {

    @Override
    public boolean useTimeTaskTemplateName() {
        return true;
    }
}
