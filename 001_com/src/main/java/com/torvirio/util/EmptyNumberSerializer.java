/*
 * Jackson serializer that always writes the number 0 and ignores the value.
 * JacksonNullProviderUtil uses it for null boxed number properties, so a null Double is also
 * written as 0.
 */
package com.torvirio.util;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * 用于空数字的json序列化
 */
class EmptyNumberSerializer extends JsonSerializer<Object> {
    public static final JsonSerializer<Object> INSTANCE = new EmptyNumberSerializer();

    private EmptyNumberSerializer() {
    }

    @Override
    public void serialize(Object value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
        throws IOException {

        jsonGenerator.writeNumber(0);
    }
}
