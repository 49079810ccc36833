/*
 * Runs the action and records its outcome as an operation log entry through the injected
 * ISysOptLog service. intercept catches known exception types, logs them with line breaks stripped
 * and stores a failure flag and an error key in local variables. It then rethrows or wraps the
 * exception, and its finally block passes those locals to writlog. writlog completes the SysOptLog
 * that the action prepared, adding operator and IP from the session user. It then writes that
 * record once or, when the action reports batch results, hands off to bathWriteLog, which writes
 * one copied record per batch item.
 */
package com.hs.lego.ui.plat.common.log;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import java.text.Normalizer;
import java.util.List;

import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.remoting.RemoteConnectFailureException;

public class LogInterceptor extends AbstractInterceptor {

    private static final long serialVersionUID = 6685011530357579416L;

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * Injected through setSysLogService; transient, so it is not kept when the interceptor is
     * serialized.
     */
    private transient ISysOptLog sysLogService = null;

    @Override
    public String intercept(ActionInvocation invocation) {
        ActionContext ctx = invocation.getInvocationContext();

        // These three locals are what the finally block logs; on a normal return they stay at an
        // empty error, no parameters and success.
        String errStr = "";
        String[] detailPara = new String[0];
        int bOprSucc = 1;//1 is success(default),0 is fail

        try {

            return invocation.invoke();

        } catch (LegoCheckedException ex) {
            LOGGER.error(ex.getMessage().replace("\r", "").replace("\n", ""));
            bOprSucc = 0;
            // The error key is built from the numeric code, so code 105 gives lego.err.105, and
            // the exception's parameters are kept as the detail parameters.
            errStr = "lego.err." + ex.getErrorCode();
            detailPara = ex.getParameters();
            throw ex;

        } catch (LegoUncheckedException e) {
            LOGGER.error(e.getMessage().replace("\r", "").replace("\n", ""));
            bOprSucc = 0;
            errStr = "lego.err." + e.getMessage();
            throw e;

        } catch (RemoteConnectFailureException e) {

            LOGGER.error(e.getMessage().replace("\r", "").replace("\n", ""));
            bOprSucc = 0;
            errStr = "lego.err." + String.valueOf(105L);

            // A failed remote connection is rethrown as a checked Lego exception with code 105,
            // matching the recorded key lego.err.105.
            throw new LegoCheckedException(105L, e);
        } catch (DataAccessResourceFailureException e) {

            LOGGER.error(e.getMessage().replace("\r", "").replace("\n", ""));

            throw new LegoCheckedException(104L, e);
        } catch (Exception ex) {
            errStr = ex.getMessage();

            // mask the session id in session errors
            if (ex instanceof IllegalStateException) {
                // Masks the text between the first [ and the next ]. For "setAttribute: Session
                // [A1B2] expired", index1 points at [ and index2 at ], so the substring A1B2 is
                // found and every occurrence becomes ******.
                if (errStr.contains("setAttribute: Session")) {
                    int index1 = errStr.indexOf(String.valueOf('['));
                    int index2 = errStr.indexOf(String.valueOf(']'), index1 + 1);
                    String sessionId = errStr.substring(index1 + 1, index2);
                    errStr = errStr.replace(sessionId, "******");
                }
            }

            LOGGER.error("error info : " + getcleanedMessage(errStr));

            bOprSucc = 0;

            // Any other exception is logged and then wrapped in an unchecked Lego exception.
            throw new LegoUncheckedException(ex);

        } finally {
            // Runs on both success and failure, after the catch blocks have set the locals, so the
            // record reflects the final outcome.
            writlog(invocation, ctx, errStr, detailPara, bOprSucc);
        }
    }

    private void writlog(ActionInvocation invocation, ActionContext ctx,
                         String errStr, String[] detailPara, int bOprSucc) {
        // Read before the BaseAction check; a null user makes the first setter in the try fail,
        // and that failure is only logged.
        User currentUser = (User) ctx.getSession().get("currentUser");

        if (!(invocation.getAction() instanceof BaseAction))
            return;

        BaseAction baseAction = (BaseAction) invocation.getAction();

        // Actions that did not prepare a record through OperateLog produce no log entry.
        if (baseAction.getOperateLog() == null || baseAction.getOperateLog().getSysLog() == null)
            return;
        SysOptLog sysLog = baseAction.getOperateLog().getSysLog();
        try {
            sysLog.setTerminalIp(currentUser.getIpAdr());
            sysLog.setOperator(currentUser.getUserName());


            // Batch results take precedence: per-item records replace the single record, and the
            // interceptor's own success flag and error text are not used.
            if (baseAction.getBatchOperationResult() != null) {
                this.bathWriteLog(baseAction, sysLog, sysLogService);
                return;
            }

            sysLog.setResult(bOprSucc);
            if (bOprSucc == 0) {// when fail, set value
                sysLog.setDetail(errStr);
                // A null error text clears the detail parameters; otherwise the parameters are
                // replaced only when they are non-null.
                if (errStr == null) {
                    sysLog.setDetailPara(null);
                } else {
                    if (null != detailPara)
                        sysLog.setDetailPara(detailPara);
                }

            }
            // target is alert
            if (null != sysLog.getTarget() && sysLog.getTarget().indexOf("alert") != -1) {
                // A target containing alert is replaced by the module and flagged as local.
                sysLog.setTarget(sysLog.getModule());
                sysLog.setTargetLocal(true);
            }
            // target null
            if (null == sysLog.getTarget() || sysLog.getTarget().equals("") || sysLog.getTarget().equals("--")) {
                // A null, empty or -- target also falls back to the module name.
                sysLog.setTarget(sysLog.getModule());
                sysLog.setTargetLocal(true);
            }

            // Detail text that is empty or contains any of these fragments is dropped, so the
            // record is written without a detail; all three branches have the same effect. For
            // example, a detail containing "For input string:" is removed by the first branch.
            if (null == sysLog.getDetail() || sysLog.getDetail().trim().equals("")
                    || sysLog.getDetail().indexOf("For input string:") != -1 ||
                    sysLog.getDetail().indexOf("lego.err.expecting") != -1 ||
                    sysLog.getDetail().indexOf("com.hs.lego.core.system.syslog") != -1) {
                sysLog.setDetail(null);
            } else if (sysLog.getDetail().indexOf("lego.err.unexpected end of subtree") != -1
                    || sysLog.getDetail().indexOf("lego.err.unexpected char:") != -1
                    || sysLog.getDetail().indexOf("String index out of range:") != -1
                    || sysLog.getDetail().indexOf("lego.err.unexpected") != -1) {
                sysLog.setDetail(null);
            } else if (sysLog.getDetail().indexOf("null") != -1
                    || sysLog.getDetail().indexOf("alert") != -1
                    || sysLog.getDetail().indexOf("lego.err.null") != -1
                    || sysLog.getDetail().indexOf("com.hs.lego.cbb.nms") != -1
                    || sysLog.getDetail().indexOf("Could not execute JDBC batch update") != -1) {
                sysLog.setDetail(null);
            }

            sysLogService.writeOptLog(sysLog);
        } catch (RuntimeException re) {
            // Write failures, including runtime ones, are only logged with the operation name and
            // never reach the caller, so logging cannot change the action's result.
            LOGGER.error("write syslog:" + sysLog.getOperation());
        } catch (Exception ex) {
            LOGGER.error("write syslog:" + sysLog.getOperation());

        }
    }

    /**
     * The third parameter is the service to write through; each item gets a fresh record copied
     * from the action's record, so item fields do not carry over between items.
     */
    private void bathWriteLog(BaseAction baseAction, SysOptLog sylOpt, ISysOptLog sysOptLog) {
        List<BatchOperation> lst;

        lst = baseAction.getBatchOperationResult().getResult();
        for (BatchOperation batOpe : lst) {
            // Line breaks in each parameter become spaces; the arrays are changed in place and
            // also set back on the item.
            batOpe.setDetailParam(getcleanedMessage(batOpe.getDetailParam()));
            batOpe.setTargetNameParam(getcleanedMessage(batOpe.getTargetNameParam()));

            SysOptLog sysLog = getSysOptLog(sylOpt);
            // The target name is NFKC-normalized only for the suffix test, so compatibility forms
            // of .alarm.name also mark the record as local; the unnormalized name is what gets
            // stored.
            String normalizeTargetName = batOpe.getTargetName() == null ? ""
                    : Normalizer.normalize(batOpe.getTargetName(), Normalizer.Form.NFKC);
            if (normalizeTargetName.endsWith(".alarm.name")) {
                sysLog.setTargetLocal(true);
            }

            // A null, empty or -- target name is replaced by the generic batch-operation label.
            if (batOpe.getTargetName() == null || batOpe.getTargetName().equals("") || batOpe.getTargetName().equals("--")) {
                sysLog.setTargetLocal(true);
                sysLog.setTarget("lego.lab.com.batch.operation");
            } else {
                sysLog.setTarget(batOpe.getTargetName());
            }

            String[] targetNameParam = batOpe.getTargetNameParam();
            if (null != targetNameParam && targetNameParam.length > 0) {
                sysLog.setTargetPara(batOpe.getTargetNameParam());
            }
            // Error code 0 means success and is logged as result 1 with the optional detail; any
            // other code gives result 0 with detail lego.err plus the code, so 42 gives
            // lego.err.42.
            if (batOpe.getErrorCode() == 0) {//0 means success
                sysLog.setResult(1);
                String optDetail = batOpe.getOptDetail();
                if (optDetail != null && !optDetail.trim().equals("")) {
                    sysLog.setDetail(optDetail);

                    String[] optDetailParam = batOpe.getDetailParam();
                    if (null != optDetailParam && optDetailParam.length > 0) {
                        sysLog.setDetailPara(optDetailParam);
                    }
                }
            } else {
                sysLog.setResult(0);
                sysLog.setDetail("lego.err." + batOpe.getErrorCode());

                String[] optDetailParam = batOpe.getDetailParam();
                if (null != optDetailParam && optDetailParam.length > 0) {
                    sysLog.setDetailPara(optDetailParam);
                }
            }

            // Same detail filter as in writlog, applied to each item.
            if (null == sysLog.getDetail() || sysLog.getDetail().trim().equals("")
                    || sysLog.getDetail().indexOf("For input string:") != -1 ||
                    sysLog.getDetail().indexOf("lego.err.expecting") != -1 ||
                    sysLog.getDetail().indexOf("com.hs.lego.core.system.syslog") != -1) {
                sysLog.setDetail(null);
            } else if (sysLog.getDetail().indexOf("lego.err.unexpected end of subtree") != -1
                    || sysLog.getDetail().indexOf("lego.err.unexpected char:") != -1
                    || sysLog.getDetail().indexOf("String index out of range:") != -1
                    || sysLog.getDetail().indexOf("lego.err.unexpected") != -1) {
                sysLog.setDetail(null);
            } else if (sysLog.getDetail().indexOf("null") != -1
                    || sysLog.getDetail().indexOf("alert") != -1
                    || sysLog.getDetail().indexOf("lego.err.null") != -1
                    || sysLog.getDetail().indexOf("com.hs.lego.cbb.nms") != -1
                    || sysLog.getDetail().indexOf("Could not execute JDBC batch update") != -1) {
                sysLog.setDetail(null);
            }

            sysOptLog.writeOptLog(sysLog);
        }
    }

    /**
     * Copies only date, target-local flag, level, module, operation, operator, result and terminal
     * IP; the caller sets target, detail and their parameters per item.
     */
    private SysOptLog getSysOptLog(SysOptLog sylOpt) {
        SysOptLog sysLog = new SysOptLog();
        sysLog.setDate(sylOpt.getDate());
        sysLog.setTargetLocal(sylOpt.getTargetLocal());
        sysLog.setLevel(sylOpt.getLevel());
        sysLog.setModule(sylOpt.getModule());
        sysLog.setOperation(sylOpt.getOperation());
        sysLog.setOperator(sylOpt.getOperator());
        sysLog.setResult(sylOpt.getResult());
        sysLog.setTerminalIp(sylOpt.getTerminalIp());
        return sysLog;
    }

    /**
     * Replaces CR and LF with underscores so a message stays on one log line; null yields an empty
     * string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        return message.replace('\n', '_').replace('\r', '_');
    }

    /**
     * Array variant: replaces CR and LF with spaces in the given array in place and returns that
     * same array; null is returned unchanged.
     */
    private static String[] getcleanedMessage(String[] message) {
        if (message != null) {
            for (int i = 0; i < message.length; i++) {
                message[i] = message[i].replace('\n', ' ').replace('\r', ' ');
            }
        }
        return message;
    }

    public void setSysLogService(ISysOptLog sysLogService) {
        this.sysLogService = sysLogService;
    }

}
