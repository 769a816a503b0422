package com.velvorio.module_all.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.velvorio.BaseActivity;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.listeners.LandlordActionListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.BannerDefaultAdapter;
import com.velvorio.module_all.adapter.HouseDetailsPayAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.dialog.SetGjDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.ListLandlordButton;
import com.velvorio.tools.WeChatShareUtils;
import com.velvorio.view.NoScrollNestedScrollView;
import com.velvorio.view.PermissionDescPop;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.List;

import net.center.blurview.ShapeBlurView;

/**
 * Screen for one house record; the activity is its own click, contract, tenant-dialog and
 * refresh/load-more listener, so callbacks from those sources all land on this class.
 */
public class HouseDetailsActivity extends BaseActivity implements View.OnClickListener, ETenantContractListener, TenantDialogOneListener, OnRefreshLoadMoreListener {
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private ImageView imgBack;
    private SmartRefreshLayout smartRefresh;
    private NoScrollNestedScrollView scrollView;
    private RelativeLayout topLayout;
    private ImageView htImg;
    private ImageView djImg;
    private ImageView jgdImg;
    private ImageView msImg;
    private LinearLayout roomDjAndGjLlNew;
    private LinearLayout room_dj_and_gj_ll;
    private LinearLayout room_dj_ll;
    private TextView tvTitle;
    private TextView tvAreaName;
    private RoundTextView tvHz;
    private TextView tvXd;
    private TextView tvHx;
    private TextView tvWithHoldCardNumber;
    private TextView tvWithHoldCardBank;
    private TextView tvCreditCardNumber;
    private TextView tvCreditCardBank;
    private TextView tvLeasePrice;
    private TextView tvLowPrice;
    private TextView tvStoreName;
    private TextView tvCumteVacancyDay;
    private TextView tvPricingMoney;
    private TextView tvSjPrice;
    private TextView tvSubRemark;
    private TextView tvHeatingModeName;
    private TextView tvDepositFreeResultName;
    private TextView tvDepositPayTypeName;
    private TextView tvContractNature;
    private TextView tvLeaseTime;
    private TextView tvLeaseStartTime;
    private TextView tvLeaseEndTime;
    private TextView tvDepositMoney;
    private RoundTextView tvZz;
    private TextView tvUrgentName;
    private TextView tvUrgentPhone;
    private TextView tvStewardName;
    private TextView tvStewardNameFollow;
    private TextView tvStewardPhone;
    private TextView tvStewardPhoneFollow;
    private TextView tvSalesmanName;
    private TextView tvSalesmanNameFollow;
    private TextView tvSalesmanPhone;
    private TextView tvSalesmanPhoneFollow;
    private TextView tvCreaterStoreName;
    private TextView tvPropertyCategoryName;
    private TextView tvBuildingSpace;
    private TextView tvInsideSpace;
    private TextView tvHouseTypeName;
    private TextView tvHouseCharacterName;
    private TextView tvCreateName;
    private TextView tvCreatePhone;
    private TextView tvCreateTime;
    private TextView tvStairName;
    private TextView tvPropertyAlias;
    private LinearLayout llAddress;
    private TextView tvPropertyAliasAddress;
    private RoundTextView tvState;
    private RoundTextView tvProductType;
    private RoundTextView tvDealType;
    private TextView tvHouseCode;
    private TextView tvSeeHouseCode;
    private TextView tvEnsureDay;
    private TextView tvInputPersonName;
    private TextView tvInputPersonNameFollow;
    private TextView tvInputPersonPhone;
    private TextView tvInputPersonPhoneFollow;
    private TextView tvPayTime;
    private TextView tvPayWay;
    private TextView tvOtherFeel;
    private TextView tvHasNaturalGas;
    private TextView tvFee;
    private TextView tvTenantsServiceMoney;
    private TextView tvTenantLeasePrice;
    private LinearLayout llAddButtons;
    private LinearLayout llActionButtons;
    private LinearLayout llRecordButtons;
    private RecyclerView rvActionButtons;
    private RelativeLayout llButtonsView;
    private LinearLayout llLeasePrice;
    private ShapeBlurView blurView;
    private LinearLayout llBottom;
    private LinearLayout linAddFollow;
    private LinearLayout llLookLandlord;
    private LinearLayout llLookOther;
    private LinearLayout llOtherFee;
    private LinearLayout llPayWayAndFee;
    private LinearLayout llZnms;
    private TextView tvTenantsName;
    private TextView tvTenantPhone;
    private TextView tvTenantCreateTime;
    private TextView tvTenantSalesmanName;
    private TextView tvLandlordBrokerageFeeTitle;
    private TextView tvLandlordBrokerageFee;
    private TextView tvPaymentMethod;
    private TextView tvPayWayTitle;
    private View ll_actions_zero_iv;
    private View ll_actions_one_iv;
    private View ll_actions_two_iv;
    private ImageView ibShare;

    /*房源照片控件*/
    private LinearLayout roomListAddImageLl;
    private ImageView roomListAddImageIv;
    private RoundTextView roomListFjzpTv;
    private RoundTextView roomListZjzpTv;
    private RoundRelativeLayout roomListZpLl;
    private RoundLinearLayout roomListDzqyLl;
    private RoundLinearLayout roomListSqdjLl;
    private RoundLinearLayout roomListYzjgdLl;

    /**
     * Adapter for the receivable fee items.
     */
    private HouseDetailsPayAdapter collectPayCostAdapter;//应收费用项
    private RecyclerView mRvPayToLandlord;
    /**
     * Holds the round text views that switch the photo or video type, so their selected styling
     * can be changed together.
     */
    private List<RoundTextView> roundTextViewList;
    private List<RoundTextView> pictureTextViewList;
    private ImageView landRoomDecDefaultIv;
    private Banner landRoomDecBanner;
    private BannerDefaultAdapter bannerDefaultAdapter;
    private RoundTextView rtPicture;
    private RoundTextView rtVideo;

    /**
     * Both positions start at 0, which the comments treat as the picture entry rather than video.
     */
    private int PicPos = 0;//默认未图片
    private int Pos = 0;//默认未图片
    private PermissionDescPop permissionDescPop;
    /**
     * Starts null until details are loaded, so anything that reads it before the first load has to
     * handle null.
     */
    private DetailsBean.DataBean model = null;
    /**
     * Initialized empty rather than null, so later code can add to or iterate these lists before
     * any data arrives.
     */
    private List<String> roomPicture = new ArrayList<>();
    private List<String> roomVideo = new ArrayList<>();
    /**
     * Starts empty, not null, so it can be read before any tenant message is assigned.
     */
    private String msgTenant = "";
    private List<String> idPicture = new ArrayList<>();
    private WeChatShareUtils weChatShareUtils;
    /**
     * The buttons are held in four lists: buttonList plus three groups (add, action, record) that
     * the bottom area shows separately.
     */
    private List<ListLandlordButton> buttonList = new ArrayList<>();
    private List<ListLandlordButton> addButttonList = new ArrayList<>();
    private List<ListLandlordButton> actionButttonList = new ArrayList<>();
    /**
     * The record group also holds the delete button.
     */
    private List<ListLandlordButton> recordButttonList = new ArrayList<>();//查看记录按钮的集合包括（删除）
    /**
     * Starts at 1; Integer allows null, unlike int.
     */
    private Integer sealUseType = 1;
    private String roomId;//房源id
    private int my_scroll;
    private int action;
    /**
     * 0 means not in approval; the value feeds the "more" buttons.
     */
    private int isApproval = 0;//是否审批状态更多按钮使用
    /**
     * Empty string means there is no previous status; it is only used by the "more" buttons when
     * an order returns from an approval rejection into pre-review.
     */
    private String preStatus = "";//订单从审批驳回状态返回，预审中状态更多按钮使用
    /**
     * Starts false and records whether a steward has already been set, so setting one and
     * exchanging one can be told apart.
     */
    private boolean isSetGj = false;//是否设置过管家
    /**
     * These three come from inside model, so they are only usable once a detail response has been
     * stored there.
     */
    private DetailsBean.DataBean.HouseBean.HouseInfoBean houseInfo;
    private DetailsBean.DataBean.HouseBean.LandlordInfoBean landlordInfo;
    private DetailsBean.DataBean.HouseBean.ProductInfoBean productInfo;

    SetGjDialog.GjDialogAction gjDialogAction;
    private SetGjDialog setGjDialog;
    /**
     * Used with newGj as the before and after values when a steward is exchanged.
     */
    private IdNameVO oldGj;
    private IdNameVO newGj;
    /**
     * Set and exchange flows use separate wheel-select listeners, each typed to IdNameVO entries.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameVO> setGjSelectListener;
    WheelSelectOneDialog.OnSelectListener<IdNameVO> exchangeGjSelectListener;
    LandlordActionListener actionListener;

}
