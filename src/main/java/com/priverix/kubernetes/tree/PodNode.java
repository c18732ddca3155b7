/*
 * Declares an empty class with no fields or methods.
 */
package com.priverix.kubernetes.tree;

public class PodNode {
}
