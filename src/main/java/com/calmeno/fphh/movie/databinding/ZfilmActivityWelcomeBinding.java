/*
 * Wraps the zfilm_activity_welcome layout, whose FrameLayout root is the only view the binding
 * exposes. bind does no child lookups, so after inflation it can fail only on a null or wrongly
 * typed root.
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

public final class ZfilmActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static ZfilmActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfilmActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zfilm_activity_welcome, parent, false);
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

  private ZfilmActivityWelcomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ZfilmActivityWelcomeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds in Java, so without this
    // check a null argument would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZfilmActivityWelcomeBinding((FrameLayout) rootView);
  }
}
