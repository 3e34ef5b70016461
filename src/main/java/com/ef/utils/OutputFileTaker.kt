/*
 * Holds one mutable, nullable File reference, null unless a file is passed in.
 */
package com.ef.utils

import java.io.File

internal class OutputFileTaker(var file: File? = null)
