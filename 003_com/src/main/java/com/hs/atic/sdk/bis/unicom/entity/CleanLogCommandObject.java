/*
 * Top-level JSON envelope pairing a "command" string with a list of CleanLogObject entries under
 * "logs"; toString prints both fields for logging.
 */
package com.hs.atic.sdk.bis.unicom.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CleanLogCommandObject {
	
	@JsonProperty("command")
	private String command;
	
	@JsonProperty("logs")
	private List<CleanLogObject> logs;

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public List<CleanLogObject> getLogs() {
		return logs;
	}

	public void setLogs(List<CleanLogObject> logs) {
		this.logs = logs;
	}

	@Override
	public String toString() {
		return "CleanLogCommandObject [command=" + command + ", logs=" + logs + "]";
	}
 
}
