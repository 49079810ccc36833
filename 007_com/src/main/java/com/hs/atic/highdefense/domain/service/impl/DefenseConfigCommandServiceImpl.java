/*
 * Builds an anti-DDoS offline-to-online alert-rate command from a form by filling placeholders in
 * one template, then sends it to the device named by the form's device id, preceded by a
 * system-view command. execCmd first sends the removal (undo) form and then the plain form, which
 * replaces the setting. execUndoCmd sends only the removal. Any output line containing "error" in
 * any letter case aborts the method with an error code: 7400 for a removal step and 7300 for the
 * apply step. Both methods leave the form's undo flag changed.
 */
package com.hs.atic.highdefense.domain.service.impl;

import com.hs.atic.collect.service.CommandTranslate;
import com.hs.atic.highdefense.domain.model.form.DefenseConfigForm;
import com.hs.atic.highdefense.domain.service.IDefenseConfigCommandService;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.ddos.common.CmdUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.stereotype.Service;

@Service("defenseConfigCommandService")
public class DefenseConfigCommandServiceImpl implements IDefenseConfigCommandService {
	
	/**
	 * Placeholders are filled in two passes: property values first, then the boolean undo
	 * condition, which sees the flag set just before the passes run.
	 */
	private static final String CMD = "$[undo] anti-ddos offline-to-online ip-address ${zoneIp} alert-rate ${switchBandwidth}";
	
	/**
	 * Sent ahead of the configuration command in every batch, so each batch is a two-element list.
	 */
	private static final String SYSTEM = "system-view";

	@Override
	public boolean execCmd(DefenseConfigForm defenseConfigForm) {
		// 执行删除命令
		defenseConfigForm.setUndo(true);
		String execCmd = CommandTranslate.replaceWithObject(CMD, defenseConfigForm);
		execCmd = CommandTranslate.replaceWithBooleanCondition(execCmd, defenseConfigForm);
		List<String> cmds = new ArrayList<>();
		cmds.add(SYSTEM);
		cmds.add(execCmd);
		try {
			List<String> returnList = CmdUtil.execCmds(defenseConfigForm.getDeviceId(), cmds);
			for (String eachResult : returnList) {
				// Lowercasing with Locale.ENGLISH keeps the check independent of the default
				// locale, so "ERROR: invalid" and "Error" both match.
				if (eachResult.toLowerCase(Locale.ENGLISH).contains("error")) {
					// A removal failure stops the method before the apply step is ever sent.
					throw new LegoCheckedException(7400L);
				}
			}
		} catch (LegoCheckedException e) {
			throw e;
		}
				
		// Resetting the flag makes the second rendering omit the undo prefix, and the form is left
		// with undo false after a normal return.
		defenseConfigForm.setUndo(false);
		execCmd = CommandTranslate.replaceWithObject(CMD, defenseConfigForm);
		execCmd = CommandTranslate.replaceWithBooleanCondition(execCmd, defenseConfigForm);
		cmds = new ArrayList<>();
		cmds.add(SYSTEM);
		cmds.add(execCmd);
		try {
			List<String> returnList = CmdUtil.execCmds(defenseConfigForm.getDeviceId(), cmds);
			for (String eachResult : returnList) {
				if (eachResult.toLowerCase(Locale.ENGLISH).contains("error")) {
					// By the time this code is raised, the removal has already been applied on the
					// device.
					throw new LegoCheckedException(7300L);
				}
			}
		} catch (LegoCheckedException e) {
			throw e;
		}
		// Failures surface only as exceptions, so a returned value is always true.
		return true;
	}

	@Override
	public boolean execUndoCmd(DefenseConfigForm defenseConfigForm) {
		// 执行删除命令
		defenseConfigForm.setUndo(true);
		// Unlike execCmd, this leaves the form with undo set to true.
		String execCmd = CommandTranslate.replaceWithObject(CMD, defenseConfigForm);
		execCmd = CommandTranslate.replaceWithBooleanCondition(execCmd, defenseConfigForm);
		List<String> cmds = new ArrayList<>();
		cmds.add(SYSTEM);
		cmds.add(execCmd);
		try {
			List<String> returnList = CmdUtil.execCmds(defenseConfigForm.getDeviceId(), cmds);
			for (String eachResult : returnList) {
				if (eachResult.toLowerCase(Locale.ENGLISH).contains("error")) {
					throw new LegoCheckedException(7400L);
				}
			}
		} catch (LegoCheckedException e) {
			throw e;
		}
		
		return true;
	}
}
