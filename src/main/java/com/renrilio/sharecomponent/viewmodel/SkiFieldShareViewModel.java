/*
 * Drives one ski-field row. It fills observable display fields from the bean, and flags new photos
 * and new bought or favourited photos by comparing current counts and ids with values saved in
 * PreferenceHelper. Tapping photos saves the current count, clears the new-photo flag, logs an
 * analytics event and opens the field's photo screen. Tapping bought saves the ids read at
 * construction and opens the bought-photos screen. The show-more tap reports the current button
 * type to the listener and resets it to zero.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.bean.ItemTyped;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.basebean.share.ShareSkiFieldBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.sharecomponent.listener.ShowMoreListener;
import com.umeng.analytics.MobclickAgent;

public class SkiFieldShareViewModel extends BaseObservable implements ItemTyped {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> icon = new ObservableField<>("");
    public ObservableField<String> formattedName = new ObservableField<>("");
    public ObservableField<String> city = new ObservableField<>("");
    public ObservableField<String> bg = new ObservableField<>("");
    public ObservableField<String> showUpPhotos = new ObservableField<>("");
    public ObservableField<Boolean> hasShowUpPhotos = new ObservableField<>();
    public ObservableField<Boolean> hasPrinter = new ObservableField<>();
    public ObservableField<Boolean> visible = new ObservableField<>(false);

    public ObservableField<Boolean> hasCity = new ObservableField<>();
    public ObservableField<Boolean> hasNewPhotos = new ObservableField<>(false);
    public ObservableField<String> desc = new ObservableField<>("");
    public ObservableField<Boolean> hasNewBuy = new ObservableField<>(false);
    public ObservableField<Integer> moreCount = new ObservableField<>(0);
    public ObservableField<Boolean> titleVisible = new ObservableField<>(false);
    public ObservableField<String> photoCount = new ObservableField<>("0");

    public ShareSkiFieldBean data;
    private ShowMoreListener listener;

    private PreferenceHelper store;

    /**
     * Saved counts are keyed by field name plus this suffix, so two fields with the same name
     * share one saved count.
     */
    private String fieldCountKey = "fieldCount";//用于存储该雪场照片总数量，与后台返回的照片总数比较，看是否有新图片

    private long lastBuyId;
    private long lastFavId;


    public SkiFieldShareViewModel(ShareSkiFieldBean data, PreferenceHelper store, ShowMoreListener listener){
        this.data = data;
        this.store = store;
        this.listener = listener;

        String titleKey = data.getName() + fieldCountKey;
        // With no saved count the default 0 applies, so any field with photos starts flagged; a
        // saved 20 against 25 photos now also sets hasNewPhotos.
        long preCount = (Long) store.get(titleKey, 0L);
        hasNewPhotos.set(data.getPhoto() > preCount);

        icon.set(data.getIcon());
        formattedName.set(CommonUtils.removePrefixSymbol(data.getName()));
        // The title shows only when the formatted name is non-empty.
        titleVisible.set(!TextUtils.isEmpty(formattedName.get()));
        photoCount.set(String.valueOf(data.getPhoto()));
        desc.set(data.getDesc());
        hasPrinter.set(data.hasPrinter());

        if(!TextUtils.isEmpty(data.getCity())){
            city.set(data.getCity());
            hasCity.set(true);
        } else {
            city.set("");
            hasCity.set(false);
        }
        if(!TextUtils.isEmpty(data.getShowUpPhotos())){
            showUpPhotos.set(data.getShowUpPhotos());
            hasShowUpPhotos.set(true);
        } else {
            showUpPhotos.set("");
            hasShowUpPhotos.set(false);
        }

        // The account's latest bought and favourited photo ids are read once here and kept, so
        // onBoughtClick saves exactly the values that were compared.
        lastBuyId = Account.getCurrentAccount().getLastBuyPhotoId();
        lastFavId = Account.getCurrentAccount().getLastFavPhotoId();

        long lastBuyID = (Long) store.get("lastBuyPhotoID", 0L);
        long lastColPhotoID = (Long) store.get("lastColPhotoID", 0L);

        // Either id being newer than its saved value flags new purchases; a saved buy id of 100
        // against an account id of 105 sets it.
        hasNewBuy.set(lastBuyID < lastBuyId || lastColPhotoID < lastFavId);

        showUpPhotos.set(!TextUtils.isEmpty(data.getShowUpPhotos()) ? data.getShowUpPhotos() : "");
        if(!TextUtils.isEmpty(data.getShowUpPhotos())){
            hasShowUpPhotos.set(true);
        } else {
            hasShowUpPhotos.set(false);
        }
    }

    public String getBg(){
        return data.getBg();
    }

    public int getMoreCount() {
        return moreCount.get();
    }

    public void setMoreCount(int moreCount) {
    }

    /**
     * Sets what the row's right button does, reported back through onShowMoreClick: 1 expands the
     * ski-field rows, 2 collapses them, 0 offers nothing.
     */
    public void setRightButtonType(int type) {
        moreCount.set(type);
    }

    public String getTitle() {
        return title.get();
    }

    /**
     * Saving the current count before navigating keeps the flag off when the row is rebuilt, until
     * the bean's photo count grows past the saved one.
     */
    public void onPhotosClick(View view) {
        String titleKey = data.getName() + fieldCountKey;
        store.put(titleKey, data.getPhoto());
        hasNewPhotos.set(false);
        MobclickAgent.onEvent(view.getContext(), "v3_photos_list_" + data.getTid(), "时光-" + data.getName());
        ARouter.getInstance().build("/share/skifieldphotoactivity").withString("tag", data.getName()).navigation();
    }

    public void onShowMoreClick(View view) {
        // The listener must be non-null. After reporting, the type drops to 0, so the button
        // offers nothing until setRightButtonType is called again.
        listener.onShowMoreClick(moreCount.get());
        moreCount.set(0);
    }

    /**
     * Saving the ids read at construction keeps the new-purchase flag off for later rows unless
     * the account's ids grow.
     */
    public void onBoughtClick(View v){
        hasNewBuy.set(false);
        store.put("lastBuyPhotoID", lastBuyId);
        store.put("lastColPhotoID", lastFavId);
        ARouter.getInstance().build("/share/hadbuyphotoactivity").navigation();
    }

    @Override
    public int getItemType() {
        return 43;
    }
}
