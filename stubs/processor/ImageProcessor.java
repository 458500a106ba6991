// Stands in for the Hawk key-value store's holder (Hawk.hawkFacade): the store set up by
// Hawk.init(context).build().
package processor;

public final class ImageProcessor {
    public static ImageProcessorImpl instance;
}
