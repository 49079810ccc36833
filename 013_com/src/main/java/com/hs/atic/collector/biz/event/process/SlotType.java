/*
 * Serves as the HashMap key that groups flow events for merging. equals compares device IP, device
 * type, drop flag, slot and direction, and also the base type when this key has one. hashCode
 * mixes the same fields, adding the type only when it is set. The Event constructor records the
 * type, while the identifier constructors leave it null, so those keys ignore it.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.monitor.DeviceObj;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 流量原始数据的合并中，如何找到是否存在需要的类型，相同的类型需要进行合并
 * <p/>
 * <p>
 * 根据事件的基本类型、设备类型、设备ip、是否丢弃、槽位和方向来判断是否相等
 */
public class SlotType extends FilterType {
	private String deviceIp;
	private int deviceType;
	/**
	 * The default of 1 is overwritten by every constructor.
	 */
	private int direction = 1; // 判断属于哪个接口的事件

	private int slotId;
	private boolean isDrop;

	/**
	 * isDrop stays false with this constructor.
	 */
	public SlotType(Event event) {
		super(event.getType());

		deviceIp = event.getDeviceIp();
		deviceType = event.getDeviceType();
		slotId = event.getSlotId();

		direction = event.getDirection();
	}

	public SlotType(EventIdentifier identifier, boolean isDrop) {
		this(identifier);
		this.isDrop = isDrop;
	}

	public SlotType(EventIdentifier identifier) {
		// A null type makes equals and hashCode leave the type out.
		super(null);

		deviceIp = identifier.getDeviceIp();
		deviceType = identifier.getDeviceType();
		slotId = identifier.getSlotId();
		direction = identifier.getDirection();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof SlotType) {
			SlotType incomeObj = (SlotType) obj;
			// The type joins the comparison only when this key's own type is non-null.
			if (null != type) {
				return type.equals(incomeObj.getType())
						&& deviceIp.equals(incomeObj.getDeviceIp())
						&& deviceType == (incomeObj.getDeviceType())
						&& isDrop == incomeObj.isIsDrop()
						&& (slotId == incomeObj.getSlotId())
						&& direction == (incomeObj.getDirection());

			} else {
				// deviceIp must be non-null here and in hashCode, or a NullPointerException
				// follows.
				return deviceIp.equals(incomeObj.getDeviceIp())
						&& deviceType == (incomeObj.getDeviceType())
						&& isDrop == incomeObj.isIsDrop()
						&& (slotId == incomeObj.getSlotId())
						&& direction == (incomeObj.getDirection());

			}
		}
		return false;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public int getDeviceType() {
		return deviceType;
	}

	@Override
	public Type getType() {
		return type;
	}

	@Override
	public int hashCode() {
		// Each field adds 19 times its value, except the drop flag, which adds 1 when false and 0
		// when true. Equal keys therefore hash equally.
		int hash = 17;
		if (null != type) {
			hash += 19 * type.hashCode();
		}

		hash += 19 * deviceIp.hashCode();
		hash += 19 * deviceType;
		hash += 19 * slotId;
		hash += isDrop ? 0 : 1;
		hash += 19 * direction;
		return hash;
	}

	public boolean isIsDrop() {
		return isDrop;
	}

	/**
	 * Changing a field after the key is in a HashMap changes its hash, and the entry can then no
	 * longer be found.
	 */
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public void setDrop(boolean isDrop) {
		this.isDrop = isDrop;
	}

	public int getSlotId() {
		return slotId;
	}

	public void setSlotId(int slotId) {
		this.slotId = slotId;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	@Override
	public String toString() {
		return (new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE))
				.appendSuper(super.toString()).append("device", deviceIp)
				.append("direction", direction)
				.append("deviceType",
						DeviceObj.getDeviceTypeDescriptor(deviceType))
				.append("Type", type).append("Slot", slotId).toString();
	}
}
