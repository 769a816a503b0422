/*
 * Shows one delivery check record as a read-only screen, together with its approval state. The
 * caller supplies ids, a title and an approval record through newInstance or setPostData. initView
 * binds the views, registers with the default EventBus and calls initData, which sets the address,
 * builds every list adapter, starts the fetch for the delivery id and paints the approval banner.
 * When the response holds data, showDeliverData fills meter readings, units, cleanliness and
 * remarks, and splits items and attachments by type code into their lists. An "Approval" bus event
 * replaces the stored approval record and repaints the banner until onDestroy unregisters; tapping
 * a thumbnail opens an image preview or a video player.
 */
package com.velvorio.module_zz.approve.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.EDeliverGoodsCheckAdapter;
import com.velvorio.module_all.adapter.EDeliverTenantBaseCheckAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_zz.model.AnnexVO;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.DeliveryDataVO;
import com.velvorio.module_zz.model.DeliveryDetailVO;
import com.velvorio.module_zz.model.DeliveryDetailVOModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundRelativeLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpTenantDeliverCheckFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout spContentLl,bhYyLl;
    private TextView spStateTitle;
    private TextView spStateContent,bhYyTitle,bhYyContent;
    private TextView tvWyAddress,tvDate;
    private RecyclerView rv_dq,rv_jj,rv_qt;
    private TextView tv_qj,tv_note;
    private RecyclerView rv_base;
    private RecyclerView rv_room;
    private RecyclerView rv_video;
    private LinearLayout llWaterLabel,spStateLl;
    private RoundRelativeLayout rl_type,rl_type_one,rl_type_two;
    private TextView sp_pay_type,sp_pay_type_one,sp_pay_type_two;
    private EditText etSB,etDB,etQB;
    private RecyclerView rv_s_pic,rv_d_pic,rv_q_pic,rv_id;
    private LinearLayout llId;

    /**
     * The three goods adapters share one item layout; showDeliverData gives them delivery items of
     * type 1, 2 and 3, and baseAdapter gets type 4.
     */
    private EDeliverGoodsCheckAdapter dqAdapter;
    private EDeliverGoodsCheckAdapter jjAdapter;
    private EDeliverGoodsCheckAdapter qtAdapter;
    private EDeliverTenantBaseCheckAdapter baseAdapter;

    /**
     * Four-column grids filled from attachments by business type code: room "1", video "2", id
     * "3", s "4", d "9" and q "10".
     */
    private GridImageUpdateOneAdapter roomAdapter;
    private GridImageUpdateOneAdapter videoAdapter;
    private GridImageUpdateOneAdapter idAdapter;
    private GridImageUpdateOneAdapter sAdapter;
    private GridImageUpdateOneAdapter dAdapter;
    private GridImageUpdateOneAdapter qAdapter;
    /**
     * Sent as the only request parameter in getDeliverData.
     */
    private String deliveryId;
    private String housingId;
    private String roomId;
    private String storeId;
    private String title;
    private int businessType;
    /**
     * Set in the success callback of getDeliverData once the code is "200"; showDeliverData runs
     * only when it is non-null.
     */
    private DeliveryDetailVO detailVO;
    /**
     * Read by setInitView, so it must be non-null before initData runs. initView treats null as
     * the sign that the fields were not set and must be read back from the arguments.
     */
    private ApprovalBusinessVO businessVO=null;

    /**
     * Must run before the view is created, because initView reads title, deliveryId and businessVO
     * straight away. The values are held in plain fields; newInstance also keeps them in the
     * fragment arguments, from which initView takes them back on a recreated fragment.
     */
    public  void  setPostData(String deliveryId, String housingId, String roomId, String storeId,String title,
                              int businessType, ApprovalBusinessVO businessVO){
        this.deliveryId=deliveryId;
        this.housingId=housingId;
        this.roomId=roomId;
        this.storeId=storeId;
        this.title=title;
        this.businessType=businessType;
        this.businessVO=businessVO;
    }
    /**
     * Sets the fields directly and also writes the same values into the arguments bundle. A
     * fragment the system recreates from its arguments can then restore them in initView; the
     * approval record travels as a Serializable.
     */
    public static SpTenantDeliverCheckFragment newInstance(String deliveryId, String housingId, String roomId, String storeId,String title,
                                                           int businessType, ApprovalBusinessVO businessVO){
        SpTenantDeliverCheckFragment fragment = new SpTenantDeliverCheckFragment();
        fragment.setPostData(deliveryId, housingId, roomId, storeId, title, businessType, businessVO);
        Bundle args = new Bundle();
        args.putString("deliveryId", deliveryId);
        args.putString("housingId", housingId);
        args.putString("roomId", roomId);
        args.putString("storeId", storeId);
        args.putString("title", title);
        args.putInt("businessType", businessType);
        args.putSerializable("businessVO", businessVO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_tenant_deliver_check;
    }

    @Override
    protected void initView() {
        // A fragment built by newInstance already has businessVO set and skips this branch. If
        // businessVO was passed as null, reading the arguments gives null again.
        if (businessVO == null && getArguments() != null) {
            setPostData(getArguments().getString("deliveryId"), getArguments().getString("housingId"), getArguments().getString("roomId"),
                    getArguments().getString("storeId"), getArguments().getString("title"), getArguments().getInt("businessType"),
                    (ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        tvWyAddress = findViewById(R.id.tvWyAddress);
        tvDate = findViewById(R.id.tvDate);
        rv_dq = findViewById(R.id.rv_dq);
        rv_jj = findViewById(R.id.rv_jj);
        rv_qt = findViewById(R.id.rv_qt);
        rv_base = findViewById(R.id.rv_base);
        tv_qj = findViewById(R.id.tv_qj);
        tv_note = findViewById(R.id.tv_note);

        rv_room = findViewById(R.id.rv_room);
        rv_video = findViewById(R.id.rv_video);

        llWaterLabel = findViewById(R.id.llWaterLabel);
        rl_type = findViewById(R.id.rl_type);
        sp_pay_type = findViewById(R.id.sp_pay_type);
        etSB = findViewById(R.id.etSB);
        rv_s_pic = findViewById(R.id.rv_s_pic);
        rl_type_one = findViewById(R.id.rl_type_one);
        sp_pay_type_one = findViewById(R.id.sp_pay_type_one);
        etDB = findViewById(R.id.etDB);
        rv_d_pic = findViewById(R.id.rv_d_pic);
        rl_type_two = findViewById(R.id.rl_type_two);
        sp_pay_type_two = findViewById(R.id.sp_pay_type_two);
        etQB = findViewById(R.id.etQB);
        rv_q_pic = findViewById(R.id.rv_q_pic);

        llId = findViewById(R.id.ll_id);
        rv_id = findViewById(R.id.rv_id);
        spContentLl = findViewById(R.id.sp_content_ll);
        spStateLl = findViewById(R.id.sp_state_ll);
        spStateTitle = findViewById(R.id.sp_state_title);
        spStateContent = findViewById(R.id.sp_state_content);
        bhYyLl = findViewById(R.id.bh_yy_ll);
        bhYyTitle = findViewById(R.id.bh_yy_title);
        bhYyContent = findViewById(R.id.bh_yy_content);

        // EventBus throws when the same subscriber registers twice, so the check keeps a second
        // initView on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData reads the views found above and the restored fields, so it has to come last.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    /**
     * setRecycler must build the adapters before the response reaches showDeliverData, which fills
     * them. getDeliverData only starts the request, and the lists and readings fill in from its
     * callback.
     */
    private void initData() {
        tvWyAddress.setText(title);
        setRecycler();
        getDeliverData();
        setInitView();
    }

    /**
     * Status 1 hides the reject reason and shows the audit name and time in blue. Status 2 shows
     * the reject name, time and remark in red. Any other status shows an earlier-rejection notice
     * with the title row hidden if a reject remark exists, and hides the whole block if it does
     * not.
     */
    private void setInitView() {
        if(businessVO.getStatus() == 1){
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("通过【"+businessVO.getRealAuditName()+"，"+businessVO.getAuditTime()+"】");
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        } else if(businessVO.getStatus() == 2){
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("驳回【"+businessVO.getRejectName()+"，"+businessVO.getRejectTime()+"】");
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(businessVO.getRejectRemark());
        } else {
            if(!TextUtils.isEmpty(businessVO.getRejectRemark())){
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);
                spStateTitle.setVisibility(View.GONE);
                spStateContent.setText("本条数据曾经被驳回 "+businessVO.getRejectName()+"，"+businessVO.getRejectTime());
                spStateContent.setTextColor(Color.parseColor("#FF6767"));
                bhYyContent.setText(businessVO.getRejectRemark());
            } else {
                bhYyLl.setVisibility(View.GONE);
                spContentLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pairs with the registration in initView, so no more approval events reach this fragment
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so it may change views directly. Only events whose result is
     * "Approval" are handled: a msg of "删除" changes nothing, and any other msg replaces businessVO
     * and repaints the banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        if(model.getResult().equals("Approval")){
            if (model.getMsg().equals("删除")){

            }else {
                businessVO = model.getBusinessVO();
                setInitView();
            }
        }
    }

    /**
     * Each adapter starts with an empty list so it can be attached before any data arrives;
     * showDeliverData later swaps in real lists through setData or setList. The click listeners
     * are field initialisers, so they already exist when this runs.
     */
    private void setRecycler() {
        dqAdapter = new   EDeliverGoodsCheckAdapter(new ArrayList<>(), proConText,R.layout.adapter_e_deliver_goods_check_item);
        jjAdapter = new   EDeliverGoodsCheckAdapter(new ArrayList<>(), proConText,R.layout.adapter_e_deliver_goods_check_item);
        qtAdapter = new   EDeliverGoodsCheckAdapter(new ArrayList<>(), proConText,R.layout.adapter_e_deliver_goods_check_item);
        baseAdapter = new   EDeliverTenantBaseCheckAdapter(R.layout.adapter_e_deliver_base_chekc,new ArrayList<>());
        rv_dq.setLayoutManager(new LinearLayoutManager(proConText));
        rv_jj.setLayoutManager(new LinearLayoutManager(proConText));
        rv_qt.setLayoutManager(new LinearLayoutManager(proConText));
        rv_base.setLayoutManager(new LinearLayoutManager(proConText));
        rv_dq.setAdapter(dqAdapter);
        rv_jj.setAdapter(jjAdapter);
        rv_qt.setAdapter(qtAdapter);
        rv_base.setAdapter(baseAdapter);

        roomAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText,R.layout.adapter_deliver_picture);
        videoAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText,R.layout.adapter_deliver_picture);
        // Only the video grid gets this "video" flag; the other five grids keep the adapter's
        // default.
        videoAdapter.setMsgStop("video");
        idAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText,R.layout.adapter_deliver_picture);
        sAdapter= new GridImageUpdateOneAdapter(new ArrayList<>(), proConText,R.layout.adapter_deliver_picture);
        dAdapter= new GridImageUpdateOneAdapter(new ArrayList<>(), proConText,R.layout.adapter_deliver_picture);
        qAdapter= new GridImageUpdateOneAdapter(new ArrayList<>(), proConText,R.layout.adapter_deliver_picture);
        // Four columns per row; six room pictures, for example, take two rows of four and two.
        rv_room.setLayoutManager(new GridLayoutManager(proConText, 4));
        rv_video.setLayoutManager(new GridLayoutManager(proConText, 4));
        rv_id.setLayoutManager(new GridLayoutManager(proConText, 4));
        rv_s_pic.setLayoutManager(new GridLayoutManager(proConText, 4));
        rv_d_pic.setLayoutManager(new GridLayoutManager(proConText, 4));
        rv_q_pic.setLayoutManager(new GridLayoutManager(proConText, 4));
        rv_room.setAdapter(roomAdapter);
        rv_video.setAdapter(videoAdapter);
        rv_id.setAdapter(idAdapter);
        rv_s_pic.setAdapter(sAdapter);
        rv_d_pic.setAdapter(dAdapter);
        rv_q_pic.setAdapter(qAdapter);
        roomAdapter.setOnItemClickListener(roomClickListener);
        videoAdapter.setOnItemClickListener(videoClickListener);
        idAdapter.setOnItemClickListener(idClickListener);
        sAdapter.setOnItemClickListener(sClickListener);
        dAdapter.setOnItemClickListener(dClickListener);
        qAdapter.setOnItemClickListener(qClickListener);
    }

    /**
     * The progress dialog opens in Before and closes in Finished. A failed call, a body that does
     * not parse, a code other than "200" (its message is shown as a toast) or null data all stop
     * before showDeliverData, so the views stay as laid out.
     */
    private void getDeliverData(){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("deliveryId", deliveryId, new boolean[0]);
        HttpUtils.post(proConText, HttpUrlW.getDeliveryById(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");

            }

            @Override
            public void OnSucceess(String t) {
                Logger.d(t);
                DeliveryDetailVOModel fileModel = GsonUtils.parseFromJson(t, DeliveryDetailVOModel.class);
                if (fileModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as a string with the literal first, so a missing code
                // counts as a failure instead of throwing.
                if (!"200".equals(fileModel.getCode())) {
                    ToasterUtils.show(fileModel.getMessage());
                    return;
                }
                detailVO = fileModel.getData();
                if (detailVO == null) {
                    return;
                }
                showDeliverData();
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
     * Called only from the success callback with detailVO non-null; every field is read from that
     * one object.
     */
    private void showDeliverData() {
        tvDate.setText(detailVO.getCreateTime());

        // An empty or null reading leaves the field as laid out; the electricity and gas fields
        // below follow the same rule.
        if (!TextUtils.isEmpty(detailVO.getWaterQuantity())){
            etSB.setText(detailVO.getWaterQuantity());
        }

        if (!TextUtils.isEmpty(detailVO.getElectricQuantity())){
            etDB.setText(detailVO.getElectricQuantity());
        }

        if (!TextUtils.isEmpty(detailVO.getGasQuantity())){
            etQB.setText(detailVO.getGasQuantity());
        }
        // A unit of 1 gives the balance label in yuan. Any other non-null value gives the
        // meter-reading label, with m³ for water and gas and KW/H for electricity. A null unit
        // leaves the label unchanged.
        if (detailVO.getWaterUnit()!=null){
            if (detailVO.getWaterUnit() == 1){
                sp_pay_type.setText("余额（元）");
            }else {
                sp_pay_type.setText("表底数（m³）");
            }
        }

        if (detailVO.getElecUnit()!=null){
            if (detailVO.getElecUnit() == 1){
                sp_pay_type_one.setText("余额（元）");
            }else {
                sp_pay_type_one.setText("表底数（KW/H）");
            }
        }
        if (detailVO.getGasNnit()!=null){
            if (detailVO.getGasNnit() == 1){
                sp_pay_type_two.setText("余额（元）");
            }else {
                sp_pay_type_two.setText("表底数（m³）");
            }
        }

        // The readings appear in EditTexts, but this screen only displays them, so editing is
        // turned off after filling.
        etSB.setEnabled(false);
        etDB.setEnabled(false);
        etQB.setEnabled(false);

        // Only "0", "1" and "2" map to cleanliness labels; null or any other value leaves tv_qj as
        // laid out.
        if (detailVO.getCleanState()!=null && detailVO.getCleanState().equals("0")){
            tv_qj.setText("不干净");
        }else if (detailVO.getCleanState()!=null && detailVO.getCleanState().equals("1")){
            tv_qj.setText("干净");
        }else if (detailVO.getCleanState()!=null && detailVO.getCleanState().equals("2")){
            tv_qj.setText("非常干净");
        }

        // Only null falls back to "无"; an empty string is shown as an empty field.
        if (detailVO.getRemarks()!=null){
            tv_note.setText(detailVO.getRemarks());
        }else {
            tv_note.setText("无");
        }

        // Items are split by type: for types [1, 4, 2, 1], dq gets two, base one, jj one and qt
        // none. Types outside 1 to 4 are dropped. If the list is null, all four adapters keep
        // their empty lists.
        List<DeliveryDataVO> deliveryDataVOList = detailVO.getDeliveryDatas();
        if (deliveryDataVOList != null) {
            List<DeliveryDataVO> tenantList = new ArrayList<>();
            List<DeliveryDataVO> homeList = new ArrayList<>();
            List<DeliveryDataVO> otherList = new ArrayList<>();
            List<DeliveryDataVO> baseList = new ArrayList<>();
            for (DeliveryDataVO dataVO : deliveryDataVOList) {
                if (dataVO.getType() == 1) {
                    tenantList.add(dataVO);
                } else if (dataVO.getType() == 2) {
                    homeList.add(dataVO);
                }else if (dataVO.getType() == 3){
                    otherList.add(dataVO);
                }else if (dataVO.getType() == 4){
                    baseList.add(dataVO);
                }
            }
            dqAdapter.setData(tenantList);
            jjAdapter.setData(homeList);
            qtAdapter.setData(otherList);
            baseAdapter.setList(baseList);
        }

        // Each attachment becomes a LocalMedia that holds its path, marked image/jpeg. Only
        // business type "2" is remarked as video/mp4, which is what the video listener checks.
        // Codes are compared with the literal first, and codes outside the six listed are dropped;
        // types "1", "2" and "9", for example, go to room, video and d.
        List<AnnexVO> annexVOList=detailVO.getAnnexs();
        if (annexVOList != null){
            List<LocalMedia> roomList = new ArrayList<>();
            List<LocalMedia> videoList = new ArrayList<>();
            List<LocalMedia> idList = new ArrayList<>();
            List<LocalMedia> sList = new ArrayList<>();
            List<LocalMedia> dList = new ArrayList<>();
            List<LocalMedia> qList = new ArrayList<>();
            for (int i=0;i<annexVOList.size();i++){
                LocalMedia localMedia=new LocalMedia();
                localMedia.setPath(annexVOList.get(i).getAnnexPath());
                localMedia.setMimeType("image/jpeg");
                if ("1".equals(annexVOList.get(i).getBusinessType())){
                    roomList.add(localMedia);
                }else if ("2".equals(annexVOList.get(i).getBusinessType())){
                    localMedia.setMimeType("video/mp4");
                    videoList.add(localMedia);
                }else if ("3".equals(annexVOList.get(i).getBusinessType())){
                    idList.add(localMedia);
                }else if ("4".equals(annexVOList.get(i).getBusinessType())){
                    sList.add(localMedia);
                }else if ("9".equals(annexVOList.get(i).getBusinessType())){
                    dList.add(localMedia);
                }else if ("10".equals(annexVOList.get(i).getBusinessType())){
                    qList.add(localMedia);
                }
            }
            roomAdapter.setData(roomList);
            videoAdapter.setData(videoList);
            // Only the id section is hidden when it has no entries; the other grids are always
            // given their lists, even empty ones. If the annex list is null, llId keeps its layout
            // visibility.
            if (idList.size()>0){
                idAdapter.setData(idList);
                llId.setVisibility(View.VISIBLE);
            }else {
                llId.setVisibility(View.GONE);
            }
            sAdapter.setData(sList);
            dAdapter.setData(dList);
            qAdapter.setData(qList);
        }
    }

    /**
     * Every non-video attachment is marked image/jpeg, so a tap here opens the preview at the
     * tapped position with the whole room list, and the viewer can page to the others.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> roomClickListener=new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            List<LocalMedia> dataList = roomAdapter.getData();
            if (dataList.size() > 0) {
                if (PictureMimeType.getMimeType(dataList.get(position).getMimeType()) == PictureConfig.TYPE_IMAGE) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, dataList);
                }
            }
        }
    };


    /**
     * Only entries marked as video open the external player. It plays the Android Q path when that
     * is non-empty and the plain path otherwise; showDeliverData sets only the path.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> videoClickListener=new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            List<LocalMedia> dataList = videoAdapter.getData();
            if (dataList.size() > 0) {
                LocalMedia media = dataList.get(position);
                if (PictureMimeType.getMimeType(media.getMimeType()) == PictureConfig.TYPE_VIDEO) {
                    PictureSelector.create(SpTenantDeliverCheckFragment.this)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                }
            }
        }
    };


    /**
     * Same preview rule as the room grid, over the id attachments; this grid is reachable only
     * when llId is visible.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> idClickListener=new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            List<LocalMedia> dataList = idAdapter.getData();
            if (dataList.size() > 0) {
                if (PictureMimeType.getMimeType(dataList.get(position).getMimeType()) == PictureConfig.TYPE_IMAGE) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, dataList);
                }
            }
        }
    };


    /**
     * Previews the type "4" attachments from the tapped position, as the room grid does.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> sClickListener=new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            List<LocalMedia> dataList = sAdapter.getData();
            if (dataList.size() > 0) {
                if (PictureMimeType.getMimeType(dataList.get(position).getMimeType()) == PictureConfig.TYPE_IMAGE) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, dataList);
                }
            }
        }
    };

    /**
     * Previews the type "9" attachments from the tapped position.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> dClickListener=new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            List<LocalMedia> dataList = dAdapter.getData();
            if (dataList.size() > 0) {
                if (PictureMimeType.getMimeType(dataList.get(position).getMimeType()) == PictureConfig.TYPE_IMAGE) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, dataList);
                }
            }
        }
    };

    /**
     * Previews the type "10" attachments from the tapped position; like the other image grids, it
     * opens nothing for an entry not marked as an image.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> qClickListener=new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            List<LocalMedia> dataList = qAdapter.getData();
            if (dataList.size() > 0) {
                if (PictureMimeType.getMimeType(dataList.get(position).getMimeType()) == PictureConfig.TYPE_IMAGE) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, dataList);
                }
            }
        }
    };

}
