/*
 * Base activity that injects dependencies into itself as a MainActivity2 and ties the component
 * manager's saved-state holder to the activity lifecycle. Both constructors register a listener,
 * and once the Context is available that listener calls inject(). inject() asks the lazily created
 * activity component, cast to MainActivity2_GeneratedInjector, to set the subclass's fields.
 * onCreate stores the holder when the application is a GeneratedComponentManager, and onDestroy
 * clears it. generatedComponent(), inject() and the holder setup all share the single component
 * manager.
 */
package com.calmeno.fphh.movie.ui.main;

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

public abstract class Hilt_MainActivity2 extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Stays null until getComponentManager first runs. The volatile write publishes the fully
     * built manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures injection happens only once for this activity instance, however many times inject()
     * is invoked.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MainActivity2() {
        _initHiltInternal();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt create view models bound in the activity component. Any other view model is
        // created by the superclass's default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check avoids taking the lock on every call after creation, and the inner check
        // under the lock prevents a second manager when two threads arrive together.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory hook. getComponentManager invokes it only while the field is still null.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public Hilt_MainActivity2(int i) {
        super(i);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener runs during ComponentActivity.onCreate, before control returns to the
        // subclass, so its fields are already injected when its own onCreate code continues.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_MainActivity2.this.inject();
            }
        });
    }

    public void inject() {
        if (!this.injected) {
            // Setting the flag first means a nested call to inject() made while injection is in
            // progress does nothing.
            this.injected = true;
            ((MainActivity2_GeneratedInjector) generatedComponent()).injectMainActivity2((MainActivity2) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Placed after super.onCreate so injection has already run by the time the holder is
        // obtained from the component manager.
        initSavedStateHandleHolder();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Null if the application is not a GeneratedComponentManager, in which case there is nothing to clean up.
        SavedStateHandleHolder savedState = this.savedStateHandleHolder;
        if (savedState != null) {
            savedState.clear();
        }
    }

    private void initSavedStateHandleHolder() {
        // A holder exists only when the application implements GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Only a holder that reports itself invalid receives the activity's default view-model
            // creation extras. A valid holder is left as it is.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
