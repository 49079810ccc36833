/*
 * Receives a JSON POST that adds, updates or deletes a high-defense configuration and hands it to
 * the injected config service. The handler first requires the caller's remote address to equal the
 * server IP read from the platform install XML. It then parses the body into a string map, checks
 * the body's Ip field against the install IP, and validates the numbers and the date. An empty
 * expirationDate selects deletion and any other value selects an update. The handler returns
 * "success" when the service call returns normally and a plain message string otherwise.
 */
package com.torvirio.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hs.atic.highdefense.domain.service.IDefenseConfigService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.atic.util.CommonUtil;
import com.torvirio.service.RestHighDefenseService;
import com.torvirio.util.JSONUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.apache.struts2.ServletActionContext;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

@Path("/defense")
@Produces(MediaType.APPLICATION_JSON)
public class RestHighDefenseServiceImpl implements RestHighDefenseService {

    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    //高防相关的接口
    private IDefenseConfigService defenseConfigService;

    //高防相关的Getter方法
    public IDefenseConfigService getDefenseConfigService() {
        return defenseConfigService;
    }
    //高防相关的Setter方法
    public void setDefenseConfigService(IDefenseConfigService defenseConfigService) {
        this.defenseConfigService = defenseConfigService;
    }

    /**
     * 高防-添加/更新/删除 接口
     * 
     * @param json String
     * @return String 错误信息
     */
    @Override
    @POST
    @Path("/updategroup")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public String updateDefenseGroup(String json) {
        logger.info("updateDefenseGroup restful start");
        logger.info("json" + json);
        try {
            // The caller is refused unless its address matches the one read from the install XML,
            // and getInstallXmlIp returns an empty string when reading that file fails.
            String remoteAddr = ServletActionContext.getRequest().getRemoteAddr();
            String localAddr = getInstallXmlIp();
            if(!remoteAddr.equals(localAddr)) {
                logger.error("remote address is error!");
                return "remote address is error!";
            }
            // The subclass keeps the Map<String, String> type argument at runtime, so the JSON
            // body is read with string keys and string values.
            TypeReference<Map<String, String>> type = new MyTypeReference();
            Map<String, String> obj = JSONUtil.getInstance().fromJSON(json, type);
            if(null == obj) {
                logger.error("query params is null!");
                return "query params is null!";
            }
            logger.info("obj" + obj);
            String licenseNumber = obj.get("licenseNumber");
            String defenseBindwidth = obj.get("defenseBindwidth");
            String expirationDate = obj.get("expirationDate");
            String ddosDeviceId = obj.get("ddosDeviceId");
            String Ip = obj.get("Ip");

            // This is a second address check: the body's "Ip" key, which is case-sensitive, must
            // be present and must equal the install IP from CommonUtil.
            if(null == Ip || !Ip.equals(CommonUtil.getInstallXmlIp())) {
                logger.error("Abnormal attack! ip: " + Ip);
                return "Abnormal attack!";
            }
            // Bandwidth must be numeric with no leading zero, so "100" passes while "0100" and "0"
            // are rejected before Integer.parseInt runs.
            if (AticUtil.isNull(licenseNumber)
                    || AticUtil.isNull(defenseBindwidth)
                    || !AticUtil.isNum(defenseBindwidth)
                    || defenseBindwidth.startsWith("0")) {
                logger.error("param error");
                return "param error";
            }
            // This check runs only when a date is given: that date at midnight must compare as 1
            // against today at midnight, and ddosDeviceId must then be numeric with no leading
            // zero. For example, bandwidth "200" with no date skips this check and goes to
            // deletion.
            if(!AticUtil.isNull(expirationDate)
                    && (1 != AticUtil.timeComparison(expirationDate + " 00:00:00", AticUtil.convertTime2DayString(System.currentTimeMillis() / 1000) + " 00:00:00")
                    || AticUtil.isNull(ddosDeviceId) || !AticUtil.isNum(ddosDeviceId) || ddosDeviceId.startsWith("0"))) {
                logger.error("expirationDate error!");
                return "expirationDate error!";
            }
            // An absent expirationDate means delete, keyed by license number and bandwidth, and
            // ddosDeviceId is ignored on this path.
            if(AticUtil.isNull(expirationDate)){
                defenseConfigService.deleteDefenseConfig(
                        licenseNumber,Integer.parseInt(defenseBindwidth));
            }else{
                defenseConfigService.updateDefenseConfig(
                        licenseNumber, Integer.parseInt(defenseBindwidth),
                        Long.parseLong(ddosDeviceId), expirationDate);
            }
        } catch (NumberFormatException e){
            logger.error("updateDefenseGroup NumberFormatException :"+e.getMessage());
            return e.getMessage()+"";
        } catch (IOException e) {
            logger.error("updateDefenseGroup IOException :"+e.getMessage());
            return e.getMessage()+"";
        }
        return "success";
    }

    /**
     * Finds the entry whose string child holds the key lego.base.serverIpAddress and reads the
     * value under that entry's property node. It returns an empty string when parsing or reader
     * setup throws one of the two caught exceptions.
     */
    public String getInstallXmlIp(){
        Element element = null;
        String serverIpAddress = "";
        try {
            String path = AticInstallUtil.getInstance().getLegoPlatInstalledXMLPath();

            SAXReader saxReader = new SAXReader();
            // The reader is configured before read so that the document is parsed with the
            // features XmlUtil sets.
            XmlUtil.setSecureFeatureForSaxReader(saxReader);
            Document doc = saxReader.read(new File(path));
            element = (Element)doc.selectSingleNode("//entry/string[text()='lego.base.serverIpAddress']");
            serverIpAddress = element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal")
                    .selectSingleNode("value").getText();
        } catch (DocumentException e) {
            this.logger.error("RestHighDefenseServiceImpl getInstallXmlIp error");
        } catch (SAXException e) {
            this.logger.error("RestHighDefenseServiceImpl setFeature error");
        }
        return serverIpAddress;
    }

    private static class MyTypeReference extends TypeReference<Map<String, String>> {
        public MyTypeReference() {
        }
    }

}
