/*
 * Shows a paged finance record list for one housing id, filtered by an income/expense tab plus a
 * category (种类) and a reason (原因) picked from two drop-down popups. Tab taps, popup picks,
 * pull-to-refresh, load-more and detail-screen events all write the shared filter fields and
 * pageNum, then call getListFinance, whose request is built by setParams; getFinanceMoney reuses
 * the same parameters for a totals banner. Category choices come from a level-one dictionary
 * request that fills zlItems, and picking a category starts a level-two request that fills yyItems
 * under it. Both popups are rebuilt after each reset and each dictionary load, and EventBus
 * messages from the details screen reload page 1.
 */
package com.velvorio.module_zz.business.finance.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.FinanceReviewedParamsListener;
import com.velvorio.module_all.adapter.FinanceReviewedJlAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.listeners.FinanceJlActivityController;
import com.velvorio.module_zz.business.finance.FinanceDetailsActivity;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.FinanceMoneyVO;
import com.velvorio.module_zz.model.FinancePageVO;
import com.velvorio.module_zz.model.FinancePageVOModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.module_zz.model.IdNameVOListModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CommonPopupWindow;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类 名 称：FinanceJlFragment
 * 文件描述：财务流水  记录
 */
public class FinanceJlFragment extends BaseFragment implements	FinanceJlActivityController,
		OnRefreshLoadMoreListener, View.OnClickListener, FinanceReviewedParamsListener {

	/**
	 * Created anew by setHandler on each successful totals request; only the latest instance is
	 * kept in this field.
	 */
	private Handler handler;

	/**
	 * Filter bar; the popup touch interceptor treats a tap above the bottom edge of the xx_rl view
	 * as outside the popup.
	 */
	private LinearLayout xxRl;

	private TextView allTv;
	private TextView zcTv;
	private TextView srTv;

	/**
	 * Underline indicators under the three tabs; setView shows only the one matching the chosen
	 * position.
	 */
	private View allView;
	private View srView;
	private View zcView;

	private LinearLayout zlRl;//种类
	private LinearLayout yyRl;//原因

	private ImageView zlIv;
	private ImageView yyIv;

	private TextView zlTv;
	private TextView yyTv;

	//popupWindow
	private CommonPopupWindow one_PopupWindow;
	/**
	 * Popups for the 种类 and 原因 headers; initPopupWindow replaces both each time it runs, and item
	 * clicks and the confirm button dismiss them through these fields.
	 */
	private CommonPopupWindow two_PopupWindow;

	private Boolean isShowFirstZl = true;
	private Boolean isShowFirstYy = isShowFirstZl;

	/**
	 * Adapters of the popup grids as last built by initPopRecyclerView; they stay null until a
	 * popup has built its grid, which setClear checks for.
	 */
	private RBaseAdapter popAdapterZl;
	private RBaseAdapter popAdapterYy;

	/**
	 * Backed by dtoList itself, so clearing or appending dtoList followed by notifyDataSetChanged
	 * is how the list updates; this fragment is also passed to it and receives onDecClick.
	 */
	private FinanceReviewedJlAdapter adapter;

	//整租拼租ID
	private String housingId;
	private String roomId;

	//各种list
	private List<GrideData>  zlItems = new ArrayList<>();
	/**
	 * After setZl or setYy each list starts with a highlighted 不限 entry with an empty id, and
	 * server entries are appended after it.
	 */
	private List<GrideData>  yyItems = new ArrayList<>();

	//条件 nature  类型
	private int nature   = -1;
	/**
	 * nature picks the dictionary code in getClassCauseData (1 chooses income_classify, anything
	 * else expend_classify); natureResult is the string actually sent as the nature parameter.
	 */
	private String natureResult   = "";

	//数据集合
	private List<FinancePageVO> dtoList = new ArrayList<>();

	//下拉刷新
	private SmartRefreshLayout      ptrlList;
	//列表
	private RecyclerView            jlRv;

	//筛选
	private List<TextView> textViewList;

	//条件 classify  一级类型 用来查二级类型
	private String classify = "";
	//条件 cause   二级类型
	private String cause = "";

	//默认分页
	private int pageNum = 1;

	/**
	 * Factory that stores the ids before the view exists; housingId then goes into every list and
	 * totals request.
	 */
	public static FinanceJlFragment newInstance(String housingId, String roomId) {
		FinanceJlFragment fragment = new FinanceJlFragment();
		fragment.setId(housingId, roomId);
		return fragment;
	}

	private void setId(String housingId, String roomId) {
		this.housingId = housingId;
		this.roomId = roomId;
	}

	//金额总统计
	private LinearLayout llSum;
	/**
	 * Totals banner filled by getFinanceMoney and hidden again three seconds after each successful
	 * fill.
	 */
	private TextView tvSum;

	//刷新页面位置
	private int financePos = -1;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_finance_jl;
	}

	@Override
	protected void initView() {
		//筛选部分
		xxRl = (LinearLayout) findViewById(R.id.xx_rl);
		allTv = (TextView) findViewById(R.id.all_tv);
		allView = findViewById(R.id.all_view);
		srTv = (TextView) findViewById(R.id.sr_tv);
		srView = findViewById(R.id.sr_view);
		zcTv = (TextView) findViewById(R.id.zc_tv);
		zcView = findViewById(R.id.zc_view);

		zlRl = (LinearLayout) findViewById(R.id.zl_rl);//种类
		zlTv = (TextView) findViewById(R.id.zl_tv);
		zlIv = (ImageView) findViewById(R.id.zl_iv);
		yyRl = (LinearLayout) findViewById(R.id.yy_rl);//原因
		yyTv = (TextView) findViewById(R.id.yy_tv);
		yyIv = (ImageView) findViewById(R.id.yy_iv);

		//查询结果金额 统计
		llSum = (LinearLayout) findViewById(R.id.ll_sum);
		tvSum = (TextView) findViewById(R.id.tv_sum);

		//下拉刷新 列表
		ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
		//列表
		jlRv = (RecyclerView) findViewById(R.id.jl_rv);

		// Order is all, income, expense, so the index in this list equals the tab position passed
		// to setTextViewTab.
		textViewList = new ArrayList<>();
		textViewList.add(allTv);
		textViewList.add(srTv);
		textViewList.add(zcTv);

		// All five views report their taps to onClick below.
		setOnclickListeners(this,allTv, srTv, zcTv, zlRl, yyRl);

		ptrlList.setOnRefreshLoadMoreListener(this);

		jlRv.setLayoutManager(new LinearLayoutManager(proConText));

		// Created before setTextViewTab(0) below, because that call starts the first list request
		// and its success path uses adapter.
		adapter = new FinanceReviewedJlAdapter(R.layout.adapter_finance_jl_item, dtoList,this);

		jlRv.setAdapter(adapter);

		//筛选条件  弹窗
		initPopupWindow();

		// Selecting the 全部 tab here resets the popup lists and loads page 1, so this is the
		// screen's first data request.
		setTextViewTab(0);

		//判断 EventBus 是否注册
		if (!EventBus.getDefault().isRegistered(this)) {
			// The isRegistered check avoids a second registration if initView runs again;
			// onDestroy removes it.
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Tab taps go through setTextViewTab; header taps open the matching popup with the tapped
		// header as its anchor.
		switch (v.getId()){
			case R.id.all_tv://全部
				setTextViewTab(0);
				break;
			case R.id.sr_tv://收入
				setTextViewTab(1);
				break;
			case R.id.zc_tv://支出
				setTextViewTab(2);
				break;
			case R.id.zl_rl://种类
				initDownUpText("1", v);
				break;
			case R.id.yy_rl://原因
				initDownUpText("2", v);
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		//判断 EventBus 是否注册
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}


	//==============================================   EventBus  解决页面传值 ================================================================

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void sentParsms(EventBusModel e){
		// Only events tagged FinanceDetailsActivity are handled. Both chDelete and finish reload
		// page 1, but only after onDecClick has recorded a position, so events arriving before any
		// detail was opened are ignored.
		if (e.getResult().equals("FinanceDetailsActivity")){
			Logger.d("================= 位置 2 " + financePos);
			switch (e.getMsg()){
				case "chDelete"://删除数据修改属性值  刷新列表
				case "finish"://已收，已付   刷新列表
					//位置判断
					if (financePos != -1){
						pageNum = 1;
						getListFinance();
					}
					break;
			}
		}
	}


	//=============================================    筛选条件    ===========================================================================

	//条件筛选
	@Override
	public void setTextViewTab(int pos) {
		//重置颜色
		for (int i = 0; i < textViewList.size(); i++) {
			// Example: pos 1 gives srTv the selected color and allTv and zcTv the unselected one;
			// a pos outside 0 to 2 greys all three.
			if (i == pos) {
				textViewList.get(i).setTextColor(getResources().getColor(R.color.sc_new_text_color));
			} else {
				textViewList.get(i).setTextColor(getResources().getColor(R.color.unselect_text_color));
			}
		}
		setView(pos);
		// natureResult "" sends no income or expense filter. The 全部 tab also resets the popup
		// lists and titles, and every tab change clears classify and cause.
		classify = "";
		cause = "";
		if (pos == 0) {//全部
			nature = -1;
			natureResult = "";
			setClear();
		} else if (pos == 1){//收入
			nature = 1;
			natureResult = "1";
			// Fetches level-one income categories; its success path resets both popup lists and
			// titles and rebuilds the popups, so the earlier picks are cleared from the headers
			// when that reply arrives.
			getClassCauseData(1);
		}else if (pos == 2){//支出
			// 0 here selects the expend_classify dictionary in getClassCauseData, the same as the
			// -1 used for 全部.
			nature = 0;
			natureResult = "0";
			getClassCauseData(1);
		}
		// A tab change reloads the list from page 1.
		pageNum = 1;
		getListFinance();
	}

	/**
	 * 设置view
	 *
	 * @param pos
	 */
	private void setView(int pos){
		// All three indicators are hidden first so only the one for pos remains visible.
		allView.setVisibility(View.GONE);
		srView.setVisibility(View.GONE);
		zcView.setVisibility(View.GONE);
		if (pos == 0){//全部
			allView.setVisibility(View.VISIBLE);
		}else if (pos == 1){//收入
			srView.setVisibility(View.VISIBLE);
		}else if (pos == 2){//支出
			zcView.setVisibility(View.VISIBLE);
		}
	}

	//重置
	private void setClear() {
		//重置种类
		zlTv.setText("种类");
		yyTv.setText("原因");
		//清空
		setZl();
		if (popAdapterZl != null) {
			popAdapterZl.notifyDataSetChanged();
		}
		if (popAdapterYy != null) {
			popAdapterYy.notifyDataSetChanged();
		}
		// Rebuilt so the popups take fresh copies of the reset lists, since the arrays handed to
		// Popup are made with toArray.
		initPopupWindow();
	}

	//网络请求==========================================================================================================================================

	@Override
	public HttpParams setParams() {
		// Shared by getListFinance and getFinanceMoney, so the totals use the same filters as the
		// list; pageNum and pageSize go to the totals request as well.
		HttpParams params = HttpUtils.getHttpParams();
		params.put("businessType", 2);
		params.put("pageNum", pageNum);
		// Twenty rows per page; onLoadMore asks for the next page by raising pageNum.
		params.put("pageSize", 20);
		params.put("housingId", housingId);
		//条件筛选
		params.put("nature", natureResult);//0支出，1收入，null或其他代表全部
		// Empty strings send no reason or category filter; setTextViewTab and the popup picks set
		// these two fields.
		params.put("cause", cause);
		params.put("classify", classify);
		return params;
	}

	@Override
	public void getFinanceMoney() {
		HttpUtils.get(proConText, HttpUrlW.getFinanceMoney(), setParams(),
				new HttpCallBack() {
					@Override
					public void OnFailed() {
						ToasterUtils.show("网络连接出错");
					}

					@Override
					public void OnSucceess(String data) {
						Logger.d("查询财务统计 未审核 = " + data);
						FinanceMoneyVO model = GsonUtils.parseFromJson(data, FinanceMoneyVO.class);
						// The banner is hidden first, so any reply other than code 200 leaves it
						// hidden.
						llSum.setVisibility(View.GONE);
						if (model != null) {
							if ("200".equals(model.getCode())) {
								llSum.setVisibility(View.VISIBLE);
								// Each amount goes through ConvertUtil.roundOne with 2, and the
								// income, expense and profit/loss figures are joined into one
								// bracketed line.
								tvSum.setText("【收入：" + ConvertUtil.roundOne(model.getData().getIncomeMoney(), 2) + "元   " +
										"支出：" + ConvertUtil.roundOne(model.getData().getPayMoney(), 2) + "元   " +
										"盈亏：" + ConvertUtil.roundOne(model.getData().getSurplusMoney(), 2) + "元】");
								setHandler();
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

	/**
	 * 3秒消失
	 */
	private void setHandler() {
		// Posts a hide 3000 ms later on a Handler created for this call.
		handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				llSum.setVisibility(View.GONE);
			}
		}, 3000L);
	}


	@Override
	public void getListFinance() {
		HttpUtils.get(proConText, HttpUrlW.getListFinance(), setParams(),
				new HttpCallBack() {
					@Override
					public void OnFailed() {
						// Both the refresh and the load-more spinners are finished whichever one
						// started the request, so neither stays running.
						ptrlList.finishRefresh();
						ptrlList.finishLoadMore();
						ToasterUtils.show("网络连接出错");
					}

					@Override
					public void OnSucceess(String data) {
						Logger.d("查询财务列表 已审核 = " + data);
						ptrlList.finishRefresh();
						ptrlList.finishLoadMore();
						FinancePageVOModel model = GsonUtils.parseFromJson(data, FinancePageVOModel.class);
						if (model != null) {
							if ("200".equals(model.getCode())) {
								// Page 1 replaces the list and later pages append. Example: after
								// pull-to-refresh pageNum is 1 and the old rows are cleared before
								// the new ones are added, while load-more with pageNum 2 keeps
								// them and adds the next batch.
								if (pageNum == 1) {
									dtoList.clear();
								}
								// Attached on every successful load, so the 暂无数据 placeholder is
								// tied to a real reply.
								adapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
								dtoList.addAll(model.getData());
								adapter.notifyDataSetChanged();
							} else {
								ToasterUtils.show(model.getMessage());
							}
						} else {
							ToasterUtils.show("网络访问失败");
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

	/**
	 * 查询种类原因
	 *
	 * @param type
	 */
	@Override
	public void getClassCauseData(final int type) {
		// type 1 asks for level-one categories of the current nature; type 2 asks for the
		// level-two reasons under classify, which must already hold the picked category id.
		HttpParams params = HttpUtils.getHttpParams();
		//dtcode	是	String	字典编码
		params.put("dtcode", nature == 1 ? "income_classify" : "expend_classify");
		if (type == 2) {
			//parentId	否	String	若查询二级类目，此参数必填
			params.put("parentId", classify);
		}
		HttpUtils.get(proConText, type == 1 ? HttpUrl.getOneLeaveDic() : HttpUrl.getTwoLeaveDic(), params,
				new HttpCallBack() {
					@Override
					public void OnFailed() {
						ToasterUtils.show("网络连接出错");
					}

					@Override
					public void OnSucceess(String data) {
						Logger.d(data);
						IdNameVOListModel model = GsonUtils.parseFromJson(data,
								IdNameVOListModel.class);
						if (model != null) {
							if ("200".equals(model.getCode())) {
								//一级类目
								if (type == 1) {
									// setZl clears both lists (it calls setYy) and resets both
									// header titles before the new categories are appended, so a
									// new category list always discards the old reasons.
									setZl();
									if (model.getData() != null && model.getData().size() > 0) {
										for (int i = 0; i < model.getData().size(); i++) {
											// Each server entry becomes a text cell of view type 1
											// tagged 种类 and carrying its id for use as classify;
											// the 不限 entry added by setZl stays at index 0.
											GrideData item = new GrideData(1, model.getData().get(i).getName(), "种类", model.getData().get(i).getId());
											zlItems.add(item);
										}
									}
									popAdapterZl.notifyDataSetChanged();
								} else {//二级类目
									// setYy resets only the reason list and its title, keeping the
									// chosen category.
									setYy();
									if (model.getData() != null && model.getData().size() > 0) {
										for (int i = 0; i < model.getData().size(); i++) {
											GrideData item = new GrideData(1, model.getData().get(i).getName(), "原因", model.getData().get(i).getId());
											yyItems.add(item);
										}
									}
									popAdapterYy.notifyDataSetChanged();
								}
								// Rebuilding both popups after either load gives them copies of
								// the updated lists.
								initPopupWindow();
							} else {
								ToasterUtils.show(model.getMessage());
							}
						} else {
							ToasterUtils.show("网络访问失败");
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

	//重置种类原因
	private void setZl() {
		// Resets the category header and list to just the highlighted 不限 entry, then does the same
		// for reasons, since reasons belong to a category.
		zlTv.setText("种类");
		zlItems.clear();
		GrideData item = new GrideData(1, "不限", "种类", "");
		item.color = true;
		zlItems.add(item);
		setYy();
	}

	//重置原因
	private void setYy() {
		yyTv.setText("原因");
		yyItems.clear();
		// The 不限 entry has an empty id and starts highlighted with color true, matching the empty
		// cause filter.
		GrideData item = new GrideData(1, "不限", "原因", "");
		item.color = true;
		yyItems.add(item);
	}

	private void initPopupWindow() {
		// 初始化 筛选的class
		one_PopupWindow = ShowpopupWindow(zlRl);
		two_PopupWindow = ShowpopupWindow(yyRl);
	}

	//===================================================  弹窗  ===========================================================================

	/**
	 * popupWindow 弹框
	 *
	 * @param v
	 * @return
	 */
	public CommonPopupWindow ShowpopupWindow(final View v) {
		CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(proConText)
				.setView(R.layout.popup_door_new)
				.setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT)
				.setAnimationStyle(R.style.AnimDown)
				.setBackGroundLevel(1.0f)
				.setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
					@Override
					public void getChildView(View view, int layoutResId) {
						// The switch uses the anchor v, not the inflated view, to pick which list
						// is copied into the grid.
						switch (v.getId()) {
							case R.id.zl_rl://种类
								// toArray copies the list, but the array holds the same GrideData
								// objects, so highlight changes made in the grid also show up in
								// zlItems.
								Popup(view,  zlItems.toArray(new GrideData[zlItems.size()]), "zl");
								break;
							case R.id.yy_rl://原因
								Popup(view,  yyItems.toArray(new GrideData[yyItems.size()]), "yy");
								break;
						}
					}
				})
				.setOutsideTouchable(true)
				.create();
		popupWindow.setFocusable(true);
		popupWindow.setInputMethodMode(
				PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow.setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setTouch(popupWindow);
		return popupWindow;
	}

	public void setTouch(final CommonPopupWindow popupWindow) {
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// y is relative to the popup's own content, while x and topY are screen
				// coordinates; y is compared with the popup's submit area and x and topY with
				// views in the fragment layout.
				int y =  (int) event.getY();
				int topY =  (int) event.getRawY();
				int x =  (int) event.getRawX();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Example: with the submit area ending at y 900 inside the popup and the
					// filter bar ending at screen y 300, a tap at popup y 950 or at screen y 250
					// dismisses the window.
					int viewBottom = v.findViewById(R.id.submit_area).getBottom();
					int finditem = findViewById(R.id.xx_rl).getBottom();
					if (y > viewBottom || topY < finditem) {//点击区域不在VIEW内自动dismiss
						if (null != popupWindow && popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
					}

					//=================================================== 开启 下一级   ====================================================================================================

					//种类
					if (isTouchPointInView(findViewById(R.id.zl_rl), x, topY)) {
						if (null != popupWindow && popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
						initDownUpText("1", findViewById(R.id.zl_rl));
					} else if (isTouchPointInView(findViewById(R.id.yy_rl), x, topY)) {//原因
						if (null != popupWindow && popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
						initDownUpText("2", findViewById(R.id.yy_rl));
					}

				}
				// Returning false lets the touch continue to the popup's normal handling, so taps
				// inside the grid still reach its items.
				return false;
			}
		});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Any dismissal greys both headers and points both arrows down.
				initDownUpT();
			}
		});
	}

	//种类原因
	public void Popup(final View view,
					  final GrideData[] data, final String msg) {
		RecyclerView mRecyclerView = view.findViewById(R.id.recycle_view);
		TextView reset = view.findViewById(R.id.reset);
		TextView confirm = view.findViewById(R.id.confirm);
		// The grid has 24 columns and each cell takes data[position].spanCount of them; for
		// instance a spanCount of 8 would place three cells per row.
		GridLayoutManager mgr = new GridLayoutManager(proConText, 24, RecyclerView.VERTICAL, false);
		((SimpleItemAnimator) mRecyclerView.getItemAnimator())
				.setSupportsChangeAnimations(false);
		if (msg.equals("zl")) {//种类
			initPopRecyclerView(data, mRecyclerView, "zl");
		} else if (msg.equals("yy")) {//原因
			initPopRecyclerView(data, mRecyclerView, "yy");
		}
		mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return data[position].spanCount;
			}
		});
		mRecyclerView.setLayoutManager(mgr);
		// Reset and confirm are hidden, so a choice takes effect on each item tap, and the popup
		// closes from there or from an outside tap.
		reset.setVisibility(View.GONE);
		confirm.setVisibility(View.GONE);
		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				for (int i = 0; i < data.length; i++) {
					data[i].color = false;
				}
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//确定
				if (one_PopupWindow != null) {
					one_PopupWindow.dismiss();
				}
				if (two_PopupWindow != null) {
					two_PopupWindow.dismiss();
				}
			}
		});
	}

	/**
	 * 种类 原因  操作 popup
	 *
	 * @param data
	 * @param mRecyclerView
	 * @param msg
	 */
	private void initPopRecyclerView(final GrideData[] data,
									 RecyclerView mRecyclerView,
									 final String msg) {
		RBaseAdapter<GrideData>
				jtAdapterList = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, Arrays.asList(data)) {
			@Override
			public void convert(BaseViewHolder helper, GrideData item) {
				// Every section is hidden first and only the text section is shown again for view
				// type 1, so a recycled row never keeps a section from an earlier item.
				helper.setGone(R.id.ll_title, true);
				helper.setGone(R.id.textview_bg, true);
				helper.setGone(R.id.ll_text_view_ll, true);
				helper.setGone(R.id.view, true);
				helper.setGone(R.id.view1, true);
				helper.setGone(R.id.ll_image_view, true);
				switch (item.viewType) {
					case 1://文字列表
						helper.setGone(R.id.ll_text_view_ll, false);
						helper.setText(R.id.textview, item.data);
						break;
				}
				TextView tvInfo = helper.getView(R.id.textview);
				// Selected cells, those with color true, are drawn green.
				if (item.color) {
					tvInfo.setTextColor(getResources().getColor(R.color.green));
				} else {
					tvInfo.setTextColor(getResources().getColor(R.color.select_text_color));
				}
			}
		};
		mRecyclerView.setAdapter(jtAdapterList);

		//保存各个Adapter
		if (msg.equals("zl")) {//种类
			// Stored so the click handler and setClear can refresh the grid currently shown.
			popAdapterZl = jtAdapterList;
		} else if (msg.equals("yy")) {//原因
			popAdapterYy = jtAdapterList;
		}

		jtAdapterList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// Tapping toggles the item and clears every other item of the same group, leaving
				// at most one selected. Example: with 不限 at index 0 selected, tapping index 2
				// makes index 2 true and index 0 false; tapping index 2 again leaves nothing
				// selected.
				data[position].color = !data[position].color;
				for (int i = 0; i < data.length; i++) {
					if (data[i].ascription.equals(data[position].ascription)) {
						if (i != position) {
							data[i].color = false;
						}
						if (msg.equals("zl")) {//种类
							popAdapterZl.notifyItemChanged(i);
						} else if (msg.equals("yy")) {//原因
							popAdapterYy.notifyItemChanged(i);
						}
					}
				}

				//若点击的是  false
				if (!data[position].color) {
					if (data[position].ascription.equals("种类")) {
						classify = "";
					} else if (data[position].ascription.equals("原因")) {
						cause = "";
					}
				} else {//点击选中
					if (data[position].ascription.equals("种类")) {
						if (data[position].data.equals("不限")) {
							classify = "";
						} else {
							classify = data[position].storeId;
						}
						// A new category makes the chosen reason stale, so cause is cleared before
						// the reason list for it is fetched.
						cause = "";
						//关闭popup
						if (one_PopupWindow != null) {
							one_PopupWindow.dismiss();
						}
						//设置text
						zlTv.setText(data[position].data.substring(0, Math.min(2, data[position].data.length())));
						//二级类目请求
						getClassCauseData(2);
					} else if (data[position].ascription.equals("原因")) {
						if (data[position].data.equals("不限")) {
							cause = "";
						} else {
							cause = data[position].storeId;
						}
						//关闭popup
						if (two_PopupWindow != null) {
							two_PopupWindow.dismiss();
						}
						//设置text
						yyTv.setText(data[position].data.substring(0, Math.min(2, data[position].data.length())));
					}
					//选择好后刷新 列表
					pageNum = 1;
					getListFinance();
				}
			}
		});
	}


	/**
	 * 设置 开关 图片
	 *
	 * @param isShow 1 种类，2 原因
	 */
	private void initDownUpText(String isShow, View v) {
		// The popup field is read at tap time, so the window shown is whichever one
		// initPopupWindow built last.
		switch (isShow) {
			case "1"://种类
				//选中颜色，箭头向上，显示弹窗
				zlTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
				zlIv.setImageResource(R.mipmap.list_up);
				CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, v, 0);
				break;
			case "2"://原因
				yyTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
				yyIv.setImageResource(R.mipmap.list_up);
				CommonPopupWindow.adapterApiV24ForShowAsDropDown(two_PopupWindow, v, 0);
				break;
		}
	}

	//恢复原状
	private void initDownUpT() {
		zlTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
		zlIv.setImageResource(R.mipmap.list_down);
		yyTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
		yyIv.setImageResource(R.mipmap.list_down);
	}

	/**
	 * 判断点击区域是否在VIEW内
	 *
	 * @param view
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean isTouchPointInView(View view, int x, int y) {
		// A null view counts as not touched.
		if (view == null) {
			return false;
		}
		int[] leftTop = {0, 0};
		//获取view在整个屏幕中的位置
		view.getLocationOnScreen(leftTop);
		int left = leftTop[0];
		int top = leftTop[1];
		// Bounds are inclusive and use the measured size. Example: a header at screen (100, 200)
		// measuring 300 by 50 covers x 100 to 400 and y 200 to 250, so (250, 230) is inside and
		// (250, 251) is not.
		int bottom = top + view.getMeasuredHeight();
		int right = left + view.getMeasuredWidth();
		return y >= top && y <= bottom && x >= left
				&& x <= right;
	}

	//============================================  下拉刷新    ===========================================================================

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		// Pull-to-refresh is the one path here that also requests the totals banner; load-more
		// only fetches the next page.
		pageNum = 1;
		getListFinance();
		getFinanceMoney();
	}

	@Override
	public void onLoadMore(RefreshLayout refreshlayout) {
		// pageNum is raised before the request, and getListFinance appends when it is above 1.
		pageNum++;
		getListFinance();
	}

	//详情
	@Override
	public void onDecClick(String financeId, String financeType, int pos, String msg, int businessType, int nature) {
		// Recorded so sentParsms knows a detail screen was opened from this list and reloads the
		// list when that screen reports a change.
		financePos = pos;
		startActivity(new Intent(proConText, FinanceDetailsActivity.class)
				.putExtra("financeId", financeId)
				.putExtra("financeType", financeType)
				.putExtra("nature", nature)
				.putExtra("msg", msg)
				.putExtra("businessType", businessType));
	}
}
