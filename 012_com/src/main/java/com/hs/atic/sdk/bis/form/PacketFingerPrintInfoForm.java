/*
 * Carries one packet fingerprint entry (its type, index, content, offset and percent) as a plain
 * serializable bean with no logic beyond its accessors.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

public class PacketFingerPrintInfoForm implements Serializable {

	private static final long serialVersionUID = 2639646262325232721L;

    /**
     * The numeric fields are primitives and read as 0 until set, while offset is kept as a string
     * rather than a number.
     */
    private long type;
    
    private long indexNum;
    
    private String content;
    
    private String offset;
    
    private int percent;

	public String getContent() {
		return content;
	}

	public long getIndexNum() {
		return indexNum;
	}

	public String getOffset() {
		return offset;
	}

	public int getPercent() {
		return percent;
	}

	public long getType() {
		return type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIndexNum(long indexNum) {
		this.indexNum = indexNum;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public void setType(long type) {
		this.type = type;
	}

}
