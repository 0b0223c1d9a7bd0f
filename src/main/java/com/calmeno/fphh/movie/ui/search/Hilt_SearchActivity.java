package com.calmeno.fphh.movie.ui.search;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.b60;
import unnamed.e23;
import unnamed.rf2;
import unnamed.v1;
import unnamed.zp0;

public abstract class Hilt_SearchActivity extends AppCompatActivity implements zp0 {
  private volatile v1 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SearchActivity() {
    _initHiltInternal();
  }

  public zp0 componentManager(
      ) {
    return componentManagerInternal();
  }

  /**
   * Double-checked locking: the volatile field plus the lock mean concurrent callers create only
   * one manager, and later calls skip the lock.
   */
  public final v1 componentManagerInternal(
      ) {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public Hilt_SearchActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
    }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // May be null when the application is not a zp0.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  /**
   * Both constructors register this, so injection waits until a context exists and runs before
   * onCreate code reads injected fields.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private rf2 savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
        // The holder is set only when the application is a zp0; otherwise it stays null.
        if ((getApplication() instanceof zp0)) {
          savedStateHandleHolder = componentManagerInternal().b();
          if (savedStateHandleHolder.b()) {
            savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
          }
        }
      }

  public v1 createComponentManager(
      ) {
    return new v1(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  // Ensure the injection is only performed once.
  public void inject() {
    if (!injected) {
      injected = true;
      ((SearchActivity_GeneratedInjector) generatedComponent()).injectSearchActivity((SearchActivity) e23.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return b60.a(this, super.getDefaultViewModelProviderFactory());
  }
}
