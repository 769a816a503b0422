/*
 * Renders an operations dashboard of six bar-chart viewers by firing six HTTP requests one after
 * another, each started only from the previous request's success callback: debt, rent difference,
 * vacancy rate, renewal rate, surplus value, then vacancy loss. Each response is parsed into a
 * model and checked for the string code "200". Its data is turned into a list of BossYyLayoutModel
 * bars with a label, a numeric total and a tip text. That list goes to one viewer, together with
 * the largest absolute total and a listener that opens an explanation dialog. A failed request, an
 * unparsable body or a non-"200" code shows a toast and ends the chain, so every later chart stays
 * unfilled.
 */
package com.velvorio.module_zz.business.room.analysis.boss;

import android.text.TextUtils;
import android.view.View;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.AnalysisTenantTjListener;
import com.velvorio.module_all.dialog.AnalysisTjDialog;
import com.velvorio.module_zz.business.room.analysis.view.AnalysisBossYyViewer;
import com.velvorio.module_zz.model.BossYyLayoutModel;
import com.velvorio.module_zz.model.DayBeInDebtAppTotalVO;
import com.velvorio.module_zz.model.DayBeInDebtAppTotalVOModel;
import com.velvorio.module_zz.model.DifferenceTotalVO;
import com.velvorio.module_zz.model.DifferenceTotalVOModel;
import com.velvorio.module_zz.model.OperateVacancyReatYearTotalVO;
import com.velvorio.module_zz.model.OperateVacancyReatYearTotalVOModel;
import com.velvorio.module_zz.model.OperateVacancyYearTotalVO;
import com.velvorio.module_zz.model.OperateVacancyYearTotalVOModel;
import com.velvorio.module_zz.model.OperatingRenewTableVO;
import com.velvorio.module_zz.model.OperatingRenewTableVOModel;
import com.velvorio.module_zz.model.SurplusCostReportTotalVO;
import com.velvorio.module_zz.model.SurplusCostReportTotalVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AnalysisBossYyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each viewer is bound once in initView and then filled by exactly one request in the chain.
     * The callbacks write to these fields, so they must be assigned before initData runs.
     */
    private AnalysisBossYyViewer zfcViewer, pjzcViewer, pjkzlViewer, kzsstjViewer, zkxylViewer, syjzViewer;
    /**
     * Holds 2 unless newInstance passes another value.
     */
    private int businessType = 2;

    private void setPostData(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Stores the business type on the new instance through setPostData before the fragment is
     * handed to the caller.
     */
    public static AnalysisBossYyFragment newInstance(int businessType) {
        AnalysisBossYyFragment fragment = new AnalysisBossYyFragment();
        fragment.setPostData(businessType);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_analysis_boss_yy;
    }

    @Override
    protected void initView() {
        // These lookups come before initData because the first success callback already calls
        // setData on these viewers, and an unbound field would throw there.
        zfcViewer = (AnalysisBossYyViewer) findViewById(R.id.zfc_viewer);
        pjzcViewer = (AnalysisBossYyViewer) findViewById(R.id.pjzc_viewer);
        pjkzlViewer = (AnalysisBossYyViewer) findViewById(R.id.pjkzl_viewer);
        kzsstjViewer = (AnalysisBossYyViewer) findViewById(R.id.kzsstj_viewer);
        zkxylViewer = (AnalysisBossYyViewer) findViewById(R.id.zkxyl_viewer);
        syjzViewer = (AnalysisBossYyViewer) findViewById(R.id.syjz_viewer);

        // Only the vacancy-rate viewer is given a reference to this fragment. getVacancyReat is
        // public, so a holder of the fragment can reload that chart on its own.
        pjkzlViewer.setParent(this);

        // Starts the request chain once the views exist. Every chart is loaded from this single
        // call.
        initData();
    }

    private void initData() {
        // Only the first request is started here. Each later request is started from the success
        // callback of the one before it, so the six calls never overlap.
        dayBeInDebtAppTotal();
    }

    //start 负债额
    private void dayBeInDebtAppTotal() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The params come fresh from HttpUtils.getHttpParams for every call, and nothing is added
        // to them here, so the request carries only what that helper supplies.
        HttpUtils.get(proConText, HttpUrlW.dayBeInDebtAppTotal(), httpParams, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("负债统计-日负债统计按业务合计 = " + json);
                DayBeInDebtAppTotalVOModel model = GsonUtils.parseFromJson(json, DayBeInDebtAppTotalVOModel.class);
                // A null model means GsonUtils could not map the body, so a generic failure toast
                // is shown and the chain stops here.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // Calling "200".equals rather than getCode().equals means a missing code counts as
                // a failure instead of throwing. The server's own message is shown, and the later
                // charts are not requested.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // By this point the code is known to be "200", so only the data check matters.
                // With null data this chart is left unchanged, but the chain still moves on to the
                // next request.
                if ("200".equals(model.getCode()) && model.getData() != null) {
                    initDayBeInDebtAppTotal(model.getData());
                }

                // Sits inside the success path, so the rent-difference request starts only after
                // debt data has been handled. OnFailed has no such call, so a network error ends
                // the chain.
                getDifference();
            }

            @Override
            public void Before() {
                // Every request in the chain shows this dialog before it starts and removes it in
                // Finished, so the dialog appears once per step rather than once for the whole
                // load.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    private void initDayBeInDebtAppTotal(DayBeInDebtAppTotalVO debtAppTotalVO) {
        List<BossYyLayoutModel> loopData = initDayBeInDebt(debtAppTotalVO);
        List<Double> list = new ArrayList<>();
        // The absolute value lets a negative total count by its size when the largest value is
        // picked. For example, totals 120.5, -300 and 45 become 120.5, 300 and 45, and
        // getMAXDobule receives 300 as the largest entry.
        for (BossYyLayoutModel model : loopData) list.add(Math.abs(model.getTotal()));
        double max = YjwTools.getInstance().getMAXDobule(list);
        // The string "zfc" is passed to the viewer alongside the bars. The listener's tjSm opens
        // an AnalysisTjDialog keyed "boss_fzsm" in the child fragment manager.
        zfcViewer.setData(loopData, max, "zfc", new AnalysisTenantTjListener() {
            @Override
            public void tjSm() {
                new AnalysisTjDialog(proConText, "boss_fzsm").show(getChildFragmentManager(), "AnalysisTjDialog");
            }
        });
    }

    /**
     * Builds exactly five bars in a fixed order: whole rent, joint rent, centralized, commercial,
     * then the overall total. Each tip text is the matching value passed through
     * ConvertUtil.roundOne with 2 as its second argument.
     */
    private List<BossYyLayoutModel> initDayBeInDebt(DayBeInDebtAppTotalVO debtAppTotalVO) {
        List<BossYyLayoutModel> list = new ArrayList<>();
        BossYyLayoutModel bossYyLayoutModel1 = new BossYyLayoutModel();
        bossYyLayoutModel1.setBotName("整租");
        bossYyLayoutModel1.setTotal(debtAppTotalVO.getWholeDebtTotal());
        bossYyLayoutModel1.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getWholeDebtTotal(), 2));

        BossYyLayoutModel bossYyLayoutModel2 = new BossYyLayoutModel();
        bossYyLayoutModel2.setBotName("合租");
        bossYyLayoutModel2.setTotal(debtAppTotalVO.getJointDebtTotal());
        bossYyLayoutModel2.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getJointDebtTotal(), 2));

        BossYyLayoutModel bossYyLayoutModel3 = new BossYyLayoutModel();
        bossYyLayoutModel3.setBotName("集中");
        bossYyLayoutModel3.setTotal(debtAppTotalVO.getFocusDebtTotal());
        bossYyLayoutModel3.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getFocusDebtTotal(), 2));

        BossYyLayoutModel bossYyLayoutModel4 = new BossYyLayoutModel();
        bossYyLayoutModel4.setBotName("商业");
        // The commercial debt is overwritten with 0.0 on the passed object before it is read, so
        // this bar always shows zero whatever the server sent. The object itself is also left
        // holding that zero afterwards.
        debtAppTotalVO.setBusinessDebtTotal(0.0);
        bossYyLayoutModel4.setTotal(debtAppTotalVO.getBusinessDebtTotal());
        bossYyLayoutModel4.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getBusinessDebtTotal(), 2));

        BossYyLayoutModel bossYyLayoutModel5 = new BossYyLayoutModel();
        bossYyLayoutModel5.setBotName("总负债");
        bossYyLayoutModel5.setTotal(debtAppTotalVO.getDebtTotal());
        bossYyLayoutModel5.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getDebtTotal(), 2));

        // The add order fixes the bar order, and the last bar carries the overall figure.
        list.add(bossYyLayoutModel1);
        list.add(bossYyLayoutModel2);
        list.add(bossYyLayoutModel3);
        list.add(bossYyLayoutModel4);
        list.add(bossYyLayoutModel5);
        return list;
    }
    //end 负债额


    //start 租房差
    private void getDifference() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrlW.getDifference(), httpParams, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("租差柱状图 = " + json);
                DifferenceTotalVOModel model = GsonUtils.parseFromJson(json, DifferenceTotalVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if ("200".equals(model.getCode()) && model.getData() != null) {
                    initGetDifference(model.getData());
                }
                // Passing null makes getVacancyReat continue the chain to the renewal request. A
                // non-empty value would draw only the vacancy chart.
                getVacancyReat(null);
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

    private void initGetDifference(DifferenceTotalVO differenceTotalVO) {
        List<BossYyLayoutModel> loopData = initDifference(differenceTotalVO);
        List<Double> list = new ArrayList<>();
        for (BossYyLayoutModel model : loopData) list.add(Math.abs(model.getTotal()));
        double max = YjwTools.getInstance().getMAXDobule(list);
        pjzcViewer.setData(loopData, max, "pjzc", new AnalysisTenantTjListener() {
            @Override
            public void tjSm() {
                new AnalysisTjDialog(proConText, "boss_pjzc").show(getChildFragmentManager(), "AnalysisTjDialog");
            }
        });
    }

    /**
     * Same five-bar layout as the debt chart, filled from the whole, joint, focus, business and
     * mean fields. Unlike the debt chart, the commercial value here comes from the response.
     */
    private List<BossYyLayoutModel> initDifference(DifferenceTotalVO debtAppTotalVO) {
        List<BossYyLayoutModel> list = new ArrayList<>();
        BossYyLayoutModel bossYyLayoutModel1 = new BossYyLayoutModel();
        bossYyLayoutModel1.setBotName("整租");
        bossYyLayoutModel1.setTotal(debtAppTotalVO.getWhole());
        bossYyLayoutModel1.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getWhole(), 2));

        BossYyLayoutModel bossYyLayoutModel2 = new BossYyLayoutModel();
        bossYyLayoutModel2.setBotName("合租");
        bossYyLayoutModel2.setTotal(debtAppTotalVO.getJoint());
        bossYyLayoutModel2.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getJoint(), 2));

        BossYyLayoutModel bossYyLayoutModel3 = new BossYyLayoutModel();
        bossYyLayoutModel3.setBotName("集中");
        bossYyLayoutModel3.setTotal(debtAppTotalVO.getFocus());
        bossYyLayoutModel3.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getFocus(), 2));

        BossYyLayoutModel bossYyLayoutModel4 = new BossYyLayoutModel();
        bossYyLayoutModel4.setBotName("商业");
        bossYyLayoutModel4.setTotal(debtAppTotalVO.getBusiness());
        bossYyLayoutModel4.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getBusiness(), 2));

        BossYyLayoutModel bossYyLayoutModel5 = new BossYyLayoutModel();
        bossYyLayoutModel5.setBotName("平均租差");
        bossYyLayoutModel5.setTotal(debtAppTotalVO.getMean());
        bossYyLayoutModel5.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getMean(), 2));

        list.add(bossYyLayoutModel1);
        list.add(bossYyLayoutModel2);
        list.add(bossYyLayoutModel3);
        list.add(bossYyLayoutModel4);
        list.add(bossYyLayoutModel5);
        return list;
    }
    //end 租房差


    //start 平均空置率
    public void getVacancyReat(String renovationState) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrlW.getVacancyReat(), httpParams, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("App-老板键-近半年空置率状图 = " + json);
                OperateVacancyReatYearTotalVOModel model = GsonUtils.parseFromJson(json, OperateVacancyReatYearTotalVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if ("200".equals(model.getCode()) && model.getData() != null) {
                    initGetVacancy(model.getData());
                }
                // TextUtils.isEmpty treats both null and "" as empty, so both continue to the
                // renewal request. Any other value stops the chain after this chart, which lets
                // this method be called alone to redraw one chart.
                if (TextUtils.isEmpty(renovationState)) getAppRenew();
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
     * The response data here is a list, one entry per month, rather than a single summary object.
     */
    private void initGetVacancy(List<OperateVacancyReatYearTotalVO> differenceTotalVO) {
        List<BossYyLayoutModel> loopData = initVacancy(differenceTotalVO);
        List<Double> list = new ArrayList<>();
        for (BossYyLayoutModel model : loopData) list.add(Math.abs(model.getTotal()));
        double max = YjwTools.getInstance().getMAXDobule(list);
        pjkzlViewer.setData(loopData, max, "pjkzl", new AnalysisTenantTjListener() {
            @Override
            public void tjSm() {
                new AnalysisTjDialog(proConText, "boss_pjkzl").show(getChildFragmentManager(), "AnalysisTjDialog");
            }
        });
    }

    private List<BossYyLayoutModel> initVacancy(List<OperateVacancyReatYearTotalVO> debtAppTotalVO) {
        List<BossYyLayoutModel> list = new ArrayList<>();
        // Makes one bar per list entry in server order, so the bar count follows the response. An
        // empty list gives the viewer no bars.
        for (int i = 0; i < debtAppTotalVO.size(); i++) {
            BossYyLayoutModel bossYyLayoutModel = new BossYyLayoutModel();
            bossYyLayoutModel.setBotName(debtAppTotalVO.get(i).getNowMonth());
            bossYyLayoutModel.setTotal(debtAppTotalVO.get(i).getReat());
            // The rate is shown with a percent sign appended to the rounded text. A rate of 12.345
            // would show as roundOne's output for 12.345 followed by "%".
            bossYyLayoutModel.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.get(i).getReat(), 2) + "%");
            list.add(bossYyLayoutModel);
        }
        return list;
    }
    //end 平均空置率


    //start 综空续约率
    private void getAppRenew() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // This step uses HttpUtils.post, while every other step in the chain uses get, so the
        // renewal endpoint is called with the same empty-helper params in a POST body.
        HttpUtils.post(proConText, HttpUrlW.getAppRenew(), httpParams, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("App运营统计 续约率 = " + json);
                OperatingRenewTableVOModel model = GsonUtils.parseFromJson(json, OperatingRenewTableVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // Null data skips drawing the renewal chart, but surplusCostAppTotal is still
                // called below, so the chain keeps going.
                if ("200".equals(model.getCode()) && model.getData() != null) {
                    initGetAppRenew(model.getData());
                }
                surplusCostAppTotal();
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

    private void initGetAppRenew(OperatingRenewTableVO differenceTotalVO) {
        List<BossYyLayoutModel> loopData = initAppRenew(differenceTotalVO);
        List<Double> list = new ArrayList<>();
        for (BossYyLayoutModel model : loopData) list.add(Math.abs(model.getTotal()));
        double max = YjwTools.getInstance().getMAXDobule(list);
        zkxylViewer.setData(loopData, max, "zkxyl", new AnalysisTenantTjListener() {
            @Override
            public void tjSm() {
                new AnalysisTjDialog(proConText, "boss_zkxyl").show(getChildFragmentManager(), "AnalysisTjDialog");
            }
        });
    }

    /**
     * Five bars in the same order as the other summary charts. Each tip gets a "%" suffix, since
     * these values are rates.
     */
    private List<BossYyLayoutModel> initAppRenew(OperatingRenewTableVO debtAppTotalVO) {
        List<BossYyLayoutModel> list = new ArrayList<>();
        BossYyLayoutModel bossYyLayoutModel1 = new BossYyLayoutModel();
        bossYyLayoutModel1.setBotName("整租");
        bossYyLayoutModel1.setTotal(debtAppTotalVO.getWholeRate());
        bossYyLayoutModel1.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getWholeRate(), 2) + "%");

        BossYyLayoutModel bossYyLayoutModel2 = new BossYyLayoutModel();
        bossYyLayoutModel2.setBotName("合租");
        bossYyLayoutModel2.setTotal(debtAppTotalVO.getJointRate());
        bossYyLayoutModel2.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getJointRate(), 2) + "%");

        BossYyLayoutModel bossYyLayoutModel3 = new BossYyLayoutModel();
        bossYyLayoutModel3.setBotName("集中");
        bossYyLayoutModel3.setTotal(debtAppTotalVO.getFocusRate());
        bossYyLayoutModel3.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getFocusRate(), 2) + "%");

        BossYyLayoutModel bossYyLayoutModel4 = new BossYyLayoutModel();
        bossYyLayoutModel4.setBotName("商业");
        // The commercial bar is fixed at 0.0 with tip "0%", and the response is not read for it.
        bossYyLayoutModel4.setTotal(0.0);
        bossYyLayoutModel4.setTipsName("0%");

        BossYyLayoutModel bossYyLayoutModel5 = new BossYyLayoutModel();
        bossYyLayoutModel5.setBotName("综合续租率");
        bossYyLayoutModel5.setTotal(debtAppTotalVO.getRenewRate());
        bossYyLayoutModel5.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getRenewRate(), 2) + "%");

        list.add(bossYyLayoutModel1);
        list.add(bossYyLayoutModel2);
        list.add(bossYyLayoutModel3);
        list.add(bossYyLayoutModel4);
        list.add(bossYyLayoutModel5);
        return list;
    }
    //end 综空续约率


    //start 剩余价值
    private void surplusCostAppTotal() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrlW.surplusCostAppTotal(), httpParams, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("剩余价值统计-剩余价值按业务合计 = " + json);
                SurplusCostReportTotalVOModel model = GsonUtils.parseFromJson(json, SurplusCostReportTotalVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if ("200".equals(model.getCode()) && model.getData() != null) {
                    initSurplusCostAppTotal(model.getData());
                }

                // Reached only after a "200" response. A failure here leaves the vacancy-loss
                // chart unrequested.
                getVacancyLoss();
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

    private void initSurplusCostAppTotal(SurplusCostReportTotalVO debtAppTotalVO) {
        List<BossYyLayoutModel> loopData = initSurplusCost(debtAppTotalVO);
        List<Double> list = new ArrayList<>();
        for (BossYyLayoutModel model : loopData) list.add(Math.abs(model.getTotal()));
        double max = YjwTools.getInstance().getMAXDobule(list);
        // The viewer key is "syjz", while the dialog key is "boss_sxjz", so a change to one does
        // not require a change to the other.
        syjzViewer.setData(loopData, max, "syjz", new AnalysisTenantTjListener() {
            @Override
            public void tjSm() {
                new AnalysisTjDialog(proConText, "boss_sxjz").show(getChildFragmentManager(), "AnalysisTjDialog");
            }
        });
    }

    /**
     * Surplus-value bars use the whole, joint and focus totals and the overall total from the
     * response. Their tip texts carry no unit suffix.
     */
    private List<BossYyLayoutModel> initSurplusCost(SurplusCostReportTotalVO debtAppTotalVO) {
        List<BossYyLayoutModel> list = new ArrayList<>();
        BossYyLayoutModel bossYyLayoutModel1 = new BossYyLayoutModel();
        bossYyLayoutModel1.setBotName("整租");
        bossYyLayoutModel1.setTotal(debtAppTotalVO.getWholeSurplusprofitsTotal());
        bossYyLayoutModel1.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getWholeSurplusprofitsTotal(), 2));

        BossYyLayoutModel bossYyLayoutModel2 = new BossYyLayoutModel();
        bossYyLayoutModel2.setBotName("合租");
        bossYyLayoutModel2.setTotal(debtAppTotalVO.getJointSurplusprofitsTotal());
        bossYyLayoutModel2.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getJointSurplusprofitsTotal(), 2));

        BossYyLayoutModel bossYyLayoutModel3 = new BossYyLayoutModel();
        bossYyLayoutModel3.setBotName("集中");
        bossYyLayoutModel3.setTotal(debtAppTotalVO.getFocusSurplusprofitsTotal());
        bossYyLayoutModel3.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getFocusSurplusprofitsTotal(), 2));

        BossYyLayoutModel bossYyLayoutModel4 = new BossYyLayoutModel();
        bossYyLayoutModel4.setBotName("商业");
        // The commercial bar is hard-coded to 0.0 with tip "0", matching the renewal chart's fixed
        // commercial entry.
        bossYyLayoutModel4.setTotal(0.0);
        bossYyLayoutModel4.setTipsName("0");

        BossYyLayoutModel bossYyLayoutModel5 = new BossYyLayoutModel();
        bossYyLayoutModel5.setBotName("合计价值");
        bossYyLayoutModel5.setTotal(debtAppTotalVO.getSurplusprofitsTotal());
        bossYyLayoutModel5.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.getSurplusprofitsTotal(), 2));

        list.add(bossYyLayoutModel1);
        list.add(bossYyLayoutModel2);
        list.add(bossYyLayoutModel3);
        list.add(bossYyLayoutModel4);
        list.add(bossYyLayoutModel5);
        return list;
    }
    //end 剩余价值


    //start 空置损失统计
    public void getVacancyLoss() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrlW.getVacancyLoss(), httpParams, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("近半年空置损失柱状图 = " + json);
                OperateVacancyYearTotalVOModel model = GsonUtils.parseFromJson(json, OperateVacancyYearTotalVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // No follow-up call is made after this, so the progress dialog removed in Finished
                // is the last one the chain shows.
                if ("200".equals(model.getCode()) && model.getData() != null) {
                    initGetVacancyLoss(model.getData());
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

    private void initGetVacancyLoss(List<OperateVacancyYearTotalVO> differenceTotalVO) {
        List<BossYyLayoutModel> loopData = initVacancyLoss(differenceTotalVO);
        List<Double> list = new ArrayList<>();
        for (BossYyLayoutModel model : loopData) list.add(Math.abs(model.getTotal()));
        double max = YjwTools.getInstance().getMAXDobule(list);
        kzsstjViewer.setData(loopData, max, "kzsstj", new AnalysisTenantTjListener() {
            @Override
            public void tjSm() {
                new AnalysisTjDialog(proConText, "boss_kzsstj").show(getChildFragmentManager(), "AnalysisTjDialog");
            }
        });
    }

    /**
     * One bar per monthly entry, labelled with the entry's month and sized by its loss amount. The
     * tip text is the rounded loss with no suffix, unlike the vacancy-rate chart's "%".
     */
    private List<BossYyLayoutModel> initVacancyLoss(List<OperateVacancyYearTotalVO> debtAppTotalVO) {
        List<BossYyLayoutModel> list = new ArrayList<>();
        for (int i = 0; i < debtAppTotalVO.size(); i++) {
            BossYyLayoutModel bossYyLayoutModel = new BossYyLayoutModel();
            bossYyLayoutModel.setBotName(debtAppTotalVO.get(i).getNowMonth());
            bossYyLayoutModel.setTotal(debtAppTotalVO.get(i).getLossMoney());
            bossYyLayoutModel.setTipsName(ConvertUtil.roundOne(debtAppTotalVO.get(i).getLossMoney(), 2));
            list.add(bossYyLayoutModel);
        }
        return list;
    }
    //end 空置损失统计

    @Override
    public void onClick(View v) {

    }
}
