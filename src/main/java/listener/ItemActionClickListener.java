package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

/**
 * A long press on an adapter item (its action menu), told without the pressed view; set on the
 * adapter as its item-long-click listener.
 */
public interface ItemActionClickListener extends OnItemLongClickListener {
    void onItemAction(BaseQuickAdapter<?, ?> adapter, int position);

    @Override
    default boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemAction(adapter, position);
        return true;
    }
}
