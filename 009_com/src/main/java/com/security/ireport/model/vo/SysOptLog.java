/*
 * Records one operation log entry: operator, time, module, operation, target, result, level,
 * detail text and detail parameters. Every argument constructor stamps the current time. Result
 * defaults to INT_SUCCESS and level to ADD_LEVEL unless passed in. A null target becomes "report"
 * with targetLocal set to true, except in the constructor taking terminalIp, which turns a null
 * target into "--" before delegating. The date and detailPara are copied when stored, and the date
 * is copied again when read. toString renders one bracketed line per field.
 */
package com.security.ireport.model.vo;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.security.ireport.util.IReportUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * 日志记录对象
 * 
 *
 */
public class SysOptLog implements Serializable {
	public static final int EDIT_LEVEL = 1;
	public static final int DELETE_LEVEL = 2;
	public static final int EXEC_LEVEL = 3;
	/**
	 * toString tests only for 0, so any non-zero result, not just INT_FAIL, prints as FAIL.
	 */
	public static final int INT_SUCCESS = 0;
	public static final int INT_FAIL = -1;
	public static final String SUCCESS = "Succeed";
	public static final String FAIL = "Fail";
	public static final int ADD_LEVEL = 0;
	
    /**
     * 序列化版本号
     */
	private static final long serialVersionUID = 7258724042181600627L;
	/**
	 * 操作名称  报表创建
	 */
	private String operation = "";
	/**
	 * 操作级别 增加0，编辑1，删除2，执行3
	 */
	private int level = ADD_LEVEL;
	/**
	 * 操作员名称
	 */
	private String operator = "user";   //用户名称

	/**
	 * 操作时间
	 */
	private Date date;
	/**
	 * 发生的所属模块
	 */
	private String module = "";
	/**
	 * 发生的终端，IP
	 */
	private String terminalIp = "";
	/**
	 * 操作对象
	 */
	private String target = "report";
	/**
     * 设置target类型，用于国际化 
     */
	private Boolean targetLocal = false;
	/**
	 * 结果
	 */
	private int result = INT_SUCCESS;
	/**
	 * 详细信息
	 */
	private String detail = "";
	/**
	 * 详细信息使用的参数
	 */
	private String[] detailPara = new String[0];
	
    /**
     * Leaves date null until setDate is called, and toString needs a non-null date. Other fields
     * keep their declared defaults, such as operator "user" and target "report".
     */
    public SysOptLog() {
    }
    
    /**
     * 自定义设置 result 为 成功，level 为增加
     * @param module
     * @param operation
     * @param target
     * @param detail
     */
    public SysOptLog(String module, String operation,
            String target, String detail) {
        // The timestamp is taken when the object is built, not when it is written anywhere.
        date = new Date();
        setModule(module);
        setOperation(operation);
        setDetail(detail);
        // A null target is replaced by "report" and targetLocal is set to true. A caller-supplied
        // target leaves targetLocal false.
        if (null == target) {
            setTarget("report");
            //设置target类型，用于国际化
            setTargetLocal(true);
        } else {
            setTarget(target);
        }
    }
    
    
    /**
     * 自定义设置 result 为 成功
     * @param module
     * @param operation
     * @param target
     * @param detail
     * @param level
     */
    public SysOptLog(String module, String operation,
            String target, String detail, int level) {
        date = new Date();
        setModule(module);
        setOperation(operation);
        setDetail(detail);
        if (null == target) {
            setTarget("report");
            //设置target类型，用于国际化
            setTargetLocal(true);
        } else {
            setTarget(target);
        }
        setLevel(level);
    }
    
    /**
     * 自定义设置 result 为 成功
     * @param module
     * @param operation
     * @param target
     * @param detail
     * @param operator
     * @param level
     */
    public SysOptLog(String module, String operation,
            String target, String detail, String operator, int level){
        date = new Date();
        setModule(module);
        setOperation(operation);
        setDetail(detail);
        if (null == target) {
            setTarget("report");
            //设置target类型，用于国际化
            setTargetLocal(true);
        } else {
            setTarget(target);
        }
        setOperator(operator);
        setLevel(level);
    }
    
    /**
     * 构造方法2 自定义设置 result 为 成功
     * @param module 模块名称
     * @param operation 操作动作
     * @param target 操作对象
     * @param detail 日志详细信息
     * @param terminalIp IP地址
     * @param operator 操作员
     */
    public SysOptLog(String module, String operation, 
            String target, String detail, String terminalIp, String operator) {
        // Because null is mapped to "--" here, the delegated constructor's null branch never runs.
        // A null target therefore yields target "--" with targetLocal false. terminalIp and
        // operator are applied after the delegated constructor has set the rest.
        this(module, operation, (null==target)?"--":target, detail);
        setTerminalIp(terminalIp);
        setOperator(operator);
    }
   
    /**
     * Result is taken from the caller, while level stays ADD_LEVEL and operator stays "user".
     */
    public SysOptLog(String module, String operation,
            String target, int result, String detail) {
        date = new Date();
        setModule(module);
        setOperation(operation);
        setResult(result);
        setDetail(detail);
        if (null == target) {
            setTarget("report");
            //设置target类型，用于国际化
            setTargetLocal(true);
        } else {
            setTarget(target);
        }
    }
    
    public SysOptLog(String module, String operation,
            String target, int result, String detail, String operator, int level) {
        date = new Date();
        setModule(module);
        setOperation(operation);
        setResult(result);
        setDetail(detail);
        if (null == target) {
            setTarget("report");
            //设置target类型，用于国际化
            setTargetLocal(true);
        } else {
            setTarget(target);
        }
        setOperator(operator);
        setLevel(level);
    }
    
	/**
	 * 构造方法1
	 * @param module
	 * @param operation
	 * @param target
	 * @param result
	 * @param detail
	 * @param level
	 */
	public SysOptLog(String module, String operation,
            String target, int result, String detail, int level) {
        date = new Date();
        setModule(module);
        setOperation(operation);
        setResult(result);
        setDetail(detail);
        if (null == target) {
          setTarget("report");
          //设置target类型，用于国际化
          setTargetLocal(true);
        } else {
          setTarget(target);
        }
        setLevel(level);
    }

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Date getDate() {
		if (null != this.date) {
			// Returns a copy, so changing the returned Date does not alter the stored time; a null
			// date is returned as null.
			return (Date)(this.date.clone());
		}
		return null;
	}

	public void setDate(Date date) {
		if (null != date) {
			// Stores a copy, so the caller can keep changing its own Date without affecting this
			// record.
			this.date = (Date)date.clone();
		} else {
			this.date = null;
		}
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getTerminalIp() {
		return terminalIp;
	}

	public void setTerminalIp(String terminalIp) {
		this.terminalIp = terminalIp;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String[] getDetailPara() {
		return ArrayDeepClone.deepClone(this.detailPara);
	}

	public void setDetailPara(String[] detailPara) {
		// A null argument becomes an empty array, so the stored array is never null. Any other
		// array is cloned, so later changes to the caller's array are not seen here.
		if (null != detailPara) {
			this.detailPara = detailPara.clone();
		} else {
			this.detailPara = new String[0];
		}
	}
	
	/**
	 * Boolean wrapper: after setTargetLocal(null), this getter returns null instead of the false
	 * default.
	 */
	public Boolean getTargetLocal() {
		return targetLocal;
	}
	
	public void setTargetLocal(Boolean targetLocal) {
		this.targetLocal = targetLocal;
	}

    @Override
    public String toString() {
        StringBuffer resultNew = new StringBuffer();
        resultNew.append("[操作员：").append(operator).append(']');
        // The stored Date is passed to IReportUtil.transTimeStr as epoch milliseconds.
        resultNew.append("[操作时间:").append(IReportUtil.transTimeStr(date.getTime())).append(']');
        resultNew.append("[操作模块:").append(module).append(']');
        resultNew.append("[操作名称:").append(operation).append(']');
        resultNew.append("[操作对象:").append(target).append(']');
        // For example, result 0 prints "Succeed", while -1 or 3 prints "Fail".
        resultNew.append("[操作结果:").append((0 == result)?SUCCESS:FAIL).append(']');
        resultNew.append("[详细信息:").append(detail).append(']');
        return resultNew.toString();
    }
}
