/*
 * Declares storage of DNS defence policy forms keyed by Long id, adding lookup and delete by
 * service id.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;

public interface IDnsDefendPolicyService extends IDAOService<DnsDefendPolicyForm, Long> {

    public DnsDefendPolicyForm queryByServiceId(Long serviceId);

    public void deleteByServiceId(Long serviceId);
}
