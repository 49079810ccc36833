/*
 * Builds a CleanLogObject from a CleanLogEntity. Source-IP counts and attack-type counts become
 * lists, and each attack type is shown as a localized name taken from the I18nMrg. The stat time
 * is formatted as text and both flows are scaled by 1000. The I18nMrg must be supplied through the
 * second constructor or the setter before createCleanLog meets any attack types, since it is used
 * only then.
 */
package com.hs.vsm.secservice.unicom.util;

import com.hs.atic.rmi.unicom.CleanLogEntity;
import com.hs.atic.sdk.bis.unicom.entity.AttackSrcipTop;
import com.hs.atic.sdk.bis.unicom.entity.AttackTypes;
import com.hs.atic.sdk.bis.unicom.entity.CleanLogObject;
import com.hs.lego.cbb.i18n.sdk.I18nMrg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UnicomUtil {
	private I18nMrg i18nMgr;

	public UnicomUtil() {

	}

	public UnicomUtil(I18nMrg i18nMgr) {
		this.i18nMgr = i18nMgr;
	}

	// 取得系统语言
	private Locale getOSLanguage() {
		Locale locale = null;
		String language = System.getProperty("user.language");
		// A user.language of "zh" in any letter case gives zh_CN; any other value, or no value,
		// gives plain English.
		if ("zh".equalsIgnoreCase(language)) {
			locale = new Locale("zh", "CN");
		} else {
			locale = new Locale("en");
		}
		return locale;
	}

	public CleanLogObject createCleanLog(CleanLogEntity entity) {
		Locale locale = getOSLanguage();
		List<AttackSrcipTop> attackSrcipTopList = new ArrayList<AttackSrcipTop>();
		List<AttackTypes> attackTypesList = new ArrayList<AttackTypes>();

		if (entity.getAttackSrcIpTop().size() > 0) {
			for (Map.Entry<String, Long> entry : entity.getAttackSrcIpTop().entrySet()) {
				AttackSrcipTop attackSrcipTop = new AttackSrcipTop(entry.getKey(), entry.getValue());

				attackSrcipTopList.add(attackSrcipTop);
			}
		}

		if (entity.getAttackTypes().size() > 0) {
			for (Map.Entry<Integer, Long> entry : entity.getAttackTypes().entrySet()) {
				Integer iAttackType = entry.getKey();

				// Codes strictly between 2000 and 80000 share key 2000 and codes above 80000 share
				// key 80000, so 3500 looks up atic.attack.type.2000; 2000 and 80000 themselves are
				// kept.
				if (iAttackType > 2000 && iAttackType < 80000) {
					iAttackType = 2000;
				}

				if (iAttackType > 80000) {
					iAttackType = 80000;
				}

				String attackType = i18nMgr.getString("atic.attack.type." + String.valueOf(iAttackType), locale);
				AttackTypes attackTypes = new AttackTypes(attackType, entry.getValue());

				attackTypesList.add(attackTypes);
			}
		}

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The stat time is read as epoch milliseconds and printed in the JVM default time zone.
		String statTime = format.format(Long.valueOf(entity.getStatTime()));

		return new CleanLogObject(entity.getCleanDeviceIp(), entity.getTaskId(),
				entity.getProtectIp(), statTime, entity.getStatDuration(), entity.getInFlow() * 1000L,
				entity.getOutFlow() * 1000L, attackTypesList, attackSrcipTopList);
	}

	public I18nMrg getI18nMgr() {
		return i18nMgr;
	}

	public void setI18nMgr(I18nMrg i18nMgr) {
		this.i18nMgr = i18nMgr;
	}
}
