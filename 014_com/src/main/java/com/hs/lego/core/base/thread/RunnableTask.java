package com.hs.lego.core.base.thread;

/**
 * 继承抽象类RunnableTask：请实现run方法，添加到线程池中并返回FutureTask。
 * 
 */
public abstract class RunnableTask extends RootTask implements Runnable
{}
