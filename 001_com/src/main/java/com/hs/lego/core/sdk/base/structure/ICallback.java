/*
 * Hook that AbsApplication invokes with itself after its initialize and start phases.
 */
package com.hs.lego.core.sdk.base.structure;

/**
 * 回调接口
 * 
 */
public interface ICallback {

	public void invoke(ILifecycle application);
}
