// Stand-in for SmartRefreshLayout's MaterialHeader (library not served): the pull header; the
// stand-in layout draws SwipeRefreshLayout's own spinner instead.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

public class MaterialHeader extends View {
    public MaterialHeader(Context context) {
        super(context);
    }
}
