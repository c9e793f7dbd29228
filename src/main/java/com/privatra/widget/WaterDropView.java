/*
 * Draws a square floating button made of a fixed outer disc and an inner disc that follows the
 * finger, and turns touches into gestures reported through FloatActionInterface or
 * LongPressCallback. Sizes and colours come from a FloatButtonConfig looked up by tag in Pref, or
 * from defaults. They are reapplied whenever a config is posted on EventBus while the view is
 * attached. The view side is four inner radii, and the inner disc's centre may move at most one
 * inner radius from the view centre; a release while the finger was past that limit is a fling
 * whose direction comes from the disc's angle. Taps, double taps and long presses are told apart
 * by timestamps and by delayed runnables that DOWN, UP and CANCEL schedule or remove in turn.
 */
package com.privatra.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.FloatButtonConfig;
import com.privatra.constant.FloatAction;
import com.privatra.constant.Pref;
import com.privatra.theme.ThemeColorManager;
import com.privatra.utils.PointCalUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaterDropView extends View {

    private static final String TAG = "WaterDropView";
    /**
     * Default inner radius in pixels, converted once from 20 dp when the class loads; used when no
     * config is found for the tag.
     */
    private static int INNER_CIRCLE_R = ConvertUtils.dp2px(20);
    /**
     * Default outer-to-inner radius ratio, e.g. a 20 px inner radius gives an outer radius of
     * (int) 27.6 = 27 px.
     */
    private static final float INNER_CIRCLE_R_ZOONIN = 1.38f;
    /**
     * Milliseconds a press must last before the long-press runnable fires; UP compares the press
     * duration against the same value.
     */
    private static final long DELAY_MSG_LONG_PRESS = 1300;
    /**
     * Per instance: the centre of both circles and half the view side.
     */
    public int START_POSITION;
    /**
     * Computed once at class load from the default radius; the per-instance OuterCircleR used for
     * drawing is set separately.
     */
    public static int OUTER_CIRCLE_R = (int) (INNER_CIRCLE_R * 1.4f);
    private static int OUT_STROKE_WIDTH = 3;
    /**
     * Milliseconds used both as the window between two DOWN times that makes a double click and as
     * the delay before a click is reported, so a following DOWN can still cancel a pending single
     * click.
     */
    private static final long DOUBLE_CLICK_DURATION = 300;
    /**
     * MOVE counts as real movement only when the anchor moved more than this many pixels since the
     * previous event.
     */
    private static final long DL = 2;//移动距离误差
    private int ANGLE_135 = 135;
    private int ANGLE_45 = 45;
    private int InnerCircleR;//内部圆的半径
    private int OuterCircleR;//外部圆的半径
    private int OFFSET_CENTER_Y = 3;
    private int OFFSET_OVAL_CENTER_X = 2;
    /**
     * Angle of the inner disc's centre around the view centre, from PointCalUtil.getAngle; read
     * only when a fling is reported.
     */
    private int mAngle = 0;
    private final Paint mFillInPaint = new Paint();
    private Path mFillInnerPath = new Path();
    private final Paint mFillOutPaint = new Paint();
    private Path mFillOuterPath = new Path();
    private int mInnerColor = Color.WHITE;
    private int mOuterColor = Color.WHITE;
    private final Paint mActionPaint = new Paint();
    private Path mActionPath = new Path();
    private ViewGroup.LayoutParams params;
    private float mMoveX;
    private float mMoveY;
    /**
     * Per instance, so click timing is not shared between instances.
     */
    private long mLastClickDownTime = 0;
    private long mCurrentClickDownTime = 0;
    /**
     * Raw screen touch position minus half the view side, i.e. a top-left corner that would centre
     * the view under the finger; this is the point sent with MOVE.
     */
    private int mAMoveX;
    private int mAMoveY;
    private boolean mIsTouch;
    /**
     * Set when the long-press runnable fires; while true, MOVE stops moving the inner disc and
     * goes to the LongPressCallback or the MOVE listener instead.
     */
    private boolean mIsLongPress;
    private Runnable mLongPressRunnable;
    private Runnable mSingleClickRunnable;
    private boolean mIsSingleClick;
    private boolean mIsDoubleClick;
    private Runnable mDoubleClickRunnable;
    public FloatActionInterface mGestureOperationListener;//操作悬浮球的事件监听
    private int barheight = BarUtils.getStatusBarHeight();
    /**
     * Current inner disc centre in view coordinates; getStartPosition resets it to the view
     * centre.
     */
    private int mCenterCircleX;
    private int mCenterCircleY;
    private boolean mDoubleClickFlag;
    private boolean pointInOuterCircle = true;
    /**
     * True when the latest clamped touch lay beyond the movement limit; a short UP then reports a
     * fling instead of a click.
     */
    private boolean isFling;
    private boolean mIsMove;
    private float mInnerCircleRzoonin;
    private LongPressCallback longpresscallback;
    private FloatButtonConfig mConfig;
    private String configTag;

    public WaterDropView(Context context) {
        this(context, null);
    }

    public WaterDropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The config tag comes from index 0 of the WaterDropFloatView styleable attributes, falling
     * back to "floatbutton"; setConfig then loads sizes and colours from Pref.
     */
    public WaterDropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaterDropFloatView);
            configTag = a.getString(0);
            a.recycle();
        }
        if (configTag == null) {
            configTag = "floatbutton";
        }
        setConfig(configTag);
    }

    /**
     * onDraw only draws these cached paths, so this must run after any change to START_POSITION, a
     * radius or the inner centre.
     */
    private void initPath() {
        mFillOuterPath.reset();
        mFillOuterPath.addCircle(START_POSITION, START_POSITION, OuterCircleR, Path.Direction.CCW);
        mFillInnerPath.reset();
        mFillInnerPath.addCircle(mCenterCircleX, mCenterCircleY, InnerCircleR, Path.Direction.CCW);
    }

    /**
     * Runs on the main thread for any FloatButtonConfig posted on the default EventBus, whatever
     * configTag this view holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeConfig(FloatButtonConfig config) {
        setConfig(config);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so only attached views receive
        // config events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Snaps the inner disc back to the view centre, because getStartPosition also rewrites
     * mCenterCircleX/Y before the inner path is rebuilt.
     */
    private void resetView() {
        mAngle = 0;
        START_POSITION = getStartPosition();
        mFillOuterPath.reset();
        mFillOuterPath.addCircle(START_POSITION, START_POSITION, OuterCircleR, Path.Direction.CCW);
        mFillInnerPath.reset();
        mFillInnerPath.addCircle(mCenterCircleX, mCenterCircleY, InnerCircleR, Path.Direction.CCW);
    }

    /**
     * The current outer radius is kept only if it lies in (1.2, 2] times the new inner radius;
     * e.g. outer 27 with new inner 30 fails (27 <= 36), so outer becomes (int)(30 × 1.38) = 41.
     * The square size is applied later, in a runnable posted to the view.
     */
    public void setInnerCircleR(int innerCircleR) {
        this.InnerCircleR = innerCircleR;
        int outerCircleR = (int) (innerCircleR * mInnerCircleRzoonin);
        if (OuterCircleR <= innerCircleR * 1.2 || OuterCircleR > innerCircleR * 2)
            OuterCircleR = outerCircleR;
        START_POSITION = getStartPosition();
        initPath();
        post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = getViewWidth();
                params.width = params.height;
                setLayoutParams(params);
                requestLayout();
                invalidate();
            }
        });
    }

    /**
     * The inner radius is rederived as outer / ratio only when the new outer radius is at most 1.1
     * or above 2 times the current inner one; e.g. inner 20 and new outer 50 (> 40) give inner
     * (int)(50 / 1.38) = 36, centre 72 and a 144 px view.
     */
    public void setOuterCircleR(int OuterCircleR) {
        this.OuterCircleR = OuterCircleR;
        int innerCircleR = (int) (OuterCircleR / mInnerCircleRzoonin);
        if (OuterCircleR <= InnerCircleR * 1.1 || OuterCircleR > InnerCircleR * 2)
            InnerCircleR = innerCircleR;
        START_POSITION = getStartPosition();
        initPath();
        post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = getViewWidth();
                params.width = params.height;
                setLayoutParams(params);
                requestLayout();
                invalidate();
            }
        });
    }

    /**
     * Only stores the ratio; neither radius changes until setInnerCircleR, setOuterCircleR or
     * setConfig runs, and the paths are not rebuilt here, though getStartPosition still recentres
     * the inner disc.
     */
    public void setInnerCircleRZoonin(float InnerCircleRZoonin) {
        this.mInnerCircleRzoonin = InnerCircleRZoonin;
        START_POSITION = getStartPosition();
        post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = getViewWidth();
                params.width = params.height;
                setLayoutParams(params);
                requestLayout();
                invalidate();
            }
        });
    }

    public void setInnerColor(int innerColor) {
        this.mInnerColor = innerColor;
        mFillInPaint.setColor(innerColor);
        invalidate();
    }

    public void setOuterColor(int outerColor) {
        this.mOuterColor = outerColor;
        mFillOutPaint.setColor(outerColor);
        invalidate();
    }

    /**
     * super sets the measured size from the incoming specs; the square size from getViewWidth is
     * written into the layout params, and setLayoutParams requests another layout so a later pass
     * can use it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        params = getLayoutParams();
        params.width = getViewWidth();
        params.height = params.width;
        setLayoutParams(params);
    }

    public int getViewWidth() {
        return START_POSITION * 2;
    }

    /**
     * Besides returning half the view side (two inner radii), this recentres the inner disc;
     * resetView and the setters rely on that side effect.
     */
    public int getStartPosition() {
        mCenterCircleX = InnerCircleR * 2;
        mCenterCircleY = InnerCircleR * 2;
        return InnerCircleR * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Outer disc first, so the inner disc is painted on top of it.
        canvas.drawPath(mFillOuterPath, mFillOutPaint);
        canvas.drawPath(mFillInnerPath, mFillInPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mIsTouch = true;
                if (longpresscallback != null) {
                    longpresscallback.onChangeState(false);
                }
                mAMoveX = (int) event.getRawX() - START_POSITION;
                mAMoveY = (int) event.getRawY() - START_POSITION;
                calTouchPosition(event);
                mAngle = PointCalUtil.getAngle(new Point(mCenterCircleX, mCenterCircleY), new Point(START_POSITION,
                        START_POSITION));
                mFillInnerPath.reset();
                mFillInnerPath.addCircle(mCenterCircleX, mCenterCircleY, InnerCircleR, Path.Direction.CCW);
                // Cancelling here is what drops a posted single click when a second tap arrives:
                // with DOWN at 0 ms and UP at 100 ms, the single click due at 400 ms is removed by
                // a DOWN at 200 ms, and an UP at 280 ms (280 < 300 after the previous DOWN) posts
                // a double click instead.
                removeAllRunnable();
                postLongPressDelayed();
                mCurrentClickDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured before calTouchPosition, so the angle uses the inner circle position
                // from the previous event. A tap that starts beyond the limit and never moves
                // keeps the angle measured on DOWN.
                mAngle = PointCalUtil.getAngle(new Point(mCenterCircleX, mCenterCircleY), new Point(START_POSITION,
                        START_POSITION));
                // The distance between consecutive anchors decides mIsMove; the anchor is then
                // advanced to this event.
                int newX = (int) event.getRawX() - START_POSITION;
                int newY = (int) event.getRawY() - START_POSITION;
                long distance = PointCalUtil.getDistance(new Point(newX, newY), new Point(mAMoveX, mAMoveY));
                mIsMove = distance > DL;
                mAMoveX = (int) event.getRawX() - START_POSITION;
                mAMoveY = (int) event.getRawY() - START_POSITION;
                // After the long press has fired, a LongPressCallback, if set, gets true on every
                // MOVE and the listener gets no MOVE. MOVE never removes the long-press runnable,
                // so dragging the inner disc for 1300 ms also becomes a long press.
                if (mIsLongPress) {
                    if (longpresscallback != null) {
                        longpresscallback.onChangeState(true);
                    } else if (mGestureOperationListener != null && mIsMove) {
                        mGestureOperationListener.onAction(FloatAction.MOVE, new Point(mAMoveX, mAMoveY));
                    }
                } else {
                    calTouchPosition(event);
                    mFillInnerPath.reset();
                    mFillInnerPath.addCircle(mCenterCircleX, mCenterCircleY, InnerCircleR, Path.Direction.CCW);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release under 1300 ms after DOWN is a fling or a click: fling wins when the
                // last clamped touch was past the limit, otherwise the previous gesture's DOWN
                // time decides double versus single. On the first tap that time is 0, so it is
                // single.
                if ((System.currentTimeMillis() - mCurrentClickDownTime) < DELAY_MSG_LONG_PRESS) {
                    mIsLongPress = false;
                    removeLongPressRunnable();
                    if (isFling) {
                        postFling();
                    } else {
                        if ((System.currentTimeMillis() - mLastClickDownTime) < DOUBLE_CLICK_DURATION) {
                            postDoubleClickDelayed();
                        } else {
                            postSingleClickDelayed();
                        }
                    }
                } else {
                    // Held 1300 ms or more: only the LongPressCallback, if set, is told; no click
                    // or fling is reported.
                    mIsLongPress = true;
                    if (longpresscallback != null) {
                        longpresscallback.onChangeState(true);
                    }
                }
                // Stored after the check above, so the next UP compares against this gesture's
                // DOWN time.
                mLastClickDownTime = mCurrentClickDownTime;
                resetView();
                mIsLongPress = false;
                mIsMove = false;
                break;
            // CANCEL drops every pending gesture runnable and leaves mLastClickDownTime unchanged.
            case MotionEvent.ACTION_CANCEL:
                removeAllRunnable();
                resetView();
                mIsLongPress = false;
                mIsMove = false;
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Reported at once rather than delayed, with the direction taken from mAngle as last measured
     * in DOWN or MOVE.
     */
    private void postFling() {
        if (mGestureOperationListener != null) {
            FloatAction floatAction = getFlingDirection(mAngle);
            mGestureOperationListener.onAction(floatAction);
        }
    }

    /**
     * The runnable is created once and reused, so removeCallbacks can find the same instance. With
     * a LongPressCallback it recentres the view and notifies it; otherwise the listener gets
     * LONG_PRESS.
     */
    private void postLongPressDelayed() {
        if (mLongPressRunnable == null) {
            mLongPressRunnable = new Runnable() {
                @Override
                public void run() {
                    mIsLongPress = true;
                    if (longpresscallback != null) {
                        resetView();
                        longpresscallback.onChangeState(true);
                        invalidate();
                    } else {
                        if (mGestureOperationListener == null) {
                            return;
                        }
                        mGestureOperationListener.onAction(FloatAction.LONG_PRESS);
                    }

                }
            };
        }
        mIsLongPress = false;
        postDelayed(mLongPressRunnable, DELAY_MSG_LONG_PRESS);
    }

    /**
     * Reports DOUBLE_CLICK 300 ms after UP unless a DOWN or CANCEL removes it first.
     */
    private void postDoubleClickDelayed() {
        if (mDoubleClickRunnable == null) {
            mDoubleClickRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mGestureOperationListener == null) {
                        return;
                    }
                    mGestureOperationListener.onAction(FloatAction.DOUBLE_CLICK);
                }
            };
        }
        mDoubleClickFlag = false;
        postDelayed(mDoubleClickRunnable, DOUBLE_CLICK_DURATION);
    }

    /**
     * Reports SINGLE_CLICK 300 ms after UP; a DOWN within that time removes it, which is how a
     * double click suppresses the single one.
     */
    private void postSingleClickDelayed() {
        if (mSingleClickRunnable == null) {
            mSingleClickRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mGestureOperationListener == null) {
                        return;
                    }
                    mGestureOperationListener.onAction(FloatAction.SINGLE_CLICK);
                }
            };
        }
        mIsSingleClick = false;
        postDelayed(mSingleClickRunnable, DOUBLE_CLICK_DURATION);
    }

    private void removeAllRunnable() {
        removeLongPressRunnable();
        removeSingleClickRunnable();
        removeDoubleClickRunnable();
    }

    private void removeLongPressRunnable() {
        mIsLongPress = false;
        removeCallbacks(mLongPressRunnable);
    }

    private void removeDoubleClickRunnable() {
        mIsDoubleClick = false;
        removeCallbacks(mDoubleClickRunnable);
    }

    private void removeSingleClickRunnable() {
        mIsSingleClick = false;
        removeCallbacks(mSingleClickRunnable);
    }

    /**
     * Splits the angle, in PointCalUtil.getAngle's convention, into (-135, -45) up, (45, 135)
     * down, [-45, 45] right, and 135 or more or -135 or less left. E.g. -90 gives FLING_UP, 45
     * gives FLING_RIGHT and 180 gives FLING_LEFT.
     */
    private FloatAction getFlingDirection(int rotation) {
        FloatAction arc = FloatAction.FLING_UP;
        if (rotation < -ANGLE_45 && rotation > -ANGLE_135) {
            arc = FloatAction.FLING_UP;
        }
        if (rotation < ANGLE_135 && rotation > ANGLE_45) {
            arc = FloatAction.FLING_DOWN;
        }
        if (rotation >= -ANGLE_45 && rotation <= ANGLE_45) {
            arc = FloatAction.FLING_RIGHT;
        }
        if (rotation >= ANGLE_135 || rotation <= -ANGLE_135) {
            arc = FloatAction.FLING_LEFT;
        }
        return arc;
    }

    /**
     * Uses view-local coordinates. E.g. inner radius 20 (centre 40, limit 20): a touch at (80, 40)
     * lies 40 away, is scaled by 20 / 40 to (60, 40), and sets isFling.
     */
    private void calTouchPosition(MotionEvent event) {
        //初始化内部圆坐标
        mMoveX = event.getX();
        mMoveY = event.getY();
        if (isPointOuterCircle(mMoveX, mMoveY)) {
            Point point = getRealPoint(mMoveX, mMoveY);
            mMoveX = point.x;
            mMoveY = point.y;
            isFling = true;
        } else {
            isFling = false;
        }
        mCenterCircleX = (int) mMoveX;
        mCenterCircleY = (int) mMoveY;
    }

    /**
     * 判断触摸点是否超出内部圆可移动的范围
     */
    private boolean isPointOuterCircle(float x, float y) {
        long distance = PointCalUtil.getDistance(new Point((int) x, (int) y), new Point(START_POSITION,
                START_POSITION));
        // The limit START_POSITION - InnerCircleR equals one inner radius, so the inner disc's
        // edge can reach the view edge; a point exactly on the limit is not outside.
        return distance > START_POSITION - InnerCircleR;
    }

    /**
     * 获得真实的坐标：把触摸点投影到内部圆可移动范围的边界上
     *
     * @param x :触摸点的坐标
     */
    private Point getRealPoint(float x, float y) {
        Point point = new Point();
        long distance = PointCalUtil.getDistance(new Point((int) x, (int) y), new Point(START_POSITION, START_POSITION));
        // Only called after isPointOuterCircle returned true, so distance exceeds the limit and is
        // non-zero for a non-negative radius; percent is below 1 and pulls the point toward the
        // centre.
        float percent = (START_POSITION - InnerCircleR) / (distance * 1.0f);
        point.x = (int) (START_POSITION + (x - START_POSITION) * percent);
        point.y = (int) (START_POSITION + (y - START_POSITION) * percent);
        return point;
    }

    public void setGestureOperationListener(FloatActionInterface gestureOperationListener) {
        mGestureOperationListener = gestureOperationListener;
    }

    /**
     * When set, it takes over long press and post-long-press MOVE reporting from the listener;
     * clicks and flings still go to the listener.
     */
    public void setLongPressCallback(LongPressCallback callback) {
        this.longpresscallback = callback;
    }

    /**
     * Changes only colours and keeps the radii; without a stored config, the inner colour is the
     * theme primary and the outer one is the same colour with alpha 30 of 255.
     */
    public void setConfigColor(String config) {
        this.configTag=config;
        FloatButtonConfig floatButtonConfig = Pref.getFloatButtonConfig(config);
        if (floatButtonConfig != null) {
            mInnerColor = floatButtonConfig.getInnercolor();
            mOuterColor = floatButtonConfig.getOutercolor();
        } else {
            mInnerColor = ThemeColorManager.getColorPrimary();
            mOuterColor = ColorUtils.setAlphaComponent(mInnerColor, 30);
        }
        mFillInPaint.setColor(mInnerColor);
        mFillOutPaint.setColor(mOuterColor);
        initPath();
        requestLayout();
        postInvalidate();
    }
    
    public void setConfig(String configTag) {
        this.configTag=configTag;
        // A null lookup result falls through to the defaults in setConfig(FloatButtonConfig).
        setConfig(Pref.getFloatButtonConfig(configTag));
    }

    /**
     * The outer radius is always rederived as inner × ratio, discarding any value from
     * setOuterCircleR; e.g. a 40 px inner radius with ratio 1.38 gives a 55 px outer radius,
     * centre 80 and a 160 px view. Recomputing START_POSITION also recentres the inner disc, so a
     * config posted mid-gesture snaps it back.
     */
    public void setConfig(FloatButtonConfig config) {
        if (config != null) {
            mConfig = config;
            InnerCircleR = mConfig.getInnercircler();
            mInnerCircleRzoonin = mConfig.getInnerzooin();
            OuterCircleR = (int) (InnerCircleR * mInnerCircleRzoonin);
            mInnerColor = mConfig.getInnercolor();
            mOuterColor = mConfig.getOutercolor();
        } else {
            this.InnerCircleR = INNER_CIRCLE_R;
            mInnerCircleRzoonin = INNER_CIRCLE_R_ZOONIN;
            OuterCircleR = (int) (InnerCircleR * mInnerCircleRzoonin);
            mInnerColor = ThemeColorManager.getColorPrimary();
            mOuterColor = ColorUtils.setAlphaComponent(mInnerColor, 30);
        }
        START_POSITION = getStartPosition();
        // Keeps the last touch position in step with the recentred inner disc.
        mMoveX = mCenterCircleX;
        mMoveY = mCenterCircleY;
        mFillOutPaint.setAntiAlias(true);
        mFillOutPaint.setStyle(Paint.Style.FILL);
        mFillOutPaint.setColor(mOuterColor);
        mFillInPaint.setAntiAlias(true);
        mFillInPaint.setStyle(Paint.Style.FILL);
        mFillInPaint.setColor(mInnerColor);
        initPath();
        requestLayout();
        invalidate();
    }


    /**
     * Receives false on each DOWN and true when the long press fires, on each MOVE after it, and
     * on an UP held 1300 ms or more.
     */
    public interface LongPressCallback {
        void onChangeState(boolean change);
    }

    /**
     * The two-argument form is only called with MOVE, carrying the anchor point described at
     * mAMoveX.
     */
    public interface FloatActionInterface {

        /**
         * handle a gesture on the view, for example a click, long press or fling
         *
         * @param action the gesture that happened
         */
        void onAction(FloatAction action);

        /**
         * just for move
         *
         * @param action an action use to do something
         * @param point  the point we should move to
         */
        void onAction(FloatAction action, Point point);
    }
}
