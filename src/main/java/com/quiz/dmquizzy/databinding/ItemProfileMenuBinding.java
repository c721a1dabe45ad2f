/*
 * Binds the item_profile_menu layout: a LinearLayout root that also serves as the menu field, with
 * an ImageView imgIcon and a TextView tvMenu found by id. inflate creates the views and passes
 * them to bind, which checks imgIcon first, then tvMenu. A missing child causes a
 * NullPointerException naming the first absent id.
 */
package com.quiz.dmquizzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quiz.dmquizzy.R;

public final class ItemProfileMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Not found by id; bind sets it to the root, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView tvMenu;

  private ItemProfileMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout menu, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.menu = menu;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; it is attached separately and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the child that was not found.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // This cast sits between the two lookups but does not change id. A root that is not a
      // LinearLayout throws ClassCastException here, not the missing-view error.
      LinearLayout menu = (LinearLayout) rootView;

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      return new ItemProfileMenuBinding((LinearLayout) rootView, imgIcon, menu, tvMenu);
    }
    // Reached only by a break; id holds imgIcon's or tvMenu's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
