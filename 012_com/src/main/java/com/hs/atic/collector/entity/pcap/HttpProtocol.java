/*
 * Wraps one HTTP message, held as a parsed request, a parsed response, or both. getDescription and
 * getHeadContent delegate to the request when one is set and fall back to the response otherwise,
 * so when both are set the response is never consulted. Raw head and payload bytes are cloned on
 * entry and exit, and the sub protocol fields are only stored and returned.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.Map;

/**
 * The implementation of ApplicationProtocol
 * Resolve to get the protocol of http.
 */
public class HttpProtocol implements ApplicationProtocol, Serializable {

    private static final long serialVersionUID = 3555121933351810639L;

    private HttpRequest request;

    private HttpResponse response;

    private byte[] headData = new byte[0];

    private byte[] loadData = new byte[0];

    private Protocol subProtocol;

    private SubProtocolType subProtocolType;

    public HttpRequest getRequest() {
        return request;
    }

    public void setRequest(HttpRequest request) {
        this.request = request;
    }

    public HttpResponse getResponse() {
        return response;
    }

    public void setResponse(HttpResponse response) {
        this.response = response;
    }

    @Override
    public String getDescription() {
        if (null != request) {
            return request.getDescription();
        } else if (null != response) {
            return response.getDescription();
        }

        // A fixed text is returned when neither side was set, so the summary is never null.
        return "request:null,response:null";
    }

    @Override
    public Map<String, String> getHeadContent() {
        if (null != request) {
            return request.getHeadContent();
        } else if (null != response) {
            return response.getHeadContent();
        }
        // This returns null when neither request nor response is set, so callers must check before
        // iterating.
        return null;
    }

    @Override
    public byte[] getHeadData() {
        // headData and loadData start as empty arrays, and a null passed to a setter still reads
        // back here as an empty array.
        if (null != headData) {
            return headData.clone();
        }
        return new byte[0];
    }

    @Override
    public byte[] getLoadData() {
        if (null != loadData) {
            return loadData.clone();
        }
        return new byte[0];
    }

    public void setLoadData(byte[] loadData) {
        if (null != loadData) {
            this.loadData = loadData.clone();
        } else {
            this.loadData = null;
        }
    }

    public void setHeadData(byte[] headData) {
        if (null != headData) {
            this.headData = headData.clone();
        } else {
            this.headData = null;
        }
    }

    @Override
    public String getProtocolName() {
        return "HTTP";
    }

    @Override
    public Protocol getSubProtocol() {
        return subProtocol;
    }

    @Override
    public SubProtocolType getSubProtocolType() {
        return subProtocolType;
    }

    @Override
    public void setSubProtocol(Protocol subProtocol) {
        this.subProtocol = subProtocol;
    }

    public void setSubProtocolType(SubProtocolType subProtocolType) {
        this.subProtocolType = subProtocolType;
    }

}
