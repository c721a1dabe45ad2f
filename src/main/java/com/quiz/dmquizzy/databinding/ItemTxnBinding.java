/*
 * Binds the item_txn layout with the same field set and the same lookup order as
 * ItemRewardBinding: a RelativeLayout root also exposed as vBody, an ImageView icon, and TextViews
 * tvAmt, tvDes, tvStatus and tvTime. inflate builds the views from item_txn and passes the root to
 * bind. bind calls the private constructor only once every lookup has succeeded. The first missing
 * child raises a NullPointerException with its id's name.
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

public final class ItemTxnBinding implements ViewBinding {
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
   * The root itself, not a looked-up child, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout vBody;

  private ItemTxnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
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
  public static ItemTxnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching after inflation keeps the returned binding wrapped around the inflated root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_txn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxnBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups set id before searching. For example, a missing tvStatus after icon, tvAmt and tvDes
    // are found leaves id equal to R.id.tvStatus.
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

      // Cast only after the five lookups have passed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout vBody = (RelativeLayout) rootView;

      return new ItemTxnBinding((RelativeLayout) rootView, icon, tvAmt, tvDes, tvStatus, tvTime,
          vBody);
    }
    // Only reached via a break; id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
