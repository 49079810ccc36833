package com.huawei.atic.init.thread.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * Traffic trend trigger thread for device
 * 
 */
public final class MonitorDevIfTrafficThread extends Thread
{
    /**
     * the trafficMonitor
     */
    private MonitorDevIfTraffic trafficMonitor = null;
    
    /**
     * logger
     */
    private Log logger =  LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * sleep times
     */
    private static final int SLEEP_FOR_A_MINUTE = 60 * 1000;

    /**
     * minimum sleep when a run took a minute or more
     */
    private static final  int SLEEP_FOR_A_SECOND = 1 * 1000;

    @Override
    public void run()
    {
        // The device monitor need real time monitor, just run here.
        while (true)
        {   
            // For log how much time take by this thread
            long startTimeMill = System.currentTimeMillis();
            try
            {
                // trafficMonitor must be set before start(). A null here would make every cycle
                // throw, and the error would only be logged.
                trafficMonitor.monitor();
            }
            catch (Exception e)
            {
                logger.error("When MonitorDevIfTraffic thread run,"
                    + "some errors happend!" + e.getMessage());
            }
            long endTimeMill = System.currentTimeMillis();
            // Elapsed time is cast to int, which is fine for any realistic run time.
            int runTimeMill = (int) (endTimeMill - startTimeMill);

            // Avoid run time more than one minute
            try
            {
                // The wait is stretched so each cycle starts about a minute after the last began.
                // A run of 60 s or longer still waits one second, so the loop never spins without
                // a pause.
                if ((SLEEP_FOR_A_MINUTE - runTimeMill) > 0)
                {
                    Thread.sleep(SLEEP_FOR_A_MINUTE - runTimeMill);
                }
                else
                {
                    Thread.sleep(SLEEP_FOR_A_SECOND);
                }
            }
            catch (InterruptedException e)
            {
                logger.error("MonitorDevIfTraffic thread InterruptedException "
                    + "happened!" + e.getMessage());
            }
        }

    }

    /**
     * Get MonitorDevIfTraffic trafficMonitor. <br>
     * 
     * @return the trafficMonitor
     */
    public MonitorDevIfTraffic getTrafficMonitor()
    {
        return trafficMonitor;
    }

    /**
     * Set MonitorDevIfTraffic trafficMonitor. <br>
     * 
     * @param trafficMonitor the MonitorDevIfTraffic to set
     */
    public void setTrafficMonitor(MonitorDevIfTraffic trafficMonitor)
    {
        this.trafficMonitor = trafficMonitor;
    }
}
