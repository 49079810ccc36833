/*
 * Serializable URI entry for HTTP keyword detection, holding a list number, a match mode and a
 * link to an HTTP defence configuration through httpDefendId. Two string forms are built from it:
 * toString for display and getCalcCrcString for a signature.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * 
 * Html关键字检测 黑名单
 */
public class HttpKeyDetectUriForm implements Serializable {
    private static final long serialVersionUID = 6462804780134082215L;

    private Long id;

    /**
     * Primitive int, so it reads 0 when unset; it appears in neither string.
     */
    private int listNo;

    private Long httpDefendId;

    private String httpUri;

    private Integer matchMode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getListNo() {
        return listNo;
    }

    public void setListNo(int listNo) {
        this.listNo = listNo;
    }

    public Long getHttpDefendId() {
        return httpDefendId;
    }

    public void setHttpDefendId(Long httpDefendId) {
        this.httpDefendId = httpDefendId;
    }

    public String getHttpUri() {
        return httpUri;
    }

    public void setHttpUri(String httpUri) {
        this.httpUri = httpUri;
    }

    public Integer getMatchMode() {
        return matchMode;
    }

    public void setMatchMode(Integer matchMode) {
        this.matchMode = matchMode;
    }

    /**
     * Includes httpDefendId and id, unlike getCalcCrcString, so the two strings cannot stand in
     * for each other.
     */
    @Override
    public String toString() {
        return "HttpKeyDetectUriForm [httpDefendId=" + httpDefendId + ", httpUri=" + httpUri + ", matchMode="
                + matchMode + ", id=" + id + "]";
    }

    /**
     * Uses only httpUri and matchMode, so changes to id, listNo or httpDefendId leave this text
     * unchanged.
     */
    public String getCalcCrcString() {
        return "HttpKeyDetectUriForm [httpUri=" + httpUri + "matchMode=" + matchMode + "]";
    }
}
