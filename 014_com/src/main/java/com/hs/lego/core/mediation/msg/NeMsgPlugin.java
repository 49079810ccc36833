/*
 * Plugin whose init registers the injected NeSubscriber with the injected message center; destroy
 * does nothing.
 */
package com.hs.lego.core.mediation.msg;

import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.core.mediation.IPlugin;

public class NeMsgPlugin implements IPlugin
{
    private IMessageCenter mc;
    private NeSubscriber nes = null;
         
    @Override
    public void init()
    {
        // If either setter has not been called before init, no subscription is made.
        if (null != nes && null != mc)
        {
            mc.addSubscriberTo(nes);
        }
    }

    @Override
    public void destroy()
    {

    }

    public IMessageCenter getMc()
    {
        return mc;
    }

    public void setMc(IMessageCenter mc)
    {
        this.mc = mc;
    }

    public NeSubscriber getNes()
    {
        return nes;
    }

    public void setNes(NeSubscriber nes)
    {
        this.nes = nes;
    }

}
