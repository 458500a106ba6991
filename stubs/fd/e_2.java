// Stand-in for the image-picker library's ImagePicker.with(activity) and its Builder (R8 names).
package fd;

import android.app.Activity;
import android.content.Intent;

import cd.b_2;
import imagepicker.ui.ImagePickerActivity;

public class e_2 {
    public static c_2 c(Activity activity) {
        return new c_2(activity);
    }

    public static class c_2 {
        public final b_2 a = new b_2();
        private final Activity activity;

        c_2(Activity activity) {
            this.activity = activity;
        }

        // a(), d() and e() are setters whose constant arguments R8 inlined (colours); this picker has one look.
        public c_2 a() {
            return this;
        }

        public c_2 d() {
            return this;
        }

        public c_2 e() {
            return this;
        }

        public c_2 b(String folderTitle) {
            a.folderTitle = folderTitle;
            return this;
        }

        public c_2 c(String limitMessage) {
            a.limitMessage = limitMessage;
            return this;
        }

        public void f() {
            activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class)
                    .putExtra(ImagePickerActivity.EXTRA_CONFIG, a), a.Q);
        }
    }
}
