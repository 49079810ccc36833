/*
 * Declares storage of HTTPS defence policy forms keyed by Long id, adding lookup and delete by
 * service id.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;

public interface IHttpsDefendPolicyService extends IDAOService<HttpsDefendPolicyForm, Long> {

    public HttpsDefendPolicyForm queryByServiceId(Long serviceId);

    public void deleteByServiceId(Long serviceId);
}
