/*
 * Binds one room's action buttons in a list and sends each tap to a listener, together with the
 * room's row index and the room object. With more than eight actions the adapter starts collapsed.
 * getItemCount caps the list at eight, and convert turns the eighth slot into a "更多操作" (more
 * actions) button. Tapping that button flips status and redraws every item. Each bind also reads
 * the stored permission list and dims any button whose permission is missing.
 */
package com.velvorio.module_zz.model;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.listeners.ListLandRoomActionListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.tools.AuthUtils;
import com.velvorio.tools.PreferencesUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class LandRoomButtonAdapter extends RBaseAdapter<ListLandRoomButton> {

    /**
     * Row position of the owning room, passed back unchanged on every action tap together with
     * landlord.
     */
    private int index;
    private ListLandRoom landlord;
    private ListLandRoomActionListener actionListener;
    /**
     * 0 while collapsed and 1 once the more button has been tapped; nothing in this class sets it
     * back to 0, so the list stays expanded for the adapter's lifetime.
     */
    private int status;

    public LandRoomButtonAdapter(int layoutResId, List<ListLandRoomButton> data, int index, ListLandRoom landlord, ListLandRoomActionListener actionListener) {
        super(layoutResId, data);
        this.index=index;
        this.landlord=landlord;
        this.actionListener=actionListener;
        status=0;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListLandRoomButton listLandlordButton) {
        RoundTextView view=helper.getView(R.id.tv_button);
        // Read once per bind and captured by the click listener below, so the listener tests the
        // position the view had when it was bound.
        final int position=helper.getLayoutPosition();
        view.setText(listLandlordButton.getName());
        //按钮超过8个且未展开时，第8个按钮显示为“更多操作”，点击后展开全部
        view.getDelegate().setBackgroundColor(Color.parseColor(status==0&&position==7&&getData().size()>8?"#F2F5F4":"#FFFFFF"));
        view.getDelegate().setStrokeColor(Color.parseColor(status==0&&position==7&&getData().size()>8?"#F2F5F4":"#E3E5E5"));
        view.setText(status==0&&position==7&&getData().size()>8?"更多操作":listLandlordButton.getName());
        view.setTextColor(Color.parseColor(status==0&&position==7&&getData().size()>8?"#5C6665":"#454D4B"));
        // Runs after the default colours are set so that a missing permission overrides them; the
        // check uses the item's real name, not the label shown.
        setAuth(view,listLandlordButton);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same test as the styling above. With 12 buttons, tapping position 7 while
                // collapsed sets status to 1 and redraws all 12, and the eighth slot is then
                // rebound with its own name. With exactly 8 buttons the test is false and all
                // eight act normally.
                if (status==0&&position==7&&getData().size()>8){
                    status=1;
                    LandRoomButtonAdapter.this.notifyDataSetChanged();
                }else{
                    actionListener.doLandlordAction(index,landlord,listLandlordButton);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
       // Example: 5 buttons gives 5, and 10 buttons gives 8 while collapsed and 10 once status is
       // 1.
       return status==0&&getData().size()>8?8:getData().size();
    }

    //无对应权限时按钮置灰
    private void setAuth(RoundTextView tvButton, ListLandRoomButton listLandlordButton) {
        // Read on each bind, so a changed permission list shows up at the next redraw.
        String authList=PreferencesUtils.getString(getContext(),"authList","");
        //登记租客权限
        if (!AuthUtils.isBaseAuth(authList,"|whole_room_add_tenant|")&&listLandlordButton.getName().equals("登记租客")){
            setButton(tvButton);
        }
        //创建优惠权限
        if (!AuthUtils.isBaseAuth(authList,"|whole_room_insert_coupon|")&&listLandlordButton.getName().equals("优惠活动")){
            setButton(tvButton);
        }
        //完善租客权限
        if (!AuthUtils.isBaseAuth(authList,"|whole_perfect_housing_tenant|")&&listLandlordButton.getName().equals("完善租客")){
            setButton(tvButton);
        }
        //租客退房权限
        if (!AuthUtils.isBaseAuth(authList,"|whole_room_tenant_change_house|")&&listLandlordButton.getName().equals("租客退房")){
            setButton(tvButton);
        }
        //租客转换租权限
        if (!AuthUtils.isBaseAuth(authList,"|whole_room_tenant_change_sublet|")&&(listLandlordButton.getName().equals("租客转租")||listLandlordButton.getName().equals("租客换房"))){
            setButton(tvButton);
        }
        //租客续约权限
        if (!AuthUtils.isBaseAuth(authList,"|whole_room_tenant_sublet_renew|")&&(listLandlordButton.getName().equals("租客续约")||listLandlordButton.getName().equals("租客延期"))){
            setButton(tvButton);
        }
        //设为冻结权限
        if (!AuthUtils.isBaseAuth(authList,"|whole_freeze_room|")&&(listLandlordButton.getName().equals("设为冻结")||listLandlordButton.getName().equals("取消冻结"))){
            setButton(tvButton);
        }
        //修改租客权限
        if (!AuthUtils.isBaseAuth(authList,"|whole_housing_tenant_update|")&&listLandlordButton.getName().equals("修改租客")){
            setButton(tvButton);
        }
    }

    /**
     * Gives the background and text a half-transparent colour through the 7f alpha prefix of the
     * #AARRGGBB form; the stroke and the click listener stay as convert set them, so only the
     * colours change.
     */
    private void setButton(RoundTextView tvButton) {
        tvButton.getDelegate().setBackgroundColor(Color.parseColor("#7fF2F5F4"));
        tvButton.setTextColor(Color.parseColor("#7f5C6665"));
    }
}
