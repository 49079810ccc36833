/*
 * Holds the result of a packet-capture analysis as a JNA Structure, so native code can fill one
 * contiguous block laid out in the order given by getFieldOrder. The block starts with the overall
 * IP totals and the top-five source addresses and packet lengths, then holds the UDP, TCP, HTTP
 * and DNS counts and percentages, with nested fingerprint and attribute structures placed inline.
 * The fixed array lengths set by the MAX_ constants decide how much memory each member takes. Java
 * callers read the filled values through getters that hand out copies, and getSrcIp slices the
 * packed address bytes into five strings. The nested ByReference class lets the same layout be
 * passed as a pointer.
 */
package com.hs.atic.bis.model;

import com.hs.atic.rmi.PcapAnalysisUtil;
import com.sun.jna.Structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 包分析结果信息,统计输入包的信息和Top5信息
 *
 */
public class PcapAnalysisResult extends Structure implements Serializable
{
    private static final long serialVersionUID = 7874219540720862137L;

    /**
     * Number of ranked entries kept per statistic; each top-five array below has this length, and
     * getSrcIp walks exactly this many address slots.
     */
    public static final int MAX_TOP5 = 5;
    /**
     * Bytes reserved per source address slot in srcIp; with MAX_TOP5 that makes srcIp 5 * 16 = 80
     * bytes, which getSrcIp cuts at offsets 0, 16, 32, 48 and 64.
     */
    public static final int MAX_IP_LEN = 16;
    /**
     * Length of udpFinger, so the native block holds four nested fingerprint structures one after
     * another.
     */
    public static final int MAX_UDP_FINGER_TYPE = 4;
    /**
     * Length of httpAttr: nine nested attribute structures in the layout.
     */
    public static final int MAX_HTTP_ATTRIBUTE_TYPE = 9;
    /**
     * Length of dnsDomain: four nested domain structures in the layout.
     */
    public static final int MAX_DNS_DOMAIN_TYPE = 4;

    /**
     * Total IP packet count; as the first name in getFieldOrder it sits at offset zero of the
     * native block.
     */
    public int ipNum;
    public float ipPercent;

    // 源IPV4地址 总长度为MAX_TOP5 * MAX_IP_LEN
    public byte[] srcIp = new byte[MAX_TOP5 * MAX_IP_LEN];
    // 源IP数量
    public int[] srcIpNum = new int[MAX_TOP5];
    // 源IP百分比
    public float[] srcIpPercent = new float[MAX_TOP5];

    // IPV4包长度
    public int[] ipLenNum = new int[MAX_TOP5];
    // IPV4包长度百分比
    public float[] ipLenPercent = new float[MAX_TOP5];

    // UDP包数
    public int udpNum;
    // UDP包百分比
    public float udpPercent;
    // 目标端口号
    public int[] udpPort = new int[MAX_TOP5];
    // 目标端口数
    public int[] udpPortNum = new int[MAX_TOP5];
    // 目标端口百分比
    public float[] udpPortPercent = new float[MAX_TOP5];
    // UDP指纹类型
    public PcapAnalysisResultUdpfinger[] udpFinger = new PcapAnalysisResultUdpfinger[MAX_UDP_FINGER_TYPE];

    // TCP包数
    public int tcpNum;
    // TCP包百分比
    public float tcpPercent;
    // 目标端口号
    public int[] tcpPort = new int[MAX_TOP5];
    // 目标端口数
    public int[] tcpPortNum = new int[MAX_TOP5];
    // 目标端口百分比
    public float[] tcpPortPercent = new float[MAX_TOP5];
    // TCP Flag的数目
    public int[] tcpFlagNum = new int[MAX_TOP5];
    // TCP Flag的百分比
    public float[] tcpFlagPercent = new float[MAX_TOP5];

    // HTTP包
    public int httpNum;
    // HTTP百分比
    public float httpPercent;
    // HTTP方法数
    public int[] httpMethodNum = new int[3];
    // HTTP方法百分比
    public float[] httpMethodPercent = new float[3];
    // HTTP相关属性信息
    public PcapAnanlysisObject[] httpAttr = new PcapAnanlysisObject[MAX_HTTP_ATTRIBUTE_TYPE];

    // DNS包
    public int dnsNum;
    // DNS百分比
    public float dnsPercent;
    // DNS的domain信息
    public PcapAnanlysisObject[] dnsDomain = new PcapAnanlysisObject[MAX_DNS_DOMAIN_TYPE];

    /**
     * The field initialisers that size every array run after this super() call returns, so the
     * arrays exist before the object is handed out.
     */
    public PcapAnalysisResult()
    {
        super();
    }

    /**
     * Marked with Structure.ByReference so JNA passes it as a pointer to this layout when it is a
     * function argument or a field of another structure; it adds no members, so its memory layout
     * is the same.
     */
    public static class ByReference extends PcapAnalysisResult implements
            Structure.ByReference
    {
        private static final long serialVersionUID = 6413419044111298631L;

        public ByReference()
        {
            super();
        }
    };

    /**
     * JNA lays out the native members in the order of this list, so it must mirror the native
     * structure's member order; each name must match a public field, and reordering or dropping
     * one shifts every later offset.
     */
    @Override
    protected List<String> getFieldOrder()
    {
        List<String> list = new ArrayList<String>();

        list.add("ipNum");
        list.add("ipPercent");

        // Top-five source statistics follow the two scalars: 80 address bytes, five counts and
        // five percentages, then the five packet-length counts and percentages.
        list.add("srcIp");
        list.add("srcIpNum");
        list.add("srcIpPercent");
        list.add("ipLenNum");
        list.add("ipLenPercent");

        // UDP group, ending with the four nested fingerprint structures laid out inline.
        list.add("udpNum");
        list.add("udpPercent");
        list.add("udpPort");
        list.add("udpPortNum");
        list.add("udpPortPercent");
        list.add("udpFinger");

        // TCP group; the flag counts and percentages close it.
        list.add("tcpNum");
        list.add("tcpPercent");
        list.add("tcpPort");
        list.add("tcpPortNum");
        list.add("tcpPortPercent");
        list.add("tcpFlagNum");
        list.add("tcpFlagPercent");

        // HTTP group: the method arrays hold three entries rather than five, followed by nine
        // nested attribute structures.
        list.add("httpNum");
        list.add("httpPercent");
        list.add("httpMethodNum");
        list.add("httpMethodPercent");
        list.add("httpAttr");

        // DNS group closes the layout with four nested domain structures.
        list.add("dnsNum");
        list.add("dnsPercent");
        list.add("dnsDomain");
        return list;
    }

    public int getIpNum()
    {
        return ipNum;
    }

    public float getIpPercent()
    {
        return ipPercent;
    }

    /**
     * Decodes the packed srcIp buffer into MAX_TOP5 strings, one per 16-byte slot: slot i is
     * copied from offset 16 * i into a scratch buffer and passed to PcapAnalysisUtil.byteToString.
     * If srcIp is null, the result is not empty; it holds five null entries.
     */
    public String[] getSrcIp()
    {
        String[] result = new String[MAX_TOP5];
        if (null != srcIp)
        {
            // One scratch buffer serves every slot; each arraycopy overwrites all 16 bytes, so no
            // bytes from the previous slot remain.
            byte[] bytes = new byte[MAX_IP_LEN];
            for (int i = 0; i < MAX_TOP5; ++i)
            {
                // Needs srcIp to hold at least 80 bytes; if a shorter array was given to setSrcIp,
                // arraycopy throws IndexOutOfBoundsException at the first slot past its end. For i
                // = 3 this reads bytes 48 through 63.
                System.arraycopy(srcIp, MAX_IP_LEN * i, bytes, 0, MAX_IP_LEN);
                result[i] = PcapAnalysisUtil.byteToString(bytes);
            }
        }
        return result;
    }

    /**
     * Array getters return a clone, so callers cannot change the structure's own field through the
     * result; when a setter has stored null they return an empty array instead of null.
     */
    public int[] getSrcIpNum()
    {
        if (null != this.srcIpNum)
        {
            return this.srcIpNum.clone();
        }
        return new int[0];
    }

    public float[] getSrcIpPercent()
    {
        if (null != this.srcIpPercent)
        {
            return this.srcIpPercent.clone();
        }
        return new float[0];
    }

    public int[] getIpLenNum()
    {
        if (null != this.ipLenNum)
        {
            return this.ipLenNum.clone();
        }
        return new int[0];
    }

    public float[] getIpLenPercent()
    {
        if (null != this.ipLenPercent)
        {
            return this.ipLenPercent.clone();
        }
        return new float[0];
    }

    public int getUdpNum()
    {
        return udpNum;
    }

    /**
     * Scalar setters change only the Java field; JNA copies Java fields into native memory on
     * write() or when the structure is passed to a native call.
     */
    public void setIpNum(int ipNum)
    {
        this.ipNum = ipNum;
    }

    public void setIpPercent(float ipPercent)
    {
        this.ipPercent = ipPercent;
    }

    public void setUdpNum(int udpNum)
    {
        this.udpNum = udpNum;
    }

    public void setUdpPercent(float udpPercent)
    {
        this.udpPercent = udpPercent;
    }

    public float getUdpPercent()
    {
        return udpPercent;
    }

    public int[] getUdpPort()
    {
        if (null != this.udpPort)
        {
            return this.udpPort.clone();
        }
        return new int[0];
    }

    public int[] getUdpPortNum()
    {
        if (null != this.udpPortNum)
        {
            return this.udpPortNum.clone();
        }
        return new int[0];
    }

    public float[] getUdpPortPercent()
    {
        if (null != this.udpPortPercent)
        {
            return this.udpPortPercent.clone();
        }
        return new float[0];
    }

    public int getTcpNum()
    {
        return tcpNum;
    }

    public void setTcpNum(int tcpNum)
    {
        this.tcpNum = tcpNum;
    }

    public float getTcpPercent()
    {
        return tcpPercent;
    }

    public void setTcpPercent(float tcpPercent)
    {
        this.tcpPercent = tcpPercent;
    }

    public int[] getTcpPort()
    {
        if (null != this.tcpPort)
        {
            return this.tcpPort.clone();
        }
        return new int[0];
    }

    /**
     * Array setters store a copy of the caller's array, so later edits by the caller do not reach
     * this structure, and null is stored as null. The copy keeps the caller's length, which is not
     * checked against MAX_TOP5.
     */
    public void setTcpPort(int[] tcpPort)
    {
        if (null != tcpPort)
        {
            this.tcpPort = tcpPort.clone();
        }
        else
        {
            this.tcpPort = null;
        }
    }

    public int[] getTcpPortNum()
    {
        if (null != this.tcpPortNum)
        {
            return this.tcpPortNum.clone();
        }
        return new int[0];
    }

    public void setTcpPortNum(int[] tcpPortNum)
    {
        if (null != tcpPortNum)
        {
            this.tcpPortNum = tcpPortNum.clone();
        }
        else
        {
            this.tcpPortNum = null;
        }
    }

    public float[] getTcpPortPercent()
    {
        if (null != this.tcpPortPercent)
        {
            return this.tcpPortPercent.clone();
        }
        return new float[0];
    }

    public void setTcpPortPercent(float[] tcpPortPercent)
    {
        if (null != tcpPortPercent)
        {
            this.tcpPortPercent = tcpPortPercent.clone();
        }
        else
        {
            this.tcpPortPercent = null;
        }
    }

    public int[] getTcpFlagNum()
    {
        if (null != this.tcpFlagNum)
        {
            return this.tcpFlagNum.clone();
        }
        return new int[0];
    }

    public void setTcpFlagNum(int[] tcpFlagNum)
    {
        if (null != tcpFlagNum)
        {
            this.tcpFlagNum = tcpFlagNum.clone();
        }
        else
        {
            this.tcpFlagNum = null;
        }
    }

    public float[] getTcpFlagPercent()
    {
        if (null != this.tcpFlagPercent)
        {
            return this.tcpFlagPercent.clone();
        }
        return new float[0];
    }

    public void setTcpFlagPercent(float[] tcpFlagPercent)
    {
        if (null != tcpFlagPercent)
        {
            this.tcpFlagPercent = tcpFlagPercent.clone();
        }
        else
        {
            this.tcpFlagPercent = null;
        }
    }

    public int getHttpNum()
    {
        return httpNum;
    }

    public void setHttpNum(int httpNum)
    {
        this.httpNum = httpNum;
    }

    public float getHttpPercent()
    {
        return httpPercent;
    }

    public void setHttpPercent(float httpPercent)
    {
        this.httpPercent = httpPercent;
    }

    public int[] getHttpMethodNum()
    {
        if (null != this.httpMethodNum)
        {
            return this.httpMethodNum.clone();
        }
        return new int[0];
    }

    public void setHttpMethodNum(int[] httpMethodNum)
    {
        if (null != httpMethodNum)
        {
            this.httpMethodNum = httpMethodNum.clone();
        }
        else
        {
            this.httpMethodNum = null;
        }
    }

    public float[] getHttpMethodPercent()
    {
        if (null != this.httpMethodPercent)
        {
            return this.httpMethodPercent.clone();
        }
        return new float[0];
    }

    public void setHttpMethodPercent(float[] httpMethodPercent)
    {
        if (null != httpMethodPercent)
        {
            this.httpMethodPercent = httpMethodPercent.clone();
        }
        else
        {
            this.httpMethodPercent = null;
        }
    }

    public int getDnsNum()
    {
        return dnsNum;
    }

    public void setDnsNum(int dnsNum)
    {
        this.dnsNum = dnsNum;
    }

    public float getDnsPercent()
    {
        return dnsPercent;
    }

    public void setDnsPercent(float dnsPercent)
    {
        this.dnsPercent = dnsPercent;
    }

    public void setSrcIp(byte[] srcIp)
    {
        if (null != srcIp)
        {
            this.srcIp = srcIp.clone();
        }
        else
        {
            this.srcIp = null;
        }
    }

    public void setSrcIpNum(int[] srcIpNum)
    {
        if (null != srcIpNum)
        {
            this.srcIpNum = srcIpNum.clone();
        }
        else
        {
            this.srcIpNum = null;
        }
    }

    public void setSrcIpPercent(float[] srcIpPercent)
    {
        if (null != srcIpPercent)
        {
            this.srcIpPercent = srcIpPercent.clone();
        }
        else
        {
            this.srcIpPercent = null;
        }
    }

    public void setIpLenNum(int[] ipLenNum)
    {
        if (null != ipLenNum)
        {
            this.ipLenNum = ipLenNum.clone();
        }
        else
        {
            this.ipLenNum = null;
        }
    }

    public void setIpLenPercent(float[] ipLenPercent)
    {
        if (null != ipLenPercent)
        {
            this.ipLenPercent = ipLenPercent.clone();
        }
        else
        {
            this.ipLenPercent = null;
        }
    }

    public void setUdpPort(int[] udpPort)
    {
        if (null != udpPort)
        {
            this.udpPort = udpPort.clone();
        }
        else
        {
            this.udpPort = null;
        }
    }

    public void setUdpPortNum(int[] udpPortNum)
    {
        if (null != udpPortNum)
        {
            this.udpPortNum = udpPortNum.clone();
        }
        else
        {
            this.udpPortNum = null;
        }
    }

    public void setUdpPortPercent(float[] udpPortPercent)
    {
        if (null != udpPortPercent)
        {
            this.udpPortPercent = udpPortPercent.clone();
        }
        else
        {
            this.udpPortPercent = null;
        }
    }

    /**
     * clone copies only the array of references, so the returned fingerprint structures are the
     * same objects held here and changes to them show through this result.
     */
    public PcapAnalysisResultUdpfinger[] getUdpFinger()
    {
        if (null != this.udpFinger)
        {
            return this.udpFinger.clone();
        }
        return new PcapAnalysisResultUdpfinger[0];
    }

    /**
     * The incoming elements are shared, not copied; only the array that holds them is new.
     */
    public void setUdpFinger(PcapAnalysisResultUdpfinger[] udpFinger)
    {
        if (null != udpFinger)
        {
            this.udpFinger = udpFinger.clone();
        }
        else
        {
            this.udpFinger = null;
        }
    }

    public PcapAnanlysisObject[] getHttpAttr()
    {
        if (null != this.httpAttr)
        {
            return this.httpAttr.clone();
        }
        return new PcapAnanlysisObject[0];
    }

    public void setHttpAttr(PcapAnanlysisObject[] httpAttr)
    {
        if (null != httpAttr)
        {
            this.httpAttr = httpAttr.clone();
        }
        else
        {
            this.httpAttr = null;
        }
    }

    public PcapAnanlysisObject[] getDnsDomain()
    {
        if (null != dnsDomain)
        {
            return dnsDomain.clone();
        }
        return new PcapAnanlysisObject[0];
    }

    public void setDnsDomain(PcapAnanlysisObject[] dnsDomain)
    {
        if (null != dnsDomain)
        {
            this.dnsDomain = dnsDomain.clone();
        }
        else
        {
            this.dnsDomain = null;
        }
    }

    /**
     * Prints srcIp as raw signed bytes and the nested structures through their own toString;
     * getSrcIp gives the decoded address strings.
     */
    @Override
    public String toString()
    {
        return "PcapAnalysisResult [ipNum=" + ipNum + ", ipPercent="
                + ipPercent + ", srcIp=" + Arrays.toString(srcIp)
                + ", srcIpNum=" + Arrays.toString(srcIpNum)
                + ", srcIpPercent=" + Arrays.toString(srcIpPercent)
                + ", ipLenNum=" + Arrays.toString(ipLenNum) + ", ipLenPercent="
                + Arrays.toString(ipLenPercent) + ", udpNum=" + udpNum
                + ", udpPercent=" + udpPercent + ", udpPort="
                + Arrays.toString(udpPort) + ", udpPortNum="
                + Arrays.toString(udpPortNum) + ", udpPortPercent="
                + Arrays.toString(udpPortPercent) + ", udpFinger="
                + Arrays.toString(udpFinger) + ", tcpNum=" + tcpNum
                + ", tcpPercent=" + tcpPercent + ", tcpPort=" + Arrays.toString(tcpPort)
                + ", tcpPortNum=" + Arrays.toString(tcpPortNum)
                + ", tcpPortPercent=" + Arrays.toString(tcpPortPercent)
                + ", tcpFlagNum=" + Arrays.toString(tcpFlagNum)
                + ", tcpFlagPercent=" + Arrays.toString(tcpFlagPercent)
                + ", httpNum=" + httpNum + ", httpPercent=" + httpPercent
                + ", httpMethodNum=" + Arrays.toString(httpMethodNum)
                + ", httpMethodPercent="
                + Arrays.toString(httpMethodPercent) + ", httpAttr="
                + Arrays.toString(httpAttr) + ", dnsNum=" + dnsNum
                + ", dnsPercent=" + dnsPercent + ", dnsDomain="
                + Arrays.toString(dnsDomain) + "]";
    }

}
