/*
 * Backs ItemCallDropdownBinding for a row whose root is a FrameLayout. The static table assigns
 * the ten child ids to slots 1 to 10, and mapBindings fills an eleven-slot array from the root.
 * The private constructor passes the children up in the superclass parameter order and keeps the
 * root privately. After clearing the root tag and storing the binding on it, invalidateAll sets
 * the single dirty bit and schedules a pass that only clears it.
 */
package de.solnovik.easystart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

public class ItemCallDropdownBindingImpl extends ItemCallDropdownBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, found by its tag.
    sViewsWithIds.put(R.id.img_icon, 1);
    sViewsWithIds.put(R.id.txt_title, 2);
    sViewsWithIds.put(R.id.img_timer, 3);
    sViewsWithIds.put(R.id.img_altitude_function, 4);
    sViewsWithIds.put(R.id.img_temperature_reduction, 5);
    sViewsWithIds.put(R.id.img_temperature, 6);
    sViewsWithIds.put(R.id.txt_temperature, 7);
    sViewsWithIds.put(R.id.txt_modules_count_indicator, 8);
    sViewsWithIds.put(R.id.img_indicator, 9);
    sViewsWithIds.put(R.id.view_disabled, 10);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemCallDropdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count must equal the highest slot plus one, here 10 + 1, with slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemCallDropdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameters, not slot order: for example bindings[4], the
    // view with R.id.img_altitude_function, comes first and bindings[1], R.id.img_icon, comes
    // second.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[10]
        );
    // The root FrameLayout is not a superclass field, so it is kept here to clear its tag.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
