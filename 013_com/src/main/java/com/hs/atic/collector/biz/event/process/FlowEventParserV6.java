/*
 * Decodes a binary buffer of traffic statistics from a device into the flow events held by an
 * IpSuitEvent. parseData wraps the buffer in a stream and calls parse once per record. Each record
 * has a 4-byte header: a type byte, a state byte and an unsigned-short length. The type and state
 * then choose which reader consumes the body and which event receives the values. One set of in,
 * discard and max event objects is created per buffer and shared by all records through
 * FlowEventParserParamBean, so later records fill the same objects. Per-service events are fetched
 * from, or added to, the suit itself.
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
 * Stateless apart from constants and the logger: every working object is created per parseData
 * call, so one instance can parse many buffers in turn.
 */
public class FlowEventParserV6 implements EventDataParser {
	
	/**
	 * Protocol codes read from the first body byte of an application-layer record; they pick which
	 * service event a user-defined flow becomes.
	 */
	private static final int   TCP        = 1 ;                       
	private static final int   UDP        = 2 ;                       
	private static final int   HTTP       = 3 ;
	
	/**
	 * Record type codes read from the header's first byte; FLOW below is also 0, and the dispatch
	 * in parse matches type 0 through FLOW.
	 */
	private static final int   BASIC      = 0 ;                       
	private static final int   EXPAND     = 1 ;                        
	private static final int   APPLAYER   = 2 ;                        
	private static final int   CON        = 3 ; 
	
	/**
	 * Per-service record types; each has its own fixed body size that parse either reads or skips,
	 * independent of the header length.
	 */
	private static final int   TCP_BIZ    = 4 ;
	private static final int   UDP_BIZ    = 5 ;                   
	private static final int   HTTP_BIZ   = 6 ;     
	private static final int   HTTPS_BIZ  = 7 ;     
	private static final int   TCP_DNS_BIZ = 8 ;
	private static final int   UDP_DNS_BIZ = 9 ;
	private static final int   SIP_BIZ    = 10 ;
	private static final int   INTERFACE  = 11 ;
	private static final int   OTHER_BIZ  = 12 ;
	
	/**
	 * Record state codes read from the header's second byte; they choose between the in-flow,
	 * discard, max and max-forward targets, and REBOUND_FLOW selects a shorter rebound body.
	 */
	private static final int   FLOW       = 0 ;                      
	private static final int   NORMAL     = 0 ;                   
	private static final int   DROP       = 1 ;                    
	private static final int   MAX_NORMAL = 2 ;                         
	private static final int   MAX_DROP   = 3 ;                       
	private static final int   REBOUND_FLOW = 4 ;                    
	private static final int   MAX_FORWARD = 5 ;
	/**
	 * Receive-side logger shared by all instances for parse errors, oversize notices and biz-id
	 * lookups.
	 */
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	
	//应用流量类型
	private static final int   USER_DEF  = 0 ;
	/**
	 * Application sub-type codes from the second body byte of an application-layer record;
	 * USER_DEF sends the record to a per-service event, and the others are mapped onto FlowEvent
	 * fields by handleFixApp.
	 */
	private static final int   HTTPS     = 1 ;  
	//http流量子类型
	private static final int   HTTP_APP  = 2 ;     
	/**
	 * HTTP_APP and HTTP_POST are both stored in the same HTTP pps and kbps fields.
	 */
	private static final int   HTTP_POST = 3 ;   
	//dns流量子类型
	private static final int   DNS_REQUEST = 4 ;  
	/**
	 * DNS request and reply each have their own pps and kbps fields.
	 */
	private static final int   DNS_REPLY   = 5 ; 
	//Sip流量子类型
	private static final int   SIP_INVITE  = 6 ; 
	
	/**
	 * Code 7 has no constant here, so handleFixApp leaves a record with that sub-type unrecorded.
	 */
	private static final int   HTTP_GET      = 8 ;
	
	/**
	 * Biz id returned by getUserDefBizId when the lookup throws, so callers always get a number.
	 */
	private static final long ILLEGALBIZID = -1 ;
	
	
	/**
	 * Only msgType 0 is handled; any other type returns without reading the buffer. eventNum is
	 * the number of records to read in sequence from the buffer.
	 */
	public void parseData(byte[] buffer,  IpSuitEvent suit, int msgType, final int eventNum) throws IOException{
		if (msgType == 0){  //流量
			UnsignedDataInputStream stream = null;
			try{
				stream = new UnsignedDataInputStream(new ByteArrayInputStream(buffer));
				// The three non-max events are created once here and shared by every record in the
				// buffer, so a second record of the same kind overwrites the values of the first.
				DiscardFlowEvent discard   = new DiscardFlowEvent(suit.getIdentifier()) ;
				InFlowEvent inFlow = new InFlowEvent(suit.getIdentifier()) ;

				DiscardFlowEvent maxDiscard = new DiscardFlowEvent(suit.getIdentifier()) ;
				// The max variants are flagged as max events before any record is read, so every
				// setter on the suit receives an already-marked object.
				maxDiscard.setMaxEvent(true) ;
				InFlowEvent maxInFlow = new InFlowEvent(suit.getIdentifier()) ;
				maxInFlow.setMaxEvent(true);
				ForwardFlowEvent maxForwardFlow = new ForwardFlowEvent(suit.getIdentifier());
				maxForwardFlow.setMaxEvent(true);
				// The bean carries the stream and the shared events into parse, so each call
				// continues at the stream position left by the previous one.
				FlowEventParserParamBean paramBean = new FlowEventParserParamBean() ;
				paramBean.setStream(stream);
				paramBean.setSuit(suit);
				paramBean.setInFlow(inFlow);
				paramBean.setDiscard(discard);
				paramBean.setMaxInFlow(maxInFlow);
				paramBean.setMaxDiscard(maxDiscard);
				paramBean.setMaxForwardFlow(maxForwardFlow);
				// Records must be read strictly in order because each body's size decides where
				// the next header starts.
				for (int i = 0; i < eventNum; i++) {
					parse(paramBean);
				}

				// The over-max flag is read from the suit after parsing; when it is set, the whole
				// raw buffer is logged in printable form together with the configured maximum.
				if (suit.isFlowOverMax()){
					LOGGER.info("The event flow is bigger than " + CommonUtil.getAticFlowMaxNum() + ", the recive device data=" + CommonUtil.getByteArrayStr(buffer));
				}
				
			}catch (Exception e) {
				LOGGER.error("when close stram error!" + e.getMessage());
			} finally {
				// The stream is closed on every path; it is null only if its construction failed.
				if (null != stream) {
					stream.close();
				}
			}
		}
	}
	
	/**
	 * The header's pps and kbps become the totals of the user-defined HTTP event; no other field
	 * of that event is filled from an application-layer record.
	 */
	private void handleHttpApp(HttpBizFlowEvent httpBizFlow, long inPps, long inKbps){
			httpBizFlow.setTotalKbps(inKbps);
			httpBizFlow.setTotalPps(inPps);
		   
	}
	
	/**
	 * Fills the totals of a user-defined TCP event from the application-layer record.
	 */
	private void handleTcpApp(TcpBizFlowEvent tcpBizFlow, long inPps, long inKbps){
		tcpBizFlow.setTotalKbps(inKbps);
		tcpBizFlow.setTotalPps(inPps);
}
	
	/**
	 * Fills the totals of a user-defined UDP event from the application-layer record.
	 */
	private void handleUdpApp(UdpBizFlowEvent udpBizFlow, long inPps, long inKbps){
		udpBizFlow.setTotalKbps(inKbps);
		udpBizFlow.setTotalPps(inPps);
}
	
	/**
	 * A rebound flow body is four 8-byte counters, 32 bytes: TCP pps and kbps, then UDP pps and
	 * kbps. Any other length throws before a byte is read. The discard event then computes its
	 * rebound totals from these four values, so the order of the setters matters.
	 */
	private void parseReboundFlowEvent(int length, UnsignedDataInputStream stream, IpSuitEvent suit, DiscardFlowEvent discard) throws IOException{
		if (length != 32 ) {
           throw new IOException("flow baise format error ,length is " + length) ;
        }
		discard.setTcpReboundPps(stream.readUnsignedLong()) ;
		discard.setTcpReboundKbps(stream.readUnsignedLong());
		discard.setUdpReboundPps(stream.readUnsignedLong()) ;
		discard.setUdpReboundKbps(stream.readUnsignedLong()) ;
		discard.caculateReboundTotal();
		suit.setDiscardFlowEvent(discard);
	}
	
	/**
	 * params holds the header's state and length. A basic flow body is 14 counters, 112 bytes, so
	 * any other length is logged and thrown before reading. Normal and max-normal fill the in-flow
	 * event passed in. Drop and max-drop fill the discard event, except for device type 1, whose
	 * body is read into a throwaway buffer so the stream still advances by 112. Any other state is
	 * consumed the same way.
	 */
	private void parseFlowEvent(int[] params, UnsignedDataInputStream stream, IpSuitEvent suit, InFlowEvent inFlow, DiscardFlowEvent discard) throws IOException{
		int state = params[0] ;
		int length = params[1] ;
		if (length != 112) {		
			LOGGER.error("parse flow baise format error ,length is " + length);
           throw new IOException("flow baise format error ,length is " + length) ;
        }
		switch (state){
		    case NORMAL:
			        readBasicFlowEvent(stream, inFlow);
			        suit.setInFlowEvent(inFlow);
			        break;
		    case DROP:
		    	// The device type comes from the discard event built from the suit's identifier;
		    	// for type 1 the drop body is consumed but not stored.
		    	if (discard.getDeviceType() == 1)	{
		    		// read may return fewer bytes than asked; a short read is only logged, and
		    		// parsing continues from wherever the stream stopped.
		    		if (stream.read(new byte[112]) != 112) {
		    			LOGGER.error("stream read error");
		    		}		    		
		    		break;
		    	}
		        readBasicFlowEvent(stream, discard);
		        suit.setDiscardFlowEvent(discard);
		        break;
		    case MAX_NORMAL:
		        readBasicFlowEvent(stream, inFlow);
		        // For max states the caller passes the max in-flow event as inFlow, so this sets
		        // the max slot of the suit with the max object.
		        suit.setMaxInFlowEvent(inFlow);
		        break;
		    case MAX_DROP:
		    	if (discard.getDeviceType() == 1)	{	
		    		if (stream.read(new byte[112]) != 112) {
		    			LOGGER.error("stream read error");
		    		}
		    		break;
		    	}
		        readBasicFlowEvent(stream, discard);
		        suit.setMaxDiscardFlowEvent(discard);
		        break;
		    default:
		    	// Unknown states still consume the fixed 112 bytes, keeping the next header
		    	// aligned.
		    	if (stream.read(new byte[112]) != 112) {
	    			LOGGER.error("stream read error");
	    		}
		        break;
		}
			           
	}
	
	/**
	 * A rebound expand body is two counters, 16 bytes: SYN and SYN-ACK rebound pps, stored on the
	 * discard event.
	 */
	private void parseReboundExpandEvent(int length, UnsignedDataInputStream stream, IpSuitEvent suit, DiscardFlowEvent discard) throws IOException{
		if (length != 16) {             
           throw new IOException("flow expand format error ,length is " + length) ;
        }
		discard.setSynReboundPps(stream.readUnsignedLong());
		discard.setSynAckReboundPps(stream.readUnsignedLong());
		suit.setDiscardFlowEvent(discard);
	}
	
	/**
	 * Same routing as parseFlowEvent, but for the 32-byte expand body of four TCP flag counters
	 * (SYN, SYN-ACK, ACK, FIN/RST). Device type 1 drop records and unknown states consume 32 bytes
	 * without storing them.
	 */
	private void parseExpandEvent(int[] params,UnsignedDataInputStream stream, IpSuitEvent suit, InFlowEvent inFlow, DiscardFlowEvent discard) throws IOException{
		int state = params[0] ;
		int length = params[1] ;
		if (length != 32 ) {             
           throw new IOException("flow expand format error ,length is " + length) ;
        }
		switch (state){
		    case NORMAL:
		    	//读取32个字节
		        readTcpExpandFlowEvent(stream, inFlow);
		        suit.setInFlowEvent(inFlow);
		        break;
		    case DROP:
		    		if (discard.getDeviceType() == 1)	{
		    		if (stream.read(new byte[32]) != 32) {
		    			LOGGER.error("stream read error");
		    		}			    		
		    		break;
		    	}
		        readTcpExpandFlowEvent(stream, discard);
		        suit.setDiscardFlowEvent(discard);
		        break;
		    case MAX_NORMAL:
		    	readTcpExpandFlowEvent(stream, inFlow);
		        suit.setMaxInFlowEvent(inFlow);
		        break;
		    case MAX_DROP:
		    	if (discard.getDeviceType() == 1)	{
		    		if (stream.read(new byte[32]) != 32) {
		    			LOGGER.error("stream read error");
		    		}			    		
		    		break;
		    	}
		    	readTcpExpandFlowEvent(stream, discard);
		        suit.setMaxDiscardFlowEvent(discard);
		        break;
		    default:
		    	if (stream.read(new byte[32]) != 32) {
		    			LOGGER.error("stream read error");
		    		}		    		
		    		break;
		}           
	}
	
	/**
	 * Reads one 4-byte header and dispatches on its type byte; for each type the state then
	 * selects the target event and the body layout. The header length is checked for the flow,
	 * expand, application and connection types. The service types instead use fixed sizes per
	 * state, so their readers and skip counts must stay in step with the body layout. An unknown
	 * type throws, which ends the loop in parseData.
	 */
	private void parse(FlowEventParserParamBean paramBean) throws IOException{
		UnsignedDataInputStream stream = paramBean.getStream();
		IpSuitEvent suit = paramBean.getSuit();
		InFlowEvent inFlow = paramBean.getInFlow();
		DiscardFlowEvent discard = paramBean.getDiscard();		
		InFlowEvent maxInFlow = paramBean.getMaxInFlow();
		DiscardFlowEvent maxDiscard = paramBean.getMaxDiscard();
		ForwardFlowEvent maxForwardFlow = paramBean.getMaxForwardFlow();
		int type = stream.readUnsignedByte();
        int state = stream.readUnsignedByte();
        int length = stream.readUnsignedShort();
		switch (type)
        {
            // For type 0 the state picks one branch: 2 or 3 use the max objects, 4 the rebound
            // reader, 0 or 1 the plain objects, and 5 reads a basic body into the max forward
            // event. The ifs are exclusive because state is one value.
            case FLOW:
            	if (state == MAX_DROP || state == MAX_NORMAL) {
            		int[] params = {state, length};
            		parseFlowEvent(params, stream, suit, maxInFlow, maxDiscard);   
            	}
            	if (state == REBOUND_FLOW) {
            		parseReboundFlowEvent(length, stream, suit, discard);
            	}
            	if (state == DROP || state == NORMAL) {
            		int[] params = {state, length};
            		parseFlowEvent(params, stream, suit, inFlow, discard);            		
            	}
            	if (MAX_FORWARD == state){
            		// The max forward body is read with the basic layout, 14 counters, without
            		// checking the header length.
            		readBasicFlowEvent(stream, maxForwardFlow);
            		suit.setMaxForwardFlowEvent(maxForwardFlow);
            	}
                break;
            case EXPAND:
            	if (state == MAX_DROP || state == MAX_NORMAL) {
            		int[] params = {state, length};
            		parseExpandEvent(params, stream, suit, maxInFlow, maxDiscard); 
            	}
            	if (state == REBOUND_FLOW) {
            		parseReboundExpandEvent(length, stream, suit, discard);
            	}
            	if (state == DROP || state == NORMAL) {
            		int[] params = {state, length};
            		parseExpandEvent(params, stream, suit, inFlow, discard);
            	}
            	if (MAX_FORWARD == state){
            		readTcpExpandFlowEvent(stream,maxForwardFlow);
            		suit.setMaxForwardFlowEvent(maxForwardFlow);
            	}
                break;
            // An application-layer body is 24 bytes: protocol byte, sub-type byte, port short, 4
            // reserved bytes that are read and dropped, then pps and kbps as 8-byte counters.
            case APPLAYER:
            	
            	//24
            	if (length != 24) {
                    throw new IOException("flow app format error ,length is " + length) ;
                }
            	// Computed before branching so the user-defined events carry the max flag even
            	// though they use the plain state codes.
            	boolean isMaxEvent = (state == MAX_NORMAL || state == MAX_DROP);
            	int protocol = stream.readUnsignedByte();
            	int subType = stream.readUnsignedByte();
            	int port = stream.readUnsignedShort();
            	stream.readUnsignedInt();
            	long inPps = stream.readUnsignedLong();
            	long inKbps = stream.readUnsignedLong();
            	// A user-defined sub-type becomes a new per-service event keyed by a biz id looked
            	// up from the zone, the protocol text and the port. For example, protocol 1 with
            	// port 80 in state 0 gives a TCP event with that biz id, drop off, max off, and
            	// totals set from the record. A protocol other than 1, 2 or 3 produces no event,
            	// but its 24 bytes are already consumed.
            	if (subType == USER_DEF){
            		long bizId = getUserDefBizId(suit, EventUtil.getCustomProtocolStr(protocol), port);
            		switch (protocol){
            		case TCP:
            			TcpBizFlowEvent tcpBizFlow = new TcpBizFlowEvent(suit.getIdentifier());
            			// The event's identifier is fetched, given the looked-up biz id and set
            			// back, so the event is keyed by that biz id rather than the suit's.
            			EventIdentifier identifer = tcpBizFlow.getIdentifierCopy();
            			identifer.setBizId(bizId);
            			tcpBizFlow.setIdentifer(identifer);
            			// User-defined application events are marked as not summed.
            			tcpBizFlow.setNeedSum(false);
            			if (state == NORMAL || state == MAX_NORMAL) {
            				tcpBizFlow.setDropFlow(false);
            			} else {
            				// This break leaves only the inner protocol switch, so a device type 1
            				// drop record is dropped without adding an event; its body was already
            				// read.
            				if (identifer.getDeviceType() == 1) {
            					break;   //云探针,沙漏直接不接收丢包数据
            				}
            				tcpBizFlow.setDropFlow(true);
            			}
            			tcpBizFlow.setMaxEvent(isMaxEvent);
            			handleTcpApp(tcpBizFlow, inPps, inKbps);
            			suit.addServiceEvents(tcpBizFlow);
            			break;
            		case UDP:
            			UdpBizFlowEvent udpBizFlow = new UdpBizFlowEvent(suit.getIdentifier());
            			EventIdentifier identifer1 = udpBizFlow.getIdentifierCopy();
            			identifer1.setBizId(bizId);
            			udpBizFlow.setIdentifer(identifer1);
            			udpBizFlow.setNeedSum(false);
            			if (state == NORMAL || state == MAX_NORMAL) {
            				udpBizFlow.setDropFlow(false);
            			} else {
            				if (identifer1.getDeviceType() == 1) {
            					break;   //云探针,沙漏直接不接收丢包数据
            				}
            				udpBizFlow.setDropFlow(true);
            			}
            			udpBizFlow.setMaxEvent(isMaxEvent);
            			handleUdpApp(udpBizFlow, inPps, inKbps);
            			suit.addServiceEvents(udpBizFlow);
            			break;
            		case HTTP:
            			HttpBizFlowEvent httpBizFlow = new HttpBizFlowEvent(suit.getIdentifier());
            			EventIdentifier identifer2 = httpBizFlow.getIdentifierCopy();
            			identifer2.setBizId(bizId);
            			httpBizFlow.setIdentifer(identifer2);
            			httpBizFlow.setNeedSum(false);
            			if (state == NORMAL || state == MAX_NORMAL) {
            				httpBizFlow.setDropFlow(false);
            			} else {
            				if (identifer2.getDeviceType() == 1) {
            					break;   //云探针,沙漏直接不接收丢包数据
            				}
            				httpBizFlow.setDropFlow(true);
            			}
            			httpBizFlow.setMaxEvent(isMaxEvent);
            			handleHttpApp(httpBizFlow, inPps, inKbps);
            			suit.addServiceEvents(httpBizFlow);
            			break;
            		}
            	} else {
	            	// Fixed sub-types are added onto the shared event chosen by state through
	            	// handleFixApp. A state of 4 or above 5 stores nothing, though the 24 bytes
	            	// are already read.
	            	switch (state) 
	        		{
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
	        		}
            	}
            	
                break;
            // A connection body is nine counters, 72 bytes: new and concurrent connection counts
            // for TCP, UDP, ICMP and other, plus one URL counter.
            case CON:
            	if (length != 72 ){
            		throw new IOException("flow con format error ,length is "+ length) ;
            	}
            	// When the identifier is flagged as a destination zone or IP location, the
            	// connection body is skipped without storing; skip may also move fewer bytes,
            	// which is only logged.
            	if (inFlow.getIdentifier().isDesZone() || inFlow.getIdentifier().isIpLocation() ) {
            		if (stream.skip(72) != 72) {
            			LOGGER.error("stream read error");
            		}
            	}else {
            		// Max states fill the max in-flow event; every other state, drop included,
            		// fills the plain in-flow event. readBasicConEvent keeps the URL only for the
            		// normal states.
            		if (state == MAX_NORMAL || state == MAX_DROP) {
                    	readBasicConEvent(stream, maxInFlow, state);
                    	suit.setMaxInFlowEvent(maxInFlow);
                    }else{
    	            	readBasicConEvent(stream, inFlow, state);
    	                suit.setInFlowEvent(inFlow);
                    }
            	}

                break;
            // Every service type below follows one pattern. Drop, max-drop and rebound count as
            // drop flow, and max-normal and max-drop as max. Device type 1 drop records and max
            // forward records are skipped by their fixed body size. Otherwise the matching event
            // is fetched from the suit by class, drop flag, max flag and the suit's biz id, then
            // filled in place.
            case TCP_BIZ:
            	boolean isMaxEvent4 = (state == MAX_NORMAL || state == MAX_DROP);
		    	boolean isDropFlow4 = (state == DROP || state ==MAX_DROP || state == REBOUND_FLOW);
		    	if ((isDropFlow4 && suit.getIdentifier().getDeviceType() == 1) ||
		    			MAX_FORWARD == state) { //云探针和沙漏的丢包不需要处理
            		// TCP rebound bodies are four counters, 32 bytes; other TCP bodies are the ten
            		// counters of readTcpBizEvent, 80 bytes.
            		if (stream.skip((state == REBOUND_FLOW)?32:80) != ((state == REBOUND_FLOW)?32:80)) {
            			LOGGER.error("stream read error");
            		}
            		break;
            	}
            	TcpBizFlowEvent tcpBizFlow = (TcpBizFlowEvent) suit.queryServiceEvent(TcpBizFlowEvent.class, isDropFlow4, isMaxEvent4, suit.getIdentifier().getBizId());
            	// A rebound record fills only the four rebound fields; the regular counters on the
            	// same event are left as they were.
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
            	boolean isMaxEvent5 = (state == MAX_NORMAL || state == MAX_DROP);
		    	boolean isDropFlow5 = (state == DROP || state ==MAX_DROP || state == REBOUND_FLOW);
		    	if ((isDropFlow5 && suit.getIdentifier().getDeviceType() == 1) ||
						MAX_FORWARD == state) { //云探针和沙漏的丢包不需要处理
            		// UDP sizes are two counters, 16 bytes, for rebound, and the six counters of
            		// readUdpBizEvent, 48 bytes, otherwise.
            		if (stream.skip((state == REBOUND_FLOW)?16:48) != ((state == REBOUND_FLOW)?16:48)) {
            			LOGGER.error("stream read error");
            		}
            		break;
            	}
            	UdpBizFlowEvent udpBizFlow = (UdpBizFlowEvent) suit.queryServiceEvent(UdpBizFlowEvent.class, isDropFlow5, isMaxEvent5, suit.getIdentifier().getBizId());
		    	 if (state == REBOUND_FLOW) {
	            		udpBizFlow.setTotalReboundPps(stream.readUnsignedLong());
	            		udpBizFlow.setTotalReboundKbps(stream.readUnsignedLong());
	            	} else {
	            		readUdpBizEvent(stream, udpBizFlow);
	            	}
		    	 break;
            case HTTP_BIZ:
            	boolean isMaxEvent6 = (state == MAX_NORMAL || state == MAX_DROP);
		    	boolean isDropFlow6 = (state == DROP || state ==MAX_DROP || state == REBOUND_FLOW);
		    	if ((isDropFlow6 && suit.getIdentifier().getDeviceType() == 1) ||
						MAX_FORWARD == state) { //云探针和沙漏的丢包不需要处理
            		// HTTP sizes are six rebound counters, 48 bytes, and the eleven counters of
            		// readHttpBizEvent, 88 bytes.
            		if (stream.skip((state == REBOUND_FLOW)?48:88) != ((state == REBOUND_FLOW)?48:88)) {
            			LOGGER.error("stream read error");
            		}
            		break;
            	}
            	HttpBizFlowEvent httpBizFlow = (HttpBizFlowEvent) suit.queryServiceEvent(HttpBizFlowEvent.class, isDropFlow6, isMaxEvent6, suit.getIdentifier().getBizId());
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
            	boolean isMaxEvent7 = (state == MAX_NORMAL || state == MAX_DROP);
		    	boolean isDropFlow7 = (state == DROP || state ==MAX_DROP || state == REBOUND_FLOW);
		    	if ((isDropFlow7 && suit.getIdentifier().getDeviceType() == 1)||
						MAX_FORWARD == state ) { //云探针和沙漏的丢包不需要处理
            		// HTTPS sizes are four rebound counters, 32 bytes, and the nine counters of
            		// readHttpsBizEvent, 72 bytes.
            		if (stream.skip((state == REBOUND_FLOW)?32:72) != ((state == REBOUND_FLOW)?32:72)) {
            			LOGGER.error("stream read error");
            		}
            		break;
            	}
            	HttpsBizFlowEvent httpsBizFlow = (HttpsBizFlowEvent) suit.queryServiceEvent(HttpsBizFlowEvent.class, isDropFlow7, isMaxEvent7, suit.getIdentifier().getBizId());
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
            	boolean isMaxEvent8 = (state == MAX_NORMAL || state == MAX_DROP);
		    	boolean isDropFlow8 = (state == DROP || state ==MAX_DROP || state == REBOUND_FLOW);
		    	if ((isDropFlow8 && suit.getIdentifier().getDeviceType() == 1) ||
						MAX_FORWARD == state) { //云探针和沙漏的丢包不需要处理
            		// TCP DNS uses the same sizes as TCP: 32 bytes for rebound and 80 bytes for
            		// the ten counters otherwise.
            		if (stream.skip((state == REBOUND_FLOW)?32:80) != ((state == REBOUND_FLOW)?32:80)) {
            			LOGGER.error("stream read error");
            		}
            		break;
            	}
            	TcpDnsBizFlowEvent tcpDnsBizFlow = (TcpDnsBizFlowEvent) suit.queryServiceEvent(TcpDnsBizFlowEvent.class, isDropFlow8, isMaxEvent8, suit.getIdentifier().getBizId());
		    	 if (state == REBOUND_FLOW) {
		    		 tcpDnsBizFlow.setSynReboundPps(stream.readUnsignedLong());
		    		 tcpDnsBizFlow.setSynAckReboundPps(stream.readUnsignedLong());
		    		 tcpDnsBizFlow.setTotalReboundPps(stream.readUnsignedLong());
		    		 tcpDnsBizFlow.setTotalReboundKbps(stream.readUnsignedLong());
	            	} else {
	            		readTcpDnsBizEvent(stream, tcpDnsBizFlow);
	            	}
		    	 // An event whose identifier is the default biz is marked as not summed; this runs
		    	 // for rebound and regular records alike.
		    	 if (tcpDnsBizFlow.getIdentifier().getIsDefaultBiz()) {
		    		tcpDnsBizFlow.setNeedSum(false);
		    	 }
		    	 break;
            case UDP_DNS_BIZ:
		    	boolean isMaxEvent9 = (state == MAX_NORMAL || state == MAX_DROP);
		    	boolean isDropFlow9 = (state == DROP || state ==MAX_DROP || state == REBOUND_FLOW);
		    	if ((isDropFlow9 && suit.getIdentifier().getDeviceType() == 1) ||
						MAX_FORWARD == state) { //云探针和沙漏的丢包不需要处理
            		// UDP DNS bodies are four counters, 32 bytes, for rebound; otherwise 224
            		// bytes, the 28 counters that readUdpDnsBizEvent reads.
            		if (stream.skip((state == REBOUND_FLOW)?32:224) != ((state == REBOUND_FLOW)?32:224)) {
            			LOGGER.error("stream read error");
            		}
            		break;
            	}
            	UdpDnsBizFlowEvent udpDnsBizFlow = (UdpDnsBizFlowEvent) suit.queryServiceEvent(UdpDnsBizFlowEvent.class, isDropFlow9, isMaxEvent9, suit.getIdentifier().getBizId());
		    	 // Rebound records carry only totals and DNS query and reply rebound pps, so no
		    	 // per-type DNS events are built for them.
		    	 if (state == REBOUND_FLOW) {
		    		 udpDnsBizFlow.setTotalReboundPps(stream.readUnsignedLong());
		    		 udpDnsBizFlow.setTotalReboundKbps(stream.readUnsignedLong());
		    		 udpDnsBizFlow.setDnsQueryReboundPps(stream.readUnsignedLong());
		    		 udpDnsBizFlow.setDnsReplyReboundPps(stream.readUnsignedLong());
		    	 } else {
		    		//需要将读取到的 dns类型流量封装成 UdpDnsUserDefTypeEvent 添加到ipsuit中
		    		List<UdpDnsUserDefTypeEvent> udpDnsTypeFlow = new ArrayList<UdpDnsUserDefTypeEvent>();
		    		// state decides which value field of each per-type DNS event is filled; only
		    		// events that report themselves valid reach the list, which is then added to
		    		// the suit, and an empty list may be added.
		    		readUdpDnsBizEvent(stream, udpDnsBizFlow, udpDnsTypeFlow, suit, state);
		    		suit.addDnsTypeEvents(udpDnsTypeFlow);
		    	 }
		    	 if (udpDnsBizFlow.getIdentifier().getIsDefaultBiz()) {
		    		 udpDnsBizFlow.setNeedSum(false);
		    	 }
            	break;
            case SIP_BIZ:
		    	boolean isMaxEvent10 = (state == MAX_NORMAL || state == MAX_DROP);
		    	boolean isDropFlow10 = (state == DROP || state ==MAX_DROP || state == REBOUND_FLOW);
		    	if ((isDropFlow10 && suit.getIdentifier().getDeviceType() == 1) ||
						MAX_FORWARD == state) { //云探针和沙漏的丢包不需要处理
            		// SIP sizes are two rebound counters, 16 bytes, and the six counters of
            		// readSipBizEvent, 48 bytes.
            		if (stream.skip((state == REBOUND_FLOW)?16:48) != ((state == REBOUND_FLOW)?16:48)) {
            			LOGGER.error("stream read error");
            		}
            		break;
            	}
            	SipBizFlowEvent sipBizFlow = (SipBizFlowEvent) suit.queryServiceEvent(SipBizFlowEvent.class, isDropFlow10, isMaxEvent10, suit.getIdentifier().getBizId());
		    	 if (state == REBOUND_FLOW) {
		    		 	sipBizFlow.setTotalReboundPps(stream.readUnsignedLong());
		    		 	sipBizFlow.setTotalReboundKbps(stream.readUnsignedLong());
	            	} else {
	            		readSipBizEvent(stream, sipBizFlow);
	            	}
		    	break;
            case INTERFACE:
            	// The interface event is filled from the stream and attached to the suit.
            	InterfaceFlowEvent interfaceFlow = new InterfaceFlowEvent(suit.getIdentifier());
            	readInterfaceEvent(stream, interfaceFlow);
            	suit.addServiceEvents(interfaceFlow);
		    	break;
            case OTHER_BIZ:
            	// Other-biz records always create a new event and add it to the suit instead of
            	// looking one up; the body is two counters, 16 bytes.
            	OtherBizFlowEvent otherBizFlow = new OtherBizFlowEvent(suit.getIdentifier());
		    	boolean isMaxEvent11 = (state == MAX_NORMAL || state == MAX_DROP);
		    	if (state == NORMAL || state == MAX_NORMAL) {
		    		otherBizFlow.setDropFlow(false);
		    	} else {
		    		// Reached only for non-normal states; a device type 1 event or a max forward
		    		// record has its 16 bytes consumed and no event added.
		    		if (otherBizFlow.getDeviceType() == 1 ||
							MAX_FORWARD == state) { //云探针和沙漏的丢包不需要处理
		    			if (stream.read(new byte[16]) != 16) {
		    				LOGGER.error("stream read error");
		    			}
		    			break;
		    		}
		    		
		    		otherBizFlow.setDropFlow(true);
		    	}
		    	otherBizFlow.setMaxEvent(isMaxEvent11);
		    	readOtherBizEvent(stream, otherBizFlow);
		    	suit.addServiceEvents(otherBizFlow);
		    	break;
            // An unknown type throws, and parseData stops reading the rest of the buffer.
            default:
                throw new IOException( "error flow type :" + type) ;
        }
           
	}
	
	/**
	 * Writes one sub-type's rate onto the given event: HTTPS, HTTP (for both app and post), DNS
	 * request, DNS reply or SIP invite get pps and kbps; HTTP GET gets pps only. Any other
	 * sub-type leaves the event unchanged. Repeated records with the same sub-type overwrite
	 * rather than add.
	 */
	private void handleFixApp(int subType, long inPps, long inKbps, FlowEvent flowEvent){
		switch (subType){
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
		case SIP_INVITE:
			flowEvent.setSipInvitePps(inPps);
			flowEvent.setSipInviteKbps(inKbps);
			break;	
		case HTTP_GET:
			flowEvent.setHttpGetPps(inPps);
			break;
		}
	}
	
	
	
	/**
	 * Looks up the biz id for a user-defined service through FoundIDUtil using the suit's zone id,
	 * the protocol text, the port and the device IP, and logs the result. Any exception is logged
	 * and yields ILLEGALBIZID, -1, so parse still builds the event.
	 */
	private long getUserDefBizId(IpSuitEvent suit, String protcolStr, int port){
		String deviceIp;
		long bizId = ILLEGALBIZID; 
		try {
			deviceIp = suit.getIdentifier().getDeviceIp();
			bizId = FoundIDUtil.getInstance().getBizId(suit.getIdentifier().getZoneId(), protcolStr, port, deviceIp);
			LOGGER.info("deviceIp is: " + deviceIp + 
					";protocol is : " + getcleanedMessage(protcolStr)  + 
					";port is : " + port  + 
					";bizId is : " + bizId);
		} catch (Exception e) {
			LOGGER.error("get biz id error!" + e.getMessage());
		}
		return bizId;
	}
	
	/**
	 * Prepares the protocol text for logging: null becomes an empty string, and each line feed or
	 * carriage return becomes an underscore, so one lookup stays on one log line; for example
	 * "a\r\nb" becomes "a__b".
	 */
	private String getcleanedMessage(String aMessage) {
	    if(aMessage == null){
	    	return "";
	    }
	    final char LF='\n';
	    final char CR='\r';
	  
	    
	    final char REPLACEMENT='_';
	    
	    
	    aMessage=aMessage.replace(LF, REPLACEMENT).replace(CR, REPLACEMENT);
	    return aMessage;
	}
	
	/**
	 * Six counters, 48 bytes, in this order; the UDP_BIZ skip size depends on it.
	 */
	private void readUdpBizEvent(UnsignedDataInputStream stream,
			UdpBizFlowEvent udpBizFlow) throws IOException{
		udpBizFlow.setTotalPps(stream.readUnsignedLong());
		udpBizFlow.setTotalKbps(stream.readUnsignedLong());
		udpBizFlow.setIncreaseConPps(stream.readUnsignedLong());
		udpBizFlow.setCurConPps(stream.readUnsignedLong());
		udpBizFlow.setSpecialPps(stream.readUnsignedLong());
		udpBizFlow.setSpecialKbps(stream.readUnsignedLong());
	}
	
	/**
	 * Two counters, 16 bytes, matching the 16-byte skip for other-biz records.
	 */
	private void readOtherBizEvent(UnsignedDataInputStream stream,
			OtherBizFlowEvent otherBizFlow) throws IOException{
		otherBizFlow.setTotalPps(stream.readUnsignedLong());
		otherBizFlow.setTotalKbps(stream.readUnsignedLong());
	}
	
	/**
	 * Eighteen unsigned int fields in fixed order: TCP flag counts and TCP rates, HTTP get/post,
	 * request/reply, then UDP, ICMP, other and IPv6 rates.
	 */
	private void readInterfaceEvent(UnsignedDataInputStream stream,
			InterfaceFlowEvent interfaceFlow) throws IOException{
		interfaceFlow.setSynPps(stream.readUnsignedInt());
		interfaceFlow.setSynAckPps(stream.readUnsignedInt());
		interfaceFlow.setAckPps(stream.readUnsignedInt());
		interfaceFlow.setFinRstPps(stream.readUnsignedInt());
		interfaceFlow.setTcpPps(stream.readUnsignedInt());
		interfaceFlow.setTcpKbps(stream.readUnsignedInt());

		interfaceFlow.setGetPps(stream.readUnsignedInt()) ;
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
	 * Six counters, 48 bytes, matching the SIP skip size.
	 */
	private void readSipBizEvent(UnsignedDataInputStream stream,
			SipBizFlowEvent sipBizFlow) throws IOException{
		sipBizFlow.setTotalPps(stream.readUnsignedLong());
		sipBizFlow.setTotalKbps(stream.readUnsignedLong());
		sipBizFlow.setIncreaseConPps(stream.readUnsignedLong());
		sipBizFlow.setCurConPps(stream.readUnsignedLong());
		sipBizFlow.setInvitePps(stream.readUnsignedLong());
		sipBizFlow.setReplyPps(stream.readUnsignedLong());
	}
	
	/**
	 * Reads 28 counters, 224 bytes: 15 aggregate counters, then four code/value pairs for per-type
	 * DNS events, then 5 trailing counters. The pairs must be read in this middle position or
	 * every trailing field shifts.
	 */
	private void readUdpDnsBizEvent(UnsignedDataInputStream stream,
			UdpDnsBizFlowEvent udpDnsBizFlow, List<UdpDnsUserDefTypeEvent> typeList, IpSuitEvent suit, int state) throws IOException{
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
		
		
		// Four per-type events are always created so the eight pair values are always consumed,
		// even when none of them turns out valid.
		UdpDnsUserDefTypeEvent  dnsTypeEvent1 = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
		dnsTypeEvent1.setNeedSum(false);
		UdpDnsUserDefTypeEvent  dnsTypeEvent2 = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
		dnsTypeEvent2.setNeedSum(false);
		UdpDnsUserDefTypeEvent  dnsTypeEvent3 = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
		dnsTypeEvent3.setNeedSum(false);
		UdpDnsUserDefTypeEvent  dnsTypeEvent4 = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
		dnsTypeEvent4.setNeedSum(false);
		// State 0 stores the plain value, 2 the max value and 3 the drop max value; any other
		// state that reaches here (drop) stores the drop value.
		if (state == NORMAL ) {
			dnsTypeEvent1.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent1.setDnsValue(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsValue(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsValue(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsValue(stream.readUnsignedLong());
		} else if (state == MAX_NORMAL) {
			dnsTypeEvent1.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent1.setDnsMaxValue(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsMaxValue(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsMaxValue(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsMaxValue(stream.readUnsignedLong());
		} else if (state == MAX_DROP){
			dnsTypeEvent1.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent1.setDnsDropMaxValue(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsDropMaxValue(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsDropMaxValue(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsDropMaxValue(stream.readUnsignedLong());
		} else {
			dnsTypeEvent1.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent1.setDnsDropValue(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent2.setDnsDropValue(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent3.setDnsDropValue(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsCode(stream.readUnsignedLong());
			dnsTypeEvent4.setDnsDropValue(stream.readUnsignedLong());
		}
		
		// Only events that report themselves valid are kept; the check runs after the values are
		// set.
		if (dnsTypeEvent1.isValid()){
			typeList.add(dnsTypeEvent1);
		}
		if (dnsTypeEvent2.isValid()){
			typeList.add(dnsTypeEvent2);
		}
		if (dnsTypeEvent3.isValid()){
			typeList.add(dnsTypeEvent3);
		}
		if (dnsTypeEvent4.isValid()){
			typeList.add(dnsTypeEvent4);
		}
		
		
		// Trailing counters follow the four pairs and complete the 224-byte body.
		udpDnsBizFlow.setOtherRequsetPps(stream.readUnsignedLong());
		udpDnsBizFlow.setFragPps(stream.readUnsignedLong());
		udpDnsBizFlow.setLargePps(stream.readUnsignedLong());
		udpDnsBizFlow.setiLegalPps(stream.readUnsignedLong());
		udpDnsBizFlow.setTtlDeniedPps(stream.readUnsignedLong());		
	}
	
	/**
	 * Ten counters, 80 bytes: four TCP flag rates, totals, new and concurrent connections, and
	 * special pps and kbps.
	 */
	private void readTcpDnsBizEvent(UnsignedDataInputStream stream,
			TcpDnsBizFlowEvent tcpDnsBizFlow) throws IOException{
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
	 * Nine counters, 72 bytes, ending with the hello pps.
	 */
	private void readHttpsBizEvent(UnsignedDataInputStream stream,
			HttpsBizFlowEvent httpsBizFlow)throws IOException {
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
	 * Eleven counters, 88 bytes, ending with GET, POST and host pps.
	 */
	private void readHttpBizEvent(UnsignedDataInputStream stream,
			HttpBizFlowEvent httpBizFlow) throws IOException{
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
	 * Ten counters, 80 bytes, in the same layout as the TCP DNS body.
	 */
	private void readTcpBizEvent(UnsignedDataInputStream stream,
			TcpBizFlowEvent tcpBizFlow)  throws IOException{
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
	 * Fourteen counters, the 112 bytes that the basic flow length check expects: pps and kbps for
	 * TCP, TCP fragments, UDP, UDP fragments, ICMP, other and all.
	 */
	private void readBasicFlowEvent(UnsignedDataInputStream stream, FlowEvent flowEvent) throws IOException{
		flowEvent.setTcpPps(stream.readUnsignedLong()) ;
    	flowEvent.setTcpKbps(stream.readUnsignedLong()) ;
    	flowEvent.setTcpFragPps(stream.readUnsignedLong()) ;
    	flowEvent.setTcpFragKbps(stream.readUnsignedLong()) ;
    	flowEvent.setUdpPps(stream.readUnsignedLong()) ;
    	flowEvent.setUdpKbps(stream.readUnsignedLong()) ;
    	flowEvent.setUdpFragPps(stream.readUnsignedLong()) ;
    	flowEvent.setUdpFragKbps(stream.readUnsignedLong()) ;
    	flowEvent.setIcmpPps(stream.readUnsignedLong()) ;
    	flowEvent.setIcmpKbps(stream.readUnsignedLong()) ;
    	flowEvent.setOtherPps(stream.readUnsignedLong()) ;
    	flowEvent.setOtherKbps(stream.readUnsignedLong()) ;
    	flowEvent.setAllPps(stream.readUnsignedLong()) ;
    	flowEvent.setAllKbps(stream.readUnsignedLong()) ;

	}

	/**
	 * Eight connection counters plus a URL counter, the 72 bytes checked for connection records.
	 */
	private void readBasicConEvent(UnsignedDataInputStream stream, InFlowEvent flowEvent, int state)  throws IOException{
		    flowEvent.setTcpIncreaseCon(stream.readUnsignedLong()) ;
	    	flowEvent.setUdpIncreaseCon(stream.readUnsignedLong()) ;
	    	flowEvent.setIcmpIncreaseCon(stream.readUnsignedLong()) ;
	    	flowEvent.setOtherIncreaseCon(stream.readUnsignedLong()) ;
	    	flowEvent.setTcpConcurCon(stream.readUnsignedLong()) ;
	    	flowEvent.setUdpConcurCon(stream.readUnsignedLong()) ;
	    	flowEvent.setIcmpConcurCon(stream.readUnsignedLong()) ;
	    	flowEvent.setOtherConcurCon(stream.readUnsignedLong()) ;
	    	
	    	//仅正常流量记录url
	    	long url =  stream.readUnsignedLong() ;
	    	if (state == NORMAL || state == MAX_NORMAL) {
	    		flowEvent.setUrl(url);
	    	}

	}

	/**
	 * Four counters, 32 bytes, used for expand records and max forward expand records.
	 */
	private void readTcpExpandFlowEvent(UnsignedDataInputStream stream, FlowEvent flowEvent) throws IOException {
		flowEvent.setSynPps(stream.readUnsignedLong());
		flowEvent.setSynAckPps(stream.readUnsignedLong());
		flowEvent.setAckPps(stream.readUnsignedLong());
		flowEvent.setFinRstPps(stream.readUnsignedLong());

	}



}
