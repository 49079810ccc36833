/*
 * Holds one global blacklist address entry for a device: the entry text, mask fields, start and
 * end addresses as strings, a numeric and a zero-padded copy of the start and end used for
 * ordering, a list of GloBlackListForm items and a delete flag. compareTo, equals and hashCode all
 * look at the start address only. When both sides have startIpLong 1 they hand the padded
 * startIpV6AllZero strings to IPUtil.compareTo; otherwise they compare startIpLong. End address,
 * mask, device and pkid never affect ordering or equality, so entries that share a start but
 * differ in end compare as equal. The numeric and padded fields are filled only by their setters,
 * so they must be set before sorting.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.form;

import com.hs.lego.core.sdk.util.IPUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Implements the raw Comparable, so compareTo receives Object and must cast it itself.
 */
public class GloBlackListIpForm implements Serializable, Comparable {
    private static final long   serialVersionUID  = 7119460211457098883L;
    private Long                pkid;
    private Long                deviceId;
    private String              blacklistIp;
    private Integer             intMask;
    private String              startIp;
    private String              endIp;
    private Integer             maskType;
    private List<GloBlackListForm> gloBlackListForms;
    /**
     * Every new form starts at 0, but being a boxed Integer the setter can still make it null.
     */
    private Integer             deleteFlag        = 0;
    /**
     * Left at 0 when never set, which orders before every positive start value in compareTo.
     */
    private long                startIpLong;         // IP的数字型，方便排序
    private long                endIpLong;
    private String startIpV6AllZero;//ipv6扩展为32位数字，全零补齐
    private String endIpV6AllZero;

    

    /**
	 * @return the startIpLong
	 */
	public long getStartIpLong() {
		return startIpLong;
	}

	/**
	 * @param startIpLong the startIpLong to set
	 */
	public void setStartIpLong(long startIpLong) {
		this.startIpLong = startIpLong;
	}

	/**
	 * @return the endIpLong
	 */
	public long getEndIpLong() {
		return endIpLong;
	}

	/**
	 * @param endIpLong the endIpLong to set
	 */
	public void setEndIpLong(long endIpLong) {
		this.endIpLong = endIpLong;
	}

	public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getBlacklistIp() {
        return blacklistIp;
    }

    public void setBlacklistIp(String blacklistIp) {
        this.blacklistIp = blacklistIp;
    }

    public Integer getIntMask() {
        return intMask;
    }

    public void setIntMask(Integer intMask) {
        this.intMask = intMask;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    public Integer getMaskType() {
        return maskType;
    }

    public void setMaskType(Integer maskType) {
        this.maskType = maskType;
    }

    public List<GloBlackListForm> getGloBlackListForms() {
        return gloBlackListForms;
    }

    public void setGloBlackListForms(List<GloBlackListForm> gloBlackListForms) {
        this.gloBlackListForms = gloBlackListForms;
    }

    public String getStartIpV6AllZero() {
		return startIpV6AllZero;
	}

	public void setStartIpV6AllZero(String startIpV6AllZero) {
		this.startIpV6AllZero = startIpV6AllZero;
	}

	public String getEndIpV6AllZero() {
		return endIpV6AllZero;
	}

	public void setEndIpV6AllZero(String endIpV6AllZero) {
		this.endIpV6AllZero = endIpV6AllZero;
	}

	 /**
     * IP4和IP6的排序：startIpLong为1时按IPv6补零字符串比较，否则按数字比较
     */
	@Override
    public int compareTo(Object o) {
        // Comparing with any other type throws ClassCastException here, and a null argument passes
        // the cast but throws NullPointerException at the getter call below.
        GloBlackListIpForm gloIpForm = (GloBlackListIpForm)o;
        
        // When both startIpLong values are 1, both padded IPv6 strings are compared through
        // IPUtil.compareTo. Any other pair is compared by startIpLong.
        if (this.startIpLong==1 && gloIpForm.getStartIpLong()==1) {
            return IPUtil.compareTo(this.startIpV6AllZero, gloIpForm.startIpV6AllZero);
        } else {
            // This numeric branch is also taken when only one side has startIpLong 1, so that form
            // is ordered as the plain number 1; for example 1 against 1000 gives a negative
            // difference and returns -1.
            if ((startIpLong - gloIpForm.startIpLong) > 0) {
                return 1;
            } else if ((startIpLong - gloIpForm.startIpLong) == 0) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Null and objects of other types are never equal, while subclass instances pass the
        // instanceof check and are compared like this class.
        if(null==obj)
            return false;
        
        if(!(obj instanceof GloBlackListIpForm))
            return false;
        GloBlackListIpForm form = (GloBlackListIpForm)obj;
        
        // Mirrors compareTo. Two forms with startIpLong of 1 are compared by their padded IPv6
        // strings; anything else is compared by startIpLong.
        if (this.startIpLong==1 && form.getStartIpLong()==1) {
            if (IPUtil.compareTo(this.startIpV6AllZero, form.startIpV6AllZero)!=0) {
                return false;
            } else {
                return true;
            }
        } else {
            if ((int)(this.startIpLong - form.startIpLong) != 0) {
                return false;
            } else {
                return true;
            }
        }
        
    }

    /**
     * Gives the same value as (int)(startIpLong ^ (startIpLong >>> 32)); every form with
     * startIpLong 1 hashes to 1, so all forms that take the padded-string path fall into one hash
     * bucket whatever their strings.
     */
    @Override
    public int hashCode() {
        // Uses only startIpLong, which forms that are equal always share.
        return Long.valueOf(startIpLong).hashCode();
    }

}
