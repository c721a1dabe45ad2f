/*
 * Binds the sign-up sheet layout: a NestedScrollView root, four TextInputEditText fields, a button
 * and a text view. inflate builds the tree from R.layout.sheet_register and hands the root to
 * bind. bind resolves all six children in a fixed order and constructs the binding only after each
 * was found, so callers can use every field without null checks.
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
import com.quiz.dmquizzy.R;

public final class SheetRegisterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSignup;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Required by bind like every other field; a layout without this ID makes bind throw rather than
   * leave the field null.
   */
  @NonNull
  public final TextInputEditText etReferral;

  @NonNull
  public final TextView txtLogin;

  /**
   * Private, reached only from bind after all six lookups have succeeded.
   */
  private SheetRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSignup, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etReferral, @NonNull TextView txtLogin) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etReferral = etReferral;
    this.txtLogin = txtLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_register, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetRegisterBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnSignup;
      MaterialButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etReferral;
      // Same pattern as the lookups above; a view under this ID that is not a TextInputEditText
      // throws ClassCastException.
      TextInputEditText etReferral = ViewBindings.findChildViewById(rootView, id);
      if (etReferral == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      return new SheetRegisterBinding((NestedScrollView) rootView, btnSignup, etEmail, etName,
          etPassword, etReferral, txtLogin);
    }
    // Reached only by a break. With etName and txtLogin both absent, the message names etName, the
    // earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
