/*
 * Gives typed access to the My page layout under a NestedScrollView root. The layout holds an ad
 * FrameLayout, a set of LinearLayout rows and TextViews for two subtitle values, the subscription
 * expiry and the version name. inflate builds the tree and delegates to bind. bind resolves
 * sixteen views in a fixed order and builds the binding only when every one is found. The first
 * missing view ends the search with a NullPointerException that carries its resource name.
 */
package com.calmeno.fphh.movie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.fphh.movie.R;

/**
 * Binding for zfilm_fragment_main_my: the My page rows, their value labels, the ad slot and the version label.
 */
public final class ZfilmFragmentMainMyBinding implements ViewBinding {
  /**
   * The scrolling container itself. The rows below are found among its descendants, never as the
   * root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout llFavouriteSubtitle;

  /**
   * A TextView despite the prefix on its name, which it shares with the LinearLayout rows. The
   * layout must declare this id on a TextView, or the generic lookup fails with ClassCastException
   * when its result is assigned.
   */
  @NonNull
  public final TextView llFavouriteSubtitleText;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llJoinDiscord;

  @NonNull
  public final LinearLayout llJoinTelegramGroup;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llMinorSubtitle;

  /**
   * Also a TextView, paired with the llMinorSubtitle row in the same way llFavouriteSubtitleText
   * is paired with llFavouriteSubtitle.
   */
  @NonNull
  public final TextView llMinorSubtitleText;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStory;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final LinearLayout llUserGuide;

  @NonNull
  public final TextView tvSubscribeExpiredTime;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public static ZfilmFragmentMainMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfilmFragmentMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the NestedScrollView root, and attaching happens only
    // in the branch below.
    View root = inflater.inflate(R.layout.zfilm_fragment_main_my, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Private, so a binding only ever comes from bind, after all sixteen lookups have succeeded.
   */
  private ZfilmFragmentMainMyBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer, @NonNull LinearLayout llFavouriteSubtitle, @NonNull TextView llFavouriteSubtitleText, @NonNull LinearLayout llFeedback, @NonNull LinearLayout llGame, @NonNull LinearLayout llJoinDiscord, @NonNull LinearLayout llJoinTelegramGroup, @NonNull LinearLayout llLanguage, @NonNull LinearLayout llMinorSubtitle, @NonNull TextView llMinorSubtitleText, @NonNull LinearLayout llShare, @NonNull LinearLayout llStory, @NonNull LinearLayout llSubscribe, @NonNull LinearLayout llUserGuide, @NonNull TextView tvSubscribeExpiredTime, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.llFavouriteSubtitle = llFavouriteSubtitle;
    this.llFavouriteSubtitleText = llFavouriteSubtitleText;
    this.llFeedback = llFeedback;
    this.llGame = llGame;
    this.llJoinDiscord = llJoinDiscord;
    this.llJoinTelegramGroup = llJoinTelegramGroup;
    this.llLanguage = llLanguage;
    this.llMinorSubtitle = llMinorSubtitle;
    this.llMinorSubtitleText = llMinorSubtitleText;
    this.llShare = llShare;
    this.llStory = llStory;
    this.llSubscribe = llSubscribe;
    this.llUserGuide = llUserGuide;
    this.tvSubscribeExpiredTime = tvSubscribeExpiredTime;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static ZfilmFragmentMainMyBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    // Lookups follow the order of the fields. Each step stores its id first, so after a break id
    // names the first missing view, and views further down are never checked.
    missingId: {
      id = R.id.adContainer;
      // Searches each direct child's subtree in child order and returns the first match, or null.
      // If an id repeats, the earliest view wins.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.llFavouriteSubtitle;
      LinearLayout llFavouriteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llFavouriteSubtitle == null) {
        break missingId;
      }

      id = R.id.llFavouriteSubtitleText;
      // The lookup is generic, so the result is cast to TextView when assigned. A view of another
      // type with this id throws ClassCastException rather than landing in the null branch.
      TextView llFavouriteSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (llFavouriteSubtitleText == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llGame;
      LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.llJoinDiscord;
      LinearLayout llJoinDiscord = ViewBindings.findChildViewById(rootView, id);
      if (llJoinDiscord == null) {
        break missingId;
      }

      id = R.id.llJoinTelegramGroup;
      LinearLayout llJoinTelegramGroup = ViewBindings.findChildViewById(rootView, id);
      if (llJoinTelegramGroup == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llMinorSubtitle;
      LinearLayout llMinorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llMinorSubtitle == null) {
        break missingId;
      }

      // Like llFavouriteSubtitleText, this id must belong to a TextView.
      id = R.id.llMinorSubtitleText;
      TextView llMinorSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (llMinorSubtitleText == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llStory;
      LinearLayout llStory = ViewBindings.findChildViewById(rootView, id);
      if (llStory == null) {
        break missingId;
      }

      id = R.id.llSubscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.llUserGuide;
      LinearLayout llUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (llUserGuide == null) {
        break missingId;
      }

      // Together with tvVersionName, these are the only TextViews among the last four lookups. The
      // rest are LinearLayout rows.
      id = R.id.tvSubscribeExpiredTime;
      TextView tvSubscribeExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeExpiredTime == null) {
        break missingId;
      }

      // The last lookup, so reaching its check means the fifteen before it all succeeded.
      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // All sixteen views were found. The root cast throws ClassCastException if the layout's root
      // is not a NestedScrollView.
      return new ZfilmFragmentMainMyBinding((NestedScrollView) rootView, adContainer, llFavouriteSubtitle, llFavouriteSubtitleText, llFeedback, llGame, llJoinDiscord, llJoinTelegramGroup, llLanguage, llMinorSubtitle, llMinorSubtitleText, llShare, llStory, llSubscribe, llUserGuide, tvSubscribeExpiredTime, tvVersionName);
    }
    // The numeric id becomes a name such as com.calmeno.fphh.movie:id/llShare, so the message
    // shows which row is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
