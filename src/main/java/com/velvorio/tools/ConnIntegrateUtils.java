/*
 * Wraps each backend request used by the app's screens in one method on a shared, lazily created
 * instance. Each method builds its request data as OkGo HttpParams, as a Gson-serialised bean or
 * as a raw body string, then sends it through HttpUtils.get or HttpUtils.post to an endpoint from
 * one of the HttpUrl classes. The raw response string goes unparsed to the caller's SuccessCall.
 * Most methods also forward the HttpCallBack's Before and Finished hooks to the caller's Before
 * and Finisheds, so a screen can bracket each request with its own loading state. No failure is
 * ever reported to these callbacks, since each OnFailed only shows a fixed network-error toast;
 * findAuth alone parses its response and saves the result to preferences before calling back.
 */
package com.velvorio.tools;

import android.content.Context;

import com.velvorio.module_zz.business.landlord.bean.UpChaoqiBean;
import com.velvorio.module_zz.model.SmsRecordDTO;
import com.velvorio.module_zz.model.StringListModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUrlHC;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

/**
 * The only field is the shared instance, so each request's context and callbacks live only in the
 * anonymous HttpCallBack built for that call, and separate requests share nothing through this
 * object.
 */
public class ConnIntegrateUtils {
    /**
     * Shared instance, created on the first getInstance call and never reassigned or cleared
     * afterwards.
     */
    private static ConnIntegrateUtils instans;
    /**
     * The check outside the lock skips synchronisation once the instance exists; the second check
     * inside the lock means two threads that both pass the first check still run the constructor
     * only once.
     */
    public static ConnIntegrateUtils getInstance(){
        if(instans==null){
            synchronized (ConnIntegrateUtils.class){
                if(instans==null){
                    instans=new ConnIntegrateUtils();
                }
            }
        }
        return instans;
    }

    /**
     * app 获取当前登陆用户选择查看的城市
     * */
    public void getCurrentCityApp(Context context,final SuccessCall successCall){
        // Starts from the parameter set HttpUtils supplies and adds nothing, so the request
        // carries only what that helper already puts in.
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(context, HttpUrlC.getCurrentCityApp(), params, new HttpCallBack() {
            // Before and Finished are empty here, so this method has no loading hooks; the caller
            // learns of a result only through successCall, and learns nothing when the request
            // fails.
            @Override
            public void Before() {

            }

            @Override
            public void OnSucceess(String s) {
                // An exception thrown inside the caller's dataLoad, such as a parse error on an
                // unexpected response, is caught here, shown as a toast and printed, so it does
                // not leave OnSucceess by throwing.
                try{
                    successCall.dataLoad(s);
                }catch (Exception e){
                    ToastUtils.show(context,"报错app获取当前登录用户选择查看的城市");
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailed() {
                // Failure is not forwarded to successCall, so a caller waiting for data simply
                // never hears back; the user sees only this toast.
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {

            }
        });
    }
    /**
     * app 获取当前登陆用户可看城市
     * */
    public void getViewableCity(Context context,final SuccessCall successCall){
        // Same shape as getCurrentCityApp: base parameters only, empty loading hooks, and caller
        // exceptions in dataLoad turned into a toast.
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(context, HttpUrlC.getViewableCity(), params, new HttpCallBack() {
            @Override
            public void Before() {

            }

            @Override
            public void OnSucceess(String s) {
                try{
                    // Exceptions from the caller's handler end in a toast here rather than leaving
                    // OnSucceess.
                    successCall.dataLoad(s);
                }catch (Exception e){
                    ToastUtils.show(context,"报错获取当前登录用户可看城市");
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {

            }
        });
    }
    /**
     * 获取出租房的字典
     * */
    public void getRoomTypeZidian(Context context,String type,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        // The caller's type is sent unchanged under dtcode, so this one method serves every
        // dictionary the endpoint knows, chosen by the caller.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("dtcode",type);
        HttpUtils.get(context, HttpUrl.getOneLeaveDic(), params, new HttpCallBack() {
            @Override
            public void Before() {
                // before and finisheds are called with no null check, so callers must pass
                // non-null hooks, even no-op ones.
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                try{
                    // Caller exceptions are caught and shown as a toast, as in the two city
                    // lookups above.
                    successCall.dataLoad(s);
                }catch (Exception e){
                    ToastUtils.show(context,"报错获取数据字典");
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                // Pairs with before.befor above, letting the caller end whatever loading state it
                // began.
                finisheds.finish();
            }
        });
    }
    /**
     * 出租房分配删除
     *
     * */
    public void deleteRoomFenpei(Context context, String roomId, final SuccessCall successCall, final Before before, final Finisheds finisheds){
        // Sent as a POST with roomId as a form parameter, to an HttpUrlHC endpoint rather than one
        // of the HttpUrlC endpoints most other methods use.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("roomId", roomId);
        HttpUtils.post(context, HttpUrlHC.deleteRoom(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                try{
                    // An exception from the caller's handler is caught, toasted and printed
                    // instead of leaving OnSucceess.
                    successCall.dataLoad(s);
                }catch (Exception e){
                    ToastUtils.show(context,"报错获取数据字典");
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 管家分析设置
     *
     * */
    public void setGuanjia(Context context, HttpParams params, final SuccessCall successCall, final Before before, final Finisheds finisheds){
        // The caller builds the whole parameter set, so no defaults are added; unlike the methods
        // above, an exception thrown by dataLoad is not caught here and leaves OnSucceess.
        HttpUtils.get(context, HttpUrlC.stewardSet(), params, new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                // The raw response goes straight through; any parsing and error handling belong to
                // the caller.
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 获取我所在公司的信息
     *
     * */
    public void getMyCompanyInfo(Context context, HttpParams params, final SuccessCall successCall, final Before before, final Finisheds finisheds){
        // Caller-built parameters as in setGuanjia, but sent as a POST.
        HttpUtils.post(context, HttpUrlC.getMyCompanyInfo(), params, new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 数值数据获取
     *
     * */
    public void getSzType(Context context, HttpParams params, final SuccessCall successCall, final Before before, final Finisheds finisheds){
        // Caller-built parameters sent with GET to the column report endpoint; nothing is added or
        // checked here.
        HttpUtils.get(context, HttpUrlC.getColumnReport(), params, new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 获取出租房分配首页表格
     *
     * */
    public void getEmptyrmindList(Context context,String msg,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = HttpUtils.getHttpParams();
        // Always asks for page 1 with 7 rows, so a caller cannot page further or get more rows
        // through this method.
        params.put("pageNum",1);
        params.put("pageSize",7);
        HttpUtils.get(context,HttpUrlC.getEmptyrmindList(), params, new HttpCallBack() {
            @Override
            public void Before() {
                // Here each caller hook is wrapped in its own try/catch, so an exception while
                // starting or ending the loading state, or while handling data, is printed and
                // swallowed rather than leaving Before, OnSucceess or Finished by throwing.
                try{
                    before.befor();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnSucceess(String s) {
                try{
                    // Unlike getCurrentCityApp, a caller exception here is only printed, with no
                    // toast shown to the user.
                    successCall.dataLoad(s);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                try{
                    // Swallowing an exception here still lets the HTTP callback return normally
                    // after Finished.
                    finisheds.finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     *
     * 管家收益页面获取首页押金收益
     * */
    public void getDepositRecordReport(Context context,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams httpParams = HttpUtils.getHttpParams();
        // payStatus, type and depositType are fixed values, so every call asks for the same
        // filtered report and the caller has no way to vary them.
        httpParams.put("payStatus", 1);
        httpParams.put("type", 2);
        //押金管理
        httpParams.put("depositType", 1);
        // Each hook below is guarded as in getEmptyrmindList, so a caller exception is printed and
        // swallowed.
        HttpUtils.get(context,HttpUrlC.getDepositRecordReport(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                try{
                    before.befor();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnSucceess(String s) {
                try{
                    successCall.dataLoad(s);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                try{
                    finisheds.finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取公寓数据
     *
     * */
    public void findStore(Context context,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = HttpUtils.getHttpParams();
        // Base parameters only, sent to an HttpUrlW endpoint; hooks are forwarded without guards.
        HttpUtils.get(context,HttpUrlW.findStore(), params, new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 根据公寓ID获取业务员
     *
     * */
    public void selectUserByHousingId(Context context,String storeId,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = HttpUtils.getHttpParams();
        // The caller's storeId picks whose staff the endpoint returns; it is passed as given.
        params.put("storeId",storeId);
        HttpUtils.get(context,HttpUrlC.selectUserByHousingId(), params, new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                // Unguarded: an exception from the caller's handler leaves OnSucceess.
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 获取我的页面信息 根据不同的业务类型展示
     *
     * */
    public void getAppMsg(Context context,String bsId,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = HttpUtils.getHttpParams();
        // The caller's bsId goes out under the key id; the endpoint decides which page data that
        // selects.
        params.put("id",bsId);
        HttpUtils.get(context,HttpUrlC.getAppMsg(), params, new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 提供空置表格接口
     *
     * */
    public void getRoomVacancyTable(Context context,int dayType,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = HttpUtils.getHttpParams();
        // type 2 and page 1 of 300 rows are fixed; because dayType is a primitive int, vacancyDay
        // is always sent, and getRoomVacancyTable2 is the variant that can leave it out.
        params.put("type",2);
        params.put("pageNum",1);
        params.put("pageSize",300);
        params.put("vacancyDay",dayType);
        HttpUtils.get(context,HttpUrlC.getRoomVacancyTable(), params, new HttpCallBack() {
            @Override
            public void Before() {
                try{
                    // Guarded like getEmptyrmindList: a caller exception is printed and swallowed.
                    before.befor();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnSucceess(String s) {
                try{
                    successCall.dataLoad(s);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                try{
                    finisheds.finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 提供空置表格接口2
     *
     * */
    public void getRoomVacancyTable2(Context context,String bsType,String dianmian,String dayType,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("type",2);
        params.put("pageNum",1);
        params.put("pageSize",300);
        // Each optional filter is added only when non-null, so null leaves the key out entirely;
        // for example bsType null, dianmian "12" and dayType null send type, pageNum, pageSize and
        // storeId only.
        if(bsType!=null){
            params.put("businessType",bsType);
        }
        if(dianmian!=null){
            params.put("storeId",dianmian);
        }
        if(dayType!=null){
            // dayType is a string here and is sent as given, with no numeric check, unlike
            // exceedIncomeTable2 which parses its own dayType.
            params.put("vacancyDay",dayType);
        }
        // Shares the endpoint with getRoomVacancyTable; only the parameter set differs.
        HttpUtils.get(context,HttpUrlC.getRoomVacancyTable(), params, new HttpCallBack() {
            @Override
            public void Before() {
                try{
                    before.befor();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnSucceess(String s) {
                try{
                    successCall.dataLoad(s);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                try{
                    finisheds.finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     *绩效概况上半部分查询
     *
     * */
    public void getPerformance(Context c,int type,int time,int timeType,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        // Starts from an empty HttpParams rather than HttpUtils.getHttpParams, so whatever that
        // helper adds is not part of this request.
        HttpParams params = new HttpParams();
        // All three values come from the caller and are sent as given, with no range check.
        params.put("type",type);
        params.put("time",time);
        params.put("timeType",timeType);//查找月份
        HttpUtils.get(c,HttpUrlC.getPerformance(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     *绩效概况定金表格
     *
     * */
    public void selectDingjin(Context c,int type,int time,int timeType,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        // Same type, time and timeType as getPerformance, plus a fixed pageNum, sent to a
        // different endpoint; again built from an empty HttpParams.
        HttpParams params = new HttpParams();
        params.put("pageNum",100);
        params.put("time",time);
        params.put("type",type);
        params.put("timeType",timeType);//查找月份
        HttpUtils.get(c,HttpUrlC.getEarnestPerformance(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }

    /**
     *绩效精准留客
     *
     * */
    public void getPerformances(Context c,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = new HttpParams();
        // Both values are fixed, so unlike getPerformance the caller cannot choose them; the
        // endpoint also differs from getPerformance.
        params.put("type",2);
        params.put("timeType",1);
        HttpUtils.get(c,HttpUrlC.getPerformances(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     *检查是否有新公告
     *
     * */
    public void checkNewNotice(Context c,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        // Sends an empty parameter set, without the base parameters from HttpUtils.
        HttpParams params = new HttpParams();
        HttpUtils.get(c,HttpUrlC.checkNewNotice(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                // The response string is passed on unread; deciding whether it means a new notice
                // is left to the caller.
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     *获取界面上方的公告
     *
     * */
    public void getNNewNotice(Context c,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        // Also built from an empty HttpParams with no parameters, against a different notice
        // endpoint than checkNewNotice.
        HttpParams params = new HttpParams();
        HttpUtils.get(c,HttpUrlC.getNNewNotice(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }

    /**
     *获取公告列表 "isRead",0,"month",0
     *
     * */
    public void getGGList(Context c,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = new HttpParams();
        // isRead 0 and month 0 with page 1 of 300 form the base that getGGList2 and getGGList3
        // repeat before adding their own filters.
        params.put("isRead",0);
        params.put("month",0);
        params.put("pageNum",1);
        params.put("pageSize",300);
        HttpUtils.get(c,HttpUrlC.getNoticeTable(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     *获取公告列表，通知类型为type
     *
     * */
    public void getGGList2(Context c,int type,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = new HttpParams();
        params.put("isRead",0);
        params.put("month",0);
        params.put("pageNum",1);
        params.put("pageSize",300);
        // The only difference from getGGList: the caller's type narrows the list to one notice
        // type.
        params.put("type",type);
        HttpUtils.get(c,HttpUrlC.getNoticeTable(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     *获取指定月份的公告列表
     *
     * */
    public void getGGList3(Context c,String moth,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = new HttpParams();
        params.put("isRead",0);
        params.put("month",0);
        params.put("pageNum",1);
        params.put("pageSize",300);
        // The caller's month string is sent unchanged under monthValue, with no format check.
        params.put("monthValue",moth);
        params.put("month",1);
        HttpUtils.get(c,HttpUrlC.getNoticeTable(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 根据id获取公告详情
     *
     * */
    public void getNoticeMsg(Context c,String id,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = new HttpParams();
        // The caller's id selects the notice; the detail comes back as the raw response string.
        params.put("id",id);
        HttpUtils.get(c,HttpUrlC.getNoticeMsg(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 获取二级管家类型
     *
     * */
    public void getHousekeeperList2(Context c,String type,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = new HttpParams();
        // The caller's type string goes out as businessType in a POST, built from an empty
        // HttpParams.
        params.put("businessType",type);
        HttpUtils.post(c,HttpUrlC.getHousekeeperList2(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 获取公司销售的电话
     *
     * */
    public void getCompanySale(Context c,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        // No parameters at all; the sales contact comes back in the raw response for the caller to
        // read.
        HttpParams params = new HttpParams();
        HttpUtils.get(c,HttpUrlC.getCompanySale(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 获取微信二维码
     *
     * */
    public void wechatFun(Context c,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        // No parameters; the response carrying the QR code data is passed on unread.
        HttpParams params = new HttpParams();
        HttpUtils.get(c,HttpUrlC.wechatFun(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     *  查询用户权限
     * */
    public void findAuth(final Context context, final quanxianCall qxCall){
        // Unlike the other requests, this response is parsed here and saved in preferences under
        // authList, so it can be read back later without another request.
        final HttpParams params=HttpUtils.getHttpParams();
        HttpUtils.get(context, HttpUrl.findAuth(), params, new HttpCallBack() {
            // No loading hooks, since findAuth takes only the permission callback.
            @Override
            public void Before() {

            }
            @Override
            public void OnSucceess(String s) {
                // Logs the raw permission response at debug level through Logger.
                Logger.d("===获取用户权限信息===="+s);
                StringListModel bean = GsonUtils.parseFromJson(s, StringListModel.class);
                // If parsing yields null, the stored authList is left as it was and qxCall is not
                // called.
                if(bean==null)return;
                "200".equals(bean.getCode());
                // A missing data list clears authList to an empty string and returns before
                // qxCall, so the caller is not notified in that case.
                if(bean.getData()==null){
                    PreferencesUtils.putString(context,"authList","");
                    return;
                }
                // 权限列表拼成 "|a|b|" 的形式保存
                String qxlist="";
                // The leading bar plus one bar after each entry puts every permission between two
                // bars: data ["view","edit"] gives "|view|edit|", and an empty list gives just
                // "|". A search for "|view|" therefore cannot match inside a longer name such as
                // "preview".
                qxlist+="|";
                for(String str:bean.getData()){
                    qxlist+=str;
                    qxlist+="|";
                }
                // The string is saved first and then handed to qxCall, so the callback receives
                // exactly the stored value.
                PreferencesUtils.putString(context,"authList",qxlist);
                qxCall.call(qxlist);
            }
            @Override
            public void OnFailed() {
                // On failure the stored authList stays unchanged and qxCall is not called.
                ToasterUtils.show("网络连接出错");
            }
            @Override
            public void Finished() {
            }
        });
    }
    /**
     *线上支付
     *
     * */
    public void paySmart(Context c,String data,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        // data is a ready-made request body posted as-is, not form parameters, so the caller must
        // build the whole body.
        HttpUtils.post(c,HttpUrlC.paySmart(),data,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     *线上支付成功的回调
     *
     * */
    public void callBack(Context c,String data,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        // The same raw-body POST as paySmart, sent to the endpoint that reports a finished online
        // payment.
        HttpUtils.post(c,HttpUrlC.callBack(),data,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 获取上传图片的token
     *
     * */
    public void getToken(Context c,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = HttpUtils.getHttpParams();
        // fileMark and fileType are fixed, so every token requested here is for the same upload
        // category, whatever the caller uploads.
        params.put("fileMark", "others");
        params.put("fileType ", "1");
        HttpUtils.get(c,HttpUrlC.getToken(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 超期收款表格接口
     *
     * */
    public void exceedIncomeTable(Context context, int dayType, final SuccessCall successCall, final Before before, final Finisheds finisheds){
        // Builds an UpChaoqiBean and posts it as Gson JSON instead of form parameters; page 1 of
        // 300 rows is fixed and dayType goes into overdue.
        UpChaoqiBean bean = new UpChaoqiBean();
        bean.setPageSize(300);
        bean.setPageNum(1);
        bean.setOverdue(dayType);
        // A new Gson is made on each call; by default Gson leaves out null fields, so bean fields
        // not set here are absent from the body.
        HttpUtils.post(context,HttpUrlC.exceedIncomeTable(), new Gson().toJson(bean), new HttpCallBack() {
            @Override
            public void Before() {
                try{
                    // Hooks are guarded here, so caller exceptions are printed and swallowed.
                    before.befor();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnSucceess(String s) {
                try{
                    successCall.dataLoad(s);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                try{
                    finisheds.finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 超期收款表格接口2
     *
     * */
    public void exceedIncomeTable2(Context context, String bsType, String dianmian, String dayType, final SuccessCall successCall, final Before before, final Finisheds finisheds){
        UpChaoqiBean bean = new UpChaoqiBean();
        bean.setPageSize(300);
        bean.setPageNum(1);
        // bsType and dayType must be numeric strings when non-null: Integer.parseInt throws
        // NumberFormatException on values such as "" or "7d" before any request is made, and
        // nothing here catches it, so it reaches the caller.
        if(bsType!=null){
            bean.setBusinessType(Integer.parseInt(bsType));
        }
        if(dianmian!=null){
            bean.setStoreId(dianmian);
        }
        // A null dayType becomes overdue 0, whereas a null bsType or dianmian leaves that field
        // unset; for example (null, null, "30") posts pageSize 300, pageNum 1 and overdue 30.
        if(dayType!=null){
            bean.setOverdue(Integer.parseInt(dayType));
        }else{
            bean.setOverdue(0);
        }
        // Same endpoint and guarded hooks as exceedIncomeTable; only the bean contents differ.
        HttpUtils.post(context,HttpUrlC.exceedIncomeTable(), new Gson().toJson(bean), new HttpCallBack() {
            @Override
            public void Before() {
                try{
                    before.befor();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnSucceess(String s) {
                try{
                    successCall.dataLoad(s);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                try{
                    finisheds.finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 检查是否已经申报管家列表
     *
     * */
    public void checkStewardDeclarat(Context context, final SuccessCall successCall, final Before before, final Finisheds finisheds){
        // Posts an empty string as the body, so the request carries no parameters of its own.
        HttpUtils.post(context,HttpUrlC.checkStewardDeclarat(), "", new HttpCallBack() {
            @Override
            public void Before() {
                try{
                    before.befor();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnSucceess(String s) {
                try{
                    // A caller exception is printed only, with no toast.
                    successCall.dataLoad(s);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                try{
                    finisheds.finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 获取保存管家名称
     *
     * */
    public void getStewardDeclarat(Context c,String decType,String guanjiaId,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("decType",decType);//1为个人  2 为团队
        // The caller's guanjiaId goes out under stewardId, next to decType.
        params.put("stewardId",guanjiaId);
        HttpUtils.get(c,HttpUrlC.getStewardDeclarat(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /*
     * 恢复丢失记录接口
     * */
    public void restore(Context c,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = HttpUtils.getHttpParams();
        // POST with only the base parameters from HttpUtils; the caller supplies nothing.
        HttpUtils.post(c,HttpUrlC.restore(),params,new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /*
     * 打开短信弹窗 传过来的是短信模板 incomeId是id
     * */
    public void smsIncomeContent(Context context, String bs,String incomeId,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = HttpUtils.getHttpParams();
        // businessType and incomeId pick the bill; the SMS text for the dialog comes back through
        // successCall unparsed.
        params.put("businessType",bs);
        params.put("incomeId",incomeId);
        HttpUtils.get(context,HttpUrlW.smsIncomeContent(), params, new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 点击发送 发送短信
     *
     * */
    public void sendSigle(Context context,String phone,String reciverName,String smsContent,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        // Packs phone, receiver name and message into an SmsRecordDTO posted as JSON; the text is
        // sent exactly as given, so any edits made in the dialog must already be in smsContent.
        SmsRecordDTO dto = new SmsRecordDTO();
        dto.setMobile(phone);
        dto.setReciverName(reciverName);
        dto.setSmsContent(smsContent);
        HttpUtils.post(context,HttpUrlW.sendSigle(),new Gson().toJson(dto),new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 微信更新账单
     *
     * */
    public void wechatUpdateIncome(Context context,String bs,String incomeId,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = HttpUtils.getHttpParams();
        // The same businessType and incomeId pair as smsIncomeContent, sent with GET to a
        // different endpoint.
        params.put("businessType",bs);
        params.put("incomeId",incomeId);
        HttpUtils.get(context,HttpUrlC.wechatUpdateIncome(), params, new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }
    /**
     * 首页审批查询总数
     *
     * */
    public void getApprovalTotal(Context context,final SuccessCall successCall,final Before before,final Finisheds finisheds){
        HttpParams params = HttpUtils.getHttpParams();
        // approvalStatus 0 is fixed, so the total always counts that one status and the caller
        // cannot ask for another.
        params.put("approvalStatus",0);
        HttpUtils.get(context,HttpUrlC.getApprovalTotal(), params, new HttpCallBack() {
            @Override
            public void Before() {
                before.befor();
            }

            @Override
            public void OnSucceess(String s) {
                successCall.dataLoad(s);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                finisheds.finish();
            }
        });
    }

    /**
     * Invoked from the HttpCallBack Before hook by most request methods here; the three methods
     * with empty Before hooks take no such callback.
     */
    public interface Before{
        public void befor();
    }
    /**
     * Invoked from the Finished hook, the counterpart to Before, so a caller can undo what it set
     * up there.
     */
    public interface Finisheds{
        public void finish();
    }
    /**
     * Receives the raw response body unparsed; every method except findAuth leaves parsing to the
     * implementation.
     */
    public interface SuccessCall{
        public void dataLoad(String datas);
    }
    //获取权限后回调
    public interface quanxianCall{
        /**
         * Receives the bar-delimited string built in findAuth, the same value saved under
         * authList.
         */
        public void call(String auth);
    }
}
