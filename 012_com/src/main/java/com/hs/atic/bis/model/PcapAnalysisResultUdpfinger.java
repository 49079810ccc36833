/*
 * Lays out, for JNA, one UDP finger entry of the analysis result: a keyword count, its type and
 * byte offset, a packed keyword buffer, and top-five hit counts and shares. getStrFinger turns the
 * packed buffer into five hex strings through byteToStirng, taking a shorter slice per slot when
 * type is 0 or 2. The array getters and setters copy their arrays, as in PcapAnalysisResult.
 */
package com.hs.atic.bis.model;

import com.hs.atic.rmi.PcapAnalysisUtil;
import com.sun.jna.Structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PcapAnalysisResultUdpfinger extends Structure implements Serializable {

    private static final long serialVersionUID = 308210736890348319L;

    private final static int MAX_TOP5 = 5; // top5
    /**
     * strFinger holds five slots of MAX_FINGER_LEN (9) bytes, 5 × 9 = 45; getStrFinger reads slot
     * i from byte i*9.
     */
    private final static int MAX_FINGER_MEMORY_LEN = 45;
    private final static int MAX_FINGER_LEN = 9;
    /** 关键字数量     **/
    public  int num;
	/** 关键字类型     **/
    public  short type;
	/** 问题解析包匹配关键字地址偏移字节值     **/
    public  short offset;
    /** 关键字    **/
     public  byte[] strFinger = new byte[MAX_FINGER_MEMORY_LEN];//字符byte数组，假如type=0，4字节字段[0]是前面byte，[1]是后面byte；假如type=2，4字节字段[0]是前面byte，[1]是中间byte...以此类推
    /** 关键字个数    **/   
    public  int[] fingerNum = new int[MAX_TOP5];
    /** 关键字百分比   **/    
    public  float[] fingerPercent = new float[MAX_TOP5];

	/**
	 * This list, not declaration order, sets the native layout, so it must name each public field
	 * exactly.
	 */
	@Override
	protected List<String> getFieldOrder() {
		List<String> list = new ArrayList<String>();
		list.add("num");
		list.add("type");
		list.add("offset");
		list.add("strFinger");
		
		list.add("fingerNum");
		list.add("fingerPercent");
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

    public short getOffset() {
        return offset;
    }

    public void setOffset(short offset) {
        this.offset = offset;
    }

    /**
     * For type 0 or 2 each slot yields its first four bytes; otherwise it yields its first eight,
     * and the ninth byte of a slot is never read. A null buffer gives five nulls. A shorter buffer
     * set through setStrFinger makes System.arraycopy throw below 40 bytes for types 0 and 2, or
     * below 44 bytes for other types.
     */
    public String[]  getStrFinger() {
    	String[] strs = new  String[MAX_TOP5];
        if (null != strFinger) {
        	byte[] tmpb;
        	if(0==type || 2==type){
            	tmpb = new byte[2*2]; 
                for(int i=0; i< MAX_TOP5; i++) {
                    System.arraycopy(strFinger, i*MAX_FINGER_LEN, tmpb, 0, 2*2);
                    strs[i] = byteToStirng(tmpb);
                }        		
        	}else{
        		tmpb = new byte[MAX_FINGER_LEN-1];
                for(int i=0; i< MAX_TOP5; i++) {
                    System.arraycopy(strFinger, i*MAX_FINGER_LEN, tmpb, 0, MAX_FINGER_LEN-1);
                    strs[i] = byteToStirng(tmpb);
                }
        	}
        }
        return strs;
    }
    /**
     * Prefixes every byte with 0x and follows it with a space, so {10, 65} becomes "0x0a 0x41 ".
     * Positive bytes below 16 get a leading zero, while zero and negative bytes go through
     * PcapAnalysisUtil.byteToInt first. Null or empty input gives an empty string.
     */
    private static String byteToStirng(byte[] b) {
        if (null == b || 1 > b.length) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            sb.append("0x");
            if(b[i]==0){
            	sb.append("0"+PcapAnalysisUtil.byteToInt(b[i]));
            }else if(b[i] < 0){
            	int num = PcapAnalysisUtil.byteToInt(b[i]);
            	sb.append(Integer.toHexString(num));
            }else{
            	if(b[i] < 16){
            		sb.append("0");	
            	}
            	sb.append(Integer.toHexString(b[i]));
            }
        	sb.append(" ");
        }
        return sb.toString();
    }    
    public  void setStrFinger(byte[] strFinger) {
        if (null != strFinger) {
        	this.strFinger = strFinger.clone();
        }else{
        	this.strFinger = null;
        }
    }
    public  int[] getFingerNum() {
        if (null != fingerNum) {
            return fingerNum.clone();
        }
        return new int[0];
	}
    public  void setFingerNum(int[] fingerNum) {
        if (null != fingerNum) {
        	this.fingerNum = fingerNum.clone();
        }else{
        	this.fingerNum = null;
        }
    }
    
    public  float[] getFingerPercent() {
        if (null != fingerPercent) {
            return fingerPercent.clone();
        }
        return new float[0];
	}
    public  void setFingerPercent(float[] fingerPercent) {
        if (null != fingerPercent) {
        	this.fingerPercent = fingerPercent.clone();
        }else{
        	this.fingerPercent = null;
        }
    }
}
