package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * A tap on an item's action ("more") button, told without the tapped view; set on the adapter as
 * its child-click listener.
 */
public interface ItemActionClickListener extends OnItemChildClickListener {
    void onItemAction(BaseQuickAdapter<?, ?> adapter, int position);

    @Override
    default void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onItemAction(adapter, position);
    }
}
