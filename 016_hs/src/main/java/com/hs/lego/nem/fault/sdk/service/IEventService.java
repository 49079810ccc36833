/*
 * Contract for event queries, with one lookup by int id and three parallel families: unfiltered,
 * by a query status string, and by a condition map. Each family offers a page, a page with its
 * total packed in a map, every match, and a count, all scoped by moId and sorted by a field and
 * direction where these are taken. Lookup by a list of int ids and moId-only lists round it out.
 */
package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.LegoEvent;

import java.util.List;
import java.util.Map;

public interface IEventService {
	LegoEvent getEvent(int id);
	
	public List<LegoEvent> getEvents(int start, int num, String sortField, boolean isSortAsc, long moId);
	/**
	 * Returns a Map rather than a Paging, so callers pull the page and the total out by key.
	 */
	public Map<String, Object> getEventsAndAllCount(int start, int num, String sortField, boolean isSortAsc, long moId);
	public Integer getEventCount(long moId);
	public List<LegoEvent> getAllEvents(String sortField, boolean isSortAsc, long moId);
	
	public List<LegoEvent> getEventsByName(String queryStatus, int start, int num, String sortField, boolean isSortAsc, long moId);
	public Map<String, Object> getEventsAndAllCountByName(String queryStatus, int start, int num, String sortField, boolean isSortAsc, long moId);
	public List<LegoEvent> getAllEventsByName(String queryStatus, String sortField, boolean isSortAsc, long moId);
	public Integer getEventCountByName(String queryStatus, long moId);
	
	public List<LegoEvent> getEventsByCondition(Map<String, String> paraMap, int start, int length, String sortField, boolean isSortAsc, long moId);
	public Map<String, Object> getEventsAndAllCountByCondition(Map<String, String> paraMap, int start, int num, String sortField, boolean isSortAsc, long moId);
	public List<LegoEvent> getAllEventsByCondition(Map<String, String> paraMap, String sortField, boolean isSortAsc, long moId);
	public Integer getEventCountByCondition(Map<String, String> paraMap, long moId);
	public List<LegoEvent> getEventsByIds(List<Integer> ids, String sortField, boolean isSortAsc);
	
	public List<LegoEvent> getEventList(long moId);

    /**
     * Overload of getEventList that also takes two int arguments, i and j.
     */
    public List<LegoEvent> getEventList(long moId, int i, int j);
}
