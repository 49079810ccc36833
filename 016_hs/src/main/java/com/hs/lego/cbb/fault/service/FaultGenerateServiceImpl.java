/*
 * Adapts incoming LegoAlarm objects to FaultVO and passes them to the injected FaultService.
 * generateAlarm builds a fault and calls createFault, and generateRestoreAlarm fills the same
 * fields and calls restoreFault; both return true once the call returns. Every other interface
 * method does nothing and returns false. setFaultService must be called before either conversion,
 * because both dereference faultService.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.LegoAlarm;
import com.hs.lego.nem.fault.sdk.model.LegoEvent;
import com.hs.lego.nem.fault.sdk.service.IFaultGenerateService;

public class FaultGenerateServiceImpl implements IFaultGenerateService {
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
	private FaultService faultService;

	/**
	 * Returns false without doing any processing.
	 */
	@Override
	public boolean businessAlarm(LegoAlarm legoAlarm) {
		return false;
	}

	@Override
	public boolean generateAlarm(LegoAlarm legoAlarm) {
		LOGGER.info("------generateAlarm-----");
		// The alarm level's numeric value is narrowed to byte, the source type is always
		// COLLECTOR, and the MO name becomes the fault source.
		FaultVO fault = new FaultVO();
		fault.setFaultDefineId(legoAlarm.getAlarmId());
		fault.setSeverity((byte) legoAlarm.getAlarmLevel().getValue());
		fault.setSourceType(FaultVO.FaultSourceType.COLLECTOR.getValue());
		fault.setSource(legoAlarm.getMoName());
		fault.setMoId(legoAlarm.getMoId());
		fault.setExtendMoId(legoAlarm.getExtendMoId());
		fault.setParam(legoAlarm.getAlarmParam());
		faultService.createFault(fault);
		return true;
	}

	@Override
	public boolean generateEvent(LegoEvent legoEvent) {
		return false;
	}

	@Override
	public boolean generateLegoAlarm(LegoAlarm legoAlarm) {
		return false;
	}

	@Override
	public boolean generateLegoRestoreAlarm(LegoAlarm legoAlarm) {
		return false;
	}

	@Override
	public boolean generateNorthAlarm(LegoAlarm legoAlarm) {
		return false;
	}

	@Override
	public boolean generateNorthRestoreAlarm(LegoAlarm legoAlarm) {
		return false;
	}

	@Override
	public boolean generateRestoreAlarm(LegoAlarm legoAlarm) {
		// Fills the same fields as generateAlarm in a different order, then hands the fault to
		// restoreFault instead of createFault.
		FaultVO fault = new FaultVO();
		fault.setFaultDefineId(legoAlarm.getAlarmId());
		fault.setSeverity((byte) legoAlarm.getAlarmLevel().getValue());
		fault.setSourceType(FaultVO.FaultSourceType.COLLECTOR.getValue());
		fault.setMoId(legoAlarm.getMoId());
		fault.setExtendMoId(legoAlarm.getExtendMoId());
		fault.setSource(legoAlarm.getMoName());
		fault.setParam(legoAlarm.getAlarmParam());
		faultService.restoreFault(fault);
		return true;
	}

	@Override
	public boolean restoreBusinessAlarm(LegoAlarm legoAlarm) {
		return false;
	}

	public void setFaultService(FaultService faultService) {
		this.faultService = faultService;
	}

	public FaultService getFaultService() {
		return faultService;
	}
	
}
