/*
 * A list adapter over Model items, each holding an operation mode, its title and its icon. It
 * renders them in two ways. getView inflates the collapsed item layout each time and shows a
 * dropdown arrow only while the parent is enabled. getDropDownView reuses rows through a
 * ViewHolder and shows a disabled overlay on the row at selectedIndex. Both layouts come from the
 * LayoutType given at construction, and setModes replaces the list and notifies observers.
 */
package de.solnovik.easystart.instant;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.OperationMode;
import de.solnovik.easystart.utils.ui.ViewsUtils;

import java.util.List;

/**
 * Providing operation mode items as both widget and dropdown elements
 */
class OperationModeAdapter extends BaseAdapter {

    /**
     * Decides which item and dropdown layout resources are inflated; it is fixed for the adapter's
     * lifetime.
     */
    @NonNull private final OperationModeDropdownPresenter.LayoutType layoutType;

    private List<Model> modes;
    /**
     * Defaults to 0, the first row, until setSelectedIndex is called. The adapter only uses it to
     * mark the dropdown row and never changes it by itself.
     */
    private int selectedIndex;

    public OperationModeAdapter(@NonNull OperationModeDropdownPresenter.LayoutType layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public int getCount() {
        // Before setModes is called the list is null and the count is 0, so the framework never
        // requests an item.
        return modes == null ? 0 : modes.size();
    }

    @Override
    public Model getItem(int position) {
        return modes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Items have no stable identity of their own, so the position serves as the id.
        return position;
    }

    @Override public View getDropDownView(int position, View recycleView, ViewGroup parent) {
        if (recycleView == null) {
            recycleView = LayoutInflater.from(parent.getContext())
                                        .inflate(layoutType.getDropdownLayoutRes(), parent, false);
            // The holder is stored in the view's tag so that recycled rows skip the findViewById
            // lookups.
            recycleView.setTag(new ViewHolder(recycleView));
        }

        ViewHolder holder = (ViewHolder) recycleView.getTag();
        Model item = getItem(position);
        holder.txtTitle.setText(item.getTitle());
        holder.txtTitle.setCompoundDrawablesWithIntrinsicBounds(item.getDrawableResId(), 0, 0, 0);
        // The overlay must be shown or hidden on every bind. A recycled row may still carry the
        // state of the row it showed before.
        ViewsUtils.show(holder.disabledView).onlyIf(position == selectedIndex);

        return recycleView;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View recycleView, ViewGroup parent) {
        // The recycled view is ignored and a new item view is inflated on every call, so no stale
        // enabled state or drawables carry over.
        recycleView = LayoutInflater.from(parent.getContext())
                                    .inflate(layoutType.getItemLayoutRes(), parent, false);
        TextView txtTitle = recycleView.findViewById(R.id.txt_title);
        Model item = getItem(position);
        txtTitle.setText(item.getTitle());
        // The title copies the parent's enabled state. The end drawable is then chosen from that
        // state, so a disabled parent hides the dropdown arrow.
        txtTitle.setEnabled(parent.isEnabled());
        txtTitle.setCompoundDrawablesWithIntrinsicBounds(
            item.getDrawableResId(),
            0,
            txtTitle.isEnabled() ? R.drawable.selector_dropdown_arrow : 0,
            0
        );

        return recycleView;
    }

    public void setModes(List<Model> modes) {
        this.modes = modes;
        // Observers such as the hosting list view are told to rebuild from the new list.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        View disabledView;
        TextView txtTitle;

        public ViewHolder(View recycleView) {
            disabledView = recycleView.findViewById(R.id.view_disabled);
            txtTitle = recycleView.findViewById(R.id.txt_title);
        }
    }

    public static class Model {
        private final OperationMode mode;
        private final String title;
        private final int drawableResId;

        public Model(@NonNull OperationMode mode, @NonNull String title, @DrawableRes int drawableResId) {
            this.mode = mode;
            this.title = title;
            this.drawableResId = drawableResId;
        }

        public int getDrawableResId() {
            return drawableResId;
        }

        @NonNull public OperationMode getMode() {
            return mode;
        }

        @NonNull public String getTitle() {
            return title;
        }

        /**
         * The title comes from the mode's text resource. The icon variant depends on isActive, so
         * the same mode may show a different icon while an operation runs.
         */
        @NonNull public static Model create(@NonNull Resources resources, @NonNull OperationMode mode, boolean isActive) {
            return new Model(mode, resources.getString(mode.getTextResId()), mode.getIconResId(isActive));
        }
    }
}
