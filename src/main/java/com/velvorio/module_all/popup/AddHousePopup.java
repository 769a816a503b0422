/*
 * Shows a centred dialog where the user picks a product from the given list and then whole or
 * shared rental, and confirm passes the product code, name and type to the listener. Some product
 * names fix the type: "集中" or "合租" preset "2", and "新居间", "整租" or "传统居间" preset "1". For any other
 * name the user must tap one of the two rows. The fields type and code, and the product label, are
 * shared state that the row handlers, the picker callback and confirm all read or write.
 */
package com.velvorio.module_all.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.velvorio.R;
import com.velvorio.module_all.bean.ProductsListBean;
import com.velvorio.module_all.listeners.AddAllHouseListener;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopupext.listener.CommonPickerListener;
import com.lxj.xpopupext.popup.CommonPickerPopup;

import java.util.ArrayList;
import java.util.List;

public class AddHousePopup extends CenterPopupView {
    /**
     * Must hold at least one item, because onCreate reads element 0 for the initial product.
     */
    private List<ProductsListBean.DataBean> data;
    private AddAllHouseListener listener;
    /**
     * Null and "" both count as unselected, since confirm tests it with TextUtils.isEmpty.
     */
    private String type; //1整租，2合租，空为未选
    /**
     * Code of the product now shown in tvProduct. Both are updated together so confirm sends a
     * matching pair.
     */
    private String code;

    public AddHousePopup(@NonNull Context context, List<ProductsListBean.DataBean> data, AddAllHouseListener listener) {
        super(context);
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RoundRelativeLayout relProducts = findViewById(R.id.rel_products);
        RoundLinearLayout linHz = findViewById(R.id.rel_hz);
        RoundLinearLayout linZz = findViewById(R.id.rel_zz);
        ImageView imgZz = findViewById(R.id.img_zz);
        TextView tvZz = findViewById(R.id.tv_zz);
        ImageView imgHz = findViewById(R.id.img_hz);
        TextView tvHz = findViewById(R.id.tv_hz);
        TextView tvProduct = findViewById(R.id.tv_product);
        RoundTextView tvCancel = findViewById(R.id.tv_cancel);
        RoundTextView tvConfirm = findViewById(R.id.tv_confirm);

        // The first product is the default. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        tvProduct.setText(data.get(0).getName());
        code = data.get(0).getCode();
        // A fixed shared product highlights the shared row and greys the whole-rental label
        // (#FF999999).
        if (data.get(0).getName().equals("集中") || data.get(0).getName().equals("合租")) {
            Glide.with(getContext()).load(R.mipmap.icon_unselect).into(imgZz);
            Glide.with(getContext()).load(R.mipmap.icon_select).into(imgHz);
            tvZz.setTextColor(Color.parseColor("#FF999999"));
            tvHz.setTextColor(Color.parseColor("#FF333333"));
            type = "2";
        } else if (data.get(0).getName().equals("新居间") || data.get(0).getName().equals("整租")
                || data.get(0).getName().equals("传统居间")) {
            Glide.with(getContext()).load(R.mipmap.icon_select).into(imgZz);
            Glide.with(getContext()).load(R.mipmap.icon_unselect).into(imgHz);
            tvZz.setTextColor(Color.parseColor("#FF333333"));
            tvHz.setTextColor(Color.parseColor("#FF999999"));
            type = "1";
        } else {
            Glide.with(getContext()).load(R.mipmap.icon_unselect).into(imgZz);
            Glide.with(getContext()).load(R.mipmap.icon_unselect).into(imgHz);
            tvZz.setTextColor(Color.parseColor("#FF333333"));
            tvHz.setTextColor(Color.parseColor("#FF333333"));
            type = null;
        }

        linHz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored while the shown product forces whole rental. Only the icons
                // change here; the label colours stay as they were.
                if (!tvProduct.getText().toString().equals("整租") && !tvProduct.getText().toString().equals("新居间") && !tvProduct.getText().toString().equals("传统居间")) {
                    type = "2";
                    Glide.with(getContext()).load(R.mipmap.icon_unselect).into(imgZz);
                    Glide.with(getContext()).load(R.mipmap.icon_select).into(imgHz);
                }
            }
        });

        linZz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the shared-row guard: the tap does nothing while the shown product
                // forces shared rental.
                if (!tvProduct.getText().toString().equals("合租") && !tvProduct.getText().toString().equals("集中")) {
                    type = "1";
                    Glide.with(getContext()).load(R.mipmap.icon_select).into(imgZz);
                    Glide.with(getContext()).load(R.mipmap.icon_unselect).into(imgHz);
                }
            }
        });

        relProducts.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A product with a free choice has its selection cleared before the picker opens.
                // For example, a product "X" with type "1" chosen becomes type "", and if the
                // picker is then cancelled, confirm shows the toast.
                if (!tvProduct.getText().toString().equals("集中")
                        && !tvProduct.getText().toString().equals("合租")
                        && !tvProduct.getText().toString().equals("新居间")
                        && !tvProduct.getText().toString().equals("整租")
                        && !tvProduct.getText().toString().equals("传统居间")) {
                    Glide.with(getContext()).load(R.mipmap.icon_unselect).into(imgHz);
                    Glide.with(getContext()).load(R.mipmap.icon_unselect).into(imgZz);
                    tvZz.setTextColor(Color.parseColor("#FF333333"));
                    tvHz.setTextColor(Color.parseColor("#FF333333"));
                    type = "";
                }
                CommonPickerPopup popup = new CommonPickerPopup(getContext());
                ArrayList<String> list = new ArrayList<>();
                // Names are added in data order, so the picker's position indexes data directly
                // when the code is looked up below. The picker always starts at item 0, whatever
                // product is shown.
                for (int i = 0; i < data.size(); i++) {
                    list.add(data.get(i).getName());
                }
                popup.setPickerData(list)
                        .setItemTextSize(16)
                        .setCurrentItem(0);
                popup.setCommonPickerListener(new CommonPickerListener() {
                    @Override
                    public void onItemSelected(int position, String text) {
                        // The same name-to-type rule as in the initial setup. An unlisted name
                        // sets "" rather than null, and both are treated as unselected.
                        if (text.equals("集中") || text.equals("合租")) {
                            Glide.with(getContext()).load(R.mipmap.icon_unselect).into(imgZz);
                            Glide.with(getContext()).load(R.mipmap.icon_select).into(imgHz);
                            tvZz.setTextColor(Color.parseColor("#FF999999"));
                            tvHz.setTextColor(Color.parseColor("#FF333333"));
                            type = "2";
                        } else if (text.equals("新居间") || text.equals("整租") || text.equals("传统居间")) {
                            Glide.with(getContext()).load(R.mipmap.icon_select).into(imgZz);
                            Glide.with(getContext()).load(R.mipmap.icon_unselect).into(imgHz);
                            tvZz.setTextColor(Color.parseColor("#FF333333"));
                            tvHz.setTextColor(Color.parseColor("#FF999999"));
                            type = "1";
                        } else {
                            Glide.with(getContext()).load(R.mipmap.icon_unselect).into(imgHz);
                            Glide.with(getContext()).load(R.mipmap.icon_unselect).into(imgZz);
                            tvZz.setTextColor(Color.parseColor("#FF333333"));
                            tvHz.setTextColor(Color.parseColor("#FF333333"));
                            type = "";
                        }
                        // Updating the label also changes what the row tap guards compare against,
                        // so the new product's lock applies to later taps.
                        tvProduct.setText(text);
                        code = data.get(position).getCode();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only closes the picker, and the product and code stay as they
                        // were.
                        popup.dismiss();
                    }
                });
                // The picker opens as a separate popup on top of this one.
                new XPopup.Builder(getActivity()).asCustom(popup).show();
            }
        });

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, a fixed product gives type "1" or "2" and passes. A free-choice
                // product with no row tapped leaves null or "" and shows the toast instead.
                if (!TextUtils.isEmpty(type)) {
                    listener.confirm(code, tvProduct.getText().toString(), type);
                    // The popup closes only after the listener has been called with a valid type.
                    dismiss();
                } else {
                    ToasterUtils.show("请选择整租或合租");
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_add_house;
    }
}
