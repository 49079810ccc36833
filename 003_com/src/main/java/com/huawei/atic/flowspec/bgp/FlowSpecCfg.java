/*
 * Supplies FlowSpec settings from the classpath resource /flowSpec.properties, loaded once when
 * the class is first used. It also holds the status codes and JSON result texts that
 * FlowSpecBuffer puts into each Result. String settings are returned as stored, or null when
 * absent. The two cap getters fall back to built-in defaults unless the stored text is a positive
 * integer.
 */
package com.huawei.atic.flowspec.bgp;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FlowSpecCfg {
	
	
	public static final int SUCCESS = 200;
	
	public static final int FAIL = 400;
	
	public static final int JSON_SUCCESS = 0;
	
	public static final int JSON_FAIL = 1;
	
	public static final String JSON_DESC_OK = "ok";
	
	public static final String JSON_DESC_IS_NULL = "Data is null";
	
	public static final String JSON_DESC_IS_INVALID = "Data is invalid";
	
	public static final String JSON_DESC_OVER_LIMIT = "Quantity over limit";
	
	public static final String JSON_DESC_NO_EXISTS = "No data exists";
	
	/**
	 * Anchored at both ends, the pattern accepts only digit strings whose first digit is 1-9:
	 * "2048" passes, while "0", "0100", "-5" and "1e3" do not.
	 */
	public static final String NUMBER_REGEX = "^[1-9]+[0-9]*$";

    private static final int FLOW_SPEC_NEIGHBOR_MAX_NUM_DEFAULT =500;
    
    private static final int FLOW_SPEC_RULE_MAX_NUM_DEFAULT =2048;
	
    private static final String CONF_SAMPLE_FILE_PATH ="ConfSampleFilePath";
    
    private static final String EXABGP_PID_FILE_PATH ="ExaBGPPidFilePath";
    
    private static final String FLOW_SPEC_NEIGHBOR_MAX_NUM ="FlowSpecNeighborMaxNum";
    
    private static final String FLOW_SPEC_RULE_MAX_NUM ="FlowSpecRuleMaxNum";
    
    private static final String FLOWSPEC_CFG = "/flowSpec.properties";

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_FLOWSPEC);

    private static Properties props = new Properties();

    static {
        InputStream is = null;
        try {
            is = FlowSpecCfg.class.getResourceAsStream(FLOWSPEC_CFG);
            // A missing resource leaves props empty instead of failing, so every getter then sees
            // absent keys.
            if (null != is) { props.load(is); }
        }
        catch (IOException e) {
            LOGGER.error("File open error");
        }
        finally {
            if (null != is) {
                try {
                    is.close();
                }
                catch (IOException e) {
                    LOGGER.error("Stream close error");
                }
            }
        }
    }

    private static String getPropertyValue(final String key) {
        // Only a null or empty key throws; an absent key returns null from Properties.getProperty.
        if (key == null || "".equals(key)) {
            throw new LegoCheckedException("cannot get value from key(" + key + ") in file.");
        }
        return props.getProperty(key);
    }
    
    

    public static String getConfSampleFilePath() {
		return getPropertyValue(CONF_SAMPLE_FILE_PATH);
	}



	public static String getExaBGPPidFilePath() {
		return getPropertyValue(EXABGP_PID_FILE_PATH);
	}



	public static int getFlowSpecNeighborMaxNum() {
		int value = FLOW_SPEC_NEIGHBOR_MAX_NUM_DEFAULT;
        String maxFileSize = null;
		try {
			maxFileSize = getPropertyValue(FLOW_SPEC_NEIGHBOR_MAX_NUM);
		}
		catch (LegoCheckedException e) {
			LOGGER.error("getFlowSpecNeighborMaxNum, happen error."+e.getMessage());
			return value;
		}
		// An unset key keeps the default of 500.
		if(null == maxFileSize) {
			return value;
		}
		
		// The text is trimmed before the check, so " 1024 " yields 1024, while "0" or "abc" keeps
		// the default.
		if(isMatcheNumber(maxFileSize.trim())) {
			value = Integer.parseInt(maxFileSize.trim());
		}
		
		return value;
	}
	
	public static int getFlowSpecRuleMaxNum() {
		// Follows the same rules as the neighbor cap, with 2048 as the default.
		int value = FLOW_SPEC_RULE_MAX_NUM_DEFAULT;
        String maxFileSize = null;
		try {
			maxFileSize = getPropertyValue(FLOW_SPEC_RULE_MAX_NUM);
		} catch(LegoCheckedException e) {
			LOGGER.error("getFlowSpecRuleMaxNum, happen error."+e.getMessage());
			return value;
		}
		if(null == maxFileSize) {
			return value;
		}
		
		if(isMatcheNumber(maxFileSize.trim())) {
			value = Integer.parseInt(maxFileSize.trim());
		}
		
		return value;
	}
	
	public static boolean isMatcheNumber(String info) {
		try {
			Pattern p = Pattern.compile(NUMBER_REGEX);
			Matcher m = p.matcher(info);
			// Because the pattern is anchored, find succeeds only when the whole string matches,
			// not just part of it.
			if(!m.find()) {
				return false;
			}
			return true;
		} catch (Exception e) {
			// A null argument makes the matcher throw, which lands here and returns false.
			LOGGER.error("isMatcheNumber error."+e.getMessage());
			return false;
		}
	}
}
