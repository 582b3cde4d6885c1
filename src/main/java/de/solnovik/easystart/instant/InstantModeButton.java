/*
 * A composite button that switches between four visual modes. It inflates a binding with single,
 * multi and pending containers. The int constants are mapped to behaviour objects held in a
 * SparseArray. setViewMode pauses the current behaviour before storing and applying the new one,
 * which stops the pending spinner when leaving that mode. onPause sets the mode to -1, so the next
 * setViewMode always reapplies. Clicks are forwarded to the optional Callback.
 */
package de.solnovik.easystart.instant;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import de.solnovik.easystart.R;
import de.solnovik.easystart.databinding.ButtonInstantModeBinding;

/**
 * View that implements the "Instant mode" button behaviour
 */
public class InstantModeButton extends FrameLayout {

    /**
     * These values are the SparseArray keys; any other value, including the -1 set by onPause,
     * maps to no behaviour.
     */
    public static final int VIEW_MODE_ACTIVE = 1;
    public static final int VIEW_MODE_INACTIVE = 2;
    public static final int VIEW_MODE_CHANGED = 3;
    public static final int VIEW_MODE_PENDING = 4;

    private static final int VIEW_MODE_CAPACITY = 4;
    /**
     * One full 0 to 360 degree turn of the pending spinner takes 1000 ms.
     */
    private static final long ANIM_DURATION = 1000;
    private static final float ANIM_START_ANGLE = 0.0f;
    private static final float ANIM_STOP_ANGLE = 360.0f;

    ButtonInstantModeBinding binding;
    private Callback callback;

    private SparseArray<ViewModeBehaviour> viewModeBehaviours;
    /**
     * Holds the key of the applied behaviour, or -1 after onPause.
     */
    private int viewMode;

    public InstantModeButton(Context context) {
        super(context);
        initialize(context);
    }

    public InstantModeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public InstantModeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Pauses the animation and resets the view mode setting.
     * You'll need to explicitly set the view mode after it happened.
     */
    public void onPause() {
        pauseCurrentBehaviour();
        // Any value that is not a valid key makes the inequality check in setViewMode pass for
        // every real mode. This forces the next call to apply its layout even if it is the same
        // mode as before the pause.
        viewMode = -1;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Sets the view mode to one of the int constants defined in {@link InstantModeButton}
     * <p> Will skip the setup if no changes made
     *
     * @param ofType one of the preset types - pending, active, inactive or changed
     */
    public void setViewMode(int ofType) {
        // Skipping an unchanged mode stops repeated PENDING calls from starting a second animator
        // on top of the running one.
        if (viewMode != ofType) {
            // Must run before viewMode changes, because it looks up the behaviour by the old key;
            // otherwise an infinite spinner animation would keep running.
            pauseCurrentBehaviour();
            viewMode = ofType;
            updateUI();
        }
    }

    void onActivateClicked() {
        if (callback != null) {
            callback.onPerformActionClicked();
        }
    }

    /**
     * The OK button fires the same callback as the single container, so the receiver must decide
     * from its own state whether this means activate or apply.
     */
    void onApplyClicked() {
        if (callback != null) {
            callback.onPerformActionClicked();
        }
    }

    void onResetClicked() {
        if (callback != null) {
            callback.onResetClicked();
        }
    }

    private void initialize(Context context) {
        binding = ButtonInstantModeBinding.inflate(LayoutInflater.from(context), this, true);

        initClickListeners();

        //starting mode is "INACTIVE"
        viewMode = VIEW_MODE_INACTIVE;
        // The map is filled before updateUI, which looks up the behaviour for viewMode (already
        // INACTIVE) and renders it at construction.
        viewModeBehaviours = new SparseArray<>(VIEW_MODE_CAPACITY);
        viewModeBehaviours.put(VIEW_MODE_ACTIVE, new ViewModeActive());
        viewModeBehaviours.put(VIEW_MODE_INACTIVE, new ViewModeInactive());
        viewModeBehaviours.put(VIEW_MODE_CHANGED, new ViewModeChanged());
        viewModeBehaviours.put(VIEW_MODE_PENDING, new ViewModePending());

        updateUI();
    }

    private void initClickListeners() {
        binding.instantModeContainerSingle.setOnClickListener(view -> onActivateClicked());
        binding.instantModeButtonOk.setOnClickListener(view -> onApplyClicked());
        binding.instantModeButtonCancel.setOnClickListener(view -> onResetClicked());
    }

    private void pauseCurrentBehaviour() {
        // A SparseArray returns null for a missing key, so an unknown or reset mode makes pause
        // and apply do nothing.
        ViewModeBehaviour behaviour = viewModeBehaviours.get(viewMode);
        if (behaviour != null) {
            behaviour.pause();
        }
    }

    private void updateUI() {
        ViewModeBehaviour behaviour = viewModeBehaviours.get(viewMode);
        if (behaviour != null) {
            behaviour.apply();
        }
    }

    private interface ViewModeBehaviour {

        void apply();

        void pause();
    }

    private class ViewModeActive implements ViewModeBehaviour {

        @Override
        public void apply() {
            binding.instantModeButtonTxtTitle.setText(R.string.CALL_OFF);
            // Toggles the selected state of the whole button; the active and changed modes set it
            // and inactive clears it.
            InstantModeButton.this.setSelected(true);
            binding.instantModeContainerMulti.setVisibility(GONE);
            binding.instantModeContainerPending.setVisibility(View.GONE);
            binding.instantModeContainerSingle.setVisibility(View.VISIBLE);
        }

        @Override
        public void pause() {
            //intentionally left blank
        }
    }

    private class ViewModeInactive implements ViewModeBehaviour {

        @Override
        public void apply() {
            binding.instantModeButtonTxtTitle.setText(R.string.CALL_ON);
            InstantModeButton.this.setSelected(false);
            binding.instantModeContainerMulti.setVisibility(GONE);
            binding.instantModeContainerPending.setVisibility(View.GONE);
            binding.instantModeContainerSingle.setVisibility(View.VISIBLE);
        }

        @Override
        public void pause() {
            //intentionally left blank
        }
    }

    private class ViewModeChanged implements ViewModeBehaviour {

        @Override
        public void apply() {
            // This mode leaves the title text as it was and only swaps in the multi container.
            InstantModeButton.this.setSelected(true);
            binding.instantModeContainerMulti.setVisibility(View.VISIBLE);
            binding.instantModeContainerPending.setVisibility(View.GONE);
            binding.instantModeContainerSingle.setVisibility(GONE);
        }

        @Override
        public void pause() {
            //intentionally left blank
        }
    }

    private class ViewModePending implements ViewModeBehaviour {

        private ObjectAnimator anim;

        @Override
        public void apply() {
            binding.instantModeContainerMulti.setVisibility(GONE);
            binding.instantModeContainerSingle.setVisibility(GONE);
            binding.instantModeContainerPending.setVisibility(View.VISIBLE);

            startSpinnerAnimation();
        }

        @Override
        public void pause() {
            // Setting anim to null after cancelling makes a second pause call harmless.
            if (anim != null) {
                anim.cancel();
                anim = null;
            }
        }

        private void startSpinnerAnimation() {
            // A new animator is created on each apply. The previous one has already been
            // cancelled, because setViewMode or onPause pauses this behaviour first.
            anim = ObjectAnimator.ofFloat(binding.instantModeSpinner, View.ROTATION, ANIM_START_ANGLE, ANIM_STOP_ANGLE);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(ANIM_DURATION);
            // With INFINITE repeats and a linear interpolator, the spinner turns at a steady 360
            // degrees per second until pause cancels it.
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.setRepeatMode(ValueAnimator.RESTART);
            anim.start();
        }
    }

    /**
     * Callback to be used with {@link InstantModeButton}.
     */
    public interface Callback {

        /**
         * Invoked when the user clicks the button to perform an action
         */
        void onPerformActionClicked();

        /**
         * Invoked when the user clicks the button to reset the action
         */
        void onResetClicked();
    }
}
