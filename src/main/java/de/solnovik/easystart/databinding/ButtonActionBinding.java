/*
 * Abstract binding for the button_action layout, whose root frame is the button and holds a
 * content text view. Static inflate and bind methods create the binding. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which pass the button_action layout id to the base class.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

/**
 * Typed access to the action button of button_action: the clickable root frame and its content
 * text. The concrete subclass supplies them.
 */
public abstract class ButtonActionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnAction;

  @NonNull
  public final TextView btnActionContent;

  /**
   * The concrete subclass passes 0 local fields, the root frame as btnAction and the text view as
   * btnActionContent.
   */
  protected ButtonActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnAction, TextView btnActionContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnActionContent = btnActionContent;
  }

  @NonNull
  public static ButtonActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the button is added to root, so root must be non-null then; when
    // it is false, root only supplies layout parameters.
    return ViewDataBinding.<ButtonActionBinding>inflateInternal(inflater, R.layout.button_action, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default binding component and uses the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned button is detached, so the caller must add it to a container.
    return ViewDataBinding.<ButtonActionBinding>inflateInternal(inflater, R.layout.button_action, null, false, component);
  }

  @NonNull
  public static ButtonActionBinding bind(@NonNull View view) {
    // Fills in the default component; the view must be an inflated button_action root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the button_action layout for this cast to hold.
    return (ButtonActionBinding)bind(component, view, R.layout.button_action);
  }
}
