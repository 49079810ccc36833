/*
 * Holds one UDP fingerprint entry as a JNA Structure that PcapAnalysisResult embeds four times:
 * the number of fingerprints, their type and offset, and the top-five fingerprint bytes with their
 * counts and percentages. The fingerprint bytes are packed in 9-byte slots, and getStrFinger turns
 * each slot into a hex string, reading 4 or 8 bytes depending on type. The other accessors copy
 * arrays in and out.
 */
package com.hs.atic.bis.model;

import com.hs.atic.rmi.PcapAnalysisUtil;
import com.sun.jna.Structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PcapAnalysisResultUdpfinger extends Structure implements
        Serializable
{
    private static final long serialVersionUID = 308210736890348319L;

    private static final int MAX_TOP5 = 5;
    /**
     * Not used by the shown code; equals the length of strFinger, MAX_TOP5 * MAX_FINGER_LEN = 5 *
     * 9.
     */
    private static final int MAX_FINGER_MEMORY_LEN = 45;
    /**
     * Width of one fingerprint slot in strFinger; getStrFinger reads at most the first 8 bytes of
     * each slot.
     */
    private static final int MAX_FINGER_LEN = 9;

    // uc_udp_finger_num对应的Finger种类数
    public int num;
    // type; uc_udp_finger_type对应finger的类型short类型
    public short type;
    // 内容加偏移长度的方式提取指纹，偏移值
    public short offset;
    // uc_udp_finger_str对应的string Top5.长度9为了第一个string结束是0
    public byte[] strFinger = new byte[MAX_TOP5 * MAX_FINGER_LEN];
    // uc_udp_finger_str_num对应指纹出现次数
    public int[] fingerNum = new int[MAX_TOP5];
    // uc_udp_finger_str_ratio对应指纹出现百分比
    public float[] fingerPercent = new float[MAX_TOP5];

    public PcapAnalysisResultUdpfinger()
    {
        super();
    }

    /**
     * Native member order: num, then the two shorts, then the arrays. Under natural alignment
     * strFinger fills offsets 8 to 52, and fingerNum starts at 56 after three padding bytes.
     */
    @Override
    protected List<String> getFieldOrder()
    {
        List<String> list = new ArrayList<String>();
        list.add("num");
        list.add("type");
        list.add("offset");
        list.add("strFinger");
        list.add("fingerNum");
        list.add("fingerPercent");
        return list;
    }

    public int getNum()
    {
        return num;
    }

    public void setNum(int num)
    {
        this.num = num;
    }

    public short getType()
    {
        return type;
    }

    public void setType(short type)
    {
        this.type = type;
    }

    public short getOffset()
    {
        return offset;
    }

    public void setOffset(short offset)
    {
        this.offset = offset;
    }

    /**
     * Picks the width by type: types 0 and 2 read the first 4 bytes of each 9-byte slot, and any
     * other type reads the first 8. Slot i starts at 9 * i, so slot 4 starts at offset 36. With
     * strFinger null all five entries stay null.
     */
    public String[] getStrFinger()
    {
        String[] result = new String[MAX_TOP5];
        if (null != strFinger)
        {
            if (0 == type || 2 == type)
            {
                // Buffer sized to the copy, so byteToStirng emits exactly four hex tokens per
                // slot.
                byte[] bytes = new byte[4];
                for (int i = 0; i < MAX_TOP5; ++i)
                {
                    System.arraycopy(strFinger, MAX_FINGER_LEN * i, bytes, 0,
                            4);
                    result[i] = byteToStirng(bytes);
                }
            }
            else
            {
                // Eight-byte buffer, one less than the slot width, so the ninth byte of each slot
                // is never read.
                byte[] bytes = new byte[MAX_FINGER_LEN - 1];
                for (int i = 0; i < MAX_TOP5; ++i)
                {
                    System.arraycopy(strFinger, MAX_FINGER_LEN * i, bytes, 0,
                            8);
                    result[i] = byteToStirng(bytes);
                }
            }
        }
        return result;
    }

    /**
     * 将字节数组转化成以空格分隔的"0x"十六进制字符串
     */
    private static String byteToStirng(byte[] bytes)
    {
        // Null or empty input gives an empty string. Every byte, the last included, is followed by
        // a space, so bytes {0x0A, 0x41} produce "0x0a 0x41 ".
        if (null != bytes && 1 <= bytes.length)
        {
            StringBuffer sbuffer = new StringBuffer();
            for (int i = 0; i < bytes.length; ++i)
            {
                sbuffer.append("0x");
                if (0 == bytes[i])
                {
                        sbuffer.append("0"+PcapAnalysisUtil.byteToInt(bytes[i]));
                }
                else if (0 > bytes[i])
                {
                    // Negative bytes are converted with PcapAnalysisUtil.byteToInt first; passing
                    // the byte straight to Integer.toHexString would sign-extend it, so -1 would
                    // print as ffffffff.
                    int num = PcapAnalysisUtil.byteToInt(bytes[i]);
                    sbuffer.append(Integer.toHexString(num));
                }
                else
                {
                	// Positive values below 16 get a leading zero to keep two digits: 5 becomes
                	// "05", while 0x7f stays "7f".
                	if (16 > bytes[i]) {
                		sbuffer.append("0");
					}
                    sbuffer.append(Integer.toHexString(bytes[i]));
                }
                    sbuffer.append(" ");
            }
            return sbuffer.toString();
        }
        else
        {
            return "";
        }
    }

    /**
     * getStrFinger reads up to offset 43 of this copy for types other than 0 and 2, so a shorter
     * array makes its arraycopy throw.
     */
    public void setStrFinger(byte[] strFinger)
    {
        if (null != strFinger)
        {
            this.strFinger = strFinger.clone();
        }
        else
        {
            this.strFinger = null;
        }
    }

    public int[] getFingerNum()
    {
        if (null != this.fingerNum)
        {
            return this.fingerNum.clone();
        }
        return new int[0];
    }

    public void setFingerNum(int[] fingerNum)
    {
        if (null != fingerNum)
        {
            this.fingerNum = fingerNum.clone();
        }
        else
        {
            this.fingerNum = null;
        }
    }

    public float[] getFingerPercent()
    {
        if (null != this.fingerPercent)
        {
            return this.fingerPercent.clone();
        }
        return new float[0];
    }

    public void setFingerPercent(float[] fingerPercent)
    {
        if (null != fingerPercent)
        {
            this.fingerPercent = fingerPercent.clone();
        }
        else
        {
            this.fingerPercent = null;
        }
    }

    /**
     * Prints strFinger as raw signed bytes; getStrFinger gives the hex form.
     */
    @Override
    public String toString()
    {
        return "\r\nPcapAnalysisResultUdpfinger [num=" + num + ", type=" + type
                + ", offset=" + offset + ", strFinger="
                + Arrays.toString(strFinger) + ", fingerNum="
                + Arrays.toString(fingerNum) + ", fingerPercent="
                + Arrays.toString(fingerPercent) + "]";
    }
}
