/*
 * Binds the referral sheet layout: a LinearLayout root and four TextViews found by ID. inflate
 * builds them from R.layout.sheet_referral and delegates to bind. bind stores them only if all
 * four are present; otherwise it throws with the missing ID's resource name.
 */
package com.quiz.dmquizzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quiz.dmquizzy.R;

public final class SheetReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView like the other three fields; bind requires only that the view under this ID
   * be a TextView.
   */
  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView rCode;

  @NonNull
  public final TextView referBtn;

  private SheetReferralBinding(@NonNull LinearLayout rootView, @NonNull TextView copyBtn,
      @NonNull TextView des, @NonNull TextView rCode, @NonNull TextView referBtn) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.des = des;
    this.rCode = rCode;
    this.referBtn = referBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the addView below does the attaching.
    View root = inflater.inflate(R.layout.sheet_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetReferralBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so that a break leaves the first missing one for the message
    // below.
    int id;
    missingId: {
      id = R.id.copyBtn;
      TextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.rCode;
      TextView rCode = ViewBindings.findChildViewById(rootView, id);
      if (rCode == null) {
        break missingId;
      }

      id = R.id.referBtn;
      TextView referBtn = ViewBindings.findChildViewById(rootView, id);
      if (referBtn == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root class throws ClassCastException.
      return new SheetReferralBinding((LinearLayout) rootView, copyBtn, des, rCode, referBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
