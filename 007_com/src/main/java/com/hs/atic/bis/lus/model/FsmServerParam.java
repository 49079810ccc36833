/*
 * Represents a server connection setup for native code via JNA: remote and local address buffers
 * with their ports, a bind type, a VRF index and one reserved byte. The string setters encode with
 * UTF-8, enforce the 128-byte buffer size and copy into the buffer from index zero, while getters
 * of array fields return copies. ByReference and ByValue choose whether the structure is passed as
 * a pointer or by value.
 */
package com.hs.atic.bis.lus.model;

import com.sun.jna.Structure;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FsmServerParam extends Structure {

    public static class ByReference extends FsmServerParam implements Structure.ByReference {
    }

    public static class ByValue extends FsmServerParam implements Structure.ByValue {
    }

    /* 远端地址    */
    public byte[] szRemoteAddr=new byte[128];
    /*远端端口*/
    public short usRemotePort;
    /*源地址*/
    public byte[] szLocalAddr=new byte[128];
    /*源端口*/
    public short usLocalPort;
    /*绑定类型*/
    public byte ucBindType;
    /*VRF索引*/
    public short usVrfIndex;
    /*预留字节*/
    public byte[] ucReserve=new byte[1];

    //与定义的结构体中的属性名称一致
    @Override
    @SuppressWarnings("rawtypes")
    protected List getFieldOrder() {
        // The names and order here fix how JNA maps the fields to native memory, so any change
        // must match the native definition field for field.
        List<String> list = new ArrayList<String>();
        list.add("szRemoteAddr");
        list.add("usRemotePort");
        list.add("szLocalAddr");
        list.add("usLocalPort");
        list.add("ucBindType");
        list.add("usVrfIndex");
        list.add("ucReserve");
        return list;
    }

    public byte[] getSzRemoteAddr() {
        if(null != this.szRemoteAddr){
            return this.szRemoteAddr.clone();
        }
        return new byte[0];
    }

    public void setSzRemoteAddr(String szRemoteAddr) throws UnsupportedEncodingException {
        byte[] srcAddr = szRemoteAddr.getBytes("utf-8");
        // A null argument fails with NullPointerException at getBytes, before this size check is
        // reached. An empty string copies nothing and leaves the buffer as it was.
        if(srcAddr.length>128){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcAddr, 0, this.szRemoteAddr, 0, srcAddr.length);
    }

    public short getUsRemotePort() {
        return usRemotePort;
    }

    public void setUsRemotePort(short usRemotePort) {
        this.usRemotePort = usRemotePort;
    }

    public byte[] getSzLocalAddr() {
        if(null != this.szLocalAddr){
            return this.szLocalAddr.clone();
        }
        return new byte[0];
    }

    public void setSzLocalAddr(String szLocalAddr) throws UnsupportedEncodingException {
        byte[] srcAddr = szLocalAddr.getBytes("utf-8");
        if(srcAddr.length>128){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcAddr, 0, this.szLocalAddr, 0, srcAddr.length);
    }

    public short getUsLocalPort() {
        return usLocalPort;
    }

    public void setUsLocalPort(short usLocalPort) {
        this.usLocalPort = usLocalPort;
    }

    public byte getUcBindType() {
        return ucBindType;
    }

    public void setUcBindType(byte ucBindType) {
        this.ucBindType = ucBindType;
    }

    public short getUsVrfIndex() {
        return usVrfIndex;
    }

    public void setUsVrfIndex(short usVrfIndex) {
        this.usVrfIndex = usVrfIndex;
    }

    public byte[] getUcReserve() {
        if(null != this.ucReserve){
            return this.ucReserve.clone();
        }
        return new byte[0];
    }

    /**
     * Unlike the string setters, this replaces the array instead of copying into it. A non-null
     * input is cloned, so later edits by the caller do not reach the structure.
     */
    public void setUcReserve(byte[] ucReserve) {
        if(null != ucReserve){
            this.ucReserve = ucReserve.clone();
        }else{
            this.ucReserve =null;
        }
    }
}
