/*
 * Empty marker type; Controler's filter bind and unbind callbacks receive it and ignore it.
 */
package com.hs.lego.core.mediation;

public interface IFilter
{
    
}
