/*
 * Tree node with key, title, value, URL, type, tooltip, level, leaf flag and a child list. The
 * constructors form a chain in which each one calls the next shorter one and then sets its extra
 * fields. The folder state is kept in its own field but is recomputed from leaf whenever isFolder
 * is read.
 */
package com.hs.vsm.secservice.ddos.policy.beans;

import java.util.List;

public class TreeNode {
	private String key;
	private String title = null;
	private String url = null;
	private String value = null;
	private String type = null;
	/**
	 * Stays null unless it is passed in or set, so callers of getChildren must handle null.
	 */
	private List<TreeNode> children = null;
	private String tooltip = null;
	private int level = 0;
	private boolean leaf = false;
	private boolean isFolderField = false;

	public TreeNode() {
	}

	public TreeNode(String id, String name) {
		this.key = id;
		this.title = name;
	}

	public TreeNode(String id, String name, String value) {
		this(id, name);
		this.value = value;
	}

	/**
	 * Sets leaf without touching isFolderField, which stays false until isFolder is called.
	 */
	public TreeNode(String id, String name, String value, boolean leaf) {
		this(id, name, value);
		this.leaf = leaf;
	}

	/**
	 * Stores the caller's list reference as given, so later changes to that list show up in this
	 * node.
	 */
	public TreeNode(String id, String name, String value, List<TreeNode> nodes) {
		this(id, name, value);
		this.children = nodes;
	}

	public TreeNode(String id, String name, String value, List<TreeNode> nodes, int level) {
		this(id, name, value, nodes);
		this.level = level;
	}

	public TreeNode(String id, String name, String value, List<TreeNode> nodes, int level, boolean leaf) {
		this(id, name, value, nodes, level);
		this.leaf = leaf;
		// Only this constructor and the longer ones that chain through it set the folder field at
		// build time. For example, leaf=false gives isFolderField=true.
		this.isFolderField = !leaf;
	}

	public TreeNode(String id, String name, String value, List<TreeNode> nodes, int level, boolean leaf, String tooltip) {
		this(id, name, value, nodes, level, leaf);
		this.leaf = leaf;
		this.tooltip = tooltip;
	}

	public TreeNode(String id, String name, String value, List<TreeNode> nodes, int level, boolean leaf, String tooltip,
			String type) {
		this(id, name, value, nodes, level, leaf, tooltip);
		this.type = type;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String id) {
		this.key = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String name) {
		this.title = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public List<TreeNode> getChildren() {
		return children;
	}

	public void setChildren(List<TreeNode> nodes) {
		this.children = nodes;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Overwrites isFolderField on every read. For example, after setIsFolder(true) followed by
	 * setLeaf(true), this returns false.
	 */
	public boolean isFolder() {
		// folder state is always derived from the leaf flag
		this.isFolderField = !leaf;
		return this.isFolderField;
	}

	/**
	 * The stored value lasts only until the next isFolder call, which replaces it with !leaf.
	 */
	public void setIsFolder(boolean isFolder) {
		this.isFolderField = isFolder;
	}

}
