/*
 * Buffers faults in one shared in-memory list, capped at MAX entries, for a consumer to collect.
 * addFault appends under lock, but when the list is full it logs and drops the fault. getFault
 * hands back the whole list and puts a new empty one in its place, so each buffered fault is
 * returned by at most one call. All access to the list goes through lock.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

public final class FaultListener {
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    private static FaultListener instance = new FaultListener();

    /**
     * Sets both the cap and the initial capacity of each new list.
     */
    private static final int MAX = 10000;

    private final Object lock = new Object();

    private List<Fault> faults;

    private FaultListener() {
        init();
    }

    public static FaultListener getInstance() {
        return instance;
    }

    private void init() {
        synchronized (lock) {
            faults = new ArrayList<Fault>(MAX);
        }
    }

    public void addFault(Fault fault) {
        synchronized (lock) {
            // A fault that arrives once the cap is reached is lost, not queued.
            if (faults.size() < MAX) {
                faults.add(fault);
            } else {
                LOGGER.error("over upper Limit. id=" + fault.getFaultDefineId());
            }
        }
    }

    /**
     * Because the swap happens inside the lock, a fault added concurrently lands either in the
     * returned list or in the new one.
     */
    public List<Fault> getFault() {
        List<Fault> f;
        synchronized (lock) {
            f = faults;
            faults = new ArrayList<Fault>(MAX);
        }
        return f;

    }

    /**
     * Returns a snapshot copy of the current list without clearing it; later calls to addFault do
     * not affect the returned list.
     */
    public List<Fault> getFaultWithoutClear() {
        List<Fault> f;
        synchronized (lock) {
            f = new ArrayList<Fault>(faults);
        }
        return f;
    }
}
