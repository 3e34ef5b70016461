package com.jaltatec.mdm;

import com.jaltatec.builder.base.data.EFRowSet;

/**
 * The master-data model of a form: one row whose data sets are keyed by their DCT_ID
 * (MDModel sets, reads and serialises them through the row-set members).
 */
public class EFMDMDataModel extends EFRowSet {
}
