/*
 * Holds typed references to the views of the settings-mode layout and offers static factories that
 * produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_settings_mode, and every bind overload ends in the base bind(component, view,
 * layoutId), so a fresh inflation and an already inflated view both yield this binding type. The
 * short forms fill in DataBindingUtil.getDefaultComponent() before delegating to the deprecated
 * forms that take a component. The protected constructor only stores the views it is handed; a
 * subclass must locate them in the view tree and pass them in.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;
import de.solnovik.easystart.utils.ui.ErrorMessageView;
import de.solnovik.easystart.utils.ui.LoadingView;
import de.solnovik.easystart.utils.ui.SwitchFrameView;

public abstract class FragmentSettingsModeBinding extends ViewDataBinding {
  @NonNull
  public final SwitchFrameView altitudeFunction;

  @NonNull
  public final TextView btnSettingsAppManual;

  @NonNull
  public final TextView btnSettingsContact;

  @NonNull
  public final LinearLayout btnSettingsDemo;

  @NonNull
  public final TextView btnSettingsDemoReset;

  @NonNull
  public final TextView btnSettingsImpressum;

  @NonNull
  public final TextView btnSettingsLogout;

  @NonNull
  public final TextView btnSettingsPrivacy;

  @NonNull
  public final TextView btnSettingsServiceDescription;

  @NonNull
  public final TextView btnSettingsTerms;

  /**
   * This is the binding object of an included layout, not a view, so the views inside that include
   * are reached through its own fields.
   */
  @NonNull
  public final ButtonActionBinding buttonAction;

  @NonNull
  public final Spinner dropdownCall;

  @NonNull
  public final TextView imeiNumber;

  @NonNull
  public final LoadingView loadingFragment;

  @NonNull
  public final TextView maintenanceCode;

  @NonNull
  public final TextView maintenanceDescription;

  @NonNull
  public final ErrorMessageView maintenanceErrorMessage;

  @NonNull
  public final SwitchFrameView temperatureReductionHeater1;

  @NonNull
  public final SwitchFrameView temperatureReductionHeater2;

  @NonNull
  public final ErrorMessageView viewErrorMessage;

  /**
   * _localFieldCount goes to the superclass and sizes its set of observed local fields. The views
   * arrive already cast, and a subclass must pass them in exactly this order: there are eleven
   * TextView parameters, so swapping two of them would still compile but wire the wrong views to
   * the fields.
   */
  protected FragmentSettingsModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchFrameView altitudeFunction, TextView btnSettingsAppManual, TextView btnSettingsContact,
      LinearLayout btnSettingsDemo, TextView btnSettingsDemoReset, TextView btnSettingsImpressum,
      TextView btnSettingsLogout, TextView btnSettingsPrivacy, TextView btnSettingsServiceDescription,
      TextView btnSettingsTerms, ButtonActionBinding buttonAction, Spinner dropdownCall,
      TextView imeiNumber, LoadingView loadingFragment, TextView maintenanceCode,
      TextView maintenanceDescription, ErrorMessageView maintenanceErrorMessage,
      SwitchFrameView temperatureReductionHeater1, SwitchFrameView temperatureReductionHeater2,
      ErrorMessageView viewErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.altitudeFunction = altitudeFunction;
    this.btnSettingsAppManual = btnSettingsAppManual;
    this.btnSettingsContact = btnSettingsContact;
    this.btnSettingsDemo = btnSettingsDemo;
    this.btnSettingsDemoReset = btnSettingsDemoReset;
    this.btnSettingsImpressum = btnSettingsImpressum;
    this.btnSettingsLogout = btnSettingsLogout;
    this.btnSettingsPrivacy = btnSettingsPrivacy;
    this.btnSettingsServiceDescription = btnSettingsServiceDescription;
    this.btnSettingsTerms = btnSettingsTerms;
    this.buttonAction = buttonAction;
    this.dropdownCall = dropdownCall;
    this.imeiNumber = imeiNumber;
    this.loadingFragment = loadingFragment;
    this.maintenanceCode = maintenanceCode;
    this.maintenanceDescription = maintenanceDescription;
    this.maintenanceErrorMessage = maintenanceErrorMessage;
    this.temperatureReductionHeater1 = temperatureReductionHeater1;
    this.temperatureReductionHeater2 = temperatureReductionHeater2;
    this.viewErrorMessage = viewErrorMessage;
  }

  @NonNull
  public static FragmentSettingsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters for
    // the inflated view; with true, the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_settings_mode through the data binding machinery
    // and returns the binding for that layout, cast to this type; a null component is accepted.
    return ViewDataBinding.<FragmentSettingsModeBinding>inflateInternal(inflater, R.layout.fragment_settings_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated root gets no layout parameters from a
    // container, and the caller must add it to one.
    return ViewDataBinding.<FragmentSettingsModeBinding>inflateInternal(inflater, R.layout.fragment_settings_mode, null, false, component);
  }

  @NonNull
  public static FragmentSettingsModeBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from this layout; the default component is filled
    // in just as inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding through the layout id, and the cast assumes the view
    // really came from R.layout.fragment_settings_mode.
    return (FragmentSettingsModeBinding)bind(component, view, R.layout.fragment_settings_mode);
  }
}
