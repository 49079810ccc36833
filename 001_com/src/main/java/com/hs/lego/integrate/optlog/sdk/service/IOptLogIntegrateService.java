/*
 * Contract for writing one operation log record together with a byte array of detail.
 */
package com.hs.lego.integrate.optlog.sdk.service;

import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;

public interface IOptLogIntegrateService {

    public void writeOptLog(SysOptLog oOptLog, byte[] logDetail);
}
