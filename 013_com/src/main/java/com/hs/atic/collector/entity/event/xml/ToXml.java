/*
 * Lets each XML block or event append its own content to a given dom4j element.
 */
package com.hs.atic.collector.entity.event.xml;

import org.dom4j.Element;

public interface ToXml {
    /**
     * 向特定的xml文档append一段新的xml结构
     * @param element
     */
    public void toXml(Element element);
}
