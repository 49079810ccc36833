/*
 * Decodes an ARP header from raw bytes into an ArpProtocol and claims sub-protocol type 0x0806,
 * the EtherType for ARP, when a parent parser looks for a child. The header fields are read in
 * wire order from an UnsignedDataInputStream. MAC addresses are formatted as colon-separated hex,
 * and IP addresses are formatted through IpTransformer.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * 功能描述：ARP协议解析类
 */
public class ArpProtocolParser extends AbstractProtocolParser
{
    private static SubProtocolType subType = new SingleValueProtocolType(0x0806);
    
    
    /*
    * (non-Javadoc)
    * @see com.hs.atic.collector.entity.pcap.AbstractProtocolParser#parseHead(byte[])
    */
    @Override
    protected Protocol parseHead(byte[] data)
    {
        ArpProtocol protocol = new ArpProtocol();
        UnsignedDataInputStream stream = null;
        try
        {
            stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
            // Field order follows the Ethernet/IPv4 ARP layout: hardware type and protocol type,
            // then hardware and protocol sizes, then the opcode, sender MAC, sender IP, target MAC
            // and target IP.
            protocol.setHardwareType(stream.readUnsignedShort());
            protocol.setEmbedProtocolType(stream.readUnsignedShort()); 
            protocol.setHardwareSize(stream.readUnsignedByte());
            protocol.setProtocolSize(stream.readUnsignedByte());
            protocol.setOpCode(stream.readUnsignedShort());
            protocol.setSenderMacAddress(getMacAddress(stream)); 
            protocol.setSenderIpAddress(IpTransformer.long2StringFormat(stream.readUnsignedInt())); 
            protocol.setTargetMacAddress(getMacAddress(stream));
            protocol.setTargetIpAddress(IpTransformer.long2StringFormat(stream.readUnsignedInt()));
            return protocol;
        }
        catch(IOException e)
        {
            // If a read fails partway, the object is returned with the fields read so far and the
            // rest left at 0 or null.
            return protocol;
        }
        finally
        {
            if(null != stream)
            {
                try
                {
                    stream.close();
                }
                catch(IOException e)
                {
                    // A failed close also returns the same object; this return in finally takes
                    // the place of the earlier one.
                    return protocol;
                }
            }
        }
    }

    /**
     * <p>功能描述：读取6字节MAC地址</p>
     * @param stream
     * @return
     * @throws IOException 
     */
    
    private String getMacAddress(UnsignedDataInputStream stream) throws IOException
    {
        // Each MAC is read as exactly six bytes, whatever the hardwareSize field holds.
        int mac1 = stream.readUnsignedByte();
        int mac2 = stream.readUnsignedByte();
        int mac3 = stream.readUnsignedByte();
        int mac4 = stream.readUnsignedByte();
        int mac5 = stream.readUnsignedByte();
        int mac6 = stream.readUnsignedByte();
        // Hex digits are not zero-padded, so the bytes 00 1b 2c 0d ee ff give 0:1b:2c:d:ee:ff.
        return Integer.toHexString(mac1)+":"+
        Integer.toHexString(mac2)+":"+
        Integer.toHexString(mac3)+":"+
        Integer.toHexString(mac4)+":"+
        Integer.toHexString(mac5)+":"+
        Integer.toHexString(mac6);
    }

    /*
    * (non-Javadoc)
    * @see com.hs.atic.collector.entity.pcap.ProtocolParser#canParse(com.hs.atic.collector.entity.pcap.SubProtocolType)
    */
    @Override
    public boolean canParse(SubProtocolType type)
    {
        return subType.equals(type);
    }

}
