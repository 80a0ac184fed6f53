/*
 * RecyclerView adapter that shows the objects in items using one data-binding row layout. Each
 * holder wraps an inflated binding. Binding a position first runs the onBindItem hook and then
 * bindItemData, both with the item at that index.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {
    /**
     * Backing list read by position; subclasses fill it and must notify the adapter when it
     * changes.
     */
    public final ArrayList items = new ArrayList();
    public Context context;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the parent's context for subclasses; it is updated each time a holder is created.
        this.context = parent.getContext();
        // Inflated against the parent so it gets the parent's layout params, but not attached,
        // because RecyclerView attaches rows itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        return new ItemViewHolder(inflated);
    }

    public final class ItemViewHolder extends BaseViewHolder<T> {
        public final ViewDataBinding binding;
        public ItemViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding);
            this.binding = viewDataBinding;
        }
    }

    @Override
    public int getItemCount() {
        if (!this.items.isEmpty()) {
            return this.items.size();
        }
        return 0;
    }

    public void onBindItem(ViewDataBinding viewDataBinding, T item) {
    }

    public abstract int getLayoutId();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The position maps straight to the list index: the third row, for example, reads
        // items.get(2).
        Object itemAt = this.items.get(position);
        onBindItem(itemViewHolder.binding, (T) itemAt);
        bindItemData(itemViewHolder.binding, (T) itemAt);
    }

    public abstract void bindItemData(ViewDataBinding viewDataBinding, T item);
}
