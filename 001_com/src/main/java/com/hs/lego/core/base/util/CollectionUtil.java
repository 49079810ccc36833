package com.hs.lego.core.base.util;

import java.util.Collections;
import java.util.List;

/**
 * The util about collection.
 */
public class CollectionUtil {

    /**
     * Get an empty list if the input is null or empty.
     *
     * @param list the list to judge.
     * @return if list is not null or empty, return the list. Otherwise, return
     *         the empty list.
     */
    public static <T> List<T> emptyIfNull(List<T> list) {
        // An empty input is swapped for the shared immutable empty list, so callers must not add
        // to the returned list.
        return null == list || list.size() == 0 ? Collections.<T>emptyList() : list;
    }
}
