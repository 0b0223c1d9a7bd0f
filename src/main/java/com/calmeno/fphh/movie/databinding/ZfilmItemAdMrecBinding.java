/*
 * Binds the MREC item layout, whose FrameLayout root is itself the ad container, so bind looks up
 * no child and both fields hold the same view. A child search would fail here, because
 * findChildViewById never matches the root.
 */
package com.calmeno.fphh.movie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmeno.fphh.movie.R;

/**
 * Binding for zfilm_item_ad_mrec. The root itself is adContainer.
 */
public final class ZfilmItemAdMrecBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public static ZfilmItemAdMrecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfilmItemAdMrecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zfilm_item_ad_mrec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private ZfilmItemAdMrecBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @NonNull
  public static ZfilmItemAdMrecBinding bind(@NonNull View rootView) {
    // Apart from the cast, this is the only failure: a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a FrameLayout makes this throw ClassCastException.
    FrameLayout adContainer = (FrameLayout) rootView;
    return new ZfilmItemAdMrecBinding((FrameLayout) rootView, adContainer);
  }
}
