/*
 * Edits a grid of house pictures and videos in which an entry with an empty URL acts as the add
 * slot. Binding shows the add icon or the loaded image, a play icon for type 1 entries that have a
 * URL, and a delete icon for filled entries. Deleting removes the entry and may append a fresh
 * empty slot so the user can add again, using maxNum (16 by default) as the limit. Tapping a
 * picture hands its position and entry to the HousePictureListener, and two flags can hide delete
 * icons or empty slots.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvorio.R;
import com.velvorio.listeners.HousePictureListener;
import com.velvorio.module_zz.model.HousePicture;
import com.velvorio.tools.GlideUtils;

import java.util.List;

public class HousePictureAdapter extends BaseReclerAdapter<HousePicture> {

    /**
     * When true, delete icons are hidden and no delete listener is attached on bind.
     */
    private boolean isHideX=false;
    /**
     * When true, empty entries are hidden on bind.
     */
    private boolean isHideAdd=false;

    private HousePictureListener pictureListener;
    /**
     * Grid size limit. The delete path uses it to decide whether an empty add slot must be
     * appended again, and the bind path hides empty entries once the list grows past it.
     */
    private int maxNum;

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getMaxNum(){
        return maxNum;
    }

    public HousePictureAdapter(List<HousePicture> mData, Context context, int layout, HousePictureListener pictureListener) {
        super(mData, context, layout);
        this.pictureListener=pictureListener;
        setUseLoadMore(false);
        maxNum=16;
    }



    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layout, ViewGroup parent, Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_house_picture_all,parent,false);
        return new PicVh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, HousePicture housePicture) {
        PicVh vh= (PicVh) holder;
        // An empty URL marks the add slot, which gets the add icon instead of a loaded image.
        if (TextUtils.isEmpty(housePicture.getUrl())){
            vh.ivPicture.setImageResource(R.mipmap.icon_add_picture_all);
        }else {
            GlideUtils.loadCommonImage(context,housePicture.getUrl(),vh.ivPicture);
        }
        vh.ivPlayVideo.setVisibility(housePicture.getType()==1&&!TextUtils.isEmpty(housePicture.getUrl())?View.VISIBLE:View.GONE);
        vh.ivPictureDelete.setVisibility(TextUtils.isEmpty(housePicture.getUrl())?View.GONE:View.VISIBLE);
        vh.ivPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (housePicture.getType()==1){
                    if (!TextUtils.isEmpty(housePicture.getUrl())){
                    }
                }
            }
        });
        if (isHideX){
            vh.ivPictureDelete.setVisibility(View.GONE);
        }else {
            vh.ivPictureDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trace with maxNum 16: removing one of 16 filled entries leaves 15, with a
                    // filled last entry at index 14, so an empty slot is appended. If the list
                    // becomes empty, one empty entry is added so the add tile remains.
                    // notifyDataSetChanged then rebinds every row.
                    getData().remove(position);
                    if (getData().size()==0){
                        addData(new HousePicture());
                    }else if(getData().size()==(maxNum-1)){
                        if (!TextUtils.isEmpty(getData().get(maxNum-2).getUrl())){
                            addData(new HousePicture());
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }
        // Visibility is reset first because holders are recycled. The picture is then hidden only
        // when the list holds more than maxNum entries and this entry has no URL.
        vh.ivPicture.setVisibility(View.VISIBLE);
        if (getData().size()>maxNum&&(housePicture.getUrl()==null||housePicture.getUrl().equals(""))){
            vh.ivPicture.setVisibility(View.GONE);
        }
        vh.ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pictureListener.addPicture(position,housePicture);
            }
        });

        if (isHideAdd){
            if (getData().size()>1&&housePicture.getUrl()==null||"".equals(housePicture.getUrl())){
                vh.ivPicture.setVisibility(View.GONE);
            }
        }
    }

    public boolean isHideX() {
        return isHideX;
    }

    public boolean isHideAdd() {
        return isHideAdd;
    }

    public void setIsHideX(boolean isHideX) {
        this.isHideX = isHideX;
    }

    public void setHideAdd(boolean hideAdd) {
        isHideAdd = hideAdd;
    }

    class PicVh extends BaseViewHolder{
        ImageView ivPlayVideo;
        ImageView ivPicture;
        ImageView ivPictureDelete;
        public PicVh(View itemView) {
            super(itemView);
            ivPlayVideo=itemView.findViewById(R.id.iv_play_video);
            ivPicture=itemView.findViewById(R.id.iv_picture);
            ivPictureDelete=itemView.findViewById(R.id.iv_picture_delete);
        }
    }
}
