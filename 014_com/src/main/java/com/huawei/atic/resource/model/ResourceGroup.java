/*
 * Serializable bean for a resource group: its id, name, path, description and member count, with
 * defaults of empty strings and zero rather than null. The id and count are primitive longs, boxed
 * to Long by the getters and unboxed from Long by the setters. getDisplayInfo and toString build
 * text from the current values.
 */
package com.huawei.atic.resource.model;

import java.io.Serializable;

/**
 * 资源组模型
 */
public class ResourceGroup implements Serializable {

    /**
     * 序列化id
     */
    private static final long serialVersionUID = -8748693858027578849L;

    /** 资源组的描述 */
    private String description = "";

    /** 资源组ID */
    private long groupId = 0;

    /** 资源组里面所包含的资源个数 */
    private long moCount = 0;

    /** 资源组名称 */
    private String name = "";

    /** 资源组路径 */
    private String path = "";


	public String getDescription() {
		return description;
	}

	/**
	 * Appends the member count in brackets to the name; for example, name "Core" with moCount 12
	 * gives "Core[12]".
	 */
	public String getDisplayInfo() {
		return name + "[" + moCount + "]";
	}

	public Long getGroupId() {
		return groupId;
	}

	public Long getMoCount() {
		return moCount;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The Long argument is unboxed into a primitive field, so passing null throws
	 * NullPointerException; setMoCount behaves the same way.
	 */
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setMoCount(Long count) {
		this.moCount = count;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		// Lists every field, including the description and path.
		return "ResourceGroup [description=" + description + ", groupId="
				+ groupId + ", moCount=" + moCount + ", name=" + name
				+ ", path=" + path + "]";

	}
}
