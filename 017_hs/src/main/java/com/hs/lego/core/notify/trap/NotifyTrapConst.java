/*
 * Holds the trap port and SNMP object identifiers for remote notification traps. The port is read
 * from LegoProperties once, when the class is first initialised. The five field OIDs share one
 * prefix and differ only in the last arc.
 */
package com.hs.lego.core.notify.trap;

import com.hs.lego.core.sdk.util.LegoProperties;

public class NotifyTrapConst {

    public static final int NOTIFY_TRAP_PORT = LegoProperties.getInstance().getRemoteNotifyTrapPort();

    public static final String NOTIFY_TRAP_OID = ".1.3.6.1.4.1.34774.1.10.1.2";
    
    public static final String NOTIFY_TYPE_OID = ".1.3.6.1.4.1.34774.1.10.3.2.1";
    
    public static final String NOTIFY_DEST_OID = ".1.3.6.1.4.1.34774.1.10.3.2.2";
    
    public static final String NOTIFY_TITLE_OID = ".1.3.6.1.4.1.34774.1.10.3.2.3";
    
    public static final String NOTIFY_CONTENT_OID = ".1.3.6.1.4.1.34774.1.10.3.2.4";
    
    public static final String NOTIFY_LANGUAGE_OID = ".1.3.6.1.4.1.34774.1.10.3.2.5";
    
    
}
