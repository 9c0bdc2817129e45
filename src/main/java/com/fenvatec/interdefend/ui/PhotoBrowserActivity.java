/*
 * Shows a list of image URLs from the intent in a ViewPager, one Glide-loaded ImageView per page,
 * with the title reading position of total. Pages are built on demand by an anonymous PagerAdapter
 * and removed when destroyed; a page-change listener keeps the title current, and the starting
 * page is found by looking curImageUrl up in the list.
 */
package com.fenvatec.interdefend.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The image viewer: the pictures of photoList, one a page, starting at curImageUrl when it is
 * given; the title counts them, a tap on a picture closes the viewer.
 */
public class PhotoBrowserActivity extends BaseActivity {

    @Override
    public int getLayId() {
        return R.layout.activity_photo_browser;
    }

    @Override
    public void initData() {
        ArrayList<String> photos = getIntent().getStringArrayListExtra("photoList");
        // A missing extra becomes an empty list: the pager has no pages and the title reads "1/0".
        if (photos == null) {
            photos = new ArrayList<>();
        }
        // A final copy, so the adapter and listener can capture it.
        final ArrayList<String> list = photos;
        TextView tvTitle = findViewById(R.id.tv_title);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a new ImageView, so a revisited page loads its image again.
                ImageView image = new ImageView(mContext);
                Glide.with(mContext).load(list.get(position)).into(image);
                // A tap on any picture closes the viewer.
                image.setOnClickListener(v -> finish());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Locale.ROOT keeps plain ASCII digits, e.g. page 2 of 3 reads "2/3".
                tvTitle.setText(String.format(Locale.ROOT, "%d/%d", position + 1, list.size()));
            }
        });
        // indexOf gives -1 when curImageUrl is absent or not in the list, and max turns that into
        // the first page; with [a, b, c] and b it gives 1.
        int current = Math.max(0, list.indexOf(getIntent().getStringExtra("curImageUrl")));
        // Set directly, because the listener fires only when the page changes and would stay
        // silent for page 0.
        tvTitle.setText(String.format(Locale.ROOT, "%d/%d", current + 1, list.size()));
        viewPager.setCurrentItem(current);
    }
}
