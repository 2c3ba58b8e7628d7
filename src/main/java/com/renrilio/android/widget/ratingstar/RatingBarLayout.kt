/*
 * Inflates a title, a RatingStarView and a label into this layout and keeps one RatingBarData in
 * step with the stars. setRatingBarData pushes a record into the views, while the listener
 * attached in initView sends each star change to onRatingChanged, which writes the whole-number
 * score back into that same record. The label for a score n is entry n - 1 of the
 * common_user_comment_value string array, so a score of 3 shows entry 2, and a score of 0 shows an
 * empty label. initView must run before either method, because both look their views up by id in
 * the inflated layout.
 */
package com.renrilio.android.widget.ratingstar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.renrilio.goskibase.R
import com.renrilio.goskibase.basebean.ratingbar.RatingBarData
import com.renrilio.goskibase.widget.ratingstar.RatingStarView

class RatingBarLayout : LinearLayout {
    /**
     * Holds empty strings until setRatingBarData is called; the record is kept by reference, so
     * later star changes also show up in the caller's object.
     */
    var mRatingBarData = RatingBarData("","","")
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * The attributes are ignored, so an instance inflated from XML is set up the same way as one
     * built in code.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context)

    fun setRatingBarData(data: RatingBarData){
        mRatingBarData = data
        val areaCommentTitle = findViewById<TextView>(R.id.areaCommentTitle)!!
        areaCommentTitle.text = data.name
        val skiareaCommentStart =
            findViewById<RatingStarView>(R.id.skiAreaCommentStart)!!
        // The value must parse as a number here, and again as a whole number below.
        skiareaCommentStart.setStar(data.value.toFloat())
        if(data.value.toInt() == 0){
            val skiAreaStartName = findViewById<TextView>(R.id.skiAreaStartName)!!
            skiAreaStartName.text = ""
        }else{
            // Scores below 1 fall back to the first label.
            val score = if (data.value.toInt() >= 1) data.value.toInt() else 1
            val titleArray: Array<String> =
                context.resources.getStringArray(R.array.common_user_comment_value)
            val skiAreaStartName = findViewById<TextView>(R.id.skiAreaStartName)!!
            skiAreaStartName.text = titleArray[score - 1]
        }

    }

    /**
     * Returns the stored instance itself, so it already holds any score the user has picked.
     */
    fun getRatingBarData() = mRatingBarData

    fun onRatingChanged(score: Float){
        val currentScore = score.toInt()
        // The fractional part is dropped, so 3.5 stars is stored as "3".
        mRatingBarData.value = currentScore.toString()
        if(currentScore == 0){
            val skiAreaStartName = findViewById<TextView>(R.id.skiAreaStartName)!!
            skiAreaStartName.text = ""
        }else{
            val titleArray: Array<String> =
                context.resources.getStringArray(R.array.common_user_comment_value)
            val skiAreaStartName = findViewById<TextView>(R.id.skiAreaStartName)!!
            skiAreaStartName.text = titleArray[currentScore - 1]
        }
    }

    fun initView(){
        val view: View = LayoutInflater.from(context).inflate(R.layout.common_layout_rating_bar, this)
        val imageView = view.findViewById(R.id.skiAreaCommentStart) as RatingStarView?
        imageView!!.setOnRatingChangeListener { score ->
            onRatingChanged(score)
        }
    }



}
