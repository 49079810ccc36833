/*
 * Exposes the scheduled-task service: task records, task types and task results are kept through
 * three DAOs, while a task manager starts, stops, pauses, resumes and runs the tasks those records
 * describe. State changes follow fixed rules: update, delete and run are allowed only for idle or
 * finished tasks, suspend only for idle ones and resume only for suspended ones. Each batch method
 * loops over BatchOperation items, writes a per-item error code onto the item itself and totals
 * the outcome in a BatchOperationResult. The file methods build a path under the log or alarm
 * backup dump folder chosen by task type, reject any name that resolves outside that folder, and
 * then check, delete or read the file into memory. All four collaborators are set through setters
 * and must be in place before any service method is called.
 */
package com.hs.lego.cbb.task.service;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.task.dao.ITaskDAO;
import com.hs.lego.cbb.task.dao.ITaskResultDAO;
import com.hs.lego.cbb.task.dao.ITaskTypeDAO;
import com.hs.lego.cbb.task.manager.ITaskManager;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.task.sdk.service.TaskStatus;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.LogStorageUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * 任务服务接口（定时任务）
 */
public class TaskServiceImpl implements ITaskService {

    /**
     * Initial capacity of the output buffer in downLoad; the buffer grows past it as the file is
     * copied.
     */
    private static final int KB = 1024;
    
    /**
     * Size of each read buffer, and so the largest chunk that downLoadLarge puts into one list
     * entry.
     */
    private static final int MB = 1024 * 1024;
    
    /**
     * Task-type code that selects the log_bk dump folder and, in deleteTaskResultList, the results
     * of the task with id 1.
     */
    private static final int OPTTYPE = 1;
    
    /**
     * Task-type code that selects the alarm_bk dump folder and, in deleteTaskResultList, the
     * results of the task with id 2.
     */
    private static final int EVENTTYPE = 2;
    
    /**
     * Upper bound in bytes checked by checkFileSize and downLoadLarge; a file exactly this long
     * still passes because both compare with greater-than.
     */
    private static final int TWO_HUNDRED_M = 246579200;
    
    /**
     * Every error in this class is logged under the ATIC_SYSTEM_DUMP module.
     */
    protected final transient Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);
    
    /**
     * 持久对象：任务信息
     */
    private ITaskDAO taskDao = null;
    
    /**
     * 持久对象：任务类型信息
     */
    private ITaskTypeDAO taskTypeDao = null;
    
    /**
     * 持久对象：任务执行结果信息
     */
    private ITaskResultDAO taskResultDao = null;
    
    /**
     * 任务管理器
     */
    private ITaskManager taskManager = null;
    
    /**
     * The record is stored before the task manager starts it; the returned id is the one the DAO
     * produced.
     */
    @Override
    public long addTask(final Task task) {
        long taskId = taskDao.addTask(task);
        
        taskManager.start(task);
        
        return taskId;
    }

    @Override
    public void startTask(final Task task)  {
        taskManager.start(task);
    }

    /**
     * A null list is ignored; tasks start in list order, and an exception from one stops the rest
     * because nothing here catches it.
     */
    @Override
    public void startTask(final List<Task> tasks) {
        if (null != tasks) {
            for (Task task : tasks) {
                startTask(task);
            }
        }
    }
    
    /**
     * The status checked is the one on the passed object, not the stored record, so the caller
     * must supply the current status; anything other than idle or finish raises 601. The scheduled
     * task is stopped before the record is saved and started again afterwards so the manager works
     * from the saved definition.
     */
    @Override
    public void updateTask(final Task task) {
        
        if (task.getTaskStatus().intValue() != TaskStatus.idle.getValue() && task.getTaskStatus().intValue() != TaskStatus.finish.getValue()) {
            //任务已被激活或被暂停
            throw new LegoCheckedException(601);
        }
        
        taskManager.stop(task);
        
        taskDao.updateTask(task);
        
        taskManager.start(task);
    }

    /**
     * Unlike updateTask, the status comes from the stored record. The task is stopped in the
     * manager before its record is removed; a suspended task, or any status besides idle and
     * finish, fails with 601.
     */
    @Override
    public void deleteTask(final long taskId) {
        Task task = taskDao.readTask(taskId);
        
        if (task.getTaskStatus().intValue() != TaskStatus.idle.getValue() && task.getTaskStatus().intValue() != TaskStatus.finish.getValue()) {
            //任务已被激活或被暂停
            throw new LegoCheckedException(601);
        }
        
        taskManager.stop(task);
        
        taskDao.deleteTask(task);
    }
    
    /**
     * Each item is deleted independently; a failure is logged, counted and written into that
     * item's error code, and the loop moves on. Every item, failed or not, goes into the result
     * list. Example: five items with two failures give total 5, fail 2, succeed 3. A null or empty
     * list returns a fresh result with nothing set.
     */
    @Override
    public BatchOperationResult deleteTask(final List<BatchOperation> list) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if (null != list && !list.isEmpty()) {
            operCount = list.size();
            for (BatchOperation batchOperation : list) {
                try {
                    deleteTask(batchOperation.getTargetId());
                } catch (LegoCheckedException ce) {
                    log.error("exception at deleteTask, errorCode " + ce.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ce.getErrorCode());
                } catch (LegoUncheckedException ue) {
                    log.error("exception at deleteTask, errorCode " + ue.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ue.getErrorCode());
                } catch (RuntimeException e) {
                    log.error("exception at deleteTask, errorCode " + e.getMessage());
                    fail++;
                    batchOperation.setErrorCode(102);
                }
                resultList.add(batchOperation);
            }
            result.setResult(resultList);
            result.setFailCount(fail);
            result.setTotalCount(operCount);
            result.setSucceedCount(operCount - fail);
        }
        return result;
    }
    
    @Override
    public Task readTask(final long taskId) {
        return taskDao.readTask(taskId);
    }

    @Override
    public List<Task> queryTasks(final Map<String, Object> condition) {
        return taskDao.queryTask(condition);
    }
    
    @Override
    public Paging queryTasks(final Map<String, Object> condition, final int firstRowIndex, final int totalRow) {
        return taskDao.findPage(condition, firstRowIndex, totalRow);
    }
    
    /**
     * Same idle-or-finish rule as update and delete, checked on the stored record through the
     * TaskStatus enum; the task then goes to runAtOnce, and nothing here changes the stored
     * status.
     */
    @Override
    public void runTask(final long taskId) {
        Task task = taskDao.readTask(taskId);
        
        TaskStatus status = TaskStatus.getTaskState(task.getTaskStatus());
        if (!status.equals(TaskStatus.idle) && !status.equals(TaskStatus.finish)) {
            throw new LegoCheckedException(601);
        }
        
        taskManager.runAtOnce(task);
    }
    
    /**
     * Same per-item counting as the batch delete, with runTask applied to each target id.
     */
    @Override
    public BatchOperationResult runTask(final List<BatchOperation> list) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if (null != list && !list.isEmpty()) {
            operCount = list.size();
            for (BatchOperation batchOperation : list) {
                try {
                    runTask(batchOperation.getTargetId());
                } catch (LegoCheckedException ce) {
                    log.error("exception at runTask, errorCode " + ce.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ce.getErrorCode());
                } catch (LegoUncheckedException ue) {
                    log.error("exception at runTask, errorCode " + ue.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ue.getErrorCode());
                } catch (RuntimeException e) {
                    log.error("exception at runTask, errorCode " + e.getMessage());
                    fail++;
                    batchOperation.setErrorCode(102);
                }
                resultList.add(batchOperation);
            }
            result.setResult(resultList);
            result.setFailCount(fail);
            result.setTotalCount(operCount);
            result.setSucceedCount(operCount - fail);
        }
        return result;
    }

    /**
     * Only an idle task can be suspended; finish, which update and delete accept, is rejected here
     * with 601. The manager pauses the task before the record is marked suspend, so the stored
     * status changes only after the pause call returned normally.
     */
    @Override
    public void suspendTask(final long taskId) {
        Task task = taskDao.readTask(taskId);

        TaskStatus status = TaskStatus.getTaskState(task.getTaskStatus());

        if (status.equals(TaskStatus.idle)) {
            taskManager.pause(task);

            task.setTaskStatus(TaskStatus.suspend.getValue());
            
            taskDao.updateTask(task);
            
        } else {
            throw new LegoCheckedException(601);
        }
    }
    
    /**
     * Batch form of suspendTask with the same counting and the same 102 fallback.
     */
    @Override
    public BatchOperationResult suspendTask(final List<BatchOperation> list) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if (null != list && !list.isEmpty()) {
            operCount = list.size();
            for (BatchOperation batchOperation : list) {
                try {
                    suspendTask(batchOperation.getTargetId());
                } catch (LegoCheckedException ce) {
                    log.error("exception at suspendTask, errorCode " + ce.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ce.getErrorCode());
                } catch (LegoUncheckedException ue) {
                    log.error("exception at suspendTask, errorCode " + ue.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ue.getErrorCode());
                } catch (RuntimeException e) {
                    log.error("exception at suspendTask, errorCode " + e.getMessage());
                    fail++;
                    batchOperation.setErrorCode(102);
                }
                resultList.add(batchOperation);
            }
            result.setResult(resultList);
            result.setFailCount(fail);
            result.setTotalCount(operCount);
            result.setSucceedCount(operCount - fail);
        }
        return result;
    }

    /**
     * The reverse of suspendTask: only a suspended task is accepted, otherwise 602. After the
     * manager resumes it the record goes back to idle, which is what makes update, delete, run and
     * suspend possible again.
     */
    @Override
    public void resumeTask(final long taskId) {
        
        Task task = taskDao.readTask(taskId);

        TaskStatus status = TaskStatus.getTaskState(task.getTaskStatus());

        if (status.equals(TaskStatus.suspend)) {
            
            taskManager.resume(task);

            task.setTaskStatus(TaskStatus.idle.getValue());
            
            taskDao.updateTask(task);
        } else {
            throw new LegoCheckedException(602);
        }
    }

    /**
     * Batch form of resumeTask, counting failures as the other batch methods do.
     */
    @Override
    public BatchOperationResult resumeTask(final List<BatchOperation> list) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if (null != list && !list.isEmpty()) {
            operCount = list.size();
            for (BatchOperation batchOperation : list) {
                try {
                    resumeTask(batchOperation.getTargetId());
                } catch (LegoCheckedException ce) {
                    log.error("exception at resumeTask, errorCode " + ce.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ce.getErrorCode());
                } catch (LegoUncheckedException ue) {
                    log.error("exception at resumeTask, errorCode " + ue.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ue.getErrorCode());
                } catch (RuntimeException e) {
                    log.error("exception at resumeTask, " + e.getMessage());
                    fail++;
                    batchOperation.setErrorCode(102);
                }
                resultList.add(batchOperation);
            }
            result.setResult(resultList);
            result.setFailCount(fail);
            result.setTotalCount(operCount);
            result.setSucceedCount(operCount - fail);
        }
        return result;
    }
    
    @Override
    public String addTaskType(final TaskType type) {
        return taskTypeDao.addTaskType(type);
    }
    
    @Override
    public List<TaskType> queryTaskTypeList(final int type) {
        return taskTypeDao.queryTaskType(type);
    }
    
    @Override
    public TaskType readTaskType(final String taskType) {
        return taskTypeDao.readTaskType(taskType);
    }

    @Override
    public List<TaskResult> queryTaskResultList(final long taskId) {
        return taskResultDao.queryTaskResult(taskId);
    }
    
    /**
     * The Long id and the paging bounds go to the DAO unchanged.
     */
    @Override
    public Paging queryTaskResultList(final Long taskId, final int firstRowIndex, final int totalRow) {
        return taskResultDao.queryTaskResult(taskId, firstRowIndex, totalRow);
    }

    /**
     * Removes one stored result by id; deleteTaskResultList calls it once per item.
     */
    public void deleteTaskResult(final long taskResultId) {
        taskResultDao.deleteTaskResult(taskResultId);
    }
    
    /**
     * Deletes the stored results first with the usual per-item counting, then removes the same ids
     * from the in-memory result lists of tasks 1 and 2 and saves both tasks.
     */
    @Override
    public BatchOperationResult deleteTaskResultList(final List<BatchOperation> list, final int taskType) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if (null != list && !list.isEmpty()) {
            operCount = list.size();
            for (BatchOperation batchOperation : list) {
                try {
                    deleteTaskResult(batchOperation.getTargetId());
                } catch (LegoCheckedException ce) {
                    log.error("exception at deleteTaskResultList, errorCode " + ce.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ce.getErrorCode());
                } catch (LegoUncheckedException ue) {
                    log.error("exception at deleteTaskResultList, errorCode " + ue.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ue.getErrorCode());
                } catch (RuntimeException e) {
                    log.error("exception at deleteTaskResultList, " + e.getMessage());
                    fail++;
                    batchOperation.setErrorCode(102);
                }
                resultList.add(batchOperation);
            }
            // This second phase has its own catch, so a failure here is only logged and never
            // changes the counts computed above.
            try {
                // Both tasks are read whatever taskType is, and both are saved below even though
                // at most one of their lists is edited.
                Task logTask = readTask(1);
                Task alarmtask = readTask(2);
                for (BatchOperation batchOperation : list) {
                    // Only the first result whose id matches is removed before the inner loop
                    // breaks; an id absent from the list leaves it unchanged. A taskType other
                    // than OPTTYPE or EVENTTYPE edits neither list.
                    if (OPTTYPE == taskType) {
                        for (Iterator<TaskResult> iterator = logTask.getResults().iterator(); iterator.hasNext();) {
                            TaskResult taskResult = iterator.next();
                            if (taskResult.getResultId().longValue() == batchOperation.getTargetId()) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    if (EVENTTYPE == taskType) {
                        for (Iterator<TaskResult> iterator = alarmtask.getResults().iterator(); iterator.hasNext();) {
                            TaskResult taskResult = iterator.next();
                            if (taskResult.getResultId().longValue() == batchOperation.getTargetId()) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
                // updateTask applies its idle-or-finish rule and stops and restarts each task; if
                // the first save throws, the second task is not saved.
                updateTask(logTask);
                updateTask(alarmtask);
            } catch (RuntimeException e) {
                log.error("updateTask file fail!" + e.getMessage());
            }
            result.setResult(resultList);
            result.setFailCount(fail);
            result.setTotalCount(operCount);
            result.setSucceedCount(operCount - fail);
        }
        return result;
    }

    @Override
    public long addTaskResult(final TaskResult result) {
        return taskResultDao.addTaskResult(result);
    }

    @Override
    public TaskResult readTaskResult(final long resultId) {
        return taskResultDao.readTaskResult(resultId);
    }

    /**
     * Setter injection point; every DAO-backed method throws a NullPointerException until the
     * matching setter has been called.
     */
    public void setTaskTypeDao(final ITaskTypeDAO taskTypeDao) {
        this.taskTypeDao = taskTypeDao;
    }

    public void setTaskResultDao(final ITaskResultDAO taskResultDao) {
        this.taskResultDao = taskResultDao;
    }

    public void setTaskDao(final ITaskDAO taskDao) {
        this.taskDao = taskDao;
    }

    public void setTaskManager(final ITaskManager taskManager) {
        this.taskManager = taskManager;
    }

    @Override
    public Boolean nameIsExist(final String taskName) {
        return taskDao.nameIsExist(taskName);
    }
    
    /**
     * A null or empty name returns at once, so the batch counts it as succeeded. The path goes
     * through createFilePath, which rejects names resolving outside the dump folder.
     */
    private void deleteFile(final int taskType, final String fileName) {
        if (null == fileName || "".equals(fileName)) {
            return;
        }
        try {
            File file = createFile(taskType, fileName);
            if (!file.exists()) {
                log.error("file path is error!");
                throw new LegoCheckedException(1291);
            }
            // The file is registered for deletion at JVM exit and then deleted at once; a failed
            // immediate delete is only logged.
            file.deleteOnExit();
            if (!file.delete()) {
                log.error("del file fail");
            }
        } catch (RuntimeException e) {
            // Runtime failures raised in the try, including the 1291 errors, end here and are not
            // passed on to the caller.
            log.error("del file fail");
        }
    }
    
    /**
     * Uses the item's target name, not its id, as the file name; counting follows the other batch
     * methods.
     */
    @Override
    public BatchOperationResult deleteFile(final int taskType, final List<BatchOperation> list) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if (null != list && !list.isEmpty()) {
            operCount = list.size();
            for (BatchOperation batchOperation : list) {
                try {
                    deleteFile(taskType, batchOperation.getTargetName());
                } catch (LegoCheckedException ce) {
                    log.error("exception at deleteFile, errorCode " + ce.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ce.getErrorCode());
                } catch (LegoUncheckedException ue) {
                    log.error("exception at deleteFile, errorCode " + ue.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ue.getErrorCode());
                } catch (RuntimeException e) {
                    log.error("exception at deleteFile, " + e.getMessage());
                    fail++;
                    batchOperation.setErrorCode(102);
                }
                resultList.add(batchOperation);
            }
            result.setResult(resultList);
            result.setFailCount(fail);
            result.setTotalCount(operCount);
            result.setSucceedCount(operCount - fail);
        }
        return result;
    }
    
    /**
     * A missing file, or one whose content does not match the given signature, returns false; a
     * name outside the folder or an unknown taskType throws 1291 from createFilePath instead.
     */
    @Override
    public Boolean checkFile(final int taskType, final String fileName) {
        File file = createFile(taskType, fileName);
        if (!file.exists()) {
            log.error("checkFile() file path is error file name!");
            return false;
        }
        if (!AticUtil.checkFileType(file, "504B0304")) {
            log.error("checkFile() file path is error file type!");
            return false;
        }
        return true;
    }
    
    /**
     * Only the size is tested; File.length returns 0 for a missing file, so a missing file passes.
     */
    @Override
    public Boolean checkFileSize(final int taskType, final String fileName) {
        File file = createFile(taskType, fileName);
        if (file.length() > TWO_HUNDRED_M) {
            log.error("checkStorgeFile() file size is hurger than 200M!");
            return false;
        }
        return true;
    }

    /**
     * Reads the whole file into one array through a 1 MB read buffer, with no size limit. A
     * missing or unreadable file raises IOException, which is logged and yields null; a rejected
     * path throws 1291 before the try.
     */
    @Override
    public byte[] downLoad(final int taskType, final String fileName) {
        byte[] content = null;
        BufferedInputStream bis = null;
        ByteArrayOutputStream bos = null;
        
        String filePath = createFilePath(taskType, fileName);
        try {
            bis = new BufferedInputStream(new FileInputStream(FileUtils.getFile(filePath)));
            bos = new ByteArrayOutputStream(KB);
            byte[] buff = new byte[MB];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            
            content = bos.toByteArray();
            return content;
        } catch (IOException e) {
            log.error("IOException error");
        } finally {
            closeStream(bis, bos);
        }
        return content;
    }
    
    /**
     * Existence and the size bound are checked before reading, failing with 1291 and 1297. Each
     * read becomes its own list entry of at most MB bytes, so a 2.5 MB file gives at least three
     * entries, and joining them in order restores the file. On IOException the entries read so far
     * are returned.
     */
    @Override
    public List<byte[]> downLoadLarge(final int taskType, final String fileName) {
        List<byte[]> contentList = new ArrayList<byte[]>();
        BufferedInputStream bis = null;
        ByteArrayOutputStream bos = null;
        
        File file = initFile(taskType, fileName);
        if (file.length() > TWO_HUNDRED_M) {
            log.error("downLoadLarge() file size is hurger than 200M!");
            throw new LegoCheckedException(1297);
        }
        try {
            String filePath = createFilePath(taskType, fileName);
            bis = new BufferedInputStream(new FileInputStream(FileUtils.getFile(filePath)));
            bos = new ByteArrayOutputStream(MB);
            byte[] buff = new byte[MB];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                // A fresh stream per read keeps each entry separate; reusing one stream would make
                // every entry repeat the earlier bytes.
                bos = new ByteArrayOutputStream(MB);
                bos.write(buff, 0, bytesRead);
                contentList.add(bos.toByteArray());
            }
        } catch (IOException e) {
            log.error("IOException error");
        } finally {
            closeStream(bis, bos);
        }
        return contentList;
    }
    
    /**
     * Each stream is closed in its own try, so a failure on the first still lets the second close;
     * the null checks cover streams never opened.
     */
    private void closeStream(final BufferedInputStream bis, final ByteArrayOutputStream bos) {
        if (bis != null) {
            try {
                bis.close();
            } catch (IOException e) {
                log.error("IOException error");
            }
        }
        if (bos != null) {
            try {
                bos.close();
            } catch (IOException e) {
                log.error("IOException error");
            }
        }
    }
    
    /**
     * Combines the path check with an existence check; both failures use 1291, so callers cannot
     * tell them apart by code.
     */
    private File initFile(final int taskType, final String fileName) {
        File file = createFile(taskType, fileName);
        if (!file.exists()) {
            log.error("checkFile() file path is error file name!");
            throw new LegoCheckedException(1291);
        }
        return file;
    }

    private File createFile(final int taskType, final String fileName) {
        String currentPath = createFilePath(taskType, fileName);
        File file = new File(currentPath);
        return file;
    }

    /**
     * Maps OPTTYPE to the log_bk dump folder and EVENTTYPE to alarm_bk, then appends the name.
     * Example: the name ../other/a.zip resolves above the folder and is rejected with 1291, while
     * a.zip is returned as folder, separator and a.zip.
     */
    private String createFilePath(final int taskType, final String fileName) {
        String currentPath = null;
        if (taskType == OPTTYPE) {
            currentPath = LogStorageUtil.getDumpPathByDateType("log_bk") + File.separator;
        } else if (taskType == EVENTTYPE) {
            currentPath = LogStorageUtil.getDumpPathByDateType("alarm_bk") + File.separator;
        }
        String filePath = currentPath + fileName;
        // A task type that matches neither folder is rejected the same way as a path outside it.
        if (null == currentPath || !isInsideFolder(currentPath, filePath)) {
            log.error("file path is error!");
            throw new LegoCheckedException(1291);
        }
        return filePath;
    }

    /**
     * Both paths are made canonical, which resolves ".." segments and symbolic links, before the
     * prefix test. The prefix always ends in a separator, so a sibling folder such as log_bk2 does
     * not count as inside log_bk, and an empty name, which resolves to the folder itself, is
     * rejected. An IOException counts as outside.
     */
    private boolean isInsideFolder(final String folder, final String filePath) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            log.error("IOException error");
            return false;
        }
    }
}
