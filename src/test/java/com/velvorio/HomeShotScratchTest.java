package com.velvorio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velvorio.activity.LoginActivity;
import com.velvorio.module_all.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.LocalDate;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeShotScratchTest extends AppTestSupport {
    @Test
    public void shot() throws Exception {
        for (int n = 1; n <= 6; n++) {
            JsonObject o = new JsonObject();
            o.addProperty("companyId", "1"); o.addProperty("userId", "101"); o.addProperty("newsType", 3);
            o.addProperty("newsTypeName", "财务变更"); o.addProperty("newsContent", "西溪花园 3-201 租客张三 账单待审核 " + n);
            o.addProperty("newsStatus", 0); o.addProperty("createTime", "2024-05-0" + n + " 10:00:00");
            server.store().insert("news", o);
        }
        for (String id : new String[]{"101", "101", "102", "103"}) {
            JsonObject o = new JsonObject();
            o.addProperty("companyId", "1"); o.addProperty("salesmanId", id); o.addProperty("startTime", LocalDate.now().toString());
            server.store().insert("tenants", o);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("boss12345");
        login.findViewById(R.id.test_ll).performClick();
        login.findViewById(R.id.tv_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login);
        for (int i = 0; i < 100; i++) { idleFor(20); Thread.sleep(20); }
        EditText et = main.findViewById(R.id.et_search);
        et.requestFocus(); shadowOf(main).setCurrentFocus(et);
        et.setText("滨江");
        for (int i = 0; i < 50; i++) { idleFor(20); Thread.sleep(20); }
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1400);
        Bitmap b = Bitmap.createBitmap(720, 1400, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        View rv = main.findViewById(R.id.rv_search);
        for (View v = rv; v != null && v != root; v = (View) v.getParent()) System.out.println("SHOT " + v + " " + v.getWidth() + "x" + v.getHeight() + " bg=" + v.getBackground());
        try (FileOutputStream f = new FileOutputStream("/tmp/job8/home.png")) { b.compress(Bitmap.CompressFormat.PNG, 100, f); }
    }
}
