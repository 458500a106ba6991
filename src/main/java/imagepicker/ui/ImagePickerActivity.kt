/*
 * Reads a b_2 options object from the EXTRA_CONFIG extra, copies its fields G and H and its limit
 * message into a PickerConfig for ImageGridAdapter, and fills the adapter with every image
 * MediaStore lists, newest first. The adapter reports back through PickerCallback: a selection
 * change updates the done button's count, and a tap returns that one image. Both the done button
 * and a tap end in returnImages, which sets the result only for a non-empty list and always
 * finishes.
 */
package imagepicker.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cd.b_2
import com.telsano.camscannerhd.R
import imagepicker.adapter.ImageGridAdapter
import imagepicker.listener.PickerCallback
import imagepicker.model.PickerConfig
import imagepicker.model.PickerImage

/**
 * Lists the device's images (MediaStore) in a grid. Returns RESULT_OK with "image_paths": the tapped
 * image in single mode, the selection in click order on done in multi mode.
 */
class ImagePickerActivity : Activity(), PickerCallback {
    lateinit var adapter: ImageGridAdapter
    lateinit var doneButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.imagepicker_activity)
        // The caller must put a b_2 under EXTRA_CONFIG; the cast throws if the extra is missing or
        // of another type.
        val options = intent.getSerializableExtra(EXTRA_CONFIG) as b_2
        adapter = ImageGridAdapter(this, PickerConfig(options.G, options.H, options.limitMessage), this)
        // All images are queried once here, before the grid is attached, so images added later do
        // not appear until the screen is recreated.
        adapter.allImages.addAll(queryImages())
        findViewById<TextView>(R.id.text_title).text = options.folderTitle ?: getString(R.string.imagepicker_title)
        doneButton = findViewById(R.id.btn_done)
        doneButton.visibility = if (options.G) View.VISIBLE else View.GONE
        doneButton.setOnClickListener { returnImages(adapter.selectedImages) }
        val grid = findViewById<RecyclerView>(R.id.recycler_view)
        grid.layoutManager = GridLayoutManager(this, 3)
        grid.adapter = adapter
    }

    fun queryImages(): List<PickerImage> {
        val images = ArrayList<PickerImage>()
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
        // DATA holds the file path returned to the caller; use closes the cursor, and a null
        // cursor leaves the list empty.
        contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC")?.use {
            while (it.moveToNext()) {
                images.add(PickerImage(it.getLong(0), it.getString(1)))
            }
        }
        return images
    }

    override fun onSelectionChanged(images: ArrayList<PickerImage>) {
        doneButton.text = getString(R.string.imagepicker_done_count, images.size)
    }

    override fun onImageClicked(image: PickerImage) = returnImages(listOf(image))

    fun returnImages(images: List<PickerImage>) {
        // With an empty list no result is set, so the caller receives RESULT_CANCELED and no
        // paths.
        if (images.isNotEmpty()) {
            // The paths keep the order of the list passed in.
            setResult(RESULT_OK, Intent().putStringArrayListExtra("image_paths", images.mapTo(ArrayList()) { it.path }))
        }
        finish()
    }

    companion object {
        const val EXTRA_CONFIG = "ImagePickerConfig"
    }
}
