/*
 * An action handler whose about method always returns the result name "success".
 */
package com.hs.vsm.logo.action;

public class AboutAction
{
    public String about()
    {
        return "success";
    }
}
