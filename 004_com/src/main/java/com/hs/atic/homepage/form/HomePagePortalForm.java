/*
 * Serializable bean for one portal panel. Its first six fields match those of HomePagePortal, and
 * the last three carry display text. Each getter returns its field as set, and each setter stores
 * its argument unchanged, with no checks or defaults.
 */
package com.hs.atic.homepage.form;

import java.io.Serializable;

/**
 * One home page panel as shown on the portal page: its position and state, plus the title, the report URL and the abnormal-monitoring flag filled in for display.
 */
public class HomePagePortalForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long userId;

    private Long homePageEntityId;

    /**
     * Column of the panel, as HomePagePortal defines x; null until set.
     */
    private Integer x;

    /**
     * Row of the panel, as HomePagePortal defines y; null until set.
     */
    private Integer y;

    /**
     * Boxed Boolean, so null (never set) differs from false; unboxing it unchecked can throw.
     */
    private Boolean collapsed;

    private String title;

    private String url;

    /**
     * Kept as text, not Boolean, so callers compare strings; the bean does not limit its values.
     */
    private String isAbnormalConditionMonitoring;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsAbnormalConditionMonitoring() {
        return isAbnormalConditionMonitoring;
    }

    public void setIsAbnormalConditionMonitoring(String isAbnormalConditionMonitoring) {
        this.isAbnormalConditionMonitoring = isAbnormalConditionMonitoring;
    }
}
