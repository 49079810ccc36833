/*
 * Defines long identifiers for modules and one display name. Each module value is MODULE_BASE plus
 * a slot index times 0x10000, so slots lie 0x10000 apart. For example, MODULE_LOG is MODULE_BASE +
 * 2 * 0x10000 = MODULE_BASE + 0x20000. Two values add 1 instead: MODULE_SDK to MODULE_BASE itself,
 * and MODULE_WEBNMS to the MODULE_DISCOVERY slot.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

public class ModuleDefine {
    // base module
    public static final long MODULE_BASE = 0x252000FA00000l;

    // lego sdk module
    public static final long MODULE_SDK = MODULE_BASE + 0x0001l;

    /**
     * Slot 1. It differs from MODULE_SDK, which is MODULE_BASE + 1, because slot offsets are
     * multiples of 0x10000 and never equal 1.
     */
    public static final long MODULE_DOMAIN = MODULE_BASE + 0x0001l * 0x10000l;

    public static final long MODULE_LOG = MODULE_BASE + 0x0002l * 0x10000l;

    // lego mediation
    public static final long MODULE_MEDIATION = MODULE_BASE + 0x0003l * 0x10000l;

    // lego system module
    public static final long MODULE_SYSTEM = MODULE_BASE + 0x0004l * 0x10000l;

    public static final long MODULE_INTERNAL = MODULE_BASE + 0x0005l * 0x10000l;

    public static final long MODULE_NORTH = MODULE_BASE + 0x0006l * 0x10000l;

    public static final long MODULE_SOUTH = MODULE_BASE + 0x0007l * 0x10000l;

    public static final long MODULE_LICENSE = MODULE_BASE + 0x0008l * 0x10000l;

    public static final long MODULE_POLICY = MODULE_BASE + 0x0009l * 0x10000l;

    public static final long MODULE_PROCESS = MODULE_BASE + 0x000al * 0x10000l;

    public static final long MODULE_RESOURCE = MODULE_BASE + 0x000bl * 0x10000l;

    public static final long MODULE_TASK = MODULE_BASE + 0x000cl * 0x10000l;

    public static final long MODULE_USER = MODULE_BASE + 0x000dl * 0x10000l;

    public static final long MODULE_KING = MODULE_BASE + 0x000el * 0x10000l;

    public static final long MODULE_MINISTER = MODULE_BASE + 0x000fl * 0x10000l;

    public static final long MODULE_CONFIG = MODULE_BASE + 0x0010l * 0x10000l;

    public static final long MODULE_DISCOVERY = MODULE_BASE + 0x0011l * 0x10000l;

    /**
     * Takes no slot of its own; it sits 1 above MODULE_DISCOVERY at slot 0x11, so the two values
     * differ only by 1.
     */
    public static final long MODULE_WEBNMS = MODULE_BASE + 0x0011l * 0x10000l + 0x0001l;

    public static final long MODULE_FAULT = MODULE_BASE + 0x0012l * 0x10000l;

    public static final long MODULE_PERF = MODULE_BASE + 0x0013l * 0x10000l;

    public static final long MODULE_TOPO = MODULE_BASE + 0x0014l * 0x10000l;

    public static final long MODULE_INSTALL = MODULE_BASE + 0x0015l * 0x10000l;

    // lego sdk common module
    public static final long MODULE_COMMON_BE = MODULE_BASE + 0x0016l * 0x10000l;

    // lego sdk fores module
    public static final long MODULE_COMMON_FE = MODULE_BASE + 0x0017l * 0x10000l;

    public static final long MODULE_LEGO_FE = MODULE_BASE + 0x0018l * 0x10000l;

    public static final long MODULE_SECURITY_IREPORT = MODULE_BASE + 0x0019l * 0x10000l;

    // alarm uniform notify modulr
    public static final long MODULE_NOTIFY = MODULE_BASE + 0x001al * 0x10000l;

    // lego uniform ldap module
    public static final long MODULE_LDAP = MODULE_BASE + 0x001bl * 0x10000l;

    public static final long MODULE_PANEL = MODULE_BASE + 0x001cl * 0x10000l;

    public static final long MODULE_REGISTRY = MODULE_BASE + 0x001dl * 0x10000l;

    public static final long MODULE_CUSTOM = MODULE_BASE + 0x001el * 0x10000l;

    /**
     * Slot 0x1f is the highest in use, and each slot from 1 to 0x1f belongs to exactly one
     * constant, so a new module would take slot 0x20.
     */
    public static final long MODULE_IREPORT_UI = MODULE_BASE + 0x001fl * 0x10000l;

    public static final String SYSTEM_NAME = "Management System";
}
