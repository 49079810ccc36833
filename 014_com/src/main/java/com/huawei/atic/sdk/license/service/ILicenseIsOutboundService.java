/*
 * Declares an RMI remote interface with a single boolean query for outbound support.
 */
package com.huawei.atic.sdk.license.service;

import java.rmi.Remote;

public interface ILicenseIsOutboundService extends Remote {

    boolean isSupportOutbound();

}
