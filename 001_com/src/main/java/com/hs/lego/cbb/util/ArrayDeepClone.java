/*
 * Makes independent copies of values, mainly arrays and dates. deepClone chooses a path by runtime
 * type: arrays are rebuilt element by element, recursing into object elements; a Date is cloned;
 * other Serializable objects that are not immutable are copied by writing them to a byte buffer
 * and reading them back; anything else is returned unchanged.
 */
package com.hs.lego.cbb.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Date;

/**
 * 数组（及日期等可变对象）的深拷贝工具，供模型类的 getter/setter 返回、保存副本使用.
 * 
 */
public final class ArrayDeepClone {

    /**
     * A static utility, so it has no instances.
     */
    private ArrayDeepClone() {
    }

    /**
     * 深拷贝对象：null 返回 null；数组逐个元素深拷贝；日期复制；
     * 其他可序列化的可变对象通过序列化复制；不可变对象原样返回.
     * 
     * @param obj 被拷贝的对象
     * @return 拷贝结果
     */
    @SuppressWarnings("unchecked")
    public static <T> T deepClone(T obj) {
        if (null == obj) {
            return null;
        }
        Class<?> clazz = obj.getClass();
        if (clazz.isArray()) {
            int length = Array.getLength(obj);
            Class<?> componentType = clazz.getComponentType();
            // The copy uses the runtime component type, so a String[] passed in as Object[] comes
            // back as a String[].
            Object copy = Array.newInstance(componentType, length);
            if (componentType.isPrimitive()) {
                // Primitive values have no inner state, so a flat copy is enough; for int[]{1,2,3}
                // the copy holds 1,2,3 in a new array.
                System.arraycopy(obj, 0, copy, 0, length);
            } else {
                for (int i = 0; i < length; i++) {
                    // Every element goes back through deepClone, so nested arrays and Date
                    // elements are copied too, and null elements stay null.
                    Array.set(copy, i, deepClone(Array.get(obj, i)));
                }
            }
            return (T) copy;
        }
        if (obj instanceof Date) {
            return (T) ((Date) obj).clone();
        }
        if (isImmutable(obj) || !(obj instanceof Serializable)) {
            return obj;
        }
        return (T) serialClone((Serializable) obj);
    }

    private static boolean isImmutable(Object obj) {
        return obj instanceof String || obj instanceof Number || obj instanceof Boolean
                || obj instanceof Character || obj instanceof Enum;
    }

    private static Object serialClone(Serializable obj) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            try {
                oos.writeObject(obj);
            } finally {
                // Closing flushes the object stream, so the buffer holds the complete bytes before
                // it is read.
                oos.close();
            }
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (IOException e) {
            // Checked failures are wrapped in an unchecked exception that names the class, so
            // callers need no throws clause.
            throw new IllegalStateException("deep clone failed: " + obj.getClass().getName(), e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("deep clone failed: " + obj.getClass().getName(), e);
        }
    }
}
