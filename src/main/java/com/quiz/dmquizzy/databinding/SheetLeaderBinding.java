/*
 * Binds the leaderboard sheet layout, rooted in a RelativeLayout, to seven child views, among them
 * a RecyclerView, a TextView named emptyView, and tvDaily and tvWeekly. inflate and bind follow
 * one path: inflate makes the views, bind checks that every ID exists, and only then does the
 * constructor store them.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.quiz.dmquizzy.R;

public final class SheetLeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final View header;

  /**
   * Bound as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rankingView;

  /**
   * Held as a LinearLayout; tvDaily and tvWeekly are separate fields, found by their own IDs
   * anywhere under the root.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvWeekly;

  private SheetLeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyView,
      @NonNull View header, @NonNull RecyclerView rankingView,
      @NonNull LinearLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvDaily, @NonNull TextView tvWeekly) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.header = header;
    this.rankingView = rankingView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvDaily = tvDaily;
    this.tvWeekly = tvWeekly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout parameters. Attaching is left
    // to the check below, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.sheet_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLeaderBinding bind(@NonNull View rootView) {
    // Shared by all seven lookups; it ends up as the ID of the first view not found, or as
    // tvWeekly's ID on success.
    int id;
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header;
      // Typed as View, so any view class under this ID is accepted and only View methods are
      // available without a cast.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rankingView;
      RecyclerView rankingView = ViewBindings.findChildViewById(rootView, id);
      if (rankingView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDaily;
      TextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tvWeekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws if the root is not a
      // RelativeLayout.
      return new SheetLeaderBinding((RelativeLayout) rootView, emptyView, header, rankingView,
          tabLayout, toolbar, tvDaily, tvWeekly);
    }
    // Turns the failed ID into its resource name for the message. A NullPointerException is thrown
    // instead of returning null, which keeps the @NonNull return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
