/*
 * Connects the views of the fragment_user_client layout to typed fields, so callers can reach them
 * without repeated lookups. The inflate methods build the tree from the layout resource and pass
 * its root to bind. A tree inflated elsewhere can also be passed straight to bind. bind looks up
 * every required id in a fixed order and builds the object only when all are found; otherwise it
 * throws an exception that names the id it could not find. An instance holds nothing but these
 * view references and does not change after it is built.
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
 * Instances come only from bind, through the private constructor, so every public field below
 * refers to a view that was found in the tree, and none is null.
 */
public final class FragmentUserClientBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind also stores the same object in userFr.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutTextView;

  @NonNull
  public final TextView contactUsTextView;

  @NonNull
  public final TextView demandPartnershipTextView;

  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final ImageView dropDownIconJuridique;

  @NonNull
  public final TextView editProfileTextView;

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
  public final TextView qrCodeTextView;

  @NonNull
  public final TextView signoutTextView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final FrameLayout spinKitFrame;

  @NonNull
  public final TextView subscriptionTextView;

  @NonNull
  public final TextView txtCgu;

  @NonNull
  public final TextView txtCgv;

  @NonNull
  public final TextView txtMentionLegal;

  @NonNull
  public final TextView txtPoliticConfidential;

  /**
   * This field is not looked up by id: bind sets it to the root view itself, so it is the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout userFr;

  /**
   * This and the other viewN fields are bound as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view2;

  @NonNull
  public final View view20;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view7;

  @NonNull
  public final View view9;

  /**
   * Private, so bind is the only way to build an instance; the constructor copies references and
   * checks nothing, relying on bind to have rejected nulls.
   */
  private FragmentUserClientBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutTextView, @NonNull TextView contactUsTextView,
      @NonNull TextView demandPartnershipTextView, @NonNull ImageView dropDownIcon,
      @NonNull ImageView dropDownIconJuridique, @NonNull TextView editProfileTextView,
      @NonNull ExpandableLayout expandableLayout, @NonNull ExpandableLayout expandableLayout1,
      @NonNull TextView expandedMenu, @NonNull TextView expandedMenuJuridique,
      @NonNull TextView faqTextView, @NonNull TextView qrCodeTextView,
      @NonNull TextView signoutTextView, @NonNull SpinKitView spinKit,
      @NonNull FrameLayout spinKitFrame, @NonNull TextView subscriptionTextView,
      @NonNull TextView txtCgu, @NonNull TextView txtCgv, @NonNull TextView txtMentionLegal,
      @NonNull TextView txtPoliticConfidential, @NonNull RelativeLayout userFr,
      @NonNull View view10, @NonNull View view17, @NonNull View view18, @NonNull View view2,
      @NonNull View view20, @NonNull View view4, @NonNull View view5, @NonNull View view7,
      @NonNull View view9) {
    this.rootView = rootView;
    this.aboutTextView = aboutTextView;
    this.contactUsTextView = contactUsTextView;
    this.demandPartnershipTextView = demandPartnershipTextView;
    this.dropDownIcon = dropDownIcon;
    this.dropDownIconJuridique = dropDownIconJuridique;
    this.editProfileTextView = editProfileTextView;
    this.expandableLayout = expandableLayout;
    this.expandableLayout1 = expandableLayout1;
    this.expandedMenu = expandedMenu;
    this.expandedMenuJuridique = expandedMenuJuridique;
    this.faqTextView = faqTextView;
    this.qrCodeTextView = qrCodeTextView;
    this.signoutTextView = signoutTextView;
    this.spinKit = spinKit;
    this.spinKitFrame = spinKitFrame;
    this.subscriptionTextView = subscriptionTextView;
    this.txtCgu = txtCgu;
    this.txtCgv = txtCgv;
    this.txtMentionLegal = txtMentionLegal;
    this.txtPoliticConfidential = txtPoliticConfidential;
    this.userFr = userFr;
    this.view10 = view10;
    this.view17 = view17;
    this.view18 = view18;
    this.view2 = view2;
    this.view20 = view20;
    this.view4 = view4;
    this.view5 = view5;
    this.view7 = view7;
    this.view9 = view9;
  }

  /**
   * Narrows the ViewBinding return type, so callers get a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserClientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from, so
    // the root's own layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it can supply layout parameters while
    // inflate still returns the layout's own root rather than the parent. bind depends on
    // receiving that root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_user_client, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws for a missing view, the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserClientBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last id tried is named in the error.
    int id;
    // Because id is reassigned just before each lookup, the value reported is the first id in
    // lookup order that is absent. For example, if view10 and view9 are both missing, only view10
    // is named; view9 surfaces only after view10 is restored.
    missingId: {
      id = R.id.aboutTextView;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so an id used twice in the layout binds to whichever view is found first.
      TextView aboutTextView = rootView.findViewById(id);
      if (aboutTextView == null) {
        break missingId;
      }

      id = R.id.contactUsTextView;
      TextView contactUsTextView = rootView.findViewById(id);
      if (contactUsTextView == null) {
        break missingId;
      }

      id = R.id.demandPartnershipTextView;
      TextView demandPartnershipTextView = rootView.findViewById(id);
      if (demandPartnershipTextView == null) {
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

      id = R.id.editProfileTextView;
      TextView editProfileTextView = rootView.findViewById(id);
      if (editProfileTextView == null) {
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

      id = R.id.qrCodeTextView;
      TextView qrCodeTextView = rootView.findViewById(id);
      if (qrCodeTextView == null) {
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

      id = R.id.subscriptionTextView;
      TextView subscriptionTextView = rootView.findViewById(id);
      if (subscriptionTextView == null) {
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

      // This step needs no lookup and cannot hit the missing-view path. The cast throws
      // ClassCastException if the root is not a RelativeLayout, and that happens after the twenty
      // lookups above have passed but before view10 through view9 are checked.
      RelativeLayout userFr = (RelativeLayout) rootView;

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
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

      id = R.id.view20;
      View view20 = rootView.findViewById(id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The root is cast again for the
      // rootView argument, so rootView and userFr receive the same object.
      return new FragmentUserClientBinding((RelativeLayout) rootView, aboutTextView,
          contactUsTextView, demandPartnershipTextView, dropDownIcon, dropDownIconJuridique,
          editProfileTextView, expandableLayout, expandableLayout1, expandedMenu,
          expandedMenuJuridique, faqTextView, qrCodeTextView, signoutTextView, spinKit, spinKitFrame,
          subscriptionTextView, txtCgu, txtCgv, txtMentionLegal, txtPoliticConfidential, userFr,
          view10, view17, view18, view2, view20, view4, view5, view7, view9);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // exact layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning, means a caller never receives an object with some views
    // unbound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
