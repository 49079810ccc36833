/*
 * Describes how to build one kind of managed object and can hold child descriptions, which form a
 * tree. It records the class to instantiate, model and product ids, main and sub type, a polling
 * flag and referring and referred OIDs. getHalfConstructMo creates a new instance of moClass by
 * reflection and presets its managed flag, domain ids and online status, plus the types for
 * TopoObject classes. setSysOids parses a comma-separated list into a map in which every key
 * points back to this context. Children are appended through addChild and exposed through
 * getChildren.
 */
package com.huawei.atic.mediation.synchronize.model;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoNewInstanceException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.cbb.resource.sdk.constant.MoConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * 名称: XmlSynchronizeContext.java <br>
 * <p>功能:XmlSynchronizeContext <br> </p>
 */
public class XmlSynchronizeContext {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    /**
     * getChildren returns this list itself, not a copy, so a caller that changes the returned list
     * changes this context's children.
     */
    private List<XmlSynchronizeContext> childrenContext = new ArrayList<XmlSynchronizeContext>(1);
    /**
     * Null until setSysOids gets non-blank text or the setter is called. Both replace the whole
     * map rather than merging into it.
     */
    private Map<String, XmlSynchronizeContext> sysOidXmlSynchronizeContextMap;

    /**
     * Before getHalfConstructMo is called, this must be set to a ManagedObject subclass with an
     * accessible no-arg constructor. setMoClass and setMo both set this field.
     */
    private Class<?> moClass = null;
    private String modelId;
    private boolean topMo;
    private String productId;
    private String subType;
    private String type;
    private String referredOid;
    private String referingOid;

    private boolean isPolling = false;

    /**
     * 功能描述：获取isPolling
     *
     * @return 是否轮询
     */
    public boolean isIsPolling() {
        return isPolling;
    }

    /**
     * 功能描述：设置isPolling
     *
     * @param isPolling 是否轮询
     */
    public void setIsPolling(boolean isPolling) {
        this.isPolling = isPolling;
    }

    /**
     * 功能描述：获取moClass
     *
     * @return moClass
     */
    public Class<?> getMoClass() {
        return moClass;
    }

    /**
     * 功能描述：设置moClass
     *
     * @param moClasst mo类名
     */
    public void setMoClass(Class<?> moClasst) {
        this.moClass = moClasst;
    }

    /**
     * 功能描述：获取topMo
     *
     * @return 是否顶级mo
     */
    public boolean isTopMo() {
        return topMo;
    }

    /**
     * 功能描述：设置topMo
     *
     * @param topMo 顶级mo
     */
    public void setTopMo(boolean topMo) {
        this.topMo = topMo;
    }

    /**
     * 功能描述：获取referredOid
     *
     * @return referredOid
     */
    public String getReferredOid() {
        return referredOid;
    }

    /**
     * 功能描述：设置referredOid
     *
     * @param referredOid 被引用的OID
     */
    public void setReferredOid(String referredOid) {
        this.referredOid = referredOid;
    }

    /**
     * 功能描述：获取referingOid
     *
     * @return referingOid
     */
    public String getReferingOid() {
        return referingOid;
    }

    /**
     * 功能描述：设置referingOid
     *
     * @param referingOid 引用的OID
     */
    public void setReferingOid(String referingOid) {
        this.referingOid = referingOid;
    }

    /**
     * 功能描述：添加子上下文
     *
     * @param child 子上下文
     */
    public void addChild(XmlSynchronizeContext child) {
        // There is no null or duplicate check, so the same child can appear twice in the list.
        this.childrenContext.add(child);
    }

    /**
     * 功能描述：获取children
     *
     * @return 子上下文列表
     */
    public List<XmlSynchronizeContext> getChildren() {
        return this.childrenContext;
    }

    /**
     * 功能描述：获取SysOidXmlSynchronizeContextMap
     *
     * @return SysOidXmlSynchronizeContextMap
     */
    public Map<String, XmlSynchronizeContext> getSysOidXmlSynchronizeContextMap() {
        return sysOidXmlSynchronizeContextMap;
    }

    /**
     * 功能描述：设置SysOidXmlSynchronizeContextMap
     *
     * @param sysOidXmlSynchronizeContextMap SysOid同步上下文Map
     */
    public void setSysOidXmlSynchronizeContextMap(
            Map<String, XmlSynchronizeContext> sysOidXmlSynchronizeContextMap) {
        this.sysOidXmlSynchronizeContextMap = sysOidXmlSynchronizeContextMap;
    }

    /**
     * 功能描述：获取halfConstructMo
     *
     * @return 已部分初始化的mo
     */
    public ManagedObject getHalfConstructMo() {
        try {
            // Each call builds a fresh object, so callers never share an instance.
            // Class.newInstance passes on any exception thrown by the constructor itself without
            // wrapping it, so such exceptions bypass the catches below.
            ManagedObject partyInitializedMo = (ManagedObject) moClass.newInstance();
            partyInitializedMo.setManaged(true);
            partyInitializedMo.setDomainModelId(this.modelId);
            partyInitializedMo.setDomainProductId(this.productId);
            partyInitializedMo.setStatus(MoConstant.ON_LINE_MO);

            // Type and subtype apply only to TopoObject classes. A plain ManagedObject gets just
            // the managed flag, the two domain ids and the status.
            if (partyInitializedMo instanceof TopoObject) {
                TopoObject partyInitializedMo2 = (TopoObject) partyInitializedMo;
                partyInitializedMo2.setMainType(this.type);
                partyInitializedMo2.setSubType(this.subType);
            }

            return partyInitializedMo;
        } catch (InstantiationException e) {
            LOGGER.error(e.getMessage());
            throw new LegoNewInstanceException(e);
        } catch (IllegalAccessException e) {
            LOGGER.error(e.getMessage());
            throw new LegoNewInstanceException(e);
        }

    }

    /**
     * 功能描述：获取modelId
     *
     * @return modelId
     */
    public String getModelId() {
        return modelId;
    }

    /**
     * 功能描述：获取productId
     *
     * @return productId
     */
    public String getProductId() {
        return productId;
    }

    /**
     * 功能描述：获取subType
     *
     * @return subType
     */
    public String getSubType() {
        return subType;
    }

    /**
     * 功能描述：获取type
     *
     * @return type
     */
    public String getType() {
        return type;
    }

    /**
     * 功能描述：设置setSysOids
     *
     * @param sysOids SysOids
     */
    public void setSysOids(String sysOids) {
        // Null, empty or whitespace-only input returns early and leaves any existing map
        // untouched. Any other input replaces the map.
        if (!StringUtils.hasText(sysOids)) {
            return;
        }
        // Example: "a, ,b,a " splits into "a", " ", "b" and "a ". After trimming, the blank entry
        // is skipped and the repeated "a" collapses to one key, which leaves the keys a and b.
        String[] sysOidArray = sysOids.split(",");
        this.sysOidXmlSynchronizeContextMap = new HashMap<String, XmlSynchronizeContext>();
        for (String sysOid : sysOidArray) {
            sysOid = sysOid.trim();
            if (StringUtils.hasText(sysOid)) {
                // Every key maps to this context itself, so a lookup by any listed sysOid returns
                // this context.
                this.sysOidXmlSynchronizeContextMap.put(sysOid, this);
            }
        }
    }

    /**
     * 功能描述：设置moClass
     *
     * @param moClasst moClass
     */
    public void setMo(Class<?> moClasst) {
        // Same effect as setMoClass.
        this.moClass = moClasst;
    }

    /**
     * 功能描述：设置modelId
     *
     * @param modelId modelId
     */
    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    /**
     * 功能描述：设置productId
     *
     * @param productId productId
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * 功能描述：设置subType
     *
     * @param subType subType
     */
    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * 功能描述：设置type
     *
     * @param type type
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Only the children are printed, each through its own toString, so a deep tree produces a
        // long nested string.
        return "XmlSynchronizeContext [childrenContext=" + childrenContext + "]";
    }
}
