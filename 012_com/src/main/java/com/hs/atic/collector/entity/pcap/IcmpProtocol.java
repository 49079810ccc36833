/*
 * Models one decoded ICMP message for the packet collector. The outer object holds the type, code,
 * checksum, raw header and payload bytes, and an optional nested protocol. One IcmpInnerType
 * instance, chosen and filled by the caller through setInnerType, supplies the fields specific to
 * each kind of message. getDescription hands the label entirely to that inner instance, while
 * getHeadContent builds an ordered map of the common fields followed by the inner instance's own
 * entries. Several variants keep their own code or length fields with no link back to the outer
 * object, so the caller must set those on the variant itself.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * icmp协议
 *
 */
public class IcmpProtocol implements Protocol, Serializable {

	private static final long serialVersionUID = -2896650296874049926L;
	/**
	 * Starts as an empty array so getHeadData returns a zero-length copy before any setter runs;
	 * loadData below starts the same way.
	 */
	private byte[] headData = new byte[0];// 包头原始数据

    private byte[] loadData = new byte[0];// 载荷原始数据

    private int type;// 类型
    
    private int code;// 代码
    
    private int checkSum;// 校验和
    
    private Protocol subProtocol;// 子协议
    
    /**
     * Holds the message-specific variant; getDescription needs it set, while getHeadContent simply
     * skips it when it is null.
     */
    private IcmpInnerType innerType;

    /**
     * Returned as-is by getSubProtocolType and stays null until setSubTypeFlag is called.
     */
    private SubProtocolType subTypeFlag;
    
    /**
     * @return 类型
     */
    public int getType() {
        return type;
    }

    /**
     * @return 代码
     */
    public int getCode() {
        return code;
    }

    /**
     * @return 校验和
     */
    public int getCheckSum() {
        return checkSum;
    }
    
    public IcmpInnerType getInnerType() {
		return innerType;
	}

	/**
     * @param type 类型
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @param code 代码
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * @param checkSum 校验和
     */
    public void setCheckSum(int checkSum) {
        this.checkSum = checkSum;
    }

    public void setInnerType(IcmpInnerType innerType) {
		this.innerType = innerType;
	}

	/**
	 * Contract each ICMP variant meets: a one-line label plus an ordered map of its header fields
	 * as display strings, which the outer getHeadContent appends after Type, Code and Checksum.
	 */
	static interface IcmpInnerType extends Serializable{
    	
    	public String getDescription();

    	public Map<String, String> getHeadContent();
    	
    }
	
    /**
     * Variant with no extra fields: it labels the message plain ICMP and adds no entries, so only
     * the three common fields are shown.
     */
    static class OtherType implements IcmpInnerType{
    	
		private static final long serialVersionUID = -8566038134377126083L;
		
				
		@Override
		public String getDescription() {
			return "ICMP";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content  = new LinkedHashMap<>();
			return content;
		}
    	
    }
    
    static class MaskType implements IcmpInnerType{
    	
		private static final long serialVersionUID = -7031237552911354376L;
		private int identifier;// 标识
    	
    	private int sequenceNumber;// 序列号
    	
    	/**
    	 * Printed by getHeadContent as lowercase hex with a 0x prefix, e.g. 4294967040 becomes
    	 * 0xffffff00.
    	 */
    	private long mark;

    	/**
    	 * Boxed flag: null and false both give the Request label, and only true gives Reply.
    	 */
    	private Boolean isReply;

		/**
		 * @return 标识
		 */
		public int getIdentifier() {
			return identifier;
		}

		/**
		 * @return  序列号
		 */
		public int getSerialNumber() {
			return sequenceNumber;
		}

		/**
		 * @return mark
		 */
		public long getMark() {
			return mark;
		}

		/**
		 * @param identifier 标识
		 */
		public void setIdentifier(int identifier) {
			this.identifier = identifier;
		}

		/**
		 * @param serialNumber 序列号
		 */
		public void setSerialNumber(int serialNumber) {
			this.sequenceNumber = serialNumber;
		}

		/**
		 * @param mark mark
		 */
		public void setMark(long mark) {
			this.mark = mark;
		}
		
		

		public Boolean getIsReply() {
			return isReply;
		}

		public void setIsReply(Boolean isReply) {
			this.isReply = isReply;
		}

		@Override
		public String getDescription() {
			// The null check comes first because unboxing a null Boolean would throw
			// NullPointerException.
			if(null != isReply && isReply){
				return "Address Mark Reply";
			}
			return "Address Mark Request";
		}

		@Override
		public Map<String, String> getHeadContent() {
			// LinkedHashMap keeps insertion order, so the entries always appear as Identifier,
			// Sequence Number, Address Mark.
			Map<String, String> content  = new LinkedHashMap<>();
			content.put("Identifier", identifier+"");
			content.put("Sequence Number", sequenceNumber+"");
			content.put("Address Mark", "0x"+Long.toHexString(mark));
			return content;
		}
		
    }

    static class TimeStampType implements IcmpInnerType{
    	
		private static final long serialVersionUID = 3027122089889286577L;

		private int identifier;// 标识
    	
    	private int sequenceNumber;// 序列号
    	
    	/**
    	 * The three timestamps are stored as given and printed as plain decimal numbers, with no
    	 * conversion to a date or time.
    	 */
    	private long originalTime;// 原始时间戳
    	
    	private long receiveTime;// 接受时间戳
    	
    	private long transmitTime;// 传送时间戳

    	private Boolean isReply;

		/**
		 * @return 标识
		 */
		public int getIdentifier() {
			return identifier;
		}

		/**
		 * @return 序列号
		 */
		public int getSequenceNumber() {
			return sequenceNumber;
		}

		/**
		 * @return 原始时间戳
		 */
		public long getOriginalTime() {
			return originalTime;
		}

		/**
		 * @return  接受时间戳
		 */
		public long getReceiveTime() {
			return receiveTime;
		}

		/**
		 * @return  传送时间戳
		 */
		public long getTransmitTime() {
			return transmitTime;
		}

		/**
		 * @param identifier  标识
		 */
		public void setIdentifier(int identifier) {
			this.identifier = identifier;
		}

		/**
		 * @param sequenceNumber  序列号
		 */
		public void setSequenceNumber(int sequenceNumber) {
			this.sequenceNumber = sequenceNumber;
		}

		/**
		 * @param originalTime  原始时间戳
		 */
		public void setOriginalTime(long originalTime) {
			this.originalTime = originalTime;
		}

		/**
		 * @param receiveTime  接受时间戳
		 */
		public void setReceiveTime(long receiveTime) {
			this.receiveTime = receiveTime;
		}

		/**
		 * @param transmitTime  传送时间戳
		 */
		public void setTransmitTime(long transmitTime) {
			this.transmitTime = transmitTime;
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content  = new LinkedHashMap<>();
			content.put("Identifier", identifier+"");
			content.put("Sequence Number", sequenceNumber+"");
			content.put("Original TimeStamp", originalTime+"");
			content.put("Receive TimeStamp", receiveTime+"");
			content.put("Transmit TimeStamp", transmitTime+"");
			return content;
		}

		public Boolean getIsReply() {
			return isReply;
		}

		public void setIsReply(Boolean isReply) {
			this.isReply = isReply;
		}

		@Override
		public String getDescription() {
			// Same null-safe test as the other request and reply variants, so an unset flag yields
			// the Request label.
			if(null != isReply && isReply){
				return "TimeStamp Reply";
			}
			return "TimeStamp Request";
		}
    	
    }
    
    static class RouterRequestType implements IcmpInnerType{
    	
		private static final long serialVersionUID = -7597220862231283326L;

		@Override
		public String getDescription() {
			return "Router Solicitation";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content  = new LinkedHashMap<>();
			return content;
		}
    	
    }

    static class RouterReplyType implements IcmpInnerType{
    	
		private static final long serialVersionUID = 4814307122069980631L;
		/**
		 * These three values are shown as decimal strings; addressNumber also sets how many rows
		 * of addressPair getHeadContent reads.
		 */
		private int addressNumber;
		
		private int addressLength;
		
		private int aliveTime;
		
		/**
		 * Each row is read as {address, priority}, so the array needs at least addressNumber rows
		 * of two entries each.
		 */
		private long[][] addressPair;

		
		@Override
		public String getDescription() {
			return "Router Advertisement";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content  = new LinkedHashMap<>();
			content.put("Number Of Address", addressNumber+"");
			content.put("Address Entry Size", addressLength+"");
			content.put("LifeTime", aliveTime+"");
			
			// The loop runs addressNumber times. With addressNumber 0, or with a null array, no
			// Router Address or Priority entry is added.
			for(int i = 0; i < addressNumber; i++){
				if(null != addressPair){
					// The address is printed as lowercase hex with a 0x prefix and the priority as
					// decimal.
					content.put("Router Address", "0x"+Long.toHexString(addressPair[i][0]));
					content.put("Priority", addressPair[i][1]+"");
				}
			}
			
			return content;
		}		

		public int getAddressNumber() {
			return addressNumber;
		}

		public int getAddressLength() {
			return addressLength;
		}

		public int getAliveTime() {
			return aliveTime;
		}

		public long[][] getAddressPair() {
			return addressPair;
		}

		public void setAddressNumber(int addressNumber) {
			this.addressNumber = addressNumber;
		}

		public void setAddressLength(int addressLength) {
			this.addressLength = addressLength;
		}

		public void setAliveTime(int aliveTime) {
			this.aliveTime = aliveTime;
		}

		public void setAddressPair(long[][] addressPair) {
			this.addressPair = addressPair;
		}

		
		
    }
    
    
    static class PingType implements IcmpInnerType{
    	
		private static final long serialVersionUID = 4830899296790794309L;

		private int identifier;// 标识
    	
    	private int sequenceNumber;// 序列号
    	
    	/**
    	 * Holds the payload length left after setDataLength removes the header size.
    	 */
    	private int dataLength;// 数据长度
    	
    	private Boolean isReply;
    	
    	/**
    	 * Fixed 8-byte header size that setDataLength subtracts from the length it is given.
    	 */
    	private int headLength = 8;
    	

		public Boolean getIsReply() {
			return isReply;
		}

		public void setIsReply(Boolean isReply) {
			this.isReply = isReply;
		}

		@Override
		public String getDescription() {
			if(null != isReply && isReply){
				return "Echo(ping)Reply";
			}
			return "Echo(ping)Request";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content  = new LinkedHashMap<>();
			content.put("Identifier", identifier+"");
			content.put("Sequence Number", sequenceNumber+"");
			content.put("Data", dataLength+" bytes");
			return content;
		}

		public int getDataLength() {
			return dataLength;
		}

		public void setDataLength(int dataLength) {
			// Stores the given length minus 8, so passing 40 stores 32 and getHeadContent shows
			// "32 bytes". The value is not clamped, so an input below 8 is stored as a negative
			// number.
			this.dataLength = dataLength - headLength;
		}

		/**
		 * @return 标识
		 */
		public int getIdentifier() {
			return identifier;
		}

		/**
		 * @return 序列号
		 */
		public int getSerialNumber() {
			return sequenceNumber;
		}

		/**
		 * @param identifier 标识
		 */
		public void setIdentifier(int identifier) {
			this.identifier = identifier;
		}

		/**
		 * @param serialNumber 序列号
		 */
		public void setSerialNumber(int serialNumber) {
			this.sequenceNumber = serialNumber;
		}
    	
    }
    
    static class UnreachableType implements IcmpInnerType{
    	
		private static final long serialVersionUID = 4848888339099047592L;
    	
		private int dataLength;
		
		/**
		 * Separate from the outer object's code. getDescription reads only this field, so the
		 * suffix appears only if the code is set here too.
		 */
		private int code;

		public int getDataLength() {
			return dataLength;
		}

		public void setDataLength(int dataLength) {
			// Stored exactly as given, unlike the Ping, FragmentUnreachable and Redirect variants,
			// which subtract an 8-byte header.
			this.dataLength = dataLength;
		}

		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}

		@Override
		public String getDescription() {
			StringBuffer description = new StringBuffer("Destination Unreachable");
			// The table is rebuilt on every call and maps codes 0 to 15 to a parenthesised suffix.
			Map<Integer, String> descMap = new HashMap<>();
			descMap.put(0, "(Network Unreachable)");
			descMap.put(1, "(Host Unreachable)");
			descMap.put(2, "(Protocol Unreachable)");
			descMap.put(3, "(Port Unreachable)");
			descMap.put(4, "(Packet fragmentation is required but the DF bit in the IP header is set)");
			descMap.put(5, "(Source Route Failed) ");
			descMap.put(6, "(Destination Network Unknown)");
			descMap.put(7, "(Destination Port Unknown)");
			descMap.put(8, "(Source Host Isolated )");
			descMap.put(9, "(The destination network is administratively prohibited)");
			descMap.put(10, "(The destination host is administratively prohibited)");
			descMap.put(11, "(The network is unreachable for Type Of Service)");
			descMap.put(12, "(The host is unreachable for Type Of Service)");
			descMap.put(13, "(Communication Administratively Prohibited)");
			descMap.put(14, "(Host precedence violation)");
			descMap.put(15, "(Precedence cutoff in effect)");
			
			// Appends the suffix whose key equals code. Code 3 gives "Destination Unreachable(Port
			// Unreachable)", and any code outside 0 to 15 leaves the bare label.
			for(Map.Entry<Integer, String> desc: descMap.entrySet()){
				if(code == desc.getKey()){
					description.append(desc.getValue());
				}
			}
			
			return description.toString();
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content  = new LinkedHashMap<>();
			content.put("Data", dataLength+" bytes");
			return content;
		}

    	
    }

    static class TimeOutType implements IcmpInnerType{
    	
		private static final long serialVersionUID = 4848888339099047592L;
    	
		private int dataLength;

		public int getDataLength() {
			return dataLength;
		}

		/**
		 * Stored as given; no header size is subtracted for this variant.
		 */
		public void setDataLength(int dataLength) {
			this.dataLength = dataLength;
		}

		@Override
		public String getDescription() {
			return "Time-to-live exceeded";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content  = new LinkedHashMap<>();
			content.put("Data", dataLength+" bytes");
			return content;
		}

    	
    }
    
    static class FragmentUnreachableType implements IcmpInnerType{
    	
		private static final long serialVersionUID = -4018887156561629096L;

		private int mtu;
    	
    	private int dataLength;
    	
    	/**
    	 * Header size subtracted by setDataLength, so passing 36 stores 28.
    	 */
    	private int headLength = 8;

		public int getMtu() {
			return mtu;
		}

		public int getDataLength() {
			return dataLength;
		}

		public void setMtu(int mtu) {
			this.mtu = mtu;
		}

		public void setDataLength(int dataLength) {
			this.dataLength = dataLength - headLength;
		}

		@Override
		public String getDescription() {
			// The label carries no code suffix, unlike UnreachableType's label.
			return "Destination Unreachable";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content  = new LinkedHashMap<>();
			// mtu is printed in decimal under the key Next Mtu.
			content.put("Next Mtu", mtu+"");
			content.put("Data", dataLength+" bytes");
			return content;
		}
    	
    }
    
    static class RedirectType implements IcmpInnerType{
    	
		private static final long serialVersionUID = 1055277301163074626L;

		private String ip;
    	
    	/**
    	 * Own copy of the code, read only by getDescription in this class.
    	 */
    	private int code;
    	
    	private int dataLength;
    	
    	private int headLength = 8;

		

		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public String getIp() {
			return ip;
		}


		public int getDataLength() {
			return dataLength;
		}

		public void setIp(String ip) {
			this.ip = ip;
		}

		public void setDataLength(int dataLength) {
			// Subtracts the 8-byte header, so an input of 48 stores 40.
			this.dataLength = dataLength - headLength;
		}

		@Override
		public String getDescription() {
			String description = "Redirect";
			// Codes 0 to 3 replace the default label: code 1 yields "Host Redirect", and any other
			// code keeps "Redirect".
			switch (code) {
			case 0:
				description = "Network Redirect";
				break;
			case 1:
				description = "Host Redirect";
				break;
			case 2:
				description = "Service Type and Net Redirect";
				break;
			case 3:
				description = "Service Type and Host Redirect";
				break;
			default:
				break;
			}
			return description;
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content  = new LinkedHashMap<>();
			// The gateway address is inserted unchanged as a string; if setIp was never called,
			// the map value is null.
			content.put("Gateway Address", ip);
			content.put("Data", dataLength+" bytes");
			return content;
		}
    	
    }
    
    public String getDescription() {
		// Delegates entirely to the inner variant, so calling it before setInnerType throws
		// NullPointerException.
		return innerType.getDescription();
	}

	public Map<String, String> getHeadContent() {
		Map<String, String> content  = new LinkedHashMap<>();
		content.put("Type", type+"");
		content.put("Code", code+"");
		// Lowercase hex without zero padding: a checksum of 0x0a1f prints as 0xa1f.
		content.put("Checksum", "0x"+Integer.toHexString(checkSum));
		if(null != innerType){
			// Inner entries follow the three common ones. No variant key equals Type, Code or
			// Checksum, so none of those is overwritten.
			content.putAll(innerType.getHeadContent());
		}
		return content;
	}
	
    @Override
    public byte[] getHeadData() {
        // Returns a fresh copy so callers cannot change the stored header bytes; getLoadData does
        // the same for the payload.
        byte[] copy = new byte[this.headData.length];
        System.arraycopy(this.headData, 0, copy, 0, this.headData.length);
        return copy;
    }

    @Override
    public byte[] getLoadData() {
        byte[] copy = new byte[this.loadData.length];
        System.arraycopy(this.loadData, 0, copy, 0, this.loadData.length);
        return copy;
    }

    @Override
    public String getProtocolName() {
        // The name is fixed and does not depend on which inner variant is set.
        return "ICMP";
    }

    @Override
    public Protocol getSubProtocol() {
        return subProtocol;
    }

	@Override
	public SubProtocolType getSubProtocolType() {
		return subTypeFlag;
	}
	
	public void setSubTypeFlag(SubProtocolType subTypeFlag) {
	    this.subTypeFlag = subTypeFlag;
    }

    /**
     * @param subProtocol 子协议
     */
    public void setSubProtocol(Protocol subProtocol) {
        // Stored by reference, so getSubProtocol returns this same object.
        this.subProtocol = subProtocol;
    }

    /**
     * @param headData 包头原始数据
     */
    public void setHeadData(byte[] headData) {
        if(null != headData){
        	// Cloning keeps later changes to the caller's array from reaching this object; a null
        	// argument is stored as null.
        	this.headData = headData.clone();
        } else {
			this.headData = null;
		}
    }

    /**
     * @param loadData 载荷原始数据
     */
    public void setLoadData(byte[] loadData) {
        // Copies into a new array of the same length, so a null argument throws
        // NullPointerException when its length is read.
        this.loadData = new byte[loadData.length];
        System.arraycopy(loadData, 0, this.loadData, 0, this.loadData.length);
    }

    
}
