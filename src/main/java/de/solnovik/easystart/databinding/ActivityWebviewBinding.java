/*
 * Abstract binding for the activity_webview layout that exposes its web view and error message
 * view as final fields. Static inflate and bind methods create the binding. The overloads without
 * a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads, which pass the layout id to the base class.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;
import de.solnovik.easystart.utils.ui.ErrorMessageView;

/**
 * Typed access to the web view and its error banner of activity_webview. The concrete subclass
 * supplies them.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ErrorMessageView viewErrorMessage;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount is the number of observed fields; the concrete subclass passes 0 because
   * nothing in this layout is observed.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorMessageView viewErrorMessage, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewErrorMessage = viewErrorMessage;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, so root must then be non-null;
    // when it is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default binding component and uses the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root is detached, and the caller must add
    // it to a window or container.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View view) {
    // Fills in the default component; the view must already be the inflated activity_webview root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_webview layout for this cast to hold.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
