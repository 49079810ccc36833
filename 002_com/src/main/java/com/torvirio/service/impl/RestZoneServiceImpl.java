package com.torvirio.service.impl;

import com.hs.atic.permission.service.IPermissionService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.torvirio.service.RestZoneService;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.ws.rs.Path;

/**
 * Resource paths of this service sit under "ddos".
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
    private static final int DEVICE_NAME_LENGTH = 32;
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
    /**
     * Concurrent map, so threads serving requests on this shared resource can read and write
     * entries without external locking; it never accepts null keys or values.
     */
    private Map<String, List<String>> featureMap = new ConcurrentHashMap<String, List<String>>();
    private IPermissionService permissionService;
}
