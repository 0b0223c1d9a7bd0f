/*
 * Base activity that injects dependencies into itself as a FeedbackActivity and manages a
 * per-activity saved-state holder. The constructor registers a context-available listener. When
 * that listener fires, inject() casts the lazily built activity component to
 * FeedbackActivity_GeneratedInjector and fills the subclass's fields. After that, onCreate fetches
 * the component manager's SavedStateHandleHolder and onDestroy clears it. The component manager is
 * the shared state behind generatedComponent(), inject() and the holder setup, and it is created
 * on first use.
 */
package com.calmeno.fphh.movie.ui.feedback;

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

public abstract class Hilt_FeedbackActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Built lazily by getComponentManager. It is volatile so that a thread reading a non-null
     * value also sees the fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so the component fills this instance's fields once, even if inject() is
     * called again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_FeedbackActivity() {
        _initHiltInternal();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModelProvider can build view models bound in Hilt's
        // activity component and falls back to the default factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The unlocked check skips synchronization once a manager exists,
        // and the second check inside the lock stops two racing threads from creating two
        // managers.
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
     * Not final, so a subclass can supply its own manager. getComponentManager calls it only while
     * no manager is stored.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public Hilt_FeedbackActivity(int i) {
        super(i);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // ComponentActivity dispatches this listener at the start of its onCreate, so injected
        // fields are set before any subclass code that follows super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_FeedbackActivity.this.inject();
            }
        });
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the component is asked to inject, so a re-entrant call during
            // injection returns without injecting twice.
            this.injected = true;
            ((FeedbackActivity_GeneratedInjector) generatedComponent()).injectFeedbackActivity((FeedbackActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so base creation, including the context-triggered injection,
        // finishes before the saved-state holder is fetched.
        initSavedStateHandleHolder();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Still null when the application does not implement GeneratedComponentManager, so there is nothing to release.
        SavedStateHandleHolder savedState = this.savedStateHandleHolder;
        if (savedState != null) {
            savedState.clear();
        }
    }

    private void initSavedStateHandleHolder() {
        // The holder is only created for applications implementing GeneratedComponentManager; otherwise the field stays
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Extras are set only when the holder reports itself invalid. A holder that is already
            // valid keeps its current extras.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
