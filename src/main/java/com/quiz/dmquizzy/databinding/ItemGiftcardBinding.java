/*
 * Binds the item_giftcard layout, whose root must be a CardView, to four typed child fields.
 * inflate creates the views and passes the root to bind. bind finds btnRedeem, card_bg, tvAmount
 * and tvCoins by id, in that order, and only then calls the private constructor. The first child
 * not found ends binding with a NullPointerException naming its id.
 */
package com.quiz.dmquizzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quiz.dmquizzy.R;

public final class ItemGiftcardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnRedeem;

  /**
   * Looked up through R.id.card_bg, so the field name and the id differ.
   */
  @NonNull
  public final RelativeLayout cardBg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCoins;

  private ItemGiftcardBinding(@NonNull CardView rootView, @NonNull TextView btnRedeem,
      @NonNull RelativeLayout cardBg, @NonNull TextView tvAmount, @NonNull TextView tvCoins) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.cardBg = cardBg;
    this.tvAmount = tvAmount;
    this.tvCoins = tvCoins;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the item root, not the
    // parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_giftcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftcardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so after a break id names the child that was missing.
    missingId: {
      id = R.id.btnRedeem;
      TextView btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.card_bg;
      RelativeLayout cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemGiftcardBinding((CardView) rootView, btnRedeem, cardBg, tvAmount, tvCoins);
    }
    // Only reached by a break; id still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
