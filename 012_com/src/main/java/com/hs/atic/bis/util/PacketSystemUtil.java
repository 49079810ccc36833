/*
 * Converts a retention length and unit into seconds, counting a month as 31 days and a year as 366
 * days.
 */
package com.hs.atic.bis.util;

/**
 * 策略util类
 * 
 * 
 */
public final class PacketSystemUtil
{   
	private static final Long NUM_24 = 24l;
	private static final Long NUM_31 = 31l;
	private static final Long NUM_366 = 366l;
    private PacketSystemUtil()
    {
    }

    /**
     * 返回保留时间 按时间长度保存时，根据时间类型判断长度（秒） 保存策略,单位秒，默认单位：日
     * 
     * @param holdType
     *            时间类型：2-月，3-年，其他-日
     * @param holdTime
     *            保存时长
     * @return 保留时间（秒）
     */
    public static Long getDataKeepTime(int holdType, int holdTime)
    {
    	long dataKeepTime = 0;
        switch (holdType)
        {
            case 2:
                dataKeepTime = NUM_31 * 24 * 60 * 60 * holdTime;
                break;
            case 3:
                dataKeepTime = NUM_366 * 24 * 60 * 60 * holdTime;
                break;
            default:
                // Example: holdType 1 and holdTime 90 give 24*60*60*90 = 7,776,000. The Long
                // constant makes the whole product long arithmetic.
                dataKeepTime = NUM_24 * 60 * 60 * holdTime;
        }
        return dataKeepTime;
    }
}
