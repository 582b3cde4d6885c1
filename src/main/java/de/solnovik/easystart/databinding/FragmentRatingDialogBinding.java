/*
 * Holds the two buttons of the fragment_rating_dialog layout and the static ways to obtain a
 * binding for it. Inflate overloads pass R.layout.fragment_rating_dialog to
 * ViewDataBinding.inflateInternal, and bind overloads pass it to ViewDataBinding.bind. The
 * library's concrete subclass then fills both fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

public abstract class FragmentRatingDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final Button rateButton;

  /**
   * Stores the two button references. FragmentRatingDialogBindingImpl passes 0 local fields
   * because nothing in this layout is observed.
   */
  protected FragmentRatingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button feedbackButton, Button rateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackButton = feedbackButton;
    this.rateButton = rateButton;
  }

  @NonNull
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the dialog content is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentRatingDialogBinding>inflateInternal(inflater, R.layout.fragment_rating_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no container layout parameters and is left
    // unattached.
    return ViewDataBinding.<FragmentRatingDialogBinding>inflateInternal(inflater, R.layout.fragment_rating_dialog, null, false, component);
  }

  public static FragmentRatingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Downcast because the library's bind returns ViewDataBinding.
    return (FragmentRatingDialogBinding)bind(component, view, R.layout.fragment_rating_dialog);
  }
}
