/*
 * Contract for a holder that stores and returns the operation-log integration service.
 */
package com.hs.lego.integrate.optlog.sdk.service;

public interface IOptLogIntegrateFactory {
    public IOptLogIntegrateService getOptLogService();
    public void setOptLogService(IOptLogIntegrateService optLogService);
}
