/*
 * Binds the views of the fragment_user_partner layout to typed fields of a single holder object.
 * inflate builds the tree from the layout resource and hands the root to bind, and bind may also
 * be called directly on a tree inflated elsewhere. bind resolves twenty-six ids in a fixed order
 * and builds the holder only when each one is found; otherwise it throws an exception naming the
 * first missing id. The root must be a RelativeLayout, and it is reachable only through getRoot,
 * since no public field refers to the root itself.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.github.ybq.android.spinkit.SpinKitView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Instances are created only by bind, through the private constructor, so each public field is
 * non-null and stays the same for the object's life.
 */
public final class FragmentUserPartnerBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; it is not looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutTextView;

  @NonNull
  public final TextView barNotesTextView;

  @NonNull
  public final TextView contactUsTextView;

  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final ImageView dropDownIconJuridique;

  @NonNull
  public final TextView editBarTextView;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ExpandableLayout expandableLayout1;

  @NonNull
  public final TextView expandedMenu;

  @NonNull
  public final TextView expandedMenuJuridique;

  @NonNull
  public final TextView faqTextView;

  @NonNull
  public final TextView qrScanTextView;

  @NonNull
  public final TextView seeMyBarTextView;

  @NonNull
  public final TextView signoutTextView;

  /**
   * spinKit and spinKitFrame are separate lookups on spin_kit and spin_kit_frame, so both ids must
   * be present in the layout or bind fails.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final FrameLayout spinKitFrame;

  @NonNull
  public final TextView txtCgu;

  @NonNull
  public final TextView txtCgv;

  @NonNull
  public final TextView txtMentionLegal;

  @NonNull
  public final TextView txtPoliticConfidential;

  /**
   * This and the other viewN fields are typed as plain View, so anything beyond View methods needs
   * a cast by the caller.
   */
  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  @NonNull
  public final View view9;

  /**
   * Only assigns references; the null checks happen earlier, in bind.
   */
  private FragmentUserPartnerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutTextView, @NonNull TextView barNotesTextView,
      @NonNull TextView contactUsTextView, @NonNull ImageView dropDownIcon,
      @NonNull ImageView dropDownIconJuridique, @NonNull TextView editBarTextView,
      @NonNull ExpandableLayout expandableLayout, @NonNull ExpandableLayout expandableLayout1,
      @NonNull TextView expandedMenu, @NonNull TextView expandedMenuJuridique,
      @NonNull TextView faqTextView, @NonNull TextView qrScanTextView,
      @NonNull TextView seeMyBarTextView, @NonNull TextView signoutTextView,
      @NonNull SpinKitView spinKit, @NonNull FrameLayout spinKitFrame, @NonNull TextView txtCgu,
      @NonNull TextView txtCgv, @NonNull TextView txtMentionLegal,
      @NonNull TextView txtPoliticConfidential, @NonNull View view17, @NonNull View view18,
      @NonNull View view2, @NonNull View view4, @NonNull View view6, @NonNull View view9) {
    this.rootView = rootView;
    this.aboutTextView = aboutTextView;
    this.barNotesTextView = barNotesTextView;
    this.contactUsTextView = contactUsTextView;
    this.dropDownIcon = dropDownIcon;
    this.dropDownIconJuridique = dropDownIconJuridique;
    this.editBarTextView = editBarTextView;
    this.expandableLayout = expandableLayout;
    this.expandableLayout1 = expandableLayout1;
    this.expandedMenu = expandedMenu;
    this.expandedMenuJuridique = expandedMenuJuridique;
    this.faqTextView = faqTextView;
    this.qrScanTextView = qrScanTextView;
    this.seeMyBarTextView = seeMyBarTextView;
    this.signoutTextView = signoutTextView;
    this.spinKit = spinKit;
    this.spinKitFrame = spinKitFrame;
    this.txtCgu = txtCgu;
    this.txtCgv = txtCgv;
    this.txtMentionLegal = txtMentionLegal;
    this.txtPoliticConfidential = txtPoliticConfidential;
    this.view17 = view17;
    this.view18 = view18;
    this.view2 = view2;
    this.view4 = view4;
    this.view6 = view6;
    this.view9 = view9;
  }

  /**
   * Returns the RelativeLayout given to bind, with a narrowed return type so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's own layout attributes in the XML are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, not
    // parent; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_user_partner, parent, false);
    // If attachToParent is true and parent is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so a missing view makes bind throw while the root is already in
    // parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. The cast comes only after all lookups succeed, so a wrong
   * root type fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static FragmentUserPartnerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last id tried is named in the error.
    int id;
    // id is reassigned before every lookup, so the error reports the first absent id in lookup
    // order. For example, if qrScanTextView and view6 are both missing, only qrScanTextView is
    // named.
    missingId: {
      id = R.id.aboutTextView;
      // findViewById checks rootView and then its descendants and returns the first view with the
      // id, so a duplicated id binds to whichever match is found first.
      TextView aboutTextView = rootView.findViewById(id);
      if (aboutTextView == null) {
        break missingId;
      }

      id = R.id.barNotesTextView;
      TextView barNotesTextView = rootView.findViewById(id);
      if (barNotesTextView == null) {
        break missingId;
      }

      id = R.id.contactUsTextView;
      TextView contactUsTextView = rootView.findViewById(id);
      if (contactUsTextView == null) {
        break missingId;
      }

      id = R.id.drop_down_icon;
      ImageView dropDownIcon = rootView.findViewById(id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = R.id.drop_down_icon_juridique;
      ImageView dropDownIconJuridique = rootView.findViewById(id);
      if (dropDownIconJuridique == null) {
        break missingId;
      }

      id = R.id.editBarTextView;
      TextView editBarTextView = rootView.findViewById(id);
      if (editBarTextView == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.expandable_layout1;
      ExpandableLayout expandableLayout1 = rootView.findViewById(id);
      if (expandableLayout1 == null) {
        break missingId;
      }

      id = R.id.expanded_menu;
      TextView expandedMenu = rootView.findViewById(id);
      if (expandedMenu == null) {
        break missingId;
      }

      id = R.id.expanded_menu_juridique;
      TextView expandedMenuJuridique = rootView.findViewById(id);
      if (expandedMenuJuridique == null) {
        break missingId;
      }

      id = R.id.faqTextView;
      TextView faqTextView = rootView.findViewById(id);
      if (faqTextView == null) {
        break missingId;
      }

      id = R.id.qrScanTextView;
      TextView qrScanTextView = rootView.findViewById(id);
      if (qrScanTextView == null) {
        break missingId;
      }

      id = R.id.seeMyBarTextView;
      TextView seeMyBarTextView = rootView.findViewById(id);
      if (seeMyBarTextView == null) {
        break missingId;
      }

      id = R.id.signoutTextView;
      TextView signoutTextView = rootView.findViewById(id);
      if (signoutTextView == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.spin_kit_frame;
      FrameLayout spinKitFrame = rootView.findViewById(id);
      if (spinKitFrame == null) {
        break missingId;
      }

      id = R.id.txtCgu;
      TextView txtCgu = rootView.findViewById(id);
      if (txtCgu == null) {
        break missingId;
      }

      id = R.id.txtCgv;
      TextView txtCgv = rootView.findViewById(id);
      if (txtCgv == null) {
        break missingId;
      }

      id = R.id.txtMentionLegal;
      TextView txtMentionLegal = rootView.findViewById(id);
      if (txtMentionLegal == null) {
        break missingId;
      }

      id = R.id.txtPoliticConfidential;
      TextView txtPoliticConfidential = rootView.findViewById(id);
      if (txtPoliticConfidential == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = rootView.findViewById(id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = rootView.findViewById(id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // This line is reached only when all twenty-six lookups returned a view, so every argument
      // passed here is non-null.
      return new FragmentUserPartnerBinding((RelativeLayout) rootView, aboutTextView, barNotesTextView,
          contactUsTextView, dropDownIcon, dropDownIconJuridique, editBarTextView, expandableLayout,
          expandableLayout1, expandedMenu, expandedMenuJuridique, faqTextView, qrScanTextView,
          seeMyBarTextView, signoutTextView, spinKit, spinKitFrame, txtCgu, txtCgv, txtMentionLegal,
          txtPoliticConfidential, view17, view18, view2, view4, view6, view9);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // to the exact id that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partially bound object ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
