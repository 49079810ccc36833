/*
 * Models a managed node in a tree, holding identity values (moId, uuid, name, type), state flags,
 * topology and domain references, a link to its parent and a hash set of children. Construction
 * records the runtime class name in type. equals and hashCode are value-based over the scalar
 * fields and skip parentMo, childMos, recentUpdateTime, topoElementId and perfType, so comparing
 * two nodes never walks the tree. clone gives a shallow copy that shares the parent link but
 * starts with its own empty child set.
 */
package com.hs.lego.cbb.resource.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.nem.topo.sdk.annotation.XmlProperty;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

public class ManagedObject implements Serializable, Cloneable {

    private static final long serialVersionUID = -6942191502228376235L;
    @XmlProperty(Alias = "id")
    private Long moId;
    private String uuid;
    @XmlProperty
    private String name;
    private Boolean isGroup;
    /**
     * Defaults differ: managed starts true, isTopMo false and the two domain ids as empty strings,
     * while isGroup, canReceiveEvent and status start null.
     */
    private Boolean managed = true;
    @XmlProperty(Alias = "node.state")
    private Integer status;
    private Timestamp recentUpdateTime;

    private String type;
    private Boolean canReceiveEvent;

    /**
     * Parent link; not part of equals, hashCode or toString.
     */
    private ManagedObject parentMo;

    @XmlProperty
    private String description;
    private String path;
    private String domainModelId = "";
    private String domainProductId = "";
    /**
     * 逗号分隔的受管子网列表
     */
    private String subNms;

    /**
     * 所属拓扑的UUID
     */
    private String topMoUuid;

    /**
     * 是否为拓扑结点
     */
    private Boolean isTopMo = false;

    private String moVersion;

    private Long topoElementId;

    private String perfType;

    /**
     * Starts as an empty HashSet; membership is decided by the equals and hashCode below, so two
     * distinct children with identical compared fields take one entry.
     */
    private Set<ManagedObject> childMos = new HashSet<>();

    public ManagedObject() {
        // setType is final, so this call from the constructor cannot reach a subclass override;
        // getClass yields the runtime class, e.g. a plain instance gets
        // com.hs.lego.cbb.resource.sdk.model.ManagedObject.
        setType(this.getClass().getName());
    }

    public ManagedObject(Long moId) {
        // Runs the no-arg constructor first so type is set before moId.
        this();
        this.moId = moId;
    }

    public Long getTopoElementId() {
        return topoElementId;
    }

    public void setTopoElementId(Long topoElementId) {
        this.topoElementId = topoElementId;
    }

    public String getMoVersion() {
        return moVersion;
    }

    public void setMoVersion(String moVersion) {
        this.moVersion = moVersion;
    }

    public String getTopMoUuid() {
        return topMoUuid;
    }

    public void setTopMoUuid(String topMoUuid) {
        this.topMoUuid = topMoUuid;
    }

    public Timestamp getRecentUpdateTime() {
        return ArrayDeepClone.deepClone(recentUpdateTime);
    }

    public void setRecentUpdateTime(Timestamp recentUpdateTime) {
        this.recentUpdateTime = ArrayDeepClone.deepClone(recentUpdateTime);
    }

    public Long getMoId() {
        return moId;
    }

    public void setMoId(Long moId) {
        this.moId = moId;
    }

    public ManagedObject getParentMo() {
        return parentMo;
    }

    public void setParentMo(ManagedObject parentMo) {
        this.parentMo = parentMo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the boxed flag, which is null until set since isGroup has no default.
     */
    public Boolean isIsGroup() {
        return isGroup;
    }

    public void setIsGroup(Boolean isGroup) {
        this.isGroup = isGroup;
    }

    public Boolean getManaged() {
        return managed;
    }

    public void setManaged(Boolean managed) {
        this.managed = managed;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public Boolean getCanReceiveEvent() {
        return canReceiveEvent;
    }

    public void setCanReceiveEvent(Boolean canReceiveEvent) {
        this.canReceiveEvent = canReceiveEvent;
    }

    /**
     * Returns null both when there is no parent and when the parent's moId is null.
     */
    public Long getParentId() {
        if (parentMo != null) {
            return parentMo.getMoId();
        } else {
            return null;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Adds to the set only; the child's parentMo is not touched, and a child equal to one already
     * present is not added again.
     */
    public void addChildMo(ManagedObject childMo) {
        this.childMos.add(childMo);
    }

    /**
     * Returns the live set, not a copy, so changes made through it alter this node's children.
     */
    public Set<ManagedObject> getChildMos() {
        return this.childMos;
    }

    public String getDomainModelId() {
        return domainModelId;
    }

    public String getDomainProductId() {
        return domainProductId;
    }

    /**
     * Stores the given set by reference, so later changes to it show here; clone uses this to
     * install a fresh set.
     */
    public final void setChildMos(Set<ManagedObject> childMos) {
        this.childMos = childMos;
    }

    public void setDomainModelId(String domainModelId) {
        this.domainModelId = domainModelId;
    }

    public void setDomainProductId(String domainProductId) {
        this.domainProductId = domainProductId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSubNms() {
        return subNms;
    }

    public void setSubNms(String subNms) {
        this.subNms = subNms;
    }

    public Boolean getIsTopMo() {
        return isTopMo;
    }

    public void setIsTopMo(Boolean isTopMo) {
        this.isTopMo = isTopMo;
    }
    
    @Override
    public boolean equals(Object obj) {
        // Equality needs the exact same runtime class, so a subclass instance never equals a plain
        // ManagedObject holding the same values.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ManagedObject other = (ManagedObject) obj;
        // Each field is compared null-safely: both null counts as equal, one null as unequal,
        // otherwise the field's equals decides.
        if (this.canReceiveEvent == null) {
            if (other.canReceiveEvent != null) {
                return false;
            }
        } else if (!this.canReceiveEvent.equals(other.canReceiveEvent)) {
            return false;
        }
        if (this.description == null) {
            if (other.description != null) {
                return false;
            }
        } else if (!this.description.equals(other.description)) {
            return false;
        }
        if (this.domainModelId == null) {
            if (other.domainModelId != null) {
                return false;
            }
        } else if (!this.domainModelId.equals(other.domainModelId)) {
            return false;
        }
        if (this.domainProductId == null) {
            if (other.domainProductId != null) {
                return false;
            }
        } else if (!this.domainProductId.equals(other.domainProductId)) {
            return false;
        }
        if (this.isGroup == null) {
            if (other.isGroup != null) {
                return false;
            }
        } else if (!this.isGroup.equals(other.isGroup)) {
            return false;
        }
        if (this.isTopMo == null) {
            if (other.isTopMo != null) {
                return false;
            }
        } else if (!this.isTopMo.equals(other.isTopMo)) {
            return false;
        }
        // moVersion is compared here but left out of hashCode; equal objects still hash alike
        // since the hash uses a subset of these fields.
        if (this.moVersion == null) {
            if (other.moVersion != null) {
                return false;
            }
        } else if (!this.moVersion.equals(other.moVersion)) {
            return false;
        }
        if (this.managed == null) {
            if (other.managed != null) {
                return false;
            }
        } else if (!this.managed.equals(other.managed)) {
            return false;
        }
        if (this.moId == null) {
            if (other.moId != null) {
                return false;
            }
        } else if (!this.moId.equals(other.moId)) {
            return false;
        }
        if (this.name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!this.name.equals(other.name)) {
            return false;
        }
        if (this.path == null) {
            if (other.path != null) {
                return false;
            }
        } else if (!this.path.equals(other.path)) {
            return false;
        }
        if (this.status == null) {
            if (other.status != null) {
                return false;
            }
        } else if (!this.status.equals(other.status)) {
            return false;
        }
        if (this.subNms == null) {
            if (other.subNms != null) {
                return false;
            }
        } else if (!this.subNms.equals(other.subNms)) {
            return false;
        }
        if (this.topMoUuid == null) {
            if (other.topMoUuid != null) {
                return false;
            }
        } else if (!this.topMoUuid.equals(other.topMoUuid)) {
            return false;
        }
        if (this.type == null) {
            if (other.type != null) {
                return false;
            }
        } else if (!this.type.equals(other.type)) {
            return false;
        }
        if (this.uuid == null) {
            if (other.uuid != null) {
                return false;
            }
        } else if (!this.uuid.equals(other.uuid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Accumulates result = 31 * result + fieldHash with 0 for null; e.g. a null
        // canReceiveEvent gives 31, a null description 961, then an empty domainModelId (hash 0)
        // 29791.
        final int prime = 31;
        // Because every input is a mutable field, changing one while this object sits in a hash
        // set such as a parent's childMos leaves it in the wrong bucket, so contains and remove
        // can miss it.
        int result = 1;
        result = prime * result + ((this.canReceiveEvent == null) ? 0 : this.canReceiveEvent.hashCode());
        result = prime * result + ((this.description == null) ? 0 : this.description.hashCode());
        result = prime * result + ((this.domainModelId == null) ? 0 : this.domainModelId.hashCode());
        result = prime * result + ((this.domainProductId == null) ? 0 : this.domainProductId.hashCode());
        result = prime * result + ((this.isGroup == null) ? 0 : this.isGroup.hashCode());
        result = prime * result + ((this.isTopMo == null) ? 0 : this.isTopMo.hashCode());
        result = prime * result + ((this.managed == null) ? 0 : this.managed.hashCode());
        result = prime * result + ((this.moId == null) ? 0 : this.moId.hashCode());
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = prime * result + ((this.path == null) ? 0 : this.path.hashCode());
        result = prime * result + ((this.status == null) ? 0 : this.status.hashCode());
        result = prime * result + ((this.subNms == null) ? 0 : this.subNms.hashCode());
        result = prime * result + ((this.topMoUuid == null) ? 0 : this.topMoUuid.hashCode());
        result = prime * result + ((this.type == null) ? 0 : this.type.hashCode());
        result = prime * result + ((this.uuid == null) ? 0 : this.uuid.hashCode());
        return result;
    }
      

    @Override
    public ManagedObject clone() throws CloneNotSupportedException {
        // super.clone copies each field as is, so the copy shares parentMo, recentUpdateTime and
        // every other reference with the original.
        ManagedObject clonedMo = (ManagedObject) super.clone();
        // Giving the copy its own empty set keeps adds on either side from showing in the other;
        // the copy starts with no children and still equals the original, since children are not
        // compared.
        clonedMo.setChildMos(new HashSet<ManagedObject>());
        return clonedMo;
    }

    @Override
    public String toString() {
        // Prints only seven fields, skipping parent and children, so output stays small and never
        // recurses through the tree; carriage returns and line feeds in any value are stripped,
        // keeping the result on one line.
        return new StringBuilder().append("ManagedObject [")
                .append("isTopMo=").append(isTopMo)
                .append(", moId=").append(moId)
                .append(", name=").append(name)
                .append(", status=").append(status)
                .append(", topMoUuid=").append(topMoUuid)
                .append(", uuid=").append(uuid)
                .append(", topoElementId=").append(topoElementId)
                .append("]")
                .toString()
                .replace("\r", "")
                .replace("\n", "");
    }


    public String getPerfType() {
        return perfType;
    }


    public void setPerfType(String perfType) {
        this.perfType = perfType;
    }

    
    
}
