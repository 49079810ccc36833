/*
 * Holds, per page id, pending black-list and white-list edits in four maps: entries waiting to be
 * added and entries waiting to be deleted. A single shared instance serves all callers, and every
 * public method is synchronized on it, so map access is serialized. Insert methods drop forms that
 * lack a type, zone, IP or mask, and they ignore an addition that is already pending. Deleting an
 * entry that is still only pending addition cancels that addition instead of recording a deletion.
 * Getters hand out property copies, and the clear methods discard one list for a page.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;

public class BlackWhiteListCache {

	/**
	 * Keys are page ids; the values hold the forms exactly as callers passed them in, not copies.
	 */
	private Map<String, List<ZoneBlackWhiteForm>> black2Add = new HashMap<String, List<ZoneBlackWhiteForm>>();
	
	private Map<String, List<ZoneBlackWhiteForm>> black2Delete = new HashMap<String, List<ZoneBlackWhiteForm>>();
	
	private Map<String, List<ZoneBlackWhiteForm>> white2Add = new HashMap<String, List<ZoneBlackWhiteForm>>();
	
	private Map<String, List<ZoneBlackWhiteForm>> white2Delete = new HashMap<String, List<ZoneBlackWhiteForm>>();
	
	private BlackWhiteListCache(){
		
	}
	
	public static BlackWhiteListCache getInstance(){
		return BlackWhiteListCacheHolder.instance;
	}
	
    /**
     * The holder class is loaded, and the instance created, only on the first getInstance call;
     * class initialization guarantees the creation happens once.
     */
    private static class BlackWhiteListCacheHolder {
		private static BlackWhiteListCache instance = new BlackWhiteListCache();
	}
    
    /**
     * The page's list is registered before validation, so even a rejected form leaves an empty
     * list behind for that page.
     */
    public synchronized void insertPreAddBlackInfo(String pageId, ZoneBlackWhiteForm blackWhiteListInfo){
    	List<ZoneBlackWhiteForm> list = black2Add.get(pageId);
    	if(null == list){
    		list = new ArrayList<ZoneBlackWhiteForm>();
    		black2Add.put(pageId, list);
    	}
    	
    	//校验属性值
    	if(null == blackWhiteListInfo || null == blackWhiteListInfo.getBlackWhiteType() || null == blackWhiteListInfo.getZoneId()
    			||null == blackWhiteListInfo.getIpAddress()|| null == blackWhiteListInfo.getMask()){
    		return;
    	}
    	
    	//列表中是否存在
    	for(ZoneBlackWhiteForm form:list){
    		if(null != form && null != form.getBlackWhiteType() && null != form.getZoneId()
    		   && null != form.getIpAddress() && null != form.getMask() 
    			&& (blackWhiteListInfo.getBlackWhiteType().equals(form.getBlackWhiteType()) && blackWhiteListInfo.getZoneId().equals(form.getZoneId())
    			&& blackWhiteListInfo.getIpAddress().equals(form.getIpAddress())&& blackWhiteListInfo.getMask().equals(form.getMask()))){
    			return;
    		}
    	}
    	//插入到列表中
    	blackWhiteListInfo.setPkid((long)0);
    	list.add(blackWhiteListInfo);
    }
    
    /**
     * Example: adding A and then deleting A on the same page leaves A in neither list. Deleting A
     * with no pending add appends it to the delete list, and repeating that delete appends it
     * again, since the delete list is not checked for duplicates.
     */
    public synchronized void insertPreDeleteBlackInfo(String pageId, ZoneBlackWhiteForm blackWhiteListInfo){
    	List<ZoneBlackWhiteForm> list = black2Delete.get(pageId);
    	List<ZoneBlackWhiteForm> toadd = black2Add.get(pageId);
    	if(null == list){
    		list = new ArrayList<ZoneBlackWhiteForm>();
    		black2Delete.put(pageId, list);
    	}
    	if(null == toadd){
    		toadd = new ArrayList<ZoneBlackWhiteForm>();
    		black2Add.put(pageId, toadd);
    	}
    	
    	//校验属性
    	if(null == blackWhiteListInfo || null == blackWhiteListInfo.getBlackWhiteType() || null == blackWhiteListInfo.getZoneId()
    			||null == blackWhiteListInfo.getIpAddress()|| null == blackWhiteListInfo.getMask()){
    		return;
    	}
    	
    	// 首先判断 toAddList中没同样的数据
    	ZoneBlackWhiteForm repeat = null;
    	// The loop always runs to the end, so when several matching forms are pending, the last
    	// one is the one removed.
    	for(ZoneBlackWhiteForm blackWhite:toadd){
    		if(null != blackWhite && null != blackWhite.getBlackWhiteType() && null != blackWhite.getZoneId()
    		   && null != blackWhite.getIpAddress() && null != blackWhite.getMask() 
    			&& (blackWhiteListInfo.getBlackWhiteType().equals(blackWhite.getBlackWhiteType()) && blackWhiteListInfo.getZoneId().equals(blackWhite.getZoneId())
    			&& blackWhiteListInfo.getIpAddress().equals(blackWhite.getIpAddress())&& blackWhiteListInfo.getMask().equals(blackWhite.getMask()))){
    				repeat = blackWhite;
    		}
    	}
    	
    	//toAddList中有同样的要删除的数据，则删除同样数据，并不在到delete列表中添加
    	if(null != repeat){
    		toadd.remove(repeat);
    		return;
    	}
    	
    	//toAddList 中不存在同样的数据，将该待删除数据添加到deleteList中
    	list.add(blackWhiteListInfo);
    	return;
    }
    
    /**
     * Each returned form is a new ZoneBlackWhiteForm filled by Spring's BeanUtils.copyProperties,
     * so callers can change the list or its elements without touching the cache; the property
     * values themselves are shared. An unknown page yields a new empty list.
     */
    public synchronized List<ZoneBlackWhiteForm> getZoneBlackAddList(String pageId){
    	List<ZoneBlackWhiteForm> temp = black2Add.get(pageId);
    	if(null == temp)
    		return new ArrayList<ZoneBlackWhiteForm>();
    	List<ZoneBlackWhiteForm> result = new ArrayList<ZoneBlackWhiteForm>();
    	for(ZoneBlackWhiteForm form:temp){
    		ZoneBlackWhiteForm clone = new ZoneBlackWhiteForm();
    		BeanUtils.copyProperties(form, clone);
    		result.add(clone);
    	}
    	return result;
    }
    
    /**
     * Applies the same copying as the add-list getter to the page's pending black-list deletions.
     */
    public synchronized List<ZoneBlackWhiteForm> getZoneBlackDeleteList(String pageId){
    	List<ZoneBlackWhiteForm> temp = black2Delete.get(pageId);
    	if(null == temp)
    		return new ArrayList<ZoneBlackWhiteForm>();
    	List<ZoneBlackWhiteForm> result = new ArrayList<ZoneBlackWhiteForm>();
    	for(ZoneBlackWhiteForm form:temp){
    		ZoneBlackWhiteForm clone = new ZoneBlackWhiteForm();
    		BeanUtils.copyProperties(form, clone);
    		result.add(clone);
    	}
    	return result;
    }
    
    /**
     * Mirrors the black-list addition on the white-list map, with the same validation, duplicate
     * test and pkid reset.
     */
    public synchronized void insertPreAddWhiteInfo(String pageId, ZoneBlackWhiteForm blackWhiteListInfo){
    	List<ZoneBlackWhiteForm> list = white2Add.get(pageId);
    	if(null == list){
    		list = new ArrayList<ZoneBlackWhiteForm>();
    		white2Add.put(pageId, list);
    	}
    	
    	//校验属性值
    	if(null == blackWhiteListInfo || null == blackWhiteListInfo.getBlackWhiteType() || null == blackWhiteListInfo.getZoneId()
    			||null == blackWhiteListInfo.getIpAddress()|| null == blackWhiteListInfo.getMask()){
    		return;
    	}
    	
    	//是否重复白名单
    	for(ZoneBlackWhiteForm form:list){
    		if(null != form && null != form.getBlackWhiteType() && null != form.getZoneId()
    		   && null != form.getIpAddress() && null != form.getMask() 
    			&& (blackWhiteListInfo.getBlackWhiteType().equals(form.getBlackWhiteType()) && blackWhiteListInfo.getZoneId().equals(form.getZoneId())
    			&& blackWhiteListInfo.getIpAddress().equals(form.getIpAddress())&& blackWhiteListInfo.getMask().equals(form.getMask()))){
    			return;
    		}
    	}
    	blackWhiteListInfo.setPkid((long)0);
    	list.add(blackWhiteListInfo);
    }
    
    /**
     * Mirrors the black-list deletion on the white-list maps: a matching pending white-list
     * addition is cancelled instead of a deletion being recorded.
     */
    public synchronized void insertPreDeleteWhiteInfo(String pageId, ZoneBlackWhiteForm blackWhiteListInfo){
    	List<ZoneBlackWhiteForm> list = white2Delete.get(pageId);
    	List<ZoneBlackWhiteForm> toadd = white2Add.get(pageId);
    	if(null == list){
    		list = new ArrayList<ZoneBlackWhiteForm>();
    		white2Delete.put(pageId, list);
    	}
    	if(null == toadd){
    		toadd = new ArrayList<ZoneBlackWhiteForm>();
    		white2Add.put(pageId, toadd);
    	}
    	
    	//校验属性
    	if(null == blackWhiteListInfo || null == blackWhiteListInfo.getBlackWhiteType() || null == blackWhiteListInfo.getZoneId()
    			||null == blackWhiteListInfo.getIpAddress()|| null == blackWhiteListInfo.getMask()){
    		return;
    	}
    	
    	// 首先判断 toAddList中没同样的数据
    	ZoneBlackWhiteForm repeat = null;
    	for(ZoneBlackWhiteForm blackWhite:toadd){
    		if(null != blackWhite && null != blackWhite.getBlackWhiteType() && null != blackWhite.getZoneId()
    		   && null != blackWhite.getIpAddress() && null != blackWhite.getMask() 
    			&& (blackWhiteListInfo.getBlackWhiteType().equals(blackWhite.getBlackWhiteType()) && blackWhiteListInfo.getZoneId().equals(blackWhite.getZoneId())
    			&& blackWhiteListInfo.getIpAddress().equals(blackWhite.getIpAddress())&& blackWhiteListInfo.getMask().equals(blackWhite.getMask()))){
    				repeat = blackWhite;
    		}
    	}
    	
    	//toAddList中有同样的要删除的数据，则删除同样数据，并不在到delete列表中添加
    	if(null != repeat){
    		toadd.remove(repeat);
    		return;
    	}
    	
    	//toAddList 中不存在同样的数据，将该带删除数据添加到deleteList中
    	list.add(blackWhiteListInfo);
    	return;
    }
    
    /**
     * Returns copies of the page's pending white-list additions, or a new empty list when the page
     * has none.
     */
    public synchronized List<ZoneBlackWhiteForm> getZoneWhiteAddList(String pageId){
    	List<ZoneBlackWhiteForm> temp = white2Add.get(pageId);
    	if(null == temp)
    		return new ArrayList<ZoneBlackWhiteForm>();
    	List<ZoneBlackWhiteForm> result = new ArrayList<ZoneBlackWhiteForm>();
    	for(ZoneBlackWhiteForm form:temp){
    		ZoneBlackWhiteForm clone = new ZoneBlackWhiteForm();
    		BeanUtils.copyProperties(form, clone);
    		result.add(clone);
    	}
    	return result;
    }
    
    public synchronized List<ZoneBlackWhiteForm> getZoneWhiteDeleteList(String pageId){
    	List<ZoneBlackWhiteForm> temp = white2Delete.get(pageId);
    	if(null == temp)
    		return new ArrayList<ZoneBlackWhiteForm>();
    	List<ZoneBlackWhiteForm> result = new ArrayList<ZoneBlackWhiteForm>();
    	for(ZoneBlackWhiteForm form:temp){
    		ZoneBlackWhiteForm clone = new ZoneBlackWhiteForm();
    		BeanUtils.copyProperties(form, clone);
    		result.add(clone);
    	}
    	return result;
    }
    
    /**
     * Removes only the page's pending black-list additions; its pending deletions remain until
     * clearPreDelBlackAll is called.
     */
    public synchronized void clearBlackAll(String pageId){
    	if(!black2Add.containsKey(pageId)){
    		return;
    	}
    	black2Add.remove(pageId);
    }
    
    /**
     * Likewise drops only the pending white-list additions for the page, leaving its pending
     * deletions in place.
     */
    public synchronized void clearWhiteAll(String pageId){
    	if(!white2Add.containsKey(pageId)){
    		return;
    	}
    	white2Add.remove(pageId);
    }
    
    /**
     * Drops the page's pending black-list deletions; a page with no entry is left unchanged.
     */
    public synchronized void clearPreDelBlackAll(String pageId){
    	if(!black2Delete.containsKey(pageId)){
    		return;
    	}
    	black2Delete.remove(pageId);
    }

    /**
     * Drops the page's pending white-list deletions, leaving its pending additions untouched.
     */
    public synchronized void clearPreDelWhiteAll(String pageId){
    	if(!white2Delete.containsKey(pageId)){
    		return;
    	}
    		white2Delete.remove(pageId);
    }
}
