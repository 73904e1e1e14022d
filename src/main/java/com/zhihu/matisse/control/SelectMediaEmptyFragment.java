/*
 * A view-less helper fragment that launches the picker with the shared builder's options as soon
 * as it is created. It turns the picker's activity result into a call on the builder's listener.
 * Because options and listener are read from the MediaBuidler singleton, they must be set before
 * the fragment is added. After a result it removes itself, and onDestroy clears the listener.
 */
package com.zhihu.matisse.control;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.Glide4Engine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

/**
 * 空白的fragment，用于在activity进行startActivityResult回调接收
 */
public class SelectMediaEmptyFragment extends Fragment {
    public MediaBuidler mBuidler;
    public AppCompatActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mBuidler = MediaBuidler.getInstant();
        try {
            // If the host is not an AppCompatActivity the cast fails and mActivity stays null,
            // which later stops onActivityResult from removing this fragment.
            mActivity= (AppCompatActivity) getActivity();
        }catch (Exception e){

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A retained fragment does not go through onCreate again on rotation, so the picker is
        // launched only once per request.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        selectMedia();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The picker is launched once in onCreate, so recreating the view does not start it again.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void selectMedia() {
        Matisse matisse = Matisse.from(this);
        if(matisse==null){
            new IllegalAccessException("activity or fragmnet be null");
        }
        Filter filter = null;
        SelectionCreator creator = null;
        if (mBuidler.mediaType == MediaBuidler.MediaType.IMAGE) {
            creator = matisse.choose(MimeType.ofImage());
            filter = MediaBuidler.getPhotoFilter();
        } else if (mBuidler.mediaType == MediaBuidler.MediaType.VIDEO) {
            creator = matisse.choose(MimeType.ofVideo());
            filter = MediaBuidler.getVideoFilter();
        }
        // Numbered selection, a single media type on screen, 85 percent thumbnails and Glide
        // loading are fixed here. The internal code 1000 is what onActivityResult matches, while
        // the caller's own code travels separately in the builder.
        creator.countable(true)
                .maxSelectable(mBuidler.maxCount)
                .addFilter(filter)
                .showSingleMediaType(true)
                .thumbnailScale(0.85f)
                .capture(mBuidler.showCamera)
                .freeClip(mBuidler.freeClip)
                .useClip(mBuidler.enableClip)
                .clipShape(mBuidler.clipShape)
                .clipRatio(mBuidler.clipWidth, mBuidler.clipHeight)
                .captureStrategy(new CaptureStrategy(true, mBuidler.fileProvider))
                .imageEngine(new Glide4Engine())
                .forResult(1000);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results skip the callback but still reach the removal below.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (mBuidler.mSelectResultListener != null) {
                List<String> pathResult = Matisse.obtainPathResult(data);
                List<Uri> uriResult = Matisse.obtainResult(data);
                mBuidler.mSelectResultListener.onMediaSelectCallback(mBuidler.requestCode, uriResult, pathResult);//透传之用户定义的requestcode
            }
        }

        if (mActivity != null) {
            getFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();
            // Running pending transactions at once removes the fragment before this method
            // returns, rather than on a later frame.
            getFragmentManager().executePendingTransactions();
            //释放之前可能持有的选择媒体的activity的引用
            mActivity = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBuidler != null) {
            // Without this the shared singleton would keep the caller's listener alive after this
            // fragment is gone.
            mBuidler.mSelectResultListener = null;
        }
    }
}
