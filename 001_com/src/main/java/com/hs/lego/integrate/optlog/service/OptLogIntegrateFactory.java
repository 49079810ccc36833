/*
 * Process-wide singleton holder for the operation-log service. The service sits in a static field,
 * so the instance setter and the static setOptLogServiceCP both write the same slot that
 * getOptLogService reads.
 */
package com.hs.lego.integrate.optlog.service;

import com.hs.lego.integrate.optlog.sdk.service.IOptLogIntegrateFactory;
import com.hs.lego.integrate.optlog.sdk.service.IOptLogIntegrateService;

public final class OptLogIntegrateFactory implements IOptLogIntegrateFactory {
    private static OptLogIntegrateFactory instance = new OptLogIntegrateFactory();
    /**
     * Static, so it is shared across the whole class loader; it stays null until one of the
     * setters runs.
     */
    private static IOptLogIntegrateService optLogService;

    private OptLogIntegrateFactory() {
    }
    public static OptLogIntegrateFactory getInstance(){
        return instance;
    }
    @Override
    public IOptLogIntegrateService getOptLogService() {
        return optLogService;
    }

    @Override
    public void setOptLogService(IOptLogIntegrateService optLogService) {
        setOptLogServiceCP(optLogService);
    }
    public static void setOptLogServiceCP(IOptLogIntegrateService optLogServiceCP) {
        OptLogIntegrateFactory.optLogService = optLogServiceCP;
    }
}
