/*
 * Exposes the stored remote email server setting and a way to check it. Reads and updates go
 * straight to the DAO. testSendEmail uses the injected email sender to mail a fixed test message
 * to the setting's test address. Both collaborators arrive through setters and must be set before
 * the matching methods are called.
 */
package com.hs.lego.core.notify.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.dao.IRemoteNotifyServerDAO;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.service.IEmailSendService;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;

public class RemoteNotifyServerServiceImpl implements IRemoteNotifyServerService {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    private IRemoteNotifyServerDAO remoteNotifyServerDAO;

    private IEmailSendService emailSendService;

    @Override
    public boolean modifyEmailServer(RemoteNotifyServer remoteNotifyServer) {
        return remoteNotifyServerDAO.modifyEmailServer(remoteNotifyServer);
    }

    @Override
    public RemoteNotifyServer getRemoteNotifyServer() {
        return remoteNotifyServerDAO.getRemoteNotifyServer();
    }

    @Override
    public int testSendEmail(RemoteNotifyServer remoteNotifyServer) {
        try {
            // Sends to a single recipient, the test address of the setting being checked, so only
            // index 0 of the result array is read.
            int[] result = emailSendService.sendEmail(remoteNotifyServer, "test", "this is a test!",
                    new String[] { remoteNotifyServer.getTestEmail() });
            return result[0];
        } catch (Exception e) {
            LOGGER.error("test email exception." + e.getMessage());
            return -1;
        }
    }

    public IRemoteNotifyServerDAO getRemoteNotifyServerDAO() {
        return remoteNotifyServerDAO;
    }

    public void setRemoteNotifyServerDAO(IRemoteNotifyServerDAO remoteNotifyServerDAO) {
        this.remoteNotifyServerDAO = remoteNotifyServerDAO;
    }

    public IEmailSendService getEmailSendService() {
        return emailSendService;
    }

    public void setEmailSendService(IEmailSendService emailSendService) {
        this.emailSendService = emailSendService;
    }


}
