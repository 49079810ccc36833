package com.hs.atic.collector.biz.event.process;

/**
 * 事件类型基类，各个具体的事件类型继承该类，重写equal与hashcode方法
 * 
 */
public interface Type {

}
