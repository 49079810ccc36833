package com.security.logserver.module.condition.model;

import java.util.List;

/**
 * 多级树结构中的每一个节点。
 */
public class TreeNode {


    public TreeNode() {
    }

    public TreeNode(String id, String name) {
        key = id;
        title = name;
    }

    public TreeNode(String id, String name, String value) {
        this(id, name);
        this.value = value;
    }

    public TreeNode(String id, String name, String value, boolean leaf) {
        this(id, name, value);
        this.leaf = leaf;
    }

    public TreeNode(String id, String name, String value, List<TreeNode> nodes) {
        this(id, name, value);
        children = nodes;
    }

    public TreeNode(String id, String name, String value, List<TreeNode> nodes, int level) {
        this(id, name, value, nodes);
        this.level = level;
    }

    public TreeNode(String id, String name, String value, List<TreeNode> nodes, int level,
            boolean leaf) {
        this(id, name, value, nodes, level);
        this.leaf = leaf;
        // Only this constructor and the ones built on it derive the folder flag from leaf.
        isFolderField = !leaf;
    }

    public TreeNode(String id, String name, String value, List<TreeNode> nodes, int level,
            boolean leaf, String tooltip) {
        this(id, name, value, nodes, level, leaf);
        this.leaf = leaf;
        this.tooltip = tooltip;
    }

    public TreeNode(String id, String name, String value, List<TreeNode> nodes, int level,
            boolean leaf, String tooltip, String type) {
        this(id, name, value, nodes, level, leaf, tooltip);
        this.type = type;
    }

    /**
     * 获取树id
     * 
     * @return 树的id
     */
    public String getKey() {
        return key;
    }

    /**
     * 设置树id
     * 
     * @param id
     *            id
     */
    public void setKey(String id) {
        key = id;
    }

    /**
     * @return String title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param name
     *            title to set
     */
    public void setTitle(String name) {
        title = name;
    }

    /**
     * @return String url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url
     *            url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return String value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value
     *            value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return List<TreeNode> children
     */
    public List<TreeNode> getChildren() {
        return children;
    }

    /**
     * @param nodes
     *            children to set
     */
    public void setChildren(List<TreeNode> nodes) {
        children = nodes;
    }

    /**
     * @return int level
     */
    public int getLevel() {
        return level;
    }

    /**
     * @param level
     *            level to set
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * @return boolean leaf
     */
    public boolean isLeaf() {
        return leaf;
    }

    /**
     * @param leaf
     *            leaf to set
     */
    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    /**
     * @return String tooltip
     */
    public String getTooltip() {
        return tooltip;
    }

    /**
     * @param tooltip
     *            tooltip to set
     */
    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    /**
     * @return String type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return boolean folder
     */
    public boolean isFolder() {
        // The folder flag is recomputed from leaf on every read, so a value set through
        // setIsFolder is overwritten here.
        isFolderField = !leaf;
        return isFolderField;
    }
    
    public void setIsFolder(boolean isFolder) {
        isFolderField = isFolder;
    }

    /** id*/
    private String key;

    /** title */
    private String title = null;

    /** url */
    private String url = null;

    /** value */ 
    private String value = null;

    /** 条件类型*/
    private String type = null;

    /** children */
    private List<TreeNode> children = null;

    /** level */
    private int level = 0;

    /** leaf */
    private boolean leaf = false;

    /** folder */
    private boolean isFolderField = false;

    /** tooltip */
    private String tooltip = null;
}
