/*
 * Concrete binding for button_instant_mode. Because the layout is a merge, it takes an array of
 * top-level views, which mapBindings walks into seven slots. Slots 0 to 2 are the tagged
 * containers and slots 3 to 6 the views found by id. There are no variables or observed fields, so
 * one dirty flag is set on invalidation and cleared by each pass.
 */
package de.solnovik.easystart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

public class ButtonInstantModeBindingImpl extends ButtonInstantModeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots below 3 are filled by tags.
    sViewsWithIds.put(R.id.instant_mode_button_txt_title, 3);
    sViewsWithIds.put(R.id.instant_mode_button_cancel, 4);
    sViewsWithIds.put(R.id.instant_mode_button_ok, 5);
    sViewsWithIds.put(R.id.instant_mode_spinner, 6);
  }

  /**
   * A merge layout has several top-level views, so the roots arrive as an array for mapBindings to
   * walk.
   */
  public ButtonInstantModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // The seven slots are: 0 the single container, 1 the pair container, 2 the pending container,
    // then 3 the title, 4 cancel, 5 ok and 6 the spinner.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ButtonInstantModeBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // The first top-level view serves as this binding's root.
    super(bindingComponent, root[0], 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[6]
        );
    // The three containers carried mapping tags, which are cleared once the slots are filled.
    this.instantModeContainerSingle.setTag(null);
    this.instantModeContainerMulti.setTag(null);
    this.instantModeContainerPending.setTag(null);
    // Given the array, this tags every top-level view with this binding, not just the first.
    setRootTag(root);
    // This replaces the all-ones start value with the single flag and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The single flag is the only pending work this binding can have.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every id is accepted and the value is discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields, there is no change to dispatch.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind. Clearing the flag is the complete pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
