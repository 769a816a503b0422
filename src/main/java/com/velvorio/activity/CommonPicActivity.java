/*
 * Shows a swipeable, full-screen gallery of image URLs that arrive in a serialized model under the
 * "pic" extra, and opens it at the position stored in that model. initView copies the URLs into
 * mList. The inline PagerAdapter reads that list for both its page count and each page's image, so
 * the list has to be filled before the adapter is set. Each page is a zoomable PhotoView loaded by
 * Glide. Tapping any page or pressing back closes the screen.
 */
package com.velvorio.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_zz.model.CommonPicModel;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class CommonPicActivity extends BaseActivity {

    private static final String TAG = "CommonPicActivity";
    private CommonPicModel picModel;
    private String img;
    /**
     * Backing list for the adapter. It is cleared before refilling so it holds only the model's
     * pictures, and it stays empty when no model arrives, which gives a pager with no pages.
     */
    private List<String> mList = new ArrayList<>();

    private ViewPager mPager;
    private int pos = 0;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            picModel = (CommonPicModel) intent.getSerializableExtra("pic");
        }
        if (picModel != null) {
            pos = picModel.getPos();
            mList.clear();
            mList.addAll(picModel.getPics());
        }

        mPager = (ViewPager) findViewById(R.id.pager);
        // Converts a 15 dp gap between pages to pixels, for example density 2.0 gives 30 px.
        mPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));

        mPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new zoomable view is built for every position, and destroyItem removes it from
                // the container again when the pager drops the page.
                PhotoView view = new PhotoView(CommonPicActivity.this);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);

                String item = mList.get(position);
                Glide.with(CommonPicActivity.this).load(item).into(view);
                // Holds the URL of the page created most recently. ViewPager also builds
                // neighbouring pages ahead of time, so this can be a page other than the one on
                // screen.
                img = item;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fade animation pair is applied right after finish so it governs this
                        // screen's exit transition.
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are identified by the view itself, because instantiateItem returns the
                // same view it adds to the container.
                return view == object;
            }
        });
        // Called after setAdapter so the page count is known. ViewPager clamps a stored position
        // that lies outside the list.
        mPager.setCurrentItem(pos);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        // Returns false for every key, including back after finish, so the event is reported as
        // not consumed.
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_common_pic;
    }
}
