/*
 * Turns one zone's profile into a fixed-order list of label/value rows for a report data source.
 * getPrepareParasMap looks up the zone chosen in the "zone_combobox" form value and appends nine
 * ZoneInfo rows to dataList, with labels in the user's locale. fetchData and getAllCount only read
 * dataList, so they return rows only after getPrepareParasMap has run on the same instance.
 * fetchData can sort dataList in place through sortListByField and then return the whole list or
 * one page of it.
 */
package com.hs.atic.analysis.report.integration.zone;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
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
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * Keeps dataList, success and locale in fields, so one instance holds the rows of one prepared
 * report between calls.
 */
public class ZoneInfoDataSet extends IJavaDataSource {

    /**
     * 日志器.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 存放实体列表.
     */
    private List<ZoneInfo> dataList = new ArrayList<ZoneInfo>();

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
     * @return List<ZoneInfo>
     */
    public List<ZoneInfo> sortListByField(List<ZoneInfo> beSortedList,
                                          String sortField,
                                          String sortType) {

        // BeanComparator reads the property named by sortField from each ZoneInfo and compares
        // those values.
        Comparator<ZoneInfo> comparator = new BeanComparator(sortField);

        // Only the exact string "DESC" reverses the order; any other value sorts ascending, and a
        // null sortType throws NullPointerException.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        // Sorts the given list in place, so when fetchData passes dataList the stored order
        // changes for every later call too.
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
     * @return List<ZoneInfo>
     */
    @SuppressWarnings("unchecked")
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
                             String dataSourceId, long sessionId) {

        List<ZoneInfo> orderedList = null;
        // A null OrderInfo leaves dataList in its current order, which may come from an earlier
        // sorted call.
        if (null != sortList) {
            OrderInfo order = sortList;
            orderedList = this.sortListByField(dataList, order.getOrderField(),
                    order.getOrderType());
        } else {
            orderedList = this.dataList;
        }

        // Zero for both arguments means no paging: the whole list is returned as is, not a copy.
        if (0 == pageIndex && 0 == pageSize) {
            return orderedList;
        }

        List list = new ArrayList<ZoneInfo>();
        // pageIndex counts from 1; with 9 rows, page 2 of size 5 gives x = 5, and page 3 gives x =
        // 10, which is out of range and becomes 8, the last row.
        int x = (int) ((pageIndex - 1) * pageSize);
        if (x < 0 || x >= orderedList.size()) {
            x = orderedList.size() - 1;
        }

        // The end index is exclusive and is capped at the list size, so page 2 of size 5 over 9
        // rows gives y = 9 and returns rows 5 to 8.
        int y = (int) (pageIndex * pageSize);
        if (y < 0 || y >= orderedList.size()) {
            y = orderedList.size();
        }

        // Checked before subList because an empty list would have set x to -1.
        if (true == orderedList.isEmpty()) {
            return list;
        }

        // Copies the slice into a new list, so callers cannot change dataList through the page.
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
        // Counts every prepared row, whatever page was fetched.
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
        // Both branches return success, and the shown code never changes it from 0.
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

        // Nothing is ever put into this map, so the method always returns it empty; its work is
        // filling dataList.
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        // Any failure in the lookup or the row building is handled below by emptying dataList.
        try {

            // 获取区域服务类
            IZoneService zoneService = ReportBisUtil.getZoneService();
            // 本地化
            locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);

            // 获取表单参数
            List<JsonValueItem> jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
            // 区域ID
            Long zoneId = Long.parseLong(jsonValueItem.get(0).getValue());
            // 根据区域ID查询区域表单信息
            ZoneInfoForm zoneForm = zoneService.getById(zoneId);

            // 用户名称
            String userName = AticUtil.isNull(zoneForm.getZoneName()) ? "" : zoneForm.getZoneName();
            // 用户类型
            String zoneType = "";
            // Calling equals on the constant means a null zone type falls into the custom-type
            // label instead of throwing.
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

            // 用户名称
            ZoneInfo userNameObj = new ZoneInfo();
            // Rows are appended in this order, which is the display order unless fetchData sorts
            // them.
            userNameObj.setLable(AticUtil.getText("atic.report.zoneInfo.userNameLable", locale));
            userNameObj.setValue(userName);
            dataList.add(userNameObj);
            // 用户类型
            ZoneInfo zoneTypeObj = new ZoneInfo();
            zoneTypeObj.setLable(AticUtil.getText("atic.report.zoneInfo.zoneTypeLable", locale));
            zoneTypeObj.setValue(zoneType);
            dataList.add(zoneTypeObj);
            // 区域名称
            ZoneInfo zoneNameObj = new ZoneInfo();
            zoneNameObj.setLable(AticUtil.getText("atic.report.zoneInfo.zoneNameLable", locale));
            zoneNameObj.setValue(zoneName);
            dataList.add(zoneNameObj);
            // 联系人
            ZoneInfo linkmanObj = new ZoneInfo();
            linkmanObj.setLable(AticUtil.getText("atic.report.zoneInfo.linkmanLable", locale));
            linkmanObj.setValue(linkman);
            dataList.add(linkmanObj);
            // 联系电话
            ZoneInfo telphoneObj = new ZoneInfo();
            telphoneObj.setLable(AticUtil.getText("atic.report.zoneInfo.telphoneLable", locale));
            telphoneObj.setValue(telphone);
            dataList.add(telphoneObj);
            // 手机
            ZoneInfo moblephoneObj = new ZoneInfo();
            moblephoneObj.setLable(AticUtil.getText("atic.report.zoneInfo.moblephoneLable", locale));
            moblephoneObj.setValue(moblephone);
            dataList.add(moblephoneObj);
            // 邮政编码
            ZoneInfo postCodeObj = new ZoneInfo();
            postCodeObj.setLable(AticUtil.getText("atic.report.zoneInfo.postCodeLable", locale));
            postCodeObj.setValue(postCode);
            dataList.add(postCodeObj);
            // E-mail地址
            ZoneInfo emailObj = new ZoneInfo();
            // This label is a fixed string, so it stays the same in every locale.
            emailObj.setLable("Email");
            emailObj.setValue(email);
            dataList.add(emailObj);
            // 通信地址
            ZoneInfo addressObj = new ZoneInfo();
            addressObj.setLable(AticUtil.getText("atic.report.zoneInfo.addressLable", locale));
            addressObj.setValue(address);
            dataList.add(addressObj);

        } catch (LegoCheckedException legoException) {
            // Clears the rows before rethrowing, so a failed lookup leaves no partial data for
            // fetchData.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            // The generic handler also covers a zone value that is not a number
            // (NumberFormatException) or an empty form list (IndexOutOfBoundsException); it logs
            // the error and returns the empty map, not an exception.
            logger.error("ZoneInfoDataSet getPrepareParasMap() unknow exception!" + e.getMessage());
        }

        return map;
    }
}
