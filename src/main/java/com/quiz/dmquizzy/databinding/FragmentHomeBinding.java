/*
 * Binds the fragment_home layout, whose root is a NestedScrollView, to twenty typed child views
 * that callers use instead of ID lookups. The inflate overloads create the tree and forward its
 * root to bind, and bind can also wrap a root built elsewhere. bind looks the children up one by
 * one and reaches the private constructor only if none is missing, so every field is non-null once
 * an instance exists. The first absent ID ends binding with a NullPointerException that names it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quiz.dmquizzy.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root is typed as NestedScrollView to match the cast in bind; a layout whose top-level element
   * is another class fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Typed as the androidx ViewPager2 widget, so the layout must declare that class or a subclass
   * under this ID.
   */
  @NonNull
  public final ViewPager2 bannerSlider;

  @NonNull
  public final TextView dCharge;

  @NonNull
  public final TextView dPoint;

  /**
   * dailyQuiz, easyMath, expertMath, hardMath, referCard and sundayCard are all RelativeLayout
   * fields; each lookup's generic result is cast to that type when it is assigned in bind.
   */
  @NonNull
  public final RelativeLayout dailyQuiz;

  @NonNull
  public final TextView dq;

  @NonNull
  public final TextView dqg;

  @NonNull
  public final RelativeLayout easyMath;

  @NonNull
  public final RelativeLayout expertMath;

  @NonNull
  public final RelativeLayout hardMath;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView join;

  @NonNull
  public final RelativeLayout referCard;

  @NonNull
  public final TextView share;

  @NonNull
  public final RelativeLayout sundayCard;

  @NonNull
  public final TextView tg;

  @NonNull
  public final TextView tgg;

  @NonNull
  public final TextView txtAccuracy;

  @NonNull
  public final TextView txtPlayed;

  @NonNull
  public final TextView txtWon;

  /**
   * Private; bind calls it only after all twenty lookups succeed, passing the views in field
   * order.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ViewPager2 bannerSlider,
      @NonNull TextView dCharge, @NonNull TextView dPoint, @NonNull RelativeLayout dailyQuiz,
      @NonNull TextView dq, @NonNull TextView dqg, @NonNull RelativeLayout easyMath,
      @NonNull RelativeLayout expertMath, @NonNull RelativeLayout hardMath,
      @NonNull LinearLayout indicatorLayout, @NonNull TextView join,
      @NonNull RelativeLayout referCard, @NonNull TextView share, @NonNull RelativeLayout sundayCard,
      @NonNull TextView tg, @NonNull TextView tgg, @NonNull TextView txtAccuracy,
      @NonNull TextView txtPlayed, @NonNull TextView txtWon) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerSlider = bannerSlider;
    this.dCharge = dCharge;
    this.dPoint = dPoint;
    this.dailyQuiz = dailyQuiz;
    this.dq = dq;
    this.dqg = dqg;
    this.easyMath = easyMath;
    this.expertMath = expertMath;
    this.hardMath = hardMath;
    this.indicatorLayout = indicatorLayout;
    this.join = join;
    this.referCard = referCard;
    this.share = share;
    this.sundayCard = sundayCard;
    this.tg = tg;
    this.tgg = tgg;
    this.txtAccuracy = txtAccuracy;
    this.txtPlayed = txtPlayed;
    this.txtWon = txtWon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and leaves the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; attaching happens before binding, so a failed bind
      // still leaves the root added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id lives outside the labeled block so that after any break it still names the failed lookup
    // for the message.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerSlider;
      ViewPager2 bannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider == null) {
        break missingId;
      }

      id = R.id.dCharge;
      TextView dCharge = ViewBindings.findChildViewById(rootView, id);
      if (dCharge == null) {
        break missingId;
      }

      id = R.id.dPoint;
      TextView dPoint = ViewBindings.findChildViewById(rootView, id);
      if (dPoint == null) {
        break missingId;
      }

      id = R.id.dailyQuiz;
      RelativeLayout dailyQuiz = ViewBindings.findChildViewById(rootView, id);
      if (dailyQuiz == null) {
        break missingId;
      }

      id = R.id.dq;
      TextView dq = ViewBindings.findChildViewById(rootView, id);
      if (dq == null) {
        break missingId;
      }

      id = R.id.dqg;
      TextView dqg = ViewBindings.findChildViewById(rootView, id);
      if (dqg == null) {
        break missingId;
      }

      id = R.id.easyMath;
      RelativeLayout easyMath = ViewBindings.findChildViewById(rootView, id);
      if (easyMath == null) {
        break missingId;
      }

      id = R.id.expertMath;
      RelativeLayout expertMath = ViewBindings.findChildViewById(rootView, id);
      if (expertMath == null) {
        break missingId;
      }

      id = R.id.hardMath;
      RelativeLayout hardMath = ViewBindings.findChildViewById(rootView, id);
      if (hardMath == null) {
        break missingId;
      }

      // Example: with every view through hardMath present but indicatorLayout absent, the break
      // occurs with id equal to R.id.indicatorLayout, so that name is reported and the nine later
      // lookups are skipped.
      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.join;
      TextView join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.referCard;
      RelativeLayout referCard = ViewBindings.findChildViewById(rootView, id);
      if (referCard == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sundayCard;
      RelativeLayout sundayCard = ViewBindings.findChildViewById(rootView, id);
      if (sundayCard == null) {
        break missingId;
      }

      id = R.id.tg;
      TextView tg = ViewBindings.findChildViewById(rootView, id);
      if (tg == null) {
        break missingId;
      }

      id = R.id.tgg;
      TextView tgg = ViewBindings.findChildViewById(rootView, id);
      if (tgg == null) {
        break missingId;
      }

      // txtAccuracy, txtPlayed and txtWon are the last three lookups, so a missing one is reported
      // only if all earlier views exist.
      id = R.id.txtAccuracy;
      TextView txtAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (txtAccuracy == null) {
        break missingId;
      }

      id = R.id.txtPlayed;
      TextView txtPlayed = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayed == null) {
        break missingId;
      }

      id = R.id.txtWon;
      TextView txtWon = ViewBindings.findChildViewById(rootView, id);
      if (txtWon == null) {
        break missingId;
      }

      // The NestedScrollView cast happens last, so a wrong root type surfaces only after every
      // child has been found.
      return new FragmentHomeBinding((NestedScrollView) rootView, bannerContainer, bannerSlider,
          dCharge, dPoint, dailyQuiz, dq, dqg, easyMath, expertMath, hardMath, indicatorLayout,
          join, referCard, share, sundayCard, tg, tgg, txtAccuracy, txtPlayed, txtWon);
    }
    // getResourceName gives the package:type/entry form of id, making the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
