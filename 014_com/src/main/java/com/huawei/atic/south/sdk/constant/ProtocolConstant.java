/*
 * Exposes the fully qualified class names of three protocol parameter classes as string constants,
 * so code can match or look up parameters by type name.
 */
package com.huawei.atic.south.sdk.constant;

import com.huawei.atic.south.model.CliPara;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;

public class ProtocolConstant {
    
    public static final String SNMP_PARA=SnmpPara.class.getName();
    
    public static final String TELNET_PARA = TelnetPara.class.getName();
    
    public static final String CLI_PARA=CliPara.class.getName();
    
}
