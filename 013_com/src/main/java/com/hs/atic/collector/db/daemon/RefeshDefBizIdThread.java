/*
 * Writes a map from default business mapping entities to ids into the database through
 * DefaultBizMappingRepository.insertMap2Db, meant to run on its own thread.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.DefaultBizMappingRepository;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.collector.util.LogManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class RefeshDefBizIdThread implements Runnable
{

    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();

    private DefaultBizMappingRepository bizMapping = new DefaultBizMappingRepository();

    private Map<DefaultBizMappingEntity, Long> allDefBizIds = null;

    public RefeshDefBizIdThread(Map<DefaultBizMappingEntity, Long> allDefBizIds)
    {
        // The map is kept by reference as passed in.
        this.allDefBizIds = allDefBizIds;
    }

    @Override
    public void run()
    {
        // 同步数据库defBizId信息
        try
        {
            bizMapping.insertMap2Db(allDefBizIds);
        }
        catch (RuntimeException e)
        {
            // Only this message is logged, not the exception, and the thread then ends.
            LOGGER.error("RefeshDefBizIdThread insertMap2Db");
        }

    }

}
