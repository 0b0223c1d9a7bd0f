/*
 * Inflates the zfilm_activity_shell layout, or wraps a view already built from it, and keeps typed
 * references to its LinearLayout root and the button with id enter. Both inflate overloads finish
 * in bind, which resolves the button once and throws if it is absent, so a returned binding never
 * holds a null view.
 */
package com.calmeno.fphh.movie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.fphh.movie.R;

public final class ZfilmActivityShellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button enter;

  @NonNull
  public static ZfilmActivityShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfilmActivityShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root's
    // layout attributes without attaching it, and attaching is done separately below. A true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.zfilm_activity_shell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZfilmActivityShellBinding(@NonNull LinearLayout rootView, @NonNull Button enter) {
    this.rootView = rootView;
    this.enter = enter;
  }

  @NonNull
  public static ZfilmActivityShellBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    missingId: {
      id = R.id.enter;
      Button enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      return new ZfilmActivityShellBinding((LinearLayout) rootView, enter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
