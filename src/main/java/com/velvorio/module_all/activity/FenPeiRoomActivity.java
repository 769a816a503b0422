/*
 * Rooms are loaded only after the room-type dictionary arrives, so the adapter has its type list
 * before any rows are shown. The adapter holds the editable rows. Its add callback appends a row
 * numbered one past the highest number in use, and its delete callback calls the server and
 * reloads the rows on a failure reply. save() checks the rows in order, stops at the first empty,
 * repeated or unpriced room number, and otherwise posts all rows in one body whose install field
 * is acType.
 */
package com.velvorio.module_all.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.FenpeiRoomAdapter;
import com.velvorio.module_all.bean.FenPeiRoomBean;
import com.velvorio.module_all.bean.UpLoadFenpeiBean;
import com.velvorio.module_all.bean.ZiDianTypeBean;
import com.velvorio.module_zz.model.BaseModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 分配房间: splits a shared (合租) landlord house into the rooms it lets. Started from
 * LandlordDetailsActivity.jumpFenpei (ll_fp_model1, needs |agent_add_room|) with the extras hsId,
 * needRooms (bedrooms + 1: the bedrooms and the partitioned living room), houseId and acType 1.
 * Rows come from the house's rooms already allotted (HttpUrlAll.getEditorRoom), or else needRooms
 * new rows; room types from the dictionary "room_type" (ConnIntegrateUtils.getRoomTypeZidian). A
 * row's delete button removes a saved room (ConnIntegrateUtils.deleteRoomFenpei); 保存 posts every
 * row (HttpUrlAll.addAndUpdateRoomFd), tells the room list to reload
 * (EventBusModel("shuaxin", "FenPeiRoomActivity")) and closes.
 */
public class FenPeiRoomActivity extends BaseActivity {

    private static final String ROOM_TYPES = "room_type";

    private String hsId;
    private int needRooms;
    private int acType;
    private FenpeiRoomAdapter adapter;
    private List<ZiDianTypeBean.DataDTO> roomTypes;
    /**
     * The rooms the server returned; an empty list means the house has no rooms yet.
     */
    private List<FenPeiRoomBean.DataDTO.RoomDTO> savedRooms;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_fen_pei_room;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("分配房间");
        hsId = getIntent().getStringExtra("hsId");
        // Falls back to the houseId extra when hsId is missing or empty.
        if (TextUtils.isEmpty(hsId)) {
            hsId = getIntent().getStringExtra("houseId");
        }
        // Clamped to at least 1: an extra of 0, or a missing one, gives a single row, and 3 gives
        // three rows.
        needRooms = Math.max(1, getIntent().getIntExtra("needRooms", 1));
        acType = getIntent().getIntExtra("acType", 1);

        adapter = new FenpeiRoomAdapter();
        adapter.setHsId(hsId);
        adapter.setType(acType);
        adapter.setFragmentManager(getSupportFragmentManager());
        // Each add appends one blank row numbered by nextNumber and redraws the whole list. For
        // example, after 01, 02 and 05 the new row is 06.
        adapter.setAddCall((roomNumber, room) -> {
            adapter.addData(newRoom(nextNumber()));
            adapter.notifyDataSetChanged();
        });
        adapter.setCallDelete(roomId -> ConnIntegrateUtils.getInstance().deleteRoomFenpei(this, roomId, s -> {
            BaseModel model = GsonUtils.parseFromJson(s, BaseModel.class);
            // Only a parsed reply with a code other than 200 reloads the rows from the server, so
            // the list shows what is really saved. A reply that cannot be parsed changes nothing
            // here.
            if (model != null && !"200".equals(model.getCode())) {
                ToasterUtils.show(model.getMessage());
                loadRooms();
            }
        }, this::showProgressDialog, this::removeProgressDialog));
        RecyclerView list = findViewById(R.id.rv_fenpei);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        TextView save = findViewById(R.id.tv_save);
        save.setOnClickListener(v -> save());

        // loadRooms starts only from this success path, so rows never appear before the adapter
        // has its room types. A failed dictionary request leaves the list empty.
        ConnIntegrateUtils.getInstance().getRoomTypeZidian(this, ROOM_TYPES, s -> {
            ZiDianTypeBean bean = GsonUtils.parseFromJson(s, ZiDianTypeBean.class);
            if (bean == null || !"200".equals(bean.getCode())) {
                ToasterUtils.show(bean == null ? "网络访问失败" : bean.getMessage());
                return;
            }
            roomTypes = bean.getData() == null ? new ArrayList<>() : bean.getData();
            adapter.setZidianList(roomTypes);
            loadRooms();
        }, this::showProgressDialog, this::removeProgressDialog);
    }

    /** The rooms already allotted; a house without any gets needRooms new rows. */
    private void loadRooms() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("housingId", hsId);
        HttpUtils.get(this, HttpUrlAll.getEditorRoom(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String s) {
                FenPeiRoomBean bean = GsonUtils.parseFromJson(s, FenPeiRoomBean.class);
                if (bean == null || !"200".equals(bean.getCode())) {
                    ToasterUtils.show(bean == null ? "网络访问失败" : bean.getMessage());
                    return;
                }
                savedRooms = bean.getData() == null || bean.getData().getRoom() == null
                        ? new ArrayList<>() : bean.getData().getRoom();
                // A new list, so adding default rows does not touch savedRooms; the room objects
                // themselves are shared between the two lists.
                List<FenPeiRoomBean.DataDTO.RoomDTO> rows = new ArrayList<>(savedRooms);
                if (rows.isEmpty()) {
                    for (int i = 1; i <= needRooms; i++) {
                        // Default numbers are two digits counting from 01, so needRooms 3 gives
                        // 01, 02 and 03.
                        rows.add(newRoom(String.format(Locale.ROOT, "%02d", i)));
                    }
                } else {
                    // Saved rooms show their own types; new rows get the defaults by position.
                    adapter.setIsType(2);
                }
                adapter.setList(rows);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    private FenPeiRoomBean.DataDTO.RoomDTO newRoom(String number) {
        FenPeiRoomBean.DataDTO.RoomDTO room = new FenPeiRoomBean.DataDTO.RoomDTO();
        room.setRoomNumber(number);
        return room;
    }

    /** One more than the highest number in use, two digits. */
    private String nextNumber() {
        // A row whose number is null or not a plain integer throws during trim or parsing and is
        // skipped. So 01, A3 and 02 give a max of 2 and the result 03, and with no numeric rows
        // the result is 01.
        int max = 0;
        for (FenPeiRoomBean.DataDTO.RoomDTO room : adapter.getData()) {
            try {
                max = Math.max(max, Integer.parseInt(room.getRoomNumber().trim()));
            } catch (RuntimeException ignored) {
                // a number typed with letters
            }
        }
        // Numbers of three or more digits are kept whole, so a max of 99 gives 100.
        return String.format(Locale.ROOT, "%02d", max + 1);
    }

    private void save() {
        // Room numbers are compared after trimming, so 01 and " 01 " count as the same room. The
        // first empty, repeated or unpriced row stops the save with a message, and nothing is
        // posted.
        Set<String> numbers = new HashSet<>();
        List<UpLoadFenpeiBean.RoomDTO> rooms = new ArrayList<>();
        for (FenPeiRoomBean.DataDTO.RoomDTO row : adapter.getData()) {
            String number = row.getRoomNumber() == null ? "" : row.getRoomNumber().trim();
            if (number.isEmpty()) {
                ToasterUtils.show("请输入房间号");
                return;
            }
            if (!numbers.add(number)) {
                ToasterUtils.show("房间号" + number + "重复");
                return;
            }
            if (TextUtils.isEmpty(row.getPricingMoney())) {
                ToasterUtils.show("请输入房间" + number + "的定价");
                return;
            }
            UpLoadFenpeiBean.RoomDTO room = new UpLoadFenpeiBean.RoomDTO();
            // Both the housing id and the house id get the same hsId.
            room.setHousingId(hsId);
            room.setHouseId(hsId);
            // Rows loaded from the server keep their roomId; rows made by newRoom were never given
            // one.
            room.setRoomId(row.getRoomId());
            room.setRoomNumber(number);
            room.setRoomType(row.getRoomType());
            room.setAirConditioner(row.getAirConditioner());
            room.setBalcony(row.getBalcony());
            room.setInsideSpace(row.getInsideSpace());
            room.setPricingMoney(row.getPricingMoney());
            rooms.add(room);
        }
        UpLoadFenpeiBean body = new UpLoadFenpeiBean();
        // acType goes into install, the same value the adapter received through setType.
        body.setInstall(acType);
        body.setRoomSaveDTOs(rooms);
        HttpUtils.post(this, HttpUrlAll.addAndUpdateRoomFd(), new Gson().toJson(body), new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String s) {
                BaseModel model = GsonUtils.parseFromJson(s, BaseModel.class);
                // A reply that cannot be parsed is reported as a network failure. Any parsed reply
                // shows the server message, whether or not it succeeded.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    // Only a 200 reply notifies the room list and closes the page. On any other
                    // code the user stays here with the rows unchanged.
                    EventBus.getDefault().post(new EventBusModel("shuaxin", "FenPeiRoomActivity"));
                    finish();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }
}
