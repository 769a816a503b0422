/*
 * Binds one editable goods row: it finds the source label, name label, price and quantity inputs,
 * total label and delete icon inside the given item view, and keeps the chosen source and goods.
 * Watchers on price and quantity recompute the row total and then ask the shared QtgAddGoodsAction
 * to refresh the overall figure. Taps on delete, source and name are forwarded to that same action
 * with the row's current position and this holder. Before saving, checkData must pass so that
 * getHousingGoodsRecordDTO can parse every field.
 */
package com.velvorio.module_qtg.activity.hz.good;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.IntTextWatcher;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_zz.model.GoodsFlavor;
import com.velvorio.module_zz.model.HousingGoodsRecordDTO;
import com.velvorio.module_zz.model.HousingGoodsVO;
import com.velvorio.tools.ArithmeticUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.ToasterUtils;

import java.math.BigDecimal;

public class QtgHZAddGoodsViewHolder {

    private int position;//当前item坐标
    private View itemView;
    private TextView tvGoodsFlavor;//物品来源
    private TextView tvGoodsName;//物品名称
    private EditText etGoodsPrice;
    private EditText etGoodsNum;//数量
    private TextView tvTotalMoney;//总价
    private ImageView ivDeleteGoods;//删除item
    /**
     * Selected goods source: id 0 in a blank row, the record's source when rebuilding, replaced by
     * setGoodsFlavor after a pick; null makes checkData fail.
     */
    private GoodsFlavor goodsFlavor;
    /**
     * Selected goods item; stays null in a blank row until one is picked, so checkData stops at
     * the name prompt.
     */
    private HousingGoodsVO housingGoodsVO;
    /**
     * Id of the selected goods, kept in step with housingGoodsVO by setHousingGoodsVO and the
     * rebuilding constructor.
     */
    public String goodsId;
    private QtgAddGoodsAction addGoodsAction;

    /**
     * Rebuilds a row from a saved record: the source keeps the record's goods source id, labelled
     * with the record's business type name.
     */
    public QtgHZAddGoodsViewHolder(int position, View itemView, QtgAddGoodsAction addGoodsAction, HousingGoodsRecordDTO housingGoodsRecordDTO) {
        // init must run first: it looks up the views the setText calls below write to and
        // registers the watchers.
        init(position, itemView, addGoodsAction);
        if (housingGoodsRecordDTO != null) {
            goodsId = housingGoodsRecordDTO.getGoodsId();
            setGoodsFlavor(new GoodsFlavor(housingGoodsRecordDTO.getGoodsSource(), housingGoodsRecordDTO.getBusinessTypeName()));
            HousingGoodsVO housingGoodsVO = new HousingGoodsVO();
            // This goods value carries only id and name, so setHousingGoodsVO leaves the price
            // input alone; the price is filled in below from the record's money.
            housingGoodsVO.setId(housingGoodsRecordDTO.getGoodsId());
            housingGoodsVO.setGoodsName(housingGoodsRecordDTO.getGoodsName());
            setHousingGoodsVO(housingGoodsVO);
            tvGoodsFlavor.setText(housingGoodsRecordDTO.getBusinessTypeName());
            // Quantity is filled before price, so a recompute triggered by the price text already
            // finds a quantity to multiply.
            etGoodsNum.setText(String.format("%d", housingGoodsRecordDTO.getAmount()));
            tvGoodsName.setText(housingGoodsRecordDTO.getGoodsName());
            etGoodsPrice.setText(ConvertUtil.roundOne(housingGoodsRecordDTO.getMoney(), 2));
        }
    }

    /**
     * Starts a blank row: source id 0 labelled as a new purchase and quantity 1, with no goods
     * chosen yet.
     */
    public QtgHZAddGoodsViewHolder(int position, View itemView, QtgAddGoodsAction addGoodsAction) {
        init(position, itemView, addGoodsAction);
        setGoodsFlavor(new GoodsFlavor(0, "全新购买"));
        tvGoodsFlavor.setText("全新购买");
        etGoodsNum.setText("1");
    }

    //初始化
    public void init(int position, View itemView, QtgAddGoodsAction addGoodsAction) {
        this.position = position;
        this.itemView = itemView;
        this.addGoodsAction = addGoodsAction;
        tvGoodsFlavor = itemView.findViewById(R.id.tv_goods_flavor);
        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        etGoodsPrice = itemView.findViewById(R.id.et_goods_price);
        etGoodsNum = itemView.findViewById(R.id.et_goods_num);
        tvTotalMoney = itemView.findViewById(R.id.tv_total_money);
        ivDeleteGoods = itemView.findViewById(R.id.iv_delete_goods);

        //物品数量变化时重算总价
        etGoodsNum.addTextChangedListener(new IntTextWatcher() {
            @Override
            public void onTextReady(String text) {
                try {
                    // An empty quantity or price clears the row total but still calls
                    // setTotalMoney, so the overall figure is recomputed with this row blank.
                    if (TextUtils.isEmpty(text) || TextUtils.isEmpty(etGoodsPrice.getText().toString())) {
                        tvTotalMoney.setText("");
                        addGoodsAction.setTotalMoney();
                        return;
                    }
                    // Example: quantity 3 and price 12.5 give 12.5 × 3 = 37.5, multiplied at scale
                    // 2 and shown rounded to two places.
                    double number = new BigDecimal(text).doubleValue();
                    double price = new BigDecimal(etGoodsPrice.getText().toString()).doubleValue();
                    tvTotalMoney.setText(ConvertUtil.roundOne(ArithmeticUtils.mul(price, number, 2), 2));
                    addGoodsAction.setTotalMoney();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

        });

        //物品单价变化时重算总价
        etGoodsPrice.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void onTextReady(String text) {
                try {
                    // Mirror of the quantity watcher: here the new text is the price and the
                    // quantity is read from its input.
                    if (TextUtils.isEmpty(text) || TextUtils.isEmpty(etGoodsNum.getText().toString())) {
                        tvTotalMoney.setText("");
                        addGoodsAction.setTotalMoney();
                        return;
                    }

                    double number = new BigDecimal(etGoodsNum.getText().toString()).doubleValue();
                    double price = new BigDecimal(text).doubleValue();
                    tvTotalMoney.setText(ConvertUtil.roundOne(ArithmeticUtils.mul(price, number, 2), 2));
                    addGoodsAction.setTotalMoney();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        //item删除
        ivDeleteGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPosition is read at click time rather than captured, so a later setPosition
                // is reflected in what the action receives.
                addGoodsAction.delete(getPosition(), QtgHZAddGoodsViewHolder.this);
            }
        });

        //选择物品来源
        tvGoodsFlavor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGoodsAction.chooseFlavor(getPosition(), QtgHZAddGoodsViewHolder.this);
            }
        });

        //选择物品名称
        tvGoodsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGoodsAction.chooseGoods(getPosition(), QtgHZAddGoodsViewHolder.this);
            }
        });
    }

    /**
     * Builds the record to save from the current inputs; call only after checkData returns true,
     * because an empty or non-numeric field makes Integer.valueOf or new BigDecimal throw.
     * Business type is fixed at 7; goods type and housing id come from the caller. Money is parsed
     * from the total label, so it is whatever the last watcher recompute left there, not
     * recalculated here.
     */
    public HousingGoodsRecordDTO getHousingGoodsRecordDTO(int goods_type, String housing_id) {
        HousingGoodsRecordDTO housingGoodsRecordDTO = new HousingGoodsRecordDTO();
        housingGoodsRecordDTO.setAmount(Integer.valueOf(getEtGoodsNum().getText().toString()));
        housingGoodsRecordDTO.setBusinessType(7);
        housingGoodsRecordDTO.setGoodsId(housingGoodsVO.getId());
        housingGoodsRecordDTO.setGoodsName(housingGoodsVO.getGoodsName());
        housingGoodsRecordDTO.setGoodsPrice(new BigDecimal(getEtGoodsPrice().getText().toString()).doubleValue());
        housingGoodsRecordDTO.setGoodsSource(goodsFlavor.getId());
        housingGoodsRecordDTO.setGoodsType(goods_type);
        housingGoodsRecordDTO.setHousingId(housing_id);
        housingGoodsRecordDTO.setMoney(new BigDecimal(getTvTotalMoney().getText().toString()).doubleValue());
        return housingGoodsRecordDTO;
    }

    /**
     * Checks in a fixed order and stops at the first problem, showing its prompt as a toast:
     * source, goods, price present, price above zero, quantity present, quantity above zero.
     */
    public boolean checkData() {
        if (goodsFlavor == null) {
            ToasterUtils.show("请选择物品来源");
            return false;
        }
        if (housingGoodsVO == null) {
            ToasterUtils.show("请选择物品名称");
            return false;
        }
        if (TextUtils.isEmpty(getEtGoodsPrice().getText().toString())) {
            ToasterUtils.show("请输入物品单价");
            return false;
        }
        if (new BigDecimal(getEtGoodsPrice().getText().toString()).doubleValue() <= 0) {
            ToasterUtils.show("物品单价必须大于0");
            return false;
        }
        if (TextUtils.isEmpty(getEtGoodsNum().getText().toString())) {
            ToasterUtils.show("请输入物品数量");
            return false;
        }
        if (Integer.valueOf(getEtGoodsNum().getText().toString()) <= 0) {
            ToasterUtils.show("物品数量必须大于0");
            return false;
        }
        return true;
    }

    public HousingGoodsVO getHousingGoodsVO() {
        return housingGoodsVO;
    }

    /**
     * Replaces the chosen goods and updates goodsId and the name label; the goods' own price is
     * copied into the price input only when it has one, which lets the price watcher recompute the
     * total.
     */
    public void setHousingGoodsVO(HousingGoodsVO housingGoodsVO) {
        this.housingGoodsVO = housingGoodsVO;
        goodsId = housingGoodsVO.getId();
        getTvGoodsName().setText(housingGoodsVO == null ? "" : housingGoodsVO.getGoodsName());
        if (housingGoodsVO.getGoodsPrice() != null) {
            etGoodsPrice.setText(ConvertUtil.roundOne(housingGoodsVO.getGoodsPrice().doubleValue(), 2));
        }
    }

    public GoodsFlavor getGoodsFlavor() {
        return goodsFlavor;
    }

    /**
     * A null source blanks the label and makes checkData fail until a new one is set.
     */
    public void setGoodsFlavor(GoodsFlavor goodsFlavor) {
        this.goodsFlavor = goodsFlavor;
        getTvGoodsFlavor().setText(goodsFlavor == null ? "" : goodsFlavor.getName());
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public View getItemView() {
        return itemView;
    }

    public void setItemView(View itemView) {
        this.itemView = itemView;
    }

    public TextView getTvGoodsFlavor() {
        return tvGoodsFlavor;
    }

    /**
     * Swapping a view reference does not move anything set up in init: the listeners stay on the
     * views found there, and a replacement view gets none.
     */
    public void setTvGoodsFlavor(TextView tvGoodsFlavor) {
        this.tvGoodsFlavor = tvGoodsFlavor;
    }

    public TextView getTvGoodsName() {
        return tvGoodsName;
    }

    public void setTvGoodsName(TextView tvGoodsName) {
        this.tvGoodsName = tvGoodsName;
    }

    public EditText getEtGoodsPrice() {
        return etGoodsPrice;
    }

    public void setEtGoodsPrice(EditText etGoodsPrice) {
        this.etGoodsPrice = etGoodsPrice;
    }

    public EditText getEtGoodsNum() {
        return etGoodsNum;
    }

    public void setEtGoodsNum(EditText etGoodsNum) {
        this.etGoodsNum = etGoodsNum;
    }

    public TextView getTvTotalMoney() {
        return tvTotalMoney;
    }

    public void setTvTotalMoney(TextView tvTotalMoney) {
        this.tvTotalMoney = tvTotalMoney;
    }

    public ImageView getIvDeleteGoods() {
        return ivDeleteGoods;
    }

    public void setIvDeleteGoods(ImageView ivDeleteGoods) {
        this.ivDeleteGoods = ivDeleteGoods;
    }

}
