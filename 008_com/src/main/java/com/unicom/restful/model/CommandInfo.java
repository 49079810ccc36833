package com.unicom.restful.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of a command request such as cleanEqStats; only the command name is carried.
 */
public class CommandInfo {
	/**
	 * The key equals the field name. It is the only property in the body.
	 */
	@JsonProperty("command")
	private String command;

	public void setCommand(String command) {
		this.command = command;
	}

	public String getCommand() {
		return command;
	}

}
