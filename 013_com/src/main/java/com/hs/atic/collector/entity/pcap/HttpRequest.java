/*
 * Splits an HTTP request line into method, URL and version and collects header lines in arrival
 * order. It then presents them as a display map with the three request-line fields first.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Http请求信息
 *
 */
public class HttpRequest implements Serializable {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 3884509875816908496L;
    /** 请求行分为三个部分：请求方式，请求URL，协议版本号等3个子项，以空格分隔  */
    private static final int WELL_DEFINED_HEAD_SIZE=3;
    private String requestMethod;
    private String url;
    private String version;
    private Map<String, String> generalHead = new LinkedHashMap<String, String>();
    /**
     * Stays false unless the constructor finds exactly three parts; when it is false, the header
     * map is empty and the description is the fallback text.
     */
    private Boolean isWellDefined=false;
    public HttpRequest(final String startLine) {
        // Splits on single spaces, so GET /a HTTP/1.1 gives three parts. A doubled space or a URL
        // containing a space gives more parts, which leaves the request not well defined and its
        // fields null.
        String[] array = startLine.split(" ");
        if (array.length == WELL_DEFINED_HEAD_SIZE) {
            requestMethod = array[0];
            url = array[1];
            version = array[2];
            isWellDefined=true;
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

    public String getDescription() {
        if(isWellDefined){
            // Shows only the method and URL, for example GET /a, without the version.
            return requestMethod + " " + url;
        }else{
            return "Continuation or Non-HTTP Traffic";
        }
    }

    public Map<String, String> getHeadContent() {
        Map<String, String> content = new LinkedHashMap<String, String>();
        //Http请求协议是
        //[请求方法] [URL] [版本] \r\n
        //[请求头部字段名]：[值]\n
        //\r\n [请求正文]
        if(isWellDefined){
            content.put("Request Method", requestMethod);
            content.put("Request URI", url);
            content.put("Request Version", version);

            // Headers follow the three fixed keys. A stored header equal to one of those key names
            // overwrites that value but keeps its position.
            content.putAll(generalHead);
        }

        return content;
    }
}
