/*
 * Binds a loading dialog's layout to a LoadingDialogViewModel, writing the current value of its
 * loadingText LiveData into the dialog's TextView. setViewModel, a change of the observed
 * LiveData, and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock, then rewrites the text. The LiveData
 * is registered again as local field 0 on every pass, and onFieldChange turns its value changes
 * back into dirty bits.
 */
package com.dorredex.fwalert.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps loadingDialogText in step with LoadingDialogViewModel.loadingText; mDirtyFlags records
 * what changed, per the flag mapping below.
 */
public class DialogLoadingBindingImpl extends DialogLoadingBinding {

  /**
   * This layout has no included layouts and no id-only views, so both tables handed to mapBindings
   * stay null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Root LinearLayout with no expression of its own; it is kept only so its layout tag can be
   * cleared.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogLoadingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 mapped views: the LinearLayout root at index 0 and the TextView at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DialogLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed LiveData field: local id 0 is viewModel.loadingText.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags that mapBindings used to find these two views.
    this.mboundView0.setTag(null);
    this.loadingDialogText.setTag(null);
    setRootTag(root);
    // Leaves only flag 0x4 set, so the first executeBindings writes the text even before any view
    // model arrives, as null in that case.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, so it replaces the all-ones start value with the single
        // catch-all bit, which the 0x7 mask in executeBindings still matches.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the all-ones start value, means a rebind is owed; this layout has
        // no included bindings to ask.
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
      setViewModel((com.dorredex.fwalert.ui.dialog.LoadingDialogViewModel) variable);
    }
    else {
      // Other variable ids do not exist in this layout, so false tells the caller that nothing was
      // stored.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorredex.fwalert.ui.dialog.LoadingDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 1 marks the view model itself; notifyPropertyChanged(1) reports the bindable property
      // and requestRebind schedules the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the only registered field, so any other id returns false and causes no
        // rebind.
        return onChangeViewModelLoadingText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoadingText, int fieldId) {
    // fieldId 0 is a value change of the LiveData; only then is flag 0 set, and true is returned
    // so that a rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step means a change arriving during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoadingText = null;
    com.dorredex.fwalert.ui.dialog.LoadingDialogViewModel viewModel = mViewModel;
    java.lang.String viewModelLoadingTextGetValue = null;

    // Every flag (text, view model, invalidateAll) leads to the one text.
    if ((dirtyFlags & 0x7L) != 0) {



        // With no view model the LiveData stays null, so the registration below drops any old
        // observation and the text is set to null.
        if (viewModel != null) {
          // read viewModel.loadingText
          viewModelLoadingText = viewModel.getLoadingText();
        }
        // Runs even when the LiveData is null, so a replaced or cleared view model stops driving
        // this binding.
        updateLiveDataRegistration(0, viewModelLoadingText);


        if (viewModelLoadingText != null) {
          // read viewModel.loadingText.getValue()
          viewModelLoadingTextGetValue = viewModelLoadingText.getValue();
        }
    }
    // Uses the same mask, so the text is written whenever it was read; after setViewModel the
    // flags are 0x2, 0x2 & 0x7 = 2, and setText runs.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadingDialogText, viewModelLoadingTextGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loadingText
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
