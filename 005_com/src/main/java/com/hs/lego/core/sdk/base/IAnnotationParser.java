package com.hs.lego.core.sdk.base;

/**
 * 注解解析接口，通过反射对注解进行解析 <br/>
 * @param <T>
 *            封装注解后的对象
 * @param <V>
 *            注解的对象
 */
@Deprecated
public interface IAnnotationParser<T, V>
{
    /**
     * 使用注解的属性，类，方法，字段，通过ioc封装到目标解析对象V中 <BR>
     * @param t
     *            封装注解后的对象
     * @param v
     *            注解对象
     */ 
    public abstract void pack(T t, V v);

    /**
     * 通过注解对象生成相应的解析对象 <br>
     * @param t
     *            注解对象
     * @return 返回通过注解对象解析后的对象
     */
    public abstract T generate(T t);  
}
