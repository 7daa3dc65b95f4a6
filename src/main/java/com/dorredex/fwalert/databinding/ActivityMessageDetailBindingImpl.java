/*
 * Keeps the four message TextViews in step with the LiveData fields of MessageDetailViewModel
 * through a set of dirty-flag bits. Setting the view model, a change in one of the observed
 * LiveData slots, or invalidateAll each sets a bit and requests a rebind. executeBindings later
 * takes and clears the bits and refreshes only the views whose mask matches. Every read and write
 * of the flags happens under the instance's lock.
 */
package com.dorredex.fwalert.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public ActivityMessageDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects five views into an array indexed by binding slot: 0 is the ScrollView
    // root, and 1 to 4 are the text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observable slots, 0 to 3, matching the cases of onFieldChange. Views are
    // passed by array index, with messageForwardId taken from index 4 and messageForwardName from
    // index 3.
    super(bindingComponent, root, 4
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.messageBrief.setTag(null);
    this.messageContent.setTag(null);
    this.messageForwardId.setTag(null);
    this.messageForwardName.setTag(null);
    setRootTag(root);
    // Sets flag 5 so the first executeBindings refreshes all four views even before a view model
    // is set, passing them null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: any pending flags are replaced, and that loses nothing
        // because 0x20 alone is in every view's mask.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the viewModel variable
    if (1 == variableId) {
      setViewModel((com.dorredex.fwalert.ui.activity.MessageDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorredex.fwalert.ui.activity.MessageDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 4 is in all four view masks, so a new view model, null included, refreshes every text
      // view and re-registers each LiveData slot.
      mDirtyFlags |= 0x10L;
    }
    // 1 is the same id that setVariable checks; notifying it tells listeners of this binding's
    // viewModel property that the property changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot in which updateLiveDataRegistration registered a LiveData, and slot
    // n maps to flag bit 1 << n. A true return asks for a rebind; an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBrief((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelForwardIdHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelForwardName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBrief(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBrief, int fieldId) {
    // fieldId 0 means the whole LiveData value changed, and only then is the view's bit set; for
    // example, a change to brief sets 0x1.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelForwardIdHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelForwardIdHint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelForwardName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelForwardName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared in one locked step, so a change arriving during the rest of
      // this method sets fresh bits and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorredex.fwalert.ui.activity.MessageDetailViewModel viewModel = mViewModel;
    java.lang.String viewModelForwardIdHintGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBrief = null;
    java.lang.String viewModelForwardNameGetValue = null;
    java.lang.String viewModelBriefGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelForwardIdHint = null;
    java.lang.String viewModelContentGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelForwardName = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;

    if ((dirtyFlags & 0x3fL) != 0) {


      // Each view's mask is its own LiveData bit plus 0x10 and 0x20, so 0x31 = 0x20 | 0x10 | 0x1.
      // A brief update alone (dirty 0x1) passes only this test and the one before messageBrief
      // below, so only that view is re-read and redrawn.
      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          // read viewModel.brief
          viewModelBrief = viewModel.getBrief();
        }
        // Runs even when viewModelBrief is null, so slot 0 tracks the current model rather than
        // staying on a LiveData from a previous one.
        updateLiveDataRegistration(0, viewModelBrief);


        if (viewModelBrief != null) {
          // read viewModel.brief.getValue()
          viewModelBriefGetValue = viewModelBrief.getValue();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          // read viewModel.content
          viewModelContent = viewModel.getContent();
        }
        updateLiveDataRegistration(1, viewModelContent);


        if (viewModelContent != null) {
          // read viewModel.content.getValue()
          viewModelContentGetValue = viewModelContent.getValue();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          // read viewModel.forwardIdHint
          viewModelForwardIdHint = viewModel.getForwardIdHint();
        }
        updateLiveDataRegistration(2, viewModelForwardIdHint);


        if (viewModelForwardIdHint != null) {
          // read viewModel.forwardIdHint.getValue()
          viewModelForwardIdHintGetValue = viewModelForwardIdHint.getValue();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          // read viewModel.forwardName
          viewModelForwardName = viewModel.getForwardName();
        }
        updateLiveDataRegistration(3, viewModelForwardName);


        if (viewModelForwardName != null) {
          // read viewModel.forwardName.getValue()
          viewModelForwardNameGetValue = viewModelForwardName.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // With no view model, or a LiveData holding no value, the text passed here is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageBrief, viewModelBriefGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageContent, viewModelContentGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageForwardId, viewModelForwardIdHintGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageForwardName, viewModelForwardNameGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.brief
      flag 1 (0x2L): viewModel.content
      flag 2 (0x4L): viewModel.forwardIdHint
      flag 3 (0x8L): viewModel.forwardName
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
