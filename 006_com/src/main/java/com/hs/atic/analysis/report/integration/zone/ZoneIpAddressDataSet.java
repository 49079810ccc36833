/*
 * Builds report data for one zone: its profile fields for the report header and a table of
 * included and excluded IP ranges. getPrepareParasMap reads the zone picked in "zone_combobox",
 * puts each profile field into the returned map as a one-element list, and then calls
 * processZoneIpAddress. That method replaces dataList with rows that pair the Nth include range
 * with the Nth exclude range. fetchData, getAllCount and sortListByField then work only on
 * dataList, so they see rows only after getPrepareParasMap has run on the same instance.
 */
package com.hs.atic.analysis.report.integration.zone;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.NullComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * The instance fields carry the prepared IP rows and the locale from getPrepareParasMap to the
 * later fetch and count calls.
 */
public class ZoneIpAddressDataSet extends IJavaDataSource {

    /**
     * 日志器.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 存放实体列表.
     */
    private List<ZoneIpAddress> dataList = new ArrayList<ZoneIpAddress>();

    /**
     * 状态信息.
     */
    private int success = 0;

    /**
     * 本地化.
     */
    private Locale locale;

    /**
     * 数据集排序.
     *
     * @param beSortedList 排序列表
     * @param sortField    排序字段
     * @param sortType     排序类型
     * @return List<ZoneIpAddress>
     */
    public List<ZoneIpAddress> sortListByField(List<ZoneIpAddress> beSortedList,
                                               String sortField,
                                               String sortType) {

        // sortField must name a ZoneIpAddress property. Rows where that side is null sort after
        // the others.
        Comparator<ZoneIpAddress> comparator = new BeanComparator(sortField, new NullComparator());

        // Only "DESC" reverses the order, and the reverse applies to the null handling too, so in
        // descending order rows with a null value come first.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        // Sorts the list in place; fetchData passes dataList, so the stored order stays sorted for
        // later calls.
        Collections.sort(beSortedList, comparator);

        return beSortedList;
    }

    /**
     * 获取数据.
     *
     * @param pageIndex    pageIndex
     * @param pageSize     pageSize
     * @param sortList     sortList
     * @param dataSourceId dataSourceId
     * @param sessionId    sessionId
     * @return List<ZoneIpAddress>
     */
    @SuppressWarnings("unchecked")
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
                             String dataSourceId, long sessionId) {

        List<ZoneIpAddress> orderedList = null;
        // Without an OrderInfo the rows keep their current order, which may be the result of an
        // earlier sort.
        if (null != sortList) {
            OrderInfo order = sortList;
            orderedList = this.sortListByField(dataList, order.getOrderField(),
                    order.getOrderType());
        } else {
            orderedList = this.dataList;
        }

        // Passing 0 for both the page index and the page size returns the full list itself, not a
        // copy.
        if (0 == pageIndex && 0 == pageSize) {
            return orderedList;
        }

        List list = new ArrayList<ZoneIpAddress>();
        // pageIndex is 1-based: with 3 rows and page size 2, page 2 gives x = 2; page 3 gives x =
        // 4, which is clamped to 2, the last row.
        int x = (int) ((pageIndex - 1) * pageSize);
        if (x < 0 || x >= orderedList.size()) {
            x = orderedList.size() - 1;
        }

        // The end index is exclusive and capped at the size, so page 2 of size 2 over 3 rows gives
        // y = 3, one row.
        int y = (int) (pageIndex * pageSize);
        if (y < 0 || y >= orderedList.size()) {
            y = orderedList.size();
        }

        // Tested before subList because an empty list makes x equal to -1.
        if (true == orderedList.isEmpty()) {
            return list;
        }

        // The page is copied into a fresh list, leaving dataList untouched by callers.
        list.addAll(orderedList.subList(x, y));
        return list;
    }

    /**
     * 获取记录数.
     *
     * @param dataSourceId dataSourceId
     * @param sessionId    sessionId
     * @return long
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Returns the number of IP rows, which is the larger of the include count and the exclude
        // count.
        return dataList.size();
    }

    /**
     * 准备数据.
     *
     * @param reportId     reportId
     * @param dataSourceId dataSourceId
     * @param queryCond    queryCond
     * @param sessionId    sessionId
     * @return int
     */
    @Override
    public int prepareData(String reportId,
                           String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // Both branches return success, and the shown code keeps it at 0.
        return 0 == success ? success : success;
    }

    /**
     * 获取用户、区域信息.
     *
     * @param reportId     reportId
     * @param dataSourceId dataSourceId
     * @param queryCond    queryCond
     * @param sessionId    sessionId
     * @return Map
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId,
                                                        String dataSourceId, Map<?, ?> queryCond, long sessionId) {

        // Each key maps to a list of exactly one string; an empty string stands for a missing
        // field.
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        try {

            // 获取区域服务类
            IZoneService zoneService = ReportBisUtil.getZoneService();
            // 本地化
            locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);

            // 获取表单参数
            List<JsonValueItem> jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
            // 区域ID
            Long zoneId = Long.parseLong(jsonValueItem.get(0).getValue());
            // 根据区域ID查询区域表单信息(其中包括区域列表中的IP信息)
            ZoneInfoForm zoneForm = zoneService.getById(zoneId);

            // 用户名称
            String userName = AticUtil.isNull(zoneForm.getZoneName()) ? "" : zoneForm.getZoneName();
            // 用户类型
            String zoneType = "";
            // The constant is the receiver of equals, so a null zone type yields the custom-type
            // label.
            if (Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneForm.getZoneType())) {
                zoneType = AticUtil.getText("atic.user.type.default4ReportInte", locale);
            } else {
                zoneType = AticUtil.getText("atic.user.type.custome4ReportInte", locale);
            }
            // 区域名称
            String zoneName = AticUtil.isNull(zoneForm.getZoneDesc()) ? "" : zoneForm.getZoneDesc();
            // 联系人
            String linkman = AticUtil.isNull(zoneForm.getContact()) ? "" : zoneForm.getContact();
            // 联系电话
            String telphone = AticUtil.isNull(zoneForm.getTelephone()) ? "" : zoneForm.getTelephone();
            // 手机
            String moblephone = AticUtil.isNull(zoneForm.getMobile()) ? "" : zoneForm.getMobile();
            // 邮政编码
            String postCode = AticUtil.isNull(zoneForm.getPost()) ? "" : zoneForm.getPost();
            // E-mail地址
            String email = AticUtil.isNull(zoneForm.getEmail()) ? "" : zoneForm.getEmail();
            // 通信地址
            String address = AticUtil.isNull(zoneForm.getAddress()) ? "" : zoneForm.getAddress();
            // 描述
            String description = AticUtil.isNull(zoneForm.getRemark()) ? "" : zoneForm.getRemark();

            // 用户名称
            final List<String> userNameList = new ArrayList<String>();
            userNameList.add(userName);
            // These map keys are the names the report reads the header fields by.
            map.put("userName", userNameList);
            // 用户类型
            final List<String> zoneTypeList = new ArrayList<String>();
            zoneTypeList.add(zoneType);
            map.put("zoneType", zoneTypeList);
            // 区域名称
            final List<String> zoneNameList = new ArrayList<String>();
            zoneNameList.add(zoneName);
            map.put("zoneName", zoneNameList);
            // 联系人
            final List<String> linkmanList = new ArrayList<String>();
            linkmanList.add(linkman);
            map.put("linkman", linkmanList);
            // 联系电话
            final List<String> telphoneList = new ArrayList<String>();
            telphoneList.add(telphone);
            map.put("telphone", telphoneList);
            // 手机
            final List<String> moblephoneList = new ArrayList<String>();
            moblephoneList.add(moblephone);
            map.put("moblephone", moblephoneList);
            // 邮政编码
            final List<String> postCodeList = new ArrayList<String>();
            postCodeList.add(postCode);
            map.put("postCode", postCodeList);
            // E-mail地址
            final List<String> emailList = new ArrayList<String>();
            emailList.add(email);
            map.put("email", emailList);
            // 通信地址
            final List<String> addressList = new ArrayList<String>();
            addressList.add(address);
            map.put("address", addressList);
            // 描述
            final List<String> descriptionList = new ArrayList<String>();
            descriptionList.add(description);
            map.put("description", descriptionList);

            // 处理IP地址
            processZoneIpAddress(zoneForm);

        } catch (LegoCheckedException legoException) {
            // Clears the IP rows and rethrows, so a failed lookup leaves no partial table for
            // later calls.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            // Other failures, such as a non-numeric zone value or an empty form list, are logged
            // rather than thrown; the map is returned with whatever entries were put before the
            // failure, and dataList is empty.
            logger.error("ZoneIpAddressDataSet getPrepareParasMap() unknow exception!" + e.getMessage());
        }

        return map;
    }

    /**
     * 处理IP地址.
     *
     * @param zoneForm
     *            ZoneInfoForm
     */
    private void processZoneIpAddress(final ZoneInfoForm zoneForm) {
        // The zone form from getById carries the IP entries, so no further service call is needed.
        List<ZoneListIpForm> tempIpList = zoneForm.getZoneListIpFormList();
        // With no IP entries this clears the rows left from an earlier call and returns.
        if (null == tempIpList || true == tempIpList.isEmpty()) {
            dataList.clear();
            return;
        }

        List<String> containIpStr = new ArrayList<String>();
        List<String> removeIpStr = new ArrayList<String>();
        for (ZoneListIpForm zoneListIpForm : tempIpList) {
            String tempIp = "";
            if (0 == zoneListIpForm.getMaskType()) {
                tempIp = zoneListIpForm.getZoneIp() + "/" + zoneListIpForm.getIntMask();
            } else {
                tempIp = zoneListIpForm.getStartIp() + "/" +  zoneListIpForm.getEndIp();
            }
            // IP type 0 goes to the include column; every other value goes to the exclude column.
            if (0 == zoneListIpForm.getIpType()) {
                containIpStr.add(tempIp);
            } else {
                removeIpStr.add(tempIp);
            }
        }

        // 取出IP数量较大的数值
        int ipLength = containIpStr.size() > removeIpStr.size() ? containIpStr.size() : removeIpStr.size();
        List<ZoneIpAddress> ipList = new ArrayList<ZoneIpAddress>();
        // Rows pair entries by position: with 3 include entries and 1 exclude entry, there are 3
        // rows, and rows 1 and 2 have a null exclude value.
        for (int i = 0; i < ipLength; i++) {
            ZoneIpAddress tempObj = new ZoneIpAddress();
            if (i < containIpStr.size()) {
                tempObj.setZoneIpAddressIn(containIpStr.get(i));
            }
            if (i < removeIpStr.size()) {
                tempObj.setZoneIpAddressOut(removeIpStr.get(i));
            }
            ipList.add(tempObj);
        }
        // Replacing the old rows, rather than appending to them, keeps repeated calls from
        // stacking earlier tables.
        dataList.clear();
        dataList.addAll(ipList);
    }

}
