/*
 * Wraps the concrete event class name so events can be compared and grouped by type: equality and
 * hash codes follow that name alone.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;

/**
 * 标记攻击事件的类型<br>
 * 主要用于比较，合并，记录日志<br>
 * 子类根据逻辑设置
 */
class EventType implements Type {

    private String clazzName;

    @Override
    public boolean equals(Object o) {
        if (o instanceof EventType) {
            EventType type = (EventType)o;
            // A null name equals nothing, not even another null-named type, and such types all
            // hash to -1.
            if (null == clazzName) {
                return false;
            }
            return clazzName.equals(type.getClazzName());
        }
        return false;
    }

    public String getClazzName() {
        return clazzName;
    }

    @Override
    public int hashCode() {
        if (null == clazzName) {
            return -1;
        }
        return clazzName.hashCode();
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    @Override
    public String toString() {
        return clazzName;
    }

}
