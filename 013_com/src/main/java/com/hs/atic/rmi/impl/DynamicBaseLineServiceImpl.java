/*
 * Forwards remote add, cancel and delete requests for dynamic baseline tasks to the
 * DynamicBaselineHandler singleton, logging each one.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.event.process.DynamicBaselineHandler;
import com.hs.atic.collector.entity.event.DynamicBaseLineTask;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DynamicBaseLineService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.apache.log4j.Logger;

/**
 * 
 * 动态基线任务增删改rmi接口实现类<br>
 * 
 *
 */
public class DynamicBaseLineServiceImpl extends UnicastRemoteObject implements DynamicBaseLineService {
    private static final Logger LOGGER = LogManager.getInstance().getRMILog();
    private static final long serialVersionUID = -2516681478655590066L;

    public DynamicBaseLineServiceImpl() throws RemoteException {
        super();
    }

    public DynamicBaseLineServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }
    
    @Override
    public void addBaseLineTask(long startTime, long endTime, long taskId, long zoneId) throws RemoteException {
        DynamicBaseLineTask task = new DynamicBaseLineTask(taskId, zoneId);
        // Start and end arrive as plain numbers and are multiplied by 1000 before storing, so 90
        // becomes 90000; nothing checks that end follows start.
        task.setStartTime(startTime * 1000);
        task.setEndTime(endTime * 1000);
        DynamicBaselineHandler.getInstance().addDynamicBaseLineTask(task);
        // The log line is written after the handler call, using the task's toString, so it records
        // the task as handed over.
        LOGGER.info("Add baseLine task is:" + task);
    }

    @Override
    public void cancelBaseLineTask(long taskId) throws RemoteException {
        LOGGER.info("Cancel base line task.Task id is : " + taskId);
        // Cancel and delete both pass only the task id, and the difference between them is left to
        // the handler.
        DynamicBaselineHandler.getInstance().cancelDynamicBaseLineTask(taskId);
    }

    @Override
    public void deleteBaseLineTask(long taskId) throws RemoteException {
        LOGGER.info("Delete base line task.Task id is : " + taskId);
        DynamicBaselineHandler.getInstance().deleteDynamicBaseLineTask(taskId);
    }
}
