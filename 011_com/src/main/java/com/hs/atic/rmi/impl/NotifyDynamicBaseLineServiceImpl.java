package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.log.DynamicBaseLineData;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.NotifyDynamicBaseLineService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

/**
 * The collectors' notice of their dynamic baselines (published as AticConstants.NOTIFY_BASELINE_SERVICE):
 * after each hour a collector sends the hourly maxima of the zones of its dynamic baseline tasks, which are
 * taken here and written to the log, zone by zone.
 */
public class NotifyDynamicBaseLineServiceImpl extends UnicastRemoteObject implements NotifyDynamicBaseLineService {

    private static final long serialVersionUID = -2671850128306539374L;

    /**
     * transient: the logger is not part of the serialized form.
     */
    private transient Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    /**
     * Exports the service with the given port and socket factories.
     * 
     * @param port
     * @param csf
     * @param ssf
     * @throws RemoteException
     */
    public NotifyDynamicBaseLineServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        // The super constructor exports the object, so remote calls can arrive before this
        // constructor returns.
        super(port, csf, ssf);
    }

    @Override
    public void notifyBaseLineData(List<DynamicBaseLineData> baseLineDataList) throws RemoteException {
        // A null list is logged and ignored; an empty list logs nothing.
        if (null == baseLineDataList) {
            logger.info("notifyBaseLineData baseLineDataList is null");
            return;
        }
        for (DynamicBaseLineData each : baseLineDataList) {
            // One info line per element, in list order.
            logger.info("dynamic baseline of zone " + each.getZoneId() + ", task " + each.getTaskId() + ": " + each);
        }
    }
}
