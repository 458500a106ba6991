/*
 * Lets the image grid report selection changes and single taps back to its host.
 */
package imagepicker.listener

import imagepicker.model.PickerImage

interface PickerCallback {
    fun onSelectionChanged(images: ArrayList<PickerImage>)

    fun onImageClicked(image: PickerImage)
}
