/*
 * Decodes an ICMP message carried over IPv6 into an IcmpProtocol4IpV6. It first reads the common
 * 4-byte header of type, code and checksum, then lets the type byte pick one inner-class instance
 * that records the message length, and for echo and redirect messages some extra fields. It
 * overrides parseHead and canParse of AbstractProtocolParser, and canParse accepts only the single
 * protocol value 58. The whole message is stored as both head and load data. A read failure ends
 * parsing early and returns whatever was already filled in.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class IcmpProtocolParser4IpV6 extends AbstractProtocolParser {

	/**
	 * Used only to report short skips and short reads in the redirect branch; parsing goes on
	 * after the log entry.
	 */
	private static final Logger LOGGER = LogManager.getInstance()
			.getReceiveLog();
	// 协议的分类标识，获取上级协议的协议标识属于其中哪一类
	private static SubProtocolType protocolType = new SingleValueProtocolType(
			58);

	// ICMP 消息头中的TYPE值
	private static final int DESTINATION_UNREACHABLE = 1;
	private static final int PACKET_TOO_BIG_MESSAGE = 2;
	private static final int TIME_EXCEEDED_MESSAGE = 3;
	private static final int PARAMETER_PROBLEM_MESSAGE = 4;

	private static final int ROUTING_REDIRECT = 137;
	private static final int ECHO_REQUEST_MESSAGE = 128;
	private static final int ECHO_REPLY_MESSAGE = 129;

	private static final int ROUTER_SOLICITATION = 133;
	private static final int ROUTER_ADVERTISEMENT = 134;
	private static final int NEIGHBOR_SOLICITATION = 135;
	private static final int NEIGHBOR_ADVERTISEMENT = 136;

	private static final int GROUP_MEMBER_REFERENCES_REPORT = 131;
	private static final int GROUP_MEMBER_REFERENCES_QUERY = 130;
	private static final int GROUP_MEMBER_REFERENCES_TERMINATE = 132;

	@Override
	protected Protocol parseHead(byte[] data) {
		// Created before any read so that the catch and finally blocks always have an object to
		// return, even when the first read fails.
		Protocol protocol = new IcmpProtocol4IpV6();
		// 构建一个IO流供我们读取数据之用
		UnsignedDataInputStream stream = null;
		try {
			// Reads start at byte 0 of the ICMP message and advance in order through type, code,
			// checksum and then type-specific fields.
			stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
			// ICMP头部的类型字节(0)
			int type = stream.readUnsignedByte();
			((IcmpProtocol4IpV6) protocol).setType(type);
			// 此字节为ICMP头部的代码字节(1)
			int code = stream.readUnsignedByte();
			((IcmpProtocol4IpV6) protocol).setCode(code);
			// ICMP头部的校验和(2-3)
			int checkSum = stream.readUnsignedShort();
			((IcmpProtocol4IpV6) protocol).setCheckSum(checkSum);
			// 填充ICMP的子协议，数据部分
			IcmpProtocol4IpV6.IcmpIpV6InnerType icmpType = null;
			// Each branch stores the full message length, header included, so a 64-byte message
			// records 64. Types with no case, such as 0 or 200, fall to the unresolved default.
			switch (type) {
			case DESTINATION_UNREACHABLE:// 终点不可到达消息
				// The inner type is created through this protocol instance, so it belongs to that
				// object and cannot be shared with another protocol.
				icmpType = ((IcmpProtocol4IpV6) protocol).new IcmpV6UnreachableType();
				icmpType.setDataLength(data.length);
				((IcmpProtocol4IpV6) protocol).setInnerType(icmpType);
				break;
			case PACKET_TOO_BIG_MESSAGE:// 包过大消息
				icmpType = ((IcmpProtocol4IpV6) protocol).new IcmpV6ToLargeGroupType();
				icmpType.setDataLength(data.length);
				((IcmpProtocol4IpV6) protocol).setInnerType(icmpType);
				break;
			case TIME_EXCEEDED_MESSAGE:// 生命期超时消息
				icmpType = ((IcmpProtocol4IpV6) protocol).new IcmpV6TimeOutType();
				icmpType.setDataLength(data.length);
				((IcmpProtocol4IpV6) protocol).setInnerType(icmpType);
				break;
			case PARAMETER_PROBLEM_MESSAGE:// 参数问题消息
				icmpType = ((IcmpProtocol4IpV6) protocol).new IcmpV6ParameterProblemTyle();
				icmpType.setDataLength(data.length);
				((IcmpProtocol4IpV6) protocol).setInnerType(icmpType);
				break;
			case ECHO_REQUEST_MESSAGE:
			case ECHO_REPLY_MESSAGE:
				// 回应请求消息
				// 回应应答消息
				icmpType = ((IcmpProtocol4IpV6) protocol).new IcmpIpV6EchoMessageType();
				// Only type 129 marks a reply; type 128 falls to the else branch.
				if (type == ECHO_REPLY_MESSAGE) {
					((IcmpProtocol4IpV6.IcmpIpV6EchoMessageType) icmpType)
							.setIsReply(true);
				} else {
					((IcmpProtocol4IpV6.IcmpIpV6EchoMessageType) icmpType)
							.setIsReply(false);
				}
				((IcmpProtocol4IpV6.IcmpIpV6EchoMessageType) icmpType)
						.setIdentifier(stream.readUnsignedShort());
				((IcmpProtocol4IpV6.IcmpIpV6EchoMessageType) icmpType)
						.setSequenceNumber(stream.readUnsignedShort());
				// Reached only if both reads succeed, with the identifier taken from bytes 4-5 and
				// the sequence number from bytes 6-7. If either read throws, setInnerType is
				// skipped and no inner type is stored.
				icmpType.setDataLength(data.length);
				((IcmpProtocol4IpV6) protocol).setInnerType(icmpType);
				break;
			// All three group-member types share one inner class, so which of them arrived is kept
			// only in the protocol's type field.
			case GROUP_MEMBER_REFERENCES_QUERY:
			case GROUP_MEMBER_REFERENCES_REPORT:
			case GROUP_MEMBER_REFERENCES_TERMINATE:
				// 组成员查询/报告/终止消息
				icmpType = ((IcmpProtocol4IpV6) protocol).new IcmpIpV6GroupMemberReferencesType();
				((IcmpProtocol4IpV6.IcmpIpV6GroupMemberReferencesType) icmpType)
						.setDataLength(data.length);
				((IcmpProtocol4IpV6) protocol).setInnerType(icmpType);
				break;
			case ROUTER_SOLICITATION:
				// 路由器请求
				icmpType = ((IcmpProtocol4IpV6) protocol).new IcmpIpV6RouterRequestType();
				icmpType.setDataLength(data.length);
				((IcmpProtocol4IpV6) protocol).setInnerType(icmpType);
				break;
			case ROUTER_ADVERTISEMENT:
				// 路由器响应
				icmpType = ((IcmpProtocol4IpV6) protocol).new IcmpIpV6RouterReplyType();
				icmpType.setDataLength(data.length);
				((IcmpProtocol4IpV6) protocol).setInnerType(icmpType);
				break;
			case NEIGHBOR_SOLICITATION:
				// 邻居请求
				icmpType = ((IcmpProtocol4IpV6) protocol).new IcmpIpV6NeighborRequestType();
				icmpType.setDataLength(data.length);
				((IcmpProtocol4IpV6) protocol).setInnerType(icmpType);
				break;
			case NEIGHBOR_ADVERTISEMENT:
				// 邻居响应
				icmpType = ((IcmpProtocol4IpV6) protocol).new IcmpIpV6NeighborReplyType();
				icmpType.setDataLength(data.length);
				((IcmpProtocol4IpV6) protocol).setInnerType(icmpType);
				break;
			case ROUTING_REDIRECT:
				// 路由改变
				icmpType = ((IcmpProtocol4IpV6) protocol).new IcmpIpV6RouteChangeType();
				icmpType.setDataLength(data.length);
				// 向前移动4个字节，跳过不相关的数据
				long skipNum = stream.skip(4);
				// A skip of 4 moves the position from byte 4 to byte 8; a shorter skip is only
				// logged, and the reads below start from wherever the stream stopped.
				if (skipNum != 4) {
					LOGGER.error("stream read error");
				}
				// 设置目的路由
				byte[] desRoute = new byte[16];
				byte[] desSource = new byte[16];
				// The first address comes from bytes 8-23 and the second from bytes 24-39, each
				// only if 16 bytes remain. A 30-byte message has 22 bytes left here, so the first
				// address is set; then only 6 remain, so the second stays unset.
				if (stream.available() >= 16) {
					int nBytes = stream.read(desRoute);
					if (nBytes != 16) {
						LOGGER.error("stream read error");
					}
					((IcmpProtocol4IpV6.IcmpIpV6RouteChangeType) icmpType)
							.setDesRoutingIp(IpTransformer
									.compressIPv6(IpTransformer
											.byte2String(desRoute, 6)));
				}
				// 设置目的地址
				if (stream.available() >= 16) {
					int nBytes = stream.read(desSource);
					if (nBytes != 16) {
						LOGGER.error("stream read error");
					}
					((IcmpProtocol4IpV6.IcmpIpV6RouteChangeType) icmpType)
							.setDesIp(IpTransformer
									.compressIPv6(IpTransformer
											.byte2String(desSource, 6)));
				}
				((IcmpProtocol4IpV6) protocol).setInnerType(icmpType);
				break;
			default:
				// 其他消息
				icmpType = ((IcmpProtocol4IpV6) protocol).new IcmpIpV6UnresolvedType();
				icmpType.setDataLength(data.length);
				((IcmpProtocol4IpV6) protocol).setInnerType(icmpType);
				break;
			}
			// 头部数据和负载数据均为整个ICMP报文
			((IcmpProtocol4IpV6) protocol).setHeadData(data);
			((IcmpProtocol4IpV6) protocol).setLoadData(data);
		} catch (IOException e) {
			// Head and load data are set only after the switch, so a failed read returns a
			// protocol without them.
			return protocol;
		} finally {
			// The stream is closed on every path; a failure while closing still returns the
			// protocol.
			if (null != stream) {
				try {
					stream.close();
				} catch (IOException e) {
					return protocol;
				}
			}
		}
		return protocol;
	}

	@Override
	public boolean canParse(SubProtocolType type) {
		// True only for a type equal to the single value 58 built above.
		return protocolType.equals(type);
	}

}
