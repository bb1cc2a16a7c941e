/*
 * Gives typed access to the views of the activity_contact_us layout, with a RelativeLayout root.
 * Both inflate overloads create the tree from that layout and pass its root to bind. bind resolves
 * fourteen views in a fixed order and builds the instance only if all are present; the first
 * missing ID ends binding with a NullPointerException. The references are final and set once, so
 * an instance stays tied to the single tree it was bound to.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * RelativeLayout and stores it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnEnvoyer;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FloatingActionButton goBackFloatingActionBar;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextInputLayout messageInputLayout;

  @NonNull
  public final TextView nousContactTextView;

  @NonNull
  public final FrameLayout spinKitFrame;

  @NonNull
  public final TextInputLayout subjectInputLayout;

  /**
   * The three EditText fields are resolved under their own IDs, separately from the
   * TextInputLayout fields, so a layout must declare both the wrappers and the editors.
   */
  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtMessage;

  @NonNull
  public final EditText txtSubject;

  private ActivityContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnEnvoyer, @NonNull TextInputLayout emailInputLayout,
      @NonNull FrameLayout fl, @NonNull FrameLayout frame,
      @NonNull FloatingActionButton goBackFloatingActionBar,
      @NonNull LinearLayout headerLinearLayout, @NonNull ImageView logoImageView,
      @NonNull TextInputLayout messageInputLayout, @NonNull TextView nousContactTextView,
      @NonNull FrameLayout spinKitFrame, @NonNull TextInputLayout subjectInputLayout,
      @NonNull EditText txtEmail, @NonNull EditText txtMessage, @NonNull EditText txtSubject) {
    this.rootView = rootView;
    this.btnEnvoyer = btnEnvoyer;
    this.emailInputLayout = emailInputLayout;
    this.fl = fl;
    this.frame = frame;
    this.goBackFloatingActionBar = goBackFloatingActionBar;
    this.headerLinearLayout = headerLinearLayout;
    this.logoImageView = logoImageView;
    this.messageInputLayout = messageInputLayout;
    this.nousContactTextView = nousContactTextView;
    this.spinKitFrame = spinKitFrame;
    this.subjectInputLayout = subjectInputLayout;
    this.txtEmail = txtEmail;
    this.txtMessage = txtMessage;
    this.txtSubject = txtSubject;
  }

  /**
   * Returns the concrete RelativeLayout type, so callers need no cast to reach RelativeLayout
   * methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller is responsible for placing the returned
    // root in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true the root is added
    // below, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById is generic, so a view found under one of these IDs but of another class fails
    // with ClassCastException at that assignment rather than yielding null.
    missingId: {
      id = R.id.btnEnvoyer;
      AppCompatButton btnEnvoyer = rootView.findViewById(id);
      if (btnEnvoyer == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.goBackFloatingActionBar;
      FloatingActionButton goBackFloatingActionBar = rootView.findViewById(id);
      if (goBackFloatingActionBar == null) {
        break missingId;
      }

      id = R.id.headerLinearLayout;
      LinearLayout headerLinearLayout = rootView.findViewById(id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.messageInputLayout;
      TextInputLayout messageInputLayout = rootView.findViewById(id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.nousContactTextView;
      TextView nousContactTextView = rootView.findViewById(id);
      if (nousContactTextView == null) {
        break missingId;
      }

      id = R.id.spin_kit_frame;
      FrameLayout spinKitFrame = rootView.findViewById(id);
      if (spinKitFrame == null) {
        break missingId;
      }

      id = R.id.subjectInputLayout;
      TextInputLayout subjectInputLayout = rootView.findViewById(id);
      if (subjectInputLayout == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EditText txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      EditText txtSubject = rootView.findViewById(id);
      if (txtSubject == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed. A root that is not a
      // RelativeLayout therefore throws ClassCastException even when every child view is present.
      return new ActivityContactUsBinding((RelativeLayout) rootView, btnEnvoyer,
          emailInputLayout, fl, frame, goBackFloatingActionBar, headerLinearLayout, logoImageView,
          messageInputLayout, nousContactTextView, spinKitFrame, subjectInputLayout, txtEmail,
          txtMessage, txtSubject);
    }
    // For example, if only txtSubject is absent, the thirteen earlier lookups pass and id still
    // holds R.id.txtSubject. The message then ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
