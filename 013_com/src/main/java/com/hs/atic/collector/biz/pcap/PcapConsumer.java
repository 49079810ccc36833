/*
 * Drains batches of received datagrams from its buffer and turns each one into pcap entities
 * through the parser. It then hands the whole batch to the processor in a single call. The parser
 * and processor come from the creator and are kept for the consumer's lifetime.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.PacketParser;
import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;
import com.hs.atic.collector.entity.pcap.PcapEntity;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;

public class PcapConsumer extends Consumer<TimeDatagramPacket> {

    private PacketParser<PcapEntity> parser;

    private Processor<PcapEntity> processor;


    public PcapConsumer(PacketParser<PcapEntity> parser, Processor<PcapEntity> builder) {
        logger = LogManager.getInstance().getPcapLogger();
        this.parser = parser;
        processor = builder;
        setName("pcap consumer");
    }

    /**
     * Concatenates every packet's parsed entities in arrival order. The processor is called even
     * for an empty batch, with an empty list, but the count is logged only when packets arrived.
     */
    @Override
    protected void proceedPacket(List<TimeDatagramPacket> packets) {
        List<PcapEntity> pcapEntitys = new ArrayList<>();
        if (!packets.isEmpty()) {
            for (TimeDatagramPacket packet : packets) {
                pcapEntitys.addAll(parser.parsePacket(packet));
            }
            logger.info("this time received message packet size :" + pcapEntitys.size());
        }
        processor.processMetaData(pcapEntitys);
    }
}
