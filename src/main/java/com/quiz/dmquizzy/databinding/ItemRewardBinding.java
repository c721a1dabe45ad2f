/*
 * Binds the item_reward layout: a RelativeLayout root, also exposed as vBody, with an ImageView
 * icon and four TextViews (tvAmt, tvDes, tvStatus, tvTime). inflate creates the views and passes
 * the root to bind. bind looks up the five children by id in field order and calls the private
 * constructor only after all are found. The first absent child causes a NullPointerException
 * naming its id.
 */
package com.quiz.dmquizzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quiz.dmquizzy.R;

public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Not looked up by id; it is the root itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout vBody;

  /**
   * Private, so every instance comes from bind with all six fields non-null.
   */
  private ItemRewardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvAmt, @NonNull TextView tvDes, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull RelativeLayout vBody) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvAmt = tvAmt;
    this.tvDes = tvDes;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.vBody = vBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the returned binding tied to the inflated root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id first, so on a break id identifies the missing child.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvAmt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Cast after all lookups have passed, so a root that is not a RelativeLayout throws
      // ClassCastException, not the missing-view error.
      RelativeLayout vBody = (RelativeLayout) rootView;

      return new ItemRewardBinding((RelativeLayout) rootView, icon, tvAmt, tvDes, tvStatus, tvTime,
          vBody);
    }
    // Reached only by a break from one of the five lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
