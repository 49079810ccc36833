/*
 * Splits an Ethernet frame into its two-byte type field and the payload that follows the 14-byte
 * header. canParse returns true for every type, so this parser can sit at the root of the parser
 * tree.
 */
package com.hs.atic.collector.entity.pcap;

/**
 * 以太网协议解释器
 *
 */
public class EthernetProtocolParser extends AbstractProtocolParser
{

    /**
     * @see com.hs.atic.collector.entity.pcap.ProtocolParser#canParse(com.hs.atic.collector.entity.pcap.SubProtocolType)
     */
    @Override
    public boolean canParse(SubProtocolType type)
    {
        return true;
    }

    /**
     * @see com.hs.atic.collector.entity.pcap.AbstractProtocolParser#parseHead(byte[])
     */
    @Override
    protected Protocol parseHead(byte[] data)
    {
        try
        {
            EthernetProtocol protocol = new EthernetProtocol();
            
            byte highByte = data[12];
            
            byte lowByte = data[13];
            
            // Bytes 12 and 13 form a big-endian value; masking with 0xFF stops sign extension, so
            // the bytes 0x86 0xDD give 34525 rather than a negative number.
            int subTypeFlag = (highByte & 0x000000FF) << 8 | (lowByte & 0x000000FF);
            
            protocol.setSubTypeFlag(new SingleValueProtocolType(subTypeFlag));
            
            byte[] loadData = new byte[data.length - 14];
            System.arraycopy(data, 14, loadData, 0, loadData.length);
            
            protocol.setLoadData(loadData);
            
            return protocol;
        }
        catch (RuntimeException e)
        {
            // Frames shorter than 14 bytes, or a null array, end up here as an UnresolvedProtocol
            // holding the raw data.
            return new UnresolvedProtocol(data);
        }
    }

}
