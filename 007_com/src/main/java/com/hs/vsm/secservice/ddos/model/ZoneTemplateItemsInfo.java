package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * Value object for one template item; equality and ordering both rest on a CRC of the field map,
 * not on the fields directly, so keep equals, compareTo and hashCode in step when adding fields.
 */
public class ZoneTemplateItemsInfo implements Serializable, Comparable<Object>
{
    
    private static final long serialVersionUID = -1803594584515897848L;
    
    private Long pkid;
    
    private Long templateId;
    
    private Long childrenId;
    
    private String type;
    
    /**
     * @return the pkid
     */
    public Long getPkid()
    {
        return pkid;
    }
    
    /**
     * @param pkid the pkid to set
     */
    public void setPkid(Long pkid)
    {
        this.pkid = pkid;
    }
    
    /**
     * @return the templateId
     */
    public Long getTemplateId()
    {
        return templateId;
    }
    
    /**
     * @param templateId the templateId to set
     */
    public void setTemplateId(Long templateId)
    {
        this.templateId = templateId;
    }
    
    /**
     * @return the childrenId
     */
    public Long getChildrenId()
    {
        return childrenId;
    }
    
    /**
     * @param childrenId the childrenId to set
     */
    public void setChildrenId(Long childrenId)
    {
        this.childrenId = childrenId;
    }
    
    /**
     * @return the type
     */
    public String getType()
    {
        return type;
    }
    
    /**
     * @return the hashCode
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Mixes all four fields with the usual 31-multiplier scheme; a field added to the class
        // must be added here too, or equal objects may still hash alike but lose spread.
        result = prime * result + ((childrenId == null) ? 0 : childrenId.hashCode());
        result = prime * result + ((pkid == null) ? 0 : pkid.hashCode());
        result = prime * result + ((templateId == null) ? 0 : templateId.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }
    
    /**
     * Two items are equal when the CRC of their field values matches.
     * @param obj the object to compare with
     * @return equals
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ZoneTemplateItemsInfo other = (ZoneTemplateItemsInfo) obj;
        
        // Field map is rebuilt on every call, so equality costs a reflective walk plus a CRC each
        // time.
        Map<String, String> thisObjParams = VsmUtil.getInstance().getObjectFieldAndValues(this);
        // serialVersionUID is static and identical for every instance, so it is dropped before
        // hashing the field map.
        thisObjParams.remove("serialVersionUID");
        
        Map<String, String> otherObjParams = VsmUtil.getInstance().getObjectFieldAndValues(other);
        otherObjParams.remove("serialVersionUID");
        
        // Equality rests on the CRC of the map's string form, so two items with different fields
        // can compare equal if their CRCs collide.
        long thisObjCrc = CrcUtil.getCrcValue(thisObjParams.toString());
        long otherObjCrc = CrcUtil.getCrcValue(otherObjParams.toString());
        if (thisObjCrc == otherObjCrc)
        {
            return true;
        }
        return false;
        
    }
    
    /**
     * @param type the type to set
     */
    public void setType(String type)
    {
        this.type = type;
    }
    
    /**
     * Returns 0 when the CRC of the field values matches, otherwise orders by CRC value.
     * @param obj the object to compare with
     */
    @Override
    public int compareTo(Object obj)
    {
        // Throws ClassCastException for a non-matching argument and NullPointerException on null.
        ZoneTemplateItemsInfo other = (ZoneTemplateItemsInfo) obj;
        
        Map<String, String> thisObjParams = VsmUtil.getInstance().getObjectFieldAndValues(this);
        thisObjParams.remove("serialVersionUID");
        
        Map<String, String> otherObjParams = VsmUtil.getInstance().getObjectFieldAndValues(other);
        otherObjParams.remove("serialVersionUID");
        
        long thisObjCrc = CrcUtil.getCrcValue(thisObjParams.toString());
        long otherObjCrc = CrcUtil.getCrcValue(otherObjParams.toString());
        if (thisObjCrc == otherObjCrc)
        {
            return 0;
        }
        // Orders unequal items by CRC value, so sorted collections place them consistently.
        return Long.compare(thisObjCrc, otherObjCrc);
    }
}
