/*
 * Popup that lists a LandlordDetail's add entries through FDDetailGDJEAdapter and its own layout.
 * Otherwise it is built like the percentage popup. The root is set to four fifths of the
 * CommonUtils.getWidth value with wrap-content height, rows are stacked vertically, and rows after
 * the first get a 1 dp top gap. The detail is stored in the constructor and first read in
 * initRecyclerView.
 */
package com.velvorio.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.FDDetailGDJEAdapter;
import com.velvorio.module_zz.model.LandlordDetail;
import com.velvorio.tools.CommonUtils;

//固定金额增长金额
public class FDDetailGDJEDialog extends CustomDialog {

    private RecyclerView recyclerView;
    private FDDetailGDJEAdapter adapter;
    private View layout;

    private LandlordDetail detail;

    public FDDetailGDJEDialog(LandlordDetail detail) {
        this.detail = detail;
    }

    @Override
    protected void initView(View v) {
        // The width is computed as width * 4 / 5 in int arithmetic, so a width of 720 gives 576
        // px. The height wraps the list content.
        v.findViewById(R.id.layout).setLayoutParams(new FrameLayout.LayoutParams(CommonUtils.getWidth(mContext) * 4 / 5,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        recyclerView = v.findViewById(R.id.recyclerView);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the row at layout position 0 skips the spacing. Every later row is pushed
                // down by 1 dp, which forms thin separators where the background shows through.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = CommonUtils.dip2px(mContext, 1);
                }
            }
        });
        // This is the same getAddVO list the percentage popup uses; only the adapter and the row
        // layout differ.
        adapter = new FDDetailGDJEAdapter(detail.getAddVO());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fd_detail_gdje;
    }
}
