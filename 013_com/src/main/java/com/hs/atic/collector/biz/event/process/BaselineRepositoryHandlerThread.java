/*
 * Buffers baseline events passed in by the pipeline into four lists and drains them to two
 * repositories in a background loop every five seconds. Events are split by whether they are NFA
 * baselines and whether they are hourly events. handelEvents and the four getters are synchronized
 * on the instance, so each getter swaps its list for a fresh one without racing with incoming
 * events. Each save splits a batch into unsaved rows to create and saved rows to update.
 * handelEvents returns an empty list, so nothing is passed downstream.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.entity.event.BaseLineEvent;
import com.hs.atic.collector.entity.event.BaseLineNfaEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;

public class BaselineRepositoryHandlerThread<T extends Event> extends EventHandler<T, T> implements Runnable {
	/**
	 * Pause in milliseconds between drain cycles, and also after a failed cycle.
	 */
	private static final long SLEEPING_TIME = 5000L;
	private Repository<BaseLineEvent> repository;
	private Repository<BaseLineNfaEvent> nfaRepository;
	private List<BaseLineEvent> mainData = new ArrayList<BaseLineEvent>();
	private List<BaseLineEvent> detailData = new ArrayList<BaseLineEvent>();
	private List<BaseLineNfaEvent> nfaMainData = new ArrayList<BaseLineNfaEvent>();
	private List<BaseLineNfaEvent> nfaDetailData = new ArrayList<BaseLineNfaEvent>();

	public BaselineRepositoryHandlerThread() {
		super.setLogger(LogManager.getInstance().getDBLog());
		repository = RepositoryFactory.getInstance().getRepository(BaseLineEvent.class.getName());
		nfaRepository = RepositoryFactory.getInstance().getRepository(BaseLineNfaEvent.class.getName());
	}

	@Override
	protected synchronized List<T> handelEvents(List<T> events) {
		// Anything that is not a BaseLineNfaEvent is cast to BaseLineEvent, and the hour flag
		// picks the detail list over the main list.
		for(T e : events) {
			if(e instanceof BaseLineNfaEvent) {
				if(e.isIsHourEvent()) {
					nfaDetailData.add((BaseLineNfaEvent)e);
				}else {
					nfaMainData.add((BaseLineNfaEvent)e);
				}
			}else {
				if(e.isIsHourEvent()) {
					detailData.add((BaseLineEvent)e);
				}else {
					mainData.add((BaseLineEvent)e);
				}
			}
			
		}
		// Returns a fresh empty list because this handler keeps the events itself.
		return new ArrayList<T>();
	}

	protected synchronized List<BaseLineEvent> getMainData() {
		// The caller gets the old list to itself; later events go into the new list, so a save
		// never iterates a list that handelEvents is still adding to.
		List<BaseLineEvent> events = mainData;
		mainData = new ArrayList<BaseLineEvent>();
		return events;
	}

	protected synchronized List<BaseLineEvent> getDetailData() {
		List<BaseLineEvent> events = detailData;
		detailData = new ArrayList<BaseLineEvent>();
		return events;
	}

	protected synchronized List<BaseLineNfaEvent> getNfaMainData() {
		List<BaseLineNfaEvent> events = nfaMainData;
		nfaMainData = new ArrayList<BaseLineNfaEvent>();
		return events;
	}
	
	protected synchronized List<BaseLineNfaEvent> getNfaDetailData() {
		List<BaseLineNfaEvent> events = nfaDetailData;
		nfaDetailData = new ArrayList<BaseLineNfaEvent>();
		return events;
	}

	protected void saveData(List<BaseLineEvent> data) {
		List<BaseLineEvent> ulist = new ArrayList<BaseLineEvent>();
		List<BaseLineEvent> clist = new ArrayList<BaseLineEvent>();
		// isSaved routes an event to update and otherwise to create; creates are issued before
		// updates.
		for(BaseLineEvent e : data) {
			if(e.isSaved()) {
				ulist.add(e);
			}else {
				clist.add(e);
			}
		}
		repository.createObjects(clist);
		repository.updateObjects(ulist);
	}

	protected void saveNfaData(List<BaseLineNfaEvent> data) {
		List<BaseLineNfaEvent> ulist = new ArrayList<BaseLineNfaEvent>();
		List<BaseLineNfaEvent> clist = new ArrayList<BaseLineNfaEvent>();
		for(BaseLineNfaEvent e : data) {
			if(e.isSaved()) {
				ulist.add(e);
			}else {
				clist.add(e);
			}
		}
		nfaRepository.createObjects(clist);
		nfaRepository.updateObjects(ulist);
	}

	@Override
	public void run() {

		// The loop never ends; a batch drained in a cycle that throws is not returned to the
		// buffers before the back-off sleep.
		while (true) {
			try {
				saveData(getMainData());
				saveData(getDetailData());
				saveNfaData(getNfaMainData());
				saveNfaData(getNfaDetailData());
				Thread.sleep(SLEEPING_TIME);
			} catch (Exception e) {
				logger.error("save baseline data error: "+e.getMessage());				
				try {
					Thread.sleep(SLEEPING_TIME);
				} catch (InterruptedException e1) {
					logger.error("BaselineRepositoryHandlerThread InterruptedException error: "+e1.getMessage());				
				}
			}

		}

	}
}
