/*
 * Runs forever, waking once a minute. Whenever the hour of day differs from the last completed
 * run, it rereads the optimize-table switch, loads all partition rules and applies each one. Once
 * a day, from 03:00, it runs the database table checks if they are enabled. oldHour advances only
 * after every rule succeeds, so a failure retries the whole rule list a minute later. The two
 * switches are static and shared by all instances.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 分区生成线程 
 */
public class PartitionThread implements Runnable
{
	
    /**
     * One minute in milliseconds, so an hour change is noticed within about a minute.
     */
    private static final int SLEEP_FOR_A_WHILE = 1000 * 60;
    
    private static final Logger LOGGER = LogManager.getInstance().getPartitionLog();
    
    private static boolean checkDBTableSwitch = true;
    
    private static boolean optimizeTableSwitch = false;
    
	/** 上次执行分区操作的小时 */
	int oldHour = -1;
    /**
     * Day of year of the last table check; 0 matches no real day, so the first check runs on the
     * first day the thread sees 03:00 or later.
     */
    private int beforeDay = 0;
    
	@Override
	public void run () 
	{
        initCheckDBTableSwitch();
        
		while (true) 
		{
			// 当前时间
			int newHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			
			if (oldHour != newHour) 
			{
			    readOptimizeTableSwitch();
				try
				{
					// 从数据库中读取所有分区规则
					List<PartitionRule> rules = PartitionUtil.getAllPartitionRules();
					for (PartitionRule rule : rules) 
					{
						// 生成分区
						rule.doPartitionOperate(optimizeTableSwitch);
					}
					oldHour = newHour;
				}
				catch (Exception e) {
					LOGGER.error("When create table thread run,some errors happend! " + e.getMessage());
				}
			}
			
			/* 检查并创建集团表 */
			if (checkDBTableSwitch && isTime2Run(getCurrentDay()))
			{
	            try 
	            {
	                CheckDbTableUtil.checkDb();
	                CheckDbTableUtil.checkForwardDB();
	            }
	            catch (Exception e) 
	            {
	                LOGGER.error("checkDb some errors happend! " + e.getMessage());
	            }
	        }
			
			// 休息60s后，继续循环
			try 
			{
				Thread.sleep(SLEEP_FOR_A_WHILE);
			}
			catch (InterruptedException e) {
				// The loop continues after an interruption; the interrupt is only logged.
				LOGGER.error("Monitor thread InterruptedException happened! " + e.getMessage());
			}
		}
	}
	
    /**
     * 得到当前是一年中的第几天
     * 
     * @return
     */
    private int getCurrentDay()
    {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_YEAR);
    }
	
    private Boolean isTime2Run(int currentDay)
    {
        Calendar cal = Calendar.getInstance();
        // For example, starting at 01:00 on day 40, the checks wait until 03:00; starting at 05:00
        // they run at once, then not again until day 41.
        if (currentDay != beforeDay)
        {
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            // 每天三点后执行一次
            if (hour >= 3)
            {
                beforeDay = currentDay;
                return true;
            }
        }
        return false;
    }
    
    /**
     * 初始化集团表检查开关.
     */
    private static void initCheckDBTableSwitch()
    {
        try
        {
            // Boolean.valueOf yields true only for "true" in any case, so a missing or different
            // value turns the checks off; only an exception keeps them on.
            checkDBTableSwitch = Boolean.valueOf(EventUtil.getEventConfigProperty("checkDbTableUtilSwitch"));
            LOGGER.error("initCheckDBTableSwitch checkDBTableSwitch = " + checkDBTableSwitch);
        }
        catch (Exception e)
        {
            checkDBTableSwitch = true;
            LOGGER.error("initCheckDBTableSwitch error set checkDBTableSwitch = true. " + e.getMessage());
        }
    }
    
    /**
     * 读取分区整理开关.
     */
    private void readOptimizeTableSwitch()
    {
        try
        {
            // Reread before each hourly run, so a config change takes effect at the next hour; any
            // exception turns optimising off.
            optimizeTableSwitch = Boolean.valueOf(EventUtil.getEventConfigProperty("optimizeTableSwitch"));
            LOGGER.info("readOptimizeTableSwitch optimizeTableSwitch = " + optimizeTableSwitch);
        }
        catch (Exception e)
        {
            optimizeTableSwitch = false;
            LOGGER.error("readOptimizeTableSwitch error set optimizeTableSwitch = false. " + e.getMessage());
        }
    }
}
