/*
 * Concrete binding for the h400dp variant of the instant mode layout. In this variant the slot 0
 * FrameLayout is exposed as debugParentView and a RelativeLayout innerContainer exists, but there
 * is no divider_vertical_helper. The public constructor lets mapBindings scan the inflated tree
 * once into a 23-slot array using the static include and id tables. The private constructor then
 * casts those slots into the inherited fields. The layout has no expressions of its own, so the
 * dirty flags only record whether the three included bindings need a pass: invalidateAll and
 * onFieldChange set the flags, and executeBindings clears them and runs the children.
 */
package de.solnovik.easystart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.BR;
import de.solnovik.easystart.R;

public class FragmentInstantModeBindingH400dpImpl extends FragmentInstantModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 directly contains home_empty_view at slot 4 and expiration_overlay_footer at slot
        // 5, and slot 1 contains heater_tabs at slot 3. The 23 is the total slot count, the same
        // size later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"home_empty_view", "expiration_overlay_footer"},
            new int[] {4, 5},
            new int[] {R.layout.home_empty_view,
                R.layout.expiration_overlay_footer});
        sIncludes.setIncludes(1, 
            new String[] {"heater_tabs"},
            new int[] {3},
            new int[] {R.layout.heater_tabs});
        // Maps view ids to slots for views found by id. Slots 0 and 1 are absent because
        // mapBindings locates them by their tags, and slots 3 to 5 are filled from the include
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ptr_blocking_view, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.dropdown_call, 7);
        sViewsWithIds.put(R.id.container_content, 8);
        sViewsWithIds.put(R.id.view_error_message, 9);
        sViewsWithIds.put(R.id.expiration_days_text, 10);
        sViewsWithIds.put(R.id.dropdown_mode, 11);
        sViewsWithIds.put(R.id.inner_container, 12);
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

    public FragmentInstantModeBindingH400dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the filled slot array, which is
        // then handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentInstantModeBindingH400dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, one per included binding, matching the three
        // cases of onFieldChange. dividerVerticalHelper gets null because this variant's id table
        // has no divider_vertical_helper entry.
        super(bindingComponent, root, 3
            , (de.solnovik.easystart.instant.InstantModeButton) bindings[21]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[13]
            , null
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (de.solnovik.easystart.utils.ui.ErrorOverlayView) bindings[19]
            , (de.solnovik.easystart.databinding.ExpirationOverlayFooterBinding) bindings[5]
            , (de.solnovik.easystart.utils.ui.FullErrorOverlayView) bindings[20]
            , (de.solnovik.easystart.databinding.HeaterTabsBinding) bindings[3]
            , (de.solnovik.easystart.databinding.HomeEmptyViewBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (de.solnovik.easystart.utils.ui.LoadingView) bindings[22]
            , (android.view.View) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (de.solnovik.easystart.utils.ui.ErrorMessageView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these two views, so they no longer carry
        // binding markers.
        this.contentContainer.setTag(null);
        this.debugParentView.setTag(null);
        // Ties each included binding to this one, so rebinds they request are scheduled through
        // this binding.
        setContainedBinding(this.expirationOverlayFooter);
        setContainedBinding(this.heatersTabs);
        setContainedBinding(this.homeEmptyView);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can
        // find it.
        setRootTag(root);
        // Schedules the first pass. Field initialisers have already run at this point, so the
        // all-ones mDirtyFlags is replaced here by 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending child bits are dropped and only flag 3
                // remains. That single bit keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them dirty
        // when executeBindingsOn reaches them.
        heatersTabs.invalidateAll();
        homeEmptyView.invalidateAll();
        expirationOverlayFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The local flags are checked first, under the lock. Children are asked only if no local
        // bit is set, and the first dirty child ends the search.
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
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to each included binding, so lifecycle-aware observation inside
        // them follows the same owner as this binding.
        heatersTabs.setLifecycleOwner(lifecycleOwner);
        homeEmptyView.setLifecycleOwner(lifecycleOwner);
        expirationOverlayFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows registration order: 0 is homeEmptyView, 1 is heatersTabs and 2 is
        // expirationOverlayFooter. Any other id returns false, meaning no rebind.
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
        // Only a whole-object change (BR._all) marks the child dirty. A change reported for a
        // single property returns false and schedules nothing.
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
        // Example: with the flags at 0, the footer reports BR._all, the flags become 0x4, and true
        // tells the base class to request a rebind.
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
            // Flags are cleared before the children run, so a change that arrives while they
            // execute sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // No expression of this layout is evaluated here; the pass only flushes pending work of
        // the three children, in this order.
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
