// Stand-in for TopOn's ATAdxAdapterConfigListener (com.anythink.core.basead.adx.api, SDK not served).
package com.anythink.core.basead.adx.api;

public interface ATAdxAdapterConfigListener {
    void onLoadSuccess(ATAdxAdapterConfig config);

    void onLoadFailed(String error);
}
