package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainCacheForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsRequestStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsResponseStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsStatisticItem;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipSrcIpLimitForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpRequestMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpResponseMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import java.util.ArrayList;
import java.util.List;

/**
 * Struts-style action for zone templates. It turns the page's delimited string arrays into DNS
 * policy sub-forms and builds the 16-step sample-rate choice lists shown on the page.
 */
public class ZoneTemplateAction extends BaseAction {

	private ZoneTemplateForm zoneTemplateForm;
	private String[] dnsDomainArray;
	private String[] dnsDomainCacheArray;
	private String[] dnsStatisticArray;
	private String[] sipSrcIpLimitArray;
	private String[] sourceIpResponseArray;
	private String[] sourceIpRequestArray;
	private String[] dnsRequestStaticFingerArray;
	private String[] dnsResponseStaticFingerArray;
	private String   sampleRate;
	private List<LangPair> sampleRateList;
	
	
	private String   httpHostSample;
	private List<LangPair> hostSampleRateList;
	
	private String   httpUriSample;
	private List<LangPair> uriSampleRateList;
	
	private String   srcIpSampleRate;
	private List<LangPair> srcIpSampleRateList;
	
	private String   dnsQueryDomainSample;
	private List<LangPair> dnsQueryDomainSampleRateList;
	
	private String   dnsQuerySrcIpSample;
	private List<LangPair> dnsQuerySrcIpSimpleRateList;
	
	private String   dnsReqSrcIpSample;
	private List<LangPair> dnsReqSrcIpRateList;
	
	private String   httpsSample;
	private List<LangPair> httpsSimpleRateList;
	
	private String   sipSrcIpSample;
	private List<LangPair> sipSrcIpSimpleRateList;
	
	private String   sipCallerSample;
	private List<LangPair> sipCallerSimpleRateList;
	
	private String   sipCalleeSample;
	private List<LangPair> sipCalleeSimpleRateList;
	
	private String   tcpNewConnSample;
	private List<LangPair> tcpNewConnSimpleRateList;
	private String[] requestMessageRangeTTLArray;
	private String[] replyMessageRangeTTLArray;
	private Integer  dnsFloodServerDefendMode;
	
	/**
	 * Only DNS and DEFAULT templates get DNS data. For other protocols the DNS arrays and the TTL
	 * and defend-mode fields are ignored.
	 */
	private void fillDnsInfo(){
		// Each setter below replaces the whole list, so every sub-list ends up holding only what
		// the current request submitted. An absent array becomes an empty list, not null.
		if(null != zoneTemplateForm && (("DNS").equals(zoneTemplateForm.getProtocol()) || ("DEFAULT").equals(zoneTemplateForm.getProtocol()))){
			List<DnsDomainCacheForm> dnsDomainCacheForms = initDnsDomainCacheForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsDomainCacheForms(dnsDomainCacheForms);
			
			List<DnsDomainDefendForm> dnsDomainDefendForms = initDnsDomainDefendForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsDomainDefendForms(dnsDomainDefendForms);
			
			List<DnsStatisticItem> dnsStatisticItems = initDnsStatisticItems();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsStatisticItems(dnsStatisticItems);
			
			
			List<SourceIpResponseMessageForm> sourceIpResponseForms = initSourceIpResponseForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setAppointSourceIpResponseMessageForms(sourceIpResponseForms);
			
			List<SourceIpRequestMessageForm> sourceIpRequestForms = initSourceIpRequestForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setAppointSourceIpRequestMessageFroms(sourceIpRequestForms);
			
			List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms = initDnsRequestStaticFingerForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsRequestStaticFingerForms(dnsRequestStaticFingerForms);
			
			List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms = initDnsResponseStaticFingerForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsResponseStaticFingerForms(dnsResponseStaticFingerForms);
			
			
			// The TTL range strings are only stored when the check mode is 2. For other modes any
			// existing alert rate on the form is left as it was.
			if(null != zoneTemplateForm.getDnsDefendPolicyForm() && null != zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() && zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode().intValue() == 2)
			   zoneTemplateForm.getDnsDefendPolicyForm().setRequestTtlAlertRate(initRequestMessageRangeTTLArray());
			if(null != zoneTemplateForm.getDnsDefendPolicyForm() && null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() && zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode().intValue() == 2)
				zoneTemplateForm.getDnsDefendPolicyForm().setReplyTtlAlertRate(initReplyMessageRangeTTLArray());
			// The defend mode is copied only when the auth-server flag is Boolean.TRUE. A null
			// flag counts as disabled.
			if(zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable() != null && zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable())
				zoneTemplateForm.getDnsDefendPolicyForm().setDefendMode(dnsFloodServerDefendMode);
		}
	}
	
	private List<DnsDomainCacheForm> initDnsDomainCacheForms(){
		DnsDomainCacheForm recForm = null;
		List<DnsDomainCacheForm> dnsDomainCacheForms = new ArrayList<DnsDomainCacheForm>();
		if(null != dnsDomainCacheArray)
		for( int i = 0; i < dnsDomainCacheArray.length; i++){
			recForm = new DnsDomainCacheForm();
			// The first null entry or entry with an empty domain ends the scan. Later entries are
			// dropped even if they are filled in, so blank rows must come last.
			if(null == dnsDomainCacheArray[i] || "".equals(dnsDomainCacheArray[i].split(";")[0]))
				break;
			recForm.setDomain(dnsDomainCacheArray[i].split(";")[0]);
			recForm.setIpAddress(dnsDomainCacheArray[i].split(";")[1]);
			recForm.setDnsCacheTtl(Long.valueOf(dnsDomainCacheArray[i].split(";")[2]));
			dnsDomainCacheForms.add(recForm);
		}
		return dnsDomainCacheForms;
	}
	
	/**
	 * Entries have the form "domain:alertRate", for example "a.com:100". Unlike the cache entries
	 * these are split on ':', not ';'.
	 */
	private List<DnsDomainDefendForm> initDnsDomainDefendForms(){
		DnsDomainDefendForm recForm = null;
		List<DnsDomainDefendForm> dnsDomainDefendForms = new ArrayList<DnsDomainDefendForm>();
		if(null != dnsDomainArray)
		for( int i = 0; i < dnsDomainArray.length; i++){
			// A null entry or an empty domain stops the loop, so the rest of the array is skipped.
			if(null == dnsDomainArray[i] || "".equals(dnsDomainArray[i].split(":")[0]))
				break;
			recForm = new DnsDomainDefendForm();
			recForm.setDomain(dnsDomainArray[i].split(":")[0]);
			recForm.setAlertRate(Integer.parseInt(dnsDomainArray[i].split(":")[1]));
			dnsDomainDefendForms.add(recForm);
		}
		return dnsDomainDefendForms;
	}
	
	/**
	 * Entries have the form "typeCode:name" and the code must parse as an int. Each item is linked
	 * to the current DNS policy id, which stays null for a policy that has not been saved yet.
	 */
	private List<DnsStatisticItem> initDnsStatisticItems(){
		DnsStatisticItem item = null;
		List<DnsStatisticItem> dnsStatisticItems = new ArrayList<DnsStatisticItem>();
		if(null != dnsStatisticArray)
		for( int i = 0; i < dnsStatisticArray.length; i++){
			if(null == dnsStatisticArray[i] || "".equals(dnsStatisticArray[i].split(":")[0]))
				break;
			item = new DnsStatisticItem();
			item.setStasticTypeCode(Integer.parseInt(dnsStatisticArray[i].split(":")[0]));
			item.setDnsItemName(dnsStatisticArray[i].split(":")[1]);
			item.setDnsFloodId(zoneTemplateForm.getDnsDefendPolicyForm().getId());
			dnsStatisticItems.add(item);
		}
		return dnsStatisticItems;
	}
	
	private List<SourceIpResponseMessageForm> initSourceIpResponseForms(){
		List<SourceIpResponseMessageForm> sourceIpResponseForms = new ArrayList<SourceIpResponseMessageForm>();
		SourceIpResponseMessageForm sourceIpResposneForm = null;
		if(null != sourceIpResponseArray)
		for( int i = 0; i < sourceIpResponseArray.length; i++){
			// A blank or null entry ends the list, and everything after it is ignored.
			if(null == sourceIpResponseArray[i] || "".equals(sourceIpResponseArray[i].split(";")[0]))
				break;
			sourceIpResposneForm = new SourceIpResponseMessageForm();
			sourceIpResposneForm.setSourceIp(sourceIpResponseArray[i].split(";")[0]);
			sourceIpResposneForm.setAlertRate(Integer.parseInt(sourceIpResponseArray[i].split(";")[1]));
			sourceIpResponseForms.add(sourceIpResposneForm);
		}
		return sourceIpResponseForms;
	}
	
	/**
	 * Same "sourceIp;alertRate" layout and stop-at-first-blank rule as the DNS source-IP lists.
	 */
	private List<SipSrcIpLimitForm> initSipSrcIpLimitArray(){
		List<SipSrcIpLimitForm> sipSrcIpLimitForms = new ArrayList<SipSrcIpLimitForm>();
		SipSrcIpLimitForm sipSrcIpLimitForm = null;
		if(null != sipSrcIpLimitArray)
		for( int i = 0; i < sipSrcIpLimitArray.length; i++){
			if(null == sipSrcIpLimitArray[i] || "".equals(sipSrcIpLimitArray[i].split(";")[0]))
				break;
			sipSrcIpLimitForm = new SipSrcIpLimitForm();
			sipSrcIpLimitForm.setSourceIp(sipSrcIpLimitArray[i].split(";")[0]);
			sipSrcIpLimitForm.setAlertRate(Integer.parseInt(sipSrcIpLimitArray[i].split(";")[1]));
			sipSrcIpLimitForms.add(sipSrcIpLimitForm);
		}
		return sipSrcIpLimitForms;
	}
	
	
	/**
	 * Entries have the form "sourceIp;alertRate". The result feeds the request-message list,
	 * mirroring the response version above.
	 */
	private List<SourceIpRequestMessageForm> initSourceIpRequestForms(){
		List<SourceIpRequestMessageForm> sourceIpRequestForms = new ArrayList<SourceIpRequestMessageForm>();
		SourceIpRequestMessageForm sourceIpRequestForm = null;
		if(null != sourceIpRequestArray)
			for( int i = 0; i < sourceIpRequestArray.length; i++){
				if(null == sourceIpRequestArray[i] || "".equals(sourceIpRequestArray[i].split(";")[0]))
					break;
				sourceIpRequestForm = new SourceIpRequestMessageForm();
				sourceIpRequestForm.setSourceIp(sourceIpRequestArray[i].split(";")[0]);
				sourceIpRequestForm.setAlertRate(Integer.parseInt(sourceIpRequestArray[i].split(";")[1]));
				sourceIpRequestForms.add(sourceIpRequestForm);
			}
		return sourceIpRequestForms;
	}
	
	/**
	 * Entries have the form "content:offset", for example "abcd:12" gives content abcd at offset
	 * 12. Content that itself holds ':' would be cut at the first colon.
	 */
	private List<DnsRequestStaticFingerForm> initDnsRequestStaticFingerForms(){
		List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms = new ArrayList<DnsRequestStaticFingerForm>();
		DnsRequestStaticFingerForm dnsRequestStaticFingerForm = null;
		if(null != dnsRequestStaticFingerArray)
			for( int i = 0; i < dnsRequestStaticFingerArray.length; i++){
				if(null == dnsRequestStaticFingerArray[i] || "".equals(dnsRequestStaticFingerArray[i].split(":")[0]))
					break;
				dnsRequestStaticFingerForm = new DnsRequestStaticFingerForm();
				dnsRequestStaticFingerForm.setContent(dnsRequestStaticFingerArray[i].split(":")[0]);
				dnsRequestStaticFingerForm.setOffset(Integer.parseInt(dnsRequestStaticFingerArray[i].split(":")[1]));
				dnsRequestStaticFingerForms.add(dnsRequestStaticFingerForm);
			}
		return dnsRequestStaticFingerForms;
	}
	
	/**
	 * Same "content:offset" layout as the request fingerprints. An empty content ends the scan.
	 */
	private List<DnsResponseStaticFingerForm> initDnsResponseStaticFingerForms(){
		List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms = new ArrayList<DnsResponseStaticFingerForm>();
		DnsResponseStaticFingerForm dnsResponseStaticFingerForm = null;
		if(null != dnsResponseStaticFingerArray)
			for( int i = 0; i < dnsResponseStaticFingerArray.length; i++){
				if(null == dnsResponseStaticFingerArray[i] || "".equals(dnsResponseStaticFingerArray[i].split(":")[0]))
					break;
				dnsResponseStaticFingerForm = new DnsResponseStaticFingerForm();
				dnsResponseStaticFingerForm.setContent(dnsResponseStaticFingerArray[i].split(":")[0]);
				dnsResponseStaticFingerForm.setOffset(Integer.parseInt(dnsResponseStaticFingerArray[i].split(":")[1]));
				dnsResponseStaticFingerForms.add(dnsResponseStaticFingerForm);
			}
		return dnsResponseStaticFingerForms;
	}
	
	/**
	 * Joins the non-blank leading entries with commas, unchanged, for example {"1:5","10:20"}
	 * gives "1:5,10:20". A null or empty array gives "".
	 */
	private String initRequestMessageRangeTTLArray(){
		StringBuffer ttlRange = new StringBuffer();
		if(null != requestMessageRangeTTLArray)
			for( int i = 0; i < requestMessageRangeTTLArray.length; i++){
				if(null == requestMessageRangeTTLArray[i] || "".equals(requestMessageRangeTTLArray[i].split(":")[0]))
					break;
				// The comma is keyed on position rather than on output length. This is consistent
				// only because a blank entry breaks the loop instead of being skipped.
				if( i != 0)
					ttlRange.append(',');
				ttlRange.append(requestMessageRangeTTLArray[i]);
			}
		return ttlRange.toString();
	}
	
	/**
	 * Same joining rule as the request TTL ranges, for example {"3:7"} gives "3:7".
	 */
	private String initReplyMessageRangeTTLArray(){
		StringBuffer ttlRange = new StringBuffer();
		if(null != replyMessageRangeTTLArray)
			for( int i = 0; i < replyMessageRangeTTLArray.length; i++){
				if(null == replyMessageRangeTTLArray[i] || "".equals(replyMessageRangeTTLArray[i].split(":")[0]))
					break;
				if( i != 0)
					ttlRange.append(',');
				ttlRange.append(replyMessageRangeTTLArray[i]);
			}
		return ttlRange.toString();
	}
	
	/**
	 * Builds 16 choices whose value i pairs with the ratio 2^i:1. i=0 gives "1:1", i=7 gives
	 * "128:1" and i=15 gives "32768:1". The stored rate is used directly as a list index, so it
	 * must stay within 0..15 or get() throws IndexOutOfBoundsException.
	 */
	private void initSampleRateList(){
		sampleRateList = new ArrayList<LangPair>();
		// The upper bound 15 keeps (int)Math.pow(2, i) exact. Growing the list also changes which
		// index the default 7 points at only if the order changes, so keep entries in ascending i.
		for(int i = 0; i <= 15; i++){
			sampleRateList.add(new LangPair((int)Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		
		if(zoneTemplateForm != null && zoneTemplateForm.getDnsDefendPolicyForm() != null && zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate() != null){
			sampleRate = sampleRateList.get(zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate()).getLabel();
		}else{
			// With no form or no stored rate the default is index 7, the 128:1 choice.
			sampleRate = sampleRateList.get(7).getLabel();
		}
	}
	
	/**
	 * HTTP host sampling choices. Same 2^i:1 table, stored-index lookup and default 128:1 as the
	 * DNS sample rate.
	 */
	private void initHttpHostSample(){
		hostSampleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			hostSampleRateList.add(new LangPair((int)Math.pow(2, i)+":1",String.valueOf(i)));
		}
		
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getHttpHostSimple() != null){
			httpHostSample = hostSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpHostSimple()).getLabel();
		}else{
			httpHostSample = hostSampleRateList.get(7).getLabel();
		}
	}
	
	/**
	 * HTTP URI sampling choices. The stored value indexes the 0..15 table and falls back to index
	 * 7.
	 */
	private void initHttpUriSample(){
		uriSampleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			uriSampleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getHttpUriSimple() != null){
			httpUriSample = uriSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpUriSimple()).getLabel();
		}else{
			httpUriSample = uriSampleRateList.get(7).getLabel();
		}
	}
	
	// Builds the HTTP source IP sample rate choices
	private void initHttphostSample(){
		srcIpSampleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			srcIpSampleRateList.add(new LangPair((int)Math.pow(2,i) +":1",String.valueOf(i)));
		}
		// This reads the HTTP source-IP value into srcIpSampleRate, not the host fields, whatever
		// the method name suggests.
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getHttpSrcIpSimple() != null){
			srcIpSampleRate = srcIpSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpSrcIpSimple()).getLabel();
		}else{
			srcIpSampleRate = srcIpSampleRateList.get(7).getLabel();
		}
	}
	
	/**
	 * DNS query-domain sampling. The stored index must be 0..15, and the default is 128:1.
	 */
	private void initDnsQueDomainSample(){
		dnsQueryDomainSampleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			dnsQueryDomainSampleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getDnsQueryDomainSimple() != null){
			dnsQueryDomainSample = dnsQueryDomainSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsQueryDomainSimple()).getLabel();
		}else{
			dnsQueryDomainSample = dnsQueryDomainSampleRateList.get(7).getLabel();
		}
	}
	/**
	 * DNS query source-IP sampling, with the same table and default index 7.
	 */
	private void initDnsQueIpSample(){
		dnsQuerySrcIpSimpleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			dnsQuerySrcIpSimpleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getDnsQuerySrcIpSimple() != null){
			dnsQuerySrcIpSample = dnsQuerySrcIpSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsQuerySrcIpSimple()).getLabel();
		}else{
			dnsQuerySrcIpSample = dnsQuerySrcIpSimpleRateList.get(7).getLabel();
		}
	}
	

	/**
	 * DNS request source-IP sampling. This is kept apart from the query source-IP list because it
	 * reads a different TopN field.
	 */
	private void initDnsReqIpSample(){
	
		dnsReqSrcIpRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			dnsReqSrcIpRateList.add(new LangPair((int)Math.pow(2,i) + ":1", String.valueOf(i)));
		}
		
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getDnsReqSrcIpSimple() != null){
			dnsReqSrcIpSample = dnsReqSrcIpRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsReqSrcIpSimple()).getLabel();
		}else{
			dnsReqSrcIpSample = dnsReqSrcIpRateList.get(7).getLabel();
		}
	}
	

	/**
	 * HTTPS sampling choices. A null TopN form or value falls back to index 7.
	 */
	private void initHttpsSample(){
		httpsSimpleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			httpsSimpleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getHttpsSimple() != null){
			httpsSample = httpsSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpsSimple()).getLabel();
		}else{
			httpsSample = httpsSimpleRateList.get(7).getLabel();
		}
	}
	

	/**
	 * SIP source-IP sampling, with the same 16-step table and bounds.
	 */
	private void initSipIpSample(){
		sipSrcIpSimpleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			sipSrcIpSimpleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple() != null){
			sipSrcIpSample = sipSrcIpSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple()).getLabel();
		}else{
			sipSrcIpSample = sipSrcIpSimpleRateList.get(7).getLabel();
		}
	}
	
	/**
	 * SIP caller sampling. The loop body is the single add; the lookup below runs once after the
	 * list is full.
	 */
	private void initSipCallerSample(){
		sipCallerSimpleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++)
			sipCallerSimpleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getSipCallerSimple() != null){
			sipCallerSample = sipCallerSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipCallerSimple()).getLabel();
		}else{
			sipCallerSample = sipCallerSimpleRateList.get(7).getLabel();
		}
	}
	
	/**
	 * SIP callee sampling, indexed by the stored value with default 128:1.
	 */
	private void initSipCalleeSample(){
		sipCalleeSimpleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			sipCalleeSimpleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple() != null){
			sipCalleeSample = sipCalleeSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple()).getLabel();
		}else{
			sipCalleeSample = sipCalleeSimpleRateList.get(7).getLabel();
		}
	}
	
	/**
	 * TCP new-connection sampling. The stored value outside 0..15 throws, and null uses index 7.
	 */
	private void initTcpNewConnSample(){
		tcpNewConnSimpleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			tcpNewConnSimpleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getTcpNewConnSimple() != null){
			tcpNewConnSample = tcpNewConnSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getTcpNewConnSimple()).getLabel();
		}else{
			tcpNewConnSample = tcpNewConnSimpleRateList.get(7).getLabel();
		}
	}
	

}
