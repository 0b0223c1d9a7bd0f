package com.calmeno.fphh.movie.ui.main;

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
 * Base for MainActivity2. Fields are injected during ComponentActivity.onCreate, so a subclass
 * must call super.onCreate before reading them.
 */
public abstract class Hilt_MainActivity2 extends AppCompatActivity implements zp0 {
    /**
     * Volatile so the null check outside the lock never returns a partially constructed manager.
     */
    private volatile v1 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private rf2 savedStateHandleHolder;

    public Hilt_MainActivity2() {
        // Each constructor registers the injection listener, so neither path skips injection.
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
        // The lock is taken only while the manager is null, and the second check stops two threads
        // from both creating one.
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

    public Hilt_MainActivity2(int i) {
        super(i);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                // Called from inside ComponentActivity.onCreate, before the subclass's own
                // onCreate code runs.
                Hilt_MainActivity2.this.inject();
            }
        });
    }

    /**
     * The injected flag is set before the component call, so only the first invocation injects.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActivity2_GeneratedInjector) generatedComponent()).injectMainActivity2((MainActivity2) e23.a(this));
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Placed after super.onCreate, because injection and the component have been set up by
        // then.
        initSavedStateHandleHolder();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Null if the application is not a zp0, in which case there is nothing to clean up.
        rf2 savedState = this.savedStateHandleHolder;
        if (savedState != null) {
            savedState.a();
        }
    }

    private void initSavedStateHandleHolder() {
        // A holder exists only when the application implements zp0.
        if (getApplication() instanceof zp0) {
            rf2 holder = getComponentManager().b();
            this.savedStateHandleHolder = holder;
            if (holder.b()) {
                this.savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }
}
