/*
 * Base class for the picker's RecyclerView adapters, giving subclasses the context and one
 * LayoutInflater made from it.
 */
package imagepicker.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseImageAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
}
