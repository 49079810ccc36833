/*
 * Lets objects created by class name receive the Spring ApplicationContext.
 */
package com.security.logserver.module.condition.load;

import org.springframework.context.ApplicationContext;

public interface IApplicationContextAware
{
    void setApplicationContext(ApplicationContext applicationContext);
}
