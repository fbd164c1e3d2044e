// Stand-in for cn.bingoogolapple.bgabanner.BGABanner (BGABanner, not served): a pager with one
// ImageView per model. The adapter fills each page (the shown page last, and again whenever it
// becomes the shown one); the optional tips show under the page; auto play moves on every 3 s and
// wraps to the first page.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /**
     * Fixed in this stub: the AttributeSet only reaches RelativeLayout, so banner attributes set
     * in a layout (interval, points, tip style) are ignored, unlike the library, which reads them.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final Pager pager;
    private final TextView tipView;
    private Adapter adapter;
    private final List<View> views = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private List<String> tips = new ArrayList<>();
    private boolean autoPlay;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                int next = pager.getCurrentItem() + 1;
                // Jumps back to page 0 with a scroll animation; while auto-playing, the library's
                // adapter reports a very large page count and keeps moving forward instead.
                pager.setCurrentItem(next < views.size() ? next : 0, true);
            }
            scheduleAutoPlay();
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new Pager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only tip text is drawn under the page here; the library's banner also shows an indicator
        // point for each page.
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setBackgroundColor(0x66000000);
        tipView.setGravity(Gravity.CENTER_VERTICAL);
        tipView.setPadding(16, 8, 16, 8);
        tipView.setVisibility(GONE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tipParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(tipView, tipParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fill(position);
                showTip(position);
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setData(List<?> models, List<String> tips) {
        this.models = models != null ? models : new ArrayList<>();
        this.tips = tips != null ? tips : new ArrayList<String>();
        views.clear();
        for (int i = 0; i < this.models.size(); i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(view);
        }
        pager.setAdapter(new BannerPagerAdapter());
        for (int i = 0; i < views.size(); i++) {
            fill(i);
        }
        if (!views.isEmpty()) {
            fill(pager.getCurrentItem());
        }
        showTip(pager.getCurrentItem());
        scheduleAutoPlay();
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        autoPlay = autoPlayAble;
        scheduleAutoPlay();
    }

    public void setAllowUserScrollable(boolean allowUserScrollable) {
        pager.scrollable = allowUserScrollable;
    }

    @SuppressWarnings("unchecked")
    private void fill(int position) {
        if (adapter != null && position >= 0 && position < views.size()) {
            adapter.fillBannerItem(this, views.get(position), models.get(position), position);
        }
    }

    private void showTip(int position) {
        if (position >= 0 && position < tips.size()) {
            tipView.setText(tips.get(position));
            tipView.setVisibility(VISIBLE);
        } else {
            tipView.setVisibility(GONE);
        }
    }

    private void scheduleAutoPlay() {
        removeCallbacks(autoPlayTask);
        if (autoPlay && views.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        // A click on the banner itself lands on the page being shown, as a tap would.
        int current = pager.getCurrentItem();
        if (current >= 0 && current < views.size() && views.get(current).hasOnClickListeners()) {
            return views.get(current).performClick();
        }
        return super.performClick();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds auto play until it is lifted.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            if (view.getParent() == null) {
                container.addView(view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private static class Pager extends ViewPager {
        boolean scrollable = true;

        Pager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
