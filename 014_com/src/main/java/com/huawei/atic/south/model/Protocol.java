/*
 * Base class for per-protocol connection settings: an id, a Node, template flags and name, a
 * DiscoveryPolicy and a management flag. Subclasses such as SnmpPara and CliPara add their own
 * fields. It is Serializable and Cloneable, and those subclasses extend its clone and toString.
 */
package com.huawei.atic.south.model;

import com.huawei.atic.nem.discover.model.DiscoveryPolicy;
import com.huawei.atic.resource.model.Node;

import java.io.Serializable;

public class Protocol implements Serializable,Cloneable {

	private static final long serialVersionUID = -6415789303691321371L;

	private Long id;

    private Node node;

    private Boolean isTemplate;
    /** 协议模板名字. */
    private String templateName;
    
    private DiscoveryPolicy discoveryPolicy;
    public DiscoveryPolicy getDiscoveryPolicy() {
		return discoveryPolicy;
	}

	public void setDiscoveryPolicy(DiscoveryPolicy discoveryPolicy) {
		this.discoveryPolicy = discoveryPolicy;
	}

	/** 协议类型. */
	private String templateType = this.getClass()
            .getName();
	
	/**
	 * Defaults to the runtime class name, because the initializer calls getClass(); a SnmpPara
	 * starts with com.huawei.atic.south.model.SnmpPara.
	 */
	public String getTemplateType() {
		return templateType;
	}

	public void setTemplateType(String templateType) {
		this.templateType = templateType;
	}
	/** 默认是false*/
	private Boolean isManagementProtocol = false;
	
	
	public Boolean getIsManagementProtocol() {
		return isManagementProtocol;
	}

	public void setIsManagementProtocol(Boolean isManagementProtocol) {
		this.isManagementProtocol = isManagementProtocol;
	}

	public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getIsTemplate() {
        return isTemplate;
    }

    public void setIsTemplate(Boolean isTemplate) {
        this.isTemplate = isTemplate;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }
    
    /**
     * Shallow copy: the copy and the original share the same Node and DiscoveryPolicy.
     */
    @Override
    public Protocol clone() throws CloneNotSupportedException {
        return (Protocol) super.clone();
    }
    
    /**
     * Prints only id, isTemplate and templateName, then strips CR and LF so the text stays on one
     * line; a templateName with a newline between a and b prints as ab.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("Protocol [id=")
                .append(id)
                .append(", isTemplate=")
                .append(isTemplate)
                .append(", templateName=")
                .append(templateName)
                .append("]")
                .toString()
                .replace("\r", "")
                .replace("\n", "");
    }
    
}
