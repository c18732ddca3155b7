/*
 * Checks discoverPods against fabric8's mock API server in CRUD mode, which injects the client
 * field. An Endpoints object with two ready addresses and one not-ready address is stored, and
 * only the ready ones come back, each suffixed with the requested port.
 */
package com.priverix.hazelcast.kubernetes.impl;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.server.mock.EnableKubernetesMockClient;

@EnableKubernetesMockClient(crud = true)
class KubernetesClusterMembersTest {
	KubernetesClient client;

	@Test
	void discoverPods() {
		client.resource("""
				kind: Endpoints
				apiVersion: v1
				metadata: {name: hz}
				subsets: [{addresses: [ip: 10.0.0.1, ip: 10.0.0.2], notReadyAddresses: [ip: 10.0.0.3]}]
				""").create();
		assertEquals("[10.0.0.1:5701, 10.0.0.2:5701]", new KubernetesClusterMembers(client).discoverPods("test", "hz", 5701).toString());
	}
}
