/*
 * Binds the debug screen layout, rooted in a ScrollView, to fourteen typed fields: two container
 * LinearLayouts, three text inputs, one label and eight buttons. Every path goes through bind,
 * which resolves each id under the root in declaration order. It builds the instance only when all
 * fourteen are found; otherwise it throws a NullPointerException naming the first absent id.
 * Nothing here attaches listeners or reads the fields' contents; callers do that through the
 * public fields after binding.
 */
package com.dorredex.fwalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredex.fwalert.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout backendConfigArea;

  @NonNull
  public final EditText backendURL;

  @NonNull
  public final TextView backendURLLabel;

  @NonNull
  public final EditText configName;

  @NonNull
  public final EditText configValue;

  @NonNull
  public final LinearLayout databaseDebuggerArea;

  @NonNull
  public final Button initJPushButton;

  @NonNull
  public final Button saveDeviceIdButton;

  @NonNull
  public final Button setBackendURLButton;

  @NonNull
  public final Button showAboutActivityButton;

  @NonNull
  public final Button showConfigButton;

  @NonNull
  public final Button showMessagesActivityButton;

  @NonNull
  public final Button showWelcomeActivityButton;

  @NonNull
  public final Button suicideButton;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityDebugBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout backendConfigArea, @NonNull EditText backendURL,
      @NonNull TextView backendURLLabel, @NonNull EditText configName, @NonNull EditText configValue,
      @NonNull LinearLayout databaseDebuggerArea, @NonNull Button initJPushButton,
      @NonNull Button saveDeviceIdButton, @NonNull Button setBackendURLButton,
      @NonNull Button showAboutActivityButton, @NonNull Button showConfigButton,
      @NonNull Button showMessagesActivityButton, @NonNull Button showWelcomeActivityButton,
      @NonNull Button suicideButton) {
    this.rootView = rootView;
    this.backendConfigArea = backendConfigArea;
    this.backendURL = backendURL;
    this.backendURLLabel = backendURLLabel;
    this.configName = configName;
    this.configValue = configValue;
    this.databaseDebuggerArea = databaseDebuggerArea;
    this.initJPushButton = initJPushButton;
    this.saveDeviceIdButton = saveDeviceIdButton;
    this.setBackendURLButton = setBackendURLButton;
    this.showAboutActivityButton = showAboutActivityButton;
    this.showConfigButton = showConfigButton;
    this.showMessagesActivityButton = showMessagesActivityButton;
    this.showWelcomeActivityButton = showWelcomeActivityButton;
    this.suicideButton = suicideButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, the view to hand to setContentView or to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so inflate returns the layout root itself. Passing parent
    // still lets the inflater give that root layout params that fit the parent.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so on a break id names exactly the view that
      // was not found; the views already found are dropped along with the block.
      id = R.id.backendConfigArea;
      LinearLayout backendConfigArea = ViewBindings.findChildViewById(rootView, id);
      if (backendConfigArea == null) {
        break missingId;
      }

      id = R.id.backendURL;
      // The typed local forces a cast: a view with this id that is not an EditText throws a
      // ClassCastException here rather than being reported as missing.
      EditText backendURL = ViewBindings.findChildViewById(rootView, id);
      if (backendURL == null) {
        break missingId;
      }

      id = R.id.backendURLLabel;
      TextView backendURLLabel = ViewBindings.findChildViewById(rootView, id);
      if (backendURLLabel == null) {
        break missingId;
      }

      id = R.id.configName;
      EditText configName = ViewBindings.findChildViewById(rootView, id);
      if (configName == null) {
        break missingId;
      }

      id = R.id.configValue;
      EditText configValue = ViewBindings.findChildViewById(rootView, id);
      if (configValue == null) {
        break missingId;
      }

      id = R.id.databaseDebuggerArea;
      LinearLayout databaseDebuggerArea = ViewBindings.findChildViewById(rootView, id);
      if (databaseDebuggerArea == null) {
        break missingId;
      }

      id = R.id.initJPushButton;
      Button initJPushButton = ViewBindings.findChildViewById(rootView, id);
      if (initJPushButton == null) {
        break missingId;
      }

      id = R.id.saveDeviceIdButton;
      Button saveDeviceIdButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDeviceIdButton == null) {
        break missingId;
      }

      id = R.id.setBackendURLButton;
      Button setBackendURLButton = ViewBindings.findChildViewById(rootView, id);
      if (setBackendURLButton == null) {
        break missingId;
      }

      id = R.id.showAboutActivityButton;
      Button showAboutActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (showAboutActivityButton == null) {
        break missingId;
      }

      id = R.id.showConfigButton;
      Button showConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (showConfigButton == null) {
        break missingId;
      }

      id = R.id.showMessagesActivityButton;
      Button showMessagesActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (showMessagesActivityButton == null) {
        break missingId;
      }

      id = R.id.showWelcomeActivityButton;
      Button showWelcomeActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (showWelcomeActivityButton == null) {
        break missingId;
      }

      // suicideButton is the last lookup; reaching the return below means all fourteen views were
      // found.
      id = R.id.suicideButton;
      Button suicideButton = ViewBindings.findChildViewById(rootView, id);
      if (suicideButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; a root of any other type throws a
      // ClassCastException even after every child was found.
      return new ActivityDebugBinding((ScrollView) rootView, backendConfigArea, backendURL,
          backendURLLabel, configName, configValue, databaseDebuggerArea, initJPushButton,
          saveDeviceIdButton, setBackendURLButton, showAboutActivityButton, showConfigButton,
          showMessagesActivityButton, showWelcomeActivityButton, suicideButton);
    }
    // The id is turned back into its resource name so the exception names the view, e.g.
    // "com.dorredex.fwalert:id/suicideButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is ever reported, the first in lookup order; a layout lacking both
    // configName and configValue reports configName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
