package com.calmeno.fphh.movie.ui.main.history;

import android.content.Context;

import unnamed.w52;

public final class v6b0_Factory implements w52 {
    private final w52 contextProvider;

    public v6b0_Factory(w52 contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * The context is fetched on every call, and each call constructs a separate v6b0.
     */
    @Override // unnamed.w52
    public v6b0 get() {
        return newInstance((Context) this.contextProvider.get());
    }

    public static v6b0_Factory create(w52 contextProvider) {
        return new v6b0_Factory(contextProvider);
    }

    public static v6b0 newInstance(Context context) {
        return new v6b0(context);
    }
}
