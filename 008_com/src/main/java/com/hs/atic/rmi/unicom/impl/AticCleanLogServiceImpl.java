/*
 * RMI endpoint that receives batches of clean-log records and appends them to a shared buffer. The
 * main constructor exports the object on a given port with the supplied socket factories. It then
 * looks up the "unicomSocRmiService" bean from ServiceContext and caches the buffer that bean
 * returns. processCleanLogs ignores null or empty batches, drops batches larger than 10000
 * records, and otherwise adds the list to the buffer. Buffer failures are logged and never reach
 * the remote caller.
 */
package com.hs.atic.rmi.unicom.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.unicom.AticCleanLogService;
import com.hs.atic.rmi.unicom.CleanLogEntity;
import com.hs.atic.rmi.unicom.UnicomSocRmiService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.unicom.rmi.model.CleanLogBuffer;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class AticCleanLogServiceImpl extends UnicastRemoteObject implements AticCleanLogService
{
    private static final long serialVersionUID = 8562668850776427195L;
    
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    
    /**
     * Transient, like the service reference below: these are local resources, and remote callers
     * work through the exported stub, not a copy.
     */
    private transient CleanLogBuffer buffer;
    
    private transient UnicomSocRmiService unicomSocRmiService;
    
    public AticCleanLogServiceImpl(int port, ClientSocketFactory clientSocketFactory,
        ServerSocketFactory serverSocketFactory)
        throws RemoteException
    {
        // Exporting happens here, so the object can take remote calls as soon as the constructor
        // returns.
        super(port, clientSocketFactory, serverSocketFactory);
        unicomSocRmiService =ServiceContext.getInstance().getService("unicomSocRmiService", UnicomSocRmiService.class);
        // The buffer is fetched once and reused for every later batch; setBuffer can replace it.
        buffer = unicomSocRmiService.getCleanLogBuffer();
    }
    
    /**
     * The no-argument superclass constructor exports on an anonymous port, and both buffer and
     * service stay null until their setters are called.
     */
    public AticCleanLogServiceImpl()
        throws RemoteException
    {
    
    }
    
    public CleanLogBuffer getBuffer()
    {
        return buffer;
    }
    
    public void setBuffer(CleanLogBuffer buffer)
    {
        this.buffer = buffer;
    }
    
    @Override
    public void processCleanLogs(List<CleanLogEntity> cleanLogList)
        throws RemoteException
    {
        if (null != cleanLogList && !cleanLogList.isEmpty())
        {
            logger.info("CleanLongForDdos data size : " + cleanLogList.size());
            // The limit counts records, not bytes. A batch of 10000 is accepted, while 10001 is
            // dropped whole with only a log line, and the caller sees a normal return.
            if (cleanLogList.size() > 10000)
            {
                logger.info("CleanLongForDdos data size too long");
                return;
            }
            try
            {
                buffer.addCleanLogList(cleanLogList);
            }
            catch (RuntimeException e)
            {
                logger.error("processCleanLogs addCleanLogList error");
            }
        }
        else
        {
            logger.info("CleanLongForDdos cleanLogList is null");
        }
    }
    
    public UnicomSocRmiService getUnicomSocRmiService()
    {
        return unicomSocRmiService;
    }
    
    public void setUnicomSocRmiService(UnicomSocRmiService unicomSocRmiService)
    {
        this.unicomSocRmiService = unicomSocRmiService;
    }
    
}
