/*
 * Discovers one IP address at a time and registers what it finds as a managed node. snmpDiscovery
 * rejects duplicate addresses and a full device count, pings through isIpReachable, reads three
 * system values over SNMP and builds the node with createNodeByIpBase before adding it through the
 * resource service. Devices that give no usable SNMP answer can still be added as generic
 * third-party nodes when the policy allows it. Successes and caught failures alike are reported as
 * a DiscoveryResult to the discovery service. Subclasses supply run() and call snmpDiscovery,
 * while stop() and CleanDiscoveryCacheThread work through the cancel flag and the policy held
 * here.
 */
package com.huawei.atic.nem.discover.service.impl;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.com.south.sdk.ping.PingServiceImpl;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.webnms.sdk.service.IPingService;
import com.huawei.atic.core.sdk.common.ServiceProvider;
import com.huawei.atic.mediation.synchronize.snmp.model.SnmpSynchronizeParameter;
import com.huawei.atic.mediation.synchronize.snmp.util.SnmpSynchronizeUtil;
import com.huawei.atic.nem.discover.model.DiscoveryPolicy;
import com.huawei.atic.nem.discover.model.DiscoveryResult;
import com.huawei.atic.nem.discover.sdk.service.INodeEditor;
import com.huawei.atic.nem.discover.util.DiscoveryUtil;
import com.huawei.atic.resource.model.Node;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * base class of the discovery threads, discovers single ip addresses via icmp and snmp
 * and adds the found devices to the resource service
 * 
 */
public abstract class AbstractDiscoveryThread implements Runnable
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * Used as both main and sub type for devices that get no specific type: an unknown
     * sysObjectID, no OS version match, or no SNMP answer.
     */
    private static final String THIRD_PART_DEVIE = "Other_Device_i18n";
    
    private static final String ANTIDDOS1880_OID = "1.3.6.1.4.1.2011.2.321.1.185";
    
    private static final String ANTIDDOS1820_OID = "1.3.6.1.4.1.2011.2.321.1.184";
    
    private static final String ANTIDDOS1825_OID = "1.3.6.1.4.1.2011.2.321.1.225";
    
    /**
     * The 12004 and 12008 constants each hold two object ids joined by a comma and are tested with
     * String.contains, while the single-id constants above are compared with equals.
     */
    private static final String ANTIDDOS12004_OID = "1.3.6.1.4.1.2011.2.321.1.247,1.3.6.1.4.1.2011.2.321.1.248";
    
    private static final String ANTIDDOS12008_OID = "1.3.6.1.4.1.2011.2.321.1.249,1.3.6.1.4.1.2011.2.321.1.250";
    
    /**
     * Generic model names searched for in the description, followed by the specific names that
     * replace them.
     */
    private static final String ANTIDDOS1800 = "AntiDDoS1800";

    private static final String ANTIDDOS1880 = "AntiDDoS1880";
    
    private static final String ANTIDDOS1820 = "AntiDDoS1820";
    
    private static final String ANTIDDOS1825 = "AntiDDoS1825";
    
    private static final String ANTIDDOS12000 = "AntiDDoS12000";
    
    private static final String ANTIDDOS12004 = "AntiDDoS12004";
    
    private static final String ANTIDDOS12008 = "AntiDDoS12008";
    
    /**
     * OS version given to every node stored with the generic third-party type.
     */
    private static final String THIRD_PART_OSVERSION = "Default Version";

    /**
     * Error code raised when the chosen name is already taken as a log source name.
     */
    private static final long NUM_602020 = 602020L;
    
    /**
     * Optional node editors; only the first one is applied, and only to nodes added without SNMP
     * data.
     */
    protected List<INodeEditor> nodelist;

    private DiscoveryPolicy policy;
    
    /**
     * Set by stop(); AutoDiscoveryThread polls it between addresses, and CleanDiscoveryCacheThread
     * only evicts threads that have it set.
     */
    private boolean cancel = false;
    
    private IPingService pingUtil = new PingServiceImpl();
    
    /**
     * Filled lazily by getResourceService and stays null while the lookup fails.
     */
    private IResourceService resourceService = null;
    
    public AbstractDiscoveryThread(DiscoveryPolicy policy)
    {
       this.policy = policy;
    }
    
    public DiscoveryPolicy getPolicy()
    {
        return policy;
    }

    public void setPolicy(DiscoveryPolicy policy)
    {
        this.policy = policy;
    }

    public boolean isCancel()
    {
        return cancel;
    }

    public void setCancel(boolean cancel)
    {
        this.cancel = cancel;
    }
    
    /**
     * Builds a top-level node whose uuid joins the given uuid, main type and sub type with
     * underscores, e.g. uuid "a", main "M" and sub "S" give "a_M_S". The sysOid starts empty and
     * is filled by the caller only when SNMP data exists.
     */
    protected Node createNodeByIpBase(String ip, String uuid, String name, String mainDeyType, String subDevType)
    {
        Node node = new Node();
        node.setIpAddress(ip);
        node.setSysOid("");
        String newUuid = uuid+"_"+mainDeyType+"_"+subDevType;
        node.setUuid(newUuid);
        node.setName(name);
        node.setDiscoveredTime(new Timestamp(System.currentTimeMillis()));
        node.setMainType(mainDeyType);
        node.setSubType(subDevType);
        node.setLocation(getPolicy().getLocation());
        node.setIsTopMo(true);
        // The policy's SNMP parameters become a non-template management protocol bound to this
        // node, with a fresh random template name and the id and policy link cleared.
        SnmpPara snmpPara = getPolicy().getSnmpPara();
        snmpPara.setTemplateName(UUID.randomUUID().toString());
        snmpPara.setDiscoveryPolicy(null);
        snmpPara.setId(null);
        snmpPara.setIsTemplate(false);
        snmpPara.setIsManagementProtocol(true);
        snmpPara.setNode(node);
        node.addManagementProtocol(SnmpPara.class.getName(), snmpPara);
        // Telnet parameters are optional; when the policy has none, the node carries SNMP only.
        TelnetPara telnetPara = getPolicy().getTelnetPara();
        if ( null != telnetPara )
        {
            telnetPara.setTemplateName(UUID.randomUUID().toString());
            telnetPara.setDiscoveryPolicy(null);
            telnetPara.setId(null);
            telnetPara.setIsTemplate(false);
            telnetPara.setIsManagementProtocol(true);
            telnetPara.setNode(node);
            node.addManagementProtocol(TelnetPara.class.getName(), telnetPara);
        }
        node.setTopoElementId(getPolicy().getTopoElementId());
        return node;
    }
    
    /**
     * Runs the full discovery of one address and catches every exception from its steps: a
     * LegoCheckedException reports its own error code and any other exception reports 1053. The
     * checks run in order: duplicate ip (1056), device limit (363), then reachability, and an
     * unreachable address reports 1051.
     */
    protected void snmpDiscovery(String ip, String devName)
    {
        try
        {
            if(DiscoveryUtil.checkIpDuplicate(ip))
            {
                throw new LegoCheckedException(1056L);
            }
            
            if(DiscoveryUtil.checkMaxCount())
            {
                throw new LegoCheckedException(363L);
            }
            
            if (isIpReachable(ip))
            {
                List<String> resultStringArrayList = null;
                
                // A failed read test or MIB read is swallowed only when the policy allows non-SNMP
                // devices; the list then stays null and the address falls to the generic-node
                // branch below.
                try
                {
                    ServiceProvider.getInstance().getResourceService().snmpReadTest(ip, getPolicy().getSnmpPara());
                    // The three values are used by position: index 0 as description, 1 as object
                    // id, 2 as name.
                    String[] targetOidArray = {"1.3.6.1.2.1.1.1.0", "1.3.6.1.2.1.1.2.0","1.3.6.1.2.1.1.5.0"};
                    SnmpSynchronizeParameter snmpSynchronizeParameter = new SnmpSynchronizeParameter(
                            ip,
                            null,
                            getPolicy().getManagementProtocolMap(),
                            null, null, null, null, null, null, null, null, null);
                    resultStringArrayList = SnmpSynchronizeUtil.getInstance().getMibResponseFromAgent(Arrays.asList(targetOidArray),
                            snmpSynchronizeParameter);
                }
                catch (Exception e)
                {
                    if(!getPolicy().getDiscoveryNonSnmpDevice())
                    {
                        throw e;
                    }
                }
                
                // Only an answer with exactly three values counts as SNMP data; a null or
                // differently sized list is logged and handled like no answer.
                if(resultStringArrayList != null && resultStringArrayList.size() == 3)
                { 
                    String sysDesc = resultStringArrayList.get(0);
                    String sysObjectID = resultStringArrayList.get(1).trim();
                    String sysName = resultStringArrayList.get(2);
    
                    // A symbolic sysObjectID is turned into numeric form by replacing the
                    // enterprise path and vendor names, so it can be matched against the type
                    // relations and the model constants.
                    if(sysObjectID.contains(".iso.org.dod.internet.private.enterprises"))
                    {
                        sysObjectID = sysObjectID.replace(".iso.org.dod.internet.private.enterprises",".1.3.6.1.4.1");
                        
                        // The compound name is replaced before the single vendor name; in the
                        // reverse order the vendor replacement would also rewrite both parts of
                        // the compound.
                        sysObjectID = sysObjectID.replace("huawei.huaweiUtility","2011.6");
                        
                        sysObjectID = sysObjectID.replace("huawei","2011");
                        
                        sysObjectID = sysObjectID.replace("huaweiUtility","6");
                        
                        LOGGER.info("converted sysObjectID is : " + sysObjectID);
                    }
    
                // The plain ip is the uuid base and also the key of the existing-object check
                // further down.
                String uuid = ip;
                // A null relation means the resource service knows no type for this object id.
                DeviceTypeRelation devRelation = getResourceService().getDeviceTypeBySysOid(sysObjectID);
                
                // correct the generic model name in the description to the model given by the sysObjectID
                if(ANTIDDOS1880_OID.equals(sysObjectID))
                {
                    if(-1 != sysDesc.indexOf(ANTIDDOS1800))
                    {
                        sysDesc = sysDesc.replace(ANTIDDOS1800, ANTIDDOS1880);
                    }
                }
                
                if(ANTIDDOS1820_OID.equals(sysObjectID))
                {
                    if(-1 != sysDesc.indexOf(ANTIDDOS1800))
                    {
                        sysDesc = sysDesc.replace(ANTIDDOS1800, ANTIDDOS1820);
                    }
                }
                
                if(ANTIDDOS1825_OID.equals(sysObjectID))
                {
                    if(-1 != sysDesc.indexOf(ANTIDDOS1800))
                    {
                        sysDesc = sysDesc.replace(ANTIDDOS1800, ANTIDDOS1825);
                    }
                }
                
                if(ANTIDDOS12004_OID.contains(sysObjectID))
                {
                    if(-1 != sysDesc.indexOf(ANTIDDOS12000))
                    {
                        sysDesc = sysDesc.replace(ANTIDDOS12000, ANTIDDOS12004);
                    }
                }
                
                if(ANTIDDOS12008_OID.contains(sysObjectID))
                {
                    if(-1 != sysDesc.indexOf(ANTIDDOS12000))
                    {
                        sysDesc = sysDesc.replace(ANTIDDOS12000, ANTIDDOS12008);
                    }
                }
    
                Node node = null;
                
                // A non-empty device name from the caller overrides the SNMP name, the optional
                // "-ip" suffix is appended after that, and the result is cut to 32 characters, so
                // the suffix can be clipped: 28 characters plus a 9-character suffix make 37, and
                // the last 5 are dropped.
                if(devName != null && !devName.isEmpty())
                {
                    sysName = devName;
                }
                
                if(getPolicy().isAddIpSuddix())
                {
                    sysName = sysName + "-" + ip;
                }
                
                if(sysName.length() > 32)
                {
                    sysName = sysName.substring(0,32);
                }

                // A known relation supplies the types; otherwise the node becomes a generic
                // third-party device, but only when the policy names a device type, else the
                // address fails with 1063.
                if(devRelation != null)
                {
                    node = createNodeByIpBase(ip, uuid, sysName, devRelation.getParentType(), devRelation.getChildType());
                }
                else
                {
                    if(getPolicy().getDeviceType() == null)
                    {
                       throw new LegoCheckedException(1063L);
                    }
                    else
                    {
                          node = createNodeByIpBase(ip, uuid, sysName, THIRD_PART_DEVIE, THIRD_PART_DEVIE);
                          node.setDevOsVersion(THIRD_PART_OSVERSION);
                    }
                }            
                  
                node.setDiscoveredTime(new Timestamp(System.currentTimeMillis()));
                node.setSysDescr(sysDesc);
                node.setSysOid(sysObjectID);
                
                // With a known relation the OS version is parsed from the description; when none
                // matches, the node falls back to the generic types and version, while its uuid
                // keeps the relation's types because it was built earlier.
                if(devRelation != null){
                    String osVersion = node.getFirewallDevOSVersionName(sysDesc);
                    if(null != osVersion){
                        node.setDevOsVersion(osVersion);
                    }else{
                        node.setMainType(THIRD_PART_DEVIE);
                        node.setSubType(THIRD_PART_DEVIE);
                        node.setDevOsVersion(THIRD_PART_OSVERSION);
                    }
                }
                
                // An existing managed object under the ip aborts with 354, and a taken name with
                // 602020, before anything is added.
                ManagedObject oldMo = getResourceService().getMoByUuid(uuid, true);
                
                if(oldMo != null)
                {
                    throw new LegoCheckedException(354L);
                }
                if(getResourceService().isLogSourceNameDuplicate(sysName))
                {
                    throw new LegoCheckedException(NUM_602020);
                }
                // addUserMO runs after addMo and uses the node's MoId; the reported result carries
                // the node's final types and OS version.
                getResourceService().addMo(node);
                // add user mo relation
                ServiceProvider.getInstance().getResourceService().addUserMO(policy.getOperator(), node.getMoId());
                constructDiscoveryResult(node, true, null);
                try
                {
                    TimeUnit.SECONDS.sleep(100);
                }
                catch (InterruptedException e)
                {        
                    LOGGER.error("sleep was interrupted!" + e.getMessage());
                }
                }
                else
                {
                    // Reached with a null or incomplete SNMP answer; unless the policy allows
                    // non-SNMP devices, the address fails with 1053.
                    LOGGER.warn("can not get system info from mib in auto discovery, ip is : " +
                                ip + ", snmpPara is : " + getPolicy().getSnmpPara());
                    
                    if(resultStringArrayList != null)
                    {
                        LOGGER.warn("the mib node is: 1.3.6.1.2.1.1.1.0 && 1.3.6.1.2.1.1.2.0 && 1.3.6.1.2.1.1.5.0");
                        LOGGER.warn("the snmp result is: " + resultStringArrayList.toString());
                    }
                    
                    if(!getPolicy().getDiscoveryNonSnmpDevice())
                    {
                         throw new LegoCheckedException(1053L);
                    }
                    
                    // Both the uuid base and the name of the generic node are the ip.
                    Node node = createNodeByIpBase(ip, ip, ip, THIRD_PART_DEVIE, THIRD_PART_DEVIE);
                    
                    node.setDevOsVersion(THIRD_PART_OSVERSION);
                    
                    // Only the first editor is applied, and the node it returns replaces the local
                    // one.
                    if(nodelist != null && !nodelist.isEmpty()) {
                    	INodeEditor nodeEditor = nodelist.get(0);
                        node =nodeEditor.editNode(node, getPolicy());
                    }
                    
                    if(getResourceService().isLogSourceNameDuplicate(ip))
                    {
                        throw new LegoCheckedException(NUM_602020);
                    }
                    // This branch adds through addMoAndSubMo and builds its result inline,
                    // reporting the fixed generic types whatever an editor set on the node.
                    ServiceProvider.getInstance().getResourceService().addMoAndSubMo(node);
                    ServiceProvider.getInstance().getResourceService().addUserMO(policy.getOperator(), node.getMoId());
                    
                    // set result
                    DiscoveryResult discoveryResult = new DiscoveryResult();
                    discoveryResult.setDiscoveryPolicy(getPolicy());
                    discoveryResult.setFinishTime(new Timestamp(System.currentTimeMillis()));
                    discoveryResult.setIpAddress(ip);
                    discoveryResult.setSuccess(true);
                    discoveryResult.setDeviceMainTypeI18n(THIRD_PART_DEVIE);
                    discoveryResult.setDeviceSubTypeI18n(THIRD_PART_DEVIE);
                    discoveryResult.setDeviceOsVersion(node.getDevOsVersion());
                    ServiceProvider.getInstance().getDiscoveryService().updateDiscoveryResultAndPolicy(discoveryResult, true);
                }
            }
            else
            {
                LOGGER.warn("icmp ping is failed, ip is : " +ip);
                constructDiscoveryResult(ip, false, Long.valueOf(1051L));
            }
            
            // The one-second pause follows every address that got through without an exception,
            // reachable or not; an exception skips it.
            try
            {
                TimeUnit.MILLISECONDS.sleep(1000);
            }
            catch (InterruptedException e)
            {
                LOGGER.error("exception when sleep!" + e.getMessage());
            }
            
        }
        catch(LegoCheckedException legoException)
        {
            // Expected failures carry their own error code into the result.
            LOGGER.error("exception when discovery!" + legoException.getMessage());
            constructDiscoveryResult(ip, false, legoException.getErrorCode());
        }
      
        catch(Exception e)
        {
            // Any other exception, including one caused by a null resource service, is reported as
            // 1053.
            LOGGER.error("exception when discovery!" + e.getMessage());
            constructDiscoveryResult(ip, false, Long.valueOf(1053L));
        }
    }
    
    /**
     * Marks the thread cancelled and closes the policy at 100% with an end time;
     * CleanDiscoveryCacheThread evicts the thread once that end time is 30 minutes old.
     * AutoDiscoveryThread reads the flag only between addresses, so the current address still
     * finishes.
     */
    public void stop()
    {
        this.cancel = true;
        
        policy.setFinished(true);
        policy.setEndDiscoveryTime(new Timestamp(System.currentTimeMillis()));
        policy.setDiscoveryPercentStr("100%");
        policy.setDiscoveryPercentInt(100);
        policy.setManualStopped(true);
    }
    
    @Override
    public abstract void run();
    
    /**
     * Tries ping up to three times and stops at the first success; a ping that throws counts as a
     * failed try, and no pause follows the third try.
     */
    public boolean isIpReachable(String ipAddress)
    {
       int count = 0;
       boolean reachable = false;
       
       while(!reachable && count < 3)
       {
           count += 1;
           
           try
           { 
               reachable = pingUtil.ping(ipAddress);
           }
           catch (Exception e)
           {
               LOGGER.error("pinging ip : " + ipAddress + "...... failed!" + e.getMessage());
           } 
           
           if(reachable)
           {
               LOGGER.info(AticUtil.getcleanedMessage(ipAddress) + " is reachable");
           }
           else
           {
               LOGGER.info(AticUtil.getcleanedMessage(ipAddress) + " is not reachable, try times is : " + count);
               
               if(count != 3)
               {
                    // short pause before the next try
                    try
                    {
                        TimeUnit.MICROSECONDS.sleep(500);
                    }
                    catch (InterruptedException e)
                    {        
                        LOGGER.error("exception when sleep!" + e.getMessage());
                    }
               }
           }
       }
       
       return reachable;
    }
    
    /**
     * Looks the service up on first use and keeps it; a failed lookup is logged and returns null,
     * and the next call tries again.
     */
    protected IResourceService getResourceService()
    {
    	if (resourceService == null)
        {
            resourceService = ServiceContext.getInstance().getService("resourceService", IResourceService.class);
        }
        if(resourceService == null)
        {
            LOGGER.error("can not get resource service");
        }
        return resourceService;
    }
    
    /**
     * Reports an outcome known only by address; errorCode is set only when it is non-null.
     */
    protected void constructDiscoveryResult(String ipAddress, boolean result, Long errorCode)
    {
        DiscoveryResult discoveryResult = new DiscoveryResult();
        discoveryResult.setDiscoveryPolicy(getPolicy());
        discoveryResult.setFinishTime(new Timestamp(System.currentTimeMillis()));
        discoveryResult.setIpAddress(ipAddress);
        discoveryResult.setSuccess(result);
        
        if(errorCode != null)
        {
            discoveryResult.setErrorCode(errorCode);
        }
        
        ServiceProvider.getInstance().getDiscoveryService().updateDiscoveryResultAndPolicy(discoveryResult, true);
    }
    
    /**
     * Reports an outcome for a built node with its types and OS version; the errorCode argument is
     * not used here.
     */
    protected void constructDiscoveryResult(Node node, boolean result, Long errorCode)
    {
        DiscoveryResult discoveryResult = new DiscoveryResult();
        discoveryResult.setDiscoveryPolicy(getPolicy());
        discoveryResult.setFinishTime(new Timestamp(System.currentTimeMillis()));
        discoveryResult.setIpAddress(node.getIpAddress());
        discoveryResult.setSuccess(result);
        
        discoveryResult.setDeviceMainTypeI18n(node.getMainType());
        discoveryResult.setDeviceSubTypeI18n(node.getSubType());
        discoveryResult.setDeviceOsVersion(node.getDevOsVersion());
        
        ServiceProvider.getInstance().getDiscoveryService().updateDiscoveryResultAndPolicy(discoveryResult, true);
    }
}
