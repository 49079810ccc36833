/*
 * Contract for fault definitions: register a list, delete them all, and look them up by spec id
 * and key narrowed by alarm type, by severities, or by severities and trap types, or by OID, name
 * and managed-object type, singly or as a list.
 */
package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.FaultDefine;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;

import java.util.List;

public interface IFaultDefineService {
	boolean registerFaultDefine(List<FaultDefine> definelist);
	boolean deleteAllFaultDefine();
	List<FaultDefine> getFaultDefineList(String specid, String key, FaultEnum.AlarmType alarmType);
	List<FaultDefine> getFaultDefineList(String specid, String key, FaultEnum.AlarmSeverity[] severity);
	List<FaultDefine> getFaultDefineList(String specid, String key, FaultEnum.AlarmSeverity[] severity, FaultEnum.TrapType[] trapType);
	List<FaultDefine> getFaultDefineListByOid(String oid, String name, String moType);
	FaultDefine getFaultDefine(String oid, String name, String moType);
}
