/*
 * Adapts a fabric8 KubernetesClient to the cluster discovery and update interfaces. Each list
 * method queries one resource kind in a namespace and maps every item into one of the nested
 * records. The helpers parent and workload are shared by those mappers, and workload makes an
 * extra event listing for each deployment or stateful set. Every call goes straight to the API
 * server through the held client, with nothing cached.
 */
package com.priverix.hazelcast.kubernetes.impl;

import java.util.*;

import com.priverix.hazelcast.kubernetes.*;

import io.fabric8.kubernetes.api.model.HasMetadata;
import io.fabric8.kubernetes.client.KubernetesClient;

public class KubernetesClusterMembers implements DiscoverClusterMembers, UpdateClusterMembers {
	record Member(String name, Map<String, String> labels, List<Integer> ports, Optional<String> ip, String namespace,
			Optional<String> statusMessage, String statusPhase, Optional<String> parent) implements ClusterMember {}

	record Service(String name, Map<String, String> labels) implements Cluster {}

	record Workload(String name, Map<String, String> labels, Map<String, String> status, Map<String, String> templateLabels,
			List<Event> events, Map<String, String> eventsMap) implements Deployment, StatefulSet {}

	record Owned(String name, Map<String, String> labels, Optional<String> parent) implements ReplicaSet {}

	record Occurrence(String uid, String message, String reason, String type, String namespace, String source) implements Event {}

	private final KubernetesClient client;

	public KubernetesClusterMembers(KubernetesClient client) {
		this.client = client;
	}

	public List<String> discoverPods(String namespace, String service, int port) {
		return client.endpoints().inNamespace(namespace).withName(service).require().getSubsets().stream()
				.flatMap(s -> s.getAddresses().stream()).map(a -> a.getIp() + ":" + port).toList();
	}

	/**
	 * Container ports from every container of the pod are flattened into one list. Ip and status
	 * message are empty while Kubernetes has not set them, and the parent is the first owner
	 * reference.
	 */
	public List<ClusterMember> listPods(String namespace) {
		return client.pods().inNamespace(namespace).list().getItems().stream().<ClusterMember>map(p -> new Member(
				p.getMetadata().getName(), p.getMetadata().getLabels(), p.getSpec().getContainers().stream()
						.flatMap(c -> c.getPorts().stream()).map(port -> port.getContainerPort()).toList(),
				Optional.ofNullable(p.getStatus().getPodIP()), p.getMetadata().getNamespace(),
				Optional.ofNullable(p.getStatus().getMessage()), p.getStatus().getPhase(), parent(p))).toList();
	}

	public List<String> listNamespaces() {
		return client.namespaces().list().getItems().stream().map(n -> n.getMetadata().getName()).toList();
	}

	public String currentNamespace() {
		return client.getNamespace();
	}

	public List<Cluster> listServices(String namespace) {
		return client.services().inNamespace(namespace).list().getItems().stream()
				.<Cluster>map(s -> new Service(s.getMetadata().getName(), s.getMetadata().getLabels())).toList();
	}

	public List<Deployment> listDeployments(String namespace) {
		return client.apps().deployments().inNamespace(namespace).list().getItems().stream()
				.<Deployment>map(d -> workload(d, d.getStatus(), d.getSpec().getTemplate().getMetadata().getLabels())).toList();
	}

	public List<StatefulSet> listStatefulSets(String namespace) {
		return client.apps().statefulSets().inNamespace(namespace).list().getItems().stream()
				.<StatefulSet>map(s -> workload(s, s.getStatus(), s.getSpec().getTemplate().getMetadata().getLabels())).toList();
	}

	public List<ReplicaSet> listReplicaSets(String namespace) {
		return client.apps().replicaSets().inNamespace(namespace).list().getItems().stream()
				.<ReplicaSet>map(r -> new Owned(r.getMetadata().getName(), r.getMetadata().getLabels(), parent(r))).toList();
	}

	/**
	 * nodeLabel is used as a label selector. Of the matching deployments, only those with some
	 * container exposing portNumber get a rolling restart, one call each.
	 */
	public void rollingRestartDeploymentByLabelSelector(String namespace, String nodeLabel, int portNumber) {
		client.apps().deployments().inNamespace(namespace).withLabelSelector(nodeLabel).list().getItems().stream()
				.filter(d -> d.getSpec().getTemplate().getSpec().getContainers().stream().flatMap(c -> c.getPorts().stream())
						.anyMatch(p -> p.getContainerPort() == portNumber))
				.forEach(d -> client.apps().deployments().resource(d).rolling().restart());
	}

	/**
	 * Takes the name of the first owner reference, for example the ReplicaSet that owns a pod; it
	 * is empty when there are no owners.
	 */
	private static Optional<String> parent(HasMetadata object) {
		return object.getMetadata().getOwnerReferences().stream().findFirst().map(owner -> owner.getName());
	}

	private Workload workload(HasMetadata object, Object status, Map<String, String> templateLabels) {
		var metadata = object.getMetadata();
		Map<String, String> fields = new HashMap<>();
		// Serializes the status to a map and keeps only top-level scalar fields, as strings. A
		// replicas value of 3 becomes "3", while list or map fields such as conditions are
		// dropped.
		client.getKubernetesSerialization().convertValue(status, Map.class).forEach((key, value) -> {
			if (!(value instanceof Map || value instanceof List))
				fields.put((String) key, value.toString());
		});
		// Lists every event in the namespace and keeps those whose involved object has this
		// resource's uid.
		List<Event> events = client.v1().events().inNamespace(metadata.getNamespace()).list().getItems().stream()
				.filter(e -> metadata.getUid().equals(e.getInvolvedObject().getUid()))
				.<Event>map(e -> new Occurrence(e.getMetadata().getUid(), e.getMessage(), e.getReason(), e.getType(),
						metadata.getNamespace(), e.getSource().getComponent())).toList();
		Map<String, String> eventsMap = new HashMap<>();
		// Keyed by reason, so when two events share a reason, the one later in the list overwrites
		// the earlier message.
		events.forEach(e -> eventsMap.put(e.reason(), e.message()));
		return new Workload(metadata.getName(), metadata.getLabels(), fields, templateLabels, events, eventsMap);
	}
}
