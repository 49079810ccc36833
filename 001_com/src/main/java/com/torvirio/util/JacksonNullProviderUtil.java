/*
 * Jackson serializer provider that chooses a replacement serializer for null bean properties by
 * their declared type. It takes effect only on a mapper that uses it as its provider. Strings go
 * to EmptyStringSerializer, arrays and collections to EmptyListSerializer, and six boxed number
 * types to EmptyNumberSerializer. Every other type keeps Jackson's default null output.
 */
package com.torvirio.util;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.ser.DefaultSerializerProvider;
import com.fasterxml.jackson.databind.ser.SerializerFactory;

import java.math.BigDecimal;

/**
 * 用于序列化时，将null值的string设置为""，null值的数字设置为0，null值的集合设置为[]
 */
public class JacksonNullProviderUtil extends DefaultSerializerProvider {
    private static final long serialVersionUID = -1L;

    public JacksonNullProviderUtil() {
    }

    public JacksonNullProviderUtil(JacksonNullProviderUtil src, SerializationConfig config,
                                 SerializerFactory jsf) {
        super(src, config, jsf);
    }

    /**
     * Jackson calls this to build a fresh provider for each serialization, and returning this
     * subclass keeps the null handling on those instances.
     */
    @Override
    public JacksonNullProviderUtil createInstance(SerializationConfig config, SerializerFactory jsf) {
        return new JacksonNullProviderUtil(this, config, jsf);
    }

    @Override
    public JsonSerializer<Object> findNullValueSerializer(BeanProperty property) throws JsonMappingException {
        // 将String的null，序列化成""
        if (property.getType().getRawClass().equals(String.class)) {
            return EmptyStringSerializer.INSTANCE;
            // 将集合的null，序列化成[]
        }else if (property.getType().isArrayType() || property.getType().isCollectionLikeType()) {
            if (property.getType().isMapLikeType()) {
                return super.findNullValueSerializer(property);
            } else {
                return EmptyListSerializer.INSTANCE;
            }
            // 将数字的null，序列化成0
        } else if (property.getType().getRawClass().equals(Long.class)
                || property.getType().getRawClass().equals(Short.class)
                || property.getType().getRawClass().equals(Integer.class)
                || property.getType().getRawClass().equals(Double.class)
                || property.getType().getRawClass().equals(Float.class)
                || property.getType().getRawClass().equals(BigDecimal.class)) {
            return EmptyNumberSerializer.INSTANCE;
        } else {
            return super.findNullValueSerializer(property);
        }
    }
}
