/*
 * Binds the four view fields of DetailRightFragment to views found by id in its layout, and
 * returns an unbinder that later sets those same fields back to null. bind runs once per inflated
 * layout, and the unbinder it returns can be used once.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.view.GridViewForScrollView;
import com.youth.banner.Banner;

public class DetailRightFragment$$ViewBinder<T extends com.xj.jiuze.example.administrator.pet.fragment.DetailRightFragment>
implements ViewBinder<T>
{
    /**
     * Each field is first looked up as a required view and then cast to its field type; the quoted
     * text names the field in the error raised when the view is absent or of another type.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
        view = (View) finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
        target.tvCity = (TextView) finder.castView(view, R.id.tvCity, "field 'tvCity'");
        view = (View) finder.findRequiredView(source, R.id.gvPic, "field 'gvPic'");
        target.gvPic = (GridViewForScrollView) finder.castView(view, R.id.gvPic, "field 'gvPic'");
        // The swipeLayout id feeds the field named refreshLayout, so the message names the field,
        // not the id.
        view = (View) finder.findRequiredView(source, R.id.swipeLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.swipeLayout, "field 'refreshLayout'");
        return unbinder;
    }

    /**
     * A subclass can override this to return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.xj.jiuze.example.administrator.pet.fragment.DetailRightFragment>
    implements Unbinder
    {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws, because the first call drops the target after clearing it.
         */
        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the four fields that bind set.
         */
        protected void unbind(T target) {
            target.banner = null;
            target.tvCity = null;
            target.gvPic = null;
            target.refreshLayout = null;
        }
    }
}
