package com.hs.lego.nem.topo.sdk.service;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.nem.topo.sdk.model.FilterType;

import java.util.List;
import java.util.Locale;

/**
 * IFilter interface.
 */
public interface IFilter<T> {

    /**
     * get filter type.
     */
    public FilterType getFilterType();

    /**
     * get filter type context.
     */
    public Class<?> getTypeOfContext();

    /**
     * exec filter by filter type and context.
     */
    public void filter(List<T> context);

    /**
     * Applies the locale the filter should use for any text it produces.
     */
    public void setLocale(Locale locale);

    /**
     * Sets the user whose authority the filter applies when pruning the list.
     */
    public void setAuthorityUser(User user);

    /**
     * Names the product this filter belongs to.
     */
    public String getProductName();

}
