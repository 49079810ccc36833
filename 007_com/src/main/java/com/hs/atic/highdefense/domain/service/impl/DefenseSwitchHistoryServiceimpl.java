/*
 * Reads one page of defense switch history records from the DAO and turns each entity into a
 * display form. The switch time is formatted as "yyyy-MM-dd HH:mm:ss", a missing device name is
 * shown as "-", and the stored detail is passed through LocaleUtil's getText. The same Paging
 * object is returned with its data replaced by the forms, so paging values from the DAO are kept.
 */
package com.hs.atic.highdefense.domain.service.impl;

import com.hs.atic.highdefense.domain.dao.DefenseSwitchHistoryDAOImpl;
import com.hs.atic.highdefense.domain.model.DefenseSwitchHistory;
import com.hs.atic.highdefense.domain.model.form.DefenseSwitchHistoryForm;
import com.hs.atic.highdefense.domain.service.IDefenseSwitchHistoryService;
import com.hs.atic.highdefense.domain.util.LocalDateTimeUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("defenseSwitchHistoryService")
public class DefenseSwitchHistoryServiceimpl implements IDefenseSwitchHistoryService {

    @Autowired
    private DefenseSwitchHistoryDAOImpl defenseSwitchHistoryDAO;

    @Override
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {

        // Condition map, start offset and page size go to the DAO unchanged.
        Paging page = this.defenseSwitchHistoryDAO.queryByPage(conditionMap, start, pageSize);

        List<DefenseSwitchHistory> infoList = page.getData();

        List<DefenseSwitchHistoryForm> formList = new ArrayList<>();
        // When the page has no data list, an empty list is set, so callers receive an empty list
        // rather than null.
        if (null != infoList) {
            for (DefenseSwitchHistory switchHistory : infoList) {
                DefenseSwitchHistoryForm historyForm = new DefenseSwitchHistoryForm();
                // All matching properties are copied first, and the lines below then override the
                // time, device name and detail.
                AticUtil.copyProperties(switchHistory, historyForm);
                historyForm.setSwitchDateTime(
                        LocalDateTimeUtil.getDateTimeAsString(switchHistory.getSwitchDateTime(), "yyyy-MM-dd HH:mm:ss"));
                if (AticUtil.isNull(historyForm.getDeviceName())) {
                	historyForm.setDeviceName("-");
                }
                
                // The stored detail text is looked up through LocaleUtil rather than shown as
                // stored.
                historyForm.setDetail(LocaleUtil.getInstance().getText(switchHistory.getDetail()));
                
                formList.add(historyForm);
            }
        }
        page.setData(formList);
        return page;
    }

}
