/*
 * A tree node that adds nothing to the shared base implementation.
 */
package com.security.ireport.model.vo.group;

public class ExportNode extends AbstractNodeImpl {

}
