/*
 * Contract that builds a device-type tree into a given root element for a root domain id and
 * locale.
 */
package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.core.sdk.util.tree.RootDataElement;

import java.util.Locale;

public interface IAlarmDevTypeService {
    public RootDataElement getDeviceTypeTree(RootDataElement target, Long rootDomainId, Locale locale);
}
