/*
 * Backs the NP filter pages: it lists filters a page at a time, prepares the create and edit
 * forms, checks and saves a filter, deploys one filter and deletes filters in a batch. Request
 * values arrive through the setters into fields such as npFilterForm, deviceIdList, npFilterIds
 * and npFilterId. The public methods read those fields, call INpFilterService and
 * IAticDeviceService, and then either fill list fields for the page or send a result string
 * through responseResult. Saving runs the security check first, then checkNpFilterNameAndRule,
 * then builds the device forms and calls the service, and writes the audit log only after that
 * call succeeds. The filter lookups take the session attribute "currentUser" through
 * getConditionMap.
 */
package com.hs.vsm.secservice.ddos.policy.action.npfilter;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterRuleForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * This class is using for UI action of NpFilterAction. Including creation, deletion, deployment and show details of <br>
 * related UI.
 */
public class NpFilterAction extends BaseAction {
    /**
     * Paired with readObject and writeObject at the end, which use only default serialization of
     * the non-transient fields.
     */
    private static final long serialVersionUID = 15453939456931574L;

    /**
     * Errors caught in this action are written here with only the exception message appended, not
     * the stack trace.
     */
    private static final Log LOGGER = LogFactory
            .getInstance(Module.ATIC_CBB_POLICY);

    // For the NP filter list view
    private String npFilterName;

    /**
     * Injected through setNpFilterService. Every filter query, save, deploy, undeploy and delete
     * in this class goes through it, and no method checks it for null first.
     */
    private INpFilterService npFilterService;

    /**
     * viewNpFilterTemplate replaces this list with one page of the service result. It stays an
     * empty list if the query throws before the page data is assigned.
     */
    private List<NPFilterForm> npFilterList = new ArrayList<>();

    /**
     * Comma list of filter ids sent by the page. It is read by startNPFilterProgressbar,
     * deleteNpFilter and validateNpFilterIds, each of which splits it in its own way.
     */
    private String npFilterIds;

    /**
     * Devices of the filter being shown. openEnditNpFilter fills it after replacing device ids
     * with names and error codes with readable text.
     */
    private List<NPFilterDeviceForm> ddosDeviceList = new ArrayList<>();

    /**
     * Candidate devices for the selection box. addDdosDevice appends to it and leaves out devices
     * whose MO id already appears in deviceIdList.
     */
    private List<AticDevice> aticDdosDeviceList = new ArrayList<>();

    /**
     * Injected device service used to page through the user's devices, look up one device by MO
     * id, and list the anti-DDoS devices of a user.
     */
    private IAticDeviceService aticDeviceService;

    private String aticDeviceIds;

    // For create and edit
    private NPFilterForm npFilterForm = new NPFilterForm();

    /**
     * Protocol choices for the page. setProtocolLabelAndValue appends five entries without
     * clearing the list first.
     */
    private List<LangPair> protocolPairList = new ArrayList<>();

    /**
     * Action choices: key "0" carries the localized drop text and key "1" the localized limit
     * text. Both are added by setActionLabelAndValue.
     */
    private List<LangPair> actionPairList = new ArrayList<>();

    /**
     * TCP flag choices added by setTcpFlag, where "--" stands for no flag.
     */
    private List<LangPair> tcpFlagList = new ArrayList<>();

    /**
     * Fragment type choices added by setFragmentType, where "--" stands for no type.
     */
    private List<LangPair> fragmentTypeList = new ArrayList<>();

    /**
     * True when the page creates a filter; the four selection helpers then ignore their argument
     * and pick create defaults. It defaults to false, so the edit branches run unless the request
     * sets it.
     */
    private Boolean newPage = false;

    private Boolean isDeploy = false;

    /**
     * protocolLable holds the selected protocol key and protocolValue the text shown for it. The
     * two are equal except for NUMBER, whose text is the localized label.
     */
    private String protocolLable;

    private String protocolValue;

    /**
     * actionLabel holds the key "0" or "1", and actionValue holds the matching localized drop or
     * limit text.
     */
    private String actionLabel;

    private String actionValue;

    /**
     * Selected device MO ids as a comma list that ends in a comma, such as "12,34,". Every parser
     * in this class strips the last character before splitting, so the value "12,34" would be read
     * as the ids 12 and 3.
     */
    private String deviceIdList;

    /**
     * Selected TCP flag key and shown text. Both hold the same flag string, or "--" when there is
     * none.
     */
    private String tcpFlagLavel;

    private String tcpFlagValue;

    /**
     * Selected fragment type key and shown text. Both hold the same string, or "--" when there is
     * none.
     */
    private String fragmentTypeLabel;

    private String fragmentTypeValue;

    private NPFilterRuleForm npFilterRuleForm;

    /**
     * Id of a single filter from the request. getConditionMap adds it as filterId, so it selects
     * the filter in openEnditNpFilter and deployNpFilter.
     */
    private Long npFilterId;

    // For right devices frame to search devices by name or IP
    private String neName;

    /**
     * @return the neName
     */
    public String getNeName() {
        return neName;
    }

    /**
     * @param neName the neName to set
     */
    public void setNeName(String neName) {
        this.neName = neName;
    }

    public String getTcpFlagLavel() {
        return tcpFlagLavel;
    }

    public void setTcpFlagLavel(String tcpFlagLavel) {
        this.tcpFlagLavel = tcpFlagLavel;
    }

    public String getTcpFlagValue() {
        return tcpFlagValue;
    }

    public void setTcpFlagValue(String tcpFlagValue) {
        this.tcpFlagValue = tcpFlagValue;
    }

    public Long getNpFilterId() {
        return npFilterId;
    }

    public void setNpFilterId(Long npFilterId) {
        this.npFilterId = npFilterId;
    }

    public List<LangPair> getTcpFlagList() {
        return tcpFlagList;
    }

    public void setTcpFlagList(List<LangPair> tcpFlagList) {
        this.tcpFlagList = tcpFlagList;
    }

    public NPFilterRuleForm getNpFilterRuleForm() {
        return npFilterRuleForm;
    }

    public void setNpFilterRuleForm(NPFilterRuleForm npFilterRuleForm) {
        this.npFilterRuleForm = npFilterRuleForm;
    }

    public String getDeviceIdList() {
        return deviceIdList;
    }

    public void setDeviceIdList(String deviceIdList) {
        this.deviceIdList = deviceIdList;
    }

    public String getProtocolLable() {
        return protocolLable;
    }

    public void setProtocolLable(String protocolLable) {
        this.protocolLable = protocolLable;
    }

    public String getProtocolValue() {
        return protocolValue;
    }

    public void setProtocolValue(String protocolValue) {
        this.protocolValue = protocolValue;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public Boolean getNewPage() {
        return newPage;
    }

    public void setNewPage(Boolean newPage) {
        this.newPage = newPage;
    }

    public Boolean getIsDeploy() {
        return isDeploy;
    }

    public void setIsDeploy(Boolean isDeploy) {
        this.isDeploy = isDeploy;
    }

    public List<LangPair> getProtocolPairList() {
        return protocolPairList;
    }

    public void setProtocolPairList(List<LangPair> protocolPairList) {
        this.protocolPairList = protocolPairList;
    }

    public List<LangPair> getActionPairList() {
        return actionPairList;
    }

    public void setActionPairList(List<LangPair> actionPairList) {
        this.actionPairList = actionPairList;
    }

    public String getNpFilterName() {
        return npFilterName;
    }

    public void setNpFilterName(String npFilterName) {
        this.npFilterName = npFilterName;
    }

    public INpFilterService getNpFilterService() {
        return npFilterService;
    }

    public void setNpFilterService(INpFilterService npFilterService) {
        this.npFilterService = npFilterService;
    }

    public String getNpFilterIds() {
        return npFilterIds;
    }

    public void setNpFilterIds(String npFilterIds) {
        this.npFilterIds = npFilterIds;
    }

    public List<NPFilterForm> getNpFilterList() {
        return npFilterList;
    }

    public void setNpFilterList(List<NPFilterForm> npFilterList) {
        this.npFilterList = npFilterList;
    }

    public List<NPFilterDeviceForm> getDdosDeviceList() {
        return ddosDeviceList;
    }

    public void setDdosDeviceList(List<NPFilterDeviceForm> ddosDeviceList) {
        this.ddosDeviceList = ddosDeviceList;
    }

    public List<AticDevice> getAticDdosDeviceList() {
        return aticDdosDeviceList;
    }

    public void setAticDdosDeviceList(List<AticDevice> aticDdosDeviceList) {
        this.aticDdosDeviceList = aticDdosDeviceList;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public String getAticDeviceIds() {
        return aticDeviceIds;
    }

    public void setAticDeviceIds(String aticDeviceIds) {
        this.aticDeviceIds = aticDeviceIds;
    }

    public NPFilterForm getNpFilterForm() {
        return npFilterForm;
    }

    public void setNpFilterForm(NPFilterForm npFilterForm) {
        this.npFilterForm = npFilterForm;
    }

    public List<LangPair> getFragmentTypeList() {
        return fragmentTypeList;
    }

    public void setFragmentTypeList(List<LangPair> fragmentTypeList) {
        this.fragmentTypeList = fragmentTypeList;
    }

    public String getFragmentTypeLabel() {
        return fragmentTypeLabel;
    }

    public void setFragmentTypeLabel(String fragmentTypeLabel) {
        this.fragmentTypeLabel = fragmentTypeLabel;
    }

    public String getFragmentTypeValue() {
        return fragmentTypeValue;
    }

    public void setFragmentTypeValue(String fragmentTypeValue) {
        this.fragmentTypeValue = fragmentTypeValue;
    }

    /**
     * The method for view the filter tab
     */
    public String viewFilterTab() {
        // Returns the success result so the tab renders; no field is read or changed.
        return "success";
    }

    /**
     * This method is to view the NP filter list view.
     */
    public String viewNpFilterTemplate() {
        // Any exception is logged and swallowed, so the page still renders with whatever list and
        // total were set before the failure.
        try {
            npFilterList = new ArrayList<NPFilterForm>();

            // Query by page and sort
            Map<String, String> queryMap = new HashMap<>();

            // The name is put in the map even when it is null, so the service always receives the
            // key.
            queryMap.put("npFilterName", npFilterName);

            // start and pageSize are not declared here and are used as the paging offset and page
            // size of the request.
            Paging page = npFilterService.queryByPage(queryMap, start,
                    pageSize);

            npFilterList = page.getData();

            // Keeps the current page size and start in the session under "pageSize" and "start".
            getSession().setAttribute("pageSize", getPageSize());
            getSession().setAttribute("start", getStart());
            // The total is the full match count from the service, not the size of this page.
            setTotal(page.getCount());

        } catch (Exception e) {
            LOGGER.error("Query NP Filter Error." + e.getMessage());
        }
        return "success";
    }

    /**
     * This method is used to open the create new np filter tab page.
     */
    public String openCreateNpFilter() {
        try {
            // The null arguments below only make sense with newPage true, where the protocol and
            // action helpers use create defaults; the tcp flag and fragment helpers also fall back
            // to "--" on null.
            npFilterForm = new NPFilterForm();

            // set the label and value of related field
            setProtocolLabelAndValue(null);

            setActionLabelAndValue(null);

            setTcpFlag(null);

            setFragmentType(null);
        } catch (Exception e) {
            // Errors are logged and the page still opens with whatever choices were built before
            // the failure.
            LOGGER.error("Init NP Filter Error." + e.getMessage());
        }
        return "success";
    }

    /**
     * A new page selects TCP. On edit the stored protocolType is used, so "UDP" gives label and
     * value "UDP", while "NUMBER" keeps the key and shows the localized number text.
     */
    private void setProtocolLabelAndValue(String protocolType) {
        protocolPairList.add(new LangPair("NUMBER",
                getText("com.hs.vsm.secservice.ddos.np.filter.protocol.number")));
        protocolPairList.add(new LangPair("ICMP", "ICMP"));
        protocolPairList.add(new LangPair("TCP", "TCP"));
        protocolPairList.add(new LangPair("UDP", "UDP"));
        protocolPairList.add(new LangPair("IP", "IP"));

        if (newPage) {
            // If it is a create new page
            setProtocolLable("TCP");
            setProtocolValue("TCP");

            // A new filter also defaults to IPV4, and validateIp later reads this type
            // case-insensitively to choose the address check.
            npFilterForm.setIpType("IPV4");
        } else {
            // If it is a edit page

            // set default protocolLabel
            // instead of showing the protocol number in show page
            if ("NUMBER".equals(protocolType)) {
                setProtocolLable("NUMBER");
                setProtocolValue(getText("com.hs.vsm.secservice.ddos.np.filter.protocol.number"));
            }
            else {
                setProtocolLable(protocolType);
                setProtocolValue(protocolType);
            }
        }
    }

    private void setTcpFlag(String tcpFlag) {
        // A new page, a null flag or an empty flag all select "--", so editing a filter without a
        // flag looks the same as a new page. Any other value, such as "syn", is selected as is.
        tcpFlagList.add(new LangPair("--", "--"));
        tcpFlagList.add(new LangPair("ack", "ack"));
        tcpFlagList.add(new LangPair("fin", "fin"));
        tcpFlagList.add(new LangPair("rst", "rst"));
        tcpFlagList.add(new LangPair("syn", "syn"));
        tcpFlagList.add(new LangPair("syn-ack", "syn-ack"));
        tcpFlagList.add(new LangPair("urg", "urg"));

        if (newPage || null == tcpFlag || "".equals(tcpFlag)) {
            // If it is a create new page or it is null
            setTcpFlagLavel("--");
            setTcpFlagValue("--");
            
        } else {
            // If it is a edit page

            // set default tcpFlag
            setTcpFlagLavel(tcpFlag);
            setTcpFlagValue(tcpFlag);
        }
    }

    private void setFragmentType(String fragmentType) {
        // The same rule as setTcpFlag applies: a new page, null or empty selects "--", otherwise
        // the stored type, such as "fragment", is selected.
        fragmentTypeList.add(new LangPair("--", "--"));
        fragmentTypeList.add(new LangPair("fragment", "fragment"));
        fragmentTypeList.add(new LangPair("non-fragment", "non-fragment"));

        if (newPage || null == fragmentType || "".equals(fragmentType)) {
            // If it is a create new page
            setFragmentTypeLabel("--");
            setFragmentTypeValue("--");
        } else {
            // If it is a edit page

            // set default fragment type
            setFragmentTypeLabel(fragmentType);
            setFragmentTypeValue(fragmentType);
        }
    }

    private void setActionLabelAndValue(Integer value) {
        // A new page selects limit (key "1"). On edit only code 0 maps to drop, and any other
        // code, such as 2, is shown as limit.
        actionPairList.add(new LangPair(String.valueOf(0),
                getText("com.hs.vsm.secservice.ddos.np.filter.drop")));
        actionPairList.add(new LangPair(String.valueOf(1),
                getText("com.hs.vsm.secservice.ddos.np.filter.limit")));

        if (newPage) {
            // If it is a create new page
            setActionLabel(String.valueOf(1));
            setActionValue(getText("com.hs.vsm.secservice.ddos.np.filter.limit"));
        } else {
            // If it is a edit page
            if (value == 0) {
                setActionLabel(String.valueOf(0));
                setActionValue(getText("com.hs.vsm.secservice.ddos.np.filter.drop"));
            } else {
                setActionLabel(String.valueOf(1));
                setActionValue(getText("com.hs.vsm.secservice.ddos.np.filter.limit"));
            }
        }
    }

    /**
     * This method is used to add the DDOS Device and get all the online devices of type 1
     */
    public String addDdosDevice() {
        try {
            // getConditions scopes the device query to the session user and to the optional name
            // or IP filter.
            Map<String, String> queryMap = getConditions();

            // get all ddos device only.
            Paging page = aticDeviceService.getDeviceByPage(queryMap, 0,
                    Integer.MAX_VALUE);

            // A null page or empty data ends the method early, leaving the device list empty and
            // still returning success.
            if (null == page) {
                return "success";
            }

            List<AticDevice> allDddosDeviceList = page.getData();

            if (null == allDddosDeviceList || allDddosDeviceList.isEmpty()) {
                return "success";
            }

            for (AticDevice aticDevice : allDddosDeviceList) {
                // Only devices with type 1 and status 0 are kept; other devices are never offered.
                if (1 == aticDevice.getDeviceType() && 0 == aticDevice.getStatus()) {
                    aticDdosDeviceList.add(aticDevice);

                    // For those device already been selected (already existed), it no longer needs to disply in the
                    // select device box.
                    if (null != deviceIdList && !"".equals(deviceIdList)) {
                        // The selected id list is parsed again for each kept device. The trailing
                        // comma is stripped first, so "12,34," yields the ids 12 and 34, and a
                        // non-numeric id throws into the catch below.
                        String[] deviceIdsArray = deviceIdList.substring(0, deviceIdList.length() - 1)
                                .split(",");

                        for (String deviceId : deviceIdsArray) {
                            // If it is the deviceId in the deviceIdList, no longer display on current page.
                            if (aticDevice.getMoId() == Long.parseLong(deviceId)) {
                                // Removal is from the output list, not from allDddosDeviceList, so
                                // the for-each loop is not disturbed.
                                aticDdosDeviceList.remove(aticDevice);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // On error the page still gets the devices collected so far.
            LOGGER.error("Add DDOS Device Error." + e.getMessage());
        }
        return "success";
    }

    /**
     * Builds the device query: nameOrIp is added only when neName is non-empty, after trimming;
     * isDdosType, userId and isAdmin are always added from the session user.
     */
    private Map<String, String> getConditions() {
        Map<String, String> queryMap = new HashMap<>();
        if (!StringUtils.isEmpty(neName)) {
            queryMap.put("nameOrIp", neName.trim());
        }
        User currentUser = (User) getSession().getAttribute("currentUser");
        queryMap.put("isDdosType", "true");
        queryMap.put("userId", String.valueOf(currentUser.getUserID()));
        queryMap.put("isAdmin", currentUser.getIsAdmin());
        return queryMap;
    }

    /**
     * This method is used to show the details of a np filter
     */
    public String openEnditNpFilter() {
        // A missing session user is rejected with security code 206 before any query is made.
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (currentUser == null) {
            throw new LegoSecurityException(206L);
        }
        // getConditionMap adds userId, isAdmin and, when set, filterId from npFilterId, so the
        // lookup is scoped to this user and the requested filter.
        Map<String, String> queryMap = getConditionMap();
        npFilterForm = npFilterService.queryById(queryMap);

        // When no filter matches, the lists stay empty and the page still gets success.
        if (null != npFilterForm) {

            // set the label and value of related field
            setActionLabelAndValue(npFilterForm.getFilterAction());

            setTcpFlag(npFilterForm.getNpFilterRuleForm().getTcpFlag());

            setProtocolLabelAndValue(npFilterForm.getProtocolType());

            setFragmentType(npFilterForm.getNpFilterRuleForm()
                    .getFragmentType());

            // Get all ddos device name,instead of MOID
            List<AticDevice> antiAllList = aticDeviceService.getAntiDDoSDevice(currentUser
                    .getUserID());

            // Indexing the user's anti-DDoS devices by MO id lets each device id of the filter be
            // turned into a name with one map lookup.
            Map<Long, AticDevice> aticDdosMap = new HashMap<Long, AticDevice>();

            for (AticDevice aticDevice : antiAllList) {
                aticDdosMap.put(aticDevice.getMoId(), aticDevice);
            }

            List<NPFilterDeviceForm> npFilterDeviceFormList = npFilterForm
                    .getNpFilterDeviceFormList();

            for (NPFilterDeviceForm npFilterDeviceForm : npFilterDeviceFormList) {
                AticDevice aticDevice = aticDdosMap.get(npFilterDeviceForm
                        .getDeviceId());
                // A device missing from the user's list keeps whatever name its form already had.
                if (null != aticDevice) {
                    npFilterDeviceForm.setDeviceName(aticDevice.getName());
                }
                // The error code field is reused for display text. A code with a localized message
                // becomes that message with "[$0]" replaced by the error parameter, or by nothing
                // when it is null: "limit [$0]" with parameter "8" becomes "limit 8". A code
                // without text is left as is, and no code becomes "--".
                String errorCode = npFilterDeviceForm.getErrorCode();

                if (null != errorCode) {
                    Locale locale = LocaleUtil.getInstance()
                            .getCurrentUserLocale();
                    String msgInfo = AticUtil.getText(errorCode, locale);
                    if (null != msgInfo) {
                        String errorParam = npFilterDeviceForm.getErrorParam();
                        msgInfo = msgInfo.replace("[$0]", null == errorParam ? ""
                                : errorParam);
                        npFilterDeviceForm.setErrorCode(msgInfo);
                    }
                } else {
                    npFilterDeviceForm.setErrorCode("--");
                }
                ddosDeviceList.add(npFilterDeviceForm);
            }
        }

        return "success";
    }

    /**
     * This method is used to check whether NP filter name or rule already been used or user's NP filter at full quota
     * or the selected device has hit its NP filter quota
     */
    private boolean checkNpFilterNameAndRule() {
        // Returns true as soon as one check fails, after sending the reason through
        // responseResult; false lets the save go on. Along the way it also changes the form: the
        // alert and the packet start and end fields are set before the rule comparison.
        Long filterId = npFilterForm.getId();
        String filterName = npFilterForm.getFilterName();
        // The filter's own id is passed with the name; the id is null when creating.
        boolean isExsit = npFilterService.queryByName(filterName, filterId);

        if (isExsit) {
            responseResult("nameExist");
            return true;
        }
        // set deny action which filter alert is zero
        if (npFilterForm.getFilterAction() != 1) {
            // Any action other than 1 (limit) gets alert 0.
            npFilterForm.setFilterAlert(0L);
        }

        // chang the page package length to npfilter package length
        if (null != npFilterForm.getNpFilterRuleForm()) {
            String packetLength = npFilterForm.getNpFilterRuleForm().getPacketLength();
            if (null != packetLength && !"".equals(packetLength)) {
                // The page value is split on "-": "64-1500" sets packet start length 64 and end
                // length 1500.
                String[] packageLengthArray = packetLength.split("-");
                npFilterForm.getNpFilterRuleForm().setPacketStartLength(
                        Integer.parseInt(packageLengthArray[0]));
                npFilterForm.getNpFilterRuleForm().setPacketEndLength(
                        Integer.parseInt(packageLengthArray[1]));
            }
        }

        // The form's CRC value is compared with the CRC of every other filter. The first equal
        // value replies "ruleExist;" followed by the other filter's name.
        Long newCrc = npFilterForm.getCalcCrc();

        // Check whether another filter already has the same rule
        List<NPFilterForm> allNpFilterList = npFilterService.queryAllNpFilterExcludeFilterId(filterId);

        for (NPFilterForm npRuleForm : allNpFilterList) {

            if (newCrc.equals(npRuleForm.getCalcCrc())) {
                responseResult("ruleExist;" + npRuleForm.getFilterName());
                return true;
            }
        }

        // Check user reach the max NP filter count or not
        if (null == filterId) {
            // Only a new filter, one with a null id, is checked against the count limit.
            boolean isMaxNpFilter = npFilterService.checkNpFilterNumberLimit();
            if (isMaxNpFilter) {
                responseResult("maxNumber");
                return true;
            }
        }

        // Check that device has hit its NP filter quota or not.
        if (null != deviceIdList && !"".equals(deviceIdList)) {
            // Each selected device is checked against its quota with the current filter id. The
            // first full device ends the loop and its name is sent as "maxDevice:name".
            String[] deviceIdsArray = deviceIdList.substring(0, deviceIdList.length() - 1).split(",");

            for (String deviceId : deviceIdsArray) {
                boolean isMaxDevice = npFilterService
                        .checkNpFilterDeviceNumberLimit(Long.parseLong(deviceId), filterId);

                if (isMaxDevice) {

                    AticDevice deviceInfo = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));

                    responseResult("maxDevice:" + deviceInfo.getName());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This method is to check the CRUD security permission and start the progress bar for batch operation
     */
    public String startNPFilterProgressbar() {

        // Parses the comma list into ids, and a non-numeric id throws NumberFormatException. An
        // empty input passes an empty list to the zone check for "NPFilter".
        List<Long> filterIds2Check = new ArrayList<>();
        if (!StringUtils.isEmpty(npFilterIds)) {
            String[] ids = npFilterIds.split(",");
            for (int i = 0; i < ids.length; i++) {
                filterIds2Check.add(Long.parseLong(ids[i]));
            }
        }

        ZoneBisUtil.checkUserSecurity("NPFilter", filterIds2Check);
        return "success";
    }

    /*
     * This method is used to save the action which is create or modify np filter.
     */
    public void saveNpFilter() {

        // Identify the page is modify or create new
        boolean isCreate = null == npFilterForm.getId() ? true : false;

        // A null id means create, so only an edit runs the security check on an existing filter
        // id.
        if (!isCreate) {
            // Check the security for the CRUD
            List<Long> filterIds2Check = new ArrayList<>();
            filterIds2Check.add(npFilterForm.getId());

            ZoneBisUtil.checkUserSecurity("NPFilter", filterIds2Check);
        }

        // check all the validate based on database level
        boolean isExist = checkNpFilterNameAndRule();
        // A failed check has already sent its result string, so the save just stops.
        if (isExist) {
            return;
        }

        // Ids such as "12,34," lose their trailing comma and are all checked by
        // BisUtil.checkUserSecurity before any device form is built. The new forms then replace
        // the filter's device list. With no ids, the form keeps the device list it arrived with.
        if (null != deviceIdList && !deviceIdList.isEmpty()) {
            List<NPFilterDeviceForm> deviceFormsList = new ArrayList<>();

            String[] deviceIds = deviceIdList.substring(0, deviceIdList.length() - 1).split(",");

            // check the security for the deviceId.
            List<Long> moIdList = new ArrayList<>();
            for (String deviceId : deviceIds) {
                moIdList.add(Long.parseLong(deviceId));
            }
            BisUtil.checkUserSecurity(moIdList);

            for (String deviceId : deviceIds) {
                NPFilterDeviceForm deviceForm = new NPFilterDeviceForm();
                deviceForm.setDeviceId(Long.parseLong(deviceId));
                deviceFormsList.add(deviceForm);
            }
            npFilterForm.setNpFilterDeviceFormList(deviceFormsList);
        }

        // Make sure all of the operations are successful
        try {
            // Checked errors are logged and rethrown unchanged, and any other exception is wrapped
            // in LegoUncheckedException. Both paths write the failed entry under the create
            // operation key.
            npFilterService.saveNpFilter(npFilterForm);
        } catch (LegoCheckedException e) {
            LOGGER.error("save np filter failed, " + e.getMessage());
            systemOpeLog(
                    "com.hs.vsm.secservice.ddos.policy.operation.create.npfilter",
                    "lego.dic.module.NPFilter", false, null, null, npFilterForm.getFilterName(),
                    SysoplogLevel.info.getValue(), false, e);
            throw e;
        } catch (Exception e) {
            LOGGER.error("save np filter failed, " + e.getMessage());
            systemOpeLog(
                    "com.hs.vsm.secservice.ddos.policy.operation.create.npfilter",
                    "lego.dic.module.NPFilter", false, null, null, npFilterForm.getFilterName(),
                    SysoplogLevel.info.getValue(), false, e);
            throw new LegoUncheckedException(e);
        }

        // Write operation log for create new filter and modify filter
        if (isCreate) {
            // Success is logged only after the service call returns, with separate keys for create
            // and modify.
            optCreateNPFilter(npFilterForm);
        } else {
            optModifyNPFilter(npFilterForm);
        }

        // The reply is the id followed by ";saveSuccesed". The id is read from the form after the
        // save call.
        responseResult(npFilterForm.getId() + ";saveSuccesed");
    }

    /**
     * This method is used to deploy np filter to real device for tempNp Filter
     */
    public void deployNpFilter() {
        // resultMap stays null if the service returns null; the final branch then replies success
        // without writing an audit entry.
        Map<Long, Set<Long>> resultMap = null;
        // this method could be use to deploy template np filter,which filter Id is not null;
        Map<String, String> queryMap = getConditionMap();

        // The lookup is scoped to the session user and npFilterId. When nothing matches, the reply
        // is "DeployFail" and no deploy is attempted.
        NPFilterForm filterForm = npFilterService.queryById(queryMap);
        if (null == filterForm) {
            responseResult("DeployFail");
            return;
        }

        try {

            // Only npFilterId is passed; the other three arguments are null.
            resultMap = npFilterService.deployNpFilter(npFilterId, null, null,null);

        } catch (Exception e) {
            // A thrown deploy writes a failed audit entry and replies "DeployFail".
            LOGGER.error("Deploy NPFilter Error." + e.getMessage());

            String detail = "com.hs.vsm.secservice.ddos.policy.operation.deploy.npfilter.fail";
            String detailPara[] = new String[] { npFilterForm.getFilterName() };
            optDeployNPFilter(npFilterForm, false, detail, detailPara);
            responseResult("DeployFail");
            return;
        }

        // When it is not deploy successfully, return fail message
        if (null != resultMap && !resultMap.isEmpty()) {
            String detail = "com.hs.vsm.secservice.ddos.policy.operation.deploy.npfilter.fail";
            String detailPara[] = new String[] { filterForm.getFilterName() };
            optDeployNPFilter(filterForm, false, detail, detailPara);
            responseResult("DeployFail");

        } else if (null != resultMap && resultMap.isEmpty()) {
            String detail = "com.hs.vsm.secservice.ddos.policy.operation.deploy.npfilter.success";
            String detailPara[] = new String[] { filterForm.getFilterName() };
            optDeployNPFilter(filterForm, true, detail, detailPara);
            responseResult("success");
        } else {
            responseResult("success");
        }
    }

    /**
     * This method is used to delete NP filter by batch operation
     */
    public void deleteNpFilter() {

        // Looks up every id first and builds one batch entry per filter plus a joined name list.
        // Only after that does it undeploy all the filters and delete them in one batch.
        List<BatchOperation> batchOperation = new ArrayList<>();

        List<Long> filterIdList = new ArrayList<>();

        if (!StringUtils.isEmpty(npFilterIds)) {
            // String.split drops a trailing empty item, so both "4,8," and "4,8" give ids 4 and 8.
            String[] substring = npFilterIds.split(",");
            // Any non-numeric id throws NumberFormatException before anything is looked up or
            // deleted.
            for (String id : substring) 
                filterIdList.add(Long.parseLong(id));
        }

        User currentUser = (User) getSession().getAttribute("currentUser");
        // The session user's id is passed as the last argument of unDeployNpFilter.
        Long adminId = currentUser.getUserID();
        // all the filter names,used for the audit operation
        StringBuilder filterNames = new StringBuilder();

        for (Long id : filterIdList) {
            // Each id gets a fresh map, and its filterId replaces any filterId that
            // getConditionMap added from npFilterId.
            Map<String, String> queryMap = getConditionMap();
            queryMap.put("filterId", String.valueOf(id));

            NPFilterForm filterForm = npFilterService.queryById(queryMap);
            // An id with no match aborts the whole request with code 206 before anything is
            // undeployed.
            if (null == filterForm) {
                throw new LegoSecurityException(206L);
            }
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(id);
            bo.setTargetName(filterForm.getFilterName());
            bo.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.delete.npfilter.success");
            bo.setDetailParam(new String[] { filterForm.getFilterName() });
            batchOperation.add(bo);
            filterNames.append(filterForm.getFilterName()).append(",");
        }
        // Removes the comma after the last name, when there is at least one name.
        if (filterNames.length() > 0) {
            filterNames.deleteCharAt(filterNames.length() - 1);
        }
        try {
            // Undeploy runs before the batch delete, so if it throws, deleteInBatch is never
            // called. The failure log then carries all the names joined, such as "a,b".
            npFilterService.unDeployNpFilter(filterIdList, null, null,adminId);

            batchOperationResult = npFilterService.deleteInBatch(batchOperation);
            
            // bathResult receives the batch outcome before the batch log writes one entry per
            // BatchOperation.
            bathResult(batchOperationResult);
            
            systemOpeLogBatch(
                    "com.hs.vsm.secservice.ddos.policy.operation.delete.npfilter",
                    "lego.dic.module.NPFilter", false, SysoplogLevel.info.getValue(),
                    batchOperation);

        } catch (LegoCheckedException e) {
            LOGGER.error("UnDeploy NPFilter Error." + e.getMessage());
            systemOpeLog(
                    "com.hs.vsm.secservice.ddos.policy.operation.delete.npfilter",
                    "lego.dic.module.NPFilter", false, null, null, filterNames.toString(),
                    SysoplogLevel.info.getValue(), false, e);
            throw e;
        } catch (Exception e) {
            LOGGER.error("UnDeploy NPFilter Error." + e.getMessage());
            systemOpeLog(
                    "com.hs.vsm.secservice.ddos.policy.operation.delete.npfilter",
                    "lego.dic.module.NPFilter", false, null, null, filterNames.toString(),
                    SysoplogLevel.info.getValue(), false, e);
            throw new LegoUncheckedException(e);
        }
    }

    /**
     * This method is used to write the operation log for creating NPFilter.
     * 
     * @param filterForm the created filter
     */
    private void optCreateNPFilter(NPFilterForm filterForm) {
        // The filter name serves as the single detail parameter and also as the log target.
        String[] pars = new String[1];
        pars[0] = filterForm.getFilterName();
        systemOpeLog(
                "com.hs.vsm.secservice.ddos.policy.operation.create.npfilter",
                "lego.dic.module.NPFilter", false, pars,
                "com.hs.vsm.secservice.ddos.policy.operation.create.npfilter.success", filterForm.getFilterName(),
                SysoplogLevel.info.getValue(), true, null);
    }

    /**
     * This method is used to write the operation log for modifying NPFilter.
     * 
     * @param filterForm the modified filter
     */
    private void optModifyNPFilter(NPFilterForm filterForm) {
        // Same shape as the create log, but with the modify operation and success keys.
        String[] pars = new String[1];
        pars[0] = filterForm.getFilterName();
        systemOpeLog(
                "com.hs.vsm.secservice.ddos.policy.operation.modify.npfilter",
                "lego.dic.module.NPFilter", false, pars,
                "com.hs.vsm.secservice.ddos.policy.operation.modify.npfilter.success",
                filterForm.getFilterName(), SysoplogLevel.info.getValue(), true, null);
    }

    /**
     * This method is used to write the operation log for deploying NPFilter .
     * 
     * @param filterForm the deployed filter
     * @param isSuccess whether the deployment succeeded
     * @param detail detail key
     * @param detailPara detail parameters
     */
    private void optDeployNPFilter(NPFilterForm filterForm, boolean isSuccess, String detail,
            String[] detailPara) {
        // Builds the entry directly instead of through systemOpeLog: normal level, result 1 on
        // success and 0 on failure, the session user's name, and the request's remote address.
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.deploy.npfilter");
        sysOptLog.setModule("lego.dic.module.NPFilter");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(isSuccess ? 1 : 0);
        sysOptLog.setTarget(filterForm.getFilterName());
        sysOptLog.setDetail(detail);
        sysOptLog.setDetailPara(detailPara);
        User user = (User) getSession().getAttribute("currentUser");
        sysOptLog.setOperator(user.getUserName());

        sysOptLog.setTerminalIp(fetchRequest().getRemoteAddr());
        sysOptLog.setDate(new Date());

        // The log service is fetched through ZoneReferUtil on every call.
        ISysOptLog service = ZoneReferUtil.getSysOptLog();
        service.writeOptLog(sysOptLog);
    }

    /**
     * This method is used to validate the ip, port and packet length exceed the standard range or not
     */
    public boolean validateRuleParameters() {
        // Returns false at the first field out of range, and also on any parse or index error,
        // which the catch logs. A null rule form or an empty field passes.
        NPFilterRuleForm ruleForm = npFilterForm.getNpFilterRuleForm();
        try {
            // For those "NP filter rule" is optional, that's why when the
            // value is empty, no need to check it.
            if (null == ruleForm) {
                return true;
            }

            // Check the ip range for destination IP
            String destMaskIp = ruleForm.getDestinationIp();
            if (null != destMaskIp && !"".equals(destMaskIp)) {
                String[] ipMask = destMaskIp.split("/");

                if (IPUtil.isIpv4(ipMask[0])) {

                    int mask = Integer.parseInt(ipMask[1]);
                    if (mask < 8 || mask > 32) {
                        return false;
                    }
                } else if (IPUtil.isIpv6(ipMask[0])) {
                    // IPv6 masks may go up to 128 but still not below 8; an address of neither
                    // family fails.
                    int mask = Integer.parseInt(ipMask[1]);
                    if (mask < 8 || mask > 128) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            // Check the ip range for source IP
            String srcMaskIp = ruleForm.getSourceIp();
            if (null != srcMaskIp && !"".equals(srcMaskIp)) {
                // The source address follows the same rules as the destination address.
                String[] srcIpMask = srcMaskIp.split("/");

                if (IPUtil.isIpv4(srcIpMask[0])) {

                    int mask = Integer.parseInt(srcIpMask[1]);
                    if (mask < 8 || mask > 32) {
                        return false;
                    }
                } else if (IPUtil.isIpv6(srcIpMask[0])) {
                    int mask = Integer.parseInt(srcIpMask[1]);
                    if (mask < 8 || mask > 128) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            // Check the port range for source port
            String srcPortSection = ruleForm.getSourcePort();
            if (null != srcPortSection && !"".equals(srcPortSection)) {
                // A port may be single, such as "80", or a range, such as "1000-2000". The end is
                // read only when there are exactly two parts, and the order of the two ends is not
                // checked.
                String[] srcPorts = srcPortSection.split("-");

                int srcStartPort = Integer.parseInt(srcPorts[0]);
                if (srcStartPort < 0 || srcStartPort > 65535) {
                    return false;
                }

                if (srcPorts.length == 2) {
                    int srcEndPort = Integer.parseInt(srcPorts[1]);
                    if (srcEndPort < 0 || srcEndPort > 65535) {
                        return false;
                    }
                }
            }

            // Check the port range for destination port
            String descPortSection = ruleForm.getDestinationPort();
            if (null != descPortSection && !"".equals(descPortSection)) {
                // Destination ports have the same limits, and a two-part range with equal ends,
                // such as "80-80", is rejected here.
                String[] descPorts = descPortSection.split("-");

                int descStartPort = Integer.parseInt(descPorts[0]);
                if (descStartPort < 0 || descStartPort > 65535) {
                    return false;
                }

                if (descPorts.length == 2) {
                    int descEndPort = Integer.parseInt(descPorts[1]);
                    if (descEndPort < 0 || descEndPort > 65535 || descStartPort == descEndPort) {
                        return false;
                    }
                }
            }

            // Check the port range for the packet length
            String packageLength = ruleForm.getPacketLength();
            // An empty packet length ends all checks with success, so this field has to stay the
            // last one checked.
            if (null == packageLength || "".equals(packageLength)) {
                return true;
            }

            String[] packageLengthArray = packageLength.split("-");

            // Unlike ports, packet length must be a range: "100" alone fails, "64-1500" passes,
            // and "1500-64" fails on order.
            if (packageLengthArray.length != 2) {
                return false;
            }

            int startPackage = Integer.parseInt(packageLengthArray[0]);
            int endPackage = Integer.parseInt(packageLengthArray[1]);

            if (startPackage < 0 || startPackage > 65535 || endPackage < 0 || endPackage > 65535) {
                return false;
            }

            if (startPackage > endPackage) {
                return false;
            }
        } catch (Exception e) {
            LOGGER.error("Parse Integer Error." + e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * This method is used to validate the ip information
     * 
     * @param ip : ip with mask
     * @return whether the ip is valid
     */
    public boolean validateIp(String ip) {
        // For those "NP filter rule" is optional, that's why when the
        // value is empty, no need to check it.
        if (StringUtils.isBlank(ip)) {
            return true;
        }

        String[] ipAndMask = ip.split("/");
        if (ipAndMask.length != 2) {
            return false;
        }

        // npFilterForm's ipType picks the address family, compared case-insensitively; any type
        // other than ipv4 or ipv6 fails.
        if ("ipv4".equalsIgnoreCase(npFilterForm.getIpType())) {
            if (IPUtil.isIpv4(ipAndMask[0]) && !"0.0.0.0".equals(ipAndMask[0])) {
                int mask = Integer.parseInt(ipAndMask[1]);
                if (mask < 8 || mask > 32) {
                    return false;
                }
            } else {
                return false;
            }
        } else if ("ipv6".equalsIgnoreCase(npFilterForm.getIpType())) {
            if (IPUtil.isIpv6(ipAndMask[0])) {
                int mask = Integer.parseInt(ipAndMask[1]);
                if (mask < 8 || mask > 128) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * This method is used to validate the port information
     * 
     * @param port : port
     * @return whether the port is valid
     */
    public boolean validatePort(String port) {
        // For those "NP filter rule" is optional, that's why when the
        // value is empty, no need to check it.
        if (StringUtils.isBlank(port)) {
            return true;
        }

        try {
            // A value containing "-" must be two numbers in 0..65535 with the end strictly
            // greater, so "80-90" passes while "80-80" and "90-80" fail. "-5" splits into "" and
            // "5", and parsing the empty part fails through the caught NumberFormatException.
            if (port.contains("-")) {

                String[] portArray = port.split("-");

                if (portArray.length != 2) {
                    return false;
                }
                int startPort = Integer.parseInt(portArray[0]);
                int endPort = Integer.parseInt(portArray[1]);

                if (startPort < 0 || startPort > 65535 || endPort < 0 || endPort > 65535) {
                    return false;
                }

                if (endPort <= startPort) {
                    return false;
                }

            } else {
                int startPort = Integer.parseInt(port);
                if (startPort < 0 || startPort > 65535) {
                    return false;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }

    /**
     * This method is used to validate the packet length
     * 
     * @param packetLength : packet length
     * @return whether the packet length is valid
     */
    public boolean validatePacketLength(String packetLength) {
        // For those "NP filter rule" is optional, that's why when the
        // value is empty, no need to check it.
        if (StringUtils.isBlank(packetLength)) {
            return true;
        }

        // The value needs exactly two parts split by "-", each in 0..65535, with the end not below
        // the start. So "100-100" passes here, unlike the port range check.
        String[] packetArray = packetLength.split("-");
        if (packetArray.length != 2) {
            return false;
        }

        try {
            int startPackageLength = Integer.parseInt(packetArray[0]);
            int endPackageLength = Integer.parseInt(packetArray[1]);

            if (startPackageLength < 0 || startPackageLength > 65535 || endPackageLength < 0
                    || endPackageLength > 65535) {
                return false;
            }

            if (endPackageLength < startPackageLength) {
                return false;
            }

        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }

    /**
     * This method is used to validate the device information
     * 
     */
    public boolean validateDeviceIdList() {
        if (null != deviceIdList && !"".equals(deviceIdList)) {

            // Only digits and commas are accepted.
            boolean res = deviceIdList.matches("^[0-9,]+$");

            if (!res) {
                return false;
            }

            // The last character is stripped before counting, to match the trailing comma the
            // other parsers also strip. "1,2," counts two ids, and more than 100 ids fails.
            String[] deviceIdsArray = deviceIdList.substring(0, deviceIdList.length() - 1).split(",");
            if (deviceIdsArray.length > 100) {
                return false;
            }
        }
        return true;
    }

    /**
     * This method is used to validate the NP filter ids
     * 
     */
    public boolean validateNpFilterIds() {
        if (null == npFilterIds || "".equals(npFilterIds)) {
            return true;
        }

        // Only digits and commas are accepted.
        boolean res = npFilterIds.matches("^[0-9,]+$");

        if (!res) {
            return false;
        }

        // The last character is stripped before splitting, so "4,8," checks ids 4 and 8 while
        // "4,8" checks only 4. More than 100 ids fails.
        String[] substring = npFilterIds.substring(0, npFilterIds.length() - 1).split(",");
        if (substring.length > 100) {
            return false;
        }

        for (String item : substring) {
            long pId = Long.parseLong(item);
            // Id 0 is rejected; every id must be at least 1.
            if (pId < 1) {
                return false;
            }
        }
        return true;
    }

    private Map<String, String> getConditionMap() {
        // A missing session user throws LegoSecurityException 206, so each caller stops before any
        // filter query is made.
        User currentUser = (User) getSession().getAttribute("currentUser");

        if (currentUser == null) {
            throw new LegoSecurityException(206L);
        }

        Map<String, String> queryMap = new HashMap<>();
        // userId and isAdmin are always added, and filterId only when npFilterId is set.
        queryMap.put("userId", String.valueOf(currentUser.getUserID()));
        queryMap.put("isAdmin", currentUser.getIsAdmin());
        if (null != npFilterId) {
            queryMap.put("filterId", String.valueOf(npFilterId));
        }
        return queryMap;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads only the default fields; no extra state is restored.
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Must stay symmetric with readObject, which expects default field data only.
        out.defaultWriteObject();
    }
}
