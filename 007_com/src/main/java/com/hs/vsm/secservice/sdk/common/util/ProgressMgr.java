/*
 * Process-wide registry of ProgressBar objects keyed by id, held in a ConcurrentHashMap so threads
 * can create, look up and remove bars without extra locking. createProgressBar builds and stores a
 * bar; other code fetches it by the same id and removes it when done.
 */
package com.hs.vsm.secservice.sdk.common.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProgressMgr
{
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    //ProgressMgr类全局实例
    private static final ProgressMgr MGR = new ProgressMgr();

    // 存储进度条支持并发访问
    private Map<Long, ProgressBar> progressBarCollection = new ConcurrentHashMap<Long, ProgressBar>();

    private ProgressMgr()
    {
    }

    /**
     * 获取单实例模式实例
     * @return ProgressMgr实例
     */
    public static ProgressMgr getInstance()
    {
        return MGR;
    }

    /**
     * 创建进度条
     * @param totalStep 初始进度条总数
     * @param id 进度条ID
     * @return 创建好的进度条
     */
    public ProgressBar createProgressBar(int totalStep, long id)
    {
        logger.info("enter createProgressBar");
        logger.info("ProgressBar id:" + id + "  totalStep:" + totalStep);
        ProgressBar progressBar = new ProgressBar(totalStep, id);
        logger.info("progressBarCollection" + getcleanedMessage(progressBarCollection.toString()));
        // put replaces any bar already stored under this id, so the earlier bar is no longer
        // reachable here.
        progressBarCollection.put(id, progressBar);
        logger.info("leave createProgressBar");
        return progressBar;
    }

    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 获取进度条
     * @param id 当前进度的ID
     * @return 进度条信息实体
     */
    public ProgressBar getProgressBar(Long id)
    {
        // Returns null for an unknown id; a null id throws NullPointerException, as
        // ConcurrentHashMap rejects null keys.
        return progressBarCollection.get(id);
    }

    /**
     * 移除进度条
     * @param id 当前进度的ID
     */
    public void removeProgressBar(Long id)
    {
        progressBarCollection.remove(id);
    }

    /**
     * @return the progressBarCollection
     */
    public Map<Long, ProgressBar> getProgressBarCollection()
    {
        // The live map itself, not a copy.
        return progressBarCollection;
    }
}
