package update.callback;

import e.o.a.j.f_2;

import java.io.File;

public interface UpdateCallback{

    void onError(String errText);
    void onMessage(String msg);

    void onDownloaded(f_2 progress);
    void onFileReady(File file);
}
