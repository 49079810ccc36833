/*
 * Serves paged lists for a report's selection dialogs as a Struts2 action: zones bound to devices,
 * IP location zones from the library file service, and attack types. Request values arrive through
 * the setters, and checkParams and validateDeviceId check them. Each public list method fills a
 * result field (queryZoneFormList or attackTypeList), sets the grid total, stores paging values in
 * the session and returns "list". Both zone lists then go through setZoneValue, which turns the
 * semicolon-separated selectZoneId into row positions in listZoneSel. Device and zone ids met
 * along the way are passed to ReportBisUtil.checkUserSecurity.
 */
package com.hs.atic.analysis.action;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ZoneInfoQueryBean;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

/**
 * Request values and results live in fields, so each list method reads deviceId, source,
 * zoneInfoBean and selectZoneId as bound before the call and leaves its output in fields read back
 * through the getters.
 */
public class GetReportZoneAction extends BaseAction {
    private static final long serialVersionUID = -7965301838457952454L;
    
    /**
     * 需归入中国区域的区域代码的正则表达式
     */
    private static final String REGEX = "^acn5\\d{2}$";
    /**
     * 中国区域的国家代码名称
     */
    private static final String CHINA_CN = "CN";
    
    /**
     * 用户自定义的区域分类
     */
    private static final String LOCATION_CUSTOM = "Location_Custom";

    /**
     * 用于记录运行期间的日志信息
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Only stored and returned through its accessors; no method here reads it for sorting.
     */
    private String sortField;

    private String sortType;

    // deviceIds, separated by,
    private String deviceId;
    /**
     * Semicolon-separated zone ids; checkParams caps them at 100 non-negative numbers, and
     * setZoneValue matches them against the listed rows.
     */
    private String selectZoneId;
    private String source;
    /**
     * Rows of the current zone page, replaced by getReportZoneList or getIpLocaList and then
     * scanned by setZoneValue.
     */
    private List<ZoneInfoForm> queryZoneFormList;
    private List<FilterForm> attackTypeList;
    private ZoneInfoQueryBean zoneInfoBean;
    /**
     * Option list for the zone type filter, built by initZoneTypeComb as text holding an array of
     * value and label pairs.
     */
    private String combAllZoneType;
    private String zoneTypeDisplay;
    private String allQueryDisplay;
    /**
     * Row positions of selected zones, wrapped in and separated by commas, e.g. ",0,3," when rows
     * 0 and 3 are selected; stays null when selectZoneId is null.
     */
    private String listZoneSel;
    private String attackTypeName;
    
    /**
     * Returns false only when source is non-empty and listed in
     * AnalysisConstants.getNotNeedNfaZoneReport(); a missing source counts as needing NFA. Only
     * the deviceId -2 branch of getReportZoneList asks.
     */
    private boolean needNfa(){

        if(!AticUtil.isNull(source)&&AnalysisConstants.getNotNeedNfaZoneReport().contains(source)){
            // 该来源不需要关联nfa的区域
            return false;
        }
        return true;
    }
    /**
     * Chooses the zone query by the first device id: -1 queries by device type 0, -2 by device
     * type 1 (or deployed zones without NFA when needNfa is false), "0" lists zones of deployed
     * devices, and any other value, including an empty one, goes to processSingleDev.
     */
    public String getReportZoneList() {
        ActionContext ctx = ActionContext.getContext();
        // With no action context there is no request or session to read, so the view is returned
        // with no data loaded.
        if(null == ctx) {
            return "list";
        }

        // 获取当前登陆的管理员的角色权限
        HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        // The admin flag is compared case-insensitively with "true" and sent as text, together
        // with the user id, in the query map given to every zone query below.
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("currentUserIsAdmin", isAdmin.toString());
        queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
        // A zone name filter is added only when the query bean carries a non-empty name.
        if(null != zoneInfoBean && !AticUtil.isNull(zoneInfoBean.getZoneName())) {
            queryMap.put("zoneName", zoneInfoBean.getZoneName());
        }

        // Order matters: deviceId and source are cut to their first values before the comparisons
        // below parse deviceId as a long.
        processDeviceId();
        processSource();
        queryZoneFormList = new ArrayList<ZoneInfoForm>();
        Paging page = null;
        // For example "-1_a,7" is cut to "-1" by processDeviceId and takes this branch without a
        // security check, since only positive ids are checked.
        if(!AticUtil.isNull(deviceId)
                && (Long.parseLong(deviceId) == -1L)) {
            queryMap.put("deviceType", String.valueOf(0));
            page = ReportBisUtil.getZoneService().getReportZoneInfoByDeviceTypeAndInfo(queryMap, getStart(), getPageSize());
        }
        else if(!AticUtil.isNull(deviceId)
                && (Long.parseLong(deviceId) == -2L)) {
            queryMap.put("deviceType", String.valueOf(1));
            // The NFA choice is made only for device type 1 queries.
            if(!needNfa()){
                // 不需要nfa时查询已部署的区域信息
                page = ReportBisUtil.getZoneService().getPageDeployZoneInfoNoNfa(queryMap, getStart(), getPageSize());
            }else{
                // 需要nfa时按设备类型查询区域信息
                page = ReportBisUtil.getZoneService().getReportZoneInfoByDeviceTypeAndInfo(queryMap, getStart(), getPageSize());
            }
            
        }
        else if (!AticUtil.isNull(deviceId) && "0".equals(deviceId)){
            //获取当前用户已部署设备的区域列表
            page = ReportBisUtil.getZoneService().getPageDeployZoneInfo(queryMap, getStart(), getPageSize());
        }
        else {
            // A null or empty deviceId also ends here.
            page = processSingleDev(queryMap);
        }

        // Every branch yields a Paging whose data is cast to zone forms; its count, not the page
        // length, becomes the grid total.
        queryZoneFormList = (List<ZoneInfoForm>)page.getData();
        setTotal(page.getCount());

        // 将表格的分页参数保存到session中
        getSession().setAttribute("pageSize", getPageSize());
        // The paging values and the query bean stay in the session after this request ends.
        getSession().setAttribute("start", getStart());
        getSession().setAttribute("zoneInfoBean", zoneInfoBean);

        // 初始化查询条件下拉列表框的选项
        initZoneTypeComb();

        // Runs last because it reads the freshly loaded queryZoneFormList to mark selected rows.
        setZoneValue();

        return "list";
    }

    /**
     * process single device
     * @param queryMap 查询条件
     * @return 区域分页数据
     */
    private Paging processSingleDev(Map<String, String> queryMap) {
        // Queries zones by device id. When the id is numeric and names a device of type 9 with at
        // least one bound NFA device, that NFA's id replaces it in the query map. A null deviceId
        // is still put into the map and passed on.
        Paging page = null;
        queryMap.put("deviceId", deviceId);

        if(deviceId != null && AticUtil.isNum(deviceId)) {
            IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
            AticDevice tempDev = firewallService.getDeviceByMoid(Long.parseLong(deviceId));
            if (null != tempDev && 9 == tempDev.getDeviceType()) {
                //设备类型为9时按其绑定的NFA设备查询
                IClusterService clusterService = ReportBisUtil.getClusterService();
                List<AticDeviceNfaCluster> nfaClusterList = clusterService.getBindNfaDevice(Long.parseLong(deviceId));
                if (null != nfaClusterList && !nfaClusterList.isEmpty()) {
                    //获取绑定的NFA的id
                    Long nfaId = nfaClusterList.get(0).getDeviceId();
                    // Only the first cluster entry is used; further bound devices are ignored.
                    queryMap.put("deviceId", nfaId.toString());
                }
            }
        }
        page = ReportBisUtil.getZoneService().getReportZoneInfoByDeviceIdAndInfo(queryMap, getStart(), getPageSize());
        return page;
    }
    
    /**
     * 展示Location区域信息， 由库文件服务提供数据
     */
    public String getIpLocaList() {
        // Unlike the device zone list, the whole location list is built in memory, filtered by
        // name and then cut to the requested page, so the total is the size of the filtered list.
        Map<String, String> queryMap = new HashMap<String, String>(); 
        if(null != zoneInfoBean && !AticUtil.isNull(zoneInfoBean.getZoneName())) {
            queryMap.put("locName", zoneInfoBean.getZoneName());
        }
        List<ZoneInfoForm> allData = getLocationData(queryMap);
        queryZoneFormList = getLocationPageData(allData, getStart(), getPageSize());
        setTotal(allData.size());
        
        
        // 将表格的分页参数保存到session中
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        getSession().setAttribute("zoneInfoBean", zoneInfoBean);

        setZoneValue();

        return "list";
    }
    
    /**
     * 获取Location类型的数据信息
     * @return 区域信息列表
     */
    private List<ZoneInfoForm> getLocationData(Map<String, String> queryMap) {
        
        // Reorders the library's locations so each country is followed by its areas, then maps
        // each entry to a zone form: id from the map key, Chinese name when the user's language is
        // zh and English otherwise, and the lowercased short name as description.
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        String language = locale.getLanguage();
        List<ZoneInfoForm>  list = new ArrayList<ZoneInfoForm>();
        String country = "";
        try {
            ILibraryFileService libFileService = ReportBisUtil.getLibraryFileService();
            Map<Long, IpLocation> ipLocation = libFileService.getIpLocationMap();   //获取本地区域数据
            // A missing location map gives an empty list rather than an error.
            if (null == ipLocation) {
                return list;
            }
            
            //按国家及其下属区域重新组织区域数据
            ipLocation = generateNewIpLocation(generateCountryMap(ipLocation), generateCityMap(ipLocation));
            
            String locInputName = queryMap.get("locName");
            for (Map.Entry<Long, IpLocation> entry : ipLocation.entrySet()) {
                
                // Lowercasing uses the default locale, and the text becomes the zone description.
                country = entry.getValue().getShortName().toLowerCase(Locale.getDefault());     //区域-国家代码小写
                // Entries with an empty short name get the placeholder description "location".
                if (AticUtil.isNull(country)) {
                    country = "location";
                }
                
                ZoneInfoForm    zoneInfoForm = new ZoneInfoForm();
                String          name = (language.equalsIgnoreCase("zh") 
                                        ? entry.getValue().getLocationNameZh()
                                        : entry.getValue().getLocationNameEn());        //区域中英显示
                // Type 0 marks entries of type Lib_Location; all others, custom ones included, get
                // 1.
                int             zoneType = entry.getValue().getLocationType().equals("Lib_Location") ? 0 : 1;
                
                if (AticUtil.isNull(locInputName)) {
                    zoneInfoForm.setZoneId(entry.getKey());         //区域id
                    zoneInfoForm.setZoneName(name);                 //区域显示
                    zoneInfoForm.setZoneType(zoneType);             //区域类型
                    zoneInfoForm.setZoneDesc(country);              //区域国家代码
                    list.add(zoneInfoForm);
                } else {
                    // The name filter is a case-sensitive substring test on the name shown in the
                    // user's language.
                    if (name.contains(locInputName)) {
                        zoneInfoForm.setZoneId(entry.getKey());
                        zoneInfoForm.setZoneName(name);
                        zoneInfoForm.setZoneType(zoneType);
                        zoneInfoForm.setZoneDesc(country);
                        list.add(zoneInfoForm);
                    }
                }
                
            }
        } catch (Exception e) { 
            // Any failure is logged here, and the entries collected before it are still returned,
            // so a partial list is possible.
            logger.error("getLocationData unkonw error." + e.getMessage());
        } 
        return list;
    }
    
    
    /**
     * 生成国家区域
     * @param ipLocation  原本地区域
     * @return 国家及自定义区域
     */
    private Map<Long, IpLocation> generateCountryMap(Map<Long, IpLocation> ipLocation) {
        
        // Keeps entries that are countries or of type Location_Custom, keyed by their own location
        // id rather than the map key, in source order; if two share a location id the first one
        // wins. With generateCityMap this splits the source map into two disjoint parts.
        Map<Long, IpLocation>   countryMap = new LinkedHashMap<Long, IpLocation>();         //国家区域 
        
        for (Map.Entry<Long, IpLocation> entry : ipLocation.entrySet()) {
            
            IpLocation country = entry.getValue();
            Long            locationId = entry.getValue().getLocationId();                   //区域id 
            if (!(country.isCountry()  || LOCATION_CUSTOM.equals(country.getLocationType())) 
                    || countryMap.containsKey(locationId)) { 
                continue; 
            } 
            countryMap.put(locationId, country); 
            
        } 
        return countryMap; 
    }

    /**
     * 生成归属于国家的城市、设备区域
     * @param ipLocation  原本地区域
     * @return 非国家且非自定义的区域
     */
    private Map<Long, IpLocation> generateCityMap(Map<Long, IpLocation> ipLocation) {
        // Keeps every entry that is neither a country nor custom, keyed by the source map key, in
        // source order.
        Map<Long, IpLocation>   cityMap = new LinkedHashMap<Long, IpLocation>();            //归属于国家的城市、设备区域 
        
        for (Map.Entry<Long, IpLocation> entry : ipLocation.entrySet()) {
            
            Long locationId = entry.getKey();       //区域id
            IpLocation city = entry.getValue();
            if (!city.isCountry()  && !LOCATION_CUSTOM.equals(city.getLocationType())) {
                cityMap.put(locationId, city); 
            } 
            
        } 
        
        return cityMap; 
    }

    /**
     * 生成新的区域树状图
     * @param countrys 国家区域
     * @param citys 归属于国家的区域
     * @return 每个国家后跟其下属区域的有序区域数据
     */
    private Map<Long, IpLocation> generateNewIpLocation(Map<Long, IpLocation> countrys, Map<Long, IpLocation> citys) {
        // For each country in order, adds a copy of it and then copies of every city whose short
        // name equals the country's, so each country is followed by its areas. Cities matching no
        // country are left out. Every city is checked against every country, so the work grows
        // with countries times cities.
        Map<Long, IpLocation> result     = new LinkedHashMap<Long, IpLocation>(); 
        String          shortNameCity   = "";               //归属于国家的城市代码
        
        // Short names such as "acn512" (acn5 plus two digits) are rewritten to CN below and so
        // grouped under the country whose short name is CN.
        Pattern         p               = Pattern.compile(REGEX);       //需归入中国区域的区域代码
        
        for (Map.Entry<Long, IpLocation> country : countrys.entrySet()) {

            IpLocation tempCountry = new IpLocation();
            // The edits below go to this copy, not to the object in the library map.
            BeanUtils.copyProperties(country.getValue(), tempCountry);

            //国家显示名称去除 ”/“ 号
            tempCountry.setLocationNameEn(tempCountry.getLocationNameEn().replaceFirst("/", ""));
            tempCountry.setLocationNameZh(tempCountry.getLocationNameZh().replaceFirst("/", ""));
            result.put(tempCountry.getLocationId(), tempCountry);   //添加国家区域
            
            String shortNameCountry = country.getValue().getShortName();
            
            //区域代码双A开头在前台输显示单A
            if (shortNameCountry.equals("aaother")) {
                // The copy is already in result, so the renamed code shows in the output, while
                // city matching still uses the original "aaother" kept in shortNameCountry.
                tempCountry.setShortName("aother");
            }
        
            for (Map.Entry<Long, IpLocation> city : citys.entrySet()) {

                IpLocation temp = new IpLocation();
                BeanUtils.copyProperties(city.getValue(), temp);
                
                shortNameCity = temp.getShortName();
                // The rewritten code is also set on the copy, so the zone description of such an
                // area becomes "cn" after lowercasing.
                if(p.matcher(shortNameCity).find()) {
                    shortNameCity = CHINA_CN;               //匹配时归入中国区域之下
                    temp.setShortName(shortNameCity); 
                }
                
                // The match is exact and case-sensitive.
                if (!shortNameCity.equals(shortNameCountry)) continue;
                
                //国家下的区域显示名称去除 ”/“ 号
                temp.setLocationNameEn(city.getValue().getLocationNameEn().replaceFirst("/", ""));
                temp.setLocationNameZh(city.getValue().getLocationNameZh().replaceFirst("/", ""));   
                // If a city matches more than one country, a later put replaces the value but
                // keeps the entry's first position in the LinkedHashMap.
                result.put(temp.getLocationId(), temp); //添加国家下的区域
            }
            
        }
        return result;
    }
    
    /**
     * 获取Location类型的分页数据
     * @param allData 所有数据
     * @param start   起始数据
     * @param pageSize 分页大小
     * @return 对应页码的数据
     */
    private List<ZoneInfoForm> getLocationPageData(List<ZoneInfoForm> allData, int start, int pageSize) {
        // Start 0 with pageSize 0 returns allData itself; otherwise a new list holds the slice.
        // For example 25 items, start 20 and pageSize 10 give endIndex 30, clamped to 25, so items
        // 20 to 24 are returned. A start at or past the end is moved to the last item, and an
        // empty list yields an empty page.
        if(start == 0 && pageSize == 0) {
            return allData;
        }
        List<ZoneInfoForm> list = new ArrayList<ZoneInfoForm>();
        int startIndex = start;
        if(startIndex < 0 || startIndex >= allData.size()) {
            startIndex = allData.size() - 1;
        }
        int endIndex = start + pageSize;
        if(endIndex < 0 || endIndex >= allData.size()) {
            endIndex = allData.size();
        }
        if(!allData.isEmpty()) {
            list.addAll(allData.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    /**
     * 如果区域在selectZoneId中被选中
     * 则将其在queryZoneFormList中的行号记录到listZoneSel
     */
    private void setZoneValue() {
        // Each listed row's zone id is compared with each selected id. A match appends the row
        // index and ends the inner loop. Each positive selected id that fails to match is first
        // resolved to its managed object id and added to moIdList, and the growing list is passed
        // to checkUserSecurity each time.
        if(selectZoneId!=null) {
            ArrayList<Long>  moIdList = new ArrayList<Long>();
            String[] selZoneArr = null;
            this.listZoneSel = ",";
            // An empty selection gives an empty array, leaving listZoneSel as ",".
            if (selectZoneId.equals("")) {
                selZoneArr = new String[]{};
            }
            else {
                selZoneArr = selectZoneId.split(";");
            }
            int gridIndex = 0;
            for (ZoneInfoForm zoneInfoForm : queryZoneFormList) {
                for (String selZoneId : selZoneArr) {
                    if (selZoneId.equals(zoneInfoForm.getZoneId().toString())) {
                        listZoneSel += gridIndex + ",";
                        break;
                    } else if (StringUtils.isNotBlank(selZoneId) && Long.parseLong(selZoneId) > 0) {
                        // Blank parts skip this step; non-numeric parts would make parseLong
                        // throw, and checkParams refuses them.
                        Long moId = ReportBisUtil.getMoidByZoneid(Long.valueOf(selZoneId));
                        //加入鉴权
                        moIdList.add(moId);
                        ReportBisUtil.checkUserSecurity(moIdList);
                    }
                }
                gridIndex++;
            }
            
        }
    }

    /**
     * Builds combAllZoneType as text of the form [['',label],['1',label],...]: an empty value for
     * all types, 1 for default, then the custom and signature type constants, with labels from
     * getText in the user's language.
     */
    private void initZoneTypeComb() {
        // 如果querybean不为空，将查询条件的区域类型显示为querybean的default值
        if(null != zoneInfoBean && !AticUtil.isNull(zoneInfoBean.getZoneType())) {
            // zoneType must be an integer string, since it is parsed before the label lookup.
            zoneTypeDisplay = getText(AticConstants.getMapZoneTypeI18n().get(Integer.parseInt(zoneInfoBean.getZoneType())));
        }
        allQueryDisplay = getText("atic.public.query.all");
        StringBuffer temp = new StringBuffer();
        temp.append("[['").append("").append("','").append(getText("atic.public.query.all")).append("'],");
        temp.append("['").append(1).append("','").append(getText("atic.user.type.default")).append("'],");
        temp.append("['").append(AticConstants.ZONE_TYPE_CUSTOME).append("','").append(getText("atic.user.type.custome")).append("'],");
        temp.append("['").append(AticConstants.ZONE_TYPE_SIG).append("','").append(getText("atic.user.type.sig")).append("']]");
        combAllZoneType = temp.toString();
    }

    /**
     * Keeps only the part of deviceId before the first "_" and then before the first ",", so
     * "12_3,45" becomes "12". A positive id is passed to checkUserSecurity, while 0, -1 and -2,
     * the special values of getReportZoneList, skip it.
     */
    private void processDeviceId() {
        ArrayList<Long>  moIdList = new ArrayList<Long>();
        if(!AticUtil.isNull(deviceId)) {
            if(deviceId.contains("_")) {
                String[] dev = deviceId.split("_");
                deviceId = dev[0];
            }
            deviceId = deviceId.split(",")[0];
            if (Long.parseLong(deviceId)>0) {
                moIdList.add(Long.valueOf(deviceId));
                ReportBisUtil.checkUserSecurity(moIdList);
            }
        }
    }

    /**
     * 校验deviceId的格式是否合法
     * @return 合法返回true
     */
    public boolean validateDeviceId() {
        // deviceId长度不能超过64，取第一个设备id，须为不小于-2的数字
        if(!AticUtil.isNullForVpn(deviceId)) {
            // An absent deviceId, as judged by AticUtil.isNullForVpn, is accepted. Text over 64
            // characters is refused, and otherwise the first id is kept as in processDeviceId,
            // stored back in deviceId, and accepted only if it parses as a long of at least -2.
            // For example "-2_x,5" becomes "-2" and passes, while "abc" fails with a logged
            // NumberFormatException.
            if(deviceId.length() > 64) {
                return false;
            }
            if(deviceId.contains("_")) {
                deviceId = deviceId.split("_")[0];
            }

            deviceId = deviceId.split(",")[0];
            try {
                if(Long.parseLong(deviceId) >= -2L) {
                    return true;
                }
                else {
                    return false;
                }
            } catch(NumberFormatException e) {
                logger.error("validateDeviceId is NumberFormatException");
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps only the text before the first comma, e.g. "a,b" becomes "a", so needNfa compares a
     * single source.
     */
    private void processSource() {
        if(!AticUtil.isNull(source)) {
            this.source = source.split(",")[0];
        }
    }

    /**
     * Returns false on the first bad value; a null zone name or an empty selection passes.
     */
    public boolean checkParams() {
        // 区域名称超过64长度或含有不允许的字符时不合法
        if(null != zoneInfoBean && null != zoneInfoBean.getZoneName()) {
            if((zoneInfoBean.getZoneName().length() > 64
                    || !zoneInfoBean.getZoneName().matches("^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|\\.|\\+|\\}|\\{]*$"))) {
                return false;
            }
        }

        if (selectZoneId != null && !("".equals(selectZoneId))) {
            try {
                // More than 100 parts, or any non-blank part that is negative or not a number, is
                // refused; a non-number throws NumberFormatException, caught as RuntimeException.
                String[] selArr = selectZoneId.split(";");
                if (selArr.length > 100) {
                    return false;
                }
                for (String rol : selArr) {
                    if (StringUtils.isNotBlank(rol) && Long.parseLong(rol) < 0) {
                        return false;
                    }
                }
            } catch (RuntimeException e) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the full attack type list, keeps names containing attackTypeName ignoring case
     * (lowercased with Locale.US), then pages it as the location list is paged. The total counts
     * the filtered list, and the filter text is saved in the session.
     */
    public String getAllAttackType() {
        attackTypeList = new ArrayList<FilterForm>();
        List<FilterForm> filterForms = queryPageData();
        List<FilterForm> allData = new ArrayList<FilterForm>();
        if(null != attackTypeName && !AticUtil.isNull(attackTypeName)) {
            for(FilterForm form : filterForms) {
                if(form.getFilterName().toLowerCase(Locale.US).contains(attackTypeName.toLowerCase(Locale.US))) {
                    allData.add(form);
                }
            }
        } else {
            allData = filterForms;
        }
        attackTypeList = getAttackTypePageData(allData, getStart(), getPageSize());
        setTotal(allData.size());
        // 将表格的分页参数保存到session中
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        getSession().setAttribute("attackTypeName", attackTypeName);
        return "list";
    }

    /**
     * Assembles attack types in a fixed order: built-in ids 10 to 98 from resource text, id 2000,
     * filters from IFilterService with ids 1 to 20 moved to 2001 to 2020, id 80000, then NP
     * filters with index 1 to 21 moved to 80001 to 80021.
     */
    private List<FilterForm> queryPageData() {
        List<FilterForm> tempAttackType = new ArrayList<FilterForm>();

        //跳过不展示的攻击类型及没有国际化文本的攻击类型
        for(int i = 10; i < 99; i++) {
            if(i == 41 || i == 54 || i == 55 || i == 60 || i == 61 || i == 63) {
                continue;
            }
            String attackTypeStr = getText("atic.attack.type." + i);
            // getText returns the key itself when no text exists, so for example id 12 is kept
            // only if atic.attack.type.12 resolves to other text.
            if(("atic.attack.type." + i).equals(attackTypeStr)) {
                continue;
            }
            FilterForm filterForm = new FilterForm();
            filterForm.setFilterId(i);
            filterForm.setFilterName(attackTypeStr);
            tempAttackType.add(filterForm);
        }

        FilterForm filterForm = new FilterForm();
        filterForm.setFilterName(getText("atic.attack.type.2000"));
        filterForm.setFilterId(2000);
        tempAttackType.add(filterForm);

        IFilterService filterService = ReportBisUtil.getFilterService();
        List<FilterForm> filterForms = filterService.findAll();
        if(!filterForms.isEmpty()) {
            for(FilterForm form : filterForms) {
                // The forms returned by the service have their ids changed in place, so id 5
                // becomes 2005.
                if(form.getFilterId() <= 20 && form.getFilterId() >= 1) {
                    form.setFilterId(form.getFilterId()+2000);
                    tempAttackType.add(form);
                }
            }
        }

        filterForm = new FilterForm();
        filterForm.setFilterName(getText("atic.attack.type.80000"));
        filterForm.setFilterId(80000);
        tempAttackType.add(filterForm);

        INpFilterService npFilterService = ReportBisUtil.getNpFilterService();
        List<NPFilterForm> npFilterForms = npFilterService.getAllNpFilter();
        for(NPFilterForm npFilterForm : npFilterForms) {
            if(npFilterForm.getFilterIndex() <= 21 && npFilterForm.getFilterIndex() >= 1) {
                filterForm = new FilterForm();
                filterForm.setFilterName(npFilterForm.getFilterName());
                // New forms are built here, so the NP filter objects from the service are left
                // unchanged.
                filterForm.setFilterId(npFilterForm.getFilterIndex()+80000);
                tempAttackType.add(filterForm);
            }
        }
        return tempAttackType;
    }

    /**
     * Slices in the same way as getLocationPageData: for 12 items, start 10 and pageSize 10 return
     * items 10 and 11.
     */
    private List<FilterForm> getAttackTypePageData(List<FilterForm> allData, int start, int pageSize) {
        if(start == 0 && pageSize == 0) {
            return allData;
        }
        List<FilterForm> list = new ArrayList<FilterForm>();
        int startIndex = start;
        if(startIndex < 0 || startIndex >= allData.size()) {
            startIndex = allData.size() - 1;
        }
        int endIndex = start + pageSize;
        if(endIndex < 0 || endIndex >= allData.size()) {
            endIndex = allData.size();
        }
        if(!allData.isEmpty()) {
            list.addAll(allData.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public List<ZoneInfoForm> getQueryZoneFormList() {
        return queryZoneFormList;
    }

    public void setQueryZoneFormList(List<ZoneInfoForm> queryZoneFormList) {
        this.queryZoneFormList = queryZoneFormList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Stores the raw value; processDeviceId or validateDeviceId later cuts it to the first id.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCombAllZoneType() {
        return combAllZoneType;
    }

    public void setCombAllZoneType(String combAllZoneType) {
        this.combAllZoneType = combAllZoneType;
    }

    public ZoneInfoQueryBean getZoneInfoBean() {
        return zoneInfoBean;
    }

    public void setZoneInfoBean(ZoneInfoQueryBean zoneInfoBean) {
        this.zoneInfoBean = zoneInfoBean;
    }

    public String getZoneTypeDisplay() {
        return zoneTypeDisplay;
    }

    public void setZoneTypeDisplay(String zoneTypeDisplay) {
        this.zoneTypeDisplay = zoneTypeDisplay;
    }

    public String getAllQueryDisplay() {
        return allQueryDisplay;
    }

    public void setAllQueryDisplay(String allQueryDisplay) {
        this.allQueryDisplay = allQueryDisplay;
    }

    public String getSelectZoneId() {
        return selectZoneId;
    }

    public void setSelectZoneId(String selectZoneId) {
        this.selectZoneId = selectZoneId;
    }

    public String getListZoneSel() {
        return listZoneSel;
    }

    public void setListZoneSel(String listZoneSel) {
        this.listZoneSel = listZoneSel;
    }

    public String getAttackTypeName() {
        return attackTypeName;
    }

    public void setAttackTypeName(String attackTypeName) {
        this.attackTypeName = attackTypeName;
    }

    /**
     * Holds the page built by getAllAttackType; null until that method runs.
     */
    public List<FilterForm> getAttackTypeList() {
        return attackTypeList;
    }

    public void setAttackTypeList(List<FilterForm> attackTypeList) {
        this.attackTypeList = attackTypeList;
    }

}
