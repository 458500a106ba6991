/*
 * Picker settings: multi-selection, the selection limit with its message, the counter and the
 * indicator colour.
 */
package imagepicker.model

class PickerConfig(
    val multiSelect: Boolean,
    val maxImages: Int,
    val limitMessage: String?,
    val showCounter: Boolean = true,
    val indicatorColor: String = "#1976D2",
)
