// Stand-in for MagicIndicator's obfuscated frame title view (net.lucode.hackware.magicindicator
// .b.a.d.a_2, JitPack only, not served): a FrameLayout that serves as a tab's title view.
package net.lucode.hackware.magicindicator.b.a.d;

import android.content.Context;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class a_2 extends FrameLayout implements IPagerTitleView {

    public a_2(Context context) {
        super(context);
    }
}
