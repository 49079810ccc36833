/*
 * Lets a user build, in the HTTP session, a list of IP locations for a zone, each with an action
 * code 1, 2 or 3 and, for code 3, a limit. addIpLocation loads every location from the library
 * file service, drops the ones already chosen, and returns the rest as a JSON tree of path
 * segments. saveIpLocation turns the picked tree nodes into ZoneIpLocationForm entries, and the
 * paging, modify, edit and delete methods then read and change those entries. Three session
 * attributes, each named with the session id appended, carry state between requests: the form
 * list, a list of chosen names, and a name-to-IpLocation map keyed by both Chinese and English
 * names. Only initIpLocationMapAndIpLocationNameMap writes that map, so saveIpLocation needs an
 * earlier add page in the same session.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.atic.zone.util.ImportZoneConstant;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.TreeNode;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.torvirio.util.JacksonNullProviderUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;
import org.springframework.beans.BeanUtils;

/**
 * <Description> 域IP位置页面的action<br> 
 *
 */
public class ZoneIpLocationAction extends BaseAction
{
    private static final long serialVersionUID = 1498087888052655876L;

    /**
     * Location type that marks user-defined entries; such entries get the short name "location"
     * and a leading slash on both names, so their names split into tree paths.
     */
    private static final String LOCATION_CUSTOM = "Location_Custom";

    private static final String CHINA_CN = "cn";
    
    /**
     * Temporary short-name prefix, followed by the location id, for masks inside the range bounded
     * by the two mask constants below; for example id 512 gives "acn512". It is folded back to
     * "cn" before a flag image is chosen.
     */
    private static final String CHINA_CN_TEMP = "acn";

    /**
     * Any short name that contains this text is shown with the "other" flag image.
     */
    private static final String UNKNOWN_OTHER = "other";

    /**
     * Short name given to custom locations, and the fallback in paging when a form has no short
     * name.
     */
    private static final String LOCATION = "location";

    /**
     * Temporary short name for entries whose mask is LOCATION_MASK_UNKNOWN; MyComparator orders
     * entries by short name, and "aaother" compares lower than any "acn" name.
     */
    private static final String UNKNOWN_OTHER_TEMP = "aaother";

    /**
     * Flag images are addressed as this path plus a short name plus IMAGE_SUFFIX; for example "cn"
     * gives ".../nationalFlag/cn.gif".
     */
    private static final String LOCATION_IMAGE_PATH = "/vsm/atic/resource/skins/images/nationalFlag/";

    private static final String IMAGE_SUFFIX = ".gif";
    
    /**
     * Prefix that findZhName puts on a name before looking it up in ipLocationMap, where custom
     * names are stored with a leading slash.
     */
    private static final String SPRIT = "/";

    // 国家和地区添加mask数据的最大值
    private static final long LOCATION_MASK_CHINA = 0x1000000L;

    /**
     * Inclusive upper end of the mask range that gets the CHINA_CN_TEMP short name; the lower end
     * LOCATION_MASK_CHINA is exclusive.
     */
    private static final long LOCATION_MASK_CHINA_TAIPEI = 0x1220100L;

    /**
     * A mask equal to this value gives the UNKNOWN_OTHER_TEMP short name.
     */
    private static final long LOCATION_MASK_UNKNOWN = 0L;

    /**
     * Longest allowed entry in locationNameList during validation.
     */
    private static final int STRING_LENGTH = 255;
    
    /**
     * Matches "acn5" followed by exactly two digits; in paging, a short name such as "acn512"
     * becomes "cn".
     */
    private static final String REGEX = "^acn5\\d{2}$";
    
    /**
     * Matches a string made only of two or more slashes; createIplocation collapses such a node
     * name to a single "/".
     */
    private static final String REG = "^/{2,}$";

    /**
     * Cap on the session form list size (the seeded OtherLocation entry counts) and on the lengths
     * of locationNameList and selectedNodeNames.
     */
    private static final int IPLOCATION_MAX = 33;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Single name to delete; deleteIpLocation compares it case-insensitively with each form's
     * English name and also uses it as a key into ipLocationMap.
     */
    private String locationName;

    /**
     * Every location from the library service, refilled by each call to
     * initIpLocationMapAndIpLocationNameMap.
     */
    private List<IpLocation> ipLocationList;

    /**
     * Display name in the current language mapped to the lowercased short name; addIpLocation
     * removes the already chosen names from it and builds the tree from what remains.
     */
    private Map<String, String> ipLocationNameMap = new HashMap<String, String>();

    /**
     * Holds either the whole session form list or, after paging, a subList view of it.
     */
    private List<ZoneIpLocationForm> zoneIpLocationFormList;

    /**
     * Kept as a private copy: the setter clones the incoming array and the getter returns a clone,
     * or an empty array when unset.
     */
    private String[] saveList;

    private String locationNameEn;

    /**
     * Location id from the request; modifyIpLocation and editIpLocation use it to find the session
     * form to show or change.
     */
    private Long locationId;

    /**
     * Language code of the current user; when it equals "zh" in any case the name map is keyed by
     * Chinese names, otherwise (null included) by English names.
     */
    private String language;

    /**
     * Names for batch delete, copied on set; validateLocationNameList checks their count,
     * characters and length.
     */
    private String[] locationNameList;

    // 帮助文件语言标识
    private String helpLanguage = "";

    // 界面下拉框列表
    private List<LangPair> locationActionList;

    /**
     * In editIpLocation this holds the values posted by the client; modifyIpLocation replaces it
     * with the matching session entry so the edit page can show it.
     */
    private ZoneIpLocationForm zoneIpLocationForm;

    // 动作Value值
    private String locationActionValue;

    // 列表动作名称
    private String locationActionLabel;

    /**
     * Action code sent on save; code 3 is the only one that takes a limit.
     */
    private Integer locationAction;

    /**
     * Limit for action 3; saving and editing accept only values 1 to 10240 for code 3 and require
     * null for codes 1 and 2.
     */
    private Integer locationLimit;

    private Long id;

    private Long zoneId;

    private transient IZoneIpLocationService zoneIpLocationService;

    /**
     * Tree serialized by addIpLocation; it is also set as the "json" request attribute.
     */
    private String json;

    /**
     * Tree node names picked by the client; they are keys into the session ipLocationMap, which
     * holds both the Chinese and English name of each location.
     */
    private String[] selectedNodeNames;

    private List<String> zoneIpLocationNameFormList;

    // zhIp <--> IpLocation 
    private Map<String, IpLocation> ipLocationMap;

    private transient ILibraryFileService libraryFileService;

    /**
     * <Description> view new IpLocation<br> 
     * 
     * @return
     */
    public String pagingZoneIpLocation()
    {
        // The help file locale is "zh_cn" for a Chinese user and "en" for every other language.
        String languageStr = LocaleUtil.getInstance().getCurrentUserLocale()
                .getLanguage();

        if ("zh".equalsIgnoreCase(languageStr))
        {
            setHelpLanguage("zh_cn");
        }
        else
        {
            setHelpLanguage("en");
        }
        languageStr = LocaleUtil.getInstance().getCurrentUserLocale()
                .getLanguage();
        // Null means nothing has been saved in this session yet, so the page shows zero rows.
        List<ZoneIpLocationForm> temp = getSessionZoneIpLocation();
        if (temp != null)
        {
            // Removes one leading slash that initIpLocationMapAndIpLocationNameMap put on custom
            // names, e.g. "/Lab" becomes "Lab". The forms are the session's own objects, so the
            // change persists and a later call finds nothing left to remove.
            for (ZoneIpLocationForm zoneIpLocationFo : temp)
            {
                zoneIpLocationFo.setLocationNameEn(zoneIpLocationFo
                        .getLocationNameEn()
                        .indexOf("/") == 0 ? zoneIpLocationFo
                        .getLocationNameEn().replaceFirst("/", "")
                        : zoneIpLocationFo.getLocationNameEn());
                zoneIpLocationFo.setLocationNameZh(zoneIpLocationFo
                        .getLocationNameZh()
                        .indexOf("/") == 0 ? zoneIpLocationFo
                        .getLocationNameZh().replaceFirst("/", "")
                        : zoneIpLocationFo.getLocationNameZh());
            }
            total = temp.size();
            // The page is a subList view of the session list; a start past total gives no rows. For
            // example, total 12, start 10 and pageSize 10 give rows 10 and 11.
            zoneIpLocationFormList = temp.subList(Math.min(start, total),
                    total < start + pageSize ? total : start + pageSize);
            // Only the rows on the current page are normalized: a missing short name becomes
            // "location", others are lowercased, and any REGEX match becomes "cn", so every row
            // maps to a flag image name.
            String shortName = "";
            Pattern p = Pattern.compile(REGEX);
            for (ZoneIpLocationForm form : zoneIpLocationFormList)
            {
                shortName = PolicyUtil.isNull(form.getShortName()) ? LOCATION
                        : form.getShortName().toLowerCase(Locale.getDefault());
                if (p.matcher(shortName).find())
                {
                    shortName = CHINA_CN;
                }
                form.setShortName(shortName);
                // Each shown row carries the user's language so the page can choose which name to
                // display.
                form.setLanguage(languageStr);
            }
        }
        else
        {
            total = 0;
        }
        return SUCCESS;
    }

    public ILibraryFileService getLibraryFileService()
    {
        return libraryFileService;
    }

    public void setLibraryFileService(ILibraryFileService libraryFileService)
    {
        this.libraryFileService = libraryFileService;
    }

    /**
     * Returns null until setSessionZoneIpLocation has run in this session; the cast is unchecked.
     */
    private List<ZoneIpLocationForm> getSessionZoneIpLocation()
    {
        String sessionId = getSession().getId();
        return (List<ZoneIpLocationForm>) getSession()
                .getAttribute("zoneIpLocationList" + sessionId);
    }

    private void setSessionZoneIpLocation(List<ZoneIpLocationForm> list)
    {
        String sessionId = getSession().getId();
        getSession().setAttribute("zoneIpLocationList" + sessionId, list);
    }

    /**
     * Stores the same map object that initIpLocationMapAndIpLocationNameMap filled; saveIpLocation
     * and the delete methods read it back in later requests.
     */
    private void setSessionIpNameMap(Map<String, IpLocation> map)
    {
        String sessionId = getSession().getId();
        getSession().setAttribute("zoneIpLocationNameMap" + sessionId, map);
    }

    private Map<String, IpLocation> getSessionIpNameMap()
    {
        String sessionId = getSession().getId();
        return (Map<String, IpLocation>) getSession()
                .getAttribute("zoneIpLocationNameMap" + sessionId);
    }

    /**
     * List of display names already chosen; removeSelectedIpLocation uses it to hide those
     * locations from the tree.
     */
    private List<String> getSessionZoneIpLocationName()
    {
        String sessionId = getSession().getId();
        return (List<String>) getSession()
                .getAttribute("zoneIpLocationNameList" + sessionId);
    }

    private void setSessionZoneIpLocationName(List<String> list)
    {
        String sessionId = getSession().getId();
        getSession().setAttribute("zoneIpLocationNameList" + sessionId, list);
    }

    /**
     * <Description> add new IpLocation<br> 
     * 
     * @return
     */
    public String addIpLocation()
    {
        // add IpLocation operation
        initLocationActionList(true, zoneIpLocationForm);
        // The language must be set before the maps are built, because
        // initIpLocationMapAndIpLocationNameMap chooses which name to use as the ipLocationNameMap
        // key from it.
        language = LocaleUtil.getInstance().getCurrentUserLocale()
                .getLanguage();
        initIpLocationMapAndIpLocationNameMap();

        // 去除已经选择的IpLocation
        removeSelectedIpLocation();

        // 构造树状结构数据
        Map<String[], String> locaMap = new HashMap<String[], String>();
        // Each display name is split on "/", and the tree builder skips index 0. A custom name
        // such as "/Lab" gives ["", "Lab"] and so one node "Lab" at level 1. Arrays compare by
        // identity as map keys, so no two entries collide.
        for (Map.Entry<String, String> entry : ipLocationNameMap.entrySet())
        {
            String[] ipLocationStr = entry.getKey().split("/");
            locaMap.put(ipLocationStr, entry.getValue());
        }

        // Entries are sorted by short name, so tree children are added in short-name order;
        // Collections.sort is stable, so entries with equal short names keep the HashMap's
        // unspecified order.
        List<Map.Entry<String[], String>> list = new ArrayList<Map.Entry<String[], String>>(
                locaMap.entrySet());
        Comparator<Map.Entry<String[], String>> myComparator = new MyComparator();
        Collections.sort(list, myComparator);
        List<TreeNode> ipLocationTree = searchIpLocation(list);

        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializerProvider(new JacksonNullProviderUtil());
        try
        {
            // If serialization fails the error is logged, json keeps its earlier value, and the
            // page still gets that value as its request attribute.
            json = mapper.writeValueAsString(ipLocationTree);
        }
        catch (JsonProcessingException e)
        {
            logger.error("JsonProcessingException:" + e.getMessage());
        }
        fetchRequest().setAttribute("json", json);

        return SUCCESS;
    }

    private void initIpLocationMapAndIpLocationNameMap()
    {
        // The service map is keyed by location id; only its values are used here.
        Map<Long, IpLocation> map = libraryFileService.getIpLocationMap();
        // 界面树形展示所使用的map
        ipLocationList = new ArrayList<IpLocation>(map.values());
        // An existing map is reused, so entries from earlier calls stay and same-name entries are
        // overwritten.
        if (null == ipLocationMap)
        {
            ipLocationMap = new HashMap<String, IpLocation>();
        }
        for (IpLocation ipLoca : ipLocationList)
        {
            // Every edit below is made on a property copy, so the short names and slash prefixes
            // set here are not written onto the objects returned by the service.
            IpLocation temp = new IpLocation();
            BeanUtils.copyProperties(ipLoca, temp);

            if (LOCATION_CUSTOM.equals(temp.getLocationType()))
            {
                temp.setShortName(LOCATION);
                // indexOf returns -1 only when the name has no slash anywhere, so a name that
                // already holds a slash is left as it is and a second call adds no second prefix.
                if (-1 == temp.getLocationNameEn().indexOf("/"))
                {
                    temp.setLocationNameEn("/" + temp.getLocationNameEn());
                }
                if (-1 == temp.getLocationNameZh().indexOf("/"))
                {
                    temp.setLocationNameZh("/" + temp.getLocationNameZh());
                }
            }
            else
            {
                // Two separate checks: mask 0 gives "aaother", and a mask in the China range gives
                // "acn" plus the id, e.g. id 512 gives "acn512". Other built-in entries keep their
                // library short name.
                if (temp.getLocationMask() == LOCATION_MASK_UNKNOWN)
                {
                    temp.setShortName(UNKNOWN_OTHER_TEMP);
                }
                if (temp.getLocationMask() > LOCATION_MASK_CHINA
                        && temp.getLocationMask() <= LOCATION_MASK_CHINA_TAIPEI)
                {
                    temp.setShortName(CHINA_CN_TEMP + temp.getLocationId());
                }
            }

            // 按当前语言的名称作为键
            if ("zh".equalsIgnoreCase(language))
            {
                ipLocationNameMap.put(temp.getLocationNameZh(),
                        temp.getShortName().toLowerCase(Locale.ENGLISH));
            }
            else
            {
                ipLocationNameMap.put(temp.getLocationNameEn(),
                        temp.getShortName().toLowerCase(Locale.ENGLISH));
            }
            // The same copy goes in under both names, so a node name from the tree resolves in
            // either language; a Chinese name equal to another entry's English name makes the
            // later entry win.
            ipLocationMap.put(temp.getLocationNameZh(), temp);
            ipLocationMap.put(temp.getLocationNameEn(), temp);
        }
        setSessionIpNameMap(ipLocationMap);
    }

    /**
     * 添加或编辑时初始化动作列表
     * <Description> <br> 
     * 
     * @param isAdd
     * @param zoneIpLocationForms
     */
    private void initLocationActionList(boolean isAdd,
            ZoneIpLocationForm zoneIpLocationForms)
    {
        // Option values are the strings "1", "2" and "3"; their order here is the order in the
        // drop-down.
        locationActionList = new ArrayList<LangPair>();
        locationActionList.add(new LangPair(
                getText("com.hs.vsm.secservice.ddos.location.action.pass"),
                String.valueOf(1)));
        locationActionList.add(new LangPair(
                getText("com.hs.vsm.secservice.ddos.location.action.block"),
                String.valueOf(2)));
        locationActionList.add(new LangPair(
                getText("com.hs.vsm.secservice.ddos.location.action.limit"),
                String.valueOf(3)));
        // A new entry preselects code 2, while an edit preselects the entry's stored action.
        setActionLabelAndValue(isAdd ? Integer.valueOf(2)
                : zoneIpLocationForms.getLocationAction());
    }

    /**
     * 设置动作列表的label和value值
     * <Description> <br> 
     * 
     * @param value
     */
    private void setActionLabelAndValue(Integer value)
    {
        // Any value other than 1, 2 or 3 leaves the current label and value unchanged.
        switch (value)
        {
            case 1:
                setLocationActionLabel(getText("com.hs.vsm.secservice.ddos.location.action.pass"));
                setLocationActionValue(String.valueOf(1));
                break;
            case 2:
                setLocationActionLabel(getText("com.hs.vsm.secservice.ddos.location.action.block"));
                setLocationActionValue(String.valueOf(2));
                break;
            case 3:
                setLocationActionLabel(getText("com.hs.vsm.secservice.ddos.location.action.limit"));
                setLocationActionValue(String.valueOf(3));
                break;
            default:
                break;
        }
    }

    /**
     * <Description> save the selected IpLocation into session<br> 
     */
    public void saveIpLocation()
    {
        // The outcome goes back through responseResult as one of "isnull", "tomuch", "error" or
        // "success"; a failed limit threshold throws LegoCheckedException instead.
        List<String> nameTem = new ArrayList<String>();
        List<IpLocation> iList = new ArrayList<IpLocation>();
        // This map was put into the session by initIpLocationMapAndIpLocationNameMap during an
        // earlier add or delete request.
        ipLocationMap = getSessionIpNameMap();

        if (selectedNodeNames == null || selectedNodeNames.length == 0)
        {
            // IpLocation collection is null.Please select again.
            responseResult("isnull");
            return;
        }

        // A blank name answers "tomuch" and stops before the session is changed.
        for (String name : selectedNodeNames)
        {
            if (AticUtil.isNull(name))
            {
                responseResult("tomuch");
                return;
            }
            // The stored copy is used as it is, with custom names still slash-prefixed, while the
            // name list gets the name with one leading slash removed, e.g. "/Lab" becomes "Lab".
            iList.add(ipLocationMap.get(name));
            name = name.indexOf("/") == 0 ? name.replaceFirst("/", "") : name;
            nameTem.add(name);
        }

        // Only code 3 is checked against the ZoneUtil threshold rule, and a failure aborts the
        // request through the exception.
        if (getLocationAction().intValue() == 3)
        {
            validateThreshold();
        }

        language = LocaleUtil.getInstance().getCurrentUserLocale()
                .getLanguage();

        List<ZoneIpLocationForm> sessionZoneIpLocation = getSessionZoneIpLocation();
        // A new list is put into the session first, so the additions below are made on the
        // session's own list.
        if (sessionZoneIpLocation == null)
        {
            sessionZoneIpLocation = new ArrayList<ZoneIpLocationForm>();
            setSessionZoneIpLocation(sessionZoneIpLocation);
        }

        // The first save in a session adds a default OtherLocation entry with action 1, and it
        // counts toward the IPLOCATION_MAX cap.
        if (sessionZoneIpLocation.isEmpty())
        {
            ZoneIpLocationForm form = new ZoneIpLocationForm();
            form.setLocationId(ImportZoneConstant.OTHER_LOCATION_ID);
            form.setLocationNameEn("OtherLocation");
            form.setLocationNameZh("OtherLocation");
            form.setShortName("Other");
            form.setLocationAction(1);
            sessionZoneIpLocation.add(form);
        }

        // Records only the forms added by this call, so the size check below can take them back
        // out.
        List<ZoneIpLocationForm> sessionZoneIpLocationTemp = new ArrayList<ZoneIpLocationForm>();
        // form 原始封装
        for (IpLocation ipLocation : iList)
        {
            ZoneIpLocationForm form = new ZoneIpLocationForm();
            form.setLocationId(ipLocation.getLocationId());
            form.setLocationNameEn(ipLocation.getLocationNameEn());
            form.setLocationNameZh(ipLocation.getLocationNameZh());
            // Temporary short names are folded back, e.g. "aaother" becomes "other" and "acn512"
            // becomes "cn"; the "other" test runs before the "cn" test.
            String shortName = ipLocation.getShortName();
            if (shortName.contains(UNKNOWN_OTHER))
            {
                shortName = UNKNOWN_OTHER;
            }
            if (shortName.contains(CHINA_CN))
            {
                shortName = CHINA_CN;
            }
            form.setShortName(shortName);
            form.setLocationAction(getLocationAction());
            form.setLocationLimit(getLocationLimit());
            form.setLanguage(language);

            // add and modify operation validate
            if (getLocationAction().intValue() == 3
                    && (null == getLocationLimit() || getLocationLimit()
                            .intValue() < 1
                            || getLocationLimit().intValue() > 10240))
            {
                responseResult("error");
                return;
            }
            if (getLocationAction().intValue() != 3
                    && null != getLocationLimit())
            {
                responseResult("error");
                return;
            }
            // Checks the form against the service's current data: the id and both names must exist
            // and the action must be 1, 2 or 3.
            if (!validateLocation(form, false))
            {
                responseResult("error");
                return;
            }

            // A location already in the list, including one added earlier in this loop, is
            // skipped, so a repeated pick is stored only once.
            if (isContain(sessionZoneIpLocation, ipLocation))
            {
                continue;
            }
            else
            {
                sessionZoneIpLocation.add(form);
                sessionZoneIpLocationTemp.add(form);
            }
        }

        // The cap is checked after all additions and undoes only this call's forms; for example 30
        // entries plus 4 new makes 34, so the 4 are removed and the list is back to 30.
        if (sessionZoneIpLocation.size() > IPLOCATION_MAX)
        {
            sessionZoneIpLocation.removeAll(sessionZoneIpLocationTemp);
            responseResult("tomuch");
            return;
        }
        List<String> zoneIpLocationNameFormListx = getSessionZoneIpLocationName();

        if (null == zoneIpLocationNameFormListx)
        {
            zoneIpLocationNameFormListx = new ArrayList<String>();
        }
        zoneIpLocationNameFormListx.addAll(nameTem);
        setSessionZoneIpLocationName(zoneIpLocationNameFormListx);
        responseResult("success");
    }

    /**
     * Returns true at the first form whose id equals the location's id; an empty list gives false.
     */
    private boolean isContain(List<ZoneIpLocationForm> sessionZoneIpLocation,
            IpLocation ipLocation)
    {
        for (ZoneIpLocationForm zoneIpLocationF : sessionZoneIpLocation)
        {
            if (zoneIpLocationF.getLocationId() == ipLocation.getLocationId())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * <Description> threshold validate<br> 
     * 
     */
    private void validateThreshold()
    {
        // The limit is passed as text, so a null limit reaches ZoneUtil as the string "null".
        if (!ZoneUtil.isValidLimitThreshold(String
                .valueOf(getLocationLimit())))
        {
            throw new LegoCheckedException(670736L);
        }
    }

    /**
     * 根据数据库中IpLocationId对数据进行验证
     * <Description> <br> 
     * 
     * @param form
     * @param isEdit
     * @return
     */
    private boolean validateLocation(ZoneIpLocationForm form, boolean isEdit)
    {
        // The maps are rebuilt on every call from the service's current data, so a location
        // removed from the library since the page loaded fails the check.
        Map<Long, IpLocation> map = libraryFileService.getIpLocationMap();
        List<IpLocation> ipLocationAlList = new ArrayList<IpLocation>(map
                .values());
        Map<String, IpLocation> locationMap = new HashMap<String, IpLocation>();
        Map<String, IpLocation> locationMapZh = new HashMap<String, IpLocation>();
        

        if (!isEdit)
        {
            for (IpLocation ipLocation : ipLocationAlList)
            {
                // Custom names get the same slash prefix as in
                // initIpLocationMapAndIpLocationNameMap, so a form name such as "/Lab" finds its
                // entry; because of the indexOf test, names that already contain a slash are not
                // prefixed twice.
                if (LOCATION_CUSTOM.equals(ipLocation.getLocationType()))
                {
                    ipLocation.setShortName(LOCATION);
                    if (-1 == ipLocation.getLocationNameEn().indexOf("/"))
                    {
                        ipLocation.setLocationNameEn("/"
                                + ipLocation.getLocationNameEn());
                    }
                    if (-1 == ipLocation.getLocationNameZh().indexOf("/"))
                    {
                        ipLocation.setLocationNameZh("/"
                                + ipLocation.getLocationNameZh());
                    }
                }
                locationMap.put(ipLocation.getLocationNameEn(), ipLocation);
                locationMapZh.put(ipLocation.getLocationNameZh(), ipLocation);
            }
            // On save the id, the English name and the Chinese name must all resolve, and the id's
            // entry must equal (by IpLocation.equals) the entry found by English name; an edit
            // checks only that the action code is 1, 2 or 3.
            if (null == map.get(form.getLocationId())
                    || null == locationMap.get(form.getLocationNameEn()) || null == locationMapZh.get(form.getLocationNameZh()))
            {
                return false;
            }
            else if (!map.get(form.getLocationId()).equals(
                    locationMap.get(form.getLocationNameEn())))
            {
                return false;
            }
            else if(form.getLocationAction().intValue() != 1 && form.getLocationAction().intValue() != 2 && form.getLocationAction().intValue() != 3)
            {
                return false;
            }
        }
        else
        {
            if(form.getLocationAction().intValue() != 1 && form.getLocationAction().intValue() != 2 && form.getLocationAction().intValue() != 3)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * modify the selected items
     * <Description> <br> 
     * 
     * @return
     */
    public String modifyIpLocation()
    {
        // Finds the first session form with the requested id and exposes it as zoneIpLocationForm
        // for the edit page. With no match, the action list is not built and the request-bound
        // form is left as it was.
        zoneIpLocationFormList = getSessionZoneIpLocation();
        Long locationID = locationId;

        for (ZoneIpLocationForm zoneIpLocationForms : zoneIpLocationFormList)
        {
            if (zoneIpLocationForms.getLocationId() == locationID.longValue())
            {
                zoneIpLocationForms.setLocationId(locationID);
                zoneIpLocationForms.setLocationNameEn(zoneIpLocationForms
                        .getLocationNameEn());
                zoneIpLocationForms.setLocationAction(zoneIpLocationForms
                        .getLocationAction());
                zoneIpLocationForms.setLocationLimit(zoneIpLocationForms
                        .getLocationLimit());
                //modify IpLocation operation
                initLocationActionList(false, zoneIpLocationForms);
                zoneIpLocationForm = zoneIpLocationForms;
                break;
            }
        }
        return SUCCESS;
    }

    /**
     * modify selected items
     * <Description> <br> 
     * 
     */
    public void editIpLocation()
    {
        // The posted values in zoneIpLocationForm and locationLimit are checked on every pass of
        // the loop, before the id test, so invalid input answers "error" whatever the list holds.
        zoneIpLocationFormList = getSessionZoneIpLocation();
        Long locationID = locationId;
        for (ZoneIpLocationForm form : zoneIpLocationFormList)
        {
            if (!validateLocation(zoneIpLocationForm, true))
            {
                responseResult("error");
                return;
            }
            // add and modify operation validate
            if (zoneIpLocationForm.getLocationAction().intValue() == 3
                    && (null == getLocationLimit() || getLocationLimit()
                            .intValue() < 1
                            || getLocationLimit().intValue() > 10240))
            {
                responseResult("error");
                return;
            }
            // Only the action and the limit change, and in place on the session object; any code
            // other than 3 clears the limit, so switching from 3 to 1 drops the stored limit.
            if (form.getLocationId() == locationID.longValue())
            {
                form.setLocationId(locationID);
                form.setLocationAction(zoneIpLocationForm.getLocationAction());
                if (zoneIpLocationForm.getLocationAction().intValue() != 3)
                {
                    form.setLocationLimit(null);
                }
                else
                {
                    form.setLocationLimit(getLocationLimit());
                }
                break;
            }
        }
    }

    /**
     * Each name is looked up with a slash in front, so only custom locations are found. For a
     * found name both its Chinese and English names are added without the slash, e.g. "Lab" adds
     * two names; a name that is not found is added unchanged.
     */
    private List<String> findZhName(String[] locationNamList)
    {
        List<String> result = new ArrayList<String>();
        ipLocationMap = getSessionIpNameMap();
        // When the session has no map, it is rebuilt; that also stores it in the session and sets
        // this.ipLocationMap.
        if (null == ipLocationMap || ipLocationMap.size() == 0)
        {
            initIpLocationMapAndIpLocationNameMap();
        }
        for (String name : locationNamList)
        {
            IpLocation ipLocation = ipLocationMap.get(SPRIT+name);
            if(null != ipLocation)
            {
                result.add(null != ipLocationMap.get(SPRIT+name) ? (ipLocation
                        .getLocationNameZh()
                        .indexOf("/") == 0 ? ipLocation
                        .getLocationNameZh().replaceFirst("/", "") : ipLocation
                        .getLocationNameZh()) : name);
                result.add(null != ipLocationMap.get(SPRIT+name) ? (ipLocation
                        .getLocationNameEn()
                        .indexOf("/") == 0 ? ipLocation
                        .getLocationNameEn().replaceFirst("/", "") : ipLocation
                                .getLocationNameEn()) : name);
            }
            else
            {
                result.add(name);
            }
        }
        return result;
    }

    /**
     * Delete the IpLocation according to the IpLocationName
     * <Description> <br> 
     * 
     */
    public void deleteIpLocation()
    {
        if (locationName == null)
        {
            responseResult("stay");
        }
        // removeAll drops every copy of each name returned by findZhName from the chosen-name
        // list.
        List<String> zoneIpLocationNameFormListx = getSessionZoneIpLocationName();
        if (null != zoneIpLocationNameFormListx)
        {
            List<String> list = findZhName(new String[]
            { locationName });
            zoneIpLocationNameFormListx.removeAll(list);
            setSessionZoneIpLocationName(zoneIpLocationNameFormListx);
        }
        zoneIpLocationFormList = getSessionZoneIpLocation();
        zoneIpLocationNameFormList = getSessionZoneIpLocationName();
        ipLocationMap = getSessionIpNameMap();
        if (zoneIpLocationFormList == null)
        {
            zoneIpLocationFormList = new ArrayList<ZoneIpLocationForm>();
        }
        if (zoneIpLocationNameFormList == null)
        {
            zoneIpLocationNameFormList = new ArrayList<String>();
        }
        if (null == ipLocationMap || ipLocationMap.size() == 0)
        {
            initIpLocationMapAndIpLocationNameMap();
        }
        // count tracks how many forms are left. When it reaches 1, the session gets a new empty
        // list; for example [OtherLocation, A] minus A clears the default entry too, and a list
        // that starts with one entry is cleared even if nothing matches.
        int count = zoneIpLocationFormList.size();
        if (null != locationName)
        {
            // The iterator keeps walking the list it was made from, so removals are made on the
            // list held in the session attribute unless it has been replaced above.
            Iterator<ZoneIpLocationForm> it = zoneIpLocationFormList
                    .iterator();
            while (it.hasNext())
            {
                ZoneIpLocationForm form = it.next();
                if (form.getLocationNameEn().equalsIgnoreCase(locationName))
                {
                    it.remove();
                    count--;
                }
                if (count == 1)
                {
                    zoneIpLocationFormList = new ArrayList<ZoneIpLocationForm>();
                    setSessionZoneIpLocation(zoneIpLocationFormList);
                }
            }

            // Removes every chosen name equal to the Chinese name of the map entry stored under
            // locationName; a name that is not in the map removes nothing here.
            Iterator<String> it1 = zoneIpLocationNameFormList.iterator();
            while (it1.hasNext())
            {
                String locName = it1.next();
                if (null != ipLocationMap.get(locationName)
                        && null != ipLocationMap.get(locationName)
                        .getLocationNameZh())
                {
                    if (locName.equals(ipLocationMap.get(locationName)
                            .getLocationNameZh()))
                    {
                        it1.remove();
                    }
                }
            }
        }

        responseResult("success");
    }

    /**
     * delete all the IpLocation
     * <Description> <br> 
     * 
     */
    public void deleteAllIpLocation()
    {
        // Both session lists are replaced with empty ones, the default OtherLocation entry
        // included; the next save seeds it again. The name map is kept.
        zoneIpLocationFormList = getSessionZoneIpLocation();
        zoneIpLocationFormList = new ArrayList<ZoneIpLocationForm>();
        setSessionZoneIpLocation(zoneIpLocationFormList);

        zoneIpLocationNameFormList = getSessionZoneIpLocationName();
        zoneIpLocationNameFormList = new ArrayList<String>();
        setSessionZoneIpLocationName(zoneIpLocationNameFormList);

        responseResult("success");
    }

    /**
     * Batch IpLocation removed
     * <Description> <br> 
     * 
     */
    public void deleteIpLocationBatch()
    {
        // With no names nothing changes and no response is written.
        if (locationNameList == null)
        {
            return;
        }
        zoneIpLocationFormList = getSessionZoneIpLocation();
        zoneIpLocationNameFormList = getSessionZoneIpLocationName();
        ipLocationMap = getSessionIpNameMap();
        if (zoneIpLocationFormList == null)
        {
            zoneIpLocationFormList = new ArrayList<ZoneIpLocationForm>();
        }
        if (zoneIpLocationNameFormList == null)
        {
            zoneIpLocationNameFormList = new ArrayList<String>();
        }
        if (null == ipLocationMap || ipLocationMap.size() == 0)
        {
            initIpLocationMapAndIpLocationNameMap();
        }
        List<String> zoneIpLocationNameFormListx = getSessionZoneIpLocationName();
        if (null != zoneIpLocationNameFormListx)
        {
            List<String> list = findZhName(locationNameList);
            for (String locationNameTemp : list)
            {
                // remove(Object) drops only the first copy of each name, unlike the removeAll used
                // in deleteIpLocation.
                zoneIpLocationNameFormListx.remove(locationNameTemp);
            }
            setSessionZoneIpLocationName(zoneIpLocationNameFormListx);
        }
        // count runs across all names in the batch; when it reaches 1 the session list is replaced
        // with an empty one, as in deleteIpLocation.
        int count = zoneIpLocationFormList.size();
        for (int i = 0; i < locationNameList.length; i++)
        {
            Iterator<ZoneIpLocationForm> it = zoneIpLocationFormList
                    .iterator();
            while (it.hasNext())
            {
                ZoneIpLocationForm form = it.next();
                if (form.getLocationNameEn()
                        .equalsIgnoreCase(locationNameList[i]))
                {
                    it.remove();
                    count--;
                }
                if (count == 1)
                {
                    zoneIpLocationFormList = new ArrayList<ZoneIpLocationForm>();
                    setSessionZoneIpLocation(zoneIpLocationFormList);
                }
            }

            Iterator<String> it1 = zoneIpLocationNameFormList.iterator();
            while (it1.hasNext())
            {
                String locName = it1.next();
                // Same Chinese-name removal as in deleteIpLocation, run once for each name in the
                // batch.
                if (null != ipLocationMap.get(locationNameList[i])
                        && null != ipLocationMap.get(locationNameList[i])
                        .getLocationNameZh())
                {
                    if (locName.equals(ipLocationMap
                            .get(locationNameList[i]).getLocationNameZh()))
                    {
                        it1.remove();
                    }
                }
            }
        }
        responseResult("success");
    }

    private void removeSelectedIpLocation()
    {
        // Selected names are stored without their leading slash, so the contains test below still
        // matches slash-prefixed keys such as "/Lab".
        List<String> list = getSessionZoneIpLocationName();
        if (list != null && !list.isEmpty())
        {
            List<String> removeList = new ArrayList<String>();
            for (String selectedName : list)
            {
                for (Map.Entry<String, String> entry : ipLocationNameMap
                        .entrySet())
                {
                    // This is a substring test, so selecting "Lab" also hides "/Lab2" or any
                    // longer name that contains it.
                    if (entry.getKey().contains(selectedName))
                    {
                        removeList.add(entry.getKey());
                    }
                }
            }
            // Keys are gathered first and removed after the loop, because removing inside the
            // entrySet loop would throw ConcurrentModificationException.
            for (String string : removeList)
            {
                ipLocationNameMap.remove(string);
            }
        }
    }

    /**
     * @return the ipLocationList
     */
    public List<IpLocation> getIpLocationList()
    {
        return ipLocationList;
    }

    /**
     * @param ipLocationList the ipLocationList to set
     */
    public void setIpLocationList(List<IpLocation> ipLocationList)
    {
        this.ipLocationList = ipLocationList;
    }

    /**
     * @return the locationName
     */
    public String getLocationName()
    {
        return locationName;
    }

    /**
     * @param locationName the locationName to set
     */
    public void setLocationName(String locationName)
    {
        this.locationName = locationName;
    }

    /**
     * @return the zoneIpLocationFormList
     */
    public List<ZoneIpLocationForm> getZoneIpLocationFormList()
    {
        return zoneIpLocationFormList;
    }

    /**
     * @param zoneIpLocationFormList the zoneIpLocationFormList to set
     */
    public void setZoneIpLocationFormList(
            List<ZoneIpLocationForm> zoneIpLocationFormList)
    {
        this.zoneIpLocationFormList = zoneIpLocationFormList;
    }

    /**
     * @return a copy of the saveList
     */
    public String[] getSaveList()
    {
        if (null != saveList)
        {
            return saveList.clone();
        }
        return new String[0];
    }

    /**
     * @param saveList the saveList to set
     */
    public void setSaveList(String[] saveList)
    {
        if (null != saveList)
        {
            this.saveList = saveList.clone();
        }
        else
        {
            this.saveList = null;
        }
    }

    /**
     * @return the locationNameEn
     */
    public String getLocationNameEn()
    {
        return locationNameEn;
    }

    /**
     * @param locationNameEn the locationNameEn to set
     */
    public void setLocationNameEn(String locationNameEn)
    {
        this.locationNameEn = locationNameEn;
    }

    /**
     * @return the locationId
     */
    public Long getLocationId()
    {
        return locationId;
    }

    /**
     * @param locationId the locationId to set
     */
    public void setLocationId(Long locationId)
    {
        this.locationId = locationId;
    }

    /**
     * @return the language
     */
    public String getLanguage()
    {
        return language;
    }

    /**
     * @param language the language to set
     */
    public void setLanguage(String language)
    {
        this.language = language;
    }

    /**
     * @return the locationNameList
     */
    public String[] getLocationNameList()
    {
        if (null != locationNameList)
        {
            return locationNameList.clone();
        }
        return new String[0];
    }

    /**
     * @param locationNameList the locationNameList to set
     */
    public void setLocationNameList(String[] locationNameList)
    {
        if (null != locationNameList)
        {
            this.locationNameList = locationNameList.clone();
        }
        else
        {
            this.locationNameList = null;
        }
    }

    /**
     * Method: getHelpLanguage <br>
     * Description: 获取帮助文件语言标识<br> 
     * @return
     */
    public String getHelpLanguage()
    {
        return helpLanguage;
    }

    /**
     * Method: setHelpLanguage <br>
     * Description: set the field helpLanguage<br> 
     * @param helpLanguage 要设置成的 helpLanguage
     */
    public void setHelpLanguage(String helpLanguage)
    {
        this.helpLanguage = helpLanguage;
    }

    /**
     * Method: getLocationActionList <br>
     * Description: List locationActionList<br> 
     * @return
     */
    public List<LangPair> getLocationActionList()
    {
        return locationActionList;
    }

    /**
     * Method: setLocationActionList <br>
     * Description: set locationActionList<br> 
     * @param locationActionList 要设置成的 locationActionList
     */
    public void setLocationActionList(List<LangPair> locationActionList)
    {
        this.locationActionList = locationActionList;
    }

    /**
     * Method: getZoneIpLocationForm <br>
     * Description: get the field zoneIpLocationForm<br> 
     * @return the zoneIpLocationForm
     */
    public ZoneIpLocationForm getZoneIpLocationForm()
    {
        return zoneIpLocationForm;
    }

    /**
     * Method: setZoneIpLocationForm <br>
     * Description: set the field zoneIpLocationForm<br> 
     * @param zoneIpLocationForm 要设置成的 zoneIpLocationForm
     */
    public void setZoneIpLocationForm(ZoneIpLocationForm zoneIpLocationForm)
    {
        this.zoneIpLocationForm = zoneIpLocationForm;
    }

    /**
     * Method: getLocationActionValue <br>
     * Description: get the field locationActionValue<br> 
     * @return the locationActionValue
     */
    public String getLocationActionValue()
    {
        return locationActionValue;
    }

    /**
     * Method: setLocationActionValue <br>
     * Description: set the field locationActionValue<br> 
     * @param locationActionValue 要设置成的 locationActionValue
     */
    public void setLocationActionValue(String locationActionValue)
    {
        this.locationActionValue = locationActionValue;
    }

    /**
     * Method: getLocationActionLabel <br>
     * Description: get the field locationActionLabel<br> 
     * @return the locationActionLabel
     */
    public String getLocationActionLabel()
    {
        return locationActionLabel;
    }

    /**
     * Method: setLocationActionLabel <br>
     * Description: set the field locationActionLabel<br> 
     * @param locationActionLabel 要设置成的 locationActionLabel
     */
    public void setLocationActionLabel(String locationActionLabel)
    {
        this.locationActionLabel = locationActionLabel;
    }

    /**
     * Method: getLocationAction <br>
     * Description: Integer locationAction<br> 
     * @return
     */
    public Integer getLocationAction()
    {
        return locationAction;
    }

    /**
     * Method: setLocationAction <br>
     * Description: set locationAction<br> 
     * @param locationAction 要设置成的 locationAction
     */
    public void setLocationAction(Integer locationAction)
    {
        this.locationAction = locationAction;
    }

    /**
     * Method: getLocationLimit <br>
     * Description: get the field locationLimit<br> 
     * @return the locationLimit
     */
    public Integer getLocationLimit()
    {
        return locationLimit;
    }

    /**
     * Method: setLocationLimit <br>
     * Description: set the field locationLimit<br> 
     * @param locationLimit 要设置成的 locationLimit
     */
    public void setLocationLimit(Integer locationLimit)
    {
        this.locationLimit = locationLimit;
    }

    /** 
     * @return the id 
     */
    public Long getId()
    {
        return id;
    }

    /** 
     * @param id the id to set 
     */
    public void setId(Long id)
    {
        this.id = id;
    }

    /** 
     * @return the zoneId 
     */
    public Long getZoneId()
    {
        return zoneId;
    }

    /** 
     * @param zoneId the zoneId to set 
     */
    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    /** 
     * @return the zoneIpLocationService 
     */
    public IZoneIpLocationService getZoneIpLocationService()
    {
        return zoneIpLocationService;
    }

    /** 
     * @param zoneIpLocationService the zoneIpLocationService to set 
     */
    public void setZoneIpLocationService(
            IZoneIpLocationService zoneIpLocationService)
    {
        this.zoneIpLocationService = zoneIpLocationService;
    }

    /**
     * Method: validatePageSize <br>
     * Description: validate page size<br> 
     * 
     * @return boolean
     */
    public boolean validatePageSize()
    {
        // Delegates to a newly created ViewAllFilterAction.
        return new ViewAllFilterAction().validatePageSize();
    }

    /**
     * validate locationNameList
     * <Description> <br> 
     * 
     * @return
     */
    public boolean validateLocationNameList()
    {
        // No names passes; more than IPLOCATION_MAX names fails, and so does any entry that breaks
        // the character set or is longer than STRING_LENGTH.
        if (null == locationNameList || locationNameList.length == 0)
        {
            return true;
        }
        else
        {
            if (locationNameList.length > IPLOCATION_MAX)
            {
                return false;
            }
            String regex = "^[\\w|\u4e00-\u9fa5|\\-|/|\\.|\\(|\\ |\\)|\\']*$";
            for (int i = 0; i < locationNameList.length; i++)
            {
                boolean flag = locationNameList[i].matches(regex);
                if (!flag || locationNameList[i].length() > STRING_LENGTH)
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * validate locationAction
     * <Description> <br> 
     * 
     * @return
     */
    public boolean validateLocationAction()
    {
        // An absent form or action passes here; otherwise the action's text must be exactly "1",
        // "2" or "3".
        if (null == zoneIpLocationForm
                || null == zoneIpLocationForm.getLocationAction())
        {
            return true;
        }
        if ("".equals(zoneIpLocationForm.getLocationAction().toString()))
        {
            return false;
        }
        String regex = "^(1|2|3)$";
        return zoneIpLocationForm.getLocationAction()
                .toString().matches(regex);
    }

    /**
     * validate locationName
     * <Description> <br> 
     * 
     * @return
     */
    public boolean validateLocationName()
    {
        return validateName(locationName);
    }

    private boolean validateName(String str)
    {
        // Rejects null, blank and the literal text "null"; otherwise 1 to 255 characters from the
        // same set as validateLocationNameList, e.g. "Lab (2)" passes and "a;b" fails.
        if (null == str || "".equals(str.trim()) || "null".equals(str.trim()))
        {
            return false;
        }
        String regex = "^[\\w|\u4e00-\u9fa5|\\-|/|\\.|\\(|\\ |\\)|\\']{1,255}$";
        return str.matches(regex);
    }

    /**
     * validate selectedNodeNames
     * <Description> <br> 
     * 
     * @return
     */
    public boolean validateSelectedNodeNames()
    {
        // Needs 1 to IPLOCATION_MAX names, and each must pass validateName.
        if (null == selectedNodeNames || selectedNodeNames.length == 0
                || selectedNodeNames.length > IPLOCATION_MAX)
        {
            return false;
        }
        for (int i = 0; i < selectedNodeNames.length; i++)
        {
            if (!validateName(selectedNodeNames[i]))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * validate locationLimit
     * <Description> <br> 
     * 
     * @return
     */
    public boolean validateLocationLimit()
    {
        // Code 3 with no limit or limit 0 fails at once; for example code 3 with limit 0 returns
        // false.
        if (null != locationAction && locationAction.intValue() == 3
                && (null == locationLimit || 0 == locationLimit.intValue()))
        {
            return false;
        }
        // && binds tighter than ||, so the range check runs when a non-zero limit is given, when
        // the action is null, or when the action is 3. Code 1 with 20000 fails, code 1 with 0
        // passes, and a null action with -5 fails.
        if (null != locationLimit && 0 != locationLimit.intValue()
                || null == locationAction || locationAction.intValue() == 3)
        {
            if (null == locationLimit)
            {
                return true;
            }
            else if (locationLimit.intValue() < 1
                    || locationLimit.intValue() > 10240)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * validate id
     * <Description> <br> 
     * 
     * @return
     */
    public boolean validateId()
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        // The raw request parameter is read rather than the bound form, so text that is not a
        // number is caught here; a missing parameter makes Long.parseLong throw
        // NumberFormatException and returns false.
        String idStr = request.getParameter("zoneIpLocationForm.locationId");
        long idTemp = 0;
        if (null == zoneIpLocationForm)
        {
            return true;
        }
        else if ("".equals(idStr))
        {
            return false;
        }
        try
        {
            idTemp = Long.parseLong(idStr);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        // Zero and positive ids pass, e.g. "12"; "-1" and "abc" fail.
        if (idTemp < 0)
        {
            return false;
        }
        return true;
    }

    /**
     * Description<br> 
     * 
     * @param locaMap
     * @return
     */
    public List<TreeNode> searchIpLocation(
            List<Map.Entry<String[], String>> locaMap)
    {
        try
        {
            boolean flag = false;
            // Every path hangs under one root with key and value "0" at level 0. A node's level
            // equals the index of its part in the split name, and the matching loop below relies
            // on this.
            TreeNode root = new TreeNode();
            root.setKey("0");
            root.setValue("0");
            root.setLevel(0);
            // first traversal 
            List<TreeNode> updataNode = null;
            TreeNode loadNode = root;
            for (Map.Entry<String[], String> entry : locaMap)
            {
                String[] keys = entry.getKey();
                String value = entry.getValue();
                // The value, which is the short name, is folded like in saveIpLocation; each new
                // node's url is that flag image, e.g. "cn" gives ".../cn.gif".
                if (value.contains(UNKNOWN_OTHER))
                {
                    value = UNKNOWN_OTHER;
                }
                if (value.contains(CHINA_CN))
                {
                    value = CHINA_CN;
                }
                String path = LOCATION_IMAGE_PATH
                        + value
                        + IMAGE_SUFFIX;
                flag = false;
                // The first entry becomes a straight chain of parts 1 and up, with the last part
                // marked as a leaf. An entry that splits into one part adds no node, so root keeps
                // no children and the next entry is treated as the first.
                if (updataNode == null)
                {
                    for (int n = 1; n < keys.length; n++)
                    {
                        TreeNode node;
                        if (n == (keys.length - 1))
                        {
                            node = new TreeNode(keys[n], keys[n],
                                    createIplocation(keys, n), null, n, true);
                        }
                        else
                        {
                            node = new TreeNode(keys[n], keys[n],
                                    createIplocation(keys, n), null, n, false);
                        }
                        List<TreeNode> list = new ArrayList<TreeNode>();
                        node.setUrl(path);
                        list.add(node);
                        loadNode.setChildren(list);
                        loadNode = node;
                    }
                    updataNode = root.getChildren();
                }
                else
                {
                    loadNode = root;
                    updataNode = root.getChildren();
                    // Later entries use at most parts 1 to 7; the first entry is not capped.
                    int depIndex = keys.length < 8 ? keys.length : 8;
                    for (int m = 1; m < depIndex; m++)
                    {
                        // Walks down from root while part m matches a child's key; a match sets
                        // loadNode to that child, whose level equals m, so the loop goes on to the
                        // next part. Once a part is missing, or the matched node has no children,
                        // every remaining part is added under loadNode as a new chain and the loop
                        // ends.
                        if (null != updataNode && !flag)
                        {
                            for (TreeNode item : updataNode)
                            {
                                if (item.getKey().equals(keys[m]))
                                {
                                    updataNode = item.getChildren();
                                    loadNode = item;
                                    break;
                                }
                            }
                            if (m == loadNode.getLevel())
                            {
                                continue;
                            }
                        }
                        flag = true;
                        // For example, with "/A/B" in the tree, "/A/C" matches A and then adds C
                        // under A as a leaf. A path that is already fully present adds nothing,
                        // and shared upper nodes keep their first url.
                        for (int n = m; n < depIndex; n++)
                        {
                            TreeNode node;
                            if (n == (depIndex - 1))
                            {
                                node = new TreeNode(keys[n], keys[n],
                                        createIplocation(keys, n), null, n,
                                        true);
                            }
                            else
                            {
                                node = new TreeNode(keys[n], keys[n],
                                        createIplocation(keys, n), null, n,
                                        false);
                            }
                            // The existing children list is reused, so a new branch is added next
                            // to its siblings instead of replacing them.
                            List<TreeNode> list = loadNode.getChildren() == null ? new ArrayList<TreeNode>()
                                    : loadNode.getChildren();
                            node.setUrl(path);
                            list.add(node);
                            loadNode.setChildren(list);
                            loadNode = node;
                        }
                        break;
                    }
                    updataNode = root.getChildren();
                }
            }
            List<TreeNode> allIpLocation = new ArrayList<TreeNode>();
            allIpLocation.add(root);
            return allIpLocation;
        }
        catch (RuntimeException ex)
        {
            // Any runtime failure while building the tree is logged and yields an empty list, so
            // the page gets "[]" instead of the root.
            logger.error("---> searchIpLocation is error :" +ex.getMessage());
            return new ArrayList<TreeNode>();
        }
    }

    /**
     * create each node(name)
     * <Description><br> 
     * 
     * @param ipLocation
     * @param index
     * @return
     */
    private String createIplocation(String[] ipLocation, int index)
    {
        // Joins parts 1 to index, each with a leading slash; for example ["", "A", "B"] with index
        // 2 gives "/A/B". Parts that are all empty give slashes only, e.g. "//", which REG
        // collapses to "/".
        if (ipLocation.length > 0)
        {
            StringBuilder name = new StringBuilder();
            for (int i = 1; i < index + 1; i++)
            {
                name.append("/").append(ipLocation[i]);
            }
            return name.toString().replaceAll(REG, "/");
        }
        return "";
    }

    /**
     * <Description> <br> 
     * 
     * @param selectedNodeNames
     */
    public void setSelectedNodeNames(String[] selectedNodeNames)
    {
        // Stores a copy, so later changes to the caller's array don't affect the names used by
        // saveIpLocation.
        if (selectedNodeNames != null)
        {
            this.selectedNodeNames = selectedNodeNames.clone();
        }
        else
        {
            this.selectedNodeNames = null;
        }
    }

    /** 
     * @return the zoneIpLocationNameFormList 
     */
    public List<String> getZoneIpLocationNameFormList()
    {
        return zoneIpLocationNameFormList;
    }

    /** 
     * @param zoneIpLocationNameFormList the zoneIpLocationNameFormList to set 
     */
    public void setZoneIpLocationNameFormList(
            List<String> zoneIpLocationNameFormList)
    {
        this.zoneIpLocationNameFormList = zoneIpLocationNameFormList;
    }

    // MyComparator need implements java.io.Serializable
    private static class MyComparator implements
            Comparator<Map.Entry<String[], String>>, Serializable
    {
        private static final long serialVersionUID = 445482268888638525L;

        @Override
        public int compare(Map.Entry<String[], String> o1,
                Map.Entry<String[], String> o2)
        {
            // Orders entries by short name with String.compareTo, so temporary names such as
            // "aaother" and "acn512" take their places by plain text order; a null short name
            // would throw here.
            return o1.getValue().compareTo(o2.getValue());
        }
    }

}
