/*
 * Provides the clean-log buffer that the RMI endpoint fills.
 */
package com.hs.atic.rmi.unicom;

import com.hs.vsm.secservice.unicom.rmi.model.CleanLogBuffer;

public interface UnicomSocRmiService
{
    
    public CleanLogBuffer getCleanLogBuffer();
    
}
