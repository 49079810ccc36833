/*
 * Holds a registry URI behind a getter and setter and takes part in the Spring bean lifecycle,
 * whose init and destroy callbacks here do nothing.
 */
package com.hs.lego.core.sdk.base;

import java.net.URI;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public class Registry implements InitializingBean, DisposableBean
{
    private URI registryURL;

    public URI getRegistryURL()
    {
        return registryURL;
    }

    public void setRegistryURL(URI registryURL)
    {
        this.registryURL = registryURL;
    }

    @Override
    public void afterPropertiesSet()
    {
    }

    @Override
    public void destroy()
    {
    }

}
