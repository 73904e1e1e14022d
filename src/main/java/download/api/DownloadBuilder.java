package download.api;

import a.b.H;

import download.listener.Checkable;
import download.listener.HeaderProvider;
import download.listener.ItemListener;
import download.listener.NotificationFactory;
import download.listener.PermissionHandler;
import download.listener.RequestSender;

import e.v.a.d.b.e.r;

/**
 * Each setter returns a DownloadBuilder, so configuration calls can be chained.
 */
public interface DownloadBuilder {

    DownloadBuilder setConfig(@H e.v.a.a.a.d.a_2 config);

    /**
     * @param checkable {@link Checkable}
     * @return {@link DownloadBuilder}
     */
    DownloadBuilder setCancelChecker(@H Checkable checkable);

    /**
     * @param itemListener {@link ItemListener}
     * @return {@link DownloadBuilder}
     */
    DownloadBuilder setListener(@H ItemListener itemListener);

    /**
     * @param retryPolicy {@link RequestSender}
     * @return {@link DownloadBuilder}
     * @see RequestSender
     */
    DownloadBuilder setRetryPolicy(@H RequestSender retryPolicy);

    DownloadBuilder setPermissionHandler(@H PermissionHandler permissionHandler);

    DownloadBuilder setHeaderProvider(@H HeaderProvider headerProvider);

    DownloadBuilder setDialogFactory(@H NotificationFactory dialogFactory);

    DownloadBuilder setInstallChecker(r installChecker);

    /**
     * The tag is a plain String; nothing here constrains its value.
     */
    DownloadBuilder setTag(String tag);
}
