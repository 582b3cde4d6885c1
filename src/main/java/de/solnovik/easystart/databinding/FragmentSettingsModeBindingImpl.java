/*
 * Finds the settings-mode views in an inflated tree and keeps this binding and its one included
 * layout in step. The public constructor calls mapBindings to fill a 22-slot array from the index
 * tables in the static block. The private constructor then casts each slot into the superclass
 * fields, registers the include as a child, clears the tags on the two unnamed containers and
 * marks everything dirty. invalidateAll, hasPendingBindings, onFieldChange and executeBindings
 * share mDirtyFlags. Because the layout has no expressions of its own, executeBindings only clears
 * the flags and runs the included binding.
 */
package de.solnovik.easystart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSettingsModeBindingImpl extends FragmentSettingsModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root FrameLayout, 1 the LinearLayout that holds the include, 2 the
        // include itself, and 3 to 21 the views with ids. That gives 22 slots, and the same 22 is
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The view at slot 1 contains the button_action layout, whose binding lands in slot 2. The
        // tag, index and layout-id arrays are parallel, with one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"button_action"},
            new int[] {2},
            new int[] {de.solnovik.easystart.R.layout.button_action});
        // Maps each view id to its slot so that mapBindings can place views that carry an id but
        // no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.solnovik.easystart.R.id.dropdown_call, 3);
        sViewsWithIds.put(de.solnovik.easystart.R.id.imei_number, 4);
        sViewsWithIds.put(de.solnovik.easystart.R.id.maintenance_description, 5);
        sViewsWithIds.put(de.solnovik.easystart.R.id.maintenance_code, 6);
        sViewsWithIds.put(de.solnovik.easystart.R.id.view_error_message, 7);
        sViewsWithIds.put(de.solnovik.easystart.R.id.maintenance_error_message, 8);
        sViewsWithIds.put(de.solnovik.easystart.R.id.altitude_function, 9);
        sViewsWithIds.put(de.solnovik.easystart.R.id.temperature_reduction_heater_1, 10);
        sViewsWithIds.put(de.solnovik.easystart.R.id.temperature_reduction_heater_2, 11);
        sViewsWithIds.put(de.solnovik.easystart.R.id.btn_settings_impressum, 12);
        sViewsWithIds.put(de.solnovik.easystart.R.id.btn_settings_app_manual, 13);
        sViewsWithIds.put(de.solnovik.easystart.R.id.btn_settings_terms, 14);
        sViewsWithIds.put(de.solnovik.easystart.R.id.btn_settings_privacy, 15);
        sViewsWithIds.put(de.solnovik.easystart.R.id.btn_settings_service_description, 16);
        sViewsWithIds.put(de.solnovik.easystart.R.id.btn_settings_contact, 17);
        sViewsWithIds.put(de.solnovik.easystart.R.id.btn_settings_logout, 18);
        sViewsWithIds.put(de.solnovik.easystart.R.id.btn_settings_demo, 19);
        sViewsWithIds.put(de.solnovik.easystart.R.id.btn_settings_demo_reset, 20);
        sViewsWithIds.put(de.solnovik.easystart.R.id.loading_fragment, 21);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.widget.LinearLayout mboundView1;

    public FragmentSettingsModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the filled array. The count must
        // cover the highest slot index plus one, here 21 + 1 = 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observed local fields, namely the include, which is why
        // onFieldChange handles local field 0. Each cast picks its slot by index, so every index
        // must match the tables above: for example, slot 9 is altitude_function and slot 2 is the
        // include.
        super(bindingComponent, root, 1
            , (de.solnovik.easystart.utils.ui.SwitchFrameView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (de.solnovik.easystart.databinding.ButtonActionBinding) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (de.solnovik.easystart.utils.ui.LoadingView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (de.solnovik.easystart.utils.ui.ErrorMessageView) bindings[8]
            , (de.solnovik.easystart.utils.ui.SwitchFrameView) bindings[10]
            , (de.solnovik.easystart.utils.ui.SwitchFrameView) bindings[11]
            , (de.solnovik.easystart.utils.ui.ErrorMessageView) bindings[7]
            );
        // Registers buttonAction as a child so that its changes reach onFieldChange as local field
        // 0. It has to follow super(), which assigns the field.
        setContainedBinding(this.buttonAction);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the view tags that mapBindings used to locate these containers, leaving their
        // tags free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so that a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // Sets the dirty flags and asks for a rebind, so the first pass runs executeBindings and,
        // through it, the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which has no expression mapped to it; any nonzero value
                // still counts as pending. Before the first call, the field initializer holds all
                // bits set.
                mDirtyFlags = 0x2L;
        }
        buttonAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are zero.
        if (buttonAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes under the same lifecycle as this one.
        buttonAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: every variableId reports true, and the value is not
        // stored anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed; any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonAction((de.solnovik.easystart.databinding.ButtonActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonAction(de.solnovik.easystart.databinding.ButtonActionBinding ButtonAction, int fieldId) {
        // Only BR._all, a change to the whole include object, marks flag 0. Any other field id
        // is ignored.
        if (fieldId == de.solnovik.easystart.BR._all) {
            synchronized(this) {
                    // OR-ing the flag keeps flag 1 if invalidateAll had already set it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the include runs, so a change that
            // arrives during the run sets a flag again and is picked up next time.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass rather than on its own
        // schedule.
        executeBindingsOn(buttonAction);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonAction
        flag 1 (0x2L): null
    flag mapping end*/
}
