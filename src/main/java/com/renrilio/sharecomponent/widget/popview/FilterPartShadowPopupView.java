/*
 * Sort-order picker in a partial-shadow popup. When the radio group's checked button changes, a
 * sort key and the button's text go to the listener and the popup closes.
 */
package com.renrilio.sharecomponent.widget.popview;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.listener.KeyValueListener;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class FilterPartShadowPopupView extends PartShadowPopupView implements RadioGroup.OnCheckedChangeListener {
    RadioGroup radioGroup;

    private KeyValueListener listener;

    public FilterPartShadowPopupView(Context context, KeyValueListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_layout_ski_filed_filter;
    }

    /**
     * Maps the checked id to a key: good gives "score", hot gives "popularity" and recent gives
     * "lately", while any other id gives an empty key. With no listener the popup just closes.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (listener != null) {
            String  sortKey = "";
            if (i == R.id.filter_good) {
                sortKey = "score";
            } else if (i == R.id.filter_hot) {
                sortKey = "popularity";
            } else if (i == R.id.filter_recent) {
                sortKey = "lately";
            }
            listener.onKeyValueSet(sortKey, ((RadioButton) radioGroup.findViewById(i)).getText().toString());
        }
        dismiss();
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setFilterChangeListener(KeyValueListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        radioGroup = (RadioGroup) findViewById(R.id.radio_layout);

        // Set once the layout exists in onCreate. RadioGroup reports only changes, so tapping the
        // button that is already checked does nothing.
        radioGroup.setOnCheckedChangeListener(this);
    }
}
