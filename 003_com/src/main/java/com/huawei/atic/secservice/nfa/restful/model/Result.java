package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

/**
 * Result of a REST call: the HTTP status code and the response body (JSON or XML text).
 */
public class Result implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Primitive, so it reads 0 until set, and an unset result cannot be told from status 0 by this
     * field alone.
     */
    private int statusCode;
    /** response body */
    private String json;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
