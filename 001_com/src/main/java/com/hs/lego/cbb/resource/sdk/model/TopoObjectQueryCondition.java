/*
 * Holds filter values for device topology queries and turns them into a WHERE-clause fragment over
 * an entity alias d, joining each set condition with " and " in a fixed order. getQuerySql is the
 * bound form: each string value goes into the caller's Integer-to-String map under a fresh key and
 * appears in the text as "?" plus that key, so the text and the map must be used together.
 * getQuerySqlBase, builderSelectedCondition and getRawQuerySql instead write values inline as
 * quoted literals after escapeSqlLiteral. Equality and the cached hash code depend only on
 * groupId.
 */
package com.hs.lego.cbb.resource.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;
import java.util.Map;

public class TopoObjectQueryCondition implements Serializable {

    private static final long serialVersionUID = -1297564004890579604L;
    /**
     * Appended unchanged as the last term by getQuerySql and getRawQuerySql, so it must already be
     * valid query text for the alias or columns those methods use.
     */
    private String appendixCondition = null;// 附加条件

    private String deviceName = null;
    private String devIpAddress = null;
    private int devState = 0;
    private String groupId = null;

    /**
     * Integer.MIN_VALUE marks the hash as not yet computed; hashCode fills it, and setGroupId and
     * the groupId constructor reset it.
     */
    private int hashCodeValue = Integer.MIN_VALUE;
    private String mainDevTypeName = null;
    private String subDevTypeName = null;
    private String userId = null;

    private Boolean isManaged = null;
    private String deviceNameLikeQuery; // 设备名模糊查询
    private String devIpAddressLikeQuery; // ip地址模糊查询 
    /**
     * Each non-null, non-empty entry becomes part of a "d.moId not in (...)" exclusion; null and
     * empty entries are skipped.
     */
    private String[] selectedMoIds; // 已选设备Id数组

    public TopoObjectQueryCondition() {

    }

    public TopoObjectQueryCondition(String groupId) {
        this.groupId = groupId;
        this.hashCodeValue = Integer.MIN_VALUE;
    }

    public Boolean getIsManaged() {
        return isManaged;
    }

    public void setIsManaged(Boolean isManaged) {
        this.isManaged = isManaged;
    }

    /**
     * Two conditions are equal only when both have a non-null groupId and the ids match; every
     * other field is ignored, and a condition with a null groupId is unequal to everything.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        if (!(obj instanceof TopoObjectQueryCondition)) {
            return false;
        }

        TopoObjectQueryCondition topObjectQuery = (TopoObjectQueryCondition) obj;

        if ((null != this.getGroupId()) && (null != topObjectQuery.getGroupId())) {
            return this.getGroupId().equals(topObjectQuery.getGroupId());
        }

        return false;
    }

    public String getAppendixCondition() {
        return appendixCondition;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevIpAddress() {
        return devIpAddress;
    }

    public int getDevState() {
        return devState;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMainDevTypeName() {
        return mainDevTypeName;
    }

    /**
     * Builds the inline-literal form of the equality terms in the order main type, name, sub type,
     * IP address, managed flag; with no field set it returns an empty string.
     */
    protected String getQuerySqlBase() {
        String hSqlPre = "";

        // 设备的主类型
        if (null != mainDevTypeName) {
            hSqlPre = hSqlPre + "d.mainType = '" + escapeSqlLiteral(mainDevTypeName) + "'";
        }

        // 设备的名字
        if (null != deviceName) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + "d.name = '" + escapeSqlLiteral(deviceName) + "'";
        }

        // 设备的子类型名
        if (null != subDevTypeName) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + "d.subType = '" + escapeSqlLiteral(subDevTypeName) + "'";
        }

        // 设备的ip地址
        if (null != devIpAddress) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + "d.ipAddress = '" + escapeSqlLiteral(devIpAddress) + "'";
        }

        // 纳管状态
        if (null != isManaged) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            // The Boolean is written as true or false without quotes, so it needs no escaping.
            hSqlPre = hSqlPre + "d.managed = " + isManaged.toString();
        }
        return hSqlPre;
    }

    /**
     * Adds the selectedMoIds exclusion to hSqlPre: ids are wrapped in single quotes and
     * comma-separated, then the trailing comma is cut, so {"a", "", "b"} gives "d.moId not in (
     * 'a','b')".
     */
    protected String builderSelectedCondition(String hSqlPre) {
        StringBuffer buffer = new StringBuffer();
        if (null != selectedMoIds && selectedMoIds.length > 0) {
            for (int i = 0; i < selectedMoIds.length; i++) {
                if (null == selectedMoIds[i] || "".equals(selectedMoIds[i])) {
                    continue;
                }
                buffer.append('\'');
                buffer.append(selectedMoIds[i]);
                buffer.append("',");
            }
        }
        String ids = buffer.toString();
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }

        // "".endsWith(ids) is true only when ids is empty, so the term is added only if at least
        // one id passed the filter.
        if (!"".endsWith(ids)) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + "d.moId not in ( " + ids + ")";
        }

        return hSqlPre;
    }

    /**
     * Doubles backslashes and single quotes, so a'b becomes a''b; the value must be non-null,
     * which each caller checks first.
     */
    private static String escapeSqlLiteral(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Picks the first free key at or above the map size, stores the value there and returns its
     * placeholder: on an empty map the first call gives "?0", and with keys 0 and 2 present it
     * skips 2 and uses "?3". Because one map is shared through a whole build, placeholders stay
     * unique within it.
     */
    private String appendParam(Map<Integer, String> param, String value) {
        int index = param.size();
        while (param.containsKey(index)) {
            index++;
        }
        param.put(index, value);
        return "?" + index;
    }

    /**
     * Bound counterpart of getQuerySqlBase with the same order, so parameter numbers follow that
     * order; the managed flag stays inline because the map only holds strings.
     */
    private String buildQuerySqlBase(Map<Integer, String> param) {
        String hSqlPre = "";

        // 设备的主类型
        if (null != mainDevTypeName) {
            hSqlPre = hSqlPre + "d.mainType = " + appendParam(param, mainDevTypeName);
        }

        // 设备的名字
        if (null != deviceName) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + "d.name = " + appendParam(param, deviceName);
        }

        // 设备的子类型名
        if (null != subDevTypeName) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + "d.subType = " + appendParam(param, subDevTypeName);
        }

        // 设备的ip地址
        if (null != devIpAddress) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + "d.ipAddress = " + appendParam(param, devIpAddress);
        }

        // 纳管状态
        if (null != isManaged) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + "d.managed = " + isManaged.toString();
        }
        return hSqlPre;
    }

    /**
     * Adds one placeholder per usable id instead of a quoted list, so ids "a" and "b" on an empty
     * map give "d.moId not in ( ?0,?1)".
     */
    private String buildSelectedCondition(String hSqlPre, Map<Integer, String> param) {
        StringBuilder ids = new StringBuilder();
        if (null != selectedMoIds && selectedMoIds.length > 0) {
            for (int i = 0; i < selectedMoIds.length; i++) {
                if (null == selectedMoIds[i] || "".equals(selectedMoIds[i])) {
                    continue;
                }
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(appendParam(param, selectedMoIds[i]));
            }
        }

        if (ids.length() > 0) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + "d.moId not in ( " + ids.toString() + ")";
        }

        return hSqlPre;
    }

    /**
     * Full bound condition: equality terms, then the two like terms, then the id exclusion, then
     * appendixCondition. With mainDevTypeName "r" and deviceNameLikeQuery "%x%" on an empty map
     * the result is "d.mainType = ?0 and lower(d.name) like lower(?1)", with key 0 holding "r" and
     * key 1 holding "%x%".
     */
    public String getQuerySql(Map<Integer, String> param) {
        String hSqlPre = buildQuerySqlBase(param);

        if ((null != this.deviceNameLikeQuery)) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }
            // Both sides are lowered so the name match ignores case; the pattern is bound as
            // given, so any wildcard must already be in it.
            hSqlPre = hSqlPre + "lower(d.name) like lower(" + appendParam(param, this.deviceNameLikeQuery) + ")";
        }

        if (null != this.devIpAddressLikeQuery) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }
            hSqlPre = hSqlPre + "d.ipAddress like " + appendParam(param, this.devIpAddressLikeQuery);
        }

        hSqlPre = buildSelectedCondition(hSqlPre, param);

        // 对原始条件附加查询条件
        if (null != appendixCondition) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + appendixCondition;
        }

        return hSqlPre;
    }

    /**
     * Inline form without the d alias, using upper-case column names; it covers only the four
     * equality fields and appendixCondition, not the managed flag, like patterns or excluded ids.
     * Each equality term starts with a space, so the text begins with one whenever the first term
     * comes from those fields.
     */
    public String getRawQuerySql() {
        String hSqlPre = "";

        // 设备的主类型
        if (null != mainDevTypeName) {
            hSqlPre = hSqlPre + " MAINTYPE = '" + escapeSqlLiteral(mainDevTypeName) + "'";
        }

        // 设备的名字
        if (null != deviceName) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + " NAME = '" + escapeSqlLiteral(deviceName) + "'";
        }

        // 设备的子类型名
        if (null != subDevTypeName) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + " SUBTYPE = '" + escapeSqlLiteral(subDevTypeName) + "'";
        }

        // 设备的ip地址
        if (null != devIpAddress) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + " IPADDRESS = '" + escapeSqlLiteral(devIpAddress) + "'";
        }

        // 对原始条件附加查询条件
        if (null != appendixCondition) {
            if (!hSqlPre.isEmpty()) {
                hSqlPre = hSqlPre + " and ";
            }

            hSqlPre = hSqlPre + appendixCondition;
        }

        return hSqlPre;
    }

    public String getSubDevTypeName() {
        return subDevTypeName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Hashes the class name joined with the groupId hash and caches the result in hashCodeValue;
     * with a null groupId it falls back to the identity hash and caches nothing.
     */
    @Override
    public int hashCode() {
        if (Integer.MIN_VALUE == this.hashCodeValue) {
            if (null == this.getGroupId()) {
                return super.hashCode();
            }

            String hashStr = this.getClass().getName() + ":" + this.getGroupId().hashCode();
            this.hashCodeValue = hashStr.hashCode();
        }

        return this.hashCodeValue;
    }

    public void setAppendixCondition(String appendixCondition) {
        this.appendixCondition = appendixCondition;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevIpAddress(String devIpAddress) {
        this.devIpAddress = devIpAddress;
    }

    public void setDevState(int devState) {
        this.devState = devState;
    }

    /**
     * Clearing the cache makes the next hashCode follow the new id; changing groupId while the
     * object sits in a hash-based collection still leaves it under its old bucket.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
        this.hashCodeValue = Integer.MIN_VALUE;
    }

    public void setMainDevTypeName(String mainDevTypeName) {
        this.mainDevTypeName = mainDevTypeName;
    }

    public void setSubDevTypeName(String subDevTypeName) {
        this.subDevTypeName = subDevTypeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceNameLikeQuery() {
        return deviceNameLikeQuery;
    }

    public void setDeviceNameLikeQuery(String deviceNameLikeQuery) {
        this.deviceNameLikeQuery = deviceNameLikeQuery;
    }

    public String getDevIpAddressLikeQuery() {
        return devIpAddressLikeQuery;
    }

    public void setDevIpAddressLikeQuery(String devIpAddressLikeQuery) {
        this.devIpAddressLikeQuery = devIpAddressLikeQuery;
    }

    public String[] getSelectedMoIds() {
        return ArrayDeepClone.deepClone(this.selectedMoIds);
    }

    public void setSelectedMoIds(String[] selectedMoIds) {
        this.selectedMoIds = ArrayDeepClone.deepClone(selectedMoIds);
    }

    /**
     * Returns Object's class-name-and-hash form, which uses the hashCode above; no field values
     * appear.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
