/*
 * Binds each TenantChildOption to an editable row. The row has a label, a cost field whose edits
 * are written back into the item, a required marker, a delete icon and an add-picture icon, plus a
 * meter-type spinner that appears only for the water, electricity and gas separation meter codes.
 * Edits land directly in the list items, so getData() always holds the current state. The
 * add-picture click wraps that whole list in a WriteTenantChildOptionsModel and opens
 * WriteDeliverPictureNewActivity together with tenantsImgUrl and companyUsePic. Delete taps are
 * forwarded with the row position to the AttentionClickListener, which must be set before a delete
 * icon is tapped.
 */
package com.velvorio.module_all.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.business.room.tenant.deliver_picture.WriteDeliverPictureNewActivity;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.WriteTenantChildOptionsModel;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.MySpinner;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.List;

/**
 * 修改租客基础信息选择适配器
 */
public class UpdateTenantOtherInfoAdapter extends BaseReclerAdapter<TenantChildOption> {

    /**
     * Receives "删除" with the bind-time position when a delete icon is tapped; the adapter itself
     * does not remove the item.
     */
    private AttentionClickListener mAttentionClickListener;
    /**
     * Fixed at construction and passed unchanged as the "tenantsImgUrl" extra to the picture
     * screen.
     */
    private String tenantsImgUrl;
    /**
     * Sent as the "companyUsePic" extra; it stays 0 unless setCompanyUsePic is called first.
     */
    private int companyUsePic = 0;

    public UpdateTenantOtherInfoAdapter(List<TenantChildOption> mData, Context context, int layoutResource, String tenantsImgUrl) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);//不使用加载更多
        this.tenantsImgUrl = tenantsImgUrl;
    }

    /**
     * Takes effect on the next picture tap without a rebind, because the click listener reads this
     * field when it fires.
     */
    public void setCompanyUsePic(int companyUsePic) {
        this.companyUsePic = companyUsePic;
    }

    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // The layoutResource argument is ignored; every row inflates adapter_tenant_other_info.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tenant_other_info, parent, false);
        return new DeliveryVh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder baseViewHolder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, final TenantChildOption depositDTO) {
        final DeliveryVh vh = (DeliveryVh) holder;
        // A null isPic is treated like any value other than 1, so the button is hidden.
        if (depositDTO.getIsPic() != null) {//1显示添加图片按钮
            vh.ivAddPicture.setVisibility(depositDTO.getIsPic() == 1 ? View.VISIBLE : View.GONE);
        } else {
            vh.ivAddPicture.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the marker's space in the layout, unlike GONE, so rows that are not
        // required keep the same label position.
        if (null != depositDTO.getIsRequired() && depositDTO.getIsRequired() == 1) {

            vh.ivBtx.setVisibility(View.VISIBLE);
        } else {
            vh.ivBtx.setVisibility(View.INVISIBLE);
        }

        // A null list and an empty list both give the gray icon; one or more image URLs switch it
        // to the normal icon.
        if (depositDTO.getImgUrl() != null && depositDTO.getImgUrl().size() > 0) {
            vh.ivAddPicture.setImageResource(R.mipmap.add_picture_icon);
        } else {
            vh.ivAddPicture.setImageResource(R.mipmap.add_picture_icon_gray);
        }

        // Rows are recycled, so the watcher from the previous bind is kept in the tag and removed
        // here. Without this, the old watcher would keep writing into the earlier item, and the
        // setText below would push this row's text into it.
        if (vh.etNumber.getTag() != null) {
            vh.etNumber.removeTextChangedListener((TextWatcher) vh.etNumber.getTag());
        }

        // Only numeric items switch the input type and cap input at 15 characters; other rows get
        // plain text input with no limit.
        if (depositDTO.getIsNum() != null && depositDTO.getIsNum().equals("1")) {
            vh.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(15);    //最大输入长度
            vh.etNumber.setFilters(new InputFilter[]{lengthFilter});
        } else {
            vh.etNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            vh.etNumber.setFilters(new InputFilter[0]);
        }
        //设置金额
        if (ConvertUtil.convertToDouble(depositDTO.getCost(), 0) > 0) {
            vh.etNumber.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(depositDTO.getCost(), 0)), 2));
        } else {
            vh.etNumber.setText("");
        }

        // Added only after the setText above, so binding itself does not rewrite the item's cost.
        TextWatcher costWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke stores the converted value; clearing the field stores roundOne of
                // 0 rather than null.
                depositDTO.setCost(ConvertUtil.roundOne(ConvertUtil.convertToDouble(s.toString(), 0), 2));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        vh.etNumber.addTextChangedListener(costWatcher);
        // The tag keeps this watcher so the next bind of this holder can detach it.
        vh.etNumber.setTag(costWatcher);


        vh.setText(vh.tvName, depositDTO.getDicName());
        vh.etNumber.setHint("请输入" + depositDTO.getDicName());

        //设不可取消表示 编辑不可删除 1不可删除 0是可以删除
        if (depositDTO.getNotCancel() != null && depositDTO.getNotCancel() == 1) {
            vh.ivDelete.setVisibility(View.GONE);
        } else {
            vh.ivDelete.setVisibility(View.VISIBLE);
        }


        vh.ivAddPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing while no ActionListener is set; the listener is only checked
                // here, not called.
                if (actionListener != null) {

                    // Camera, write-storage and read-storage must all be granted; if any is
                    // refused, a toast is shown and no screen opens.
                    SoulPermission.getInstance().checkAndRequestPermissions(
                            Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                            new CheckRequestPermissionsListener() {
                                @Override
                                public void onAllPermissionOk(Permission[] allPermissions) {
                                    Intent intent = new Intent(context, WriteDeliverPictureNewActivity.class);
                                    intent.putExtra("tenantsImgUrl", tenantsImgUrl);
                                    intent.putExtra("companyUsePic", companyUsePic);
                                    // The whole option list is sent, not just this row, so the
                                    // picture screen receives every item with its current cost and
                                    // type.
                                    intent.putExtra("options", new WriteTenantChildOptionsModel(getData()));
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onPermissionDenied(Permission[] refusedPermissions) {
                                    ToasterUtils.show("您拒绝开启相关权限，无法上传图片");
                                }
                            });
                }
            }
        });

        vh.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttentionClickListener.callBack("删除", position);
            }
        });
        //水电表
        String[] payType = new String[3];
        // Spinner indexes map straight to stored type values: 0 is the placeholder, 1 is balance
        // and 2 is meter reading.
        payType[0] = "请选择";
        payType[1] = "余额(元)";
        // Water and gas codes get the m³ unit; any other code, which among the three meter codes
        // means electricity, gets KW/H.
        payType[2] = "all_water_separation_meter".equals(depositDTO.getDicCode()) ||
                "all_gas_separation_meter".equals(depositDTO.getDicCode()) ? "表底数(m³)" : "表底数(KW/H)";
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, R.layout.spinner_add_landlord, payType);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        vh.spPayType.setAdapter(arrayAdapter);
        vh.spPayType.setItemClick(new MySpinner.ItemClick() {
            @Override
            public void onClick(int i) {
                // Index 0 clears type to null, and 1 or 2 is stored as is. notifyItemChanged then
                // rebinds this row so the selection is applied again from the stored type.
                if (i == 0) {
                    getData().get(position).setType(null);
                } else {
                    getData().get(position).setType(i);
                }
                notifyItemChanged(position);
            }
        });

        // Only these three meter codes show the spinner; all other rows hide it and never display
        // their type.
        if ("all_water_separation_meter".equals(depositDTO.getDicCode()) ||
                "all_electric_separation_meter".equals(depositDTO.getDicCode()) ||
                "all_gas_separation_meter".equals(depositDTO.getDicCode())
        ) {
            vh.spPayTypeRl.setVisibility(View.VISIBLE);
            if (depositDTO.getType() != null) {
                if (depositDTO.getType() == 1) {
                    vh.spPayType.setSelection(1);
                }
                if (depositDTO.getType() == 2) {
                    vh.spPayType.setSelection(2);
                }
            } else {
                vh.spPayType.setSelection(0);
            }
        } else {
            vh.spPayTypeRl.setVisibility(View.GONE);
        }

    }


    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        mAttentionClickListener = attentionClickListener;
    }

    public interface AttentionClickListener {
        void callBack(String action, int position);
    }

    /**
     * Looks up the row's views once when the holder is created; bind reuses them on every recycle.
     */
    class DeliveryVh extends BaseViewHolder {
        private TextView tvName;
        private ImageView ivBtx;
        private EditText etNumber;
        private ImageView ivDelete;
        private ImageView ivAddPicture;
        private MySpinner spPayType;
        private RelativeLayout spPayTypeRl;

        public DeliveryVh(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivBtx = itemView.findViewById(R.id.iv_btx);
            spPayTypeRl = itemView.findViewById(R.id.sp_pay_type_rl);
            spPayType = itemView.findViewById(R.id.sp_pay_type);
            etNumber = itemView.findViewById(R.id.et_number);
            ivAddPicture = itemView.findViewById(R.id.iv_add_picture);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }


    }


    public interface ActionListener {
        void selectImage(int position);
    }

    /**
     * Must be non-null for the add-picture button to react.
     */
    private ActionListener actionListener;

    public ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
