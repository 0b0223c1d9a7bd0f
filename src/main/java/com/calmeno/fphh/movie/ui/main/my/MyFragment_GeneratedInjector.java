/*
 * Declares the injection entry point that fills a MyFragment's dependencies.
 */
package com.calmeno.fphh.movie.ui.main.my;

public interface MyFragment_GeneratedInjector {
  void injectMyFragment(MyFragment myFragment);
}
