package com.huawei.atic.util;

import com.huawei.atic.device.model.AticDevice;

/**
 * DevCpuDescrUtil.
 * 
 * CPU slots of a device. The device keeps its SPU slot numbers as comma-terminated text, such as
 * "3,5,", synchronised from "display device".
 */
public final class DevCpuDescrUtil {
    
    /**
     * description of a CPU that is not known
     */
    private static final String UNKNOW_CPU = "unknow";
    
    private DevCpuDescrUtil() {
    }
    
    /**
     * @param device the device
     * @param index the slot number
     * @return true when the slot is one of the device's SPU slots
     */
    public static boolean checkSpuSlot(AticDevice device, int index) {
        // A negative slot number never matches.
        if (null == device || null == device.getSpuSlot() || index < 0) {
            return false;
        }
        // Splitting on commas drops the trailing empty entry, so "3,5," gives "3" and "5".
        // Trimming lets "3, 5" match as well.
        for (String slot : device.getSpuSlot().split(",")) {
            if (String.valueOf(index).equals(slot.trim())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * @param device the device
     * @param index the slot number
     * @return "Slot N" for a slot number above 0, otherwise "unknow"
     */
    public static String getCpuDesc(AticDevice device, int index) {
        // Slot 0 and negative numbers count as unknown. The device is only checked for null, and
        // its slots are not consulted.
        if (null == device || index <= 0) {
            return UNKNOW_CPU;
        }
        return "Slot " + index;
    }
}
