/*
 * Holds one device sub-type's name key, its default version and its list of versions. The list is
 * parsed once in the constructor from a comma-separated string, and no setter changes any field
 * afterwards.
 */
package com.huawei.atic.nem.discover.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 类名：DeviceSubType.<br/>
 * 功能：自动发现串号和版本.<br/>
 */
public class DeviceSubType implements Serializable {
	
    /**
     * The fixed serialVersionUID lets serialized instances still load after a recompile, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = -7451828213138610316L;
    private String nameKey;
    private String defaultVersion;
    private List<String> versions = null;

    public DeviceSubType() {
    }

    /**
     * 功能：设置串号和版本.<br/>
     */
    public DeviceSubType(String nameKey, String versionstr, String defaultVersion) {
        this.nameKey = nameKey;
        this.defaultVersion = defaultVersion;
        List<String> verList = new LinkedList<String>();
        if (null != versionstr) {
            // Each piece is trimmed, and blank or repeated pieces are dropped, keeping first-seen
            // order: " V1, V2,,V1 " gives [V1, V2]. A null string gives an empty list.
            String[] vvs = versionstr.split(",");
            for (String s : vvs) {
                String ver = s.trim();
                if (!ver.isEmpty() && !verList.contains(ver)) {
                    verList.add(ver);
                }
            }
        }
        // Callers get a read-only list, so add or remove throws. The no-arg constructor leaves
        // versions null. defaultVersion is not checked against this list.
        this.versions = Collections.unmodifiableList(verList);
    }

    /**
     * 功能：获取版本.<br/>
     * 返回：所有版本.<br/>.
     */
    public List<String> getVersions() {
        return versions;
    }

    /**
     * 功能：获取默认版本.<br/>
     * 返回：默认版本.<br/>.
     */
    public String getDefaultVersion() {
        return defaultVersion;
    }

    /**
     * 功能：获取串号.<br/>
     * 返回：串号.<br/>.
     */
    public String getNameKey() {
        return nameKey;
    }
}
