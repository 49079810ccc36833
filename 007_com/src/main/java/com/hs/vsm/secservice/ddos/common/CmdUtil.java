/*
 * Runs command lists on managed devices and reads device details through services that are held in
 * static fields and set by setters before use. Commands go out either by device moId through the
 * device service, or through a given ExcmdConnectUtil together with the shared regex list. Every
 * public execCmds variant handles failures the same way. A LegoCheckedException whose code is in a
 * fixed list is rethrown unchanged, and any other failure is wrapped with code 630005.
 * getDevTypeInfo and dealZoneFingerOf8000E look up the device by moId, and the latter also asks
 * the common util service for the device's DDoS version.
 */
package com.hs.vsm.secservice.ddos.common;

import com.hs.atic.sdk.util.AticSdkConstants;
import com.hs.atic.system.dao.SysConfigDao;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.List;

/**
 * 命令工具
 */
public final class CmdUtil {
  private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

  /**
   * execCmds by moId, getDevTypeInfo and dealZoneFingerOf8000E all dereference this static field,
   * so setAticDeviceService must run before any of them.
   */
  private static IAticDeviceService aticDeviceService;

  private static ICommonUtilService commonUtilService;

  private static SysConfigDao sdao;

  public static SysConfigDao getSdao() {
    return sdao;
  }

  public static void setSdao(SysConfigDao sdao) {
    CmdUtil.sdao = sdao;
  }

  public void setCommonUtilService(ICommonUtilService commonUtilService) {
    // This instance setter writes the shared static field, so calling it on any instance changes
    // the service that every static method in the class uses.
    setCommUtis(commonUtilService);
  }

  public static void setCommUtis(ICommonUtilService commonUtilSer) {
    commonUtilService = commonUtilSer;
  }

  /**
   * 发送一个命令
   *
   * @param moId 系统内部模型ID
   * @param cmds 要执行的命令
   */
  public static List<String> execCmds(long moId, final List<String> cmds) {

    List<String> result = null;
    try {
      logger.info("to deploy:" + cmds);
      // The device service picks the target device by moId, and its result list is returned to the
      // caller unchanged.
      result = aticDeviceService.execCmd(cmds, moId);
    } catch (LegoCheckedException e) {
      logger.error(e.getMessage());
      // Logs the failure time in whole seconds, for example 123456789 ms logs as 123456.
      logger.info("timeAfterUndeployException : " + (System.currentTimeMillis() / 1000));
      // A LegoCheckedException with a code from this list reaches the caller as is; any other code
      // is wrapped in a new exception with code 630005 and e as its cause. For example, code 514
      // is rethrown, while 600000 comes back as 630005.
      List<Long> errorCodeList = new ArrayList<>();
      errorCodeList.add(518L);
      errorCodeList.add(514L);
      errorCodeList.add(528L);
      errorCodeList.add(527L);
      errorCodeList.add(530L);
      errorCodeList.add(529L);
      errorCodeList.add(660089L);
      if(errorCodeList.contains(e.getErrorCode()))
      {
        throw e;
      }
      throw new LegoCheckedException(630005L, e);
    } catch (Exception e) {
      logger.error(e.getMessage());
      logger.info("timeAfterUndeployException : " + (System.currentTimeMillis() / 1000));
      throw new LegoCheckedException(630005L, e);
    }
    return result;
  }

  /**
   * execCmds. 正则表达式比对
   *
   * @param excmdConnectUtil excmdConnectUtil
   * @param cmds cmds
   * @param isExeReturn 是否需要长期连接
   * @return List<String>
   */
  public static List<String> execCmds(final ExcmdConnectUtil excmdConnectUtil,
      final List<String> cmds, final boolean isExeReturn) {

    List<String> result = null;
    try {
      logger.info("to deploy:" + cmds);
      // Passes 0 as the timeout argument, and uses the same error mapping as the moId overload.
      result = execCmdWithRegex(excmdConnectUtil, cmds, 0, isExeReturn);
    } catch (LegoCheckedException e) {
      logger.error(e.getMessage());
      logger.info("timeAfterUndeployException : " + (System.currentTimeMillis() / 1000));
      List<Long> errorCodeList = new ArrayList<>();
      errorCodeList.add(518L);
      errorCodeList.add(514L);
      errorCodeList.add(528L);
      errorCodeList.add(527L);
      errorCodeList.add(530L);
      errorCodeList.add(529L);
      errorCodeList.add(660089L);
      if(errorCodeList.contains(e.getErrorCode()))
      {
        throw e;
      }
      throw new LegoCheckedException(630005L, e);
    } catch (Exception e) {
      logger.error(e.getMessage());
      logger.info("timeAfterUndeployException : " + (System.currentTimeMillis() / 1000));
      throw new LegoCheckedException(630005L, e);
    }
    return result;
  }

  /**
   * execCmds. 正则表达式比对
   * <p>
   * 用于一键取证,重连设备
   * </p>
   *
   * @param excmdConnectUtil excmdConnectUtil
   * @param cmds cmds
   * @param soTimeout soTimeout
   * @param isExeReturn 是否需要长期连接
   * @param isReConnect 是否是重连设备, true-是;false-否
   * @return List<String>
   */
  public static List<String> execCmds4OneKeyCollect(final ExcmdConnectUtil excmdConnectUtil,
      final List<String> cmds, final int soTimeout, final boolean isExeReturn,
      final boolean isReConnect) {

    List<String> result = null;
    try {
      // Logs the literal word cmds, not the command list.
      logger.info("to deploy: cmds");
      // The int and boolean arguments are reordered here to match the private helper's parameter
      // order.
      result = execCmdWithRegex4OneKeyCollect(excmdConnectUtil, cmds, soTimeout, isExeReturn,
          isReConnect);
    } catch (LegoCheckedException e) {
      logger.error(e.getMessage());
      logger.info("timeAfterUndeployException : " + (System.currentTimeMillis() / 1000));
      List<Long> errorCodeList = new ArrayList<>();
      errorCodeList.add(518L);
      errorCodeList.add(514L);
      errorCodeList.add(528L);
      errorCodeList.add(527L);
      errorCodeList.add(530L);
      errorCodeList.add(529L);
      errorCodeList.add(660089L);
      if(errorCodeList.contains(e.getErrorCode()))
      {
        throw e;
      }
      throw new LegoCheckedException(630005L, e);
    } catch (Exception e) {
      logger.error(e.getMessage());
      logger.info("timeAfterUndeployException : " + (System.currentTimeMillis() / 1000));
      throw new LegoCheckedException(630005L, e);
    }
    return result;
  }

  /**
   * execCmds. 正则表达式比对
   * <p>
   * 用于一键取证,重连设备
   * </p>
   *
   * @param excmdConnectUtil excmdConnectUtil
   * @param cmds cmds
   * @param isExeReturn 是否需要长期连接
   * @param soTimeout soTimeout
   * @param isReConnect 是否是重连设备, true-是;false-否
   * @return List<String>
   */
  public static List<String> execCmds4OneKeyCollect(final ExcmdConnectUtil excmdConnectUtil,
      final List<String> cmds, final boolean isExeReturn, final int soTimeout,
      final boolean isReConnect) {
    // Differs from the other execCmds4OneKeyCollect only in parameter order (isExeReturn before
    // soTimeout); both forward the same values and map errors the same way.
    List<String> result = null;
    try {
      logger.info("to deploy:cmds");
      result = execCmdWithRegex4OneKeyCollect(excmdConnectUtil, cmds, soTimeout, isExeReturn,
          isReConnect);
    } catch (LegoCheckedException e) {
      logger.error(e.getMessage());
      logger.info("timeAfterUndeployException : " + (System.currentTimeMillis() / 1000));
      List<Long> errorCodeList = new ArrayList<>();
      errorCodeList.add(518L);
      errorCodeList.add(514L);
      errorCodeList.add(528L);
      errorCodeList.add(527L);
      errorCodeList.add(530L);
      errorCodeList.add(529L);
      errorCodeList.add(660089L);
      if(errorCodeList.contains(e.getErrorCode()))
      {
        throw e;
      }
      throw new LegoCheckedException(630005L, e);
    } catch (Exception e) {
      logger.error(e.getMessage());
      logger.info("timeAfterUndeployException : " + (System.currentTimeMillis() / 1000));
      throw new LegoCheckedException(630005L, e);
    }
    return result;
  }

  /**
   * execCmdWithRegex. 按正则表达式列表执行命令
   *
   * @param excmdConnectUtil excmdConnectUtil
   * @param cmds cmds
   * @param soTimeout 超时时间
   * @param isExeReturn 是否需要长期连接
   * @return List<String>
   */
  private static List<String> execCmdWithRegex(final ExcmdConnectUtil excmdConnectUtil,
      final List<String> cmds, final int soTimeout, final boolean isExeReturn) {
    logger.warn("IN execCmdWithRegex");
    List<String> retCmdVal = null;

    try {
      // The shared REGEX_LIST goes to the connection utility with the commands; a
      // LegoCheckedException is logged here, then rethrown so the public caller can apply its code
      // mapping.
      retCmdVal = excmdConnectUtil.execCmdWithRegex(cmds, AticSdkConstants.REGEX_LIST, soTimeout,
          isExeReturn);
    } catch (LegoCheckedException e) {
      logger.error("@execCmdWithRegex,EXE CLI ERROR:" + e.getMessage());
      throw e;
    }
    logger.warn("OUT execCmdWithRegex");
    return retCmdVal;
  }

  /**
   * execCmdWithRegex4OneKeyCollect
   * <p>
   * 用于一键取证,重连设备,按正则表达式列表执行命令
   * </p>
   *
   * @param excmdConnectUtil excmdConnectUtil
   * @param cmds cmds
   * @param soTimeout soTimeout
   * @param isExeReturn isExeReturn
   * @param isReConnect 是否是重连设备, true-是;false-否
   * @return List<String>
   */
  private static List<String> execCmdWithRegex4OneKeyCollect(final ExcmdConnectUtil excmdConnectUtil,
      final List<String> cmds, final int soTimeout, final boolean isExeReturn,
      final boolean isReConnect) {
    logger.warn("IN execCmdWithRegex");
    List<String> retCmdVal = null;

    try {
      // Also forwards the reconnect flag; failures are logged at warn level and rethrown
      // unchanged.
      retCmdVal = excmdConnectUtil.execCmdWithRegex4OneKeyCollect(cmds,
          AticSdkConstants.REGEX_LIST, soTimeout, isExeReturn, isReConnect);
      logger.info("execCmdWithRegex4OneKeyCollect");
    } catch (LegoCheckedException e) {
      logger.warn("@execCmdWithRegex,EXE CLI ERROR:" + e.getMessage());
      throw e;
    }
    logger.warn("OUT execCmdWithRegex");
    return retCmdVal;
  }

  /**
   * 根据devid获取设备的类型和版本号
   *
   * @param devid 用户设备ID
   * @return DeviceTypeInfo
   */
  public static DeviceTypeInfo getDevTypeInfo(long devid) {
    // Returns null both when no device has this moId and when the device type is not 1, 8 or 9.
    AticDevice device = aticDeviceService.getDeviceByMoid(devid);
    if (device != null) {
      DeviceTypeInfo info = new DeviceTypeInfo();
      // Type 1 uses the device's own model, while types 8 and 9 both report one fixed model
      // string; every returned info gets device version "Default".
      if (device.getDeviceType() == 1) {
        info.setDevType(device.getDeviceModel());
        info.setDevOSVersion(device.getVersion());

      } else if (device.getDeviceType() == 8
          || device.getDeviceType() == 9) {
        info.setDevType("AntiDDoS1820-N");
        info.setDevOSVersion(device.getVersion());
      } else {
        return null;
      }

      info.setDevVersion("Default");

      return info;

    } else {
      return null;
    }

  }

  /**
   * deal 8000e zone finger too long
   *
   * @param contents zone finger contents, truncated in place
   * @param moId 设备ID
   */
  public static String[] dealZoneFingerOf8000E(String[] contents, Long moId) {

    AticDevice device = aticDeviceService.getDeviceByMoid(moId);

    // Truncation happens only when the DDoS version reported for the device's IP is the string
    // "1"; otherwise the array comes back untouched.
    if ("1".equals(
        commonUtilService.getDDoSVersion(device.getIpAddress()))) {
      // i tracks the index so the for-each loop can write back into contents; the caller's array
      // is changed in place and also returned. Example: {"abcdefghij","ab"} becomes
      // {"abcdefgh","ab"}.
      int i = 0;
      for (String content : contents) {
        if (!content.isEmpty() && content.length() > 8) {
          contents[i] = content.substring(0, 8);
        }
        ++i;
      }
    }

    return contents;
  }

  /**
   * @param aticDeviceService the aticDeviceService to set
   */
  public static void setAticDeviceService(IAticDeviceService aticDeviceService) {
    CmdUtil.aticDeviceService = aticDeviceService;
  }

  /**
   * @return the aticDeviceService
   */
  public IAticDeviceService getAticDeviceService() {
    // This instance getter returns the shared static field.
    return aticDeviceService;
  }

}
