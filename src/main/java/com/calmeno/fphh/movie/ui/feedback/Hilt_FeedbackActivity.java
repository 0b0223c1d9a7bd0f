package com.calmeno.fphh.movie.ui.feedback;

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

/**
 * Base for FeedbackActivity. Injection is hooked to context availability, so a subclass can use
 * its injected fields once its call to super.onCreate returns.
 */
public abstract class Hilt_FeedbackActivity extends AppCompatActivity implements zp0 {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile v1 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private rf2 savedStateHandleHolder;

    public Hilt_FeedbackActivity() {
        // Both constructors register the listener, so injection is set up whichever one a subclass
        // calls.
        _initHiltInternal();
    }

    @Override // unnamed.zp0
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return b60.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final v1 getComponentManager() {
        // Double-checked locking: createComponentManager runs at most once per activity instance,
        // and later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public v1 createComponentManager() {
        return new v1(this);
    }

    public zp0 componentManager() {
        return getComponentManager();
    }

    public Hilt_FeedbackActivity(int i) {
        super(i);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                // ComponentActivity dispatches this inside its onCreate, before the subclass body
                // after super.onCreate runs.
                Hilt_FeedbackActivity.this.inject();
            }
        });
    }

    /**
     * The flag is set before injecting, so a repeated or re-entrant call returns without injecting
     * twice.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FeedbackActivity_GeneratedInjector) generatedComponent()).injectFeedbackActivity((FeedbackActivity) e23.a(this));
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so injection has already happened by this point.
        initSavedStateHandleHolder();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Still null when the application does not implement zp0, so there is nothing to release.
        rf2 savedState = this.savedStateHandleHolder;
        if (savedState != null) {
            savedState.a();
        }
    }

    private void initSavedStateHandleHolder() {
        // The holder is only created for applications implementing zp0; otherwise the field stays
        // null.
        if (getApplication() instanceof zp0) {
            rf2 holder = getComponentManager().b();
            this.savedStateHandleHolder = holder;
            if (holder.b()) {
                this.savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }
}
