/*
 * Holds a process-wide, bounded FIFO buffer of IpStateData: producers append items, and a consumer
 * drains up to 100 per call. The list, the instance and the lock are all static, and every method
 * holds the same ReentrantLock, so appends and drains never interleave. Items that arrive once
 * 10000 are buffered are dropped with an error log.
 */
package com.hs.atic.util;

import com.hs.atic.rmi.IpStateData;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 任务缓存队列
 */
public final class BlackholeDataBuffer
{
	/**
	 * This cap applies to the whole shared list, not to each caller.
	 */
	private static final int TASK_MAX_SIZE = 10000;
	private static final int BATCH_SIZE = 100;

	// a list for saving ipstate and data
	private static List<IpStateData> ipStateList = new ArrayList<IpStateData>(TASK_MAX_SIZE);
	/**
	 * Created lazily under the lock by getInstance.
	 */
	private static BlackholeDataBuffer instance;
	// lock
	private static ReentrantLock lock = new ReentrantLock();
	// logger
	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

	/**
	 * constructor
	 */
	private BlackholeDataBuffer()
	{

	}

	/**
	 * create only instance object
	 * 
	 * @return instance object
	 */
	public static BlackholeDataBuffer getInstance()
	{
		lock.lock();
		try
		{
			if (BlackholeDataBuffer.instance == null)
			{
				BlackholeDataBuffer.instance = new BlackholeDataBuffer();
			}

			return BlackholeDataBuffer.instance;
		}
		finally
		{
			lock.unlock();
		}
	}

	/**
	 * @param list data to add
	 */
	public void addIpStateData(List<IpStateData> list)
	{
		lock.lock();
		try
		{
			for (IpStateData data : list)
			{
				// At the cap the method returns at once, so the rest of the list is dropped with
				// one log line; for example, with 9990 buffered and 20 offered, 10 are added and
				// 10 are lost.
				if (ipStateList.size() < TASK_MAX_SIZE)
				{
					ipStateList.add(data);
				}
				else
				{
					logger.error("The size of buffer has exceed " + TASK_MAX_SIZE
							+ ", drop some blackhole task.");
					return;
				}
			}
		}
		finally
		{
			lock.unlock();
		}
	}

	/**
	 * @param data data to add
	 */
	public void addIpStateData(IpStateData data)
	{
		lock.lock();
		try
		{
			// Unlike the list form, only this one item is dropped when the buffer is full.
			if (ipStateList.size() < TASK_MAX_SIZE)
			{
				ipStateList.add(data);
			}
			else
			{
				logger.error("The size of buffer has exceed " + TASK_MAX_SIZE
						+ ", drop blackhole task.");
			}
		}
		finally
		{
			lock.unlock();
		}
	}

	/**
	 * @return data the data of getting from buffer
	 */
	public List<IpStateData> getIpStateData()
	{
		lock.lock();
		try
		{
			List<IpStateData> list = new ArrayList<IpStateData>(BATCH_SIZE);
			// Oldest items come out first; for example, 250 buffered items drain over calls as
			// 100, 100 and 50, then an empty list, never null.
			if (ipStateList.size() > BATCH_SIZE)
			{
				list.addAll(ipStateList.subList(0, BATCH_SIZE));
				// Clearing the subList view removes those items from the backing list itself.
				ipStateList.subList(0, BATCH_SIZE).clear();
			}
			else
			{
				list.addAll(ipStateList);
				ipStateList.clear();
			}

			return list;
		}
		finally
		{
			lock.unlock();
		}
	}
}
