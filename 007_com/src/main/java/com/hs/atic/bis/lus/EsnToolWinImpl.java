/*
 * Base64-encodes the GBK bytes of each string from MacUtil.getLocalMacsByCommand and returns them
 * in the same order, read as ISO-8859-1, which keeps the ASCII Base64 characters unchanged. An
 * IOException, such as an unsupported charset, is logged and rethrown as LegoUncheckedException.
 */
package com.hs.atic.bis.lus;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

/**
 * 获取esns信息
 *
 */
public class EsnToolWinImpl implements IEsnTool {
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    @Override
    public List<String> getServerEsns() {
        try {
            List<String> pasMacLst = new ArrayList<String>();
            List<String> macLst = MacUtil.getLocalMacsByCommand();
            for (String mac : macLst) {
                pasMacLst.add(new String(Base64.encodeBase64(mac.getBytes("GBK")), "iso-8859-1"));
            }
            return pasMacLst;
        }
        catch (IOException e) {
            logger.error("getServerEsns error. " + e.getMessage());
            throw new LegoUncheckedException(e);
        }
    }
}
