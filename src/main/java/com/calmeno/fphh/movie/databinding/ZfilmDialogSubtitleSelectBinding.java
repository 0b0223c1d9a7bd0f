/*
 * Inflates or wraps the zfilm_dialog_subtitle_select layout and keeps typed references to its
 * LinearLayout root, a cancel Button, a RecyclerView and a CarouselView from the app's widgets
 * package. Both inflate overloads route through bind, which resolves the three children in order
 * and throws on the first missing id, so every returned binding has all fields set.
 */
package com.calmeno.fphh.movie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.fphh.movie.R;
import com.calmeno.fphh.movie.widgets.CarouselView;

public final class ZfilmDialogSubtitleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CarouselView viewPager;

  @NonNull
  public static ZfilmDialogSubtitleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfilmDialogSubtitleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent without being attached; the later addView
    // attaches it on request and throws if parent is null.
    View root = inflater.inflate(R.layout.zfilm_dialog_subtitle_select, parent, false);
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

  private ZfilmDialogSubtitleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull RecyclerView recyclerView,
      @NonNull CarouselView viewPager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ZfilmDialogSubtitleSelectBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    // Order is btnCancel, recyclerView, viewPager; for example, if only viewPager is absent, both
    // earlier lookups succeed, id ends as R.id.viewPager, and the message names that id.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Assigning the looked-up view to a CarouselView variable casts it, so a view with this id
      // of a different class throws ClassCastException instead of breaking out.
      CarouselView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ZfilmDialogSubtitleSelectBinding((LinearLayout) rootView, btnCancel, recyclerView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
