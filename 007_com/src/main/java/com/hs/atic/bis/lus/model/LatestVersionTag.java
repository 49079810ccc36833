/*
 * Carries two 64-byte text buffers, the server's latest version and the IPS rule engine version,
 * in a JNA structure for exchange with native code, with ByReference and ByValue forms for passing
 * by pointer or by value. The setters UTF-8 encode their input and copy it into the buffers,
 * rejecting anything over 64 bytes, and the getters return copies.
 */
package com.hs.atic.bis.lus.model;

import com.sun.jna.Structure;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class LatestVersionTag extends Structure {

    public static class ByReference extends LatestVersionTag implements Structure.ByReference {
    }

    public static class ByValue extends LatestVersionTag implements Structure.ByValue {
    }

    //服务器最新版本信息
    public byte[] szLatestVer = new byte[64];
    //ips规则引擎信息
    public byte[] szIpsEngineVer = new byte[64];

    //与定义的结构体中的属性名称一致
    @Override
    @SuppressWarnings("rawtypes")
    protected List getFieldOrder() {
        // Both fields are byte arrays of the same size, but JNA still follows this order, so
        // swapping the entries swaps the two values seen by native code.
        List<String> list = new ArrayList<String>();
        list.add("szLatestVer");
        list.add("szIpsEngineVer");
        return list;
    }

    public void setSzLatestVer(String szLatestVer) throws UnsupportedEncodingException {
        byte[] srcLatestVer=szLatestVer.getBytes("utf-8");
        if(srcLatestVer.length>64){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcLatestVer, 0, this.szLatestVer, 0, srcLatestVer.length);
    }

    public byte[] getSzLatestVer() {
        if(null != this.szLatestVer){
            return this.szLatestVer.clone();
        }
        return new byte[0];
    }

    public void setSzIpsEngineVer(String szIpsEngineVer) throws UnsupportedEncodingException {
        byte[] srcIpsEngineVer=szIpsEngineVer.getBytes("utf-8");
        if(srcIpsEngineVer.length>64){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcIpsEngineVer, 0, this.szIpsEngineVer, 0, srcIpsEngineVer.length);
    }

    public byte[] getSzIpsEngineVer() {
        if(null != this.szIpsEngineVer){
            return this.szIpsEngineVer.clone();
        }
        return new byte[0];
    }
}
