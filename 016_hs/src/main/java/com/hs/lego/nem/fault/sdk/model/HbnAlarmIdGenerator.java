/*
 * Hibernate identifier generator that uses an Alarm's entity value as its database ID.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.IdentifierGenerator;

/**
 * HbnAlarmIdGenerator.java.
 * <p/>
 * 自定义Id生成器<br/>
 * 通过实现org.hibernate.id.IdentifierGenerator接口，以告警实体作为id.
 */
public class HbnAlarmIdGenerator implements IdentifierGenerator {

	@Override
	public Serializable generate(SharedSessionContractImplementor session, Object object) throws HibernateException {
		// Any object that is not an Alarm, including null, yields a null identifier.
		if (object instanceof Alarm) {
			return ((Alarm) object).getEntity();
		}
		return null;
	}
}
