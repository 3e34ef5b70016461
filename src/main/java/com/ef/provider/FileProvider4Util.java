/*
 * Adds nothing to AndroidX FileProvider; as its own class it can be declared as a separate
 * provider entry.
 */
package com.ef.provider;

import androidx.core.content.FileProvider;

public final class FileProvider4Util extends FileProvider {
}
