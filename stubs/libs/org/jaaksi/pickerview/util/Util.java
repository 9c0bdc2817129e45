// Stand-in for org.jaaksi.pickerview.util.Util of the pickerview library (not served by any
// registry).
package org.jaaksi.pickerview.util;

import android.content.Context;

/**
 * Unit conversions.
 */
public class Util {

    /**
     * dp to pixels for the context's screen, rounded: 20dp is 40px at density 2.0.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
