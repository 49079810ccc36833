package com.huawei.atic.mediation.synchronize.model;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * 名称: MoListOrMap.java <br>
 * <p>功能:MoListOrMap <br> </p>
 */
public class MoListOrMap implements Serializable {
    private static final long serialVersionUID = 90047701659151470L;
    private ManagedObject mo = null;
    private Collection<ManagedObject> moCollection = null;
    private Map<String, ManagedObject> moMap = null;

    /**
     * 功能描述：无参构造方法
     */
    public MoListOrMap() {

    }

    /**
     * 功能描述：有参构造(ManagedObject)
     *
     * @param mo {@link ManagedObject} ManagedObject
     */
    public MoListOrMap(ManagedObject mo) {
        this.mo = mo;
    }

    /**
     * 功能描述：有参构造(Collection<ManagedObject>)
     *
     * @param moCollection {@link ManagedObject} ManagedObject
     */
    public MoListOrMap(Collection<ManagedObject> moCollection) {
        this.moCollection = moCollection;
    }

    /**
     * 功能描述：有参构造(Map<String, ManagedObject>)
     *
     * @param moMap {@link ManagedObject} ManagedObject
     */
    public MoListOrMap(Map<String, ManagedObject> moMap) {
        this.moMap = moMap;
    }

    /**
     * 功能描述：判断是否为空，集合或Map优先于单个mo判断
     *
     * @return 是否为空
     */
    public boolean isEmpty() {
        // Empty only when all three holders are null; a lone non-null mo counts as non-empty.
        if (mo == null && moCollection == null && moMap == null) {
            return true;
        }
        // The collection is checked before the map, so when both are set the map is ignored. For
        // example, an empty collection with a one-entry map still reports empty.
        if (moCollection != null || moMap != null) {
            if (moCollection != null) {
                return moCollection.isEmpty();
            } else {
                return moMap.isEmpty();
            }
        }

        // Only mo is set at this point, and a single object is never treated as empty.
        return false;
    }

    /**
     * 功能描述：获取mo
     *
     * @return {@link ManagedObject} ManagedObject
     */
    public ManagedObject getMo() {
        return mo;
    }

    /**
     * 功能描述：设置mo
     *
     * @param mo {@link ManagedObject} ManagedObject
     */
    public void setMo(ManagedObject mo) {
        this.mo = mo;
    }

    /**
     * 功能描述：获取moMap
     *
     * @return {@link Map<String,ManagedObject>} Map<String, ManagedObject>
     */
    public Map<String, ManagedObject> getMoMap() {
        return moMap;
    }

    /**
     * 功能描述：设置moMap
     *
     * @param moMap {@link Map<String,ManagedObject>} Map<String, ManagedObject>
     */
    public void setMoMap(Map<String, ManagedObject> moMap) {
        this.moMap = moMap;
    }

    /**
     * 功能描述：获取moCollection
     *
     * @return {@link Collection<ManagedObject>} Collection<ManagedObject>
     */
    public Collection<ManagedObject> getMoCollection() {
        return moCollection;
    }

    /**
     * 功能描述：设置moCollection
     *
     * @param moCollection {@link Collection<ManagedObject>} Collection<ManagedObject>
     */
    public void setMoCollection(Collection<ManagedObject> moCollection) {
        this.moCollection = moCollection;
    }

    @Override
    public String toString() {
        // moMap is left out of the text, so a holder built from a map prints mo=null,
        // moCollection=null.
        return "MoListOrMap [mo=" + mo + ", moCollection=" + moCollection + "]";
    }
}
