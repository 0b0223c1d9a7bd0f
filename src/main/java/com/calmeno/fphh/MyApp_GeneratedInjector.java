/*
 * Contract for injecting MyApp's dependencies; the singleton component implements it.
 */
package com.calmeno.fphh;

public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
