/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.galvolia.photos.utils.uri;

import androidx.core.content.FileProvider;

public class PictureFileProvider extends FileProvider {
}
