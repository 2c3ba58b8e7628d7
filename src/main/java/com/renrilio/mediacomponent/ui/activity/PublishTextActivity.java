/*
 * Text-entry screen at route /media/userInput. It preloads the injected content and returns the
 * submitted text to its caller as the "content" result extra. It can also open the person search
 * and append the chosen names as @mentions. initData injects before reading content, and
 * initObserve then ties view-model events to the result and to navigation.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.PublishTextBinding;
import com.renrilio.mediacomponent.viewmodel.PublishTextViewModel;

import java.util.ArrayList;

@Route(path = "/media/userInput")
public class PublishTextActivity extends GsBaseActivity<PublishTextViewModel, PublishTextBinding> {
    private static final int REQUEST_SEARCH_PEOPLE = 1001;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_publish_text;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Autowired
    public String content;

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(content)) {
            viewModel.setText(content);
            binding.editText.setText(content);
            // The cursor is placed at the end so typing continues after the preloaded text.
            binding.editText.setSelection(content.length());
        }
        initObserve();
    }

    public void initObserve() {
        // Any submitted value ends the screen with RESULT_OK and returns that value.
        viewModel.getSubmittedText().observe(this, s -> {
            Intent intent = new Intent();
            intent.putExtra("content", s);
            setResult(RESULT_OK, intent);
            finish();
        });

        viewModel.getCloseEvent().observe(this, b -> {
            // A true close event opens the person search instead of closing the screen.
            if (b) {
                ARouter.getInstance().build("/media/searchperson").navigation(this, REQUEST_SEARCH_PEOPLE);
            }
        });
    }

    @Override
    public void observerNetWorkState(NetType state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_SEARCH_PEOPLE && resultCode == RESULT_OK) {
            ArrayList<String> strings = intent.getStringArrayListExtra("result");
            if (strings != null && strings.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (String str : strings) {
                    stringBuffer.append("@");
                    stringBuffer.append(str);
                    stringBuffer.append(" ");
                }
                // The index is computed before appending and equals the new text length. For
                // example, "hi" plus ["ann"] gives 2 + 5 = 7, so the cursor lands after "@ann ".
                // Unlike the photo screen, mentions always go at the end, not at the cursor.
                int index = binding.editText.getText().toString().length() + stringBuffer.length();

                binding.editText.append(stringBuffer.toString());
                binding.editText.setSelection(index);
            }
        }
    }
}
