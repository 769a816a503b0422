/*
 * Shows achievement lists on four pager pages, corporate or personal by type, with a drop-down
 * popup that switches between two time modes. After the views are found, initData builds the two
 * mode items and the tab listeners, then acceptStatus asks the server for the current mode. Only a
 * successful reply sets timeType, marks the matching item, builds the popup and builds the pages
 * with that mode. The popup list shares its GrideData objects with ztItem, so a pick updates the
 * same color flags, changes timeType and posts it on EventBus. Tab clicks and pager swipes stay in
 * step through setMListText.
 */
package com.velvorio.module_zz.business.landlord.yeji_msg;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.business.landlord.yeji_list.geren.PersonalPerformanceForCFFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.geren.PersonalPerformanceForSDFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.geren.PersonalPerformanceForSFFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.geren.PersonalPerformanceForXYFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.gongsi.CorporatePerformanceForCFFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.gongsi.CorporatePerformanceForSDFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.gongsi.CorporatePerformanceForSFFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.gongsi.CorporatePerformanceForXYFragment;
import com.velvorio.module_zz.model.CommonResponseModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToastUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CommonPopupWindow;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 业绩更多信息
 */
public class AchievementMoreFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout xxRl;
    private TextView sfRb, cfRb, sdRb, xyRb;
    /**
     * Tab labels in page order; index i here matches page i, which setMListText relies on.
     */
    private List<TextView> mListText = new ArrayList<>();
    private ViewPager vpList;
    /**
     * Chooses corporate or personal pages in initViewPager; any other value leaves the pager with
     * no pages.
     */
    private int type = 1; // 1:公司;2:个人
    /**
     * Starts at 1 and is overwritten by the server reply and by popup picks; the reply keeps 1
     * when its data is neither 1 nor 2.
     */
    private int timeType = 1; // 1:按信息录入 2:按合同开始
    /**
     * Comma-separated; only the part after the first comma is read, to choose the first page
     * shown.
     */
    private String select = "";

    private LinearLayout moreLl;
    private ImageView moreIv;
    private TextView moreTv;
    /**
     * Built only in the success branch of acceptStatus; dismissed on a pick and shown again from
     * more_ll.
     */
    private CommonPopupWindow one_PopupWindow;
    // 状态
    private RBaseAdapter popAdapterZt;

    /**
     * The two time-mode items; their color flags mark the selected one and are shared with the
     * popup's array.
     */
    private List<GrideData> ztItem = new ArrayList<>();


    /**
     * Fields are set directly; newInstance also keeps them in the arguments, from which initView
     * takes them back if the system recreates the fragment.
     */
    private void setInstanceData(int type, String select) {
        this.type = type;
        this.select = select;
    }

    /**
     * 实例化
     */
    public static AchievementMoreFragment newInstance(int type, String select) {
        AchievementMoreFragment fragment = new AchievementMoreFragment();
        fragment.setInstanceData(type, select);
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("select", select);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievement_more;
    }

    @Override
    protected void initView() {
        // containsKey covers a fragment made without newInstance, which keeps the defaults type 1
        // and empty select.
        if (getArguments() != null && getArguments().containsKey("type")) {
            setInstanceData(getArguments().getInt("type"), getArguments().getString("select"));
        }
        xxRl = (LinearLayout) findViewById(R.id.xx_rl);
        sfRb = (TextView) findViewById(R.id.sf_rb);
        cfRb = (TextView) findViewById(R.id.cf_rb);
        sdRb = (TextView) findViewById(R.id.sd_rb);
        xyRb = (TextView) findViewById(R.id.xy_rb);
        moreLl = (LinearLayout) findViewById(R.id.more_ll);
        moreTv = (TextView) findViewById(R.id.more_tv);
        moreIv = (ImageView) findViewById(R.id.more_iv);

        vpList = (ViewPager) findViewById(R.id.vp_list);
        // initData needs the views found above, since it puts them in mListText and sets listeners
        // on them.
        initData();
    }

    private void initData() {
        // Both lists are cleared first so a second initView does not double the items or the tabs.
        ztItem.clear();
        // Both items share the same ascription, which makes them one single-choice group in the
        // popup click handler.
        GrideData data = new GrideData(1, "按信息录入", 1, "状态");
        GrideData data1 = new GrideData(1, "按合同开始", 1, "状态");
        ztItem.add(data);
        ztItem.add(data1);

        mListText.clear();
        mListText.add(sfRb);
        mListText.add(cfRb);
        mListText.add(sdRb);
        mListText.add(xyRb);
        setOnclickListeners(this, sfRb, cfRb, sdRb, xyRb, moreLl);
        // 设置筛选
        acceptStatus(type);
    }


    @Override
    public void onClick(View v) {
        // Page indices here must match the order built in initViewPager; the pager listener then
        // styles the matching tab.
        switch (v.getId()) {
            case R.id.sf_rb:
                vpList.setCurrentItem(0);
                break;
            case R.id.cf_rb:
                vpList.setCurrentItem(1);
                break;
            case R.id.sd_rb:
                vpList.setCurrentItem(2);
                break;
            case R.id.xy_rb:
                vpList.setCurrentItem(3);
                break;
            case R.id.more_ll:
                // Shows the popup below more_ll; that popup is the one created in the success
                // branch of acceptStatus.
                initDownUpText("1", v);
                break;
        }
    }

    private void acceptStatus(int type) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        // The progress dialog spans the request through Before and Finished.
        HttpUtils.get(proConText, HttpUrlC.getAchievementStatus(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                CommonResponseModel acceptStatus = GsonUtils.parseFromJson(s, CommonResponseModel.class);
                if (acceptStatus == null) {
                    ToasterUtils.show("网络连接出错");
                    return;
                }
                if ("200".equals(acceptStatus.getCode())) {
                    // Concatenating with an empty string makes a null data read as the text null,
                    // which matches neither branch, so timeType stays 1 and no item is marked.
                    if ("1".equals("" + acceptStatus.getData())) {
                        timeType = 1;
                        moreTv.setText("按信息录入");
                        ztItem.get(0).color = true;

                    } else if ("2".equals("" + acceptStatus.getData())) {
                        timeType = 2;
                        moreTv.setText("按合同开始");
                        ztItem.get(1).color = true;
                    }

                    // Popup and pager are built only here, so the pager has no pages until the
                    // status reply comes back with code 200.
                    one_PopupWindow = ShowpopupWindow(moreLl);
                    initViewPager();
                } else {
                    if (!TextUtils.isEmpty(acceptStatus.getMessage())) {
                        ToastUtils.show(proConText, acceptStatus.getMessage());
                    }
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
     * 处理点击效果
     *
     * @param pos 点击选中的位置
     */
    private void setMListText(int pos) {
        // A pos outside 0 to 3 leaves every label plain.
        for (int i = 0; i < mListText.size(); i++) {
            mListText.get(i).getPaint().setFakeBoldText(i == pos);//设置粗体
            mListText.get(i).setTextColor(Color.parseColor(i == pos ? "#00332C" : "#5c6665"));
        }
    }

    /**
     * 初始化ViewPager,Fragment数据
     */
    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();

        // Only some page factories take select; the others get just type and timeType. A type
        // other than 1 or 2 leaves the list empty.
        if (type == 1) {
            list.add(CorporatePerformanceForSFFragment.newInstance(type, timeType, select));
            list.add(CorporatePerformanceForCFFragment.newInstance(type, timeType, select));
            list.add(CorporatePerformanceForSDFragment.newInstance(type, timeType, select));
            list.add(CorporatePerformanceForXYFragment.newInstance(type, timeType));
        } else if (type == 2) {
            list.add(PersonalPerformanceForSFFragment.newInstance(type, timeType, select));
            list.add(PersonalPerformanceForCFFragment.newInstance(type, timeType, select));
            list.add(PersonalPerformanceForSDFragment.newInstance(type, timeType));
            list.add(PersonalPerformanceForXYFragment.newInstance(type, timeType));
        }



        vpList.setAdapter(new FragmentAdapter(getChildFragmentManager(), list));
        // Both swipes and setCurrentItem calls report here, keeping tab styling on the current
        // page.
        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setMListText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The second comma part of select is read only when it exists. Only "cf", "sf" and "sd"
        // move the pager. Any other second part leaves page 0 with no tab highlighted.
        String[] selectParts = select.split(",");
        String second = selectParts.length > 1 ? selectParts[1] : "";
        // setCurrentItem to another page also fires onPageSelected; the direct setMListText calls
        // matter for page 0, which is already current and so gets no callback.
        if (second.equals("cf")) {
            vpList.setCurrentItem(1);
            setMListText(1);
        } else if (second.equals("sf")) {
            vpList.setCurrentItem(0);
            setMListText(0);
        } else if (second.equals("sd")) {
            vpList.setCurrentItem(2);
            setMListText(2);
        }
    }


    /**
     * 第一层弹出
     *
     * @param v
     */
    public CommonPopupWindow ShowpopupWindow(View v) {
        // The popup fills the screen and its content is filled by getChildView when created; v is
        // the anchor, and only more_ll gets the time-mode list.
        final CommonPopupWindow one_PopupWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_door_new)
                .setWidthAndHeight(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1.0f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (v.getId() == R.id.more_ll) {
                            // toArray copies references, so the array holds the same objects as
                            // ztItem and color changes made by the click handler show in ztItem
                            // too.
                            Popup(view, ztItem.toArray(new GrideData[ztItem.size()]), "zt");
                        }
                    }
                })
                .setOutsideTouchable(true)//设置外部是否可以点击
                .create();
        // Focusable so the popup takes focus; setTouch then adds the outside-touch and dismiss
        // handling.
        one_PopupWindow.setFocusable(true);
        one_PopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        one_PopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTouch(one_PopupWindow);
        return one_PopupWindow;
    }


    /**
     * 根据数据初始化一个popup的 recyclerview
     */
    public void Popup(View view, GrideData[] arrayList, String msg) {
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        TextView reset = (TextView) view.findViewById(R.id.reset);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        // 24 spans per row, each item taking its spanCount of them: spanCount 12 puts two items on
        // a row, 24 puts one.
        final GridLayoutManager manager = new GridLayoutManager(proConText, 24, GridLayoutManager.VERTICAL, false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initPopRecyclerView(arrayList, mRecyclerView, "dm");
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Indexes the same array the adapter shows, so positions match one to one.
                return arrayList[position].spanCount;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        // Reset and confirm are hidden because a pick applies at once in the click handler.
        reset.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
    }

    /**
     * 第二层Popup初始化数据
     *
     * @param arrayList
     * @param mRecyclerView
     * @param msg
     */
    private void initPopRecyclerView(final GrideData[] arrayList, RecyclerView mRecyclerView, String msg) {
        // Arrays.asList wraps the array without copying, so adapter items and arrayList are the
        // same objects.
        popAdapterZt = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, Arrays.asList(arrayList)) {
            @Override
            public void convert(BaseViewHolder helper, GrideData item) {
                // Every section is hidden first because holders are recycled; only the text
                // section is shown again, for viewType 1.
                helper.setGone(R.id.ll_title, true);
                helper.setGone(R.id.textview_bg, true);
                helper.setGone(R.id.ll_text_view_ll, true);
                helper.setGone(R.id.view, true);
                helper.setGone(R.id.view1, true);
                helper.setGone(R.id.ll_image_view, true);

                if (item.viewType == 1) {
                    helper.setGone(R.id.ll_text_view_ll, false);
                    helper.setText(R.id.textview, item.data);
                }
                TextView textView = (TextView) helper.getView(R.id.textview);
                // The color flag marks the selected item.
                if (item.color) {
                    textView.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        };
        mRecyclerView.setAdapter(popAdapterZt);
        popAdapterZt.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggle, then clear the others in the same ascription group, so at most one item
                // per group stays selected. Example: flags [true, false], tap position 1 gives
                // [false, true]; tapping a selected item clears it.
                arrayList[position].color = !arrayList[position].color;
                for (int i = 0; i < arrayList.length; i++) {
                    if (arrayList[i].ascription.equals(arrayList[position].ascription)) {
                        if (i != position) {
                            arrayList[i].color = false;
                        }
                        // Every item of the group is redrawn, the tapped one included.
                        popAdapterZt.notifyItemChanged(i);
                    }
                }

                // Only a tap that turns an item on acts; a tap that turns it off posts nothing and
                // leaves timeType as it was.
                if (arrayList[position].color) {
                    if (arrayList[position].ascription.equals("状态")) {
                        // The label text decides timeType; a label other than these two leaves
                        // timeType unchanged yet still updates the text and posts.
                        switch (arrayList[position].data) {
                            case "按信息录入":
                                timeType = 1;
                                break;
                            case "按合同开始":
                                timeType = 2;
                                break;
                        }
                        moreTv.setText(arrayList[position].data);
                        if (one_PopupWindow != null) {
                            one_PopupWindow.dismiss();
                        }
                        // Posted after timeType is set, so the event carries the new mode.
                        eventPostData();
                    }
                }
            }
        });
    }

    /**
     * 设置PopupWindow的外部可以点击
     */
    public void setTouch(final CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getY is relative to v, the popup's view; getRawX and getRawY are screen
                // coordinates.
                int submit_area_y = (int) event.getY(); // 获取点击y坐标
                int touchY = (int) event.getRawY(); // 获取点击Y坐标
                int touchX = (int) event.getRawX(); // 获取点击X坐标
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Dismisses when the press lies below the bottom of submit_area within the
                    // popup, or above the bottom edge of xx_rl.
                    int submit_area_location = v.findViewById(R.id.submit_area).getBottom();
                    int title_bottom = findViewById(R.id.xx_rl).getBottom();
                    if (submit_area_y > submit_area_location || touchY < title_bottom) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    // A press on more_ll dismisses, which resets the arrow through the dismiss
                    // listener, and then initDownUpText sets the arrow up and shows the popup
                    // again.
                    if (isTouchPointInView(findViewById(R.id.more_ll), touchX, touchY)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText("1", findViewById(R.id.more_ll));
                    }
                }
                // Returning false lets the popup handle the touch as usual after these checks.
                return false;
            }
        });
        //设置PopupWindow消失时重置朝向
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismiss, whatever closed the popup.
                initDownUpT();
            }
        });
    }

    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        // Screen coordinates, matching the raw touch values; bounds are inclusive. Example:
        // location (100, 300) with measured size 200 by 50 accepts x 100 to 300 and y 300 to 350.
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    /**
     * 处理筛选点击后图标变换
     *
     * @param type
     */
    private void initDownUpText(String type, View v) {
        // Only "1" is handled; any other value does nothing.
        switch (type) {
            case "1":
                moreTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                moreIv.setImageResource(R.mipmap.list_up);
                // Shows one_PopupWindow below v with offset 0.
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, v, 0);
                break;
        }
    }

    /**
     * 处理筛选点击后图标变换
     */
    private void initDownUpT() {
        moreTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        moreIv.setImageResource(R.mipmap.list_down);
    }

    private void eventPostData() {
        // Carries timeType with a tag and this class's name so EventBus subscribers can tell the
        // event apart.
        EventBus.getDefault().post(new EventBusModel("eventPostData", "AchievementMoreFragment", timeType));
    }
}
