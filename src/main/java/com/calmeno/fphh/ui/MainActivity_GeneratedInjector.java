package com.calmeno.fphh.ui;

/**
 * The activity component implements this, so MainActivity can be injected through it.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
