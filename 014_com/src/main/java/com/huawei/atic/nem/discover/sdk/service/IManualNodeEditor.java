/*
 * Hook taking a Node with a DiscoveryPolicy and returning the resulting Node.
 */
package com.huawei.atic.nem.discover.sdk.service;

import com.huawei.atic.nem.discover.model.DiscoveryPolicy;
import com.huawei.atic.resource.model.Node;

public interface IManualNodeEditor
{

    public Node editManualNode(Node node, DiscoveryPolicy discoveryPolicy);
}
