/*
 * Pod view returned by listPods; ip, status message and parent are Optional, so callers must
 * handle them being empty.
 */
package com.priverix.hazelcast.kubernetes;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public interface ClusterMember {
	String name();

	Map<String, String> labels();

	List<Integer> ports();

	Optional<String> ip();

	String namespace();

	Optional<String> statusMessage();

	String statusPhase();

	Optional<String> parent();
}
