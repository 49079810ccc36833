/*
 * Declares storage of ICMP defence policy forms keyed by Long id, adding lookup and delete by
 * service id.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;

public interface IIcmpDefendPolicyService extends IDAOService<IcmpDefendPolicyForm, Long> {

    public IcmpDefendPolicyForm queryByServiceId(Long serviceId);

    public void deleteByServiceId(Long serviceId);
}
