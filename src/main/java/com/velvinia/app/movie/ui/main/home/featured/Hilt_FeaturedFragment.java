/*
 * Gives FeaturedFragment its Hilt injection. onAttach calls inject, which casts the fragment
 * component held by the component manager to the generated injector and fills in the subclass's
 * fields. The default ViewModel factory is swapped for Hilt's.
 */
package com.velvinia.app.movie.ui.main.home.featured;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for FeaturedFragment: injected once, on attach, through the fragment component of its Hilt
 * activity; view models come through that activity's Hilt factory.
 */
public abstract class Hilt_FeaturedFragment extends Fragment implements GeneratedComponentManager {
  private final FragmentComponentManager componentManager = new FragmentComponentManager(this);

  /**
   * Set before injecting because onAttach runs again whenever the fragment is re-attached; without
   * it, the fields would be injected twice.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FeaturedFragment_GeneratedInjector) generatedComponent()).injectFeaturedFragment(UnsafeCasts.<FeaturedFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is handed over as the fallback for view models that Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
