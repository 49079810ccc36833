/*
 * Holds the collector version as an eagerly created singleton, read once from the system
 * configuration value COLLECTOR_VERSION when the class is initialised; a missing or non-numeric
 * value yields 0.
 */
package com.hs.atic.collector.init;

import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

public final class CollectorVersionRepository {
	private static CollectorVersionRepository instance = new CollectorVersionRepository();	
	private static final String QUERYVALUE = "COLLECTOR_VERSION";	
	private static final int ATIC_VERSION = 0;
	private static final int NIP_SIMPLE_VERSION = 2;
	
	private Logger logger = LogManager.getInstance().getDBLog();
	private int version;
	
	
	private CollectorVersionRepository() {
		this.version = loadVersion();
		logger.info("load collector version :" + this.version);
	}
	
	public int getVersion(){
		return this.version;
	}
	public void setVersion(int version){
		this.version = version;
	}
	
	public static CollectorVersionRepository getInstance() {
		return instance;
	}
	
	private int loadVersion() {
		DBSysConf conf = new DBSysConf();
		String value = conf.querySysValue(QUERYVALUE);
		if(value == null){
			return ATIC_VERSION;
		}else{
			try{
				return Integer.parseInt(value);
			}catch(Exception e){
				return ATIC_VERSION;
			}
		}
	}
	
	/**
	 * Memory is updated before the database write, and a failed write is only logged, so the two
	 * can disagree until the next start.
	 */
	public void updateVersion(int newVersion){
		this.version = newVersion;
		DBSysConf conf = new DBSysConf();
		logger.info("update collector version :" + newVersion);
		try{
		conf.update(QUERYVALUE, String.valueOf(newVersion));
		}catch(Exception e){
			logger.info("update collector version error:" + newVersion);
		}
	}
	
	/**
	 * Returns false only for version 2; every other value, including the default 0, gives true.
	 */
	public boolean isNeedDrop(){
		if(this.version == NIP_SIMPLE_VERSION){
			return false;
		}else{
			return true;
		}
	}

}
