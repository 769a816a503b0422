/*
 * Binds the items of the delivery upload form. Each row has a name, a text field written straight
 * back into its ChildOption, a required star, a delete icon and an add-picture icon. Water,
 * electricity and gas meter readings also get a Spinner for the reading type. Delete clicks go to
 * the ChildOptionChangeListener with action code 3. Add-picture clicks work only when an
 * ActionListener is set; they request camera and storage permissions, then open a picture screen
 * with the whole option list. isEnableIfHasValue, companyUsePic, imgUrl and businessType shape
 * every row.
 */
package com.velvorio.module_all.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.velvorio.R;
import com.velvorio.listeners.ChildOptionChangeListener;
import com.velvorio.module_all.activity.AddDeliverPictureNewActivity;
import com.velvorio.module_all.activity.QtgAddDeliverPictureActivity;
import com.velvorio.module_zz.model.ChildOptionsModel;
import com.velvorio.module_zz.model.LandlordSettings;
import com.velvorio.tools.ToasterUtils;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.List;

/**
 * 交单上传资料Adapter
 */
public class DeliveryAdapter extends BaseReclerAdapter<LandlordSettings.ChildOption> {

    //监听事件
    private ActionListener actionListener;
    //设置新增数据是否可编辑，即如输入框有数据，是否显示为不可编辑
    boolean isEnableIfHasValue = true;
    //是否为公司使用图片，默认0
    private int companyUsePic = 0;
    //操作类型监听
    private ChildOptionChangeListener changeListener;
    /**
     * Sent as the "imgUrl" extra; it stays null unless one of the longer constructors sets it.
     */
    private String imgUrl;
    private int businessType;

    public ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * The constructors differ only in whether imgUrl and businessType are set. Left unset,
     * businessType is 0, so the picture click opens AddDeliverPictureNewActivity. Every
     * constructor turns off load-more.
     */
    public DeliveryAdapter(List<LandlordSettings.ChildOption> mData, Context context, ChildOptionChangeListener changeListener, int layoutResource) {
        super(mData, context, layoutResource);
        this.changeListener = changeListener;
        setUseLoadMore(false);
    }

    public DeliveryAdapter(List<LandlordSettings.ChildOption> mData, Context context, ChildOptionChangeListener changeListener, int layoutResource, String imgUrl) {
        super(mData, context, layoutResource);
        this.changeListener = changeListener;
        this.imgUrl=imgUrl;
        setUseLoadMore(false);
    }

    public DeliveryAdapter(List<LandlordSettings.ChildOption> mData, Context context, ChildOptionChangeListener changeListener, int layoutResource, String imgUrl,int businessType) {
        super(mData, context, layoutResource);
        this.changeListener = changeListener;
        this.imgUrl=imgUrl;
        this.businessType=businessType;
        setUseLoadMore(false);
    }

    /**
     * False disables and fades the delete icon, star and spinner on every row. It also locks the
     * text field and picture icon on rows that already hold a value, while empty ones stay
     * editable.
     */
    public void setEnableIfHasValue(boolean enableIfHasValue) {
        isEnableIfHasValue = enableIfHasValue;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_other_info_delivery, parent, false);
        return new DeliveryVh(view);
    }

    public void setCompanyUsePic(int companyUsePic) {
        this.companyUsePic = companyUsePic;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, LandlordSettings.ChildOption childOption) {
        DeliveryVh vh = (DeliveryVh) holder;
        //添加图片
        vh.ivAddPicture.setVisibility(childOption.getImage() == 1 ? View.VISIBLE : View.GONE);
        vh.ivAddPicture.setImageResource(childOption.getAgentDeliver() == null ? R.mipmap.add_picture_icon_gray : R.mipmap.add_picture_icon);

        // Holders are reused across rows, so the watcher from the previous bind is removed first.
        // Otherwise the setText below would write this row's text into the previous row's
        // ChildOption.
        if (vh.etNumber.getTag() != null) {
            vh.etNumber.removeTextChangedListener((TextWatcher) vh.etNumber.getTag());
        }

        //内容
        vh.etNumber.setText(childOption.getOptValue());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the model in step on every keystroke, so the typed value survives
                // scrolling and is part of the list the picture screen receives.
                childOption.setOptValue(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deletes characters in the CJK Unified Ideographs range U+4E00 to U+9FFF. Each
                // delete changes the Editable and fires the watchers again, so onTextChanged then
                // stores the text without that character.
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= 0x4e00 && c <= 0x9fff) {
                            s.delete(i,i+1);
                        }
                    }
                }
            }
        };
        //默认字段不能删除
        vh.ivDelete.setVisibility(childOption.getDefaultDic() == 1 ? View.GONE : View.VISIBLE);
        // When the field is optional the star is INVISIBLE, not GONE, so it still takes up its
        // space in the row.
        vh.ivMustStar.setVisibility(childOption.getIsNotNull() == 1 ? View.VISIBLE : View.INVISIBLE);

        //水电气底数类型选择
        if(childOption.getDicName().equals("水表底数")||childOption.getDicName().equals("电表底数")||childOption.getDicName().equals("气表底数")){
            vh.rlType.setVisibility(View.VISIBLE);

            //水电气类型
            String[] stringArray = context.getResources().getStringArray(childOption.getDicName().equals("电表底数") ? R.array.delivery_electric_type : R.array.delivery_water_gas_type);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_add_landlord, stringArray);
            adapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
            vh.spType.setAdapter(adapter);

            vh. spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the type 1-based, so the first entry is type 1.
                    childOption.setType(position+1);
                    LogUtil.d("deliverAdapter",childOption.getDicName()+","+childOption.getType());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Restores the saved type as a 0-based index. With three entries, type 2 selects index
            // 1, while type 0 or type 4 falls back to index 0.
            vh.spType.setSelection(childOption.getType() - 1<stringArray.length&&childOption.getType()!=0?childOption.getType()-1:0);
        }
        else {
            vh.rlType.setVisibility(View.GONE);
        }

        // The watcher is attached only after the setText above, so filling the field from the
        // model does not fire it. The tag keeps it so the next bind can remove it.
        vh.etNumber.addTextChangedListener(textWatcher);
        vh.etNumber.setTag(textWatcher);

        vh.setText(vh.tvName, childOption.getDicName());
        vh.etNumber.setHint("请输入" + childOption.getDicName());

        vh.ivAddPicture.setOnClickListener(v -> {
            // Clicks do nothing unless setActionListener has been called.
            if (actionListener != null) {
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                // businessType 7 opens QtgAddDeliverPictureActivity and any other
                                // value opens AddDeliverPictureNewActivity. The whole option list
                                // goes along as "options".
                                Intent intent = new Intent(context, businessType==7?QtgAddDeliverPictureActivity.class:AddDeliverPictureNewActivity.class);
                                intent.putExtra("options", new ChildOptionsModel(getData()));
                                intent.putExtra("imgUrl",imgUrl);
                                intent.putExtra("companyUsePic",companyUsePic);
                                context.startActivity(intent);
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                // On refusal only a toast appears, saying pictures cannot be
                                // uploaded without the permissions.
                                ToasterUtils.show("您拒绝开启相关权限，无法上传图片");
                            }
                        });
            }
        });

        //删除
        vh.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes action code 3 with the bind-time index and the option; this adapter does
                // not remove the item itself.
                changeListener.delete(3,position,childOption);
            }
        });

        //设置各项是否可编辑
        setViewEnable(vh.ivDelete, isEnableIfHasValue);
        setViewEnable(vh.ivMustStar, isEnableIfHasValue);
        setViewEnable(vh.spType, isEnableIfHasValue);
        // With the flag false, an empty field stays enabled at full opacity, while one holding
        // "123" is disabled at half opacity.
        setViewEnable(vh.etNumber, TextUtils.isEmpty(childOption.getOptValue()) ? true : isEnableIfHasValue);
        setViewEnable(vh.ivAddPicture, TextUtils.isEmpty(childOption.getImgUrl()) ? true : isEnableIfHasValue);
    }

    /**
     * Disabled views are drawn at 50% alpha. Enabled ones are set back to full alpha, which
     * matters because a reused holder may still carry the faded look from an earlier row.
     */
    private void setViewEnable(View view, boolean isEnable) {
        view.setEnabled(isEnable);
        view.setAlpha(isEnable ? 1 : 0.5f);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder headViewHolder, int headViewPosition) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    class DeliveryVh extends BaseViewHolder {

        ImageView ivMustStar;
        ImageView ivDelete;
        TextView tvName;
        EditText etNumber;
        ImageView ivAddPicture;
        Spinner spType;
        RelativeLayout rlType;

        public DeliveryVh(View itemView) {
            super(itemView);
            ivMustStar = (ImageView) itemView.findViewById(R.id.iv_must_star);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            etNumber = (EditText) itemView.findViewById(R.id.et_number);
            ivAddPicture = (ImageView) itemView.findViewById(R.id.iv_add_picture);
            spType = itemView.findViewById(R.id.sp_pay_type);
            rlType = itemView.findViewById(R.id.rl_type);
        }
    }

    public interface ActionListener {
        void selectImage(int position);
    }
}
