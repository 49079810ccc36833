/*
 * Maps zone feature status records between SDK forms and persisted info objects through the DAO.
 * Lookups copy a found row into a new form and return null when nothing matches. The IP-based
 * lookup first resolves the IP to a device through the device service.
 * createOrUpdateZoneIpFeatureStatus builds a deployed record whose CRC is taken from the zone's IP
 * configuration, then either creates it or refreshes the existing row. Both collaborators are
 * injected through setters and must be set before any method that uses them runs.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.service.data.ZoneConfigData;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFeatureStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

public class ZoneFeatureStatusServiceImpl  implements IZoneFeatureStatusService {
    /**
     * Persistence for feature status rows; every method here except the IP lookup's device
     * resolution goes through it.
     */
    private ZoneFeatureStatusDao zoneFeatureStatusDao;
    /**
     * Used only to turn a device IP into the device's managed-object id.
     */
    private IAticDeviceService aticDeviceService;

    /* (non-Javadoc)
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService#deleteByZoneId(long)
     */
    @Override
    public void deleteByZoneId(long zoneId) {
        zoneFeatureStatusDao.deleteByZoneId(zoneId);

    }

    /* (non-Javadoc)
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService#saveZoneFeatureStatusForm(com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFeatureStatusForm)
     */
    @Override
    public void saveZoneFeatureStatusForm(ZoneFeatureStatusForm zoneFeatureStatusForm) {
        ZoneFeatureStatusInfo zoneFeatureStatusInfo=new ZoneFeatureStatusInfo();
        VsmUtil.getInstance().copyProperties(zoneFeatureStatusForm, zoneFeatureStatusInfo);
        zoneFeatureStatusDao.save(zoneFeatureStatusInfo);

    }

    /* (non-Javadoc)
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService#deleteByDeviceId(long)
     */
    @Override
    public void deleteByDeviceId(long deviceId) {
        zoneFeatureStatusDao.deleteByDeviceId(deviceId);

    }

    /* (non-Javadoc)
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService#getZoneFeatureByZoneIdAndDeviceId(java.lang.Long, java.lang.String, java.lang.String, java.lang.Long)
     */
    @Override
    public ZoneFeatureStatusForm getZoneFeatureByZoneIdAndDeviceId(Long zoneId, String deviceIp, String featureType,
            Long featureId) {
        // An unknown IP returns null at once, so no status query is made.
        AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);
        if (device == null) {
        	return null;
        }
        
        // Status rows are keyed by the device's moId, not by its IP, so the IP must be translated
        // before querying.
        Long deviceId = device.getMoId();
        
        ZoneFeatureStatusInfo info = zoneFeatureStatusDao.getZoneFeatureByZoneIdAndDeviceId(zoneId,deviceId,featureType,featureId);
        if(null != info)
        {
        	ZoneFeatureStatusForm form = new ZoneFeatureStatusForm();
        	VsmUtil.getInstance().copyProperties(info, form);
            return form;
        }        
    	return null;
    }

    /* (non-Javadoc)
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService#updateDeviceIdByZoneId(java.lang.Long, java.lang.Long, java.lang.Long)
     */
    @Override
    public void updateDeviceIdByZoneId(Long zoneId, Long lastTimeDeviceId, Long deviceId) {
        zoneFeatureStatusDao.updateDeviceIdByZoneId(zoneId,lastTimeDeviceId,deviceId);
        
    }

    /* (non-Javadoc)
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService#deleteByDeviceIdAndZoneId(long, long)
     */
    @Override
    public void deleteByDeviceIdAndZoneId(long deviceId, long zoneId) {
        zoneFeatureStatusDao.deleteByDeviceIdAndZoneId(deviceId,zoneId);
    }

    /* (non-Javadoc)
     * @see com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService#getByZoneIdAndDeviceIdAndFeatureTypeAndFeatureId(java.lang.Long, java.lang.Long, java.lang.String, java.lang.Long)
     */
    @Override
    public ZoneFeatureStatusForm getByZoneIdAndDeviceIdAndFeatureTypeAndFeatureId(Long zoneId, Long deviceId,
            String featureType, Long featureId) {
        // Uses the same DAO query as the IP-based lookup, but the caller already holds the device
        // id, so no device resolution is needed.
        ZoneFeatureStatusInfo info = zoneFeatureStatusDao.getZoneFeatureByZoneIdAndDeviceId(zoneId,deviceId,featureType,featureId);
        if(null != info)
        {
        	ZoneFeatureStatusForm form = new ZoneFeatureStatusForm();
        	VsmUtil.getInstance().copyProperties(info, form);
            return form;
        }        
    	return null;   
    }

    /**
     * For a zone IP status row, the feature id is the zone id itself and the feature type is the
     * fixed string "ZoneIpForm". The row is marked deployed with defend mode 0.
     */
    @Override
    public void createOrUpdateZoneIpFeatureStatus(ZoneInfoForm zoneInfoForm, Long deviceId) {
        Long zoneId = zoneInfoForm.getZoneId();
        ZoneFeatureStatusInfo info = new ZoneFeatureStatusInfo();
        info.setZoneId(zoneId);
        info.setDeviceId(deviceId);
        info.setFeatureId(zoneId);
        info.setFeatureType("ZoneIpForm");
        info.setDeployState(true);
        info.setDefendMode(0);
        // The CRC is computed over the string built from the zone's IP configuration. It is stored
        // as deployCrc, so the row records a fingerprint of the IP settings that were deployed.
        String zoneIpCrc = ZoneConfigData.getZoneIpCalcCrcString(zoneInfoForm);
        Long crc = CrcUtil.getCrcValue(zoneIpCrc);
        info.setDeployCrc(crc);
        // The lookup's query fixes the feature type to "ZoneIpForm", so only the zone IP row of
        // the pair is overwritten.
        ZoneFeatureStatusInfo zoneFeatureStatusInfo = zoneFeatureStatusDao.queryZoneFeature(deviceId,zoneId);
        // When no row exists, the freshly built info is created. Otherwise only deployState,
        // defendMode and deployCrc are overwritten, and the stored zoneId, deviceId and featureId
        // are kept.
        if(null==zoneFeatureStatusInfo){
            zoneFeatureStatusDao.create(info);
        }else{
            zoneFeatureStatusInfo.setDeployState(true);
            zoneFeatureStatusInfo.setDefendMode(0);
            zoneFeatureStatusInfo.setDeployCrc(crc);
            zoneFeatureStatusDao.update(zoneFeatureStatusInfo);
        }
    }


	public ZoneFeatureStatusDao getZoneFeatureStatusDao() {
		return zoneFeatureStatusDao;
	}


	public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao) {
		this.zoneFeatureStatusDao = zoneFeatureStatusDao;
	}

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
    
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }
}
