/*
 * Data-binding base class for the dialog_loading layout: it holds the TextView found in that
 * layout and the @Bindable view model field that subclasses fill through setViewModel. The inflate
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which inflate R.layout.dialog_loading through
 * ViewDataBinding.inflateInternal. bind(view) does the same for an existing view tree.
 */
package com.dorredex.fwalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorredex.fwalert.R;
import com.dorredex.fwalert.ui.dialog.LoadingDialogViewModel;

/**
 * Base binding for dialog_loading; the concrete subclass supplies setViewModel and the text
 * update.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadingDialogText;

  @Bindable
  protected LoadingDialogViewModel mViewModel;

  protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadingDialogText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingDialogText = loadingDialogText;
  }

  public abstract void setViewModel(@Nullable LoadingDialogViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored in mViewModel, or null before the first call.
   */
  @Nullable
  public LoadingDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }

  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding DataBindingUtil finds for this view and layout id is a
    // DialogLoadingBinding.
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
