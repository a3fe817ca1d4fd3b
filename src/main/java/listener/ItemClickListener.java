package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on an adapter item, told without the tapped view; set on the adapter as its item-click
 * listener.
 */
public interface ItemClickListener extends OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, int position);

    @Override
    default void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick(adapter, position);
    }
}
