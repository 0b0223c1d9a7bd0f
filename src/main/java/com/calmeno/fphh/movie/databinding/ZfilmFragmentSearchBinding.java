/*
 * Binds the search screen layout to typed fields. inflate always inflates without attaching, adds
 * the root to parent itself when asked, then passes the root to bind. bind looks up the six
 * required children in a fixed order with ViewBindings.findChildViewById, which searches below the
 * root but never matches the root itself. The first id not found ends the search and is reported
 * by resource name in a NullPointerException, so every public field of a built instance is
 * non-null.
 */
package com.calmeno.fphh.movie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.fphh.movie.R;

/**
 * Binding for zfilm_fragment_search: history chips in constraintLayout (laid out by constrainFlows), the MREC slot
 * adContainer, and the hot and popular word lists inside vHotSearch.
 */
public final class ZfilmFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Flow constrainFlows;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout llHotSearch;

  @NonNull
  public final LinearLayout llPopularSearch;

  @NonNull
  public final LinearLayout vHotSearch;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private ZfilmFragmentSearchBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull Flow constrainFlows, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout llHotSearch, @NonNull LinearLayout llPopularSearch,
      @NonNull LinearLayout vHotSearch) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.constrainFlows = constrainFlows;
    this.constraintLayout = constraintLayout;
    this.llHotSearch = llHotSearch;
    this.llPopularSearch = llPopularSearch;
    this.vHotSearch = vHotSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZfilmFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build layout params from,
    // so the caller must set params itself if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfilmFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which is what bind
    // needs; parent still shapes the layout params, and addView below does the attach.
    View root = inflater.inflate(R.layout.zfilm_fragment_search, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZfilmFragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break id names the view that was not found.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.constrain_flows;
      Flow constrainFlows = ViewBindings.findChildViewById(rootView, id);
      if (constrainFlows == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.llHotSearch;
      LinearLayout llHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (llHotSearch == null) {
        break missingId;
      }

      id = R.id.llPopularSearch;
      LinearLayout llPopularSearch = ViewBindings.findChildViewById(rootView, id);
      if (llPopularSearch == null) {
        break missingId;
      }

      id = R.id.vHotSearch;
      LinearLayout vHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (vHotSearch == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException; it runs after
      // all lookups, so a missing child is reported first.
      return new ZfilmFragmentSearchBinding((NestedScrollView) rootView, adContainer, constrainFlows,
          constraintLayout, llHotSearch, llPopularSearch, vHotSearch);
    }
    // If constrain_flows were absent, id would still hold R.id.constrain_flows here and the
    // message would end with that name in package:id/constrain_flows form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
