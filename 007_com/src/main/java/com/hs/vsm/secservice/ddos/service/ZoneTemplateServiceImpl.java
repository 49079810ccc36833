/*
 * Stores DDoS zone templates together with the per-protocol protection policies and NFA policies
 * each template owns, and copies a template's policies into the default service of devices in one
 * or more zones. Saving creates each policy through its own service, writes the returned ids back
 * into the form, then turns the form into a ZoneTemplateInfo whose items point at those ids;
 * updating saves the policies in place first. Reading and deleting go the other way, finding each
 * policy id among the template items by protocol. The pkids field carries NFA policy ids from
 * createServicePolicy or saveServicePolicy to tranForm2Info, so those calls must run in that order
 * on one instance. Importing loads or builds a default service per device, records its existing
 * ids, overlays the template, restores the ids and hands the result to zoneServiceService.create.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneTemplateDao;
import com.hs.vsm.secservice.ddos.model.ZoneServiceInfo;
import com.hs.vsm.secservice.ddos.model.ZoneTemplateInfo;
import com.hs.vsm.secservice.ddos.model.ZoneTemplateItemsInfo;
import com.hs.vsm.secservice.nfa.util.NfaPolicyUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IDnsDefendPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpDefendService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpsDefendPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IIcmpDefendPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IOtherDefendPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.ISipDefendPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.ITcpDefendService;
import com.hs.vsm.secservice.sdk.module.ddos.service.ITopnStudyDefendService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IUdpDefendPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * This service stores zone templates and the protection policies they own. pkids holds the NFA
 * policy ids of the template being saved or updated, and tranForm2Info reads it, so it carries
 * state between calls on the same instance.
 */
public class ZoneTemplateServiceImpl implements IZoneTemplateService {
    /**
     * 安全域模板保存时生成的NFA策略id列表
     */
    List<Long> pkids = new ArrayList<Long>();
    /**
     * Used by the import path to report a null template id, a missing template row or form, and a
     * failure while reading a service's old ids.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * dao
     */
    private ZoneTemplateDao dao;

    /**
     * 安全服务
     */
    private ZoneServiceDao serviceDao;

    /**
     * 安全服务
     */
    private IZoneServiceService zoneServiceService;

    /**
     * tcp攻击实例. <br>
     * 它是 tcp
     */
    private ITcpDefendService tcpDefendService;

    /**
     * http攻击实例. <br>
     * 它是 http
     */
    private IHttpDefendService httpDefendService;

    /**
     * https攻击实例. <br>
     * 它是 https
     */
    private IHttpsDefendPolicyService httpsDefendPolicyService;

    /**
     * 其它协议攻击实例. <br>
     * 它是 其它
     */
    private IOtherDefendPolicyService otherDefendService;

    /**
     * TopNStudy协议攻击实例. <br>
     * 它是 TopNStudy协议攻击实例.
     */
    private ITopnStudyDefendService topnStudyDefendService;

    /**
     * NFA策略
     */
    private INfaPolicyService nfaPolicyService;

    /**
     * nfa策略
     */
    private INfaPolicyEditService nfaPolicyEditService;

    /**
     * sip攻击实例. <br>
     * 它是 sip
     */
    private ISipDefendPolicyService sipDefendService;

    /**
     * UDP
     */
    private IUdpDefendPolicyService udpDefendPolicyService;

    /**
     * ICMP
     */
    private IIcmpDefendPolicyService icmpDefendPolicyService;

    /**
     * DNS
     */
    private IDnsDefendPolicyService dnsDefendPolicyService;

    /**
     * 安全域
     */
    private IZoneService zoneDefineService;

    /**
     * 通用
     */
    private ICommonUtilService commonUtilService;

    /**
     * 设备
     */
    private IAticDeviceService aticDeviceService;

    /**
     * 设备管理
     */
    private IZoneDeviceService zoneDeviceService;

    public ITopnStudyDefendService getTopnStudyDefendService() {
        return topnStudyDefendService;
    }

    public void setTopnStudyDefendService(
        ITopnStudyDefendService topnStudyDefendService) {
        this.topnStudyDefendService = topnStudyDefendService;
    }

    /**
     * 判断标志为真且对象不为空
     * 
     */
    private Boolean canPass(Boolean flag, Object obj) {
        // Both conditions must hold: the flag says the template's protocol allows this policy
        // kind, and obj is the policy form or stored id. Every per-protocol branch in this class
        // goes through this test, so a policy is created, saved, read, deleted or linked only when
        // it is both allowed and present. The flag is unboxed here, so it must not be null.
        if (flag && obj != null) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 策略模板
     * 
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService#create(com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm)
     *
     */
    @Override
    public Long create(ZoneTemplateForm form) {
        return null;
    }

    /**
     * 为当前的设备创建一个默认的服务
     * 
     */
    private ZoneServiceForm createDefaultServiceForDevice(Long zoneId,
            Long deviceId) {
        // Builds a default service for one device in one zone without storing it: every protocol
        // policy slot gets an empty form from initZoneServiceForm, the protocol is DEFAULT, the
        // service type is 0 and the IP and port lists are empty. Only the service name depends on
        // the device and the zone.
        ZoneServiceForm zoneServiceForm = null;

        zoneServiceForm = initZoneServiceForm();

        zoneServiceForm.setZoneId(zoneId);

        zoneServiceForm.setProtocol("DEFAULT");
        // The zone id set above is read back just below to look up the zone type when the device
        // has type 8 or 9.
        zoneServiceForm.setDeviceId(deviceId);

        zoneServiceForm.setServiceType(0);
        zoneServiceForm.setIpList("");
        zoneServiceForm.setPortList("");
        // The device must be found, because its type and IP address are read without a null check.
        AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
        if (device.getDeviceType() != 8
                && device.getDeviceType() != 9) {
            zoneServiceForm.setServiceName("Basic_" + device.getIpAddress().replace(".", "_"));
        }
        else {
            ZoneInfoForm zoneInfoFormTemp = zoneDefineService
                    .getById(zoneServiceForm.getZoneId());
            // Only this branch yields a name containing AntiDDoS1820-N, which is the text
            // getOldServiceId and revertServiceId test before they carry NFA policy ids across the
            // template copy.
            if (null != zoneInfoFormTemp
                    && Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoFormTemp
                            .getZoneType())) {
                zoneServiceForm.setServiceName("Basic_AntiDDoS1820-N"
                        + device.getIpAddress().replace(".", "_"));
            }
            else {
                zoneServiceForm.setServiceName("Basic_AntiDDoS1820");
            }

        }

        return zoneServiceForm;
    }

    /**
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService#createOrUpdate(com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm)
     *
     */
    @Override
    public void createOrUpdate(ZoneTemplateForm form) {
        // A null form is ignored. A form without a pkid is new and goes through save, which
        // creates fresh policy rows; a form with a pkid goes through update, which saves the
        // policies it already refers to.
        if (form != null) {
            if (null == form.getPkid()) {
                save(form);
            }
            else {
                update(form);
            }
        }

    }

    /**
     * 为模板创建各防护策略，并回填生成的策略id
     * 
     */
    private void createServicePolicy(ZoneTemplateForm form) {
        // The template's protocol selects, from the static map in ZoneTemplateForm, the list of
        // policy kinds it may carry, such as TCP or DNS; the protocol must be a key of that map,
        // because contains is called on the result without a null check.
        String serviceProtocol = form.getProtocol();
        List<String> policys = ZoneTemplateForm.getServicetype2policys().get(
                serviceProtocol);

        // Each allowed and present policy form has its service id cleared before create, so the
        // new row is not tied to any zone service, and the id returned by create is written back
        // into the form. tranForm2Info later reads these ids to build the template items, which is
        // why save calls this method first.
        if (canPass(policys.contains("TCP"), form.getTcpDefendPolicyForm())) {
            form.getTcpDefendPolicyForm().setServiceId(null);
            Long pkid = tcpDefendService.create(form
                    .getTcpDefendPolicyForm());
            form.getTcpDefendPolicyForm().setId(pkid);
        }
        if (canPass(policys.contains("UDP"), form.getUdpDefendPolicyForm())) {
            form.getUdpDefendPolicyForm().setServiceId(null);
            Long pkid = udpDefendPolicyService.create(form
                    .getUdpDefendPolicyForm());
            form.getUdpDefendPolicyForm().setId(pkid);
        }
        if (canPass(policys.contains("ICMP"), form.getIcmpDefendPolicyForm())) {
            form.getIcmpDefendPolicyForm().setServiceId(null);
            Long pkid = icmpDefendPolicyService.create(form
                    .getIcmpDefendPolicyForm());
            form.getIcmpDefendPolicyForm().setId(pkid);
        }
        if (canPass(policys.contains("HTTP"), form.getHttpDefendPolicyForm())) {
            form.getHttpDefendPolicyForm().setServiceId(null);
            Long pkid = httpDefendService.create(form
                    .getHttpDefendPolicyForm());
            form.getHttpDefendPolicyForm().setId(pkid);
        }
        if (canPass(policys.contains("HTTPS"),
                form.getHttpsDefendPolicyForm())) {
            form.getHttpsDefendPolicyForm().setServiceId(null);
            Long pkid = httpsDefendPolicyService.create(form
                    .getHttpsDefendPolicyForm());
            form.getHttpsDefendPolicyForm().setId(pkid);
        }
        if (canPass(policys.contains("DNS"), form.getDnsDefendPolicyForm())) {
            form.getDnsDefendPolicyForm().setServiceId(null);
            Long pkid = dnsDefendPolicyService.create(form
                    .getDnsDefendPolicyForm());
            form.getDnsDefendPolicyForm().setId(pkid);
        }
        if (canPass(policys.contains("SIP"), form.getSipDefendPolicyForm())) {
            form.getSipDefendPolicyForm().setServiceId(null);
            Long pkid = sipDefendService.create(form
                    .getSipDefendPolicyForm());
            form.getSipDefendPolicyForm().setId(pkid);
        }

        // Kind names are compared exactly, so Other and TOPNSTUDY must be written with the same
        // case as in the ZoneTemplateForm map and in the stored template items.
        if (canPass(policys.contains("Other"), form.getOtherDefendPolicyForm())) {
            form.getOtherDefendPolicyForm().setServiceId(null);
            Long pkid = otherDefendService.create(form
                    .getOtherDefendPolicyForm());
            form.getOtherDefendPolicyForm().setId(pkid);
        }

        if (canPass(policys.contains("TOPNSTUDY"), form.getTopNStudyForm())) {
            form.getTopNStudyForm().setServiceId(null);
            Long pkid = topnStudyDefendService.create(form
                    .getTopNStudyForm());
            form.getTopNStudyForm().setId(pkid);
        }
        // NFA policies are created only for the NFA and AntiDDoS1820-N device types. The
        // template's direction is copied into the edit form before it is split into single
        // NfaPolicyForm objects, so the conversion sees that direction.
        if ("NFA".equals(form.getDeviceType())|| "AntiDDoS1820-N".equals(form.getDeviceType())) {
            NfaPolicyEditForm nfaPolicyEditForm = form.getNfaPolicyEditForm();
            nfaPolicyEditForm.setDirection(form.getDirection());          
            List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil.nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
            // pkids is emptied first so it holds only the ids created for this template;
            // tranForm2Info then adds one NFA or AntiDDoS1820-N item per id. If the conversion
            // yields no policies, pkids stays empty and no NFA items are written.
            pkids.clear();
            if (!nfaPolicyForms.isEmpty()) {
                for (NfaPolicyForm nfaPolicyForm : nfaPolicyForms) {
                    nfaPolicyForm.setServiceId(null);
                    Long pkid = nfaPolicyService.create(nfaPolicyForm);
                    pkids.add(pkid);
                }
            }
        }
            
    }

    

    /**
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService#delete(java.lang.Long)
     *
     */
    @Override
    public void delete(Long id) {
        // The template is read before it is deleted so its items are still in memory afterwards;
        // deleteServicePolicy uses those items to find and delete the protocol policies. An
        // unknown id leaves everything unchanged.
        ZoneTemplateInfo info = dao.query(id);
        if (info != null) {
            dao.delete(info);
            this.deleteServicePolicy(info);
        }

    }

    /**
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService#delete(com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm)
     *
     */
    @Override
    public void delete(ZoneTemplateForm form) {
        // Only the form's pkid is used; every other field of the form is ignored.
        this.delete(form.getPkid());
    }

    /**
     * 批量删除策略模板。先查询出对应的策略模板，不存在则记为失败；存在则删除模板及其防护策略，
     * 接着再删除NFA策略。
     * 
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService#deleteInBatch(java.util.List)
     * @return result
     *
     */
    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
        // Only failures are counted; the success count is derived as total minus failures, so
        // three operations with one missing template give total 3, succeeded 2 and failed 1.
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        ZoneTemplateForm zoneTemplateForm = null;
        for (BatchOperation bo : boList) {
            try {
                // targetId is parsed with Long.valueOf, so a non-numeric target throws
                // NumberFormatException, which the RuntimeException handler below records as a
                // failure with the same error code as a missing template.
                zoneTemplateForm = query(Long.valueOf(bo.getTargetId()));
                // A missing template marks the operation with error code 570535 and skips both
                // deletions.
                if (null == zoneTemplateForm) {
                    bo.setErrorCode(570535L);
                    fail++;
                    continue;
                }
                // The template and its protocol policies are removed first, then the NFA policies
                // by template id through nfaPolicyEditService; if the second step throws, the
                // operation is counted as failed although the template row is already gone.
                delete(Long.valueOf(bo.getTargetId()));
                // 策略模板
                nfaPolicyEditService.deleteByTemplateId(bo.getTargetId());
            }
            catch (RuntimeException e) {
                bo.setErrorCode(570535L);
                fail++;
            }

        }
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        result.setFailCount(fail);
        // The same BatchOperation objects, now carrying any error codes, are returned as the
        // per-item result.
        result.setResult(boList);

        return result;
    }

    /**
     * 删除 同步到服务状态
     * 
     */
    private void deleteServicePolicy(ZoneTemplateInfo info) {
        // Mirrors queryPolicyData: for each kind the protocol allows, the first item of that type
        // gives the policy id and the matching service deletes that row. Kinds without an item get
        // null from getServicePolicyId and are skipped by canPass. Items of type NFA or
        // AntiDDoS1820-N are not handled here; deleteInBatch removes NFA policies separately
        // through nfaPolicyEditService.
        String serviceProtocol = info.getProtocol();
        List<String> policys = ZoneTemplateForm.getServicetype2policys().get(
                serviceProtocol);
        Long pkid = null;
        // The assignment inside the call keeps the looked-up id in pkid, so the delete below uses
        // the same value canPass checked; each following check overwrites it.
        if (canPass(policys.contains("TCP"), pkid = this.getServicePolicyId(
                info, "TCP"))) {
            tcpDefendService.delete(pkid);
        }
        if (canPass(policys.contains("UDP"), pkid = this.getServicePolicyId(
                info, "UDP"))) {
            udpDefendPolicyService.delete(pkid);
        }
        if (canPass(policys.contains("ICMP"), pkid = this.getServicePolicyId(
                info, "ICMP"))) {
            icmpDefendPolicyService.delete(pkid);
        }

        if (canPass(policys.contains("HTTP"), pkid = this.getServicePolicyId(
                info, "HTTP"))) {
            httpDefendService.delete(pkid);
        }
        if (canPass(policys.contains("HTTPS"), pkid = this.getServicePolicyId(
                info, "HTTPS"))) {
            httpsDefendPolicyService.delete(pkid);
        }
        if (canPass(policys.contains("DNS"), pkid = this.getServicePolicyId(
                info, "DNS"))) {
            dnsDefendPolicyService.delete(pkid);
        }

        if (canPass(policys.contains("SIP"), pkid = this.getServicePolicyId(
                info, "SIP"))) {
            sipDefendService.delete(pkid);
        }

        if (canPass(policys.contains("Other"), pkid = this.getServicePolicyId(
                info, "Other"))) {
            otherDefendService.delete(pkid);
        }

        if (canPass(policys.contains("TOPNSTUDY"),
                pkid = this.getServicePolicyId(info, "TOPNSTUDY"))) {
            topnStudyDefendService.delete(pkid);
        }
    }

    /**
     * 填充 服务的 信息
     * 场景：是安全域和策略模板关联的时候 逻辑： 把策略模板的策略信息 copy到对应设备的服务当中，
     * 并还原服务原有的 pkid，防止数据库被覆盖
     * 
     */
    private void fillDefaultServiceForDevice(ZoneTemplateForm zoneTemplateForm,
            Map<Long, ZoneServiceForm> deviceDefaultServiceMap) {
        // Each entry maps a device id to the default service that queryDefaultService found or
        // built, and every service in the map is overlaid with the template and passed to
        // zoneServiceService.create one after another.
        Iterator<Entry<Long, ZoneServiceForm>> it = deviceDefaultServiceMap
                .entrySet().iterator();
        while (it.hasNext()) {
            Entry<Long, ZoneServiceForm> entry = it.next();
            // The service pkid and the old policy ids are captured before copyProperties, because
            // the copy from the template overwrites them. Restoring them afterwards makes create
            // update the device's existing rows instead of the template's rows. A service built
            // new for the device has no stored rows and no ids to restore, so create adds its rows.
            Long servicePkId = entry.getValue().getPkid();
            Map<String, String> oldServiceIdMap = null;
            // An exception while collecting the old ids is logged and leaves the map null, which
            // skips the id restore below; the service is then created with whatever policy ids the
            // template copy left in it.
            try {
                oldServiceIdMap = getOldServiceId(entry.getValue());
            }
            catch (Exception e) {
                logger.error("oldServiceIdMap error : " + e.getMessage());
            }

            // The template form is the source and the device's service is the target here, the
            // reverse of the direction used in query.
            VsmUtil.getInstance().copyProperties(zoneTemplateForm,
                    entry.getValue());
            // The service pkid is put back whatever the copy did and whether or not the map could
            // be read, so the service keeps its own identity and the template's pkid never reaches
            // it.
            entry.getValue().setPkid(servicePkId);
            // revertServiceId runs only when both the map of old ids and the saved service pkid
            // are present.
            if (null != oldServiceIdMap && null != servicePkId) {
                revertServiceId(entry.getValue(), oldServiceIdMap);
            }
            zoneServiceService.create(entry.getValue());
        }

    }

    /**
     * @return commonUtilService
     */
    public ICommonUtilService getCommonUtilService() {
        return commonUtilService;
    }

    /**
     * @return dao
     */
    public ZoneTemplateDao getDao() {
        return dao;
    }

    public IDnsDefendPolicyService getDnsDefendPolicyService() {
        return dnsDefendPolicyService;
    }

    public IHttpDefendService getHttpDefendService() {
        return httpDefendService;
    }

    public IHttpsDefendPolicyService getHttpsDefendPolicyService() {
        return httpsDefendPolicyService;
    }

    public IIcmpDefendPolicyService getIcmpDefendPolicyService() {
        return icmpDefendPolicyService;
    }

    /**
     * 记录服务中各防护策略原有的 id 和服务 id
     * 
     */
    private Map<String, String> getOldServiceId(
            ZoneServiceForm objService) {
        // Records, for each policy slot present on the service, the policy id and its service id
        // joined by a dash under the kind name, so a TCP form with id 12 and service id 34 is
        // stored as TCP mapped to 12-34. revertServiceId splits these strings on the dash and
        // parses both parts as long values. A null slot gets no entry, and its restore is then
        // skipped.
        Map<String, String> result = new HashMap<String, String>();
        String pkidServiceId = null;
        
        if (null != objService.getTcpDefendPolicyForm()) {
            pkidServiceId = objService.getTcpDefendPolicyForm().getId() + "-"
                    + objService.getTcpDefendPolicyForm().getServiceId();
            result.put("TCP", pkidServiceId);
        }
        if (null != objService.getUdpDefendPolicyForm()) {
            pkidServiceId = objService.getUdpDefendPolicyForm().getId() + "-"
                    + objService.getUdpDefendPolicyForm().getServiceId();
            result.put("UDP", pkidServiceId);
        }
        if (null != objService.getHttpDefendPolicyForm()) {
            pkidServiceId = objService.getHttpDefendPolicyForm().getId() + "-"
                    + objService.getHttpDefendPolicyForm().getServiceId();
            result.put("HTTP", pkidServiceId);
        }
        if (null != objService.getIcmpDefendPolicyForm()) {
            pkidServiceId = objService.getIcmpDefendPolicyForm().getId() + "-"
                    + objService.getIcmpDefendPolicyForm().getServiceId();
            result.put("ICMP", pkidServiceId);
        }
        if (null != objService.getDnsDefendPolicyForm()) {
            pkidServiceId = objService.getDnsDefendPolicyForm().getId() + "-"
                    + objService.getDnsDefendPolicyForm().getServiceId();
            result.put("DNS", pkidServiceId);
        }
        if (null != objService.getHttpsDefendPolicyForm()) {
            pkidServiceId = objService.getHttpsDefendPolicyForm()
                    .getId()
                    + "-"
                    + objService.getHttpsDefendPolicyForm().getServiceId();
            result.put("HTTPS", pkidServiceId);
        }
        if (null != objService.getOtherDefendPolicyForm()) {
            pkidServiceId = objService.getOtherDefendPolicyForm()
                    .getId()
                    + "-"
                    + objService.getOtherDefendPolicyForm().getServiceId();
            result.put("Other", pkidServiceId);
        }
        if (null != objService.getSipDefendPolicyForm()) {
            pkidServiceId = objService.getSipDefendPolicyForm().getId() + "-"
                    + objService.getSipDefendPolicyForm().getServiceId();
            result.put("SIP", pkidServiceId);
        }
        if (null != objService.getTopNStudyForm()) {
            pkidServiceId = objService.getTopNStudyForm().getId() + "-"
                    + objService.getTopNStudyForm().getServiceId();
            result.put("TOPNSTUDY", pkidServiceId);
        }
        // NFA policy ids are recorded only when the service name contains NFA or AntiDDoS1820-N,
        // and the name must not be null. revertServiceId tests the same two strings, so a change
        // to one test needs the same change in the other.
        if (objService.getServiceName().contains("NFA")|| objService.getServiceName().contains("AntiDDoS1820-N")) {
            nfaPolicyRelation(result, objService);           
        }
        return result;

    }

    /**
     * NFA策略关联关系
     * 
     */
    private static void nfaPolicyRelation(Map<String, String> result,
            ZoneServiceForm objService) {
        // Splits the service's NFA edit form into single NfaPolicyForm objects and, for each of
        // the sixteen names checked below, writes that object back into its slot of the edit form
        // and records pkid, service id and zone id joined by dashes, so pkid 5, service id 7 and
        // zone id 9 become 5-7-9. These keys differ from protocol keys such as TCP, so both share
        // one map without overwriting. Policies with other names get no entry and revertServiceId
        // leaves them unchanged.
        NfaPolicyEditForm nfaPolicyEditForm = objService
                .getNfaPolicyEditForm();
        List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil
                .nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
        // A later form with a name already seen overwrites both the edit form slot and the map
        // entry, so the last one wins.
        for (NfaPolicyForm nfaForm : nfaPolicyForms) {
            if ("Host_Traffic_Overflow"
                    .equals(nfaForm.getName())) {
                // Slot names do not always follow the policy names: Host_Traffic_Overflow goes to
                // setHostTotal, and Tcp_Malformed_Flood below goes to setTcpAbnormalFlood.
                nfaPolicyEditForm.setHostTotal(nfaForm);
                String pkidServiceId1 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Host_Traffic_Overflow",
                        pkidServiceId1);
            }
            if ("Tcp_Syn_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setTcpSynFlood(nfaForm);
                String pkidServiceId2 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Tcp_Syn_Flood",
                        pkidServiceId2);
            }
            if ("Tcp_Fragment_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setTcpFragmentFlood(nfaForm);
                String pkidServiceId3 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Tcp_Fragment_Flood",
                        pkidServiceId3);
            }
            if ("Tcp_Ack_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setTcpAckFlood(nfaForm);
                String pkidServiceId4 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Tcp_Ack_Flood",
                        pkidServiceId4);
            }
            if ("Tcp_Malformed_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setTcpAbnormalFlood(nfaForm);
                String pkidServiceId5 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Tcp_Malformed_Flood",
                        pkidServiceId5);
            }
            if ("Tcp_RstFin_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setTcpRstFinFlood(nfaForm);
                String pkidServiceId6 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Tcp_RstFin_Flood",
                        pkidServiceId6);
            }
            if ("Udp_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setUdpFlood(nfaForm);
                String pkidServiceId7 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Udp_Flood",
                        pkidServiceId7);
            }
            if ("Udp_Fragment_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setUdpFragmentFlood(nfaForm);
                String pkidServiceId8 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Udp_Fragment_Flood",
                        pkidServiceId8);
            }
            if ("Dns_Query_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setDnsQueryFlood(nfaForm);
                String pkidServiceId9 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Dns_Query_Flood",
                        pkidServiceId9);
            }
            if ("Dns_Reply_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setDnsReplyFlood(nfaForm);
                String pkidServiceId10 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Dns_Reply_Flood",
                        pkidServiceId10);
            }
            if ("Http_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setHttpFlood(nfaForm);
                String pkidServiceId11 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Http_Flood",
                        pkidServiceId11);
            }
            if ("Https_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setHttpsFlood(nfaForm);
                String pkidServiceId12 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Https_Flood",
                        pkidServiceId12);
            }
            if ("Sip_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setSipFlood(nfaForm);
                String pkidServiceId13 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Sip_Flood",
                        pkidServiceId13);
            }
            if ("Icmp_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setIcmpFlood(nfaForm);
                String pkidServiceId14 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Icmp_Flood",
                        pkidServiceId14);
            }
            if ("Other_Flood"
                    .equals(nfaForm.getName())) {
                nfaPolicyEditForm.setOtherFlood(nfaForm);
                String pkidServiceId15 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Other_Flood",
                        pkidServiceId15);
            }
            if ("Dark_Ip".equals(nfaForm.getName())) {
                nfaPolicyEditForm.setDarkIp(nfaForm);
                String pkidServiceId16 = nfaForm.getPkid() + "-"
                        + nfaForm.getServiceId() + "-"
                        + nfaForm.getZoneId();
                result.put("Dark_Ip",
                        pkidServiceId16);
            }
        }
    }

    public IOtherDefendPolicyService getOtherDefendService() {
        return otherDefendService;
    }

    /**
     * @return serviceDao
     */
    public ZoneServiceDao getServiceDao() {
        return serviceDao;
    }

    /**
     * 获取指定协议对应的策略id
     * 
     */
    private Long getServicePolicyId(ZoneTemplateInfo info, String protocol) {
        // Returns the children id of the first item whose type equals protocol exactly, or null
        // when none matches; the item list must not be null. Only one id per kind comes back,
        // which fits the protocol kinds tranForm2Info writes once each but not the NFA kinds,
        // which can occur many times.
        for (ZoneTemplateItemsInfo itemInfo : info.getZoneTemplateItemsInfos()) {
            if (protocol.equals(itemInfo.getType())) {
                return itemInfo.getChildrenId();
            }
        }
        return null;
    }

    public ISipDefendPolicyService getSipDefendService() {
        return sipDefendService;
    }

    public ITcpDefendService getTcpDefendService() {
        return tcpDefendService;
    }

    public IUdpDefendPolicyService getUdpDefendPolicyService() {
        return udpDefendPolicyService;
    }

    /**
     * @return zoneDefineService
     */
    public IZoneService getZoneDefineService() {
        return zoneDefineService;
    }

    /**
     * @return zoneDeviceService
     */
    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }

    public IZoneServiceService getZoneServiceService() {
        return zoneServiceService;
    }

    /**
     * 〈导入一个模板到安全域下面〉
     * 
     * @return zoneServcieForms 安全域服务表单的列表
     */
    @Override
    public List<ZoneServiceForm> importDefServiceByTemplate(Long zoneId,
            Set<Long> deviceIds, Long templateId) {
        // The services come back in the iteration order of the HashMap built by
        // importDefServiceTemplate, not in the order of deviceIds; the list is empty when the
        // template is not found or deviceIds is empty.
        List<ZoneServiceForm> zoneServcieForms = new ArrayList<ZoneServiceForm>();
        Map<Long, ZoneServiceForm> tempMap = this.importDefServiceTemplate(
                zoneId, deviceIds, templateId);
        if (null != tempMap) {
            Iterator<Entry<Long, ZoneServiceForm>> it = tempMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Entry<Long, ZoneServiceForm> entry = it.next();
                zoneServcieForms.add(entry.getValue());

            }
        }
        return zoneServcieForms;
    }

    /**
     * 〈把一个模板导入到各安全域下与模板类型匹配的设备〉
     * 
     */
    @Override
    public void importDefServicesByTemplate(List<Long> zoneIdList,
            Long templateId) {
        // The template row is read once to get its device type, which decides which devices of
        // each zone receive it; the import itself reads the template again by id for every zone.
        ZoneTemplateInfo zoneTemplateInfo = dao
                .getTemplateByTemplateId(templateId);
        if (null == templateId) {
            logger.error("templateId is null");
        }
        else if (null != zoneTemplateInfo) {
            String deviceType = zoneTemplateInfo.getDeviceType();

            // isDDoSTemp is true only for a device type that contains AntiDDoS and is not exactly
            // AntiDDoS1820-N; the device type must not be null here.
            boolean isDDoSTemp = false;
            if ("AntiDDoS1820-N".equals(deviceType)) {
                isDDoSTemp = false;
            }
            else if (deviceType.contains("AntiDDoS")) {
                isDDoSTemp = true;
            }
            // For each zone only devices that are found and whose type matches the template are
            // collected: type 1 when isDDoSTemp is true, types 8 or 9 when it is false. A zone
            // without a matching device still goes through the import with an empty set, which
            // creates no services.
            for (Long zoneId : zoneIdList) {
                Set<Long> deviceIds = new HashSet<Long>();
                List<ZoneDeviceForm> zoneDeviceForms = zoneDeviceService
                        .getByZoneId(zoneId);
                for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms) {
                    AticDevice aticDevice = aticDeviceService
                            .getDeviceByMoid(zoneDeviceForm.getDeviceId());
                    if (null == aticDevice) {
                        continue;
                    }
                    if (aticDevice.getDeviceType() == 1
                            && isDDoSTemp) {
                        deviceIds.add(zoneDeviceForm.getDeviceId());
                    }
                    if ((aticDevice.getDeviceType() == 8 || aticDevice
                            .getDeviceType() == 9)
                            && !isDDoSTemp) {
                        deviceIds.add(zoneDeviceForm.getDeviceId());
                    }
                }
                // The returned list is not used here, because each service is already stored
                // inside the import by fillDefaultServiceForDevice.
                this.importDefServiceByTemplate(zoneId, deviceIds, templateId);
            }
        }
        else {
            logger.error("zoneTemplateInfo is null");
        }
    }

    /**
     * 〈导入一个服务的模板〉
     * 
     */
    private Map<Long, ZoneServiceForm> importDefServiceTemplate(Long zoneId,
            Set<Long> deviceIds, Long templateId) {
        // Builds one service per device from the template: query reads the template with its
        // protocol policies, its NFA policies are attached, and each device's default service is
        // fetched or built for the template's direction. fillDefaultServiceForDevice overlays and
        // stores each service, and the same map, now holding the stored forms, is returned. A
        // missing template is logged and null is returned.
        ZoneTemplateForm zoneTemplateForm = this.query(templateId);
        if(null != zoneTemplateForm){
            // NFA policies are looked up by template id and the template's device type and set on
            // the form before the per-device copy, because query does not load them.
            NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService
                    .queryNfaPolicyByTemplateId(templateId,zoneTemplateForm.getDeviceType());
            zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
            Map<Long, ZoneServiceForm> deviceDefaultServiceMap = new HashMap<Long, ZoneServiceForm>();
            for (Long deviceId : deviceIds) {
                // The template's direction picks among the device's default services, so one
                // template fills only the service with that direction.
                ZoneServiceForm zoneServiceForm = this.queryDefaultService(
                        zoneId, deviceId, zoneTemplateForm.getDirection());
                deviceDefaultServiceMap.put(deviceId, zoneServiceForm);

            }
            this.fillDefaultServiceForDevice(zoneTemplateForm,
                    deviceDefaultServiceMap);
            return deviceDefaultServiceMap;
        }
        else {
            logger.error("zoneTemplateForm is null");
        }
        return null;
    }

    /**
     * 初始化 ZoneServiceForm
     * 
     */
    private ZoneServiceForm initZoneServiceForm() {
        // Every one of the nine protocol policy slots gets an empty form, so the later template
        // copy and getOldServiceId find non-null forms; no NFA edit form is set.
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
        HttpDefendPolicyForm httpDefendPolicyForm = new HttpDefendPolicyForm();
        HttpsDefendPolicyForm httpsDefendPolicyForm = new HttpsDefendPolicyForm();
        IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
        DnsDefendPolicyForm dnsDefendPolicyForm = new DnsDefendPolicyForm();
        SipDefendPolicyForm sipDefendPolicyForm = new SipDefendPolicyForm();
        OtherDefendPolicyForm otherDefendPolicyForm = new OtherDefendPolicyForm();
        TopNStudyForm topNStudyForm = new TopNStudyForm();
        ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
        zoneServiceForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
        zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
        zoneServiceForm.setHttpDefendPolicyForm(httpDefendPolicyForm);
        zoneServiceForm.setHttpsDefendPolicyForm(httpsDefendPolicyForm);
        zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
        zoneServiceForm.setDnsDefendPolicyForm(dnsDefendPolicyForm);
        zoneServiceForm.setSipDefendPolicyForm(sipDefendPolicyForm);
        zoneServiceForm.setOtherDefendPolicyForm(otherDefendPolicyForm);
        zoneServiceForm.setTopNStudyForm(topNStudyForm);
        return zoneServiceForm;
    }

    /**
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService#query(java.lang.Long)
     *
     */
    @Override
    public ZoneTemplateForm query(Long id) {
        // Returns null when no template has this id. Otherwise the top-level fields are copied
        // from the row and queryPolicyData loads each protocol policy the items refer to; NFA
        // policies are not loaded here, which is why importDefServiceTemplate fetches them
        // separately.
        ZoneTemplateInfo info = dao.query(id);
        ZoneTemplateForm form = null;
        if (info != null) {
            form = new ZoneTemplateForm();
            VsmUtil.getInstance().copyProperties(info, form);
            this.queryPolicyData(form, info);
        }

        return form;
    }

    /**
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService#queryAllDefaultTemplate()
     *
     */
    @Override
    public List<ZoneTemplateForm> queryAllDefaultTemplate() {
        // Only the top-level template fields are copied and the policy forms stay unset, unlike
        // query. The list from getDefaultTemplate must not be null, because isEmpty is called on
        // it.
        List<ZoneTemplateForm> zoneTemplateForms = new ArrayList<ZoneTemplateForm>();
        List<ZoneTemplateInfo> infos = this.dao.getDefaultTemplate();
        if (infos.isEmpty()) {
            return zoneTemplateForms;
        }
        for (ZoneTemplateInfo info : infos) {
            ZoneTemplateForm form = new ZoneTemplateForm();
            VsmUtil.getInstance().copyProperties(info, form);
            zoneTemplateForms.add(form);
        }
        return zoneTemplateForms;
    }

    /**
     * 模板分页查询
     * 
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService#queryByPage(java.util.Map,
     *      int, int)
     *
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start,
            int pageSize) {

        // The page comes back with its data replaced by forms built from the rows, keeping the
        // count and paging values from the dao. With a count of 0 the rows are not read and the
        // data becomes an empty list. Policy data is not loaded for listed templates.
        Paging page = dao.queryByPage(queryMap, start, pageSize);
        List<ZoneTemplateForm> froms = new ArrayList<ZoneTemplateForm>();
        if (page.getCount() > 0) {
            List<ZoneTemplateInfo> infos = page.getData();
            for (ZoneTemplateInfo info : infos) {
                ZoneTemplateForm form = new ZoneTemplateForm();
                VsmUtil.getInstance().copyProperties(info, form);
                froms.add(form);
            }
        }
        page.setData(froms);
        return page;
    }

    /**
     * 查询默认的sevice，不存在时为设备创建一个
     * 
     * @param zoneId
     * @param deviceId
     * @param direction
     *            方向
     * 
     */
    private ZoneServiceForm queryDefaultService(Long zoneId, Long deviceId,
            Integer direction) {
        ZoneServiceForm zoneServiceForm = null;
        // Looks up the device's default services in the zone and keeps the one whose direction
        // equals the template direction, loading it through zoneServiceService.
        List<ZoneServiceInfo> serviceInfos = this.serviceDao
                .getZoneAndDeviceDefaultService(zoneId, deviceId);
        if (null != serviceInfos && !serviceInfos.isEmpty()) {
            // If several default services share the direction, the last one wins. direction must
            // not be null, because intValue is called on it.
            for (ZoneServiceInfo zoneServiceInfo : serviceInfos) {
                if (direction.intValue() == zoneServiceInfo.getDirection()
                        .intValue()) {
                    // zoneServiceService.query must return a form here, since the NFA edit form is
                    // set on it without a null check.
                    zoneServiceForm = zoneServiceService
                            .query(zoneServiceInfo.getPkid());
                     NfaPolicyEditForm  nfaPolicyEditForm  = nfaPolicyEditService
                     .queryNfaPolicyByServiceId( 
                             zoneServiceInfo.getPkid()); 
                     // The NFA edit form is attached so that getOldServiceId, through
                     // nfaPolicyRelation, can record this service's NFA ids before the template is
                     // copied over it.
                     zoneServiceForm.setNfaPolicyEditForm(nfaPolicyEditForm);                             
                }
            }
        }
        if (null == zoneServiceForm) {
            // A new default service is built when the device has no default service in this
            // zone for the direction.
            zoneServiceForm = this.createDefaultServiceForDevice(zoneId,
                    deviceId);
        }
        return zoneServiceForm;
    }

    /**
     * 给模板表单填充各协议防护策略的详细信息 逻辑：从策略模板的子项中找到对应协议的 pkid 并查询。
     * 
     */
    private void queryPolicyData(ZoneTemplateForm form, ZoneTemplateInfo info) {

        // For each kind the protocol allows, the id comes from the first template item of that
        // type and the matching service loads the policy, which replaces the form's slot; kinds
        // without an item leave the slot as copyProperties set it.
        String serviceProtocol = form.getProtocol();
        List<String> policys = ZoneTemplateForm.getServicetype2policys().get(
                serviceProtocol);
        Long pkid = null;
        // pkid is assigned inside the canPass call, so the query below reuses the id that was just
        // tested for null.
        if (canPass(policys.contains("TCP"), pkid = this.getServicePolicyId(
                info, "TCP"))) {
            TcpDefendPolicyForm tcp = this
                    .getTcpDefendService().query(
                            pkid);
            form.setTcpDefendPolicyForm(tcp);
        }
        if (canPass(policys.contains("UDP"), pkid = this.getServicePolicyId(
                info, "UDP"))) {
            UdpDefendPolicyForm udp = this
                    .getUdpDefendPolicyService().query(
                            pkid);
            form.setUdpDefendPolicyForm(udp);
        }
        if (canPass(policys.contains("ICMP"), pkid = this.getServicePolicyId(
                info, "ICMP"))) {
            IcmpDefendPolicyForm icmp = this
                    .getIcmpDefendPolicyService().query(
                            pkid);
            form.setIcmpDefendPolicyForm(icmp);
        }

        if (canPass(policys.contains("HTTP"), pkid = this.getServicePolicyId(
                info, "HTTP"))) {

            HttpDefendPolicyForm http = this
                    .getHttpDefendService().query(
                            pkid);
            form.setHttpDefendPolicyForm(http);
        }
        if (canPass(policys.contains("HTTPS"), pkid = this.getServicePolicyId(
                info, "HTTPS"))) {
            HttpsDefendPolicyForm https = this
                    .getHttpsDefendPolicyService().query(
                            pkid);
            form.setHttpsDefendPolicyForm(https);
        }
        if (canPass(policys.contains("DNS"), pkid = this.getServicePolicyId(
                info, "DNS"))) {
            DnsDefendPolicyForm dns = this
                    .getDnsDefendPolicyService().query(
                            pkid);
            form.setDnsDefendPolicyForm(dns);
        }

        if (canPass(policys.contains("SIP"), pkid = this.getServicePolicyId(
                info, "SIP"))) {
            SipDefendPolicyForm sip = this
                    .getSipDefendService().query(
                            pkid);
            form.setSipDefendPolicyForm(sip);
        }

        if (canPass(policys.contains("Other"), pkid = this.getServicePolicyId(
                info, "Other"))) {

            OtherDefendPolicyForm other = this
                    .getOtherDefendService().query(
                            pkid);
            form.setOtherDefendPolicyForm(other);
        }

        if (canPass(policys.contains("TOPNSTUDY"),
                pkid = this.getServicePolicyId(info, "TOPNSTUDY"))) {

            TopNStudyForm topnForm = this
                    .getTopnStudyDefendService().query(
                            pkid);
            form.setTopNStudyForm(topnForm);
        }

    }

    /**
     * 〈还原添加服务的时候，原先的pkid〉
     * 
     */

    private void revertServiceId(
            ZoneServiceForm zoneService, Map<String, String> oldServiceIdMap) {
        // Reverses getOldServiceId: each stored string is split on the dash and parsed back into
        // the slot's id and service id, so 12-34 restores id 12 and service id 34. A kind is
        // restored only when its slot exists after the template copy and the map has an entry for
        // it.
        if (null != zoneService.getTcpDefendPolicyForm()
                && null != oldServiceIdMap.get("TCP")) {
            // Both parts must be numeric text for Long.valueOf; an id that was null when recorded
            // was written as the text null and makes this parse throw NumberFormatException.
            String[] pkidServiceIdTcp = oldServiceIdMap.get("TCP").split("-");
            zoneService.getTcpDefendPolicyForm().setId(
                    Long.valueOf(pkidServiceIdTcp[0]));
            zoneService.getTcpDefendPolicyForm().setServiceId(
                    Long.valueOf(pkidServiceIdTcp[1]));
        }
        if (null != zoneService.getUdpDefendPolicyForm()
                && null != oldServiceIdMap.get("UDP")) {
            String[] pkidServiceIdUdp = oldServiceIdMap.get("UDP").split("-");
            zoneService.getUdpDefendPolicyForm().setId(
                    Long.valueOf(pkidServiceIdUdp[0]));
            zoneService.getUdpDefendPolicyForm().setServiceId(
                    Long.valueOf(pkidServiceIdUdp[1]));
        }
        if (null != zoneService.getIcmpDefendPolicyForm()
                && null != oldServiceIdMap.get("ICMP")) {
            String[] pkidServiceIdIcmp = oldServiceIdMap.get("ICMP")
                    .split("-");
            zoneService.getIcmpDefendPolicyForm().setId(
                    Long.valueOf(pkidServiceIdIcmp[0]));
            zoneService.getIcmpDefendPolicyForm().setServiceId(
                    Long.valueOf(pkidServiceIdIcmp[1]));
        }
        if (null != zoneService.getOtherDefendPolicyForm()
                && null != oldServiceIdMap.get("Other")) {
            String[] pkidServiceIdOther = oldServiceIdMap.get("Other").split(
                    "-");
            zoneService.getOtherDefendPolicyForm().setId(
                    Long.valueOf(pkidServiceIdOther[0]));
            zoneService.getOtherDefendPolicyForm().setServiceId(
                    Long.valueOf(pkidServiceIdOther[1]));
        }
        if (null != zoneService.getDnsDefendPolicyForm()
                && null != oldServiceIdMap.get("DNS")) {
            String[] pkidServiceIdDns = oldServiceIdMap.get("DNS").split("-");
            zoneService.getDnsDefendPolicyForm().setId(
                    Long.valueOf(pkidServiceIdDns[0]));
            zoneService.getDnsDefendPolicyForm().setServiceId(
                    Long.valueOf(pkidServiceIdDns[1]));
        }
        if (null != zoneService.getHttpDefendPolicyForm()
                && null != oldServiceIdMap.get("HTTP")) {
            String[] pkidServiceIdHttp = oldServiceIdMap.get("HTTP")
                    .split("-");
            zoneService.getHttpDefendPolicyForm().setId(
                    Long.valueOf(pkidServiceIdHttp[0]));
            zoneService.getHttpDefendPolicyForm().setServiceId(
                    Long.valueOf(pkidServiceIdHttp[1]));
        }
        if (null != zoneService.getHttpsDefendPolicyForm()
                && null != oldServiceIdMap.get("HTTPS")) {
            String[] pkidServiceIdHttps = oldServiceIdMap.get("HTTPS").split(
                    "-");
            zoneService.getHttpsDefendPolicyForm().setId(
                    Long.valueOf(pkidServiceIdHttps[0]));
            zoneService.getHttpsDefendPolicyForm().setServiceId(
                    Long.valueOf(pkidServiceIdHttps[1]));
        }
        if (null != zoneService.getSipDefendPolicyForm()
                && null != oldServiceIdMap.get("SIP")) {
            String[] pkidServiceIdSip = oldServiceIdMap.get("SIP").split("-");
            zoneService.getSipDefendPolicyForm().setId(
                    Long.valueOf(pkidServiceIdSip[0]));
            zoneService.getSipDefendPolicyForm().setServiceId(
                    Long.valueOf(pkidServiceIdSip[1]));
        }
        if (null != zoneService.getTopNStudyForm()
                && null != oldServiceIdMap.get("TOPNSTUDY")) {
            String[] pkidServiceIdTopnStudy = oldServiceIdMap.get("TOPNSTUDY")
                    .split("-");
            zoneService.getTopNStudyForm().setId(
                    Long.valueOf(pkidServiceIdTopnStudy[0]));
            zoneService.getTopNStudyForm().setServiceId(
                    Long.valueOf(pkidServiceIdTopnStudy[1]));
        }
        
        // NFA ids are put back only for service names containing NFA or AntiDDoS1820-N, the same
        // test getOldServiceId uses when recording them. The edit form read here is the one
        // present after the template copy, and it is converted to a list before the ids are
        // written.
        if ( zoneService.getServiceName().contains("NFA")||zoneService.getServiceName().contains("AntiDDoS1820-N")) {
            NfaPolicyEditForm nfaPolicyEditForm = zoneService
                    .getNfaPolicyEditForm();
            if (nfaPolicyEditForm != null) {
                List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil
                        .nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
                // Every map entry is tried against the converted policies by name; the protocol
                // keys such as TCP differ from all names nfaPolicyRelation records, so only those
                // three-part entries can match. The first policy with the name takes pkid, service
                // id and zone id from the value, and the inner loop stops there.
                for (Entry<String, String> entry : oldServiceIdMap.entrySet()) {
                    String name = entry.getKey();
                    String value = entry.getValue();
                    for (NfaPolicyForm nfaForm : nfaPolicyForms) {
                        if (name.equals(nfaForm.getName())) {
                            String[] pkidServiceId = value.split("-");
                            nfaForm.setPkid(Long.valueOf(pkidServiceId[0]));
                            nfaForm.setServiceId(Long.valueOf(pkidServiceId[1]));
                            nfaForm.setZoneId(Long.valueOf(pkidServiceId[2]));
                            break;
                        }
                    }
                }
            }

        }

    }

    /**
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService#save(com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm)
     *
     */
    @Override
    public void save(ZoneTemplateForm form) {
        // The order is needed: createServicePolicy creates the policies, writes their ids into the
        // form and fills pkids, and only then can tranForm2Info build items that point at them.
        // The template row is written last with dao.saveOrUpdate.
        createServicePolicy(form);
        ZoneTemplateInfo info = tranForm2Info(form);
        dao.saveOrUpdate(info);
    }

    /**
     * 保存防护策略数据
     * 
     */

    private void saveServicePolicy(ZoneTemplateForm form) {
        // Called by update: each allowed and present policy form is saved through its service with
        // the ids it already carries, unlike createServicePolicy, which clears the service id and
        // creates new rows.
        String serviceProtocol = form.getProtocol();
        List<String> policys = ZoneTemplateForm.getServicetype2policys().get(
                serviceProtocol);

        if (canPass(policys.contains("TCP"), form.getTcpDefendPolicyForm())) {
            tcpDefendService.save(form.getTcpDefendPolicyForm());
        }
        if (canPass(policys.contains("UDP"), form.getUdpDefendPolicyForm())) {
            udpDefendPolicyService.save(form.getUdpDefendPolicyForm());
        }
        if (canPass(policys.contains("ICMP"), form.getIcmpDefendPolicyForm())) {
            icmpDefendPolicyService.save(form.getIcmpDefendPolicyForm());
        }
        if (canPass(policys.contains("HTTP"), form.getHttpDefendPolicyForm())) {
            httpDefendService.save(form.getHttpDefendPolicyForm());
        }
        if (canPass(policys.contains("HTTPS"),
                form.getHttpsDefendPolicyForm())) {
            httpsDefendPolicyService.save(form.getHttpsDefendPolicyForm());
        }
        if (canPass(policys.contains("DNS"), form.getDnsDefendPolicyForm())) {
            dnsDefendPolicyService.save(form.getDnsDefendPolicyForm());
        }
        if (canPass(policys.contains("SIP"), form.getSipDefendPolicyForm())) {
            sipDefendService.save(form.getSipDefendPolicyForm());
        }

        if (canPass(policys.contains("Other"), form.getOtherDefendPolicyForm())) {
            otherDefendService.save(form.getOtherDefendPolicyForm());
        }

        if (canPass(policys.contains("TOPNSTUDY"), form.getTopNStudyForm())) {
            topnStudyDefendService.save(form.getTopNStudyForm());
        }
        if ("NFA".equals(form.getDeviceType()) || "AntiDDoS1820-N".equals(form.getDeviceType())) {
            NfaPolicyEditForm nfaPolicyEditForm = form.getNfaPolicyEditForm();
            List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil
                    .nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
            // pkids is rebuilt from the pkid each NfaPolicyForm holds after save, so tranForm2Info
            // in update links the template to those NFA ids; it is cleared only for the NFA device
            // types.
            pkids.clear();
            if (!nfaPolicyForms.isEmpty()) {
                for (NfaPolicyForm nfaPolicyForm : nfaPolicyForms) {
                    nfaPolicyService.save(nfaPolicyForm);
                    pkids.add(nfaPolicyForm.getPkid());
                }
            }
        }
    
    }

    /**
     * @param commonUtilService
     *            要设置的 commonUtilService
     */
    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }

    /**
     * @param dao
     *            要设置的 dao
     */
    public void setDao(ZoneTemplateDao dao) {
        this.dao = dao;
    }

    /**
     * @param dnsDefendPolicyService
     *            要设置的 dnsDefendPolicyService
     */
    public void setDnsDefendPolicyService(
            IDnsDefendPolicyService dnsDefendPolicyService) {
        this.dnsDefendPolicyService = dnsDefendPolicyService;
    }

    /**
     * @param httpDefendService
     *            要设置的 httpDefendService
     */
    public void setHttpDefendService(IHttpDefendService httpDefendService) {
        this.httpDefendService = httpDefendService;
    }

    /**
     * @param httpsDefendPolicyService
     *            要设置的 httpsDefendPolicyService
     */
    public void setHttpsDefendPolicyService(
            IHttpsDefendPolicyService httpsDefendPolicyService) {
        this.httpsDefendPolicyService = httpsDefendPolicyService;
    }

    /**
     * @param icmpDefendPolicyService
     *            要设置的 icmpDefendPolicyService
     */
    public void setIcmpDefendPolicyService(
            IIcmpDefendPolicyService icmpDefendPolicyService) {
        this.icmpDefendPolicyService = icmpDefendPolicyService;
    }

    /**
     * @param otherDefendService
     *            要设置的 otherDefendService
     */
    public void setOtherDefendService(
            IOtherDefendPolicyService otherDefendService) {
        this.otherDefendService = otherDefendService;
    }

    /**
     * @param serviceDao
     *            要设置的 serviceDao
     */
    public void setServiceDao(ZoneServiceDao serviceDao) {
        this.serviceDao = serviceDao;
    }

    /**
     * @param sipDefendService
     *            要设置的 sipDefendService
     */
    public void setSipDefendService(ISipDefendPolicyService sipDefendService) {
        this.sipDefendService = sipDefendService;
    }

    /**
     * @param tcpDefendService
     *            要设置的 tcpDefendService
     */
    public void setTcpDefendService(ITcpDefendService tcpDefendService) {
        this.tcpDefendService = tcpDefendService;
    }

    /**
     * @param udpDefendPolicyService
     *            要设置的 udpDefendPolicyService
     */
    public void setUdpDefendPolicyService(
            IUdpDefendPolicyService udpDefendPolicyService) {
        this.udpDefendPolicyService = udpDefendPolicyService;
    }

    /**
     * @param zoneDefineService
     *            要设置的 zoneDefineService
     */
    public void setZoneDefineService(IZoneService zoneDefineService) {
        this.zoneDefineService = zoneDefineService;
    }

    /**
     * @param zoneDeviceService
     *            要设置的 zoneDeviceService
     */
    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }

    public void setZoneServiceService(IZoneServiceService zoneServiceService) {
        this.zoneServiceService = zoneServiceService;
    }

    /**
     * 判断策略模板名是否存在。
     * 
     * @param pkid
     *            策略模板id
     * @param templateName
     *            策略模板名
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService#templateNameExsit(java.lang.Long, java.lang.String)
     */
    @Override
    public Boolean templateNameExsit(Long pkid, String templateName) {
        // Both the template id and the name are passed to the dao, which decides whether the name
        // counts as taken.
        return dao.templateNameExsit(pkid, templateName);
    }

    /**
     * 将策略模板表单对象转换成对应的数据库映射对象
     * 
     */
    private ZoneTemplateInfo tranForm2Info(ZoneTemplateForm form) {

        // Builds one item per linked policy: the form's top-level fields are copied, then an item
        // typed by kind with the policy form's id is added for each allowed and present protocol
        // policy, and one item per pkids entry for the NFA device types. With TCP and UDP allowed
        // and present and two ids in pkids for an NFA template, the info gets four items. A null
        // form gives null.
        ZoneTemplateInfo info = null;
        if (form != null) {
            try {
                // addTime is stamped on the form before the copy as the current time in whole
                // seconds, so 123456789 ms becomes 123456, and 0 is used if getting the time
                // throws. This also runs on update, so an updated template gets a new addTime.
                Date date = new Date();
                form.setAddTime(date.getTime() / 1000L);
            }
            catch (Exception e) {
                form.setAddTime(0L);
            }
            info = new ZoneTemplateInfo();
            VsmUtil.getInstance().copyProperties(form, info);
            String serviceProtocol = form.getProtocol();
            List<String> policys = ZoneTemplateForm.getServicetype2policys()
                    .get(serviceProtocol);

            if (canPass(policys.contains("TCP"),
                    form.getTcpDefendPolicyForm())) {
                ZoneTemplateItemsInfo itemInfo = new ZoneTemplateItemsInfo();
                // The id is read from the policy form, so it must already be set: by
                // createServicePolicy on save, or as the form already holds it on update.
                itemInfo.setChildrenId(form.getTcpDefendPolicyForm().getId());
                itemInfo.setType("TCP");
                info.addTozoneTemplateItemsInfos(itemInfo);
            }
            if (canPass(policys.contains("UDP"),
                    form.getUdpDefendPolicyForm())) {
                ZoneTemplateItemsInfo itemInfo = new ZoneTemplateItemsInfo();
                itemInfo.setChildrenId(form.getUdpDefendPolicyForm().getId());
                itemInfo.setType("UDP");
                info.addTozoneTemplateItemsInfos(itemInfo);
            }
            if (canPass(policys.contains("ICMP"),
                    form.getIcmpDefendPolicyForm())) {
                ZoneTemplateItemsInfo itemInfo = new ZoneTemplateItemsInfo();
                itemInfo.setChildrenId(form.getIcmpDefendPolicyForm().getId());
                itemInfo.setType("ICMP");
                info.addTozoneTemplateItemsInfos(itemInfo);
            }

            if (canPass(policys.contains("HTTP"),
                    form.getHttpDefendPolicyForm())) {
                ZoneTemplateItemsInfo itemInfo = new ZoneTemplateItemsInfo();
                itemInfo.setChildrenId(form.getHttpDefendPolicyForm().getId());
                itemInfo.setType("HTTP");
                info.addTozoneTemplateItemsInfos(itemInfo);
            }
            if (canPass(policys.contains("HTTPS"),
                    form.getHttpsDefendPolicyForm())) {
                ZoneTemplateItemsInfo itemInfo = new ZoneTemplateItemsInfo();
                itemInfo.setChildrenId(form.getHttpsDefendPolicyForm().getId());
                itemInfo.setType("HTTPS");
                info.addTozoneTemplateItemsInfos(itemInfo);
            }
            if (canPass(policys.contains("DNS"),
                    form.getDnsDefendPolicyForm())) {
                ZoneTemplateItemsInfo itemInfo = new ZoneTemplateItemsInfo();
                itemInfo.setChildrenId(form.getDnsDefendPolicyForm().getId());
                itemInfo.setType("DNS");
                info.addTozoneTemplateItemsInfos(itemInfo);
            }
            if (canPass(policys.contains("SIP"),
                    form.getSipDefendPolicyForm())) {
                ZoneTemplateItemsInfo itemInfo = new ZoneTemplateItemsInfo();
                itemInfo.setChildrenId(form.getSipDefendPolicyForm().getId());
                itemInfo.setType("SIP");
                info.addTozoneTemplateItemsInfos(itemInfo);
            }

            if (canPass(policys.contains("Other"),
                    form.getOtherDefendPolicyForm())) {
                ZoneTemplateItemsInfo itemInfo = new ZoneTemplateItemsInfo();
                itemInfo.setChildrenId(form.getOtherDefendPolicyForm().getId());
                itemInfo.setType("Other");
                info.addTozoneTemplateItemsInfos(itemInfo);
            }

            if (canPass(policys.contains("TOPNSTUDY"),
                    form.getTopNStudyForm())) {
                ZoneTemplateItemsInfo itemInfo = new ZoneTemplateItemsInfo();
                itemInfo.setChildrenId(form.getTopNStudyForm().getId());
                itemInfo.setType("TOPNSTUDY");
                info.addTozoneTemplateItemsInfos(itemInfo);
            }
            // pkids is a field, not a parameter, so it must have been filled by
            // createServicePolicy or saveServicePolicy in the same call; each id becomes an item
            // whose type is the device type, NFA here and AntiDDoS1820-N in the next block.
            if ("NFA".equals(form.getDeviceType())) {
                if (null != pkids && !pkids.isEmpty()) {
                    for (Long pkid : pkids) {
                        ZoneTemplateItemsInfo itemInfo = new ZoneTemplateItemsInfo();
                        itemInfo.setChildrenId(pkid);
                        itemInfo.setType("NFA");
                        info.addTozoneTemplateItemsInfos(itemInfo);
                    }
                }
            }
            if("AntiDDoS1820-N".equals(form.getDeviceType())){
                if (null != pkids && !pkids.isEmpty()) {
                    for (Long pkid : pkids) {
                        ZoneTemplateItemsInfo itemInfo = new ZoneTemplateItemsInfo();
                        itemInfo.setChildrenId(pkid);
                        itemInfo.setType("AntiDDoS1820-N");
                        info.addTozoneTemplateItemsInfos(itemInfo);
                    }
                }
            }
        }
        return info;
    }

    /**
     * 更新策略模板：先保存各防护策略，再更新模板数据
     * 
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService#update(com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm)
     *
     */
    @Override
    public void update(ZoneTemplateForm form) {
        // Policies are saved before the template row because tranForm2Info reads pkids, which
        // saveServicePolicy rebuilds for the NFA device types. The row is then updated when the
        // form has no NFA edit form, or when it has one and the device type is NFA or
        // AntiDDoS1820-N; a form of another device type carrying an NFA edit form has its policies
        // saved but its template row left as it was.
        this.saveServicePolicy(form);
        if(null == form.getNfaPolicyEditForm()){
            ZoneTemplateInfo info = tranForm2Info(form);
            dao.update(info);
        }
        else if(("NFA".equals(form.getDeviceType())
                || "AntiDDoS1820-N".equals(form.getDeviceType()))
                &&null != form.getNfaPolicyEditForm()){
            ZoneTemplateInfo info = tranForm2Info(form);
            dao.update(info);
        }       
    }

    /**
     * 根据策略模板名字获取策略信息，判断策略是否重复
     * 
     * @return ZoneTemplateForm
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService#queryTemplateByName(java.lang.String)
     */
    @Override
    public ZoneTemplateForm queryTemplateByName(String templateName) {
        // Never returns null: when no template has the name an empty form comes back, so callers
        // test its fields instead. When several rows share the name only the first is copied, and
        // no policy data is loaded.
        ZoneTemplateForm zoneTemplateForm = new ZoneTemplateForm();
        List<ZoneTemplateInfo> infos = dao.getTemplateByName(templateName);
        if (infos.isEmpty()) {
            return zoneTemplateForm;
        }
        VsmUtil.getInstance().copyProperties(infos.get(0), zoneTemplateForm);
        return zoneTemplateForm;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public INfaPolicyService getNfaPolicyService() {
        return nfaPolicyService;
    }

    public void setNfaPolicyService(INfaPolicyService nfaPolicyService) {
        this.nfaPolicyService = nfaPolicyService;
    }

    public INfaPolicyEditService getNfaPolicyEditService() {
        return nfaPolicyEditService;
    }

    public void setNfaPolicyEditService(
            INfaPolicyEditService nfaPolicyEditService) {
        this.nfaPolicyEditService = nfaPolicyEditService;
    }

    public List<Long> getPkids() {
        // Returns the list itself, so changes made by the caller change what tranForm2Info reads
        // next.
        return pkids;
    }

    public void setPkids(List<Long> pkids) {
        // Replaces the list that createServicePolicy and saveServicePolicy clear and refill; for
        // the NFA device types it must not be null, as clear is called on it.
        this.pkids = pkids;
    }

    @Override
    public ZoneTemplateForm queryTemplateById(Long templateId) {
        // Copies only the top-level fields of the row found by id, without the policy data query
        // loads; a new form is built every time.
        ZoneTemplateInfo zoneTemplateInfo = this.dao.getTemplateByTemplateId(templateId);
        ZoneTemplateForm zoneTemplateForm = new ZoneTemplateForm();
        VsmUtil.getInstance().copyProperties(zoneTemplateInfo,zoneTemplateForm);
        return zoneTemplateForm;
    }

}
