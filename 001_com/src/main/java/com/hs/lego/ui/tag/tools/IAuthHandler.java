package com.hs.lego.ui.tag.tools;

/**
 * Answers whether the logged-in user holds an authority. An instance lives in the session under
 * "auth_handler"; actions and the page tags (attribute needAuth) ask it.
 */
public interface IAuthHandler {

    /**
     * @param authId id of the authority
     * @return true when the user holds the authority
     */
    boolean isAuthority(String authId);
}
