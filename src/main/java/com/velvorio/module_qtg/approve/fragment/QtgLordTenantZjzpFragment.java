/*
 * Shows five image grids (fcz, ht, sfz, wts and fj) for one housing record. The grids are filled
 * from the house detail request and grow when the user picks or shoots new pictures. Control runs
 * from an add listener through a permission check, a source dialog, the picker and a company quota
 * check. A type 5 event then makes checkUpLoadImg send each grid item that has a local path to OSS
 * through uploadIdImg. Each successful upload posts a type 3 event, which marks the item and
 * commits its url through commitUrl and mobileCallBack; a successful commit calls getLandlord to
 * reload the grids once pendingUploads is zero. The fragment registers with EventBus in initView
 * and, in onDestroy, posts its grids as a sticky event and unregisters.
 */
package com.velvorio.module_qtg.approve.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.GridImageDeleteAdapter;
import com.velvorio.module_all.bean.HouseDetailsBean;
import com.velvorio.module_all.body.DetailsBody;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.CheckOutLandlordVideoAndImageEvent;
import com.velvorio.module_all.event.LandlordPicEvent;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Build it through newInstance, or call setHousingId before the view is built. getLandlord,
 * setIdImage and the add listeners all read businessVO without a null check.
 */
public class QtgLordTenantZjzpFragment extends BaseFragment {

    /**
     * Copied from businessVO in setHousingId. It is sent as the model id of every commit in
     * setIdImage and as the housing id of the sticky LandlordPicEvent.
     */
    protected String housingId;

    /**
     * Each add listener compares this with "3". The empty default blocks adding until setHousingId
     * supplies a value. A null user passed to newInstance would make those equals calls throw a
     * NullPointerException.
     */
    protected String user = "";

    /**
     * Each RecyclerView is paired with the adapter of the same suffix. fcz, ht, sfz, fj and wts
     * match picture categories 1, 2, 3, 6 and 10 in both setLocalMediaList and commitUrl.
     */
    private RecyclerView rvFcz, rvHt, rvSfz, rvWts, rvFj;
    private GridImageDeleteAdapter adapterFcz, adapterHt, adapterSfz, adapterWts, adapterFj;
    /**
     * Starting selection limits, handed to the adapters in initAdapter. selectPictures sets a
     * grid's limit to 16 when it fills that grid, and the album picker reads getSelectMax, so
     * after a load the limit in use is 16.
     */
    private int maxFcz = 4;
    private int maxFj = 12;
    private int maxHt = 3;
    private int maxSfz = 2;
    private int maxWts = 2;
    /**
     * Stays null until setHousingId runs. onCreate treats that null as the sign that the state
     * must be restored from the saved bundle.
     */
    private ApprovalBusinessVO businessVO = null;
    /**
     * Set only by a getLandlord response with code "200" and non-null data. A failed or empty load
     * keeps the previous value, which is null before the first success.
     */
    private HouseDetailsBean.DataBean detail;
    /**
     * Passed unchanged as the second argument of every OssUtils.upLoadImage call in uploadIdImg.
     */
    private String picPath = "";
    /**
     * Counts OSS uploads that have started and not yet reported back. uploadIdImg raises it before
     * each upload and lowers it once in onSucceess or onFailed. mobileCallBack reloads the grids
     * only when it reads zero.
     */
    private final AtomicInteger pendingUploads = new AtomicInteger();

    /**
     * Sets the state on the new instance directly rather than through setArguments. businessVO
     * must be non-null, because setHousingId reads its housing id at once.
     */
    public static QtgLordTenantZjzpFragment newInstance(ApprovalBusinessVO businessVO, String user) {
        QtgLordTenantZjzpFragment fragment = new QtgLordTenantZjzpFragment();
        fragment.setHousingId(businessVO, user);
        return fragment;
    }

    /**
     * The state is kept in fields, not in fragment arguments. onSaveInstanceState keeps it so that
     * onCreate restores it if the system recreates the fragment.
     */
    public void setHousingId(ApprovalBusinessVO businessVO, String user) {
        this.businessVO = businessVO;
        this.user = user;
        this.housingId = businessVO.getHousingId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only while the fields are empty, which is the case for an instance the system
        // rebuilt. An instance from newInstance already holds businessVO and keeps it. The bundle
        // is null on a first creation, so the check stops there. Example: after a rebuild, the
        // JSON that onSaveInstanceState wrote under "businessVO" is parsed back by Gson into an
        // ApprovalBusinessVO, and "user" is read back next to it.
        if (businessVO == null && savedInstanceState != null && savedInstanceState.getString("businessVO") != null) {
            setHousingId(new Gson().fromJson(savedInstanceState.getString("businessVO"), ApprovalBusinessVO.class), savedInstanceState.getString("user"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped while businessVO is null. onCreate then finds no "businessVO" key and restores
        // nothing.
        if (businessVO != null) {
            outState.putString("businessVO", new Gson().toJson(businessVO));
            outState.putString("user", user);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lord_tenant_zjzp;
    }

    @Override
    protected void initView() {
        // All five grids must be looked up before initData runs, because initAdapter attaches
        // managers and adapters to them.
        rvFcz = (RecyclerView) findViewById(R.id.rv_fcz);
        rvHt = (RecyclerView) findViewById(R.id.rv_ht);
        rvSfz = (RecyclerView) findViewById(R.id.rv_sfz);
        rvWts = (RecyclerView) findViewById(R.id.rv_wts);
        rvFj = (RecyclerView) findViewById(R.id.rv_fj);
        // initView can run again when the view is rebuilt while the instance lives on. EventBus
        // throws if the same subscriber registers twice, so the check is needed. Registration must
        // be in place before any upload starts, since uploadIdImg and the add listeners reach
        // setIdImage only through events.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initData();
    }

    private void initData() {
        // The adapters must exist before getLandlord, because its response fills them through
        // selectPictures.
        initAdapter();
        getLandlord();
    }

    /**
     * Loads the house detail and fills every grid from its picture list. The detail must be
     * set before selectPictures or setLocalMediaList run, because both read it without a null
     * check.
     */
    public void getLandlord() {
        // The request body carries businessVO's source id, not housingId.
        DetailsBody body = new DetailsBody(businessVO.getSourceId());
        String houseDetails = HttpUrlAll.getHouseDetails();
        // Runs asynchronously. Until the response arrives, detail may still be null, so nothing
        // should call selectPictures or setLocalMediaList earlier.
        HttpUtils.post(proConText, houseDetails, new Gson().toJson(body), new HttpCallBack() {
            @Override
            public void OnFailed() {
                // A network failure only shows a toast. detail and the grids keep what they had.
                ToasterUtils.show("网络连接出错");
            }
            @Override
            public void OnSucceess(String Json) {
                Logger.d(Json);
                HouseDetailsBean bean = new Gson().fromJson(Json, HouseDetailsBean.class);
                // A null parse result, a code other than "200" and null data each end the handler
                // here, leaving detail and the grids unchanged. Only the first two show a toast;
                // null data returns silently.
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(bean.getCode())) {
                    ToasterUtils.show(bean.getMessage());
                    return;
                }
                if (bean.getData() == null) {
                    return;
                }
                // Must be assigned before the selectPictures calls below, since each one reads
                // detail through setLocalMediaList.
                detail = bean.getData();
                // Categories 1, 2, 3 and 10 fill the fcz, ht, sfz and wts grids on every
                // successful load. Each call replaces that grid's whole list.
                selectPictures(1);
                selectPictures(2);
                selectPictures(3);
                selectPictures(10);
                // Category 6 fills the fj grid only when the business type is not 1. For type 1
                // the fj grid keeps whatever list it already holds.
                if (businessVO.getBusinessType() != 1) {
                    selectPictures(6);
                }
            }
            @Override
            public void Before() {
                // Before shows and Finished hides the progress dialog around this request,
                // whatever its outcome.
                showProgressDialog();
            }
            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Drives the upload flow through events. Type 1 shows the progress dialog and type 2 hides it.
     * Type 3 means one image reached OSS, so its grid item is marked and its url is committed.
     * Type 4 means an upload failed. Type 5 means a selection was accepted, so every item of that
     * grid is uploaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutLandlordVideoAndImageEvent event){
        // Types 1 and 2 are posted from the onBefore and onFinish callbacks handed to
        // OssUtils.upLoadImage. ThreadMode.MAIN makes EventBus run this handler on the main
        // thread, so the dialog and adapter changes happen there even if OSS reports from another
        // thread.
        if(event.getType() == 1){
            showProgressDialog();
        }else if(event.getType() == 2){
            removeProgressDialog();
        }else if(event.getType() == 3){
            // msg names the grid whose item finished uploading. A name that matches none of the
            // five marks nothing here and commits nothing below, though the model is still built.
            if(event.getMsg().equals("fcz")){
                setPic(event,adapterFcz);
            }else if(event.getMsg().equals("fj")){
                setPic(event,adapterFj);
            }else if(event.getMsg().equals("ht")){
                setPic(event,adapterHt);
            }else if(event.getMsg().equals("wts")){
                setPic(event,adapterWts);
            }else if(event.getMsg().equals("sfz")){
                setPic(event,adapterSfz);
            }

            LandRoomListDecImageAndVideoModel model = new LandRoomListDecImageAndVideoModel();
            // Maps the business type to the file type. Type 1 gives 18, type 2 gives 1, and any
            // other type, for example 3, gives 13.
            int type = businessVO.getBusinessType()==1?18:(businessVO.getBusinessType()==2?1:13);
            model.setFileType(type);
            model.setId(housingId);
            model.setMain(2);
            ArrayList<LandRoomListDecImageAndVideoModel.UrlsDTO> urls = new ArrayList<>();

            // Each grid's picture tag is the same category that setLocalMediaList filters that
            // grid by: fj 6, fcz 1, ht 2, sfz 3 and wts 10. This is why the reload after a
            // successful commit shows the url in the grid it came from.
            if(event.getMsg().equals("fj")){
                commitUrl(model,urls ,event.getUrl(),6);
            }else if(event.getMsg().equals("fcz")){
                commitUrl(model,urls ,event.getUrl(),1);
            }else if(event.getMsg().equals("ht")){
                commitUrl(model,urls ,event.getUrl(),2);
            }else if(event.getMsg().equals("sfz")){
                commitUrl(model,urls ,event.getUrl(),3);
            }else if(event.getMsg().equals("wts")){
                commitUrl(model,urls ,event.getUrl(),10);
            }

        }else if(event.getType() == 4){
            ToasterUtils.show("上传图片失败");
        }else if(event.getType() == 5){
            // The add listeners post this only after the quota check passed and the picked list
            // replaced the grid's list, so checkUpLoadImg walks the new selection.
            if(event.getMsg().equals("fcz")) {
                checkUpLoadImg(adapterFcz,"fcz");
            }else if(event.getMsg().equals("ht")) {
                checkUpLoadImg(adapterHt,"ht");
            }else if(event.getMsg().equals("sfz")) {
                checkUpLoadImg(adapterSfz,"sfz");
            }else if(event.getMsg().equals("wts")) {
                checkUpLoadImg(adapterWts,"wts");
            }else if(event.getMsg().equals("fj")) {
                checkUpLoadImg(adapterFj,"fj");
            }
        }
    }

    private void setPic(CheckOutLandlordVideoAndImageEvent event, GridImageDeleteAdapter adapter) {
        // event.getPosition() is the index captured in checkUpLoadImg. The grid's list must keep
        // its order and length until the upload reports back. Otherwise a different item is
        // marked, or get throws IndexOutOfBoundsException.
        adapter.getData().get(event.getPosition()).setPath(event.getUrl());
        adapter.getData().get(event.getPosition()).setChecked(true);
        adapter.getData().get(event.getPosition()).setMimeType("image/jpeg");
    }

    private void checkUpLoadImg(GridImageDeleteAdapter adapter,String msg) {
        // A null or empty list starts no upload and posts no event, so no commit or reload
        // follows.
        if(adapter.getData() != null && adapter.getData().size()>0){
            for(int i=0;i<adapter.getData().size();i++){
                String path ;
                // Takes the compressed file when the item was compressed, and the real path
                // otherwise. Whether an item is sent depends only on that chosen path being
                // non-null.
                if(adapter.getData().get(i).isCompressed()){
                    path = adapter.getData().get(i).getCompressPath();
                }else{
                    path = adapter.getData().get(i).getRealPath();
                }
                if(path != null){
                    // Each upload reports back by itself, so one grid can produce several type 3
                    // events. Each of those events commits only its own image.
                    uploadIdImg(i,msg,path);
                }
            }
        }
    }

    /**
     * Posts only the url of the image that just finished, tagged with picType. The urls list is
     * passed in empty from a new ArrayList on every event.
     */
    private void commitUrl(LandRoomListDecImageAndVideoModel imageAndVideoModel, List<LandRoomListDecImageAndVideoModel.UrlsDTO> urls, String url,int picType) {
        // setIdImage has already set the model's file type, id and main value. This step adds the
        // single url entry, tagged with picType, before sending.
        LandRoomListDecImageAndVideoModel.UrlsDTO dto = new LandRoomListDecImageAndVideoModel.UrlsDTO();
        dto.setType(picType);
        dto.setUrl(url);
        urls.add(dto);
        imageAndVideoModel.setUrls(urls);
        QtgLordTenantZjzpFragment.this.mobileCallBack(imageAndVideoModel,picType);
    }


    /**
     * Posts the OSS urls to the server. Only code "200" reloads the grids, once no upload is
     * pending. Any other code only shows the server message, and the grid keeps its local state.
     */
    private void mobileCallBack(LandRoomListDecImageAndVideoModel data, int picType) {
        // Each commit is its own request. Three finished images therefore send three requests with
        // one url each.
        HttpUtils.post(proConText, HttpUrlW.mobileCallBack(), new Gson().toJson(data), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String Json) {
                Logger.d("手机端上传oss后回调 = " + Json);
                CommonWorkResult workResult = GsonUtils.parseFromJson(Json, CommonWorkResult.class);
                if (workResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for every parsed response, success included.
                ToasterUtils.show(workResult.getMessage());
                // Example: three uploads take pendingUploads from 3 through 2 and 1 to 0 as they
                // succeed. The counter is read when each commit's response arrives. A response
                // that lands after the last upload finished therefore reloads too, while one that
                // lands earlier does not.
                if ("200".equals(workResult.getCode()) && pendingUploads.get() == 0) {
                    // 刷新选择后的图片
                    getLandlord();
                }
            }

            @Override
            public void Before() {
                // Leaves out the progress dialog when the hosting activity is already finishing.
                if (!getActivity().isFinishing()) {
                    showProgressDialog();
                }
            }

            @Override
            public void Finished() {
                // Finished hides the dialog on every outcome, including after OnFailed.
                removeProgressDialog();
            }
        });
    }

    public void initAdapter() {
        // A LayoutManager can be attached to only one RecyclerView, so each grid gets its own
        // four-column vertical manager.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager4 = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        rvFcz.setLayoutManager(manager);
        rvHt.setLayoutManager(manager1);
        rvSfz.setLayoutManager(manager2);
        rvWts.setLayoutManager(manager3);
        rvFj.setLayoutManager(manager4);

        adapterFcz = new GridImageDeleteAdapter(proConText, onAddFczPicClickListener, R.layout.gv_filter_image);
        adapterHt = new GridImageDeleteAdapter(proConText, onAddHtPicClickListener, R.layout.gv_filter_image);
        adapterSfz = new GridImageDeleteAdapter(proConText, onAddSfzPicClickListener, R.layout.gv_filter_image);
        adapterWts = new GridImageDeleteAdapter(proConText, onAddWtsPicClickListener, R.layout.gv_filter_image);
        adapterFj = new GridImageDeleteAdapter(proConText, onAddFjPicClickListener, R.layout.gv_filter_image);

        adapterFcz.setIsHideDeleteImg(true);
        adapterHt.setIsHideDeleteImg(true);
        adapterSfz.setIsHideDeleteImg(true);
        adapterWts.setIsHideDeleteImg(true);
        adapterFj.setIsHideDeleteImg(true);

        // These are the starting limits only. selectPictures replaces each one with 16 once the
        // detail has loaded.
        adapterFcz.setSelectMax(maxFcz);
        adapterHt.setSelectMax(maxHt);
        adapterSfz.setSelectMax(maxSfz);
        adapterWts.setSelectMax(maxWts);
        adapterFj.setSelectMax(maxFj);

        // The adapters are attached while still empty. getLandlord fills them later through
        // setList and notifyDataSetChanged.
        rvFcz.setAdapter(adapterFcz);
        rvHt.setAdapter(adapterHt);
        rvSfz.setAdapter(adapterSfz);
        rvWts.setAdapter(adapterWts);
        rvFj.setAdapter(adapterFj);

        // The add tile is switched off and the delete icon hidden for all five grids. The hide
        // call repeats the earlier one with the same value.
        adapterFcz.setShowAddPic(false);
        adapterFcz.setIsHideDeleteImg(true);
        adapterHt.setShowAddPic(false);
        adapterHt.setIsHideDeleteImg(true);
        adapterSfz.setShowAddPic(false);
        adapterSfz.setIsHideDeleteImg(true);
        adapterWts.setShowAddPic(false);
        adapterWts.setIsHideDeleteImg(true);
        adapterFj.setShowAddPic(false);
        adapterFj.setIsHideDeleteImg(true);

        // A tap on an item goes to the preview listener of its own grid, defined below.
        adapterFcz.setOnItemClickListener(onItemFczClickListener);
        adapterHt.setOnItemClickListener(onItemHtClickListener);
        adapterSfz.setOnItemClickListener(onItemSfzClickListener);
        adapterWts.setOnItemClickListener(onItemWtsClickListener);
        adapterFj.setOnItemClickListener(onItemFjClickListener);
        // Every grid's delete checks the same permission key. When checkPermission returns false,
        // it shows auth_tip and leaves the list alone. An allowed delete removes the item only
        // from the local list through freshDeleteImg; no request is sent here. The next
        // getLandlord reload rebuilds the list from the server data.
        adapterFcz.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
            @Override
            public void clickListener(int position, View view) {
                if(!checkPermission("|agent_other_image_delete_update|")){
                    ToasterUtils.show(getString(R.string.auth_tip));
                    return;
                }

                freshDeleteImg(position, adapterFcz);
            }
        });
        adapterHt.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
            @Override
            public void clickListener(int position, View view) {
                if(!checkPermission("|agent_other_image_delete_update|")){
                    ToasterUtils.show(getString(R.string.auth_tip));
                    return;
                }
                freshDeleteImg(position, adapterHt);
            }
        });
        adapterSfz.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
            @Override
            public void clickListener(int position, View view) {
                if(!checkPermission("|agent_other_image_delete_update|")){
                    ToasterUtils.show(getString(R.string.auth_tip));
                    return;
                }
                freshDeleteImg(position, adapterSfz);
            }
        });
        adapterWts.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
            @Override
            public void clickListener(int position, View view) {
                if(!checkPermission("|agent_other_image_delete_update|")){
                    ToasterUtils.show(getString(R.string.auth_tip));
                    return;
                }
                freshDeleteImg(position, adapterWts);
            }
        });
        adapterFj.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
            @Override
            public void clickListener(int position, View view) {
                if(!checkPermission("|agent_other_image_delete_update|")){
                    ToasterUtils.show(getString(R.string.auth_tip));
                    return;
                }
                freshDeleteImg(position, adapterFj);
            }
        });

    }

    //fcz 图片点击预览
    OnItemClickListener onItemFczClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Reads the grid's list at tap time, so the preview sees the current items. The size
            // check covers an empty list. Only an item whose mime type maps to 1 opens the photo
            // preview; any other value does nothing. Uploaded items carry image/jpeg, set by
            // setPic and uploadIdImg.
            List<LocalMedia> selectList = adapterFcz.getData();
            if (selectList.size() > 0) {
                String pictureType = selectList.get(position).getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                if (mediaType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
                }
            }
        }
    };

    //合同 图片点击预览
    OnItemClickListener onItemHtClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Same preview rule as fcz, applied to the ht grid's list.
            List<LocalMedia> selectList = adapterHt.getData();
            if (selectList.size() > 0) {
                String pictureType = selectList.get(position).getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                if (mediaType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
                }
            }
        }
    };

    //sfz 图片点击预览
    OnItemClickListener onItemSfzClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Same preview rule as fcz, applied to the sfz grid's list.
            List<LocalMedia> selectList = adapterSfz.getData();
            if (selectList.size() > 0) {
                String pictureType = selectList.get(position).getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                if (mediaType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
                }
            }
        }
    };

    //委托书 图片点击预览
    OnItemClickListener onItemWtsClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Same preview rule as fcz, applied to the wts grid's list.
            List<LocalMedia> selectList = adapterWts.getData();
            if (selectList.size() > 0) {
                String pictureType = selectList.get(position).getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                if (mediaType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
                }
            }
        }
    };

    //其他 图片点击预览
    OnItemClickListener onItemFjClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Same preview rule as fcz, applied to the fj grid's list.
            List<LocalMedia> selectList = adapterFj.getData();
            if (selectList.size() > 0) {
                String pictureType = selectList.get(position).getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                if (mediaType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
                }
            }
        }
    };

    /**
     * 查询房源素材
     *
     * @param picType 图片类别
     */
    public void selectPictures(int picType) {
        // Raises the grid's limit to 16 before filling it. A category other than 1, 2, 3, 6 or 10
        // changes no limit, and setLocalMediaList then fills nothing.
        if (picType == 1) {
            adapterFcz.setSelectMax(16);
        } else if (picType == 2) {
            adapterHt.setSelectMax(16);
        } else if (picType == 3) {
            adapterSfz.setSelectMax(16);
        } else if (picType == 6) {
            adapterFj.setSelectMax(16);
        } else if (picType == 10) {
            adapterWts.setSelectMax(16);
        }
        setLocalMediaList(picType);
    }

    public void setLocalMediaList(int picType) {
        // Builds a new list on each call, so a reload replaces the grid's contents instead of
        // appending. detail and its picture list must both be non-null here.
        List<LocalMedia> localMediaList = new ArrayList<>();
        localMediaList.clear();
        if (picType == 1) {
            // Scans the whole picture list and keeps only the entries whose category equals
            // picType.
            for (int i = 0; i < detail.getPictureList().size(); i++) {
                if (detail.getPictureList().get(i).getPictureCategory() == picType) {
                    LocalMedia localMediaImg = new LocalMedia();
                    // The stored position is the index in the full picture list, not in the grid.
                    // Example: categories [1, 2, 1] give the fcz grid two items, with positions 0
                    // and 2.
                    localMediaImg.setPosition(i);
                    localMediaImg.setPath(detail.getPictureList().get(i).getPictureUrl());
                    // The server id must be a numeric string. Otherwise Long.parseLong throws
                    // NumberFormatException, which leaves getLandlord's handler, so this grid and
                    // any grid filled after it in that load are not updated.
                    localMediaImg.setId(Long.parseLong(detail.getPictureList().get(i).getId()));
                    localMediaList.add(localMediaImg);
                }
            }
            // setList and notifyDataSetChanged redraw the whole grid with the new list.
            adapterFcz.setList(localMediaList);
            // A grid with no pictures in this category is set to GONE.
            if (localMediaList.size() <= 0) {
                rvFcz.setVisibility(View.GONE);
            }
            adapterFcz.notifyDataSetChanged();
        } else if (picType == 2) {
            // Same scan, id parsing and hiding rule as category 1, for the ht grid.
            for (int i = 0; i < detail.getPictureList().size(); i++) {
                if (detail.getPictureList().get(i).getPictureCategory() == picType) {
                    LocalMedia localMediaImg = new LocalMedia();
                    localMediaImg.setPosition(i);
                    localMediaImg.setPath(detail.getPictureList().get(i).getPictureUrl());
                    localMediaImg.setId(Long.parseLong(detail.getPictureList().get(i).getId()));
                    localMediaList.add(localMediaImg);
                }
            }
            adapterHt.setList(localMediaList);
            if (localMediaList.size() <= 0) {
                rvHt.setVisibility(View.GONE);
            }
            adapterHt.notifyDataSetChanged();
        } else if (picType == 3) {
            // Category 3 fills sfz, and the branches below fill fj with 6 and wts with 10. Each
            // uses the same scan, id parsing and hiding rule as category 1.
            for (int i = 0; i < detail.getPictureList().size(); i++) {
                if (detail.getPictureList().get(i).getPictureCategory() == picType) {
                    LocalMedia localMediaImg = new LocalMedia();
                    localMediaImg.setPosition(i);
                    localMediaImg.setPath(detail.getPictureList().get(i).getPictureUrl());
                    localMediaImg.setId(Long.parseLong(detail.getPictureList().get(i).getId()));
                    localMediaList.add(localMediaImg);
                }
            }
            adapterSfz.setList(localMediaList);
            if (localMediaList.size() <= 0) {
                rvSfz.setVisibility(View.GONE);
            }
            adapterSfz.notifyDataSetChanged();
        } else if (picType == 6) {
            for (int i = 0; i < detail.getPictureList().size(); i++) {
                if (detail.getPictureList().get(i).getPictureCategory() == picType) {
                    LocalMedia localMediaImg = new LocalMedia();
                    localMediaImg.setPosition(i);
                    localMediaImg.setPath(detail.getPictureList().get(i).getPictureUrl());
                    localMediaImg.setId(Long.parseLong(detail.getPictureList().get(i).getId()));
                    localMediaList.add(localMediaImg);
                }
            }
            adapterFj.setList(localMediaList);
            if (localMediaList.size() <= 0) {
                rvFj.setVisibility(View.GONE);
            }
            adapterFj.notifyDataSetChanged();
        } else if (picType == 10) {
            for (int i = 0; i < detail.getPictureList().size(); i++) {
                if (detail.getPictureList().get(i).getPictureCategory() == picType) {
                    LocalMedia localMediaImg = new LocalMedia();
                    localMediaImg.setPosition(i);
                    localMediaImg.setPath(detail.getPictureList().get(i).getPictureUrl());
                    localMediaImg.setId(Long.parseLong(detail.getPictureList().get(i).getId()));
                    localMediaList.add(localMediaImg);
                }
            }
            adapterWts.setList(localMediaList);
            if (localMediaList.size() <= 0) {
                rvWts.setVisibility(View.GONE);
            }
            adapterWts.notifyDataSetChanged();
        }
    }

    /**
     * 更新删除图片后得集合信息
     */
    public void freshDeleteImg(int position, GridImageDeleteAdapter adapter) {
        // A position of -1 is ignored, and so is a position at or past the end of the list, so a
        // stale tap changes nothing.
        if (position != -1) {
            if (adapter.getData().size() > position) {
                // Removes the item from the adapter's own list. The grid, its preview and the
                // sticky event in onDestroy all lose the item.
                adapter.getData().remove(position);
                //更新删除 位置后 当前所有位置的图片角标
                adapter.notifyItemRemoved(position);
                // Refreshes from the removed position onward so the later items redraw with their
                // new indexes. Example: deleting position 1 of four items leaves three, and the
                // refresh starts at 1 with a count of 3.
                adapter.notifyItemRangeChanged(position, adapter.getData().size());
            }
        }
    }


    //上传 fcz 图片
    private GridImageDeleteAdapter.onAddPicClickListener onAddFczPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // 仅 user 为 "3" 且状态不为 1 时可添加
            if(!user.equals("3"))
                return;
            if(businessVO.getStatus() == 1)
                return;

            // Requests the camera permission and both storage permissions together. The source
            // dialog opens only when all of them are granted; any refusal shows a toast and stops.
            SoulPermission.getInstance().checkAndRequestPermissions(

                    Permissions.build(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] permissions) {
                            // The dialog returns the chosen source as a string. 相册 opens the album
                            // picker, and any other value opens the camera.
                            new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    if(msg.equals( "相册")){
                                        // Passes the grid's current limit and current list to the
                                        // picker. Whatever comes back replaces the grid's list
                                        // below.
                                        ImageSelectUtils.selectImages(getActivity(), adapterFcz.getSelectMax(), adapterFcz.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // setResultSize counts the fcz, ht, sfz and wts
                                                // sizes plus the new local items in the result. That
                                                // count is checked against the surplusImageNum quota
                                                // key.
                                                YjwTools.getCompanyUse(proConText, setResultSize(result,"pic"),"surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum bean) {
                                                        // Only an allowed quota changes the grid and starts
                                                        // uploads. The adapter null check guards only the
                                                        // list update; the type 5 event is posted either
                                                        // way.
                                                        if(bean.isCompanyUse()){
                                                            if(adapterFcz != null){
                                                                // The picker result replaces the whole list, so the
                                                                // type 5 handler then uploads every item in it that
                                                                // has a local path.
                                                                adapterFcz.setList(result);
                                                                adapterFcz.notifyDataSetChanged();
                                                            }
                                                            // Posting instead of calling checkUpLoadImg directly
                                                            // sends the start of the uploads through setIdImage
                                                            // on the main thread.
                                                            EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5,"fcz"));
                                                        }else {
                                                            // When the quota is used up, a notice built from the
                                                            // quota key and the company number is shown. Its
                                                            // listener ignores clicks, and the grid keeps its
                                                            // old list.
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type,Boolean isShow) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", bean.getCompanyNum()),"余量提示").show(getChildFragmentManager(),"CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }else{
                                        // The camera path passes only the current list, not the
                                        // limit. Its result goes through the same quota check,
                                        // list replacement and type 5 event as the album path.
                                        ImageSelectUtils.takeImage(getActivity(), adapterFcz.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(proConText, setResultSize(result,"pic"),"surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum bean) {
                                                        if(bean.isCompanyUse()){
                                                            if(adapterFcz != null){
                                                                adapterFcz.setList(result);
                                                                adapterFcz.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5,"fcz"));
                                                        }else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type,Boolean isShow) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", bean.getCompanyNum()),"余量提示").show(getChildFragmentManager(),"CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }
                                }
                            }).show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });

        }
    };

    //上传 合同 图片
    private GridImageDeleteAdapter.onAddPicClickListener onAddHtPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // 仅 user 为 "3" 且状态不为 1 时可添加
            if(!user.equals("3"))
                return;
            if(businessVO.getStatus() == 1)
                return;

            // Same flow as the fcz add listener. The quota check here uses
            // surplusElectronicsContract, and the type 5 event names ht.
            SoulPermission.getInstance().checkAndRequestPermissions(

                    Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] permissions) {
                            new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    if(msg.equals( "相册")){
                                        ImageSelectUtils.selectImages(getActivity(), adapterHt.getSelectMax(), adapterHt.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // ht, sfz and wts all check against
                                                // surplusElectronicsContract, while fcz and fj use
                                                // surplusImageNum. In every case the count comes
                                                // from the same four grid sizes.
                                                YjwTools.getCompanyUse(proConText, setResultSize(result,"pic"),"surplusElectronicsContract", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum bean) {
                                                        if(bean.isCompanyUse()){
                                                            if(adapterHt != null){
                                                                adapterHt.setList(result);
                                                                adapterHt.notifyDataSetChanged();
                                                            }
                                                            // Names ht, so setIdImage uploads from adapterHt,
                                                            // and each finished image is later committed with
                                                            // picture tag 2.
                                                            EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5,"ht"));
                                                        }else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type,Boolean isShow) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusElectronicsContract", bean.getCompanyNum()),"余量提示").show(getChildFragmentManager(),"CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }else{
                                        ImageSelectUtils.takeImage(getActivity(), adapterHt.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(proConText, setResultSize(result,"pic"),"surplusElectronicsContract", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum bean) {
                                                        if(bean.isCompanyUse()){
                                                            if(adapterHt != null){
                                                                adapterHt.setList(result);
                                                                adapterHt.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5,"ht"));
                                                        }else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type,Boolean isShow) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusElectronicsContract", bean.getCompanyNum()),"余量提示").show(getChildFragmentManager(),"CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }
                                }
                            }).show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    };

    //上传 sfz 图片
    private GridImageDeleteAdapter.onAddPicClickListener onAddSfzPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // 仅 user 为 "3" 且状态不为 1 时可添加
            if(!user.equals("3"))
                return;
            if(businessVO.getStatus() == 1)
                return;

            // Same flow as the fcz add listener, with the surplusElectronicsContract quota key and
            // a type 5 event naming sfz.
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] permissions) {
                            new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    if(msg.equals( "相册")){
                                        ImageSelectUtils.selectImages(getActivity(), adapterSfz.getSelectMax(), adapterSfz.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(proConText, setResultSize(result,"pic"),"surplusElectronicsContract", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum bean) {
                                                        if(bean.isCompanyUse()){
                                                            if(adapterSfz != null){
                                                                adapterSfz.setList(result);
                                                                adapterSfz.notifyDataSetChanged();
                                                            }
                                                            // Names sfz, so each finished image is committed
                                                            // with picture tag 3.
                                                            EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5,"sfz"));
                                                        }else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type,Boolean isShow) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusElectronicsContract", bean.getCompanyNum()),"余量提示").show(getChildFragmentManager(),"CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }else{
                                        ImageSelectUtils.takeImage(getActivity(), adapterSfz.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(proConText, setResultSize(result,"pic"),"surplusElectronicsContract", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum bean) {
                                                        if(bean.isCompanyUse()){
                                                            if(adapterSfz != null){
                                                                adapterSfz.setList(result);
                                                                adapterSfz.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5,"sfz"));
                                                        }else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type,Boolean isShow) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusElectronicsContract", bean.getCompanyNum()),"余量提示").show(getChildFragmentManager(),"CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }
                                }
                            }).show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    };

    //上传 委托书 图片
    private GridImageDeleteAdapter.onAddPicClickListener onAddWtsPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 仅 user 为 "3" 且状态不为 1 时可添加
            if(!user.equals("3"))
                return;
            if(businessVO.getStatus() == 1)
                return;

            // Same flow as the fcz add listener, with the surplusElectronicsContract quota key and
            // a type 5 event naming wts.
            SoulPermission.getInstance().checkAndRequestPermissions(

                    Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] permissions) {
                            new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    if(msg.equals( "相册")){
                                        ImageSelectUtils.selectImages(getActivity(), adapterWts.getSelectMax(), adapterWts.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(proConText, setResultSize(result,"pic"),"surplusElectronicsContract", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum bean) {
                                                        if(bean.isCompanyUse()){
                                                            if(adapterWts != null){
                                                                adapterWts.setList(result);
                                                                adapterWts.notifyDataSetChanged();
                                                            }
                                                            // Names wts, so each finished image is committed
                                                            // with picture tag 10.
                                                            EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5,"wts"));
                                                        }else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type,Boolean isShow) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusElectronicsContract", bean.getCompanyNum()),"余量提示").show(getChildFragmentManager(),"CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }else{
                                        ImageSelectUtils.takeImage(getActivity(), adapterWts.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(proConText, setResultSize(result,"pic"),"surplusElectronicsContract", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum bean) {
                                                        if(bean.isCompanyUse()){
                                                            if(adapterWts != null){
                                                                adapterWts.setList(result);
                                                                adapterWts.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5,"wts"));
                                                        }else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type,Boolean isShow) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusElectronicsContract", bean.getCompanyNum()),"余量提示").show(getChildFragmentManager(),"CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }
                                }
                            }).show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    };



    //上传 其他 图片
    private GridImageDeleteAdapter.onAddPicClickListener onAddFjPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // 仅 user 为 "3" 且状态不为 1 时可添加
            if(!user.equals("3"))
                return;
            if(businessVO.getStatus() == 1)
                return;

            // Same flow as the fcz add listener, with the surplusImageNum quota key and a type 5
            // event naming fj. The fj grid's own size is not part of the quota count.
            SoulPermission.getInstance().checkAndRequestPermissions(

                    Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] permissions) {
                            new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    if(msg.equals( "相册")){
                                        ImageSelectUtils.selectImages(getActivity(), adapterFj.getSelectMax(), adapterFj.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(proConText, setResultSize(result,"pic"),"surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum bean) {
                                                        if(bean.isCompanyUse()){
                                                            if(adapterFj != null){
                                                                adapterFj.setList(result);
                                                                adapterFj.notifyDataSetChanged();
                                                            }
                                                            // Names fj, so each finished image is committed with
                                                            // picture tag 6, which getLandlord reloads only when
                                                            // the business type is not 1.
                                                            EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5,"fj"));
                                                        }else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type,Boolean isShow) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", bean.getCompanyNum()),"余量提示").show(getChildFragmentManager(),"CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }else{
                                        ImageSelectUtils.takeImage(getActivity(), adapterFj.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(proConText, setResultSize(result,"pic"),"surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum bean) {
                                                        if(bean.isCompanyUse()){
                                                            if(adapterFj != null){
                                                                adapterFj.setList(result);
                                                                adapterFj.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5,"fj"));
                                                        }else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type,Boolean isShow) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", bean.getCompanyNum()),"余量提示").show(getChildFragmentManager(),"CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }
                                }
                            }).show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    };

    //上传图片至oss
    public void uploadIdImg(int postion,String msg,String path) {

        // Raised before the upload starts, so the counter is already above zero when any callback
        // reports. Every start must be matched by exactly one decrement, in onSucceess or in
        // onFailed.
        pendingUploads.incrementAndGet();
        // Casts the host to BaseActivity, so this fragment must sit inside one.
        OssUtils.upLoadImage((BaseActivity) getActivity(), picPath, path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                // onFinish posts type 2 so setIdImage hides the progress dialog that type 1
                // showed.
                EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(2));
            }
            // onBefore posts type 1 so the progress dialog is shown on the main thread.
            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(1));

            }
            @Override
            public void onSucceess(String url) {
                // The item is marked checked and given the url here. The type 3 event then sets
                // the same values again and commits that url.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(url);
                // postion and msg are the values captured in checkUpLoadImg. The grid's list at
                // that index must still hold the item that was uploaded.
                if(msg.equals("fcz")){
                    adapterFcz.getData().get(postion).setChecked(true);
                    adapterFcz.getData().get(postion).setPath(url);
                    adapterFcz.getData().get(postion).setMimeType("image/jpeg");
                }else if (msg.equals("ht")){
                    adapterHt.getData().get(postion).setChecked(true);
                    adapterHt.getData().get(postion).setPath(url);
                    adapterHt.getData().get(postion).setMimeType("image/jpeg");
                }else if(msg.equals("sfz")){
                    adapterSfz.getData().get(postion).setChecked(true);
                    adapterSfz.getData().get(postion).setPath(url);
                    adapterSfz.getData().get(postion).setMimeType("image/jpeg");
                }else if(msg.equals("wts")){
                    adapterWts.getData().get(postion).setChecked(true);
                    adapterWts.getData().get(postion).setPath(url);
                    adapterWts.getData().get(postion).setMimeType("image/jpeg");
                }else if(msg.equals("fj")){
                    adapterFj.getData().get(postion).setChecked(true);
                    adapterFj.getData().get(postion).setPath(url);
                    adapterFj.getData().get(postion).setMimeType("image/jpeg");
                }
                // Lowered before the type 3 post. When the last upload's commit response arrives,
                // the counter therefore already reads zero and the grids reload.
                pendingUploads.decrementAndGet();
                // The event carries the grid index, grid name and OSS url that setIdImage needs to
                // mark the item and build the commit.
                EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(3,postion,msg,url));

            }
            @Override
            public void onFailed() {
                // A failure lowers the counter as well, so one failed image does not stop the
                // commits of the others from reloading the grids.
                pendingUploads.decrementAndGet();
                EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(4));
            }
        });
    }

    /**
     * Counters used by setResultSize. companyUsePic is reset from the grid sizes on each "pic"
     * call; companyUseVideo keeps its earlier value and only grows in the loop.
     */
    private int companyUseVideo = 0;
    private int companyUsePic = 0;

    /**
     * Returns the image count to check against the company quota. For "pic", it restarts from the
     * sizes of the fcz, ht, sfz and wts grids, then adds each result item that is not checked and
     * has a local file. Example: sizes 2, 1, 0 and 1 give 4; three results with one new picture
     * give 5. The fj grid is not part of the starting sum.
     */
    private int setResultSize(List<LocalMedia> result,String msgContent){

        // The video branch only logs the count it already holds before the loop adds to it.
        if(msgContent.equals("video")){
            Logger.d("============= 数据据1 = "+companyUseVideo);
        }else if(msgContent.equals("pic")){
            // Reset on every "pic" call, so counts from earlier picks are not carried over.
            // Example: grids of sizes 2, 1, 0 and 1 set it to 4 before the loop.
            companyUsePic = (adapterFcz.getData().size()+adapterHt.getData().size()+adapterSfz.getData().size()+adapterWts.getData().size());
            Logger.d("============= 数据据1 = "+companyUsePic);
        }

        // Checked items are ones already uploaded, and items without a local file came from the
        // server and are in the starting sum, so only new selections add to the count.
        for(int i=0;i<result.size();i++){
            if(!result.get(i).isChecked() && (result.get(i).isCompressed() || result.get(i).getRealPath() != null)){
                if(msgContent.equals("video")){
                    companyUseVideo ++;
                }else {
                    companyUsePic ++;
                }
            }
        }
        // Any msgContent other than "video", including "pic", returns the picture count.
        if(msgContent.equals("video")){
            Logger.d("============= 数据据2 = "+companyUseVideo);
            return companyUseVideo;
        }
        Logger.d("============= 数据据2 = "+companyUsePic);
        return companyUsePic;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Publishes the housing id and all five grid lists as a sticky event, so a subscriber that
        // registers after this fragment is gone still gets its last state. A null list is sent as
        // an empty list.
        LandlordPicEvent event = new LandlordPicEvent();
        event.setHousingId(housingId);
        event.setFczPics(adapterFcz.getData() == null?new ArrayList<>():adapterFcz.getData());
        event.setHtPics(adapterHt.getData() == null?new ArrayList<>():adapterHt.getData());
        event.setSfzPics(adapterSfz.getData() == null?new ArrayList<>():adapterSfz.getData());
        event.setWtsPics(adapterWts.getData() == null?new ArrayList<>():adapterWts.getData());
        event.setFjPics(adapterFj.getData() == null?new ArrayList<>():adapterFj.getData());

        // postSticky keeps only the latest LandlordPicEvent and replaces any earlier one of the
        // same class.
        EventBus.getDefault().postSticky(event);

        // Unregistering here rather than in onDestroyView keeps upload events arriving while only
        // the view has been destroyed.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Only delegates to the superclass. The sticky state post and EventBus unregistering
        // happen in onDestroy.
        super.onDestroyView();
    }
}
