/*
 * Renders the tenant's other-information items, each with a name, a required marker, a value
 * field, an optional picture button and a delete icon. The three separate-meter codes also get a
 * spinner that chooses between balance and meter reading. Typed values and spinner choices are
 * written straight into the bound TenantChildOption objects, so the caller reads results back from
 * getData(). Delete taps go to an AttentionClickListener. The picture button needs camera and
 * storage permissions, then opens DeliverPictureNewActivity with the whole option list,
 * tenantsImgUrl and companyUsePic.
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
import com.velvorio.module_zz.business.room.tenant.deliver_picture.DeliverPictureNewActivity;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TenantChildOptionsModel;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.MySpinner;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.List;

/**
 * 其他信息
 */
public class TenantOtherInfoAdapter extends BaseReclerAdapter<TenantChildOption> {

    public ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * The picture button reacts only while this is non-null.
     */
    private ActionListener actionListener;

    /**
     * Must be set before any delete icon is tapped, because that click calls it without a null
     * check.
     */
    private AttentionClickListener mAttentionClickListener;
    /**
     * Passed unchanged as the companyUsePic extra; it stays 0 until setCompanyUsePic is called.
     */
    private int companyUsePic=0;
    private String tenantsImgUrl;

    public TenantOtherInfoAdapter(List<TenantChildOption> mData, Context activity, int layoutResource,String tenantsImgUrl) {
        super(mData, activity, layoutResource);
        setUseLoadMore(false);
        this.tenantsImgUrl=tenantsImgUrl;
    }

    public void setCompanyUsePic(int companyUsePic){
        this.companyUsePic=companyUsePic;
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }


    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // The layoutResource argument is ignored; the row layout is fixed here.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tenant_other_info, parent, false);
        return new DeliveryVh(view);
    }

    @Override
    protected void bindCommonViewHolder(final BaseViewHolder holder, final int position, final TenantChildOption depositDTO) {
        DeliveryVh vh = (DeliveryVh) holder;
        // isPic equal to 1 shows the picture button; null or any other value hides it.
        if (depositDTO.getIsPic() != null) {
            vh.ivAddPicture.setVisibility(depositDTO.getIsPic() == 1 ? View.VISIBLE : View.GONE);
        } else {
            vh.ivAddPicture.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the marker's space in the row, unlike GONE.
        if (depositDTO.getIsRequired() != null && depositDTO.getIsRequired() == 1) {
            vh.ivBtx.setVisibility(View.VISIBLE);
        } else {
            vh.ivBtx.setVisibility(View.INVISIBLE);
        }

        // The colored icon means at least one image is attached to this item; a null or empty
        // imgUrl list shows the gray one.
        if (depositDTO.getImgUrl() != null && depositDTO.getImgUrl().size() > 0) {
            vh.ivAddPicture.setImageResource(R.mipmap.add_picture_icon);
        } else {
            vh.ivAddPicture.setImageResource(R.mipmap.add_picture_icon_gray);
        }
        // This must run before setText below. Otherwise the old watcher would fire and write this
        // row's text into the previous item's cost.
        if (vh.etNumber.getTag() != null) {
            vh.etNumber.removeTextChangedListener((TextWatcher) vh.etNumber.getTag());
        }

        // Numeric items get number input and a length limit; other rows get plain text input with
        // no limit.
        if (depositDTO.getIsNum() != null&&depositDTO.getIsNum().equals("1")) {
            vh.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // 15 characters including the decimal point, so 123456789012.34 just fits.
            vh.etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        } else {
            vh.etNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            // An empty filter array drops any length limit left by a numeric item that used this
            // holder before.
            vh.etNumber.setFilters(new InputFilter[0]);
        }

        // Only a positive parsed cost is shown; anything parsed to 0 or below, including the 0d
        // default, leaves the field empty so the hint shows. The new watcher is not attached yet,
        // so this write does not touch the item's cost.
        vh.etNumber.setText(ConvertUtil.convertToDouble(depositDTO.getCost(), 0d) > 0 ? ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(depositDTO.getCost(), 0d)), 2) : "");

        // 精确到价格
        TextWatcher costWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke rewrites the item's cost through convertToDouble and roundOne.
                // Clearing the field therefore stores what roundOne returns for 0d, not an empty
                // cost.
                depositDTO.setCost(ConvertUtil.roundOne(ConvertUtil.convertToDouble(s.toString(), 0d), 2));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        vh.etNumber.addTextChangedListener(costWatcher);
        vh.etNumber.setTag(costWatcher);

        vh.setText(vh.tvName, depositDTO.getDicName());
        vh.etNumber.setHint("请输入"+depositDTO.getDicName());


        if (depositDTO.getNotCancel()!=null && depositDTO.getNotCancel() == 1){
            vh.ivDelete.setVisibility(View.GONE);
        }else {
            vh.ivDelete.setVisibility(View.VISIBLE);
        }

        vh.ivAddPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // Camera plus external storage read and write are requested together. The
                    // picture screen opens only from onAllPermissionOk; a refusal shows the toast
                    // instead.
                    SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE
                    ), new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            Intent intent = new Intent(context, DeliverPictureNewActivity.class);
                            intent.putExtra("tenantsImgUrl",tenantsImgUrl);
                            intent.putExtra("companyUsePic",companyUsePic);
                            // The whole list is wrapped, not just this row, so the picture screen
                            // receives every option.
                            intent.putExtra("options", new TenantChildOptionsModel(getData()));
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




        // Water and gas meters label the reading in m³ and electricity in KW/H. Index 0 is the
        // placeholder, 1 is balance and 2 is meter reading; 1 and 2 are also the values stored in
        // type.
        String[] spinnerOptions = new String[]{"请选择", "余额(元)", "all_water_separation_meter".equals(depositDTO.getDicCode()) || "all_gas_separation_meter".equals(depositDTO.getDicCode()) ? "表底数(m³)" : "表底数(KW/H)"};
        ArrayAdapter adapter = new ArrayAdapter(context,R.layout.spinner_add_landlord,spinnerOptions);
        adapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        vh.spPayType.setAdapter(adapter);
        // Choosing 0 clears type to null, and 1 or 2 stores that index. The row is then rebound,
        // so the selection code below reflects the stored type.
        vh.spPayType.setItemClick(new MySpinner.ItemClick() {
            @Override
            public void onClick(int pos) {
                if (pos == 0) {
                    TenantChildOption tenantChildOption = getData().get(position);
                    tenantChildOption.setType(null);
                }else {
                    getData().get(position).setType(pos);
                }
                notifyItemChanged(position);
            }
        });

        // Only these three meter codes show the spinner; for any other item, type is neither shown
        // nor reset.
        if ("all_water_separation_meter".equals(depositDTO.getDicCode())
                || "all_electric_separation_meter".equals(depositDTO.getDicCode())
                || "all_gas_separation_meter".equals(depositDTO.getDicCode())) {
            vh.spPayTypeRl.setVisibility(View.VISIBLE);
            // type 1 or 2 selects that entry, and null selects the placeholder; any other integer
            // changes no selection here.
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
        void callBack(String type, int position);
    }

    class DeliveryVh extends BaseViewHolder {
        private TextView tvName;
        private ImageView ivBtx;
        private RelativeLayout spPayTypeRl;
        private MySpinner spPayType;
        private EditText etNumber;
        private ImageView ivAddPicture;
        private ImageView ivDelete;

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
        void selectImage(int pos);
    }
}
