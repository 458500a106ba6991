package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telsano.camscannerhd.R;

import java.util.List;

import me.pqpo.smartcropperlib.view.CropImageView;

/** One crop view per page image, each with the whole image selected. */
public class CropAdapter extends RecyclerView.Adapter<CropAdapter.CropHolder> {
    public final Context context;
    public final List<String> imagePaths;

    public CropAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public CropHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CropHolder(LayoutInflater.from(context).inflate(R.layout.crop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CropHolder holder, int position) {
        RequestBuilder<Bitmap> request = Glide.g(context).i().load(imagePaths.get(position));
        request.A(new CropImageTarget(holder), request);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public static class CropHolder extends RecyclerView.ViewHolder {
        public final CropImageView cropImageView;

        public CropHolder(View view) {
            super(view);
            cropImageView = view.findViewById(R.id.crop_image_view);
        }
    }
}
