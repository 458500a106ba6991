// Stand-in for the photo-editor library's PhotoEditor (obfuscated ff.f_2): drives the brush layer
// (field b) laid over the photo.
package ff;

public class f_2 {
    public a_2 b;

    public f_2(a_2 brushDrawingView) {
        b = brushDrawingView;
    }

    /** setBrushDrawingMode */
    public void c(boolean brushDrawingMode) {
        b.setBrushDrawingMode(brushDrawingMode);
    }

    public void brushEraser() {
        b.brushEraser();
    }

    public boolean isCacheEmpty() {
        return b.paths.isEmpty();
    }
}
