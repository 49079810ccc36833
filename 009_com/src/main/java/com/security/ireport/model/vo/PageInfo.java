/*
 * Carries one page of query results together with its start offset, page size and total count.
 * After construction, only total and results can be changed.
 */
package com.security.ireport.model.vo;

import java.util.List;

/**
 * 分页的信息
 *
 */
public class PageInfo  {
	
	/**
	 * 总件数
	 */
	private int total=0;
	
	/**
	 * 开始件数
	 */
	private int start=0;
	
	
	/**
	 * 每页的件数
	 */
	private int limit=0;
	
	/**
	 * 结果
	 */
	private List<?> results=null;
	
	public PageInfo(List<?> results, final ParamPage page, final int total){
		// A null page falls back to start 0 and limit 0. For example, PageInfo(list, null, 57)
		// yields start 0, limit 0, total 57.
		this(results, (null!=page)?page.getStart():0, (null!=page)?page.getLimit():0, total);
	}
	
	public PageInfo(List<?> results, final int start, final int limit, final int total){
		
		this.total = total;
		this.results = results;
		this.start = start;
		this.limit = limit;
	}

	public int getTotal() {
		return total;
	}

	public int getStart() {
		return start;
	}

	public int getLimit() {
		return limit;
	}

	public List<?> getResults() {
		return results;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setResults(List<?> results) {
		this.results = results;
	}
	
	
}
