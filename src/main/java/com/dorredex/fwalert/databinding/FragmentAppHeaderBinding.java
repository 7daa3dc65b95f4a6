/*
 * Abstract binding for the app header layout, holding the logo, the menu and scan buttons, and the
 * scope-name TextView as public fields, plus the bindable view model that a subclass sets. Static
 * inflate and bind methods build instances from R.layout.fragment_app_header. The shorter
 * overloads pass DataBindingUtil's default component to the deprecated ones, which hand off to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.dorredex.fwalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorredex.fwalert.R;
import com.dorredex.fwalert.ui.fragment.AppHeaderFragmentViewModel;

/**
 * Base binding for fragment_app_header; the concrete subclass supplies setViewModel and the scope
 * name update.
 */
public abstract class FragmentAppHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appHeaderLogo;

  @NonNull
  public final Button appHeaderMenuButton;

  @NonNull
  public final Button appHeaderScanQRCodeButton;

  @NonNull
  public final TextView appHeaderScopeName;

  @Bindable
  protected AppHeaderFragmentViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register.
   */
  protected FragmentAppHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appHeaderLogo, Button appHeaderMenuButton,
      Button appHeaderScanQRCodeButton, TextView appHeaderScopeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeaderLogo = appHeaderLogo;
    this.appHeaderMenuButton = appHeaderMenuButton;
    this.appHeaderScanQRCodeButton = appHeaderScanQRCodeButton;
    this.appHeaderScopeName = appHeaderScopeName;
  }

  public abstract void setViewModel(@Nullable AppHeaderFragmentViewModel viewModel);

  @Nullable
  public AppHeaderFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAppHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; when attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppHeaderBinding>inflateInternal(inflater, R.layout.fragment_app_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached, so it gets no layout params from a parent.
    return ViewDataBinding.<FragmentAppHeaderBinding>inflateInternal(inflater, R.layout.fragment_app_header, null, false, component);
  }

  public static FragmentAppHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_app_header, since the binding is
    // chosen by that layout id.
    return (FragmentAppHeaderBinding)bind(component, view, R.layout.fragment_app_header);
  }
}
