/*
 * Binds the fragment_history layout to nine typed, non-null view fields, among them a RecyclerView
 * and two MaterialCardView children. Either inflate overload inflates the layout and hands its
 * root to bind, while bind alone suits a root that already exists. bind fetches each child by ID
 * in a fixed order and builds the object only after all of them succeed; otherwise it throws with
 * the first missing ID's name. The root is required to be a LinearLayout.
 */
package com.quiz.dmquizzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quiz.dmquizzy.R;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Held privately and typed as LinearLayout because bind casts the supplied root to that class;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView ci;

  @NonNull
  public final RelativeLayout coinCard;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView historyView;

  @NonNull
  public final MaterialCardView pi;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView txtC;

  @NonNull
  public final TextView txtP;

  /**
   * Private, so the only way to obtain an instance is through bind after every lookup has passed.
   */
  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView ci,
      @NonNull RelativeLayout coinCard, @NonNull TextView emptyView,
      @NonNull RecyclerView historyView, @NonNull MaterialCardView pi, @NonNull TextView tvCoin,
      @NonNull TextView tvPoints, @NonNull TextView txtC, @NonNull TextView txtP) {
    this.rootView = rootView;
    this.ci = ci;
    this.coinCard = coinCard;
    this.emptyView = emptyView;
    this.historyView = historyView;
    this.pi = pi;
    this.tvCoin = tvCoin;
    this.tvPoints = tvPoints;
    this.txtC = txtC;
    this.txtP = txtP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters
    // generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // Adding the root by hand keeps bind working on the inflated root itself rather than on
      // parent, which an attaching inflate call would return.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ci;
      MaterialCardView ci = ViewBindings.findChildViewById(rootView, id);
      if (ci == null) {
        break missingId;
      }

      id = R.id.coinCard;
      RelativeLayout coinCard = ViewBindings.findChildViewById(rootView, id);
      if (coinCard == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.historyView;
      // findChildViewById is generic, so the RecyclerView type is applied at this assignment; a
      // view with this ID but another class would throw ClassCastException here.
      RecyclerView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.pi;
      MaterialCardView pi = ViewBindings.findChildViewById(rootView, id);
      if (pi == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.txtC;
      TextView txtC = ViewBindings.findChildViewById(rootView, id);
      if (txtC == null) {
        break missingId;
      }

      id = R.id.txtP;
      TextView txtP = ViewBindings.findChildViewById(rootView, id);
      if (txtP == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((LinearLayout) rootView, ci, coinCard, emptyView,
          historyView, pi, tvCoin, tvPoints, txtC, txtP);
    }
    // Reached only through a break, when id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
