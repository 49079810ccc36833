/*
 * Same signature shape as IManualNodeEditor: a Node and a DiscoveryPolicy in, a Node out.
 */
package com.huawei.atic.nem.discover.sdk.service;

import com.huawei.atic.nem.discover.model.DiscoveryPolicy;
import com.huawei.atic.resource.model.Node;

public interface INodeEditor
{

    public Node editNode(Node node, DiscoveryPolicy discoveryPolicy);
}
