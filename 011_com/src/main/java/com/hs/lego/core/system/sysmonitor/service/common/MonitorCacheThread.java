/*
 * Drives periodic sampling: a loop calls SysMonitorCache.run about every ten seconds, passing a
 * cycle counter and a first-run flag. The cache and monitorStart=true must both be set before
 * start(), otherwise run() exits at once; clearing monitorStart ends the loop after the current
 * pass.
 */
package com.hs.lego.core.system.sysmonitor.service.common;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.concurrent.TimeUnit;

public class MonitorCacheThread extends Thread
{
    // 默认采集扫描 10 秒一次
    private static final int MONIOTOR_INTERVAL = 10000;

    // 采集计数周期
    private static final int COUNT = 121;

    private SysMonitorCache monitorCache;

    // 监控是否开启
    private boolean monitorStart = false;

    // 是否第一次采集
    private boolean fristStart = true;

    private Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    @Override
    public void run()
    {
        log.info("System monitor  frist start");
        if (null != monitorCache )
        {
            int count = 0;
            while (monitorStart)
            {
                try
                {
                    // The counter runs 1, 2, ..., 120, then 0, then 1 again, so it equals 120 once
                    // every 121 passes, which is when the cache does a full scan.
                    if (COUNT == ++count)
                    {
                        count = 0;
                    }
                    monitorCache.run(count, fristStart);
                    // Cleared only after run returns, so a RuntimeException keeps the flag set and
                    // the next pass retries the full scan; an exception also skips the sleep, so
                    // that retry comes at once.
                    fristStart = false;
                    TimeUnit.MILLISECONDS.sleep(MONIOTOR_INTERVAL);
                }
                catch (InterruptedException e)
                {
                    log.error("System monitor thread interruptedException! " + e.getMessage());
                }
                catch (RuntimeException e)
                {
                    log.error("System monitor thread Exception! " + e.getMessage());
                }

            }
        }
    }

    public void setMonitorCache(SysMonitorCache monitorCache)
    {
        this.monitorCache = monitorCache;
    }

    public boolean isMonitorStart()
    {
        return monitorStart;
    }

    public void setMonitorStart(boolean monitorStart)
    {
        this.monitorStart = monitorStart;
    }
}
