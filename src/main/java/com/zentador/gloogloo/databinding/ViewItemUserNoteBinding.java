/*
 * Wraps the view_item_user_note layout: a FrameLayout root holding three required text views for
 * comment, date and username. inflate builds the tree from the layout resource and hands its root
 * to bind. bind looks up the three views in that order. It returns the binding when all are found,
 * and otherwise throws naming the first absent ID.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewItemUserNoteBinding implements ViewBinding {
  /**
   * Exposed via getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView usernameTextView;

  private ViewItemUserNoteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView commentTextView, @NonNull TextView dateTextView,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.commentTextView = commentTextView;
    this.dateTextView = dateTextView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemUserNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the XML root's layout
    // params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemUserNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_item_user_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemUserNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns its ID to id first, so the error path after a break reports exactly the
    // view that was not found.
    missingId: {
      id = R.id.commentTextView;
      TextView commentTextView = rootView.findViewById(id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = rootView.findViewById(id);
      if (usernameTextView == null) {
        break missingId;
      }

      // Reached only when all three text views were found; the cast fails if the root is not a
      // FrameLayout.
      return new ViewItemUserNoteBinding((FrameLayout) rootView, commentTextView, dateTextView,
          usernameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
