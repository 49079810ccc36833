package com.hs.atic.homepage.model;

import java.io.Serializable;

/**
 * Position of one home page panel for one user: the panel's home page entry, its column (x), its row (y) and whether it is collapsed.
 */
public class HomePagePortal implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it is null until the entry has an id.
     */
    private Long id;

    private Long userId;

    /**
     * The home page entry this position belongs to.
     */
    private Long homePageEntityId;

    /**
     * Column; boxed, so a null value means unset.
     */
    private Integer x;

    private Integer y;

    /**
     * Boxed; unboxing a null collapsed throws a NullPointerException.
     */
    private Boolean collapsed;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getHomePageEntityId() {
        return homePageEntityId;
    }

    public void setHomePageEntityId(Long homePageEntityId) {
        this.homePageEntityId = homePageEntityId;
    }

    public Integer getX() {
        return x;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public Integer getY() {
        return y;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    public Boolean getCollapsed() {
        return collapsed;
    }

    public void setCollapsed(Boolean collapsed) {
        this.collapsed = collapsed;
    }
}
