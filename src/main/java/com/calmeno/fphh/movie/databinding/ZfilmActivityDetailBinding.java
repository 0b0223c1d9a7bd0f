/*
 * Gives typed references to the detail screen's views under a FrameLayout root: an ad slot, two
 * buttons, the llUnlock container, a SubtitlePlayerView, a RecyclerView and a Toolbar. inflate
 * builds the tree and hands it to bind. bind looks up the seven views one at a time and builds the
 * binding only when all of them are found. The first missing view stops the search, and its
 * resource name is reported in a NullPointerException.
 */
package com.calmeno.fphh.movie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatia.movie.player.SubtitlePlayerView;
import com.calmeno.fphh.movie.R;

/**
 * Binding for zfilm_activity_detail. Every listed child is required.
 */
public final class ZfilmActivityDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnFullVideo;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final SubtitlePlayerView player;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public static ZfilmActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfilmActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching is left to the step below.
    View root = inflater.inflate(R.layout.zfilm_activity_detail, parent, false);
    if (attachToParent) {
      // parent may be null by its annotation, but addView on null throws, so attachToParent set to
      // true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private ZfilmActivityDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull Button btnFullVideo, @NonNull Button btnUnlock,
      @NonNull LinearLayout llUnlock, @NonNull SubtitlePlayerView player,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnFullVideo = btnFullVideo;
    this.btnUnlock = btnUnlock;
    this.llUnlock = llUnlock;
    this.player = player;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ZfilmActivityDetailBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    // Each step stores its id before the lookup, so after a break the id still names the view that
    // was not found. Views are checked in the order below, and only the first gap is reported.
    missingId: {
      id = R.id.adContainer;
      // Searches each direct child's subtree in child order and returns the first match, so if an
      // id appears twice the earlier view wins. The root itself is never matched.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnFullVideo;
      Button btnFullVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnFullVideo == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.llUnlock;
      LinearLayout llUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnlock == null) {
        break missingId;
      }

      id = R.id.player;
      SubtitlePlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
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

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ZfilmActivityDetailBinding((FrameLayout) rootView, adContainer, btnFullVideo,
          btnUnlock, llUnlock, player, recyclerView, toolbar);
    }
    // The name has the form package:id/entry, so a missing toolbar shows as
    // com.calmeno.fphh.movie:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
