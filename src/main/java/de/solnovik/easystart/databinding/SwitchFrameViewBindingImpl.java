/*
 * Concrete binding for switch_frame_view, a layout without binding variables. The constructor
 * collects the root RelativeLayout and four id-tagged children into a five-slot array and hands
 * the children to the parent in the parent's parameter order. After that, only a dirty flag
 * changes: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package de.solnovik.easystart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

public class SwitchFrameViewBindingImpl extends SwitchFrameViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow this put order, not the order of the parent constructor's parameters;
    // slot 0 is the root.
    sViewsWithIds.put(R.id.txt_caption, 1);
    sViewsWithIds.put(R.id.txt_system, 2);
    sViewsWithIds.put(R.id.separator, 3);
    sViewsWithIds.put(R.id.switcher, 4);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public SwitchFrameViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 5 is the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SwitchFrameViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments are reordered to match the parent signature: separator comes from slot 3,
    // switcher from slot 4, then caption from slot 1 and system from slot 2.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (de.solnovik.easystart.utils.ui.SwitchCompat) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clearing the root tag and then calling setRootTag leaves this binding stored on the root for
    // later lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only flag 0x1 exists; writing it under the lock keeps it consistent with executeBindings
      // running on another thread.
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate, so the rebind only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
