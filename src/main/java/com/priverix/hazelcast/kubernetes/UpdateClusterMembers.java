/*
 * Declares one mutating operation, named as a rolling restart, which takes a namespace, a node
 * label and a port.
 */
package com.priverix.hazelcast.kubernetes;

public interface UpdateClusterMembers {
	public void rollingRestartDeploymentByLabelSelector(String namespace, String nodeLabel, int portNumber);
}
