/*
 * Renders one banner carousel row over a list of BannerBean entries. Each bind rebuilds the image
 * URL list from the data, capped at five entries. It sets up the carousel with rounded-corner
 * image loading and a three-second autoplay, and forwards page clicks with their index to the
 * listener given through setListener. setNewData swaps the list and triggers a rebind.
 */
package com.elranix.yikaobaodian.main.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.BannerBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends DelegateAdapter.Adapter<BannerAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    /**
     * Row count given by the caller; it does not follow the data size, so a caller passes 1 for a
     * single carousel.
     */
    private int count;
    /**
     * Reused across binds and cleared at the start of each one, so pages never pile up.
     */
    private List<String> images = new ArrayList<>();
    private ItemViewClickListener listener;
    private List<BannerBean> data;


    public BannerAdapter(LayoutHelper layoutHelper, int count, List<BannerBean> data) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_home_banner, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        images.clear();
        // At most five banner images are shown
        if (data.size() > 5) {
            // With seven entries only indexes 0 to 4 are added; with three entries the else branch
            // adds all three.
            for (int i = 0; i < 5; i++) {
                images.add(data.get(i).getImg_url());
            }
        } else {

            for (BannerBean datum : data) {
                images.add(datum.getImg_url());
            }
        }

        holder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).error(R.mipmap.icon_quick_login_bg);
        holder.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // An empty path falls back to the same placeholder used for load errors, and the
                // image is stretched to fill the view.
                Glide.with(context).load(TextUtils.isEmpty((String)path)?R.mipmap.icon_quick_login_bg:(String)path).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(options).into(imageView);
            }
        });
        holder.banner.setImages(images);
        holder.banner.setBannerAnimation(Transformer.Default);
        holder.banner.isAutoPlay(true);
        holder.banner.setDelayTime(3000);
        holder.banner.setIndicatorGravity(BannerConfig.CENTER);
        holder.banner.start();
        // Copied to a local so the click lambda reports the Banner view itself to the listener.
        Banner banner = holder.banner;
        // position1 is the carousel page index, which matches the index into data because the
        // images were taken from the front of it in order.
        holder.banner.setOnBannerListener(position1 -> {
            if (listener != null) {
                listener.viewClickListener(banner, position1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setNewData(List<BannerBean> newData) {
        // A null list is ignored and the current data kept.
        if (newData != null) {
            data = newData;
            notifyDataSetChanged();
        }
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the carousel view looked up from the row layout; page clicks are handled by the banner
     * listener set in onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Banner banner;
        private ItemViewClickListener listener;

        public ViewHolder(View itemView, ItemViewClickListener listener) {
            super(itemView);
            this.listener = listener;
            banner = (Banner) itemView.findViewById(R.id.banner);
        }

        @Override
        public void onClick(View view) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
