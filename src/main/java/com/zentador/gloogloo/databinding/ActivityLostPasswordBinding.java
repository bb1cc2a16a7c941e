/*
 * Gives typed access to the views of the activity_lost_password layout, whose root is a
 * RelativeLayout. Both inflate overloads produce the view tree and delegate to bind, which
 * resolves nine views in a fixed order. The instance is built only when every one of them exists;
 * the first missing ID makes bind throw a NullPointerException naming it. The fields are final and
 * fixed at construction, so an instance always refers to one tree.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLostPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; bind only stores the view after casting it
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ScrollView createAccountScrolView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatButton resetPasswordButton;

  @NonNull
  public final FrameLayout spinKitFrame;

  @NonNull
  public final TextView titleTextView;

  private ActivityLostPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull CardView cardView,
      @NonNull ScrollView createAccountScrolView, @NonNull EditText emailEditText,
      @NonNull TextInputLayout emailInputLayout, @NonNull LinearLayout linear,
      @NonNull AppCompatButton resetPasswordButton, @NonNull FrameLayout spinKitFrame,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardView = cardView;
    this.createAccountScrolView = createAccountScrolView;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.linear = linear;
    this.resetPasswordButton = resetPasswordButton;
    this.spinKitFrame = spinKitFrame;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to put the
    // returned root into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call, so the inflater never attaches the root. Adding
    // it to parent is done below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_lost_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID goes into id before each lookup, so leaving the block early keeps the ID that failed.
    // Views are checked in the order written, and only the first missing one is reported.
    missingId: {
      id = R.id.backButton;
      FloatingActionButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.createAccountScrolView;
      ScrollView createAccountScrolView = rootView.findViewById(id);
      if (createAccountScrolView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      AppCompatButton resetPasswordButton = rootView.findViewById(id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.spin_kit_frame;
      FrameLayout spinKitFrame = rootView.findViewById(id);
      if (spinKitFrame == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // All nine lookups have succeeded at this point. A root that is not a RelativeLayout still
      // throws ClassCastException at this cast.
      return new ActivityLostPasswordBinding((RelativeLayout) rootView, backButton, cardView,
          createAccountScrolView, emailEditText, emailInputLayout, linear, resetPasswordButton,
          spinKitFrame, titleTextView);
    }
    // For example, if backButton and cardView are found but createAccountScrolView is not, id
    // holds R.id.createAccountScrolView. getResourceName turns it into the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
