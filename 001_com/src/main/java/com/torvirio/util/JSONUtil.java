/*
 * Converts between Java objects and JSON text with Jackson, through an instance created when the
 * class loads. Each method builds its own ObjectMapper, so no settings carry from one call to the
 * next. Both toJSON overloads and fromJSON report failures as IOException subclasses, while
 * toJSONString logs the failure and returns the text written so far.
 */
package com.torvirio.util;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ser.FilterProvider;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.StringWriter;

/**
 * 序列化和反序列化
 */

public class JSONUtil {
    private static JSONUtil instance = new JSONUtil();
    private Log logger = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    public static JSONUtil getInstance() {
        return instance;
    }

    /**
     * 将对象转化为json字符串，若无异常则返回非空字符串，出现异常则抛出后处理
     *
     * @param obj
     *            待被转化为json字符串的java对象
     * @return 被转化得到的json字符串
     * @throws JsonGenerationException
     * @throws JsonMappingException
     * @throws IOException
     */
    public String toJSON(Object obj) throws IOException {
        // A default mapper writes null fields as null, because JacksonNullProviderUtil is not
        // installed here.
        ObjectMapper mapper = new ObjectMapper();

        StringWriter writer = new StringWriter();

        try {
        	
            // JsonGenerationException and JsonMappingException are IOException subclasses, so they
            // must be caught first. Each is rethrown as the same type, with e.toString() as the
            // message and the original as the cause.
            mapper.writeValue(writer, obj);
        } catch (JsonGenerationException e) {
            throw new JsonGenerationException(e.toString(), e);
        } catch (JsonMappingException e) {
            throw new JsonMappingException(e.toString(), e);
        } catch (IOException e) {
            throw new IOException(e.toString(), e);
        }

        return writer.toString();
    }

    /**
     * 将对象转化为json字符串，若无异常则返回非空字符串，出现异常则抛出后处理
     * 通过"fieldFilter"过滤器排除key中指定的字段
     *
     * @param obj
     *            待被转化为json字符串的java对象
     * @param key
     *            需要排除的字段名
     * @return 被转化得到的json字符串
     * @throws JsonGenerationException
     * @throws JsonMappingException
     * @throws IOException
     */
    public String toJSON(Object obj, String... key) throws IOException {
        ObjectMapper mapper = new ObjectMapper();

        StringWriter writer = new StringWriter();

        // The filter applies only to classes annotated @JsonFilter("fieldFilter"); other classes
        // keep all their fields. Such annotated classes need this overload, because the
        // one-argument toJSON registers no filter provider and Jackson then fails with a
        // JsonMappingException. Passing no key removes nothing.
        String nonFilterName = "fieldFilter";
        FilterProvider filterProvider = new SimpleFilterProvider()
                .addFilter(nonFilterName, SimpleBeanPropertyFilter.serializeAllExcept(key));
        mapper.setFilters(filterProvider);

        try {
            mapper.writeValue(writer, obj);
        } catch (JsonGenerationException e) {
            throw new JsonGenerationException(e.toString(), e);
        } catch (JsonMappingException e) {
            throw new JsonMappingException(e.toString(), e);
        } catch (IOException e) {
            throw new IOException(e.toString(), e);
        }

        return writer.toString();
    }

    /**
     * 将对象转化为json字符串，出现异常时记录日志并返回已写入的内容
     *
     * @param obj
     *            待被转化为json字符串的java对象
     * @return 被转化得到的json字符串
     */
    public String toJSONString(Object obj) {
        ObjectMapper mapper = new ObjectMapper();

        StringWriter writer = new StringWriter();

        try {
            // If writing fails partway through, whatever was written already is returned; a null
            // obj gives the text "null".
            mapper.writeValue(writer, obj);
        } catch (Exception e) {
            logger.error(e.getMessage());
        }

        return writer.toString();
    }

    /**
     * 将json字符串转化为所需的java对象，由所选class中的泛型决定具体的java对象类型
     * 若无异常则返回非空java对象，出现异常则抛出后处理
     *
     * @param json
     *            待被转化为java对象的json字符串
     * @param clazz
     *            被转化对象的类型，该内容决定典型转化过程的最终返回类型。
     * @return 转化后的对象，根据class的范型决定最终返回对象的具体类型
     * @throws JsonParseException
     * @throws JsonMappingException
     * @throws IOException
     */
    public <T> T fromJSON(String json, Class<T> clazz) throws IOException {
        ObjectMapper mapper = new ObjectMapper();

        try {
            // 关闭默认多态类型处理
        	mapper.disableDefaultTyping();          
            // JsonParseException is rethrown as it is, while mapping and IO failures are wrapped
            // with e.toString() as the message; each is logged first.
            return mapper.readValue(json, clazz);
        } catch (JsonParseException e) {
            logger.error(e.getMessage());
            throw e;
        } catch (JsonMappingException e) {
            logger.error(e.getMessage());
            throw new JsonMappingException(e.toString(), e);
        } catch (IOException e) {
            logger.error(e.getMessage());
            throw new IOException(e.toString(), e);
        }

    }

    /**
     * 将json字符串转化为所需的java对象，由所选class中的泛型决定具体的java对象类型
     * 若无异常则返回非空java对象，出现异常则抛出后处理
     *
     * @param json
     *            待被转化为java对象的json字符串
     * @param type
     *            用jackson提供的TypeReference来辅助java对象类型判断
     * @return 转化后的对象，根据TypeReference的范型决定最终返回对象的具体类型
     * @throws JsonParseException
     * @throws JsonMappingException
     * @throws IOException
     */
    public <T> T fromJSON(String json, TypeReference<T> type) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        try {
        	mapper.disableDefaultTyping();
        	// Handled like the Class overload; the TypeReference keeps generic arguments, so new
        	// TypeReference<List<Foo>>(){} yields Foo elements rather than maps.
        	return mapper.readValue(json, type);
        } catch (JsonParseException e) {
            logger.error(e.getMessage());
            throw e;
        } catch (JsonMappingException e) {
            logger.error(e.getMessage());
            throw new JsonMappingException(e.toString(), e);
        } catch (IOException e) {
            logger.error(e.getMessage());
            throw new IOException(e.toString(), e);
        }
    }
}
