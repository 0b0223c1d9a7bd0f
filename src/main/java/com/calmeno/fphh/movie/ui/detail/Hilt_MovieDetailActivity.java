/*
 * Base activity that hooks MovieDetailActivity into Hilt injection. Each constructor adds a
 * context-available listener that calls inject. inject casts the lazily created activity component
 * to the MovieDetailActivity injector and injects the subclass exactly once. After super.onCreate,
 * the saved-state holder comes from that same component manager and is cleared in onDestroy.
 * getDefaultViewModelProviderFactory wraps the superclass factory in Hilt's activity factory.
 */
package com.calmeno.fphh.movie.ui.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_MovieDetailActivity extends AppCompatActivity
    implements GeneratedComponentManager {
  /**
   * Volatile, so threads that skip the lock still see a fully constructed manager once it is
   * assigned.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Flipped to true before the injector runs, so a second or nested inject call returns without
   * injecting again.
   */
  private boolean injected = false;

  public Hilt_MovieDetailActivity() {
    _initHiltInternal();
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  // Double-checked lazy creation of the component manager.
  public final ActivityComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Reached only once, inside the synchronized block of componentManagerInternal; a subclass can
   * override it because it is neither final nor private.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultViewModelProviderFactory =
        super.getDefaultViewModelProviderFactory();
    // Hilt's factory receives the superclass factory and uses it for ViewModels that Hilt itself
    // does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
  }

  public Hilt_MovieDetailActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Added in both constructors, so fields are injected once the context is available, before
    // subclass code after super.onCreate uses them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the activity component implements
      // MovieDetailActivity_GeneratedInjector.
      MovieDetailActivity_GeneratedInjector injector = ((MovieDetailActivity_GeneratedInjector) generatedComponent());
      injector.injectMovieDetailActivity((MovieDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Calling super first means injection through the context listener has finished before the
    // holder is read.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    // Set up only when the application holds a component. Otherwise the holder stays null and
    // onDestroy skips clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // Extras are set only on an invalid holder; a valid one is left unchanged.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
