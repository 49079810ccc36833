/*
 * Manages user-defined locations and their IP entries. Lookups convert LocationCustom models into
 * forms. A save writes the location first and then its IP rows. Deletes remove the location, its
 * IPs and its deploy-status rows. Batch deletion refuses locations whose status is success,
 * part_suc or deploying. For any other status except undeployed, it sends undo commands to the
 * anti-DDoS devices through the device service. Device-based lookups map device-side data to
 * location ids through the location-device entity DAO and then reuse findById. All DAOs and the
 * device service are injected through setters.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.GlobeDeployStatusDao;
import com.hs.atic.bis.dao.LocationCustomDao;
import com.hs.atic.bis.dao.LocationDevEntityDao;
import com.hs.atic.bis.dao.LocationIpDao;
import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.bis.model.LocationDevEntity;
import com.hs.atic.bis.model.LocationIp;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.IpLocationUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 自定义位置服务实现
 *
 */
public class LocationCustomServiceImpl implements ILocationCustomService {
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Holds the location rows; get, insert, update and remove all go through it.
     */
    private LocationCustomDao locationCustomDao;

    /**
     * Holds the IP rows of each location by location id; they are cleared on every update and
     * every delete of a location.
     */
    private LocationIpDao locationIpDao;

    /**
     * Used here only to drop deploy-status rows of type Location_Custom for a location id.
     */
    private GlobeDeployStatusDao globeDeployStatusDao;

    /**
     * Supplies the anti-DDoS device list and runs command lists on one device identified by its
     * MoId.
     */
    private IAticDeviceService aticDeviceService;

    /**
     * Maps device-side location ids and device IPs to location ids.
     */
    private LocationDevEntityDao locationDevEntityDao;

    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        // The DAO's Paging is kept and only its data is replaced with forms, so the counts it set
        // are returned as they were.
        Paging page = locationCustomDao.queryByPage(queryMap, start, pageSize);
        List<LocationCustom> locationCustoms = (List<LocationCustom>) page.getData();
        List<LocationCustomForm> locCustomForms = new ArrayList<LocationCustomForm>();
        for (LocationCustom locCustom : locationCustoms) {
            LocationCustomForm locCustomForm = new LocationCustomForm();
            AticUtil.copyProperties(locCustom, locCustomForm);
            locCustomForms.add(locCustomForm);
        }
        page.setData(locCustomForms);
        logger.info("locCustomForms size: " + locCustomForms.size());
        return page;
    }

    @Override
    public List<LocationCustom> queryByDeployStatus(String deployStatus) {
        // Returns models unconverted, unlike the other list lookups in this class.
        List<LocationCustom> list = locationCustomDao.queryByDeployStatus(deployStatus);
        return list;
    }

    /**
     * @see com.hs.atic.sdk.bis.service.ILocationCustomService#saveLocationCustom(com.hs.atic.sdk.bis.form.LocationCustomForm)
     */
    @Override
    public Long saveLocationCustom(LocationCustomForm locationCustomForm) {
        // Ends as the saved location id, or as -1 when an IP row failed to save.
        long locationId = 0;
        // A positive pkId means update of an existing row; a null, zero or negative pkId means
        // insert.
        if (null != locationCustomForm.getPkId() && locationCustomForm.getPkId() > 0) {

            locationId = locationCustomForm.getPkId();
            LocationCustom temp = locationCustomDao.get(locationId);
            if (null == temp) {
                // The form named an id that has no row; 571905 is also the code batch delete uses
                // for a missing location.
                throw new LegoCheckedException(571905L);
            }
            LocationCustom locationCustom = AticUtil.copyProperties(locationCustomForm, temp);
            locationCustomDao.updateLocationCustom(locationCustom);
            // The old IP rows and deploy-status rows are dropped, and the IP list from the form is
            // then inserted below as the complete replacement set.
            locationIpDao.deleteLocationIpByLocId(locationCustom.getPkId());
            globeDeployStatusDao.deleteLibFileByType(locationId, "Location_Custom");

        } else {

            LocationCustom locationCustom = new LocationCustom();
            locationCustom = AticUtil.copyProperties(locationCustomForm, locationCustom);
            locationCustomDao.saveOrUpdate(locationCustom);
            // The id is read back from the entity after saveOrUpdate and becomes the owner id of
            // every IP saved below.
            locationId = locationCustom.getPkId();
        }

        logger.info("saveLocationCustom, name is : " + locationCustomForm.getLocationName());

        List<LocationIpForm> ipList = locationCustomForm.getLocationIpList();
        boolean checkSaveIpSucess = true;
        // A null or empty IP list saves the location without IPs and returns its id.
        if (null != ipList && !ipList.isEmpty()) {
            for (LocationIpForm locationIpItem : ipList) {

                // Each IP is bound to this location, overwriting any locationId the caller set,
                // and the caller's form objects are modified in place.
                locationIpItem.setLocationId(locationId);
                LocationIp locationIp = new LocationIp();
                locationIp = AticUtil.copyProperties(locationIpItem, locationIp);
                locationIpDao.saveOrUpdate(locationIp);
                Long locationIpId = locationIp.getPkId();
                // A negative IP pkId counts as a failed save; the loop stops at the first one, so
                // later IPs in the list are never written.
                if (locationIpId < 0) {
                    checkSaveIpSucess = false;
                    break;
                }
            }
        }

        // roll back the location and its IPs if any IP could not be saved
        if (!checkSaveIpSucess) {
            // Only a newly inserted location is removed; on an update the existing location stays.
            if (null == locationCustomForm.getPkId() || locationCustomForm.getPkId() <= 0) {
                delById(locationId);
            }
            // IPs saved before the failure are removed in both cases. On an update the old IPs
            // were already deleted above, so the location is left with no IPs.
            locationIpDao.deleteLocationIpByLocId(locationId);
            // -1 tells the caller the save failed.
            locationId = -1;
        }

        return locationId;
    }

    @Override
    public boolean isExists(String locationName) {
        return locationCustomDao.isExists(locationName);
    }

    @Override
    public int getLocCustomCount() {

        // Counts by loading every row and taking the list size.
        int all = locationCustomDao.getAll().size();
        logger.info("getLocCustomCount all counts : " + all);
        return all;
    }

    @Override
    public BatchOperationResult batchDelLocationCustom(List<BatchOperation> boList) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        // A null list returns the fresh result with no counts set.
        if (null == boList) {
            return result;
        }
        if (boList.isEmpty()) {
            // do nothing
        } else {
            for (BatchOperation bo : boList) {
                try {
                    // A null form counts as a missing location, marks the operation 571905 and
                    // moves on to the next one.
                    LocationCustomForm ipLoc = findById(bo.getTargetId());
                    if (null == ipLoc) {
                        logger.error("delete locationCustom : " + getcleanedMessage(bo.getTargetName()) + " failed, not exists");
                        fail++;
                        bo.setErrorCode(571905L);
                        continue;
                    }
                    // A null deployStatus throws here and is caught below as error 570507.
                    if (ipLoc.getDeployStatus().equals("success") || ipLoc.getDeployStatus().equals("part_suc")
                        || ipLoc.getDeployStatus().equals("deploying")) {
                        // cannot delete a location that is deployed or being deployed
                        logger.error("delete locationCustom : " + getcleanedMessage(bo.getTargetName()) + " failed, deployStatus is success");
                        fail++;
                        bo.setErrorCode(571906L);
                        continue;
                    }
                    // Only ids at or above the self-defined start constant are removed from the
                    // shared map returned by IpLocationUtil.getIpLocationMap.
                    if (null != ipLoc.getPkId() && AticConstants.ATIC_SELF_DEFINED_LOCATION_STRAT_ID.intValue() <= ipLoc.getPkId()) {
                        IpLocationUtil.getIpLocationMap().remove(ipLoc.getPkId());
                    }
                    if (!ipLoc.getDeployStatus().equals("undeployed")) {
                        // No need to send undo commands when it has not been deployed
                        doExecUnDeployLocCusCmd(bo.getTargetId());
                    }

                    // The location row is removed first, then its IPs, then its deploy-status
                    // rows. An exception partway leaves the later rows in place and is counted as
                    // a failure.
                    delById(bo.getTargetId());
                    locationIpDao.deleteLocationIpByLocId(bo.getTargetId());
                    globeDeployStatusDao.deleteLibFileByType(bo.getTargetId(), "Location_Custom");
                    // Success is recorded as a message key, with the target name as its parameter.
                    bo.setOptDetail("atic.bis.locationCustom.delete.sucessSumary");
                    bo.setDetailParam(new String[] {bo.getTargetName()});
                    logger.info("delete locationCustom : " + getcleanedMessage(bo.getTargetName()) + "successfully.");
                } catch (Exception e) {
                    // Any exception marks this operation 570507 and the loop continues with the
                    // next one.
                    fail++;
                    bo.setErrorCode(570507L);
                    logger.error("delete locationCustom : " + getcleanedMessage(bo.getTargetName()) + " failed." + e.getMessage());
                }
            }
        }
        // Totals count every operation: with 5 operations and 2 failures, the succeed count is 3.
        // An empty list gives a total of 0.
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        logger.info("batch delete libFile result : total = " + result.getTotalCount() + ", success = " + result.getSucceedCount() + ", fail = "
            + result.getFailCount());
        return result;
    }

    /**
     * Returns an empty string for null and replaces each CR and LF with an underscore, so "a\nb"
     * is logged as "a_b".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }

        // strip line breaks so the value cannot forge log lines
        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }

    /**
     * Sends an undo of the named user-defined geo-location to the anti-DDoS devices. Command
     * failures on a device are logged, not thrown to the caller.
     */
    private void doExecUnDeployLocCusCmd(Long locCustomId) {
        String locCusName = "";
        // One buffer is shared across devices, so each error log repeats the output of earlier
        // failed devices: if A fails with "x" and then B fails with "y", the second log shows
        // "x;y;".
        StringBuffer buf = new StringBuffer();
        LocationCustom locationCustom = locationCustomDao.get(locCustomId);
        if (null != locationCustom) {
            locCusName = locationCustom.getLocationName();
        }
        // The name is needed to build the undo command; without it no device is contacted.
        if (AticUtil.isNull(locCusName)) {
            logger.error("locCusName is null: " + getcleanedMessage(locCusName));
            return;
        }
        List<AticDevice> allDdosFirewall = aticDeviceService.getAntiDDoSDevice();
        if (null == allDdosFirewall) {
            return;
        }
        // The sequence enters system view, then the location view, then undoes the location by
        // name; for a location named Lab it sends "undo geo-location user-defined Lab".
        List<String> cmds = new ArrayList<String>();
        cmds.add("system-view");
        cmds.add("location");
        String locationName = "geo-location user-defined " + locCusName;
        cmds.add("undo " + locationName);
        logger.warn("cmds:" + cmds);

        for (AticDevice firewall : allDdosFirewall) {
            try {
                List<String> results = null;

                results = aticDeviceService.execCmd(cmds, firewall.getMoId());

                // A device that reports success is skipped; a failure with output is logged and
                // the loop goes on.
                if (AticUtil.isCmdSucess(results)) {
                    continue;
                } else {
                    if (!results.isEmpty()) {
                        String cmdReusultStr = "";
                        for (String result : results) {
                            buf.append(result + ";");
                        }
                        cmdReusultStr = buf.toString();
                        logger.error("doExecUnDeployLocCusCmd failure: " + getcleanedMessage(cmdReusultStr));
                    } else {
                        // An empty result list ends the whole method, so devices later in the list
                        // receive no command.
                        return;
                    }
                }
            } catch (Exception e) {
                // An exception on one device is logged and the next device is still tried.
                logger.error("doExecUnDeployLocCusCmd unkonw error:" + e.getMessage());
            }
        }
    }

    @Override
    public List<LocationCustomForm> findByDeviceIp(String deviceIp) {
        // Each mapped location id is resolved through findById and added in the order the DAO
        // returns the ids.
        List<Long> locationCustomIds = locationDevEntityDao.getLocationDevEntityBydevIp(deviceIp);
        List<LocationCustomForm> list = new ArrayList<LocationCustomForm>();
        if (!locationCustomIds.isEmpty()) {
            for (Long id : locationCustomIds) {
                list.add(findById(id));
            }
        }
        return list;
    }

    @Override
    public LocationCustomForm findByIdFromDev(Long id) {
        // The device-side id is first mapped to a location id; a null mapping yields null without
        // a location lookup.
        Long locationCustomId = locationDevEntityDao.getLocationDevEntityByIdFormDev(id);
        if (null != locationCustomId) {
            return findById(locationCustomId);
        } else {
            return null;
        }
    }

    @Override
    public Long findIdByIdFromDev(Long id, String deviceIp) {
        // Both the device-side id and the device IP must match one entity, and only its location
        // id is returned.
        LocationDevEntity entity = locationDevEntityDao.getLocationDevEntityByDeviceIpAndId(id, deviceIp);
        if (null != entity) {
            Long locationCustomId = entity.getLocationId();
            return locationCustomId;
        } else {
            return null;
        }
    }

    @Override
    public LocationCustomForm findById(Long locationCustomId) {
        // Every id lookup in this class goes through here, including batch delete, the
        // device-based lookups and findNameById.
        LocationCustom locationCustom = locationCustomDao.get(locationCustomId);
        logger.info("find LocationCustom by id : " + locationCustomId);
        return AticUtil.copyProperties(locationCustom, new LocationCustomForm());
    }

    @Override
    public List<LocationCustomForm> findAll() {
        List<LocationCustom> cusList = locationCustomDao.findAll();
        List<LocationCustomForm> cusformList = new ArrayList<LocationCustomForm>();
        // A null or empty DAO result gives an empty list rather than null.
        if (null != cusList && !cusList.isEmpty()) {
            for (LocationCustom cus : cusList) {
                LocationCustomForm cusForm = new LocationCustomForm();
                AticUtil.copyProperties(cus, cusForm);
                cusformList.add(cusForm);
            }
        }
        return cusformList;
    }

    @Override
    public LocationCustomForm findByName(String locationName) {
        LocationCustom cus = locationCustomDao.findByName(locationName);
        LocationCustomForm cusForm = new LocationCustomForm();
        // An unknown name returns an empty form, not null, so callers must check its fields rather
        // than the reference.
        if (null != cus) {
            AticUtil.copyProperties(cus, cusForm);
        }
        return cusForm;
    }

    @Override
    public List<LocationCustomForm> getListByPkIds(Long[] objectIds) {
        // Null or empty ids return null, while a null DAO result returns an empty list, so callers
        // must handle both outcomes.
        if ((null == objectIds) || (objectIds.length == 0)) {
            return null;
        }
        List<LocationCustom> locationCustoms = locationCustomDao.getListByPkIds(objectIds);
        List<LocationCustomForm> locationCustomForms = new ArrayList<LocationCustomForm>();

        if (null == locationCustoms) {
            return locationCustomForms;
        }

        for (LocationCustom loc : locationCustoms) {
            locationCustomForms.add(AticUtil.copyProperties(loc, new LocationCustomForm()));
        }
        logger.info("getListByPkIds  : " + locationCustoms.size());
        return locationCustomForms;
    }

    @Override
    public List<String> checkIsZoneOccupy(List<String> locationIds) {
        // Null or empty input returns null without calling the DAO.
        if ((null == locationIds) || (locationIds.size() == 0)) {
            return null;
        }
        return locationCustomDao.checkIsZoneOccupy(locationIds);
    }

    @Override
    public void delById(Long id) {
        // Removes only the location row; callers remove its IPs and deploy-status rows separately.
        locationCustomDao.remove(id);
    }

    public LocationCustomDao getLocationCustomDao() {
        return locationCustomDao;
    }

    public void setLocationCustomDao(LocationCustomDao locationCustomDao) {
        this.locationCustomDao = locationCustomDao;
    }

    public LocationIpDao getLocationIpDao() {
        return locationIpDao;
    }

    public void setLocationIpDao(LocationIpDao locationIpDao) {
        this.locationIpDao = locationIpDao;
    }

    public GlobeDeployStatusDao getGlobeDeployStatusDao() {
        return globeDeployStatusDao;
    }

    public void setGlobeDeployStatusDao(GlobeDeployStatusDao globeDeployStatusDao) {
        this.globeDeployStatusDao = globeDeployStatusDao;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public LocationDevEntityDao getLocationDevEntityDao() {
        return locationDevEntityDao;
    }

    public void setLocationDevEntityDao(LocationDevEntityDao locationDevEntityDao) {
        this.locationDevEntityDao = locationDevEntityDao;
    }

    public String findNameById(String libId) {
        String ipLocationName = null;
        // Long.valueOf throws NumberFormatException for a non-numeric libId; a null form from
        // findById leaves the name null.
        LocationCustomForm findById = findById(Long.valueOf(libId));
        if (null != findById) {
            ipLocationName = findById.getLocationName();
        }
        return ipLocationName;
    }
}
