/*
 * Base activity that connects ChannelListActivity to Hilt dependency injection. Both constructors
 * register a context-available listener that calls inject. inject casts the lazily built activity
 * component to the injector interface and fills the subclass's fields once. onCreate then takes
 * the saved-state holder from the same component manager, and onDestroy clears it. The default
 * ViewModel factory is replaced by one Hilt builds around the superclass factory.
 */
package com.calmeno.fphh.movie.ui.channellist;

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

public abstract class Hilt_ChannelListActivity extends AppCompatActivity
    implements GeneratedComponentManager {
  /**
   * Volatile so that a manager published inside the lock is seen fully built by threads that read
   * it outside the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before injecting, so any later call to inject, including a re-entrant one, does nothing.
   */
  private boolean injected = false;

  public Hilt_ChannelListActivity() {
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
   * Called at most once, under the lock in componentManagerInternal. It is public and non-final,
   * so a subclass may override it to supply another manager.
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
    // The superclass factory is passed in, so Hilt's activity factory can fall back on it for
    // ViewModels it does not build itself.
    return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
  }

  public Hilt_ChannelListActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from each constructor, so injection happens as soon as the context exists and
    // before the subclass's onCreate body reads injected fields.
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
      // The cast holds only if the activity component implements this injector interface;
      // otherwise a ClassCastException is thrown here.
      ChannelListActivity_GeneratedInjector injector = ((ChannelListActivity_GeneratedInjector) generatedComponent());
      injector.injectChannelListActivity((ChannelListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // super.onCreate runs first, so the context listener has already fired and injection is done
    // when the holder is set up.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    // The holder is set up only when the application holds a component. Otherwise the field stays
    // null and onDestroy skips clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // Only an invalid holder receives the activity's default creation extras; a valid holder
        // keeps what it has.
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
