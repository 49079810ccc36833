/*
 * Validates the noflow alert policy data carried by an NfaPolicyEditForm against fixed names, id
 * signs, unit strings and per-unit threshold ranges. Both public checks first turn the edit form
 * into a list of NfaPolicyForm entries with NfaPolicyUtil. They then use selectNfaForm and its two
 * helpers to pick, by name, the edit form's own sub-form to check. checkNfaPolicyThreashold checks
 * every entry fully and throws LegoCheckedException with a code on the first failure.
 * checkNfaParam checks only the first entry's thresholds and returns a boolean. All checks are
 * static and share only the constant caps, so the lazily built instance from getInstance carries
 * no state.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.nfa.util.NfaPolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 功能描述 noflow告警模板参数校验工具类
 * 
 * @类名： NfaCheckUtil
 */
public final class NfaCheckUtil {
    
    //各单位下的阈值上限
    public static final int PPS_KMAXVALUE = 4294967;
    /**
     * The caps come from 2^32 divided by 1000 per unit step and truncated: 4294967296/1000 =
     * 4294967 Kpps, /10^6 = 4294 Mpps, /10^9 = 4 Gpps.
     */
    public static final int PPS_MMAXVALUE = 4294;
    public static final int PPS_GMAXVALUE = 4;
    /**
     * BPS caps take 2^32 Kbps as the base: 4294967296/1000 = 4294967 Mbps and /10^6 = 4294 Gbps.
     */
    public static final int BPS_MMAXVALUE = 4294967;
    public static final int BPS_GMAXVALUE = 4294;
    
    //最小阈值为1
    private static final int MINVALUE= 1;
    
    //PPS上限2^32
    private static final long PPS_MAXVALUE = 4294967296L;  //暂时不用
    //pps单位下的PPS上限
    private static final long PPS_MAXVALUE_2 = 2147483647L;  
    //Kbps单位下的BPS上限2^32
    private static final long BPS_MAXVALUE = 4294967296L;
    //Kbps单位下的BPS上限
    private static final long BPS_MAXVALUE_2 = 2147483647L; 
    
    /**
     * 单一实例
     */
    private static NfaCheckUtil instance = null;
    
    /**
     * 锁
     */
    private static ReentrantLock lock = new ReentrantLock();
    
    /**
     * 初始化方法
     * 
     */
    private NfaCheckUtil() {   

    }
    
    /**
     * 获取单一实例方法
     * 
     * @return 单一实例
     */
    public static NfaCheckUtil getInstance() {
        // The lock makes the null check and the creation one step, so concurrent first calls end
        // up sharing a single instance.
        lock.lock();
        try {
            if (instance == null) {
                // Reflection is called from inside the class, so the private constructor is
                // accessible here.
                instance = NfaCheckUtil.class.newInstance();
            }
        } catch (java.lang.InstantiationException e) {
            // If reflection fails, null is returned instead of an instance, and callers must allow
            // for that.
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } finally {
            // Unlocking in finally also releases the lock on the early returns from the catch
            // blocks.
            lock.unlock();
        }
        return instance;
    }
    
    
    /**
     * 校验Noflow告警阈值数据,需要输入nfaPolicyEditForm对象
     * 
     * 
     * @方法名： checkNfaPolicyThreashold
     * @param：@param nfaPolicyEditForm
     * @return： void
     */
    public static void checkNfaPolicyThreashold(NfaPolicyEditForm nfaPolicyEditForm) {
        // Reassigned on each pass: first to the list entry, then to the sub-form that
        // selectNfaForm picks.
        NfaPolicyForm nfaPolicyForm = null;
        //NfaPolicyEditForm转换成NfaPolicyFormList数组,方便统一逻辑判断
        List<NfaPolicyForm> nfaList = NfaPolicyUtil.nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
        // Entries are checked in list order, and the first failing check throws, so later entries
        // are not examined.
        for (NfaPolicyForm nfaPolicyFormTemp : nfaList) { 
            nfaPolicyForm = nfaPolicyFormTemp;
            // A null name passes checkNfaName, and selectNfaForm then keeps the list entry itself.
            String name = nfaPolicyForm.getName();  
            //检查Noflow名字是否正确
            NfaCheckUtil.checkNfaName(name);
            
            // Null ids pass checkLongId, while any negative id throws 570505.
            Long pkid = nfaPolicyForm.getPkid();
            Long zoneId = nfaPolicyForm.getZoneId();    
            //检查id数据不规范
            NfaCheckUtil.checkLongId(pkid);
            NfaCheckUtil.checkLongId(zoneId);
            
            // Any non-null name has already passed checkNfaName, so it is one of the 16 names the
            // selectors handle, and the edit form's matching sub-form replaces the list entry.
            nfaPolicyForm = NfaCheckUtil.selectNfaForm(nfaPolicyEditForm, nfaPolicyForm, name);
            //检查阈值单位数据(K\M\G)不规范
            NfaCheckUtil.checkThreshold(nfaPolicyForm);
            //检查PPS阈值数据类型不规范
            NfaCheckUtil.checkPpsThreshold(nfaPolicyForm);
            //检查BPS阈值数据类型不规范
            NfaCheckUtil.checkBpsThreshold(nfaPolicyForm);
  
        }

    }
    /**
     * 校验Noflow阈值单位(pps\Kpps\Mpps\Gpps\Kbps\Mbps\Gbps)
     * 
     * 
     * @方法名： checkThreshold
     * @param：@param nfaPolicyForm
     * @return： void
     */
    private static void checkThreshold( NfaPolicyForm nfaPolicyForm) {
        // The match is exact and case-sensitive, so "kpps" or "PPS" is rejected with 570505.
        List<String> ppsTList = new ArrayList<String>();
        ppsTList.add("pps");
        ppsTList.add("Kpps");
        ppsTList.add("Mpps");
        ppsTList.add("Gpps");
        // A null unit is accepted at this step.
        if(null != nfaPolicyForm.getPpsUnit()){
            if(!ppsTList.contains(nfaPolicyForm.getPpsUnit())){
                throw new LegoCheckedException(570505L);
            }
        }
        // bps has no plain unit; only the three prefixed forms are listed.
        List<String> bpsList = new ArrayList<String>();
        bpsList.add("Kbps");
        bpsList.add("Mbps");
        bpsList.add("Gbps");
        if(null != nfaPolicyForm.getBpsUnit()){
            if(!bpsList.contains(nfaPolicyForm.getBpsUnit())){
                throw new LegoCheckedException(570505L);
            }
        }
    }
     /**
     * 校验Long型id是否规范
     * 
     * 
     * @方法名： checkLongId
     * @param：@param id
     * @return： void
     */
    private static void checkLongId( Long id) {
        // Zero is accepted; only values below zero are rejected.
        if(null != id && id < 0){
            throw new LegoCheckedException(570505L);
        }
    }

    /**
     * 检查Noflow名字是否是预设的16个值
     * 
     * 
     * @方法名： checkNfaName
     * @param：@param name
     * @return： void
     */
    private static void checkNfaName(String name) {
        // These 16 names are exactly the names spread across selectNfaForm, selectTcpUdpForm and
        // selectHttpIcmpForm.
        List<String> nfaNames = new ArrayList<String>();
        nfaNames.add("Host_Traffic_Overflow");
        nfaNames.add("Tcp_Syn_Flood");
        nfaNames.add("Tcp_Fragment_Flood");
        nfaNames.add("Tcp_Ack_Flood");
        nfaNames.add("Tcp_Malformed_Flood");
        nfaNames.add("Tcp_RstFin_Flood");
        nfaNames.add("Udp_Flood");
        nfaNames.add("Udp_Fragment_Flood");
        nfaNames.add("Dns_Query_Flood");
        nfaNames.add("Dns_Reply_Flood");
        nfaNames.add("Http_Flood");
        nfaNames.add("Https_Flood");
        nfaNames.add("Sip_Flood");
        nfaNames.add("Icmp_Flood");
        nfaNames.add("Other_Flood");
        nfaNames.add("Dark_Ip");
        // A null name is not rejected here.
        if(null != name){
            if(!nfaNames.contains(name)){
                throw new LegoCheckedException(570505L);
            }
        }
        
    }

    /**
     * 检查PPS阈值数据类型不规范
     * 
     * 
     * @方法名： checkPpsThreshold
     * @param：@param nfaPolicyForm
     * @return： void
     */
    private static void checkPpsThreshold(NfaPolicyForm nfaPolicyForm) {
        // A negative threshold prints as e.g. "-5", which fails the digit test and yields 670804,
        // so the MINVALUE bound below only ever catches 0.
        if(null != nfaPolicyForm && isNumber(String.valueOf(nfaPolicyForm.getPpsThreshold()))){
            // The unit is matched by substring in this order, so "Kpps" takes the K branch and
            // plain "pps" reaches only the last branch; e.g. 0 Kpps throws 670801.
            if(nfaPolicyForm.getPpsUnit().contains("K")){
                if((nfaPolicyForm.getPpsThreshold() > PPS_KMAXVALUE) || (nfaPolicyForm.getPpsThreshold() < MINVALUE) ){ 
                    throw new LegoCheckedException(670801L);
                }
            }else if(nfaPolicyForm.getPpsUnit().contains("M")){
                if((nfaPolicyForm.getPpsThreshold() > PPS_MMAXVALUE)|| (nfaPolicyForm.getPpsThreshold() < MINVALUE) ){ 
                    throw new LegoCheckedException(670802L);
                }
            }else if(nfaPolicyForm.getPpsUnit().contains("G")){
                // Example: 5 Gpps exceeds PPS_GMAXVALUE of 4 and throws 670803.
                if((nfaPolicyForm.getPpsThreshold() > PPS_GMAXVALUE)|| (nfaPolicyForm.getPpsThreshold() < MINVALUE) ){ 
                    throw new LegoCheckedException(670803L);
                }
            }
            else if(nfaPolicyForm.getPpsUnit().contains("pps")){
                // The plain pps cap is PPS_MAXVALUE_2, 2147483647.
                if((nfaPolicyForm.getPpsThreshold() > PPS_MAXVALUE_2 )|| (nfaPolicyForm.getPpsThreshold() < MINVALUE)){
                    throw new LegoCheckedException(670800L);
                }
            }
        }else{
            throw new LegoCheckedException(670804L);
        }
    }
    /**
     * 检查BPS阈值数据类型不规范
     * 
     * 
     * @方法名： checkBpsThreshold
     * @param：@param nfaPolicyForm
     * @return： void
     */
    private static void checkBpsThreshold(NfaPolicyForm nfaPolicyForm) {
        // A null form or a threshold that is not all digits throws 670808.
        if(null != nfaPolicyForm && isNumber(String.valueOf(nfaPolicyForm.getBpsThreshold()))){
            // "Mbps" matches "M", and "Kbps" contains neither "M" nor "G", so each known unit
            // reaches one branch.
            if(nfaPolicyForm.getBpsUnit().contains("M")){
                if((nfaPolicyForm.getBpsThreshold() > BPS_MMAXVALUE) || (nfaPolicyForm.getBpsThreshold() < MINVALUE) ){ 
                    throw new LegoCheckedException(670806L);
                }
            }else if(nfaPolicyForm.getBpsUnit().contains("G")){
                // Example: 4295 Gbps exceeds BPS_GMAXVALUE of 4294 and throws 670807.
                if((nfaPolicyForm.getBpsThreshold() > BPS_GMAXVALUE) || (nfaPolicyForm.getBpsThreshold() < MINVALUE) ){ 
                    throw new LegoCheckedException(670807L);
                }
            }
            else if(nfaPolicyForm.getBpsUnit().contains("Kbps")){
                // Kbps is capped here at BPS_MAXVALUE_2, 2147483647, and going over throws 670805.
                if((nfaPolicyForm.getBpsThreshold() > BPS_MAXVALUE_2) || (nfaPolicyForm.getBpsThreshold() < MINVALUE) ){ 
                    throw new LegoCheckedException(670805L);
                }
            }
        }else{
            throw new LegoCheckedException(670808L);
        }
        
    }

    
    /**
     * 检查计数是否是0-9所组成的
     * 
     * 
     * @方法名： isNumber
     * @param：@param str
     * @return： boolean
     */
    public static boolean isNumber(String str) {   
            // Only ASCII digits are allowed, so a sign, a decimal point or a space makes the
            // result false.
            String regex = "^[0-9]*$";   
            if(AticUtil.isNull(str)) {   
                    return false;   
            }   
            // String.matches needs the whole string to fit the pattern, and the anchors repeat
            // that.
            return str.matches(regex);   
    }    
    
    /**
     * 校验Noflow阈值数据,需要输入nfaPolicyEditForm对象,判断是否非法值,必须大于等于1,小于等于参数字段上限
     * 
     * 
     * @方法名： checkNfaParam
     * @param：@param nfaPolicyEditForm
     * @return： 是否规范
     */
    public static boolean checkNfaParam(NfaPolicyEditForm nfaPolicyEditForm) {
        //NfaPolicyEditForm转换成NfaPolicyFormList数组,方便统一逻辑判断
        List<NfaPolicyForm> nfaList = NfaPolicyUtil.nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
        // Names, ids and unit strings are not checked on this path; only the two threshold checks
        // run.
        Iterator<NfaPolicyForm> iterator = nfaList.iterator();
        //只校验列表中的第一个对象
        if (iterator.hasNext()) { 
            NfaPolicyForm nfaPolicyForm = iterator.next();
            String name = nfaPolicyForm.getName();  
            
            // A name outside the 16 known ones leaves the list entry itself to be checked.
            nfaPolicyForm = NfaCheckUtil.selectNfaForm(nfaPolicyEditForm, nfaPolicyForm, name);
            //PPS与BPS阈值必须都合理
            return checkPpsThresholdValid(nfaPolicyForm) && checkBpsThresholdValid(nfaPolicyForm);
        }
        // An empty converted list counts as valid.
        return true;

    }

    
    /**
     * 选择Noflow简单对象
     * @方法名： selectNfaForm
     * @param：@param nfaPolicyEditForm
     * @param：@param nfaPolicyForm
     * @param：@param name
     * @return： NfaPolicyForm
     */
    private static NfaPolicyForm selectNfaForm(NfaPolicyEditForm nfaPolicyEditForm,
            NfaPolicyForm nfaPolicyForm, String name) {
        // equals is called on the literal, so a null name matches nothing and the form passed in
        // is returned unchanged.
        if("Host_Traffic_Overflow".equals(name)){
            nfaPolicyForm = nfaPolicyEditForm.getHostTotal();
        }else if("Tcp_Syn_Flood".equals(name)){
            nfaPolicyForm = nfaPolicyEditForm.getTcpSynFlood();
        }
        else if("Tcp_Fragment_Flood".equals(name)){
            nfaPolicyForm = nfaPolicyEditForm.getTcpFragmentFlood();
        }
        else if("Tcp_Ack_Flood".equals(name)){ 
            nfaPolicyForm = nfaPolicyEditForm.getTcpAckFlood();
        }
        //细分TCP与UDP
        nfaPolicyForm = selectTcpUdpForm(nfaPolicyEditForm, name,
                nfaPolicyForm);
        //细分http\https\Sip\other\icmp\dark
        nfaPolicyForm = selectHttpIcmpForm(nfaPolicyEditForm, name,
                nfaPolicyForm);
        // The result may be whatever the matching getter on the edit form returns, or the original
        // entry if no name matched.
        return nfaPolicyForm;
    }

    /**
     * Noflow简单对象http\https\Sip\other\icmp\dark
     * @方法名： selectHttpIcmpForm
     * @param：@param nfaPolicyEditForm
     * @param：@param name
     * @param：@param nfaPolicyForm
     * @return： NfaPolicyForm
     */
    private static NfaPolicyForm selectHttpIcmpForm(NfaPolicyEditForm nfaPolicyEditForm, String name,
            NfaPolicyForm nfaPolicyForm) {

        // Covers the last 6 of the 16 names; any other name returns the incoming form as is.
        if("Http_Flood".equals(name)){ 
            nfaPolicyForm = nfaPolicyEditForm.getHttpFlood();
        }else if("Https_Flood".equals(name)){ 
            nfaPolicyForm = nfaPolicyEditForm.getHttpsFlood();
        }
        else if("Sip_Flood".equals(name)){ 
            nfaPolicyForm = nfaPolicyEditForm.getSipFlood();
        }
        else if("Icmp_Flood".equals(name)){
            nfaPolicyForm = nfaPolicyEditForm.getIcmpFlood();
        }
        else if("Other_Flood".equals(name)){
                nfaPolicyForm = nfaPolicyEditForm.getOtherFlood();
        }
        else if("Dark_Ip".equals(name)){
            nfaPolicyForm = nfaPolicyEditForm.getDarkIp();
        }
        
        return nfaPolicyForm;
    }

    /**
     * Noflow简单对象TCP与UDP
     * @方法名： selectTcpUdpForm
     * @param：@param nfaPolicyEditForm
     * @param：@param name
     * @param：@param nfaPolicyForm
     * @return： NfaPolicyForm
     */
    private static NfaPolicyForm selectTcpUdpForm(NfaPolicyEditForm nfaPolicyEditForm, String name,
            NfaPolicyForm nfaPolicyForm) {
        // The name Tcp_Malformed_Flood is served by getTcpAbnormalFlood.
        if("Tcp_Malformed_Flood".equals(name)){
            nfaPolicyForm = nfaPolicyEditForm.getTcpAbnormalFlood();
        }
        else if("Tcp_RstFin_Flood".equals(name)){
            nfaPolicyForm = nfaPolicyEditForm.getTcpRstFinFlood();
        }
        else if("Udp_Flood".equals(name)){  
            nfaPolicyForm = nfaPolicyEditForm.getUdpFlood();
        }
        else if("Udp_Fragment_Flood".equals(name)){
            nfaPolicyForm = nfaPolicyEditForm.getUdpFragmentFlood();
        }
        else if("Dns_Query_Flood".equals(name)){
            nfaPolicyForm = nfaPolicyEditForm.getDnsQueryFlood();
        }
        else if("Dns_Reply_Flood".equals(name)){  
            nfaPolicyForm = nfaPolicyEditForm.getDnsReplyFlood();
        }
        // The incoming form is returned untouched for names handled elsewhere, so
        // selectHttpIcmpForm can still replace it next.
        return nfaPolicyForm;
    }
    /**
     * 判断pps是否合理
     * @方法名： checkPpsThresholdValid
     * @param：@param nfaPolicyForm
     * @return： boolean
     */
    private static boolean checkPpsThresholdValid(NfaPolicyForm nfaPolicyForm) {
        // Uses the same branch order and caps as checkPpsThreshold, but returns false where that
        // method throws.
        if(null != nfaPolicyForm && isNumber(String.valueOf(nfaPolicyForm.getPpsThreshold()))){
            if(nfaPolicyForm.getPpsUnit().contains("K")){
                if((nfaPolicyForm.getPpsThreshold() > PPS_KMAXVALUE) || (nfaPolicyForm.getPpsThreshold() < MINVALUE) ){ 
                    return false;
                }
            }else if(nfaPolicyForm.getPpsUnit().contains("M")){
                if((nfaPolicyForm.getPpsThreshold() > PPS_MMAXVALUE)|| (nfaPolicyForm.getPpsThreshold() < MINVALUE) ){ 
                    return false;
                }
            }else if(nfaPolicyForm.getPpsUnit().contains("G")){
                if((nfaPolicyForm.getPpsThreshold() > PPS_GMAXVALUE)|| (nfaPolicyForm.getPpsThreshold() < MINVALUE) ){ 
                    return false;
                }
            }
            else if(nfaPolicyForm.getPpsUnit().contains("pps")){
                if((nfaPolicyForm.getPpsThreshold() > PPS_MAXVALUE_2 )|| (nfaPolicyForm.getPpsThreshold() < MINVALUE)){
                    return false;
                }
            }
            // A unit that matches no branch gets no range check and is reported as valid.
            return true;
        }else{
            // A null form or a non-digit threshold, including any negative value, is reported as
            // invalid.
            return false;
        }
    }
    /**
     * 判断bps是否合理
     * @方法名： checkBpsThresholdValid
     * @param：@param nfaPolicyForm
     * @return： boolean
     */
    private static boolean checkBpsThresholdValid(NfaPolicyForm nfaPolicyForm) {
        // Follows checkBpsThreshold's branch order but returns a boolean instead of throwing.
        if(null != nfaPolicyForm && isNumber(String.valueOf(nfaPolicyForm.getBpsThreshold()))){
            if(nfaPolicyForm.getBpsUnit().contains("M")){
                if((nfaPolicyForm.getBpsThreshold() > BPS_MMAXVALUE) || (nfaPolicyForm.getBpsThreshold() < MINVALUE)){ 
                    return false;
                }
            }else if(nfaPolicyForm.getBpsUnit().contains("G")){
                if((nfaPolicyForm.getBpsThreshold() > BPS_GMAXVALUE) || (nfaPolicyForm.getBpsThreshold() < MINVALUE) ){ 
                    return false;
                }
            }
            else if(nfaPolicyForm.getBpsUnit().contains("Kbps")){
                // Here Kbps is capped at BPS_MAXVALUE, 4294967296, so 3000000000 Kbps returns
                // true, while checkBpsThreshold throws 670805 for the same value.
                if((nfaPolicyForm.getBpsThreshold() > BPS_MAXVALUE) || (nfaPolicyForm.getBpsThreshold() < MINVALUE) ){ 
                    return false;
                }
            }
            // As with pps, a unit that matches none of M, G or Kbps is reported as valid without a
            // range check.
            return true;
        }else{
            return false;
        }
        
    }

    
}
