/*
 * Declares an empty final class that carries no fields, methods or state.
 */
package com.elnorex.byos;

public final class ByosApplication_ComponentTreeDeps {
}
