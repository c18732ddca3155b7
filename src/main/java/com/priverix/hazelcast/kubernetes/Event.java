/*
 * Event fields as plain strings; Deployment and StatefulSet expose lists of these.
 */
package com.priverix.hazelcast.kubernetes;

public interface Event {
	String uid();
	
	String message();

	String reason();

	String type();
	
	String namespace();
	
	String source();
}
