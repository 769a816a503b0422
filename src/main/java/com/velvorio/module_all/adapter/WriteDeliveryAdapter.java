/*
 * Binds each Devliver to a row with its name and a text field whose edits are written straight
 * into the item's optValue. Items with isperfectData 1 get a disabled, half-transparent field.
 * When isFlag was set before binding, the delete icon is hidden and the add-picture icon appears
 * only for items that have a picture URL. Otherwise the picture icon stays hidden.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.Devliver;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 交割项填写适配器
 */
public class WriteDeliveryAdapter extends BaseReclerAdapter<Devliver> {

    /**
     * Read at bind time only; the setter does not notify, so a change affects only rows bound
     * afterwards.
     */
    private boolean isFlag = false;

    public void setIsFlag(boolean flag) {
        isFlag = flag;
    }

    public WriteDeliveryAdapter(List<Devliver> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);//不使用加载更多
    }

    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // The layoutResource argument is ignored; rows always inflate adapter_other_info_delivery.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_other_info_delivery, parent, false);
        return new DeliveryVh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder baseViewHolder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, final int position, final Devliver childOption) {
        DeliveryVh vh = (DeliveryVh) holder;
        // Hidden first on every bind so a recycled row that showed the icon does not keep it; only
        // the isFlag branch below can show it again.
        vh.ivAddPicture.setVisibility(View.GONE);
        // The previous bind's watcher must be detached before setText, or setText would write this
        // row's value into the earlier item.
        if (vh.etNumber.getTag() != null) {
            vh.etNumber.removeTextChangedListener((TextWatcher) vh.etNumber.getTag());
        }
        // Only isperfectData equal to 1 locks the field at half opacity; any other value leaves it
        // editable at full opacity.
        vh.etNumber.setEnabled(childOption.getIsperfectData() != 1);
        vh.etNumber.setAlpha(childOption.getIsperfectData() != 1 ? 1 : 0.5f);
        vh.etNumber.setText(childOption.getOptValue());

        TextWatcher valueWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the raw text with no trimming or conversion; clearing the field stores an
                // empty string.
                childOption.setOptValue(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        vh.etNumber.addTextChangedListener(valueWatcher);
        vh.etNumber.setTag(valueWatcher);

        if (isFlag) {
            vh.ivDelete.setVisibility(View.GONE);
            // url is true when there is no picture URL, whether null or empty.
            boolean url = TextUtils.isEmpty(childOption.getPictureUrl());
            //如果图片地址为空，使用灰色按钮
            vh.ivAddPicture.setImageResource(url ? R.mipmap.add_picture_icon_gray : R.mipmap.add_picture_icon);
            // With no URL the gray icon is set but the button stays hidden from the earlier step.
            if (!url) {
                vh.ivAddPicture.setVisibility(View.VISIBLE);
            }
        }

        vh.setText(vh.tvName, childOption.getDicName());
        vh.etNumber.setHint("请输入" + childOption.getDicName());
        vh.ivAddPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalMedia> selectList = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(childOption.getPictureUrl());
                localMedia.setMimeType("image/jpeg");
                selectList.add(localMedia);
            }
        });
    }

    class DeliveryVh extends BaseViewHolder {

        ImageView ivDelete;
        TextView tvName;
        EditText etNumber;
        ImageView ivAddPicture;

        public DeliveryVh(View itemView) {
            super(itemView);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvName = itemView.findViewById(R.id.tv_name);
            etNumber = itemView.findViewById(R.id.et_number);
            ivAddPicture = itemView.findViewById(R.id.iv_add_picture);
        }
    }


    public interface ActionListener {
        void selectImage(int position);
    }

    private ActionListener actionListener;

    public ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
