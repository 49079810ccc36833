/*
 * Lays out, for JNA, a native analysis-result struct that Java reads as fields. It holds
 * per-protocol totals and shares, top-five tables for source IPs, lengths, ports and TCP flags,
 * nested UDP finger entries, and HTTP and DNS attribute objects. getFieldOrder fixes the memory
 * order and the fixed array sizes fix its length, while ByReference passes the same layout as a
 * pointer. Array getters and setters copy arrays, so callers do not share the arrays backing the
 * struct. getSrcIp turns the packed address bytes into strings.
 */
package com.hs.atic.bis.model;

import com.hs.atic.rmi.PcapAnalysisUtil;
import com.sun.jna.Structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <b>类描述</b>:解析结果
 */
public class PcapAnalysisResult extends Structure implements Serializable {

    /**
     * Fixes the version of the serialized form for Java serialization.
     */
    private static final long serialVersionUID = 7874219540720862137L;

    /**
     * Each top-N table holds five entries. srcIp packs five addresses of MAX_IP_LEN (16) bytes
     * each, so it is 5 × 16 = 80 bytes, and getSrcIp relies on that stride.
     */
    public final static int MAX_TOP5 = 5;
    public final static int MAX_IP_LEN = 16;
    /**
     * These counts size the udpFinger, httpAttr and dnsDomain arrays; changing one changes the
     * struct size that JNA computes.
     */
    public final static int MAX_UDP_FINGER_TYPE = 4;
    public final static int MAX_HTTP_ATTRIBUTE_TYPE = 9;
    public final static int MAX_DNS_DOMAIN_TYPE = 4;

    /**
     * Declared before ipNum, but getFieldOrder places ipNum first, and that list, not declaration
     * order, decides the memory layout.
     */
    public  float ipPercent;
    /**
     * Holds five fixed 16-byte slots, one per top source address; slot i starts at byte i*16.
     */
    public  byte[] srcIp = new byte[MAX_IP_LEN*MAX_TOP5];
    public  int[] srcIpNum = new int[MAX_TOP5];
    public  float[] srcIpPercent = new float[MAX_TOP5];
    public  int[] ipLenNum = new int[MAX_TOP5];
    public  float[] ipLenPercent = new float[MAX_TOP5];

	/**
	 * 总包结果
	 */
	public  int ipNum;

    /**
     * 总udp结果
     */
    public  int udpNum;
    public  float udpPercent;
    public  int[] udpPort = new int[MAX_TOP5];
    public  int[] udpPortNum = new int[MAX_TOP5];
    public  float[] udpPortPercent = new float[MAX_TOP5];
    /**
     * Each element is a nested Structure laid out inline in this struct's memory rather than as a
     * pointer, so its size counts toward this struct's size.
     */
    public  PcapAnalysisResultUdpfinger[] udpFinger = new PcapAnalysisResultUdpfinger[MAX_UDP_FINGER_TYPE];

	
	 /***
     * 总tcp结果
     */
    public  int tcpNum;
    public  float tcpPercent;
    public  int[] tcpPort = new int[MAX_TOP5];
    public  int[] tcpPortNum = new int[MAX_TOP5];
    public  float[] tcpPortPercent = new float[MAX_TOP5];
    public  int[] tcpFlagNum = new int[MAX_TOP5];
    public  float[] tcpFlagPercent = new float[MAX_TOP5];

	
	/**
     * 总http 结果
     */
    public  int httpNum;
    public  float httpPercent;
    /**
     * Holds three counts and three shares in matching positions. This size is not tied to a named
     * constant, so it must be changed in both arrays together.
     */
    public  int[] httpMethodNum = new int[3];
    public  float[] httpMethodPercent = new float[3];
    public  PcapAnanlysisObject[] httpAttr = new PcapAnanlysisObject[MAX_HTTP_ATTRIBUTE_TYPE];


    /**
     * 总dns结果
     */
    public  int dnsNum;
    public  float dnsPercent;
    public  PcapAnanlysisObject[] dnsDomain = new PcapAnanlysisObject[MAX_DNS_DOMAIN_TYPE];


	/**
	 * JNA reads and writes fields in exactly this order, so every name must match a public field
	 * and the order must follow the native struct. A misspelled or missing name makes JNA reject
	 * the structure when it computes the layout.
	 */
	@Override
	protected List<String> getFieldOrder() {
		List<String> list = new ArrayList<String>();
		list.add("ipNum");
		list.add("ipPercent");
		list.add("srcIp");
		list.add("srcIpNum");
		list.add("srcIpPercent");
		list.add("ipLenNum");
		list.add("ipLenPercent");
		
		list.add("udpNum");
		list.add("udpPercent");
		list.add("udpPort");
		list.add("udpPortNum");
		list.add("udpPortPercent");
		list.add("udpFinger");
		
		list.add("tcpNum");
		list.add("tcpPercent");
		list.add("tcpPort");
		list.add("tcpPortNum");
		list.add("tcpPortPercent");
		list.add("tcpFlagNum");
		list.add("tcpFlagPercent");

        list.add("httpNum");
        list.add("httpPercent");
        list.add("httpMethodNum");
        list.add("httpMethodPercent");
        list.add("httpAttr");

        list.add("dnsNum");
        list.add("dnsPercent");
        list.add("dnsDomain");
		return list;
	}
    /**
     * Marks the structure as passed by pointer when it is used as a function argument or return
     * type, keeping the same fields and order.
     */
    public static class ByReference extends PcapAnalysisResult implements Structure.ByReference {
        private static final long serialVersionUID = 6413419044111298631L;
    }

    public  int getIpNum() {
		return ipNum;
	}
	public  float getIpPercent() {
		return ipPercent;
	}
	/**
	 * Cuts the packed srcIp buffer into five 16-byte slices, reusing one scratch buffer, and
	 * converts each slice with PcapAnalysisUtil.byteToString; for example, slot 2 is bytes 32 to
	 * 47. When srcIp is null it returns five nulls. An array shorter than 80 bytes set through
	 * setSrcIp makes System.arraycopy throw IndexOutOfBoundsException.
	 */
	public  String[]  getSrcIp() {
        String[] ips = new String[MAX_TOP5];
        if (null != srcIp) {
            byte[] tmpip=new byte[MAX_IP_LEN];
            for(int i=0; i< MAX_TOP5; i++) {
                System.arraycopy(srcIp, i*MAX_IP_LEN, tmpip, 0, MAX_IP_LEN);
                ips[i] = PcapAnalysisUtil.byteToString(tmpip);
            }
        }
		return ips;
	}
	/**
	 * Array getters return a copy, so edits by the caller do not reach the struct's fields. A null
	 * field yields an empty array rather than null.
	 */
	public  int[] getSrcIpNum() {
        if (null != srcIpNum) {
            return srcIpNum.clone();
        }
        return new int[0];
	}
	public  float[] getSrcIpPercent() {
        if (null != srcIpPercent) {
            return srcIpPercent.clone();
        }
        return new float[0];
	}
	 
	 public  int[] getIpLenNum() {
	        if (null != ipLenNum) {
	            return ipLenNum.clone();
	        }
	        return new int[0];
	 }	 
	public  float[] getIpLenPercent() {
        if (null != ipLenPercent) {
            return ipLenPercent.clone();
        }
        return new float[0];
	}
	
	
	
	public  int getUdpNum() {
		return udpNum;
	}

	public  void setIpNum(int ipNum) {
		this.ipNum = ipNum;
	}
	public  void setIpPercent(float ipPercent) {
		this.ipPercent = ipPercent;
	}	
	public  void setUdpNum(int udpNum) {
		this.udpNum = udpNum;
	}

	public  void setUdpPercent(float udpPercent) {
		this.udpPercent = udpPercent;
	}
	public  float getUdpPercent() {
		return udpPercent;
	}

	public  int[] getUdpPort() {
        if (null != udpPort) {
            return udpPort.clone();
        }
        return new int[0];
	}


	public  int[] getUdpPortNum() {
        if (null != udpPortNum) {
            return udpPortNum.clone();
        }
        return new int[0];
	}




	public  float[] getUdpPortPercent() {
        if (null != udpPortPercent) {
            return udpPortPercent.clone();
        }
        return new float[0];
	}

	public  int getTcpNum() {
		return tcpNum;
	}
	public  void setTcpNum(int tcpNum) {
		this.tcpNum = tcpNum;
	}
	public  float getTcpPercent() {
		return tcpPercent;
	}
	public  void setTcpPercent(float tcpPercent) {
		this.tcpPercent = tcpPercent;
	}
	
	
	
	public  int[] getTcpPort() {
        if (null != tcpPort) {
            return tcpPort.clone();
        }
        return new int[0];
	}

	/**
	 * Array setters store a copy of the argument, so the caller's later changes do not reach the
	 * struct. A null argument leaves the field null.
	 */
	public  void setTcpPort(int[] tcpPort) {
        if (null != tcpPort) {
        	this.tcpPort = tcpPort.clone();
        }else{
        	this.tcpPort = null;
        }
    }
    public  int[] getTcpPortNum() {
        if (null != tcpPortNum) {
            return tcpPortNum.clone();
        }
        return new int[0];
	}
    public  void setTcpPortNum(int[] tcpPortNum) {
        if (null != tcpPortNum) {
        	this.tcpPortNum = tcpPortNum.clone();
        }else{
        	this.tcpPortNum = null;
        }
    }
    public  float[] getTcpPortPercent() {
        if (null != tcpPortPercent) {
            return tcpPortPercent.clone();
        }
        return new float[0];
	}
    public  void setTcpPortPercent(float[] tcpPortPercent) {
        if (null != tcpPortPercent) {
        	this.tcpPortPercent = tcpPortPercent.clone();
        }else{
        	this.tcpPortPercent = null;
        }
    }
    
    public  int[] getTcpFlagNum() {
        if (null != tcpFlagNum) {
            return tcpFlagNum.clone();
        }
        return new int[0];
	}
    public  void setTcpFlagNum(int[] tcpFlagNum) {
        if (null != tcpFlagNum) {
        	this.tcpFlagNum = tcpFlagNum.clone();
        }else{
        	this.tcpFlagNum = null;
        }
    }
    
    public  float[] getTcpFlagPercent() {
        if (null != tcpFlagPercent) {
            return tcpFlagPercent.clone();
        }
        return new float[0];
	}
    public  void setTcpFlagPercent(float[] tcpFlagPercent) {
        if (null != tcpFlagPercent) {
        	this.tcpFlagPercent = tcpFlagPercent.clone();
        }else{
        	this.tcpFlagPercent = null;
        }
    }

    public int getHttpNum() {
        return httpNum;
    }
    public void setHttpNum(int httpNum) {
        this.httpNum = httpNum;
    }
    public  float getHttpPercent() {
        return httpPercent;
    }
    public  void setHttpPercent(float httpPercent) {
        this.httpPercent = httpPercent;

    }
    
    
    public  int[] getHttpMethodNum() {
        if (null != httpMethodNum) {
            return httpMethodNum.clone();
        }
        return new int[0];
	}
    public  void setHttpMethodNum(int[] httpMethodNum) {
        if (null != httpMethodNum) {
        	this.httpMethodNum = httpMethodNum.clone();
        }else{
        	this.httpMethodNum = null;
        }
    }
    public  float[] getHttpMethodPercent() {
        if (null != httpMethodPercent) {
            return httpMethodPercent.clone();
        }
        return new float[0];
	}
    public  void setHttpMethodPercent(float[] httpMethodPercent) {
        if (null != httpMethodPercent) {
        	this.httpMethodPercent = httpMethodPercent.clone();
        }else{
        	this.httpMethodPercent = null;
        }
    }
    
    
    public  int getDnsNum() {
        return dnsNum;
    }
    public  void setDnsNum(int dnsNum) {
        this.dnsNum = dnsNum;
    }

    public  float getDnsPercent() {
        return dnsPercent;
    }
    public  void setDnsPercent(float dnsPercent) {
        this.dnsPercent = dnsPercent;
    }

    /**
     * Expects the packed 80-byte form that getSrcIp slices, not a single address.
     */
    public  void setSrcIp(byte[] srcIp) {
        if (null != srcIp) {
        	this.srcIp = srcIp.clone();
        }else{
        	this.srcIp = null;
        }
    }

    public  void setSrcIpNum(int[] srcIpNum) {
        if (null != srcIpNum) {
        	this.srcIpNum = srcIpNum.clone();
        }else{
        	this.srcIpNum = null;
        }
    }

    public  void setSrcIpPercent(float[] srcIpPercent) {
        if (null != srcIpPercent) {
        	this.srcIpPercent = srcIpPercent.clone();
        }else{
        	this.srcIpPercent = null;
        }
    }
    public  void setIpLenNum(int[] ipLenNum) {
        if (null != ipLenNum) {
        	this.ipLenNum = ipLenNum.clone();
        }else{
        	this.ipLenNum = null;
        }
    }
    public  void setIpLenPercent(float[] ipLenPercent) {
        if (null != ipLenPercent) {
        	this.ipLenPercent = ipLenPercent.clone();
        }else{
        	this.ipLenPercent = null;
        }
    }
    public  void setUdpPort(int[] udpPort) {
        if (null != udpPort) {
        	this.udpPort = udpPort.clone();
        }else{
        	this.udpPort = null;
        }
    }
    public  void setUdpPortNum(int[] udpPortNum) {
        if (null != udpPortNum) {
        	this.udpPortNum = udpPortNum.clone();
        }else{
        	this.udpPortNum = null;
        }
    }
    public  void setUdpPortPercent(float[] udpPortPercent) {
        if (null != udpPortPercent) {
        	this.udpPortPercent = udpPortPercent.clone();
        }else{
        	this.udpPortPercent = null;
        }
    }
    /**
     * clone on an object array is shallow: the returned array is new, but its elements are the
     * same PcapAnalysisResultUdpfinger instances, so changing an element changes this struct's
     * entry.
     */
    public  PcapAnalysisResultUdpfinger[] getUdpFinger() {
        if (null != udpFinger) {
            return udpFinger.clone();
        }
        return new PcapAnalysisResultUdpfinger[0];
	} 
    public  void setUdpFinger(PcapAnalysisResultUdpfinger[] udpFinger) {
        if (null != udpFinger) {
            this.udpFinger = udpFinger.clone();
        }else{
            this.udpFinger = null;
        }
    }

    public  PcapAnanlysisObject[] getHttpAttr() {
        if (null != httpAttr) {
            return httpAttr.clone();
        }
        return new PcapAnanlysisObject[0];
	}
    /**
     * Like setUdpFinger, this copies only the array; the PcapAnanlysisObject elements themselves
     * stay shared with the caller.
     */
    public  void setHttpAttr(PcapAnanlysisObject[] httpAttr) {
        if (null != httpAttr) {
            this.httpAttr = httpAttr.clone();
        }else{
            this.httpAttr = null;
        }
    }

    public  PcapAnanlysisObject[] getDnsDomain() {
        if (null != dnsDomain) {
            return dnsDomain.clone();
        }
        return new PcapAnanlysisObject[0];
    }
    public  void setDnsDomain(PcapAnanlysisObject[] dnsDomain) {
        if (null != dnsDomain) {
            this.dnsDomain = dnsDomain.clone();
        }else{
            this.dnsDomain = null;
        }
    }
 }
