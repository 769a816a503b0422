/*
 * Shows a set of images in a four-column grid, lets the user long-press and drag them into a new
 * order, and sends that order to the server. The images arrive as a sticky EventBus
 * PictureSelectorModel, which replaces the adapter's data when its message matches. Drag moves
 * reorder the adapter's own data list in place, and the completion button reads that same list to
 * build 1-based serial numbers. A reply whose code is "200" sets RESULT_OK and closes the screen.
 * Any other reply shows a message and leaves the screen open.
 */
package com.velvorio.module_zz.business.clue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.GridImageUpdateCeAdapter;
import com.velvorio.module_all.listeners.LandRoomListDecImageUpdateController;
import com.velvorio.module_zz.business.clue.bean.UpdatePicSortDTO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.PictureSelectorModel;
import com.velvorio.module_zz.model.UpdatePicSortModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClueLandlordListDecImageUpdateActivity extends BaseActivity implements LandRoomListDecImageUpdateController,View.OnClickListener{

    private static final String TAG = "LandRoomListDecImageUpdateActivity";
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private RecyclerView tfSdqRv;
    private GridImageUpdateCeAdapter adapterTfSdqUpdate;
    /**
     * Replaced by the event's list and handed to the adapter; nothing else in this class reads it.
     */
    private List<LocalMedia> list = new ArrayList<>();

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("添加图片");
        commenBackBtn = this.findViewById(R.id.commen_back_btn);
        activityTitle = this.findViewById(R.id.activity_title);
        llRightButton = this.findViewById(R.id.ll_right_button);
        ivRightBotton = this.findViewById(R.id.iv_right_botton);
        tvRightButton = this.findViewById(R.id.tv_right_button);
        tfSdqRv = this.findViewById(R.id.tf_sdq_rv);
        llRightButton.setVisibility(View.VISIBLE);
        tvRightButton.setVisibility(View.VISIBLE);
        tvRightButton.setText("完成");
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        tfSdqRv.setLayoutManager(manager);
        // The adapter starts empty and is filled by the sticky event.
        adapterTfSdqUpdate = new GridImageUpdateCeAdapter(new ArrayList<>(), this, R.layout.gv_filter_image);
        tfSdqRv.setAdapter(adapterTfSdqUpdate);
        // Only the right header button is routed to onClick.
        setOnclickListeners(this, llRightButton);
//添加拖拽事件
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        mItemTouchHelper.attachToRecyclerView(tfSdqRv);
        // EventBus throws if the same subscriber is registered twice, so the check keeps a repeat
        // call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_lord_list_dec_image_update;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_right_button) {
                // With no images, tapping the button does nothing and the screen stays open.
                if (adapterTfSdqUpdate.getData() != null && adapterTfSdqUpdate.getData().size() > 0) {
                    UpdatePicSortDTO updatePicSortDTO = new UpdatePicSortDTO();
                    List<UpdatePicSortModel> mData = new ArrayList<>();
                    UpdatePicSortModel updatePicSortModel = null;
                    for (int i = 0; i < adapterTfSdqUpdate.getData().size(); i++) {
                        updatePicSortModel = new UpdatePicSortModel();
                        updatePicSortModel.setId(adapterTfSdqUpdate.getData().get(i).getId());
                        // The serial number is the current grid position plus one. Example: after
                        // dragging the third image to the front it is sent with 1, and the former
                        // first and second images get 2 and 3.
                        updatePicSortModel.setSerialNumber(i+1);
                        mData.add(updatePicSortModel);
                    }

                    updatePicSortDTO.setBusinessType("");
                    updatePicSortDTO.setUpdatePicSortDTOS(mData);

                    // Sends the DTO overload, whose body also carries businessType, rather than
                    // the bare-list one.
                    picSort(updatePicSortDTO);
                }
        }
    }

    @Override
    public void picSort(List<UpdatePicSortModel> model) {
        HttpUtils.post(this, HttpUrl.picClueSort(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("图片/视频 排序 参数格式 = " + json);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                // A reply that cannot be parsed shows a generic failure, and the screen stays
                // open.
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as the string "200"; any other code shows the server's
                // message.
                if (!"200".equals(commonWorkResult.getCode())) {
                    ToasterUtils.show(commonWorkResult.getMessage());
                    return;
                }
                if ("200".equals(commonWorkResult.getCode())) {
                    // The launching Intent is handed back as the result data, so the caller learns
                    // only that the order was saved.
                    Intent result = getIntent();
                    setResult(RESULT_OK, result);
                    finish();
                }

            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * The body is the DTO serialized by Gson, carrying the empty businessType and the ordered id
     * and serial-number list.
     */
    public void picSort(UpdatePicSortDTO model) {
        HttpUtils.post(this, HttpUrl.picClueSort(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("图片/视频 排序 参数格式 = " + json);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(commonWorkResult.getCode())) {
                    ToasterUtils.show(commonWorkResult.getMessage());
                    return;
                }
                if ("200".equals(commonWorkResult.getCode())) {
                    Intent result = getIntent();
                    setResult(RESULT_OK, result);
                    finish();
                }

            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so that events are no longer delivered to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, this also receives the last event posted before the
     * screen opened. Events whose message differs from the one compared below are ignored.
     */
    @Subscribe(sticky = true)
    public void sentParsms(PictureSelectorModel pictureSelectorModel) {
        if (pictureSelectorModel.getMsg().equals("房东修改首图")) {
            list =pictureSelectorModel.getLocalMediaList();
            adapterTfSdqUpdate.setData(list);
        }
    }

    private ItemTouchHelper mItemTouchHelper;

    /**
     * Enables long-press dragging with no swipe, and highlights the dragged item while it moves.
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            // A grid layout allows dragging in all four directions so items can cross columns; any
            // other layout allows only up and down.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            // The swipe flags are zero, so onSwiped is never reached.
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPos = viewHolder.getAdapterPosition();
            int toPos = target.getAdapterPosition();
            // Adjacent swaps shift the items in between instead of exchanging just two. Example:
            // moving from 0 to 3 swaps (0,1), (1,2), (2,3), so the item lands at 3 and items 1 to
            // 3 move up one place.
            if (fromPos < toPos) {
                for (int i = fromPos; i < toPos; i++) {
                    Collections.swap(adapterTfSdqUpdate.getData(), i, i + 1);
                }
            } else {
                for (int i = fromPos; i > toPos; i--) {
                    Collections.swap(adapterTfSdqUpdate.getData(), i, i - 1);
                }
            }
            // onMove fires each time the dragged item passes a target, and notifying the move
            // keeps the view in step with the reordered list.
            adapterTfSdqUpdate.notifyItemMoved(fromPos, toPos);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Grays the item being dragged; clearView restores the white background.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.white));
            // Rebinds every item after the drop, so the grid redraws from the final order of the
            // list.
            adapterTfSdqUpdate.notifyDataSetChanged();
        }
    }

}
