/*
 * Writes blacklist history rows in batches on its own thread. addBlacklists and addOneBlacklist
 * append to a pending list under lock. The run loop swaps that list out about once a second and
 * writes it through ZoneBlacklistHistoryRepository.createObjects. A failed batch is appended back
 * to the pending list and retried on the next pass with no limit.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.db.event.ZoneBlacklistHistoryRepository;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class ZoneBlacklistHistoryRepositoryThread extends Thread {

    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    private static final int SLEEP_TIME = 1000;

    private static ZoneBlacklistHistoryRepository repository = new ZoneBlacklistHistoryRepository();

    private List<ZoneBlackListEvent> blacklists = new ArrayList<ZoneBlackListEvent>();

    private ReentrantLock lock = new ReentrantLock();

    @Override
    public void run() {
        List<ZoneBlackListEvent> tmpList = new ArrayList<ZoneBlackListEvent>();
        // The loop never ends, and an InterruptedException thrown by sleep is caught and logged,
        // so an interrupt does not stop it.
        while (true) {

            lock.lock();
            try {
                if (!blacklists.isEmpty()) {
                    // The pending list is handed over whole and replaced, so the lock covers only
                    // the swap and not the database write.
                    tmpList = blacklists;
                    blacklists = new ArrayList<ZoneBlackListEvent>();
                }
            } finally {
                lock.unlock();
            }

            try {
                if (!tmpList.isEmpty()) {
                    repository.createObjects(tmpList);
                    // tmpList is no longer referenced by blacklists, so clearing it after a
                    // successful write cannot drop newly added rows.
                    tmpList.clear();
                }

            } catch (Exception e) {
                LOGGER.error("creates blacklist history error:" + e.getMessage());

                // This puts the rows back into the pending list, which is then non-empty, so the
                // next pass picks them up again.
                addBlacklists(tmpList);
            }

            try {
                Thread.sleep(SLEEP_TIME);
            } catch (Exception e) {
                LOGGER.error("sleep error." + e.getMessage());
            }
        }
    }

    public void addBlacklists(List<ZoneBlackListEvent> blacklistEvents) {
        if (blacklistEvents != null && !blacklistEvents.isEmpty()) {
            lock.lock();
            try {
                blacklists.addAll(blacklistEvents);
            } finally {
                lock.unlock();
            }
        }
    }

    public void addOneBlacklist(ZoneBlackListEvent event) {
        if (event != null) {
            lock.lock();
            try {
                blacklists.add(event);
            } finally {
                lock.unlock();
            }
        }
    }
}
