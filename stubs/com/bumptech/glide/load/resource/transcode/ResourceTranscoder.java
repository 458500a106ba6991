// Stand-in for com.bumptech.glide.load.resource.transcode.ResourceTranscoder.
package com.bumptech.glide.load.resource.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder {
    Resource transcode(Resource toTranscode, Options options);
}
