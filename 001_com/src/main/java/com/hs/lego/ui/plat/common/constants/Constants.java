/*
 * Holds shared UI constants (session keys, an error prefix, password placeholder strings, device
 * type keys and length limits) plus one mutable value, PACKET_VERSION_FLAG. That value is filled
 * once, when the class is first loaded, from the classpath resource env.properties. The resource's
 * bytes go through a hex conversion and EncryptData.decryptInitdata before being parsed as
 * properties. Any failure along that path is logged, and the flag keeps its default.
 */
package com.hs.lego.ui.plat.common.constants;

import com.hs.atic.util.FileUtils;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.EncryptData;
import com.hs.lego.core.sdk.util.StringConverter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * common constants.
 */
public final class Constants {
    /**
     * Used only by loadPacketVersion to report load and parse failures.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /*************************************** session ***************************************/
    public static final String USER_SESSION_KEY = "session.user";

    public static final String USER_SESSION_LANGKEY = "session.language";

    public static final String OPERATE_BATH_CATCH = "session.oper.catch";

    /************************************** prefix ****************************************/
    public static final String ERR_PREV = "lego.err.";

    public static final String FLASHPLAY = "10.3";

    /*************************************** secomanage ***************************************/
    public static final String SECO_PASSWORD_STAR = "********";

    public static final String SECO_PASSWORD_NO_STAR = "";

    public static final String SECO_PASSWORD_MODE_MODIFY = "modify";

    public static final String SECO_PASSWORD_MODE_CANCEL = "cancel";
    public static final String DEVICE_TYPE_FIREWALL_KEY = "0";
    public static final String DEVICE_TYPE_SWITCHER_KEY = "1";
    public static final String DEVICE_TYPE_ROUTER_KEY = "2";

    public static final int DOMAIN_LENGTH = 255;
    public static final int STRING_LENGTH = 250;

    /**
     * Not final: it starts at 7 and is overwritten only when env.properties yields a parsable
     * PACKET_VERSION_FLAG entry; otherwise 7 stays in effect.
     */
    public static int PACKET_VERSION_FLAG = 7;

    static {
        // Runs once at class initialisation, so the flag is settled before any code can read it.
        loadPacketVersion();
    }

    /**
     * load packet version.
     */
    private static void loadPacketVersion() {
        Properties propPacketVersion = new Properties();
        InputStream input = null;
        ByteArrayOutputStream barrayOut = null;
        ByteArrayInputStream barrayInput = null;
        try {
            // Looked up through the class loader, so the name is resolved from the classpath root
            // rather than relative to this package.
            input = Constants.class.getClassLoader().getResourceAsStream("env.properties");
            if (null == input) {
                throw new IOException("env.properties is not exist");
            }

            // Reads the whole resource into memory in 1024-byte chunks, because the hex conversion
            // below needs the complete byte array at once.
            barrayOut = new ByteArrayOutputStream();
            byte[] bufRead = new byte[1024];
            int len = 0;
            while ((len = input.read(bufRead)) != -1) {
                barrayOut.write(bufRead, 0, len);
            }
            byte[] fileBytesAry4Encoded = barrayOut.toByteArray();
            String fileEncryptHex = StringConverter.getInstanse()
                    .parseByte2HexStr(fileBytesAry4Encoded);

            // A null or blank result is turned into an IOException so it is handled by the same
            // catch as a missing resource.
            String hexText4Decrypt = EncryptData.getInstanse().decryptInitdata(fileEncryptHex);
            if (null == hexText4Decrypt || hexText4Decrypt.trim().equals("")) {
                throw new IOException("env.properties decryptInitdata error");
            }
            // The returned hex text is converted back to bytes and parsed as a properties file.
            byte[] actualText4Decrypt = StringConverter.getInstanse().parseHexStr2Byte(
                    hexText4Decrypt);
            barrayInput = new ByteArrayInputStream(actualText4Decrypt);
            propPacketVersion.load(barrayInput);

            Object propFlag = propPacketVersion.get("PACKET_VERSION_FLAG");
            if (null != propFlag) {
                // A non-numeric value raises NumberFormatException, which is caught below and
                // leaves the default in place.
                PACKET_VERSION_FLAG = Integer.parseInt(propFlag.toString());
            } else {
                logger.error("read env.properties props[PACKET_VERSION_FLAG] is null ");
            }
        } catch (IOException e) {
            // Exceptions are logged and not rethrown, so a bad or missing env.properties never
            // stops the class from loading.
            logger.error("load env.properties error " + e.getMessage());
        } catch (NumberFormatException e) {
            logger.error("explain env.properties props[PACKET_VERSION_FLAG] error "
                    + e.getMessage());
        } finally {
            // All three streams are passed to FileUtils.close, including any that were never
            // opened and are still null.
            FileUtils.close(input, barrayOut, barrayInput);
        }
    }

}
