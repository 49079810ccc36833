/*
 * Decodes the bytes of one ICMP message into an IcmpProtocol. It reads the 4-byte type, code and
 * checksum header, then chooses an inner structure by type and reads that type's fixed fields from
 * the bytes that follow. canParse screens sub-protocol types, and parseHead builds the result. All
 * reads go through one stream over the input array, so each case must consume its fields in wire
 * order.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class IcmpProtocolParser extends AbstractProtocolParser {
	
	private static final int PING_REPLY_TYPE = 0;
	private static final int UNREACHABLE_TYPE = 3;
	private static final int REDIRECT_TYPE = 5;
	private static final int PING_REQUEST_TYPE = 8;
	private static final int ROUTER_REPLY_TYPE = 9;
	private static final int ROUTER_REQUEST_TYPE = 10;
	private static final int TIMEOUT_TYPE = 11;
	private static final int TIMESTAMP_REQUEST_TYPE = 13;
	private static final int TIMESTAMP_REPLY_TYPE = 14;
	private static final int MASK_REPLY_TYPE = 18;
	private static final int MASK_REQUEST_TYPE = 17;
	
	private static final int FRAG_UNREACHABLE = 4;
	
	private static SubProtocolType protocolType = new SingleValueProtocolType(1);

	@Override
	public boolean canParse(SubProtocolType type) {
		// Shared by all instances; a type is accepted only when this object's equals reports a
		// match.
		return protocolType.equals(type);
	}

	@Override
	protected Protocol parseHead(byte[] data) {
		IcmpProtocol protocol = new IcmpProtocol();
		
		UnsignedDataInputStream stream = null;
		
		try {
			stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
			
		    // 1、type, code, check sum
			int type = stream.readUnsignedByte();
			protocol.setType(type);
			
			int code = stream.readUnsignedByte();
			protocol.setCode(code);
			
			// After these three reads the stream is 4 bytes in, which is where every type-specific
			// case below starts reading.
			int checkSum = stream.readUnsignedShort();
			protocol.setCheckSum(checkSum);
		    
		    // 2、解析内置结构
			switch (type) {
			case UNREACHABLE_TYPE://---------------目的主机不可达--------------
				// Code 4 uses its own layout: 2 unused bytes are read and discarded to skip them,
				// then a 16-bit next-hop MTU is read, covering bytes 4 to 7.
				if (code == FRAG_UNREACHABLE) {//-----------------代码字段的值为4
					IcmpProtocol.FragmentUnreachableType unreach = new IcmpProtocol.FragmentUnreachableType();

					// 不使用
					stream.readUnsignedShort();

					// 下一跳mtu
					unreach.setMtu(stream.readUnsignedShort());
					// In the cases that set it, the data length counts the whole input array,
					// header included; a 36-byte buffer gives 36.
					unreach.setDataLength(data.length);

					protocol.setInnerType(unreach);
				} else {
					IcmpProtocol.UnreachableType unreach = new IcmpProtocol.UnreachableType();
					unreach.setDataLength(data.length);
					unreach.setCode(code);

					protocol.setInnerType(unreach);
				}

				break;
			case TIMEOUT_TYPE://---------------------------- 超时 --------------------------
				IcmpProtocol.TimeOutType timeOut = new IcmpProtocol.TimeOutType();
				
				// 数据长度
				timeOut.setDataLength(data.length);
				
				protocol.setInnerType(timeOut);
				break;
			case REDIRECT_TYPE://-------------------------- 重定向 -------------------
				IcmpProtocol.RedirectType redirectType = new IcmpProtocol.RedirectType();
				redirectType.setCode(code);

				// 包含消息的网关IP地址
				redirectType.setIp(IpTransformer
						.long2StringFormat(stream.readUnsignedInt()));
				redirectType.setDataLength(data.length);

				protocol.setInnerType(redirectType);
				break;
			case ROUTER_REQUEST_TYPE://-------------------路由请求 -------------------
				IcmpProtocol.RouterRequestType requestType = new IcmpProtocol.RouterRequestType();
				
				// Router request reads nothing past the header and, like the timestamp, mask and
				// fallback cases, leaves the data length unset.
				protocol.setInnerType(requestType);

				break;
			case ROUTER_REPLY_TYPE://------------------路由回复 -------------------
				IcmpProtocol.RouterReplyType replyType = new IcmpProtocol.RouterReplyType();
				
				// 通告的地址数量
			int	addressNumber = stream.readUnsignedByte();
				replyType.setAddressNumber(addressNumber);
				
				// 每个地址表项中32 -bit 的数量
				int addressLength = stream.readUnsignedByte();
				replyType.setAddressLength(addressLength);
				
				// 通告的有效时间
				int aliveTime = stream.readUnsignedShort();
				replyType.setAliveTime(aliveTime);
				
				// 路由地址列表
				long[][] addressPair = new long[addressNumber][2];
				// 偏好度和地址成对出现
				for (int i = 0; i < addressNumber; i++) {
					// 路由IP地址的偏好度
					addressPair[i][0] = stream.readUnsignedInt();
					// 路由IP地址的地址
					addressPair[i][1] = stream.readUnsignedInt();
				}
				// The count is one unsigned byte, so the array has at most 255 rows, and a count
				// of 0 gives an empty array. Each row takes two 32-bit reads, so a count of 2
				// consumes 16 bytes after the 8 already read.
				replyType.setAddressPair(addressPair);
				
				protocol.setInnerType(replyType);
				
				break;
			// The request and reply cases differ only in the isReply flag; each reads a 16-bit
			// identifier and then a 16-bit sequence number.
			case PING_REQUEST_TYPE: //------------------- 回显请求 -------------------
				//-----------------请求-----------------------
				IcmpProtocol.PingType innerType = new IcmpProtocol.PingType();

				// 是回显请求还是 回显应答
				innerType.setIsReply(false);
				
				// 标志符
				innerType.setIdentifier(stream.readUnsignedShort());
				
				// 序列号
				innerType.setSerialNumber(stream.readUnsignedShort());
				
				// 数据长度
				innerType.setDataLength(data.length);
				
				protocol.setInnerType(innerType);
				
				break;
				
			case PING_REPLY_TYPE://---------------------    回应   -----------------------------
				//-----------------echo_reply-----------------------
				IcmpProtocol.PingType innerType2 = new IcmpProtocol.PingType();
				
				// 是回显请求还是 回显应答
				innerType2.setIsReply(true);
				
				// 标志符
				innerType2.setIdentifier(stream.readUnsignedShort());
				
				// 序列号
				innerType2.setSerialNumber(stream.readUnsignedShort());

				// 数据长度
				innerType2.setDataLength(data.length);
				
				protocol.setInnerType(innerType2);
				
				break;
			// Reads identifier and sequence number, then three 32-bit times in original, receive,
			// transmit order: 20 bytes including the header.
			case TIMESTAMP_REQUEST_TYPE:// 时间戳 请求 ------------------------
				IcmpProtocol.TimeStampType timeStamp = new IcmpProtocol.TimeStampType();
				
				timeStamp.setIdentifier(stream.readUnsignedShort());
				
				timeStamp.setSequenceNumber(stream.readUnsignedShort());
				
				timeStamp.setOriginalTime(stream.readUnsignedInt());
				
				timeStamp.setReceiveTime(stream.readUnsignedInt());
				
				timeStamp.setTransmitTime(stream.readUnsignedInt());
				
				timeStamp.setIsReply(false);
				
				protocol.setInnerType(timeStamp);
				
				break;
				
			case TIMESTAMP_REPLY_TYPE:// 时间戳 响应  ------------------------
				IcmpProtocol.TimeStampType timeStamp2 = new IcmpProtocol.TimeStampType();
				
				timeStamp2.setIdentifier(stream.readUnsignedShort());
				
				timeStamp2.setSequenceNumber(stream.readUnsignedShort());
				
				timeStamp2.setOriginalTime(stream.readUnsignedInt());
				
				timeStamp2.setReceiveTime(stream.readUnsignedInt());
				
				timeStamp2.setTransmitTime(stream.readUnsignedInt());
				
				timeStamp2.setIsReply(true);
				
				protocol.setInnerType(timeStamp2);
				
				break;
			// Reads identifier, sequence number and one 32-bit mask value: 12 bytes including the
			// header.
			case MASK_REQUEST_TYPE:// 地址掩码请求 ----------------------
				IcmpProtocol.MaskType maskType = new IcmpProtocol.MaskType();
				
				maskType.setIsReply(false);
				
				maskType.setIdentifier(stream.readUnsignedShort());
				
				maskType.setSerialNumber(stream.readUnsignedShort());

				maskType.setMark(stream.readUnsignedInt());
				
				protocol.setInnerType(maskType);
				
				break;
			case MASK_REPLY_TYPE://地址掩码回应  ----------------
				IcmpProtocol.MaskType maskType2 = new IcmpProtocol.MaskType();
				
				maskType2.setIsReply(true);
				
				maskType2.setIdentifier(stream.readUnsignedShort());
				
				maskType2.setSerialNumber(stream.readUnsignedShort());
				
				maskType2.setMark(stream.readUnsignedInt());
				
				protocol.setInnerType(maskType2);
				
				break;
			default:
				// Other types read nothing further, so their remaining bytes are reachable only
				// through the head and load data.
				IcmpProtocol.IcmpInnerType inner = new IcmpProtocol.OtherType();
				
				protocol.setInnerType(inner);
				
				break;
			}
			
			// 3、设置数据
			protocol.setHeadData(data);
			// Head data and load data both receive the entire input array, header included; no
			// split into header and payload is made.
			protocol.setLoadData(data);
			
			return protocol;
		} catch (IOException e) {
			// If any read throws an IOException, step 3 is skipped, and the partly filled protocol
			// is returned without head or load data instead of the exception propagating.
			return protocol;
		} finally {
			if(null != stream) {
				try {
					stream.close();
				} catch (IOException e) {
					// A failure while closing also returns the same object; this return in finally
					// replaces any value chosen earlier.
					return protocol;
				}
			}
		}
		
	}
}
