/*
 * A key made of event type, device style and a max-event flag. equals compares all three and needs
 * a non-null type, while hashCode uses only style and the flag, so same-style keys of different
 * types share a bucket.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.monitor.DeviceObj;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class DeviceStyleType extends FilterType {

    private int style;
    private boolean isMaxEvent;

    public DeviceStyleType(Type type, int style, boolean isMaxEvent) {
        super(type);
        this.style = style;
        this.isMaxEvent = isMaxEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DeviceStyleType) {
            DeviceStyleType deviceType = (DeviceStyleType)o;
            return this.type.equals(deviceType.getType()) && this.style == deviceType.getStyle() && this.isMaxEvent == deviceType.isMaxEvent;
        }
        return false;
    }

    public int getStyle() {
        return style;
    }

    @Override
    public Type getType() {
        return this.type;
    }

    public boolean isIsMaxEvent() {
        return isMaxEvent;
    }

    /**
     * This changes a field used by equals and hashCode, so it must not be called on a key already
     * stored in a hash collection.
     */
    public void setMaxEvent(boolean isMaxEvent) {
        this.isMaxEvent = isMaxEvent;
    }

    @Override
    public int hashCode() {
        // For example, style 3 with isMaxEvent true gives 17 + 57 + 1 = 75.
        int result = 17;
        result += this.style * 19;
        result += this.isMaxEvent ? 1 : 0;
        return result;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString()).append("deviceStype", DeviceObj.getDeviceTypeDescriptor(this.style)).append("Type", this.type)
                .toString();
    }
}
