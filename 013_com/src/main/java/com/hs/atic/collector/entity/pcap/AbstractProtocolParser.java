/*
 * Base for a tree of layered protocol parsers. A subclass decodes its own header in parseHead, and
 * parseProtocol then hands that header's payload to a child parser chosen by the header's
 * sub-protocol type. Each child runs the same parseProtocol, so one call walks down the layers and
 * links each result to the one above through setSubProtocol. Children are registered with
 * addNextProtocolParser or setNextProtocolParsers. unknownProtocolParser is the fallback when no
 * child claims the type.
 */
package com.hs.atic.collector.entity.pcap;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议解析抽象类
 */
public abstract class AbstractProtocolParser implements ProtocolParser
{
    /**
     * 子协议解析器列表
     */
    private List<AbstractProtocolParser> nextProtocolParsers;
    
    /**
     * 无法解析的协议解析
     */
    private AbstractProtocolParser unknownProtocolParser;

    /**
     * 获取getNextProtocolParsers
     * @return nextProtocolParsers 返回属性设置
     */
    public List<AbstractProtocolParser> getNextProtocolParsers()
    {
        return nextProtocolParsers;
    }
    /**
     * 设置nextProtocolParsers
     * @param nextProtocolParsers nextProtocolParsers to set
     */
    public void setNextProtocolParsers(List<AbstractProtocolParser> nextProtocolParsers)
    {
        this.nextProtocolParsers = nextProtocolParsers;
    }
    /**
     * 获取getUnknownProtocolParser
     * @return unknownProtocolParser 返回属性设置
     */
    public AbstractProtocolParser getUnknownProtocolParser()
    {
        return unknownProtocolParser;
    }
    /**
     * 设置unknownProtocolParser
     * @param unknownProtocolParser unknownProtocolParser to set
     */
    public void setUnknownProtocolParser(AbstractProtocolParser unknownProtocolParser)
    {
        this.unknownProtocolParser = unknownProtocolParser;
    }
    public void addNextProtocolParser(AbstractProtocolParser parser)
    {
        if(null==nextProtocolParsers)
        {
            // The list is created on the first add. Children are tried in insertion order, so when
            // several can parse a type, the one added first wins.
            nextProtocolParsers = new ArrayList<AbstractProtocolParser>();
        }
        nextProtocolParsers.add(parser);
    }
    protected AbstractProtocolParser getAbstractProtocolParser(SubProtocolType type)
    {
        if(nextProtocolParsers==null)
        {
            // With no children registered, the fallback is returned directly, and it is null when
            // no unknown parser was set.
            return unknownProtocolParser;
        }
        for(AbstractProtocolParser parse:nextProtocolParsers)
        {
            if(parse.canParse(type)){
             return parse;   
            }    
        }
        return unknownProtocolParser;
    }
    /**
     * parseProtocol
     * @param data
     * @return
     * @see com.hs.atic.collector.entity.pcap.ProtocolParser#parseProtocol(byte[])
     */
    @Override
    public Protocol parseProtocol(byte[] data)
    {
        Protocol protocol = parseHead(data);
        byte[]  loadData = protocol.getLoadData();
        // A null result here skips the loop and returns the protocol without a sub-protocol.
        AbstractProtocolParser nextProtocolParser = getAbstractProtocolParser(protocol.getSubProtocolType());
        while(nextProtocolParser!=null)
        {
            if(nextProtocolParser.canParse(protocol.getSubProtocolType()))
            {
                // Recurses: the child decodes the payload and in turn dispatches its own payload
                // further down.
                Protocol subProtocol = nextProtocolParser.parseProtocol(loadData);
                if(subProtocol instanceof UnresolvedProtocol){

                    UnresolvedProtocol unresolvedProtocol = (UnresolvedProtocol)subProtocol;

                    // An unresolved payload is tagged with the numeric type from the parent header
                    // when that type is a SingleValueProtocolType. For a parent type of 0x0806,
                    // the unresolved result gets 0x0806 as its protocol number.
                    if(null != protocol.getSubProtocolType()  
                            &&   protocol.getSubProtocolType() instanceof SingleValueProtocolType ){
                        SingleValueProtocolType type = (SingleValueProtocolType)protocol.getSubProtocolType();
                        unresolvedProtocol.setProtocalNum(type.getValue());
                    }
                    protocol.setSubProtocol(unresolvedProtocol);
                }else{
                    protocol.setSubProtocol(subProtocol);
                }
                return protocol;
            }
        }
        return protocol;
    }
    protected abstract Protocol parseHead(byte[] data);
}
