/*
 * A concrete subclass of AbsApplication that declares no members of its own.
 */
package com.huawei.atic.cbb.resource.util;

import com.hs.lego.core.sdk.base.structure.AbsApplication;

public class DevicegroupApplication extends AbsApplication
{
}
