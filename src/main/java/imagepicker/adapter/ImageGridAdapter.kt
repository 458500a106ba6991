/*
 * Binds a grid of picker thumbnails from allImages and tracks picks in selectedImages, matched by
 * path. In multi-select mode a tap adds or removes the image, caps the count at maxImages with a
 * shared toast, and reports the list through onSelectionChanged. In single-select mode a tap is
 * passed to onImageClicked. Selection changes call notifyItemChanged with marker payloads, so the
 * payload bind updates only the indicator views and a full bind runs only when no marker matches.
 */
package imagepicker.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telsano.camscannerhd.R
import helpers.ImageLoader
import imagepicker.listener.PickerCallback
import imagepicker.model.PickerConfig
import imagepicker.model.PickerImage
import imagepicker.util.PickerToast

class ImageGridAdapter(
    context: Context,
    val config: PickerConfig,
    val callback: PickerCallback,
) : BaseImageAdapter(context) {
    /**
     * Only the indicator that will be shown is tinted, the counter or the check icon. mutate()
     * keeps the colour change from reaching other views that share the same drawable.
     */
    class ImageViewHolder(view: View, withCounter: Boolean, indicatorColor: Int) :
        RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.image_thumbnail)
        val selectedIcon: ImageView = view.findViewById(R.id.image_selected_icon)
        val selectedNumber: TextView = view.findViewById(R.id.text_selected_number)
        val gifIndicator: View = view.findViewById(R.id.gif_indicator)

        init {
            val drawable = if (withCounter) {
                selectedNumber.background
            } else {
                selectedIcon.background
            }.mutate() as GradientDrawable
            drawable.setColor(indicatorColor)
        }
    }

    /**
     * These empty classes are markers. The payload bind checks only their type to tell a selection
     * from a deselection.
     */
    class DeselectedPayload

    class SelectedPayload

    val thumbnailLoader = ImageLoader()
    /**
     * List order is the order of selection, and an image's counter shows its index plus one.
     */
    val selectedImages = ArrayList<PickerImage>()
    val allImages = ArrayList<PickerImage>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val  view =  inflater.inflate(R.layout.imagepicker_item_image, parent, false)
        // Color.parseColor throws IllegalArgumentException when indicatorColor is not a colour
        // string it can read.
        return ImageViewHolder(view, config.showCounter, Color.parseColor(config.indicatorColor))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        onBindViewHolder(holder as ImageViewHolder, position)
    }

    override fun getItemCount(): Int {
        return  allImages.size
    }

    fun onBindViewHolder(
        holder: ImageViewHolder,
        position: Int,
    ) {
        val item = allImages[position]
        // Example: with selected paths [a, c], item c gives index 1, so its counter shows 2.
        val selectedPosition = selectedImages.indexOfFirst { it.path == item.path }
        val isSelected =
            if (config.multiSelect) selectedPosition != -1 else false
        thumbnailLoader.loadImage(item.id, item.path, holder.thumbnail)
        updateForeground(holder.thumbnail, isSelected)
        // Takes the text after the last dot. With no dot, lastIndexOf gives -1, so the whole path
        // is used. "x.GIF" gives "GIF", which matches because case is ignored.
        val extension = item.path.substring(item.path.lastIndexOf(".") + 1, item.path.length)
        holder.gifIndicator.visibility = if (extension.equals("gif", true)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (isSelected && !config.showCounter) {
            holder.selectedIcon.visibility = View.VISIBLE
        } else {
            holder.selectedIcon.visibility = View.GONE
        }
        if (isSelected && config.showCounter) {
            holder.selectedNumber.visibility = View.VISIBLE
        } else {
            holder.selectedNumber.visibility = View.GONE
        }
        if (holder.selectedNumber.visibility == View.VISIBLE) {
            holder.selectedNumber.text = (selectedPosition + 1).toString()
        }
        holder.itemView.setOnClickListener {
            if (config.multiSelect) {
                // The index is looked up again at tap time because the selection may have changed
                // since this cell was bound.
                val selected = selectedImages.indexOfFirst { image -> image.path == item.path }
                if (selected != -1) {
                    // Removing an image moves every later pick down by one. Example: removing a
                    // from [a, b, c] changes b to 1 and c to 2, which is why all remaining picks
                    // are refreshed.
                    selectedImages.removeAt(selected)
                    notifyItemChanged(position, DeselectedPayload())
                    // Refresh the counters of the images that are still selected
                    selectedImages.forEach { image ->
                        val index = allImages.indexOfFirst { it.path == image.path }
                        if (index != -1) {
                            notifyItemChanged(index, SelectedPayload())
                        }
                    }
                } else {
                    // Example: with maxImages 5 and five picked, a sixth tap only shows the
                    // message. The list stays as it is and the callback is not called.
                    if (selectedImages.size >= config.maxImages) {
                        // A configured limitMessage takes the place of the formatted default that
                        // names maxImages.
                        val message = config.limitMessage ?: String.format(
                            context.resources.getString(R.string.imagepicker_msg_limit_images),
                            config.maxImages)
                        // Reuse the shared toast instance
                        val toast = PickerToast.toast
                        if (toast == null) {
                            // The toast is built on the application context, so the shared
                            // instance keeps no reference to the activity.
                            PickerToast.toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT)
                        } else {
                            toast.setText(message)
                        }
                        PickerToast.toast?.show()
                        return@setOnClickListener
                    }
                    selectedImages.add(item)
                    notifyItemChanged(position, SelectedPayload())
                }
                // The callback receives the adapter's own list object, not a copy.
                callback.onSelectionChanged(selectedImages)
            } else {
                callback.onImageClicked(item)
            }
        }
    }


    /**
     * View.setForeground exists only from API 23. Below that, selected cells get no dimming
     * overlay.
     */
    fun updateForeground(view: View, enable: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.foreground = if (enable) ColorDrawable(
                ContextCompat.getColor(context, R.color.imagepicker_black_alpha_30)) else null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as ImageViewHolder).apply {
            // Empty payloads, or payloads with neither marker, fall through to the full bind at
            // the end.
            if (payloads.isNotEmpty()) {
                // SelectedPayload is checked first, so if both markers arrive in one batch the
                // cell is drawn as selected.
                if (payloads.find { it is SelectedPayload } != null) {
                    if (config.showCounter) {
                        val item = allImages[position]
                        val selectedPosition = selectedImages.indexOfFirst { it.path == item.path }
                        // The counter is recomputed from the current list, which gives the shifted
                        // numbers after a removal.
                        selectedNumber.text = (selectedPosition + 1).toString()
                        selectedNumber.visibility = View.VISIBLE
                        selectedIcon.visibility = View.GONE
                    } else {
                        selectedIcon.visibility = View.VISIBLE
                        selectedNumber.visibility = View.GONE
                    }
                    updateForeground(holder.thumbnail, true)
                    return
                }
                if (payloads.find { it is DeselectedPayload } != null) {
                    if (config.showCounter) {
                        selectedNumber.visibility = View.GONE
                    } else {
                        selectedIcon.visibility = View.GONE
                    }
                    updateForeground(holder.thumbnail, false)
                    return
                }
            }
            onBindViewHolder(this, position)
        }
    }
}
