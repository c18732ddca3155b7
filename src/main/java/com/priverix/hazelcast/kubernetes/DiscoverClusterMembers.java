/*
 * Read-only queries scoped by namespace: discoverPods yields plain strings for pods matching a
 * service and port, while the list methods return the typed views. currentNamespace gives the
 * namespace the process runs in.
 */
package com.priverix.hazelcast.kubernetes;

import java.util.List;

public interface DiscoverClusterMembers {
	public List<String> discoverPods(String namespace, String service, int port);
	
	public List<ClusterMember> listPods(String namespace);
	
	public List<String> listNamespaces();

	/** Returns the running namespace. */
	public String currentNamespace();
	
	List<Cluster> listServices(String namespace);
	
	List<Deployment> listDeployments(String namespace);

	List<StatefulSet> listStatefulSets(String namespace);

	List<ReplicaSet> listReplicaSets(String namespace);
}
