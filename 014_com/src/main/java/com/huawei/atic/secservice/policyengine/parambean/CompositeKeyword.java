/*
 * Carries working state for composite-keyword handling and has no logic of its own: callers move
 * data in and out through the accessors. Every field starts non-null (empty strings, an empty list
 * and buffer, indices at 0). The getters return the live list and buffer objects, so appends made
 * through them change this instance.
 */
package com.huawei.atic.secservice.policyengine.parambean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>
 * 类描述:用于解析复合关键字(参数转化时参数Param中可能带有复合关键字)
 * <p>
 * 
 */
public class CompositeKeyword {
	private List<String> preKeywordList = new ArrayList<String>();
	private String preStr = "";
	private String preKeyword = "";
	private List<String> tmpStrList = new ArrayList<String>();
	private String oneRowCli = "";
	/**
	 * StringBuffer is synchronized per call, unlike StringBuilder; text appended through
	 * getTplBuffer() builds up here until a setter swaps in another buffer.
	 */
	private StringBuffer tplBuffer = new StringBuffer();
	private String commandStr = "";
	/**
	 * The boxed Integer fields start at 0, so unboxing reads work until a setter stores null.
	 */
	private Integer startIndex = 0;
	private Integer endIndex = 0;

	public List<String> getPreKeywordList() {
		return preKeywordList;
	}

	public void setPreKeywordList(List<String> preKeywordList) {
		this.preKeywordList = preKeywordList;
	}

	public String getPreStr() {
		return preStr;
	}

	public void setPreStr(String preStr) {
		this.preStr = preStr;
	}

	public String getPreKeyword() {
		return preKeyword;
	}

	public void setPreKeyword(String preKeyword) {
		this.preKeyword = preKeyword;
	}

	public List<String> getTmpStrList() {
		return tmpStrList;
	}

	public void setTmpStrList(List<String> tmpStrList) {
		this.tmpStrList = tmpStrList;
	}

	public String getOneRowCli() {
		return oneRowCli;
	}

	public void setOneRowCli(String oneRowCli) {
		this.oneRowCli = oneRowCli;
	}

	public StringBuffer getTplBuffer() {
		return tplBuffer;
	}

	public void setTplBuffer(StringBuffer tplBuffer) {
		this.tplBuffer = tplBuffer;
	}

	public Integer getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(Integer startIndex) {
		this.startIndex = startIndex;
	}

	public Integer getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(Integer endIndex) {
		this.endIndex = endIndex;
	}

	public void setCommandStr(String commandStr) {
		this.commandStr = commandStr;
	}

	public String getCommandStr() {
		return commandStr;
	}
}
