/*
 * Turns one filter definition, its basic settings plus a list of match conditions, into device
 * command lines and runs them on a logical device through CmdUtil. Each deploy, undeploy or
 * undo-apply builds a list of CmdParam entries in device order, starting with a system entry. It
 * hands that list to CommandAPI.doTranslate with the device's command mapping folder and the
 * "filter" group, then executes the resulting strings. Deploy picks one of two translators by
 * device type; both create and enter the filter, clear its old keys and add the new conditions,
 * and fingerprint conditions are appended afterwards as ready lines followed by quit. Device
 * capability attributes decide optional steps such as filter-id, ip-id clearing and source-ip
 * limits, and unsupported requests raise LegoCheckedException.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one filter and its conditions as a feature object. The translate methods read filterInfo
 * and filterPolicyInfoList directly, so both must be set before any deploy, undeploy or undo-apply
 * call. The audit, discover, verify and lookup overrides all return null.
 */
public class FilterData extends AbstractFeature implements Serializable 
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6902038552149604753L;
    
    /**
     * Static, so it is shared by all instances and is not part of the serialized state.
     */
    private static final Log logger = LogFactory.getInstance( Module.ATIC_CBB_POLICY );
    
    //过滤器基本信息
    private FilterInfo filterInfo;
    //过滤条件信息（包含一系列HTTP过滤条件）
    private List<HttpFilterInfo> filterPolicyInfoList;
    
    /**
     * <p>构造方法</p>
     * 
     * @param featureType
     * @param featureId
     * @param filterInfo
     * @param filterPolicyInfoList
     */
    public FilterData( String featureType, Long featureId, FilterInfo filterInfo,
    		List<HttpFilterInfo> filterPolicyInfoList ) 
    {
        // The setters store the given FilterInfo and list references as they are, so later changes
        // to the caller's list show up in the next translation.
        this.setFeatureId( featureId );
        this.setFeatureType( featureType );
        this.setFilterInfo( filterInfo );
        this.setFilterPolicyInfoList( filterPolicyInfoList );
    }
    
    /**
     * <p>doAudit</p>
     * 
     * @param device
     * @param in
     * @return
     */
    @Override
    public Object doAudit( LogicDev device, Object in )
    {
        // Auditing is not done for filters; callers get null.
        return null;
    }
    
    /**
     * <p>将换行符替换为下划线，防止日志注入</p>
     * @param message 日志内容
     * @return String
     */
    private String getcleanedMessage(String message){
    
        // Makes log text single-line: null becomes an empty string and every line feed and
        // carriage return becomes an underscore, so "a\r\nb" comes out as "a__b". Applied to the
        // command and result lists before they reach the logger.
        if(null == message){
        
            message = "";
        	
        }else{
      
            if(message.contains("\n")){
        		
        		message=message.replace('\n', '_');
        	} 
        	if(message.contains("\r")){
        		
        		message=message.replace('\r', '_');
        	}
        }
    	
    	return message;
    }
    
    /**
     * <p>doDeploy</p>
     * <p>覆盖IFeature接口方法，具体实现见本类</p>
     * 
     * @param device
     * @param in
     * @return
     */
    @Override
    public Object doDeploy( LogicDev device, Object in )
    {
        // Builds the command lines for this filter, logs them, runs them on the device and returns
        // the per-command results from CmdUtil.execCmds. The two branches differ only in which
        // translator builds the list; logging and execution are the same.
        List<String> result = null;
        
        //判断当前设备是否为1820N
        if( 8 == device.getType() )
        {
        	// Device type 8 uses the reduced translator, which always tries to set filter-id, adds
        	// no action entry and handles a smaller set of condition keys, with no capability
        	// checks for ip-id or filter-id.
        	List<String> cmdList = this.doDeployTranslate4AntiDDoS1820N( device, true );
            // Logged before execution, so the intended commands are on record even if execCmds
            // throws; the list text passes through getcleanedMessage to keep it on one log line.
            logger.info( "deploy filter, filter id : " + this.filterInfo.getPkid() + 
                    ", device id : " + device.getDeviceId() + " cmd list :" 
                    + this.getcleanedMessage( cmdList.toString() ) );
            // Sends the translated lines to the device identified by getDeviceId; the returned
            // list is what doDeploy hands back to its caller.
            result = CmdUtil.execCmds( device.getDeviceId(), cmdList );
            logger.info( "deploy filter, filter id : " + this.filterInfo.getPkid() + 
                    ", device id : " + device.getDeviceId() + " result list :" 
                    + this.getcleanedMessage( result.toString() ) );
        }
        //其他设备
        else
        {
            // All other device types go through the capability-aware translator, which also sets
            // the filter action.
            List<String> cmdList = this.doDeployTranslate( device, true );
            logger.info( "deploy filter, filter id : " + this.filterInfo.getPkid() + 
                    ", device id : " + device.getDeviceId() + " cmd list :" 
                    + this.getcleanedMessage( cmdList.toString() ) );
            result = CmdUtil.execCmds( device.getDeviceId(), cmdList );
            logger.info( "deploy filter, filter id : " + this.filterInfo.getPkid() + 
                    ", device id : " + device.getDeviceId() + " result list :" 
                    + this.getcleanedMessage( result.toString() ) );
        }
        // Returned as Object to match the overridden signature; the runtime value is the
        // List<String> from execCmds.
        return result;
    }
    
    /**
     * <p>进行命令参数列表转换，生成命令列表</p>
     * 
     * @param device
     * @param isDeploy
     * @return
     */
    private List<String> doDeployTranslate( LogicDev device, boolean isDeploy )
    {
        //获取设备id
        Long deviceId = device.getDeviceId();
        //命令信息集合
        List<CmdParam> cmdParamList = new ArrayList<CmdParam>();
        //system view命令信息
        this.systemViewParam( cmdParamList );
        //是否为下发
        if( isDeploy )
        {
            //创建并进入过滤器
            this.createFilterParam( cmdParamList );
            // On deploy the entries go in device order: system, create filter by name and type,
            // enter it by name, action, optional filter-id, clearing of old keys and ip-id, then
            // the new conditions. Later entries act on the filter entered here, so this order must
            // be kept.
            this.filterViewPram( cmdParamList );
            // An unsupported source-ip limit throws here, before anything is translated or sent.
            this.filterActionParam( cmdParamList, deviceId );
            // filter-id is added only when the device type lists isSupportUnderFilterId, and
            // filterIdParam itself skips an id of 0.
            if( this.isSupportedUnderFilterId( deviceId ) )
            {
                this.filterIdParam( cmdParamList );
            }
            //undo所有key
            this.undoAllKey( cmdParamList );
            //undo ip-id
            if( this.isSupportedIpIdCmd( deviceId ) )
            {
                // Clears identification and, again, the five fragment values when the device
                // supports ip-id, so the fragment undo entries appear twice in the list for such
                // devices.
                this.undoIpIdKey( cmdParamList );
            }
            // The device is looked up by its id as a moid; createFilterPolicy uses its getMoId for
            // the identification capability check.
            IAticDeviceService deviceService = ZoneReferUtil.getFirewallService();
            AticDevice aticDevice = deviceService.getDeviceByMoid( deviceId );
            //各过滤条件对应的命令
            this.createFilterPolicy( cmdParamList , aticDevice );
        }
        else
        {
            //undo命令
            this.createUndoFilterParam( cmdParamList );
        }
        // A new CommandAPI per call; doTranslate turns the CmdParam list into command text using
        // the mapping files in the device's folder under the "filter" group.
        CommandAPI tool = new CommandAPI();
        //需要查询的命令映射文件的文件夹
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir( deviceId );

        // The result is a plain list of command strings in the same order as cmdParamList;
        // translateFinger then appends to this same list.
        List<String> cmdList = tool.doTranslate( cmdFileDir, "filter", 
                cmdParamList );
        //如果是下发,要把fingerprint，单独一条一条的下发，并且后面带一个quit
        if( isDeploy )
        {
            // Fingerprint conditions have no CmdParam form; they are built as ready lines and
            // added after the translated ones, ending with quit.
            this.translateFinger( deviceId, cmdList );
        }
        // On undeploy this list holds only the translated system and undo filter lines.
        return cmdList;
    }
    
    /**
     * <p>1820N - 进行命令参数列表转换，生成命令列表</p>
     * 
     * @param device
     * @param isDeploy
     * @return
     */
    private List<String> doDeployTranslate4AntiDDoS1820N( LogicDev device, boolean isDeploy )
    {
        //获取设备id
        Long deviceId = device.getDeviceId();
        //命令信息集合
        List<CmdParam> cmdParamList = new ArrayList<CmdParam>();
        //system view命令信息
        this.systemViewParam( cmdParamList );
        //是否为下发
        if( isDeploy )
        {
            //创建单条过滤器
            this.createFilterParam( cmdParamList );
            //进入过滤器视图
            this.filterViewPram( cmdParamList );
            //设置filter-id
            this.filterIdParam( cmdParamList );
            //undo所有key
            this.undoAllKey4AntiDDos1820N( cmdParamList );
            //设置过滤条件
            this.createFilterPolicy4AntiDDoS1820N( cmdParamList );
        }
        else
        {
            //undo命令
            this.createUndoFilterParam( cmdParamList );
        }
        // Builds system, create, enter, filter-id, key clearing and the reduced condition set,
        // with no action entry; undo mode reduces to system plus undo filter. Translation and the
        // fingerprint step are the same as in doDeployTranslate.
        CommandAPI tool = new CommandAPI();
        //需要查询的命令映射文件的文件夹
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir( deviceId );

        List<String> cmdList = tool.doTranslate( cmdFileDir, "filter", 
                cmdParamList );
        //如果是下发,要把fingerprint，单独一条一条的下发，并且后面带一个quit
        if( isDeploy )
        {
            this.translateFinger( deviceId, cmdList );
        }
        return cmdList;
    }

    /**
     * <p>将命令列表中的fingerprint命令拆分并添加quit</p>
     * 
     * @param deviceId 设备id
     * @param cmdList 命令列表
     */
    private void translateFinger( Long deviceId, List<String> cmdList )
    {
        // Builds one "fingerprint" line per fingerprint condition and appends all of them plus a
        // final quit to cmdList. Content pieces are separated by eight spaces and each piece is
        // "offset content" or "offset content depth", e.g. "0 abcd 4        8 ef01" gives
        // "fingerprint offset 0 content abcd depth 4 offset 8 content ef01".
        List<String> finStr = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        //检查过滤条件
        if( null != this.filterPolicyInfoList && !this.filterPolicyInfoList.isEmpty() )
        {
            // Only entries whose key is exactly "fingerprint" are handled here; other keys were
            // either turned into CmdParam entries by the policy builders or dropped.
            for( HttpFilterInfo info : this.filterPolicyInfoList )
            {
                String filterKey = info.getFilterKey();
                // Holds the translated content of the last piece processed; the optional format
                // check below uses this value, so with several pieces only the last one is
                // checked, and with empty content it stays empty.
                String filterContent = "";
                if( filterKey.equals( "fingerprint" ) )
                {
                    // Null or empty content adds no fingerprint line, but the format check below
                    // still runs on the empty value.
                    if( null != info.getFilterContent() &&
                            !info.getFilterContent().equals( "" ) )
                    {
                        //处理fingerprint，一个过滤项可能包含多条指纹命令，对其进行拆分并组装
                        String[] contents = info.getFilterContent().split( "        " );
                        sb = sb.append( "fingerprint" );
                        for( int i = 0; i < contents.length; i++ )
                        {
                            // A piece must hold at least an offset and a content, since index 1 is
                            // read before the length is checked; pieces with other than two or
                            // three tokens add nothing to the line.
                            String[] content = contents[i].split( " " );
                            
                            // Undoes doubled backslash-x escapes in the content before it goes
                            // into the line.
                            filterContent = this.translateFingerContent( content[1] );
                            
                            if( content.length == 2 )
                            {
                                sb = sb.append( " offset " )
                                        .append( content[0] )
                                        .append( " content " )
                                        .append( filterContent );
                            }
                            else if( content.length == 3 )
                            {
                                sb = sb.append( " offset " )
                                        .append( content[0] )
                                        .append( " content " )
                                        .append( filterContent )
                                        .append( " depth " )
                                        .append( content[2] );
                            }
                        }
                        // Added to finStr, not cmdList, so all fingerprint lines stay together and
                        // land after the translated commands.
                        finStr.add( sb.toString() );
                    }
                    //检查content格式,根据不同设备的标识确定是否需要检查
                    if( isSupportedFingerContentSupportVersion( deviceId ) )
                    {
                        // Only for device types listing isFingerContentSupportVersion: the content
                        // must be 4 to 16 hex characters of even length, or LegoCheckedException
                        // with this code is thrown and nothing from this call reaches cmdList.
                        String errorCode = "lego.err.631050";
                        //如果为其他格式，则抛出异常（支持格式：2到8个字节的16进制）
                        if( !this.fingerContentIsV1R1( filterContent ) )
                        {
                            throw new LegoCheckedException( errorCode );
                        }
                    }
                    // A fresh builder per fingerprint condition, so each condition becomes its own
                    // line instead of extending the previous one.
                    sb = new StringBuilder();
                }
            }
            // quit follows the fingerprint lines; it is appended whenever the condition list is
            // non-empty, even if no fingerprint line was built, while a null or empty list adds
            // nothing at all.
            finStr.add( "quit" );
            cmdList.addAll( finStr );
        }
    }
    
    /**
     * <p>组装下发的命令参数时，指纹内容需要转换</p>
     * 
     * @param fingerContent 指纹内容
     * @return String 转换后的指纹内容
     */
    private String translateFingerContent( String fingerContent )
    {
        //将双反斜杠x还原为单反斜杠x
        fingerContent = fingerContent.replace( "\\\\x", "\\x" );
        // Replaces each pair of backslashes followed by x with one backslash and x, so the text
        // \\x41 becomes \x41; other characters pass through. Also used for the cookie, host,
        // referer, uri, user-agent, domain, caller and callee values.
        return fingerContent;
    }
    
    /**
     * <p>创建单条过滤器时，判断是否可以添加under filter id命令</p>
     * 
     * @param deviceId 设备id
     * @return boolean
     */
    private boolean isSupportedUnderFilterId( Long deviceId )
    {
        // Looks up the device type, then asks the capability service for its supported attribute
        // names; true when isSupportUnderFilterId is among them. The lookup is repeated on every
        // call, nothing is cached here.
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo( deviceId );
        Set<String> supportAttr = DdosDevCapabilityServiceImpl.getInstance().
            getAllSupportedAttr( devTypeInfo );
        return supportAttr.contains( "isSupportUnderFilterId" );
    }
    /**
     * <p>判断是否支持ip-id参数</p>
     * @param deviceId 设备id
     * @return boolean
     */
    private boolean isSupportedIpIdCmd( Long deviceId )
    {
        // Same lookup pattern for isSupportedIpIdCmd; called once per general deploy and twice
        // more for each identification condition in createFilterPolicy.
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo( deviceId );
        Set< String > supportAttr = DdosDevCapabilityServiceImpl.getInstance().
            getAllSupportedAttr( devTypeInfo );
        return supportAttr.contains( "isSupportedIpIdCmd" );
    }
    
    /**
     * <p>system命令参数</p>
     * @param cmdParamList 命令参数列表
     */
    private void systemViewParam( List<CmdParam> cmdParamList )
    {
        // Every command sequence built here starts with this entry, so each run enters system view
        // first.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "system" );
        cmdParamList.add( cmdParam );
    }
    
    
    /**
     * <p>创建单条过滤器参数</p>
     * @param cmdParamList 命令参数列表
     */
    private void createFilterParam( List<CmdParam> cmdParamList )
    {
        // Creates the filter from its name and type; the type string also decides which keys
        // undoAllKey clears.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "filter" );
        Map< String, String > paramMap = new HashMap< String, String>();
        paramMap.put( "name", this.filterInfo.getFilterName() );
        paramMap.put( "type", this.filterInfo.getFilterType() );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>进入单条过滤器参数</p>
     * @param cmdParamList 命令参数列表
     */
    private void filterViewPram( List<CmdParam> cmdParamList )
    {
        // Same command id as the create entry, carrying only the name.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "filter" );
        Map< String, String > paramMap = new HashMap< String, String>();
        paramMap.put( "name", this.filterInfo.getFilterName() );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>undo 单条过滤器参数</p>
     * @param cmdParamList 命令参数列表
     */
    private void createUndoFilterParam( List<CmdParam> cmdParamList )
    {
        // Used for undeploy: undo plus the name removes the filter; no keys or conditions are
        // sent.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "filter" );
        Map< String, String > paramMap = new HashMap< String, String>();
        paramMap.put( "undo", "undo" );
        paramMap.put( "name", this.filterInfo.getFilterName() );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置过滤器动作参数</p>
     * @param cmdParamList 命令参数列表
     */
    private void filterActionParam( List<CmdParam> cmdParamList, Long deviceId )
    {
        // Maps the numeric action code to its keyword: 1 pass, 2 pass-mark-white, 3 drop, 4
        // drop-mark-black, 5 limit with the alert value, 6 source-detect, 7 limit source-ip with
        // the alert value. Any other code leaves the map empty, and the action entry is still
        // added.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "action" );
        Map< String, String > paramMap = new HashMap< String, String>();
        String filterAction = "";
        //pass
        if( this.filterInfo.getFilterAction() == 0x01 )
        {
            filterAction = "pass";
            paramMap.put( "action", filterAction );
        }
        //pass-mark-white
        else if( this.filterInfo.getFilterAction() == 0x02 )
        {
            filterAction = "pass-mark-white";
            paramMap.put( "action", filterAction );
        }
        //drop
        else if( this.filterInfo.getFilterAction() == 0x03 )
        {
            filterAction = "drop"; 
            paramMap.put( "action", filterAction );
        }
        //drop-mark-black
        else if( this.filterInfo.getFilterAction() == 0x04 )
        {
            filterAction = "drop-mark-black";
            paramMap.put( "action", filterAction );
        }
        //limit
        else if( this.filterInfo.getFilterAction() == 0x05 )
        {
            //limit pps
            filterAction = "limit " 
                    + this.filterInfo.getFilterAlert().toString();
            // The alert value follows after a space, so an alert of 1000 gives "limit 1000"; code
            // 5 therefore needs filterAlert set.
            paramMap.put( "action", filterAction );
        }
        //source-detect
        else if( this.filterInfo.getFilterAction() == 0x06 )
        {
            filterAction = "source-detect";
            paramMap.put( "action", filterAction );
        }
        //limit source-ip
        else if( this.filterInfo.getFilterAction() == 0x07 )
        {
            //limit pps
            if( !this.isSupportSourceIpLimit( deviceId ) )
            {
                // Checked before the action text is built, so an unsupported device throws with
                // this error code and the deploy stops before any command is sent.
                String errorCode = "lego.err.631059";
                throw new LegoCheckedException( errorCode );
            }
            // Same value format as code 5, e.g. alert 500 gives "limit source-ip 500".
            filterAction = "limit source-ip " 
                    + this.filterInfo.getFilterAlert().toString();
            paramMap.put( "action", filterAction );
        }
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>是否支持为每个源IP单独统计频率控制</p>
     * 
     * @param deviceId 设备id
     * @return boolean
     */
    private boolean isSupportSourceIpLimit( Long deviceId )
    {
        // True when the device type's attribute set contains isSupportSourceLimit; only action
        // code 7 asks.
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo( deviceId );
        Set< String> supportAttr = DdosDevCapabilityServiceImpl.getInstance().
            getAllSupportedAttr( devTypeInfo );
        return supportAttr.contains( "isSupportSourceLimit" );
    }
    
    /**
     * <p>设置filter-id参数，为0时不设置</p>
     * @param cmdParamList 命令参数列表
     */
    private void filterIdParam( List<CmdParam> cmdParamList )
    {
        // A filter id of 0 means none, so no filter-id entry is added; any other value is sent as
        // its decimal text, e.g. 12 gives "12".
        int type = this.filterInfo.getFilterId();
        if( type == 0 )
        {
            return;
        }
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "filter-id" );
        Map< String, String > paramMap = new HashMap< String, String>();
        paramMap.put( "filter-id", String.valueOf( type ) );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>根据不同过滤条件，组装不同的命令参数</p>
     * 
     * @param cmdParamList 命令参数列表
     * @param aticDevice Atic设备
     */
    private void createFilterPolicy( List<CmdParam> cmdParamList , AticDevice aticDevice )
    {
        //循环组装每个过滤条件的命令参数
        for( HttpFilterInfo info : this.filterPolicyInfoList )
        {
            // Adds one CmdParam per condition in list order, choosing the builder by exact key
            // match; keys with no branch, such as fingerprint, add nothing here. The list must be
            // non-null, as it is iterated without a check.
            String filterKey = info.getFilterKey();
            //判断设备是否支持
            if( filterKey.equals( "identification" ) && 
                    ( !this.isSupportedIpIdCmd( aticDevice.getMoId() ) ) )
            {
                // An identification condition on a device without ip-id support aborts the whole
                // deploy with this numeric error code before anything is sent.
                throw new LegoCheckedException( 631068L );
            }
            
            if( filterKey.equals( "source-ip" ) )
            {
                this.createKeySourceIp( info, cmdParamList );
            }
            else if( filterKey.equals( "destination-ip" ) )
            {
                this.createKeyDestinationIp( info, cmdParamList );
            }
            else if( filterKey.equals( "packet-length" ) )
            {
                this.createKeyPacketLength( info, cmdParamList );
            }
            else if( filterKey.equals( "ttl" ) )
            {
                this.createKeyTtl( info, cmdParamList );
            }
            else if( filterKey.equals( "identification" ) && 
                    ( this.isSupportedIpIdCmd( aticDevice.getMoId() ) ) )
            {
                // Reached only when the capability check above passed, so the repeated check is
                // true here.
                this.createKeyIdentification( info, cmdParamList );
            }
            else if( filterKey.equals( "protocol" ) )
            {
                this.createKeyProtocol( info, cmdParamList );
            }
            else if( filterKey.equals( "dscp" ) )
            {
                this.createKeyDscp( info, cmdParamList );
            }
            else if( filterKey.equals( "fragment" ) )
            {
                this.createKeyFragment( info, cmdParamList );
            }
            else if( filterKey.equals( "tcp-flag" ) )
            {
                this.createKeyTcpFlag( info, cmdParamList );
            }
            else if( filterKey.equals( "destination-port" ) )
            {
                this.createKeyDestinationPort( info, cmdParamList );
            }
            else if( filterKey.equals( "source-port" ) )
            {
                this.createKeySourcePort( info, cmdParamList );
            }
            else if( filterKey.equals( "opcode" ) )
            {
                this.createKeyOpcode( info, cmdParamList );
            }
            else if( filterKey.equals( "cookie" ) )
            {
                this.createKeyCookie( info, cmdParamList );
            }
            else if( filterKey.equals( "host" ) )
            {    
                this.createKeyHost( info, cmdParamList );
            }
            else if( filterKey.equals( "referer" ) )
            {    
                this.createKeyReferer( info, cmdParamList );
            }
            else if( filterKey.equals( "uri" ) )
            {    
                this.createKeyUri( info, cmdParamList );
            }
            else if( filterKey.equals( "user-agent" ) )
            {
                this.createKeyUserAgent( info, cmdParamList );
            }
            else if( filterKey.equals( "domain" ) )
            {
                this.createKeyDomain( info, cmdParamList );
            }
            else if( filterKey.equals( "qr" ) )
            {
                this.createKeyQr( info, cmdParamList );
            }
            else if( filterKey.equals( "type" ) )
            {    
                this.createKeyType( info, cmdParamList );
            }
            else if( filterKey.equals( "caller" ) )
            {
                this.createKeyCaller( info, cmdParamList );
            }
            else if( filterKey.equals( "callee" ) )
            {
                this.createKeyCallee( info, cmdParamList );
            }
        }
    }
    
    /**
     * <p>1820N - 根据过滤条件的不同，生成不同的命令参数</p>
     * 
     * @param cmdParamList 参数列表
     */
    private void createFilterPolicy4AntiDDoS1820N( List<CmdParam> cmdParamList )
    {
        // Handles only protocol, source and destination port, dscp, tcp-flag, packet-length and
        // the three flow keys; every other key, including source-ip, ttl and the HTTP, DNS and SIP
        // strings, is skipped. The list must be non-null.
        for( HttpFilterInfo httpFilterInfo : this.filterPolicyInfoList )
        {
            //检查对应的命令key
            if( "protocol".equals( httpFilterInfo.getFilterKey() ) )
            {
                this.createKeyProtocol( httpFilterInfo, cmdParamList );
            }
            else if( "source-port".equals( httpFilterInfo.getFilterKey() ) )
            {
                this.createKeySourcePort( httpFilterInfo, cmdParamList );
            }
            else if( "destination-port".equals( httpFilterInfo.getFilterKey() ) )
            {
                this.createKeyDestinationPort( httpFilterInfo, cmdParamList );
            }
            else if( "dscp".equals( httpFilterInfo.getFilterKey() ) )
            {
                this.createKeyDscp( httpFilterInfo, cmdParamList );
            }
            else if( "tcp-flag".equals( httpFilterInfo.getFilterKey() ) )
            {
                this.createKeyTcpFlag( httpFilterInfo, cmdParamList );
            }
            else if( "flow-packets".equals( httpFilterInfo.getFilterKey() ) )
            {
                this.createKeyFlowPacketCount( httpFilterInfo, cmdParamList );
            }
            else if( "flow-average-octets".equals( httpFilterInfo.getFilterKey() ) ||
                    "packet-length".equals( httpFilterInfo.getFilterKey() ) )
            {
                // packet-length conditions are sent as flow-average-octets on this path, so a
                // content of "64~1500" becomes flow-average-octets with min 64 and max 1500.
                this.createKeyFlowPacketBytes( httpFilterInfo, cmdParamList );
            }
            else if( "flow-octets".equals( httpFilterInfo.getFilterKey() ) )
            {
                this.createKeyFlowBytes( httpFilterInfo, cmdParamList );
            }
        }
    }
    
    /**
     * <p>设置source-ip命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeySourceIp( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "source-ip" );
        Map<String, String > paramMap = new HashMap<String, String>();
        String[] content = info.getFilterContent().split( "/" );
        String ip = content[0];
        String mask = content[1];
        
        if( IPUtil.isIpv4( ip ) )
        {
            paramMap.put( "ip", ip );
            paramMap.put( "mask", mask );
        }
        else if( IPUtil.isIpv6( ip ) )
        {
            paramMap.put( "ipv6", ip );
            paramMap.put( "mask", mask );
        }
        // When the address is neither IPv4 nor IPv6 the entry is still added, with an empty map.
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置destination-ip命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyDestinationIp( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Same address/mask split and IPv4/IPv6 choice as createKeySourceIp, for the
        // destination-ip command.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "destination-ip" );
        Map<String, String > paramMap = new HashMap<String, String>();
        String[] content = info.getFilterContent().split( "/" );
        String ip = content[0];
        String mask = content[1];
        
        if( IPUtil.isIpv4( ip ) )
        {
            paramMap.put( "ip", ip );
            paramMap.put( "mask", mask );
        }
        else if( IPUtil.isIpv6( ip ) )
        {
            paramMap.put( "ipv6", ip );
            paramMap.put( "mask", mask );
        }
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置packet-length命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyPacketLength( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Content is "min~max", e.g. "64~1500" gives min 64 and max 1500; unlike the flow builders
        // there is no length check, so the tilde is required.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "packet-length" );
        Map< String, String > paramMap = new HashMap< String, String>();
        String[] content = info.getFilterContent().split( "~" );
        
        paramMap.put( "min", content[0] );
        paramMap.put( "max", content[1] );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置identification的命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyIdentification( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Content is a single value or a range split on the hyphen: "100" gives ipId 100 and
        // "100-200" gives min 100 and max 200; parts after the second are ignored.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "identification" );
        Map< String, String > paramMap = new HashMap< String, String>();
        String[] content = info.getFilterContent().split( "-" );
        
        if( content.length > 1 )
        {
            paramMap.put( "min", content[0] );
            paramMap.put( "max", content[1] );
        }
        else
        {
            paramMap.put( "ipId", content[0] );
        }
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置flow-average-octets命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyFlowPacketBytes( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Accepts only the "min~max" form: content without a tilde leaves the map empty but still
        // adds the entry. Also used for packet-length on the reduced path.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "flow-average-octets" );
        Map< String, String > paramMap = new HashMap< String, String>();
        String[] content = info.getFilterContent().split( "~" );
        
        if( content.length > 1 )
        {
            paramMap.put( "min", content[0] );
            paramMap.put( "max", content[1] );
        }
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }

    /**
     * <p>设置ttl的命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyTtl( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // The whole content is passed through unchanged as the ttl value; no splitting or checking
        // happens here.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "ttl" );
        Map< String, String > paramMap = new HashMap< String, String>();
        
        paramMap.put( "ttl", info.getFilterContent() );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }

    /**
     * <p>检查指纹命令过滤内容是否是v1r1命令格式</p>
     * @param content 内容
     * @return boolean
     */
    private boolean fingerContentIsV1R1( String content )
    {
        //4到16个（偶数个）16进制的字符
        String regex = "^[0-9a-fA-F]{4}$|^[0-9a-fA-F]{6}$|^[0-9a-fA-F]{8}$|^[0-9a-fA-F]{10}$|"
                + "^[0-9a-fA-F]{12}$|^[0-9a-fA-F]{14}$|^[0-9a-fA-F]{16}$";
        // Matches only whole strings of 4, 6, 8, 10, 12, 14 or 16 hex digits in either case, e.g.
        // "abcd" and "0A1B2C" pass while "abc", "abcde" and an empty string fail.
        return content.matches( regex );
    }
    
    /**
     * <p>fingerprint命令中，content值是否需要检查格式</p>
     * 
     * @param deviceId 设备id
     * @return boolean
     */
    private boolean isSupportedFingerContentSupportVersion( Long deviceId )
    {
        // True when the device type lists isFingerContentSupportVersion; only then does
        // translateFinger check the fingerprint content format.
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo( deviceId );
        Set< String> supportAttr = DdosDevCapabilityServiceImpl.getInstance().
            getAllSupportedAttr( devTypeInfo );
        return supportAttr.contains( "isFingerContentSupportVersion" );
    }
    
    /**
     * <p>设置protocol命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyProtocol( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Content is passed through as the protocol value; used by both the general and the
        // reduced condition builders.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "protocol" );
        Map<String, String > paramMap = new HashMap<String, String>();
        
        paramMap.put( "protocol", info.getFilterContent() );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置dscp命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyDscp( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Content is passed through unchanged as the dscp value on both paths.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "dscp" );
        Map<String, String > paramMap = new HashMap<String, String>();
        
        paramMap.put( "dscp", info.getFilterContent() );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置fragment命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyFragment( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // The content is sent as-is as a single fragment value; on deploy, undoKeyFragmentAll has
        // already cleared each of the five fragment values one by one.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "fragment" );
        Map<String, String > paramMap = new HashMap<String, String>();
        
        paramMap.put( "fragment", info.getFilterContent() );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置tcp-flag命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyTcpFlag( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // The command id is tcp-flag but the parameter name is tcpFlag; the content goes in
        // unchanged.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "tcp-flag" );
        Map<String, String > paramMap = new HashMap<String, String>();
        
        paramMap.put( "tcpFlag", info.getFilterContent() );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置flow-packets命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyFlowPacketCount( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Only the reduced path uses this; a "min~max" content such as "10~100" gives min 10 and
        // max 100, and content without a tilde adds the entry with an empty map.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "flow-packets" );
        Map< String, String > paramMap = new HashMap< String, String>();
        String[] content = info.getFilterContent().split( "~" );
        
        if( content.length > 1 )
        {
            paramMap.put( "min", content[0] );
            paramMap.put( "max", content[1] );
        }
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置flow-octets命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyFlowBytes( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Same range handling as createKeyFlowPacketCount, for the flow-octets command.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "flow-octets" );
        Map< String, String > paramMap = new HashMap< String, String>();
        String[] content = info.getFilterContent().split( "~" );
        
        if( content.length > 1 )
        {
            paramMap.put( "min", content[0] );
            paramMap.put( "max", content[1] );
        }
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置destination-port命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyDestinationPort( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Content is a single port or a "port1~port2" range: "80" gives port 80, while "1000~2000"
        // gives port1 1000 and port2 2000.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "destination-port" );
        Map< String, String > paramMap = new HashMap< String, String>();
        String[] content = info.getFilterContent().split( "~" );
        
        if( content.length > 1 )
        {
            paramMap.put( "port1", content[0] );
            paramMap.put( "port2", content[1] );
        }
        else
        {
            paramMap.put( "port", content[0] );
        }
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置source-port命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeySourcePort( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Same single-port or range split as createKeyDestinationPort, for source-port.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "source-port" );
        Map< String, String > paramMap = new HashMap< String, String>();
        String[] content = info.getFilterContent().split( "~" );
        if( content.length > 1 )
        {
            paramMap.put( "port1", content[0] );
            paramMap.put( "port2", content[1] );
        }
        else
        {
            paramMap.put( "port", content[0] );
        }
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置opcode命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyOpcode( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // The opcode content is sent unchanged; on deploy, undoKeyOpcodeAll has already removed
        // each of the eight method values for HTTP filters.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "opcode" );
        Map< String, String > paramMap = new HashMap< String, String>();
        
        paramMap.put( "opcode", info.getFilterContent() );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置cookie命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyCookie( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Content is an operation and a value separated by four spaces; the value goes through
        // translateFingerContent. Index 1 is read without a check, so both parts and the separator
        // are required.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "cookie" );
        Map< String, String > paramMap = new HashMap< String, String>();
        String[] content = info.getFilterContent().split( "    " );
        
        paramMap.put( "operation", content[0] );
        //特殊字符目前只有\x
        paramMap.put( "cookie" , this.translateFingerContent( content[1] ) );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置host命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyHost( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Same operation/value layout and escape handling as the cookie builder, for the host
        // command.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "host" );
        Map< String, String > paramMap = new HashMap< String, String>();
        String[] content = info.getFilterContent().split( "    " );
        
        paramMap.put( "operation", content[0] );
        //特殊字符目前只有\x
        paramMap.put( "host" , this.translateFingerContent( content[1] ) );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置referer命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyReferer( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Same operation/value layout as the cookie builder, for the referer command.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "referer" );
        Map< String, String > paramMap = new HashMap< String, String>();
        String[] content = info.getFilterContent().split( "    " );
        
        paramMap.put( "operation", content[0] );
        //特殊字符目前只有\x
        paramMap.put( "referer" , this.translateFingerContent( content[1] ) );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
        
    }
    
    /**
     * <p>设置uri命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyUri( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Same operation/value layout as the cookie builder, for the uri command.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "uri" );
        Map< String, String > paramMap = new HashMap< String, String>();
        String[] content = info.getFilterContent().split( "    " );
        
        paramMap.put( "operation", content[0] );
        //特殊字符目前只有\x
        paramMap.put( "uri" , this.translateFingerContent( content[1] ) );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置user-agent命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyUserAgent( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "user-agent" );
        // The value is stored under the parameter name userAgent while the command id keeps the
        // hyphen.
        Map< String, String > paramMap = new HashMap< String, String>();
        String[] content = info.getFilterContent().split( "    " );
        
        paramMap.put( "operation", content[0] );
        //特殊字符目前只有\x
        paramMap.put( "userAgent" , this.translateFingerContent( content[1] ) );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置domain命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyDomain( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Same operation/value layout as the cookie builder, for the domain command.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "domain" );
        Map< String, String > paramMap = new HashMap< String, String>();
        String[] content = info.getFilterContent().split( "    " );
        
        paramMap.put( "operation", content[0] );
        //特殊字符目前只有\x
        paramMap.put( "domain" , this.translateFingerContent( content[1] ) );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置qr命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyQr( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // The qr content is sent as-is; for DNS filters, both query and reply values are undone
        // beforehand.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "qr" );
        Map<String, String > paramMap = new HashMap<String, String>();
        
        paramMap.put( "qr" , info.getFilterContent() );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置type命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyType( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Content is passed through as the condition's type value, separate from the filter type
        // used by createFilterParam.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "type" );
        Map< String, String > paramMap = new HashMap<String, String>();
        
        paramMap.put( "type" , info.getFilterContent() );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );  
    }
    
    /**
     * <p>设置caller命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyCaller( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Same operation/value layout as the cookie builder, for the caller command.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "caller" );
        Map< String, String > paramMap = new HashMap<String, String>();
        String[] content = info.getFilterContent().split( "    " );
        
        paramMap.put( "operation", content[0] );
        //特殊字符目前只有\x
        paramMap.put( "caller" , this.translateFingerContent( content[1] ) );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>设置callee命令参数</p>
     * 
     * @param info HTTP过滤条件信息
     * @param cmdParamList 命令参数列表
     */
    private void createKeyCallee( HttpFilterInfo info, List<CmdParam> cmdParamList )
    {
        // Same operation/value layout as the cookie builder, for the callee command.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "callee" );
        Map< String, String > paramMap = new HashMap<String, String>();
        String[] content = info.getFilterContent().split( "    " );
        
        paramMap.put( "operation", content[0] );
        //特殊字符目前只有\x
        paramMap.put( "callee" , this.translateFingerContent( content[1] ) );
        cmdParam.setParams( paramMap ); 
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>生成并下发undo apply命令</p>
     * 
     * @param logicDev 虚拟设备
     * @param policy 过滤器
     * @return List<String> undoApply命令执行结果
     */
    public List<String> doUnDeployApplyTranslate( LogicDev logicDev, Object policy )
    {
        //组装undo apply命令参数
        List<CmdParam> cmdParamList = this.createGloCmdParamList();
        
        // Removes the filter's apply binding by name: system plus undo apply, translated with the
        // device's mapping folder and executed at once. The policy argument is not read, and
        // unlike doDeploy nothing is logged.
        CommandAPI tool = new CommandAPI();
        //需要查询的命令映射文件的文件夹
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir( logicDev.getDeviceId() );

        List<String> cmdList = tool.doTranslate( cmdFileDir, "filter", 
                cmdParamList );
        // The results list from execCmds is returned unchanged.
        List<String> result  = CmdUtil.execCmds( logicDev.getDeviceId(), cmdList );
        return result;
    }

    /**
     * <p>创建UNDO APPLY的命令参数</p>
     * 
     * @return List<CmdParam> 命令参数列表
     */
    private List<CmdParam> createGloCmdParamList()
    {
        // Builds the two entries in order: system first, then undo apply with the filter name; the
        // filter itself is neither created nor entered.
        List<CmdParam> cmdParamList = new ArrayList<CmdParam>();
        this.systemViewParam( cmdParamList );
        this.undoApplyFilterParam( cmdParamList ); 
        return cmdParamList;
    }
    
    /**
     * <p>undo所有key</p>
     * 
     * @param cmdParamList 命令列表参数
     */
    private void undoAllKey( List<CmdParam> cmdParamList )
    {
        // Adds "undo all" entries for the keys that belong to the filter type, plus per-value undo
        // entries for fragment, opcode and qr, so the new conditions replace old ones rather than
        // add to them. Type names are compared case-sensitively and an unknown type adds nothing.
        String filterType = this.filterInfo.getFilterType();
        if( filterType.equals( "IP" ) )
        {
            this.undoKey( cmdParamList, "source-ip" );
            this.undoKey( cmdParamList, "destination-ip" );
            this.undoKey( cmdParamList, "packet-length" );
            this.undoKey( cmdParamList, "ttl" );
            this.undoKey( cmdParamList, "fingerprint" );
            this.undoKey( cmdParamList, "protocol" );
            this.undoKey( cmdParamList, "dscp" );
            this.undoKeyFragmentAll( cmdParamList );
        }
        else if( filterType.equals( "TCP" ) )
        {
            this.undoKey( cmdParamList, "source-ip" );
            this.undoKey( cmdParamList, "destination-ip" );
            this.undoKey( cmdParamList, "packet-length" );
            this.undoKey( cmdParamList, "ttl" );
            this.undoKey( cmdParamList, "fingerprint" );
            this.undoKey( cmdParamList, "dscp" );
            this.undoKey( cmdParamList, "tcp-flag" );
            this.undoKey( cmdParamList, "destination-port" );
            this.undoKey( cmdParamList, "source-port" );
            this.undoKeyFragmentAll( cmdParamList );
        }
        else if( filterType.equals( "UDP" ) )
        {
            this.undoKey( cmdParamList, "source-ip" );
            this.undoKey( cmdParamList, "destination-ip" );
            this.undoKey( cmdParamList, "packet-length" );
            this.undoKey( cmdParamList, "ttl" );
            this.undoKey( cmdParamList, "fingerprint" );
            this.undoKey( cmdParamList, "dscp" );
            this.undoKey( cmdParamList, "destination-port" );
            this.undoKey( cmdParamList, "source-port" );
            this.undoKeyFragmentAll( cmdParamList );
        }
        else if( filterType.equals( "ICMP" ) )
        {
            this.undoKey( cmdParamList, "source-ip" );
            this.undoKey( cmdParamList, "destination-ip" );
            this.undoKey( cmdParamList, "packet-length" );
            this.undoKey( cmdParamList, "ttl" );
            this.undoKey( cmdParamList, "fingerprint" );
            this.undoKey( cmdParamList, "dscp" );
            this.undoKeyFragmentAll( cmdParamList );
        }
        else if( filterType.equals( "HTTP" ) )
        {
            // HTTP clears tcp-flag and source-port but not destination-port, and adds the eight
            // opcode values and the five header-style keys.
            this.undoKey( cmdParamList, "source-ip" );
            this.undoKey( cmdParamList, "destination-ip" );
            this.undoKey( cmdParamList, "packet-length" );
            this.undoKey( cmdParamList, "ttl" );
            this.undoKey( cmdParamList, "fingerprint" );
            this.undoKey( cmdParamList, "dscp" );
            this.undoKeyFragmentAll( cmdParamList );
            this.undoKey( cmdParamList, "tcp-flag" );
            this.undoKey( cmdParamList, "source-port" );
            this.undoKeyOpcodeAll( cmdParamList );
            this.undoKey( cmdParamList, "cookie" );
            this.undoKey( cmdParamList, "host" );
            this.undoKey( cmdParamList, "referer" );
            this.undoKey( cmdParamList, "uri" );
            this.undoKey( cmdParamList, "user-agent" );
        }
        else if( filterType.equals( "DNS" ) )
        {
            // DNS clears source-port, both qr values, domain and type in addition to the common
            // IP-level keys.
            this.undoKey( cmdParamList, "source-ip" );
            this.undoKey( cmdParamList, "destination-ip" );
            this.undoKey( cmdParamList, "packet-length" );
            this.undoKey( cmdParamList, "ttl" );
            this.undoKey( cmdParamList, "fingerprint" );
            this.undoKey( cmdParamList, "dscp" );
            this.undoKeyFragmentAll( cmdParamList );
            this.undoKey( cmdParamList, "source-port" );
            this.undoKeyQrAll( cmdParamList );
            this.undoKey( cmdParamList, "domain" );
            this.undoKey( cmdParamList, "type" );
        }
        else if( filterType.equals( "SIP" ) )
        {
            // SIP clears source-port, caller and callee in addition to the common IP-level keys.
            this.undoKey( cmdParamList, "source-ip" );
            this.undoKey( cmdParamList, "destination-ip" );
            this.undoKey( cmdParamList, "packet-length" );
            this.undoKey( cmdParamList, "ttl" );
            this.undoKey( cmdParamList, "fingerprint" );
            this.undoKey( cmdParamList, "dscp" );
            this.undoKeyFragmentAll( cmdParamList );
            this.undoKey( cmdParamList, "source-port" );
            this.undoKey( cmdParamList, "caller" );
            this.undoKey( cmdParamList, "callee" );
        }
    }
    
    /**
     * <p>undo ip-id key</p>
     * 
     * @param cmdParamList 命令列表参数
     */
    private void undoIpIdKey( List<CmdParam> cmdParamList )
    {
        // Only the seven listed filter types get the identification undo; the fragment values are
        // cleared here again, after the clearing done by undoAllKey.
        String filterType = this.filterInfo.getFilterType();
        if( filterType.equals( "IP" ) || 
                filterType.equals( "TCP" ) || 
                filterType.equals( "UDP" ) || 
                filterType.equals( "ICMP" ) || 
                filterType.equals( "SIP" ) || 
                filterType.equals( "HTTP" ) || 
                filterType.equals( "DNS" ) )
        {
            this.undoKey( cmdParamList, "identification" );
            this.undoKeyFragmentAll( cmdParamList );
        }
    }
    
    /**
     * <p>undo所有key for 1820</p>
     * 
     * @param cmdParamList 命令列表参数
     */
    private void undoAllKey4AntiDDos1820N( List<CmdParam> cmdParamList )
    {
        // Clears only keys the reduced path can set: dscp and the three flow keys for every type,
        // plus protocol for IP, both ports for TCP and UDP, tcp-flag for TCP and HTTP, and
        // source-port for HTTP, DNS and SIP. Unknown types add nothing.
        String filterType = this.filterInfo.getFilterType();
        if( filterType.equals( "IP" ) )
        {
            this.undoKey( cmdParamList, "protocol" );
            this.undoKey( cmdParamList, "dscp" );
            this.undoKey( cmdParamList, "flow-packets" );
            this.undoKey( cmdParamList, "flow-octets" );
            this.undoKey( cmdParamList, "flow-average-octets" );
        }
        else if( filterType.equals( "TCP" ) )
        {
            this.undoKey( cmdParamList, "dscp" );
            this.undoKey( cmdParamList, "tcp-flag" );
            this.undoKey( cmdParamList, "destination-port" );
            this.undoKey( cmdParamList, "source-port" );
            this.undoKey( cmdParamList, "flow-packets" );
            this.undoKey( cmdParamList, "flow-octets" );
            this.undoKey( cmdParamList, "flow-average-octets" );
        }
        else if( filterType.equals( "UDP" ) )
        {
            this.undoKey( cmdParamList, "dscp" );
            this.undoKey( cmdParamList, "destination-port" );
            this.undoKey( cmdParamList, "source-port" );
            this.undoKey( cmdParamList, "flow-packets" );
            this.undoKey( cmdParamList, "flow-octets" );
            this.undoKey( cmdParamList, "flow-average-octets" );
        }
        else if( filterType.equals( "ICMP" ) )
        {
            this.undoKey( cmdParamList, "dscp" );
            this.undoKey( cmdParamList, "flow-packets" );
            this.undoKey( cmdParamList, "flow-octets" );
            this.undoKey( cmdParamList, "flow-average-octets" );
        }
        else if( filterType.equals( "HTTP" ) )
        {
            this.undoKey( cmdParamList, "dscp" );
            this.undoKey( cmdParamList, "tcp-flag" );
            this.undoKey( cmdParamList, "source-port" );
            this.undoKey( cmdParamList, "flow-packets" );
            this.undoKey( cmdParamList, "flow-octets" );
            this.undoKey( cmdParamList, "flow-average-octets" );
        }
        else if( filterType.equals( "DNS" ) )
        {
            this.undoKey( cmdParamList, "dscp" );
            this.undoKey( cmdParamList, "source-port" );
            this.undoKey( cmdParamList, "flow-packets" );
            this.undoKey( cmdParamList, "flow-octets" );
            this.undoKey( cmdParamList, "flow-average-octets" );
        }
        else if( filterType.equals( "SIP" ) )
        {
            this.undoKey( cmdParamList, "dscp" );
            this.undoKey( cmdParamList, "source-port" );
            this.undoKey( cmdParamList, "flow-packets" );
            this.undoKey( cmdParamList, "flow-octets" );
            this.undoKey( cmdParamList, "flow-average-octets" );
        }
    }
    
    /**
     * <p>undo 关键字</p>
     * 
     * @param cmdParamList 命令参数列表
     * @param key key
     */
    private void undoKey( List<CmdParam> cmdParamList, String key )
    {
        // Every key-clearing entry has this shape: the key as command id with undo and all
        // parameters; keys undone per value use the separate fragment, opcode and qr helpers.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( key );
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put( "undo", "undo" );
        paramMap.put( "all", "all" );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>undo fragment Key</p>
     * 
     * @param cmdParamList 命令参数列表
     */
    private void undoKeyFragmentAll( List<CmdParam> cmdParamList )
    {
        // Five separate undo entries, one per fragment value, since the fragment entry carries a
        // value rather than all.
        this.undoKeyFragment( cmdParamList, "donot" );
        this.undoKeyFragment( cmdParamList, "first" );
        this.undoKeyFragment( cmdParamList, "last" );
        this.undoKeyFragment( cmdParamList, "middle" );
        this.undoKeyFragment( cmdParamList, "non" );
    }
    
    /**
     * <p>undo 单个fragment key</p>
     * 
     * @param cmdParamList 命令参数列表
     * @param value 值
     */
    private void undoKeyFragment( List<CmdParam> cmdParamList, String value )
    {
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "fragment" );
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put( "undo", "undo" );
        paramMap.put( "fragment", value );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>undo opcode key所有的值</p>
     * 
     * @param cmdParamList 命令参数列表
     */
    private void undoKeyOpcodeAll( List<CmdParam> cmdParamList )
    {
        // Eight undo entries, one per HTTP method name, in this order.
        this.undoKeyOpcode( cmdParamList, "get" );
        this.undoKeyOpcode( cmdParamList, "post" );
        this.undoKeyOpcode( cmdParamList, "put" );
        this.undoKeyOpcode( cmdParamList, "head" );
        this.undoKeyOpcode( cmdParamList, "delete" );
        this.undoKeyOpcode( cmdParamList, "options" );
        this.undoKeyOpcode( cmdParamList, "trace" );
        this.undoKeyOpcode( cmdParamList, "connect" );
    }
    
    /**
     * <p>undo 单个opcode key</p>
     * 
     * @param cmdParamList 命令参数列表
     * @param value 值
     */
    private void undoKeyOpcode( List<CmdParam> cmdParamList, String value )
    {
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "opcode" );
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put( "undo", "undo" );
        paramMap.put( "opcode", value );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>undo QR key所有的值</p>
     * 
     * @param cmdParamList 命令参数列表
     */
    private void undoKeyQrAll( List<CmdParam> cmdParamList )
    {
        // Two undo entries, query then reply.
        this.undoKeyQr( cmdParamList, "query" );
        this.undoKeyQr( cmdParamList, "reply" );
    }
    
    /**
     * <p>undo 单个QR key</p>
     * 
     * @param cmdParamList 命令参数列表
     * @param value 值
     */
    private void undoKeyQr( List<CmdParam> cmdParamList, String value )
    {
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "qr" );
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put( "undo", "undo" );
        paramMap.put( "qr", value );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }
    
    /**
     * <p>undo apply命令</p>
     * 
     * @param cmdParamList 命令参数列表
     */
    private void undoApplyFilterParam( List<CmdParam> cmdParamList )
    {
        // The undo apply entry carries the filter name; used only by doUnDeployApplyTranslate.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID( "apply" );
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put( "undo", "undo" );
        paramMap.put( "name", this.filterInfo.getFilterName() );
        cmdParam.setParams( paramMap );
        cmdParamList.add( cmdParam );
    }

    /**
     * Discovery is not done for filters; returns null.
     */
    @Override
    public Object doDiscover( LogicDev logicDev, Object policy )
    {
        return null;
    }

    /**
     * Removes the filter by name through the general translator for every device type, logging
     * lines and results the same way doDeploy does.
     */
    @Override
    public Object doUndeploy( LogicDev device, Object in )
    {
        List<String> result = null;
        // The false flag makes doDeployTranslate emit only system and undo filter, with no
        // fingerprint lines or quit.
        List<String> cmdList = this.doUnDeployTranslate( device, false );
        logger.info( "undeploy filter, filter id : " + this.filterInfo.getPkid() + 
                ", device id : " + device.getDeviceId() + " cmd list :" 
                + this.getcleanedMessage( cmdList.toString() ) );
        result = CmdUtil.execCmds( device.getDeviceId(), cmdList );
        logger.info( "undeploy filter, filter id : " + this.filterInfo.getPkid() + 
                ", device id : " + device.getDeviceId() + " result list :" 
                + this.getcleanedMessage( result.toString() ) );
        return result;
    }

    /**
     * <p>undeploy进行命令参数列表转换，生成命令列表</p>
     * 
     * @param device
     * @param isDeploy
     * @return result
     */
    private List<String> doUnDeployTranslate( LogicDev device, boolean isDeploy )
    {
        return this.doDeployTranslate( device, false );
    }

    /**
     * Verification is not done for filters; returns null.
     */
    @Override
    public Object doVerify( LogicDev device, Object in )
    {
        return null;
    }

    /**
     * This and the lookup methods below return null, so callers must handle a null map, feature or
     * list.
     */
    @Override
    public Map<String, List<Long>> getDependFeatureID( List<IFeature> feature )
    {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID( Long in )
    {
        return null;
    }

    @Override
    public IFeature getFeature( Long in )
    {
        return null;
    }

    @Override
    public List<IFeature> getFeature( List<Long> in )
    {
        return null;
    }

    @Override
    public IFeature getTopFeatureData()
    {
        return null;
    }
    
    /**
     * <p>getfilterInfo</p>
     * <p>获取过滤器基本信息</p>
     * 
     * @return filterInfo
     */
    public FilterInfo getFilterInfo()
    {
        return filterInfo;
    }
    
    /**
     * <p>setfilterInfo</p>
     * <p>设置过滤器基本信息</p>
     * 
     * @param filterInfo
     */
    public void setFilterInfo( FilterInfo filterInfo )
    {
        this.filterInfo = filterInfo;
    }
    
    /**
     * <p>getfilterPolicyInfoList</p>
     * <p>获取过滤条件信息</p>
     * 
     * @return filterPolicyInfoList
     */
    public List<HttpFilterInfo> getFilterPolicyInfoList()
    {
        return filterPolicyInfoList;
    }
    
    /**
     * <p>setfilterPolicyInfoList</p>
     * <p>设置过滤条件信息</p>
     * 
     * @param filterPolicyInfoList
     */
    public void setFilterPolicyInfoList( List<HttpFilterInfo> filterPolicyInfoList )
    {
        // Stores the reference as given; deploy needs a non-null list because createFilterPolicy
        // iterates it without a check, while translateFinger alone tolerates null.
        this.filterPolicyInfoList = filterPolicyInfoList;
    }
}
