/*
 * Shows five image grids for one housing business record, fills each grid from the server by
 * picture type, and lets a permitted user add images that are uploaded and then reported back to
 * the server. initView builds the adapters and requests every list through selectPictures, whose
 * response sets the grid's limit and its items. An add listener checks the user, the record's
 * status, permissions and the remaining allowance, replaces the grid's list and posts a type-5
 * event. setIdImage then starts one upload per local item, and each finished upload comes back as
 * a type-3 event whose URL mobileCallBack sends to the server. pendingUploads is shared between
 * the upload callbacks and mobileCallBack, and onDestroy posts all five lists as a sticky event
 * before unregistering from EventBus.
 */
package com.velvorio.module_zz.approve.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.GridImageDeleteAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.CheckOutLandlordVideoAndImageEvent;
import com.velvorio.module_all.event.LandlordPicEvent;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoModel;
import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoResultModel;
import com.velvorio.module_zz.model.PicListDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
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

public class LordTenantZjzpFragment extends BaseFragment {

    /**
     * One grid per picture list. Each is bound to its own adapter and layout manager in
     * initAdapter, and setLocalMediaList sets it to GONE when the server returns no items for its
     * type.
     */
    private RecyclerView rvFcz, rvHt, rvSfz, rvWts, rvFj;
    /**
     * The adapters' data lists are the working state of the screen. Server items, picker results
     * and upload results all live in them, and the event handlers find them through the keys fcz,
     * ht, sfz, wts and fj.
     */
    private GridImageDeleteAdapter adapterFcz, adapterHt, adapterSfz, adapterWts, adapterFj;
    /**
     * Copied from businessVO in setHousingId. It is the business id in list requests, the id in
     * reported uploads, the housingId in delete requests and the id carried by the sticky event
     * from onDestroy.
     */
    protected String housingId;
    /**
     * Compared with "3" by every add listener; any other value makes an add click return at once.
     */
    protected String user = "";
    /**
     * Starting limits for each grid, applied to the adapters in initAdapter. selectPictures
     * replaces each one with the total the server returns for that picture type, so these values
     * only hold until the first successful response.
     */
    private int maxFcz = 4, maxFj = 12, maxHt = 3, maxSfz = 2, maxWts = 2;
    /**
     * Its business type picks which lists initData loads, the list endpoint and the file type of
     * reported uploads, and a status of 1 blocks every add listener.
     */
    private ApprovalBusinessVO businessVO = null;
    /**
     * Counts uploads started by uploadIdImg whose success or failure callback has not yet run. It
     * is raised before each upload starts and lowered in both outcomes, and mobileCallBack reads
     * it to decide whether to reload. The atomic type keeps the count consistent if the upload
     * callbacks run on another thread than the HTTP callbacks.
     */
    private final AtomicInteger pendingUploads = new AtomicInteger();


    /**
     * Creates the fragment and stores the record and the user on it directly, so an instance built
     * here has them before onCreate and does not need the saved bundle.
     */
    public static LordTenantZjzpFragment newInstance(ApprovalBusinessVO businessVO,String user) {
        LordTenantZjzpFragment fragment = new LordTenantZjzpFragment();
        fragment.setHousingId(businessVO,user);
        return fragment;
    }

    /**
     * businessVO and user must be set before initView, because initData and the add checks read
     * them. onSaveInstanceState keeps them so that onCreate restores them if the system recreates
     * the fragment.
     */
    public void setHousingId(ApprovalBusinessVO businessVO,String user) {
        // The whole record is kept, not just its id, because onSaveInstanceState serialises it as
        // one object. A null record fails on the getHousingId call below.
        this.businessVO = businessVO;
        this.user = user;
        this.housingId = businessVO.getHousingId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when nothing has set the record yet and the bundle holds one, so an
        // instance from newInstance keeps its own values. The record is read back through Gson
        // because onSaveInstanceState stores it as a JSON string.
        if (businessVO == null && savedInstanceState != null && savedInstanceState.getString("businessVO") != null) {
            setHousingId(new Gson().fromJson(savedInstanceState.getString("businessVO"), ApprovalBusinessVO.class), savedInstanceState.getString("user"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // When no record was set nothing is written, and onCreate then finds no "businessVO" key
        // and leaves the fields unset.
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

        // The five grids are looked up before initData runs, because initAdapter attaches layout
        // managers and adapters to them.
        rvFcz = (RecyclerView) findViewById(R.id.rv_fcz);
        rvHt = (RecyclerView) findViewById(R.id.rv_ht);
        rvSfz = (RecyclerView) findViewById(R.id.rv_sfz);
        rvWts = (RecyclerView) findViewById(R.id.rv_wts);
        rvFj = (RecyclerView) findViewById(R.id.rv_fj);
        // EventBus throws when the same subscriber is registered twice, so the check keeps a
        // repeated initView call on the same instance from failing. The registration stays until
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData needs the views found above and a non-null businessVO.
        initData();
    }


    /**
     * Adapters must exist before the list requests go out, because each response writes into the
     * adapter for its picture type. Types 1, 2, 3 and 10 are requested unconditionally; type 6
     * only when the business type is not 1, so for business type 1 the Fj grid keeps its default
     * limit of 12 and gets no items from the server.
     */
    private void initData() {
        initAdapter();
        selectPictures(1);
        selectPictures(2);
        selectPictures(3);
        selectPictures(10);
        if(businessVO.getBusinessType() != 1){
            selectPictures(6);
        }
    }

    /**
     * Runs on the main thread because the event may be posted from upload callbacks. Types 1 and 2
     * toggle the progress dialog, 3 stores the uploaded URL and reports it, 4 shows a
     * failure toast, and 5 starts uploading the list named in msg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutLandlordVideoAndImageEvent event) {
        // Types 1 and 2 are posted around every single upload, so with several uploads running the
        // progress dialog is shown and removed once per upload.
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // The key in msg picks the grid whose slot at event.getPosition() is refreshed. A key
            // that matches none of the five skips setPic.
            if (event.getMsg().equals("fcz")) {
                setPic(event, adapterFcz);
            }else if (event.getMsg().equals("fj")) {
                setPic(event, adapterFj);
            } else if (event.getMsg().equals("ht")) {
                setPic(event, adapterHt);
            } else if (event.getMsg().equals("wts")) {
                setPic(event, adapterWts);
            } else if (event.getMsg().equals("sfz")) {
                setPic(event, adapterSfz);
            }
            // A new model is built for each type-3 event, so every finished upload is reported in
            // its own request.
            LandRoomListDecImageAndVideoModel model = new LandRoomListDecImageAndVideoModel();
            // The file type follows the business type: 1 gives 18, 2 gives 1, and any other value
            // gives 13. For example, a record with business type 5 reports file type 13.
            model.setFileType(businessVO.getBusinessType() == 1 ?18 : businessVO.getBusinessType() ==2 ? 1:13);
            model.setId(housingId);
            model.setMain(2);
            List<LandRoomListDecImageAndVideoModel.UrlsDTO> list = new ArrayList<>();
            // Each key maps to the picture type that selectPictures and the delete listeners use
            // for the same grid: fj to 6, fcz to 1, ht to 2, sfz to 3 and wts to 10. With an
            // unknown key no branch runs and no request is sent.
            if (event.getMsg().equals("fj")) {
                commitUrl(model, list, event.getUrl(), 6);
            }else if (event.getMsg().equals("fcz")) {
                commitUrl(model, list, event.getUrl(), 1);
            } else if (event.getMsg().equals("ht")) {
                commitUrl(model, list, event.getUrl(), 2);
            } else if (event.getMsg().equals("sfz")) {
                commitUrl(model, list, event.getUrl(), 3);
            } else if (event.getMsg().equals("wts")) {
                commitUrl(model, list, event.getUrl(), 10);
            }
        } else if (event.getType() == 4) {
            // Type 4 comes from a failed upload. pendingUploads has already been lowered by then,
            // and the slot keeps its local path and stays unchecked.
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            // Type 5 is posted by the add listeners after the picker result has replaced the
            // grid's list, so the upload loop walks the new list.
            if (event.getMsg().equals("fcz")) {
                checkUpLoadImg(adapterFcz, "fcz");
            } else if (event.getMsg().equals("ht")) {
                checkUpLoadImg(adapterHt, "ht");
            } else if (event.getMsg().equals("sfz")) {
                checkUpLoadImg(adapterSfz, "sfz");
            } else if (event.getMsg().equals("wts")) {
                checkUpLoadImg(adapterWts, "wts");
            } else if (event.getMsg().equals("fj")) {
                checkUpLoadImg(adapterFj, "fj");
            }
        }
    }

    /**
     * Works on the adapter's live list without a notify call, so the grid shows the change the
     * next time it binds the slot.
     */
    private void setPic(CheckOutLandlordVideoAndImageEvent event,GridImageDeleteAdapter adapter) {
        // The slot is rewritten only while it still holds this upload's URL. A list reloaded in
        // the meantime is left as it is.
        if (event.getPosition() >= adapter.getData().size()
                || !event.getUrl().equals(adapter.getData().get(event.getPosition()).getPath())) {
            return;
        }
        // The success callback in uploadIdImg has already written the URL into the item it
        // captured, so the check above passes whenever that same item still sits at the position,
        // and these writes repeat the values already there.
        adapter.getData().get(event.getPosition()).setPath(event.getUrl());
        adapter.getData().get(event.getPosition()).setChecked(true);
        // The JPEG mime type lets the item-click listeners resolve the slot as an image and open
        // the preview for it.
        adapter.getData().get(event.getPosition()).setMimeType(PictureMimeType.ofJPEG());
    }

    /**
     * Sends only the URL of one finished upload, tagged with picType.
     */
    private void commitUrl(LandRoomListDecImageAndVideoModel imageAndVideoModel, List<LandRoomListDecImageAndVideoModel.UrlsDTO> urls, String url, int picType) {
        // Every call from setIdImage passes a freshly created empty list, so the model ends up
        // carrying exactly one URL entry.
        LandRoomListDecImageAndVideoModel.UrlsDTO dto = new LandRoomListDecImageAndVideoModel.UrlsDTO();
        dto.setType(picType);
        dto.setUrl(url);
        urls.add(dto);
        imageAndVideoModel.setUrls(urls);
        // picType is passed on so that the success path of mobileCallBack reloads the same grid's
        // list.
        mobileCallBack(imageAndVideoModel, picType);
    }

    /**
     * Starts one upload for each item in the list that has a local file. The item's index is
     * passed as the slot position, which the type-3 event later refers back to.
     */
    private void checkUpLoadImg(GridImageDeleteAdapter adapter, String msg) {
        // A null or empty list starts no upload.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            String path;
            for (int i = 0; i < adapter.getData().size(); i++) {
                // The compressed file is used when the picker produced one; otherwise the item's
                // real path is used.
                if (adapter.getData().get(i).isCompressed()) {
                    path = adapter.getData().get(i).getCompressPath();
                } else {
                    path = adapter.getData().get(i).getRealPath();
                }
                // Items built by setLocalMediaList only get a path and an id, so their real path
                // stays unset and they are not uploaded again.
                if (path != null) {
                    // Each upload finishes on its own. A batch of N items therefore produces N
                    // type-3 events, and each event reports only its own URL.
                    uploadIdImg(i, msg, path);
                }
            }
        }
    }

    /**
     * Collects each item of the adapter that is marked checked, tags it with picType and uses its
     * path as the URL, then reports the whole set in one request through mobileCallBack.
     */
    private void commitPic(LandRoomListDecImageAndVideoModel imageAndVideoModel,List<LandRoomListDecImageAndVideoModel.UrlsDTO> urls, GridImageDeleteAdapter adapter, int picType) {
        if (adapter.getData().size() > 0) {
            for (int i = 0; i < adapter.getData().size(); i++){
                if(adapter.getData().get(i).isChecked()) {
                    LandRoomListDecImageAndVideoModel.UrlsDTO dto = new LandRoomListDecImageAndVideoModel.UrlsDTO();
                    dto.setType(picType);
                    dto.setUrl(adapter.getData().get(i).getPath());
                    urls.add(dto);
                }
            }
            // No request is made when the list is empty or no item is checked.
            if (urls.size() > 0) {
                imageAndVideoModel.setUrls(urls);
                mobileCallBack(imageAndVideoModel,picType);
                Logger.d("你的值 = " + new Gson().toJson(urls));
            }
        }
    }
    /**
     * Tells the server which uploaded URLs belong to the housing. On code "200" the list for
     * picType is reloaded once no upload is pending, which replaces local items with the server's
     * items and their ids.
     */
    private void mobileCallBack(LandRoomListDecImageAndVideoModel data,int picType) {
        // The model is posted as a JSON body. OnFailed handles a failed connection and OnSucceess
        // a received response.
        HttpUtils.post(proConText, HttpUrlW.mobileCallBack(), new Gson().toJson(data), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("手机端上传oss后回调 = " + s);
                // A body that GsonUtils cannot turn into a result gives null and ends with a
                // toast, without any reload.
                CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server's message is shown whatever the code is.
                ToasterUtils.show(result.getMessage());
                // With three uploads started, a report whose response arrives while any of the
                // three callbacks has not run yet does not reload. Only a report answered after
                // all three have finished reloads the list for picType.
                if ("200".equals(result.getCode()) && pendingUploads.get() == 0) {
                    selectPictures(picType);
                }
            }

            @Override
            public void Before() {
                // The progress dialog is skipped when the hosting activity is already finishing.
                if (!getActivity().isFinishing()) {
                    showProgressDialog();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    public void initAdapter() {
        // A RecyclerView cannot share its layout manager with another one, so five separate
        // four-column vertical managers are made.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(proConText, 4, FullyGridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(proConText, 4, FullyGridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(proConText, 4, FullyGridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(proConText, 4, FullyGridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager4 = new FullyGridLayoutManager(proConText, 4, FullyGridLayoutManager.VERTICAL, false);

        rvFcz.setLayoutManager(manager);
        rvHt.setLayoutManager(manager1);
        rvSfz.setLayoutManager(manager2);
        rvWts.setLayoutManager(manager3);
        rvFj.setLayoutManager(manager4);

        // Each adapter gets its own add listener, which decides who may add to that grid and which
        // allowance key is checked.
        adapterFcz = new GridImageDeleteAdapter(proConText, onAddFczPicClickListener,  R.layout.gv_filter_image);
        adapterHt = new GridImageDeleteAdapter(proConText, onAddHtPicClickListener,  R.layout.gv_filter_image);
        adapterSfz = new GridImageDeleteAdapter(proConText, onAddSfzPicClickListener,  R.layout.gv_filter_image);
        adapterWts = new GridImageDeleteAdapter(proConText, onAddWtsPicClickListener,  R.layout.gv_filter_image);
        adapterFj = new GridImageDeleteAdapter(proConText, onAddFjPicClickListener,  R.layout.gv_filter_image);

        adapterFcz.setIsHideDeleteImg(true);
        adapterHt.setIsHideDeleteImg(true);
        adapterSfz.setIsHideDeleteImg(true);
        adapterWts.setIsHideDeleteImg(true);
        adapterFj.setIsHideDeleteImg(true);
        // These limits are the field defaults; selectPictures later replaces them with the totals
        // from the server.
        adapterFcz.setSelectMax(maxFcz);
        adapterHt.setSelectMax(maxHt);
        adapterSfz.setSelectMax(maxSfz);
        adapterWts.setSelectMax(maxWts);
        adapterFj.setSelectMax(maxFj);
        // Adapters are attached now, before the list requests in initData return, so each response
        // only has to change the data and notify.
        rvFcz.setAdapter(adapterFcz);
        rvHt.setAdapter(adapterHt);
        rvSfz.setAdapter(adapterSfz);
        rvWts.setAdapter(adapterWts);
        rvFj.setAdapter(adapterFj);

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

        // Item clicks open the photo preview over the clicked grid's own list.
        adapterFcz.setOnItemClickListener(onItemFczClickListener);
        adapterHt.setOnItemClickListener(onItemHtClickListener);
        adapterSfz.setOnItemClickListener(onItemSfzClickListener);
        adapterWts.setOnItemClickListener(onItemWtsClickListener);
        adapterFj.setOnItemClickListener(onItemFjClickListener);

        // Each delete listener first checks the delete permission string. Without that permission
        // only a toast is shown and the list is left untouched.
        adapterFcz.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
                    @Override
                    public void clickListener(int position, View v) {
                        if (!checkPermission("|whole_other_image_delete_update|")) {
                            ToasterUtils.show(getString(R.string.auth_tip));
                            return;
                        }
                        // Items not marked checked came from the server and carry its id, so the
                        // server copy is deleted with picture type 1. Items marked checked by a
                        // finished upload are only removed from the grid.
                        if(!adapterFcz.getData().get(position).isChecked()) {
                            delPicTenants(position, adapterFcz.getData().get(position).getId(), 1);
                        }
                        // The local removal does not wait for the delete request, so the item
                        // leaves the grid even when the request fails.
                        freshDeleteImg(position, adapterFcz);

                    }
                }
        );
        // Same delete flow for the Ht grid, with picture type 2.
        adapterHt.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
                    @Override
                    public void clickListener(int position, View v) {
                        if (!checkPermission("|whole_other_image_delete_update|")) {
                            ToasterUtils.show(getString(R.string.auth_tip));
                            return;
                        }
                        if(!adapterHt.getData().get(position).isChecked()) {
                            delPicTenants(position, adapterHt.getData().get(position).getId(), 2);
                        }
                        freshDeleteImg(position, adapterHt);

                    }
                }
        );
        // Same delete flow for the Sfz grid, with picture type 3.
        adapterSfz.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
                    @Override
                    public void clickListener(int position, View v) {
                        if (!checkPermission("|whole_other_image_delete_update|")) {
                            ToasterUtils.show(getString(R.string.auth_tip));
                            return;
                        }
                        if(!adapterSfz.getData().get(position).isChecked()) {
                            delPicTenants(position, adapterSfz.getData().get(position).getId(), 3);
                        }
                        freshDeleteImg(position, adapterSfz);

                    }
                }
        );

        // Same delete flow for the Wts grid, with picture type 10.
        adapterWts.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
                    @Override
                    public void clickListener(int position, View v) {
                        if (!checkPermission("|whole_other_image_delete_update|")) {
                            ToasterUtils.show(getString(R.string.auth_tip));
                            return;
                        }
                        if(!adapterWts.getData().get(position).isChecked()) {
                            delPicTenants(position, adapterWts.getData().get(position).getId(), 10);
                        }
                        freshDeleteImg(position, adapterWts);
                    }
                }
        );

        // Same delete flow for the Fj grid, with picture type 6.
        adapterFj.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
                    @Override
                    public void clickListener(int position, View v) {
                        if (!checkPermission("|whole_other_image_delete_update|")) {
                            ToasterUtils.show(getString(R.string.auth_tip));
                            return;
                        }
                        if(!adapterFj.getData().get(position).isChecked()) {
                            delPicTenants(position, adapterFj.getData().get(position).getId(), 6);
                        }
                        freshDeleteImg(position, adapterFj);
                    }
                }
        );
    }

    /**
     * Opens the preview only for a non-empty list and an item whose mime type resolves to 1; any
     * other type ignores the click.
     */
    OnItemClickListener onItemFczClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> medias = adapterFcz.getData();
            if (medias.size() > 0) {
                int mineType = PictureMimeType.getMimeType(medias.get(position).getMimeType());
                if (mineType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, medias);
                }
            }
        }
    };
    /**
     * Same preview rule, applied to the Ht grid's list.
     */
    OnItemClickListener onItemHtClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> medias = adapterHt.getData();
            if (medias.size() > 0) {
                int mineType = PictureMimeType.getMimeType(medias.get(position).getMimeType());
                if (mineType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, medias);
                }
            }
        }
    };
    /**
     * Same preview rule, applied to the Sfz grid's list.
     */
    OnItemClickListener onItemSfzClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> medias = adapterSfz.getData();
            if (medias.size() > 0) {
                int mineType = PictureMimeType.getMimeType(medias.get(position).getMimeType());
                if (mineType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, medias);
                }
            }
        }
    };
    /**
     * Same preview rule, applied to the Wts grid's list.
     */
    OnItemClickListener onItemWtsClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> medias = adapterWts.getData();
            if (medias.size() > 0) {
                int mineType = PictureMimeType.getMimeType(medias.get(position).getMimeType());
                if (mineType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, medias);
                }
            }
        }
    };
    /**
     * Same preview rule, applied to the Fj grid's list.
     */
    OnItemClickListener onItemFjClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> medias = adapterFj.getData();
            if (medias.size() > 0) {
                int mineType = PictureMimeType.getMimeType(medias.get(position).getMimeType());
                if (mineType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, medias);
                }
            }
        }
    };

    /**
     * Requests the list for one picture type. On success the grid of that type gets the server's
     * total as its limit and the server's items as its list.
     */
    public void selectPictures(int picType) {
        List<String> list = new ArrayList<>();
        list.clear();
        // Only one picture type is sent per request, which is why initData calls this once for
        // each grid.
        list.add(String.valueOf(picType));
        PicListDTO dto = new PicListDTO();
        dto.setBusinessId(housingId);
        dto.setBusinessType(businessVO.getBusinessType());
        dto.setPicTypes(list);
        Logger.d("========== 参数啊 = " + new Gson().toJson(dto));
        // The endpoint depends on the record's business type; the same type also goes into the
        // request body.
        HttpUtils.post(proConText, HttpUrl.selectSpHousingPicList(businessVO.getBusinessType()), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取房间图片视频列表 = " + picType + " ===  " + s);
                // The typed parse is used only for the code and the message; the list itself is
                // read from the raw JSON below.
                LandRoomListDecImageAndVideoResultModel model = GsonUtils.parseFromJson(s, LandRoomListDecImageAndVideoResultModel.class);
                // An unparsable body shows a toast and leaves the grid unchanged.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A code other than "200" shows the server's message and leaves the grid and its
                // limit unchanged.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if ("200".equals(model.getCode())) {
                    // the entry for each picture type sits under data.a_<picType>
                    JsonParser parser = new JsonParser();
                    // For picType 10 the entry is read from data.a_10 and then mapped to DataDTO.
                    JsonObject obj = parser.parse(s).getAsJsonObject();
                    JsonObject objData = obj.getAsJsonObject("data");
                    JsonObject objBasic = objData.getAsJsonObject("a_" + picType);
                    // If the response has no entry for the requested type, objBasic is null and
                    // the toString call throws, so the server has to send an entry for every type
                    // asked for.
                    LandRoomListDecImageAndVideoResultModel.DataDTO dto = GsonUtils.parseFromJson(objBasic.toString(), LandRoomListDecImageAndVideoResultModel.DataDTO.class);
                    // The total replaces both the field and the adapter limit, so later picks are
                    // capped by the server's number. Picture types other than 1, 2, 3, 6 and 10
                    // change no limit.
                    if(picType ==1) {
                        maxFcz = dto.getTotal();
                        adapterFcz.setSelectMax(maxFcz);
                    }else if(picType ==2) {
                        maxHt = dto.getTotal();
                        adapterHt.setSelectMax(maxHt);
                    }else if(picType ==3) {
                        maxSfz = dto.getTotal();
                        adapterSfz.setSelectMax(maxSfz);
                    }else if(picType ==6) {
                        maxFj = dto.getTotal();
                        adapterFj.setSelectMax(maxFj);
                    }else if(picType ==10) {
                        maxWts = dto.getTotal();
                        adapterWts.setSelectMax(maxWts);
                    }

                    // The server items then replace the grid's list through setLocalMediaList.
                    List<LandRoomListDecImageAndVideoResultModel.DataDTO.PicListDTO> list = dto.getPicList();
                    setLocalMediaList(list, picType);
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
     * Sends a form request that deletes one server picture by its id, its picture type and the
     * housing id. The response is only logged and checked for a parsable result, and no list is
     * reloaded.
     */
    public void delPicTenants(int position, long idPicture, int picType) {
        HttpParams params = new HttpParams();
        // The id comes from the list load, where setLocalMediaList stores it on each item.
        params.put("id", idPicture);
        params.put("picType", picType);
        params.put("housingId", housingId);
        HttpUtils.post(proConText, HttpUrl.delPic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("删除房间图片视频相关 = " + s);
                CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                // Only a null result is acted on; the code inside a parsed result is not checked
                // or shown.
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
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
     * Turns the server items into LocalMedia objects that carry their index, URL and server id,
     * and installs them in the grid for picType. Picture types other than 1, 2, 3, 6 and 10 are
     * ignored.
     */
    public void setLocalMediaList(List<LandRoomListDecImageAndVideoResultModel.DataDTO.PicListDTO> list, int picType) {
        List<LocalMedia> medias = new ArrayList<>();
        medias.clear();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPosition(i);
            media.setPath(list.get(i).getPictureUrl());
            // The server id must be numeric text, because Long.parseLong throws on anything else.
            // The delete listeners send this id back to the server.
            media.setId(Long.parseLong(list.get(i).getId()));
            medias.add(media);
        }
        // An empty result sets the grid to GONE, and this fragment never sets a grid back to
        // VISIBLE.
        if (picType == 1) {
            // The whole list object is swapped, so a full notifyDataSetChanged follows instead of
            // item-level notifications.
            adapterFcz.setList(medias);
            if (medias.size() <= 0) {
                rvFcz.setVisibility(View.GONE);
            }
            adapterFcz.notifyDataSetChanged();
        } else if (picType == 2) {
            adapterHt.setList(medias);
            if (medias.size() <= 0) {
                rvHt.setVisibility(View.GONE);
            }
            adapterHt.notifyDataSetChanged();
        } else if (picType == 3) {
            adapterSfz.setList(medias);
            if (medias.size() <= 0) {
                rvSfz.setVisibility(View.GONE);
            }
            adapterSfz.notifyDataSetChanged();
        } else if (picType == 6) {
            adapterFj.setList(medias);
            if (medias.size() <= 0) {
                rvFj.setVisibility(View.GONE);
            }
            adapterFj.notifyDataSetChanged();
        }else if (picType == 10) {
            adapterWts.setList(medias);
            if (medias.size() <= 0) {
                rvWts.setVisibility(View.GONE);
            }
            adapterWts.notifyDataSetChanged();
        }

    }

    /**
     * Removes one item from the grid's list. A position of -1, or one past the end, leaves the
     * list as it is.
     */
    public void freshDeleteImg(int position, GridImageDeleteAdapter adapter) {
        if (position == -1) {
            return;
        }
        if (adapter.getData().size() > position) {
            adapter.getData().remove(position);
            // notifyItemRangeChanged rebinds the items after the removed one, so their shown
            // positions match the shifted list.
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.getData().size());
        }
    }

    /**
     * Add flow for the Fcz grid. Only user "3" may add, and only while the record's status is not
     * 1; after the camera and storage permissions, a chooser dialog picks album or camera.
     */
    private GridImageDeleteAdapter.onAddPicClickListener onAddFczPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (!user.equals("3")) {
                return;
            }
            if(businessVO.getStatus() == 1){
                return;
            }
            // The chooser dialog is created and shown only inside onAllPermissionOk, so nothing is
            // picked until the permissions are granted.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    CheckOutVideoAndImageDialog dialog = new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            // The album choice goes to selectImages with the grid's current limit
                            // and its current list as the preselection; any other choice opens the
                            // camera with the same list.
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectImages(getActivity(), adapterFcz.getSelectMax(), adapterFcz.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // The allowance is checked with the count from
                                        // setResultSize and the "surplusImageNum" key, which the
                                        // Fcz and Fj grids use; the Ht, Sfz and Wts grids check
                                        // "surplusElectronicsContract".
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                // isCompanyUse decides between applying the pick and
                                                // showing the allowance dialog; in the second case
                                                // the pick is dropped.
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterFcz != null) {
                                                        // The picker result replaces the whole list before
                                                        // any upload starts, so the indexes used by
                                                        // checkUpLoadImg refer to this new list.
                                                        adapterFcz.setList(result);
                                                        adapterFcz.notifyDataSetChanged();
                                                    }
                                                    // Uploads start only after the list has been
                                                    // replaced, through the type-5 branch of setIdImage
                                                    // under the key "fcz".
                                                    EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5, "fcz"));
                                                } else {
                                                    TenantDialogOneListener listener = new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int msg, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    };
                                                    // When the allowance is used up, the list stays
                                                    // unchanged and a dialog shows the number returned
                                                    // by the check; its listener takes no action on the
                                                    // user's choice.
                                                    new TenantDialogTwo(31, listener, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                // The camera path repeats the album path's allowance check, list
                                // replacement and upload start.
                                ImageSelectUtils.takeImage(getActivity(), adapterFcz.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterFcz != null) {
                                                        adapterFcz.setList(result);
                                                        adapterFcz.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5, "fcz"));
                                                } else {
                                                    TenantDialogOneListener listener = new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int msg, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    };
                                                    new TenantDialogTwo(31, listener, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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

                    });
                    dialog.show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    // Refused permissions end the flow with a toast, and no chooser is shown.
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
        }
    };

    /**
     * Add flow for the Ht grid, with the same user, status and permission gates as the Fcz grid.
     */
    private GridImageDeleteAdapter.onAddPicClickListener onAddHtPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (!user.equals("3")) {
                return;
            }
            if(businessVO.getStatus() == 1){
                return;
            }
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    CheckOutVideoAndImageDialog dialog = new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectImages(getActivity(), adapterHt.getSelectMax(), adapterHt.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // This grid's allowance is checked against
                                        // "surplusElectronicsContract" instead of
                                        // "surplusImageNum".
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterHt != null) {
                                                        adapterHt.setList(result);
                                                        adapterHt.notifyDataSetChanged();
                                                    }
                                                    // The key "ht" makes setIdImage upload from
                                                    // adapterHt and report with picture type 2.
                                                    EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5, "ht"));
                                                } else {
                                                    TenantDialogOneListener listener = new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int msg, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    };
                                                    new TenantDialogTwo(31, listener, YjwTools.getMseContent("surplusElectronicsContract", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                ImageSelectUtils.takeImage(getActivity(), adapterHt.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterHt != null) {
                                                        adapterHt.setList(result);
                                                        adapterHt.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5, "ht"));
                                                } else {
                                                    TenantDialogOneListener listener = new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int msg, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    };
                                                    new TenantDialogTwo(31, listener, YjwTools.getMseContent("surplusElectronicsContract", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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

                    });
                    dialog.show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
        }
    };

    /**
     * Add flow for the Sfz grid, following the same gates and steps as the other grids.
     */
    private GridImageDeleteAdapter.onAddPicClickListener onAddSfzPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (!user.equals("3")) {
                return;
            }
            if(businessVO.getStatus() == 1){
                return;
            }
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    CheckOutVideoAndImageDialog dialog = new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectImages(getActivity(), adapterSfz.getSelectMax(), adapterSfz.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Like the Ht grid, this one checks the
                                        // "surplusElectronicsContract" allowance.
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterSfz != null) {
                                                        adapterSfz.setList(result);
                                                        adapterSfz.notifyDataSetChanged();
                                                    }
                                                    // Uploads start under the key "sfz" and are reported
                                                    // with picture type 3.
                                                    EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5, "sfz"));
                                                } else {
                                                    TenantDialogOneListener listener = new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int msg, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    };
                                                    new TenantDialogTwo(31, listener, YjwTools.getMseContent("surplusElectronicsContract", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                ImageSelectUtils.takeImage(getActivity(), adapterSfz.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterSfz != null) {
                                                        adapterSfz.setList(result);
                                                        adapterSfz.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5, "sfz"));
                                                } else {
                                                    TenantDialogOneListener listener = new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int msg, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    };
                                                    new TenantDialogTwo(31, listener, YjwTools.getMseContent("surplusElectronicsContract", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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

                    });
                    dialog.show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
        }
    };

    /**
     * Add flow for the Wts grid, following the same gates and steps as the other grids.
     */
    private GridImageDeleteAdapter.onAddPicClickListener onAddWtsPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (!user.equals("3")) {
                return;
            }
            if(businessVO.getStatus() == 1){
                return;
            }
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    CheckOutVideoAndImageDialog dialog = new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectImages(getActivity(), adapterWts.getSelectMax(), adapterWts.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterWts != null) {
                                                        adapterWts.setList(result);
                                                        adapterWts.notifyDataSetChanged();
                                                    }
                                                    // Uploads start under the key "wts" and are reported
                                                    // with picture type 10.
                                                    EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5, "wts"));
                                                } else {
                                                    TenantDialogOneListener listener = new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int msg, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    };
                                                    new TenantDialogTwo(31, listener, YjwTools.getMseContent("surplusElectronicsContract", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                ImageSelectUtils.takeImage(getActivity(), adapterWts.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterWts != null) {
                                                        adapterWts.setList(result);
                                                        adapterWts.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5, "wts"));
                                                } else {
                                                    TenantDialogOneListener listener = new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int msg, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    };
                                                    new TenantDialogTwo(31, listener, YjwTools.getMseContent("surplusElectronicsContract", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
                    });
                    dialog.show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
        }
    };

    /**
     * Add flow for the Fj grid. Like the Fcz grid, it checks the "surplusImageNum" allowance.
     */
    private GridImageDeleteAdapter.onAddPicClickListener onAddFjPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (!user.equals("3")) {
                return;
            }
            if(businessVO.getStatus() == 1){
                return;
            }
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    CheckOutVideoAndImageDialog dialog = new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectImages(getActivity(), adapterFj.getSelectMax(), adapterFj.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterFj != null) {
                                                        adapterFj.setList(result);
                                                        adapterFj.notifyDataSetChanged();
                                                    }
                                                    // Uploads start under the key "fj" and are reported
                                                    // with picture type 6.
                                                    EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5, "fj"));
                                                } else {
                                                    TenantDialogOneListener listener = new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int msg, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    };
                                                    new TenantDialogTwo(31, listener, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                ImageSelectUtils.takeImage(getActivity(), adapterFj.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterFj != null) {
                                                        adapterFj.setList(result);
                                                        adapterFj.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5, "fj"));
                                                } else {
                                                    TenantDialogOneListener listener = new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int msg, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    };
                                                    new TenantDialogTwo(31, listener, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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

                    });
                    dialog.show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
        }
    };

    /**
     * Passed as the first argument of every OssUtils.upLoadImage call; this fragment never assigns
     * it after its initialiser.
     */
    private String picPath = "";
    /**
     * Running counts for setResultSize. The picture count is rebuilt on each "pic" call, while the
     * video count carries over from one call to the next.
     */
    private int companyUsePic =0,companyUseVideo =0;

    /**
     * Maps a list key to its adapter and returns the item at position. An unknown key gives null,
     * and a position past the end throws from List.get.
     */
    private LocalMedia mediaAt(int position, String msg) {
        GridImageDeleteAdapter adapter = msg.equals("fcz") ? adapterFcz : msg.equals("ht") ? adapterHt
                : msg.equals("sfz") ? adapterSfz : msg.equals("wts") ? adapterWts : msg.equals("fj") ? adapterFj : null;
        return adapter == null ? null : adapter.getData().get(position);
    }

    /**
     * position indexes the adapter list that msg selects when the upload starts. The item found
     * there is kept, so a later change to that list does not affect this upload.
     */
    public void uploadIdImg(int position, String msg, String path) {
        final LocalMedia item = mediaAt(position, msg);
        // The count is raised before the upload is handed off, so a report that completes in the
        // meantime sees this upload as pending.
        pendingUploads.incrementAndGet();
        OssUtils.upLoadImage((BaseActivity) getActivity(), picPath, path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                // Type 2 makes setIdImage remove the progress dialog on the main thread.
                EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                // Type 1 makes setIdImage show the progress dialog.
                EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                LocalMedia media = new LocalMedia();
                media.setPath(url);
                // With an unknown key there is no captured item, and only the event below carries
                // the URL.
                if (item != null) {
                    item.setChecked(true);
                    item.setPath(url);
                    item.setMimeType(PictureMimeType.ofJPEG());
                }

                // The count is lowered before the type-3 event is posted, so when this is the last
                // running upload, the report it triggers can reload the list.
                pendingUploads.decrementAndGet();
                // The type-3 event carries the slot position, the list key and the uploaded URL.
                // The main-thread subscriber uses it to rewrite the slot and then report that URL.
                EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(3, position, msg, url));
            }

            @Override
            public void onFailed() {
                // A failed upload also lowers the count, otherwise no later report could ever see
                // zero and reload the list.
                pendingUploads.decrementAndGet();
                EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(4));
            }
        });
    }


    /**
     * Returns the media count to check against the remaining allowance. For "pic" it starts from
     * the current sizes of the Fcz, Ht, Sfz and Wts lists, then adds each result item not yet
     * marked checked that has a local file. For example, sizes 2+1+0+1 plus 3 new items gives 7. The Fj list is not part
     * of that base count.
     */
    private int setResultSize(List<LocalMedia> result, String msg) {

        // For "video" the counter's current value is only logged; it is not reset here.
        if(msg.equals("video")) {
            Logger.d("============= 数据据1 = " + companyUseVideo);
        }else if(msg.equals("pic")) {
            companyUsePic = 0;
            companyUsePic = adapterFcz.getData().size()+ adapterHt.getData().size() + adapterSfz.getData().size() + adapterWts.getData().size();
            Logger.d("============= 数据据1 = " + companyUsePic);
        }
        for (int i = 0; i < result.size(); i++) {
            LocalMedia mime = result.get(i);
            // Items already marked checked have already been uploaded, and items without a local
            // file came from the server and are in the base count, so neither is counted again.
            if(!mime.isChecked() && (mime.isCompressed() || mime.getRealPath() != null)) {
                if(msg.equals("video")) {
                    companyUseVideo++;
                }else{
                    companyUsePic++;
                }
            }
        }
        // Any msg other than "video" returns the picture count.
        if(msg.equals("video")) {
            Logger.d("============= 数据据2 = " + companyUseVideo);
            return companyUseVideo;
        }else{
            Logger.d("============= 数据据2 = " + companyUsePic);

            return companyUsePic;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The five lists go out in a sticky event, so a subscriber that registers after this
        // fragment is gone still receives them, together with the housing id.
        LandlordPicEvent event = new LandlordPicEvent();
        event.setHousingId(housingId);
        // A null list is replaced by an empty one, so the event carries five non-null lists.
        event.setFczPics(adapterFcz.getData() == null ? new ArrayList<>() : adapterFcz.getData());
        event.setHtPics(adapterHt.getData() == null ? new ArrayList<>() : adapterHt.getData());
        event.setSfzPics(adapterSfz.getData() == null ? new ArrayList<>() : adapterSfz.getData());
        event.setWtsPics(adapterWts.getData() == null ? new ArrayList<>() : adapterWts.getData());
        event.setFjPics(adapterFj.getData() == null ? new ArrayList<>() : adapterFj.getData());
        // Posting comes before unregistering; this fragment's only subscriber method takes a
        // different event type, so it does not receive this one.
        EventBus.getDefault().postSticky(event);
        // Pairs with the registration in initView; after this, events posted by upload callbacks
        // no longer reach setIdImage.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
