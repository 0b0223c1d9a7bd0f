/*
 * Application base class that builds the app-wide dependency graph on demand and injects the
 * application into it before the rest of startup runs. The component manager creates the singleton
 * component when it is first requested, passing this application in as its context. onCreate then
 * triggers the one-time injection before calling the superclass.
 */
package com.calmeno.fphh;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyApp extends Application implements GeneratedComponentManager {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier(){
    @Override
    public Object get() {
      return DaggerMyApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MyApp.this)).build();
    }
  });

  public GeneratedComponentManager componentManager() {
    return componentManagerImpl();
  }

  public final ApplicationComponentManager componentManagerImpl() {
    return componentManager;
  }

  /**
   * Makes repeated calls to hiltInternalInject do nothing, so fields are injected at most once.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerImpl().generatedComponent();
  }

  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((MyApp_GeneratedInjector) generatedComponent()).injectMyApp(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection comes first so that a subclass's onCreate, which must call this method, already
    // sees its injected fields.
    hiltInternalInject();
    super.onCreate();
  }
}
