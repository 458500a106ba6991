// Stand-in for com.bumptech.glide.load.engine.Resource (used only as a type).
package com.bumptech.glide.load.engine;

/**
 * Has no methods or type parameter here, unlike Glide's Resource, which declares get, getSize and
 * recycle.
 */
public interface Resource {
}
