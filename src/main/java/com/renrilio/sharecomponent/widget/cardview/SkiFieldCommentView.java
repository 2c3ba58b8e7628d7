/*
 * Shows a ski-field rating card for a share: the rating's tag as a name, a star bar and a
 * one-decimal score averaged over four sub-scores. The whole card is hidden when the share carries
 * no rating data.
 */
package com.renrilio.sharecomponent.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.ratingbar.SkiFieldCommentData;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.widget.ratingstar.RatingStarView;
import com.renrilio.sharecomponent.R;

public class SkiFieldCommentView extends FrameLayout {
    TextView nameView;
    TextView scoreView;
    RatingStarView starView;

    public SkiFieldCommentView(Context context) {
        super(context);
        initViews();
    }

    public SkiFieldCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Both constructors run this, so the three child views exist before setSkiFieldComment is
     * called.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.share_layout_ski_field_comment,this);
        nameView = findViewById(R.id.ski_field_name);
        scoreView = findViewById(R.id.ski_field_score);
        starView = findViewById(R.id.ski_comment_star);
    }

    public void setSkiFieldComment(ShareDat shareDat){
        // A null share returns early and leaves the current visibility and texts as they were.
        if (shareDat == null){
            return;
        }
        SkiFieldCommentData commentData = shareDat.getDianping();
        if (commentData != null){
            setVisibility(VISIBLE);
            // This is the plain mean of the four sub-scores; for example 4, 5, 3 and 4 sum to 16,
            // and 16 / 4 gives 4.0.
            float count = (commentData.getInfrastructure() + commentData.getService() + commentData.getSnow() + commentData.getTeaching())*1.0f/4;
            String formatScore = CommonUtils.formatFloatOneDecimal(count);
            nameView.setText(commentData.getTag());
            // The stars take the value parsed back from the formatted string, so the bar and the
            // text show the same rounded number.
            starView.setStar(Float.valueOf(formatScore));
            scoreView.setText(formatScore);
        }else{
            setVisibility(GONE);
        }
    }
}
