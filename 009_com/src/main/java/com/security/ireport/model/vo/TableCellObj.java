/*
 * Holds one rendered table cell: its display text, link, image path and drill condition, plus the
 * texts and URLs gathered from the cells that were merged into it. The two list getters create
 * their lists on demand, so callers can append to them without a null check.
 */
package com.security.ireport.model.vo;

import java.util.ArrayList;
import java.util.List;

public class TableCellObj {
	private String dataText;//显示内容
	private String urlText;//超链接内容
	private String imgPath;//活动图片路径
	private List<String> dataTextList;//合并单元格前的原文内容
	private List<String> urlTextList;//合并单元格前的原文URL
	private String dataDrillCond;//数据钻取条件
	public TableCellObj(){}
	
	public TableCellObj(String dataText){
		this.dataText = dataText;
	}
	
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public String getImgPath() {
		return imgPath;
	}

	public String getDataText() {
		return dataText;
	}
	public void setDataText(String dataText) {
		this.dataText = dataText;
	}
	public String getUrlText() {
		return urlText;
	}
	public void setUrlText(String urlText) {
		this.urlText = urlText;
	}
	/**
	 * Returns only the display text, which may be null; the other fields do not appear.
	 */
	public String toString(){
		return dataText;
	}

	public String getDataDrillCond() {
		return dataDrillCond;
	}

	public void setDataDrillCond(String dataDrillCond) {
		this.dataDrillCond = dataDrillCond;
	}

	/**
	 * Never returns null: a null field, including one left by setDataTextList(null), is replaced
	 * with a new empty list that later calls share.
	 */
	public List<String> getDataTextList() {
		if(null==dataTextList){
			dataTextList = new ArrayList<String>();
		}
		return dataTextList;
	}

	public void setDataTextList(List<String> dataTextList) {
		this.dataTextList = dataTextList;
	}

	/**
	 * Same lazy creation as getDataTextList, applied to the URL list.
	 */
	public List<String> getUrlTextList() {
		if(null==urlTextList){
			urlTextList = new ArrayList<String>();
		}
		return urlTextList;
	}

	public void setUrlTextList(List<String> urlTextList) {
		this.urlTextList = urlTextList;
	}
	
}
