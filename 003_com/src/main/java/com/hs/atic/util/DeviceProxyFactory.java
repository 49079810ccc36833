/*
 * Builds a connected DeviceProxy for a device id: it fetches the device's TelnetPara, fails with
 * 660010 when none exists, and opens the session through getConnector.
 */
package com.hs.atic.util;

import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.south.model.TelnetPara;

public final class DeviceProxyFactory {

    private DeviceProxyFactory() {
    }

    public static DeviceProxy createDeviceProxy(final Long deviceId, IAticDeviceService aticDeviceService) {
        TelnetPara telPoto = aticDeviceService.getDeviceTelnetPara(deviceId);
        if (null == telPoto) {
            throw new LegoCheckedException(660010L);
        }
        DeviceProxy proxy = new DeviceProxy(telPoto);
        // Connection errors propagate to the caller as LegoCheckedException.
        proxy.getConnector();
        return proxy;
    }
}
