/*
 * Decodes a DNS message from a transport payload whose source or destination port is 53. parseHead
 * reads the fixed header, then the question section and the three resource record sections in wire
 * order, all from one sequential stream. Names are read by getQueryFormat, which joins
 * length-prefixed labels with dots and follows compression pointers into the whole payload kept in
 * the loadData field. A read failure stops parsing, and the partly filled DnsProtocol is still
 * returned.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * DNS协议的解释器
 * 
 */
public class DnsProtocolParser extends AbstractProtocolParser
{
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    
    /** DNS协议端口 */
    private int port = 53;
    
    /**
     * Whole payload of the message being parsed, set by parseHead; getQueryFormat resolves
     * compression pointers against it, so parseQueries and parseRr rely on parseHead having stored
     * the current payload first. It belongs to the parser object and is not reset per call.
     */
    private byte[] loadData = new byte[0];

    /**
     * 验证端口是否匹配
     * @param newport
     * @return
     */
    private boolean fit(int newport)
    {
        if (newport == this.port)
        {
            return true;
        }
        return false;
    }
    
    /**
     * @see com.hs.atic.collector.entity.pcap.AbstractProtocolParser#parseHead(byte[])
     */
    @Override
    protected Protocol parseHead(byte[] data)
    {
        DnsProtocol protocol = new DnsProtocol();
        
        UnsignedDataInputStream stream = null;
        
        try
        {
            // Must be stored before any name is read, because pointer offsets count from the start
            // of this payload.
            this.loadData = data;

            protocol.setLoadData(data);
            // Head data and load data both receive the full payload, so no bytes are split off for
            // a sub-protocol.
            protocol.setHeadData(data);
            stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));

            int transactionId = stream.readUnsignedShort();
            protocol.setTransactionId(transactionId);
            
            int flag = stream.readUnsignedShort();
            protocol.setFlag(flag);
            // A clear top bit in the flags marks a query; when it is set, the message is a
            // response and queryFlag keeps its default of false.
            if ((flag & 0x8000) == 0)
            {
                protocol.setQuery(true);
            }
            // The four section counts decide how many entries each of the following calls reads.
            int queryNumber = stream.readUnsignedShort();
            int answerNumber = stream.readUnsignedShort();
            int authorizeNumber = stream.readUnsignedShort();
            int additionalNumber = stream.readUnsignedShort();

            protocol.setQueries( parseQueries(queryNumber, stream));
            
            protocol.setAnswers(parseRr(answerNumber, stream, data));
            
            protocol.setAuthorizeResources(parseRr(authorizeNumber, stream, data));
            
            protocol.setAdditionalRecords(parseRr(additionalNumber, stream, data));
        }
        catch (IOException e)
        {
            // Truncated or malformed input, including a pointer loop, ends parsing here; sections
            // already read stay set, and the rest keep their empty defaults.
            return protocol;
        }
        finally
        {
            if (null != stream)
            {
                try
                {
                    stream.close();
                }
                catch (IOException e)
                {
                    // A failure to close the stream is swallowed, and the same object is returned.
                    return protocol;
                }
            }
        }
        return protocol;
    }

    /**
     * 解析问题信息
     * 
     * @param size
     * @param stream
     * @return
     * @throws IOException
     */
    public List<DnsProtocol.DnsQuery> parseQueries(int size, UnsignedDataInputStream stream)
        throws IOException
    {
        List<DnsProtocol.DnsQuery> questions = new ArrayList<DnsProtocol.DnsQuery>();
        for (int i = 0; i < size; i++)
        {
            // Each question is a name followed by a two-byte type field and a two-byte class
            // field.
            String queryName= getQueryFormat(stream);
            
            int queryType = stream.readUnsignedShort();
            int queryClass  = stream.readUnsignedShort();
            
            DnsProtocol.DnsQuery question = new DnsProtocol.DnsQuery();
            question.setQueryName(queryName);
            question.setQueryClass(queryClass);
            question.setQueryType(queryType);

            questions.add(question);
        }
        return questions;
    }

    /**
     * 解析内容
     * 
     * @param stream
     * @return
     * @throws IOException
     */
    private String getQueryFormat(UnsignedDataInputStream stream) throws IOException
    {
        StringBuffer buffer = new StringBuffer();
        List<String> subStr = new ArrayList<String>();
        // Offsets already followed while reading this one name; meeting an offset again means the
        // pointers form a cycle.
        Set<Integer> visitedOffsets = new HashSet<Integer>();
        while (true)
        {
            // The first byte of each label: 0 ends the name, and any other value is either the
            // label length or a pointer marker.
            int size = stream.readUnsignedByte();
            if (size == 0)
            {
                break;
            }
            else if ((size & 0xC0) != 0)
            {
                // 压缩指针，跳转到报文中的偏移位置继续读取
                int offset = (size & 0x3F) * 256 + stream.readUnsignedByte();
                
                // The pointer offset is the low six bits times 256 plus the next byte, so the
                // bytes 0xC0 0x0C give offset 12, just past the header. Any value with either of
                // the top two bits set is taken as a pointer here.
                if (loadData.length > offset)
                {
                    if (!visitedOffsets.add(offset))
                    {
                        throw new IOException("dns name pointer loop at offset " + offset);
                    }
                    
                    // Only the local stream is replaced; the caller's stream has already moved
                    // past the two pointer bytes, so it resumes there once this name ends.
                    stream = new UnsignedDataInputStream(
                        new ByteArrayInputStream(loadData, offset, loadData.length - offset));
                    continue;
                }
                else
                {
                    byte[] charArray = new byte[size];
                    if (stream.read(charArray) != size)
                    {
                        LOGGER.error("stream read error");
                    }

                    subStr.add(new String(charArray, "utf-8"));
                }
            }
            else
            {
                byte[] charArray = new byte[size];
                // A short read is logged, but the label is kept, with its unread tail left as zero
                // bytes.
                if (stream.read(charArray) != size)
                {
                    LOGGER.error("stream read error");
                }
                
                subStr.add(new String(charArray, "utf-8"));
            }
        }
        
        // Labels are joined with dots; a name made of a single zero byte, the root, gives an empty
        // string.
        Iterator<String> itor = subStr.iterator();
        while (itor.hasNext())
        {
            buffer.append(itor.next());
            if (itor.hasNext())
            {
                buffer.append('.');
            }
        }
        return buffer.toString();
    }

    /**
     * 解析资源记录
     * 
     * @param size
     * @param stream
     * @return
     * @throws IOException
     */
    public List<DnsProtocol.DnsRr> parseRr(int size, UnsignedDataInputStream stream, byte[] date)
        throws IOException
    {
        List<DnsProtocol.DnsRr> dnsRrs = new ArrayList<DnsProtocol.DnsRr>();
        for (int i = 0; i < size; i++)
        {
            // Record layout: a name, the type, the class, a four-byte TTL, the data length, then
            // that many data bytes.
            String domain = getQueryFormat(stream);
            
            int type = stream.readUnsignedShort();
            
            int rrClass = stream.readUnsignedShort();
            
            long ttl = stream.readUnsignedInt();
            
            int dataLength = stream.readUnsignedShort();

            // dataLength is read unsigned from two bytes, so at most 65535 bytes are allocated per
            // record.
            byte[] contentBytes = new byte[dataLength];
            
            if (stream.read(contentBytes) != dataLength)
            {
                LOGGER.error("stream read error");
            }
            
            DnsProtocol.DnsRr dnsRr = new DnsProtocol.DnsRr();
            
            dnsRr.setDomain(domain);
            
            dnsRr.setType(type);
            
            dnsRr.setClassType(rrClass);
            
            dnsRr.setTtl(ttl);
            
            dnsRr.setDataLength(dataLength);

            if (type == 1)
            {
                // Type 1 data is passed through IpTransformer.byte2String to get its display text.
                dnsRr.setDescription(IpTransformer.byte2String(contentBytes));
            }
            
            if (type == 2)
            {
                // Type 2 and type 5 data hold a name, which is read from the record bytes; any
                // pointer inside it still resolves against the whole payload in loadData.
                dnsRr.setDescription(getQueryFormat(new UnsignedDataInputStream(new ByteArrayInputStream(contentBytes))));
            }
            
            if (type == 5)
            {
                dnsRr.setDescription(getQueryFormat(new UnsignedDataInputStream(new ByteArrayInputStream(contentBytes))));
            }
            
            dnsRr.setDataContent(contentBytes);
            
            dnsRrs.add(dnsRr);
        }
        return dnsRrs;
    }

    /**
     * @see com.hs.atic.collector.entity.pcap.ProtocolParser#canParse(com.hs.atic.collector.entity.pcap.SubProtocolType)
     */
    @Override
    public boolean canParse(SubProtocolType type)
    {
        // Only transport-level types carry ports, so every other SubProtocolType is rejected.
        if (type instanceof TransformProtocolType)
        {
            TransformProtocolType transType = (TransformProtocolType)type;
            if (fit(transType.getSource()) || fit(transType.getTarget()))
            {
                return true;
            }
        }
        return false;
    }
}
