/*
 * Defines the string keys used when writing DDoS operation-log entries, and nothing else: there is
 * no logic, only public static final String fields. Module keys name the area of the product a log
 * entry belongs to, operation-name keys give the short title of an action, and detail keys give
 * its full description. The trailing comments record the text each key stands for, where {0}, {1}
 * and so on mark the arguments a caller must pass in that index order. Because callers refer to
 * these constants and not to the literal strings, a key value must stay in step with whatever
 * message table resolves it.
 */
package com.hs.vsm.secservice.sdk.module.ddos;

/**
 * Acts as a holder of constants only; it declares no constructor, methods or state, so every
 * member is read statically.
 */
public class OprationLogConstant
{
    //基本信息
    public static final String MODEL_DDOS_POLICY = "lego.dic.module.ddosApp"; //策略
    /**
     * MODEL_DDOS_POLICY, MODEL_DDOS_SERVICE and MODEL_DDOS_SERVICE_GROUP all hold the same key, so
     * log entries tagged with any of the three are filed under one module; giving one of them a
     * new value separates only that group.
     */
    public static final String MODEL_DDOS_SERVICE = "lego.dic.module.ddosApp"; //基本信息-业务监控列表
    /**
     * Unlike the other module keys this one uses the long dotted operation-log prefix, so it is
     * resolved from the same family of keys as the operation names below.
     */
    public static final String MODEL_DDOS_NE = "com.hs.vsm.secservice.ddos.policy.operation.log.model.ddos"; //基本信息-关联设备状态  
    
    
    
    
    // zone操作的名称--完整信息
    public static final String OPERATION_NAME_MODIFY_ZONE_POLICY = "com.hs.vsm.secservice.ddos.policy.operation.name.modifyzone"; // 修改zoneid为{0}的zone信息
    public static final String OPERATION_ADD_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.log.modifyzone"; // 修改zoneid为{0}添加{1}zone黑名单
    public static final String OPERATION_DELETE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.log.modifyzone"; // 修改zoneid为{0}删除{1}删除黑名单
    /**
     * Takes one argument, the zone id, the same as its operation-name counterpart two lines above,
     * so both can be filled from the same argument array.
     */
    public static final String OPERATION_DETAIL_MODIFY_ZONE_POLICY = "com.hs.vsm.secservice.ddos.policy.operation.detail.modifyzone";// 修改zoneid为{0}的zone信息
    /**
     * Takes two arguments, the zone id as {0} and the blacklist entry as {1}; the delete key that
     * follows uses the same order.
     */
    public static final String OPERATION_NAME_SAVE_ZONE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.name.savezoneblacklist"; // zoneid
                                                                                                                                        // 为{0}添加zone黑名单{1}
    public static final String OPERATION_NAME_DELETE_ZONE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.name.deletezoneblacklist"; // zoneid
                                                                                                                                                // 为{0}删除zone黑名单{1}成功
    public static final String OPERATION_NAME_SAVE_ZONE_BYPASS = "com.hs.vsm.secservice.ddos.policy.operation.name.savezonebypass"; // 在zoneid为{0}的白名单下添加源地址为{1}目的地址为{2}端口为{3}黑名单
    /**
     * The bypass keys take four arguments in a fixed order: zone id, source address, destination
     * address and port, so a caller that swaps source and destination will log them the wrong way
     * round.
     */
    public static final String OPERATION_NAME_DELETE_ZONE_BYPASS = "com.hs.vsm.secservice.ddos.policy.operation.name.deletezonebypass"; // 在zoneid为{0}的白名单下删除源地址为{1}目的地址为{2}端口为{3}黑名单
	/**
	 * The create, modify and delete business-monitoring names form a set; only create records its
	 * argument, the zone id as {0}.
	 */
	public static final String OPERATION_NAME_CREATE_BUSSNESS = "com.hs.vsm.secservice.ddos.policy.operation.name.createbussness"; // 添加zoneid为{0}业务监测
	public static final String OPERATION_NAME_MODIFY_BUSSNESS = "com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness";
	public static final String OPERATION_NAME_DELETE_BUSSNESS = "com.hs.vsm.secservice.ddos.policy.operation.name.deletebussness";
	// zone操作的详细信息
	public static final String OPERATION_DETAIL_SAVE_ZONE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.detail.addzoneblacklist";
	public static final String OPERATION_DETAIL_DELETE_ZONE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.detail.deletezoneblacklist";
	public static final String OPERATION_DETAIL_SAVE_ZONE_BYPASS = "com.hs.vsm.secservice.ddos.policy.operation.detail.addzonebypass";
	public static final String OPERATION_DETAIL_DELETE_ZONE_BYPASS = "com.hs.vsm.secservice.ddos.policy.operation.detail.deletezonebypass";

	/*********************************
	 **PANEL**
	 ********************************/
	// PANEL操作的名称
	public static final String OPERATION_NAME_DEPLOY_PANELNAME = "com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname";// zoneid为{0}的板卡做策略下发板卡{1}成功
	/**
	 * The TOTAL variant takes a list of panels as {1}, where OPERATION_NAME_DEPLOY_PANELNAME takes
	 * a single panel, so one entry can cover a whole deploy across several panels.
	 */
	public static final String OPERATION_NAME_DEPLOY_PANELNAME_TOTAL = "com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname.total";// zoneid为{0}的板卡做策略下发
																																		// 板卡列表{1}
	public static final String OPERATION_NAME_UNDEPLOY_PANELNAME = "com.hs.vsm.secservice.ddos.policy.operation.name.undeploypanelname";// zoneid为{0}的板卡做策略回退板卡{1}成功
	/**
	 * Takes the zone id as {0} and the panel as {1}; its detail counterpart below takes many more
	 * arguments.
	 */
	public static final String OPERATION_NAME_MODIFY_PANELNAME = "com.hs.vsm.secservice.ddos.policy.operation.name.modifypanelname";// 修改zoneid为{0}的板卡{1}的信息成功
	// PANEL操作的详细信息--完整信息
	public static final String OPERATION_DETAIL_DEPLOY_PANELNAME = "com.hs.vsm.secservice.ddos.policy.operation.detail.deploypanelname";// zoneid为{0}的板卡做策略下发板卡{1}成功
	public static final String OPERATION_DETAIL_UNDEPLOY_PANELNAME = "com.hs.vsm.secservice.ddos.policy.operation.detail.undeploypanelname";// 回退zoneid为{0}的板卡{1}
	/**
	 * Takes 36 arguments: {0} the zone id, {1} the panel, then 17 before-and-after pairs from
	 * {2}/{3} up to {34}/{35}; for example the downstream bandwidth change is {12} old and {13}
	 * new, so a caller must pass every pair in this exact order even for values that did not
	 * change.
	 */
	public static final String OPERATION_DETAIL_MODIFY_PANELNAME = "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname";// 编辑zoneid为{0}的板卡{1}信息对清洗阈值参数进行修改；\n将cc抑制模式从{2}修改为{3}。\n将cc弹性接入模式从{4}修改为{5}。\n将syn_code接入模式从{6}修改为{7}。\n将syn_code重传模式从{8}修改为{9}。\n将syn_code抑制模式从{10}修改为{11}。\n将下行带宽从{12}修改为{13}。\n将上行带宽从{14}修改为{15}。\n将下行流量黑洞值从{16}修改{17}为。\n将下行流量阈值从{18}修改为{19}。\n将syn攻击阈值从{20}修改为{21}。\n将会话新建阈值从{22}修改为{23}。\n将syn_flood阈值从{24}修改为{25}；\n将对外服务端口从{26}修改为{27}；\n将下行丢弃阈值从{28}修改为{29}；\n将下行清洗阈值从{30}修改为{31}；\n将清洗策略从{32}修改为{33}；\n将抑制模式从{34}修改为{35}。
		
	// zone能力操作的名称
	public static final String OPERATION_NAME_CREATE_FILTER = "com.hs.vsm.secservice.ddos.policy.operation.name.create.filter";
	/**
	 * The filter operation names for create, modify, delete, deploy and export share the prefix
	 * ending in .filter and take no documented arguments.
	 */
	public static final String OPERATION_NAME_MODIFY_FILTER = "com.hs.vsm.secservice.ddos.policy.operation.name.modify.filter";
	public static final String OPERATION_NAME_DELETE_FILTER = "com.hs.vsm.secservice.ddos.policy.operation.name.delete.filter";
	public static final String OPERATION_NAME_DEPLOY_FILTER = "com.hs.vsm.secservice.ddos.policy.operation.name.deploy.filter";
	public static final String OPERATION_NAME_EXPORT_FILTER = "com.hs.vsm.secservice.ddos.policy.operation.name.export.filter";
	// zone能力操作的名称--完整信息
	public static final String MODEL_DDOS_NPFILTER = "lego.dic.module.NPFilter";
	/**
	 * The packet-filter (NPFilter) keys are logged under MODEL_DDOS_NPFILTER, not the ddosApp
	 * module, and each takes the filter name as {0}.
	 */
	public static final String OPERATION_NAME_CREATE_NPFILTER = "com.hs.vsm.secservice.ddos.policy.operation.create.npfilter"; // 新建报文过滤{0}
	public static final String OPERATION_NAME_MODIFY_NPFILTER = "com.hs.vsm.secservice.ddos.policy.operation.modify.npfilter"; // 编辑报文过滤{0}
	public static final String OPERATION_NAME_DELETE_NPFILTER = "com.hs.vsm.secservice.ddos.policy.operation.delete.npfilter"; // 删除报文过滤{0}
	public static final String OPERATION_NAME_DEPLOY_NPFILTER = "com.hs.vsm.secservice.ddos.policy.operation.deploy.npfilter"; // 下发报文过滤{0}
	// zone能力模版的名称
	public static final String OPERATION_NAME_TEMPLATE_RELATION_ZONE = "com.hs.vsm.secservice.ddos.policy.operation.params.template.relationZone";

	// ZONE--牵引点操作的名称
	public static final String ENABLE_CLOUDCLEAN = "atic.bis.cloud.clean.operation.enable";// 调整zone防护&1为LON防护&2为DUBAI防护
	/**
	 * Enable and disable keep the same trailing note, where arguments are marked &1 and &2 instead
	 * of {n}, so the callers of these two keys pass the protection points in that order.
	 */
	public static final String DISABLED_CLOUDCLEAN = "atic.bis.cloud.clean.operation.disable";// 调整zone防护&1为LON防护&2为DUBAI防护
	/**
	 * The cloud-clean keys from here on use the atic.bis prefix instead of the com.hs.vsm one, so
	 * they are resolved from a different family of keys than the zone and panel keys.
	 */
	public static final String CREATE_CLOUDCLEAN = "atic.bis.cloud.clean.operation.create";
	public static final String DELETE_CLOUDCLEAN = "atic.bis.cloud.clean.operation.delete";
	// ZONE--牵引点操作的详细信息
	/** 启动安全保护成功 */
	public static final String ENABLE_CLOUDCLEAN_AUTOCREATE_SUCESS = "atic.bis.cloud.clean.enable.alter.success";// 保护相关设备成功
	/** 启动安全保护失败 */
	public static final String ENABLE_CLOUDCLEAN_AUTOCREATE_FAILED = "atic.bis.cloud.clean.enable.alter.fail";
	/** 未能保护云端数据中心VM虚机失败 */
	public static final String ENABLE_CLOUDCLEAN_AUTOCREATE_FAILED_HW = "atic.bis.cloud.clean.enable.alter.fail.hw";
	/** 部署流量镜像失败 */
	public static final String ENABLE_CLOUDCLEAN_AUTOCREATE_FAILED_DIVERT = "atic.bis.cloud.clean.enable.alter.fail.divert";
	/** 取消流量镜像部署失败 */
	public static final String ENABLE_CLOUDCLEAN_AUTOCREATE_FAILED_DELETEDRVERT = "atic.bis.cloud.clean.enable.alter.fail.delete.divert";
	/** 停止安全保护成功 */
	public static final String DISABLE_CLOUDCLEAN_AUTOCREATE_SUCESS = "atic.bis.cloudclean.disable.policy.success.oplog.autocreate";// 停止保护相关设备成功
	/** 停止安全保护失败 */
	public static final String DISABLE_CLOUDCLEAN_AUTOCREATE_FAILED = "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate";
	/**
	 * Create and delete each have an autocreate variant for the success case; only create also has
	 * an autocreate failure key, and delete has a second success key without the autocreate
	 * suffix.
	 */
	public static final String CREATE_CLOUDCLEAN_AUTO_SUCESSED = "atic.bis.cloudclean.create.policy.success.oplog.autocreate";
	public static final String CREATE_CLOUDCLEAN_AUTO_FAILED = "atic.bis.cloudclean.create.policy.failed.oplog.autocreate";
	public static final String DELETE_CLOUDCLEAN_AUTO_SUCESSED = "atic.bis.cloudclean.delete.policy.success.oplog.autocreate";
	public static final String DELETE_CLOUDCLEAN_SUCESSED = "atic.bis.cloudclean.delete.policy.success.oplog";

	/**
	 * These four keys come in success and failure pairs for deploying and undoing a divert, so a
	 * caller picks the key from the outcome and keeps the same arguments.
	 */
	public static final String DEPLOY_DIVERT_SUCESSED = "atic.bis.cloudclean.disable.policy.success.oplog.deployDivert";
	public static final String DEPLOY_DIVERT_FAILED = "atic.bis.cloudclean.disable.policy.failed.oplog.deployDivert";
	public static final String UNDO_DEPLOY_DIVERT_SUCESSED = "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert";
	public static final String UNDO_DEPLOY_DIVERT_FAILED = "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert";
	// ZONE--牵引点操作的名称--完整信息
	public static final String DEPLOY_DIVERT = "atic.bis.cloud.clean.operation.deploy";
	/**
	 * Pairs with DEPLOY_DIVERT above as the operation name, while the four keys before it give the
	 * outcome detail.
	 */
	public static final String UNDO_DEPLOY_DIVERT = "atic.bis.cloud.clean.operation.undoDeploy";
	// ZONE--云清洗配置操作的名称--完整信息
	public static final String NOW_TIME = "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.now"; // 参数修改成功，{0}配置修改为立即应用
	/**
	 * Takes the configuration name as {0}; per its note the start time itself is not a numbered
	 * argument and follows the message text.
	 */
	public static final String START_DEFINE_TIME = "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.define";// 参数修改成功，{0}配置修改为应用启动时间定义方式，启动时间为
	public static final String STOP_DEFINE_TIME = "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.define";// 参数修改成功，{0}配置修改为应用停止时间定义方式，停止时间为
	/**
	 * The four start and stop mode keys share {0} as the configuration name, so one argument array
	 * fits any of them.
	 */
	public static final String MANUAL_STOP = "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.manual";// 参数修改成功，{0}配置修改为手动停止方式

	// ZONE--云清洗任务执行操作的名称--new
	public static final String OPERATION_DELETE_BASELINE = "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.deleteTask"; // 手工删除zoneid为{0}的基线任务，基线任务为{1}
	// ZONE--云清洗任务执行操作的详细信息--new
	/******************* 基线任务 ********************/
	public static final String OPERATION_NAME_START_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask";;// 启动选择的zone的id号为{0}的基线任务
	/**
	 * Takes the zone id as {0} and the list of baseline tasks as {1}, while the matching name key
	 * takes only the zone id.
	 */
	public static final String OPERATION_DETAIL_START_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask";// 手工启动zoneid为{0}的基线任务，基线任务列表为{1}
	// 停止页面基线任务
	public static final String OPERATION_NAME_STOP_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.name.stopBaselineTask";// 停止选择的zone的id号为{0}的基线任务
	/**
	 * The batch start and stop names take the zone ids as a single {0}, so a caller passes the
	 * whole selection as one argument.
	 */
	public static final String OPERATION_NAME_BATCHSTART_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask";// 批量启动选择的zone的id号为{0}的基线任务
	public static final String OPERATION_NAME_BATCHSTOP_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.name.batchStopBaselineTask";// 批量停止选择的zone的id号为{0}的基线任务
    
    /**
     * Shares its argument layout with the start detail key: zone as {0}, task list as {1}.
     */
    public static final String OPERATION_DETAIL_STOP_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask";// 基线任务手工停止zone{0}的基线任务，基线任务列表为{1}；

	/**
	 * Create and delete detail keys both take the zone id as {0} and the baseline as {1}; the
	 * failure variant below keeps that order so a caller can swap keys on the outcome alone.
	 */
	public static final String OPERATION_DETAIL_CREATE_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask"; // 创建zoneid为{0}的基线{1}成功
	public static final String OPERATION_DETAIL_DELETE_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.delete.BaselineTask"; // 删除zoneid为{0}的基线{1}成功
	/**
	 * Is the only baseline create or delete key with a separate failure form.
	 */
	public static final String OPERATION_DETAIL_DELETE_BASELINETASK_FAILED = "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.delete.BaselineTask.failed"; // 删除zoneid为{0}的基线{1}失败
	/******************* 基线确认 ********************/
	public static final String OPERATION_NAME_CONFIRM_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.name.confirmBaselineTask";// 启动选择的zone的id号为{0}的基线的确认任务
	/**
	 * The manual confirm, automatic confirm and automatic confirm failure names each take the zone
	 * id as {0}, so the caller picks the key by how confirmation was started and whether it
	 * worked.
	 */
	public static final String OPERATION_NAME_AUTO_CONFIRM_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.name.auto.confirmBaselineTask";// 自动确认选择的zoneid为{0}的基线任务
	/**
	 * Its key ends in lower-case confirmbaselinetask, unlike the other confirm keys, so it must be
	 * matched exactly as written.
	 */
	public static final String OPERATION_NAME_AUTO_CONFIRM_BASELINETASK_FAILURE = "com.hs.vsm.secservice.ddos.policy.operation.name.auto.confirmbaselinetask.failure";// 自动确认选择的zone的id号为{0}的基线任务
	public static final String OPERATION_DETAIL_CONFIRM_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask";
	// zone{0}的基线任务确认，确认结果为{1}；
	public static final String OPERATION_DETAIL_CONFIRM_BASELINETASK_BATCH = "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask.batch";
	// zone{0}的基线任务确认，确认结果为{1}；
	public static final String OPERATION_DETAIL_CONFIRM_BASELINETASK_BATCH_NORESULT = "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask.batch.noresult";
	
	/**
	 * Zone as {0} and confirmation result as {1}, the same pair as the non-failure detail key, so
	 * only the key changes on failure.
	 */
	public static final String OPERATION_DETAIL_CONFIRM_BASELINETASK_FAILURE = "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask.failure";// 基线任务确认zone{0}的基线任务确认，确认结果为{1}；
	// 分组相关
	public static final String MODEL_DDOS_SERVICE_GROUP = "lego.dic.module.ddosApp";
	/**
	 * The create, modify and delete service-group names and details are logged under
	 * MODEL_DDOS_SERVICE_GROUP; no arguments are recorded for them.
	 */
	public static final String OPERATION_NAME_CREATE_SERVICE_GROUP = "com.hs.vsm.secservice.ddos.policy.operation.name.createservicegroup";
	public static final String OPERATION_NAME_MODIFY_SERVICE_GROUP = "com.hs.vsm.secservice.ddos.policy.operation.name.modifyservicegroup";
	public static final String OPERATION_NAME_DELETE_SERVICE_GROUP = "com.hs.vsm.secservice.ddos.policy.operation.name.deleteservicegroup";
	public static final String OPERATION_DETAIL_CREATE_SERVICE_GROUP = "com.hs.vsm.secservice.ddos.policy.operation.detail.createservicegroup";
	public static final String OPERATION_DETAIL_MODIFY_SERVICE_GROUP = "com.hs.vsm.secservice.ddos.policy.operation.detail.modifyservicegroup";
	public static final String OPERATION_DETAIL_DELETE_SERVICE_GROUP = "com.hs.vsm.secservice.ddos.policy.operation.detail.deleteservicegroup";
	
	/*********************************
	 **服务--基本信息--业务监控分组列表**
	 ********************************/
	public static final String OPERATION_DETAIL_CREATE_BUSSNESS_DEFAULT  = "com.hs.vsm.secservice.ddos.policy.operation.detail.createbussness.default"; // 设置SDC上报的默认参数，SDC上报最小阈值为{0}，最大阈值为{1}*|*{0}以上为小流，{1}以上为大流；
	/**
	 * Takes four arguments: old minimum {0}, new minimum {1}, old maximum {2} and new maximum {3};
	 * the second segment after *|* numbers its own arguments from {0} again, so it is filled
	 * separately.
	 */
	public static final String OPERATION_DETAIL_MODIFY_BUSSNESS_DEFAULT  = "com.hs.vsm.secservice.ddos.policy.operation.detail.modifybussness.default"; // 修改SDC上报的默认参数，SDC上报最小阈值由原来的{0}修改为{1}，最大阈值由原来的{2}修改为{3}。*|*{0}以上为小流，{1}以上为大流；
	/**
	 * The first segment takes the zone id as {0}, while the second segment reuses {0} and {1} for
	 * the minimum and maximum thresholds.
	 */
	public static final String OPERATION_DETAIL_DELETE_BUSSNESS_DEFAULT  = "com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness.default"; // 删除zoneid为{0}的业务监控配置；*|*SDC上报默认参数最小阈值为{0}，最大阈值为{1}；


	// 完整信息 可填写真实的操作信息

	// 对于新建业务监控的情况
	public static final String OPERATION_DETAIL_CREATE_BUSSNESS = "com.hs.vsm.secservice.ddos.policy.operation.detail.createbussness"; // 在zoneid
																																			// 为{0}添加业务监测，业务监测信息为{1}*|*zoneid为{0}的业务监测{1}；
	// 对于修改业务监控的情况
	public static final String OPERATION_DETAIL_MODIFY_BUSSNESS = "com.hs.vsm.secservice.ddos.policy.operation.detail.modifybussness"; // 在zoneid
																																			// 为{0}编辑了业务监测，业务监测信息为{1}*|*编辑zoneid为{0}的业务监测，编辑后的业务监测信息为{1}*|*修改前业务信息为{2}*|*名称由{3}修改为{4}*|*目标IP由{5}修改为{6}*|*子网掩码由{7}修改为{8}*|*语义化模式由{9}修改为{10}*|*协议值由{11}修改为{12}*|*源端口值由{13}修改为{14}*|*目的端口值由{15}修改为{16}；
    
	// 对于删除业务监控的情况
	public static final String OPERATION_DETAIL_DELETE_BUSSNESS = "com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness"; // zoneid
																																		// 为{0}的下属业务{1}被删除*|*zoneid为{0}的业务监测{1}被删除；

	
	/************** 运行态监控 - 业务黑名单 ***************/
    // zone
    public static final String OPERATION_NAME_STARTUP_ZONE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.name.startupzoneblacklist"; // 表格下拉列表zone黑名单启动
    /**
     * The startup name and detail keys form a pair, with the detail taking the blacklist id as
     * {0}.
     */
    public static final String OPERATION_DETAIL_STARTUP_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.detail.startupzoneblacklist"; // 启动id为{0}的黑名单
    public static final String OPERATION_NAME_STOP_ZONE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.name.stopzoneblacklist"; // 表格下拉列表zone黑名单停止
    /**
     * Mirrors the startup detail key: the blacklist id is {0}.
     */
    public static final String OPERATION_DETAIL_STOP_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.detail.stopzoneblacklist"; // 停止id为{0}的黑名单


    /************** 运行态监控 - 防御确认 ***************/
    // zone
    public static final String OPERATION_NAME_AFFIRM_DEFENCE = "com.hs.vsm.secservice.ddos.policy.operation.name.affirmdefence"; // 防护效果确认，防护点{0}
    /**
     * Takes the protection point as {0} and the zone list as {1}, while its name counterpart takes
     * only the protection point.
     */
    public static final String OPERATION_DETAIL_AFFIRM_DEFENCE = "com.hs.vsm.secservice.ddos.policy.operation.detail.affirmdefence"; // 防护效果确认{0}，zone列表{1}
    
}
