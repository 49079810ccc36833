/*
 * Stores SMS server settings through the DAO and runs test sends through SmsSendService. Neither
 * collaborator has to be set: each method checks for null and answers with a failure value instead
 * of throwing.
 */
package com.hs.lego.core.notify.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.dao.ISmsServerDAO;
import com.hs.lego.core.notify.send.SmsSendService;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sp.sdk.model.SmsConfig;
import com.hs.lego.nem.fault.sdk.model.SmsServer;
import com.hs.lego.nem.fault.sdk.service.ISmsServerService;

public class SmsServerServiceImpl implements ISmsServerService {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    private ISmsServerDAO smsServerDAO;

    private SmsSendService smsSendService;

    /**
     * Returns false when no DAO is injected; otherwise it passes on the DAO's own result.
     */
    public boolean modifyQXTSpServer(SmsServer smsServer) {
        if (null != smsServerDAO) {
            return smsServerDAO.modifyQXTSpServer(smsServer);
        }
        return false;
    }

    @Override
    public int testSendSms(SmsConfig smsConfig) {
        try {
            if (null == smsConfig || null == smsSendService) {
                return -1;
            }
            return smsSendService.testSendSms(smsConfig);
        } catch (Exception e) {
            LOGGER.error("test sms exception." + e.getMessage());
            return -1;
        }
    }

    public ISmsServerDAO getSmsServerDAO() {
        return smsServerDAO;
    }

    public void setSmsServerDAO(ISmsServerDAO smsServerDAO) {
        this.smsServerDAO = smsServerDAO;
    }

    public SmsSendService getSmsSendService() {
        return smsSendService;
    }

    public void setSmsSendService(SmsSendService smsSendService) {
        this.smsSendService = smsSendService;
    }

}
