/*
 * Concrete binding for activity_webview. It maps the root frame, web view and error view into
 * three slots and gives the last two to the base class. There are no variables and no observed
 * fields, so the single dirty flag is the only state. Invalidating sets the flag and requests a
 * rebind, and a pass just clears it again.
 */
package de.solnovik.easystart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // mapBindings looks up views with these ids and puts them in fixed slots as it walks the tree.
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, found by its tag.
    sViewsWithIds.put(R.id.webview, 1);
    sViewsWithIds.put(R.id.view_error_message, 2);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The three slots are: 0 the root frame, 1 the web view and 2 the error view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (de.solnovik.easystart.utils.ui.ErrorMessageView) bindings[2]
        , (android.webkit.WebView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The tag was needed only to locate the root in mapBindings and is cleared afterwards.
    this.mboundView0.setTag(null);
    // Storing this binding on the root lets a later lookup on the same view find it.
    setRootTag(root);
    // This replaces the all-ones starting value of the flag with the single flag and schedules the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables, one bit stands for the whole binding.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The only pending work is the single flag, so the flag alone decides the answer.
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
    // No field is registered, so no change notification applies here.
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
