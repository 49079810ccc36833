/*
 * Unchecked exception for the report code, created empty, with a message, or wrapping another
 * exception as its cause.
 */
package com.security.ireport.util;

public class IReportRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 6040687744346901706L;

	public IReportRuntimeException() {
		super();
	}
	
	public IReportRuntimeException( String message ) {
		super( message );
	}
	
	public IReportRuntimeException( Exception exception ) {
		super( exception );
	}
}
