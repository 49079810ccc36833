/*
 * Background worker that ages out blackhole whitelist entries. When run starts, it loads every
 * whitelist entry from the service into the shared BlackholeWhiteTimeDataBuffer. Then, once a
 * minute while start stays true, it reads the configured default lifetime and deletes entries
 * whose lifetime since their stop time has passed, from both the buffer and the service.
 * isExistWhiteTimeList lets other threads check an IP against the same buffer. setStart(true) and
 * the service setters must be called before the thread is started, because run uses the service at
 * once and leaves the loop immediately when start is false.
 */
package com.hs.atic.util;

import com.hs.atic.sdk.bis.form.BlackholeWhiteTimeForm;
import com.hs.atic.sdk.bis.service.IBlackHoleWhiteTimeService;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

public class BlackholeWhiteThread extends Thread
{
    // 日志句柄
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);
    
    // 调度黑洞时间间隔时间(ms)
    private static final int SLEEP_FOR_A_WHILE = 1 * 60 * 1000;
    
    // 调度黑洞是否启动
    private boolean start = false;
    
    // 记录需要删除的数据
    private List<BlackholeWhiteTimeForm> delBWhiteData = new ArrayList<BlackholeWhiteTimeForm>();
    
    // 查询黑洞系统白名单老化时间配置
    private PageSizeConfigService pageSizeConfigService;
    
    private IBlackHoleWhiteTimeService blackHoleWhiteTimeService;
    
    // 定义黑洞系统默认的白名单老化时间
    private long defaultWhiteTime = 0L;

    private BlackholeWhiteTimeDataBuffer blackholeWhiteTimeDataBuffer;

    public boolean isExistWhiteTimeList(String ip) {
        if (null == blackholeWhiteTimeDataBuffer) {
            blackholeWhiteTimeDataBuffer = BlackholeWhiteTimeDataBuffer.getInstance();
        }
        //先查看缓存中白名单数量，不存在时直接返回false
        List<BlackholeWhiteTimeForm> blackholeWhiteTimeForms = blackholeWhiteTimeDataBuffer.getIpStateData();
        if (blackholeWhiteTimeForms.isEmpty()) {
            return false;
        }
        for (BlackholeWhiteTimeForm blackholeWhiteTimeForm : blackholeWhiteTimeForms) {
            if(blackholeWhiteTimeForm.getBlackholeIp().trim().equals(ip.trim())) {
                return true;
            }
        }
        return false;
    }
    
    /** {@inheritDoc} */
    @Override
    public void run()
    {
        //每次启动的时候进行都可以设置到内存中
        blackholeWhiteTimeDataBuffer = BlackholeWhiteTimeDataBuffer.getInstance();
        // Loaded once per run; starting another run appends the full list again, since
        // addIpStateData does not skip entries that are already buffered.
        blackholeWhiteTimeDataBuffer.addIpStateData(blackHoleWhiteTimeService.getAllBWhiteTimeList());
        while (start)
        {
            try
            {
                // A copy of the buffer, so the loop can iterate while other threads add or remove
                // entries.
                List<BlackholeWhiteTimeForm> bForms = blackholeWhiteTimeDataBuffer.getIpStateData();
                //添加黑洞系统白名单过期系统参数
                if (!bForms.isEmpty()) {
                    // Config is read just before the check so the default lifetime is current; a
                    // non-numeric value throws NumberFormatException, which is caught below, and
                    // that pass then skips the check.
                    findBlackHoleWhiteTime();
                    checkWhiteTimeOut(bForms);
                }
            }
            catch (RuntimeException e)
            {
                // Catching RuntimeException keeps the loop alive after a failed pass; only the
                // message is logged.
                logger.error("blackholeWhiteThread error: " +  e.getMessage());
            }

            try
            {
                Thread.sleep(SLEEP_FOR_A_WHILE);
            }
            catch (InterruptedException e)
            {
                // An interrupt is logged and the loop carries on, so only setStart(false) ends it,
                // and the flag is checked again only after the sleep.
                logger.error(e.getMessage());
            }
        }
    }
    
    /**
     * An entry expires when the current time minus its stop time reaches its lifetime, both in
     * epoch milliseconds.
     */
    private void checkWhiteTimeOut(List<BlackholeWhiteTimeForm> blackholeWhiteTimeForms) {
        long time = System.currentTimeMillis();
        for (BlackholeWhiteTimeForm blackholeWhiteTimeForm : blackholeWhiteTimeForms) {
            //白名单时间为-1时使用系统默认的老化时间(分钟)
            if (-1L == blackholeWhiteTimeForm.getWhiteTime()) {
                // Example: a default of 30 minutes gives 60000 * 30 = 1800000 ms, so an entry
                // stopped 1800000 ms or more ago is collected. Multiplying by the long
                // defaultWhiteTime widens the int constant to long.
                if(time - blackholeWhiteTimeForm.getStopTime() >= SLEEP_FOR_A_WHILE * defaultWhiteTime) {
                    delBWhiteData.add(blackholeWhiteTimeForm);
                } 
            } else {
                // Example: a whiteTime of 5 gives 5 * 60000 = 300000 ms; the 60L and 1000L keep
                // the product in long arithmetic.
                if(time - blackholeWhiteTimeForm.getStopTime() >= blackholeWhiteTimeForm.getWhiteTime() * 60L * 1000L) {
                    delBWhiteData.add(blackholeWhiteTimeForm);
                }
            }
        }
        
        //表示里面有数据要删除
        if (!delBWhiteData.isEmpty()) {
            //批量从缓存中删除记录
            blackholeWhiteTimeDataBuffer.removeIpStateDate(delBWhiteData);
            //批量从数据库中删除数据 
            blackHoleWhiteTimeService.batchDeleteBWhiteTime(delBWhiteData);
            //清空数据
            delBWhiteData.clear();
        }
    }

    /**
     * Takes the first value of the "whiteTime" config as minutes, and falls back to 30 when the
     * lookup returns null or an empty list.
     */
    private void findBlackHoleWhiteTime() {
        List<PageSizeConfig> sysConfigs = pageSizeConfigService.findPageSizeNum("whiteTime");
        // 只在用户未配置时使用默认老化时间
        if (null != sysConfigs && !sysConfigs.isEmpty())
        {
            defaultWhiteTime = Long.parseLong(sysConfigs.get(0).getSysValue());
        }else {
            defaultWhiteTime = 30L;
        }
    }

    /**
     * @return the pageSizeConfigService
     */
    public PageSizeConfigService getPageSizeConfigService() {
        return pageSizeConfigService;
    }

    /**
     * @param pageSizeConfigService the pageSizeConfigService to set
     */
    public void setPageSizeConfigService(PageSizeConfigService pageSizeConfigService) {
        this.pageSizeConfigService = pageSizeConfigService;
    }

    /**
     * @return the defaultWhiteTime
     */
    public long getDefaultWhiteTime() {
        return defaultWhiteTime;
    }

    /**
     * @param defaultWhiteTime the defaultWhiteTime to set
     */
    public void setDefaultWhiteTime(long defaultWhiteTime) {
        this.defaultWhiteTime = defaultWhiteTime;
    }

    /**
     * @return the blackHoleWhiteTimeService
     */
    public IBlackHoleWhiteTimeService getBlackHoleWhiteTimeService() {
        return blackHoleWhiteTimeService;
    }

    /**
     * @param blackHoleWhiteTimeService the blackHoleWhiteTimeService to set
     */
    public void setBlackHoleWhiteTimeService(IBlackHoleWhiteTimeService blackHoleWhiteTimeService) {
        this.blackHoleWhiteTimeService = blackHoleWhiteTimeService;
    }

    /**
     * @return the start
     */
    public boolean isStart() {
        return start;
    }

    /**
     * @param start the start to set
     */
    public void setStart(boolean start) {
        this.start = start;
    }

    /**
     * @return the blackholeWhiteTimeDataBuffer
     */
    public BlackholeWhiteTimeDataBuffer getBlackholeWhiteTimeDataBuffer() {
        return blackholeWhiteTimeDataBuffer;
    }

    /**
     * @param blackholeWhiteTimeDataBuffer the blackholeWhiteTimeDataBuffer to set
     */
    public void setBlackholeWhiteTimeDataBuffer(BlackholeWhiteTimeDataBuffer blackholeWhiteTimeDataBuffer) {
        this.blackholeWhiteTimeDataBuffer = blackholeWhiteTimeDataBuffer;
    }
}
