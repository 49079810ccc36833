package com.hs.lego.core.sdk.base.model;

/**
 * 系统信息模型 .
 * 
 */
@Deprecated
public class SystemInfo {
}
