/*
 * Shows one row per TenantsOtherDetailsVO with its name, cost and a type tip. For rows named
 * "水表底数", "电表底数" or "气表底数" it also shows either a grid of that row's photos or a placeholder
 * image. setTenantsPicsResult sorts a TenantsPictureVO list into three URL lists by picture type
 * 4, 5 and 6. convert then reads the list that matches the row name, so pictures should be
 * supplied before rows bind, or the adapter refreshed afterwards. Grid tiles open a preview
 * through MdUtils, and the placeholder's click opens CommonPicActivity.
 */
package com.velvorio.module_all.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.activity.CommonPicActivity;
import com.velvorio.module_zz.model.CommonPicModel;
import com.velvorio.module_zz.model.TenantsOtherDetailsVO;
import com.velvorio.module_zz.model.TenantsPictureVO;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.MdUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class LandRoomDecFjOtherDeliverAdapter extends RBaseAdapter<TenantsOtherDetailsVO> {
    /**
     * Copy of the last list passed to setTenantsPicsResult; it is only read there, to fill the
     * three URL lists below.
     */
    private List<TenantsPictureVO> tenantsPics= new ArrayList<>();
    /**
     * URL lists for picture types 4, 5 and 6, in that order. convert and the click listener read
     * them for the rows with the matching names, and setTenantsPicsResult clears and refills them.
     */
    private List<String> sbdsPic = new ArrayList<>();
    private List<String> dbdsPic = new ArrayList<>();
    private List<String> qbdsPic = new ArrayList<>();
    public LandRoomDecFjOtherDeliverAdapter(int layoutResId, @Nullable List<TenantsOtherDetailsVO> data) {
        super(layoutResId, data);
    }


    /**
     * Runs for each bound row. Both image views are hidden first because row views are reused. A
     * row whose name matches none of the three names keeps both hidden.
     */
    @Override
    protected void convert(BaseViewHolder helper, TenantsOtherDetailsVO option) {
        helper.setText(R.id.tv_item_name,option.getDicName()+": ");
        helper.setText(R.id.tv_content,option.getCost());
        ImageView ivImg = helper.getView(R.id.iv_img);
        RecyclerView recyclerView =helper.getView(R.id.rv_img);
        TextView tvTip = helper.getView(R.id.tv_tip);
        ivImg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // Names are compared with equals on getDicName, so a null name throws here. The click
        // listener below uses the same three-way match to pick its list.
        if(option.getDicName().equals("水表底数")){
            if(sbdsPic.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                initOneAdapter(helper,sbdsPic);
            }else{
                ivImg.setVisibility(View.VISIBLE);
                // With no photos for this row, a placeholder image replaces the grid.
                ivImg.setImageResource(R.mipmap.collect_deliver_new_zwtp);
            }
        }else if(option.getDicName().equals("电表底数")){
            if(dbdsPic.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                initOneAdapter(helper,dbdsPic);
            }else{
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setImageResource(R.mipmap.collect_deliver_new_zwtp);
            }
        }else if(option.getDicName().equals("气表底数")){
            if(qbdsPic.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                initOneAdapter(helper,qbdsPic);
            }else{
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setImageResource(R.mipmap.collect_deliver_new_zwtp);
            }
        }
        // The listener is replaced on each bind and picks its list when clicked, not when bound.
        // setCommonPic ignores an empty list.
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(option.getDicName().equals("水表底数")){
                    setCommonPic(sbdsPic);
                }else if(option.getDicName().equals("电表底数")){
                    setCommonPic(dbdsPic);
                }else if(option.getDicName().equals("气表底数")){
                    setCommonPic(qbdsPic);
                }

            }
        });
        // A null type hides the tip. Type 1 shows "余额" and any other value shows "表底数".
        if(option.getType()!=null){
            tvTip.setVisibility(View.VISIBLE);
            if(option.getType()==1){
                tvTip.setText("余额");
            }else{
                tvTip.setText("表底数");
            }
        }else{
            tvTip.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces all previous pictures by clearing the copy and all three lists, then filing each
     * picture's URL by type. Types other than 4, 5 or 6 are dropped, and duplicates are kept.
     * Example: types [4, 6, 4] give two URLs in sbdsPic, none in dbdsPic and one in qbdsPic. The
     * adapter is not notified, so rows that are already bound keep their old images until they are
     * rebound.
     */
    public void setTenantsPicsResult(List<TenantsPictureVO> tenants){
        tenantsPics.clear();
        tenantsPics.addAll(tenants);
        sbdsPic.clear();
        dbdsPic.clear();
        qbdsPic.clear();
        if(tenantsPics.size()>0){
            for(int i=0;i<tenantsPics.size();i++){
                if(tenantsPics.get(i).getPictureType()==4){
                    sbdsPic.add(tenantsPics.get(i).getPictureUrl());
                }
                if(tenantsPics.get(i).getPictureType()==5){
                    dbdsPic.add(tenantsPics.get(i).getPictureUrl());
                }
                if(tenantsPics.get(i).getPictureType()==6){
                    qbdsPic.add(tenantsPics.get(i).getPictureUrl());
                }
            }

        }
    }
    /**
     * Opens CommonPicActivity with a CommonPicModel passed as the "pic" extra; the model starts at
     * position 0 and holds the given URLs. An empty list opens nothing.
     */
    private void setCommonPic(List<String> pic){
        if(pic.size()>0){
            CommonPicModel model = new CommonPicModel();
            model.setPos(0);
            model.setPics(pic);
            getContext().startActivity(new Intent(getContext(), CommonPicActivity.class).putExtra("pic",model));
        }
    }

    /**
     * Builds a 4-column grid for the row's URLs. Each URL becomes a LocalMedia with its list index
     * as its position and "image/jpeg" as its MIME type, so every tile passes the image check in
     * the click listener.
     */
    private void initOneAdapter(BaseViewHolder helper, List<String> imgList) {
        RecyclerView rv_add_img = helper.getView(R.id.rv_img);
        // A new layout manager and adapter are attached on every bind; the decoration only on the
        // first, since decorations add up on a reused RecyclerView and would widen the 3dp gaps.
        rv_add_img.setLayoutManager(new GridLayoutManager(getContext(), 4));
        if (rv_add_img.getItemDecorationCount() == 0) rv_add_img.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View itemView, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, itemView, parent, state);
                outRect.left = CommonUtils.dip2px(getContext(), 3);
                outRect.right = CommonUtils.dip2px(getContext(), 3);
            }
        });
        // Each bind creates a new GridImageUpdateOneAdapter that starts empty. Its data is filled
        // below, after it is attached.
        GridImageUpdateOneAdapter qtgImageAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), getContext(), R.layout.gv_filter_image);
        qtgImageAdapter.setOnItemClickListener(new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
            @Override
            public void onIemClick(int posions, LocalMedia selectItem) {
                List<LocalMedia> data = qtgImageAdapter.getData();
                // The preview opens only for tiles whose MIME type maps to
                // PictureConfig.TYPE_IMAGE. posions is the tapped index into the adapter's data.
                if (data.size() > 0 && PictureMimeType.getMimeType(data.get(posions).getMimeType()) == PictureConfig.TYPE_IMAGE) {
                    MdUtils.getInstance().openPreviewPhoto(getContext(), posions, data);
                }
            }
        });
        rv_add_img.setAdapter(qtgImageAdapter);
        if (imgList.size() > 0) {
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();//图片选择框需要的参数对象
                localMedia.setPosition(i);
                localMedia.setPath(imgList.get(i));//图片全路径
                localMedia.setMimeType("image/jpeg");//图片类型
                list.add(localMedia);
            }
            qtgImageAdapter.setData(list);

        }
    }

}
