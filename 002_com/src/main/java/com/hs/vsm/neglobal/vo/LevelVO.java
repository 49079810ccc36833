package com.hs.vsm.neglobal.vo;

/**
 * One abnormal packet defence item on the page. Its text form is the one the items are stored
 * in, KEY:check:param:label:min:max, with "-" for a value the item does not have, for example
 * "LARGE_ICMP:0:4000:Bytes:28:65535" or "LAND:1:-:-:-:-".
 */
public class LevelVO {
	private static final String NONE = "-";
	private String key;
	private String label;
	private String params;
	private String prmslab;
	private int min;
	private int max;
	private boolean checked;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public String getPrmslab() {
		return prmslab;
	}

	public void setPrmslab(String prmslab) {
		this.prmslab = prmslab;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public String toString() {
		// The fourth field is prmslab; label is not in the text form. A null params or prmslab, or
		// a negative min or max, becomes "-", while min 0 stays "0". A ':' inside a value adds a
		// field.
		return key + ":" + (checked ? "1" : "0") + ":" + (params == null ? NONE : params) + ":"
				+ (prmslab == null ? NONE : prmslab) + ":" + (min < 0 ? NONE : String.valueOf(min)) + ":"
				+ (max < 0 ? NONE : String.valueOf(max));
	}
}
