/*
 * Declares storage of HTTP defence policy forms keyed by Long id, adding lookup and delete by
 * service id.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;

public interface IHttpDefendService extends IDAOService<HttpDefendPolicyForm, Long> {

    public HttpDefendPolicyForm queryByServiceId(Long serviceId);

    public void deleteByServiceId(Long serviceId);

}
