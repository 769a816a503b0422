/*
 * Shows a table of overdue income rows (property name, amount, days overdue) for a landlord,
 * loaded for the dayType passed to newInstance. When dayType is 0, a filter bar appears with three
 * dropdowns: store, control-day range and rental type. initView reads the stored business-type
 * string, binds views, sets up the adapter, runs the unfiltered request and wires the dropdown
 * toggles, in that order, because later steps use the views and arrays that earlier steps fill.
 * Choosing "不限" in any dropdown reruns the dayType request; any other choice sets one of currDm,
 * currKzhi or currLeix, clears the other two and sends the filtered request, so only one filter
 * applies at a time.
 */
package com.velvorio.module_zz.business.landlord.daiban_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_zz.business.landlord.bean.ChaoqiBeans;
import com.velvorio.module_zz.model.FindStoreModel;
import com.velvorio.module_zz.model.MsgListBean;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ChaoqiFragment extends BaseFragment {
    /**
     * Stays 9 when the fragment is created without newInstance; only 0 shows the filter bar.
     */
    private int dayType=9;
    private RecyclerView xqlist;
    private NewChaoqiDetailAdapter detailAdapter;
    private TextView title1,title2,title3;
    private RoundRelativeLayout fLayLeixing,fLayKzhi,flayDianmian;
    private LinearLayout fshaixuan;
    private TextView dmRoom,fKzhiSx,tv_vacancy;
    private ImageView land_room_dm_iv,iv_bed,iv_vacancy;
    /**
     * Labels for the control-day dropdown; the handler sends the chosen position rather than the
     * label, so the order of this array is the request value.
     */
    private String kongzhiBean[]={"不限","15-20天","21-30天","30天以上"};
    /**
     * Starting list only; startMsg replaces it with "不限" plus the types the stored business string
     * allows.
     */
    private String leixingBean[]={"不限","整租","合租","集中"};
    private String yewu="";
    public void setDayType(int dayType){
        this.dayType=dayType;
    }

    /**
     * Sets dayType before the fragment is attached, so initView already sees it when it loads
     * data.
     */
    public static ChaoqiFragment newInstance(int dayType) {
        ChaoqiFragment fragment = new ChaoqiFragment();
        fragment.setDayType(dayType);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_chaoqi;
    }

    @Override
    protected void initView() {
        // startMsg must run before clicks so the type dropdown uses the reduced leixingBean; vb
        // must run before initList and initDetail, which use the bound views.
        startMsg();
        vb();
        initList();
        initDetail();
        clicks();
    }

    //2为整租,3为合租,1为集中
    private void startMsg() {
        // The stored string holds type digits, and each digit present enables one option below.
        yewu= PreferencesUtils.getString(getContext(),"Gsyw");
        shezhiquanxian(); //设置权限
    }

    /**
     * 设置权限
     */
    private void shezhiquanxian() {
        // With a stored value of "23" the result is {"不限","整租","合租"}; with null only "不限" remains;
        // the option order is fixed here whatever the digit order in the string.
        List mdata=new ArrayList();
        mdata.add("不限");
        if(yewu!=null) {
            if(yewu.contains("2")) {
                mdata.add("整租");
            }
            if(yewu.contains("3")) {
                mdata.add("合租");
            }
            if(yewu.contains("1")) {
                mdata.add("集中");
            }
        }
        leixingBean=new String[mdata.size()];
        for (int i = 0; i < mdata.size(); i++) {
            leixingBean[i]= (String) mdata.get(i);
        }
    }

    private void vb() {
        xqlist = findViewById(R.id.cqlist);
        title3 = findViewById(R.id.cqtitle3);
        title1 = findViewById(R.id.cqtitle1);
        title2 = findViewById(R.id.cqtitle2);
        flayDianmian = findViewById(R.id.cqlayDianmian);
        fLayKzhi = findViewById(R.id.cqLayKzhi);
        fLayLeixing = findViewById(R.id.cqLayLeixing);
        fshaixuan = findViewById(R.id.cqshaixuan);
        dmRoom = findViewById(R.id.cqDmRoom);
        fKzhiSx = findViewById(R.id.cqSx);
        tv_vacancy=findViewById(R.id.tv_vacancy);
        land_room_dm_iv=findViewById(R.id.land_room_dm_iv);
        iv_bed=findViewById(R.id.iv_bed);
        iv_vacancy=findViewById(R.id.iv_vacancy);
    }
    private void initList() {
        // Only dayType 0 offers filtering; other values show the list without the filter bar.
        if(dayType==0){
            fshaixuan.setVisibility(View.VISIBLE);
        }else{
            fshaixuan.setVisibility(View.GONE);
        }
        xqlist.setLayoutManager(new LinearLayoutManager(getContext()));
        detailAdapter = new NewChaoqiDetailAdapter();
        xqlist.setAdapter(detailAdapter);
    }

    private void initDetail(){
        // Loads the list for the current dayType with no filters; the empty start and finish
        // callbacks mean no progress dialog here; every "不限" choice also comes back to this
        // method.
        ConnIntegrateUtils.getInstance().exceedIncomeTable(getContext(), dayType, data -> {
            ChaoqiBeans chaoqiBeans = GsonUtils.parseFromJson(data, ChaoqiBeans.class);
            // Like the store lookup, this checks for a null parse result.
            if(chaoqiBeans==null){
                ToasterUtils.show("网络访问失败");
                return;
            }
            // Any code other than "200" shows the server message and leaves the current rows as
            // they are.
            if (!chaoqiBeans.getCode().equals("200")) {
                ToasterUtils.show(chaoqiBeans.getMessage());
                return;
            }
            title1.setText("楼盘名称");
            title2.setText("金额");
            title3.setText("逾期天数");
            // Clearing before adding makes each load replace the rows instead of appending to
            // them.
            detailAdapter.getData().clear();
            detailAdapter.addData(chaoqiBeans.getData());
            detailAdapter.notifyDataSetChanged();
        }, () -> {}, () -> {});
    }
    /**
     * These three filter values are what updateList sends; after a dropdown choice at most one is
     * non-null, because each choice resets the other two.
     */
    private String currDm=null; //当前店面id
    private String currKzhi=null; //当前控制天数
    private String currLeix=null; //当前类型
    private void updateList() {
        // Sends the three filter fields, of which the unset ones are null; the result handling is
        // the same as in initDetail.
        ConnIntegrateUtils.getInstance().exceedIncomeTable2(getContext(),currLeix, currDm, currKzhi, data -> {
            ChaoqiBeans chaoqiBeans = GsonUtils.parseFromJson(data, ChaoqiBeans.class);
            if(chaoqiBeans==null){
                ToasterUtils.show("网络访问失败");
                return;
            }
            if (!chaoqiBeans.getCode().equals("200")) {
                ToasterUtils.show(chaoqiBeans.getMessage());
                return;
            }
            title1.setText("楼盘名称");
            title2.setText("金额");
            title3.setText("逾期天数");
            detailAdapter.getData().clear();
            detailAdapter.addData(chaoqiBeans.getData());
            detailAdapter.notifyDataSetChanged();
        }, () -> {}, () -> {});
    }

    /**
     * Flags recording whether each dropdown is open, so a second tap on the same button closes it
     * instead of building a new popup.
     */
    private boolean isClickdm,isClickkz,isClicklx;
    private void clicks() {
        //店面
        flayDianmian.setOnClickListener(v -> {
            // If open, restore the label and close the popup; if closed, build and show this
            // dropdown, close the other two, and pass this button's label and arrow to clickTips
            // ahead of the other two pairs.
            if(isClickdm){
                YjwTools.getInstance().unBtn(dmRoom,land_room_dm_iv);
                if(popDm!=null) {
                    popDm.dismiss();
                }
                isClickdm=false;
            }else{
                // The store popup is created only when the store request returns, so right after
                // this call popDm is still null or the previous popup.
                dmPopupWinodw();
                if(popZt!=null) {
                    popZt.dismiss();
                }
                if(popLx!=null) {
                    popLx.dismiss();
                }
                YjwTools.getInstance().clickTips(dmRoom,land_room_dm_iv,fKzhiSx,iv_bed,tv_vacancy,iv_vacancy);
                isClickdm=true;
            }
        });
        //控制天数
        fLayKzhi.setOnClickListener(v ->{
            if(isClickkz){
                YjwTools.getInstance().unBtn(fKzhiSx,iv_bed);
                popZt.dismiss();
                isClickkz=false;
            }else{
                ztPopupWinodw();
                if(popDm!=null) {
                    popDm.dismiss();
                }
                if(popLx!=null) {
                    popLx.dismiss();
                }
                YjwTools.getInstance().clickTips(fKzhiSx,iv_bed,dmRoom,land_room_dm_iv,tv_vacancy,iv_vacancy);
                isClickkz=true;
            }
        });
        //类型
        fLayLeixing.setOnClickListener(v ->{
            if(isClicklx){
                YjwTools.getInstance().unBtn(tv_vacancy,iv_vacancy);
                popLx.dismiss();
                isClicklx=false;
            }else{
                lxPopupWinodw();
                if(popDm!=null) {
                    popDm.dismiss();
                }
                if(popZt!=null) {
                    popZt.dismiss();
                }
                YjwTools.getInstance().clickTips(tv_vacancy,iv_vacancy,fKzhiSx,iv_bed,dmRoom,land_room_dm_iv);
                isClicklx=true;
            }
        });
    }

    /**
     * The latest popup of each dropdown, kept so the click handlers can dismiss it; every open
     * builds a new one.
     */
    private PopupWindow popDm,popZt,popLx;
    private void dmPopupWinodw() {
        List mdata=new ArrayList();
        // 请求店面列表
        ConnIntegrateUtils.getInstance().findStore(getContext(), data -> {
            FindStoreModel findStoreModel= GsonUtils.parseFromJson(data, FindStoreModel.class);
            if(findStoreModel==null){
                ToasterUtils.show("网络访问失败");
                return;
            }
            if(!"200".equals(findStoreModel.getCode())){
                ToasterUtils.show(findStoreModel.getMessage());
                return;
            }
            // Entry 0 of the returned store list becomes the "不限" option with an empty id; entries
            // from index 1 on are listed with their store id and name.
            for (int i = 0; i < findStoreModel.getData().size(); i++) {
                MsgListBean list=new MsgListBean();
                if(i==0){
                    list.setId("");
                    list.setMsg("不限");
                }else {
                    list.setId(findStoreModel.getData().get(i).getStoreId());
                    list.setMsg(findStoreModel.getData().get(i).getStoreName());
                }
                mdata.add(list);
            }
            popDm = YjwTools.getInstance().ShowPOPList(flayDianmian, getContext(),mdata,(landlord,pos)->{
                dmRoom.setText(landlord.getMsg());
                // Matched on the label: "不限" reloads the unfiltered list, and any other item
                // filters by that store id alone.
                if(landlord.getMsg().equals("不限")){
                    initDetail();
                }else{
                    currLeix=null; //查看全部
                    currKzhi=null; //控制 全部
                    currDm=landlord.getId(); //获取id
                    updateList();
                }
                // Picking an item also resets the button and its flag, so the next tap opens a
                // fresh dropdown.
                YjwTools.getInstance().unBtn(dmRoom,land_room_dm_iv);
                isClickdm=false;
            });
            popDm.showAsDropDown(flayDianmian);
        },()->{
            //        等待
            showProgressDialog();
        },()->{
            //        请求结束调用
            removeProgressDialog();
        });

    }

    private void ztPopupWinodw(){
        List mdata=new ArrayList();
        // Id and label are both the text; the selection handler uses the item position instead.
        for (int i = 0; i <kongzhiBean.length ; i++) {
            MsgListBean list=new MsgListBean();
            list.setId(kongzhiBean[i]);
            list.setMsg(kongzhiBean[i]);
            mdata.add(list);
        }
        popZt = YjwTools.getInstance().ShowPOPList(flayDianmian, getContext(),mdata,(landlord,pos)->{
            fKzhiSx.setText(landlord.getMsg());
            if(landlord.getMsg().equals("不限")){
                initDetail();
            }else{
                currLeix=null; //查看全部
                currDm=null; //查看全部
                // The position becomes the sent value: 15-20天 at position 1 sends "1", 21-30天
                // sends "2", 30天以上 sends "3".
                currKzhi=pos+""; //获取控制天数
                updateList();
            }
            YjwTools.getInstance().unBtn(fKzhiSx,iv_bed);
            isClickkz=false;
        });
        popZt.showAsDropDown(fLayKzhi);
    }

    private void lxPopupWinodw() {
        List mdata=new ArrayList();
        for (int i = 0; i <leixingBean.length ; i++) {
            MsgListBean list=new MsgListBean();
            list.setId(leixingBean[i]);
            list.setMsg(leixingBean[i]);
            mdata.add(list);
        }
        popLx = YjwTools.getInstance().ShowPOPList(flayDianmian, getContext(),mdata,(landlord,pos)->{
            // The type code comes from the label, not the position, so it stays correct when
            // startMsg drops options: picking 合租 sends "3" whether it sits at position 1 or 2.
            if(landlord.getMsg().equals("不限")){
                initDetail();
            }else{
                if(landlord.getMsg().equals("整租")){
                    currLeix="2"; //整租
                }else if(landlord.getMsg().equals("合租")){
                    currLeix="3"; //合租
                }else if(landlord.getMsg().equals("集中")){
                    currLeix="1"; //集中
                }
                tv_vacancy.setText(landlord.getMsg());
                currKzhi=null; //控制
                currDm=null; //查看全部
                updateList();
            }
            YjwTools.getInstance().unBtn(tv_vacancy,iv_vacancy);
            isClicklx=false;
        });
        popLx.showAsDropDown(fLayLeixing);
    }


}
