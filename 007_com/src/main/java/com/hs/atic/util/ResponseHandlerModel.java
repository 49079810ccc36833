/*
 * Holds an HTTP response's headers and its JSON body text. The header list is transient, so Java
 * serialization keeps only entityJson and a deserialized copy has null headers.
 */
package com.hs.atic.util;

import java.io.Serializable;
import java.util.List;

import org.apache.http.Header;

public class ResponseHandlerModel implements Serializable {

	private static final long serialVersionUID = 5921924066470843301L;
	private transient List<Header> allHeaders;
	private String entityJson;

	public List<Header> getAllHeaders() {
		return allHeaders;
	}

	public void setAllHeaders(List<Header> allHeaders) {
		this.allHeaders = allHeaders;
	}

	public String getEntityJson() {
		return entityJson;
	}

	public void setEntityJson(String entityJson) {
		this.entityJson = entityJson;
	}
}
