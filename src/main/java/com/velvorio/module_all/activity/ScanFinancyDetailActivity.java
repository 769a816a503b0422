/*
 * Shows one finance record, loaded by the "financeId" intent extra, and lets the user attach up to
 * four pictures to it. initView registers for EventBus, binds the views, sets up a four-column
 * picture grid, then requests the record; showData fills the views and the grid. Adding pictures
 * runs as a chain: the adapter's add tile leads to a permission check, then the image picker, then
 * onActivityResult, then a sequential OSS upload of each picked file, then commitImages, which
 * sends the resulting URLs to the server and merges them into the grid. Upload progress and
 * results travel as FinanceImageAddEvent types 1–4, which setGoodsPicture handles on the main
 * thread.
 */
package com.velvorio.module_all.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.GoodsImageAdapter;
import com.velvorio.module_all.event.FinanceImageAddEvent;
import com.velvorio.module_all.listeners.ScanFinancyDetailActivityController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.FinanceArrearsVO;
import com.velvorio.module_zz.model.FinanceDetail;
import com.velvorio.module_zz.model.FinanceDetailModel;
import com.velvorio.module_zz.model.FinancePageListVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanFinancyDetailActivity extends BaseActivity implements ScanFinancyDetailActivityController{
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;

    private TextView tvNature;
    private TextView tvStore;
    private TextView tvInnerTime;
    private TextView tvPrperty;
    private TextView tvClassName;
    private TextView tvCauseName;
    private TextView tvMoney;
    private TextView tvPayMethod;
    private TextView tvArrears;
    private LinearLayout llArrearsView;
    private TextView tvArrearsMoney;
    private TextView tvArrearsTime;
    private TextView tvDebtType;
    private TextView tvArrearsId;
    private TextView tvArrearsExplain;
    private RecyclerView rvPic;
    private TextView tvNote;
    /**
     * Read once from the intent and sent with both the detail request and the image commit.
     */
    private String financeId;
    /**
     * Last detail returned by the server. showData reads it without a null check, so it is called
     * only after getData has set it to a non-null value.
     */
    private FinanceDetail detai;
    /**
     * Holds picture URLs in grid order. An empty string entry stands for the "add picture" tile,
     * and at most one is kept at the end.
     */
    private GoodsImageAdapter imageAdapter;
    @Override
    protected void initView() {
        // Needed so setGoodsPicture receives the upload events; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
        setUseCommonHeadLayout(true);
        financeId=getIntent().getStringExtra("financeId");
        setTitle("财务详情");
        findViews();
        setRecycler();
        // Runs after setRecycler because showData fills imageAdapter.
        getData();
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    public void findViews() {
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);

        tvNature= (TextView) findViewById(R.id.tv_nature);
        tvStore= (TextView) findViewById(R.id.tv_store);
        tvInnerTime=(TextView)findViewById(R.id.tv_inner_time);
        tvPrperty=(TextView)findViewById(R.id.tv_prperty);
        tvClassName=(TextView)findViewById(R.id.tv_class_name);
        tvCauseName=(TextView)findViewById(R.id.tv_cause_name);
        tvMoney=(TextView)findViewById(R.id.tv_money);
        tvPayMethod=(TextView)findViewById(R.id.tv_pay_method);
        tvArrears= (TextView) findViewById(R.id.tv_arrears);
        llArrearsView=(LinearLayout)findViewById(R.id.ll_arrears_view);
        tvArrearsMoney=(TextView)findViewById(R.id.tv_arrears_money);
        tvArrearsTime=(TextView)findViewById(R.id.tv_arrears_time);
        tvDebtType=(TextView)findViewById(R.id.tv_debt_type);
        tvArrearsId=(TextView)findViewById(R.id.tv_arrears_id);
        tvArrearsExplain=(TextView)findViewById(R.id.tv_arrears_explain);
        rvPic=(RecyclerView)findViewById(R.id.rv_pic);
        tvNote=(TextView)findViewById(R.id.tv_note);
    }

    @Override
    public void setRecycler() {
        // Four columns match the four-picture limit used by showData, selectImgs and commitImages.
        GridLayoutManager storetype_manager=new GridLayoutManager(this,4);
        rvPic.setLayoutManager(storetype_manager);
        imageAdapter= new GoodsImageAdapter(new ArrayList<>(),this,R.layout.adapter_goods_img,actionListener);
        rvPic.setAdapter(imageAdapter);
    }
    @Override
    public void getData() {
        HttpParams params= HttpUtils.getHttpParams();
        params.put("financeId",financeId);
        params.put("businessType",2);
        HttpUtils.get(this, HttpUrl.getFinance(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("财务详情===="+result);
                FinanceDetailModel model=GsonUtils.parseFromJson(result, FinanceDetailModel.class);
                // Three exits: unparsable JSON shows a generic failure toast, a non-"200" code
                // shows the server's message, and null data returns silently, leaving the views
                // empty.
                if(model==null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if(!"200".equals(model.getCode())){
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                detai=model.getData();
                if(detai==null){
                    return;
                }
                showData();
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
    @Override
    public void showData() {
        FinancePageListVO vo=detai.getVo();
        if(vo!=null){
            // A nature of 1 shows income; any other value shows expense.
            tvNature.setText(vo.getNature()==1?"收入":"支出");
            tvStore.setText(vo.getStoreName());
            tvInnerTime.setText(vo.getAccountDate());
            tvPrperty.setText(vo.getPropertyName());
            tvClassName.setText(vo.getClassifyName());
            tvCauseName.setText(vo.getCauseName());
            tvMoney.setText(TextStringUtils.subZeroAndDot(vo.getMoney()+"")+"元");
            tvPayMethod.setText(vo.getMethodName());
            tvNote.setText(vo.getRemark());
        }
        tvArrears.setText(detai.getIsArrears()==1?"有欠款":"无欠款");
        // The arrears block is filled and made visible only when the flag is 1 and the arrears
        // object is present. A flag of 1 with no object shows "有欠款" with no details.
        if(detai.getIsArrears()==1&&detai.getArrearsVO()!=null) {
            FinanceArrearsVO arrs = detai.getArrearsVO();
            llArrearsView.setVisibility(View.VISIBLE);
            tvArrearsMoney.setText(TextStringUtils.subZeroAndDot(arrs.getArrearMoney()+"")+"元");
            tvArrearsTime.setText(arrs.getRepayTime());
            tvDebtType.setText(arrs.getArrearTypeMame());
            tvArrearsId.setText(arrs.getArrearIdentityName());
            tvArrearsExplain.setText(arrs.getArrearNote());
        }
        // Old entries are cleared first so a reload does not stack images.
        imageAdapter.getData().clear();
        if (detai.getImgs()!=null){
            imageAdapter.setData(detai.getImgs());
        }
        // Adds the add tile only while there is room. For example, two stored images give three
        // entries, while four images leave no tile.
        if (imageAdapter.getData().size()<4) {
            imageAdapter.addData("");
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_scan_financy_detail;
    }
    
    /**
     * 判断是否有相关权限
     */
    @Override
    public void checkPhonePermissions(final int act) {
        // The grid position arrives offset by 5 from addPicture and is turned back into that
        // position here, only once camera and both storage permissions are granted. For example,
        // act 7 gives position 2.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build
                (Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                        .READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
            /**
             *所有权限申请OK
             */
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
               selectImgs(act-5);
            }
            /**
             *有权限申请失败
             */
            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
            }
        });
    }
    
    /**
     * 选择图片
     */
    @Override
    public void selectImgs(int position) {
        // The add tile always sits after the existing images, so its position equals the image
        // count. Position 1 therefore allows 3 more picks, for 4 in total. The request code
        // 125+position carries the position to onActivityResult.
        ImageSelectUtils.selectImages(ScanFinancyDetailActivity.this, 4-position, 125+position);
    }

    /**
     * 单张上传图片
     */
    @Override
    public void uploadImg(final int position,final List<String> paths,final int index) {
        File file=new File(paths.get(index));
        // Each callback only posts an event; setGoodsPicture does the UI work.
        OssUtils.upLoadImage(this, "app/", paths.get(index), new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new FinanceImageAddEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new FinanceImageAddEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(url);
                // The local path is replaced by its URL in place, and the next file starts only
                // after this one succeeds, so uploads run one at a time. A failure posts type 4
                // and the chain stops, so nothing is committed. With three paths, success at index
                // 2 posts type 3 carrying three URLs.
                paths.set(index,url);
                if(index+1<paths.size()){
                    uploadImg(position, paths,index+1);
                }else{
                    EventBus.getDefault().post(new FinanceImageAddEvent(3,position,paths));
                }
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new FinanceImageAddEvent(4));
            }
        });
    }

    /**
     * 图片提交服务器
     */
    @Override
    public void commitImages(final int position, final List<String> imgs) {
        HttpParams params= HttpUtils.getHttpParams();
        params.put("financeId",financeId);
        // The list is sent as URL query parameters under the "imgs" key.
        params.putUrlParams("imgs", imgs);
        HttpUtils.get(this, HttpUrl.addFinanceImage(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
               Logger.d(result);
               CommonWorkResult re= GsonUtils.parseFromJson(result,CommonWorkResult.class);
               if(re==null){
                   ToasterUtils.show("网络访问失败");
                   return;
               }
               // The server message is shown on both success and rejection; the grid changes only
               // on code "200".
               ToasterUtils.show(re.getMessage());
               if("200".equals(re.getCode())){
                   // Merges the new URLs where the add tile was. Example: data [a, ""], position
                   // 1, imgs [b, c] becomes [a] after the remove, [a, b, c] after addAll, and [a,
                   // b, c, ""] because the size 3 is under 4.
                   imageAdapter.getData().remove(position);
                   imageAdapter.getData().addAll(imgs);
                   if (imageAdapter.getData().size()<4) {
                       imageAdapter.getData().add("");
                   }
                   imageAdapter.notifyDataSetChanged();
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
     * 添加图片
     *
     */
    private GoodsImageAdapter.ActionListener actionListener = new GoodsImageAdapter.ActionListener() {
        @Override
        public void addPicture(int position) {
            // Offset by 5 before the permission check, which subtracts it again.
            checkPhonePermissions(position+5);
        }
    };
    /**
     * Upload callbacks can arrive off the UI thread, so MAIN delivery keeps the dialog and toast
     * calls on it. Types map as follows: 1 shows progress, 2 hides it, 3 commits the URLs, and 4
     * reports a failed upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGoodsPicture(FinanceImageAddEvent event) {
        if(event.getType()==1){
            showProgressDialog();
        }else if(event.getType()==2){
            removeProgressDialog();
        }else if(event.getType()==3){
            commitImages(event.getPosition(), event.getImgs());
        }else if(event.getType()==4){
            ToasterUtils.show("上传图片失败");
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled; a cancelled pick, or an empty or missing
        // "select_result" list, starts no upload.
        if(resultCode== Activity.RESULT_OK){
            ArrayList<String> select=data.getStringArrayListExtra("select_result");
            if(select!=null&&select.size()!=0){
                // Subtracting 125 recovers the tile position encoded by selectImgs. For example,
                // request code 126 gives position 1, and the upload starts at the first picked
                // file.
                uploadImg(requestCode-125,select,0);
            }
        }
    }
}
