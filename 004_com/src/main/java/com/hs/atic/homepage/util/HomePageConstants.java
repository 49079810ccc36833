package com.hs.atic.homepage.util;

/**
 * The string codes are matched against values sent by the page. The same text can mean different
 * things in different groups. For example, "1" is STATTYPE_FLOW_MAX, STATTYPE_DNS_AVG,
 * TYPE_FLUX_IN, UNITTYPE_PPS, TYPE_DNSREQUEST_IP and TIMELEVEL_MINUTE, so a value is only
 * meaningful together with the key or request type it came with.
 */
public class HomePageConstants {
	//--------------------const value for homepage start------------------------------------------
	
	/**********************************/
	/**      homePage Charts START   **/
	/**********************************/
	/**首页监控区域单个图表 REQUESTTYPE 定义 start**/
	/**首页流量对比图表REQUESTTYPE*/
	public static final String REQUESTTYPE_TRAFFICCOMPARISON = "trafficComparison";
	/**首页监控区域流量TopN图表REQUESTTYPE*/
	public static final String REQUESTTYPE_ZONETRAFFICTOPN = "zoneTrafficTopN";
	/**首页监控区域IP流量TOPN图表REQUESTTYPE*/
	public static final String REQUESTTYPE_IPTRAFFICTOPN = "ipTrafficTopN";
	/**首页监控区域TopN请求折线图图表REQUESTTYPE*/
	public static final String REQUESTTYPE_TOPNREQUESTTREND = "topNRequestTrend";
	/**首页监控区域解析成功率图表REQUESTTYPE*/
	public static final String REQUESTTYPE_RESOLUTIONSUCCESSRATIO = "resolutionSuccessRatio";
	/**单独点击获取datas值得对应reqeustType ，清洗流量对比*/
	public static final String REQUESTTYPE_TRAFFICCOMPARISON_CLEAN = "trafficComparisonClean";
	/**单独点击获取datas值得对应reqeustType ，检测流量对比*/
    public static final String REQUESTTYPE_TRAFFICCOMPARISON_DETECT = "trafficComparisonDetect";
    /**安全分析单攻击流量 页面跳转传递数据REQUESTTYPE*/
    public static final String REQUESTTYPE_SINGLEATTACKLOGFLOW = "singleAttackLogFlow";
	/**单独点击获取datas值得对应reqeustType ，清洗区域流量TopN*/
    public static final String REQUESTTYPE_ZONETRAFFICTOPN_CLEAN = "zoneTrafficTopNClean";
	/**单独点击获取datas值得对应reqeustType ，检测区域流量TopN*/
    public static final String REQUESTTYPE_ZONETRAFFICTOPN_DETECT = "zoneTrafficTopNDetect";
	/**单独点击获取datas值得对应reqeustType ，清洗IP流量TOPN*/
    public static final String REQUESTTYPE_IPTRAFFICTOPN_CLEAN = "ipTrafficTopNClean";
	/**单独点击获取datas值得对应reqeustType ，检测IP流量TOPN*/
    public static final String REQUESTTYPE_IPTRAFFICTOPN_DETECT = "ipTrafficTopNDetect";
	/**单独点击获取datas值得对应reqeustType ，清洗TopN请求折线图*/
    public static final String REQUESTTYPE_TOPNREQUESTTREND_CLEAN = "topNRequestTrendClean";
	/**单独点击获取datas值得对应reqeustType ，检测TopN请求折线图*/
    public static final String REQUESTTYPE_TOPNREQUESTTREND_DETECT = "topNRequestTrendDetect";
	/**单独点击获取datas值得对应reqeustType ，清洗解析成功率*/
    public static final String REQUESTTYPE_RESOLUTIONSUCCESSRATIO_CLEAN = "resolutionSuccessRatioClean";
	/**单独点击获取datas值得对应reqeustType ，检测解析成功率*/
    public static final String REQUESTTYPE_RESOLUTIONSUCCESSRATIO_DETECT = "resolutionSuccessRatioDetect";

	/**首页监控区域单个图表 REQUESTTYPE 定义 end**/
	
	
    /**资源和报告的ID定义 start**/
	/**首页监控区域流量对比图表reportId*/
	public static final String REPORTID_FLOWCOMPARE = "flowCompare";
	/**安全分析单攻击流量 reportId*/
	public static final String REPORTID_SINGLEATTACK = "singleAttackExactFlow";
	/**首页监控区域流量TopN图表reportId*/
	public static final String REPORTID_ZONEFLUXTOPN = "zoneFluxTopN";
    /**首页监控区域IP流量TopN图表reportId*/
 	public static final String REPORTID_IPFLUXTOPN = "ipFluxTopNOne";
    /**首页监控区域DNS查询流图表reportId*/
  	public static final String REPORTID_DNSTOPN = "dnsTopN";
    /**首页监控区域解析成功率图表reportId*/
 	public static final String  REPORTID_ANALYZESUCCESSRATE  = "analyzeSuccessRate";
    /**安全分析单攻击流量 datasource*/
    public static final String DATASOURCEID_SINGLEATTACK = "attackExactFlowData";
    /**dashboard首页流量对比 datasource*/
    public static final String DATASOURCEID_FLOWCOMPARE = "flowCompareChartDS";
    /**首页流量TopN图表datasource*/
    public static final String DATASOURCEID_ZONEFLUXTOPN = "mysqlZoneTopN";
    /**首页IP流量TopN图表datasource*/
  	public static final String DATASOURCEID_IPFLUXTOPN = "mysqlIpTopAvg";
    /**首页DNS查询流图表datasource*/
   	public static final String DATASOURCEID_DNSTOPN = "mysqlDnsGraph";
    /**首页解析成功率图表datasource*/
  	public static final String DATASOURCEID_ANALYZESUCCESSRATE = "analyzeSuccessRateChartDS";
    /**资源和报告的ID定义 end**/
	
    
    
    
	/**echart图类型定义 start**/
	/**echart图表类型变量定义，时序曲线图*/
	public static final String CHARTTYPE_TIMESERIESCHART = "TimeSeriesChart";
	/**echart图表类型变量定义，百分比曲线图*/
	public static final String CHARTTYPE_PERCENT_TIMESERIESCHART = "PercentTimeSeriesChart";
	/**echart图表类型变量定义，3D柱状图*/
	public static final String CHARTTYPE_BARCHART3D = "BarChart3D";
	/**echart图表类型变量定义，2D柱状图*/
	public static final String CHARTTYPE_BARCHART = "BarChart";
	/**echart图类型定义 end**/
	
	
	/**时间范围类型变量定义 start**/
	/**时间范围类型变量定义，小于1天*/
	public static final String TIMETYPE_LESS_1_DAY = "less1day";
	/**时间范围类型变量定义，大于等于1天*/
	public static final String TIMETYPE_MORE_THAN_1_DAY = "morethan1day";
	/**时间范围类型变量定义 end**/
	
	/**设备类型常量定义**/
	public static final String DEVICETYPE_CLEAN = "clean";
	/**
	 * These two values select between the clean and detect variants. They line up with the _CLEAN
	 * and _DETECT request types above.
	 */
	public static final String DEVICETYPE_DETECT = "detect";
	
	/**单位类型常量定义**/
	public static final String UNITTYPE_KBPS = "0";
	/**
	 * UNITTYPE_KBPS and UNITTYPE_PPS are string codes counted from zero ("0" and "1"). The int
	 * UNIT_KBPS and UNIT_PPS below use 1 and 2 for the same units, so the two sets cannot be
	 * swapped.
	 */
	public static final String UNITTYPE_PPS = "1";
    
    
	/**设备、区域、规则、业务系统常量定义  start**/
	/**全选时的区域 define*/
	public static final int CONSTANT_ALL_ZONE_SELECT_ALL = 0;
    /**流量统计类型定义**/
	/**流量统计最高流量**/
	public static final String STATTYPE_FLOW_MAX = "1";
	/**流量统计平均流量**/
	public static final String STATTYPE_FLOW_AVG = "2";
	/**DNS统计类型定义，平均值**/
	public static final String STATTYPE_DNS_AVG = "1";

	/**区域flux总流量**/
	public static final String TYPE_FLUX_IN = "1";
	/**区域flux攻击流量**/
	public static final String TYPE_FLUX_ATTACK = "2";
	
	/** DNSRequest查询类型-按域名**/
	public static final String TYPE_DNSREQUEST_NAME = "0";
	/** DNSRequest查询类型-按IP**/
	public static final String TYPE_DNSREQUEST_IP = "1";
	
	/**topN报表前端展示规则 start**/
	/**获取数据的key-设备名称*/
	public static final String MAPKEY_DEVICE = "netDevice_combobox";
	/**获取数据的key-区域id*/
	public static final String MAPKEY_ZONE = "zone_combobox";
	/**获取数据的key-业务系统*/
	public static final String MAPKEY_BIS = "bis_combobox";
	/**获取数据的key-协议*/
	public static final String MAPKEY_PROTOCOL = "protocol_combobox";
	/**获取数据的key-时间范围*/
	public static final String MAPKEY_DATERANGE = "dateRange";
	/**获取数据的key-统计类型*/
	public static final String MAPKEY_STATTYPE = "type_combobox";
	/**获取数据的key-数据规格化单位*/
	public static final String MAPKEY_UNIT = "unit";
	/**获取数据的key-开关状态*/
	public static final String MAPKEY_SWITCHOPTION = "switchOption";
	/**获取数据的key-ip地址，包括ip、ip/掩码、ip段*/
	public static final String MAPKEY_IP = "zone_ip";
	/**获取数据的key-类型*/
	public static final String MAPKEY_TYPE = "type";
	/**获取数据的key-topN*/
	public static final String MAPKEY_TOPN = "TOPN";
	/**时间参数常量定义，当时间单位为分钟时，从前端获取到的时间类型值为1*/
	public static final String TIMELEVEL_MINUTE = "1";
	/**传递参数常量定义，一次查询数据的所需要的时间长度为 5分钟*/
	public static final long TIME_5MINUTES = 5*60;
	/**传递参数常量定义，一次查询数据的所需要的时间长度为 一天*/
	public static final long TIME_1DAY =24*60*60;
	/**默认topN为10*/
	public static final String TOPN_TOP10 = "10";
	/**默认业务系统为全部*/
	public static final String BIS_ALL = "0";
	/**默认协议为全部*/
	public static final String PROTOCOL_ALL = "0";
	/**IP地址为全部*/
	public static final String IP_ALL = "";
	/**topN报表前端展示规则 end**/

    /**获取前端隐藏参数值 start**/
	/**获取隐藏值类型*/
	public static final String  JSONVALUEOBJTYPE_HIDDEN = "hidden";
	/**获取时间范围*/
	public static final String JSONVALUEOBJTYPE_DATERANGE = "dateRange";
    /**获取前端隐藏参数值 end**/
	
    
	/**传递参数常量定义 start**/
	/**获取到的单位名称为kbps时对应的值为1*/
	public static final int UNIT_KBPS = 1;
	/**获取到的单位名称为pps时对应的值为2*/
	public static final int UNIT_PPS = 2;
	/**获取到的单位名称为当前连接时对应的值为3*/
	public static final int UNIT_CURRCONN = 3;
	/**获取到的单位名称为新建连接时对应的值为4*/
	public static final int UNIT_NEWCONN = 4;
	/**传递参数常量，数字单位为千时对应的值为1000*/
	public static final long UNIT_ONE_THOUSAND  =1000;
	/**传递参数常量，流量单位换算值，long型/UNIT_FLOW**/
	public static final long UNIT_FLOW = 1000;
	/**传递参数常量，倍数10*/
	public static final long UNIT_TEN  =10;
	/**获取前端 掩码 参数值 start**/
	/**传递参数常量，ipv4掩码值*/
	public static final int MASK_IPV4 = 32;
	/**传递参数常量，ipv6掩码值*/
	public static final int MASK_IPV6 = 128;
	
	//--------------------const value for homepage end--------------------------------------------
}
