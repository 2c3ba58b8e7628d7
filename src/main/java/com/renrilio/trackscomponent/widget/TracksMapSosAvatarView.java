/*
 * Map marker inflated from tracks_map_sos_avtar_layout that shows only a skier's name row and time
 * text, filled by setData and with no avatar image.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilio.goskibase.basebean.tracks.TracksSynData;
import com.renrilio.trackscomponent.R;

public class TracksMapSosAvatarView extends FrameLayout {
    TextView userNameView ;
    TextView speedView ;
    LinearLayout userNameLayout;
    public TracksMapSosAvatarView(Context context) {
        super(context);
        initView();
    }
    public TracksMapSosAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.tracks_map_sos_avtar_layout,this);
        userNameView = findViewById(R.id.user_name);
        speedView = findViewById(R.id.tracks_speed);
        userNameLayout = findViewById(R.id.user_name_layout);
    }

    /**
     * 绑定滑手数据
     */
    public void setData(TracksSynData tracksSynData){
        // Null data hides the whole view, and setData never sets the view back to visible. Binding
        // null and then real data therefore leaves it hidden.
        if(tracksSynData!=null){
            userNameLayout.setVisibility(VISIBLE);
            userNameView.setText(tracksSynData.getUserName());
            // An empty time text hides the time line; otherwise only the text changes.
            if(!TextUtils.isEmpty(tracksSynData.getTimeRuler())){
                speedView.setText(tracksSynData.getTimeRuler());
            }else{
                speedView.setVisibility(GONE);
            }
        }else{
            setVisibility(GONE);
        }
    }
}
