// Stand-in for an unidentified click-effect library (obfuscated f.a.a.a_2, likely SmallBang; not
// served): a(activity).a(view) plays a short "pop" on the view (grow, then back).
package f.a.a;

import android.app.Activity;
import android.view.View;

public class a_2 {

    public static a_2 a(Activity activity) {
        return new a_2();
    }

    public void a(final View view) {
        view.animate().scaleX(1.3f).scaleY(1.3f).setDuration(150)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(150).start())
                .start();
    }
}
