package com.hs.atic.collect.util;

import java.lang.reflect.Field;

/**
 * Reads field values by name through reflection.
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * Reads the value of a field of an object. The field is looked up in the object's class and
     * then in its superclasses, whatever its visibility.
     *
     * @param object the object to read
     * @param fieldName name of the field
     * @return the field value
     * @throws NoSuchFieldException when no class in the hierarchy declares the field
     * @throws IllegalAccessException when the field cannot be read
     */
    public static Object getFieldValue(Object object, String fieldName)
        throws NoSuchFieldException, IllegalAccessException {
        // Walks from the object's own class up to Object; getSuperclass() returns null past
        // Object. The first class that declares the name wins, so a subclass field hides a
        // superclass field of the same name. A null object throws NullPointerException here.
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                // Needed to read private and protected fields. Without it, field.get throws
                // IllegalAccessException for them.
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // keep looking in the superclass
                continue;
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(fieldName);
    }
}
