// Stand-in for SmartRefreshLayout (library not served): SwipeRefreshLayout's pull to refresh, and
// load more when the content, already at its end, is dragged further up.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loadingMore;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setRefreshHeader(View header) {
        return this;
    }

    /**
     * The footer is dropped, so nothing is shown while more loads, unlike the library.
     */
    public RefreshLayout setRefreshFooter(View footer) {
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * Ignored: the library can load more by itself once the list reaches its end, while here only
     * a drag of over 50 px up, ending at the end, starts it.
     */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    // SwipeRefreshLayout.OnRefreshListener shadows the import here, so the name is written out
    public RefreshLayout setOnRefreshListener(final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downY - ev.getY() > 50
                && enableLoadMore && !loadingMore && loadMoreListener != null && !canScrollVertically(1)) {
            loadingMore = true;
            loadMoreListener.onLoadMore(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshing(false);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingMore = false;
            }
        }, delayed);
        return this;
    }
}
