package com.hs.lego.nem.webnms.sdk.service;

import java.util.List;

/**
 * The IPing interface.
 */
public interface IPingService {

    /**
     * the host was reachable.
     *
     * @param ip The IP charged.
     * @return boolean true if the host is reachable.
     */
    boolean ping(String ip);

    /**
     * ping method.
     *
     * @param ip The IP charged.
     * @param count ping times for each host.
     * @param timeout timeout for pinging.
     * @return true if the host is reachable else false.
     */
    boolean ping(String ip, final int count, final int timeout);

    /**
     * batch ping method.
     *
     * @param ips The IP charged.
     * @param count ping times for each host.
     * @param timeout timeout for pinging.
     * @return reachability of each host.
     */
    Boolean[] batchPing(final List<String> ips, final int count, final int timeout);

    /**
     * getPingTimeout.
     *
     * @return pingTimeout pingTimeout.
     */
    int getPingTimeout();

    /**
     * setPingTimeout.
     *
     * @param pingTimeout pingTimeout.
     */
    void setPingTimeout(final int pingTimeout);

}
