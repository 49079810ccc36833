/*
 * Static helpers for reading fields out of fixed-size byte buffers. Two of them cut the data at
 * the first zero byte, and the third widens a signed byte to the range 0 to 255. The private
 * constructor keeps the class from being instantiated.
 */
package com.hs.atic.rmi;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

public final class PcapAnalysisUtil {
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_PACKETCAPTURE);

    public final static int UDP_FINGER_FIRST4BYTE = 0;
    
    public final static int UDP_FINGER_FIRST8BYTE = 1;
    
    public final static int UDP_FINGER_LAST4BYTE = 2;
    
    public final static int UDP_FINGER_LAST8BYTE = 3;
    
    private PcapAnalysisUtil() {
    }
    
    /**
     * 指定字节数据中获得该字符串的有效字节组（数据中遇到0x00时为截断点）
     * @param buffer
     * @return
     */
    public static byte[] getRealByte(byte[] buffer) {
        // For {65, 66, 0, 67} the loop stops at index 2 with length 2, so only {65, 66} is copied.
        // A null buffer throws NullPointerException.
        int length = 0;
        for (int i = 0; i < buffer.length; i ++) {
            if (0 == buffer[i]) {
                break;
            }
            length = i + 1;
        }
        
        if (0 == length) {
            return new byte[0];
        }
        
        byte[] bytes = new byte[length];
        System.arraycopy(buffer, 0, bytes, 0, length);
        
        return bytes;
    }
    
    /**
     * 字节组转字符串（数据中遇到0x00时为截断点）
     * @param buffer
     * @return
     */
    public static String byteToString(byte[] buffer) {
        // A null buffer throws inside the try, so it is logged and the method returns null.
        try {
        
            int length = 0;
            for (int i = 0; i < buffer.length; i ++) {
                if (0 == buffer[i]) {
                    break;
                }
                length = i + 1;
            }
            
            return new String(buffer, 0, length, "UTF-8");
        } catch(Exception e) {
        	logger.error(e.getMessage());
        }
        
        return null;
    }
    
    /**
     * 字节转无符号整数：非负值直接返回，负值加256
     * @param number
     * @return
     */
    public static int byteToInt(byte number) {
        // For example, -1 becomes 255 and -128 becomes 128.
        return (number >= 0 ? (int)number : number + 256);
    }
}
