/*
 * A footer bar whose add button opens an attached popup of media types and forwards the picked
 * type to a listener. The popup object is created once per view and reused for every show. The
 * first construction, tracked by a stored "first_article" flag, opens it automatically. Choosing
 * an item dismisses the popup and then calls the listener.
 */
package com.renrilio.mediacomponent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.mediacomponent.R;
import com.lxj.xpopup.core.BasePopupView;

public class PublishArticleFooterView extends FrameLayout implements View.OnClickListener {
    private ImageButton addItemButton;
    /**
     * Null until the popup is first shown.
     */
    private BasePopupView popupView;
    private ShowAddItemType mediaChoicePopup;

    public PublishArticleFooterView(@NonNull Context context) {
        super(context);
        initView();
    }

    private MediaTypeListener mediaTypeListener;

    public interface MediaTypeListener {
        void onMediaChoice(int type);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_publish_aritcle_footer, this);
        addItemButton = findViewById(R.id.add_item);
        addItemButton.setOnClickListener(this);

        mediaChoicePopup = new ShowAddItemType(getContext());

        // The media type is 1 photo, 2 video, 3 text or 4 tracks, as assigned in ShowAddItemType.
        mediaChoicePopup.setOnMediaChoiceClick(mediaType -> {
            if (popupView != null) {
                popupView.dismiss();
            }
            if (mediaTypeListener != null) {
                mediaTypeListener.onMediaChoice(mediaType);
            }
        });

        PreferenceHelper preferenceHelper = new PreferenceHelper(BaseApplication.getAppContext(), "user_perferences");
        // A missing flag reads as true, so the popup shows once when no flag is stored; writing
        // false afterwards keeps later views from showing it.
        boolean isFirst = (Boolean) preferenceHelper.get("first_article", true);
        if (isFirst) {
            showAddItemPopup();
            preferenceHelper.put("first_article", false);
        }
    }

    private void showAddItemPopup() {
        // asCustom hands the builder's settings to mediaChoicePopup, so it must come after atView;
        // ShowAddItemType throws if neither an anchor view nor a touch point is set. Outside
        // touches are set not to dismiss it.
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(getContext());
        builder.atView(addItemButton);
        builder.hasShadowBg(true);
        builder.dismissOnTouchOutside(false);
        builder.asCustom(mediaChoicePopup);
        mediaChoicePopup.show();
        popupView = mediaChoicePopup;

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add_item) {
            showAddItemPopup();
        }
    }

    /**
     * Without a listener, choices still dismiss the popup but go nowhere.
     */
    public void setOnMediaTypeChoice(MediaTypeListener mediaTypeListener) {
        this.mediaTypeListener = mediaTypeListener;
    }

    public PublishArticleFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PublishArticleFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
