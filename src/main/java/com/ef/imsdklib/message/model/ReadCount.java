/*
 * Gives ReadCountTable a model-package type without adding any fields or methods.
 */
package com.ef.imsdklib.message.model;

import com.ef.imsdklib.message.core.db.entity.ReadCountTable;

public class ReadCount extends ReadCountTable {
}
