package com.huawei.atic.sdk.bis.service.impl;

import com.huawei.atic.sdk.bis.service.IAticCommonUtilService;

/**
 * The common utility service of this module's interface (collector status, the data tables' intervals,
 * the server address). The policy module's implementation does the work under the same members, so
 * one bean ("aticCommonUtilService") answers the callers of either interface.
 */
public class AticCommonUtilServiceImpl extends com.hs.atic.bis.service.AticCommonUtilServiceImpl
    implements IAticCommonUtilService
{
}
