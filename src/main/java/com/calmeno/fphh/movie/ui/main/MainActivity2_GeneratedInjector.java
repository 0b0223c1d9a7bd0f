/*
 * Lets the activity component inject dependencies into a MainActivity2 instance.
 */
package com.calmeno.fphh.movie.ui.main;

public interface MainActivity2_GeneratedInjector {
    void injectMainActivity2(MainActivity2 mainActivity2);
}
