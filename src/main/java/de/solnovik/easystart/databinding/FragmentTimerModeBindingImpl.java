/*
 * Finds the timer-mode views in an inflated tree and keeps this binding and its included
 * empty-view layout in step. The public constructor has mapBindings fill an 8-slot array from the
 * static tables, and the private constructor casts the slots into the superclass fields, registers
 * the include and marks everything dirty. mDirtyFlags is shared by the invalidation,
 * pending-check, change and execute methods. executeBindings has no expressions of its own and
 * only runs the include.
 */
package de.solnovik.easystart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTimerModeBindingImpl extends FragmentTimerModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root FrameLayout, which directly contains the include, 1 is the include,
        // and 2 to 7 are the views with ids, 8 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside slot 0 and its binding goes to slot 1; the three arrays are
        // parallel, one entry per include.
        sIncludes.setIncludes(0, 
            new String[] {"home_empty_view"},
            new int[] {1},
            new int[] {de.solnovik.easystart.R.layout.home_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.solnovik.easystart.R.id.container_content_timer, 2);
        sViewsWithIds.put(de.solnovik.easystart.R.id.dropdown_call, 3);
        sViewsWithIds.put(de.solnovik.easystart.R.id.view_error_message, 4);
        sViewsWithIds.put(de.solnovik.easystart.R.id.heaters_tabs, 5);
        sViewsWithIds.put(de.solnovik.easystart.R.id.recycler_view_timer_cards, 6);
        sViewsWithIds.put(de.solnovik.easystart.R.id.loading_fragment, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTimerModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must equal the highest slot index plus one (7 + 1), or mapBindings could not store
        // the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTimerModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the include. The casts read the slots by
        // index, so swapping two indices would bind the wrong views.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (de.solnovik.easystart.databinding.HomeEmptyViewBinding) bindings[1]
            , (de.solnovik.easystart.utils.ui.LoadingView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (de.solnovik.easystart.utils.ui.ErrorMessageView) bindings[4]
            );
        // Registers the include as a child so its changes arrive in onFieldChange as local field
        // 0.
        setContainedBinding(this.homeEmptyView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) has no expression behind it; it only makes the state nonzero so
                // that a rebind runs.
                mDirtyFlags = 0x2L;
        }
        homeEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending work also counts here.
        if (homeEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the include shares this binding's lifecycle.
        homeEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeEmptyView((de.solnovik.easystart.databinding.HomeEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeEmptyView(de.solnovik.easystart.databinding.HomeEmptyViewBinding HomeEmptyView, int fieldId) {
        // Only BR._all, a change to the whole include object, marks flag 0.
        if (fieldId == de.solnovik.easystart.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing happens before the include runs, so changes made during that run set a flag
            // again.
            mDirtyFlags = 0;
        }
        // Runs the include's bindings within this pass.
        executeBindingsOn(homeEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeEmptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
