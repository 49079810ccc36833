/*
 * Holds one ranking entry for a bot: a time, the bot id and name, and an access value, each set
 * and read directly with no checks.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class BotRequestTimeTopN implements Serializable {

	private static final long serialVersionUID = 4845688143092438788L;

	private Long dateTime;
	private Integer botId; // bot编号
	private String name; // bot名称

	/**
	 * Integer here, while BotLog keeps its access time as a Long, so copying between them needs a
	 * conversion.
	 */
	private Integer accessTime; 
	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getAccessTime() {
		return accessTime;
	}

	public void setAccessTime(Integer accessTime) {
		this.accessTime = accessTime;
	}

	public Integer getBotId() {
		return botId;
	}

	public void setBotId(Integer botId) {
		this.botId = botId;
	}

	public Long getDateTime() {
		return dateTime;
	}

	public void setDateTime(Long dateTime) {
		this.dateTime = dateTime;
	}
	
}
