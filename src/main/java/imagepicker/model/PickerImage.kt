/*
 * One device image: its MediaStore id and its file path.
 */
package imagepicker.model

class PickerImage(val id: Long, val path: String)
