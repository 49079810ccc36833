/*
 * Mirrors a native structure through JNA so that product name, product version and terminal
 * identifier can be passed to native code as fixed-size byte buffers followed by one int. The
 * ByReference and ByValue subclasses let a call pass the structure either as a pointer or by
 * value. Each string setter UTF-8 encodes its input and copies it into the front of the matching
 * buffer, and each array getter hands back a copy.
 */
package com.hs.atic.bis.lus.model;

import com.sun.jna.Structure;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FsmProductParam extends Structure {

    public static class ByReference extends FsmProductParam implements Structure.ByReference {
    }

    public static class ByValue extends FsmProductParam implements Structure.ByValue {
    }

    //产品名称
    public byte[] szPrdName = new byte[64];
    //产品版本号
    public byte[] szPrdVer = new byte[32];
    //终端标识
    public byte[] szDevEsn = new byte[2048];
    //预留字节
    public int ulReserve;

    //与定义的结构体中的属性名称一致
    @Override
    @SuppressWarnings("rawtypes")
    protected List getFieldOrder() {
        // JNA lays out the fields in this list's order, so the names must match the public fields
        // exactly and the order must follow the native definition.
        List<String> list = new ArrayList<String>();
        list.add("szPrdName");
        list.add("szPrdVer");
        list.add("szDevEsn");
        list.add("ulReserve");
        return list;
    }

    public byte[] getSzPrdName() {
        if(null != this.szPrdName){
            // A copy is returned so that callers who edit the result cannot change the bytes JNA
            // writes to native memory.
            return this.szPrdName.clone();
        }
        return new byte[0];
    }

    public void setSzPrdName(String szPrdNameStr) throws UnsupportedEncodingException {
        byte[] srcPrdName=szPrdNameStr.getBytes("utf-8");
        // The limit counts encoded bytes, not characters: a 22-character Chinese name encodes to
        // 66 bytes and is rejected.
        if(srcPrdName.length>64){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcPrdName, 0, szPrdName, 0, srcPrdName.length);
    }

    public byte[] getSzPrdVer() {
        if(null != this.szPrdVer){
            return this.szPrdVer.clone();
        }
        return new byte[0];
    }

    public void setSzPrdVer(String szPrdVerStr) throws UnsupportedEncodingException {
        byte[] srcPrdVer=szPrdVerStr.getBytes("utf-8");
        if(srcPrdVer.length>32){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcPrdVer, 0, szPrdVer, 0, srcPrdVer.length);
    }

    public byte[] getSzDevEsn() {
        if(null != this.szDevEsn){
            return this.szDevEsn.clone();
        }
        return new byte[0];
    }

    public void setSzDevEsn(String szDevEsnStr) throws UnsupportedEncodingException {
        byte[] srcDevEsn=szDevEsnStr.getBytes("utf-8");
        if(srcDevEsn.length>2048){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcDevEsn, 0, szDevEsn, 0, srcDevEsn.length);
    }

    public int getUlReserve() {
        return ulReserve;
    }

    public void setUlReserve(int ulReserve) {
        this.ulReserve = ulReserve;
    }
}
