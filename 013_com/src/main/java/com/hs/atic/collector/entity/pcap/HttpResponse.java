/*
 * Parses an HTTP status line into a version and a numeric status code, keeps the whole line as the
 * description, and gathers header lines for display.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Http响应协议信息。
 *
 */
public class HttpResponse implements Serializable {
    /** 响应行分为三个部分：协议版本，响应状态码，响应头描述  */
    private static final int WELL_DEFINED_HEAD_SIZE=3;

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 6758555638587901584L;
    private int typeCode;
    private String description;
    private String version;
    /**
     * A HashMap, so headers appear in hash order rather than arrival order, unlike HttpRequest.
     */
    private Map<String, String> generalHead = new HashMap<String, String>();
    private Boolean isWellDefined=false;
    /**
     * Create a new HttpResponse.
     * @param startLine 响应行
     */
    public HttpResponse(final String startLine) {

        String[] array = startLine.split(" ");
        // At least three parts are needed because the reason phrase may contain spaces: HTTP/1.1
        // 404 Not Found splits into four parts and is accepted.
        if (array.length >= WELL_DEFINED_HEAD_SIZE) {
            this.version = array[0];
            String type = array[1];

            // 正则表达式规则
            String regex = "^[\\d]+$";
            // 编译正则表达式
            Pattern pattern = Pattern.compile(regex);
            // 指定要匹配的字符串
            Matcher matcher = pattern.matcher(type);
            // Only an all-digit second part is parsed, so 404 gives 404, while a value such as 2xx
            // leaves the code at 0.
            if (matcher.find()) {
                this.typeCode = Integer.parseInt(type);
            } else {
                this.typeCode = 0;
            }

            // The entire status line, not just the reason phrase, becomes the description.
            this.description = startLine;
            this.isWellDefined=true;
        }
    }

    /**
     * @return the isWellDefined
     */
    public Boolean getIsWellDefined() {
        return isWellDefined;
    }

    /**
     * @param isWellDefined the isWellDefined to set
     */
    public void setIsWellDefined(final Boolean isWellDefined) {
        this.isWellDefined = isWellDefined;
    }

    public void addHeadContent(final String key, final String value) {
        generalHead.put(key, value);
    }

    public Map<String, String> getHeadContent() {
        Map<String, String> content = new LinkedHashMap<String, String>();
        //Http应答协议是
        //[HTTP版本] [状态代码] \r\n
        //[应答头部字段名]：[值]\n
        //\r\n [正文]
        if(isWellDefined){
            content.put("Request Version", version);
            // A code of 0 here means the status part of the line was not numeric.
            content.put("Response Code", typeCode + "");

            content.putAll(generalHead);
        }

        return content;
    }

    public String getDescription() {
        if(isWellDefined){
            return description;
        }else{
            // Fallback shown when the status line had fewer than three space-separated parts.
            return "Continuation or Non-HTTP Traffic";
        }
    }
}
