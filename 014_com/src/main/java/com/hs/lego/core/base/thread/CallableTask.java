package com.hs.lego.core.base.thread;

import java.util.concurrent.Callable;

/**
 * 继承抽象类CallableTask：请实现call方法，添加到线程池中并返回FutureTask。
 * 
 */
public abstract class CallableTask<T> extends RootTask implements Callable<T>
{}
