/*
 * Mirrors a native statistics record through JNA so native code can fill it in memory, then shows
 * it to Java callers as top-five lists. getFieldOrder fixes the layout that JNA maps onto the
 * native struct. getTypeContent splits the flat byte buffer into five 256-byte slots and turns
 * each into text with PcapAnalysisUtil.byteToString. The array getters and setters hand out and
 * store copies.
 */
package com.hs.atic.bis.model;

import com.hs.atic.rmi.PcapAnalysisUtil;
import com.sun.jna.Structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * pcap报文底层解析结构体
 *
 */
public class PcapAnanlysisObject extends Structure implements Serializable {
	
	private static final long serialVersionUID = -2836529607790922315L;
	/**
	 * Number of entries per statistic; all three arrays below are sized by it.
	 */
	private static final int MAX_TOP5 = 5;
	/**
	 * Bytes reserved for each entry's text, so typeContent holds 5 × 256 = 1280 bytes.
	 */
	private static final int MAX_CONTENT_LEN = 256;
    
    public int num;						// 数量 
    public short type;					// 统计信息类型 
    /**
     * Flat buffer of five fixed-width text slots; entry i takes bytes 256*i to 256*i+255.
     */
    public byte[] typeContent = new byte[MAX_CONTENT_LEN * MAX_TOP5]; 
    public int[] typeNum = new int[MAX_TOP5];
    public float[] typePercent = new float[MAX_TOP5];
    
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

	public String[] getTypeContent() {
		// Always five slots; if typeContent is null, every slot stays null.
		String[] contents = new String[MAX_TOP5];
		if (null != typeContent) {
			// One scratch buffer is reused for every slot, and each pass overwrites all 256 bytes.
			byte[] bytes = new byte[MAX_CONTENT_LEN];
			for (int i = 0; i < MAX_TOP5; i++) {
				// For i = 2 this copies bytes 512 to 767 into the scratch buffer.
				System.arraycopy(typeContent, MAX_CONTENT_LEN * i, bytes, 0, MAX_CONTENT_LEN);
				contents[i] = PcapAnalysisUtil.byteToString(bytes);
			}
		}
		return contents;
	}

	public void setTypeContent(byte[] typeContent) {
		if (null != typeContent) {
			// Stores a copy so later changes to the caller's array do not reach this structure.
			this.typeContent = typeContent.clone();
		} else {
			this.typeContent = null;
		}
	}

	public int[] getTypeNum() {
		if (null != typeNum) {
			// Returns a copy; a null array yields an empty one instead of null.
			return typeNum.clone();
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
		if (null != typePercent) {
			return typePercent.clone();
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
}
