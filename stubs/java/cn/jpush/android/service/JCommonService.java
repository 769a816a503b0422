// Stand-in for JPush (cn.jiguang.sdk:jpush): the push service the app declares; it accepts no
// binding and does no work.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
