/*
 * Static helpers for reading packet bytes. getRealByte and byteToString keep only the bytes before
 * the first zero byte, then copy or UTF-8 decode them. byteToInt widens a signed byte to its
 * unsigned value, so -1 becomes 256 + (-1) = 255. The four UDP constants name the fingerprint
 * modes: first or last 4 or 8 bytes.
 */
package com.hs.atic.rmi;

import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

public final class PcapAnalysisUtil{

    // UDP指纹取前4byte
    public static final int UDP_FINGER_FIRST4BYTE = 0x00;

    // UDP指纹取前8byte
    public static final int UDP_FINGER_FIRST8BYTE = 0x01;

    // UDP指纹取后4byte
    public static final int UDP_FINGER_LAST4BYTE = 0x02;

    // UDP指纹取后8byte
    public static final int UDP_FINGER_LAST8BYTE = 0x03;

    /**
     * Used only by byteToString, to log decoding failures.
     */
    private static final Logger LOGGER = LogManager.getInstance().getSysLogLogger();

    /**
     * The private constructor stops instantiation, so the class is used only through its static
     * members.
     */
    private PcapAnalysisUtil(){
    }

    /**
     * 去掉字节数组中0b的时候，用于去掉字符串中不用的字节
     * 
     * @param byteArray
     * @return
     */
    public static byte[] getRealByte(byte[] byteArray){
        // After the loop, lastIndex is the count of bytes before the first zero. Example:
        // {65,66,0,67} gives 2, so 67 is dropped.
        int lastIndex = 0; // 上次遇到0出现的位置

        for (int i = 0; i < byteArray.length; i++){
            if ('\0' != byteArray[i]){
                lastIndex = i + 1;

            }else{
                // 遇到0b，后面的字节都需要被舍弃
                break;
            }
        }
        // Empty input, or input whose first byte is zero, yields an empty array rather than null.
        if (0 == lastIndex){
            return new byte[0];
        }
        byte[] stringbyteArray = new byte[lastIndex];

        System.arraycopy(byteArray, 0, stringbyteArray, 0, lastIndex);

        return stringbyteArray;

    }

    /**
     * 字节转成字符
     * 
     * @param byteArrray
     * @return
     */
    public static String byteToString(byte[] byteArrray){
        try{
            int lastIndex = 0; // 上次遇到0出现的位置

            for (int i = 0; i < byteArrray.length; i++){
                if ('\0' != byteArrray[i]){
                    lastIndex = i + 1;

                }else{
                    // 遇到0b，后面的字节都需要被舍弃
                    break;
                }
            }

            // Uses the same scan as getRealByte; a leading zero decodes to an empty string. A null
            // array throws inside the try, which the broad catch logs before null is returned.
            return new String(byteArrray,0, lastIndex, "UTF-8");

        } catch (Exception e){
            LOGGER.error("UnsupportedEncodingException: " + e.getMessage());
        }
        return null;

    }

    /**
     * 字节转成int类型
     * 
     * @param b
     * @return
     */
    public static int byteToInt(byte b){
        // 因java没有unsignedByte，所以需要去掉高位的1
        return b >= 0 ? (int) b : 256 + b;
    }

}
