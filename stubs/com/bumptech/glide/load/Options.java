// Stand-in for com.bumptech.glide.load.Options (used only as a type).
package com.bumptech.glide.load;

public final class Options {
}
