/*
 * Binds the app header layout to an AppHeaderFragmentViewModel, showing the value of its
 * currentScopeName LiveData in the scope-name TextView. setViewModel, a change of that LiveData,
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the instance lock, registers the LiveData again as local field 0, and
 * writes the text. The logo and both buttons are only looked up and handed to the base class,
 * which exposes them to callers.
 */
package com.dorredex.fwalert.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorredex.fwalert.R;

/**
 * Keeps appHeaderScopeName in step with AppHeaderFragmentViewModel.currentScopeName; the logo and
 * the two buttons carry ids but no expressions, so they are found through sViewsWithIds.
 */
public class FragmentAppHeaderBindingImpl extends FragmentAppHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each expression-free view id to its slot in the bindings array so that mapBindings can
    // place it; for example, the scan button lands in slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appHeaderLogo, 2);
    sViewsWithIds.put(R.id.appHeaderScanQRCodeButton, 3);
    sViewsWithIds.put(R.id.appHeaderMenuButton, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAppHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 mapped views: the root at 0, the scope name (binding_1) at 1, then the three id-only
    // views at 2 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * The base constructor expects the logo, the menu button, the scan button and then the scope
   * name, so slots 2, 4, 3 and 1 are passed in that order rather than array order.
   */
  private FragmentAppHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed LiveData field: local id 0 is viewModel.currentScopeName.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags that mapBindings used to find the root and the scope-name view.
    this.appHeaderScopeName.setTag(null);
    setRootTag(root);
    // Leaves only flag 0x4 set, so the first pass writes the scope name, as null until a view
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with the single catch-all bit, which the 0x7 mask in
        // executeBindings still matches.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a rebind is owed; there are no included bindings to check.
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
      setViewModel((com.dorredex.fwalert.ui.fragment.AppHeaderFragmentViewModel) variable);
    }
    else {
      // Unknown variable ids return false so callers can tell the layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorredex.fwalert.ui.fragment.AppHeaderFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 1 marks the view model itself; the next pass reads currentScopeName from the new
      // instance.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the only registered field; every other id returns false.
        return onChangeViewModelCurrentScopeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCurrentScopeName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentScopeName, int fieldId) {
    // fieldId 0 is a LiveData value change; it sets flag 0 and returns true so that a rebind
    // follows.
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
    // Taking and zeroing the flags in one locked step means a change arriving mid-pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorredex.fwalert.ui.fragment.AppHeaderFragmentViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentScopeName = null;
    java.lang.String viewModelCurrentScopeNameGetValue = null;

    // Every flag (scope name, view model, invalidateAll) leads to the one text.
    if ((dirtyFlags & 0x7L) != 0) {



        // With no view model the LiveData stays null; the registration below then drops the
        // previous observation and the text is cleared.
        if (viewModel != null) {
          // read viewModel.currentScopeName
          viewModelCurrentScopeName = viewModel.getCurrentScopeName();
        }
        // Runs on every pass, so the LiveData of a replaced view model no longer triggers rebinds
        // here.
        updateLiveDataRegistration(0, viewModelCurrentScopeName);


        if (viewModelCurrentScopeName != null) {
          // read viewModel.currentScopeName.getValue()
          viewModelCurrentScopeNameGetValue = viewModelCurrentScopeName.getValue();
        }
    }
    // For example, a LiveData change leaves the flags at 0x1, and 0x1 & 0x7 = 1, so the new value
    // is written.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appHeaderScopeName, viewModelCurrentScopeNameGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.currentScopeName
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
