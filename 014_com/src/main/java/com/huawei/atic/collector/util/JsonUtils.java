/*
 * Converts Java objects to JSON text and back with one shared Jackson ObjectMapper. Both methods
 * take the same static lock, so only one conversion runs at a time across all threads using this
 * class. Every Jackson failure is rethrown as an unchecked IllegalArgumentException that keeps the
 * original exception as its cause, so callers need no checked handling.
 */
package com.huawei.atic.collector.util;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * json序列化和反序列化工具类，基于Jackson。
 * 只创建一个ObjectMapper对象；
 * 另外jackson有多个MapperFeature可以设置，该类没有进行别的设置，如需更多的输出类型，可以进行设置。
 */
public final class JsonUtils {

    /**
     * 创建一个ObjectMapper实例
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * 返回自己的引用
     */
    private static final JsonUtils UTILS = new JsonUtils();

    /**
     * 可重入锁实例
     */
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * 构造方法.
     */
    private JsonUtils() {
    }

    /**
     * 获取JsonUtils实例.
     *
     * @return JsonUtils实例
     */
    public static JsonUtils getInstance() {
        // Returns the same object on every call; it has no per-instance state, so all callers
        // share the one mapper and the one lock.
        return UTILS;
    }

    /**
     * 将后台返回数据是对象的传入进行JSON格式的序列化
     *
     * @param value 后台返回数据
     * @return JSON格式的字符串
     */
    public String objectToJsonString(Object value) {
        // The lock is taken before the try, so the finally block unlocks only a lock this thread
        // actually holds.
        lock.lock();
        try {
            StringBuilder sb = new StringBuilder();
            try {
                // Jackson writes a null value as the JSON literal null.
                sb.append(MAPPER.writeValueAsString(value));
            } catch (JsonGenerationException e) {
                // 直接抛出非法参数异常
                throw new IllegalArgumentException("objectToJsonString():", e);
            } catch (JsonMappingException e) {
                // 直接抛出非法参数异常
                throw new IllegalArgumentException("objectToJsonString():", e);
            } catch (IOException e) {
                // 直接抛出非法参数异常
                throw new IllegalArgumentException("objectToJsonString():", e);
            }
            return sb.toString();
        } finally {
            // Unlocking in finally keeps an exception from leaving the lock held, which would
            // block every later conversion.
            lock.unlock();
        }
    }

    /**
     * 将JSON数据映射成javabean.
     *
     * @param <T> 返回类型
     * @param src json字符串
     * @param type bean实体类
     * @return 映射后的javabean实例
     */
    public <T> T jsonStringToObject(String src, Class<T> type) {
        lock.lock();
        try {
            // Turns off Jackson default typing on the shared mapper before each read; because this
            // runs under the lock, no other call through this class overlaps the setting change
            // and the read.
            MAPPER.disableDefaultTyping();
            // Binds the text to the given class; input that does not fit the class raises
            // JsonMappingException, which is mapped below.
            return MAPPER.readValue(src, type);
        } catch (JsonParseException e) {
            throw new IllegalArgumentException("jsonStringToObject():", e);
        } catch (JsonMappingException e) {
            throw new IllegalArgumentException("jsonStringToObject():", e);
        } catch (IOException e) {
            throw new IllegalArgumentException("jsonStringToObject():", e);
        } finally {
            lock.unlock();
        }
    }

}
