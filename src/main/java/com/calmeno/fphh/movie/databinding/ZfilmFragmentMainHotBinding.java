/*
 * Gives typed access to the hot fragment layout, which has a LinearLayout root. Unlike the list
 * fragment, its SwipeRefreshLayout is a descendant of the root and is found by the id
 * swipe_refresh. bind resolves btnSearch, recyclerView and swipeRefresh in that order. It throws a
 * NullPointerException naming the first one missing, so the binding exists only when all three are
 * present.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.fphh.movie.R;

/**
 * Binding for zfilm_fragment_main_hot. btnSearch, recyclerView and swipeRefresh (id swipe_refresh) must all exist.
 */
public final class ZfilmFragmentMainHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public static ZfilmFragmentMainHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfilmFragmentMainHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is handled separately below.
    View root = inflater.inflate(R.layout.zfilm_fragment_main_hot, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZfilmFragmentMainHotBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearch, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ZfilmFragmentMainHotBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    // id always holds the view currently being looked up, so a break reports exactly the one that
    // failed.
    missingId: {
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The resource id is swipe_refresh even though the field is swipeRefresh. Renaming either
      // one in the layout without the other makes bind throw.
      id = R.id.swipe_refresh;
      // Searches the root's children, so this works because the refresh layout sits beneath the
      // root and is not the root itself.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all three were found. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ZfilmFragmentMainHotBinding((LinearLayout) rootView, btnSearch, recyclerView, swipeRefresh);
    }
    // For example, a missing search button would be reported as
    // com.calmeno.fphh.movie:id/btnSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
