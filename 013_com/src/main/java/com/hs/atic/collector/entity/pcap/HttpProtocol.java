/*
 * Holds one parsed HTTP message: a request or a response object, copies of the raw bytes, and the
 * nested protocol and subtype that callers set. The description and header views come from the
 * request when one is set, otherwise from the response.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.Map;

/**
 * Http协议。
 *
 */
public class HttpProtocol implements ApplicationProtocol, Serializable {
    private static final long serialVersionUID = 3555121933351810639L;
    private HttpRequest request;
    private HttpResponse response;
    /**
     * Both arrays start empty. Setters store copies and getters return copies, so callers cannot
     * change the stored bytes through a shared array.
     */
    private byte[] headData = new byte[0];
    private byte[] loadData = new byte[0];
    private Protocol subProtocol;
    private SubProtocolType subProtocolType;

    public HttpRequest getRequest() {
        return request;
    }

    public void setRequest(final HttpRequest request) {
        this.request = request;
    }

    public HttpResponse getResponse() {
        return response;
    }

    public void setResponse(final HttpResponse response) {
        this.response = response;
    }

    @Override
    public String getDescription() {
        // A request wins over a response if both are set; with neither set, the description is an
        // empty string.
        if (request != null) {
            return request.getDescription();
        }

        if (null != response) {
            return response.getDescription();
        }

        return "";
    }

    @Override
    public Map<String, String> getHeadContent() {
        if (request != null) {
            return request.getHeadContent();
        }

        if (null != response) {
            return response.getHeadContent();
        }
        // Unlike getDescription, this returns null rather than an empty map when neither message
        // was parsed, so callers must check for null.
        return null;
    }

    @Override
    public byte[] getHeadData() {
        if (headData != null) {
            return (byte[]) headData.clone();
        }
        // A null array, possible after setHeadData(null), comes back to callers as a new empty
        // array.
        return new byte[0];
    }

    @Override
    public byte[] getLoadData() {
        if (loadData != null) {
            return (byte[]) loadData.clone();
        }
        return new byte[0];
    }

    public void setLoadData(final byte[] loadData) {
        if (loadData != null) {
            this.loadData = (byte[]) loadData.clone();
        } else {
            // A null argument is stored as null rather than as an empty array; getLoadData turns
            // it back into an empty one.
            this.loadData = null;
        }
    }

    public void setHeadData(final byte[] headData) {
        if (headData != null) {
            this.headData = (byte[]) headData.clone();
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
    public void setSubProtocol(final Protocol subProtocol) {
        this.subProtocol = subProtocol;
    }

    /**
     * @param subProtocolType the subProtocolType to set
     */
    public void setSubProtocolType(final SubProtocolType subProtocolType) {
        this.subProtocolType = subProtocolType;
    }

}
