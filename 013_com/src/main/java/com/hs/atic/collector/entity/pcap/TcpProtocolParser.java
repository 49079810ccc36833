/*
 * Decodes a TCP segment's bytes into a TcpProtocol. canParse accepts only the sub-protocol value
 * 6. parseHead reads the fixed header fields in wire order from an unsigned stream, splits the
 * array into header bytes and payload bytes, and tags the result with a type built from the source
 * and destination ports.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TcpProtocolParser extends AbstractProtocolParser {

	private static SubProtocolType protocolType = new SingleValueProtocolType(6);
	
	private static final int NORMAL_HEAD_LENGTH = 20;

	@Override
	public boolean canParse(SubProtocolType subProtocolType) {
		return protocolType.equals(subProtocolType);
	}

	@Override
	protected Protocol parseHead(byte[] data) {
		TcpProtocol tcpProtocol = new TcpProtocol();
		UnsignedDataInputStream udis = null;
		try {
			udis = new UnsignedDataInputStream(new ByteArrayInputStream(data));

			int source_port = udis.readUnsignedShort();
			tcpProtocol.setSourcePort(source_port);

			int dest_port = udis.readUnsignedShort();
			tcpProtocol.setDestinationPort(dest_port);

			long seq_num = udis.readUnsignedInt();
			tcpProtocol.setSequenceNumber(seq_num);

			long ack_num = udis.readUnsignedInt();
			tcpProtocol.setAcknowledgementNumber(ack_num);
			//高4位为TCP报文头长度(单位为4字节),该字节除以4得到头部字节数
			int head_len = udis.readUnsignedByte() / 4;
			byte[] headData = new byte[head_len];
			// Example: an offset byte of 0x50 (80) gives a 20-byte header; clamping to data.length
			// keeps the copy and the payload split inside a truncated segment.
			if (data.length < head_len)
				head_len = data.length;

			System.arraycopy(data, 0, headData, 0, head_len);
			tcpProtocol.setHeadData(headData);
			// 剩下的长度就是属于loadData的长度
			int leftLength = data.length - head_len;

			// The offset byte was read just above, so the stream now sits on the flags byte at
			// offset 13.
			int flag = udis.readUnsignedByte();
			tcpProtocol.setFlag(flag);

			int window_size = udis.readUnsignedShort();
			tcpProtocol.setWindowSize(window_size);

			int checkSum = udis.readUnsignedShort();
			tcpProtocol.setCheckSum(checkSum);

			// 若tcp头的长度大于20,则含有选项字段,目前只对mss(maximum segment
			// size)字段进行处理
			if (head_len > NORMAL_HEAD_LENGTH) {

				// read the 4 bytes.
				udis.readUnsignedInt();

				// read the mss(maximum segment size)
				int mss = udis.readUnsignedShort();
				// Skipping four bytes passes the urgent pointer and the first option's kind and
				// length, so offsets 24-25 are taken as the MSS.
				tcpProtocol.setMss(mss);
			}

			if (leftLength > 0) {
				byte[] loadData = new byte[leftLength];
				// The payload starts right after the header length taken from the offset byte.
				System.arraycopy(data, head_len, loadData, 0, loadData.length);
				tcpProtocol.setLength(loadData.length);
				tcpProtocol.setLoadData(loadData);
			} else {
				// 该协议没有负荷数据
				tcpProtocol.setLoadData(new byte[0]);
			}

			TransformProtocolType transformProtocolType = new TransformProtocolType(source_port, dest_port);
			tcpProtocol.setSubProtocolType(transformProtocolType);
		} catch (IOException e) {
		} finally {
			if (null != udis) {
				try {
					udis.close();
				} catch (IOException e) {

				}
			}
		}
		// If a read fails, for example on a segment shorter than the fixed fields, the partly
		// filled TcpProtocol is still returned.
		return tcpProtocol;
	}

}
