/*
 * Holds one shared Toast reference, null until some toast is stored in it.
 */
package imagepicker.util

import android.widget.Toast

object PickerToast {
    var toast: Toast? = null
}
