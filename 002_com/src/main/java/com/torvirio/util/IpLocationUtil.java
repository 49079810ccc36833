/*
 * Helpers over the IP location library fetched from libraryFileService. One builds a map of
 * locations keyed by shortened English name, one lists those names, and one maps block states to
 * numeric actions. Both library helpers look up the service and its map again on every call, and
 * each keeps only the second slash-separated part of a location name.
 */
package com.torvirio.util;

import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.torvirio.model.IpLocationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IpLocationUtil {

    private static final String SPRIT = "/";

    public static final Map<String, IpLocation> initIpLocationMapAndIpLocationNameMap() {
        Map<String, IpLocation> stringMap = new HashMap<String, IpLocation>();
        ILibraryFileService libraryFileService = ServiceContext
                .getInstance().getService("libraryFileService",
                        ILibraryFileService.class);
        Map<Long, IpLocation> map = libraryFileService.getIpLocationMap();

        List<IpLocation> ipLocationList = new ArrayList<IpLocation>(map.values());
        for (IpLocation ipLoca : ipLocationList) {
            // split("/")[1] keeps the second segment, so "A/B/C" gives "B". A name with no slash
            // throws ArrayIndexOutOfBoundsException, and so does "A/", since split drops trailing
            // empty parts.
            String locationNameEn = ((ipLoca.getLocationNameEn().split(SPRIT)))[1];
            String locationNameZh = ((ipLoca.getLocationNameZh().split(SPRIT)))[1];
            // Only the new copy is renamed, so the IpLocation objects inside the library map keep
            // their full names.
            IpLocation temp = new IpLocation();
            AticUtil.copyProperties(ipLoca, temp);
            temp.setLocationNameZh(locationNameZh);
            temp.setLocationNameEn(locationNameEn);
            // When two locations share a shortened English name, the later one replaces the
            // earlier, and the library map's iteration order decides which one is kept.
            stringMap.put(temp.getLocationNameEn(), temp);
        }

        return stringMap;
    }

    public static final List<String> getLocationNames() {
        List<String> locationNames = new ArrayList<String>();
        ILibraryFileService libraryFileService = ServiceContext
                .getInstance().getService("libraryFileService",
                        ILibraryFileService.class);
        Map<Long, IpLocation> map = libraryFileService.getIpLocationMap();

        List<IpLocation> ipLocationList = new ArrayList<IpLocation>(map.values());
        for (IpLocation ipLoca : ipLocationList) {
            String locationNameEn = ((ipLoca.getLocationNameEn().split(SPRIT)))[1];
            locationNames.add(locationNameEn);
        }

        return locationNames;
    }

    /**
     * This returns 2 for block, 1 for pass, 3 for limit, and 0 for anything else. A null state
     * also gives 0, because the constants are the receivers of equals.
     */
    public static int locationAction(String blockState) {
        if (IpLocationInfo.BLOCK_STATE_BLOCK.equals(blockState)) {
            return 2;
        } else if (IpLocationInfo.BLOCK_STATE_PASS.equals(blockState)) {
            return 1;
        } else if (IpLocationInfo.BLOCK_STATE_LIMIT.equals(blockState)) {
            return 3;
        }
        return 0;
    }
}
