/*
 * Binds the timer item layout, whose root is a CardView, to typed view fields without any layout
 * variables. The static table maps fifteen view ids to slots 1 to 15, mapBindings fills a 16-slot
 * array with the views it finds, and the private constructor hands them to the superclass fields.
 * A single dirty flag drives the cycle: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it.
 */
package de.solnovik.easystart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

public class ItemTimerBindingImpl extends ItemTimerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers index the array that mapBindings returns, so changing one here means changing the
   * matching bindings[] cast in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, found by its tag.
    sViewsWithIds.put(R.id.txt_title, 1);
    sViewsWithIds.put(R.id.switch_activate, 2);
    sViewsWithIds.put(R.id.container_display, 3);
    sViewsWithIds.put(R.id.txt_next_start, 4);
    sViewsWithIds.put(R.id.txt_weekday, 5);
    sViewsWithIds.put(R.id.txt_time_label, 6);
    sViewsWithIds.put(R.id.txt_time, 7);
    sViewsWithIds.put(R.id.txt_mode_label, 8);
    sViewsWithIds.put(R.id.img_mode, 9);
    sViewsWithIds.put(R.id.txt_mode, 10);
    sViewsWithIds.put(R.id.txt_temperature_label, 11);
    sViewsWithIds.put(R.id.txt_temperature, 12);
    sViewsWithIds.put(R.id.txt_runtime_label, 13);
    sViewsWithIds.put(R.id.txt_runtime, 14);
    sViewsWithIds.put(R.id.btn_timer_edit, 15);
  }

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ItemTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the slot count: the root in slot 0 plus the fifteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass constructor's parameter order, not slot order, so the edit
    // button from slot 15 comes first and the title from slot 1 comes near the end.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[15]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (de.solnovik.easystart.utils.ui.SwitchCompat) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // The root's tag is cleared once mapBindings has found it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every dirty bit, narrows them to the one flag and
    // schedules the first pass.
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
