/*
 * Binds the timer edit screen's inflated view tree. It holds five included item_timer_edit
 * bindings and the next-start text, mode spinner and loading view. The constructor turns the tree
 * into a 10-slot array and hands the typed views to the base class. It then attaches each include
 * to this binding and marks everything dirty. A change to a whole include sets that include's bit
 * in mDirtyFlags. A pass clears the flags and then runs the includes' bindings.
 */
package de.solnovik.easystart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.solnovik.easystart.BR;
import de.solnovik.easystart.R;

public class ActivityTimerEditBindingImpl extends ActivityTimerEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 10 matches the slot count passed to mapBindings below, so the include slots 2 to 6
    // and the id slots 7 to 9 all fall inside the array.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The includes sit directly in slot 1, in this order.
    sIncludes.setIncludes(1,
        new String[] {"item_timer_edit", "item_timer_edit", "item_timer_edit", "item_timer_edit", "item_timer_edit"},
        new int[] {2, 3, 4, 5, 6},
        new int[] {R.layout.item_timer_edit,
            R.layout.item_timer_edit,
            R.layout.item_timer_edit,
            R.layout.item_timer_edit,
            R.layout.item_timer_edit});
    // mapBindings places views with these ids in fixed slots while it walks the tree, after the
    // tagged root views and the includes.
    sViewsWithIds = new SparseIntArray();
    // Slots below 7 are filled by tags and includes.
    sViewsWithIds.put(R.id.txt_next_start, 7);
    sViewsWithIds.put(R.id.dropdown_mode, 8);
    sViewsWithIds.put(R.id.loading, 9);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public ActivityTimerEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // After mapBindings, slot 0 holds the root frame, slot 1 the linear layout, slots 2 to 6 the
    // include bindings and slots 7 to 9 the id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityTimerEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the local field count, one per include, matching cases 0 to 4 in onFieldChange.
    // Slot 6 is passed first and slot 2 last, so the argument order must match the base
    // constructor's parameter order.
    super(bindingComponent, root, 5
        , (de.solnovik.easystart.databinding.ItemTimerEditBinding) bindings[6]
        , (de.solnovik.easystart.databinding.ItemTimerEditBinding) bindings[5]
        , (de.solnovik.easystart.databinding.ItemTimerEditBinding) bindings[4]
        , (de.solnovik.easystart.databinding.ItemTimerEditBinding) bindings[3]
        , (de.solnovik.easystart.databinding.ItemTimerEditBinding) bindings[2]
        , (android.widget.Spinner) bindings[8]
        , (de.solnovik.easystart.utils.ui.LoadingView) bindings[9]
        , (android.widget.TextView) bindings[7]
        );
    // Each include gets this binding as its containing binding, so a rebind the include requests
    // goes through this binding rather than running on its own.
    setContainedBinding(this.containerWeekday);
    setContainedBinding(this.containerTime);
    setContainedBinding(this.containerTemperature);
    setContainedBinding(this.containerRuntime);
    setContainedBinding(this.containerComfortlevel);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The tag was needed only so mapBindings could find the view; clearing it leaves the view's
    // tag free.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // The root is tagged with this binding so that a later lookup on the same root view can find
    // it.
    setRootTag(root);
    // The field starts with every bit set; this call replaces that with the single own-binding bit
    // and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags uses this same lock, so the change callbacks can set
    // bits from another thread without losing updates.
    synchronized(this) {
      // The last flag stands for this binding itself; the includes are invalidated below.
      mDirtyFlags = 0x20L;
    }
    containerWeekday.invalidateAll();
    containerTime.invalidateAll();
    containerTemperature.invalidateAll();
    containerRuntime.invalidateAll();
    containerComfortlevel.invalidateAll();
    // This schedules a pass; it does not run executeBindings immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are checked under the lock; the includes are then asked outside it, and each one
      // uses its own state.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (containerWeekday.hasPendingBindings()) {
      return true;
    }
    if (containerTime.hasPendingBindings()) {
      return true;
    }
    if (containerTemperature.hasPendingBindings()) {
      return true;
    }
    if (containerRuntime.hasPendingBindings()) {
      return true;
    }
    if (containerComfortlevel.hasPendingBindings()) {
      return true;
    }
    // This is reached only when this binding and all five includes report nothing pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every id is accepted and the value is discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarding the owner gives every include the same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    containerWeekday.setLifecycleOwner(lifecycleOwner);
    containerTime.setLifecycleOwner(lifecycleOwner);
    containerTemperature.setLifecycleOwner(lifecycleOwner);
    containerRuntime.setLifecycleOwner(lifecycleOwner);
    containerComfortlevel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id equals the bit index, so, for example, id 3 (runtime) sets 1 << 3 = 0x8.
    // An unknown id returns false and leaves the flags unchanged.
    switch (localFieldId) {
      case 0 :
        return onChangeContainerWeekday((ItemTimerEditBinding) object, fieldId);
      case 1 :
        return onChangeContainerTime((ItemTimerEditBinding) object, fieldId);
      case 2 :
        return onChangeContainerTemperature((ItemTimerEditBinding) object, fieldId);
      case 3 :
        return onChangeContainerRuntime((ItemTimerEditBinding) object, fieldId);
      case 4 :
        return onChangeContainerComfortlevel((ItemTimerEditBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContainerWeekday(ItemTimerEditBinding ContainerWeekday, int fieldId) {
    // Only a whole-object change (BR._all) marks the include dirty; any other field id returns
    // false without setting a bit.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * The time include uses bit 1, 0x2.
   */
  private boolean onChangeContainerTime(ItemTimerEditBinding ContainerTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * The temperature include uses bit 2, 0x4.
   */
  private boolean onChangeContainerTemperature(ItemTimerEditBinding ContainerTemperature, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * The runtime include uses bit 3, 0x8.
   */
  private boolean onChangeContainerRuntime(ItemTimerEditBinding ContainerRuntime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * The comfort level include uses bit 4, 0x10.
   */
  private boolean onChangeContainerComfortlevel(ItemTimerEditBinding ContainerComfortlevel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the includes run, so a change that arrives during the pass
      // sets its bit again and is not wiped out afterwards.
      mDirtyFlags = 0;
    }
    // The includes run in the same order as their flag bits.
    executeBindingsOn(containerWeekday);
    executeBindingsOn(containerTime);
    executeBindingsOn(containerTemperature);
    executeBindingsOn(containerRuntime);
    executeBindingsOn(containerComfortlevel);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): containerWeekday
      flag 1 (0x2L): containerTime
      flag 2 (0x4L): containerTemperature
      flag 3 (0x8L): containerRuntime
      flag 4 (0x10L): containerComfortlevel
      flag 5 (0x20L): null
  flag mapping end*/
}
