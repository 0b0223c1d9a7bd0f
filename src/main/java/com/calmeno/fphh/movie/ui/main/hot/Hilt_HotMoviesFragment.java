package com.calmeno.fphh.movie.ui.main.hot;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calmeno.fphh.movie.baselist.BaseListFragment;
import com.calmeno.fphh.movie.baselist.BaseListViewModel;
import com.calmeno.fphh.movie.model.AdEntity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for HotMoviesFragment: injected once, on attach, through the fragment component of its Hilt
 * activity; view models come through that activity's Hilt factory.
 */
public abstract class Hilt_HotMoviesFragment<VM extends BaseListViewModel<T>, T extends AdEntity> extends BaseListFragment<VM, T> implements GeneratedComponentManager {
  private final FragmentComponentManager componentManager = new FragmentComponentManager(this);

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
      ((HotMoviesFragment_GeneratedInjector) generatedComponent()).injectHotMoviesFragment(UnsafeCasts.<HotMoviesFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
