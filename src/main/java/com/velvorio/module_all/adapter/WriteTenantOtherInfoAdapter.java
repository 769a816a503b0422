/*
 * Binds tenant option rows, each with a name, a cost field, a picture button, a delete button and,
 * for whole-meter rows, a pay-type spinner. Each bind swaps in a fresh cost watcher that writes
 * typed text back into the row model and records the row in typedRows, which is what unlocks a
 * prefilled cost for editing. The picture button first asks for camera and storage permissions,
 * then opens the picture screen with the whole data list, tenantsImgUrl and companyUsePic. A
 * spinner choice is written into the list item and the row is rebound, which then locks the
 * spinner.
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
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.MySpinner;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.velvorio.tools.ConvertUtil.convertToDouble;
import static com.velvorio.tools.ConvertUtil.roundOne;

public class WriteTenantOtherInfoAdapter extends BaseReclerAdapter<TenantChildOption> {
    private AttentionClickListener mAttentionClickListener;
    private ActionListener actionListener;
    /**
     * Sent unchanged to the picture screen as the companyUsePic extra; it stays 0 until
     * setCompanyUsePic is called.
     */
    private int companyUsePic = 0;
    /**
     * Set once by the constructor and forwarded to the picture screen as the tenantsImgUrl extra.
     */
    private String tenantsImgUrl;
    // Rows whose cost was typed on this screen; they stay editable when bound again.
    private final Set<TenantChildOption> typedRows = new HashSet<>();

    public ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public WriteTenantOtherInfoAdapter(List<TenantChildOption> mData, Context context, int headLayoutResource, String tenantsImgUrl) {
        super(mData, context, headLayoutResource);
        // Load-more paging is switched off for this list.
        setUseLoadMore(false);
        this.tenantsImgUrl = tenantsImgUrl;
    }

    public void setCompanyUsePic(int companyUsePic) {
        this.companyUsePic = companyUsePic;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_tenant_other_info, parent, false);
        return new DeliveryVh(inflate);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TenantChildOption depositDTO) {
        DeliveryVh vh = (DeliveryVh) holder;
        // A null isPic, or any value but 1, hides the picture button.
        if (depositDTO.getIsPic() != null) {
            vh.ivAddPicture.setVisibility(depositDTO.getIsPic() == 1 ? View.VISIBLE : View.GONE);
        } else
            vh.ivAddPicture.setVisibility(View.GONE);
        if (depositDTO.getIsRequired() != null && depositDTO.getIsRequired() == 1)
            vh.ivBtx.setVisibility(View.VISIBLE);
        else vh.ivBtx.setVisibility(View.INVISIBLE);
        //上传公共水电图片
        if (depositDTO.getImgUrl() != null && depositDTO.getImgUrl().size() > 0) {
            // A non-empty imgUrl list shows the normal icon; a null or empty list shows the gray
            // one.
            vh.ivAddPicture.setImageResource(R.mipmap.add_picture_icon);
        } else {
            vh.ivAddPicture.setImageResource(R.mipmap.add_picture_icon_gray);
        }
        // A recycled holder still carries the previous row's watcher in its tag. Removing it first
        // stops the setText below from writing this row's text into the old row's cost, and stops
        // watchers from stacking up on one field.
        if (vh.etNumber.getTag() != null) {
            vh.etNumber.removeTextChangedListener((TextWatcher) vh.etNumber.getTag());
        }
        // Only rows flagged "1" switch to decimal input capped at 15 chars; other rows get plain
        // text input with no limit.
        if (depositDTO.getIsNum() != null && (depositDTO.getIsNum().equals("1"))) {
            vh.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            vh.etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        } else {
            vh.etNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            vh.etNumber.setFilters(new InputFilter[0]);
        }

        // A cost that is null, unparseable or not above zero shows an empty field; a positive one
        // is shown after roundOne with 2. This runs before the new watcher is attached, so binding
        // neither rewrites the cost nor adds the row to typedRows.
        vh.etNumber.setText(convertToDouble(depositDTO.getCost(), 0d) > 0d ? roundOne(convertToDouble(depositDTO.getCost(), 0d), 2) : "");
        TextWatcher costWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-reads the whole text, so the model always holds the current field
                // value; text convertToDouble cannot parse is stored as the rounded default 0.
                depositDTO.setCost(roundOne(convertToDouble(s.toString(), 0d), 2));
                // The HashSet uses TenantChildOption's equals and hashCode, and nothing here
                // removes entries, so once typed a row stays unlocked for this adapter's lifetime.
                typedRows.add(depositDTO);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // A row that arrives with a positive cost is locked read-only; only rows with no cost yet
        // can be typed into, and a cost typed here keeps its row editable when it is bound again.
        if (depositDTO.getCost() != null && convertToDouble(depositDTO.getCost(), 0d) > 0d && !typedRows.contains(depositDTO)) {
            vh.etNumber.setEnabled(false);
            vh.etNumber.setTextColor(context.getResources().getColor(R.color.hint_text_color));
        } else {
            vh.etNumber.setEnabled(true);
            vh.etNumber.setTextColor(context.getResources().getColor(R.color.land_room_to_be_tv));
        }
        // The watcher is attached only after the text and enabled state are set, and it is stored
        // in the tag so the next bind of this holder can detach it.
        vh.etNumber.addTextChangedListener(costWatcher);
        vh.etNumber.setTag(costWatcher);

        vh.setText(vh.tvName, depositDTO.getDicName());

        // The hint is a fixed prompt prefix followed by the item's name.
        vh.etNumber.setHint("请输入" + depositDTO.getDicName());

        vh.ivDelete.setEnabled(false);
        // A notCancel of 1 hides the delete icon; null or any other value shows it.
        if (depositDTO.getNotCancel() != null && depositDTO.getNotCancel() == 1) {
            vh.ivDelete.setVisibility(View.GONE);
        } else {
            vh.ivDelete.setVisibility(View.VISIBLE);
        }

        vh.ivAddPicture.setEnabled(true);

        vh.ivAddPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on tap until setActionListener has been given a non-null
                // listener; then all three permissions are requested together.
                if (actionListener != null) {
                    SoulPermission.getInstance().checkAndRequestPermissions(
                            Permissions.build(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            ),
                            new CheckRequestPermissionsListener() {
                                @Override
                                public void onAllPermissionOk(Permission[] allPermissions) {
                                    Intent intent = new Intent(context, WriteDeliverPictureNewActivity.class);
                                    intent.putExtra("tenantsImgUrl", tenantsImgUrl);
                                    intent.putExtra("companyUsePic", companyUsePic);
                                    // The extra carries the full data list, not just the tapped
                                    // row, so the picture screen gets every option.
                                    intent.putExtra("options", new WriteTenantChildOptionsModel(getData()));
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onPermissionDenied(Permission[] refusedPermissions) {
                                    // On denial only a toast is shown and no screen is opened.
                                    ToasterUtils.show("您拒绝开启相关权限，无法上传图片");
                                }
                            });
                }
            }
        });
        vh.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time; mAttentionClickListener must be
                // set before a tap, as it is called without a null check.
                mAttentionClickListener.callBack("删除", position);
            }
        });
        // Index 0 is a placeholder, index 1 is balance and index 2 is a meter reading, labelled in
        // cubic metres for the water and gas whole-meter codes and in kilowatt-hours for any other
        // code. getDicCode must not be null, since equals is called on it.
        String[] payTypeItems = {"请选择", "余额(元)", depositDTO.getDicCode().equals("all_water_separation_meter") || depositDTO.getDicCode().equals("all_gas_separation_meter") ? "表底数(m³)" : "表底数(KW/H)"};
        ArrayAdapter<String> adapter = new ArrayAdapter(context, R.layout.spinner_add_landlord, payTypeItems);
        adapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        vh.spPayType.setAdapter(adapter);

        vh.spPayType.setItemClick(new MySpinner.ItemClick() {
            @Override
            public void onClick(int pos) {
                // Choosing the placeholder clears type to null; choosing 1 or 2 stores that index
                // as the type. notifyItemChanged rebinds the row, and that bind locks the spinner
                // once a type is set.
                if (pos == 0) {
                    getData().get(position).setType(null);
                } else {
                    getData().get(position).setType(pos);
                }
                notifyItemChanged(position);
            }
        });
        // Only these three codes show the spinner. A row with type 2 shows index 2 and is locked;
        // a null type resets to the placeholder and stays selectable; a type other than 1 or 2
        // locks the spinner without changing its selection.
        if (depositDTO.getDicCode().equals("all_water_separation_meter") || depositDTO.getDicCode().equals("all_electric_separation_meter") || depositDTO.getDicCode().equals("all_gas_separation_meter")) {
            vh.spPayTypeRl.setVisibility(View.VISIBLE);
            if (depositDTO.getType() != null) {
                if (depositDTO.getType() == 1) {
                    vh.spPayType.setSelection(1);
                }
                if (depositDTO.getType() == 2) {
                    vh.spPayType.setSelection(2);
                }
                vh.spPayType.setEnabled(false);
            } else {
                vh.spPayType.setEnabled(true);
                vh.spPayType.setSelection(0);
            }
        } else {
            vh.spPayTypeRl.setVisibility(View.GONE);
        }
    }

    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        this.mAttentionClickListener = attentionClickListener;

    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }


    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    public interface AttentionClickListener {
        void callBack(String type, int position);
    }

    public interface ActionListener {
        void selectImage(int position);
    }

    /**
     * Finds each row view once when the holder is created; bindCommonViewHolder reads these fields
     * directly.
     */
    class DeliveryVh extends BaseViewHolder {

        private TextView tvName;
        private ImageView ivAddPicture;
        private ImageView ivDelete;
        private EditText etNumber;
        private MySpinner spPayType;
        private RelativeLayout spPayTypeRl;
        private ImageView ivBtx;

        public DeliveryVh(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivBtx = (ImageView) itemView.findViewById(R.id.iv_btx);
            spPayTypeRl = itemView.findViewById(R.id.sp_pay_type_rl);
            spPayType = (MySpinner) itemView.findViewById(R.id.sp_pay_type);
            etNumber = (EditText) itemView.findViewById(R.id.et_number);
            ivAddPicture = (ImageView) itemView.findViewById(R.id.iv_add_picture);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
