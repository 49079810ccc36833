/*
 * Serializable value object that pairs a device version with either a numeric id (moId) or a
 * device type and OS version. The two constructors fill different fields, so the fields not passed
 * stay null. Equality and hashing take different routes: hashCode mixes only devVersion and moId,
 * while equals compares CRC checksums over the field values that VsmUtil reports for each object.
 */
package com.hs.vsm.secservice.ddos.policy.beans;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;

import java.io.Serializable;
import java.util.Map;

public class DevCapPair implements Serializable {
   private static final long serialVersionUID = -5617122540938329349L;
   private Long moId;
   private String devVersion;
   private String devType;
   private String devOSVersion;

   /**
    * Leaves moId null, so hashCode then depends on devVersion alone.
    */
   public DevCapPair(String devVersion, String devType, String devOSVersion) {
      this.devVersion = devVersion;
      this.devType = devType;
      this.devOSVersion = devOSVersion;
   }

   /**
    * Leaves devType and devOSVersion null.
    */
   public DevCapPair(Long moId, String devVersion) {
      this.moId = moId;
      this.devVersion = devVersion;
   }

   public Long getMoId() {
      return this.moId;
   }

   public void setMoId(Long moId) {
      this.moId = moId;
   }

   public String getDevVersion() {
      return this.devVersion;
   }

   public void setDevVersion(String devVersion) {
      this.devVersion = devVersion;
   }

   @Override
   public int hashCode() {
      int prime = 31;
      int result = 1;
      // devVersion goes in first and moId second; a null counts as 0. Example: devVersion null and
      // moId 5L give 31*(31*1+0)+5 = 966.
      result = prime * result + (this.devVersion == null?0:this.devVersion.hashCode());
      result = prime * result + (this.moId == null?0:this.moId.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj == null) {
         return false;
      } else if(this.getClass() != obj.getClass()) {
         return false;
      } else {
         DevCapPair other = (DevCapPair)obj;
         // compare the CRC of all field values of both objects
         Map<String, String> thisObjParams = VsmUtil.getInstance().getObjectFieldAndValues(this);
         // Drops the serialVersionUID entry so the class constant stays out of the string that is
         // checksummed; the same is done for the other object.
         thisObjParams.remove("serialVersionUID");
         Map<String, String> otherObjParams = VsmUtil.getInstance().getObjectFieldAndValues(other);
         otherObjParams.remove("serialVersionUID");
         // Each map is turned into a string with toString and checksummed. The objects count as
         // equal only when the two long CRC values match.
         long thisObjCrc = CrcUtil.getCrcValue(thisObjParams.toString());
         long otherObjCrc = CrcUtil.getCrcValue(otherObjParams.toString());
         return thisObjCrc == otherObjCrc;
      }
   }

   public String getDevType() {
      return this.devType;
   }

   public void setDevType(String devType) {
      this.devType = devType;
   }

   public String getDevOSVersion() {
      return this.devOSVersion;
   }

   public void setDevOSVersion(String devOSVersion) {
      this.devOSVersion = devOSVersion;
   }
}
