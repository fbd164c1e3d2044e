/*
 * A vertical wheel that draws a string list centred on selectedIndex. The centred item is large
 * and opaque, and its neighbours shrink and fade by a parabolic scale of their distance from the
 * centre. Dragging adds to scrollOffset, and whenever the offset passes half an item pitch
 * (minTextSize*2.8) the list is rotated (loop mode) or the index moved, while the offset shifts by
 * one pitch. On release, a Timer task posts every 10 ms to a Handler that moves the offset 10 px
 * toward zero and reports the centred item once it settles. In loop mode the list passed to
 * setData is rotated in place, so it must be mutable.
 */
package com.example.tianheng.driver.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.tianheng.driver.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 滚动选择列表:
 * 滚动时中间项字体放大，两边的字体缩小并变淡
 */
public class DatePickerView extends View {

    /**
     * Rotation in moveFirstToEnd and moveLastToFront only happens while this is true.
     */
    private boolean isloop = true;
    //文字的大小
    private float maxTextSize = 80f;
    /**
     * The text sizes are overwritten in onMeasure from the view height.
     */
    private float minTextSize = 40f;
    //透明度
    private float maxAlpha = 255f;
    /**
     * Alpha falls from 255 at the centre to 120 at scale 0.
     */
    private float minAlpha = 120f;

    private int viewWidth;
    private int viewHeight;

    private float lastTouchY;

    /*滑动距离*/
    private float scrollOffset = 0;

    /*滑动计时器(负责把剩下的一段给滚动完)*/
    private Timer timer;

    /**
     * Non-null while a settle animation runs; a touch down or a new release cancels it.
     */
    private ScrollTask scrollTask;

    private List<String> data;

    /**
     * onDraw stays idle until sizes derived from the height exist.
     */
    private boolean measured = false;

    private OnSelectListener selectListener;

    //当前被选中的index
    private int selectedIndex;
    private Paint selectedPaint;
    private Paint unselectedPaint;

    private Context context;
    //是否可以滑动
    private boolean canScroll = true;


    /*计时器回调：逐步把滑动距离归零，归零后回调选中项*/
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The threshold equals the step, so the offset never overshoots: 25 goes to 15, then
            // 5, then snaps to 0. The listener fires only if the task is still set, so messages
            // already queued after a cancel do not report again.
            if (Math.abs(scrollOffset) < 10) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // scrollOffset / |scrollOffset| is the sign, ±1, so each tick moves 10 px toward
                // zero.
                scrollOffset = scrollOffset - scrollOffset / Math.abs(scrollOffset) * 10;
            }
            invalidate();
        }
    };

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    private void notifySelected() {
        // Reports the item at the centre index, which is the one drawn in the middle.
        if (selectListener != null)
            selectListener.onSelect(data.get(selectedIndex));
    }

    /*设置数据，重绘*/
    public void setData(List<String> data) {
        this.data = data;
        // The initial selection is a quarter of the way in, for example index 6 of 24. The offset
        // is not reset here.
        selectedIndex = data.size() / 4;
        invalidate();
    }

    /*设置选中，重绘*/
    public void setSelected(int selected) {
        // In loop mode, the list is rotated until the chosen item sits at size/2, so items draw on
        // both sides. For example, size 10 and selected 8 give a distance of -3: three
        // moveFirstToEnd calls shift every item left and the index goes 8→5, still pointing at the
        // same item.
        selectedIndex = selected;

        if (isloop) {

            int distance = data.size() / 2 - selectedIndex;

            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    moveFirstToEnd();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    moveLastToFront();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /*设置选中，重绘*/
    public void setSelected(String selected) {
        // Selects the first equal entry; if nothing matches, the state is left unchanged.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(selected)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * Both rotation helpers do nothing outside loop mode, so the touch code can call them
     * unconditionally.
     */
    private void moveFirstToEnd() {
        if (!isloop) {
            return;
        }
        String first = data.get(0);
        data.remove(0);
        data.add(first);

    }

    private void moveLastToFront() {
        if (!isloop) {
            return;
        }

        String last = data.get(data.size() - 1);
        data.remove(data.size() - 1);
        data.add(0, last);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // A height of 700 gives max 100 and min ≈45.5, so one item pitch (min*2.8) is ≈127.4.
        maxTextSize = viewHeight / 7.0f;
        minTextSize = maxTextSize / 2.2f;
        measured = true;

        invalidate();

    }

    private void initPaints() {
        timer = new Timer();
        data = new ArrayList<>();
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        // The two paints differ only in colour; size and alpha are set again on every draw.
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.text1));

        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setTextAlign(Paint.Align.CENTER);
        unselectedPaint.setColor(ContextCompat.getColor(context, R.color.text2));
    }


    /**
     * 核心绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before measurement or with an empty list.
        if (!measured || data.isEmpty()) return;
        drawItems(canvas);
    }

    private void drawItems(Canvas canvas) {
        /*根据滑动距离计算缩放比例，离中间越远字体越小*/
        float scale = calcScale(viewHeight / 4.0f, scrollOffset);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;

        selectedPaint.setTextSize(size);
        selectedPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        float x = (float) (viewWidth / 2.0);

        float y = (float) (viewHeight / 2.0 + scrollOffset);

        Paint.FontMetricsInt fmi = selectedPaint.getFontMetricsInt();
        /*计算baseline，使文字垂直居中*/
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        /*画中间的数字*/
        canvas.drawText(data.get(selectedIndex), x, baseline, selectedPaint);

        /*画前面的数字*/
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            // Every item above the selection is drawn; those beyond radius r get scale 0 (min
            // size, alpha 120) and may lie outside the view.
            drawItem(canvas, i, -1);
        }

        /*画后面的数字*/
        for (int i = 1; (selectedIndex + i) < data.size(); i++) {
            drawItem(canvas, i, +1);
        }
    }

    //画上面数字和下面数字
    private void drawItem(Canvas canvas, int position, int type) {

        // Distance of this item from the centre. With pitch 127.4 and offset 20, the first item
        // above (type -1) is 107.4 above centre, so it follows the finger downward together with
        // the centre item.
        float translateY = minTextSize * 2.8f * position + type * scrollOffset;

        float scale = calcScale(viewHeight / 4.0f, translateY);

        float size = (maxTextSize - minTextSize) * scale + minTextSize;

        unselectedPaint.setTextSize(size);
        unselectedPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        //计算baseline
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + type * translateY);
        Paint.FontMetricsInt fmi = unselectedPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        // Picks selectedIndex minus position above the centre and plus position below it.
        canvas.drawText(data.get(selectedIndex + type * position), x, baseline, unselectedPaint);

    }

    /**
     * Computes 1-(y/r)² clamped at 0, so the sign of y does not matter.
     */
    private float calcScale(float r, float y) {
        float temp = (float) (1.0 - Math.pow(y / r, 2.0));
        return temp < 0 ? 0 : temp;
    }


    /**
     * 移动手指时，添加位移，然后重绘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so that the whole gesture keeps coming to this view.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleDown(event);
                break;
            case MotionEvent.ACTION_UP:
                startSmoothScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger movement since the previous event; lastTouchY is updated below
                // each time.
                scrollOffset += (event.getY() - lastTouchY);
                // Past half a pitch downward, the previous item is nearer the centre. Loop mode
                // rotates the last item to the front so that this previous item takes the centre
                // index; non-loop mode decrements the index. Subtracting one pitch keeps the
                // drawing continuous, for example offset 70 becomes -57.4.
                if (scrollOffset > minTextSize * 2.8f / 2.0f) {

                    // At the first item without looping, the index stays put and the offset keeps
                    // growing; release then settles it back to 0.
                    if (!isloop && selectedIndex == 0) {
                        lastTouchY = event.getY();

                        invalidate();
                        return true;
                    }
                    if (!isloop)
                        selectedIndex--;

                    moveLastToFront();
                    scrollOffset -= minTextSize * 2.8f;
                } else if (scrollOffset < minTextSize * -2.8f / 2.0f) {
                    // This check does not test isloop, so it applies in both modes whenever the
                    // selection is the last index.
                    if (selectedIndex == data.size() - 1) {
                        lastTouchY = event.getY();

                        invalidate();
                        return true;
                    }
                    if (!isloop)
                        selectedIndex++;
                    moveFirstToEnd();
                    scrollOffset += minTextSize * 2.8f;
                }

                lastTouchY = event.getY();
                invalidate();
                break;
        }
        return true;
    }

    /*按下时取消计时任务，记录按下的位置*/
    private void handleDown(MotionEvent event) {
        // Stops the settle animation but keeps the current offset, so a new drag continues from
        // where the text is.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }

        lastTouchY = event.getY();
    }

    private void startSmoothScroll() {
        // A release with no real offset snaps to zero and does not call the listener.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }

        /*取消掉当前计时任务*/
        if (scrollTask != null) {
            // Only one settle task may run, so any earlier task is cancelled before a new one is
            // scheduled.
            scrollTask.cancel();
            scrollTask = null;
        }
        /*启动新的计时任务*/
        scrollTask = new ScrollTask(scrollHandler);

        /**schedule(TimerTask task,long delay,long period)
         *        参数说明：
         *        task 执行的定时任务
         *        delay 在执行任务之前延迟的时间(以毫秒为单位)
         *        period 循环执行任务的时间间隔(以毫秒为单位)
         */

        timer.schedule(scrollTask, 0, 10);
    }


    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While disabled, events are reported as unhandled and never reach onTouchEvent.
        return canScroll && super.dispatchTouchEvent(ev);
    }

    /**
     * Affects later rotations only; the current order of the list is not rearranged.
     */
    public void setIsLoop(boolean loop) {
        isloop = loop;
    }

    /**
     * Runs on the Timer's thread and only posts a message, so offset changes and invalidate happen
     * on the thread that created the view's Handler.
     */
    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /*选择后回调*/
    public interface OnSelectListener {
        /**
         * Receives the centred text after a settle animation completes.
         */
        void onSelect(String text);
    }
}
