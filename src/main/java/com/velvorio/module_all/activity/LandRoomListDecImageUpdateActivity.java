/*
 * Shows a four-column grid of media items delivered by a sticky EventBus event, lets the user
 * long-press and drag them into a new order, and sends that order to the server when the header
 * "完成" button is tapped. The sticky subscriber sentParsms fills the adapter, and MyItemTouchHelper
 * keeps the adapter's list in the order shown on screen. onClick numbers the items from 1 in that
 * order and passes them to picSort. picSort posts them to the room or house sort endpoint chosen
 * by the "type" extra; on a "200" reply it broadcasts a refresh event, returns RESULT_OK and
 * closes. EventBus registration starts in initView and ends in onDestroy.
 */
package com.velvorio.module_all.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.GridImageUpdateCeAdapter;
import com.velvorio.module_all.body.UpdatePicDTO;
import com.velvorio.module_all.listeners.LandRoomListDecImageUpdateController;
import com.velvorio.module_all.model.LandlordDetailsEventBusModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.PictureSelectorModel;
import com.velvorio.module_zz.model.UpdatePicSortModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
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

/**
 * 房屋介绍  图片视频更新
 */

public class LandRoomListDecImageUpdateActivity extends BaseActivity implements LandRoomListDecImageUpdateController, View.OnClickListener {
    private static final String TAG = "LandRoomListDecImageUpdateActivity";
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private RecyclerView tfSdqRv;
    private GridImageUpdateCeAdapter adapterTfSdqUpdate;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Intent extra: "room" selects the room sort endpoint and the "RoomPic" refresh tag; any other
     * value selects the house endpoint and "HousePic".
     */
    private String type;
    /**
     * Holds the media list from the last accepted PictureSelectorModel event, which is also handed
     * to the adapter as its data.
     */
    private List<LocalMedia> list = new ArrayList<>();


    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_room_list_dec_image_update;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("添加图片");
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        tfSdqRv = findViewById(R.id.tf_sdq_rv);

        llRightButton.setVisibility(View.VISIBLE);
        tvRightButton.setVisibility(View.VISIBLE);
        tvRightButton.setText("完成");
        // 创建网格布局，一行显示四个item，垂直排列
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        tfSdqRv.setLayoutManager(layoutManager);
        // The adapter starts empty and is filled only when sentParsms receives a matching sticky
        // event.
        adapterTfSdqUpdate = new GridImageUpdateCeAdapter(new ArrayList<>(), this, R.layout.gv_filter_image);
        tfSdqRv.setAdapter(adapterTfSdqUpdate);
        setOnclickListeners(this, llRightButton);
        // Attaching the callback below is what enables long-press drag reordering in the grid.
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        mItemTouchHelper.attachToRecyclerView(tfSdqRv);
        type = getIntent().getStringExtra("type");


        // Registration comes after the adapter is built because EventBus delivers a pending sticky
        // event during register, and sentParsms immediately calls adapterTfSdqUpdate.setData. The
        // isRegistered check avoids registering the same subscriber twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * 排序
     */
    @Override
    public void picSort(List<UpdatePicSortModel> model) {
        // The list is wrapped in UpdatePicDTO and serialized with Gson to form the JSON body of
        // the POST.
        UpdatePicDTO dto = new UpdatePicDTO();
        dto.setUpdatePicSortDTOS(model);

        HttpUtils.post(this,
                type.equals("room") ? HttpUrlAll.roomSort() : HttpUrlAll.houseSort(),
                new Gson().toJson(dto),  //参数转为json提交
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String s) {
                        Logger.d("图片/视频 排序 参数格式 = " + s);
                        //字符串解析
                        CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                        if (result == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        } else if (!"200".equals(result.getCode())) {
                            ToasterUtils.show(result.getMessage());
                            return;
                        }

                        // On success a refresh event tagged "RoomPic" or "HousePic" is posted so
                        // subscribers reload the pictures, then the starting intent is returned
                        // with RESULT_OK and the page closes.
                        if ("200".equals(result.getCode())) {
                            //刷新数据
                            if (type.equals("room")) {
                                EventBus.getDefault().post(new LandlordDetailsEventBusModel("refresh", "RoomPic"));
                            } else {
                                EventBus.getDefault().post(new LandlordDetailsEventBusModel("refresh", "HousePic"));
                            }

                            //设置返回结果
                            Intent intent = getIntent();
                            setResult(RESULT_OK, intent);

                            //返回给前一个页面
                            finish();
                        }
                    }

                    // Before and Finished bracket the request, showing the progress dialog and
                    // then removing it.
                    @Override
                    public void Before() {
                        showProgressDialog();
                    }

                    @Override
                    public void Finished() {
                        removeProgressDialog();
                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right_button:
                // An empty grid sends nothing and leaves the page open.
                if (adapterTfSdqUpdate.getData() != null && adapterTfSdqUpdate.getData().size() > 0) {
                    List<UpdatePicSortModel> list = new ArrayList<>();
                    // Serial numbers follow the adapter's current order, starting at 1: after
                    // dragging C in front of A and B, the request carries (C,1), (A,2), (B,3).
                    for (int i = 0; i < adapterTfSdqUpdate.getData().size(); i++) {
                        UpdatePicSortModel sortModel = new UpdatePicSortModel();
                        sortModel.setId(adapterTfSdqUpdate.getData().get(i).getId());
                        sortModel.setSerialNumber(i + 1);
                        list.add(sortModel);
                    }
                    picSort(list);
                }
                break;
        }
    }


    /**
     * Drag-only callback: items move in all four directions under a grid layout and only up or
     * down otherwise, while swiping is disabled.
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP
                        | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT
                        | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = ItemTouchHelper.UP
                        | ItemTouchHelper.DOWN;
            }
            // Swipe flags are 0, so onSwiped is never called and is left empty.
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Swapping neighbour by neighbour shifts the items between the two positions by one.
            // Moving from 1 to 4 swaps (1,2), (2,3), (3,4), which leaves the dragged item at 4 and
            // the others one place earlier. The data list therefore matches the screen, and
            // onClick relies on that order.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(adapterTfSdqUpdate.getData(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(adapterTfSdqUpdate.getData(), i, i - 1);
                }
            }
            // Only the moved item is animated here; returning true tells ItemTouchHelper the move
            // was accepted so dragging can continue.
            adapterTfSdqUpdate.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state (a drag in progress) tints the picked-up item with a fixed
            // colour; clearView restores white when the drag ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(0xFFCCCCCC);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.white));
            // Rebinds every item after the drop so the grid redraws from the reordered list.
            adapterTfSdqUpdate.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that sticky events posted after this page is gone no longer reach it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //接收eventbus传递的数据
    @Subscribe(sticky = true)
    public void sentParsms(PictureSelectorModel pictureSelectorModel) {
        // Only events whose message is "修改首图" are accepted; any other PictureSelectorModel event
        // is ignored.
        if (pictureSelectorModel.getMsg().equals("修改首图")) {
            list = pictureSelectorModel.getLocalMediaList();
            adapterTfSdqUpdate.setData(list);
        }
    }
}
