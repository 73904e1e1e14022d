/*
 * Runs sharing through the Umeng social SDK for one ShareRequest host, which supplies the
 * activity, platform, content, extras and callbacks. share2 chooses the path by share mode: mode 1
 * opens a bottom dialog or goes straight to shareByContent, which shares a web page, an image, or
 * a link fetched from the server; mode 2 clears any saved authorization and requests the user's
 * platform info. The object observes the host activity's lifecycle: pause hides the progress
 * dialog, and destroy cancels the tagged request and drops the host. The static helpers let other
 * classes reach the private steps.
 */
package com.cysarex.lib_share.control;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mrz.dialog.AndDialog;
import com.cysarex.lib_loading.view.JuHuaProgressDialog;
import com.cysarex.lib_share.R;
import com.cysarex.lib_share.data.ShareInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.lzy.okgo.OkGo;
import app.image.ToastUtils;
import app.share2.ShareAuthListener;
import app.share2.ShareDialogAdapter;
import app.share2.ShareExecuteListener;
import app.share2.ShareInfoCallback;
import app.share2.ShareListener;
import app.share2.ShareRequest;
import app.share2.ShareSdkConfig;
import app.share2.ShareStatusCallback;

public class ShareExecute implements LifecycleObserver {

    public static final String TAG = "ShareExecute";
    public ShareRequest host;
    /**
     * Both listeners get this object at field initialisation, before the constructor has set host.
     */
    public UMShareListener shareListener = new ShareExecuteListener(this);
    public UMAuthListener authListener = new ShareAuthListener(this);
    /**
     * Created on first use in showProgress and reused afterwards.
     */
    public JuHuaProgressDialog progressDialog;

    /**
     * host.getActivity() must not be null here, since the constructor registers on that activity's
     * lifecycle.
     */
    public ShareExecute(ShareRequest host) {
        this.host = host;
        registerLifecycle();
    }

    public static void handleShareInfo(ShareExecute execute, ShareInfo shareInfo) {
        execute.shareWithInfo(shareInfo);
    }

    public static ShareRequest hostOf(ShareExecute execute) {
        return execute.host;
    }

    public static void runShareByContent(ShareExecute execute) {
        execute.shareByContent();
    }

    public static void hideProgress(ShareExecute execute) {
        execute.dismissProgress();
    }

    public static void showFailToast(ShareExecute execute, String toastMsg) {
        execute.showToast(toastMsg);
    }


    /**
     * 请求获取分享信息(外链分享)
     */
    private void requestShareInfo() {
        SHARE_MEDIA platform = host.getPlatform();
        if (null == platform) {
            throw new NullPointerException("platform null");
        }
        // When no status callback is set, a missing app does not stop the flow; it goes on to
        // fetch share info.
        ShareStatusCallback statusCallback = host.getStatusCallback();
        //判断分享的平台是否安装
        if (!isPlatformInstalled(platform) && statusCallback != null) {
            //没安装获取失败
            String toastMsg = host.getActivity().getResources().getString(R.string.share_no_install);
            showToast(toastMsg);
            statusCallback.onFailure(platform, toastMsg);
            return;
        }
        // showProgress returns early on its own if the activity is gone or finishing.
        showProgress();
        if (host.getActivity() == null || host.getActivity().isFinishing())
            return;

        if (host.getStatusCallback() != null) {
            host.getStatusCallback().onStart();
        }
        // The tag matches cancelTag in onDestory, so destroying the activity cancels this request;
        // the host's extras are sent as the request params.
        OkGo.<ShareInfo>post("http://share.example/user/share_info")
                .tag("ShareExecute")
                .params(host.getExtras())
                .execute(new ShareInfoCallback(this, ShareInfo.class));
    }


    /**
     * 注册生命周期监听
     */
    private void registerLifecycle() {
        if (host != null) {
            host.getActivity().getLifecycle().addObserver(this);
        }

    }

    /**
     * 分享图片
     */
    private void shareImage() {
        if (host == null || host.getActivity() == null
                || host.getActivity().isFinishing())
            return;
        //分享
        AppCompatActivity context = host.getActivity();
        UMImage image = null;
        // An image URL wins over a file; with neither usable, nothing is shared and no progress is
        // shown.
        if (!TextUtils.isEmpty(host.getImageUrl())) {
            image = new UMImage(context, host.getImageUrl());
        } else if (host.getImageFile() != null && host.getImageFile().exists()) {
            image = new UMImage(context, host.getImageFile());
        }
        //真正开始分享
        if (image != null) {
            showProgress();
            new ShareAction(context)
                    .setPlatform(host.getPlatform())
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * 分享网页
     */
    private void shareWebPage() {
        if (host == null || host.getActivity() == null
                || host.getActivity().isFinishing())
            return;
        try {
            String targetUrl = host.getTargetUrl();
            // An empty target URL shares nothing.
            if (!TextUtils.isEmpty(targetUrl)) {
                UMWeb web = new UMWeb(targetUrl);
                web.setTitle(host.getTitle());
                web.setDescription(host.getContent());
                web.setThumb(new UMImage(host.getActivity(), host.getImageUrl()));
                new ShareAction(host.getActivity())
                        .withMedia(web)
                        .setPlatform(host.getPlatform())
                        .setCallback(shareListener)
                        .share();
            }
        } catch (Exception e) {
        }

    }

    private void showProgress() {
        if (host.getActivity() == null || host.getActivity().isFinishing()) {
            return;
        }
        // Built once and then reused for later shares.
        if (progressDialog == null) {
            progressDialog = new JuHuaProgressDialog(host.getActivity(), "");
        }
        progressDialog.showDialog();
    }

    // 有标题分享网页，没有图片时先请求分享信息，否则分享图片
    private void shareByContent() {
        // The order matters: a title always means a web page, even if images are set. With no
        // title, no URL and no file, the share info is fetched first. A file object that does not
        // exist still goes to shareImage, which then shares nothing.
        if (!TextUtils.isEmpty(host.getTitle())) {
            shareWebPage();
        } else if (TextUtils.isEmpty(host.getImageUrl()) && host.getImageFile() == null) {
            requestShareInfo();
        } else {
            shareImage();
        }

    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isDialogShowing()) {
            progressDialog.dismissDialog();
        }
    }

    private void showToast(String toastMsg) {
        // Failure messages, including the not-installed notice, appear only when the host enables
        // failure toasts.
        if (host.isShowFailToast()) {
            ToastUtils.showToast(toastMsg);
        }
    }

    private boolean isPlatformInstalled(SHARE_MEDIA platform) {
        if (platform != null) {
            // The argument only guards against null; the check itself uses the host's platform,
            // which is what both callers pass.
            return UMShareAPI.get(host.getActivity()).isInstall(host.getActivity(), host.getPlatform());
        }
        return false;
    }


    private void shareWithInfo(ShareInfo shareInfo) {
        if (shareInfo == null)
            return;
        ShareInfo.ResultBean result = shareInfo.result;
        if (result == null) {
            return;
        }
        AppCompatActivity activity = host.getActivity();
        UMWeb web = new UMWeb(result.url);
        // All four fields must be non-empty; for example, a result with an empty intro gets the
        // error toast and is not shared.
        if (TextUtils.isEmpty(result.title)
                || TextUtils.isEmpty(result.intro)
                || TextUtils.isEmpty(result.img)
                || TextUtils.isEmpty(result.url)) {
            //分享信息不完整
            showToast("分享信息错误");
            return;
        }
        web.setTitle(result.title);
        UMImage image = null;
        if (!TextUtils.isEmpty(result.img)) {
            image = new UMImage(activity, result.img);
        }
        if (image != null) {
            web.setThumb(image);
        }
        web.setDescription(result.intro);
        //开始分享
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(host.getPlatform())
                .setCallback(shareListener)
                .share();
    }


    /**
     * After this runs host is null, so any later method that reads host will throw a
     * NullPointerException.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestory() {
        if (host != null) {
            host.setActivity(null);
        }
        OkGo.getInstance().cancelTag("ShareExecute");
        host = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        dismissProgress();
        Log.d(TAG, "onPause: ");
    }

    public void showShareDialog() {
        // Opens a dialog built on the share_dialog_bottom_view layout, with a ShareDialogAdapter
        // that receives this object.
        AndDialog.a(host.getActivity())
                .b()
                .a(R.layout.share_dialog_bottom_view)
                .a(host.isShowSuccessToast())
                .b(host.isShowSuccessToast())
                .a(new ShareDialogAdapter(this))
                .a()
                .i();
    }


    // 分享方式：1 直接分享内容，2 授权后获取平台信息
    public void share2() {
        AppCompatActivity activity = host.getActivity();
        if (activity == null) {
            throw new IllegalStateException("context null");
        }
        // Any share mode other than 1 or 2 does nothing.
        if (host.getShareMode() == 1) {
            if (host.isShowLoading()) {
                showShareDialog();
            } else {
                shareByContent();
            }

        } else if (host.getShareMode() == 2) {
            authorizeAndShare(activity);
        }
    }

    private void authorizeAndShare(AppCompatActivity activity) {
        ShareListener shareListener = host.getShareListener();
        SHARE_MEDIA platform = host.getPlatform();
        // When the app is missing, the listener gets onError with code 0 and the not-installed
        // text.
        if (!isPlatformInstalled(platform)) {
            String toastMsg = host.getActivity().getResources().getString(R.string.share_no_install);
            showToast(toastMsg);
            if (shareListener != null) {
                shareListener.onError(platform, 0, new Throwable(toastMsg));
            }
            return;
        }
        // Without a share listener nothing further happens, and no progress is shown.
        if (shareListener != null) {
            showProgress();
            ShareSdkConfig.configure(activity);
            // Clearing the saved authorization first means getPlatformInfo starts from none.
            UMShareAPI.get(activity).deleteOauth(activity, platform, null);
            UMShareAPI.get(activity).getPlatformInfo(activity, platform, authListener);
        }
    }

}
