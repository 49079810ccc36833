package com.hs.vsm.secservice.sdk.common.service;

import java.util.List;

/**
 * <P>
 * Title : Checks that a user may operate on the given managed objects (devices).
 * </P>
 * 
 */
public interface ICheckUserSecurity {
    /**
     * An administrator may operate on every mo; any other user only on the mos related to him.
     * A mo the user may not operate on raises a LegoCheckedException.
     * 
     * @param userId the user id
     * @param isAdmin whether the user is an administrator
     * @param moIdList the mo ids to check
     */
    void checkUserSecurity(long userId, boolean isAdmin, List<Long> moIdList);
}
