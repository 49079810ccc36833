/*
 * Each method asks the injected RMI proxy for the remote counter service of the collector at the
 * given IP, calls one getter on it, and returns the value unchanged. Nothing is cached: every call
 * does a fresh lookup and a fresh remote call. A RemoteException from either step is logged, and
 * the method then returns a fallback: null for String results and 0 for numeric ones. The proxy
 * must be set through the setter before any getter is called.
 */
package com.huawei.atic.secne.service.impl;

import com.hs.atic.rmi.SecneCollectorRMIProxy;
import com.hs.atic.rmi.ShowCollectorCounterService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secne.sdk.service.ICollectorCounterService;

import java.rmi.RemoteException;

/**
 * 获取采集层统计信息实现类.
 */
public class CollectorCounterImpl implements ICollectorCounterService
{

    private static transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * Dereferenced by every counter method, so it must be injected through setCollectorRMIProxy
     * first or each call fails with a NullPointerException.
     */
    private SecneCollectorRMIProxy collectorRMIProxy;

    public SecneCollectorRMIProxy getCollectorRMIProxy() {
		return collectorRMIProxy;
	}

	public void setCollectorRMIProxy(SecneCollectorRMIProxy collectorRMIProxy) {
		this.collectorRMIProxy = collectorRMIProxy;
	}

	/**
	 * Returns null when the lookup or the remote call throws RemoteException, so null can mean
	 * either a failed call or a null value from the collector.
	 */
	@Override
    public String getPacketReceiveRate(String collectorIp)
    {
        ShowCollectorCounterService showCollectorCounterService = null;
        try
        {
            // Both this lookup and the getter below can throw RemoteException; one catch handles
            // both.
            showCollectorCounterService = collectorRMIProxy.getShowCollectorCounterService(collectorIp);

            return showCollectorCounterService.getPacketReceiveRate();

        } catch (RemoteException e)
        {
            // The service's text goes through getcleanedMessage so that a CR or LF in it cannot
            // split the log entry into several lines.
            logger.error("get Collector Remote Service failed," + "showCollectorCounterService: "
                    + getcleanedMessage(showCollectorCounterService.toString()) + " " + e.getMessage());
        }
        return null;
    }

    /**
     * Null becomes the empty string, and every CR and LF becomes an underscore, so "a\r\nb" turns
     * into "a__b" and the length is kept.
     */
    private String getcleanedMessage(String messge)
    {
        if (messge == null)
        {
            return "";
        }
        return messge.replace('\n', '_').replace('\r', '_');

    }

    /**
     * Returns 0 on RemoteException, so a caller cannot tell a failed call from a real zero
     * timestamp.
     */
    @Override
    public long getPacketReceviedLastTime(String collectorIp)
    {
    	ShowCollectorCounterService showCollectorCounterService = null;
        try
        {
            showCollectorCounterService = collectorRMIProxy.getShowCollectorCounterService(collectorIp);

            return showCollectorCounterService.getPacketReceviedLastTime();

        } catch (RemoteException e)
        {
            logger.error("get Collector Remote Service failed," + "showCollectorCounterService: "
                    + getcleanedMessage(showCollectorCounterService.toString()) + " " + e.getMessage());
        }
        return 0;
    }

    /**
     * Same lookup-then-read pattern; 0 is returned on RemoteException.
     */
    @Override
    public int getUnresoledFlowPacketCount(String collectorIp)
    {
    	ShowCollectorCounterService showCollectorCounterService = null;
        try
        {
            showCollectorCounterService = collectorRMIProxy.getShowCollectorCounterService(collectorIp);

            return showCollectorCounterService.getUnresoledFlowPacketCount();

        } catch (RemoteException e)
        {
            logger.error("get Collector Remote Service failed," + "showCollectorCounterService: "
                    + getcleanedMessage(showCollectorCounterService.toString()) + " " + e.getMessage());
        }
        return 0;
    }

    /**
     * Same pattern as above; a failed remote call also gives 0.
     */
    @Override
    public int getUnresolvedCapturePacketCount(String collectorIp)
    {
    	ShowCollectorCounterService showCollectorCounterService = null;
        try
        {
            showCollectorCounterService = collectorRMIProxy.getShowCollectorCounterService(collectorIp);

            return showCollectorCounterService.getUnresolvedCapturePacketCount();

        } catch (RemoteException e)
        {
            logger.error("get Collector Remote Service failed," + "showCollectorCounterService: "
                    + getcleanedMessage(showCollectorCounterService.toString()) + " " + e.getMessage());
        }
        return 0;
    }

    /**
     * Fallback is 0, which is also a valid count, so failure is visible only in the error log.
     */
    @Override
    public int getAllIpsNum(String collectorIp)
    {
    	ShowCollectorCounterService showCollectorCounterService = null;
        try
        {
            showCollectorCounterService = collectorRMIProxy.getShowCollectorCounterService(collectorIp);

            return showCollectorCounterService.getAllIpsNum();

        } catch (RemoteException e)
        {
            logger.error("get Collector Remote Service failed," + "showCollectorCounterService: "
                    + getcleanedMessage(showCollectorCounterService.toString()) + " " + e.getMessage());
        }
        return 0;
    }

    /**
     * Same pattern as above; a failed remote call yields 0.
     */
    @Override
    public int getDefaultBizInIpsNum(String collectorIp)
    {
    	ShowCollectorCounterService showCollectorCounterService = null;
        try
        {
            showCollectorCounterService = collectorRMIProxy.getShowCollectorCounterService(collectorIp);

            return showCollectorCounterService.getDefaultBizInIpsNum();

        } catch (RemoteException e)
        {
            logger.error("get Collector Remote Service failed," + "showCollectorCounterService: "
                    + getcleanedMessage(showCollectorCounterService.toString()) + " " + e.getMessage());
        }
        return 0;
    }

    /**
     * The memory figure is passed through as the collector formats it; null on RemoteException.
     */
    @Override
    public String getFreeJVMMemory(String collectorIp)
    {
    	ShowCollectorCounterService showCollectorCounterService = null;
        try
        {
            showCollectorCounterService = collectorRMIProxy.getShowCollectorCounterService(collectorIp);

            return showCollectorCounterService.getFreeJVMMemory();

        } catch (RemoteException e)
        {
            logger.error("get Collector Remote Service failed," + "showCollectorCounterService: "
                    + getcleanedMessage(showCollectorCounterService.toString()) + " " + e.getMessage());
        }
        return null;
    }

    /**
     * Same pattern as above; null when the remote call fails.
     */
    @Override
    public String getMaxJVMMemory(String collectorIp)
    {
    	ShowCollectorCounterService showCollectorCounterService = null;
        try
        {
            showCollectorCounterService = collectorRMIProxy.getShowCollectorCounterService(collectorIp);

            return showCollectorCounterService.getMaxJVMMemory();

        } catch (RemoteException e)
        {
            logger.error("get Collector Remote Service failed," + "showCollectorCounterService: "
                    + getcleanedMessage(showCollectorCounterService.toString()) + " " + e.getMessage());
        }
        return null;
    }

    /**
     * Same pattern as above; null when the remote call fails.
     */
    @Override
    public String getUsedJVMMemory(String collectorIp)
    {
    	ShowCollectorCounterService showCollectorCounterService = null;
        try
        {
            showCollectorCounterService = collectorRMIProxy.getShowCollectorCounterService(collectorIp);

            return showCollectorCounterService.getUsedJVMMemory();

        } catch (RemoteException e)
        {
            logger.error("get Collector Remote Service failed," + "showCollectorCounterService: "
                    + getcleanedMessage(showCollectorCounterService.toString()) + " " + e.getMessage());
        }
        return null;
    }

    /**
     * Same pattern as above; 0 when the remote call fails.
     */
    @Override
    public int getReceiveCount(String collectorIp)
    {
    	ShowCollectorCounterService showCollectorCounterService = null;
        try
        {
            showCollectorCounterService = collectorRMIProxy.getShowCollectorCounterService(collectorIp);

            return showCollectorCounterService.getReceiveCount();

        } catch (RemoteException e)
        {
            logger.error("get Collector Remote Service failed," + "showCollectorCounterService: "
                    + getcleanedMessage(showCollectorCounterService.toString()) + " " + e.getMessage());
        }
        return 0;
    }

    /**
     * Returns 0 on RemoteException, the same value as an epoch-zero start time.
     */
    @Override
    public long getBeginCountTime(String collectorIp)
    {
    	ShowCollectorCounterService showCollectorCounterService = null;
        try
        {
            showCollectorCounterService = collectorRMIProxy.getShowCollectorCounterService(collectorIp);

            return showCollectorCounterService.getBeginCountTime();

        } catch (RemoteException e)
        {
            logger.error("get Collector Remote Service failed," + "showCollectorCounterService: "
                    + getcleanedMessage(showCollectorCounterService.toString()) + " " + e.getMessage());
        }
        return 0;
    }

}
