/**
 * OSGi semantic version of this package, which importing bundles are matched against.
 */
@Version("3.0.0")
package com.priverix.hazelcast.kubernetes;

import org.osgi.annotation.versioning.Version;
