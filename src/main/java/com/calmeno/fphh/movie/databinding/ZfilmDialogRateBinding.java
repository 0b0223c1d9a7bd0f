/*
 * Inflates or wraps the zfilm_dialog_rate layout and holds its FrameLayout root, a MaterialButton
 * and a RatingBar as fields. The inflate overloads defer to bind, which finds each child by id in
 * a fixed order and throws on the first that is missing, so callers either get a binding with all
 * views present or an exception naming the absent one.
 */
package com.calmeno.fphh.movie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calmeno.fphh.movie.R;

public final class ZfilmDialogRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public static ZfilmDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfilmDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false keeps the root's layout params from the parent
    // without attaching; the explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.zfilm_dialog_rate, parent, false);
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

  private ZfilmDialogRateBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public static ZfilmDialogRateBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    // The found views are typed by the variable they are assigned to, so a view with id ratingBar
    // that is not a RatingBar throws ClassCastException at the assignment rather than reaching the
    // null check.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ZfilmDialogRateBinding((FrameLayout) rootView, btnCancel, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
