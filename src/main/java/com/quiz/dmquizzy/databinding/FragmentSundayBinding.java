/*
 * Binds the fragment_sunday layout to seven typed child views under a NestedScrollView root.
 * Inflation through either inflate overload ends in bind, and bind also accepts a root inflated by
 * other means. Lookups run in a fixed order and the private constructor is reached only when all
 * of them succeed, so no field is null on a built instance. The first missing ID is named in a
 * thrown NullPointerException.
 */
package com.quiz.dmquizzy.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.quiz.dmquizzy.R;

public final class FragmentSundayBinding implements ViewBinding {
  /**
   * Kept private and typed NestedScrollView, matching the cast in bind; getRoot is the only way
   * out.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final MaterialButton btnPlaySundayQuiz;

  @NonNull
  public final LinearLayout layoutWinners;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, and reached only from bind once every argument has passed its null check.
   */
  private FragmentSundayBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout bannerContainer, @NonNull MaterialButton btnPlaySundayQuiz,
      @NonNull LinearLayout layoutWinners, @NonNull TextView tvCountdown,
      @NonNull TextView tvRewards, @NonNull TextView tvRules, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnPlaySundayQuiz = btnPlaySundayQuiz;
    this.layoutWinners = layoutWinners;
    this.tvCountdown = tvCountdown;
    this.tvRewards = tvRewards;
    this.tvRules = tvRules;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSundayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSundayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent; parent, when
    // given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_sunday, parent, false);
    if (attachToParent) {
      // Addition happens before bind, so the root stays in parent even if binding then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSundayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Example: if bannerContainer is found but btnPlaySundayQuiz is missing, id becomes
      // R.id.btnPlaySundayQuiz before the check, so that is the name reported.
      id = R.id.btnPlaySundayQuiz;
      MaterialButton btnPlaySundayQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySundayQuiz == null) {
        break missingId;
      }

      id = R.id.layoutWinners;
      LinearLayout layoutWinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinners == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvRewards;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new FragmentSundayBinding((NestedScrollView) rootView, bannerContainer,
          btnPlaySundayQuiz, layoutWinners, tvCountdown, tvRewards, tvRules, tvStatus);
    }
    // Converts the failed numeric ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
