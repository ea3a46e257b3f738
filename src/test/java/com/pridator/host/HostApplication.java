package com.pridator.host;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.pridator.commons.AbsMogoApplication;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The host car app's part, under Robolectric: it makes the route classes that arouter-compiler
 * generated known to ARouter, as ARouter's Gradle plugin does in the host's build (there are no
 * dex files to scan here), then starts ARouter.
 */
public class HostApplication extends AbsMogoApplication {
    private static final String ROUTES = Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$";

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(
                            ROUTES + "Root$$adas", ROUTES + "Providers$$adas",
                            ROUTES + "Root$$arouterapi", ROUTES + "Providers$$arouterapi")))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }
}
