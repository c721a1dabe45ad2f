/*
 * Binds the forgot-password sheet layout: its scrolling root plus four child views, including both
 * the email edit text and a TextInputLayout. inflate creates the views from
 * R.layout.sheet_forgot_password and delegates to bind, which throws an exception rather than
 * returning a partly filled instance.
 */
package com.quiz.dmquizzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quiz.dmquizzy.R;

public final class SheetForgotPasswordBinding implements ViewBinding {
  /**
   * getRoot narrows the ViewBinding return type to NestedScrollView, so callers need no cast to
   * use scrolling methods.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * Bound separately from etEmail; TextInputLayout methods such as setError act on this view,
   * while typed text is read from etEmail.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView txtBackLogin;

  private SheetForgotPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnReset, @NonNull TextInputEditText etEmail,
      @NonNull TextInputLayout tilEmail, @NonNull TextView txtBackLogin) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.etEmail = etEmail;
    this.tilEmail = tilEmail;
    this.txtBackLogin = txtBackLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless overload: nothing is attached and the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so after a break the shared code below the block
    // knows which view was missing without a separate variable per view.
    missingId: {
      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.txtBackLogin;
      TextView txtBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtBackLogin == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException at this cast.
      return new SheetForgotPasswordBinding((NestedScrollView) rootView, btnReset, etEmail,
          tilEmail, txtBackLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
