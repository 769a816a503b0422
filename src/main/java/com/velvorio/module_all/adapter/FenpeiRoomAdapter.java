/*
 * Drives an editable list of rooms, one row per FenPeiRoomBean.DataDTO.RoomDTO. Each row edits a
 * room number, a room type picked from a dictionary list, air-conditioner and balcony flags, area
 * and price. Edits are written straight into the bound bean objects in the adapter's data, so the
 * beans themselves carry the current form state. convert first gives rows without a type a default
 * chosen by position, then rebinds text watchers and click listeners. chuliDianji, setTypes and
 * the dialog callback translate between a type's display name and its dictionary id, while adding
 * and deleting rows go out through the addCall and CallDelete callbacks.
 */
package com.velvorio.module_all.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.bean.FenPeiRoomBean;
import com.velvorio.module_all.bean.UpLoadFenpeiBean;
import com.velvorio.module_all.bean.ZiDianTypeBean;
import com.velvorio.module_all.dialog.FenpeiFangXingDialog;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;

import java.util.ArrayList;
import java.util.List;

public class FenpeiRoomAdapter extends BaseQuickAdapter<FenPeiRoomBean.DataDTO.RoomDTO, FenpeiRoomAdapter.ViewHodler> {
    /**
     * Room-type dictionary entries, each with a display name and an id. convert, setTypes and
     * returnZidianZiduan iterate it without a null check, so setZidianList must be called before
     * the first bind.
     */
    private List<ZiDianTypeBean.DataDTO> zidianList;
    private List<UpLoadFenpeiBean.RoomDTO> roomDTOS = new ArrayList<>();
    /**
     * isKt and isYangtai only hold the last value clicked in any row; the per-room values live in
     * each bean.
     */
    private int isKt = -1, isYangtai = -1, curr = 0, isStart = 0, type = -1;
    private String roomType = "-1", mianji = "0", dingjia = "0", currString = "";
    /**
     * Mode switch read in convert: 2 turns off the automatic default type for rows that have none,
     * and 1 hides itemLay1Yizu and leaves the area and price fields unwritten during binding.
     */
    private int isType = -1;
    private FragmentManager fragmentManager;
    private String hsId = "-1";

    public void setIsType(int isType) {
        this.isType = isType;
    }

    /**
     * Caches every input view of item_fenpei_room once per holder so convert does no lookups on
     * each bind.
     */
    public final class ViewHodler extends BaseViewHolder {
        private RadioButton itemLay4Mg, itemLay4Ag, itemLay3Zw, itemLay3ZwDw, itemLay3cw, itemLay3xw, itemLay5you, itemLay5wu, itemLay6you, itemLay6wu;
        private TextView itemLay2Xz;
        private EditText itemLay1Num, itemLay8Dj, itemLay7Mj;
        private ImageView itemLay1AddImg, itemLay1DeleteImg, itemLay1Yizu;
        private View itemLay1Line;
        private LinearLayout fangxing;

        public ViewHodler(@NonNull View view) {
            super(view);
            itemLay4Mg = view.findViewById(R.id.itemLay4Mg);
            itemLay4Ag = view.findViewById(R.id.itemLay4Ag);
            itemLay3Zw = view.findViewById(R.id.itemLay3Zw);
            itemLay3ZwDw = view.findViewById(R.id.itemLay3ZwDw);
            itemLay3cw = view.findViewById(R.id.itemLay3cw);
            itemLay3xw = view.findViewById(R.id.itemLay3xw);
            itemLay1Num = view.findViewById(R.id.itemLay1Num);
            itemLay2Xz = view.findViewById(R.id.itemLay2Xz);
            itemLay1AddImg = view.findViewById(R.id.itemLay1AddImg);
            itemLay1Line = view.findViewById(R.id.itemLay1Line);
            itemLay5you = view.findViewById(R.id.itemLay5you);
            itemLay5wu = view.findViewById(R.id.itemLay5wu);
            itemLay6you = view.findViewById(R.id.itemLay6you);
            itemLay6wu = view.findViewById(R.id.itemLay6wu);
            itemLay6you = view.findViewById(R.id.itemLay6you);
            itemLay1DeleteImg = view.findViewById(R.id.itemLay1DeleteImg);
            itemLay1Yizu = view.findViewById(R.id.itemLay1Yizu);
            itemLay8Dj = view.findViewById(R.id.itemLay8Dj);
            itemLay7Mj = view.findViewById(R.id.itemLay7Mj);
            fangxing = view.findViewById(R.id.fangxing);

        }
    }

    public addCall addc;

    /**
     * Fired by the add icon with the tapped row's room number as text and its bean; the adapter
     * itself inserts nothing, so any new row comes from the receiver.
     */
    public interface addCall {
        void call(String ss, FenPeiRoomBean.DataDTO.RoomDTO room);
    }

    public void setAddCall(addCall addcall) {
        addc = addcall;
    }

    public FenpeiRoomAdapter() {
        super(R.layout.item_fenpei_room);
    }

    public void setZidianList(List<ZiDianTypeBean.DataDTO> zidianList) {
        this.zidianList = zidianList;
    }

    public void setType(int ty) {
        type = ty;
    }

    public void setHsId(String ss) {
        hsId = ss;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    @Override
    protected void convert(ViewHodler viewHolder, FenPeiRoomBean.DataDTO.RoomDTO fenpeiRoomBean) {
        int position = viewHolder.getAdapterPosition();


        // Only the first row offers itemLay3ZwDw; later rows hide it and show itemLay4Mg instead.
        // Because getItemViewType gives each position its own type, a holder bound here is never
        // rebound at another position.
        if (position != 0) {
            viewHolder.itemLay3ZwDw.setVisibility(View.GONE);
            viewHolder.itemLay4Mg.setVisibility(View.VISIBLE);
        }
        // A row with no type yet, outside mode 2, gets a default by position: row 0 "主卧", row 1
        // "小卧", row 2 "明隔", any later row "主卧". chuliDianji stores the dictionary id in the bean,
        // so later binds take the echo branch below and the default is not chosen again. If the
        // dictionary has no entry of that name, the type stays null.
        if (position == 0 && isType != 2 && fenpeiRoomBean.getRoomType() == null) {
            for (ZiDianTypeBean.DataDTO ass : zidianList) {
                if (ass.getName().equals("主卧")) {
                    chuliDianji(ass, fenpeiRoomBean, viewHolder);
                    break;
                }
            }
        } else if (position == 1 && isType != 2 && fenpeiRoomBean.getRoomType() == null) {
            for (ZiDianTypeBean.DataDTO ass : zidianList) {
                if (ass.getName().equals("小卧")) {
                    chuliDianji(ass, fenpeiRoomBean, viewHolder);
                    break;
                }
            }
        } else if (position == 2 && isType != 2 && fenpeiRoomBean.getRoomType() == null) {
            for (ZiDianTypeBean.DataDTO ass : zidianList) {
                if (ass.getName().equals("明隔")) {
                    chuliDianji(ass, fenpeiRoomBean, viewHolder);
                    break;
                }
            }
        } else {

            if (isType != 2 && fenpeiRoomBean.getRoomType() == null) {
                for (ZiDianTypeBean.DataDTO ass : zidianList) {
                    if (ass.getName().equals("主卧")) {
                        chuliDianji(ass, fenpeiRoomBean, viewHolder);
                        break;
                    }
                }
            }
        }


        //长度不大于1时删除键是灰色，否则是可点击的
        if (getData().size() <= 1) {
            viewHolder.itemLay1DeleteImg.setImageResource(R.mipmap.delete_gray);
            viewHolder.itemLay1DeleteImg.setEnabled(false);
        } else {
            viewHolder.itemLay1DeleteImg.setImageResource(R.mipmap.check_out_delete);
            viewHolder.itemLay1DeleteImg.setEnabled(true);
        }

        //先移除复用视图上的旧监听
        if (viewHolder.itemLay1Num.getTag() != null) {
            viewHolder.itemLay1Num.removeTextChangedListener((TextWatcher) viewHolder.itemLay1Num.getTag());
        }
        if (viewHolder.itemLay7Mj.getTag() != null) {
            viewHolder.itemLay7Mj.removeTextChangedListener((TextWatcher) viewHolder.itemLay7Mj.getTag());
        }
        if (viewHolder.itemLay8Dj.getTag() != null) {
            viewHolder.itemLay8Dj.removeTextChangedListener((TextWatcher) viewHolder.itemLay8Dj.getTag());
        }
//        房间名称手动改变后更新数据
        viewHolder.itemLay1Num.setText(fenpeiRoomBean.getRoomNumber() + "");
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the whole current text as the room number by finding this exact bean in
                // the data list.
                chazhaoBingFuzhiRoomNum(fenpeiRoomBean, viewHolder.itemLay1Num.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable infos) {
                //判断输入的字符是否是中文，如果是删除
                if (infos.length() > 0) {
                    for (int x = 0; x < infos.length(); x++) {
                        char ss = infos.charAt(x);
                        if (ss >= '\u4e00' && ss <= '\u9fff') {
                            infos.delete(x, x + 1);
                        }
                    }
                }
            }
        };

        TextWatcher twMj = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Area is stored as raw text, including an empty string when the field is cleared.
                fenpeiRoomBean.setInsideSpace(viewHolder.itemLay7Mj.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable infos) {
                // Same CJK-range filter as the room-number field.
                if (infos.length() > 0) {
                    for (int x = 0; x < infos.length(); x++) {
                        char ss = infos.charAt(x);
                        if (ss >= '\u4e00' && ss <= '\u9fff') {
                            infos.delete(x, x + 1);
                        }
                    }
                }
            }
        };

        TextWatcher twDj = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Price is stored as raw text, including an empty string when the field is
                // cleared.
                fenpeiRoomBean.setPricingMoney(viewHolder.itemLay8Dj.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable infos) {
                // Same CJK-range filter as the room-number field.
                if (infos.length() > 0) {
                    for (int x = 0; x < infos.length(); x++) {
                        char ss = infos.charAt(x);
                        if (ss >= '\u4e00' && ss <= '\u9fff') {
                            infos.delete(x, x + 1);
                        }
                    }
                }
            }
        };

        viewHolder.itemLay1Num.addTextChangedListener(tw);
        // The tag keeps the watcher so the next bind of this holder can detach it before loading
        // another room.
        viewHolder.itemLay1Num.setTag(tw);
        currString = viewHolder.itemLay1Num.getText().toString();


        //有房型时按字典回显，否则默认主卧
        if (fenpeiRoomBean.getRoomType() != null) {

            for (ZiDianTypeBean.DataDTO ass : zidianList) {
                // Matches the bean's stored type id against each dictionary id; chuliDianji then
                // checks the matching radio button and rewrites the label, and the roomType field
                // records the id. If no id matches, the label is not set here.
                if (fenpeiRoomBean.getRoomType().equals(ass.getId())) {//编辑时
                    viewHolder.itemLay2Xz.setText(ass.getName());
                    roomType = fenpeiRoomBean.getRoomType();
                    chuliDianji(ass, fenpeiRoomBean, viewHolder);

                }
            }
        } else {//新增时
            // Reached in mode 2, or when the default name was missing from the dictionary: the
            // label and radio button show "主卧", and setTypes copies that entry's id into the bean
            // if the dictionary has it.
            viewHolder.itemLay2Xz.setText("主卧");
            viewHolder.itemLay3Zw.performClick();
            String ss = viewHolder.itemLay2Xz.getText().toString().trim();
            setTypes(fenpeiRoomBean, ss);
        }

        //回显空调选择
        if (fenpeiRoomBean.getAirConditioner() == 0) {
            viewHolder.itemLay6wu.setChecked(true);
        } else {
            viewHolder.itemLay6you.setChecked(true);
        }

        // Identity comparison with the last element, so only the final row shows the add icon.
        if (getData().get(getData().size() - 1) == fenpeiRoomBean) {
            viewHolder.itemLay1AddImg.setVisibility(View.VISIBLE);
            viewHolder.itemLay1DeleteImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemLay1AddImg.setVisibility(View.GONE);
            viewHolder.itemLay1Line.setVisibility(View.GONE);
        }

        //空调有无
        viewHolder.itemLay6you.setOnClickListener((v) -> {
            isKt = 1;
            setKt(fenpeiRoomBean, isKt);
        });
        viewHolder.itemLay6wu.setOnClickListener((v) -> {
            isKt = 0;
            setKt(fenpeiRoomBean, isKt);
        });

        //阳台有无
        if (fenpeiRoomBean.getBalcony() == 0) {
            viewHolder.itemLay5wu.setChecked(true);
        } else {
            viewHolder.itemLay5you.setChecked(true);
        }
        viewHolder.itemLay5wu.setOnClickListener((v) -> {
            isYangtai = 0;
            setBacl(fenpeiRoomBean, isYangtai);
        });
        viewHolder.itemLay5you.setOnClickListener((v) -> {
            isYangtai = 1;
            setBacl(fenpeiRoomBean, isYangtai);
        });
        // Area and price are loaded before their watchers are attached near the end of this
        // method, so this setText does not write back into the bean.
        if (isType != 1) {
            if (!TextUtils.isEmpty(fenpeiRoomBean.getInsideSpace())) {
                viewHolder.itemLay7Mj.setText(TextStringUtils.subZeroAndDot("" + fenpeiRoomBean.getInsideSpace()));
            } else {
                viewHolder.itemLay7Mj.setText("");
            }
            if (!TextUtils.isEmpty(fenpeiRoomBean.getPricingMoney())) {
                viewHolder.itemLay8Dj.setText(TextStringUtils.subZeroAndDot("" + fenpeiRoomBean.getPricingMoney()));
            } else {
                viewHolder.itemLay8Dj.setText("");
            }
        }

        // Opens the type dialog preselected on the label's current name; setFragmentManager must
        // have been called first.
        viewHolder.fangxing.setOnClickListener((v) -> {
            String ss = viewHolder.itemLay2Xz.getText().toString().trim();
            showFenpeiDialog(fragmentManager, ss, fenpeiRoomBean, viewHolder);
        });

        viewHolder.itemLay7Mj.addTextChangedListener(twMj);
        viewHolder.itemLay7Mj.setTag(twMj);
        viewHolder.itemLay8Dj.addTextChangedListener(twDj);
        viewHolder.itemLay8Dj.setTag(twDj);


        //类型监听
        viewHolder.itemLay3Zw.setOnClickListener((v) -> {
            viewHolder.itemLay2Xz.setText(viewHolder.itemLay3Zw.getText().toString().trim());
            quxiaoLie4Dianji(viewHolder);
            String ss = viewHolder.itemLay2Xz.getText().toString().trim();
            setTypes(fenpeiRoomBean, ss);
        });
        //类型监听主卧带卫
        viewHolder.itemLay3ZwDw.setOnClickListener((v) -> {
            viewHolder.itemLay2Xz.setText(viewHolder.itemLay3ZwDw.getText().toString().trim());
            quxiaoLie4Dianji(viewHolder);
            String ss = viewHolder.itemLay2Xz.getText().toString().trim();
            setTypes(fenpeiRoomBean, ss);
        });
        //类型监听次卧
        viewHolder.itemLay3cw.setOnClickListener((v) -> {
            viewHolder.itemLay2Xz.setText(viewHolder.itemLay3cw.getText().toString().trim());
            quxiaoLie4Dianji(viewHolder);
            String ss = viewHolder.itemLay2Xz.getText().toString().trim();
            setTypes(fenpeiRoomBean, ss);
        });
        viewHolder.itemLay3xw.setOnClickListener((v) -> {
            viewHolder.itemLay2Xz.setText(viewHolder.itemLay3xw.getText().toString().trim());
            quxiaoLie4Dianji(viewHolder);
            String ss = viewHolder.itemLay2Xz.getText().toString().trim();
            setTypes(fenpeiRoomBean, ss);
        });
        viewHolder.itemLay4Mg.setOnClickListener((v) -> {
            viewHolder.itemLay2Xz.setText(viewHolder.itemLay4Mg.getText().toString().trim());
            quxiaoLie3Dianji(viewHolder);
            String ss = viewHolder.itemLay2Xz.getText().toString().trim();
            setTypes(fenpeiRoomBean, ss);
        });
        viewHolder.itemLay4Ag.setOnClickListener((v) -> {
            viewHolder.itemLay2Xz.setText(viewHolder.itemLay4Ag.getText().toString().trim());
            quxiaoLie3Dianji(viewHolder);
            String ss = viewHolder.itemLay2Xz.getText().toString().trim();
            setTypes(fenpeiRoomBean, ss);
        });

        //点击新增
        viewHolder.itemLay1AddImg.setOnClickListener((v) -> {
            // With more than 50 rows the add is refused with a toast; otherwise the add callback
            // runs, and addc must be set or the tap throws a NullPointerException.
            if (getData().size() > 50) {
                ToasterUtils.show("房间已满");
                return;
            }
            addc.call(fenpeiRoomBean.getRoomNumber() + "", fenpeiRoomBean);
        });

        viewHolder.itemLay1DeleteImg.setOnClickListener((v) -> {
            //还要判断id
            remove(fenpeiRoomBean);
            if (fenpeiRoomBean.getRoomId() != null) {
                callDelete.callData(fenpeiRoomBean.getRoomId());
            }
            // Full refresh: every remaining row rebinds, so delete enabling and which row shows
            // the add icon follow the new size and last element.
            notifyDataSetChanged();//刷新一下
        });
        if (isType != 1) {
            // itemLay1Yizu shows only outside mode 1 and when the bean's type is 1.
            if (fenpeiRoomBean.getType() == 1) {
                viewHolder.itemLay1Yizu.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemLay1Yizu.setVisibility(View.GONE);
            }
        } else {
            viewHolder.itemLay1Yizu.setVisibility(View.GONE);
        }


    }

    /**
     * Applies a dictionary entry to a row. For the six known names, it performClicks the matching
     * radio button, which checks it and runs that button's listener when one is attached, clearing
     * the other group and calling setTypes. After the switch, the label and type id are set from
     * the entry whatever its name, so an unknown name still updates the bean but checks no button.
     * Also used as the dialog's callback.
     */
    private void chuliDianji(ZiDianTypeBean.DataDTO ass, FenPeiRoomBean.DataDTO.RoomDTO fenpeiRoomBean, ViewHodler viewHolder) {
        switch (ass.getName()) {
            case "明隔": {
                viewHolder.itemLay4Mg.performClick();
                viewHolder.itemLay2Xz.setText("明隔");
                fenpeiRoomBean.setRoomType(ass.getId());
                break;
            }
            case "暗隔": {
                viewHolder.itemLay4Ag.performClick();
                viewHolder.itemLay2Xz.setText("暗隔");
                fenpeiRoomBean.setRoomType(ass.getId());
                break;
            }
            case "主卧": {
                viewHolder.itemLay3Zw.performClick();
                viewHolder.itemLay2Xz.setText("主卧");
                fenpeiRoomBean.setRoomType(ass.getId());

                break;
            }
            case "主卧带卫": {
                viewHolder.itemLay3ZwDw.performClick();
                viewHolder.itemLay2Xz.setText("主卧带卫");
                fenpeiRoomBean.setRoomType(ass.getId());
                break;
            }
            case "次卧": {
                viewHolder.itemLay3cw.performClick();
                viewHolder.itemLay2Xz.setText("次卧");
                fenpeiRoomBean.setRoomType(ass.getId());
                break;
            }
            case "小卧": {
                viewHolder.itemLay3xw.performClick();
                viewHolder.itemLay2Xz.setText("小卧");
                fenpeiRoomBean.setRoomType(ass.getId());
                break;
            }
        }
        viewHolder.itemLay2Xz.setText(ass.getName());
        fenpeiRoomBean.setRoomType(ass.getId());
    }

    private void setKt(FenPeiRoomBean.DataDTO.RoomDTO fenpeiRoomBean, int isKt) {
        fenpeiRoomBean.setAirConditioner(isKt);
    }

    private void setBacl(FenPeiRoomBean.DataDTO.RoomDTO fenpeiRoomBean, int isyt) {
        fenpeiRoomBean.setBalcony(isyt);
    }

    /**
     * Looks up by display name; the last matching entry wins, and an unknown name leaves the
     * bean's type unchanged.
     */
    private void setTypes(FenPeiRoomBean.DataDTO.RoomDTO fenpeiRoomBean, String roomtype) {

        for (ZiDianTypeBean.DataDTO ass : zidianList) {
            if (roomtype.equals(ass.getName())) {
                fenpeiRoomBean.setRoomType(ass.getId());
            }
        }
    }

    private void showFenpeiDialog(FragmentManager fragmentManager, String name, FenPeiRoomBean.DataDTO.RoomDTO room, ViewHodler viewHodler) {
        // The dialog hands back the chosen entry, which chuliDianji applies to this row's bean and
        // holder; setData runs after show, with the index of the current name.
        FenpeiFangXingDialog fenpeiFangXingDialog = new FenpeiFangXingDialog(dataDTO -> chuliDianji(dataDTO, room, viewHodler), "fenpeiFangXingDialog");
        fenpeiFangXingDialog.show(fragmentManager, "fenpeiFangXingDialog");
        fenpeiFangXingDialog.setData(zidianList, returnZidianZiduan(name));
    }

    /**
     * Returns the position of the first entry with this name, or 0 when none matches, so an
     * unmatched name preselects the first entry.
     */
    private int returnZidianZiduan(String name) {
        for (int x = 0; x < zidianList.size(); x++) {
            if (zidianList.get(x).getName().equals(name)) {
                return x;
            }
        }
        return 0;
    }

    //修改房间名称
    private void chazhaoBingFuzhiRoomNum(FenPeiRoomBean.DataDTO.RoomDTO dt, String tihuan) {
        // Matches by reference rather than equals, so only the bound object changes even if two
        // rooms hold equal data.
        for (int x = 0; x < getData().size(); x++) {
            if (dt == getData().get(x)) {
                getData().get(x).setRoomNumber(tihuan);
            }
        }
    }

    public CallData callData;
    public CallDelete callDelete;

    public interface CallData {
        void callData(List<FenPeiRoomBean.DataDTO.RoomDTO> roomDTOS);
    }

    /**
     * Receives the room id of a deleted row that had one.
     */
    public interface CallDelete {
        void callData(String roomId);
    }

    public void setCallData(CallData callData) {
        this.callData = callData;
    }

    public void setCallDelete(CallDelete callDelete) {
        this.callDelete = callDelete;
    }

    //去掉Lie3和Lie4的点击状态
    private void quxiaoLie3Dianji(ViewHodler viewHodler) {
        // Called from the itemLay4 handlers so that a second-group choice clears the first group.
        viewHodler.itemLay3Zw.setChecked(false);
        viewHodler.itemLay3ZwDw.setChecked(false);
        viewHodler.itemLay3cw.setChecked(false);
        viewHodler.itemLay3xw.setChecked(false);
    }

    private void quxiaoLie4Dianji(ViewHodler viewHodler) {
        // Called from the first-group handlers so that a first-group choice clears itemLay4Mg and
        // itemLay4Ag.
        viewHodler.itemLay4Mg.setChecked(false);
        viewHodler.itemLay4Ag.setChecked(false);
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position index, and the position-specific visibility set at the top of convert stays
        // with that position.
        return position;
    }

}
