/*
 * Reads per-second flow records from a binary payload only when the type code is 16, building one
 * SecondFlowEvent per record and attaching it to the suit event; other type codes do nothing. Each
 * record is read in a fixed order: four unsigned longs for maximum rates, two unsigned ints for
 * the times of the kbps and pps maximums, then four unsigned longs for current inbound and dropped
 * rates. Read errors are logged rather than thrown, and the stream is closed in every case.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.SecondFlowEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * desc: 秒级流量解析器
 */
public class SecondFlowParserV1 implements EventDataParser {

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    private static final int SECOND_FLOW_EVENT = 16;

    @Override
    public void parseData(byte[] data, IpSuitEvent suitEvent, int type, int number) throws IOException {
        if(SECOND_FLOW_EVENT == type) {
            UnsignedDataInputStream stream = null;
            try{
                stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
                // Reads number records one after another from the same stream; the first record
                // that fails to read, such as on truncated data, ends the loop and is only logged.
                for(int i=0; i<number; i++) {
                    parse(stream, suitEvent);
                }
            }catch (Exception e) {
                LOGGER.error("when close stram error!"+e.getMessage());
            }finally{
                if(null != stream){
                    stream.close();
                }
            }   
        }
    }

    /**
     * spec: 解析二进制流
     * @param stream 二进制流
     * @param event  套装事件对应的event
     * @throws IOException io异常
     */
    private void parse(UnsignedDataInputStream stream, IpSuitEvent event) throws IOException {
        // The new event copies the suit event's identifier, so the handler later caches it under
        // that device and zone.
        SecondFlowEvent secondFlowEvent = new SecondFlowEvent(event.getIdentifier());
        // 极大值用无符号long读取，时间用无符号int读取
        secondFlowEvent.setMaxInKbps(stream.readUnsignedLong());
        secondFlowEvent.setMaxDropKbps(stream.readUnsignedLong());
        secondFlowEvent.setMaxInPps(stream.readUnsignedLong());
        secondFlowEvent.setMaxDropPps(stream.readUnsignedLong());
        secondFlowEvent.setMaxKbpsTime(stream.readUnsignedInt());
        secondFlowEvent.setMaxPpsTime(stream.readUnsignedInt());
        secondFlowEvent.setInFlowKbps(stream.readUnsignedLong());
        secondFlowEvent.setDropFlowKbps(stream.readUnsignedLong());
        secondFlowEvent.setInFlowPps(stream.readUnsignedLong());
        secondFlowEvent.setDropFlowPps(stream.readUnsignedLong());
        event.setSecondFlowEvent(secondFlowEvent);
    }

}
