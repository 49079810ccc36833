/*
 * Declares saving, deleting, and checking for a permission script.
 */
package com.hs.atic.sdk.bis.unicom.service;

public interface UnicomPermissionScriptService {
	
	void savePermissionScript();
	
	void deletePermissionScript();
	
	boolean isHasPermissionScript();
}
