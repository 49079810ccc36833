package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.BaseLineStudyFormBatch;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.util.TimeTransferUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.lang3.StringUtils;

public class ZoneManageAction extends BaseAction {
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * One 365-day year in milliseconds: 31,536,000,000. This exceeds the int range, so every
     * factor is a long literal.
     */
    private static final Long NUM_31536000000 = 365l * 24l * 60l * 60l * 1000l;

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. It is used to turn the day count
     * cyc into a duration.
     */
    private static final Long NUM_86400000 = 1l * 24l * 60l * 60l * 1000l;

    private String newEndTime;

    /**
     * zone信息
     */
    private ZoneInfoForm zoneInfoForm;

    /**
     * 基线学习信息
     */
    private ZoneBaseLineStudyForm baseLineStudyForm;
    private BaseLineStudyFormBatch baseLineStudyFormBatch;

    /**
     * 批量启停基线时接受的Zone对象的id信息
     */
    private String zoneIds;

    /**
     * 批量启动基线
     */
    public void startBaselineTaskBatch() {
        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
        IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();

        if (StringUtils.isBlank(zoneIds)) {
            logger.info("Failed to startBaselineTaskBatch : zoneIds is empty.");
            throw new LegoCheckedException(630114L);
        }
        String[] idStr = zoneIds.split(",");

        // All ids are parsed and checked for access before any zone is touched. A non-numeric id
        // throws NumberFormatException here, before anything is changed.
        List<Long> zoneIds2Check = new ArrayList<>();
        for (int i = 0; i < idStr.length; i++) {
            Long zoneId01 = Long.valueOf(idStr[i]);
            zoneIds2Check.add(zoneId01);
        }
        ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
        long currentTimeMills = getCurrentTimeMills();// 得到当前的时间
        long startServiceTimeMills = getTimeInMillis(baseLineStudyFormBatch.getStartTime());// 获取传入学习的开始时间
        long endServiceTimeMills = getTimeInMillis(newEndTime);// 获取传入学习的结束时间
        int cyc = baseLineStudyFormBatch.getCyc();
        ZoneInfoForm zoneInfoForm;
        StringBuilder zoneNames = new StringBuilder();
        String zoneId = null;
        // This first pass only gathers zone descriptions for the failure logs below. No task is
        // changed during it.
        for (int i = 0; i < idStr.length; i++) {
            zoneId = idStr[i];
            logger.info("zoneId is :" + getcleanedMessage(zoneId));
            zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId));
            zoneNames.append(zoneInfoForm.getZoneDesc()).append(",");
        }
        // This removes the trailing comma. idStr is never empty here because zoneIds is not blank.
        zoneNames.deleteCharAt(zoneNames.length() - 1);
        if (startServiceTimeMills < currentTimeMills) { // 开始时间必须大于当前时间
            logger.error("startTime:" + startServiceTimeMills + " currentTime:" + currentTimeMills);
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                "lego.dic.module.ddosApp", false, null,
                "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed", zoneNames.toString(),
                SysoplogLevel.normal.getValue(), false, null);
            throw new LegoCheckedException(630162L);
        }
        if (startServiceTimeMills > endServiceTimeMills) { // 开始时间必须小于结束时间
            logger.error("startTime:" + startServiceTimeMills + " newEndTime:" + endServiceTimeMills);
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                "lego.dic.module.ddosApp", false, null,
                "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed", zoneNames.toString(),
                SysoplogLevel.normal.getValue(), false, null);
            throw new LegoCheckedException(630169L);
        }
        // cyc is a count of days. The int is widened to long by the Long multiply, so it cannot
        // overflow. For example, cyc 7 gives 7 × 86,400,000 = 604,800,000 ms, so the window must
        // span at least seven whole days.
        if (endServiceTimeMills - startServiceTimeMills < cyc * NUM_86400000) { // 开始和结束时间之差必须大于等于学习周期
            logger.error(
                "startTime:" + startServiceTimeMills + " newEndTime:" + endServiceTimeMills + " cycle:" + cyc);
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                "lego.dic.module.ddosApp", false, null,
                "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed", zoneNames.toString(),
                SysoplogLevel.normal.getValue(), false, null);
            throw new LegoCheckedException(630170L);
        }

        // 结束时间不能超过开始时间一年
        if (endServiceTimeMills > startServiceTimeMills + NUM_31536000000) {
            logger.error("startTime:" + startServiceTimeMills + " newEndTime:" + endServiceTimeMills);
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                "lego.dic.module.ddosApp", false, null,
                "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed", zoneNames.toString(),
                SysoplogLevel.normal.getValue(), false, null);
            throw new LegoCheckedException(630172L);
        }

        int historyHeft = baseLineStudyFormBatch.getHistoryHeft();
        Boolean autoInure = baseLineStudyFormBatch.getAutoInure();
        int effectMode = baseLineStudyFormBatch.getEffectMode();
        boolean isStartFail = false;
        for (int i = 0; i < idStr.length; i++) {
            String zoneId01 = idStr[i];
            logger.info("zoneId is :" + getcleanedMessage(zoneId01));
            ZoneInfoForm zoneInfoForm01 = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId01));
            String zoneName = zoneInfoForm01.getZoneDesc();
            // The field is reassigned for each zone. addOperateLogBatchStart reads this field, so
            // the log shows the latest zone's form.
            baseLineStudyForm = new ZoneBaseLineStudyForm();
            IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
            ZonePolicyApplyForm zonePolicyApplyForm = (ZonePolicyApplyForm) zonePolicyApplyService
                .query(Long.valueOf(zoneId01));

            baseLineStudyForm.setCyc(cyc);
            baseLineStudyForm.setHistoryHeft(historyHeft);
            baseLineStudyForm.setAutoInure(autoInure);
            baseLineStudyForm.setEffectMode(effectMode);
            baseLineStudyForm.setStartTime(baseLineStudyFormBatch.getStartTime());
            baseLineStudyForm.setNewStartTime(baseLineStudyFormBatch.getStartTime());
            baseLineStudyForm.setZoneId(Long.valueOf(zoneId01));
            baseLineStudyForm.setNewEndTime(newEndTime);
            // Start and stop mode 1 and the fixed name mark tasks created by the batch path.
            baseLineStudyForm.setName("BatchAddTask");
            baseLineStudyForm.setStartMode(1);
            baseLineStudyForm.setStopMode(1);

            // 在开始基线前首先判断问题域的状态是否是已发布
            if (!"SUCCESS".equals(zonePolicyApplyForm.getDeployState())) {
                // 若问题域的状态非“已发布”，则设置该基线学习的状态为异常
                baseLineStudyForm.setStatus(0);

                isStartFail = true;
            } else {
                baseLineStudyForm.setStatus(1);

                // 不支持5分钟以下的基线学习
                List<ZoneBaseLineStudyForm> zoneBaseLineStudyForms = baseLineStudyService
                    .queryBaselineTaskByZoneId(Long.parseLong(zoneId01));
                long newStartTime = getTimeInMillis(baseLineStudyForm.getNewStartTime());
                long newEndTime01 = getTimeInMillis(baseLineStudyForm.getNewEndTime());
                // Whole minutes are truncated by integer division, so 299,999 ms counts as 4 and
                // is rejected. This returns without throwing. Zones earlier in the loop keep the
                // tasks already started for them.
                if ((newEndTime01 - newStartTime) / 1000 / 60 < 5) {
                    responseResult("less5min");
                    return;
                }

                int count = 0;
                // 先做非空判断，再判断集合是否为空
                if (null != zoneBaseLineStudyForms && !zoneBaseLineStudyForms.isEmpty()) {
                    // 基线任务数达到上限
                    if (zoneBaseLineStudyForms.size() >= 10) {
                        logger.info("zoneBaseLineStudys's number over ten");
                        responseResult("maxvalue");
                        systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                            "lego.dic.module.ddosApp", false, null,
                            "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                            this.zoneInfoForm.getZoneName(), SysoplogLevel.normal.getValue(), false,
                            null);
                        return;
                    }
                    for (int j = 0; j < zoneBaseLineStudyForms.size(); j++) {
                        long startTime = getTimeInMillis(zoneBaseLineStudyForms.get(j).getNewStartTime());
                        long endTime = getTimeInMillis(zoneBaseLineStudyForms.get(j).getNewEndTime());

                        if (!zoneBaseLineStudyForms.get(j).getStatus().equals(1)) {
                            count++;
                            // 基线任务都是关闭的
                            if (count == zoneBaseLineStudyForms.size()) {
                                // The windows count as overlapping when they touch or intersect,
                                // because both bounds are inclusive.
                                if (newEndTime01 >= startTime && newStartTime <= endTime) {
                                    throw new LegoCheckedException(630168L);
                                }

                                // This is the only start path when tasks already exist. It runs at
                                // most once per zone, when the count reaches the list size.
                                Long studyId = baseLineStudyService.startBaselineTask(baseLineStudyForm);
                                // The task is started first, and its studyId is then handed to the
                                // data service. If that second step fails, the zone's tasks are
                                // deleted by zone id so that no started task is left without data.
                                if (!baseLineDataService.modifyBaseLineTask(Long.valueOf(zoneId01), true,
                                    TimeTransferUtil.transferlong2String(System.currentTimeMillis()),
                                    baseLineStudyForm.getCyc(), studyId)) {
                                    baseLineStudyService.deleteBaseLineTask(baseLineStudyForm.getZoneId());
                                    systemOpeLog(
                                        "com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                                        "lego.dic.module.ddosApp", false, null,
                                        "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                                        this.zoneInfoForm.getZoneName(), SysoplogLevel.normal.getValue(), false,
                                        null);

                                    throw new LegoCheckedException(630155L);
                                }
                            }
                        }
                    }
                } else {
                    // 该问题域下尚无基线任务
                    Long studyId = baseLineStudyService.startBaselineTask(baseLineStudyForm);
                    if (!baseLineDataService.modifyBaseLineTask(Long.valueOf(zoneId01), true,
                        TimeTransferUtil.transferlong2String(System.currentTimeMillis()),
                        baseLineStudyForm.getCyc(), studyId)) {
                        baseLineStudyService.deleteBaseLineTask(baseLineStudyForm.getZoneId());
                        systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                            "lego.dic.module.ddosApp", false, null,
                            "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                            this.zoneInfoForm.getZoneName(), SysoplogLevel.normal.getValue(), false,
                            null);

                        throw new LegoCheckedException(630155L);
                    }
                }
                // 当开启的时候记日志
                if (!"SUCCESS".equals(zonePolicyApplyForm.getDeployState())) {
                    // 未能成功发布策略,给出提示
                    logger.error("startBaselineTaskBatch error,zoneid=" + zoneId01 + getText("lego.err.630147"));
                } else {
                    // 在开启的时候需要记录操作日志
                    addOperateLogBatchStart(zoneName);
                }
            }
        }

        // The failure for undeployed zones is raised only after all zones have been handled. Zones
        // that did start stay started.
        if (isStartFail) {
            // 所有问题域处理完后再抛出启动失败错误
            throw new LegoCheckedException(630147L);
        }

        responseResult("success");
    }

    /**
     * 写批量启动基线的操作日志
     *
     * @param zoneName 问题域名称
     */
    private void addOperateLogBatchStart(String zoneName) {
        String name = baseLineStudyForm.getName();
        int cyc = baseLineStudyForm.getCyc();
        String startTime = baseLineStudyForm.getStartTime();
        int historyHeft = baseLineStudyForm.getHistoryHeft();
        int effectMode = baseLineStudyForm.getEffectMode();
        String mode = "";
        // Any effectMode other than 0 is logged as the suggestion mode.
        if (effectMode == 0) {// 自动生效
            mode = "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.always";
        } else { // 仅给建议
            mode = "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.suggestion";
        }

        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask");
        sysOptLog.setModule("lego.dic.module.ddosApp");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(1);
        sysOptLog.setTarget(zoneName);

        // A null autoInure is treated as not selected. In that case the mode key is replaced by
        // the unautoInure key.
        if (baseLineStudyForm.getAutoInure() != null && baseLineStudyForm.getAutoInure()) {// 基线学习选中自动生效
            sysOptLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask");
            String[] detailPara = {name, String.valueOf(cyc), startTime, String.valueOf(historyHeft), mode};
            sysOptLog.setDetailPara(detailPara);
        } else {// 若未选中自动生效，日志中不需要显示生效方式参数
            sysOptLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask");
            String[] detailPara = {name, String.valueOf(cyc), startTime, String.valueOf(historyHeft),
                "com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure"};
            sysOptLog.setDetailPara(detailPara);
        }
        saveOperateLog(sysOptLog);
    }

    /**
     * 批量停止基线
     */
    public void stopBaselineTaskBatch() {

        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
        IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();

        if (StringUtils.isBlank(zoneIds)) {
            logger.info("Failed to stopBaselineTaskBatch : zoneIds is empty.");
            throw new LegoCheckedException(630114L);
        }
        String[] idStr = zoneIds.split(",");

        List<Long> zoneIds2Check = new ArrayList<>();
        for (int i = 0; i < idStr.length; i++) {
            Long zoneId01 = Long.valueOf(idStr[i]);
            zoneIds2Check.add(zoneId01);
        }
        ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
        for (int i = 0; i < idStr.length; i++) {
            String zoneId01 = idStr[i];
            logger.info("baseLineStudy stop zoneId:" + getcleanedMessage(zoneId01));
            ZoneInfoForm zoneInfoForm01 = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId01));
            String zoneName = zoneInfoForm01.getZoneDesc();
            ZonePolicyApplyForm zonePolicyApplyForm = (ZonePolicyApplyForm) zonePolicyApplyService
                .query(Long.valueOf(zoneId01));
            // 查询该问题域下的所有学习任务
            List<ZoneBaseLineStudyForm> zoneBaseLineStudyForms = baseLineStudyService
                .queryBaselineTaskByZoneId(Long.parseLong(zoneId01));

            // 先做非空判断，再判断集合是否为空
            if (null != zoneBaseLineStudyForms && !zoneBaseLineStudyForms.isEmpty()) {
                // 集合中可能存在空元素，所以进行增强for的非空元素判断
                for (ZoneBaseLineStudyForm baseLineStudyForm01 : zoneBaseLineStudyForms) {

                    // A task whose status is not 1 is skipped without a log entry. A null entry
                    // falls through, and the zone is still logged.
                    if (null != baseLineStudyForm01
                        && 1 != baseLineStudyForm01.getStatus().intValue()) {
                        logger.error("stopBaselineTaskBatch error,zoneid=" + zoneId01 + getText("lego.err.630141"));
                        // 非开启状态则进行下条记录
                        continue;
                    }
                    // 策略未处于取消发布状态时才停止学习任务
                    if (baseLineStudyForm01 != null
                        && !"UNDEPLOY".equals(zonePolicyApplyForm.getDeployState())) {
                        // 将学习任务置为停止状态
                        baseLineStudyForm01.setStatus(0);
                        // The stop time also becomes the new end time, so the recorded window ends
                        // when the task was stopped.
                        baseLineStudyForm01.setStopTime(TimeTransferUtil.transferlong2String(System.currentTimeMillis()));
                        baseLineStudyForm01.setNewEndTime(baseLineStudyForm01.getStopTime());
                        // 先停止以前发布的旧的活动基线学习
                        if (!baseLineDataService.modifyBaseLineTask(Long.valueOf(zoneId01), false,
                            TimeTransferUtil.transferlong2String(System.currentTimeMillis()),
                            baseLineStudyForm01.getCyc(), baseLineStudyForm01.getStudyId())) {
                            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStopBaselineTask",
                                "lego.dic.module.ddosApp", false, null,
                                "com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask.failed",
                                zoneName, SysoplogLevel.normal.getValue(), false, null);
                            throw new LegoCheckedException(630132L);
                        }
                        // The returned form replaces the field that addOperateLogBatchStop reads
                        // next.
                        baseLineStudyForm = baseLineStudyService.stopBaselineTask(baseLineStudyForm01);
                        baseLineStudyFormBatch.setStatus(baseLineStudyForm01.getStatus());
                    }
                    // 在停止基线学习的时候要记录操作
                    addOperateLogBatchStop(zoneName);
                }
            }
        }
        responseResult("success");

    }

    /**
     * 记录批量停止任务的操作日志
     *
     * @param zoneName 问题域名称
     */
    private void addOperateLogBatchStop(String zoneName) {
        String name = baseLineStudyForm.getName();
        int cyc = baseLineStudyForm.getCyc();
        String stopTime = baseLineStudyForm.getStopTime();
        int historyHeft = baseLineStudyForm.getHistoryHeft();
        int effectMode = baseLineStudyForm.getEffectMode();
        String mode = "";
        if (effectMode == 0) {// 自动生效
            mode = "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.always";
        } else { // 仅给建议
            mode = "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.suggestion";
        }

        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.batchStopBaselineTask");
        sysOptLog.setModule("lego.dic.module.ddosApp");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(1);
        sysOptLog.setTarget(zoneName);

        if (baseLineStudyForm.getAutoInure() != null && baseLineStudyForm.getAutoInure()) {// 基线学习选中自动生效
            sysOptLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask");
            String[] detailPara = {name, String.valueOf(cyc), stopTime, String.valueOf(historyHeft), mode};
            sysOptLog.setDetailPara(detailPara);
        } else {// 若未选中自动生效，日志中不需要显示生效方式参数
            sysOptLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask");
            String[] detailPara = {name, String.valueOf(cyc), stopTime, String.valueOf(historyHeft),
                "com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure"};
            sysOptLog.setDetailPara(detailPara);
        }
        saveOperateLog(sysOptLog);
    }

}
