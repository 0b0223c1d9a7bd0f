/*
 * Gives typed access to the feedback screen: a Toolbar, an EditText and a Button under a
 * LinearLayout root. Either inflate path ends in bind, which resolves the three views in order. If
 * any of them is missing, bind throws a NullPointerException that carries that view's resource
 * name.
 */
package com.calmeno.fphh.movie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.fphh.movie.R;

/**
 * Binding for zfilm_activity_feedback: the text etInput and its submit button btnSubmit under the toolbar.
 */
public final class ZfilmActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final Toolbar toolbar;

  private ZfilmActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZfilmActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfilmActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params here, while adding the view to it is decided separately
    // below.
    View root = inflater.inflate(R.layout.zfilm_activity_feedback, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZfilmActivityFeedbackBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break from the block leaves it naming the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // Only the root's descendants are searched, and null comes back when no view has this id.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three lookups succeeded. The root cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new ZfilmActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, etInput, toolbar);
    }
    // Turns the numeric id into its readable entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
