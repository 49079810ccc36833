/*
 * Parses an HTTP request start line into method, URI and version, and collects header fields in
 * the order they are added. getDescription and getHeadContent give real output only when the start
 * line split into exactly three parts. Otherwise they fall back to a fixed text and an empty map.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Resolved to get the structure of an Http request.
 */
public class HttpRequest implements Serializable {

    private static final long serialVersionUID = 3884509875816908496L;

    private static final int WELL_DEFINED_HEAD_SIZE = 3;

    private String requestMethod;

    private String url;

    private String version;

    private Map<String, String> generalHead = new LinkedHashMap<String, String>();

    /**
     * This stays null unless the constructor accepted the start line, so the methods compare it
     * with Boolean.TRUE to treat null as false.
     */
    private Boolean isWellDefined;

    public HttpRequest(String startLine) {
        // startLine must be non-null and is split on single spaces. For example, "GET /index.html
        // HTTP/1.1" gives three parts, while a URI with a space, or a doubled space, yields more
        // parts and leaves every field null.
        String[] array = startLine.split(" ");
        if (array.length == WELL_DEFINED_HEAD_SIZE) {
            this.requestMethod = array[0];
            this.url = array[1];
            this.version = array[2];
            this.isWellDefined = true;
        }
    }

    public Boolean getIsWellDefined() {
        return isWellDefined;
    }

    public void setIsWellDefined(Boolean isWellDefined) {
        this.isWellDefined = isWellDefined;
    }

    public void addHeadContent(String key, String value) {
        generalHead.put(key, value);
    }

    public String getDescription() {
        if (Boolean.TRUE.equals(isWellDefined)) {
            return requestMethod + " " + url ;
        }
        return "Continuation or Non-HTTP Traffic";
    }

    public Map<String, String> getHeadContent() {
        Map<String, String> content = new LinkedHashMap<String, String>();
        if (Boolean.TRUE.equals(isWellDefined)) {
            content.put("Request Method", requestMethod);
            content.put("Request URI", url);
            content.put("Request Version", version);
            content.putAll(generalHead);
        }
        return content;
    }

}
