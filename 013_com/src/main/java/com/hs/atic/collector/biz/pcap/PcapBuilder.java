/*
 * Keeps the active packet-capture tasks and routes parsed capture data to them. Tasks enter
 * through loadPcapTaskFromDb or addCaptureTask and receive entities in processMetaData. They leave
 * through removeCaptureTask, which decodes an id-and-flag code, or through refreshCapture, which
 * times out global tasks and purges finished ones; both also delete the task row. The list is
 * copy-on-write, so these paths can iterate it while others add or remove. The two volatile flags
 * are only stored and read through their accessors.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.biz.event.process.NotifyPcapTaskFinishedHanlder;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.db.condition.AllCondition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.condition.ConditionSeparatorFactory;
import com.hs.atic.collector.db.condition.PcapConditionField;
import com.hs.atic.collector.db.condition.TaskConditionField;
import com.hs.atic.collector.entity.pcap.CaptureTask;
import com.hs.atic.collector.entity.pcap.PcapEntity;
import com.hs.atic.collector.entity.pcap.PcapFileInfo;
import com.hs.atic.collector.util.LogManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

/**
 * 抓包任务的管理者：持有当前的抓包任务，把解析出的抓包数据交给匹配的任务写入文件。
 * <p>
 * 取消、删除任务时传入的编码为任务ID左移一位，最低位为1表示取消（保留已抓的文件），为0表示删除（连同抓包文件一起删除）。
 */
public final class PcapBuilder implements Processor<PcapEntity> {

    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

    private static final long MILLIS = 1000L;

    private static PcapBuilder instance = new PcapBuilder();

    /**
     * Copy-on-write: each loop walks a snapshot, which is why the loops below can remove tasks
     * inside a for-each without a ConcurrentModificationException.
     */
    private final List<CaptureTask> captureTasks = new CopyOnWriteArrayList<CaptureTask>();

    /**
     * 抓包文件数超过规格
     */
    private volatile boolean captureOverThreshold;

    /**
     * 内存超过抓包控制级别
     */
    private volatile boolean captureOverLevel;

    private PcapBuilder() {
    }

    public static PcapBuilder getInstance() {
        return instance;
    }

    /**
     * 把抓包数据交给匹配的未完成任务
     *
     * @param metaDataList 抓包数据
     */
    @Override
    public void processMetaData(List<PcapEntity> metaDataList) {
        if (null == metaDataList) {
            return;
        }
        for (PcapEntity entity : metaDataList) {
            for (CaptureTask task : captureTasks) {
                // Finished tasks are skipped even though they may stay in the list until
                // refreshCapture purges them; one entity can go to several matching tasks.
                if (task.isIsFinished() || !task.isMatch(entity.getPcapIdentifier())) {
                    continue;
                }
                try {
                    task.execute(entity);
                } catch (IOException e) {
                    // A write failure is logged for that task only, and the loop carries on with
                    // the other tasks and entities.
                    LOGGER.error("write pcap data error, task is " + task.getTaskId() + ". " + e.getMessage());
                }
            }
        }
    }

    /**
     * 从数据库加载抓包任务
     */
    public void loadPcapTaskFromDb() {
        Repository<CaptureTask> repository = getTaskRepository();
        if (null == repository) {
            LOGGER.error("no repository of capture task");
            return;
        }
        List<CaptureTask> tasks = repository.queryObject(new AllCondition());
        for (CaptureTask task : tasks) {
            // Tasks already held are skipped, so loading again does not duplicate them; the check
            // relies on CaptureTask equality.
            if (!captureTasks.contains(task)) {
                captureTasks.add(task);
            }
        }
        LOGGER.info("load capture task from db, count is " + captureTasks.size());
    }

    /**
     * 添加抓包任务并保存到数据库
     *
     * @param task 抓包任务
     * @return 任务已存在时返回false
     */
    public synchronized boolean addCaptureTask(CaptureTask task) {
        if (null == task || captureTasks.contains(task)) {
            return false;
        }
        // The task is persisted first when a repository exists; without one it is kept in memory
        // only.
        Repository<CaptureTask> repository = getTaskRepository();
        if (null != repository) {
            repository.createObject(task);
        }
        captureTasks.add(task);
        return true;
    }

    /**
     * 取消或删除抓包任务
     *
     * @param code 任务ID左移一位，最低位1为取消，0为删除（连同抓包文件）
     */
    public synchronized void removeCaptureTask(long code) {
        // Decodes the code: cancelling task 5 sends 11 (5 << 1 | 1), giving taskId 5 with files
        // kept, while 10 gives taskId 5 with deleteFiles true.
        long taskId = code >> 1;
        boolean deleteFiles = (code & 1) == 0;
        // Every in-memory task with that id is finished and removed, not just the first one.
        for (CaptureTask task : captureTasks) {
            if (task.getTaskId() == taskId) {
                task.finish();
                captureTasks.remove(task);
            }
        }
        // The database row and, for a delete, the capture files are removed even when no task with
        // that id was in memory.
        deleteTaskFromDb(taskId);
        if (deleteFiles) {
            deletePcapFiles(taskId);
        }
    }

    /**
     * 刷新抓包任务：限定了抓包时长的全局任务到时后结束并通知，已结束的任务移出并从数据库删除
     */
    public void refreshCapture() {
        long now = System.currentTimeMillis();
        for (CaptureTask task : captureTasks) {
            // Only global (non-zone) tasks with a positive required time time out. The time is in
            // seconds, so 60 means a start more than 60000 ms ago; at 60001 ms the task finishes.
            if (!task.isIsFinished() && !task.getPcapIdentifier().isZoneType() && task.getRequiredCaptureTime() > 0
                && now - task.getCaptureTimeStart() > task.getRequiredCaptureTime() * MILLIS) {
                LOGGER.info("capture task is timeout, task is " + task.getTaskId());
                task.finish();
                NotifyPcapTaskFinishedHanlder.getInstance().refreshNotifyList(task.getTaskId());
            }
            // Also purges tasks that finished by other paths, as well as the ones timed out just
            // above in the same pass.
            if (task.isIsFinished()) {
                captureTasks.remove(task);
                deleteTaskFromDb(task.getTaskId());
            }
        }
    }

    /**
     * @return 当前的抓包任务（快照）
     */
    public List<CaptureTask> getCaptureTasks() {
        // Returns a copy so callers cannot change the managed list.
        return new ArrayList<CaptureTask>(captureTasks);
    }

    public boolean isCaptureOverThreshold() {
        return captureOverThreshold;
    }

    public void setCaptureOverThreshold(boolean captureOverThreshold) {
        this.captureOverThreshold = captureOverThreshold;
    }

    public boolean isCaptureOverLevel() {
        return captureOverLevel;
    }

    public void setCaptureOverLevel(boolean captureOverLevel) {
        this.captureOverLevel = captureOverLevel;
    }

    @SuppressWarnings("unchecked")
    private Repository<CaptureTask> getTaskRepository() {
        return (Repository<CaptureTask>) RepositoryFactory.getInstance().getRepository(CaptureTask.class.getName());
    }

    private void deleteTaskFromDb(long taskId) {
        Repository<CaptureTask> repository = getTaskRepository();
        if (null == repository) {
            return;
        }
        ConditionClause clause = new ConditionClause();
        clause.setField(new TaskConditionField("pcapId"));
        clause.setSeparator(ConditionSeparatorFactory.getInstance().equal());
        // The task id is set as the single value and also copied into the value list of the
        // equality clause.
        clause.setValue(taskId);
        clause.addValueList(clause.getValue());
        repository.deleteObject(clause);
    }

    @SuppressWarnings("unchecked")
    private void deletePcapFiles(long taskId) {
        Repository<PcapFileInfo> repository =
            (Repository<PcapFileInfo>) RepositoryFactory.getInstance().getRepository(PcapFileInfo.class.getName());
        if (null == repository) {
            return;
        }
        ConditionClause clause = new ConditionClause();
        clause.setField(new PcapConditionField("taskId"));
        clause.setSeparator(ConditionSeparatorFactory.getInstance().equal());
        clause.setValue(taskId);
        clause.addValueList(clause.getValue());
        // Each file record for the task has delete called on it; a false result is logged and the
        // rest continue, and the records are removed afterwards regardless.
        for (PcapFileInfo file : repository.queryObject(clause)) {
            if (!file.delete()) {
                LOGGER.error("Delete PcapFile not success, file name :" + file.getFileName());
            }
        }
        repository.deleteObject(clause);
    }
}
