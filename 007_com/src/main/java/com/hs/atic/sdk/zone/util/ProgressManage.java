/*
 * Process-wide registry of ProgressState objects keyed by task id, reached through the one
 * instance from getInstance. createProgress stores a fresh state, getProgressState looks it up and
 * removeProgressState drops it. A static ReentrantLock guards each access to the map and any swap
 * of the map itself.
 */
package com.hs.atic.sdk.zone.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class ProgressManage {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ProgressManage MGR = new ProgressManage();

    private static ReentrantLock lock = new ReentrantLock();

    private ProgressManage() {
    }

    private Map<Long, ProgressState> progressCollection = new HashMap<>();

    public Map<Long, ProgressState> getProgressCollection() {
        lock.lock();
        try {
            // Returns the live map, not a copy, so changes made through it act on the registry
            // directly.
            return progressCollection;
        }
        finally {
            lock.unlock();
        }
    }

    public void setProgressCollection(Map<Long, ProgressState> progressCollection) {
        lock.lock();
        try {
            this.progressCollection = progressCollection;
        }
        finally {
            lock.unlock();
        }
    }

    public static ProgressManage getInstance() {
        return MGR;
    }

    public ProgressState createProgress(int totalStep, long id) {
        lock.lock();
        try {
            ProgressState progressState = new ProgressState(totalStep, id);
            // put replaces any earlier state under the same id, so a repeated id starts again at
            // step 0.
            progressCollection.put(id, progressState);
            return progressState;
        }
        finally {
            lock.unlock();
        }
    }

    public ProgressState getProgressState(Long id) {
        lock.lock();
        try {
            // Null for an id that was never created or has been removed.
            return progressCollection.get(id);
        }
        finally {
            lock.unlock();
        }
    }

    public void removeProgressState(Long id) {
        lock.lock();
        try {
            if (progressCollection.containsKey(id)) {
                progressCollection.remove(id);
            }
        }
        finally {
            lock.unlock();
        }
    }
}
