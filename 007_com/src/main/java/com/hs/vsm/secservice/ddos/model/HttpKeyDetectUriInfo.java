/*
 * Carries one URI rule for HTTP key detection: its own id, the id of the owning defend record, the
 * URI text and an integer match mode. hashCode mixes the four fields directly, while equals
 * reflects both objects into field-name-to-value maps through VsmUtil and treats them as equal
 * when the CRC values of those maps' string forms agree.
 */
package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;

import java.io.Serializable;
import java.util.Map;

public class HttpKeyDetectUriInfo implements Serializable {

	private static final long serialVersionUID = -3240764585165588186L;
	private Long id;
	private Long httpDefendId;
	private String httpUri;
	private Integer matchMode;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getHttpDefendId() {
		return httpDefendId;
	}

	public void setHttpDefendId(Long httpDefendId) {
		this.httpDefendId = httpDefendId;
	}

	public String getHttpUri() {
		return httpUri;
	}

	public void setHttpUri(String httpUri) {
		this.httpUri = httpUri;
	}

	public Integer getMatchMode() {
		return matchMode;
	}

	public void setMatchMode(Integer matchMode) {
		this.matchMode = matchMode;
	}

	@Override
	public String toString() {
		return "HttpKeyDetectUriInfo [httpDefendId=" + httpDefendId
				+ ", httpUri=" + httpUri + ", matchMode=" + matchMode + ", id="
				+ id + "]";
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier fold over httpDefendId, httpUri, matchMode and id in that order,
		// with null contributing 0; with all four null the result goes 1, 31, 961, 29791, 923521.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((httpDefendId == null) ? 0 : httpDefendId.hashCode());
		result = prime * result
				+ ((httpUri == null) ? 0 : httpUri.hashCode());
		result = prime * result
				+ ((matchMode == null) ? 0 : matchMode.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		// Past the identity, null and exact-class checks, no field is compared directly; the
		// decision rests only on the two CRC values computed below.
		HttpKeyDetectUriInfo other = (HttpKeyDetectUriInfo) obj;
		Map<String, String> thisObjParams = VsmUtil.getInstance().getObjectFieldAndValues(this);
		thisObjParams.remove("serialVersionUID");//serialVersionUID不参与CRC比较,移除该字段

		Map<String, String> otherObjParams = VsmUtil.getInstance().getObjectFieldAndValues(other);
		otherObjParams.remove("serialVersionUID");//serialVersionUID不参与CRC比较,移除该字段

		long thisObjCrc = CrcUtil.getCrcValue(thisObjParams.toString());
		long otherObjCrc = CrcUtil.getCrcValue(otherObjParams.toString());
		if (thisObjCrc == otherObjCrc) {
			return true;
		} else {
			return false;
		}
	}

}
