/*
 * Shows one of three paged record lists for a room (electronic contracts, deposit records or
 * discount activities), chosen by the "msg" intent extra, and lets the user open a row, add a
 * discount or start signing a contract. initView reads the two room models from the intent and
 * registers with EventBus. Each onResume resets paging and calls initData, which rebuilds the
 * adapters, shows one SmartRefreshLayout and fires the matching request; each request fetches page
 * pageNum of 20 rows. Item clicks store the clicked index in djjlPos, dzhtPos or djqPos, so
 * EventBus results posted by detail screens can patch or remove that row in place. Signing runs an
 * optional freeze check, then a server pre-check whose response code decides which dialog or
 * contract screen opens.
 */
package com.velvorio.module_all.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.listeners.LandRoomDecQtDjqListener;
import com.velvorio.module_all.activity.jgd.EcontractTenantDeliverCheckActivity;
import com.velvorio.module_all.activity.yhq.AddDjqActivity;
import com.velvorio.module_all.adapter.LandRoomDecQtDjjlAdapter;
import com.velvorio.module_all.adapter.LandRoomDecQtDjqAdapter;
import com.velvorio.module_all.adapter.LandRoomDecZzDzInfoAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.dialog.ETenantContractDialog;
import com.velvorio.module_all.dialog.LandRoomDecQtDjqDecShDialog;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TobeWithDjErrorDialog;
import com.velvorio.module_all.listeners.LandRoomDecQtFragmentController;
import com.velvorio.module_qtg.business.room.contract.QtgETenantContractActivity;
import com.velvorio.module_qtg.business.room.deposit.QtgLandRoomDecQtDjjlDecNewActivity;
import com.velvorio.module_qtg.business.room.deposit.QtgTenantDepositeReceiptActivity;
import com.velvorio.module_qtg.business.room.discount.QtgLandRoomDecQtDjqDecActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.business.room.contract.dialog.TipNewDialog;
import com.velvorio.module_zz.model.CheckFreezeRoomDTO;
import com.velvorio.module_zz.model.CheckFreezeVOModel;
import com.velvorio.module_zz.model.EleContractModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomDecQtDzhtModel;
import com.velvorio.module_zz.model.LandRoomDecQtModel;
import com.velvorio.module_zz.model.TenantEleContractModel;
import com.velvorio.module_zz.model.VouchersListDTO;
import com.velvorio.module_zz.model.VouchersTableVO;
import com.velvorio.module_zz.model.VouchersTableVoModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MBUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own click, refresh/load-more, discount-row and contract-dialog listener, so
 * the views, the discount adapter and ETenantContractDialog all call back into it.
 */
public class LandRoomDecQtJlActivity extends BaseActivity implements
		LandRoomDecQtFragmentController, View.OnClickListener,
		OnRefreshLoadMoreListener, LandRoomDecQtDjqListener,
        ETenantContractListener{

	private TextView activityTitle;
	private LinearLayout commenBackBtn;
	private TextView emptyTv;

	/**
	 * Four refresh containers, of which setRoundTextView shows at most one; their order in
	 * recyclerViewsList gives their selection index.
	 */
	private SmartRefreshLayout qtDjjlSr,qtDjqSr,qtKdjlSr,qtDzhtSr;
	private RecyclerView qtDjjlRv,qtDjqRv,qtKdjlRv,qtDzhtRv;
	private LandRoomDecQtDjjlAdapter decQtDjjlAdapter;
	private LandRoomDecQtDjqAdapter decQtDjqAdapter;
	private LandRoomDecZzDzInfoAdapter decZzDzInfoAdapter;

	private RelativeLayout relBottom;
	private TextView tvNext;

	private LinearLayout llRightButton;
	private ImageView ivRightBotton;
	private TextView tvRightButton;



	/**
	 * Index of the last clicked row in the deposit, contract and discount lists; -1 means no row
	 * has been clicked since creation, and several EventBus branches skip their update in that
	 * case.
	 */
	private int djjlPos = -1, dzhtPos = -1, djqPos = -1;
	/**
	 * Chooses the contract screen: 1 opens QtgETenantContractActivity and 2 opens
	 * ETenantContractNewOneActivity. It is overwritten by the signing pre-check response and read
	 * again later by confirmClickListener.
	 */
	private Integer sealUseType = 1;

	/**
	 * The three data lists are handed to their adapters by reference, so clear/addAll followed by
	 * notifyDataSetChanged is what refreshes the display.
	 */
	private List<LandRoomDecQtDzhtModel.DataDTO> dataDzhtList = new ArrayList<>();
	private List<VouchersTableVO> dataDjqList = new ArrayList<>();
	private List<LandRoomDecQtModel.DataDTO> dataDjjlList = new ArrayList<>();
	/**
	 * Rebuilt in initData in the fixed order discount, qtKdjlSr, contract, deposit, giving the
	 * indices 0 to 3 that setRoundTextView expects.
	 */
	private List<SmartRefreshLayout> recyclerViewsList;

	/**
	 * Source of the house id, room id, tenant, lease flag and house info used by every request and
	 * every screen opened from here.
	 */
	private DetailsBean.DataBean listDecModel = null;
	/**
	 * Read only so it can be forwarded as the "landlord" extra to the deposit detail screen.
	 */
	private DetailsBean.DataBean listLandRoom=null;
	/**
	 * The list title, which also picks the mode; initData, onRefresh and onLoadMore compare it
	 * with the same three literals.
	 */
	private String msg;

	/**
	 * One page counter shared by all three list requests. It is reset to 1 on resume, on refresh
	 * and after a discount is added, and incremented on load-more. Page 1 replaces the list; later
	 * pages append.
	 */
	private int pageNum = 1;
	/**
	 * Sent as businessType in all three list requests; it becomes 1 when the intent carries no
	 * "butType" extra.
	 */
	public int butType = -1;

	@Override
	public int getLayoutResource() {
		return R.layout.activity_jl_deposite;
	}

	@Override
	protected void initView() {
		setUseCommonHeadLayout(true);
		listLandRoom = (DetailsBean.DataBean) getIntent().getSerializableExtra("ListDecRoomModel");
		listDecModel = (DetailsBean.DataBean) getIntent().getSerializableExtra("LandRoomListDecModel");
		msg = getIntent().getStringExtra("msg");
		// Falls back to 1 when the extra is absent.
		butType = getIntent().getIntExtra("butType", 1);

		commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
		activityTitle = (TextView) findViewById(R.id.activity_title);

		llRightButton = findViewById(R.id.ll_right_button);
		ivRightBotton = findViewById(R.id.iv_right_botton);
		tvRightButton = findViewById(R.id.tv_right_button);

		qtDjqSr = (SmartRefreshLayout) findViewById(R.id.qt_djq_sr);
		qtDjqRv = (RecyclerView) findViewById(R.id.qt_djq_rv);
		qtKdjlSr = (SmartRefreshLayout) findViewById(R.id.qt_kdjl_sr);
		qtKdjlRv = (RecyclerView) findViewById(R.id.qt_kdjl_rv);
		qtDzhtSr = (SmartRefreshLayout) findViewById(R.id.qt_dzht_sr);
		qtDzhtRv = (RecyclerView) findViewById(R.id.qt_dzht_rv);
		qtDjjlSr = (SmartRefreshLayout) findViewById(R.id.qt_djjl_sr);
		qtDjjlRv = (RecyclerView) findViewById(R.id.qt_djjl_rv);
		emptyTv = (TextView) findViewById(R.id.empty_tv);

		relBottom = findViewById(R.id.rel_bottom);
		tvNext = findViewById(R.id.tv_next);
		// 注册eventBus
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resetting to page 1 on every resume makes a return from a detail screen reload the list
		// from scratch, replacing any rows added by load-more.
		pageNum = 1;
		initData();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_next:
				// The click is ignored while MBUtils reports a fast click. A tenant with a
				// non-null id is required, and a room flagged frozen (isFreeze == 1) must pass the
				// server freeze check before signing.
				if (!new MBUtils().isFastClick()) {
					if (listDecModel.getTenants() != null) {
						if (listDecModel.getTenants().getTenantsId() != null) {
							if (listDecModel.getIsFreeze() != null && listDecModel.getIsFreeze() == 1) {
								checkFreeze("signing");
							} else {
								getDefaultTemplate();
							}
						} else {
							ToasterUtils.show("无租客不能进行此操作。");
						}
					} else {
						ToasterUtils.show("无租客不能进行此操作。");
					}
				}
				break;
			case R.id.ll_right_button:
				// The right button is made visible only in discount mode. It opens AddDjqActivity
				// tagged "记录列表"; the AddDjqActivity event branch shows its follow-up dialog only
				// when the event ID equals that same string.
				if (listDecModel.getTenants().getTenantsId() != null) {
					startActivity(new Intent(LandRoomDecQtJlActivity.this, AddDjqActivity.class)
							.putExtra("housingId", listDecModel.getHouseId())
                            .putExtra("roomId", listDecModel.getId())
                            .putExtra("tenantsId", listDecModel.getTenants().getTenantsId())
                            .putExtra("businessType",listDecModel.getHouse().getHouseInfo().getBusinessType())
                            .putExtra("msgResult","记录列表"));
                } else {
                    ToasterUtils.show("无租客不能进行此操作。");
                }
				break;

        }
	}

	/**
	 * Posts the room with freezeType 2 and the given saleNum. If the server still reports the room
	 * frozen, the sale string and freeze cause are shown in TobeWithDjErrorDialog. Otherwise an
	 * unleased room gets the tenant-registration dialog and a leased one goes on to the signing
	 * pre-check.
	 */
	private void checkFreeze(String saleNum) {
		CheckFreezeRoomDTO dto = new CheckFreezeRoomDTO();
		dto.setHousingId(listDecModel.getHouseId());
		dto.setRoomId(listDecModel.getId());
		dto.setBusinessType(listDecModel.getHouse().getHouseInfo().getBusinessType());
		dto.setFreezeType(2);
		dto.setSaleNum(saleNum);

		HttpUtils.post(this, HttpUrl.checkFreeze(),
				new Gson().toJson(dto),
				new HttpCallBack() {
					@Override
					public void OnFailed() {
						ToasterUtils.show("网络连接出错");
					}

					@Override
					public void OnSucceess(String result) {
						Logger.d("checkFreeze-验证房间冻结:" + result);
						CheckFreezeVOModel model = GsonUtils.parseFromJson(result, CheckFreezeVOModel.class);
						if (model == null) {
							ToasterUtils.show("网络访问失败");
							return;
						}
						// A null parse or any code other than "200" stops here, so the branch
						// below runs only for successful responses.
						if (!"200".equals(model.getCode())) {
							ToasterUtils.show(model.getMessage());
							return;
						}
						if ("200".equals(model.getCode())) {
							if (model.getData().getIsFreeze() == 1) {
								TobeWithDjErrorDialog errorDialog = new TobeWithDjErrorDialog(LandRoomDecQtJlActivity.this,
										model.getData().getSaleStr(), model.getData().getFreezeCause());
								errorDialog.show(getSupportFragmentManager(), "TobeWithDjErrorDialog");
								return;
							}
							if (listDecModel.getIsLease() == 0) {
								new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
							}else{
								getDefaultTemplate();
							}

                        }
                    }

                    @Override
                    public void Before() {
                        showProgressDialog();
                    }

                    @Override
                    public void Finished() {
                        removeProgressDialog();
                    }
                });
    }

	@Override
	public void initData() {
		// initData runs on every resume, so listeners, adapters and the container list are
		// recreated each time while the three data lists themselves are kept.
		setOnclickListeners(this,llRightButton,tvNext);

		//初始化滑动模块
		recyclerViewsList = new ArrayList<>();
		recyclerViewsList.add(qtDjqSr);
		recyclerViewsList.add(qtKdjlSr);
		recyclerViewsList.add(qtDzhtSr);
		recyclerViewsList.add(qtDjjlSr);

		{
			//定金记录列表
			decQtDjjlAdapter = new LandRoomDecQtDjjlAdapter(R.layout.adapter_land_room_dec_qt_djjl_item, dataDjjlList);
			qtDjjlRv.setLayoutManager(new LinearLayoutManager(this));
			qtDjjlRv.setAdapter(decQtDjjlAdapter);


			//电子合同列表
			decZzDzInfoAdapter = new LandRoomDecZzDzInfoAdapter(R.layout.adapter_land_room_dec_zz_dz_info_item, dataDzhtList);
			qtDzhtRv.setLayoutManager(new LinearLayoutManager(this));
			qtDzhtRv.setAdapter(decZzDzInfoAdapter);

			// The discount adapter receives the activity as its listener; that is how setPosition
			// is reached from a row.
			decQtDjqAdapter = new LandRoomDecQtDjqAdapter(R.layout.adapter_land_room_dec_qt_djq_item, dataDjqList, this);
			qtDjqRv.setLayoutManager(new LinearLayoutManager(this));
			qtDjqRv.setAdapter(decQtDjqAdapter);

			initAdapterClick();

			setTitle(msg);

			//分页加载
			qtDzhtSr.setOnRefreshLoadMoreListener(this);
			qtDjjlSr.setOnRefreshLoadMoreListener(this);
			qtDjqSr.setOnRefreshLoadMoreListener(this);

			// "电子合同" shows the bottom sign button and index 2, "定金记录" shows index 3, and "优惠活动"
			// shows index 0 plus the add button. Any other title changes no visibility and loads
			// nothing.
			if (msg.equals("电子合同")) {
				relBottom.setVisibility(View.VISIBLE);
				setRoundTextView(2);
				getEleList();
			} else if (msg.equals("定金记录")) {
				relBottom.setVisibility(View.GONE);
				setRoundTextView(3);
				getEarnestList();
			} else if (msg.equals("优惠活动")) {
				relBottom.setVisibility(View.GONE);
				setRoundTextView(0);
                vouchersList();
                llRightButton.setVisibility(View.VISIBLE);
                ivRightBotton.setVisibility(View.VISIBLE);
                ivRightBotton.setImageResource(R.mipmap.img_add_black);
            }
        }
    }

    @Override
	public void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Routes results from other screens: getResult names the sender and getMsg the action. Each
	 * branch edits the row at the remembered position instead of reloading the list.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void sentParsms(EventBusModel eventBusModel) {
		if (eventBusModel.getResult().equals("LandRoomDecQtFragment")) {
			if (eventBusModel.getMsg().equals("删除定金")) {
				// After removal, notifyItemRangeChanged rebinds the rows that shifted up. Example:
				// with 5 rows and djjlPos 2, the row is removed at 2 and rows from index 2 onward
				// (4 remaining) are rebound.
				if (djjlPos != -1) {
					Logger.d("======000111 ");
					decQtDjjlAdapter.getData().remove(djjlPos);
					decQtDjjlAdapter.notifyItemRemoved(djjlPos);
					decQtDjjlAdapter.notifyItemRangeChanged(djjlPos, decQtDjjlAdapter.getData().size());
				}
			} else if (eventBusModel.getMsg().equals("取消定金")) {
				// Sets the earnest status to 3, while the "转为签约" branch below sets 2. This branch
				// and the next two index by djjlPos without the -1 check.
				decQtDjjlAdapter.getData().get(djjlPos).setEarnestStatus(3);
				decQtDjjlAdapter.notifyItemChanged(djjlPos);
			} else if (eventBusModel.getMsg().equals("补交定金")) {
                // The new amount arrives as the event ID string; convertToDouble falls back to
                // 0.00.
                decQtDjjlAdapter.getData().get(djjlPos).setEarnestMoney(ConvertUtil.convertToDouble(eventBusModel.getID(),0.00));
                decQtDjjlAdapter.notifyItemChanged(djjlPos);
            } else if (eventBusModel.getMsg().equals("转为签约")) {
                decQtDjjlAdapter.getData().get(djjlPos).setEarnestStatus(2);
                decQtDjjlAdapter.notifyItemChanged(djjlPos);
            }else if (eventBusModel.getMsg().equals("审核优惠活动")) {
                // Records the review result from the event status, the reviewer from the
                // "userName" preference and the current time, then redraws that row. Status 2 also
                // posts an EventBusModel built from "finishZszq" and "AddDjqActivity".
                if (djqPos != -1) {
                    decQtDjqAdapter.getData().get(djqPos).setCheckState(eventBusModel.getStatus());
                    decQtDjqAdapter.getData().get(djqPos).setCheckName(PreferencesUtils.getString(this,"userName"));
                    Calendar mCalendar = Calendar.getInstance();
                    decQtDjqAdapter.getData().get(djqPos).setCheckTime(DateUtils.getTime(mCalendar.getTime()));
                    decQtDjqAdapter.notifyItemChanged(djqPos);
                    if (eventBusModel.getStatus() == 2) {
                        EventBus.getDefault().post(new EventBusModel("finishZszq","AddDjqActivity"));
                    }
                }
            } else if (eventBusModel.getMsg().equals("删除优惠活动")) {
                if (djqPos != -1) {
                    decQtDjqAdapter.getData().remove(djqPos);
                    decQtDjqAdapter.notifyItemRemoved(djqPos);
                    decQtDjqAdapter.notifyItemRangeChanged(djqPos, decQtDjqAdapter.getData().size());
                }
            }
        } else if (eventBusModel.getResult().equals("ETenantContractActivity")) {
            if (eventBusModel.getMsg().equals("删除合同")) {
                //删除合同
                if (dzhtPos != -1) {
                    // Removes the row by object from the shared list through the adapter's own
                    // remove.
                    decZzDzInfoAdapter.remove(dataDzhtList.get(dzhtPos));
                }
            }
        } else if (eventBusModel.getResult().equals("UpdateDjqDcZActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                // Only remark and face year/month/day are copied from the update DTO.
                if (djqPos != -1) {
                    decQtDjqAdapter.getData().get(djqPos).setRemark(eventBusModel.getVouchersUpdateDTO().getRemark());
                    decQtDjqAdapter.getData().get(djqPos).setFaceYear(eventBusModel.getVouchersUpdateDTO().getFaceYear());
                    decQtDjqAdapter.getData().get(djqPos).setFaceMonth(eventBusModel.getVouchersUpdateDTO().getFaceMonth());
                    decQtDjqAdapter.getData().get(djqPos).setFaceDay(eventBusModel.getVouchersUpdateDTO().getFaceDay());
                    decQtDjqAdapter.notifyItemChanged(djqPos);
                }
            }
        } else if (eventBusModel.getResult().equals("UpdateDjqDcActivity") || eventBusModel.getResult().equals("UpdateDjqDcMActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                if (djqPos != -1) {
                    // The name changes only when an ID is sent and the effect time only when the
                    // DTO has one; the face value is always overwritten.
                    if (eventBusModel.getID() != null) {
                        decQtDjqAdapter.getData().get(djqPos).setVouchersName(eventBusModel.getID());
                    }
                    if (eventBusModel.getVouchersUpdateDTO().getEffectTime() != null) {
                        decQtDjqAdapter.getData().get(djqPos).setEffectTime(eventBusModel.getVouchersUpdateDTO().getEffectTime());
                    }
                    decQtDjqAdapter.getData().get(djqPos).setFaceValue(eventBusModel.getVouchersUpdateDTO().getFaceValue());
                    decQtDjqAdapter.notifyItemChanged(djqPos);
                }
            }
        } else if (eventBusModel.getResult().equals("AddDjqActivity")) {
            if (eventBusModel.getMsg().equals("finish") ||
                    eventBusModel.getMsg().equals("finishZszq") ||
                    eventBusModel.getMsg().equals("addZszq")) {
                // Any add-screen result reloads the discount list from page 1, so a newly added
                // activity appears.
                pageNum = 1;
                vouchersList();
                // Only additions started from this screen's right button, tagged "记录列表", show the
                // follow-up prompt.
                if (eventBusModel.getID().equals("记录列表")) {
                    setDjqDialog(eventBusModel.getMsg());
                }
            }
        }
    }

    /**
     * 只显示指定位置的列表
     */
    @Override
    public void setRoundTextView(int pos) {
        // Example: pos 2 leaves only qtDzhtSr visible. Index 0 is the discount list and 3 the
        // deposit list.
        for (int i = 0; i < recyclerViewsList.size(); i++) {
            recyclerViewsList.get(i).setVisibility(i == pos ? View.VISIBLE : View.GONE);
        }
    }

	/**
	 * 定金记录接口
	 */
	@Override
	public void getEarnestList() {

        // A JSON POST body with page size 20, keyed by room and house ids.
        LandRoomDecQtModel.RequestDTO dtoModel = new LandRoomDecQtModel.RequestDTO();
        dtoModel.setBusinessType(butType);
        dtoModel.setPageNum(pageNum);
        dtoModel.setPageSize(20);
        dtoModel.setRoomId(listDecModel.getId());
        dtoModel.setHousingId(listDecModel.getHouseId());

        HttpUtils.post(this, HttpUrlW.getEarnestList(), new Gson().toJson(dtoModel),
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        // Both the refresh and load-more indicators are stopped on failure and on
                        // success alike, so neither spinner hangs whichever gesture started the
                        // request.
                        qtDjjlSr.finishRefresh();
                        qtDjjlSr.finishLoadMore();
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String result) {
                        qtDjjlSr.finishRefresh();
                        qtDjjlSr.finishLoadMore();
                        Logger.d("定金列表 = " + result);

                        LandRoomDecQtModel rpUnsubscribeModel = GsonUtils.parseFromJson(result, LandRoomDecQtModel.class);
                        if (rpUnsubscribeModel == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        if (!"200".equals(rpUnsubscribeModel.getCode())) {
                            ToasterUtils.show(rpUnsubscribeModel.getMessage());
                            return;
                        }
                        // Page 1 clears the list before appending; later pages append to it.
                        if (pageNum == 1) {
                            dataDjjlList.clear();
                        }
                        // The empty view is attached here so that "暂无数据" appears only after a
                        // successful response with no rows.
                        decQtDjjlAdapter.setEmptyView(getEmpeyViews(LandRoomDecQtJlActivity.this,"暂无数据"));
                        dataDjjlList.addAll(rpUnsubscribeModel.getData());
                        decQtDjjlAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void Before() {
                        showProgressDialog("请稍候");
                    }

                    @Override
                    public void Finished() {
                        removeProgressDialog();
                    }
                });

    }

    /**
     * 电子合同接口
     */
    @Override
    public void getEleList() {
        // Sent as GET query parameters. tenantsid is sent as an empty string when the room has no
        // tenant or the tenant has no id.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("housingId",listDecModel.getHouseId());
        httpParams.put("pageNum",pageNum);
        httpParams.put("pageSize",20);
        httpParams.put("userType",2);
        if (listDecModel.getTenants() != null) {
            httpParams.put("tenantsid",listDecModel.getTenants().getTenantsId() != null ? listDecModel.getTenants().getTenantsId() : "");
        } else {
            httpParams.put("tenantsid","");
        }
        httpParams.put("roomId",listDecModel.getId());
        httpParams.put("businessType",butType);

        // Logs the parameters serialized by Gson before the request is sent.
        Logger.d("电子合同列表 参数 = " + new Gson().toJson(httpParams));
		HttpUtils.get(this, HttpUrlW.getEleList(), httpParams,
                new HttpCallBack() {
					@Override
					public void OnFailed() {
                        qtDzhtSr.finishRefresh();
                        qtDzhtSr.finishLoadMore();
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String result) {
                        Logger.d("电子合同列表 = " + result);
                        qtDzhtSr.finishRefresh();
                        qtDzhtSr.finishLoadMore();

                        LandRoomDecQtDzhtModel rpUnsubscribeModel = GsonUtils.parseFromJson(result, LandRoomDecQtDzhtModel.class);
                        if (rpUnsubscribeModel == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        if (!"200".equals(rpUnsubscribeModel.getCode())) {
                            ToasterUtils.show(rpUnsubscribeModel.getMessage());
                            return;
                        }
                        if (pageNum == 1) {
                            dataDzhtList.clear();
                        }
                        decZzDzInfoAdapter.setEmptyView(getEmpeyViews(LandRoomDecQtJlActivity.this,"暂无数据"));
                        dataDzhtList.addAll(rpUnsubscribeModel.getData());
                        decZzDzInfoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void Before() {
                        showProgressDialog("请稍候");
                    }

                    @Override
                    public void Finished() {
                        removeProgressDialog();
                    }
                });
    }

    /**
     * 列表请求
     */
    @Override
    public void vouchersList() {
        // The same paging contract as the deposit list, sent as a JSON POST body.
        VouchersListDTO dtoModel = new VouchersListDTO();
        dtoModel.setBusinessType(butType);
        dtoModel.setHousingId(listDecModel.getHouseId());
        dtoModel.setPageNum(pageNum);
        dtoModel.setPageSize(20);
        dtoModel.setRoomId(listDecModel.getId());
        // The tenant id is left unset when the room has no tenant.
        if (listDecModel.getTenants() != null) {
            dtoModel.setTenantsId(listDecModel.getTenants().getTenantsId());
        }


        HttpUtils.post(this, HttpUrlW.vouchersList(), new Gson().toJson(dtoModel),
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        qtDjqSr.finishRefresh();
                        qtDjqSr.finishLoadMore();
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String result) {
                        qtDjqSr.finishRefresh();
                        qtDjqSr.finishLoadMore();
                        Logger.d("优惠活动列表 = " + result);

                        VouchersTableVoModel rpUnsubscribeModel = GsonUtils.parseFromJson(result, VouchersTableVoModel.class);
                        if (rpUnsubscribeModel == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        if (!"200".equals(rpUnsubscribeModel.getCode())) {
                            ToasterUtils.show(rpUnsubscribeModel.getMessage());
                            return;
                        }
                        // As with the other lists, page 1 replaces the discount rows and later
                        // pages append.
                        if (pageNum == 1) {
                            dataDjqList.clear();
                        }
                        decQtDjqAdapter.setEmptyView(getEmpeyViews(LandRoomDecQtJlActivity.this,"暂无数据"));
                        dataDjqList.addAll(rpUnsubscribeModel.getData());
                        decQtDjqAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void Before() {
                        showProgressDialog("请稍候");
                    }

                    @Override
                    public void Finished() {
                        removeProgressDialog();
                    }
                });
    }

    /**
     * adapter点击事件
     */
    @Override
    public void initAdapterClick() {
        // Every row click first stores its position, so an EventBus result posted by the opened
        // screen can update that row when this activity receives it.
        decQtDjjlAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                djjlPos = position;

                Intent intent = new Intent(LandRoomDecQtJlActivity.this, QtgLandRoomDecQtDjjlDecNewActivity.class);
                LoggerUtil.d("=============== storeId0"+decQtDjjlAdapter.getData().get(position).getStoreId());
                intent.putExtra("earnestId",decQtDjjlAdapter.getData().get(position).getEarnestId());
                // The store id comes from the room's house info, not from the clicked row; the
                // row's storeId is only logged.
                intent.putExtra("storeId",listDecModel.getHouse().getHouseInfo().getStoreId());
                intent.putExtra("landlord",listLandRoom);
                intent.putExtra("butType", butType);
                startActivity(intent);
            }
        });
        decZzDzInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dzhtPos = position;
                //跳转到签约合同界面 contract
                if (dataDzhtList.get(position).getEleContractType() == 1) {
                    getDefaultTemplate(position, dataDzhtList.get(position).getId());
                } else if (dataDzhtList.get(position).getEleContractType() == 2) {
                    setJgdQs(position);
                } else {
                    startActivity(new Intent(LandRoomDecQtJlActivity.this, QtgTenantDepositeReceiptActivity.class)
                            .putExtra("receiptId", dataDzhtList.get(position).getReceiptId())
                            .putExtra("payStatus",dataDzhtList.get(position).getPayStatus()));
                }
            }
        });
        decQtDjqAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                djqPos = position;
                // The whole VouchersTableVO row is passed as a Serializable extra along with its
                // vid.
                startActivity(new Intent(LandRoomDecQtJlActivity.this, QtgLandRoomDecQtDjqDecActivity.class)
                        .putExtra("vid",decQtDjqAdapter.getData().get(position).getVid())
                        .putExtra("VouchersTableVO", (Serializable) decQtDjqAdapter.getData().get(position)));
            }
        });
    }

    /**
     * Opens an existing contract in "合同详情" mode. A row contracttype of 1 picks
     * QtgETenantContractActivity; any other value or null picks ETenantContractNewOneActivity,
     * which also gets businessType.
     */
    private void getDefaultTemplate(int position, String contractId) {
        Intent intent;
        if (dataDzhtList.get(position).getContracttype() != null) {
            if (dataDzhtList.get(position).getContracttype() == 1) {
                intent = new Intent(this, QtgETenantContractActivity.class);
            }else {
                intent = new Intent(this, ETenantContractNewOneActivity.class);
                intent.putExtra("businessType", butType);
            }
        }else {
            intent = new Intent(this, ETenantContractNewOneActivity.class);
            intent.putExtra("businessType", butType);
        }
        intent.putExtra("pos", "合同详情");
        intent.putExtra("contractId", contractId);
        intent.putExtra("leaseType",dataDzhtList.get(position).getLeasetype());
        startActivity(intent);
    }


    /**
     * Signing pre-check: an unleased room shows the tenant dialog without any request. Otherwise
     * it posts the house, tenant and store with contractType 2 and routes on the response code.
     */
    private void getDefaultTemplate() {
		if (listDecModel.getIsLease() == 0) {
			new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
		} else {
			EleContractModel model = new EleContractModel();
			model.setBusinessType(listDecModel.getHouse().getHouseInfo().getBusinessType());
			model.setContractType(2);
			model.setHousingId(listDecModel.getHouseId());
			model.setTenantsId(listDecModel.getTenants().getTenantsId());
			model.setStoreId(listDecModel.getHouse().getHouseInfo().getStoreId());
			HttpUtils.post(this, HttpUrlW.beforeAuditTenantsEleContract(), new Gson().toJson(model), new HttpCallBack() {
				@Override
				public void OnFailed() {
					ToasterUtils.show("网络连接出错");
				}

				@Override
				public void OnSucceess(String result) {
					LoggerUtil.d("验证电子合同信息 = " + result);
					TenantEleContractModel model = GsonUtils.parseFromJson(result, TenantEleContractModel.class);
					if (model == null) {
						ToasterUtils.show("网络访问失败");
						return;
					}
					// sealUseType is updated whenever the data carries a contracttype, whatever
					// the code, and the value persists for confirmClickListener.
					if (model.getData() != null && model.getData().getContracttype() != null) {
						sealUseType = model.getData().getContracttype();
					}
					// The server code decides what follows. 70008 and 70009 show TenantDialog 11
					// and 12. 70004 and 70005 show ETenantContractDialog 17 and 18 with the
					// returned contract id. 70011 shows TipNewDialog, 300 toasts the message and
					// 200 proceeds to signing. Any other code shows nothing.
					if ("70008".equals(model.getCode())) {
						new TenantDialog(11).show(getSupportFragmentManager(), "TenantDialog");
					} else if ("70009".equals(model.getCode())) {
						new TenantDialog(12).show(getSupportFragmentManager(), "TenantDialog");
					} else if ("70004".equals(model.getCode())) {
						new ETenantContractDialog(LandRoomDecQtJlActivity.this,listDecModel.getHouse().getHouseInfo().getBusinessType(),
                                                17, model.getData().getContractId(), LandRoomDecQtJlActivity.this).show(getSupportFragmentManager(), "ETenantContractDialog");
                    } else if ("70005".equals(model.getCode())) {
                        new ETenantContractDialog(LandRoomDecQtJlActivity.this,listDecModel.getHouse().getHouseInfo().getBusinessType(),
                                                18, model.getData().getContractId(), LandRoomDecQtJlActivity.this).show(getSupportFragmentManager(), "ETenantContractDialog");
                    } else if ("70011".equals(model.getCode())) {
                        new TipNewDialog(LandRoomDecQtJlActivity.this,"电子合同").show(getSupportFragmentManager(), "TipNewDialog");
                    } else if ("300".equals(model.getCode())) {
                        ToasterUtils.show(model.getMessage());
                    } else if ("200".equals(model.getCode())) {
                        // Signing needs the "|agent_room_tenant_contract|" permission; without it
                        // the auth_tip string is shown.
                        if (checkPermission("|agent_room_tenant_contract|")) {
                            // sealUseType 1 opens QtgETenantContractActivity, sending "0" when no
                            // house type id came back, plus the lease deal type. Value 2 opens the
                            // other screen with neither. Any other value opens nothing.
                            if (sealUseType == 1) {
                                Intent intent = new Intent(LandRoomDecQtJlActivity.this, QtgETenantContractActivity.class);
                                intent.putExtra("pos", "签署合同");
                                if (!TextUtils.isEmpty(model.getData().getHouseTypeId())) {
                                    intent.putExtra("houseType", model.getData().getHouseTypeId());
                                } else {
                                    intent.putExtra("houseType", "0");
                                }
                                intent.putExtra("storeId", model.getData().getStoreId());
                                intent.putExtra("businessType", listDecModel.getHouse().getHouseInfo().getBusinessType());
                                intent.putExtra("contractType", 2);
                                intent.putExtra("type", 2);
                                intent.putExtra("tenantsId", listDecModel.getTenants().getTenantsId());
                                intent.putExtra("housingId", listDecModel.getHouseId());
                                intent.putExtra("leaseType",listDecModel.getTenants().getTenantsLeaseInfo().getDealType());
                                startActivity(intent);
                            } else if (sealUseType == 2) {
                                Intent intent = new Intent(LandRoomDecQtJlActivity.this, ETenantContractNewOneActivity.class);
                                intent.putExtra("pos", "签署合同");
                                intent.putExtra("houseType", model.getData().getHouseTypeId());
                                intent.putExtra("storeId", model.getData().getStoreId());
								intent.putExtra("businessType", listDecModel.getHouse().getHouseInfo().getBusinessType());
								intent.putExtra("contractType", 2);
								intent.putExtra("type", 2);
								intent.putExtra("tenantsId", listDecModel.getTenants().getTenantsId());
								intent.putExtra("housingId", listDecModel.getHouseId());
								startActivity(intent);
							}
						} else {
							ToasterUtils.show(getString(R.string.auth_tip));
						}
					}
				}

				@Override
				public void Before() {
					showProgressDialog("请稍候");
				}

				@Override
				public void Finished() {
					removeProgressDialog();
				}
			});

		}
	}

	/**
	 * Opens the delivery check for the clicked row, using the row's store, id (as deliveryId),
	 * tenant and signed flag. The title is built with "交割单", which leaves out the area name.
	 */
	private void setJgdQs(int position) {
		Intent intent = new Intent(this, EcontractTenantDeliverCheckActivity.class);
		intent.putExtra("housingId", listDecModel.getHouseId());
		intent.putExtra("roomId", listDecModel.getId());
		intent.putExtra("storeId", dataDzhtList.get(position).getStore());
		intent.putExtra("deliveryId", dataDzhtList.get(position).getId());
		intent.putExtra("tenantsId", dataDzhtList.get(position).getTenantsid());
		intent.putExtra("title", getTitleResult(listDecModel, "交割单"));
		intent.putExtra("signed", dataDzhtList.get(position).getIssign());
		intent.putExtra("businessType", butType);
		startActivity(intent);
	}


	/**
	 * 返回标题
	 */
	private String getTitleResult(DetailsBean.DataBean landlord, String msg) {
		String title = "";
		if (!TextUtils.isEmpty(landlord.getHouse().getHouseInfo().getHouseName())) {
			title += landlord.getHouse().getHouseInfo().getHouseName();
		}
		if (!TextUtils.isEmpty(landlord.getRoomNumber())) {
			title += "【" + landlord.getRoomNumber() + "号】";
		}
		if (!msg.equals("交割单")) {
			if (!TextUtils.isEmpty(landlord.getHouse().getHouseInfo().getAreaName())) {
				title += "[" + landlord.getHouse().getHouseInfo().getAreaName() + "]";
			}
		}
		return title;
	}

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, which replaces the current mode's list.
        pageNum = 1;
        if (msg.equals("电子合同")) {
            getEleList();
        }else if (msg.equals("定金记录")) {
            getEarnestList();
        }else if (msg.equals("优惠活动")) {
            vouchersList();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is advanced before the request, so the response is appended as the next
        // page.
        pageNum++;
        if (msg.equals("电子合同")) {
            getEleList();
        }else if (msg.equals("定金记录")) {
            getEarnestList();
        }else if (msg.equals("优惠活动")) {
            vouchersList();
        }
    }

    @Override
    public void setPosition(int pos, String vid, String vouchersName) {
        // Remembers the discount row so the later "审核优惠活动" event updates it, then opens the review
        // dialog for that voucher.
        djqPos = pos;
        new LandRoomDecQtDjqDecShDialog(this,vid,vouchersName).show(getSupportFragmentManager(),"LandRoomDecQtDjqDecShDialog");
    }

    /**
     * 添加完优惠活动后的提示操作
     */
    private void setDjqDialog(String msg) {
        // "finishZszq" adds reload the list but skip the prompt.
        if (msg.equals("finishZszq")) {
            return;
        }
        // Users with the coupon-check permission get a plain toast when userType is "2" or "3",
        // and TenantDialog 31 otherwise. Users without it are told the activity needs approval
        // from a superior.
        if (checkPermission("|agent_room_chekc_coupon|")) {
            if ("2".equals(PreferencesUtils.getString(this,"userType")) || "3".equals(PreferencesUtils.getString(this,"userType"))) {
                ToasterUtils.show("操作成功");
            } else {
                new TenantDialog(31).show(getSupportFragmentManager(),
                        "CommitAllowingStateLoss");
            }
        } else {
            new SetLockListErrorDialog(this, "|agent_room_chekc_coupon|","优惠活动添加成功，但是需上级审核后才生效，请尽快联系上级审核。")
                    .show(getSupportFragmentManager(), "CommitAllowingStateLoss");
        }

    }

    /**
     * 查看合同
     */
    @Override
    public void confirmClickListener(String contractNum) {
        // Called from ETenantContractDialog with the contract id. It needs the
        // "|agent_look_contract|" permission and picks the detail screen from the sealUseType last
        // set by the pre-check.
        if (!checkPermission("|agent_look_contract|")) {
            ToasterUtils.show(getString(R.string.auth_tip));
            return;
        }
        if (sealUseType == 1) {
            Intent intent = new Intent(this, QtgETenantContractActivity.class);
            intent.putExtra("pos", "合同详情");
            intent.putExtra("contractId", contractNum);
            intent.putExtra("leaseType",listDecModel.getTenants().getTenantsLeaseInfo().getDealType());
            startActivity(intent);
        } else if (sealUseType == 2) {
            Intent intent = new Intent(this, ETenantContractNewOneActivity.class);
            intent.putExtra("pos", "合同详情");
            intent.putExtra("businessType",listDecModel.getHouse().getHouseInfo().getBusinessType());
            intent.putExtra("contractId", contractNum);
            startActivity(intent);
        }
    }
}
