/*
 * Declares the data-bound form of the message detail layout. It holds four TextViews, for brief,
 * content, forward id and forward name, plus a MessageDetailViewModel variable whose setter the
 * subclass supplies. Every inflate and bind overload ends in the ViewDataBinding helpers with the
 * activity_message_detail layout, using the default binding component unless one is given.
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
import com.dorredex.fwalert.ui.activity.MessageDetailViewModel;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageBrief;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageForwardId;

  @NonNull
  public final TextView messageForwardName;

  /**
   * Holds the last value given to setViewModel and is null until then; getViewModel returns it,
   * and the subclass reads it when it rebinds.
   */
  @Bindable
  protected MessageDetailViewModel mViewModel;

  protected ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageBrief, TextView messageContent, TextView messageForwardId,
      TextView messageForwardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageBrief = messageBrief;
    this.messageContent = messageContent;
    this.messageForwardId = messageForwardId;
    this.messageForwardName = messageForwardName;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind so the text views show its
   * values.
   */
  public abstract void setViewModel(@Nullable MessageDetailViewModel viewModel);

  @Nullable
  public MessageDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, like inflate(inflater, null, false).
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, null, false, component);
  }

  public static ActivityMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of the activity_message_detail layout; the cast assumes the
    // binding produced for that layout is of this type.
    return (ActivityMessageDetailBinding)bind(component, view, R.layout.activity_message_detail);
  }
}
