/*
 * Same accessors as Deployment, for the views listStatefulSets returns, including events as both
 * list and map.
 */
package com.priverix.hazelcast.kubernetes;

import java.util.List;
import java.util.Map;

public interface StatefulSet {
	String name();

	Map<String, String> labels();

	Map<String, String> status();

	Map<String, String> templateLabels();

	List<Event> events();

	Map<String, String> eventsMap();
}
