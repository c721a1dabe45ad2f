/*
 * Binds the redeem sheet layout: a RelativeLayout root with nine child views, namely two EditText
 * inputs, four TextViews, a button, a header and a toolbar. inflate creates the views from
 * R.layout.sheet_redeem and calls bind. bind resolves the nine IDs one after another and builds
 * the binding only when none is missing; otherwise it throws, naming the missing view.
 */
package com.quiz.dmquizzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.quiz.dmquizzy.R;

public final class SheetRedeemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etCoin;

  /**
   * Held as a TextView, unlike etCoin and etUpi, so only TextView methods are available on it
   * without a cast, and any TextView subclass under this ID passes the lookup.
   */
  @NonNull
  public final TextView etRupee;

  @NonNull
  public final EditText etUpi;

  /**
   * Typed as View; any view class under this ID is accepted.
   */
  @NonNull
  public final View header;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvRupees;

  /**
   * Called only from bind once all nine views exist, so each public field is non-null for as long
   * as the binding lives.
   */
  private SheetRedeemBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull EditText etCoin, @NonNull TextView etRupee, @NonNull EditText etUpi,
      @NonNull View header, @NonNull MaterialToolbar toolbar, @NonNull TextView tvCoin,
      @NonNull TextView tvExchange, @NonNull TextView tvRupees) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCoin = etCoin;
    this.etRupee = etRupee;
    this.etUpi = etUpi;
    this.header = header;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvExchange = tvExchange;
    this.tvRupees = tvRupees;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView attaches the same way. It also keeps
    // the returned value as the inflated root that bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.sheet_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetRedeemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches, and breaks on null. The order fixes which view is reported when
    // several are missing, starting with btnSubmit.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCoin;
      // If the view under this ID is not an EditText, the generic result fails its cast here with
      // ClassCastException rather than yielding null.
      EditText etCoin = ViewBindings.findChildViewById(rootView, id);
      if (etCoin == null) {
        break missingId;
      }

      id = R.id.etRupee;
      TextView etRupee = ViewBindings.findChildViewById(rootView, id);
      if (etRupee == null) {
        break missingId;
      }

      id = R.id.etUpi;
      EditText etUpi = ViewBindings.findChildViewById(rootView, id);
      if (etUpi == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvRupees;
      TextView tvRupees = ViewBindings.findChildViewById(rootView, id);
      if (tvRupees == null) {
        break missingId;
      }

      return new SheetRedeemBinding((RelativeLayout) rootView, btnSubmit, etCoin, etRupee, etUpi,
          header, toolbar, tvCoin, tvExchange, tvRupees);
    }
    // getResourceName yields the package:type/entry form, so the message names both the app
    // package and the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
