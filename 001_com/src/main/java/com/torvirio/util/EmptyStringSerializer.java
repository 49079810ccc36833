/*
 * Jackson serializer that writes every value it receives as the empty JSON string, whatever the
 * value is.
 */
package com.torvirio.util;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * 用于空字符串""的json序列化
 */
class EmptyStringSerializer extends JsonSerializer<Object> {
    /**
     * Single shared instance, and the private constructor makes it the only one; it has no fields,
     * so it can serve all uses.
     */
    public static final JsonSerializer<Object> INSTANCE = new EmptyStringSerializer();

    private EmptyStringSerializer() {
    }

    @Override
    public void serialize(Object value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
        throws IOException {
        jsonGenerator.writeString("");
    }
}
