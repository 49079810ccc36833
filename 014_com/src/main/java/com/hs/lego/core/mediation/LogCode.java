/*
 * Long log codes for the mediation module, kept as public constants.
 */
package com.hs.lego.core.mediation;

public class LogCode
{
    /**
     * Base code; the other seven constants follow it in steps of one, from NE_ADD_MSG to
     * THREADPOOL_LOG.
     */
    public static final long                MODULE_MEDIATION       = 653110169239552L;
    
    public static final long                NE_ADD_MSG             = 653110169239553L;
    
    public static final long                NE_DELETE_MSG        = 653110169239554L;
    
    public static final long                NE_UPDATE_MSG            = 653110169239555L;
    
    public static final long                POLL_PLUGIN            = 653110169239556L;
    
    public static final long                POLL_INIT_THREAD             = 653110169239557L;  
    
    public static final long                POLL_TASK             = 653110169239558L;  
    
    public static final long                THREADPOOL_LOG             = 653110169239559L;  
    

}
