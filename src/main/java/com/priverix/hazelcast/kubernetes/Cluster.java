/*
 * Name and string label map; listServices returns a list of these for a namespace.
 */
package com.priverix.hazelcast.kubernetes;

import java.util.Map;

public interface Cluster {
	String name();

	Map<String, String> labels();
}
