// Stands in for BigImageViewPager's preview screen (not served): a full-screen ViewPager2 of the images (loaded with Glide), opened at the given index; a tap closes it.
package cc.shinichi.library.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends FragmentActivity {
    public static final String EXTRA_IMAGES = "cc.shinichi.library.images";
    public static final String EXTRA_INDEX = "cc.shinichi.library.index";

    private ViewPager2 pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images == null) {
            images = new ArrayList<>();
        }
        pager = new ViewPager2(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PageAdapter(images));
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0), false);
        setContentView(pager);
    }

    public int getCurrentIndex() {
        return pager.getCurrentItem();
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> images;

        PageAdapter(List<String> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page is a plain fit-centred ImageView with no pinch zoom, unlike the library's
            // preview, which lets the user zoom into large images.
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> finish());
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            Glide.with(image).load(images.get(position)).into(image);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
