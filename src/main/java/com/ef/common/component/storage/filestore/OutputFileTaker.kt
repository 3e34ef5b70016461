/*
 * Private holder for a reassignable, nullable output File, null by default.
 */
package com.ef.common.component.storage.filestore

import java.io.File

private class OutputFileTaker(var file: File? = null)
