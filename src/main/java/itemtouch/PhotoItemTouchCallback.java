package itemtouch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrebex.hoya.adapter.ProfileImageAdapter;

import adapterlistener.PhotoOrderListener;

/**
 * Drag-to-reorder for the profile photo grid. Photos move in every direction; the add cell stays
 * last and does not move. Dragging is started by the screen (long click), not by the helper. When
 * a drag that moved a photo ends, the grid is redrawn (avatar badge and delete buttons follow the
 * new order) and the listener gets the reordered list.
 */
public class PhotoItemTouchCallback extends ItemTouchHelper.Callback {
    public final ProfileImageAdapter adapter;
    public final PhotoOrderListener listener;
    private boolean moved;

    public PhotoItemTouchCallback(ProfileImageAdapter adapter, PhotoOrderListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    private boolean isPhoto(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        return position >= 0 && position < adapter.images.size();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!isPhoto(viewHolder)) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (!isPhoto(viewHolder) || !isPhoto(target)) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        adapter.images.add(to, adapter.images.remove(from));
        adapter.notifyItemMoved(from, to);
        moved = true;
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (moved) {
            moved = false;
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onPhotosChanged(adapter.images);
            }
        }
    }
}
