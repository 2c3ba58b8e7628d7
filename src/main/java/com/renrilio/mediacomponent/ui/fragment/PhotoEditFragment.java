/*
 * Hosts a tag-editing image view for one image described by a JSON string argument. initData
 * injects that string, and onViewCreated parses it with Gson into an ImageResource and shows it.
 * The ImageEditCallback methods let the host read back or replace the edited result. Tag deletions
 * from the view are forwarded to the hosting activity when it implements TagDeleteCallback.
 */
package com.renrilio.mediacomponent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.ui.BaseFragment;
import com.google.gson.reflect.TypeToken;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.basebean.share.TagBean;
import com.renrilio.goskibase.callback.TagDeleteCallback;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.callback.ImageEditCallback;
import com.renrilio.mediacomponent.databinding.PhotoEditBindingBase;
import com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel;

@Route(path = "/media/editphotofragment")
public class PhotoEditFragment extends BaseFragment<PhotoEditViewModel, PhotoEditBindingBase> implements ImageEditCallback, TagDeleteCallback {

    /**
     * JSON text of an ImageResource, set by ARouter.inject from the argument of the same name.
     */
    @Autowired
    String resource;
    /**
     * Set in onAttach only when the host activity implements TagDeleteCallback; onTagDelete
     * forwards each deletion to it.
     */
    private TagDeleteCallback onTagDeleteListener;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.media_fragment_photo_edit;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TagDeleteCallback) {
            onTagDeleteListener = (TagDeleteCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on resource having been injected in initData; when it is empty the image stays
        // blank and no delete listener is attached.
        if (TextUtils.isEmpty(resource)) {
            return;
        }
        binding.mTagImage.setTagDeleteListener(this);
        ImageResource origin = (ImageResource) JsonUtils.fromJson(resource, new TypeToken<ImageResource>(){}.getType());
        setImageResource(origin);
    }

    private void setImageResource(ImageResource resource) {
        if (binding != null && binding.mTagImage != null) {
            binding.mTagImage.setCurrentImageResource(resource);
        }
    }

    @Override
    public ImageResource getEditResult() {
        // While the view exists, its current state is the result, including tag edits; otherwise
        // the original argument is parsed again, and an empty argument yields null.
        if (binding != null && binding.mTagImage != null) {
            return binding.mTagImage.getCurrentImageResource();
        }
        String imageEditResource = getArguments().getString("resource");
        if (TextUtils.isEmpty(imageEditResource)) {
            return null;
        }
        return (ImageResource) JsonUtils.fromJson(imageEditResource, new TypeToken<ImageResource>(){}.getType());
    }

    @Override
    public void resetImageResource(ImageResource resource) {
        if (binding != null && binding.mTagImage != null) {
            binding.mTagImage.bindImageResource(resource);
        }
    }

    public void OnTagChoiced(String tag, int exerciseType) {
        if (binding == null || binding.mTagImage == null || TextUtils.isEmpty(tag)) {
            return;
        }
        // New tags start at position 0,0 with an empty string as the last argument.
        binding.mTagImage.addTag(exerciseType, tag, 0.0f, 0.0f, "");
    }

    @Override
    public void onTagDelete(TagBean deleteBean) {
        onTagDeleteListener.onTagDelete(deleteBean);
    }
}
