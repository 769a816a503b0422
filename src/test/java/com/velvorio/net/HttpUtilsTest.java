/*
 * Drives HttpUtils, OkGoCompat and YjwTools against the test server and checks which callbacks
 * fire, and in what order. Each test makes a request and blocks with waitUntil until the last
 * expected callback or side effect appears. It then asserts on the recorded sequence, the response
 * body, the preferences or the next started activity. The expired-session test relies on the saved
 * "token" preference, and the concurrent test saves a fresh login token there before its two
 * calls.
 */
package com.velvorio.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velvorio.AppTestSupport;
import com.velvorio.activity.LoginActivity;
import com.velvorio.module_zz.model.UserModel;
import com.velvorio.net.callback.BaseResultBean;
import com.velvorio.net.callback.QGFCallback;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.YjwTools;
import com.lzy.okgo.model.HttpParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The network layer's paths: an answer, no connection, and an expired session. */
public class HttpUtilsTest extends AppTestSupport {

    /** Records the callbacks in the order they come. */
    private static class Recorder implements HttpCallBack {
        /**
         * Callback names in the order they arrived; tests compare the whole list, so a missing or
         * repeated callback fails just as a wrong order does.
         */
        final List<String> calls = new ArrayList<>();
        String body;

        @Override
        public void Before() {
            calls.add("Before");
        }

        @Override
        public void OnSucceess(String result) {
            calls.add("OnSucceess");
            // Keeps the success payload so a test can read fields from it, as the concurrent test
            // does for the token.
            body = result;
        }

        @Override
        public void OnFailed() {
            calls.add("OnFailed");
        }

        @Override
        public void Finished() {
            calls.add("Finished");
        }
    }

    @Test
    public void anAnswerReachesTheCallerBetweenBeforeAndFinished() {
        Recorder recorder = new Recorder();
        HttpParams params = new HttpParams();
        params.put("account", "13800000001");
        params.put("password", "boss12345");
        HttpUtils.post(RuntimeEnvironment.getApplication(), HttpUrl.getLogin(), params, recorder);
        // Finished is the last entry of every expected sequence, so waiting for it means the list
        // is complete before it is compared.
        waitUntil(() -> recorder.calls.contains("Finished"));

        assertEquals(List.of("Before", "OnSucceess", "Finished"), recorder.calls);
        assertTrue(recorder.body.contains("\"code\":\"200\""));
    }

    @Test
    public void noConnectionIsReportedAsAFailure() {
        Recorder recorder = new Recorder();
        // The test expects nothing to listen on loopback port 1, so the refused connection must
        // surface as OnFailed between Before and Finished.
        HttpUtils.get(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/doLogin", HttpUtils.getHttpParams(), recorder);
        waitUntil(() -> recorder.calls.contains("Finished"));

        assertEquals(List.of("Before", "OnFailed", "Finished"), recorder.calls);
    }

    @Test
    public void anExpiredSessionSignsOutAndOpensLogin() {
        // A token the server will not accept, so the current-user request comes back as a lost
        // session.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "no-longer-valid");
        Recorder recorder = new Recorder();
        HttpUtils.get(RuntimeEnvironment.getApplication(), HttpUrl.getLoginUser(), HttpUtils.getHttpParams(), recorder);
        waitUntil(() -> recorder.calls.contains("Finished"));

        // Neither OnSucceess nor OnFailed is expected here: the caller sees only Before and
        // Finished, while the sign-out shows in the started login screen and the cleared token.
        assertEquals(List.of("Before", "Finished"), recorder.calls);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("4", login.getStringExtra("action"));
        assertEquals("", PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", ""));
    }

    @Test
    public void theTypedLayerHandsOnDataOrShowsTheServersRefusal() {
        List<String> tokens = new ArrayList<>();
        QGFCallback<UserModel.DataBean> callback = new QGFCallback<UserModel.DataBean>() {
            @Override
            public void onResponseSuccess(BaseResultBean<UserModel.DataBean> resultBean, UserModel.DataBean data) {
                tokens.add(data.getToken());
            }
        };
        HttpParams wrong = new HttpParams();
        wrong.put("account", "13800000002");
        wrong.put("password", "wrong12345");
        // The wrong password must reach no onResponseSuccess; the refusal shows as a toast
        // instead, and only the start of that toast is checked.
        OkGoCompat.post(RuntimeEnvironment.getApplication(), HttpUrl.getLogin(), wrong, callback);
        waitUntil(() -> lastToast() != null);
        assertTrue(lastToast().startsWith("账号或密码错误"));
        assertTrue(tokens.isEmpty());

        HttpParams right = new HttpParams();
        right.put("account", "13800000002");
        right.put("password", "agent12345");
        OkGoCompat.post(RuntimeEnvironment.getApplication(), HttpUrl.getLogin(), right, callback);
        // The same callback object serves both calls, so a list holding one token shows that only
        // the second call delivered data.
        waitUntil(() -> !tokens.isEmpty());
        assertTrue(tokens.get(0).length() > 0);
    }

    @Test
    public void onlyTheSessionCodesCountAsSignedOut() {
        // Pins isLoginOut as it stands: false for code 99999 and for code 300 with message
        // NOT_LOGIN, and true for code 300 with another message, for code 200 and for an empty
        // string.
        assertFalse(HttpUtils.isLoginOut("{\"code\":\"99999\",\"message\":\"x\"}"));
        assertFalse(HttpUtils.isLoginOut("{\"code\":\"300\",\"message\":\"NOT_LOGIN\"}"));
        assertTrue(HttpUtils.isLoginOut("{\"code\":\"300\",\"message\":\"库存不足\"}"));
        assertTrue(HttpUtils.isLoginOut("{\"code\":\"200\",\"message\":\"ok\"}"));
        assertTrue(HttpUtils.isLoginOut(""));
    }

    @Test
    public void twoUsageChecksUnderWayAtOnceEachAnswerTheirOwnCaller() {
        Recorder login = new Recorder();
        HttpParams params = new HttpParams();
        params.put("account", "13800000001");
        params.put("password", "boss12345");
        HttpUtils.post(RuntimeEnvironment.getApplication(), HttpUrl.getLogin(), params, login);
        waitUntil(() -> login.calls.contains("Finished"));
        // Reads the token out of the login body and saves it, so the two usage calls that follow
        // carry it.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token",
                GsonUtils.parseFromJson(login.body, UserModel.class).getData().getToken());

        // The SMS balance, then the contract balance before the first answer came.
        List<String> answered = new ArrayList<>();
        YjwTools.getCompanyUse(RuntimeEnvironment.getApplication(), 1, "surplusSmsNum", use -> answered.add("sms"));
        // Started before the first call has answered, so both requests are in flight at once, and
        // each lambda must be called for its own request.
        YjwTools.getCompanyUse(RuntimeEnvironment.getApplication(), 1, "surplusElectronicsContract", use -> answered.add("contract"));
        waitUntil(() -> answered.size() == 2);
        // Order is not asserted, since either answer may come first; the message lists what
        // actually arrived if one answer is missing or doubled.
        assertTrue(answered.toString(), answered.containsAll(List.of("sms", "contract")));
    }
}
