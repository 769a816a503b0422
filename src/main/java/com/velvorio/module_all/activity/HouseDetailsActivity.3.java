package com.velvorio.module_all.activity;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.HouseDetailsPayAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DisplayUtil;
import com.velvorio.tools.GlideUtils;
import com.velvorio.view.NoScrollNestedScrollView;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Detail screen for one house, its tenant and its sign-off states. setHouse fills every view from
 * a single DetailsBean.DataBean, and each call rewrites the views it touches.
 */
public class HouseDetailsActivity extends BaseActivity
        implements View.OnClickListener, ETenantContractListener, TenantDialogOneListener,
        OnRefreshLoadMoreListener {

    private NoScrollNestedScrollView scrollView;
    private TextView tvStewardName, tvStewardPhone, tvSalesmanName, tvSalesmanPhone, tvInputPersonName, tvInputPersonPhone, tvStoreName;
    private TextView tvStewardNameFollow, tvStewardPhoneFollow, tvSalesmanNameFollow, tvSalesmanPhoneFollow, tvInputPersonNameFollow, tvInputPersonPhoneFollow;
    private TextView tvTenantsName, tvIdType, tvIdCard, tvTenantPhone, tvLeaseStartTime, tvLeaseEndTime, tvLeaseTime, tvDepositMoney, tvPaymentMethod, tvTenantLeasePrice,
            tvCreateName, tvTenantSalesmanName, tvTenantCreateTime, tvCreaterStoreName, tvCreatePhone, tvUrgentName, tvUrgentPhone, tvCreditCardNumber, tvCreditCardBank, tvWithHoldCardNumber, tvWithHoldCardBank,
            tvPayTime, tvTenantsServiceMoney, tvSjPrice, tvContractNature, tvDepositPayTypeName, tvDepositFreeResultName, tvSubRemark;

    private LinearLayout llBottom;
    private RoundLinearLayout roomListSqdjLl, roomListDzqyLl, roomListYzjgdLl;

    private ImageView htImg, jgdImg, djImg, msImg;
    private TextView tvCumteVacancyDay, tvPricingMoney, tvLowPrice, tvTitle, tvPropertyAliasAddress, tvAreaName, tvPropertyAlias;
    private RoundTextView tvState, tvZz, tvHz, tvProductType, tvDealType;
    //其他费用
    private LinearLayout llOtherFee, llPayWayAndFee;
    private TextView tvPayWay, tvLandlordBrokerageFee;
    private TextView tvHx, tvStairName, tvHouseTypeName, tvBuildingSpace, tvInsideSpace, tvCreateTime, tvHouseCode, tvHouseCharacterName, tvHeatingModeName,
            tvPropertyCategoryName, tvHasNaturalGas;
    private TextView tvFee, tvLeasePrice, tvEnsureDay;
    private RecyclerView mRvPayToLandlord;
    private HouseDetailsPayAdapter collectPayCostAdapter;

    private TextView tvSeeHouseCode;

    private DetailsBean.DataBean.HouseBean.LandlordInfoBean landlordInfo;
    private DetailsBean.DataBean.HouseBean.HouseInfoBean houseInfo;
    private DetailsBean.DataBean.HouseBean.ProductInfoBean productInfo;
    /**
     * Precondition: model.getHouse() and its getHouseInfo() must be non-null. The business-type
     * checks read them before the null guard further down, so that guard never saves a missing
     * house.
     */
    private void setHouse(DetailsBean.DataBean model) {
        // Business types 10 and 12 show the bottom action bar only when getCoreInfoPermission() is
        // exactly 1. A null permission hides the bar like any other value does. Every other
        // business type always shows the bar.
        if (model.getHouse().getHouseInfo().getBusinessType() == 10 || model.getHouse().getHouseInfo().getBusinessType() == 12) {
            if (model.getCoreInfoPermission() != null) {
                if (model.getCoreInfoPermission() == 1) {
                    llBottom.setVisibility(View.VISIBLE);
                    roomListSqdjLl.setVisibility(View.VISIBLE);
                    roomListDzqyLl.setVisibility(View.VISIBLE);
                    roomListYzjgdLl.setVisibility(View.VISIBLE);
                    tvSeeHouseCode.setVisibility(View.GONE);

                    // The scroll view's bottom margin follows the bar's visibility, 60dp when it
                    // is shown and 0 when it is hidden, so the bar never covers the last content.
                    // The cast needs the parent layout to supply MarginLayoutParams.
                    ViewGroup.MarginLayoutParams marginParams1 = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
                    marginParams1.bottomMargin = DisplayUtil.dp2px(HouseDetailsActivity.this, 60.0F);
                    scrollView.setLayoutParams(marginParams1);
                } else {
                    llBottom.setVisibility(View.GONE);
                    roomListSqdjLl.setVisibility(View.GONE);
                    roomListDzqyLl.setVisibility(View.GONE);
                    roomListYzjgdLl.setVisibility(View.GONE);
                    tvSeeHouseCode.setVisibility(View.VISIBLE);

                    ViewGroup.MarginLayoutParams marginParams1 = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
                    marginParams1.bottomMargin = DisplayUtil.dp2px(HouseDetailsActivity.this, 0.0F);
                    scrollView.setLayoutParams(marginParams1);
                }
            } else {
                llBottom.setVisibility(View.GONE);
                roomListSqdjLl.setVisibility(View.GONE);
                roomListDzqyLl.setVisibility(View.GONE);
                roomListYzjgdLl.setVisibility(View.GONE);
                tvSeeHouseCode.setVisibility(View.VISIBLE);

                ViewGroup.MarginLayoutParams marginParams1 = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
                marginParams1.bottomMargin = DisplayUtil.dp2px(HouseDetailsActivity.this, 0.0F);
                scrollView.setLayoutParams(marginParams1);
            }
        } else {
            llBottom.setVisibility(View.VISIBLE);
            roomListSqdjLl.setVisibility(View.VISIBLE);
            roomListDzqyLl.setVisibility(View.VISIBLE);
            roomListYzjgdLl.setVisibility(View.VISIBLE);
            tvSeeHouseCode.setVisibility(View.GONE);

            // This keeps the same 60dp margin rule as the permitted branch above, so the two must
            // change together.
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            marginParams.bottomMargin = DisplayUtil.dp2px(HouseDetailsActivity.this, 60.0F);
            scrollView.setLayoutParams(marginParams);
        }

        // The pay-way and other-fee blocks appear only for business type 12, whatever the
        // permission is.
        if (model.getHouse().getHouseInfo().getBusinessType() == 12) {
            llPayWayAndFee.setVisibility(View.VISIBLE);
            llOtherFee.setVisibility(View.VISIBLE);
        }else {
            llPayWayAndFee.setVisibility(View.GONE);
            llOtherFee.setVisibility(View.GONE);
        }

        // Only an isLease value of 0 counts as unrented and shows the vacancy-day counter. Any
        // other value is treated as rented.
        if (model.getIsLease() == 0) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("未租");
            tvCumteVacancyDay.setVisibility(View.VISIBLE);
            tvState.getDelegate().setBackgroundColor(Color.parseColor("#FFFF9F40"));
        } else {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已租");
            tvCumteVacancyDay.setVisibility(View.GONE);
            tvState.getDelegate().setBackgroundColor(Color.parseColor("#FF52B131"));
        }
        if (model.getTenants() != null) {
            // This assumes getTenantsLeaseInfo() is non-null whenever tenants exist. Deal type 10
            // is the only value that shows the tag.
            if (model.getTenants().getTenantsLeaseInfo().getDealType() == 10) {
                tvDealType.setVisibility(View.VISIBLE);
                tvDealType.setText("免押成交");
            } else {
                tvDealType.setVisibility(View.GONE);
            }
        } else {
            tvDealType.setVisibility(View.GONE);
        }
        // Lease type 1 shows tvZz and lease type 2 shows tvHz. Any other value hides both tags.
        if (model.getHouse().getHouseInfo().getLeaseType() == 1) {
            tvZz.setVisibility(View.VISIBLE);
            tvHz.setVisibility(View.GONE);
        } else if (model.getHouse().getHouseInfo().getLeaseType() == 2) {
            tvZz.setVisibility(View.GONE);
            tvHz.setVisibility(View.VISIBLE);
        } else {
            tvZz.setVisibility(View.GONE);
            tvHz.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(model.getHouse().getHouseInfo().getBusinessTypeName())){
            tvProductType.setVisibility(View.GONE);
        }else {
            tvProductType.setText(model.getHouse().getHouseInfo().getBusinessTypeName());
            tvProductType.setVisibility(View.VISIBLE);
        }

        if (model.getHouse() != null) {
            tvCumteVacancyDay.setText("已空置：" + model.getCumteVacancyDay() + "天");
            // Unparsable or empty prices fall back to 0.0, which shows as "0.0" because
            // concatenating a double keeps one decimal. For example, "1500" is shown as "1500.0".
            tvPricingMoney.setText(ConvertUtil.convertToDouble(model.getPricingMoney(), 0.0) + "");
            tvLowPrice.setText(ConvertUtil.convertToDouble(model.getLowprice(), 0.0) + "");

            if (model.getHouse().getHouseInfo() != null) {
                houseInfo = model.getHouse().getHouseInfo();

                String title = "";
                if (!TextUtils.isEmpty(houseInfo.getHouseName())) {
                    title += houseInfo.getHouseName();
                }
                // For lease types other than 1, the room number is added in brackets. For example,
                // the house name plus room "A" becomes "name【A】".
                if (houseInfo.getLeaseType() != 1 && !TextUtils.isEmpty(model.getRoomNumber())) {
                    title += "【" + model.getRoomNumber() + "】";
                }
                tvTitle.setText(title);

                tvPropertyAliasAddress.setText(TextUtils.isEmpty(houseInfo.getPropertyAddress()) ? "无" : houseInfo.getPropertyAddress());
                // These views are only ever hidden here and never made visible again. A later call
                // with a non-empty value would set the text but leave the view GONE.
                if (!TextUtils.isEmpty(houseInfo.getAreaName())) {
                    tvAreaName.setText(houseInfo.getAreaName());
                } else {
                    tvAreaName.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(houseInfo.getPropertyAlias())) {
                    tvPropertyAlias.setText(houseInfo.getPropertyAlias());
                } else {
                    tvPropertyAlias.setVisibility(View.GONE);
                }

                // Store name and group name are joined with no separator. If both are empty, the
                // text is an empty string.
                String str = "";
                if (!TextUtils.isEmpty(houseInfo.getStoreName())) {
                    str += houseInfo.getStoreName();
                }

                if (!TextUtils.isEmpty(houseInfo.getGroupName())) {
                    str += houseInfo.getGroupName();
                }
                tvStoreName.setText(str);

                // Room counts are concatenated as they are. For example, 2, 1, 1, 1 reads
                // "2室1厅1厨1卫".
                tvHx.setText(houseInfo.getBedroom() + "室" + houseInfo.getLivingRoom() + "厅" + houseInfo.getKitchen() + "厨" + houseInfo.getBathroom() + "卫");
                tvStairName.setText(TextUtils.isEmpty(houseInfo.getStairTypeName()) ? "无" : houseInfo.getStairTypeName());
                tvHouseTypeName.setText(TextUtils.isEmpty(houseInfo.getHouseTypeName()) ? "无" : houseInfo.getHouseTypeName());
                // The "㎡" suffix is added only when the space is present, so an empty value shows
                // just "无".
                tvBuildingSpace.setText(TextUtils.isEmpty(houseInfo.getBuildingSpace()) ? "无" : houseInfo.getBuildingSpace() + "㎡");
                tvInsideSpace.setText(TextUtils.isEmpty(houseInfo.getInsideSpace()) ? "无" : houseInfo.getInsideSpace() + "㎡");
                tvCreateTime.setText(houseInfo.getCreateTime() + "");
                tvHouseCode.setText(houseInfo.getHouseCode());
                tvHouseCharacterName.setText(TextUtils.isEmpty(houseInfo.getHouseCharacterName()) ? "无" : houseInfo.getHouseCharacterName());
                tvHeatingModeName.setText(TextUtils.isEmpty(houseInfo.getHeatingModeName()) ? "无" : houseInfo.getHeatingModeName());
                tvPropertyCategoryName.setText(TextUtils.isEmpty(houseInfo.getPropertyCategoryName()) ? "无" : houseInfo.getPropertyCategoryName());
                // Only the exact string "1" counts as having gas. An empty value shows blank
                // rather than "无".
                if (!TextUtils.isEmpty(houseInfo.getHasNaturalGas())) {
                    if (houseInfo.getHasNaturalGas().equals("1")) {
                        tvHasNaturalGas.setText("有");
                    } else {
                        tvHasNaturalGas.setText("无");
                    }
                } else {
                    tvHasNaturalGas.setText("");
                }
            }
            if (model.getHouse().getProductInfo() != null) {
                productInfo = model.getHouse().getProductInfo();

                // A null ensureDays hides the view, and nothing in this method shows it again.
                if (productInfo.getEnsureDays() != null) {
                    tvEnsureDay.setText("承诺期：" + productInfo.getEnsureDays() + "天");
                } else {
                    tvEnsureDay.setVisibility(View.GONE);
                }

                // Fee entries are rendered as HTML, and codes other than the three listed are
                // skipped. Money or unit text is inserted without escaping, so markup inside them
                // would be interpreted. Only heating and hygiene get the two-space lead-in. A null
                // code would make the string switch throw.
                String strFee = "";
                if (productInfo.getFeeList() != null && !productInfo.getFeeList().isEmpty()){
                    for (int i = 0; i < productInfo.getFeeList().size(); i++) {
                        switch (productInfo.getFeeList().get(i).getCode()) {
                            case "heatingFee":
                                strFee += "<font><font color='#999999'>&nbsp;&nbsp;暖气费：</font><font color='#323233'>" +
                                        (TextUtils.isEmpty(productInfo.getFeeList().get(i).getMoney()) ? "" : productInfo.getFeeList().get(i).getMoney()) +
                                        (TextUtils.isEmpty(productInfo.getFeeList().get(i).getUnit()) ? "" : productInfo.getFeeList().get(i).getUnit()) +
                                        "</font></font>";
                                break;
                            case "hygieneFee":
                                strFee += "<font><font color='#999999'>&nbsp;&nbsp;卫生费：</font><font color='#323233'>" +
                                        (TextUtils.isEmpty(productInfo.getFeeList().get(i).getMoney()) ? "" : productInfo.getFeeList().get(i).getMoney()) +
                                        (TextUtils.isEmpty(productInfo.getFeeList().get(i).getUnit()) ? "" : productInfo.getFeeList().get(i).getUnit()) +
                                        "</font></font>";
                                break;
                            case "propertyFee":
                                strFee += "<font><font color='#999999'>物业费：</font><font color='#323233'>" +
                                        (TextUtils.isEmpty(productInfo.getFeeList().get(i).getMoney()) ? "" : productInfo.getFeeList().get(i).getMoney()) +
                                        (TextUtils.isEmpty(productInfo.getFeeList().get(i).getUnit()) ? "" : productInfo.getFeeList().get(i).getUnit()) +
                                        "</font></font>";
                                break;
                        }
                    }
                }
                // An empty fee list still calls Html.fromHtml with an empty string, which clears
                // any old fee text.
                tvFee.setText(Html.fromHtml(strFee));
            }
            if (model.getHouse().getLandlordInfo() != null) {
                landlordInfo = model.getHouse().getLandlordInfo();

                //管家
                tvStewardName.setText(TextUtils.isEmpty(landlordInfo.getStewardName()) ? "未设置" : landlordInfo.getStewardName());
                tvStewardPhone.setText(TextUtils.isEmpty(landlordInfo.getStewardPhone()) ? "无" : landlordInfo.getStewardPhone());
                //带看人
                tvSalesmanName.setText(TextUtils.isEmpty(landlordInfo.getSalesmanName()) ? "无" : landlordInfo.getSalesmanName());
                tvSalesmanPhone.setText(TextUtils.isEmpty(landlordInfo.getSalesmanPhone()) ? "" : landlordInfo.getSalesmanPhone());
                //录入人
                tvInputPersonName.setText(TextUtils.isEmpty(landlordInfo.getInputPersonName()) ? "无" : landlordInfo.getInputPersonName());
                tvInputPersonPhone.setText(TextUtils.isEmpty(landlordInfo.getInputPersonPhone()) ? "" : landlordInfo.getInputPersonPhone());

                //管家
                tvStewardNameFollow.setText(TextUtils.isEmpty(landlordInfo.getStewardName()) ? "无" : landlordInfo.getStewardName());
                tvStewardPhoneFollow.setText(TextUtils.isEmpty(landlordInfo.getStewardPhone()) ? "无" : landlordInfo.getStewardPhone());
                //录入人
                tvInputPersonNameFollow.setText(TextUtils.isEmpty(landlordInfo.getInputPersonName()) ? "无" : landlordInfo.getInputPersonName());
                tvInputPersonPhoneFollow.setText(TextUtils.isEmpty(landlordInfo.getInputPersonPhone()) ? "" : landlordInfo.getInputPersonPhone());

                //带看人
                tvSalesmanNameFollow.setText(TextUtils.isEmpty(landlordInfo.getSalesmanName()) ? "无" : landlordInfo.getSalesmanName());
                tvSalesmanPhoneFollow.setText(TextUtils.isEmpty(landlordInfo.getSalesmanPhone()) ? "" : landlordInfo.getSalesmanPhone());
            }

            tvLeasePrice.setText(ConvertUtil.convertToDouble(model.getLeasePrice(), 0.0) + "");
        }

        // The tenant block assumes getTenantsInfo(), getTenantsLeaseInfo() and
        // getTenantsOtherInfo() are all non-null once tenants exist. When there are no tenants,
        // these views keep whatever text they had before.
        if (model.getTenants() != null) {
            //租客信息
            tvTenantsName.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getTenantsName()) ? "无" : model.getTenants().getTenantsInfo().getTenantsName());
            tvIdType.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getIdTypeName()) ? "无" : model.getTenants().getTenantsInfo().getIdTypeName());
            tvIdCard.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getIdCard()) ? "无" : model.getTenants().getTenantsInfo().getIdCard());
            tvTenantPhone.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getPhone()) ? "" : model.getTenants().getTenantsInfo().getPhone());
            //租赁要素
            tvLeaseStartTime.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getLeaseStartTime()) ? "无" : model.getTenants().getTenantsLeaseInfo().getLeaseStartTime());
            tvLeaseEndTime.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getLeaseEndTime()) ? "无" : model.getTenants().getTenantsLeaseInfo().getLeaseEndTime());
            tvLeaseTime.setText(model.getTenants().getTenantsLeaseInfo().getLimitYear() + "年" + model.getTenants().getTenantsLeaseInfo().getLimitMonth() + "月" + model.getTenants().getTenantsLeaseInfo().getLimitDay() + "天");
            // An empty deposit or service money shows only the unit "元" with no number in front of
            // it.
            tvDepositMoney.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getDepositMoney()) ? "元" : model.getTenants().getTenantsLeaseInfo().getDepositMoney() + "元");
            tvPaymentMethod.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getPaymentMethodName()) ? "无" : model.getTenants().getTenantsLeaseInfo().getPaymentMethodName());
            tvTenantLeasePrice.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getLeasePrice()) ? "无" : model.getTenants().getTenantsLeaseInfo().getLeasePrice());
            //其他信息
            tvCreateName.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getCreaterName()) ? "无" : model.getTenants().getTenantsInfo().getCreaterName());
            tvTenantSalesmanName.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getSalesmanName()) ? "无" : model.getTenants().getTenantsInfo().getSalesmanName());
            tvTenantCreateTime.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getCreateTime()) ? "无" : model.getTenants().getTenantsInfo().getCreateTime());
            tvCreatePhone.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getCreaterPhone()) ? "" : model.getTenants().getTenantsInfo().getCreaterPhone());
            tvCreaterStoreName.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getCreaterStoreName()) ? "无" : model.getTenants().getTenantsInfo().getCreaterStoreName());

            tvTenantsServiceMoney.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getServiceMoney()) ? "元" : model.getTenants().getTenantsLeaseInfo().getServiceMoney() + "元");
            tvSjPrice.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getLeasePrice()) ? "" : model.getTenants().getTenantsLeaseInfo().getLeasePrice());
            tvContractNature.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getTenantsContractNatureName()) ? "无" : model.getTenants().getTenantsLeaseInfo().getTenantsContractNatureName());
            tvPayTime.setText(getString(model));

            tvUrgentName.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getUrgentName()) ? "无" : model.getTenants().getTenantsInfo().getUrgentName());
            tvUrgentPhone.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getUrgentPhone()) ? "" : model.getTenants().getTenantsInfo().getUrgentPhone());

            tvCreditCardNumber.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getTenantsCreditCardNumber()) ? "无" : model.getTenants().getTenantsInfo().getTenantsCreditCardNumber());
            tvCreditCardBank.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getTenantsCreditCardBank()) ? "无" : model.getTenants().getTenantsInfo().getTenantsCreditCardBank());
            tvWithHoldCardNumber.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getTenantsWithholdCardNumber()) ? "无" : model.getTenants().getTenantsInfo().getTenantsWithholdCardNumber());
            tvWithHoldCardBank.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getTenantsWithholdCardBank()) ? "无" : model.getTenants().getTenantsInfo().getTenantsWithholdCardBank());
            //收款支出
            tvDepositPayTypeName.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getDepositPayTypeName()) ? "无" : model.getTenants().getTenantsLeaseInfo().getDepositPayTypeName());
            tvDepositFreeResultName.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getDepositPayFreeResultName()) ? "无" : model.getTenants().getTenantsLeaseInfo().getDepositPayFreeResultName());
            // The adapter is replaced only when the cost list is non-empty. With an empty list,
            // the previous adapter and its rows stay in place.
            if (model.getTenants().getTenantsOtherInfo().getOtherCostList() != null && !model.getTenants().getTenantsOtherInfo().getOtherCostList().isEmpty()){
                collectPayCostAdapter = new HouseDetailsPayAdapter(model.getTenants().getTenantsOtherInfo().getOtherCostList(), this, R.layout.adapter_collect_pay_cost);
                mRvPayToLandlord.setLayoutManager(new LinearLayoutManager(this));
                mRvPayToLandlord.setAdapter(collectPayCostAdapter);
            }
            tvSubRemark.setText(!TextUtils.isEmpty(model.getTenants().getTenantsOtherInfo().getRemark()) ? model.getTenants().getTenantsOtherInfo().getRemark() : "");
        }

        //交割单签署状态
        if (model.getDeliveryDetail() != null) {
            // A delivery state other than "00" or "99" leaves the icon untouched. A null state
            // would throw on equals.
            if (model.getDeliveryDetail().getState().equals("00")) {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_jgd_unsign, jgdImg);
            } else if (model.getDeliveryDetail().getState().equals("99")) {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_jgd_sign, jgdImg);
            }
        } else {
            GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_jgd_unsign, jgdImg);
        }

        //定金状态
        if (model.getEmoneyStatus() == 1) {
            GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_dj_yd, djImg);
        } else if (model.getEmoneyStatus() == 2) {
            GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_dj_xd, djImg);
        } else {
            GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_dj_wd, djImg);
        }
        //合同签署状态
        if (model.getTenants() != null) {
            // Only an isSign value of 1 counts as signed. Having no tenants counts as unsigned.
            if (model.getTenants().getIsSign() == 1) {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_ht_sign, htImg);
            } else {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_ht_unsign, htImg);
            }
        } else {
            GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_ht_unsign, htImg);
        }
        //门锁类型
        if (model.getHouse().getHouseInfo().getLeaseType() == 2) {
            if (model.getLockType() != null && model.getLockType() == 0) {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_lock, msImg);
            } else {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_bind_lock, msImg);
            }
        } else {
            if (model.getHouse().getHouseInfo().getAbroadLockType() != null && model.getHouse().getHouseInfo().getAbroadLockType() == 0) {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_lock, msImg);
            } else {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_bind_lock, msImg);
            }
        }

        // The pay-way and brokerage texts are set only when productInfo exists. An empty brokerage
        // fee shows "0元".
        if (model.getHouse().getProductInfo() != null) {
            if (TextUtils.isEmpty(model.getHouse().getProductInfo().getTenantsPaymentMethodName())) {
                tvPayWay.setText("无");
            } else {
                tvPayWay.setText(model.getHouse().getProductInfo().getTenantsPaymentMethodName());
            }
            if (TextUtils.isEmpty(model.getHouse().getProductInfo().getLandlordBrokerageFee())) {
                tvLandlordBrokerageFee.setText("0元");
            } else {
                tvLandlordBrokerageFee.setText(model.getHouse().getProductInfo().getLandlordBrokerageFee() + "元");
            }
        }
    }

    /**
     * Builds the rent-due text from dateSetType. Types 0 and 1 use advanceDay as a number of days
     * before or after the bill, type 2 uses it as a day of the month, and type 3 has fixed text.
     * Unknown types give an empty string. This requires getTenants() and its lease info to be
     * non-null.
     */
    private String getString(DetailsBean.DataBean model) {
        if (model.getTenants().getTenantsLeaseInfo().getDateSetType() == 0) {
            return "账单前提前付租" + model.getTenants().getTenantsLeaseInfo().getAdvanceDay() + "天";
        } else if (model.getTenants().getTenantsLeaseInfo().getDateSetType() == 1) {
            return "账单后延后付租" + model.getTenants().getTenantsLeaseInfo().getAdvanceDay() + "天";
        } else if (model.getTenants().getTenantsLeaseInfo().getDateSetType() == 2) {
            return "固定缴费时间" + model.getTenants().getTenantsLeaseInfo().getAdvanceDay() + "号";
        } else if (model.getTenants().getTenantsLeaseInfo().getDateSetType() == 3) {
            return "广深掐头去尾";
        } else {
            return "";
        }
    }
}
