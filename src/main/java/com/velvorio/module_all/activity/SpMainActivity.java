/*
 * Approval home screen. The start overloads only open it when the approval_page menu permission
 * passes, and they carry an optional tab title and an optional list of approval types as extras.
 * initView reads the type list, binds the views and calls initData, which styles the tab strip,
 * wires the back and settings icons and builds the tabs through setTab. setTab shows four tabs
 * when setPermission finds any of its store or voucher approval codes and two tabs otherwise,
 * gives every fragment the same type list, and selects the tab named by indexMsg. The settings
 * icon opens a bubble dialog leading to the approval preferences screen or the explanation screen.
 */
package com.velvorio.module_all.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.dialog.BubbleSpSetDialog;
import com.velvorio.module_qtg.approve.QtgApproveActivity;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainOneFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainThereFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainTwoFragment;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.SpExplainActivity;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.NoScrollViewPager;
import com.velvorio.view.QuSlideTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批首页页面
 */
public class SpMainActivity extends BaseActivity implements View.OnClickListener {

    //Title
    private ImageView ivBack;
    private QuSlideTabLayout slideTablayout;
    private ImageView ivSet;
    private NoScrollViewPager vpList;

    /**
     * Tab titles. setTab replaces this array with the four-title or two-title set, and the tab
     * listener loops over its length, so it must match the number of tabs given to the layout.
     */
    private String mTitles[] = new String[]{"待我审批", "已审批", "我的发起", "全部"};
    /**
     * Fragments in the same order as mTitles, filled once by setTab and bound to the tab layout
     * together with the titles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * Title of the tab to open first, read from the indexMsg extra in setTab. Empty or missing
     * means the first tab.
     */
    private String indexMsg = "";
    //业务字段
    private List<String> spTypes = new ArrayList<>();

    /**
     * Opens the approval home with no preselected tab and no type list.
     */
    public static void start(Context context) {
        start(context, null);
    }

    /**
     * Both shorter overloads end in the three-argument version, so the permission check runs for
     * every entry point.
     */
    public static void start(Context context, String indexMsg) {
        start(context, indexMsg, null);
    }

    /**
     * Without the approval_page menu permission it shows a toast and starts nothing. Null extras
     * are stored as they are and handled later: setTab turns a null type list into an empty one
     * and opens tab 0 for a missing indexMsg.
     */
    public static void start(Context context, String indexMsg, ArrayList<String> spType) {
        if (!MdUtils.checkMenuPermission("approval_page", context)) {
            ToasterUtils.show("你的账号当前板块没有分配任何权限，无法查看数据。");
            return;
        }
        Intent intent = new Intent(context, SpMainActivity.class);
        intent.putExtra("indexMsg", indexMsg);
        intent.putExtra("spTypes", spType);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // This is null when start was called without a list; setTab replaces null with an empty
        // list before the fragments get it.
        spTypes = getIntent().getStringArrayListExtra("spTypes");
        ivBack = (ImageView) findViewById(R.id.iv_back);
        slideTablayout = findViewById(R.id.slide_tablayout);
        ivSet = (ImageView) findViewById(R.id.iv_set);
        vpList = (NoScrollViewPager) findViewById(R.id.vp_list);
        // A limit of 4 keeps all four pages alive, so switching tabs does not recreate
        // neighbouring fragments.
        vpList.setOffscreenPageLimit(4);
        // Runs after the views are bound, because initData and setTab use slideTablayout and
        // vpList.
        initData();

    }

    private void initData() {
        slideTablayout.setTabPadding(getResources().getDimension(R.dimen.dp_3_0));
        // Indicator and underline are hidden, so the selected tab is marked only by the text size,
        // colour and bold set in the tab listener.
        slideTablayout.setIndicatorHeight(0);
        slideTablayout.setUnderlineHeight(0);
        setOnclickListeners(this, ivBack, ivSet);
        setTab();
    }

    private void setTab() {
        // Makes sure every fragment receives a non-null list, possibly empty.
        if (spTypes == null) {
            spTypes = new ArrayList<>();
        }
        // With any qualifying approval code the user gets four tabs with arguments "1", "2", "3"
        // and "". Otherwise only the "3" and "" fragments remain, so the titles sit two positions
        // lower than in the four-tab layout.
        if (setPermission()) {
            vpList.setOffscreenPageLimit(4);
            mTitles = new String[]{"待我审批", "已审批", "我的发起", "全部"};
            mFragments.add(QtgSpMainFragment.newInstance("1", spTypes));
            mFragments.add(QtgSpMainOneFragment.newInstance("2", spTypes));
            mFragments.add(QtgSpMainTwoFragment.newInstance("3", spTypes));
            mFragments.add(QtgSpMainThereFragment.newInstance("", spTypes));
        } else {
            mTitles = new String[]{"我的发起", "全部"};
            mFragments.add(QtgSpMainTwoFragment.newInstance("3", spTypes));
            mFragments.add(QtgSpMainThereFragment.newInstance("", spTypes));
        }
        // Restyles every title on each selection. The selected title gets dp_18_0 text, opaque
        // black and fake bold; the others get dp_16_0 and semi-transparent black.
        OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                for (int i = 0; i < mTitles.length; i++) {
                    TextView view = slideTablayout.getTitleView(i);
                    view.setGravity(Gravity.BOTTOM);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == position ? getResources().getDimension(R.dimen.dp_18_0) : getResources().getDimension(R.dimen.dp_16_0));
                    view.setTextColor(Color.parseColor(i == position ? "#000000" : "#E6000000"));
                    view.getPaint().setFakeBoldText(i == position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
        slideTablayout.setOnTabSelectListener(tabSelectListener);
        // Titles and fragments are bound together here, so both must have the same length and
        // order.
        slideTablayout.setViewPager(vpList, mTitles, this, mFragments);
        indexMsg = getIntent().getStringExtra("indexMsg");
        // The listener is also called by hand so that the initial tab receives its selected
        // styling.
        if (TextUtils.isEmpty(indexMsg)) {
            slideTablayout.setCurrentTab(0);
            tabSelectListener.onTabSelect(0);
        } else {
            // indexMsg is matched against the visible titles, so one title maps to different
            // indexes in the two layouts. For example, "全部" is index 3 with four tabs and index 1
            // with two. setPermission runs again here and queries each code anew.
            if (setPermission()) {
                if (indexMsg.equals("待我审批")) {
                    slideTablayout.setCurrentTab(0);
                    tabSelectListener.onTabSelect(0);
                } else if (indexMsg.equals("已审批")) {
                    slideTablayout.setCurrentTab(1);
                    tabSelectListener.onTabSelect(1);
                } else if (indexMsg.equals("我的发起")) {
                    slideTablayout.setCurrentTab(2);
                    tabSelectListener.onTabSelect(2);
                } else if (indexMsg.equals("全部")) {
                    slideTablayout.setCurrentTab(3);
                    tabSelectListener.onTabSelect(3);
                } else {
                    slideTablayout.setCurrentTab(0);
                    tabSelectListener.onTabSelect(0);
                }
            } else {
                if (indexMsg.equals("我的发起")) {
                    slideTablayout.setCurrentTab(0);
                    tabSelectListener.onTabSelect(0);
                } else if (indexMsg.equals("全部")) {
                    slideTablayout.setCurrentTab(1);
                    tabSelectListener.onTabSelect(1);
                }
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sp_main;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_set:
                setBubbleDialog();
                break;
            default:

                break;
        }
    }

    /**
     * The dialog is anchored to the settings icon and cannot be dismissed by touching outside it.
     * UpdatePosition opens the approval preferences screen only when preferences_approval_set
     * passes and shows the auth tip otherwise. DelPosition opens the explanation screen without
     * any check.
     */
    private void setBubbleDialog() {
        BubbleSpSetDialog bubbleDialog = new BubbleSpSetDialog(this, "");
        bubbleDialog.setClickedView(ivSet);
        bubbleDialog.setClickListener(new BubbleSpSetDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() {
                if (checkPermission("|preferences_approval_set|")) {
                    startActivity(new Intent(SpMainActivity.this, QtgApproveActivity.class));
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }

            @Override
            public void DelPosition() {
                startActivity(new Intent(SpMainActivity.this, SpExplainActivity.class));
            }
        });
        bubbleDialog.setCanceledOnTouchOutside(false);
        bubbleDialog.show();
    }

    /**
     * Returns true when at least one of the 22 listed codes passes: the first-level and last-level
     * store approval and view codes for five suffixes, plus the two voucher codes. Every check
     * runs even after a match, and their order does not affect the result.
     */
    private boolean setPermission() {
        boolean flag = false;
        if (checkPermission("|agent_first_approval_store_t_r_e|")) {
            flag = true;
        }
        if (checkPermission("|agent_first_approval_look_store_t_r_e|")) {
            flag = true;
        }
        if (checkPermission("|agent_first_approval_store_h_r|")) {
            flag = true;
        }
        if (checkPermission("|agent_first_approval_look_store_h_r|")) {
            flag = true;
        }
        if (checkPermission("|agent_first_approval_store_t_out|")) {
            flag = true;
        }
        if (checkPermission("|agent_first_approval_look_store_t_out|")) {
            flag = true;
        }
        if (checkPermission("|agent_first_approval_store_h_out|")) {
            flag = true;
        }
        if (checkPermission("|agent_first_approval_look_store_h_out|")) {
            flag = true;
        }
        if (checkPermission("|agent_first_approval_store_delivery|")) {
            flag = true;
        }
        if (checkPermission("|agent_first_approval_look_store_delivery|")) {
            flag = true;
        }
        if (checkPermission("|agent_last_approval_store_t_r_e|")) {
            flag = true;
        }
        if (checkPermission("|agent_last_approval_look_store_t_r_e|")) {
            flag = true;
        }
        if (checkPermission("|agent_last_approval_store_h_r|")) {
            flag = true;
        }
        if (checkPermission("|agent_last_approval_look_store_h_r|")) {
            flag = true;
        }
        if (checkPermission("|agent_last_approval_store_t_out|")) {
            flag = true;
        }
        if (checkPermission("|agent_last_approval_look_store_t_out|")) {
            flag = true;
        }
        if (checkPermission("|agent_last_approval_store_h_out|")) {
            flag = true;
        }
        if (checkPermission("|agent_last_approval_look_store_h_out|")) {
            flag = true;
        }
        if (checkPermission("|agent_last_approval_store_delivery|")) {
            flag = true;
        }
        if (checkPermission("|agent_last_approval_look_store_delivery|")) {
            flag = true;
        }
        if (checkPermission("|approval_store_vouchers|")) {
            flag = true;
        }
        if (checkPermission("|approval_look_store_vouchers|")) {
            flag = true;
        }
        return flag;
    }
}
