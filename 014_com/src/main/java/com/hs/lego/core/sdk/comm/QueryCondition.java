package com.hs.lego.core.sdk.comm;

import java.io.Serializable;

/**
 * One filter of a resource query: the property name, the value and how they are compared.
 * The type is "el" (equal, the default), "like" (value is matched as a pattern) or "in" (value
 * is a Set of allowed values).
 */
public class QueryCondition implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * equal
     */
    public static final String TYPE_EQUAL = "el";

    private String key;

    /**
     * Any object is accepted; the shape required (for example a Set) depends on the type, and
     * nothing here enforces it.
     */
    private Object value;

    /**
     * Both the no-argument and the two-argument constructors keep this equal default.
     */
    private String type = TYPE_EQUAL;

    public QueryCondition()
    {
    }

    public QueryCondition(String key, Object value)
    {
        this.key = key;
        this.value = value;
    }

    /**
     * The type is stored as given and not checked against known values; passing null replaces the
     * default.
     */
    public QueryCondition(String key, Object value, String type)
    {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
