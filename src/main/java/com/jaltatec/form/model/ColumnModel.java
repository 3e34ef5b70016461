package com.jaltatec.form.model;

import com.jaltatec.form.base.DataComponent;

/**
 * The columns a list-like component (cart, goods, card form) shows: its children are Column and
 * ColumnGroup models.
 */
public class ColumnModel extends DataComponent {
}
