/*
 * Buffers business events passed to handelEvents and writes them to the BizEvent repository from
 * its own loop every ten seconds. handelEvents only appends under eventsLock. run swaps the buffer
 * for a fresh list under the same lock, then splits the taken batch into events already marked
 * saved, which are updated, and the rest, which are created. The writes run outside the lock, so
 * producers are not held up by them.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.entity.event.BizEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ServiceLearningRepositoryThread extends
        EventHandler<Event, Event> implements Runnable {
    @SuppressWarnings("rawtypes")
    private static final Repository REPOSITORY = RepositoryFactory.getInstance()
            .getRepository(BizEvent.class.getName());

    private static final long SLEEPING_TIME = 10 * 1000;
    /**
     * Replaced by a plain ArrayList on each loop, so the synchronized wrapper covers only the
     * first list; all reads and writes go through eventsLock instead.
     */
    private List<BizEvent> eventslist = Collections
            .synchronizedList(new ArrayList<BizEvent>());
    private final Object eventsLock = new Object();

    public ServiceLearningRepositoryThread() {
        super();
        super.setLogger(LogManager.getInstance().getDBLog());

    }

    @Override
    public void run() {
        List<BizEvent> list = null;
        List<BizEvent> ulist = new ArrayList<BizEvent>();
        List<BizEvent> clist = new ArrayList<BizEvent>();
        while (true) {
            synchronized (eventsLock) {
                // After the swap no producer can reach the taken list, so it is read below without
                // the lock.
                list = eventslist;
                setEventslist(new ArrayList<BizEvent>());
            }
            try {
                if (!list.isEmpty()) {
                    Iterator<BizEvent> it = list.iterator();
                    while (it.hasNext()) {
                        BizEvent e = it.next();
                        // Saved events go to updateObjects and the rest to createObjects, updates
                        // first.
                        if (e.isSaved()) {
                            ulist.add(e);
                        } else {
                            clist.add(e);
                        }
                    }
                    // Both lists are cleared even when a write throws, so a failed batch is not
                    // retried and grown on every later loop.
                    try {
                        REPOSITORY.updateObjects(ulist);
                        REPOSITORY.createObjects(clist);
                    } finally {
                        ulist.clear();
                        clist.clear();
                    }
                }
                Thread.sleep(SLEEPING_TIME);
            } catch (RuntimeException e) {
                logger.error(e.toString());
                try {
                    Thread.sleep(SLEEPING_TIME);
                } catch (InterruptedException e1) {
                    Thread.currentThread().interrupt();
                    return;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            } catch (Exception e) {
                logger.error(e.toString());
                try {
                    Thread.sleep(SLEEPING_TIME);
                } catch (InterruptedException e1) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }

    }

    /**
     * Keeps only BizEvent instances and drops other events; the returned list is always empty.
     */
    @Override
    protected List<Event> handelEvents(List<Event> events) {
        if (!events.isEmpty()) {
            Iterator<Event> it = events.iterator();
            while (it.hasNext()) {
                Event e = it.next();
                if (e instanceof BizEvent) {
                    BizEvent event = (BizEvent) e;

                    synchronized (eventsLock) {
                        eventslist.add(event);
                    }

                }

            }
        }

        return new ArrayList<Event>();
    }

    private final void setEventslist(List<BizEvent> eventslist) {
        this.eventslist = eventslist;
    }

}
