/*
 * Keeps per-device license records: lists unexpired licenses, checks whether a device's license is
 * still valid, and tracks a counter of remaining switches. syncLicenseInfo parses the text a
 * device command echoes back and merges it with the stored record that has the same license
 * number. When the bandwidth or expiry date changes, it saves the record and posts the change as
 * JSON over HTTPS to the local install IP, retrying up to three times. All date checks compare
 * whole days, using midnight of a yyyy-MM-dd string against midnight of today. The ByDevIp methods
 * find the device through AticDeviceDao and call the matching id-based method.
 */
package com.huawei.atic.device.license.service.impl;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.license.dao.LicenseDao;
import com.huawei.atic.device.license.model.LicenseInfoDb;
import com.huawei.atic.device.license.model.LicenseInfoModel;
import com.huawei.atic.device.license.service.ILicenseManagementService;
import com.huawei.atic.device.license.vo.LicenseInfo;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;
import com.huawei.atic.util.CommonUtil;
import com.torvirio.util.HttpsConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;

import org.apache.commons.io.IOUtils;

public class LicenseManagementServiceImpl implements ILicenseManagementService {
  private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

  /**
   * Set through setLicenseDao; every license method uses it without a null check, so it must be
   * set before any call.
   */
  private LicenseDao licenseDao;

  /**
   * getLicenseByDeviceId returns null when this is unset, while the three ByDevIp methods call it
   * directly.
   */
  private AticDeviceDao aticDeviceDao;

  public AticDeviceDao getAticDeviceDao() {
    return aticDeviceDao;
  }

  public void setAticDeviceDao(AticDeviceDao aticDeviceDao) {
    this.aticDeviceDao = aticDeviceDao;
  }

  /**
   * @return the licenseDao
   */
  public LicenseDao getLicenseDao() {
    return licenseDao;
  }

  /**
   * @param licenseDao the licenseDao to set
   */
  public void setLicenseDao(LicenseDao licenseDao) {
    this.licenseDao = licenseDao;
  }


  @Override
  public List<LicenseInfo> getAllLicenses() {
    // The result is never null; an empty DAO result or all-expired licenses give an empty list.
    List<LicenseInfo> licenseInfoList = new ArrayList<LicenseInfo>();
    List<LicenseInfoDb> list = licenseDao.getAllLicenses();
    if (null != list && !list.isEmpty()) {
      LicenseInfo licenseInfo = null;
      long expirationDate = 0;

      // Today's date string is parsed back with a " 00:00:00" suffix, so comparisons are between
      // midnights and ignore the time of day.
      long newDate =
          AticUtil.convertTimeString(AticUtil.convertTime2DayString(System.currentTimeMillis()
              / 1000) + " 00:00:00");

      LicenseInfoModel licenseInfoModel = null;
      for (LicenseInfoDb licenseInfoDb : list) {
        licenseInfoModel = CommonUtil.licenseInfoDbToLicenseInfoModel(licenseInfoDb);
        expirationDate =
            AticUtil.convertTimeString(licenseInfoModel.getExpirationDate()
                + " 00:00:00");
        // Only licenses that expired before today are skipped; a license expiring today gives
        // equal values and is still listed.
        if (expirationDate < newDate) {
          continue;
        }
        licenseInfo = new LicenseInfo();

        AticUtil.copyProperties(licenseInfoModel, licenseInfo);
        licenseInfoList.add(licenseInfo);
      }

    } else {
      LOGGER.info("Licenses is null");
    }

    return licenseInfoList;
  }

  @Override
  public void syncLicenseInfo(long moId, List<String> result, Map<String, String> params) {
    LOGGER.info("syncLicenseInfo begin");
    // A null or empty echo leaves the stored record untouched.
    if (null == result || result.isEmpty()) {
      LOGGER.error("syncLicense echo is null!");
      return;
    }

    // resultAnalyze returns null when any expected line is missing or the dates are invalid, so
    // nothing is saved.
    LicenseInfoModel licenseNew = resultAnalyze(result);// 后台下发命令返回结果解析
    if (null == licenseNew) {
      LOGGER.error("syncLicense echo is error!");
      return;
    }

    String licenseNumber = licenseNew.getLicenseNumber();
    String expirationDate = licenseNew.getExpirationDate();
    int expiration = changStrDateToInt(expirationDate);// 将有效期格式yyyy-MM-dd转换为int型（yyyyMMdd）
    int defenseBindwidth = licenseNew.getDefenseBindwidth();
    // Holds the year count that resultAnalyze put in this field; it must be read here, before the
    // field is overwritten below.
    int conCurLimit = licenseNew.getConCurDefenseIpLimit();

    LicenseInfoModel licenseOld = licenseDao.getLicenseBylicenseNumber(licenseNumber);

    // If a record with the same bandwidth already has this expiry date or a later one, only its
    // timestamp and device id change and the parsed data is dropped, so a sync never moves the
    // expiry date earlier.
    if (null != licenseOld && licenseOld.getDefenseBindwidth() == defenseBindwidth
        && (expirationDate.equals(licenseOld.getExpirationDate())
        || changStrDateToInt(licenseOld.getExpirationDate()) > expiration)) {
      licenseOld.setUpdatedDateTime(System.currentTimeMillis());
      licenseOld.setDdosDeviceId(moId);
      licenseDao.saveOrUpdate(CommonUtil.licenseInfoModelToLicenseInfoDb(licenseOld));
      LOGGER.info("syncLicense, but license not up-to-date. ");
      return;
    }

    // 同时防护ip限制
    licenseNew.setConCurDefenseIpLimit(1);
    // Both IP limits get fixed values here (1 and 5), replacing the year count that conCurLimit
    // still holds.
    licenseNew.setConfigurableDefenseIpLimit(5);

    // 剩余切换次数
    int count = 50 * conCurLimit;
    // Grants 50 switches per license year, for example 2 years gives 100.
    licenseNew.setSwitchCount(count);

    // Unused switches carry over only when the bandwidth is unchanged, some remain and the old
    // license expires strictly after today; for example, 100 new plus 30 left gives 130.
    if (null != licenseOld
        && licenseOld.getDefenseBindwidth() == defenseBindwidth
        && licenseOld.getRemainingNumber() > 0
        && changStrDateToInt(licenseOld.getExpirationDate()) > changStrDateToInt(AticUtil
            .convertTime2DayString(System.currentTimeMillis() / 1000))) {
      count = count + licenseOld.getRemainingNumber();
    }

    licenseNew.setRemainingNumber(count);
    licenseNew.setDdosDeviceId(moId);
    licenseNew.setUpdatedDateTime(System.currentTimeMillis());

    // 该设备没有license表里插入一条新纪录
    if (null == licenseOld) {
      // This is the first sync for this license number, so a new row is inserted.
      licenseDao.save(CommonUtil.licenseInfoModelToLicenseInfoDb(licenseNew));
      LOGGER.info("save license ok!");
      return;
    }

    // 修改防护带宽
    if (licenseOld.getDefenseBindwidth() != defenseBindwidth) {
      licenseNew.setUpdatedDateTime(System.currentTimeMillis());
      // On a bandwidth change, the post sends empty strings for the expiration date and the device
      // id.
      licenseDao.saveOrUpdate(CommonUtil.licenseInfoModelToLicenseInfoDb(licenseNew));
      // 接口同步license防护带宽
      httpsPost(licenseNumber, String.valueOf(defenseBindwidth), "", "", params);
      LOGGER.info("Updat license DefenseBindwidth!");
      return;
    }

    // 修改有效期
    if (!expirationDate.equals(licenseOld.getExpirationDate())) {
      // Reached only with unchanged bandwidth and a stored date that is not later than the new
      // one; the post includes the new date and the device id.
      licenseNew.setUpdatedDateTime(System.currentTimeMillis());
      licenseDao.saveOrUpdate(CommonUtil.licenseInfoModelToLicenseInfoDb(licenseNew));
      // 接口同步license有效期
      httpsPost(licenseNumber, String.valueOf(defenseBindwidth), expirationDate,
          String.valueOf(moId), params);
      LOGGER.info("Updat license expirationDate!");
      return;
    }

    // 其它修改
    licenseNew.setUpdatedDateTime(System.currentTimeMillis());
    licenseDao.saveOrUpdate(CommonUtil.licenseInfoModelToLicenseInfoDb(licenseNew));
    LOGGER.info("Updat license other!");
  }

  @Override
  public LicenseInfo getLicenseByDeviceId(long deviceId) {
    // 判断输入参数和DAO对象
    if (deviceId < 0 || null == aticDeviceDao) {
      LOGGER.error("deviceId is error or aticDeviceDao is null");
      return null;
    }

    AticDevice device = aticDeviceDao.getDeviceByMoid(deviceId);
    // Devices of any type other than 1 are rejected, but a device id with no device row passes and
    // is named "N/A" below.
    if (null != device && 1 != device.getDeviceType()) {
      LOGGER.error("device is null or Device is not ddosDevice!");
      return null;
    }

    LicenseInfoModel model = licenseDao.getLicenseByDeviceId(deviceId);
    if (null == model) {
      LOGGER.info("this device's license is null!");
      return null;
    }

    LicenseInfo info = new LicenseInfo();

    AticUtil.copyProperties(model, info);

    // 设置防护设备名称
    if (null == device) {
      // The license is still returned when no device row exists, with a placeholder name.
      info.setDdosDeviceName("N/A");
    } else if (1 == device.getDeviceType()) {
      info.setDdosDeviceName(device.getName());
    }

    long expirationDate =
        AticUtil.convertTimeString(info.getExpirationDate() + " 00:00:00");
    long newDate =
        AticUtil.convertTimeString(AticUtil.convertTime2DayString(System.currentTimeMillis()
            / 1000) + " 00:00:00");

    // 使用有效性判断
    if (expirationDate > newDate) {
      // Effectiveness is 1 only if the license expires strictly after today's midnight, so a
      // license expiring today reports 0 here even though getAllLicenses still lists it.
      info.setEffectiveness(1);
    } else {
      info.setEffectiveness(0);
    }

    // 格式化日期
    info.setUpdatedDateTimeStr(AticUtil.convertTimeLong(info.getUpdatedDateTime() / 1000));
    LOGGER.info("DeviceId :" + deviceId);
    return info;
  }

  @Override
  public boolean checkLicense(long deviceId) {
    // Unlike getLicenseByDeviceId, this checks neither the device type nor whether the device
    // exists; only the license row matters.
    LicenseInfoModel model = licenseDao.getLicenseByDeviceId(deviceId);
    if (null == model) {
      LOGGER.error("license is null");
      return false;// 没有绑定license的设备不能进行任何操作
    }

    long expirationDate =
        AticUtil.convertTimeString(model.getExpirationDate() + " 00:00:00");
    long newDate =
        AticUtil.convertTimeString(AticUtil.convertTime2DayString(System.currentTimeMillis()
            / 1000) + " 00:00:00");

    // The comparison is strict, so a license on its expiration day already counts as expired.
    if (expirationDate > newDate) {
      // 有效期正常
      LOGGER.info("this license is effective");
      return true;
    } else {
      // 会员失效
      LOGGER.info("this license is expired");

      return false;
    }
  }

  @Override
  public boolean checkLicenseByDevIp(String deviceIp) {
    boolean checkLicense = false;
    if (deviceIp == null) {
      LOGGER.error("deviceIp is null");
      return false;
    }

    // The device DAO is used here without the null check that getLicenseByDeviceId makes.
    AticDevice device = aticDeviceDao.getDeviceByIp(deviceIp);
    if (device != null) {
      // The device's moId is the key that the license table uses as the device id.
      checkLicense = checkLicense(device.getMoId());
    } else {
      LOGGER.error("device is null");
      checkLicense = false;
    }

    return checkLicense;
  }

  @Override
  public int licenseSwitchCountBackfill(long deviceId) {

    // Reads the count without changing the stored count, and reports one more than the remaining
    // number.
    LicenseInfoModel model = licenseDao.getLicenseByDeviceId(deviceId);
    if (null == model) {
      LOGGER.error("licenseSwitchCountBackfill License is null");
      return -1;
    }
    int num = model.getRemainingNumber();

    // For example, 7 remaining returns 8; zero or negative remaining returns -1, the same as a
    // missing license.
    if (num > 0) {
      LOGGER.info("licenseSwitchCountBackfill license RemainingNumber" + (num + 1));
      return num + 1;
    }

    return -1;
  }

  @Override
  public int licenseSwitchCountBackfillByDevIp(String deviceIp) {
    int fillBackCount = 0;
    if (deviceIp == null) {
      LOGGER.error("deviceIp is null");
      return -1;
    }

    // An unknown IP gives -1, which callers cannot tell apart from a missing license or zero
    // remaining.
    AticDevice device = aticDeviceDao.getDeviceByIp(deviceIp);
    if (null != device) {
      fillBackCount = licenseSwitchCountBackfill(device.getMoId());
    } else {
      LOGGER.error("device is null");
      fillBackCount = -1;
    }

    return fillBackCount;
  }

  @Override
  public int refreshSwitchCount(long deviceId) {
    // Takes one switch and saves the new count. For example, 1 remaining stores 0 and returns 0,
    // and a later call returns -1 without saving.
    LicenseInfoModel model = licenseDao.getLicenseByDeviceId(deviceId);
    if (null == model) {
      LOGGER.error("refreshSwitchCount : License is null");
      return -1;
    }

    int num = model.getRemainingNumber();
    if (num > 0) {
      model.setRemainingNumber(num - 1);
      licenseDao.saveOrUpdate(CommonUtil.licenseInfoModelToLicenseInfoDb(model));
      LOGGER.info("refreshSwitchCount: license RemainingNumber" + (num - 1));
      return num - 1;
    }

    return -1;
  }

  @Override
  public int refreshSwitchCountByDevIp(String deviceIp) {
    int fillBackCount = 0;
    if (deviceIp == null) {
      LOGGER.error("deviceIp is null");
      return -1;
    }
    // The device's moId is passed as the deviceId that refreshSwitchCount looks up.
    AticDevice device = aticDeviceDao.getDeviceByIp(deviceIp);
    if (null != device) {
      fillBackCount = refreshSwitchCount(device.getMoId());
    } else {
      LOGGER.error("device is null");
      fillBackCount = -1;
    }
    return fillBackCount;
  }

  /**
   * resultAnalyze 返回值转换
   *
   * @param result
   * @return
   */
  private LicenseInfoModel resultAnalyze(List<String> result) {
    // The empty and zero defaults make validation fail when a line is missing from the echo.
    String licenseNumber = "";
    String expirationDate = "";
    int defenseBindwidth = 0;
    String activatedDate = "";

    // Only the first element of the echo is parsed, and it is split on CRLF line breaks.
    String[] resultArray = result.get(0).split("\r\n");
    for (int i = 0; i < resultArray.length; i++) {
      // Each field is matched on every line, so if a marker appears twice the last occurrence
      // wins.
      if (resultArray[i].contains("Device ESN is:")) {
        licenseNumber = resultArray[i].replace("Device ESN is:", "").trim();
      }

      if (resultArray[i].contains("The time when activated is:")) {
        activatedDate = resultArray[i].replace("The time when activated is:", "").trim();
      }

      // Exactly one bandwidth tier is taken per line, and the last matching line across the echo
      // sets both bandwidth and expiry date.
      if (resultArray[i].contains("100G DDoS Cloud Defense: Enabled; service expiration time:")) {
        defenseBindwidth = 100;
        expirationDate =
            resultArray[i].replace("100G DDoS Cloud Defense: Enabled; service expiration time:", "").trim();
      } else if (resultArray[i].contains("200G DDoS Cloud Defense: Enabled; service expiration time:")) {
        defenseBindwidth = 200;
        expirationDate =
            resultArray[i].replace("200G DDoS Cloud Defense: Enabled; service expiration time:", "").trim();
      } else if (resultArray[i].contains("500G DDoS Cloud Defense: Enabled; service expiration time:")) {
        defenseBindwidth = 500;
        expirationDate =
            resultArray[i].replace("500G DDoS Cloud Defense: Enabled; service expiration time:", "").trim();
      }
    }

    // Any missing field, or no recognized tier, makes the whole parse fail with null.
    if (AticUtil.isNull(licenseNumber) || AticUtil.isNull(expirationDate)
        || AticUtil.isNull(activatedDate) || defenseBindwidth <= 0) {
      LOGGER.error("resultAnalyze: syncLicense echo is error!");
      return null;
    }

    // 将有效期转换为int型（yyyyMMdd）
    int expiration = changStrDateToInt(expirationDate);
    int activate = changStrDateToInt(activatedDate);

    // license 无效
    if (0 == expiration || 0 == activate || activate > expiration) {
      // Dates that changStrDateToInt rejects (0), or an activation after expiry, make the license
      // invalid.
      LOGGER.error("resultAnalyze: license is expired!");
      return null;
    }

    // 计算会员年数
    long year =
        0 == ((expiration - activate) % 10000) ? ((expiration - activate) / 10000) : ((expiration - activate) / 10000) + 1;

    LicenseInfoModel licenseNew = new LicenseInfoModel();
    licenseNew.setLicenseNumber(licenseNumber);
    licenseNew.setExpirationDate(expirationDate);
    licenseNew.setDefenseBindwidth(defenseBindwidth);
    // The year count is the yyyyMMdd difference divided by 10000, rounded up when there is a
    // remainder. A difference of exactly 10000 gives 1, 10001 gives 2, and 9100 (for example
    // December to March) gives 1. It is carried in the concurrent IP limit field only until
    // syncLicenseInfo reads it.
    licenseNew.setConCurDefenseIpLimit((int) year);
    return licenseNew;
  }

  /**
   * 发送license同步请求，失败时重试
   *
   * @param licenseNumber
   * @param defenseBindwidth
   * @param expirationDate
   * @param ddosDeviceId
   * @param params
   */
  private void httpsPost(String licenseNumber, String defenseBindwidth, String expirationDate,
      String ddosDeviceId, Map<String, String> params) {
    try {
      String result = "";

      // Makes at most three attempts and sleeps 100 ms after each failed one, including the last.
      for (int i = 0; i < 3; i++) {
        result =
            doHttpsPost(licenseNumber, defenseBindwidth, expirationDate, ddosDeviceId, params);
        // doHttpsPost returns the trimmed string "success" on success, otherwise null.
        if (null != result && "success".equalsIgnoreCase(result)) {
          break;
        }
        Thread.sleep(100L);
      }
      // Logs the last attempt's result (null if all failed); the caller gets no indication of
      // failure.
      LOGGER.info("httpsPost  info :" + result);
    } catch (InterruptedException e) {
      LOGGER.error("httpsPost exception:" + e.getMessage());
    }
  }

  /**
   * 发送一次license同步请求
   *
   * @param licenseNumber
   * @param defenseBindwidth
   * @param expirationDate
   * @param ddosDeviceId
   * @param params
   * @return
   */
  private String doHttpsPost(String licenseNumber, String defenseBindwidth, String expirationDate,
      String ddosDeviceId, Map<String, String> params) {

    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
    map.put("licenseNumber", licenseNumber);
    map.put("defenseBindwidth", defenseBindwidth);
    map.put("expirationDate", expirationDate);
    map.put("ddosDeviceId", ddosDeviceId);
    String localIp = CommonUtil.getInstallXmlIp();
    map.put("Ip", localIp);

    String objectJson =
        "{\"licenseNumber\":\"" + licenseNumber + "\",\r\n" + "\"defenseBindwidth\":\""
            + defenseBindwidth + "\",\r\n" + "\"expirationDate\":\"" + expirationDate + "\",\r\n"
            + "\"ddosDeviceId\":\"" + ddosDeviceId + "\",\r\n" + "\"Ip\":\"" + localIp + "\"}";
    // The target is the local install IP, not a remote host; params must hold "scheme" and "port",
    // or "null" ends up in the URL.
    String uri =
        params.get("scheme") + "://" + localIp + ":" + params.get("port")
            + "/rest/openapi/defense/updategroup";

    // This sets the JVM-wide default verifier, so it also applies to every HttpsURLConnection
    // opened afterwards in the process.
    HttpsURLConnection.setDefaultHostnameVerifier(new HttpsConnection.HttpsConnectionHostnameVerifier(uri));

    SSLContext sc = null;
    try {
      // Any failure to build the TLSv1.2 context returns null, which the retry loop treats as a
      // failed attempt.
      sc = SSLContext.getInstance("TLSv1.2");
      sc.init(
          null,
          new TrustManager[] {new HttpsConnection.HttpsConnectionX509TrustManager("lego_tomcat")},
          new SecureRandom());
    } catch (KeyManagementException keyManagementException) {
      LOGGER.error(keyManagementException.getMessage());
      return null;
    } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
      LOGGER.error(noSuchAlgorithmException.getMessage());
      return null;
    } catch (LegoCheckedException e) {
      LOGGER.error(e.getMessage());
      return null;
    }

    // Like the hostname verifier, this replaces the process-wide default socket factory on every
    // call.
    HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    PrintWriter pw = null;
    OutputStreamWriter osw = null;
    InputStream inputStream = null;
    InputStreamReader inputStreamReader = null;
    BufferedReader bufferedReader = null;
    HttpsURLConnection conn = null;
    try {
      URL url = new URL(uri);

      conn = (HttpsURLConnection) url.openConnection();
      conn.setDoOutput(true);
      conn.setDoInput(true);
      conn.setUseCaches(false);
      conn.setRequestMethod("POST");
      conn.setRequestProperty("content-type", "application/json;charset=utf-8");
      // 建立输出流，并写入数据
      osw = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
      pw = new PrintWriter(osw);
      pw.print(objectJson);
      pw.flush();

      // 读取响应内容
      inputStream = conn.getInputStream();
      // The response is decoded as UTF-8 to match the request encoding.
      inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
      bufferedReader = new BufferedReader(inputStreamReader);

      String line = null;
      StringBuffer buffer = new StringBuffer();
      // Lines are joined with no separator, so a multi-line body can never equal "success".
      while ((line = bufferedReader.readLine()) != null) {
        buffer.append(line);
      }
      // The streams are closed here and again in finally; commons-io closeQuietly ignores null and
      // close errors, so closing twice is harmless.
      IOUtils.closeQuietly(pw);
      IOUtils.closeQuietly(osw);
      IOUtils.closeQuietly(bufferedReader);
      IOUtils.closeQuietly(inputStreamReader);
      IOUtils.closeQuietly(inputStream);
      // Only the exact body "success" counts; any other content, including surrounding whitespace,
      // returns null.
      if (!buffer.toString().equals("success")) {
        LOGGER.error("doHttpsPost is failure");
        return null;
      }

      return buffer.toString().trim();
    } catch (SSLException e) {
      LOGGER.error("LicenseManagementServiceImpl doHttpsPost SSLException e" + e.getMessage());
      return null;
    } catch (IOException e) {
      LOGGER.error("doHttpsPost is failure");
      return null;
    } finally {
      IOUtils.closeQuietly(pw);
      IOUtils.closeQuietly(osw);
      IOUtils.closeQuietly(bufferedReader);
      IOUtils.closeQuietly(inputStreamReader);
      IOUtils.closeQuietly(inputStream);
      // The connection is released on every path, including the early null returns.
      if (null != conn) {
        conn.disconnect();
      }
    }
  }

  /**
   * 将有效期格式yyyy-MM-dd转换为int型(yyyyMMdd)
   *
   * @param strDate
   *          yyyy-MM-dd格式
   * @return int数据
   */
  private int changStrDateToInt(String strDate) {

    // 日期格式错误
    if (strDate.length() != 10) {
      // Anything that is not exactly 10 characters yields 0, and a null argument throws
      // NullPointerException.
      return 0;
    }

    int num = 0;
    try {
      // Removing the dashes turns yyyy-MM-dd into the eight digits yyyyMMdd. Only the range
      // 20000000 to 40000000 is checked, not whether the month and day exist, and non-numeric text
      // is logged and returns 0.
      num = Integer.parseInt(strDate.replace("-", ""));
      if (num < 20000000 || num > 40000000) {
        num = 0;
      }
    } catch (NumberFormatException e) {
      LOGGER.error("changStrDateToInt is Exception,e:" + e.getMessage());
    }
    return num;
  }

}
