/*
 * Describes proxy settings (address, port, user name, password and address type) as a JNA
 * structure for native calls, with ByReference and ByValue variants for passing by pointer or by
 * value. The string setters UTF-8 encode the text, reject input longer than the target buffer and
 * copy it to the start of that buffer. The byte-array getters return copies, or an empty array if
 * the field is null.
 */
package com.hs.atic.bis.lus.model;

import com.sun.jna.Structure;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FsmProxyParam extends Structure {

    public static class ByReference extends FsmProxyParam implements Structure.ByReference {
    }

    public static class ByValue extends FsmProxyParam implements Structure.ByValue {
    }

    /*服务器地址*/
    public byte[] szProxyAddr = new byte[128];
    /*端口*/
    public short usProxyPort;
    /*用户名*/
    public byte[] szProxyUser = new byte[64];
    /*密码*/
    public byte[] szProxyPwd= new byte[64];
    /*服务器地址的类型*/
    public byte type;



    //与定义的结构体中的属性名称一致
    @Override
    @SuppressWarnings("rawtypes")
    protected List getFieldOrder() {
        // This list fixes the native memory layout: JNA places the fields in this order, so
        // reordering the entries or renaming a field changes or breaks the layout passed to native
        // code.
        List<String> list = new ArrayList<String>();
        list.add("szProxyAddr");
        list.add("usProxyPort");
        list.add("szProxyUser");
        list.add("szProxyPwd");
        list.add("type");
        return list;
    }

    public byte[] getSzProxyAddr() {
        if(null != this.szProxyAddr){
            return this.szProxyAddr.clone();
        }
        return new byte[0];
    }

    public void setSzProxyAddr(String szProxyAddrStr) throws UnsupportedEncodingException {
        byte[] srcAddr = szProxyAddrStr.getBytes("utf-8");
        // An address of exactly 128 UTF-8 bytes is accepted and fills the whole buffer; 129 bytes
        // throws IllegalArgumentException.
        if(srcAddr.length>128){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcAddr, 0, szProxyAddr, 0, srcAddr.length);
    }

    public short getUsProxyPort() {
        return usProxyPort;
    }

    /**
     * A Java short is signed, so ports above 32767 must be passed as their negative
     * two's-complement value; for example, 65535 is passed as -1.
     */
    public void setUsProxyPort(short usProxyPort) {
        this.usProxyPort = usProxyPort;
    }

    public byte[] getSzProxyUser() {
        if(null != this.szProxyUser){
            return this.szProxyUser.clone();
        }
        return new byte[0];
    }

    public void setSzProxyUser(String szProxyUserStr) throws UnsupportedEncodingException {
        byte[] srcSzProxyUser = szProxyUserStr.getBytes("utf-8");
        if(srcSzProxyUser.length>64){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcSzProxyUser, 0, szProxyUser, 0, srcSzProxyUser.length);
    }

    public byte[] getSzProxyPwd() {
        if(null != this.szProxyPwd){
            return this.szProxyPwd.clone();
        }
        return new byte[0];
    }

    public void setSzProxyPwd(String szProxyPwdStr) throws UnsupportedEncodingException {
        byte[] srcSzProxyPwd = szProxyPwdStr.getBytes("utf-8");
        if(srcSzProxyPwd.length>64){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcSzProxyPwd, 0, szProxyPwd, 0, srcSzProxyPwd.length);
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
