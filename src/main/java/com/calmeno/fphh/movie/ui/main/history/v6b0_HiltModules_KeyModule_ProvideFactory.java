package com.calmeno.fphh.movie.ui.main.history;

import unnamed.t32;
import unnamed.w52;

/**
 * Has no state, so create() always hands back the same lazily created instance.
 */
public final class v6b0_HiltModules_KeyModule_ProvideFactory implements w52 {

    public static final class InstanceHolder {
        private static final v6b0_HiltModules_KeyModule_ProvideFactory INSTANCE = new v6b0_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static v6b0_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override // unnamed.w52
    public String get() {
        return provide();
    }

    public static v6b0_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        return (String) t32.c(v6b0_HiltModules.KeyModule.provide());
    }
}
