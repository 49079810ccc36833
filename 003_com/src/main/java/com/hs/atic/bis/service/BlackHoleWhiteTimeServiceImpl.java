/*
 * Serves the black-hole white-time list: it reads rows through BlackHoleWhiteTimeDao and copies
 * each into a BlackholeWhiteTimeForm, saves a form to both BlackholeWhiteTimeDataBuffer and the
 * DAO, and deletes entries by their black-hole IP. Every DAO call is guarded by a null check, so
 * without an injected DAO reads return an empty list, saves return 0 and deletes do nothing.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.BlackHoleWhiteTimeDao;
import com.hs.atic.bis.model.BlackholeWhiteTime;
import com.hs.atic.sdk.bis.form.BlackholeWhiteTimeForm;
import com.hs.atic.sdk.bis.service.IBlackHoleWhiteTimeService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.BlackholeWhiteTimeDataBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑洞路由白名单服务实现类
 */
public class BlackHoleWhiteTimeServiceImpl implements IBlackHoleWhiteTimeService {
    private BlackHoleWhiteTimeDao blackHoleWhiteTimeDao;

    @Override
    public List<BlackholeWhiteTimeForm> getAllBWhiteTimeList() {
        // A missing DAO and a DAO that returns null both end in an empty, mutable list rather than
        // null.
        List<BlackholeWhiteTime> blackholeWhiteTimes = null;
        if (null != blackHoleWhiteTimeDao) {
            blackholeWhiteTimes = blackHoleWhiteTimeDao.queryAllWhiteTime();
        }

        if (null == blackholeWhiteTimes) {
            return new ArrayList<BlackholeWhiteTimeForm>();
        }

        List<BlackholeWhiteTimeForm> blackholeWhiteTimeForms = new ArrayList<>();
        for (BlackholeWhiteTime blackholeWhiteTime : blackholeWhiteTimes) {
            BlackholeWhiteTimeForm blackholeWhiteTimeForm = new BlackholeWhiteTimeForm();
            AticUtil.copyProperties(blackholeWhiteTime, blackholeWhiteTimeForm);
            blackholeWhiteTimeForms.add(blackholeWhiteTimeForm);
        }
        return blackholeWhiteTimeForms;
    }

    @Override
    public long saveBWhiteTime(BlackholeWhiteTimeForm blackholeWhiteTimeForm) {
        BlackholeWhiteTime blackholeWhiteTime = new BlackholeWhiteTime();
        AticUtil.copyProperties(blackholeWhiteTimeForm, blackholeWhiteTime);
        // The buffer is updated before, and independently of, the DAO write, so it gains the entry
        // even when no DAO is set or the save throws.
        BlackholeWhiteTimeDataBuffer.getInstance().addIpStateData(blackholeWhiteTimeForm);
        if (null != blackHoleWhiteTimeDao) {
            return (Long) blackHoleWhiteTimeDao.save(blackholeWhiteTime);
        }
        // 0 is returned only when no DAO is injected; otherwise the DAO's generated key is cast to
        // Long.
        return 0L;
    }

    @Override
    public void batchDeleteBWhiteTime(List<BlackholeWhiteTimeForm> blackholeWhiteTimeForms) {
        // The list must not be null; each form's IP is deleted in its own DAO call, so duplicate
        // IPs simply repeat the delete.
        if (!blackholeWhiteTimeForms.isEmpty()) {
            for (BlackholeWhiteTimeForm blackholeWhiteTimeForm : blackholeWhiteTimeForms) {
                if (null != blackHoleWhiteTimeDao) {
                    blackHoleWhiteTimeDao.deleteBWhiteTimeByIp(blackholeWhiteTimeForm.getBlackholeIp());
                }
            }
        }
    }

    public BlackHoleWhiteTimeDao getBlackHoleWhiteTimeDao() {
        return blackHoleWhiteTimeDao;
    }

    public void setBlackHoleWhiteTimeDao(BlackHoleWhiteTimeDao blackHoleWhiteTimeDao) {
        this.blackHoleWhiteTimeDao = blackHoleWhiteTimeDao;
    }

}
