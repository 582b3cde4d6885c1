/*
 * Defines the contract for one content area backed by a data binding of type X. An implementation
 * is inflated, initialised with its binding, updated with a call and all timers, and can save and
 * restore state. Through Callback it reports timer changes or asks for an update for the active
 * call.
 */
package de.solnovik.easystart.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.databinding.HomeEmptyViewBinding;
import de.solnovik.easystart.timer.Timer;

import java.util.List;

public interface ContentController<X extends ViewDataBinding> {

    void setCallback(Callback callback);

    int getLayoutResId();

    void init(X binding);

    X inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot);

    void setVisibilityOfContent(int visibility);

    void update(Call call, List<Timer> allTimers);

    X getBinding();

    void unBind();

    HomeEmptyViewBinding getEmptyViewBinding();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle bundle);

    interface Callback {

        void timersUpdated(Call activeCall);

        void updateController(Call activeCall);
    }
}
