/*
 * Lazily builds one shared FileToolsFactory under a lock and returns it, or null if reflective
 * creation fails. Its static getFileWriter returns a new OsLineFileWriter on each call, and the
 * caller must call init before writing and dispose afterwards.
 */
package com.huawei.fds.util;

import java.util.concurrent.locks.ReentrantLock;

public final class FileToolsFactory {
    private static FileToolsFactory instance = null;
    private static ReentrantLock lock = new ReentrantLock();

    private FileToolsFactory() {
    }

    public static FileToolsFactory getInstance() {
        lock.lock();
        try {
            if (instance == null) {
                instance = FileToolsFactory.class.newInstance();
            }
            return instance;
        } catch (InstantiationException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } finally {
            lock.unlock();
        }

    }
    public static LineFileWriter getFileWriter(String filenameWithPath){
        return new OsLineFileWriter(filenameWithPath);
    }
}
