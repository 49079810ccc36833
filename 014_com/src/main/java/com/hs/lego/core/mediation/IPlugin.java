/*
 * Lifecycle pair called by Controler: init when a plugin binds, destroy on unbind or shutdown.
 */
package com.hs.lego.core.mediation;

public interface IPlugin
{
    public void init();

    public void destroy();
}
