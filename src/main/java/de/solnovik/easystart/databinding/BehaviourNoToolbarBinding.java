/*
 * Abstract binding for the behaviour_no_toolbar layout, whose root view is itself the content
 * frame. Static inflate and bind methods create the binding. The overloads without a component
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * the behaviour_no_toolbar layout id to the base class.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

/**
 * Typed access to the content frame that is the root of behaviour_no_toolbar. The concrete
 * subclass supplies them.
 */
public abstract class BehaviourNoToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The concrete subclass passes 0 local fields and gives the root frame as contentFrame.
   */
  protected BehaviourNoToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
  }

  @NonNull
  public static BehaviourNoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BehaviourNoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the frame is added to root, so root must be non-null then; when it
    // is false, root only supplies layout parameters.
    return ViewDataBinding.<BehaviourNoToolbarBinding>inflateInternal(inflater, R.layout.behaviour_no_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static BehaviourNoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default binding component and uses the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BehaviourNoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned frame is detached, so the caller must add it to a container.
    return ViewDataBinding.<BehaviourNoToolbarBinding>inflateInternal(inflater, R.layout.behaviour_no_toolbar, null, false, component);
  }

  @NonNull
  public static BehaviourNoToolbarBinding bind(@NonNull View view) {
    // Fills in the default component; the view must be an inflated behaviour_no_toolbar root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BehaviourNoToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the behaviour_no_toolbar layout for this cast to hold.
    return (BehaviourNoToolbarBinding)bind(component, view, R.layout.behaviour_no_toolbar);
  }
}
