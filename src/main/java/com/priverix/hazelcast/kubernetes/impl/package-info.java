/**
 * Sets this package's OSGi semantic version to 3.0.0, the same number as the API package.
 */
@Version("3.0.0")
package com.priverix.hazelcast.kubernetes.impl;

import org.osgi.annotation.versioning.Version;
