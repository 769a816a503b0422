/*
 * Shows one tenant delivery check record read-only, together with its approval state. initView
 * restores the arguments, binds the views, registers with EventBus and calls initData. initData
 * builds the adapters, posts deliveryId to the server and draws the approval header from
 * businessVO. On a good response, showDeliverData fills and locks the meter fields, splits
 * checklist rows into four lists by type code and splits attachments into six media grids by
 * business-type code. Approval events from the bus replace businessVO and redraw the header.
 * Tapping a grid item opens a photo preview or an external video player.
 */
package com.velvorio.module_qtg.approve.fragment;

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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields below are filled in three steps: setPostData sets the request keys, initView binds
 * the views, and the detailVO response data is read only inside showDeliverData.
 */
public class QtgSpTenantDeliverCheckFragment extends BaseFragment implements View.OnClickListener {
    /**
     * deliveryId is the one value getDeliverData posts; the housing, room and store ids and
     * businessType are only stored here and in the argument Bundle.
     */
    private String deliveryId;
    private String housingId;
    private String roomId;
    private String storeId;
    /**
     * When businessVO is null, setInitView hides the whole approval header. sentParsms can replace
     * it after creation.
     */
    private ApprovalBusinessVO businessVO = null;
    private String title;
    private TextView tvWyAddress;
    private TextView tvDate;
    private EDeliverGoodsCheckAdapter dqAdapter;
    private EDeliverGoodsCheckAdapter jjAdapter;
    private EDeliverGoodsCheckAdapter qtAdapter;
    private EDeliverTenantBaseCheckAdapter baseAdapter;
    private RecyclerView rvDq;
    private RecyclerView rvJj;
    private RecyclerView rvQt;
    private RecyclerView rvBase;
    private TextView tvQj;
    private TextView tvNote;
    private RecyclerView rvRoom;
    private RecyclerView rvVideo;
    private LinearLayout llWaterLabel;
    private RoundRelativeLayout rlType;
    private TextView spPayType;
    private EditText etSB;
    private RecyclerView rvSPic;
    private RoundRelativeLayout rlTypeOne;
    private TextView spPayTypeOne;
    private EditText etDB;
    private RecyclerView rvDPic;
    private RoundRelativeLayout rlTypeTwo;
    private TextView spPayTypeTwo;
    private EditText etQB;
    private RecyclerView rvQPic;
    private LinearLayout llId;
    private RecyclerView rvId;
    private GridImageUpdateOneAdapter roomAdapter;
    private GridImageUpdateOneAdapter videoAdapter;
    private GridImageUpdateOneAdapter idAdapter;
    private GridImageUpdateOneAdapter sAdapter;
    private GridImageUpdateOneAdapter dAdapter;
    private GridImageUpdateOneAdapter qAdapter;
    /**
     * detailVO is set only when a response parses, has code "200" and carries non-null data.
     * showDeliverData assumes it is non-null.
     */
    private DeliveryDetailVO detailVO;
    private LinearLayout spContentLl;
    private LinearLayout spStateLl;
    private TextView spStateTitle;
    private TextView spStateContent;
    private LinearLayout bhYyLl;
    private TextView bhYyTitle;
    private TextView bhYyContent;
    private int businessType;

    public QtgSpTenantDeliverCheckFragment() {

    }

    /**
     * setPostData only copies values into fields. Both newInstance and the restore step in
     * initView call it, so the field set and the Bundle keys must stay in step.
     */
    public void setPostData(String deliveryId, String housingId, String roomId, String storeId, String title,
                            int businessType, ApprovalBusinessVO businessVO){
        this.deliveryId = deliveryId;
        this.housingId = housingId;
        this.roomId = roomId;
        this.storeId = storeId;
        this.title = title;
        this.businessType = businessType;
        this.businessVO = businessVO;
    }

    /**
     * Arguments are kept in fields and also in a Bundle, from which initView takes them back if the
     * system recreates the fragment.
     */
    public static QtgSpTenantDeliverCheckFragment newInstance(String deliveryId,String housingId,String roomId,String storeId,
                                                              String title,int businessType,ApprovalBusinessVO businessVO){
        QtgSpTenantDeliverCheckFragment fragment = new QtgSpTenantDeliverCheckFragment();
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
    protected void initView() {
        // After the system recreates the fragment, the no-argument constructor leaves every field
        // null. The Bundle is then the only source of the values. The check keys on businessVO, so
        // a fragment built with a null businessVO rereads the Bundle on every initView, which
        // yields the same values.
        if (businessVO == null && getArguments() != null) {
            Bundle args = getArguments();
            setPostData(args.getString("deliveryId"), args.getString("housingId"), args.getString("roomId"),
                    args.getString("storeId"), args.getString("title"), args.getInt("businessType"),
                    (ApprovalBusinessVO) args.getSerializable("businessVO"));
        }
        // Every view must be looked up before initData runs, because initData, setInitView and the
        // network callback write into these references.
        tvWyAddress = findViewById(R.id.tvWyAddress);
        tvDate = findViewById(R.id.tvDate);
        rvDq = findViewById(R.id.rv_dq);
        rvJj = findViewById(R.id.rv_jj);
        rvQt = findViewById(R.id.rv_qt);
        rvBase = findViewById(R.id.rv_base);
        tvQj = findViewById(R.id.tv_qj);
        tvNote = findViewById(R.id.tv_note);
        rvRoom = findViewById(R.id.rv_room);
        rvVideo = findViewById(R.id.rv_video);
        llWaterLabel = findViewById(R.id.llWaterLabel);
        rlType = findViewById(R.id.rl_type);
        spPayType = findViewById(R.id.sp_pay_type);
        etSB = findViewById(R.id.etSB);
        rvSPic = findViewById(R.id.rv_s_pic);
        rlTypeOne = findViewById(R.id.rl_type_one);
        spPayTypeOne = findViewById(R.id.sp_pay_type_one);
        etDB = findViewById(R.id.etDB);
        rvDPic = findViewById(R.id.rv_d_pic);
        rlTypeTwo = findViewById(R.id.rl_type_two);
        spPayTypeTwo = findViewById(R.id.sp_pay_type_two);
        etQB = findViewById(R.id.etQB);
        rvQPic = findViewById(R.id.rv_q_pic);
        llId = findViewById(R.id.ll_id);
        rvId = findViewById(R.id.rv_id);

        spContentLl = findViewById(R.id.sp_content_ll);
        spStateLl = findViewById(R.id.sp_state_ll);
        spStateTitle = findViewById(R.id.sp_state_title);
        spStateContent = findViewById(R.id.sp_state_content);
        bhYyLl = findViewById(R.id.bh_yy_ll);
        bhYyTitle = findViewById(R.id.bh_yy_title);
        bhYyContent = findViewById(R.id.bh_yy_content);

        // The guard is needed because EventBus throws if the same subscriber registers twice, and
        // initView can run again on the same instance. The matching unregister is in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initData();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Adapters must exist before the request is sent, because showDeliverData writes into them
     * once the response arrives. setInitView hides the approval header while businessVO is null.
     */
    private void initData() {
        tvWyAddress.setText(title);
        setRecycler();
        getDeliverData();
        setInitView();
    }

    /**
     * setInitView picks one of four header states from businessVO. Status 1 shows the auditor and
     * audit time in blue and hides the reject reason. Status 2 shows the rejecter and time in red,
     * plus the reject remark. Any other status with a non-empty remark shows an earlier-rejection
     * notice and hides the state title. Anything else hides both sections.
     */
    private void setInitView() {
        if(businessVO == null){
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.GONE);
            return;
        }
        if(businessVO.getStatus() == 1){
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("通过【"+businessVO.getRealAuditName() + "，" +businessVO.getAuditTime() +"】");
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        }else if(businessVO.getStatus() == 2){
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("驳回【"+businessVO.getRejectName() + "，" +businessVO.getRejectTime() +"】");
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(businessVO.getRejectRemark());
        }else{
            // TextUtils.isEmpty treats null and "" the same way, so a missing remark and a blank
            // remark both fall into the branch that hides everything.
            if(!TextUtils.isEmpty(businessVO.getRejectRemark())){
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);
                spStateTitle.setVisibility(View.GONE);
                spStateContent.setText("本条数据曾经被驳回 "+businessVO.getRejectName()+"，"+businessVO.getRejectTime());
                spStateContent.setTextColor(Color.parseColor("#FF6767"));
                bhYyContent.setText(businessVO.getRejectRemark());
            }else{
                bhYyLl.setVisibility(View.GONE);
                spContentLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens here rather than when the view is destroyed. An approval event
        // arriving between those two points would still call setInitView on the old view
        // references.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_tenant_deliver_check;
    }

    /**
     * The event is delivered on the main thread, so setInitView can change views directly. Only
     * events whose result equals "Approval" are handled. An event whose message equals the delete
     * label is skipped, which leaves the previous businessVO and header unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        if(model.getResult().equals("Approval")){
            if(!model.getMsg().equals("删除")){
                businessVO = model.getBusinessVO();
                setInitView();
            }
        }
    }

    /**
     * The three goods lists share one adapter class and item layout. The base-check list uses its
     * own adapter, takes its arguments in the reverse order and is filled through setList instead
     * of setData. All adapters start empty so that showDeliverData can replace their contents
     * later.
     */
    private void setRecycler() {
        dqAdapter = new EDeliverGoodsCheckAdapter(new ArrayList<>(),proConText,R.layout.adapter_e_deliver_goods_check_item);
        jjAdapter = new EDeliverGoodsCheckAdapter(new ArrayList<>(),proConText,R.layout.adapter_e_deliver_goods_check_item);
        qtAdapter = new EDeliverGoodsCheckAdapter(new ArrayList<>(),proConText,R.layout.adapter_e_deliver_goods_check_item);
        baseAdapter = new EDeliverTenantBaseCheckAdapter(R.layout.adapter_e_deliver_base_chekc,new ArrayList<>());
        rvDq.setLayoutManager(new LinearLayoutManager(proConText));
        rvJj.setLayoutManager(new LinearLayoutManager(proConText));
        rvQt.setLayoutManager(new LinearLayoutManager(proConText));
        rvBase.setLayoutManager(new LinearLayoutManager(proConText));
        rvDq.setAdapter(dqAdapter);
        rvJj.setAdapter(jjAdapter);
        rvQt.setAdapter(qtAdapter);
        rvBase.setAdapter(baseAdapter);

        roomAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.adapter_deliver_picture);
        videoAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.adapter_deliver_picture);
        // Only the video grid gets this marker; the other five media grids are otherwise set up
        // identically.
        videoAdapter.setMsgStop("video");
        idAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.adapter_deliver_picture);
        sAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.adapter_deliver_picture);
        dAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.adapter_deliver_picture);
        qAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.adapter_deliver_picture);
        // Each media grid lays out four cells per row. For example, seven room photos take two
        // rows, four and then three.
        rvRoom.setLayoutManager(new GridLayoutManager(proConText,4));
        rvVideo.setLayoutManager(new GridLayoutManager(proConText,4));
        rvId.setLayoutManager(new GridLayoutManager(proConText,4));
        rvSPic.setLayoutManager(new GridLayoutManager(proConText,4));
        rvDPic.setLayoutManager(new GridLayoutManager(proConText,4));
        rvQPic.setLayoutManager(new GridLayoutManager(proConText,4));
        rvRoom.setAdapter(roomAdapter);
        rvVideo.setAdapter(videoAdapter);
        rvId.setAdapter(idAdapter);
        rvSPic.setAdapter(sAdapter);
        rvDPic.setAdapter(dAdapter);
        rvQPic.setAdapter(qAdapter);
        roomAdapter.setOnItemClickListener(roomClickListener);
        videoAdapter.setOnItemClickListener(videoClickListener);
        idAdapter.setOnItemClickListener(idClickListener);
        sAdapter.setOnItemClickListener(sClickListener);
        dAdapter.setOnItemClickListener(dClickListener);
        qAdapter.setOnItemClickListener(qClickListener);
    }

    /**
     * Before and Finished show and remove the progress dialog around the request. OnFailed covers
     * transport errors only. A reply that does not parse, or that carries a non-"200" code, is
     * reported by toast inside OnSucceess.
     */
    private void getDeliverData() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("deliveryId",deliveryId);
        HttpUtils.post(proConText, HttpUrlW.getDeliveryById(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                DeliveryDetailVOModel listModel = GsonUtils.parseFromJson(s, DeliveryDetailVOModel.class);
                if (listModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The constant goes on the left, so a null code fails the comparison and shows the
                // server message instead of throwing.
                if (!"200".equals(listModel.getCode())) {
                    ToasterUtils.show(listModel.getMessage());
                    return;
                }
                detailVO = listModel.getData();
                // Null data ends the callback silently. The screen keeps the title, the empty
                // lists and the layout's default texts.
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
     * showDeliverData copies the record into the views and then disables the three meter inputs,
     * so the screen can only be read. Each field is written only when its value is present;
     * missing values leave whatever the layout already shows.
     */
    private void showDeliverData() {
        tvDate.setText(detailVO.getCreateTime());
        // An empty or null quantity leaves the EditText as it was, rather than writing an empty
        // string into it.
        if(!TextUtils.isEmpty(detailVO.getWaterQuantity())){
            etSB.setText(detailVO.getWaterQuantity());
        }
        if(!TextUtils.isEmpty(detailVO.getElectricQuantity())){
            etDB.setText(detailVO.getElectricQuantity());
        }
        if(!TextUtils.isEmpty(detailVO.getGasQuantity())){
            etQB.setText(detailVO.getGasQuantity());
        }
        // Unit code 1 picks the balance label and any other non-null code picks the meter-reading
        // label. For example, waterUnit 1 shows the yuan label and waterUnit 0 shows the m³ label.
        // A null unit leaves the layout's own text, and the same rule applies to electricity and
        // gas below.
        if(detailVO.getWaterUnit() != null){
            if(detailVO.getWaterUnit() == 1){
                spPayType.setText("余额（元）");
            }else{
                spPayType.setText("表底数（m³）");
            }
        }
        if(detailVO.getElecUnit() != null){
            if(detailVO.getElecUnit() == 1){
                spPayTypeOne.setText("余额（元）");
            }else{
                spPayTypeOne.setText("表底数（KW/H）");
            }
        }
        if(detailVO.getGasNnit() != null){
            if(detailVO.getGasNnit() == 1){
                spPayTypeTwo.setText("余额（元）");
            }else{
                spPayTypeTwo.setText("表底数（m³）");
            }
        }
        etSB.setEnabled(false);
        etDB.setEnabled(false);
        etQB.setEnabled(false);
        // Only the codes "0", "1" and "2" set a label. Any other value, or null, leaves tvQj
        // unchanged.
        if(detailVO.getCleanState() != null && detailVO.getCleanState().equals("0")){
            tvQj.setText("不干净");
        }else if(detailVO.getCleanState() != null && detailVO.getCleanState().equals("1")){
            tvQj.setText("干净");
        }else if(detailVO.getCleanState() != null && detailVO.getCleanState().equals("2")){
            tvQj.setText("非常干净");
        }
        // A null remark shows the placeholder text, but an empty string is written as it is and
        // shows blank.
        if(detailVO.getRemarks() != null){
            tvNote.setText(detailVO.getRemarks());
        }else{
            tvNote.setText("无");
        }
        // The loop splits checklist rows by type: 1 goes to dqAdapter, 2 to jjAdapter, 3 to
        // qtAdapter and 4 to baseAdapter, and any other type is dropped. For example, types [1, 4,
        // 1, 7] give dq two rows, base one row and nothing for 7.
        List<DeliveryDataVO> deliveryDatas = detailVO.getDeliveryDatas();
        if(deliveryDatas != null){
            List<DeliveryDataVO> dats1 = new ArrayList<>();
            List<DeliveryDataVO> dats2 = new ArrayList<>();
            List<DeliveryDataVO> dats3 = new ArrayList<>();
            List<DeliveryDataVO> dats4 = new ArrayList<>();
            for(DeliveryDataVO vo : deliveryDatas){
                if(vo.getType() == 1){
                    dats1.add(vo);
                }else if(vo.getType() == 2){
                    dats2.add(vo);
                }else if(vo.getType() == 3){
                    dats3.add(vo);
                }else if(vo.getType() == 4){
                    dats4.add(vo);
                }
            }
            dqAdapter.setData(dats1);
            jjAdapter.setData(dats2);
            qtAdapter.setData(dats3);
            baseAdapter.setList(dats4);
        }
        // Every attachment starts out as image/jpeg, and only business type "2" is switched to
        // video/mp4. That is what lets the click listeners tell photos from videos. Codes "1",
        // "2", "3", "4", "9" and "10" go to the room, video, ID, sAdapter, dAdapter and qAdapter
        // grids; any other code is dropped.
        List<AnnexVO> annexs = detailVO.getAnnexs();
        if(annexs != null){
            List<LocalMedia> photo = new ArrayList<>();
            List<LocalMedia> video = new ArrayList<>();
            List<LocalMedia> id = new ArrayList<>();
            List<LocalMedia> sj = new ArrayList<>();
            List<LocalMedia> dj = new ArrayList<>();
            List<LocalMedia> qj = new ArrayList<>();
            for(int i=0;i<annexs.size();i++){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(annexs.get(i).getAnnexPath());
                localMedia.setMimeType("image/jpeg");
                if("1".equals(annexs.get(i).getBusinessType())){
                    photo.add(localMedia);
                }else if("2".equals(annexs.get(i).getBusinessType())){
                    localMedia.setMimeType("video/mp4");
                    video.add(localMedia);
                }else if("3".equals(annexs.get(i).getBusinessType())){
                    id.add(localMedia);
                }else if("4".equals(annexs.get(i).getBusinessType())){
                    sj.add(localMedia);
                }else if("9".equals(annexs.get(i).getBusinessType())){
                    dj.add(localMedia);
                }else if("10".equals(annexs.get(i).getBusinessType())){
                    qj.add(localMedia);
                }
            }
            roomAdapter.setData(photo);
            videoAdapter.setData(video);
            // Only the ID section is hidden when it has no items; the other grids are given their
            // lists even when empty. If annexs is null, no grid is touched and llId keeps its
            // layout visibility.
            if(id.size() > 0){
                idAdapter.setData(id);
                llId.setVisibility(View.VISIBLE);
            }else{
                llId.setVisibility(View.GONE);
            }
            sAdapter.setData(sj);
            dAdapter.setData(dj);
            qAdapter.setData(qj);
        }
    }

    /**
     * The previewer receives the adapter's whole list and the tapped position. It opens only when
     * the item's MIME type maps to type 1, which the jpeg entries built in showDeliverData do. The
     * size check keeps dta.get(position) from running on an empty list.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> roomClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            List<LocalMedia> dta = roomAdapter.getData();
            if(dta.size() > 0){
                if (PictureMimeType.getMimeType(dta.get(position).getMimeType()) == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, dta);
                }
            }
        }
    };
    /**
     * Video items open in the external player from PictureSelector. The path comes from
     * getAndroidQToPath when that is non-empty, otherwise from getPath. Items built in
     * showDeliverData set only the path, so the server annex path is what gets played.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> videoClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            List<LocalMedia> dta = videoAdapter.getData();
            if(dta.size() > 0){
                LocalMedia vo = dta.get(position);
                if (PictureMimeType.getMimeType(vo.getMimeType()) == 2) {
                    PictureSelector.create(QtgSpTenantDeliverCheckFragment.this)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(vo.getAndroidQToPath()) ? vo.getPath() : vo.getAndroidQToPath());
                }
            }
        }
    };
    /**
     * The ID grid uses the same preview rule as the room grid. Its items come from annex code "3",
     * and its row is shown only when at least one exists.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> idClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            List<LocalMedia> dta = idAdapter.getData();
            if(dta.size() > 0) {
                if (PictureMimeType.getMimeType(dta.get(position).getMimeType()) == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, dta);
                }
            }
        }
    };
    /**
     * This listener serves the sAdapter grid, filled from annex code "4", and previews through the
     * same MIME-type check and shared previewer.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> sClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            List<LocalMedia> dta = sAdapter.getData();
            if(dta.size() > 0) {
                if (PictureMimeType.getMimeType(dta.get(position).getMimeType()) == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, dta);
                }
            }
        }
    };
    /**
     * This listener serves the dAdapter grid, filled from annex code "9". It uses the same
     * MIME-type check, so only the jpeg-typed entries open the previewer.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> dClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            List<LocalMedia> dta = dAdapter.getData();
            if(dta.size() > 0) {
                if (PictureMimeType.getMimeType(dta.get(position).getMimeType()) == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, dta);
                }
            }
        }
    };
    /**
     * This listener serves the qAdapter grid, filled from annex code "10", and previews through
     * the same MIME-type check as the other photo grids.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> qClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            List<LocalMedia> dta = qAdapter.getData();
            if(dta.size() > 0) {
                if (PictureMimeType.getMimeType(dta.get(position).getMimeType()) == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, dta);
                }
            }
        }
    };
}
