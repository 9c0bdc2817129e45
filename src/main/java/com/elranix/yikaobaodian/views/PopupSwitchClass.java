package com.elranix.yikaobaodian.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-width popup for pickers that drop down from a bar. It starts as wide and as tall as the
 * window; showOnAnchor places it at the anchor and, while its height is still MATCH_PARENT, fits
 * it to the space between that point and the bottom of the window, so a dimmed mask in the
 * content covers the screen below the bar and the bar stays usable. It is neither focusable nor
 * closed by outside touches, so the bar's own button can toggle it and the caller decides when it
 * closes. Callers may set another size and show it anywhere with the usual PopupWindow calls.
 */
public class PopupSwitchClass extends PopupWindow {

    public PopupSwitchClass(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows the popup at the anchor's left edge, moved by xOff and yOff pixels.
     *
     * @param coverAnchor true puts the popup's top on the anchor's top, so it covers the anchor;
     *                    false puts it right below the anchor
     */
    public void showOnAnchor(View anchor, int xOff, int yOff, boolean coverAnchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + xOff;
        int y = location[1] + yOff + (coverAnchor ? 0 : anchor.getHeight());
        if (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            int windowHeight = anchor.getRootView().getHeight();
            setHeight(Math.max(0, windowHeight - y));
        }
        showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y);
    }
}
