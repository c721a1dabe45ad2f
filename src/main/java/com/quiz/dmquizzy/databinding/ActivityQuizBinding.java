/*
 * Binds the quiz screen's layout, turning R.layout.activity_quiz into a holder for its toolbar,
 * banner container, next button, progress bar, five text views and four answer option rows. Both
 * inflate overloads end in bind, which checks every required id in a fixed order and builds the
 * holder only when all are present, so a partly bound instance is never returned. Each option row
 * is found as a plain view by its include id and then wrapped by ItemOptionBinding.bind, so
 * callers reach a row's inner views through op1 to op4.
 */
package com.quiz.dmquizzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.quiz.dmquizzy.R;

/**
 * Holds the views of R.layout.activity_quiz. op1 to op4 are included item_option layouts, bound
 * through ItemOptionBinding.
 */
public final class ActivityQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Each of op1 to op4 wraps the view found under its own include id.
   */
  @NonNull
  public final ItemOptionBinding op1;

  @NonNull
  public final ItemOptionBinding op2;

  @NonNull
  public final ItemOptionBinding op3;

  @NonNull
  public final ItemOptionBinding op4;

  @NonNull
  public final ProgressBar progressQuiz;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvWrong;

  private ActivityQuizBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull FrameLayout bannerContainer, @NonNull MaterialButton btnNext,
      @NonNull ItemOptionBinding op1, @NonNull ItemOptionBinding op2,
      @NonNull ItemOptionBinding op3, @NonNull ItemOptionBinding op4,
      @NonNull ProgressBar progressQuiz, @NonNull TextView tvCorrect,
      @NonNull TextView tvProgress, @NonNull TextView tvQuestion, @NonNull TextView tvTimer,
      @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.bannerContainer = bannerContainer;
    this.btnNext = btnNext;
    this.op1 = op1;
    this.op2 = op2;
    this.op3 = op3;
    this.op4 = op4;
    this.progressQuiz = progressQuiz;
    this.tvCorrect = tvCorrect;
    this.tvProgress = tvProgress;
    this.tvQuestion = tvQuestion;
    this.tvTimer = tvTimer;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have nothing to resolve against, and the
    // caller must attach getRoot itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before it searches, so a break leaves id naming the first view not
    // found, and the code after this block reports exactly that one. Once one lookup fails, the
    // later ids are never checked.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.op1;
      // The include is looked up as a plain View because only its root is needed here. A missing
      // include breaks out before ItemOptionBinding.bind runs, so the error names op1 rather than
      // a view inside it.
      View op1 = ViewBindings.findChildViewById(rootView, id);
      if (op1 == null) {
        break missingId;
      }
      ItemOptionBinding binding_op1 = ItemOptionBinding.bind(op1);

      id = R.id.op2;
      View op2 = ViewBindings.findChildViewById(rootView, id);
      if (op2 == null) {
        break missingId;
      }
      ItemOptionBinding binding_op2 = ItemOptionBinding.bind(op2);

      id = R.id.op3;
      View op3 = ViewBindings.findChildViewById(rootView, id);
      if (op3 == null) {
        break missingId;
      }
      ItemOptionBinding binding_op3 = ItemOptionBinding.bind(op3);

      id = R.id.op4;
      View op4 = ViewBindings.findChildViewById(rootView, id);
      if (op4 == null) {
        break missingId;
      }
      ItemOptionBinding binding_op4 = ItemOptionBinding.bind(op4);

      id = R.id.progressQuiz;
      ProgressBar progressQuiz = ViewBindings.findChildViewById(rootView, id);
      if (progressQuiz == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvWrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; if it is not, a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityQuizBinding((LinearLayout) rootView, toolbar, bannerContainer, btnNext,
          binding_op1, binding_op2, binding_op3, binding_op4, progressQuiz, tvCorrect, tvProgress,
          tvQuestion, tvTimer, tvWrong);
    }
    // getResourceName turns the int id into a readable package:type/entry name, so a missing
    // progress bar reports a name ending in id/progressQuiz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
