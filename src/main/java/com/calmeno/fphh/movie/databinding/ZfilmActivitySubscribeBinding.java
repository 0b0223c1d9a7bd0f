/*
 * Builds or wraps the zfilm_activity_subscribe layout and holds typed references to its
 * LinearLayout root and three child views for callers to use directly. Both inflate overloads hand
 * the new root to bind, which looks each child up once and fails fast if the layout lacks any
 * required id, so every field of a returned binding is non-null.
 */
package com.calmeno.fphh.movie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calmeno.fphh.movie.R;

public final class ZfilmActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public static ZfilmActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfilmActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root's attributes; adding to the
    // parent happens after inflation. With attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.zfilm_activity_subscribe, parent, false);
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

  private ZfilmActivitySubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ZfilmActivitySubscribeBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    // Children are looked up in the order btnSubscribe, recyclerView, toolbar, and only the first
    // missing one is reported. If the button resolves but recyclerView does not, id still holds
    // R.id.recyclerView when the break runs, and the toolbar is never searched.
    missingId: {
      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, so a root of another type throws
      // ClassCastException here even when all three children were found.
      return new ZfilmActivitySubscribeBinding((LinearLayout) rootView, btnSubscribe, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
