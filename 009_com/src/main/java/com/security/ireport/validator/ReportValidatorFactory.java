/*
 * Maps a report id to the validator class named in ireport-validators.xml and runs that class
 * against a JSON condition string. validate parses the conditions first, then re-reads the XML
 * through the Digester built by initDigester into a ReportValidators. It looks up the entry for
 * the report and instantiates the named class reflectively. The parsed configuration is held in
 * the validators field of the lazily created singleton.
 */
package com.security.ireport.validator;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.util.JSONUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.apache.commons.digester.Digester;
import org.xml.sax.SAXException;

/**
 * 校验工厂
 * 
 *
 */
public final class ReportValidatorFactory {
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	private static ReportValidatorFactory instance = null;
	private static final String VALIDATOR_CONFIG_NAME = "ireport-validators.xml";
	/**
	 * Starts empty, so lookups return null until a parse succeeds. A failed parse leaves the
	 * previous contents in place.
	 */
	private ReportValidators validators = new ReportValidators();

	/**
	 * 构造方法
	 * <p/>
	 */
	private ReportValidatorFactory() {
		// do nothing
	}

	/**
	 * 获取singleton实例
	 * 
	 * @return
	 */
	public static ReportValidatorFactory getInstance() {
		if (null == instance) {
			instance = new ReportValidatorFactory();
		}
		return instance;
	}

	/**
	 * The root element becomes a ReportValidators and each validator child becomes a Validator,
	 * unless a type attribute names another class. Each child's attributes are copied to
	 * same-named properties such as reportId and validator, and the child is then handed to the
	 * parent's addValidator.
	 */
	protected Digester initDigester() {
		Digester digester = new Digester();
		digester.setClassLoader(Thread.currentThread().getContextClassLoader());

		digester.addObjectCreate("validators",
				"com.security.ireport.validator.ReportValidators",
				"type"
		);
		digester.addObjectCreate("validators/validator",
				"com.security.ireport.validator.Validator",
				"type"
		);
		digester.addSetProperties("validators/validator");
		digester.addSetNext("validators/validator", "addValidator");
		return digester;
	}

	/**
	 * 加载配置
	 */
	private void loadValidators() {
		LOGGER.info("Begin load validate file");
		InputStream input = null;
		Digester digester = initDigester();
		try {
			// beside this class: Struts parses every *-validators.xml at a class-path root as its own
			input = ReportValidatorFactory.class.getResourceAsStream(VALIDATOR_CONFIG_NAME);
			// Digester returns the object built for the root validators element, which replaces
			// the held configuration.
			this.validators = (ReportValidators) digester.parse(input);
			LOGGER.info("successful load validate file");
		} catch (IOException e) {
			LOGGER.error("Digester parse IO error");
		} catch (SAXException e) {
			LOGGER.error("Digester parse file error");
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					LOGGER.error("inputStream close error");
				}
			}
		}
	}

	/**
	 * 执行校验
	 * 
	 * @param reportId
	 * @param conditionStr
	 */
	public boolean validate(String reportId, String conditionStr) {
		Map<String, JsonValueObj> reportCond = null;
		try {
			reportCond = JSONUtil.transformKeyValueObjMap(conditionStr);
		} catch (ParaException e) {
			LOGGER.error("transformKeyValueObjMap error: "+e.getMessage());
			return false;
		}
		// The XML is parsed again on every call, after the JSON step, so malformed conditions
		// return false before the file is read.
		loadValidators();
		boolean result = false;

		Validator findValidator = this.validators.findValidator(reportId);
		if (null == findValidator)
			return false;

		String validateClass = findValidator.getValidator();
		if (null == validateClass || validateClass.isEmpty())
			return false;

		try {
			// Class.forName resolves through this class's own loader, not the context loader given
			// to the Digester. The class needs a public no-argument constructor and must extend
			// AbstractValidator to pass the cast.
			Class<?> validatorClass = Class.forName(validateClass);
			Constructor<?> con = validatorClass.getConstructor();
			AbstractValidator newInstance = (AbstractValidator) con.newInstance();
			result = newInstance.validate(reportCond);
		} catch (ClassNotFoundException e) {
			LOGGER.error("validate classNotFoundException ");
		} catch (NoSuchMethodException e) {
			LOGGER.error(e.getMessage());
		} catch (SecurityException e) {
			LOGGER.error(e.getMessage());
		}catch (InstantiationException e) {
			LOGGER.error(e.getMessage());
		}catch (IllegalAccessException e) {
			LOGGER.error(e.getMessage());
		}catch (IllegalArgumentException e) {
			LOGGER.error(e.getMessage());
		}
		catch (InvocationTargetException e) {
			LOGGER.error(e.getMessage());
		}
		// If the class cannot be loaded, built or invoked, the error is logged and result
		// stays false, so the condition fails.
		return result;
	}

}
