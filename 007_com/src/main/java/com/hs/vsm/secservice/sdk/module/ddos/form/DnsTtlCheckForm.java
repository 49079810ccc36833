/*
 * Serializable pair of strings holding the start and end of a permitted DNS TTL range; both are
 * stored as text, with no parsing, ordering or range check between them.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * 
 * DNS缓存
 * 
 * DNS允许Time to live 范围
 */
public class DnsTtlCheckForm implements Serializable {

    private static final long serialVersionUID = 8916893139111177767L;

    private String permitListBegin;

    private String permitListEnd;

    public String getPermitListBegin() {
        return permitListBegin;
    }

    public void setPermitListBegin(String permitListBegin) {
        this.permitListBegin = permitListBegin;
    }

    public String getPermitListEnd() {
        return permitListEnd;
    }

    public void setPermitListEnd(String permitListEnd) {
        this.permitListEnd = permitListEnd;
    }

}
