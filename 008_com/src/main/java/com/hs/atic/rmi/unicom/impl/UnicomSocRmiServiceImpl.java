/*
 * Holds one CleanLogBuffer set through the setter and returns that same object on every call.
 * Whoever fetches it shares the buffer with whoever set it.
 */
package com.hs.atic.rmi.unicom.impl;

import com.hs.atic.rmi.unicom.UnicomSocRmiService;
import com.hs.vsm.secservice.unicom.rmi.model.CleanLogBuffer;

public class UnicomSocRmiServiceImpl
    implements UnicomSocRmiService
{
    /**
     * Null until setCleanLogBuffer is called.
     */
    private CleanLogBuffer cleanLogBuffer;

    @Override
    public CleanLogBuffer getCleanLogBuffer()
    {
        return cleanLogBuffer;
    }

    public void setCleanLogBuffer(CleanLogBuffer cleanLogBuffer)
    {
        this.cleanLogBuffer = cleanLogBuffer;
    }
}
