/*
 * Serializable holder of a product name and a map of named customization parameters, both given
 * defaults so a new instance is usable before any setter runs.
 */
package com.huawei.atic.nem.discover.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 定制潜在方模块-定制化信息
 * 
 * @title: ProductsCustomizeInfo.java
 */
public class ProductsCustomizeInfo implements Serializable {

    private static final long serialVersionUID = 2652161385609557301L;

    private String productsName = "security";

    /**
     * Starts as an empty mutable map that the getter returns directly, so callers can add entries
     * in place.
     */
    private Map<String, String> customizeParameters = new HashMap<String, String>();

    public String getProductsName() {
        return productsName;
    }

    public void setProductsName(String productsName) {
        this.productsName = productsName;
    }

    public Map<String, String> getCustomizeParameters() {
        return customizeParameters;
    }

    public void setCustomizeParameters(Map<String, String> customizeParameters) {
        this.customizeParameters = customizeParameters;
    }

}
