/*
 * Holds typed references to the views of the item_banner layout, so callers reach each child
 * without repeated lookups. Either inflate method builds the view tree from that layout and hands
 * its root to bind. bind looks up each required child by id and is the only caller of the private
 * constructor, so every instance has all twelve child fields set. The root must be a FrameLayout,
 * and vBody refers to that same root object. If a child is absent, binding stops with a
 * NullPointerException naming the first missing id.
 */
package com.quiz.dmquizzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quiz.dmquizzy.R;

public final class ItemBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final View bgImg;

  @NonNull
  public final ImageView dp;

  @NonNull
  public final MaterialCardView dpBox;

  @NonNull
  public final TextView lbHead;

  @NonNull
  public final TextView lbName;

  @NonNull
  public final TextView lbPoints;

  @NonNull
  public final TextView txtRefer;

  /**
   * Not found by id: bind sets it to the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout vBody;

  @NonNull
  public final CardView view1;

  @NonNull
  public final RelativeLayout view2;

  @NonNull
  public final CardView view3;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned non-null.
   */
  private ItemBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView banner,
      @NonNull View bgImg, @NonNull ImageView dp, @NonNull MaterialCardView dpBox,
      @NonNull TextView lbHead, @NonNull TextView lbName, @NonNull TextView lbPoints,
      @NonNull TextView txtRefer, @NonNull FrameLayout vBody, @NonNull CardView view1,
      @NonNull RelativeLayout view2, @NonNull CardView view3) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgImg = bgImg;
    this.dp = dp;
    this.dpBox = dpBox;
    this.lbHead = lbHead;
    this.lbName = lbName;
    this.lbPoints = lbPoints;
    this.txtRefer = txtRefer;
    this.vBody = vBody;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // done separately so that root stays the inflated view and not the parent. When attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, and each one sets id before searching. When a break leaves the
    // block, id therefore holds the view that was not found. For example, if banner is found but
    // bgImg is not, id is R.id.bgImg and the message names it.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bgImg;
      View bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.dp;
      ImageView dp = ViewBindings.findChildViewById(rootView, id);
      if (dp == null) {
        break missingId;
      }

      id = R.id.dpBox;
      MaterialCardView dpBox = ViewBindings.findChildViewById(rootView, id);
      if (dpBox == null) {
        break missingId;
      }

      id = R.id.lbHead;
      TextView lbHead = ViewBindings.findChildViewById(rootView, id);
      if (lbHead == null) {
        break missingId;
      }

      id = R.id.lbName;
      TextView lbName = ViewBindings.findChildViewById(rootView, id);
      if (lbName == null) {
        break missingId;
      }

      id = R.id.lbPoints;
      TextView lbPoints = ViewBindings.findChildViewById(rootView, id);
      if (lbPoints == null) {
        break missingId;
      }

      id = R.id.txtRefer;
      TextView txtRefer = ViewBindings.findChildViewById(rootView, id);
      if (txtRefer == null) {
        break missingId;
      }

      // No lookup happens here. The root is cast, which throws ClassCastException, not the
      // missing-view error, if the layout's root is not a FrameLayout.
      FrameLayout vBody = (FrameLayout) rootView;

      id = R.id.view1;
      CardView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      RelativeLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      CardView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all eleven id lookups succeeded.
      return new ItemBannerBinding((FrameLayout) rootView, banner, bgImg, dp, dpBox, lbHead, lbName,
          lbPoints, txtRefer, vBody, view1, view2, view3);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
