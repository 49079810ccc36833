/*
 * Parses an HTTP status line and collects response header fields. The constructor decides whether
 * the line is usable and extracts the version and numeric status. getDescription and
 * getHeadContent then show the whole status line and the fields, or fall back when the line was
 * rejected.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Resolved to get the structure of an Http response.
 */
public class HttpResponse implements Serializable {

    private static final int WELL_DEFINED_HEAD_SIZE = 3;

    private static final long serialVersionUID = 6758555638587901584L;

    private int typeCode;

    private String description;

    private String version;

    /**
     * This is a HashMap, so header rows appear in hash order, not in the order addHeadContent was
     * called.
     */
    private Map<String, String> generalHead = new HashMap<String, String>();

    private Boolean isWellDefined;

    public HttpResponse(String startLine) {
        String[] array = startLine.split(" ");
        // At least three parts are accepted because the reason phrase may contain spaces. For
        // example, "HTTP/1.1 404 Not Found" splits into four parts, giving version "HTTP/1.1" and
        // code 404.
        if (array.length >= WELL_DEFINED_HEAD_SIZE) {
            this.version = array[0];
            String type = array[1];
            String regex = "^[\\d]+$";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(type);//待匹配的字符串
            // Only an all-digit second part is parsed, so "OK" gives 0; digits beyond the int
            // range make parseInt throw NumberFormatException.
            if (matcher.find()) {
                typeCode = Integer.parseInt(type);
            }else{
                typeCode = 0;
            }
            description = startLine;
            isWellDefined = true;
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

    public Map<String, String> getHeadContent() {
        Map<String, String> content = new LinkedHashMap<String, String>();
        if (Boolean.TRUE.equals(isWellDefined)) {
            content.put("Request Version", version);
            content.put("Response Code", typeCode + "");
            content.putAll(generalHead);
        }
        return content;
    }

    public String getDescription() {
        if (Boolean.TRUE.equals(isWellDefined)) {
            return description;
        }
        return "Continuation or Non-HTTP Traffic";
    }

}
