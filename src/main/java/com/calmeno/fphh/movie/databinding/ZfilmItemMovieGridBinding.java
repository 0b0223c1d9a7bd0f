/*
 * Binds one movie grid cell. inflate builds the LinearLayout root without attaching, adds it to
 * parent if asked, then bind searches the root's descendants for the four cell views in order. A
 * missing view aborts with a NullPointerException carrying its resource name, so a constructed
 * binding always has every field set.
 */
package com.calmeno.fphh.movie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.fphh.movie.R;

/**
 * Binding for zfilm_item_movie_grid. image, tvPro, tvSE and tvTitle must all exist.
 */
public final class ZfilmItemMovieGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvSE;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ZfilmItemMovieGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfilmItemMovieGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the cell root rather than parent because attaching is left to addView; parent, when
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.zfilm_item_movie_grid, parent, false);
    // parent must be non-null for this branch.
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

  /**
   * Private; reached only from bind once image, tvPro, tvSE and tvTitle were all found.
   */
  private ZfilmItemMovieGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView tvPro, @NonNull TextView tvSE, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvPro = tvPro;
    this.tvSE = tvSE;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ZfilmItemMovieGridBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvPro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tvSE;
      TextView tvSE = ViewBindings.findChildViewById(rootView, id);
      if (tvSE == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last; a root of any other type throws ClassCastException.
      return new ZfilmItemMovieGridBinding((LinearLayout) rootView, image, tvPro, tvSE, tvTitle);
    }
    // getResourceName turns the saved id into its full name, for example tvPro's when that lookup
    // was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
