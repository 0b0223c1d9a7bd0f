/*
 * Base activity that connects SearchActivity to Hilt. Each constructor registers a listener, so
 * inject() runs when the context becomes available. inject() gets the activity component from a
 * component manager that is created lazily under double-checked locking. onCreate then obtains a
 * SavedStateHandleHolder, and onDestroy clears it. The default ViewModel factory is wrapped so
 * that ViewModels bound by Hilt are found.
 */
package com.calmeno.fphh.movie.ui.search;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile, so a thread that sees a non-null value also sees a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SearchActivity() {
    _initHiltInternal();
  }

  public GeneratedComponentManager componentManager(
      ) {
    return componentManagerInternal();
  }

  public final ActivityComponentManager componentManagerInternal(
      ) {
    // The outer check skips the lock once the manager exists. The inner check stops two threads
    // racing here from each creating a manager.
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
   * Both constructors must register the listener, or activities built through this one would never
   * be injected.
   */
  public Hilt_SearchActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
    }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, which dispatches context availability, so injection has
    // already happened by this point.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // May be null when the application is not a GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
        // The holder is set only when the application is a GeneratedComponentManager; otherwise it stays null.
        if ((getApplication() instanceof GeneratedComponentManager)) {
          savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
          // Extras are supplied only when the holder reports itself invalid; a valid holder keeps
          // what it has.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
      }

  /**
   * Called at most once per activity, through componentManagerInternal under the lock.
   */
  public ActivityComponentManager createComponentManager(
      ) {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  // Ensure the injection is only performed once.
  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a nested call to inject() during injection
      // does nothing.
      injected = true;
      ((SearchActivity_GeneratedInjector) generatedComponent()).injectSearchActivity((SearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate that serves ViewModels Hilt does not know.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
