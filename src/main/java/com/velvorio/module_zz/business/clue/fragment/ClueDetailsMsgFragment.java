/*
 * Fills a read-only clue detail screen from a ClueDetail. The host passes the detail to setDetail,
 * which stores it and calls showData to write each field into the text views that initView finds
 * in the fragment_clue_details_msg layout. Because showData writes straight into those views,
 * setDetail must run after initView has bound them. Most text fields fall back to "无", "0㎡" or an
 * empty string when the value is missing.
 */
package com.velvorio.module_zz.business.clue.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_zz.model.ClueDetail;
import com.velvorio.module_zz.model.TabEntity;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.TextStringUtils;

import java.util.Arrays;
import java.util.List;

public class ClueDetailsMsgFragment extends BaseFragment {

    private TextView tvStoreGroup;
    private TextView tvHouseRoom;
    private TextView tvHouseType;
    private TextView tvChannel;
    private TextView tvBuildingSpace;
    private TextView tvInnerSpace;
    private TextView tvSalesMan;
    private TextView tvInputTime;
    private TextView tvLandlordName;
    private TextView tvPriceName;
    private TextView tvPhoneNumber;
    private TextView tvPayWay;

    /**
     * Stays null until setDetail is called; while it is null, showData does nothing.
     */
    private ClueDetail detail = null; //房源详情信息
    List<TabEntity> userHonorificEntities = Arrays.asList(
            new TabEntity("先生【年轻男性】"),
            new TabEntity("小姐【年轻女性】"),
            new TabEntity("大哥【30-50岁】"),
            new TabEntity("女士【30-50岁】"),
            new TabEntity("叔叔【50-70岁】"),
            new TabEntity("阿姨【50-70岁】"),
            new TabEntity("爷爷【70岁以上】"),
            new TabEntity("奶奶【70岁以上】"));

    /**
     * Takes no arguments; the detail arrives later through setDetail.
     */
    public static ClueDetailsMsgFragment newInstance() {
        ClueDetailsMsgFragment frag = new ClueDetailsMsgFragment();
        return frag;
    }

    /**
     * Stores the detail and renders it at once, so calling it again with a new detail redraws
     * every field.
     */
    public void setDetail(ClueDetail detail) {
        this.detail = detail;
        showData();
    }

    @SuppressLint("SetTextI18n")
    public void showData() {
        if (detail != null) {

            // 门店组
            if (detail.getGroupName() != null && !detail.getGroupName().equals("") && detail.getGroupName().length() > 0) {
                tvStoreGroup.setText((TextUtils.isEmpty(detail.getStoreName()) ? "" : detail.getStoreName()) + (TextUtils.isEmpty(detail.getGroupName()) ? "" : detail.getGroupName()));
            } else {
                tvStoreGroup.setText(TextUtils.isEmpty(detail.getStoreName()) ? "" : detail.getStoreName());
            }
            // 室厅厨卫
            tvHouseRoom.setText(detail.getBedroom() + "室" + detail.getLivingroom() + "厅" + detail.getKitchen() + "厨" + detail.getBathroom() + "卫");
            // 房源类型
            tvHouseType.setText(detail.getHousingTypeStr());
            // 渠道
            tvChannel.setText(TextUtils.isEmpty(detail.getChannelDicStr()) ? "无" : detail.getChannelDicStr());
            // 建筑面积
            tvBuildingSpace.setText(TextUtils.isEmpty(detail.getBuildingSpace()) ? "0㎡" : CommonUtils.formatEffectivePrice(detail.getBuildingSpace()) + "㎡");
            // 内部面积
            tvInnerSpace.setText(!TextUtils.isEmpty(detail.getInsideSpace()) ? CommonUtils.formatEffectivePrice(detail.getInsideSpace()) + "㎡" : "0㎡");
            // 销售员
            tvSalesMan.setText(TextUtils.isEmpty(detail.getSalesmanStr()) ? "无" : detail.getSalesmanStr());
            // 录入时间
            tvInputTime.setText(TextUtils.isEmpty(detail.getCreateTime()) ? "无" : detail.getCreateTime());

            // 业主姓名
            String csName = TextUtils.isEmpty(detail.getSurname()) ? "无" : detail.getSurname();
            // 称呼类型
            int csType = Integer.parseInt(TextUtils.isEmpty(detail.getSurnameType()) ? "0" : detail.getSurnameType());

            // The title text is appended directly after the name, so surname "X" with type text
            // "先生" shows "X先生". Without type text, only the name or "无" is shown.
            if (!TextUtils.isEmpty(detail.getSurnameTypeStr())) {
                tvLandlordName.setText(csName + detail.getSurnameTypeStr());
            } else {
                tvLandlordName.setText(csName);
            }

            // 价格
            tvPriceName.setText(TextStringUtils.subZeroAndDot(detail.getJoePrice()));

            // 电话号码
            String clPhone = !TextUtils.isEmpty(detail.getSalesmanPhone()) ? detail.getSalesmanPhone() : "";
            // Shows the salesman's phone, left empty rather than "无" when missing.
            tvPhoneNumber.setText(clPhone);

            // 付款方式
            String clPayWay = !TextUtils.isEmpty(detail.getPaymentMethodStr()) ? detail.getPaymentMethodStr() : "无";
            tvPayWay.setText(clPayWay);
        }
    }

    @Override
    protected void initView() {
        tvStoreGroup = (TextView) findViewById(R.id.tv_store_group);
        tvHouseRoom = (TextView) findViewById(R.id.tv_house_room);
        tvHouseType = (TextView) findViewById(R.id.tv_house_type);
        tvChannel = (TextView) findViewById(R.id.tv_channel);
        tvBuildingSpace = (TextView) findViewById(R.id.tv_building_space);
        tvInnerSpace = (TextView) findViewById(R.id.tv_inner_space);
        tvSalesMan = (TextView) findViewById(R.id.tv_sales_man);
        tvInputTime = (TextView) findViewById(R.id.tv_input_time);
        tvLandlordName = (TextView) findViewById(R.id.tv_landlord_name);
        tvPriceName = (TextView) findViewById(R.id.tv_price_name);
        tvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        tvPayWay = (TextView) findViewById(R.id.tv_pay_way);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_details_msg;
    }
}
