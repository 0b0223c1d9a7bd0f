/*
 * Lets the component inject dependencies into a HistoryFragment instance.
 */
package com.calmeno.fphh.movie.ui.main.history;

public interface HistoryFragment_GeneratedInjector {
    void injectHistoryFragment(HistoryFragment historyFragment);
}
