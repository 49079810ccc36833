/*
 * Gathers what native code needs to activate an update package: the local path, the sdb file name
 * and its software version, the engine package name and engine version, plus P2S and DTP type
 * codes and reserved bytes. It is a JNA structure with ByReference and ByValue variants for
 * passing by pointer or by value. Each string setter turns its argument into UTF-8 bytes and
 * throws IllegalArgumentException when they exceed the field's buffer (128, 64 or 32 bytes);
 * otherwise it copies them to the start of that buffer. Array getters return copies, or an empty
 * array when the field is null.
 */
package com.hs.atic.bis.lus.model;

import com.sun.jna.Structure;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FsmUpdateParam extends Structure {

    public static class ByReference extends FsmUpdateParam implements Structure.ByReference {
    }

    public static class ByValue extends FsmUpdateParam implements Structure.ByValue {
    }

    // 本地路径
    public byte[] szLocalPath =new byte[128];
    // 待激活upd包内sdb文件名
    public byte[] szSdbCtrlItem =new byte[64];
    // 待激活upd包内sdb中软件版本
    public byte[] szSdbVer = new byte[32];
    // 待激活upd包内引擎包文件名
    public byte[] szEngName = new byte[64];
    // 待激活upd包内引擎版本
    public byte[] szEngVer =new byte[32];
    // P2S类型
    public int ulP2sType;
    // DTP类型
    public byte ucDTPType;
    // 预留字节
    public byte[] ucReserve =new byte[3];

    //与定义的结构体中的属性名称一致
    @Override
    @SuppressWarnings("rawtypes")
    protected List getFieldOrder() {
        // JNA derives the field offsets from this list, so the entries must keep the native order
        // and spell the public field names exactly; a missing or misspelled name makes JNA reject
        // the structure when it computes the layout.
        List<String> list = new ArrayList<String>();
        list.add("szLocalPath");
        list.add("szSdbCtrlItem");
        list.add("szSdbVer");
        list.add("szEngName");
        list.add("szEngVer");
        list.add("ulP2sType");
        list.add("ucDTPType");
        list.add("ucReserve");
        return list;
    }

    public byte[] getSzLocalPath() {
        if(null != this.szLocalPath){
            return this.szLocalPath.clone();
        }
        return new byte[0];
    }

    public void setSzLocalPath(String szLocalPath) throws UnsupportedEncodingException {
        byte[] srcLocalPath = szLocalPath.getBytes("utf-8");
        // Length is measured in UTF-8 bytes, so a 130-character ASCII path is rejected, and so is
        // a 50-character path in a script that needs three bytes per character (150 bytes).
        if(srcLocalPath.length>128){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcLocalPath, 0, this.szLocalPath, 0, srcLocalPath.length);
    }

    public byte[] getSzSdbCtrlItem() {
        if(null != this.szSdbCtrlItem){
            return this.szSdbCtrlItem.clone();
        }
        return new byte[0];
    }

    public void setSzSdbCtrlItem(String szSdbCtrlItem) throws UnsupportedEncodingException {
        byte[] srcSdbCtrlItem=szSdbCtrlItem.getBytes("utf-8");
        if(srcSdbCtrlItem.length>64){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcSdbCtrlItem, 0, this.szSdbCtrlItem, 0, srcSdbCtrlItem.length);
    }

    public byte[] getSzSdbVer() {
        if(null != this.szSdbVer){
            return this.szSdbVer.clone();
        }
        return new byte[0];
    }

    public void setSzSdbVer(String szSdbVer) throws UnsupportedEncodingException {
        byte[] srcSdbVer=szSdbVer.getBytes("utf-8");
        if(srcSdbVer.length>32){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcSdbVer, 0, this.szSdbVer, 0, srcSdbVer.length);
    }

    public byte[] getSzEngName() {
        if(null != this.szEngName){
            return this.szEngName.clone();
        }
        return new byte[0];
    }

    public void setSzEngName(String szEngName) throws UnsupportedEncodingException {
        byte[] srcEngName=szEngName.getBytes("utf-8");
        if(srcEngName.length>64){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcEngName, 0, this.szEngName, 0, srcEngName.length);
    }

    public byte[] getSzEngVer() {
        if(null != this.szEngVer){
            return this.szEngVer.clone();
        }
        return new byte[0];
    }

    public void setSzEngVer(String szEngVer) throws UnsupportedEncodingException {
        byte[] srcEngVer=szEngVer.getBytes("utf-8");
        // This version buffer holds only 32 bytes, so a 33-byte version string throws here even
        // though the neighbouring name fields accept 64.
        if(srcEngVer.length>32){
            throw new IllegalArgumentException();
        }
        System.arraycopy(srcEngVer, 0, this.szEngVer, 0, srcEngVer.length);
    }

    public int getUlP2sType() {
        return ulP2sType;
    }

    public void setUlP2sType(int ulP2sType) {
        this.ulP2sType = ulP2sType;
    }

    public byte getUcDTPType() {
        return ucDTPType;
    }

    public void setUcDTPType(byte ucDTPType) {
        this.ucDTPType = ucDTPType;
    }

    public byte[] getUcReserve() {
        if(null != this.ucReserve){
            return this.ucReserve.clone();
        }
        return new byte[0];
    }

    /**
     * Replaces the reserved array with a clone of the argument rather than copying into the
     * existing buffer. Passing null stores null, after which the getter returns an empty array.
     */
    public void setUcReserve(byte[] ucReserve) {
        if(null != ucReserve){
            this.ucReserve = ucReserve.clone();
        }else {
            this.ucReserve=null;
        }

    }
}
