/*
 * Parses the binary business-event section of a device report into BizEvent objects attached to an
 * IpSuitEvent. parseData acts only on section type 6 and reads the given number of records back to
 * back from the byte array, then closes the stream. Any error is logged, and records parsed before
 * it stay attached. Each record holds a 16-byte header with IP protocol, destination port, and
 * packet and kilobit rates, optionally followed by three length-prefixed UTF-8 names. The display
 * service name is built from those names or, failing that, from a label derived from protocol
 * number and port.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.BizEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class BizEventParserV3 implements EventDataParser {
	private static final Logger LOGGER = LogManager.getInstance().getBizEventLog();
	/**
	 * Section type handled by parseData; every other type is ignored.
	 */
	private static final int BIZ = 6; // 业务事件



	/**
	 * Standard IP protocol numbers, used to choose the fallback service label.
	 */
	private static final int TCP_PROTOCOL = 6;
	private static final int UDP_PROTOCOL = 17;
	private static final int GGP = 3;
	private static final int IPINIP = 4;
	private static final int GRE = 47;
	private static final int ESP = 50;
	private static final int AH = 51;

	
	@Override
	public void parseData(byte[] data,IpSuitEvent event, final int type,int number) throws IOException {
		UnsignedDataInputStream stream = null;
		switch (type) {
		case BIZ:
			try {
				stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
				// Records carry no length of their own, so a misread field shifts every later
				// record in the section.
				for (int i = 0; i<number;i++) {
					parse(stream,event);
				}

			} catch(Exception e) {
				LOGGER.error("when close stram error!"+e.getMessage());
			}finally{
				if (null !=stream) {
					stream.close();
				}
			}
			break;
		default:
			// drop other type event
		}
	}

	private void parse(UnsignedDataInputStream stream,IpSuitEvent suit) throws IOException {
		// Each BizEvent starts from the suit's identifier, so it shares the suit's device and
		// zone.
		BizEvent bizEvent = new BizEvent(suit.getIdentifier());
		readBizEvent(stream, bizEvent);
		suit.addBizEvent(bizEvent);


	}
	/**
	 * The port is consulted only for TCP and UDP; for example, TCP 443 gives HTTPS, UDP 5060 gives
	 * SIP and protocol 1 gives Other.
	 */
	private String getProtocolNameById(int protocolId,int port){
		switch(protocolId){
		case TCP_PROTOCOL:
			switch(port){
			case 53:
				return "TCP_DNS";
			case 80:
				return "HTTP";
			case 443:
				return "HTTPS";
			default:
				return "TCP";

			}
		case UDP_PROTOCOL:
			switch(port){
			case 53:
				return "UDP_DNS";
			case 5060:
				return "SIP";
			default:
				return "UDP";
			}
		case GGP:
			return "GGP";
		case IPINIP:
			return "IP_IN_IP";
		case GRE:
			return "GRE";
		case ESP:
			return "ESP";
		case AH:
			return "AH";
		default:
			return "Other";
		}
	}

	private void readBizEvent(UnsignedDataInputStream stream,BizEvent bizEvent) throws IOException {
		/*
		 * bizProtocol 协议类型 1
		 * reserved 1
		 */
		int ipProtocol = stream.readUnsignedByte();
		bizEvent.setIpProtocol(ipProtocol);
		// Header layout: protocol 1, reserved 1, port 2, pps 4, kbps 4, name count 1, reserved 1,
		// stream rule length 2, which is 16 bytes in all.
		stream.readUnsignedByte();

		/*
		 * bizDstPort 目的端口 2
		 */
		int bizDstPort = stream.readUnsignedShort();


		/*
		 * srvPps 业务速率 packet每秒 4
		 */
		long pps = stream.readUnsignedInt();
		bizEvent.setSrvPps(pps);

		/*
		 * srvKbps 业务速率 kb/s 4
		 */
		long kbps = stream.readUnsignedInt();
		bizEvent.setSrvKbps(kbps);

		/*
		 * cpf_cnt         cpf  数量 1
		 * reserved        保留位 1
		 * stream_rule_len stream_rule 长度 2
		 */
		int nameCount=stream.readUnsignedByte();
		stream.readUnsignedByte();
		// The stream rule length is read and discarded; no stream rule bytes are consumed after
		// it.
		stream.readUnsignedShort();

		/*
		 *  UC_SRV_NAME 
		 *  srvId         2
		 *  stream_srvId_len         2
		 *  srv 字节        STREAM_SRV_ID_LEN
		 */
		String protocolName = getProtocolNameById(ipProtocol, bizDstPort);
		// With no names the record ends at the header. TCP or UDP gives label_port, for example
		// TCP port 80 gives HTTP_80. Other protocols keep their label with port 0, and an unknown
		// protocol 1 becomes Other_1.
		if(nameCount==0) {
			if (ipProtocol == TCP_PROTOCOL || ipProtocol == UDP_PROTOCOL) {
				bizEvent.setServiceName(protocolName+'_'+bizDstPort);
				bizEvent.setBizDstPort(bizDstPort);
			} else {
				bizEvent.setServiceName("Other".equals(protocolName) ? protocolName+'_'+ipProtocol : protocolName);
				bizEvent.setBizDstPort(0);
			}
			return ;
		}
		// Any nonzero count reads exactly three name blocks (service, protocol, application),
		// whatever the count's value.
		int srvId = stream.readUnsignedShort();
		bizEvent.setSrvId(srvId);
		int srvLen = stream.readUnsignedShort();
		StringBuffer serviceName = new StringBuffer();

		if (srvLen != 0) {
			byte[] srvByte = new byte[srvLen];
			// A short read is only logged; the rest of the buffer stays zero bytes and parsing
			// continues.
			if(stream.read(srvByte) != srvLen)
				LOGGER.error("stream read error"); 
			String ucSrvName = new String(srvByte,"utf-8");
			bizEvent.setSrvName(ucSrvName);
			serviceName.append(ucSrvName);
		}

		/*
		 * UC_PROTO_NAME 	
		 * protoId                2
		 * streawm_protoId_len    2
		 * proto 字节              STREAM_PROTO_ID_LEN
		 */
		int protoId = stream.readUnsignedShort();
		bizEvent.setProtoId(protoId);
		int protoLen = stream.readUnsignedShort();

		if (protoLen != 0) {
			byte[] protoByte = new byte[protoLen];
			if(stream.read(protoByte) != protoLen)
				LOGGER.error("stream read error"); 
			String ucProtoName = new String(protoByte,"utf-8");
			bizEvent.setProtoName(ucProtoName);
			// Parts are joined with underscores; for example service web, protocol http and no
			// application give web_http, while a missing service name leaves a leading underscore.
			serviceName.append("_"+ucProtoName);
		}

		/*
		 * UC_APPN_NAME 
		 * appId                2
		 * stream_appId            2
		 * appN
		 */
		int appId = stream.readUnsignedShort();
		bizEvent.setAppId(appId);
		int appLen = stream.readUnsignedShort();
		if (appLen != 0) {
			byte[] appByte = new byte[appLen];
			if(stream.read(appByte) != appLen)
				LOGGER.error("stream read error"); 
			String ucAppName = new String(appByte,"utf-8");
			bizEvent.setAppnName(ucAppName);
			serviceName.append("_"+ucAppName);
		}

		// When all three ids are zero, any names read are ignored and the protocol label is used
		// instead, as in the no-name case.
		if(protoId==0 && appId==0 && srvId==0) {
			switch(ipProtocol){
			case TCP_PROTOCOL:
			case UDP_PROTOCOL:
				bizEvent.setServiceName(protocolName+'_'+bizDstPort);
				break;
			case GGP:
			case IPINIP:
			case GRE:
			case ESP:
			case AH:
				bizEvent.setServiceName(protocolName);
				// Protocols without ports store port 0.
				bizDstPort = 0;
				break;
			default:
				bizEvent.setServiceName(protocolName+'_'+ipProtocol);
				bizDstPort = 0;
				break;
			}
		}else {
			bizEvent.setServiceName(serviceName.toString());
		}
		// The port is stored once here for both branches.
		bizEvent.setBizDstPort(bizDstPort);

	}

}
