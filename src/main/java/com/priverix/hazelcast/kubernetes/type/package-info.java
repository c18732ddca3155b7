/**
 * Sets OSGi semantic version 1.0.0 for this package, versioned separately from the other two.
 */
@Version("1.0.0")
package com.priverix.hazelcast.kubernetes.type;

import org.osgi.annotation.versioning.Version;
