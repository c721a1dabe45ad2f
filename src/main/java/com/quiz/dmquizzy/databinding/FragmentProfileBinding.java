/*
 * Binds the fragment_profile layout to six typed child views under a NestedScrollView root. The
 * two inflate overloads build the layout and delegate to bind, which can also wrap an existing
 * root. bind checks each child by ID and constructs the object only when all of them are present;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package com.quiz.dmquizzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quiz.dmquizzy.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final MaterialButton btnLogout;

  /**
   * A RecyclerView field; the generic lookup in bind is cast to this type, so the layout's view
   * under this ID must be one.
   */
  @NonNull
  public final RecyclerView menuView;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserId;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout bannerContainer, @NonNull MaterialButton btnLogout,
      @NonNull RecyclerView menuView, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnLogout = btnLogout;
    this.menuView = menuView;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching is done by hand so bind always receives the new root; with attachToParent true, a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Example: if bannerContainer exists but btnLogout does not, id is R.id.btnLogout at the
      // break, and menuView and the rest are never looked up.
      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.menuView;
      RecyclerView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if the root given to bind is another
      // type.
      return new FragmentProfileBinding((NestedScrollView) rootView, bannerContainer, btnLogout,
          menuView, tvEmail, tvName, tvUserId);
    }
    // Runs only after a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
