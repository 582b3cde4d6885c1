/*
 * Concrete binding for the default instant mode layout. Here the slot 0 FrameLayout is kept
 * privately as mboundView0, divider_vertical_helper exists, and there is no innerContainer.
 * Construction runs in two steps: mapBindings fills a 23-slot array from the static include and id
 * tables, then the private constructor casts the slots into the inherited fields and ties the
 * three included bindings to this one. Refresh works through mDirtyFlags. invalidateAll and
 * onFieldChange set bits, hasPendingBindings reads them together with the children's state, and
 * executeBindings clears them and flushes the children.
 */
package de.solnovik.easystart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.BR;
import de.solnovik.easystart.R;

public class FragmentInstantModeBindingImpl extends FragmentInstantModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 directly contains expiration_overlay_footer at slot 6, slot 1 contains
        // home_empty_view at slot 5, and slot 2 contains heater_tabs at slot 4. The includes
        // therefore sit under different parents than in the h400dp variant.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"expiration_overlay_footer"},
            new int[] {6},
            new int[] {R.layout.expiration_overlay_footer});
        sIncludes.setIncludes(1, 
            new String[] {"home_empty_view"},
            new int[] {5},
            new int[] {R.layout.home_empty_view});
        sIncludes.setIncludes(2, 
            new String[] {"heater_tabs"},
            new int[] {4},
            new int[] {R.layout.heater_tabs});
        // Views found by id cover slots 3 and 7 to 22. Slots 0 to 2 are located by tag, and slots
        // 4 to 6 come from the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ptr_blocking_view, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
        sViewsWithIds.put(R.id.dropdown_call, 8);
        sViewsWithIds.put(R.id.view_error_message, 9);
        sViewsWithIds.put(R.id.expiration_days_text, 10);
        sViewsWithIds.put(R.id.dropdown_mode, 11);
        sViewsWithIds.put(R.id.divider_vertical_helper, 12);
        sViewsWithIds.put(R.id.divider_vertical, 13);
        sViewsWithIds.put(R.id.txt_temperature, 14);
        sViewsWithIds.put(R.id.txt_temperature_description, 15);
        sViewsWithIds.put(R.id.txt_time, 16);
        sViewsWithIds.put(R.id.txt_time_description, 17);
        sViewsWithIds.put(R.id.txt_description, 18);
        sViewsWithIds.put(R.id.expiration_error_overlay, 19);
        sViewsWithIds.put(R.id.full_error_overlay, 20);
        sViewsWithIds.put(R.id.btn_activate, 21);
        sViewsWithIds.put(R.id.loading_fragment, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentInstantModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the tree under root into the 23-slot array before any field is set, then
        // delegates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentInstantModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes containerContent and slot 2 becomes contentContainer. Slot 12 fills
        // dividerVerticalHelper, while innerContainer gets null because the id table has no
        // inner_container entry. 3 local fields match the three cases of onFieldChange.
        super(bindingComponent, root, 3
            , (de.solnovik.easystart.instant.InstantModeButton) bindings[21]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , null
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (de.solnovik.easystart.utils.ui.ErrorOverlayView) bindings[19]
            , (de.solnovik.easystart.databinding.ExpirationOverlayFooterBinding) bindings[6]
            , (de.solnovik.easystart.utils.ui.FullErrorOverlayView) bindings[20]
            , (de.solnovik.easystart.databinding.HeaterTabsBinding) bindings[4]
            , (de.solnovik.easystart.databinding.HomeEmptyViewBinding) bindings[5]
            , null
            , (de.solnovik.easystart.utils.ui.LoadingView) bindings[22]
            , (android.view.View) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (de.solnovik.easystart.utils.ui.ErrorMessageView) bindings[9]
            );
        // Clears the binding tags on the two tagged inner views once they have been mapped.
        this.containerContent.setTag(null);
        this.contentContainer.setTag(null);
        setContainedBinding(this.expirationOverlayFooter);
        setContainedBinding(this.heatersTabs);
        setContainedBinding(this.homeEmptyView);
        // Assigned only after super returns because the field belongs to this class. Its tag is
        // cleared like the other tagged views.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every reference is stored, so the scheduled pass can reach the included
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with flag 3 alone. After the constructor, this turns the
                // initial all-ones value into 0x8.
                mDirtyFlags = 0x8L;
        }
        heatersTabs.invalidateAll();
        homeEmptyView.invalidateAll();
        expirationOverlayFooter.invalidateAll();
        // requestRebind asks the base class to schedule executeBindings rather than calling it
        // directly here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as any level is dirty: the local flags first, then heatersTabs,
        // homeEmptyView and expirationOverlayFooter.
        if (heatersTabs.hasPendingBindings()) {
            return true;
        }
        if (homeEmptyView.hasPendingBindings()) {
            return true;
        }
        if (expirationOverlayFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables, so every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // super stores the owner for this binding only, so the included bindings need the same
        // owner passed explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        heatersTabs.setLifecycleOwner(lifecycleOwner);
        homeEmptyView.setLifecycleOwner(lifecycleOwner);
        expirationOverlayFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot. An unknown localFieldId falls through to false, so that
        // change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeEmptyView((de.solnovik.easystart.databinding.HomeEmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeHeatersTabs((de.solnovik.easystart.databinding.HeaterTabsBinding) object, fieldId);
            case 2 :
                return onChangeExpirationOverlayFooter((de.solnovik.easystart.databinding.ExpirationOverlayFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeEmptyView(de.solnovik.easystart.databinding.HomeEmptyViewBinding HomeEmptyView, int fieldId) {
        // Sets bit 0x1 only for BR._all; property-level ids from the child return false and leave
        // the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeatersTabs(de.solnovik.easystart.databinding.HeaterTabsBinding HeatersTabs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpirationOverlayFooter(de.solnovik.easystart.databinding.ExpirationOverlayFooterBinding ExpirationOverlayFooter, int fieldId) {
        // Example: with the flags at 0, a BR._all change from the footer leaves 0x4 and returns
        // true, which tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before running the children, so a change during the pass re-marks the flags
            // instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        // With no variables or expressions, executing means only flushing the included bindings'
        // own pending work.
        executeBindingsOn(heatersTabs);
        executeBindingsOn(homeEmptyView);
        executeBindingsOn(expirationOverlayFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeEmptyView
        flag 1 (0x2L): heatersTabs
        flag 2 (0x4L): expirationOverlayFooter
        flag 3 (0x8L): null
    flag mapping end*/
}
