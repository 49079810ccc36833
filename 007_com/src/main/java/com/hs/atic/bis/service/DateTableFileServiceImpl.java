/*
 * Reads diversion and loop-back settings once, at construction, from the datetable.properties
 * classpath resource and serves them through getters. The constructor calls init, which parses
 * each key in a fixed order into the fields. Nothing in the class changes a field afterwards. A
 * failure while loading or parsing is logged rather than thrown, so the object stays usable with
 * whatever values were read before the failure and defaults for the rest.
 */
package com.hs.atic.bis.service;

import com.hs.atic.sdk.bis.service.IDateTableFileService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DateTableFileServiceImpl implements IDateTableFileService {

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Any setting that init does not reach keeps its default: false for the switches, 0 for the
     * masks and the delay, and 5 for the retry sleep time.
     */
    private boolean isOpenKIOSwitch = false; // the KIO switch
    private int divertIpMask;
    private int divertIpv6Mask;
    private int linkageDivertIpMask;
    private boolean cancelDivertByDetect;
    private boolean isOpenLoopBack300Switch = false;
    private int loopBack300DelayTime = 0; // waiting time for loop back
    private boolean isLinkageWhenCloudCleanSwitch = false;
    private int retryDivertSleepTime = 5;

    public DateTableFileServiceImpl() {

        init();
    }

    /**
     * Description :Initializes the information loading properties file
     * 
     */
    private void init() {
        InputStream inputStream = null;
        Properties properties = new Properties();
        try {
            // getResourceAsStream returns null when the resource is absent; Properties.load then
            // throws NullPointerException, which the RuntimeException handler below catches.
            inputStream = AticUtil.class.getResourceAsStream("/datetable.properties");
            properties.load(inputStream);

            // Integer.parseInt throws NumberFormatException on a missing or non-numeric value,
            // which stops parsing at that key, so every later field keeps its default.
            // Boolean.parseBoolean instead returns false for a missing key.
            divertIpMask = Integer.parseInt(properties.getProperty("DivertIPMask"));
            divertIpv6Mask = Integer.parseInt(properties.getProperty("DivertIPV6Mask"));
            linkageDivertIpMask = Integer.parseInt(properties.getProperty("LinkageDivertIPMask"));
            int value = Integer.parseInt(properties.getProperty("CancelDivertByDetect"));
            // Any non-zero integer, such as 2 or -1, turns this on; only 0 turns it off.
            cancelDivertByDetect = value != 0 ? true : false;
            isOpenKIOSwitch = Boolean.parseBoolean(properties.getProperty("isOpenKIO"));
            isOpenLoopBack300Switch = Boolean.parseBoolean(properties.getProperty("IsOpenLoopBack300"));
            loopBack300DelayTime = Integer.parseInt(properties.getProperty("LoopBack300DelayTime"));
            isLinkageWhenCloudCleanSwitch = Boolean.parseBoolean(properties.getProperty("IsLinkageWhenCloudClean"));
            retryDivertSleepTime = Integer.parseInt(properties.getProperty("RetryDivertSleepTime"));
            // Caps the delay at 900, so 1200 becomes 900. The cap runs only when every earlier key
            // parsed, so a bad RetryDivertSleepTime leaves the delay uncapped.
            if (loopBack300DelayTime > 900) {
                loopBack300DelayTime = 900;
            }

            logger.info("load KIO infomation: isOpenKIO is " + isOpenKIOSwitch + ", LoopBack300DelayTime is "
                    + loopBack300DelayTime + ", DivertIPMask is " + divertIpMask + ", DivertIPV6Mask is "
                    + divertIpv6Mask + ", LinkageDivertIPMask is " + linkageDivertIpMask + ", CancelDivertByDetect is "
                    + cancelDivertByDetect + ", IsOpenLoopBack300 is " + isOpenLoopBack300Switch
                    + ", IsLinkageWhenCloudClean is " + isLinkageWhenCloudCleanSwitch + ", RetryDivertSleepTime is "
                    + retryDivertSleepTime);

        } catch (IOException e) {
            logger.error("load property IOException error");
        } catch (RuntimeException e) {
            logger.error("load property RuntimeException error");
        } finally {
            // The stream is closed on every path that opened it; a failure to close is only
            // logged.
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    logger.error("static mode is error ");
                }
            }
        }
    }

    /**
     * 
     * @see com.hs.atic.sdk.bis.service.IDateTableFileService#isOpenKIO()
     */
    @Override
    public boolean isOpenKIO() {

        return isOpenKIOSwitch;
    }

    /**
     * 
     * @see com.hs.atic.sdk.bis.service.IDateTableFileService#getLoopBack300DelayTime()
     */
    @Override
    public int getLoopBack300DelayTime() {

        // At most 900 whenever every key up to RetryDivertSleepTime parsed, since the cap in init
        // runs after that key.
        return loopBack300DelayTime;
    }

    /**
     * 
     * @see com.hs.atic.sdk.bis.service.IDateTableFileService#getDivertIpMask()
     */
    @Override
    public int getDivertIpMask() {

        return divertIpMask;
    }

    /**
     * 
     * @see com.hs.atic.sdk.bis.service.IDateTableFileService#getDivertIpv6Mask()
     */
    @Override
    public int getDivertIpv6Mask() {

        return divertIpv6Mask;
    }

    /**
     * 
     * @see com.hs.atic.sdk.bis.service.IDateTableFileService#getLinkageDivertIpMask()
     */
    @Override
    public int getLinkageDivertIpMask() {

        return linkageDivertIpMask;
    }

    /**
     * 
     * @see com.hs.atic.sdk.bis.service.IDateTableFileService#isCancelDivertByDetect()
     */
    @Override
    public boolean isCancelDivertByDetect() {

        return cancelDivertByDetect;
    }

    /**
     * 
     * @see com.hs.atic.sdk.bis.service.IDateTableFileService#isOpenLoopBack300()
     */
    @Override
    public boolean isOpenLoopBack300() {

        return isOpenLoopBack300Switch;
    }

    /**
     * 
     * @see com.hs.atic.sdk.bis.service.IDateTableFileService#isLinkageWhenCloudClean()
     */
    @Override
    public boolean isLinkageWhenCloudClean() {

        return isLinkageWhenCloudCleanSwitch;
    }

	@Override
	public int getRetryDivertSleepTime() {
		// Stays 5 when RetryDivertSleepTime or any earlier key is missing or unparsable.
		return retryDivertSleepTime;
	}

}
