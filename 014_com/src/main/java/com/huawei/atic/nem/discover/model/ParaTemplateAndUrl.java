/*
 * Serializable holder of two maps keyed by template type: one maps each type to the list of
 * Protocol parameters in its template, the other to the page URL that updates it. Both maps start
 * empty and mutable, so callers can fill them through the getters without calling the setters.
 */
package com.huawei.atic.nem.discover.model;

import com.huawei.atic.south.model.Protocol;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 参数模板-包括模板中的参数以及更新页面的url
 * 
 */
public class ParaTemplateAndUrl implements Serializable
{
    private static final long serialVersionUID = 4724206259532340089L;

    /**
     * The setter keeps the caller's map instance itself, so later changes to that map show through
     * this object.
     */
    private Map<String, List<Protocol>> templateTypeInstanceMap = new HashMap<String, List<Protocol>>();

    private Map<String, String> templateTypeUrlMap = new HashMap<String, String>();

    public Map<String, List<Protocol>> getTemplateTypeInstanceMap()
    {
        return templateTypeInstanceMap;
    }

    public void setTemplateTypeInstanceMap(Map<String, List<Protocol>> templateTypeInstanceMap)
    {
        this.templateTypeInstanceMap = templateTypeInstanceMap;
    }

    public Map<String, String> getTemplateTypeUrlMap()
    {
        return templateTypeUrlMap;
    }

    public void setTemplateTypeUrlMap(Map<String, String> templateTypeUrlMap)
    {
        this.templateTypeUrlMap = templateTypeUrlMap;
    }

    @Override
    public String toString()
    {
        return "ParaTemplateAndUrl [templateTypeInstanceMap=" + templateTypeInstanceMap + ", templateTypeUrlMap="
            + templateTypeUrlMap + "]";
    }
}
