package com.velvorio.smoke;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velvorio.AppTestSupport;
import com.velvorio.activity.LoginActivity;
import com.velvorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/** Throw-away smoke run (not a CI test): opens every activity of the manifest. */
public class OpenEveryScreenSmoke extends AppTestSupport {

    static String describe(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        String frame = "?";
        for (Throwable x = root; x != null; x = x == x.getCause() ? null : x.getCause()) {
            for (StackTraceElement e : x.getStackTrace()) {
                if (e.getClassName().startsWith("com.velvorio") && !e.getClassName().startsWith("com.velvorio.smoke")) {
                    frame = e.toString();
                    break;
                }
            }
            if (!"?".equals(frame)) break;
        }
        if ("?".equals(frame)) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().startsWith("com.velvorio") && !e.getClassName().startsWith("com.velvorio.smoke")) {
                    frame = e.toString();
                    break;
                }
            }
        }
        String top = root == t ? "" : " [top " + t.getClass().getSimpleName() + ": " + String.valueOf(t.getMessage()).split("\n")[0] + "]";
        return root.getClass().getSimpleName() + ": " + String.valueOf(root.getMessage()).split("\n")[0] + " @ " + frame + top;
    }

    static java.io.Serializable obj(String cls) {
        try { return (java.io.Serializable) Class.forName(cls).getDeclaredConstructor().newInstance(); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    static final String M = "com.velvorio.module_zz.model.";
    static final java.util.Map<String, java.util.function.Consumer<Intent>> EXTRAS = new java.util.HashMap<>();
    static {
        EXTRAS.put("LoginWActivity", i -> i.putExtra("type", "用户协议").putExtra("msgContent", "x"));
        EXTRAS.put("LookPhotoAcitivity", i -> { android.os.Bundle b = new android.os.Bundle(); b.putStringArrayList("pathList", new ArrayList<>(java.util.Arrays.asList("http://127.0.0.1/a.png"))); i.putExtras(b); });
        EXTRAS.put("AddDeliverPictureNewActivity", i -> i.putExtra("options", obj(M + "ChildOptionsModel")).putExtra("type", 1));
        EXTRAS.put("QtgAddDeliverPictureActivity", i -> i.putExtra("options", obj(M + "ChildOptionsModel")).putExtra("type", 1));
        EXTRAS.put("LandRoomListDecImageActivity", i -> i.putExtra("type", "room").putExtra("id", "1").putExtra("companyId", "1"));
        EXTRAS.put("LandRoomToBeWithDjActivity", i -> i.putExtra("name", "设为冻结").putExtra("landlord", obj("com.velvorio.module_all.bean.DetailsBean$DataBean")));
        EXTRAS.put("SetLockListNewActivity", i -> i.putExtra("msgResult", "房间").putExtra("housingId", "1").putExtra("roomId", "1").putExtra("title", "智能门锁"));
        EXTRAS.put("IntelligentLockJlActivity", i -> i.putExtra("msgResult", "房间").putExtra("housingId", "1").putExtra("roomId", "1").putExtra("title", "智能门锁"));
        EXTRAS.put("LandRoomDecQtDjjlDecNewActivity", i -> i.putExtra("landlord", obj("com.velvorio.module_all.bean.DetailsBean$DataBean")).putExtra("earnestId", "1").putExtra("roomId", "1"));
        EXTRAS.put("QtgLandRoomDecQtDjjlDecNewActivity", i -> i.putExtra("landlord", obj("com.velvorio.module_all.bean.DetailsBean$DataBean")).putExtra("earnestId", "1").putExtra("roomId", "1"));
        EXTRAS.put("QtgLandRoomDecQtJlActivity", i -> i.putExtra("msg", "电子合同").putExtra("LandRoomListDecModel", obj(M + "LandRoomListDecModel")).putExtra("ListDecRoomModel", obj(M + "ListDecRoomModel")));
        for (String a : new String[]{"SpTenantNewRoomApprovelActivity", "SpTenantCheckOutApprovelActivity", "SpTenantDeliverApprovelActivity", "SpTenantDepositApprovelActivity", "SpTenantDiscountApprovelActivity", "SpTenantRenewalApprovelActivity", "LordTenantCheckOutlApprovalActivity", "LordTenantNewHouseApprovalActivity", "LordTenantRenewalApprovalActivity"}) {
            EXTRAS.put(a, i -> { java.io.Serializable vo = obj(M + "ApprovalBusinessVO");
                try { for (String f : new String[]{"sourceId", "housingId", "roomId", "id", "tenantsId"}) { try { java.lang.reflect.Field fd = vo.getClass().getDeclaredField(f); fd.setAccessible(true); if (fd.getType() == String.class) fd.set(vo, "1"); } catch (NoSuchFieldException ignored) { } } } catch (Exception e) { throw new RuntimeException(e); }
                i.putExtra("ApprovalBusinessVO", vo).putExtra("user", "张三").putExtra("approvalStatus", "0").putExtra("time", "2026-12-01").putExtra("type", "0"); });
        }
        for (String a : new String[]{"QtgETenantContractActivity", "ETenantContractActivity", "ETenantContractNewOneActivity", "ClueETenantContractActivity"}) {
            EXTRAS.put(a, i -> i.putExtra("pos", "签署合同").putExtra("housingId", "1").putExtra("tenantsId", "1").putExtra("contractId", "1"));
        }
        EXTRAS.put("QtgDjjlBjDetailActivity", i -> i.putExtra("EarnestRoomVO", obj(M + "EarnestRoomVO")));
        EXTRAS.put("RemarkDetailActivity", i -> i.putExtra("AgentRoomRemarkVO", obj("com.velvorio.module_qtg.business.room.remark.model.AgentRoomRemarkVO")));
        EXTRAS.put("TenantLordPipelineActivity", i -> i.putExtra("UpdateBillStatusDTO", obj(M + "UpdateBillStatusDTO")).putExtra("EditorFinanceDTO", obj(M + "EditorFinanceDTO")).putExtra("housingId", "1").putExtra("msg", "x"));
        EXTRAS.put("LandlordOrderWaterActivity", i -> i.putExtra("data", obj(M + "CommonEditor")).putExtra("housingId", "1"));
        EXTRAS.put("AchievementActivity", i -> i.putExtra("select", "by,sf").putExtra("time", 1));
        EXTRAS.put("AddTenantActivity", i -> i.putExtra("msg", "转为签约"));
        EXTRAS.put("ImageIdentifyActivity", i -> i.putExtra("type", "房间"));
        EXTRAS.put("LandRoomDecQtJlActivity", i -> i.putExtra("msg", "电子合同"));
        EXTRAS.put("LandlordAndRoomSearchOneActivity", i -> i.putExtra("msg", "房间"));
        EXTRAS.put("UpdateCheckOutTenantActivity", i -> i.putExtra("type", "修改退房"));
        EXTRAS.put("QtgUpdateCheckOutTenantActivity", i -> i.putExtra("type", "修改退房"));
        EXTRAS.put("FinanceDetailsActivity", i -> i.putExtra("financeType", "详情"));
        EXTRAS.put("RepairAddShActivity", i -> i.putExtra("msgTitle", "审核维修"));
        EXTRAS.put("CreateTenantBillActivity", i -> i.putExtra("type", "update"));
        EXTRAS.put("QtgLandRoomDecQtJlActivity", i -> i.putExtra("msg", "电子合同").putExtra("LandRoomListDecModel", dataBean()).putExtra("ListDecRoomModel", dataBean()));
        EXTRAS.put("LandRoomDecQtDjjlDecNewActivity", i -> i.putExtra("landlord", dataBean()).putExtra("earnestId", "1").putExtra("roomId", "1").putExtra("storeId", "1"));
        EXTRAS.put("QtgLandRoomDecQtDjjlDecNewActivity", i -> i.putExtra("landlord", dataBean()).putExtra("earnestId", "1").putExtra("roomId", "1").putExtra("storeId", "1"));
        EXTRAS.put("AddDeliverPictureNewActivity", i -> i.putExtra("options", new com.velvorio.module_zz.model.ChildOptionsModel(new ArrayList<>())).putExtra("type", 1));
        EXTRAS.put("QtgAddDeliverPictureActivity", i -> i.putExtra("options", new com.velvorio.module_zz.model.ChildOptionsModel(new ArrayList<>())).putExtra("type", 1));
    }

    /** A room/house record with its house and house info, as the room screens pass it. */
    static java.io.Serializable dataBean() {
        com.velvorio.module_all.bean.DetailsBean.DataBean d = new com.velvorio.module_all.bean.DetailsBean.DataBean();
        try {
            for (java.lang.reflect.Method m : d.getClass().getMethods()) {
                if (m.getName().startsWith("set") && m.getParameterCount() == 1) {
                    Class<?> t = m.getParameterTypes()[0];
                    if (t.getName().startsWith("com.velvorio") && !t.isEnum()) {
                        Object v = t.getDeclaredConstructor().newInstance();
                        for (java.lang.reflect.Method m2 : t.getMethods()) {
                            if (m2.getName().startsWith("set") && m2.getParameterCount() == 1 && m2.getParameterTypes()[0].getName().startsWith("com.velvorio")) {
                                try { m2.invoke(v, m2.getParameterTypes()[0].getDeclaredConstructor().newInstance()); } catch (Exception ignored) { }
                            }
                        }
                        m.invoke(d, v);
                    }
                }
            }
        } catch (Exception e) { throw new RuntimeException(e); }
        return d;
    }


    static String open(String name, java.util.function.Consumer<Intent> extras) {
            String result = null;
            ActivityController<? extends Activity> c = null;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
                if (extras != null) extras.accept(intent);
                c = Robolectric.buildActivity(cls, intent);
                c.setup();
                try { settle(); } catch (Throwable t) { result = "ASYNC " + describe(t); }
                if (result == null) {
                    View root = c.get().getWindow().getDecorView();
                    try {
                        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                        root.layout(0, 0, 720, 1280);
                    } catch (Throwable t) { result = "LAYOUT " + describe(t); }
                }
            } catch (Throwable t) {
                result = describe(t);
            }
            try { if (c != null) c.pause().stop().destroy(); } catch (Throwable ignored) { }
            try { settle(); } catch (Throwable ignored) { }
        return result;
    }

    @Test
    public void openEveryScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.et_name)).setText("13800000001");
        ((android.widget.EditText) login.findViewById(R.id.et_pwd)).setText("boss12345");
        login.findViewById(R.id.test_ll).performClick();
        login.findViewById(R.id.tv_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        try { follow(login); } catch (Throwable t) { System.out.println("SMOKE main after login: " + describe(t)); }

        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        Matcher m = Pattern.compile("<activity[^>]*?android:name=\"([^\"]+)\"", Pattern.DOTALL).matcher(manifest);
        List<String> names = new ArrayList<>();
        while (m.find()) {
            String n = m.group(1);
            if (n.startsWith(".")) n = "com.velvorio" + n;
            names.add(n);
        }
        String only = System.getenv("SMOKE_ONLY");
        int ok = 0, bad = 0;
        for (String name : names) {
            if (only != null && !only.isEmpty()) {
                boolean hit = false;
                for (String o : only.split(",")) if (name.endsWith("." + o) || name.equals(o)) hit = true;
                if (!hit) continue;
            }
            String result = open(name, null);
            String simple = name.substring(name.lastIndexOf('.') + 1);
            if (result != null && EXTRAS.containsKey(simple)) {
                String again = open(name, EXTRAS.get(simple));
                System.out.println("SMOKE RETRY " + name + " | " + (again == null ? "OK with extras" : again));
            }
            if (result == null) { ok++; System.out.println("SMOKE OK " + name); }
            else { bad++; System.out.println("SMOKE FAIL " + name + " | " + result); }
        }
        System.out.println("SMOKE ok=" + ok + " bad=" + bad);
    }
}
