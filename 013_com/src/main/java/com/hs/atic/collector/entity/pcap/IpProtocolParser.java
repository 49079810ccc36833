/*
 * Decodes an IPv4-style header from raw bytes into an IpProtocol, splitting the input into header
 * bytes and payload and recording the protocol byte as the sub-protocol type. parseHead reads the
 * 20 fixed header bytes in order through one stream. When the header length field exceeds 20, the
 * same stream, now at byte 20, is passed to getOptionContent. That method decodes the first option
 * there and uses fillRouteContent for the three route option types. canParse accepts only the
 * single type value 2048.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.IPUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class IpProtocolParser extends AbstractProtocolParser {
	/**
	 * Option type byte values tested in getOptionContent; any other value leaves the option map
	 * empty.
	 */
	private static final int TIME_STAMP_TYPE = 68;
	private static final int SECURITY_TYPE = 130;
	/**
	 * Header length when no options are present; any larger length means option bytes follow the
	 * fixed fields.
	 */
	private static final int NO_OPTION_IP_HEAD_LENGTH = 20;
	private static final int LOOSE_SOURCE_ROUTING_TYPE = 131;
	private static final int STRICT_SOURCE_ROUTING_TYPE = 137;
	private static final int RECORD_ROUTE_TYPE = 7;
	private static final int STREAM_IDENTIFIER_TYPE = 136;
	private static SubProtocolType typeFlag = new SingleValueProtocolType(2048);

	@Override
	public boolean canParse(SubProtocolType type) {
		return typeFlag.equals(type);
	}

	@Override
	protected Protocol parseHead(byte[] data) {
		Protocol protocol = new IpProtocol();
		UnsignedDataInputStream stream = null;
		try {
			stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));

			// 版本(高4位)和头部长度(低4位)
			int value = stream.readUnsignedByte(); // 1字节
			// The first byte holds version and header length, so 0x45 gives version 4 and a header
			// length of 5 * 4 = 20 bytes.
			int version = value >> 4;
			((IpProtocol) protocol).setVersion(version);
			int headLength = (value & 0xf) * 4;
			// Clamps the header copy to the available bytes. A header length of 24 on a 22-byte
			// capture gives headSize 22 and an empty payload.
			int headSize = headLength < data.length ? headLength : data.length;
			byte[] headData = new byte[headSize];
			System.arraycopy(data, 0, headData, 0, headSize);
			((IpProtocol) protocol).setHeadData(headData);

			int differentiatedServiceFiled = stream.readUnsignedByte(); // 1字节
			((IpProtocol) protocol)
					.setDifferentiatedServiceFiled(differentiatedServiceFiled);

			int totalLength = stream.readUnsignedShort(); // 2字节
			((IpProtocol) protocol).setTotalLength(totalLength);

			int identification = stream.readUnsignedShort(); // 2字节
			((IpProtocol) protocol).setIdentification(identification);

			int flagValue = stream.readUnsignedShort(); // 2字节
			// The top 3 bits are the flags and the low 13 bits the offset in 8-byte units. For
			// example, 0x20B9 gives flag 1 and offset 185, stored as 1480 bytes.
			int flag = flagValue >> 13;
			((IpProtocol) protocol).setFlag(flag);
			int fragmentOffset = flagValue & 0x1FFF;
			((IpProtocol) protocol).setFragmentOffset(fragmentOffset * 8);

			int ttl = stream.readUnsignedByte(); // 1字节
			((IpProtocol) protocol).setTtl(ttl);
			// IP头部的协议类型字段
			int type = stream.readUnsignedByte();
			// The protocol byte read just above is held in a local and applied only after the
			// payload split, and only for first fragments.
			int checkSum = stream.readUnsignedShort(); // 2字节
			((IpProtocol) protocol).setCheckSum(checkSum);
			// Reads an unsigned 32-bit address into a long, so values above 2^31 stay positive
			// before formatting.
			long source = stream.readUnsignedInt(); // 4字节
			((IpProtocol) protocol).setSource(IpTransformer
					.long2StringFormat(source));
			long destination = stream.readUnsignedInt(); // 4字节
			((IpProtocol) protocol).setDestination(IpTransformer
					.long2StringFormat(destination));
			// 附加数据域的解析
			if (headLength > NO_OPTION_IP_HEAD_LENGTH) {
				((IpProtocol) protocol).setOption(true);
				// After the fixed fields the stream sits at byte 20. optionSize counts every
				// option byte, so a header length of 24 gives 4, yet only the first option is
				// decoded.
				int optionSize = headLength - NO_OPTION_IP_HEAD_LENGTH;
				((IpProtocol) protocol).setOptionSize(optionSize);
				((IpProtocol) protocol).setOptionContent(getOptionContent(stream));
			}
			// The payload is everything after headSize up to the end of the input; totalLength is
			// not used to trim it.
			byte[] loadData = new byte[data.length - headSize];
			System.arraycopy(data, headSize, loadData, 0, loadData.length);
			((IpProtocol) protocol).setLoadData(loadData);
			// 只有首个分片带有上层协议的头部
			if (fragmentOffset == 0) {
				((IpProtocol) protocol)
						.setSubTypeFlag(new SingleValueProtocolType(type));
			}
		} catch (IOException e) {
			// A read failure returns the fields set so far; the sub-protocol type is set last, so
			// it stays null in that case.
			return protocol;
		} finally {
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

	/**
	 * 根据IOStream流获取附加选项的内容
	 */
	private Map<String, String> getOptionContent(UnsignedDataInputStream stream) {
		// A LinkedHashMap keeps the insertion order of the entries for display.
		Map<String, String> options = new LinkedHashMap<String, String>();
		try {
			// 获取选项类型
			int type = stream.readUnsignedByte();
			// 获取选项长度
			int length = stream.readUnsignedByte();
			// 根据不同选项类型获取内容
			switch (type) {
			// The length byte read above sizes the loops below and is not checked against the
			// header's option size.
			case RECORD_ROUTE_TYPE:// 记录路由
				options.put("Type", "Route Record");
				fillRouteContent(stream, options, length);
				break;
			case STRICT_SOURCE_ROUTING_TYPE:// 严格源路由
				options.put("Type", "Strict Source Route");
				fillRouteContent(stream, options, length);
				break;
			case STREAM_IDENTIFIER_TYPE:// 流标识
				// 流标识只有4个字节，0~1字节为类型和长度,2~3字节为流标识码
				options.put("Type", "StreamID");
				// The length byte is not used here; exactly two bytes are read as the identifier.
				options.put("StreamID", stream.readUnsignedShort() + "");
				break;
			case LOOSE_SOURCE_ROUTING_TYPE:// 松散源路由
				options.put("Type", "Loose Source Route");
				fillRouteContent(stream, options, length);
				break;
			case SECURITY_TYPE:// 安全控制
				options.put("Type", "Security");
				int securityLevelValue = stream.readUnsignedShort();
				String securityLevel = null;
				// The 16-bit value is matched exactly against the listed codes; any other value
				// gets the reserved label.
				switch (securityLevelValue) {
				case 0:
					securityLevel = "Unclassified";
					break;
				case 61749:
					securityLevel = "Confidential";
					break;
				case 44819:
					securityLevel = "Restricted";
					break;
				case 55177:
					securityLevel = "Secret";
					break;
				case 27589:
					securityLevel = "Top Secret";
					break;
				case 48205:
					securityLevel = "MMMM";
					break;
				case 30874:
					securityLevel = "EFTO";
					break;
				case 24102:
					securityLevel = "PROG";
					break;
				default:
					securityLevel = "Reserved for future use " + null;
					break;
				}
				options.put("SecurityLevel", securityLevel);
				options.put("Compartments", stream.readUnsignedShort() + "");
				options.put("Handling Restrictions",
						stream.readUnsignedShort() + "");
				// 获取ccc0
				int tccValueHigh = stream.readUnsignedByte();
				// 获取ccc1,ccc2
				int tccValueLow = stream.readUnsignedShort();
				// Combines one byte and one 16-bit value into a 24-bit code; bytes 01 02 03 give
				// 0x010203 = 66051.
				int tccValue = (tccValueHigh << 16) + tccValueLow;
				options.put("Transmission Control Code", tccValue + "");
				break;
			case TIME_STAMP_TYPE:// 时间戳
				options.put("Type", "Time Stamp");
				// 长度部分已经去掉
				int pointer = stream.readUnsignedByte();
				options.put("Pointer", pointer + "");
				// 读取溢出和标志位
				int informationSection = stream.readUnsignedByte();
				// The flags byte is stored undivided under OverFlow.
				options.put("OverFlow", informationSection + "");
				// 由于长度部分被去掉了，所以偏移量为4个字节，IP地址标志为3的时候又是8个字节
				for (int i = 0; i < (length - 4) / 8; i++) {
					long ipValue = stream.readUnsignedInt();
					String ip = IpTransformer.long2StringFormat(ipValue);
					// A zero address, or text that does not pass the IPv4 check, is shown as " -
					// ".
					if (IPUtil.isIpv4(ip) && ipValue != 0) {
						options.put("Address" + i, ip);
					} else {
						options.put("Address" + i, " - ");
					}
					options.put("Time Stamp" + i,
							stream.readUnsignedInt() + "");
				}
				break;
			default:
				break;
			}
		} catch (IOException e) {
			// Returns null instead of a partial map; IpProtocol.getHeadContent checks for that
			// null.
			return null;
		}
		return options;
	}

	/**
	 * 填充路由信息到Map 选项的所有路由信息
	 * 
	 * @throws IOException
	 */
	private void fillRouteContent(UnsignedDataInputStream stream,
			Map<String, String> options, int length) throws IOException {
		// 获取指针
		int pointer = stream.readUnsignedByte();
		options.put("Pointer", pointer + "");
		// 一个IP地址占4个字节，需要根据数据报的长度确定IP地址的个数，首尾两个字节已被去掉
		for (int i = 0; i < (length - 3) / 4; i++) {
			long ipValue = stream.readUnsignedInt();
			String ip = IpTransformer.long2StringFormat(ipValue);
			if (IPUtil.isIpv4(ip) && ipValue != 0) {
				options.put("Address" + i, ip);
			} else {
				options.put("Address" + i, " - ");
			}
		}
		// 最后一个字节无用，例如07 27 04 02 03 前两个字节和最后一个字节去掉，
		// 第三个字节是指针字段，第四个字节占位，路由信息也是四个字节一个IP
		stream.readUnsignedByte();
	}
}
