/*
 * Decodes a buffer of flow statistics records reported by a device and stores the decoded counters
 * on an IpSuitEvent. parseData wraps the buffer in an UnsignedDataInputStream and calls parse once
 * per record. Each record starts with a 4-byte header: a type byte, a state byte and an unsigned
 * short length. The type and state choose which reader runs and which event it fills. Five event
 * objects are built once per call and shared by every record through a FlowEventParserParamBean,
 * so several records with the same state fill different fields of one object. The stream carries
 * no record markers, so each branch must consume exactly its record's payload, by reading or
 * skipping, or every later header is misread.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.ForwardFlowEvent;
import com.hs.atic.collector.entity.event.HttpBizFlowEvent;
import com.hs.atic.collector.entity.event.HttpsBizFlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.InterfaceFlowEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OtherBizFlowEvent;
import com.hs.atic.collector.entity.event.SipBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpDnsBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpDnsBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpDnsUserDefTypeEvent;
import com.hs.atic.collector.manager.mbean.FlowEventParserParamBean;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Keeps no fields of its own. Per-call state lives in locals and in the parameter bean built by
 * parseData.
 */
public class FlowEventParserV7 implements EventDataParser {
	/**
	 * Protocol codes read from the first byte of an APPLAYER payload. They choose which business
	 * event a user-defined application record becomes; any other code is read and ignored.
	 */
	private static final int TCP = 1;
	private static final int UDP = 2;
	private static final int HTTP = 3;

	/**
	 * Record type codes from the first header byte of each record, switched on in parse. A type
	 * not listed in this class makes parse throw an IOException.
	 */
	private static final int BASIC = 0;
	private static final int EXPAND = 1;
	private static final int APPLAYER = 2;
	private static final int CON = 3;

	/**
	 * Business record types. Most carry a fixed-size payload whose size depends on whether the
	 * state is REBOUND_FLOW, and parse uses those sizes when it skips a filtered record.
	 */
	private static final int TCP_BIZ = 4;
	private static final int UDP_BIZ = 5;
	private static final int HTTP_BIZ = 6;
	private static final int HTTPS_BIZ = 7;
	private static final int TCP_DNS_BIZ = 8;
	private static final int UDP_DNS_BIZ = 9;
	private static final int SIP_BIZ = 10;
	private static final int INTERFACE = 11;
	private static final int OTHER_BIZ = 12;

	/**
	 * Device-level and baseline records. Their header length must be exactly 96 and 80 bytes
	 * respectively, or parse throws.
	 */
	private static final int DEVICE_BIZ = 14;
	private static final int BASELINE_BIZ = 15;


	/**
	 * The only packet type parseData decodes. A call with any other type returns without touching
	 * the data.
	 */
	private static final int FLOW = 0;

	// state
	private static final int NORMAL = 0;
	/**
	 * State codes from the second header byte. DROP, MAX_DROP and REBOUND_FLOW count as drop flow,
	 * and MAX_NORMAL and MAX_DROP count as max events. MAX_FORWARD and MAX_REBOUND are neither.
	 */
	private static final int DROP = 1;
	private static final int MAX_NORMAL = 2;
	private static final int MAX_DROP = 3;
	private static final int REBOUND_FLOW = 4;
	
	/**
	 * Records in this state fill the shared maxForwardFlow event. Business records from TCP_BIZ to
	 * SIP_BIZ and OTHER_BIZ records in this state are skipped instead.
	 */
	private static final int MAX_FORWARD=5;
	
	/**
	 * Only the DEVICE_BIZ branch reads a record in this state specifically. It writes rebound
	 * counters into maxDiscard and sets that object as the suit's max discard event.
	 */
	private static final int MAX_REBOUND=6;



	/**
	 * Receives format errors, skipped-read warnings, bizId lookups and the over-max dump of the
	 * raw buffer.
	 */
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	
	/**
	 * Application subtype codes from the second APPLAYER payload byte. USER_DEF sends the record
	 * to a per-protocol business event; the other codes go to fields of a flow event through
	 * handleFixApp, and codes without a case there are ignored.
	 */
	private static final int USER_DEF = 0;
	private static final int HTTPS = 1;
	private static final int HTTP_APP = 2;
	private static final int HTTP_POST = 3;
	private static final int DNS_REQUEST = 4;
	private static final int DNS_REPLY = 5;
	private static final int SIP = 6;
	private static final int HTTP_GET = 8;
	private static final int SIP_INVITE = 9;
	
	/**
	 * Value returned by getUserDefBizId when the lookup throws; the user-defined event is still
	 * built with it.
	 */
	private static final long ILLEGALBIZID=-1;

	/**
	 * 功能描述: <br>
	 * 解析流量事件
	 * 
	 * @param data
	 *            待解析的数据
	 * @param event
	 *            流量事件数据载体
	 * @param type
	 *            报文类型
	 * @throws IOException
	 *             解析数据
	 */
	@Override
	public void parseData(final byte[] data, final IpSuitEvent event, final int type, final int number)
			throws IOException {

		// Only FLOW packets are decoded. The loop runs number times and takes that count as given
		// rather than deriving it from the buffer size. For example, 116 bytes with number 1 is
		// one BASIC record: a 4-byte header plus 112 bytes of payload.
		if (type == FLOW) {
			UnsignedDataInputStream stream = null;
			try {
				stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
				// These events are created once per call and reused by every record. A BASIC
				// NORMAL record followed by an EXPAND NORMAL record therefore writes packet rates
				// and then TCP flag rates into the same inFlow object.
				DiscardFlowEvent discard = new DiscardFlowEvent(event.getIdentifier());
				InFlowEvent inFlow = new InFlowEvent(event.getIdentifier());
				// 最大流量事件赋值
				DiscardFlowEvent maxDiscard = new DiscardFlowEvent(event.getIdentifier());
				// The max flag is set once here, so later records only have to fill counters.
				maxDiscard.setMaxEvent(true);
				InFlowEvent maxInFlow = new InFlowEvent(event.getIdentifier());
				maxInFlow.setMaxEvent(true);
				
				ForwardFlowEvent maxForwardFlow = new ForwardFlowEvent(event.getIdentifier());
				maxForwardFlow.setMaxEvent(true);

				
				// The bean carries the stream and the shared events into parse, so each call
				// continues reading where the previous record ended.
				FlowEventParserParamBean paramBean = new FlowEventParserParamBean();
				paramBean.setStream(stream);
				paramBean.setSuit(event);
				paramBean.setInFlow(inFlow);
				paramBean.setDiscard(discard);
				paramBean.setMaxInFlow(maxInFlow);
				paramBean.setMaxDiscard(maxDiscard);
				paramBean.setMaxForwardFlow(maxForwardFlow);

				// An IOException from any record, such as a wrong length or an unknown type,
				// leaves this loop and is caught below. The remaining records are abandoned, while
				// events already set on the suit stay set.
				for (int i = 0; i < number; i++) {
					parse(paramBean);
				}
				// isFlowOverMax is checked after all records have been parsed. When it is set, the
				// whole input buffer is logged through CommonUtil.getByteArrayStr.
				if (event.isFlowOverMax()) {
					LOGGER.info("The event flow is bigger than " + CommonUtil.getAticFlowMaxNum()
							+ ", the recive device data=" + CommonUtil.getByteArrayStr(data));
				}
			} catch (Exception e) {
				// Every exception from parsing is logged here and not rethrown, so the caller sees
				// a normal return even when records were lost.
				LOGGER.error("when close stram error!" + e.getMessage());
			} finally {
				// Closes the stream whether parsing finished or failed. This close can still throw
				// the declared IOException.
				if (null != stream) {
					stream.close();
				}
			}
		}
	}

	/**
	 * Stores the application-layer rate as the event's totals, replacing any value already there.
	 * handleTcpApp and handleUdpApp do the same for their event types.
	 */
	private void handleHttpApp(HttpBizFlowEvent httpBizFlow, long inPps, long inKbps) {
		//	不相加子流速和子流量
		httpBizFlow.setTotalKbps(inKbps);
		httpBizFlow.setTotalPps(inPps);
	}

	private void handleTcpApp(TcpBizFlowEvent tcpBizFlow, long inPps, long inKbps) {
		//	不相加子流速和子流量
		tcpBizFlow.setTotalKbps(inKbps);
		tcpBizFlow.setTotalPps(inPps);
	}

	private void handleUdpApp(UdpBizFlowEvent udpBizFlow, long inPps, long inKbps) {
		//	不相加子流速和子流量
		udpBizFlow.setTotalKbps(inKbps);
		udpBizFlow.setTotalPps(inPps);
	}

	private void parseReboundFlowEvent(final int length, final UnsignedDataInputStream stream, final IpSuitEvent suit,
			DiscardFlowEvent discard) throws IOException {
		// The 32-byte rebound payload is four unsigned longs: TCP pps, TCP kbps, UDP pps, UDP
		// kbps, in that order.
		if (length != 32) {
			throw new IOException("flow baise format error ,length is " + length);
		}

		discard.setTcpReboundPps(stream.readUnsignedLong());
		discard.setTcpReboundKbps(stream.readUnsignedLong());

		discard.setUdpReboundPps(stream.readUnsignedLong());
		discard.setUdpReboundKbps(stream.readUnsignedLong());

		// Derives the discard event's rebound totals from the four values just read, so it must
		// come after all four setters.
		discard.caculateReboundTotal();
		// Sets the shared discard event on the suit. A later rebound EXPAND record writes its SYN
		// values into the same object.
		suit.setDiscardFlowEvent(discard);
	}

	private void parseFlowEvent(final int[] params, final UnsignedDataInputStream stream, final IpSuitEvent suit,
			InFlowEvent inFlow, DiscardFlowEvent discard) throws IOException {
		// params packs the state and the header length. parse passes maxInFlow and maxDiscard in
		// the inFlow and discard slots for max states, so one method serves both normal and max
		// records.
		int state = params[0];
		int length = params[1];
		// A BASIC payload is 14 unsigned longs, 14 × 8 = 112 bytes, which is exactly what
		// readBasicFlowEvent consumes.
		if (length != 112) {
			LOGGER.error("parse flow baise format error ,length is " + length);
			throw new IOException("flow baise format error ,length is " + length);
		}

		switch (state) {
		case NORMAL:
			readBasicFlowEvent(stream, inFlow);
			suit.setInFlowEvent(inFlow);
			break;
		case DROP:
			// 丢弃流量事件设备过滤
			if (discard.getDeviceType() == 1) {
				// For device type 1 a drop record is read into a throwaway array and not stored,
				// which keeps the stream aligned on the next header. A short read is only logged.
				if (stream.read(new byte[112]) != 112) {
					LOGGER.error("stream read error");
				}
			} else {
				readBasicFlowEvent(stream, discard);
				suit.setDiscardFlowEvent(discard);
			}
			break;
		case MAX_NORMAL:
			// For MAX_NORMAL, parse supplies maxInFlow here, so the suit's max inbound event is
			// the one that gets set.
			readBasicFlowEvent(stream, inFlow);
			suit.setMaxInFlowEvent(inFlow);
			break;
		case MAX_DROP:
			if (discard.getDeviceType() == 1) {
				if (stream.read(new byte[112]) != 112) {
					LOGGER.error("stream read error");
				}
			} else {
				readBasicFlowEvent(stream, discard);
				suit.setMaxDiscardFlowEvent(discard);
			}
			;
			break;
		default:
			// parse calls this method only with NORMAL, DROP, MAX_NORMAL or MAX_DROP. This branch
			// still consumes the 112 bytes.
			if (stream.read(new byte[112]) != 112) {
				LOGGER.error("stream read error");
			}
			break;
		}
	}

	private void parseReboundExpandEvent(final int length, final UnsignedDataInputStream stream, final IpSuitEvent suit,
			DiscardFlowEvent discard) throws IOException {
		// The rebound expand payload is two unsigned longs, SYN then SYN-ACK rebound pps: 2 × 8 =
		// 16 bytes.
		if (length != 16) {
			throw new IOException("flow expand format error ,length is " + length);
		}

		discard.setSynReboundPps(stream.readUnsignedLong());
		discard.setSynAckReboundPps(stream.readUnsignedLong());

		suit.setDiscardFlowEvent(discard);
	}

	private void parseExpandEvent(final int[] params, final UnsignedDataInputStream stream, final IpSuitEvent suit,
			InFlowEvent inFlow, DiscardFlowEvent discard) throws IOException {
		int state = params[0];
		int length = params[1];
		// Four unsigned longs make the 32-byte expand payload: SYN, SYN-ACK, ACK and FIN/RST pps.
		if (length != 32) {
			throw new IOException("flow expand format error ,length is " + length);
		}

		switch (state) {
		case NORMAL:
			// Sets only the four TCP flag rates, so counters written by an earlier BASIC record on
			// the same inFlow are kept.
			readTcpExpandFlowEvent(stream, inFlow);
			suit.setInFlowEvent(inFlow);
			break;
		case DROP:
			// 丢弃流量事件设备过滤
			if (discard.getDeviceType() == 1) {
				if (stream.read(new byte[32]) != 32) {
					LOGGER.error("stream read error");
				}
			} else {
				readTcpExpandFlowEvent(stream, discard);
				suit.setDiscardFlowEvent(discard);
			}
			break;
		case MAX_NORMAL:
			readTcpExpandFlowEvent(stream, inFlow);
			suit.setMaxInFlowEvent(inFlow);
			break;
		case MAX_DROP:
			// 丢弃最大流量事件设备过滤
			if (discard.getDeviceType() == 1) {
				if (stream.read(new byte[32]) != 32) {
					LOGGER.error("stream read error");
				}
			} else {
				readTcpExpandFlowEvent(stream, discard);
				suit.setMaxDiscardFlowEvent(discard);
			}
			;
			break;
		default:
			if (stream.read(new byte[32]) != 32) {
				LOGGER.error("stream read error");
			}
			;
			break;
		}
	}

	/**
	 * Decodes one record starting at the stream's current position. If the branch consumes its
	 * whole payload, the stream is left at the next header. Results are set on the suit or written
	 * into the shared events, and any format error is thrown as an IOException.
	 */
	private void parse(FlowEventParserParamBean paramBean) throws IOException {
		UnsignedDataInputStream stream = paramBean.getStream();
		IpSuitEvent suit = paramBean.getSuit();
		InFlowEvent inFlow = paramBean.getInFlow();
		DiscardFlowEvent discard = paramBean.getDiscard();
		// 最大流量事件赋值
		InFlowEvent maxInFlow = paramBean.getMaxInFlow();
		DiscardFlowEvent maxDiscard = paramBean.getMaxDiscard();
		ForwardFlowEvent maxForwardFlow=paramBean.getMaxForwardFlow();
		// readHead
		int type = stream.readUnsignedByte();
		int state = stream.readUnsignedByte();
		int length = stream.readUnsignedShort();
		// These two flags are passed as keys when looking up business events on the suit. For
		// example, state 3 (MAX_DROP) makes both true, while state 4 (REBOUND_FLOW) makes only
		// isDropFlow true.
		boolean isMaxEvent = state == MAX_NORMAL || state == MAX_DROP;
		boolean isDropFlow = state == DROP || state == MAX_DROP || state == REBOUND_FLOW;
		switch (type) {
		case BASIC:
			// 最大流量事件解析调用
			if (state == MAX_DROP || state == MAX_NORMAL) {
				// Max states give parseFlowEvent the max events in place of inFlow and discard.
				int[] params = { state, length };
				parseFlowEvent(params, stream, suit, maxInFlow, maxDiscard);
			}
			// A rebound BASIC record has its own 32-byte layout and updates only the discard
			// event.
			if (state == REBOUND_FLOW) {
				parseReboundFlowEvent(length, stream, suit, discard);
			}
			if (state == DROP || state == NORMAL) {
				int[] params = { state, length };
				parseFlowEvent(params, stream, suit, inFlow, discard);
			}
			// MAX_FORWARD reads a BASIC payload straight into maxForwardFlow, without going
			// through parseFlowEvent.
			if(MAX_FORWARD==state){
				readBasicFlowEvent(stream, maxForwardFlow);
				suit.setMaxForwardFlowEvent(maxForwardFlow);
			}

			break;
		case EXPAND:
			// 最大流量事件解析调用
			if (state == MAX_DROP || state == MAX_NORMAL) {
				int[] params = { state, length };
				parseExpandEvent(params, stream, suit, maxInFlow, maxDiscard);
			}
			if (state == REBOUND_FLOW) {
				parseReboundExpandEvent(length, stream, suit, discard);
			}
			if (state == DROP || state == NORMAL) {
				int[] params = { state, length };
				parseExpandEvent(params, stream, suit, inFlow, discard);
			}
			if(MAX_FORWARD==state){
				readTcpExpandFlowEvent(stream, maxForwardFlow);
				suit.setMaxForwardFlowEvent(maxForwardFlow);
			}
			break;
		case APPLAYER:
			// The APPLAYER payload is 24 bytes: protocol (1), subtype (1), port (2), four unused
			// bytes, pps (8) and kbps (8).
			if (length != 24) {
				throw new IOException("flow app format error ,length is " + length);
			}
			int protocol = stream.readUnsignedByte();
			int subType = stream.readUnsignedByte();
			int port = stream.readUnsignedShort();
			// These four bytes are read and dropped so that pps starts at payload offset 8.
			stream.readUnsignedInt();

			long inPps = stream.readUnsignedLong();
			long inKbps = stream.readUnsignedLong();

			// A user-defined application becomes a new business event keyed by a bizId found from
			// zone, protocol and port. Fixed subtypes instead fill fields of one of the shared
			// flow events, chosen by state.
			if (subType == USER_DEF) {
				// When the lookup fails, bizId is ILLEGALBIZID (-1), and the event below is still
				// created and added with that id.
				long bizId = getUserDefBizId(suit, EventUtil.getCustomProtocolStr(protocol), port);
				switch (protocol) {
				case TCP:
					TcpBizFlowEvent tcpBizFlow = new TcpBizFlowEvent(suit.getIdentifier());
					// The bizId is set on the identifier returned by getIdentifierCopy, and that
					// identifier is then set back on the new event.
					EventIdentifier identifer = tcpBizFlow.getIdentifierCopy();
					identifer.setBizId(bizId);
					tcpBizFlow.setIdentifer(identifer);
					// 设置为子事件
					tcpBizFlow.setNeedSum(false);
					// 丢弃流量事件设备过滤
					if (state == NORMAL || state == MAX_NORMAL) {
						tcpBizFlow.setDropFlow(false);
					} else {
						// For device type 1 a drop record is not stored. This break leaves only
						// the inner protocol switch, so no event is added; the 24-byte payload has
						// already been read, so the stream stays aligned.
						if (identifer.getDeviceType() == 1) {
							break;
						}
						tcpBizFlow.setDropFlow(true);
					}
					// Normal versus drop is settled above, and the max flag comes from the header
					// state. For example, MAX_DROP gives drop true and max true.
					tcpBizFlow.setMaxEvent(isMaxEvent);
					handleTcpApp(tcpBizFlow, inPps, inKbps);
					// Each user-defined record adds a new event, so repeated records for the same
					// port add separate events to the suit.
					suit.addServiceEvents(tcpBizFlow);
					break;
				case UDP:
					UdpBizFlowEvent udpBizFlow = new UdpBizFlowEvent(suit.getIdentifier());
					EventIdentifier identifierUdp = udpBizFlow.getIdentifierCopy();
					identifierUdp.setBizId(bizId);
					udpBizFlow.setIdentifer(identifierUdp);
					// 设置为子事件
					udpBizFlow.setNeedSum(false);
					// 丢弃流量事件设备过滤
					if (state == NORMAL || state == MAX_NORMAL) {
						udpBizFlow.setDropFlow(false);
					} else {
						if (identifierUdp.getDeviceType() == 1) {
							break;
						}
						udpBizFlow.setDropFlow(true);
					}
					udpBizFlow.setMaxEvent(isMaxEvent);
					handleUdpApp(udpBizFlow, inPps, inKbps);
					suit.addServiceEvents(udpBizFlow);
					break;
				case HTTP:
					HttpBizFlowEvent httpBizFlow = new HttpBizFlowEvent(suit.getIdentifier());
					EventIdentifier identifierHttp = httpBizFlow.getIdentifierCopy();
					identifierHttp.setBizId(bizId);
					httpBizFlow.setIdentifer(identifierHttp);
					// 设置为子事件
					httpBizFlow.setNeedSum(false);
					// 丢弃流量事件设备过滤
					if (state == NORMAL || state == MAX_NORMAL) {
						httpBizFlow.setDropFlow(false);
					} else {
						if (identifierHttp.getDeviceType() == 1) {
							break;
						}
						httpBizFlow.setDropFlow(true);
					}
					httpBizFlow.setMaxEvent(isMaxEvent);
					handleHttpApp(httpBizFlow, inPps, inKbps);
					suit.addServiceEvents(httpBizFlow);
					break;
				// Protocol codes other than TCP, UDP and HTTP are read and ignored.
				default:
					break;
				}
			} else {
				// 根据state 赋值到各自的事件
				switch (state) {
				// Fixed subtypes write into whichever shared event the state selects.
				// REBOUND_FLOW, MAX_REBOUND and unknown states drop the two values, which have
				// already been read.
				case NORMAL:
					handleFixApp(subType, inPps, inKbps, inFlow);
					suit.setInFlowEvent(inFlow);
					break;
				case DROP:
					handleFixApp(subType, inPps, inKbps, discard);
					suit.setDiscardFlowEvent(discard);
					break;
				case MAX_NORMAL:
					handleFixApp(subType, inPps, inKbps, maxInFlow);
					suit.setMaxInFlowEvent(maxInFlow);
					break;
				case MAX_DROP:
					handleFixApp(subType, inPps, inKbps, maxDiscard);
					suit.setMaxDiscardFlowEvent(maxDiscard);
					break;
				case MAX_FORWARD:
					handleFixApp(subType, inPps, inKbps, maxForwardFlow);
					suit.setMaxForwardFlowEvent(maxForwardFlow);
					break;
				default:
					break;
				}
			}

			break;
		case CON:
			// A CON payload is nine unsigned longs: 9 × 8 = 72 bytes.
			if (length != 72) {
				throw new IOException("flow con format error ,length is " + length);
			}

			// Connection counts are skipped for drop states and when the identifier is a
			// destination zone or an IP location. inFlow's identifier is the one taken from the
			// suit in parseData.
			if (inFlow.getIdentifier().isDesZone() || inFlow.getIdentifier().isIpLocation()||isDropFlow) {
				if (stream.skip(72) != 72) {
					LOGGER.error("stream read error");
				}
			} else {
				// Any non-drop state other than MAX_FORWARD and MAX_NORMAL, such as NORMAL or
				// MAX_REBOUND, fills inFlow.
				if(state==MAX_FORWARD){
					readBasicConEvent(stream, maxForwardFlow, state);
					suit.setMaxForwardFlowEvent(maxForwardFlow);
				}else if(state==MAX_NORMAL){
					
					readBasicConEvent(stream, maxInFlow, state);
					suit.setMaxInFlowEvent(maxInFlow);
				}else{
					readBasicConEvent(stream, inFlow, state);
					suit.setInFlowEvent(inFlow);
				}
			}

			break;
		case TCP_BIZ:

			// 丢弃流量事件设备过滤
			// 最大流量过滤
			if ((isDropFlow && suit.getIdentifier().getDeviceType() == 1) || MAX_FORWARD == state) {

				// A skipped TCP_BIZ record still consumes its payload: 4 longs (32 bytes) for
				// rebound, otherwise the 10 longs (80 bytes) that readTcpBizEvent reads.
				if (stream.skip((state == REBOUND_FLOW ? 32 : 80)) != (state == REBOUND_FLOW ? 32 : 80)) {
					LOGGER.error("stream read error");
				}
				break;
			}
			// The event is looked up by class, drop flag, max flag and the suit's bizId. This code
			// only fills the returned object and does not add it to the suit itself.
			TcpBizFlowEvent tcpBizFlow = suit.queryServiceEvent(TcpBizFlowEvent.class, isDropFlow, isMaxEvent,
					suit.getIdentifier().getBizId());

			// The rebound payload order is SYN, SYN-ACK, total pps, total kbps.
			if (state == REBOUND_FLOW) {
				tcpBizFlow.setSynReboundPps(stream.readUnsignedLong());
				tcpBizFlow.setSynAckReboundPps(stream.readUnsignedLong());
				tcpBizFlow.setTotalReboundPps(stream.readUnsignedLong());
				tcpBizFlow.setTotalReboundKbps(stream.readUnsignedLong());
			} else {
				readTcpBizEvent(stream, tcpBizFlow);
			}

			break;
		case UDP_BIZ:
			// 最大流量过滤
			// 丢弃流量事件设备过滤
			if ((isDropFlow && suit.getIdentifier().getDeviceType() == 1) || MAX_FORWARD == state) {

				// UDP_BIZ sizes are 2 longs (16 bytes) for rebound and 6 longs (48 bytes)
				// otherwise.
				if (stream.skip(state == REBOUND_FLOW ? 16 : 48) != (state == REBOUND_FLOW ? 16 : 48)) {
					LOGGER.error("stream read error");
				}
				break;
			}
			UdpBizFlowEvent udpBizFlow = suit.queryServiceEvent(UdpBizFlowEvent.class, isDropFlow, isMaxEvent,
					suit.getIdentifier().getBizId());

			if (state == REBOUND_FLOW) {
				udpBizFlow.setTotalReboundPps(stream.readUnsignedLong());
				udpBizFlow.setTotalReboundKbps(stream.readUnsignedLong());
			} else {
				readUdpBizEvent(stream, udpBizFlow);
			}
			break;
		case HTTP_BIZ:
			// 最大流量过滤
			// 丢弃流量事件设备过滤
			if ((isDropFlow && suit.getIdentifier().getDeviceType() == 1) || MAX_FORWARD == state) {
				// HTTP_BIZ sizes are 6 longs (48 bytes) for rebound and 11 longs (88 bytes)
				// otherwise.
				if (stream.skip(state == REBOUND_FLOW ? 48L : 88L) != (state == REBOUND_FLOW ? 48 : 88)) {
					LOGGER.error("stream read error");
				}
				break;
			}
			HttpBizFlowEvent httpBizFlow = suit.queryServiceEvent(HttpBizFlowEvent.class, isDropFlow, isMaxEvent,
					suit.getIdentifier().getBizId());

			if (state == REBOUND_FLOW) {
				httpBizFlow.setSynReboundPps(stream.readUnsignedLong());
				httpBizFlow.setSynAckReboundPps(stream.readUnsignedLong());
				httpBizFlow.setTotalReboundPps(stream.readUnsignedLong());
				httpBizFlow.setTotalReboundKbps(stream.readUnsignedLong());
				httpBizFlow.setReboundGetPps(stream.readUnsignedLong());
				httpBizFlow.setReboundPostPps(stream.readUnsignedLong());

			} else {
				readHttpBizEvent(stream, httpBizFlow);
			}
			break;
		case HTTPS_BIZ:
			// 最大流量过滤
			// 丢弃流量事件设备过滤
			if ((isDropFlow && suit.getIdentifier().getDeviceType() == 1) || MAX_FORWARD == state) {
				// HTTPS_BIZ sizes are 4 longs (32 bytes) for rebound and 9 longs (72 bytes)
				// otherwise.
				if (stream.skip((state == REBOUND_FLOW ? 32 : 72)) != (state == REBOUND_FLOW ? 32 : 72)) {
					LOGGER.error("stream read error");
				}
				break;
			}
			HttpsBizFlowEvent httpsBizFlow = suit.queryServiceEvent(HttpsBizFlowEvent.class, isDropFlow, isMaxEvent,
					suit.getIdentifier().getBizId());

			if (state == REBOUND_FLOW) {
				httpsBizFlow.setSynReboundPps(stream.readUnsignedLong());
				httpsBizFlow.setSynAckReboundPps(stream.readUnsignedLong());
				httpsBizFlow.setTotalReboundPps(stream.readUnsignedLong());
				httpsBizFlow.setTotalReboundKbps(stream.readUnsignedLong());
			} else {
				readHttpsBizEvent(stream, httpsBizFlow);
			}
			break;
		case TCP_DNS_BIZ:
			// 最大流量过滤
			// 丢弃流量事件设备过滤
			if ((isDropFlow && suit.getIdentifier().getDeviceType() == 1) || MAX_FORWARD == state) {
				// TCP_DNS_BIZ uses the same sizes as TCP_BIZ: 4 longs for rebound and 10 longs (80
				// bytes) otherwise.
				if (stream.skip(state == REBOUND_FLOW ? 32 : 80) != (state == REBOUND_FLOW ? 32 : 80)) {
					LOGGER.error("stream read error");
				}
				break;
			}
			TcpDnsBizFlowEvent tcpDnsBizFlow = suit.queryServiceEvent(TcpDnsBizFlowEvent.class, isDropFlow, isMaxEvent,
					suit.getIdentifier().getBizId());
			if (state == REBOUND_FLOW) {
				tcpDnsBizFlow.setSynReboundPps(stream.readUnsignedLong());
				tcpDnsBizFlow.setSynAckReboundPps(stream.readUnsignedLong());
				tcpDnsBizFlow.setTotalReboundPps(stream.readUnsignedLong());
				tcpDnsBizFlow.setTotalReboundKbps(stream.readUnsignedLong());
			} else {
				readTcpDnsBizEvent(stream, tcpDnsBizFlow);
			}
			// This check runs after both the rebound and the normal read, so a default business
			// event is never summed whatever its state.
			if (tcpDnsBizFlow.getIdentifier().getIsDefaultBiz()) {
				// 缺省业务不汇总
				tcpDnsBizFlow.setNeedSum(false);
			}
			break;
		case UDP_DNS_BIZ:
			// 最大流量过滤
			// 丢弃流量事件设备过滤
			if ((isDropFlow && suit.getIdentifier().getDeviceType() == 1) || MAX_FORWARD == state) {
				// UDP_DNS_BIZ sizes are 4 longs (32 bytes) for rebound; otherwise 15 counters, 4
				// code/value pairs (8 longs) and 5 trailing counters make 28 longs, which is 224
				// bytes.
				if (stream.skip((state == REBOUND_FLOW ? 32 : 224)) != (state == REBOUND_FLOW ? 32 : 224)) {
					LOGGER.error("stream read error");
				}
				break;
			}
			UdpDnsBizFlowEvent udpDnsBizFlow = suit.queryServiceEvent(UdpDnsBizFlowEvent.class, isDropFlow, isMaxEvent,
					suit.getIdentifier().getBizId());
			if (state == REBOUND_FLOW) {
				udpDnsBizFlow.setTotalReboundPps(stream.readUnsignedLong());
				udpDnsBizFlow.setTotalReboundKbps(stream.readUnsignedLong());
				udpDnsBizFlow.setDnsQueryReboundPps(stream.readUnsignedLong());
				udpDnsBizFlow.setDnsReplyReboundPps(stream.readUnsignedLong());
			} else {
				// A new list for each record collects only the valid DNS type entries, which are
				// then added to the suit.
				List<UdpDnsUserDefTypeEvent> udpDnsTypeFlow = new ArrayList<UdpDnsUserDefTypeEvent>();
				readUdpDnsBizEvent(stream, udpDnsBizFlow, udpDnsTypeFlow, suit, state);
				suit.addDnsTypeEvents(udpDnsTypeFlow);
			}

			if (udpDnsBizFlow.getIdentifier().getIsDefaultBiz()) {
				// 缺省业务不汇总
				udpDnsBizFlow.setNeedSum(false);
			}
			break;
		case SIP_BIZ:
			// 最大流量过滤
			// 丢弃流量事件设备过滤
			if ((isDropFlow && suit.getIdentifier().getDeviceType() == 1) || MAX_FORWARD == state) {
				// SIP_BIZ sizes are 2 longs (16 bytes) for rebound and 6 longs (48 bytes)
				// otherwise.
				if (stream.skip(state == REBOUND_FLOW ? 16 : 48) != (state == REBOUND_FLOW ? 16 : 48)) {
					LOGGER.error("stream read error");
				}
				break;
			}
			SipBizFlowEvent sipBizFlow = suit.queryServiceEvent(SipBizFlowEvent.class, isDropFlow, isMaxEvent,
					suit.getIdentifier().getBizId());
			if (state == REBOUND_FLOW) {
				sipBizFlow.setTotalReboundPps(stream.readUnsignedLong());
				sipBizFlow.setTotalReboundKbps(stream.readUnsignedLong());
			} else {
				readSipBizEvent(stream, sipBizFlow);
			}
			break;
		case INTERFACE:
			// 独立事件 故以基于接口的基础流量事件为状态
			InterfaceFlowEvent interfaceFlow = new InterfaceFlowEvent(suit.getIdentifier());
			readInterfaceEvent(stream, interfaceFlow);
			suit.addServiceEvents(interfaceFlow);
			break;
		case OTHER_BIZ:
			// A new event is created for each OTHER_BIZ record and added to the suit once filled.
			OtherBizFlowEvent otherBizFlow = new OtherBizFlowEvent(suit.getIdentifier());
			// 丢弃流量事件设备过滤 -- 最大流量过滤
			if (state == NORMAL || state == MAX_NORMAL) {
				otherBizFlow.setDropFlow(false);
			} else {
				if (otherBizFlow.getDeviceType() == 1 || MAX_FORWARD == state) {
					// A skipped OTHER_BIZ record still consumes its 16-byte payload of two longs.
					if (stream.read(new byte[16]) != 16) {
						LOGGER.error("stream read error");
					}
					break;
				}

				otherBizFlow.setDropFlow(true);
			}
			// MAX_FORWARD never reaches this point. Other non-normal states, including
			// REBOUND_FLOW, are stored as drop events.
			otherBizFlow.setMaxEvent(isMaxEvent);
			readOtherBizEvent(stream, otherBizFlow);
			suit.addServiceEvents(otherBizFlow);
			break;
		case DEVICE_BIZ:
			// A device record is twelve unsigned longs, 96 bytes. Each state has its own reader,
			// and that reader also sets the matching event on the suit.
			if (length == 96) {
				if (state == NORMAL) {
					// 解析设备入向基础流量事件
					readDevInFlowBizEvent(stream, suit, inFlow);
				} else if (state == DROP) {
					// 解析设备丢弃流量事件
					readDevDropFlowBizEvent(stream, suit, discard);
				} else if (state == MAX_NORMAL) {
					// 解析设备最大基础流量事件
					readDevMaxInFlowBizEvent(stream, suit, maxInFlow);
				} else if (state == MAX_DROP) {
					// 解析设备最大丢弃流量事件
					readDevMaxDropFlowBizEvent(stream, suit, maxDiscard);
				} else if (state == REBOUND_FLOW) {
					// 解析设备反弹流量事件
					readDevReboundFlowBizEvent(stream, suit, discard);
				} else if(state == MAX_FORWARD){
					// 解析设备最大转发流量事件
					readDevMaxForwardFlowBizEvent(stream, suit, maxForwardFlow);
				} else if(state == MAX_REBOUND){
					// 解析设备最大反弹流量事件
					readDevMaxReboundFlowBizEvent(stream, suit, maxDiscard);
				} else {
					// States above MAX_REBOUND skip the full 96 bytes.
					if (stream.skip(96) != 96) {
						LOGGER.error("stream read error");
					}
				}
			} else {
				throw new IOException("flow con format error ,length is " + length);
			}
			break;
		case BASELINE_BIZ:
			// A baseline record is ten unsigned longs, 80 bytes. Only NORMAL, MAX_NORMAL and
			// MAX_FORWARD are stored; drop and rebound states are skipped.
			if (length == 80) {
				if (state == MAX_NORMAL) {
					// 解析基线状态下最大基础流量事件
					readBaselineMaxInFlowBizEvent(stream, suit, maxInFlow);
				} else if (state == MAX_FORWARD) {
					// 解析基线状态下最大转发流量事件
					readBaselineMaxForwardFlowBizEvent(stream, suit, maxForwardFlow);
				} else if (state == NORMAL){
					// 解析基线状态下基础流量事件
					readBaselineInFlowBizEvent(stream, suit, inFlow);
				} else {
					if (stream.skip(80) != 80) {
						LOGGER.error("stream read error");
					}
				}
			} else {
				throw new IOException("flow con format error ,length is " + length);
			}
			break;
		default:
			// With an unknown type the payload size is unknown, so no later record could be
			// located. The exception ends the loop in parseData.
			throw new IOException("error flow type :" + type);
		}
	}

	/**
	 * Maps a fixed application subtype onto fields of the given flow event. HTTP_APP and HTTP_POST
	 * both write the HTTP rate, so a later record overwrites an earlier one. HTTP_GET stores only
	 * pps, and SIP_INVITE stores its pps as invite qps. Unknown subtypes change nothing.
	 */
	private void handleFixApp(int subType, long inPps, long inKbps, FlowEvent flowEvent) {
		switch (subType) {
		case HTTPS:
			flowEvent.setHttpsPps(inPps);
			flowEvent.setHttpsKbps(inKbps);
			break;
		case HTTP_APP:
		case HTTP_POST:
			flowEvent.setHttpPps(inPps);
			flowEvent.setHttpKbps(inKbps);
			break;
		case DNS_REQUEST:
			flowEvent.setDnsRequestPps(inPps);
			flowEvent.setDnsRequestKbps(inKbps);
			break;
		case DNS_REPLY:
			flowEvent.setDnsReplyPps(inPps);
			flowEvent.setDnsReplyKbps(inKbps);
			break;
		case SIP:
			flowEvent.setSipInvitePps(inPps);
			flowEvent.setSipInviteKbps(inKbps);
			break;
		case HTTP_GET:
			flowEvent.setHttpGetPps(inPps);
			break;
		case SIP_INVITE:
			flowEvent.setSipInviteQps(inPps);
			break;
		default:
			break;
		}
	}

	/**
	 * 功能描述: <br>
	 * 根据区域、协议和端口查询对应的bizId
	 * 
	 * @param suit
	 *            复合事件
	 * @param protcolStr
	 *            协议
	 * @param port
	 *            端口
	 * @return
	 */
	private long getUserDefBizId(IpSuitEvent suit, String protcolStr, int port) {
		// Starts at ILLEGALBIZID, so any exception thrown during the lookup, including a null
		// identifier, yields -1 instead of failing the record.
		long bizId = ILLEGALBIZID;
		try {
			String deviceIp = suit.getIdentifier().getDeviceIp();
			// The lookup key is the zone id, the protocol string from
			// EventUtil.getCustomProtocolStr, the port and the device IP.
			bizId = FoundIDUtil.getInstance().getBizId(suit.getIdentifier().getZoneId(), protcolStr, port, deviceIp);
			// The protocol string is cleaned before logging so that embedded line breaks cannot
			// split the log entry.
			LOGGER.info("deviceIp is: " + deviceIp + 
					";protocol is : " + getcleanedMessage(protcolStr) + 
					";port is : " + port +
					";bizId is : " + bizId);
		} catch (Exception e) {
			LOGGER.error("get biz id error!" + e.getMessage());
		}
		return bizId;
	}
	
	/**
	 * Returns an empty string for null and replaces each CR and LF with an underscore, keeping all
	 * other characters. For example, "tcp\r\n" becomes "tcp__".
	 */
	private String getcleanedMessage(String message){
		if(message == null){
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * 功能描述: <br>
	 * 解析UDP_biz的统计数据
	 * 
	 * @param stream
	 * @param udpBizFlow
	 */
	private void readUdpBizEvent(UnsignedDataInputStream stream, UdpBizFlowEvent udpBizFlow) throws IOException {
		// Reads six unsigned longs in wire order, 48 bytes, which is the size UDP_BIZ skips when a
		// record is filtered.
		udpBizFlow.setTotalPps(stream.readUnsignedLong());
		udpBizFlow.setTotalKbps(stream.readUnsignedLong());
		udpBizFlow.setIncreaseConPps(stream.readUnsignedLong());
		udpBizFlow.setCurConPps(stream.readUnsignedLong());
		udpBizFlow.setSpecialPps(stream.readUnsignedLong());
		udpBizFlow.setSpecialKbps(stream.readUnsignedLong());
	}

	/**
	 * 功能描述: <br>
	 * 解析OTHER_biz的统计数据
	 * 
	 * @param stream
	 * @param otherBizFlow
	 */
	private void readOtherBizEvent(UnsignedDataInputStream stream, OtherBizFlowEvent otherBizFlow) throws IOException {
		// Reads two unsigned longs, 16 bytes, which is the size OTHER_BIZ skips.
		otherBizFlow.setTotalPps(stream.readUnsignedLong());
		otherBizFlow.setTotalKbps(stream.readUnsignedLong());
	}

	/**
	 * 解析设备入向流量事件
	 * 
	 * @param stream
	 * @param suit
	 * @param inFlow
	 * @throws IOException
	 */
	private void readDevInFlowBizEvent(UnsignedDataInputStream stream, IpSuitEvent suit, InFlowEvent inFlow)
			throws IOException {
		// Stores all twelve longs (96 bytes), ending with TCP new and concurrent connection
		// counts, then sets this as the suit's inbound event.
		inFlow.setAllPps(stream.readUnsignedLong());
		inFlow.setAllKbps(stream.readUnsignedLong());
		inFlow.setTcpPps(stream.readUnsignedLong());
		inFlow.setTcpKbps(stream.readUnsignedLong());
		inFlow.setUdpPps(stream.readUnsignedLong());
		inFlow.setUdpKbps(stream.readUnsignedLong());
		inFlow.setIcmpPps(stream.readUnsignedLong());
		inFlow.setIcmpKbps(stream.readUnsignedLong());
		inFlow.setOtherPps(stream.readUnsignedLong());
		inFlow.setOtherKbps(stream.readUnsignedLong());
		inFlow.setTcpIncreaseCon(stream.readUnsignedLong());
		inFlow.setTcpConcurCon(stream.readUnsignedLong());
		suit.setInFlowEvent(inFlow);
	}

	/**
	 * 解析入向流量最大事件
	 * 
	 * @param stream
	 * @param suit
	 * @param inFlow
	 * @throws IOException
	 */
	private void readDevMaxInFlowBizEvent(UnsignedDataInputStream stream, IpSuitEvent suit, InFlowEvent inFlow)
			throws IOException {
		// Same layout as readDevInFlowBizEvent, but the result is set as the suit's max inbound
		// event.
		inFlow.setAllPps(stream.readUnsignedLong());
		inFlow.setAllKbps(stream.readUnsignedLong());
		inFlow.setTcpPps(stream.readUnsignedLong());
		inFlow.setTcpKbps(stream.readUnsignedLong());
		inFlow.setUdpPps(stream.readUnsignedLong());
		inFlow.setUdpKbps(stream.readUnsignedLong());
		inFlow.setIcmpPps(stream.readUnsignedLong());
		inFlow.setIcmpKbps(stream.readUnsignedLong());
		inFlow.setOtherPps(stream.readUnsignedLong());
		inFlow.setOtherKbps(stream.readUnsignedLong());
		inFlow.setTcpIncreaseCon(stream.readUnsignedLong());
		inFlow.setTcpConcurCon(stream.readUnsignedLong());
		suit.setMaxInFlowEvent(inFlow);
	}
	
	/**
	 * 解析转发流量最大事件
	 * 
	 * @param stream
	 * @param suit
	 * @param forwardFlow
	 * @throws IOException
	 */
	private void readDevMaxForwardFlowBizEvent(UnsignedDataInputStream stream, IpSuitEvent suit, ForwardFlowEvent forwardFlow)
			throws IOException {
		// The first ten longs are stored. The last two are read and dropped so that the 96-byte
		// size is consumed.
		forwardFlow.setAllPps(stream.readUnsignedLong());
		forwardFlow.setAllKbps(stream.readUnsignedLong());
		forwardFlow.setTcpPps(stream.readUnsignedLong());
		forwardFlow.setTcpKbps(stream.readUnsignedLong());
		forwardFlow.setUdpPps(stream.readUnsignedLong());
		forwardFlow.setUdpKbps(stream.readUnsignedLong());
		forwardFlow.setIcmpPps(stream.readUnsignedLong());
		forwardFlow.setIcmpKbps(stream.readUnsignedLong());
		forwardFlow.setOtherPps(stream.readUnsignedLong());
		forwardFlow.setOtherKbps(stream.readUnsignedLong());
		stream.readUnsignedLong();//预留新建连接数字段
		stream.readUnsignedLong();
		suit.setMaxForwardFlowEvent(forwardFlow);
	}
	
	
	/**
	 * 解析丢弃流量事件
	 * 
	 * @param stream
	 * @param suit
	 * @param discard
	 * @throws IOException
	 */
	private void readDevDropFlowBizEvent(UnsignedDataInputStream stream, IpSuitEvent suit, DiscardFlowEvent discard)
			throws IOException {
		// Same layout as the forward reader: ten longs are stored and two are dropped, then this
		// is set as the normal discard event.
		discard.setAllPps(stream.readUnsignedLong());
		discard.setAllKbps(stream.readUnsignedLong());
		discard.setTcpPps(stream.readUnsignedLong());
		discard.setTcpKbps(stream.readUnsignedLong());
		discard.setUdpPps(stream.readUnsignedLong());
		discard.setUdpKbps(stream.readUnsignedLong());
		discard.setIcmpPps(stream.readUnsignedLong());
		discard.setIcmpKbps(stream.readUnsignedLong());
		discard.setOtherPps(stream.readUnsignedLong());
		discard.setOtherKbps(stream.readUnsignedLong());
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		suit.setDiscardFlowEvent(discard);
	}
	
	/**
	 * 解析丢弃流量最大事件
	 * 
	 * @param stream
	 * @param suit
	 * @param discard
	 * @throws IOException
	 */
	private void readDevMaxDropFlowBizEvent(UnsignedDataInputStream stream, IpSuitEvent suit, DiscardFlowEvent discard)
			throws IOException {
		// Same layout as readDevDropFlowBizEvent, but the result is set as the suit's max discard
		// event.
		discard.setAllPps(stream.readUnsignedLong());
		discard.setAllKbps(stream.readUnsignedLong());
		discard.setTcpPps(stream.readUnsignedLong());
		discard.setTcpKbps(stream.readUnsignedLong());
		discard.setUdpPps(stream.readUnsignedLong());
		discard.setUdpKbps(stream.readUnsignedLong());
		discard.setIcmpPps(stream.readUnsignedLong());
		discard.setIcmpKbps(stream.readUnsignedLong());
		discard.setOtherPps(stream.readUnsignedLong());
		discard.setOtherKbps(stream.readUnsignedLong());
		stream.readUnsignedLong();//预留新建连接数字段
		stream.readUnsignedLong();
		suit.setMaxDiscardFlowEvent(discard);
	}
	
	/**
	 * 解析反弹流量事件
	 * 
	 * @param stream
	 * @param suit
	 * @param discard
	 * @throws IOException
	 */
	private void readDevReboundFlowBizEvent(UnsignedDataInputStream stream, IpSuitEvent suit, DiscardFlowEvent discard)
			throws IOException {
		// Six rebound counters are stored and six more longs are read and dropped, still 96 bytes
		// in total.
		discard.setAllReboundPps(stream.readUnsignedLong());
		discard.setAllReboundKbps(stream.readUnsignedLong());
		discard.setTcpReboundPps(stream.readUnsignedLong());
		discard.setTcpReboundKbps(stream.readUnsignedLong());
		discard.setUdpReboundPps(stream.readUnsignedLong());
		discard.setUdpReboundKbps(stream.readUnsignedLong());
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		suit.setDiscardFlowEvent(discard);
	}
	
	/**
	 * 解析反弹最大流量事件
	 * 
	 * @param stream
	 * @param suit
	 * @param discard
	 * @throws IOException
	 */
	private void readDevMaxReboundFlowBizEvent(UnsignedDataInputStream stream, IpSuitEvent suit, DiscardFlowEvent discard)
			throws IOException {
		// Same layout as readDevReboundFlowBizEvent, but the result is set as the suit's max
		// discard event.
		discard.setAllReboundPps(stream.readUnsignedLong());
		discard.setAllReboundKbps(stream.readUnsignedLong());
		discard.setTcpReboundPps(stream.readUnsignedLong());
		discard.setTcpReboundKbps(stream.readUnsignedLong());
		discard.setUdpReboundPps(stream.readUnsignedLong());
		discard.setUdpReboundKbps(stream.readUnsignedLong());
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		suit.setMaxDiscardFlowEvent(discard);
	}

	
	/**
	 * 读基线状态下最大入向数据
	 * @param stream
	 * @param suit
	 * @param maxInFlow
	 * @throws IOException
	 */
	private void readBaselineMaxInFlowBizEvent(UnsignedDataInputStream stream, IpSuitEvent suit, InFlowEvent maxInFlow)
			throws IOException {
		// Five longs are stored and five are dropped, 80 bytes in total.
		maxInFlow.setTcpSrcIncreaseCon(stream.readUnsignedLong());
		maxInFlow.setTcpSrcConcurCon(stream.readUnsignedLong());
		maxInFlow.setTcpRatio(stream.readUnsignedLong());
		maxInFlow.setTcpL500Ratio(stream.readUnsignedLong());
		maxInFlow.setSynPktNum(stream.readUnsignedLong());
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		suit.setMaxInFlowEvent(maxInFlow);
	}
	
	
	/**
	 * 读基线状态下最大转发数据
	 * @param stream
	 * @param suit
	 * @param maxForwardFlow
	 * @throws IOException
	 */
	private void readBaselineMaxForwardFlowBizEvent(UnsignedDataInputStream stream, IpSuitEvent suit, ForwardFlowEvent maxForwardFlow)
			throws IOException {
		// Same five stored and five dropped longs as readBaselineMaxInFlowBizEvent, written to the
		// max forward event.
		maxForwardFlow.setTcpSrcIncreaseCon(stream.readUnsignedLong());
		maxForwardFlow.setTcpSrcConcurCon(stream.readUnsignedLong());
		maxForwardFlow.setTcpRatio(stream.readUnsignedLong());
		maxForwardFlow.setTcpL500Ratio(stream.readUnsignedLong());
		maxForwardFlow.setSynPktNum(stream.readUnsignedLong());
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		suit.setMaxForwardFlowEvent(maxForwardFlow);
	}
	
	
	
	/**
	 * 读基线状态下基础入向数据
	 * @param stream
	 * @param suit
	 * @param inFlow
	 * @throws IOException
	 */
	private void readBaselineInFlowBizEvent(UnsignedDataInputStream stream, IpSuitEvent suit, InFlowEvent inFlow)
			throws IOException {
		// Stores six longs, adding SrcAckKbps to the five the max readers keep, and drops four,
		// still 80 bytes.
		inFlow.setTcpSrcIncreaseCon(stream.readUnsignedLong());
		inFlow.setTcpSrcConcurCon(stream.readUnsignedLong());
		inFlow.setTcpRatio(stream.readUnsignedLong());
		inFlow.setTcpL500Ratio(stream.readUnsignedLong());
		inFlow.setSynPktNum(stream.readUnsignedLong());
		inFlow.setSrcAckKbps(stream.readUnsignedLong());
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		stream.readUnsignedLong();
		suit.setInFlowEvent(inFlow);
	}
	

	/**
	 * 功能描述: <br>
	 * 解析Interface事件的统计数据
	 * 
	 * @param stream
	 * @param interfaceFlow
	 */
	private void readInterfaceEvent(UnsignedDataInputStream stream, InterfaceFlowEvent interfaceFlow)
			throws IOException {
		// Unlike the other readers, these are 4-byte unsigned ints: 18 × 4 = 72 bytes.
		interfaceFlow.setSynPps(stream.readUnsignedInt());
		interfaceFlow.setSynAckPps(stream.readUnsignedInt());
		interfaceFlow.setAckPps(stream.readUnsignedInt());
		interfaceFlow.setFinRstPps(stream.readUnsignedInt());
		interfaceFlow.setTcpPps(stream.readUnsignedInt());
		interfaceFlow.setTcpKbps(stream.readUnsignedInt());
		interfaceFlow.setGetPps(stream.readUnsignedInt());
		interfaceFlow.setPostPps(stream.readUnsignedInt());
		interfaceFlow.setRequestPps(stream.readUnsignedInt());
		interfaceFlow.setReplyPps(stream.readUnsignedInt());
		interfaceFlow.setUdpPps(stream.readUnsignedInt());
		interfaceFlow.setUdpKbps(stream.readUnsignedInt());
		interfaceFlow.setIcmpPps(stream.readUnsignedInt());
		interfaceFlow.setIcmpKbps(stream.readUnsignedInt());
		interfaceFlow.setOtherPps(stream.readUnsignedInt());
		interfaceFlow.setOtherKbps(stream.readUnsignedInt());
		interfaceFlow.setIpv6Pps(stream.readUnsignedInt());
		interfaceFlow.setIpv6Kbps(stream.readUnsignedInt());

	}

	/**
	 * 功能描述: <br> 解析sip的统计数据
	 * 
	 * @param stream sip
	 * 
	 */
	private void readSipBizEvent(UnsignedDataInputStream stream, SipBizFlowEvent sipBizFlow) throws IOException {
		// Reads six unsigned longs, 48 bytes, which is the size SIP_BIZ skips when a record is
		// filtered.
		sipBizFlow.setTotalPps(stream.readUnsignedLong());
		sipBizFlow.setTotalKbps(stream.readUnsignedLong());
		sipBizFlow.setIncreaseConPps(stream.readUnsignedLong());
		sipBizFlow.setCurConPps(stream.readUnsignedLong());
		sipBizFlow.setInvitePps(stream.readUnsignedLong());
		sipBizFlow.setReplyPps(stream.readUnsignedLong());
	}
	
	
	/**
	 * 功能描述: <br> 解析udp_dns的统计数据
	 * 
	 * @param stream udp_dns
	 * 
	 */
	private void readUdpDnsBizEvent(UnsignedDataInputStream stream, UdpDnsBizFlowEvent udpDnsBizFlow, List<UdpDnsUserDefTypeEvent> typeList, IpSuitEvent suit, int state) throws IOException { 
		// The first fifteen longs are fixed counters that come before the DNS type pairs.
		udpDnsBizFlow.setTotalPps(stream.readUnsignedLong());
		udpDnsBizFlow.setTotalKbps(stream.readUnsignedLong());
		udpDnsBizFlow.setIncreaseConPps(stream.readUnsignedLong());
		udpDnsBizFlow.setCurConPps(stream.readUnsignedLong());
		udpDnsBizFlow.setRequestPps(stream.readUnsignedLong());
		udpDnsBizFlow.setReplyPps(stream.readUnsignedLong());
		udpDnsBizFlow.setDisSendReplyPps(stream.readUnsignedLong());
		udpDnsBizFlow.setaRequsetPps(stream.readUnsignedLong());
		udpDnsBizFlow.setPtrRequsetPps(stream.readUnsignedLong());
		udpDnsBizFlow.setNsRequsetPps(stream.readUnsignedLong());
		udpDnsBizFlow.setMxRequsetPps(stream.readUnsignedLong());
		udpDnsBizFlow.setTxtRequsetPps(stream.readUnsignedLong());
		udpDnsBizFlow.setCnnameRequestPps(stream.readUnsignedLong());
		udpDnsBizFlow.setSoaRequestPps(stream.readUnsignedLong());
		udpDnsBizFlow.setAaaaRequstPps(stream.readUnsignedLong());
		// Four DNS type slots, each filled from a code/value pair. They take the suit's identifier
		// and are marked as not summed.
		UdpDnsUserDefTypeEvent dnsTypeEvent1 = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
		dnsTypeEvent1.setNeedSum(false);
		UdpDnsUserDefTypeEvent dnsTypeEvent2 = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
		dnsTypeEvent2.setNeedSum(false);
		UdpDnsUserDefTypeEvent dnsTypeEvent3 = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
		dnsTypeEvent3.setNeedSum(false);
		UdpDnsUserDefTypeEvent dnsTypeEvent4 = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
		dnsTypeEvent4.setNeedSum(false);
		//dnscode,dnsvalue
		if (state == NORMAL) {
			dnsTypeEvent1.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent1.setDnsValue(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsValue(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsValue(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsValue(stream.readUnsignedLong());
		//code,maxvalue
		} else if (state == MAX_NORMAL) {
			dnsTypeEvent1.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent1.setDnsMaxValue(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsMaxValue(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsMaxValue(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsMaxValue(stream.readUnsignedLong());
		//code,dropmaxvalue
		} else if (state == MAX_DROP) {
			dnsTypeEvent1.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent1.setDnsDropMaxValue(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsDropMaxValue(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsDropMaxValue(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsDropMaxValue(stream.readUnsignedLong());
		} else {
			//dnscode,dropvalue
			dnsTypeEvent1.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent1.setDnsDropValue(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsDropValue(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsDropValue(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsDropValue(stream.readUnsignedLong());
		}
		// All pairs are read whether or not they are valid, which keeps the stream aligned. Only
		// valid slots are returned through typeList.
		if (dnsTypeEvent1.isValid()) {
			typeList.add(dnsTypeEvent1);
		}
		if (dnsTypeEvent2.isValid()) {
			typeList.add(dnsTypeEvent2);
		}
		if (dnsTypeEvent3.isValid()) {
			typeList.add(dnsTypeEvent3);
		}
		if (dnsTypeEvent4.isValid()) {
			typeList.add(dnsTypeEvent4);
		}
		// Five trailing counters follow the pairs, bringing the total to 15 + 8 + 5 = 28 longs,
		// 224 bytes.
		udpDnsBizFlow.setOtherRequsetPps(stream.readUnsignedLong());
		udpDnsBizFlow.setFragPps(stream.readUnsignedLong());
		udpDnsBizFlow.setLargePps(stream.readUnsignedLong());
		udpDnsBizFlow.setiLegalPps(stream.readUnsignedLong());
		udpDnsBizFlow.setTtlDeniedPps(stream.readUnsignedLong());
	}
	
	/**
	 * 功能描述: <br> 解析tcp_dns的统计数据
	 * 
	 * @param stream tcp_dns
	 * 
	 */
	private void readTcpDnsBizEvent(UnsignedDataInputStream stream, TcpDnsBizFlowEvent tcpDnsBizFlow) throws IOException { 
		// Ten longs, 80 bytes, in the same layout as readTcpBizEvent.
		tcpDnsBizFlow.setSynPps(stream.readUnsignedLong());
		tcpDnsBizFlow.setSynAckPps(stream.readUnsignedLong());
		tcpDnsBizFlow.setAckPps(stream.readUnsignedLong());
		tcpDnsBizFlow.setFinRstPps(stream.readUnsignedLong());
		tcpDnsBizFlow.setTotalPps(stream.readUnsignedLong());
		tcpDnsBizFlow.setTotalKbps(stream.readUnsignedLong());
		tcpDnsBizFlow.setIncreaseConPps(stream.readUnsignedLong());
		tcpDnsBizFlow.setCurConPps(stream.readUnsignedLong());
		tcpDnsBizFlow.setSpecialPps(stream.readUnsignedLong());
		tcpDnsBizFlow.setSpecialKbps(stream.readUnsignedLong());
	}
	
	/**
	 * 功能描述: <br> 解析https的统计数据
	 * 
	 * @param stream https
	 * 
	 */
	private void readHttpsBizEvent(UnsignedDataInputStream stream, HttpsBizFlowEvent httpsBizFlow) throws IOException { 
		// Nine longs, 72 bytes, ending with the hello rate.
		httpsBizFlow.setSynPps(stream.readUnsignedLong());
		httpsBizFlow.setSynAckPps(stream.readUnsignedLong());
		httpsBizFlow.setAckPps(stream.readUnsignedLong());
		httpsBizFlow.setFinRstPps(stream.readUnsignedLong());
		httpsBizFlow.setTotalPps(stream.readUnsignedLong());
		httpsBizFlow.setTotalKbps(stream.readUnsignedLong());
		httpsBizFlow.setIncreaseConPps(stream.readUnsignedLong());
		httpsBizFlow.setCurConPps(stream.readUnsignedLong());
		httpsBizFlow.setHelloPps(stream.readUnsignedLong());
	}
	/**
	 * 功能描述: <br> 解析http的统计数据
	 * 
	 * @param stream http
	 * 
	 */
	private void readHttpBizEvent(UnsignedDataInputStream stream, HttpBizFlowEvent httpBizFlow) throws IOException { 
		// Eleven longs, 88 bytes, ending with the GET, POST and host rates.
		httpBizFlow.setSynPps(stream.readUnsignedLong());
		httpBizFlow.setSynAckPps(stream.readUnsignedLong());
		httpBizFlow.setAckPps(stream.readUnsignedLong());
		httpBizFlow.setFinRstPps(stream.readUnsignedLong());
		httpBizFlow.setTotalPps(stream.readUnsignedLong());
		httpBizFlow.setTotalKbps(stream.readUnsignedLong());
		httpBizFlow.setIncreaseConPps(stream.readUnsignedLong());
		httpBizFlow.setCurConPps(stream.readUnsignedLong());
		httpBizFlow.setGetPps(stream.readUnsignedLong());
		httpBizFlow.setPostPps(stream.readUnsignedLong());
		httpBizFlow.setHostPps(stream.readUnsignedLong());
	}

	/**
	 * 功能描述: <br> 解析tcp_other的统计数据
	 * 
	 * @param stream tcp_other
	 * 
	 */
	private void readTcpBizEvent(UnsignedDataInputStream stream, TcpBizFlowEvent tcpBizFlow) throws IOException { 
		// Ten longs, 80 bytes, which is the size TCP_BIZ skips when a record is filtered.
		tcpBizFlow.setSynPps(stream.readUnsignedLong());
		tcpBizFlow.setSynAckPps(stream.readUnsignedLong());
		tcpBizFlow.setAckPps(stream.readUnsignedLong());
		tcpBizFlow.setFinRstPps(stream.readUnsignedLong());
		tcpBizFlow.setTotalPps(stream.readUnsignedLong());
		tcpBizFlow.setTotalKbps(stream.readUnsignedLong());
		tcpBizFlow.setIncreaseConPps(stream.readUnsignedLong());
		tcpBizFlow.setCurConPps(stream.readUnsignedLong());
		tcpBizFlow.setSpecialPps(stream.readUnsignedLong());
		tcpBizFlow.setSpecialKbps(stream.readUnsignedLong());
	}


	/**
	 * Reads fourteen unsigned longs as pps/kbps pairs: TCP, TCP fragments, UDP, UDP fragments,
	 * ICMP, other and all, 112 bytes. It takes any FlowEvent, so the same reader fills inbound,
	 * discard and forward events.
	 */
	private void readBasicFlowEvent(UnsignedDataInputStream stream, FlowEvent flowEvent) throws IOException {
		flowEvent.setTcpPps(stream.readUnsignedLong());
		flowEvent.setTcpKbps(stream.readUnsignedLong());
		
		flowEvent.setTcpFragPps(stream.readUnsignedLong());
		flowEvent.setTcpFragKbps(stream.readUnsignedLong());
		
		flowEvent.setUdpPps(stream.readUnsignedLong());
		flowEvent.setUdpKbps(stream.readUnsignedLong());
		flowEvent.setUdpFragPps(stream.readUnsignedLong());
		flowEvent.setUdpFragKbps(stream.readUnsignedLong());
		
		flowEvent.setIcmpPps(stream.readUnsignedLong());
		flowEvent.setIcmpKbps(stream.readUnsignedLong());
		flowEvent.setOtherPps(stream.readUnsignedLong());
		flowEvent.setOtherKbps(stream.readUnsignedLong());
		flowEvent.setAllPps(stream.readUnsignedLong());
		flowEvent.setAllKbps(stream.readUnsignedLong());
	}

	/**
	 * Reads nine longs, 72 bytes: four new-connection counts, four concurrent counts and then a
	 * url value. The url is always read but kept only for NORMAL and MAX_NORMAL.
	 */
	private void readBasicConEvent(UnsignedDataInputStream stream, InFlowEvent flowEvent, int state) throws IOException {
		flowEvent.setTcpIncreaseCon(stream.readUnsignedLong());
		flowEvent.setUdpIncreaseCon(stream.readUnsignedLong());
		flowEvent.setIcmpIncreaseCon(stream.readUnsignedLong());
		flowEvent.setOtherIncreaseCon(stream.readUnsignedLong());
		
		flowEvent.setTcpConcurCon(stream.readUnsignedLong());
		flowEvent.setUdpConcurCon(stream.readUnsignedLong());
		flowEvent.setIcmpConcurCon(stream.readUnsignedLong());
		flowEvent.setOtherConcurCon(stream.readUnsignedLong());
		long url = stream.readUnsignedLong();
		if (state == NORMAL || state == MAX_NORMAL) {
			flowEvent.setUrl(url);
		}
	}
	
	/**
	 * The forward variant reads the same 72-byte layout but keeps the url value in every state.
	 */
	private void readBasicConEvent(UnsignedDataInputStream stream, ForwardFlowEvent maxForwardFlow, int state) throws IOException {
		maxForwardFlow.setTcpIncreaseCon(stream.readUnsignedLong());
		maxForwardFlow.setUdpIncreaseCon(stream.readUnsignedLong());
		maxForwardFlow.setIcmpIncreaseCon(stream.readUnsignedLong());
		maxForwardFlow.setOtherIncreaseCon(stream.readUnsignedLong());
		
		maxForwardFlow.setTcpConcurCon(stream.readUnsignedLong());
		maxForwardFlow.setUdpConcurCon(stream.readUnsignedLong());
		maxForwardFlow.setIcmpConcurCon(stream.readUnsignedLong());
		maxForwardFlow.setOtherConcurCon(stream.readUnsignedLong());
		long url = stream.readUnsignedLong();
		maxForwardFlow.setUrl(url);

	}

	/**
	 * Reads four longs, 32 bytes, and sets only the TCP flag rates, complementing
	 * readBasicFlowEvent on the same event.
	 */
	private void readTcpExpandFlowEvent(UnsignedDataInputStream stream, FlowEvent flowEvent) throws IOException {
		flowEvent.setSynPps(stream.readUnsignedLong());
		flowEvent.setSynAckPps(stream.readUnsignedLong());
		flowEvent.setAckPps(stream.readUnsignedLong());
		flowEvent.setFinRstPps(stream.readUnsignedLong());
	}
}
