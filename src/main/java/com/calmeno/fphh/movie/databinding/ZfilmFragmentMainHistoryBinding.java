/*
 * Gives typed access to the history fragment layout: a delete ImageView and a RecyclerView inside
 * a LinearLayout root. inflate builds the views and calls bind. bind resolves btnDelete and then
 * recyclerView, and it either returns the binding or throws a NullPointerException naming the
 * first view it could not find.
 */
package com.calmeno.fphh.movie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.fphh.movie.R;

/**
 * Binding for zfilm_fragment_main_history. btnDelete and recyclerView must both exist.
 */
public final class ZfilmFragmentMainHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static ZfilmFragmentMainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfilmFragmentMainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit that
    // parent.
    View root = inflater.inflate(R.layout.zfilm_fragment_main_history, parent, false);
    if (attachToParent) {
      // This fails with a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZfilmFragmentMainHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ZfilmFragmentMainHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    // Because id is set before each lookup, a missing recyclerView is reported as recyclerView
    // even after btnDelete was found.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both views were found. The root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ZfilmFragmentMainHistoryBinding((LinearLayout) rootView, btnDelete, recyclerView);
    }
    // The resource name makes the message readable, for example
    // com.calmeno.fphh.movie:id/btnDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
