/*
 * Pages a list of match cards in a ViewPager and builds each page from the card's type. Type 2
 * shows a blurred image, a grid of tag labels and bottom tap zones; type 1 shows a plain image
 * with top tap zones; type 3 shows a looping video with top tap zones. For video cards it creates
 * an app-wide video proxy on HoyaApp the first time one is needed, then plays a cached file, a
 * proxy URL or the remote URL, and can start playback at once. videoPlayer is overwritten by every
 * instantiateItem call, so it points at the most recently built page, which ViewPager may have
 * built for an off-screen neighbour.
 */
package com.lanrebex.hoya.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.bean.MatchCardItemBean;
import com.lanrebex.hoya.customdecoration.GridSpacingItemDecoration;
import com.lanrebex.hoya.customview.VideoPlayer.MatchCardVideo;
import com.lanrebex.hoya.net.bean.TagInfo;
import com.lanrebex.hoya.utils.GeneralUtil;
import com.lanrebex.videocache.ProxyConfig;
import com.lanrebex.videocache.VideoProxyServer;

import jp.wasabeef.glide.transformations.BlurTransformation;

import listener.PageSwipeListener;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatchCardPagerAdapter extends PagerAdapter {
    public Context context;
    public List<MatchCardItemBean> items;
    /**
     * Player looked up by the latest instantiateItem call; it stays null until the first page is
     * built, and updatePlayback uses that as its guard.
     */
    public MatchCardVideo videoPlayer;
    /**
     * When true, every video page starts playing as soon as it is built; the one-argument
     * constructor leaves it false.
     */
    public boolean autoPlay;

    /**
     * Receives left and right taps from both tap zone pairs; while it is null, taps are ignored.
     */
    public PageSwipeListener listener;

    /**
     * Starts with an empty list; items can be replaced later through the public field.
     */
    public MatchCardPagerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public MatchCardPagerAdapter(Context context, List<MatchCardItemBean> items, boolean autoPlay) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it affect getCount and any
        // pages built afterwards.
        this.items = items;
        this.autoPlay = autoPlay;
    }

    /**
     * Does nothing until some page has been built. Both branches then act on the shared
     * Jzvd.CURRENT_JZVD instance, not on videoPlayer: true pauses it unless it is already paused,
     * false resumes it unless it is already playing.
     */
    public void updatePlayback(boolean play){
        if (videoPlayer == null) {
            return;
        }
        if (play) {
            Jzvd current = Jzvd.CURRENT_JZVD;
            if (current != null && current.state != Jzvd.STATE_PAUSE) {
                Jzvd.goOnPlayOnPause();
            }
        } else {
            Jzvd current = Jzvd.CURRENT_JZVD;
            if (current != null && current.state != Jzvd.STATE_PLAYING) {
                Jzvd.goOnPlayOnResume();
            }
        }
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page object is the inflated root view itself, so pages are matched by identity.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without a parent and added to the container only after all binding,
        // so the page is attached fully configured.
        View view = View.inflate(context, R.layout.layout_match_card_vp_item, null);
        RelativeLayout imageLayout = view.findViewById(R.id.rl_image_layout);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        RecyclerView labelList = view.findViewById(R.id.rv_label_list);
        VideoView videoView = view.findViewById(R.id.vv_preload);
        videoPlayer = view.findViewById(R.id.mcv_video_player);
        LinearLayout layout = view.findViewById(R.id.ll_bottom_click_layout);
        View leftClick = view.findViewById(R.id.bottom_left_click);
        View rightClick = view.findViewById(R.id.bottom_right_click);

        LinearLayout topLayout = view.findViewById(R.id.ll_top_click_layout);
        View topLeftClick = view.findViewById(R.id.top_left_click);
        View topRightClick = view.findViewById(R.id.top_right_click);

        // position must be a valid index into items, or this throws IndexOutOfBoundsException.
        MatchCardItemBean item = items.get(position);
        String url = item.getImgUrl();
        List<TagInfo> tags = item.getLabels();
        String videoBig = item.getVideoUrl();
        item.getVideoThumbUrl();
        int type = item.getType();
        switch (type) {
            case 2: {
                videoPlayer.setVisibility(View.GONE);
                imageLayout.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
                // The blur is applied as a bitmap transform, and the RESOURCE strategy caches the
                // transformed bitmap, so later loads reuse the blurred result.
                RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(50));
                Glide.with(ivImg.getContext())
                        .load(url)
                        .apply(options)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ivImg);
                // Labels are optional; without them the RecyclerView gets no layout manager or
                // adapter. With them it uses a four-column grid with two 20dp spacing values
                // converted to pixels.
                if (tags != null && tags.size() > 0) {
                    labelList.setLayoutManager(new GridLayoutManager(context, 4));
                    labelList.addItemDecoration(new GridSpacingItemDecoration(4, GeneralUtil.dp2px(context, 20),
                            GeneralUtil.dp2px(context, 20)));
                    labelList.setAdapter(new TagLabelListAdapter(context, tags));
                }
            }
            break;
            case 1: {
                videoPlayer.setVisibility(View.GONE);
                imageLayout.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
                Glide.with(ivImg.getContext())
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ivImg);
            }
            break;
            case 3: {
                imageLayout.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
                // The proxy is stored on HoyaApp.proxy, so the first video page creates it and
                // later pages reuse it; its cache sits in a "video-cache" folder under the app
                // cache directory.
                HoyaApp app = (HoyaApp) HoyaApp.instance.getApplicationContext();
                VideoProxyServer proxy = app.proxy;
                if (proxy == null) {
                    VideoProxyServer.Builder builder = new VideoProxyServer.Builder(app);
                    // The chained assignment sets the builder's cacheRoot and the config's cache
                    // root to the same directory.
                    File cacheRoot = builder.cacheRoot = new File(app.getCacheDir(), "video-cache");
                    ProxyConfig config = new ProxyConfig(cacheRoot, builder.fileNameGenerator, builder.diskUsage,
                            builder.sourceInfoStorage, builder.headerInjector);
                    proxy = new VideoProxyServer(config);
                    app.proxy = proxy;
                }
                // A video card without a URL aborts building the page with a NullPointerException.
                if (videoBig == null) {
                    throw new NullPointerException("Url can't be null!");
                }
                // Play the cached file if present, otherwise go through the local proxy when it is running
                String httpAddress;
                // A cache hit is reported to the disk-usage policy through touch. A touch failure
                // is only logged, and the cached file is still played.
                if (new File(proxy.config.cacheRoot, proxy.config.fileNameGenerator.generate(videoBig)).exists()) {
                    File cacheFile = new File(proxy.config.cacheRoot, proxy.config.fileNameGenerator.generate(videoBig));
                    try {
                        proxy.config.diskUsage.touch(cacheFile);
                    } catch (IOException e) {
                        VideoProxyServer.LOGGER.error("Error touching file " + cacheFile, e);
                    }
                    httpAddress = Uri.fromFile(cacheFile).toString();
                } else if (proxy.isAlive()) {
                    String encodedUrl;
                    try {
                        encodedUrl = URLEncoder.encode(videoBig, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException("Error encoding url", e);
                    }
                    httpAddress = String.format(Locale.US, "http://%s:%d/%s", "127.0.0.1", proxy.port, encodedUrl);
                } else {
                    // When there is no cached file and the proxy is not running, the video streams
                    // straight from its remote URL.
                    httpAddress = videoBig;
                }
                // The vv_preload VideoView is given the same address that the player uses.
                videoView.setVideoPath(httpAddress);
                JZDataSource jzDataSource = new JZDataSource(httpAddress,"");
                // Looping makes the video restart by itself when it reaches the end.
                jzDataSource.looping = true;
                videoPlayer.setUp(jzDataSource, Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
                // frame(1000000) takes the poster from the frame at 1,000,000 microseconds (one
                // second), centre-cropped. It is loaded from the original URL, not from
                // httpAddress.
                Glide.with(context).setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop()).load(videoBig).into(videoPlayer.posterImageView);
                // setVideoImageDisplayType is a static Jzvd setting, so it applies to every
                // player, not just this one.
                Jzvd.setVideoImageDisplayType(2);
                if (autoPlay) {
                    // A player that is already prepared is started through its media interface;
                    // any other state goes through startVideo.
                    if (videoPlayer.state == Jzvd.STATE_PREPARED) {
                        videoPlayer.mediaInterface.start();
                    } else {
                        videoPlayer.startVideo();
                    }
                }
            }
            break;
            default:
                break;
        }
        // Listeners are attached to all four zones for every card type, including zones hidden
        // above.
        dataBind(leftClick, rightClick, topLeftClick, topRightClick);
        container.addView(view);
        return view;
    }

    /**
     * Left zones, top and bottom, both call onLeftClick and right zones call onRightClick. The
     * listener field is read at tap time, so replacing it takes effect on the next tap.
     */
    private void dataBind(View leftClick, View rightClick, View topLefitClick, View topRightClick) {
        leftClick.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        rightClick.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });

        topLefitClick.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        topRightClick.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });
    }
}
