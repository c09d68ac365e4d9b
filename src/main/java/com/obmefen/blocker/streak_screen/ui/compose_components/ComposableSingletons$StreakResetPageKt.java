/*
 * Holds one cached composable lambda for the streak reset page, created once as a static field
 * with key 1867281897, along with the function it runs. Depending on the result of S on the
 * composer, that function either passes the back_icon_new drawable, the nav_close string and the
 * blocker_title_text_color color through helper calls into xc2.b, or calls V instead.
 */
package com.obmefen.blocker.streak_screen.ui.compose_components;

import com.blocking.sites.R;

import unnamed.ComposeNodeKey;
import unnamed.a32;
import unnamed.bq0;
import unnamed.lp;
import unnamed.nm1;
import unnamed.nn0;
import unnamed.np;
import unnamed.uy5;
import unnamed.xc2;
import unnamed.y32;

public final class ComposableSingletons$StreakResetPageKt {
    public static final ComposableSingletons$StreakResetPageKt INSTANCE = new ComposableSingletons$StreakResetPageKt();
    private static a32 lambda$1867281897 = new nn0(1867281897, false, new ComposeNodeKey(15));

    public static uy5 resetPageContent(bq0 composer, int i) {
        return lambda_1867281897$lambda$0(composer, i);
    }

    private static final uy5 lambda_1867281897$lambda$0(bq0 composer, int i) {
        // S receives i & 1 and whether the low two bits of i differ from 2; for example, i = 2
        // gives (0, false) and i = 3 gives (1, true).
        if (((y32) composer).S(i & 1, (i & 3) != 2)) {
            xc2.b(nm1.w(R.drawable.back_icon_new, (y32) composer, 0), lp.G(R.string.nav_close, (y32) composer), null, np.h(R.color.blocker_title_text_color, (y32) composer), (y32) composer, 8, 4);
        } else {
            ((y32) composer).V();
        }
        // Both branches return the same uy5.a value.
        return uy5.a;
    }

    public final a32 getLambda$1867281897$app() {
        return lambda$1867281897;
    }
}
