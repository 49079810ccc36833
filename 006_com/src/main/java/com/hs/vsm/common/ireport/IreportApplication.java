/*
 * Marks the ireport module's application type; all behaviour comes from AbsApplication.
 */
package com.hs.vsm.common.ireport;

import com.hs.lego.core.sdk.base.structure.AbsApplication;

public class IreportApplication extends AbsApplication{
}
