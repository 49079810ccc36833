/*
 * Decodes a UDP header from the start of a byte array into a UdpProtocol. canParse accepts only a
 * type equal to the one built from 17, and parseHead reads four unsigned 16-bit fields, then
 * splits the array into an 8-byte header and the payload.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class UdpProtocolParser extends AbstractProtocolParser {

	/**
	 * canParse compares with equals, so the equals of SingleValueProtocolType decides each match.
	 */
	private static SubProtocolType protocolType = new SingleValueProtocolType(17);

	private static final int HEAD_LENGTH = 8;

	@Override
	public boolean canParse(SubProtocolType subProtocolType) {
		return protocolType.equals(subProtocolType);
	}

	@Override
	protected Protocol parseHead(byte[] data) {
		UdpProtocol udpProtocol = new UdpProtocol();
		UnsignedDataInputStream udis = null;
		try {
			udis = new UnsignedDataInputStream(new ByteArrayInputStream(data));
			int sourcePort = udis.readUnsignedShort();
			udpProtocol.setSourcePort(sourcePort);

			int destinationPort = udis.readUnsignedShort();
			udpProtocol.setDestinationPort(destinationPort);

			int length = udis.readUnsignedShort();
			udpProtocol.setLength(length);

			int checkSum = udis.readUnsignedShort();
			udpProtocol.setCheckSum(checkSum);

			byte[] headData = new byte[HEAD_LENGTH];
			System.arraycopy(data, 0, headData, 0, HEAD_LENGTH);
			udpProtocol.setHeadData(headData);

			// Needs data to hold at least the 8 header bytes; all bytes after them become the
			// payload, so an 8-byte array gives an empty payload.
			byte[] loadData = new byte[data.length - HEAD_LENGTH];
			System.arraycopy(data, HEAD_LENGTH, loadData, 0, loadData.length);
			udpProtocol.setLoadData(loadData);

			// The sub-protocol type is built from both ports, not from any payload byte.
			TransformProtocolType transformProtocolType = new TransformProtocolType(sourcePort, destinationPort);
			udpProtocol.setProtocolTypeFlag(transformProtocolType);

		} catch (IOException e) {

		} finally {
			if (null != udis) {
				try {
					udis.close();
				} catch (IOException e) {

				}
			}
		}
		return udpProtocol;
	}

}
