/*
 * Initializes the vivo union and ad SDKs at app start and wraps the vivo exit dialog. initSDK
 * records privacy consent, then builds the ad config with a custom controller and starts the ad
 * manager. quit shows the SDK's exit dialog and ends the process on confirm; the other methods are
 * empty or return false.
 */
package com.evnelia.color.pixel.digit.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import androidx.annotation.NonNull;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SDKManager {
    public  static void initSDK(Application application){
        new VivoConfigInfo().setPassPrivacy(true);
        VivoUnionSDK.onPrivacyAgreed(application);

        // The controller supplies no IMEI or location, allows phone-state and external-write use,
        // and disallows location use.
        VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_MEDIA_ID") //String 分配的媒体appId
                .setCustomController(new VCustomController() {  //可以设置imei，具体位置信息等（可选）

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }
                }).build();

        // Both init callbacks are empty, so init success or failure has no effect here.
        VivoAdManager.getInstance().init(application, vAdConfig, new VInitCallback() {
            @Override  //初始化完成回调
            public void suceess() {
            }
            @Override  //初始化失败回调
            public void failed(@NonNull VivoAdError vivoAdError) {
            }
        });
    }

    public static void login(Activity activity){

    }

    public static void quit(Activity activity){
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // Killing the process after finish ends the app entirely rather than leaving it in
                // the background.
                activity.finish();
                Process.killProcess(Process.myPid());
            }

            @Override
            public void onExitCancel() {

            }
        });
    }

    /**
     * Both feature checks are hard-coded to false.
     */
    public static boolean isSupportLeisureSubject(){
       return false;
    }

    public static void jumpLeisureSubject() {
    }

    public static boolean isSupportSelfQuitDialog() {
        return false;
    }
}
