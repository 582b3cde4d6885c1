/*
 * Declares the view references of the fragment_instant_mode layout and the static ways to obtain a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_instant_mode. Every bind overload ends in ViewDataBinding.bind with the same
 * layout id. The library then constructs the concrete subclass, FragmentInstantModeBindingImpl or
 * FragmentInstantModeBindingH400dpImpl, and that subclass fills the final fields. The three
 * included layouts are exposed as nested binding objects rather than plain views, and the subclass
 * coordinates their refresh. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.solnovik.easystart.R;
import de.solnovik.easystart.instant.InstantModeButton;
import de.solnovik.easystart.utils.ui.ErrorMessageView;
import de.solnovik.easystart.utils.ui.ErrorOverlayView;
import de.solnovik.easystart.utils.ui.FullErrorOverlayView;
import de.solnovik.easystart.utils.ui.LoadingView;

public abstract class FragmentInstantModeBinding extends ViewDataBinding {
  @NonNull
  public final InstantModeButton btnActivate;

  @NonNull
  public final View containerContent;

  @NonNull
  public final View contentContainer;

  @NonNull
  public final FrameLayout debugParentView;

  @NonNull
  public final View dividerVertical;

  /**
   * Nullable because not every layout variant has this view: FragmentInstantModeBindingH400dpImpl
   * passes null here, so callers must check before use.
   */
  @Nullable
  public final View dividerVerticalHelper;

  @NonNull
  public final Spinner dropdownCall;

  @NonNull
  public final Spinner dropdownMode;

  @NonNull
  public final TextView expirationDaysText;

  @NonNull
  public final ErrorOverlayView expirationErrorOverlay;

  /**
   * Binding of the included expiration overlay footer layout, not a View. Subclasses register it
   * with setContainedBinding so that its rebinds are driven through this binding.
   */
  @NonNull
  public final ExpirationOverlayFooterBinding expirationOverlayFooter;

  @NonNull
  public final FullErrorOverlayView fullErrorOverlay;

  @NonNull
  public final HeaterTabsBinding heatersTabs;

  @NonNull
  public final HomeEmptyViewBinding homeEmptyView;

  /**
   * Nullable for the same reason as dividerVerticalHelper: FragmentInstantModeBindingImpl passes
   * null, and only the h400dp variant supplies a RelativeLayout.
   */
  @Nullable
  public final RelativeLayout innerContainer;

  @NonNull
  public final LoadingView loadingFragment;

  @NonNull
  public final View ptrBlockingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTemperature;

  @NonNull
  public final TextView txtTemperatureDescription;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeDescription;

  @NonNull
  public final ErrorMessageView viewErrorMessage;

  /**
   * Only stores the references it is handed. _localFieldCount sizes the base class's table of
   * observed fields, and both subclasses pass 3, one per included binding.
   */
  protected FragmentInstantModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InstantModeButton btnActivate, View containerContent, View contentContainer,
      FrameLayout debugParentView, View dividerVertical, View dividerVerticalHelper,
      Spinner dropdownCall, Spinner dropdownMode, TextView expirationDaysText,
      ErrorOverlayView expirationErrorOverlay, ExpirationOverlayFooterBinding expirationOverlayFooter,
      FullErrorOverlayView fullErrorOverlay, HeaterTabsBinding heatersTabs,
      HomeEmptyViewBinding homeEmptyView, RelativeLayout innerContainer, LoadingView loadingFragment,
      View ptrBlockingView, SwipeRefreshLayout swipeRefreshLayout, TextView txtDescription,
      TextView txtTemperature, TextView txtTemperatureDescription, TextView txtTime,
      TextView txtTimeDescription, ErrorMessageView viewErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivate = btnActivate;
    this.containerContent = containerContent;
    this.contentContainer = contentContainer;
    this.debugParentView = debugParentView;
    this.dividerVertical = dividerVertical;
    this.dividerVerticalHelper = dividerVerticalHelper;
    this.dropdownCall = dropdownCall;
    this.dropdownMode = dropdownMode;
    this.expirationDaysText = expirationDaysText;
    this.expirationErrorOverlay = expirationErrorOverlay;
    this.expirationOverlayFooter = expirationOverlayFooter;
    this.fullErrorOverlay = fullErrorOverlay;
    this.heatersTabs = heatersTabs;
    this.homeEmptyView = homeEmptyView;
    this.innerContainer = innerContainer;
    this.loadingFragment = loadingFragment;
    this.ptrBlockingView = ptrBlockingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtDescription = txtDescription;
    this.txtTemperature = txtTemperature;
    this.txtTemperatureDescription = txtTemperatureDescription;
    this.txtTime = txtTime;
    this.txtTimeDescription = txtTimeDescription;
    this.viewErrorMessage = viewErrorMessage;
  }

  /**
   * Inflates with the default DataBindingComponent. When attachToRoot is true the inflated tree is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentInstantModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInstantModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInstantModeBinding>inflateInternal(inflater, R.layout.fragment_instant_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstantModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInstantModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add it.
    return ViewDataBinding.<FragmentInstantModeBinding>inflateInternal(inflater, R.layout.fragment_instant_mode, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_instant_mode instead of inflating a new one, using
   * the default component.
   */
  public static FragmentInstantModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstantModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type, hence the downcast to this
    // class.
    return (FragmentInstantModeBinding)bind(component, view, R.layout.fragment_instant_mode);
  }
}
