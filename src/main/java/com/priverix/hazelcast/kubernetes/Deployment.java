/*
 * View returned by listDeployments, with status, template labels, and events both as a list and as
 * a string map.
 */
package com.priverix.hazelcast.kubernetes;

import java.util.List;
import java.util.Map;

public interface Deployment {
	String name();

	Map<String, String> labels();

	Map<String, String> status();

	Map<String, String> templateLabels();

	List<Event> events();

	Map<String, String> eventsMap();
}
