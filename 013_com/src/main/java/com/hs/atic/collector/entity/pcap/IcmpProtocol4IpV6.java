/*
 * Holds one decoded ICMPv6 message for display: the common type, code and checksum fields, private
 * copies of the raw head and payload bytes, and an optional inner object that supplies the
 * type-specific description and extra header rows. The inner classes are non-static, so each one
 * reads the enclosing message's type and code when it builds its text. getHeadContent puts the
 * three common rows first and then appends the inner object's rows, so setInnerType must be called
 * before the message is rendered. The inner object is transient and is not restored by
 * deserialization, after which only the common fields remain.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class IcmpProtocol4IpV6 implements Protocol, Serializable {

	private static final long serialVersionUID = -354848209912484457L;

	/**
	 * Raw header bytes. They start as an empty array and become null after setHeadData(null);
	 * getHeadData hides that case by returning an empty array.
	 */
	private byte[] headData = new byte[0];
	
	/**
	 * Payload bytes, kept under the same copy and null rules as headData.
	 */
	private byte[] loadData = new byte[0];

	// 类型
	private int type = -1;
	
	// 编码
	private int code = -1;
	
	// 校验码
	private int checkSum = -1;
	
	// 内置类型
	transient private IcmpIpV6InnerType innerType;

	/**
	 * The nested protocol and its kind are set only from outside, through setSubProtocol and
	 * setSubTypeFlag, and both read back as null until then.
	 */
	private Protocol subProtocol;

	private SubProtocolType subTypeFlag;
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getCheckSum() {
		return checkSum;
	}

	public void setCheckSum(int checkSum) {
		this.checkSum = checkSum;
	}

	public IcmpIpV6InnerType getInnerType() {
		return innerType;
	}

	public void setInnerType(IcmpIpV6InnerType innerType) {
		this.innerType = innerType;
	}

	/**
	 * Stores a clone, so later changes to the caller's array do not alter this message; null is
	 * kept as null rather than turned into an empty array.
	 */
	public void setLoadData(byte[] loadData) {
		if(loadData != null) {
			this.loadData = loadData.clone();
		} else { 
			this.loadData = null;
		}
	}

	public void setHeadData(byte[] headData) {
		if(headData != null) {
			this.headData = headData.clone();
		} else { 
			this.headData = null;
		}
	}
	
	@Override
	public String getDescription() {
		// With no inner object attached, for example after deserialization because innerType is
		// transient, the description is an empty string rather than null.
		if (null == innerType) {
			return "";
		} else {
			return innerType.getDescription();
		}
	}

	@Override
	public Map<String, String> getHeadContent() {
		
		Map<String, String> content = new LinkedHashMap<String, String>();
		
		content.put("Type", type + "");
		content.put("Code", code + "");
		// Unset fields keep their -1 default, so Type and Code show as -1 and the checksum shows
		// as 0xffffffff. A checksum of 6699 shows as 0x1a2b.
		content.put("Checksum", "0x" + Integer.toHexString(checkSum));
		
		if(null != innerType) {
			// Inner rows go after the three common rows, which keeps the display order; a key
			// equal to a common one would overwrite its value but keep its first position in the
			// LinkedHashMap.
			content.putAll(innerType.getHeadContent());
		}
		
		return content;
	}

	@Override
	public byte[] getHeadData() {
		// Returns a fresh copy on each call, so callers cannot change the stored bytes, and
		// returns an empty array instead of null.
		if (headData != null) {
			return headData.clone();
		} else {
			return new byte[0];
		}
	}

	@Override
	public byte[] getLoadData() {
		if (loadData != null) {
			return loadData.clone();
		} else {
			return new byte[0];
		}
	}

	@Override
	public String getProtocolName() {
		return "ICMPV6";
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
	
	@Override
	public void setSubProtocol(Protocol subProtocol) {
		this.subProtocol = subProtocol;
	}
	
	
	// -------------------------内部类---------------------------//
	abstract class IcmpIpV6InnerType {

		/**
		 * Set by whoever builds the message. Every subclass prints it as the Data row with a bytes
		 * suffix, and nothing here checks it against headData or loadData.
		 */
		private int dataLength;

		public int getDataLength() {
			return dataLength;
		}

		public void setDataLength(int dataLength) {
			this.dataLength = dataLength;
		}
		
		/**
		 * Most subclasses build their label from the enclosing message's type in parentheses, so
		 * the label follows any later setType call on that message.
		 */
		public abstract String getDescription();
		
		public abstract Map<String, String> getHeadContent();
	
	}
	
	// ------------------------数据内容--------------------------//
	
	/**
	 * 目的不可达报文
	 * [需注意] 
	 * 目标地址不可达：目的主机无法被源主机的IPv6层访问到，可能是由于无法找到到达目的主机的路由. <br/>
	 * 目的端口不可达：源主机发送的IPv6报文的传输层协议可能要求与特定端口号相关联的服务使用，但这个端口并没有相关联的服务. <br/>
	 */
	class IcmpV6UnreachableType extends IcmpIpV6InnerType {

		@Override
		public String getDescription() {
			StringBuffer description = new StringBuffer("Destination Unreachable");
			// The code-to-suffix map is rebuilt on every call. The loop appends at most one suffix
			// because the keys are distinct: code 4 gives Destination Unreachable(Port
			// Unreachable), and a code outside 0 to 5 leaves the bare label.
			Map<Integer, String> descMap = new HashMap<Integer, String>();
		    descMap.put(0, "(No route to destination)");
		    descMap.put(1, "(Communication with destination administratively prohibited)");
		    descMap.put(2, "(Beyond scope of source address)");
		    descMap.put(3, "(Address unreachable)");
		    descMap.put(4, "(Port Unreachable)");
		    descMap.put(5, "(Source address failed)");
		    
		    for (Map.Entry<Integer, String> desc : descMap.entrySet()) {
				// getCode resolves to the enclosing message's code because this class declares
				// none; comparing the int with the Integer key unboxes the key, so the values
				// compare by number.
				if(getCode() == desc.getKey()) {
					description.append(desc.getValue());
				}
			}
		    
		    return description.toString();
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content = new LinkedHashMap<String, String>();
			
			content.put("Data", getDataLength() + " bytes");
			
			return content;
		}
		
	}
	
	/**
	 * 数据报太大
	 * 作用：当源主机发送的IPv6报文的大小大于路由器的接口MTU值时，路由器发送一个“分组过大”消息给源主机。<br/>
	 * 作用：使主机能够确定到达目的地的合适报文大小，为IPv6的路径MTU发现提供支持。<br/>
	 *
	 */
	class IcmpV6ToLargeGroupType extends IcmpIpV6InnerType{

		@Override
		public String getDescription() {
			// The label carries the type number, not the code; for example, type 2 gives Packet
			// Too Big Message(2).
			return "Packet Too Big Message" + "(" + getType() + ")";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content = new LinkedHashMap<String, String>();
			
			content.put("Data", getDataLength() + " bytes");
			
			return content;
		}
		
	}
	
	/**
	 * 数据报超时
	 * [作用]：当路由器收到一个跳限数（TTL）为0的IPv6数据报时，该路由器向源主机发送一个“数据报超时”消息；<br/>
	 *  			当目的节点重组分段数据报用时过长而超时的时候，该目的节点向源节点发送一个“数据报超时”消息；<br/>
	 * [代码]:
			"0"-Hop Limit exceeded in transit <br/>
			"1"-Fragment reassembly time exceeded <br/>
	 *
	 */
	class IcmpV6TimeOutType extends IcmpIpV6InnerType{

		@Override
		public String getDescription() {
			// Only the type appears in the label, so both time-out reasons listed above produce
			// the same text.
			return "Time-to-live exceeded" + "(" + getType() + ")";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content = new LinkedHashMap<String, String>();
			
			content.put("Data", getDataLength() + " bytes");
			
			return content;
		}
		
	}

	/**
	 * 数据报参数问题
	 * 当目的主机收到一个IPv6报文后，如果在处理此报文时遇到问题，就将该报文丢弃，并向源主机发送一个“数据报参数问题”消息。
	 * 向发现IP首部或扩展首部中出现错误的节点发送“ICMP参数问题”消息，指出发现的错误，同时指出错误指针
	 * [指针]: 表明引起错误的字节在原始的IPv6首部中的偏移。如果某个导致参数错误的字节在原始的IPv6首部或扩展首部中找不到，那么这个指针会指向原始IPv6数据报的数据部分中的一个字节。
	 * [代码]:
			0-Erroneous header field encountered <br/>
			1-Unrecognized Next Header type encountered <br/>
			2-Unrecognized IPv6 option encountered <br/>
	 *
	 */
	class IcmpV6ParameterProblemTyle extends IcmpIpV6InnerType{

		@Override
		public String getDescription() {
			return "Parameter Problem" + "(" + getType() + ")";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content = new LinkedHashMap<String, String>();
			
			content.put("Data", getDataLength() + " bytes");
			
			return content;
		}
		
	}
	
	/**
	 * 即时,路由重定向消息  
<br/> 网关地址 – 标识可供使用的一个新路由器（网关）的IPv6地址。<br/>
<br/> IPv6目的地址 – 一个单播IPv6地址，是所接收到的IPv6报文的头中的目的地址。<br/>
	 *
	 */
	class IcmpIpV6RouteChangeType extends IcmpIpV6InnerType {
		// 网关IP
		private String desRoutingIp;
		// 目标IP
		private String desIp;
		
		public String getDesRoutingIp() {
			return desRoutingIp;
		}
		
		public void setDesRoutingIp(String desRoutingIp) {
			this.desRoutingIp = desRoutingIp;
		}
		
		public String getDesIp() {
			return desIp;
		}
		
		public void setDesIp(String desIp) {
			this.desIp = desIp;
		}

		@Override
		public String getDescription() {
			return "Network Redirect" + "(" + getType() + ")";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content = new LinkedHashMap<String, String>();
			
			// Either address is null if its setter was never called; LinkedHashMap accepts the
			// null, and the rows stay in gateway, destination, data order.
			content.put("Gateway Address", desRoutingIp);
			content.put("Destination Address", desIp);
			content.put("Data", getDataLength() + " bytes");
			
			return content;
		}
	}
	
	
	/**
	 *  <br/> ·	标识符 – 通常与序列号一起用来追踪消息。 <br/>
      <br/> ·	序列号 – 通常与标识符一起用来追踪消息，用于检验是否有消息丢失（特殊情况下仅仅用来测试）。<br/>
      <br/> ·	延伸报文 – ping 和tracert命令的一个默认选项，用来填补消息的长度。<br/>
	 *
	 */
	class IcmpIpV6EchoMessageType extends IcmpIpV6InnerType {
		
		// 标识符
		private int identifier;
		
		// 序列号
		private int sequenceNumber;
		
		// 是否为回复,true为是，false为否
		private Boolean isReply;

		public Boolean getIsReply() {
			return isReply;
		}

		public void setIsReply(Boolean isReply) {
			this.isReply = isReply;
		}

		public int getIdentifier() {
			return identifier;
		}

		public void setIdentifier(int identifier) {
			this.identifier = identifier;
		}

		public int getSequenceNumber() {
			return sequenceNumber;
		}

		public void setSequenceNumber(int sequenceNumber) {
			this.sequenceNumber = sequenceNumber;
		}

		@Override
		public String getDescription() {
			// isReply is a Boolean, so the null check keeps an unset flag from throwing when it is
			// unboxed; null and false both produce Echo Request.
			if (null != isReply && isReply) {
				return "Echo Reply" + "(" + getType() + ")";
			} else {
				return "Echo Request" + "(" + getType() + ")";
			}
		}
		
		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content = new LinkedHashMap<String, String>();
			
			// Identifier and sequence number show 0 when their setters were never called.
			content.put("Identifier", identifier + "");
			content.put("Sequence Number", sequenceNumber + "");
			content.put("Data", getDataLength() + " bytes");
			
			return content;
		}
		
	}
	
	/**
	 * 路由器请求
	 * 	  路由器请求（Router Solicitation） – 要求立即发送一个路由器通告消息。 <br/>
	 *
	 */
	class IcmpIpV6RouterRequestType extends IcmpIpV6InnerType{

		@Override
		public String getDescription() {
			return "Router Solicitation" + "(" + getType() + ")";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content = new LinkedHashMap<String, String>();
			
			content.put("Data", getDataLength() + " bytes");
			
			return content;
		}

	}
	
	/**
	 * 路由器回复
	 * 路由器通告（Router Advertisement） – 用来响应一个路由器请求消息，或者按照预定的间隔周期向所有链路上的IPv6节点发送。<br/>
	 *
	 */
	class IcmpIpV6RouterReplyType extends IcmpIpV6InnerType{

		@Override
		public String getDescription() {
			return "Router Advertisement" + "(" + getType() + ")";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content = new LinkedHashMap<String, String>();
			
			content.put("Data", getDataLength() + " bytes");
			
			return content;
		}

	}
	
	/**
	 * 邻居请求
	 * 邻居请求（Neighbor Solicitation） – 用来确定同一链路（子网）上的其他节点的链路层地址，或验证邻居仍然可达，缓存条目。<br/>
	 *
	 */
	class IcmpIpV6NeighborRequestType extends IcmpIpV6InnerType {

		@Override
		public String getDescription() {
			return "Neighbor Solicitation" + "(" + getType() + ")";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content = new LinkedHashMap<String, String>();
			
			content.put("Data", getDataLength() + " bytes");
			
			return content;
		}

	}
	
	/**
	 * 邻居回复
	 * 邻居广播（Neighbor Advertisement） - 用来回应一个邻居请求消息，或者提供向节点告知一个链路层地址改变的手段。<br/>
	 *
	 */
	class IcmpIpV6NeighborReplyType extends IcmpIpV6InnerType {

		@Override
		public String getDescription() {
			return "Neighbor Advertisement" + "(" + getType() + ")";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content = new LinkedHashMap<String, String>();
			
			content.put("Data", getDataLength() + " bytes");
			
			return content;
		}

	}
	
	/**
	 * 组成员查询ICMPv6 报文功能包括： 查询（Query）、报告（Report）和终止（Termination）。<br/>
	 *
	 */
	class IcmpIpV6GroupMemberReferencesType extends IcmpIpV6InnerType{

		@Override
		public String getDescription() {
			// Types 130, 131 and 132 get the Query, Report and TERMINATE labels. Any other type
			// gets the generic label, still followed by the type number.
			switch (getType()) {
			case 130:
				return "GroupMember References Query" + "(" + getType() + ")";
			case 131:
				return "GroupMember References Report" + "(" + getType() + ")";
			case 132:
				return "GroupMember References TERMINATE" + "(" + getType() + ")";
			default:
				return "GroupMember References" + "(" + getType() + ")";
			}
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content = new LinkedHashMap<String, String>();
			
			content.put("Data", getDataLength() + " bytes");
			
			return content;
		}

	}
	
	/**
	 * 构建Icmp的其他类型
	 *
	 */
	class IcmpIpV6UnresolvedType extends IcmpIpV6InnerType {

		@Override
		public String getDescription() {
			// Fallback for types without their own class: type 200, for example, is labelled
			// unknown(200), and only the Data row is added.
			return "unknown" + "(" + getType() + ")";
		}

		@Override
		public Map<String, String> getHeadContent() {
			Map<String, String> content = new LinkedHashMap<String, String>();
			
			content.put("Data", getDataLength() + " bytes");
			
			return content;
		}
		
	}
	
}
