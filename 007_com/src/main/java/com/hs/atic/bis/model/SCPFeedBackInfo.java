package com.hs.atic.bis.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The SCP feedback information
 */
public class SCPFeedBackInfo implements Serializable {

    /**
     * The serialVersion UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * The product name
     */
    @JsonProperty("product_name")
    private String producName;
    /**
     * The product version
     */
    @JsonProperty("product_version")
    private String productVersion;
    /**
     * The product esn
     */
    @JsonProperty("product_ESN")
    private String productESN;
    /**
     * The product ctrl item
     */
    @JsonProperty("product_ctrlItem")
    private String productCtrlItem;
    /**
     * The log type
     */
    @JsonProperty("log_type")
    private String logType;

    /**
     * The log content
     */
    @JsonProperty("log_content")
    private List<Map<String, Object>> logContent;

    /**
     * Gets producName
     *
     * @return the value of producName
     */
    public String getProducName() {
        // The field name is spelled producName, but JSON maps it to product_name through the
        // annotation.
        return producName;
    }

    /**
     * Sets the producName
     *
     * @param producName The producName to set
     */
    public void setProducName(String producName) {
        this.producName = producName;
    }

    /**
     * Gets productVersion
     *
     * @return the value of productVersion
     */
    public String getProductVersion() {
        return productVersion;
    }

    /**
     * Sets the productVersion
     *
     * @param productVersion The productVersion to set
     */
    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    /**
     * Gets productESN
     *
     * @return the value of productESN
     */
    public String getProductESN() {
        // The JSON key is product_ESN, with that exact case, so renaming the field leaves the wire
        // format unchanged.
        return productESN;
    }

    /**
     * Sets the productESN
     *
     * @param productESN The productESN to set
     */
    public void setProductESN(String productESN) {
        this.productESN = productESN;
    }

    /**
     * Gets productCtrlItem
     *
     * @return the value of productCtrlItem
     */
    public String getProductCtrlItem() {
        return productCtrlItem;
    }

    /**
     * Sets the productCtrlItem
     *
     * @param productCtrlItem The productCtrlItem to set
     */
    public void setProductCtrlItem(String productCtrlItem) {
        this.productCtrlItem = productCtrlItem;
    }

    /**
     * Gets logType
     *
     * @return the value of logType
     */
    public String getLogType() {
        return logType;
    }

    /**
     * Sets the logType
     *
     * @param logType The logType to set
     */
    public void setLogType(String logType) {
        this.logType = logType;
    }

    /**
     * Gets logContent
     *
     * @return the value of logContent
     */
    public List<Map<String, Object>> getLogContent() {
        // Each log entry is a free map of key to value, and the list may be null when log_content
        // is absent.
        return logContent;
    }

    /**
     * Sets the logContent
     *
     * @param logContent The logContent to set
     */
    public void setLogContent(List<Map<String, Object>> logContent) {
        // The list is stored as given, so later changes by the caller are seen here too.
        this.logContent = logContent;
    }

}
