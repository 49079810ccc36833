/*
 * Holds one HTTP attribute or DNS domain entry as a JNA Structure embedded in PcapAnalysisResult:
 * a count, a type, and top-five content strings packed in 256-byte slots with their counts and
 * percentages. getTypeContent slices the packed buffer into five strings through
 * PcapAnalysisUtil.byteToString, and the other accessors copy arrays in and out.
 */
package com.hs.atic.bis.model;

import com.hs.atic.rmi.PcapAnalysisUtil;
import com.sun.jna.Structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PcapAnanlysisObject extends Structure implements Serializable{

	private static final long serialVersionUID = -2836529607790922315L;
	
	private static final int MAX_TOP5 = 5;
	/**
	 * Bytes per content slot; typeContent totals 5 * 256 = 1280 bytes.
	 */
	private static final int MAX_CONTENT_LEN = 256;
	
	// 次数
	public int num;
	// 类型
	public short type;
	// 内容
	public byte[] typeContent = new byte[MAX_TOP5 * MAX_CONTENT_LEN];
	// 次数
	public int[] typeNum = new int[MAX_TOP5];
	// 百分比
	public float[] typePercent = new float[MAX_TOP5];
	
	public PcapAnanlysisObject() {
		super();
	}

	/**
	 * Native member order; each name must match a public field, and the 1280 bytes of typeContent
	 * sit between type and the two top-five arrays.
	 */
	@Override
	protected List<String> getFieldOrder() {
		List<String> list = new ArrayList<String>();
		
		list.add("num");
		list.add("type");
		list.add("typeContent");
		list.add("typeNum");
		list.add("typePercent");
		return list;
	}

	public int getNum() {
		return num;
	}


	public void setNum(int num) {
		this.num = num;
	}


	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	/**
	 * Slot i is copied from offset 256 * i into a reused buffer, so slot 2 covers bytes 512 to
	 * 767, and each copy overwrites all 256 bytes. A typeContent shorter than 1280 bytes makes
	 * arraycopy throw; if it is null the five entries stay null.
	 */
	public String[] getTypeContent() {
		String[] result = new String[MAX_TOP5];
		
		if (null != typeContent) {
			byte[] bytes = new byte[MAX_CONTENT_LEN];
			for (int i = 0; i < MAX_TOP5; ++i) {
				System.arraycopy(typeContent, MAX_CONTENT_LEN * i, bytes, 0, MAX_CONTENT_LEN);
				result[i] = PcapAnalysisUtil.byteToString(bytes);
			}
		}
		
		return result;
	}

	public void setTypeContent(byte[] typeContent) {
		if (null != typeContent) {
			this.typeContent = typeContent.clone();
		} else {
			this.typeContent = null;
		}
	}

	public int[] getTypeNum() {
		if (null != this.typeNum) {
			return this.typeNum.clone();
		}
		return new int[0];
	}

	public void setTypeNum(int[] typeNum) {
		if (null != typeNum) {
			this.typeNum = typeNum.clone();
		} else {
			this.typeNum = null;
		}
	}

	public float[] getTypePercent() {
		if (null != this.typePercent) {
			return this.typePercent.clone();
		}
		return new float[0];
	}

	public void setTypePercent(float[] typePercent) {
		if (null != typePercent) {
			this.typePercent = typePercent.clone();
		} else {
			this.typePercent = null;
		}
	}

	@Override
	public String toString() {
		return "PcapAnanlysisObject [num=" + num + ", type=" + type + ", typeContent=" + Arrays.toString(typeContent)
				+ ", typeNum=" + Arrays.toString(typeNum) + ", typePercent=" + Arrays.toString(typePercent) + "]";
	}
}
