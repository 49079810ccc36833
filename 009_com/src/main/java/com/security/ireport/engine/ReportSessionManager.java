/*
 * Keeps each HTTP session's report sessions in a two-tier bounded cache keyed by strings of the
 * form httpSessionId@@_@@reportSessionId. New sessions enter the first tier, which is the
 * firstReportSessionQueue plus the sessions map. When that queue is full, its oldest entry is
 * evicted: the original's dataset is cleared and a clone moves to the second tier, which is the
 * secondReportSessionQueue plus reportSessionMap. A full second tier drops its oldest entry for
 * good. Lookups fall back to the second tier and promote sessions back. All queue and map changes
 * run while holding the lock object.
 */
package com.security.ireport.engine;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.definition.JasperDefinitionParser;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能描述: 报表session管理类，与httpsession绑定
 * <br/>
 * 
 */
public final class ReportSessionManager
{
    
    /**
     * 日志对象
     */
    private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * 报表会话管理类
     */
    private static ReportSessionManager instance = null;
    
    /**
     * 报表会话哈希表
     */
    private Map<String, HashMap<Long, ReportSession>> sessions = null;
    
    /**
     * 保存第一组报表session的队列
     */
    private ArrayBlockingQueue<String> firstReportSessionQueue = null;
    
    /**
     * 保存第二组报表session的队列
     */
    private ArrayBlockingQueue<String> secondReportSessionQueue = null;
    
    /**
     * 第二组报表session 的map
     */
    private Map<Long, ReportSession> reportSessionMap = null;
    
    /**
     * 锁，保证多线程的稳定
     */
    private final Object lock = new Object();
    
    /**
     * 
     * 构造函数
     */
    private ReportSessionManager()
    {
        // Both capacities come from configuration, and ArrayBlockingQueue throws
        // IllegalArgumentException when a capacity is below 1, so both settings must be positive.
        int firstBufflength = IReportConfigUtil.getInstance()
                .getFirstRSessionQueueLength();
        int secondBufflength = IReportConfigUtil.getInstance()
                .getSecondRSessionQueueLength();
        firstReportSessionQueue = new ArrayBlockingQueue<String>(firstBufflength);
        secondReportSessionQueue = new ArrayBlockingQueue<String>(secondBufflength);
        
        // sessions maps an HTTP session id to its first-tier report sessions keyed by report
        // session id; reportSessionMap keys the second tier by report session id alone, so only
        // the queue string links a second-tier entry to its HTTP session.
        sessions = new HashMap<String, HashMap<Long, ReportSession>>();
        reportSessionMap = new HashMap<Long, ReportSession>();
        
    }
    
    /**
     * 功能描述: 得到报表会话管理类的实例
     * <br/>
     * 
     * @return ReportSessionManager [参数说明]
     */
    public static ReportSessionManager getInstance()
    {
        // Created lazily on the first call, which is when the queue lengths are read from
        // configuration.
        if (null == instance)
        {
            instance = new ReportSessionManager();
        }
        return instance;
    }
    
    /**
     * 功能描述: 判断第二组session队列和session的size是否相等
     * <br/>
     * 
     * @return [参数说明] 返回值说明
     */
    private boolean isSecondQueueAndSessionEqual()
    {
        // The result is used only in the log message written by pollSecondQueue, where it shows
        // whether the second-tier queue and map sizes still match.
        LOG.info("secondReportSessionQueue.size()=" + secondReportSessionQueue.size() + "; reportSessionMap.size=" + reportSessionMap.size());
        return (secondReportSessionQueue.size() == reportSessionMap.size()); 
    }
    
    /**
     * 功能描述: 往第一组队列添加报表session
     * <br/>
     * 
     * @param httpSessionId [参数说明]
     * @param reportSessionId [参数说明]
     * @param reportSession [参数说明]
     */
    private void addFirstQueue(String httpSessionId, long reportSessionId,
            ReportSession reportSession)
    {
        synchronized (lock)
        {
            // For HTTP session "abc" and report session 42 the key is "abc@@_@@42"; eviction
            // splits on the separator and parses element 1 as a long.
            String sessionStr = httpSessionId + "@@_@@" + reportSessionId;
            // If the key is already in the first tier, the method returns before touching the map,
            // so the stored ReportSession is not replaced.
            if (firstReportSessionQueue.contains(sessionStr))
            {
                return;
            }
            // A session coming back from the second tier is removed from it first, so one key is
            // held by only one tier.
            if (secondReportSessionQueue.contains(sessionStr))
            {
                secondReportSessionQueue.remove(sessionStr);
                reportSessionMap.remove(reportSessionId);
                LOG.info("remove secondReportSessionQueue");
            }
            // offer returns false instead of blocking when the queue is full; that triggers
            // eviction of the head, which is the oldest entry.
            boolean result = firstReportSessionQueue.offer(sessionStr);
            if (!result)
            {
                String waitRemoveObj = firstReportSessionQueue.poll();
                if (null != waitRemoveObj)
                {
                    String[] objs = waitRemoveObj.split("@@_@@");
                    Long pollReportSessionId = null;
                    String pollHSessionId = null;
                    try
                    {
                        // The evicted key is parsed back into its HTTP session id and report
                        // session id; a malformed key throws and is only logged, and the insert is
                        // still retried below.
                        pollReportSessionId = Long.valueOf(objs[1]);
                        pollHSessionId = objs[0];
                        HashMap<Long, ReportSession> reportSessionSet = sessions.get(pollHSessionId);
                        if ((reportSessionSet != null)
                                && reportSessionSet.containsKey(pollReportSessionId))
                        {
                            // The clone is kept for the second tier, while the first-tier original
                            // has its dataset cleared and is dropped from the sessions map.
                            ReportSession item = reportSessionSet.get(pollReportSessionId);
                            /**
                             * decrease the memory size occupation 
                             * by second queue store reportSession
                             */
                            ReportSession cloneObj = item.getCloneObj();
                            item.clearDataset();
                            sessions.get(pollHSessionId).remove(pollReportSessionId);
                            addSecondQueue(pollHSessionId, pollReportSessionId, cloneObj);
                        }
                    }
                    catch (Exception e)
                    {
                        LOG.error("addQueue failed. " + e.getMessage());
                    }
                }
                // The retry follows the poll, which freed one slot in the queue.
                result = firstReportSessionQueue.offer(sessionStr);
            }
            // The session is registered in the map only when its key was queued, which keeps the
            // first-tier queue and map in step; the per-HTTP-session map is created on first use.
            if (result)
            {
                HashMap<Long, ReportSession> reportSessionSet = sessions.get(httpSessionId);
                
                if (reportSessionSet != null)
                {
                    reportSessionSet.put(reportSession.getSessionId(), reportSession);
                }
                else
                {
                    reportSessionSet = new HashMap<Long, ReportSession>();
                    reportSessionSet.put(reportSession.getSessionId(), reportSession);
                    sessions.put(httpSessionId, reportSessionSet);
                }
            }
            LOG.info("addFirstQueue result=" + result);
        }
    }
    
    /**
     * 功能描述: 往第二组队列添加报表session
     * <br/>
     * 
     * @param pollHSessionId [参数说明]
     * @param pollReportSessionId [参数说明]
     * @param cloneObj [参数说明]
     */
    private void addSecondQueue(String pollHSessionId, Long pollReportSessionId,
            ReportSession cloneObj)
    {
        // Called only from addFirstQueue, so it always runs inside that method's lock.
        String sessionStr = pollHSessionId + "@@_@@" + pollReportSessionId;
        // An existing entry for the same key is removed so that the new clone is queued at the
        // tail.
        if (secondReportSessionQueue.contains(sessionStr))
        {
            secondReportSessionQueue.remove(sessionStr);
            reportSessionMap.remove(pollReportSessionId);
        }
        
        // When the queue is full, the oldest entry is cleaned and discarded. For example, with
        // capacity 2 holding A then B, adding C polls A, cleans it, and queues C.
        boolean result = secondReportSessionQueue.offer(sessionStr);
        if (!result)
        {
            String waitRemoveObj = secondReportSessionQueue.poll();
            if (null != waitRemoveObj)
            {
                String[] objs = waitRemoveObj.split("@@_@@");
                
                // Only the report session id is parsed, because reportSessionMap is keyed by it
                // alone.
                Long waitRSessionId = Long.valueOf(objs[1]);
                
                if (reportSessionMap.containsKey(waitRSessionId))
                {
                    reportSessionMap.get(waitRSessionId).clean();
                    reportSessionMap.remove(waitRSessionId);
                    
                }
            }
            result = secondReportSessionQueue.offer(sessionStr);
        }
        
        if (result)
        {
            // The clone is stored only once its key is in the queue.
            reportSessionMap.put(pollReportSessionId, cloneObj);
        }
    }
    
    /**
     * 功能描述: 创建报表会话
     * <br/>
     * 
     * @param reportId 报表id
     * @param httpSessionId session的id
     * @return ReportSession [参数说明] 返回值说明
     */
    public ReportSession createReportSession(String reportId, String httpSessionId,
            Locale locale)
    {
        ReportSession reportSession = null;
        // The template is found by a case-insensitive id match; null means there is no such plugin
        // and no session is created.
        IReport report = PluginManager.getInstance()
                .getReportPlugin(reportId);
        if (null == report)
        {
            LOG.error("Cannot get report Instance: reportId = "
                              + reportId);
            return null;
        }
        
        IReport iReport = IReportUtil.createCloneObj(report, locale);
        
        // The id source returns -1 when it cannot supply a new session id.
        long sessionId = ProductFaceUtil.getInstance()
                .getNextSessionId();
        if (-1 == sessionId)
        {
            LOG.error("create failure");
            return null;
        }
        
        reportSession = new ReportSession(iReport, sessionId, locale);
        
        // The Jasper definition is built only for reports that are not flex tables.
        if (!iReport.isFlexTable())
        {
            JasperDefinitionParser jasperParser = new JasperDefinitionParser(iReport);
            jasperParser.buildJasperReport();
        }
        
        // With a null HTTP session id the session is returned but not cached, so later lookups by
        // id will not find it.
        if (httpSessionId != null)
        {
            addFirstQueue(httpSessionId, sessionId, reportSession);
        }
        
        return reportSession;
    }
    
    /**
     * 功能描述: 判定根据reportSessionId和httpSessionId能否拿到reportSession对象
     * <br/>
     * 
     * @param sessionId 报表sessionId
     * @param httpSessionId httpSessionId
     * @return boolean [参数说明] 返回值说明
     */
    public boolean hasReportSession(long sessionId, String httpSessionId)
    {
        // This checks only the first tier; getSessionBySessionId adds the second-tier fallback.
        // The long argument autoboxes to match the Long keys.
        return (sessions.containsKey(httpSessionId)
                && sessions.get(httpSessionId).containsKey(sessionId));
    }
    
    /**
     * 功能描述: 根据sessionId和httpSessionId获取reportSession对象
     * <br/>
     * 
     * @param sessionId
     * @param httpSessionId
     * @return ReportSession [参数说明] 返回值说明
     */
    public ReportSession getSessionBySessionId(long sessionId, String httpSessionId)
    {
        ReportSession reportSession = null;
        if (!hasReportSession(sessionId, httpSessionId))
        {
            
            // A second-tier hit needs both the map entry and the queue key for this HTTP session,
            // so an id cached under a different HTTP session is not returned.
            if (reportSessionMap.containsKey(sessionId)
                    && secondReportSessionQueue.contains(httpSessionId + "@@_@@" + sessionId))
            {
                reportSession = reportSessionMap.get(sessionId);
                // add the prepare checking logic to prevent from
                // the condition that cleanDataset has executed
                // before exporting the report
                if (!reportSession.isPrepare())
                {
                    // Only a session that is not prepared is re-prepared with its stored
                    // parameters and promoted to the first tier; a prepared one is returned from
                    // the second tier where it stays.
                    reportSession.prepare(
                            reportSession.getParameterMap(),
                            true);
                    
                    addFirstQueue(httpSessionId, sessionId, reportSession);
                }
            }
        }
        else
        {
            // First-tier hit: the session is returned as stored, with no reordering in the queue.
            reportSession = sessions.get(httpSessionId).get(sessionId);
        }
        return reportSession;
    }
    
    /**
     * 功能描述: 为后台任务创建报表会话
     * <br/>
     * 
     * @param reportId [参数说明]
     * @param sessionId [参数说明]
     * @param httpSessionId [参数说明]
     * @param locale [参数说明]
     * @return ReportSession [参数说明] 返回值说明
     */
    public ReportSession createSessionForBackTask(String reportId,
            long sessionId,
            String httpSessionId,
            Locale locale)
    {
        ReportSession reportSession = null;
        
        // The caller supplies the session id instead of drawing one from the id source.
        IReport iReport = PluginManager.getInstance().getReportPlugin(reportId);
        if (
            null == iReport
            )
        {
            return null;
        }
        IReport report = IReportUtil.createCloneObj(iReport, locale);
        
        reportSession = new ReportSession(report, sessionId, locale);
        
        // The session is cached before the Jasper build, unlike in createReportSession.
        addFirstQueue(httpSessionId, sessionId, reportSession);
        
        if (!report.isFlexTable())
        {
            JasperDefinitionParser jasperParser = new JasperDefinitionParser(report);
            jasperParser.buildJasperReport();
        }
        return reportSession;
    }
    
    /**
     * 功能描述: 为层级钻取创建报表会话
     * <br/>
     * 
     * @param reportId
     * @param reportSessionId
     * @param httpSessionId
     * @param newParaMap
     * @return ReportSession [参数说明] 返回值说明
     */
    public ReportSession createSessionForDataDrill(
            String reportId,
            long reportSessionId,
            String httpSessionId,
            Map<String, JsonValueObj> newParaMap)
    {
        // The old session may come from either tier; null means it is gone from both, which is
        // treated as an expired HTTP session.
        ReportSession oldReportSession = getSessionBySessionId(reportSessionId,
                httpSessionId);
        if (null == oldReportSession)
        {
            LOG.error("httpsession timeout, can not dataDrill");
            return null;
        }
        
        IReport iReport = PluginManager.getInstance().getReportPlugin(reportId);
        if (
            null == iReport
            )
        {
            return null;
        }
        
        IReport report = IReportUtil.createCloneObj(iReport,
                oldReportSession.getLocale());
        if (StringUtils.isNotBlank(report.getName()))
        {
            LOG.info("report is not null");
        }
        
        // Merge order: old parameters first, then switchOption is removed, then new values
        // override. For example, old {a:1, switchOption:x} with new {a:2, b:3} gives {a:2, b:3}.
        Map<String, JsonValueObj> oldParameterMap = oldReportSession.getParameterMap();
        Map<String, JsonValueObj> newParameterMap = new HashMap<String, JsonValueObj>();
        /**
         * 需要获取的是老的过滤条件
         * 还需要获取本身的额外参数，
         * 切换时，需要将原来的switchOption删除，因为在这里不应该用切换
         */
        newParameterMap.putAll(oldParameterMap);
        newParameterMap.remove("switchOption");
        newParameterMap.putAll(newParaMap);
        
        // The new session is given the old session's locale.
        return createNewSessionForDataDrill(reportId, httpSessionId,
                newParameterMap, oldReportSession.getLocale());
    }
    
    /**
     * 功能描述: 层级钻取，创建新的会话
     * <br/>
     * 
     * @param reportId
     * @param httpSessionId
     * @param newParameterMap
     * @param locale
     * @return ReportSession [参数说明] 返回值说明
     */
    public ReportSession createNewSessionForDataDrill(
            String reportId,
            String httpSessionId,
            Map<String, JsonValueObj> newParameterMap,
            Locale locale)
    {
        ReportSession reportSession = null;
        
        IReport iReport = PluginManager.getInstance().getReportPlugin(reportId);
        if (
            null == iReport
            )
        {
            return null;
        }
        
        // The template is cloned with the current user's locale, while the ReportSession below
        // receives the locale that was passed in.
        IReport report = IReportUtil.createCloneObj(iReport,
                LocaleUtil.getCurrentUserLocale());
        
        // 创建session
        long newReportSessionId = ProductFaceUtil.getInstance()
                .getNextSessionId();
        if (-1 == newReportSessionId)
        {
            LOG.error("create sessionId failure");
            return null;
        }
        
        reportSession = new ReportSession(report, newReportSessionId, locale);
        
        // The session is cached before prepare runs; if prepare fails, null is returned but the
        // session stays in the first tier.
        addFirstQueue(httpSessionId, newReportSessionId, reportSession);
        
        if (!report.isFlexTable())
        {
            JasperDefinitionParser jasperParser = new JasperDefinitionParser(report);
            jasperParser.buildJasperReport();
        }
        
        boolean status = reportSession.prepare(newParameterMap,
                true);
        if (!status)
        {
            return null;
        }
        
        return reportSession;
    }
    
    /**
     * 移除了报表会话
     * 功能描述:
     * <br/>
     * 
     * @param sessionId
     * @param httpSessionId [参数说明]
     */
    public void removeReportSession(long sessionId, String httpSessionId)
    {
        // Both removals run under the lock; each one does nothing when the session is not in its
        // tier.
        synchronized (lock)
        {
            pollFirstQueue(httpSessionId, sessionId);
            pollSecondQueue(httpSessionId, sessionId);
        }
    }
    
    /**
     * 当httpsession过期时执行
     * 功能描述:
     * <br/>
     * 
     * @param httpSessionId
     */
    public void httpSessionExpired(String httpSessionId)
    {
        synchronized (lock)
        {
            if (sessions.containsKey(httpSessionId))
            {
                HashMap<Long, ReportSession> reportSessionSet = sessions.get(httpSessionId);
                // The ids are copied into a list, so pollFirstQueue can remove entries from the
                // map during the loop.
                List<Long> rsList = new ArrayList<Long>(reportSessionSet.keySet());
                for (Long item : rsList)
                {
                    pollFirstQueue(httpSessionId, item);
                }
                // The HTTP session's map entry is dropped after each of its first-tier sessions
                // has been cleaned.
                sessions.remove(httpSessionId);
            }
            
            // 清除第二组队列
            String[] sessionKeys = new String[secondReportSessionQueue.size()];
            // The queue is copied to an array first, because pollSecondQueue removes keys from it
            // during the loop.
            sessionKeys = secondReportSessionQueue.toArray(sessionKeys);
            String httpSessionFix = httpSessionId + "@@_@@";
            for (String key : sessionKeys)
            {
                // A key qualifies when it contains "id@@_@@"; for example "abc@@_@@42" yields
                // report session 42 for HTTP session "abc".
                if (key.indexOf(httpSessionFix) != -1)
                {
                    String[] objs = key.split("@@_@@");
                    Long rSessionId = Long.valueOf(objs[1]);
                    // Each call also runs deleteTempFile.
                    pollSecondQueue(httpSessionId, rSessionId);
                    
                }
            }
        }
    }
    
    /**
     * 功能描述: 将报表session从第一组队列中移除
     * <br/>
     * 
     * @param httpSessionId [参数说明]
     * @param reportSessionId [参数说明]
     */
    private void pollFirstQueue(String httpSessionId, long reportSessionId)
    {
        HashMap<Long, ReportSession> reportSessionSet = sessions.get(httpSessionId);
        if ((reportSessionSet != null)
                && reportSessionSet.containsKey(reportSessionId))
        {
            // The session is cleaned before it is removed, so its resources are released while it
            // is still reachable.
            sessions.get(httpSessionId)
                    .get(reportSessionId)
                    .clean();
            
            sessions.get(httpSessionId).remove(reportSessionId);
            
        }
    }
    
    /**
     * 功能描述: 从第二起队列中移除报表session
     * <br/>
     * 
     * @param httpSessionId [参数说明]
     * @param reportSessionId [参数说明]
     */
    private void pollSecondQueue(String httpSessionId, long reportSessionId)
    {
        String key = httpSessionId + "@@_@@" + reportSessionId;
        // The map entry is removed by report session id, and the queue entry by the full key.
        if (reportSessionMap.containsKey(reportSessionId))
        {
            reportSessionMap.get(reportSessionId).clean();
            
            reportSessionMap.remove(reportSessionId);
        }
        
        boolean result = secondReportSessionQueue.remove(key);
        LOG.info("secondReportSessionQueue remove, result=" + result
                + "; secondReportSessionQueue.size=" + secondReportSessionQueue.size() + 
                "; isSecondQueueAndSessionEqual=" + isSecondQueueAndSessionEqual());
        
        // This runs on every second-tier removal, so each removal scans the temp image directory.
        deleteTempFile();
    }
    
    /**
     * 功能描述:在session消亡时，检查temp文件，如果大于2小时的文件，删除 
     * <br/>
     */
    private void deleteTempFile()
    {
        LOG.info("into deleteTempFile-------->");
        
        String dirPath = IReportUtil.getIReportTempImagePath();
        
        File sourDirectory = new File(dirPath);
        // listFiles returns null when the path is not a directory or cannot be read; the null
        // check below covers that case.
        File[] sourFiles = sourDirectory.listFiles();
        
        Calendar cal = Calendar.getInstance();
        // The cutoff is two hours before now; at 14:00, files last modified before 12:00 are
        // deleted.
        cal.add(Calendar.HOUR_OF_DAY, -2);
        long lastTwoHourTime = cal.getTimeInMillis();

        if (sourFiles != null && sourFiles.length > 0)
        {
            for (File file : sourFiles)
            {
                // Entries named .svn, in any letter case, are never deleted.
                if (!file.getName().equalsIgnoreCase(".svn"))
                {
                    
                    if (file.lastModified() < lastTwoHourTime)
                    {
                        // The result of delete is only logged; a failed delete is not retried.
                        boolean result = file.delete();
                        LOG.info("file->" + file.getName() + " is del, result=" + result);
                    }
                }
            }
        }
        
        LOG.info("<--------------out deleteTempFile");
    }
}
