/*
 * Holds typed references to the root and seven child views of the daily quiz sheet layout. inflate
 * builds the tree from R.layout.sheet_daily_quiz and hands its root to bind; callers that already
 * have an inflated root call bind directly. Because bind resolves every child before calling the
 * private constructor, an instance exists only when all views were found.
 */
package com.quiz.dmquizzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.quiz.dmquizzy.R;

public final class SheetDailyQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final MaterialButton btnPlaySundayQuiz;

  @NonNull
  public final View header;

  @NonNull
  public final LinearLayout layoutWinners;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final TextView tvRules;

  private SheetDailyQuizBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull MaterialButton btnPlaySundayQuiz,
      @NonNull View header, @NonNull LinearLayout layoutWinners,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvRewards, @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnPlaySundayQuiz = btnPlaySundayQuiz;
    this.header = header;
    this.layoutWinners = layoutWinners;
    this.toolbar = toolbar;
    this.tvRewards = tvRewards;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDailyQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDailyQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a given parent only supplies layout
    // parameters for the root. Attaching happens below, and the inflated root, not the parent, is
    // what reaches bind.
    View root = inflater.inflate(R.layout.sheet_daily_quiz, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDailyQuizBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a break out of the labeled block leaves it at the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      // findChildViewById searches beneath rootView, not rootView itself; a view of another class
      // under this ID makes the assignment throw ClassCastException.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnPlaySundayQuiz;
      MaterialButton btnPlaySundayQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySundayQuiz == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutWinners;
      LinearLayout layoutWinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinners == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The root must itself be a RelativeLayout, or this cast throws.
      return new SheetDailyQuizBinding((RelativeLayout) rootView, bannerContainer,
          btnPlaySundayQuiz, header, layoutWinners, toolbar, tvRewards, tvRules);
    }
    // Reached only by a break. Lookups run in the order above, so with both bannerContainer and
    // tvRules absent the message names bannerContainer, given in the full package:type/entry
    // resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
