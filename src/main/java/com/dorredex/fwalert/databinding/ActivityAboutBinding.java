/*
 * Holds typed references to the views of the about screen layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind. bind looks up each required child by id and either builds
 * the instance through the private constructor or throws, naming the first id it could not find.
 * Callers reach the views through the public final fields, and getRoot returns the view to pass to
 * setContentView or to a parent.
 */
package com.dorredex.fwalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredex.fwalert.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutAppName;

  @NonNull
  public final LinearLayout aboutCopyright;

  @NonNull
  public final CardView aboutLogo;

  @NonNull
  public final TextView aboutVersionTextView;

  @NonNull
  public final Button checkUpdateButton;

  @NonNull
  public final LinearLayout miscellaneousLayout;

  @NonNull
  public final Button officialWebsiteButtoon;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final Button serviceAgreementButton;

  @NonNull
  public final LinearLayout termLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these fields is
   * ever null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutAppName,
      @NonNull LinearLayout aboutCopyright, @NonNull CardView aboutLogo,
      @NonNull TextView aboutVersionTextView, @NonNull Button checkUpdateButton,
      @NonNull LinearLayout miscellaneousLayout, @NonNull Button officialWebsiteButtoon,
      @NonNull Button privacyPolicyButton, @NonNull Button serviceAgreementButton,
      @NonNull LinearLayout termLayout) {
    this.rootView = rootView;
    this.aboutAppName = aboutAppName;
    this.aboutCopyright = aboutCopyright;
    this.aboutLogo = aboutLogo;
    this.aboutVersionTextView = aboutVersionTextView;
    this.checkUpdateButton = checkUpdateButton;
    this.miscellaneousLayout = miscellaneousLayout;
    this.officialWebsiteButtoon = officialWebsiteButtoon;
    this.privacyPolicyButton = privacyPolicyButton;
    this.serviceAgreementButton = serviceAgreementButton;
    this.termLayout = termLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must place getRoot() in
    // a container itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so bind runs on the inflated root rather than
    // on the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view, so only that one id is
      // reported even when several are absent.
      id = R.id.aboutAppName;
      TextView aboutAppName = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppName == null) {
        break missingId;
      }

      id = R.id.aboutCopyright;
      LinearLayout aboutCopyright = ViewBindings.findChildViewById(rootView, id);
      if (aboutCopyright == null) {
        break missingId;
      }

      id = R.id.aboutLogo;
      CardView aboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.aboutVersionTextView;
      TextView aboutVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionTextView == null) {
        break missingId;
      }

      id = R.id.checkUpdateButton;
      Button checkUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateButton == null) {
        break missingId;
      }

      id = R.id.miscellaneousLayout;
      LinearLayout miscellaneousLayout = ViewBindings.findChildViewById(rootView, id);
      if (miscellaneousLayout == null) {
        break missingId;
      }

      id = R.id.officialWebsiteButtoon;
      Button officialWebsiteButtoon = ViewBindings.findChildViewById(rootView, id);
      if (officialWebsiteButtoon == null) {
        break missingId;
      }

      id = R.id.privacyPolicyButton;
      Button privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.serviceAgreementButton;
      Button serviceAgreementButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreementButton == null) {
        break missingId;
      }

      id = R.id.termLayout;
      LinearLayout termLayout = ViewBindings.findChildViewById(rootView, id);
      if (termLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; passing any other view that happens to
      // contain these ids fails here with a ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutAppName, aboutCopyright,
          aboutLogo, aboutVersionTextView, checkUpdateButton, miscellaneousLayout,
          officialWebsiteButtoon, privacyPolicyButton, serviceAgreementButton, termLayout);
    }
    // getResourceName gives the full "package:id/name" form of the missing view's id, e.g.
    // "com.dorredex.fwalert:id/termLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries the resource name,
    // such as "Missing required view with ID: com.dorredex.fwalert:id/aboutLogo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
