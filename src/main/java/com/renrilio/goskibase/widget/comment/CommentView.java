/*
 * Builds a comment input bar that switches between an idle layout and an edit layout as the soft
 * keyboard or emoji panel appears. initViews inflates the layout, wires every button to onClick,
 * hosts the emoji fragment and registers a global-layout listener on the activity's decor view. On
 * each layout pass that listener measures how much of the window is left out of the visible frame.
 * When the keyboard or emoji panel is showing and the top bar is GONE, it runs showCommentBar;
 * otherwise it runs restoreLayout. The emojiShown flag is shared between the click handling and
 * that listener, so opening the emoji panel, which hides the keyboard, keeps the edit layout in
 * place.
 */
package com.renrilio.goskibase.widget.comment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.renrilio.goskibase.R;
import com.renrilio.goskibase.widget.emojicon.EmojiconEditText;
import com.renrilio.goskibase.widget.emojicon.EmojiconGsGridFragment;
import com.renrilio.goskibase.widget.emojicon.EmojiconsGsFragment;
import com.renrilio.goskibase.widget.emojicon.emoji.Emojicon;

/**
 * Acts as its own click listener for every bar button and as the backspace and emoji-click
 * listener for the emoji fragment.
 */
public class CommentView extends FrameLayout implements View.OnClickListener, EmojiconsGsFragment.OnEmojiconBackspaceClickedListener, EmojiconGsGridFragment.OnEmojiconClickedListener {
    /**
     * Top bar shown in edit mode; the layout listener checks whether it is GONE to decide whether
     * edit mode still has to be entered.
     */
    private RelativeLayout topLayout;
    /**
     * Group of action buttons that shrinks away in edit mode and comes back in restoreLayout; in
     * idle mode the input field is anchored to its left.
     */
    private LinearLayout commentLayout;
    private ImageView emojiIcon;
    private ImageView takePhotoIcon;
    private ImageView photoIcon;
    private ImageView keyboardIcon;
    private ImageView priseIcon;
    private ImageView favoritesIcon;
    private ImageView shareIcon;
    private EmojiconEditText inputEditText;
    private CommentActionListener eventListener;
    private FrameLayout emojiLayout;
    /**
     * Placeholder that is given focus at start and when the keyboard button is pressed, drawing
     * focus away from the input field.
     */
    private FrameLayout focusLayout;
    /**
     * True between showEmojiPanel and hideEmojiPanel; while true, the layout listener keeps edit
     * mode even with the keyboard hidden.
     */
    private boolean emojiShown = false;
    /**
     * Emoji picker created in setupEmojiFragment and placed into layout_emoji.
     */
    EmojiconsGsFragment emojiFragment;

    /**
     * Makes the view focusable and asks for focus; it is used on the placeholder so that the input
     * field stops holding focus.
     */
    private void focusView(View view) {
        view.setFocusable(true);
        view.requestFocus();
        view.setFocusableInTouchMode(true);
    }

    /**
     * Used when the view is built in code; all inflation and wiring happen in initViews, the same
     * as in the attribute constructor.
     */
    public CommentView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflates with attachToRoot set, so the layout's views become children of this FrameLayout
     * and findViewById on this view finds them; a second call would add another copy of the
     * layout.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_layout_comment_view, this, true);
        topLayout = findViewById(R.id.comment_top_layout);
        commentLayout = findViewById(R.id.comment_layout);
        emojiIcon = findViewById(R.id.emoji_icon);
        emojiIcon.setOnClickListener(this);
        takePhotoIcon = findViewById(R.id.take_photo_icon);
        takePhotoIcon.setOnClickListener(this);
        photoIcon = findViewById(R.id.photo_icon);
        photoIcon.setOnClickListener(this);
        keyboardIcon = findViewById(R.id.keyboard_icon);
        keyboardIcon.setOnClickListener(this);
        sendIcon = findViewById(R.id.comment_send);
        sendIcon.setOnClickListener(this);
        priseIcon = findViewById(R.id.comment_prise);
        priseIcon.setOnClickListener(this);
        favoritesIcon = findViewById(R.id.comment_favorites);
        favoritesIcon.setOnClickListener(this);
        shareIcon = findViewById(R.id.comment_share);
        shareIcon.setOnClickListener(this);
        inputEditText = findViewById(R.id.input_comment);
        focusLayout = findViewById(R.id.focuse_layout);
        emojiLayout = findViewById(R.id.layout_emoji);
        focusView(focusLayout);
        setupEmojiFragment();
        addKeyboardListener();
    }

    /**
     * Only works when the context is an Activity; otherwise, or without a decor view, no listener
     * is added and the bar never switches modes by itself.
     */
    private void addKeyboardListener() {
        final Activity activity;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        } else {
            activity = null;
        }
        if (activity == null) {
            return;
        }
        final View decorView = (activity.getWindow().getDecorView());
        if (decorView == null) {
            return;
        }
        ViewTreeObserver.OnGlobalLayoutListener visibleListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // The keyboard is judged open when the left-out height exceeds 100 dp in pixels; at
            // density 3.0 the threshold is 300 px, so a difference of 900 px counts as open and
            // one of 120 px does not.
            private final int threshold = (int) Math.round(dpToPx(100f));
            // Reused across layout passes; getWindowVisibleDisplayFrame fills it in place.
            private final Rect visibleFrame = new Rect();

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                // Root view height minus visible frame height is the part of the window that the
                // visible display frame leaves out.
                boolean isVisible = (decorView.getRootView().getHeight() - visibleFrame.height()) > threshold;
                if (isVisible || emojiShown) {
                    // Layout passes repeat while the keyboard is up, and showTopLayout sets the
                    // bar visible at once, so this GONE check enters edit mode only once per
                    // opening.
                    if (topLayout.getVisibility() == View.GONE) {
                        showCommentBar();
                    }
                } else {
                    // Runs on every layout pass while neither the keyboard nor the emoji panel
                    // shows, so it has to stay cheap and give the same result when repeated.
                    restoreLayout();
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(visibleListener);
    }

    /**
     * 初始化表情控件
     */
    private void setupEmojiFragment() {
        // Created even when the context is not a FragmentActivity; in that case the backspace
        // listener is still set, but the fragment is never added to layout_emoji.
        emojiFragment = EmojiconsGsFragment.newInstance(false);
        if (getContext() instanceof FragmentActivity) {
            FragmentTransaction tran = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
            tran.replace(R.id.layout_emoji, emojiFragment);
            tran.commit();
        }
        emojiFragment.setOnEmojiconBackspaceClickedListener(this);
    }

    /**
     * Runs the edit-mode transition. The action buttons shrink horizontally to 30 percent around a
     * pivot at 80 percent of their width, while the input widens to 130 percent from its left
     * edge, both over 300 ms. fillAfter is off, so both views return to normal scale at the end;
     * the end handler then removes the buttons, shows send and re-anchors the input.
     */
    private void animateToEditMode() {
        ScaleAnimation commentAnimation = new ScaleAnimation(1, 0.3f, 1, 1, Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF, 1);
        ScaleAnimation inputAnimation = new ScaleAnimation(1, 1.3f, 1, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        commentAnimation.setDuration(300);
        commentAnimation.setFillAfter(false);
        commentAnimation.setRepeatCount(0);
        inputAnimation.setDuration(300);
        inputAnimation.setFillAfter(false);
        inputAnimation.setRepeatCount(0);
        commentAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                commentLayout.setVisibility(GONE);
                sendIcon.setVisibility(VISIBLE);
                // Puts the cursor after the last character.
                inputEditText.setSelection(inputEditText.getText().length());
                RelativeLayout.LayoutParams inputParaams = ((RelativeLayout.LayoutParams) inputEditText.getLayoutParams());
                // Replaces the earlier LEFT_OF anchor, since RelativeLayout keeps one value per
                // rule, so the input now stretches up to the send button.
                inputParaams.addRule(RelativeLayout.LEFT_OF, R.id.comment_send);
                inputParaams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        commentLayout.startAnimation(commentAnimation);
        inputEditText.startAnimation(inputAnimation);
    }

    /**
     * emojiShown is set before the keyboard is hidden, so the layout pass that follows the
     * keyboard closing already sees the flag and keeps edit mode.
     */
    private void showEmojiPanel() {
        emojiIcon.setSelected(true);
        emojiShown = true;
        hideKeyboard(inputEditText, getContext());
        emojiLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示顶部评论栏
     */
    private void showTopLayout() {
        // The cast expects the resource to define a single translate animation.
        TranslateAnimation commentPaddingAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.common_comment_top_show);
        topLayout.setVisibility(View.VISIBLE);
        topLayout.startAnimation(commentPaddingAnimation);
        commentPaddingAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The bar is already made visible before the animation starts so the slide-in
                // animation is drawn and the layout listener no longer sees it as GONE.
                topLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 展示评论栏
     */
    private void showCommentBar() {
        // Slides the top bar in and starts the edit-mode animation together; the layout listener
        // calls it only while the top bar is GONE.
        this.showTopLayout();
        this.animateToEditMode();
    }

    /**
     * 恢复按钮位置及状态
     */
    private void restoreLayout() {
        // Undoes animateToEditMode: the buttons come back, send is hidden and the input is
        // anchored left of the buttons again. Setting topLayout GONE re-arms the listener, so the
        // next keyboard opening runs showCommentBar again.
        topLayout.setVisibility(View.GONE);
        commentLayout.setVisibility(VISIBLE);
        sendIcon.setVisibility(GONE);
        RelativeLayout.LayoutParams inputParaams = ((RelativeLayout.LayoutParams) inputEditText.getLayoutParams());
        inputParaams.addRule(RelativeLayout.LEFT_OF, R.id.comment_layout);
        inputParaams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    }

    /**
     * 关闭键盘输入法键盘布局
     */
    public void hideKeyboard(EditText editText, Context context) {
        // Hides the keyboard through the field's window token; a null input manager leaves the
        // keyboard as it is.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Clears emojiShown, so the next layout pass without the keyboard restores the idle layout.
     */
    public void hideEmojiPanel() {
        emojiShown = false;
        emojiLayout.setVisibility(GONE);
        emojiIcon.setSelected(false);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; at density 2.75, 100 dp gives
     * 275.5 and so 275 px.
     */
    protected int dpToPx(float dp) {
        return (int) (dp * (getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id. The emoji button toggles the panel, and the action buttons
        // forward to eventListener, doing nothing when no listener is set.
        int id = v.getId();
        if (id == R.id.emoji_icon) {
            if (!emojiShown) {
                this.showEmojiPanel();
            } else {

                hideEmojiPanel();
            }

        } else if (id == R.id.take_photo_icon) {
            if (eventListener != null) {
                eventListener.onTakePhotoClick();
            }
        } else if (id == R.id.photo_icon) {
            if (eventListener != null) {
                eventListener.onPhotoSelected();
            }
        } else if (id == R.id.keyboard_icon) {
            // Acts only while the input has focus: focus moves to the placeholder and the keyboard
            // is hidden, which lets the layout listener restore idle mode unless the emoji panel
            // is open.
            if (inputEditText.hasFocus()) {
                focusView(focusLayout);
                hideKeyboard(inputEditText, getContext());
            }
        } else if (id == R.id.comment_send) {
            if (eventListener != null) {
                eventListener.onSendClick();
            }
        } else if (id == R.id.comment_prise) {
            if (eventListener != null) {
                eventListener.onPriseClick();
            }
        } else if (id == R.id.comment_favorites) {
            if (eventListener != null) {
                eventListener.onFavoritesClick();
            }
        } else if (id == R.id.comment_share) {
            if (eventListener != null) {
                eventListener.onShareClick();
            }
        }
    }


    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // This one emoji string is treated as a delete key instead of being inserted.
        if (emojicon.getEmoji().equals("\ud83d\udd19")) {
            EmojiconsGsFragment.backspace(inputEditText);
            return;
        }
        // Every other emoji is inserted into the input through the fragment's helper.
        EmojiconsGsFragment.input(inputEditText, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsGsFragment.backspace(inputEditText);
    }

    /**
     * Replaces any earlier listener; null turns off all button callbacks.
     */
    public void setEventListener(CommentActionListener eventLisener) {
        this.eventListener = eventLisener;
    }

    /**
     * Constructor used when inflating from XML; it does the same setup as the code constructor.
     */
    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setImageThumb(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
    }

    /**
     * Send button, GONE in idle mode; it is shown when the edit animation ends and hidden again by
     * restoreLayout.
     */
    private ImageView sendIcon;

    /**
     * Receives the bar's button presses; each method is called from onClick, on the UI thread, for
     * its own button.
     */
    public interface CommentActionListener {
        /**
         * 从摄像头获取
         */
        void onTakePhotoClick();

        /**
         * 从相册获取
         */
        void onPhotoSelected();

        /**
         * 发送评论
         */
        void onSendClick();

        /**
         * 点赞
         */
        void onPriseClick();

        /**
         * 收藏
         */
        void onFavoritesClick();

        /**
         * 分享
         */
        void onShareClick();
    }
}
