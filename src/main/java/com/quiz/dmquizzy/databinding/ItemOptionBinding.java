/*
 * Binds the item_option layout, a LinearLayout root holding a RadioButton rb. The root is stored
 * twice, as rootView and as card, so rb is the only child looked up. inflate builds the views and
 * passes them to bind. If rb is missing, binding fails with a NullPointerException naming its id.
 */
package com.quiz.dmquizzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quiz.dmquizzy.R;

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, kept under a second name.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final RadioButton rb;

  private ItemOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull RadioButton rb) {
    this.rootView = rootView;
    this.card = card;
    this.rb = rb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so the returned binding always wraps the inflated
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // card comes from casting the root before any lookup. That means R.id.rb is the only id that
      // can reach the error path; a root of another type throws ClassCastException instead.
      LinearLayout card = (LinearLayout) rootView;

      id = R.id.rb;
      RadioButton rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      return new ItemOptionBinding((LinearLayout) rootView, card, rb);
    }
    // id can only be R.id.rb here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
