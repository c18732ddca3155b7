/*
 * Name, labels and an Optional parent; listReplicaSets returns these.
 */
package com.priverix.hazelcast.kubernetes;

import java.util.Map;
import java.util.Optional;

public interface ReplicaSet {
	String name();

	Map<String,String> labels();
	
	Optional<String> parent();

}
