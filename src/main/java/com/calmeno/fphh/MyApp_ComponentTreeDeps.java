/*
 * Empty marker class with no members, state or behavior.
 */
package com.calmeno.fphh;

public final class MyApp_ComponentTreeDeps {
}
